/*
 * Lists the customers tied to one employee for one April-to-March financial year, each with its
 * order, payment and return figures, and filters that list by a name prefix typed into a search
 * box. onCreate picks the employee id from the local user table or the launching intent, and
 * preselects the financial year that contains today. It then starts allComplents; choosing another
 * year from the year field starts allComplents1 instead. Both tasks send the same request off the
 * main thread and fill parallel string lists held in fields. Back on the main thread they bind
 * those lists to a Dealer_Information_Adapter and attach a search watcher that rebuilds the
 * suffix-1 copies on each edit.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Dealer_Information_Adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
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

/**
 * Screen for the financial-year customer list. Every load and filter writes the list fields of
 * this activity, so the two AsyncTask inner classes and the watchers they create all read and
 * replace the same state.
 */
public class Dealer_Information extends AppCompatActivity {

    Toolbar toolbar;
    private Typeface tf;
    SQLiteAdapter dbhandle;
    /**
     * Shared by both tasks: each onPreExecute stores a new dialog here, and onPostExecute
     * dismisses whichever dialog the field holds at that moment.
     */
    private ProgressDialog pDialog;
    /**
     * Sends the request in both tasks' doInBackground; the response is parsed here as a JSON
     * object.
     */
    NetworkUtils networkUtils;
    Dealer_Information_Adapter adapter;
    LinearLayout Linear_Cancel, Linear_Filter;
    ListView listView;
    TextView tv_tittle, Count;
    EditText Edt_Year, Edt_Search;
    /**
     * Current_Year, Next_Year and Privious_Year hold four-digit year strings. They are set from
     * the clock in onCreate, and the year dialog later overwrites Current_Year and Next_Year.
     */
    String Employee_Id, tDealer, M_Setting_Id, Current_Year, Next_Year, Privious_Year;
    /**
     * Read once in onCreate; its month decides both the initial year text and the date range that
     * allComplents sends.
     */
    Calendar now;

    /**
     * Choices for the year dialog, each in the form start-end so that a pick can be split on the
     * dash.
     */
    ArrayList<String> Year_List = new ArrayList<String>();

    JSONObject jobj = null;
    /**
     * Last watcher attached to Edt_Search, kept so that the next completed load can detach it
     * before attaching its own.
     */
    TextWatcher searchWatcher;
    /**
     * Written by doInBackground on the worker thread and read by onPostExecute on the main thread
     * to decide whether to show the error toast.
     */
    boolean loadFailed;

    /**
     * Lists without the 1 suffix hold the full result of the last load. Index i in each of them
     * describes the same customer, so all of them must grow together and in the same order.
     */
    ArrayList<String> Order_Value_List = new ArrayList<String>();
    ArrayList<String> Order_No_List = new ArrayList<String>();
    ArrayList<String> Payment_Value_List = new ArrayList<String>();
    ArrayList<String> Payment_No_List = new ArrayList<String>();
    ArrayList<String> Payment_Value_List1 = new ArrayList<String>();
    ArrayList<String> Payment_No_List1 = new ArrayList<String>();
    ArrayList<String> Customer_Id_List = new ArrayList<String>();
    ArrayList<String> Customer_Name_List = new ArrayList<String>();
    ArrayList<String> Customer_Address_List = new ArrayList<String>();
    ArrayList<String> Customer_Mobileno_List = new ArrayList<String>();
    ArrayList<String> Customer_Email_List = new ArrayList<String>();
    ArrayList<String> Employee_Id_List = new ArrayList<String>();
    ArrayList<String> Employee_Name_List = new ArrayList<String>();
    ArrayList<String> Employee_Designation_List = new ArrayList<String>();
    ArrayList<String> Customer_ct_List = new ArrayList<String>();
    ArrayList<String> Customer_order_List = new ArrayList<String>();
    ArrayList<String> Customer_payment_List = new ArrayList<String>();
    ArrayList<String> Customer_Username_List = new ArrayList<String>();
    ArrayList<String> Customer_Password_List = new ArrayList<String>();
    ArrayList<String> Customer_Cncredit_List = new ArrayList<String>();
    ArrayList<String> Customer_Cnvalue_List = new ArrayList<String>();
    ArrayList<String> Customer_Cncredit_List1 = new ArrayList<String>();
    ArrayList<String> Customer_Cnvalue_List1 = new ArrayList<String>();

    /**
     * Lists with the 1 suffix hold only the rows whose name matches the current search prefix. The
     * watchers rebuild them on every edit, copying the same index from each full list.
     */
    ArrayList<String> Order_Value_List1 = new ArrayList<String>();
    ArrayList<String> Order_No_List1 = new ArrayList<String>();

    ArrayList<String> Customer_Username_List1 = new ArrayList<String>();
    ArrayList<String> Customer_Password_List1 = new ArrayList<String>();
    ArrayList<String> Customer_Address_List1 = new ArrayList<String>();
    ArrayList<String> Employee_Designation_List1 = new ArrayList<String>();
    ArrayList<String> Customer_Email_List1 = new ArrayList<String>();
    ArrayList<String> Customer_Id_List1 = new ArrayList<String>();
    ArrayList<String> Customer_Name_List1 = new ArrayList<String>();
    ArrayList<String> Customer_Mobileno_List1 = new ArrayList<String>();
    ArrayList<String> Employee_Id_List1 = new ArrayList<String>();
    ArrayList<String> Employee_Name_List1 = new ArrayList<String>();
    ArrayList<String> Customer_ct_List1 = new ArrayList<String>();
    ArrayList<String> Customer_order_List1 = new ArrayList<String>();
    ArrayList<String> Customer_payment_List1 = new ArrayList<String>();

    /**
     * Sets up the toolbar, year strings, employee id, views and the year picker, then starts the
     * first load. The load must start last, because allComplents reads now and Employee_Id, which
     * are assigned earlier here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer__information);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        networkUtils = new NetworkUtils();
        // Year strings are built from the device clock: a current year Y gives Next_Year Y+1 and
        // Privious_Year Y-1, all as plain strings.
        int c_year = Calendar.getInstance().get(Calendar.YEAR);
        Current_Year = String.valueOf(c_year);
        Next_Year = String.valueOf(c_year + 1);
        Privious_Year = String.valueOf(c_year - 1);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        // Each pass overwrites Employee_Id, so the last user row wins. With no rows the field
        // stays null unless the intent extra below supplies a value.
        ArrayList<User> allUserData = dbhandle.retrieveAllUser();
        for (int i = 0; i < allUserData.size(); i++) {

            Employee_Id = allUserData.get(i).getCust_id();

        }
        // The adapter is opened only to read the users and is closed before any network work
        // starts.
        dbhandle.close();
        // Assign_Employee hands on the employee picked there; otherwise the logged-in one.
        if (getIntent().getStringExtra("Employee_Id") != null) Employee_Id = getIntent().getStringExtra("Employee_Id");
        // Typeface loaded from the app's assets and applied to the title and search box only.
        tf = Typeface.createFromAsset(getAssets(), "Calibri.ttf");
        listView = (ListView) findViewById(R.id.mixlistview);
        Edt_Search = (EditText) findViewById(R.id.Edt_Search);
        tv_tittle = (TextView) findViewById(R.id.tv_tittle);
        Count = (TextView) findViewById(R.id.tv_count);
        Linear_Filter = (LinearLayout) findViewById(R.id.Linear_Filter);
        Linear_Cancel = (LinearLayout) findViewById(R.id.Linear_Cancel);
        // Both filter panels start hidden, and nothing in this class shows them again.
        Linear_Cancel.setVisibility(View.GONE);
        Linear_Filter.setVisibility(View.GONE);
        Edt_Year = (EditText) findViewById(R.id.Edt_Year);
        tv_tittle.setText("Dealer List");
        tv_tittle.setTypeface(tf);
        Edt_Search.setTypeface(tf);

        // Fixed set of twelve financial years. Years outside this set cannot be picked, though the
        // initial text can still hold one.
        Year_List.add("2014-2015");
        Year_List.add("2015-2016");
        Year_List.add("2016-2017");
        Year_List.add("2017-2018");
        Year_List.add("2018-2019");
        Year_List.add("2019-2020");
        Year_List.add("2020-2021");
        Year_List.add("2021-2022");
        Year_List.add("2022-2023");
        Year_List.add("2023-2024");
        Year_List.add("2024-2025");
        Year_List.add("2025-2026");

        now = Calendar.getInstance();
        System.out.println("Current Month is : " + (now.get(Calendar.MONTH) + 1));
        System.out.println("Current Month is : " + (now.get(Calendar.MONTH) + 2));
        System.out.println("Current Month is : " + (now.get(Calendar.MONTH) + 3));
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12. January to March (1, 2, 3)
        // still belong to the year that began the previous April, so the text becomes
        // Privious_Year-Current_Year; from April (4) on, it becomes Current_Year-Next_Year.
        if ((now.get(Calendar.MONTH) + 1) == 1 || (now.get(Calendar.MONTH) + 1) == 2 || (now.get(Calendar.MONTH) + 1) == 3) {

            Edt_Year.setText(Privious_Year + "-" + Current_Year);

        } else {

            Edt_Year.setText(Current_Year + "-" + Next_Year);

        }
        // The year field works as a picker: a tap opens a list dialog rather than letting the user
        // type a year.
        Edt_Year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard, which tapping an editable field may raise, before the
                // dialog appears.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Edt_Year.getWindowToken(), 0);
                // This local ArrayAdapter shadows the adapter field and only feeds rows to the
                // dialog; the customer list adapter is left untouched.
                ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.dorpdowntext, Year_List);
                AlertDialog.Builder builder = new AlertDialog.Builder(Dealer_Information.this).setTitle("Select Year").setAdapter(adapter, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row index, so it indexes Year_List directly.
                        Edt_Year.setText(Year_List.get(which));

                        // For example, the entry 2014-2015 splits into parts[0] 2014 and parts[1]
                        // 2015, which become Current_Year and Next_Year.
                        String[] parts = Year_List.get(which).split("-");

                        Current_Year = parts[0];
                        Next_Year = parts[1];
                        // Reloads for the chosen year. allComplents1 reads only Current_Year and
                        // Next_Year, so Privious_Year is not updated here.
                        new allComplents1().execute();

                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        // First load, using the year range worked out from today's month.
        new allComplents().execute();

    }

    /**
     * The toolbar up arrow (android.R.id.home) closes the screen; every item, including that one,
     * is still handed to the superclass, whose result is returned.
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
        return (super.onOptionsItemSelected(item));
    }

    /**
     * Initial load. It requests the customer list for the financial year containing today, fills
     * the full lists, then binds them and installs the search watcher.
     */
    public class allComplents extends AsyncTask<String, Void, Void> {

        String success;
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(Dealer_Information.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... values) {
            // Rebinding the fields to new list objects leaves the lists held by any adapter
            // already on screen untouched. The old rows therefore stay visible until onPostExecute
            // installs a new adapter.
            Customer_Id_List1 = new ArrayList<String>();
            Customer_Name_List1 = new ArrayList<String>();
            Customer_Mobileno_List1 = new ArrayList<String>();
            Employee_Id_List1 = new ArrayList<String>();
            Employee_Name_List1 = new ArrayList<String>();
            Customer_ct_List1 = new ArrayList<String>();
            Customer_order_List1 = new ArrayList<String>();
            Customer_payment_List1 = new ArrayList<String>();

            Customer_Id_List = new ArrayList<String>();
            Customer_Name_List = new ArrayList<String>();
            Customer_Address_List = new ArrayList<String>();
            Customer_Mobileno_List = new ArrayList<String>();
            Customer_Email_List = new ArrayList<String>();
            Employee_Id_List = new ArrayList<String>();
            Employee_Name_List = new ArrayList<String>();
            Employee_Designation_List = new ArrayList<String>();
            Customer_ct_List = new ArrayList<String>();
            Customer_Username_List = new ArrayList<String>();
            Customer_Password_List = new ArrayList<String>();
            Customer_order_List = new ArrayList<String>();
            Customer_payment_List = new ArrayList<String>();

            Order_Value_List = new ArrayList<String>();
            Order_No_List = new ArrayList<String>();
            Payment_Value_List = new ArrayList<String>();
            Payment_No_List = new ArrayList<String>();
            Payment_Value_List1 = new ArrayList<String>();
            Payment_No_List1 = new ArrayList<String>();
            Customer_Cncredit_List = new ArrayList<String>();
            Customer_Cnvalue_List = new ArrayList<String>();

            Customer_Cncredit_List1 = new ArrayList<String>();
            Customer_Cnvalue_List1 = new ArrayList<String>();

            Customer_Id_List1.clear();
            Customer_Name_List1.clear();
            Customer_Mobileno_List1.clear();
            Employee_Id_List1.clear();
            Employee_Name_List1.clear();
            Customer_ct_List1.clear();
            Customer_order_List1.clear();
            Customer_payment_List1.clear();

            Customer_Id_List.clear();
            Customer_Name_List.clear();
            Customer_Address_List.clear();
            Customer_Mobileno_List.clear();
            Customer_Email_List.clear();
            Employee_Id_List.clear();
            Employee_Name_List.clear();
            Employee_Designation_List.clear();
            Customer_ct_List.clear();
            Customer_Username_List.clear();
            Customer_Password_List.clear();
            Customer_order_List.clear();
            Customer_payment_List.clear();

            Order_Value_List.clear();
            Order_No_List.clear();
            Payment_Value_List.clear();
            Payment_No_List.clear();
            Payment_Value_List1.clear();
            Payment_No_List1.clear();
            Customer_Cncredit_List.clear();
            Customer_Cnvalue_List.clear();

            Customer_Cncredit_List1.clear();
            Customer_Cnvalue_List1.clear();

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            // Employee_Id comes from onCreate and can be null when there is no user row and no
            // intent extra.
            nameValuePairs.add(new BasicNameValuePair("et_id", Employee_Id));
            // Financial year runs April to March
            if ((now.get(Calendar.MONTH) + 1) == 1 || (now.get(Calendar.MONTH) + 1) == 2 || (now.get(Calendar.MONTH) + 1) == 3) {
                // Dates go out as year-MM-dd strings. A January-to-March run with Current_Year Y
                // sends Y-1-04-01 to Y-03-31; any other month sends Y-04-01 to Y+1-03-31.
                nameValuePairs.add(new BasicNameValuePair("from_date", Privious_Year + "-" + "04-01"));
                nameValuePairs.add(new BasicNameValuePair("to_date", Current_Year + "-" + "03-31"));

            } else {
                nameValuePairs.add(new BasicNameValuePair("from_date", Current_Year + "-" + "04-01"));
                nameValuePairs.add(new BasicNameValuePair("to_date", Next_Year + "-" + "03-31"));

            }

            System.out.println("####Employee_Id=====" + Employee_Id);
            // Reset before each request, so a failure from an earlier load does not trigger the
            // toast after a good one.
            loadFailed = false;

            try {

                // Network failures and JSON parsing failures both end in the catch below, because
                // they share one try block.
                String strResponse = networkUtils.getNormalResponce("https://dealer-service.example/new_web_services/customer_list_financial_year_wise.php?", nameValuePairs);
                Log.i("##", "#strResponse: " + strResponse);

                data = new JSONObject(strResponse);

                // A response without a cust_details array throws here and leaves every list empty.
                JSONArray jsonMainNode1 = data.getJSONArray("cust_details");
                for (int i = 0; i < jsonMainNode1.length(); i++) {
                    JSONObject jsonChildNode1 = jsonMainNode1.getJSONObject(i);
                    // getString throws if a key is absent. All twelve values are read before any
                    // list is appended, so a bad entry stops the loop without leaving the lists of
                    // unequal length; entries parsed before it are kept.
                    String Customer_ID = jsonChildNode1.getString("cust_id");
                    String Customer_Name = jsonChildNode1.getString("cust_name");
                    String Customer_Address = jsonChildNode1.getString("cust_addr");
                    String Customer_Mobile_No = jsonChildNode1.getString("cust_mob_no");
                    String Customer_Email = jsonChildNode1.getString("cust_email");
                    String Order_Value = jsonChildNode1.getString("order_val");
                    String Order_No = jsonChildNode1.getString("no_of_order");
                    String Payment_No = jsonChildNode1.getString("no_of_payment");
                    String Payment_Value = jsonChildNode1.getString("payment_val");
                    String Employee_Name = jsonChildNode1.getString("et_name");
                    String Credit_No = jsonChildNode1.getString("no_of_return_ord");
                    String Credit_Value = jsonChildNode1.getString("return_ord_val");

                    // One value is appended to each list per entry, in the same pass, which keeps
                    // index i aligned across all twelve lists.
                    Customer_Id_List.add(Customer_ID);
                    Customer_Name_List.add(Customer_Name);
                    Customer_Address_List.add(Customer_Address);
                    Customer_Mobileno_List.add(Customer_Mobile_No);
                    Customer_Email_List.add(Customer_Email);
                    Order_Value_List.add(Order_Value);
                    Order_No_List.add(Order_No);
                    Payment_Value_List.add(Payment_Value);
                    Payment_No_List.add(Payment_No);
                    Employee_Name_List.add(Employee_Name);
                    Customer_Cncredit_List.add(Credit_No);
                    Customer_Cnvalue_List.add(Credit_Value);

                }

            } catch (Exception ex) {
                // On failure the lists keep whatever rows were added before the exception, and
                // loadFailed tells onPostExecute to warn the user.
                System.out.println("Error in http connection " + ex.toString());
                loadFailed = true;
            }
            // The results travel through the fields, not the return value, which is Void.
            return null;
        }

        /**
         * Runs on the main thread after doInBackground, so it may touch the views and read the
         * lists that the worker filled.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();
            // The count view is hidden after every load and is not shown again anywhere in this
            // class.
            Count.setVisibility(View.GONE);
            // The adapter takes the twelve lists in this fixed order: id, name, address, mobile,
            // email, order value, order count, payment value, payment count, employee name, return
            // count and return value. Swapping two arguments would show the wrong figure in a
            // column.
            adapter = new Dealer_Information_Adapter(Dealer_Information.this, Customer_Id_List, Customer_Name_List, Customer_Address_List, Customer_Mobileno_List, Customer_Email_List, Order_Value_List, Order_No_List, Payment_Value_List, Payment_No_List, Employee_Name_List, Customer_Cncredit_List, Customer_Cnvalue_List);
            listView.setAdapter(adapter);
            // The list is bound before the toast, so a partial or empty result is still shown
            // alongside the warning.
            if (loadFailed)
                Toast.makeText(Dealer_Information.this, "Unable to load dealer list", Toast.LENGTH_LONG).show();

            // set up a text box change listener for dealer name search
            Edt_Search.removeTextChangedListener(searchWatcher);
            // Each load detaches the earlier watcher before attaching a new one, so only one
            // watcher filters the box after any number of reloads. On the first run, searchWatcher
            // still holds its default null.
            Edt_Search.addTextChangedListener(searchWatcher = new TextWatcher() {
                // Receives the text as it was before the edit and filters on that old text.
                // Whatever adapter it sets is replaced during the same edit by onTextChanged.
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Appending an empty string turns the CharSequence into a String for the
                    // comparisons below.
                    String code = s + "";
                    // Fresh filtered lists on every call, so matches from an earlier keystroke
                    // never carry over.
                    Customer_Id_List1 = new ArrayList<String>();
                    Customer_Name_List1 = new ArrayList<String>();
                    Customer_Address_List1 = new ArrayList<String>();
                    Customer_Mobileno_List1 = new ArrayList<String>();
                    Customer_Email_List1 = new ArrayList<String>();
                    Order_Value_List1 = new ArrayList<String>();
                    Order_No_List1 = new ArrayList<String>();
                    Payment_Value_List1 = new ArrayList<String>();
                    Payment_No_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Customer_Cncredit_List1 = new ArrayList<String>();
                    Customer_Cnvalue_List1 = new ArrayList<String>();


                    // An empty box shows the full result of the last load.
                    if (!code.equals("")) {
                        for (int i = 0; i < Customer_Name_List.size(); i++) {

                            // Matching is a case-insensitive prefix test on the name. For example,
                            // typed text ag matches Agro Mart but not Mega Agro.
                            if (Customer_Name_List.get(i).toLowerCase().startsWith(code.toLowerCase())) {
                                Customer_Id_List1.add(Customer_Id_List.get(i));
                                Customer_Name_List1.add(Customer_Name_List.get(i));
                                Customer_Address_List1.add(Customer_Address_List.get(i));
                                Customer_Mobileno_List1.add(Customer_Mobileno_List.get(i));
                                Customer_Email_List1.add(Customer_Email_List.get(i));
                                Order_Value_List1.add(Order_Value_List.get(i));
                                Order_No_List1.add(Order_No_List.get(i));
                                Payment_Value_List1.add(Payment_Value_List.get(i));
                                Payment_No_List1.add(Payment_No_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Customer_Cncredit_List1.add(Customer_Cncredit_List.get(i));
                                Customer_Cnvalue_List1.add(Customer_Cnvalue_List.get(i));
                            } else {
                                // A non-matching row briefly sets the full list as the adapter.
                                // The filtered adapter set after the loop always replaces it, so
                                // only that final adapter stays attached.
                                adapter = new Dealer_Information_Adapter(Dealer_Information.this, Customer_Id_List, Customer_Name_List, Customer_Address_List, Customer_Mobileno_List, Customer_Email_List, Order_Value_List, Order_No_List, Payment_Value_List, Payment_No_List, Employee_Name_List, Customer_Cncredit_List, Customer_Cnvalue_List);
                                listView.setAdapter(adapter);
                            }
                        }
                        // Shows the matches in their original order; if nothing matches, the list
                        // is empty.
                        adapter = new Dealer_Information_Adapter(Dealer_Information.this, Customer_Id_List1, Customer_Name_List1, Customer_Address_List1, Customer_Mobileno_List1, Customer_Email_List1, Order_Value_List1, Order_No_List1, Payment_Value_List1, Payment_No_List1, Employee_Name_List1, Customer_Cncredit_List1, Customer_Cnvalue_List1);
                        listView.setAdapter(adapter);
                    } else {
                        adapter = new Dealer_Information_Adapter(Dealer_Information.this, Customer_Id_List, Customer_Name_List, Customer_Address_List, Customer_Mobileno_List, Customer_Email_List, Order_Value_List, Order_No_List, Payment_Value_List, Payment_No_List, Employee_Name_List, Customer_Cncredit_List, Customer_Cnvalue_List);
                        listView.setAdapter(adapter);
                    }


                }

                // Called after beforeTextChanged for the same edit, with the new text. The adapter
                // it leaves attached is the one the user sees.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Filters the full lists as they stand when the key is pressed, so after a
                    // reload the search covers the new data.
                    String code = s + "";
                    Customer_Id_List1 = new ArrayList<String>();
                    Customer_Name_List1 = new ArrayList<String>();
                    Customer_Address_List1 = new ArrayList<String>();
                    Customer_Mobileno_List1 = new ArrayList<String>();
                    Customer_Email_List1 = new ArrayList<String>();
                    Order_Value_List1 = new ArrayList<String>();
                    Order_No_List1 = new ArrayList<String>();
                    Payment_Value_List1 = new ArrayList<String>();
                    Payment_No_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Customer_Cncredit_List1 = new ArrayList<String>();
                    Customer_Cnvalue_List1 = new ArrayList<String>();

                    // Clearing the box restores the full list through the else branch.
                    if (!code.equals("")) {
                        for (int i = 0; i < Customer_Name_List.size(); i++) {

                            // Uses the same case-insensitive prefix rule, which keeps its result
                            // consistent with the one computed in beforeTextChanged.
                            if (Customer_Name_List.get(i).toLowerCase().startsWith(code.toLowerCase())) {
                                Customer_Id_List1.add(Customer_Id_List.get(i));
                                Customer_Name_List1.add(Customer_Name_List.get(i));
                                // Logs each matching name to standard output.
                                System.out.println("#####Customername===" + Customer_Name_List.get(i));
                                Customer_Address_List1.add(Customer_Address_List.get(i));
                                Customer_Mobileno_List1.add(Customer_Mobileno_List.get(i));
                                Customer_Email_List1.add(Customer_Email_List.get(i));
                                Order_Value_List1.add(Order_Value_List.get(i));
                                Order_No_List1.add(Order_No_List.get(i));
                                Payment_Value_List1.add(Payment_Value_List.get(i));
                                Payment_No_List1.add(Payment_No_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Customer_Cncredit_List1.add(Customer_Cncredit_List.get(i));
                                Customer_Cnvalue_List1.add(Customer_Cnvalue_List.get(i));
                            } else {
                                // Overwritten by the filtered adapter after the loop whenever the
                                // text is non-empty.
                                adapter = new Dealer_Information_Adapter(Dealer_Information.this, Customer_Id_List, Customer_Name_List, Customer_Address_List, Customer_Mobileno_List, Customer_Email_List, Order_Value_List, Order_No_List, Payment_Value_List, Payment_No_List, Employee_Name_List, Customer_Cncredit_List, Customer_Cnvalue_List);
                                listView.setAdapter(adapter);
                            }
                        }
                        // The filtered lists were appended in step, so index i in each still
                        // describes the same customer.
                        adapter = new Dealer_Information_Adapter(Dealer_Information.this, Customer_Id_List1, Customer_Name_List1, Customer_Address_List1, Customer_Mobileno_List1, Customer_Email_List1, Order_Value_List1, Order_No_List1, Payment_Value_List1, Payment_No_List1, Employee_Name_List1, Customer_Cncredit_List1, Customer_Cnvalue_List1);
                        listView.setAdapter(adapter);
                    } else {
                        adapter = new Dealer_Information_Adapter(Dealer_Information.this, Customer_Id_List, Customer_Name_List, Customer_Address_List, Customer_Mobileno_List, Customer_Email_List, Order_Value_List, Order_No_List, Payment_Value_List, Payment_No_List, Employee_Name_List, Customer_Cncredit_List, Customer_Cnvalue_List);
                        listView.setAdapter(adapter);
                    }

                }

                // No work is done once the edit is complete; all filtering happens in the two
                // callbacks above.
                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Reload after a year is picked in the dialog. It matches allComplents except that the date
     * range comes straight from the chosen year.
     */
    public class allComplents1 extends AsyncTask<String, Void, Void> {

        String success;
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(Dealer_Information.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... values) {
            // As in allComplents, rebinding the fields to new lists keeps the rows already on
            // screen until this run binds its own adapter.
            Customer_Id_List1 = new ArrayList<String>();
            Customer_Name_List1 = new ArrayList<String>();
            Customer_Mobileno_List1 = new ArrayList<String>();
            Employee_Id_List1 = new ArrayList<String>();
            Employee_Name_List1 = new ArrayList<String>();
            Customer_ct_List1 = new ArrayList<String>();
            Customer_order_List1 = new ArrayList<String>();
            Customer_payment_List1 = new ArrayList<String>();

            Customer_Id_List = new ArrayList<String>();
            Customer_Name_List = new ArrayList<String>();
            Customer_Address_List = new ArrayList<String>();
            Customer_Mobileno_List = new ArrayList<String>();
            Customer_Email_List = new ArrayList<String>();
            Employee_Id_List = new ArrayList<String>();
            Employee_Name_List = new ArrayList<String>();
            Employee_Designation_List = new ArrayList<String>();
            Customer_ct_List = new ArrayList<String>();
            Customer_Username_List = new ArrayList<String>();
            Customer_Password_List = new ArrayList<String>();
            Customer_order_List = new ArrayList<String>();
            Customer_payment_List = new ArrayList<String>();

            Order_Value_List = new ArrayList<String>();
            Order_No_List = new ArrayList<String>();
            Payment_Value_List = new ArrayList<String>();
            Payment_No_List = new ArrayList<String>();
            Payment_Value_List1 = new ArrayList<String>();
            Payment_No_List1 = new ArrayList<String>();
            Customer_Cncredit_List = new ArrayList<String>();
            Customer_Cnvalue_List = new ArrayList<String>();

            Customer_Cncredit_List1 = new ArrayList<String>();
            Customer_Cnvalue_List1 = new ArrayList<String>();

            Customer_Id_List1.clear();
            Customer_Name_List1.clear();
            Customer_Mobileno_List1.clear();
            Employee_Id_List1.clear();
            Employee_Name_List1.clear();
            Customer_ct_List1.clear();
            Customer_order_List1.clear();
            Customer_payment_List1.clear();

            Customer_Id_List.clear();
            Customer_Name_List.clear();
            Customer_Address_List.clear();
            Customer_Mobileno_List.clear();
            Customer_Email_List.clear();
            Employee_Id_List.clear();
            Employee_Name_List.clear();
            Employee_Designation_List.clear();
            Customer_ct_List.clear();
            Customer_Username_List.clear();
            Customer_Password_List.clear();
            Customer_order_List.clear();
            Customer_payment_List.clear();

            Order_Value_List.clear();
            Order_No_List.clear();
            Payment_Value_List.clear();
            Payment_No_List.clear();
            Payment_Value_List1.clear();
            Payment_No_List1.clear();
            Customer_Cncredit_List.clear();
            Customer_Cnvalue_List.clear();

            Customer_Cncredit_List1.clear();
            Customer_Cnvalue_List1.clear();

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            // Uses the same employee id as the initial load; only the dates differ.
            nameValuePairs.add(new BasicNameValuePair("et_id", Employee_Id));
            // No month check here: the picked entry fixes the range. For example, choosing
            // 2014-2015 sends 2014-04-01 to 2015-03-31.
            nameValuePairs.add(new BasicNameValuePair("from_date", Current_Year + "-" + "04-01"));
            nameValuePairs.add(new BasicNameValuePair("to_date", Next_Year + "-" + "03-31"));

            System.out.println("####Employee_Id=====" + Employee_Id);
            // Cleared per run, so the toast reflects only this request.
            loadFailed = false;

            try {

                // Same request and response shape as the initial load; any failure lands in the
                // catch below.
                String strResponse = networkUtils.getNormalResponce("https://dealer-service.example/new_web_services/customer_list_financial_year_wise.php?", nameValuePairs);
                Log.i("##", "#strResponse: " + strResponse);

                data = new JSONObject(strResponse);

                // A missing cust_details array leaves all lists empty for this year.
                JSONArray jsonMainNode1 = data.getJSONArray("cust_details");
                for (int i = 0; i < jsonMainNode1.length(); i++) {
                    JSONObject jsonChildNode1 = jsonMainNode1.getJSONObject(i);
                    // All twelve values are read before appending, so the parallel lists stay the
                    // same length even if a later entry fails.
                    String Customer_ID = jsonChildNode1.getString("cust_id");
                    String Customer_Name = jsonChildNode1.getString("cust_name");
                    String Customer_Address = jsonChildNode1.getString("cust_addr");
                    String Customer_Mobile_No = jsonChildNode1.getString("cust_mob_no");
                    String Customer_Email = jsonChildNode1.getString("cust_email");
                    String Order_Value = jsonChildNode1.getString("order_val");
                    String Order_No = jsonChildNode1.getString("no_of_order");
                    String Payment_No = jsonChildNode1.getString("no_of_payment");
                    String Payment_Value = jsonChildNode1.getString("payment_val");
                    String Employee_Name = jsonChildNode1.getString("et_name");
                    String Credit_No = jsonChildNode1.getString("no_of_return_ord");
                    String Credit_Value = jsonChildNode1.getString("return_ord_val");

                    // Appends in the same order as allComplents, keeping each index aligned across
                    // the lists.
                    Customer_Id_List.add(Customer_ID);
                    Customer_Name_List.add(Customer_Name);
                    Customer_Address_List.add(Customer_Address);
                    Customer_Mobileno_List.add(Customer_Mobile_No);
                    Customer_Email_List.add(Customer_Email);
                    Order_Value_List.add(Order_Value);
                    Order_No_List.add(Order_No);
                    Payment_Value_List.add(Payment_Value);
                    Payment_No_List.add(Payment_No);
                    Employee_Name_List.add(Employee_Name);
                    Customer_Cncredit_List.add(Credit_No);
                    Customer_Cnvalue_List.add(Credit_Value);

                }

            } catch (Exception ex) {
                // Rows parsed before the exception stay and are displayed; loadFailed shows the
                // warning.
                System.out.println("Error in http connection " + ex.toString());
                loadFailed = true;
            }
            return null;
        }

        /**
         * Main-thread completion for a year change: it binds the new data and replaces the search
         * watcher.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();
            // Hidden again, matching the initial load.
            Count.setVisibility(View.GONE);
            // Same twelve-list argument order as in allComplents; the year-specific lists now
            // replace the earlier ones.
            adapter = new Dealer_Information_Adapter(Dealer_Information.this, Customer_Id_List, Customer_Name_List, Customer_Address_List, Customer_Mobileno_List, Customer_Email_List, Order_Value_List, Order_No_List, Payment_Value_List, Payment_No_List, Employee_Name_List, Customer_Cncredit_List, Customer_Cnvalue_List);
            listView.setAdapter(adapter);
            // The user is warned, while whatever rows were parsed remain visible.
            if (loadFailed)
                Toast.makeText(Dealer_Information.this, "Unable to load dealer list", Toast.LENGTH_LONG).show();

            // set up a text box change listener for dealer name search
            Edt_Search.removeTextChangedListener(searchWatcher);
            // Detaches the watcher installed by the previous load, whether that was allComplents
            // or an earlier allComplents1, before attaching this one.
            Edt_Search.addTextChangedListener(searchWatcher = new TextWatcher() {
                // Filters on the text before the edit; onTextChanged replaces its result during
                // the same edit.
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    String code = s + "";
                    Customer_Id_List1 = new ArrayList<String>();
                    Customer_Name_List1 = new ArrayList<String>();
                    Customer_Address_List1 = new ArrayList<String>();
                    Customer_Mobileno_List1 = new ArrayList<String>();
                    Customer_Email_List1 = new ArrayList<String>();
                    Order_Value_List1 = new ArrayList<String>();
                    Order_No_List1 = new ArrayList<String>();
                    Payment_Value_List1 = new ArrayList<String>();
                    Payment_No_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Customer_Cncredit_List1 = new ArrayList<String>();
                    Customer_Cnvalue_List1 = new ArrayList<String>();


                    // The full list for the chosen year is shown when the box is empty.
                    if (!code.equals("")) {
                        for (int i = 0; i < Customer_Name_List.size(); i++) {

                            // Case-insensitive prefix test against the year's customer names.
                            if (Customer_Name_List.get(i).toLowerCase().startsWith(code.toLowerCase())) {
                                Customer_Id_List1.add(Customer_Id_List.get(i));
                                Customer_Name_List1.add(Customer_Name_List.get(i));
                                Customer_Address_List1.add(Customer_Address_List.get(i));
                                Customer_Mobileno_List1.add(Customer_Mobileno_List.get(i));
                                Customer_Email_List1.add(Customer_Email_List.get(i));
                                Order_Value_List1.add(Order_Value_List.get(i));
                                Order_No_List1.add(Order_No_List.get(i));
                                Payment_Value_List1.add(Payment_Value_List.get(i));
                                Payment_No_List1.add(Payment_No_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Customer_Cncredit_List1.add(Customer_Cncredit_List.get(i));
                                Customer_Cnvalue_List1.add(Customer_Cnvalue_List.get(i));
                            } else {
                                // Temporary full-list adapter; the filtered one set after the loop
                                // takes its place.
                                adapter = new Dealer_Information_Adapter(Dealer_Information.this, Customer_Id_List, Customer_Name_List, Customer_Address_List, Customer_Mobileno_List, Customer_Email_List, Order_Value_List, Order_No_List, Payment_Value_List, Payment_No_List, Employee_Name_List, Customer_Cncredit_List, Customer_Cnvalue_List);
                                listView.setAdapter(adapter);
                            }
                        }
                        // Binds the matches; an empty result leaves the list empty.
                        adapter = new Dealer_Information_Adapter(Dealer_Information.this, Customer_Id_List1, Customer_Name_List1, Customer_Address_List1, Customer_Mobileno_List1, Customer_Email_List1, Order_Value_List1, Order_No_List1, Payment_Value_List1, Payment_No_List1, Employee_Name_List1, Customer_Cncredit_List1, Customer_Cnvalue_List1);
                        listView.setAdapter(adapter);
                    } else {
                        adapter = new Dealer_Information_Adapter(Dealer_Information.this, Customer_Id_List, Customer_Name_List, Customer_Address_List, Customer_Mobileno_List, Customer_Email_List, Order_Value_List, Order_No_List, Payment_Value_List, Payment_No_List, Employee_Name_List, Customer_Cncredit_List, Customer_Cnvalue_List);
                        listView.setAdapter(adapter);
                    }


                }

                // Final filter for each edit, based on the new text.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    String code = s + "";
                    Customer_Id_List1 = new ArrayList<String>();
                    Customer_Name_List1 = new ArrayList<String>();
                    Customer_Address_List1 = new ArrayList<String>();
                    Customer_Mobileno_List1 = new ArrayList<String>();
                    Customer_Email_List1 = new ArrayList<String>();
                    Order_Value_List1 = new ArrayList<String>();
                    Order_No_List1 = new ArrayList<String>();
                    Payment_Value_List1 = new ArrayList<String>();
                    Payment_No_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Customer_Cncredit_List1 = new ArrayList<String>();
                    Customer_Cnvalue_List1 = new ArrayList<String>();

                    // Non-empty text narrows the list; empty text falls to the else branch, which
                    // shows every row.
                    if (!code.equals("")) {
                        for (int i = 0; i < Customer_Name_List.size(); i++) {

                            if (Customer_Name_List.get(i).toLowerCase().startsWith(code.toLowerCase())) {
                                Customer_Id_List1.add(Customer_Id_List.get(i));
                                Customer_Name_List1.add(Customer_Name_List.get(i));
                                // Logs each match to standard output.
                                System.out.println("#####Customername===" + Customer_Name_List.get(i));
                                Customer_Address_List1.add(Customer_Address_List.get(i));
                                Customer_Mobileno_List1.add(Customer_Mobileno_List.get(i));
                                Customer_Email_List1.add(Customer_Email_List.get(i));
                                Order_Value_List1.add(Order_Value_List.get(i));
                                Order_No_List1.add(Order_No_List.get(i));
                                Payment_Value_List1.add(Payment_Value_List.get(i));
                                Payment_No_List1.add(Payment_No_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Customer_Cncredit_List1.add(Customer_Cncredit_List.get(i));
                                Customer_Cnvalue_List1.add(Customer_Cnvalue_List.get(i));
                            } else {
                                // Replaced by the filtered adapter once the loop ends.
                                adapter = new Dealer_Information_Adapter(Dealer_Information.this, Customer_Id_List, Customer_Name_List, Customer_Address_List, Customer_Mobileno_List, Customer_Email_List, Order_Value_List, Order_No_List, Payment_Value_List, Payment_No_List, Employee_Name_List, Customer_Cncredit_List, Customer_Cnvalue_List);
                                listView.setAdapter(adapter);
                            }
                        }
                        // The filtered lists stay index-aligned because each match appends to all
                        // of them together.
                        adapter = new Dealer_Information_Adapter(Dealer_Information.this, Customer_Id_List1, Customer_Name_List1, Customer_Address_List1, Customer_Mobileno_List1, Customer_Email_List1, Order_Value_List1, Order_No_List1, Payment_Value_List1, Payment_No_List1, Employee_Name_List1, Customer_Cncredit_List1, Customer_Cnvalue_List1);
                        listView.setAdapter(adapter);
                    } else {
                        adapter = new Dealer_Information_Adapter(Dealer_Information.this, Customer_Id_List, Customer_Name_List, Customer_Address_List, Customer_Mobileno_List, Customer_Email_List, Order_Value_List, Order_No_List, Payment_Value_List, Payment_No_List, Employee_Name_List, Customer_Cncredit_List, Customer_Cnvalue_List);
                        listView.setAdapter(adapter);
                    }

                }

                // Nothing happens after the edit; filtering is finished by this point.
                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }
}
