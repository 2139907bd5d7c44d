/*
 * Shows the signed-in employee's rejected daily work reports in a list. onCreate reads the user
 * id, employee id and designation from the local SQLite store. If the device reports a connection,
 * it posts the employee id to a reports web service through the app's shared Volley queue. The
 * success listener copies each element of the reply's "ptr_delear" array into nine parallel string
 * lists and passes them to a list adapter. A progress dialog is shown before each request and is
 * dismissed by whichever listener fires, success or error.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Rejected_Reportlist_Adapter;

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

public class Field_Assistance_Rejected_List extends AppCompatActivity {

    JSONObject jobj = null;
    String USERID;
    String emp_id;
    SQLiteAdapter dbhandle;
    InputStream inputStream;
    TextView txt_name;
    ListView list;
    Rejected_Reportlist_Adapter adapter;
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;

    /**
     * These parallel lists are filled together in one loop, so index i in each list belongs to the
     * same report; sr_id_list holds 1-based serial numbers stored as strings.
     */
    ArrayList<String> sr_id_list = new ArrayList<>();
    ArrayList<String> Dwr_Id_List = new ArrayList<>();
    ArrayList<String> Dwr_Date_List = new ArrayList<>();
    ArrayList<String> Dwr_Time_List = new ArrayList<>();
    ArrayList<String> Dwr_Status_List = new ArrayList<>();
    ArrayList<String> Dwr_Amstatus_List = new ArrayList<>();
    ArrayList<String> Dwr_Sostatus_List = new ArrayList<>();
    ArrayList<String> Dwr_Soremark_List = new ArrayList<>();
    ArrayList<String> Dwr_amremark_List = new ArrayList<>();

    String Designation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_field__assistance__rejected__list);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(myToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txt_name = findViewById(R.id.txt_name);
        txt_name.setText("Check Report");
        dbhandle = new SQLiteAdapter(getApplicationContext());
        // The database adapter is opened, read and closed for the user id, then opened again for
        // the user rows; each read sits between an openToRead and a close.
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();
        dbhandle.openToRead();
        ArrayList<User> list = dbhandle.retrieveAllUser();

        // Each pass overwrites emp_id and Designation, so with several stored users the last row's
        // values remain; with no rows both stay null.
        for (int i = 0; i < list.size(); i++) {
            emp_id = list.get(i).getCust_id();
            System.out.println("####Employee_Id==" + emp_id);
            Designation = list.get(i).getDesignation();
            System.out.println("####Designation===" + Designation);
        }
        dbhandle.close();

        this.list = (ListView) findViewById(R.id.listView);
        // The click listener body is empty, so tapping a row has no effect.
        this.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        networkUtils = new NetworkUtils();
        // This dialog is replaced by a new one built on the activity in each request method before
        // it is shown.
        pDialog = new ProgressDialog(getApplicationContext());

        String connStat = NetworkUtil.getConnectivityStatusString(getApplicationContext());
        // Only this exact status text skips the request; any other status string starts
        // makeJsonGETCustomer1, and when offline the list never receives an adapter.
        if (connStat.equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
        } else {
            makeJsonGETCustomer1();
        }
    }


    /**
     * Sends the same request as makeJsonGETCustomer1, but its listeners show no toast when
     * something fails.
     */
    private void makeJsonGETCustomer() {
        pDialog = new ProgressDialog(Field_Assistance_Rejected_List.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Fresh empty lists are assigned before each request so a repeated call does not append to
        // earlier results; the listeners add to whichever lists the fields hold when the reply
        // arrives.
        sr_id_list = new ArrayList<String>();
        Dwr_Id_List = new ArrayList<>();
        Dwr_Date_List = new ArrayList<>();
        Dwr_Time_List = new ArrayList<>();
        Dwr_Status_List = new ArrayList<>();
        Dwr_Amstatus_List = new ArrayList<>();
        Dwr_Sostatus_List = new ArrayList<>();
        Dwr_Soremark_List = new ArrayList<>();
        Dwr_amremark_List = new ArrayList<>();
        // The employee id is sent as the single form parameter et_id.
        Map<String, String> map = new HashMap<>();
        map.put("et_id", emp_id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        String url = "https://reports.example/new_web_services/fa/view_dwr_rejected_report.php?";
        // The listener types show that the reply is delivered to the success listener as a
        // JSONObject.
        CustomRequest jsonObjReq = new CustomRequest(Request.Method.POST, url, map,
                createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        requestQueue.add(jsonObjReq);
    }

	  private com.android.volley.Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	// The isShowing check keeps the dismiss from running on a dialog that is already
            	// closed.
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
            	if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // getJSONArray throws if the key is absent, and getString throws if a field is
                    // missing; both are caught below, and rows added before the failure are kept.
                    JSONArray array = response.getJSONArray("ptr_delear");
                    JSONObject object;
                    System.out.println("######arrayis==" + array);
                    for (int i = 0; i < array.length(); i++) {
                        object = array.getJSONObject(i);
                        // All eight fields are read before anything is added, so a bad element
                        // adds nothing and the lists stay the same length; if the third element
                        // lacks am_remark, each list keeps two entries.
                        String DWR_ID = object.getString("dwr_id");
	                    String DWR_DATE = object.getString("dwr_date");
	                   	String DWR_TIME = object.getString("dwr_time");
	                   	String DWR_STATUS = object.getString("dwr_status");
	                    String AM_STATUS = object.getString("am_status");
	                    String SO_STATUS = object.getString("so_status");
	                   	String SO_REMARK = object.getString("so_remark");
	                   	String AM_REMARK = object.getString("am_remark");

                        System.out.println("####employeename==" + DWR_ID);
                        // The serial is the 1-based position in the array, so element 0 is shown
                        // as "1".
                        sr_id_list.add(i + 1 + "");
                        Dwr_Id_List.add(DWR_ID);
                        Dwr_Date_List.add(DWR_DATE);
                        Dwr_Time_List.add(DWR_TIME);
                        Dwr_Status_List.add(DWR_STATUS);
                        Dwr_Amstatus_List.add(AM_STATUS);
                        Dwr_Sostatus_List.add(SO_STATUS);
                        Dwr_Soremark_List.add(SO_REMARK);
                        Dwr_amremark_List.add(AM_REMARK);


                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
                // The adapter is built even after an exception or an empty array, so the list
                // shows whatever rows were parsed, which may be none.
                adapter = new Rejected_Reportlist_Adapter(Field_Assistance_Rejected_List.this,
                        sr_id_list,
                        Dwr_Id_List,
                        Dwr_Date_List,
                        Dwr_Time_List,
                        Dwr_Status_List,
                        Dwr_Amstatus_List,
                        Dwr_Sostatus_List,
                        Dwr_Soremark_List,
                        Dwr_amremark_List);
                list.setAdapter(adapter);
            }
        };
    }

    /**
     * Starts the load when onCreate finds a connection; it is the variant whose listeners tell the
     * user about failures.
     */
    private void makeJsonGETCustomer1() {
        pDialog = new ProgressDialog(Field_Assistance_Rejected_List.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Resetting here matters because the success listener only appends to these lists.
        sr_id_list = new ArrayList<String>();
        Dwr_Id_List = new ArrayList<>();
        Dwr_Date_List = new ArrayList<>();
        Dwr_Time_List = new ArrayList<>();
        Dwr_Status_List = new ArrayList<>();
        Dwr_Amstatus_List = new ArrayList<>();
        Dwr_Sostatus_List = new ArrayList<>();
        Dwr_Soremark_List = new ArrayList<>();
        Dwr_amremark_List = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("et_id", emp_id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        String url = "https://reports.example/new_web_services/fa/view_dwr_rejected_report.php?";
        CustomRequest jsonObjReq = new CustomRequest(Request.Method.POST, url, map,
                createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1());
        requestQueue.add(jsonObjReq);
    }

    /**
     * Besides logging the error, this listener shows a toast so the user knows the list failed to
     * load.
     */
    private com.android.volley.Response.ErrorListener createRequestErrorListenerCustomer1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
                Toast.makeText(Field_Assistance_Rejected_List.this, "Unable to load reports. Please try again.", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Parses the reply the same way as the listener above; the difference is the toast shown on a
     * parse failure.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    JSONArray array = response.getJSONArray("ptr_delear");
                    JSONObject object;
                    // An empty array leaves every list empty, and the adapter is then set with no
                    // rows.
                    for (int i = 0; i < array.length(); i++) {
                        object = array.getJSONObject(i);
                        String DWR_ID = object.getString("dwr_id");
                        String DWR_DATE = object.getString("dwr_date");
                        String DWR_TIME = object.getString("dwr_time");
                        String DWR_STATUS = object.getString("dwr_status");
                        String AM_STATUS = object.getString("am_status");
                        String SO_STATUS = object.getString("so_status");
                        String SO_REMARK = object.getString("so_remark");
                        String AM_REMARK = object.getString("am_remark");

                        sr_id_list.add(i + 1 + "");
                        Dwr_Id_List.add(DWR_ID);
                        Dwr_Date_List.add(DWR_DATE);
                        Dwr_Time_List.add(DWR_TIME);
                        Dwr_Status_List.add(DWR_STATUS);
                        Dwr_Amstatus_List.add(AM_STATUS);
                        Dwr_Sostatus_List.add(SO_STATUS);
                        Dwr_Soremark_List.add(SO_REMARK);
                        Dwr_amremark_List.add(AM_REMARK);


                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    // Shown when any element or the array itself cannot be read; rows parsed
                    // before the failure are still displayed.
                    Toast.makeText(Field_Assistance_Rejected_List.this, "Some reports could not be loaded.", Toast.LENGTH_SHORT).show();
                }
                Log.i("##", "##" + response.toString());

                adapter = new Rejected_Reportlist_Adapter(Field_Assistance_Rejected_List.this,
                        sr_id_list,
                        Dwr_Id_List,
                        Dwr_Date_List,
                        Dwr_Time_List,
                        Dwr_Status_List,
                        Dwr_Amstatus_List,
                        Dwr_Sostatus_List,
                        Dwr_Soremark_List,
                        Dwr_amremark_List);

                // Setting a new adapter replaces the rows from any earlier load.
                list.setAdapter(adapter);
            }
        };
    }

    /**
     * Shows a non-cancelable popup with the given message; its close button is the only way out
     * and it also ends the activity.
     */
    void NoRecrdFound(String str){
	    	final Dialog dialog = new Dialog(Field_Assistance_Rejected_List.this);
		    dialog.setTitle("Welcome");
		    dialog.setCancelable(false);
		    dialog.setContentView(R.layout.popup_window);
			TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
			// Concatenating with an empty string shows a null message as the text "null" instead
			// of throwing.
			text.setText(""+str);
			Button close = (Button) dialog.findViewById(R.id.close);
			close.setOnClickListener(new View.OnClickListener() {

	            @Override
	            public void onClick(View view) {
	            	// finish is called before dismiss; both run in the same click, so the dialog
	            	// is closed as the activity ends.
	            	finish();
	               	dialog.dismiss();
	            }
	        });
	      	dialog.show();
	    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int clickedItem = item.getItemId();
        // The toolbar's up arrow ends the activity, and super is still called to produce the
        // return value.
        if (clickedItem == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
