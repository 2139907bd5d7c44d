/*
 * Lets a user correct a dealer report record that was rejected and resubmit it to a web service.
 * onCreate fills the form from Intent extras and wires pickers: follow-up status, dealer (from the
 * local SQLite dealer table), district, taluka and place (each list loaded from SQLite once the
 * level above is chosen), and follow-up date. The index-aligned id/name lists and the
 * sddistID/sdtalID/sdplaceID fields are the state the pickers share with the submit step. Tapping
 * Update reads every field, requires a remark, asks for confirmation and then POSTs through
 * Volley. On the exact success string it opens the activity named by the "Back" extra; otherwise
 * it shows a failure popup.
 */
package com.solnevo.flyct.agriInsta;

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
import android.widget.CheckBox;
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

import com.android.volley.Request;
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

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Edit_Dealer_Rejected_Record extends AppCompatActivity {
    /**
     * Only dbhandle is used in this class: it is opened for reading just before each lookup and
     * closed straight after, so no connection stays open while a dialog waits for the user.
     */
    SQLiteAdapter dbhelper, dbhandle;
    EditText ed_emp_Rdate, ed_Scheme, ed_Target, ed_Achievement, ed_emp_Name, ed_emp_Name1, ed_emp_Dist, ed_emp_Tal, ed_emp_Place,
            ed_emp_No, ed_emp_Order, ed_emp_Supply, ed_emp_Collection, ed_emp_Date, ed_emp_remark, Edt_searchcrop;

    ListView listView;
    ReporttAdapter adapter;
    /**
     * Values read from the launching Intent. Id is the record key sent back as ptr_did, and Nf
     * seeds the follow-up status field.
     */
    String Collection, Id, Name, Number, schemename, target, achievement, FinalTotal, Date, Supply, Nf, Dist, Taluka, Place, Dist_id, Taluka_id, Place_id;
    Button Btn_update;
    /**
     * The sd*ID fields hold the district, taluka and place IDs that are actually submitted. They
     * start from the Intent, are replaced when the user picks from a dialog, and are cleared when
     * a parent level changes. The D_* fields are the form snapshot taken when Update is tapped and
     * read later by the request builders.
     */
    String sddistID, sdplaceID, sdtalID, distID, talID, placeID, distName, talName, placeName, emp_Id, D_NANE, D_CONTACT, D_CURRENTDATE,D_ORDER,empremark,
            D_SUPPLY, D_COLLECTION, D_FOLLOW_STATUS, D_FOLLOW_DATE, empDate, empOrder, D_REMARK, D_SCHEMENAME, D_TARGET, D_ACHIEVEMENT,Dwr_Id,
            Dealer_Contact_No;

    /**
     * One progress dialog shared by every request path; each request start replaces it, and each
     * listener dismisses it only if it is still showing.
     */
    private ProgressDialog pDialog;

    NetworkUtils networkUtils;
    RadioGroup radio_emp;
    RadioButton radio_olddealer,radio_newdealer;

    EditText follow_up_status;
    RadioButton radio_customer;
    ImageView Img_Logo;
    Dialog dialog;
    int selectedId;
    /**
     * Holds the "Sucess" value from the last Volley update response so it can be compared with the
     * success text.
     */
    String Result = "";
    private SQLiteDatabase dataBase;

    CheckBox Chk_Field_Promotion;

    //Picked follow-up date
    private int year;
    private int month;
    private int day;

    //Initial date shown in the date picker
    private int mYear, mMonth, mDay;

    LinearLayout Linear_Fieldpromotion;
    private boolean isUpdate = true;
    /**
     * Kept index-aligned with cust_idlist and cust_namelist, so position i in the dealer dialog
     * gives that dealer's contact number.
     */
    ArrayList<String> cust_concactlist = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit__dealer__rejected__record);
        Toolbar atoolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(atoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Used only by the AsyncTask update path, which makes its own blocking HTTP call rather
        // than going through Volley.
        networkUtils = new NetworkUtils();

        //get current date
        Calendar c1 = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date in yyyy-MM-dd form; it is sent as ptr_tdate, not the follow-up date the
        // user picks.
        D_CURRENTDATE = formatter.format(c1.getTime());
        System.out.println("###date===" + D_CURRENTDATE);

        dbhandle = new SQLiteAdapter(getApplicationContext());

        radio_emp = (RadioGroup) findViewById(R.id.radiousertype);
        radio_olddealer = (RadioButton)findViewById(R.id.radioolddealer);
        radio_newdealer= (RadioButton)findViewById(R.id.radionewdealer);
        Btn_update = (Button) findViewById(R.id.Btn_update);

        //Get Intent values of the rejected record
        Intent in = getIntent();
        // Dwr_Id is not sent to the server; it is handed back as the "Id" extra when the screen
        // returns after a successful update.
        Dwr_Id = in.getStringExtra("Id");

        Id = in.getStringExtra("uId");
        Name = in.getStringExtra("empName");
        Number = in.getStringExtra("empNumber");
        Collection = in.getStringExtra("empCollection");
        Date = in.getStringExtra("empRdate");
        Supply = in.getStringExtra("empSupply");
        Nf = in.getStringExtra("empNf");

        Dist = in.getStringExtra("empDist");
        Taluka = in.getStringExtra("empTal");
        Place = in.getStringExtra("empPlace");
        // These IDs must match the district, taluka and place names shown in the fields, because
        // they are used below to preload the taluka and place lists.
        sddistID = in.getStringExtra("empDist_id");
        sdtalID = in.getStringExtra("empTal_id");
        sdplaceID = in.getStringExtra("empPlace_id");

        empOrder = in.getStringExtra("empOrder");
        empDate = in.getStringExtra("empDate");
        empremark = in.getStringExtra("empremark");

        schemename = in.getStringExtra("schemename");
        target = in.getStringExtra("target");
        achievement = in.getStringExtra("achievement");

        System.out.println("###date===" + empDate);


        follow_up_status = (EditText) findViewById(R.id.follow_up_status);
        // TYPE_NULL stops the soft keyboard, so the field can only be changed through the click
        // dialog below.
        follow_up_status.setInputType(InputType.TYPE_NULL);



        ed_emp_Rdate = (EditText) findViewById(R.id.ed_emp_rdate);
        ed_emp_Name = (EditText) findViewById(R.id.ed_emp_name);

        ed_emp_Name1 = (EditText) findViewById(R.id.ed_emp_name1);
        // Same as the status field: the existing-dealer name can only be chosen from the dealer
        // list dialog, never typed.
        ed_emp_Name1.setInputType(InputType.TYPE_NULL);

        // These three entries are the only values the status picker can write, but the field still
        // starts with whatever Nf the Intent carried.
        followup_status_list.add("NF");
        followup_status_list.add("NI");
        followup_status_list.add("EC");

        follow_up_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // custom dialog
                final ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, followup_status_list);
                new AlertDialog.Builder(
                        Edit_Dealer_Rejected_Record.this)
                        .setTitle("Select Followup Status")
                        .setAdapter(adapter1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // i is the tapped row in the adapter built from
                                // followup_status_list, so it indexes that same list.
                                follow_up_status.setText(followup_status_list.get(i));

                            }

                        }).create().show();
            }
        });


        radio_olddealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap rebuilds the three dealer lists from the local table. Clearing them
                // first keeps repeated taps from appending duplicates and keeps the id, name and
                // contact lists aligned.
                dbhandle.openToRead();
                cust_idlist.clear();
                cust_namelist.clear();
                cust_concactlist.clear();
                ArrayList arrayList = dbhandle.retrieveAllDealer();
                System.out.println("####size" + arrayList.size());

                for (int i = 0; i < arrayList.size(); i++) {
                        String cust_id = ((Dealer) arrayList.get(i)).getDealer_id();
                        String cust_name = ((Dealer) arrayList.get(i)).getDealer_name();
                        String contact  = ((Dealer) arrayList.get(i)).getContact();
                        System.out.println("####customername" + cust_name);

                        cust_idlist.add(cust_id);
                        cust_namelist.add(cust_name);
                        cust_concactlist.add(contact);

                }
                dbhandle.close();

                // Switches the form to the read-only picker field; the Update handler later reads
                // the name from whichever field matches the checked radio button.
                ed_emp_Name1.setVisibility(View.VISIBLE);
                ed_emp_Name.setVisibility(View.GONE);

            }
        });



        radio_newdealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ed_emp_Name.setVisibility(View.VISIBLE);
                ed_emp_Name1.setVisibility(View.GONE);
                // Clears the contact so a number filled in from a previously chosen existing
                // dealer is not submitted with a new dealer's name.
                ed_emp_No.setText("");

            }
        });

        ed_emp_Name1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides any open keyboard before the dealer list dialog appears over the form.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ed_emp_Name1.getWindowToken(), 0);
                // custom dialog
                final ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, cust_namelist);
                new AlertDialog.Builder(
                        Edit_Dealer_Rejected_Record.this)
                        .setTitle("Select Dealer")
                        .setAdapter(adapter1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ed_emp_Name1.setText(cust_namelist.get(i));
                                // The contact at the same index as the chosen name fills both the
                                // stored contact and the visible number field, which the user can
                                // still edit before submitting.
                                Dealer_Contact_No = cust_concactlist.get(i);
                                ed_emp_No.setText(cust_concactlist.get(i));
                                dialogInterface.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        });

        ed_Scheme = (EditText) findViewById(R.id.ed_scheme);
        ed_Target = (EditText) findViewById(R.id.ed_target);
        ed_Achievement = (EditText) findViewById(R.id.ed_achievement);

        Chk_Field_Promotion = (CheckBox) findViewById(R.id.Chk_Field_Promotion);
        Linear_Fieldpromotion = (LinearLayout) findViewById(R.id.Linear_Fieldpromotion);

        Chk_Field_Promotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox only shows or hides the scheme, target and achievement block; those
                // three values are read and sent on Update either way.
                if (Chk_Field_Promotion.isChecked())
                    Linear_Fieldpromotion.setVisibility(View.VISIBLE);
                else
                    Linear_Fieldpromotion.setVisibility(View.GONE);

            }

        });

        ed_emp_Dist = (EditText) findViewById(R.id.ed_emp_dist);
        ed_emp_Tal = (EditText) findViewById(R.id.ed_emp_tal);
        ed_emp_Place = (EditText) findViewById(R.id.ed_emp_place);
        ed_emp_No = (EditText) findViewById(R.id.ed_emp_no);
        ed_emp_Order = (EditText) findViewById(R.id.ed_emp_order);
        ed_emp_Supply = (EditText) findViewById(R.id.ed_emp_supply);
        ed_emp_Collection = (EditText) findViewById(R.id.ed_emp_collection);
        ed_emp_Date = (EditText) findViewById(R.id.ed_emp_date);
        ed_emp_remark = (EditText)findViewById(R.id.ed_emp_remark);

        //Fill the fields with the intent values
        ed_emp_Rdate.setText(empDate);
        ed_emp_Order.setText(empOrder);
        ed_emp_Name.setText(Name);
        ed_emp_Dist.setText(Dist);
        ed_emp_Tal.setText(Taluka);
        ed_emp_Place.setText(Place);
        ed_emp_No.setText(Number);
        ed_emp_Supply.setText(Supply);
        ed_emp_Collection.setText(Collection);
        // The follow-up date field starts with the same empDate value as the report date field
        // above; Nf on the next lines seeds the status.
        ed_emp_Date.setText(empDate);
        ed_emp_remark.setText(empremark);
        follow_up_status.setText(Nf);

        ed_Scheme.setText(schemename);
        ed_Target.setText(target);
        ed_Achievement.setText(achievement);

        ed_emp_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker always opens on today's date, not on the date already in the field.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR); // current year
                mMonth = c.get(Calendar.MONTH); // current month
                mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog

                DatePickerDialog datePickerDialog = new DatePickerDialog(Edit_Dealer_Rejected_Record.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                Edit_Dealer_Rejected_Record.this.year = year;
                                // monthOfYear is zero-based, so every branch below prints
                                // monthOfYear + 1.
                                month = monthOfYear;
                                day = dayOfMonth;

                                // Zero-pads single-digit month and day to keep yyyy-MM-dd form.
                                // For example, monthOfYear 2 and dayOfMonth 5 take this branch and
                                // produce month part "03" and day part "05".
                                if (dayOfMonth < 10 && monthOfYear + 1 < 10) {
                                    ed_emp_Date.setText(Edit_Dealer_Rejected_Record.this.year + "-" + "0" + (monthOfYear + 1) + "-" + "0" + dayOfMonth);
                                } else if (dayOfMonth < 10) {
                                    ed_emp_Date.setText(Edit_Dealer_Rejected_Record.this.year + "-" + (monthOfYear + 1) + "-" + "0" + dayOfMonth);
                                } else if (monthOfYear + 1 < 10) {
                                    ed_emp_Date.setText(Edit_Dealer_Rejected_Record.this.year + "-" + "0" + (monthOfYear + 1) + "-" + dayOfMonth);

                                } else {
                                    ed_emp_Date.setText(Edit_Dealer_Rejected_Record.this.year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                }

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        ed_emp_Dist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Changing the district clears taluka and place, both text and IDs, so a taluka or
                // place from the old district is not submitted with the new one. They stay null
                // until picked again.
                ed_emp_Tal.setText("");
                ed_emp_Place.setText("");
                sdtalID = null;
                sdplaceID = null;
                // custom dialog
                final ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, dist_name_list);
                new AlertDialog.Builder(
                        Edit_Dealer_Rejected_Record.this)
                        .setTitle("Select District")
                        .setAdapter(adapter1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ed_emp_Dist.setText(dist_name_list.get(i));
                                // Position i indexes dist_name_list and dist_id_list together,
                                // since both were filled in the same loop.
                                sddistID = dist_id_list.get(i);
                                dialogInterface.dismiss();

                                // Reloads only the talukas under the chosen district, which the
                                // taluka dialog then shows.
                                dbhandle.openToRead();
                                tal_id_list.clear();
                                tal_name_list.clear();

                                System.out.println("####distid===" + sddistID);

                                ArrayList arrayList = dbhandle.retrievePerticularTaluka(sddistID);
                                System.out.println("####size" + arrayList.size());

                                for (int i1 = 0; i1 < arrayList.size(); i1++) {
                                    String taluka_id = ((Taluka) arrayList.get(i1)).getTaluka_id();
                                    String taluka_name = ((Taluka) arrayList.get(i1)).getTaluka_name();
                                    System.out.println("####customername" + taluka_name);

                                    tal_id_list.add(taluka_id);
                                    tal_name_list.add(taluka_name);
                                }
                                dbhandle.close();
                            }
                        })
                        .create()
                        .show();
            }
        });

        ed_emp_Tal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The district guard checks the field text, which is already filled from the
                // Intent on load, so the preloaded taluka list can be used without re-picking the
                // district.
                if (ed_emp_Dist.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "First Select District...!!!", Toast.LENGTH_LONG).show();

                } else {
                    // custom dialog
                    final ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, tal_name_list);
                    new AlertDialog.Builder(
                            Edit_Dealer_Rejected_Record.this)
                            .setTitle("Select Taluka")
                            .setAdapter(adapter1, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    ed_emp_Tal.setText(tal_name_list.get(i));
                                    ed_emp_Place.setText("");
                                    // A new taluka invalidates the old place, so the place text
                                    // and ID are cleared before the place list is reloaded for
                                    // this taluka.
                                    sdplaceID = null;
                                    sdtalID = tal_id_list.get(i);

                                    dialogInterface.dismiss();

                                    dbhandle.openToRead();
                                    place_id_list.clear();
                                    place_name_list.clear();

                                    System.out.println("####distid===" + sdtalID);

                                    // Replaces the place lists with the places under the chosen
                                    // taluka, using the ID just stored in sdtalID.
                                    ArrayList arrayList = dbhandle.retrievePerticularPlace(sdtalID);
                                    System.out.println("####size" + arrayList.size());

                                    for (int i1 = 0; i1 < arrayList.size(); i1++) {
                                        String place_id = ((Place) arrayList.get(i1)).getPlace_id();
                                        String place_name = ((Place) arrayList.get(i1)).getPlace_name();
                                        System.out.println("####customername" + place_name);

                                        place_id_list.add(place_id);
                                        place_name_list.add(place_name);
                                    }
                                    dbhandle.close();


                                }
                            })
                            .create()
                            .show();

                }
            }
        });

        ed_emp_Place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard tests the taluka text, which is cleared by a district change, so a
                // place cannot be picked before a taluka is chosen again.
                if (ed_emp_Tal.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "First Select Taluka...!!!", Toast.LENGTH_LONG).show();
                }
                else {
                    // custom dialog
                    final ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, place_name_list);
                    new AlertDialog.Builder(
                            Edit_Dealer_Rejected_Record.this)
                            .setTitle("Select Place")
                            .setAdapter(adapter1, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    ed_emp_Place.setText(place_name_list.get(i));
                                    // Only this dialog sets sdplaceID, keeping it aligned with the
                                    // place name now shown.
                                    sdplaceID = place_id_list.get(i);
                                    dialogInterface.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
            }
        });

        Btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // findViewById on the checked ID gives the chosen dealer-type button; its label
                // decides which name field is read.
                selectedId=radio_emp.getCheckedRadioButtonId();
                radio_customer=(RadioButton)findViewById(selectedId);

                // The dealer name comes from the typed field only when the checked button's label
                // is exactly "New Dealer"; any other label reads the picker field.
                if (radio_customer.getText().equals("New Dealer")) {

                    D_NANE = ed_emp_Name.getText().toString().trim();
                }else {
                    D_NANE = ed_emp_Name1.getText().toString().trim();
                }
                // Contact, order, supply and collection are sent exactly as entered; they are not
                // trimmed or checked.
                D_CONTACT = ed_emp_No.getText().toString();
                D_ORDER = ed_emp_Order.getText().toString();
                D_SUPPLY = ed_emp_Supply.getText().toString();
                D_COLLECTION = ed_emp_Collection.getText().toString();

                D_FOLLOW_STATUS = follow_up_status.getText().toString();
                D_FOLLOW_DATE = ed_emp_Date.getText().toString();
                D_REMARK  = ed_emp_remark.getText().toString();
                D_SCHEMENAME = ed_Scheme.getText().toString();
                D_TARGET = ed_Target.getText().toString();
                D_ACHIEVEMENT = ed_Achievement.getText().toString();


                // The remark is the only required field. When it is empty, a popup is shown and no
                // request is sent.
                if (!D_REMARK.equals("")) {
                    Update_Farmer_Report("Do you want to Update this record ?");
                } else {
                    alertMessage21("Enter Dealer Remark...!!!!");

                }

            }
        });

        // Fills the district lists once when the screen opens, so the district dialog has entries
        // before any other step.
        dbhandle.openToRead();
        dist_id_list.clear();
        dist_name_list.clear();

        ArrayList arrayList = dbhandle.retrieveAllDistrict();
        System.out.println("####size" + arrayList.size());

        for (int i = 0; i < arrayList.size(); i++) {
            String dist_id = ((District) arrayList.get(i)).getDist_id();
            String dist_name = ((District) arrayList.get(i)).getDist_name();
            System.out.println("####customername" + dist_name);

            dist_id_list.add(dist_id);
            dist_name_list.add(dist_name);
        }
        // Preloads the talukas of the district from the Intent so the taluka dialog works without
        // re-picking the district. Unlike the click handlers, these lists are not cleared first
        // and start empty.
        ArrayList<Taluka> talList = dbhandle.retrievePerticularTaluka(sddistID);
        for (int i = 0; i < talList.size(); i++) {
            tal_id_list.add(talList.get(i).getTaluka_id());
            tal_name_list.add(talList.get(i).getTaluka_name());
        }
        // Preloads the places for the Intent's taluka in the same way, so an unchanged record can
        // be submitted with its original place.
        ArrayList<Place> placeList = dbhandle.retrievePerticularPlace(sdtalID);
        for (int i = 0; i < placeList.size(); i++) {
            place_id_list.add(placeList.get(i).getPlace_id());
            place_name_list.add(placeList.get(i).getPlace_name());
        }
        dbhandle.close();

    }

    /**
     * Yes/No confirmation shown before submitting. Only Yes starts the Volley update; No just
     * closes the popup.
     */
    void Update_Farmer_Report(String message) {

        final Dialog dialog = new Dialog(Edit_Dealer_Rejected_Record.this);
        dialog.setTitle("Welcome");
        // Cannot be dismissed by back or an outside tap, so the user must answer Yes or No.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView tv_pop = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_pop.setText("" + message);

        Button btn_yes = (Button) dialog.findViewById(R.id.close);
        btn_yes.setText("Yes");

        Button btn_no = (Button) dialog.findViewById(R.id.cancel);
        btn_no.setText("No");

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The update is started before the popup closes; its progress dialog then replaces
                // this popup on screen.
                Daily_Dealer_Report();
                dialog.dismiss();
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();


    }

    /**
     * Field initializers run before onCreate, so these lists already exist when onCreate fills
     * them even though they are declared further down.
     */
    ArrayList<String> followup_status_list = new ArrayList<String>();

    ArrayList<String> cust_idlist = new ArrayList<String>();
    ArrayList<String> cust_namelist = new ArrayList<String>();
    /**
     * Each id list is filled in the same loop as its name list, so a dialog position maps to an ID
     * by index.
     */
    ArrayList<String> dist_id_list = new ArrayList<String>();
    ArrayList<String> dist_name_list = new ArrayList<String>();
    ArrayList<String> tal_id_list = new ArrayList<String>();
    ArrayList<String> tal_name_list = new ArrayList<String>();
    ArrayList<String> place_id_list = new ArrayList<String>();
    ArrayList<String> place_name_list = new ArrayList<String>();
    /*-------------------Make json GET customer--------------------*/
    private void makeJsonGETCustomer() {
        // Shows a non-cancelable progress dialog and POSTs et_id to fetch a customer list; the
        // listeners below dismiss the dialog and fill the customer lists.
        pDialog = new ProgressDialog(Edit_Dealer_Rejected_Record.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> postparam = new HashMap<String, String>();
        // emp_Id is sent as et_id; it is not assigned anywhere in this class.
        postparam.put("et_id", emp_Id);

        RequestQueue rq = AppController.getInstance().getRequestQueue();
        rq.add(new CustomRequest(Request.Method.POST,
                "https://fieldreports.example/web_services/customer_list.php?",
                postparam, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer()));
    }

    JSONObject JObj = null;

    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only dismisses the progress dialog and logs the error; the customer lists stay
                // as they were.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + volleyError.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {

                    // Appends each cust_id and cust_name pair from the "cust_details" array
                    // without clearing first. A missing key jumps to the catch and keeps any pairs
                    // already added.
                    JSONArray JarrPlay = response.getJSONArray("cust_details");
                    for (int i = 0; i < JarrPlay.length(); i++) {
                        JSONObject JobjPlay = JarrPlay.getJSONObject(i);
                        String cust_id = JobjPlay.getString("cust_id");
                        String cust_name = JobjPlay.getString("cust_name");

                        cust_idlist.add(cust_id);
                        cust_namelist.add(cust_name);
                    }
                } catch (Exception ex) {
                    System.out.println("Error in http connection " + ex.toString());
                }
                Log.i("##", "##" + response.toString());
            }
        };
    }



    /**
     * Success popup with one OK button. OK returns to the screen that launched this one and closes
     * this activity.
     */
    void alertFarmerLogin(String message) {

        final Dialog dialog = new Dialog(Edit_Dealer_Rejected_Record.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView tv_pop = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_pop.setText("" + message);

        Button btn_ok = (Button) dialog.findViewById(R.id.close);
        Button btn_no = (Button) dialog.findViewById(R.id.cancel);

        btn_no.setVisibility(View.GONE);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The target activity is named by the "Back" extra, so the caller decides where
                // the user goes after a successful update.
                Intent i = new Intent().setClassName(Edit_Dealer_Rejected_Record.this, getIntent().getStringExtra("Back"));
                // Passes the original report ID back so the returning screen can reload that
                // report.
                i.putExtra("Id", Dwr_Id);
                System.out.println("####id=======" + Dwr_Id);

                startActivity(i);
                // Finishing removes this edit screen from the back stack, so Back from the
                // returned screen does not reopen the form.
                finish();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Failure popup with a single OK button that only closes it; the form keeps its values so the
     * user can try again.
     */
    void alertFarmerNotLogin(String message) {

        final Dialog dialog = new Dialog(Edit_Dealer_Rejected_Record.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView tv_pop = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_pop.setText("" + message);

        Button btn_ok = (Button) dialog.findViewById(R.id.close);
        Button btn_no = (Button) dialog.findViewById(R.id.cancel);

        btn_no.setVisibility(View.GONE);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    //Back arrow closes the screen
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow has the home ID because onCreate enabled home-as-up.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);

    }


    /*--------------------Make Json update rejected dealer Report--------------------------*/
    private void Daily_Dealer_Report() {

        // Sends the snapshot taken in the Update handler. The progress dialog is non-cancelable
        // and stays up until one of the two listeners below dismisses it.
        pDialog = new ProgressDialog(Edit_Dealer_Rejected_Record.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Keys must match the server's parameter names. Location IDs come from the sd*ID fields,
        // not from the text shown on screen.
        Map<String, String> postParam = new HashMap<String, String>();
        postParam.put("ptr_dname", D_NANE);
        postParam.put("ptr_dmob", D_CONTACT);
        postParam.put("ptr_dorder", D_ORDER);
        postParam.put("ptr_dsupply", D_SUPPLY);
        postParam.put("ptr_dcolle", D_COLLECTION);
        postParam.put("ptr_nf", D_FOLLOW_STATUS);
        postParam.put("follow_up_date",D_FOLLOW_DATE);
        // ptr_tdate is the submission day computed in onCreate; follow_up_date above is the user's
        // chosen date.
        postParam.put("ptr_tdate", D_CURRENTDATE);
        // If the district was changed and the taluka or place not re-picked, these IDs are still
        // null here.
        postParam.put("ptr_dtaluka", sdtalID);
        postParam.put("ptr_dplace", sdplaceID);
        postParam.put("ptr_ddis", sddistID);
        postParam.put("ptr_did", Id);
        postParam.put("remark",D_REMARK);
        postParam.put("scheme_name",D_SCHEMENAME);
        postParam.put("target",D_TARGET);
        postParam.put("achievement",D_ACHIEVEMENT);

        RequestQueue mRequestQueue = AppController.getInstance().getRequestQueue();
        // Volley delivers both listeners on the main thread, so they can dismiss dialogs and show
        // popups directly.
        mRequestQueue.add(new CustomRequest(Request.Method.POST, "https://fieldreports.example/web_services/sale_officer/update_rejected_ptr_dealer.php?" , postParam, createRequestSuccessListener_Daily_Expenses_Report(),
                createRequestErrorListener_Daily_Expenses_Report()));
    }

    private Response.ErrorListener createRequestErrorListener_Daily_Expenses_Report() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.i("##", "##" + volleyError.toString());
                {
                    if (pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                }
                // Any Volley error, such as a network failure or an HTTP error status, leads to
                // the same "not updated" popup.
                alertFarmerNotLogin("Dealer Record Is Not Updated");
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListener_Daily_Expenses_Report() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + response.toString());

                try {

                    // The key is spelled "Sucess". A response without it throws JSONException and
                    // lands in the catch, which shows the failure popup.
                    Result = response.getString("Sucess");

                    // Success requires this exact sentence from the server. Any other text,
                    // including other wording that means success, is treated as failure.
                    if (Result.equals("One Record sucessfully insereted.")) {
                        alertFarmerLogin("Dealer Record Updated Successfully!");
                    } else {
                        alertFarmerNotLogin("Dealer Record Is Not Updated");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    alertFarmerNotLogin("Dealer Record Is Not Updated");
                }
            }
        };
    }

    /**
     * Single-button notice used when the remark is empty; it only closes itself and sends nothing.
     */
    void alertMessage21(String message) {

        final Dialog dialog = new Dialog(Edit_Dealer_Rejected_Record.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView tv_pop = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_pop.setText("" + message);

        Button btn_yes = (Button) dialog.findViewById(R.id.close);

        Button btn_no = (Button) dialog.findViewById(R.id.cancel);
        btn_no.setVisibility(View.GONE);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    /**
     * Sends the same sixteen parameters as Daily_Dealer_Report, but through NetworkUtils on a
     * background thread instead of Volley, and reports with the same two popups.
     */
    public class Update_Dealer_Record extends AsyncTask<String, Void, Void>
    {
        JSONObject data;
        JSONObject sendData;
        String success = "";
        String status = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Edit_Dealer_Rejected_Record.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            // Built from the D_* snapshot fields, so they must be filled before execute, as the
            // Update handler does.
            List pairs = new ArrayList<BasicNameValuePair>();
            try {
                pairs.add(new BasicNameValuePair("ptr_dname", D_NANE));
                pairs.add(new BasicNameValuePair("ptr_dmob", D_CONTACT));
                pairs.add(new BasicNameValuePair("ptr_dorder", D_ORDER));
                pairs.add(new BasicNameValuePair("ptr_dsupply", D_SUPPLY));
                pairs.add(new BasicNameValuePair("ptr_dcolle", D_COLLECTION));
                pairs.add(new BasicNameValuePair("ptr_nf", D_FOLLOW_STATUS));
                pairs.add(new BasicNameValuePair("follow_up_date",D_FOLLOW_DATE));
                pairs.add(new BasicNameValuePair("ptr_tdate", D_CURRENTDATE));
                pairs.add(new BasicNameValuePair("ptr_dtaluka", sdtalID));
                pairs.add(new BasicNameValuePair("ptr_dplace", sdplaceID));
                pairs.add(new BasicNameValuePair("ptr_ddis", sddistID));
                pairs.add(new BasicNameValuePair("ptr_did", Id));
                pairs.add(new BasicNameValuePair("remark",D_REMARK));
                pairs.add(new BasicNameValuePair("scheme_name",D_SCHEMENAME));
                pairs.add(new BasicNameValuePair("target",D_TARGET));
                pairs.add(new BasicNameValuePair("achievement",D_ACHIEVEMENT));

            } catch (Exception e1) {
                e1.printStackTrace();
            }

            try {

                Log.i("", "##" + pairs.toString());
                String url = "https://fieldreports.example/web_services/sale_officer/update_rejected_ptr_dealer.php?";
                // Blocking call run in doInBackground, off the main thread.
                String responce = networkUtils.getNormalResponce(url, pairs);

                Log.i("##", "##" + responce);
                // Any failure while fetching or parsing leaves success as "", which onPostExecute
                // treats as not updated.
                data = new JSONObject(responce);
                success = data.getString("Sucess");
                Log.i("##", "###" + success);

            } catch (Exception ex) {
                System.out.println("Error in http connection " + ex.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void registerData) {
            super.onPostExecute(registerData);

            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

            System.out.println("## status:" + status);

            // Same exact-text comparison as the Volley path. onPostExecute runs on the main
            // thread, so showing dialogs here works.
            if(success.equals("One Record sucessfully insereted.")) {
                alertFarmerLogin("Dealer Record Updated Successfully!");
            }else{
                alertFarmerNotLogin("Dealer Record Is Not Updated");

            }

        }
    }
}
