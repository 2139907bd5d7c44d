/*
 * Shows a list of payments fetched from a web service, split into two tabs whose requests differ
 * only in the type parameter: "self" or "other". onCreate reads the employee id from the local
 * SQLite user table and fills the date fields with the current April-to-March year. It then wires
 * the tab, date-picker and search controls and starts the first "self" load. Each AsyncTask sends
 * its parameters, parses the "cust_details" JSON array into parallel string lists shared across
 * the activity, and binds a new Director_Allpayment_Adapter over those lists to listView or
 * listView1. The search boxes filter those same shared lists by customer-name prefix, so they see
 * whichever tab loaded last.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Director_Allpayment_Adapter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Both tabs and all six tasks share one set of list fields and one progress dialog. A load for
 * either tab therefore replaces the data that the other tab's search box filters.
 */
public class Director_All_Payment extends AppCompatActivity {
    /**
     * Base endpoint, ending in "?", that every task passes with its parameter list to
     * networkUtils.getNormalResponce. The date-wise and paged requests all use this one URL and
     * differ only in their parameters.
     */
    private String URL1 = "https://payments-portal.example/web_services/gm_panel/director_all_customer_payment.php?";
    Toolbar toolbar;
    String From, To;
    SQLiteAdapter dbhandle;
    Director_Allpayment_Adapter adapter;
    /**
     * Shared by all tasks: each onPreExecute replaces it with a new dialog, and each onPostExecute
     * dismisses whatever dialog it points at then.
     */
    private ProgressDialog pDialog;
    private EditText ed_FDate, ed_ToDate;
    EditText Edt_Search, Edt_Search1;
    ImageView Search, Search1;
    private Typeface tf;
    /**
     * listView holds the "self" tab and listView1 the "other" tab; the tab clicks and onCreate
     * make exactly one of them visible.
     */
    ListView listView, listView1;
    TextView tv_tittle, Count, total, Txt_Selforder, Txt_Stafforder;
    private int mYear, mMonth, mDay;
    /**
     * Captured once in onCreate; the date-wise tasks reread its month to rebuild the default
     * range, so they use the month from when the screen opened.
     */
    Calendar now;
    NetworkUtils networkUtils;
    /**
     * Flag "0" makes the date-wise tasks send the default April-to-March range; "1" makes them
     * send Fromdate and Todate instead. The search buttons copy those two from the date fields
     * just before setting "1", and each tab click sets Flag back to "0".
     */
    String Flag = "0", Fromdate = "0", Todate = "0";
    private int year, month, day;
    /**
     * Computed once in onCreate from the current year and used for both the initial date fields
     * and the default range in Date_Wise and Date_Wise2.
     */
    String Current_Year, Next_Year, Privious_Year;
    /**
     * Row count of the main lists just before a load-more task appends; onPostExecute scrolls to
     * this index so the first appended row sits at the top.
     */
    int SIZE;
    LinearLayout linear12;
    /**
     * flag_loading goes with listView and flag_loading1 with listView1. The tab clicks clear them,
     * and the load-more tasks clear them when the returned page is not above rowCnt.
     */
    boolean flag_loading = false, flag_loading1 = false;
    JSONObject jobj = null;
    /**
     * Sent as et_id in every request; it stays null if the local user table has no rows.
     */
    String Employee_Id;
    /**
     * Strings read from the paged responses. PAGE is sent back as the page parameter of the next
     * load-more request and compared with ROW_COUNT; tpayment and tDealer fill the total and count
     * labels.
     */
    String Date, ROW_COUNT, PAGE, tpayment, tDealer;

    /**
     * Buffers for one load-more page. A task parses into these on the worker thread and appends
     * them to the main lists only in onPostExecute.
     */
    ArrayList<String> Payment_Id_List1 = new ArrayList<String>();
    ArrayList<String> Payment_Amount_List1 = new ArrayList<String>();
    ArrayList<String> Customer_Name_List1 = new ArrayList<String>();
    ArrayList<String> Employee_Name_List1 = new ArrayList<String>();
    ArrayList<String> Payment_paydate_List1 = new ArrayList<String>();
    ArrayList<String> Payment_payby_List1 = new ArrayList<String>();
    ArrayList<String> Payment_status_List1 = new ArrayList<String>();

    /**
     * Filtered copies rebuilt by both search watchers on each change. They are replaced with new
     * lists rather than cleared, so an adapter built over the previous set keeps its own lists.
     */
    ArrayList<String> Search_Payment_Id_List = new ArrayList<String>();
    ArrayList<String> Search_Payment_Amount_List = new ArrayList<String>();
    ArrayList<String> Search_Customer_Name_List = new ArrayList<String>();
    ArrayList<String> Search_Employee_Name_List = new ArrayList<String>();
    ArrayList<String> Search_Payment_paydate_List = new ArrayList<String>();
    ArrayList<String> Search_Payment_payby_List = new ArrayList<String>();
    ArrayList<String> Search_Payment_status_List = new ArrayList<String>();

    /**
     * Main parallel lists: index i of the first seven describes one payment, because each parser
     * adds one value to each of them per row. These list objects are passed to the adapters, and
     * each full load assigns fresh lists before parsing.
     */
    ArrayList<String> Payment_Id_List = new ArrayList<String>();
    ArrayList<String> Payment_Amount_List = new ArrayList<String>();
    ArrayList<String> Customer_Name_List = new ArrayList<String>();
    ArrayList<String> Employee_Name_List = new ArrayList<String>();
    ArrayList<String> Payment_paydate_List = new ArrayList<String>();
    ArrayList<String> Payment_payby_List = new ArrayList<String>();
    ArrayList<String> Payment_status_List = new ArrayList<String>();
    ArrayList<String> Customer_Id_List = new ArrayList<String>();
    ArrayList<String> Employee_Id_List = new ArrayList<String>();
    ArrayList<String> Payment_Companyname_List = new ArrayList<String>();
    ArrayList<String> Payment_payremark_List = new ArrayList<String>();
    ArrayList<String> Payment_bankname_List = new ArrayList<String>();
    ArrayList<String> Payment_branchname_List = new ArrayList<String>();
    ArrayList<String> Payment_Accountno_List = new ArrayList<String>();
    ArrayList<String> Payment_rtgs_List = new ArrayList<String>();
    ArrayList<String> Payment_neft_List = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__all__payment);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        // setSupportActionBar on the line above is what makes getSupportActionBar return the
        // toolbar here; the up arrow it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        networkUtils = new NetworkUtils();
        // Each row of the user table overwrites Employee_Id, so the cust_id of the last row
        // returned is the one every request sends.
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> ary2 = dbhandle.retrieveAllUser();
        for (int i = 0; i < ary2.size(); i++) {
            Employee_Id = ary2.get(i).getCust_id();
        }
        dbhandle.close();
        Edt_Search = (EditText) findViewById(R.id.Edt_Search);
        Edt_Search1 =(EditText)findViewById(R.id.Edt_Search1);


        // Filters listView by customer name: a row is kept when its name starts with the typed
        // text, ignoring case. All seven values at that index are copied, so the filtered lists
        // stay aligned. For example, typing "ab" keeps "Abc" and "ABX" but not "xab".
        Edt_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole field text after the edit, not only the inserted characters;
                // concatenating with "" turns it into a String.
                String character_search = "" + s;
                Search_Payment_Id_List = new ArrayList<String>();
                Search_Customer_Name_List = new ArrayList<String>();
                Search_Employee_Name_List = new ArrayList<String>();
                Search_Payment_paydate_List = new ArrayList<String>();
                Search_Payment_payby_List = new ArrayList<String>();
                Search_Payment_status_List = new ArrayList<String>();
                Search_Payment_Amount_List = new ArrayList<String>();

                // Empty text, for example after the last character is deleted, skips filtering and
                // rebinds the full main lists.
                if (!character_search.equals("")) {
                    for (int pos = 0; pos < Customer_Name_List.size(); pos++) {
                        String Companyname_Name = Customer_Name_List.get(pos);
                        if (Companyname_Name.toLowerCase().startsWith(character_search.toLowerCase())) {
                            Search_Payment_Id_List.add(Payment_Id_List.get(pos));
                            Search_Customer_Name_List.add(Customer_Name_List.get(pos));
                            Search_Employee_Name_List.add(Employee_Name_List.get(pos));
                            Search_Payment_paydate_List.add(Payment_paydate_List.get(pos));
                            Search_Payment_payby_List.add(Payment_payby_List.get(pos));
                            Search_Payment_status_List.add(Payment_status_List.get(pos));
                            Search_Payment_Amount_List.add(Payment_Amount_List.get(pos));
                        } else {
                            // This full-list adapter is set once for each non-matching row, but
                            // the filtered adapter set after the loop replaces it, so the filtered
                            // rows are what stay shown.
                            adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Payment_Id_List, Customer_Name_List,
                                    Employee_Name_List, Payment_paydate_List, Payment_payby_List, Payment_status_List, Payment_Amount_List);
                            listView.setAdapter(adapter);
                        }
                    }
                    // Set even when nothing matched, in which case the list shows no rows.
                    adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Search_Payment_Id_List, Search_Customer_Name_List, Search_Employee_Name_List,
                            Search_Payment_paydate_List, Search_Payment_payby_List, Search_Payment_status_List, Search_Payment_Amount_List);
                    listView.setAdapter(adapter);
                } else {
                    adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Payment_Id_List, Customer_Name_List,
                            Employee_Name_List, Payment_paydate_List, Payment_payby_List, Payment_status_List, Payment_Amount_List);
                    listView.setAdapter(adapter);
                }

            }

            // Runs the same filter on the text as it was before the edit. onTextChanged runs
            // afterwards with the new text, and its adapter replaces the one set here.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String character_search = "" + s;
                Search_Payment_Id_List = new ArrayList<String>();
                Search_Customer_Name_List = new ArrayList<String>();
                Search_Employee_Name_List = new ArrayList<String>();
                Search_Payment_paydate_List = new ArrayList<String>();
                Search_Payment_payby_List = new ArrayList<String>();
                Search_Payment_status_List = new ArrayList<String>();
                Search_Payment_Amount_List = new ArrayList<String>();

                if (!character_search.equals("")) {
                    for (int pos = 0; pos < Customer_Name_List.size(); pos++) {
                        // Same case-insensitive prefix test as in onTextChanged, applied to the
                        // pre-edit text.
                        String Company_Name = Customer_Name_List.get(pos);
                        if (Company_Name.toLowerCase().startsWith(character_search.toLowerCase())) {
                            Search_Payment_Id_List.add(Payment_Id_List.get(pos));
                            Search_Customer_Name_List.add(Customer_Name_List.get(pos));
                            Search_Employee_Name_List.add(Employee_Name_List.get(pos));
                            Search_Payment_paydate_List.add(Payment_paydate_List.get(pos));
                            Search_Payment_payby_List.add(Payment_payby_List.get(pos));
                            Search_Payment_status_List.add(Payment_status_List.get(pos));
                            Search_Payment_Amount_List.add(Payment_Amount_List.get(pos));
                        } else {
                            adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Payment_Id_List, Customer_Name_List,
                                    Employee_Name_List, Payment_paydate_List, Payment_payby_List, Payment_status_List, Payment_Amount_List);
                            listView.setAdapter(adapter);
                        }
                    }
                    adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Search_Payment_Id_List, Search_Customer_Name_List, Search_Employee_Name_List,
                            Search_Payment_paydate_List, Search_Payment_payby_List, Search_Payment_status_List, Search_Payment_Amount_List);
                    listView.setAdapter(adapter);
                } else {
                    adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Payment_Id_List, Customer_Name_List,
                            Employee_Name_List, Payment_paydate_List, Payment_payby_List, Payment_status_List, Payment_Amount_List);
                    listView.setAdapter(adapter);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


/*************************************listView1 Search***********************************************/

        Edt_Search1.addTextChangedListener(new TextWatcher() {
            // Same prefix filter as the first search box, but it binds to listView1. It still
            // reads Customer_Name_List and the other main lists, which hold whichever tab's rows
            // loaded last.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String character_search = "" + s;
                Search_Payment_Id_List = new ArrayList<String>();
                Search_Customer_Name_List = new ArrayList<String>();
                Search_Employee_Name_List = new ArrayList<String>();
                Search_Payment_paydate_List = new ArrayList<String>();
                Search_Payment_payby_List = new ArrayList<String>();
                Search_Payment_status_List = new ArrayList<String>();
                Search_Payment_Amount_List = new ArrayList<String>();

                // Empty text rebinds the full main lists to listView1; otherwise each matching
                // index copies all seven aligned values.
                if (!character_search.equals("")) {
                    for (int pos = 0; pos < Customer_Name_List.size(); pos++) {
                        String Companyname_Name = Customer_Name_List.get(pos);
                        if (Companyname_Name.toLowerCase().startsWith(character_search.toLowerCase())) {
                            Search_Payment_Id_List.add(Payment_Id_List.get(pos));
                            Search_Customer_Name_List.add(Customer_Name_List.get(pos));
                            Search_Employee_Name_List.add(Employee_Name_List.get(pos));
                            Search_Payment_paydate_List.add(Payment_paydate_List.get(pos));
                            Search_Payment_payby_List.add(Payment_payby_List.get(pos));
                            Search_Payment_status_List.add(Payment_status_List.get(pos));
                            Search_Payment_Amount_List.add(Payment_Amount_List.get(pos));
                        } else {
                            // Replaced by the filtered adapter set after the loop, exactly as in
                            // the first watcher.
                            adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Payment_Id_List, Customer_Name_List,
                                    Employee_Name_List, Payment_paydate_List, Payment_payby_List, Payment_status_List, Payment_Amount_List);
                            listView1.setAdapter(adapter);
                        }
                    }
                    adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Search_Payment_Id_List, Search_Customer_Name_List, Search_Employee_Name_List,
                            Search_Payment_paydate_List, Search_Payment_payby_List, Search_Payment_status_List, Search_Payment_Amount_List);
                    listView1.setAdapter(adapter);
                } else {
                    adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Payment_Id_List, Customer_Name_List,
                            Employee_Name_List, Payment_paydate_List, Payment_payby_List, Payment_status_List, Payment_Amount_List);
                    listView1.setAdapter(adapter);
                }

            }

            // Like the first box's beforeTextChanged, this filters on the pre-edit text, and the
            // onTextChanged call that follows overwrites it.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String character_search = "" + s;
                Search_Payment_Id_List = new ArrayList<String>();
                Search_Customer_Name_List = new ArrayList<String>();
                Search_Employee_Name_List = new ArrayList<String>();
                Search_Payment_paydate_List = new ArrayList<String>();
                Search_Payment_payby_List = new ArrayList<String>();
                Search_Payment_status_List = new ArrayList<String>();
                Search_Payment_Amount_List = new ArrayList<String>();

                // Same prefix rule; a blank pre-edit text rebinds the full lists instead.
                if (!character_search.equals("")) {
                    for (int pos = 0; pos < Customer_Name_List.size(); pos++) {
                        String Company_Name = Customer_Name_List.get(pos);
                        if (Company_Name.toLowerCase().startsWith(character_search.toLowerCase())) {
                            Search_Payment_Id_List.add(Payment_Id_List.get(pos));
                            Search_Customer_Name_List.add(Customer_Name_List.get(pos));
                            Search_Employee_Name_List.add(Employee_Name_List.get(pos));
                            Search_Payment_paydate_List.add(Payment_paydate_List.get(pos));
                            Search_Payment_payby_List.add(Payment_payby_List.get(pos));
                            Search_Payment_status_List.add(Payment_status_List.get(pos));
                            Search_Payment_Amount_List.add(Payment_Amount_List.get(pos));
                        } else {
                            adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Payment_Id_List, Customer_Name_List,
                                    Employee_Name_List, Payment_paydate_List, Payment_payby_List, Payment_status_List, Payment_Amount_List);
                            listView1.setAdapter(adapter);
                        }
                    }
                    adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Search_Payment_Id_List, Search_Customer_Name_List, Search_Employee_Name_List,
                            Search_Payment_paydate_List, Search_Payment_payby_List, Search_Payment_status_List, Search_Payment_Amount_List);
                    listView1.setAdapter(adapter);
                } else {
                    adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Payment_Id_List, Customer_Name_List,
                            Employee_Name_List, Payment_paydate_List, Payment_payby_List, Payment_status_List, Payment_Amount_List);
                    listView1.setAdapter(adapter);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        linear12 = (LinearLayout) findViewById(R.id.linear12);
        Txt_Stafforder = (TextView) findViewById(R.id.Txt_Stafforder);
        Txt_Selforder = (TextView) findViewById(R.id.Txt_Selforder);

        // "Other" tab: highlights itself and resets Flag to "0", so Date_Wise2 requests the
        // default year rather than the dates in the fields. It then swaps visibility so listView1
        // and its search controls show.
        Txt_Stafforder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Txt_Stafforder.setBackgroundResource(R.drawable.layouttopselected);
                Txt_Selforder.setBackgroundResource(R.drawable.layouttop);
                Flag = "0";
                // The task runs in the background while the visibility changes below take effect
                // at once; its rows reach listView1 only when its onPostExecute runs.
                new Date_Wise2().execute();
                listView.setVisibility(View.GONE);
                listView1.setVisibility(View.VISIBLE);
                Search1.setVisibility(View.VISIBLE);
                Search.setVisibility(View.GONE);
                Edt_Search1.setVisibility(View.VISIBLE);
                Edt_Search.setVisibility(View.GONE);
                flag_loading1 = false;
            }
        });

        // "Self" tab, mirroring the other tab: default year range via Date_Wise, then listView
        // with its search box and button made visible.
        Txt_Selforder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = "0";
                Txt_Selforder.setBackgroundResource(R.drawable.layouttopselected);
                Txt_Stafforder.setBackgroundResource(R.drawable.layouttop);
                new Date_Wise().execute();
                listView1.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                Search.setVisibility(View.VISIBLE);
                Search1.setVisibility(View.GONE);
                Edt_Search1.setVisibility(View.GONE);
                Edt_Search.setVisibility(View.VISIBLE);
                flag_loading = false;
            }
        });

        // The tab listeners above use these views. Those listeners can fire only after onCreate
        // returns, by which time these fields have been assigned.
        Search = (ImageView) findViewById(R.id.img_search);
        Search1 = (ImageView) findViewById(R.id.img_search1);
        ed_FDate = (EditText) findViewById(R.id.ed_fdate);
        ed_ToDate = (EditText) findViewById(R.id.ed_tdate);
        listView = (ListView) findViewById(R.id.mixlistview);
        listView1 = (ListView) findViewById(R.id.mixlistview1);
        now = Calendar.getInstance();
        System.out.println("Current Month is : " + (now.get(Calendar.MONTH) + 1));
        System.out.println("Current Month is : " + (now.get(Calendar.MONTH) + 2));
        System.out.println("Current Month is : " + (now.get(Calendar.MONTH) + 3));

        // currentYear - 1 and currentYear + 1 give the neighbouring years used at either end of
        // the default range.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int j = currentYear + 1;
        Current_Year = String.valueOf(currentYear);
        Next_Year = String.valueOf(j);
        int k = currentYear - 1;
        Privious_Year = String.valueOf(k);

        // Financial year runs from April 1 to March 31
        if ((now.get(Calendar.MONTH) + 1) == 1 || (now.get(Calendar.MONTH) + 1) == 2 || (now.get(Calendar.MONTH) + 1) == 3) {
            // Calendar.MONTH counts from 0, hence the +1. In months 1 to 3 of year Y, the range is
            // (Y-1)-04-01 to Y-03-31; from month 4 on, it is Y-04-01 to (Y+1)-03-31.
            ed_FDate.setText(Privious_Year + "-04-01");
            ed_ToDate.setText(Current_Year + "-03-31");
        } else {
            ed_FDate.setText(Current_Year + "-04-01");
            ed_ToDate.setText(Next_Year + "-03-31");
        }
        tv_tittle = (TextView) findViewById(R.id.tv_tittle);
        Count = (TextView) findViewById(R.id.tv_count);
        // Hidden from the start; only the paged tasks set its text, and setText does not change
        // its visibility.
        Count.setVisibility(View.GONE);
        total = (TextView) findViewById(R.id.tv_tamount);
        tv_tittle.setText("Payment List");
        tv_tittle.setTypeface(tf);
        // Opens a date picker preset to today, not to the date already in the field, and writes
        // the choice back as year-MM-dd.
        ed_FDate.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(Director_All_Payment.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
                        // The chosen date is also kept in the year, month and day fields, shared
                        // with the to-date picker.
                        Director_All_Payment.this.year = year;
                        Director_All_Payment.this.month = monthOfYear;
                        Director_All_Payment.this.day = dayOfMonth;
                        // monthOfYear counts from 0, so below 9 means months 1 to 9, which need a
                        // leading zero; days below 10 need one too. For example, monthOfYear 2
                        // with dayOfMonth 5 gives year + "-03-05", and monthOfYear 10 with
                        // dayOfMonth 12 gives year + "-11-12".
                        if (dayOfMonth < 10 && monthOfYear < 9) {
                            ed_FDate.setText(Director_All_Payment.this.year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        } else if (dayOfMonth < 10) {
                            ed_FDate.setText(Director_All_Payment.this.year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        } else if (monthOfYear < 9) {
                            ed_FDate.setText(Director_All_Payment.this.year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                        } else {
                            ed_FDate.setText(Director_All_Payment.this.year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();




            }
        });
        // Same picker and formatting as the from-date field, writing into ed_ToDate instead.
        ed_ToDate.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(Director_All_Payment.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                Director_All_Payment.this.year = year;
                                Director_All_Payment.this.month = monthOfYear;
                                Director_All_Payment.this.day = dayOfMonth;
                                // Same four zero-padding cases as the from-date picker, chosen by
                                // whether month and day need a leading zero.
                                if (dayOfMonth < 10 && monthOfYear < 9) {
                                    ed_ToDate.setText(Director_All_Payment.this.year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                                } else if (dayOfMonth < 10) {
                                    ed_ToDate.setText(Director_All_Payment.this.year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                                } else if (monthOfYear < 9) {
                                    ed_ToDate.setText(Director_All_Payment.this.year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                                } else {
                                    ed_ToDate.setText(Director_All_Payment.this.year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                }
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // Runs the "self" list for the entered range. Both fields must be non-empty; the values
        // are not otherwise checked, so a from date later than the to date is still sent.
        Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fromdate = ed_FDate.getText().toString();
                Todate = ed_ToDate.getText().toString();

                if (!ed_FDate.getText().toString().equals("")) {
                    if (!ed_ToDate.getText().toString().equals("")) {
                        // Clearing the adapter first means an empty result leaves the list blank,
                        // because onPostExecute sets a new adapter only when rows came back.
                        listView.setAdapter(null);
                        Flag = "1";
                        new Date_Wise().execute();

                    } else {
                        Toast.makeText(Director_All_Payment.this, "Enter To Date....!!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(Director_All_Payment.this, "Enter From Date....!!!", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Same checks as the "self" search button, but it clears listView1 and runs Date_Wise2 for
        // the "other" list.
        Search1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fromdate = ed_FDate.getText().toString();
                Todate = ed_ToDate.getText().toString();

                if (!ed_FDate.getText().toString().equals("")) {
                    if (!ed_ToDate.getText().toString().equals("")) {
                        listView1.setAdapter(null);
                        Flag = "1";
                        new Date_Wise2().execute();

                    } else {
                        Toast.makeText(Director_All_Payment.this, "Enter To Date....!!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(Director_All_Payment.this, "Enter From Date....!!!", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Initial load is the "self" tab with Flag still "0", so the default April-to-March range
        // is requested.
        new Date_Wise().execute();
        listView.setVisibility(View.VISIBLE);
        listView1.setVisibility(View.GONE);
        Search.setVisibility(View.VISIBLE);
        Search1.setVisibility(View.GONE);
        flag_loading1 = false;


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; the item is still passed on to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads "self" payments for the chosen or default range into listView, replacing the shared
     * main lists.
     */
    public class Date_Wise extends AsyncTask<String, Void, Void> {
        JSONObject data;
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancellable, so the screen stays blocked until onPostExecute dismisses it.
            pDialog = new ProgressDialog(Director_All_Payment.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {

            // Fresh list objects are assigned before parsing, so an adapter still bound from a
            // previous load keeps showing its old lists until onPostExecute rebinds. The clear
            // calls act on these new, empty lists.
            Payment_Id_List = new ArrayList<String>();
            Customer_Name_List = new ArrayList<String>();
            Employee_Name_List = new ArrayList<String>();
            Payment_paydate_List = new ArrayList<String>();
            Payment_payby_List = new ArrayList<String>();
            Payment_status_List = new ArrayList<String>();
            Payment_Amount_List = new ArrayList<String>();
            Payment_Id_List.clear();
            Customer_Name_List.clear();
            Employee_Name_List.clear();
            Payment_paydate_List.clear();
            Payment_payby_List.clear();
            Payment_status_List.clear();
            Payment_Amount_List.clear();

            List<NameValuePair> params = new ArrayList<NameValuePair>();

            System.out.println("####Date====Date not show");
                // type "self" is what separates this request from Date_Wise2, which sends "other"
                // with the same et_id.
                params.add(new BasicNameValuePair("et_id", Employee_Id));
                params.add(new BasicNameValuePair("type","self"));

            System.out.println("####Flag===="+Flag);
            // With Flag "1", the user's dates are sent as typed. Otherwise the range is rebuilt
            // from now by the same April-to-March rule used for the date fields in onCreate.
            if (Flag.equals("1")){
                params.add(new BasicNameValuePair("from_date", Fromdate));
                params.add(new BasicNameValuePair("to_date", Todate));
            } else {
                if ((now.get(Calendar.MONTH) + 1) == 1 || (now.get(Calendar.MONTH) + 1) == 2 || (now.get(Calendar.MONTH) + 1) == 3) {

                    params.add(new BasicNameValuePair("from_date", Privious_Year + "-04-01"));
                    params.add(new BasicNameValuePair("to_date", Current_Year + "-03-31"));

                    System.out.println("####From======="+Privious_Year+"-04-01");
                    System.out.println("####To======="+Current_Year+"-03-31");
                } else {
                    params.add(new BasicNameValuePair("from_date", Current_Year + "-04-01"));
                    params.add(new BasicNameValuePair("to_date", Next_Year + "-03-31"));

                    System.out.println("####From======="+Current_Year+"-04-01");
                    System.out.println("####To======="+Next_Year+"-03-31");
                }
            }
            // Any failure is caught and printed, including network errors, bad JSON and missing
            // keys, and rows parsed before the failure stay in the lists. Each row reads all seven
            // keys before adding anything, so a row missing a key adds nothing and the lists stay
            // the same length.
            try {
                String strResponse = networkUtils.getNormalResponce(URL1, params);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                // Expects a top-level object with a cust_details array. Each element supplies
                // pay_id, cust_name, et_name, pay_date, pay_by, status and amt, all read as
                // strings.
                JSONArray cat = data.getJSONArray("cust_details");
                for (int i = 0; i < cat.length(); i++) {
                    JSONObject c = cat.getJSONObject(i);

                    String payid = c.getString("pay_id");
                    String customername = c.getString("cust_name");
                    String employeename = c.getString("et_name");
                    String pay_date = c.getString("pay_date");
                    String pay_by = c.getString("pay_by");
                    String status = c.getString("status");
                    String payment = c.getString("amt");

                    Log.i("#First#", "#EMPID# " + payid);
                    Payment_Id_List.add(payid);
                    Customer_Name_List.add(customername);
                    Employee_Name_List.add(employeename);
                    Payment_paydate_List.add(pay_date);
                    Payment_payby_List.add(pay_by);
                    Payment_status_List.add(status);
                    Payment_Amount_List.add(payment);
                }
            } catch (Exception e) {

                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // isShowing guards the dismiss in case the dialog has already gone.
            if (pDialog.isShowing())
                pDialog.dismiss();
            /**
             * Updating parsed JSON data into ListView
             */
            if (Payment_Id_List.size() == 0) {
                // No rows, including after a failed request, shows this message and leaves the
                // list's current adapter in place.
                alertMessage("No Payment Are Available...!!!");
            } else {
                // A new adapter is built over the freshly filled main lists, so the search
                // watchers and this list now share the same data.
                adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Payment_Id_List, Customer_Name_List, Employee_Name_List, Payment_paydate_List, Payment_payby_List, Payment_status_List, Payment_Amount_List);
                listView.setAdapter(adapter);
            }
        }

    }
    /**
     * Same as Date_Wise, but it sends type "other" and binds the result to listView1.
     */
    public class Date_Wise2 extends AsyncTask<String, Void, Void> {
        JSONObject data;
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_All_Payment.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {

            // As in Date_Wise, new list objects replace the shared ones before parsing, so these
            // rows also become what the "self" search box filters.
            Payment_Id_List = new ArrayList<String>();
            Customer_Name_List = new ArrayList<String>();
            Employee_Name_List = new ArrayList<String>();
            Payment_paydate_List = new ArrayList<String>();
            Payment_payby_List = new ArrayList<String>();
            Payment_status_List = new ArrayList<String>();
            Payment_Amount_List = new ArrayList<String>();
            Payment_Id_List.clear();
            Customer_Name_List.clear();
            Employee_Name_List.clear();
            Payment_paydate_List.clear();
            Payment_payby_List.clear();
            Payment_status_List.clear();
            Payment_Amount_List.clear();

            List<NameValuePair> params = new ArrayList<NameValuePair>();

            System.out.println("####Date====Date not show");
            params.add(new BasicNameValuePair("et_id", Employee_Id));
            params.add(new BasicNameValuePair("type","other"));

            System.out.println("####Flag===="+Flag);
            // Same range choice as Date_Wise: the entered dates when Flag is "1", otherwise the
            // default year derived from now.
            if (Flag.equals("1")){
                params.add(new BasicNameValuePair("from_date", Fromdate));
                params.add(new BasicNameValuePair("to_date", Todate));
            } else {
                if ((now.get(Calendar.MONTH) + 1) == 1 || (now.get(Calendar.MONTH) + 1) == 2 || (now.get(Calendar.MONTH) + 1) == 3) {

                    params.add(new BasicNameValuePair("from_date", Privious_Year + "-04-01"));
                    params.add(new BasicNameValuePair("to_date", Current_Year + "-03-31"));

                    System.out.println("####From======="+Privious_Year+"-04-01");
                    System.out.println("####To======="+Current_Year+"-03-31");
                } else {
                    params.add(new BasicNameValuePair("from_date", Current_Year + "-04-01"));
                    params.add(new BasicNameValuePair("to_date", Next_Year + "-03-31"));

                    System.out.println("####From======="+Current_Year+"-04-01");
                    System.out.println("####To======="+Next_Year+"-03-31");
                }
            }
            // Failures are handled as in Date_Wise: caught and printed, with rows parsed so far
            // kept.
            try {
                String strResponse = networkUtils.getNormalResponce(URL1, params);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                JSONArray cat = data.getJSONArray("cust_details");
                for (int i = 0; i < cat.length(); i++) {
                    JSONObject c = cat.getJSONObject(i);

                    String payid = c.getString("pay_id");
                    String customername = c.getString("cust_name");
                    String employeename = c.getString("et_name");
                    String pay_date = c.getString("pay_date");
                    String pay_by = c.getString("pay_by");
                    String status = c.getString("status");
                    String payment = c.getString("amt");

                    Log.i("#First#", "#EMPID# " + payid);
                    Payment_Id_List.add(payid);
                    Customer_Name_List.add(customername);
                    Employee_Name_List.add(employeename);
                    Payment_paydate_List.add(pay_date);
                    Payment_payby_List.add(pay_by);
                    Payment_status_List.add(status);
                    Payment_Amount_List.add(payment);
                }
            } catch (Exception e) {

                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (pDialog.isShowing())
                pDialog.dismiss();
            /**
             * Updating parsed JSON data into ListView
             */
            if (Payment_Id_List.size() == 0) {
                // An empty result shows the message and leaves listView1's adapter as it was.
                alertMessage("No Payment Are Available...!!!");
            } else {
                adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Payment_Id_List, Customer_Name_List, Employee_Name_List, Payment_paydate_List, Payment_payby_List, Payment_status_List, Payment_Amount_List);
                listView1.setAdapter(adapter);
            }
        }

    }

    /**
     * Loads page 1 of all "self" payments, with payment "ALL" and no date parameters, into
     * listView. It also stores the totals and the page string that the load-more task sends next.
     */
    public class allComplents extends AsyncTask<String, Void, Void> {
        JSONObject data;
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_All_Payment.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {

            // Fresh main lists again, so an earlier load-more append does not carry over into this
            // first page.
            Payment_Id_List = new ArrayList<String>();
            Payment_Amount_List = new ArrayList<String>();
            Customer_Name_List = new ArrayList<String>();
            Employee_Name_List = new ArrayList<String>();
            Payment_paydate_List = new ArrayList<String>();
            Payment_payby_List = new ArrayList<String>();
            Payment_status_List = new ArrayList<String>();
            Payment_Id_List.clear();
            Customer_Name_List.clear();
            Employee_Name_List.clear();
            Payment_paydate_List.clear();
            Payment_payby_List.clear();
            Payment_status_List.clear();
            Payment_Amount_List.clear();
            List<NameValuePair> params = new ArrayList<NameValuePair>();

            params.add(new BasicNameValuePair("et_id", Employee_Id));
            params.add(new BasicNameValuePair("payment", "ALL"));
            params.add(new BasicNameValuePair("type","self"));
            params.add(new BasicNameValuePair("page", "1"));

            try {
                String strResponse = networkUtils.getNormalResponce(URL1, params);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                // Total_payment, Num_of_Payment and page are read before cust_details. If any of
                // them is missing, the exception skips the whole array and the list stays empty.
                tpayment = data.getString("Total_payment");
                tDealer = data.getString("Num_of_Payment");
                PAGE = data.getString("page");
                JSONArray cat = data.getJSONArray("cust_details");
                for (int i = 0; i < cat.length(); i++) {
                    JSONObject c = cat.getJSONObject(i);

                    String payid = c.getString("pay_id");
                    String customername = c.getString("cust_name");
                    String employeename = c.getString("et_name");
                    String pay_date = c.getString("pay_date");
                    String pay_by = c.getString("pay_by");
                    String status = c.getString("status");
                    String payment = c.getString("amt");

                    Log.i("#First#", "#EMPID# " + payid);
                    Payment_Id_List.add(payid);
                    Customer_Name_List.add(customername);
                    Employee_Name_List.add(employeename);
                    Payment_paydate_List.add(pay_date);
                    Payment_payby_List.add(pay_by);
                    Payment_status_List.add(status);
                    Payment_Amount_List.add(payment);
                }
            } catch (Exception e) {

                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (pDialog.isShowing())
                pDialog.dismiss();
            /**
             * Updating parsed JSON data into ListView
             */
            if (Payment_Id_List.size() == 0) {
                alertMessage("No Payment Are Available...!!!");
            } else {
                // Count and total are set only when rows came back; the amount is shown followed
                // directly by "Rs.".
                Count.setText("(" + tDealer + ")");
                total.setText("Total Payment: " + tpayment + "Rs.");
                adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Payment_Id_List, Customer_Name_List, Employee_Name_List, Payment_paydate_List, Payment_payby_List, Payment_status_List, Payment_Amount_List);
                listView.setAdapter(adapter);
            }
        }

    }

    /**
     * Appends the next "self" page to listView. It sends the PAGE string from the previous
     * response, stores the new page and rowCnt, and keeps the user's place in the list.
     */
    public class allComplents1 extends AsyncTask<String, Void, Void> {
        JSONObject data;
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_All_Payment.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {

            // SIZE is the row count before appending, read here so the scroll in onPostExecute can
            // land on the first new row.
            SIZE = Payment_Id_List.size();
            // Only the page buffers are replaced here; the main lists are left intact so
            // onPostExecute can append to them.
            Payment_Id_List1 = new ArrayList<String>();
            Customer_Name_List1 = new ArrayList<String>();
            Employee_Name_List1 = new ArrayList<String>();
            Payment_paydate_List1 = new ArrayList<String>();
            Payment_payby_List1 = new ArrayList<String>();
            Payment_status_List1 = new ArrayList<String>();
            Payment_Amount_List1 = new ArrayList<String>();

            Payment_Id_List1.clear();
            Customer_Name_List1.clear();
            Employee_Name_List1.clear();
            Payment_paydate_List1.clear();
            Payment_payby_List1.clear();
            Payment_status_List1.clear();
            Payment_Amount_List1.clear();
            List<NameValuePair> params = new ArrayList<NameValuePair>();

            System.out.println("####Date====Date not show");
            params.add(new BasicNameValuePair("et_id", Employee_Id));
            params.add(new BasicNameValuePair("type","self"));
            // PAGE is whatever the last paged response stored; the reply to this request
            // overwrites it further down.
            params.add(new BasicNameValuePair("page", PAGE));
            params.add(new BasicNameValuePair("payment","ALL"));

            try {
                String strResponse = networkUtils.getNormalResponce(URL1, params);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                tpayment = data.getString("Total_payment");
                tDealer = data.getString("Num_of_Payment");
                // rowCnt is read only by the load-more tasks and compared with the new page number
                // in onPostExecute.
                ROW_COUNT = data.getString("rowCnt");
                PAGE = data.getString("page");
                JSONArray cat = data.getJSONArray("cust_details");
                for (int i = 0; i < cat.length(); i++) {
                    JSONObject c = cat.getJSONObject(i);

                    String payid = c.getString("pay_id");
                    String customername = c.getString("cust_name");
                    String employeename = c.getString("et_name");
                    String pay_date = c.getString("pay_date");
                    String pay_by = c.getString("pay_by");
                    String status = c.getString("status");
                    String payment = c.getString("amt");

                    Log.i("#First#", "#EMPID# " + payid);
                    Payment_Id_List1.add(payid);
                    Customer_Name_List1.add(customername);
                    Employee_Name_List1.add(employeename);
                    Payment_paydate_List1.add(pay_date);
                    Payment_payby_List1.add(pay_by);
                    Payment_status_List1.add(status);
                    Payment_Amount_List1.add(payment);
                }
            } catch (Exception e) {

                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (pDialog.isShowing())
                pDialog.dismiss();
            /**
             * Updating parsed JSON data into ListView
             */

            Count.setText("(" + tDealer + ")");
            // The labels are set even if this request failed, in which case tpayment and tDealer
            // still hold the last successful response's values.
            total.setText("Total Payment: " + tpayment + "Rs.");
            // New rows are appended to the main lists on the UI thread, and a new adapter is built
            // over the enlarged lists.
            Payment_Id_List.addAll(Payment_Id_List1);
            Customer_Name_List.addAll(Customer_Name_List1);
            Employee_Name_List.addAll(Employee_Name_List1);
            Payment_paydate_List.addAll(Payment_paydate_List1);
            Payment_payby_List.addAll(Payment_payby_List1);
            Payment_status_List.addAll(Payment_status_List1);
            Payment_Amount_List.addAll(Payment_Amount_List1);

            adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Payment_Id_List, Customer_Name_List, Employee_Name_List, Payment_paydate_List, Payment_payby_List, Payment_status_List, Payment_Amount_List);
            listView.setAdapter(adapter);

            // PAGE and ROW_COUNT must hold integer strings by this point. If no response ever
            // supplied them, they are null and the page check below is skipped.
            if (PAGE == null || ROW_COUNT == null) {
                return;
            }
            // Integer.parseInt throws NumberFormatException on non-numeric text, and nothing here
            // catches it.
            int pos = Integer.parseInt(PAGE);
            int row = Integer.parseInt(ROW_COUNT);
            System.out.println("######Count====="+PAGE);
            System.out.println("######Count====="+ROW_COUNT);
            // Scrolls so row SIZE, the first appended row, sits at the top. For example, with 20
            // rows shown and 20 appended, row 20 is placed at the top of listView.
            listView.setSelectionFromTop(SIZE, 0);
            // A page number not above rowCnt clears flag_loading. For example, page 2 with rowCnt
            // 5 clears it, while page 6 with rowCnt 5 leaves it unchanged.
            if (pos <= row) {
                flag_loading = false;
            }
        }

    }


    /**
     * Page-1 counterpart of allComplents for type "other": it uses the same parameters and
     * parsing, but binds to listView1.
     */
    public class staff_allComplents extends AsyncTask<String, Void, Void> {
        JSONObject data;
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_All_Payment.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {

            // Fresh main lists before parsing, as in the other full loads, so the previous tab's
            // rows are dropped.
            Payment_Id_List = new ArrayList<String>();
            Customer_Name_List = new ArrayList<String>();
            Employee_Name_List = new ArrayList<String>();
            Payment_paydate_List = new ArrayList<String>();
            Payment_payby_List = new ArrayList<String>();
            Payment_status_List = new ArrayList<String>();
            Payment_Amount_List = new ArrayList<String>();
            Payment_Id_List.clear();
            Customer_Name_List.clear();
            Employee_Name_List.clear();
            Payment_paydate_List.clear();
            Payment_payby_List.clear();
            Payment_status_List.clear();
            Payment_Amount_List.clear();
            List<NameValuePair> params = new ArrayList<NameValuePair>();

            params.add(new BasicNameValuePair("et_id", Employee_Id));
            params.add(new BasicNameValuePair("payment", "ALL"));
            params.add(new BasicNameValuePair("type", "other"));
            params.add(new BasicNameValuePair("page", "1"));

            System.out.println("######Payment===="+Employee_Id);
            try {
                String strResponse = networkUtils.getNormalResponce(URL1, params);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                // As in allComplents, a missing total, count or page key aborts before any row is
                // parsed.
                tpayment = data.getString("Total_payment");
                tDealer = data.getString("Num_of_Payment");
                PAGE = data.getString("page");
                JSONArray cat = data.getJSONArray("cust_details");
                for (int i = 0; i < cat.length(); i++) {
                    JSONObject c = cat.getJSONObject(i);

                    String payid = c.getString("pay_id");
                    String customername = c.getString("cust_name");
                    String employeename = c.getString("et_name");
                    String pay_date = c.getString("pay_date");
                    String pay_by = c.getString("pay_by");
                    String status = c.getString("status");
                    String payment = c.getString("amt");

                    Log.i("#First#", "#EMPID# " + payid);
                    Payment_Id_List.add(payid);
                    Customer_Name_List.add(customername);
                    Employee_Name_List.add(employeename);
                    Payment_paydate_List.add(pay_date);
                    Payment_payby_List.add(pay_by);
                    Payment_status_List.add(status);
                    Payment_Amount_List.add(payment);
                }
            } catch (Exception e) {

                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (pDialog.isShowing())
                pDialog.dismiss();
            /**
             * Updating parsed JSON data into ListView
             */
            if (Payment_Id_List.size() == 0) {
                alertMessage("No Payment Are Available...!!!");
            } else {
                // The totals are shown only when rows came back, as in allComplents.
                Count.setText("(" + tDealer + ")");
                total.setText("Total Payment: " + tpayment + "Rs.");
                adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Payment_Id_List, Customer_Name_List, Employee_Name_List, Payment_paydate_List, Payment_payby_List, Payment_status_List, Payment_Amount_List);
                listView1.setAdapter(adapter);
            }
        }

    }

    /**
     * This task sends type "other", unlike allComplents1, and appends into listView1 and clears
     * flag_loading1.
     */
    public class staff_allComplents_loadmore extends AsyncTask<String, Void, Void> {
        JSONObject data;
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_All_Payment.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {

            // SIZE comes from the shared main lists, which hold whichever tab's data loaded last.
            SIZE = Payment_Id_List.size();
            Payment_Id_List1 = new ArrayList<String>();
            Customer_Name_List1 = new ArrayList<String>();
            Employee_Name_List1 = new ArrayList<String>();
            Payment_paydate_List1 = new ArrayList<String>();
            Payment_payby_List1 = new ArrayList<String>();
            Payment_status_List1 = new ArrayList<String>();
            Payment_Amount_List1 = new ArrayList<String>();
            Payment_Id_List1.clear();
            Customer_Name_List1.clear();
            Employee_Name_List1.clear();
            Payment_paydate_List1.clear();
            Payment_payby_List1.clear();
            Payment_status_List1.clear();
            Payment_Amount_List1.clear();
            List<NameValuePair> params = new ArrayList<NameValuePair>();

                params.add(new BasicNameValuePair("et_id", Employee_Id));
            params.add(new BasicNameValuePair("type", "other"));
            // The page sent is the shared PAGE, set by whichever paged task, "self" or "other",
            // last received a response.
            params.add(new BasicNameValuePair("page", PAGE));
            params.add(new BasicNameValuePair("payment", "ALL"));

            try {
                String strResponse = networkUtils.getNormalResponce(URL1, params);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                tpayment = data.getString("Total_payment");
                tDealer = data.getString("Num_of_Payment");
                // rowCnt and page are stored for the page check in onPostExecute, the same as in
                // allComplents1.
                ROW_COUNT = data.getString("rowCnt");
                PAGE = data.getString("page");
                JSONArray cat = data.getJSONArray("cust_details");
                for (int i = 0; i < cat.length(); i++) {
                    JSONObject c = cat.getJSONObject(i);

                    String payid = c.getString("pay_id");
                    String customername = c.getString("cust_name");
                    String employeename = c.getString("et_name");
                    String pay_date = c.getString("pay_date");
                    String pay_by = c.getString("pay_by");
                    String status = c.getString("status");
                    String payment = c.getString("amt");

                    Log.i("#First#", "#EMPID# " + payid);
                    Payment_Id_List1.add(payid);
                    Customer_Name_List1.add(customername);
                    Employee_Name_List1.add(employeename);
                    Payment_paydate_List1.add(pay_date);
                    Payment_payby_List1.add(pay_by);
                    Payment_status_List1.add(status);
                    Payment_Amount_List1.add(payment);
                }
            } catch (Exception e) {

                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (pDialog.isShowing())
                pDialog.dismiss();
            /**
             * Updating parsed JSON data into ListView
             */

            Count.setText("(" + tDealer + ")");
            total.setText("Total Payment: " + tpayment + "Rs.");
            // Appended into the same shared main lists as the "self" load-more, then rebound to
            // listView1.
            Payment_Id_List.addAll(Payment_Id_List1);
            Customer_Name_List.addAll(Customer_Name_List1);
            Employee_Name_List.addAll(Employee_Name_List1);
            Payment_paydate_List.addAll(Payment_paydate_List1);
            Payment_payby_List.addAll(Payment_payby_List1);
            Payment_status_List.addAll(Payment_status_List1);
            Payment_Amount_List.addAll(Payment_Amount_List1);

            adapter = new Director_Allpayment_Adapter(Director_All_Payment.this, Payment_Id_List, Customer_Name_List, Employee_Name_List, Payment_paydate_List, Payment_payby_List, Payment_status_List, Payment_Amount_List);
            listView1.setAdapter(adapter);

            // With no page or row count from any response, the scroll and the flag update below
            // are both skipped.
            if (PAGE == null || ROW_COUNT == null) {
                return;
            }
            int pos = Integer.parseInt(PAGE);
            int row = Integer.parseInt(ROW_COUNT);
            System.out.println("######Count====="+PAGE);
            System.out.println("######Count====="+ROW_COUNT);
            // Same scroll rule as allComplents1: row SIZE, the first new row, goes to the top of
            // listView1.
            listView1.setSelectionFromTop(SIZE, 0);
            // Clears flag_loading1 under the same page-versus-rowCnt rule used for flag_loading.
            if (pos <= row) {
                flag_loading1 = false;
            }
        }

    }

    /**
     * Shows msg in a dialog with a single Ok button. The button's listener does nothing, and the
     * dialog closes when the button is pressed.
     */
    void alertMessage(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Director_All_Payment.this);
        // Prefixing with "" turns a null message into the text "null" instead of passing null to
        // setMessage.
        builder.setMessage("" + msg);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

}
