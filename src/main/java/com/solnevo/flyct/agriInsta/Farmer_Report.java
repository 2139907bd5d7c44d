/*
 * Shows the farmer reports saved in the local SQLite database in a list and uploads them all as
 * one JSON payload for a chosen date. onCreate reads the launching intent's extras, looks up the
 * user and employee ids, fills the list through displayFarmerReports, and wires the add and submit
 * buttons. The submit button opens a dialog whose date field opens a DatePickerDialog; confirming
 * starts Submit_Reports1, which reads the reports again off the main thread, posts them as a
 * multipart form field, and turns the server's "Sucess" text into one of several popups. Only the
 * success popup clears the local farmer report table, on its close button, before going back to
 * Activity_Report. Back, the toolbar home button and the empty-list popup also start
 * Activity_Report with Status "2" and finish this activity.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Farmer_Report_Adapter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import config.MultipartUtility;

import database.FarmerReport;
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

public class Farmer_Report extends AppCompatActivity {
    /**
     * year, month and day hold the date last picked in the submit dialog; mYear, mMonth and mDay
     * hold today's date, which the picker opens on.
     */
    private int year, month, day, mYear, mMonth, mDay;
    private SqlDbHelper mHelper;
    private Activity activity;
    /**
     * Copied from the launching intent's extras in onCreate.
     */
    String scropID, sdistID, stalID, splaceID;
    private ListView lv_farmer_Report;
    private Button btn_Add, btn_Submit_Report;
    private ArrayList<Tour> ReportList = new ArrayList<Tour>();
    /**
     * Parallel lists handed to Farmer_Report_Adapter. displayFarmerReports clears every one of
     * them but fills only id, name, contact number and remark, so those four share indexes and the
     * rest reach the adapter empty.
     */
    private ArrayList<String> Farmer_Id_List = new ArrayList<String>();
    private ArrayList<String> Farmer_Name_List = new ArrayList<String>();
    private ArrayList<String> Farmer_Contactno_List = new ArrayList<String>();
    private ArrayList<String> Farmer_Remark_List = new ArrayList<String>();
    private ArrayList<String> Farmer_District_List = new ArrayList<String>();
    private ArrayList<String> Farmer_Taluka_List = new ArrayList<String>();
    private ArrayList<String> Farmer_Place_List = new ArrayList<String>();
    private ArrayList<String> Farmer_Crop_List = new ArrayList<String>();
    private ArrayList<String> Farmer_District_id_List = new ArrayList<String>();
    private ArrayList<String> Farmer_Taluka_id_List = new ArrayList<String>();
    private ArrayList<String> Farmer_Place_id_List = new ArrayList<String>();
    private ArrayList<String> Farmer_Crop_id_List = new ArrayList<String>();
    private ArrayList<String> Farmer_Ace_List = new ArrayList<String>();
    private ArrayList<String> Farmer_Nf_List = new ArrayList<String>();
    private ArrayList<String> Farmer_Dateist = new ArrayList<String>();
    Farmer_Report_Adapter adapter;
    SQLiteAdapter dbhandle;
    String USERID,emp_Id;
    /**
     * Shared JSON buffers that each submit task resets and rebuilds before sending.
     */
    JSONArray jsonArrayReports = new JSONArray();
    JSONObject jsonObjectReport = new JSONObject();
    List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
    /**
     * Flag is written to the "MyPrefs" preferences under "flag" in onCreate. Sumbit_Date keeps the
     * text of the dialog's date field and is sent as ptr_date.
     */
    String Flag="1",Sumbit_Date;
    Dialog dialog;
    EditText etSearch;
    Button btnSearch,btnCancel;
    TextView Txt;
    private SQLiteDatabase dataBase;
    String id;
    int Tour_Count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer__report);
        Toolbar mToolBar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(mToolBar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);

        new Activity_Report();
        lv_farmer_Report = (ListView) findViewById(R.id.lv_farmer_report);
        btn_Add = (Button) findViewById(R.id.btn_farmer_report);
        btn_Submit_Report = (Button) findViewById(R.id.btn_farmer_submit_report);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        mHelper = new SqlDbHelper(this);
        networkUtils = new NetworkUtils();
        Intent j = getIntent();
        // The launching intent must carry an extras bundle; getExtras returns null otherwise and
        // this line throws.
        scropID = j.getExtras().getString("cropID");
        sdistID = j.getExtras().getString("distID");
        stalID = j.getExtras().getString("talID");
        splaceID = j.getExtras().getString("placeID");

        // Each database read is bracketed by openToRead and close, so the handle is closed again
        // before the next use.
        dbhandle.openToRead();
        USERID=dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();
        ArrayList<User> user=dbhandle.retrieveAllUser();
        // Each pass overwrites emp_Id, so it ends as the customer id of the last user returned, or
        // stays null if the table has no users.
        for(int i=0;i<user.size();i++)
        {
            emp_Id=user.get(i).getCust_id();
        }
        dbhandle.close();

        displayFarmerReports();
        // commit writes the preference synchronously before the listeners are set up.
        SharedPreferences sta_sp = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor sta_editor = sta_sp.edit();
        sta_editor.putString("flag",Flag);
        sta_editor.commit();



        btn_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by finish means a return to this screen creates a new activity, which
                // reloads the list from the database.
                Intent intent = new Intent(Farmer_Report.this, Activity_Report.class);
                intent.putExtra("Status","2");
                startActivity(intent);
                finish();

            }
        });


        btn_Submit_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every click, and etSearch, btnSearch, btnCancel and Txt
                // are re-pointed to that dialog's views.
                dialog = new Dialog(Farmer_Report.this, android.R.style.Theme_Translucent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog);
                Txt= (TextView) dialog.findViewById(R.id.tv);
                Txt.setText("Add Farmer Report");
                etSearch= (EditText) dialog.findViewById(R.id.etsearch);
                btnSearch= (Button) dialog.findViewById(R.id.btnsearch);
                btnCancel= (Button) dialog.findViewById(R.id.btncancel);


                // The date is meant to come from the picker, so clicking the field opens it
                // instead of relying on typing.
                etSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The picker opens on today's date.
                        final Calendar c = Calendar.getInstance();
                        mYear=c.get(Calendar.YEAR);
                        mMonth=c.get(Calendar.MONTH);
                        mDay=c.get(Calendar.DAY_OF_MONTH);

                        DatePickerDialog datePickerDialog=new DatePickerDialog(Farmer_Report.this, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                Farmer_Report.this.year=year;
                                month=monthOfYear;
                                day=dayOfMonth;
                                // Pads month and day to two digits; monthOfYear is zero-based, so
                                // monthOfYear < 9 means the shown month (month+1) is below 10. For
                                // example monthOfYear 2 and dayOfMonth 5 take this branch and give
                                // year-03-05, while monthOfYear 9 shows 10 with no padding.
                                if(dayOfMonth<10 && monthOfYear<9) {
                                    etSearch.setText(Farmer_Report.this.year+"-0"+(month+1)+"-0"+dayOfMonth);
                                }
                                else if(dayOfMonth<10)
                                {
                                    etSearch.setText(Farmer_Report.this.year+"-"+(month+1)+"-0"+dayOfMonth);

                                }
                                else if(monthOfYear<9)
                                {
                                    etSearch.setText(Farmer_Report.this.year+"-0"+(month+1)+"-"+dayOfMonth);

                                }else {
                                    etSearch.setText(Farmer_Report.this.year+"-"+(month+1)+"-"+dayOfMonth);
                                }
                            }
                        },mYear,mMonth,mDay);
                        datePickerDialog.show();
                    }
                });

                btnSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only an empty field is rejected; the text is sent as it stands.
                        Sumbit_Date=etSearch.getText().toString();

                        if(!Sumbit_Date.equals("")) {

                            // The check compares the exact text NetworkUtil returns when there is
                            // no connection; any other status starts the upload.
                            String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                            if (status.equals("Not connected to Internet")) {
                                Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                            } else {
                                new Submit_Reports1().execute();
                            }
                            // The dialog closes whether or not the upload was started.
                            dialog.dismiss();
                        }
                        else
                        {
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
     * Reloads the list from the farmer report table and shows the "No Record Found.!" popup when
     * it is empty. It has to run after dbhandle is created in onCreate.
     */
    public void displayFarmerReports() {
        Farmer_Id_List.clear();
        Farmer_Name_List.clear();
        Farmer_Contactno_List.clear();
        Farmer_Remark_List.clear();
        Farmer_District_List.clear();
        Farmer_Taluka_List.clear();
        Farmer_Place_List.clear();
        Farmer_Crop_List.clear();
        Farmer_District_id_List.clear();
        Farmer_Taluka_id_List.clear();
        Farmer_Place_id_List.clear();
        Farmer_Crop_id_List.clear();
        Farmer_Ace_List.clear();
        Farmer_Nf_List.clear();
        Farmer_Dateist.clear();

        dbhandle.openToRead();

        // The local variable named List hides java.util.List inside this method.
        ArrayList<FarmerReport> List = dbhandle.retrieveAllFarmerReport();
        System.out.println("####size" + List.size());

        for (int i = 0; i < List.size(); i++) {
            String Id = Integer.toString(List.get(i).getId());
            String Farmer_Name = List.get(i).getName();
            String Farmer_Contactno = List.get(i).getContactno();
            String Remark = List.get(i).getRemark();


            Farmer_Id_List.add(Id);
            Farmer_Name_List.add(Farmer_Name);
            Farmer_Contactno_List.add(Farmer_Contactno);
            Farmer_Remark_List.add(Remark);
        }

        // A new adapter is built on each call, so the list always reflects the table as just read.
        adapter = new Farmer_Report_Adapter(Farmer_Report.this, Farmer_Id_List, Farmer_Name_List, Farmer_Contactno_List, Farmer_Remark_List, Farmer_District_List, Farmer_Taluka_List, Farmer_Place_List, Farmer_Crop_List, Farmer_Ace_List, Farmer_Nf_List, Farmer_Dateist);
        lv_farmer_Report.setAdapter(adapter);
        dbhandle.close();

        // An empty list leads to NoRecrdFound, whose only button leaves this screen for
        // Activity_Report.
        if (lv_farmer_Report.getAdapter().getCount() < 1) {
            String Msg = "No Record Found.!";
            NoRecrdFound(Msg);
        }


    }

    /*POP UP DIALOG FOR ALERT*/
    void alertMessage(String Msg1) {
        // The popup can't be cancelled by back or an outside touch; only the close button
        // dismisses it, and it changes no data.
        final Dialog dlg = new Dialog(this);
        dlg.setTitle("Welcome");
        dlg.setCancelable(false);
        dlg.setContentView(R.layout.popup);
        TextView textbox = (TextView) dlg.findViewById(R.id.tv_popup);
        textbox.setText("" + Msg1);
        Button close = (Button) dlg.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        dlg.show();
    }


    /**
     * Uses the popup_window layout with its cancel button hidden, so the close button, which
     * navigates away, is the only way out.
     */
    void NoRecrdFound(String Msg1) {
        final Dialog dlg = new Dialog(this);
        dlg.setTitle("Welcome");
        dlg.setCancelable(false);
        dlg.setContentView(R.layout.popup_window);
        TextView textbox = (TextView) dlg.findViewById(R.id.tv_popup);
        textbox.setText("" + Msg1);
        Button close = (Button) dlg.findViewById(R.id.close);
        Button cancel = (Button) dlg.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Farmer_Report.this, Activity_Report.class);
                intent.putExtra("Status","2");
                startActivity(intent);
                finish();
                dlg.dismiss();
            }
        });

        dlg.show();
    }


    /**
     * Shown after a successful upload. The local farmer reports are deleted only when the user
     * taps close, just before going back to Activity_Report.
     */
    void Report_Submited(String Msg1) {
        final Dialog dlg = new Dialog(this);
        dlg.setTitle("Welcome");
        dlg.setCancelable(false);
        dlg.setContentView(R.layout.popup);
        TextView textbox = (TextView) dlg.findViewById(R.id.tv_popup);
        textbox.setText("" + Msg1);
        Button close = (Button) dlg.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbhandle.openToRead();

                dbhandle.delete_Farmer_Report();
                dbhandle.close();

                Intent intent = new Intent(Farmer_Report.this, Activity_Report.class);
                intent.putExtra("Status","2");
                startActivity(intent);
                finish();
                dlg.dismiss();
            }
        });
        dlg.show();
    }

    /**
     * Same as alertMessage: a non-cancelable popup that only closes and keeps the local reports
     * for another try.
     */
    void Report_Submited1(String Msg1) {
        final Dialog dlg = new Dialog(this);
        dlg.setTitle("Welcome");
        dlg.setCancelable(false);
        dlg.setContentView(R.layout.popup);
        TextView textbox = (TextView) dlg.findViewById(R.id.tv_popup);
        textbox.setText("" + Msg1);
        Button close = (Button) dlg.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        dlg.show();
    }


    @Override
    public void onBackPressed() {
        backButtonHandler();
    }

    /**
     * Back always goes to Activity_Report with Status "2" and finishes this activity instead of
     * popping the stack.
     */
    public void backButtonHandler() {
        Intent i = new Intent(this, Activity_Report.class);
        i.putExtra("Status","2");
        startActivity(i);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                Intent i = new Intent(this, Activity_Report.class);
                i.putExtra("Status","2");
                startActivity(i);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The OK button has an empty listener, so tapping it only closes the dialog.
     */
    private void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message).setTitle("Response from Servers")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Builds a JSON array of ptd_date, ptd_place and ptd_purpose from the Tour entries in
     * ReportList, posts it with the employee id through networkUtils, and clears the tourReport
     * table when the server answers with the insert-success text.
     */
    private class Submit_Reports extends AsyncTask<String, Void, Void> {

        String Purpose, Place_id, Date;
        JSONObject data, sendData;
        String success = "";
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... arg0) {
            // A fresh array is made so that entries from an earlier run are not sent again.
            jsonArrayReports = new JSONArray();
            for (int i = 0; i < ReportList.size(); i++) {
                Date = ReportList.get(i).getTourDate();
                Place_id = ReportList.get(i).getTourPlace_id();
                Purpose = ReportList.get(i).getTourPurpose();
                jsonObjectReport = new JSONObject();
                try {
                    jsonObjectReport.put("ptd_date", Date);
                    jsonObjectReport.put("ptd_place", Place_id);
                    jsonObjectReport.put("ptd_purpose", Purpose);
                    // A failing put is swallowed, so that entry is left out and the loop goes on.
                    jsonArrayReports.put(i, jsonObjectReport);
                } catch (Exception e) {
                }
            }
            sendData = new JSONObject();
            try {
                sendData.put("result", "success");
                sendData.put("et_id", emp_Id);
                sendData.put("orderdata", jsonArrayReports);
                System.out.println("####Jsonarraydata====" + jsonArrayReports);
            } catch (Exception e) {

            }
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {

                nameValuePair.add(new BasicNameValuePair("jsondata", sendData.toString()));

            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("", "##" + nameValuePair.toString());
            try {
                String resultfinal = networkUtils.getNormalResponce("https://api.example/web_services/project_tour.php", nameValuePair);
                data = new JSONObject(resultfinal);
                // The server reply uses the key "Sucess". A failed request or a reply without that
                // key leaves success as "", which onPostExecute ignores.
                success = data.getString("Sucess");
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (success.equals("One Record sucessfully insereted."))
             {
                // The tourReport table is opened through mHelper and all of its rows are deleted
                // only on the exact success text.
                dataBase = mHelper.getWritableDatabase();
                dataBase.delete("tourReport", null, null);
                dataBase.close();
            }
        }
    }


    /**
     * Gathers every local farmer report with the chosen date, uploads them in one multipart
     * request, and shows the result on the UI thread.
     */
    private class Submit_Reports1 extends AsyncTask<String, Void, Void> {

        String requestURL = "https://api.example/web_services/ptr_farmer.php?";
        String response;
        String Name,Number,Remark,Dist,Tal,Place,Crop,Acarage,Nf,Date,p_used,q_used,stage,scheme_name,target,acheivement;
        JSONObject data, sendData;
        String success = "";
        String charset = "UTF-8";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog is created and shown on the UI thread before doInBackground
            // starts, and onPostExecute dismisses it.
            pDialog = new ProgressDialog(Farmer_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {
            jsonArrayReports = new JSONArray();

            // The reports are read again here, on the background thread, so the upload sends what
            // is in the table now, not what the list shows.
            dbhandle.openToRead();
            ArrayList<FarmerReport> List = dbhandle.retrieveAllFarmerReport();
            dbhandle.close();
            System.out.println("####size" + List.size());

            for (int i = 0; i < List.size(); i++) {
                Name = List.get(i).getName();
                Number = List.get(i).getContactno();
                Remark = List.get(i).getRemark();
                Dist = List.get(i).getDistrict_id();
                Tal = List.get(i).getTaluka_id();
                Place = List.get(i).getPlace_id();
                Crop = List.get(i).getCrop_id();
                Acarage = List.get(i).getAce();
                Nf = List.get(i).getNf();
                Date = List.get(i).getDate();
                p_used = List.get(i).getProduct_Used();
                q_used = List.get(i).getQuantity_Used();

                stage = List.get(i).getStage();
                scheme_name = List.get(i).getScheme();
                target = List.get(i).getTarget();
                acheivement = List.get(i).getAchievement();

                // Each report becomes one object whose keys are the ptr_ and other field names the
                // server reads; index i in the array matches index i of the rows read.
                jsonObjectReport = new JSONObject();
                try {
                    jsonObjectReport.put("ptr_fname", Name);
                    jsonObjectReport.put("ptr_mob",Number);
                    jsonObjectReport.put("ptr_r", Remark);
                    jsonObjectReport.put("ptr_dis", Dist);
                    jsonObjectReport.put("ptr_taluka",Tal);
                    jsonObjectReport.put("ptr_place", Place);
                    jsonObjectReport.put("ptr_crop", Crop);
                    jsonObjectReport.put("ptr_ace", Acarage);
                    jsonObjectReport.put("ptr_nf", Nf);
                    jsonObjectReport.put("ptr_fdate",Date);

                    jsonObjectReport.put("product_used", p_used);
                    jsonObjectReport.put("quentity_used",q_used);

                    jsonObjectReport.put("stage",stage);
                    jsonObjectReport.put("scheme_name", scheme_name);
                    jsonObjectReport.put("target", target);
                    jsonObjectReport.put("acheivement",acheivement);

                    jsonArrayReports.put(i, jsonObjectReport);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The first JSON error stops the task before anything is sent; success stays
                    // "", so the user sees the network message.
                    return null;
                }
            }
            sendData = new JSONObject();
            try {
                sendData.put("result", "success");
                sendData.put("et_id", emp_Id);
                // Carries the date picked in the dialog, read from the shared activity field.
                sendData.put("ptr_date",Sumbit_Date );
                sendData.put("orderdata", jsonArrayReports);
                System.out.println("###jsondata===" + jsonArrayReports);
            } catch (Exception e) {

            }
            System.out.println("#####Send data====" + sendData.toString());

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {

                // The payload goes as a single "jsondata" form field; finish sends the request and
                // returns the response body.
                MultipartUtility multipart = new MultipartUtility(requestURL, charset);

                multipart.addFormField("jsondata", sendData.toString());

                response = multipart.finish();

            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("", "##" + nameValuePair.toString());
            try {
                // If the upload threw, response is still null, this line throws, and the catch
                // leaves success as "".
                data = new JSONObject(response);
                success = data.getString("Sucess");
                System.out.println("######EndResult==" + success);
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pDialog.dismiss();

            System.out.println("######EndResult123==" + success);
            // The reply is matched exactly against the server's known texts. Any other text,
            // including "" after a failure, shows the network message and keeps the local reports.
            if (success.equals("One Record sucessfully insereted.")) {
                Report_Submited("Farmer Report Submited Successfully...");




            } else if (success.equals("Can Not submit daily report on date Bacause You On leave Today")) {
                Report_Submited1("Can Not submit daily report on date Bacause You On leave Today");
            } else if (success.equals("Can Not submit daily report on date.")) {
                alertMessage("Can Not submit daily report on date.");
            } else {
                alertMessage("Check your Network Connection...");
            }


        }
    }


}
