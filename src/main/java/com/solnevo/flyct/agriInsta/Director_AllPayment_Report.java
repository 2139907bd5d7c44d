/*
 * Shows a list of customer payments with a count and a total. It loads every payment when the
 * screen opens, and only the payments for one day when the user picks a date and taps search.
 * onCreate reads the stored user, wires the date field to a picker that writes a zero-padded
 * yyyy-MM-dd string, and starts the unfiltered loader. The search button starts the date-filtered
 * loader, but only when that field is non-empty. Both AsyncTask loaders rebuild seven parallel
 * lists off the main thread from the response's cust_details array, then set the count and total
 * labels and attach a fresh adapter on the main thread. The loaders share the progress dialog, the
 * lists and the totals fields, so each run replaces what the previous one showed.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Director_Allpayment_Adapter;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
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

public class Director_AllPayment_Report extends AppCompatActivity {
    Toolbar toolbar;

    NetworkUtils networkUtils;
    Button Btn_Search;
    SQLiteAdapter dbhandle;
    private ProgressDialog pDialog;
    JSONObject jobj = null;
    /**
     * Each loader rebuilds seven of these parallel lists and hands them to the adapter: ids,
     * customer names, employee names, dates, payers, statuses and amounts. Index i in every one of
     * them belongs to the same payment.
     */
    ArrayList<String> Payment_Id_List = new ArrayList<>();
    ArrayList<String> Customer_Name_List = new ArrayList<>();
    ArrayList<String> Employee_Name_List = new ArrayList<>();
    ArrayList<String> Payment_paydate_List = new ArrayList<>();
    ArrayList<String> Payment_payby_List = new ArrayList<>();
    ArrayList<String> Payment_status_List = new ArrayList<>();
    ArrayList<String> Customer_Id_List = new ArrayList<>();
    ArrayList<String> Employee_Id_List = new ArrayList<>();
    ArrayList<String> Payment_Amount_List = new ArrayList<>();
    ArrayList<String> Payment_Companyname_List = new ArrayList<>();
    ArrayList<String> Payment_payremark_List = new ArrayList<>();
    ArrayList<String> Payment_bankname_List = new ArrayList<>();
    ArrayList<String> Payment_branchname_List = new ArrayList<>();
    ArrayList<String> Payment_Accountno_List = new ArrayList<>();
    ArrayList<String> Payment_rtgs_List = new ArrayList<>();
    ArrayList<String> Payment_neft_List = new ArrayList<>();
    Director_Allpayment_Adapter adapter;
    ListView listView;
    TextView tv_tittle,Count,total;
    EditText Edt_Search;
    /**
     * Holds the text of the date field at the moment search is tapped; allComplents1 sends it as
     * the tdate value.
     */
    String Date;
    private int year;
    private int month;
    private int day;
    private Typeface tf;
    private int mYear, mMonth, mDay;
    /**
     * tpayment and tDealer hold the response's Total_payment and Num_of_Payment strings for the
     * total and count labels.
     */
    String Employee_Id,tpayment,tDealer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__all_payment__report);
        toolbar = findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();

        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> userlist = dbhandle.retrieveAllUser();
        // Each iteration overwrites Employee_Id, so with several stored users the last row wins,
        // and with none it stays null.
        for (int i = 0; i < userlist.size(); i++) {
            Employee_Id = userlist.get(i).getCust_id();
        }
        // The user is read once at startup, so the database is closed straight after.
        dbhandle.close();

        Btn_Search = findViewById(R.id.Btn_Search);
        listView = findViewById(R.id.mixlistview);
        Edt_Search = findViewById(R.id.Edt_Search);
        tv_tittle = findViewById(R.id.tv_tittle);
        Count = findViewById(R.id.tv_count);
        total = findViewById(R.id.tv_tamount);
        tv_tittle.setText("Payment List");
        Edt_Search.setTypeface(tf);
        tv_tittle.setTypeface(tf);

        // The picker always opens preset to today's date, taken from a new Calendar, not to the
        // date picked earlier.
        Edt_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(Director_AllPayment_Report.this,new DatePickerDialog.OnDateSetListener() {
                    @Override
                        public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
                            // monthOfYear is zero-based, so the text shows month + 1. The branches
                            // test month >= 9 because that is exactly when month + 1 reaches two
                            // digits and needs no leading zero.
                            Director_AllPayment_Report.this.year = year;
                            month = monthOfYear;
                            day = dayOfMonth;

                            // Zero-pad single-digit month and day as yyyy-MM-dd
                            if(day>9 && month>=9){
                                // For example, month index 10 and day 15 print as year-11-15 with
                                // no padding.
                                Edt_Search .setText(year + "-" + (month + 1) + "-" + day);
                            }else if( day<=9 && month>=9){
                                // For example, month index 11 and day 3 print as year-12-03.
                                Edt_Search .setText(year + "-" + (month + 1) + "-" + "0"+day);

                            }else if(month<9 && day>9){
                                // For example, month index 2 and day 20 print as year-03-20.
                                Edt_Search .setText(year + "-"+"0"+ (month + 1) + "-" + day);

                            }else if(day<=9 && month<9){
                                // For example, month index 2 and day 5 print as year-03-05,
                                // padding both parts. The four branches cover every combination,
                                // so the field is always set.
                                Edt_Search .setText(year + "-"+"0"+ (month + 1) + "-" + "0"+day);

                            }
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        // The full unfiltered list is fetched once on open; a later search replaces it on screen.
        new allComplents().execute();

        Btn_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date = Edt_Search.getText().toString();
                // An empty field means no date has been picked yet, so no request is sent and only
                // the toast appears.
                if (!Date.equals("")){
                    new allComplents1().execute();
                }
                else{
                    Toast.makeText(getApplicationContext(),"Select Date First....!!!",Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Closes this screen and returns to the previous one in the back stack.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the payments for the chosen Date. Apart from sending tdate, it parses and displays
     * exactly like allComplents.
     */
    public class allComplents1 extends AsyncTask<String, Void, Void> {
        JSONObject data;
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new dialog is made for each run and stored on the activity. It is non-cancelable,
            // so the user waits until onPostExecute dismisses it.
            pDialog = new ProgressDialog(Director_AllPayment_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // Fresh lists are assigned on every run, so rows from an earlier load or search never
            // carry into this one.
            Payment_Id_List = new ArrayList<>();
            Customer_Name_List = new ArrayList<>();
            Employee_Name_List = new ArrayList<>();
            Payment_paydate_List = new ArrayList<>();
            Payment_payby_List = new ArrayList<>();
            Payment_status_List = new ArrayList<>();
            Payment_Amount_List = new ArrayList<>();

            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
            // tdate is the only request parameter, taken from the date field text in yyyy-MM-dd
            // form.
            valuePairs.add(new BasicNameValuePair("tdate", Date));

            try {
                String strResponse = networkUtils.getNormalResponce("https://reports.example/web_services/gm_panel/director_all_customer_payment.php?", valuePairs);
                Log.i("##", "#strResponse: " + strResponse);

                data = new JSONObject(strResponse);
                // getString throws if a key is missing. That jumps to the catch, which marks the
                // run as failed and leaves the screen unchanged.
                tpayment = data.getString("Total_payment");
                tDealer = data.getString("Num_of_Payment");
                JSONArray array = data.getJSONArray("cust_details");
                // Each array element adds one entry to every list, keeping them aligned. An empty
                // array yields zero rows while the count and total are still shown.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);

                    String Employee_Id = obj.getString("pay_id");
                    String Company = obj.getString("cust_name");
                    String tc = obj.getString("et_name");
                    String Dealer = obj.getString("pay_date");
                    String tcomplent = obj.getString("pay_by");
                    String ysoc = obj.getString("status");
                    String nsoc = obj.getString("amt");

                    Log.i("#First#", "#EMPID# " + Employee_Id);

                    Payment_Id_List.add(Employee_Id);
                    Customer_Name_List.add(Company);
                    Employee_Name_List.add(tc);
                    Payment_paydate_List.add(Dealer);
                    Payment_payby_List.add(tcomplent);
                    Payment_status_List.add(ysoc);
                    Payment_Amount_List.add(nsoc);

                }

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                success = "0";
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (pDialog.isShowing())
                pDialog.dismiss();
            // success stays null when the load works, so only the "0" set in the catch shows this
            // toast. Returning early keeps the labels and list from the previous load.
            if ("0".equals(success)) {
                Toast.makeText(getApplicationContext(), "Unable to load payments. Please try again.", Toast.LENGTH_LONG).show();
                return;
            }
            // For example, Num_of_Payment 12 and Total_payment 4500 show as (12) and Total
            // Payment: 4500Rs.
            Count.setText("("+tDealer+")");
            total.setText("Total Payment: " +tpayment+"Rs.");
            adapter = new Director_Allpayment_Adapter(Director_AllPayment_Report.this, Payment_Id_List, Customer_Name_List, Employee_Name_List,Payment_paydate_List,Payment_payby_List,Payment_status_List,Payment_Amount_List);
            listView.setAdapter(adapter);
        }
    }

    /**
     * Loads all payments with no date filter; onCreate starts it once.
     */
    public class allComplents extends AsyncTask<String, Void, Void> {
        JSONObject data;
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_AllPayment_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            Payment_Id_List = new ArrayList<>();
            Customer_Name_List = new ArrayList<>();
            Employee_Name_List = new ArrayList<>();
            Payment_paydate_List = new ArrayList<>();
            Payment_payby_List = new ArrayList<>();
            Payment_status_List = new ArrayList<>();
            Payment_Amount_List = new ArrayList<>();

            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();

            try {
                // The plain request carries no parameters, so the server returns payments for
                // every date.
                String strResponse = networkUtils.getResponce("https://reports.example/web_services/gm_panel/director_all_customer_payment.php");
                Log.i("##", "#strResponse: " + strResponse);

                data = new JSONObject(strResponse);
                tpayment = data.getString("Total_payment");
                tDealer = data.getString("Num_of_Payment");
                JSONArray array = data.getJSONArray("cust_details");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);

                    String Employee_Id = obj.getString("pay_id");
                    String Company = obj.getString("cust_name");
                    String tc = obj.getString("et_name");
                    String Dealer = obj.getString("pay_date");
                    String tcomplent = obj.getString("pay_by");
                    String ysoc = obj.getString("status");
                    String nsoc = obj.getString("amt");

                    Log.i("#First#", "#EMPID# " + Employee_Id);

                    Payment_Id_List.add(Employee_Id);
                    Customer_Name_List.add(Company);
                    Employee_Name_List.add(tc);
                    Payment_paydate_List.add(Dealer);
                    Payment_payby_List.add(tcomplent);
                    Payment_status_List.add(ysoc);
                    Payment_Amount_List.add(nsoc);

                }

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                success = "0";
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (pDialog.isShowing())
                pDialog.dismiss();
            // On failure this keeps whatever the screen already showed, which on first open is an
            // empty list.
            if ("0".equals(success)) {
                Toast.makeText(getApplicationContext(), "Unable to load payments. Please try again.", Toast.LENGTH_LONG).show();
                return;
            }
            Count.setText("("+tDealer+")");
            total.setText("Total Payment: " +tpayment+"Rs.");
            // Only the seven lists filled above are passed, in the order the adapter constructor
            // takes them.
            adapter = new Director_Allpayment_Adapter(Director_AllPayment_Report.this, Payment_Id_List, Customer_Name_List, Employee_Name_List,Payment_paydate_List,Payment_payby_List,Payment_status_List,Payment_Amount_List);
            listView.setAdapter(adapter);
        }
    }

}
