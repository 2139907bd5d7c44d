/*
 * Shows a list of employees whose leave can be checked: the list comes from a web service, and
 * each entry opens its own screen. onCreate reads the user id, employee id and designation from
 * the local SQLite store. It then wires the list so a tap opens Date_List for that row's employee,
 * and calls makeJsonGETCustomer unless the device reports no connection. Each makeJsonGETCustomer
 * variant resets the three parallel lists, shows a blocking progress dialog and posts emp_id as
 * et_id. Its success listener fills the lists from the cust_details array and binds a new adapter.
 * Its error listener only closes the dialog and logs.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Leave_Employee_List_Adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.SQLiteAdapter;
import database.User;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class Check_Leave_Report_Employee_List extends AppCompatActivity
{
    TextView txt_name;
    SQLiteAdapter dbhandle;
    NetworkUtils networkUtils;
    ListView list;
    Leave_Employee_List_Adapter adapter;
    JSONObject jobj = null;
    /**
     * Shared by every fetch method and its listeners: each fetch replaces it, and each listener
     * dismisses whatever instance the field holds when the response arrives.
     */
    private ProgressDialog pDialog;
    InputStream inputStream;
    /**
     * Design is set to "0", "1" or "2" by the fetch method in use and handed to the adapter.
     * emp_id and Designation end up holding the values of the last user row read in onCreate.
     */
    String USERID,Design,emp_id,Designation;

    /**
     * These three lists run in parallel: index n of each describes the same employee (serial
     * number, name, id), so rows must be appended to all three together. The fetch methods replace
     * them with new instances before each request.
     */
    ArrayList< String > Employee_Name_List = new ArrayList<String >();
    ArrayList< String > Employee_Id_List = new ArrayList<String >();
    ArrayList< String > sr_id_list = new ArrayList<String >();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check__leave__report__employee__list);

        Toolbar appToolBar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(appToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txt_name = (TextView) findViewById(R.id.txt_name);


        txt_name.setText("Check Leave Application");


        // Each read opens the same SQLiteAdapter with openToRead and closes it again before the
        // next read.
        dbhandle = new SQLiteAdapter(this  .getApplicationContext());
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();


        dbhandle.openToRead();
        ArrayList<User> userDataList = dbhandle.retrieveAllUser();
        // Every pass overwrites emp_id and Designation, so with several stored users the last one
        // wins. With no stored users, emp_id stays null when the request parameters are built.
        for (int i = 0; i < userDataList.size(); i++) {
            emp_id = userDataList.get(i).getCust_id();
            System.out.println("####Employee_Id==" + emp_id);

            Designation = userDataList.get(i).getDesignation();
            System.out.println("####Designation===" + Designation);
        }
        dbhandle.close();

        list = (ListView) findViewById(R.id.listView);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {

                // Reads the Employee_Id_List field at tap time, so it uses the list instance
                // created by the most recent fetch. Position i matches the row shown only because
                // the adapter was built from those same lists.
                String Employee_Id = Employee_Id_List.get(i);

                Intent i_daily = new Intent(Check_Leave_Report_Employee_List.this, Date_List.class);
                i_daily.putExtra("EmployeeId",Employee_Id);

                startActivity(i_daily);
            }
        });

        networkUtils = new NetworkUtils();
        String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
        // Compares against the exact text NetworkUtil returns for no connection. Any other status
        // string, including a changed wording, leads to the request.
        if (status.equals("Not connected to Internet"))
        {
            Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
        }
        else
        {
            makeJsonGETCustomer();
        }
    }

    /**
     * Fetches the employee list in the Design "0" mode. The dialog is non-cancelable, so the
     * screen stays blocked until one of the two listeners below dismisses it.
     */
    private void makeJsonGETCustomer() {
        Design = "0";
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Fresh lists are created so a repeated call does not append to the previous results.
        Employee_Name_List = new ArrayList<String>();
        Employee_Id_List = new ArrayList<String>();
        sr_id_list = new ArrayList<String>();

        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("et_id", emp_id);


        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest postRequest = new CustomRequest(Request.Method.POST, "https://webservice.example/new_web_services/sale_officer/sale_officer_emp_list.php?", jsonParams,
                createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());

        // Gives each attempt 50000 ms, with Volley's default retry count and backoff multiplier,
        // replacing the request's default policy.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(postRequest);
    }

    /**
     * On error the dialog is closed and the error is logged. The lists stay empty and no adapter
     * is set, so the ListView keeps whatever it showed before.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                {
                    if (pDialog.isShowing())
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
                // Dismissing before parsing means the dialog closes even when parsing throws.
                if (pDialog.isShowing())
                    pDialog.dismiss();


                try {



                    // Each element needs both fk_et_id and et_name; a missing key throws and ends
                    // the loop early. Rows already added stay in the lists, so the adapter below
                    // shows a partial list.
                    JSONArray jr = response.getJSONArray("cust_details");
                    for(int i=0;i<jr.length();i++){
                        JSONObject jsonObject= jr.getJSONObject(i);
                        String Employee_Id = jsonObject.getString("fk_et_id");
                        String Employee_Name = jsonObject.getString("et_name");
                        String status = jsonObject.optString("status");

                        System.out.println("###Employee_Name=="+Employee_Name);
                        System.out.println("###Employee_id=="+Employee_Id);

                        // Serial numbers are 1-based: for i = 0 the expression first computes i +
                        // 1 = 1, then appends the empty string, giving "1".
                        sr_id_list .add(i+1 + "");

                        Employee_Name_List .add(Employee_Name);
                        Employee_Id_List .add(Employee_Id);






                    }


                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(getApplicationContext(), "Unable to load employee list", Toast.LENGTH_SHORT).show();
                }
                Log.i("##", "##" + response.toString());
                // Built after the try/catch, so the adapter is set even when parsing failed. With
                // zero rows it shows an empty list.
                adapter = new Leave_Employee_List_Adapter(Check_Leave_Report_Employee_List.this,Design,sr_id_list,Employee_Name_List,Employee_Id_List);

                list.setAdapter(adapter);

            }


        };

    }




    /**
     * Same flow as makeJsonGETCustomer, but in the Design "1" mode and against a different
     * endpoint.
     */
    private void makeJsonGETCustomer1() {
        Design = "1";
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Design = "1";

        Employee_Name_List = new ArrayList<String>();
        Employee_Id_List = new ArrayList<String>();
        sr_id_list = new ArrayList<String>();

        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("et_id", emp_id);


        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest postRequest = new CustomRequest(Request.Method.POST, "https://webservice.example/new_web_services/area_manager/am_under_emp_list.php?", jsonParams,
                createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1());


        // No retry policy is set here, so the request keeps whatever policy CustomRequest gives
        // it.
        requestQueue.add(postRequest);
    }

    private Response.ErrorListener createRequestErrorListenerCustomer1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                {
                    if (pDialog.isShowing())
                        pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
            }


        };

    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();


                try {



                    // Unlike the Design "0" parser, the id is read from et_id. On failure only a
                    // console line is printed, with no Toast.
                    JSONArray jr = response.getJSONArray("cust_details");
                    for(int i=0;i<jr.length();i++){
                        JSONObject jsonObject= jr.getJSONObject(i);
                        String Employee_id = jsonObject.getString("et_id");
                        String Employee_Name = jsonObject.getString("et_name");



                        System.out.println("###Employee_Name=="+Employee_Name);
                        System.out.println("###Employee_id=="+Employee_id);

                        sr_id_list .add(i+1 + "");

                        Employee_Name_List .add(Employee_Name);
                        Employee_Id_List .add(Employee_id);






                    }


                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
                adapter = new Leave_Employee_List_Adapter(Check_Leave_Report_Employee_List.this,Design,sr_id_list,Employee_Name_List,Employee_Id_List);

                list.setAdapter(adapter);

            }


        };

    }

    /**
     * Design "2" variant: posts the same et_id parameter to a third endpoint and, like the Design
     * "1" variant, uses no custom retry policy.
     */
    private void makeJsonGETCustomer2() {
        Design = "2";
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Employee_Name_List = new ArrayList<String>();
        Employee_Id_List = new ArrayList<String>();
        sr_id_list = new ArrayList<String>();

        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("et_id", emp_id);


        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest postRequest = new CustomRequest(Request.Method.POST, "https://webservice.example/new_web_services/area_manager/all_fa_under_am.php?", jsonParams,
                createRequestSuccessListenerCustomer2(), createRequestErrorListenerCustomer2());


        requestQueue.add(postRequest);
    }

    private Response.ErrorListener createRequestErrorListenerCustomer2() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                {
                    if (pDialog.isShowing())
                        pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
            }


        };

    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer2() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();


                try {



                    JSONArray jr = response.getJSONArray("cust_details");
                    for(int i=0;i<jr.length();i++){
                        JSONObject jsonObject= jr.getJSONObject(i);
                        // Rows are parsed with the same et_id and et_name keys as the Design "1"
                        // variant.
                        String Employee_id = jsonObject.getString("et_id");
                        String Employee_Name = jsonObject.getString("et_name");



                        System.out.println("###Employee_Name=="+Employee_Name);
                        System.out.println("###Employee_id=="+Employee_id);

                        sr_id_list .add(i+1 + "");

                        Employee_Name_List .add(Employee_Name);
                        Employee_Id_List .add(Employee_id);






                    }


                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
                adapter = new Leave_Employee_List_Adapter(Check_Leave_Report_Employee_List.this,Design,sr_id_list,Employee_Name_List,Employee_Id_List);

                list.setAdapter(adapter);

            }


        };

    }
    /**
     * Home finishes the activity. The case has no return, so the event also reaches the superclass
     * handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);

    }
}
