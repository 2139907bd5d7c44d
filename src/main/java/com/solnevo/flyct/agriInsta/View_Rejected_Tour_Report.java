/*
 * Shows the detail rows of one rejected tour report, whose id arrives as the "Id" extra, and lets
 * the user either add rows or send the report back for checking. onCreate reads the stored user
 * data, checks connectivity and then sends a Volley POST. Its success listener fills five parallel
 * lists (serial number, id, date, place, purpose) and binds them through an adapter. Submitting
 * goes through a confirmation dialog whose OK starts FA_Submit, an AsyncTask that posts on a
 * background thread and stores the reply's "status" in Result. onPostExecute then picks the
 * success or failure dialog. The loading path and the submit path share the pDialog field.
 */
package com.solnevo.flyct.agriInsta;

import adapters.View_Tour_Details_Adapter1;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.NetworkUtil;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class View_Rejected_Tour_Report extends AppCompatActivity {


    ImageView Img_Logo;
    Button btn, Btton_Add, btnSubmit, btnCancel, Btton_submit;
    Dialog dialog;
    /**
     * Tour_Id is sent as "pt_id" when loading, as "tour_fk_pt_id" when submitting, and passed on
     * as "Tour_Id" to the add screen.
     */
    String emp_id, Remark, USERID,  So_Status,Am_Status,Gm_Status,Tour_Id,Employee_Name,Employee_Id, Designation;
    TextView txt_name, txt_employeename;
    EditText etSearch;
    ListView listdealer;
    SQLiteAdapter dbhandle;
    private ProgressDialog pDialog;
    JSONObject jobj = null;
    NetworkUtils networkUtils;

    /**
     * Sr_No_list runs parallel to the four tour lists below and holds the 1-based position of each
     * row as a string.
     */
    ArrayList<String> Sr_No_list = new ArrayList<>();

    ArrayList<String> Tour_id_list = new ArrayList<>();
    ArrayList<String> Tour_date_list = new ArrayList<>();
    ArrayList<String> Tour_place_list = new ArrayList<>();
    ArrayList<String> Tour_purpose_list = new ArrayList<>();
    View_Tour_Details_Adapter1 adapter;

    /**
     * Result is written in doInBackground and read in onPostExecute; AsyncTask runs these in
     * order, so the read sees the write. It stays null until a reply has been parsed.
     */
    String Result, Design;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view__rejected__tour__report);

        Toolbar app_actionbar = (Toolbar) findViewById(R.id.app_action_bar);
        this.setSupportActionBar(app_actionbar);
        // The up arrow this enables is handled in onOptionsItemSelected, which finishes the
        // screen.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();

        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_employeename = (TextView) findViewById(R.id.txt_employeename);
        txt_name.setText("Rejected Tour Report");

        dbhandle = new SQLiteAdapter(getApplicationContext());

        Img_Logo=(ImageView)findViewById(R.id.imageView_appicon);
        Btton_submit = (Button) findViewById(R.id.Btton_submit);
        Btton_Add = (Button) findViewById(R.id.Btton_Add);

        // Tapping the logo opens the home screen without finishing this one, so back returns here.
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(i);
            }
        });
        // USERID is read in its own open/close cycle before the user rows are read in a second
        // cycle.
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();
        // Each pass overwrites emp_id and Designation, leaving the last row's values; an empty
        // table leaves them null.
        ArrayList<User> al = dbhandle.retrieveAllUser();
        for (int i = 0; i < al.size(); i++) {
            emp_id = al.get(i).getCust_id();

            Designation = al.get(i).getDesignation();
            System.out.println("####Designation===" + Designation);
        }
        dbhandle.close();

        Tour_Id = getIntent().getStringExtra("Id");
        System.out.println("#####Tour_Id=="+Tour_Id);


        listdealer = findViewById(R.id.listdealer);

        // The check matches the exact text returned by NetworkUtil. When offline, only the toast
        // appears, no adapter is set and the list stays empty.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
        } else {
            makeJsonGETCustomer();

        }



        // Submission is not sent here; it only opens the confirmation dialog, whose OK button
        // starts FA_Submit.
        Btton_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                alertMessage("Are You Submit Tour Report ?");



            }
        });

        Btton_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The add screen receives the tour id and this screen finishes, so returning needs
                // a new launch that reloads the rows.
                Intent i=new Intent(getApplicationContext(),Add_Rejected_Tour_Report.class);
                i.putExtra("Tour_Id", Tour_Id);
                startActivity(i);
                finish();

            }
        });


    }
    private void makeJsonGETCustomer() {

        System.out.println("###Design=="+Design);

        pDialog = new ProgressDialog(View_Rejected_Tour_Report.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Fresh lists are created so a repeated load does not append to earlier rows; an adapter
        // already bound keeps the previous lists.
        Tour_id_list = new ArrayList<>();
        Tour_date_list = new ArrayList<>();
        Tour_place_list = new ArrayList<>();
        Tour_purpose_list = new ArrayList<>();
        Sr_No_list = new ArrayList<>();



        Map<String, String> params = new HashMap<>();
        params.put("pt_id", Tour_Id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        // The reply arrives as a JSONObject on the main thread, where the listeners dismiss the
        // progress dialog and update the list view.
        CustomRequest jsonObjReq = new CustomRequest(Request.Method.POST,
                "https://api.example/new_web_services_app/tour_report/projected_tour_report_detail.php?",
                params, createRequestSuccessListenerCustomer(),
                createRequestErrorListenerCustomer());
        requestQueue.add(jsonObjReq);
    }



    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On failure the dialog is closed and the error is only logged, so the list stays
                // without an adapter.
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

                    // Rows are expected under "project_tour_details"; if that array is missing, an
                    // exception is thrown and an empty adapter is bound below.
                    JSONArray jsonArray = jObj.getJSONArray("project_tour_details");

                    // The counter is kept apart from i, so it numbers only rows that reached this
                    // point; with three rows the list gets "1", "2" and "3".
                    int sr_no = 0;

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonobject = jsonArray.getJSONObject(i);


                        // A missing key throws and ends the loop at that row, and the rows added
                        // before it are still bound below.
                        String ptd_id = jsonobject.getString("ptd_id");
                        String ptd_date = jsonobject.getString("ptd_date");
                        String pt_place = jsonobject.getString("pt_place");
                        String ptd_purpose = jsonobject.getString("ptd_purpose");




                        // serial numbers shown in the list start at 1
                        sr_no= sr_no + 1;



                        Sr_No_list.add(""+sr_no);


                        Tour_id_list.add(ptd_id);
                        Tour_date_list.add(ptd_date);
                        Tour_place_list.add(pt_place);
                        Tour_purpose_list.add(ptd_purpose);



                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + jObj.toString());

                // The lists are passed in the order the adapter's constructor takes them, with
                // serial numbers first; they must stay the same length.
                adapter = new View_Tour_Details_Adapter1(View_Rejected_Tour_Report.this, Sr_No_list, Tour_id_list, Tour_date_list, Tour_place_list, Tour_purpose_list);
                listdealer.setAdapter(adapter);

            }
        };
    }


    /**
     * Confirmation dialog: cancel only closes it, and OK submits the report.
     */
    void alertMessage(String Message) {

        final Dialog dialog = new Dialog(View_Rejected_Tour_Report.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView txt = (TextView) dialog.findViewById(R.id.tv_popup);
        txt.setText("" + Message);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        Button dialogButton2 = (Button) dialog.findViewById(R.id.cancel);


        dialogButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // confirming submits the report when online, then closes the dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Connectivity is checked again at the moment of confirming, because it may have
                // changed since the screen loaded.
                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                } else {
                    new View_Rejected_Tour_Report.FA_Submit().execute();
                }
                // The dialog is closed in both branches, so an offline user sees only the toast.
                dialog.dismiss();

            }
        });

        dialog.show();
    }


    /**
     * Runs the blocking NetworkUtils call off the main thread. onPreExecute shows the progress
     * dialog, doInBackground posts the request and parses it, and onPostExecute dismisses the
     * dialog and shows the result.
     */
    private class FA_Submit extends AsyncTask<Void, Void, Void> {
        JSONObject jobjtest1;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Because the dialog is indeterminate and cannot be cancelled, the screen stays
            // blocked until onPostExecute.
            pDialog = ProgressDialog.show(View_Rejected_Tour_Report.this, "", "Please Wait", true, false);

        }

        @Override
        protected Void doInBackground(Void... voids) {

            List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
            try {
                nameValuePairs.add(new BasicNameValuePair("tour_fk_pt_id", Tour_Id));
                // The tour id and a fixed verify status of "0" are the only two form fields sent.
                nameValuePairs.add(new BasicNameValuePair("tour_report_verify_status", "0"));

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                Log.i("", "##" + nameValuePairs.toString());

                // getNormalResponce returns the reply body as a string, and it runs here because
                // doInBackground is off the main thread.
                String s = networkUtils.getNormalResponce("https://api.example/new_web_services_app/tour_report/rejected_tour_report_update_to_pending.php?", nameValuePairs);

                Log.i("##", "##" + s);
                // A reply that is not JSON, or that has no "status", throws here; Result then
                // keeps its earlier value, which is null on a first submit.
                jobjtest1 = new JSONObject(s);


                Result = jobjtest1.getString("status");

                System.out.println("####ResultExpences==" + Result);

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // onPostExecute runs on the main thread, so the dialog and the result dialogs can be
            // handled here.
            pDialog.dismiss();

            // The constant is placed first so a null Result is handled: a null or an "Error"
            // status gives the failure dialog, and only the exact "Successfully" gives the success
            // dialog.
            if ("Successfully".equals(Result)) {
                Visit_Report("Report Is Submitted Successfully....!!!");
            } else {
                Visit_Report1("Report Is Not Submitted....!!!");

            }
        }
    }

    /**
     * Success dialog: OK finishes this screen and opens the rejected tour employee list, so back
     * does not return to the submitted report.
     */
    void Visit_Report(String Message) {

        final Dialog dialog2 = new Dialog(View_Rejected_Tour_Report.this);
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
                View_Rejected_Tour_Report.this.finish();


                Intent i = new Intent(View_Rejected_Tour_Report.this,Rejected_Tour_Report_Employeelist.class);
                startActivity(i);
                dialog2.dismiss();
            }
        });

        dialog2.show();
    }
    /**
     * Failure dialog: OK only closes it, so the user stays on the report and can submit again.
     */
    void Visit_Report1(String Message) {

        final Dialog dialog2 = new Dialog(View_Rejected_Tour_Report.this);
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the up arrow is handled here; every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
