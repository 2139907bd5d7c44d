/*
 * Shows one employee's expense totals by category for a director, fetched as JSON from a web
 * service. onCreate reads the employee id from the local SQLite user table, wires two date pickers
 * that write yyyy-MM-dd strings into the from and to fields, and starts a first load with only the
 * employee id. The search icon starts a second task that also sends the chosen from and to dates.
 * Both tasks parse the response off the UI thread into shared activity fields, then onPostExecute
 * copies those fields into the category TextViews with a rupee suffix, or shows a toast when the
 * request or parsing failed.
 */
package com.solnevo.flyct.agriInsta;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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

public class Director_All_Expences extends AppCompatActivity {

    JSONObject jobj = null;
    NetworkUtils networkUtils;
    private EditText ed_FDate, ed_ToDate;
    /**
     * year, month and day hold the last date picked in either dialog, with month zero-based as
     * DatePicker reports it; mYear, mMonth and mDay hold today's date and seed each dialog so it
     * opens on the current day.
     */
    private int day, month, year, mDay, mMonth, mYear;
    ImageView Search;
    private TextView tv_Busfair,tv_Railfair,tv_Jeep,tv_Fuel,tv_Lodging,tv_DA,tv_Postage,tv_Other,tv_Total,tv_Name;
    private ProgressDialog pDialog;
    SQLiteAdapter dbhandle;
    String Employee_Id,eId,eName;
    /**
     * Written by whichever task ran last inside doInBackground and read in its onPostExecute;
     * AsyncTask makes the background writes visible on the UI thread before onPostExecute runs, so
     * the TextViews see the values just parsed.
     */
    String exp_Bus, exp_Rail, exp_Jeep, exp_Fuel, exp_Lodging, exp_DA, exp_Postage, exp_Other, exp_Total,Total;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__all__expences);

        Toolbar toolbar = findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(this.getApplicationContext());
        // The adapter is opened for reading only for this lookup and closed right after, before
        // any task needs the id.
        dbhandle.openToRead();
        ArrayList<User> userlist = dbhandle.retrieveAllUser();
        // Each pass overwrites Employee_Id, so the last stored user's customer id wins; with no
        // stored users it stays null and is sent that way as fk_et_id.
        for (int j = 0; j < userlist.size(); j++) {
            Employee_Id = (userlist.get(j).getCust_id());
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

        tv_Name.setText("Employee: "+eName);

        ed_FDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                // The listener runs on the UI thread once the user confirms a date; cancelling the
                // dialog leaves the field as it was.
                DatePickerDialog datePickerDialog = new DatePickerDialog(Director_All_Expences.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {

                                // The parameter year shadows the field, hence the qualified name;
                                // month and day have no such clash.
                                Director_All_Expences.this.year = year;
                                month = monthOfYear;
                                day = dayOfMonth;
                                // Format as yyyy-MM-dd, zero-padding single-digit month and day
                                if ((day < 10) && ((month + 1) < 10)) {
                                    ed_FDate.setText(Director_All_Expences.this.year + "-0" + (month+1) + "-0" + day);
                                } else if (day < 10) {
                                    ed_FDate.setText(Director_All_Expences.this.year + "-" + (month+1) + "-0" + day);
                                } else if (((month + 1) < 10) && (day >= 10)) {
                                    ed_FDate.setText(Director_All_Expences.this.year + "-0" + (month+1) + "-" + day);
                                } else {
                                    ed_FDate.setText(Director_All_Expences.this.year + "-" + (month+1) + "-" + day);
                                }
                            }

                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // Same picker flow as the from date, writing into the to-date field; both dialogs share
        // the day, month and year fields, so those reflect whichever date was set last.
        ed_ToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(Director_All_Expences.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {


                                Director_All_Expences.this.year = year;
                                month = monthOfYear;
                                day = dayOfMonth;
                                // Format as yyyy-MM-dd, zero-padding single-digit month and day
                                if ((day < 10) && ((month + 1) < 10)) {
                                    ed_ToDate.setText(Director_All_Expences.this.year + "-0" + (month + 1) + "-0" + day);
                                } else if (day < 10) {
                                    ed_ToDate.setText(Director_All_Expences.this.year + "-" + (month + 1) + "-0" + day);
                                } else if (((month + 1) < 10) && (day >= 10)) {
                                    ed_ToDate.setText(Director_All_Expences.this.year + "-0" + (month + 1) + "-" + day);
                                } else {
                                    ed_ToDate.setText(Director_All_Expences.this.year + "-" + (month + 1) + "-" + day);
                                }
                            }


                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

        Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A new task instance is needed per click because an AsyncTask can execute only
                // once; constructing it here also reads the date fields at this moment.
                new employeeExpences().execute(new String[0]);
            }
        });

        // Runs once at startup with only the employee id, so the screen shows figures before any
        // dates are picked.
        new employeeExpences1().execute(new String[0]);
    }


    // Background task that loads the expense report for the chosen date range
    public class employeeExpences extends AsyncTask<String, Void, Void> {

        /**
         * Field initializers run when the task is constructed on the UI thread, so the dates are
         * captured at click time instead of being read from the views on the background thread.
         */
        String FDate = ed_FDate.getText().toString();
        String TDate = ed_ToDate.getText().toString();

        String success;
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Non-cancelable so the user cannot interact until onPostExecute dismisses it; the
            // dialog lives in the activity field shared with the other task.
            pDialog = new ProgressDialog(Director_All_Expences.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        protected Void doInBackground(String... arg0) {

            // Request parameters are fdate, tdate and fk_et_id; if the user searches without
            // picking dates, the two date values are empty strings.
            List<NameValuePair> nameValuePairPrivacy = new ArrayList<NameValuePair>();
            nameValuePairPrivacy.add(new BasicNameValuePair("fdate", FDate));
            nameValuePairPrivacy.add(new BasicNameValuePair("tdate", TDate));
            nameValuePairPrivacy.add(new BasicNameValuePair("fk_et_id", Employee_Id));
            Log.i("##FDate: ",""+FDate);
            Log.i("##TDate: ",""+TDate);
            try {
                // Whatever this call returns is parsed as a JSON object below, and any exception
                // it throws lands in the catch.
                String strResponse = networkUtils.getNormalResponce("https://expenses.example/web_services/gm_panel/director_all_emp_expence.php?", nameValuePairPrivacy);

                Log.i("##","#strResponse#: "+strResponse);
                data = new JSONObject(strResponse);
                // total is read at the top level, separately from the per-category values inside
                // report_excen.
                Total = data.getString("total");
                JSONArray report_excen = data.getJSONArray("report_excen");
                // Each element overwrites all eight category fields, so only the last element's
                // values are displayed; with an empty array they keep the previous run's values,
                // or null on the first run.
                for (int i = 0; i < report_excen.length(); i++) {
                    JSONObject childJSONObject = report_excen.getJSONObject(i);
                    exp_Bus = childJSONObject.getString("ex_bus");
                    exp_Rail = childJSONObject.getString("ex_rail");
                    exp_Jeep = childJSONObject.getString("ex_j_b_km");
                    exp_Fuel = childJSONObject.getString("ex_fuel");
                    exp_Lodging = childJSONObject.getString("ex_loadg");
                    exp_DA = childJSONObject.getString("ex_d_a");
                    exp_Postage = childJSONObject.getString("ex_postage");
                    exp_Other = childJSONObject.getString("ex_other");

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
                // Any failure ends here, including a missing key or a non-JSON response; fields
                // parsed before the failure stay set but are not shown because data is cleared.
                System.out.println("Error in http connection " + e.toString());
                data = null;
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismissed before the null check so the spinner closes on both success and failure.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            if (data == null) {
                Toast.makeText(Director_All_Expences.this, "Unable to load expenses", Toast.LENGTH_LONG).show();
                return;
            }

            // Values are shown exactly as the server sent them, unformatted, followed by the Rs.
            // suffix.
            tv_Busfair.setText(exp_Bus + "  Rs.");
            tv_Railfair.setText(exp_Rail + "  Rs.");
            tv_Jeep.setText(exp_Jeep + "  Rs.");
            tv_Fuel.setText(exp_Fuel + "  Rs.");
            tv_Lodging.setText(exp_Lodging + "  Rs.");
            tv_DA.setText(exp_DA + "  Rs.");
            tv_Postage.setText(exp_Postage + "  Rs.");
            tv_Other.setText(exp_Other + "  Rs.");
            tv_Total.setText(Total + "  Rs.");

        }
    }
    // Background task that loads the expense report without a date range
    public class employeeExpences1 extends AsyncTask<String, Void, Void> {

        /**
         * Captured at construction like the search task, but doInBackground here does not send
         * them; at startup both fields are still empty.
         */
        String FDate = ed_FDate.getText().toString();
        String TDate = ed_ToDate.getText().toString();

        String success;
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_All_Expences.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        protected Void doInBackground(String... arg0) {

            List<NameValuePair> nameValuePairPrivacy = new ArrayList<NameValuePair>();
            // Only the employee id goes to the same endpoint, without fdate or tdate.
            nameValuePairPrivacy.add(new BasicNameValuePair("fk_et_id", Employee_Id));
            try {
                String strResponse = networkUtils.getNormalResponce("https://expenses.example/web_services/gm_panel/director_all_emp_expence.php?", nameValuePairPrivacy);

                Log.i("##","#strResponse#: "+strResponse);
                data = new JSONObject(strResponse);
                // From here on the parsing matches the search task key for key, so a change to the
                // response keys must be made in both tasks.
                Total = data.getString("total");
                JSONArray report_excen = data.getJSONArray("report_excen");
                for (int i = 0; i < report_excen.length(); i++) {
                    JSONObject childJSONObject = report_excen.getJSONObject(i);
                    exp_Bus = childJSONObject.getString("ex_bus");
                    exp_Rail = childJSONObject.getString("ex_rail");
                    exp_Jeep = childJSONObject.getString("ex_j_b_km");
                    exp_Fuel = childJSONObject.getString("ex_fuel");
                    exp_Lodging = childJSONObject.getString("ex_loadg");
                    exp_DA = childJSONObject.getString("ex_d_a");
                    exp_Postage = childJSONObject.getString("ex_postage");
                    exp_Other = childJSONObject.getString("ex_other");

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
                // Same failure handling: data is nulled so onPostExecute shows the toast instead
                // of filling the views.
                System.out.println("Error in http connection " + e.toString());
                data = null;
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismisses whichever dialog the shared field holds, which is the one this task's
            // onPreExecute created unless the other task has replaced it since.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            if (data == null) {
                Toast.makeText(Director_All_Expences.this, "Unable to load expenses", Toast.LENGTH_LONG).show();
                return;
            }

            // Same display as the search task, so both load paths leave the screen in the same
            // format.
            tv_Busfair.setText(exp_Bus + "  Rs.");
            tv_Railfair.setText(exp_Rail + "  Rs.");
            tv_Jeep.setText(exp_Jeep + "  Rs.");
            tv_Fuel.setText(exp_Fuel + "  Rs.");
            tv_Lodging.setText(exp_Lodging + "  Rs.");
            tv_DA.setText(exp_DA + "  Rs.");
            tv_Postage.setText(exp_Postage + "  Rs.");
            tv_Other.setText(exp_Other + "  Rs.");
            tv_Total.setText(Total + "  Rs.");
        }
    }

}
