/*
 * Shows one employee's expense figures (bus, rail, jeep, fuel, lodging, DA, postage, other and a
 * total), fetched from a web service, on a director screen. On creation the activity reads the
 * employee id from the local user table, wires two date fields to pickers, and starts an
 * unfiltered load. The search icon starts a second load limited to the chosen date range. Both
 * loads are AsyncTasks that call NetworkUtils off the UI thread, parse the JSON into the
 * activity's shared string fields, and then copy those fields into the text views. The tasks also
 * share one progress dialog field, which each sets before its request and dismisses afterwards.
 */
package com.solnevo.flyct.agriInsta;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Both inner tasks write into this activity's fields, so the views show the results of whichever
 * load completed last.
 */
public class Director_Employee_Expences1 extends AppCompatActivity {

    /**
     * Today's date, refreshed on each picker tap and used only as the day the picker opens on.
     */
    private int mYear, mMonth, mDay;
    private int year;
    private int day;
    private int month;
    ImageView Search;
    private EditText ed_FDate,ed_ToDate;
    private TextView tv_Name,tv_Busfair,tv_Railfair,tv_Jeep,tv_Fuel,tv_Lodging,
            tv_DA,tv_Postage,tv_Other,tv_Total;
    SQLiteAdapter dbhandle;
    /**
     * Strings shared between the tasks and the views: eId comes from the local database, and the
     * exp_ values and Total come from the latest parsed response; each keeps its previous value
     * (null at first) until a load assigns it.
     */
    String eId,eName,exp_Bus,exp_Rail,exp_Jeep,exp_Fuel,exp_Lodging,exp_DA,exp_Postage,exp_Other,Total;
    /**
     * One dialog reference reused by both tasks; onPreExecute replaces it and onPostExecute
     * dismisses whichever dialog it holds at that moment.
     */
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    JSONObject jobj = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__employee__expences1);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbhandle = new SQLiteAdapter(getApplication());
        networkUtils = new NetworkUtils();
        // The adapter is opened only for this read and closed right after, so the user list is a
        // snapshot taken at creation.
        dbhandle.openToRead();
        ArrayList<User> arr = dbhandle.retrieveAllUser();
        // Each pass overwrites eId, so the last stored user's customer id is the one sent to the
        // server; with no stored users eId stays null.
        for (int i = 0; i < arr.size(); i++) {
            eId = arr.get(i).getCust_id();
            System.out.println("####Employee_Id==" + eId);
        }
        dbhandle.close();

        Search=(ImageView) findViewById(R.id.img_search);
        ed_FDate=(EditText)findViewById(R.id.ed_fdate);
        ed_ToDate=(EditText)findViewById(R.id.ed_tdate);
        tv_Name=(TextView)findViewById(R.id.tv_employee);
        tv_Busfair=(TextView)findViewById(R.id.ed_busfair);
        tv_Railfair=(TextView)findViewById(R.id.ed_railfair);
        tv_Jeep=(TextView)findViewById(R.id.ed_jeep);
        tv_Fuel=(TextView)findViewById(R.id.ed_fuel);
        tv_Lodging=(TextView)findViewById(R.id.ed_lodging);
        tv_DA=(TextView)findViewById(R.id.ed_da);
        tv_Postage=(TextView)findViewById(R.id.ed_postage);
        tv_Other=(TextView)findViewById(R.id.ed_other);
        tv_Total=(TextView)findViewById(R.id.ed_total);

        // Tapping the from-date field opens a picker preset to today and writes the choice as
        // year-month-day text, which the search task later sends unchanged.
        ed_FDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(Director_Employee_Expences1.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int yr, int monthOfYear,
                                                  int dayOfMonth) {
                                year = yr;
                                month = monthOfYear;
                                day = dayOfMonth;
                                // monthOfYear is zero-based, so the shown month is monthOfYear + 1
                                if (dayOfMonth < 10 && monthOfYear < 9) {
                                    ed_FDate.setText(year + "-0" + (monthOfYear + 1)
                                            + "-0" + dayOfMonth);
                                } else if (dayOfMonth < 10) {
                                    ed_FDate.setText(year + "-" + (monthOfYear + 1)
                                            + "-0" + dayOfMonth);
                                } else if (monthOfYear < 9) {
                                    ed_FDate.setText(year + "-0" + (monthOfYear + 1)
                                            + "" + "-" + dayOfMonth);
                                } else {
                                    ed_FDate.setText(year + "-" + (monthOfYear + 1)
                                            + "" + "-" + dayOfMonth);
                                }

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

        // Mirrors the from-date handler, including its padding rules, but writes into the to-date
        // field.
        ed_ToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(Director_Employee_Expences1.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int yr, int monthOfYear,
                                                  int dayOfMonth) {
                                year = yr;
                                month = monthOfYear;
                                day = dayOfMonth;
                                // monthOfYear is zero-based, so the shown month is monthOfYear + 1
                                if (dayOfMonth < 10 && monthOfYear < 9) {
                                    ed_ToDate.setText(year + "-0" + (monthOfYear + 1)
                                            + "-0" + dayOfMonth);
                                } else if (dayOfMonth < 10) {
                                    ed_ToDate.setText(year + "-" + (monthOfYear + 1)
                                            + "-0" + dayOfMonth);
                                } else if (monthOfYear < 9) {
                                    ed_ToDate.setText(year + "-0" + (monthOfYear + 1)
                                            + "" + "-" + dayOfMonth);
                                } else {
                                    ed_ToDate.setText(year + "-" + (monthOfYear + 1)
                                            + "" + "-" + dayOfMonth);
                                }

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

        // Each tap builds a fresh task because an AsyncTask instance can be executed only once;
        // the task reads the date fields when it is constructed here.
        Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new employeeExpences().execute();
            }
        });

        // The first load sends only the employee id, with no date range, so figures appear before
        // any search.
        new employeeExpences1().execute();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow, enabled in onCreate, just closes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Date-filtered load triggered by the search icon; it posts the employee id and both dates,
     * then fills the expense views.
     */
    public class employeeExpences extends AsyncTask<String, Void, Void> {
        JSONObject data;
        boolean failed = false;
        String success;
        /**
         * These initializers run on the UI thread when the task is constructed, capturing the
         * field text at the moment of the tap, so the worker thread never reads the EditTexts
         * itself.
         */
        String FDate= ed_FDate.getText().toString();
        String TDate=ed_ToDate.getText().toString();
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the user cannot dismiss it while the request runs; onPostExecute
            // closes it.
            pDialog = new ProgressDialog(Director_Employee_Expences1.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void  doInBackground(String... params) {
            List<NameValuePair> paraSend = new ArrayList<NameValuePair>();
            // The id and the two dates go out under the names et_id, fdate1 and tdate2; an
            // untouched date field is sent as an empty string.
            paraSend.add(new BasicNameValuePair("et_id", eId));
            paraSend.add(new BasicNameValuePair("fdate1", FDate));
            paraSend.add(new BasicNameValuePair("tdate2", TDate));
            try {
                String url_send_JobDetails = "https://api.example/new_web_services/director/all_employee_expences_total.php?";
                String strResponse = networkUtils.getNormalResponce(url_send_JobDetails, paraSend);

                Log.i("##", "#strResponse#: " + strResponse);
                // Any exception from the request, the JSON parsing or a missing key jumps to the
                // catch and marks the task failed; fields assigned before the error keep their new
                // values.
                data = new JSONObject(strResponse);
                // The total is read as a string from the top level of the response, separately
                // from the per-item figures.
                Total = data.getString("total");

                JSONArray arr = data.getJSONArray("report_excen");

                // Every element overwrites the same fields, so only the last element's figures
                // reach the views; an empty array leaves them as the previous load set them.
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);

                    exp_Bus=obj.getString("ex_bus");
                    exp_Rail=obj.getString("ex_rail");
                    exp_Jeep=obj.getString("ex_j_b_km");
                    exp_Fuel=obj.getString("ex_fuel");
                    exp_Lodging=obj.getString("ex_loadg");
                    exp_DA=obj.getString("ex_d_a");
                    exp_Postage=obj.getString("ex_postage");
                    exp_Other=obj.getString("ex_other");

                    System.out.println("##exp_Bus: "+exp_Bus);
                    System.out.println("##exp_Rail: "+exp_Rail);
                    System.out.println("##exp_Jeep: "+exp_Jeep);
                    System.out.println("##exp_Fuel: "+exp_Fuel);
                    System.out.println("##exp_Lodging: "+exp_Lodging);
                    System.out.println("##exp_DA: "+exp_DA);
                    System.out.println("##exp_Postage: "+exp_Postage);
                    System.out.println("##exp_Other: "+exp_Other);
                }
            }
            catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            // Dismisses only if the dialog is still up, since the same field may have been shown
            // and closed by the other task.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // On failure the views keep their earlier text and only a toast reports the problem.
            if (failed) {
                Toast.makeText(Director_Employee_Expences1.this, "Unable to load expenses", Toast.LENGTH_LONG).show();
                return;
            }
            // Each value is shown as the server's text followed by three spaces and "Rs", with no
            // number formatting.
            tv_Busfair.setText(exp_Bus+"   "+"Rs");
            tv_Railfair.setText(exp_Rail+"   "+"Rs");
            tv_Jeep.setText(exp_Jeep+"   "+"Rs");
            tv_Fuel.setText(exp_Fuel+"   "+"Rs");
            tv_Lodging.setText(exp_Lodging+"   "+"Rs");
            tv_DA.setText(exp_DA+"   "+"Rs");
            tv_Postage.setText(exp_Postage+"   "+"Rs");
            tv_Other.setText(exp_Other+"   "+"Rs");
            tv_Total.setText(Total+"   "+"Rs");


        }
    }


    /**
     * Initial load started from onCreate; it differs from employeeExpences only in sending et_id
     * without the date fields and in logging through Log.i.
     */
    public class employeeExpences1 extends AsyncTask<String, Void, Void> {
        JSONObject data;
        boolean failed = false;
        String success;
        /**
         * Captured here as in the search task, but only written to the log, never sent.
         */
        String FDate= ed_FDate.getText().toString();
        String TDate=ed_ToDate.getText().toString();
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_Employee_Expences1.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            List<NameValuePair> paraSend = new ArrayList<NameValuePair>();
            // Only the id is posted, so the same endpoint returns figures without a date filter.
            paraSend.add(new BasicNameValuePair("et_id", eId));
            Log.i("##eId: ",eId+"");
            Log.i("##FDate: ",FDate+"");
            Log.i("##TDate: ",TDate+"");
            try {
                String url_send_JobDetails = "https://api.example/new_web_services/director/all_employee_expences_total.php?";
                String strResponse = networkUtils.getNormalResponce(url_send_JobDetails, paraSend);

                Log.i("##", "#strResponse#: " + strResponse);
                data = new JSONObject(strResponse);
                // Parsing matches the search task: the top-level total first, then the last
                // element of report_excen wins for each category.
                Total = data.getString("total");

                JSONArray arr = data.getJSONArray("report_excen");

                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);

                    exp_Bus=obj.getString("ex_bus");
                    exp_Rail=obj.getString("ex_rail");
                    exp_Jeep=obj.getString("ex_j_b_km");
                    exp_Fuel=obj.getString("ex_fuel");
                    exp_Lodging=obj.getString("ex_loadg");
                    exp_DA=obj.getString("ex_d_a");
                    exp_Postage=obj.getString("ex_postage");
                    exp_Other=obj.getString("ex_other");

                    Log.i("##exp_Bus: ",exp_Bus+"");
                    Log.i("##exp_Rail: ",exp_Rail+"");
                    Log.i("##exp_Jeep: ",exp_Jeep+"");
                    Log.i("##exp_Fuel: ",exp_Fuel+"");
                    Log.i("##exp_Lodging: ",exp_Lodging+"");
                    Log.i("##exp_DA: ",exp_DA+"");
                    Log.i("##exp_Postage: ",exp_Postage+"");
                    Log.i("##exp_Other: ",exp_Other+"");
                }
            }
            catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // Same failure handling and display as employeeExpences, so if both loads run,
            // whichever finishes last decides the shown figures.
            if (failed) {
                Toast.makeText(Director_Employee_Expences1.this, "Unable to load expenses", Toast.LENGTH_LONG).show();
                return;
            }
            tv_Busfair.setText(exp_Bus+"   "+"Rs");
            tv_Railfair.setText(exp_Rail+"   "+"Rs");
            tv_Jeep.setText(exp_Jeep+"   "+"Rs");
            tv_Fuel.setText(exp_Fuel+"   "+"Rs");
            tv_Lodging.setText(exp_Lodging+"   "+"Rs");
            tv_DA.setText(exp_DA+"   "+"Rs");
            tv_Postage.setText(exp_Postage+"   "+"Rs");
            tv_Other.setText(exp_Other+"   "+"Rs");
            tv_Total.setText(Total+"   "+"Rs");

        }
    }
}
