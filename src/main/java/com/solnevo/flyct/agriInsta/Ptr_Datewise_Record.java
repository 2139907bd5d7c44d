/*
 * Shows one employee's records for a single date in three tabs, covering dealer visits, farmer
 * visits and expenses, each filled from a JSON web service. The employee id and date arrive as
 * intent extras in onCreate and are reused by every fetch, so they must be set before the first
 * task starts. Each tab button switches the visible panel and starts its own AsyncTask. That task
 * rebuilds a group of parallel string lists on a background thread and then binds a new adapter on
 * the UI thread. Tapping a row reads the same index from that tab's lists and shows the values in
 * a popup dialog, so each tab's lists must keep the same length and order.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Expenses_Adapter;
import adapters.Farmer_Adapter;
import adapters.Ptr_Dealer_Adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import config.JSONParser;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds all state shared by onCreate, the row and tab click handlers and the three inner AsyncTask
 * classes, which read and replace these fields directly rather than passing values through
 * parameters or results.
 */
public class Ptr_Datewise_Record extends AppCompatActivity {

    NetworkUtils networkUtils;

    /**
     * Tab buttons. After any tab click exactly one of them carries the layouttopselected
     * background and the other two carry layouttop.
     */
    Button Btn_dealer, Btn_farmer, Btn_expences;

    /**
     * Shared by all three tasks. Each onPreExecute assigns its own progress dialog here, and the
     * matching onPostExecute dismisses whatever this field holds at that moment.
     */
    private ProgressDialog pDialog;

    /**
     * Panels for the three tabs. A tab click sets its own panel to VISIBLE and the other two to
     * GONE.
     */
    LinearLayout Lin_dealer, Lin_farmer, Lin_expences;
    String dealer_id, dealer_Name, dealer_Number, dealer_Dist, dealer_Tal, dealer_Place, dealer_Order, dealer_Supply, dealer_Collection, dealer_NF, dealer_Date;
    String dName, dOrder, dSupply, dCollection, dDist, dTal, dPlace, dNF, dDate;
    /**
     * Scratch values for one element of the dealer JSON array. They are overwritten on each loop
     * pass and then appended to the lists below, so after a fetch they hold the last element
     * parsed.
     */
    String ptr_dealer_did, ptr_dealer_dname, ptr_dealer_mobileno, ptr_dealer_order, ptr_dealer_supply, ptr_dealer_collection, ptr_dealer_nf, ptr_dealer_ddate, ptr_dealer_ttime, ptr_dealer_tdate, ptr_dealer_place, ptr_dealer_taluka, ptr_dealer_district, ptr_dealer_superseniourstatus, ptr_dealer_seniourstatus;

    /**
     * Parallel dealer lists: index i of every list comes from the i-th element of the "ptr_delear"
     * array. All fifteen are appended in the same loop pass, so they always have equal length, and
     * a row position from the dealer list view indexes each of them.
     */
    ArrayList<String> ptrdealer_id_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_name_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_mobileno_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_order_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_supply_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_collection_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_nf_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_ddate_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_ttime_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_tdate_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_place_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_taluka_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_district_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_seniorstatus_list = new ArrayList<String>();
    ArrayList<String> ptrdealer_superserniorstatus_list = new ArrayList<String>();

    /**
     * Replaced with a new adapter at the end of every dealer fetch, whether or not the fetch
     * failed.
     */
    Ptr_Dealer_Adapter dealer_adapter;

    private ListView lv_View_dealer, lv_View_farmer, lv_View_expenses;

    Expenses_Adapter exp_adapter;

    /**
     * Scratch values for one farmer JSON element, overwritten on each loop pass of
     * View_Farmer_Report.
     */
    String farmer_id, farmer_Name, farmer_Number, farmer_Place, farmer_Crop, farmer_Acarage, farmer_NF, farmer_Date, farmer_Dist, farmer_Tal, farmer_nPlace;
    /**
     * Copies of the tapped farmer row, filled by the farmer item click handler just before its
     * popup is shown.
     */
    String fName, fNumber, fPlace, fCrop, fAcarage, fNF, fDate, fDist, fTal, fnPlace;
    /**
     * Parallel farmer lists, appended together per JSON element so index i refers to the same
     * farmer in each list.
     */
    ArrayList<String> farmer_id_list = new ArrayList<String>();
    ArrayList<String> farmer_name_list = new ArrayList<String>();
    ArrayList<String> farmer_number_list = new ArrayList<String>();
    ArrayList<String> farmer_place_list = new ArrayList<String>();
    ArrayList<String> farmer_crop_list = new ArrayList<String>();
    ArrayList<String> farmer_acarage_list = new ArrayList<String>();
    ArrayList<String> farmer_nf_list = new ArrayList<String>();
    ArrayList<String> farmer_date_list = new ArrayList<String>();
    ArrayList<String> farmer_dist_list = new ArrayList<String>();
    ArrayList<String> farmer_tal_list = new ArrayList<String>();
    ArrayList<String> farmer_nplace_list = new ArrayList<String>();
    Farmer_Adapter farmer_adapter;

    /**
     * Scratch values for one expense JSON element, overwritten on each loop pass of
     * View_Expenses_Report.
     */
    String exp_id, exp_Bus, exp_Rail, exp_Jeep, exp_Fuel, exp_Lodging, exp_DA, exp_Postage, exp_Other, exp_Date, exp_Total;
    /**
     * Copies of the tapped expense row, filled by the expense item click handler. The row's date
     * goes into exDate, declared below.
     */
    String exid, exBus, exRail, exJeep, exFuel, exLodging, exDA, exPostage, exOther, exTotal;
    /**
     * Parallel expense lists, appended together per JSON element so they stay equal length and
     * aligned by index.
     */
    ArrayList<String> exp_id_list = new ArrayList<String>();
    ArrayList<String> exp_bus_list = new ArrayList<String>();
    ArrayList<String> exp_rail_list = new ArrayList<String>();
    ArrayList<String> exp_jeep_list = new ArrayList<String>();
    ArrayList<String> exp_fuel_list = new ArrayList<String>();
    ArrayList<String> exp_lodge_list = new ArrayList<String>();
    ArrayList<String> exp_da_list = new ArrayList<String>();
    ArrayList<String> exp_postage_list = new ArrayList<String>();
    ArrayList<String> exp_other_list = new ArrayList<String>();
    ArrayList<String> exp_date_list = new ArrayList<String>();
    ArrayList<String> exp_total_list = new ArrayList<String>();


    /**
     * Local database helper. onCreate opens it for reading and closes it again around each query.
     */
    SQLiteAdapter dbhandle;

    /**
     * Employee_Id and Date come from the intent extras and go into every service URL. dNumber and
     * exDate hold values of a tapped dealer or expense row.
     */
    String Employee_Id, Date, searchDate, exDate, dNumber;
    String USERID, id;

    /**
     * Parsed response of the last dealer, farmer and expense fetch respectively, each kept until
     * the next fetch of that kind.
     */
    JSONObject JObj1 = null;
    JSONObject JObj2 = null;
    JSONObject JObj3 = null;
    private int day;
    private AlertDialog dialog;
    private int month;
    private int year;
    private int mDay;
    private int mMonth;
    private int mYear;
    LinearLayout mobile, electricity, dth;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up views, click handlers and local user data, then starts the dealer fetch as the
        // default tab.
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_ptr__datewise__record);
        networkUtils = new NetworkUtils();


        // A missing extra leaves the field null, and string concatenation later writes it into the
        // service URL as the text null.
        Intent i = getIntent();
        Employee_Id = i.getStringExtra("employeeid");
        Date = i.getStringExtra("date");
        System.out.println("####empid==" + Employee_Id);
        System.out.println("####empid==" + Date);

        Btn_dealer = findViewById(R.id.Btn_dealer);
        Btn_farmer = findViewById(R.id.Btn_farmer);
        Btn_expences = findViewById(R.id.Btn_expences);

        lv_View_dealer = findViewById(R.id.lv_view_dealer);
        lv_View_farmer = findViewById(R.id.lv_view_farmer);
        lv_View_expenses = findViewById(R.id.lv_view_expenses);

        Lin_dealer = findViewById(R.id.lineardealer);
        Lin_farmer = findViewById(R.id.linearfarmer);
        Lin_expences = findViewById(R.id.linearexpences);

        // Marks the dealer tab as selected to match the dealer fetch started at the end of this
        // method.
        Btn_dealer.setBackgroundResource(R.drawable.layouttopselected);
        Btn_farmer.setBackgroundResource(R.drawable.layouttop);
        Btn_expences.setBackgroundResource(R.drawable.layouttop);


        dbhandle = new SQLiteAdapter(getApplicationContext());

        // Opened and closed around one read so the handle is released before the next query
        // reopens it.
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();
        ArrayList<User> al = dbhandle.retrieveAllUser();

        // Each pass overwrites id, so it ends with the last user's cust id. With users whose ids
        // are A, B, C, id becomes C. With no users the loop never runs and id keeps its default
        // null.
        for (int j = 0; j < al.size(); j++) {
            id = al.get(j).getCust_id();

        }
        dbhandle.close();


        // Row taps read the tapped position from the parallel dealer lists. The lambda parameter
        // id shadows the activity field of the same name inside this handler.
        lv_View_dealer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // The position is in range because the adapter was built from ptrdealer_name_list,
                // which has the same length as every other dealer list.
                dName = ptrdealer_name_list.get(position);
                dNumber = ptrdealer_mobileno_list.get(position);
                dOrder = ptrdealer_order_list.get(position);
                dSupply = ptrdealer_supply_list.get(position);
                dCollection = ptrdealer_collection_list.get(position);
                dDist = ptrdealer_district_list.get(position);
                dTal = ptrdealer_taluka_list.get(position);
                dPlace = ptrdealer_place_list.get(position);
                dNF = ptrdealer_nf_list.get(position);
                dDate = ptrdealer_ddate_list.get(position);

                // A new Dialog is built on each tap and lives until its close button dismisses it.
                final Dialog dialog = new Dialog(Ptr_Datewise_Record.this);
                dialog.setContentView(R.layout.popup_daily_report);
                dialog.setTitle("Title...");


                TextView ptrdealer_name = (TextView) dialog.findViewById(R.id.tv_dealer_name);
                TextView number = (TextView) dialog.findViewById(R.id.tv_number);
                TextView ptrdealer_order = (TextView) dialog.findViewById(R.id.tv_order);
                TextView ptrdealer_supply = (TextView) dialog.findViewById(R.id.tv_supply);
                TextView ptrdealer_collection = (TextView) dialog.findViewById(R.id.tv_collection);
                TextView ptrdealer_dist = (TextView) dialog.findViewById(R.id.tv_dist);
                TextView ptrdealer_tal = (TextView) dialog.findViewById(R.id.tv_tal);
                TextView ptrdealer_place = (TextView) dialog.findViewById(R.id.tv_place);
                TextView ptrdealer_nf = (TextView) dialog.findViewById(R.id.tv_nf);
                TextView ptrdealer_date = (TextView) dialog.findViewById(R.id.tv_date);

                // Concatenating with a string turns a null value into the text null instead of
                // passing null to setText.
                ptrdealer_name.setText("" + dName);
                number.setText("" + dNumber);
                ptrdealer_order.setText("" + dOrder);
                ptrdealer_supply.setText("" + dSupply);
                ptrdealer_collection.setText("" + dCollection);
                ptrdealer_dist.setText("" + dDist);
                ptrdealer_tal.setText("" + dTal);
                ptrdealer_place.setText("" + dPlace);
                ptrdealer_nf.setText("" + dNF);
                ptrdealer_date.setText("" + dDate);

                Button okDialogButton = (Button) dialog.findViewById(R.id.close);
                okDialogButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }

                });


                dialog.show();
            }
        });

        // Farmer rows use the same text view ids as the dealer popup, but inside the
        // popup_farmer_report layout. The assignments below map farmer values onto those ids.
        lv_View_farmer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // Copies the tapped row's values from the farmer lists, using the same index for
                // each.
                fName = farmer_name_list.get(position);
                fNumber = farmer_number_list.get(position);
                fPlace = farmer_place_list.get(position);
                fCrop = farmer_crop_list.get(position);
                fAcarage = farmer_acarage_list.get(position);
                fNF = farmer_nf_list.get(position);
                fDate = farmer_date_list.get(position);
                fDist = farmer_dist_list.get(position);
                fTal = farmer_tal_list.get(position);
                // fnPlace and fPlace both come from the "ptr_place" key during parsing, so they
                // always hold the same value.
                fnPlace = farmer_nplace_list.get(position);


                final Dialog dialog = new Dialog(Ptr_Datewise_Record.this);
                dialog.setContentView(R.layout.popup_farmer_report);
                dialog.setTitle("Title...");


                TextView ptrdealer_name = (TextView) dialog.findViewById(R.id.tv_dealer_name);
                TextView number = (TextView) dialog.findViewById(R.id.tv_number);
                TextView ptrdealer_order = (TextView) dialog.findViewById(R.id.tv_order);
                TextView ptrdealer_supply = (TextView) dialog.findViewById(R.id.tv_supply);
                TextView ptrdealer_collection = (TextView) dialog.findViewById(R.id.tv_collection);
                TextView ptrdealer_dist = (TextView) dialog.findViewById(R.id.tv_dist);
                TextView ptrdealer_tal = (TextView) dialog.findViewById(R.id.tv_tal);
                TextView ptrdealer_place = (TextView) dialog.findViewById(R.id.tv_place);
                TextView ptrdealer_nf = (TextView) dialog.findViewById(R.id.tv_nf);
                TextView ptrdealer_date = (TextView) dialog.findViewById(R.id.tv_date);

                ptrdealer_name.setText("" + fName);
                number.setText("" + fNumber);
                // Here tv_order shows the place, tv_supply the crop and tv_collection the acreage;
                // tv_place below shows the second place value.
                ptrdealer_order.setText("" + fPlace);
                ptrdealer_supply.setText("" + fCrop);
                ptrdealer_collection.setText("" + fAcarage);
                ptrdealer_dist.setText("" + fDist);
                ptrdealer_tal.setText("" + fTal);
                ptrdealer_place.setText("" + fnPlace);
                ptrdealer_nf.setText("" + fNF);
                ptrdealer_date.setText("" + fDate);

                Button okDialogButton = (Button) dialog.findViewById(R.id.close);
                okDialogButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }

                });


                dialog.show();
            }
        });

        // Expense rows open popup_expenses_report, where eleven text views are filled from the
        // tapped row of the expense lists.
        lv_View_expenses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // Reads the same position from each of the eleven expense lists. These are filled
                // together, so any position of a shown row is valid.
                exid = exp_id_list.get(position);
                exBus = exp_bus_list.get(position);
                exRail = exp_rail_list.get(position);
                exJeep = exp_jeep_list.get(position);
                exFuel = exp_fuel_list.get(position);
                exLodging = exp_lodge_list.get(position);
                exDA = exp_da_list.get(position);
                exPostage = exp_postage_list.get(position);
                exOther = exp_other_list.get(position);
                exDate = exp_date_list.get(position);
                exTotal = exp_total_list.get(position);


                final Dialog dialog = new Dialog(Ptr_Datewise_Record.this);
                dialog.setContentView(R.layout.popup_expenses_report);
                dialog.setTitle("Title...");


                TextView ptrdealer_name = (TextView) dialog.findViewById(R.id.tv_dealer_name);//id
                TextView number = (TextView) dialog.findViewById(R.id.tv_number);//bus
                TextView ptrdealer_order = (TextView) dialog.findViewById(R.id.tv_order);//rail
                TextView ptrdealer_supply = (TextView) dialog.findViewById(R.id.tv_supply);//jeep
                TextView ptrdealer_collection = (TextView) dialog.findViewById(R.id.tv_collection);//fuel
                TextView ptrdealer_nf = (TextView) dialog.findViewById(R.id.tv_nf);//lodge
                TextView ptrdealer_date = (TextView) dialog.findViewById(R.id.tv_date);//da
                TextView ptrdealer_other = (TextView) dialog.findViewById(R.id.tv_other);//postage
                TextView ptrdealer_last = (TextView) dialog.findViewById(R.id.tv_last);//other
                TextView ptrdealer_last1 = (TextView) dialog.findViewById(R.id.tv_last1);//date
                TextView ptrdealer_total = (TextView) dialog.findViewById(R.id.tv_total);//total


                ptrdealer_name.setText("" + exid);
                number.setText("" + exBus);
                ptrdealer_order.setText("" + exRail);
                ptrdealer_supply.setText("" + exJeep);
                ptrdealer_collection.setText("" + exFuel);
                ptrdealer_nf.setText("" + exLodging);
                ptrdealer_date.setText("" + exDA);
                ptrdealer_other.setText("" + exPostage);
                ptrdealer_last.setText("" + exOther);
                ptrdealer_last1.setText("" + exDate);
                ptrdealer_total.setText("" + exTotal);

                Button okDialogButton = (Button) dialog.findViewById(R.id.close);
                okDialogButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }

                });


                dialog.show();
            }
        });


        // Every tab click starts a new fetch, even when that tab is already shown, so the list
        // always shows a fresh server reply.
        Btn_dealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Btn_dealer.setBackgroundResource(R.drawable.layouttopselected);
                Btn_farmer.setBackgroundResource(R.drawable.layouttop);
                Btn_expences.setBackgroundResource(R.drawable.layouttop);

                Lin_dealer.setVisibility(View.VISIBLE);
                Lin_farmer.setVisibility(View.GONE);
                Lin_expences.setVisibility(View.GONE);

                // An AsyncTask instance can be executed only once, so each click creates a new
                // task object.
                new Dealer_View_Details().execute();
            }
        });

        Btn_farmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Btn_farmer.setBackgroundResource(R.drawable.layouttopselected);
                Btn_dealer.setBackgroundResource(R.drawable.layouttop);
                Btn_expences.setBackgroundResource(R.drawable.layouttop);

                Lin_dealer.setVisibility(View.GONE);
                Lin_farmer.setVisibility(View.VISIBLE);
                Lin_expences.setVisibility(View.GONE);

                // Starts a new farmer fetch each time, for the same reason as the dealer tab.
                new View_Farmer_Report().execute();
            }
        });

        Btn_expences.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Btn_expences.setBackgroundResource(R.drawable.layouttopselected);
                Btn_dealer.setBackgroundResource(R.drawable.layouttop);
                Btn_farmer.setBackgroundResource(R.drawable.layouttop);

                Lin_dealer.setVisibility(View.GONE);
                Lin_farmer.setVisibility(View.GONE);
                Lin_expences.setVisibility(View.VISIBLE);

                // Starts a new expense fetch each time, for the same reason as the dealer tab.
                new View_Expenses_Report().execute();
            }
        });


        // Initial load, matching the dealer tab already marked selected and the panel the layout
        // shows first.
        new Dealer_View_Details().execute();

    }


    /**
     * Fetches dealer rows for Employee_Id and Date, fills the parallel dealer lists off the UI
     * thread, then binds them to lv_View_dealer.
     */
    private class Dealer_View_Details extends AsyncTask<Void, Void, Void> {

        /**
         * Set on the background thread when fetching or parsing fails, and read in onPostExecute
         * to decide whether to show the error toast.
         */
        Exception error;


        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is indeterminate and not cancelable, so it stays up until onPostExecute
            // dismisses it.
            pDialog = ProgressDialog.show(Ptr_Datewise_Record.this, "", "Please Wait", true, false);

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // Fresh lists for each fetch, so repeated taps on the dealer tab never append rows to
            // the previous result.
            ptrdealer_id_list = new ArrayList<String>();
            ptrdealer_name_list = new ArrayList<String>();
            ptrdealer_mobileno_list = new ArrayList<String>();
            ptrdealer_order_list = new ArrayList<String>();
            ptrdealer_supply_list = new ArrayList<String>();
            ptrdealer_collection_list = new ArrayList<String>();
            ptrdealer_nf_list = new ArrayList<String>();
            ptrdealer_ddate_list = new ArrayList<String>();
            ptrdealer_ttime_list = new ArrayList<String>();
            ptrdealer_tdate_list = new ArrayList<String>();
            ptrdealer_place_list = new ArrayList<String>();
            ptrdealer_taluka_list = new ArrayList<String>();
            ptrdealer_district_list = new ArrayList<String>();
            ptrdealer_seniorstatus_list = new ArrayList<String>();
            ptrdealer_superserniorstatus_list = new ArrayList<String>();

            // The employee id and date are added as the et_id and tdate query parameters of the
            // dealer endpoint.
            JSONParser jParser = new JSONParser();

            try {
                System.out.println("####empid==" + Employee_Id);
                System.out.println("####empid==" + Date);
                // Getting JSON from URL
                JObj1 = jParser.getJSONFromUrl("https://reports.example/web_services/sale_officer/view_ptr_delear.php?et_id=" + Employee_Id +"&tdate=" + Date

                );


                System.out.println("## hello");

                // A reply without the "ptr_delear" key makes getJSONArray throw a JSONException,
                // which the catch below handles like any other failure.
                JSONArray resultdataarray = JObj1.getJSONArray("ptr_delear");
                System.out.println("## resultdataarray" + resultdataarray);

                // Every getString for an element runs before any add. An element missing a key
                // therefore throws before adding anything, and the lists stay equal length.
                // Example: if element 3 lacks "ptr_nf", elements 0 to 2 stay in all fifteen lists,
                // the loop stops, and the toast is shown.
                for (int i = 0; i < resultdataarray.length(); i++) {

                    JSONObject jsonobject = resultdataarray.getJSONObject(i);
                    ptr_dealer_did = jsonobject.getString("ptr_did");
                    ptr_dealer_dname = jsonobject.getString("ptr_dname");
                    ptr_dealer_mobileno = jsonobject.getString("ptr_dmob");
                    ptr_dealer_order = jsonobject.getString("ptr_dorder");
                    ptr_dealer_supply = jsonobject.getString("ptr_dsupply");
                    ptr_dealer_collection = jsonobject.getString("ptr_dcolle");
                    ptr_dealer_nf = jsonobject.getString("ptr_nf");
                    ptr_dealer_ddate = jsonobject.getString("ptr_ddate");
                    ptr_dealer_ttime = jsonobject.getString("ptr_dtime");
                    ptr_dealer_tdate = jsonobject.getString("ptr_tdate");
                    ptr_dealer_place = jsonobject.getString("ptr_place");
                    ptr_dealer_taluka = jsonobject.getString("ptr_taluka");
                    ptr_dealer_district = jsonobject.getString("ptr_dis");
                    ptr_dealer_seniourstatus = jsonobject.getString("senior_verify_status");
                    ptr_dealer_superseniourstatus = jsonobject.getString("super_senior_verify_status");


                    ptrdealer_id_list.add(ptr_dealer_did);
                    ptrdealer_name_list.add(ptr_dealer_dname);
                    ptrdealer_mobileno_list.add(ptr_dealer_mobileno);
                    ptrdealer_order_list.add(ptr_dealer_order);
                    ptrdealer_supply_list.add(ptr_dealer_supply);
                    ptrdealer_collection_list.add(ptr_dealer_collection);
                    ptrdealer_nf_list.add(ptr_dealer_nf);
                    ptrdealer_ddate_list.add(ptr_dealer_ddate);
                    ptrdealer_ttime_list.add(ptr_dealer_ttime);
                    ptrdealer_tdate_list.add(ptr_dealer_tdate);
                    ptrdealer_place_list.add(ptr_dealer_place);
                    ptrdealer_taluka_list.add(ptr_dealer_taluka);
                    ptrdealer_district_list.add(ptr_dealer_district);
                    ptrdealer_seniorstatus_list.add(ptr_dealer_seniourstatus);
                    ptrdealer_superserniorstatus_list.add(ptr_dealer_superseniourstatus);


                }
            } catch (Exception e) {
                // Any exception ends parsing at that point. Rows parsed before it remain in the
                // lists and are still shown.
                Log.e("Ptr_Datewise_Record", "Dealer records load failed", e);
                error = e;
            }

            // The task result type is Void; results travel through the activity fields instead.
            return null;

        }

        /**
         * Runs on the UI thread after the background work. It always rebuilds the adapter, so a
         * failed fetch shows the partial or empty list before the toast.
         */
        protected void onPostExecute(Void args) {
            super.onPostExecute(args);
            pDialog.dismiss();

            // The list rows receive only the name, mobile and collection lists; the other dealer
            // fields appear only in the row popup.
            dealer_adapter = new Ptr_Dealer_Adapter(Ptr_Datewise_Record.this, ptrdealer_name_list, ptrdealer_mobileno_list, ptrdealer_collection_list);

            lv_View_dealer.setAdapter(dealer_adapter);

            if (error != null) {
                Toast.makeText(Ptr_Datewise_Record.this, "Unable to load records", Toast.LENGTH_SHORT).show();
            }


        }
    }


    /**
     * Fetches farmer rows for Employee_Id and Date into the parallel farmer lists, then binds them
     * to lv_View_farmer.
     */
    private class View_Farmer_Report extends AsyncTask<Void, Void, Void> {
        /**
         * Set when fetching or parsing fails; onPostExecute checks it after binding the adapter.
         */
        Exception error;

        JSONObject data;

        protected void onPreExecute() {
            super.onPreExecute();
            // Replaces the shared progress dialog field. onPostExecute of this task dismisses it.
            pDialog = ProgressDialog.show(Ptr_Datewise_Record.this, "", "Please Wait", true, false);

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // New lists per fetch so earlier farmer rows are not kept when the tab is tapped
            // again.
            farmer_id_list = new ArrayList<String>();
            farmer_name_list = new ArrayList<String>();
            farmer_number_list = new ArrayList<String>();
            farmer_place_list = new ArrayList<String>();
            farmer_crop_list = new ArrayList<String>();
            farmer_acarage_list = new ArrayList<String>();
            farmer_nf_list = new ArrayList<String>();
            farmer_date_list = new ArrayList<String>();

            farmer_dist_list = new ArrayList<String>();
            farmer_tal_list = new ArrayList<String>();
            farmer_nplace_list = new ArrayList<String>();
            // Queries the farmer endpoint with the same et_id and tdate parameters as the dealer
            // fetch.
            JSONParser jParser = new JSONParser();

            try {
                // Getting JSON from URL
                JObj2 = jParser.getJSONFromUrl("https://reports.example/web_services/sale_officer/view_ptr_farmer.php?et_id=" + Employee_Id +"&tdate=" + Date

                );


                System.out.println("## hello");

                // A missing "report_farmer" key throws and is caught below, leaving the lists
                // empty.
                JSONArray resultdataarray = JObj2.getJSONArray("report_farmer");
                System.out.println("## resultdataarray" + resultdataarray);

                // As with dealers, all keys of an element are read before any list grows, so the
                // eleven farmer lists stay aligned even when an element fails.
                for (int i = 0; i < resultdataarray.length(); i++) {

                    JSONObject jsonobject = resultdataarray.getJSONObject(i);
                    farmer_id = jsonobject.getString("ptr_did");
                    farmer_Name = jsonobject.getString("ptr_fname");
                    farmer_Number = jsonobject.getString("ptr_mob");
                    farmer_Place = jsonobject.getString("ptr_place");
                    farmer_Crop = jsonobject.getString("ptr_crop");
                    farmer_Acarage = jsonobject.getString("ptr_ace");
                    farmer_NF = jsonobject.getString("ptr_nf");
                    farmer_Date = jsonobject.getString("ptr_fdate");
                    farmer_Dist = jsonobject.getString("ptr_dis");
                    farmer_Tal = jsonobject.getString("ptr_taluka");
                    farmer_nPlace = jsonobject.getString("ptr_place");



                    Log.d("demo", ""+dealer_Name);

                    System.out.println("## name " + farmer_Name);
                    System.out.println("## number " + farmer_Number);
                    System.out.println("## place " + farmer_Place);
                    System.out.println("## crop " + farmer_Crop);
                    System.out.println("## acarage " + farmer_Acarage);
                    System.out.println("## nf " + farmer_NF);
                    System.out.println("## date " + farmer_Date);

                    farmer_id_list.add(farmer_id);
                    farmer_name_list.add(farmer_Name);
                    farmer_number_list.add(farmer_Number);
                    farmer_place_list.add(farmer_Place);
                    farmer_crop_list.add(farmer_Crop);
                    farmer_acarage_list.add(farmer_Acarage);
                    farmer_nf_list.add(farmer_NF);
                    farmer_date_list.add(farmer_Date);
                    farmer_dist_list.add(farmer_Dist);
                    farmer_tal_list.add(farmer_Tal);
                    farmer_nplace_list.add(farmer_nPlace);



                }
            } catch (Exception e) {
                // Rows parsed before the failure stay in the lists and are still bound in
                // onPostExecute.
                Log.e("Ptr_Datewise_Record", "Farmer report load failed", e);
                error = e;
            }

            return null;

        }

        /**
         * Runs on the UI thread, dismisses the dialog and always binds a new adapter before
         * reporting any error.
         */
        protected void onPostExecute(Void args) {
            super.onPostExecute(args);
            pDialog.dismiss();

            // The adapter receives all eleven farmer lists in this order.
            farmer_adapter = new Farmer_Adapter(Ptr_Datewise_Record.this, farmer_id_list, farmer_name_list, farmer_number_list, farmer_place_list, farmer_crop_list,
                    farmer_acarage_list, farmer_nf_list, farmer_date_list,farmer_dist_list ,farmer_tal_list ,farmer_nplace_list);

            lv_View_farmer.setAdapter(farmer_adapter);

            if (error != null) {
                Toast.makeText(Ptr_Datewise_Record.this, "Unable to load records", Toast.LENGTH_SHORT).show();
            }


        }
    }

    /**
     * Fetches expense rows for Employee_Id and Date into the parallel expense lists, then binds
     * them to lv_View_expenses.
     */
    private class View_Expenses_Report extends AsyncTask<Void, Void, Void> {
        /**
         * Set when fetching or parsing fails and checked in onPostExecute to show the toast.
         */
        Exception error;

        JSONObject data;

        protected void onPreExecute() {
            super.onPreExecute();
            // Non-cancelable progress dialog stored in the shared field, dismissed in this task's
            // onPostExecute.
            pDialog = ProgressDialog.show(Ptr_Datewise_Record.this, "", "Please Wait", true, false);

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // New lists per fetch so each expense tab tap shows only the latest server reply.
            exp_id_list = new ArrayList<String>();
            exp_bus_list = new ArrayList<String>();
            exp_rail_list = new ArrayList<String>();
            exp_jeep_list = new ArrayList<String>();
            exp_fuel_list = new ArrayList<String>();
            exp_lodge_list = new ArrayList<String>();
            exp_da_list = new ArrayList<String>();
            exp_postage_list = new ArrayList<String>();
            exp_other_list = new ArrayList<String>();
            exp_date_list = new ArrayList<String>();
            exp_total_list = new ArrayList<String>();



            // Queries the expense endpoint with the same et_id and tdate parameters as the other
            // two tabs.
            JSONParser jParser = new JSONParser();

            try {
                // Getting JSON from URL
                JObj3 = jParser.getJSONFromUrl("https://reports.example/web_services/sale_officer/view_ptr_expence.php?et_id=" + Employee_Id +"&tdate=" + Date


                );


                System.out.println("## hello");

                // Expense rows sit under the "report_excen" key; if it is absent the lists stay
                // empty and the toast is shown.
                JSONArray resultdataarray = JObj3.getJSONArray("report_excen");
                System.out.println("## resultdataarray" + resultdataarray);

                // All eleven keys are read before any list grows, so a malformed element stops the
                // loop without leaving the lists of unequal length.
                for (int i = 0; i < resultdataarray.length(); i++) {

                    JSONObject jsonobject = resultdataarray.getJSONObject(i);
                    exp_id = jsonobject.getString("ex_id");
                    exp_Bus = jsonobject.getString("ex_bus");
                    exp_Rail = jsonobject.getString("ex_rail");
                    exp_Jeep = jsonobject.getString("ex_j_b_km");
                    exp_Fuel = jsonobject.getString("ex_fuel");
                    exp_Lodging = jsonobject.getString("ex_loadg");
                    exp_DA = jsonobject.getString("ex_d_a");
                    exp_Postage = jsonobject.getString("ex_postage");
                    exp_Other = jsonobject.getString("ex_other");
                    exp_Date = jsonobject.getString("ex_tdate");
                    // The total is taken from the reply as given and is not summed from the other
                    // amounts here.
                    exp_Total = jsonobject.getString("ex_total");

                    Log.d("demo", ""+dealer_Name);

                    System.out.println("## id " + exp_id);
                    System.out.println("## bus " + exp_Bus);
                    System.out.println("## rail " + exp_Rail);
                    System.out.println("## jeep " + exp_Jeep);
                    System.out.println("## lodge " + exp_Lodging);
                    System.out.println("## other " + exp_Other);

                    System.out.println("## date " + exp_Date);

                    exp_id_list.add(exp_id);
                    exp_bus_list.add(exp_Bus);
                    exp_rail_list.add(exp_Rail);
                    exp_jeep_list.add(exp_Jeep);
                    exp_fuel_list.add(exp_Fuel);
                    exp_lodge_list.add(exp_Lodging);
                    exp_da_list.add(exp_DA);
                    exp_postage_list.add(exp_Postage);
                    exp_other_list.add(exp_Other);
                    exp_date_list.add(exp_Date);
                    exp_total_list.add(exp_Total);



                }
            } catch (Exception e) {
                // Rows already parsed are kept and still appear in the list after the toast.
                Log.e("Ptr_Datewise_Record", "Expenses report load failed", e);
                error = e;
            }

            return null;

        }

        /**
         * Runs on the UI thread, dismisses the progress dialog and binds whatever rows were
         * collected.
         */
        protected void onPostExecute(Void args) {
            super.onPostExecute(args);
            pDialog.dismiss();

            // The list rows receive only the id and date lists; the amounts are shown only in the
            // row popup.
            exp_adapter = new Expenses_Adapter(Ptr_Datewise_Record.this, exp_id_list, exp_date_list);


            lv_View_expenses.setAdapter(exp_adapter);

            if (error != null) {
                Toast.makeText(Ptr_Datewise_Record.this, "Unable to load records", Toast.LENGTH_SHORT).show();
            }


        }
    }
}
