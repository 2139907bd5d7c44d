/*
 * Collects one farmer follow-up record in a form and posts it to a web service. District, taluka,
 * place and crop choices come from the local SQLite store through SQLiteAdapter. Each is loaded
 * into parallel id and name lists and picked from list dialogs that fill a text field and remember
 * the matching id. Picks must follow an order: choosing a district loads its talukas, and choosing
 * a taluka loads its places. The Save button checks every field in turn, then runs
 * Update_Farmer_Record. Its result shows either a success dialog that moves on to
 * Edit_Saleofficers_Rejected_List or a failure dialog that leaves the form as it is.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Crop_Adapter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.Crop;
import database.District;
import database.Place;
import database.SQLiteAdapter;
import database.Taluka;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Add_Farmer1 extends AppCompatActivity {

    Button Btn_Update;
    EditText Edt_searchcrop;
    /**
     * District, taluka, place, crop, follow-up status and date are filled by click listeners that
     * open pickers; the other fields take typed text, and all ten are read by the Save handler.
     */
    private EditText ed_farmer_Name, ed_farmer_No, ed_farmer_Dist, ed_farmer_Tal, ed_farmer_Place, ed_farmer_Crop, ed_farmer_Acarage, ed_farmer_followupstatus, ed_farmer_Date, ed_farmer_Remark;

    private Spinner farmer_NF , emp_NF;

    /**
     * Last date chosen in the date picker; month is zero-based as the picker reports it.
     */
    private int day, month, year;
    /**
     * Today's date, taken each time the date field is tapped and used as the picker's starting
     * selection.
     */
    private int mYear, mMonth, mDay;

    SQLiteAdapter dbhandle;

    String Name, Number, District, Taluka, Place, Crop, Remark, Id,Ace,DATE;

    String farmer_Name, farmer_No, farmer_Dist, farmer_Tal, farmer_Place, farmer_Crop, farmer_Remark, farmer_Acarage, farmer_Nf, farmer_Date;

    String followupstatus;

    NetworkUtils networkUtils;

    private ProgressDialog pDialog;

    String Result = "";
    JSONObject JObj = null, JObj1 = null, JObj2 = null, JObj3 = null, JObj4 = null;

    /**
     * Fixed choices for the follow-up status dialog, added in onCreate in the order they are
     * listed.
     */
    ArrayList<String> followup_status_list = new ArrayList<String>();

    /**
     * Parallel lists: index i of the id list belongs to index i of the name list, so the position
     * a dialog reports picks both the shown name and the id sent to the server.
     */
    ArrayList<String> dist_id_list = new ArrayList<String>();
    ArrayList<String> dist_name_list = new ArrayList<String>();

    /**
     * Rebuilt from the database each time a district is picked, so it only holds talukas of the
     * current district.
     */
    ArrayList<String> tal_id_list = new ArrayList<String>();
    ArrayList<String> tal_name_list = new ArrayList<String>();

    /**
     * Rebuilt each time a taluka is picked, so it only holds places of the current taluka.
     */
    ArrayList<String> place_id_list = new ArrayList<String>();
    ArrayList<String> place_name_list = new ArrayList<String>();

    /**
     * Filled once in onCreate from every crop row and not changed afterwards.
     */
    ArrayList<String> crop_id_list = new ArrayList<String>();
    ArrayList<String> crop_name_list = new ArrayList<String>();

    ArrayList<String> crop_id_list1 = new ArrayList<String>();
    ArrayList<String> crop_name_list1 = new ArrayList<String>();

    ListView listView;
    Crop_Adapter crop_adapter;


    /**
     * Ids set by the pick dialogs and sent in the request. Picking a new district clears the
     * taluka and place text, and Save rejects empty text. A new save therefore needs fresh taluka
     * and place picks, which overwrite these ids.
     */
    String sdtalID,sftalID,sfdistID,sfplaceID,scropID;

    /**
     * D_CURRENTDATE is set in onCreate to today in "yyyy-MM-dd" form, four-digit year then
     * two-digit month and day.
     */
    String exp_Bus,exp_Jeep,exp_Rail,exp_da,exp_total,FinalTotal,exp_Fuel,exp_other, D_CURRENTDATE;

    Dialog dialog;

    SQLiteAdapter dbhelper;
    String id, Date, emp_Id;
    ImageView Img_Logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__farmer1);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Shared handle for every lookup; each read is bracketed by openToRead and close.
        dbhandle = new SQLiteAdapter(getApplicationContext());

        networkUtils = new NetworkUtils();

        Calendar myCal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        D_CURRENTDATE = sdf.format(myCal.getTime());



        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        // Tapping the logo opens Activity_Home on top of this screen without finishing it.
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(intent);
            }
        });


        System.out.println("####id======" + Id);

        // The lists are cleared first so ids and names stay paired one-to-one, one entry per Crop
        // row returned.
        dbhandle.openToRead();
        crop_id_list.clear();
        crop_name_list.clear();
        ArrayList<Crop> list = dbhandle.retrieveAllCrop();
        System.out.println("####size" + list.size());
        for (int i = 0; i < list.size(); i++) {
            String crop_id = list.get(i).getCrop_id();
            String crop_name = list.get(i).getCrop_name();
            System.out.println("####customername" + crop_name);
            crop_id_list.add(crop_id);
            crop_name_list.add(crop_name);
        }
        dbhandle.close();

        followup_status_list.add("NF");
        followup_status_list.add("NI");
        followup_status_list.add("EC");


        Btn_Update = (Button) findViewById(R.id.Btn_Update);

        ed_farmer_Name = (EditText) findViewById(R.id.ed_farmer_name);
        ed_farmer_followupstatus = (EditText) findViewById(R.id.ed_farmer_followupstatus);
        ed_farmer_No = (EditText) findViewById(R.id.ed_farmer_no);
        ed_farmer_Dist = (EditText) findViewById(R.id.ed_farmer_dist);
        ed_farmer_Tal = (EditText) findViewById(R.id.ed_farmer_tal);
        ed_farmer_Place = (EditText) findViewById(R.id.ed_farmer_place);
        ed_farmer_Crop = (EditText) findViewById(R.id.ed_farmer_crop);

        farmer_NF = (Spinner) findViewById(R.id.spin_farmer_nf_pr_ni);
        ed_farmer_Acarage = (EditText) findViewById(R.id.ed_farmer_acarege);
        ed_farmer_Date = (EditText) findViewById(R.id.ed_farmer_date);
        ed_farmer_Remark = (EditText) findViewById(R.id.ed_farmer_remark);



        // TYPE_NULL gives the field no editable input type; its text is set from the status dialog
        // below.
        ed_farmer_followupstatus.setInputType(InputType.TYPE_NULL);

        // DATE is later sent as ptr_date, and the "Id" extra is sent as dwr_id and forwarded to
        // the next screen; getStringExtra yields null when an extra is absent.
        Intent intent = getIntent();
        DATE = intent.getStringExtra("DATE");
        Dwr_Id = intent.getStringExtra("Id");
        System.out.println("#####DWR_ID=====" + Dwr_Id);


        // Tapping the date field opens a DatePickerDialog on today and writes the chosen date back
        // in the same dashed year-month-day layout as D_CURRENTDATE.
        ed_farmer_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Process to get Current Date

                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(Add_Farmer1.this,
                        new DatePickerDialog.OnDateSetListener() {

                            // The parameter year shadows the field, so the field is set through
                            // Add_Farmer1.this, while the text below is built from the parameter.
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // Display Selected date in textbox

                                Add_Farmer1.this.year = year;
                                month = monthOfYear;
                                day = dayOfMonth;
                                // monthOfYear is zero-based, hence the +1. The day and the month get
                                // a leading zero: month index 2 with day 5 gives "year-03-05", and
                                // with day 12 gives "year-03-12".
                                if (day > 9) {
                                    ed_farmer_Date.setText(year + "-" + (month < 9 ? "0" : "") + (month + 1) + "-"
                                            + day);
                                } else {
                                    ed_farmer_Date.setText(year + "-" + (month < 9 ? "0" : "") + (month + 1) + "-"
                                            + "0" + day);
                                }

                            }

                        }, mYear, mMonth, mDay);
                dpd.show();
            }
        });


        // The taluka and place text are cleared before the list opens because they belong to the
        // previous district.
        ed_farmer_Dist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {


                ed_farmer_Tal.setText("");
                ed_farmer_Place.setText("");

                // dist_name_list is filled at the end of onCreate, which returns before any click
                // can run, so the list is ready here.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, dist_name_list);

                AlertDialog.Builder dialog = new AlertDialog.Builder(Add_Farmer1.this)
                        .setTitle("Select District")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ed_farmer_Dist.setText(dist_name_list.get(which));
                                // which indexes both parallel lists, giving the id that matches
                                // the shown name.
                                sfdistID = dist_id_list.get(which);

                                dialog.dismiss();

                                // Clearing before the reload keeps a second district pick from
                                // adding its talukas to the first one's.
                                dbhandle.openToRead();
                                tal_id_list.clear();
                                tal_name_list.clear();
                                System.out.println("####distid===" + sfdistID);
                                ArrayList<Taluka> list = dbhandle.retrievePerticularTaluka(sfdistID);
                                System.out.println("####size" + list.size());
                                for (int i = 0; i < list.size(); i++) {
                                    String taluka_id = list.get(i).getTaluka_id();
                                    String taluka_name = list.get(i).getTaluka_name();
                                    System.out.println("####customername" + taluka_name);
                                    tal_id_list.add(taluka_id);
                                    tal_name_list.add(taluka_name);
                                }
                                dbhandle.close();


                            }
                        });
                dialog.create();
                dialog.show();

            }
        });

        // The dialog only sets the field's text; no id is kept because the code itself is what
        // gets sent as ptr_nf.
        ed_farmer_followupstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {



                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, followup_status_list);

                AlertDialog.Builder dialog = new AlertDialog.Builder(Add_Farmer1.this)
                        .setTitle("Select Followup Status")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ed_farmer_followupstatus.setText(followup_status_list.get(which));


                            }
                        });
                dialog.create();
                dialog.show();

            }
        });


        ed_farmer_Tal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // The taluka lists are only filled after a district pick, so an empty district
                // field blocks the dialog with a toast. A district with no talukas still opens an
                // empty list.
                if (ed_farmer_Dist.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "First Select District...!!!", Toast.LENGTH_LONG).show();
                } else {

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, tal_name_list);

                    AlertDialog.Builder dialog = new AlertDialog.Builder(Add_Farmer1.this)
                            .setTitle("Select Taluka")
                            .setAdapter(adapter, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ed_farmer_Tal.setText(tal_name_list.get(which));
                                    // Place text is cleared because the place list is about to be
                                    // replaced by the new taluka's places.
                                    ed_farmer_Place.setText("");
                                    sftalID = tal_id_list.get(which);

                                    dialog.dismiss();

                                    // Places are looked up by the taluka id just picked, cleared
                                    // first so the lists hold only this taluka's entries.
                                    dbhandle.openToRead();
                                    place_id_list.clear();
                                    place_name_list.clear();
                                    System.out.println("####distid===" + sdtalID);
                                    ArrayList<Place> list = dbhandle.retrievePerticularPlace(sftalID);
                                    System.out.println("####size" + list.size());
                                    for (int i = 0; i < list.size(); i++) {
                                        String place_id = list.get(i).getPlace_id();
                                        String place_name = list.get(i).getPlace_name();
                                        System.out.println("####customername" + place_name);
                                        place_id_list.add(place_id);
                                        place_name_list.add(place_name);
                                    }
                                    dbhandle.close();

                                }


                            });
                    dialog.create();
                    dialog.show();
                }

            }
        });

        ed_farmer_Place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // As with talukas, places exist only after a taluka pick, so an empty taluka field
                // shows a toast instead.
                if (ed_farmer_Tal.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "First Select Taluka...!!!", Toast.LENGTH_LONG).show();
                } else {

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, place_name_list);

                    AlertDialog.Builder dialog = new AlertDialog.Builder(Add_Farmer1.this)
                            .setTitle("Select Place")
                            .setAdapter(adapter, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ed_farmer_Place.setText(place_name_list.get(which));
                                    sfplaceID = place_id_list.get(which);

                                    dialog.dismiss();


                                }


                            });
                    dialog.create();
                    dialog.show();
                }

            }
        });

        // Crops have no prerequisite, so this dialog always lists the full crop table loaded in
        // onCreate.
        ed_farmer_Crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, crop_name_list);

                AlertDialog.Builder dialog = new AlertDialog.Builder(Add_Farmer1.this)
                        .setTitle("Select Crop")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ed_farmer_Crop.setText(crop_name_list.get(which));
                                scropID = crop_id_list.get(which);
                                dialog.dismiss();

                            }
                        });
                dialog.create();
                dialog.show();

            }
        });

        // District lists are loaded last in onCreate, before any listener can run; they are never
        // reloaded while the screen lives.
        dbhandle.openToRead();
        dist_id_list.clear();
        dist_name_list.clear();
        ArrayList<District> ar2 = dbhandle.retrieveAllDistrict();
        System.out.println("####size" + list.size());
        for (int i = 0; i < ar2.size(); i++) {
            String dist_id = ar2.get(i).getDist_id();

            String dist_name = ar2.get(i).getDist_name();
            System.out.println("####customername" + dist_name);
            dist_id_list.add(dist_id);

            dist_name_list.add(dist_name);

        }
        dbhandle.close();



        // Save reads every field trimmed, so spaces alone count as empty. The nested checks run
        // name, contact, district, taluka, place, crop, acreage, status, date, remark; the first
        // empty one shows its toast and stops.
        Btn_Update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Values go into fields rather than locals because the background task reads them
                // when building the request.
                farmer_Name = ed_farmer_Name.getText().toString().trim();
                farmer_Place = ed_farmer_Place.getText().toString().trim();
                farmer_No = ed_farmer_No.getText().toString().trim();
                farmer_Dist = ed_farmer_Dist.getText().toString().trim();
                farmer_Tal = ed_farmer_Tal.getText().toString().trim();
                farmer_Crop = ed_farmer_Crop.getText().toString().trim();
                farmer_Acarage = ed_farmer_Acarage.getText().toString().trim();
                farmer_Nf = ed_farmer_followupstatus.getText().toString().trim();
                farmer_Date = ed_farmer_Date.getText().toString().trim();

                farmer_Remark = ed_farmer_Remark.getText().toString().trim();


                if (!farmer_Name.equals("")) {
                    if (!farmer_No.equals("")) {
                        if (!farmer_Dist.equals("")) {

                            if (!farmer_Tal.equals("")) {
                                if (!farmer_Place.equals("")) {

                                    if (!farmer_Crop.equals("")) {

                                        if (!farmer_Acarage.equals("")) {

                                            if (!farmer_Nf.equals("")) {
                                                if (!farmer_Date.equals("")) {

                                                    if (!farmer_Remark.equals("")) {


                                                        // A fresh task is created per tap since an AsyncTask
                                                        // instance can be executed only once.
                                                        new Update_Farmer_Record().execute();


                                                    } else {
                                                        Toast.makeText(Add_Farmer1.this, "Enter Farmer Remark", Toast.LENGTH_LONG).show();

                                                    }
                                                } else {
                                                    Toast.makeText(Add_Farmer1.this, "Enter Farmer Followup Date", Toast.LENGTH_LONG).show();

                                                }
                                            } else {
                                                Toast.makeText(Add_Farmer1.this, "Enter Farmer Followup Status", Toast.LENGTH_LONG).show();

                                            }
                                        } else {
                                            Toast.makeText(Add_Farmer1.this, "Enter Farmer Acerage", Toast.LENGTH_LONG).show();

                                        }
                                    } else {
                                        Toast.makeText(Add_Farmer1.this, "Enter Farmer Crop", Toast.LENGTH_LONG).show();

                                    }
                                } else {
                                    Toast.makeText(Add_Farmer1.this, "Enter Farmer Place", Toast.LENGTH_LONG).show();

                                }
                            } else {
                                Toast.makeText(Add_Farmer1.this, "Enter Farmer Taluka", Toast.LENGTH_LONG).show();

                            }
                        } else {
                            Toast.makeText(Add_Farmer1.this, "Enter Farmer District", Toast.LENGTH_LONG).show();

                        }
                    } else {
                        Toast.makeText(Add_Farmer1.this, "Enter farmer Contact", Toast.LENGTH_LONG).show();

                    }
                } else {
                    Toast.makeText(Add_Farmer1.this, "Enter Farmer Name", Toast.LENGTH_LONG).show();

                }


            }
        });

    }

    /**
     * Shows msg in popup_window with Yes and No buttons, both of which just dismiss;
     * setCancelable(false) means back or an outside tap will not close it.
     */
    void Update_Farmer_Report(String msg) {
        final Dialog dialog = new Dialog(Add_Farmer1.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView txt = (TextView) dialog.findViewById(R.id.tv_popup);
        txt.setText("" + msg);
        Button close = (Button) dialog.findViewById(R.id.close);
        close.setText("Yes");
        Button Cncl = (Button) dialog.findViewById(R.id.cancel);
        Cncl.setText("No");

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        Cncl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Set from the "Id" extra in onCreate, sent as dwr_id, and passed on under "Id" after a
     * successful save.
     */
    String Dwr_Id;

    /**
     * Success dialog: the cancel button is hidden and the dialog cannot be cancelled, so the close
     * button is the only way out. It opens Edit_Saleofficers_Rejected_List with Dwr_Id under "Id"
     * and DATE under "Date", then finishes this screen.
     */
    void alertFarmerLogin(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView txt = (TextView) dialog.findViewById(R.id.tv_popup);
        txt.setText("" + msg);
        Button close = (Button) dialog.findViewById(R.id.close);
        Button Cncl = (Button) dialog.findViewById(R.id.cancel);
        Cncl.setVisibility(View.GONE);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Add_Farmer1.this, Edit_Saleofficers_Rejected_List.class);
                i.putExtra("Id", Dwr_Id);
                i.putExtra("Date", DATE);
                System.out.println("####id======="+Dwr_Id);
                startActivity(i);
                finish();
                dialog.dismiss();

            }
        });

        dialog.show();


    }

    /**
     * Failure dialog: close only dismisses, so the form keeps its values and Save can be tried
     * again.
     */
    void alertFarmerNotLogin(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView txt = (TextView) dialog.findViewById(R.id.tv_popup);
        txt.setText("" + msg);
        Button close = (Button) dialog.findViewById(R.id.close);
        Button Cncl = (Button) dialog.findViewById(R.id.cancel);
        Cncl.setVisibility(View.GONE);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();


    }

    //.................Add all Data in server............................//
    public class Update_Farmer_Record extends AsyncTask<String, Void, Void> {
        /**
         * Holds the parsed reply; its "Sucess" value is copied into success for onPostExecute.
         */
        JSONObject data;
        /**
         * Starting at "" means that when the request or the parse throws, success stays "" and
         * onPostExecute takes the failure branch.
         */
        String success = "", status = "";
        JSONObject sendData;

        @Override
        protected void onPreExecute() {
            super
                    .onPreExecute();
            // The progress dialog is stored on the activity and cannot be cancelled, so it stays
            // up until onPostExecute dismisses it.
            pDialog = new ProgressDialog(Add_Farmer1.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // Crop, place, taluka and district are sent as the ids saved by the pick dialogs, not
            // their names. Name, mobile, acreage, status, follow-up date and remark go as the
            // trimmed text read on Save.
            List<NameValuePair> reqEntity = new ArrayList<NameValuePair>();

            try {
                reqEntity.add(new BasicNameValuePair("ptr_fname", farmer_Name));
                reqEntity.add(new BasicNameValuePair("ptr_mob", farmer_No));
                reqEntity.add(new BasicNameValuePair("ptr_crop", scropID));
                reqEntity.add(new BasicNameValuePair("ptr_ace", farmer_Acarage));
                reqEntity.add(new BasicNameValuePair("ptr_nf", farmer_Nf));
                reqEntity.add(new BasicNameValuePair("ptr_fdate", farmer_Date));
                reqEntity.add(new BasicNameValuePair("dwr_id", Dwr_Id));
                reqEntity.add(new BasicNameValuePair("ptr_date", DATE));
                reqEntity.add(new BasicNameValuePair("ptr_r", farmer_Remark));
                reqEntity.add(new BasicNameValuePair("ptr_place", sfplaceID));
                reqEntity.add(new BasicNameValuePair("ptr_taluka", sftalID));
                reqEntity.add(new BasicNameValuePair("ptr_dis", sfdistID));


            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                Log.i("", "##" + reqEntity.toString());

                // The reply must be a JSON object with a "Sucess" key; any exception from the
                // call, the parse or a missing key lands in the catch below.
                String res = networkUtils.getNormalResponce("https://api.example/services/add_single_farmer_record.php?", reqEntity);

                Log.i("##", "##" + res);


                data = new JSONObject(res);

                success = data.getString("Sucess");
                Log.i("##", "###" + success);

            } catch (Exception e) {
                System.out.println("Error in http connection "
                        + e.toString());
            }

            return null;
        }

        /**
         * Runs on the UI thread after doInBackground. Success is decided only by an exact match of
         * the reply text against one fixed sentence; any other text, including the "" left by a
         * failed call, shows the failure dialog.
         */
        protected void onPostExecute(Void unused) {
            // NOTE: You can call UI Element here.

            super
                    .onPostExecute(unused);
            if (pDialog.isShowing())
                pDialog.dismiss();
            System.out.println("## status:" + status);
            if (success.equals("One Record sucessfully insereted.")) {

                alertFarmerLogin("Farmer Record Added Successfully!");

            } else {
                alertFarmerNotLogin("Farmer Record Is Not Added");
            }

        }


    }


    /**
     * The action bar's Up button finishes this screen; every item, Up included, is then passed to
     * the superclass and its result returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:  // Respond to the action bar's Up/Home button

                finish();

        }

        return super.onOptionsItemSelected(item);
    }


}
