/*
 * Loads the employees whose tours the logged-in user checks and lists them. onCreate reads the
 * user's id from the local database, stops with a toast when offline, and otherwise shows a
 * progress dialog and posts et_id on the shared Volley queue. The success listener fills three
 * parallel lists (serial number, employee id, name) from cust_details for Employee_ListAdaptor1;
 * the error listener only closes the dialog and logs.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Employee_ListAdaptor1;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;
import config.ProjectConfig;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The employees whose projected tours the user checks, opened from Check_Report; a row's "View" opens that
 * employee's tours (View_Employee_Tour_Report). The tour twin of Check_Leave_Report_Employee_List.
 */
public class Check_Tour_Report_Employeelist extends AppCompatActivity {
    ListView list;
    private ProgressDialog pDialog;
    /**
     * Design is never changed from "0" and is handed to Employee_ListAdaptor1 as is.
     */
    String emp_id, Design = "0";
    ArrayList<String> sr_id_list = new ArrayList<String>();
    ArrayList<String> Employee_Name_List = new ArrayList<String>();
    ArrayList<String> Employee_Id_List = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check__tour__report__employeelist);
        setSupportActionBar((Toolbar) findViewById(R.id.app_action_bar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.txt_name)).setText("Check Tour Report");

        SQLiteAdapter dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> userDataList = dbhandle.retrieveAllUser();
        // With several stored users the last one's id wins; with none, emp_id stays null when put
        // into the request parameters.
        for (int i = 0; i < userDataList.size(); i++) {
            emp_id = userDataList.get(i).getCust_id();
        }
        dbhandle.close();

        list = (ListView) findViewById(R.id.listView);
        // Only this exact status text counts as offline; returning here leaves the list empty and
        // sends no request.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
            return;
        }
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        // Not cancellable, so it stays up until one of the two listeners dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("et_id", emp_id);
        AppController.getInstance().getRequestQueue().add(new CustomRequest(Request.Method.POST, ProjectConfig.Tour_Report_Employee_List,
                jsonParams, createRequestSuccessListener(), createRequestErrorListener()));
    }

    private Response.ErrorListener createRequestErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error no adapter is set, so the list stays blank and the failure only reaches
                // the log.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    JSONArray jr = response.getJSONArray("cust_details");
                    // Serial numbers start at 1: for i = 2, i + 1 + "" adds first and then
                    // converts, giving "3".
                    for (int i = 0; i < jr.length(); i++) {
                        JSONObject jsonObject = jr.getJSONObject(i);
                        sr_id_list.add(i + 1 + "");
                        Employee_Id_List.add(jsonObject.getString("fk_et_id"));
                        Employee_Name_List.add(jsonObject.getString("et_name"));
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                // Set even when the array was empty or parsing failed, so the list shows whatever
                // was collected.
                list.setAdapter(new Employee_ListAdaptor1(Check_Tour_Report_Employeelist.this, Design, sr_id_list,
                        Employee_Name_List, Employee_Id_List));
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
