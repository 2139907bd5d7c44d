/*
 * Lists the employee field reports stored locally in the empReport SQLite table and sends them to
 * a web service for a date the user picks. onCreate reads the user ids, then displayEmpReports
 * loads every row into ReportList, which is used for upload, and into parallel string lists that
 * feed ReporttAdapter for display. The submit button opens a date dialog; a chosen date plus a
 * connection starts Submit_Reports, which builds a JSON payload off the UI thread, posts it as one
 * multipart form field and reads a "Sucess" key to pick a popup. Only the success popup's close
 * button empties empReport before reopening Activity_Report with Status "1". The back key, the
 * home arrow and the no-record popup also lead to Activity_Report.
 */
package com.solnevo.flyct.agriInsta;

import adapters.ReporttAdapter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import config.MultipartUtility;

import database.Report;
import database.SQLiteAdapter;
import database.SqlDbHelper;
import database.Tour;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import network.NetworkUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields here are shared state between the UI callbacks and the AsyncTask inner classes, which
 * read ReportList, TourList, emp_Id and Sumbit_Date directly.
 */
public class Employee_Report extends AppCompatActivity {

    private ListView lv_emp_Report;
    private Button btn_Add,btn_Submit_Report;

    /**
     * dbhandle is opened with openToRead and closed around each read in onCreate rather than held
     * open.
     */
    SQLiteAdapter dbhelper,dbhandle;
    String USERID,Flag="0";
    /**
     * Parallel lists: index i of every list holds one column of the i-th empReport row, and they
     * are handed to ReporttAdapter together, so they must stay the same length and order.
     */
    private ArrayList<String> empCollection = new ArrayList<String>(),uId = new ArrayList<String>(),empRdate = new ArrayList<String>(), empName = new ArrayList<String>(),empNumber = new ArrayList<String>(),empPlace = new ArrayList<String>(),empSupply = new ArrayList<String>(),empOrder = new ArrayList<String>(),empNf = new ArrayList<String>(),empDate = new ArrayList<String>(),empDist = new ArrayList<String>(),empTal = new ArrayList<String>(),empremark = new ArrayList<String>();
    private ArrayList<String> empDist_id = new ArrayList<String>(),empTal_id = new ArrayList<String>(),empPlace_id = new ArrayList<String>(),Scheme_Name = new ArrayList<String>(),Target = new ArrayList<String>(),Achievement = new ArrayList<String>();
    private ReporttAdapter adapter;

    private SQLiteDatabase dataBase;
    private SqlDbHelper mHelper;
    Dialog dialog;
    EditText etSearch;
    Button btn,btnSearch,btnCancel;
    private int mYear, mMonth, mDay, year, month, day;
    /**
     * Reassigned at the start of each background task run, so a payload never carries rows from an
     * earlier run.
     */
    JSONArray jsonArrayReports = new JSONArray();
    JSONObject jsonObjectReport = new JSONObject();
    List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
    /**
     * emp_Id becomes the "et_id" of the upload; Sumbit_Date is filled from the dialog text just
     * before Submit_Reports starts and becomes "ptr_date".
     */
    String emp_Id,Sumbit_Date;

    public static final int FROM_HTML_MODE_COMPACT = 0x0000003F;
    public static final int FROM_HTML_MODE_LEGACY = 0x00000000;
    public static final int FROM_HTML_OPTION_USE_CSS_COLORS = 0x00000100;
    public static final int FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE = 0x00000020;
    public static final int FROM_HTML_SEPARATOR_LINE_BREAK_DIV = 0x00000010;
    public static final int FROM_HTML_SEPARATOR_LINE_BREAK_HEADING = 0x00000002;
    public static final int FROM_HTML_SEPARATOR_LINE_BREAK_LIST = 0x00000008;
    public static final int FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM = 0x00000004;
    public static final int FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH = 0x00000001;
    public static final int TO_HTML_PARAGRAPH_LINES_CONSECUTIVE = 0x00000000;
    public static final int TO_HTML_PARAGRAPH_LINES_INDIVIDUAL = 0x00000001;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee__report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbhelper = new SQLiteAdapter(getApplicationContext());
        lv_emp_Report = (ListView)findViewById(R.id.lv_emp_report);

        btn_Add= (Button)findViewById(R.id.btn_emp_report);
        btn_Submit_Report= (Button)findViewById(R.id.btn_emp_submit_report);

        dbhandle= new SQLiteAdapter(getApplicationContext());
        mHelper = new SqlDbHelper(this);
        networkUtils = new NetworkUtils();

        dbhandle.openToRead();
        // The user id is read once here and the adapter closed straight after.
        USERID=dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();
        ArrayList<User> userList = dbhandle.retrieveAllUser();
        // Each pass overwrites emp_Id, so it ends up holding the cust id of the last user
        // returned; with no users it stays null.
        for (int i = 0; i <userList.size() ; i++) {
            emp_Id = userList.get(i).getCust_id();
        }
        dbhandle.close();

        // Runs before the listeners are attached; an empty table shows the no-record popup at
        // once.
        displayEmpReports();

        btn_Add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Employee_Report.this, Activity_Report.class);
                intent.putExtra("Status","1");
                startActivity(intent);
                // finish after startActivity drops this screen from the back stack, so returning
                // from Activity_Report doesn't land here again.
                finish();
            }
        });

        btn_Submit_Report.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The date dialog is rebuilt on every tap of the submit button, and its views are
                // stored in fields that later callbacks read.
                dialog = new Dialog(Employee_Report.this, android.R.style.Theme_Translucent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog);
                etSearch = (EditText) dialog.findViewById(R.id.etsearch);
                btnSearch = (Button) dialog.findViewById(R.id.btnsearch);
                btnCancel = (Button) dialog.findViewById(R.id.btncancel);

                etSearch.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The picker opens on today's date; the picked values replace year, month
                        // and day fields, not mYear, mMonth, mDay.
                        final Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);

                        new DatePickerDialog(Employee_Report.this, new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {

                                Employee_Report.this.year = year;
                                month = monthOfYear;
                                day = dayOfMonth;
                                // monthOfYear is zero-based, so the test is monthOfYear < 9 (shown
                                // month below 10) and dayOfMonth < 10 for zero padding;
                                // monthOfYear 2 with dayOfMonth 5 gives year + "-03-05",
                                // monthOfYear 10 with dayOfMonth 12 gives year + "-11-12".
                                if (dayOfMonth < 10 && monthOfYear < 9) {
                                    etSearch.setText(Employee_Report.this.year + "-" + "0" + (month + 1) + "-" + "0" + dayOfMonth);
                                } else if (dayOfMonth < 10) {
                                    etSearch.setText(Employee_Report.this.year + "-" + (month + 1) + "-" + "0" + dayOfMonth);
                                } else if (monthOfYear < 9) {
                                    etSearch.setText(Employee_Report.this.year + "-" + "0" + (month + 1) + "-" + dayOfMonth);
                                } else {
                                    etSearch.setText(Employee_Report.this.year + "-" + (month + 1) + "-" + dayOfMonth);
                                }

                            }
                        }, mYear, mMonth, mDay).show();

                    }
                });

                btnSearch.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The text is only ever set by the picker, so a non-empty value is already
                        // in year-MM-dd form.
                        Sumbit_Date=etSearch.getText().toString();

                        if(!Sumbit_Date.equals("")){

                            String status=NetworkUtil.getConnectivityStatusString(getApplicationContext());

                            // Connectivity is judged by comparing the exact status string
                            // NetworkUtil returns.
                            if(status.equals("Not connected to Internet")){
                                Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();

                            }else{

                                // The task reads ReportList as loaded by displayEmpReports and the
                                // Sumbit_Date just set.
                                new Submit_Reports().execute();
                            }

                            // The dialog closes whether or not the task started, so an offline
                            // user must reopen it to retry.
                            dialog.dismiss();
                        }else{
                            // Nothing is sent and the dialog stays open until a date is picked.
                            Toast.makeText(getApplicationContext(), "First Select Date...!!!!", Toast.LENGTH_LONG).show();
                        }
                    }
                });

                btnCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
    }

    /**
     * Loads all rows of empReport; each row builds a Report for upload and adds one value to each
     * parallel display list.
     */
    public void displayEmpReports(){
        ReportList = new ArrayList<Report>();
        Cursor mCursor;
        // A fresh ReportList is created just before this, so the upload only sees rows from the
        // latest load.
        dataBase = mHelper.getWritableDatabase();
         // Report fields below are read by column position 1 to 18, so they depend on the table's
         // column order; the display lists read columns by name instead.
         mCursor = dataBase.rawQuery("SELECT * FROM empReport",null);
          uId.clear();
        empName.clear();
          empNumber.clear();
          empCollection.clear();

        // moveToFirst returns false on an empty table, so no rows are added and the adapter gets
        // empty lists.
        if (mCursor.moveToFirst()) {
            do {

                Report report=new Report();
                report.setRdate(mCursor.getString(1));
                report.setCust_name(mCursor.getString(2));
                report.setCust_contact(mCursor.getString(3));
                report.setCollection(mCursor.getString(4));
                report.setDist(mCursor.getString(5));
                report.setDist_id(mCursor.getString(6));
                report.setTal(mCursor.getString(7));
                report.setTal_id(mCursor.getString(8));
                report.setEmpPlace(mCursor.getString(9));
                report.setEmpPlace_id(mCursor.getString(10));
                report.setOrder(mCursor.getString(11));
                report.setSupply(mCursor.getString(12));
                report.setNf(mCursor.getString(13));
                report.setDate(mCursor.getString(14));
                report.setremark(mCursor.getString(15));
                report.setscheme_name(mCursor.getString(16));
                report.settarget(mCursor.getString(17));
                report.setachievement(mCursor.getString(18));

                // ReportList is what Submit_Reports iterates; the string lists below serve only
                // the ListView.
                ReportList.add(report);


                uId.add(mCursor.getString(mCursor.getColumnIndex("id")));
                empName.add(mCursor.getString(mCursor.getColumnIndex("custname")));
                empNumber.add(mCursor.getString(mCursor.getColumnIndex("custphone")));
                empCollection.add(mCursor.getString(mCursor.getColumnIndex("collection")));
                empRdate.add(mCursor.getString(mCursor.getColumnIndex("rdate")));
                empSupply.add(mCursor.getString(mCursor.getColumnIndex("supply")));
                empNf.add(mCursor.getString(mCursor.getColumnIndex("nf")));
                empDist.add(mCursor.getString(mCursor.getColumnIndex("custdist")));
                empTal.add(mCursor.getString(mCursor.getColumnIndex("custtal")));
                empPlace.add(mCursor.getString(mCursor.getColumnIndex("custplace")));
                empDist_id.add(mCursor.getString(mCursor.getColumnIndex("dist_id")));
                empTal_id.add(mCursor.getString(mCursor.getColumnIndex("tal_id")));
                empPlace_id.add(mCursor.getString(mCursor.getColumnIndex("place_id")));
                empOrder.add(mCursor.getString(mCursor.getColumnIndex("custorder")));
                empDate.add(mCursor.getString(mCursor.getColumnIndex("reportdate")));
                empremark.add(mCursor.getString(mCursor.getColumnIndex("empremark")));
                Scheme_Name.add(mCursor.getString(mCursor.getColumnIndex("schemename")));
                Target.add(mCursor.getString(mCursor.getColumnIndex("target")));
                Achievement.add(mCursor.getString(mCursor.getColumnIndex("achievement")));
                System.out.println("#####Empdate=="+mCursor.getString(mCursor.getColumnIndex("reportdate")));


            } while (mCursor.moveToNext());
        }

        // The argument order must match ReporttAdapter's constructor parameters one for one, since
        // all are plain String lists.
        adapter = new ReporttAdapter(this,uId,empName,empNumber,empCollection,empRdate,empSupply,empNf,empDist,empTal,empPlace,empOrder,empDate,empDist_id,empTal_id,empPlace_id,empremark,Scheme_Name,Target,Achievement);
        lv_emp_Report.setAdapter(adapter);


        // Safe to close here because every value was already copied out as a String.
        mCursor.close();

        // An adapter count below 1 means no stored reports, which triggers the popup that sends
        // the user back to Activity_Report.
        if( lv_emp_Report.getAdapter().getCount()<1){
            NoRecrdFound("No Record Found.!");
        }
    }

    /**
     * Shown after the server confirms the insert; the popup can't be cancelled, so the close
     * button is the only way out.
     */
    void Report_Submited(String alert){

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup);
        TextView MsgTextview = (TextView) dialog.findViewById(R.id.tv_popup);
        MsgTextview.setText(""+alert);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dataBase = mHelper.getWritableDatabase();
                // A null where clause deletes every row of empReport, so reports are removed only
                // after the server reported success and the user tapped close.
                dataBase.delete("empReport", null, null);
                dataBase.close();
                finish();
                Intent i = new Intent(Employee_Report.this, Activity_Report.class);
                i.putExtra("Status","1");
                startActivity(i);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Popup for failure replies; closing it leaves empReport untouched, so the same rows can be
     * sent again.
     */
    void alertMessage(String alert){

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup);
        TextView MsgTextview = (TextView) dialog.findViewById(R.id.tv_popup);
        MsgTextview.setText(""+alert);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Uses the popup_window layout with its cancel button hidden, leaving close, which opens
     * Activity_Report, as the only action.
     */
    void NoRecrdFound(String alert){

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView MsgTextview = (TextView) dialog.findViewById(R.id.tv_popup);
        MsgTextview.setText(""+alert);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        Button cancelbtn=(Button) dialog.findViewById(R.id.cancel);
        cancelbtn.setVisibility(View.GONE);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent i = new Intent(Employee_Report.this, Activity_Report.class);
                i.putExtra("Status","1");
                startActivity(i);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        backButtonHandler();
    }

    /**
     * The back key takes the same route as the home arrow: finish, then open Activity_Report with
     * Status "1".
     */
    public void backButtonHandler() {
        finish();
        Intent intent = new Intent(Employee_Report.this, Activity_Report.class);
        intent.putExtra("Status","1");
        startActivity(intent);
    }

    /**
     * Declared here but replaced by a new list on each displayEmpReports call.
     */
    private ArrayList<Report> ReportList = new ArrayList<Report>();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow enabled in onCreate arrives as android.R.id.home.
            case android.R.id.home:
                finish();
                Intent intent = new Intent(Employee_Report.this, Activity_Report.class);
                intent.putExtra("Status","1");
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Uploads every entry of ReportList in one request: onPreExecute shows a progress dialog,
     * doInBackground builds and posts the JSON and reads the reply, and onPostExecute picks the
     * popup from the reply text.
     */
    private class Submit_Reports extends AsyncTask<String, Void, Void> {
        /**
         * These fields hold the current row's values while the loop builds its JSON object.
         */
        String Rdate,Date,Name ,Number,Collection,Dist ,Tal ,Place ,Order , Supply,Nf,Remark,Name_Of_scheme,Target,Achievement;
        JSONObject sendData, data;
        String success = "";
        String charset = "UTF-8";
        String requestURL = "https://fieldreports.example/web_services/ptr_dealer.php?";
        String response;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // pDialog is an outer field and is dismissed in onPostExecute whatever the outcome.
            pDialog = new ProgressDialog(Employee_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... urls) {

            jsonArrayReports= new JSONArray();

            // Dist, Tal and Place take the id columns, not the names, so the server receives
            // district, taluka and place ids.
            for(int i=0; i<ReportList.size();i++){
                System.out.println("#####size==="+ReportList.size());
                 Rdate=ReportList.get(i).getRdate();
                System.out.println("#####size1==="+Rdate);
                Name=ReportList.get(i).getCust_name();
                System.out.println("#####size2==="+Name);
                Number=ReportList.get(i).getCust_contact();
                System.out.println("#####size3==="+Number);
                Collection=ReportList.get(i).getCollection();
                System.out.println("#####size4==="+Collection);
                Dist=ReportList.get(i).getDist_id();
                System.out.println("#####size5==="+Dist);
                Tal=ReportList.get(i).getTal_id();
                System.out.println("#####size6==="+Tal);
                Place=ReportList.get(i).getEmpPlace_id();
                System.out.println("#####size7==="+Place);
                Order=ReportList.get(i).getOrder();
                System.out.println("#####size8==="+Order);
                Supply=ReportList.get(i).getSupply();
                System.out.println("#####size9==="+Supply);
                Nf=ReportList.get(i).getNf();
                System.out.println("#####size10==="+Nf);
                Date=ReportList.get(i).getDate();
                System.out.println("#####size11==="+Date);
                Remark=ReportList.get(i).getremark();
                System.out.println("#####size12==="+Remark);
                Name_Of_scheme=ReportList.get(i).getscheme_name();
                Target=ReportList.get(i).gettarget();
                Achievement=ReportList.get(i).getachievement();
                // A new object per row keeps keys from one report out of the next.
                jsonObjectReport= new JSONObject();

                try {
                    // A value is left out of the row when it is null, empty, or the literal text
                    // "null"; a Remark stored as "null" yields a row with no "remark" key.
                    if (Name != null && !Name.isEmpty() && !Name.equals("null")) {
                        // Each value is sent as stored, with no HTML decoding.
                        jsonObjectReport.put("ptr_dname", Name);
                        System.out.println("#####Number==="+Number);
                    }
                    if (Number != null && !Number.isEmpty() && !Number.equals("null")){
                        System.out.println("#####Number==="+Number);
                        jsonObjectReport.put("ptr_dmob", Number);

                    }
                    if (Collection != null && !Collection.isEmpty() && !Collection.equals("null")) {
                        jsonObjectReport.put("ptr_dcolle", Collection);
                    }
                    if (Dist != null && !Dist.isEmpty() && !Dist.equals("null")) {
                        jsonObjectReport.put("ptr_dis", Dist);
                    }
                    if (Tal != null && !Tal.isEmpty() && !Tal.equals("null")) {
                        jsonObjectReport.put("ptr_taluka", Tal);
                    }
                    if (Place != null && !Place.isEmpty() && !Place.equals("null")) {
                        jsonObjectReport.put("ptr_place", Place);
                    }
                    if (Order != null && !Order.isEmpty() && !Order.equals("null")) {
                        jsonObjectReport.put("ptr_dorder", Order);
                    }
                    if (Supply != null && !Supply.isEmpty() && !Supply.equals("null")) {
                        jsonObjectReport.put("ptr_dsupply", Supply);
                    }
                    if (Nf != null && !Nf.isEmpty() && !Nf.equals("null")) {
                        jsonObjectReport.put("ptr_nf", Nf);
                    }
                    if (Date != null && !Date.isEmpty() && !Date.equals("null")) {
                        jsonObjectReport.put("ptr_ddate", Date);
                    }
                    if (Remark != null && !Remark.isEmpty() && !Remark.equals("null")) {
                        jsonObjectReport.put("remark", Remark);
                    }
                    if (Name_Of_scheme != null && !Name_Of_scheme.isEmpty() && !Name_Of_scheme.equals("null")) {
                        jsonObjectReport.put("scheme_name", Name_Of_scheme);
                    }
                    if (Target != null && !Target.isEmpty() && !Target.equals("null")) {
                        jsonObjectReport.put("target", Target);
                    }
                    if (Achievement != null && !Achievement.isEmpty() && !Achievement.equals("null")) {
                        jsonObjectReport.put("achievement", Achievement);
                    }
                    // Placed at index i, so the array order follows ReportList order.
                    jsonArrayReports.put(i, jsonObjectReport);
                    System.out.println("####jsonarray123123==="+jsonObjectReport);
                }catch(Exception ex){}

            }
            // The envelope carries a fixed "result" of "success", the employee id, the picked date
            // and the array of rows under "orderdata".
            sendData = new JSONObject();
            try {

                sendData.put("result", "success");
                sendData.put("et_id",emp_Id);
                sendData.put("ptr_date",Sumbit_Date);
                sendData.put("orderdata",jsonArrayReports);

            } catch (Exception ex) {}

            System.out.println("#####Send data===="+sendData.toString());
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            try {

                // The whole payload goes as one multipart form field named "jsondata" encoded in
                // UTF-8; any failure is only printed and leaves response null.
                MultipartUtility multipart = new MultipartUtility(requestURL, charset);

                multipart.addFormField("jsondata", sendData.toString());

                response = multipart.finish();

            }catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("", "##" + nameValuePairs.toString());
            try {


                // With a null or non-JSON response the parse throws, the catch prints it, and
                // success stays the empty string.
                data = new JSONObject(response);

                System.out.println("######EndResult=="+data);
                // The reply key is spelled "Sucess" and must match the server exactly; a missing
                // key also throws and leaves success empty.
                success = data.getString("Sucess");
                System.out.println("######EndResult=="+success);


            } catch (Exception ex) {
                System.out.println("Error in http connection " + ex.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            pDialog.dismiss();
            System.out.println("##Success=="+success);
            // Replies are matched as exact strings, so any other text, including the empty string
            // left by a failed request, shows the network message.
            if(success.equals("One Record sucessfully insereted.")){

                Report_Submited("Dealer Report Submited Successfully...");

            }else if(success.equals("Can Not submit daily report on date Bacause You On leave Today")){
                // This reply is shown with slightly different wording from what the server sent.
                alertMessage("Can Not submit daily report on date Bacause You Are On leave Today");
            }else if(success.equals("Can Not submit daily report on date.")){
                alertMessage("Can Not submit daily report on date.");
            } else{
                alertMessage("Check your Network Connection...");
            }

        }
    }



    /**
     * Source rows for Submit_Reports1; this class only creates the list and never fills it.
     */
    private ArrayList<Tour> TourList = new ArrayList<Tour>();

    /**
     * Posts each TourList entry's date, place id and purpose as form field "jsondata" via
     * networkUtils, and on the success reply deletes all rows of tourReport; it shows no progress
     * or message.
     */
    private class Submit_Reports1 extends AsyncTask<String, Void, Void> {
        String Date, Place_id, Purpose;
        JSONObject sendData, data;
        String success = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(String... urls) {

            // Shares jsonArrayReports and jsonObjectReport with Submit_Reports, so it resets the
            // array before filling it.
            jsonArrayReports = new JSONArray();

            for (int i = 0; i < TourList.size(); i++) {
                Date = TourList.get(i).getTourDate();
                Place_id = TourList.get(i).getTourPlace_id();
                System.out.println("###place_id===" + Place_id);
                Purpose = TourList.get(i).getTourPurpose();
                jsonObjectReport = new JSONObject();

                try {
                    // Unlike Submit_Reports, values are put with no filtering; with org.json a
                    // null value removes the key rather than storing null.
                    jsonObjectReport.put("ptd_date", Date);
                    jsonObjectReport.put("ptd_place", Place_id);
                    jsonObjectReport.put("ptd_purpose", Purpose);

                    jsonArrayReports.put(i, jsonObjectReport);
                } catch (Exception ex) {
                }

            }
            sendData = new JSONObject();
            try {

                sendData.put("result", "success");
                sendData.put("et_id", emp_Id);
                // The envelope has no date key, unlike the daily report upload.
                sendData.put("orderdata", jsonArrayReports);
                System.out.println("####Jsonarraydata====" + jsonArrayReports);
            } catch (Exception ex) {
            }

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            try {
                nameValuePairs.add(new BasicNameValuePair("jsondata", sendData.toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("", "##" + nameValuePairs.toString());
            try {
                // getNormalResponce takes the endpoint and the name-value pairs; any failure or a
                // reply without "Sucess" leaves success empty.
                String webResponse = networkUtils.getNormalResponce("https://fieldreports.example/web_services/project_tour.php", nameValuePairs);

                data = new JSONObject(webResponse);
                success = data.getString("Sucess");

            } catch (Exception ex) {
                System.out.println("Error in http connection " + ex.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            // tourReport rows are deleted only on this exact reply, so they stay for a later
            // attempt after any failure.
            if (success.equals("One Record sucessfully insereted.")) {

                dataBase = mHelper.getWritableDatabase();
                dataBase.delete("tourReport", null, null);
                dataBase.close();

            }

        }
    }


}
