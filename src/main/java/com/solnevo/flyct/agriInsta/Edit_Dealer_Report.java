/*
 * Edits one saved dealer report row in the local SQLite table empReport and then returns to
 * Activity_Report. onCreate fills the form from the launching intent's extras, wires picker
 * dialogs for follow-up status, dealer, date and the district, taluka and place cascade, and
 * preloads the lookup lists from the local database using the ids it was given. The picker lists
 * are kept as parallel id and name lists, so the position tapped in a dialog selects the id at the
 * same index. District must be chosen before taluka, and taluka before place, because each choice
 * reloads the next level's lists. Confirming the update writes every form value back to the row
 * whose id came in the intent, finishes this screen and starts Activity_Report with Status "1".
 */
package com.solnevo.flyct.agriInsta;

import adapters.Crop_Adapter;
import adapters.ReporttAdapter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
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

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;
import config.JSONParser;

import database.Dealer;
import database.District;
import database.Place;
import database.SQLiteAdapter;
import database.SqlDbHelper;
import database.Taluka;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity that edits an existing report; three AsyncTask classes and a Volley request can also
 * refill the lookup and customer lists from web services.
 */
public class Edit_Dealer_Report extends AppCompatActivity{

    /**
     * Values read from the intent extras in onCreate. sddistID, sdtalID and sdplaceID start as the
     * row's saved ids, are replaced as the user picks new locations, and are what the update
     * writes to dist_id, tal_id and place_id.
     */
    String Id,Name,Number,Collection,Date,Supply,Nf,Dist,Taluka,Place,sddistID,Achievement,
            sdtalID,sdplaceID,empOrder,empDate,empremark,Scheme_Name,Target;

    /**
     * Set to today's date each time the date field is tapped, and used only as the picker's
     * starting position.
     */
    private int mYear, mMonth, mDay;
    /**
     * dataBase is opened writable from mHelper only inside the confirmation handler and closed
     * right after the update; lookups go through dbhandle instead.
     */
    private SQLiteDatabase dataBase;
    private SqlDbHelper mHelper;
    String Taluka_id,Place_id,Dist_id,Emp_Id,cropID,placeID,placeName,distID,distName,talID,talName;
    String emp_Id,id;
    private EditText ed_emp_Name,ed_emp_Date,ed_emp_Rdate,ed_emp_Dist,ed_emp_Tal,ed_emp_Place,
            ed_emp_No,ed_emp_Order,
            ed_emp_Collection,ed_emp_Supply,ed_emp_remark;

    private EditText ed_farmer_Date,ed_farmer_Rdate,ed_farmer_Dist,ed_farmer_Tal,ed_farmer_Place,
            ed_farmer_Acarage,ed_farmer_Crop,ed_farmer_Name,ed_farmer_No,ed_farmer_Remark;

    private Spinner emp_NF,farmer_NF;

    private Button btn_emp_New,btn_emp_View,btn_emp_Add, btn_farmer_Add, btn_farmer_New,
            btn_farmer_View,btn_expenses_Submit;



    double Bus=0.0,Rail=0.0,Jeep=0.0,Fuel=0.0,Lodge=0.0,DA=0.0,Postage=0.0,Other=0.0,Total=0.0;
    private EditText ed_Total,ed_Busfair,ed_Railfair,ed_Jeep,ed_Fuel,ed_Lodging,ed_DA,ed_Postage,ed_Other,ed_exp_Rdate;
    LinearLayout ll_Employee,ll_Farmer,ll_Expenses;
    TextView tv_Employee,tv_Farmer,tv_Expenses;
    String cropName;

    private boolean isUpdate = true;


    ReporttAdapter adapter;
    Crop_Adapter crop_adapter;
    EditText Edt_searchcrop;
    Button Btn_update;
    SQLiteAdapter dbhandle;
    SQLiteAdapter dbhelper;
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
    Dialog dialog;
    ListView listView;
    ImageView Img_Logo;
    RadioGroup radio_emp;
    RadioButton radio_customer,radio_olddealer,radio_newdealer;
    CheckBox Chk_Field_Promotion;
    LinearLayout Linear_Fieldpromotion;
    EditText follow_up_status,ed_emp_Name1,ed_Scheme,ed_Target,ed_Achievement;
    /**
     * Holds the contact number of the dealer last picked from the existing-dealer list.
     */
    String Dealer_Contact_No;
    /**
     * Read once in onCreate before the user can touch the group, so it reflects the layout's
     * initial check (-1 from RadioGroup when nothing is checked) and is not updated later.
     */
    int selectedId;
    /**
     * Parallel lists: the same index in cust_idlist, cust_namelist and cust_concactlist describes
     * one dealer. The dealer picker shows cust_namelist and reads the contact at the chosen index.
     */
    ArrayList<String> cust_concactlist = new ArrayList<String>();
    ArrayList<String> followup_status_list = new ArrayList<>();
     ArrayList<String> cust_idlist = new ArrayList<String>();
    ArrayList<String> cust_namelist = new ArrayList<String>();

    /**
     * Parallel id and name lists for the location cascade. Each picker dialog shows the name list
     * and copies the id at the tapped index into sddistID, sdtalID or sdplaceID.
     */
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
    String scropID,sfdistID,sfplaceID,sftalID;
    JSONObject JObj = null;
    JSONObject JObj1 = null;
    JSONObject JObj2 = null;
    JSONObject JObj3 = null;
    JSONObject JObj4 = null;
    String Result = "";
    String FinalTotal;

    /**
     * Last date chosen in the date picker; the picker writes them before building the date text.
     */
    private int day,month,year;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or every lookup below would return
        // null.
        setContentView(R.layout.activity_edit__dealer__report);
        mHelper = new SqlDbHelper(this);
        // dbhandle is reused for every read in this screen; each use opens it with openToRead and
        // closes it when done.
        dbhandle = new SQLiteAdapter(getApplicationContext());

        radio_emp = (RadioGroup)findViewById(R.id.radiousertype);

        radio_olddealer = (RadioButton) findViewById(R.id.radioolddealer);
        radio_newdealer = (RadioButton) findViewById(R.id.radionewdealer);
        Chk_Field_Promotion = (CheckBox) findViewById(R.id.Chk_Field_Promotion);
        Linear_Fieldpromotion = (LinearLayout) findViewById(R.id.Linear_Fieldpromotion);
        ed_Scheme = (EditText) findViewById(R.id.ed_scheme);
        ed_Target = (EditText) findViewById(R.id.ed_target);
        ed_Achievement = (EditText) findViewById(R.id.ed_achievement);


        // Toggles the scheme, target and achievement section; until the box is first clicked the
        // section keeps whatever visibility the layout gives it.
        Chk_Field_Promotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Chk_Field_Promotion.isChecked()){
                    Linear_Fieldpromotion.setVisibility(View.VISIBLE);
                } else {
                    Linear_Fieldpromotion.setVisibility(View.GONE);
                }

            }
        });

        selectedId = radio_emp.getCheckedRadioButtonId();



        Btn_update = (Button) findViewById(R.id.Btn_update);

        // Extras absent from the intent come back as null, and the location ids are later passed
        // straight to the taluka and place queries and to the update.
        Intent intent = getIntent();
        Id = intent.getStringExtra("uId");
        Name = intent.getStringExtra("empName");
        Number = intent.getStringExtra("empNumber");
        Collection = intent.getStringExtra("empCollection");
        Date = intent.getStringExtra("empRdate");
        Supply  = intent.getStringExtra("empSupply");
        Nf = intent.getStringExtra("empNf");
        Dist = intent.getStringExtra("empDist");
        Taluka  = intent.getStringExtra("empTal");
        Place = intent.getStringExtra("empPlace");
        sddistID = intent.getStringExtra("empDist_id");
        sdtalID = intent.getStringExtra("empTal_id");
        sdplaceID = intent.getStringExtra("empPlace_id");
        empOrder = intent.getStringExtra("empOrder");
        empDate = intent.getStringExtra("empDate");
        empremark = intent.getStringExtra("empremark");
        Scheme_Name = intent.getStringExtra("Scheme_Name");
        Target = intent.getStringExtra("Target");
        Achievement = intent.getStringExtra("Achievement");

        System.out.println("###date==="+empDate);
        follow_up_status = (EditText) findViewById(R.id.follow_up_status) ;
        // TYPE_NULL keeps the soft keyboard from opening, so this field acts only as a tap target
        // for the status picker below.
        follow_up_status.setInputType(InputType.TYPE_NULL);

        ed_emp_Rdate = (EditText)findViewById(R.id.ed_emp_rdate);
        ed_emp_Name = (EditText)findViewById(R.id.ed_emp_name);
        ed_emp_Name1 = (EditText)findViewById(R.id.ed_emp_name1);



        ed_emp_Name1.setInputType(InputType.TYPE_NULL);
        // The three status codes offered in the picker; they are added once in onCreate, so the
        // list never holds duplicates.
        followup_status_list.add("NF");
        followup_status_list.add("NI");
        followup_status_list.add("EC");

        follow_up_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is built on every tap from followup_status_list, and the dialog's
                // which index picks the matching code.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                        R.layout.dorpdowntext, followup_status_list);
                new AlertDialog.Builder(Edit_Dealer_Report.this).setTitle("Select Followup Status").setAdapter(adapter,
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                follow_up_status.setText(followup_status_list.get(which));
                            }
                        }).create().show();
            }
        });

        // Switching to an existing dealer reloads all dealers from the local table. The three
        // lists are cleared first so repeated taps do not append the same dealers again, and the
        // free-text name field is swapped for the picker field.
        radio_olddealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbhandle.openToRead();

                cust_idlist.clear();
                cust_namelist.clear();
                cust_concactlist.clear();


                // Each Dealer supplies id, name and contact, added in the same order so the three
                // lists stay index-aligned.
                ArrayList<Dealer> feedArrayList = dbhandle.retrieveAllDealer();
                System.out.println("####size"+feedArrayList.size());
                for (int i = 0; i < feedArrayList.size(); i++) {

                    String Etid = feedArrayList.get(i).getDealer_id();
                    String ECname = feedArrayList.get(i).getDealer_name();
                    String ECno = feedArrayList.get(i).getContact();
                    System.out.println("####customername" + ECname);
                    cust_idlist.add(Etid);
                    cust_namelist.add(ECname);
                    cust_concactlist.add(ECno);

                }
                dbhandle.close();

                ed_emp_Name1.setVisibility(View.VISIBLE);
                ed_emp_Name.setVisibility(View.GONE);
            }
        });

        // A new dealer is typed by hand, so the picker field is hidden and the phone is blanked in
        // case it was filled from an earlier dealer pick. ed_emp_No is assigned later in onCreate,
        // but this handler only runs after onCreate has finished.
        radio_newdealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_emp_Name.setVisibility(View.VISIBLE);
                ed_emp_Name1.setVisibility(View.GONE);
                ed_emp_No.setText("");
            }
        });

        // Hides any open keyboard, then lists cust_namelist, which stays empty until the
        // existing-dealer button has loaded it. Picking an entry fills the name, stores the
        // contact and copies it into the phone field.
        ed_emp_Name1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ed_emp_Name1.getWindowToken(), 0);

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                        R.layout.dorpdowntext, cust_namelist);
                new AlertDialog.Builder(Edit_Dealer_Report.this).setTitle("Select Dealer").setAdapter(adapter,
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                ed_emp_Name1.setText(cust_namelist.get(which));
                                Dealer_Contact_No = cust_concactlist.get(which);
                                ed_emp_No.setText(cust_concactlist.get(which));

                                dialog.dismiss();

                            }
                        }).create().show();
            }
        });

        ed_emp_Dist = (EditText)findViewById(R.id.ed_emp_dist);
        ed_emp_Tal = (EditText)findViewById(R.id.ed_emp_tal);
        ed_emp_Place = (EditText)findViewById(R.id.ed_emp_place);

        ed_emp_No = (EditText)findViewById(R.id.ed_emp_no);
        ed_emp_Order = (EditText)findViewById(R.id.ed_emp_order);
        ed_emp_Supply = (EditText)findViewById(R.id.ed_emp_supply);
        ed_emp_Collection = (EditText)findViewById(R.id.ed_emp_collection);
        ed_emp_Date = (EditText)findViewById(R.id.ed_emp_date);
        ed_emp_remark = (EditText) findViewById(R.id.ed_emp_remark);


        // Both ed_emp_Rdate and ed_emp_Date show empDate; the empRdate extra kept in Date is not
        // put into any field.
        ed_emp_Rdate.setText(empDate);
        ed_emp_Order.setText(empOrder);
        ed_emp_Name.setText(Name);
        ed_emp_Dist.setText(Dist);
        ed_emp_Tal.setText(Taluka);
        ed_emp_Place.setText(Place);
        ed_emp_No.setText(Number);
        ed_emp_Supply.setText(Supply);
        ed_emp_Collection.setText(Collection);
        ed_emp_Date.setText(empDate);
        ed_emp_remark.setText(empremark);
        follow_up_status.setText(Nf);
        ed_Scheme.setText(Scheme_Name);
        ed_Target.setText(Target);
        ed_Achievement.setText(Achievement);
        // The picker always opens on today's date, not on the date already in the field.
        ed_emp_Date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(Edit_Dealer_Report.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // The chosen values are stored in the activity fields first
                                // because the text below is built from
                                // Edit_Dealer_Report.this.year.
                                Edit_Dealer_Report.this.year=year;
                                Edit_Dealer_Report.this.month=monthOfYear;
                                Edit_Dealer_Report.this.day=dayOfMonth;

                                // yyyy-MM-dd with zero padding; monthOfYear is zero-based
                                if (dayOfMonth < 10 && monthOfYear < 9){
                                    // Both parts padded: monthOfYear 2 and dayOfMonth 5 give
                                    // "-03-05" after the year.
                                    ed_emp_Date.setText(Edit_Dealer_Report.this.year
                                            + "-0" + (monthOfYear + 1)
                                            + "-0" + dayOfMonth);
                                }else if (dayOfMonth < 10){
                                    // Only the day is padded: monthOfYear 10 and dayOfMonth 5 give
                                    // "-11-05".
                                    ed_emp_Date.setText(Edit_Dealer_Report.this.year
                                            + "-" + (monthOfYear + 1)
                                            + "-0" + dayOfMonth);
                                } else if (monthOfYear < 9)
                                    {
                                    // Only the month is padded: monthOfYear 0 and dayOfMonth 15
                                    // give "-01-15"; monthOfYear 8 still lands here as "-09".
                                    ed_emp_Date.setText(Edit_Dealer_Report.this.year
                                            + "-0" + (monthOfYear + 1)
                                            + "-" + dayOfMonth);
                                }else {
                                    // Neither part needs padding: monthOfYear 11 and dayOfMonth 25
                                    // give "-12-25".
                                    ed_emp_Date.setText(Edit_Dealer_Report.this.year
                                            + "-" + (monthOfYear + 1)
                                            + "-" + dayOfMonth);
                                }

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();



            }
        });


        // A view keeps a single click listener, so this one is replaced by the district listener
        // registered again further down in onCreate; only that later one runs on a tap.
        ed_emp_Dist.setOnClickListener(new View.OnClickListener()
        {


            @Override
            public void onClick(View v)
            {
                ed_emp_Tal.setText("");
                ed_emp_Place.setText("");
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                        R.layout.dorpdowntext, dist_name_list);
                new AlertDialog.Builder(Edit_Dealer_Report.this).setTitle("Select District").setAdapter(adapter,
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                ed_emp_Dist.setText(dist_name_list.get(which));
                                sddistID = dist_id_list.get(which);

                                dialog.dismiss();


                                // The taluka lists are cleared before the query so they hold only
                                // the newly chosen district's talukas, in the same order for ids
                                // and names.
                                dbhandle.openToRead();

                                tal_id_list.clear();
                                tal_name_list.clear();
                                System.out.println("####distid===" + sddistID);
                                ArrayList<Taluka> taluka_list = dbhandle.retrievePerticularTaluka(sddistID);
                                System.out.println("####size" + taluka_list.size());
                                for (int i = 0; i < taluka_list.size(); i++) {

                                    String taluka_id = taluka_list.get(i).getTaluka_id();
                                    String taluka_name = taluka_list.get(i).getTaluka_name();
                                    System.out.println("####customername" + taluka_name);
                                    tal_id_list.add(taluka_id);
                                    tal_name_list.add(taluka_name);
                                }
                                dbhandle.close();

                            }
                        }).create().show();



            }
        });

        // Replaced in the same way by the taluka listener registered later in onCreate.
        ed_emp_Tal.setOnClickListener(new View.OnClickListener()
        {


            @Override
            public void onClick(View v)
            {
                // The guard checks the district text, not sddistID, so any district text shown,
                // including the one prefilled from the intent, unlocks the taluka picker.
                if (ed_emp_Dist.getText().toString().equals(""))
                {
                    Toast.makeText(getApplicationContext(),"First Select District...!!!", Toast.LENGTH_LONG).show();
                }
                else
                {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                            R.layout.dorpdowntext, tal_name_list);
                    new AlertDialog.Builder(Edit_Dealer_Report.this).setTitle("Select Taluka").setAdapter(adapter,
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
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

                                        String place_id = place_list.get(i).getPlace_id();
                                        String place_name = place_list.get(i).getPlace_name();
                                        System.out.println("####customername" + place_name);
                                        place_id_list.add(place_id);
                                        place_name_list.add(place_name);
                                    }
                                    dbhandle.close();
                                }
                            }).create().show();


                }
            }
        });

        // Replaced in the same way by the place listener registered later in onCreate.
        ed_emp_Place.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (ed_emp_Tal.getText().toString().equals(""))
                {
                    Toast.makeText(getApplicationContext(),"First Select Taluka...!!!", Toast.LENGTH_LONG).show();
                }
                else
                    {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                            R.layout.dorpdowntext, place_name_list);
                    new AlertDialog.Builder(Edit_Dealer_Report.this).setTitle("Select Place").setAdapter(adapter,
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    ed_emp_Place.setText(place_name_list.get(which));
                                    sdplaceID = place_id_list.get(which);

                                    dialog.dismiss();


                                }
                            }).create().show();


                }
            }
        });



        // The district listener that stays in effect. Taluka and place text and ids are cleared as
        // soon as the dialog opens, so even backing out without a choice leaves no taluka or place
        // from the old district to be saved.
        ed_emp_Dist.setOnClickListener(new View.OnClickListener()
        {


            @Override
            public void onClick(View v)
            {
                ed_emp_Tal.setText("");
                ed_emp_Place.setText("");
                sdtalID = null;
                sdplaceID = null;
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                        R.layout.dorpdowntext, dist_name_list);
                new AlertDialog.Builder(Edit_Dealer_Report.this).setTitle("Select District").setAdapter(adapter,
                        new DialogInterface.OnClickListener() {

                            // Picking a district stores its id and reloads the taluka lists for
                            // it; the place lists are left unchanged until a taluka is chosen.
                            public void onClick(DialogInterface dialog, int which) {
                                ed_emp_Dist.setText(dist_name_list.get(which));
                                sddistID = dist_id_list.get(which);

                                dialog.dismiss();


                                dbhandle.openToRead();

                                tal_id_list.clear();
                                tal_name_list.clear();
                                System.out.println("####distid===" + sddistID);
                                ArrayList<Taluka> taluka_list = dbhandle.retrievePerticularTaluka(sddistID);
                                System.out.println("####size" + taluka_list.size());
                                for (int i = 0; i < taluka_list.size(); i++) {

                                    String taluka_id = taluka_list.get(i).getTaluka_id();
                                    String taluka_name = taluka_list.get(i).getTaluka_name();
                                    System.out.println("####customername" + taluka_name);
                                    tal_id_list.add(taluka_id);
                                    tal_name_list.add(taluka_name);
                                }
                                dbhandle.close();

                            }
                        }).create().show();



            }
        });

        // The taluka listener that stays in effect. It refuses to open while the district field is
        // empty and otherwise lists tal_name_list as last loaded.
        ed_emp_Tal.setOnClickListener(new View.OnClickListener()
        {


            @Override
            public void onClick(View v)
            {
                if (ed_emp_Dist.getText().toString().equals(""))
                {
                    Toast.makeText(getApplicationContext(),"First Select District...!!!", Toast.LENGTH_LONG).show();
                }
                else
                {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                            R.layout.dorpdowntext, tal_name_list);
                    new AlertDialog.Builder(Edit_Dealer_Report.this).setTitle("Select Taluka").setAdapter(adapter,
                            new DialogInterface.OnClickListener() {

                                // Choosing a taluka also clears the place text and sdplaceID,
                                // because the place belonged to the previous taluka, and then
                                // reloads the place lists for the new sdtalID.
                                public void onClick(DialogInterface dialog, int which) {
                                    ed_emp_Tal.setText(tal_name_list.get(which));
                                    ed_emp_Place.setText("");
                                    sdplaceID = null;
                                    sdtalID = tal_id_list.get(which);

                                    dialog.dismiss();

                                    dbhandle.openToRead();

                                    place_id_list.clear();
                                    place_name_list.clear();
                                    System.out.println("####distid===" + sdtalID);
                                    ArrayList<Place> place_list = dbhandle.retrievePerticularPlace(sdtalID);
                                    System.out.println("####size" + place_list.size());
                                    for (int i = 0; i < place_list.size(); i++) {

                                        String place_id = place_list.get(i).getPlace_id();
                                        String place_name = place_list.get(i).getPlace_name();
                                        System.out.println("####customername" + place_name);
                                        place_id_list.add(place_id);
                                        place_name_list.add(place_name);
                                    }
                                    dbhandle.close();
                                }
                            }).create().show();


                }
            }
        });

        // The place listener that stays in effect; it needs taluka text and shows place_name_list,
        // whose index also selects the id stored in sdplaceID.
        ed_emp_Place.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (ed_emp_Tal.getText().toString().equals(""))
                {
                    Toast.makeText(getApplicationContext(),"First Select Taluka...!!!", Toast.LENGTH_LONG).show();
                }
                else
                {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                            R.layout.dorpdowntext, place_name_list);
                    new AlertDialog.Builder(Edit_Dealer_Report.this).setTitle("Select Place").setAdapter(adapter,
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    ed_emp_Place.setText(place_name_list.get(which));
                                    sdplaceID = place_id_list.get(which);

                                    dialog.dismiss();


                                }
                            }).create().show();


                }
            }
        });




        // click event on update button

        Btn_update.setOnClickListener(new View.OnClickListener() {
            // Nothing is written here; the update only runs after the user confirms in the dialog
            // built by Update_Farmer_Report.
            @Override
            public void onClick(View view) {
            Update_Farmer_Report("Do you want to Update this record ?");

            }
        });

        // Preloads the cascade from the local database so the pickers work without reselecting a
        // district. Talukas come from the intent's sddistID and places from its sdtalID. The
        // taluka and place lists are not cleared first, but they are still empty because no
        // listener can have run yet.
        dbhandle.openToRead();



        dist_id_list.clear();
        dist_name_list.clear();

        ArrayList<District> district_list = dbhandle.retrieveAllDistrict();
        System.out.println("####size"+district_list.size());
        for (int i = 0; i < district_list.size(); i++) {

            String dist_id = district_list.get(i).getDist_id();
            String dist_name = district_list.get(i).getDist_name();
            System.out.println("####customername" + dist_name);
            dist_id_list.add(dist_id);
            dist_name_list.add(dist_name);

        }
        ArrayList<Taluka> talList = dbhandle.retrievePerticularTaluka(sddistID);
        for (int i = 0; i < talList.size(); i++) {
            tal_id_list.add(talList.get(i).getTaluka_id());
            tal_name_list.add(talList.get(i).getTaluka_name());
        }
        ArrayList<Place> placeList = dbhandle.retrievePerticularPlace(sdtalID);
        for (int i = 0; i < placeList.size(); i++) {
            place_id_list.add(placeList.get(i).getPlace_id());
            place_name_list.add(placeList.get(i).getPlace_name());
        }
        dbhandle.close();



    }






    /**
     * Shows a confirmation dialog with the given message. It is not cancelable, so only Yes or No
     * closes it, and only Yes writes to the database.
     */
    void Update_Farmer_Report( String Value ){

        final Dialog dialog = new Dialog(Edit_Dealer_Report.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView tv_Value = (TextView)dialog.findViewById(R.id.tv_popup);
        tv_Value.setText(""+ Value);

        Button cancel = (Button)dialog.findViewById(R.id.cancel);
        cancel.setText("No");
        Button ok = (Button)dialog.findViewById(R.id.close);
        ok.setText("Yes");


        ok.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                // Each form value goes into a ContentValues keyed by the empReport column names
                // below.
                dataBase = mHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                // The name comes from the free-text field only when the new-dealer button is
                // checked; in every other case, including neither button checked, it comes from
                // the dealer picker field.
                values.put("custname", (radio_newdealer.isChecked() ? ed_emp_Name : ed_emp_Name1).getText().toString());
                values.put("custphone", ed_emp_No.getText().toString());
                values.put("collection", ed_emp_Collection.getText().toString());
                values.put("reportdate", ed_emp_Date.getText().toString());
                values.put("supply", ed_emp_Supply.getText().toString());

                values.put("nf", follow_up_status.getText().toString());
                values.put("custdist", ed_emp_Dist.getText().toString());
                values.put("custtal", ed_emp_Tal.getText().toString());
                values.put("custplace", ed_emp_Place.getText().toString());
                // These ids can be null after a district or taluka change that was not followed by
                // a full reselection, and a null put into ContentValues is stored as SQL NULL.
                values.put("dist_id", sddistID);
                values.put("tal_id", sdtalID);
                values.put("place_id", sdplaceID);

                values.put("custorder", ed_emp_Order.getText().toString());
                values.put("empremark", ed_emp_remark.getText().toString());

                values.put("schemename", ed_Scheme.getText().toString());
                values.put("target", ed_Target.getText().toString());
                values.put("achievement", ed_Achievement.getText().toString());
                System.out.println("");
                // Only rows whose id column equals Id are changed. The count returned by update is
                // ignored, so the flow continues the same way whether a row matched or not.
                dataBase.update("empReport", values, "id=?", new String[]{String.valueOf(Id)});
                dataBase.close();

                // Clears the main form fields; status, scheme, target, achievement and the picker
                // name field are left as they are.
                ed_emp_Order.setText("");
                ed_emp_Name.setText("");
                ed_emp_Dist.setText("");
                ed_emp_Tal.setText("");
                ed_emp_Place.setText("");
                ed_emp_No.setText("");
                ed_emp_Supply.setText("");
                ed_emp_Collection.setText("");
                ed_emp_Date.setText("");
                ed_emp_remark.setText("");

                // finish only takes effect after this handler returns, so the intent below is
                // still started and the dialog still dismissed.
                Edit_Dealer_Report.this.finish();


                // call report activity
                Intent intent = new Intent(Edit_Dealer_Report.this,Activity_Report.class);
                // Activity_Report is started with Status "1", the same extra the back-button path
                // sends.
                intent.putExtra("Status","1");
                startActivity(intent);
                dialog.dismiss();



            }
        });

        // No only closes the dialog; the form and the database row stay untouched.
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();

    }






    /**
     * Loads talukas for sddistID from a web service. onPreExecute shows a non-cancelable progress
     * dialog on the UI thread, doInBackground fills the lists off it, and onPostExecute dismisses
     * the dialog.
     */
    private class Get_empTaluka extends AsyncTask<Void, Void, Void> {

        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = ProgressDialog.show(Edit_Dealer_Report.this
                    , "", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // The lists are replaced with new instances rather than cleared; the picker listeners
            // read the fields at tap time, so they see the new lists.
            tal_id_list = new ArrayList<String>();
            tal_name_list = new ArrayList<String>();
            JSONParser jsonParser = new JSONParser();
            try {

                // The district id is appended to the query string as is, and the response must
                // hold a taluka_table array whose entries have tt_id and tt_taluka.
                JObj2 = jsonParser.getJSONFromUrl("https://reports.example/web_services/taluka_list.php?dt_id="+sddistID);
                System.out.println("## hello");
                JSONArray jsonArray = JObj2.getJSONArray("taluka_table");
                System.out.println("## resultdataarray" + jsonArray);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject c = jsonArray.getJSONObject(i);

                    talID = c.getString("tt_id");
                    talName = c.getString("tt_taluka");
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
            // pDialog is the single shared field, so this dismisses the progress dialog most
            // recently assigned to it.
            pDialog.dismiss();

        }
    }


    /**
     * Same pattern as Get_empTaluka, filling the district lists from a district_table array of
     * dt_id and dt_district entries.
     */
    private class Get_District extends AsyncTask<Void, Void, Void> {

        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = ProgressDialog.show(Edit_Dealer_Report.this
                    , "", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            dist_id_list = new ArrayList<String>();
            dist_name_list = new ArrayList<String>();
            JSONParser jsonParser = new JSONParser();
            try {

                // The request carries no parameters, so every district the service returns is
                // loaded.
                JObj1 = jsonParser.getJSONFromUrl("https://reports.example/web_services/district_list.php?");
                System.out.println("## hello");
                JSONArray jsonArray = JObj1.getJSONArray("district_table");
                System.out.println("## resultdataarray" + jsonArray);

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject c = jsonArray.getJSONObject(i);
                    distID = c.getString("dt_id");
                    distName = c.getString("dt_district");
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
     * Same pattern, filling the place lists for sdtalID from a place_table array of pt_id and
     * pt_place entries.
     */
    private class Get_empPlace extends AsyncTask<Void, Void, Void> {

        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = ProgressDialog.show(Edit_Dealer_Report.this
                    , "", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            place_id_list = new ArrayList<String>();
            place_name_list = new ArrayList<String>();
            JSONParser jsonParser = new JSONParser();
            try {

                // sdtalID is appended directly, so a null id goes out as the text "null" in the
                // query.
                JObj3 = jsonParser.getJSONFromUrl("https://reports.example/web_services/place_list.php?tt_id="+sdtalID);
                System.out.println("## hello");
                JSONArray jsonArray = JObj3.getJSONArray("place_table");
                System.out.println("## resultdataarray" + jsonArray);

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject c = jsonArray.getJSONObject(i);
                    placeID = c.getString("pt_id");
                    placeName = c.getString("pt_place");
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
     * Shows a non-cancelable progress dialog and queues a POST with et_id set to emp_Id on the
     * app-wide Volley queue. The listeners below run on the main thread and close the dialog.
     */
    private void makeJsonGETCustomer() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("et_id",emp_Id);
        RequestQueue req = AppController.getInstance().getRequestQueue();

        CustomRequest jsonPostRequest = new CustomRequest(Request.Method.POST, "https://crm-portal.example/new_web_services/customer_list.php?", params,
                createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());


        // Adding to the queue returns at once; the customer lists change only when the success
        // listener runs.
        req.add(jsonPostRequest);

    }


    /**
     * Creates a new request error listener
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        // Closes the progress dialog if it is still open and logs the error; no list is changed.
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
     * Creates a new request success listener
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        // Appends cust_id and cust_name from the cust_details array to the customer lists without
        // clearing them first, so repeated responses accumulate entries. cust_concactlist is not
        // touched here.
        return new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();

                try {
                    JSONArray cust_details = response.getJSONArray("cust_details");


                    for (int i = 0; i < cust_details.length(); i++) {

                        JSONObject c = cust_details.getJSONObject(i);
                        String id = c.getString("cust_id");
                        String name = c.getString("cust_name");

                        cust_idlist.add(id);
                        cust_namelist.add(name);

                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }


                // The raw response is logged whether or not parsing succeeded.
                Log.i("##", "##" + response.toString());


            }

        };
    }

    /**
     * Overrides the default back behaviour, so leaving by back goes through the same
     * Activity_Report relaunch as a saved update.
     */
    @Override
    public void onBackPressed() {
        backButtonHandler();
        return;
    }

    public void backButtonHandler() {

        // The screen closes without saving, and Activity_Report is started again with Status "1".
        this.finish();
        Intent intent = new Intent(Edit_Dealer_Report.this, Activity_Report.class);
        intent.putExtra("Status","1");
        startActivity(intent);

    }



}
