/*
 * Shows the dealers linked to one employee and lets the user narrow them by name. onCreate reads
 * the employee's id, name and designation from the launching intent, shows the name and
 * designation in the header, then makeJsonGETCustomer posts the id as "et_id" through the shared
 * Volley queue. The success listener fills parallel lists from the "cust_details" array, binds
 * them to the list view, and only then attaches the search watcher. A modal progress dialog stays
 * up from the request until either listener dismisses it.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Director_Customer_List_adapter;

import android.app.ProgressDialog;
import android.content.Intent;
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

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.SQLiteAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Customer data is kept as parallel string lists rather than objects, so every list must be
 * appended in the same order for an index to describe one customer.
 */
public class Director_Employeewise_Customerlist extends AppCompatActivity {

    ListView list;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    JSONObject jobj = null;

    /**
     * Full result set in server order, where index i of each list is the same customer;
     * makeJsonGETCustomer replaces these with new instances instead of clearing them.
     */
    ArrayList<String> cust_id_list = new ArrayList<>();
    ArrayList<String>  cust_name_list= new ArrayList<>();
    ArrayList<String> sr_id_list = new ArrayList<>();
    ArrayList<String> cust_address_list = new ArrayList<>();
    ArrayList<String> cust_email_list = new ArrayList<>();
    ArrayList<String> cust_empid_list = new ArrayList<>();
    ArrayList<String> cust_empname_list = new ArrayList<>();
    ArrayList<String> cust_empdesign_list = new ArrayList<>();
    ArrayList<String> cust_username_list = new ArrayList<>();
    ArrayList<String> cust_passward_list = new ArrayList<>();
    ArrayList<String> cust_mobileno_list = new ArrayList<>();

    /**
     * Search subset that keeps the same relative order, holding only the columns the filter
     * copies; the filtered adapter is given the full lists for serial, address, email and
     * password.
     */
    ArrayList<String>  cust_id_list1= new ArrayList<>();
    ArrayList<String>  cust_name_list1= new ArrayList<>();
    ArrayList<String>  cust_empid_list1= new ArrayList<>();
    ArrayList<String>  cust_empname_list1= new ArrayList<>();
    ArrayList<String>  cust_empdesign_list1= new ArrayList<>();
    ArrayList<String>  cust_mobileno_list1= new ArrayList<>();

    /**
     * The three Emp_ values come from intent extras, and Emp_Id is what the server receives as
     * "et_id".
     */
    String USERID,Emp_Id,Emp_Name,Emp_design;
    TextView txt_employeename,txt_design,txt_name;
    EditText Edt_Search;

    Director_Customer_List_adapter adapter;
    SQLiteAdapter dbhandle;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__employeewise__customerlist);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        list = findViewById(R.id.listView);

        Intent intent = getIntent();
        // getExtras() returns null when the intent carries no extras, so starting this screen
        // without them throws here.
        Emp_Id = intent.getExtras().getString("id");
        Emp_Name = intent.getExtras().getString("name");
        Emp_design = intent.getExtras().getString("design");

        txt_employeename = (TextView) findViewById(R.id.txt_employeename);
        txt_design = (TextView) findViewById(R.id.txt_design);
        Edt_Search = (EditText) findViewById(R.id.Edt_Search);
        txt_name = (TextView) findViewById(R.id.txt_name);

        txt_name.setText("Dealer List");

        txt_employeename.setText(Emp_Name);
        txt_design.setText("("+Emp_design+")");

        makeJsonGETCustomer();
    }

    /**
     * Shows the dialog, starts with empty lists and queues the POST; the listeners read the fields
     * when the response arrives, so they fill these new instances.
     */
    private void makeJsonGETCustomer() {
        pDialog = new ProgressDialog(Director_Employeewise_Customerlist.this);
        pDialog.setMessage("Please wait...");
        // Not cancelable, so only the two listeners can close it, which means every request path
        // must end in one of them.
        pDialog.setCancelable(false);
        pDialog.show();

        cust_id_list = new ArrayList<>();
        cust_name_list = new ArrayList<>();
        sr_id_list = new ArrayList<>();
        cust_address_list = new ArrayList<>();
        cust_email_list = new ArrayList<>();
        cust_empid_list = new ArrayList<>();
        cust_username_list = new ArrayList<>();
        cust_passward_list = new ArrayList<>();
        cust_mobileno_list = new ArrayList<>();
        cust_empname_list= new ArrayList<>();
        cust_empdesign_list= new ArrayList<>();

        cust_id_list1 = new ArrayList<>();
        cust_name_list1 = new ArrayList<>();
        cust_empid_list1 = new ArrayList<>();
        cust_empname_list1 = new ArrayList<>();
        cust_empdesign_list1 = new ArrayList<>();
        cust_mobileno_list1 = new ArrayList<>();

        Map<String, String> params = new HashMap<String, String>();
        params.put("et_id", Emp_Id);

        RequestQueue jsonObjectRequest = AppController.getInstance().getRequestQueue();
        // Volley delivers these callbacks on the main thread by default, which is why the
        // listeners can touch views directly.
        jsonObjectRequest.add(new CustomRequest(Request.Method.POST, "https://portal.example/web_services/director/customer_list.php?", params, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer()));
    }

    /**
     * On failure the dialog closes and the error is only logged; no adapter is set, so the list
     * stays empty.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                // The dialog is dismissed only if it is still showing, so a second dismissal is
                // avoided.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + e.toString());
            }
        };
    }


    /**
     * Parses the customers, binds the full list and then wires up search, which is why searching
     * does nothing until a response has arrived.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                try {
                    // A missing "cust_details" key or a missing field throws, and the catch stops
                    // the loop while keeping the rows already added.
                    JSONArray cust_details = response.getJSONArray("cust_details");
                    for (int i = 0; i < cust_details.length(); i++) {
                        JSONObject c = cust_details.getJSONObject(i);

                        // Every field of a row is read before anything is appended, so a row
                        // missing a field adds nothing and the lists stay the same length.
                        String cust_id = c.getString("cust_id");
                        String cust_name = c.getString("cust_name");
                        String cust_addr = c.getString("cust_addr");
                        String cust_mob_no = c.getString("cust_mob_no");
                        String cust_email = c.getString("cust_email");
                        String et_id = c.getString("et_id");
                        String user = c.getString("user");
                        String pass = c.getString("pass");
                        String et_name = c.getString("et_name");
                        String et_designation = c.getString("et_designation");

                        cust_id_list.add(cust_id);
                        cust_name_list.add(cust_name);
                        // 1-based serial number, so the third entry (i = 2) gets "3".
                        sr_id_list.add("" + (i + 1));
                        cust_address_list.add(cust_addr);
                        cust_mobileno_list.add(cust_mob_no);
                        cust_email_list.add(cust_email);
                        cust_empid_list.add(et_id);
                        cust_username_list.add(user);
                        cust_passward_list.add(pass);
                        cust_empname_list.add(et_name);
                        cust_empdesign_list.add(et_designation);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                // The response carries customer credentials, so only the count is logged
                Log.i("##", "##" + cust_id_list.size());

                // Arguments are positional and must match the adapter constructor's order; the
                // username and designation lists are not passed.
                adapter = new Director_Customer_List_adapter(Director_Employeewise_Customerlist.this, sr_id_list, cust_id_list, cust_name_list, cust_address_list, cust_mobileno_list, cust_email_list, cust_empid_list,cust_passward_list,cust_empname_list);
                list.setAdapter(adapter);

                Edt_Search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        String keyword = s+"";
                        if(!keyword.equals("")){
                            for(int i = 0;i<cust_name_list.size();i++){
                                // Case-insensitive prefix match, so "ra" matches "Ramesh" and
                                // "RAJ" but not "Karan".
                                if(cust_name_list.get(i).toLowerCase().startsWith(keyword.toLowerCase())){
                                    cust_id_list1.add(cust_id_list.get(i));
                                    cust_name_list1.add(cust_name_list.get(i));
                                    cust_empid_list1.add(cust_empid_list.get(i));
                                    cust_empname_list1.add(cust_empname_list.get(i));
                                    cust_empdesign_list1.add(cust_empdesign_list.get(i));
                                    cust_mobileno_list1.add(cust_mobileno_list.get(i));
                                } else {
                                    adapter = new Director_Customer_List_adapter(Director_Employeewise_Customerlist.this, sr_id_list, cust_id_list, cust_name_list, cust_address_list, cust_mobileno_list, cust_email_list, cust_empid_list,cust_passward_list,cust_empname_list);
                                    list.setAdapter(adapter);
                                }
                            }
                            adapter = new Director_Customer_List_adapter(Director_Employeewise_Customerlist.this, sr_id_list, cust_id_list1, cust_name_list1, cust_address_list, cust_mobileno_list1, cust_email_list, cust_empid_list1,cust_passward_list,cust_empname_list1);
                            list.setAdapter(adapter);
                        } else {
                            adapter = new Director_Customer_List_adapter(Director_Employeewise_Customerlist.this, sr_id_list, cust_id_list, cust_name_list, cust_address_list, cust_mobileno_list, cust_email_list, cust_empid_list,cust_passward_list,cust_empname_list);
                            list.setAdapter(adapter);
                        }

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String keyword = s+"";
                        cust_id_list1 = new ArrayList<>();
                        cust_name_list1 = new ArrayList<>();
                        cust_empid_list1 = new ArrayList<>();
                        cust_empname_list1 = new ArrayList<>();
                        cust_empdesign_list1 = new ArrayList<>();
                        cust_mobileno_list1 = new ArrayList<>();
                        if(!keyword.equals("")){
                            for(int i = 0;i<cust_name_list.size();i++){
                                // Typing "s" over names "Sunil", "Amit" and "sagar" keeps indices
                                // 0 and 2, so the subset lists hold two entries in that order.
                                if(cust_name_list.get(i).toLowerCase().startsWith(keyword.toLowerCase())){
                                    cust_id_list1.add(cust_id_list.get(i));
                                    cust_name_list1.add(cust_name_list.get(i));
                                    cust_empid_list1.add(cust_empid_list.get(i));
                                    cust_empname_list1.add(cust_empname_list.get(i));
                                    cust_empdesign_list1.add(cust_empdesign_list.get(i));
                                    cust_mobileno_list1.add(cust_mobileno_list.get(i));
                                } else {
                                    // Each non-matching name binds the full list, but the binding
                                    // after the loop replaces it, so the filtered list is what
                                    // stays visible.
                                    adapter = new Director_Customer_List_adapter(Director_Employeewise_Customerlist.this, sr_id_list, cust_id_list, cust_name_list, cust_address_list, cust_mobileno_list, cust_email_list, cust_empid_list,cust_passward_list,cust_empname_list);
                                    list.setAdapter(adapter);
                                }
                            }
                            // Binds the subset lists for id, name, mobile, employee id and
                            // employee name, while the other columns still come from the full
                            // lists.
                            adapter = new Director_Customer_List_adapter(Director_Employeewise_Customerlist.this, sr_id_list, cust_id_list1, cust_name_list1, cust_address_list, cust_mobileno_list1, cust_email_list, cust_empid_list1,cust_passward_list,cust_empname_list1);
                            list.setAdapter(adapter);
                        } else {
                            // An empty search box shows the full list again.
                            adapter = new Director_Customer_List_adapter(Director_Employeewise_Customerlist.this, sr_id_list, cust_id_list, cust_name_list, cust_address_list, cust_mobileno_list, cust_email_list, cust_empid_list,cust_passward_list,cust_empname_list);
                            list.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        };

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
