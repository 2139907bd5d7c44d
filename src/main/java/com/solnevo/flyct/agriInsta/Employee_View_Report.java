/*
 * Shows one daily work report to a reviewer in three tabs: dealer visits, farmer visits and
 * expenses. Each tab is filled by a Volley POST keyed by the dwr id passed in the launching
 * Intent. Dealer and farmer rows are parsed into parallel string lists, which the row-detail
 * dialogs read by position. The expense reply fills editable fields whose text watchers keep a
 * running total. Accept and Reject collect a remark and post a verify status, while Update
 * snapshots the expense fields and uploads them from a background task, with one progress dialog
 * field shared by every request.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Dealer_View_Adapter;
import adapters.Expences_View_Adapter;
import adapters.Farmer_View_Adapter;
import adapters.History_Adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;
import config.MultipartUtility;

import database.SQLiteAdapter;
import database.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Employee_View_Report extends AppCompatActivity {
EditText etSearch;
    Button Btn_Accept,Btn_Reject,Btn_Update,Btn_Histry;
    EditText Edt_startplace,Edt_endplace,Edt_startreading,Edt_endreading,Edt_totalkm,Edt_remark;
    EditText ed_Busfair,ed_Railfair,ed_Jeep,ed_Fuel,ed_Lodging,ed_DA,ed_Postage,ed_Other,ed_Total;
    String  exp_Bus,exp_Rail,exp_Jeep,exp_Fuel,exp_Lodge,exp_da,exp_post,exp_other,exp_total;
    /**
     * Cached numeric value of each expense field, each updated only by that field's own text
     * watcher. Every watcher rebuilds Total as the sum of all eight parts, so editing one field
     * never needs the others re-read. A cleared field sets its part back to 0 rather than leaving
     * the old amount in the sum.
     */
    double Bus=0,Rail=0,Jeep=0,Fuel=0,Lodge=0,DA=0, Postage=0,Other=0,Total=0;
    /**
     * Snapshot of the expense field texts, taken on the UI thread when Update is pressed, so the
     * upload task reads plain strings from its background thread instead of touching views.
     * FinalTotal holds the text of the last sum a watcher wrote into the total field.
     */
    String Busfair1,Railfair1,Jeep1,Fuel1,Lodging1,DA1,Postage1,Other1, Total1,FinalTotal;
    TextView tv_Employee,tv_Farmer, tv_Expenses;
    LinearLayout ll_Employee,ll_Farmer, ll_Expenses;
/**
 * Outcome of the last update upload, held as the text "true" or "false". It is written in
 * doInBackground and read in onPostExecute to choose between the success and failure popups.
 */
String flag="false";
    ListView List_Dealer,List_Farmer,List_Expences;
    /**
     * dwrid, Status1, Status2 and Design come from the launching Intent, and dwrid is the key of
     * the dealer, farmer and expense fetches and of the update upload. emp_id is taken from the
     * local user table in onCreate.
     */
    String id,emp_id,emp_Id,Result="",dwrid,Status1,Status2,Design;
    /**
     * Billing flag and vehicle type from the expense reply; together they decide whether the fuel
     * field accepts typing.
     */
    String V_TYPE, Bill_Type;
    /**
     * One progress dialog shared by every request in this screen. Each caller except History
     * replaces it with a fresh dialog before sending, and each listener dismisses whatever dialog
     * the field holds when that listener runs.
     */
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    SQLiteAdapter dbhandle;
    /**
     * Holds the most recent remark dialog or row-detail dialog. Visit_Report dismisses it along
     * with its own popup before finishing the screen, which is how a successful accept or reject
     * closes the remark dialog.
     */
    Dialog dialog; TextView txt;
    ListView listView;
    String Flag="0";
    /**
     * Verify_Id comes from the Intent and identifies the record sent with accept and reject.
     * Designation is read from the local user table alongside emp_id.
     */
    String Verify_Id, Designation;
    /**
     * Parallel lists behind the fuel history popup. History() replaces them, and its reply appends
     * one entry per row to each list in the same iteration, so index i in every list describes the
     * same record.
     */
    ArrayList<String> History_Exid_List =new ArrayList<String>();
    ArrayList<String> History_Exsrno_List =new ArrayList<String>();
    ArrayList<String> History_Exdate_List =new ArrayList<String>();
    ArrayList<String> History_Exkm_List =new ArrayList<String>();
    ArrayList<String> History_Examount_List =new ArrayList<String>();
    History_Adapter history_adapter;
    // Dealer List
    ArrayList<String> Dealer_Remark_List =new ArrayList<String>();
    /**
     * Each dealer list holds one entry per row of the dealer reply, appended in the same loop
     * iteration. This keeps all sixteen lists the same length, so the row-detail dialog can read
     * every field of a clicked row with the same position.
     */
    ArrayList<String> Dealer_Id_List =new ArrayList<String>();
    ArrayList<String> Dealer_name_List =new ArrayList<String>();
    ArrayList<String> Dealer_mobileno_List =new ArrayList<String>();
    ArrayList<String> Dealer_order_List =new ArrayList<String>();
    ArrayList<String> Dealer_supply_List =new ArrayList<String>();
    ArrayList<String> Dealer_collection_List =new ArrayList<String>();
    ArrayList<String> Dealer_nf_List =new ArrayList<String>();
    ArrayList<String> Dealer_date_List =new ArrayList<String>();
    ArrayList<String> Dealer_Time_List =new ArrayList<String>();
    ArrayList<String> Dealer_place_List =new ArrayList<String>();
    ArrayList<String> Dealer_taluka_List =new ArrayList<String>();
    ArrayList<String> Dealer_schemename_List =new ArrayList<String>();
    ArrayList<String> Dealer_target_List =new ArrayList<String>();
    ArrayList<String> Dealer_achievement_List =new ArrayList<String>();
    ArrayList<String> Dealer_district_List =new ArrayList<String>();
    Dealer_View_Adapter dealer_view_adapter;

    // Farmer List
    ArrayList<String> Farmer_Id_List =new ArrayList<String>();
    /**
     * Farmer lists follow the same rule as the dealer lists: one entry per reply row, appended
     * together, so the list position of a tapped row indexes all eighteen of them.
     */
    ArrayList<String> Farmer_name_List =new ArrayList<String>();
    ArrayList<String> Farmer_mobileno_List =new ArrayList<String>();
    ArrayList<String> Farmer_crop_List =new ArrayList<String>();
    ArrayList<String> Farmer_ace_List =new ArrayList<String>();
    ArrayList<String> Farmer_nf_List =new ArrayList<String>();
    ArrayList<String> Farmer_date_List =new ArrayList<String>();
    ArrayList<String> Farmer_Time_List =new ArrayList<String>();
    ArrayList<String> Farmer_place_List =new ArrayList<String>();
    ArrayList<String> Farmer_taluka_List =new ArrayList<String>();
    ArrayList<String> Farmer_district_List =new ArrayList<String>();
    ArrayList<String> Farmer_remark_List =new ArrayList<String>();
    ArrayList<String> Farmer_productused_List =new ArrayList<String>();
    ArrayList<String> Farmer_quantityused_List =new ArrayList<String>();
    ArrayList<String> Farmer_stage_List =new ArrayList<String>();
    ArrayList<String> Farmer_schemename_List =new ArrayList<String>();
    ArrayList<String> Farmer_target_List =new ArrayList<String>();
    ArrayList<String> Farmer_acheivement_List =new ArrayList<String>();
    Farmer_View_Adapter farmer_view_adapter;

    Expences_View_Adapter expences_view_adapter;
    Button btnSubmit,btnCancel;
    /**
     * Employee_Id comes from the Intent and is the key of the fuel history request. Remark holds
     * the text typed in the accept or reject dialog and is read when the verify request parameters
     * are built.
     */
    String Employee_Id,Remark;
    Button btn,Btn_ok;

    /**
     * Reads the report identifiers from the Intent, loads the local user, binds the views, wires
     * the watchers and click listeners, and then starts the dealer fetch. The farmer and expense
     * data wait until their tab headers are tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee__view__report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        // Enables the toolbar's home arrow, which onOptionsItemSelected turns into finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(getApplicationContext());
        Intent i=getIntent();

        // A missing extra leaves the matching field null. Design is later compared with equals on
        // itself, so the launching screen has to supply it.
        Verify_Id =i.getStringExtra("Verify_Id");
        dwrid = i.getStringExtra("dwrid");
        Status1 = i.getStringExtra("Dwr_status_list1");
        Status2 = i.getStringExtra("Dwr_status_list2");
        Design = i.getStringExtra("Design");
        Employee_Id = i.getStringExtra("Employee_Id");
        System.out.println("####dwer=="+dwrid);
        System.out.println("####dwer1=="+Status1);
        System.out.println("####dwer2=="+Status2);
        System.out.println("####Design121211=="+Design);
        System.out.println("####Employee_Id123=="+Employee_Id);



        // The table is opened for reading and closed right after the loop. The loop keeps
        // overwriting, so with several user rows only the last one's id and designation remain,
        // and with no rows emp_id and Designation stay null.
        dbhandle.openToRead();
        ArrayList<User> proList = dbhandle.retrieveAllUser();
        for(int j =0;j<proList.size();j++)
        {
            emp_id = proList.get(j).getCust_id();
            System.out.println("####Employee_Id=="+emp_id);
            Designation= proList.get(j).getDesignation();
            System.out.println("####Designation==="+Designation);
        }
        dbhandle.close();

        Btn_Accept =(Button)findViewById(R.id.btn_Accept);
        Btn_Reject =(Button)findViewById(R.id.btn_reject);
        Btn_Update =(Button)findViewById(R.id.btn_update);
        Btn_Histry =(Button)findViewById(R.id.btn_history);
        Edt_startplace =(EditText)findViewById(R.id.ed_startplace);
        Edt_endplace =(EditText)findViewById(R.id.ed_endplace);
        Edt_startreading =(EditText)findViewById(R.id.ed_startkm);
        Edt_endreading =(EditText)findViewById(R.id.ed_endkm);
        Edt_totalkm =(EditText)findViewById(R.id.ed_totalkm);
        Edt_remark =(EditText)findViewById(R.id.ed_exp_remark);
        ed_Busfair=(EditText)findViewById(R.id.ed_busfair);
        ed_Railfair =(EditText)findViewById(R.id.ed_railfair);
        ed_Jeep=(EditText)findViewById(R.id.ed_jeep);
        ed_Fuel=(EditText)findViewById(R.id.ed_fuel);
        ed_Lodging=(EditText)findViewById(R.id.ed_lodging);
        ed_DA=(EditText)findViewById(R.id.ed_da);
        ed_Postage=(EditText)findViewById(R.id.ed_postage);
        ed_Other =(EditText)findViewById(R.id.ed_other);
        ed_Total=(EditText)findViewById(R.id.ed_total);
        tv_Employee =(TextView)findViewById(R.id.tv_employee);
        tv_Farmer =(TextView)findViewById(R.id.tv_farmer);
        tv_Expenses =(TextView)findViewById(R.id.tv_expenses);
        ll_Employee=(LinearLayout) findViewById(R.id.ll_employee);
        ll_Farmer=(LinearLayout) findViewById(R.id.ll_farmer);
        ll_Expenses=(LinearLayout) findViewById(R.id.ll_expenses);

        // Each of the eight expense fields gets a watcher of the same shape. afterTextChanged
        // turns the trimmed text into that field's cached part, with empty text counting as 0,
        // then re-sums all eight parts into Total and writes it to the total field. For example,
        // with Bus at 120.0, Rail at 80.0 and the rest at 0, Total is 200.0 and the field shows
        // "200.0" via Double.toString.
        ed_Busfair.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The field is read again rather than through the Editable argument, but both give
                // the same text here. Trimming happens before the empty check, so text made only
                // of spaces also takes the zero branch.
                exp_Bus= ed_Busfair.getText().toString().trim();
                if(exp_Bus.equals("")){
                    Bus=0.0;
                    Total=Bus+Rail+Jeep+Fuel+Lodge+DA+ Postage+Other;
                    FinalTotal= Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }else {
                    // Non-empty text goes through Activity_Report.parseAmount, and the result
                    // replaces only the bus part before the eight parts are summed again.
                    Bus=Activity_Report.parseAmount(exp_Bus);
                    Total=Bus+Rail+Jeep+Fuel+Lodge+DA+ Postage+Other;
                    FinalTotal= Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }

            }
        });
        ed_Railfair.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                exp_Rail= ed_Railfair.getText().toString().trim();
                if(exp_Rail.equals("")){
                    Rail=0.0;
                    Total=Bus+Rail+Jeep+Fuel+Lodge+DA+ Postage+Other;
                    FinalTotal= Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }else {
                    Rail=Activity_Report.parseAmount(exp_Rail);
                    Total=Bus+Rail+Jeep+Fuel+Lodge+DA+ Postage+Other;
                    FinalTotal= Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
            }
        });
        ed_Jeep.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                exp_Jeep= ed_Jeep.getText().toString().trim();
                if(exp_Jeep.equals("")){
                    Jeep=0.0;
                    Total=Bus+Rail+Jeep+Fuel+Lodge+DA+ Postage+Other;
                    FinalTotal= Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);

                }else {
                    Jeep=Activity_Report.parseAmount(exp_Jeep);
                    Total=Bus+Rail+Jeep+Fuel+Lodge+DA+ Postage+Other;
                    FinalTotal= Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
            }
        });

        ed_Fuel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher fires even while the fuel field refuses typing. Removing the key
                // listener only blocks the keyboard, and the setText calls made when the expense
                // reply arrives still change the text and trigger the recalculation.
                exp_Fuel= ed_Fuel.getText().toString().trim();
                if(exp_Fuel.equals("")){
                    Fuel=0.0;
                    Total=Bus+Rail+Jeep+Fuel+Lodge+DA+ Postage+Other;
                    FinalTotal= Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);

                }else {
                    Fuel=Activity_Report.parseAmount(exp_Fuel);
                    Total=Bus+Rail+Jeep+Fuel+Lodge+DA+ Postage+Other;
                    FinalTotal= Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
            }
        });
        ed_Lodging.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                exp_Lodge= ed_Lodging.getText().toString().trim();
                if(exp_Lodge.equals("")){
                    Lodge=0.0;
                    Total=Bus+Rail+Jeep+Fuel+Lodge+DA+ Postage+Other;
                    FinalTotal= Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }else {
                    Lodge=Activity_Report.parseAmount(exp_Lodge);
                    Total=Bus+Rail+Jeep+Fuel+Lodge+DA+ Postage+Other;
                    FinalTotal= Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
            }
        });
        ed_DA.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                exp_da= ed_DA.getText().toString().trim();
                if(exp_da.equals("")){
                    DA=0.0;
                    Total=Bus+Rail+Jeep+Fuel+Lodge+DA+ Postage+Other;
                    FinalTotal= Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);

                }else {
                    DA=Activity_Report.parseAmount(exp_da);
                    Total=Bus+Rail+Jeep+Fuel+Lodge+DA+ Postage+Other;
                    FinalTotal= Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
            }
        });

        ed_Postage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                exp_post= ed_Postage.getText().toString().trim();
                if(exp_post.equals("")){
                    Postage=0.0;
                    Total=Bus+Rail+Jeep+Fuel+Lodge+DA+ Postage+Other;
                    FinalTotal= Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);

                }else {
                    Postage=Activity_Report.parseAmount(exp_post);
                    Total=Bus+Rail+Jeep+Fuel+Lodge+DA+ Postage+Other;
                    FinalTotal= Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }

            }
        });
        ed_Other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Other is the last of the eight parts. The total field has no watcher of its own,
                // so a value typed straight into it lasts only until one of the eight parts
                // changes and the sum overwrites it.
                exp_other= ed_Other.getText().toString().trim();



                if(exp_other.equals(""))
                {
                    Other=0.0;
                    Total=Bus+Rail+Jeep+Fuel+Lodge+DA+ Postage+Other;
                    FinalTotal= Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);

                }
                else
                {
                    Other=Activity_Report.parseAmount(exp_other);
                    Total=Bus+Rail+Jeep+Fuel+Lodge+DA+ Postage+Other;
                    FinalTotal= Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);

                }
            }
        });
        // The Design extra decides whether the review actions appear. "0" hides Accept, Reject and
        // Update, and any other value shows them; History stays visible either way.
        if (Design.equals("0"))
        {
            Btn_Accept.setVisibility(View.GONE);
            Btn_Reject.setVisibility(View.GONE);
            Btn_Update.setVisibility(View.GONE);

        }
        else
        {
            Btn_Accept.setVisibility(View.VISIBLE);
            Btn_Reject.setVisibility(View.VISIBLE);
            Btn_Update.setVisibility(View.VISIBLE);

        }

        // Each tab header shows its own panel, hides the other two and marks itself selected. It
        // then fetches its data again on every tap, so returning to a tab reloads it from the
        // server rather than reusing the lists already held.
        tv_Employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ll_Employee.setVisibility(View.VISIBLE);
                ll_Farmer.setVisibility(View.GONE);
                ll_Expenses .setVisibility(View.GONE);
                tv_Employee.setBackgroundResource(R.drawable.layouttopselected);
                tv_Farmer.setBackgroundResource(R.drawable.layouttop);
                tv_Expenses.setBackgroundResource(R.drawable.layouttop);

                //call webservice to get the dealer details from server

                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                } else {
                    makeJsonGETCustomer();
                }

            }
        });


        // Farmer tab: same panel switching as the dealer header, then a fresh farmer fetch that
        // rebuilds the farmer lists and adapter.
        tv_Farmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ll_Employee.setVisibility(View.GONE);
                ll_Farmer.setVisibility(View.VISIBLE);
                ll_Expenses .setVisibility(View.GONE);
                tv_Employee.setBackgroundResource(R.drawable.layouttop);
                tv_Farmer.setBackgroundResource(R.drawable.layouttopselected);
                tv_Expenses.setBackgroundResource(R.drawable.layouttop);

                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                } else {
                    makeJsonGETCustomer1();
                }


            }
        });
        tv_Expenses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ll_Employee.setVisibility(View.GONE);
                ll_Farmer.setVisibility(View.GONE);
                ll_Expenses .setVisibility(View.VISIBLE);
                tv_Employee.setBackgroundResource(R.drawable.layouttop);
                tv_Farmer.setBackgroundResource(R.drawable.layouttop);
                tv_Expenses.setBackgroundResource(R.drawable.layouttopselected);

                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                } else {
                    // The expense tab starts two requests together: the expense fields and the
                    // fuel history. Only the expense fetch shows a progress dialog, so the one
                    // seen here belongs to it, and the history lists fill in whenever their reply
                    // arrives.
                    makeJsonGETCustomer2();
                    History();

                }

            }
        });
        List_Dealer=(ListView)findViewById(R.id.listdealer);
        List_Farmer=(ListView) findViewById(R.id.listfarmer);
        // Accept opens a remark dialog kept in the shared dialog field. Submit needs a non-empty
        // remark and a connection before posting. The dialog stays up while the request runs and
        // is closed by Visit_Report once the accept succeeds.
        Btn_Accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Theme_Translucent makes the remark dialog cover the window with a see-through
                // background. setCancelable(true) lets the back key close it without submitting
                // anything.
                dialog = new Dialog(Employee_View_Report.this, android.R.style.Theme_Translucent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.add_remark);

                etSearch=(EditText)dialog.findViewById(R.id.etsearch);
                btnSubmit=(Button)dialog.findViewById(R.id.btnsearch);
                btnCancel=(Button)dialog.findViewById(R.id.btncancel);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remark is stored in the field because Accept_Expences reads it when
                        // building its parameters, so it has to be set before that call. Only an
                        // exactly empty string is refused; text of spaces alone is sent as it is.
                        Remark=etSearch.getText().toString();
                        if(!Remark.equals(""))
                        {
                            if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                                Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                            } else
                            {
                                Accept_Expences();
                            }
                        }
                        else
                        {
                            Toast.makeText(getApplicationContext(),"Enter Remark First..!!!",Toast.LENGTH_LONG).show();
                        }
                    }
                });
                dialog.show();
            }
        });

        // Reject runs the same remark dialog flow as Accept but ends in Reject_Expences. That call
        // posts to the same endpoint as accept, with a different status value.
        Btn_Reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dialog = new Dialog(Employee_View_Report.this, android.R.style.Theme_Translucent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.add_remark);

                etSearch=(EditText)dialog.findViewById(R.id.etsearch);
                btnSubmit=(Button)dialog.findViewById(R.id.btnsearch);
                btnCancel=(Button)dialog.findViewById(R.id.btncancel);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // As with accept, the remark must be in the field before Reject_Expences
                        // builds its parameters from it.
                        Remark=etSearch.getText().toString();
                        if(!Remark.equals(""))
                        {
                            if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                                Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                            } else
                            {
                                Reject_Expences();
                            }
                        }
                        else
                        {
                            Toast.makeText(getApplicationContext(),"Enter Remark First..!!!",Toast.LENGTH_LONG).show();
                        }
                    }
                });
                dialog.show();
            }
        });

        // Initial dealer load when the screen opens. The item-click listeners below are attached
        // before any reply can arrive, because Volley delivers replies on the main thread after
        // onCreate returns.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
        } else {
            makeJsonGETCustomer();
        }
        
        //  Dealer List Listener.....................//


        List_Dealer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Builds a fresh AlertDialog for the clicked row and keeps it in the shared dialog
                // field. It is shown before the view lookups because AlertDialog installs its
                // custom layout when shown; looking up views before that would return null.
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(Employee_View_Report.this);
                mBuilder.setView(R.layout.view_dealer_report);
                dialog = mBuilder.create();
                dialog.show();

                TextView txtDealerName = (TextView)dialog.findViewById(R.id.txt_dealername);
                TextView txtMobileNo = (TextView)dialog.findViewById(R.id.txt_mobileno);
                TextView txtOrder = (TextView)dialog.findViewById(R.id.txt_order);
                TextView txtSupply = (TextView)dialog.findViewById(R.id.txt_supply);
                TextView txtCollection = (TextView)dialog.findViewById(R.id.txt_collection);
                TextView txtNf = (TextView)dialog.findViewById(R.id.txt_nf);
                TextView txtDate = (TextView)dialog.findViewById(R.id.txt_date);
                TextView txtTime = (TextView)dialog.findViewById(R.id.txt_time);
                TextView txtPlace = (TextView)dialog.findViewById(R.id.txt_place);
                TextView txtTaluka = (TextView)dialog.findViewById(R.id.txt_taluka);
                TextView txtDistrict = (TextView)dialog.findViewById(R.id.txt_district);
                TextView txtRemark = (TextView)dialog.findViewById(R.id.txt_remark);
                TextView txtSchemeName = (TextView)dialog.findViewById(R.id.txt_schemename);
                TextView txtTarget = (TextView)dialog.findViewById(R.id.txt_target);
                TextView txtAchievement = (TextView)dialog.findViewById(R.id.txt_achievement);

                Button close=(Button)dialog.findViewById(R.id.close);

                close.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                // Values are read by row position from the parallel lists, which line up because
                // every list got its entry in the same loop iteration. The remark, scheme, target
                // and achievement texts go through Html.fromHtml, so markup in them is rendered
                // rather than printed literally.
                txtDealerName.setText(Dealer_name_List.get(position));
                txtMobileNo.setText(Dealer_mobileno_List.get(position));
                txtOrder.setText(Dealer_order_List.get(position));
                txtSupply.setText(Dealer_supply_List.get(position));
                txtCollection.setText(Dealer_collection_List.get(position));
                txtNf.setText(Dealer_nf_List.get(position));
                txtDate.setText(Dealer_date_List.get(position));
                txtPlace.setText(Dealer_place_List.get(position));
                txtTaluka.setText(Dealer_taluka_List.get(position));
                txtDistrict.setText(Dealer_district_List.get(position));
                txtTime.setText(Dealer_Time_List.get(position));
                txtRemark.setText(Html.fromHtml(Dealer_Remark_List.get(position)));
                txtSchemeName.setText(Html.fromHtml(Dealer_schemename_List.get(position)));
                txtTarget.setText(Html.fromHtml(Dealer_target_List.get(position)));
                txtAchievement.setText(Html.fromHtml(Dealer_achievement_List.get(position)));


                // The dialog is already showing from the earlier call, so this one leaves it on
                // screen.
                dialog.show();
            }
        });



        //  Farmer List Listener.........................//

        List_Farmer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Same pattern as the dealer detail: shown first so the layout's views exist, then
                // filled from the farmer lists at the tapped position. The close button here uses
                // the Btn_ok id from the farmer layout.
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(Employee_View_Report.this);
                mBuilder.setView(R.layout.view_farmer_report);
                dialog = mBuilder.create();
                dialog.show();

                TextView txtDealerName = (TextView)dialog.findViewById(R.id.txt_dealername);
                TextView txtTarget = (TextView)dialog.findViewById(R.id.txt_target);
                TextView txtAcheivement = (TextView)dialog.findViewById(R.id.txt_acheivement);
                TextView txtSchemeName = (TextView)dialog.findViewById(R.id.txt_schemename);
                TextView txtMobileNo = (TextView)dialog.findViewById(R.id.txt_mobileno);
                TextView txtProductUsed = (TextView)dialog.findViewById(R.id.txt_productused);
                TextView txtQuantityUsed = (TextView)dialog.findViewById(R.id.txt_quantityused);
                TextView txtStage = (TextView)dialog.findViewById(R.id.txt_stage);
                TextView txtRemark = (TextView)dialog.findViewById(R.id.txt_remark);
                TextView txtCrop = (TextView)dialog.findViewById(R.id.txt_crop);
                TextView txtAcer = (TextView)dialog.findViewById(R.id.txt_acer);
                TextView txtNf = (TextView)dialog.findViewById(R.id.txt_nf);

                TextView txtDate = (TextView)dialog.findViewById(R.id.txt_date);
                TextView txtTime = (TextView)dialog.findViewById(R.id.txt_time);
                TextView txtPlace = (TextView)dialog.findViewById(R.id.txt_place);
                TextView txtTaluka = (TextView)dialog.findViewById(R.id.txt_taluka);
                TextView txtDistrict = (TextView)dialog.findViewById(R.id.txt_district);

                Button close=(Button)dialog.findViewById(R.id.Btn_ok);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                txtDealerName.setText(Farmer_name_List.get(position));
                txtMobileNo.setText(Farmer_mobileno_List.get(position));
                txtCrop.setText(Farmer_crop_List.get(position));
                txtAcer.setText(Farmer_ace_List.get(position));
                txtNf.setText(Farmer_nf_List.get(position));
                txtDate.setText(Farmer_date_List.get(position));
                txtPlace.setText(Farmer_place_List.get(position));
                txtTaluka.setText(Farmer_taluka_List.get(position));
                txtDistrict.setText(Farmer_district_List.get(position));
                txtTime.setText(Farmer_Time_List.get(position));
                // Remark, product, quantity, stage, target, achievement and scheme go through
                // Html.fromHtml; the other farmer fields are set as plain text.
                txtRemark.setText(Html.fromHtml(Farmer_remark_List.get(position)));
                txtProductUsed.setText(Html.fromHtml(Farmer_productused_List.get(position)));
                txtQuantityUsed.setText(Html.fromHtml(Farmer_quantityused_List.get(position)));
                txtStage.setText(Html.fromHtml(Farmer_stage_List.get(position)));
                txtTarget.setText(Html.fromHtml(Farmer_target_List.get(position)));
                txtAcheivement.setText(Html.fromHtml(Farmer_acheivement_List.get(position)));
                txtSchemeName.setText(Html.fromHtml(Farmer_schemename_List.get(position)));




                dialog.show();
            }
        });


        Btn_Update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Reads every expense field on the UI thread, including the total, before starting
                // the upload, because the background thread must not read views. The texts are
                // sent as typed, without being parsed into numbers first.
                Busfair1 =ed_Busfair.getText().toString();
                Railfair1=ed_Railfair.getText().toString();
                Jeep1 =ed_Jeep.getText().toString();
                Fuel1 =ed_Fuel.getText().toString();
                Lodging1 =ed_Lodging.getText().toString();
                DA1 =ed_DA.getText().toString();
                Postage1 =ed_Postage.getText().toString();
                Other1 =ed_Other.getText().toString();
                Total1 =ed_Total.getText().toString();


                if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                } else {
                    // A new task instance is created on every click, since an AsyncTask instance
                    // can be executed only once.
                    new Update_Expences().execute();
                }




            }
        });
        Btn_Histry.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // A local dialog shadows the field here, so the OK button closes only this popup
                // and the shared dialog field is untouched. The adapter is built from whatever the
                // last History() reply put into the lists, so they stay empty until the expense
                // tab has been opened.
                Dialog dialog = new Dialog(Employee_View_Report.this);
                dialog.setContentView(R.layout.popup_history);
                txt = (TextView) dialog.findViewById(R.id.txt);
                listView = (ListView) dialog.findViewById(R.id.listView);
                Btn_ok =(Button)dialog.findViewById(R.id.Btn_ok);
                history_adapter = new History_Adapter(Employee_View_Report.this,History_Exid_List,History_Exsrno_List,History_Exdate_List,History_Exkm_List,History_Examount_List);
                listView.setAdapter(history_adapter);

                Btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });


    }


    /**
     * Fetches the dealer rows of the report. The lists are replaced before sending, so a repeat
     * fetch starts empty instead of appending to the rows already shown. The success listener
     * fills the lists and attaches a new adapter.
     */
    private void makeJsonGETCustomer() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        //Initialize array lists

        Dealer_Id_List = new ArrayList<String>();
        Dealer_name_List = new ArrayList<String>();
        Dealer_mobileno_List = new ArrayList<String>();
        Dealer_order_List = new ArrayList<String>();
        Dealer_supply_List = new ArrayList<String>();
        Dealer_collection_List = new ArrayList<String>();
        Dealer_nf_List = new ArrayList<String>();
        Dealer_date_List = new ArrayList<String>();
        Dealer_place_List = new ArrayList<String>();
        Dealer_taluka_List = new ArrayList<String>();
        Dealer_district_List = new ArrayList<String>();
        Dealer_Time_List = new ArrayList<String>();
        Dealer_schemename_List = new ArrayList<String>();
        Dealer_target_List = new ArrayList<String>();
        Dealer_achievement_List = new ArrayList<String>();
        Dealer_Remark_List = new ArrayList<String>();




        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("dwr_id", dwrid);
        System.out.println("#####DWR==="+dwrid);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        // Sent as a POST through CustomRequest with the map as its parameters. The reply comes
        // back through the two listeners created here, on the main thread.
        CustomRequest jsonRequest = new CustomRequest(com.android.volley.Request.Method.POST,
                "https://backend.example/web_services/sale_officer/view_ptr_delear.php?", jsonParams,
                createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        requestQueue.add(jsonRequest);




    }
    /**
     * On failure only the spinner is dismissed and the error logged. The list view keeps whatever
     * adapter it had, so the earlier rows stay visible even though the lists behind the detail
     * dialog were already replaced.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response)  {

                // The spinner is dismissed before parsing so that a parse failure cannot leave it
                // on screen.
                if (pDialog.isShowing())
                    pDialog.dismiss();


                try {

                    //Getting Array named "ptr_delear" From MAIN Json Object
                    JSONArray array = response.getJSONArray("ptr_delear");
                    for(int i=0;i<array.length();i++)
                    {

                        JSONObject b=array.getJSONObject(i);

                        // All sixteen values of a row are read before any list is appended. A
                        // missing key therefore throws before that row reaches the lists, which
                        // stay equal in length. Rows parsed before the failure are kept, and later
                        // rows are skipped because the exception leaves the loop.
                        String Dealer_id=b.getString("ptr_did");
                        String Dealer_name =b.getString("ptr_dname");
                        String Dealer_mobileno =b.getString("ptr_dmob");
                        String Dealer_order =b.getString("ptr_dorder");
                        String Dealer_supply =b.getString("ptr_dsupply");
                        String Dealer_collection =b.getString("ptr_dcolle");
                        String Dealer_nf =b.getString("ptr_nf");
                        String Dealer_date =b.getString("ptr_ddate");
                        String Dealer_time =b.getString("ptr_dtime");
                        String Dealer_place =b.getString("ptr_place");
                        String Dealer_taluka =b.getString("ptr_taluka");
                        String Dealer_district =b.getString("ptr_dis");
                        String Dealer_remark =b.getString("remark");
                        String Dealer_schemename =b.getString("scheme_name");
                        String Dealer_target =b.getString("target");
                        String Dealer_achievement =b.getString("achievement");


                        Dealer_Id_List.add(Dealer_id);
                        Dealer_name_List.add(Dealer_name);
                        Dealer_mobileno_List.add(Dealer_mobileno);
                        Dealer_order_List.add(Dealer_order);
                        Dealer_supply_List.add(Dealer_supply);
                        Dealer_collection_List.add(Dealer_collection);
                        Dealer_nf_List.add(Dealer_nf);
                        Dealer_date_List.add(Dealer_date);
                        Dealer_Time_List.add(Dealer_time);
                        Dealer_place_List.add(Dealer_place);
                        Dealer_taluka_List.add(Dealer_taluka);
                        Dealer_district_List.add(Dealer_district);
                        Dealer_Remark_List.add(Dealer_remark);
                        Dealer_schemename_List.add(Dealer_schemename);
                        Dealer_target_List.add(Dealer_target);
                        Dealer_achievement_List.add(Dealer_achievement);

                    }
                }
                catch (Exception e) {

                    System.out.println("Error in http connection "+e.toString());
                }
                Log.i("##", "##" + response.toString());
                // The adapter is built even after a parse error, so the list shows the rows read
                // so far, or none. It receives twelve of the lists; the remark, scheme, target and
                // achievement lists are used only by the row-detail dialog.
                dealer_view_adapter = new Dealer_View_Adapter(Employee_View_Report.this,Dealer_Id_List,Dealer_name_List,Dealer_mobileno_List,Dealer_order_List,Dealer_supply_List,Dealer_collection_List,Dealer_nf_List,Dealer_date_List,Dealer_Time_List,Dealer_place_List,Dealer_taluka_List,Dealer_district_List);
                List_Dealer.setAdapter(dealer_view_adapter);
            }
        };
    }
    /**
     * Fetches the farmer rows the same way as the dealer fetch: the lists are replaced first so
     * repeated taps never append duplicates, then refilled by the success listener.
     */
    private void makeJsonGETCustomer1() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        //Initialize array lists

        Farmer_Id_List = new ArrayList<String>();
        Farmer_name_List = new ArrayList<String>();
        Farmer_mobileno_List = new ArrayList<String>();
        Farmer_crop_List = new ArrayList<String>();
        Farmer_ace_List = new ArrayList<String>();
        Farmer_nf_List = new ArrayList<String>();
        Farmer_date_List = new ArrayList<String>();
        Farmer_Time_List = new ArrayList<String>();
        Farmer_place_List = new ArrayList<String>();
        Farmer_taluka_List = new ArrayList<String>();
        Farmer_district_List = new ArrayList<String>();
        Farmer_remark_List = new ArrayList<String>();
        Farmer_productused_List = new ArrayList<String>();
        Farmer_quantityused_List = new ArrayList<String>();
        Farmer_stage_List = new ArrayList<String>();
        Farmer_schemename_List = new ArrayList<String>();
        Farmer_target_List = new ArrayList<String>();
        Farmer_acheivement_List = new ArrayList<String>();


        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("dwr_id", dwrid);
        System.out.println("#####123dwr_id==="+dwrid);


        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsonRequest = new CustomRequest(com.android.volley.Request.Method.POST,
                "https://backend.example/web_services/sale_officer/view_ptr_farmer.php?", jsonParams,
                createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1());
        requestQueue.add(jsonRequest);

    }
    private Response.ErrorListener createRequestErrorListenerCustomer1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the spinner is dismissed and the error logged; the farmer list
                // keeps its previous adapter.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {


                if (pDialog.isShowing())
                    pDialog.dismiss();

                try {

                    //Getting Array named "report_farmer" From MAIN Json Object
                    JSONArray array = response.getJSONArray("report_farmer");
                    for(int i=0;i<array.length();i++)
                    {

                        JSONObject b=array.getJSONObject(i);

                        // All eighteen values are read before the appends, so a missing key stops
                        // the loop without leaving the lists of unequal length. Rows parsed before
                        // the failure are kept.
                        String Farmer_id=b.getString("ptr_did");
                        String Farmer_name =b.getString("ptr_fname");
                        String Farmer_mobileno =b.getString("ptr_mob");
                        String Farmer_crop =b.getString("ptr_crop");
                        String Farmer_ace =b.getString("ptr_ace");
                        String Farmer_nf =b.getString("ptr_nf");
                        String Farmer_date =b.getString("ptr_fdate");
                        String Farmer_time =b.getString("ptr_ftime");
                        String Farmer_place =b.getString("ptr_place");
                        String Farmer_taluka =b.getString("ptr_taluka");
                        String Farmer_district =b.getString("ptr_dis");
                        String Farmer_remark =b.getString("ptr_r");
                        String Farmer_productused =b.getString("product_used");
                        String Farmer_quantityused =b.getString("quentity_used");
                        String Farmer_stage =b.getString("stage");
                        String Farmer_schemename =b.getString("scheme_name");
                        String Farmer_target =b.getString("target");
                        String Farmer_acheivement =b.getString("acheivement");
                        System.out.println("#####Name====="+ Farmer_schemename);
                        System.out.println("#####Name====="+ Farmer_target);
                        System.out.println("#####Name====="+ Farmer_acheivement);

                        Farmer_Id_List.add(Farmer_id);
                        Farmer_name_List.add(Farmer_name);
                        Farmer_mobileno_List.add(Farmer_mobileno);
                        Farmer_crop_List.add(Farmer_crop);
                        Farmer_ace_List.add(Farmer_ace);
                        Farmer_nf_List.add(Farmer_nf);
                        Farmer_date_List.add(Farmer_date);
                        Farmer_Time_List.add(Farmer_time);
                        Farmer_place_List.add(Farmer_place);
                        Farmer_taluka_List.add(Farmer_taluka);
                        Farmer_district_List.add(Farmer_district);
                        Farmer_remark_List.add(Farmer_remark);
                        Farmer_productused_List.add(Farmer_productused);
                        Farmer_quantityused_List.add(Farmer_quantityused);
                        Farmer_stage_List.add(Farmer_stage);
                        Farmer_schemename_List.add(Farmer_schemename);
                        Farmer_target_List.add(Farmer_target);
                        Farmer_acheivement_List.add(Farmer_acheivement);

                    }
                }
                catch (Exception e) {

                    System.out.println("Error in http connection "+e.toString());
                }
                Log.i("##", "##" + response.toString());
                // The adapter gets eleven of the lists. The remark, product, quantity, stage,
                // scheme, target and achievement lists only feed the farmer detail dialog.
                farmer_view_adapter = new Farmer_View_Adapter(Employee_View_Report.this,Farmer_Id_List,Farmer_name_List,Farmer_mobileno_List,Farmer_crop_List,Farmer_ace_List,Farmer_nf_List,Farmer_date_List,Farmer_Time_List,Farmer_place_List,Farmer_taluka_List,Farmer_district_List);
                List_Farmer.setAdapter(farmer_view_adapter);

            }
        };
    }
    /**
     * Fetches the expense record of the report and writes it straight into the editable fields.
     * Unlike the dealer and farmer fetches it keeps no lists, so nothing needs resetting before
     * the request.
     */
    private void makeJsonGETCustomer2() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();


        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("dwr_id", dwrid);

        System.out.println("#####DWRID===="+dwrid);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsonRequest = new CustomRequest(com.android.volley.Request.Method.POST,
                "https://backend.example/web_services/sale_officer/view_ptr_expence.php?", jsonParams,
                createRequestSuccessListenerCustomer2(), createRequestErrorListenerCustomer2());
        requestQueue.add(jsonRequest);




    }
    private Response.ErrorListener createRequestErrorListenerCustomer2() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer2() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response)  {


                if (pDialog.isShowing())
                    pDialog.dismiss();


                try {

                    //Getting Array named "report_excen" From MAIN Json Object
                    JSONArray array = response.getJSONArray("report_excen");
                    // Each row overwrites every field, so with several rows the last one stays on
                    // screen. With an empty or missing array the fields keep their previous text.
                    for(int i=0;i<array.length();i++)
                    {

                        JSONObject b=array.getJSONObject(i);

                        String Busfair=b.getString("ex_bus");
                        String Railfair =b.getString("ex_rail");
                        String Jeep=b.getString("ex_j_b_km");
                        String Fuel =b.getString("ex_fuel");
                        String Lodging =b.getString("ex_loadg");
                        String Da =b.getString("ex_d_a");
                        String Postage =b.getString("ex_postage");
                        String Other =b.getString("ex_other");
                        String Total=b.getString("ex_total");
                        String exp_startplace =b.getString("ptr_start_place");
                        String exp_endplace =b.getString("ptr_end_place");
                        String exp_startreading =b.getString("ptr_start_reading");
                        String exp_endreading =b.getString("ptr_end_reading");
                        String exp_totalkm =b.getString("ptr_total_km");
                        String exp_remark =b.getString("ptr_remark");
                        // Bill_Type and V_TYPE are fields, so after the loop they hold the last
                        // row's values. When the array is empty or missing they keep whatever they
                        // held before, which is null on the first fetch.
                        Bill_Type = b.getString("direct_billing");
                        V_TYPE = b.getString("v_type");

                        // Setting the eight part fields fires their watchers, which recompute
                        // Total from the new values. The total field is set after them, so the
                        // server's total is what shows until one of the parts is edited.
                        ed_Busfair.setText(Busfair);
                        ed_Railfair.setText(Railfair);
                        ed_Jeep.setText(Jeep);
                        ed_Fuel.setText(Fuel);
                        ed_Lodging.setText(Lodging);
                        ed_DA.setText(Da);
                        ed_Postage.setText(Postage);
                        ed_Other.setText(Other);
                        ed_Total.setText(Total);
                        Edt_startplace.setText(exp_startplace);
                        Edt_endplace.setText(exp_endplace);
                        Edt_startreading.setText(exp_startreading);
                        Edt_endreading.setText(exp_endreading);
                        Edt_totalkm.setText(exp_totalkm);
                        Edt_remark.setText(exp_remark);


                    }

                }
                catch (Exception e) {

                    System.out.println("Error in http connection "+e.toString());
                }
                Log.i("##", "##" + response.toString());
                System.out.println("#####Billtype====="+Bill_Type);
                System.out.println("#####V_type====="+V_TYPE);
                // Fuel stays editable only for direct billing of non-bike vehicles
                if("YES".equals(Bill_Type))
                {
                    if("Bike".equals(V_TYPE))
                    {
                        // The current key listener is stored in the view's tag before it is
                        // cleared. A null key listener stops typing into the fuel field, while
                        // code can still set its text.
                        ed_Fuel.setTag(ed_Fuel.getKeyListener());
                        ed_Fuel.setKeyListener(null);
                    }
                    else
                    {
                        ed_Fuel.setTag(ed_Fuel.getKeyListener());
                        ed_Fuel.setKeyListener((KeyListener)ed_Fuel.getTag());
                    }

                }
                else
                {
                    // Any Bill_Type other than exactly "YES", including null when no record was
                    // parsed, ends here and locks the fuel field. Comparing from the literal side
                    // keeps a null value from throwing.
                    ed_Fuel.setTag(ed_Fuel.getKeyListener());
                    ed_Fuel.setKeyListener(null);
                }

            }
        };
    }

    /**
     * Posts the report id and the remark under so_remark to the area-manager verify endpoint. Its
     * listeners read the reply the same way as Accept_Expences, looking for the status "Verify".
     */
    private void Accept_Expences2() {

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("dwr_id", dwrid);
        jsonParams.put("so_remark", Remark);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsonRequest = new CustomRequest(com.android.volley.Request.Method.POST,
                "https://backend.example/web_services/gm/area_manager_verify_report.php?", jsonParams,
                createRequestSuccessListener_accept_gm(), createRequestErrorListener_accept_gm());
        requestQueue.add(jsonRequest);


    }

    /**
     * Errors are logged and the spinner dismissed, with no popup, so the remark dialog stays open
     * for another try.
     */
    private Response.ErrorListener createRequestErrorListener_accept_gm() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
                if (pDialog.isShowing())
                    pDialog.dismiss();
            }
        };
    }

    /**
     * Any status other than exactly "Verify" shows the popup that leaves the screen open. A reply
     * without a status key is only printed, so no popup appears at all.
     */
    private Response.Listener<JSONObject> createRequestSuccessListener_accept_gm()
    {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + response.toString());

                try
                {
                    String Result = response.getString("status");
                    System.out.println("####updateresult==" + Result);
                    if (Result.equals("Verify"))
                    {
                        Visit_Report("Expences Record Is Accepted Sucessfully....!!");
                    }
                    else
                    {
                        Visit_Report1("Expences Record Is Not Accepted ....!!!");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
    }

    /**
     * Posts report_verify_status "1" together with the remark and Verify_Id. Reject_Expences posts
     * the same parameters to the same endpoint with "2", so the status value is the only
     * difference between the two requests.
     */
    private void Accept_Expences() {

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("report_verify_status", "1");
        jsonParams.put("report_verify_remark", Remark);
        jsonParams.put("report_verify_id", Verify_Id);

        System.out.println("#####Remark====="+Remark);
        System.out.println("#####Remark====="+Verify_Id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsonRequest = new CustomRequest(com.android.volley.Request.Method.POST,
                "https://backend.example/web_services/sale_officer/sale_officer_verify_report.php?", jsonParams,
                createRequestSuccessListener_pay_by_cash1(), createRequestErrorListener_pay_by_cash1());
        requestQueue.add(jsonRequest);


    }

    /**
     * Errors are logged and the spinner dismissed. No popup is shown, so the remark dialog stays
     * open and Submit can be tapped again.
     */
    private Response.ErrorListener createRequestErrorListener_pay_by_cash1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
                if (pDialog.isShowing())
                    pDialog.dismiss();
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListener_pay_by_cash1()
    {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + response.toString());

                try
                {
                    String Result = response.getString("status");
                    System.out.println("####updateresult==" + Result);
                    // On "Verify" the success popup finishes the activity once OK is tapped. Any
                    // other status shows Visit_Report1, which keeps the screen and the remark
                    // dialog open.
                    if (Result.equals("Verify"))
                    {
                        Visit_Report("Expences Record Is Accepted Sucessfully....!!");
                    }
                    else
                    {
                        Visit_Report1("Expences Record Is Not Accepted ....!!!");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
    }
    /**
     * Same request as Accept_Expences with status "2"; the remark and Verify_Id it sends are the
     * values current when Submit was tapped.
     */
    private void Reject_Expences() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("report_verify_status", "2");
        jsonParams.put("report_verify_remark", Remark);
        jsonParams.put("report_verify_id", Verify_Id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsonRequest = new CustomRequest(com.android.volley.Request.Method.POST,
                "https://backend.example/web_services/sale_officer/sale_officer_verify_report.php?", jsonParams,
                createRequestSuccessListener_pay_by_cash2(), createRequestErrorListener_pay_by_cash2());
        requestQueue.add(jsonRequest);

    }

    /**
     * Like the accept error listener: the error is logged, the spinner closed, and the remark
     * dialog left open.
     */
    private Response.ErrorListener createRequestErrorListener_pay_by_cash2() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
                if (pDialog.isShowing())
                    pDialog.dismiss();
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListener_pay_by_cash2()
    {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + response.toString());

                try
                {
                    String Result = response.getString("status");
                    System.out.println("####updateresult==" + Result);

                    // The reject reply is checked against the same "Verify" status as accept; only
                    // the wording of the popups differs.
                    if (Result.equals("Verify"))
                    {
                        Visit_Report("Expences Record Is Rejected....!!!");
                    }
                    else
                    {
                        Visit_Report1("Expences Record Is Not Rejected ....!!!");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        };
    }

    /**
     * Result popup for a completed accept or reject. It cannot be cancelled by back, so OK is the
     * only way out. OK closes the remark dialog held in the dialog field, finishes the activity
     * and then closes the popup itself.
     */
    void Visit_Report(String msg)
    {
        final Dialog dialog = new Dialog(Employee_View_Report.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv_popup = (TextView)dialog.findViewById(R.id.tv_popup);
        tv_popup.setText(""+msg);

        Button close=(Button)dialog.findViewById(R.id.close);
        close.setText("OK");
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Employee_View_Report.this.dialog names the field, while the bare dialog two
                // lines below is the local popup; they are two different dialogs.
                Employee_View_Report.this.dialog.dismiss();
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }



    /**
     * Same popup layout as Visit_Report, but OK only closes the popup, so the remark dialog and
     * the report stay open.
     */
    void Visit_Report1(String msg)
    {
        final Dialog dialog = new Dialog(Employee_View_Report.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv_popup = (TextView)dialog.findViewById(R.id.tv_popup);
        tv_popup.setText(""+msg);

        Button close=(Button)dialog.findViewById(R.id.close);
        close.setText("OK");
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Fetches the employee's fuel history, keyed by Employee_Id. The lists are replaced before
     * sending, and the history button's popup reads them, so it shows the last completed reply.
     */
    private void History() {
        History_Exid_List = new ArrayList<String>();
        History_Exsrno_List = new ArrayList<String>();
        History_Exdate_List = new ArrayList<String>();
        History_Exkm_List = new ArrayList<String>();
        History_Examount_List = new ArrayList<String>();

        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("et_id", Employee_Id);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsonRequest = new CustomRequest(com.android.volley.Request.Method.POST,
                "https://backend.example/web_services/fuel_history.php?", jsonParams,
                createRequestSuccessListenerCustomer_history(), createRequestErrorListenerCustomer_history());
        requestQueue.add(jsonRequest);

    }
    /**
     * History shows no spinner of its own, so this dismisses whichever progress dialog the shared
     * field holds when the error arrives.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer_history() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer_history() {
        return new Response.Listener<JSONObject>() {
            // The success path leaves the spinner alone and only fills the lists. A history popup
            // that is already open keeps the list objects it was given, so it does not pick up
            // these rows.
            @Override
            public void onResponse(JSONObject response) {

                try {

                    //Getting Array named "report_excen" From MAIN Json Object
                    JSONArray array = response.getJSONArray("report_excen");
                    for(int i=0;i<array.length();i++)
                    {

                        JSONObject b=array.getJSONObject(i);
                        String ExId =b.getString("ex_id");
                        String ExDate =b.getString("ex_tdate");
                        System.out.println("###date======"+ExDate);
                        String Exkm =b.getString("km");
                        String Examount =b.getString("amount");

                        History_Exid_List.add(ExId);
                        // Serial numbers are the 1-based position of the row in the reply, not a
                        // server value: the third row gets "3".
                        int ExSrno =i+1;
                        History_Exsrno_List.add(""+ExSrno);
                        History_Exdate_List.add(ExDate);
                        History_Exkm_List.add(Exkm);
                        History_Examount_List.add(Examount);



                    }
                }
                catch (Exception e) {

                    System.out.println("Error in http connection "+e.toString());
                }
                Log.i("##", "##" + response.toString());

            }
        };
    }

    /**
     * Result popup for a successful update. OK only closes the popup, leaving the report open for
     * further edits.
     */
    void Visit_Report3(String msg)
    {
        final Dialog dialog = new Dialog(Employee_View_Report.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv_popup = (TextView)dialog.findViewById(R.id.tv_popup);
        tv_popup.setText(""+msg);

        Button close=(Button)dialog.findViewById(R.id.close);
        close.setText("OK");
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Result popup for a failed update, built the same way as Visit_Report3 and shown with the
     * failure message.
     */
    void Visit_Report4(String msg)
    {
        final Dialog dialog = new Dialog(Employee_View_Report.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv_popup = (TextView)dialog.findViewById(R.id.tv_popup);
        tv_popup.setText(""+msg);

        Button close=(Button)dialog.findViewById(R.id.close);
        close.setText("OK");
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The toolbar's home arrow, enabled in onCreate, finishes the screen. The event is still
     * passed to super afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int actionId = item.getItemId();
        if (actionId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Sends the same captured values as Update_Expences to the area-manager update endpoint and
     * logs the parsed reply. Success again needs the "Sucess" value to match the exact text
     * checked below.
     */
    private class Update_Expences1 extends AsyncTask<Void, Void, Void> {


        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(Employee_View_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        protected Void doInBackground(Void... arg0) {
            try {

                // The upload is built with MultipartUtility, and finish() returns the server's
                // reply text, which is then parsed as JSON.
                MultipartUtility multipart = new MultipartUtility("https://backend.example/web_services/area_manager/ptr_update_am_report.php?", "UTF-8");
                multipart.addHeaderField("Content-Type", "multipart/form-data");
                //add all fields


                multipart.addFormField("dwr_id", dwrid);
                multipart.addFormField("ex_bus", Busfair1);
                multipart.addFormField("ex_rail",Railfair1);
                multipart.addFormField("ex_j_b_km", Jeep1);
                multipart.addFormField("ex_fuel", Fuel1);
                multipart.addFormField("ex_loadg",Lodging1);
                multipart.addFormField("ex_d_a", DA1);
                multipart.addFormField("ex_postage", Postage1);
                multipart.addFormField("ex_other", Other1);
                multipart.addFormField("cdate", Total1);

                String response = multipart.finish();
                System.out.println("## SERVER REPLIED:" + response);

                try {

                    JSONObject object = new JSONObject(response.toString());
                    Log.i("## Responce Json", "##" + object.toString());
                    String strdata = object.getString("Sucess");

                    Log.i("### strdata", "##" + strdata);
                    if(strdata.equals("One Record sucessfully insereted.")) {

                        flag = "true";

                    }

                } catch (Exception e) {
                    // Any parse failure, including a reply without a "Sucess" key, counts as not
                    // updated.
                    flag = "false";

                }

            } catch (IOException ex) {
                System.err.println(ex);
                flag="false";
            }

            return null;
        }

        /**
         * Runs on the UI thread after the upload, so it can safely dismiss the spinner and show
         * the result popup.
         */
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            pDialog.dismiss();



            if(flag.equals("true")) {
                Visit_Report3("Expences Record Is Updated Sucessfully....!!!");
            }
            else
            {
                Visit_Report4("Expences Record Is Not Updated ....!!!");
            }

        }

    }


    /**
     * Uploads the expense values snapshotted by the Update button. The request runs in
     * doInBackground, off the UI thread, and its outcome reaches onPostExecute through the flag
     * field.
     */
    private class Update_Expences extends AsyncTask<Void, Void, Void> {


        /**
         * Replaces the shared spinner with one for this upload; onPostExecute dismisses it when
         * the task ends.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(Employee_View_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        protected Void doInBackground(Void... arg0) {
            try {

                // Form fields are the report id plus the nine strings captured on click, in the
                // order shown. Values go as typed, so a blank field is sent as an empty string.
                MultipartUtility multipart = new MultipartUtility("https://backend.example/web_services/sale_officer/update_ptr_expence.php?", "UTF-8");
                multipart.addHeaderField("Content-Type", "multipart/form-data");
                //add all fields


                multipart.addFormField("dwr_id", dwrid);
                multipart.addFormField("ex_bus", Busfair1);
                multipart.addFormField("ex_rail",Railfair1);
                multipart.addFormField("ex_j_b_km", Jeep1);
                multipart.addFormField("ex_fuel", Fuel1);
                multipart.addFormField("ex_loadg",Lodging1);
                multipart.addFormField("ex_d_a", DA1);
                multipart.addFormField("ex_postage", Postage1);
                multipart.addFormField("ex_other", Other1);
                multipart.addFormField("cdate", Total1);

                String response = multipart.finish();
                System.out.println("## SERVER REPLIED:" + response);

                try {

                    // flag is reset before parsing so a success left over from an earlier upload
                    // cannot carry into this one. Only an exact match of the "Sucess" value sets
                    // it to "true".
                    flag = "false";
                    JSONObject object = new JSONObject(response.toString());
                    String strdata = object.getString("Sucess");

                    if(strdata.equals("One Record sucessfully insereted.")) {

                        flag = "true";

                    }

                } catch (Exception e) {
                    flag = "false";

                }

            } catch (IOException ex) {
                // A network failure while sending or reading the reply also counts as not updated.
                System.err.println(ex);
                flag="false";
            }

            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            pDialog.dismiss();



            // "true" shows the success popup; any other value shows the failure popup. Neither
            // popup closes the screen.
            if(flag.equals("true")) {

                Visit_Report3("Expences Record Is Updated Sucessfully....!!!");
            }
            else
            {
                Visit_Report4("Expences Record Is Not Updated ....!!!");
            }

        }

    }
}
