/*
 * Shows a numbered customer list, taken from the local database when the connectivity string
 * reports no connection and from a web service otherwise. onCreate first reads the user id and the
 * employee id through SQLiteAdapter. The offline branch fills three parallel lists from stored
 * customers. The online branch posts the employee id through the app-wide Volley queue, and its
 * success listener fills the same lists. Both paths pass the lists to Customer_ListAdaptor. A
 * progress dialog covers the network call, and either listener dismisses it.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Customer_ListAdaptor;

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

public class CustomerList extends AppCompatActivity {
    SQLiteAdapter dbhandle;
    InputStream inputStream;
    JSONObject jobj = null;
    ImageView Img_Logo;
    String emp_id,USERID;
    ListView list;
    Customer_ListAdaptor adapter;
    /**
     * Parallel lists: index i in each describes the same row, and sr_id_list holds the 1-based
     * position as text, so the third customer gets "3".
     */
    ArrayList<String> cust_idlist = new ArrayList<String>();
    ArrayList<String> cust_namelist = new ArrayList<String>();
    ArrayList<String> sr_id_list = new ArrayList<String>();
    /**
     * Created with the application context in onCreate; the one actually shown is the
     * activity-bound dialog that makeJsonGETCustomer puts in its place.
     */
    private ProgressDialog pDialog;

    NetworkUtils networkUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);

        // Tapping the logo opens Activity_Home on top of this screen; this activity is not
        // finished.
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(in);

            }
        });
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();


        dbhandle.openToRead();
        ArrayList<User> userlist = dbhandle.retrieveAllUser();
        // Only the last user's cust_id survives the loop; with no users, emp_id stays null and
        // that null is what goes into the request parameters.
        for (int j = 0; j < userlist.size(); j++) {
            emp_id = userlist.get(j).getCust_id();
            System.out.println("####Employee_Id==" + emp_id);
        }
        dbhandle.close();
        list = (ListView) findViewById(R.id.listView);
        networkUtils = new NetworkUtils();
        pDialog = new ProgressDialog(getApplicationContext());
        // The branch depends on an exact match with this message; any other status string takes
        // the online path.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            dbhandle.openToRead();
            ArrayList<Customer> customerlist = dbhandle.retrieveAllCustomer();
            System.out.println("####size" + customerlist.size());
            for (int i = 0; i < customerlist.size(); i++) {
                String id = customerlist.get(i).getcustomer_id();
                String name = customerlist.get(i).getcustomer_name();
                System.out.println("####customername" + name);
                cust_idlist.add(id);
                cust_namelist.add(name);

                // "" + (i + 1) turns the loop index into the 1-based serial shown in the list.
                sr_id_list.add("" + (i + 1));
            }

            dbhandle.close();
            adapter = new Customer_ListAdaptor(CustomerList.this, sr_id_list, cust_namelist, cust_idlist);
            list.setAdapter(adapter);
        } else {
            makeJsonGETCustomer();
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position, long l) {

                NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet");
            }


        });
    }

    /**
     * Reads the response body in 512-byte chunks into a byte stream until read returns -1, closes
     * the stream, decodes the bytes with the platform default charset, shows them in a toast and
     * returns them. When the reported length is negative (HttpEntity gives -1 for an unknown
     * length), the body is not read and "" is returned.
     */
    public String convertResponseToString(HttpResponse response) throws IllegalStateException, IOException {
        String res = "";
        StringBuffer buffer = new StringBuffer();
        inputStream = response.getEntity().getContent();
        int contentLength = (int) response.getEntity().getContentLength();
        if(contentLength >= 0){
            byte[] data = new byte[512];
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int len = 0;
            try{
                while(-1 !=(len = inputStream.read(data))){
                    bytes.write(data, 0, len);
                }
            }catch(IOException e){
                e.printStackTrace();
            }try{
                inputStream.close();
            }catch(IOException e){
                e.printStackTrace();
            }
            buffer.append(bytes.toString());
            res = buffer.toString();
            Toast.makeText(getApplicationContext(), "Result : "+res, Toast.LENGTH_LONG).show();

        } else {
            inputStream.close();
        }
        return res;
    }


    private void makeJsonGETCustomer() {
        // A new activity-bound dialog is made on each call; it cannot be cancelled, so it stays
        // until a response listener dismisses it.
        pDialog = new ProgressDialog(CustomerList.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Fresh lists mean a repeated call does not append to rows from an earlier fill.
        cust_idlist = new ArrayList<String>();
        cust_namelist = new ArrayList<String>();
        sr_id_list = new ArrayList<String>();

        Map<String, String> urlParams = new HashMap<String, String>();
        // The employee id travels as et_id in the POST parameters handed to CustomRequest.
        urlParams.put("et_id", emp_id);

        // Adding request to request queue
        AppController.getInstance().getRequestQueue().add(new CustomRequest(Request.Method.POST,
                "https://services.example/web_services/customer_list.php?", urlParams,
                createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer()));
    }

    /**
     * On failure the dialog is closed and the error is logged; no adapter is set, so the list
     * stays empty.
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
                // The isShowing check avoids dismissing a dialog that is no longer on screen.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // org.json throws on a missing key, so a missing cust_details, or an entry
                    // without any one of the five fields, ends the loop; if the fourth entry lacks
                    // cust_email, only the first three rows are kept.
                    JSONArray jarr = response.getJSONArray("cust_details");
                    int count=0;
                    for (int i = 0; i < jarr.length(); i++) {
                        JSONObject product = jarr.getJSONObject(i);
                        String customer_id =product.getString("cust_id");
                        String customer_name =product.getString("cust_name");
                        String customer_address =product.getString("cust_addr");
                        String customer_mbno =product.getString("cust_mob_no");
                        String customer_email =product.getString("cust_email");
                        // count = i + 1 makes the serial 1-based, matching the offline branch.
                        count=i+1;
                        sr_id_list.add("" + count);

                        cust_namelist.add(customer_name);
                        cust_idlist.add(customer_id);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
                // Runs after the try/catch, so the adapter is set both after a full parse and
                // after a parse that stopped partway.
                adapter = new Customer_ListAdaptor(CustomerList.this, sr_id_list, cust_namelist, cust_idlist);
                list.setAdapter(adapter);
            }
        };
    }
}
