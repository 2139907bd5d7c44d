/*
 * Loads the list of orders for the locally stored customer id from a web service and shows them in
 * a list view. onCreate reads the id from the local SQLite store and starts the orderDetails task,
 * which shows a blocking progress dialog, fetches and parses the JSON off the UI thread into nine
 * parallel string lists, then hands them to Emporder_List_Adapter. The task and dialog are held in
 * fields so onDestroy can cancel and dismiss them.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Emporder_List_Adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Todays_Order extends AppCompatActivity {
    ImageView Img_Logo;
    NetworkUtils networkUtils;
    SQLiteAdapter dbhandle;
    Emporder_List_Adapter dealer_Adapter;
    private ListView lv_Dealerlist;
    private ProgressDialog pDialog;
    private orderDetails orderTask;
    String empId,empName,orderdate,orderstatus,Dealername,USERID,id,orderno;
    TextView txt_name;
    String dealerName, dealerId;
    /**
     * Parallel lists filled by orderDetails: the same index in every list describes the same order
     * row, and the adapter relies on that pairing.
     */
    ArrayList<String> emp_id_list = new ArrayList<String>();
    ArrayList<String> verify_id_list = new ArrayList<String>();
    ArrayList<String> emp_name_list = new ArrayList<String>();
    ArrayList<String> dealer_name_list = new ArrayList<String>();
    ArrayList<String> emp_orderno_list = new ArrayList<String>();
    ArrayList<String> emp_orderdate_list = new ArrayList<String>();
    ArrayList<String> emp_orderstatus_list = new ArrayList<String>();
    ArrayList<String> godown_list = new ArrayList<String>();
    ArrayList<String> deliverto_list = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays_order);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        // The up arrow this enables is handled in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        networkUtils=new NetworkUtils();
        Img_Logo=(ImageView)findViewById(R.id.imageView_appicon);
        // Tapping the logo opens Activity_Home on top of this screen without finishing it.
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(intent);
            }

        });

        lv_Dealerlist = (ListView) findViewById(R.id.lv_orderlist);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        USERID=dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();
        ArrayList<User> userArrayList= dbhandle.retrieveAllUser();
        // Each pass overwrites id, so it ends up holding the customer id of the last user
        // returned; with no users it stays null and that null is sent as et_id.
        for(int i=0;i<userArrayList.size();i++)
        {
            User const_time = userArrayList.get(i);
            id = const_time.getCust_id();
            System.out.println("####Employee_id"+id);
        }
        dbhandle.close();
        txt_name=(TextView)findViewById(R.id.txt_name);
        txt_name.setText("FA Order");

        // The task is kept in a field so onDestroy can cancel it if the activity goes away
        // mid-request.
        orderTask = new orderDetails();
        orderTask.execute();

    }

    @Override
    protected void onDestroy() {
        if (orderTask != null) {
            // After a cancel, AsyncTask skips onPostExecute, so the dialog would not be dismissed
            // there; the next check does it.
            orderTask.cancel(true);
        }
        // Dismissing here keeps a showing dialog from staying attached to a destroyed activity.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    /**
     * Runs one request per execute: onPreExecute and onPostExecute on the UI thread,
     * doInBackground on a worker thread that fills the outer activity's list fields.
     */
    public class orderDetails extends AsyncTask<String, Void, Void> {
        JSONObject sendData, data;
        boolean loadFailed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_Todays_Order.this);
            pDialog.setMessage("Please wait...");
            // Not cancelable, so the user cannot dismiss it with back; only onPostExecute or
            // onDestroy removes it.
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... arg0) {
            // Fresh lists on every run so rows from an earlier run are never mixed in.
            dealer_name_list = new ArrayList<String>();
            emp_id_list = new ArrayList<String>();
            emp_name_list = new ArrayList<String>();
            emp_orderno_list = new ArrayList<String>();
            emp_orderdate_list = new ArrayList<String>();
            emp_orderstatus_list = new ArrayList<String>();
            godown_list = new ArrayList<String>();
            deliverto_list = new ArrayList<String>();
            verify_id_list = new ArrayList<String>();
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            try {
                nameValuePairs.add(new BasicNameValuePair("et_id", id));

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The body must parse as a JSON object holding a report array; any network, parse
                // or missing-key exception jumps to the catch below.
                String response =networkUtils.getNormalResponce("https://portal.example/new_web_services/area_manager/new_order.php?", nameValuePairs);
                Log.i("##","##"+response);
                data = new JSONObject(response);
                JSONArray myArrylst = data.getJSONArray("report");

                for (int i = 0; i < myArrylst.length(); i++) {
                    JSONObject object = myArrylst.getJSONObject(i);
                    // getString throws if a key is absent, which aborts this row and every later
                    // one.
                    empId = object.getString("ord_id");
                    empName = object.getString("et_name");
                    orderdate = object.getString("ord_date");
                    orderstatus = object.getString("ord_emp_staus");
                    Dealername = object.getString("cust_name");
                    String godown_name = object.getString("godown_name");
                    String deliver_to = object.getString("deliver_to");
                    String verify_id = object.getString("order_verify_id");

                    // All eight reads finish before any add, so a failing row adds nothing and the
                    // lists always keep equal lengths.
                    emp_id_list.add(empId);
                    emp_name_list.add(empName);
                    emp_orderdate_list.add(orderdate);
                    emp_orderstatus_list.add(orderstatus);
                    dealer_name_list.add(Dealername);
                    godown_list.add(godown_name);
                    deliverto_list.add(deliver_to);
                    verify_id_list.add(verify_id);
                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                // Rows parsed before the failure stay in the lists and are still shown; this flag
                // only adds the toast.
                loadFailed = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pDialog.dismiss();
            // The adapter is set even after a failure, so the list shows whatever rows were
            // parsed, possibly none.
            dealer_Adapter = new Emporder_List_Adapter(Activity_Todays_Order.this, emp_id_list, emp_name_list, emp_orderdate_list, emp_orderstatus_list, dealer_name_list,godown_list,deliverto_list,verify_id_list);
            lv_Dealerlist.setAdapter(dealer_Adapter);
            if (loadFailed) {
                Toast.makeText(Activity_Todays_Order.this, "Unable to load orders", Toast.LENGTH_LONG).show();
            }
        }
    }
}
