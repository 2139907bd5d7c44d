/*
 * Lets the user file a tour report for the tour whose "Tour_Id" arrives in the launching intent,
 * by picking a date, then a district, taluka and place from the local SQLite tables, and typing a
 * purpose. The three location fields cascade: choosing a district loads that district's talukas,
 * and choosing a taluka loads its places, so the lists must be filled in that order. The listeners
 * store the chosen ids in shared fields. When the button is pressed, the Submit_Expenses task
 * reads those fields, sends the record to a web service, and shows a success or failure popup
 * depending on the reply.
 */
package com.solnevo.flyct.agriInsta;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.District;
import database.Place;
import database.SQLiteAdapter;
import database.Taluka;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Each selection dialog and the background task run on or report back to this activity, so all
 * state lives in instance fields rather than being passed between methods.
 */
public class Add_Rejected_Tour_Report extends AppCompatActivity {
    // Progress Dialog
    private ProgressDialog pDialog;

    private Button btn_Update;
    /**
     * Selected_Date and Edt_Purpose are copied from the edit texts only when the button is
     * pressed, and the background task reads these copies, not the views.
     */
    String Tour_Id,emp_Id,id,Selected_Date,Edt_Purpose;

    ImageView Img_Logo;
    private EditText ed_Date, ed_emp_Dist, ed_emp_Tal, ed_emp_Place,ed_Purpose;

    /**
     * mYear, mMonth and mDay hold today's date so the picker can open on it; year, month and day
     * hold what the user actually picked.
     */
    private int mYear, mMonth, mDay;
    private int year, month, day;

    /**
     * sddistID, sdtalID and sdplaceID hold the ids of the current selections; of these, only
     * sdplaceID is sent to the server.
     */
    String District, Taluka, Place, Purpose, Date, sddistID, sdtalID, sdplaceID;

    // Local database adapter
    SQLiteAdapter dbhandle;

    /**
     * Each id list runs parallel to its name list: the position chosen in a name dialog is used to
     * read the matching id at the same index.
     */
    ArrayList<String> dist_id_list = new ArrayList<String>();
    ArrayList<String> dist_name_list = new ArrayList<String>();
    ArrayList<String> tal_id_list = new ArrayList<String>();
    ArrayList<String> tal_name_list = new ArrayList<String>();
    ArrayList<String> place_id_list = new ArrayList<String>();
    ArrayList<String> place_name_list = new ArrayList<String>();

    /**
     * Starts empty so that a request which throws before assigning it ends in the failure popup,
     * since onPostExecute compares it with the exact success text.
     */
    String Result="";

    //Network utilites
    NetworkUtils networkUtils;
    //BodyParameters
    List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

    String Pdt_Id,Pdt_Date,Pdt_District,Pdt_District_Id,Pdt_Taluka,Pdt_Taluka_Id,Pdt_Place,Pdt_Place_Id,Pdt_Purposr;
    String USERID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__rejected__tour__report);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The adapter is opened for reading and closed again around each query, rather than being
        // kept open for the life of the activity.
        dbhandle = new SQLiteAdapter(getApplicationContext());

        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Add_Rejected_Tour_Report.this.getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });

// get Tour_Id
        Tour_Id = getIntent().getStringExtra("Tour_Id");
        System.out.println("######Pdt_Id====" + Tour_Id);

        // Only the district lists are filled at creation; the taluka and place lists stay empty
        // until a district and then a taluka are picked.
        dbhandle.openToRead();

        this.dist_id_list.clear();
        this.dist_name_list.clear();

        ArrayList<District> disttList = dbhandle.retrieveAllDistrict();

        System.out.println("####size" + disttList.size());

        for (int i = 0; i < disttList.size(); i++) {
            // collect district ids and names
            String distId = disttList.get(i).getDist_id();
            String distName = disttList.get(i).getDist_name();
            System.out.println("####customername" + distName);

            dist_id_list.add(distId);
            dist_name_list.add(distName);
        }
        dbhandle.close();

        ed_Date = (EditText) findViewById(R.id.ed_date);
        ed_emp_Dist = (EditText) findViewById(R.id.ed_emp_dist);
        ed_emp_Tal = (EditText) findViewById(R.id.ed_emp_tal);
        ed_emp_Place = (EditText) findViewById(R.id.ed_emp_place);
        ed_Purpose = (EditText) findViewById(R.id.ed_purpose);


        btn_Update = (Button) findViewById(R.id.Butt_update);


        // Clicking the district field wipes the taluka and place text and the place id before the
        // dialog opens, so an older place cannot be sent together with a newly chosen district.
        ed_emp_Dist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ed_emp_Tal.setText("");
                ed_emp_Place.setText("");
                sdplaceID = null;


                // The adapter shows dist_name_list, so the dialog's "which" argument is an index
                // into both district lists.
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(Add_Rejected_Tour_Report.this.getApplicationContext(),
                        R.layout.dorpdowntext, dist_name_list);

                new AlertDialog.Builder(Add_Rejected_Tour_Report.this)
                        .setTitle("Select District")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                ed_emp_Dist.setText(dist_name_list.get(which));
                                sddistID = dist_id_list.get(which);

                                dialog.dismiss();

                                // Fetch taluka details
                                dbhandle.openToRead();

                                // The lists are cleared before refilling so that the previous
                                // district's talukas do not stay in the dialog.
                                tal_id_list.clear();
                                tal_name_list.clear();

                                System.out.println("####distid===" + sddistID);

                                ArrayList<Taluka> taluka_list = dbhandle
                                        .retrievePerticularTaluka(sddistID);

                                System.out.println("####size" + taluka_list.size());

                                for (int i = 0; i < taluka_list.size(); i++) {
                                    // collect taluka ids and names
                                    String talkId = taluka_list.get(i).getTaluka_id();
                                    String talkName = taluka_list.get(i).getTaluka_name();
                                    System.out.println("####customername" + talkName);

                                    tal_id_list.add(talkId);
                                    tal_name_list.add(talkName);
                                }
                                dbhandle.close();
                            }
                        }).create().show();
            }
        });

        // Clicking the taluka field also drops any chosen place, because the place list belongs to
        // the taluka about to be replaced.
        ed_emp_Tal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ed_emp_Place.setText("");
                sdplaceID = null;

                // The check looks at the district text, not sddistID; the text is empty until a
                // district is picked.
                if (ed_emp_Dist.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(),
                            "First Select District...!!!", Toast.LENGTH_LONG).show();
                } else {
                    final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                            Add_Rejected_Tour_Report.this.getApplicationContext(),
                            R.layout.dorpdowntext, tal_name_list);

                    new AlertDialog.Builder(Add_Rejected_Tour_Report.this)
                            .setTitle("Select Taluka")
                            .setAdapter(adapter,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {

                                            ed_emp_Tal.setText(tal_name_list.get(which));
                                            sdtalID = tal_id_list.get(which);

                                            dialog.dismiss();

                                            // Fetch place details
                                            dbhandle.openToRead();

                                            // The place lists are rebuilt from scratch for each
                                            // taluka chosen; if the taluka has no places, the
                                            // place dialog shows an empty list.
                                            place_id_list.clear();
                                            place_name_list.clear();

                                            System.out.println("####distid===" + sdtalID);

                                            ArrayList<Place> place_list = dbhandle
                                                    .retrievePerticularPlace(sdtalID);

                                            System.out.println("####size" + place_list.size());

                                            for (int i = 0; i < place_list.size(); i++) {
                                                // collect place ids and names
                                                String placeId = place_list.get(i).getPlace_id();
                                                String placeName = place_list.get(i).getPlace_name();
                                                System.out.println("####customername" + placeName);

                                                place_id_list.add(placeId);
                                                place_name_list.add(placeName);
                                            }
                                            dbhandle.close();
                                        }
                                    }).create().show();
                }
            }
        });

        ed_emp_Place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard tests the taluka text, which the district listener blanks, so a new
                // district forces a taluka choice before any place can be picked.
                if (ed_emp_Tal.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(),
                            "First Select Taluka...!!!", Toast.LENGTH_LONG).show();
                } else {
                    final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                            Add_Rejected_Tour_Report.this.getApplicationContext(),
                            R.layout.dorpdowntext, place_name_list);

                    new AlertDialog.Builder(Add_Rejected_Tour_Report.this)
                            .setTitle("Select Place")
                            .setAdapter(adapter,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {

                                            ed_emp_Place.setText(place_name_list.get(which));

                                            // This id is the value sent as "ptd_place"; it is null
                                            // if the place field was cleared and not chosen again.
                                            sdplaceID = place_id_list.get(which);

                                            dialog.dismiss();
                                        }
                                    }).create().show();
                }
            }
        });
// Network utilites class object
        networkUtils =new NetworkUtils();

        // Each pass of the loop overwrites emp_Id, so it ends with the last stored user's cust id,
        // or stays null when the user table is empty.
        dbhandle.openToRead();
        ArrayList<User> users = dbhandle.retrieveAllUser();
        for(int i = 0; i < users.size(); i++){
            emp_Id = users.get(i).getCust_id();
        }
        dbhandle.close();

        ed_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // These values only set where the picker opens; the chosen date arrives later in
                // onDateSet.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(Add_Rejected_Tour_Report.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // The date is saved in the outer fields first, and the text built
                                // below reads month and day from those fields.
                                Add_Rejected_Tour_Report.this.year = year;
                                Add_Rejected_Tour_Report.this.month = monthOfYear;
                                Add_Rejected_Tour_Report.this.day = dayOfMonth;
                                // Days 10 to 31 already have two digits; smaller days get a
                                // leading "0", so dayOfMonth 5 becomes "05".
                                if (Add_Rejected_Tour_Report.this.day > 9) {
                                    // The month is zero-based, so 1 is added. The day and the month
                                    // are zero-padded: monthOfYear 2 and dayOfMonth 5 give
                                    // "<year>-03-05", while monthOfYear 10 and dayOfMonth 12 give
                                    // "<year>-11-12".
                                    ed_Date.setText(year + "-" + (month < 9 ? "0" : "") + (month + 1)
                                            + "-" + day);
                                } else {
                                    ed_Date.setText(year + "-" + (month < 9 ? "0" : "") + (month + 1)
                                            + "-" + ("0" + day));
                                }

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });



        // Pressing the button snapshots the purpose and date, then starts a new task, so each
        // press sends one request using the values on screen at that moment.
        btn_Update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Edt_Purpose = ed_Purpose.getText().toString();
                Selected_Date = ed_Date.getText().toString();

                new Submit_Expenses().execute();

             }
        });
    }
    /**
     * The three task stages run in order: onPreExecute blocks the screen with a progress dialog,
     * doInBackground builds the request and stores the reply in Result, and onPostExecute removes
     * the dialog and picks the popup from Result.
     */
    private class Submit_Expenses extends AsyncTask<Void, Void, Void>
    {
        JSONObject data;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // The final false makes the progress dialog non-cancelable, so the user cannot dismiss
            // it until onPostExecute does.
            pDialog = ProgressDialog.show(Add_Rejected_Tour_Report.this, "", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... arg0)
        {
            // A fresh parameter list is built on each run, so pressing the button again does not
            // resend parameters from an earlier press.
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            String respMsg = "";
            try
            {
                // The four form fields are the tour id from the intent, the picked date string,
                // the typed purpose and the chosen place id.
                nameValuePair.add(new BasicNameValuePair("fk_pt_id", Tour_Id));
                nameValuePair.add(new BasicNameValuePair("ptd_date", Selected_Date));
                nameValuePair.add(new BasicNameValuePair("ptd_purpose", Edt_Purpose));
                nameValuePair.add(new BasicNameValuePair("ptd_place", sdplaceID));

                System.out.println("######Employeeupdate==" + Tour_Id);
                System.out.println("######Employeeupdate==" + Edt_Purpose);
                System.out.println("######Employeeupdate==" + sdplaceID);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            try
            {

                Log.i("", "##" + nameValuePair.toString());
                // The call blocks this background thread until the server answers; any exception
                // it throws, along with JSON parse errors or a missing key, falls to the catch
                // below, leaving Result unchanged.
                respMsg = networkUtils.getNormalResponce("https://api.example/web_services/tour_report/add_project_tour_report_record.php?", nameValuePair);
                Log.i("##", "##" + respMsg);

                data = new JSONObject(respMsg);
                // The reply must be a JSON object with a string under the key "Sucess", spelled
                // exactly as it is here.
                Result = data.getString("Sucess");

                System.out.println("####ResultExpences==" + Result);
            }
            catch (Exception er)
            {
                System.out.println("Error in http connection " + er.toString());

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);
            pDialog.dismiss();
            // Success is recognised only by this exact server sentence; any other text, or an
            // empty Result, leads to the failure popup.
            if (Result.equals("One Record sucessfully insereted.")) {
                Visit_Report("Tour Report Added Successfully....!!!");
            } else {
                Visit_Report1("Tour Report Is Not Added....!!!");
            }
        }
    }

    /**
     * Shows the success popup; it cannot be cancelled with the back key, so the only way out is
     * its OK button.
     */
    void Visit_Report(String Msg) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView tv_pop = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_pop.setText("" + Msg);

        Button btn = (Button) dialog.findViewById(R.id.close);
        btn.setText("OK");
        // The shared popup layout has two buttons; hiding "cancel" leaves OK as the only action.
        Button btn_hide = (Button) dialog.findViewById(R.id.cancel);
        btn_hide.setVisibility(View.GONE);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Finishing the activity returns to the screen that opened it, since the report
                // has been stored.
                Add_Rejected_Tour_Report.this.finish();
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    /**
     * Shows the failure popup; unlike Visit_Report, OK only closes the popup and keeps the
     * activity open with its fields filled, so the user can press the button again.
     */
    void Visit_Report1(String Msg) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView tv_pop = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_pop.setText("" + Msg);

        Button btn = (Button) dialog.findViewById(R.id.close);
        btn.setText("OK");
        Button btn_hide = (Button) dialog.findViewById(R.id.cancel);
        btn_hide.setVisibility(View.GONE);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
