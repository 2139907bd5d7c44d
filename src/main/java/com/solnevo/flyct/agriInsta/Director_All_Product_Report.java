/*
 * Shows a product-wise sales report: when the screen opens it loads the report with no date
 * filter, and after the user picks a from and a to date and taps the search icon it reloads the
 * report for that range. Two AsyncTask inner classes follow the same flow: onPreExecute shows a
 * blocking progress dialog, doInBackground fetches JSON from the same report endpoint and fills
 * four parallel string lists plus the total amount, and onPostExecute dismisses the dialog and
 * binds the lists to a Product_Report_Adapter. The tasks share pDialog, tAmount and the list
 * fields with the activity, and each reports failure through its own success flag.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Product_Report_Adapter;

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

public class Director_All_Product_Report extends AppCompatActivity {

    /**
     * After onCreate this holds the customer id of the last user row read from the local database,
     * or null if there are no rows.
     */
    String emp_id;
    private EditText ed_FDate;
    private EditText ed_ToDate;
    ImageView Search;
    ListView list;
    TextView tv_Amount;
    /**
     * Written by a task's doInBackground and shown in onPostExecute; it keeps the earlier value
     * when a fetch fails before total_amount is read.
     */
    String tAmount;
    SQLiteAdapter dbhelper;
    NetworkUtils networkUtils;
    /**
     * Shared by both tasks; each onPreExecute replaces it, so onPostExecute and onDestroy act on
     * whichever dialog was created last.
     */
    private ProgressDialog pDialog;
    JSONObject jobj = null;
    /**
     * The four lists are parallel: index i of each holds the product name, packing, total and
     * amount from the same row of cust_details.
     */
    ArrayList<String> prod_name_list=new ArrayList<>();
    ArrayList<String> prod_packing_list=new ArrayList<>();
    ArrayList<String> prod_qty_list=new ArrayList<>();
    ArrayList<String> prod_qty1_list=new ArrayList<>();
    Product_Report_Adapter adapter;

    /**
     * Today's date, read again on each field tap so the picker opens on the current day.
     */
    private int mYear, mMonth, mDay;
    /**
     * Last date picked in either field; the report tasks read the text fields, not these.
     */
    private int year;
    private int month;
    private int day;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__all__product__report);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils=new NetworkUtils();

        dbhelper=new SQLiteAdapter(getApplicationContext());
        // The database is opened only to read the user rows and is closed right after the loop.
        dbhelper.openToRead();

        ArrayList<User> userList=dbhelper.retrieveAllUser();
        // Each pass overwrites emp_id, so only the last row's id remains.
        for(int i=0;i<userList.size();i++)
        {
            emp_id =userList.get( i ).getCust_id();
            Log.i("##EMPID", ""+ emp_id);
        }
        dbhelper.close();


        tv_Amount = (TextView) findViewById(R.id.tv_tamount);
        Search = (ImageView) findViewById(R.id.img_search);

        ed_FDate = (EditText) findViewById(R.id.ed_fdate);
        ed_ToDate = (EditText) findViewById(R.id.ed_tdate);



        list = (ListView) findViewById(R.id.lv_sales);


        ed_FDate.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(Director_All_Product_Report.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // DatePicker months are zero-based, which is why monthOfYear + 1
                                // is used below.
                                Director_All_Product_Report.this.year = year;
                                month = monthOfYear;
                                day = dayOfMonth;

                                // Zero-pads day and month to build yyyy-MM-dd text; for example
                                // monthOfYear 2 and dayOfMonth 5 take this branch and give
                                // year-03-05, while monthOfYear 10 and dayOfMonth 25 fall through
                                // to the last branch and give year-11-25.
                                if( dayOfMonth < 10 && (monthOfYear + 1) < 10){
                                    ed_FDate.setText(year + "-"+("0"+(monthOfYear + 1))+"-"+("0"+dayOfMonth));
                                }
                                else if(dayOfMonth < 10){
                                    ed_FDate.setText(year + "-"+(monthOfYear + 1)+"-"+("0"+dayOfMonth));
                                }
                                else if((monthOfYear + 1) < 10){
                                    ed_FDate.setText(year + "-"+("0"+(monthOfYear + 1))+"-"+dayOfMonth);
                                }
                                else {
                                    ed_FDate.setText(year + "-"+(monthOfYear + 1)+"-"+dayOfMonth);
                                }

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

        // Same picker and formatting as the from-date field, written into the to-date field
        // instead.
        ed_ToDate.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(Director_All_Product_Report.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                Director_All_Product_Report.this.year = year;
                                month = monthOfYear;
                                day = dayOfMonth;

                                if( dayOfMonth < 10 && (monthOfYear + 1) < 10){
                                    ed_ToDate.setText(year + "-"+("0"+(monthOfYear + 1))+"-"+("0"+dayOfMonth));
                                }
                                else if(dayOfMonth < 10){
                                    ed_ToDate.setText(year + "-"+(monthOfYear + 1)+"-"+("0"+dayOfMonth));
                                }
                                else if((monthOfYear + 1) < 10){
                                    ed_ToDate.setText(year + "-"+("0"+(monthOfYear + 1))+"-"+dayOfMonth);
                                }
                                else {
                                    ed_ToDate.setText(year + "-"+(monthOfYear + 1)+"-"+dayOfMonth);
                                }

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

        Search.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String fdate="";
                String tdate="";

                fdate=ed_FDate.getText().toString();
                tdate=ed_ToDate.getText().toString();

                // Only emptiness is checked; the two dates are not compared, and the text is sent
                // as the picker wrote it.
                if(fdate.equals(""))
                {
                    Toast.makeText(getApplicationContext(),"Enter First Date..!!", Toast.LENGTH_SHORT).show();
                }
                else if(tdate.equals(""))
                {
                    Toast.makeText(getApplicationContext(),"Enter Last Date..!!", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Each search needs a new task instance because an AsyncTask can execute only
                    // once; its field initializers capture both dates here on the UI thread.
                    new allComplents().execute();
                }

            }
        });

        // The first load runs the unfiltered task before any date is chosen.
        new allComplents1().execute();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen and returns to the one that launched it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a dialog that is still showing from outliving its window when the
        // activity is destroyed mid-request.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Date-filtered fetch, started from the search icon.
     */
    public class allComplents extends AsyncTask<String, Void, Void>
    {
        /**
         * Set when the task object is constructed on the UI thread, so doInBackground reads these
         * copies and does not touch the views from its worker thread.
         */
        String FDate = ed_FDate.getText().toString();
        String TDate = ed_ToDate.getText().toString();

        /**
         * Stays null on success and is set to "0" by any exception in doInBackground;
         * onPostExecute uses it to choose the error path.
         */
        String success;
        JSONObject data;

        protected void onPreExecute()
        {
            super.onPreExecute();

            //Showing the progress dialog
            pDialog = new ProgressDialog(Director_All_Product_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);       // user can not cancel the dialog by pressing back key.
            pDialog.show();


        }

        @Override
        protected Void doInBackground(String... arg0)
        {
            // Fresh lists are assigned before the fetch, so a new result never appends to the rows
            // of an earlier load.
            prod_name_list = new ArrayList<String>();
            prod_packing_list = new ArrayList<String>();
            prod_qty_list = new ArrayList<String>();
            prod_qty1_list = new ArrayList<String>();

            List<NameValuePair> params = new ArrayList<NameValuePair>();

            // The range is sent as the form pairs ddate1 and ddate2, in the yyyy-MM-dd text built
            // by the pickers.
            params.add(new BasicNameValuePair("ddate1", FDate));
            params.add(new BasicNameValuePair("ddate2",TDate));

            try
            {
                String strResponse = networkUtils.getNormalResponce("https://reports.example/new_web_services/gm_panel/director_product_report_date_wise.php",params);
                Log.i("##", "#strResponse: " +strResponse);

                data = new JSONObject(strResponse);
                // A missing key or malformed JSON throws JSONException, which the catch turns into
                // the error path; rows already added stay in the lists but are never bound.
                tAmount = data.getString("total_amount");

                // An empty cust_details array leaves all four lists empty while the total is still
                // shown.
                JSONArray customersArray = data.getJSONArray("cust_details");
                for (int i = 0; i < customersArray.length(); i++) {
                    JSONObject obj = customersArray.getJSONObject(i);

                    String prod_name = obj.getString("product_name");
                    String prod_packing = obj.getString("packing");
                    // The total value goes to the third list and amount to the fourth, the order
                    // in which the lists are passed to the adapter.
                    String prod_qty = obj.getString("total");
                    String amt1 = obj.getString("amount");

                    prod_name_list.add(prod_name);
                    prod_packing_list.add(prod_packing);
                    prod_qty_list.add(prod_qty);
                    prod_qty1_list.add(amt1);


                }
            }
            catch (Exception e)
            {
                System.out.println("Error in http connection " + e.toString());
                success = "0";
            }
            return null;
        }

        protected void onPostExecute(Void result) {

            super.onPostExecute(result);

            // Runs on the UI thread, so the dialog and views can be touched here.
            if (pDialog.isShowing())
                pDialog.dismiss();

            // On failure the earlier total text and the earlier adapter stay on screen.
            if ("0".equals(success)) {
                Toast.makeText(getApplicationContext(), "Unable to load report. Please try again.", Toast.LENGTH_SHORT).show();
                return;
            }



            tv_Amount.setText("Total Amount: "+tAmount+" Rs.");
            // A new adapter is built on each success because doInBackground replaced the list
            // objects.
            adapter = new Product_Report_Adapter(Director_All_Product_Report.this, prod_name_list,prod_packing_list,prod_qty_list,prod_qty1_list);
            list.setAdapter(adapter);

        }
    }


    /**
     * Unfiltered fetch, run once from onCreate; it follows allComplents except for how the request
     * is sent.
     */
    public class allComplents1 extends AsyncTask<String, Void, Void>
    {
        String FDate = ed_FDate.getText().toString();
        String TDate = ed_ToDate.getText().toString();

        String success;
        JSONObject data;

        protected void onPreExecute()
        {
            super.onPreExecute();

            //Showing the progress dialog
            pDialog = new ProgressDialog(Director_All_Product_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);       // user can not cancel the dialog by pressing back key.
            pDialog.show();


        }

        @Override
        protected Void doInBackground(String... arg0)
        {

            prod_name_list = new ArrayList<String>();
            prod_packing_list = new ArrayList<String>();
            prod_qty_list = new ArrayList<String>();
            prod_qty1_list = new ArrayList<String>();
            ArrayList<String> paymentlist=new ArrayList<String>();



            try {
                // Same endpoint as the date search, called through getResponce with no parameter
                // list.
                String strResponse = networkUtils.getResponce("https://reports.example/new_web_services/gm_panel/director_product_report_date_wise.php");
                Log.i("##", "#strResponse: " +strResponse);

                data = new JSONObject(strResponse);
                tAmount = data.getString("total_amount");

                JSONArray customersArray = data.getJSONArray("cust_details");
                for (int i = 0; i < customersArray.length(); i++) {
                    JSONObject obj = customersArray.getJSONObject(i);

                    String prod_name = obj.getString("product_name");
                    String prod_packing = obj.getString("packing");
                    String prod_qty = obj.getString("total");
                    String amt1 = obj.getString("amount");

                    prod_name_list.add(prod_name);
                    prod_packing_list.add(prod_packing);
                    prod_qty_list.add(prod_qty);
                    prod_qty1_list.add(amt1);


                }
            }
            catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                success = "0";
            }
            return null;
        }

        protected void onPostExecute(Void result) {

            super.onPostExecute(result);

            if (pDialog.isShowing())
                pDialog.dismiss();

            // When the first load fails, the list has no adapter yet and tv_Amount keeps the text
            // it already had.
            if ("0".equals(success)) {
                Toast.makeText(getApplicationContext(), "Unable to load report. Please try again.", Toast.LENGTH_SHORT).show();
                return;
            }



            tv_Amount.setText("Total Amount: "+tAmount+" Rs.");
            adapter = new Product_Report_Adapter(Director_All_Product_Report.this, prod_name_list,prod_packing_list,prod_qty_list,prod_qty1_list);
            list.setAdapter(adapter);
        }
    }
}
