/*
 * Lists the signed-in sales officer's rejected daily work reports. onCreate loads the employee id
 * from SQLite, checks connectivity and starts makeJsonGETCustomer1 only. That method POSTs the id
 * and fills parallel lists from the "ptr_delear" array, which are then bound to the ListView.
 * makeJsonGETCustomer2 is a second request path to a separate GM rejection service. Both paths
 * overwrite the same list fields, progress dialog and adapter, so their results replace each other
 * rather than merge.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Sales_Officers_Rejected_Report_Adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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

/**
 * The activity holds one set of list fields; whichever request answers last decides what the list
 * shows.
 */
public class Sales_Officers_Rejected_Report extends AppCompatActivity {
    String USERID;
    String emp_id;
    String Designation;
    private ProgressDialog pDialog;
    Sales_Officers_Rejected_Report_Adapter adapter;
    InputStream inputStream;
    NetworkUtils networkUtils;

    ListView list;
    SQLiteAdapter dbhandle;
    TextView txt_name;

    JSONObject jobj = null;

    /**
     * Parallel lists indexed by row. The first path fills the Amstatus list, the second fills the
     * Gm status and remark lists, and the am-remark list is only reset, never filled.
     */
    ArrayList<String> sr_id_list = new ArrayList<String>();
    ArrayList<String> Dwr_Id_List = new ArrayList<String>();
    ArrayList<String> Dwr_Date_List = new ArrayList<String>();
    ArrayList<String> Dwr_Time_List = new ArrayList<String>();
    ArrayList<String> Dwr_Status_List = new ArrayList<String>();
    ArrayList<String> Dwr_Amstatus_List = new ArrayList<String>();
    ArrayList<String> Dwr_Gmstatus_List = new ArrayList<String>();
    ArrayList<String> Dwr_Gmremark_List = new ArrayList<String>();
    ArrayList<String> Dwr_amremark_List = new ArrayList<String>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales__officers__rejected__report);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txt_name=findViewById(R.id.txt_name);
        txt_name.setText("Check Report");

        // The user id read and the user table read each open and close the store separately.
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        USERID=dbhandle.getUSerID();
        dbhandle.close();
        dbhandle.openToRead();

        ArrayList<User> users1 = dbhandle.retrieveAllUser();
        // The last user row's id and designation win; with no rows emp_id stays null and is sent
        // like that.
        for (int i = 0; i < users1.size(); i++) {

            emp_id=users1.get(i).getCust_id();
            System.out.println("####Employee_Id=="+emp_id);
            Designation=users1.get(i).getDesignation();
            System.out.println("####Designation==="+Designation);
        }
        dbhandle.close();

        list=(ListView)findViewById(R.id.listView);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> l, View v, int position,
                                    long id) {

            }
        });
        networkUtils = new NetworkUtils();
        // This dialog is replaced by makeJsonGETCustomer1 before anything is shown, and when
        // offline it is never shown at all.
        pDialog = new ProgressDialog(getApplicationContext());

        String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());

        // Only this exact status text stops the request; offline, the screen keeps an empty list
        // with no retry.
        if (status.equals("Not connected to Internet")) {
            Toast.makeText( getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
        }
        else {
            makeJsonGETCustomer1();
        }
    }
    /**
     * Resets every list field to a new empty list, shows the blocking dialog and queues the POST
     * for the first report service.
     */
    private void makeJsonGETCustomer1() {

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        sr_id_list = new ArrayList<String>();
        Dwr_Id_List = new ArrayList<String>();
        Dwr_Date_List = new ArrayList<String>();
        Dwr_Time_List = new ArrayList<String>();
        Dwr_Status_List = new ArrayList<String>();
        Dwr_Amstatus_List=new ArrayList<String>();
        Dwr_Gmstatus_List=new ArrayList<String>();
        Dwr_Gmremark_List=new ArrayList<String>();
        Dwr_amremark_List=new ArrayList<String>();
        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("et_id", emp_id);
        CustomRequest jor = new CustomRequest(Request.Method.POST, "https://reports.example/web_services/sale_officer/view_dwr_rejected_list.php?", jsonParams, createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1());

        RequestQueue socket = AppController.getInstance().getRequestQueue();
        // The first attempt waits up to 50000 ms. Volley's default retry count and backoff
        // multiplier, one retry and 1.0, let the retry wait up to 100000 ms, because the timeout
        // grows by timeout times multiplier.
        jor.setRetryPolicy(new DefaultRetryPolicy(50000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        socket.add(jor);
    }

    /**
     * Errors only close the dialog and log; the user gets no message and the list keeps its
     * previous adapter.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());

            }
        };
    }

    /**
     * Parses the response and then always sets a fresh adapter, so partial data from a failed
     * parse still shows.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // A missing or non-array "ptr_delear" key throws, and the catch leaves every
                    // list empty.
                    JSONArray jsonArray = response.getJSONArray("ptr_delear");
                    System.out.println("#####Array====="+jsonArray);


                    // All five getString calls for an entry run before any add, so a missing key
                    // ends the loop with the lists still equal in length.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String Id = object.getString("dwr_id");
                        String Date = object.getString("dwr_date");
                        String Time = object.getString("dwr_time");
                        String Status = object.getString("dwr_status");
                        String Amstatus = object.getString("report_view_update_status");



                        // The serial column shows i + 1 as text, so the first row reads "1".
                        sr_id_list.add("" + (i + 1));
                        Dwr_Id_List.add(Id);
                        Dwr_Date_List.add(Date);
                        Dwr_Time_List.add(Time);
                        Dwr_Status_List.add(Status);
                        Dwr_Amstatus_List.add(Amstatus);
                    }

                } catch (Exception e) {

                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(getApplicationContext(), "Unable to load the complete report", Toast.LENGTH_SHORT).show();
                }

                Log.i("##", "##" + response.toString());

                // The six lists are passed in the order the adapter's constructor expects.
                adapter = new Sales_Officers_Rejected_Report_Adapter(Sales_Officers_Rejected_Report.this, sr_id_list, Dwr_Id_List, Dwr_Date_List, Dwr_Time_List, Dwr_Status_List, Dwr_Amstatus_List);
                list.setAdapter(adapter);

            }
        };
    }

    /**
     * Same reset-and-send steps as makeJsonGETCustomer1, but it targets the GM rejection service
     * and keeps Volley's default retry policy.
     */
    private void makeJsonGETCustomer2() {

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        sr_id_list = new ArrayList<String>();
        Dwr_Id_List = new ArrayList<String>();
        Dwr_Date_List = new ArrayList<String>();
        Dwr_Time_List = new ArrayList<String>();
        Dwr_Status_List = new ArrayList<String>();
        Dwr_Amstatus_List=new ArrayList<String>();
        Dwr_Gmstatus_List=new ArrayList<String>();
        Dwr_Gmremark_List=new ArrayList<String>();
        Dwr_amremark_List=new ArrayList<String>();
        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("et_id", emp_id);
        AppController.getInstance().getRequestQueue().add(new CustomRequest(Request.Method.POST, "https://reports.example/web_services/gm/view_dwr_rejected_report_by_gm.php?", jsonParams, createRequestSuccessListenerCustomer2(), createRequestErrorListenerCustomer2()));

    }

    /**
     * As in the first path, a failure only closes the dialog and writes to the log.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer2() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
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
                    // The same "ptr_delear" key is read here, so both services return their rows
                    // under one array name.
                    JSONArray jsonArray = response.getJSONArray("ptr_delear");


                    // Each entry needs all six keys; one missing key throws before any list
                    // changes, which keeps row indices aligned.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String Id = object.getString("dwr_id");
                        String Date = object.getString("dwr_date");
                        String Time = object.getString("dwr_time");
                        String Status = object.getString("dwr_status");
                        String Gmstatus = object.getString("gm_status");
                        String Gmremark = object.getString("gm_remark");



                        sr_id_list.add("" + (i + 1));
                        Dwr_Id_List.add(Id);
                        Dwr_Date_List.add(Date);
                        Dwr_Time_List.add(Time);
                        Dwr_Status_List.add(Status);
                        Dwr_Gmstatus_List.add(Gmstatus);
                        Dwr_Gmremark_List.add(Gmremark);
                    }

                } catch (Exception e) {

                    // This path shows no toast on a parse failure; only the log records it.
                    System.out.println("Error in http connection " + e.toString());
                }

                Log.i("##", "##" + response.toString());

                // The same six-list adapter as the first path is built, so the row layout does not
                // change between the two services.
                adapter = new Sales_Officers_Rejected_Report_Adapter(Sales_Officers_Rejected_Report.this, sr_id_list, Dwr_Id_List, Dwr_Date_List, Dwr_Time_List, Dwr_Status_List, Dwr_Amstatus_List);
                list.setAdapter(adapter);

            }
        };
    }


    /**
     * Shows msg in a popup that cannot be cancelled; its close button ends the activity as well as
     * the popup.
     */
    void NoRecrdFound(String msg) {
        final Dialog dialog = new Dialog(Sales_Officers_Rejected_Report.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        String mMessage = msg;
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + mMessage);

        Button btnRetry = (Button) dialog.findViewById(R.id.close);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow ends the activity, and the item is still passed on to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
