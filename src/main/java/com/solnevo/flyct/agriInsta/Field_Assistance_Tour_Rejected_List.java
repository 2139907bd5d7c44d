/*
 * Fetches and lists rejected report entries for the signed-in employee. onCreate reads the user
 * id, then the stored employee id and designation, from the local SQLite database.
 * makeJsonGETCustomer1 then posts the employee id to the rejected-report service through the
 * shared Volley queue while a modal progress dialog is shown. Its success listener copies each
 * array entry into nine parallel string lists and hands them to Rejected_Reportlist_Adapter1 for
 * the ListView. Its error listener dismisses the dialog and shows a toast, and NoRecrdFound offers
 * a popup whose close button ends the activity.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Rejected_Reportlist_Adapter1;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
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

public class Field_Assistance_Tour_Rejected_List extends AppCompatActivity
{

    JSONObject jobj = null;
    SQLiteAdapter dbhandle;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    TextView txt_name;
    InputStream inputStream;
    ListView list;
    /**
     * USERID comes from getUSerID. emp_id and Designation are overwritten for each stored user, so
     * they stay null when no user is stored. Only emp_id is sent to the server.
     */
    String USERID,emp_id,Designation;
    Rejected_Reportlist_Adapter1 adapter;
    /**
     * Nine parallel lists: index i in every list describes the same row, and sr_id_list holds that
     * row's 1-based serial number as text. The request methods replace them with fresh lists
     * before each call. The success listeners append to whichever lists the fields hold when the
     * response arrives.
     */
    ArrayList<String> sr_id_list= new ArrayList<String>();
    ArrayList<String> Dwr_Id_List= new ArrayList<String>();
    ArrayList<String> Dwr_Date_List= new ArrayList<String>();
    ArrayList<String> Dwr_Time_List= new ArrayList<String>();
    ArrayList<String> Dwr_Status_List= new ArrayList<String>();
    ArrayList<String> Dwr_Amstatus_List= new ArrayList<String>();
    ArrayList<String> Dwr_Sostatus_List= new ArrayList<String>();
    ArrayList<String> Dwr_Soremark_List= new ArrayList<String>();
    ArrayList<String> Dwr_amremark_List= new ArrayList<String>();



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_field__assistance__tour__rejected__list);

        Toolbar toolbar = findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txt_name=(TextView)findViewById(R.id.txt_name);
        txt_name.setText("Check Report");


        // The database is opened for reading and closed around each query; the same handle is
        // reopened below for the second query.
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();


        // The last stored user supplies the employee id and designation
        dbhandle.openToRead();
        ArrayList<User> region = dbhandle.retrieveAllUser();
        for(int i=0;i<region.size();i++)
        {
            String reg_id = region.get(i).getCust_id();
            emp_id=reg_id;
            System.out.println("####Employee_Id=="+emp_id);

            String reg_id2 = region.get(i).getDesignation();
            Designation=reg_id2;
            System.out.println("####Designation==="+Designation);
        }
        dbhandle.close();


        list=(ListView)findViewById(R.id.listView);
        // Rows do nothing when tapped, because this listener body is empty.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
            {

            }
        });

        networkUtils=new NetworkUtils();
        // This dialog is never shown here; makeJsonGETCustomer1 replaces it with one created on
        // the activity before showing it.
        pDialog =new ProgressDialog(getApplicationContext());
        // This is the only call that loads the list, so it runs once each time the activity is
        // created.
        makeJsonGETCustomer1();

    }

    /*************Json Function***************************/
    private void makeJsonGETCustomer()
    {

        // Non-cancelable, so the back key cannot close it; only the success or error listener
        // dismisses it.
        pDialog=new ProgressDialog(Field_Assistance_Tour_Rejected_List.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // Fresh lists rather than clear(): the adapter currently attached keeps the old list
        // objects, so the visible rows stay until a new adapter is set.
        sr_id_list= new ArrayList<String>();
        Dwr_Id_List= new ArrayList<String>();
        Dwr_Date_List= new ArrayList<String>();
        Dwr_Time_List= new ArrayList<String>();
        Dwr_Status_List= new ArrayList<String>();
        Dwr_Amstatus_List= new ArrayList<String>();
        Dwr_Sostatus_List= new ArrayList<String>();
        Dwr_Soremark_List= new ArrayList<String>();
        Dwr_amremark_List= new ArrayList<String>();

        Map<String, String> postParam= new HashMap<String, String>();

        // The server is given only et_id; if no user is stored, emp_id is null at this point.
        postParam.put("et_id",emp_id);
        // Same request as makeJsonGETCustomer1, but its listeners show no toast on failure.
        AppController.getInstance().getRequestQueue().add(new CustomRequest(Request.Method.POST, "https://reports.example/web_services/fa/view_dwr_rejected_report.php?", postParam, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer()));
    }


    /**
     * Dismisses the dialog and logs the error; the user sees nothing and the list keeps its
     * previous adapter.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer()
    {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                if (pDialog.isShowing())
                {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer()
    {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                // The guard skips dismiss when the dialog is no longer visible.
                if (pDialog.isShowing())
                {
                    pDialog.dismiss();
                }
                try {

                    // A missing ptr_delear key throws straight to the catch, leaving all nine
                    // lists empty.
                    JSONArray array = response.getJSONArray("ptr_delear");
                    System.out.println("######arrayis=="+array);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);


                        // All eight fields are read before any list is appended, so an entry
                        // missing a key throws before that row is added. The lists therefore stay
                        // the same length, and rows parsed before the failing entry are kept.
                        String dwr_id = object.getString("dwr_id");
                        String dwr_date = object.getString("dwr_date");
                        String dwr_time = object.getString("dwr_time");
                        String dwr_status = object.getString("dwr_status");
                        String am_status = object.getString("am_status");
                        String so_status = object.getString("so_status");
                        String so_remark = object.getString("so_remark");
                        String am_remark = object.getString("am_remark");

                        System.out.println("####employeename=="+dwr_id);
                        // Serial is the 1-based position, e.g. the third entry (i = 2) gets "3".
                        sr_id_list.add(""+(i+1));
                        Dwr_Id_List.add(dwr_id);
                        Dwr_Date_List.add(dwr_date);
                        Dwr_Time_List.add(dwr_time);
                        Dwr_Status_List.add(dwr_status);
                        Dwr_Amstatus_List.add(am_status);
                        Dwr_Sostatus_List.add(so_status);
                        Dwr_Soremark_List.add(so_remark);
                        Dwr_amremark_List.add(am_remark);
                    }
                }
                catch (Exception ex)
                {
                    System.out.println("Error in http connection " + ex.toString());
                }
                Log.i("##", "##"+response.toString());


                // The adapter is built even after a parse failure, so the ListView shows whatever
                // rows were parsed, possibly none.
                adapter = new Rejected_Reportlist_Adapter1(Field_Assistance_Tour_Rejected_List.this, sr_id_list,Dwr_Id_List,Dwr_Date_List,Dwr_Time_List,Dwr_Status_List,Dwr_Amstatus_List,Dwr_Sostatus_List,Dwr_Soremark_List,Dwr_amremark_List);
                list.setAdapter(adapter);
            }
        };
    }

    /**
     * Startup load: shows the wait dialog, resets the nine lists and posts emp_id.
     * createRequestSuccessListenerCustomer1 fills the lists and displays the result.
     */
    private void makeJsonGETCustomer1()
    {

        pDialog=new ProgressDialog(Field_Assistance_Tour_Rejected_List.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        sr_id_list= new ArrayList<String>();
        Dwr_Id_List= new ArrayList<String>();
        Dwr_Date_List= new ArrayList<String>();
        Dwr_Time_List= new ArrayList<String>();
        Dwr_Status_List= new ArrayList<String>();
        Dwr_Amstatus_List= new ArrayList<String>();
        Dwr_Sostatus_List= new ArrayList<String>();
        Dwr_Soremark_List= new ArrayList<String>();
        Dwr_amremark_List= new ArrayList<String>();


        Map<String, String> postParam= new HashMap<String, String>();
        postParam.put("et_id",emp_id);
        AppController.getInstance().getRequestQueue().add(new CustomRequest(Request.Method.POST, "https://reports.example/web_services/fa/view_dwr_rejected_report.php?",postParam, createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1()));
    }


    private Response.ErrorListener createRequestErrorListenerCustomer1()
    {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                if (pDialog.isShowing())
                {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
                // Unlike createRequestErrorListenerCustomer, this listener tells the user the load
                // failed.
                Toast.makeText(Field_Assistance_Tour_Rejected_List.this, "Unable to load report. Please try again.", Toast.LENGTH_SHORT).show();
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1()
    {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                if (pDialog.isShowing())
                {
                    pDialog.dismiss();
                }
                try {

                    // Same parsing as createRequestSuccessListenerCustomer: each entry's eight
                    // fields are read first, then appended at one shared index.
                    JSONArray array = response.getJSONArray("ptr_delear");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);


                        String dwr_id = object.getString("dwr_id");
                        String dwr_date = object.getString("dwr_date");
                        String dwr_time = object.getString("dwr_time");
                        String dwr_status = object.getString("dwr_status");
                        String am_status = object.getString("am_status");
                        String so_status = object.getString("so_status");
                        String so_remark = object.getString("so_remark");
                        String am_remark = object.getString("am_remark");


                        sr_id_list.add(""+(i+1));
                        Dwr_Id_List.add(dwr_id);
                        Dwr_Date_List.add(dwr_date);
                        Dwr_Time_List.add(dwr_time);
                        Dwr_Status_List.add(dwr_status);
                        Dwr_Amstatus_List.add(am_status);
                        Dwr_Sostatus_List.add(so_status);
                        Dwr_Soremark_List.add(so_remark);
                        Dwr_amremark_List.add(am_remark);
                    }
                }
                catch (Exception ex)
                {
                    System.out.println("Error in http connection " + ex.toString());
                    // The toast reports a parse failure, but execution continues to the adapter,
                    // so rows parsed before the error still appear.
                    Toast.makeText(Field_Assistance_Tour_Rejected_List.this, "Unable to read report data.", Toast.LENGTH_SHORT).show();
                }
                Log.i("##", "##"+response.toString());


                adapter = new Rejected_Reportlist_Adapter1(Field_Assistance_Tour_Rejected_List.this, sr_id_list,Dwr_Id_List,Dwr_Date_List,Dwr_Time_List,Dwr_Status_List,Dwr_Amstatus_List,Dwr_Sostatus_List,Dwr_Soremark_List,Dwr_amremark_List);
                list.setAdapter(adapter);
            }
        };
    }


    /***********************------Alert dialog---------------------------*/
    void NoRecrdFound(String message)
    {
        // Shows the message in a non-cancelable popup built from popup_window, so the only way out
        // is its close button.
        final Dialog dialog = new Dialog(Field_Assistance_Tour_Rejected_List.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView dialogButton = (TextView) dialog.findViewById(R.id.tv_popup);
        // Concatenating with "" turns a null message into the text "null" instead of throwing.
        dialogButton.setText("" + message);

        Button close = (Button) dialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() is called before dismissing, so closing the popup also ends this
                // activity.
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
