/*
 * Loads one rejected daily work report, keyed by the "Id" extra, and lets the employee edit it
 * across three tabs: dealer visits, farmer visits and travel expenses. onCreate reads the stored
 * user from SQLite, wires the tabs and radio buttons, and starts two Volley requests: the report's
 * dealer list and the employee's per-km rates. The farmer list and the saved expenses are fetched
 * only when their tab is tapped. Text watchers keep a running expense total, and init() turns
 * odometer readings into a distance amount. Submitting posts every field to one of two endpoints
 * chosen by designation.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;
import config.MultipartUtility;

import database.SQLiteAdapter;
import database.SqlDbHelper;
import database.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All screen state lives in instance fields shared by click listeners, text watchers, Volley
 * callbacks and AsyncTasks. Volley callbacks and onPostExecute run on the main thread. The
 * doInBackground methods write fields such as flag, Result and the loaded expense strings, and the
 * matching onPostExecute then reads them.
 */
public class Emp_Edit_Rejected_Report extends AppCompatActivity {
    private SqlDbHelper mHelper;
    ListView List_Dealer,List_Farmer,listView;
    ListView List_Expences;
    ImageView Img_Logo;
    RadioGroup radio_emp,radio_emp1;
    RadioButton radio_bike,radio_jeep,radiobustrain, radio_customer1;
    SQLiteAdapter dbhandle;
    Farmer_View_Adapter1 farmer_view_adapter;
    Dealer_View_Adapter1 dealer_view_adapter;
    /**
     * Of the two SQLiteAdapter instances created in onCreate, this is the one that is opened, read
     * for the user row and closed again.
     */
    SQLiteAdapter dbhelper;
    ReporttAdapter adapter;
    /**
     * Holds the most recently created progress dialog. Each request path replaces it before
     * showing, and every completion dismisses whatever dialog the field holds at that moment, not
     * necessarily the one its own request created.
     */
    private ProgressDialog pDialog;
    Dialog dialog;
    NetworkUtils networkUtils;
    TextView tv_Employee,tv_Farmer,tv_Expenses;
    LinearLayout ll_Employee,ll_Farmer,ll_Expenses;
    Button Btn_Add_Dealer,Btn_Add_Farmer;
    private Button btn_expenses_Submit;
    private EditText ed_Busfair,ed_Railfair,ed_Jeep,ed_Fuel,ed_Lodging,ed_DA,ed_Postage,ed_Other,ed_Total;
    EditText Edt_startplace,Edt_endplace,Edt_startreading,Edt_endreading,Edt_totalkm,Edt_remark;
    /**
     * These references are kept so init() can remove the watchers it installed last time before
     * adding new ones. Without that, each radio click or expense load would stack another watcher
     * on the reading fields.
     */
    TextWatcher endreadingWatcher, startreadingWatcher;
    /**
     * Id is the report id sent as dwr_id to every report endpoint and forwarded to the add
     * screens. DATE only travels on to those screens. v_type is the checked radio label sent on
     * submit.
     */
    String v_type,Id,Str_remark,DATE;
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * A string rather than a boolean, used as "true" or "false". The submit tasks write it on
     * their background thread, and their onPostExecute reads it to pick the success or failure
     * message.
     */
    String flag = "false";
    ArrayList<String> cust_concactlist1 =new ArrayList<String>();
    ArrayList<String> followup_status_list =new ArrayList<String>();
    ArrayList<String> cust_idlist1 =new ArrayList<String>();
    ArrayList<String> cust_namelist1 =new ArrayList<String>();
    ArrayList<String> dist_id_list1 =new ArrayList<String>();
    ArrayList<String> dist_name_list1 =new ArrayList<String>();
    ArrayList<String> tal_id_list1 =new ArrayList<String>();
    ArrayList<String> tal_name_list1 =new ArrayList<String>();
    ArrayList<String> place_id_list1 =new ArrayList<String>();
    ArrayList<String> place_name_list1 =new ArrayList<String>();
    /////////////////// RECORD Query Data List ///////////////

    ArrayList<String> Farmer_Id_List = new ArrayList<String>();
    /**
     * The Farmer_* lists, starting with the id list above, are parallel: index i in every list
     * describes the same farmer visit. makeJsonGETCustomer1 swaps in fresh lists before each
     * request, so a repeated tab tap does not append to the previous result.
     */
    ArrayList<String> Farmer_name_List = new ArrayList<String>();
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
    ArrayList<String> Farmer_place_Id_List =new ArrayList<String>();
    ArrayList<String> Farmer_taluka_Id_List =new ArrayList<String>();
    ArrayList<String> Farmer_district_Id_List =new ArrayList<String>();
    ArrayList<String> Farmer_crop_id_List =new ArrayList<String>();
    ArrayList<String> Farmer_productused_List =new ArrayList<String>();
    ArrayList<String> Farmer_quantityused_List =new ArrayList<String>();
    ArrayList<String> Farmer_stage_List =new ArrayList<String>();
    ArrayList<String> Farmer_schemename_List =new ArrayList<String>();
    ArrayList<String> Farmer_target_List =new ArrayList<String>();
    ArrayList<String> Farmer_acheivement_List =new ArrayList<String>();


    /////////////////// RECORD Query Data List ///////////////

    ArrayList<String> Dealer_Remark_List =new ArrayList<String>();
    /**
     * The Dealer_* lists, including the remark list above, are parallel by index and are rebuilt
     * by makeJsonGETCustomer before each dealer request. The success listener fills them in the
     * same order for every row.
     */
    ArrayList<String> Dealer_Id_List = new ArrayList<String>();
    ArrayList<String> Dealer_name_List = new ArrayList<String>();
    ArrayList<String> Dealer_mobileno_List =new ArrayList<String>();
    ArrayList<String> Dealer_order_List =new ArrayList<String>();
    ArrayList<String> Dealer_supply_List =new ArrayList<String>();
    ArrayList<String> Dealer_collection_List =new ArrayList<String>();
    ArrayList<String> Dealer_nf_List =new ArrayList<String>();
    ArrayList<String> Dealer_date_List =new ArrayList<String>();
    ArrayList<String> Dealer_Time_List =new ArrayList<String>();
    ArrayList<String> Dealer_place_List =new ArrayList<String>();
    ArrayList<String> Dealer_taluka_List =new ArrayList<String>();
    ArrayList<String> Dealer_district_List =new ArrayList<String>();
    ArrayList<String> Dealer_place_Id_List =new ArrayList<String>();
    ArrayList<String> Dealer_taluka_Id_List =new ArrayList<String>();
    ArrayList<String> Dealer_district_Id_List =new ArrayList<String>();
    ArrayList<String> Dealer_Schemename_List =new ArrayList<String>();
    ArrayList<String> Dealer_Target_List =new ArrayList<String>();
    ArrayList<String> Dealer_Achievement_List =new ArrayList<String>();
    /**
     * Designation, Emp_Id and Bill_Type come from the locally stored user row. Designation picks
     * the submit endpoint. Emp_Id is the et_id sent for the rate lookup. Bill_Type equal to "YES"
     * keeps the fuel and jeep fields typeable and stops init from writing a computed fuel amount.
     */
    String Designation,Emp_Id,emp_Id,id,Bill_Type;
    ////////////////// Expences Parameters////////////////////////
    private SQLiteDatabase dataBase; private int year;
    /**
     * Each amount watcher updates only its own variable and then re-adds all eight. The other
     * seven keep whatever value they were last parsed to, so Total always reflects the most recent
     * value seen for every field.
     */
    double Bus,Rail,Jeep,Fuel,Lodge,DA,Postage,Other,Total;
    String exp_Bus,exp_Rail,exp_Jeep,exp_Fuel,exp_Lodge,exp_da,exp_post,exp_other,exp_total;
    String FinalTotal;
    /**
     * Final_Cost1 is the rate used when the checked vehicle is "Car", and Final_Cost is used for
     * every other vehicle. Both are stored as strings. These defaults remain in force until the
     * rate reply overwrites them, and init parses them with Double.parseDouble on every reading
     * change.
     */
    String Final_Cost1 = "5.0";
    String Final_Cost = "2.10";
    String Exp_Endkm,Exp_Startkm,Str_startplace,Str_endplace,Str_startreading,Str_endreading,Str_totalkm;
    double startkm = 0;
    double endkm = 0;
    String Final_Total_Km;
    ///////////////Local Array List //////////////////////
    private boolean isUpdate = true;
    ArrayList<String> dist_id_list =new ArrayList<String>();
    ArrayList<String> dist_name_list =new ArrayList<String>();
    ArrayList<String> tal_id_list =new ArrayList<String>();
    ArrayList<String> tal_name_list =new ArrayList<String>();
    ArrayList<String> place_id_list =new ArrayList<String>();
    ArrayList<String> place_name_list =new ArrayList<String>();
    ArrayList<String> crop_id_list =new ArrayList<String>();
    ArrayList<String> crop_name_list =new ArrayList<String>();
    ArrayList<String> crop_id_list1 =new ArrayList<String>();
    ArrayList<String> crop_name_list1 =new ArrayList<String>();

    String sdtalID;
    String sddistID;
    String sdplaceID;

    String Dealer_Contact_No;
    /**
     * Id of the checked vehicle radio button. radio_customer1 is looked up from it again before
     * each use, because the user can change the selection at any time.
     */
    int selectedId1;
    JSONObject  JObj=null,JObj1=null,JObj2=null,JObj3=null,JObj4=null;
    /**
     * Bus1 through Total1 are the raw strings of the saved expense record loaded by GetProfile.
     * Result holds the "Sucess" value from the most recent submit reply.
     */
    String Bus1,Rail1,Jeep1,Fuel1,Lodge1,DA1,Postage1,Other1,Total1,Result="";
    /**
     * Vehicle type from the saved expense record. GetProfile uses it to decide which radio button
     * to check and which amount fields to enable.
     */
    String V_TYPE;
    String exp_Rdate;

    /**
     * Order matters in this method. The user row must be read before makeJsonGETCustomer123, which
     * sends Emp_Id. The EditText lookups further down must precede the initial parses and watcher
     * setup. The radio listeners refer to EditText fields assigned later in this method; that
     * works because clicks can only arrive after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emp__edit__rejected__report);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        // Get a support ActionBar corresponding to this toolbar
        ActionBar ab = getSupportActionBar();

        // Enable the Up button
        ab.setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhelper = new SQLiteAdapter(getApplicationContext());

        Intent intent = getIntent();
        Id = intent.getStringExtra("Id");
        DATE = intent.getStringExtra("Date");
        System.out.println("######Id==" + Id);


        // Every row overwrites Designation, Emp_Id and Bill_Type, so with several stored users the
        // last row's values are the ones used. With no rows, all three stay null.
        dbhelper.openToRead();
        ArrayList<User> arrayList = dbhelper.retrieveAllUser();

        for (int i = 0; i < arrayList.size(); i++) {
            Designation = arrayList.get(i).getDesignation();
            Emp_Id = arrayList.get(i).getCust_id();
            Bill_Type = arrayList.get(i).getDirect_Bill();

            System.out.println("####Designation===" + Designation);
        }
        radio_emp1 = (RadioGroup) findViewById(R.id.radiousertype1);
        radio_jeep = (RadioButton) findViewById(R.id.radiojeep);
        radio_bike = (RadioButton) findViewById(R.id.radiobike);
        radiobustrain = (RadioButton) findViewById(R.id.radiobustrain);
        // Captures the button checked in the layout at start. init's watchers repeat this lookup
        // on every change because the user may switch vehicles later.
        selectedId1 = radio_emp1.getCheckedRadioButtonId();
        radio_customer1 = (RadioButton) findViewById(selectedId1);


        Btn_Add_Farmer=(Button)findViewById(R.id.Btn_Add_Farmer);
        Btn_Add_Dealer=(Button)findViewById(R.id.Btn_Add_Dealer);

        tv_Employee = (TextView) findViewById(R.id.tv_employee);
        tv_Farmer = (TextView) findViewById(R.id.tv_farmer);
        tv_Expenses = (TextView) findViewById(R.id.tv_expenses);
        ll_Employee = (LinearLayout) findViewById(R.id.ll_employee);
        ll_Farmer = (LinearLayout) findViewById(R.id.ll_farmer);
        ll_Expenses = (LinearLayout) findViewById(R.id.ll_expenses);
        List_Dealer=(ListView)findViewById(R.id.listdealer);
        List_Farmer=(ListView)findViewById(R.id.listfarmer);


        // Bike selected: the odometer fields and both vehicle amounts are reset to zero, the
        // jeep/bike amount is made editable and fuel is disabled. Each setText fires that field's
        // amount watcher, so the total drops by whatever those fields held. init() then reinstalls
        // the reading watchers for the non-car rate.
        radio_bike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Car selected: this mirrors the bike handler but enables fuel and disables the jeep/bike
        // amount. init's car branch then writes the distance amount into ed_Fuel instead of
        // ed_Jeep.
        radio_jeep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Bus or train selected: the odometer fields and both vehicle amounts are disabled and the
        // vehicle amounts are zeroed, leaving the fares editable. init() is not called here, so
        // any reading watchers already attached stay in place, but the disabled fields cannot be
        // typed into.
        radiobustrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Passes the same DATE and Id to the dealer entry screen and finishes this activity, so it
        // is not left underneath the new screen.
        Btn_Add_Dealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Emp_Edit_Rejected_Report.this, Add_Dealer.class);
                intent.putExtra("DATE", DATE);
                intent.putExtra("Id", Id);
                startActivity(intent);
                finish();
            }
        });
        // Same hand-off as the dealer button, but to the farmer entry screen.
        Btn_Add_Farmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Emp_Edit_Rejected_Report.this, Add_Farmer.class);
                intent.putExtra("DATE", DATE);
                intent.putExtra("Id", Id);
                startActivity(intent);
                finish();
            }
        });

            // The dealer list is requested as soon as the screen opens. The farmer list and the
            // expenses wait until their tabs are tapped.
            makeJsonGETCustomer();

        // Fetches the employee's bike and car rates in the background, without showing a progress
        // dialog of its own.
        makeJsonGETCustomer123();

        // Tab switching shows one of the three containers and marks its header with the selected
        // background. The dealer tab does not re-request, because its list was loaded in onCreate.
        tv_Employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                ll_Employee.setVisibility(View.VISIBLE);
                ll_Farmer.setVisibility(View.GONE);
                ll_Expenses.setVisibility(View.GONE);

                tv_Employee.setBackgroundResource(R.drawable.layouttopselected);
                tv_Farmer.setBackgroundResource(R.drawable.layouttop);
                tv_Expenses.setBackgroundResource(R.drawable.layouttop);

            }
        });

        // Every tap on the farmer tab sends a new farmer request, which replaces the farmer lists
        // and the adapter.
        tv_Farmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                makeJsonGETCustomer1();
                ll_Employee.setVisibility(View.GONE);
                ll_Farmer.setVisibility(View.VISIBLE);
                ll_Expenses.setVisibility(View.GONE);

                tv_Employee.setBackgroundResource(R.drawable.layouttop);
                tv_Farmer.setBackgroundResource(R.drawable.layouttopselected);
                tv_Expenses.setBackgroundResource(R.drawable.layouttop);

            }
        });

        // Every tap on the expenses tab reloads the saved record through GetProfile. When it
        // completes, its onPostExecute overwrites anything typed into the expense fields since the
        // last load.
        tv_Expenses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                new GetProfile().execute();
                ll_Employee.setVisibility(View.GONE);
                ll_Farmer.setVisibility(View.GONE);
                ll_Expenses.setVisibility(View.VISIBLE);

                tv_Employee.setBackgroundResource(R.drawable.layouttop);
                tv_Farmer.setBackgroundResource(R.drawable.layouttop);
                tv_Expenses.setBackgroundResource(R.drawable.layouttopselected);
            }
        });


        // The user row was already copied into fields above, so the database can be closed here.
        dbhelper.close();

        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(intent);
            }
        });

        //////////////expences///////////////////
        btn_expenses_Submit = (Button) findViewById(R.id.btn_exp_submit);
        ed_Busfair = (EditText) findViewById(R.id.ed_busfair);
        ed_Railfair = (EditText) findViewById(R.id.ed_railfair);
        ed_Jeep = (EditText) findViewById(R.id.ed_jeep);
        ed_Fuel = (EditText) findViewById(R.id.ed_fuel);
        ed_Lodging = (EditText) findViewById(R.id.ed_lodging);
        ed_DA = (EditText) findViewById(R.id.ed_da);
        ed_Postage = (EditText) findViewById(R.id.ed_postage);
        ed_Other = (EditText) findViewById(R.id.ed_other);
        ed_Total = (EditText) findViewById(R.id.ed_total);
        Edt_startplace = (EditText) findViewById(R.id.ed_startplace);
        Edt_endplace = (EditText) findViewById(R.id.ed_endplace);
        Edt_startreading = (EditText) findViewById(R.id.ed_startkm);
        Edt_endreading = (EditText) findViewById(R.id.ed_endkm);
        Edt_totalkm = (EditText) findViewById(R.id.ed_totalkm);
        Edt_remark = (EditText) findViewById(R.id.ed_exp_remark);


        // Seeds the numeric fields from the layout's initial texts, so the first watcher call sums
        // all eight amounts rather than one. These parses use Double.parseDouble, while the
        // watchers below use Activity_Report.parseAmount.
        Exp_Endkm =  Edt_endreading.getText().toString().trim();
        Exp_Startkm= Edt_startreading.getText().toString().trim();
        exp_Bus =  ed_Busfair.getText().toString().trim();
        exp_Rail = ed_Railfair.getText().toString().trim();
        exp_Jeep = ed_Jeep.getText().toString().trim();
        exp_Fuel =  ed_Fuel.getText().toString().trim();
        exp_Lodge = ed_Lodging.getText().toString().trim();
        exp_da=  ed_DA.getText().toString().trim();
        exp_post =  ed_Postage.getText().toString().trim();
        exp_other = ed_Other.getText().toString().trim();
        exp_total = ed_Total.getText().toString().trim();
        startkm =Double.parseDouble(Exp_Startkm);
        endkm =Double.parseDouble(Exp_Endkm);
        Bus =  Double.parseDouble(exp_Bus);
        Rail =  Double.parseDouble(exp_Rail);
        Jeep =  Double.parseDouble(exp_Jeep);
        Fuel =  Double.parseDouble(exp_Fuel);
        Lodge =  Double.parseDouble(exp_Lodge);
        DA = Double.parseDouble(exp_da);
        Postage =  Double.parseDouble(exp_post);
        Other = Double.parseDouble(exp_other);

        // With Bill_Type "YES" the fuel field can take focus for manual entry. Otherwise it cannot
        // be focused, and its value comes from init's distance calculation or from the loaded
        // record.
        if (Bill_Type.equals("YES")) {
            ed_Fuel.setFocusable(true);

        } else {
            ed_Fuel.setFocusable(false);
        }

        // Empty text counts as zero, so clearing a field lowers the total. Example: Bus 120, Lodge
        // 300 and DA 150 with the rest zero gives Total 570.0, which Double.toString renders as
        // "570.0" in ed_Total.
        ed_Busfair.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                exp_Bus =  ed_Busfair.getText().toString().trim();
                if (exp_Bus.equals("")) {
                    Bus = 0d;
                    Total = (Bus + Rail+Jeep+Fuel+Lodge+DA+Postage+Other);
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
                else{
                    Bus =  Activity_Report.parseAmount(exp_Bus);
                    Total = (Bus + Rail+Jeep+Fuel+Lodge+DA+Postage+Other);
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }


            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        // Same recompute as the bus fare: the rail fare replaces its own term, and the other seven
        // terms keep their last parsed values.
        ed_Railfair.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                exp_Rail = ed_Railfair.getText().toString().trim();
                if (exp_Rail.equals("")) {
                    Rail = 0d;
                    Total = (Bus + Rail+Jeep+Fuel+Lodge+DA+Postage+Other);
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
                else{
                    Rail =  Activity_Report.parseAmount(exp_Rail);
                    Total = (Bus + Rail+Jeep+Fuel+Lodge+DA+Postage+Other);
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }


            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        // Besides typing, this watcher also fires when init or a radio handler writes a computed
        // distance amount or "0" into ed_Jeep. That is how the bike amount reaches the total.
        ed_Jeep.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                exp_Jeep = ed_Jeep.getText().toString().trim();
                if (exp_Jeep.equals("")) {
                    Jeep = 0d;
                    Total = (Bus + Rail+Jeep+Fuel+Lodge+DA+Postage+Other);
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
                else{
                    Jeep =  Activity_Report.parseAmount(exp_Jeep);
                    Total = (Bus + Rail+Jeep+Fuel+Lodge+DA+Postage+Other);
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);                }


            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        // Fires when init writes a car distance amount into ed_Fuel, when Bill_Type "YES" lets the
        // user type one, and when handlers reset fuel to "0".
        ed_Fuel.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                exp_Fuel = ed_Fuel.getText().toString().trim();
                if (exp_Fuel.equals("")) {
                    Fuel = 0d;
                    Total = (Bus + Rail+Jeep+Fuel+Lodge+DA+Postage+Other);
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
                else{
                    Fuel =  Activity_Report.parseAmount(exp_Fuel);
                    Total = (Bus + Rail+Jeep+Fuel+Lodge+DA+Postage+Other);
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }


            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        // Lodging contributes to the total in the same way as the fares. An empty field is treated
        // as zero, not as a parse error.
        ed_Lodging.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                exp_Lodge  = ed_Lodging.getText().toString().trim();
                if (exp_Lodge.equals("")) {
                    Lodge = 0d;
                    Total = (Bus + Rail+Jeep+Fuel+Lodge+DA+Postage+Other);
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
                else{
                    Lodge = Activity_Report.parseAmount(exp_Lodge);
                    Total = (Bus + Rail+Jeep+Fuel+Lodge+DA+Postage+Other);
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }


            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });


        // The daily allowance amount follows the same recompute rule as the other amount fields.
        ed_DA.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                exp_da = ed_DA.getText().toString().trim();
                if (exp_da.equals("")) {
                    DA = 0d;
                    Total = (Bus + Rail+Jeep+Fuel+Lodge+DA+Postage+Other);
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
                else{
                    DA =  Activity_Report.parseAmount(exp_da);
                    Total = (Bus + Rail+Jeep+Fuel+Lodge+DA+Postage+Other);
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }


            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        // Postage follows the same recompute rule as the other amount fields.
        ed_Postage.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                exp_post = ed_Postage.getText().toString().trim();
                if (exp_post.equals("")) {
                    Postage = 0d;
                    Total = (Bus + Rail+Jeep+Fuel+Lodge+DA+Postage+Other);
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
                else{
                    Postage =  Activity_Report.parseAmount(exp_post);
                    Total = (Bus + Rail+Jeep+Fuel+Lodge+DA+Postage+Other);
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }


            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        // Other is the last of the eight terms in every sum. A ninth amount would need adding to
        // all eight watchers' sums.
        ed_Other.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                exp_other = ed_Other.getText().toString().trim();
                if (exp_other.equals("")) {
                    Other = 0d;
                    Total = (Bus + Rail+Jeep+Fuel+Lodge+DA+Postage+Other);
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
                else{
                    Other = Activity_Report.parseAmount(exp_other);
                    Total = (Bus + Rail+Jeep+Fuel+Lodge+DA+Postage+Other);
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }


            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });


        // The handler re-reads the checked radio button and every field at click time instead of
        // relying on the watcher copies. v_type is the checked button's label text, so that label
        // is exactly what the server receives.
        btn_expenses_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId1 = radio_emp1.getCheckedRadioButtonId();
                radio_customer1 = (RadioButton) findViewById(selectedId1);
                v_type = radio_customer1.getText().toString();
                // ed_Total is overwritten with FinalTotal, the last sum a watcher produced, before
                // its text is read back. This replaces any total shown by a load that no watcher
                // has recomputed.
                ed_Total.setText("" + FinalTotal);
                exp_Bus = ed_Busfair.getText().toString().trim();
                exp_Rail = ed_Railfair.getText().toString().trim();
                exp_Jeep = ed_Jeep.getText().toString().trim();
                exp_Fuel = ed_Fuel.getText().toString().trim();
                exp_Lodge = ed_Lodging.getText().toString().trim();
                exp_da = ed_DA.getText().toString().trim();
                exp_post = ed_Postage.getText().toString().trim();
                exp_other = ed_Other.getText().toString().trim();
                exp_total = ed_Total.getText().toString().trim();
                Str_startplace = Edt_startplace.getText().toString();
                Str_endplace = Edt_endplace.getText().toString();
                Str_startreading = Edt_startreading.getText().toString();
                Str_endreading = Edt_endreading.getText().toString();
                Str_remark =  Edt_remark.getText().toString();
                Str_totalkm = Edt_totalkm.getText().toString();

                // Only the exact texts "0.0" and "0" are refused. Example: with all eight amounts
                // zero, the watcher sum is Double.toString(0.0) = "0.0", so the prompt appears.
                if (exp_total.equals("0.0") || exp_total.equals("0")) {
                    alertMessage("Please enter all fields.");
                } else {
                    // Example: a total of 570.0 gives "Total Expenses : Rs.570.0/-" in the
                    // confirmation dialog.
                    String message = "Total Expenses : Rs." + FinalTotal + "/-";
                    SubmitExpenses(message);

                }
            }


        });

    }

    /**
     * Confirmation step before upload. The dialog cannot be dismissed by back or outside taps. Its
     * close button starts the upload, and cancel just closes it, leaving the fields as they are.
     */
    void SubmitExpenses(String message) {
        final Dialog dialog = new Dialog(Emp_Edit_Rejected_Report.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView mtv = (TextView) dialog.findViewById(R.id.tv_popup);
        mtv.setText("" + message);
        Button close = (Button) dialog.findViewById(R.id.close);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An exact match on "Field Assistant" routes to the field-assistant update task.
                // Any other designation uses Submit_Expenses.
                if(Designation.equals("Field Assistant")) {
                    new Submit_Expenses1().execute();
                }else
                {
                new Submit_Expenses().execute();
            }
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Uploads the edited expenses and trip details for this report to the update endpoint used for
     * designations other than "Field Assistant". It shows a blocking progress dialog while the
     * request runs.
     */
    private class Submit_Expenses extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Emp_Edit_Rejected_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            try {
                /** Building a Multipart POST request */
                String charset = "UTF-8";
                // Every value goes as a plain multipart form field taken from the strings captured
                // by the submit click. The total itself is not among the fields sent.
                MultipartUtility multipart = new MultipartUtility("https://fieldreports.example/web_services/area_manager/own_rejected_update.php?", charset);

                multipart.addHeaderField("Content-Type", "multipart/form-data");
                multipart.addFormField("ex_bus", exp_Bus);
                multipart.addFormField("ex_rail", exp_Rail);
                multipart.addFormField("ex_j_b_km", exp_Jeep);
                multipart.addFormField("ex_loadg", exp_Lodge);
                multipart.addFormField("ex_fuel", exp_Fuel);
                multipart.addFormField("ex_d_a", exp_da);
                multipart.addFormField("ex_postage", exp_post);
                multipart.addFormField("ex_other", exp_other);
                multipart.addFormField("dwr_id", Id);
                multipart.addFormField("ptr_start_place",Str_startplace);
                multipart.addFormField("ptr_end_place",Str_endplace);
                multipart.addFormField("ptr_start_reading",Str_startreading);
                multipart.addFormField("ptr_end_reading",Str_endreading);
                multipart.addFormField("ptr_total_km",Str_totalkm);
                multipart.addFormField("ptr_remark",Str_remark);
                multipart.addFormField("v_type",v_type);



                // finish() returns the server's reply body as a string. An IOException from
                // building or sending the request is caught below and sets flag to "false".
                String server_response = multipart.finish();

                System.out.println("## SERVER REPLIED:" + server_response);

                JSONObject jObj = null;
                try {
                    jObj = new JSONObject(server_response);
                    Log.i("## Responce Json", "##" + jObj.toString());
                    // Only an exact match between the reply's "Sucess" value and that text sets
                    // flag to "true". A reply that is not JSON, or lacks the key, throws and sets
                    // flag to "false".
                    Result = jObj.getString("Sucess");
                    Log.i("### strdata", "##" +   Result);
                    if ( Result.equals("One Record sucessfully insereted.")) {
                        flag = "true";
                    }
                } catch (Exception e2) {
                    flag = "false";
                }

            } catch (IOException ex) {
                System.err.println(ex);
                flag = "false";

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            if(flag.equals("true")) {
                alertMessage("Your Expenses Updated....!!!");
            }
            else{
              alertMessage("Please check your network connection.");
            }
        }

    }

    /**
     * Same upload as Submit_Expenses, with identical field names and values, sent to the
     * field-assistant expense update endpoint. Success and failure are decided by the same flag
     * rule.
     */
    private class Submit_Expenses1 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Emp_Edit_Rejected_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            try {
                /** Building a Multipart POST request */
                String charset = "UTF-8";
                MultipartUtility multipart = new MultipartUtility("https://fieldreports.example/web_services/fa/update_ptr_expence.php?", charset);

                multipart.addHeaderField("Content-Type", "multipart/form-data");
                multipart.addFormField("ex_bus", exp_Bus);
                multipart.addFormField("ex_rail", exp_Rail);
                multipart.addFormField("ex_j_b_km", exp_Jeep);
                multipart.addFormField("ex_fuel", exp_Fuel);
                multipart.addFormField("ex_loadg", exp_Lodge);
                multipart.addFormField("ex_d_a", exp_da);
                multipart.addFormField("ex_postage", exp_post);
                multipart.addFormField("ex_other", exp_other);
                multipart.addFormField("dwr_id", Id);
                multipart.addFormField("ptr_start_place",Str_startplace);
                multipart.addFormField("ptr_end_place",Str_endplace);
                multipart.addFormField("ptr_start_reading",Str_startreading);
                multipart.addFormField("ptr_end_reading",Str_endreading);
                multipart.addFormField("ptr_total_km",Str_totalkm);
                multipart.addFormField("ptr_remark",Str_remark);
                multipart.addFormField("v_type",v_type);



                String server_response = multipart.finish();

                System.out.println("## SERVER REPLIED:" + server_response);

                JSONObject jObj = null;
                try {
                    jObj = new JSONObject(server_response);
                    Result = jObj.getString("Sucess");
                    Log.i("### strdata", "##" +   Result);
                    if ( Result.equals("One Record sucessfully insereted.")) {
                        flag = "true";
                    }
                } catch (Exception e2) {
                    flag = "false";
                }

            } catch (IOException ex) {
                System.err.println(ex);
                flag = "false";

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            if(flag.equals("true")) {
                alertMessage("Your Expenses Updated....!!!");
            }
            else{
                alertMessage("Please check your network connection.");
            }
        }

    }

    /**
     * Single-button message dialog with cancel hidden. Closing it always opens
     * Reject_Field_Assistance_Report and finishes this screen, whether the message reports
     * success, failure or the zero-total prompt.
     */
    void alertMessage(String error) {
        final Dialog dialog = new Dialog(Emp_Edit_Rejected_Report.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView mtv_popup1 = (TextView) dialog.findViewById(R.id.tv_popup);
        mtv_popup1.setText("" + error);

        Button _close = (Button) dialog.findViewById(R.id.close);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        _close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Emp_Edit_Rejected_Report.this, Reject_Field_Assistance_Report.class);
                startActivity(intent);
                dialog.dismiss();
                finish();
            }

        });
        dialog.show();
    }

    /**
     * Shows the progress dialog, replaces all dealer lists with empty ones, and posts dwr_id to
     * the dealer list endpoint. Volley delivers the reply to the listeners below on the main
     * thread.
     */
    private void makeJsonGETCustomer() {

        pDialog = new ProgressDialog(Emp_Edit_Rejected_Report.this);
        // Showing progress dialog before making http request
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
        Dealer_place_List= new ArrayList<String>();
        Dealer_taluka_List= new ArrayList<String>();
        Dealer_district_List= new ArrayList<String>();
        Dealer_Time_List =  new ArrayList<String>();

        Dealer_Remark_List=new ArrayList<String>();
        Dealer_place_Id_List=new ArrayList<String>();
        Dealer_taluka_Id_List=new ArrayList<String>();
        Dealer_district_Id_List=new ArrayList<String>();

        Dealer_Schemename_List=new ArrayList<String>();
        Dealer_Target_List=new ArrayList<String>();
        Dealer_Achievement_List=new ArrayList<String>();


        Map<String, String> params = new HashMap();
        params.put("dwr_id", Id);
        /////// Making a request to url and getting response
        AppController.getInstance().getRequestQueue().add(new CustomRequest(Request.Method.POST,
                "https://fieldreports.example/web_services/sale_officer/view_ptr_delear.php?", params, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer()));
    }

    /**
     * On failure the dialog is dismissed and the error logged. No adapter is set, so the dealer
     * list keeps whatever it displayed before.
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

    /**
     * Appends one entry per element of "ptr_delear" to every dealer list and then binds a new
     * adapter. All getString calls for an element come before its adds, so a missing key aborts
     * before any list grows, and rows parsed earlier are still shown.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {

                    JSONArray arrayobj = response
                            .getJSONArray("ptr_delear");
                    for (int i = 0; i < arrayobj.length(); i++) {
                        JSONObject dealer = arrayobj.getJSONObject(i);

                        String Cust_Id=dealer
                                .getString("ptr_did");
                        String Cust_Name=dealer
                                .getString("ptr_dname");

                        String Mobileno=dealer
                                .getString("ptr_dmob");

                        String Order_value=dealer
                                .getString("ptr_dorder");
                        String Supply_value=dealer
                                .getString("ptr_dsupply");
                        String collection_value=dealer
                                .getString("ptr_dcolle");
                        String NF_value=dealer
                                .getString("ptr_nf");

                        String Date_value=dealer
                                .getString("ptr_ddate");

                        String Time_Value=dealer
                                .getString("ptr_dtime");

                        // The local names do not match their keys. ptr_place goes to the place
                        // list, ptr_taluka to the taluka list, and ptr_dis to the district list,
                        // as the adds below show.
                        String Sdate_Value=dealer
                                .getString("ptr_place");
                        String Edate_Value=dealer
                                .getString("ptr_taluka");
                        String Rem_value=dealer
                                .getString("ptr_dis");

                        String Remark_value=dealer
                                .getString("remark");
                        // Place_Id holds ptr_dis_id and is added to Dealer_district_Id_List, while
                        // District_Id holds ptr_dplace_id and is added to Dealer_place_Id_List.
                        String Place_Id=dealer
                                .getString("ptr_dis_id");
                        String Taluka_Id=dealer
                                .getString("ptr_taluka_id");
                        String District_Id=dealer
                                .getString("ptr_dplace_id");
                        String Schemename_Id=dealer
                                .getString("scheme_name");
                        String Target_Id=dealer
                                .getString("target");
                        String Achievement_Id=dealer
                                .getString("achievement");

                        Dealer_Id_List.add(Cust_Id);
                        Dealer_name_List.add(Cust_Name);
                        Dealer_mobileno_List.add(Mobileno);
                        Dealer_order_List.add(Order_value);
                        Dealer_supply_List.add(Supply_value);
                        Dealer_collection_List.add(collection_value);
                        Dealer_nf_List.add(NF_value);
                        Dealer_date_List.add(Date_value);
                        Dealer_Time_List.add(Time_Value);
                        Dealer_place_List.add(Sdate_Value);
                        Dealer_taluka_List.add(Edate_Value);
                        Dealer_district_List.add(Rem_value);
                        Dealer_Remark_List.add(Remark_value);
                        Dealer_place_Id_List.add(District_Id);
                        Dealer_taluka_Id_List.add(Taluka_Id);
                        Dealer_district_Id_List.add(Place_Id);
                        Dealer_Schemename_List.add(Schemename_Id);
                        Dealer_Target_List.add(Target_Id);
                        Dealer_Achievement_List.add(Achievement_Id);

                    }
                } catch (Exception e1) {
                    System.out.println("Error in http connection " + e1.toString());
                }
                Log.i("##", "##" + response.toString());
                // The adapter takes the district-id list before the taluka-id and place-id lists,
                // and the remark list after them. Any reordering here must match the adapter's
                // constructor.
                dealer_view_adapter = new Dealer_View_Adapter1(Emp_Edit_Rejected_Report.this, Id,Dealer_Id_List, Dealer_name_List,Dealer_mobileno_List,Dealer_order_List,Dealer_supply_List,Dealer_collection_List,Dealer_nf_List
                ,Dealer_date_List,Dealer_Time_List,Dealer_place_List,Dealer_taluka_List,Dealer_district_List,Dealer_district_Id_List,Dealer_taluka_Id_List,Dealer_place_Id_List,Dealer_Remark_List,Dealer_Schemename_List
                ,Dealer_Target_List,Dealer_Achievement_List);
                List_Dealer.setAdapter(dealer_view_adapter);


            }
        };
    }

    /**
     * Same pattern as the dealer request, but for the farmer list. It runs on each farmer tab tap
     * and resets all twenty-two farmer lists first.
     */
    private void makeJsonGETCustomer1() {

        pDialog = new ProgressDialog(Emp_Edit_Rejected_Report.this);
        // Showing progress dialog before making http request
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();


        Farmer_Id_List = new ArrayList<String>();
        Farmer_name_List = new ArrayList<String>();
        Farmer_mobileno_List = new ArrayList<String>();
        Farmer_crop_List = new ArrayList<String>();
        Farmer_ace_List= new ArrayList<String>();
        Farmer_nf_List= new ArrayList<String>();
        Farmer_date_List= new ArrayList<String>();
        Farmer_Time_List =  new ArrayList<String>();
        Farmer_place_List =  new ArrayList<String>();
        Farmer_taluka_List=new ArrayList<String>();
        Farmer_district_List=new ArrayList<String>();
        Farmer_remark_List=new ArrayList<String>();
        Farmer_place_Id_List=new ArrayList<String>();
        Farmer_taluka_Id_List=new ArrayList<String>();
        Farmer_district_Id_List=new ArrayList<String>();
        Farmer_crop_id_List=new ArrayList<String>();
        Farmer_productused_List=new ArrayList<String>();
        Farmer_quantityused_List=new ArrayList<String>();
        Farmer_stage_List=new ArrayList<String>();
        Farmer_schemename_List=new ArrayList<String>();
        Farmer_target_List=new ArrayList<String>();
        Farmer_acheivement_List=new ArrayList<String>();

        Map<String, String> params = new HashMap();
        params.put("dwr_id",  Id);
        System.out.println("#####123dwr_id===" + Id);

        /////// Making a request to url and getting response


        AppController.getInstance().getRequestQueue().add(new CustomRequest(Request.Method.POST,
                "https://fieldreports.example/web_services/sale_officer/view_ptr_farmer.php?", params, createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1()));
    }

    /**
     * On failure the dialog is dismissed and the error logged, and the previous farmer adapter, if
     * any, stays bound.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());

            }
        };
    }

    /**
     * Reads each element of "report_farmer" into the parallel farmer lists, then binds a new
     * adapter even if parsing stopped partway. The last three values are read inside their add
     * calls, after the other lists have already grown for that element.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {

                    JSONArray arrayobj = response
                            .getJSONArray("report_farmer");
                    for (int i = 0; i < arrayobj.length(); i++) {
                        JSONObject farmer = arrayobj.getJSONObject(i);

                        String Cust_Id=farmer
                                .getString("ptr_did");
                        String Cust_Name=farmer
                                .getString("ptr_fname");

                        String Mobileno=farmer
                                .getString("ptr_mob");

                        // The local names are shifted against their keys. ptr_nf goes to the nf
                        // list, ptr_fdate to the date list, ptr_ftime to the time list, and
                        // ptr_place, ptr_taluka and ptr_dis to the place, taluka and district
                        // lists.
                        String Order_value=farmer
                                .getString("ptr_crop");
                        String Supply_value=farmer
                                .getString("ptr_ace");
                        String collection_value=farmer
                                .getString("ptr_nf");
                        String NF_value=farmer
                                .getString("ptr_fdate");

                        String Date_value=farmer
                                .getString("ptr_ftime");

                        String Time_Value=farmer
                                .getString("ptr_place");
                        String Sdate_Value=farmer
                                .getString("ptr_taluka");
                        String Edate_Value=farmer
                                .getString("ptr_dis");
                        String Remark_value=farmer
                                .getString("ptr_r");

                        // ptr_fdis_id ends up in Farmer_district_Id_List and ptr_fplace_id in
                        // Farmer_place_Id_List, matching the dealer mapping.
                        String Place_Id=farmer
                                .getString("ptr_fdis_id");
                        String Taluka_Id=farmer
                                .getString("ptr_ftaluka_id");
                        String District_Id=farmer
                                .getString("ptr_fplace_id");
                        String Cropid_Id=farmer
                                .getString("ptr_crop_id");
                        String Product_Id=farmer
                                .getString("product_used");
                        String Quantity_Id=farmer
                                .getString("quentity_used");
                        String Stage_Id=farmer
                                .getString("stage");

                        Farmer_Id_List.add(Cust_Id);
                        Farmer_name_List.add(Cust_Name);
                        Farmer_mobileno_List.add(Mobileno);
                        Farmer_crop_List.add(Order_value);
                        Farmer_ace_List.add(Supply_value);
                        Farmer_nf_List.add(collection_value);
                        Farmer_date_List.add(NF_value);
                        Farmer_Time_List.add(Date_value);
                        Farmer_place_List.add(Time_Value);
                        Farmer_taluka_List.add(Sdate_Value);
                        Farmer_district_List.add(Edate_Value);
                        Farmer_remark_List.add(Remark_value);
                        Farmer_place_Id_List.add(District_Id);
                        Farmer_taluka_Id_List.add(Taluka_Id);
                        Farmer_district_Id_List.add(Place_Id);
                        Farmer_crop_id_List.add(Cropid_Id);
                        Farmer_productused_List.add(Product_Id);
                        Farmer_quantityused_List.add(Quantity_Id);
                        Farmer_stage_List.add(Stage_Id);
                        Farmer_schemename_List.add(farmer.getString("scheme_name"));
                        Farmer_target_List.add(farmer.getString("target"));
                        // The farmer key is "acheivement", unlike the dealer key "achievement".
                        // Each list reads the key its own response uses.
                        Farmer_acheivement_List.add(farmer.getString("acheivement"));
                    }
                } catch (Exception e1) {
                    System.out.println("Error in http connection " + e1.toString());
                }
                Log.i("##", "##" + response.toString());
                // The adapter takes the place, taluka and district id lists in that order,
                // followed by crop ids and remarks. This differs from the dealer adapter's order.
                farmer_view_adapter = new Farmer_View_Adapter1(Emp_Edit_Rejected_Report.this,Id,Farmer_Id_List, Farmer_name_List,Farmer_mobileno_List,Farmer_crop_List,
                        Farmer_ace_List,Farmer_nf_List,Farmer_date_List,Farmer_Time_List,Farmer_place_List,Farmer_taluka_List
                        ,Farmer_district_List,Farmer_place_Id_List,Farmer_taluka_Id_List,Farmer_district_Id_List,Farmer_crop_id_List,Farmer_remark_List,Farmer_productused_List
                        ,Farmer_quantityused_List,Farmer_stage_List,Farmer_schemename_List,Farmer_target_List,Farmer_acheivement_List);
                List_Farmer.setAdapter(farmer_view_adapter);
            }
        };
    }

    /**
     * The toolbar's Up arrow simply finishes this screen, returning to whatever screen is below
     * it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends Emp_Id as et_id to the rate endpoint. No dialog is created here, but the error
     * listener still dismisses the shared pDialog if one is showing.
     */
    private void makeJsonGETCustomer123() {


        Map<String, String> params = new HashMap();
        params.put("et_id", Emp_Id);
        System.out.println("####Employee_Id===" + Emp_Id);
        /////// Making a request to url and getting response
        AppController.getInstance().getRequestQueue().add(new CustomRequest(Request.Method.POST,
                "https://fieldreports.example/web_services/fuel_rate.php?", params, createRequestSuccessListenerCustomer123(), createRequestErrorListenerCustomer123()));
    }

    private Response.ErrorListener createRequestErrorListenerCustomer123() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());

            }
        };
    }

    /**
     * Each element of "et_rpk1" overwrites both rates, so the last element wins. On a parse
     * failure the defaults or earlier values stay. The rates remain strings and are parsed in init
     * on every reading change.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer123() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {

                    JSONArray arrayobj = response
                            .getJSONArray("et_rpk1");
                    for (int i = 0; i < arrayobj.length(); i++) {
                        JSONObject rate = arrayobj.getJSONObject(i);
                        Final_Cost   = rate
                                .getString("et_rpk");
                        Final_Cost1   = rate
                                .getString("et_car_rpk");

                        System.out.println("####Final_Cost" + Final_Cost);
                        System.out.println("####Final_Cost" + Final_Cost1);


                    }
                } catch (Exception e1) {
                    System.out.println("Error in http connection " + e1.toString());
                }
                Log.i("##", "##" + response.toString());
            }
        };

    }


    /**
     * Blocking variant of the rate lookup through NetworkUtils on a background thread. It updates
     * only the non-car rate Final_Cost, and its pre and post steps do nothing.
     */
    private class Bike_Rate extends AsyncTask<Void, Void, Void> {


        JSONObject data2;
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            List<NameValuePair> shared = new ArrayList<NameValuePair>();

            try {
                shared.add(new BasicNameValuePair("et_id", Emp_Id));

            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                Log.i("", "##" + shared.toString());
                String json = networkUtils.getNormalResponce("https://fieldreports.example/web_services/fuel_rate.php?", shared);
                Log.i("##", "##" + json);

                data = new JSONObject(json);

                JSONArray arraobj = data.getJSONArray("et_rpk1");
                System.out.println("Array===" + arraobj);
                for (int i = 0; i < arraobj.length(); i++) {
                    JSONObject rate = arraobj.getJSONObject(i);

                    Final_Cost = rate.getString("et_rpk");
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

    /**
     * Attaches one watcher to each odometer field, first removing the one init added before, so
     * repeated calls leave exactly one per field. It is called by the bike and car handlers and at
     * the end of GetProfile.
     */
    private void init() {

        Edt_endreading.removeTextChangedListener(endreadingWatcher);
        Edt_endreading.addTextChangedListener(endreadingWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {

                // This log line prints the label from the previous lookup. The lookup on the next
                // lines refreshes radio_customer1 before it is tested.
                System.out.println("#####Statuserr===" + radio_customer1.getText());
                selectedId1 = radio_emp1.getCheckedRadioButtonId();
                radio_customer1 = (RadioButton) findViewById(selectedId1);
                // Car branch: the distance is priced at Final_Cost1 and written into ed_Fuel, with
                // ed_Jeep zeroed. Example: start 1000, end 1050 and car rate 5.0 give total km
                // "50.0" and fuel "250.0".
                if (radio_customer1.getText().equals("Car")) {
                    // The key listener is saved in the view's tag first. With "YES" it is set
                    // straight back, so the field stays typeable. Otherwise it is replaced with
                    // null, so keys no longer edit the fuel field.
                    if (Bill_Type.equals("YES")) {
                        ed_Fuel.setTag(ed_Fuel.getKeyListener());
                        ed_Fuel.setKeyListener((KeyListener) ed_Fuel.getTag());
                    } else {
                        ed_Fuel.setTag(ed_Fuel.getKeyListener());
                        ed_Fuel.setKeyListener(null);
                    }
                    Exp_Endkm = Edt_endreading.getText().toString().trim();
                    Exp_Startkm = Edt_startreading.getText().toString().trim();


                    // An empty end reading shows a distance of "0.0" and zeroes the jeep amount
                    // without parsing anything.
                    if (Exp_Endkm.equals("")) {
                        endkm = 0d;
                        Final_Total_Km = Double.toString(endkm);
                        Edt_totalkm.setText("" + Final_Total_Km);
                        ed_Jeep.setText("0");


                    } else {
                        endkm = Activity_Report.parseAmount(Exp_Endkm);
                        startkm = Activity_Report.parseAmount(Exp_Startkm);
                        Double Fin_Fjt_cost1 = Double.parseDouble(Final_Cost1);
                        double cst = endkm - startkm;
                        Final_Total_Km = Double.toString(cst);
                        Double Total_Fuel = cst * Fin_Fjt_cost1;

                        // A negative distance, for example end 10 typed against start 1000, shows
                        // 0 km and a jeep amount of 0. It leaves the fuel amount unchanged.
                        if (cst < 0.00) {
                            Edt_totalkm.setText("0");
                            ed_Jeep.setText("0");

                        } else {

                            Edt_totalkm.setText("" + Final_Total_Km);
                            ed_Jeep.setText("0");
                            // With Bill_Type "YES" the fuel amount is left as the user typed it.
                            // Only the distance is updated.
                            if(!Bill_Type.equals("YES")){
                            ed_Fuel.setText("" + Total_Fuel);}

                        }
                    }
                } else {

                    // Every vehicle other than "Car" uses this branch. It applies the same
                    // key-listener handling to ed_Jeep.
                    if (Bill_Type.equals("YES")) {
                        ed_Jeep.setTag(ed_Jeep.getKeyListener());
                        ed_Jeep.setKeyListener((KeyListener) ed_Jeep.getTag());
                    } else {
                        ed_Jeep.setTag(ed_Jeep.getKeyListener());
                        ed_Jeep.setKeyListener(null);
                    }
                    Exp_Endkm = Edt_endreading.getText().toString().trim();
                    Exp_Startkm = Edt_startreading.getText().toString().trim();


                    if (Exp_Endkm.equals("")) {
                        endkm = 0d;
                        Final_Total_Km = Double.toString(endkm);
                        Edt_totalkm.setText("" + Final_Total_Km);
                        ed_Jeep.setText("0");

                    } else {
                        endkm = Activity_Report.parseAmount(Exp_Endkm);
                        startkm = Activity_Report.parseAmount(Exp_Startkm);
                        // Non-car rate. Example: start 1000, end 1100 and rate 2.10 give 100 km
                        // and put "210.0" into ed_Jeep, whose own watcher then adds it to the
                        // total.
                        Double Fin_Fjt_cost1 = Double.parseDouble(Final_Cost);
                        double cst = endkm - startkm;
                        Final_Total_Km = Double.toString(cst);
                        Double Total_Fuel = cst * Fin_Fjt_cost1;
                        if (cst < 0.00) {

                            Edt_totalkm.setText("0");
                            ed_Jeep.setText("0");

                        } else {

                            Edt_totalkm.setText("" + Final_Total_Km);
                            ed_Jeep.setText("" + Total_Fuel);

                        }
                    }
                }

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
        Edt_startreading.removeTextChangedListener(startreadingWatcher);
        // Mirror of the end-reading watcher, triggered by edits to the start reading. It
        // recomputes the same distance and amount from both fields.
        Edt_startreading.addTextChangedListener(startreadingWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {

                System.out.println("#####Statuserr===" + radio_customer1.getText());
                selectedId1 = radio_emp1.getCheckedRadioButtonId();
                radio_customer1 = (RadioButton) findViewById(selectedId1);
                if (radio_customer1.getText().equals("Car")) {
                    if (Bill_Type.equals("YES")) {
                        ed_Fuel.setTag(ed_Fuel.getKeyListener());
                        ed_Fuel.setKeyListener((KeyListener) ed_Fuel.getTag());
                    } else {
                        ed_Fuel.setTag(ed_Fuel.getKeyListener());
                        ed_Fuel.setKeyListener(null);
                    }
                    Exp_Endkm = Edt_endreading.getText().toString().trim();
                    Exp_Startkm = Edt_startreading.getText().toString().trim();


                    // Here it is an empty start reading that shows "0.0" km and zeroes the jeep
                    // amount, whatever the end reading holds.
                    if (Exp_Startkm.equals("")) {
                        startkm = 0d;
                        Final_Total_Km = Double.toString(startkm);
                        Edt_totalkm.setText("" + Final_Total_Km);
                        ed_Jeep.setText("0");

                    } else {
                        endkm = Activity_Report.parseAmount(Exp_Endkm);
                        startkm = Activity_Report.parseAmount(Exp_Startkm);
                        Double Fin_Fjt_cost1 = Double.parseDouble(Final_Cost1);
                        double cst = endkm - startkm;
                        Final_Total_Km = Double.toString(cst);
                        Double Total_Fuel = cst * Fin_Fjt_cost1;
                        // If the end reading is below the new start reading, both the distance and
                        // the jeep amount are shown as 0.
                        if (cst < 0.00) {

                            Edt_totalkm.setText("0");
                            ed_Jeep.setText("0");

                        } else {

                            Edt_totalkm.setText("" + Final_Total_Km);
                            ed_Jeep.setText("0");
                            if(!Bill_Type.equals("YES")) {
                            ed_Fuel.setText("" + Total_Fuel);}


                        }

                    }
                } else {

                    // Non-car branch of the start watcher, using Final_Cost exactly as the end
                    // watcher does.
                    if (Bill_Type.equals("YES")) {
                        ed_Jeep.setTag(ed_Jeep.getKeyListener());
                        ed_Jeep.setKeyListener((KeyListener) ed_Jeep.getTag());
                    } else {
                        ed_Jeep.setTag(ed_Jeep.getKeyListener());
                        ed_Jeep.setKeyListener(null);
                    }
                    Exp_Endkm = Edt_endreading.getText().toString().trim();
                    Exp_Startkm = Edt_startreading.getText().toString().trim();


                    if (Exp_Startkm.equals("")) {
                        startkm = 0d;
                        Final_Total_Km = Double.toString(startkm);
                        Edt_totalkm.setText("" + Final_Total_Km);
                        ed_Jeep.setText("0");
                    } else {
                        endkm = Activity_Report.parseAmount(Exp_Endkm);
                        startkm = Activity_Report.parseAmount(Exp_Startkm);
                        Double Fin_Fjt_cost1 = Double.parseDouble(Final_Cost);
                        double cst = endkm - startkm;
                        Final_Total_Km = Double.toString(cst);
                        Double Total_Fuel = cst * Fin_Fjt_cost1;
                        // A negative distance zeroes both fields. Otherwise the amount written
                        // below flows into the total through ed_Jeep's watcher.
                        if (cst < 0.00) {

                            Edt_totalkm.setText("0");
                            ed_Jeep.setText("0");

                        } else {

                            Edt_totalkm.setText("" + Final_Total_Km);

                            ed_Jeep.setText("" + Total_Fuel);

                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

    }


    /**
     * Loads the saved expense record for this report on a background thread through NetworkUtils.
     * The parsed strings are kept in fields and applied to the form in onPostExecute.
     */
    public class GetProfile extends AsyncTask<String, Void, Void> {

        String success;


        JSONObject data;
        JSONObject sendData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(Emp_Edit_Rejected_Report.this);
            // Showing progress dialog before making http request
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... arg0) {


            List<NameValuePair> shared = new ArrayList<NameValuePair>();

            try {
                shared.add(new BasicNameValuePair("dwr_id", Id));
                System.out.println("####dwr_id=====" + Id);

            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                Log.i("", "##" + shared.toString());
                String json = networkUtils.getNormalResponce("https://fieldreports.example/web_services/fa/view_ptr_expence.php?", shared);
                Log.i("##", "##" + json);

                data = new JSONObject(json);
                // Each element of "report_excen" overwrites the same fields, so the last one wins.
                // With an empty array or a failed request, the strings keep their previous values,
                // which are null on the first load.
                JSONArray arraobj = data.getJSONArray("report_excen");
                for (int i = 0; i < arraobj.length(); i++) {
                    JSONObject expense = arraobj.getJSONObject(i);
                    Bus1 = expense.getString("ex_bus");
                    System.out.println("####BUS====" + Bus);

                    Rail1 = expense.getString("ex_rail");
                    Jeep1 = expense.getString("ex_j_b_km");
                    System.out.println("####Jeep1====" + Jeep1);
                    Fuel1 = expense.getString("ex_fuel");
                    System.out.println("####Fuel1====" + Fuel1);
                    Lodge1 = expense.getString("ex_loadg");
                    DA1 = expense.getString("ex_d_a");
                    Postage1 = expense.getString("ex_postage");
                    Other1 = expense.getString("ex_other");
                    Total1 = expense.getString("ex_total");
                    Str_startplace =expense.getString("ptr_start_place");
                    System.out.println("####Str_startplace====" + Str_startplace);
                    Str_endplace=expense.getString("ptr_end_place");
                    Str_startreading=expense.getString("ptr_start_reading");
                    System.out.println("####Str_startreading====" + Str_startreading);
                    Str_endreading=expense.getString("ptr_end_reading");
                    Str_totalkm=expense.getString("ptr_total_km");
                    Str_remark=expense.getString("ptr_remark");
                    V_TYPE=expense.getString("v_type");
                    System.out.println("####V_TYPE12q12====" + V_TYPE);



                }


            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Order matters here. Setting each amount fires its watcher and rewrites ed_Total, and
            // the vehicle branch below zeroes some amounts, firing the watchers again. init()
            // comes last, so loading the saved readings does not recompute the loaded distance
            // amounts.
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();
            ed_Busfair.setText(Bus1);
            ed_Railfair.setText(Rail1);
            ed_Jeep.setText(Jeep1);
            ed_Fuel.setText(Fuel1);
            ed_Lodging.setText(Lodge1);
            ed_DA.setText(DA1);
            ed_Postage.setText(Postage1);
            ed_Other.setText(Other1);
            ed_Total.setText(Total1);
            Edt_startplace.setText(Str_startplace);
            Edt_endplace.setText(Str_endplace);
            Edt_startreading.setText(Str_startreading);
            Edt_endreading.setText(Str_endreading);
            Edt_totalkm.setText(Str_totalkm);
            Edt_remark.setText(Str_remark);



            // "Bike" and "Car" check their own buttons and enable the matching amount field. Any
            // other value, including null after a failed load, selects bus/train and disables the
            // odometer fields.
            if ("Bike".equals(V_TYPE)) {
                radio_bike.setChecked(true);
                radio_jeep.setChecked(false);
                radiobustrain.setChecked(false);
                ed_Jeep.setEnabled(true);
                ed_Fuel.setEnabled(false);
                ed_Fuel.setText("0");
            } else if ("Car".equals(V_TYPE)) {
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
            // Installs the reading watchers only after the loaded readings are in place, so later
            // edits recompute while the load itself does not.
            init();


        }

    }


}
