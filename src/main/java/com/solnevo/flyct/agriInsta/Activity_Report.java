/*
 * Collects a field worker's daily reports on one screen with three tabs. Dealer visits and farmer
 * visits are validated and written to local SQLite tables, while the day's travel expenses are
 * posted to a remote service. onCreate binds every view, loads the user row and district list from
 * the local database, and wires click listeners that drive cascading district, taluka and place
 * pickers; their id and name lists are fields shared by both visit forms. Text watchers on the
 * odometer and amount fields keep a running expense total in shared double fields, and a per-km
 * rate fetched when the expenses tab opens turns distance into a fuel or vehicle amount.
 * Confirmation dialogs stand between each Add or Submit button and the actual write or request,
 * while the AsyncTask inner classes do HTTP work on a background thread: fetching master lists,
 * follow-up records or a rate, or posting the expenses.
 */
package com.solnevo.flyct.agriInsta;

import adapters.ReporttAdapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import config.CustomRequest;
import config.JSONParser;

import database.Crop;
import database.Dealer;
import database.District;
import database.Place;
import database.SQLiteAdapter;
import database.SqlDbHelper;
import database.Taluka;
import database.Tour;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.NetworkUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends AppCompatActivity so the toolbar can serve as the support action bar with an up arrow;
 * all state lives in instance fields that the many listeners below read and write.
 */
public class Activity_Report extends AppCompatActivity {

    /**
     * Inputs for all three tabs. Every one is bound by findViewById in onCreate, so listeners and
     * helper methods may read them only after onCreate has run. The ed_emp_ fields belong to the
     * dealer form, the ed_farmer_ fields to the farmer form, and the fare, km and amount fields to
     * the expenses tab.
     */
    private EditText Ed_endplace, Ed_endkm, ed_Busfair, ed_Railfair, ed_Jeep, ed_Fuel, ed_Lodging, ed_DA, ed_Postage, ed_Other,
            Ed_Total_Km, Ed_startplace, Ed_startkm, ed_emp_Name, ed_emp_Name1, ed_emp_Date, ed_emp_Rdate, ed_emp_Supply, ed_emp_Collection,
            ed_emp_Dist, ed_emp_Tal, ed_emp_Place, ed_emp_Order, ed_emp_No, ed_farmer_Name, ed_farmer_No, ed_farmer_Crop, ed_farmer_Acarage,
            ed_farmer_Dist, ed_farmer_Tal, ed_farmer_Place, ed_farmer_Date, ed_farmer_Remark, ed_farmer_followupstatus, ed_dealer_followupstatus, ed_exp_remark, ed_farmer_Rdate, ed_dealer_remark;
    /**
     * Optional-section inputs. Product, quantity and stage are required only while
     * Chk_Demostration is checked. The unsuffixed scheme trio is required only while
     * Chk_Field_Promotion is checked, and the trio ending in 1 only while Chk_Demostration1 is
     * checked.
     */
    private EditText ed_Product_used, ed_Qty_used, ed_Stage, ed_Scheme, ed_Target, ed_Achievement, ed_Scheme1, ed_Target1, ed_Achievement1;
    /**
     * ed_Total shows the running sum that every amount watcher writes. ed_exp_Rdate holds the
     * yyyy-MM-dd report date, which must be set before expenses can be submitted.
     */
    private EditText ed_Total, ed_exp_Rdate;
    /**
     * The Add buttons open confirmation dialogs, the View buttons leave for list screens and
     * finish this one, and the New buttons blank the main form fields.
     */
    private Button btn_emp_Add, btn_emp_View, btn_farmer_Add, btn_farmer_View, btn_expenses_Submit, btn_emp_New, btn_farmer_New;
    /**
     * Each check box toggles one optional LinearLayout; the click listeners keep the two
     * demonstration boxes mutually exclusive.
     */
    CheckBox Chk_Demostration, Chk_Demostration1, Chk_Field_Promotion;
    /**
     * Two SQLiteAdapter instances over the application context. Every read in this class brackets
     * its query with openToRead and close, so nothing stays open between clicks.
     */
    SQLiteAdapter dbhelper, dbhandle;
    /**
     * radio_emp holds the new/old dealer choice and radio_emp1 the vehicle choice. Both are read
     * by the label text of the checked button, so the labels "New Dealer" and "Car" must match the
     * layout exactly.
     */
    RadioGroup radio_emp, radio_emp1;
    RadioButton radio_customer, radio_jeep, radio_bike, radiobustrain, radio_customer1;
    LinearLayout ll_Employee, ll_Farmer, ll_Expenses, Linear_Fieldpromotion, Linear_Demostration, Linear_Demostration1;
    TextView tv_Employee, tv_Farmer, tv_Expenses;
    /**
     * Trimmed copies of the dealer form, taken by btn_emp_Add at validation time. addEmpReport and
     * addTourReport1 write these copies rather than the live fields, so the saved values are the
     * ones that passed the checks.
     */
    String emp_Name, emp_No, emp_Order, emp_Supply, emp_Collection, emp_Dist, emp_Tal, emp_Place, emp_Nf, emp_Date, emp_Rdate;
    RadioButton radio_newdealer, radio_olddealer;
    private Spinner emp_NF, farmer_NF;
    /**
     * Bill_Type comes from the last local User row. When it equals "YES", it keeps the fuel and
     * vehicle fields editable and zeroes the computed car fuel amount. V_TYPE is the checked
     * vehicle label captured when expenses are submitted.
     */
    String Bill_Type, V_TYPE;
    String Bike_Rate;
    Dialog dialog;
    /**
     * Farmer form snapshot taken by btn_farmer_Add and written by addFarmerReport and
     * addTourReport.
     */
    String farmer_Name, farmer_No, farmer_Crop, farmer_Acarage, farmer_Dist, farmer_Tal, farmer_Place, farmer_Stage, farmer_Remark;
    String farmer_Productused, farmer_Quantityused, farmer_Date, farmer_Nf, farmer_Rdate;
    /**
     * Expense amounts as text, captured from the fields and sent unchanged by
     * Daily_Expenses_Report and Submit_Expenses. The numeric copies used for the running total are
     * the double fields further down.
     */
    String exp_Bus, exp_Rail, exp_Jeep, exp_Fuel, exp_Lodge, exp_da, exp_post, exp_other, exp_total, exp_Rdate;
    /**
     * Trip details as text from the expenses tab, captured on submit and posted alongside the
     * amounts.
     */
    String Ed_start_place, Ed_end_place, Ed_start_km, Ed_end_km, Ed_exp_remark, Edt_Total_Km;
    /**
     * Scheme, target and achievement without a suffix come from the dealer field-promotion
     * section. The ones ending in 1 come from the farmer's second demonstration section.
     */
    String Dealer_remark, Scheme_Name, Target, Achievement, Scheme_Name1, Target1, Achievement1;
    ListView listView;
    private ArrayList<Tour> ReportList = new ArrayList();
    /**
     * Per-km multipliers kept as text and parsed with Double.parseDouble on every odometer change.
     * Final_Cost1 is used while the "Car" radio is checked and Final_Cost otherwise. Both start as
     * these literals and are overwritten by the rate reply requested when the expenses tab opens,
     * so a reading typed before that reply arrives is priced at the starting value.
     */
    String Final_Cost1 = "5.00", Final_Cost = "2.10";
    /**
     * Dealer_Contact_No is set when an existing dealer is picked. emp_Id, filled from the local
     * User table, is posted as et_id or fk_et_id by the Volley requests and by Submit_Expenses;
     * Bike_Rate posts Emp_Id instead.
     */
    String Dealer_Contact_No, Emp_Id, emp_Id, Status;

    JSONObject jsonObjectReport = new JSONObject();
    String flag = "false";

    int selectedId, selectedId1;

    JSONArray jsonArrayReports = new JSONArray();
    /**
     * The three follow-up choices shown by both follow-up pickers. The picker's which index reads
     * straight from this list, so its order is the order the user sees.
     */
    ArrayList<String> followup_status_list = new ArrayList<String>();
    ReporttAdapter adapter;
    /**
     * Helper used by Submit_Expenses and Bike_Rate to post name/value pairs and get back the raw
     * response body as a string.
     */
    NetworkUtils networkUtils;

    /**
     * The server's "Sucess" text from the last expense submission. The result dialogs compare it
     * by exact string equality; it starts empty, which matches none of the expected texts.
     */
    String Result = "";

    ImageView Img_Logo;

    /**
     * Exp_Startkm and Exp_Endkm hold the raw reading texts, Final_Total_Km the computed distance
     * as text, and FinalTotal the total as text. Flag is read from the "flag" preference in
     * onCreate.
     */
    String Exp_Startkm, Exp_Endkm, Final_Total_Km, FinalTotal, Flag = "0";
    /**
     * Running-total state. Each amount watcher replaces one of the eight amount terms and
     * recomputes Total from all of them; startkm and endkm are odometer readings used only to
     * derive the distance.
     */
    double startkm = 0.0, endkm = 0.0, Bus = 0.0, Rail = 0.0, Jeep = 0.0, Fuel = 0.0, Lodge = 0.0, DA = 0.0, Postage = 0.0, Other = 0.0, Total = 0.0;
    private SQLiteDatabase dataBase;
    private boolean isUpdate = true;
    /**
     * The SqlDbHelper whose writable database addEmpReport and the two tour writers open and close
     * around each write.
     */
    private SqlDbHelper mHelper;

    /**
     * Parallel dealer lists: index i of each holds the id, name and contact of one dealer. The
     * dealer picker reads the name and the contact at the same index, so these lists must be
     * filled and cleared together.
     */
    ArrayList<String> cust_idlist = new ArrayList<String>();
    ArrayList<String> cust_namelist = new ArrayList<String>();
    ArrayList<String> cust_concactlist = new ArrayList<String>();

    /**
     * Parallel id and name lists behind the cascading pickers. A picker shows the name list and
     * stores the id found at the same index.
     */
    ArrayList<String> dist_id_list = new ArrayList<String>();
    ArrayList<String> dist_name_list = new ArrayList<String>();
    /**
     * The taluka and place lists are shared by the dealer and farmer forms and refilled whenever a
     * district or taluka is picked on either form. A taluka or place picker therefore shows the
     * children of whichever parent was picked last, on either form.
     */
    ArrayList<String> tal_id_list = new ArrayList<String>();
    ArrayList<String> tal_name_list = new ArrayList<String>();
    ArrayList<String> place_id_list = new ArrayList<String>();
    ArrayList<String> place_name_list = new ArrayList<String>();
    /**
     * Crop lists, reloaded from the local Crop table whenever the farmer tab is shown and read by
     * the crop picker.
     */
    ArrayList<String> crop_id_list = new ArrayList<String>();
    ArrayList<String> crop_name_list = new ArrayList<String>();
    ArrayList<String> crop_id_list1 = new ArrayList<String>();
    ArrayList<String> crop_name_list1 = new ArrayList<String>();

    /**
     * Last parsed responses of the background fetch tasks, kept as fields so doInBackground can
     * fill them.
     */
    JSONObject JObj = null, JObj1 = null, JObj2 = null, JObj3 = null, JObj4 = null;

    /**
     * One progress dialog field shared by every request path. Each new request replaces it, and
     * each listener or onPostExecute dismisses whichever dialog the field holds at that moment.
     */
    private ProgressDialog pDialog;

    /**
     * mYear, mMonth and mDay seed each date picker with today's date. year, month and day keep the
     * last picked date, with the month zero-based as the picker reports it.
     */
    private int mYear, mMonth, mDay;
    private int year, month, day;

    /**
     * scropID is the farmer's picked crop; the sd-prefixed ids belong to the dealer form and the
     * sf-prefixed ones to the farmer form. cropID, distID, talID and placeID are scratch values
     * written by the fetch tasks.
     */
    String scropID, cropID, cropName, distID, distName, talID, talName, placeID, placeName;
    String sddistID, sdtalID, sdplaceID;
    String sfdistID, sftalID, sfplaceID;
    /**
     * empID and farID are read from preferences by the follow-up tasks. id is the row id used in
     * the update calls of the database writers.
     */
    String empID, farID, id;

    /**
     * Binds views, loads local data and registers all listeners. The listeners run later and read
     * the fields assigned here, so every field a listener uses must be assigned in this method
     * before the user can interact.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity__report);
        // The toolbar becomes the support action bar so the up arrow appears; pressing it reaches
        // onOptionsItemSelected, which finishes the activity.
        Toolbar toolbar = findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbhelper = new SQLiteAdapter(getApplicationContext());

        radio_emp = findViewById(R.id.radiousertype);
        // The launching Intent must carry a "Status" extra, since it is compared with equals
        // further down; the value "2" opens the farmer tab directly.
        Status = getIntent().getStringExtra("Status");

        radio_olddealer = findViewById(R.id.radioolddealer);
        radio_newdealer = findViewById(R.id.radionewdealer);

        radio_emp1 = findViewById(R.id.radiousertype1);
        radio_jeep = findViewById(R.id.radiojeep);
        radio_bike = findViewById(R.id.radiobike);
        radiobustrain = findViewById(R.id.radiobustrain);
        // Initial checked ids of both groups. The km watchers and the submit handler look up the
        // checked vehicle button again each time, since the user can change it.
        selectedId = radio_emp.getCheckedRadioButtonId();
        selectedId1 = radio_emp1.getCheckedRadioButtonId();
        radio_customer1 = findViewById(selectedId1);

        Img_Logo = findViewById(R.id.imageView_appicon);

        // The logo opens the home screen without finishing this one.
        Img_Logo.setOnClickListener(arg0 -> {
            Intent i = new Intent(getApplicationContext(), Activity_Home.class);
            startActivity(i);
        });

        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Empty when the "flag" preference was never stored.
        Flag = sharedPreferences.getString("flag", "");

        Chk_Demostration = findViewById(R.id.Chk_Demostration);
        Chk_Demostration1 = findViewById(R.id.Chk_Demostration1);
        Chk_Field_Promotion = findViewById(R.id.Chk_Field_Promotion);
        Linear_Demostration = findViewById(R.id.Linear_Demostration);
        Linear_Demostration1 = findViewById(R.id.Linear_Fieldpromotion1);
        Linear_Fieldpromotion = findViewById(R.id.Linear_Fieldpromotion);
        ed_Product_used = findViewById(R.id.ed_product_used);
        ed_Qty_used = findViewById(R.id.ed_qty_used);
        ed_Stage = findViewById(R.id.ed_stage);
        ed_Scheme = findViewById(R.id.ed_scheme);
        ed_Target = findViewById(R.id.ed_target);
        ed_Achievement = findViewById(R.id.ed_achievement);

        ed_Scheme1 = findViewById(R.id.ed_scheme1);
        ed_Target1 = findViewById(R.id.ed_target1);
        ed_Achievement1 = findViewById(R.id.ed_achievement1);

        // Checking the first demonstration box unchecks the second and swaps which section is
        // visible, so at most one demonstration section is open. Unchecking hides the first
        // section.
        Chk_Demostration.setOnClickListener(v -> {

            if (Chk_Demostration.isChecked()) {

                Chk_Demostration1.setChecked(false);

                Linear_Demostration.setVisibility(View.VISIBLE);
                Linear_Demostration1.setVisibility(View.GONE);

            } else {
                Linear_Demostration.setVisibility(View.GONE);
                Linear_Demostration.setVisibility(View.GONE);

            }
        });

        // Mirror case: checking the second box unchecks the first and shows Linear_Demostration1
        // in place of Linear_Demostration; unchecking hides both.
        Chk_Demostration1.setOnClickListener(v -> {

            if (Chk_Demostration1.isChecked()) {

                Chk_Demostration.setChecked(false);

                Linear_Demostration1.setVisibility(View.VISIBLE);
                Linear_Demostration.setVisibility(View.GONE);

            } else {
                Linear_Demostration1.setVisibility(View.GONE);
                Linear_Demostration.setVisibility(View.GONE);

            }
        });

        // The field-promotion section is independent of the demonstration boxes. While it is
        // checked, btn_emp_Add requires scheme, target and achievement.
        Chk_Field_Promotion.setOnClickListener(v -> {

            if (Chk_Field_Promotion.isChecked()) {

                Linear_Fieldpromotion.setVisibility(View.VISIBLE);

            } else {

                Linear_Fieldpromotion.setVisibility(View.GONE);
            }
        });

        tv_Employee = findViewById(R.id.tv_employee);
        tv_Farmer = findViewById(R.id.tv_farmer);
        tv_Expenses = findViewById(R.id.tv_expenses);

        ll_Employee = findViewById(R.id.ll_employee);
        ll_Farmer = findViewById(R.id.ll_farmer);
        ll_Expenses = findViewById(R.id.ll_expenses);

        emp_NF = findViewById(R.id.spin_emp_nf_pr_ni);
        farmer_NF = findViewById(R.id.spin_farmer_nf_pr_ni);
        ed_farmer_followupstatus = findViewById(R.id.ed_farmer_followupstatus);
        ed_dealer_followupstatus = findViewById(R.id.ed_dealer_followupstatus);
        ed_emp_Rdate = findViewById(R.id.ed_emp_rdate);
        ed_emp_Name = findViewById(R.id.ed_emp_name);
        ed_emp_Name1 = findViewById(R.id.ed_emp_name1);
        Ed_Total_Km = findViewById(R.id.ed_totalkm);

        // Fixed order; both follow-up pickers index into this list by position.
        followup_status_list.add("NEED FOLLOWUP");
        followup_status_list.add("NOT INTERESTED");
        followup_status_list.add("EXISTING CUSTOMER");

        // Choosing an existing dealer reloads the dealer lists from the local Dealer table on
        // every click, clearing them first so repeated clicks do not duplicate entries. It then
        // swaps the free-text name field for the picker field. dbhandle is assigned further down
        // in onCreate, but this body only runs on a click, after that assignment.
        radio_olddealer.setOnClickListener(view -> {

            dbhandle.openToRead();

            cust_idlist.clear();
            cust_namelist.clear();
            cust_concactlist.clear();

            ArrayList<Dealer> notelist = dbhandle.retrieveAllDealer();
            System.out.println("####size" + notelist.size());
            for (int i = 0; i < notelist.size(); i++) {
                String id = notelist.get(i).getDealer_id();
                String name = notelist.get(i).getDealer_name();
                String contact = notelist.get(i).getContact();
                System.out.println("####customername" + name);
                cust_idlist.add(id);
                cust_namelist.add(name);
                cust_concactlist.add(contact);
            }
            dbhandle.close();

            ed_emp_Name1.setVisibility(View.VISIBLE);
            ed_emp_Name.setVisibility(View.GONE);

        });

        // Opens a list dialog of the follow-up choices and writes the chosen text into the farmer
        // follow-up field. AddFarmerReport later adds a tour row only when this field is not
        // empty.
        ed_farmer_followupstatus.setOnClickListener(v -> {

            ArrayAdapter<String> follow_adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, followup_status_list);
            new AlertDialog.Builder(Activity_Report.this)
                    .setTitle("Select Followup Status")
                    .setAdapter(follow_adapter, (dialog, which) -> {

                        ed_farmer_followupstatus.setText(followup_status_list.get(which));

                    }).create().show();
        });

        // The dealer follow-up picker works the same way. A non-empty value here makes
        // AddEmpReport also write a tour row through addTourReport1.
        ed_dealer_followupstatus.setOnClickListener(v -> {

            ArrayAdapter<String> follow_adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, followup_status_list);
            new AlertDialog.Builder(Activity_Report.this)
                    .setTitle("Select Followup Status")
                    .setAdapter(follow_adapter, (dialog, which) -> {

                        ed_dealer_followupstatus.setText(followup_status_list.get(which));
                    }).create().show();
        });

        // Switching to a new dealer shows the free-text name field and clears the contact and
        // picked-name fields, so an earlier dealer's number does not carry into the new entry.
        // ed_emp_No is bound further down in onCreate, before any click can reach here.
        radio_newdealer.setOnClickListener(v -> {

            ed_emp_Name.setVisibility(View.VISIBLE);
            ed_emp_Name1.setVisibility(View.GONE);

            ed_emp_No.setText("");
            ed_emp_Name1.setText("");

        });

        // The name field acts as a picker, so the soft keyboard is hidden before the dialog opens.
        // The chosen index reads both the name and the contact from the parallel dealer lists that
        // the old-dealer radio listener filled.
        ed_emp_Name1.setOnClickListener(v -> {

            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(ed_emp_Name1.getWindowToken(), 0);

            ArrayAdapter<String> dist_adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, cust_namelist);
            new AlertDialog.Builder(Activity_Report.this)
                    .setTitle("Select Dealer")
                    .setAdapter(dist_adapter, (dialog, which) -> {

                        ed_emp_Name1.setText(cust_namelist.get(which));
                        String contact = cust_concactlist.get(which);

                        Dealer_Contact_No = contact;
                        ed_emp_No.setText(cust_concactlist.get(which));
                        dialog.dismiss();
                    }).create().show();
        });

        Ed_startplace = findViewById(R.id.ed_startplace);
        Ed_endplace = findViewById(R.id.ed_endplace);
        Ed_startkm = findViewById(R.id.ed_startkm);
        Ed_endkm = findViewById(R.id.ed_endkm);
        ed_emp_Dist = findViewById(R.id.ed_emp_dist);
        ed_emp_Tal = findViewById(R.id.ed_emp_tal);
        ed_emp_Place = findViewById(R.id.ed_emp_place);
        ed_emp_No = findViewById(R.id.ed_emp_no);
        ed_emp_Order = findViewById(R.id.ed_emp_order);
        ed_emp_Supply = findViewById(R.id.ed_emp_supply);
        ed_emp_Collection = findViewById(R.id.ed_emp_collection);
        ed_emp_Date = findViewById(R.id.ed_emp_date);
        ed_dealer_remark = findViewById(R.id.ed_dealer_remark);
        ed_exp_remark = findViewById(R.id.ed_exp_remark);

        ed_farmer_Rdate = findViewById(R.id.ed_farmer_rdate);
        ed_farmer_Name = findViewById(R.id.ed_farmer_name);
        ed_farmer_No = findViewById(R.id.ed_farmer_no);
        ed_farmer_Dist = findViewById(R.id.ed_farmer_dist);
        ed_farmer_Tal = findViewById(R.id.ed_farmer_tal);
        ed_farmer_Place = findViewById(R.id.ed_farmer_place);
        ed_farmer_Crop = findViewById(R.id.ed_farmer_crop);
        ed_farmer_Acarage = findViewById(R.id.ed_farmer_acarege);
        ed_farmer_Date = findViewById(R.id.ed_farmer_date);
        ed_farmer_Remark = findViewById(R.id.ed_farmer_remark);

        ed_exp_Rdate = findViewById(R.id.ed_exp_rdate);
        ed_Busfair = findViewById(R.id.ed_busfair);
        ed_Railfair = findViewById(R.id.ed_railfair);
        ed_Jeep = findViewById(R.id.ed_jeep);
        ed_Fuel = findViewById(R.id.ed_fuel);
        ed_Lodging = findViewById(R.id.ed_lodging);
        ed_DA = findViewById(R.id.ed_da);
        ed_Postage = findViewById(R.id.ed_postage);
        ed_Other = findViewById(R.id.ed_other);
        ed_Total = findViewById(R.id.ed_total);
        btn_emp_Add = findViewById(R.id.btn_emp_add);
        btn_emp_View = findViewById(R.id.btn_emp_viewall);
        btn_farmer_Add = findViewById(R.id.btn_farmer_add);
        btn_farmer_View = findViewById(R.id.btn_farmer_viewall);
        btn_expenses_Submit = findViewById(R.id.btn_exp_submit);
        btn_emp_New = findViewById(R.id.btn_emp_new);
        btn_farmer_New = findViewById(R.id.btn_farmer_new);

        // dbhandle serves all the local reads in the listeners below. mHelper serves the direct
        // table writes, and networkUtils the AsyncTask posts.
        dbhandle = new SQLiteAdapter(getApplicationContext());
        mHelper = new SqlDbHelper(this);
        networkUtils = new NetworkUtils();

        // Every User row overwrites emp_Id and Bill_Type, so the last row wins. With no rows both
        // stay null, and the Bill_Type.equals calls in the km watchers would then throw.
        dbhandle.openToRead();
        ArrayList<User> alluser = dbhandle.retrieveAllUser();
        for (int i = 0; i < alluser.size(); i++) {

            emp_Id = alluser.get(i).getCust_id();
            Bill_Type = alluser.get(i).getDirect_Bill();

            System.out.println("###EmployeeId==" + emp_Id);
            System.out.println("########Bill_Type==" + Bill_Type);
        }
        dbhandle.close();

        // Districts are loaded once here and shared by the dealer and farmer district pickers.
        // Only talukas and places are reloaded, each time a parent is picked.
        dbhandle.openToRead();
        dist_id_list.clear();
        dist_name_list.clear();

        ArrayList<District> district_list = dbhandle.retrieveAllDistrict();
        System.out.println("####size" + district_list.size());
        for (int i = 0; i < district_list.size(); i++) {
            String id = district_list.get(i).getDist_id();
            String name = district_list.get(i).getDist_name();
            System.out.println("####customername" + name);
            dist_id_list.add(id);
            dist_name_list.add(name);
        }
        dbhandle.close();

        // The dealer tab only swaps visibility and tab backgrounds and loads nothing: districts
        // are already in memory, and dealers load on the old-dealer click.
        tv_Employee.setOnClickListener(v -> {

            ll_Employee.setVisibility(View.VISIBLE);
            ll_Farmer.setVisibility(View.GONE);
            ll_Expenses.setVisibility(View.GONE);

            tv_Employee.setBackgroundResource(R.drawable.layouttopselected);
            tv_Farmer.setBackgroundResource(R.drawable.layouttop);
            tv_Expenses.setBackgroundResource(R.drawable.layouttop);

        });

        // Showing the farmer tab reloads the crop lists from the local Crop table each time,
        // clearing them first to avoid duplicates. It then makes the farmer layout the only
        // visible one.
        tv_Farmer.setOnClickListener(v -> {
            dbhandle.openToRead();
            crop_id_list.clear();
            crop_name_list.clear();

            ArrayList<Crop> crop_list = dbhandle.retrieveAllCrop();
            System.out.println("####size" + crop_list.size());
            for (int i = 0; i < crop_list.size(); i++) {
                String id = crop_list.get(i).getCrop_id();
                String name = crop_list.get(i).getCrop_name();
                System.out.println("####customername" + name);
                crop_id_list.add(id);
                crop_name_list.add(name);
            }
            dbhandle.close();

            ll_Employee.setVisibility(View.GONE);
            ll_Farmer.setVisibility(View.VISIBLE);
            ll_Expenses.setVisibility(View.GONE);

            tv_Employee.setBackgroundResource(R.drawable.layouttop);
            tv_Farmer.setBackgroundResource(R.drawable.layouttopselected);
            tv_Expenses.setBackgroundResource(R.drawable.layouttop);

        });

        // The expenses tab opens only with a connection, judged by exact comparison with
        // NetworkUtil's "Not connected to Internet" text. It requests the per-km rates and sets
        // the bus and rail fares to "0". Those setText calls fire the fare watchers registered
        // later in onCreate, so Total and FinalTotal hold a sum before submit reads them.
        tv_Expenses.setOnClickListener(v -> {

            String status = NetworkUtil.getConnectivityStatusString(Activity_Report.this);
            if (status.equals("Not connected to Internet")) {
                Toast.makeText(Activity_Report.this, "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();

            } else {
                makeJsonGETCustomer123();

                ed_Jeep.setEnabled(false);
                ed_Fuel.setEnabled(true);

                ed_Busfair.setText("0");
                ed_Railfair.setText("0");

                ll_Employee.setVisibility(View.GONE);
                ll_Farmer.setVisibility(View.GONE);
                ll_Expenses.setVisibility(View.VISIBLE);

                tv_Employee.setBackgroundResource(R.drawable.layouttop);
                tv_Farmer.setBackgroundResource(R.drawable.layouttop);
                tv_Expenses.setBackgroundResource(R.drawable.layouttopselected);
            }

        });

        // Same crop loading and tab switch as the farmer tab listener, done at start-up when the
        // launching Intent asked for the farmer tab with Status "2".
        if (Status.equals("2")) {
            dbhandle.openToRead();
            crop_id_list.clear();
            crop_name_list.clear();

            ArrayList<Crop> crop_list = dbhandle.retrieveAllCrop();
            System.out.println("####size" + crop_list.size());
            for (int i = 0; i < crop_list.size(); i++) {
                String id = crop_list.get(i).getCrop_id();
                String name = crop_list.get(i).getCrop_name();
                System.out.println("####customername" + name);
                crop_id_list.add(id);
                crop_name_list.add(name);
            }
            dbhandle.close();

            ll_Employee.setVisibility(View.GONE);
            ll_Farmer.setVisibility(View.VISIBLE);
            ll_Expenses.setVisibility(View.GONE);

            tv_Employee.setBackgroundResource(R.drawable.layouttop);
            tv_Farmer.setBackgroundResource(R.drawable.layouttopselected);
            tv_Expenses.setBackgroundResource(R.drawable.layouttop);

        }

        // Picking a dealer district first blanks the taluka and place texts and drops sdplaceID,
        // so a place from the old district cannot be saved with the new one. The chosen index
        // gives sddistID, and the shared taluka lists are rebuilt from the local Taluka table for
        // that district.
        ed_emp_Dist.setOnClickListener(v -> {

            ed_emp_Tal.setText("");
            ed_emp_Place.setText("");
            sdplaceID = null;

            ArrayAdapter<String> dist_adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, dist_name_list);
            new AlertDialog.Builder(Activity_Report.this)
                    .setTitle("Select District")
                    .setAdapter(dist_adapter, (dialog, which) -> {
                        ed_emp_Dist.setText(dist_name_list.get(which));
                        sddistID = dist_id_list.get(which);
                        dialog.dismiss();

                        dbhandle.openToRead();
                        tal_id_list.clear();
                        tal_name_list.clear();
                        System.out.println("####distid===" + sfdistID);
                        ArrayList<Taluka> taluka_list = dbhandle.retrievePerticularTaluka(sddistID);
                        System.out.println("####size" + taluka_list.size());
                        for (int i = 0; i < taluka_list.size(); i++) {
                            String id = taluka_list.get(i).getTaluka_id();
                            String name = taluka_list.get(i).getTaluka_name();
                            System.out.println("####customername" + name);
                            tal_id_list.add(id);
                            tal_name_list.add(name);
                        }
                        dbhandle.close();

                    }).create().show();
        });

        // The taluka picker refuses to open until the district text is set. The place text and
        // sdplaceID are cleared on every open, even if the dialog is then dismissed. Choosing a
        // taluka stores sdtalID and rebuilds the shared place lists for it.
        ed_emp_Tal.setOnClickListener(v -> {

            ed_emp_Place.setText("");
            sdplaceID = null;

            if (ed_emp_Dist.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "First Select District...!!!", Toast.LENGTH_LONG).show();
            } else {
                ArrayAdapter<String> tal_adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, tal_name_list);
                new AlertDialog.Builder(Activity_Report.this)
                        .setTitle("Select Taluka")
                        .setAdapter(tal_adapter, (dialog, which) -> {
                            ed_emp_Tal.setText(tal_name_list.get(which));
                            sdtalID = tal_id_list.get(which);
                            dialog.dismiss();

                            dbhandle.openToRead();
                            place_id_list.clear();
                            place_name_list.clear();
                            System.out.println("####distid===" + sdtalID);
                            ArrayList<Place> place_list = dbhandle.retrievePerticularPlace(sdtalID);
                            System.out.println("####size" + place_list.size());
                            for (int i = 0; i < place_list.size(); i++) {
                                String id = place_list.get(i).getPlace_id();
                                String name = place_list.get(i).getPlace_name();
                                System.out.println("####customername" + name);
                                place_id_list.add(id);
                                place_name_list.add(name);
                            }
                            dbhandle.close();

                        }).create().show();
            }
        });

        // Place needs a taluka first. Choosing one stores sdplaceID, which addEmpReport and
        // addTourReport1 write as place_id.
        ed_emp_Place.setOnClickListener(v -> {

            if (ed_emp_Tal.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "First Select Taluka...!!!", Toast.LENGTH_LONG).show();
            } else {
                ArrayAdapter<String> place_adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, place_name_list);
                new AlertDialog.Builder(Activity_Report.this)
                        .setTitle("Select Place")
                        .setAdapter(place_adapter, (dialog, which) -> {
                            ed_emp_Place.setText(place_name_list.get(which));
                            sdplaceID = place_id_list.get(which);
                            dialog.dismiss();
                        }).create().show();
            }
        });

        // The farmer district picker clears the taluka and place texts, stores sfdistID, and loads
        // that district's talukas into the same shared lists the dealer form uses.
        ed_farmer_Dist.setOnClickListener(v -> {

            ed_farmer_Tal.setText("");
            ed_farmer_Place.setText("");

            ArrayAdapter<String> dist_adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, dist_name_list);
            new AlertDialog.Builder(Activity_Report.this)
                    .setTitle("Select District")
                    .setAdapter(dist_adapter, (dialog, which) -> {
                        ed_farmer_Dist.setText(dist_name_list.get(which));

                        sfdistID = dist_id_list.get(which);
                        dialog.dismiss();

                        dbhandle.openToRead();
                        tal_id_list.clear();
                        tal_name_list.clear();
                        System.out.println("####distid===" + sfdistID);
                        ArrayList<Taluka> taluka_list = dbhandle.retrievePerticularTaluka(sfdistID);
                        System.out.println("####size" + taluka_list.size());
                        for (int i = 0; i < taluka_list.size(); i++) {
                            String id = taluka_list.get(i).getTaluka_id();
                            String name = taluka_list.get(i).getTaluka_name();
                            System.out.println("####customername" + name);
                            tal_id_list.add(id);
                            tal_name_list.add(name);
                        }
                        dbhandle.close();

                    }).create().show();
        });

        // The farmer taluka picker needs a district first. It stores sftalID, clears the place
        // text and reloads the shared place lists for that taluka.
        ed_farmer_Tal.setOnClickListener(v -> {
            if (ed_farmer_Dist.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "First Select District...!!!", Toast.LENGTH_LONG).show();
            } else {
                ArrayAdapter<String> tal_adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, tal_name_list);
                new AlertDialog.Builder(Activity_Report.this)
                        .setTitle("Select Taluka")
                        .setAdapter(tal_adapter, (dialog, which) -> {
                            ed_farmer_Tal.setText(tal_name_list.get(which));
                            ed_farmer_Place.setText("");
                            sftalID = tal_id_list.get(which);
                            dialog.dismiss();

                            dbhandle.openToRead();
                            place_id_list.clear();
                            place_name_list.clear();
                            System.out.println("####distid===" + sdtalID);
                            ArrayList<Place> place_list = dbhandle.retrievePerticularPlace(sftalID);
                            System.out.println("####size" + place_list.size());
                            for (int i = 0; i < place_list.size(); i++) {
                                String id = place_list.get(i).getPlace_id();
                                String name = place_list.get(i).getPlace_name();
                                System.out.println("####customername" + name);
                                place_id_list.add(id);
                                place_name_list.add(name);
                            }
                            dbhandle.close();


                        }).create().show();
            }
        });

        // Stores sfplaceID, which addFarmerReport and addTourReport save and btn_farmer_View
        // passes on.
        ed_farmer_Place.setOnClickListener(v -> {

            if (ed_farmer_Tal.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "First Select Taluka...!!!", Toast.LENGTH_LONG).show();
            } else {
                ArrayAdapter<String> place_adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, place_name_list);
                new AlertDialog.Builder(Activity_Report.this)
                        .setTitle("Select Place")
                        .setAdapter(place_adapter, (dialog, which) -> {
                            ed_farmer_Place.setText(place_name_list.get(which));
                            sfplaceID = place_id_list.get(which);
                            dialog.dismiss();

                        }).create().show();
            }
        });

        // Each date field opens a DatePickerDialog seeded with today's date and writes the pick as
        // yyyy-MM-dd. The picker's month is zero-based, so it is shown as monthOfYear + 1 and
        // padded when monthOfYear is below 9, that is, for months 1 to 9; days below 10 are padded
        // too. For example, monthOfYear 2 and dayOfMonth 5 take the first branch and give the year
        // followed by "-03-05".
        ed_emp_Rdate.setOnClickListener(v -> {
            // Process to get Current Date

            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);


            // Launch Date Picker Dialog
            android.app.DatePickerDialog dpd = new android.app.DatePickerDialog(Activity_Report.this,
                    (view, selectedYear, monthOfYear, dayOfMonth) -> {
                        // Display Selected date in textbox
                        year = selectedYear;
                        month = monthOfYear;
                        day = dayOfMonth;
                        if (dayOfMonth < 10 && monthOfYear < 9) {
                            ed_emp_Rdate.setText("" + year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        } else if (dayOfMonth < 10) {
                            ed_emp_Rdate.setText("" + year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        } else if (monthOfYear < 9) {
                            ed_emp_Rdate.setText("" + year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                        } else {
                            ed_emp_Rdate.setText("" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }

                    }, mYear, mMonth, mDay);
            dpd.show();

        });

        // Same picker and yyyy-MM-dd format, for the farmer report date field.
        ed_farmer_Rdate.setOnClickListener(v -> {
            // Process to get Current Date

            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);


            // Launch Date Picker Dialog
            android.app.DatePickerDialog dpd = new android.app.DatePickerDialog(Activity_Report.this,
                    (view, selectedYear, monthOfYear, dayOfMonth) -> {
                        // Display Selected date in textbox
                        year = selectedYear;
                        month = monthOfYear;
                        day = dayOfMonth;
                        if (dayOfMonth < 10 && monthOfYear < 9) {
                            ed_farmer_Rdate.setText("" + year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        } else if (dayOfMonth < 10) {
                            ed_farmer_Rdate.setText("" + year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        } else if (monthOfYear < 9) {
                            ed_farmer_Rdate.setText("" + year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                        } else {
                            ed_farmer_Rdate.setText("" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }

                    }, mYear, mMonth, mDay);
            dpd.show();

        });

        // Same picker for the expense date; btn_expenses_Submit refuses to submit while this field
        // is empty.
        ed_exp_Rdate.setOnClickListener(v -> {
            // Process to get Current Date

            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);


            // Launch Date Picker Dialog
            android.app.DatePickerDialog dpd = new android.app.DatePickerDialog(Activity_Report.this,
                    (view, selectedYear, monthOfYear, dayOfMonth) -> {
                        // Display Selected date in textbox
                        year = selectedYear;
                        month = monthOfYear;
                        day = dayOfMonth;
                        if (dayOfMonth < 10 && monthOfYear < 9) {
                            ed_exp_Rdate.setText("" + year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        } else if (dayOfMonth < 10) {
                            ed_exp_Rdate.setText("" + year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        } else if (monthOfYear < 9) {
                            ed_exp_Rdate.setText("" + year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                        } else {
                            ed_exp_Rdate.setText("" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }

                    }, mYear, mMonth, mDay);
            dpd.show();

        });
        // Same picker for the dealer visit date, which addEmpReport saves as reportdate and
        // addTourReport1 as tourdate.
        ed_emp_Date.setOnClickListener(v -> {
            // Process to get Current Date

            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);


            // Launch Date Picker Dialog
            android.app.DatePickerDialog dpd = new android.app.DatePickerDialog(Activity_Report.this,
                    (view, selectedYear, monthOfYear, dayOfMonth) -> {
                        // Display Selected date in textbox
                        year = selectedYear;
                        month = monthOfYear;
                        day = dayOfMonth;
                        if (dayOfMonth < 10 && monthOfYear < 9) {
                            ed_emp_Date.setText("" + year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        } else if (dayOfMonth < 10) {
                            ed_emp_Date.setText("" + year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        } else if (monthOfYear < 9) {
                            ed_emp_Date.setText("" + year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                        } else {
                            ed_emp_Date.setText("" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }

                    }, mYear, mMonth, mDay);
            dpd.show();

        });

        // Validates the dealer form and, when every check passes, opens the AddEmpReport
        // confirmation. The dealer name comes from the free-text field for "New Dealer" and from
        // the picker field otherwise, matching which field the radio listeners make visible.
        btn_emp_Add.setOnClickListener(v -> {

            selectedId = radio_emp.getCheckedRadioButtonId();
            // find the radiobutton by returned id
            radio_customer = findViewById(selectedId);

            if (radio_customer.getText().equals("New Dealer")) {
                emp_Name = ed_emp_Name.getText().toString().trim();
            } else {
                emp_Name = ed_emp_Name1.getText().toString().trim();
            }
            System.out.println("#####EmployeeName==" + emp_Name);
            emp_No = ed_emp_No.getText().toString().trim();
            emp_Order = ed_emp_Order.getText().toString().trim();
            emp_Supply = ed_emp_Supply.getText().toString().trim();
            emp_Collection = ed_emp_Collection.getText().toString().trim();
            emp_Dist = ed_emp_Dist.getText().toString().trim();
            emp_Tal = ed_emp_Tal.getText().toString().trim();
            emp_Place = ed_emp_Place.getText().toString().trim();
            emp_Date = ed_emp_Date.getText().toString().trim();
            emp_Rdate = ed_emp_Rdate.getText().toString().trim();

            // Empty when no follow-up status was picked; AddEmpReport checks the live field, not
            // this copy, when deciding on a tour row.
            emp_Nf = ed_dealer_followupstatus.getText().toString().trim();
            Dealer_remark = ed_dealer_remark.getText().toString().trim();
            Scheme_Name = ed_Scheme.getText().toString().trim();
            Target = ed_Target.getText().toString().trim();
            Achievement = ed_Achievement.getText().toString().trim();

            // Checks run in a fixed order, and the first failure shows its message. The remark is
            // required in every case. A new dealer's contact, when given, must have at least 10
            // characters. While field promotion is checked, scheme, target and achievement are
            // required in that order. An empty contact is accepted for a new dealer, and old
            // dealers skip the length check; for example, a new dealer with contact "12345" stops
            // at "Invalid Contact No".
            if (!ed_dealer_remark.getText().toString().equals("")) {

                if (radio_customer.getText().equals("New Dealer")) {

                    if (!emp_No.equals("")) {

                        if (emp_No.length() < 10) {
                            alertMessage21("Invalid Contact No");

                        } else if (Chk_Field_Promotion.isChecked()) {

                            if (!Scheme_Name.equals("")) {

                                if (!Target.equals("")) {
                                    if (!Achievement.equals("")) {
                                        AddEmpReport("Offline Dealer Record Stored.");
                                    } else {
                                        alertMessage21("Enter Achievement...!!!");
                                    }

                                } else {
                                    alertMessage21("Enter Target...!!!");
                                }
                            } else {
                                alertMessage21("Enter Scheme Name...!!!");
                            }

                        } else {
                            AddEmpReport("Offline Dealer Record Stored.");
                        }

                    } else {

                        if (Chk_Field_Promotion.isChecked()) {

                            if (!Scheme_Name.equals("")) {

                                if (!Target.equals("")) {
                                    if (!Achievement.equals("")) {
                                        AddEmpReport("Offline Dealer Record Stored.");
                                    } else {
                                        alertMessage21("Enter Achievement...!!!");
                                    }
                                } else {
                                    alertMessage21("Enter Target...!!!");
                                }

                            } else {
                                alertMessage21("Enter Scheme Name...!!!");
                            }

                        } else {
                            AddEmpReport("Offline Dealer Record Stored.");
                        }
                    }

                } else {
                    if (Chk_Field_Promotion.isChecked()) {

                        if (!Scheme_Name.equals("")) {

                            if (!Target.equals("")) {
                                if (!Achievement.equals("")) {
                                    AddEmpReport("Offline Dealer Record Stored.");
                                } else {
                                    alertMessage21("Enter Achievement...!!!");
                                }
                            } else {
                                alertMessage21("Enter Target...!!!");
                            }

                        } else {
                            alertMessage21("Enter Scheme Name...!!!");

                        }
                    } else {
                        AddEmpReport("Offline Dealer Record Stored.");
                    }
                }

            } else {
                alertMessage21("Enter Dealer Remark....!!!");
            }

        });

        // Opening the dealer list finishes this activity, so unsaved input on every tab is
        // dropped.
        btn_emp_View.setOnClickListener(v -> {

            Intent i2 = new Intent(Activity_Report.this, Employee_Report.class);
            startActivity(i2);
            finish();

        });

        ed_farmer_Date.setOnClickListener(v -> {
            // Process to get Current Date

            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);


            // Launch Date Picker Dialog
            android.app.DatePickerDialog dpd = new android.app.DatePickerDialog(Activity_Report.this,
                    (view, selectedYear, monthOfYear, dayOfMonth) -> {
                        // Display Selected date in textbox
                        year = selectedYear;
                        month = monthOfYear;
                        day = dayOfMonth;
                        if (dayOfMonth < 10 && monthOfYear < 9) {
                            ed_farmer_Date.setText("" + year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        } else if (dayOfMonth < 10) {
                            ed_farmer_Date.setText("" + year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        } else if (monthOfYear < 9) {
                            ed_farmer_Date.setText("" + year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                        } else {
                            ed_farmer_Date.setText("" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }

                    }, mYear, mMonth, mDay);
            dpd.show();

        });

        // The crop picker reads the lists loaded when the farmer tab was shown; the chosen index
        // sets scropID.
        ed_farmer_Crop.setOnClickListener(v -> {

            ArrayAdapter<String> crop_adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, crop_name_list);
            new AlertDialog.Builder(Activity_Report.this)
                    .setTitle("Select Crop")
                    .setAdapter(crop_adapter, (dialog, which) -> {
                        ed_farmer_Crop.setText(crop_name_list.get(which));
                        scropID = crop_id_list.get(which);
                        dialog.dismiss();
                    }).create().show();
        });

        // Validates the farmer form in a fixed order and opens the AddFarmerReport confirmation
        // only when every required field is set. Name, district, taluka, place, crop, acreage and
        // contact come first, and the contact must have at least 10 characters. Then follow-up
        // status, date and remark are checked. Last, the checked demonstration box decides the
        // extra fields: product, quantity and stage for the first box, scheme, target and
        // achievement for the second, nothing when neither is checked.
        btn_farmer_Add.setOnClickListener(v -> {

            farmer_Productused = ed_Product_used.getText().toString().trim();
            farmer_Quantityused = ed_Qty_used.getText().toString().trim();
            farmer_Stage = ed_Stage.getText().toString().trim();

            farmer_Name = ed_farmer_Name.getText().toString().trim();
            farmer_Place = ed_farmer_Place.getText().toString().trim();
            farmer_No = ed_farmer_No.getText().toString().trim();
            farmer_Dist = ed_farmer_Dist.getText().toString().trim();
            farmer_Tal = ed_farmer_Tal.getText().toString().trim();
            farmer_Crop = ed_farmer_Crop.getText().toString().trim();
            farmer_Acarage = ed_farmer_Acarage.getText().toString().trim();
            farmer_Nf = ed_farmer_followupstatus.getText().toString().trim();
            farmer_Date = ed_farmer_Date.getText().toString().trim();
            farmer_Remark = ed_farmer_Remark.getText().toString().trim();

            Scheme_Name1 = ed_Scheme1.getText().toString().trim();
            Target1 = ed_Target1.getText().toString().trim();
            Achievement1 = ed_Achievement1.getText().toString().trim();

            if (!farmer_Name.equals("")) {

                if (!farmer_Dist.equals("")) {
                    if (!farmer_Tal.equals("")) {
                        if (!farmer_Place.equals("")) {
                            if (!farmer_Crop.equals("")) {
                                if (!farmer_Acarage.equals("")) {
                                    if (!farmer_No.equals("")) {
                                        if (farmer_No.length() >= 10) {
                                            if (!farmer_Nf.equals("")) {
                                                if (!farmer_Date.equals("")) {
                                                    if (!farmer_Remark.equals("")) {
                                                        if (Chk_Demostration.isChecked()) {
                                                            if (!farmer_Productused.equals("")) {
                                                                if (!farmer_Quantityused.equals("")) {
                                                                    if (!farmer_Stage.equals("")) {
                                                                        AddFarmerReport("Offline Farmer Record Stored.");
                                                                    } else {
                                                                        alertMessage21("Enter Stage Of Crop");
                                                                    }
                                                                } else {
                                                                    alertMessage21("Enter Quantity Used");
                                                                }
                                                            } else {
                                                                alertMessage21("Enter Product Used");
                                                            }
                                                        } else if (Chk_Demostration1.isChecked()) {
                                                            if (!Scheme_Name1.equals("")) {
                                                                if (!Target1.equals("")) {
                                                                    if (!Achievement1.equals("")) {
                                                                        AddFarmerReport("Offline Dealer Record Stored.");
                                                                    } else {
                                                                        alertMessage21("Enter Achievement...!!!");
                                                                    }
                                                                } else {
                                                                    alertMessage21("Enter Target...!!!");
                                                                }
                                                            } else {
                                                                alertMessage21("Enter Scheme Name");
                                                            }
                                                        } else {
                                                            AddFarmerReport("Offline Farmer Record Stored.");
                                                        }
                                                    } else {
                                                        alertMessage21("Please Enter Farmer Remark...!!");
                                                    }
                                                } else {
                                                    alertMessage21("Please Enter Date...!!");
                                                }
                                            } else {
                                                alertMessage21("Select Follow Up Status...!!");
                                            }
                                        } else {
                                            alertMessage21("invalid Contact No");
                                        }
                                    } else {
                                        alertMessage21("Please Enter Farmer Contactno.");
                                    }
                                } else {
                                    alertMessage21("Please Enter Acerage.");
                                }
                            } else {
                                alertMessage21("Please Select Crop.");
                            }
                        } else {
                            alertMessage21("Please Select Place.");
                        }
                    } else {
                        alertMessage21("Please Select Taluka.");
                    }
                } else {
                    alertMessage21("Please Select District.");
                }
            } else {
                alertMessage21("Please Enter Name.");
            }
        });

        // Passes the farmer picker ids to Farmer_Report, where an id is null if its picker was
        // never used, then finishes this activity.
        btn_farmer_View.setOnClickListener(v -> {

            Intent i = new Intent(Activity_Report.this, Farmer_Report.class);
            i.putExtra("cropID", scropID);
            i.putExtra("distID", sfdistID);
            i.putExtra("talID", sftalID);
            i.putExtra("placeID", sfplaceID);
            startActivity(i);
            finish();

        });

        // Reads the checked vehicle label into V_TYPE, copies FinalTotal back into ed_Total, and
        // snapshots every expense field as trimmed text; Daily_Expenses_Report posts these
        // snapshots.
        btn_expenses_Submit.setOnClickListener(v -> {

            // keep track of which RadioButton is selected
            selectedId1 = radio_emp1.getCheckedRadioButtonId();
            // find the radiobutton by returned id
            radio_customer = findViewById(selectedId1);
            V_TYPE = radio_customer.getText().toString();
            System.out.println("####Employeestatus===" + radio_customer.getText().toString());

            // FinalTotal is set by the amount watchers. Opening the expenses tab sets the fares to
            // "0", which fires those watchers and gives it a value.
            ed_Total.setText("" + FinalTotal);

            exp_Rdate = ed_exp_Rdate.getText().toString().trim();

            exp_Bus = ed_Busfair.getText().toString().trim();
            exp_Rail = ed_Railfair.getText().toString().trim();
            exp_Jeep = ed_Jeep.getText().toString().trim();
            exp_Fuel = ed_Fuel.getText().toString().trim();
            System.out.println("####NewField1===" + exp_Fuel);

            exp_Lodge = ed_Lodging.getText().toString().trim();
            exp_da = ed_DA.getText().toString().trim();
            exp_post = ed_Postage.getText().toString().trim();
            exp_other = ed_Other.getText().toString().trim();
            exp_total = ed_Total.getText().toString().trim();

            Ed_start_place = Ed_startplace.getText().toString().trim();
            Ed_end_place = Ed_endplace.getText().toString().trim();
            Ed_start_km = Ed_startkm.getText().toString().trim();
            Ed_end_km = Ed_endkm.getText().toString().trim();
            Ed_exp_remark = ed_exp_remark.getText().toString().trim();
            Edt_Total_Km = Ed_Total_Km.getText().toString().trim();

            System.out.println("####NewField1===" + exp_Bus);
            System.out.println("####NewField1===" + Ed_end_place);
            System.out.println("####NewField1===" + Ed_start_km);
            System.out.println("####NewField1===" + Ed_end_km);
            System.out.println("####NewField1===" + Ed_exp_remark);
            System.out.println("####NewField1===" + Edt_Total_Km);

            // Submission needs a date first, then a connection. Only then does the confirmation
            // show the total: a Total of 320 reads "Total Expenses : Rs.320.0/-", since FinalTotal
            // comes from Double.toString.
            if (exp_Rdate.equals("")) {
                alertMessage12("Please Select Date First.");
            } else {

                String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                if (status.equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                } else {
                    String submit = "Total Expenses : Rs." + FinalTotal + "/-";
                    SubmitExpenses(submit);
                }
            }

        });

        // Clears the main dealer fields for a new entry. Remark, scheme, target, achievement and
        // follow-up are left as they are.
        btn_emp_New.setOnClickListener(view -> {

            ed_emp_Name.requestFocus();
            ed_emp_Name.setText("");
            ed_emp_No.setText("");
            ed_emp_Dist.setText("");
            ed_emp_Tal.setText("");
            ed_emp_Place.setText("");
            ed_emp_Order.setText("");
            ed_emp_Supply.setText("");
            ed_emp_Collection.setText("");
            ed_emp_Date.setText("");

        });
        // Clears the main farmer fields. Follow-up, report date and the demonstration sections are
        // left as they are.
        btn_farmer_New.setOnClickListener(view -> {

            ed_farmer_Name.requestFocus();
            ed_farmer_Name.setText("");
            ed_farmer_Dist.setText("");
            ed_farmer_Tal.setText("");
            ed_farmer_Place.setText("");
            ed_farmer_No.setText("");
            ed_farmer_Crop.setText("");
            ed_farmer_Acarage.setText("");
            ed_farmer_Date.setText("");
            ed_farmer_Remark.setText("");

        });

        // Seeds the amount terms from the fields' starting text so the first watcher call sums the
        // right values. Double.parseDouble throws NumberFormatException on empty or non-numeric
        // text, so each of these fields needs a numeric starting text.
        Exp_Endkm = Ed_endkm.getText().toString().trim();
        Exp_Startkm = Ed_startkm.getText().toString().trim();
        exp_Bus = ed_Busfair.getText().toString().trim();
        exp_Rail = ed_Railfair.getText().toString().trim();
        exp_Jeep = ed_Jeep.getText().toString().trim();

        exp_Fuel = ed_Fuel.getText().toString().trim();

        exp_Lodge = ed_Lodging.getText().toString().trim();
        exp_da = ed_DA.getText().toString().trim();
        exp_post = ed_Postage.getText().toString().trim();
        exp_other = ed_Other.getText().toString().trim();
        exp_total = ed_Total.getText().toString().trim();

        startkm = Double.parseDouble(Exp_Startkm);
        endkm = Double.parseDouble(Exp_Endkm);
        Bus = Double.parseDouble(exp_Bus);
        Rail = Double.parseDouble(exp_Rail);
        Jeep = Double.parseDouble(exp_Jeep);

        Fuel = Double.parseDouble(exp_Fuel);

        Lodge = Double.parseDouble(exp_Lodge);
        DA = Double.parseDouble(exp_da);
        Postage = Double.parseDouble(exp_post);
        Other = Double.parseDouble(exp_other);

        // Each amount watcher re-reads its own field after every edit and stores the value in its
        // term. Empty text gives 0, and parseAmount turns unparseable text such as "." into 0. The
        // watcher then recomputes Total from all eight terms and writes it to ed_Total; for
        // example, Bus 120 with DA 200 and the rest 0 gives 320.0, shown as "320.0".
        ed_Busfair.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                exp_Bus = ed_Busfair.getText().toString().trim();

                // Clearing the field counts the bus fare as 0 instead of leaving its previous
                // value in Total.
                if (exp_Bus.equals("")) {
                    Bus = 0;

                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                } else {
                    Bus = parseAmount(exp_Bus);
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
            }
        });

        // Choosing bike resets the readings and amounts to "0", which fires the km and amount
        // watchers and zeroes those terms. The vehicle amount field is enabled for input and fuel
        // disabled.
        radio_bike.setOnClickListener(v -> {

            Ed_Total_Km.setText("0");
            Ed_startkm.setText("0");
            Ed_endkm.setText("0");
            ed_Jeep.setText("0");
            ed_Fuel.setText("0");

            Ed_startkm.setEnabled(true);
            Ed_endkm.setEnabled(true);
            ed_Jeep.setEnabled(true);
            ed_Fuel.setEnabled(false);
        });

        // Choosing jeep enables the readings, locks ed_Jeep and opens fuel, then resets the
        // readings and both amounts to "0" so their terms leave Total.
        radio_jeep.setOnClickListener(v -> {
            Ed_startkm.setEnabled(true);
            Ed_endkm.setEnabled(true);
            ed_Jeep.setEnabled(false);
            ed_Fuel.setEnabled(true);

            Ed_Total_Km.setText("0");
            Ed_startkm.setText("0");
            Ed_endkm.setText("0");

            ed_Jeep.setText("0");
            ed_Fuel.setText("0");

        });

        // Bus or train travel disables the readings and both vehicle amounts and leaves only the
        // fares open. Jeep and fuel are set to "0" so their terms drop out of Total; the readings
        // keep whatever text they had.
        radiobustrain.setOnClickListener(v -> {

            ed_Jeep.setEnabled(false);
            ed_Fuel.setEnabled(false);

            Ed_Total_Km.setEnabled(false);
            Ed_startkm.setEnabled(false);
            Ed_endkm.setEnabled(false);

            ed_Busfair.setEnabled(true);
            ed_Railfair.setEnabled(true);

            ed_Jeep.setText("0");
            ed_Fuel.setText("0");
            ed_Jeep.setEnabled(false);
            ed_Fuel.setEnabled(false);

        });

        // Recomputes the distance and the vehicle amount when the end reading changes. The checked
        // vehicle label decides the branch: "Car" prices the distance at Final_Cost1 into ed_Fuel,
        // and anything else prices it at Final_Cost into ed_Jeep. Setting those fields fires their
        // own watchers, so Total follows without further code here.
        Ed_endkm.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {

                selectedId1 = radio_emp1.getCheckedRadioButtonId();
                radio_customer1 = findViewById(selectedId1);

                if (radio_customer1.getText().equals("Car")) {

                    // with a direct bill the field keeps its key listener, otherwise it is made read-only
                    if (Bill_Type.equals("YES")) {
                        ed_Fuel.setTag(ed_Fuel.getKeyListener());
                        ed_Fuel.setKeyListener((KeyListener) ed_Fuel.getTag());
                    } else {
                        ed_Fuel.setTag(ed_Fuel.getKeyListener());
                        ed_Fuel.setKeyListener(null);
                    }

                    Exp_Endkm = Ed_endkm.getText().toString().trim();
                    Exp_Startkm = Ed_startkm.getText().toString().trim();

                    // An empty end reading shows "0.0" km and zeroes ed_Jeep; the fuel amount
                    // keeps its last value.
                    if (Exp_Endkm.equals("")) {
                        endkm = 0;
                        Final_Total_Km = Double.toString(endkm);
                        Ed_Total_Km.setText("" + Final_Total_Km);
                        ed_Jeep.setText("" + "0");
                    } else {
                        endkm = parseAmount(Exp_Endkm);
                        // An empty start reading counts as 0. For example, start 100, end 150 and
                        // Final_Cost1 "5.00" give Total_km 50.0 and RPK 250.0; without a direct
                        // bill ed_Fuel shows "250.0", and with one it shows "0". Final_Cost1 must
                        // be numeric text or parseDouble throws here.
                        startkm = Exp_Startkm.equals("") ? 0 : parseAmount(Exp_Startkm);
                        Double RPK2 = Double.parseDouble(Final_Cost1);
                        Double Total_km = endkm - startkm;
                        Final_Total_Km = Double.toString(Total_km);
                        Double RPK = RPK2 * Total_km;

                        // An end reading below the start, as happens while typing a longer number,
                        // shows 0 km and 0 in ed_Jeep instead of a negative amount.
                        if (Total_km < 0) {
                            Ed_Total_Km.setText("0");
                            ed_Jeep.setText("" + "0");

                        } else {

                            Ed_Total_Km.setText("" + Final_Total_Km);
                            ed_Jeep.setText("" + "0");
                            if (!Bill_Type.equals("YES")) {
                                ed_Fuel.setText("" + RPK);
                            } else {
                                ed_Fuel.setText("" + "0");
                            }
                        }
                    }

                } else {

                    // Outside "Car", the direct-bill choice applies to ed_Jeep instead: with "YES"
                    // the field keeps its key listener; otherwise the listener is parked in the
                    // tag and the field becomes read-only.
                    if (Bill_Type.equals("YES")) {
                        ed_Jeep.setTag(ed_Jeep.getKeyListener());
                        ed_Jeep.setKeyListener((KeyListener) ed_Jeep.getTag());
                    } else {
                        ed_Jeep.setTag(ed_Jeep.getKeyListener());
                        ed_Jeep.setKeyListener(null);
                    }


                    Exp_Endkm = Ed_endkm.getText().toString().trim();
                    Exp_Startkm = Ed_startkm.getText().toString().trim();

                    if (Exp_Endkm.equals("")) {
                        endkm = 0;
                        Final_Total_Km = Double.toString(endkm);
                        Ed_Total_Km.setText("" + Final_Total_Km);
                        ed_Jeep.setText("" + "0");
                    } else {
                        endkm = parseAmount(Exp_Endkm);
                        startkm = Exp_Startkm.equals("") ? 0 : parseAmount(Exp_Startkm);
                        // Same distance rule with Final_Cost: start 100, end 150 and Final_Cost
                        // "2.10" give 50.0 km and ed_Jeep "105.0". In this branch the amount is
                        // written whether or not the bill is direct.
                        Double RPK2 = Double.parseDouble(Final_Cost);
                        Double Total_km = endkm - startkm;
                        Final_Total_Km = Double.toString(Total_km);
                        Double RPK = RPK2 * Total_km;

                        if (Total_km < 0) {
                            Ed_Total_Km.setText("0");
                            ed_Jeep.setText("" + "0");

                        } else {

                            Ed_Total_Km.setText("" + Final_Total_Km);
                            ed_Jeep.setText("" + RPK);
                        }
                    }

                }

            }
        });

        // Mirror of the end-reading watcher, for changes to the start reading. An empty start
        // reading shows "0.0" km. An empty end reading counts as 0, so any positive start gives a
        // negative distance and a shown 0 until the end reading is typed.
        Ed_startkm.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {

                selectedId1 = radio_emp1.getCheckedRadioButtonId();
                radio_customer1 = findViewById(selectedId1);

                // Car branch, identical to the end-reading watcher: the fuel field's editability
                // follows Bill_Type, and the fuel amount is priced at Final_Cost1.
                if (radio_customer1.getText().equals("Car")) {

                    if (Bill_Type.equals("YES")) {
                        ed_Fuel.setTag(ed_Fuel.getKeyListener());
                        ed_Fuel.setKeyListener((KeyListener) ed_Fuel.getTag());
                    } else {
                        ed_Fuel.setTag(ed_Fuel.getKeyListener());
                        ed_Fuel.setKeyListener(null);
                    }


                    Exp_Endkm = Ed_endkm.getText().toString().trim();
                    Exp_Startkm = Ed_startkm.getText().toString().trim();

                    if (Exp_Startkm.equals("")) {
                        startkm = 0;
                        Final_Total_Km = Double.toString(startkm);
                        Ed_Total_Km.setText("" + Final_Total_Km);
                        ed_Jeep.setText("0");
                    } else {
                        // The end reading may still be empty here, so it falls back to 0 instead
                        // of going through parseAmount.
                        endkm = Exp_Endkm.equals("") ? 0 : parseAmount(Exp_Endkm);
                        startkm = parseAmount(Exp_Startkm);
                        Double RPK2 = Double.parseDouble(Final_Cost1);
                        Double Total_km = endkm - startkm;
                        Final_Total_Km = Double.toString(Total_km);

                        Double RPK = RPK2 * Total_km;

                        if (Total_km < 0) {
                            Ed_Total_Km.setText("0");
                            ed_Jeep.setText("" + "0");

                        } else {

                            Ed_Total_Km.setText("" + Final_Total_Km);
                            ed_Jeep.setText("" + "0");
                            if (!Bill_Type.equals("YES")) {
                                ed_Fuel.setText("" + RPK);
                            } else {
                                ed_Fuel.setText("" + "0");
                            }
                        }
                    }
                } else {

                    // Non-car branch: the direct-bill choice governs ed_Jeep's key listener, and
                    // the distance is priced at Final_Cost into ed_Jeep.
                    if (Bill_Type.equals("YES")) {
                        ed_Jeep.setTag(ed_Jeep.getKeyListener());
                        ed_Jeep.setKeyListener((KeyListener) ed_Jeep.getTag());
                    } else {
                        ed_Jeep.setTag(ed_Jeep.getKeyListener());
                        ed_Jeep.setKeyListener(null);
                    }


                    Exp_Endkm = Ed_endkm.getText().toString().trim();
                    Exp_Startkm = Ed_startkm.getText().toString().trim();

                    if (Exp_Startkm.equals("")) {
                        startkm = 0;
                        Final_Total_Km = Double.toString(startkm);
                        Ed_Total_Km.setText("" + Final_Total_Km);
                        ed_Jeep.setText("" + "0");
                    } else {
                        endkm = Exp_Endkm.equals("") ? 0 : parseAmount(Exp_Endkm);
                        startkm = parseAmount(Exp_Startkm);
                        Double RPK2 = Double.parseDouble(Final_Cost);
                        Double Total_km = endkm - startkm;
                        Final_Total_Km = Double.toString(Total_km);

                        Double RPK = RPK2 * Total_km;

                        if (Total_km < 0) {
                            Ed_Total_Km.setText("0");
                            ed_Jeep.setText("" + "0");

                        } else {

                            Ed_Total_Km.setText("" + Final_Total_Km);
                            ed_Jeep.setText("" + RPK);
                        }
                    }
                }

            }
        });

        // Rail fare term, kept by the same rule as the bus fare: empty text counts as 0, the other
        // seven terms are reused as they stand, and ed_Total is rewritten.
        ed_Railfair.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                exp_Rail = ed_Railfair.getText().toString().trim();

                if (exp_Rail.equals("")) {
                    Rail = 0;
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                } else {
                    Rail = parseAmount(exp_Rail);
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
            }
        });

        // Vehicle amount term. Besides typing, the km watchers and the vehicle radio listeners
        // write this field, which re-enters here and carries the priced distance into Total.
        ed_Jeep.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                exp_Jeep = ed_Jeep.getText().toString().trim();

                if (exp_Jeep.equals("")) {
                    Jeep = 0;
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                } else {
                    Jeep = parseAmount(exp_Jeep);
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
            }

        });

        // Fuel term. The car branch of the km watchers writes this field, so a car distance
        // reaches Total through this watcher.
        ed_Fuel.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                exp_Fuel = ed_Fuel.getText().toString().trim();

                if (exp_Fuel.equals("")) {
                    Fuel = 0;
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                } else {
                    Fuel = parseAmount(exp_Fuel);

                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);

                }
            }

        });

        // Lodging term, same rule: empty or unparseable text contributes 0 and Total is recomputed
        // from all eight terms.
        ed_Lodging.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                exp_Lodge = ed_Lodging.getText().toString().trim();

                if (exp_Lodge.equals("")) {
                    Lodge = 0;
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);

                } else {
                    Lodge = parseAmount(exp_Lodge);
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
            }
        });

        // DA term, same rule as the other amount watchers.
        ed_DA.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                exp_da = ed_DA.getText().toString().trim();
                if (exp_da.equals("")) {
                    DA = 0;
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                } else {
                    DA = parseAmount(exp_da);
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
            }
        });

        // Postage term, same rule as the other amount watchers.
        ed_Postage.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                exp_post = ed_Postage.getText().toString().trim();
                if (exp_post.equals("")) {
                    Postage = 0;
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                } else {
                    Postage = parseAmount(exp_post);
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }

            }
        });

        // Other-expenses term, the last of the eight summed into Total.
        ed_Other.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                exp_other = ed_Other.getText().toString().trim();
                if (exp_other.equals("")) {
                    Other = 0;
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                } else {
                    Other = parseAmount(exp_other);
                    Total = Bus + Rail + Jeep + Fuel + Lodge + DA + Postage + Other;
                    FinalTotal = Double.toString(Total);
                    ed_Total.setText("" + FinalTotal);
                }
            }
        });

    }

    /**
     * Lenient parse for amounts typed by hand: any text that Double.parseDouble rejects, such as
     * "" or "12a", gives 0 instead of throwing. Callers pass trimmed field text; a null argument
     * would raise NullPointerException, which is not caught here.
     */
    static double parseAmount(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Integer counterpart of parseAmount: "12" gives 12, while text that Integer.parseInt rejects,
     * such as "1.5" or "", gives 0.
     */
    public static int parseQuantity(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Confirmation before posting expenses, with msg showing the total. The close button starts
     * Daily_Expenses_Report and dismisses; the cancel button only dismisses. The dialog cannot be
     * cancelled with back, so one of the two buttons must be pressed.
     */
    void SubmitExpenses(String msg) {

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button cl = dialog.findViewById(R.id.close);
        cl.setOnClickListener(v -> {

            Daily_Expenses_Report();
            dialog.dismiss();

        });
        Button cl1 = dialog.findViewById(R.id.cancel);
        cl1.setOnClickListener(v -> {

            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Message dialog whose close button opens Check_Report and finishes this activity.
     */
    void alertMessage(String msg) {

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button cl = dialog.findViewById(R.id.close);
        cl.setOnClickListener(v -> {
            ed_Busfair.requestFocus();
            finish();
            Intent i = new Intent(Activity_Report.this, Check_Report.class);
            startActivity(i);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Plain validation message: the shared popup layout's cancel button is hidden, and close only
     * dismisses.
     */
    void alertMessage21(String msg) {

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button cl = dialog.findViewById(R.id.close);
        Button cancel = dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        cl.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Message whose close button moves focus to the bus fare field before dismissing; used for a
     * missing expense date.
     */
    void alertMessage12(String msg) {

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button cl = dialog.findViewById(R.id.close);
        cl.setOnClickListener(v -> {
            ed_Busfair.requestFocus();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Success message after expenses are accepted. Close finishes this activity and opens
     * Check_Report.
     */
    void alertMessage1(String msg) {

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button cancel = dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        Button cl = dialog.findViewById(R.id.close);
        cl.setOnClickListener(v -> {
            finish();
            Intent i = new Intent(Activity_Report.this, Check_Report.class);
            startActivity(i);

            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Plain message with the cancel button hidden, used for the on-leave reply.
     */
    void alertMessage5(String msg) {

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button cancel = dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        Button cl = dialog.findViewById(R.id.close);
        cl.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Plain message with the cancel button hidden, used for the already-sent and refused replies.
     */
    void alertMessage2(String msg) {

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button cancel = dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        Button cl = dialog.findViewById(R.id.close);
        cl.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Confirmation before saving a dealer visit. Close writes the dealer row, adds a tour row only
     * when a follow-up status was chosen, then blanks the dealer form. The follow-up check has to
     * run before that field is blanked a few lines later. Cancel blanks the same fields except the
     * remark, and saves nothing.
     */
    void AddEmpReport(String msg) {

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button cl = dialog.findViewById(R.id.close);
        Button cl1 = dialog.findViewById(R.id.cancel);
        cl.setOnClickListener(v -> {

            addEmpReport();

            if (!ed_dealer_followupstatus.getText().toString().equals("")) {
                addTourReport1();
            }
            ed_emp_Name.setText("");
            ed_emp_No.setText("");
            ed_emp_Order.setText("");
            ed_emp_Supply.setText("");
            ed_emp_Collection.setText("");
            ed_emp_Dist.setText("");
            ed_emp_Tal.setText("");
            ed_emp_Place.setText("");
            ed_emp_Date.setText("");
            ed_dealer_remark.setText("");
            ed_Scheme.setText("");
            ed_Target.setText("");
            ed_Achievement.setText("");
            ed_dealer_followupstatus.setText("");

            dialog.dismiss();


        });
        cl1.setOnClickListener(v -> {

            ed_emp_Name.setText("");
            ed_emp_No.setText("");
            ed_emp_Order.setText("");
            ed_emp_Supply.setText("");
            ed_emp_Collection.setText("");
            ed_emp_Dist.setText("");
            ed_emp_Tal.setText("");
            ed_emp_Place.setText("");
            ed_emp_Date.setText("");
            ed_Scheme.setText("");
            ed_Target.setText("");
            ed_Achievement.setText("");
            ed_dealer_followupstatus.setText("");

            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Confirmation before saving a farmer visit. Close writes the farmer row and, when a follow-up
     * status is set, a tour row; the farmer form stays filled in either case.
     */
    void AddFarmerReport(String msg) {

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);

        Button cl = dialog.findViewById(R.id.close);
        Button cl1 = dialog.findViewById(R.id.cancel);
        cl.setOnClickListener(v -> {

            addFarmerReport();

            if (!ed_farmer_followupstatus.getText().toString().equals("")) {
                addTourReport();
            }

            dialog.dismiss();


        });
        cl1.setOnClickListener(v -> {

            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Writes the dealer snapshot to the empReport table of mHelper's database, together with the
     * district, taluka and place ids picked on the dealer form. place_id is null when the place
     * was cleared by a later district or taluka change. The database is closed at the end of each
     * call.
     */
    private void addEmpReport() {

        dataBase = mHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("rdate", emp_Rdate);
        values.put("custname", emp_Name);
        values.put("custphone", emp_No);
        values.put("collection", emp_Collection);
        values.put("custdist", emp_Dist);
        values.put("dist_id", sddistID);
        values.put("custtal", emp_Tal);
        values.put("tal_id", sdtalID);
        values.put("custplace", emp_Place);
        values.put("place_id", sdplaceID);
        values.put("custorder", emp_Order);
        values.put("supply", emp_Supply);
        values.put("nf", emp_Nf);
        values.put("reportdate", emp_Date);
        values.put("empremark", Dealer_remark);
        values.put("schemename", Scheme_Name);
        values.put("target", Target);
        values.put("achievement", Achievement);

        System.out.println("###date===" + Dealer_remark);

        dataBase.insert("empReport", null, values);

        if (isUpdate) {
            dataBase.update("empReport", values, "id=" + id, null);
        } else {
            dataBase.insert("empReport", null, values);
        }

        dataBase.close();

    }

    /**
     * Hands the farmer snapshot, the sf-prefixed ids and scropID to
     * SQLiteAdapter.insertFarmerReport, between openToRead and close. The demonstration and scheme
     * values are passed even when their sections are unchecked, carrying whatever text those
     * fields hold.
     */
    private void addFarmerReport() {

        dbhelper.openToRead();
        dbhelper.insertFarmerReport(farmer_Name, farmer_No, farmer_Remark, farmer_Dist, sfdistID,
                farmer_Tal, sftalID, farmer_Place, sfplaceID, farmer_Crop, scropID, farmer_Acarage,
                farmer_Nf, farmer_Date, farmer_Productused, farmer_Quantityused, farmer_Stage,
                Scheme_Name1, Target1, Achievement1
        );

        dbhelper.close();

    }

    /**
     * Posts et_id to the customer list service through the app-wide Volley queue. A
     * non-cancellable progress dialog blocks input until one of the listeners dismisses it.
     */
    private void makeJsonGETCustomer() {

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap();
        params.put("et_id", emp_Id);

        final String reportURL = "https://reports-api.example/new_web_services/customer_list.php?";
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        queue.add(new CustomRequest(Request.Method.POST, reportURL, params,
                createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer()));

    }

    /**
     * On error, dismisses the progress dialog and logs; the user sees no message.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {

        return error -> {
            if (pDialog.isShowing())
                pDialog.dismiss();
            Log.i("##", "##" + error.toString());

        };
    }

    /**
     * Appends each cust_details entry's id and name to the dealer lists without clearing them
     * first. A parsing failure is printed, and the lists keep whatever was appended before it.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {

        return response -> {
            if (pDialog.isShowing())
                pDialog.dismiss();

            try {

                JSONArray customerlist = response.getJSONArray("cust_details");
                for (int i = 0; i < customerlist.length(); i++) {
                    JSONObject innerobjects = customerlist.getJSONObject(i);
                    String id = innerobjects.getString("cust_id");
                    String name = innerobjects.getString("cust_name");
                    cust_idlist.add(id);
                    cust_namelist.add(name);
                }

            } catch (Exception e) {

                System.out.println("Error in http connection " + e.toString());
            }

            Log.i("##", "##" + response.toString());
        };
    }

    /**
     * Requests the per-km rates for emp_Id. The reply arrives asynchronously, so the km watchers
     * use the current Final_Cost values until the success listener replaces them.
     */
    private void makeJsonGETCustomer123() {

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap();
        params.put("et_id", emp_Id);

        System.out.println("####Employee_Id===" + Emp_Id);
        final String reportURL = "https://reports-api.example/new_web_services/fuel_rate.php?";
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        queue.add(new CustomRequest(Request.Method.POST, reportURL, params,
                createRequestSuccessListenerCustomer123(), createRequestErrorListenerCustomer123()));

    }

    /**
     * On error the rates keep their current values and only the progress dialog is closed.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer123() {

        return error -> {
            if (pDialog.isShowing())
                pDialog.dismiss();
            Log.i("##", "##" + error.toString());

        };
    }

    /**
     * Each entry of et_rpk1 overwrites both rates, so with several entries the last one wins. A
     * failure partway through leaves whichever rates were already set and only prints the error.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer123() {

        return response -> {
            if (pDialog.isShowing())
                pDialog.dismiss();

            try {

                JSONArray customerlist = response.getJSONArray("et_rpk1");
                for (int i = 0; i < customerlist.length(); i++) {
                    JSONObject innerobjects = customerlist.getJSONObject(i);
                    Final_Cost = innerobjects.getString("et_rpk");
                    Final_Cost1 = innerobjects.getString("et_car_rpk");
                    System.out.println("####Final_Cost" + Final_Cost);
                    System.out.println("####Final_Cost" + Final_Cost1);
                }

            } catch (Exception e) {

                System.out.println("Error in http connection " + e.toString());
            }

            Log.i("##", "##" + response.toString());
        };
    }

    /**
     * Posts the expense snapshot taken by btn_expenses_Submit. The parameter names are those of
     * the service: for example, the vehicle amount goes as ex_j_b_km and the reading total as
     * ptr_total_km. The progress dialog stays up until one of the listeners below dismisses it.
     */
    private void Daily_Expenses_Report() {

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap();
        params.put("ex_tdate", exp_Rdate);
        params.put("v_type", V_TYPE);
        params.put("fk_et_id", emp_Id);
        params.put("ex_bus", exp_Bus);
        params.put("ex_rail", exp_Rail);
        params.put("ex_j_b_km", exp_Jeep);
        params.put("ex_loadg", exp_Lodge);
        params.put("ex_fuel", exp_Fuel);
        params.put("ex_d_a", exp_da);
        params.put("ex_postage", exp_post);
        params.put("ex_other", exp_other);
        params.put("ptr_start_place", Ed_start_place);
        params.put("ptr_end_place", Ed_end_place);
        params.put("ptr_start_reading", Ed_start_km);
        params.put("ptr_end_reading", Ed_end_km);
        params.put("ptr_total_km", Edt_Total_Km);
        params.put("ptr_remark", Ed_exp_remark);

        final String reportURL = "https://reports-api.example/new_web_services/ptr_expence1.php";
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        queue.add(new CustomRequest(Request.Method.POST, reportURL, params,
                createRequestSuccessListener_Daily_Expenses_Report(),
                createRequestErrorListener_Daily_Expenses_Report()));

    }

    /**
     * On a network or server error the progress dialog is dismissed and the error only logged. The
     * form stays filled, so the user can submit again.
     */
    private Response.ErrorListener createRequestErrorListener_Daily_Expenses_Report() {

        return error -> {
            Log.i("##", "##" + error.toString());
            if (pDialog.isShowing())
                pDialog.dismiss();

        };
    }

    /**
     * Maps the reply's "Sucess" text to a dialog by exact match. Only "One Record sucessfully
     * insereted." counts as accepted and leads on to Check_Report. The leave and already-sent
     * texts get their own messages, and anything else, including a reply without that key, gets
     * the generic refusal.
     */
    private Response.Listener<JSONObject> createRequestSuccessListener_Daily_Expenses_Report() {

        return response -> {
            if (pDialog.isShowing())
                pDialog.dismiss();
            Log.i("##", "##" + response.toString());

            try {

                Result = response.getString("Sucess");

                if (Result.equals("One Record sucessfully insereted.")) {
                    alertMessage1("Your Expenses Added.");

                } else if (Result.equals("Can Not submit daily report on date Bacause You On leave Today")) {
                    alertMessage5("Can Not submit daily report on date Bacause You On leave Today");
                } else if (Result.equals("Reported allready send")) {
                    alertMessage2("Report Allready Submitted.");
                } else {
                    alertMessage2("Can not submit daily report on this date.");
                }

            } catch (JSONException e) {
                e.printStackTrace();
                alertMessage2("Can not submit daily report on this date.");
            }
        };
    }

    /**
     * Adds a tour row from the farmer visit: date, place text, place id and the remark as purpose.
     */
    private void addTourReport() {

        dataBase = mHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("tourdate", farmer_Date);
        values.put("tourplace", farmer_Place);
        values.put("tourplace_id", sfplaceID);
        values.put("tourpurpose", farmer_Remark);

        dataBase.insert("tourReport", null, values);

        if (isUpdate) {
            dataBase.update("tourReport", values, "id=" + id, null);
        } else {
            dataBase.insert("tourReport", null, values);
        }

        dataBase.close();

    }

    /**
     * Same tour row, built from the dealer visit snapshot and sdplaceID.
     */
    private void addTourReport1() {

        dataBase = mHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("tourdate", emp_Date);
        values.put("tourplace", emp_Place);
        values.put("tourplace_id", sdplaceID);
        values.put("tourpurpose", Dealer_remark);

        dataBase.insert("tourReport", null, values);

        if (isUpdate) {
            dataBase.update("tourReport", values, "id=" + id, null);
        } else {
            dataBase.insert("tourReport", null, values);
        }

        dataBase.close();

    }

    private void addTaluka() {
    }

    /**
     * Fetches the talukas of sddistID from the masters service on a background thread, replacing
     * the taluka list objects instead of clearing them. Any failure is swallowed and leaves
     * whatever was added before it. A progress dialog blocks input from onPreExecute until
     * onPostExecute.
     */
    private class Get_empTaluka extends AsyncTask<Void, Void, Void> {

        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = ProgressDialog.show(Activity_Report.this, "", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... params) {

            tal_id_list = new ArrayList<String>();
            tal_name_list = new ArrayList<String>();

            // Creating JSON Parser instance
            JSONParser jParser = new JSONParser();
            try {
                JObj2 = jParser.getJSONFromUrl("https://masters-api.example/web_services/taluka_list.php?dt_id=" + sddistID);
                System.out.println("## hello");
                JSONArray res = JObj2.getJSONArray("taluka_table");
                System.out.println("## resultdataarray" + res);

                for (int i = 0; i < res.length(); i++) {
                    JSONObject innerobjects = res.getJSONObject(i);
                    talID = innerobjects.getString("tt_id");
                    talName = innerobjects.getString("tt_taluka");
                    System.out.println("## talID " + talID);
                    System.out.println("## talName " + talName);
                    tal_id_list.add(talID);
                    tal_name_list.add(talName);
                }

            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            pDialog.dismiss();

        }

    }

    /**
     * Same pattern for the places of sdtalID, replacing the shared place lists.
     */
    private class Get_empPlace extends AsyncTask<Void, Void, Void> {

        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = ProgressDialog.show(Activity_Report.this, "", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... params) {

            place_id_list = new ArrayList<String>();
            place_name_list = new ArrayList<String>();

            // Creating JSON Parser instance
            JSONParser jParser = new JSONParser();
            try {
                JObj3 = jParser.getJSONFromUrl("https://masters-api.example/web_services/place_list.php?tt_id=" + sdtalID);
                System.out.println("## hello");
                JSONArray res = JObj3.getJSONArray("place_table");
                System.out.println("## resultdataarray" + res);

                for (int i = 0; i < res.length(); i++) {
                    JSONObject innerobjects = res.getJSONObject(i);
                    placeID = innerobjects.getString("pt_id");
                    placeName = innerobjects.getString("pt_place");
                    System.out.println("## placeID " + placeID);
                    System.out.println("## distName " + placeName);
                    place_id_list.add(placeID);
                    place_name_list.add(placeName);
                }

            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            pDialog.dismiss();

        }

    }

    /**
     * Loads a dealer follow-up record for the "did" preference value and fills the dealer form
     * with it. Only the last element of the report array survives the loop. Values are
     * concatenated with "", so a field that was never set shows "null". Afterwards every key in
     * MyPrefs is cleared, including the "flag" value read in onCreate.
     */
    private class Get_Dealer_Folloup extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        String Name, Contact, Dist, Tal, Place, NF, Date, DDate, Order, Supply, Collection;
        JSONObject data;

        @Override
        protected Void doInBackground(Void... params) {

            // Runs on the background thread; an absent "did" gives an empty id in the query.
            SharedPreferences appData = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            empID = appData.getString("did", "");
            System.out.println("## EMPID " + empID);

            // Creating JSON Parser instance
            JSONParser jParser = new JSONParser();
            try {
                JObj = jParser.getJSONFromUrl("https://masters-api.example/web_services/frollow_dealer_report.php?ptr_did=" + empID);
                System.out.println("## hello");
                JSONArray res = JObj.getJSONArray("report");
                System.out.println("## resultdataarray" + res);

                for (int i = 0; i < res.length(); i++) {
                    JSONObject innerobjects = res.getJSONObject(i);
                    DDate = innerobjects.getString("ptr_ddate");
                    Name = innerobjects.getString("ptr_dname");
                    Contact = innerobjects.getString("ptr_dmob");
                    Order = innerobjects.getString("ptr_dorder");
                    Supply = innerobjects.getString("ptr_dsupply");
                    Collection = innerobjects.getString("ptr_dcolle");
                    Dist = innerobjects.getString("ptr_dis");
                    Tal = innerobjects.getString("ptr_taluka");
                    Place = innerobjects.getString("ptr_place");
                    NF = innerobjects.getString("ptr_nf");
                    Date = innerobjects.getString("ptr_tdate");

                }

            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            ed_emp_Rdate.setText("" + DDate);
            ed_emp_Name.setText("" + Name);
            ed_emp_No.setText("" + Contact);
            ed_emp_Order.setText("" + Order);
            ed_emp_Supply.setText("" + Supply);
            ed_emp_Collection.setText("" + Collection);
            ed_emp_Dist.setText("" + Dist);
            ed_emp_Tal.setText("" + Tal);
            ed_emp_Place.setText("" + Place);
            ed_emp_Date.setText("" + Date);

            SharedPreferences appData = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = appData.edit();
            editor.clear();
            editor.commit();
        }
    }

    /**
     * Farmer counterpart: reads "fid", keeps the last report element, fills the farmer form, then
     * clears MyPrefs the same way.
     */
    private class Get_Farmer_Folloup extends AsyncTask<Void, Void, Void> {

        String Name, Contact, Dist, Tal, Place, NF, Date, Remark, Crop, Acarage, FDate;
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            SharedPreferences appData = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            farID = appData.getString("fid", "");
            System.out.println("## FARID " + farID);

            // Creating JSON Parser instance
            JSONParser jParser = new JSONParser();
            try {
                JObj = jParser.getJSONFromUrl("https://masters-api.example/web_services/frollow_farmer_report.php?ptr_did=" + farID);
                System.out.println("## hello");
                JSONArray res = JObj.getJSONArray("report");
                System.out.println("## resultdataarray" + res);

                for (int i = 0; i < res.length(); i++) {
                    JSONObject innerobjects = res.getJSONObject(i);
                    FDate = innerobjects.getString("ptr_fdate");
                    Name = innerobjects.getString("ptr_fname");
                    Contact = innerobjects.getString("ptr_mob");
                    Dist = innerobjects.getString("ptr_dis");
                    Tal = innerobjects.getString("ptr_taluka");
                    Place = innerobjects.getString("ptr_place");
                    Crop = innerobjects.getString("ptr_crop");
                    Acarage = innerobjects.getString("ptr_ace");
                    NF = innerobjects.getString("ptr_nf");
                    Date = innerobjects.getString("ptr_tdate");
                    Remark = innerobjects.getString("ptr_r");

                }

            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            ed_farmer_Rdate.setText("" + FDate);
            ed_farmer_Name.setText("" + Name);
            ed_farmer_No.setText("" + Contact);
            ed_farmer_Dist.setText("" + Dist);
            ed_farmer_Tal.setText("" + Tal);
            ed_farmer_Place.setText("" + Place);
            ed_farmer_Crop.setText("" + Crop);
            ed_farmer_Acarage.setText("" + Acarage);
            ed_farmer_Date.setText("" + Date);
            ed_farmer_Remark.setText("" + Remark);

            SharedPreferences appData = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = appData.edit();
            editor.clear();
            editor.commit();
        }
    }

    /**
     * Posts the same expense fields as Daily_Expenses_Report, as form pairs through networkUtils
     * on a background thread. Result is written there and read in onPostExecute on the main
     * thread. When the request or parsing fails, Result keeps its previous value, which starts
     * empty and so leads to the generic refusal.
     */
    private class Submit_Expenses extends AsyncTask<Void, Void, Void> {

        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = ProgressDialog.show(Activity_Report.this, "", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            List<NameValuePair> localArrayList = new ArrayList();
            try {
                localArrayList.add(new BasicNameValuePair("ex_tdate", exp_Rdate));
                localArrayList.add(new BasicNameValuePair("v_type", V_TYPE));
                localArrayList.add(new BasicNameValuePair("fk_et_id", emp_Id));
                localArrayList.add(new BasicNameValuePair("ex_bus", exp_Bus));
                localArrayList.add(new BasicNameValuePair("ex_rail", exp_Rail));
                localArrayList.add(new BasicNameValuePair("ex_j_b_km", exp_Jeep));
                localArrayList.add(new BasicNameValuePair("ex_loadg", exp_Lodge));
                localArrayList.add(new BasicNameValuePair("ex_fuel", exp_Fuel));
                localArrayList.add(new BasicNameValuePair("ex_d_a", exp_da));
                localArrayList.add(new BasicNameValuePair("ex_postage", exp_post));
                localArrayList.add(new BasicNameValuePair("ex_other", exp_other));
                localArrayList.add(new BasicNameValuePair("ptr_start_place", Ed_start_place));
                localArrayList.add(new BasicNameValuePair("ptr_end_place", Ed_end_place));
                localArrayList.add(new BasicNameValuePair("ptr_start_reading", Ed_start_km));
                localArrayList.add(new BasicNameValuePair("ptr_end_reading", Ed_end_km));
                localArrayList.add(new BasicNameValuePair("ptr_total_km", Edt_Total_Km));
                localArrayList.add(new BasicNameValuePair("ptr_remark", Ed_exp_remark));


            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                String response = networkUtils.getNormalResponce("https://reports-api.example/new_web_services/ptr_expence1.php", (List) localArrayList);
                Log.i("##", "##" + response);

                data = new JSONObject(response);

                Result = data.getString("Sucess");

                System.out.println("####ResultExpences==" + Result);

            } catch (Exception e) {

                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();

            if (Result.equals("One Record sucessfully insereted.")) {
                alertMessage1("Your Expenses Added.");

            } else if (Result.equals("Can Not submit daily report on date Bacause You On leave Today")) {
                alertMessage5("Can Not submit daily report on date Bacause You On leave Today");
            } else if (Result.equals("Reported allready send")) {
                alertMessage2("Report Allready Submitted.");
            } else {
                alertMessage2("Can not submit daily report on this date.");
            }
        }
    }

    /**
     * Fetches the crop list from the masters service into new crop list objects, swallowing any
     * failure, behind a blocking progress dialog.
     */
    private class Get_Crop extends AsyncTask<Void, Void, Void> {

        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = ProgressDialog.show(Activity_Report.this, "", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... params) {

            crop_id_list = new ArrayList<String>();
            crop_name_list = new ArrayList<String>();

            // Creating JSON Parser instance
            JSONParser jParser = new JSONParser();
            try {
                JObj4 = jParser.getJSONFromUrl("https://masters-api.example/web_services/crop_list.php?");
                System.out.println("## hello");
                JSONArray res = JObj4.getJSONArray("crop_list");
                System.out.println("## resultdataarray" + res);

                for (int i = 0; i < res.length(); i++) {
                    JSONObject innerobjects = res.getJSONObject(i);
                    cropID = innerobjects.getString("crop_id");
                    cropName = innerobjects.getString("crop_name");
                    System.out.println("## crop_id " + cropID);
                    System.out.println("## crop_name " + cropName);
                    crop_id_list.add(cropID);
                    crop_name_list.add(cropName);
                }

            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            pDialog.dismiss();

        }

    }

    /**
     * Farmer counterpart of Get_empTaluka, fetching the talukas of sfdistID into new shared taluka
     * lists.
     */
    private class Get_farTaluka extends AsyncTask<Void, Void, Void> {

        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = ProgressDialog.show(Activity_Report.this, "", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... params) {

            tal_id_list = new ArrayList<String>();
            tal_name_list = new ArrayList<String>();

            // Creating JSON Parser instance
            JSONParser jParser = new JSONParser();
            try {
                JObj2 = jParser.getJSONFromUrl("https://masters-api.example/web_services/taluka_list.php?dt_id=" + sfdistID);
                System.out.println("## hello");
                JSONArray res = JObj2.getJSONArray("taluka_table");
                System.out.println("## resultdataarray" + res);

                for (int i = 0; i < res.length(); i++) {
                    JSONObject innerobjects = res.getJSONObject(i);
                    talID = innerobjects.getString("tt_id");
                    talName = innerobjects.getString("tt_taluka");
                    System.out.println("## talID " + talID);
                    System.out.println("## talName " + talName);
                    tal_id_list.add(talID);
                    tal_name_list.add(talName);
                }

            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            pDialog.dismiss();

        }

    }

    /**
     * Farmer counterpart of Get_empPlace, fetching the places of sftalID into new shared place
     * lists.
     */
    private class Get_farPlace extends AsyncTask<Void, Void, Void> {

        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = ProgressDialog.show(Activity_Report.this, "", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... params) {

            place_id_list = new ArrayList<String>();
            place_name_list = new ArrayList<String>();

            // Creating JSON Parser instance
            JSONParser jParser = new JSONParser();
            try {
                JObj3 = jParser.getJSONFromUrl("https://masters-api.example/web_services/place_list.php?tt_id=" + sftalID);
                System.out.println("## hello");
                JSONArray res = JObj3.getJSONArray("place_table");
                System.out.println("## resultdataarray" + res);

                for (int i = 0; i < res.length(); i++) {
                    JSONObject innerobjects = res.getJSONObject(i);
                    placeID = innerobjects.getString("pt_id");
                    placeName = innerobjects.getString("pt_place");
                    System.out.println("## placeID " + placeID);
                    System.out.println("## distName " + placeName);
                    place_id_list.add(placeID);
                    place_name_list.add(placeName);
                }

            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            pDialog.dismiss();

        }

    }

    /**
     * Fetches the district list into new district list objects, replacing those loaded from the
     * local table in onCreate; failures are swallowed.
     */
    private class Get_District extends AsyncTask<Void, Void, Void> {

        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = ProgressDialog.show(Activity_Report.this, "", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... params) {

            dist_id_list = new ArrayList<String>();
            dist_name_list = new ArrayList<String>();

            // Creating JSON Parser instance
            JSONParser jParser = new JSONParser();
            try {
                JObj1 = jParser.getJSONFromUrl("https://masters-api.example/web_services/district_list.php?");
                System.out.println("## hello");
                JSONArray res = JObj1.getJSONArray("district_table");
                System.out.println("## resultdataarray" + res);

                for (int i = 0; i < res.length(); i++) {
                    JSONObject innerobjects = res.getJSONObject(i);
                    distID = innerobjects.getString("dt_id");
                    distName = innerobjects.getString("dt_district");
                    System.out.println("## distID " + distID);
                    System.out.println("## distName " + distName);
                    dist_id_list.add(distID);
                    dist_name_list.add(distName);
                }

            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);
            pDialog.dismiss();

        }

    }

    /**
     * The toolbar's up arrow finishes this activity; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Fetches a rate for Emp_Id through networkUtils and overwrites only Final_Cost from each
     * et_rpk1 entry, so the last entry wins; Final_Cost1 is left unchanged.
     */
    private class Bike_Rate extends AsyncTask<Void, Void, Void> {

        JSONObject data, data2;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = ProgressDialog.show(Activity_Report.this, "", "Please Wait  ...!!!", true, false);
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            List<NameValuePair> localArrayList = new ArrayList();
            try {
                localArrayList.add(new BasicNameValuePair("et_id", Emp_Id));

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Log.i("", "##" + localArrayList.toString());
                String response = networkUtils.getNormalResponce("https://reports-api.example/new_web_services/fuel_rate.php?", (List) localArrayList);
                Log.i("##", "##" + response);

                data = new JSONObject(response);
                JSONArray wishlist = data.getJSONArray("et_rpk1");
                System.out.println("Array===" + wishlist);
                for (int i = 0; i < wishlist.length(); i++) {
                    JSONObject innerobjects = wishlist.getJSONObject(i);
                    Final_Cost = innerobjects.getString("et_rpk");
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
            pDialog.dismiss();
        }
    }

}
