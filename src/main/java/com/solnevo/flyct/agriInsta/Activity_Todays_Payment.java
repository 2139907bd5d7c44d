/*
 * Fetches the payments for the locally stored customer id from a web service and lists each
 * payment id with its name. onCreate reads the id from the local SQLite store and starts
 * orderDetails, which shows a blocking progress dialog, parses the JSON report array off the UI
 * thread into two parallel lists, and then binds them through Emppayment_List_Adapter.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Emppayment_List_Adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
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

public class Activity_Todays_Payment extends AppCompatActivity {
    ImageView Img_Logo;
    NetworkUtils networkUtils;
    SQLiteAdapter dbhandle;
    Emppayment_List_Adapter dealer_Adapter;
    private ListView lv_Dealerlist;
    private ProgressDialog pDialog;
    String empId,empName,USERID,id;
    String dealerName, dealerId;
    ArrayList<String> emp_id_list = new ArrayList<String>();
    /**
     * Parallel lists: index i in both belongs to the same payment row.
     */
    ArrayList<String> emp_name_list = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays_payment);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils=new NetworkUtils();

        Img_Logo=(ImageView)findViewById(R.id.imageView_appicon);
        // Opens Activity_Home on top of this screen; this activity stays in the back stack.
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
        // id keeps only the last user's customer id; with an empty table it stays null and is sent
        // that way.
        for(int i=0;i<userArrayList.size();i++)
        {
            User const_time = userArrayList.get(i);
            id = const_time.getCust_id();
        }
        dbhandle.close();

        // The task is not kept in a field, so nothing cancels it when the activity is destroyed.
        new orderDetails().execute();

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
     * Same sequence as the order screen: dialog on the UI thread, request and parse on a worker
     * thread, adapter binding back on the UI thread.
     */
    public class orderDetails extends AsyncTask<String, Void, Void> {
        JSONObject sendData, data;
        /**
         * Defaults to false and is set only by the catch in doInBackground.
         */
        boolean loadFailed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_Todays_Payment.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... arg0) {

            // New lists per run, so a repeated execute starts from empty.
            emp_id_list = new ArrayList<String>();
            emp_name_list = new ArrayList<String>();

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            try {
                nameValuePairs.add(new BasicNameValuePair("et_id", id));

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The response must be a JSON object with a report array; any exception on the way
                // is caught below.
                String response =networkUtils.getNormalResponce("https://portal.example/new_web_services/area_manager/new_payment.php?", nameValuePairs);
                Log.i("##","##"+response);
                data = new JSONObject(response);
                JSONArray myArrylst = data.getJSONArray("report");

                for (int i = 0; i < myArrylst.length(); i++) {
                    JSONObject object = myArrylst.getJSONObject(i);
                    // Both keys are read before either add, so a row missing one adds nothing and
                    // the two lists stay the same length.
                    empId = object.getString("pay_id");
                    empName = object.getString("et_name");

                    emp_id_list.add(empId);
                    emp_name_list.add(empName);

                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                loadFailed = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The dialog is dismissed whether or not loading failed.
            pDialog.dismiss();
            // Partial or empty lists are still bound, so the screen shows any rows parsed before a
            // failure.
            dealer_Adapter = new Emppayment_List_Adapter(Activity_Todays_Payment.this, emp_id_list, emp_name_list);
            lv_Dealerlist.setAdapter(dealer_Adapter);
            if (loadFailed) {
                Toast.makeText(Activity_Todays_Payment.this, "Unable to load payments. Please try again.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
