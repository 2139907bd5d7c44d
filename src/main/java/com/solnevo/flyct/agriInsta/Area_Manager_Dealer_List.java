/*
 * Shows the dealers for the signed-in employee as a searchable list. onCreate reads the employee
 * id from the local SQLite user table and starts the allComplents task. That task posts the id to
 * a web service and parses the JSON reply into parallel string lists. On the UI thread it then
 * fills the count label and the list view through Am_Alldealer_Adapter, and attaches a search
 * watcher that rebuilds the adapter from a case-insensitive prefix match on dealer names. All the
 * parallel lists share one index per dealer, so they must always grow together.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Am_Alldealer_Adapter;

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
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen state lives in fields because the background task and the text watcher both read and
 * replace them.
 */
public class Area_Manager_Dealer_List extends AppCompatActivity {
    Toolbar toolbar;
    TextView tv_tittle;
    ListView listView;
    Am_Alldealer_Adapter adapter;
    SQLiteAdapter dbhandle;

    private Typeface tf;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    EditText Edt_Search;
    /**
     * Employee_Id is filled in onCreate from the local user table and sent to the server as
     * fk_et_id.
     */
    String Employee_Id, Designation;

    JSONObject jobj = null;

    /**
     * Parallel lists: index i in every one of them describes the same dealer, in the order of the
     * server's cust_details array.
     */
    ArrayList<String> Customer_Id_List = new ArrayList<>();
    ArrayList<String> Customer_Name_List = new ArrayList<>();
    ArrayList<String> Customer_Address_List = new ArrayList<>();
    ArrayList<String> Customer_Mobileno_List = new ArrayList<>();
    ArrayList<String> Customer_Email_List = new ArrayList<>();
    ArrayList<String> Employee_Id_List = new ArrayList<>();
    ArrayList<String> Employee_Name_List = new ArrayList<>();

    ArrayList<String> Employee_Designation_List = new ArrayList<>();
    ArrayList<String> Customer_ct_List = new ArrayList<>();
    ArrayList<String> Customer_order_List = new ArrayList<>();
    ArrayList<String> Customer_payment_List = new ArrayList<>();

    ArrayList<String> Customer_Username_List = new ArrayList<>();
    ArrayList<String> Customer_Password_List = new ArrayList<>();

    /**
     * The lists ending in 1 hold only the rows that match the search text, and they are rebuilt
     * from scratch on every text change.
     */
    ArrayList<String> Customer_Id_List1 = new ArrayList<>();
    ArrayList<String> Customer_Name_List1 = new ArrayList<>();
    ArrayList<String> Customer_Mobileno_List1 = new ArrayList<>();
    ArrayList<String> Employee_Id_List1 = new ArrayList<>();
    ArrayList<String> Employee_Name_List1 = new ArrayList<>();
    ArrayList<String> Customer_ct_List1 = new ArrayList<>();
    ArrayList<String> Customer_order_List1 = new ArrayList<>();
    ArrayList<String> Customer_payment_List1 = new ArrayList<>();

    TextView Count;
    /**
     * Holds the server's Total_dealer string for the count label, and stays null if the request or
     * parsing fails before it is read.
     */
    String tDealer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area__manager__dealer__list);

        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();

        
        dbhandle = new SQLiteAdapter(getApplicationContext());
        // The database is opened for reading only for the user query and is closed again right
        // after the loop.
        dbhandle.openToRead();
        ArrayList<User> customerdetailsList = new ArrayList<>();
        customerdetailsList = dbhandle.retrieveAllUser();
        // Each pass overwrites Employee_Id, so it ends as the cust_id of the last stored user;
        // with no stored users it stays null.
        for (int w = 0; w < customerdetailsList.size(); w++) {
            Employee_Id = customerdetailsList.get(w).getCust_id();

            System.out.println("######Employee_Id==" + Employee_Id);

        }
        dbhandle.close();

        // The Calibri asset font is applied to both the title and the search box.
        tf = Typeface.createFromAsset(getAssets(), "Calibri.ttf");
        listView = (ListView) findViewById(R.id.mixlistview);
        Edt_Search = (EditText) findViewById(R.id.Edt_Search);

        tv_tittle = (TextView) findViewById(R.id.tv_tittle);
        Count = (TextView)findViewById(R.id.tv_count);

        tv_tittle.setText("Dealer List");

        tv_tittle.setTypeface(tf);
        Edt_Search.setTypeface(tf);

        // The task starts only after every view is bound, because onPostExecute writes to Count
        // and listView.
        new allComplents().execute();
        
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; every item, including home, still reaches the
        // superclass call.
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches and parses the dealer list off the main thread, then builds the list UI in
     * onPostExecute.
     */
    public class allComplents extends AsyncTask<String, Void, Void> {
        JSONObject data;
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The non-cancelable dialog blocks the screen until onPostExecute dismisses it.
            pDialog = new ProgressDialog(Area_Manager_Dealer_List.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            // Every list gets a new instance, so running the task again cannot append to earlier
            // results.
            Customer_Id_List1 = new ArrayList<>();
            Customer_Name_List1 = new ArrayList<>();
            Customer_Mobileno_List1 = new ArrayList<>();
            Employee_Id_List1 = new ArrayList<>();
            Employee_Name_List1 = new ArrayList<>();
            Customer_ct_List1 = new ArrayList<>();
            Customer_order_List1 = new ArrayList<>();
            Customer_payment_List1 = new ArrayList<>();

            Customer_Id_List = new ArrayList<>();
            Customer_Name_List = new ArrayList<>();
            Customer_Address_List = new ArrayList<>();
            Customer_Mobileno_List = new ArrayList<>();
            Customer_Email_List = new ArrayList<>();
            Employee_Id_List = new ArrayList<>();
            Employee_Name_List = new ArrayList<>();

            Employee_Designation_List = new ArrayList<>();
            Customer_ct_List = new ArrayList<>();
            Customer_Username_List = new ArrayList<>();
            Customer_Password_List = new ArrayList<>();
            Customer_order_List = new ArrayList<>();
            Customer_payment_List = new ArrayList<>();

            List<NameValuePair> postparams = new ArrayList<NameValuePair>();

            // The server finds the dealers by the employee id sent as fk_et_id.
            NameValuePair EmployeeId = new BasicNameValuePair("fk_et_id", Employee_Id);
            postparams.add(EmployeeId);

            String url = "https://api.example/web_services/gm_panel/view_all_dealer_of area_manager.php?";

            try {

                // The reply is expected to be a JSON object with a Total_dealer string and a
                // cust_details array of dealer objects.
                String strResponse = networkUtils.getNormalResponce(url, postparams);
                // The response carries dealer credentials, so only its size is logged
                Log.i("##", "#strResponse length: " + (strResponse == null ? 0 : strResponse.length()));
                data = new JSONObject(strResponse);

                tDealer = data.getString("Total_dealer");

                JSONArray jarray = data.getJSONArray("cust_details");
                // Each row reads all its keys before any add call. A missing key throws before
                // that row touches the lists, so the lists stay equal in length and keep only the
                // rows already parsed.
                for (int i = 0; i < jarray.length(); i++) {
                    JSONObject j = jarray.getJSONObject(i);

                    String Customer_id = j.getString("cust_id");
                    String Customer_Name = j.getString("cust_name");

                    String Emp_Id = j.getString("et_id");
                    String Emp_Name = j.getString("et_name");
                    String Emp_Designation = j.getString("et_designation");
                    String Customer_adr = j.getString("cust_addr");
                    String Customer_Mobileno = j.getString("cust_mob_no");
                    String Customer_email = j.getString("cust_email");
                    String Customer_ct = j.getString("ct_id");
                    String Cust_user = j.getString("user");
                    String Cust_pass = j.getString("pass");
                    String Cust_order = j.getString("total_order_count");
                    String Cust_payment = j.getString("total_payment_count");

                    Customer_Id_List.add(Customer_id);
                    Customer_Name_List.add(Customer_Name);
                    Customer_Address_List.add(Customer_adr);
                    Customer_Mobileno_List.add(Customer_Mobileno);
                    Customer_Email_List.add(Customer_email);
                    Employee_Id_List.add(Emp_Id);
                    Employee_Name_List.add(Emp_Name);

                    Employee_Designation_List.add(Emp_Designation);
                    Customer_ct_List.add(Customer_ct);
                    Customer_Username_List.add(Cust_user);
                    Customer_Password_List.add(Cust_pass);
                    Customer_order_List.add(Cust_order);
                    Customer_payment_List.add(Cust_payment);

                }

            } catch (Exception e) {
                // Any network or JSON failure ends up here, so the screen still opens with
                // whatever rows were parsed, possibly none.
                System.out.println("Error in http connection " + e.toString());
            }
            return null;

        }

        /**
         * Runs on the UI thread after doInBackground, so views can be touched safely here.
         */
        protected void onPostExecute(Void file_url) {
            super.onPostExecute(file_url);

            if (pDialog.isShowing())
                pDialog.dismiss();

            // For example, a Total_dealer of 12 shows as (12); if parsing failed first, string
            // concatenation shows (null).
            Count.setText("("+tDealer+")");

            adapter = new Am_Alldealer_Adapter(Area_Manager_Dealer_List.this, Customer_Id_List, Customer_Name_List, Customer_Address_List, Customer_Mobileno_List, Customer_Email_List, Employee_Name_List, Employee_Designation_List, Customer_ct_List, Customer_Username_List, Customer_Password_List, Customer_order_List, Customer_payment_List);

            listView.setAdapter(adapter);

            // The watcher is attached only once data has arrived, so the search always works on
            // the lists filled by this task.
            Edt_Search.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                    // When user changed the Text

                    String comcd = "" +cs;

                    Customer_Id_List1 = new ArrayList<>();
                    Customer_Name_List1 = new ArrayList<>();
                    Customer_Mobileno_List1 = new ArrayList<>();
                    Employee_Id_List1 = new ArrayList<>();
                    Employee_Name_List1 = new ArrayList<>();
                    Customer_ct_List1 = new ArrayList<>();
                    Customer_order_List1 = new ArrayList<>();
                    Customer_payment_List1 = new ArrayList<>();

                    // Empty search text brings back the full, unfiltered list.
                    if (!comcd.equals("")){

                        for (int i = 0; i < Customer_Name_List.size(); i++) {

                            // The match is a case-insensitive prefix test: typing sh matches Shree
                            // Agro, while agro does not, because only the start of the name is
                            // compared.
                            if (Customer_Name_List.get(i).toLowerCase().startsWith(comcd.toLowerCase())) {

                                Customer_Id_List1.add(Customer_Id_List.get(i));
                                Customer_Name_List1.add(Customer_Name_List.get(i));
                                Customer_Mobileno_List1.add(Customer_Mobileno_List.get(i));
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Customer_ct_List1.add(Customer_ct_List.get(i));
                                Customer_order_List1.add(Customer_order_List.get(i));
                                Customer_payment_List1.add(Customer_payment_List.get(i));

                            } else {
                                // A non-matching name installs the full list here. The adapter set
                                // after the loop replaces it, so the filtered list is the one left
                                // showing.
                                adapter = new Am_Alldealer_Adapter(Area_Manager_Dealer_List.this, Customer_Id_List, Customer_Name_List, Customer_Address_List, Customer_Mobileno_List, Customer_Email_List, Employee_Name_List, Employee_Designation_List, Customer_ct_List, Customer_Username_List, Customer_Password_List, Customer_order_List, Customer_payment_List);

                                listView.setAdapter(adapter);

                            }
                        }
                        // Only eight of the fields have filtered copies; the address, email,
                        // designation, username and password lists are passed in full. If no name
                        // matches, the filtered lists are empty and so is the list view.
                        adapter = new Am_Alldealer_Adapter(Area_Manager_Dealer_List.this, Customer_Id_List1, Customer_Name_List1, Customer_Address_List, Customer_Mobileno_List1, Customer_Email_List, Employee_Name_List1, Employee_Designation_List, Customer_ct_List1, Customer_Username_List, Customer_Password_List, Customer_order_List1, Customer_payment_List1);

                        listView.setAdapter(adapter);
                    }

                    else {
                        adapter = new Am_Alldealer_Adapter(Area_Manager_Dealer_List.this, Customer_Id_List, Customer_Name_List, Customer_Address_List, Customer_Mobileno_List, Customer_Email_List, Employee_Name_List, Employee_Designation_List, Customer_ct_List, Customer_Username_List, Customer_Password_List, Customer_order_List, Customer_payment_List);

                        listView.setAdapter(adapter);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                    // This callback gets the text as it was before the edit, so it filters on the
                    // old text; onTextChanged follows with the new text, and its adapter is the
                    // one left in place.
                    String comcd = ""+cs;

                    Customer_Id_List1 = new ArrayList<>();
                    Customer_Name_List1 = new ArrayList<>();
                    Customer_Mobileno_List1 = new ArrayList<>();
                    Employee_Id_List1 = new ArrayList<>();
                    Employee_Name_List1 = new ArrayList<>();
                    Customer_ct_List1 = new ArrayList<>();
                    Customer_order_List1 = new ArrayList<>();
                    Customer_payment_List1 = new ArrayList<>();

                    if (!comcd.equals("")){

                        for (int i = 0; i < Customer_Name_List.size(); i++) {

                            if (Customer_Name_List.get(i).toLowerCase().startsWith(comcd.toLowerCase())) {

                                Customer_Id_List1.add(Customer_Id_List.get(i));
                                Customer_Name_List1.add(Customer_Name_List.get(i));
                                Customer_Mobileno_List1.add(Customer_Mobileno_List.get(i));
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));
                                Customer_ct_List1.add(Customer_ct_List.get(i));
                                Customer_order_List1.add(Customer_order_List.get(i));
                                Customer_payment_List1.add(Customer_payment_List.get(i));

                            } else {
                                adapter = new Am_Alldealer_Adapter(Area_Manager_Dealer_List.this, Customer_Id_List, Customer_Name_List, Customer_Address_List, Customer_Mobileno_List, Customer_Email_List, Employee_Name_List, Employee_Designation_List, Customer_ct_List, Customer_Username_List, Customer_Password_List, Customer_order_List, Customer_payment_List);

                                listView.setAdapter(adapter);

                            }
                        }
                        adapter = new Am_Alldealer_Adapter(Area_Manager_Dealer_List.this, Customer_Id_List1, Customer_Name_List1, Customer_Address_List, Customer_Mobileno_List1, Customer_Email_List, Employee_Name_List1, Employee_Designation_List, Customer_ct_List1, Customer_Username_List, Customer_Password_List, Customer_order_List1, Customer_payment_List1);

                        listView.setAdapter(adapter);
                    }

                    else {
                        adapter = new Am_Alldealer_Adapter(Area_Manager_Dealer_List.this, Customer_Id_List, Customer_Name_List, Customer_Address_List, Customer_Mobileno_List, Customer_Email_List, Employee_Name_List, Employee_Designation_List, Customer_ct_List, Customer_Username_List, Customer_Password_List, Customer_order_List, Customer_payment_List);

                        listView.setAdapter(adapter);
                    }
                }

                @Override
                public void afterTextChanged(Editable arg0) {
                }
            });
        }

    }
}
