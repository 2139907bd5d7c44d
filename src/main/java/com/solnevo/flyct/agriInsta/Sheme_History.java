/*
 * Shows the booked scheme coupons for one scheme and one employee. onCreate reads the stored
 * user's id and designation from the local SQLite store, then uses the "STATUS" intent extra to
 * decide what to load first. Scheme_Details fetches the scheme list in the background, and on the
 * first load it chains to Area_Manager or empDetails, which fill the pickers. Picking a scheme
 * posts its id and the current employee id through Volley. The success listener fills parallel
 * lists entry by entry and hands them to Scheme_History_Adapter for the ListView. The fields Id
 * and pDialog are shared by all pickers and tasks, and each selection or task overwrites them, so
 * the last writer decides the next request.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Scheme_History_Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every network result lands in fields of this activity, and the AsyncTask inner classes and
 * Volley listeners read and replace those same fields.
 */
public class Sheme_History extends Activity {
    TextView txt_name;
    ImageView Img_Logo;
    /**
     * Set by Scheme_Details to the "sch_date" of the last scheme it parsed.
     */
    String Date;
    String Emp_Name, Scheme_Name;
    String EMP_NAME;
    TextView Error;
    private ProgressDialog pDialog;
    /**
     * Runs the blocking form-post requests inside the AsyncTask doInBackground methods, off the
     * main thread.
     */
    NetworkUtils networkUtils;
    /**
     * Employee id sent as "et_id" or "fk_et_id" in every request. It starts as the stored user's
     * id and is overwritten by the area manager and employee pickers.
     */
    String Id;
    /**
     * Parallel to emp_name_list: index i of each holds the id and name of the same employee row
     * from empDetails.
     */
    ArrayList<String> emp_id_list = new ArrayList<>();
    ArrayList<String> emp_name_list = new ArrayList<>();
    ListView lv_Dealerlist;
    private EditText ed_Employee, ed_employee1;
    /**
     * Despite its name, empId holds the selected scheme id ("sch_id"), or the "empId" extra when
     * STATUS is "2". empName ends up holding the last employee name parsed by empDetails.
     */
    String empId, empName;
    /**
     * Intent extra read in onCreate that selects the startup path. It is also passed on to the
     * adapter.
     */
    String STATUS;
    Scheme_History_Adapter scheme_history_adapter;
    /**
     * Compared with "Asst.Marketing Manager" to choose whether the employee picker needs an area
     * manager first and which list task runs after the schemes load.
     */
    String Designation;

    /**
     * Parallel to Employee_Name_List. Area_Manager fills both, and the area manager picker reads
     * them by the same index.
     */
    ArrayList<String> Employee_Id_List = new ArrayList<>();
    ArrayList<String> Employee_Name_List = new ArrayList<>();
    private EditText Edt_Areamanager;
    String Emp_Am_Name;
    SQLiteAdapter dbhandle;
    /**
     * Holds "et_name" for each coupon entry, so it stays index-aligned with the other coupon lists
     * below.
     */
    ArrayList<String> Emp_Name_List = new ArrayList<>();
    /**
     * Name and id of the employee last picked in the employee picker. They are forwarded to the
     * adapter together with Emp_Am_Name.
     */
    String Emp_So_Name,Emp_So_Id;

    ArrayList<String> Sr_No_List = new ArrayList<>();
    /**
     * Parallel to Scheme_Name_List: the scheme picker shows names and takes the id at the same
     * index.
     */
    ArrayList<String> Scheme_Id_List = new ArrayList<>();
    ArrayList<String> Scheme_Name_List = new ArrayList<>();
    ArrayList<String> Landline_List = new ArrayList<>();
    ArrayList<String> Mobileno_List = new ArrayList<>();
    ArrayList<String> Scheme_Date_List = new ArrayList<>();
    /**
     * All coupon lists from here on are parallel. Index i in each one comes from the same entry of
     * the "book_scheme_coupan" array.
     */
    ArrayList<String> Scheme_Bsc_Id_List = new ArrayList<>();
    ArrayList<String> Scheme_Bsc_Coupanid_List = new ArrayList<>();
    ArrayList<String> Scheme_Bsc_Date_List = new ArrayList<>();
    ArrayList<String> Scheme_Bsc_Custname_List = new ArrayList<>();
    ArrayList<String> Scheme_Bsc_Custdealername_List = new ArrayList<>();
    ArrayList<String> Scheme_Bsc_Place_List = new ArrayList<>();
    ArrayList<String> Scheme_Bsc_Taluka_List = new ArrayList<>();
    ArrayList<String> Scheme_Bsc_District_List = new ArrayList<>();
    ArrayList<String> Scheme_Bsc_Email_List = new ArrayList<>();
    ArrayList<String> Scheme_Cust_Addressshop_List = new ArrayList<>();
    ArrayList<String> Scheme_Cust_Addressres_List = new ArrayList<>();
    ArrayList<String> Scheme_Cust_Birthdate_List = new ArrayList<>();
    ArrayList<String> Scheme_Cust_Bloodgr_List = new ArrayList<>();
    ArrayList<String> Scheme_Cust_Participated_List = new ArrayList<>();
    ArrayList<String> Scheme_Cust_Onaccounof_List = new ArrayList<>();
    ArrayList<String> Scheme_Fave_Dish_List = new ArrayList<>();
    ArrayList<String> Scheme_Cust_Emerno_List = new ArrayList<>();

    ArrayList<String> Scheme_Bsc_Image_List = new ArrayList<>();
    ArrayList<String> Scheme_Payment_List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or the lookups return null.
        setContentView(R.layout.activity_sheme__history);
        Toolbar toolbar = findViewById(R.id.app_action_bar);
        networkUtils = new NetworkUtils();
        txt_name = findViewById(R.id.txt_name);
        txt_name.setText("Company Schemes History");
        Img_Logo = findViewById(R.id.imageView_appicon);
        // Tapping the app icon opens Activity_Home with a new intent, which leaves this screen on
        // the back stack.
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(intent);
            }
        });
        Error = findViewById(R.id.tv_error);
        // The error view starts hidden, and choosing a scheme hides it again.
        Error.setVisibility(View.GONE);
        ed_Employee = (EditText) findViewById(R.id.ed_employee);
        ed_employee1 = (EditText) findViewById(R.id.ed_employee1);
        lv_Dealerlist = (ListView) findViewById(R.id.lv_dealerlist);

        Edt_Areamanager = (EditText) findViewById(R.id.Edt_Areamanager);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        // The store is opened only to read the user rows and is closed right after the loop.
        dbhandle.openToRead();
        ArrayList<User> list = dbhandle.retrieveAllUser();
        // When there are several stored users, each pass overwrites Id and Designation, so the
        // last row wins. With no rows, both fields stay null.
        for (int i = 0; i < list.size(); i++) {
            Id = list.get(i).getCust_id();
            Designation = list.get(i).getDesignation();
            System.out.println("######Designation====" + Designation);
        }
        dbhandle.close();

        // The scheme picker reads Scheme_Name_List, which Scheme_Details fills. If that task has
        // not finished, the dialog shows no items.
        ed_Employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Error.setVisibility(View.GONE);
                lv_Dealerlist.setVisibility(View.VISIBLE);

                ArrayAdapter<String> emp_id_adapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, Scheme_Name_List);
                new AlertDialog.Builder(Sheme_History.this).setTitle("Select Scheme").setAdapter(emp_id_adapter1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ed_Employee.setText(Scheme_Name_List.get(which));
                        // The chosen index maps into the parallel id list, so the names and ids
                        // must keep the same order.
                        empId = Scheme_Id_List.get(which);
                        Scheme_Name = Scheme_Name_List.get(which);
                        // Fetches coupons for the chosen scheme combined with whatever employee id
                        // Id holds at this moment.
                        makeJsonGETCustomer();
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });


        // For an assistant marketing manager, emp_name_list only fills after an area manager is
        // picked, because empDetails then runs with that manager's id. The empty-text check
        // therefore guards against an empty picker.
        ed_employee1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Designation.equals("Asst.Marketing Manager")) {
                    if (Edt_Areamanager.getText().toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "First Select Area Manager...!!!!", Toast.LENGTH_LONG).show();
                    } else {
                        ArrayAdapter<String> emp_id_adapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, emp_name_list);
                        new AlertDialog.Builder(Sheme_History.this).setTitle("Select Employee").setAdapter(emp_id_adapter1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ed_employee1.setText(emp_name_list.get(which));
                                Emp_So_Name = emp_name_list.get(which);
                                Emp_So_Id = emp_id_list.get(which);
                                // Overwriting Id makes the scheme list reload for the picked
                                // employee, and later coupon requests use it too.
                                Id = emp_id_list.get(which);
                                dialog.dismiss();

                                // Reloads schemes for the new employee. The picker lists are
                                // already non-empty, so Scheme_Details does not chain another list
                                // task.
                                new Scheme_Details().execute();
                            }
                        }).create().show();
                    }
                } else {
                    // Other designations get the employee list straight from the startup chain
                    // (Scheme_Details then empDetails with the user's own id), so no area manager
                    // is needed.
                    ArrayAdapter<String> emp_id_adapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, emp_name_list);
                    new AlertDialog.Builder(Sheme_History.this).setTitle("Select Employee").setAdapter(emp_id_adapter1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ed_employee1.setText(emp_name_list.get(which));
                            Id = emp_id_list.get(which);
                            Emp_So_Name = emp_name_list.get(which);
                            Emp_So_Id = emp_id_list.get(which);
                            dialog.dismiss();

                            new Scheme_Details().execute();
                        }
                    }).create().show();
                }
            }
        });
        // Only assistant marketing managers reach this picker with data, since only Area_Manager
        // fills Employee_Name_List.
        Edt_Areamanager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayAdapter<String> emp_id_adapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, Employee_Name_List);
                new AlertDialog.Builder(Sheme_History.this).setTitle("Select Employee").setAdapter(emp_id_adapter1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Edt_Areamanager.setText(Employee_Name_List.get(which));
                        // Id becomes the area manager's id, so the empDetails call below lists the
                        // employees under that manager.
                        Id = Employee_Id_List.get(which);
                        Emp_Am_Name = Employee_Name_List.get(which);
                        dialog.dismiss();
                        new empDetails().execute();
                    }
                }).create().show();
            }
        });


        // STATUS "1" loads only the scheme list. STATUS "2" restores a scheme sent back by the
        // caller, fetches its coupons at once, and also reloads the schemes. Any other value loads
        // nothing.
        Intent intent = getIntent();
        STATUS = intent.getStringExtra("STATUS");
        if (STATUS.equals("1")) {
            new Scheme_Details().execute();
        }
        if (STATUS.equals("2")) {
            EMP_NAME = intent.getStringExtra("ed_Employee");
            empId = intent.getStringExtra("empId");
            ed_Employee.setText(EMP_NAME);
            // Uses the variant without its own progress dialog, because Scheme_Details shows one
            // straight after.
            makeJsonGETCustomer1();
            new Scheme_Details().execute();
        }
    }


    /**
     * Shows a blocking progress dialog, empties every coupon list, and posts sch_id=empId and
     * fk_et_id=Id. The success listener rebuilds the adapter from the refilled lists.
     */
    private void  makeJsonGETCustomer() {
        Emp_Name = ed_Employee.getText().toString();
        pDialog = new ProgressDialog(Sheme_History.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // These lists are replaced with new instances. The others are only cleared, so they are
        // the same objects the previous adapter was given.
        Scheme_Bsc_Id_List = new ArrayList<>();
        Scheme_Bsc_Coupanid_List = new ArrayList<>();
        Scheme_Bsc_Date_List = new ArrayList<>();
        Scheme_Bsc_Custname_List = new ArrayList<>();
        Scheme_Bsc_Custdealername_List = new ArrayList<>();
        Scheme_Bsc_Place_List = new ArrayList<>();
        Scheme_Bsc_Taluka_List = new ArrayList<>();
        Scheme_Bsc_District_List = new ArrayList<>();
        Scheme_Bsc_Image_List = new ArrayList<>();
        Landline_List = new ArrayList<>();
        Mobileno_List = new ArrayList<>();
        Landline_List.clear();
        Mobileno_List.clear();
        Scheme_Bsc_Id_List.clear();
        Scheme_Bsc_Coupanid_List.clear();
        Scheme_Bsc_Date_List.clear();
        Scheme_Bsc_Custname_List.clear();
        Scheme_Bsc_Custdealername_List.clear();
        Scheme_Bsc_Place_List.clear();
        Scheme_Bsc_Taluka_List.clear();
        Scheme_Bsc_District_List.clear();
        Scheme_Bsc_Image_List.clear();
        Scheme_Bsc_Email_List.clear();
        Scheme_Cust_Addressshop_List.clear();
        Scheme_Cust_Addressres_List.clear();
        Scheme_Cust_Birthdate_List.clear();
        Scheme_Cust_Bloodgr_List.clear();
        Scheme_Cust_Participated_List.clear();
        Scheme_Cust_Onaccounof_List.clear();
        Scheme_Fave_Dish_List.clear();
        Scheme_Cust_Emerno_List.clear();
        Scheme_Payment_List.clear();
        Emp_Name_List.clear();
        // Detaching the adapter leaves the ListView blank while the request is in flight.
        lv_Dealerlist.setAdapter(null);
        Map<String, String> map = new HashMap<>();
        // Both values come from earlier selections. If a scheme is picked before any employee,
        // fk_et_id is the stored user's id.
        map.put("sch_id", empId);
        map.put("fk_et_id", Id);
        System.out.println("#####Scheme_Id===" + empId);
        System.out.println("#####Employee_Id===" + Id);
        final RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        // The request carries the two form values. The listeners built below receive the outcome,
        // and Volley delivers them on the main thread.
        CustomRequest customRequest = new CustomRequest(Request.Method.POST, "https://services.example/new_web_services/scheme_webservice/booked_scheame_list_emp_wise.php?", map, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        requestQueue.add(customRequest);
    }

    // Create an error listener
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
                // The dialog is closed before parsing, so a parse failure still frees the screen.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                // All getString calls for an entry run before any add, so every list grows by the
                // same count. If entry 3 of 5 lacks "img", the exception ends the loop with 2
                // entries in each list, and the adapter shows 2 rows.
                try {
                    JSONArray jsonArray1 = response.getJSONArray("book_scheme_coupan");
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        JSONObject jsonObject = jsonArray1.getJSONObject(i);
                        String Scheme_Bsc_Id = jsonObject.getString("bsc_id");
                        String bsc_coupan_id = jsonObject.getString("bsc_coupan_id");
                        String Scheme_Bsc_Date = jsonObject.getString("bsc_date");
                        String Scheme_Bsc_Custname = jsonObject.getString("scm_cust_first_name");
                        String Scheme_Bsc_Custdealer = jsonObject.getString("scm_cust_dealar_name");
                        String Scheme_Bsc_Place = jsonObject.getString("scm_cust_place");
                        String Scheme_Bsc_Taluka = jsonObject.getString("scm_cust_taluka");
                        String Scheme_Bsc_District = jsonObject.getString("scm_cust_district");
                        String Scheme_Bsc_Img = jsonObject.getString("img");
                        String Scheme_Bsc_Email = jsonObject.getString("scm_cust_email");
                        String Payment_Amount = jsonObject.getString("payment_amount");
                        String Scheme_Cust_Emerno = jsonObject.getString("scm_cust_emergecy_no");
                        String Scheme_Cust_Addressshop = jsonObject.getString("scm_cust_address_shop");
                        String Scheme_Cust_Addressres = jsonObject.getString("scm_cust_address_residential");
                        String Scheme_Cust_Birthdate = jsonObject.getString("scm_cust_birth_date");
                        String Scheme_Cust_Bloodgr= jsonObject.getString("scm_cust_blood_group");
                        String Scheme_Cust_Participated = jsonObject.getString("scm_cust_participated_inschem");
                        String Scheme_Cust_Onaccounof = jsonObject.getString("scm_cust_on_account_of");
                        String Scheme_Fave_Dish = jsonObject.getString("scm_cust_favorite_dish");
                        String Mobileno = jsonObject.getString("scm_cust_mobile");
                        String Landline = jsonObject.getString("scm_cust_landline");
                        String Emp_Name1 = jsonObject.getString("et_name");
                        Scheme_Bsc_Id_List.add(Scheme_Bsc_Id);
                        Scheme_Bsc_Coupanid_List.add(bsc_coupan_id);
                        Scheme_Bsc_Date_List.add(Scheme_Bsc_Date);
                        Scheme_Bsc_Custname_List.add(Scheme_Bsc_Custname);
                        Scheme_Bsc_Custdealername_List.add(Scheme_Bsc_Custdealer);
                        Scheme_Bsc_Place_List.add(Scheme_Bsc_Place);
                        Scheme_Bsc_Taluka_List.add(Scheme_Bsc_Taluka);
                        Scheme_Bsc_District_List.add(Scheme_Bsc_District);
                        Scheme_Bsc_Image_List.add(Scheme_Bsc_Img);
                        Scheme_Bsc_Email_List.add(Scheme_Bsc_Email);
                        Scheme_Cust_Addressshop_List.add(Scheme_Cust_Addressshop);
                        Scheme_Cust_Addressres_List.add(Scheme_Cust_Addressres);
                        Scheme_Cust_Birthdate_List.add(Scheme_Cust_Birthdate);
                        Scheme_Cust_Bloodgr_List.add(Scheme_Cust_Bloodgr);
                        Scheme_Cust_Participated_List.add(Scheme_Cust_Participated);
                        Scheme_Cust_Onaccounof_List.add(Scheme_Cust_Onaccounof);
                        Scheme_Fave_Dish_List.add(Scheme_Fave_Dish);
                        Scheme_Cust_Emerno_List.add(Scheme_Cust_Emerno);
                        Scheme_Payment_List.add(Payment_Amount);
                        Mobileno_List.add(Mobileno);
                        Landline_List.add(Landline);
                        Emp_Name_List.add(Emp_Name1);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }

                // The adapter is built even when parsing failed, so an error gives an empty or
                // partial list rather than none. The selection values are passed along with the
                // lists.
                scheme_history_adapter = new Scheme_History_Adapter(Sheme_History.this,Sr_No_List,Scheme_Bsc_Id_List,Scheme_Bsc_Coupanid_List
                        ,Scheme_Bsc_Date_List
                        ,Scheme_Bsc_Custname_List
                        ,Scheme_Bsc_Custdealername_List
                        ,Scheme_Bsc_Place_List
                        ,Scheme_Bsc_Taluka_List
                        ,Scheme_Bsc_District_List
                        ,Scheme_Bsc_Image_List
                        ,Scheme_Bsc_Email_List
                        ,Scheme_Cust_Addressshop_List
                        ,Scheme_Cust_Addressres_List
                        ,Scheme_Cust_Birthdate_List
                        ,Scheme_Cust_Bloodgr_List
                        ,Scheme_Cust_Participated_List
                        ,Scheme_Cust_Onaccounof_List
                        ,Scheme_Fave_Dish_List
                        ,Scheme_Cust_Emerno_List                        ,Scheme_Payment_List
                        ,Landline_List
                        ,Mobileno_List,Emp_Name,empId,STATUS,Emp_So_Name,Emp_So_Id,Emp_Am_Name,Emp_Name_List
                );
                lv_Dealerlist.setAdapter(scheme_history_adapter);
            }
        };
    }

    /**
     * Same request and list reset as makeJsonGETCustomer, but it shows no progress dialog of its
     * own. onCreate uses it for STATUS "2".
     */
    private void  makeJsonGETCustomer1() {
        Emp_Name = ed_Employee.getText().toString();
        Scheme_Bsc_Id_List = new ArrayList<>();
        Scheme_Bsc_Coupanid_List = new ArrayList<>();
        Scheme_Bsc_Date_List = new ArrayList<>();
        Scheme_Bsc_Custname_List = new ArrayList<>();
        Scheme_Bsc_Custdealername_List = new ArrayList<>();
        Scheme_Bsc_Place_List = new ArrayList<>();
        Scheme_Bsc_Taluka_List = new ArrayList<>();
        Scheme_Bsc_District_List = new ArrayList<>();
        Scheme_Bsc_Image_List = new ArrayList<>();
        Landline_List = new ArrayList<>();
        Mobileno_List = new ArrayList<>();
        Landline_List.clear();
        Mobileno_List.clear();
        Scheme_Bsc_Id_List.clear();
        Scheme_Bsc_Coupanid_List.clear();
        Scheme_Bsc_Date_List.clear();
        Scheme_Bsc_Custname_List.clear();
        Scheme_Bsc_Custdealername_List.clear();
        Scheme_Bsc_Place_List.clear();
        Scheme_Bsc_Taluka_List.clear();
        Scheme_Bsc_District_List.clear();
        Scheme_Bsc_Image_List.clear();
        Scheme_Bsc_Email_List.clear();
        Scheme_Cust_Addressshop_List.clear();
        Scheme_Cust_Addressres_List.clear();
        Scheme_Cust_Birthdate_List.clear();
        Scheme_Cust_Bloodgr_List.clear();
        Scheme_Cust_Participated_List.clear();
        Scheme_Cust_Onaccounof_List.clear();
        Scheme_Fave_Dish_List.clear();
        Scheme_Cust_Emerno_List.clear();
        Scheme_Payment_List.clear();
        Emp_Name_List.clear();
        lv_Dealerlist.setAdapter(null);
        Map<String, String> map = new HashMap<>();
        map.put("sch_id", empId);
        map.put("fk_et_id", Id);
        System.out.println("#####Scheme_Id===" + empId);
        System.out.println("#####Employee_Id===" + Id);
        final RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest customRequest = new CustomRequest(Request.Method.POST, "https://services.example/new_web_services/scheme_webservice/booked_scheame_list_emp_wise.php?", map, createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1());
        requestQueue.add(customRequest);
    }

    // Create an error listener
    private Response.ErrorListener createRequestErrorListenerCustomer1() {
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

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Unlike the first success listener, this one leaves pDialog alone. The dialog is
                // closed by Scheme_Details when it finishes.
                try {
                    JSONArray jsonArray1 = response.getJSONArray("book_scheme_coupan");
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        JSONObject jsonObject = jsonArray1.getJSONObject(i);
                        String Scheme_Bsc_Id = jsonObject.getString("bsc_id");
                        String bsc_coupan_id = jsonObject.getString("bsc_coupan_id");
                        String Scheme_Bsc_Date = jsonObject.getString("bsc_date");
                        String Scheme_Bsc_Custname = jsonObject.getString("scm_cust_first_name");
                        String Scheme_Bsc_Custdealer = jsonObject.getString("scm_cust_dealar_name");
                        String Scheme_Bsc_Place = jsonObject.getString("scm_cust_place");
                        String Scheme_Bsc_Taluka = jsonObject.getString("scm_cust_taluka");
                        String Scheme_Bsc_District = jsonObject.getString("scm_cust_district");
                        String Scheme_Bsc_Img = jsonObject.getString("img");
                        String Scheme_Bsc_Email = jsonObject.getString("scm_cust_email");
                        String Payment_Amount = jsonObject.getString("payment_amount");
                        String Scheme_Cust_Emerno = jsonObject.getString("scm_cust_emergecy_no");
                        String Scheme_Cust_Addressshop = jsonObject.getString("scm_cust_address_shop");
                        String Scheme_Cust_Addressres = jsonObject.getString("scm_cust_address_residential");
                        String Scheme_Cust_Birthdate = jsonObject.getString("scm_cust_birth_date");
                        String Scheme_Cust_Bloodgr = jsonObject.getString("scm_cust_blood_group");
                        String Scheme_Cust_Participated = jsonObject.getString("scm_cust_participated_inschem");
                        String Scheme_Cust_Onaccounof = jsonObject.getString("scm_cust_on_account_of");
                        String Scheme_Fave_Dish = jsonObject.getString("scm_cust_favorite_dish");
                        String Mobileno = jsonObject.getString("scm_cust_mobile");
                        String Landline = jsonObject.getString("scm_cust_landline");
                        String Emp_Name1 = jsonObject.getString("et_name");
                        // The add order differs from the other listener, but all values were read
                        // first, so the lists stay index-aligned.
                        Emp_Name_List.add(Emp_Name1);
                        Scheme_Bsc_Id_List.add(Scheme_Bsc_Id);
                        Scheme_Bsc_Coupanid_List.add(bsc_coupan_id);
                        Scheme_Bsc_Date_List.add(Scheme_Bsc_Date);
                        Scheme_Bsc_Custname_List.add(Scheme_Bsc_Custname);
                        Scheme_Bsc_Custdealername_List.add(Scheme_Bsc_Custdealer);
                        Scheme_Bsc_Place_List.add(Scheme_Bsc_Place);
                        Scheme_Bsc_Taluka_List.add(Scheme_Bsc_Taluka);
                        Scheme_Bsc_District_List.add(Scheme_Bsc_District);
                        Scheme_Bsc_Image_List.add(Scheme_Bsc_Img);
                        Scheme_Bsc_Email_List.add(Scheme_Bsc_Email);
                        Scheme_Cust_Addressshop_List.add(Scheme_Cust_Addressshop);
                        Scheme_Cust_Addressres_List.add(Scheme_Cust_Addressres);
                        Scheme_Cust_Birthdate_List.add(Scheme_Cust_Birthdate);
                        Scheme_Cust_Bloodgr_List.add(Scheme_Cust_Bloodgr);
                        Scheme_Cust_Participated_List.add(Scheme_Cust_Participated);
                        Scheme_Cust_Onaccounof_List.add(Scheme_Cust_Onaccounof);
                        Scheme_Fave_Dish_List.add(Scheme_Fave_Dish);
                        Scheme_Cust_Emerno_List.add(Scheme_Cust_Emerno);
                        Scheme_Payment_List.add(Payment_Amount);
                        Mobileno_List.add(Mobileno);
                        Landline_List.add(Landline);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                // Receives the same argument order as the first listener, so both paths render
                // identical rows.
                scheme_history_adapter = new Scheme_History_Adapter(Sheme_History.this,Sr_No_List,Scheme_Bsc_Id_List,Scheme_Bsc_Coupanid_List
                        ,Scheme_Bsc_Date_List
                        ,Scheme_Bsc_Custname_List
                        ,Scheme_Bsc_Custdealername_List
                        ,Scheme_Bsc_Place_List
                        ,Scheme_Bsc_Taluka_List
                        ,Scheme_Bsc_District_List
                        ,Scheme_Bsc_Image_List
                        ,Scheme_Bsc_Email_List
                        ,Scheme_Cust_Addressshop_List
                        ,Scheme_Cust_Addressres_List
                        ,Scheme_Cust_Birthdate_List
                        ,Scheme_Cust_Bloodgr_List
                        ,Scheme_Cust_Participated_List
                        ,Scheme_Cust_Onaccounof_List
                        ,Scheme_Fave_Dish_List,Scheme_Cust_Emerno_List,Scheme_Payment_List
                        ,Landline_List
                        ,Mobileno_List,Emp_Name,empId,STATUS,Emp_So_Name,Emp_So_Id,Emp_Am_Name,Emp_Name_List);
                lv_Dealerlist.setAdapter(scheme_history_adapter);
            }
        };
    }

    /**
     * Loads the employees listed under the current Id into emp_id_list and emp_name_list for the
     * employee picker. Its callers are the area manager picker and the first Scheme_Details run
     * for other designations.
     */
    public class empDetails extends AsyncTask<String,Void,Void> {
        JSONObject data;
        boolean failed;
        JSONObject sendData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Replaces the shared pDialog, so a later dismiss in any listener acts on this dialog.
            pDialog = new ProgressDialog(Sheme_History.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... strings) {
            // New list instances are created on the worker thread. The picker only reads them
            // through the fields, so it sees the new lists once this runs.
            emp_id_list=new ArrayList<>();
            emp_name_list=new ArrayList<>();

            List<NameValuePair> list=new ArrayList<>();
            try{
                // Id is the area manager's id when called from that picker, and otherwise the
                // stored user's id.
                list.add(new BasicNameValuePair("et_id",Id));
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                // The call blocks until the server answers. Its text must parse as a JSON object
                // with a "cust_details" array.
                String strResponse=networkUtils.getNormalResponce("https://services.example/new_web_services/area_manager/am_under_emp_list.php?",list);
                Log.i("##","##"+strResponse);
                data=new JSONObject(strResponse);
                JSONArray jsonarr = data.getJSONArray("cust_details");
                for (int i = 0; i < jsonarr.length(); i++) {
                    JSONObject jsonObject = jsonarr.getJSONObject(i);
                    // empName is a field, so after the loop it holds the last name in the array.
                    empName = jsonObject.getString("et_name");

                    emp_id_list.add(jsonObject.getString("et_id"));
                    emp_name_list.add(empName);
                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                // A failed read or parse keeps any rows added before the error, and the flag makes
                // onPostExecute show a toast.
                failed = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute runs on the main thread, so the dialog and toast can be touched here.
            pDialog.dismiss();
            if (failed) {
                Toast.makeText(getApplicationContext(), "Unable to load employee list", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Loads the schemes for the current Id into Scheme_Id_List, Scheme_Name_List and
     * Scheme_Date_List for the scheme picker. On the first run it also starts the task that fills
     * the other picker.
     */
    public class Scheme_Details extends AsyncTask<String,Void,Void> {
        JSONObject data;
        boolean failed;
        JSONObject sendData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Sheme_History.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... strings) {
            // Fresh lists for ids and names, created on the worker thread. The scheme picker reads
            // the fields after this task completes.
            Scheme_Id_List=new ArrayList<>();
            Scheme_Name_List=new ArrayList<>();

            List<NameValuePair> list=new ArrayList<>();
            try{
                // fk_et_id is the stored user's id at startup, or the employee picked in the
                // employee picker on later runs.
                list.add(new BasicNameValuePair("fk_et_id",Id));
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                String strResponse=networkUtils.getNormalResponce("https://services.example/new_web_services/scheme_webservice/scheme_list.php",list);
                Log.i("##","##"+strResponse);
                data=new JSONObject(strResponse);
                JSONArray jsonarr = data.getJSONArray("scheme_table");
                for (int i = 0; i < jsonarr.length(); i++) {
                    JSONObject jsonObject = jsonarr.getJSONObject(i);
                    // These locals shadow the empId and empName fields, so the selected scheme id
                    // is not changed here. Only Date is written to a field.
                    String empId = jsonObject.getString("sch_id");
                    String empName = jsonObject.getString("sch_name");
                    Date = jsonObject.getString("sch_date");

                    Scheme_Id_List.add(empId);
                    Scheme_Name_List.add(empName);
                    Scheme_Date_List.add(Date);
                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Dismisses whichever dialog pDialog holds at this point.
            pDialog.dismiss();
            if (failed) {
                Toast.makeText(getApplicationContext(), "Unable to load scheme list", Toast.LENGTH_LONG).show();
            }
            // The chain runs only while both picker lists are empty, which means the first load.
            // For example, at startup both are empty, so an assistant marketing manager gets
            // Area_Manager and anyone else gets empDetails with their own id. Once an employee is
            // picked, emp_name_list is non-empty and nothing chains.
            if (Employee_Name_List.isEmpty() && emp_name_list.isEmpty()) {
                if (Designation.equals("Asst.Marketing Manager")) new Area_Manager().execute(); else new empDetails().execute();
            }
        }
    }
    /**
     * Fills Employee_Id_List and Employee_Name_List with the area managers under the current Id,
     * for the area manager picker. Only Scheme_Details starts it, and only for an assistant
     * marketing manager.
     */
    public class Area_Manager extends AsyncTask<String, Void, Void> {
        JSONObject data;
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Sheme_History.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... strings) {
            // The new lists are already empty, so the clear calls after them do not change the
            // result.
            Employee_Id_List = new ArrayList<>();
            Employee_Name_List = new ArrayList<>();
            Employee_Id_List.clear();
            Employee_Name_List.clear();
            List<NameValuePair> list = new ArrayList<NameValuePair>();
            // Id here is the stored user's id, because this task runs from the first scheme load
            // before any picker has changed it.
            list.add(new BasicNameValuePair("et_id", Id));
            try {
                String strResponce = networkUtils.getNormalResponce("https://services.example/new_web_services/gm_panel/area_manager_emp_list.php?", list);
                Log.i("##", "#strResponse: " + strResponce);
                data = new JSONObject(strResponce);
                JSONArray jsonarr = data.getJSONArray("employee_table");
                for (int i = 0; i < jsonarr.length(); i++) {
                    JSONObject jsonObject = jsonarr.getJSONObject(i);
                    String Employee_Id = jsonObject.getString("et_id");
                    String Employee_Name = jsonObject.getString("et_name");
                    Employee_Id_List.add(Employee_Id);
                    Employee_Name_List.add(Employee_Name);

                }
            } catch (Exception e) {
                // Errors are only logged. There is no failure flag or toast, so an error shows up
                // as an empty or partial area manager picker.
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Closes the dialog this task opened, unless another task has already dismissed or
            // replaced it.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
    }
}
