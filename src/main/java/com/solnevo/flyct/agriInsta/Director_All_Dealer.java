/*
 * Shows a director's screen listing the dealers that a web service returns for the logged-in
 * employee, with a search by dealer name. onCreate reads the employee id from the local SQLite
 * user table, sets up the toolbar and views, and starts the allComplents task. That task shows a
 * blocking progress dialog and fetches the dealer JSON on a background thread. It parses each row
 * into parallel string lists held as activity fields, then fills the count label and list adapter
 * on the UI thread. A search listener is attached only after a successful load; it builds filtered
 * copies in the fields ending in 1 and swaps in a new adapter on each keystroke.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Director_Alldealer_Adapter;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;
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
 * Activity whose list fields are shared between the background task and the search listener, so
 * all state lives here rather than in the task.
 */
public class Director_All_Dealer extends AppCompatActivity
{
    /**
     * One-shot loader run from onCreate: onPreExecute and onPostExecute run on the UI thread, and
     * doInBackground runs between them on a worker thread.
     */
    public class allComplents extends AsyncTask<String, Void, Void> {
        /**
         * Parsed response object, kept after doInBackground returns.
         */
        JSONObject data;
        /**
         * Stays null on success and becomes "false" only when doInBackground catches an exception;
         * onPostExecute tests just that one value.
         */
        String success;

        /**
         * The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            Director_All_Dealer.this.pDialog = new ProgressDialog(Director_All_Dealer.this);
            Director_All_Dealer.this.pDialog.setMessage("Please wait...");
            Director_All_Dealer.this.pDialog.setCancelable(false);
            Director_All_Dealer.this.pDialog.show();
        }

        /**
         * Replaces every list field with a fresh empty list before parsing, so a reload never
         * appends to earlier rows.
         */
        protected Void doInBackground(String... arg0) {
            // Clears the filtered lists too, so a search result from an earlier load cannot
            // outlive the data it came from.
            Director_All_Dealer.this.Customer_Id_List1 = new ArrayList();
            Director_All_Dealer.this.Customer_Name_List1 = new ArrayList();
            Director_All_Dealer.this.Customer_Mobileno_List1 = new ArrayList();
            Director_All_Dealer.this.Employee_Id_List1 = new ArrayList();
            Director_All_Dealer.this.Employee_Name_List1 = new ArrayList();
            Director_All_Dealer.this.Customer_ct_List1 = new ArrayList();
            Director_All_Dealer.this.Customer_order_List1 = new ArrayList();
            Director_All_Dealer.this.Customer_payment_List1 = new ArrayList();

            Director_All_Dealer.this.Customer_Id_List = new ArrayList();
            Director_All_Dealer.this.Customer_Name_List = new ArrayList();
            Director_All_Dealer.this.Customer_Address_List = new ArrayList();
            Director_All_Dealer.this.Customer_Mobileno_List = new ArrayList();
            Director_All_Dealer.this.Customer_Email_List = new ArrayList();
            Director_All_Dealer.this.Employee_Id_List = new ArrayList();
            Director_All_Dealer.this.Employee_Name_List = new ArrayList();
            Director_All_Dealer.this.Employee_Designation_List = new ArrayList();
            Director_All_Dealer.this.Customer_ct_List = new ArrayList();
            Director_All_Dealer.this.Customer_Username_List = new ArrayList();
            Director_All_Dealer.this.Customer_Password_List = new ArrayList();
            Director_All_Dealer.this.Customer_order_List = new ArrayList();
            Director_All_Dealer.this.Customer_payment_List = new ArrayList();

            // The only request parameter is the employee id from onCreate; if the user table was
            // empty, that id is still null here.
            List<NameValuePair> nameValuePairs = new ArrayList();
            nameValuePairs.add(new BasicNameValuePair("fk_et_id", Director_All_Dealer.this.Employee_Id));
            try {
                // The response text is parsed as a JSON object; anything that is not valid JSON
                // throws, and the catch below turns that into the failure flag.
                String strResponse = Director_All_Dealer.this.networkUtils.getNormalResponce("https://service.example/web_services/gm_panel/director_view_all_dealer.php?", nameValuePairs);
                this.data = new JSONObject(strResponse);
                // The total shown in the header comes from this server field, not from the number
                // of rows parsed, so the two can differ.
                Director_All_Dealer.this.tDealer = this.data.getString("Total_dealer");
                JSONArray jsonArray = this.data.getJSONArray("cust_details");
                // An empty cust_details array leaves every list empty, and the screen then shows
                // an empty list with the server's total.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    // All thirteen fields are read before anything is added, so a missing key
                    // throws before a row is half-written; this keeps index i in every full list
                    // pointing at the same dealer.
                    String cust_id = obj.getString("cust_id");
                    String cust_Name = obj.getString("cust_name");
                    String et_id = obj.getString("et_id");
                    String et_name = obj.getString("et_name");
                    String et_designation = obj.getString("et_designation");
                    String cust_addr = obj.getString("cust_addr");
                    String cust_mob_no = obj.getString("cust_mob_no");
                    String cust_email = obj.getString("cust_email");
                    String ct_id = obj.getString("ct_id");
                    String user = obj.getString("user");
                    String pass = obj.getString("pass");
                    String total_order_count = obj.getString("total_order_count");
                    String total_payment_count = obj.getString("total_payment_count");

                    // Each row adds one entry to each full list in the same order, which keeps the
                    // lists equal in length for the adapter and the search loop.
                    Director_All_Dealer.this.Customer_Id_List.add(cust_id);
                    Director_All_Dealer.this.Customer_Name_List.add(cust_Name);
                    Director_All_Dealer.this.Customer_Address_List.add(cust_addr);
                    Director_All_Dealer.this.Customer_Mobileno_List.add(cust_mob_no);
                    Director_All_Dealer.this.Customer_Email_List.add(cust_email);
                    Director_All_Dealer.this.Employee_Id_List.add(et_id);
                    Director_All_Dealer.this.Employee_Name_List.add(et_name);
                    Director_All_Dealer.this.Employee_Designation_List.add(et_designation);
                    Director_All_Dealer.this.Customer_ct_List.add(ct_id);
                    Director_All_Dealer.this.Customer_Username_List.add(user);
                    Director_All_Dealer.this.Customer_Password_List.add(pass);
                    Director_All_Dealer.this.Customer_order_List.add(total_order_count);
                    Director_All_Dealer.this.Customer_payment_List.add(total_payment_count);
                }
            } catch (Exception ex) {
                // Any failure (network, JSON parse, missing key) ends up here. Rows added before
                // the failure stay in the lists, but onPostExecute then returns without showing
                // them.
                System.out.println("Error in http connection " + ex.toString());
                this.success = "false";
            }
            return null;
        }

        /**
         * Runs on the UI thread after doInBackground has finished, so the list fields it reads are
         * already fully built.
         */
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Checking isShowing first avoids dismissing a dialog that is no longer on screen.
            if (Director_All_Dealer.this.pDialog.isShowing()) {
                Director_All_Dealer.this.pDialog.dismiss();
            }
            // On failure this shows a toast and returns early, so no adapter is set and no search
            // listener is attached; the list stays as laid out.
            if ("false".equals(this.success)) {
                Toast.makeText(Director_All_Dealer.this, "Unable to load dealer list", Toast.LENGTH_LONG).show();
                return;
            }
            // Wraps the server's total in brackets; for example, a Total_dealer of "12" shows as
            // "(12)".
            Director_All_Dealer.this.Count.setText("(" + Director_All_Dealer.this.tDealer + ")");
            // The initial adapter gets the full lists, which are the same list objects the search
            // code reads later.
            Director_All_Dealer.this.adapter = new Director_Alldealer_Adapter(Director_All_Dealer.this, Director_All_Dealer.this.Customer_Id_List, Director_All_Dealer.this.Customer_Name_List, Director_All_Dealer.this.Customer_Address_List, Director_All_Dealer.this.Customer_Mobileno_List, Director_All_Dealer.this.Customer_Email_List, Director_All_Dealer.this.Employee_Name_List, Director_All_Dealer.this.Employee_Designation_List, Director_All_Dealer.this.Customer_ct_List, Director_All_Dealer.this.Customer_Username_List, Director_All_Dealer.this.Customer_Password_List, Director_All_Dealer.this.Customer_order_List, Director_All_Dealer.this.Customer_payment_List);
            Director_All_Dealer.this.listView.setAdapter(Director_All_Dealer.this.adapter);
            // The watcher is added here and not in onCreate, so typing before the data arrives
            // changes nothing.
            Director_All_Dealer.this.Edt_Search.addTextChangedListener(new TextWatcher() {
                // Runs after each edit with the new text. Its adapter is the one that stays on
                // screen, because it replaces whatever beforeTextChanged set a moment earlier.
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Converts the CharSequence to a String; despite its name, this holds the
                    // search text, not a length.
                    String textlength = s + "";
                    Director_All_Dealer.this.Customer_Id_List1 = new ArrayList();
                    Director_All_Dealer.this.Customer_Name_List1 = new ArrayList();
                    Director_All_Dealer.this.Customer_Mobileno_List1 = new ArrayList();
                    Director_All_Dealer.this.Employee_Id_List1 = new ArrayList();
                    Director_All_Dealer.this.Employee_Name_List1 = new ArrayList();
                    Director_All_Dealer.this.Customer_ct_List1 = new ArrayList();
                    Director_All_Dealer.this.Customer_order_List1 = new ArrayList();
                    Director_All_Dealer.this.Customer_payment_List1 = new ArrayList();
                    // An empty box restores the full, unfiltered lists and skips the filtering
                    // loop.
                    if (textlength.equals("")) {
                        Director_All_Dealer.this.adapter = new Director_Alldealer_Adapter(Director_All_Dealer.this, Director_All_Dealer.this.Customer_Id_List, Director_All_Dealer.this.Customer_Name_List, Director_All_Dealer.this.Customer_Address_List, Director_All_Dealer.this.Customer_Mobileno_List, Director_All_Dealer.this.Customer_Email_List, Director_All_Dealer.this.Employee_Name_List, Director_All_Dealer.this.Employee_Designation_List, Director_All_Dealer.this.Customer_ct_List, Director_All_Dealer.this.Customer_Username_List, Director_All_Dealer.this.Customer_Password_List, Director_All_Dealer.this.Customer_order_List, Director_All_Dealer.this.Customer_payment_List);
                        Director_All_Dealer.this.listView.setAdapter(Director_All_Dealer.this.adapter);
                        return;
                    }
                    // Walks the full name list by index and copies the matching entries from each
                    // parallel list, keeping the filtered lists aligned with one another.
                    for (int i = 0; i < Director_All_Dealer.this.Customer_Name_List.size(); i++) {
                        // The match is a case-insensitive prefix test; for example, "ra" matches
                        // "Ramesh" and "RAJU" but not "Kiran".
                        if (Director_All_Dealer.this.Customer_Name_List.get(i).toLowerCase().startsWith(textlength.toLowerCase())) {
                            Director_All_Dealer.this.Customer_Id_List1.add(Director_All_Dealer.this.Customer_Id_List.get(i));
                            Director_All_Dealer.this.Customer_Name_List1.add(Director_All_Dealer.this.Customer_Name_List.get(i));
                            Director_All_Dealer.this.Customer_Mobileno_List1.add(Director_All_Dealer.this.Customer_Mobileno_List.get(i));
                            Director_All_Dealer.this.Employee_Id_List1.add(Director_All_Dealer.this.Employee_Id_List.get(i));
                            Director_All_Dealer.this.Employee_Name_List1.add(Director_All_Dealer.this.Employee_Name_List.get(i));
                            Director_All_Dealer.this.Customer_ct_List1.add(Director_All_Dealer.this.Customer_ct_List.get(i));
                            Director_All_Dealer.this.Customer_order_List1.add(Director_All_Dealer.this.Customer_order_List.get(i));
                            Director_All_Dealer.this.Customer_payment_List1.add(Director_All_Dealer.this.Customer_payment_List.get(i));
                        } else {
                            Director_All_Dealer.this.adapter = new Director_Alldealer_Adapter(Director_All_Dealer.this, Director_All_Dealer.this.Customer_Id_List, Director_All_Dealer.this.Customer_Name_List, Director_All_Dealer.this.Customer_Address_List, Director_All_Dealer.this.Customer_Mobileno_List, Director_All_Dealer.this.Customer_Email_List, Director_All_Dealer.this.Employee_Name_List, Director_All_Dealer.this.Employee_Designation_List, Director_All_Dealer.this.Customer_ct_List, Director_All_Dealer.this.Customer_Username_List, Director_All_Dealer.this.Customer_Password_List, Director_All_Dealer.this.Customer_order_List, Director_All_Dealer.this.Customer_payment_List);
                            Director_All_Dealer.this.listView.setAdapter(Director_All_Dealer.this.adapter);
                        }
                    }
                    // Installs the filtered lists for the fields that were filtered; if nothing
                    // matched, they are empty and the list view shows no rows.
                    Director_All_Dealer.this.adapter = new Director_Alldealer_Adapter(Director_All_Dealer.this, Director_All_Dealer.this.Customer_Id_List1, Director_All_Dealer.this.Customer_Name_List1, Director_All_Dealer.this.Customer_Address_List, Director_All_Dealer.this.Customer_Mobileno_List1, Director_All_Dealer.this.Customer_Email_List, Director_All_Dealer.this.Employee_Name_List1, Director_All_Dealer.this.Employee_Designation_List, Director_All_Dealer.this.Customer_ct_List1, Director_All_Dealer.this.Customer_Username_List, Director_All_Dealer.this.Customer_Password_List, Director_All_Dealer.this.Customer_order_List1, Director_All_Dealer.this.Customer_payment_List1);
                    Director_All_Dealer.this.listView.setAdapter(Director_All_Dealer.this.adapter);
                }

                // Runs the same filtering on the text as it was before the edit; the call to
                // onTextChanged that follows rebuilds the filtered lists and the adapter from the
                // new text.
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    String textlength = s + "";
                    Director_All_Dealer.this.Customer_Id_List1 = new ArrayList();
                    Director_All_Dealer.this.Customer_Name_List1 = new ArrayList();
                    Director_All_Dealer.this.Customer_Mobileno_List1 = new ArrayList();
                    Director_All_Dealer.this.Employee_Id_List1 = new ArrayList();
                    Director_All_Dealer.this.Employee_Name_List1 = new ArrayList();
                    Director_All_Dealer.this.Customer_ct_List1 = new ArrayList();
                    Director_All_Dealer.this.Customer_order_List1 = new ArrayList();
                    Director_All_Dealer.this.Customer_payment_List1 = new ArrayList();
                    if (textlength.equals("")) {
                        Director_All_Dealer.this.adapter = new Director_Alldealer_Adapter(Director_All_Dealer.this, Director_All_Dealer.this.Customer_Id_List, Director_All_Dealer.this.Customer_Name_List, Director_All_Dealer.this.Customer_Address_List, Director_All_Dealer.this.Customer_Mobileno_List, Director_All_Dealer.this.Customer_Email_List, Director_All_Dealer.this.Employee_Name_List, Director_All_Dealer.this.Employee_Designation_List, Director_All_Dealer.this.Customer_ct_List, Director_All_Dealer.this.Customer_Username_List, Director_All_Dealer.this.Customer_Password_List, Director_All_Dealer.this.Customer_order_List, Director_All_Dealer.this.Customer_payment_List);
                        Director_All_Dealer.this.listView.setAdapter(Director_All_Dealer.this.adapter);
                        return;
                    }
                    for (int i = 0; i < Director_All_Dealer.this.Customer_Name_List.size(); i++) {
                        if (Director_All_Dealer.this.Customer_Name_List.get(i).toLowerCase().startsWith(textlength.toLowerCase())) {
                            Director_All_Dealer.this.Customer_Id_List1.add(Director_All_Dealer.this.Customer_Id_List.get(i));
                            Director_All_Dealer.this.Customer_Name_List1.add(Director_All_Dealer.this.Customer_Name_List.get(i));
                            Director_All_Dealer.this.Customer_Mobileno_List1.add(Director_All_Dealer.this.Customer_Mobileno_List.get(i));
                            Director_All_Dealer.this.Employee_Id_List1.add(Director_All_Dealer.this.Employee_Id_List.get(i));
                            Director_All_Dealer.this.Employee_Name_List1.add(Director_All_Dealer.this.Employee_Name_List.get(i));
                            Director_All_Dealer.this.Customer_ct_List1.add(Director_All_Dealer.this.Customer_ct_List.get(i));
                            Director_All_Dealer.this.Customer_order_List1.add(Director_All_Dealer.this.Customer_order_List.get(i));
                            Director_All_Dealer.this.Customer_payment_List1.add(Director_All_Dealer.this.Customer_payment_List.get(i));
                        } else {
                            Director_All_Dealer.this.adapter = new Director_Alldealer_Adapter(Director_All_Dealer.this, Director_All_Dealer.this.Customer_Id_List, Director_All_Dealer.this.Customer_Name_List, Director_All_Dealer.this.Customer_Address_List, Director_All_Dealer.this.Customer_Mobileno_List, Director_All_Dealer.this.Customer_Email_List, Director_All_Dealer.this.Employee_Name_List, Director_All_Dealer.this.Employee_Designation_List, Director_All_Dealer.this.Customer_ct_List, Director_All_Dealer.this.Customer_Username_List, Director_All_Dealer.this.Customer_Password_List, Director_All_Dealer.this.Customer_order_List, Director_All_Dealer.this.Customer_payment_List);
                            Director_All_Dealer.this.listView.setAdapter(Director_All_Dealer.this.adapter);
                        }
                    }
                    Director_All_Dealer.this.adapter = new Director_Alldealer_Adapter(Director_All_Dealer.this, Director_All_Dealer.this.Customer_Id_List1, Director_All_Dealer.this.Customer_Name_List1, Director_All_Dealer.this.Customer_Address_List, Director_All_Dealer.this.Customer_Mobileno_List1, Director_All_Dealer.this.Customer_Email_List, Director_All_Dealer.this.Employee_Name_List1, Director_All_Dealer.this.Employee_Designation_List, Director_All_Dealer.this.Customer_ct_List1, Director_All_Dealer.this.Customer_Username_List, Director_All_Dealer.this.Customer_Password_List, Director_All_Dealer.this.Customer_order_List1, Director_All_Dealer.this.Customer_payment_List1);
                    Director_All_Dealer.this.listView.setAdapter(Director_All_Dealer.this.adapter);
                }

                // Nothing is needed here, because onTextChanged already holds the final text.
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    /**
     * Views are looked up in onCreate and used later by the task's UI-thread callbacks.
     */
    ListView listView;
    /**
     * Opened for reading only while onCreate copies the employee id, then closed.
     */
    SQLiteAdapter dbhandle;
    /**
     * Calibri font loaded from the app assets and applied to the title and the search box.
     */
    private Typeface tf;
    EditText Edt_Search;
    TextView tv_tittle;
    Toolbar toolbar;
    TextView Count;
    /**
     * Declared but not read or written anywhere in this class.
     */
    JSONObject jobj = null;
    NetworkUtils networkUtils;
    Director_Alldealer_Adapter adapter;
    /**
     * Dealer total as text from the response, set in doInBackground and shown in onPostExecute.
     */
    String tDealer;
    /**
     * Full parallel lists, one entry per dealer row in response order; each doInBackground run
     * replaces them with new instances.
     */
    ArrayList<String> Customer_Id_List = new ArrayList();
    ArrayList<String> Customer_Name_List = new ArrayList();
    ArrayList<String> Customer_Address_List = new ArrayList();
    ArrayList<String> Customer_Mobileno_List = new ArrayList();
    ArrayList<String> Customer_Email_List = new ArrayList();
    ArrayList<String> Employee_Id_List = new ArrayList();
    ArrayList<String> Employee_Name_List = new ArrayList();
    ArrayList<String> Employee_Designation_List = new ArrayList();
    ArrayList<String> Customer_ct_List = new ArrayList();
    ArrayList<String> Customer_order_List = new ArrayList();
    ArrayList<String> Customer_payment_List = new ArrayList();
    ArrayList<String> Customer_Username_List = new ArrayList();
    ArrayList<String> Customer_Password_List = new ArrayList();
    /**
     * Filtered counterparts, rebuilt from the full lists on each search event. Address, email,
     * designation, username and password have no filtered copy and are always passed to the
     * adapter whole.
     */
    ArrayList<String> Customer_Id_List1 = new ArrayList();
    ArrayList<String> Customer_Name_List1 = new ArrayList();
    ArrayList<String> Customer_Mobileno_List1 = new ArrayList();
    ArrayList<String> Employee_Id_List1 = new ArrayList();
    ArrayList<String> Employee_Name_List1 = new ArrayList();
    ArrayList<String> Customer_ct_List1 = new ArrayList();
    ArrayList<String> Customer_order_List1 = new ArrayList();
    ArrayList<String> Customer_payment_List1 = new ArrayList();
    /**
     * Taken from the last user record in the local table; it stays null when the table has no
     * rows.
     */
    String Employee_Id;
    /**
     * Created in onPreExecute and dismissed in onPostExecute.
     */
    private ProgressDialog pDialog;

    /**
     * Everything in this method runs before the task starts, so the employee id and all views are
     * set by the time the task's callbacks use them.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_director__all__dealer);
        this.toolbar = (Toolbar)this.findViewById(R.id.app_action_bar);
        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.networkUtils = new NetworkUtils();
        this.dbhandle = new SQLiteAdapter(this.getApplicationContext());
        this.dbhandle.openToRead();
        // The loop below overwrites Employee_Id on each pass, so with several stored users the
        // last one wins.
        ArrayList<User> dor = this.dbhandle.retrieveAllUser();

        for(int kk = 0; kk < dor.size(); ++kk) {
            this.Employee_Id = dor.get(kk).getCust_id();
            System.out.println("######Employee_Id==" + this.Employee_Id);
        }

        // The database is closed right after the read, because the id is the only thing this
        // screen takes from it.
        this.dbhandle.close();
        // The same typeface object is shared by the title and the search box.
        this.tf = Typeface.createFromAsset(this.getAssets(), "Calibri.ttf");
        this.listView = (ListView)this.findViewById(R.id.mixlistview);
        this.Edt_Search = (EditText)this.findViewById(R.id.Edt_Search);
        this.tv_tittle = (TextView)this.findViewById(R.id.tv_tittle);
        this.Count = (TextView)this.findViewById(R.id.tv_count);
        this.tv_tittle.setText("Dealer List");
        this.tv_tittle.setTypeface(this.tf);
        this.Edt_Search.setTypeface(this.tf);
        (new Director_All_Dealer.allComplents()).execute(new String[0]);
    }

    /**
     * When the selected item's id equals this fixed constant, the activity finishes. The
     * superclass is still called in every case, including after finish.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 16908332) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
