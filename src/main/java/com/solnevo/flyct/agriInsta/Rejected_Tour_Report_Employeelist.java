/*
 * Shows the signed-in employee's rejected tour reports as a list. onCreate first reads the
 * employee id from the local SQLite store, and that id must be loaded before makeJsonGETCustomer
 * runs because the request sends it as "et_id". The request is a Volley POST. Its success listener
 * turns the "tour_report" JSON array into ten parallel string lists and binds them to the ListView
 * through the adapter. A progress dialog opens before the request and closes in whichever listener
 * answers.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Sales_Officers_Rejected_Report_Adapter1;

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

public class Rejected_Tour_Report_Employeelist extends AppCompatActivity {
    String USERID;
    String emp_id;
    String Designation;
    private ProgressDialog pDialog;
    Sales_Officers_Rejected_Report_Adapter1 adapter;
    InputStream inputStream;
    NetworkUtils networkUtils;

    ListView list;
    SQLiteAdapter dbhandle;
    TextView txt_name;

    JSONObject jobj = null;

    /**
     * Parallel lists: index i in every list describes the same report row, and sr_id_list holds
     * that row's 1-based serial number as text.
     */
    ArrayList<String> sr_id_list = new ArrayList<String>();
    ArrayList<String> Tour_Report_Id_List = new ArrayList<String>();
    ArrayList<String> Tour_Report_Date_List = new ArrayList<String>();
    ArrayList<String> Tour_Employee_Id_List = new ArrayList<String>();
    ArrayList<String> Tour_Verifyid_List = new ArrayList<String>();
    ArrayList<String> Tour_Fk_Etid_List = new ArrayList<String>();
    ArrayList<String> Tour_Report_Verifystatus_List = new ArrayList<String>();
    ArrayList<String> Tour_Report_Verifyremark_List = new ArrayList<String>();
    ArrayList<String> Tour_Report_Verifydate_List = new ArrayList<String>();
    ArrayList<String> Tour_Report_Mapto_List = new ArrayList<String>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rejected__tour__report__employeelist);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txt_name=findViewById(R.id.txt_name);
        txt_name.setText("Rejected Tour Report");

        // The store is opened to read the user id, closed, then opened again for the user table,
        // so each read has its own open/close pair.
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        USERID=dbhandle.getUSerID();
        dbhandle.close();
        dbhandle.openToRead();

        ArrayList<User> users1 = dbhandle.retrieveAllUser();
        // Each pass overwrites emp_id and Designation, so the last user row wins; with an empty
        // table both stay null.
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
        // Only this exact status text counts as offline; any other string lets the request go
        // ahead. When offline, no request is made and the list stays empty.
        String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());

        if (status.equals("Not connected to Internet")) {
            Toast.makeText( getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
        }
        else {
            makeJsonGETCustomer();
        }

    }

    /**
     * Sends the report request; the answer arrives later in one of the two listeners built below.
     */
    private void makeJsonGETCustomer() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // New lists each call, so rows from an earlier response never pile up with the new ones.
        sr_id_list = new ArrayList<String>();
        Tour_Report_Id_List = new ArrayList<String>();
        Tour_Employee_Id_List = new ArrayList<String>();
        Tour_Verifyid_List = new ArrayList<String>();
        Tour_Fk_Etid_List = new ArrayList<String>();
        Tour_Report_Verifystatus_List = new ArrayList<String>();
        Tour_Report_Verifyremark_List = new ArrayList<String>();
        Tour_Report_Verifydate_List = new ArrayList<String>();
        Tour_Report_Mapto_List = new ArrayList<String>();
        Tour_Report_Date_List = new ArrayList<String>();

        sr_id_list.clear();
        Tour_Report_Id_List.clear();
        Tour_Employee_Id_List.clear();
        Tour_Verifyid_List.clear();
        Tour_Fk_Etid_List.clear();
        Tour_Report_Verifystatus_List.clear();
        Tour_Report_Verifyremark_List.clear();
        Tour_Report_Verifydate_List.clear();
        Tour_Report_Mapto_List.clear();
        Tour_Report_Date_List.clear();

        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("et_id", emp_id);
        // The shared queue from AppController sends the POST with a single "et_id" parameter.
        // Volley calls the chosen listener on the main thread, where touching the dialog and list
        // is allowed.
        AppController.getInstance().getRequestQueue().add(new CustomRequest(Request.Method.POST, "https://reports.example/web_services/tour_report/tour_rejected_report.php?", jsonParams, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer()));

    }

    /**
     * On a network or server error the dialog closes and a toast is shown; no adapter is set, so
     * the list keeps whatever it showed before.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
                Toast.makeText(getApplicationContext(), "Unable to load report. Please try again.", Toast.LENGTH_SHORT).show();

            }
        };
    }

    /**
     * Parses the response, then always rebuilds the adapter, even when parsing failed part way.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // Throws if "tour_report" is missing or is not an array; the catch below
                    // handles it and the lists stay empty.
                    JSONArray jsonArray = response.getJSONArray("tour_report");


                    // Every getString for an entry runs before any add, so a missing key throws
                    // before that entry touches any list and all ten lists keep equal length.
                    // Example: if the third entry has no "pt_date", each list holds two rows and
                    // the toast appears.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String Id = object.getString("pt_id");
                        String Employee_Id = object.getString("fk_et_id");
                        String Verifyid = object.getString("tour_report_verify_id");
                        String Fk_Etid = object.getString("tour_fk_et_id");
                        String Report_Verifystatus = object.getString("tour_report_verify_status");
                        String Report_Verifyremark = object.getString("tour_report_verify_remark");
                        String Report_Verifydate = object.getString("tour_report_verify_date");
                        String Report_Mapto = object.getString("tour_map_to");
                        String TourDate = object.getString("pt_date");


                        // Serial numbers count from one: entries 0, 1, 2 show as "1", "2", "3".
                        sr_id_list.add("" + (i + 1));
                        Tour_Report_Id_List.add(Id);
                        Tour_Employee_Id_List.add(Employee_Id);
                        Tour_Verifyid_List.add(Verifyid);
                        Tour_Fk_Etid_List.add(Fk_Etid);
                        Tour_Report_Verifystatus_List.add(Report_Verifystatus);
                        Tour_Report_Verifyremark_List.add(Report_Verifyremark);
                        Tour_Report_Verifydate_List.add(Report_Verifydate);
                        Tour_Report_Mapto_List.add(Report_Mapto);
                        Tour_Report_Date_List.add(TourDate);
                    }

                } catch (Exception e) {

                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(getApplicationContext(), "Unable to read report data.", Toast.LENGTH_SHORT).show();
                }

                Log.i("##", "##" + response.toString());

                // The adapter takes the lists in this fixed order, so adding or moving a field
                // means changing both this call and the adapter's constructor.
                adapter = new Sales_Officers_Rejected_Report_Adapter1(Rejected_Tour_Report_Employeelist.this, sr_id_list, Tour_Report_Id_List, Tour_Employee_Id_List, Tour_Verifyid_List, Tour_Fk_Etid_List, Tour_Report_Verifystatus_List, Tour_Report_Verifyremark_List, Tour_Report_Verifydate_List, Tour_Report_Mapto_List,Tour_Report_Date_List);
                list.setAdapter(adapter);

            }
        };
    }

    /**
     * Builds a popup that cannot be cancelled and shows msg in it; its close button ends the
     * activity as well as the popup.
     */
    void NoRecrdFound(String msg) {
        final Dialog dialog = new Dialog(Rejected_Tour_Report_Employeelist.this);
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
        // The toolbar's up arrow ends the activity, and the item then still goes to the superclass
        // handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
