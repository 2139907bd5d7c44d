/*
 * Android screen where a field worker records crop demonstration reports, stores them in a local
 * SQLite table named demonstration, lists them and posts them all to a web service in one request.
 * onCreate reads the user and employee ids and the crop and district lists from the local
 * database, starts the product download, and wires every control. Choosing a district loads its
 * talukas, and choosing a taluka loads its places, so the pickers must be used in that order. Add
 * validates the form and writes a row when its popup is closed. View loads every row into the list
 * and into ReportList. Submit sends ReportList as JSON and, on the expected reply, deletes the
 * stored rows once the user closes the popup.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Demonstration_Adapter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import config.JSONParser;

import database.Crop;
import database.Demonstration;
import database.District;
import database.Place;
import database.SQLiteAdapter;
import database.SqlDbHelper;
import database.Taluka;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Form, list and network state live in fields shared by the click listeners and the nested
 * AsyncTask classes.
 */
public class Activity_Demonstration extends AppCompatActivity {

    SQLiteAdapter dbhandle;
    NetworkUtils networkUtils;
    ImageView Img_Logo;
    private LinearLayout ll_Demonstration,ll_Demo_List,ll_btn_Submit;
    private EditText ed_period_From,ed_period_To,ed_farmer_Name,ed_Contact,ed_Dist,ed_Tal,ed_Place,ed_Crop,ed_Product_used,ed_Qty_used,ed_Stage,ed_Remark;
    private Button btn_Add,btn_View,btn_Add_Demo,btn_Submit;
    private ListView lv_Demo_report;
    private ProgressDialog pDialog;

    /**
     * Shows a non-cancelable popup with the given text. Its close button only dismisses it, so the
     * visible panel stays as it was; used for validation messages and failed submissions.
     */
    void alertMessage( String alerttitle ){

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup);
        TextView tv_popup = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_popup.setText("" + alerttitle);
        Button close = (Button) dialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same popup as alertMessage, but closing it switches back to the entry form and hides the
     * list and submit panels. btn_View calls it when the loaded list has no rows.
     */
    void NoRecordFound( String alerttitle ){

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup);
        TextView tv_popup = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_popup.setText("" + alerttitle);
        Button close = (Button) dialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_Demonstration.setVisibility(View.VISIBLE);
                ll_Demo_List.setVisibility(View.GONE);
                ll_btn_Submit.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Popup shown after the server accepted a submission. Closing it deletes every row of the
     * local demonstration table, so the next View shows an empty list, then returns to the entry
     * form.
     */
    void Report_Submited(String alerttile ){
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup);
        TextView tv_popup = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_popup.setText("" + alerttile);
        Button close = (Button) dialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A writable handle is opened just for this step and closed right after; delete
                // with a null where clause removes all rows.
                dataBase = mHelper.getWritableDatabase();
                dataBase.delete("demonstration",null,null);
                dataBase.close();
                ll_Demonstration.setVisibility(View.VISIBLE);
                ll_Demo_List.setVisibility(View.GONE);
                ll_btn_Submit.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    ////////==========================get Product list=================/////////
    // JSON Node names
    private static final String TAG_PROD_ARRAY = "product_master";
    /**
     * Keys read from each object of the product array in the JSON reply.
     */
    private static final String TAG_PROD_ID = "product_id";
    private static final String TAG_PROD_NAME = "product_name";

    JSONObject JObj5 = null;

    String prodID,prodName;

    /**
     * Product ids and names kept in matching order: index i of one list belongs to index i of the
     * other. Get_Product replaces both lists and displayDemoReports clears them.
     */
    ArrayList<String> prod_id_list = new ArrayList<String>();
    ArrayList<String> prod_name_list = new ArrayList<String>();

    /**
     * Downloads the product master on a background thread into prod_id_list and prod_name_list. It
     * shows no progress dialog, and its post step does nothing beyond the superclass.
     */
    private class Get_Product extends AsyncTask<Void, Void, Void>
    {
        JSONObject data;

        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0)
        {
            // Fresh lists are assigned rather than cleared, so any earlier reference to the old
            // lists keeps its old contents.
            prod_id_list = new ArrayList<String>();
            prod_name_list = new ArrayList<String>();

            JSONParser jsonParser = new JSONParser();
            try {

                // Any exception while fetching or reading the reply is caught below and ignored,
                // leaving the lists with whatever entries were added before it.
                JObj5 = jsonParser.getJSONFromUrl("https://data-host.example/web_services/product_list.php");

                System.out.println("## hello");

                JSONArray resultdataarray = JObj5.getJSONArray(TAG_PROD_ARRAY);
                System.out.println("## resultdataarray" + resultdataarray);

                // getString throws when a key is missing, which ends the loop at that element and
                // keeps only the entries before it.
                for (int i = 0; i < resultdataarray.length(); i++)
                {
                    JSONObject object = resultdataarray.getJSONObject(i);

                    prodID = object.getString(TAG_PROD_ID);
                    prodName = object.getString(TAG_PROD_NAME);

                    System.out.println("## product_id " + prodID);
                    System.out.println("## product_name " + prodName);

                    prod_id_list.add(prodID);
                    prod_name_list.add(prodName);
                }

            } catch (Exception e) {
            }

            return null;
        }

        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
        }
    }




    ////////==========================get Crop list=================/////////
    // JSON Node names
    private static final String TAG_CROP_ARRAY = "crop_list";
    private static final String TAG_CROP_ID = "crop_id";
    private static final String TAG_CROP_NAME = "crop_name";

    JSONObject JObj4 = null;

    String cropID,cropName;

    /**
     * Same flow as Get_Product for the crop master. It replaces crop_id_list and crop_name_list,
     * the lists the crop picker reads, which onCreate otherwise fills from the local database.
     */
    private class Get_Crop extends AsyncTask<Void, Void, Void>
    {
        JSONObject data;

        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0)
        {
            crop_id_list = new ArrayList<String>();
            crop_name_list = new ArrayList<String>();

            JSONParser jsonParser = new JSONParser();
            try {

                JObj4 = jsonParser.getJSONFromUrl("https://data-host.example/web_services/crop_list.php?");

                System.out.println("## hello");

                JSONArray resultdataarray = JObj4.getJSONArray(TAG_CROP_ARRAY);
                System.out.println("## resultdataarray" + resultdataarray);

                for (int i = 0; i < resultdataarray.length(); i++)
                {
                    JSONObject object = resultdataarray.getJSONObject(i);

                    cropID = object.getString(TAG_CROP_ID);
                    cropName = object.getString(TAG_CROP_NAME);

                    System.out.println("## crop_id " + cropID);
                    System.out.println("## crop_name " + cropName);

                    crop_id_list.add(cropID);
                    crop_name_list.add(cropName);
                }

            } catch (Exception e) {
            }

            return null;
        }

        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
        }
    }


    ////////==========================get Place list=================/////////
    // JSON Node names
    private static final String TAG_PLACE_ARRAY = "place_table";
    private static final String TAG_PLACE_ID = "pt_id";
    private static final String TAG_PLACE_NAME = "pt_place";

    JSONObject JObj3 = null;

    String placeID,placeName;

    /**
     * Same flow for the places of one taluka. Unlike the product and crop tasks, it blocks the
     * screen with the shared progress dialog.
     */
    private class Get_Place extends AsyncTask<Void, Void, Void>
    {
        JSONObject data;

        protected void onPreExecute()
        {
            super.onPreExecute();
            // Indeterminate and not cancelable, so the user must wait for onPostExecute. pDialog
            // is written by every task, and onPostExecute dismisses whichever dialog the field
            // holds at that moment.
            pDialog = ProgressDialog.show(Activity_Demonstration.this, "", "Please Wait",true,false);
        }

        @Override
        protected Void doInBackground(Void... arg0)
        {
            place_id_list = new ArrayList<String>();
            place_name_list = new ArrayList<String>();

            JSONParser jsonParser = new JSONParser();
            try {

                // stalID is set by the taluka picker and is read when the request runs, so a
                // taluka must have been chosen first.
                JObj3 = jsonParser.getJSONFromUrl("https://data-host.example/web_services/place_list.php?tt_id="+stalID);

                System.out.println("## hello");

                JSONArray resultdataarray = JObj3.getJSONArray(TAG_PLACE_ARRAY);
                System.out.println("## resultdataarray" + resultdataarray);

                for (int i = 0; i < resultdataarray.length(); i++)
                {
                    JSONObject object = resultdataarray.getJSONObject(i);

                    placeID = object.getString(TAG_PLACE_ID);
                    placeName = object.getString(TAG_PLACE_NAME);

                    System.out.println("## placeID " + placeID);
                    System.out.println("## distName " + placeName);

                    place_id_list.add(placeID);
                    place_name_list.add(placeName);
                }

            } catch (Exception e) {
            }

            return null;
        }

        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            pDialog.dismiss();
        }
    }

    ////////==========================get Taluka list=================/////////
                    // JSON Node names
                    private static final String TAG_TAL_ARRAY = "taluka_table";
                    private static final String TAG_TAL_ID = "tt_id";
                    private static final String TAG_TAL_NAME = "tt_taluka";

    JSONObject JObj2 = null;

    String talID,talName;

    /**
     * Fetches the talukas of one district into tal_id_list and tal_name_list, with the same
     * blocking progress dialog.
     */
    private class Get_Taluka extends AsyncTask<Void, Void, Void>
    {
        JSONObject data;

        protected void onPreExecute()
        {
            super.onPreExecute();
            pDialog = ProgressDialog.show(Activity_Demonstration.this, "", "Please Wait",true,false);
        }

        @Override
        protected Void doInBackground(Void... arg0)
        {
            tal_id_list = new ArrayList<String>();
            tal_name_list = new ArrayList<String>();

            JSONParser jsonParser = new JSONParser();
            try {

                // sdistID comes from the district picker and is read when the request is built.
                JObj2 = jsonParser.getJSONFromUrl("https://data-host.example/web_services/taluka_list.php?dt_id="+sdistID);

                System.out.println("## hello");

                JSONArray resultdataarray = JObj2.getJSONArray(TAG_TAL_ARRAY);
                System.out.println("## resultdataarray" + resultdataarray);

                for (int i = 0; i < resultdataarray.length(); i++)
                {
                    JSONObject object = resultdataarray.getJSONObject(i);

                    talID = object.getString(TAG_TAL_ID);
                    talName = object.getString(TAG_TAL_NAME);

                    System.out.println("## talID " + talID);
                    System.out.println("## talName " + talName);

                    tal_id_list.add(talID);
                    tal_name_list.add(talName);
                }

            } catch (Exception e) {
            }

            return null;
        }

        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            pDialog.dismiss();
        }
    }

    ////////==========================get district=================///////////
    // JSON Node names
            private static final String TAG_DIST_ARRAY = "district_table";
            private static final String TAG_DIST_ID = "dt_id";
            private static final String TAG_DIST_NAME = "dt_district";

    JSONObject JObj1 = null;

    String distID,distName;

    /**
     * Fetches the district master into dist_id_list and dist_name_list, the lists the district
     * picker reads; onCreate fills those same lists from the local database.
     */
    private class Get_District extends AsyncTask<Void, Void, Void>
    {
        JSONObject data;

        protected void onPreExecute()
        {
            super.onPreExecute();
            pDialog = ProgressDialog.show(Activity_Demonstration.this, "", "Please Wait",true,false);
        }

        @Override
        protected Void doInBackground(Void... arg0)
        {
            dist_id_list = new ArrayList<String>();
            dist_name_list = new ArrayList<String>();

            JSONParser jsonParser = new JSONParser();
            try {

                JObj1 = jsonParser.getJSONFromUrl("https://data-host.example/web_services/district_list.php?");

                System.out.println("## hello");

                JSONArray resultdataarray = JObj1.getJSONArray(TAG_DIST_ARRAY);
                System.out.println("## resultdataarray" + resultdataarray);

                for (int i = 0; i < resultdataarray.length(); i++)
                {
                    JSONObject object = resultdataarray.getJSONObject(i);

                    distID = object.getString(TAG_DIST_ID);
                    distName = object.getString(TAG_DIST_NAME);

                    System.out.println("## distID " + distID);
                    System.out.println("## distName " + distName);

                    dist_id_list.add(distID);
                    dist_name_list.add(distName);
                }

            } catch (Exception e) {
            }

            return null;
        }

        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            pDialog.dismiss();
        }
    }

    /**
     * Binds the views, then loads local data before wiring the listeners. User id, employee id,
     * crops and districts are read in that order, each between its own openToRead and close, and
     * the product download is started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity__demonstration);

        /////////// code to set left side tool bar icon for back button/////////
        Toolbar toolbar =  findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        /////////////==================/////////////////////

        Img_Logo = findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent Main = new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(Main);
            }
        });

        ll_Demonstration = findViewById(R.id.ll_demonstration);
        ll_Demo_List = findViewById(R.id.ll_demo_list);
        ll_btn_Submit = findViewById(R.id.ll_btn_submit);

        ed_period_From = findViewById(R.id.ed_period_from);
        ed_period_To = findViewById(R.id.ed_period_to);
        ed_farmer_Name = findViewById(R.id.ed_far_name);
        ed_Contact = findViewById(R.id.ed_contact);
        ed_Dist = findViewById(R.id.ed_dist);
        ed_Tal = findViewById(R.id.ed_tal);
        ed_Place = findViewById(R.id.ed_place);
        ed_Crop = findViewById(R.id.ed_crop);
        ed_Product_used = findViewById(R.id.ed_product_used);
        ed_Qty_used = findViewById(R.id.ed_qty_used);
        ed_Stage = findViewById(R.id.ed_stage);
        ed_Remark = findViewById(R.id.ed_remark);

        btn_Add = findViewById(R.id.btn_demo_add);
        btn_View = findViewById(R.id.btn_demo_viewall);
        btn_Add_Demo = findViewById(R.id.btn_add_demo);
        btn_Submit = findViewById(R.id.btn_submit_demo);

        lv_Demo_report = findViewById(R.id.lv_demo_report);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        mHelper = new SqlDbHelper(this);

        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        networkUtils = new NetworkUtils();

        dbhandle.openToRead();
        // The loop overwrites emp_Id on each pass, so it ends as the customer id of the last user
        // record. With no user records it stays null, and JSONObject.put then leaves et_id out of
        // the submitted JSON.
        ArrayList<User> User_Details = dbhandle.retrieveAllUser();
        for (int i = 0; i < User_Details.size(); i++) {
            emp_Id = User_Details.get(i).getCust_id();

        }
        dbhandle.close();

        dbhandle.openToRead();
        // The lists are cleared before filling so ids and names stay aligned by index. These local
        // rows are what the crop and district pickers show unless a download task replaces them.
        crop_id_list.clear();
        crop_name_list.clear();
        ArrayList<Crop> crop_details = dbhandle.retrieveAllCrop();
        System.out.println("####size" + crop_details.size());
        for (int i = 0; i < crop_details.size(); i++) {
            String cropid = crop_details.get(i).getCrop_id();
            String cropname = crop_details.get(i).getCrop_name();

            System.out.println("####customername" + cropname);

            crop_id_list.add(cropid);
            crop_name_list.add(cropname);

        }

        dbhandle.close();

        dbhandle.openToRead();
        dist_id_list.clear();
        dist_name_list.clear();
        ArrayList<District> distDetails = dbhandle.retrieveAllDistrict();
        System.out.println("####size" + distDetails.size());
        for (int i = 0; i < distDetails.size(); i++) {
            String distID = distDetails.get(i).getDist_id();
            String distname = distDetails.get(i).getDist_name();

            System.out.println("####customername" + distname);

            dist_id_list.add(distID);
            dist_name_list.add(distname);

        }

        dbhandle.close();

        // Starts on a background thread; onCreate does not wait for it.
        new Get_Product().execute();

        ed_period_From.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                // The dialog opens on today's date; mYear, mMonth and mDay are only its starting
                // values.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(Activity_Demonstration.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // The chosen date is also kept in the year, month and day fields,
                                // which both date pickers share.
                                Activity_Demonstration.this.year = year;
                                month = monthOfYear;
                                day = dayOfMonth;

                                // Display Selected date in TextBox
                                if(day >9) {
                                    // Builds yyyy-MM-dd by hand. monthOfYear is 0-based, so a 0 is
                                    // prefixed when it is below 9 and month+1 is shown. The day is
                                    // padded when it is 9 or less. For example, monthOfYear 2 and
                                    // dayOfMonth 5 end in -03-05, and monthOfYear 10 and
                                    // dayOfMonth 21 end in -11-21.
                                    ed_period_From.setText(""+year+"-"+(month<9 ? "0" : "")+(month+1)+"-"+ day);
                                }
                                else  {
                                    ed_period_From.setText(""+year+"-"+(month<9 ? "0" : "")+(month+1) +"-"+ "0"+day);
                                }
                            }
                        }, mYear, mMonth, mDay);
                dpd.show();
            }
        });

        ed_period_To.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(Activity_Demonstration.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                Activity_Demonstration.this.year = year;
                                month = monthOfYear;
                                day = dayOfMonth;

                                // Display Selected date in TextBox
                                if(day >9) {
                                    // Same padding rule as the start date. For example,
                                    // monthOfYear 0 and dayOfMonth 9 end in -01-09.
                                    ed_period_To.setText(""+year+"-"+(month<9 ? "0" : "")+(month+1)+"-"+ day);
                                }
                                else  {
                                    ed_period_To.setText(""+year+"-"+(month<9 ? "0" : "")+(month+1) +"-"+ "0"+day);
                                }
                            }
                        }, mYear, mMonth, mDay);
                dpd.show();
            }
        });

        // Taluka and place text is cleared as soon as the field is tapped, before a district is
        // picked, because both depend on the district.
        ed_Dist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ed_Tal.setText("");
                ed_Place.setText("");

                // The adapter wraps dist_name_list itself, so the list's order decides which index
                // the click handler receives.
                ArrayAdapter<String> dist_arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, dist_name_list);

                AlertDialog.Builder dist_dialog = new AlertDialog.Builder(Activity_Demonstration.this);
                dist_dialog.setTitle("Select District");

                dist_dialog.setAdapter(dist_arrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        ed_Dist.setText(dist_name_list.get(i));
                        // The same index i takes the id from dist_id_list, which relies on both
                        // lists having been filled in the same order.
                        sdistID =  dist_id_list.get(i);

                        dialogInterface.dismiss();

                        dbhandle.openToRead();

                        tal_id_list.clear();
                        tal_name_list.clear();

                        System.out.println("####distid==="+sdistID);

                        // Reloads the taluka picker from the local database for the chosen
                        // district, replacing what it held; the taluka field reads these lists
                        // next.
                        ArrayList<Taluka> talDetails = dbhandle.retrievePerticularTaluka(sdistID);
                        System.out.println("####size" + talDetails.size());
                        for (int j = 0; j < talDetails.size(); j++) {

                            String talID = talDetails.get(j).getTaluka_id();
                            String talName = talDetails.get(j).getTaluka_name();

                            System.out.println("####customername" + talName);

                            tal_id_list.add(talID);
                            tal_name_list.add(talName);

                        }

                        dbhandle.close();

                    }
                });

                AlertDialog dist_alert = dist_dialog.create();
                dist_alert.show();
            }
        });

        ed_Tal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The district text is the guard. It is only set inside the district handler,
                // which also loads the taluka lists.
                if(ed_Dist.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(),"First Select District...!!!",Toast.LENGTH_LONG).show();

                }
                else {

                    ArrayAdapter<String> tal_arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, tal_name_list);

                    AlertDialog.Builder tal_dialog = new AlertDialog.Builder(Activity_Demonstration.this);
                    tal_dialog.setTitle("Select Taluka");

                    tal_dialog.setAdapter(tal_arrayAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            ed_Tal.setText(tal_name_list.get(i));
                            ed_Place.setText("");
                            // stalID is used both by the local place query below and by the
                            // request in Get_Place.
                            stalID = tal_id_list.get(i);

                            dialogInterface.dismiss();

                            dbhandle.openToRead();

                            place_id_list.clear();
                            place_name_list.clear();

                            System.out.println("####distid==="+stalID);

                            // Fills the place picker for the chosen taluka. The lists were cleared
                            // just above, so places from an earlier taluka do not remain.
                            ArrayList<Place> placeDetails = dbhandle.retrievePerticularPlace(stalID);
                            System.out.println("####size" + placeDetails.size());
                            for (int j = 0; j < placeDetails.size(); j++) {

                                String placeID = placeDetails.get(j).getPlace_id();
                                String PlaceName = placeDetails.get(j).getPlace_name();

                                System.out.println("####customername" + PlaceName);

                                place_id_list.add(placeID);
                                place_name_list.add(PlaceName);
                            }

                            dbhandle.close();
                        }
                    });

                    AlertDialog tal_alert = tal_dialog.create();
                    tal_alert.show();

                }
            }
        });

        ed_Place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Requires the taluka text, which is only set in the taluka handler that also
                // loads the place lists.
                if(ed_Tal.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(),"First Select Taluka...!!!",Toast.LENGTH_LONG).show();
                }else {

                    ArrayAdapter<String> place_arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, place_name_list);

                    AlertDialog.Builder place_dialog = new AlertDialog.Builder(Activity_Demonstration.this);
                    place_dialog.setTitle("Select Place");

                    place_dialog.setAdapter(place_arrayAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            ed_Place.setText(place_name_list.get(i));
                            // splaceID is saved with the row by addFieldDemonstration.
                            splaceID = place_id_list.get(i);

                            dialogInterface.dismiss();
                        }
                    });

                    AlertDialog place_alert = place_dialog.create();
                    place_alert.show();
                }
            }
        });

        // Needs no earlier choice; it reads crop_name_list as loaded in onCreate or by Get_Crop.
        ed_Crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayAdapter<String> crop_arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, crop_name_list);

                AlertDialog.Builder crop_dialog = new AlertDialog.Builder(Activity_Demonstration.this);
                crop_dialog.setTitle("Select Crop");

                crop_dialog.setAdapter(crop_arrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        ed_Crop.setText(crop_name_list.get(i));
                        // scropID is stored as crop_id with the row.
                        scropID = crop_id_list.get(i);

                        dialogInterface.dismiss();
                    }
                });

                AlertDialog crop_alert = crop_dialog.create();
                crop_alert.show();
            }
        });

        // Reads every field, trimmed, into the activity's String fields. It checks them in the
        // order shown and stops at the first empty one, so each tap shows at most one message.
        // Text of only spaces counts as empty after trim.
        btn_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Period_from = ed_period_From.getText().toString().trim();
                Period_to = ed_period_To.getText().toString().trim();
                fName = ed_farmer_Name.getText().toString().trim();
                Contact = ed_Contact.getText().toString().trim();
                Dist = ed_Dist.getText().toString().trim();
                Tal = ed_Tal.getText().toString().trim();
                Place = ed_Place.getText().toString().trim();
                System.out.println("###place==="+Place);
                Crop = ed_Crop.getText().toString().trim();
                Product = ed_Product_used.getText().toString().trim();
                Qty = ed_Qty_used.getText().toString().trim();
                Stage = ed_Stage.getText().toString().trim();
                Remark = ed_Remark.getText().toString().trim();

                if(Period_from.equals("")){

                    alertMessage("Please Select Start Date.");

                }else if(Period_to.equals("")){

                    alertMessage("Please Select End Date.");

                }else if(fName.equals("")){

                    alertMessage("Please Select Farmer Name.");

                }else if(Contact.equals("")){

                    alertMessage("Please Enter Contact.");

                }else if(Dist.equals("")){

                    alertMessage("Please Enter District.");

                }else if(Tal.equals("")){

                    alertMessage("Please Enter Taluka.");

                }else if(Place.equals("")){

                    alertMessage("Please Enter Place.");

                }else if(Crop.equals("")){

                    alertMessage("Please Enter Crop.");

                }else if(Product.equals("")){

                    alertMessage("Please Enter Product Used.");

                }else if(Qty.equals("")){

                    alertMessage("Please Enter Qty Used.");

                }else if(Stage.equals("")){

                    alertMessage("Please Enter Stage.");

                }else if(Remark.equals("")){

                    alertMessage("Please Enter Remark.");

                }else {

                    // All twelve fields are filled. The row is not written yet; AddFieldDemo
                    // writes it when its popup is closed.
                    AddFieldDemo("Report Genrated.");
                }
            }
        });

        // Switches to the list panel and reloads every stored row. displayDemoReports always sets
        // a new adapter, so getAdapter is non-null here, and a count below 1 means the table is
        // empty.
        btn_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ll_Demonstration.setVisibility(View.GONE);
                ll_Demo_List.setVisibility(View.VISIBLE);
                ll_btn_Submit.setVisibility(View.VISIBLE);

                displayDemoReports();

                if(lv_Demo_report.getAdapter().getCount()<1) {

                    NoRecordFound("No Record Found.!");

                }
            }
        });

        // Returns to the entry form without touching stored rows.
        btn_Add_Demo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ll_Demonstration.setVisibility(View.VISIBLE);
                ll_Demo_List.setVisibility(View.GONE);
                ll_btn_Submit.setVisibility(View.GONE);
            }
        });

        // Submits whatever ReportList holds. Only displayDemoReports fills it, so the rows sent
        // are those loaded by the last View tap.
        btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new Submit_Reports().execute();
            }
        });
    }


    /**
     * Confirmation popup using popup_window. Closing it stores the row from the String fields
     * captured by the Add handler, then empties the form except both period dates, which stay for
     * the next entry.
     */
    void AddFieldDemo( String alerttitle ){

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv_popup = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_popup.setText("" + alerttitle);
        Button close = (Button) dialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addFieldDemonstration();

                ed_farmer_Name.setText("");
                ed_Contact.setText("");
                ed_Dist.setText("");
                ed_Tal.setText("");
                ed_Place.setText("");
                ed_Crop.setText("");
                ed_Product_used.setText("");
                ed_Qty_used.setText("");
                ed_Stage.setText("");
                ed_Remark.setText("");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private boolean isUpdate = true;
    /**
     * year, month and day hold the last date picked in either date dialog; mYear, mMonth and mDay
     * hold the date each dialog opens on.
     */
    private int day, month, year, mDay, mMonth,mYear;
    /**
     * Handle reopened from mHelper before each table access and shared by the methods that use it.
     */
    private SQLiteDatabase dataBase;
    private SqlDbHelper mHelper;

    /**
     * Snapshot of the form taken by the Add handler. addFieldDemonstration reads these fields, so
     * it must run after that handler has set them.
     */
    String id,USERID,fName,Contact,Remark,Period_from,Period_to,Place,Crop,Product,Qty,Stage,Dist,Tal,emp_Id;

    /**
     * Maps the captured form values and the ids chosen in the pickers to the columns of the
     * demonstration table and writes them.
     */
    private void addFieldDemonstration(){
        dataBase = mHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Each name column is paired with a column for the id chosen in the matching picker.
        // Submit_Reports sends only those ids for district, taluka, place and crop.
        values.put("farmername", fName);
        values.put("mobile", Contact);
        values.put("remark", Remark);
        values.put("periodfrom", Period_from);
        values.put("periodto", Period_to);
        values.put("farmerdist", Dist);
        values.put("farmerdist_id", sdistID);
        values.put("farmertal", Tal);
        values.put("farmertal_id", stalID);
        values.put("place", Place);
        values.put("place_id", splaceID);
        values.put("crop", Crop);
        values.put("crop_id", scropID);
        values.put("prodused", Product);
        values.put("qtyused", Qty);
        values.put("stage", Stage);

        System.out.println("## fName "+ fName);
        System.out.println("## Contact "+ Contact);
        System.out.println("## Remark "+ Remark);
        System.out.println("## Period_from "+ Period_from);
        System.out.println("## Period_to "+ Period_to);
        System.out.println("## Dist "+ Dist);
        System.out.println("## Tal "+ Tal);
        System.out.println("## Place "+ Place);
        System.out.println("## Crop "+ Crop);
        System.out.println("## Product "+ Product);
        System.out.println("## Qty "+ Qty);
        System.out.println("## Stage "+ Stage);

        dataBase.insert("demonstration", null, values);
        if (isUpdate){
            dataBase.update("demonstration", values, "_id" + "=" + id, null);
        }else {
            dataBase.insert("demonstration", null, values);
        }
        dataBase.close();
    }

    /**
     * Rows from the last View, in table order; Submit_Reports reads this list on its background
     * thread.
     */
    private ArrayList<Demonstration> ReportList = new ArrayList<Demonstration>();
    /**
     * Parallel per-row lists given to Demonstration_Adapter; index i of each list belongs to the
     * same stored row.
     */
    ArrayList<String> Demo_id_list = new ArrayList<String>();
    ArrayList<String> Demo_number_list = new ArrayList<String>();
    ArrayList<String> Demo_remark_list = new ArrayList<String>();
    ArrayList<String> Demo_from_list = new ArrayList<String>();
    ArrayList<String> Demo_periodto_list = new ArrayList<String>();
    ArrayList<String> Demo_farmer_list = new ArrayList<String>();
    ArrayList<String> Demo_product_list = new ArrayList<String>();
    ArrayList<String> Demo_qtyused_list = new ArrayList<String>();
    ArrayList<String> Demo_stage_list = new ArrayList<String>();

    /**
     * Picker lists, each id list aligned by index with its name list. They are filled from the
     * local database in onCreate and the picker handlers, or by the download tasks.
     */
    ArrayList<String> dist_id_list = new ArrayList<String>();
    ArrayList<String> dist_name_list = new ArrayList<String>();
    ArrayList<String> tal_id_list = new ArrayList<String>();
    ArrayList<String> tal_name_list = new ArrayList<String>();
    ArrayList<String> place_id_list = new ArrayList<String>();
    ArrayList<String> place_name_list = new ArrayList<String>();
    ArrayList<String> crop_id_list = new ArrayList<String>();
    ArrayList<String> crop_name_list = new ArrayList<String>();


    Demonstration_Adapter adapter;

    /**
     * Ids chosen in the pickers; addFieldDemonstration stores them with each row.
     */
    String sdistID,stalID,splaceID,scropID,sprodID;

    /**
     * Reads the whole demonstration table. It builds one Demonstration object per row for
     * submission and parallel string lists for display, then binds a new Demonstration_Adapter to
     * the list view.
     */
    public void displayDemoReports() {

        // A new list rather than a clear, so ReportList holds only the rows read by this call.
        ReportList = new ArrayList<Demonstration>();

        dataBase = mHelper.getWritableDatabase();
        Cursor cursor = dataBase.rawQuery("SELECT * FROM demonstration", null);

        Demo_id_list.clear();
        Demo_number_list.clear();
        Demo_remark_list.clear();
        Demo_from_list.clear();
        Demo_periodto_list.clear();
        Demo_farmer_list.clear();
        Demo_product_list.clear();
        Demo_qtyused_list.clear();
        Demo_stage_list.clear();

        // The rows' own lists; the picker lists of the same names keep the master data.
        ArrayList<String> dist_id_list = new ArrayList<>(), dist_name_list = new ArrayList<>(), tal_id_list = new ArrayList<>(),
                tal_name_list = new ArrayList<>(), place_id_list = new ArrayList<>(), place_name_list = new ArrayList<>(),
                crop_id_list = new ArrayList<>(), crop_name_list = new ArrayList<>();
        // The product lists are cleared here as well, so product entries fetched by Get_Product
        // are dropped after a View.
        prod_id_list.clear();
        prod_name_list.clear();

        // moveToFirst returns false on an empty table. Every list then stays empty and the adapter
        // count is 0, which btn_View reports as no record.
        if (cursor.moveToFirst()) {
            do {

                Demonstration details = new Demonstration();
                // Columns are read here by position 1 to 16, so these setters depend on the
                // table's column order; the lists below look columns up by name.
                details.setFarmer(cursor.getString(1));
                details.setCust_number(cursor.getString(2));
                details.setRemark(cursor.getString(3));
                details.setFrom(cursor.getString(4));
                details.setPeriodto(cursor.getString(5));
                details.setDist(cursor.getString(6));
                details.setTal(cursor.getString(7));
                details.setPlace(cursor.getString(8));
                details.setCrop(cursor.getString(9));
                details.setDist_id(cursor.getString(10));
                details.setTal_id(cursor.getString(11));
                details.setPlace_id(cursor.getString(12));
                details.setCrop_id(cursor.getString(13));
                details.setProductused(cursor.getString(14));
                details.setQtyused(cursor.getString(15));
                details.setStage(cursor.getString(16));

                ReportList.add(details);

                Demo_id_list.add(cursor.getString(cursor
                        .getColumnIndex("_id")));
                Demo_number_list.add(cursor.getString(cursor
                        .getColumnIndex("mobile")));
                Demo_remark_list.add(cursor.getString(cursor
                        .getColumnIndex("remark")));
                Demo_from_list.add(cursor.getString(cursor
                        .getColumnIndex("periodfrom")));
                Demo_periodto_list.add(cursor.getString(cursor
                        .getColumnIndex("periodto")));
                Demo_farmer_list.add(cursor.getString(cursor
                        .getColumnIndex("farmername")));
                Demo_product_list.add(cursor.getString(cursor
                        .getColumnIndex("prodused")));
                Demo_qtyused_list.add(cursor.getString(cursor
                        .getColumnIndex("qtyused")));
                Demo_stage_list.add(cursor.getString(cursor
                        .getColumnIndex("stage")));

                dist_id_list.add(cursor.getString(cursor.getColumnIndex("farmerdist_id")));
                dist_name_list.add(cursor.getString(cursor.getColumnIndex("farmerdist")));
                tal_id_list.add(cursor.getString(cursor.getColumnIndex("farmertal_id")));
                tal_name_list.add(cursor.getString(cursor.getColumnIndex("farmertal")));
                place_id_list.add(cursor.getString(cursor.getColumnIndex("place_id")));
                place_name_list.add(cursor.getString(cursor.getColumnIndex("place")));
                crop_id_list.add(cursor.getString(cursor.getColumnIndex("crop_id")));
                crop_name_list.add(cursor.getString(cursor.getColumnIndex("crop")));

            } while (cursor.moveToNext());
        }

        // The adapter receives the local row lists declared above, not the picker fields with the
        // same names.
        adapter = new Demonstration_Adapter(Activity_Demonstration.this,Demo_id_list,Demo_number_list,Demo_remark_list,Demo_from_list,Demo_periodto_list,Demo_farmer_list,Demo_product_list,Demo_qtyused_list,Demo_stage_list,dist_id_list,dist_name_list,tal_id_list,tal_name_list,place_id_list,place_name_list,crop_id_list,crop_name_list);
        lv_Demo_report.setAdapter(adapter);

        cursor.close();
    }

    /**
     * jsonArrayReports and jsonObjectReport are reassigned by Submit_Reports on each run.
     */
    List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
    JSONArray jsonArrayReports = new JSONArray();
    JSONObject jsonObjectReport = new JSONObject();


    /**
     * Sends every row of ReportList in one request and reports the outcome with a popup. Its
     * String fields shadow the activity's fields of the same names, so the captured form values
     * are not changed.
     */
    private class Submit_Reports extends AsyncTask<String, Void, Void> {

        JSONObject sendData;
        JSONObject data;
        String success = "";

        String fromPeriod;
        String toPeriod;
        String fName;
        String Number,Remark,Dist,Tal,Place,Crop,prodUsed,qtyUsed,Stage,sdistID,stalID,splaceID,scropID;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new dialog is assigned to the shared pDialog and dismissed in onPostExecute.
            pDialog = new ProgressDialog(Activity_Demonstration.this);
            pDialog.setMessage("Please wait...");
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {

            // Rebuilt on each run, so a repeat submission carries only the current ReportList.
            jsonArrayReports = new JSONArray();
            int index = 0;
            for (int i = 0; i < ReportList.size(); i++) {

                Number = ReportList.get(i).getCust_number();
                Remark = ReportList.get(i).getRemark();
                Dist = ReportList.get(i).getDist();
                Tal = ReportList.get(i).getTal();
                fromPeriod = ReportList.get(i).getFrom();
                toPeriod = ReportList.get(i).getPeriodto();
                fName = ReportList.get(i).getFarmer();
                Place = ReportList.get(i).getPlace();
                Crop = ReportList.get(i).getCrop();
                prodUsed = ReportList.get(i).getProductused();
                qtyUsed = ReportList.get(i).getQtyused();
                Stage = ReportList.get(i).getStage();

                sdistID = ReportList.get(i).getDist_id();
                stalID = ReportList.get(i).getTal_id();
                splaceID = ReportList.get(i).getPlace_id();
                scropID = ReportList.get(i).getCrop_id();

                jsonObjectReport = new JSONObject();

                // For district, taluka, place and crop only the ids are sent, not the names.
                try {

                    jsonObjectReport.put("fdd_name", fName);
                    jsonObjectReport.put("fdd_contact", Number);
                    jsonObjectReport.put("fdd_remark", Remark);
                    jsonObjectReport.put("fdd_dis", sdistID);
                    jsonObjectReport.put("fdd_taluka", stalID);
                    jsonObjectReport.put("fd_fr_date", fromPeriod);
                    jsonObjectReport.put("fd_to_date", toPeriod);
                    jsonObjectReport.put("fdd_place", splaceID);
                    jsonObjectReport.put("fdd_crop", scropID);
                    jsonObjectReport.put("fdd_product_use", prodUsed);
                    jsonObjectReport.put("fdd_qty_use", qtyUsed);
                    jsonObjectReport.put("fdd_stage", Stage);

                    Log.i("## fName ",fName);
                    Log.i("## Number ",Number);
                    Log.i("## Remark ",Remark);
                    Log.i("## fromPeriod ",fromPeriod);
                    Log.i("## toPeriod ",toPeriod);

                    jsonArrayReports.put(index, jsonObjectReport);

                } catch (Exception ex) {
                }

                index++;

            }

            // Envelope for the request: the employee id and the report array under orderdata.
            // fd_fr_date and fd_to_date hold the dates of the last row the loop read. With an
            // empty ReportList those dates are null, put leaves them out, and orderdata is an
            // empty array.
            sendData = new JSONObject();

            try {
                sendData.put("result", "success");
                sendData.put("et_id", emp_Id);
                sendData.put("fd_fr_date", fromPeriod);
                sendData.put("fd_to_date", toPeriod);
                sendData.put("orderdata", jsonArrayReports);
            } catch (Exception ex) {

            }

            System.out.println("## jsondata:" + sendData.toString());

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            try {
                // The whole JSON text goes as a single form field named jsondata.
                nameValuePairs.add(new BasicNameValuePair("jsondata", sendData.toString()));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Log.i("", "##" + nameValuePairs.toString());

            try {
                // A failed request, a reply that is not JSON, or a reply without the Sucess key
                // throws here and leaves success as the empty string.
                String response = networkUtils.getNormalResponce("https://reports-host.example/new_web_services/field_demonstration.php", nameValuePairs);
                data = new JSONObject(response);
                success = data.getString("Sucess");
            } catch (Exception ex) {
                System.out.println("Error in http connection " + ex.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();

            // Only this exact reply text counts as success. Any other text, including the empty
            // string after a failure, shows the network message and keeps the stored rows.
            if (success.equals("One Record sucessfully insereted.")) {

                // Report_Submited deletes the local rows only when its popup is closed.
                Report_Submited("Field Demonstration Program Submited Successfully...");

            } else {

                alertMessage("Check your Network Connection...");
            }
        }
    }
}
