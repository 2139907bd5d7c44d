/*
 * Shows a searchable list of employees for the signed-in user. onCreate reads the user's id from
 * the local SQLite user table, seeds the list with a single "Self Dealer" row under that id, and
 * starts General_Manager. General_Manager fetches that user's employees on a background thread,
 * appends their ids and names to the same two parallel lists, then rebinds the ListView and
 * attaches the search watcher. The watcher builds filtered copies of the parallel lists by
 * case-insensitive name prefix and swaps the adapter. The four tab layouts only toggle their own
 * background highlight.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Assign_Employee_Adapter;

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

public class Assign_Employee extends AppCompatActivity {

    JSONObject      jobj = null;
    private ProgressDialog pDialog;
    ListView listView;
    Toolbar toolbar;
    TextView tv_tittle,Count;
    NetworkUtils networkUtils;
    RelativeLayout r_mobile,r_dth,r_electricity;
    LinearLayout mobile,dth,electricity,mobile1,Linear_Filter,Linear_Cancel;
    Assign_Employee_Adapter adapter;
    EditText Edt_Search;
    private Typeface tf;
    SQLiteAdapter sqLiteAdapter,dbhandle;
    String tDealer;
    /**
     * Parallel lists: the id at index i belongs to the name at index i. Index 0 is the "Self
     * Dealer" row added in onCreate, and downloaded employees follow in response order.
     */
    ArrayList<String> Employee_Id_List =new ArrayList<>();
    ArrayList<String> Employee_Name_List = new ArrayList<>();
    /**
     * Filtered copies, rebuilt from scratch on every text change. While a search is active, the
     * adapter on screen points at these.
     */
    ArrayList<String> Employee_Id_List1 =new ArrayList<>();
    ArrayList<String> Employee_Name_List1 = new ArrayList<>();
    /**
     * User id read from the local database in onCreate. It is sent as et_id in the request and
     * also becomes the id of the "Self Dealer" row.
     */
    String Employee_Id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign__employee);

        toolbar=(Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();
        dbhandle= new SQLiteAdapter(getApplicationContext());
        tf= Typeface.createFromAsset(getAssets(), "Calibri.ttf");
        dbhandle.openToRead();
        ArrayList<User> arrlevel = dbhandle.retrieveAllUser();
        // Each pass overwrites Employee_Id, so with several stored users the last row wins. With
        // no rows it stays null, and both the request and the first list row carry null.
        for (int k = 0; k < arrlevel.size(); k++) {
            Employee_Id = arrlevel.get(k).getCust_id();
            System.out.println("###Employee_Id====" + Employee_Id);
        }
        dbhandle.close();

        Linear_Filter = (LinearLayout)findViewById(R.id.Linear_Filter);
        Linear_Cancel = (LinearLayout)findViewById(R.id.Linear_Cancel);
        // Filter and cancel controls are hidden on this screen; narrowing the list goes through
        // Edt_Search only.
        Linear_Cancel.setVisibility(View.GONE);
        Linear_Filter.setVisibility(View.GONE);

        listView = (ListView)findViewById(R.id.mixlistview);
        Edt_Search = (EditText)findViewById(R.id.Edt_Search);
        tv_tittle = (TextView)findViewById(R.id.tv_tittle);
        Count = (TextView)findViewById(R.id.tv_count);
        Count.setVisibility(View.GONE);
        tv_tittle.setText("Employee List");

        Edt_Search.setTypeface(tf);
        tv_tittle.setTypeface(tf);

        r_mobile = (RelativeLayout)findViewById(R.id.relativelayout_mobile);
        r_dth = (RelativeLayout)findViewById(R.id.relativelayout_dht);
        r_electricity = (RelativeLayout)findViewById(R.id.relativelayout_electricity);
        mobile1 = (LinearLayout)findViewById(R.id.l1_mobile1);
        // Each of the four tab listeners marks its own layout selected and resets the other three,
        // so one tab shows the selected background at a time. mobile, dth and electricity are
        // assigned further down, which works because a click can only run after onCreate has
        // finished.
        mobile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobile1.setBackgroundResource(R.drawable.layouttopselected);
                mobile.setBackgroundResource(R.drawable.layouttop);
                dth.setBackgroundResource(R.drawable.layouttop);
                electricity.setBackgroundResource(R.drawable.layouttop);
            }
        });


        mobile = (LinearLayout)findViewById(R.id.l1_mobile);
        mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobile.setBackgroundResource(R.drawable.layouttopselected);
                mobile1.setBackgroundResource(R.drawable.layouttop);
                dth.setBackgroundResource(R.drawable.layouttop);
                electricity.setBackgroundResource(R.drawable.layouttop);
            }
        });

        dth = (LinearLayout)findViewById(R.id.l1_dth);
        dth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobile.setBackgroundResource(R.drawable.layouttop);
                mobile1.setBackgroundResource(R.drawable.layouttop);
                dth.setBackgroundResource(R.drawable.layouttopselected);
                electricity.setBackgroundResource(R.drawable.layouttop);
            }
        });

        electricity = (LinearLayout)findViewById(R.id.l1_electricity);
        electricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobile.setBackgroundResource(R.drawable.layouttop);
                mobile1.setBackgroundResource(R.drawable.layouttop);
                dth.setBackgroundResource(R.drawable.layouttop);
                electricity.setBackgroundResource(R.drawable.layouttopselected);
            }
        });

        // Clearing before seeding keeps "Self Dealer" at index 0, and the list shows just that row
        // while the download runs.
        Employee_Id_List.clear();
        Employee_Name_List.clear();
        Employee_Id_List.add(Employee_Id);
        Employee_Name_List.add("Self Dealer");
        adapter = new Assign_Employee_Adapter(Assign_Employee.this, Employee_Id_List, Employee_Name_List);
        listView.setAdapter(adapter);
        // The task appends to Employee_Id_List and Employee_Name_List, the same lists the adapter
        // bound above holds.
        new General_Manager().execute();


    }
    /**
     * Downloads employees for Employee_Id and appends them to the activity's parallel lists. The
     * non-cancelable progress dialog blocks the screen from onPreExecute until onPostExecute.
     */
    public class General_Manager extends AsyncTask<String, Void, Void> {
        JSONObject data;
        String success;
        /**
         * Set when the request, JSON parsing or a field lookup throws. Rows added before the
         * exception stay in the lists.
         */
        boolean failed;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Assign_Employee.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        protected Void doInBackground(String... arg0) {

            String urlMain = "https://farmservice.example/web_services/director/director_employee_list.php?";
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // et_id carries the id read in onCreate; the response text is fetched for the URL with
            // these pairs.
            nameValuePairs.add(new BasicNameValuePair("et_id", Employee_Id));
            try {
                String strResponse = networkUtils.getNormalResponce(urlMain,nameValuePairs);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                // The response must be a JSON object with an employee_table array whose items have
                // et_id and et_name fields. A missing key throws and sets failed.
                JSONArray Employeearray = data.getJSONArray("employee_table");
                System.out.println("####Employeearray==" + Employeearray);
                for (int i = 0; i < Employeearray.length(); i++) {
                    JSONObject c = Employeearray.getJSONObject(i);
                    // This local Employee_Id shadows the field, so the field keeps the signed-in
                    // user's id.
                    String Employee_Id = c.getString("et_id");
                    String Employee_Name = c.getString("et_name");
                    Employee_Id_List.add(Employee_Id);
                    Employee_Name_List.add(Employee_Name);
                }
            } catch (Exception ex) {
                System.out.println("Error in http connection " + ex.toString());
                failed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void protocolFamily) {
            super.onPostExecute(protocolFamily);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // On failure a toast is shown, but the list is still rebound, so the user sees the
            // "Self Dealer" row plus any rows parsed before the error.
            if (failed) {
                Toast.makeText(Assign_Employee.this, "Unable to load employee list", Toast.LENGTH_LONG).show();
            }
            adapter = new Assign_Employee_Adapter(Assign_Employee.this, Employee_Id_List, Employee_Name_List);
            listView.setAdapter(adapter);

            // The watcher is added only after the download finishes, so text typed earlier does
            // not filter anything until the next edit.
            Edt_Search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    // beforeTextChanged receives the text as it was before the edit, so this pass
                    // filters on the previous text. onTextChanged runs next with the new text, and
                    // its adapter is the one left on screen.
                    String text = s + "";

                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();

                    if (!text.equals("")) {
                        for (int i = 0; i < Employee_Name_List.size(); i++) {

                            // Case-insensitive prefix test on the name. With names "Alpha",
                            // "alpine" and "Beta", typing "AL" keeps the first two, with their ids
                            // kept at matching indexes.
                            if (Employee_Name_List.get(i).toLowerCase().startsWith(text.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));

                            } else {
                                // A non-matching row rebinds the full list, but the filtered
                                // adapter set after the loop replaces it.
                                adapter = new Assign_Employee_Adapter(Assign_Employee.this, Employee_Id_List, Employee_Name_List);
                                listView.setAdapter(adapter);
                            }
                        }

                        adapter = new Assign_Employee_Adapter(Assign_Employee.this, Employee_Id_List1, Employee_Name_List1);
                        listView.setAdapter(adapter);
                    } else {
                        // An empty box restores the full lists, including the "Self Dealer" row.
                        adapter = new Assign_Employee_Adapter(Assign_Employee.this, Employee_Id_List, Employee_Name_List);
                        listView.setAdapter(adapter);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String text = s + "";

                    Employee_Id_List1 = new ArrayList<String>();
                    Employee_Name_List1 = new ArrayList<String>();

                    if (!text.equals("")) {
                        for (int i = 0; i < Employee_Name_List.size(); i++) {

                            if (Employee_Name_List.get(i).toLowerCase().startsWith(text.toLowerCase())) {
                                Employee_Id_List1.add(Employee_Id_List.get(i));
                                Employee_Name_List1.add(Employee_Name_List.get(i));

                            } else {
                                adapter = new Assign_Employee_Adapter(Assign_Employee.this, Employee_Id_List, Employee_Name_List);
                                listView.setAdapter(adapter);
                            }
                        }

                        // Binds the filtered lists. If no name matched they are empty and the list
                        // shows no rows.
                        adapter = new Assign_Employee_Adapter(Assign_Employee.this, Employee_Id_List1, Employee_Name_List1);
                        listView.setAdapter(adapter);

                    } else {
                        adapter = new Assign_Employee_Adapter(Assign_Employee.this, Employee_Id_List, Employee_Name_List);
                        listView.setAdapter(adapter);
                    }
                }
                // All filtering happens in the two callbacks above.
                @Override
                public void afterTextChanged(Editable s) {
                }


            });

        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {



        // The toolbar's up arrow closes this screen; every item, handled or not, is still passed
        // to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
