/*
 * Shows a searchable list of employees for the signed-in user, with three tabs that each load a
 * different group of employees from a web service. onCreate reads the user's id from the local
 * SQLite user table, wires the three tab layouts and starts the Area_Manager load. Each of the
 * three AsyncTasks shows the shared progress dialog and fills the shared id and name lists on a
 * background thread. Back on the UI thread it sets the count, binds a new adapter and installs a
 * search watcher that filters those same lists by name prefix.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Gm_Leave_Adapter;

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

public class Gm_Leave_Report extends AppCompatActivity {

    ListView listView;
    SQLiteAdapter sqLiteAdapter;
    LinearLayout area_managers, sales_officers, field_assistants;
    Toolbar toolbar;
    TextView tv_tittle,Count;
    EditText Edt_Search;
    /**
     * Holds the watcher installed by the most recent load. The next load removes it before adding
     * its own, so each load replaces the previous watcher instead of stacking another on the
     * search box.
     */
    TextWatcher searchWatcher;
    RelativeLayout r_area_managers, r_sales_officers, r_field_assistants;
    private Typeface tf;
    // Shared by all three loading tasks
    private ProgressDialog pDialog;


    /**
     * Used by all three tasks in doInBackground to send the et_id parameter and get the raw
     * response text back.
     */
    NetworkUtils networkUtils;
    JSONObject jobj = null;
    /**
     * Employee_Id_List and Employee_Name_List are parallel: index i of one pairs with index i of
     * the other, because every load appends to both in the same step.
     */
    ArrayList<String> Employee_Id_List = new ArrayList<>();
    ArrayList<String> Sr_No_List = new ArrayList<>();
    ArrayList<String> Sr_No_List1 = new ArrayList<>();
    ArrayList<String> Employee_Name_List = new ArrayList<>();
    /**
     * The filtered lists hold the matching subset of the full lists, in the same order and with
     * the same pairing. They are rebuilt from scratch on every text change.
     */
    ArrayList<String> Employee_Id_List1 = new ArrayList<>();
    ArrayList<String> Employee_Name_List1 = new ArrayList<>();

    /**
     * A new adapter is created and bound on every load and on every search text change, instead of
     * updating one adapter in place.
     */
    Gm_Leave_Adapter adapter;

    String tDealer;

    SQLiteAdapter dbhandle;
    /**
     * Sent as the et_id parameter by all three tasks. It stays null if the local user table has no
     * rows.
     */
    String Employee_Id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gm__leave__report);

        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(getApplicationContext());
        tf = Typeface.createFromAsset(getAssets(), "Calibri.ttf");
        // The database is opened for reading only around retrieveAllUser and is closed right after
        // the id is copied out.
        dbhandle.openToRead();
        ArrayList<User> list = dbhandle.retrieveAllUser();

        // Each pass overwrites Employee_Id, so the loop leaves the id of the last user row. For
        // example, with rows whose ids are A and B, Employee_Id ends as B.
        for (int j = 0; j < list.size(); j++) {
            Employee_Id = list.get(j).getCust_id();
        }
        dbhandle.close();
        listView = findViewById(R.id.mixlistview);
        Edt_Search =findViewById(R.id.Edt_Search);
        tv_tittle = (TextView) findViewById(R.id.tv_tittle);
        Count = (TextView) findViewById(R.id.tv_count);

        tv_tittle.setText("Employee List");
        Edt_Search.setTypeface(tf);
        tv_tittle.setTypeface(tf);
        r_area_managers = findViewById(R.id.relativelayout_mobile);
        r_sales_officers = findViewById(R.id.relativelayout_dht);
        r_field_assistants = findViewById(R.id.relativelayout_electricity);

        area_managers = (LinearLayout) findViewById(R.id.l1_mobile);
        // The three tab handlers follow one pattern: highlight their own layout, reset the other
        // two to the plain background, then start a new load task for their group.
        area_managers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                area_managers.setBackgroundResource(R.drawable.layouttopselected);
                sales_officers.setBackgroundResource(R.drawable.layouttop);
                field_assistants.setBackgroundResource(R.drawable.layouttop);
                new Area_Manager().execute();
            }
        });

        sales_officers = findViewById(R.id.l1_dth);
        sales_officers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                area_managers.setBackgroundResource(R.drawable.layouttop);
                sales_officers.setBackgroundResource(R.drawable.layouttopselected);
                field_assistants.setBackgroundResource(R.drawable.layouttop);
                new Sales_Officers().execute();
            }
        });

        field_assistants = findViewById(R.id.l1_electricity);
        field_assistants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                area_managers.setBackgroundResource(R.drawable.layouttop);
                sales_officers.setBackgroundResource(R.drawable.layouttop);
                field_assistants.setBackgroundResource(R.drawable.layouttopselected);
                new Field_Assistance().execute();
            }
        }); new Area_Manager().execute();

    }

    /**
     * Loads the group served by all_fa_under_gm.php. It replaces the shared id and name lists and
     * then rebinds the list and the search watcher.
     */
    public class Field_Assistance extends AsyncTask<String, Void, Void> {
        String success;
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is not cancelable, so it stays on screen until onPostExecute dismisses
            // it.
            pDialog = new ProgressDialog(Gm_Leave_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... strings) {


            // New list objects are assigned rather than the old ones being cleared, so the fields
            // point at lists that only this task fills.
            Employee_Id_List = new ArrayList<>();
            Employee_Name_List = new ArrayList<>();

            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("et_id", Employee_Id));
            try {
                // The response must parse as a JSON object holding an "employee_table" array.
                // Anything else throws and drops to the catch below.
                String strResponse = networkUtils.getNormalResponce("https://portal.example/web_services/gm_panel/all_fa_under_gm.php?", params);

                Log.i("##", "#strResponse: " + strResponse);

                data = new JSONObject(strResponse);
                JSONArray jsonArray1 = data.getJSONArray("employee_table");

                for (int j = 0; j < jsonArray1.length(); j++) {
                    JSONObject profileObject = jsonArray1.getJSONObject(j);
                    String emp_id = profileObject.getString("et_id");
                    String emp_name = profileObject.getString("et_name");
                    String emp_design = profileObject.getString("et_designation");
                    // These results are discarded, but org.json getString throws JSONException
                    // when a key is missing. Each of these keys must therefore be present in every
                    // entry, or the loop stops at that entry.
                    profileObject.getString("et_add");
                    profileObject.getString("et_email");
                    profileObject.getString("et_contact");
                    profileObject.getString("et_location");
                    profileObject.getString("et_head_quar");
                    profileObject.getString("total_order_count");
                    profileObject.getString("total_payment_count");
                    profileObject.getString("total_expance_count");
                    profileObject.getString("num_dealer");
                    Log.i("#First#", "#emp_name# " + emp_name);
                    Log.i("#First#", "#emp_design# " + emp_design);
                    System.out.println("####design" + emp_design);
                    // Id and name are appended together, which keeps the two lists the same length
                    // and index-aligned.
                    Employee_Id_List.add(emp_id);
                    Employee_Name_List.add(emp_name);


                }


            } catch (Exception e) {

                // A failure leaves the lists holding only the entries added before it. For
                // example, if the second of three entries lacks "et_email", the lists hold one
                // entry and the count shows "(1)".
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog read here is the one most recently stored in the shared field.
            if (pDialog.isShowing()) {

                pDialog.dismiss();

            }
            // The count reflects the full list only. Filtering through the search box later does
            // not update it.
            Count.setText("(" + Employee_Name_List.size() + ")");
            adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Employee_Id_List,
                    Employee_Name_List);
            listView.setAdapter(adapter);

            // The old watcher is removed first so that only this load's watcher reacts to typing.
            Edt_Search.removeTextChangedListener(searchWatcher);
            Edt_Search.addTextChangedListener(searchWatcher = new TextWatcher() {
                // Builds the filtered lists by keeping the names that start with the typed text,
                // ignoring case, and binds them. For example, with names Alpha, Amber and Beta,
                // typing "a" binds Alpha and Amber with their ids.
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    String str = "" + charSequence;
                    Employee_Id_List1 = new ArrayList<>();
                    Employee_Name_List1 = new ArrayList<>();
                    // Empty text rebinds the full lists, so clearing the search box shows everyone
                    // again.
                    if (!str.equals("")) {
                        for (int s = 0; s < Employee_Name_List.size(); s++) {
                            if (Employee_Name_List.get(s).toLowerCase().startsWith(str.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(s));
                                Employee_Name_List1.add(Employee_Name_List.get(s));

                            } else {
                                adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Employee_Id_List,
                                        Employee_Name_List);
                                listView.setAdapter(adapter);
                            }
                        }

                        // The filtered adapter is bound after the loop, so it is what the list
                        // shows once this call returns.
                        adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Employee_Id_List1,
                                Employee_Name_List1);
                        listView.setAdapter(adapter);

                    } else {
                        adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Employee_Id_List,
                                Employee_Name_List);
                        listView.setAdapter(adapter);
                    }
                }

                // TextWatcher calls beforeTextChanged with the old text before the edit, then
                // onTextChanged with the new text. The adapter bound by onTextChanged is therefore
                // the one left showing.
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    String str = "" + charSequence;
                    Employee_Id_List1 = new ArrayList<>();
                    Employee_Name_List1 = new ArrayList<>();
                    if (!str.equals("")) {
                        for (int s = 0; s < Employee_Name_List.size(); s++) {
                            if (Employee_Name_List.get(s).toLowerCase().startsWith(str.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(s));
                                Employee_Name_List1.add(Employee_Name_List.get(s));

                            } else {
                                adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Employee_Id_List,
                                        Employee_Name_List);
                                listView.setAdapter(adapter);
                            }
                        }

                        adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Employee_Id_List1,
                                Employee_Name_List1);
                        listView.setAdapter(adapter);

                    } else {
                        adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Employee_Id_List,
                                Employee_Name_List);
                        listView.setAdapter(adapter);
                    }
                }

                // Nothing is done after the edit; all filtering happens in the two callbacks
                // above.
                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

    }

    /**
     * Same flow as Field_Assistance, but it loads from all_so_under_gm.php. Its results also
     * replace the shared lists and the single search watcher.
     */
    public class Sales_Officers extends AsyncTask<String, Void, Void> {
        String success;
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Tapping another tab while this runs starts a task that stores its own dialog in the
            // same shared field.
            pDialog = new ProgressDialog(Gm_Leave_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... strings) {


            // The shared lists are reassigned on the background thread, before the request is
            // made.
            Employee_Id_List = new ArrayList<>();
            Employee_Name_List = new ArrayList<>();

            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("et_id", Employee_Id));
            try {
                // The response must be a JSON object with an "employee_table" array; any parse or
                // request failure ends in the catch below.
                String strResponse = networkUtils.getNormalResponce("https://portal.example/web_services/gm_panel/all_so_under_gm.php?", params);

                Log.i("##", "#strResponse: " + strResponse);

                data = new JSONObject(strResponse);
                JSONArray jsonArray1 = data.getJSONArray("employee_table");

                for (int j = 0; j < jsonArray1.length(); j++) {
                    JSONObject profileObject = jsonArray1.getJSONObject(j);
                    String emp_id = profileObject.getString("et_id");
                    String emp_name = profileObject.getString("et_name");
                    String emp_design = profileObject.getString("et_designation");
                    // Each getString here throws if its key is absent, ending the loop early even
                    // though the values are unused.
                    profileObject.getString("et_add");
                    profileObject.getString("et_email");
                    profileObject.getString("et_contact");
                    profileObject.getString("et_location");
                    profileObject.getString("et_head_quar");
                    profileObject.getString("total_order_count");
                    profileObject.getString("total_payment_count");
                    profileObject.getString("total_expance_count");
                    profileObject.getString("num_dealer");
                    Log.i("#First#", "#emp_name# " + emp_name);
                    Log.i("#First#", "#emp_design# " + emp_design);
                    System.out.println("####design" + emp_design);
                    // Both lists grow together, keeping names and ids aligned by index.
                    Employee_Id_List.add(emp_id);
                    Employee_Name_List.add(emp_name);


                }


            } catch (Exception e) {

                // The lists keep whatever entries were read before the failure, and that partial
                // result is displayed.
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing()) {

                pDialog.dismiss();

            }
            // The shown count is the size of the full list loaded by this task.
            Count.setText("(" + Employee_Name_List.size() + ")");
            adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Employee_Id_List,
                    Employee_Name_List);
            listView.setAdapter(adapter);

            // Removing the previous watcher keeps a single filter active across tab switches.
            Edt_Search.removeTextChangedListener(searchWatcher);
            Edt_Search.addTextChangedListener(searchWatcher = new TextWatcher() {
                // Filters the current full lists by case-insensitive name prefix into the filtered
                // lists, then binds them.
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    String str = "" + charSequence;
                    Employee_Id_List1 = new ArrayList<>();
                    Employee_Name_List1 = new ArrayList<>();
                    // An empty query rebinds the unfiltered lists.
                    if (!str.equals("")) {
                        for (int s = 0; s < Employee_Name_List.size(); s++) {
                            if (Employee_Name_List.get(s).toLowerCase().startsWith(str.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(s));
                                Employee_Name_List1.add(Employee_Name_List.get(s));

                            } else {
                                adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Employee_Id_List,
                                        Employee_Name_List);
                                listView.setAdapter(adapter);
                            }
                        }

                        adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Employee_Id_List1,
                                Employee_Name_List1);
                        listView.setAdapter(adapter);

                    } else {
                        adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Employee_Id_List,
                                Employee_Name_List);
                        listView.setAdapter(adapter);
                    }
                }

                // Runs with the text as it was before the edit; onTextChanged follows with the new
                // text and sets the final adapter.
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    String str = "" + charSequence;
                    Employee_Id_List1 = new ArrayList<>();
                    Employee_Name_List1 = new ArrayList<>();
                    if (!str.equals("")) {
                        for (int s = 0; s < Employee_Name_List.size(); s++) {
                            if (Employee_Name_List.get(s).toLowerCase().startsWith(str.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(s));
                                Employee_Name_List1.add(Employee_Name_List.get(s));

                            } else {
                                adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Employee_Id_List,
                                        Employee_Name_List);
                                listView.setAdapter(adapter);
                            }
                        }

                        adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Employee_Id_List1,
                                Employee_Name_List1);
                        listView.setAdapter(adapter);

                    } else {
                        adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Employee_Id_List,
                                Employee_Name_List);
                        listView.setAdapter(adapter);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

    }

    /**
     * Loads the group served by area_manager_emp_list.php. It runs from onCreate when the screen
     * opens and again each time the first tab is tapped.
     */
    public class Area_Manager extends AsyncTask<String, Void, Void> {
        String success;
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Gm_Leave_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... strings) {


            // Besides the id and name lists, this task also resets the filtered lists and both
            // serial-number lists before loading.
            Employee_Id_List = new ArrayList<>();
            Employee_Name_List = new ArrayList<>();
            Employee_Id_List1 = new ArrayList<>();
            Employee_Name_List1 = new ArrayList<>();
            Sr_No_List = new ArrayList<>();
            Sr_No_List1 = new ArrayList<>();

            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("et_id", Employee_Id));
            try {
                // Same et_id parameter as the other tasks; only the endpoint differs.
                String strResponse = networkUtils.getNormalResponce("https://portal.example/web_services/gm_panel/area_manager_emp_list.php?", params);

                Log.i("##", "#strResponse: " + strResponse);

                data = new JSONObject(strResponse);
                JSONArray jsonArray1 = data.getJSONArray("employee_table");

                // Only "et_id" and "et_name" are read here, so entries need just those two keys to
                // be accepted.
                for (int j = 0; j < jsonArray1.length(); j++) {
                    JSONObject profileObject = jsonArray1.getJSONObject(j);
                    String emp_id = profileObject.getString("et_id");
                    String emp_name = profileObject.getString("et_name");
                    Employee_Id_List.add(emp_id);
                    Employee_Name_List.add(emp_name);
                }

            } catch (Exception e) {

                // On failure the lists hold only the entries parsed before the exception; if the
                // request itself fails they are empty and the count shows "(0)".
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing()) {

                pDialog.dismiss();

            }
            // The count is taken from the full name list and is not changed by later filtering.
            Count.setText("(" + Employee_Name_List.size() + ")");
            adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Employee_Id_List,
                    Employee_Name_List);
            listView.setAdapter(adapter);

            // The watcher left by any earlier load is removed before this one is added.
            Edt_Search.removeTextChangedListener(searchWatcher);
            Edt_Search.addTextChangedListener(searchWatcher = new TextWatcher() {
                // For each change, the filtered lists are rebuilt from names whose lowercase form
                // starts with the lowercase query, keeping each name paired with its id.
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    String str = "" + charSequence;
                    Employee_Id_List1 = new ArrayList<>();
                    Employee_Name_List1 = new ArrayList<>();
                    if (!str.equals("")) {
                        for (int s = 0; s < Employee_Name_List.size(); s++) {
                            if (Employee_Name_List.get(s).toLowerCase().startsWith(str.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(s));
                                Employee_Name_List1.add(Employee_Name_List.get(s));

                            } else {
                                adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Employee_Id_List,
                                        Employee_Name_List);
                                listView.setAdapter(adapter);
                            }
                        }

                        adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Employee_Id_List1,
                                Employee_Name_List1);
                        listView.setAdapter(adapter);

                    } else {
                        adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Employee_Id_List,
                                Employee_Name_List);
                        listView.setAdapter(adapter);
                    }
                }

                // Mirrors onTextChanged but sees the pre-edit text; its binding is replaced when
                // onTextChanged runs next.
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    String str = "" + charSequence;
                    Employee_Id_List1 = new ArrayList<>();
                    Employee_Name_List1 = new ArrayList<>();
                    if (!str.equals("")) {
                        for (int s = 0; s < Employee_Name_List.size(); s++) {
                            if (Employee_Name_List.get(s).toLowerCase().startsWith(str.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(s));
                                Employee_Name_List1.add(Employee_Name_List.get(s));

                            } else {
                                adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Employee_Id_List,
                                        Employee_Name_List);
                                listView.setAdapter(adapter);
                            }
                        }

                        adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Employee_Id_List1,
                                Employee_Name_List1);
                        listView.setAdapter(adapter);

                    } else {
                        adapter = new Gm_Leave_Adapter(Gm_Leave_Report.this, Employee_Id_List,
                                Employee_Name_List);
                        listView.setAdapter(adapter);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

    }
    /**
     * Handles the toolbar's up arrow, which onCreate enabled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item closes the screen; super is still called for every item.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }}
