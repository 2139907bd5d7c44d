/*
 * Shows a director a list of dealers fetched from a web service, with a total count and a search
 * box that filters by the start of the dealer name. onCreate reads the login id from the local
 * SQLite user table, sets up the toolbar and views, and then starts the allComplents task. That
 * task fills a set of parallel lists on a background thread. Its onPostExecute binds those lists
 * to a Director_Alldealer_Adapter and attaches the search watcher. On each edit, the watcher
 * rebuilds the lists ending in 1 from the full lists and puts a new adapter on the list view.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Director_Alldealer_Adapter;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Dierctor_AllDealer_Report extends AppCompatActivity {
    Toolbar toolbar;
    EditText Edt_Search;
    ListView listView;
    JSONObject jobj = null;
    private Typeface tf;
    /**
     * Set in onCreate to the cust_id of the last User row read from the local table; stays null
     * when that table is empty.
     */
    String Employee_Id;
    TextView Count, tv_tittle;
    /**
     * Parallel lists filled by allComplents: index i in every list belongs to the i-th object of
     * the cust_details array, so they must be grown and read together.
     */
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
    /**
     * Filtered copies that the search watcher builds from the full lists, keeping only rows whose
     * name matches the typed prefix; only these eight fields have a filtered version.
     */
    ArrayList<String> Customer_Id_List1 = new ArrayList<String>();
    ArrayList<String> Customer_Name_List1 = new ArrayList<String>();
    ArrayList<String> Customer_Mobileno_List1 = new ArrayList<String>();
    ArrayList<String> Employee_Id_List1 = new ArrayList<String>();
    ArrayList<String> Employee_Name_List1 = new ArrayList<String>();
    ArrayList<String> Customer_ct_List1 = new ArrayList<String>();
    ArrayList<String> Customer_order_List1 = new ArrayList<String>();
    ArrayList<String> Customer_payment_List1 = new ArrayList<String>();
    private ProgressDialog pDialog;
    /**
     * The Total_dealer value from the response, shown in brackets by onPostExecute; it is not
     * derived from the number of rows parsed.
     */
    String tDealer;
    SQLiteAdapter dbhandle;
    NetworkUtils networkUtils;
    /**
     * Replaced rather than updated: every load and every search edit builds a new adapter and sets
     * it on listView.
     */
    Director_Alldealer_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dierctor__all_dealer__report);
        toolbar = findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        // Shows the up arrow in the toolbar; onOptionsItemSelected handles its android.R.id.home
        // click by finishing the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();

        /*get login id*/
        dbhandle = new SQLiteAdapter(getApplicationContext());
        // The database must be opened for reading before retrieveAllUser, and it is closed
        // straight after the rows are copied out.
        dbhandle.openToRead();
        ArrayList<User> table = dbhandle.retrieveAllUser();
        // Each pass overwrites Employee_Id, so after the loop it holds the last user's cust_id.
        for (int i = 0; i < table.size(); i++) {
            Employee_Id = table.get(i).getCust_id();
            System.out.println("######Employee_Id==" + Employee_Id);
        }
        dbhandle.close();


        /*font typeface*/
        tf = Typeface.createFromAsset(getAssets(), "Calibri.ttf");
        listView=findViewById(R.id.mixlistview);
        Edt_Search = findViewById(R.id.Edt_Search);
        tv_tittle = findViewById(R.id.tv_tittle);
        Count = findViewById(R.id.tv_count);
        tv_tittle.setText("Dealer List");

        tv_tittle.setTypeface(tf);
        Edt_Search.setTypeface(tf);
        // Started only after every view field is assigned, because onPostExecute writes to Count,
        // listView and Edt_Search.
        new allComplents().execute();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing closes this screen and returns to the activity that started it; other menu
        // items fall through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Loads the dealer list off the main thread. onPreExecute and onPostExecute run on the main
     * thread, so only they touch views. The lists filled in doInBackground are fields of the
     * activity, and onPostExecute reads them after doInBackground has returned.
     */
    public class allComplents extends AsyncTask<String, Void, Void> {
        String success;
        JSONObject data;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so it blocks the screen until onPostExecute
            // dismisses it, whether the request succeeded or not.
            pDialog = new ProgressDialog(Dierctor_AllDealer_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected Void doInBackground(String... arg0) {
            // Fresh lists on every run, so running the task again replaces earlier results instead
            // of appending to them.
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
            ArrayList<String> ETLatitude = new ArrayList<String>();
            // Any network, JSON or missing-key error goes to the catch below. Rows parsed before
            // the error are kept, and onPostExecute still runs with whatever was collected.
            try {
                String url = "https://dealers.example/new_web_services/gm_panel/director_view_all_dealer.php";
                String strResponse = networkUtils.getResponce(url);
                Log.i("##", "#strResponse: " + strResponse);
                // The response must be a JSON object holding a Total_dealer value and a
                // cust_details array of objects; anything else throws here or on the next two
                // lines.
                data = new JSONObject(strResponse);
                // getString also returns numbers as text, so a numeric total such as 42 arrives as
                // "42".
                tDealer = data.getString("Total_dealer");
                JSONArray complArr = data.getJSONArray("cust_details");
                for (int i = 0; i < complArr.length(); i++) {
                /*======JSON data Receiving=========*/
                    JSONObject Obj = complArr.getJSONObject(i);
                    // Every key must be present in each object, or getString throws and the loop
                    // ends at that row. All values are read before any list is touched, so a
                    // failing row adds nothing and the lists stay the same length.
                    String cust_id = Obj.getString("cust_id");
                    String cust_name = Obj.getString("cust_name");
                    String et_id = Obj.getString("et_id");
                    String et_name = Obj.getString("et_name");
                    String et_designation = Obj.getString("et_designation");
                    String cust_addr = Obj.getString("cust_addr");
                    String cust_mob_no = Obj.getString("cust_mob_no");
                    String cust_email = Obj.getString("cust_email");
                    String ct_id = Obj.getString("ct_id");
                    String user = Obj.getString("user");
                    String pass = Obj.getString("pass");
                    String total_order_count = Obj.getString("total_order_count");
                    String total_payment_count = Obj.getString("total_payment_count");

                    Customer_Id_List.add(cust_id);
                    Customer_Name_List.add(cust_name);
                    Customer_Address_List.add(cust_addr);
                    Customer_Mobileno_List.add(cust_mob_no);
                    Customer_Email_List.add(cust_email);
                    Employee_Id_List.add(et_id);
                    Employee_Name_List.add(et_name);
                    Employee_Designation_List.add(et_designation);
                    Customer_ct_List.add(ct_id);
                    Customer_Username_List.add(user);
                    Customer_Password_List.add(pass);
                    Customer_order_List.add(total_order_count);
                    Customer_payment_List.add(total_payment_count);

                }

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Checking isShowing first means the dismiss only happens while the dialog is still on
            // screen.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
           // The count comes from the server's Total_dealer, so it can differ from the number of
           // rows the list shows, and it does not change while filtering.
           Count.setText("(" + tDealer + ")");
            adapter = new Director_Alldealer_Adapter(Dierctor_AllDealer_Report.this,
                    Customer_Id_List, Customer_Name_List, Customer_Address_List, Customer_Mobileno_List,
                    Customer_Email_List, Employee_Name_List, Employee_Designation_List, Customer_ct_List,
                    Customer_Username_List, Customer_Password_List, Customer_order_List, Customer_payment_List);
            listView.setAdapter(adapter);
            // The search watcher is attached only after the first load finishes, so nothing is
            // filtered before the data exists.
            Edt_Search.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Adding an empty string turns the CharSequence into a String; in
                    // onTextChanged, s already holds the text after the edit.
                    String custname = s + "";

                    // The filtered lists are reset on every edit, so each search starts from the
                    // full data rather than narrowing the previous result; deleting characters
                    // therefore widens the matches again.
                    Customer_Id_List1 = new ArrayList<String>();
                    Customer_Name_List1 = new ArrayList<String>();
                    Customer_Mobileno_List1 = new ArrayList<String>();
                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Customer_ct_List1 = new ArrayList<String>();
                    Customer_order_List1 = new ArrayList<String>();
                    Customer_payment_List1 = new ArrayList<String>();

                    // An empty search box restores the adapter over the full lists.
                    if (!custname.equals("")) {
                        for (int j = 0; j < Customer_Name_List.size(); j++) {
                            // Case-insensitive prefix match on the dealer name only. Example:
                            // typing "ra" keeps "Ramesh" and "RAJ Traders", but not "Karan", whose
                            // name only contains "ra" later on.
                            if (Customer_Name_List.get(j).toLowerCase().
                                    startsWith(custname.toLowerCase())) {

                                // Copies row j from each full list at the same index, so the
                                // filtered lists stay aligned with one another.
                                Customer_Id_List1.add(Customer_Id_List.get(j));
                                Customer_Name_List1.add(Customer_Name_List.get(j));
                                Customer_Mobileno_List1.add(Customer_Mobileno_List.get(j));
                                Employee_Id_List1.add(Employee_Id_List.get(j));
                                Employee_Name_List1.add(Employee_Name_List.get(j));
                                Customer_ct_List1.add(Customer_ct_List.get(j));
                                Customer_order_List1.add(Customer_order_List.get(j));
                                Customer_payment_List1.add(Customer_payment_List.get(j));

                            } else {
                                adapter = new Director_Alldealer_Adapter(Dierctor_AllDealer_Report.this,
                                        Customer_Id_List, Customer_Name_List, Customer_Address_List, Customer_Mobileno_List,
                                        Customer_Email_List, Employee_Name_List, Employee_Designation_List, Customer_ct_List,
                                        Customer_Username_List, Customer_Password_List, Customer_order_List, Customer_payment_List);
                                listView.setAdapter(adapter);
                            }

                        }



                        // Builds the adapter from the matched rows; when nothing matches, the
                        // filtered lists are empty.
                        adapter = new Director_Alldealer_Adapter(Dierctor_AllDealer_Report.this,
                                Customer_Id_List1, Customer_Name_List1, Customer_Address_List, Customer_Mobileno_List1,
                                Customer_Email_List, Employee_Name_List1, Employee_Designation_List, Customer_ct_List1,
                                Customer_Username_List, Customer_Password_List, Customer_order_List1, Customer_payment_List1);
                        listView.setAdapter(adapter);



                    } else {
                        adapter = new Director_Alldealer_Adapter(Dierctor_AllDealer_Report.this,
                                Customer_Id_List, Customer_Name_List, Customer_Address_List, Customer_Mobileno_List,
                                Customer_Email_List, Employee_Name_List, Employee_Designation_List, Customer_ct_List,
                                Customer_Username_List, Customer_Password_List, Customer_order_List, Customer_payment_List);
                        listView.setAdapter(adapter);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // In beforeTextChanged, s is the text before the edit, so this pass filters by
                    // the previous contents. Android then calls onTextChanged with the new text,
                    // which sets its own adapter afterwards.
                    String custname = s + "";

                    // Same reset as in onTextChanged, so this pass also starts from the full lists
                    // instead of from earlier matches.
                    Customer_Id_List1 = new ArrayList<String>();
                    Customer_Name_List1 = new ArrayList<String>();
                    Customer_Mobileno_List1 = new ArrayList<String>();
                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();
                    Customer_ct_List1 = new ArrayList<String>();
                    Customer_order_List1 = new ArrayList<String>();
                    Customer_payment_List1 = new ArrayList<String>();

                    // As in onTextChanged, an empty value restores the full list; here that
                    // happens when the field was empty before the edit.
                    if (!custname.equals("")) {
                        for (int j = 0; j < Customer_Name_List.size(); j++) {
                            if (Customer_Name_List.get(j).toLowerCase().
                                    startsWith(custname.toLowerCase())) {

                                Customer_Id_List1.add(Customer_Id_List.get(j));
                                Customer_Name_List1.add(Customer_Name_List.get(j));
                                Customer_Mobileno_List1.add(Customer_Mobileno_List.get(j));
                                Employee_Id_List1.add(Employee_Id_List.get(j));
                                Employee_Name_List1.add(Employee_Name_List.get(j));
                                Customer_ct_List1.add(Customer_ct_List.get(j));
                                Customer_order_List1.add(Customer_order_List.get(j));
                                Customer_payment_List1.add(Customer_payment_List.get(j));

                            } else {
                                adapter = new Director_Alldealer_Adapter(Dierctor_AllDealer_Report.this,
                                        Customer_Id_List, Customer_Name_List, Customer_Address_List, Customer_Mobileno_List,
                                        Customer_Email_List, Employee_Name_List, Employee_Designation_List, Customer_ct_List,
                                        Customer_Username_List, Customer_Password_List, Customer_order_List, Customer_payment_List);
                                listView.setAdapter(adapter);
                            }

                        }



                        // Sets an adapter over the matches for the old text; onTextChanged, which
                        // runs next, replaces it.
                        adapter = new Director_Alldealer_Adapter(Dierctor_AllDealer_Report.this,
                                Customer_Id_List1, Customer_Name_List1, Customer_Address_List, Customer_Mobileno_List1,
                                Customer_Email_List, Employee_Name_List1, Employee_Designation_List, Customer_ct_List1,
                                Customer_Username_List, Customer_Password_List, Customer_order_List1, Customer_payment_List1);
                        listView.setAdapter(adapter);



                    } else {
                        adapter = new Director_Alldealer_Adapter(Dierctor_AllDealer_Report.this,
                                Customer_Id_List, Customer_Name_List, Customer_Address_List, Customer_Mobileno_List,
                                Customer_Email_List, Employee_Name_List, Employee_Designation_List, Customer_ct_List,
                                Customer_Username_List, Customer_Password_List, Customer_order_List, Customer_payment_List);
                        listView.setAdapter(adapter);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }
    }
}
