/*
 * Shows a list of employees fetched from one of four web endpoints, chosen by four tabs, with a
 * search box that narrows the list by name prefix. onCreate wires the tabs, and each tab click
 * starts one of four AsyncTask classes, which differ only in the URL they request. Each task shows
 * a blocking progress dialog, downloads and parses the JSON on a background thread into the
 * activity's parallel list fields, then on the main thread builds a Director_Adaptor for the
 * ListView and installs a new search watcher. The list fields, the adapter, the dialog and the
 * watcher are activity fields shared by all four tasks, and the most recently finished load
 * decides what they hold.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Director_Adaptor;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity behind the employee-report screen. It keeps all loaded data in parallel String lists
 * rather than one record type, so a row is the set of entries at the same index across the lists.
 */
public class Director_Employee_Report extends AppCompatActivity {
    /**
     * Shared by all four tasks: each task's onPreExecute stores a new dialog here and its
     * onPostExecute dismisses whatever dialog the field holds at that moment.
     */
    private ProgressDialog pDialog;
    /**
     * Created in onCreate and used from every task's doInBackground to fetch the raw response
     * text.
     */
    NetworkUtils networkUtils;
    JSONObject jobj = null;
    /**
     * Loaded once in onCreate from the app's assets and applied to the search box and the title.
     */
    private Typeface tf;
    TextView tv_tittle,Count;
    RelativeLayout r_field_assistants,r_sales_officers,r_area_managers,r_general_managers;
    /**
     * The four tab views. Clicking one gives it the layouttopselected background, gives the other
     * three layouttop, and starts the matching load task.
     */
    LinearLayout area_managers,sales_officers,field_assistants,general_managers;
    /**
     * Shows the employee rows; its adapter is replaced on every load and on every change to the
     * search text.
     */
    ListView listView;

    /**
     * Full lists for the current tab, kept parallel: index i in every list belongs to the same
     * employee. Each task's parser reads all twelve values of a row before adding any, so a parse
     * failure part way through a row never leaves the lists with different lengths.
     */
    ArrayList<String> Employee_Id_List = new ArrayList<>();
    ArrayList<String> Employee_Name_List = new ArrayList<>();
    ArrayList<String> Employee_Designation_List = new ArrayList<>();
    ArrayList<String> Employee_Address_List = new ArrayList<>();
    ArrayList<String> Employee_Email_List = new ArrayList<>();
    ArrayList<String> Employee_Contact_List = new ArrayList<>();
    ArrayList<String> Employee_Location_List = new ArrayList<>();
    ArrayList<String> Employee_Headquator_List = new ArrayList<>();
    ArrayList<String> Employee_order_List = new ArrayList<>();
    ArrayList<String> Employee_payment_List = new ArrayList<>();
    ArrayList<String> Employee_expences_List = new ArrayList<>();
    ArrayList<String> Employee_dealer_List = new ArrayList<>();

    // Filtered lists used by the search box
    ArrayList<String> Employee_Id_List1 = new ArrayList<>();

    /**
     * Filtered copies exist only for id, name, order, payment, expense, dealer, contact and
     * designation; address, email, location and headquarters have no filtered counterpart and are
     * passed to the adapter in full.
     */
    ArrayList<String> Employee_Name_List1 = new ArrayList<>();
    ArrayList<String> Employee_order_List1 = new ArrayList<>();
    ArrayList<String> Employee_payment_List1 = new ArrayList<>();
    ArrayList<String> Employee_expences_List1 = new ArrayList<>();
    ArrayList<String> Employee_dealer_List1 = new ArrayList<>();
    ArrayList<String> Employee_Contact_List1 = new ArrayList<>();
    ArrayList<String> Employee_Designation_List1 = new ArrayList<>();
    /**
     * dbhandle is used only in onCreate, opened for reading and closed again once the stored users
     * have been read.
     */
    SQLiteAdapter dbhandle,sqLiteAdapter;
    /**
     * Employee_Id receives the cust id of the last User read from the local database in onCreate.
     */
    String Employee_Id,tDealer;
    Toolbar toolbar;
     /**
      * Replaced, never updated in place: each load and each search keystroke builds a fresh
      * Director_Adaptor and sets it on listView.
      */
     Director_Adaptor adapter;
    EditText Edt_Search;
    /**
     * The watcher currently attached through watchSearch, kept so the next call can detach it
     * before attaching its replacement.
     */
    TextWatcher searchWatcher;



    /**
     * Sets up the toolbar, reads the stored user, wires the four tabs and starts the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__employee__report);

        toolbar = findViewById(R.id.app_action_bar);
        // After this call getSupportActionBar returns the toolbar-backed action bar, which is why
        // the next line can use it directly.
        setSupportActionBar(toolbar); // Setting/replace toolbar as the ActionBar
        // Shows the up arrow; its click reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(getApplicationContext());
        // The font is read from the asset file each time the activity is created; if the asset is
        // absent, createFromAsset throws and onCreate does not finish.
        tf = Typeface.createFromAsset(getAssets(), "Calibri.ttf");
        // The database must be opened before retrieveAllUser and is closed right after the loop,
        // so no cursor or connection is held by the activity afterwards.
        dbhandle.openToRead();
        ArrayList<User> details1 = dbhandle.retrieveAllUser();
        // Each pass overwrites Employee_Id, so after the loop it holds the last user's id.
        // Example: with three stored users it holds the third one's id; with no stored users the
        // loop body never runs and Employee_Id stays null.
        for (int i=0; i<details1.size(); i++) {
            Employee_Id = details1.get(i).getCust_id();
        }
        dbhandle.close();
        // listView and Edt_Search must be found here, before any task runs, because each task's
        // onPostExecute uses both.
        listView = findViewById(R.id.mixlistview);
        Edt_Search = findViewById(R.id.Edt_Search);
        tv_tittle = (TextView) findViewById(R.id.tv_tittle);
        Count = (TextView) findViewById(R.id.tv_count);
        // The count label is hidden on this screen and nothing shown here makes it visible again.
        Count.setVisibility(View.GONE);
        // The title is fixed text and does not change when the user switches tabs.
        tv_tittle.setText("Employee List");

        Edt_Search.setTypeface(tf);
        tv_tittle.setTypeface(tf);


        // These three relative layouts are looked up but get no listeners; the clickable tabs are
        // the LinearLayouts found below.
        r_area_managers = (RelativeLayout) findViewById(R.id.relativelayout_mobile);
        r_sales_officers = (RelativeLayout) findViewById(R.id.relativelayout_dht);
        r_field_assistants = (RelativeLayout) findViewById(R.id.relativelayout_electricity);

        // First tab. Its listener also repaints the other three tabs, so all four tabs are
        // assigned before any click can run.
        general_managers = (LinearLayout) findViewById(R.id.l1_mobile1);
        // These listeners reference area_managers, sales_officers and field_assistants, which are assigned further down.
        // A click cannot arrive before onCreate returns, so those fields are set by the time a
        // listener runs.
        general_managers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one tab carries the selected background at a time; every listener sets all
                // four backgrounds so the previous selection is cleared whatever it was.
                general_managers.setBackgroundResource(R.drawable.layouttopselected);
                area_managers.setBackgroundResource(R.drawable.layouttop);
                sales_officers.setBackgroundResource(R.drawable.layouttop);
                field_assistants.setBackgroundResource(R.drawable.layouttop);
                // A fresh task instance is created per click because an AsyncTask instance can be
                // executed only once; reusing one would throw IllegalStateException on the second
                // click.
                new General_Manager().execute();
            }
        });

        // Second tab: same highlight pattern as the first, but it starts Area_Manager.
        area_managers = (LinearLayout) findViewById(R.id.l1_mobile);
        area_managers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                area_managers.setBackgroundResource(R.drawable.layouttopselected);
                general_managers.setBackgroundResource(R.drawable.layouttop);
                sales_officers.setBackgroundResource(R.drawable.layouttop);
                field_assistants.setBackgroundResource(R.drawable.layouttop);
                // Area_Manager replaces the shared list fields, so whatever tab was loaded before
                // is no longer held once it finishes.
                new Area_Manager().execute();
            }
        });

        // Third tab, which starts Sales_Officers.
        sales_officers = (LinearLayout) findViewById(R.id.l1_dth);
        sales_officers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                area_managers.setBackgroundResource(R.drawable.layouttop);
                general_managers.setBackgroundResource(R.drawable.layouttop);
                sales_officers.setBackgroundResource(R.drawable.layouttopselected);
                field_assistants.setBackgroundResource(R.drawable.layouttop);
                // Starts a new Sales_Officers task on every click, even if the same tab is clicked
                // twice in a row, so the list is fetched again each time.
                new Sales_Officers().execute();
            }
        });
        // Fourth tab, which starts Field_Assistance.
        field_assistants = (LinearLayout) findViewById(R.id.l1_electricity);
        field_assistants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                area_managers.setBackgroundResource(R.drawable.layouttop);
                general_managers.setBackgroundResource(R.drawable.layouttop);
                sales_officers.setBackgroundResource(R.drawable.layouttop);
                field_assistants.setBackgroundResource(R.drawable.layouttopselected);
                // Like the other tabs, this reloads from the network on each click; nothing is
                // cached between tab switches.
                new Field_Assistance().execute();

            }
        });


        // The General_Manager list loads when the screen opens, which is the same fetch the
        // general_managers tab triggers.
        new General_Manager().execute();

    }
    /**
     * Handles the toolbar's up arrow by closing the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // finish only schedules the activity to close, so execution continues to the break
                // and the super call still runs.
                finish();
                break;
        }
        // Non-home items and the home item alike fall through to the base implementation's result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Swaps the search watcher: the previous one is detached before the new one is attached, so a
     * second load doesn't leave two filters reacting to the same keystroke. On the first call
     * searchWatcher is still null.
     */
    private void watchSearch(TextWatcher watcher) {
        Edt_Search.removeTextChangedListener(searchWatcher);
        // Stored before adding so the following call can find and remove exactly this watcher.
        searchWatcher = watcher;
        Edt_Search.addTextChangedListener(watcher);
    }

   /**
    * Loads the first tab's list, and also runs once from onCreate. onPreExecute shows the dialog,
    * doInBackground fetches and parses into the activity's list fields, and onPostExecute shows
    * the rows and installs the search watcher.
    */
   public class General_Manager extends AsyncTask<String, Void, Void> {
        /**
         * Holds the parsed top-level response object for this run.
         */
        JSONObject data;
        String success;
        /**
         * Starts false for every new task instance and is set only in the catch block, so one
         * failed load does not mark a later one as failed.
         */
        boolean failed;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // A new dialog per run, stored in the shared field so onPostExecute can dismiss it.
            pDialog = new ProgressDialog(Director_Employee_Report.this);
            pDialog.setMessage("Please wait...");
            // Not cancelable, so back and outside taps leave it up; it stays until onPostExecute
            // dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();

        }


        /**
         * Runs on a background thread. The list fields are given new, empty lists first so rows
         * from an earlier tab or an earlier load never mix with this response.
         */
        @Override
        protected Void doInBackground(String... params) {

            Employee_Id_List = new ArrayList<>();
            Employee_Name_List = new ArrayList<>();
            Employee_Designation_List = new ArrayList<>();
            Employee_Address_List = new ArrayList<>();
            Employee_Email_List = new ArrayList<>();
            Employee_Contact_List = new ArrayList<>();
            Employee_Location_List = new ArrayList<>();
            Employee_Headquator_List = new ArrayList<>();
            Employee_order_List = new ArrayList<>();
            Employee_payment_List = new ArrayList<>();
            Employee_expences_List = new ArrayList<>();
            Employee_dealer_List = new ArrayList<>();

            // This task also resets the filtered lists, so nothing left from an earlier search
            // survives into the new tab.
            Employee_Id_List1 = new ArrayList<>();
            Employee_Name_List1 = new ArrayList<>();
            Employee_order_List1 = new ArrayList<>();
            Employee_payment_List1 = new ArrayList<>();
            Employee_expences_List1 = new ArrayList<>();
            Employee_dealer_List1 = new ArrayList<>();
            Employee_Contact_List1 = new ArrayList<>();
            Employee_Designation_List1 = new ArrayList<>();

            ArrayList<String> category_list = new ArrayList<>();


            {
                try {
                    // Fetches the raw response text for the general-manager list; any exception it
                    // throws is caught below and sets failed.
                    String strResponse = networkUtils.getResponce("https://field-reports.example/services/gm_panel/all_gm_list.php");

                    Log.i("##", "#strResponse: " + strResponse);

                    // The response must be a JSON object with an "employee_table" array; if either
                    // is missing, a JSONException skips the loop and the lists stay empty.
                    data = new JSONObject(strResponse);
                    JSONArray jArray = data.getJSONArray("employee_table");
                    // One pass per array entry, so the final list size equals the array length
                    // unless a row throws. Example: an array of 5 complete entries gives 5 entries
                    // in every one of the twelve lists.
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject dat = jArray.getJSONObject(i);
                        // getString returns a String for any present value, so a numeric field
                        // such as total_order_count of 7 arrives as "7"; an absent key throws
                        // JSONException instead.
                        String emp_id = dat.getString("et_id");
                        String emp_name = dat.getString("et_name");
                        String emp_design = dat.getString("et_designation");
                        String emp_add = dat.getString("et_add");
                        String emp_email = dat.getString("et_email");
                        String emp_contact = dat.getString("et_contact");
                        String emp_location = dat.getString("et_location");
                        String emp_headquator = dat.getString("et_head_quar");
                        String emp_order = dat.getString("total_order_count");
                        String emp_payment = dat.getString("total_payment_count");
                        String emp_expences = dat.getString("total_expance_count");
                        // All twelve reads happen before the adds below, so a missing key throws
                        // before any list has been touched for this row.
                        String emp_dealer = dat.getString("num_dealer");
                        Log.i("#First#", "#emp_name# " + emp_name);
                        Log.i("#First#", "#emp_design# " + emp_design);
                        System.out.println("####design" + emp_design);

                        // The same position in all twelve lists receives this row's values, which
                        // keeps the lists parallel for the adapter and the search filter.
                        Employee_Id_List.add(emp_id);
                        Employee_Name_List.add(emp_name);
                        Employee_Designation_List.add(emp_design);
                        Employee_Address_List.add(emp_add);
                        Employee_Email_List.add(emp_email);
                        Employee_Contact_List.add(emp_contact);
                        Employee_Location_List.add(emp_location);
                        Employee_Headquator_List.add(emp_headquator);
                        Employee_order_List.add(emp_order);
                        Employee_payment_List.add(emp_payment);
                        Employee_expences_List.add(emp_expences);
                        Employee_dealer_List.add(emp_dealer);
                    }
                }

                catch (Exception e2) {
                    // Reached on a failed request, a body that does not parse as JSON, or a
                    // missing key. Rows parsed before the failure stay in the lists, and
                    // onPostExecute still shows them. Example: if the fourth entry lacks
                    // "num_dealer", three rows are shown along with an error message.
                    System.out.println("Error in http connection " + e2.toString());
                    failed = true;
                }

            }
                // AsyncTask<String, Void, Void> requires a return value, and null is the only
                // value of type Void.
                return null;
            }



            /**
             * Runs on the main thread after doInBackground, so touching the dialog, the toast and
             * listView here is allowed.
             */
            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

                // Dismisses the dialog currently held in the shared field before the list is
                // shown.
                if(pDialog.isShowing())
                    pDialog.dismiss();
                // Rows parsed before a failure are still shown below; the toast only tells the
                // user the list may be partial or empty.
                if (failed)
                    Toast.makeText(Director_Employee_Report.this, "Employee list could not be loaded completely", Toast.LENGTH_LONG).show();

            // Arguments are positional, so the twelve lists must stay in this exact order to match
            // the adapter's constructor.
            adapter = new Director_Adaptor(Director_Employee_Report.this, Employee_Id_List,Employee_Name_List, Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List, Employee_payment_List,Employee_expences_List,Employee_dealer_List );
            listView.setAdapter(adapter);
            // Any text already in the search box is not reapplied to the new rows; the full list
            // shows until the text next changes. The watcher reads the list fields at the moment
            // each callback runs, not the lists present when it was created.
            watchSearch(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Turns the CharSequence into a String so equals and toLowerCase can be used
                    // on it.
                    String name = "" + s;

                    // Fresh filtered lists each time, so matches from the previous keystroke are
                    // never carried over.
                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Employee_order_List1 = new ArrayList<String>();
                    Employee_payment_List1 = new ArrayList<String>();
                    Employee_expences_List1 = new ArrayList<String>();
                    Employee_dealer_List1 = new ArrayList<String>();
                    Employee_Contact_List1 = new ArrayList<String>();
                    Employee_Designation_List1 = new ArrayList<String>();

                    // Empty text skips filtering and shows the full list.
                    if (!(name.equals(""))) {

                        for(int i = 0 ; i<Employee_Name_List.size() ; i++){
                            // Matching is a case-insensitive prefix test on the name only.
                            // Example: names "Alpha", "alto", "Beta" with text "AL" give "alpha"
                            // and "alto" matching "al", so indices 0 and 1 are kept and "Beta" is
                            // dropped.
                            String Sname = Employee_Name_List.get(i).toLowerCase();
                            if (Sname.startsWith(name.toLowerCase())) {
                                // Copies from index i in every full list keep the filtered lists
                                // parallel to one another.
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Employee_order_List1.add(Employee_order_List.get(i));
                                Employee_payment_List1.add(Employee_payment_List.get(i));
                                Employee_expences_List1.add(Employee_expences_List.get(i));
                                Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                Employee_Contact_List1.add(Employee_Contact_List.get(i));
                                Employee_Designation_List1.add(Employee_Designation_List.get(i));

                            } else {
                                adapter = new Director_Adaptor(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List, Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List, Employee_payment_List,Employee_expences_List,Employee_dealer_List );
                                listView.setAdapter(adapter);
                            }
                        }
                        // The adapter built after the loop is the one left on listView. With no
                        // matches every filtered list is empty and the list view shows no rows.
                        adapter = new Director_Adaptor(Director_Employee_Report.this, Employee_Id_List1, Employee_Name_List1, Employee_Designation_List1, Employee_Address_List, Employee_Email_List, Employee_Contact_List1, Employee_Location_List, Employee_Headquator_List, Employee_order_List1, Employee_payment_List1, Employee_expences_List1, Employee_dealer_List1);
                        listView.setAdapter(adapter);


                    } else {
                        // Cleared text restores the full list using the unfiltered fields.
                        adapter = new Director_Adaptor(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List, Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List, Employee_payment_List,Employee_expences_List,Employee_dealer_List );
                        listView.setAdapter(adapter);
                    }

                }

                // Receives the text as it was before the edit. Android calls onTextChanged right
                // after this with the new text, and that call's adapter replaces the one set here.
                // Example: with "al" in the box and "p" typed, this filters on "al", then
                // onTextChanged filters on "alp".
                @Override
                public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {
                    // Same filter as onTextChanged, applied to the pre-edit text cs.
                    String name = "" + cs;

                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Employee_order_List1 = new ArrayList<String>();
                    Employee_payment_List1 = new ArrayList<String>();
                    Employee_expences_List1 = new ArrayList<String>();
                    Employee_dealer_List1 = new ArrayList<String>();
                    Employee_Contact_List1 = new ArrayList<String>();
                    Employee_Designation_List1 = new ArrayList<String>();

                    if (!(name.equals(""))) {

                        // Same prefix loop as in onTextChanged; k indexes every full list at once.
                        for(int k = 0 ; k<Employee_Name_List.size() ; k++){
                            String Sname = Employee_Name_List.get(k).toLowerCase();
                            if (Sname.startsWith(name.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(k));
                                Employee_Name_List1.add(Employee_Name_List.get(k));
                                Employee_order_List1.add(Employee_order_List.get(k));
                                Employee_payment_List1.add(Employee_payment_List.get(k));
                                Employee_expences_List1.add(Employee_expences_List.get(k));
                                Employee_dealer_List1.add(Employee_dealer_List.get(k));
                                Employee_Contact_List1.add(Employee_Contact_List.get(k));
                                Employee_Designation_List1.add(Employee_Designation_List.get(k));

                            } else {
                                adapter = new Director_Adaptor(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List, Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List, Employee_payment_List,Employee_expences_List,Employee_dealer_List );
                                listView.setAdapter(adapter);
                            }
                        }

                        // The filtered adapter from the pre-edit text; it stays on screen only
                        // until onTextChanged sets its own adapter.
                        adapter = new Director_Adaptor(Director_Employee_Report.this, Employee_Id_List1, Employee_Name_List1, Employee_Designation_List1, Employee_Address_List, Employee_Email_List, Employee_Contact_List1, Employee_Location_List, Employee_Headquator_List, Employee_order_List1, Employee_payment_List1, Employee_expences_List1, Employee_dealer_List1);
                        listView.setAdapter(adapter);

                    } else {

                        adapter = new Director_Adaptor(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List, Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List, Employee_payment_List,Employee_expences_List,Employee_dealer_List );
                        listView.setAdapter(adapter);
                    }

                }


                // Required by TextWatcher; all filtering happens in the two callbacks above.
                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            }
        }

        /**
         * Loads the sales-officer tab. Same flow and JSON shape as General_Manager, but its
         * doInBackground resets only the full lists; the filtered lists are rebuilt by the watcher
         * on the next text change.
         */
        public class Sales_Officers extends AsyncTask<String, Void, Void> {
            JSONObject data;
            String success;
            /**
             * Per-instance failure flag, false until the catch block sets it.
             */
            boolean failed;


            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // Replaces the shared pDialog with this task's dialog; onPostExecute dismisses
                // whatever the field holds.
                pDialog = new ProgressDialog(Director_Employee_Report.this);
                pDialog.setMessage("Please wait...");
                // Blocks back and outside taps until the load finishes.
                pDialog.setCancelable(false);
                pDialog.show();

            }

            /**
             * Background work: new empty full lists, then fetch and parse.
             */
            @Override
            protected Void doInBackground(String... params) {

                // New list objects, so rows from the previously shown tab can't leak into this
                // one.
                Employee_Id_List = new ArrayList<>();
                Employee_Name_List = new ArrayList<>();
                Employee_Designation_List = new ArrayList<>();
                Employee_Address_List = new ArrayList<>();
                Employee_Email_List = new ArrayList<>();
                Employee_Contact_List = new ArrayList<>();
                Employee_Location_List = new ArrayList<>();
                Employee_Headquator_List = new ArrayList<>();
                Employee_order_List = new ArrayList<>();
                Employee_payment_List = new ArrayList<>();
                Employee_expences_List = new ArrayList<>();
                Employee_dealer_List = new ArrayList<>();

                ArrayList<String> category_list = new ArrayList<>();


                {
                    try {
                        // Fetches the sales-officer list; network and parse errors both end in the
                        // catch below.
                        String strResponse = networkUtils.getResponce("https://field-reports.example/services/gm_panel/all_so_under_gm.php");

                        Log.i("##", "#strResponse: " + strResponse);

                        data = new JSONObject(strResponse);
                        // Expects the same "employee_table" array of twelve-key objects as the
                        // other three endpoints.
                        JSONArray jArray = data.getJSONArray("employee_table");
                        // Example: if entry 2 of 4 lacks "et_email", entries 0 and 1 are kept, the
                        // loop stops at entry 2, and failed is set.
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject dat = jArray.getJSONObject(i);
                            String emp_id = dat.getString("et_id");
                            String emp_name = dat.getString("et_name");
                            String emp_design = dat.getString("et_designation");
                            String emp_add = dat.getString("et_add");
                            String emp_email = dat.getString("et_email");
                            String emp_contact = dat.getString("et_contact");
                            String emp_location = dat.getString("et_location");
                            String emp_headquator = dat.getString("et_head_quar");
                            String emp_order = dat.getString("total_order_count");
                            String emp_payment = dat.getString("total_payment_count");
                            String emp_expences = dat.getString("total_expance_count");
                            // Every read comes before the first add, so each list gets either all
                            // of this row or none of it.
                            String emp_dealer = dat.getString("num_dealer");
                            Log.i("#First#", "#emp_name# " + emp_name);
                            Log.i("#First#", "#emp_design# " + emp_design);
                            System.out.println("####design" + emp_design);

                            // Values for one employee go to the same index in every list.
                            Employee_Id_List.add(emp_id);
                            Employee_Name_List.add(emp_name);
                            Employee_Designation_List.add(emp_design);
                            Employee_Address_List.add(emp_add);
                            Employee_Email_List.add(emp_email);
                            Employee_Contact_List.add(emp_contact);
                            Employee_Location_List.add(emp_location);
                            Employee_Headquator_List.add(emp_headquator);
                            Employee_order_List.add(emp_order);
                            Employee_payment_List.add(emp_payment);
                            Employee_expences_List.add(emp_expences);
                            Employee_dealer_List.add(emp_dealer);
                        }
                    } catch (Exception e2) {
                        System.out.println("Error in http connection " + e2.toString());
                        failed = true;
                    }
                }
                // No result is passed; onPostExecute reads the list fields directly.
                return null;
            }


            @Override
            protected void onPostExecute(Void result) {
                // Main thread: safe point to update the dialog and the ListView.
                super.onPostExecute(result);

                // Dismisses the dialog before the list is shown.
                if(pDialog.isShowing())
                    pDialog.dismiss();
                // Shown after any exception, even when some rows loaded before it.
                if (failed)
                    Toast.makeText(Director_Employee_Report.this, "Employee list could not be loaded completely", Toast.LENGTH_LONG).show();

                // Positional arguments: the list order must match the adapter constructor.
                adapter = new Director_Adaptor(Director_Employee_Report.this, Employee_Id_List,Employee_Name_List, Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List, Employee_payment_List,Employee_expences_List,Employee_dealer_List );
                listView.setAdapter(adapter);
                // Replaces the previous tab's watcher; filtering now runs over the sales-officer
                // rows held in the fields.
                watchSearch(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String name = "" + s;

                        // New filtered lists per call so earlier matches don't accumulate.
                        Employee_Id_List1 = new ArrayList<String>();
                        Employee_Name_List1 = new ArrayList<String>();
                        Employee_order_List1 = new ArrayList<String>();
                        Employee_payment_List1 = new ArrayList<String>();
                        Employee_expences_List1 = new ArrayList<String>();
                        Employee_dealer_List1 = new ArrayList<String>();
                        Employee_Contact_List1 = new ArrayList<String>();
                        Employee_Designation_List1 = new ArrayList<String>();

                        // Empty input shows every row.
                        if (!(name.equals(""))) {

                            for(int i = 0 ; i<Employee_Name_List.size() ; i++){
                                // Both name and input are lowercased, so "SA" and "sa" match the
                                // same names.
                                String Sname = Employee_Name_List.get(i).toLowerCase();
                                if (Sname.startsWith(name.toLowerCase())) {
                                    // The same index i taken from each full list keeps each
                                    // filtered row aligned.
                                    Employee_Id_List1.add(Employee_Id_List.get(i));
                                    Employee_Name_List1.add(Employee_Name_List.get(i));
                                    Employee_order_List1.add(Employee_order_List.get(i));
                                    Employee_payment_List1.add(Employee_payment_List.get(i));
                                    Employee_expences_List1.add(Employee_expences_List.get(i));
                                    Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                    Employee_Contact_List1.add(Employee_Contact_List.get(i));
                                    Employee_Designation_List1.add(Employee_Designation_List.get(i));

                                } else {
                                    adapter = new Director_Adaptor(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List, Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List, Employee_payment_List,Employee_expences_List,Employee_dealer_List );
                                    listView.setAdapter(adapter);
                                }
                            }
                            // This adapter, set after the loop, is what stays shown for the
                            // current text.
                            adapter = new Director_Adaptor(Director_Employee_Report.this, Employee_Id_List1, Employee_Name_List1, Employee_Designation_List1, Employee_Address_List, Employee_Email_List, Employee_Contact_List1, Employee_Location_List, Employee_Headquator_List, Employee_order_List1, Employee_payment_List1, Employee_expences_List1, Employee_dealer_List1);
                            listView.setAdapter(adapter);


                        } else {
                            // Cleared box: full list again.
                            adapter = new Director_Adaptor(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List, Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List, Employee_payment_List,Employee_expences_List,Employee_dealer_List );
                            listView.setAdapter(adapter);
                        }

                    }

                    @Override
                    public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {
                        String name = "" + cs;

                        Employee_Id_List1 = new ArrayList<String>();
                        Employee_Name_List1 = new ArrayList<String>();
                        Employee_order_List1 = new ArrayList<String>();
                        Employee_payment_List1 = new ArrayList<String>();
                        Employee_expences_List1 = new ArrayList<String>();
                        Employee_dealer_List1 = new ArrayList<String>();
                        Employee_Contact_List1 = new ArrayList<String>();
                        Employee_Designation_List1 = new ArrayList<String>();

                        if (!(name.equals(""))) {

                            // Same case-insensitive prefix loop over the pre-edit text.
                            for(int k = 0 ; k<Employee_Name_List.size() ; k++){
                                String Sname = Employee_Name_List.get(k).toLowerCase();
                                if (Sname.startsWith(name.toLowerCase())) {
                                    Employee_Id_List1.add(Employee_Id_List.get(k));
                                    Employee_Name_List1.add(Employee_Name_List.get(k));
                                    Employee_order_List1.add(Employee_order_List.get(k));
                                    Employee_payment_List1.add(Employee_payment_List.get(k));
                                    Employee_expences_List1.add(Employee_expences_List.get(k));
                                    Employee_dealer_List1.add(Employee_dealer_List.get(k));
                                    Employee_Contact_List1.add(Employee_Contact_List.get(k));
                                    Employee_Designation_List1.add(Employee_Designation_List.get(k));

                                } else {
                                    adapter = new Director_Adaptor(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List, Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List, Employee_payment_List,Employee_expences_List,Employee_dealer_List );
                                    listView.setAdapter(adapter);
                                }
                            }
                            // Adapter for the pre-edit matches, shown only until onTextChanged
                            // runs.
                            adapter = new Director_Adaptor(Director_Employee_Report.this, Employee_Id_List1, Employee_Name_List1, Employee_Designation_List1, Employee_Address_List, Employee_Email_List, Employee_Contact_List1, Employee_Location_List, Employee_Headquator_List, Employee_order_List1, Employee_payment_List1, Employee_expences_List1, Employee_dealer_List1);
                            listView.setAdapter(adapter);

                        } else {
                            adapter = new Director_Adaptor(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List, Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List, Employee_payment_List,Employee_expences_List,Employee_dealer_List );
                            listView.setAdapter(adapter);
                        }

                    }


                    // Not needed for filtering but must exist to satisfy TextWatcher.
                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        }

        /**
         * Loads the area-manager tab. Same steps as General_Manager with a different URL, and like
         * it this task resets the filtered lists too.
         */
        public class Area_Manager extends AsyncTask<String, Void, Void> {
            JSONObject data;
            String success;
            /**
             * Starts false for each new instance; set only on an exception.
             */
            boolean failed;


            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // New dialog stored in the shared field; the matching onPostExecute dismisses it.
                pDialog = new ProgressDialog(Director_Employee_Report.this);
                pDialog.setMessage("Please wait...");
                pDialog.setCancelable(false);
                pDialog.show();

            }

            /**
             * Runs off the main thread; starts from empty lists so only this response's rows end
             * up shown.
             */
            @Override
            protected Void doInBackground(String... params) {

                Employee_Id_List = new ArrayList<>();
                Employee_Name_List = new ArrayList<>();
                Employee_Designation_List = new ArrayList<>();
                Employee_Address_List = new ArrayList<>();
                Employee_Email_List = new ArrayList<>();
                Employee_Contact_List = new ArrayList<>();
                Employee_Location_List = new ArrayList<>();
                Employee_Headquator_List = new ArrayList<>();
                Employee_order_List = new ArrayList<>();
                Employee_payment_List = new ArrayList<>();
                Employee_expences_List = new ArrayList<>();
                Employee_dealer_List = new ArrayList<>();

                // Resets the filtered lists as well, so no filtered state from a previous tab
                // remains.
                Employee_Id_List1 = new ArrayList<>();
                Employee_Name_List1 = new ArrayList<>();
                Employee_order_List1 = new ArrayList<>();
                Employee_payment_List1 = new ArrayList<>();
                Employee_expences_List1 = new ArrayList<>();
                Employee_dealer_List1 = new ArrayList<>();
                Employee_Contact_List1 = new ArrayList<>();
                Employee_Designation_List1 = new ArrayList<>();

                ArrayList<String> category_list = new ArrayList<>();

                {
                    try {
                        // Fetches the area-manager list text; an exception here leaves all lists
                        // empty and sets failed.
                        String strResponse = networkUtils.getResponce("https://field-reports.example/services/gm_panel/area_manager_emp_list.php");

                        Log.i("##", "#strResponse: " + strResponse);

                        data = new JSONObject(strResponse);
                        // getJSONArray throws if "employee_table" is missing or not an array,
                        // which also ends in the catch.
                        JSONArray jArray = data.getJSONArray("employee_table");
                        // One row per array entry. An empty array gives empty lists, no toast, and
                        // an empty ListView.
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject dat = jArray.getJSONObject(i);
                            String emp_id = dat.getString("et_id");
                            String emp_name = dat.getString("et_name");
                            String emp_design = dat.getString("et_designation");
                            String emp_add = dat.getString("et_add");
                            String emp_email = dat.getString("et_email");
                            String emp_contact = dat.getString("et_contact");
                            String emp_location = dat.getString("et_location");
                            String emp_headquator = dat.getString("et_head_quar");
                            String emp_order = dat.getString("total_order_count");
                            String emp_payment = dat.getString("total_payment_count");
                            String emp_expences = dat.getString("total_expance_count");
                            // The last of the twelve reads; only after all succeed are the values
                            // added.
                            String emp_dealer = dat.getString("num_dealer");
                            Log.i("#First#", "#emp_name# " + emp_name);
                            Log.i("#First#", "#emp_design# " + emp_design);
                            System.out.println("####design" + emp_design);

                            // Adds at a shared index so the adapter can pair each field with its
                            // employee by position.
                            Employee_Id_List.add(emp_id);
                            Employee_Name_List.add(emp_name);
                            Employee_Designation_List.add(emp_design);
                            Employee_Address_List.add(emp_add);
                            Employee_Email_List.add(emp_email);
                            Employee_Contact_List.add(emp_contact);
                            Employee_Location_List.add(emp_location);
                            Employee_Headquator_List.add(emp_headquator);
                            Employee_order_List.add(emp_order);
                            Employee_payment_List.add(emp_payment);
                            Employee_expences_List.add(emp_expences);
                            Employee_dealer_List.add(emp_dealer);
                        }
                    } catch (Exception e2) {
                        System.out.println("Error in http connection " + e2.toString());
                        failed = true;
                    }
                }
                // Returns the only Void value; the results live in the activity's fields.
                return null;
            }


            @Override
            protected void onPostExecute(Void result) {
                // Main-thread completion: dialog, toast, adapter and watcher.
                super.onPostExecute(result);

                // Dismisses the dialog before showing rows.
                if(pDialog.isShowing())
                    pDialog.dismiss();
                // Signals partial or failed loading while still showing whatever was parsed.
                if (failed)
                    Toast.makeText(Director_Employee_Report.this, "Employee list could not be loaded completely", Toast.LENGTH_LONG).show();

                // Twelve full lists, in the same positional order as every other adapter built
                // here.
                adapter = new Director_Adaptor(Director_Employee_Report.this, Employee_Id_List,Employee_Name_List, Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List, Employee_payment_List,Employee_expences_List,Employee_dealer_List );
                listView.setAdapter(adapter);
                // Installs a watcher for this tab; the previous tab's watcher is removed first
                // inside watchSearch.
                watchSearch(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String name = "" + s;

                        // Filtered lists start empty per call.
                        Employee_Id_List1 = new ArrayList<String>();
                        Employee_Name_List1 = new ArrayList<String>();
                        Employee_order_List1 = new ArrayList<String>();
                        Employee_payment_List1 = new ArrayList<String>();
                        Employee_expences_List1 = new ArrayList<String>();
                        Employee_dealer_List1 = new ArrayList<String>();
                        Employee_Contact_List1 = new ArrayList<String>();
                        Employee_Designation_List1 = new ArrayList<String>();

                        // Empty search means no filtering.
                        if (!(name.equals(""))) {

                            for(int i = 0 ; i<Employee_Name_List.size() ; i++){
                                // Case-insensitive prefix match against the employee name only;
                                // other fields are not searched.
                                String Sname = Employee_Name_List.get(i).toLowerCase();
                                if (Sname.startsWith(name.toLowerCase())) {
                                    // Index i from every full list goes to the filtered lists
                                    // together.
                                    Employee_Id_List1.add(Employee_Id_List.get(i));
                                    Employee_Name_List1.add(Employee_Name_List.get(i));
                                    Employee_order_List1.add(Employee_order_List.get(i));
                                    Employee_payment_List1.add(Employee_payment_List.get(i));
                                    Employee_expences_List1.add(Employee_expences_List.get(i));
                                    Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                    Employee_Contact_List1.add(Employee_Contact_List.get(i));
                                    Employee_Designation_List1.add(Employee_Designation_List.get(i));

                                } else {
                                    adapter = new Director_Adaptor(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List, Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List, Employee_payment_List,Employee_expences_List,Employee_dealer_List );
                                    listView.setAdapter(adapter);
                                }
                            }

                            // The adapter left on screen after filtering; zero matches gives an
                            // empty list.
                            adapter = new Director_Adaptor(Director_Employee_Report.this, Employee_Id_List1, Employee_Name_List1, Employee_Designation_List1, Employee_Address_List, Employee_Email_List, Employee_Contact_List1, Employee_Location_List, Employee_Headquator_List, Employee_order_List1, Employee_payment_List1, Employee_expences_List1, Employee_dealer_List1);
                            listView.setAdapter(adapter);


                        } else {
                            // Cleared text restores all rows.
                            adapter = new Director_Adaptor(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List, Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List, Employee_payment_List,Employee_expences_List,Employee_dealer_List );
                            listView.setAdapter(adapter);
                        }

                    }

                    @Override
                    public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {
                        String name = "" + cs;

                        Employee_Id_List1 = new ArrayList<String>();
                        Employee_Name_List1 = new ArrayList<String>();
                        Employee_order_List1 = new ArrayList<String>();
                        Employee_payment_List1 = new ArrayList<String>();
                        Employee_expences_List1 = new ArrayList<String>();
                        Employee_dealer_List1 = new ArrayList<String>();
                        Employee_Contact_List1 = new ArrayList<String>();
                        Employee_Designation_List1 = new ArrayList<String>();

                        if (!(name.equals(""))) {

                            // Same loop as onTextChanged, over the pre-edit text.
                            for(int k = 0 ; k<Employee_Name_List.size() ; k++){
                                String Sname = Employee_Name_List.get(k).toLowerCase();
                                if (Sname.startsWith(name.toLowerCase())) {
                                    Employee_Id_List1.add(Employee_Id_List.get(k));
                                    Employee_Name_List1.add(Employee_Name_List.get(k));
                                    Employee_order_List1.add(Employee_order_List.get(k));
                                    Employee_payment_List1.add(Employee_payment_List.get(k));
                                    Employee_expences_List1.add(Employee_expences_List.get(k));
                                    Employee_dealer_List1.add(Employee_dealer_List.get(k));
                                    Employee_Contact_List1.add(Employee_Contact_List.get(k));
                                    Employee_Designation_List1.add(Employee_Designation_List.get(k));

                                } else {
                                    adapter = new Director_Adaptor(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List, Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List, Employee_payment_List,Employee_expences_List,Employee_dealer_List );
                                    listView.setAdapter(adapter);
                                }
                            }
                            // Adapter for the pre-edit matches; replaced by the next callback.
                            adapter = new Director_Adaptor(Director_Employee_Report.this, Employee_Id_List1, Employee_Name_List1, Employee_Designation_List1, Employee_Address_List, Employee_Email_List, Employee_Contact_List1, Employee_Location_List, Employee_Headquator_List, Employee_order_List1, Employee_payment_List1, Employee_expences_List1, Employee_dealer_List1);
                            listView.setAdapter(adapter);

                        } else {
                            adapter = new Director_Adaptor(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List, Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List, Employee_payment_List,Employee_expences_List,Employee_dealer_List );
                            listView.setAdapter(adapter);
                        }

                    }


                    // Empty but required by the TextWatcher interface.
                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        }

        /**
         * Loads the field-assistant tab. Same flow as Sales_Officers: only the full lists are
         * reset here, and the filtered lists are rebuilt by the watcher.
         */
        public class Field_Assistance extends AsyncTask<String, Void, Void> {
            JSONObject data;
            String success;
            /**
             * Failure flag for this instance, false until an exception is caught.
             */
            boolean failed;


            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // Shows a new non-cancelable dialog stored in the shared field.
                pDialog = new ProgressDialog(Director_Employee_Report.this);
                pDialog.setMessage("Please wait...");
                pDialog.setCancelable(false);
                pDialog.show();

            }

            /**
             * Background thread: empty full lists, then fetch and parse the field-assistant
             * endpoint.
             */
            @Override
            protected Void doInBackground(String... params) {

                // New lists, so the previous tab's rows are gone once this load finishes.
                Employee_Id_List = new ArrayList<>();
                Employee_Name_List = new ArrayList<>();
                Employee_Designation_List = new ArrayList<>();
                Employee_Address_List = new ArrayList<>();
                Employee_Email_List = new ArrayList<>();
                Employee_Contact_List = new ArrayList<>();
                Employee_Location_List = new ArrayList<>();
                Employee_Headquator_List = new ArrayList<>();
                Employee_order_List = new ArrayList<>();
                Employee_payment_List = new ArrayList<>();
                Employee_expences_List = new ArrayList<>();
                Employee_dealer_List = new ArrayList<>();

                ArrayList<String> category_list = new ArrayList<>();

                {
                    try {
                        // Fetches the field-assistant list text; failures are caught below.
                        String strResponse = networkUtils.getResponce("https://field-reports.example/services/gm_panel/all_fa_under_gm.php");

                        Log.i("##", "#strResponse: " + strResponse);

                        data = new JSONObject(strResponse);
                        // Needs the same top-level "employee_table" array as the other endpoints.
                        JSONArray jArray = data.getJSONArray("employee_table");
                        // Example: an array of 3 complete entries gives 3 entries in each of the
                        // twelve lists and no toast.
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject dat = jArray.getJSONObject(i);
                            String emp_id = dat.getString("et_id");
                            String emp_name = dat.getString("et_name");
                            String emp_design = dat.getString("et_designation");
                            String emp_add = dat.getString("et_add");
                            String emp_email = dat.getString("et_email");
                            String emp_contact = dat.getString("et_contact");
                            String emp_location = dat.getString("et_location");
                            String emp_headquator = dat.getString("et_head_quar");
                            String emp_order = dat.getString("total_order_count");
                            String emp_payment = dat.getString("total_payment_count");
                            String emp_expences = dat.getString("total_expance_count");
                            // All reads finish before any add, so a missing key here leaves the
                            // lists the same length.
                            String emp_dealer = dat.getString("num_dealer");
                            Log.i("#First#", "#emp_name# " + emp_name);
                            Log.i("#First#", "#emp_design# " + emp_design);
                            System.out.println("####design" + emp_design);

                            // Values for one employee go to the same index in every list.
                            Employee_Id_List.add(emp_id);
                            Employee_Name_List.add(emp_name);
                            Employee_Designation_List.add(emp_design);
                            Employee_Address_List.add(emp_add);
                            Employee_Email_List.add(emp_email);
                            Employee_Contact_List.add(emp_contact);
                            Employee_Location_List.add(emp_location);
                            Employee_Headquator_List.add(emp_headquator);
                            Employee_order_List.add(emp_order);
                            Employee_payment_List.add(emp_payment);
                            Employee_expences_List.add(emp_expences);
                            Employee_dealer_List.add(emp_dealer);
                        }
                    } catch (Exception e2) {
                        System.out.println("Error in http connection " + e2.toString());
                        failed = true;
                    }
                }
                // The results are in the activity's fields, so nothing is returned.
                return null;
            }


            @Override
            protected void onPostExecute(Void result) {
                // Main thread: finish the dialog and show the rows.
                super.onPostExecute(result);

                // Dismisses the dialog currently held in the shared field.
                if(pDialog.isShowing())
                    pDialog.dismiss();
                // Tells the user the list may be incomplete; parsed rows still appear.
                if (failed)
                    Toast.makeText(Director_Employee_Report.this, "Employee list could not be loaded completely", Toast.LENGTH_LONG).show();

                // Positional arguments in the shared twelve-list order.
                adapter = new Director_Adaptor(Director_Employee_Report.this, Employee_Id_List,Employee_Name_List, Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List, Employee_payment_List,Employee_expences_List,Employee_dealer_List );
                listView.setAdapter(adapter);
                // Attaches the search watcher for this tab after detaching the previous one.
                watchSearch(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String name = "" + s;

                        // Filtered lists are recreated empty each call.
                        Employee_Id_List1 = new ArrayList<String>();
                        Employee_Name_List1 = new ArrayList<String>();
                        Employee_order_List1 = new ArrayList<String>();
                        Employee_payment_List1 = new ArrayList<String>();
                        Employee_expences_List1 = new ArrayList<String>();
                        Employee_dealer_List1 = new ArrayList<String>();
                        Employee_Contact_List1 = new ArrayList<String>();
                        Employee_Designation_List1 = new ArrayList<String>();

                        // Empty search text falls through to the full list.
                        if (!(name.equals(""))) {

                            for(int i = 0 ; i<Employee_Name_List.size() ; i++){
                                // Lowercases both sides, so the prefix test ignores case.
                                String Sname = Employee_Name_List.get(i).toLowerCase();
                                if (Sname.startsWith(name.toLowerCase())) {
                                    // Keeps the filtered lists aligned by copying the same index
                                    // from each full list.
                                    Employee_Id_List1.add(Employee_Id_List.get(i));
                                    Employee_Name_List1.add(Employee_Name_List.get(i));
                                    Employee_order_List1.add(Employee_order_List.get(i));
                                    Employee_payment_List1.add(Employee_payment_List.get(i));
                                    Employee_expences_List1.add(Employee_expences_List.get(i));
                                    Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                    Employee_Contact_List1.add(Employee_Contact_List.get(i));
                                    Employee_Designation_List1.add(Employee_Designation_List.get(i));

                                } else {
                                    adapter = new Director_Adaptor(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List, Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List, Employee_payment_List,Employee_expences_List,Employee_dealer_List );
                                    listView.setAdapter(adapter);
                                }
                            }

                            // Adapter built after the loop from the matches; this is what remains
                            // displayed.
                            adapter = new Director_Adaptor(Director_Employee_Report.this, Employee_Id_List1, Employee_Name_List1, Employee_Designation_List1, Employee_Address_List, Employee_Email_List, Employee_Contact_List1, Employee_Location_List, Employee_Headquator_List, Employee_order_List1, Employee_payment_List1, Employee_expences_List1, Employee_dealer_List1);
                            listView.setAdapter(adapter);


                        } else {
                            // Cleared box shows all rows again.
                            adapter = new Director_Adaptor(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List, Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List, Employee_payment_List,Employee_expences_List,Employee_dealer_List );
                            listView.setAdapter(adapter);
                        }

                    }

                    @Override
                    public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {
                        String name = "" + cs;

                        Employee_Id_List1 = new ArrayList<String>();
                        Employee_Name_List1 = new ArrayList<String>();
                        Employee_order_List1 = new ArrayList<String>();
                        Employee_payment_List1 = new ArrayList<String>();
                        Employee_expences_List1 = new ArrayList<String>();
                        Employee_dealer_List1 = new ArrayList<String>();
                        Employee_Contact_List1 = new ArrayList<String>();
                        Employee_Designation_List1 = new ArrayList<String>();

                        if (!(name.equals(""))) {

                            // Same prefix loop over the pre-edit text.
                            for(int k = 0 ; k<Employee_Name_List.size() ; k++){
                                String Sname = Employee_Name_List.get(k).toLowerCase();
                                if (Sname.startsWith(name.toLowerCase())) {
                                    Employee_Id_List1.add(Employee_Id_List.get(k));
                                    Employee_Name_List1.add(Employee_Name_List.get(k));
                                    Employee_order_List1.add(Employee_order_List.get(k));
                                    Employee_payment_List1.add(Employee_payment_List.get(k));
                                    Employee_expences_List1.add(Employee_expences_List.get(k));
                                    Employee_dealer_List1.add(Employee_dealer_List.get(k));
                                    Employee_Contact_List1.add(Employee_Contact_List.get(k));
                                    Employee_Designation_List1.add(Employee_Designation_List.get(k));

                                } else {
                                    adapter = new Director_Adaptor(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List, Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List, Employee_payment_List,Employee_expences_List,Employee_dealer_List );
                                    listView.setAdapter(adapter);
                                }
                            }
                            // Adapter for the pre-edit matches, replaced by the following
                            // onTextChanged.
                            adapter = new Director_Adaptor(Director_Employee_Report.this, Employee_Id_List1, Employee_Name_List1, Employee_Designation_List1, Employee_Address_List, Employee_Email_List, Employee_Contact_List1, Employee_Location_List, Employee_Headquator_List, Employee_order_List1, Employee_payment_List1, Employee_expences_List1, Employee_dealer_List1);
                            listView.setAdapter(adapter);

                        } else {
                            adapter = new Director_Adaptor(Director_Employee_Report.this,Employee_Id_List,Employee_Name_List, Employee_Designation_List,Employee_Address_List,Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List, Employee_payment_List,Employee_expences_List,Employee_dealer_List );
                            listView.setAdapter(adapter);
                        }

                    }


                    // Required by TextWatcher; nothing happens after the text has changed.
                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        }
    }
