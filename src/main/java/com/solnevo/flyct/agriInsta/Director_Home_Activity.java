/*
 * Shows one of three employee lists, each loaded from its own web service for the user stored in
 * the local SQLite database, and lets the user narrow the shown list by typing a name prefix.
 * onCreate reads that user's id, sets up the three tabs and starts the Area_Manager load at once;
 * Sales_Officers and Field_Assistance are started by the other two tabs. Each task replaces the
 * shared parallel lists on a worker thread, where index i of every list describes the same
 * employee. On the main thread it then shows the row count, binds a Director_Adaptor and attaches
 * a fresh search watcher. The watcher copies matching rows into the second set of lists, suffixed
 * 1, and binds a new adapter over them on each edit. All three tasks share the same list fields,
 * progress dialog and watcher slot.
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
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the shared state that the three inner load tasks and their search watchers read and
 * replace; the tasks reach these fields directly because they are non-static inner classes.
 */
public class Director_Home_Activity extends AppCompatActivity
{
    RelativeLayout r_area_managers,r_sales_officers,r_field_assistants;
    /**
     * Tab views; a click on one marks it selected, resets the other two to the plain background
     * and starts the matching load task.
     */
    LinearLayout area_managers,sales_officers,field_assistants;
    Toolbar toolbar;
    ListView listView;
    EditText Edt_Search;
    /**
     * The watcher now attached to Edt_Search, kept so the next finished load can detach it before
     * attaching its own; it is null until the first load finishes.
     */
    TextWatcher searchWatcher;
    /**
     * tv_tittle shows the fixed heading; Count shows the number of rows from the last load in
     * parentheses and is not changed by searching.
     */
    TextView tv_tittle,Count;
    /**
     * Parallel lists filled by the load tasks in server order: index i in each list belongs to the
     * same employee. The tasks assign new list objects rather than clearing these ones.
     */
    ArrayList<String> Employee_Id_List=new ArrayList<>();
    ArrayList<String> Employee_Name_List=new ArrayList<>();
    ArrayList<String> Employee_Designation_List=new ArrayList<>();
    ArrayList<String> Employee_Address_List=new ArrayList<>();
    ArrayList<String> Employee_Email_List=new ArrayList<>();
    ArrayList<String> Employee_Contact_List=new ArrayList<>();
    ArrayList<String> Employee_Location_List=new ArrayList<>();
    ArrayList<String> Employee_Headquator_List=new ArrayList<>();
    ArrayList<String> Employee_order_List=new ArrayList<>();
    ArrayList<String> Employee_payment_List=new ArrayList<>();
    ArrayList<String> Employee_expences_List=new ArrayList<>();
    ArrayList<String> Employee_dealer_List=new ArrayList<>();
    /**
     * Shared by all three tasks: each onPreExecute stores a new dialog here and each onPostExecute
     * dismisses whatever it refers to at that moment.
     */
    private ProgressDialog pDialog;
    Director_Adaptor adapter;
    /**
     * Employee_Id is sent as et_id to every endpoint; tDealer is the size of the last loaded list
     * as text.
     */
    String Employee_Id,tDealer;
    JSONObject jobj=null;
    NetworkUtils networkUtils;
    /**
     * Filtered copies built by the search watcher, index-aligned with each other; there are no
     * filtered copies of the address, email, location or headquarters lists.
     */
    ArrayList<String> Employee_Id_List1=new ArrayList<>();
    ArrayList<String> Employee_Name_List1=new ArrayList<>();
    ArrayList<String> Employee_order_List1=new ArrayList<>();
    ArrayList<String> Employee_payment_List1=new ArrayList<>();
    ArrayList<String> Employee_expences_List1=new ArrayList<>();
    ArrayList<String> Employee_dealer_List1=new ArrayList<>();
    ArrayList<String> Employee_Contact_List1=new ArrayList<>();
    ArrayList<String> Employee_Designation_List1=new ArrayList<>();
    SQLiteAdapter dbhandle,sqLiteAdapter;
    /**
     * Loaded from the app's assets in onCreate and applied only to the search box and the title.
     */
    private Typeface tf;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__home_);
        toolbar=(Toolbar)findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        networkUtils=new NetworkUtils();
        dbhandle=new SQLiteAdapter(getApplicationContext());
        tf = Typeface.createFromAsset(getAssets(), "Calibri.ttf");

        // The loop keeps only the last user's cust_id, so with several stored rows the last one
        // returned wins; with no rows Employee_Id stays null.
        dbhandle.openToRead();
        ArrayList<User> userlist = dbhandle.retrieveAllUser();
        for(int i=0;i<userlist.size();i++){
            Employee_Id = userlist.get(i).getCust_id();
        }
        // Closed before any task runs; the tasks use only the id copied out of it.
        dbhandle.close();
        listView=(ListView)findViewById(R.id.mixlistview);
        Edt_Search=(EditText)findViewById(R.id.Edt_Search);
        tv_tittle=(TextView)findViewById(R.id.tv_tittle);
        Count=(TextView)findViewById(R.id.tv_count);
        tv_tittle.setText("Employee List");

        Edt_Search.setTypeface(tf);
        tv_tittle.setTypeface(tf);

        r_area_managers=(RelativeLayout)findViewById(R.id.relativelayout_mobile);
        r_sales_officers=(RelativeLayout)findViewById(R.id.relativelayout_dht);
        r_field_assistants=(RelativeLayout)findViewById(R.id.relativelayout_electricity);
        area_managers=(LinearLayout)findViewById(R.id.l1_mobile);
        // Each tab listener follows the same order: highlight itself, reset the other two, then
        // start a new task instance, since an AsyncTask instance can be executed only once.
        area_managers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                area_managers.setBackgroundResource(R.drawable.layouttopselected);
                sales_officers.setBackgroundResource(R.drawable.layouttop);
                field_assistants.setBackgroundResource(R.drawable.layouttop);
                new Area_Manager().execute();
            }
        });
        // Looked up after the first listener is set, but before any click can happen, so the first
        // listener can rely on sales_officers and field_assistants being set.
        sales_officers=(LinearLayout)findViewById(R.id.l1_dth);
        sales_officers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                area_managers.setBackgroundResource(R.drawable.layouttop);
                sales_officers.setBackgroundResource(R.drawable.layouttopselected);
                field_assistants.setBackgroundResource(R.drawable.layouttop);
                new Sales_Officers().execute();
            }
        });
        field_assistants=(LinearLayout)findViewById(R.id.l1_electricity);
        field_assistants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                area_managers.setBackgroundResource(R.drawable.layouttop);
                sales_officers.setBackgroundResource(R.drawable.layouttop);
                field_assistants.setBackgroundResource(R.drawable.layouttopselected);
                new Field_Assistance().execute();
            }
        });
        // Loads the first tab's list without a click; no tab background is changed here, so the
        // first tab keeps whatever background the layout gives it.
        new Area_Manager().execute();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        // The toolbar's up arrow closes this screen; the call to super still runs afterward and
        // its result is returned.
        if (menuItem.getItemId()== android.R.id.home)
            finish();
        return super.onOptionsItemSelected(menuItem);
    }
    /**
     * Loads the second tab's list. The flow is the same as Area_Manager's except for the endpoint
     * and that the filtered lists are not reset before the request.
     */
    public class Sales_Officers extends AsyncTask<String,Void,Void>
    {
        JSONObject data;
        /**
         * Null unless the request or parsing threw; it then holds the exception text, and
         * onPostExecute shows the error toast.
         */
        String success;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Non-cancelable, so the back button cannot dismiss it while the request runs.
            pDialog=new ProgressDialog(Director_Home_Activity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params)
        {
            // Fresh lists are assigned before the request, so a failed load leaves them empty and
            // the count shows (0) rather than the previous tab's rows.
            Employee_Id_List=new ArrayList<>();
            Employee_Name_List=new ArrayList<>();
            Employee_Designation_List=new ArrayList<>();
            Employee_Address_List=new ArrayList<>();
            Employee_Email_List=new ArrayList<>();
            Employee_Contact_List=new ArrayList<>();
            Employee_Location_List=new ArrayList<>();
            Employee_Headquator_List=new ArrayList<>();
            Employee_order_List=new ArrayList<>();
            Employee_payment_List=new ArrayList<>();
            Employee_expences_List=new ArrayList<>();
            Employee_dealer_List=new ArrayList<>();
            // et_id, the id read from SQLite in onCreate, is the only request parameter.
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("et_id",Employee_Id));

            try
            {
                // Blocking network call, run on the AsyncTask worker thread; any exception it
                // throws is handled by the catch below.
                String strResponse=networkUtils.getNormalResponce("https://fieldsales.example/services/gm_panel/all_so_under_gm.php?",nameValuePairs);
                Log.i("##","#strResponse: "+strResponse);
                // Expects a JSON object whose employee_table key holds an array of employee
                // objects; a missing key or a reply that is not JSON throws JSONException, which
                // the catch below handles.
                data=new JSONObject(strResponse);
                JSONArray jsonArray=data.getJSONArray("employee_table");
                for(int i=0;i<jsonArray.length();i++)
                {
                    // All twelve values are read before anything is appended, so if getString
                    // throws on a missing key that row adds nothing and the lists keep equal
                    // lengths; rows parsed before it are kept.
                    JSONObject jobj=jsonArray.getJSONObject(i);
                    String emp_id=jobj.getString("et_id");
                    String emp_name=jobj.getString("et_name");
                    String emp_design=jobj.getString("et_designation");
                    String emp_add=jobj.getString("et_add");
                    String emp_email=jobj.getString("et_email");
                    String emp_contact=jobj.getString("et_contact");
                    String emp_loc=jobj.getString("et_location");
                    String emp_headquator=jobj.getString("et_head_quar");
                    String emp_order=jobj.getString("total_order_count");
                    String emp_payment=jobj.getString("total_payment_count");
                    String emp_expences=jobj.getString("total_expance_count");
                    String emp_dealer=jobj.getString("num_dealer");
                    Log.i("#First#","#emp_name# "+emp_name);
                    Log.i("#First#","#emp_design# "+emp_design);
                    System.out.println("####design"+emp_design);

                    // Appended in the same order to every list, which keeps index i aligned across
                    // all twelve for the adapter and the filter.
                    Employee_Id_List.add(emp_id);
                    Employee_Name_List.add(emp_name);
                    Employee_Designation_List.add(emp_design);
                    Employee_Address_List.add(emp_add);
                    Employee_Email_List.add(emp_email);
                    Employee_Contact_List.add(emp_contact);
                    Employee_Location_List.add(emp_loc);
                    Employee_Headquator_List.add(emp_headquator);
                    Employee_order_List.add(emp_order);
                    Employee_payment_List.add(emp_payment);
                    Employee_expences_List.add(emp_expences);
                    Employee_dealer_List.add(emp_dealer);


                }
            }
            catch (Exception e) {
                // Catches every exception from the request and the parsing; the task still reaches
                // onPostExecute with whatever rows were added before the failure.
                System.out.println("Error in http connection " + e.toString());
                success = e.toString();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Dismisses the dialog stored last in the shared field, which is the one this task
            // created unless another task started after it.
            if(pDialog.isShowing())
                pDialog.dismiss();
            // The toast comes before the count and adapter updates, so a failed load still binds
            // its lists, which may be empty or partly filled.
            if(success!=null)
                Toast.makeText(Director_Home_Activity.this,"Unable to load employee list",Toast.LENGTH_SHORT).show();
            // Counts the full list, for example 3 rows shows (3); the search filter never changes
            // this text.
            tDealer=String.valueOf(Employee_Id_List.size());
            Count.setText("("+ tDealer +")");
            // The twelve lists are passed in the same order as the fields are declared, from id
            // through dealer.
            adapter=new Director_Adaptor(Director_Home_Activity.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,
                    Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,Employee_expences_List,Employee_dealer_List);
            listView.setAdapter(adapter);

            // Filters the list by name prefix as the search text changes
            Edt_Search.removeTextChangedListener(searchWatcher);
            // A new watcher is created per load and stored in searchWatcher, so the next load
            // removes exactly this one and a keystroke never runs more than one watcher.
            Edt_Search.addTextChangedListener(searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                    // beforeTextChanged receives the text as it was before the edit, so this pass
                    // filters on the old text; onTextChanged repeats the same work on the new
                    // text, and its adapter is the one left on screen.
                    String areaSearch = s+"";
                    // New filtered lists on each call, so matches from the previous keystroke
                    // never pile up.
                    Employee_Id_List1=new ArrayList<>();
                    Employee_Name_List1=new ArrayList<>();
                    Employee_order_List1=new ArrayList<>();
                    Employee_payment_List1=new ArrayList<>();
                    Employee_expences_List1=new ArrayList<>();
                    Employee_dealer_List1=new ArrayList<>();
                    Employee_Contact_List1=new ArrayList<>();
                    Employee_Designation_List1=new ArrayList<>();
                    // Empty text skips filtering and binds the full lists in the else branch
                    // below.
                    if(!areaSearch.equals("")){
                        for (int i = 0; i < Employee_Name_List.size(); i++) {
                            // Case-insensitive prefix match on the name only, lowercased in the
                            // default locale. Example: names Ravi, Rahul and Sita with text "ra"
                            // give Ravi and Rahul, in their original order.
                            if (Employee_Name_List.get(i).toLowerCase().startsWith(areaSearch.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Employee_order_List1.add(Employee_order_List.get(i));
                                Employee_payment_List1.add(Employee_payment_List.get(i));
                                Employee_expences_List1.add(Employee_expences_List.get(i));
                                Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                Employee_Contact_List1.add(Employee_Contact_List.get(i));
                                Employee_Designation_List1.add(Employee_Designation_List.get(i));
                            }else{
                                // A full-list adapter is bound for each name that does not match,
                                // but the filtered adapter bound after the loop replaces it within
                                // the same call, so only the filtered result stays.
                                adapter =new Director_Adaptor(Director_Home_Activity.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,
                                        Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,
                                        Employee_expences_List,Employee_dealer_List);
                                listView.setAdapter(adapter);
                            }
                        }
                        // The address, email, location and headquarters arguments are the
                        // unfiltered lists, and the other eight are the filtered copies. With no
                        // match the filtered lists are empty and no rows are shown.
                        adapter =new Director_Adaptor(Director_Home_Activity.this,Employee_Id_List1,Employee_Name_List1,Employee_Designation_List1,
                                Employee_Address_List,Employee_Email_List,Employee_Contact_List1,Employee_Location_List,Employee_Headquator_List,
                                Employee_order_List1,Employee_payment_List1,Employee_expences_List1,Employee_dealer_List1);
                        listView.setAdapter(adapter);
                    }
                    else{

                        // Example: deleting the last character leaves the old text of one
                        // character here, which still filters; onTextChanged then sees empty text
                        // and restores every row.
                        adapter =new Director_Adaptor(Director_Home_Activity.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,
                                Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,
                                Employee_expences_List,Employee_dealer_List);
                        listView.setAdapter(adapter);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    // Same filter as beforeTextChanged, but on the text after the edit, which is
                    // what the user sees in the box.
                    String areaSearch = s+"";
                    Employee_Id_List1=new ArrayList<>();
                    Employee_Name_List1=new ArrayList<>();
                    Employee_order_List1=new ArrayList<>();
                    Employee_payment_List1=new ArrayList<>();
                    Employee_expences_List1=new ArrayList<>();
                    Employee_dealer_List1=new ArrayList<>();
                    Employee_Contact_List1=new ArrayList<>();
                    Employee_Designation_List1=new ArrayList<>();
                    // Clearing the box leads here with empty text and rebinds the full lists,
                    // showing all rows again.
                    if(!areaSearch.equals("")){
                        for (int i = 0; i < Employee_Name_List.size(); i++) {
                            if (Employee_Name_List.get(i).toLowerCase().startsWith(areaSearch.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Employee_order_List1.add(Employee_order_List.get(i));
                                Employee_payment_List1.add(Employee_payment_List.get(i));
                                Employee_expences_List1.add(Employee_expences_List.get(i));
                                Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                Employee_Contact_List1.add(Employee_Contact_List.get(i));
                                Employee_Designation_List1.add(Employee_Designation_List.get(i));

                            }else{
                                adapter =new Director_Adaptor(Director_Home_Activity.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,
                                        Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,
                                        Employee_expences_List,Employee_dealer_List);
                                listView.setAdapter(adapter);

                            }
                        }
                        // Rebinds on every keystroke, even when the matches did not change, since
                        // a new adapter is built each time.
                        adapter =new Director_Adaptor(Director_Home_Activity.this,Employee_Id_List1,Employee_Name_List1,Employee_Designation_List1,
                                Employee_Address_List,Employee_Email_List,Employee_Contact_List1,Employee_Location_List,Employee_Headquator_List,
                                Employee_order_List1,Employee_payment_List1,Employee_expences_List1,Employee_dealer_List1);
                        listView.setAdapter(adapter);
                    }
                    else{

                        adapter =new Director_Adaptor(Director_Home_Activity.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,
                                Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,
                                Employee_expences_List,Employee_dealer_List);
                        listView.setAdapter(adapter);
                    }
                }

                // No work after the edit; both earlier callbacks have already rebound the list.
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }
    /**
     * Loads the list shown when the screen opens and when the first tab is clicked. The flow is
     * the same as Sales_Officers', except that doInBackground also resets the filtered lists.
     */
    public class Area_Manager extends AsyncTask<String,Void,Void>
    {
        JSONObject data;
        String success;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Replaces any dialog reference left by an earlier task with this task's own dialog.
            pDialog=new ProgressDialog(Director_Home_Activity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params)
        {
            // Assigned before the request, as in the other tasks, so a failure leaves empty lists
            // and a count of (0).
            Employee_Id_List=new ArrayList<>();
            Employee_Name_List=new ArrayList<>();
            Employee_Designation_List=new ArrayList<>();
            Employee_Address_List=new ArrayList<>();
            Employee_Email_List=new ArrayList<>();
            Employee_Contact_List=new ArrayList<>();
            Employee_Location_List=new ArrayList<>();
            Employee_Headquator_List=new ArrayList<>();
            Employee_order_List=new ArrayList<>();
            Employee_payment_List=new ArrayList<>();
            Employee_expences_List=new ArrayList<>();
            Employee_dealer_List=new ArrayList<>();
            // Unlike the other two tasks, this one also empties the filtered lists; they are
            // rebuilt from the new full lists on the next keystroke.
            Employee_Id_List1=new ArrayList<>();
            Employee_Name_List1=new ArrayList<>();
            Employee_order_List1=new ArrayList<>();
            Employee_payment_List1=new ArrayList<>();
            Employee_expences_List1=new ArrayList<>();
            Employee_dealer_List1=new ArrayList<>();
            Employee_Contact_List1=new ArrayList<>();
            Employee_Designation_List1=new ArrayList<>();
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // Uses the same et_id parameter as the other tasks; only the endpoint differs.
            nameValuePairs.add(new BasicNameValuePair("et_id",Employee_Id));

            try
            {
                // Runs on the worker thread; the reply is read only for its employee_table array.
                String strResponse = networkUtils.getNormalResponce("https://fieldsales.example/services/gm_panel/area_manager_emp_list.php?",nameValuePairs);
                Log.i("##","#strResponse: "+strResponse);
                data = new JSONObject(strResponse);
                JSONArray jsonArray=data.getJSONArray("employee_table");
                // An empty array leaves every list empty, and the screen then shows (0) and no
                // rows without a toast.
                for(int i=0;i<jsonArray.length();i++)
                {
                    // This local jobj shadows the activity field of the same name, so the field is
                    // never assigned here.
                    JSONObject jobj=jsonArray.getJSONObject(i);
                    String emp_id=jobj.getString("et_id");
                    String emp_name=jobj.getString("et_name");
                    String emp_design=jobj.getString("et_designation");
                    String emp_add=jobj.getString("et_add");
                    String emp_email=jobj.getString("et_email");
                    String emp_contact=jobj.getString("et_contact");
                    String emp_loc=jobj.getString("et_location");
                    String emp_headquator=jobj.getString("et_head_quar");
                    String emp_order=jobj.getString("total_order_count");
                    String emp_payment=jobj.getString("total_payment_count");
                    String emp_expences=jobj.getString("total_expance_count");
                    String emp_dealer=jobj.getString("num_dealer");
                    Log.i("#First#","#emp_name# "+emp_name);
                    Log.i("#First#","#emp_design# "+emp_design);
                    System.out.println("####design"+emp_design);

                    Employee_Id_List.add(emp_id);
                    Employee_Name_List.add(emp_name);
                    Employee_Designation_List.add(emp_design);
                    Employee_Address_List.add(emp_add);
                    Employee_Email_List.add(emp_email);
                    Employee_Contact_List.add(emp_contact);
                    Employee_Location_List.add(emp_loc);
                    Employee_Headquator_List.add(emp_headquator);
                    Employee_order_List.add(emp_order);
                    Employee_payment_List.add(emp_payment);
                    Employee_expences_List.add(emp_expences);
                    Employee_dealer_List.add(emp_dealer);
                }
            }
            catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                // A non-null value here is the only signal onPostExecute uses to show the error
                // toast.
                success = e.toString();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Dismissed before the count and adapter are set, whether the load worked or not.
            if(pDialog.isShowing())
                pDialog.dismiss();
            if(success!=null)
                Toast.makeText(Director_Home_Activity.this,"Unable to load employee list",Toast.LENGTH_SHORT).show();
            // tDealer is rebuilt from the full list size on each load, for example 12 rows shows
            // (12).
            tDealer=String.valueOf(Employee_Id_List.size());
            Count.setText("("+ tDealer +")");
            adapter=new Director_Adaptor(Director_Home_Activity.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,
                    Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,Employee_expences_List,Employee_dealer_List);
            listView.setAdapter(adapter);

            // Filters the list by name prefix as the search text changes
            Edt_Search.removeTextChangedListener(searchWatcher);
            // Replaces the watcher attached by any earlier load, so the search box always filters
            // the lists in the current fields.
            Edt_Search.addTextChangedListener(searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                    // Runs before the edit is applied; its result is overwritten by onTextChanged
                    // on the same keystroke.
                    String areaSearch = s+"";
                    Employee_Id_List1=new ArrayList<>();
                    Employee_Name_List1=new ArrayList<>();
                    Employee_order_List1=new ArrayList<>();
                    Employee_payment_List1=new ArrayList<>();
                    Employee_expences_List1=new ArrayList<>();
                    Employee_dealer_List1=new ArrayList<>();
                    Employee_Contact_List1=new ArrayList<>();
                    Employee_Designation_List1=new ArrayList<>();
                    if(!areaSearch.equals("")){
                        for (int i = 0; i < Employee_Name_List.size(); i++) {
                            // Name-only prefix test, so text that appears inside a name but not at
                            // its start, such as "hul" for Rahul, does not match.
                            if (Employee_Name_List.get(i).toLowerCase().startsWith(areaSearch.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Employee_order_List1.add(Employee_order_List.get(i));
                                Employee_payment_List1.add(Employee_payment_List.get(i));
                                Employee_expences_List1.add(Employee_expences_List.get(i));
                                Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                Employee_Contact_List1.add(Employee_Contact_List.get(i));
                                Employee_Designation_List1.add(Employee_Designation_List.get(i));
                            }else{
                                // Bound for each name that does not match and then replaced by the
                                // filtered adapter after the loop.
                                adapter =new Director_Adaptor(Director_Home_Activity.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,
                                        Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,
                                        Employee_expences_List,Employee_dealer_List);
                                listView.setAdapter(adapter);
                            }
                        }
                        // The filtered lists are passed where the full id, name, designation,
                        // contact and four count lists go; the other four lists stay full.
                        adapter =new Director_Adaptor(Director_Home_Activity.this,Employee_Id_List1,Employee_Name_List1,Employee_Designation_List1,
                                Employee_Address_List,Employee_Email_List,Employee_Contact_List1,Employee_Location_List,Employee_Headquator_List,
                                Employee_order_List1,Employee_payment_List1,Employee_expences_List1,Employee_dealer_List1);
                        listView.setAdapter(adapter);
                    }
                    else{

                        // Empty text shows every row from the last load.
                        adapter =new Director_Adaptor(Director_Home_Activity.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,
                                Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,
                                Employee_expences_List,Employee_dealer_List);
                        listView.setAdapter(adapter);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    // This pass works on the text after the edit, and its adapter is the one left
                    // bound.
                    String areaSearch = s+"";
                    Employee_Id_List1=new ArrayList<>();
                    Employee_Name_List1=new ArrayList<>();
                    Employee_order_List1=new ArrayList<>();
                    Employee_payment_List1=new ArrayList<>();
                    Employee_expences_List1=new ArrayList<>();
                    Employee_dealer_List1=new ArrayList<>();
                    Employee_Contact_List1=new ArrayList<>();
                    Employee_Designation_List1=new ArrayList<>();
                    // Example: the text "s" with names Ravi, Rahul and Sita keeps only Sita.
                    if(!areaSearch.equals("")){
                        for (int i = 0; i < Employee_Name_List.size(); i++) {
                            if (Employee_Name_List.get(i).toLowerCase().startsWith(areaSearch.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Employee_order_List1.add(Employee_order_List.get(i));
                                Employee_payment_List1.add(Employee_payment_List.get(i));
                                Employee_expences_List1.add(Employee_expences_List.get(i));
                                Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                Employee_Contact_List1.add(Employee_Contact_List.get(i));
                                Employee_Designation_List1.add(Employee_Designation_List.get(i));

                            }else{
                                adapter =new Director_Adaptor(Director_Home_Activity.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,
                                        Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,
                                        Employee_expences_List,Employee_dealer_List);
                                listView.setAdapter(adapter);

                            }
                        }
                        // With one match, the adapter receives one-item filtered lists alongside
                        // the full address, email, location and headquarters lists.
                        adapter =new Director_Adaptor(Director_Home_Activity.this,Employee_Id_List1,Employee_Name_List1,Employee_Designation_List1,
                                Employee_Address_List,Employee_Email_List,Employee_Contact_List1,Employee_Location_List,Employee_Headquator_List,
                                Employee_order_List1,Employee_payment_List1,Employee_expences_List1,Employee_dealer_List1);
                        listView.setAdapter(adapter);
                    }
                    else{

                        adapter =new Director_Adaptor(Director_Home_Activity.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,
                                Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,
                                Employee_expences_List,Employee_dealer_List);
                        listView.setAdapter(adapter);
                    }
                }

                // Left empty; filtering happens in the two earlier callbacks.
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }
    /**
     * Loads the third tab's list; the same flow as Sales_Officers, against its own endpoint and
     * without resetting the filtered lists.
     */
    public class Field_Assistance extends AsyncTask<String,Void,Void>
    {
        JSONObject data;
        String success;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Each start creates a new dialog, so a tab clicked while another load runs shows a
            // second dialog over the first.
            pDialog=new ProgressDialog(Director_Home_Activity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params)
        {
            // Assigned on the worker thread before the request; the main thread reads these fields
            // again in onPostExecute and in the watcher.
            Employee_Id_List=new ArrayList<>();
            Employee_Name_List=new ArrayList<>();
            Employee_Designation_List=new ArrayList<>();
            Employee_Address_List=new ArrayList<>();
            Employee_Email_List=new ArrayList<>();
            Employee_Contact_List=new ArrayList<>();
            Employee_Location_List=new ArrayList<>();
            Employee_Headquator_List=new ArrayList<>();
            Employee_order_List=new ArrayList<>();
            Employee_payment_List=new ArrayList<>();
            Employee_expences_List=new ArrayList<>();
            Employee_dealer_List=new ArrayList<>();

            // The same single et_id parameter as the other two tasks.
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("et_id",Employee_Id));

            try
            {
                // Blocking request on the worker thread; a network or server failure ends in the
                // catch below.
                String strResponse=networkUtils.getNormalResponce("https://fieldsales.example/services/gm_panel/all_fa_under_gm.php?",nameValuePairs);
                Log.i("##","#strResponse: "+strResponse);
                data=new JSONObject(strResponse);
                // Throws JSONException when employee_table is missing or is not an array, so the
                // loop below never runs.
                JSONArray jsonArray=data.getJSONArray("employee_table");
                for(int i=0;i<jsonArray.length();i++)
                {
                    // Each element must be a JSON object; getJSONObject throws otherwise, stopping
                    // the loop with the earlier rows kept.
                    JSONObject jobj=jsonArray.getJSONObject(i);
                    String emp_id=jobj.getString("et_id");
                    String emp_name=jobj.getString("et_name");
                    String emp_design=jobj.getString("et_designation");
                    String emp_add=jobj.getString("et_add");
                    String emp_email=jobj.getString("et_email");
                    String emp_contact=jobj.getString("et_contact");
                    String emp_loc=jobj.getString("et_location");
                    String emp_headquator=jobj.getString("et_head_quar");
                    String emp_order=jobj.getString("total_order_count");
                    String emp_payment=jobj.getString("total_payment_count");
                    String emp_expences=jobj.getString("total_expance_count");
                    String emp_dealer=jobj.getString("num_dealer");
                    Log.i("#First#","#emp_name# "+emp_name);
                    Log.i("#First#","#emp_design# "+emp_design);
                    System.out.println("####design"+emp_design);

                    // The same append order as the other tasks keeps the adapter's columns
                    // consistent across tabs.
                    Employee_Id_List.add(emp_id);
                    Employee_Name_List.add(emp_name);
                    Employee_Designation_List.add(emp_design);
                    Employee_Address_List.add(emp_add);
                    Employee_Email_List.add(emp_email);
                    Employee_Contact_List.add(emp_contact);
                    Employee_Location_List.add(emp_loc);
                    Employee_Headquator_List.add(emp_headquator);
                    Employee_order_List.add(emp_order);
                    Employee_payment_List.add(emp_payment);
                    Employee_expences_List.add(emp_expences);
                    Employee_dealer_List.add(emp_dealer);
                }
            }
            catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                // Stores the exception text so the main thread can tell that the load failed.
                success = e.toString();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs on the main thread after doInBackground returns, as AsyncTask guarantees.
            if(pDialog.isShowing())
                pDialog.dismiss();
            if(success!=null)
                Toast.makeText(Director_Home_Activity.this,"Unable to load employee list",Toast.LENGTH_SHORT).show();
            // The count covers the rows parsed before any failure, for example (0) when the
            // request itself failed.
            tDealer=String.valueOf(Employee_Id_List.size());
            Count.setText("("+ tDealer +")");
            // Binds the full lists; any text already in the search box is not applied until the
            // next edit.
            adapter=new Director_Adaptor(Director_Home_Activity.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,
                    Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,Employee_expences_List,Employee_dealer_List);
            listView.setAdapter(adapter);

            // Filters the list by name prefix as the search text changes
            Edt_Search.removeTextChangedListener(searchWatcher);
            // The watcher replaces the one from the previous load; the earlier search text stays
            // in the box but does not filter the new list.
            Edt_Search.addTextChangedListener(searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                    // The old text filters here, and onTextChanged then redoes the work with the
                    // new text.
                    String areaSearch = s+"";
                    Employee_Id_List1=new ArrayList<>();
                    Employee_Name_List1=new ArrayList<>();
                    Employee_order_List1=new ArrayList<>();
                    Employee_payment_List1=new ArrayList<>();
                    Employee_expences_List1=new ArrayList<>();
                    Employee_dealer_List1=new ArrayList<>();
                    Employee_Contact_List1=new ArrayList<>();
                    Employee_Designation_List1=new ArrayList<>();
                    // Non-empty text filters; empty text falls through to the full-list branch.
                    if(!areaSearch.equals("")){
                        for (int i = 0; i < Employee_Name_List.size(); i++) {
                            // Lowercases both sides on every row and every keystroke, so "RA" and
                            // "ra" give the same matches.
                            if (Employee_Name_List.get(i).toLowerCase().startsWith(areaSearch.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Employee_order_List1.add(Employee_order_List.get(i));
                                Employee_payment_List1.add(Employee_payment_List.get(i));
                                Employee_expences_List1.add(Employee_expences_List.get(i));
                                Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                Employee_Contact_List1.add(Employee_Contact_List.get(i));
                                Employee_Designation_List1.add(Employee_Designation_List.get(i));
                            }else{
                                // Bound only until the loop ends, where the filtered adapter
                                // replaces it.
                                adapter =new Director_Adaptor(Director_Home_Activity.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,
                                        Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,
                                        Employee_expences_List,Employee_dealer_List);
                                listView.setAdapter(adapter);
                            }
                        }
                        // The filtered lists keep the original order of the matching rows, so the
                        // row positions differ from those of the full list.
                        adapter =new Director_Adaptor(Director_Home_Activity.this,Employee_Id_List1,Employee_Name_List1,Employee_Designation_List1,
                                Employee_Address_List,Employee_Email_List,Employee_Contact_List1,Employee_Location_List,Employee_Headquator_List,
                                Employee_order_List1,Employee_payment_List1,Employee_expences_List1,Employee_dealer_List1);
                        listView.setAdapter(adapter);
                    }
                    else{

                        // Shows every loaded row when the old text was empty, for example on the
                        // first character typed.
                        adapter =new Director_Adaptor(Director_Home_Activity.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,
                                Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,
                                Employee_expences_List,Employee_dealer_List);
                        listView.setAdapter(adapter);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    // The result of this pass is what stays on screen after each keystroke.
                    String areaSearch = s+"";
                    Employee_Id_List1=new ArrayList<>();
                    Employee_Name_List1=new ArrayList<>();
                    Employee_order_List1=new ArrayList<>();
                    Employee_payment_List1=new ArrayList<>();
                    Employee_expences_List1=new ArrayList<>();
                    Employee_dealer_List1=new ArrayList<>();
                    Employee_Contact_List1=new ArrayList<>();
                    Employee_Designation_List1=new ArrayList<>();
                    // Typing "ra" then deleting both letters goes from two matches, to Ravi and
                    // Rahul for "r", to all rows for the empty text.
                    if(!areaSearch.equals("")){
                        for (int i = 0; i < Employee_Name_List.size(); i++) {
                            // The same prefix test as in beforeTextChanged, applied to the new
                            // text.
                            if (Employee_Name_List.get(i).toLowerCase().startsWith(areaSearch.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Employee_order_List1.add(Employee_order_List.get(i));
                                Employee_payment_List1.add(Employee_payment_List.get(i));
                                Employee_expences_List1.add(Employee_expences_List.get(i));
                                Employee_dealer_List1.add(Employee_dealer_List.get(i));
                                Employee_Contact_List1.add(Employee_Contact_List.get(i));
                                Employee_Designation_List1.add(Employee_Designation_List.get(i));

                            }else{
                                // Bound for each row that does not match and then overwritten
                                // within the same call.
                                adapter =new Director_Adaptor(Director_Home_Activity.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,
                                        Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,
                                        Employee_expences_List,Employee_dealer_List);
                                listView.setAdapter(adapter);

                            }
                        }
                        // With no matches, the empty filtered lists give an empty view while Count
                        // still shows the full total.
                        adapter =new Director_Adaptor(Director_Home_Activity.this,Employee_Id_List1,Employee_Name_List1,Employee_Designation_List1,
                                Employee_Address_List,Employee_Email_List,Employee_Contact_List1,Employee_Location_List,Employee_Headquator_List,
                                Employee_order_List1,Employee_payment_List1,Employee_expences_List1,Employee_dealer_List1);
                        listView.setAdapter(adapter);
                    }
                    else{

                        // Restores the full list after the box is cleared.
                        adapter =new Director_Adaptor(Director_Home_Activity.this,Employee_Id_List,Employee_Name_List,Employee_Designation_List,Employee_Address_List,
                                Employee_Email_List,Employee_Contact_List,Employee_Location_List,Employee_Headquator_List,Employee_order_List,Employee_payment_List,
                                Employee_expences_List,Employee_dealer_List);
                        listView.setAdapter(adapter);
                    }
                }

                // No action after the edit; the list was already rebound in onTextChanged.
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }
}
