/*
 * Shows a director's order list and order-count summary. On creation it reads the locally stored
 * user row to get Employee_Id, then runs allComplents, which fetches every order on a background
 * thread into parallel lists that back the ListView adapter. Choosing a date in the search field
 * and pressing the button runs allComplents1, which sends that date and rebuilds the lists the
 * same way. Each list task, when it finishes on the UI thread, calls makeJsonGETSalesReport, whose
 * Volley success listener fills the three count TextViews. One pDialog field is shared: each load
 * replaces it, and each callback dismisses whichever dialog it holds at that moment.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Director_Allorder_Adapter;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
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

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity whose lists, dialog and count views are shared by the two AsyncTask inner classes and
 * the Volley listeners below.
 */
public class Director_AllOrder_Report extends AppCompatActivity {
    JSONObject jobj=null;
    /**
     * Sent as fk_et_id in the count request; it stays null if the local user table has no rows.
     */
    String Employee_Id;
    /**
     * Reads the "report" array and writes the three counts into the summary views; every element
     * overwrites the same views, so the last element wins, e.g. counts 5 then 8 leave "Total
     * Order: 8". A missing key or a non-array "report" throws, which shows the toast and leaves
     * the views unchanged.
     */
    private final com.android.volley.Response.Listener<JSONObject> createRequestSuccessListenerSales() {
        return new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Dismissing before parsing means a parse failure cannot leave the blocking dialog
                // on screen.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    JSONArray playerArray = response.getJSONArray("report");
                    String total_order_count;
                    String total_pending_order_count;
                    String total_Dispatch_order_count;
                    for (int i = 0; i < playerArray.length(); i++) {
                        JSONObject playerInfo = playerArray.getJSONObject(i);
                        total_order_count = playerInfo.getString("total_order_count");
                        total_pending_order_count = playerInfo.getString("total_pending_order_count");
                        total_Dispatch_order_count = playerInfo.getString("total_Dispatch_order_count");

                        Txt_totalorder.setText("Total Order: "+total_order_count);
                        Txt_dispatch.setText("Dispatch Order: "+total_Dispatch_order_count);
                        Txt_pendingorder.setText("Pending Order: "+total_pending_order_count);
                    }
                }catch (Exception e) {
                    System.out.println("Error in http connection "+e.toString());
                    Toast.makeText(getApplicationContext(),
                            "Unable to load order count", Toast.LENGTH_LONG).show();
                }
                // Runs after both the success path and the catch, so every response is logged.
                Log.i("##","##"+response.toString());

            }
        };
    }

    /**
     * Only clears the dialog and logs; the count views keep whatever text they already had.
     */
    private final Response.ErrorListener createRequestErrorListenerSales() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##","##"+error.toString());
            }
        };
    }
    /**
     * Creates a dialog, so it must run on the UI thread; both tasks call it from onPostExecute,
     * after their own dialog is dismissed, so this dialog replaces the one in pDialog.
     */
    private void makeJsonGETSalesReport() {

            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
            Map<String, String> params = new HashMap<String, String>();
            // The key name fk_et_id is what the count service receives; Employee_Id is set only in
            // onCreate.
            params.put("fk_et_id", Employee_Id);
            // Uses the app-wide queue from AppController rather than building a new one per
            // request.
            RequestQueue rq2 = AppController.getInstance().getRequestQueue();

            rq2.add(new CustomRequest(Request.Method.POST,
                    "https://api.example/web_services/gm_panel/director_total_order_count.php?",
                    params, createRequestSuccessListenerSales(),
                    createRequestErrorListenerSales()));

    }

    NetworkUtils networkUtils;
    SQLiteAdapter dbhandle;
    EditText Edt_Search;
    /**
     * Last date picked in the dialog; month is zero-based as Calendar returns it, so 0 means
     * January.
     */
    private int year;
    private int month;
    private int day;
    private int mYear, mMonth, mDay;
    /**
     * Text of the search field at the moment the button is pressed; allComplents1 reads it from
     * its background thread.
     */
    String Date;
    Button Btn_Search;
    ListView listView;
    private ProgressDialog pDialog;
    /**
     * These lists are parallel: index i in each of the five lists filled below describes the same
     * order, and the adapter receives them together.
     */
    ArrayList<String> Order_Id_List = new ArrayList<String>();
    ArrayList<String> Order_Date_List = new ArrayList<String>();
    ArrayList<String> Cust_name_List = new ArrayList<String>();
    ArrayList<String> Emp_name_List = new ArrayList<String>();
    ArrayList<String> Order_Status_List = new ArrayList<String>();
    ArrayList<String> Order_vat_List = new ArrayList<String>();
    ArrayList<String> Order_Discount_List = new ArrayList<String>();

    Toolbar toolbar;
    TextView tv_tittle,Txt_totalorder,Txt_dispatch,Txt_pendingorder;

    /**
     * tOrder holds the row count from the date search as a string for the title.
     */
    String tDealer, tOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__all_order__report);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(getApplicationContext());
        // Opened for reading only and closed at the end of the loop, before any view setup.
        dbhandle.openToRead();
        ArrayList<User> employeeList = dbhandle.retrieveAllUser();
        // Every row overwrites Employee_Id, so with several stored users the last row's id is
        // used.
        for (int i = 0; i < employeeList.size(); i++) {
            Employee_Id = employeeList.get(i).getCust_id();
            System.out.println("######Employee_Id=="+Employee_Id);
        }
        dbhandle.close();

        // Seeds the date fields with today, so they hold a value even before any pick.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        listView = (ListView) findViewById(R.id.mixlistview);
        Edt_Search = (EditText) findViewById(R.id.Edt_Search);
        Btn_Search = (Button) findViewById(R.id.Btn_Search);
        Txt_totalorder = (TextView) findViewById(R.id.Txt_totalorder);
        Txt_dispatch = (TextView) findViewById(R.id.Txt_dispatch);
        Txt_pendingorder = (TextView) findViewById(R.id.Txt_pendingorder);

        tv_tittle=(TextView) findViewById(R.id.tv_tittle);
        tv_tittle.setText("Order List");

        // The picker always opens on today, not on the previously chosen date, because mYear,
        // mMonth and mDay are reset on each click.
        Edt_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        Director_AllOrder_Report.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(
                            DatePicker view,
                            int year,
                            int month,
                            int day) {


                        // The callback parameters shadow the fields, so the qualified names are
                        // needed to store the pick in the activity.
                        Director_AllOrder_Report.this.year = year;
                        Director_AllOrder_Report.this.month = month;
                        Director_AllOrder_Report.this.day = day;

                        // Format as yyyy-MM-dd, zero-padding single-digit month and day
                        if(Director_AllOrder_Report.this.day>9&&Director_AllOrder_Report.this.month>=9)
                        {
                            // month >= 9 means October to December, whose month + 1 is already two
                            // digits; day > 9 means the day needs no padding either.
                            Edt_Search.setText(new StringBuilder().append(Director_AllOrder_Report.this.year).append("-").append(Director_AllOrder_Report.this.month + 1).append("-").append(Director_AllOrder_Report.this.day));
                        }
                        else if(Director_AllOrder_Report.this.day<=9&&Director_AllOrder_Report.this.month>=9)
                        {
                            Edt_Search.setText(new StringBuilder().append(Director_AllOrder_Report.this.year).append("-").append(Director_AllOrder_Report.this.month + 1).append("-").append("0"+Director_AllOrder_Report.this.day));
                        }
                        else if(Director_AllOrder_Report.this.month<9&&Director_AllOrder_Report.this.day>9)
                        {
                            Edt_Search.setText(new StringBuilder().append(Director_AllOrder_Report.this.year).append("-").append("0"+(Director_AllOrder_Report.this.month + 1)).append("-").append(Director_AllOrder_Report.this.day));
                        }
                        else if(Director_AllOrder_Report.this.day<=9&&Director_AllOrder_Report.this.month<9)
                        {
                            // Example: month 2 and day 5 land here and give year-03-05, both parts
                            // padded.
                            Edt_Search.setText(new StringBuilder().append(Director_AllOrder_Report.this.year).append("-").append("0"+(Director_AllOrder_Report.this.month + 1)).append("-").append("0"+Director_AllOrder_Report.this.day));
                        }

                    }

                }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

        // Starts the date search only when the field has text; each press creates a new task
        // because an AsyncTask instance can run once.
        Btn_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Date=Edt_Search.getText().toString();

                if(!Date.equals("")) {
                    new allComplents1().execute();
                }
                else
                {
                    Toast.makeText(getApplicationContext(),
                            "First Select Date", Toast.LENGTH_LONG).show();
                }
            }
        });


        new allComplents().execute();
    }
    /**
     * Loads the full order list with no filter and then requests the counts.
     */
    public class allComplents extends AsyncTask<String, Void, Void> {

        String success;
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the UI thread before doInBackground, so the dialog is up while the request
            // blocks the worker thread.
            pDialog = new ProgressDialog(Director_AllOrder_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            // Reassigning new lists each run means a run starts empty instead of appending to
            // earlier results.
            Order_Id_List = new ArrayList<String>();
            Order_Date_List = new ArrayList<String>();
            Cust_name_List = new ArrayList<String>();
            Emp_name_List = new ArrayList<String>();
            Order_Status_List = new ArrayList<String >();
            Order_vat_List = new ArrayList<String>();
            Order_Discount_List = new ArrayList<String>();

            final List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            try {
                final String churl ="https://api.example/web_services/gm_panel/director_view_search_datewise.php";

                // A plain request to the date-wise service with no date parameter, made on the
                // worker thread.
                final String strResponse = networkUtils.getResponce(churl);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                JSONArray cusArray = data.getJSONArray("report");
                // If a row lacks a key, the exception stops the loop; rows already added stay in
                // the lists while data becomes null.
                for (int i = 0; i < cusArray.length(); i++) {
                    JSONObject obj = cusArray.getJSONObject(i);
                    String order_id = obj.getString("ord_id");
                    String Cust_name = obj.getString("cust_name");
                    String Emp_name = obj.getString("et_name");
                    String order_date = obj.getString("ord_date");
                    String status = obj.getString("ord_status");


                    Order_Id_List.add(order_id);
                    Cust_name_List.add(Cust_name);
                    Order_Date_List.add(order_date);
                    Order_Status_List.add(status);
                    Emp_name_List.add(Emp_name);

                }

            }

            catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                // Nulling data is the failure signal that onPostExecute checks.
                data = null;
            }

            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();

            // The toast is shown, yet the adapter is still rebuilt below from whatever the lists
            // hold, possibly empty or partial.
            if (data == null)
                Toast.makeText(getApplicationContext(),
                        "Unable to load orders", Toast.LENGTH_LONG).show();

            adapter = new Director_Allorder_Adapter(Director_AllOrder_Report.this, Order_Id_List, Order_Date_List, Cust_name_List, Emp_name_List, Order_Status_List);
            listView.setAdapter(adapter);
            // Counts are fetched only after the list finishes, so the two requests never run at
            // the same time from this task.
            makeJsonGETSalesReport();
        }
    }
    Director_Allorder_Adapter adapter;
    /**
     * Same as allComplents, except that it sends the chosen date and shows the row count in the
     * title.
     */
    public class allComplents1 extends AsyncTask<String, Void, Void> {
        String success;
        JSONObject data;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Replaces pDialog; any dialog still referenced from an earlier load is no longer
            // reachable through this field.
            pDialog = new ProgressDialog(Director_AllOrder_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected Void doInBackground(String... params) {

            Order_Id_List = new ArrayList<String>();
            Order_Date_List = new ArrayList<String>();
            Cust_name_List = new ArrayList<String>();
            Emp_name_List = new ArrayList<String>();
            Order_Status_List = new ArrayList<String >();
            Order_vat_List = new ArrayList<String>();
            Order_Discount_List = new ArrayList<String>();


            final List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            // The chosen date goes under the key date1, in the yyyy-MM-dd form built by the
            // picker.
            pairs.add(new BasicNameValuePair("date1",Date));

            try {
                final String churl ="https://api.example/web_services/gm_panel/director_view_search_datewise.php?";

                // getNormalResponce takes the pairs, unlike the getResponce call used by the
                // unfiltered load.
                final String strResponse = networkUtils.getNormalResponce(churl,pairs);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                JSONArray cusArray = data.getJSONArray("report");
                for (int i = 0; i < cusArray.length(); i++) {
                    JSONObject obj = cusArray.getJSONObject(i);
                    String order_id = obj.getString("ord_id");
                    String Cust_name = obj.getString("cust_name");
                    String Emp_name = obj.getString("et_name");
                    String order_date = obj.getString("ord_date");
                    String status = obj.getString("ord_status");


                    Order_Id_List.add(order_id);
                    Cust_name_List.add(Cust_name);
                    Order_Date_List.add(order_date);
                    Order_Status_List.add(status);
                    Emp_name_List.add(Emp_name);

                }

            }

            catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                // Marks failure so the UI thread shows the error toast.
                data = null;
            }

            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();

            if (data == null)
                Toast.makeText(getApplicationContext(),
                        "Unable to load orders", Toast.LENGTH_LONG).show();

            // Counts rows from the list, e.g. 12 parsed orders give "Order List (12)"; after a
            // failure it counts only the rows added before the error.
            tOrder = String.valueOf(Order_Id_List.size());
            tv_tittle.setText("Order List (" + tOrder + ")");

            // A new adapter is built over the freshly assigned lists, because the old adapter was
            // given the previous list objects.
            adapter = new Director_Allorder_Adapter(Director_AllOrder_Report.this, Order_Id_List, Order_Date_List, Cust_name_List, Emp_name_List, Order_Status_List);
            listView.setAdapter(adapter);
            makeJsonGETSalesReport();
        }
    }
    /**
     * Handles the toolbar's up arrow by closing this screen; other items fall through to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
