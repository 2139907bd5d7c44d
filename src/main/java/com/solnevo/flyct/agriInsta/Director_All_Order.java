/*
 * Shows a director's orders in a list, with total, dispatched and pending counts above it. On
 * creation it reads the employee id from the local SQLite user table, then runs allComplents to
 * fetch the orders. Picking a date in the search field and pressing the button runs allComplents1,
 * which fetches that day's orders instead. Each task fills the shared parallel order lists on a
 * background thread, binds them to a Director_Allorder_Adapter on the UI thread, and then calls
 * makeJsonGETSalesReport, which posts the same employee id through the app's Volley queue and
 * writes the three counts. Every step replaces the single pDialog field with a new progress
 * window, and later dismisses whichever window the field then holds.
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

public class Director_All_Order extends AppCompatActivity {
    /**
     * Holds the date last chosen in the picker, set to today in onCreate; month is zero-based, as
     * Calendar gives it.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Rebuilt after every load, so the list always shows the lists current at that moment.
     */
    Director_Allorder_Adapter adapter;
    ListView listView;
    EditText Edt_Search;
    Button Btn_Search;
    SQLiteAdapter dbhandle;
    /**
     * The customer id of the stored user, sent as fk_et_id in every request; it stays null if the
     * user table is empty.
     */
    String Employee_Id;
    String tDealer;
    String  tOrder;
    NetworkUtils networkUtils;
    /**
     * Search field text captured when the button is pressed and sent by allComplents1 as date1.
     */
    String Date;
    /**
     * Only one progress window is tracked at a time: each load and each count request stores its
     * own here, overwriting the previous reference.
     */
    private ProgressDialog pDialog;
    TextView Txt_totalorder,Txt_dispatch,Txt_pendingorder,tv_tittle;
    Toolbar toolbar;

    JSONObject jobj=null;
    /**
     * The order lists are parallel: index i in each one describes the same order, in the order the
     * server's report array gave them. Both tasks replace these lists with new instances before
     * filling them.
     */
    ArrayList<String> Order_Id_List=new ArrayList<>();
    ArrayList<String> Order_Date_List=new ArrayList<>();
    ArrayList<String> Cust_name_List=new ArrayList<>();
    ArrayList<String> Emp_name_List=new ArrayList<>();
    ArrayList<String> Order_Status_List=new ArrayList<>();
    ArrayList<String> Order_vat_List=new ArrayList<>();
    ArrayList<String> Order_Discount_List=new ArrayList<>();


    /**
     * Initial selection of the date picker, reset to today each time the search field is tapped.
     */
    private int mDay;
    private int mMonth;
    private int mYear;


    /**
     * Sets up the toolbar with an up arrow, loads the employee id, wires the date picker and
     * search button, and starts the first load, which needs Employee_Id to be set beforehand.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__all__order);

        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        networkUtils = new NetworkUtils();
        // db working
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        // With several stored users the loop ends holding the id of the last one.
        ArrayList<User> userList = dbhandle.retrieveAllUser();
        for (int i = 0; i < userList.size(); i++) {
            Employee_Id = userList.get(i).getCust_id();
            System.out.println("######Employee_Id==" + Employee_Id);
        }
        dbhandle.close();

        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        listView=(ListView)findViewById(R.id.mixlistview) ;
        Edt_Search=(EditText)findViewById(R.id.Edt_Search);
        Btn_Search=(Button)findViewById(R.id.Btn_Search);
        Txt_totalorder=(TextView)findViewById(R.id.Txt_totalorder);
        Txt_dispatch=(TextView)findViewById(R.id.Txt_dispatch);
        Txt_pendingorder=(TextView)findViewById(R.id.Txt_pendingorder);
        tv_tittle=(TextView)findViewById(R.id.tv_tittle);

        tv_tittle.setText("Order List");

        // Tapping the search field opens a date picker instead of accepting typed text; the chosen
        // date is written back into the field as year-month-day.
        Edt_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(Director_All_Order.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Director_All_Order.this.year = year;
                        month = monthOfYear;
                        day = dayOfMonth;
                        // month is zero-based; pad day and month to two digits
                        if(day>9 && month>=9){

                            Edt_Search.setText(year + "-" + (month + 1) +"-" + day);

                        }else if(day<=9 && month>=9){

                            Edt_Search.setText(year + "-" + (month + 1) +"-"+"0" + day);
                        }else if(month<9 && day>9){

                            Edt_Search.setText(year + "-" +"0"+ (month + 1) +"-"+ day);
                        }else if(day<=9 && month<9){

                            Edt_Search.setText(year + "-" +"0"+ (month + 1) +"-"+"0"+ day);
                        }

                    }

                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        Btn_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Date=Edt_Search.getText().toString();
                // Only an empty field is rejected; any other text is sent to the server unchanged.
                if(!Date.equals("")) {
                    new allComplents1().execute();
                }else {
                    Toast.makeText(getApplicationContext(),"First Select Date",Toast.LENGTH_LONG).show();;
                }
            }
        });

        new allComplents().execute();
    }

    /**
     * Shows a new progress window and posts fk_et_id; the listeners below dismiss it and fill the
     * count labels. Both tasks call it after the list is bound, so counts always load after the
     * order list.
     */
    private void makeJsonGETSalesReport() {
        // A list that finishes loading after the screen is closed shows no new progress window.
        if (isDestroyed())
            return;
        pDialog = new ProgressDialog(Director_All_Order.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // prepare the Request
        Map<String,String> params = new HashMap<String,String>();
        params.put("fk_et_id", Employee_Id);

        CustomRequest jsArrayRequest = new CustomRequest(Request
                .Method.POST, "https://portal.example/web_services/gm_panel/director_total_order_count.php?", params,
                createRequestSuccessListenerSales(), createRequestErrorListenerSales());

        AppController.getInstance().getRequestQueue().add(jsArrayRequest);

    }

    /**
     * Error listener for the order count request
     */
    private Response.ErrorListener createRequestErrorListenerSales()
    {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismisses whatever window pDialog holds when the error arrives; the labels keep
                // their previous text.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##","##"+error.toString());

            }
        };
    }

    /**
     * Reads the "report" array and writes three labels per entry, so with several entries the last
     * one's counts remain shown, and with an empty array the labels are left as they were.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerSales()
    {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response)
            {
                // The window is dismissed before parsing, so a malformed response still releases
                // the screen; the parse error is only printed.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try{
                    JSONArray jarray=response.getJSONArray("report");
                    for(int i=0;i<jarray.length();i++){
                        JSONObject objJson = jarray.getJSONObject(i);
                        String order_total = objJson.getString("total_order_count");
                        String order_dispatch = objJson.getString("total_Dispatch_order_count");
                        String pendingcomplet = objJson.getString("total_pending_order_count");
                        Txt_totalorder.setText("Total Order: " + order_total);
                        Txt_dispatch.setText("Dispatch Order: " + order_dispatch);
                        Txt_pendingorder.setText("Pending Order: " + pendingcomplet);

                    }
                }catch(Exception e){
                    System.out.println("Error in http connection "+e.toString());
                }
                Log.i("##","##"+response.toString());

            }
        };
    }


    /**
     * Dismissing here prevents the window from outliving the activity's window, which Android
     * reports as a leaked window.
     */
    @Override
    protected void onDestroy() {
        // A list still loading must not leave its progress window behind the closed screen.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow closes this screen; the item is still passed to the superclass
        // afterwards.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the orders without a date filter, sending only fk_et_id; it runs once from onCreate.
     */
    public class allComplents extends AsyncTask<String, Void, Void> {

        String success;
        JSONObject data;
        /**
         * Set in the background thread and read in onPostExecute, which the AsyncTask framework
         * runs after doInBackground returns.
         */
        boolean failed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the window is showing while the
            // request runs.
            pDialog = new ProgressDialog(Director_All_Order.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... param) {

            // Fresh lists are assigned instead of clearing the old ones, so the adapter still
            // bound to the previous lists keeps its data until the new adapter replaces it.
            Order_Id_List=new ArrayList<>();
            Order_Date_List=new ArrayList<>();
            Cust_name_List=new ArrayList<>();
            Emp_name_List=new ArrayList<>();
            Order_Status_List=new ArrayList<>();
            Order_vat_List=new ArrayList<>();
            Order_Discount_List=new ArrayList<>();

            // Create nameValuePairs
            List<NameValuePair> nameValuePair=new ArrayList<NameValuePair>();
            nameValuePair.add(new BasicNameValuePair("fk_et_id",Employee_Id));


            try
            {

                // Blocking network call made on the AsyncTask's worker thread; any exception from
                // it or from the JSON parsing below lands in the catch.
                String strResponse = networkUtils.getNormalResponce("https://portal.example/web_services/gm_panel/director_view_search_datewise.php?", nameValuePair) ;
                Log.i("##","#strResponse: "+strResponse);
                data=new JSONObject(strResponse);


                JSONArray jarray=data.getJSONArray("report");
                for(int i=0;i<jarray.length();i++){
                    JSONObject objJson = jarray.getJSONObject(i);
                    final String ord_id = objJson.getString("ord_id");
                    // Despite the local names, the customer and employee names, not ids, are
                    // stored.
                    final String cust_id = objJson.getString("cust_name");
                    final String fk_et_id = objJson.getString("et_name");
                    final String ord_date = objJson.getString("ord_date");
                    final String ord_status = objJson.getString("ord_status");

                    Order_Id_List.add(ord_id);
                    Cust_name_List.add(cust_id);
                    Order_Date_List.add(ord_date);
                    Order_Status_List.add(ord_status);
                    Emp_name_List.add(fk_et_id);



                }


            }
            catch(Exception e)
            {
                System.out.println("Error in http connection "+e.toString());
                failed = true;
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            // dismiss the dialog once done
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();
            if (failed)
                Toast.makeText(Director_All_Order.this, "Unable to load orders", Toast.LENGTH_LONG).show();
            adapter = new Director_Allorder_Adapter(Director_All_Order.this,Order_Id_List,Order_Date_List,Cust_name_List,Emp_name_List,Order_Status_List);
            listView.setAdapter(adapter);
            // Starts the count request only after the list task has dismissed its own window, so
            // the two windows never show together.
            makeJsonGETSalesReport();

        }

    }


    // loads the orders for the selected date
    public class allComplents1 extends AsyncTask<String, Void, Void> {

        String success;
        JSONObject data;
        boolean failed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_All_Order.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... param) {

            Order_Id_List=new ArrayList<>();
            Order_Date_List=new ArrayList<>();
            Cust_name_List=new ArrayList<>();
            Emp_name_List=new ArrayList<>();
            Order_Status_List=new ArrayList<>();
            Order_vat_List=new ArrayList<>();
            Order_Discount_List=new ArrayList<>();

            // Create nameValuePairs
            List<NameValuePair> nameValuePair=new ArrayList<NameValuePair>();
            nameValuePair.add(new BasicNameValuePair("fk_et_id",Employee_Id));
            // Date was read from the search field on the UI thread before execute(), so this
            // background thread sees the value from the moment of the button press.
            nameValuePair.add(new BasicNameValuePair("date1",Date));


            try
            {

                String strResponse = networkUtils.getNormalResponce("https://portal.example/web_services/gm_panel/director_view_search_datewise.php?", nameValuePair) ;
                Log.i("##","#strResponse: "+strResponse);
                data=new JSONObject(strResponse);


                JSONArray jarray=data.getJSONArray("report");
                for(int i=0;i<jarray.length();i++){
                    JSONObject objJson = jarray.getJSONObject(i);
                    final String ord_id = objJson.getString("ord_id");
                    final String cust_id = objJson.getString("cust_name");
                    final String fk_et_id = objJson.getString("et_name");
                    final String ord_date = objJson.getString("ord_date");
                    final String ord_status = objJson.getString("ord_status");

                    Order_Id_List.add(ord_id);
                    Cust_name_List.add(cust_id);
                    Order_Date_List.add(ord_date);
                    Order_Status_List.add(ord_status);
                    Emp_name_List.add(fk_et_id);



                }


            }
            catch(Exception e)
            {
                System.out.println("Error in http connection "+e.toString());
                failed = true;
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            // dismiss the dialog once done
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();
            if (failed)
                Toast.makeText(Director_All_Order.this, "Unable to load orders", Toast.LENGTH_LONG).show();

            // The count is the number of rows parsed, not the server's total; for example, four
            // orders give the title "Order List (4)", and a failed request gives "Order List (0)".
            tOrder = String.valueOf(Order_Id_List.size());
            tv_tittle.setText("Order List (" +tOrder+")");
            adapter = new Director_Allorder_Adapter(Director_All_Order.this,Order_Id_List,Order_Date_List,Cust_name_List,Emp_name_List,Order_Status_List);
            listView.setAdapter(adapter);
            // Refreshes the three count labels after each date search as well. The request sends
            // only fk_et_id, so the counts do not depend on the chosen date.
            makeJsonGETSalesReport();


        }

    }
}
