/*
 * Lets a user revise a rejected daily report, identified by the "Id" extra, on three tabs: dealer
 * visits, farmer visits and travel expenses. Dealer rows and the per-km rates are requested with
 * Volley as soon as the screen opens. Farmer rows are fetched each time their tab is shown, and
 * the saved expense row each time the expense tab is shown, through a blocking call inside an
 * AsyncTask. Each amount edit recomputes the total from cached doubles, and odometer readings
 * times the rate for the checked vehicle fill a travel cost field. Submitting shows the total for
 * confirmation, posts the expense and trip fields, and then reports the outcome in a dialog whose
 * button leads to Check_Report.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Dealer_View_Adapter1;
import adapters.Farmer_View_Adapter1;
import adapters.ReporttAdapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.SQLiteAdapter;
import database.SqlDbHelper;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs the whole edit flow in one activity. The click listeners, text watchers, Volley callbacks
 * and AsyncTasks pass no values between them; they all read and write these instance fields, so a
 * field's current value depends on which callback ran last.
 */
public class Edit_Saleofficers_Rejected_List extends AppCompatActivity {

    ImageView Img_Logo;

    /**
     * Expense form fields. Each of the eight amount fields gets a watcher in onCreate that
     * rewrites ed_Total, and ed_Total itself is only written by code.
     */
    EditText Edt_startreading,Edt_endreading,Edt_totalkm,Edt_startplace,Edt_endplace,Edt_remark,
            ed_Busfair, ed_Railfair, ed_Jeep, ed_Fuel, ed_Lodging, ed_DA, ed_Postage, ed_Other, ed_Total;
    /**
     * The watchers currently attached to the two reading fields. They are kept so init() can
     * remove the previous pair before attaching a new one, and they are null until init() first
     * runs.
     */
    TextWatcher endreadingWatcher, startreadingWatcher;

    Button Btn_Add_Dealer,Btn_Add_Farmer;
    private Button btn_expenses_Submit;

    /**
     * Final_Cost1 is the per-km rate for the "Car" option and is used until the rate response
     * replaces it. FinalTotal is the last computed total as text and stays null until an amount
     * watcher fires. v_type holds the checked option's label at submit time, and V_TYPE holds the
     * vehicle read back from the server.
     */
    String Final_Cost1 = "5.0",v_type,V_TYPE,exp_da,exp_Bus,exp_Rail,DATE,Designation,Bill_Type,Emp_Id,FinalTotal;
    /**
     * Final_Cost is the per-km rate for every option other than Car, and the rate response also
     * replaces it. The Str_ trip fields are filled both from the loaded expense row and from the
     * form at submit time. Result holds the "Sucess" value of the last update reply and starts as
     * "".
     */
    String Final_Cost = "2.10",Id,id,Exp_Startkm,Exp_Endkm,Final_Total_Km,Str_remark,exp_Jeep,
            exp_Fuel,exp_Lodge,exp_post,exp_other,exp_total,Str_startplace,Str_endplace,Str_startreading,Str_endreading,
            Str_totalkm,Jeep1,Bus1,Rail1,Fuel1,Lodge1,DA1,Postage1,Other1,Total1,Result = "";

    /**
     * startkm and endkm are the last parsed odometer readings. Bus through Other cache the eight
     * amounts, so a watcher can rebuild Total after refreshing only its own term.
     */
    double startkm = 0.0,endkm = 0.0,Bus,Rail,Jeep,Fuel,Lodge,DA,Postage,Other,Total;

    private boolean                 isUpdate = true;
    TextView tv_Employee,tv_Farmer,tv_Expenses;
    LinearLayout ll_Employee,ll_Farmer,ll_Expenses;
    RadioButton radio_customer1,radio_jeep,radio_bike,radiobustrain;
    RadioGroup radio_emp1;
    int selectedId1;
    ListView listView,List_Dealer,List_Farmer,List_Expences;
    NetworkUtils networkUtils;
    SQLiteAdapter dbhandle,dbhelper;
    private int mYear;
    private int mMonth, year;

    private int mDay;

    String emp_Id;

    /**
     * Shared by every fetch. Each starter replaces it with a new dialog, and every callback
     * dismisses whichever dialog the field holds at that moment.
     */
    private ProgressDialog pDialog;

    Dealer_View_Adapter1 dealer_view_adapter;
    Farmer_View_Adapter1 farmer_view_adapter;
    ReporttAdapter adapter;
    Dialog dialog;

    /**
     * Parallel lists: index i of each farmer list describes the same row of the last farmer
     * response. makeJsonGETCustomer1 replaces all of them with new instances before each request.
     */
    ArrayList<String> Farmer_Id_List = new ArrayList<String>();
    ArrayList<String> Farmer_name_List = new ArrayList<String>();
    ArrayList<String> Farmer_mobileno_List = new ArrayList<String>();
    ArrayList<String> Farmer_crop_List = new ArrayList<String>();
    ArrayList<String> Farmer_ace_List = new ArrayList<String>();
    ArrayList<String> Farmer_nf_List = new ArrayList<String>();
    ArrayList<String> Farmer_date_List = new ArrayList<String>();
    ArrayList<String> Farmer_Time_List = new ArrayList<String>();
    ArrayList<String> Farmer_place_List = new ArrayList<String>();
    ArrayList<String> Farmer_taluka_List = new ArrayList<String>();
    ArrayList<String> Farmer_district_List = new ArrayList<String>();
    ArrayList<String> Farmer_remark_List = new ArrayList<String>();
    ArrayList<String> Farmer_place_Id_List = new ArrayList<String>();
    ArrayList<String> Farmer_taluka_Id_List = new ArrayList<String>();
    ArrayList<String> Farmer_district_Id_List = new ArrayList<String>();
    ArrayList<String> Farmer_crop_id_List = new ArrayList<String>();
    ArrayList<String> Farmer_productused_List = new ArrayList<String>();
    ArrayList<String> Farmer_quantityused_List = new ArrayList<String>();
    ArrayList<String> Farmer_stage_List = new ArrayList<String>();
    ArrayList<String> Farmer_schemename_List = new ArrayList<String>();
    ArrayList<String> Farmer_target_List = new ArrayList<String>();
    ArrayList<String> Farmer_acheivement_List = new ArrayList<String>();

    /**
     * Parallel dealer lists that follow the same index rule. makeJsonGETCustomer resets them, and
     * its success listener fills them.
     */
    ArrayList<String> Dealer_Remark_List = new ArrayList<String>();
    ArrayList<String> Dealer_Id_List = new ArrayList<String>();
    ArrayList<String> Dealer_name_List = new ArrayList<String>();
    ArrayList<String> Dealer_mobileno_List = new ArrayList<String>();
    ArrayList<String> Dealer_order_List = new ArrayList<String>();
    ArrayList<String> Dealer_supply_List = new ArrayList<String>();
    ArrayList<String> Dealer_collection_List = new ArrayList<String>();
    ArrayList<String> Dealer_nf_List = new ArrayList<String>();
    ArrayList<String> Dealer_date_List = new ArrayList<String>();
    ArrayList<String> Dealer_Time_List = new ArrayList<String>();
    ArrayList<String> Dealer_place_List = new ArrayList<String>();
    ArrayList<String> Dealer_taluka_List = new ArrayList<String>();
    ArrayList<String> Dealer_district_List = new ArrayList<String>();
    ArrayList<String> Dealer_place_Id_List = new ArrayList<String>();
    ArrayList<String> Dealer_taluka_Id_List = new ArrayList<String>();
    ArrayList<String> Dealer_district_Id_List = new ArrayList<String>();
    ArrayList<String> Dealer_Schemename_List = new ArrayList<String>();
    ArrayList<String> Dealer_Target_List = new ArrayList<String>();
    ArrayList<String> Dealer_Achievement_List = new ArrayList<String>();

    private SqlDbHelper mHelper;
    private SQLiteDatabase dataBase;

    ArrayList<String> dist_id_list = new ArrayList<String>();
    ArrayList<String> dist_name_list = new ArrayList<String>();
    ArrayList<String> tal_id_list = new ArrayList<String>();
    ArrayList<String> tal_name_list = new ArrayList<String>();

    ArrayList<String> place_id_list = new ArrayList<String>();
    ArrayList<String> place_name_list = new ArrayList<String>();

    ArrayList<String> crop_id_list = new ArrayList<String>();
    ArrayList<String> crop_name_list = new ArrayList<String>();

    ArrayList<String> crop_id_list1 = new ArrayList<String>();
    ArrayList<String> crop_name_list1 = new ArrayList<String>();

    JSONObject JObj=null,JObj1=null,JObj2=null,JObj3=null,JObj4=null;

    /**
     * Builds the screen in a fixed order: it reads the stored user, reads the extras, wires the
     * tabs and vehicle options, starts the dealer and rate requests, and then binds the expense
     * fields and their watchers. Listeners registered before a view field is assigned still work,
     * because they can only run after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit__saleofficers__rejected__list);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();

        dbhandle = new SQLiteAdapter(getApplicationContext());

        Img_Logo = (ImageView)findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(intent);
            }
        });

        // Each pass overwrites Designation, Emp_Id and Bill_Type, so the values of the last stored
        // user win. Bill_Type must be set here because the equals calls below run on it.
        dbhandle.openToRead();
        ArrayList<User> users = dbhandle.retrieveAllUser();
        for (int counter = 0; counter < users.size(); counter++)

        {
            Designation = users.get(counter).getDesignation();

            Emp_Id = users.get(counter).getCust_id();

            Bill_Type = users.get(counter).getDirect_Bill();
            System.out.println("####Designation==="+Designation);
        }

        dbhandle.close();

        // Id is the report id sent as dwr_id to every fetch and to the update. DATE is only handed
        // on to the add-dealer and add-farmer screens.
        Intent intent = getIntent();
        Id = intent.getStringExtra("Id");
        DATE = intent.getStringExtra("Date");
        System.out.println("######Id=="+Id);
        System.out.println("######Id=="+Id);
        tv_Employee = (TextView)findViewById(R.id.tv_employee);
        Btn_Add_Farmer = (Button)findViewById(R.id.Btn_Add_Farmer);
        Btn_Add_Dealer = (Button)findViewById(R.id.Btn_Add_Dealer);

        //Radiogroup for car,bike or jeep...
        radio_emp1 = (RadioGroup) findViewById(R.id.radiousertype1);
        radio_jeep = (RadioButton) findViewById(R.id.radiojeep);
        radio_bike = (RadioButton) findViewById(R.id.radiobike);
        radiobustrain = (RadioButton) findViewById(R.id.radiobustrain);
        // This first lookup only reflects the option checked when the layout loads. The submit
        // click and each reading watcher read the checked option again, so later code does not
        // depend on this value.
        selectedId1 = radio_emp1.getCheckedRadioButtonId();
        radio_customer1 = (RadioButton) findViewById(selectedId1);

        tv_Farmer = (TextView)findViewById(R.id.tv_farmer);
        tv_Expenses = (TextView)findViewById(R.id.tv_expenses);
        ll_Employee = (LinearLayout)findViewById(R.id.ll_employee);
        ll_Farmer = (LinearLayout)findViewById(R.id.ll_farmer);
        ll_Expenses = (LinearLayout)findViewById(R.id.ll_expenses);
        List_Dealer = (ListView)findViewById(R.id.listdealer);
        List_Farmer = (ListView)findViewById(R.id.listfarmer);

        // Choosing Bike zeroes the readings and both cost fields, makes the readings and the
        // per-km cost field editable, and disables fuel. Each setText fires the amount watcher of
        // that field, so Total drops the old jeep and fuel terms. init() then re-attaches the
        // reading watchers.
        radio_bike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Edt_totalkm.setText("0");
                Edt_startreading.setText("0");
                Edt_endreading.setText("0");
                ed_Jeep.setText("0");
                ed_Fuel.setText("0");
                ed_Jeep.setEnabled(true);
                ed_Fuel.setEnabled(false);
                Edt_totalkm.setEnabled(true);
                Edt_startreading.setEnabled(true);
                Edt_endreading.setEnabled(true);
                init();
            }
        });

        // Car mirrors Bike but swaps the cost fields. Fuel is enabled to take the distance cost,
        // and the jeep field is disabled and zeroed.
        radio_jeep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ed_Jeep.setEnabled(false);
                ed_Fuel.setEnabled(true);
                Edt_totalkm.setText("0");
                Edt_startreading.setText("0");
                Edt_endreading.setText("0");
                ed_Jeep.setText("0");
                ed_Fuel.setText("0");
                Edt_totalkm.setEnabled(true);
                Edt_startreading.setEnabled(true);
                Edt_endreading.setEnabled(true);
                init();
            }
        });

        // Bus/train disables the readings and both distance-based cost fields and zeroes the two
        // costs, leaving only the fares editable. init() is not called here, so reading watchers
        // attached by an earlier choice stay in place.
        radiobustrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ed_Jeep.setEnabled(false);
                ed_Fuel.setEnabled(false);
                Edt_totalkm.setEnabled(false);
                Edt_startreading.setEnabled(false);
                Edt_endreading.setEnabled(false);
                ed_Busfair.setEnabled(true);
                ed_Railfair.setEnabled(true);

                ed_Jeep.setText("0");
                ed_Fuel.setText("0");

                ed_Jeep.setEnabled(false);
                ed_Fuel.setEnabled(false);
            }
        });


        // Both requests go onto the shared queue together. Only the dealer request shows a
        // progress dialog, yet either error callback dismisses the current pDialog.
        makeJsonGETCustomer();
        makeJsonGETCustomer123();

        // The three tab headers each show one panel, hide the other two and give their own header
        // the selected background, so exactly one panel is visible after any header click.
        tv_Employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_Employee.setVisibility(View.VISIBLE);
                ll_Farmer.setVisibility(View.GONE);
                ll_Expenses.setVisibility(View.GONE);
                tv_Employee.setBackgroundResource(R.drawable.layouttopselected);
                tv_Farmer.setBackgroundResource(R.drawable.layouttop);
                tv_Expenses.setBackgroundResource(R.drawable.layouttop);
            }
        });

        tv_Farmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The farmer rows are fetched again on every visit to this tab, not once per
                // screen.
                makeJsonGETCustomer1();
                ll_Employee.setVisibility(View.GONE);
                ll_Farmer.setVisibility(View.VISIBLE);
                ll_Expenses.setVisibility(View.GONE);
                tv_Employee.setBackgroundResource(R.drawable.layouttop);
                tv_Farmer.setBackgroundResource(R.drawable.layouttopselected);
                tv_Expenses.setBackgroundResource(R.drawable.layouttop);
            }
        });

        tv_Expenses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every visit to the expense tab reloads the saved row through GetProfile, and
                // that load overwrites whatever the user has typed in the expense form.
                new GetProfile().execute();
                ll_Employee.setVisibility(View.GONE);
                ll_Farmer.setVisibility(View.GONE);
                ll_Expenses.setVisibility(View.VISIBLE);
                tv_Employee.setBackgroundResource(R.drawable.layouttop);
                tv_Farmer.setBackgroundResource(R.drawable.layouttop);
                tv_Expenses.setBackgroundResource(R.drawable.layouttopselected);
            }
        });

        //Expeneses Report....
        btn_expenses_Submit = (Button)findViewById(R.id.btn_exp_submit);
        ed_Busfair = (EditText)findViewById(R.id.ed_busfair);
        ed_Railfair = (EditText)findViewById(R.id.ed_railfair);
        ed_Jeep = (EditText)findViewById(R.id.ed_jeep);
        ed_Fuel = (EditText)findViewById(R.id.ed_fuel);
        ed_Lodging = (EditText)findViewById(R.id.ed_lodging);
        ed_DA = (EditText)findViewById(R.id.ed_da);
        ed_Postage = (EditText)findViewById(R.id.ed_postage);
        ed_Other = (EditText)findViewById(R.id.ed_other);
        ed_Total = (EditText)findViewById(R.id.ed_total);

        // With a direct bill ("YES"), fuel stays focusable so the user types it. Otherwise fuel
        // cannot take focus, and init() fills it from the Car distance calculation.
        if (Bill_Type.equals("YES")) {
            ed_Fuel.setFocusable(true);
        }
        else  {
            ed_Fuel.setFocusable(false);
        }

        Btn_Add_Dealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both add buttons pass the date and the report id to the add screen and then call
                // finish(), which removes this activity from the back stack.
                Intent intent = new Intent(Edit_Saleofficers_Rejected_List.this,Add_Dealer1.class);
                intent.putExtra("DATE",DATE);
                intent.putExtra("Id",Id);
                startActivity(intent);
                finish();
            }
        });

        Btn_Add_Farmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Edit_Saleofficers_Rejected_List.this,Add_Farmer1.class);
                intent.putExtra("DATE",DATE);
                intent.putExtra("Id",Id);
                startActivity(intent);
                finish();
            }
        });

        //Expeneses Report....
        Edt_startplace = (EditText)findViewById(R.id.ed_startplace);
        Edt_endplace = (EditText)findViewById(R.id.ed_endplace);
        Edt_startreading = (EditText)findViewById(R.id.ed_startkm);
        Edt_endreading = (EditText)findViewById(R.id.ed_endkm);
        Edt_totalkm = (EditText)findViewById(R.id.ed_totalkm);
        Edt_remark = (EditText)findViewById(R.id.ed_exp_remark);

        // These reads seed the cached amounts from the text the fields hold at creation.
        // Double.parseDouble throws on empty or non-numeric text, so every amount field must start
        // with a number. The watchers below keep the cache current afterwards.
        exp_Bus = ed_Busfair.getText().toString().trim();
        exp_Rail = ed_Railfair.getText().toString().trim();
        exp_Jeep = ed_Jeep.getText().toString().trim();
        exp_Fuel = ed_Fuel.getText().toString().trim();
        exp_Lodge = ed_Lodging.getText().toString().trim();
        exp_da = ed_DA.getText().toString().trim();
        exp_post = ed_Postage.getText().toString().trim();
        exp_other = ed_Other.getText().toString().trim();
        exp_total = ed_Total.getText().toString().trim();

        Bus = Double.parseDouble(exp_Bus);
        Rail = Double.parseDouble(exp_Rail);
        Jeep = Double.parseDouble(exp_Jeep);
        Fuel = Double.parseDouble(exp_Fuel);
        Lodge = Double.parseDouble(exp_Lodge);
        DA = Double.parseDouble(exp_da);
        Postage = Double.parseDouble(exp_post);
        Other = Double.parseDouble(exp_other);

        // Every amount watcher follows the same pattern. It reads its own field, uses 0 if the
        // field is blank or Activity_Report.parseAmount otherwise, adds all eight cached amounts,
        // and writes the sum to ed_Total. For example, Bus 120, Rail 80 and the rest 0 give Total
        // 200.0, and ed_Total shows "200.0". Only the watcher's own term is refreshed, and the
        // other seven keep their last cached values.
        ed_Busfair.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                exp_Bus = ed_Busfair.getText().toString().trim();
                if (exp_Bus.equals("")) {
                    Bus = 0;
                    Total = Bus+Rail+Jeep+Fuel+Lodge+DA+Postage+Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText(""+FinalTotal);
                }
                else {
                    Bus = Activity_Report.parseAmount(exp_Bus);
                    Total = Bus+Rail+Jeep+Fuel+Lodge+DA+Postage+Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText(""+FinalTotal);
                }
            }
        });

        // The rail fare term is refreshed here. A blank field counts as 0, so clearing it removes
        // the fare from the total without any parse.
        ed_Railfair.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                exp_Rail = ed_Railfair.getText().toString().trim();
                if (exp_Rail.equals("")) {
                    Rail = 0;
                    Total = Bus+Rail+Jeep+Fuel+Lodge+DA+Postage+Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText(""+FinalTotal);
                }
                else {
                    Rail = Activity_Report.parseAmount(exp_Rail);
                    Total = Bus+Rail+Jeep+Fuel+Lodge+DA+Postage+Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText(""+FinalTotal);
                }
            }
        });

        // init() also writes this field with the distance cost for non-Car options. Each such
        // write passes through this watcher, so a new odometer reading reaches ed_Total.
        ed_Jeep.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                exp_Jeep = ed_Jeep.getText().toString().trim();
                if (exp_Jeep.equals("")) {
                        Jeep = 0;
                        Total = Bus+Rail+Jeep+Fuel+Lodge+DA+Postage+Other;
                        FinalTotal = Double.toString(Total);
                        ed_Total.setText(""+FinalTotal);
                }
                else {
                    Jeep = Activity_Report.parseAmount(exp_Jeep);
                    Total = Bus+Rail+Jeep+Fuel+Lodge+DA+Postage+Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText(""+FinalTotal);
                }
            }
        });

        // init() writes the Car distance cost into fuel when Bill_Type is not "YES", and the
        // vehicle choices zero it. Every one of those writes lands here and updates the total.
        ed_Fuel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                exp_Fuel = ed_Fuel.getText().toString().trim();
                if (exp_Fuel.equals("")) {
                    Fuel = 0;
                    Total = Bus+Rail+Jeep+Fuel+Lodge+DA+Postage+Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText(""+FinalTotal);
                }
                else {
                    Fuel = Activity_Report.parseAmount(exp_Fuel);
                    Total = Bus+Rail+Jeep+Fuel+Lodge+DA+Postage+Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText(""+FinalTotal);
                }

            }
        });

        // The lodging term of the cached sum is refreshed here, and a blank field counts as 0.
        ed_Lodging.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                exp_Lodge = ed_Lodging.getText().toString().trim();
                if (exp_Lodge.equals("")) {
                    Lodge = 0;
                    Total = Bus+Rail+Jeep+Fuel+Lodge+DA+Postage+Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText(""+FinalTotal);
                }
                else {
                    Lodge = Activity_Report.parseAmount(exp_Lodge);
                    Total = Bus+Rail+Jeep+Fuel+Lodge+DA+Postage+Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText(""+FinalTotal);
                }

            }
        });

        // The DA term is refreshed with the same blank-as-zero rule as the other amounts.
        ed_DA.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                exp_da = ed_DA.getText().toString().trim();
                if (exp_da.equals("")) {
                    DA = 0;
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                } else {
                    DA = Activity_Report.parseAmount(exp_da);
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
            }
        });

        // The postage term is refreshed here. Clearing the field sets Postage back to 0 before the
        // sum is rebuilt.
        ed_Postage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                exp_post = ed_Postage.getText().toString().trim();
                if (exp_post.equals("")){
                    Postage = 0;
                    Total = Bus+Rail+Jeep+Fuel+Lodge+DA+Postage+Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText(""+FinalTotal);
                }
                else {
                    Postage = Activity_Report.parseAmount(exp_post);
                    Total = Bus+Rail+Jeep+Fuel+Lodge+DA+Postage+Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText(""+FinalTotal);
                }

            }
        });

        // The other-expenses term is refreshed here. It is the last of the eight terms that make
        // up Total.
        ed_Other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                exp_other = ed_Other.getText().toString().trim();
                if (exp_other.equals("")){
                    Other = 0;
                    Total = Bus+Rail+Jeep+Fuel+Lodge+DA+Postage+Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText(""+FinalTotal);
                }
                else {
                    Other = Activity_Report.parseAmount(exp_other);
                    Total = Bus+Rail+Jeep+Fuel+Lodge+DA+Postage+Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText(""+FinalTotal);
                }

            }
        });

        // Submit copies every field into the exp_ and Str_ strings that Submit_Expenses1 posts, so
        // the request carries the form as it stood at this click. An option in radio_emp1 must be
        // checked, because its label becomes v_type.
        btn_expenses_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // get selected radio button from radioGroup
                selectedId1 = radio_emp1.getCheckedRadioButtonId();

                // find the radiobutton by returned id
                radio_customer1 = (RadioButton) findViewById(selectedId1);

                v_type = radio_customer1.getText().toString();

                // Rewrites the total from FinalTotal, the sum last computed by an amount watcher.
                // After a load this replaces the server's total with the locally computed one. If
                // no amount watcher has run yet, FinalTotal is null and the field shows "null".
                ed_Total.setText(""+FinalTotal);
                exp_Bus = ed_Busfair.getText().toString().trim();
                exp_Rail = ed_Railfair.getText().toString().trim();
                exp_Jeep = ed_Jeep.getText().toString().trim();
                exp_Fuel = ed_Fuel.getText().toString().trim();
                exp_Lodge = ed_Lodging.getText().toString().trim();
                exp_da = ed_DA.getText().toString().trim();
                exp_post = ed_Postage.getText().toString().trim();
                exp_other = ed_Other.getText().toString().trim();
                exp_total = ed_Total.getText().toString().trim();

                //Expeneses Report....
                Str_startplace = Edt_startplace.getText().toString();
                Str_endplace = Edt_endplace.getText().toString();
                Str_startreading = Edt_startreading.getText().toString();
                Str_endreading = Edt_endreading.getText().toString();
                Str_remark = Edt_remark.getText().toString();
                Str_totalkm = Edt_totalkm.getText().toString();


                // Nothing is sent yet. The dialog shows the total, and only its confirm button
                // starts the upload.
                SubmitExpenses("Total Expenses : Rs."+FinalTotal+"/-");

            }
        });

    }

    /**
     * Confirmation dialog that the back key and outside touches cannot close. Its cancel button
     * only closes it and leaves the form intact. The other button starts Submit_Expenses1 and
     * closes it.
     */
    void SubmitExpenses(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText("" + msg);
        Button btnClose = (Button) dialog.findViewById(R.id.cancel);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Button btndone = (Button) dialog.findViewById(R.id.close);
        btndone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new Submit_Expenses1().execute();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Result dialog with the cancel button hidden. Its only exit finishes this screen and opens
     * Check_Report, whether the message reported success or failure.
     */
    void alertMessage(String msg) {
        final Dialog dialog = new Dialog(Edit_Saleofficers_Rejected_List.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText("" + msg);
        Button btnClose = (Button) dialog.findViewById(R.id.cancel);
        btnClose.setVisibility(View.GONE);

        Button btndone = (Button) dialog.findViewById(R.id.close);
        btndone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(Edit_Saleofficers_Rejected_List.this,Check_Report.class);
                startActivity(intent);
                dialog.dismiss();

            }
        });

        dialog.show();

    }

    /**
     * Dealer fetch. It shows a non-cancelable progress dialog, replaces every dealer list with a
     * new empty one, and posts dwr_id. Because the lists are new instances, a repeat call never
     * appends to rows an existing adapter already holds.
     */
    private void makeJsonGETCustomer() {

        pDialog = new ProgressDialog(Edit_Saleofficers_Rejected_List.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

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
        Dealer_Remark_List = new ArrayList<String>();
        Dealer_place_Id_List = new ArrayList<String>();
        Dealer_taluka_Id_List = new ArrayList<String>();
        Dealer_district_Id_List = new ArrayList<String>();
        Dealer_Schemename_List = new ArrayList<String>();
        Dealer_Target_List = new ArrayList<String>();
        Dealer_Achievement_List = new ArrayList<String>();

        Map<String, String> params = new HashMap<String, String>();
        params.put("dwr_id",Id);
        System.out.println("######Id======="+Id);

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://fieldreports.example/web_services/sale_officer/view_ptr_delear.php?", params,
                createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        requestQueue.add(jsObjRequest);
    }

    /**
     * On failure it closes the progress dialog and only logs the error. List_Dealer gets no
     * adapter and the user sees no message.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if( pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##","##"+error.toString());
            }
        };
    }

    /**
     * Parses the "ptr_delear" array into the dealer lists and then binds them to List_Dealer.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing())
                    pDialog.dismiss();

                try {
                    JSONArray jArray = response.getJSONArray("ptr_delear");

                    for (int i = 0; i < jArray.length(); i++) {

                        // All nineteen values are read before any list is touched. A missing key
                        // therefore throws before a partial row is added, and the lists stay equal
                        // in length; rows added before the failure remain.
                        JSONObject json = jArray.getJSONObject(i);

                        String ptr_did = json.getString("ptr_did");
                        String ptr_dname = json.getString("ptr_dname");
                        String ptr_dmob = json.getString("ptr_dmob");
                        String ptr_dorder = json.getString("ptr_dorder");
                        String ptr_dsupply = json.getString("ptr_dsupply");
                        String ptr_dcolle = json.getString("ptr_dcolle");
                        String ptr_nf = json.getString("ptr_nf");
                        String ptr_dates = json.getString("ptr_ddate");
                        String ptr_dtime = json.getString("ptr_dtime");
                        String ptr_place = json.getString("ptr_place");
                        String ptr_taluka = json.getString("ptr_taluka");
                        String ptr_district = json.getString("ptr_dis");
                        String remark = json.getString("remark");
                        String ptr_dis_id = json.getString("ptr_dis_id");
                        String ptr_tal_id = json.getString("ptr_taluka_id");
                        String ptr_dplace_id = json.getString("ptr_dplace_id");
                        String scheme_name = json.getString("scheme_name");
                        String target = json.getString("target");
                        String achievement = json.getString("achievement");

                        Dealer_Id_List.add(ptr_did);
                        Dealer_name_List.add(ptr_dname);
                        Dealer_mobileno_List.add(ptr_dmob);
                        Dealer_order_List.add(ptr_dorder);
                        Dealer_supply_List.add(ptr_dsupply);
                        Dealer_collection_List.add(ptr_dcolle);
                        Dealer_nf_List.add(ptr_nf);
                        Dealer_date_List.add(ptr_dates);
                        Dealer_Time_List.add(ptr_dtime);
                        Dealer_place_List.add(ptr_place);
                        Dealer_taluka_List.add(ptr_taluka);
                        Dealer_district_List.add(ptr_district);
                        Dealer_Remark_List.add(remark);
                        Dealer_place_Id_List.add(ptr_dplace_id);
                        Dealer_taluka_Id_List.add(ptr_tal_id);
                        Dealer_district_Id_List.add(ptr_dis_id);
                        Dealer_Schemename_List.add(scheme_name);
                        Dealer_Target_List.add(target);
                        Dealer_Achievement_List.add(achievement);

                    }

                } catch (Exception e) {
                    // Any exception, including a missing array, is only printed. The adapter below
                    // is still built from whatever rows were parsed, possibly none.
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());

                // The argument order must match Dealer_View_Adapter1's constructor. Here the
                // district, taluka and place id lists come before the remark list, which differs
                // from the farmer adapter's order.
                dealer_view_adapter = new Dealer_View_Adapter1(Edit_Saleofficers_Rejected_List.this,Id, Dealer_Id_List, Dealer_name_List, Dealer_mobileno_List, Dealer_order_List, Dealer_supply_List, Dealer_collection_List, Dealer_nf_List, Dealer_date_List, Dealer_Time_List, Dealer_place_List, Dealer_taluka_List, Dealer_district_List, Dealer_district_Id_List, Dealer_taluka_Id_List, Dealer_place_Id_List, Dealer_Remark_List, Dealer_Schemename_List, Dealer_Target_List, Dealer_Achievement_List);
                List_Dealer.setAdapter(dealer_view_adapter);
            }

        };
    }

    /**
     * Farmer fetch with the same shape as the dealer fetch. It creates a new progress dialog,
     * creates fresh lists and posts dwr_id.
     */
    private void makeJsonGETCustomer1() {

        pDialog = new ProgressDialog(Edit_Saleofficers_Rejected_List.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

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
        Farmer_place_Id_List = new ArrayList<String>();
        Farmer_taluka_Id_List = new ArrayList<String>();
        Farmer_district_Id_List = new ArrayList<String>();
        Farmer_crop_id_List = new ArrayList<String>();
        Farmer_productused_List = new ArrayList<String>();
        Farmer_quantityused_List = new ArrayList<String>();
        Farmer_stage_List = new ArrayList<String>();
        Farmer_schemename_List = new ArrayList<String>();
        Farmer_target_List = new ArrayList<String>();
        Farmer_acheivement_List = new ArrayList<String>();

        Map<String, String> params = new HashMap<String, String>();
        params.put("dwr_id", Id);
        System.out.println("#####123dwr_id==="+Id);

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://fieldreports.example/web_services/sale_officer/view_ptr_farmer.php?", params,
                createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1());

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        requestQueue.add(jsObjRequest);
    }

    /**
     * On failure only the dialog is closed and the error logged, so List_Farmer keeps whatever
     * adapter it had before.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if( pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##","##"+error.toString());
            }
        };
    }

    /**
     * Parses "report_farmer". The farmer id is read from the key "ptr_did", the same key the
     * dealer rows use for their id.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing())
                    pDialog.dismiss();

                try {
                    JSONArray jArray = response.getJSONArray("report_farmer");

                    for (int i = 0; i < jArray.length(); i++) {

                        // All twenty-two values are read before any add. A missing key ends
                        // parsing without leaving the parallel lists uneven.
                        JSONObject json = jArray.getJSONObject(i);

                        String ptr_fid = json.getString("ptr_did");
                        String ptr_fname = json.getString("ptr_fname");
                        String ptr_mob = json.getString("ptr_mob");
                        String ptr_crop = json.getString("ptr_crop");
                        String ptr_ace = json.getString("ptr_ace");
                        String ptr_nf = json.getString("ptr_nf");
                        String ptr_dates = json.getString("ptr_fdate");
                        String ptr_dtime = json.getString("ptr_ftime");
                        String ptr_place = json.getString("ptr_place");
                        String ptr_taluka = json.getString("ptr_taluka");
                        String ptr_district = json.getString("ptr_dis");
                        String remark = json.getString("ptr_r");
                        String ptr_fdis_id = json.getString("ptr_fdis_id");
                        String ptr_ftaluka_id = json.getString("ptr_ftaluka_id");
                        String ptr_fplace_id = json.getString("ptr_fplace_id");
                        String ptr_crop_id = json.getString("ptr_crop_id");
                        String product_used = json.getString("product_used");
                        String quentity_used = json.getString("quentity_used");
                        String stage = json.getString("stage");
                        String scheme_name = json.getString("scheme_name");
                        String target = json.getString("target");
                        String acheivement = json.getString("acheivement");

                        Farmer_Id_List.add(ptr_fid);
                        Farmer_name_List.add(ptr_fname);
                        Farmer_mobileno_List.add(ptr_mob);
                        Farmer_crop_List.add(ptr_crop);
                        Farmer_ace_List.add(ptr_ace);
                        Farmer_nf_List.add(ptr_nf);
                        Farmer_date_List.add(ptr_dates);
                        Farmer_Time_List.add(ptr_dtime);
                        Farmer_place_List.add(ptr_place);
                        Farmer_taluka_List.add(ptr_taluka);
                        Farmer_district_List.add(ptr_district);
                        Farmer_remark_List.add(remark);
                        Farmer_place_Id_List.add(ptr_fplace_id);
                        Farmer_taluka_Id_List.add(ptr_ftaluka_id);
                        Farmer_district_Id_List.add(ptr_fdis_id);
                        Farmer_crop_id_List.add(ptr_crop_id);
                        Farmer_productused_List.add(product_used);
                        Farmer_quantityused_List.add(quentity_used);
                        Farmer_stage_List.add(stage);
                        Farmer_schemename_List.add(scheme_name);
                        Farmer_target_List.add(target);
                        Farmer_acheivement_List.add(acheivement);

                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }


                Log.i("##", "##" + response.toString());

                // The order here is place, taluka and district ids, then the crop id, then the
                // remark list. It must match Farmer_View_Adapter1's constructor, which takes the
                // ids in reverse of the dealer adapter's order.
                farmer_view_adapter = new Farmer_View_Adapter1(Edit_Saleofficers_Rejected_List.this,Id,Farmer_Id_List, Farmer_name_List, Farmer_mobileno_List, Farmer_crop_List, Farmer_ace_List, Farmer_nf_List, Farmer_date_List, Farmer_Time_List, Farmer_place_List, Farmer_taluka_List, Farmer_district_List, Farmer_place_Id_List, Farmer_taluka_Id_List, Farmer_district_Id_List,Farmer_crop_id_List,Farmer_remark_List, Farmer_productused_List, Farmer_quantityused_List, Farmer_stage_List, Farmer_schemename_List, Farmer_target_List, Farmer_acheivement_List);
                List_Farmer.setAdapter(farmer_view_adapter);

            }
        };
    }

    /**
     * The toolbar's up arrow finishes this screen. Every item, including that one, is still passed
     * to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the saved expense row for this report on a worker thread and writes it into the form
     * on the main thread. doInBackground only fills string fields, and views are touched only in
     * onPostExecute.
     */
    public class GetProfile extends AsyncTask<String, Void, Void> {
        JSONObject data;
        JSONObject sendData;
        /**
         * success stays null after a good load and becomes "failed" when any step throws.
         * onPostExecute only checks whether it is null.
         */
        String  success;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Replaces the shared pDialog, so a dismiss from any other callback now targets this
            // dialog.
            pDialog = new ProgressDialog(Edit_Saleofficers_Rejected_List.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {

            List<NameValuePair> jsonParams = new ArrayList<NameValuePair>();

            try {

                jsonParams.add(new BasicNameValuePair("dwr_id", Id));
                System.out.println("####dwr_id12====="+Id);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            try {
                Log.i("","##"+jsonParams.toString());
                // getNormalResponce blocks this worker thread until the reply arrives. The reply
                // must parse as an object holding "report_excen", otherwise the catch marks the
                // load as failed.
                String responce = networkUtils.getNormalResponce("https://fieldreports.example/web_services/fa/view_ptr_expence.php?", jsonParams);
                Log.i("##", "##" + responce);

                data = new JSONObject(responce);

                JSONArray jArray = data.getJSONArray("report_excen");
                System.out.println("####Array===="+jArray);


                // Each row overwrites the same fields, so when there are several rows the last one
                // is shown. When there are none, the fields keep their previous values, which are
                // null before the first load.
                for (int i = 0; i < jArray.length(); i++) {

                    JSONObject json = jArray.getJSONObject(i);

                    Bus1 = json.getString("ex_bus");
                    Rail1 = json.getString("ex_rail");
                    Jeep1 = json.getString("ex_j_b_km");
                    System.out.println("#####V_TYpe123123===="+Jeep1);
                    Fuel1 = json.getString("ex_fuel");
                    System.out.println("####Fuel1===="+Fuel1);
                    Lodge1 = json.getString("ex_loadg");
                    DA1 = json.getString("ex_d_a");
                    Postage1 = json.getString("ex_postage");
                    Other1 = json.getString("ex_other");
                    Total1 = json.getString("ex_total");

                    Str_startplace = json.getString("ptr_start_place");
                    Str_endplace = json.getString("ptr_end_place");
                    Str_startreading = json.getString("ptr_start_reading");
                    Str_endreading = json.getString("ptr_end_reading");
                    Str_totalkm = json.getString("ptr_total_km");
                    Str_remark = json.getString("ptr_remark");
                    V_TYPE = json.getString("v_type");
                    System.out.println("#####V_TYpe123123===="+V_TYPE);
                }

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                success = "failed";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();

            // The toast appears on failure, yet the form is still filled below from whatever the
            // string fields hold.
            if (success != null)
                Toast.makeText(getApplicationContext(), "Please check your network connection.", Toast.LENGTH_LONG).show();

            // Each setText fires the amount watcher of that field, so Total is rebuilt term by
            // term during the load. ed_Total is set last, so the stored total is what shows until
            // the next amount edit.
            ed_Busfair.setText(Bus1);
            ed_Railfair.setText(Rail1);
            ed_Jeep.setText(Jeep1);
            System.out.println("#####V_TYpe123123===="+Jeep1);
            ed_Fuel.setText(Fuel1);
            ed_Lodging.setText(Lodge1);
            ed_DA.setText(DA1);
            ed_Postage.setText(Postage1);
            ed_Other.setText(Other1);
            ed_Total.setText(Total1);

            // If init() has already run (after an earlier load or a vehicle click), these setText
            // calls fire the reading watchers. They then recompute the distance cost from the
            // current rates and may overwrite the loaded jeep or fuel amount. On the very first
            // load no reading watchers are attached yet.
            Edt_startplace.setText(Str_startplace);
            Edt_endplace.setText(Str_endplace);
            Edt_startreading.setText(Str_startreading);
            Edt_endreading.setText(Str_endreading);
            Edt_totalkm.setText(Str_totalkm);
            Edt_remark.setText(Str_remark);

            System.out.println("####V_TYPE====="+V_TYPE);

            // org.json returns the text "null" for a JSON null, hence the extra check. When no
            // vehicle is stored, the radio group keeps its current state.
            if (V_TYPE != null && !V_TYPE.isEmpty() && !V_TYPE.equals("null")) {
                // "Bike" puts the per-km cost in the jeep field and disables and zeroes fuel.
                // "Car" enables fuel and disables and zeroes the jeep field. Any other stored
                // value is treated as bus/train, which disables the readings and both distance
                // costs.
                if (V_TYPE.equals("Bike")) {
                    radio_bike.setChecked(true);
                    radio_jeep.setChecked(false);
                    radiobustrain.setChecked(false);
                    ed_Jeep.setEnabled(true);
                    ed_Fuel.setEnabled(false);
                    ed_Fuel.setText("0");
                } else if (V_TYPE.equals("Car")) {
                    radio_jeep.setChecked(true);
                    radio_bike.setChecked(false);
                    radiobustrain.setChecked(false);
                    ed_Jeep.setEnabled(false);
                    ed_Fuel.setEnabled(true);
                    ed_Jeep.setText("0");
                } else {
                    radiobustrain.setChecked(true);
                    radio_jeep.setChecked(false);
                    radio_bike.setChecked(false);
                    ed_Jeep.setEnabled(false);
                    ed_Fuel.setEnabled(false);
                    Edt_totalkm.setEnabled(false);
                    Edt_startreading.setEnabled(false);
                    Edt_endreading.setEnabled(false);
                    ed_Busfair.setEnabled(true);
                    ed_Railfair.setEnabled(true);

                    ed_Jeep.setEnabled(false);
                    ed_Fuel.setEnabled(false);
                    ed_Jeep.setText("0");
                    ed_Fuel.setText("0");
                }
            }

            // init() runs after the readings are filled, so the first load's values are not
            // recomputed. Later edits to either reading are recomputed.
            init();
        }
    }

    /**
     * Posts the form to the area-manager update endpoint. It differs from Submit_Expenses1 only in
     * that endpoint.
     */
    private class Submit_Expenses extends AsyncTask<Void, Void, Void> {
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Indeterminate and not cancelable, so the user cannot dismiss the dialog while the
            // post runs.
            pDialog=ProgressDialog.show(Edit_Saleofficers_Rejected_List.this, "Connecting Server...", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... params) {

            List<NameValuePair> jsonParams = new ArrayList<NameValuePair>();

            try {
                // The values come from the copies made at the last submit click. The total is not
                // among the posted fields.
                jsonParams.add(new BasicNameValuePair("ex_bus", exp_Bus));
                jsonParams.add(new BasicNameValuePair("ex_rail", exp_Rail));
                jsonParams.add(new BasicNameValuePair("ex_j_b_km", exp_Jeep));
                jsonParams.add(new BasicNameValuePair("ex_fuel", exp_Fuel));
                jsonParams.add(new BasicNameValuePair("ex_loadg", exp_Lodge));
                jsonParams.add(new BasicNameValuePair("ex_d_a", exp_da));
                jsonParams.add(new BasicNameValuePair("ex_postage", exp_post));
                jsonParams.add(new BasicNameValuePair("ex_other", exp_other));
                jsonParams.add(new BasicNameValuePair("dwr_id", Id));
                jsonParams.add(new BasicNameValuePair("ptr_start_place", Str_startplace));
                jsonParams.add(new BasicNameValuePair("ptr_end_place", Str_endplace));
                jsonParams.add(new BasicNameValuePair("ptr_start_reading", Str_startreading));
                jsonParams.add(new BasicNameValuePair("ptr_end_reading", Str_endreading));
                jsonParams.add(new BasicNameValuePair("ptr_total_km", Str_totalkm));
                jsonParams.add(new BasicNameValuePair("ptr_remark", Str_remark));
                jsonParams.add(new BasicNameValuePair("v_type", v_type));

            } catch (Exception e1) {
                e1.printStackTrace();
            }

            try {
                Log.i("","##"+jsonParams.toString());
                String responce = networkUtils.getNormalResponce("https://fieldreports.example/web_services/area_manager/own_rejected_update.php?", jsonParams);
                Log.i("##", "##" + responce);

                data = new JSONObject(responce);

                // Reads the key spelled "Sucess", as the reply provides it. An unparsable reply or
                // a missing key throws, leaves Result unchanged, and is only printed.
                Result = data.getString("Sucess");

                Log.i("##", "###" +Result);

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            pDialog.dismiss();

            // Success is recognised only by this exact reply text. Anything else, including the
            // initial "", produces the network message.
            if (Result.equals("One Record sucessfully insereted.")) {

                alertMessage("Your Expenses Updated....!!!");

            } else {
                    alertMessage("Please check your network connection.");
            }

        }
    }


    /**
     * The update started by the confirm dialog. It posts the same sixteen values to the
     * sale-officer update endpoint.
     */
    private class Submit_Expenses1 extends AsyncTask<Void, Void, Void> {
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog=ProgressDialog.show(Edit_Saleofficers_Rejected_List.this, "Connecting Server...", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... params) {

            List<NameValuePair> jsonParams = new ArrayList<NameValuePair>();

            try {
                jsonParams.add(new BasicNameValuePair("ex_bus", exp_Bus));
                jsonParams.add(new BasicNameValuePair("ex_rail", exp_Rail));
                jsonParams.add(new BasicNameValuePair("ex_j_b_km", exp_Jeep));
                jsonParams.add(new BasicNameValuePair("ex_fuel", exp_Fuel));
                jsonParams.add(new BasicNameValuePair("ex_loadg", exp_Lodge));
                jsonParams.add(new BasicNameValuePair("ex_d_a", exp_da));
                jsonParams.add(new BasicNameValuePair("ex_postage", exp_post));
                jsonParams.add(new BasicNameValuePair("ex_other", exp_other));
                jsonParams.add(new BasicNameValuePair("dwr_id", Id));
                jsonParams.add(new BasicNameValuePair("ptr_start_place", Str_startplace));
                jsonParams.add(new BasicNameValuePair("ptr_end_place", Str_endplace));
                jsonParams.add(new BasicNameValuePair("ptr_start_reading", Str_startreading));
                jsonParams.add(new BasicNameValuePair("ptr_end_reading", Str_endreading));
                jsonParams.add(new BasicNameValuePair("ptr_total_km", Str_totalkm));
                jsonParams.add(new BasicNameValuePair("ptr_remark", Str_remark));
                jsonParams.add(new BasicNameValuePair("v_type", v_type));

            } catch (Exception e1) {
                e1.printStackTrace();
            }

            try {
                Log.i("","##"+jsonParams.toString());
                String responce = networkUtils.getNormalResponce("https://fieldreports.example/web_services/sale_officer/update_own_rejected_report.php", jsonParams);
                Log.i("##", "##" + responce);

                data = new JSONObject(responce);

                Result = data.getString("Sucess");

                Log.i("##", "###" +Result);

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            pDialog.dismiss();

            // Result is compared with the same literal as in Submit_Expenses, and every outcome
            // ends in alertMessage and then Check_Report.
            if (Result.equals("One Record sucessfully insereted.")) {

                alertMessage("Your Expenses Updated....!!!");

            } else {
                alertMessage("Please check your network connection.");
            }

        }
    }

    /**
     * Requests the per-km rates for the employee read from the local user table. No progress
     * dialog is shown, and the reply only updates Final_Cost and Final_Cost1.
     */
    private void makeJsonGETCustomer123() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("et_id",Emp_Id);
        System.out.println("####Employee_Id==="+Emp_Id);

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://fieldreports.example/web_services/fuel_rate.php?", params,
                createRequestSuccessListenerCustomer123(), createRequestErrorListenerCustomer123());

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        requestQueue.add(jsObjRequest);
    }

    /**
     * Dismisses pDialog even though this request did not open it. The field holds whichever dialog
     * was shown last, usually the dealer one started alongside this request.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer123() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if( pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##","##"+error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer123() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    JSONArray jsonArray = response.getJSONArray("et_rpk1");
                    for (int i=0;i<jsonArray.length();i++) {
                        JSONObject json = jsonArray.getJSONObject(i);

                        // et_rpk becomes the rate for options other than Car, and et_car_rpk
                        // becomes the Car rate; when there are several rows, the last wins. Until
                        // this reply arrives the field defaults are used, and a failure keeps
                        // them.
                        Final_Cost = json.getString("et_rpk");
                        Final_Cost1 = json.getString("et_car_rpk");
                        System.out.println("####Final_Cost"+Final_Cost);
                        System.out.println("####Final_Cost"+Final_Cost1);
                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
            }

        };
    }

    /**
     * Attaches fresh watchers to the end and start readings. It removes the previous pair first,
     * so repeated vehicle clicks never stack duplicate watchers. Both watchers compute distance as
     * end minus start and multiply it by the rate for the checked option.
     */
    private void init() {
        Edt_endreading.removeTextChangedListener(endreadingWatcher);
        Edt_endreading.addTextChangedListener(endreadingWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // get selected radio button from radioGroup
                selectedId1 = radio_emp1.getCheckedRadioButtonId();

                // find the radiobutton by returned id
                radio_customer1 = (RadioButton) findViewById(selectedId1);
                // The checked option is read on every edit, so switching vehicles changes which
                // rate and which field the next keystroke uses. Car uses Final_Cost1, zeroes the
                // jeep field, and writes fuel only without a direct bill.
                if (radio_customer1.getText().equals("Car")) {
                    // Car: cost goes into the fuel field
                    if (Bill_Type .equals("YES")) {
                        // With a direct bill, the field's current key listener is stored in its
                        // tag and put straight back, so the field stays editable. Otherwise the
                        // listener is stored and replaced by null, which stops keyboard input
                        // while setText still works.
                        ed_Fuel.setTag(ed_Fuel.getKeyListener());
                        ed_Fuel.setKeyListener((KeyListener) ed_Fuel.getTag());
                    }
                    else {
                        ed_Fuel.setTag(ed_Fuel.getKeyListener());
                        ed_Fuel.setKeyListener(null);
                    }
                    Exp_Endkm = Edt_endreading.getText().toString().trim();
                    Exp_Startkm = Edt_startreading.getText().toString().trim();

                    // A blank end reading sets the distance to "0.0" and the jeep cost to "0" and
                    // leaves fuel as it is.
                    if (Exp_Endkm.equals("")) {
                        endkm = 0;
                        Final_Total_Km = Double.toString(endkm);
                        Edt_totalkm.setText(""+Final_Total_Km);
                        ed_Jeep.setText("0");
                    }
                    else {

                        // Example at the default Car rate "5.0": if the readings parse to 1200 and
                        // 1250, totalkm1 is 50.0 and totalcost is 250.0. Total km then shows
                        // "50.0", and without a direct bill fuel shows "250.0".
                        endkm = Activity_Report.parseAmount(Exp_Endkm);

                        startkm = Activity_Report.parseAmount(Exp_Startkm);

                        Double car_cost = Double.parseDouble(Final_Cost1);

                        Double totalkm1 = endkm - startkm;
                        Final_Total_Km = Double.toString(totalkm1);

                        Double totalcost = car_cost * totalkm1;
                        // An end reading below the start, for example while the user is still
                        // typing, shows 0 km and a jeep cost of 0 instead of a negative amount.
                        // Fuel keeps its previous value.
                        if (totalkm1 < 0)
                        {
                            Edt_totalkm.setText("0");
                            ed_Jeep.setText("0");
                        }
                        else {
                            Edt_totalkm.setText(""+Final_Total_Km);
                            ed_Jeep.setText("0");
                            if (!Bill_Type .equals("YES")) {
                                ed_Fuel.setText(""+totalcost);
                            }
                        }
                    }
                } else {
                    // Other vehicle: cost goes into the jeep/bike field
                    if (Bill_Type .equals("YES"))
                    {
                        ed_Jeep.setTag(ed_Jeep.getKeyListener());
                        ed_Jeep.setKeyListener((KeyListener) ed_Jeep.getTag());
                    }
                    else {
                        ed_Jeep.setTag(ed_Jeep.getKeyListener());
                        ed_Jeep.setKeyListener(null);
                    }

                    // For options other than Car, the cost always goes into ed_Jeep whatever
                    // Bill_Type says. Bill_Type only decides whether the user can also type in
                    // that field.
                    Exp_Endkm = Edt_endreading.getText().toString().trim();
                    Exp_Startkm = Edt_startreading.getText().toString().trim();

                    if (Exp_Endkm.equals("")) {
                        endkm = 0;
                        Final_Total_Km = Double.toString(endkm);
                        Edt_totalkm.setText(""+Final_Total_Km);
                        ed_Jeep.setText("0");
                    }
                    else {

                        endkm = Activity_Report.parseAmount(Exp_Endkm);

                        startkm = Activity_Report.parseAmount(Exp_Startkm);

                        // Example at the default rate "2.10": if the readings parse to 500 and
                        // 540, the distance is 40.0 km and ed_Jeep gets about 84.
                        Double car_cost = Double.parseDouble(Final_Cost);

                        Double totalkm1 = endkm - startkm;
                        Final_Total_Km = Double.toString(totalkm1);

                        Double totalcost = car_cost * totalkm1;
                        if (totalkm1 < 0)
                        {
                            Edt_totalkm.setText("0");
                            ed_Jeep.setText("0");
                        }
                        else {
                            Edt_totalkm.setText(""+Final_Total_Km);
                            // Writing ed_Jeep fires its amount watcher, so the distance cost
                            // reaches ed_Total in the same keystroke.
                            ed_Jeep.setText(""+totalcost);
                        }
                    }
                }
            }
        });



        Edt_startreading.removeTextChangedListener(startreadingWatcher);
        // Mirrors the end-reading watcher, except that a blank start reading is the case that
        // resets the distance and the jeep cost.
        Edt_startreading.addTextChangedListener(startreadingWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


                // get selected radio button from radioGroup
                selectedId1 = radio_emp1.getCheckedRadioButtonId();

                // find the radiobutton by returned id
                radio_customer1 = (RadioButton) findViewById(selectedId1);
                if (radio_customer1.getText().equals("Car")) {
                    // Car: cost goes into the fuel field
                    if (Bill_Type .equals("YES"))
                    {
                        ed_Fuel.setTag(ed_Fuel.getKeyListener());
                        ed_Fuel.setKeyListener((KeyListener) ed_Fuel.getTag());
                    }
                    else {
                        ed_Fuel.setTag(ed_Fuel.getKeyListener());
                        ed_Fuel.setKeyListener(null);
                    }

                    Exp_Endkm = Edt_endreading.getText().toString().trim();
                    Exp_Startkm = Edt_startreading.getText().toString().trim();

                    if (Exp_Startkm.equals("")) {
                        startkm = 0;
                        Final_Total_Km = Double.toString(startkm);
                        Edt_totalkm.setText(""+Final_Total_Km);
                        ed_Jeep.setText("0");
                    }
                    else {

                        endkm = Activity_Report.parseAmount(Exp_Endkm);

                        startkm = Activity_Report.parseAmount(Exp_Startkm);

                        // Car example with the default rate "5.0": readings parsing to 80 and 100
                        // give 20.0 km and 100.0 in fuel when there is no direct bill.
                        Double car_cost = Double.parseDouble(Final_Cost1);

                        Double totalkm1 = endkm - startkm;
                        Final_Total_Km = Double.toString(totalkm1);

                        Double totalcost = car_cost * totalkm1;
                        if (totalkm1 < 0)
                        {
                            Edt_totalkm.setText("0");
                            ed_Jeep.setText("0");
                        }
                        else {
                            Edt_totalkm.setText(""+Final_Total_Km);
                            ed_Jeep.setText("0");
                            if (!Bill_Type .equals("YES")) {
                                ed_Fuel.setText(""+totalcost);
                            }
                        }
                    }
                } else {
                    // Other vehicle: cost goes into the jeep/bike field
                    if (Bill_Type .equals("YES"))
                    {
                        ed_Jeep.setTag(ed_Jeep.getKeyListener());
                        ed_Jeep.setKeyListener((KeyListener) ed_Jeep.getTag());
                    }
                    else {
                        ed_Jeep.setTag(ed_Jeep.getKeyListener());
                        ed_Jeep.setKeyListener(null);
                    }

                    Exp_Endkm = Edt_endreading.getText().toString().trim();
                    Exp_Startkm = Edt_startreading.getText().toString().trim();

                    // A blank start reading shows "0.0" km and zeroes the jeep cost, so clearing
                    // the field removes the travel cost from the total.
                    if (Exp_Startkm.equals("")) {
                        startkm = 0;
                        Final_Total_Km = Double.toString(startkm);
                        Edt_totalkm.setText(""+Final_Total_Km);
                        ed_Jeep.setText("0");
                    }
                    else {

                        endkm = Activity_Report.parseAmount(Exp_Endkm);

                        startkm = Activity_Report.parseAmount(Exp_Startkm);

                        // Example at "2.10": readings parsing to 100 and 110 give 10.0 km and
                        // about 21 in ed_Jeep. A start above the end gives zeros instead.
                        Double car_cost = Double.parseDouble(Final_Cost);

                        Double totalkm1 = endkm - startkm;
                        Final_Total_Km = Double.toString(totalkm1);

                        Double totalcost = car_cost * totalkm1;
                        if (totalkm1 < 0)
                        {
                            Edt_totalkm.setText("0");
                            ed_Jeep.setText("0");
                        }
                        else {
                            Edt_totalkm.setText(""+Final_Total_Km);
                            ed_Jeep.setText(""+totalcost);
                        }
                    }
                }
            }
        });

    }

    /**
     * Fetches only the rate for options other than Car through NetworkUtils on a worker thread and
     * stores it in Final_Cost. It touches no views and shows no dialog.
     */
    private class Bike_Rate extends AsyncTask<Void, Void, Void> {
        JSONObject data;
        JSONObject data2;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            List<NameValuePair> jsonParams = new ArrayList<NameValuePair>();

            try {

                jsonParams.add(new BasicNameValuePair("et_id", Emp_Id));

            } catch (Exception e1) {
                e1.printStackTrace();
            }

            try {
                Log.i("","##"+jsonParams.toString());
                String responce = networkUtils.getNormalResponce("https://fieldreports.example/web_services/fuel_rate.php?", jsonParams);
                Log.i("##", "##" + responce);

                data = new JSONObject(responce);

                JSONArray jArray = data.getJSONArray("et_rpk1");
                System.out.println("Array===" + jArray);

                for (int i = 0; i < jArray.length(); i++) {

                    JSONObject json = jArray.getJSONObject(i);

                    // When several rows come back, the last one's rate is kept. Any failure is
                    // printed and leaves the previous rate in place.
                    Final_Cost = json.getString("et_rpk");
                    System.out.println("####FinalCost===" + Final_Cost);
                }

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

    }
}
