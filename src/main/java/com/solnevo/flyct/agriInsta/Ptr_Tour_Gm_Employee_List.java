/*
 * Shows a two-tab list of employees for the user stored in the local database, and opens a date
 * list for the tapped employee. onCreate reads the employee id from the stored users, wires both
 * tabs and the row tap, and then loads the first tab. Each tab handler resets the three shared
 * lists, shows a blocking progress dialog and posts the id to its own web service. The matching
 * success listener fills the lists from the reply and binds a new adapter, and either listener
 * dismisses the dialog. Row positions index into Employee_Id_List, so the lists must stay aligned.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Employee_ListAdaptor2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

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

public class Ptr_Tour_Gm_Employee_List extends AppCompatActivity {
    /**
     * emp_id is sent as et_id with both requests. Design is set just before each request and
     * handed to the adapter together with the results.
     */
    String emp_id, Designation, Design;

    TextView txt_name;
    ListView list;
    Employee_ListAdaptor2 adapter;
    private ProgressDialog pDialog;
    InputStream inputStream;
    JSONObject jobj = null;
    SQLiteAdapter dbhandle;
    /**
     * The three lists are index-aligned: entry i of each describes the same row, and sr_id_list
     * holds that row's 1-based serial number.
     */
    ArrayList<String> Employee_Name_List = new ArrayList<String>();
    ArrayList<String> Employee_Id_List = new ArrayList<String>();
    ArrayList<String> sr_id_list = new ArrayList<String>();
    NetworkUtils networkUtils;
    TextView tv_Employee, tv_Farmer, tv_Expenses;
    LinearLayout ll_Employee, ll_Farmer, ll_category;
    String USERID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptr__tour__gm__employee__list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Check Report");

        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();
        tv_Employee = (TextView) findViewById(R.id.tv_employee);
        tv_Farmer = (TextView) findViewById(R.id.tv_farmer);
        ll_Employee = (LinearLayout) findViewById(R.id.ll_employee);
        ll_category = (LinearLayout) findViewById(R.id.ll_category);
        ll_Farmer = (LinearLayout) findViewById(R.id.ll_farmer);
        // Highlights this tab, resets the other tab's background and reloads rows from the first
        // service.
        tv_Employee.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tv_Employee.setBackgroundResource(R.drawable.layouttopselected);
                tv_Farmer.setBackgroundResource(R.drawable.layouttop);

                makeJsonGETCustomer1();
            }

        });


        // Mirrors the first tab, but reloads from the second service.
        tv_Farmer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tv_Employee.setBackgroundResource(R.drawable.layouttop);
                tv_Farmer.setBackgroundResource(R.drawable.layouttopselected);

                makeJsonGETCustomer2();
            }

        });
        // When several users are stored, each pass overwrites emp_id and Designation, so the last
        // row's values are kept. With no rows, emp_id stays null and is still put into the request
        // map.
        dbhandle.openToRead();
        ArrayList<User> list = dbhandle.retrieveAllUser();
        for (int i = 0; i < list.size(); i++) {
            emp_id = list.get(i).getCust_id();
            System.out.println("####Employee_Id==" + emp_id);

            Designation = list.get(i).getDesignation();
            System.out.println("####Designation===" + Designation);
        }
        dbhandle.close();
        this.list = (ListView) findViewById(R.id.listView);
        this.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps on rows that have no matching id, which keeps get() within the list
                // bounds.
                if (position >= Employee_Id_List.size()) {
                    return;
                }
                // Passes the tapped row's employee id on to Date_List under the key EmployeeId.
                Intent in = new Intent(Ptr_Tour_Gm_Employee_List.this, Date_List.class);
                in.putExtra("EmployeeId", Employee_Id_List.get(position));
                startActivity(in);
            }
        });
        networkUtils = new NetworkUtils();
        // Loads the first tab's list as soon as the screen opens, before any tab is tapped.
        makeJsonGETCustomer1();
    }

    // Employee list
    private void makeJsonGETCustomer1() {
        // Recorded before the request so that the success listener passes it to the adapter along
        // with these rows.
        Design = "3";
        // Showing progress dialog before making http request
        pDialog = new ProgressDialog(Ptr_Tour_Gm_Employee_List.this);
        pDialog.setMessage("Please wait...");
        // The user can't cancel the dialog; only the success or error listener dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();
        // Fresh lists are created here so that rows from an earlier load are not mixed into this
        // reply.
        Employee_Name_List = new ArrayList<String>();
        Employee_Id_List = new ArrayList<String>();
        sr_id_list = new ArrayList<String>();
        // Creating volley request obj
        Map<String, String> jsonParam = new HashMap<String, String>();
        jsonParam.put("et_id", emp_id);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        // CustomRequest posts the parameter map and delivers the reply as a JSONObject to the
        // listeners built below.
        CustomRequest jsonObjReq = new CustomRequest(Request.Method.POST, "https://fieldapp.example/web_services/gm/area_manager_emp_list.php?", jsonParam, createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1());
        requestQueue.add(jsonObjReq);
    }

    private Response.ErrorListener createRequestErrorListenerCustomer1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The isShowing check skips a dialog that is already gone. On failure no adapter
                // is set, so the list keeps whatever it showed before.
                if (pDialog.isShowing()) {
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
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    // Expects an array under cust_details whose rows carry the id in fk_et_id and
                    // the name in et_name. A missing key throws and ends the loop, but rows added
                    // before the throw are still shown. For a three-row reply the serial list
                    // becomes 1, 2, 3.
                    JSONArray feedArray = response.getJSONArray("cust_details");

                    for (int i = 0; i < feedArray.length(); i++) {
                        JSONObject feedObj = feedArray.getJSONObject(i);
                        String Id = feedObj.getString("fk_et_id");
                        String Name = feedObj.getString("et_name");

                        System.out.println("###Employee_Name==" + Name);
                        System.out.println("###Employee_id==" + Id);
                        sr_id_list.add("" + (i + 1));
                        Employee_Name_List.add(Name);
                        Employee_Id_List.add(Id);
                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
                // A new adapter is built on every successful reply, even an empty or partly parsed
                // one, which replaces the rows of the previous tab.
                adapter = new Employee_ListAdaptor2(Ptr_Tour_Gm_Employee_List.this, Design, sr_id_list, Employee_Name_List, Employee_Id_List);
                list.setAdapter(adapter);

            }
        };
    }

    /**
     * Second tab: same flow as makeJsonGETCustomer1, but Design is "4" and the request goes to a
     * different service.
     */
    private void makeJsonGETCustomer2() {
        Design = "4";
        // Showing progress dialog before making http request
        pDialog = new ProgressDialog(Ptr_Tour_Gm_Employee_List.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Employee_Name_List = new ArrayList<String>();
        Employee_Id_List = new ArrayList<String>();
        sr_id_list = new ArrayList<String>();
        // Creating volley request obj
        Map<String, String> jsonParam = new HashMap<String, String>();
        jsonParam.put("et_id", emp_id);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsonObjReq = new CustomRequest(Request.Method.POST, "https://fieldapp.example/web_services/gm/all_so_under_gm.php?", jsonParam, createRequestSuccessListenerCustomer2(), createRequestErrorListenerCustomer2());
        requestQueue.add(jsonObjReq);
    }

    private Response.ErrorListener createRequestErrorListenerCustomer2() {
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

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer2() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    JSONArray feedArray = response.getJSONArray("cust_details");

                    for (int i = 0; i < feedArray.length(); i++) {
                        JSONObject feedObj = feedArray.getJSONObject(i);
                        // Unlike the first tab's reply, this service sends the employee id in
                        // et_id rather than fk_et_id.
                        String Id = feedObj.getString("et_id");
                        String Name = feedObj.getString("et_name");

                        System.out.println("###Employee_Name==" + Name);
                        System.out.println("###Employee_id==" + Id);
                        sr_id_list.add("" + (i + 1));
                        Employee_Name_List.add(Name);
                        Employee_Id_List.add(Id);
                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
                adapter = new Employee_ListAdaptor2(Ptr_Tour_Gm_Employee_List.this, Design, sr_id_list, Employee_Name_List, Employee_Id_List);
                list.setAdapter(adapter);
            }
        };
    }
}
