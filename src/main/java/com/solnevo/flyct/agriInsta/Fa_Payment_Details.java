/*
 * Lists the day's FA payments for the logged-in employee by POSTing the employee id to the payment
 * service and showing each returned row through Fa_Payment_Adapter. onCreate loads the employee id
 * from SQLite and calls makeJsonGETCustomer only when a connection is reported. It also wires row
 * clicks to open Activity_Payment_customer_detailpage with that row's pay id. The success listener
 * appends to seven parallel lists in one order, so position n in the ListView maps to index n in
 * Pay_Id_List. Offline, nothing is fetched and clicks do nothing.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Fa_Payment_Adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.SQLiteAdapter;
import database.User;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONObject;

public class Fa_Payment_Details extends AppCompatActivity{

    /**
     * Shown by makeJsonGETCustomer and dismissed by whichever Volley listener fires, but only if
     * it is still showing.
     */
    private ProgressDialog pDialog;
    ListView list;
    NetworkUtils networkUtils;
    String USERID;
    SQLiteAdapter dbhandle;
    /**
     * Sent as et_id; left null when the user table has no rows.
     */
    String emp_id;

    ImageView Img_Logo;
    JSONObject jobj = null;
    Fa_Payment_Adapter adapter;
    InputStream inputStream;
    TextView txt_name;

    /**
     * Seven parallel lists filled together per payment row; the click handler reads Pay_Id_List by
     * list position.
     */
    ArrayList<String> Pay_Id_List = new ArrayList<String>();
    ArrayList<String> Customer_Name_List = new ArrayList<String>();
    ArrayList<String> Employee_Name_List = new ArrayList<String>();
    ArrayList<String> Customer_Id_List = new ArrayList<String>();
    ArrayList<String> Pay_Date_List = new ArrayList<String>();
    ArrayList<String> Status_List = new ArrayList<String>();
    ArrayList<String> Amount_List = new ArrayList<String>();


    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa__payment__details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);

        // The toolbar becomes the action bar with an up arrow, which onOptionsItemSelected handles
        // as android.R.id.home.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        dbhandle = new SQLiteAdapter(getApplicationContext());

        this.Img_Logo = findViewById(R.id.imageView_appicon);

        this.Img_Logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent mainmenu = new Intent(getApplicationContext(),
                        Activity_Home.class);

                startActivity(mainmenu);
            }
        });

        // Each query opens and then closes the database, so the user lookup below reopens it.
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        txt_name = findViewById(R.id.txt_name);

        txt_name.setText("Today's Fa Payment");
        dbhandle.openToRead();
        ArrayList<User> product_list = dbhandle.retrieveAllUser();
        // The last user row wins; with users A then B, B's cust_id is sent.
        for (int i = 0; i < product_list.size(); i++) {
            emp_id = product_list.get(i).getCust_id();

            System.out.println("####Employee_Id=="+emp_id);

        }
        dbhandle.close();
        list = findViewById(R.id.listView);
        networkUtils = new NetworkUtils();

        // Placeholder that makeJsonGETCustomer replaces before it is shown.
        pDialog = new ProgressDialog(getApplicationContext());

        // The offline branch does nothing, so the ListView has no adapter and shows no rows.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext())
                .equals("Not connected to Internet")) {

        } else {

            makeJsonGETCustomer();

        }
        // Registered on both paths; offline there are no rows to click.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Connectivity is checked again at click time, and a click made while offline is
                // ignored.
                if (NetworkUtil.getConnectivityStatusString(getApplicationContext())
                        .equals("Not connected to Internet")) {
                } else {

                    Intent intent = new Intent(
                            getApplicationContext(),
                            Activity_Payment_customer_detailpage.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // Position indexes Pay_Id_List directly, which matches the row because the
                    // adapter was built from these same lists in the same order.
                    intent.putExtra("PayId",Pay_Id_List.get(position));
                    startActivity(intent);

                }
            }

        });

    }


    /**
     * Reads the whole entity in 512-byte chunks, decodes it with the platform default charset,
     * toasts it and returns it. A length of -1 (unknown) closes the stream unread and returns "",
     * while 0 or more reads to end of stream; for example, 1200 bytes may arrive as reads of 512,
     * 512 and 176.
     */
    public String convertResponseToString(HttpResponse response) throws IllegalStateException, IOException {

        String res = "";
        StringBuffer buffer = new StringBuffer();
        inputStream = response.getEntity().getContent();
        int contentLength = (int) response.getEntity().getContentLength(); //getting content length..

        if (contentLength < 0){
            inputStream.close(); // closing the unread stream
        }
        else{
            byte[] data = new byte[512];
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int len = 0;
            try
            {
                while (-1 != (len = inputStream.read(data)) )
                {
                    bytes.write(data, 0, len); //collecting the raw bytes
                }
                res = buffer.toString();

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            try
            {
                inputStream.close(); // closing the stream…..
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            buffer.append(bytes.toString()); //converting to string and appending  to stringbuffer…..
            res = buffer.toString();
            Toast.makeText(getApplicationContext(),"Result : "+res, Toast.LENGTH_LONG).show();

        }
        return res;
    }


    // GET FA PAYMENTS

    private void makeJsonGETCustomer() {

        // A new dialog bound to this activity; the listeners dismiss whichever instance the field
        // holds when they run.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // New lists, so an adapter built from an earlier response keeps its data rather than
        // sharing these.
        Pay_Id_List = new ArrayList<String>();
        Customer_Name_List = new ArrayList<String>();
        Employee_Name_List = new ArrayList<String>();
        Customer_Id_List = new ArrayList<String>();
        Pay_Date_List = new ArrayList<String>();
        Status_List = new ArrayList<String>();
        Amount_List = new ArrayList<String>();

        Pay_Id_List.clear();
        Customer_Name_List.clear();
        Employee_Name_List.clear();
        Customer_Id_List.clear();
        Pay_Date_List.clear();
        Status_List.clear();
        Amount_List.clear();

        Map<String, String> jsonParams = new HashMap<String, String>();

        // The service receives the employee id under the key et_id.
        jsonParams.put("et_id", emp_id);

        RequestQueue queue = AppController.getInstance().getRequestQueue();

        CustomRequest jr3 = new CustomRequest(Request.Method.POST,
                "https://fieldsales.example/web_services/fa_payment.php?",jsonParams,
                createRequestSuccessListenerCustomer(),
                createRequestErrorListenerCustomer());

        queue.add(jr3);
    }
    /**
     * On failure the dialog is closed and the error is only logged; the list is left as it was.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                Log.i("##", "##" + error.toString());
            }
        };
    }
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing())
                    pDialog.dismiss();

                try {

                    // If "report" is missing, getJSONArray throws and no rows are added.
                    JSONArray product = response
                            .getJSONArray("report");

                    for (int i = 0; i < product.length(); i++) {
                        JSONObject olist_object = product.getJSONObject(i);

                        // Any of the seven getString calls throws on a missing key, which ends the
                        // loop at that row.
                        String Pay_Id = olist_object
                                .getString("pay_id");

                        String Customer_Name = olist_object
                                .getString("cust_name");

                        String Employee_Name = olist_object
                                .getString("et_name");

                        String Customer_Id = olist_object
                                .getString("cust_id");

                        String Pay_Date = olist_object
                                .getString("pay_date");

                        String Status = olist_object
                                .getString("status");

                        String Amount = olist_object
                                .getString("amt");


                        // Appends happen only after all seven reads succeed, so the lists always
                        // stay the same length.
                        Pay_Id_List.add(Pay_Id);
                        Customer_Name_List.add(Customer_Name);
                        Employee_Name_List.add(Employee_Name);
                        Customer_Id_List.add(Customer_Id);
                        Pay_Date_List.add(Pay_Date);
                        Status_List.add(Status);
                        Amount_List.add(Amount);

                    }

                } catch (Exception e) {
                    // Parse errors are only printed; the adapter below is still built from the
                    // rows parsed so far.
                    System.out.println("Error in http connection "
                            + e.toString());
                }

                Log.i("##", "##" + response.toString());

                // Runs whether or not parsing failed, and passes the lists in the order the
                // adapter constructor expects.
                adapter = new Fa_Payment_Adapter(Fa_Payment_Details.this,
                        Pay_Id_List,
                        Customer_Name_List,
                        Employee_Name_List,
                        Customer_Id_List,
                        Pay_Date_List,
                        Status_List,
                        Amount_List);
                list.setAdapter(adapter);

            }
        };
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity; super is still called and its result returned.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }




}
