/*
 * Lists one employee's projected tours with the signed-in user's check of each. onCreate takes the
 * employee and designation from the intent and the user's id from the local user table, then posts
 * both to the tour report endpoint behind a non-cancelable wait dialog. The success listener
 * spreads each tour row across eight parallel lists and hands them, with the designation, to the
 * row adapter; the error listener only closes the dialog and logs. The request is sent once, from
 * onCreate, so checks made elsewhere show only after the screen is opened again.
 */
package com.solnevo.flyct.agriInsta;

import adapters.View_Emp_Ptr_Adapter1;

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

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One employee's projected tours ("Empid", "Empname", "Design" extras) with the user's own check of each:
 * pending, accepted or rejected. A row's "View" opens the tour's points (View_Tour_Report_Details).
 */
public class View_Employee_Tour_Report extends AppCompatActivity {
    ListView list;
    /**
     * onCreate and both listeners share this dialog; the listeners check isShowing before
     * dismissing it.
     */
    private ProgressDialog pDialog;
    String emp_id, Empid, Empname, Design;
    /**
     * Eight parallel lists are appended together by one loop; index i in each belongs to the same
     * tour.
     */
    ArrayList<String> Tour_id_list = new ArrayList<String>();
    ArrayList<String> Tour_date_list = new ArrayList<String>();
    ArrayList<String> Tour_verifyid_list = new ArrayList<String>();
    ArrayList<String> Tour_loginid_list = new ArrayList<String>();
    ArrayList<String> Tour_verifystatus_list = new ArrayList<String>();
    ArrayList<String> Tour_remarkstatus_list = new ArrayList<String>();
    ArrayList<String> Tour_verifydate_list = new ArrayList<String>();
    ArrayList<String> Tour_mapto_list = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view__employee__tour__report);
        setSupportActionBar((Toolbar) findViewById(R.id.app_action_bar));
        // Needs the toolbar set as the action bar on the line above; the up arrow is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.txt_name)).setText("Tour Report");

        Empid = getIntent().getStringExtra("Empid");
        Empname = getIntent().getStringExtra("Empname");
        Design = getIntent().getStringExtra("Design");
        ((TextView) findViewById(R.id.txt_employeename)).setText(Empname);

        SQLiteAdapter dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> userDataList = dbhandle.retrieveAllUser();
        // Keeps the cust_id of the last stored user; with an empty table emp_id stays null and is
        // posted as an empty login_id.
        for (int i = 0; i < userDataList.size(); i++) {
            emp_id = userDataList.get(i).getCust_id();
        }
        dbhandle.close();

        list = (ListView) findViewById(R.id.listView);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        // Not cancelable, so it stays up until a listener dismisses it.
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        // et_id names the employee being viewed, and login_id the signed-in user whose checks the
        // reply carries.
        params.put("et_id", Empid);
        params.put("login_id", emp_id);
        AppController.getInstance().getRequestQueue().add(new CustomRequest(Request.Method.POST, ProjectConfig.VIEW_EMPLOYEE_TOUR_REPORT,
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
                    // A missing "tour_report" key or row field throws into the catch, ending the
                    // loop early.
                    JSONArray array = response.getJSONArray("tour_report");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        Tour_id_list.add(object.getString("pt_id"));
                        Tour_date_list.add(object.getString("pt_date"));
                        Tour_verifyid_list.add(object.getString("tour_report_verify_id"));
                        Tour_loginid_list.add(object.getString("tour_fk_et_id"));
                        Tour_verifystatus_list.add(object.getString("tour_report_verify_status"));
                        Tour_remarkstatus_list.add(object.getString("tour_report_verify_remark"));
                        Tour_verifydate_list.add(object.getString("tour_report_verify_date"));
                        Tour_mapto_list.add(object.getString("tour_map_to"));
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                // This is set after the try, so the list is built even from a failed or empty
                // parse, showing the rows read so far.
                list.setAdapter(new View_Emp_Ptr_Adapter1(View_Employee_Tour_Report.this, Design, Tour_id_list, Tour_date_list,
                        Tour_verifyid_list, Tour_loginid_list, Tour_verifystatus_list, Tour_remarkstatus_list,
                        Tour_verifydate_list, Tour_mapto_list));
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes this screen.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
