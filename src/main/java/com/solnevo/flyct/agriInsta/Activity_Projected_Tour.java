/*
 * Lets a user plan tour visits: pick a date, then a district, taluka and place from cascading pick
 * lists filled from the local SQLite tables, enter a purpose, and save each entry as a row in the
 * local tourReport table. The view button reads those rows into parallel lists and the list
 * adapter, and also into ReportList, which is what the submit task serialises to JSON and posts to
 * the server in the background. Selected ids (sddistID, sdtalID, sdplaceID) and the text fields
 * are shared state between the pick dialogs, validation and saving. An exact success text in the
 * response clears the table and closes the screen. Three Volley helpers can fill the same pick
 * lists from web services instead of the local database.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Projected_Tour_Adapter;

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
import android.view.MenuItem;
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

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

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

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Single screen that switches between an entry form (ll_Project_Tour with ll_Buttons) and a
 * saved-entry list (ll_Tour_List with ll_Footer_Button) by toggling visibility. The submit button
 * sits in the footer, which only the view button shows, so ReportList is always loaded before a
 * submit can start.
 */
public class Activity_Projected_Tour extends AppCompatActivity {

    SQLiteAdapter dbhandle;
    ImageView Img_Logo;

    String Result = "";

    private EditText ed_Date, ed_emp_Dist, ed_emp_Tal, ed_emp_Place,ed_Purpose;
    private Button btn_Add,btn_Submit,btn_View,btn_Add_Tour;
    private LinearLayout ll_Project_Tour,ll_Tour_List,ll_Footer_Button,ll_Buttons;
    private ListView lv_Tour_report;

    String Date,Place,Purpose,District,Taluka;

    private SQLiteDatabase dataBase;
    NetworkUtils networkUtils;

    private ProgressDialog pDialog;

    ArrayList<String> dist_id_list = new ArrayList<String>();
    ArrayList<String> dist_name_list = new ArrayList<String>();

    ArrayList<String> tal_id_list = new ArrayList<String>();
    ArrayList<String> tal_name_list = new ArrayList<String>();

    ArrayList<String> place_id_list = new ArrayList<String>();
    ArrayList<String> place_name_list = new ArrayList<String>();

    /**
     * Database ids of the current district, taluka and place picks. Each is taken from the id list
     * at the same index as the chosen name, and the taluka and place lookups use the parent id as
     * their filter.
     */
    String sddistID,sdtalID,sdplaceID;

    /**
     * Starts true and is read only in addTourReport to choose between its update and insert
     * branches.
     */
    private boolean isUpdate=true;

    private int year;
    private int month;
    private int day;
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * The submit task builds and sends its own local list of the same name, so this field is not
     * filled there.
     */
    List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

    private SqlDbHelper mHelper;

    /**
     * Parallel lists, one entry per saved row at the same index, passed together to
     * Projected_Tour_Adapter. Sr_No_List holds a 1-based running number as text, so three rows
     * give "1", "2", "3".
     */
    private ArrayList<String> uId = new ArrayList<>();
    private ArrayList<String> Sr_No_List = new ArrayList<>();
    private ArrayList<String> tourDate = new ArrayList<>();
    private ArrayList<String> tourPlace = new ArrayList<>();
    private ArrayList<String> tourPlace_id = new ArrayList<>();
    private ArrayList<String> tourPurpose = new ArrayList<>();

    /**
     * Tour objects for the rows last shown by displayTourReports; Submit_Reports sends exactly
     * this list.
     */
    private ArrayList<Tour> ReportList = new ArrayList<>();

    /**
     * emp_Id ends up as the customer id of the last user returned by retrieveAllUser and is sent
     * as et_id on submit.
     */
    String id,emp_Id,USERID;

    /**
     * Reset at the start of each submit, so entries from an earlier attempt are not sent twice.
     */
    JSONArray jsonArrayReports = new JSONArray();
    JSONObject jsonObjectReport = new JSONObject();

    Projected_Tour_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__projected__tour);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbhandle = new SQLiteAdapter(getApplicationContext());

        Img_Logo = (ImageView)findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(in);

            }
        });

        // Fills the district pick list once at start from the local table, keeping ids and names
        // at matching indexes so a dialog position maps straight to an id.
        dbhandle.openToRead();
        dist_id_list.clear();
        dist_name_list.clear();

        ArrayList<District> districts = dbhandle.retrieveAllDistrict();
        System.out.println("####size" + districts.size());

        for (int i = 0; i < districts.size(); i++) {

            String id = districts.get(i).getDist_id();

            String names = districts.get(i).getDist_name();

            System.out.println("####customername" + names);

            dist_id_list.add(id);
            dist_name_list.add(names);
        }

        dbhandle.close();

        ll_Project_Tour = (LinearLayout)findViewById(R.id.ll_project_tour);
        ll_Tour_List = (LinearLayout)findViewById(R.id.ll_tour_list);
        ll_Footer_Button = (LinearLayout)findViewById(R.id.ll_btn_submit);
        ll_Buttons = (LinearLayout)findViewById(R.id.ll_buttons);

        ed_Date = (EditText)findViewById(R.id.ed_date);
        ed_emp_Dist = (EditText)findViewById(R.id.ed_emp_dist);
        ed_emp_Tal = (EditText)findViewById(R.id.ed_emp_tal);
        ed_emp_Place = (EditText)findViewById(R.id.ed_emp_place);
        ed_Purpose = (EditText)findViewById(R.id.ed_purpose);

        ed_emp_Dist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taluka and place are cleared as soon as the district dialog opens, even if it is
                // then dismissed without a choice, so a child pick never outlives a district
                // change.
                ed_emp_Tal.setText("");
                ed_emp_Place.setText("");
                final ArrayAdapter listAdapter = new ArrayAdapter(getApplicationContext(), R.layout.dorpdowntext, dist_name_list);
                final AlertDialog alertDialog = new AlertDialog.Builder(Activity_Projected_Tour.this).setTitle("Select District").setAdapter(listAdapter, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        ed_emp_Dist.setText(dist_name_list.get(which));
                        // Looked up by the same index as the name, which relies on dist_id_list
                        // and dist_name_list staying in step.
                        sddistID = dist_id_list.get(which);
                        dialog.dismiss();

                        dbhandle.openToRead();
                        // Clearing before refilling stops talukas of an earlier district from
                        // piling up in the list.
                        tal_id_list.clear();
                        tal_name_list.clear();

                        System.out.println("####distid===" + sddistID);

                        ArrayList<Taluka> talukas = dbhandle.retrievePerticularTaluka(sddistID);
                        System.out.println("####size" + talukas.size());

                        for (int i = 0; i < talukas.size(); i++) {

                            String id = talukas.get(i).getTaluka_id();

                            String names = talukas.get(i).getTaluka_name();

                            System.out.println("####customername" + names);

                            tal_id_list.add(id);
                            tal_name_list.add(names);
                        }

                        dbhandle.close();

                    }
                }).create();
                alertDialog.show();
            }
        });

        ed_emp_Tal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ed_emp_Place.setText("");

                // The check is on the district text, not on sddistID, because the text is what the
                // district dialog sets and what is cleared on reset.
                if(ed_emp_Dist.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(),"First Select District...!!!",Toast.LENGTH_LONG).show();
                }
                else{
                    final ArrayAdapter listAdapter = new ArrayAdapter(getApplicationContext(), R.layout.dorpdowntext, tal_name_list);
                    final AlertDialog alertDialog = new AlertDialog.Builder(Activity_Projected_Tour.this).setTitle("Select Taluka").setAdapter(listAdapter, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            ed_emp_Tal.setText(tal_name_list.get(which));
                            sdtalID = tal_id_list.get(which);
                            dialog.dismiss();

                            dbhandle.openToRead();
                            // Place lists are rebuilt for each taluka pick, so the place dialog
                            // only shows places under the chosen taluka.
                            place_id_list.clear();
                            place_name_list.clear();

                            System.out.println("####distid===" + sdtalID);

                            ArrayList<Place> places = dbhandle.retrievePerticularPlace(sdtalID);
                            System.out.println("####size" + places.size());

                            for (int i = 0; i < places.size(); i++) {

                                String id = places.get(i).getPlace_id();

                                String names = places.get(i).getPlace_name();

                                System.out.println("####customername" + names);

                                place_id_list.add(id);
                                place_name_list.add(names);
                            }

                            dbhandle.close();

                        }
                    }).create();
                    alertDialog.show();
                }
            }
        });

        ed_emp_Place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Place picking needs a taluka first, because place_name_list is only filled once
                // a taluka is chosen.
                if(ed_emp_Tal.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(),"First Select Taluka...!!!",Toast.LENGTH_LONG).show();
                }
                else{
                    final ArrayAdapter listAdapter = new ArrayAdapter(getApplicationContext(), R.layout.dorpdowntext, place_name_list);
                    final AlertDialog alertDialog = new AlertDialog.Builder(Activity_Projected_Tour.this).setTitle("Select Place").setAdapter(listAdapter, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            ed_emp_Place.setText(place_name_list.get(which));
                            sdplaceID = place_id_list.get(which);
                            dialog.dismiss();
                        }
                    }).create();
                    alertDialog.show();
                }
            }
        });

        btn_Add = (Button)findViewById(R.id.btn_tour_add);
        btn_View = (Button)findViewById(R.id.btn_tour_viewall);
        btn_Add_Tour = (Button)findViewById(R.id.btn_add_tour);
        btn_Submit = (Button)findViewById(R.id.btn__submit_tour);
        lv_Tour_report = (ListView)findViewById(R.id.lv_tour_report);


        // Replaces the adapter made at the top of onCreate; later reads and the pick dialogs use
        // this instance.
        dbhandle = new SQLiteAdapter(getApplicationContext());
        mHelper = new SqlDbHelper(this);

        dbhandle.openToRead();
        // The database is opened before each read and closed right after, keeping every open
        // paired with a close.
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        networkUtils = new NetworkUtils();

        dbhandle.openToRead();
        ArrayList<User> users = dbhandle.retrieveAllUser();

        // Each pass overwrites emp_Id, so with several users the last one wins; with none emp_Id
        // stays null.
        for (int i = 0; i < users.size(); i++) {
            String userid = users.get(i).getCust_id();
            emp_Id = userid;
        }

        dbhandle.close();


        ed_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens on today's date each time, not on the last chosen one.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog mDatePicker = new DatePickerDialog(Activity_Projected_Tour.this, new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker datepicker, int selectedyear,int selectedmonth, int selectedday) {
                        year = selectedyear;
                        month = selectedmonth;
                        day = selectedday;

                        // DatePicker months start at 0, so 1 is added; month and day are
                        // zero-padded to two digits to give a year-MM-dd text. Picking the third
                        // month, day 5 gives month 2, then "03" and "05".
                        String monthText = (month + 1) > 9 ? "" + (month + 1) : "0" + (month + 1);
                        if(day > 9){
                            ed_Date.setText(year + "-" + monthText + "-" + day);
                        }
                        else{
                            ed_Date.setText(year + "-" + monthText + "-" + "0"+day);
                        }

                    }
                }, mYear, mMonth, mDay);
                mDatePicker.show();
            }
        });

        btn_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimmed values are kept in fields because addTourReport reads them later, when
                // the confirm popup's button is pressed.
                Date = ed_Date.getText().toString().trim();
                Place = ed_emp_Place.getText().toString().trim();

                Taluka = ed_emp_Tal.getText().toString().trim();
                District = ed_emp_Dist.getText().toString().trim();

                Purpose = ed_Purpose.getText().toString().trim();


                // Fields are checked in form order (date, district, taluka, place, purpose) and
                // only the first empty one is reported.
                if (!Date.equals("")) {

                    if (!District.equals("")) {

                        if (!Taluka.equals("")) {

                            if (!Place.equals("")) {
                                if (!Purpose.equals("")) {

                                    // Nothing is written yet; the row is saved only when the user
                                    // presses the popup's button.
                                    AddTourReport("Offline tour record stored");

                                }else {

                                    alertMessage("Please Enter Tour Purpose.");
                                }

                            }else {

                                alertMessage("Please Select Place.");
                            }
                        }else {
                            alertMessage("Please Select Taluka.");
                        }
                    }else {
                        alertMessage("Please Select District.");

                    }
                }else {
                    alertMessage("Please Select Date.");

                }
            }
        });

        btn_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Swaps to the list view and shows the footer with the submit button.
                ll_Project_Tour.setVisibility(View.GONE);
                ll_Tour_List.setVisibility(View.VISIBLE);
                ll_Footer_Button.setVisibility(View.VISIBLE);
                ll_Buttons.setVisibility(View.GONE);

                displayTourReports();

               // An empty table leads to the no-record popup, whose button switches back to the
               // form.
               if(lv_Tour_report.getAdapter().getCount() < 1){
                   NoRecordFound("No Record Found.!");
               }

            }
        });

        btn_Add_Tour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ll_Project_Tour.setVisibility(View.VISIBLE);
                ll_Tour_List.setVisibility(View.GONE);
                ll_Footer_Button.setVisibility(View.GONE);
                ll_Buttons.setVisibility(View.VISIBLE);


            }
        });

        btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new task instance is made on each press, since an AsyncTask can run only once.
                new Submit_Reports().execute();
            }
        });

    }

    /**
     * Not cancelable, so the user must press its button, which also returns the screen to the
     * entry form.
     */
    void NoRecordFound(String message) {
        final Dialog dialog = new Dialog(Activity_Projected_Tour.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup);

        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText("" + message);
        Button declineButton = (Button) dialog.findViewById(R.id.close);
        declineButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                    ll_Project_Tour.setVisibility(View.VISIBLE);
                    ll_Tour_List.setVisibility(View.GONE);
                    ll_Footer_Button.setVisibility(View.GONE);
                    ll_Buttons.setVisibility(View.VISIBLE);

                    dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Shows a message in a non-cancelable popup whose only button just closes it.
     */
    void alertMessage(String message) {
        final Dialog dialog = new Dialog(Activity_Projected_Tour.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup);

        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText("" + message);
        Button declineButton = (Button) dialog.findViewById(R.id.close);
        declineButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Confirmation popup; pressing its button saves the current form values, then clears place,
     * district, taluka and purpose but leaves the date so several places can be entered for one
     * day.
     */
    void AddTourReport(String message) {
        final Dialog dialog = new Dialog(Activity_Projected_Tour.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText("" + message);
        Button declineButton = (Button) dialog.findViewById(R.id.close);
        declineButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                addTourReport();

                ed_emp_Place.setText("");
                ed_emp_Dist.setText("");
                ed_emp_Tal.setText("");
                ed_Purpose.setText("");

                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Writes the values captured by the add button plus sdplaceID into tourReport, opening and
     * closing its own writable database for each call.
     */
    private void addTourReport() {

        dataBase = mHelper.getWritableDatabase();

        ContentValues values = new ContentValues();

        // Column names here must match those read back by name in displayTourReports.
        values.put("tourdate", Date);
        values.put("tourplace", Place);
        values.put("tourplace_id", sdplaceID);
        values.put("tourpurpose", Purpose);
        dataBase.insert("tourReport", null, values);
        if (isUpdate) {
            dataBase.update("tourReport", values, "id=" + id, null);
        } else {
            dataBase.insert("tourReport", null, values);
        }
        dataBase.close();
    }

    /**
     * Reads every tourReport row, rebuilding ReportList and the parallel display lists from
     * scratch so repeated views do not duplicate entries, and sets a new adapter on the list view.
     */
    public void displayTourReports() {
        ReportList = new ArrayList<>();
        dataBase = mHelper.getWritableDatabase();

        String selectquery = "SELECT * FROM tourReport";
        Cursor cu1 = dataBase.rawQuery(selectquery, null);
        uId.clear();
        tourDate.clear();
        tourPlace.clear();
        tourPlace_id.clear();
        tourPurpose.clear();

        Sr_No_List.clear();

        // Counts rows so each one gets a 1-based serial number for display.
        int i = 0;
        if (cu1.moveToFirst()) {
            do {
                i=i+1;

                Tour report = new Tour();
                // Columns are taken by position here (1 to 4, after the id in column 0) but by
                // name below; both rely on the table's column order.
                report.setTourDate(cu1.getString(1));
                report.setTourPlace(cu1.getString(2));
                report.setTourPlace_id(cu1.getString(3));
                report.setTourPurpose(cu1.getString(4));

                ReportList.add(report);

                uId.add(cu1.getString(cu1.getColumnIndex("id")));
                tourDate.add(cu1.getString(cu1.getColumnIndex("tourdate")));
                tourPlace.add(cu1.getString(cu1.getColumnIndex("tourplace")));
                tourPlace_id.add(cu1.getString(cu1.getColumnIndex("tourplace_id")));
                tourPurpose.add(cu1.getString(cu1.getColumnIndex("tourpurpose")));

                Sr_No_List.add(""+i);

            } while (cu1.moveToNext());
        }

        adapter = new Projected_Tour_Adapter(this,uId,tourDate, tourPlace, tourPlace_id,tourPurpose,Sr_No_List);

        lv_Tour_report.setAdapter(adapter);

        cu1.close();

    }

    /**
     * Shown after a successful submit; pressing its button deletes every tourReport row, restores
     * the form layout and finishes the activity, so entries are sent only once.
     */
    void Report_Submited(String message) {
        final Dialog dialog = new Dialog(Activity_Projected_Tour.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText("" + message);
        Button declineButton = (Button) dialog.findViewById(R.id.close);
        declineButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dataBase = mHelper.getWritableDatabase();
                dataBase.delete("tourReport", null, null);
                dataBase.close();

                ll_Project_Tour.setVisibility(View.VISIBLE);
                ll_Tour_List.setVisibility(View.GONE);
                ll_Footer_Button.setVisibility(View.GONE);
                ll_Buttons.setVisibility(View.VISIBLE);

                finish();

                dialog.dismiss();

            }
        });
        dialog.show();
    }


    /**
     * Runs the upload off the main thread: the progress dialog opens before, the network post runs
     * in doInBackground, and the result is shown in onPostExecute on the main thread.
     */
    private class Submit_Reports extends AsyncTask<String, Void, Void> {
        /**
         * These fields shadow the activity's Date and Purpose; after the loop they hold the values
         * of the last report sent.
         */
        String Date;
        String Place_id;
        String Purpose;
        JSONObject data;
        JSONObject sendData;
        /**
         * Stays empty when the request or parsing fails, which onPostExecute treats as failure.
         */
        String success = "";

        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(Activity_Projected_Tour.this);
            pDialog.setMessage("Please wait...");
            pDialog.show();
        }

        protected Void doInBackground(String... arg0) {

            jsonArrayReports = new JSONArray();

            int j = 0;

            // Each Tour becomes one object with ptd_date, ptd_place (the place id, not its name)
            // and ptd_purpose; with no saved rows the array is empty.
            for (int i = 0; i < ReportList.size(); i++) {

                Date = ReportList.get(i).getTourDate();

                Place_id = ReportList.get(i).getTourPlace_id();

                System.out.println("###place_id===" + Place_id);

                Purpose = ReportList.get(i).getTourPurpose();

                jsonObjectReport = new JSONObject();
                try {
                    jsonObjectReport.put("ptd_date", Date);
                    jsonObjectReport.put("ptd_place", Place_id);
                    jsonObjectReport.put("ptd_purpose", Purpose);

                    // j always equals i here, so entries fill the array in list order without
                    // gaps.
                    jsonArrayReports.put(j, jsonObjectReport);

                } catch (Exception e) {

                }

                j++;

            } //for  loop end

            // Wrapper sent to the server: a fixed result field, the employee id as et_id and the
            // tour array as orderdata.
            sendData = new JSONObject();

            try {
                sendData.put("result", "success");
                sendData.put("et_id", emp_Id);

                sendData.put("orderdata", jsonArrayReports);

                System.out.println("####Jsonarraydata====" + jsonArrayReports);
            } catch (Exception e) {

            } //Json Parsing End

            System.out.println("## Date "+ Date);
            // Place is not shadowed by the task, so this logs the activity field from the last
            // add.
            System.out.println("## Place "+ Place);

            System.out.println("## jsondata:" + sendData.toString());

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            try {
                // The whole JSON payload travels as one form field named jsondata.
                nameValuePair.add(new BasicNameValuePair("jsondata", sendData.toString()));

            } catch (Exception e) {
                e.printStackTrace();

            }
            Log.i("", "##" + nameValuePair.toString());

            try {

                String response = networkUtils.getNormalResponce(
                        "https://tours.example/services/project_tour.php", nameValuePair);

                data = new JSONObject(response);
                System.out.println("######EndResult==" + data);

                // The response key is read as spelled; if it is missing, getString throws and
                // success stays empty.
                success = data.getString("Sucess");

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            pDialog.dismiss();

            System.out.println("####Tour_Result=====" + success);

            // Only this exact response text counts as success; any other value, including an empty
            // one, shows the retry message and keeps the saved rows.
            if(success.equals("One Record sucessfully insereted.")){

               Report_Submited("Projected Tour program Submited Successfully...");

            }else {
                alertMessage("Please Try Again...!!");
            }
        }
    }


    /**
     * Volley path for districts: shows a progress dialog, swaps in fresh district lists and posts
     * with no parameters; the success listener then fills the new lists.
     */
    private void makeJsonGETCustomer() {

        pDialog = new ProgressDialog(Activity_Projected_Tour.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // New list objects, not clear(), so adapters built earlier keep the old lists.
        dist_id_list = new ArrayList<String>();
        dist_name_list = new ArrayList<String>();

        HashMap<String, String> params = new HashMap<>();

        // Instantiate the RequestQueue.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        String custReq = "https://tours.example/services/district_list.php?";
        // Request a JSON response from the provided URL.
        CustomRequest jsonRequest = new CustomRequest(Request.Method.POST,
                custReq, //http url name added here
                params,
                createRequestSuccessListenerCustomer(),
                createRequestErrorListenerCustomer());

        // Add the request to the RequestQueue.
        requestQueue.add(jsonRequest);

    }

    /**
     * On error only the progress dialog is closed and the error logged, leaving the lists empty.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());


            }
        };
    }

    /**
     * Reads district_table and appends each dt_id and dt_district at matching indexes; a bad entry
     * stops the loop, keeping the items added so far.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {

                    JSONArray jArray = response.getJSONArray("district_table");

                    for (int i = 0; i < jArray.length(); ++i) {

                        JSONObject CustomerDetailsObj = jArray.getJSONObject(i);
                        String Id = CustomerDetailsObj.getString("dt_id");
                        String Name = CustomerDetailsObj.getString("dt_district");

                        dist_id_list.add(Id);
                        dist_name_list.add(Name);
                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }


            }
        };
    }

    /**
     * Taluka version of the same flow, sending the chosen district id as dt_id, so sddistID must
     * be set first.
     */
    private void makeJsonGETCustomer1() {

        pDialog = new ProgressDialog(Activity_Projected_Tour.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        tal_id_list = new ArrayList<String>();
        tal_name_list = new ArrayList<String>();

        Map<String, String> params = new HashMap();

        params.put("dt_id", sddistID);

        //Paramter Added

        // Instantiate the RequestQueue.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        String custReq = "https://tours.example/services/taluka_list.php?";
        // Request a JSON response from the provided URL.
        CustomRequest jsonRequest = new CustomRequest(Request.Method.POST,
                custReq, //http url name added here
                params,
                createRequestSuccessListenerCustomer1(),
                createRequestErrorListenerCustomer1());

        // Add the request to the RequestQueue.
        requestQueue.add(jsonRequest);

    }

    /**
     * Closes the progress dialog and logs the error; the taluka lists stay empty.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());


            }
        };
    }

    /**
     * Reads taluka_table into tal_id_list and tal_name_list from tt_id and tt_taluka, keeping
     * indexes paired.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {

                    JSONArray jArray = response.getJSONArray("taluka_table");

                    for (int i = 0; i < jArray.length(); ++i) {

                        JSONObject CustomerDetailsObj = jArray.getJSONObject(i);
                        String Id = CustomerDetailsObj.getString("tt_id");
                        String Name = CustomerDetailsObj.getString("tt_taluka");

                        tal_id_list.add(Id);
                        tal_name_list.add(Name);
                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }


            }
        };
    }

    /**
     * Place version of the flow, sending the chosen taluka id as tt_id, so sdtalID must be set
     * before calling.
     */
    private void makeJsonGETCustomer2() {

        pDialog = new ProgressDialog(Activity_Projected_Tour.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        place_id_list = new ArrayList<String>();
        place_name_list = new ArrayList<String>();

        Map<String, String> params = new HashMap();

        params.put("tt_id", sdtalID);

        //Paramter Added

        // Instantiate the RequestQueue.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        String custReq = "https://tours.example/services/place_list.php?";
        // Request a JSON response from the provided URL.
        CustomRequest jsonRequest = new CustomRequest(Request.Method.POST,
                custReq, //http url name added here
                params,
                createRequestSuccessListenerCustomer2(),
                createRequestErrorListenerCustomer2());

        // Add the request to the RequestQueue.
        requestQueue.add(jsonRequest);

    }

    /**
     * Closes the progress dialog and logs the error; the place lists stay empty.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer2() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());


            }
        };
    }

    /**
     * Reads place_table into place_id_list and place_name_list from pt_id and pt_place; on a parse
     * error the loop stops with the items added so far.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer2() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                try {

                    JSONArray jArray = response.getJSONArray("place_table");

                    for (int i = 0; i < jArray.length(); ++i) {

                        JSONObject CustomerDetailsObj = jArray.getJSONObject(i);
                        String Id = CustomerDetailsObj.getString("pt_id");
                        String Name = CustomerDetailsObj.getString("pt_place");

                        place_id_list.add(Id);
                        place_name_list.add(Name);
                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }


            }
        };
    }

    /**
     * The toolbar's up arrow (android.R.id.home) closes this screen; the item is still passed on
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
