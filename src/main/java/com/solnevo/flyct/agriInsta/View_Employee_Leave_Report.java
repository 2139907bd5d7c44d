/*
 * Shows one employee's leave applications in a list. onCreate takes the employee from the intent,
 * opens a wait dialog and posts the id to the leave endpoint. The success listener reads every row
 * into five parallel lists and hands them, with the designation, to the row adapter. The error
 * listener only closes the dialog and logs. The request goes out once, in onCreate, so the list
 * shows the server's state at the time the screen opened.
 */
package com.solnevo.flyct.agriInsta;

import adapters.View_Employee_Leave_Report_Adapter;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;
import config.ProjectConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One employee's leave applications ("Empid", "Empname", "Design" extras). A row's "View" opens the leave for
 * checking (Employee_View_Leave_Report); "Status" shows who checked it.
 */
public class View_Employee_Leave_Report extends AppCompatActivity {
    ListView list;
    private ProgressDialog pDialog;
    String Empid, Empname, Design;
    /**
     * These are parallel lists: index i in each of the five belongs to the same leave, so all five
     * are appended together, one row per pass of the loop.
     */
    ArrayList<String> Leave_id_list = new ArrayList<String>();
    ArrayList<String> Leave_date_list = new ArrayList<String>();
    ArrayList<String> Leave_reason_list = new ArrayList<String>();
    ArrayList<String> Leave_status_list1 = new ArrayList<String>();
    ArrayList<String> Leave_status_list2 = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view__employee__leave__report);
        setSupportActionBar((Toolbar) findViewById(R.id.app_action_bar));
        // Works only after setSupportActionBar on the line above; the up arrow it shows is handled
        // in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.txt_name)).setText("Leave Report");

        // An absent extra leaves null here; CustomRequest sends a null param as an empty string.
        Empid = getIntent().getStringExtra("Empid");
        Empname = getIntent().getStringExtra("Empname");
        Design = getIntent().getStringExtra("Design");
        ((TextView) findViewById(R.id.txt_employeename)).setText(Empname);

        list = (ListView) findViewById(R.id.listView);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        // Not cancelable, so the dialog stays up until one of the two listeners below dismisses
        // it.
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("et_id", Empid);
        AppController.getInstance().getRequestQueue().add(new CustomRequest(Request.Method.POST, ProjectConfig.LEAVE,
                params, createRequestSuccessListener(), createRequestErrorListener()));
    }

    private Response.ErrorListener createRequestErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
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
                    // A missing "check_leave_table" key throws into the catch below, so the list
                    // is built from whatever the lists hold at that point.
                    JSONArray array = response.getJSONArray("check_leave_table");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject feedObj = array.getJSONObject(i);
                        Leave_id_list.add(feedObj.getString("lt_id"));
                        Leave_date_list.add(feedObj.getString("date"));
                        Leave_reason_list.add(feedObj.getString("lt_reason"));
                        Leave_status_list1.add(feedObj.getString("so_status"));
                        Leave_status_list2.add(feedObj.getString("am_status"));
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                // This sits outside the try, so the adapter is set even when parsing stops early;
                // an empty array gives a list with no rows.
                list.setAdapter(new View_Employee_Leave_Report_Adapter(View_Employee_Leave_Report.this, Design, Leave_id_list,
                        Leave_date_list, Leave_reason_list, Leave_status_list1, Leave_status_list2));
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up in the toolbar closes this screen and returns to the one below it.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
