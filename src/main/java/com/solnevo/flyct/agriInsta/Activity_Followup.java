/*
 * Shows one user's dealer and farmer follow-ups for a date in two list views. On creation it reads
 * a customer id from the local SQLite store, then posts that id with today's yyyy-MM-dd date to a
 * follow-up web service; the search button sends the same post with the date chosen in the date
 * field. Each JSON reply is split into two groups of parallel string lists, one for dealers and
 * one for farmers, where index i of every list in a group belongs to the same row, and those lists
 * are handed to Dealer_Followup_Adapter and Farmer_Followup_Adapter. The lists, the progress
 * dialog and the request parameters are activity fields that every request and response handler
 * reads and writes. Two AsyncTask classes hold the same parsing for GET requests made through
 * JSONParser.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Dealer_Followup_Adapter;
import adapters.Farmer_Followup_Adapter;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;
import config.JSONParser;

import database.SQLiteAdapter;
import database.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps all request state in fields, so the handlers below pass data to each other only through
 * them; a response handler reads whatever the lists and pDialog hold when it runs, not what they
 * held when its request was sent.
 */
public class Activity_Followup extends AppCompatActivity {


    /**
     * Dealer rows as parallel lists: the Volley response handlers append one value to each of
     * these sixteen lists per dealer, so position i in every list is the same dealer, and the
     * adapter depends on that alignment. dealer_srno_list holds the row's 1-based position as
     * text.
     */
    ArrayList<String> dealer_srno_list = new ArrayList<>();
    ArrayList<String> dealer_remark_list = new ArrayList<>();
    ArrayList<String> dealer_id_list = new ArrayList<>();
    ArrayList<String> dealer_name_list = new ArrayList<>();
    ArrayList<String> dealer_number_list = new ArrayList<>();
    ArrayList<String> dealer_order_list = new ArrayList<>();
    ArrayList<String> dealer_supply_list = new ArrayList<>();
    ArrayList<String> dealer_collection_list = new ArrayList<>();
    ArrayList<String> dealer_district_list = new ArrayList<>();
    ArrayList<String> dealer_taluka_list = new ArrayList<>();
    ArrayList<String> dealer_place_list = new ArrayList<>();
    ArrayList<String> dealer_nf_list = new ArrayList<>();
    ArrayList<String> dealer_date_list = new ArrayList<>();
    ArrayList<String> dealer_district_id_list = new ArrayList<>();
    ArrayList<String> dealer_taluka_id_list = new ArrayList<>();
    ArrayList<String> dealer_place_id_list = new ArrayList<>();

    /**
     * Farmer rows as sixteen parallel lists, kept aligned the same way as the dealer lists;
     * farmer_srno_list holds the 1-based position as text.
     */
    ArrayList<String> farmer_id_list = new ArrayList<>();
    ArrayList<String> farmer_srno_list = new ArrayList<>();
    ArrayList<String> farmer_name_list = new ArrayList<>();
    ArrayList<String> farmer_district_list = new ArrayList<>();
    ArrayList<String> farmer_taluka_list = new ArrayList<>();
    ArrayList<String> farmer_place_list = new ArrayList<>();
    ArrayList<String> farmer_crop_list = new ArrayList<>();
    ArrayList<String> farmer_ace_list = new ArrayList<>();
    ArrayList<String> farmer_nf_list = new ArrayList<>();
    ArrayList<String> farmer_date_list = new ArrayList<>();
    ArrayList<String> farmer_remark_list = new ArrayList<>();
    ArrayList<String> farmer_district_id_list = new ArrayList<>();
    ArrayList<String> farmer_taluka_id_list = new ArrayList<>();
    ArrayList<String> farmer_place_id_list = new ArrayList<>();
    ArrayList<String> farmer_crop_id_list = new ArrayList<>();
    ArrayList<String> farmer_number_list = new ArrayList<>();

    /**
     * A new adapter is made for each parsed reply and set on its list view, replacing the previous
     * one.
     */
    Dealer_Followup_Adapter dealer_adapter;
    Farmer_Followup_Adapter farmer_adapter;


    /**
     * Scratch fields the parsing loops overwrite for every row, so after a loop they hold the last
     * row's values; id is the exception, set once in onCreate and sent as et_id.
     */
    String dealer_id, dealer_Name, dealer_Number, farmer_id, farmer_Name, farmer_Number, id;

    /**
     * Read from SQLiteAdapter.getUSerID in onCreate; the requests in this class send id, not
     * USERID.
     */
    String USERID;
    SQLiteAdapter dbhandle;

    private ListView lv_View_dealer, lv_View_farmer;
    private Button Btn_Search;
    private ProgressDialog pDialog;
    /**
     * Holds the parsed reply of the AsyncTask fetches; it is overwritten by each fetch.
     */
    JSONObject JObj1 = null;
    private EditText ed_Date;
    /**
     * Text of ed_Date captured when search is pressed; makeJsonGETCustomer1 and
     * View_Todays_Followup1 send it as tdate.
     */
    String Date;

    /**
     * Last date chosen in the picker, with month zero-based as DatePicker delivers it, so March is
     * 2.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Today's date as yyyy-MM-dd, computed once in onCreate; the first request and
     * View_Todays_Followup send it as tdate.
     */
    String formattedDate;
    /**
     * Calendar taken in onCreate to build formattedDate; the date picker listener uses its own
     * local Calendar instead.
     */
    Calendar c;

    private AlertDialog dialog;
    /**
     * Today's year, month and day, refreshed each time the date field is tapped and used as the
     * picker's starting date.
     */
    private int mYear, mMonth, mDay;


    /**
     * Builds the screen, loads the customer id, wires the date field and search button, and only
     * then fires the first request, because that request sends id, which is set only by the
     * database read in the middle of this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would find nothing
        // otherwise.
        setContentView(R.layout.activity_followup);

        Toolbar toolbar = findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just installed by setSupportActionBar; the up
        // arrow it shows arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // yyyy-MM-dd is the same shape the date picker writes into ed_Date, so the first request
        // and a search send tdate in one format; the date comes from the device's default time
        // zone.
        c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        formattedDate = df.format(c.getTime());
        System.out.println("#####currentdate===" +formattedDate);

        ed_Date=findViewById(R.id.ed_date);
        Btn_Search=findViewById(R.id.img_search);
        lv_View_dealer = (ListView) findViewById(R.id.lv_view_dealer);
        lv_View_farmer = (ListView) findViewById(R.id.lv_view_farmer);

        // Tapping the field opens a picker preset to today; the field text is written only by the
        // picker callback.
        ed_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local Calendar shadows the field c, so the picker always starts from the
                // current moment of the tap.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(Activity_Followup.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                Activity_Followup.this.year = year;
                                Activity_Followup.this.month = monthOfYear;
                                Activity_Followup.this.day = dayOfMonth;

                                // Pads day and month to two digits. monthOfYear is zero-based, so
                                // monthOfYear < 9 means the shown month (monthOfYear + 1) is below
                                // 10; for example monthOfYear 2 with dayOfMonth 5 takes this first
                                // branch and gives year-03-05, while monthOfYear 10 with
                                // dayOfMonth 5 takes the second and gives year-11-05.
                                if(dayOfMonth<10&&monthOfYear<9){
                                    ed_Date.setText(Activity_Followup.this.year +"-" +  "0"+(monthOfYear +1) + "-" +"0"+dayOfMonth);
                                }else if(dayOfMonth<10){
                                    ed_Date.setText(Activity_Followup.this.year + "-"+ (monthOfYear + 1) +"-"+"0"+ dayOfMonth);
                                }else if(monthOfYear<9){
                                    ed_Date.setText(Activity_Followup.this.year +"-"+"0"+ (monthOfYear +1) + "-" + dayOfMonth);
                                }else {
                                    ed_Date.setText(Activity_Followup.this.year + "-"+ (monthOfYear + 1) + "-" + dayOfMonth);
                                }


                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });


        // The store is opened to read, closed, and opened again, so each of the two reads runs
        // between its own openToRead and close.
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        // USERID is kept separately; the requests below are built from id.
        USERID = dbhandle.getUSerID();
        dbhandle.close();
        dbhandle.openToRead();
        ArrayList<User> allusers = dbhandle.retrieveAllUser();
        // Walks every stored user and overwrites id each time, so id ends as the customer id of
        // the last user returned; with no users id stays null and the requests carry a null et_id.
        for (int i = 0; i < allusers.size(); i++) {
            id = allusers.get(i).getCust_id();
            System.out.println("###emp_Id==" + id);
        }
        dbhandle.close();



        Btn_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Empty text shows a toast and sends nothing; any other text is stored in Date and
                // sent as it stands.
                if(ed_Date.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "First Select Date...!!", Toast.LENGTH_LONG).show();
                }else {
                    Date=ed_Date.getText().toString();
                    // Date is assigned first because makeJsonGETCustomer1 reads that field when it
                    // builds its parameters.
                    makeJsonGETCustomer1();
                }
            }
        });

        // Loads today's follow-ups as soon as the screen opens, using formattedDate and the id
        // read above.
        makeJsonGETCustomer();

    }
    /**
     * The toolbar up arrow finishes the activity; any other item falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Posts et_id and today's date to the follow-up service, with a progress dialog the user
     * cannot cancel until one of the two listeners dismisses it. Only the id, name and number
     * lists and dealer_remark_list are replaced here; the rest are not reset, and they start empty
     * because this method is called once, from onCreate.
     */
    private void makeJsonGETCustomer() {

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        dealer_id_list = new ArrayList<>();
        dealer_name_list = new ArrayList<>();
        dealer_number_list = new ArrayList<>();
        farmer_id_list = new ArrayList<>();
        farmer_name_list = new ArrayList<>();
        farmer_number_list = new ArrayList<>();

        dealer_remark_list = new ArrayList<>();


        // The service receives et_id, the customer id from onCreate, and tdate, today's date as
        // yyyy-MM-dd.
        Map<String, String> params = new HashMap<>();
        params.put("et_id", id);
        params.put("tdate", formattedDate);

        // Uses the app-wide Volley queue from AppController; Volley delivers listener callbacks on
        // the main thread, so the listeners may touch views directly.
        RequestQueue queueCustomer = AppController.getInstance().getRequestQueue();

        queueCustomer.add(new CustomRequest(Request.Method.POST, "https://followup-service.example/new_web_services/today_tomarrow_folloup.php", params,
                createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer()));

    }


    /**
     * Dismisses the progress dialog and logs the error; neither list view gets an adapter here, so
     * on first load both stay empty and the user sees no message.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // pDialog is read when the callback runs, so it is the dialog of the latest
                // request; the isShowing check keeps a dismissed dialog from being dismissed
                // again.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }

    /**
     * Fills the dealer lists from the today_follow_dealer array, then the farmer lists from
     * today_follow_farmer, and builds both adapters. Each group has its own try block, so a
     * missing array or field in one group does not stop the other group from being parsed or both
     * adapters from being set.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {

                if (pDialog.isShowing())
                    pDialog.dismiss();

                // getJSONArray throws when the key is absent or is not an array; the catch below
                // then leaves the dealer lists as they were and parsing goes on to farmers.
                try {
                    JSONArray resultdataarray1 = object.getJSONArray("today_follow_dealer");
                    for (int i = 0; i < resultdataarray1.length(); i++) {

                        // Every field of a row is read before anything is appended, so a missing
                        // key throws before that row touches any list: earlier rows stay, the
                        // failing row and all rows after it are dropped, and the sixteen lists
                        // keep equal length.
                        JSONObject jsonObject = resultdataarray1.getJSONObject(i);
                        dealer_id = jsonObject.getString("ptr_did");
                        dealer_Name = jsonObject.getString("ptr_dname");
                        dealer_Number = jsonObject.getString("ptr_dmob");

                        String order = jsonObject.getString("ptr_dorder");
                        String supply = jsonObject.getString("ptr_dsupply");
                        String collection = jsonObject.getString("ptr_dcolle");
                        String nf = jsonObject.getString("ptr_nf");
                        String date = jsonObject.getString("ptr_ddate");

                        String district_id = jsonObject.getString("ptr_ddis");
                        String district = jsonObject.getString("ptr_ndis");
                        String taluka_id = jsonObject.getString("ptr_dtaluka");
                        String taluka = jsonObject.getString("ptr_ntaluka");
                        String place_id = jsonObject.getString("ptr_dplace");
                        String place = jsonObject.getString("ptr_nplace");
                        String remark = jsonObject.getString("remark");
                        System.out.println("###Remark====="+remark);
                        dealer_id_list.add(dealer_id);
                        // Serial numbers are the array position plus one, as text: the third
                        // element, i = 2, gets "3".
                        dealer_srno_list.add("" + (i + 1));

                        dealer_name_list.add(dealer_Name);
                        dealer_number_list.add(dealer_Number);

                        dealer_order_list.add(order);
                        dealer_supply_list.add(supply);
                        dealer_collection_list.add(collection);
                        dealer_district_list.add(district);
                        dealer_taluka_list.add(taluka);
                        dealer_place_list.add(place);
                        dealer_nf_list.add(nf);
                        dealer_date_list.add(date);

                        dealer_district_id_list.add(district_id);
                        dealer_taluka_id_list.add(taluka_id);
                        dealer_place_id_list.add(place_id);
                        dealer_remark_list.add(remark);
                    }

                } catch (Exception ex) {
                    System.out.println("Error in http connection " + ex.toString());
                }
                try {
                    // Same pattern as the dealer block; a failure here leaves the dealer rows
                    // already parsed in place.
                    JSONArray resultdataarray = object.getJSONArray("today_follow_farmer");
                    for (int i = 0; i < resultdataarray.length(); i++) {

                        // As with dealers, all reads of a row come before its appends. Values
                        // under the ptr_n keys go into the district, taluka, place and crop lists,
                        // while ptr_fdis, ptr_ftaluka, ptr_fplace and ptr_crop go into the
                        // matching id lists.
                        JSONObject jsonObject = resultdataarray.getJSONObject(i);
                        farmer_id = jsonObject.getString("ptr_did");
                        farmer_Name = jsonObject.getString("ptr_dfname");
                        farmer_Number = jsonObject.getString("ptr_mob");
                        String ptr_crop = jsonObject.getString("ptr_crop");
                        String ptr_ace = jsonObject.getString("ptr_ace");
                        String ptr_nf = jsonObject.getString("ptr_nf");
                        String ptr_fdate = jsonObject.getString("ptr_fdate");
                        String ptr_r = jsonObject.getString("ptr_r");


                        String ptr_fplace = jsonObject.getString("ptr_fplace");
                        String ptr_ftaluka = jsonObject.getString("ptr_ftaluka");
                        String ptr_fdis = jsonObject.getString("ptr_fdis");
                        String ptr_nplace = jsonObject.getString("ptr_nplace");
                        String ptr_ntaluka = jsonObject.getString("ptr_ntaluka");
                        String ptr_ndis = jsonObject.getString("ptr_ndis");
                        String ptr_ncrop = jsonObject.getString("ptr_ncrop");

                        farmer_id_list.add(farmer_id);
                        farmer_name_list.add(farmer_Name);
                        farmer_number_list.add(farmer_Number);
                        farmer_district_list.add(ptr_ndis);
                        farmer_taluka_list.add(ptr_ntaluka);
                        farmer_place_list.add(ptr_nplace);
                        farmer_crop_list.add(ptr_ncrop);
                        farmer_ace_list.add(ptr_ace);
                        farmer_nf_list.add(ptr_nf);
                        farmer_date_list.add(ptr_fdate);
                        farmer_remark_list.add(ptr_r);
                        farmer_district_id_list.add(ptr_fdis);
                        farmer_taluka_id_list.add(ptr_ftaluka);
                        farmer_place_id_list.add(ptr_fplace);
                        farmer_crop_id_list.add(ptr_crop);
                        farmer_srno_list.add("" + (i + 1));

                    }

                } catch (Exception ex) {
                    System.out.println("Error in http connection " + ex.toString());
                }

                // A new adapter is built from the current list fields; the arguments are
                // positional, so their order must match each adapter's constructor, where the
                // dealer remarks come last and the farmer remarks come before the four id lists.
                dealer_adapter = new Dealer_Followup_Adapter(Activity_Followup.this, dealer_srno_list, dealer_id_list, dealer_name_list, dealer_number_list, dealer_order_list, dealer_supply_list, dealer_collection_list,
                        dealer_district_list, dealer_taluka_list, dealer_place_list, dealer_nf_list, dealer_date_list,dealer_district_id_list,dealer_taluka_id_list,dealer_place_id_list,dealer_remark_list);
                lv_View_dealer.setAdapter(dealer_adapter);
                farmer_adapter = new Farmer_Followup_Adapter(Activity_Followup.this, farmer_srno_list, farmer_id_list, farmer_name_list, farmer_number_list, farmer_district_list, farmer_taluka_list, farmer_place_list, farmer_crop_list, farmer_ace_list, farmer_nf_list, farmer_date_list,farmer_remark_list,farmer_district_id_list,farmer_taluka_id_list,farmer_place_id_list,farmer_crop_id_list);
                lv_View_farmer.setAdapter(farmer_adapter);

                // Called only after both adapters are set, so each call works on the view with its
                // new adapter in place.
                Utility.setListViewHeightBasedOnChildren(lv_View_dealer);
                Utility.setListViewHeightBasedOnChildren(lv_View_farmer);

            }
        };
    }

    /**
     * Same post as makeJsonGETCustomer but with the date held in Date instead of formattedDate,
     * and with every list reset first; its replies go to the listeners ending in 1, whose error
     * path also clears the views.
     */
    private void makeJsonGETCustomer1() {


        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        dealer_id_list = new ArrayList<>();
        dealer_name_list = new ArrayList<>();
        dealer_number_list = new ArrayList<>();
        farmer_id_list = new ArrayList<>();
        farmer_name_list = new ArrayList<>();
        farmer_number_list = new ArrayList<>();

        dealer_remark_list = new ArrayList<>();

        // Clear the remaining lists so a new search does not show rows of the previous one
        dealer_srno_list = new ArrayList<>();
        dealer_order_list = new ArrayList<>();
        dealer_supply_list = new ArrayList<>();
        dealer_collection_list = new ArrayList<>();
        dealer_district_list = new ArrayList<>();
        dealer_taluka_list = new ArrayList<>();
        dealer_place_list = new ArrayList<>();
        dealer_nf_list = new ArrayList<>();
        dealer_date_list = new ArrayList<>();
        dealer_district_id_list = new ArrayList<>();
        dealer_taluka_id_list = new ArrayList<>();
        dealer_place_id_list = new ArrayList<>();
        farmer_srno_list = new ArrayList<>();
        farmer_district_list = new ArrayList<>();
        farmer_taluka_list = new ArrayList<>();
        farmer_place_list = new ArrayList<>();
        farmer_crop_list = new ArrayList<>();
        farmer_ace_list = new ArrayList<>();
        farmer_nf_list = new ArrayList<>();
        farmer_date_list = new ArrayList<>();
        farmer_remark_list = new ArrayList<>();
        farmer_district_id_list = new ArrayList<>();
        farmer_taluka_id_list = new ArrayList<>();
        farmer_place_id_list = new ArrayList<>();
        farmer_crop_id_list = new ArrayList<>();


        // tdate is the field text unchanged, normally the yyyy-MM-dd string the picker wrote.
        Map<String, String> params = new HashMap<>();
        params.put("et_id", id);
        params.put("tdate", Date);

        System.out.println("###val====="+id);
        System.out.println("###val====="+Date);

        RequestQueue queueCustomer = AppController.getInstance().getRequestQueue();

        queueCustomer.add(new CustomRequest(Request.Method.POST, "https://followup-service.example/new_web_services/today_tomarrow_folloup.php", params,
                createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1()));

    }


    /**
     * Unlike the first error listener, this one empties both list views and tells the user, so
     * rows from an earlier search do not stay on screen after a failed one.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
                // setAdapter(null) empties the views; the lists behind them were already reset
                // before this request was sent.
                lv_View_dealer.setAdapter(null);
                lv_View_farmer.setAdapter(null);
                Toast.makeText(getApplicationContext(), "Unable to load followups, please try again", Toast.LENGTH_LONG).show();
            }
        };
    }

    /**
     * Parses the reply the same way as createRequestSuccessListenerCustomer; because
     * makeJsonGETCustomer1 reset all thirty-two lists, the adapters show only this search's rows,
     * numbered from 1.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {

                if (pDialog.isShowing())
                    pDialog.dismiss();

                try {
                    // A missing or non-array today_follow_dealer leaves the dealer lists empty,
                    // since they were reset before the request.
                    JSONArray resultdataarray1 = object.getJSONArray("today_follow_dealer");
                    for (int i = 0; i < resultdataarray1.length(); i++) {

                        // As in the first listener, a missing key ends the dealer loop with
                        // complete rows only, and farmer parsing still runs.
                        JSONObject jsonObject = resultdataarray1.getJSONObject(i);
                        dealer_id = jsonObject.getString("ptr_did");
                        dealer_Name = jsonObject.getString("ptr_dname");
                        dealer_Number = jsonObject.getString("ptr_dmob");

                        String order = jsonObject.getString("ptr_dorder");
                        String supply = jsonObject.getString("ptr_dsupply");
                        String collection = jsonObject.getString("ptr_dcolle");
                        String nf = jsonObject.getString("ptr_nf");
                        String date = jsonObject.getString("ptr_ddate");

                        String district_id = jsonObject.getString("ptr_ddis");
                        String district = jsonObject.getString("ptr_ndis");
                        String taluka_id = jsonObject.getString("ptr_dtaluka");
                        String taluka = jsonObject.getString("ptr_ntaluka");
                        String place_id = jsonObject.getString("ptr_dplace");
                        String place = jsonObject.getString("ptr_nplace");
                        String remark = jsonObject.getString("remark");
                        System.out.println("###Remark====="+remark);
                        dealer_id_list.add(dealer_id);
                        dealer_srno_list.add("" + (i + 1));

                        dealer_name_list.add(dealer_Name);
                        dealer_number_list.add(dealer_Number);

                        dealer_order_list.add(order);
                        dealer_supply_list.add(supply);
                        dealer_collection_list.add(collection);
                        dealer_district_list.add(district);
                        dealer_taluka_list.add(taluka);
                        dealer_place_list.add(place);
                        dealer_nf_list.add(nf);
                        dealer_date_list.add(date);

                        dealer_district_id_list.add(district_id);
                        dealer_taluka_id_list.add(taluka_id);
                        dealer_place_id_list.add(place_id);
                        dealer_remark_list.add(remark);
                    }

                } catch (Exception ex) {
                    System.out.println("Error in http connection " + ex.toString());
                }
                try {
                    // A missing farmer array leaves the farmer lists empty without affecting the
                    // dealer rows already added.
                    JSONArray resultdataarray = object.getJSONArray("today_follow_farmer");
                    for (int i = 0; i < resultdataarray.length(); i++) {

                        JSONObject jsonObject = resultdataarray.getJSONObject(i);
                        farmer_id = jsonObject.getString("ptr_did");
                        farmer_Name = jsonObject.getString("ptr_dfname");
                        farmer_Number = jsonObject.getString("ptr_mob");
                        String ptr_crop = jsonObject.getString("ptr_crop");
                        String ptr_ace = jsonObject.getString("ptr_ace");
                        String ptr_nf = jsonObject.getString("ptr_nf");
                        String ptr_fdate = jsonObject.getString("ptr_fdate");
                        String ptr_r = jsonObject.getString("ptr_r");


                        String ptr_fplace = jsonObject.getString("ptr_fplace");
                        String ptr_ftaluka = jsonObject.getString("ptr_ftaluka");
                        String ptr_fdis = jsonObject.getString("ptr_fdis");
                        String ptr_nplace = jsonObject.getString("ptr_nplace");
                        String ptr_ntaluka = jsonObject.getString("ptr_ntaluka");
                        String ptr_ndis = jsonObject.getString("ptr_ndis");
                        String ptr_ncrop = jsonObject.getString("ptr_ncrop");

                        farmer_id_list.add(farmer_id);
                        farmer_name_list.add(farmer_Name);
                        farmer_number_list.add(farmer_Number);
                        farmer_district_list.add(ptr_ndis);
                        farmer_taluka_list.add(ptr_ntaluka);
                        farmer_place_list.add(ptr_nplace);
                        farmer_crop_list.add(ptr_ncrop);
                        farmer_ace_list.add(ptr_ace);
                        farmer_nf_list.add(ptr_nf);
                        farmer_date_list.add(ptr_fdate);
                        farmer_remark_list.add(ptr_r);
                        farmer_district_id_list.add(ptr_fdis);
                        farmer_taluka_id_list.add(ptr_ftaluka);
                        farmer_place_id_list.add(ptr_fplace);
                        farmer_crop_id_list.add(ptr_crop);
                        farmer_srno_list.add("" + (i + 1));

                    }

                } catch (Exception ex) {
                    System.out.println("Error in http connection " + ex.toString());
                }

                // Replaces whatever adapter an earlier load set, including the one set when the
                // screen opened.
                dealer_adapter = new Dealer_Followup_Adapter(Activity_Followup.this, dealer_srno_list, dealer_id_list, dealer_name_list, dealer_number_list, dealer_order_list, dealer_supply_list, dealer_collection_list,
                        dealer_district_list, dealer_taluka_list, dealer_place_list, dealer_nf_list, dealer_date_list,dealer_district_id_list,dealer_taluka_id_list,dealer_place_id_list,dealer_remark_list);
                lv_View_dealer.setAdapter(dealer_adapter);
                farmer_adapter = new Farmer_Followup_Adapter(Activity_Followup.this, farmer_srno_list, farmer_id_list, farmer_name_list, farmer_number_list, farmer_district_list, farmer_taluka_list, farmer_place_list, farmer_crop_list,
                                farmer_ace_list, farmer_nf_list, farmer_date_list, farmer_remark_list,farmer_district_id_list,farmer_taluka_id_list,farmer_place_id_list,farmer_crop_id_list);
                lv_View_farmer.setAdapter(farmer_adapter);

                Utility.setListViewHeightBasedOnChildren(lv_View_dealer);
                Utility.setListViewHeightBasedOnChildren(lv_View_farmer);

            }
        };
    }

    /**
     * Fetches follow-ups for Date with a GET request, et_id and tdate appended to the query
     * string, and fills the shared lists in doInBackground on a background thread; onPreExecute
     * and onPostExecute run on the main thread before and after it, showing and then dismissing
     * pDialog.
     */
    private class View_Todays_Followup1 extends AsyncTask<Void, Void, Void> {
        JSONObject data;

        /**
         * The dialog is shown indeterminate and cannot be cancelled, so it stays until
         * onPostExecute dismisses it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //create a progress bar
            pDialog = ProgressDialog.show(Activity_Followup.this, "", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... arg0) {


            // Replaces the id, name and number lists; the other lists are appended to as they
            // stand.
            dealer_id_list = new ArrayList<>();
            dealer_name_list = new ArrayList<>();
            dealer_number_list = new ArrayList<>();
            farmer_id_list = new ArrayList<>();
            farmer_name_list = new ArrayList<>();
            farmer_number_list = new ArrayList<>();

            //Creating JSON Parser instance
            JSONParser jParser = new JSONParser();

            // One try covers the fetch and both arrays, so any failure, such as no reply, a
            // missing array or a missing key, ends all parsing with nothing logged, and
            // onPostExecute builds the adapters from whatever rows were added.
            try {
                //getting JSON string from URL
                JObj1 = jParser.getJSONFromUrl("https://followup-legacy.example/web_services1/today_tomarrow_folloup.php?et_id=" + id + "&tdate=" + Date);
                System.out.println("## hello");

                JSONArray resultdataarray = JObj1.getJSONArray("today_follow_dealer");
                System.out.println("## resultdataarray" + resultdataarray);
                // Reads every field of a dealer row before appending any, so a failing row adds
                // nothing to the lists.
                for (int i = 0; i < resultdataarray.length(); i++) {

                    JSONObject jsonObject = resultdataarray.getJSONObject(i);
                    dealer_id = jsonObject.getString("ptr_did");
                    dealer_Name = jsonObject.getString("ptr_dname");
                    dealer_Number = jsonObject.getString("ptr_dmob");

                    String order = jsonObject.getString("ptr_dorder");
                    String supply = jsonObject.getString("ptr_dsupply");
                    String collection = jsonObject.getString("ptr_dcolle");
                    String nf = jsonObject.getString("ptr_nf");
                    String date = jsonObject.getString("ptr_ddate");

                    String district_id = jsonObject.getString("ptr_ddis");
                    String district = jsonObject.getString("ptr_ndis");
                    String taluka_id = jsonObject.getString("ptr_dtaluka");
                    String taluka = jsonObject.getString("ptr_ntaluka");
                    String place_id = jsonObject.getString("ptr_dplace");
                    String place = jsonObject.getString("ptr_nplace");

                    dealer_id_list.add(dealer_id);
                    dealer_srno_list.add("" + (i + 1));

                    dealer_name_list.add(dealer_Name);
                    dealer_number_list.add(dealer_Number);

                    dealer_order_list.add(order);
                    dealer_supply_list.add(supply);
                    dealer_collection_list.add(collection);
                    dealer_district_list.add(district);
                    dealer_taluka_list.add(taluka);
                    dealer_place_list.add(place);
                    dealer_nf_list.add(nf);
                    dealer_date_list.add(date);

                    dealer_district_id_list.add(district_id);
                    dealer_taluka_id_list.add(taluka_id);
                    dealer_place_id_list.add(place_id);

                }

                // Farmer parsing starts only after every dealer row succeeded, because both loops
                // share one try block.
                JSONArray resultdataarray1 = JObj1.getJSONArray("today_follow_farmer");
                System.out.println("## resultdataarray" + resultdataarray1);
                for (int i = 0; i < resultdataarray1.length(); i++) {

                    JSONObject jsonObject = resultdataarray1.getJSONObject(i);
                    farmer_id = jsonObject.getString("ptr_did");
                    farmer_Name = jsonObject.getString("ptr_dfname");
                    farmer_Number = jsonObject.getString("ptr_mob");
                    String ptr_crop = jsonObject.getString("ptr_crop");
                    String ptr_ace = jsonObject.getString("ptr_ace");
                    String ptr_nf = jsonObject.getString("ptr_nf");
                    String ptr_fdate = jsonObject.getString("ptr_fdate");
                    String ptr_r = jsonObject.getString("ptr_r");


                    String ptr_fplace = jsonObject.getString("ptr_fplace");
                    String ptr_ftaluka = jsonObject.getString("ptr_ftaluka");
                    String ptr_fdis = jsonObject.getString("ptr_fdis");
                    String ptr_nplace = jsonObject.getString("ptr_nplace");
                    String ptr_ntaluka = jsonObject.getString("ptr_ntaluka");
                    String ptr_ndis = jsonObject.getString("ptr_ndis");
                    String ptr_ncrop = jsonObject.getString("ptr_ncrop");

                    Log.d("demo", "" + dealer_Name);


                    System.out.println("## name " + farmer_Name);
                    System.out.println("## number " + farmer_Number);


                    farmer_id_list.add(farmer_id);
                    farmer_name_list.add(farmer_Name);
                    farmer_number_list.add(farmer_Number);
                    farmer_district_list.add(ptr_ndis);
                    farmer_taluka_list.add(ptr_ntaluka);
                    farmer_place_list.add(ptr_nplace);
                    farmer_crop_list.add(ptr_ncrop);
                    farmer_ace_list.add(ptr_ace);
                    farmer_nf_list.add(ptr_nf);
                    farmer_date_list.add(ptr_fdate);
                    farmer_remark_list.add(ptr_r);
                    farmer_district_id_list.add(ptr_fdis);
                    farmer_taluka_id_list.add(ptr_ftaluka);
                    farmer_place_id_list.add(ptr_fplace);
                    farmer_crop_id_list.add(ptr_crop);
                    farmer_srno_list.add("" + (i + 1));

                }
            } catch (Exception e) {
            }
            // Returns no result; the list fields carry the parsed rows to onPostExecute.
            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            super.onPostExecute(args);
            // pDialog here is the dialog created in onPreExecute unless another request replaced
            // the field in between.
            pDialog.dismiss();

            // Adapters are built on the main thread, after doInBackground has finished writing the
            // lists.
            dealer_adapter = new Dealer_Followup_Adapter(Activity_Followup.this, dealer_srno_list, dealer_id_list, dealer_name_list, dealer_number_list, dealer_order_list, dealer_supply_list, dealer_collection_list,
                    dealer_district_list, dealer_taluka_list, dealer_place_list, dealer_nf_list, dealer_date_list, dealer_district_id_list, dealer_taluka_id_list, dealer_place_id_list,dealer_remark_list);
            lv_View_dealer.setAdapter(dealer_adapter);
            farmer_adapter = new Farmer_Followup_Adapter(Activity_Followup.this, farmer_srno_list, farmer_id_list, farmer_name_list, farmer_number_list, farmer_district_list, farmer_taluka_list, farmer_place_list, farmer_crop_list, farmer_ace_list,
                    farmer_nf_list, farmer_date_list, farmer_remark_list, farmer_district_id_list, farmer_taluka_id_list, farmer_place_id_list, farmer_crop_id_list);
            lv_View_farmer.setAdapter(farmer_adapter);



            Utility.setListViewHeightBasedOnChildren(lv_View_dealer);
            Utility.setListViewHeightBasedOnChildren(lv_View_farmer);

        }
    }


    /**
     * Same flow as View_Todays_Followup1 but for today: it sends formattedDate, also reads each
     * dealer's remark, and replaces dealer_remark_list along with the id, name and number lists
     * before parsing.
     */
    private class View_Todays_Followup extends AsyncTask<Void, Void, Void> {
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //create a progress bar
            pDialog = ProgressDialog.show(Activity_Followup.this, "", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... arg0) {


            dealer_id_list = new ArrayList<>();
            dealer_name_list = new ArrayList<>();
            dealer_number_list = new ArrayList<>();
            farmer_id_list = new ArrayList<>();
            farmer_name_list = new ArrayList<>();
            farmer_number_list = new ArrayList<>();

            dealer_remark_list = new ArrayList<>();
            //Creating JSON Parser instance
            JSONParser jParser = new JSONParser();

            // As in View_Todays_Followup1, any exception in the fetch or in either loop ends
            // parsing, and the rows added before it are what the adapters show.
            try {
                //getting JSON string from URL
                JObj1 = jParser.getJSONFromUrl("https://followup-legacy.example/web_services1/today_tomarrow_folloup.php?et_id=" + id + "&tdate=" + formattedDate);
                System.out.println("## hello");

                JSONArray resultdataarray = JObj1.getJSONArray("today_follow_dealer");
                System.out.println("## resultdataarray1" + resultdataarray);
                for (int i = 0; i < resultdataarray.length(); i++) {

                    JSONObject jsonObject = resultdataarray.getJSONObject(i);
                    dealer_id = jsonObject.getString("ptr_did");
                    dealer_Name = jsonObject.getString("ptr_dname");
                    dealer_Number = jsonObject.getString("ptr_dmob");

                    String order = jsonObject.getString("ptr_dorder");
                    String supply = jsonObject.getString("ptr_dsupply");
                    String collection = jsonObject.getString("ptr_dcolle");
                    String nf = jsonObject.getString("ptr_nf");
                    String date = jsonObject.getString("ptr_ddate");

                    String district_id = jsonObject.getString("ptr_ddis");
                    String district = jsonObject.getString("ptr_ndis");
                    String taluka_id = jsonObject.getString("ptr_dtaluka");
                    String taluka = jsonObject.getString("ptr_ntaluka");
                    String place_id = jsonObject.getString("ptr_dplace");
                    String place = jsonObject.getString("ptr_nplace");
                    // remark is read with the other fields, before any append, so a dealer row
                    // missing it is dropped whole and the lists stay aligned.
                    String remark = jsonObject.getString("remark");
                    System.out.println("###Remark====="+remark);
                    dealer_id_list.add(dealer_id);
                    dealer_srno_list.add("" + (i + 1));

                    dealer_name_list.add(dealer_Name);
                    dealer_number_list.add(dealer_Number);

                    dealer_order_list.add(order);
                    dealer_supply_list.add(supply);
                    dealer_collection_list.add(collection);
                    dealer_district_list.add(district);
                    dealer_taluka_list.add(taluka);
                    dealer_place_list.add(place);
                    dealer_nf_list.add(nf);
                    dealer_date_list.add(date);

                    dealer_district_id_list.add(district_id);
                    dealer_taluka_id_list.add(taluka_id);
                    dealer_place_id_list.add(place_id);
                    dealer_remark_list.add(remark);

                }

                // Reached only when every dealer row parsed, since the dealer and farmer loops
                // share the try block.
                JSONArray resultdataarray1 = JObj1.getJSONArray("today_follow_farmer");
                System.out.println("## resultdataarray" + resultdataarray1);
                for (int i = 0; i < resultdataarray1.length(); i++) {

                    JSONObject jsonObject = resultdataarray1.getJSONObject(i);
                    farmer_id = jsonObject.getString("ptr_did");
                    farmer_Name = jsonObject.getString("ptr_dfname");
                    farmer_Number = jsonObject.getString("ptr_mob");
                    String ptr_crop = jsonObject.getString("ptr_crop");
                    String ptr_ace = jsonObject.getString("ptr_ace");
                    String ptr_nf = jsonObject.getString("ptr_nf");
                    String ptr_fdate = jsonObject.getString("ptr_fdate");
                    String ptr_r = jsonObject.getString("ptr_r");


                    String ptr_fplace = jsonObject.getString("ptr_fplace");
                    String ptr_ftaluka = jsonObject.getString("ptr_ftaluka");
                    String ptr_fdis = jsonObject.getString("ptr_fdis");
                    String ptr_nplace = jsonObject.getString("ptr_nplace");
                    String ptr_ntaluka = jsonObject.getString("ptr_ntaluka");
                    String ptr_ndis = jsonObject.getString("ptr_ndis");
                    String ptr_ncrop = jsonObject.getString("ptr_ncrop");




                    farmer_id_list.add(farmer_id);
                    farmer_name_list.add(farmer_Name);
                    farmer_number_list.add(farmer_Number);
                    farmer_district_list.add(ptr_ndis);
                    farmer_taluka_list.add(ptr_ntaluka);
                    farmer_place_list.add(ptr_nplace);
                    farmer_crop_list.add(ptr_ncrop);
                    farmer_ace_list.add(ptr_ace);
                    farmer_nf_list.add(ptr_nf);
                    farmer_date_list.add(ptr_fdate);
                    farmer_remark_list.add(ptr_r);
                    farmer_district_id_list.add(ptr_fdis);
                    farmer_taluka_id_list.add(ptr_ftaluka);
                    farmer_place_id_list.add(ptr_fplace);
                    farmer_crop_id_list.add(ptr_crop);
                    farmer_srno_list.add("" + (i + 1));

                }
            } catch (Exception e) {
            }
            // No result is returned; onPostExecute reads the list fields directly.
            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            super.onPostExecute(args);
            // Dismisses the dialog from onPreExecute, or the latest one if another request has
            // reassigned pDialog.
            pDialog.dismiss();

            // Builds both adapters from the list fields as they stand after doInBackground, in the
            // same positional order the Volley listeners use.
            dealer_adapter = new Dealer_Followup_Adapter(Activity_Followup.this, dealer_srno_list, dealer_id_list, dealer_name_list, dealer_number_list, dealer_order_list, dealer_supply_list, dealer_collection_list,
                    dealer_district_list, dealer_taluka_list, dealer_place_list, dealer_nf_list, dealer_date_list, dealer_district_id_list, dealer_taluka_id_list, dealer_place_id_list,dealer_remark_list);
            lv_View_dealer.setAdapter(dealer_adapter);
            farmer_adapter = new Farmer_Followup_Adapter(Activity_Followup.this, farmer_srno_list, farmer_id_list, farmer_name_list, farmer_number_list, farmer_district_list, farmer_taluka_list, farmer_place_list, farmer_crop_list, farmer_ace_list,
                    farmer_nf_list, farmer_date_list, farmer_remark_list, farmer_district_id_list, farmer_taluka_id_list, farmer_place_id_list, farmer_crop_id_list);
            lv_View_farmer.setAdapter(farmer_adapter);



            Utility.setListViewHeightBasedOnChildren(lv_View_dealer);
            Utility.setListViewHeightBasedOnChildren(lv_View_farmer);

        }
    }

}
