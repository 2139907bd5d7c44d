/*
 * Shows the signed-in employee's customers, numbered from 1, on the payment report screen.
 * onCreate reads the user id and the employee id from the local SQLite store, then checks
 * connectivity. When offline, it fills three parallel lists (serial number, name, id) from the
 * customers stored on the device. Otherwise it posts the employee id to the customer-list web
 * service and fills the same lists from the JSON reply. Both paths end by handing the three lists
 * to the same adapter, and tapping the toolbar logo opens the home screen.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Customer_List_PaymentAdaptor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.Customer;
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

public class CustomerList_PaymentDetail extends AppCompatActivity {

    /**
     * Progress dialog that is shown while the customer request runs and is dismissed by both the
     * success and the error listener.
     */
    private ProgressDialog pDialog;
    /************DB****************/
    SQLiteAdapter dbhandle;
    /**
     * emp_id is sent as the et_id parameter of the customer request.
     */
    String USERID,emp_id;
    ListView list;
    JSONObject jobj=null;
    /**
     * These three lists are parallel, so index i in each belongs to the same row and they must
     * grow together for the adapter.
     */
    ArrayList<String> cust_idlist = new ArrayList<>();
    ArrayList<String> cust_namelist = new ArrayList<>();
    ArrayList<String> sr_id_list = new ArrayList<>();
    Customer_List_PaymentAdaptor adapter;
    NetworkUtils networkUtils;
    InputStream inputStream;
    ImageView Img_Logo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_report);
        /******************** Toolbar**********************/
        Toolbar toolbar = findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Img_Logo = (ImageView)findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent I=new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(I);
            }
        });
        ///////DB
        dbhandle = new SQLiteAdapter(getApplicationContext());
        // The store is opened and closed around each read, so every block that reads reopens it
        // first.
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();
        dbhandle.openToRead();
        ArrayList<User> user_list = dbhandle.retrieveAllUser();
        // Each pass overwrites emp_id, so the last user row wins, and an empty user table leaves
        // emp_id null.
        for (int i=0;i<user_list.size();i++){
            emp_id=user_list.get(i).getCust_id();
        }
        dbhandle.close();
        list = (ListView) findViewById(R.id.listView);
        networkUtils = new NetworkUtils();
        pDialog = new ProgressDialog(getApplicationContext());
        String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
        // Only this exact status string selects the offline path; any other status goes to the web
        // service.
        if (status.equals("Not connected to Internet")) {
            dbhandle.openToRead();
            ArrayList<Customer> customer_list = dbhandle.retrieveAllCustomer();
            System.out.println("####size" + customer_list.size());
            for (int i = 0; i < customer_list.size(); i++) {
                String cust_id = customer_list.get(i).getcustomer_id();
                String cust_name = customer_list.get(i).getcustomer_name();
                System.out.println("####customername"+cust_name);
                cust_idlist.add(cust_id);
                cust_namelist.add(cust_name);
                // Serial numbers come from the position, so three customers give "1", "2", "3".
                sr_id_list.add("" + (i + 1));
            }
            dbhandle.close();
            // The adapter takes the lists in the order serial, name, id, the same order the online
            // path uses.
            adapter = new Customer_List_PaymentAdaptor(CustomerList_PaymentDetail.this, sr_id_list, cust_namelist,cust_idlist);
            list.setAdapter(adapter);
        } else {
            makeJsonGETCustomer();
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NetworkUtil.getConnectivityStatusString(getApplicationContext());
            }
        });
    }
    /**
     * Reads the body of an Apache HTTP response in 512-byte chunks, shows it in a long toast and
     * returns it. When the entity reports a negative (unknown) length, the stream is closed unread
     * and "" is returned. A read error part-way is printed, and the bytes gathered so far are
     * still converted. The bytes-to-text step uses the platform default charset.
     */
    public String convertResponseToString(HttpResponse response) throws IllegalStateException, IOException {
        String res = "";
        StringBuffer buffer = new StringBuffer();
        inputStream = response.getEntity().getContent();
        int contentLength = (int) response.getEntity().getContentLength(); //getting content length
        if (contentLength >= 0) {
            byte[] data = new byte[512];
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int len = 0;
            try {
                while (-1 != (len = inputStream.read(data))) {
                    bytes.write(data, 0, len); //collecting the raw bytes
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                inputStream.close(); // closing the stream
            } catch (IOException e) {
                e.printStackTrace();
            }
            buffer.append(bytes.toString()); //converting to string and appending to stringbuffer
            res = buffer.toString();     // converting stringbuffer to string
            Toast.makeText(getApplicationContext(), "Result : " + res, Toast.LENGTH_LONG).show();
        } else {
            inputStream.close(); // closing the unread stream
        }
        return res;
    }
    /**
     * Shows a dialog the user cannot cancel, then queues a POST with et_id set to emp_id, and the
     * reply is handled by the listeners below. The three lists are replaced with empty ones first,
     * so a second call starts from no rows instead of appending to the old ones.
     */
    private void makeJsonGETCustomer() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        cust_idlist = new ArrayList<String>();
        cust_namelist = new ArrayList<String>();
        sr_id_list = new ArrayList<String>();
        String url = "https://service.example/new_web_services/customer_list.php?";
        Map<String, String> params = new HashMap<String, String>();
        params.put("et_id", emp_id);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsonObjReq = new CustomRequest(Request.Method.POST,
                url, params,
                createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        requestQueue.add(jsonObjReq);
    }
    /**
     * On failure the dialog is closed and the error is logged, and the list gets no new adapter.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The dialog is dismissed before parsing, so it closes even if the reply is
                // malformed.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // Every entry must carry all five keys, because getString throws on a missing
                    // one and ends the loop. If the third of five entries lacks cust_email, only
                    // rows 1 and 2 are shown.
                    JSONArray jsonArray = response.getJSONArray("cust_details");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonobject = jsonArray.getJSONObject(i);
                        String cust_id = jsonobject.getString("cust_id");
                        String cust_name = jsonobject.getString("cust_name");
                        String cust_addr = jsonobject.getString("cust_addr");
                        String cust_mob_no = jsonobject.getString("cust_mob_no");
                        String cust_email = jsonobject.getString("cust_email");
                        sr_id_list.add("" + (i + 1));
                        cust_namelist.add(cust_name);
                        cust_idlist.add(cust_id);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
                // The adapter is built outside the try, so whatever rows were parsed before an
                // error are still displayed.
                adapter = new Customer_List_PaymentAdaptor(CustomerList_PaymentDetail.this, sr_id_list, cust_namelist,cust_idlist);
                list.setAdapter(adapter);
            }
        };
    }

}
