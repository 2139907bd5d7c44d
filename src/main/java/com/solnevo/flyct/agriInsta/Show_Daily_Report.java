/*
 * Shows one daily work report, picked by the "Dwr_id" extra of the launching Intent, as three
 * lists: dealer visits, farmer visits and expenses. onCreate calls Clear, which empties the column
 * lists and calls show; show starts one AsyncTask per list. Each task posts the id to a web
 * service, parses the returned JSON array into parallel ArrayList fields (one list per column,
 * position i in each holding row i), then binds an adapter on the main thread. Tapping a row
 * copies position i of every column into single-value fields, and a View...Report method shows
 * those fields in a popup dialog.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Dealer_Adapter;
import adapters.Expenses_Adapter;
import adapters.Farmer_Adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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

public class Show_Daily_Report extends AppCompatActivity {
    private ListView lv_View_dealer, lv_View_farmer, lv_View_expenses;
    /**
     * USERID and id are filled from the local database in onCreate. exp_id is scratch for the
     * expense parse loop. dremark is the tapped dealer row's remark. startplace, endplace,
     * startreading, endreading, expremark and totalkm hold the tapped expense row's trip values
     * that ViewExpensesReport reads.
     */
    String USERID, id, searchDate, farmer_id, dealer_id, exp_id, dremark, expremark, endplace, startplace, totalkm, endreading, startreading;
    /**
     * Values of the dealer row last tapped. The dealer click listener sets them and
     * ViewDealerReport reads them, so they stay null until the first tap.
     */
    String dName, dNumber, dOrder, dSupply, dCollection, dDist, dTal, dPlace, dNF, dDate, d_schemename, d_target, d_acheivement;
    private AlertDialog dialog;
    /**
     * Scratch values for the dealer JSON object being parsed; every loop iteration overwrites them
     * before appending them to the dealer column lists.
     */
    String dealer_Name, dealer_Number, dealer_Order, dealer_Supply, dealer_Collection, dealer_NF, dealer_Date;
    String dealer_remark, dealer_schemename, dealer_target, dealer_achievement;
    String dealer_Dist, dealer_Tal, dealer_Place;
    /**
     * Scratch values for the farmer JSON object being parsed, overwritten on each loop iteration.
     */
    String farmer_Name, farmer_Number, farmer_Place, farmer_Crop, farmer_Acarage, farmer_NF, farmer_Date;
    /**
     * farmer_scheme, farmer_target and farmer_acheivement differ from the rest of this line: they
     * hold the tapped farmer row's scheme values for ViewFarmerReport. The parsed scheme values
     * pass through farmerschemename, farmertarget and farmerachievement instead.
     */
    String farmer_Dist, farmer_remark, farmer_Tal, farmer_nPlace, farmer_pused, farmer_qused, farmer_stage, farmer_acheivement, farmer_target,
            farmer_scheme;
    /**
     * Values of the farmer row last tapped, set by the farmer click listener and read by
     * ViewFarmerReport.
     */
    String fName, fNumber, fPlace, fCrop, fAcarage, fNF, fDate, fDist, fTal, fnPlace, fnRemark, f_pused, f_qused, f_stage;
    String farmerschemename, farmertarget, farmerachievement;
    /**
     * Scratch values for the expense JSON object being parsed, overwritten on each loop iteration.
     */
    String exp_Bus, exp_Rail, exp_Jeep, exp_Fuel, exp_Lodging, exp_DA, exp_Postage, exp_Other;
    String exp_Date, exp_Total;
    /**
     * Values of the expense row last tapped, set by the expense click listener and read by
     * ViewExpensesReport.
     */
    String exid, exBus, exRail, exJeep, exFuel, exLodging, exDA, exPostage, exOther, exTotal, exDate;
    SQLiteAdapter dbhandle;
    /**
     * Dealer column lists. View_Dealer_Report appends one entry to each list per JSON object in
     * the same loop pass, so position i in every list describes the same dealer row. The click
     * listener indexes them with the ListView position, which lines up because the adapter is
     * built from these lists.
     */
    ArrayList<String> dealer_id_list = new ArrayList<String>();
    ArrayList<String> dealer_name_list = new ArrayList<String>();
    ArrayList<String> dealer_number_list = new ArrayList<String>();
    ArrayList<String> dealer_order_list = new ArrayList<String>();
    ArrayList<String> dealer_supply_list = new ArrayList<String>();
    ArrayList<String> dealer_collection_list = new ArrayList<String>();
    ArrayList<String> dealer_nf_list = new ArrayList<String>();
    ArrayList<String> dealer_date_list = new ArrayList<String>();
    ArrayList<String> dealer_dist_list = new ArrayList<String>();
    ArrayList<String> dealer_tal_list = new ArrayList<String>();
    ArrayList<String> dealer_place_list = new ArrayList<String>();
    ArrayList<String> dealer_remark_list = new ArrayList<String>();
    ArrayList<String> dealer_schemename_list = new ArrayList<String>();
    ArrayList<String> dealer_target_list = new ArrayList<String>();
    ArrayList<String> dealer_achievement_list = new ArrayList<String>();

    /**
     * Farmer column lists, filled by View_Farmer_Report using the same rule: position i in each
     * list is row i.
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
    ArrayList<String> farmer_remark_list = new ArrayList<String>();
    ArrayList<String> farmer_pused_list = new ArrayList<String>();
    ArrayList<String> farmer_qused_list = new ArrayList<String>();
    ArrayList<String> farmer_stage_list = new ArrayList<String>();
    ArrayList<String> farmer_schemename_list = new ArrayList<String>();
    ArrayList<String> farmer_target_list = new ArrayList<String>();
    ArrayList<String> farmer_acheivement_list = new ArrayList<String>();

    /**
     * Expense column lists, filled by View_Expenses_Report. Only the id and date lists reach the
     * adapter; the listener reads the cost and trip lists when a row is tapped.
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
    ArrayList<String> exp_startplace_list = new ArrayList<String>();
    ArrayList<String> exp_endplace_list = new ArrayList<String>();
    ArrayList<String> exp_startreading_list = new ArrayList<String>();
    ArrayList<String> exp_endreading_list = new ArrayList<String>();
    ArrayList<String> exp_remark_list = new ArrayList<String>();
    ArrayList<String> exp_totalkm_list = new ArrayList<String>();

    private int year, month, day;
    /**
     * Shared by View_Expenses_Report's onPreExecute, which creates and shows it, and its
     * onPostExecute, which dismisses it.
     */
    private ProgressDialog pDialog;
    JSONObject JObj1 = null;

    private int mYear, mMonth, mDay;
    NetworkUtils networkUtils;
    /**
     * Scratch values for the trip fields of the expense object being parsed; they are appended to
     * the exp_ trip lists.
     */
    String Str_startplace, Str_endplace, Str_startreading, Str_endreading, Str_expremark, Str_totalkm;
    LinearLayout Linear_Dealer, Linear_Farmer;
    /**
     * Report id from the Intent extra; every task sends it as the "dwr_id" form parameter. It is
     * null when the extra is absent.
     */
    String Dwr_id;

    Farmer_Adapter farmer_adapter;
    Dealer_Adapter dealer_adapter;
    Expenses_Adapter exp_adapter;


    JSONObject JObj2 = null;
    JSONObject JObj3 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show__daily__report);

        Toolbar toolbar = findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);

        // Enabling the up arrow makes the toolbar deliver android.R.id.home, which
        // onOptionsItemSelected handles by finishing.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent in = getIntent();
        // Must be read before Clear runs, because the tasks that Clear starts send this value to
        // the server.
        Dwr_id = in.getStringExtra("Dwr_id");
        System.out.println("###DWR_ID===" + Dwr_id);

        lv_View_dealer = findViewById(R.id.lv_view_dealer);

        lv_View_farmer = findViewById(R.id.lv_view_farmer);

        lv_View_expenses = findViewById(R.id.lv_view_expenses);


        // Created before Clear, because every task calls it from its background thread.
        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(getApplicationContext());
        // Each lookup opens the handle and closes it afterwards; the user list lookup below
        // reopens it.
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();


        dbhandle.openToRead();
        ArrayList<User> user = dbhandle.retrieveAllUser();

        // Each pass overwrites id, so id ends with the cust id of the last User in the list. An
        // empty table leaves id null.
        for (int i = 0; i < user.size(); i++) {

            id = user.get(i).getCust_id();
        }
        dbhandle.close();
        // Clear is where loading starts. It needs the list views found above, because show resets
        // their adapters. The listeners are registered after this call, which works because each
        // onPostExecute runs later on this main thread, after onCreate returns.
        Clear();

        // Copies position i of each dealer column into the d fields, then opens the dealer popup.
        // Example: tapping the third row (i = 2) reads index 2 of the name, number, order and
        // other dealer lists.
        lv_View_dealer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dName = dealer_name_list.get(i);
                dNumber = dealer_number_list.get(i);
                dOrder = dealer_order_list.get(i);
                dSupply = dealer_supply_list.get(i);
                dCollection = dealer_collection_list.get(i);
                dDist = dealer_dist_list.get(i);
                dTal = dealer_tal_list.get(i);
                dPlace = dealer_place_list.get(i);
                dNF = dealer_nf_list.get(i);
                dDate = dealer_date_list.get(i);
                dremark = dealer_remark_list.get(i);
                d_schemename = dealer_schemename_list.get(i);
                d_target = dealer_target_list.get(i);
                d_acheivement = dealer_achievement_list.get(i);


                ViewDealerReport("");
            }
        });


        // Copies position i of each farmer column, including the scheme, target and achievement
        // lists, into the f fields and the farmer_scheme fields, then opens the farmer popup.
        lv_View_farmer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                fName = farmer_name_list.get(i);
                fNumber = farmer_number_list.get(i);
                fPlace = farmer_place_list.get(i);
                fCrop = farmer_crop_list.get(i);
                fAcarage = farmer_acarage_list.get(i);
                fNF = farmer_nf_list.get(i);
                fDate = farmer_date_list.get(i);
                fDist = farmer_dist_list.get(i);
                fTal = farmer_tal_list.get(i);
                fnPlace = farmer_nplace_list.get(i);
                fnRemark = farmer_remark_list.get(i);
                f_pused = farmer_pused_list.get(i);
                f_qused = farmer_qused_list.get(i);
                f_stage = farmer_stage_list.get(i);
                farmer_scheme = farmer_schemename_list.get(i);
                farmer_target = farmer_target_list.get(i);
                farmer_acheivement = farmer_acheivement_list.get(i);


                System.out.println("#######farmer_scheme===" + farmer_scheme);

                ViewFarmerReport("");
            }
        });

        // Copies position i of each expense column into the ex and trip fields. Example: tapping
        // the second row (i = 1) reads index 1 of the bus, rail and the other cost lists, and
        // index 1 of the start place, readings, remark and km lists, which the row itself does not
        // show.
        lv_View_expenses.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                exid = exp_id_list.get(i);
                exBus = exp_bus_list.get(i);
                exRail = exp_rail_list.get(i);
                exJeep = exp_jeep_list.get(i);
                exFuel = exp_fuel_list.get(i);
                exLodging = exp_lodge_list.get(i);
                exDA = exp_da_list.get(i);
                exPostage = exp_postage_list.get(i);
                exOther = exp_other_list.get(i);
                exDate = exp_date_list.get(i);
                exTotal = exp_total_list.get(i);

                startplace = exp_startplace_list.get(i);
                endplace = exp_endplace_list.get(i);
                startreading = exp_startreading_list.get(i);
                endreading = exp_endreading_list.get(i);
                expremark = exp_remark_list.get(i);
                totalkm = exp_totalkm_list.get(i);


                ViewExpensesReport("");
            }
        });


    }

    /**
     * Empties every column list on the main thread, then starts loading through show. On the first
     * call from onCreate the lists are already empty from their field initializers.
     */
    private void Clear() {
        dealer_id_list.clear();
        dealer_name_list.clear();
        dealer_number_list.clear();
        dealer_order_list.clear();
        dealer_supply_list.clear();
        dealer_collection_list.clear();
        dealer_nf_list.clear();
        dealer_date_list.clear();

        dealer_dist_list.clear();
        dealer_tal_list.clear();
        dealer_place_list.clear();
        dealer_remark_list.clear();

        dealer_schemename_list.clear();
        dealer_target_list.clear();
        dealer_achievement_list.clear();

        farmer_id_list.clear();
        farmer_name_list.clear();
        farmer_number_list.clear();
        farmer_place_list.clear();
        farmer_crop_list.clear();
        farmer_acarage_list.clear();
        farmer_nf_list.clear();
        farmer_date_list.clear();
        farmer_dist_list.clear();
        farmer_tal_list.clear();
        farmer_nplace_list.clear();
        farmer_remark_list.clear();
        farmer_pused_list.clear();
        farmer_qused_list.clear();
        farmer_stage_list.clear();
        farmer_schemename_list.clear();
        farmer_target_list.clear();
        farmer_acheivement_list.clear();


        exp_id_list.clear();
        exp_bus_list.clear();
        exp_rail_list.clear();
        exp_jeep_list.clear();
        exp_fuel_list.clear();
        exp_lodge_list.clear();
        exp_da_list.clear();
        exp_postage_list.clear();
        exp_other_list.clear();
        exp_date_list.clear();
        exp_total_list.clear();

        exp_startplace_list.clear();
        exp_endplace_list.clear();

        exp_startreading_list.clear();
        exp_endreading_list.clear();

        exp_remark_list.clear();
        exp_totalkm_list.clear();


        // Runs after the clearing, so no task starts while old rows are still in the lists.
        show();
    }

    private void show() {

        // Removing the adapters first makes the old rows disappear until each task binds its new
        // adapter.
        lv_View_expenses.setAdapter(null);
        lv_View_dealer.setAdapter(null);
        lv_View_farmer.setAdapter(null);

        // execute on the default executor runs these tasks one at a time on a shared background
        // thread, so the dealer, farmer and expense downloads happen in that order. The expense
        // task's onPreExecute runs at once inside execute, so its progress dialog appears right
        // away and stays until the last queued task, expenses, finishes.
        new View_Dealer_Report().execute();
        new View_Farmer_Report().execute();
        new View_Expenses_Report().execute();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case finishes the activity and then still falls through to super, whose result
        // is returned.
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
     * Shows the message in popup_window's text view. setCancelable(false) blocks dismissal with
     * the back key, so the close button is the way out.
     */
    void alertMessage(String message) {
        final Dialog dialog = new Dialog(Show_Daily_Report.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView content = (TextView) dialog.findViewById(R.id.tv_popup);
        // The "" + concatenation turns a null message into the text "null".
        content.setText("" + message);
        Button close = (Button) dialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();

    }


    /**
     * Downloads the dealer rows for Dwr_id and binds them to lv_View_dealer. success stays null
     * when loading works and holds the exception text when it fails; onPostExecute turns a
     * non-null value into a toast.
     */
    public class View_Dealer_Report extends AsyncTask<String, Void, Void> {


        String success;
        JSONObject sendData, data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected Void doInBackground(String... arg0) {
            // Empties the lists that the previous run filled, then swaps in new instances below.
            dealer_id_list.clear();
            dealer_name_list.clear();
            dealer_number_list.clear();
            dealer_order_list.clear();
            dealer_supply_list.clear();
            dealer_collection_list.clear();

            dealer_dist_list.clear();
            dealer_tal_list.clear();
            dealer_place_list.clear();
            dealer_nf_list.clear();
            dealer_date_list.clear();

            // New instances replace the fields, so the adapter built in onPostExecute gets the
            // lists this run fills.
            dealer_id_list = new ArrayList<String>();
            dealer_name_list = new ArrayList<String>();
            dealer_number_list = new ArrayList<String>();
            dealer_order_list = new ArrayList<String>();
            dealer_supply_list = new ArrayList<String>();
            dealer_collection_list = new ArrayList<String>();

            dealer_dist_list = new ArrayList<String>();
            dealer_tal_list = new ArrayList<String>();
            dealer_place_list = new ArrayList<String>();
            dealer_nf_list = new ArrayList<String>();
            dealer_date_list = new ArrayList<String>();

            // The request carries a single form parameter, dwr_id.
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            try {
                nameValuePairs.add(new BasicNameValuePair("dwr_id", Dwr_id));

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            String result = "";
            try {
                String url = "https://reports.example/new_web_services/view_ptr_delear.php?";

                // The response text is parsed as a JSONObject whose "ptr_delear" member must be an
                // array. Unparsable text or a missing member throws JSONException into the catch
                // below, leaving the lists empty.
                result = networkUtils.getNormalResponce(url, nameValuePairs);
                Log.i("##", "##" + result);
                data = new JSONObject(result);
                JSONArray codeJsonObjArray = data.getJSONArray("ptr_delear");

                // In each iteration every getString call runs before any add, so a missing key
                // throws before the row is appended and all lists keep equal length. Example: with
                // three objects where the second lacks "remark", the first row is kept, the loop
                // stops, success is set, and the list shows one row plus the error toast.
                for (int x = 0; x < codeJsonObjArray.length(); x++) {
                    JSONObject getData = codeJsonObjArray.getJSONObject(x);

                    // On Android, getString coerces non-string JSON values such as numbers into
                    // text, so numeric ids and amounts arrive as strings.
                    dealer_id = getData.getString("ptr_did");
                    dealer_Name = getData.getString("ptr_dname");
                    dealer_Number = getData.getString("ptr_dmob");
                    dealer_Order = getData.getString("ptr_dorder");
                    dealer_Supply = getData.getString("ptr_dsupply");
                    dealer_Collection = getData.getString("ptr_dcolle");
                    dealer_Dist = getData.getString("ptr_dis");
                    dealer_Tal = getData.getString("ptr_taluka");
                    dealer_Place = getData.getString("ptr_place");
                    dealer_NF = getData.getString("ptr_nf");

                    dealer_Date = getData.getString("ptr_ddate");

                    dealer_remark = getData.getString("remark");
                    dealer_schemename = getData.getString("scheme_name");
                    dealer_target = getData.getString("target");
                    dealer_achievement = getData.getString("achievement");

                    Log.d("demo", "" + dealer_Name);

                    System.out.println("## name " + dealer_Name);
                    System.out.println("## number " + dealer_Number);
                    System.out.println("## order " + dealer_Order);
                    System.out.println("## supply " + dealer_Supply);
                    System.out.println("## collection " + dealer_Collection);
                    System.out.println("## nf " + dealer_NF);
                    System.out.println("## date " + dealer_Date);

                    dealer_id_list.add(dealer_id);
                    dealer_name_list.add(dealer_Name);
                    dealer_number_list.add(dealer_Number);
                    dealer_order_list.add(dealer_Order);
                    dealer_supply_list.add(dealer_Supply);
                    dealer_collection_list.add(dealer_Collection);
                    dealer_dist_list.add(dealer_Dist);
                    dealer_tal_list.add(dealer_Tal);
                    dealer_place_list.add(dealer_Place);
                    dealer_nf_list.add(dealer_NF);
                    dealer_date_list.add(dealer_Date);

                    dealer_remark_list.add(dealer_remark);
                    dealer_schemename_list.add(dealer_schemename);
                    dealer_target_list.add(dealer_target);
                    dealer_achievement_list.add(dealer_achievement);

                }

            } catch (Exception e) {
                // Network, parse and missing-key failures all end here. success doubles as the
                // error flag: non-null means failure.
                success = e.toString();
                System.out.println("Error in http connection " + e.toString());
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


            // The adapter is built even after a failure, so rows parsed before the error still
            // show. Only the name, number and place columns feed the rows; the other columns are
            // read on tap.
            dealer_adapter = new Dealer_Adapter(Show_Daily_Report.this, dealer_name_list, dealer_number_list, dealer_place_list);
            lv_View_dealer.setAdapter(dealer_adapter);
            if (success != null) {
                Toast.makeText(Show_Daily_Report.this, "Unable to load the dealer report. Please try again.", Toast.LENGTH_LONG).show();
            }
            // Runs after setAdapter, so it is passed the list view with its new adapter already
            // bound.
            Utility.setListViewHeightBasedOnChildren(lv_View_dealer);


        }


    }


    /**
     * Downloads the farmer rows for Dwr_id and binds them to lv_View_farmer. It handles errors the
     * same way as the dealer task: a non-null success means failure.
     */
    public class View_Farmer_Report extends AsyncTask<String, Void, Void> {


        String success;
        JSONObject sendData, data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected Void doInBackground(String... arg0) {
            // Empties the previous run's farmer lists, then replaces every farmer field below with
            // a new instance for this run.
            farmer_id_list.clear();
            farmer_name_list.clear();
            farmer_number_list.clear();
            farmer_place_list.clear();
            farmer_crop_list.clear();
            farmer_acarage_list.clear();

            farmer_nf_list.clear();
            farmer_date_list.clear();
            farmer_dist_list.clear();
            farmer_tal_list.clear();
            farmer_nplace_list.clear();
            farmer_remark_list.clear();

            farmer_pused_list.clear();
            farmer_qused_list.clear();
            farmer_stage_list.clear();

            farmer_schemename_list.clear();
            farmer_target_list.clear();
            farmer_acheivement_list.clear();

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
            farmer_remark_list = new ArrayList<String>();

            farmer_pused_list = new ArrayList<String>();
            farmer_qused_list = new ArrayList<String>();
            farmer_stage_list = new ArrayList<String>();

            farmer_schemename_list = new ArrayList<String>();
            farmer_target_list = new ArrayList<String>();
            farmer_acheivement_list = new ArrayList<String>();


            // The request carries only the dwr_id parameter.
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            try {
                nameValuePairs.add(new BasicNameValuePair("dwr_id", Dwr_id));

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            String result = "";
            try {
                String url = "https://reports.example/new_web_services/view_ptr_farmer.php?";

                result = networkUtils.getNormalResponce(url, nameValuePairs);
                Log.i("##", "##" + result);
                data = new JSONObject(result);
                // The farmer rows must be an array under "report_farmer". A missing member or bad
                // JSON throws JSONException into the catch, leaving the lists empty.
                JSONArray codeJsonObjArray = data.getJSONArray("report_farmer");


                for (int x = 0; x < codeJsonObjArray.length(); x++) {
                    JSONObject getData = codeJsonObjArray.getJSONObject(x);

                    // All getString calls come before the appends below, so an object missing a
                    // key stops the loop before any of its values are added.
                    farmer_Name = getData.getString("ptr_fname");

                    farmer_Number = getData.getString("ptr_mob");

                    farmer_Place = getData.getString("ptr_place");
                    farmer_Crop = getData.getString("ptr_crop");
                    farmer_Acarage = getData.getString("ptr_ace");
                    farmer_NF = getData.getString("ptr_nf");
                    farmer_Date = getData.getString("ptr_fdate");

                    farmer_Dist = getData.getString("ptr_dis");
                    farmer_Tal = getData.getString("ptr_taluka");
                    // Both place columns are read from the same "ptr_place" key, so
                    // farmer_place_list and farmer_nplace_list carry equal values.
                    farmer_nPlace = getData.getString("ptr_place");
                    farmer_remark = getData.getString("ptr_r");

                    farmer_pused = getData.getString("product_used");
                    farmer_qused = getData.getString("quentity_used");
                    farmer_stage = getData.getString("stage");

                    farmerschemename = getData.getString("scheme_name");
                    farmertarget = getData.getString("target");
                    farmerachievement = getData.getString("acheivement");

                    Log.d("demo", "" + dealer_Name);

                    System.out.println("## name " + farmer_Name);
                    System.out.println("## number " + farmer_Number);
                    System.out.println("## place " + farmer_Place);
                    System.out.println("## crop " + farmer_Crop);
                    System.out.println("## acarage " + farmer_Acarage);
                    System.out.println("## nf " + farmer_NF);
                    System.out.println("## date " + farmer_Date);
                    System.out.println("#######farmerschemename===" + farmerschemename);
                    System.out.println("#######farmertarget===" + farmertarget);
                    System.out.println("#######farmerachievement===" + farmerachievement);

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
                    farmer_remark_list.add(farmer_remark);

                    farmer_pused_list.add(farmer_pused);
                    farmer_qused_list.add(farmer_qused);
                    farmer_stage_list.add(farmer_stage);

                    farmer_schemename_list.add(farmerschemename);
                    farmer_target_list.add(farmertarget);
                    farmer_acheivement_list.add(farmerachievement);

                }

            } catch (Exception e) {
                // Any failure, whether network, JSON or a missing key, sets success so
                // onPostExecute shows the farmer error toast.
                success = e.toString();
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


            // The adapter receives the id through nplace columns. The remark, product, quantity,
            // stage and scheme columns are not passed; they are read only when a row is tapped.
            farmer_adapter = new Farmer_Adapter(Show_Daily_Report.this, farmer_id_list, farmer_name_list, farmer_number_list, farmer_place_list, farmer_crop_list, farmer_acarage_list, farmer_nf_list, farmer_date_list, farmer_dist_list, farmer_tal_list, farmer_nplace_list);
            lv_View_farmer.setAdapter(farmer_adapter);
            if (success != null) {
                Toast.makeText(Show_Daily_Report.this, "Unable to load the farmer report. Please try again.", Toast.LENGTH_LONG).show();
            }
            // Resizes the farmer list after the new adapter is bound.
            Utility.setListViewHeightBasedOnChildren(lv_View_farmer);


        }


    }


    /**
     * Downloads the expense rows for Dwr_id and binds them to lv_View_expenses. It is the only
     * task that shows a progress dialog.
     */
    public class View_Expenses_Report extends AsyncTask<String, Void, Void> {

        String success;
        JSONObject sendData, data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new dialog is created for each run and stored in pDialog; onPostExecute dismisses
            // this same instance.
            pDialog = new ProgressDialog(Show_Daily_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();


        }

        @Override
        protected Void doInBackground(String... arg0) {
            // Unlike the other two tasks, this one only replaces the lists with new instances and
            // does not clear the old ones first.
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

            exp_startplace_list = new ArrayList<String>();
            exp_endplace_list = new ArrayList<String>();

            exp_startreading_list = new ArrayList<String>();
            exp_endreading_list = new ArrayList<String>();

            exp_remark_list = new ArrayList<String>();
            exp_totalkm_list = new ArrayList<String>();

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            try {
                nameValuePairs.add(new BasicNameValuePair("dwr_id", Dwr_id));

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            String result = "";
            try {
                // The request carries only the dwr_id parameter.
                String url = "https://reports.example/new_web_services/sale_officer/view_ptr_expence.php?";

                result = networkUtils.getNormalResponce(url, nameValuePairs);
                Log.i("##", "##" + result);
                data = new JSONObject(result);
                // Expense rows must be an array under "report_excen"; a missing member throws into
                // the catch.
                JSONArray codeJsonObjArray = data.getJSONArray("report_excen");

                for (int x = 0; x < codeJsonObjArray.length(); x++) {
                    JSONObject getData = codeJsonObjArray.getJSONObject(x);

                    exp_id = getData.getString("ex_id");
                    exp_Bus = getData.getString("ex_bus");
                    exp_Rail = getData.getString("ex_rail");
                    exp_Jeep = getData.getString("ex_j_b_km");
                    exp_Fuel = getData.getString("ex_fuel");
                    exp_Lodging = getData.getString("ex_loadg");
                    exp_DA = getData.getString("ex_d_a");
                    exp_Postage = getData.getString("ex_postage");
                    exp_Other = getData.getString("ex_other");
                    exp_Date = getData.getString("ex_tdate");
                    exp_Total = getData.getString("ex_total");

                    // The trip fields are read before any add, so a missing key still stops the
                    // loop before the current object's values are appended.
                    Str_startplace = getData.getString("ptr_start_place");
                    Str_endplace = getData.getString("ptr_end_place");

                    Str_startreading = getData.getString("ptr_start_reading");
                    Str_endreading = getData.getString("ptr_end_reading");

                    Str_expremark = getData.getString("ptr_remark");
                    Str_totalkm = getData.getString("ptr_total_km");


                    // The trip lists are appended before the cost lists, but in the same iteration
                    // with no throwing call between them, so all expense lists stay the same
                    // length.
                    exp_startplace_list.add(Str_startplace);
                    exp_endplace_list.add(Str_endplace);

                    exp_startreading_list.add(Str_startreading);
                    exp_endreading_list.add(Str_endreading);

                    exp_remark_list.add(Str_expremark);
                    exp_totalkm_list.add(Str_totalkm);


                    Log.d("demo", "" + dealer_Name);

                    System.out.println("##exp_id==" + exp_id);
                    System.out.println("##exp_bus==" + exp_Bus);
                    System.out.println("##exp_rail==" + exp_Rail);
                    System.out.println("##exp_jeep==" + exp_Jeep);
                    System.out.println("##exp_lodge==" + exp_Lodging);
                    System.out.println("##exp_other==" + exp_Other);
                    System.out.println("##exp_date==" + exp_Date);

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
                // A non-null success makes onPostExecute show the expense error toast after the
                // dialog closes.
                success = e.toString();
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


            // Checks isShowing first so the dismiss call only runs while the dialog is still on
            // screen.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

            // Only the id and date columns reach the adapter. Costs and trip details are shown in
            // the popup on tap.
            exp_adapter = new Expenses_Adapter(Show_Daily_Report.this, exp_id_list, exp_date_list);
            lv_View_expenses.setAdapter(exp_adapter);
            if (success != null) {
                Toast.makeText(Show_Daily_Report.this, "Unable to load the expense report. Please try again.", Toast.LENGTH_LONG).show();
            }
            Utility.setListViewHeightBasedOnChildren(lv_View_expenses);


        }


    }


    /**
     * Shows the tapped dealer row from the d fields in popup_daily_report, one text view per
     * column.
     */
    void ViewDealerReport(String str) {


        AlertDialog.Builder builder = new AlertDialog.Builder(Show_Daily_Report.this);
        builder.setView(R.layout.popup_daily_report);
        dialog = builder.create();
        // The dialog is shown before the lookups below because AlertDialog builds its content view
        // when shown; findViewById before that returns null.
        dialog.show();

        TextView dealername = dialog.findViewById(R.id.tv_dealer_name);
        TextView number = dialog.findViewById(R.id.tv_number);
        TextView order = dialog.findViewById(R.id.tv_order);
        TextView supply = dialog.findViewById(R.id.tv_supply);
        TextView collection = dialog.findViewById(R.id.tv_collection);
        TextView dist = dialog.findViewById(R.id.tv_dist);
        TextView tal = dialog.findViewById(R.id.tv_tal);
        TextView place = dialog.findViewById(R.id.tv_place);
        TextView nf = dialog.findViewById(R.id.tv_nf);
        TextView date = dialog.findViewById(R.id.tv_date);
        TextView remark = dialog.findViewById(R.id.tv_remark);

        TextView scheme = dialog.findViewById(R.id.tv_scheme);
        TextView target = dialog.findViewById(R.id.tv_target);
        TextView achievement = dialog.findViewById(R.id.tv_achievement);

        // Each value is concatenated with "", so a null field appears as the text "null".
        scheme.setText("" + d_schemename);
        target.setText("" + d_target);
        achievement.setText("" + d_acheivement);

        dealername.setText("" + dName);
        number.setText("" + dNumber);
        order.setText("" + dOrder);
        supply.setText("" + dSupply);
        collection.setText("" + dCollection);
        dist.setText("" + dDist);
        tal.setText("" + dTal);
        place.setText("" + dPlace);
        nf.setText("" + dNF);
        date.setText("" + dDate);
        remark.setText("" + dremark);

        // The close listener dismisses whatever dialog the shared dialog field holds when it is
        // clicked, which is the popup just created.
        Button btn = (Button) dialog.findViewById(R.id.close);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Shows the tapped farmer row in popup_farmer_report. That layout reuses the dealer popup's
     * view ids, so each value goes into the view whose id it shares.
     */
    void ViewFarmerReport(String str) {


        AlertDialog.Builder builder = new AlertDialog.Builder(Show_Daily_Report.this);
        builder.setView(R.layout.popup_farmer_report);
        dialog = builder.create();
        dialog.show();

        // Stores the two sections of the layout in fields; nothing in this method changes them.
        Linear_Farmer = dialog.findViewById(R.id.Linear_Farmer);
        Linear_Dealer = dialog.findViewById(R.id.Linear_Dealer);

        TextView pused = dialog.findViewById(R.id.tv_pused);
        TextView qused = dialog.findViewById(R.id.tv_qused);
        TextView stage = dialog.findViewById(R.id.tv_stage);

        TextView dealername = dialog.findViewById(R.id.tv_dealer_name);
        TextView number = dialog.findViewById(R.id.tv_number);
        TextView order = dialog.findViewById(R.id.tv_order);
        TextView supply = dialog.findViewById(R.id.tv_supply);
        TextView collection = dialog.findViewById(R.id.tv_collection);
        TextView dist = dialog.findViewById(R.id.tv_dist);
        TextView tal = dialog.findViewById(R.id.tv_tal);
        TextView place = dialog.findViewById(R.id.tv_place);
        TextView nf = dialog.findViewById(R.id.tv_nf);
        TextView date = dialog.findViewById(R.id.tv_date);
        TextView remark = dialog.findViewById(R.id.tv_farmerremark);

        TextView schemename_view = dialog.findViewById(R.id.tv_schemename);
        TextView target_view = dialog.findViewById(R.id.tv_target);
        TextView acheivement_view = dialog.findViewById(R.id.tv_acheivement);


        // These values are set without "" +, so a null value shows as empty text instead of
        // "null", because TextView treats null as empty.
        schemename_view.setText(farmer_scheme);
        target_view.setText(farmer_target);

        acheivement_view.setText(farmer_acheivement);

        System.out.println("#######farmer_scheme======" + farmer_scheme);
        System.out.println("#######farmer_scheme======" + farmer_target);
        System.out.println("#######farmer_scheme======" + farmer_acheivement);

        // The id decides where each value appears: the name goes in tv_dealer_name, the place in
        // both tv_order and tv_place, the crop in tv_supply, and the acreage in tv_collection.
        dealername.setText("" + fName);
        number.setText("" + fNumber);
        order.setText("" + fPlace);
        supply.setText("" + fCrop);
        collection.setText("" + fAcarage);
        dist.setText("" + fDist);
        tal.setText("" + fTal);
        place.setText("" + fPlace);
        nf.setText("" + fNF);
        date.setText("" + fDate);
        remark.setText("" + fnRemark);

        // Product used, quantity used and stage have their own views, found above.
        pused.setText("" + f_pused);
        qused.setText("" + f_qused);
        stage.setText("" + f_stage);


        Button btn = (Button) dialog.findViewById(R.id.close);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }


    /**
     * Shows the tapped expense row in popup_expenses_report, mapping each value by view id. The id
     * goes in tv_dealer_name. Bus, rail, jeep and fuel go in tv_number, tv_order, tv_supply and
     * tv_collection. Lodging, DA, postage and other go in tv_nf, tv_date, tv_other and tv_last.
     * The date goes in tv_last1.
     */
    void ViewExpensesReport(String str)

    {


        AlertDialog.Builder builder = new AlertDialog.Builder(Show_Daily_Report.this);
        builder.setView(R.layout.popup_expenses_report);
        dialog = builder.create();
        // The dialog is shown before the lookups so the inflated views exist for findViewById.
        dialog.show();

        TextView tv_start_place = dialog.findViewById(R.id.tv_startplace);
        TextView tv_end_place = dialog.findViewById(R.id.tv_endplace);

        TextView tv_start_reading = dialog.findViewById(R.id.tv_startreadkm);
        TextView tv_end_reading = dialog.findViewById(R.id.tv_endredkm);

        TextView tv_new_km = dialog.findViewById(R.id.tv_totalkm);
        TextView tv_new_remark = dialog.findViewById(R.id.tv_remark);


        TextView dealername = dialog.findViewById(R.id.tv_dealer_name);
        TextView number = dialog.findViewById(R.id.tv_number);
        TextView order = dialog.findViewById(R.id.tv_order);
        TextView supply = dialog.findViewById(R.id.tv_supply);
        TextView collection = dialog.findViewById(R.id.tv_collection);

        TextView nf = dialog.findViewById(R.id.tv_nf);
        TextView date = dialog.findViewById(R.id.tv_date);
        TextView other = dialog.findViewById(R.id.tv_other);
        TextView last = dialog.findViewById(R.id.tv_last);
        TextView last1 = dialog.findViewById(R.id.tv_last1);
        TextView total = dialog.findViewById(R.id.tv_total);

        dealername.setText("" + exid);
        // Each amount gets a " Rs" suffix. For example, an exBus of "120" displays as "120 Rs",
        // and a null one as "null Rs".
        number.setText("" + exBus + " Rs");
        order.setText("" + exRail + " Rs");
        supply.setText("" + exJeep + " Rs");
        collection.setText("" + exFuel + " Rs");
        nf.setText("" + exLodging + " Rs");
        date.setText("" + exDA + " Rs");
        other.setText("" + exPostage + " Rs");
        last.setText("" + exOther + " Rs");

        // The date is shown as is, without the suffix.
        last1.setText("" + exDate);
        total.setText("" + exTotal + " Rs");

        // The trip values are set directly, so a null value shows as empty text.
        tv_start_place.setText(startplace);
        tv_end_place.setText(endplace);

        tv_start_reading.setText(startreading);
        tv_end_reading.setText(endreading);

        tv_new_remark.setText(expremark);
        tv_new_km.setText(totalkm);


        // The close button dismisses the popup through the shared dialog field.
        Button btn = dialog.findViewById(R.id.close);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }


}
