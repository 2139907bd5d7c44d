/*
 * Lists report dates for the employee whose id arrives in the "EmployeeId" intent extra, keeping
 * only entries whose senior verification status is "0". onCreate starts the request first, then
 * reads the user id and the last user's id from SQLite and finds the ListView. The success
 * listener fills five parallel lists (date, record id, employee id and two verification statuses)
 * and hands them to a date adapter. A failed request only dismisses the progress dialog and logs
 * the error.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Date_Adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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

import org.json.JSONArray;
import org.json.JSONObject;

public class Date_List extends AppCompatActivity {
    Button Btn_Oldreport, Btn_Viewreport;
    /************DB****************/
    SQLiteAdapter dbhandle;
    /**
     * The request sends EmployeeId, taken from the intent, rather than emp_id from the local
     * store.
     */
    String USERID, emp_id, EmployeeId;
    InputStream inputStream;
    private ProgressDialog pDialog;
    /**
     * These five lists are parallel, so index i in each describes the same report entry.
     */
    ArrayList<String> Ptr_Date_List = new ArrayList<>();
    ArrayList<String> Ptr_Did_List = new ArrayList<>();
    ArrayList<String> Ptr_Employeeid_list = new ArrayList<>();
    ArrayList<String> Ptr_Seniourverifystatus_list = new ArrayList<>();
    ArrayList<String> Ptr_Superseniourverifystatus_list = new ArrayList<>();
    Date_Adapter date_adapter;
    JSONObject jobj = null;
    ListView list;
    NetworkUtils networkUtils;
    TextView txt_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date__list);
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Check Report");
        dbhandle = new SQLiteAdapter(getApplicationContext());
        Intent I=getIntent();
        // getStringExtra returns null when the extra is absent, in which case et_id is sent as
        // null.
        EmployeeId=I.getStringExtra("EmployeeId");
        System.out.println("###Employee_id=="+EmployeeId);
        networkUtils = new NetworkUtils();
        makeJsonGETCustomer();
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();
        dbhandle.openToRead();
        ArrayList<User> user_list = dbhandle.retrieveAllUser();
        // Each pass overwrites emp_id, so the last user row wins, and an empty table leaves it
        // null.
        for (int i = 0; i < user_list.size(); i++) {
            emp_id = user_list.get(i).getCust_id();
        }
        dbhandle.close();
        list = (ListView) findViewById(R.id.listView);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private void makeJsonGETCustomer() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // Fresh lists on every call keep a repeated request from appending to earlier rows.
        Ptr_Date_List = new ArrayList<String>();
        Ptr_Did_List = new ArrayList<String>();
        Ptr_Employeeid_list = new ArrayList<String>();
        Ptr_Seniourverifystatus_list = new ArrayList<String>();
        Ptr_Superseniourverifystatus_list = new ArrayList<String>();
        String url = "https://service.example/new_web_services/sale_officer/view_ptr_report_delear_date.php?";
        Map<String, String> params = new HashMap<String, String>();
        params.put("et_id", EmployeeId);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsonObjReq = new CustomRequest(Request.Method.POST,
                url, params,
                createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        requestQueue.add(jsonObjReq);
    }

    /**
     * On failure the dialog is closed and the error is logged, and no adapter is set.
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
                // The dialog is dismissed before parsing, so it closes even when parsing throws.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // A reply without a "report" array, or an entry missing any of the five keys,
                    // jumps to the catch block. Entries that were already added are kept.
                    JSONArray jsonArray = response.getJSONArray("report");
                    System.out.println("####array is==" + jsonArray);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonobject = jsonArray.getJSONObject(i);
                        String ptr_did = jsonobject.getString("ptr_did");
                        String ex_tdate = jsonobject.getString("ex_tdate");
                        System.out.println("###Empdate==" + ex_tdate);
                        String et_id = jsonobject.getString("et_id");
                        String senior_verify_status = jsonobject.getString("senior_verify_status");
                        System.out.println("###Empdate==" + senior_verify_status);
                        String super_senior_verify_status = jsonobject.getString("super_senior_verify_status");
                        // This is an exact string match. For statuses "0", "1", "0" only the first
                        // and third entries become rows, and a value such as " 0" is skipped.
                        if (senior_verify_status.equals("0")) {
                            Ptr_Date_List.add(ex_tdate);
                            Ptr_Did_List.add(ptr_did);
                            Ptr_Employeeid_list.add(et_id);
                            Ptr_Seniourverifystatus_list.add(senior_verify_status);
                            Ptr_Superseniourverifystatus_list.add(super_senior_verify_status);

                        }
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
                // The adapter is built after the try, so rows parsed before an error are shown.
                // The lists are passed in the order date, record id, employee id, senior status,
                // super-senior status.
                date_adapter = new Date_Adapter(Date_List.this, Ptr_Date_List, Ptr_Did_List, Ptr_Employeeid_list,Ptr_Seniourverifystatus_list,Ptr_Superseniourverifystatus_list);
                list.setAdapter(date_adapter);
            }
        };
    }
}
