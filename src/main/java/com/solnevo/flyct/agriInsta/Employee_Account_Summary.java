/*
 * Shows a numbered list of customers for the logged-in employee. The list comes from the local
 * SQLite store when the device reports no Internet connection, and otherwise from a Volley POST to
 * the customer list service. onCreate reads the user and employee ids from the database, then
 * branches on connectivity. The online branch hands off to makeJsonGETCustomer, whose success
 * listener fills three parallel lists (serial numbers, names, ids) and installs
 * AccountSummary_Adapter. The three lists must keep the same length and order, since the adapter
 * receives them side by side.
 */
package com.solnevo.flyct.agriInsta;

import adapters.AccountSummary_Adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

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

public class Employee_Account_Summary extends Activity{

    /**
     * Progress dialog shared by makeJsonGETCustomer, which shows it, and both Volley listeners,
     * which dismiss it only if it is still showing.
     */
    private ProgressDialog pDialog;
    ListView list;
    NetworkUtils networkUtils;
    String USERID;
    SQLiteAdapter dbhandle;
    /**
     * Sent as et_id in the customer request; stays null when retrieveAllUser returns no rows.
     */
    String emp_id;

    ImageView Img_Logo;
    JSONObject jobj = null;
    AccountSummary_Adapter adapter;
    InputStream inputStream;
    String Current_Year;

    /**
     * Parallel lists: index i in each of these three describes the same customer row given to the
     * adapter.
     */
    ArrayList<String> cust_idlist = new ArrayList<String>();
    ArrayList<String> cust_namelist = new ArrayList<String>();

    ArrayList<String> sr_id_list = new ArrayList<String>();

    String M_Setting_Id;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee__account__summary);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);

        this.Img_Logo = findViewById(R.id.imageView_appicon);

        // Tapping the app logo opens Activity_Home.
        this.Img_Logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent mainmenu = new Intent(getApplicationContext(),
                        Activity_Home.class);

                startActivity(mainmenu);
            }
        });

        dbhandle = new SQLiteAdapter(getApplicationContext());
        // Each read opens the database and closes it again, so the second query below has to
        // reopen it first.
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();
        ArrayList<User> product_list = dbhandle.retrieveAllUser();
        // Each pass overwrites emp_id, so with users A then B the request uses B's cust_id.
        for (int i = 0; i < product_list.size(); i++) {
            emp_id = product_list.get(i).getCust_id();

        }
        dbhandle.close();
        list = findViewById(R.id.listView);
        networkUtils = new NetworkUtils();

        // Placeholder; makeJsonGETCustomer replaces it before anything is shown, and the offline
        // branch never shows it.
        pDialog = new ProgressDialog(getApplicationContext());

        // Offline is decided by an exact match with NetworkUtil's status text, so any other text
        // takes the online branch.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext())
                .equals("Not connected to Internet")) {

            // Offline: fill the list from the locally stored customers
            dbhandle.openToRead();

            ArrayList<Customer> service_list = dbhandle
                    .retrieveAllCustomer();
            System.out.println("####size"+service_list.size());
            String G_cust_id, G_cust_name;
            for (int i = 0; i < service_list.size(); i++) {
                G_cust_id = service_list.get(i).getcustomer_id();

                G_cust_name = service_list.get(i).getcustomer_name();

                System.out.println("####customername"+G_cust_name);

                cust_idlist.add(G_cust_id);
                cust_namelist.add(G_cust_name);

                // Serial is the 1-based position; for example, three customers give "1", "2" and
                // "3".
                sr_id_list.add(""+(i+1));
            }

            dbhandle.close();
            // On the offline path the adapter is built here; online, the success listener builds
            // it.
            adapter = new AccountSummary_Adapter(this,sr_id_list,cust_namelist,cust_idlist);
            list.setAdapter(adapter);
        } else {

            makeJsonGETCustomer();

        }
    }
    /**
     * Reads the whole entity in 512-byte chunks, decodes the bytes with the platform default
     * charset, shows the text in a toast and returns it. getContentLength gives -1 when the length
     * is unknown, so only a declared length of exactly 0 skips reading and returns "".
     */
    public String convertResponseToString(HttpResponse response) throws IllegalStateException, IOException {

        String res = "";
        StringBuffer buffer = new StringBuffer();
        inputStream = response.getEntity().getContent();
        int contentLength = (int) response.getEntity().getContentLength(); //getting content length..

        if (contentLength == 0){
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


    // GET CUSTOMER

    private void makeJsonGETCustomer() {

        // A new dialog tied to this activity; the listeners later dismiss whichever instance
        // pDialog holds.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // New lists, so an adapter built from an earlier response keeps its own data instead of
        // gaining these rows.
        cust_idlist = new ArrayList<String>();
        cust_namelist = new ArrayList<String>();

        sr_id_list = new ArrayList<String>();

        Map<String, String> jsonParams = new HashMap<String, String>();

        jsonParams.put("et_id", emp_id);

        // Queued on the shared AppController queue; Volley delivers the listener callbacks on the
        // main thread.
        RequestQueue queue = AppController.getInstance().getRequestQueue();

        CustomRequest jr3 = new CustomRequest(Request.Method.POST,
                "https://fieldsales.example/web_services/customer_list.php?",jsonParams,
                createRequestSuccessListenerCustomer(),
                createRequestErrorListenerCustomer());

        queue.add(jr3);
    }
    /**
     * On failure the dialog is closed and the error logged; the list keeps its previous adapter,
     * or none on first load.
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

                    // getJSONArray throws if "cust_details" is absent, so control goes straight to
                    // the catch with no rows added.
                    JSONArray product = response
                            .getJSONArray("cust_details");

                    for (int i = 0; i < product.length(); i++) {
                        JSONObject olist_object = product.getJSONObject(i);

                        // Each getString throws if its key is missing, which ends the loop at that
                        // row; rows added before it stay in the lists.
                        String cust_id = olist_object
                                .getString("cust_id");

                        String cust_name = olist_object
                                .getString("cust_name");

                        String cust_address = olist_object
                                .getString("cust_addr");

                        String cust_mobile = olist_object
                                .getString("cust_mob_no");

                        String cust_email = olist_object
                                .getString("cust_email");


                        // Serial number comes from the array index, 1-based.
                        sr_id_list.add(""+(i+1));

                        cust_namelist.add(cust_name);
                        cust_idlist.add(cust_id);

                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection "
                            + e.toString());
                    // A toast is shown on parse failure; the adapter below is still built from the
                    // rows parsed so far.
                    Toast.makeText(getApplicationContext(),
                            "Unable to load customer list", Toast.LENGTH_LONG).show();
                }

                Log.i("##", "##" + response.toString());

                // Runs after the try whether or not parsing succeeded, so the list always reflects
                // the current lists.
                adapter = new AccountSummary_Adapter(Employee_Account_Summary.this,
                        sr_id_list,
                        cust_namelist,
                        cust_idlist);
                list.setAdapter(adapter);

            }
        };
    }
}
