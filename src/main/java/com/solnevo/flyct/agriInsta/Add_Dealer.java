/*
 * Records one dealer visit against a daily work report, identified by the "Id" and "DATE" extras
 * of the launching intent, and uploads it to a web service. onCreate loads districts from the
 * local SQLite store and wires chained pickers: choosing a district loads its talukas, and
 * choosing a taluka loads its places. The old and new dealer radio buttons switch between a
 * free-text name and a picker fed by locally stored dealers, which also fills the contact number.
 * The update button copies the form into fields and asks for confirmation; Update_Dealer_Record
 * then posts those fields with the selected ids. Depending on the reply, it either opens
 * Emp_Edit_Rejected_Report with the same Id and date or shows a failure message. Listeners and the
 * task share state only through activity fields: the parallel id and name lists and the sd*ID
 * values.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Crop_Adapter;
import adapters.ReporttAdapter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.Dealer;
import database.District;
import database.Place;
import database.SQLiteAdapter;
import database.Taluka;

import java.text.SimpleDateFormat;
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
 * Activity whose form state lives in fields, so that the click listeners, dialogs and the
 * background task can all read and write the same values.
 */
public class Add_Dealer extends AppCompatActivity {
    /**
     * Shared progress dialog. Both makeJsonGETCustomer and Update_Dealer_Record create a fresh one
     * before showing it, and their callbacks dismiss whichever one is current.
     */
    private ProgressDialog pDialog;
    String Emp_Id,Id,emp_Id;
    ImageView Img_Logo;
    NetworkUtils networkUtils;
    TextView tv_Farmer,tv_Employee,tv_Expenses;
    LinearLayout ll_Farmer,ll_Employee,ll_Expenses;
    ReporttAdapter adapter;
    Crop_Adapter crop_adapter;
SQLiteAdapter dbhandle,dbhelper;
    String Result="";

    double Bus=0,Rail=0,Jeep=0,Fuel=0,Lodge=0,DA=0,Postage=0,Other=0,Total=0;
    private EditText ed_emp_Rdate,ed_emp_Name,ed_emp_Dist,ed_emp_Tal,ed_emp_Place,ed_emp_No,ed_emp_remark;
    EditText ed_emp_Name1;
    private EditText ed_emp_Order,ed_emp_Supply,ed_emp_Collection,ed_emp_Date;
    Button Btn_update;
    private boolean isUpdate = true;
    private SQLiteDatabase dataBase;
    /**
     * Contact numbers kept parallel to cust_idlist and cust_namelist, so index i in each list
     * refers to the same dealer and the picker's "which" index can be used across all three.
     */
    ArrayList<String> cust_concactlist = new ArrayList<String>();

    EditText follow_up_status,Edt_searchcrop;
    ArrayList<String>followup_status_list= new ArrayList<String>();

    ArrayList<String> cust_idlist = new ArrayList<String>();
    ArrayList<String> cust_namelist = new ArrayList<String>();
    /**
     * District ids and names, kept parallel and filled once at the end of onCreate.
     */
    ArrayList<String>dist_id_list= new ArrayList<String>();
    ArrayList<String>dist_name_list= new ArrayList<String>();

    /**
     * Taluka ids and names for the currently chosen district; they are cleared and refilled every
     * time a district is picked.
     */
    ArrayList<String>tal_id_list= new ArrayList<String>();
    ArrayList<String>tal_name_list= new ArrayList<String>();

    /**
     * Place ids and names for the currently chosen taluka; they are cleared and refilled every
     * time a taluka is picked.
     */
    ArrayList<String>place_id_list= new ArrayList<String>();
    ArrayList<String>place_name_list= new ArrayList<String>();

    Dialog dialog;

    RadioButton radio_customer;
    RadioGroup radio_emp;
RadioButton radio_olddealer,radio_newdealer;
    ListView listView;

    String DATE,Number,Name;
    String Dwr_Id;
    String Nf,Date,Place,Dist,Taluka,id;
    String Dealer_Contact_No;
    /**
     * Snapshot of the form taken on the UI thread when the update button is tapped; doInBackground
     * reads these strings instead of touching the views from the worker thread.
     */
    String D_CONTACT,D_ORDER,D_SUPPLY,D_COLLECTION,D_FOLLOW_STATUS,D_FOLLOW_DATE,D_REMARK,D_CURRENTDATE,D_NANE;
    String scropID,cropName;
    String talName,talID,placeName,placeID,distName;
    /**
     * sddistID, sdtalID and sdplaceID hold the ids actually sent to the server. They stay null
     * until picked, and a change at a higher level resets the lower ones.
     */
    String Dist_id,Taluka_id,Place_id,distID,sddistID,sfdistID,sdtalID,sftalID,sdplaceID,sfplaceID;

    String cropID ;
    int selectedId;
    String Collection,Supply,empOrder,empDate,empremark;
    String FinalTotal;

    JSONObject JObj = null;
    JSONObject JObj1 = null;
    JSONObject JObj2 = null;
    JSONObject JObj3 = null;
    JSONObject JObj4 = null;
    private int mYear, mMonth, mDay,month,year,day;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__dealer);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        networkUtils = new NetworkUtils();


        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Formats today's date as a four-digit year, two-digit month and two-digit day joined by
        // hyphens.
        D_CURRENTDATE = df.format(c.getTime());
        System.out.println("###date===" + D_CURRENTDATE);

        dbhandle=new SQLiteAdapter(getApplicationContext());
        radio_emp=(RadioGroup)findViewById(R.id.radiousertype);
        radio_olddealer=(RadioButton)findViewById(R.id.radioolddealer);
        radio_newdealer=(RadioButton)findViewById(R.id.radionewdealer);


        Btn_update=(Button)findViewById(R.id.Btn_update);

        Intent i = getIntent();
        // Both extras are forwarded to the server and to the next screen; they are null if the
        // launching intent omits them.
        DATE = i.getStringExtra("DATE");
        Dwr_Id= i.getStringExtra("Id");

        System.out.println("#####DWR_ID====="+Dwr_Id);

        follow_up_status=(EditText)findViewById(R.id.follow_up_status);
        // TYPE_NULL keeps the keyboard from opening, so the field only serves as a tap target that
        // opens the chooser dialog.
        follow_up_status.setInputType(InputType.TYPE_NULL);

        ed_emp_Rdate=(EditText)findViewById(R.id.ed_emp_rdate);
        ed_emp_Name=(EditText)findViewById(R.id.ed_emp_name);
        ed_emp_Name1=(EditText)findViewById(R.id.ed_emp_name1);
        // Same treatment for the existing-dealer field, which is filled only through its picker.
        ed_emp_Name1.setInputType(InputType.TYPE_NULL);

        // Fixed follow-up codes; their order here is the order shown in the dialog and the index
        // returned as "which".
        followup_status_list.add("NF");
        followup_status_list.add("NI");
        followup_status_list.add("EC");

        follow_up_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                        getApplicationContext(), R.layout.dorpdowntext, followup_status_list);
                new android.app.AlertDialog.Builder(Add_Dealer.this)
                        .setTitle("Select Followup Status")
                        .setAdapter(adapter,    new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                // The tapped row index maps straight back into the same list the
                                // adapter was built from.
                                follow_up_status.setText(followup_status_list.get(which));

                            }
                        })
                        .create().show();
            }



        });

        radio_olddealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the dealer lists from the local database on every tap. Clearing them
                // first keeps repeated taps from appending duplicates.
                dbhandle.openToRead();
                cust_idlist.clear();
                cust_namelist.clear();
                cust_concactlist.clear();
                ArrayList<Dealer> customer_array = dbhandle
                        .retrieveAllDealer();
                System.out.println("####size" + customer_array.size());
                for (int i = 0; i < customer_array.size(); i++) {
                    String customerid = customer_array.get(i).getDealer_id();
                    String customername = customer_array.get(i).getDealer_name();
                    String contact = customer_array.get(i).getContact();
                    System.out.println("####customername" + customername);
                    cust_idlist.add(customerid);
                    cust_namelist.add(customername);
                    cust_concactlist.add(contact);
                }
                dbhandle.close();

                // Shows the picker-backed name field in place of the free-text one; the Btn_update
                // handler later reads whichever field matches the checked radio button.
                ed_emp_Name1.setVisibility(View.VISIBLE);
                ed_emp_Name.setVisibility(View.GONE);
            }
        });

        radio_newdealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a new dealer the free-text name is shown and the contact is cleared, so a
                // number filled from a previously picked dealer is not sent with the new name.
                ed_emp_Name.setVisibility(View.VISIBLE);
                ed_emp_Name1.setVisibility(View.GONE);
                ed_emp_No.setText("");
            }
        });

        ed_emp_Name1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hides any open soft keyboard before the dealer chooser appears.
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ed_emp_Name1.getWindowToken(), 0);


                ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                        getApplicationContext(), R.layout.dorpdowntext, cust_namelist);
                new android.app.AlertDialog.Builder(Add_Dealer.this)
                        .setTitle("Select Dealer")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                ed_emp_Name1.setText(cust_namelist.get(which));
                                // Name and contact come from the same index, which stays aligned
                                // because both lists are filled in one loop in the old-dealer
                                // handler.
                                Dealer_Contact_No = cust_concactlist.get(which);
                                ed_emp_No.setText(cust_concactlist.get(which));
                                dialog.dismiss();
                            }
                        })
                        .create().show();
            }
        });

        // These views are looked up after the listeners above are registered. That works because
        // those listeners only run on user taps, which happen after onCreate has returned.
        ed_emp_Dist=(EditText)findViewById(R.id.ed_emp_dist);
        ed_emp_Tal=(EditText)findViewById(R.id.ed_emp_tal);
        ed_emp_Place=(EditText)findViewById(R.id.ed_emp_place);
        ed_emp_No=(EditText)findViewById(R.id.ed_emp_no);
        ed_emp_Order=(EditText)findViewById(R.id.ed_emp_order);
        ed_emp_Supply=(EditText)findViewById(R.id.ed_emp_supply);
        ed_emp_Collection=(EditText)findViewById(R.id.ed_emp_collection);
        ed_emp_Date=(EditText)findViewById(R.id.ed_emp_date);
        ed_emp_remark=(EditText)findViewById(R.id.ed_emp_remark);


        ed_emp_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                // The picker opens on today's date.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(Add_Dealer.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Display Selected date in Edit Text View
                                Add_Dealer.this.year = year;
                                Add_Dealer.this.month = monthOfYear;
                                Add_Dealer.this.day = dayOfMonth;

                                // Zero-pads the month and day. The picker's month is zero-based,
                                // so monthOfYear<9 means a displayed month below 10. For example,
                                // monthOfYear 2 and dayOfMonth 5 take the first branch and produce
                                // the year followed by "-03-05"; monthOfYear 10 and dayOfMonth 15
                                // take the last branch and give "-11-15".
                                if(dayOfMonth<10 && monthOfYear<9)
                                {
                                    ed_emp_Date.setText(Add_Dealer.this.year + "-0"
                                            + (monthOfYear + 1) + "-0" + dayOfMonth);
                                }
                                else  if(dayOfMonth<10)
                                {
                                    ed_emp_Date.setText(Add_Dealer.this.year + "-"
                                            + (monthOfYear + 1) + "-0" + dayOfMonth);
                                }
                                else if(monthOfYear<9){
                                    ed_emp_Date.setText(Add_Dealer.this.year + "-0"
                                            + (monthOfYear + 1) + "-" + dayOfMonth);
                                }
                                else {
                                    ed_emp_Date.setText(Add_Dealer.this.year + "-"
                                            + (monthOfYear + 1) + "-" + dayOfMonth);
                                }

                            }
                        }, mYear, mMonth, mDay);
                dpd.show();
            }
        });


        ed_emp_Dist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new district invalidates the earlier taluka and place, so their text and ids
                // are cleared before the dialog opens. Even if the dialog is dismissed, those two
                // fields stay empty.
                ed_emp_Tal.setText("");
                ed_emp_Place.setText("");
                sdplaceID=null;
                sdtalID=null;
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                        getApplicationContext(), R.layout.dorpdowntext, dist_name_list);
                new android.app.AlertDialog.Builder(Add_Dealer.this)
                        .setTitle("Select District")
                        .setAdapter(adapter,    new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                ed_emp_Dist.setText(dist_name_list.get(which));
                                // District id is taken at the same index as the tapped name from
                                // the parallel list.
                                sddistID=dist_id_list.get(which);
                                dialog.dismiss();


                                // Loads the talukas of the chosen district into tal_id_list and
                                // tal_name_list, replacing the previous district's entries; the
                                // database is opened for reading and closed around the query.
                                dbhandle.openToRead();
                                tal_id_list.clear();
                                tal_name_list.clear();
                                System.out.println("####distid===" + sddistID);

                                ArrayList<Taluka> taluka_list = dbhandle
                                        .retrievePerticularTaluka(sddistID);
                                System.out.println("####size" + taluka_list.size());
                                for (int i = 0; i < taluka_list.size(); i++) {
                                    String taluka_id = taluka_list.get(i).getTaluka_id();
                                    String taluka_name = taluka_list.get(i).getTaluka_name();
                                    System.out.println("####customername" + taluka_name);
                                    tal_id_list.add(taluka_id);
                                    tal_name_list.add(taluka_name);
                                }
                                dbhandle.close();

                            }
                        })
                        .create().show();

            }

        });

        ed_emp_Tal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A taluka can only be chosen once a district is shown, because tal_name_list is
                // filled by the district picker.
                if(ed_emp_Dist.getText().toString().equals(""))
                {
                    Toast.makeText(getApplicationContext(),"First Select District...!!!",Toast.LENGTH_LONG).show();
                }
                else {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                            getApplicationContext(), R.layout.dorpdowntext, tal_name_list);
                    new android.app.AlertDialog.Builder(Add_Dealer.this)
                            .setTitle("Select Taluka")
                            .setAdapter(adapter,    new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    ed_emp_Tal.setText(tal_name_list.get(which));
                                    // Picking a taluka invalidates any earlier place selection
                                    // before the new place list is loaded.
                                    ed_emp_Place.setText("");
                                    sdplaceID=null;
                                    sdtalID=tal_id_list.get(which);
                                    dialog.dismiss();
                                    // Fills place_id_list and place_name_list with the places of
                                    // the chosen taluka, replacing the previous entries.
                                    dbhandle.openToRead();
                                    place_id_list.clear();
                                    place_name_list.clear();
                                    System.out.println("####distid===" + sdtalID);

                                    ArrayList<Place> place_list = dbhandle
                                            .retrievePerticularPlace(sdtalID);
                                    System.out.println("####size" + place_list.size());
                                    for (int i = 0; i < place_list.size(); i++) {
                                        String place_id = place_list.get(i).getPlace_id();
                                        String place_name = place_list.get(i).getPlace_name();
                                        System.out.println("####customername" + place_name);
                                        place_id_list.add(place_id);
                                        place_name_list.add(place_name);
                                    }
                                    dbhandle.close();

                                }
                            })
                            .create().show();
                }

            }

        });


        ed_emp_Place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A place can only be chosen after a taluka, whose selection filled
                // place_name_list.
                if(ed_emp_Tal.getText().toString().equals(""))
                {
                    Toast.makeText(getApplicationContext(),"First Select Taluka...!!!",Toast.LENGTH_LONG).show();
                }
                else {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                            getApplicationContext(), R.layout.dorpdowntext, place_name_list);
                    new android.app.AlertDialog.Builder(Add_Dealer.this)
                            .setTitle("Select Place")
                            .setAdapter(adapter,    new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    ed_emp_Place.setText(place_name_list.get(which));
                                    // Stores the id at the tapped index; this is the value later
                                    // sent as ptr_place.
                                    sdplaceID=place_id_list.get(which);
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                }

            }

        });


        Btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the checked radio button by id so that its label can decide which name
                // field to read.
                selectedId = radio_emp.getCheckedRadioButtonId();
                // find the radiobutton by returned id
                radio_customer = (RadioButton) findViewById(selectedId);

                // Compares the label text "New Dealer": a match reads the free-text name, and any
                // other checked button reads the picker field.
                if(radio_customer.getText().equals("New Dealer"))
                {
                    D_NANE=ed_emp_Name.getText().toString().trim();
                }
                else
                {
                    D_NANE=ed_emp_Name1.getText().toString().trim();
                }

                // Copies every form value into fields before the confirmation dialog, so the
                // background task sends exactly what was on screen at the time of the tap.
                D_CONTACT=ed_emp_No.getText().toString();

                D_ORDER=ed_emp_Order.getText().toString();
                D_SUPPLY=ed_emp_Supply.getText().toString();
                D_COLLECTION=ed_emp_Collection.getText().toString();
                D_FOLLOW_STATUS=follow_up_status.getText().toString();
                D_FOLLOW_DATE=ed_emp_Date.getText().toString();
                D_REMARK=ed_emp_remark.getText().toString();

                // Nothing is sent until the user confirms in this dialog.
                Update_Farmer_Report("Do you want to Add Dealer record ?");
            }

        });



              // Loads every district once per activity creation into the parallel district lists
              // that feed the district picker.
              dbhandle.openToRead();
        dist_id_list.clear();
        dist_name_list.clear();

        ArrayList<District> district_list = dbhandle
                .retrieveAllDistrict();
        System.out.println("####size" + district_list.size());
        for (int k = 0; k < district_list.size(); k++) {
            String dist_id = district_list.get(k).getDist_id();
            String dist_name = district_list.get(k).getDist_name();
            System.out.println("####customername" + dist_name);
            dist_id_list.add(dist_id);
            dist_name_list.add(dist_name);
        }
        dbhandle.close();



    }


    /**
     * Shows a non-cancelable yes/no popup with the given message. Yes starts the upload task and
     * closes the popup; No only closes it.
     */
    void Update_Farmer_Report(String string) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.popup_window);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);

        tv.setText("" + string);
        Button dialogButton_yes = (Button) dialog.findViewById(R.id.close);
        dialogButton_yes.setText("Yes");
        Button dialogButton_no = (Button) dialog.findViewById(R.id.cancel);
        dialogButton_no.setText("No");
        dialogButton_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // A new task instance is created on each confirmation, because an AsyncTask
                    // instance can only be executed once.
                    new Update_Dealer_Record().execute();
                    dialog.dismiss();

            }
        });
        dialogButton_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();

    }


    /**
     * Shows a progress dialog and posts emp_Id as "et_id" through the shared Volley queue. The
     * success listener appends customer ids and names to the dealer lists, and both listeners
     * dismiss the progress dialog.
     */
    private void makeJsonGETCustomer() {


        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();


        RequestQueue rQueue = AppController.getInstance().getRequestQueue();
        String jsonUrl = "https://backend.example/web_services/customer_list.php?";


        Map<String, String> params = new HashMap<String, String>();

        params.put("et_id",emp_Id);

        CustomRequest jsObjRequest = new CustomRequest(Method.POST, jsonUrl, params,
                createRequestSuccessListenerCustomer(),
                createRequestErrorListenerCustomer());

        rQueue.add(jsObjRequest);
    }

    /**
     * Error path: closes the progress dialog and logs the Volley error, leaving the lists
     * unchanged.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {

            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());

            }
        };
    }

    /**
     * Success path: reads the "cust_details" array and appends each entry's cust_id and cust_name
     * to the parallel lists without clearing them first.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject json) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                try {
                    // Any parsing failure is caught and printed. Entries parsed before the failure
                    // stay in the lists, so they can end up partially filled.
                    JSONArray customer_details = json.getJSONArray("cust_details");
                    for (int i = 0; i < customer_details.length(); i++) {

                        JSONObject customerObj = customer_details.getJSONObject(i);
                        String cid = customerObj.getString("cust_id");
                        String cname = customerObj.getString("cust_name");

                        cust_idlist.add(cid);
                        cust_namelist.add(cname);
                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }



                Log.i("##", "##" + json.toString());
            }
        };

    }


    /**
     * Success popup with a single button. It opens Emp_Edit_Rejected_Report with the same report
     * Id and Date, then finishes this screen so that Back does not return to the submitted form.
     */
    void alertFarmerLogin(String String) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);

        tv.setText("" + String);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        Button dialogCancel = (Button) dialog.findViewById(R.id.cancel);
        // The cancel button is hidden, so the only way out is the confirm button, because
        // setCancelable(false) also blocks Back.
        dialogCancel.setVisibility(View.GONE);
        // if button is clicked, open the rejected report screen and close the dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Add_Dealer.this, Emp_Edit_Rejected_Report.class);
                i.putExtra("Id",Dwr_Id);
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
     * Failure popup with a single button that only closes it, leaving the form filled so the user
     * can submit again.
     */
    void alertFarmerNotLogin(String String) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);

        tv.setText("" + String);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        Button dialogCancel = (Button) dialog.findViewById(R.id.cancel);
        dialogCancel.setVisibility(View.GONE);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow, enabled in onCreate, simply finishes this screen.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Upload task. onPreExecute shows the progress dialog on the UI thread, doInBackground builds
     * the form pairs and calls the web service, and onPostExecute picks the success or failure
     * popup from the reply.
     */
    public class Update_Dealer_Record extends AsyncTask<String, Void, Void> {
        /**
         * success starts as an empty string, so if the request or parsing fails it keeps that
         * value and onPostExecute takes the failure branch.
         */
        String success = "", status = "";
        JSONObject data, sendData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Add_Dealer.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            // The pairs come from the fields copied on the button tap. Location ids the user never
            // picked are still added with null values.
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            try {



                nameValuePairs
                        .add(new BasicNameValuePair("ptr_dname", D_NANE));
                nameValuePairs.add(new BasicNameValuePair("ptr_dmob",D_CONTACT));
                nameValuePairs.add(new BasicNameValuePair("ptr_dorder",D_ORDER));
                nameValuePairs.add(new BasicNameValuePair("ptr_dsupply",D_SUPPLY));
                nameValuePairs.add(new BasicNameValuePair("ptr_dcolle",D_COLLECTION));
                nameValuePairs.add(new BasicNameValuePair("ptr_nf",D_FOLLOW_STATUS));
                nameValuePairs.add(new BasicNameValuePair("ptr_ddate",D_FOLLOW_DATE));
                nameValuePairs.add(new BasicNameValuePair("ptr_date",DATE));
                nameValuePairs.add(new BasicNameValuePair("remark",D_REMARK));

                nameValuePairs
                        .add(new BasicNameValuePair("ptr_taluka", sdtalID));
                nameValuePairs
                        .add(new BasicNameValuePair("ptr_place", sdplaceID));
                nameValuePairs
                        .add(new BasicNameValuePair("ptr_dis", sddistID));
                nameValuePairs
                        .add(new BasicNameValuePair("dwr_id", Dwr_Id));

                System.out.println("####Dwr_Id===="+Dwr_Id);


            } catch (Exception ex) {

                ex.printStackTrace();
            }

            // Sending Request take from Base URL of Network Utils.
            try {
                Log.i("", "##" + nameValuePairs.toString());
                // NetworkUtils.getNormalResponce sends the pairs to the given endpoint and returns
                // the response body as a string. Any exception here, from network errors to a
                // non-JSON body or a missing key, is caught and leaves success empty.
                String jsonStr = networkUtils
                        .getNormalResponce(
                                "https://backend.example/web_services/add_single_dealer_record.php?",
                                (List<NameValuePair>) nameValuePairs);
                Log.i("##", "##" + jsonStr);

                // Now Getting Jason Data from server
                data = new JSONObject(jsonStr);
                // The server's reply must be a JSON object containing the "Sucess" key; its string
                // value is kept for the check in onPostExecute.
                success = data.getString("Sucess");
                Log.i("##", "###" + success);

            } catch (Exception e) {

                System.out.println("Error in http connection " + e.toString());

            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Closes the progress dialog before either result popup is shown.
            if (pDialog.isShowing())
                pDialog.dismiss();
            System.out.println("## status:" + status);

            // Only this exact server message counts as success; any other reply, including an
            // empty one, shows the failure popup.
            if (success.equals("One Record sucessfully insereted."))
            {
            alertFarmerLogin("Dealer Record Added Successfully!");


            }

            else
            {
                alertFarmerNotLogin("Dealer Record Is Not Added");
            }


        }

    }


}
