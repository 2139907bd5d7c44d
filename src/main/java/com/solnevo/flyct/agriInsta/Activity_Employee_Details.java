/*
 * Shows a list of employees fetched from a backend service for the locally stored customer id.
 * onCreate reads the user records from the local SQLite store, keeps a customer id, then starts
 * the empDetails task. That task shows a blocking progress dialog and posts the id as et_id on a
 * background thread. It parses the cust_details array into two parallel lists of ids and names,
 * then on the UI thread binds them to the ListView through Emp_Details_Adapter. A failed request
 * or parse still binds whatever was collected and adds a toast.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Emp_Details_Adapter;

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

public class Activity_Employee_Details extends AppCompatActivity {


    String id,USERID;
    String empId,empName;
    SQLiteAdapter dbhandle;
    ImageView Img_Logo;
    /**
     * Parallel lists where index i in both describes the same employee; each fetch replaces them.
     */
    ArrayList<String> emp_id_list = new ArrayList<String>();
    ArrayList<String> emp_name_list = new ArrayList<String>();
    Emp_Details_Adapter emp_Adapter;
    JSONObject JObj1=null;
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
    private ListView lv_Emp;
    @Override
        protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__employee__details);

        // Calling a custom Toolbar which we have created!
        Toolbar toolbar3 = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar3);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();
        Img_Logo = (ImageView)findViewById(R.id.imageView_appicon);
        // Tapping the logo opens the home screen on top of this one.
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(intent);
            }
        });

        lv_Emp = (ListView) findViewById(R.id.lv_view_dealer);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        // Each read is bracketed by openToRead and close, so the store is reopened before fetching
        // the user list.
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();
        dbhandle.openToRead();
        ArrayList<User> ulist = dbhandle.retrieveAllUser();
        // The loop overwrites id on every pass, so id ends as the customer id of the last user
        // returned; with no stored users it stays null.
        for(int i=0;i<ulist.size();i++){
            id= ulist.get(i).getCust_id();
        }
        dbhandle.close();
        // Calling async task to get json
        new empDetails().execute();
    }
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow finishes this screen.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public class empDetails extends AsyncTask<String, Void, Void> {
        JSONObject sendData,data;
        /**
         * Set only when the request or JSON parsing throws, and read on the UI thread to decide
         * whether to show the toast.
         */
        boolean loadFailed = false;
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(Activity_Employee_Details.this);
            pDialog.setMessage("Please wait...");
            // Not cancelable, so the user cannot dismiss it while the fetch runs.
            pDialog.setCancelable(false);
            pDialog.show();

        }
        @Override
        protected Void doInBackground(String... arg) {
            // Fresh lists mean a repeated run does not append to the rows of an earlier one.
            emp_id_list = new ArrayList<String>();
            emp_name_list = new ArrayList<String>();
            List<NameValuePair> pairs = new ArrayList<>();
            try {
                pairs.add(new BasicNameValuePair("et_id",id));

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String result = networkUtils
                        .getNormalResponce(
                                "https://backend.example/services/area_manager/am_under_emp_list.php?",
                                pairs);

                    Log.i("##", "##" + result);

                    data = new JSONObject(result);
                    JSONArray jsonArray = data
                            .getJSONArray("cust_details");

                    // Each element needs both et_id and et_name; getString throws on a missing
                    // key, which ends the loop but keeps earlier rows, e.g. if the third element
                    // lacks et_name, two rows are shown along with the toast.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                        empId = jsonObj.getString("et_id");
                        empName = jsonObj.getString("et_name");
                        emp_id_list.add(empId);
                        emp_name_list.add(empName);
                    }


            }  catch (Exception e) {
                loadFailed = true;
                System.out
                        .println("Error in http connection "
                                + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            pDialog.dismiss();
            // The adapter is built even after a failure, so the list shows exactly what was
            // parsed, possibly nothing.
            emp_Adapter = new Emp_Details_Adapter(Activity_Employee_Details.this,
                    emp_id_list,emp_name_list);
            lv_Emp.setAdapter(emp_Adapter);
            if (loadFailed) {
                Toast.makeText(Activity_Employee_Details.this,
                        "Unable to load employee list. Please try again.",
                        Toast.LENGTH_LONG).show();
            }
        }

    }
}
