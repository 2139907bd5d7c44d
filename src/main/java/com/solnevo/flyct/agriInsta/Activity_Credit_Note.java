/*
 * Shows a list of return orders fetched from a web service and lets the user switch between all
 * rows, rows with status "Dispatch" and rows with status "Pending". onCreate wires the views and
 * tab labels and starts the first request with tdate "ALL". The search button later repeats the
 * request for the date picked into the search box. Both requests rebuild three groups of parallel
 * string lists that the success listener fills from the "report" array. The three tab labels then
 * only swap which group a new Director_Emporder_Adapter is built over. A non-cancelable progress
 * dialog covers each request and is dismissed only by the Volley listeners.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Director_Emporder_Adapter;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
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

import database.Packages;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Credit_Note extends AppCompatActivity
{
    Toolbar toolbar;
    SQLiteAdapter dbhandle;
    private Typeface tf;
    String emp_id;

    TextView tv_tittle;
    ListView listView;
    EditText Edt_Search;
    String M_Setting_Id;

    JSONObject jobj = null;
    ArrayList<String> Order_Id_List11 = new ArrayList<String>();
    ArrayList<String> Cust_Id_List11 = new ArrayList<String>();
    ArrayList<String> Order_Title_List11 = new ArrayList<String>();
    ArrayList<String> Order_Date_List11 = new ArrayList<String>();
    ArrayList<String> Order_Status_List11 = new ArrayList<String>();

    /**
     * The "Total" group: every row of the last reply, stored as parallel lists where index i of
     * each list describes the same order. The adapter is handed all seven lists together, so they
     * must always be appended to in step.
     */
    ArrayList<String> Order_Id_List = new ArrayList<String>();
    ArrayList<String> Cust_Id_List = new ArrayList<String>();
    ArrayList<String> Order_Title_List = new ArrayList<String>();
    ArrayList<String> Order_Date_List = new ArrayList<String>();
    ArrayList<String> Order_Status_List = new ArrayList<String>();
    ArrayList<String> Order_vat_List = new ArrayList<String>();
    ArrayList<String> Order_Discount_List = new ArrayList<String>();

    /**
     * The group with suffix 1 holds only the rows whose ord_status was exactly "Dispatch", in the
     * same parallel layout as the Total group.
     */
    ArrayList<String> Order_Id_List1 = new ArrayList<String>();
    ArrayList<String> Cust_Id_List1 = new ArrayList<String>();
    ArrayList<String> Order_Title_List1 = new ArrayList<String>();
    ArrayList<String> Order_Date_List1 = new ArrayList<String>();
    ArrayList<String> Order_Status_List1 = new ArrayList<String>();
    ArrayList<String> Order_vat_List1 = new ArrayList<String>();
    ArrayList<String> Order_Discount_List1 = new ArrayList<String>();

    /**
     * The group with suffix 2 holds only the rows whose ord_status was exactly "Pending", in the
     * same parallel layout.
     */
    ArrayList<String> Order_Id_List2 = new ArrayList<String>();
    ArrayList<String> Cust_Id_List2 = new ArrayList<String>();
    ArrayList<String> Order_Title_List2 = new ArrayList<String>();
    ArrayList<String> Order_Date_List2 = new ArrayList<String>();
    ArrayList<String> Order_Status_List2 = new ArrayList<String>();
    ArrayList<String> Order_vat_List2 = new ArrayList<String>();
    ArrayList<String> Order_Discount_List2 = new ArrayList<String>();


    ArrayList<String> prod_name_list = new ArrayList<String>();
    ArrayList<String> prod_packing_list = new ArrayList<String>();
    ArrayList<String> prod_qty_list = new ArrayList<String>();
    ArrayList<Packages> mixList = new ArrayList<Packages>();

    boolean loadingMore = false;

    private ProgressDialog pDialog;

    Button Btn_Search;

    Director_Emporder_Adapter adapter;

    /**
     * Emp_Id, Emp_Name and Emp_design come from intent extras. Date holds the search box text when
     * search is pressed and is sent as tdate.
     */
    String Emp_Name,Emp_Id,Date,Emp_design,Status;

    NetworkUtils networkUtils;

    TextView tv_SaleReport;

    /**
     * year, month and day start as today's date and are overwritten by each date picked in the
     * dialog. The dialog itself opens from mYear, mMonth and mDay instead.
     */
    private int year;
    private int month;
    private int day;

    /**
     * These three labels act as tabs. The selected one is marked by an underline span and the
     * others hold plain text.
     */
    TextView Txt_totalorder,Txt_dispatch,Txt_pendingorder;
    private int mMonth;
    private int mDay;
    private int mYear;
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__credit__note);

        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Reads the local user table. The loop leaves emp_id holding the cust_id of the last row,
        // or null if the table has no rows.
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> list = dbhandle.retrieveAllUser();
        for (int i = 0; i < list.size(); i++) {
            emp_id = list.get(i).getCust_id();
        }
        dbhandle.close();
        tf = Typeface.createFromAsset(getAssets(), "Calibri.ttf");

        // Calendar.MONTH is zero-based, so month holds 0 for January. The picker callback below
        // uses the same convention.
        final Calendar c = Calendar.getInstance();
        year  = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day   = c.get(Calendar.DAY_OF_MONTH);

        Intent i = getIntent();


        // "id" names the dealer; opened from the home menu with no extras, every value is null
        // and the return orders of all dealers are listed.
        Emp_Id = i.getStringExtra("id");
        Emp_Name = i.getStringExtra("name");
        Emp_design = i.getStringExtra("design");

        // Status is only printed here. No other shown line reads it.
        Status = i.getStringExtra("STATUS");
        System.out.println("##STATUS"+Status);




        Btn_Search=(Button)findViewById(R.id.Btn_Search);
        listView = (ListView) findViewById(R.id.mixlistview);
        Edt_Search = (EditText) findViewById(R.id.Edt_Search);
        tv_SaleReport = (TextView)findViewById(R.id.tv_salereport);

        Txt_totalorder = (TextView)findViewById(R.id.Txt_totalorder);
        Txt_dispatch = (TextView)findViewById(R.id.Txt_dispatch);
        Txt_pendingorder = (TextView)findViewById(R.id.Txt_pendingorder);


        tv_tittle = (TextView)findViewById(R.id.tv_tittle);
        tv_tittle.setText("Order List");


        // Total Order starts underlined because the initial load ends by showing the Total group.
        SpannableString mNewTitle = new SpannableString("Total Order");
        mNewTitle.setSpan(new UnderlineSpan(), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        Txt_totalorder.setText(mNewTitle);

        Txt_dispatch.setTypeface(tf);
        Txt_totalorder.setTypeface(tf);
        Txt_pendingorder.setTypeface(tf);
        Edt_Search.setTypeface(tf);
        tv_tittle.setTypeface(tf);


        // Opens Director_Sales_Report with no extras.
        tv_SaleReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Activity_Credit_Note.this, Director_Sales_Report.class);
                startActivity(i);
            }
        });


        // Underlines this label and writes the other two back as plain text. It then builds a new
        // adapter over the lists the fields hold now. The request methods replace the list objects
        // rather than clearing them, so building the adapter at click time is what makes the tab
        // show the latest reply.
        Txt_totalorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SpannableString mNewTitle = new SpannableString("Total Order");
                mNewTitle.setSpan(new UnderlineSpan(), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                Txt_dispatch.setText("Dispatch Order");
                Txt_pendingorder.setText("Pending Order");
                Txt_totalorder.setText(mNewTitle);

                adapter = new Director_Emporder_Adapter(Activity_Credit_Note.this, Order_Id_List, Order_Title_List,Order_Date_List,Order_Status_List,
                        Order_vat_List, Order_Discount_List,Cust_Id_List,Emp_Name);
                listView.setAdapter(adapter);


            }
        });


        // Same pattern as the Total tab, over the Dispatch group.
        Txt_dispatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SpannableString mNewTitle = new SpannableString("Dispatch Order");
                mNewTitle.setSpan(new UnderlineSpan(), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                Txt_totalorder.setText("Total Order");
                Txt_pendingorder.setText("Pending Order");
                Txt_dispatch.setText(mNewTitle);

                adapter = new Director_Emporder_Adapter(Activity_Credit_Note.this, Order_Id_List1, Order_Title_List1,Order_Date_List1,Order_Status_List1,
                        Order_vat_List1, Order_Discount_List1,Cust_Id_List1,Emp_Name);
                listView.setAdapter(adapter);



            }
        });


        // Same pattern as the Total tab, over the Pending group.
        Txt_pendingorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SpannableString mNewTitle = new SpannableString("Pending Order");
                mNewTitle.setSpan(new UnderlineSpan(), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                Txt_totalorder.setText("Total Order");
                Txt_dispatch.setText("Dispatch Order");
                Txt_pendingorder.setText(mNewTitle);

                adapter = new Director_Emporder_Adapter(Activity_Credit_Note.this, Order_Id_List2, Order_Title_List2,Order_Date_List2,Order_Status_List2,
                        Order_vat_List2, Order_Discount_List2,Cust_Id_List2,Emp_Name);
                listView.setAdapter(adapter);



            }
        });







        // Opens a date picker on every tap of the search box. The chosen date is written into the
        // box as text.
        Edt_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                final DatePickerDialog dpd;

                // The picker always opens at today's date, not at the date chosen last time.
                final Calendar cldr = Calendar.getInstance();
                mYear = cldr.get(Calendar.YEAR);
                mMonth = cldr.get(Calendar.MONTH);
                mDay = cldr.get(Calendar.DAY_OF_MONTH);

                dpd=new DatePickerDialog(Activity_Credit_Note.this,new DatePickerDialog.OnDateSetListener() {


                    @Override
                    public void onDateSet(DatePicker arg0, int selectedYear, int selectedMonth, int selectedDay) {
                        // Show selected date as yyyy-MM-dd

                        year=selectedYear;
                        month=selectedMonth;
                        day=selectedDay;


                        // Month is zero-based, so selectedMonth below 9 means a displayed month of
                        // 1 to 9, which needs a leading zero. For example, selectedMonth 2 and
                        // selectedDay 5 take this branch and give "-03-05" after the year.
                        // selectedMonth 9 shows as 10 and takes no padding.
                        if(selectedDay<10&&selectedMonth<9){
                            Edt_Search.setText(year+"-0"+(selectedMonth+1)+"-0"+selectedDay);


                        }else if(selectedDay<10){
                            Edt_Search.setText(year+"-"+(selectedMonth+1)+"-0"+selectedDay);

                        }else if(selectedMonth<9){
                            Edt_Search.setText(year+"-0"+(selectedMonth+1)+"-"+selectedDay);

                        }else{
                            Edt_Search.setText(year+"-"+(selectedMonth+1)+"-"+selectedDay);
                        }

                    }
                },mYear, mMonth, mDay);

                dpd.show();



            }
        });


        // Starts the unfiltered load as soon as the views and tab listeners are set up. The reply
        // arrives later on the main thread.
        makeJsonGETCustomer();




        Btn_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Date is compared with the empty string, so the request runs only after a date
                // has been placed in the box.
                Date=Edt_Search.getText().toString();
                if(!Date.equals("")){
                    // Clearing the adapter first keeps rows from the earlier reply from showing
                    // while the filtered request is pending.
                    listView.setAdapter(null);
                    makeJsonGETCustomer1();

                }else {
                    // Shown when the box is empty. No request is made.
                    Toast.makeText(getApplicationContext(),"First Select Date...!!!",Toast.LENGTH_LONG).show();
                }


            }
        });


    }



    /**
     * Requests the return orders with tdate "ALL" and resets every list group before the reply
     * arrives. The reply and any error go to the listeners built below, which fill the groups and
     * attach the Total adapter.
     */
    private void makeJsonGETCustomer() {

        // The dialog cannot be cancelled by the user. It is dismissed only by the success or error
        // listener, which close whichever dialog pDialog refers to at that moment.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // New list objects are assigned instead of clearing the old ones. Any adapter already on
        // the list view keeps showing its old lists until the reply installs a new adapter.
        Order_Id_List11 = new ArrayList<String>();
        Cust_Id_List11 = new ArrayList<String>();
        Order_Title_List11 = new ArrayList<String>();
        Order_Date_List11 = new ArrayList<String>();
        Order_Status_List11 = new ArrayList<String>();

        Order_Id_List = new ArrayList<String>();
        Order_Title_List = new ArrayList<String>();
        Order_Date_List = new ArrayList<String>();
        Order_Status_List = new ArrayList<String>();
        Order_vat_List = new ArrayList<String>();
        Cust_Id_List = new ArrayList<String>();
        Order_Discount_List = new ArrayList<String>();

        Order_Id_List1 = new ArrayList<String>();
        Order_Title_List1 = new ArrayList<String>();
        Order_Date_List1 = new ArrayList<String>();
        Order_Status_List1 = new ArrayList<String>();
        Order_vat_List1 = new ArrayList<String>();
        Cust_Id_List1 = new ArrayList<String>();
        Order_Discount_List1 = new ArrayList<String>();

        Order_Id_List2 = new ArrayList<String>();
        Order_Title_List2 = new ArrayList<String>();
        Order_Date_List2 = new ArrayList<String>();
        Order_Status_List2 = new ArrayList<String>();
        Order_vat_List2 = new ArrayList<String>();
        Cust_Id_List2 = new ArrayList<String>();
        Order_Discount_List2 = new ArrayList<String>();


        Map<String, String> params = new HashMap<String, String>();
        // cust_id takes Emp_Id from the intent. mseting_id takes the current value of
        // M_Setting_Id.
        params.put("mseting_id",M_Setting_Id);
        params.put("cust_id",Emp_Id);
        // "ALL" is the tdate value for the unfiltered load. The search path sends the picked date
        // in its place.
        params.put("tdate","ALL");

        RequestQueue queue = AppController.getInstance().getRequestQueue();

        // Volley delivers both callbacks on the main thread, which lets the listeners touch the
        // dialog and views directly.
        CustomRequest jsObjectRequest = new CustomRequest(Request.Method.POST,
                "https://service.example/web_services/director/myreturn_order.php?", params, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        queue.add(jsObjectRequest);

    }


    /**
     * Dismisses the dialog and logs the error. The lists stay empty and no adapter is set. After
     * the initial load, an adapter from an earlier reply would keep showing its old rows. After a
     * search, the list view stays empty because search cleared the adapter first.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer()
    {
        return new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error){
                {
                    if(pDialog.isShowing()) pDialog.dismiss();

                    Log.i("##","##"+error.toString());
                };
            }
        };
    }



    /**
     * Fills the three groups from the "report" array in reply order. It then selects the Total tab
     * and attaches an adapter over the Total group. That last step runs even when parsing failed
     * part way through.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer()
    {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                // Dismissing before parsing ensures the dialog closes even if the JSON below
                // throws.
                if(pDialog.isShowing()) pDialog.dismiss();
                try
                {

                    // getJSONArray throws when "report" is missing or is not an array. The catch
                    // below then leaves every group empty.
                    JSONArray jArray = response.getJSONArray("report");


                    for (int i = 0; i < jArray.length(); i++)
                    {

                        JSONObject json = jArray.getJSONObject(i);

                        // All seven fields are read before any list is touched. A row missing a
                        // key throws before adding anything, which keeps the parallel lists
                        // aligned. Note that the cust_id variable carries the "cust_name" value.
                        String ord_id = json.getString("ord_id");
                        String cust_id = json.getString("cust_name");
                        String report_title = json.getString("report_title");
                        String ord_date = json.getString("ord_date");
                        String ord_status = json.getString("ord_status");
                        String vat_id = json.getString("vat");
                        String discount = json.getString("discount");




                        // Every row is added to the Total group, whatever its status.
                        Order_Id_List.add(ord_id);
                        Order_Title_List.add(report_title);
                        Order_Date_List.add(ord_date);
                        Order_Status_List.add(ord_status);
                        Order_vat_List.add(vat_id);
                        Order_Discount_List.add(discount);
                        Cust_Id_List.add(cust_id);


                        // The match is exact and case-sensitive. Rows with any other status, such
                        // as "dispatch" or "Returned", appear only under Total.
                        if(ord_status.equals("Dispatch")){

                            Order_Id_List1.add(ord_id);
                            Order_Title_List1.add(report_title);
                            Order_Date_List1.add(ord_date);
                            Order_Status_List1.add(ord_status);
                            Order_vat_List1.add(vat_id);
                            Order_Discount_List1.add(discount);
                            Cust_Id_List1.add(cust_id);


                        }else if(ord_status.equals("Pending")) {

                            Order_Id_List2.add(ord_id);
                            Order_Title_List2.add(report_title);
                            Order_Date_List2.add(ord_date);
                            Order_Status_List2.add(ord_status);
                            Order_vat_List2.add(vat_id);
                            Order_Discount_List2.add(discount);
                            Cust_Id_List2.add(cust_id);


                        }

                    }

                }
                catch(Exception e)
                {
                    // An exception ends the loop at the first bad row. Rows added before it are
                    // kept and still shown.
                    System.out.println("Error in http connection "+e.toString());

                }

                Log.i("##","##"+response.toString());


                // Resets the tabs so that Total is underlined, matching the adapter attached next.
                SpannableString mNewTitle = new SpannableString("Total Order");
                mNewTitle.setSpan(new UnderlineSpan(), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                Txt_dispatch.setText("Dispatch Order");
                Txt_pendingorder.setText("Pending Order");
                Txt_totalorder.setText(mNewTitle);
                adapter = new Director_Emporder_Adapter(Activity_Credit_Note.this, Order_Id_List, Order_Title_List,Order_Date_List,Order_Status_List,
                        Order_vat_List, Order_Discount_List,Cust_Id_List,Emp_Name);
                listView.setAdapter(adapter);


            }
        };
    }



    /**
     * Same request as the initial load, but sends the picked date as tdate instead of "ALL". It
     * builds its listeners with the same two factory methods as the initial load, so a search
     * reply also fills all three groups and resets the tabs to Total.
     */
    private void makeJsonGETCustomer1() {

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Order_Id_List11 = new ArrayList<String>();
        Cust_Id_List11 = new ArrayList<String>();
        Order_Title_List11 = new ArrayList<String>();
        Order_Date_List11 = new ArrayList<String>();
        Order_Status_List11 = new ArrayList<String>();

        Order_Id_List = new ArrayList<String>();
        Order_Title_List = new ArrayList<String>();
        Order_Date_List = new ArrayList<String>();
        Order_Status_List = new ArrayList<String>();
        Order_vat_List = new ArrayList<String>();
        Cust_Id_List = new ArrayList<String>();
        Order_Discount_List = new ArrayList<String>();

        Order_Id_List1 = new ArrayList<String>();
        Order_Title_List1 = new ArrayList<String>();
        Order_Date_List1 = new ArrayList<String>();
        Order_Status_List1 = new ArrayList<String>();
        Order_vat_List1 = new ArrayList<String>();
        Cust_Id_List1 = new ArrayList<String>();
        Order_Discount_List1 = new ArrayList<String>();

        Order_Id_List2 = new ArrayList<String>();
        Order_Title_List2 = new ArrayList<String>();
        Order_Date_List2 = new ArrayList<String>();
        Order_Status_List2 = new ArrayList<String>();
        Order_vat_List2 = new ArrayList<String>();
        Cust_Id_List2 = new ArrayList<String>();
        Order_Discount_List2 = new ArrayList<String>();


        Map<String, String> params = new HashMap<String, String>();
        // Emp_Id is still the intent extra, so the date search stays within the same cust_id as
        // the initial load.
        params.put("cust_id",Emp_Id);
        params.put("tdate",Date);
        params.put("mseting_id",M_Setting_Id);

        System.out.println("#####Id======"+Emp_Id);
        System.out.println("#####date======"+Date);

        RequestQueue queue = AppController.getInstance().getRequestQueue();

        // Uses the same endpoint and listener pair as the unfiltered load. Only the tdate
        // parameter differs.
        CustomRequest jsObjectRequest = new CustomRequest(Request.Method.POST,
                "https://service.example/web_services/director/myreturn_order.php?", params, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        queue.add(jsObjectRequest);

    }


    private Response.ErrorListener createRequestErrorListenerCustomer1()
    {
        return new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error){
                {
                    if(pDialog.isShowing()) pDialog.dismiss();

                    Log.i("##","##"+error.toString());
                };
            }
        };
    }



    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1()
    {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                if(pDialog.isShowing()) pDialog.dismiss();
                try
                {

                    JSONArray jArray = response.getJSONArray("report");


                    for (int i = 0; i < jArray.length(); i++)
                    {

                        JSONObject json = jArray.getJSONObject(i);
                        String ord_id = json.getString("ord_id");
                        String cust_id = json.getString("cust_name");
                        String report_title = json.getString("report_title");
                        String ord_date = json.getString("ord_date");
                        String ord_status = json.getString("ord_status");
                        String vat_id = json.getString("vat");
                        String discount = json.getString("discount");




                        Order_Id_List.add(ord_id);
                        Order_Title_List.add(report_title);
                        Order_Date_List.add(ord_date);
                        Order_Status_List.add(ord_status);
                        Order_vat_List.add(vat_id);
                        Order_Discount_List.add(discount);
                        Cust_Id_List.add(cust_id);


                        if(ord_status.equals("Dispatch")){

                            Order_Id_List1.add(ord_id);
                            Order_Title_List1.add(report_title);
                            Order_Date_List1.add(ord_date);
                            Order_Status_List1.add(ord_status);
                            Order_vat_List1.add(vat_id);
                            Order_Discount_List1.add(discount);
                            Cust_Id_List1.add(cust_id);


                        }else if(ord_status.equals("Pending")) {

                            Order_Id_List2.add(ord_id);
                            Order_Title_List2.add(report_title);
                            Order_Date_List2.add(ord_date);
                            Order_Status_List2.add(ord_status);
                            Order_vat_List2.add(vat_id);
                            Order_Discount_List2.add(discount);
                            Cust_Id_List2.add(cust_id);


                        }



                    }

                }
                catch(Exception e)
                {
                    System.out.println("Error in http connection "+e.toString());

                }

                Log.i("##","##"+response.toString());


                adapter = new Director_Emporder_Adapter(Activity_Credit_Note.this, Order_Id_List, Order_Title_List,Order_Date_List,Order_Status_List,
                        Order_vat_List, Order_Discount_List,Cust_Id_List,Emp_Name);
                listView.setAdapter(adapter);


            }
        };
    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home because onCreate enabled
     * setDisplayHomeAsUpEnabled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // Closes this screen and returns to whichever activity started it.
                finish();
                break;

            default:
                break;

        }

        // Every item, including home after finish, is also passed to the superclass. Its result is
        // returned unchanged.
        return super.onOptionsItemSelected(item);
    }




}
