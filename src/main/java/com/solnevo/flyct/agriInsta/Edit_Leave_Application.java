/*
 * Android screen that fetches one leave application's from and to dates by id, lets the user pick
 * new dates, and posts the change back to a web service. onCreate reads the id from the launching
 * intent, wires the listeners, then calls makeJsonGETCustomer, whose Volley callbacks fill the two
 * date fields. The update button copies the field text into str_fromdate and str_todate and then
 * asks for confirmation through Visit_Report2. Yes runs Submit_Expenses, which sends the id and
 * dates off the UI thread, stores the returned status in Result and shows either the success or
 * the failure popup. The load and the submit both use the same pDialog field for their progress
 * indicator.
 */
package com.solnevo.flyct.agriInsta;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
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

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Edit_Leave_Application extends AppCompatActivity {
    /**
     * mYear, mMonth and mDay hold today's date, which seeds each picker. year, month and day hold
     * the last picked value, with month zero-based as Calendar gives it.
     */
    private int mYear, mMonth, mDay,year,month,day;
    private EditText  ed_From,ed_To,ed_Reason;
    Button Btn_Update;
    SQLiteAdapter dbhandle;
    /**
     * Result starts empty, so if the first submit fails before a status is read, onPostExecute
     * takes the failure branch.
     */
    String Leave_Id_List,From,To,str_fromdate,str_todate,Result="";
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
    ImageView Img_Logo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit__leave__application);
        Toolbar toolbar  = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        Intent i = getIntent();
        // The id is sent as lt_id by both the load request and the update request.
        Leave_Id_List = i.getStringExtra("Leave_Id_List");
        System.out.println("####Leave_Id==" + Leave_Id_List);

        Img_Logo =(ImageView)findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Tapping the logo opens the home screen on top of this one without finishing it.
                Intent I =new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(I);
            }
        });
        networkUtils = new NetworkUtils();

        ed_From = (EditText)findViewById(R.id.ed_period_from);
        ed_To   = (EditText)findViewById(R.id.ed_period_to);
        ed_Reason = (EditText)findViewById(R.id.ed_reason);
        Btn_Update = (Button)findViewById(R.id.btn_add);

        ed_From.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                // The picker always opens on today's date, not on the date already shown in the
                // field.
                DatePickerDialog datePickerDialog = new DatePickerDialog(Edit_Leave_Application.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int mYear, int monthOfYear,
                                                  int dayOfMonth) {

                                // The parameter mYear shadows the field of the same name, so this
                                // stores the picked year.
                                year = mYear;
                                month = monthOfYear ;
                                day = dayOfMonth;
                                if(day>9)
                                {
                                    // The month is zero-based, so one is added, and "0" is
                                    // prefixed when the zero-based month is below 9. Picking the
                                    // third month's fifth day gives monthOfYear 2 and dayOfMonth
                                    // 5, and the else branch writes year-03-05. The tenth month,
                                    // value 9, gets no prefix and becomes 10.
                                    ed_From.setText(year + "-"+ (month < 9 ? "0" : "") + (month + 1)  + "-"+ day );
                                }
                                else
                                {
                                    ed_From.setText(year + "-"+ (month < 9 ? "0" : "") + (month +1)  + "-"+ ("0"+day) );
                                }

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

        ed_To.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(Edit_Leave_Application.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int mYear, int monthOfYear,
                                                  int dayOfMonth) {

                                year = mYear;
                                month = monthOfYear ;
                                day = dayOfMonth;
                                if(day>9)
                                {
                                    // This uses the same yyyy-MM-dd padding as the from field.
                                    // Only days 1 to 9 reach the else branch, which adds a leading
                                    // zero.
                                    ed_To.setText(year + "-"+ (month < 9 ? "0" : "") + (month + 1)  + "-"+ day );
                                }
                                else
                                {
                                    ed_To.setText(year + "-"+ (month < 9 ? "0" : "") + (month +1)  + "-"+ ("0"+day) );
                                }

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });
        Btn_Update.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // These snapshots are taken on the UI thread and later read by Submit_Expenses on
                // its background thread. An empty field is sent as an empty string.
                str_fromdate = ed_From.getText().toString();
                str_todate = ed_To.getText().toString();
                Visit_Report2("Are You Sure To Update This Record..?");

            }
        });
        // The load starts after the listeners are set. Its response overwrites both fields,
        // including any date the user picked before the response arrived.
        makeJsonGETCustomer();
    }
    private void makeJsonGETCustomer() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("lt_id", Leave_Id_List);

        String urn = "https://leave-service.example/new_web_services/leave_report/edit_leave_application_data.php?";

        RequestQueue rQueue = AppController.getInstance().getRequestQueue();
        // The id is posted as a form parameter, and the reply is handed to the listeners below as
        // a JSONObject.
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, urn,params, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        rQueue.add(jsObjRequest);
    }
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The progress dialog is dismissed on error as well, so the screen is not left
                // blocked. The only other feedback is a log entry.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }
    /**
     * Creates a new response listener
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // The reply must hold the array check_leave_table. A missing key or field
                    // throws and shows the load-failure popup.
                    JSONArray all_checkin = response.getJSONArray("check_leave_table");

                    // Each element overwrites both fields, so the last row wins. An empty array
                    // leaves the fields as they were and shows no error.
                    for (int i = 0; i < all_checkin.length(); i++) {
                        JSONObject report = all_checkin.getJSONObject(i);

                        From = report.getString("lt_from_date");
                        To = report.getString("lt_to_date");

                        ed_From.setText(From);
                        ed_To.setText(To);

                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    Visit_Report1("Unable To Load Leave Application Details....!!!");
                }
            }
        };
    }

    /**
     * Shown after a successful update. The popup cannot be cancelled and its cancel button is
     * hidden, so OK is the only way out. OK finishes this screen and opens the employee leave
     * list.
     */
    void Visit_Report(String str)
    {
        final Dialog dialog = new Dialog(Edit_Leave_Application.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        final TextView t1 =(TextView) dialog.findViewById(R.id.tv_popup);

        t1.setText(""+str);
        Button close = (Button) dialog.findViewById(R.id.close);
        close.setText("OK");
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        // Click on close button
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(Edit_Leave_Application.this, Check_Leave_Report_Employee_List.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * An informational popup whose OK button only closes the dialog and keeps the user on this
     * screen, used for load and update failures.
     */
    void Visit_Report1(String str)
    {
        final Dialog dialog = new Dialog(Edit_Leave_Application.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        final TextView t1 =(TextView) dialog.findViewById(R.id.tv_popup);

        t1.setText(""+str);
        Button close = (Button) dialog.findViewById(R.id.close);
        close.setText("OK");
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        // Click on close button
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A confirmation popup that reuses the same layout with both buttons visible. Yes starts the
     * update task and No just closes the dialog.
     */
    void Visit_Report2(String str)
    {
        final Dialog dialog = new Dialog(Edit_Leave_Application.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        final TextView t1 =(TextView) dialog.findViewById(R.id.tv_popup);

        t1.setText(""+str);
        Button ok = (Button) dialog.findViewById(R.id.close);
        ok.setText("Yes");
        Button notok = (Button) dialog.findViewById(R.id.cancel);
        notok.setText("No");
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new Submit_Expenses().execute();
                dialog.dismiss();
            }
        });

        notok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Posts the edited dates. The network call and JSON parsing happen in doInBackground, and the
     * UI reaction happens in onPostExecute on the main thread.
     */
    private class Submit_Expenses extends AsyncTask<Void, Void, Void> {
        JSONObject data;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // The progress dialog is indeterminate and cannot be cancelled. It replaces the
            // pDialog reference used by the load request.
            pDialog = ProgressDialog.show(Edit_Leave_Application.this, "", "Please Wait", true, false);
        }
        @Override
        protected Void doInBackground(Void... arg0) {
            // Building Parameters
            List nameValuePairList = new ArrayList();
            try {
                // The pairs are the id plus the two date snapshots taken when the update button
                // was pressed.
                nameValuePairList.add(new BasicNameValuePair("lt_id", Leave_Id_List));
                nameValuePairList.add(new BasicNameValuePair("lt_from_date", str_fromdate));
                nameValuePairList.add(new BasicNameValuePair("lt_to_date", str_todate));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.i("","##" + nameValuePairList.toString() );
                // A blocking call, which is allowed here because doInBackground runs off the UI
                // thread. The reply is parsed as a JSON object whose status string is stored in
                // Result.
                String responce = networkUtils.getNormalResponce("https://leave-service.example/new_web_services/leave_report/update_leave_application_by_senior.php?" ,nameValuePairList);
                Log.i("##","##" + responce );

                data = new JSONObject(responce);

                Result = data.getString("status");

                System.out.println("####ResultExpences==" + Result);

            } catch (Exception e) {
                // Any network or parse error is only printed. Result then keeps its earlier value,
                // which onPostExecute uses.
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            // Only the exact status Verify counts as success. Any other value goes to the failure
            // popup.
            if (Result.equals("Verify")) {
                Visit_Report("Leave Application Updated Successfully....!!!");

            } else {
                Visit_Report1("Leave Application Is Not Updated....!!!");
            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // The toolbar Up arrow closes this screen instead of opening a parent activity.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
