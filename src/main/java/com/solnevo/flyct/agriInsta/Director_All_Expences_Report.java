/*
 * Shows an expense report split into eight categories plus a total. The report can be loaded for
 * all dates or for a chosen date range. onCreate wires up the views, reads the locally stored
 * users, and at once starts employeeExpences1, which requests the report with no dates. Two
 * EditTexts open date pickers that write yyyy-MM-dd text, and the search icon starts
 * employeeExpences, which sends that text as fdate and tdate. Both tasks parse the same JSON shape
 * into the shared exp_ and Total fields on a background thread, then copy them into the TextViews
 * in onPostExecute, showing the shared pDialog while they run.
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

public class Director_All_Expences_Report extends AppCompatActivity
{
    String eId,eName;
    private TextView tv_Name;
    JSONObject jobj=null;
    ImageView Search;
    NetworkUtils networkUtils;
    /**
     * Written by both date pickers, so they hold whichever date was picked last; month is
     * zero-based, as DatePicker reports it.
     */
    private int year,day,month;
    private EditText ed_FDate,ed_ToDate;
    /**
     * Set to today's date on every picker click and used only to seed the dialog's initial
     * selection.
     */
    private int mYear, mDay, mMonth;
    SQLiteAdapter dbhandle;
    String Employee_Id;
    private TextView tv_Busfair,tv_Railfair,tv_Jeep,tv_Fuel,tv_Lodging , tv_DA ,tv_Postage,tv_Other , tv_Total;
     /**
      * Raw strings from the JSON response, not parsed numbers; each task's doInBackground writes
      * them and its onPostExecute reads them on the UI thread.
      */
     String exp_Bus;
     String exp_Rail;
    String exp_Jeep;
    String exp_Fuel;
    String exp_Lodging;
    String exp_DA;
    String exp_Postage;
    String exp_Other;
    String Total;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__all__expences__report);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(getApplicationContext());
        // The database is opened only for this read and closed right after the loop.
        dbhandle.openToRead();
        ArrayList<User> custdata1;
        custdata1 = dbhandle.retrieveAllUser();
        // Each pass overwrites Employee_Id, so afterwards it holds the id of the last user in the
        // list, and it stays null if the list is empty.
        for (int i = 0; i < custdata1.size(); i++) {
            Employee_Id = custdata1.get(i).getCust_id();
        }
        dbhandle.close();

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

        // eName gets no value anywhere in this class, so the label shows whatever the field holds
        // when onCreate runs.
        tv_Name.setText("Employee: " + eName);


        ed_FDate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // Reads the current date each time the field is tapped, so the picker always opens
                // on today rather than on the previously chosen date.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(Director_All_Expences_Report.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                Director_All_Expences_Report.this.year =  year;
                                month = monthOfYear;
                                day = dayOfMonth;

                                // Format as yyyy-MM-dd, zero-padding month and day
                                if(dayOfMonth<10 && monthOfYear<9)
                                {
                                    // monthOfYear is zero-based, so monthOfYear < 9 means a
                                    // displayed month of 1 to 9. For example, picking day 5 of the
                                    // third month gives monthOfYear 2 and dayOfMonth 5, so this
                                    // branch writes year-03-05, while monthOfYear 9 becomes month
                                    // 10 and needs no padding.
                                    ed_FDate.setText(year + "-" + "0" + (monthOfYear + 1) + "-" + "0" + dayOfMonth);
                                }
                                else if(dayOfMonth<10)
                                {
                                    ed_FDate.setText(year + "-" + (monthOfYear + 1) + "-" + "0" + dayOfMonth);
                                }
                                else if(monthOfYear<9)
                                {
                                    ed_FDate.setText(year + "-" + "0" + (monthOfYear + 1) + "-" + dayOfMonth);

                                }
                                else
                                {
                                    ed_FDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                }

                            }
                        }, mYear, mMonth, mDay);
                // The chosen date is only written to the EditText in onDateSet; nothing is sent
                // until the search icon is tapped.
                datePickerDialog.show();

            }
        });

        ed_ToDate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(Director_All_Expences_Report.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // Uses the same four-way padding as the from-date picker but
                                // writes into ed_ToDate; it also overwrites the shared year, month
                                // and day fields.
                                Director_All_Expences_Report.this.year =  year;
                                month = monthOfYear;
                                day = dayOfMonth;

                                // Format as yyyy-MM-dd, zero-padding month and day
                                if(dayOfMonth<10 && monthOfYear<9)
                                {
                                    ed_ToDate.setText(year + "-" + "0" + (monthOfYear + 1) + "-" + "0" + dayOfMonth);
                                }
                                else if(dayOfMonth<10)
                                {
                                    ed_ToDate.setText(year + "-" + (monthOfYear + 1) + "-" + "0" + dayOfMonth);
                                }
                                else if(monthOfYear<9)
                                {
                                    ed_ToDate.setText(year + "-" + "0" + (monthOfYear + 1) + "-" + dayOfMonth);

                                }
                                else
                                {
                                    ed_ToDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                }

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });


        Search.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A new task instance is created on every tap because an AsyncTask can only be
                // executed once.
                new employeeExpences().execute();

            }
        });

        // Initial load on opening the screen, with no date range, before the user has picked any
        // dates.
        new employeeExpences1().execute();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // With no break or early return, the home case calls finish() and then still falls through
        // to the superclass call.
        switch(item.getItemId())
        {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Shared by both task classes: each onPreExecute assigns a new dialog here, and each
     * onPostExecute dismisses whichever dialog the field holds at that moment.
     */
    private ProgressDialog pDialog;
    /**
     * Loads the report for the date range currently typed into the two EditTexts, sending them as
     * fdate and tdate.
     */
    public class employeeExpences extends AsyncTask<String, Void, Void> {

        boolean failed = false;

        /**
         * These initializers run when the task is constructed on the UI thread inside the click
         * handler, so the dates are captured at tap time; if no date was picked they are empty
         * strings.
         */
        String FDate = ed_FDate.getText().toString();
        String TDate = ed_ToDate.getText().toString();
        String success;
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_All_Expences_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... args) {
            List<NameValuePair> params = new ArrayList<NameValuePair>();

            params.add(new BasicNameValuePair("fdate",FDate));
            params.add(new BasicNameValuePair("tdate",TDate));

            Log.i("##FDate: ",""+FDate);
            Log.i("##TDate: ",""+TDate);

            try {


                // The trailing "?" is part of the base URL passed in, and the two name-value pairs
                // carry the date range.
                String strResponse = networkUtils.getNormalResponce("https://expenses.example/web_services/gm_panel/director_all_emp_expence.php?",params);
                Log.i("##", "#strResponse#: " + strResponse);
                data = new JSONObject(strResponse);

                // org.json getString throws if "total" is absent, which jumps to the catch block
                // and sets failed.
                Total=data.getString("total");

                JSONArray jsonArray = data.getJSONArray("report_excen");


                // Each element overwrites the same eight fields, so only the values from the last
                // element of report_excen reach the screen; an empty array leaves them as they
                // were.
                for (int i = 0; i < jsonArray.length(); i++)
                {


                    JSONObject jdata = jsonArray.getJSONObject(i);
                    exp_Bus = jdata.getString("ex_bus");
                    exp_Rail = jdata.getString("ex_rail");
                    exp_Jeep = jdata.getString("ex_j_b_km");
                    exp_Fuel = jdata.getString("ex_fuel");
                    exp_Lodging = jdata.getString("ex_loadg");
                    exp_DA = jdata.getString("ex_d_a");
                    exp_Postage = jdata.getString("ex_postage");
                    exp_Other = jdata.getString("ex_other");

                    Log.i("##exp_Bus: ",""+exp_Bus);
                    Log.i("##exp_Rail: ",""+exp_Rail);
                    Log.i("##exp_Jeep: ",""+exp_Jeep);
                    Log.i("##exp_Fuel: ",""+exp_Fuel);
                    Log.i("##exp_Lodging: ",""+exp_Lodging);
                    Log.i("##exp_DA: ",""+exp_DA);
                    Log.i("##exp_Postage: ",""+exp_Postage);
                    Log.i("##exp_Other: ",""+exp_Other);

                }

            } catch (Exception e) {
                // A single catch covers network errors, malformed JSON and missing keys alike, and
                // any of them marks the whole load as failed.
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread after doInBackground, so the views can be touched safely from
            // here on.
            if (pDialog.isShowing())
                pDialog.dismiss();

            // Returning here skips every setText, so on failure the screen keeps the figures from
            // the previous successful load.
            if (failed) {
                Toast.makeText(Director_All_Expences_Report.this, "Unable to load expense report", Toast.LENGTH_LONG).show();
                return;
            }

            // Values are shown exactly as the server sent them, with two spaces and "Rs."
            // appended.
            tv_Busfair.setText(exp_Bus+"  Rs.");
            tv_Railfair.setText(exp_Rail+"  Rs.");
            tv_Jeep.setText(exp_Jeep+"  Rs.");
            tv_Fuel.setText(exp_Fuel+"  Rs.");
            tv_Lodging.setText(exp_Lodging+"  Rs.");
            tv_DA.setText(exp_DA+"  Rs.");
            tv_Postage.setText(exp_Postage+"  Rs.");
            tv_Other.setText(exp_Other+"  Rs.");
            tv_Total.setText(Total+"  Rs.");

        }
    }

    /**
     * Runs the same parsing and display as employeeExpences, but calls getResponce with the URL
     * alone, so no date range is sent; onCreate uses it for the initial load.
     */
    public class employeeExpences1 extends AsyncTask<String, Void, Void> {

        boolean failed = false;

        String FDate = ed_FDate.getText().toString();
        String TDate = ed_ToDate.getText().toString();
        String success;
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_All_Expences_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... args) {
            List<NameValuePair> params = new ArrayList<NameValuePair>();

            try {


                // Unlike the search task, this request goes through getResponce with no
                // parameters.
                String strResponse = networkUtils.getResponce("https://expenses.example/web_services/gm_panel/director_all_emp_expence.php?");
                Log.i("##", "#strResponse#: " + strResponse);
                data = new JSONObject(strResponse);

                // A missing "total" or "report_excen" key throws here, as in the search task, and
                // is handled by the catch below.
                Total=data.getString("total");

                JSONArray jsonArray = data.getJSONArray("report_excen");


                // As in the search task, later rows overwrite earlier ones, and only the last row
                // is kept.
                for (int i = 0; i < jsonArray.length(); i++)
                {


                    JSONObject jdata = jsonArray.getJSONObject(i);
                    exp_Bus = jdata.getString("ex_bus");
                    exp_Rail = jdata.getString("ex_rail");
                    exp_Jeep = jdata.getString("ex_j_b_km");
                    exp_Fuel = jdata.getString("ex_fuel");
                    exp_Lodging = jdata.getString("ex_loadg");
                    exp_DA = jdata.getString("ex_d_a");
                    exp_Postage = jdata.getString("ex_postage");
                    exp_Other = jdata.getString("ex_other");

                    Log.i("##exp_Bus: ",""+exp_Bus);
                    Log.i("##exp_Rail: ",""+exp_Rail);
                    Log.i("##exp_Jeep: ",""+exp_Jeep);
                    Log.i("##exp_Fuel: ",""+exp_Fuel);
                    Log.i("##exp_Lodging: ",""+exp_Lodging);
                    Log.i("##exp_DA: ",""+exp_DA);
                    Log.i("##exp_Postage: ",""+exp_Postage);
                    Log.i("##exp_Other: ",""+exp_Other);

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
            if (pDialog.isShowing())
                pDialog.dismiss();

            // Failure leaves all nine TextViews unchanged and only shows the toast.
            if (failed) {
                Toast.makeText(Director_All_Expences_Report.this, "Unable to load expense report", Toast.LENGTH_LONG).show();
                return;
            }

            // Fills the same nine TextViews as the search task, so whichever task finishes last
            // decides what is shown.
            tv_Busfair.setText(exp_Bus+"  Rs.");
            tv_Railfair.setText(exp_Rail+"  Rs.");
            tv_Jeep.setText(exp_Jeep+"  Rs.");
            tv_Fuel.setText(exp_Fuel+"  Rs.");
            tv_Lodging.setText(exp_Lodging+"  Rs.");
            tv_DA.setText(exp_DA+"  Rs.");
            tv_Postage.setText(exp_Postage+"  Rs.");
            tv_Other.setText(exp_Other+"  Rs.");
            tv_Total.setText(Total+"  Rs.");

        }
    }

}
