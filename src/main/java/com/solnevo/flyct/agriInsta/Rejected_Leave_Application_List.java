/*
 * Lists the leave applications of the user stored in the local database that were rejected.
 * onCreate reads the employee id from the local user table and requests the leave report. The
 * success listener keeps only rows whose rejected_status is "1", filling seven index-aligned lists
 * that a new adapter displays. A progress dialog blocks the screen until either listener dismisses
 * it. A popup whose close button ends the screen appears when parsing fails before any row was
 * kept.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Rejected_Leave_Application_List_Adapter;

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

public class Rejected_Leave_Application_List extends AppCompatActivity {

    String emp_id, Designation;


    TextView txt_name;
    ListView list;
    Rejected_Leave_Application_List_Adapter adapter;
    private ProgressDialog pDialog;
    InputStream inputStream;
    JSONObject jobj = null;
    SQLiteAdapter dbhandle;
    /**
     * Seven parallel lists: index i across all of them is one rejected leave entry, and sr_Id_list
     * holds its 1-based display number.
     */
    ArrayList<String> sr_Id_list = new ArrayList<String>();
    ArrayList<String> Leave_Id_List = new ArrayList<String>();
    ArrayList<String> Leave_Date_List = new ArrayList<String>();
    ArrayList<String> Leave_Reason_List = new ArrayList<String>();
    ArrayList<String> Leave_amstatus_List = new ArrayList<String>();
    ArrayList<String> Leave_sostatus_List = new ArrayList<String>();
    ArrayList<String> Leave_Status_List = new ArrayList<String>();
    NetworkUtils networkUtils;

    String USERID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rejected__leave__application__list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Leave Report");

        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();
        dbhandle.openToRead();
        // When several users are stored, each pass overwrites emp_id and Designation, so the last
        // user's id is the one posted as et_id.
        ArrayList<User> list = dbhandle.retrieveAllUser();
        for (int i = 0; i < list.size(); i++) {
            emp_id = list.get(i).getCust_id();
            System.out.println("####Employee_Id==" + emp_id);

            Designation = list.get(i).getDesignation();
            System.out.println("####Designation===" + Designation);
        }
        dbhandle.close();
        this.list = (ListView) findViewById(R.id.listView);
        // Row taps are received but do nothing.
        this.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        networkUtils = new NetworkUtils();
        makeJsonGETCustomer1();
    }

    private void makeJsonGETCustomer1() {
        // Showing progress dialog before making http request
        pDialog = new ProgressDialog(Rejected_Leave_Application_List.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // All seven lists are recreated before each request, so the listener always starts from
        // empty lists.
        sr_Id_list = new ArrayList<String>();
        Leave_Id_List = new ArrayList<String>();
        Leave_Date_List = new ArrayList<String>();
        Leave_Reason_List = new ArrayList<String>();
        Leave_amstatus_List = new ArrayList<String>();
        Leave_sostatus_List = new ArrayList<String>();
        Leave_Status_List = new ArrayList<String>();

        // Creating volley request obj
        Map<String, String> jsonParam = new HashMap<String, String>();
        jsonParam.put("et_id", emp_id);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsonObjReq = new CustomRequest(Request.Method.POST, "https://fieldapp.example/web_services/leave_report/view_leave_report.php?", jsonParam, createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1());
        requestQueue.add(jsonObjReq);
    }

    private Response.ErrorListener createRequestErrorListenerCustomer1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                // A network error only dismisses the dialog and logs the error. No adapter is set,
                // so the list stays empty and no popup appears.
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
                    // Expects an array under check_leave_table. If a row lacks any of the six
                    // keys, getString throws and the remaining rows are skipped.
                    JSONArray feedArray = response.getJSONArray("check_leave_table");

                    for (int i = 0; i < feedArray.length(); i++) {
                        JSONObject feedObj = feedArray.getJSONObject(i);
                        String Leave_Id = feedObj.getString("lt_id");
                        String Leave_Date = feedObj.getString("date");
                        String Leave_Reason = feedObj.getString("lt_reason");
                        String Leave_AMstatus = feedObj.getString("am_status");
                        String Leave_SOstatus = feedObj.getString("so_status");
                        String Leave_Status = feedObj.getString("rejected_status");

                        // Only rejected leave entries are listed
                        if (Leave_Status.equals("1")) {
                            // Numbering follows the kept rows, not the reply index: for
                            // rejected_status values 0, 1, 1 the serials are 1 and 2.
                            sr_Id_list.add("" + (sr_Id_list.size() + 1));
                            Leave_Id_List.add(Leave_Id);
                            Leave_Date_List.add(Leave_Date);
                            Leave_Reason_List.add(Leave_Reason);
                            Leave_amstatus_List.add(Leave_AMstatus);
                            Leave_sostatus_List.add(Leave_SOstatus);
                            Leave_Status_List.add(Leave_Status);
                        }

                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    // The popup appears only when parsing threw before any row was kept. A reply
                    // that parses cleanly but has no rejected rows shows an empty list instead.
                    if (sr_Id_list.isEmpty())
                        NoRecrdFound("No Record Found");
                }
                Log.i("##", "##" + response.toString());
                // The adapter is set even after a parse error, showing whatever rows were kept
                // before it.
                adapter = new Rejected_Leave_Application_List_Adapter(Rejected_Leave_Application_List.this, sr_Id_list, Leave_Id_List, Leave_Date_List, Leave_Reason_List, Leave_amstatus_List, Leave_sostatus_List, Leave_Status_List);
                list.setAdapter(adapter);

            }
        };
    }

    /**
     * Shows a popup that can't be cancelled, with the given message. Its close button finishes the
     * activity and then dismisses the dialog, so the user leaves this screen.
     */
    void NoRecrdFound(String st_Error) {
        final Dialog dialog1 = new Dialog(Rejected_Leave_Application_List.this);
        dialog1.setTitle("Welcome");
        dialog1.setCancelable(false);
        dialog1.setContentView(R.layout.popup_window);
        final TextView tv_popup = (TextView) dialog1.findViewById(R.id.tv_popup);
        tv_popup.setText("" + st_Error);
        Button btn_close = (Button) dialog1.findViewById(R.id.close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rejected_Leave_Application_List.this.finish();
                dialog1.dismiss();
            }
        });
        dialog1.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is handled by finish(), and every item is still passed on to the default
        // handling afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
