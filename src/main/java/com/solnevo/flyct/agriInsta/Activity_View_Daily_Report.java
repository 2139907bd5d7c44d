/*
 * Lets the user pick a date, fetch the daily work report for that date and the locally stored
 * customer id from a web service, and see its time and status. The date picker writes a
 * zero-padded date into ed_Date. The search button copies it into searchDate, resets the result
 * fields and runs View_Dealer_Report. That task fills Time, Status and Dwr_id on a background
 * thread; onPostExecute shows them and decides whether Btn_View, which opens Show_Daily_Report
 * with Dwr_id, is visible. Three list views open detail popups from parallel lists, through fields
 * that the row-click listeners fill and the View*Report methods read.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Dealer_Adapter;
import adapters.Expenses_Adapter;
import adapters.Farmer_Adapter;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_View_Daily_Report extends AppCompatActivity {


    ImageView Img_Logo;
    SQLiteAdapter dbhandle;
    String USERID;

    private ListView lv_View_dealer, lv_View_farmer, lv_View_expenses;

    NetworkUtils networkUtils;
    JSONObject JObj1 = null;

    private Button img_Search;

    private EditText ed_Date;


    /**
     * Date chosen in the picker; month is the zero-based DatePicker value, so January is 0.
     */
    private int year;

    private int month;

    private int day;

    /**
     * Today's date, read each time the picker opens and used as its initial selection.
     */
    private int mYear, mMonth, mDay;

    /**
     * A new progress dialog is created by every task's onPreExecute and dismissed in its
     * onPostExecute.
     */
    private ProgressDialog pDialog;

    /**
     * Set by each View*Report call to the popup it builds; the close listeners dismiss whichever
     * dialog this field holds when the button is clicked.
     */
    private AlertDialog dialog;

    /**
     * Date text copied at the moment of a search; it is sent as dwr_date and compared again in the
     * Btn_View click handler.
     */
    String searchDate;
    /**
     * Customer id from the local User table, sent to the service as et_id.
     */
    String id;
    String Date;

    Button Btn_View;
    TextView Txt_Date;

    TextView Txt_time, Txt_status;
    /**
     * Time, Status and Dwr_id are written by the background task, reset by each search click and
     * read on the UI thread in onPostExecute and the Btn_View handler.
     */
    String Time;
    String Status;
    String Dwr_id;

    String dealer_id, dealer_Name, dealer_Number, dealer_Order, dealer_Supply, dealer_Dist,
            dealer_Collection, dealer_Tal, dealer_Place, dealer_NF, dealer_Date;

    /**
     * Parallel lists: index i of every dealer list belongs to the same row, and a row click reads
     * all of them at the clicked position.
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

    /*********
     * Farmer
     *************/

    String farmer_id, farmer_Name, farmer_Number, farmer_Place, farmer_Crop, farmer_Acarage, farmer_NF,
            farmer_Date, farmer_Dist, farmer_Tal, farmer_nPlace;

    /**
     * Parallel farmer lists read together by row position, like the dealer lists.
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

    /*********************** Expenses ****************************/

    String exp_id, exid, exp_Bus, exBus, exp_Rail, exRail, exp_Jeep, exJeep, exp_Fuel, exFuel, exp_Lodging, exLodging,
            exp_DA, exDA, exp_Postage, exPostage, exp_Other, exOther, exp_Date, exDate, exp_Total, exTotal;

    /**
     * Parallel expense lists read together by row position; each list's element at a position
     * describes one expense row.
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

    JSONObject JObj2 = null, JObj3 = null;

    Farmer_Adapter farmer_adapter;
    Dealer_Adapter dealer_adapter;
    Expenses_Adapter exp_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity__view__daily__report);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        // The Up arrow this enables is handled in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ed_Date = (EditText) findViewById(R.id.ed_date);


        img_Search = (Button) findViewById(R.id.img_search);


        lv_View_dealer = (ListView) findViewById(R.id.lv_view_dealer);
        lv_View_farmer = (ListView) findViewById(R.id.lv_view_farmer);
        lv_View_expenses = (ListView) findViewById(R.id.lv_view_expenses);

        Btn_View = (Button) findViewById(R.id.Btn_View);
        Btn_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks that a date was typed or picked and that it is the date of the most
                // recent search. Dwr_id comes from that search, and Btn_View is made visible only
                // when that search returned a record.
                if (!ed_Date.getText().toString().equals("")
                        && ed_Date.getText().toString().equals(searchDate)) {
                    Intent in = new Intent(Activity_View_Daily_Report.this, Show_Daily_Report.class);

                    in.putExtra("Dwr_id", Dwr_id);
                    startActivity(in);

                } else {
                    Toast.makeText(getApplicationContext(), "First Select Date...!!!!", Toast.LENGTH_LONG).show();
                }
            }
        });

        Txt_time = (TextView) findViewById(R.id.txt_time);
        Txt_status = (TextView) findViewById(R.id.txt_status);

        // Used by the background task to send the report request.
        networkUtils = new NetworkUtils();


        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Starts the home screen without calling finish, so this activity stays on the
                // back stack.
                Intent i2 = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i2);


            }
        });

        // The database is opened only for the read and closed right after.
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();
        ArrayList<User> ult = dbhandle.retrieveAllUser();
        // Each pass overwrites id, so it ends as the customer id of the last User returned; with
        // no users, id keeps its earlier value, null on a fresh activity.
        for (int i = 0; i < ult.size(); i++) {
            id = ult.get(i).getCust_id();

        }
        dbhandle.close();

        ed_Date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The picker always opens on today's date, not on the date last picked.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog pd = new DatePickerDialog(Activity_View_Daily_Report.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int i, int j, int k) {

                                year = i;
                                month = j;
                                day = k;

                                // DatePicker months are zero-based, hence month + 1. The day and the
                                // month get a leading zero, so month index 0 and day 7 give year-01-07,
                                // while month index 10 and day 12 give year-11-12.
                                if (day > 9) {
                                    ed_Date.setText(new StringBuilder().append(year).append("-")
                                            .append(month < 9 ? "0" : "").append((month + 1)).append("-").append(day));

                                } else {
                                    ed_Date.setText(new StringBuilder().append(year).append("-")
                                            .append(month < 9 ? "0" : "").append((month + 1)).append("-").append("0" + day));

                                }
                            }
                        }, mYear, mMonth, mDay);
                pd.show();
            }
        });

        img_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read at click time, so later edits to ed_Date do not change what the running
                // task sends.
                searchDate = ed_Date.getText().toString();

                // An empty field shows the popup and starts no request.
                if (searchDate.equals("")) {
                    alertMessage("Please Select Date First.");

                } else {
                    // Labels are cleared so a slow request does not leave the previous date's time
                    // and status on screen.
                    Txt_time.setText("");
                    Txt_status.setText("");

                    // Reset before every search. If the "report" array is empty, these values
                    // survive to onPostExecute, which then shows "No Record" and hides Btn_View;
                    // a failed request hides it too. A stale Dwr_id from an earlier date therefore never
                    // reaches Show_Daily_Report.
                    Date = "";
                    Time = "No Record";
                    Status = "No Record";
                    Dwr_id = "";

                    // A new task object is needed for every search because an AsyncTask instance
                    // can be executed only once.
                    new View_Dealer_Report().execute();

                }
            }
        });

        lv_View_dealer.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The clicked row's values are copied into the dName group of fields, which
                // ViewDealerReport reads when it fills the popup.
                dName = dealer_name_list.get(position);
                dNumber = dealer_number_list.get(position);
                dOrder = dealer_order_list.get(position);
                dSupply = dealer_supply_list.get(position);
                dCollection = dealer_collection_list.get(position);
                dDist = dealer_dist_list.get(position);
                dTal = dealer_tal_list.get(position);
                dPlace = dealer_place_list.get(position);
                dNF = dealer_nf_list.get(position);
                dDate = dealer_date_list.get(position);

                ViewDealerReport("");
            }
        });

        lv_View_farmer.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Copies the clicked farmer row into the fName group of fields before
                // ViewFarmerReport reads them.
                fName = farmer_name_list.get(position);
                fNumber = farmer_number_list.get(position);
                fPlace = farmer_place_list.get(position);
                fCrop = farmer_crop_list.get(position);
                fAcarage = farmer_acarage_list.get(position);
                fNF = farmer_nf_list.get(position);
                fDate = farmer_date_list.get(position);

                fDist = farmer_dist_list.get(position);
                fTal = farmer_tal_list.get(position);
                fnPlace = farmer_nplace_list.get(position);

                ViewFarmerReport("");
            }
        });

        lv_View_expenses.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Copies the clicked expense row into the exid group of fields before
                // ViewExpensesReport reads them.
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

                ViewExpensesReport("");
            }
        });
    }

    /**
     * Shows message in a popup that cannot be dismissed by Back or an outside touch; only its
     * close button dismisses it.
     */
    void alertMessage(String message) {
        TextView tv_popup;
        Button close;
        final Dialog dialog = new Dialog(Activity_View_Daily_Report.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        tv_popup = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_popup.setText("" + message);

        close = (Button) dialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds and shows a popup with the dealer fields set by the last dealer row click.
     */
    void ViewDealerReport(String message) {

        TextView tv_DealerName, tv_Number, tv_Order, tv_Supply, tv_Collection, tv_NF, tv_Date,
                tv_Dist, tv_Tal, tv_Place;
        Button close;
        AlertDialog.Builder builder = new AlertDialog.Builder(Activity_View_Daily_Report.this);
        builder.setView(R.layout.popup_daily_report);
        dialog = builder.create();
        // The dialog is shown before the lookups below because AlertDialog inflates the layout
        // given to setView when it is first shown; looking up views earlier would find none.
        dialog.show();

        // Width and height are in pixels, so the popup's physical size changes with screen
        // density.
        dialog.getWindow().setLayout(700, 800);

        tv_DealerName = (TextView) dialog.findViewById(R.id.tv_dealer_name);
        tv_Number = (TextView) dialog.findViewById(R.id.tv_number);
        tv_Order = (TextView) dialog.findViewById(R.id.tv_order);
        tv_Supply = (TextView) dialog.findViewById(R.id.tv_supply);
        tv_Collection = (TextView) dialog.findViewById(R.id.tv_collection);
        tv_Dist = (TextView) dialog.findViewById(R.id.tv_dist);
        tv_Tal = (TextView) dialog.findViewById(R.id.tv_tal);
        tv_Place = (TextView) dialog.findViewById(R.id.tv_place);
        tv_NF = (TextView) dialog.findViewById(R.id.tv_nf);
        tv_Date = (TextView) dialog.findViewById(R.id.tv_date);

        // Concatenating with "" turns a null field into the text "null" instead of failing in
        // setText.
        tv_DealerName.setText("" + dName);
        tv_Number.setText("" + dNumber);
        tv_Order.setText("" + dOrder);
        tv_Supply.setText("" + dSupply);
        tv_Collection.setText("" + dCollection);
        tv_Dist.setText("" + dDist);
        tv_Tal.setText("" + dTal);
        tv_Place.setText("" + dPlace);
        tv_NF.setText("" + dNF);
        tv_Date.setText("" + dDate);

        close = (Button) dialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows the farmer fields set by the last farmer row click, using the dealer-named view ids of
     * popup_farmer_report.
     */
    void ViewFarmerReport(String message) {

        TextView tv_DealerName, tv_Number, tv_Order, tv_Supply, tv_Collection, tv_NF, tv_Date,
                tv_Dist, tv_Tal, tv_Place;
        Button close;
        AlertDialog.Builder builder = new AlertDialog.Builder(Activity_View_Daily_Report.this);
        builder.setView(R.layout.popup_farmer_report);
        dialog = builder.create();
        dialog.show();

        dialog.getWindow().setLayout(700, 800);

        tv_DealerName = (TextView) dialog.findViewById(R.id.tv_dealer_name);
        tv_Number = (TextView) dialog.findViewById(R.id.tv_number);
        tv_Order = (TextView) dialog.findViewById(R.id.tv_order);
        tv_Supply = (TextView) dialog.findViewById(R.id.tv_supply);
        tv_Collection = (TextView) dialog.findViewById(R.id.tv_collection);
        tv_Dist = (TextView) dialog.findViewById(R.id.tv_dist);
        tv_Tal = (TextView) dialog.findViewById(R.id.tv_tal);
        tv_Place = (TextView) dialog.findViewById(R.id.tv_place);
        tv_NF = (TextView) dialog.findViewById(R.id.tv_nf);
        tv_Date = (TextView) dialog.findViewById(R.id.tv_date);

        tv_DealerName.setText("" + fName);
        tv_Number.setText("" + fNumber);
        // Farmer values go to views with dealer ids: place to tv_order, crop to tv_supply, acreage
        // to tv_collection and nPlace to tv_place.
        tv_Order.setText("" + fPlace);
        tv_Supply.setText("" + fCrop);
        tv_Collection.setText("" + fAcarage);
        tv_Dist.setText("" + fDist);
        tv_Tal.setText("" + fTal);
        tv_Place.setText("" + fnPlace);
        tv_NF.setText("" + fNF);
        tv_Date.setText("" + fDate);

        close = (Button) dialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows the expense fields set by the last expense row click in popup_expenses_report.
     */
    void ViewExpensesReport(String message) {

        TextView tv_DealerName, tv_Number, tv_Order, tv_Supply, tv_Collection, tv_NF, tv_Date,
                tv_OTHER, tv_LAST, tv_LAST1, tv_Total;
        Button close;
        AlertDialog.Builder builder = new AlertDialog.Builder(Activity_View_Daily_Report.this);
        builder.setView(R.layout.popup_expenses_report);
        dialog = builder.create();
        dialog.show();

        dialog.getWindow().setLayout(700, 800);

        tv_DealerName = (TextView) dialog.findViewById(R.id.tv_dealer_name);
        tv_Number = (TextView) dialog.findViewById(R.id.tv_number);
        tv_Order = (TextView) dialog.findViewById(R.id.tv_order);
        tv_Supply = (TextView) dialog.findViewById(R.id.tv_supply);
        tv_Collection = (TextView) dialog.findViewById(R.id.tv_collection);
        tv_NF = (TextView) dialog.findViewById(R.id.tv_nf);
        tv_Date = (TextView) dialog.findViewById(R.id.tv_date);
        tv_OTHER = (TextView) dialog.findViewById(R.id.tv_other);
        tv_LAST = (TextView) dialog.findViewById(R.id.tv_last);
        tv_LAST1 = (TextView) dialog.findViewById(R.id.tv_last1);
        tv_Total = (TextView) dialog.findViewById(R.id.tv_total);

        // Eleven values map in order to eleven views: id, bus, rail, jeep, fuel, lodging, DA,
        // postage and other, then the date to tv_last1 and the total to tv_total.
        tv_DealerName.setText("" + exid);
        tv_Number.setText("" + exBus);
        tv_Order.setText("" + exRail);
        tv_Supply.setText("" + exJeep);
        tv_Collection.setText("" + exFuel);
        tv_NF.setText("" + exLodging);
        tv_Date.setText("" + exDA);
        tv_OTHER.setText("" + exPostage);
        tv_LAST.setText("" + exOther);
        tv_LAST1.setText("" + exDate);
        tv_Total.setText("" + exTotal);

        close = (Button) dialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the Up arrow enabled in onCreate; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Values of the row last clicked in each list, read by the matching View*Report popup.
     */
    String dName, dNumber, dOrder, dSupply, dCollection, dNF, dDate, dDist, dTal, dPlace;
    String fName, fNumber, fPlace, fCrop, fAcarage, fNF, fDate, fDist, fTal, fnPlace;

    /**
     * Sends searchDate and id to the report service off the UI thread and stores the returned
     * record in the activity's Time, Status and Dwr_id fields for onPostExecute.
     */
    public class View_Dealer_Report extends AsyncTask<String, Void, Void> {

        JSONObject sendData, data;
        String success;
        /**
         * Starts false in every new task and is set when sending the request or parsing the reply
         * throws.
         */
        boolean failed;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();

            pDialog = new ProgressDialog(Activity_View_Daily_Report.this);
            pDialog.setMessage("Please wait...");
            // Non-cancelable, so the user cannot start another search or leave the dialog until
            // onPostExecute dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            try {

                // searchDate is the text built by the date picker below, in year-month-day form
                // with the month and the day zero-padded.
                nameValuePairs.add(new BasicNameValuePair("dwr_date", searchDate));
                nameValuePairs.add(new BasicNameValuePair("et_id", id));

                System.out.println("###customerid:=" + id);

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String jsonResponce = networkUtils
                        .getNormalResponce(
                                "https://api.example/web_services/view_dwr_report.php?",
                                nameValuePairs);
                Log.i("##", "##" + jsonResponce);
                // The reply must be a JSON object holding a "report" array; otherwise the
                // constructor or getJSONArray throws and failed is set.
                data = new JSONObject(jsonResponce);

                JSONArray jsonArray = data.getJSONArray("report");

                // With several entries, each pass overwrites the fields, so the last entry wins:
                // for two entries, Dwr_id ends as the second one's dwr_id. With none, the reset
                // values from the search click remain.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject e = jsonArray.getJSONObject(i);

                    // getString throws when a key is missing, leaving earlier fields of that entry
                    // already written; the failed branch then clears both labels.
                    Date = e.getString("dwr_date");
                    Time = e.getString("dwr_time");

                    Status = e.getString("dwr_status");
                    Dwr_id = e.getString("dwr_id");

                }

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void paramVoid) {
            super.onPostExecute(paramVoid);

            // Dismissed first so the spinner goes away on every path below.
            if (pDialog.isShowing())
                pDialog.dismiss();

            // Set unconditionally; the failed branch clears them again straight after.
            Txt_time.setText(Time);
            Txt_status.setText(Status);

            if (failed) {

                Txt_time.setText("");
                Txt_status.setText("");
                Btn_View.setVisibility(View.INVISIBLE);

                Toast.makeText(getApplicationContext(), "Unable to load report. Please try again.", Toast.LENGTH_LONG).show();

            } else if (Txt_time.getText().toString().equals("No Record")) {

                Btn_View.setVisibility(View.INVISIBLE);

                Toast.makeText(getApplicationContext(), "No Record Found On This Date...!!!!", Toast.LENGTH_LONG).show();

            } else {

                // Reached only when parsing succeeded and at least one entry set Time, so Dwr_id
                // holds the record id Btn_View passes on.
                Btn_View.setVisibility(View.VISIBLE);

            }

        }

    }


}
