/*
 * Lets the user edit the dates of one leave application and resubmit it to a web service. The
 * record id comes from the "Leave_Id_List" intent extra, and a Volley POST loads the stored from
 * and to dates into two text fields. Tapping either field opens a date picker that writes the date
 * as year-month-day text. Update asks for confirmation, then an AsyncTask posts the id and both
 * dates; a "Verify" status closes this screen and opens the rejected-leave list, and any other
 * outcome shows a dismiss-only popup.
 */
package com.solnevo.flyct.agriInsta;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.SQLiteAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Edit_Leave_Application1 extends AppCompatActivity {

    Button Btn_Update;
    ImageView Img_Logo;
    TextView txt_name;
    SQLiteAdapter dbhandle;
    NetworkUtils networkUtils;
    /**
     * Today's date, read fresh on every field tap and used only as the picker's starting date, so
     * the picker never opens on the date already in the field.
     */
    private int mYear, mMonth, mDay;
    /**
     * Last date chosen in either picker; both pickers write these shared fields before formatting
     * their text.
     */
    private int day, month, year;
    private EditText ed_From , ed_To , ed_Reason;
    /**
     * Leave record id taken from the launching intent; every request in this class sends it as
     * "lt_id".
     */
    String Leave_Id_List;
    /**
     * Copied from the two fields when Update is clicked, because the background task reads these
     * fields rather than the views.
     */
    String str_fromdate , str_todate;
    /**
     * Status string written by the background update and read in onPostExecute; it starts as "",
     * which counts as failure.
     */
    String Result = "";
    /**
     * Shared by the load request and the resubmit request; each flow replaces it and its listeners
     * dismiss whichever dialog is current.
     */
    private ProgressDialog pDialog;
    /**
     * Dates from the load response; each array element overwrites them.
     */
    String From , To , Reason;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit__leave__application1);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbhandle = new SQLiteAdapter(getApplicationContext());

        Intent intent = getIntent();

        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Leave Report");

        Leave_Id_List = intent.getStringExtra("Leave_Id_List");
        System.out.println("####Leave_Id==" + Leave_Id_List);

        Img_Logo = (ImageView)findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the home screen on top of this one; this activity is not finished.
                Intent intent = new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(intent);
            }
        });

        networkUtils = new NetworkUtils();

        ed_From = (EditText) findViewById(R.id.ed_period_from);
        ed_To = (EditText) findViewById(R.id.ed_period_to);
        ed_Reason = (EditText) findViewById(R.id.ed_reason);
        Btn_Update = (Button) findViewById(R.id.btn_add);

        ed_From.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("deprecation")
            public void onClick(View v)
            {
                final Calendar c = Calendar.getInstance();
                // Fills the picker's starting fields from the current calendar date at the moment
                // of the tap.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(Edit_Leave_Application1.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
                        // The qualified name is needed because the callback parameter "year" hides
                        // the field of the same name.
                        Edit_Leave_Application1.this.year = year;
                        month = monthOfYear;
                        day = dayOfMonth;
                        // pad single-digit days with a leading zero
                        if(day > 9)
                        {
                            // The picker's month is zero-based, hence month+1. The day and the month
                            // get padded, so day 5 of the third month gives "<year>-03-05" and day 12
                            // gives "<year>-03-12".
                            ed_From.setText(new StringBuilder().append(Edit_Leave_Application1.this.year)
                                    .append("-").append(month<9 ? "0" : "").append(month+1).append("-").append(day));
                        }
                        else
                        {
                            // Same text as the branch above except for the "0" before the day, so
                            // day 7 gives "<year>-<mm>-07".
                            ed_From.setText(new StringBuilder().append(Edit_Leave_Application1.this.year)
                                    .append("-").append(month<9 ? "0" : "").append(month+1).append("-").append("0"+day));
                        }
                    }
                }, mYear, mMonth, mDay).show();
            }
        });

        ed_To.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("deprecation")
            public void onClick(View v)
            {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(Edit_Leave_Application1.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
                        Edit_Leave_Application1.this.year = year;
                        month = monthOfYear;
                        day = dayOfMonth;
                        // The to-date uses the same format as the from-date; for example
                        // monthOfYear 11 and day 31 skips both zero prefixes and gives
                        // "<year>-12-31".
                        if(day > 9)
                        {
                            ed_To.setText(new StringBuilder().append(Edit_Leave_Application1.this.year)
                                    .append("-").append(month<9 ? "0" : "").append(month+1).append("-").append(day));
                        }
                        else
                        {
                            ed_To.setText(new StringBuilder().append(Edit_Leave_Application1.this.year)
                                    .append("-").append(month<9 ? "0" : "").append(month+1).append("-").append("0"+day));
                        }
                    }
                }, mYear, mMonth, mDay).show();
            }
        });

        Btn_Update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Whatever text is in the fields is sent, whether it came from a picker or from
                // the load response; nothing checks the order or format of the dates.
                str_fromdate = ed_From.getText().toString();
                str_todate = ed_To.getText().toString();

                Visit_Report2("Are You Sure To Update & Submit This Record..?");
            }
        });

        // Called last in onCreate because its response handler writes into ed_From and ed_To,
        // which must already be bound.
        makeJsonGETCustomer();
    }


    private void makeJsonGETCustomer()
    {
        // A progress dialog that cannot be cancelled blocks the screen until one of the two
        // listeners below dismisses it.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Sent as a POST through the app-wide Volley queue with the record id and type "own" as
        // parameters.
        String url = "https://leaveapp.example/new_web_services/leave_report/edit_leave_application_data.php?";
        Map<String, String> params = new HashMap<String, String>();
        params.put("lt_id", Leave_Id_List);
        params.put("type", "own" );

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest postCustomRequest = new CustomRequest(Request.Method.POST, url, params, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        requestQueue.add(postCustomRequest);
    }

    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The isShowing check avoids dismissing a dialog that is no longer shown.
                if (pDialog.isShowing())
                    pDialog.dismiss();

                // Failures are only logged, so the date fields stay empty and the user gets no
                // message.
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject jsonResponse) {
                if (pDialog.isShowing())
                    pDialog.dismiss();

                try {
                    // Each element of "check_leave_table" overwrites both fields, so the last
                    // element's dates remain. An empty array leaves the fields as they were, and a
                    // missing key throws an exception that is printed and ignored.
                    JSONArray array = jsonResponse.getJSONArray("check_leave_table");
                    for (int j = 0; j < array.length(); j++)
                    {
                        JSONObject jsonObj = array.getJSONObject(j);

                        From = jsonObj.getString("lt_from_date");
                        To = jsonObj.getString("lt_to_date");

                        ed_From.setText(From);
                        ed_To.setText(To);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
            }
        };
    }

    @SuppressLint("NewApi")
    void Visit_Report(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv = (TextView)dialog.findViewById(R.id.tv_popup);
        // Concatenating with "" turns a null message into the text "null" instead of throwing.
        tv.setText(""+message);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("OK");
        Button dialogButton1 = (Button) dialog.findViewById(R.id.cancel);
        // Hiding the cancel button leaves OK as the only way out, because the dialog is also not
        // cancelable.
        dialogButton1.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                finish();
                Intent send_ordrrecord = new Intent(Edit_Leave_Application1.this, Rejected_Leave_Application_List.class);
                startActivity(send_ordrrecord);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @SuppressLint("NewApi")
    void Visit_Report1(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv = (TextView)dialog.findViewById(R.id.tv_popup);
        tv.setText(""+message);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("OK");
        Button dialogButton1 = (Button) dialog.findViewById(R.id.cancel);
        dialogButton1.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @SuppressLint("NewApi")
    void Visit_Report3(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv = (TextView)dialog.findViewById(R.id.tv_popup);
        tv.setText(""+message);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("OK");
        Button dialogButton1 = (Button) dialog.findViewById(R.id.cancel);
        dialogButton1.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                Submit_Rejected_Leave_Report();
            }
        });
        dialog.show();
    }

    @SuppressLint("NewApi")
    void Visit_Report4(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv = (TextView)dialog.findViewById(R.id.tv_popup);
        tv.setText(""+message);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("OK");
        Button dialogButton1 = (Button) dialog.findViewById(R.id.cancel);
        dialogButton1.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @SuppressLint("NewApi")
    void Visit_Report2(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv = (TextView)dialog.findViewById(R.id.tv_popup);
        tv.setText(""+message);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("Yes");
        Button dialogButton1 = (Button) dialog.findViewById(R.id.cancel);
        dialogButton1.setText("No");
        dialogButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                new Submit_Expenses().execute();

                dialog.dismiss();
            }
        });

        dialogButton1.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The update request runs in doInBackground, off the UI thread; onPostExecute then runs on the
     * UI thread and shows the result popup from the shared Result field.
     */
    private class Submit_Expenses extends AsyncTask<Void, Void, Void> {

        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            List<NameValuePair> nameValuePairs = new ArrayList<>();

            try {

                // Both dates are the snapshots taken when Update was clicked, not the current
                // field contents.
                nameValuePairs.add(new BasicNameValuePair("lt_id", Leave_Id_List));
                nameValuePairs.add(new BasicNameValuePair("lt_from_date", str_fromdate));
                nameValuePairs.add(new BasicNameValuePair("lt_to_date", str_todate));
                nameValuePairs.add(new BasicNameValuePair("type", "own"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try
            {
                String url = "https://leaveapp.example/new_web_services/leave_report/update_leave_application_by_senior.php?";

                Log.i("","##"+nameValuePairs.toString());
                // Its string result is parsed as a JSON object. Any exception from the call, from
                // parsing or from a missing "status" key is caught and printed, so Result keeps
                // its earlier value.
                String jsonResponse = networkUtils.getNormalResponce(url, nameValuePairs);
                Log.i("##","##"+jsonResponse);

                data = new JSONObject(jsonResponse);
                Result = data.getString("status");
                System.out.println("####ResultExpences==" + Result);
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);


            // Only the exact status "Verify" counts as success; any other value, including the
            // starting "", leads to the failure popup.
            if (Result.equals("Verify")) {

                Visit_Report("Leave Application Is Updated & Submitted Successfully....!!!");
            } else {

                Visit_Report1("Leave Application Is Not Updated & Submitted ....!!!");
            }
        }

    }

    /**
     * Posts only the record id to the resubmit endpoint, with a new blocking progress dialog
     * stored in the shared pDialog field.
     */
    private void Submit_Rejected_Leave_Report()
    {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        String url = "https://leaveapp.example/new_web_services/leave_report/submit_again_report.php?";
        Map<String, String> postParam = new HashMap<String, String>();
        postParam.put("lt_id", Leave_Id_List);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest postCustomRequest = new CustomRequest(Request.Method.POST, url, postParam, createRequestSuccessListener_gm_reject(), createRequestErrorListener_gm_reject());
        requestQueue.add(postCustomRequest);
    }

    private Response.ErrorListener createRequestErrorListener_gm_reject() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error)
            {
                // The error is only logged and the progress dialog closed; no popup tells the user
                // the request failed.
                Log.i("##", "##" + error.toString());
                if (pDialog.isShowing())
                    pDialog.dismiss();

            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListener_gm_reject() {
        return new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // The progress dialog closes before parsing, so it also closes when the status is
                // missing.
                if (pDialog.isShowing())
                    pDialog.dismiss();

                Log.i("##", "##" + response.toString());
                try {
                    String updateresult = response.getString("status");
                    System.out.println("####updateresult==" + updateresult);

                    // Uses the same rule as the AsyncTask path: "Verify" shows the success popup,
                    // which leaves this screen, and any other status shows the dismiss-only
                    // failure popup.
                    if (updateresult.equals("Verify"))
                    {
                        Visit_Report("Leave Application Is Updated & Submitted Successfully....!!!");
                    }
                    else
                    {
                        Visit_Report1("Leave Application Is Not Updated & Submitted ....!!!");
                    }

                } catch (final JSONException e) {

                    // A response without "status" only prints the exception, so no popup appears
                    // and the user stays on this screen.
                    e.printStackTrace();

                }
            }
        };
    }
}
