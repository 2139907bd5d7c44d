/*
 * Shows one employee's expense breakdown by category, plus a total, fetched from a reporting web
 * service. onCreate reads the employee id and name from the launching intent and wires two date
 * pickers that fill the from and to fields. It then starts employeeExpences1, which loads figures
 * for the id alone. Tapping the search icon runs employeeExpences, which also sends the two dates.
 * Both tasks store the parsed values in shared activity fields on their background thread, then
 * either copy them into the text views in onPostExecute or show a toast if the request or parsing
 * threw.
 */
package com.solnevo.flyct.agriInsta;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Director_Employee_Expences extends AppCompatActivity {
    /**
     * These hold the range dates as year-month-day text. They start empty, and whatever they hold
     * when the search icon is tapped is sent as-is.
     */
    private EditText ed_FDate,ed_ToDate;
    ImageView Search;
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
    /**
     * Taken from the intent extras "id" and "name"; eId is the only parameter the initial load
     * sends.
     */
    String eId, eName;
    private TextView tv_Name,tv_Busfair,tv_Railfair,tv_Jeep,tv_Fuel,tv_Lodging,
    tv_DA,tv_Postage,tv_Other,tv_Total;
    JSONObject jobj = null;
    /**
     * Written by whichever task ran last, on its background thread, and read back in that task's
     * onPostExecute. The category values stay null until a reply contains at least one row, so a
     * first reply with an empty array displays "null   Rs" in those fields.
     */
    String exp_Bus,exp_Rail,exp_Jeep,exp_Fuel,exp_Lodging,exp_DA,exp_Postage,exp_Other, Total;
    /**
     * Today's date, refreshed on each tap of a date field and used as the picker's starting
     * selection.
     */
    private int mYear, mMonth, mDay;
    /**
     * The last date picked in either picker; both listeners overwrite the same three fields.
     */
    private int year;
    private int month;
    private int day;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__employee__expences);
        Toolbar toolbar = findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();

        Intent i = getIntent();

        // getExtras() returns null when the intent carries no extras, so this activity must be
        // started with the "id" and "name" extras or onCreate throws here.
        eId = i.getExtras().getString("id");
        eName = i.getExtras().getString("name");

        Search = (ImageView) findViewById(R.id.img_search);
        ed_FDate = (EditText) findViewById(R.id.ed_fdate);
        ed_ToDate = (EditText) findViewById(R.id.ed_tdate);

        tv_Name = (TextView) findViewById(R.id.tv_employee);
        tv_Busfair = (TextView) findViewById(R.id.ed_busfair);
        tv_Railfair = (TextView) findViewById(R.id.ed_railfair);
        tv_Jeep = (TextView) findViewById(R.id.ed_jeep);
        tv_Fuel = (TextView) findViewById(R.id.ed_fuel);
        tv_Lodging = (TextView) findViewById(R.id.ed_lodging);
        tv_DA = (TextView) findViewById(R.id.ed_da);
        tv_Postage = (TextView) findViewById(R.id.ed_postage);
        tv_Other = (TextView) findViewById(R.id.ed_other);
        tv_Total = (TextView) findViewById(R.id.ed_total);

        tv_Name.setText("Employee: "+eName);

        ed_FDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap opens the picker on today's date, not on the previously chosen one.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(Director_Employee_Expences.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // The four branches pad day and month to two digits independently.
                                // Month index 2 with day 7 gives "-03-07" after the year, and
                                // index 10 with day 15 gives "-11-15".
                                Director_Employee_Expences.this.year = year;
                                month = monthOfYear;
                                day = dayOfMonth;
                                // monthOfYear is zero-based, so months up to September need padding
                                if(dayOfMonth<10&&monthOfYear<9) {
                                    ed_FDate.setText(Director_Employee_Expences.this.year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                                }else if(dayOfMonth<10){
                                    ed_FDate.setText(Director_Employee_Expences.this.year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                                }else if(monthOfYear<9){
                                    ed_FDate.setText(Director_Employee_Expences.this.year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                                }else{
                                    ed_FDate.setText(Director_Employee_Expences.this.year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                }
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        ed_ToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(Director_Employee_Expences.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                Director_Employee_Expences.this.year = year;
                                month = monthOfYear;
                                day = dayOfMonth;
                                // Same padding as the from-date picker, written to the to-date
                                // field instead.
                                if(dayOfMonth<10&&monthOfYear<9) {
                                    ed_ToDate.setText(Director_Employee_Expences.this.year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                                }else if(dayOfMonth<10){
                                    ed_ToDate.setText(Director_Employee_Expences.this.year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                                }else if(monthOfYear<9){
                                    ed_ToDate.setText(Director_Employee_Expences.this.year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                                }else{
                                    ed_ToDate.setText(Director_Employee_Expences.this.year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                }
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh task is built on each tap because an AsyncTask instance can execute only
                // once. Its field initializers read both date fields now, on the UI thread, before
                // the work moves off it.
                new employeeExpences().execute();
            }
        });
        // Runs as soon as the activity is created, so figures appear before any range is chosen.
        new employeeExpences1().execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow, enabled in onCreate, closes this screen.
        if (id == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
    /**
     * Loads the figures for the chosen range. onPreExecute shows a blocking progress dialog,
     * doInBackground sends et_id, fdate and tdate and parses the reply into the activity's fields,
     * and onPostExecute either shows a toast or writes the nine values.
     */
    public class employeeExpences extends AsyncTask<String, Void, Void> {
        /**
         * Captured when the task is constructed on the UI thread, so doInBackground never touches
         * the views. Empty date fields are sent as empty strings.
         */
        String FDate = ed_FDate.getText().toString();
        String TDate = ed_ToDate.getText().toString();
        String success;
        JSONObject data;
        /**
         * Set only in the background catch block and checked in onPostExecute, which runs after
         * doInBackground returns.
         */
        boolean failed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The non-cancelable dialog blocks the screen until onPostExecute dismisses it; each
            // run stores its own instance in the shared pDialog field.
            pDialog = new ProgressDialog(Director_Employee_Expences.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {
            String strURL = "https://reports.example/web_services/director/director_emp_expence.php?";
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            nameValuePairs.add(new BasicNameValuePair("et_id", eId));
            nameValuePairs.add(new BasicNameValuePair("fdate", FDate));
            nameValuePairs.add(new BasicNameValuePair("tdate", TDate));

            Log.i("##eId: ", "" + eId);
            Log.i("##FDate: ", "" + FDate);
            Log.i("##TDate: ", "" + TDate);

            try {
                // The reply is parsed as one JSON object that must have a "total" value and a
                // "report_excen" array. A missing key makes getString or getJSONArray throw, which
                // lands in the catch below.
                String strResponse = networkUtils.getNormalResponce(strURL, nameValuePairs);
                Log.i("##", "#strResponse#: " + strResponse);

                data = new JSONObject(strResponse);

                // "total" is read before the array, but a reply without the array is a failure
                // all the same, and nothing new is shown.
                Total = data.getString("total");
                JSONArray msg = data.getJSONArray("report_excen");
                // Each row overwrites the same fields, so with several rows only the last one's
                // values are shown. With no rows, the category fields keep their earlier values
                // while Total is still updated.
                for (int j = 0; j < msg.length(); j++) {
                    JSONObject exp = msg.getJSONObject(j);
                    exp_Bus = exp.getString("ex_bus");
                    exp_Rail = exp.getString("ex_rail");
                    exp_Jeep = exp.getString("ex_j_b_km");
                    exp_Fuel = exp.getString("ex_fuel");
                    exp_Lodging = exp.getString("ex_loadg");
                    exp_DA = exp.getString("ex_d_a");
                    exp_Postage = exp.getString("ex_postage");
                    exp_Other = exp.getString("ex_other");

                    System.out.println("##exp_Bus: " + exp_Bus);
                    System.out.println("##exp_Rail: " + exp_Rail);
                    System.out.println("##exp_Jeep: " + exp_Jeep);
                    System.out.println("##exp_Fuel: " + exp_Fuel);
                    System.out.println("##exp_Lodging: " + exp_Lodging);
                    System.out.println("##exp_DA: " + exp_DA);
                    System.out.println("##exp_Postage: " + exp_Postage);
                    System.out.println("##exp_Other: " + exp_Other);

                }

            } catch (Exception e) {
                // On a network or JSON failure onPostExecute says so and leaves the fields as
                // they were.
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog is dismissed before the failure check, so it closes on both success and
            // failure.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            if (failed) {
                Toast.makeText(Director_Employee_Expences.this, "Unable to load expenses", Toast.LENGTH_LONG).show();
                return;
            }
            // Each amount gets the suffix "   Rs" appended to whatever string the server sent,
            // with no number formatting.
            tv_Busfair.setText(exp_Bus+"   Rs");
            tv_Railfair.setText(exp_Rail+"   Rs");
            tv_Jeep.setText(exp_Jeep+"   Rs");
            tv_Fuel.setText(exp_Fuel+"   Rs");
            tv_Lodging .setText(exp_Lodging+"   Rs");
            tv_DA.setText(exp_DA+"   Rs");
            tv_Postage.setText(exp_Postage+"   Rs");
            tv_Other.setText(exp_Other+"   Rs");
            tv_Total.setText(Total+"   Rs");
        }
    }
    // Initial load of the employee's expenses, without a date range
    public class employeeExpences1 extends AsyncTask<String, Void, Void> {
        /**
         * Read as in the search task, but only logged; the request below sends the employee id
         * alone.
         */
        String FDate = ed_FDate.getText().toString();
        String TDate = ed_ToDate.getText().toString();
        String success;
        JSONObject data;
        boolean failed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(Director_Employee_Expences.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {
            String strURL = "https://reports.example/web_services/director/director_emp_expence.php?";
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            // No date parameters are added, unlike the search task.
            nameValuePairs.add(new BasicNameValuePair("et_id", eId));

            Log.i("##eId: ", "" + eId);
            Log.i("##FDate: ", "" + FDate);
            Log.i("##TDate: ", "" + TDate);

            try {
                String strResponse = networkUtils.getNormalResponce(strURL, nameValuePairs);
                Log.i("##", "#strResponse#: " + strResponse);

                data = new JSONObject(strResponse);

                // Same parsing and row handling as the search task; a reply lacking "total" or
                // "report_excen" sets failed.
                Total = data.getString("total");
                JSONArray msg = data.getJSONArray("report_excen");
                for (int j = 0; j < msg.length(); j++) {
                    JSONObject exp = msg.getJSONObject(j);
                    exp_Bus = exp.getString("ex_bus");
                    exp_Rail = exp.getString("ex_rail");
                    exp_Jeep = exp.getString("ex_j_b_km");
                    exp_Fuel = exp.getString("ex_fuel");
                    exp_Lodging = exp.getString("ex_loadg");
                    exp_DA = exp.getString("ex_d_a");
                    exp_Postage = exp.getString("ex_postage");
                    exp_Other = exp.getString("ex_other");

                    Log.i("##exp_Bus: ", "" + exp_Bus);
                    Log.i("##exp_Rail: ", "" + exp_Rail);
                    Log.i("##exp_Jeep: ", "" + exp_Jeep);
                    Log.i("##exp_Fuel: ", "" + exp_Fuel);
                    Log.i("##exp_Lodging: ", "" + exp_Lodging);
                    Log.i("##exp_DA: ", "" + exp_DA);
                    Log.i("##exp_Postage: ", "" + exp_Postage);
                    Log.i("##exp_Other: ", "" + exp_Other);

                }

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // Same outcome handling as the search task: a toast on failure, otherwise all nine
            // fields are filled with the "   Rs" suffix.
            if (failed) {
                Toast.makeText(Director_Employee_Expences.this, "Unable to load expenses", Toast.LENGTH_LONG).show();
                return;
            }
            tv_Busfair.setText(exp_Bus+"   Rs");
            tv_Railfair.setText(exp_Rail+"   Rs");
            tv_Jeep.setText(exp_Jeep+"   Rs");
            tv_Fuel.setText(exp_Fuel+"   Rs");
            tv_Lodging .setText(exp_Lodging+"   Rs");
            tv_DA.setText(exp_DA+"   Rs");
            tv_Postage.setText(exp_Postage+"   Rs");
            tv_Other.setText(exp_Other+"   Rs");
            tv_Total.setText(Total+"   Rs");
        }
    }
}
