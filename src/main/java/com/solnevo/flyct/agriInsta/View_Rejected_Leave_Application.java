/*
 * Loads the leave entries of one leave application, whose id arrives as the "dwrid" intent extra,
 * and lets the user submit that application again. onCreate reads the extra and the stored user
 * rows, then sends a Volley POST. Its success listener fills three parallel lists (ids, from
 * dates, to dates) and binds them to the list view through an adapter. The submit button posts the
 * same id to a second endpoint, and its listeners choose between a success dialog that returns to
 * the rejected-leave list and a failure dialog that only closes. Both requests share the one
 * pDialog field, so each listener dismisses whichever progress dialog was created last.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Employee_View_Leave_Report_Adapter1;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class View_Rejected_Leave_Application extends AppCompatActivity {

    SQLiteAdapter dbhandle;
    Dialog dialog;
    ListView List_Dealer;
    TextView txt_name;
    Button Btn_Submit;
    String Remark;
    EditText etSearch;
    String Status1,dwrid,Designation, Status2,Flag = "0";

    NetworkUtils networkUtils;
    private ProgressDialog pDialog;

    /**
     * These three lists are parallel: index i in each describes the same row of the response, so
     * they must always be appended together.
     */
    ArrayList<String> Leave_Id_List = new ArrayList<>();
    ArrayList<String> Leave_from_List = new ArrayList<>();
    ArrayList<String> Leave_to_List = new ArrayList<>();

    Employee_View_Leave_Report_Adapter1 dealer_view_adapter;
    String emp_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view__rejected__leave__application);

        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(getApplicationContext());
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Leave Report");

        // The same id is sent as "lt_id" both to load the entries and to resubmit them; if the
        // extra is absent the value is null.
        dwrid = getIntent().getStringExtra("dwrid");
        System.out.println("####dwer=="+dwrid);

        System.out.println("####dwer=="+Status1);
        System.out.println("####dwer=="+Status2);
        dbhandle.openToRead();
        // Each pass overwrites emp_id and Designation, so afterwards they hold the values of the
        // last user row; an empty table leaves both null.
        ArrayList<User> al = dbhandle.retrieveAllUser();
        for (int i = 0; i < al.size(); i++) {
            emp_id = al.get(i).getCust_id();
            System.out.println("####Employee_Id=="+emp_id);

            Designation = al.get(i).getDesignation();
            System.out.println("####Designation==="+Designation);
        }
        dbhandle.close();

        Btn_Submit = (Button) findViewById(R.id.btn_Submit);
        List_Dealer = (ListView) findViewById(R.id.listdealer);

        Btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Submit_Rejected_Leave_Report();

            }
        });
        // Loading starts straight away, with no connectivity check first; a network failure only
        // reaches the error listener's log.
        makeJsonGETCustomer();


    }
    /**
     * Posts the application id and hands the JSON reply to the listeners built below; the list
     * view is filled only in the success path.
     */
    private void makeJsonGETCustomer() {


        // The dialog cannot be cancelled, so the screen stays blocked until one of the two
        // listeners dismisses it.
        pDialog = new ProgressDialog(View_Rejected_Leave_Application.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Fresh lists are created so a repeated load does not append to rows from an earlier
        // response; an adapter that is already bound keeps the old lists.
        Leave_Id_List = new ArrayList<>();
        Leave_from_List = new ArrayList<>();
        Leave_to_List = new ArrayList<>();

        Map<String, String> params = new HashMap<>();
        params.put("lt_id", dwrid);


        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        // CustomRequest sends the params map with POST and yields a JSONObject; Volley delivers
        // both callbacks on the main thread, which is why they can touch views directly.
        CustomRequest jsonObjReq = new CustomRequest(Request.Method.POST,
                "https://api.example/new_web_services_app/leave_report/edit_leave_application_data.php?",
                params, createRequestSuccessListenerCustomer(),
                createRequestErrorListenerCustomer());
        requestQueue.add(jsonObjReq);
    }


    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // The isShowing check avoids dismissing a dialog that is already gone.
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
            public void onResponse(JSONObject jObj) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                try {

                    // A reply without the "check_leave_table" array throws here, so no row is
                    // added and an empty list is bound below.
                    JSONArray jsonArray = jObj.getJSONArray("check_leave_table");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonobject = jsonArray.getJSONObject(i);

                        // getString throws when a key is missing, which ends the loop at that row;
                        // for example, a failure on the third row leaves two rows in every list.
                        String Leave_Id  = jsonobject.getString("lt_id");
                        String Leave_from  = jsonobject.getString("lt_from_date");
                        String Leave_to  = jsonobject.getString("lt_to_date");


                        Leave_Id_List.add(Leave_Id);
                        Leave_from_List.add(Leave_from);
                        Leave_to_List.add(Leave_to);

                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + jObj.toString());

                // Whatever was parsed before a failure is still shown
                dealer_view_adapter = new Employee_View_Leave_Report_Adapter1(View_Rejected_Leave_Application.this, Leave_Id_List, Leave_from_List,Leave_to_List);
                List_Dealer.setAdapter(dealer_view_adapter);


            }
        };
    }
    /**
     * Success dialog: it has one OK button, and the cancel button is hidden.
     */
    void Visit_Report(String Message) {

        final Dialog dialog2 = new Dialog(View_Rejected_Leave_Application.this);
        dialog2.setTitle("Welcome");
        dialog2.setCancelable(false);
        dialog2.setContentView(R.layout.popup_window);
        TextView txt = (TextView) dialog2.findViewById(R.id.tv_popup);
        txt.setText("" + Message);
        Button dialogButton = (Button) dialog2.findViewById(R.id.close);
        dialogButton.setText("OK");
        Button dialogButton2 = (Button) dialog2.findViewById(R.id.cancel);
        dialogButton2.setVisibility(View.GONE);
        // if button is clicked, go back to the rejected list and close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing before starting the list screen removes this screen from the back
                // stack, and the rejected list opens as a new instance.
                View_Rejected_Leave_Application.this.finish();
                Intent i = new Intent(View_Rejected_Leave_Application.this,Rejected_Leave_Application_List.class);
                startActivity(i);
                dialog2.dismiss();
            }
        });

        dialog2.show();
    }
    /**
     * Failure dialog: OK only closes it, so the user stays here and can press submit again.
     */
    void Visit_Report1(String Message) {

        final Dialog dialog2 = new Dialog(View_Rejected_Leave_Application.this);
        dialog2.setTitle("Welcome");
        dialog2.setCancelable(false);
        dialog2.setContentView(R.layout.popup_window);
        TextView txt = (TextView) dialog2.findViewById(R.id.tv_popup);
        txt.setText("" + Message);
        Button dialogButton = (Button) dialog2.findViewById(R.id.close);
        dialogButton.setText("OK");
        Button dialogButton2 = (Button) dialog2.findViewById(R.id.cancel);
        dialogButton2.setVisibility(View.GONE);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });

        dialog2.show();
    }
    /**
     * Resubmits the application by posting its id; the reply decides which result dialog appears.
     */
    private void Submit_Rejected_Leave_Report() {

        // This replaces the pDialog reference, so the submit listeners dismiss this dialog and not
        // the one from loading.
        pDialog = new ProgressDialog(View_Rejected_Leave_Application.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> map = new HashMap<>();
        map.put("lt_id", dwrid);


        RequestQueue queue = AppController.getInstance().getRequestQueue();
        CustomRequest jsonObjReq = new CustomRequest(Request.Method.POST,
                "https://api.example/new_web_services_app/leave_report/submit_again_report.php?", map,
                createRequestSuccessListener_gm_reject(),
                createRequestErrorListener_gm_reject());
        queue.add(jsonObjReq);
    }

    private Response.Listener<JSONObject> createRequestSuccessListener_gm_reject() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + response.toString());
                try {

                    // The comparison below is exact and case-sensitive: "Verify" gives the success
                    // dialog, and any other value gives the failure dialog. A missing "status" key
                    // throws, so only the stack trace is printed and no dialog appears.
                    String updateresult = response.getString("status");
                    System.out.println("####updateresult=="+updateresult);

                    if (updateresult.equals("Verify")) {
                        Visit_Report("Leave Application Is Submitted....!!!");
                    } else {
                        Visit_Report1("Leave Application Is Not Submitted ....!!!");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
    }
    private Response.ErrorListener createRequestErrorListener_gm_reject() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure is logged and the failure dialog is shown.
                Log.i("##", "##" + error.toString());
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Visit_Report1("Leave Application Is Not Submitted ....!!!");

            }
        };
    }
}
