/*
 * Shows orders fetched from one web endpoint in two tabs: staff orders (request type "other",
 * shown in listView1) and the user's own orders (type "self", shown in listView). The user can
 * narrow them by customer-name prefix or by a date range and status. Both tabs share one set of
 * parallel Order_* lists, which the four AsyncTask classes fill. The first-page tasks replace the
 * lists, while the load-more tasks collect a page in the self_* buffers and append it. Scroll
 * listeners start load-more when the last row shows, guarded by flag_loading or flag_loading1, and
 * the server's page and rowCnt values decide whether that guard opens again. The filter dialog
 * sets Fromdate, Todate and S_TYPE, which every later request reads, and Flag decides which tab it
 * reloads.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Director_Allorder_Adapter1;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fields below are state shared by the click listeners, text watchers and scroll listeners set
 * up in onCreate, by the filter dialog, and by the inner AsyncTask classes. The tasks write some
 * of these fields in doInBackground and read them again in onPostExecute.
 */
public class Activity_Order_History extends AppCompatActivity {

    TextView tv_tittle, Txt_Stafforder, Txt_Selforder;
    /**
     * One progress dialog is shared by every task. Each onPreExecute replaces it with a new,
     * non-cancelable dialog, and each onPostExecute dismisses whichever dialog the field holds at
     * that moment.
     */
    private ProgressDialog pDialog;
    /**
     * These are buffers for a single load-more page, parallel by index. They are recreated at the
     * start of each load-more doInBackground and appended to the Order_* lists only when the
     * request did not fail. The vat and discount buffers are created but never filled.
     */
    ArrayList<String> self_Order_Id_List = new ArrayList<String>();
    ArrayList<String> self_Order_Date_List = new ArrayList<String>();
    ArrayList<String> self_Cust_name_List = new ArrayList<String>();
    ArrayList<String> self_Emp_name_List = new ArrayList<String>();
    ArrayList<String> self_Order_Status_List = new ArrayList<String>();
    ArrayList<String> self_Order_vat_List = new ArrayList<String>();
    ArrayList<String> self_Order_Discount_List = new ArrayList<String>();
    ArrayList<String> self_Order_Amount_List = new ArrayList<String>();
    ArrayList<String> self_Order_Godownname_List = new ArrayList<String>();
    ArrayList<String> self_Order_Delevername_List = new ArrayList<String>();
    /**
     * These are the choices offered by the status picker in the filter dialog. The Search button
     * turns "Pending" into S_TYPE "no" and any other text into "yes".
     */
    ArrayList<String> Order_Status_list = new ArrayList<String>();
    /**
     * These parallel lists hold the orders currently loaded: index i of every list belongs to the
     * same order, so rows must always be added to all of them together. Both tabs use this single
     * set, so switching tab replaces its contents. Only id, date, customer, employee, status,
     * amount, godown and deliverer are filled and passed to the adapter; the vat and discount
     * lists stay empty.
     */
    ArrayList<String> Order_Id_List = new ArrayList<String>();
    ArrayList<String> Order_Date_List = new ArrayList<String>();
    ArrayList<String> Cust_name_List = new ArrayList<String>();
    ArrayList<String> Emp_name_List = new ArrayList<String>();
    ArrayList<String> Order_Status_List = new ArrayList<String>();
    ArrayList<String> Order_Amount_List = new ArrayList<String>();
    ArrayList<String> Order_vat_List = new ArrayList<String>();
    ArrayList<String> Order_Discount_List = new ArrayList<String>();
    ArrayList<String> Order_Godownname_List = new ArrayList<String>();
    ArrayList<String> Order_Delevername_List = new ArrayList<String>();
    ImageView logo1;
    /**
     * listView shows the user's own orders (Flag "0") and listView1 shows staff orders (Flag "1").
     * The tab handlers keep exactly one of them visible.
     */
    ListView listView, listView1;
    String tOrder, tDealer;
    /**
     * Edt_Search filters listView and Edt_Search1 filters listView1. The three dialog fields are
     * rebound every time showDialog builds a new dialog.
     */
    EditText Edt_Search, Edt_Search1, Edt_Fromdate, Edt_Todate, Edt_Status;

    AlertDialog dialog;
    Button Btn_Search, Btn_Cancel;
    LinearLayout Linear_Cancel, Linear_Filter;
    /**
     * A new adapter is created whenever the shown rows change, instead of the current one being
     * told its data changed.
     */
    Director_Allorder_Adapter1 adapter;
    // for navigation bar custom view
    Toolbar toolbar;

    NetworkUtils networkUtils;
    /**
     * Employee_Id is sent as fk_et_id with every request. M_Setting_Id is sent as mseting_id only
     * by the two self tasks and by the staff load-more task.
     */
    String Employee_Id, M_Setting_Id;
    SQLiteAdapter dbhandle;

    /**
     * These filtered copies are rebuilt from scratch by the search watchers on every text change.
     * The vat and discount copies are reset but never filled, because the adapter is not given
     * them.
     */
    ArrayList<String> Order_Id_List1 = new ArrayList<String>();
    ArrayList<String> Order_Date_List1 = new ArrayList<String>();
    ArrayList<String> Cust_name_List1 = new ArrayList<String>();
    ArrayList<String> Emp_name_List1 = new ArrayList<String>();
    ArrayList<String> Order_Status_List1 = new ArrayList<String>();
    ArrayList<String> Order_Amount_List1 = new ArrayList<String>();
    ArrayList<String> Order_vat_List1 = new ArrayList<String>();
    ArrayList<String> Order_Discount_List1 = new ArrayList<String>();
    ArrayList<String> Order_Godownname_List1 = new ArrayList<String>();
    ArrayList<String> Order_Delevername_List1 = new ArrayList<String>();
    /**
     * flag_loading gates load-more for own orders and flag_loading1 gates it for staff orders.
     * Each is true while a page request is in flight, and it stays true after the server reports
     * the last page, which stops further load-more until a tab click or a filter search clears it.
     */
    boolean flag_loading = false, flag_loading1 = false;
    /**
     * SIZE is the number of loaded rows just before a task runs. After appending a page, the
     * load-more tasks scroll to this index so that the first new row sits at the top.
     */
    int SIZE;
    // calendar
    private int year, month, day, mYear, mMonth, mDay;
    Date date;
    private View anchor;
    JSONObject jobj = null;
    /**
     * PAGE holds the "page" value from the last response, and the load-more tasks send it back
     * unchanged as the next "page" parameter. ROW_COUNT holds "rowCnt" and is compared with PAGE
     * to decide whether more pages may be requested.
     */
    String PAGE, ROW_COUNT, STATUS;
    /**
     * S_TYPE is sent as "stype" only when a date range is set. The Search button sets it to "no"
     * for the Pending status and to "yes" otherwise.
     */
    String S_TYPE = "no";
    /**
     * The value "0" means no date range, so requests use order "ALL" with no dates. Once both
     * values differ from "0", requests switch to order "ALL12" and add from_date, to_date and
     * stype.
     */
    String Fromdate = "0", Todate = "0";

    /**
     * Wires the toolbar, both tabs, both search boxes, the filter and cancel buttons, and both
     * scroll listeners, then starts on the staff tab by loading its first page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);

        // The up arrow arrives as android.R.id.home in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // create home logo
        logo1 = (ImageView) findViewById(R.id.logo1);
        logo1.setVisibility(View.VISIBLE);
        // The logo opens Todays_My_Order and finishes this activity, so pressing back there does
        // not return here.
        logo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(Activity_Order_History.this, Todays_My_Order.class);
                startActivity(i1);
                finish();
            }
        });
        networkUtils = new NetworkUtils();
        // The database is opened for reading only while the stored user rows are read, and it is
        // closed before any request starts.
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        tv_tittle = (TextView) findViewById(R.id.tv_tittle);
        tv_tittle.setText("Order History");
        ArrayList<User> interestCategoryList = dbhandle.retrieveAllUser();
        // Each iteration overwrites Employee_Id, so the cust_id of the last stored user wins. If
        // there are no rows, Employee_Id stays null.
        for (int i = 0; i < interestCategoryList.size(); i++) {
            Employee_Id = interestCategoryList.get(i).getCust_id();
            System.out.println("######Employee_Id==" + Employee_Id);
        }
        dbhandle.close();

        // These fields are seeded with today's date. The date pickers in showDialog read their own
        // fresh Calendar instead of these fields.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        listView = (ListView) findViewById(R.id.mixlistview);
        listView1 = (ListView) findViewById(R.id.mixlistview1);
        Edt_Search = (EditText) findViewById(R.id.Edt_Search);
        Edt_Search1 = (EditText) findViewById(R.id.Edt_Search1);
        Txt_Stafforder = findViewById(R.id.Txt_Stafforder);
        Txt_Selforder = findViewById(R.id.Txt_Selforder);

        // Staff tab: resets both dates to "0" so the date filter is dropped, reopens the staff
        // load-more gate and reloads page 1 with type "other". It then shows listView1 and its
        // search box, and sets Flag to "1" so the filter dialog reloads this tab.
        Txt_Stafforder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One tab header gets the selected background and the other gets the plain one,
                // marking which tab is active.
                Txt_Stafforder.setBackgroundResource(R.drawable.layouttopselected);
                Txt_Selforder.setBackgroundResource(R.drawable.layouttop);
                Fromdate = "0";
                Todate = "0";
                flag_loading1 = false;
                // The task starts before the views swap, but its result is only bound in
                // onPostExecute, after this handler has finished.
                new staff_allComplents().execute();
                listView.setVisibility(ListView.GONE);
                listView1.setVisibility(ListView.VISIBLE);
                Edt_Search.setVisibility(EditText.GONE);
                Edt_Search1.setVisibility(EditText.VISIBLE);
                Flag = "1";
            }
        });

        // Own-orders tab: mirrors the staff handler with type "self", listView, Edt_Search,
        // flag_loading and Flag "0".
        Txt_Selforder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Txt_Selforder.setBackgroundResource(R.drawable.layouttopselected);
                Txt_Stafforder.setBackgroundResource(R.drawable.layouttop);
                Fromdate = "0";
                Todate = "0";
                flag_loading = false;
                new allComplents().execute();
                listView1.setVisibility(ListView.GONE);
                listView.setVisibility(ListView.VISIBLE);
                Edt_Search1.setVisibility(EditText.GONE);
                Edt_Search.setVisibility(EditText.VISIBLE);
                Flag = "0";
            }
        });

        tv_tittle = (TextView) findViewById(R.id.tv_tittle);
        Linear_Filter = (LinearLayout) findViewById(R.id.Linear_Filter);
        Linear_Cancel = (LinearLayout) findViewById(R.id.Linear_Cancel);
        // Cancel starts a new instance of this activity and finishes the current one. This drops
        // any date filter, search text and loaded pages, and the new instance opens on the staff
        // tab again.
        Linear_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activity_Order_History.this, Activity_Order_History.class);
                startActivity(i);
                finish();
            }
        });

        // The order of these entries matters, because the status picker maps the clicked position
        // back into this list by index.
        Order_Status_list.add("Pending");
        Order_Status_list.add("Delivered");

        // The filter dialog applies to whichever tab Flag marks as active when Search is pressed.
        Linear_Filter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        tv_tittle.setText("Order List");
        // Filters the own-orders list by customer name. Matching is a case-insensitive prefix
        // test, and every column of a matching row is copied into the *_List1 lists at the same
        // position, so the parallel index still holds. An empty text restores the full lists.
        Edt_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String tname = s + "";
                // The filtered lists are replaced by new instances rather than cleared, so an
                // adapter built from an earlier filter keeps its own rows.
                Order_Id_List1 = new ArrayList<String>();
                Order_Date_List1 = new ArrayList<String>();
                Cust_name_List1 = new ArrayList<String>();
                Emp_name_List1 = new ArrayList<String>();
                Order_Status_List1 = new ArrayList<String>();
                Order_Amount_List1 = new ArrayList<String>();
                Order_vat_List1 = new ArrayList<String>();
                Order_Discount_List1 = new ArrayList<String>();
                Order_Godownname_List1 = new ArrayList<String>();
                Order_Delevername_List1 = new ArrayList<String>();


                // As an example, "ap" matches "Apple" and "apricot" but not "pineapple", because
                // only the start of the name is compared and both sides are lower-cased first.
                if (!tname.equals("")) {
                    for (int i = 0; i < Cust_name_List.size(); i++) {
                        if (Cust_name_List.get(i).toLowerCase().startsWith(tname.toLowerCase())) {

                            // Each list is read at the same index i, so the filtered rows keep
                            // their columns aligned. This relies on every Order_* list having at
                            // least as many entries as Cust_name_List.
                            Order_Id_List1.add(Order_Id_List.get(i));
                            Order_Date_List1.add(Order_Date_List.get(i));
                            Cust_name_List1.add(Cust_name_List.get(i));
                            Emp_name_List1.add(Emp_name_List.get(i));
                            Order_Status_List1.add(Order_Status_List.get(i));
                            Order_Amount_List1.add(Order_Amount_List.get(i));
                            Order_Godownname_List1.add(Order_Godownname_List.get(i));
                            Order_Delevername_List1.add(Order_Delevername_List.get(i));


                        } else {
                            adapter = new Director_Allorder_Adapter1(Activity_Order_History.this, Order_Id_List, Order_Date_List, Cust_name_List, Emp_name_List, Order_Status_List, Order_Amount_List, Order_Godownname_List, Order_Delevername_List);
                            listView.setAdapter(adapter);

                        }
                    }
                    // The rows that matched are shown. If none matched, the list shows nothing
                    // while the text stays in the box.
                    adapter = new Director_Allorder_Adapter1(Activity_Order_History.this, Order_Id_List1, Order_Date_List1, Cust_name_List1, Emp_name_List1, Order_Status_List1, Order_Amount_List1, Order_Godownname_List1, Order_Delevername_List1);
                    listView.setAdapter(adapter);
                } else {
                    // With an empty box the adapter goes back to the full shared lists, including
                    // any pages added by load-more.
                    adapter = new Director_Allorder_Adapter1(Activity_Order_History.this, Order_Id_List, Order_Date_List, Cust_name_List, Emp_name_List, Order_Status_List, Order_Amount_List, Order_Godownname_List, Order_Delevername_List);
                    listView.setAdapter(adapter);

                }
            }

            // The same filter runs on the text as it was before the edit. onTextChanged then runs
            // with the new text and replaces the adapter, so the list ends up showing the filter
            // result for the new text.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String tname = s + "";
                Order_Id_List1 = new ArrayList<String>();
                Order_Date_List1 = new ArrayList<String>();
                Cust_name_List1 = new ArrayList<String>();
                Emp_name_List1 = new ArrayList<String>();
                Order_Status_List1 = new ArrayList<String>();
                Order_Amount_List1 = new ArrayList<String>();
                Order_vat_List1 = new ArrayList<String>();
                Order_Discount_List1 = new ArrayList<String>();
                Order_Godownname_List1 = new ArrayList<String>();
                Order_Delevername_List1 = new ArrayList<String>();


                if (!tname.equals("")) {
                    for (int i = 0; i < Cust_name_List.size(); i++) {
                        if (Cust_name_List.get(i).toLowerCase().startsWith(tname.toLowerCase())) {

                            Order_Id_List1.add(Order_Id_List.get(i));
                            Order_Date_List1.add(Order_Date_List.get(i));
                            Cust_name_List1.add(Cust_name_List.get(i));
                            Emp_name_List1.add(Emp_name_List.get(i));
                            Order_Status_List1.add(Order_Status_List.get(i));
                            Order_Amount_List1.add(Order_Amount_List.get(i));
                            Order_Godownname_List1.add(Order_Godownname_List.get(i));
                            Order_Delevername_List1.add(Order_Delevername_List.get(i));
                        } else {
                            adapter = new Director_Allorder_Adapter1(Activity_Order_History.this, Order_Id_List, Order_Date_List, Cust_name_List, Emp_name_List, Order_Status_List, Order_Amount_List, Order_Godownname_List, Order_Delevername_List);
                            listView.setAdapter(adapter);

                        }
                    }
                    adapter = new Director_Allorder_Adapter1(Activity_Order_History.this, Order_Id_List1, Order_Date_List1, Cust_name_List1, Emp_name_List1, Order_Status_List1, Order_Amount_List1, Order_Godownname_List1, Order_Delevername_List1);
                    listView.setAdapter(adapter);
                } else {
                    adapter = new Director_Allorder_Adapter1(Activity_Order_History.this, Order_Id_List, Order_Date_List, Cust_name_List, Emp_name_List, Order_Status_List, Order_Amount_List, Order_Godownname_List, Order_Delevername_List);
                    listView.setAdapter(adapter);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Filters the staff list in the same way. It reads the same shared Order_* lists and the
        // same *_List1 fields as the own-orders watcher, but binds listView1.
        Edt_Search1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String tname = s + "";
                Order_Id_List1 = new ArrayList<String>();
                Order_Date_List1 = new ArrayList<String>();
                Cust_name_List1 = new ArrayList<String>();
                Emp_name_List1 = new ArrayList<String>();
                Order_Status_List1 = new ArrayList<String>();
                Order_Amount_List1 = new ArrayList<String>();
                Order_vat_List1 = new ArrayList<String>();
                Order_Discount_List1 = new ArrayList<String>();
                Order_Godownname_List1 = new ArrayList<String>();
                Order_Delevername_List1 = new ArrayList<String>();


                // The staff search also uses case-insensitive prefix matching on the customer
                // name, so "ap" keeps "Apple" and drops "pineapple".
                if (!tname.equals("")) {
                    for (int i = 0; i < Cust_name_List.size(); i++) {
                        if (Cust_name_List.get(i).toLowerCase().startsWith(tname.toLowerCase())) {

                            Order_Id_List1.add(Order_Id_List.get(i));
                            Order_Date_List1.add(Order_Date_List.get(i));
                            Cust_name_List1.add(Cust_name_List.get(i));
                            Emp_name_List1.add(Emp_name_List.get(i));
                            Order_Status_List1.add(Order_Status_List.get(i));
                            Order_Amount_List1.add(Order_Amount_List.get(i));
                            Order_Godownname_List1.add(Order_Godownname_List.get(i));
                            Order_Delevername_List1.add(Order_Delevername_List.get(i));


                        } else {
                            adapter = new Director_Allorder_Adapter1(Activity_Order_History.this, Order_Id_List, Order_Date_List, Cust_name_List, Emp_name_List, Order_Status_List, Order_Amount_List, Order_Godownname_List, Order_Delevername_List);
                            listView1.setAdapter(adapter);

                        }
                    }
                    adapter = new Director_Allorder_Adapter1(Activity_Order_History.this, Order_Id_List1, Order_Date_List1, Cust_name_List1, Emp_name_List1, Order_Status_List1, Order_Amount_List1, Order_Godownname_List1, Order_Delevername_List1);
                    // The filtered staff rows replace whatever adapter listView1 had, including
                    // one set by the staff load-more task.
                    listView1.setAdapter(adapter);
                } else {
                    adapter = new Director_Allorder_Adapter1(Activity_Order_History.this, Order_Id_List, Order_Date_List, Cust_name_List, Emp_name_List, Order_Status_List, Order_Amount_List, Order_Godownname_List, Order_Delevername_List);
                    listView1.setAdapter(adapter);

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String tname = s + "";
                Order_Id_List1 = new ArrayList<String>();
                Order_Date_List1 = new ArrayList<String>();
                Cust_name_List1 = new ArrayList<String>();
                Emp_name_List1 = new ArrayList<String>();
                Order_Status_List1 = new ArrayList<String>();
                Order_Amount_List1 = new ArrayList<String>();
                Order_vat_List1 = new ArrayList<String>();
                Order_Discount_List1 = new ArrayList<String>();
                Order_Godownname_List1 = new ArrayList<String>();
                Order_Delevername_List1 = new ArrayList<String>();


                if (!tname.equals("")) {
                    for (int i = 0; i < Cust_name_List.size(); i++) {
                        if (Cust_name_List.get(i).toLowerCase().startsWith(tname.toLowerCase())) {

                            Order_Id_List1.add(Order_Id_List.get(i));
                            Order_Date_List1.add(Order_Date_List.get(i));
                            Cust_name_List1.add(Cust_name_List.get(i));
                            Emp_name_List1.add(Emp_name_List.get(i));
                            Order_Status_List1.add(Order_Status_List.get(i));
                            Order_Amount_List1.add(Order_Amount_List.get(i));
                            Order_Godownname_List1.add(Order_Godownname_List.get(i));
                            Order_Delevername_List1.add(Order_Delevername_List.get(i));
                        } else {
                            adapter = new Director_Allorder_Adapter1(Activity_Order_History.this, Order_Id_List, Order_Date_List, Cust_name_List, Emp_name_List, Order_Status_List, Order_Amount_List, Order_Godownname_List, Order_Delevername_List);
                            listView1.setAdapter(adapter);

                        }
                    }
                    adapter = new Director_Allorder_Adapter1(Activity_Order_History.this, Order_Id_List1, Order_Date_List1, Cust_name_List1, Emp_name_List1, Order_Status_List1, Order_Amount_List1, Order_Godownname_List1, Order_Delevername_List1);
                    listView1.setAdapter(adapter);
                } else {
                    adapter = new Director_Allorder_Adapter1(Activity_Order_History.this, Order_Id_List, Order_Date_List, Cust_name_List, Emp_name_List, Order_Status_List, Order_Amount_List, Order_Godownname_List, Order_Delevername_List);
                    listView1.setAdapter(adapter);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // This is the first screen state: no date filter, the staff tab visible, and Flag "1". The
        // tab headers keep whatever backgrounds the layout gives them until one is clicked.
        Fromdate = "0";
        Todate = "0";
        new staff_allComplents().execute();
        listView.setVisibility(ListView.GONE);
        listView1.setVisibility(ListView.VISIBLE);
        Edt_Search.setVisibility(EditText.GONE);
        Edt_Search1.setVisibility(EditText.VISIBLE);
        Flag = "1";
        /** Listens for scrolling of listview and loads more data  */
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Own-orders load-more: onScroll fires repeatedly during and after scrolling, so the
            // checks below decide when a single next-page request may start.
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Load-more needs more than 10 loaded rows, so a first page of 10 or fewer rows
                // never asks for more. The count is taken from the shared Order_Id_List, not from
                // the rows the adapter shows.
                if (Order_Id_List.size() > 10) {
                    // The last row is visible when the first visible position plus the visible
                    // count reaches the total. For example, with rows 15 to 19 visible out of 20,
                    // 15 + 5 = 20. Checking the flag stops repeated callbacks from starting a
                    // second request while one is in flight.
                    if (((firstVisibleItem + visibleItemCount) == totalItemCount) && (totalItemCount != 0)&& (flag_loading == false)) {
                        // Load-more is skipped while a search text is present, because the list
                        // then shows a filtered subset that the appended page would not match.
                        if(Edt_Search.getText().toString().equals("")){
                            // The gate closes before the task starts, so the onScroll calls that
                            // arrive during the request see it as true.
                            flag_loading = true;
                            new allComplents_loadmore().execute();
                        }
                    }
                }
            }
        });
        listView1.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The staff listener also checks the shared Order_Id_List, because both tabs load
                // into the same lists.
                if (Order_Id_List.size() > 10) {
                    // This uses the staff gate flag_loading1, which is cleared by
                    // staff_allComplents_loadmore and by the staff tab click.
                    if (((firstVisibleItem + visibleItemCount) == totalItemCount) && (totalItemCount != 0)&& (flag_loading1 == false)) {
                        if(Edt_Search1.getText().toString().equals("")){
                            flag_loading1 = true;
                            new staff_allComplents_loadmore().execute();
                        }
                    }
                }
            }
        });
    }

    /**
     * Flag records the active tab: "0" for own orders and "1" for staff orders. The Search button
     * in the filter dialog reads it to pick which first-page task to rerun.
     */
    String Flag = "0";


    /**
     * The toolbar's up arrow closes this screen. Other items fall through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new filter dialog on every call, with from date, to date, status, Search and
     * Cancel. Values chosen in an earlier dialog are not carried over into the fields.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(Activity_Order_History.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.selection);
        TextView Txt_Pname = (TextView) dialog.findViewById(R.id.Txt_Pname);
        Edt_Fromdate = (EditText) dialog.findViewById(R.id.Edt_Fromdate);
        Edt_Todate = (EditText) dialog.findViewById(R.id.Edt_Todate);
        Edt_Status = (EditText) dialog.findViewById(R.id.Edt_Status);
        // TYPE_NULL stops the soft keyboard from editing these fields, so their text comes only
        // from the date pickers and the status list below.
        Edt_Fromdate.setInputType(InputType.TYPE_NULL);
        Edt_Todate.setInputType(InputType.TYPE_NULL);
        Edt_Status.setInputType(InputType.TYPE_NULL);
        Btn_Search = (Button) dialog.findViewById(R.id.Btn_Search);
        Btn_Cancel = (Button) dialog.findViewById(R.id.Btn_Cancel);


        // Tapping the status field opens a list dialog built from Order_Status_list.
        Edt_Status.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the list dialog opens, in case it was showing from
                // another field.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.hideSoftInputFromWindow(
                        Edt_Status.getWindowToken(), 0);
                // The adapter shows Order_Status_list in order, so the clicked position "which"
                // indexes that same list.
                ArrayAdapter<String> bankName = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, Order_Status_list);
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Activity_Order_History.this);
                builder.setTitle("Select Status");

                builder.setAdapter(bankName, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // Only the field text changes here. S_TYPE is derived from it later, when
                        // Search is pressed.
                        Edt_Status.setText(Order_Status_list.get(which));

                        dialog.dismiss();
                    }
                });

                android.app.AlertDialog alert = builder.create();
                alert.show();
            }
        });
        // Opens a date picker for the from date. The chosen date is written into Edt_Fromdate as
        // text.
        Edt_Fromdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker always opens on today's date, not on the date chosen earlier.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // The listener writes the chosen date only when the user confirms it in the
                // picker.
                DatePickerDialog dpd = new DatePickerDialog(Activity_Order_History.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                // The chosen date is also stored in the activity's year, month and
                                // day fields, which replace the values seeded in onCreate.
                                Activity_Order_History.this.year = year;
                                Activity_Order_History.this.month = monthOfYear;
                                Activity_Order_History.this.day = dayOfMonth;

                                // The text is built as year-month-day with two-digit month and
                                // day. monthOfYear is zero-based, so one is added, and a value
                                // below 9 means month 1 to 9, which needs a leading zero. For
                                // example, monthOfYear 8 gives "-09", monthOfYear 9 gives "-10",
                                // and day 7 gives "-07".
                                if (dayOfMonth < 10 && monthOfYear < 9)
                                    Edt_Fromdate.setText((Activity_Order_History.this.year) + "-0" + (monthOfYear + 1) + "-0" + (dayOfMonth));
                                else if (dayOfMonth < 10)
                                    Edt_Fromdate.setText((Activity_Order_History.this.year) + "-" + (monthOfYear + 1) + "-0" + (dayOfMonth));
                                else if (monthOfYear < 9)
                                    Edt_Fromdate.setText((Activity_Order_History.this.year) + "-0" + (monthOfYear + 1) + "-" + (dayOfMonth));

                                else
                                    Edt_Fromdate.setText((Activity_Order_History.this.year) + "-" + (monthOfYear + 1) + "-" + (dayOfMonth));
                            }
                        }, mYear, mMonth, mDay);

                dpd.show();
            }
        });
        // Opens a date picker for the to date, with the same formatting as the from date. Nothing
        // checks that the to date falls on or after the from date.
        Edt_Todate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = new DatePickerDialog(Activity_Order_History.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                Activity_Order_History.this.year = year;
                                Activity_Order_History.this.month = monthOfYear;
                                Activity_Order_History.this.day = dayOfMonth;
                                // monthOfYear 0 becomes "-01" and dayOfMonth 31 stays "-31",
                                // giving the same zero-padded year-month-day form as the from
                                // date.
                                if (dayOfMonth < 10 && monthOfYear < 9)
                                    Edt_Todate.setText((Activity_Order_History.this.year) + "-0" + (monthOfYear + 1) + "-0" + (dayOfMonth));
                                else if (dayOfMonth < 10)
                                    Edt_Todate.setText((Activity_Order_History.this.year) + "-" + (monthOfYear + 1) + "-0" + (dayOfMonth));
                                else if (monthOfYear < 9)
                                    Edt_Todate.setText((Activity_Order_History.this.year) + "-0" + (monthOfYear + 1) + "-" + (dayOfMonth));

                                else
                                    Edt_Todate.setText((Activity_Order_History.this.year) + "-" + (monthOfYear + 1) + "-" + (dayOfMonth));
                            }
                        }, mYear, mMonth, mDay);

                dpd.show();

            }
        });

        // Cancel only closes the dialog. Fromdate, Todate and S_TYPE keep the values they had
        // before the dialog opened.
        Btn_Cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        // Search validates both dates, then reruns the first-page task of the active tab with the
        // new filter.
        Btn_Search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The status maps to S_TYPE: "Pending" gives "no", and any other text, including
                // an empty field, gives "yes".
                STATUS = Edt_Status.getText().toString();
                if (STATUS.equals("Pending")) {
                    S_TYPE = "no";
                } else {
                    S_TYPE = "yes";
                }

                // Both date fields are copied before they are checked, so an empty date is stored
                // even when the search is refused just below.
                Fromdate = Edt_Fromdate.getText().toString();
                Todate = Edt_Todate.getText().toString();
                // Both dates are required. A missing one shows a toast and leaves the dialog open.
                if (!Fromdate.equals("")) {
                    if (!Todate.equals("")) {
                        // Flag picks the tab to reload. Its load-more gate is reopened so
                        // scrolling can fetch further pages of the filtered result.
                        if (Flag.equals("0")) {
                            flag_loading = false;
                            new allComplents().execute();
                        } else {
                            flag_loading1 = false;
                            new staff_allComplents().execute();
                        }
                        // The dialog closes only after a reload has started.
                        dialog.dismiss();
                    } else {
                        Toast.makeText(Activity_Order_History.this, "Select To Date...!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(Activity_Order_History.this, "Select From Date...!", Toast.LENGTH_LONG).show();
                }
            }
        });


        dialog.show();
    }

    private void Filter() {
    }


    /**
     * Fetches the next page of staff orders and appends it to the shared lists shown in listView1.
     * It runs when the staff list is scrolled to the bottom, and it reopens flag_loading1 only if
     * the server reports that more pages remain.
     */
    public class staff_allComplents_loadmore extends AsyncTask<String, Void, Void> {
        String success;
        JSONObject data;
        /**
         * failed becomes true on any exception in doInBackground. onPostExecute then discards the
         * page and only reopens the gate.
         */
        boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This replaces the shared pDialog field. Because the dialog is not cancelable, the
            // user cannot interact with the screen until the request ends.
            pDialog = new ProgressDialog(Activity_Order_History.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // The row count is captured before anything is appended, so onPostExecute can scroll
            // to the first new row.
            SIZE = Order_Id_List.size();
            // New buffers are created so that rows from an earlier page are not appended a second
            // time.
            self_Order_Id_List = new ArrayList<String>();
            self_Order_Date_List = new ArrayList<String>();
            self_Cust_name_List = new ArrayList<String>();
            self_Emp_name_List = new ArrayList<String>();
            self_Order_Status_List = new ArrayList<String>();
            self_Order_vat_List = new ArrayList<String>();
            self_Order_Discount_List = new ArrayList<String>();
            self_Order_Amount_List = new ArrayList<String>();
            self_Order_Godownname_List = new ArrayList<String>();
            self_Order_Delevername_List = new ArrayList<String>();
            self_Order_Id_List.clear();
            self_Order_Date_List.clear();
            self_Cust_name_List.clear();
            self_Emp_name_List.clear();
            self_Order_Status_List.clear();
            self_Order_vat_List.clear();
            self_Order_Discount_List.clear();
            self_Order_Amount_List.clear();
            self_Order_Godownname_List.clear();
            self_Order_Delevername_List.clear();
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // A date range is active only when both dates differ from the "0" default. Otherwise
            // the plain "ALL" request is sent without dates or stype.
            if (!Fromdate.equals("0") && !Todate.equals("0")) {
                System.out.println("####121211Date======Withdate");
                nameValuePairs.add(new BasicNameValuePair("fk_et_id", Employee_Id));
                nameValuePairs.add(new BasicNameValuePair("order", "ALL12"));
                nameValuePairs.add(new BasicNameValuePair("mseting_id", M_Setting_Id));
                nameValuePairs.add(new BasicNameValuePair("type", "other"));
                // PAGE is sent back exactly as the previous response gave it, so which page comes
                // next is decided by the server's "page" value.
                nameValuePairs.add(new BasicNameValuePair("page", PAGE));
                nameValuePairs.add(new BasicNameValuePair("from_date", Fromdate));
                nameValuePairs.add(new BasicNameValuePair("to_date", Todate));
                nameValuePairs.add(new BasicNameValuePair("stype", S_TYPE));
            } else {
                System.out.println("####121211Date======Withoutdate");

                nameValuePairs.add(new BasicNameValuePair("fk_et_id", Employee_Id));
                nameValuePairs.add(new BasicNameValuePair("order", "ALL"));
                nameValuePairs.add(new BasicNameValuePair("mseting_id", M_Setting_Id));
                nameValuePairs.add(new BasicNameValuePair("type", "other"));
                nameValuePairs.add(new BasicNameValuePair("page", PAGE));
            }
            System.out.println("########Employee_Id====" + Employee_Id);

            try {
                // Any exception lands in the catch below, including a connection error, invalid
                // JSON or a missing key. Rows parsed before the failure stay in the buffers but
                // are never appended.
                String strResponse = networkUtils.getNormalResponce(
                        "https://orders-api.example/new_web_services/gm_panel/director_view_search_datewise.php?",
                        nameValuePairs);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                // PAGE and ROW_COUNT are overwritten before the rows are read. If a later row
                // fails to parse, these fields already hold the new values.
                PAGE = data.getString("page");
                ROW_COUNT = data.getString("rowCnt");
                JSONArray array = data.getJSONArray("report");
                for (int j = 0; j < array.length(); j++) {
                    JSONObject fetchproduct = array.getJSONObject(j);

                    // getString throws JSONException when a key is absent, so one incomplete order
                    // aborts the rest of the page.
                    String Order_id = fetchproduct.getString("ord_id");
                    String Dealer_name = fetchproduct.getString("cust_name");
                    String Emp_name = fetchproduct.getString("et_name");
                    String Order_date = fetchproduct.getString("ord_date");
                    String Order_status = fetchproduct.getString("ord_status");
                    String Orderamt = fetchproduct.getString("amt");
                    String Godown_name = fetchproduct.getString("godown_name");
                    String Deliver_name = fetchproduct.getString("deliver_name");

                    // Each field goes into its own buffer at the same position, which keeps the
                    // buffers aligned by index.
                    self_Order_Id_List.add(Order_id);
                    self_Cust_name_List.add(Dealer_name);

                    self_Order_Date_List.add(Order_date);
                    self_Order_Status_List.add(Order_status);
                    self_Emp_name_List.add(Emp_name);


                    self_Order_Amount_List.add(Orderamt);
                    self_Order_Godownname_List.add(Godown_name);
                    self_Order_Delevername_List.add(Deliver_name);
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
            // The dialog is dismissed on both success and failure.
            if (pDialog.isShowing())
                pDialog.dismiss();
            // On failure the shown list is left unchanged and the gate is reopened, so the next
            // scroll to the bottom retries the same PAGE.
            if (failed) {
                flag_loading1 = false;
                return;
            }
            // All eight columns are appended in the same step, which keeps the shared lists
            // parallel.
            Order_Id_List.addAll(self_Order_Id_List);
            Cust_name_List.addAll(self_Cust_name_List);
            Order_Date_List.addAll(self_Order_Date_List);
            Order_Status_List.addAll(self_Order_Status_List);

            Emp_name_List.addAll(self_Emp_name_List);
            Order_Amount_List.addAll(self_Order_Amount_List);
            Order_Godownname_List.addAll(self_Order_Godownname_List);
            Order_Delevername_List.addAll(self_Order_Delevername_List);
            // A new adapter is bound so listView1 shows the combined rows.
            adapter = new Director_Allorder_Adapter1(Activity_Order_History.this, Order_Id_List, Order_Date_List, Cust_name_List, Emp_name_List, Order_Status_List, Order_Amount_List, Order_Godownname_List, Order_Delevername_List);
            listView1.setAdapter(adapter);
            // A missing PAGE counts as 0 and a missing ROW_COUNT as -1, which makes the check
            // below false and keeps the gate closed. Text that is not a number makes parseInt
            // throw NumberFormatException here, outside any try block.
            int page = PAGE == null ? 0 : Integer.parseInt(PAGE);
            int row_Count = ROW_COUNT == null ? -1 : Integer.parseInt(ROW_COUNT);
            System.out.println("######Count=====" + PAGE);
            System.out.println("######Count=====" + ROW_COUNT);
            // This puts row SIZE at the top of the list. For example, with 20 rows before the
            // request, row 20, the first new one, becomes the top row.
            listView1.setSelectionFromTop(SIZE,0);
            // For example, page 2 with rowCnt 5 reopens the gate, but page 6 with rowCnt 5 leaves
            // it true. In that case no more staff pages load until the staff tab or a filter
            // search clears the flag.
            if (page <= row_Count) {
                flag_loading1 = false;

            }
        }
    }

    /**
     * Loads page 1 of staff orders into freshly created shared lists and binds them to listView1.
     * It runs on the staff tab click, at startup, and from a filter search while Flag is "1".
     */
    public class staff_allComplents extends AsyncTask<String, Void, Void> {
        String success;
        JSONObject data;
        boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_Order_History.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // The row count is recorded here too, but this task's onPostExecute does not scroll.
            SIZE = Order_Id_List.size();
            // The fields are pointed at new lists, not cleared in place, so the adapter bound
            // earlier keeps showing its old rows until onPostExecute binds a new adapter.
            Order_Id_List = new ArrayList<String>();
            Order_Date_List = new ArrayList<String>();
            Cust_name_List = new ArrayList<String>();
            Emp_name_List = new ArrayList<String>();
            Order_Status_List = new ArrayList<String>();
            Order_vat_List = new ArrayList<String>();
            Order_Discount_List = new ArrayList<String>();
            Order_Amount_List = new ArrayList<String>();
            Order_Godownname_List = new ArrayList<String>();
            Order_Delevername_List = new ArrayList<String>();
            Order_Id_List.clear();
            Order_Date_List.clear();
            Cust_name_List.clear();
            Emp_name_List.clear();

            Order_Status_List.clear();
            Order_vat_List.clear();
            Order_Discount_List.clear();
            Order_Amount_List.clear();
            Order_Godownname_List.clear();
            Order_Delevername_List.clear();
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // This first-page staff request sends no mseting_id, unlike the staff load-more
            // request, and always asks for page "1".
            if (!Fromdate.equals("0") && !Todate.equals("0")) {
                nameValuePairs.add(new BasicNameValuePair("fk_et_id", Employee_Id));
                nameValuePairs.add(new BasicNameValuePair("order", "ALL12"));
                nameValuePairs.add(new BasicNameValuePair("type", "other"));
                nameValuePairs.add(new BasicNameValuePair("page", "1"));
                nameValuePairs.add(new BasicNameValuePair("from_date", Fromdate));
                nameValuePairs.add(new BasicNameValuePair("to_date", Todate));
                nameValuePairs.add(new BasicNameValuePair("stype", S_TYPE));
            } else {
                nameValuePairs.add(new BasicNameValuePair("fk_et_id", Employee_Id));
                nameValuePairs.add(new BasicNameValuePair("order", "ALL"));
                nameValuePairs.add(new BasicNameValuePair("type", "other"));
                nameValuePairs.add(new BasicNameValuePair("page", "1"));
            }
            System.out.println("########Employee_Id====" + Employee_Id);

            try {
                String strResponse = networkUtils.getNormalResponce(
                        "https://orders-api.example/new_web_services/gm_panel/director_view_search_datewise.php?",
                        nameValuePairs);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                // PAGE is stored so the first load-more can send it back. rowCnt is not read here,
                // so ROW_COUNT keeps the value from the last load-more, or null if none has run.
                PAGE = data.getString("page");
                JSONArray array = data.getJSONArray("report");
                for (int j = 0; j < array.length(); j++) {
                    JSONObject fetchproduct = array.getJSONObject(j);

                    String Order_id = fetchproduct.getString("ord_id");
                    String Dealer_name = fetchproduct.getString("cust_name");
                    String Emp_name = fetchproduct.getString("et_name");
                    String Order_date = fetchproduct.getString("ord_date");
                    String Order_status = fetchproduct.getString("ord_status");
                    String Orderamt = fetchproduct.getString("amt");
                    String Godown_name = fetchproduct.getString("godown_name");
                    String Deliver_name = fetchproduct.getString("deliver_name");

                    Order_Id_List.add(Order_id);
                    Cust_name_List.add(Dealer_name);

                    Order_Date_List.add(Order_date);
                    Order_Status_List.add(Order_status);
                    Emp_name_List.add(Emp_name);


                    Order_Amount_List.add(Orderamt);
                    Order_Godownname_List.add(Godown_name);
                    Order_Delevername_List.add(Deliver_name);


                }
            } catch (Exception e) {
                // Rows parsed before the exception stay in the shared lists.
                failed = true;
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();
            // After a failure a toast is shown, but the adapter is still rebuilt. The list then
            // shows whatever rows were parsed, which may be none.
            if (failed)
                Toast.makeText(Activity_Order_History.this, "Unable to load orders...!", Toast.LENGTH_LONG).show();
            // The adapter receives the new list instances created in doInBackground, so the screen
            // now shows page 1 only.
            adapter = new Director_Allorder_Adapter1(Activity_Order_History.this, Order_Id_List, Order_Date_List, Cust_name_List, Emp_name_List, Order_Status_List, Order_Amount_List, Order_Godownname_List, Order_Delevername_List);
            listView1.setAdapter(adapter);
        }
    }

    /**
     * Fetches the next page of own orders (type "self") and appends it to the shared lists shown
     * in listView. It mirrors the staff load-more task, but uses flag_loading and listView.
     */
    public class allComplents_loadmore extends AsyncTask<String, Void, Void> {
        String success;
        JSONObject data;
        boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_Order_History.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // SIZE is the scroll target used by onPostExecute: the index of the first row this
            // page will add.
            SIZE = Order_Id_List.size();
            self_Order_Id_List = new ArrayList<String>();
            self_Order_Date_List = new ArrayList<String>();
            self_Cust_name_List = new ArrayList<String>();
            self_Emp_name_List = new ArrayList<String>();
            self_Order_Status_List = new ArrayList<String>();
            self_Order_vat_List = new ArrayList<String>();
            self_Order_Discount_List = new ArrayList<String>();
            self_Order_Amount_List = new ArrayList<String>();
            self_Order_Godownname_List = new ArrayList<String>();
            self_Order_Delevername_List = new ArrayList<String>();
            self_Order_Id_List.clear();
            self_Order_Date_List.clear();
            self_Cust_name_List.clear();
            self_Emp_name_List.clear();
            self_Order_Status_List.clear();
            self_Order_vat_List.clear();
            self_Order_Discount_List.clear();
            self_Order_Amount_List.clear();
            self_Order_Godownname_List.clear();
            self_Order_Delevername_List.clear();
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            System.out.println("#######Fromdate====" + Fromdate);
            System.out.println("#######Fromdate====" + Todate);

            // With both dates set, the request adds the date range and stype to the paged "ALL12"
            // query. Otherwise it sends only the plain "ALL" parameters.
            if (!Fromdate.equals("0") && !Todate.equals("0")) {

                nameValuePairs.add(new BasicNameValuePair("fk_et_id", Employee_Id));
                nameValuePairs.add(new BasicNameValuePair("order", "ALL12"));
                nameValuePairs.add(new BasicNameValuePair("mseting_id", M_Setting_Id));
                nameValuePairs.add(new BasicNameValuePair("type", "self"));


                // The page value from the previous own-orders or staff response is sent back
                // unchanged, because both tabs share the PAGE field.
                nameValuePairs.add(new BasicNameValuePair("page", PAGE));


                nameValuePairs.add(new BasicNameValuePair("from_date", Fromdate));
                nameValuePairs.add(new BasicNameValuePair("to_date", Todate));
                nameValuePairs.add(new BasicNameValuePair("stype", S_TYPE));

                System.out.println("#####Date====" + Fromdate);
                System.out.println("#####Date====" + Todate);
                System.out.println("#####Date====" + PAGE);


            } else {

                nameValuePairs.add(new BasicNameValuePair("fk_et_id", Employee_Id));
                nameValuePairs.add(new BasicNameValuePair("order", "ALL"));
                nameValuePairs.add(new BasicNameValuePair("mseting_id", M_Setting_Id));
                nameValuePairs.add(new BasicNameValuePair("type", "self"));


                nameValuePairs.add(new BasicNameValuePair("page", PAGE));


            }
            System.out.println("########Employee_Id====" + Employee_Id);

            try {
                String strResponse = networkUtils.getNormalResponce(
                        "https://orders-api.example/new_web_services/gm_panel/director_view_search_datewise.php?",
                        nameValuePairs);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                // The new page and rowCnt are stored before the rows are parsed. onPostExecute
                // compares them to decide whether to reopen flag_loading.
                PAGE = data.getString("page");
                ROW_COUNT = data.getString("rowCnt");
                JSONArray array = data.getJSONArray("report");
                for (int j = 0; j < array.length(); j++) {
                    JSONObject fetchproduct = array.getJSONObject(j);

                    String Order_id = fetchproduct.getString("ord_id");
                    String Dealer_name = fetchproduct.getString("cust_name");
                    String Emp_name = fetchproduct.getString("et_name");
                    String Order_date = fetchproduct.getString("ord_date");
                    String Order_status = fetchproduct.getString("ord_status");
                    String Orderamt = fetchproduct.getString("amt");
                    String Godown_name = fetchproduct.getString("godown_name");
                    String Deliver_name = fetchproduct.getString("deliver_name");

                    self_Order_Id_List.add(Order_id);
                    self_Cust_name_List.add(Dealer_name);

                    self_Order_Date_List.add(Order_date);
                    self_Order_Status_List.add(Order_status);
                    self_Emp_name_List.add(Emp_name);


                    self_Order_Amount_List.add(Orderamt);
                    self_Order_Godownname_List.add(Godown_name);
                    self_Order_Delevername_List.add(Deliver_name);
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
            // On failure the list stays as it was and the gate reopens, so scrolling to the bottom
            // retries.
            if (failed) {
                flag_loading = false;
                return;
            }
            // The buffered page is appended in matching order to all eight shared lists, keeping
            // them parallel.
            Order_Id_List.addAll(self_Order_Id_List);
            Cust_name_List.addAll(self_Cust_name_List);
            Order_Date_List.addAll(self_Order_Date_List);
            Order_Status_List.addAll(self_Order_Status_List);

            Emp_name_List.addAll(self_Emp_name_List);
            Order_Amount_List.addAll(self_Order_Amount_List);
            Order_Godownname_List.addAll(self_Order_Godownname_List);
            Order_Delevername_List.addAll(self_Order_Delevername_List);
            adapter = new Director_Allorder_Adapter1(Activity_Order_History.this, Order_Id_List, Order_Date_List, Cust_name_List, Emp_name_List, Order_Status_List, Order_Amount_List, Order_Godownname_List, Order_Delevername_List);
            listView.setAdapter(adapter);
            // A missing PAGE counts as 0 and a missing ROW_COUNT as -1, so the gate stays closed.
            // Non-numeric text throws NumberFormatException from parseInt here.
            int page = PAGE == null ? 0 : Integer.parseInt(PAGE);
            int row_Count = ROW_COUNT == null ? -1 : Integer.parseInt(ROW_COUNT);
            System.out.println("######Count=====" + PAGE);
            System.out.println("######Count=====" + ROW_COUNT);
            // This scrolls so the first appended row is on top. For example, SIZE 30 puts row 30
            // at the top.
            listView.setSelectionFromTop(SIZE,0);
            // The gate reopens only while the returned page does not exceed rowCnt. Otherwise
            // load-more stays off until the own-orders tab or a filter search clears flag_loading.
            if (page <= row_Count) {
                flag_loading = false;

            }
        }
    }

    /**
     * Loads page 1 of own orders (type "self") into freshly created shared lists and binds them to
     * listView. It runs on the own-orders tab click and from a filter search while Flag is "0".
     */
    public class allComplents extends AsyncTask<String, Void, Void> {
        String success;
        JSONObject data;
        boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_Order_History.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            SIZE = Order_Id_List.size();
            // New list instances replace the shared fields, so the previously bound adapter is not
            // changed while the request runs on the background thread.
            Order_Id_List = new ArrayList<String>();
            Order_Date_List = new ArrayList<String>();
            Cust_name_List = new ArrayList<String>();
            Emp_name_List = new ArrayList<String>();


            Order_Status_List = new ArrayList<String>();
            Order_vat_List = new ArrayList<String>();
            Order_Discount_List = new ArrayList<String>();
            Order_Amount_List = new ArrayList<String>();
            Order_Godownname_List = new ArrayList<String>();
            Order_Delevername_List = new ArrayList<String>();
            Order_Id_List.clear();
            Order_Date_List.clear();
            Cust_name_List.clear();
            Emp_name_List.clear();
            Order_Status_List.clear();
            Order_vat_List.clear();
            Order_Discount_List.clear();
            Order_Amount_List.clear();
            Order_Godownname_List.clear();
            Order_Delevername_List.clear();
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            System.out.println("#######Fromdate====" + Fromdate);
            System.out.println("#######Fromdate====" + Todate);

            // The same "0" check as in the other tasks decides between the dated "ALL12" request
            // and the plain "ALL" one. Both variants always request page "1".
            if (!Fromdate.equals("0") && !Todate.equals("0")) {

                nameValuePairs.add(new BasicNameValuePair("fk_et_id", Employee_Id));
                nameValuePairs.add(new BasicNameValuePair("order", "ALL12"));
                nameValuePairs.add(new BasicNameValuePair("mseting_id", M_Setting_Id));
                nameValuePairs.add(new BasicNameValuePair("type", "self"));


                nameValuePairs.add(new BasicNameValuePair("page", "1"));

                nameValuePairs.add(new BasicNameValuePair("from_date", Fromdate));
                nameValuePairs.add(new BasicNameValuePair("to_date", Todate));
                nameValuePairs.add(new BasicNameValuePair("stype", S_TYPE));
            } else {

                nameValuePairs.add(new BasicNameValuePair("fk_et_id", Employee_Id));
                nameValuePairs.add(new BasicNameValuePair("order", "ALL"));
                nameValuePairs.add(new BasicNameValuePair("mseting_id", M_Setting_Id));
                nameValuePairs.add(new BasicNameValuePair("type", "self"));


                nameValuePairs.add(new BasicNameValuePair("page", "1"));


            }
            System.out.println("########Employee_Id====" + Employee_Id);

            try {
                String strResponse = networkUtils.getNormalResponce(
                        "https://orders-api.example/new_web_services/gm_panel/director_view_search_datewise.php?",
                        nameValuePairs);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                // Only PAGE is taken from this response. ROW_COUNT is first set by a load-more
                // response.
                PAGE = data.getString("page");
                JSONArray array = data.getJSONArray("report");
                for (int j = 0; j < array.length(); j++) {
                    JSONObject fetchproduct = array.getJSONObject(j);

                    String Order_id = fetchproduct.getString("ord_id");
                    String Dealer_name = fetchproduct.getString("cust_name");
                    String Emp_name = fetchproduct.getString("et_name");
                    String Order_date = fetchproduct.getString("ord_date");
                    String Order_status = fetchproduct.getString("ord_status");
                    String Orderamt = fetchproduct.getString("amt");
                    String Godown_name = fetchproduct.getString("godown_name");
                    String Deliver_name = fetchproduct.getString("deliver_name");

                    Order_Id_List.add(Order_id);
                    Cust_name_List.add(Dealer_name);

                    Order_Date_List.add(Order_date);
                    Order_Status_List.add(Order_status);
                    Emp_name_List.add(Emp_name);


                    Order_Amount_List.add(Orderamt);
                    Order_Godownname_List.add(Godown_name);
                    Order_Delevername_List.add(Deliver_name);


                }
            } catch (Exception e) {
                failed = true;
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();
            // The failure toast does not stop the rebuild below, so a failed load can leave an
            // empty or partial list on screen.
            if (failed)
                Toast.makeText(Activity_Order_History.this, "Unable to load orders...!", Toast.LENGTH_LONG).show();
            adapter = new Director_Allorder_Adapter1(Activity_Order_History.this, Order_Id_List, Order_Date_List, Cust_name_List, Emp_name_List, Order_Status_List, Order_Amount_List, Order_Godownname_List, Order_Delevername_List);
            // listView is bound here even if the staff tab became visible while the request ran,
            // because the target list is fixed by the task type.
            listView.setAdapter(adapter);
        }
    }
}
