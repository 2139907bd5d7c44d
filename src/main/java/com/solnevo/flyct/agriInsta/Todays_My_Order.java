/*
 * Lists today's orders for the stored employee, fetched from a remote service on a background
 * task. onCreate takes the employee id from the local SQLite users table and starts allComplents,
 * which shows a progress dialog, posts the id, and parses the report array into parallel per-field
 * lists held by the activity. onPostExecute then binds those lists to Director_Allorder_Adapter1
 * on the main thread and reports a failed load with a toast. The list fields belong to the
 * activity and are reassigned by the task, so the adapter receives whatever lists the background
 * step last assigned.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Director_Allorder_Adapter1;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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

public class Todays_My_Order extends AppCompatActivity {
    ListView listView1;
    TextView tv_tittle;
    /**
     * The lists filled by the task are parallel: index i in each holds one field of the same
     * report entry.
     */
    ArrayList<String> Order_Id_List = new ArrayList<String>();
    ArrayList<String> Order_Date_List = new ArrayList<String>();
    ArrayList<String> Cust_name_List = new ArrayList<String>();
    ArrayList<String> Emp_name_List = new ArrayList<String>();
    ArrayList<String> Order_Status_List = new ArrayList<String>();
    ArrayList<String> Order_Status_list = new ArrayList<String>();
    ArrayList<String> Order_Amount_List = new ArrayList<String>();
    ArrayList<String> Order_vat_List = new ArrayList<String>();
    ArrayList<String> Order_Discount_List = new ArrayList<String>();
    ArrayList<String> Order_Godownname_List = new ArrayList<String>();
    ArrayList<String> Order_Delevername_List = new ArrayList<String>();
    Director_Allorder_Adapter1 adapter;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    String Employee_Id;
    SQLiteAdapter dbhandle;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays__my__order);

        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        tv_tittle = (TextView) findViewById(R.id.tv_tittle);
        tv_tittle.setText("Todays Order");
        ArrayList<User> list = dbhandle.retrieveAllUser();
        // With several stored users the last row's cust_id is kept, e.g. ids 7 then 9 leave
        // Employee_Id as 9; with none it stays null when the request is built.
        for (int i = 0; i < list.size(); i++) {
            Employee_Id = list.get(i).getCust_id();
            System.out.println("######Employee_Id==" + Employee_Id);
        }
        dbhandle.close();
        listView1 = (ListView) findViewById(R.id.mixlistview1);
        // The task starts after Employee_Id is set, since doInBackground reads it.
        new allComplents().execute();
    }


    /**
     * Runs the fetch: onPreExecute and onPostExecute on the main thread, doInBackground on a
     * worker thread.
     */
    public class allComplents extends AsyncTask<String, Void, Void> {
        String success;
        JSONObject data = null;
        /**
         * Set when the request or parsing throws, so onPostExecute can tell a failed load from an
         * empty one.
         */
        boolean loadFailed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Todays_My_Order.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... urls) {
            // Fresh lists stop a repeated run from appending to the previous results.
            Order_Id_List = new ArrayList<String>();
            Order_Date_List = new ArrayList<String>();
            Cust_name_List = new ArrayList<String>();
            Emp_name_List = new ArrayList<String>();
            Order_Status_List = new ArrayList<String>();
            Order_vat_List = new ArrayList<String>();
            Order_Discount_List = new ArrayList<String>();
            Order_Amount_List = new ArrayList<String>();
            Order_Godownname_List = new ArrayList<String>();
            Order_Delevername_List = new ArrayList<String>();

            Order_Id_List.clear();
            Order_Date_List.clear();
            Cust_name_List.clear();
            Emp_name_List.clear();
            Order_Status_List.clear();
            Order_vat_List.clear();
            Order_Discount_List.clear();
            Order_Amount_List.clear();
            Order_Godownname_List.clear();
            Order_Delevername_List.clear();

            final List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // The employee id is the only parameter sent, under the key fk_et_id.
            nameValuePairs.add(new BasicNameValuePair("fk_et_id", Employee_Id));

            System.out.println("########Employee_Id====" + Employee_Id);

            try {
                String strResponse = networkUtils.getNormalResponce("https://services.example/web_services/gm_panel/director_view_todays_order.php?", nameValuePairs);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                JSONArray jsonarray = data.getJSONArray("report");

                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    // Every field is read before any list is changed, so an entry missing a key
                    // adds nothing and the lists stay equal in length.
                    String Order_id = jsonobject.getString("ord_id");
                    String Customer_Name = jsonobject.getString("cust_name");
                    String Employee_Name = jsonobject.getString("et_name");
                    String Order_Date = jsonobject.getString("ord_date");
                    String Order_Status = jsonobject.getString("ord_status");
                    String Order_Amount = jsonobject.getString("amt");
                    String Godown_name = jsonobject.getString("godown_name");
                    String Deliver_name = jsonobject.getString("deliver_name");

                    Order_Id_List.add(Order_id);
                    Cust_name_List.add(Customer_Name);
                    Order_Date_List.add(Order_Date);
                    Order_Status_List.add(Order_Status);
                    Emp_name_List.add(Employee_Name);
                    Order_Amount_List.add(Order_Amount);
                    Order_Godownname_List.add(Godown_name);
                    Order_Delevername_List.add(Deliver_name);

                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                // Entries parsed before the exception stay in the lists and are still displayed.
                loadFailed = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Reached on both the success and failure paths, since the catch above does not return
            // early.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

            // The adapter takes the lists in its own order (id, date, customer, employee, status,
            // amount, godown, deliverer), which differs from the order they are filled; indexes
            // still line up because each entry adds to all eight.
            adapter = new Director_Allorder_Adapter1(Todays_My_Order.this, Order_Id_List, Order_Date_List, Cust_name_List
                    , Emp_name_List, Order_Status_List, Order_Amount_List, Order_Godownname_List, Order_Delevername_List);
            listView1.setAdapter(adapter);
            // The toast comes after binding, so after a failure the list shows the partial or
            // empty data along with the message.
            if (loadFailed) {
                Toast.makeText(Todays_My_Order.this, "Unable to load orders. Please try again.", Toast.LENGTH_LONG).show();
            }
        }
    }

}
