/*
 * Shows one stored farmer report, lets the user change it and writes the changes back to the local
 * SQLite store. onCreate reads the report whose key arrives as the "Id" intent extra, fills the
 * form, and loads the district, taluka, place and crop lists from SQLite. Tapping a location or
 * crop field opens a list dialog. A district pick reloads the talukas, and a taluka pick reloads
 * the places. The chosen names and ids stay in fields until the Yes button of the confirm dialog
 * passes them with the other field texts to UpdateFarmerReport. The nested AsyncTask classes fill
 * the same lists from JSON web services, replacing each pair with new list objects.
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
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import config.JSONParser;

import database.Crop;
import database.District;
import database.FarmerReport;
import database.Place;
import database.SQLiteAdapter;
import database.Taluka;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every form value, picked id and lookup list is an instance field, so the click listeners and the
 * update step all read the same shared state.
 */
public class Edit_Farmer_Report extends AppCompatActivity {
    private  EditText ed_farmer_Name,ed_emp_Name,ed_farmer_No,ed_farmer_Dist,ed_farmer_Tal,ed_farmer_Place,
                ed_emp_No,ed_emp_Dist,ed_emp_Tal,ed_emp_Place,ed_farmer_Crop,ed_farmer_Acarage,ed_farmer_Date,
                ed_emp_Date,ed_farmer_Rdate,ed_emp_Rdate,ed_farmer_Remark,ed_farmer_followupstatus,
                ed_emp_Collection,ed_emp_Order,ed_emp_Supply,ed_exp_Rdate,ed_Busfair,ed_Railfair,ed_Fuel,
                ed_Jeep,ed_Lodging,ed_DA,ed_Postage,ed_Other,ed_Total;
    private Spinner farmer_NF,emp_NF;
    ImageView Img_Logo;
    Button Btn_Update;
    LinearLayout Linear_Demostration,Linear_Fieldpromotion;
    CheckBox Chk_Field_Promotion,Chk_Demostration;
    EditText ed_Product_used,ed_Qty_used,ed_Stage ,ed_Scheme ,ed_Target,ed_Achievement;
    String farmer_Name,farmer_No,farmer_Dist,farmer_Tal,farmer_Place,farmer_Stage,farmer_schemename,farmer_target,farmer_achievement,
        farmer_Crop,farmer_Acarage,farmer_Date,farmer_Nf,farmer_Remark,farmer_Rdate,farmer_Productused,farmer_Quantityused,
        emp_Name,emp_No,emp_Dist,emp_Tal,emp_Place,emp_Collection,emp_Order,emp_Supply,emp_Date,emp_Nf,exp_Rdate,
        emp_Rdate,exp_Bus,exp_Rail,exp_Fuel,exp_Jeep,exp_Lodge,exp_da,exp_post,exp_other,exp_total;
    Dialog dialog;
    /**
     * Id is the report key taken from the launching intent. It is used both to read the report and
     * as the row key when updating it.
     */
    String Result = "", Id,cropName,cropID,FinalTotal,talName,talID,distName,distID,placeName,placeID,scropID,sfdistID,sftalID,sfplaceID,
        sddistID,sdtalID,sdplaceID,empID,emp_Id,farID,id;
    NetworkUtils networkUtils;
    /**
     * Each JObj field holds the last JSON response read by the matching AsyncTask.
     */
    JSONObject JObj,JObj1,JObj2,JObj3,JObj4 = null;
    private ProgressDialog pDialog;
    SQLiteAdapter dbhandle,dbhelper;
    /**
     * mYear, mMonth and mDay hold the date the picker opens at. year, month and day hold the last
     * date picked.
     */
    private int mYear, mMonth, mDay;
    private int year, month, day;
    /**
     * Each id list runs parallel to its name list, in the same order and with the same length. A
     * dialog index picked from a name list is used directly on the matching id list.
     */
    ArrayList<String> dist_id_list = new ArrayList<>();
    ArrayList<String> dist_name_list = new ArrayList<>();
    ArrayList<String> tal_id_list = new ArrayList<>();
    ArrayList<String> tal_name_list = new ArrayList<>();
    ArrayList<String> place_id_list = new ArrayList<>();
    ArrayList<String> place_name_list = new ArrayList<>();
    ArrayList<String> crop_id_list = new ArrayList<>();
    ArrayList<String> crop_name_list = new ArrayList<>();
    ArrayList<String> crop_id_list1 = new ArrayList<>();
    ArrayList<String> crop_name_list1 = new ArrayList<>();
    ArrayList<String> followup_status_list = new ArrayList<>();
    Crop_Adapter crop_adapter;
    EditText Edt_searchcrop;
    ListView listView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit__farmer__report);
        // There are two adapter instances. dbhandle serves every read in this screen and dbhelper
        // serves only the update. Each use is wrapped in its own open and close pair.
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhelper = new SQLiteAdapter(getApplicationContext());
        Img_Logo = (ImageView)findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Edit_Farmer_Report.this.getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });
        Intent i = getIntent();
        // If the extra is missing, Id is null and that null is passed to both the read and the
        // update.
        Id = i.getStringExtra("Id");
        System.out.println("####id======"+Id);
        dbhandle.openToRead();

        crop_id_list.clear();
        crop_name_list.clear();
        // The crop list is read once here and is not reloaded later, so the crop picker always
        // offers this snapshot.
        ArrayList<Crop> crop_list = dbhandle.retrieveAllCrop();
        System.out.println("####size" + crop_list.size());
        for (int i5 = 0; i5 < crop_list.size(); i5++) {

            String crop_id = crop_list.get(i5).getCrop_id();
            String crop_name = crop_list.get(i5).getCrop_name();
            System.out.println("####customername" + crop_name);
            crop_id_list.add(crop_id);
            crop_name_list.add(crop_name);
        }
        dbhandle.close();
        // These three codes are the only values the follow-up status picker can put into its
        // field.
        followup_status_list.add("NF");
        followup_status_list.add("NI");
        followup_status_list.add("EC");
        Chk_Field_Promotion = (CheckBox) findViewById(R.id.Chk_Field_Promotion);
        Chk_Demostration = (CheckBox) findViewById(R.id.Chk_Demostration);
        Linear_Demostration = (LinearLayout) findViewById(R.id.Linear_Demostration);
        Linear_Fieldpromotion = (LinearLayout) findViewById(R.id.Linear_Fieldpromotion);
        ed_Product_used = (EditText)findViewById(R.id.ed_product_used);
        ed_Qty_used = (EditText)findViewById(R.id.ed_qty_used);
        ed_Stage = (EditText)findViewById(R.id.ed_stage);
        ed_Scheme = (EditText)findViewById(R.id.ed_scheme);
        ed_Target = (EditText)findViewById(R.id.ed_target);
        ed_Achievement = (EditText)findViewById(R.id.ed_achievement);
        // The checkboxes only show or hide their sections. Their state is neither read from nor
        // saved to the report, and the update sends the fields of hidden sections too.
        Chk_Demostration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Chk_Demostration.isChecked()) {
                    ///// CHECK IS CHECKED //////
                    Linear_Demostration.setVisibility(View.VISIBLE);
                } else {
                    ///////////// IS NOT CHECK /// after unchek  ///
                    Linear_Demostration.setVisibility(View.GONE);
                }
            }
        });
        Chk_Field_Promotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Chk_Field_Promotion.isChecked()) {
                    ///// CHECK IS CHECKED //////
                    Linear_Fieldpromotion.setVisibility(View.VISIBLE);
                } else {
                    ///////////// IS NOT CHECK /// after unchek  ///
                    Linear_Fieldpromotion.setVisibility(View.GONE);
                }
            }
        });
        Btn_Update = (Button) findViewById(R.id.Btn_Update);
        ed_farmer_Name = (EditText)findViewById(R.id.ed_farmer_name);
        ed_farmer_followupstatus =(EditText)findViewById(R.id.ed_farmer_followupstatus);
        ed_farmer_No = (EditText)findViewById(R.id.ed_farmer_no);
        ed_farmer_Dist = (EditText)findViewById(R.id.ed_farmer_dist);
        ed_farmer_Tal = (EditText)findViewById(R.id.ed_farmer_tal);
        ed_farmer_Place = (EditText)findViewById(R.id.ed_farmer_place);
        ed_farmer_Crop = (EditText)findViewById(R.id.ed_farmer_crop);
        farmer_NF = (Spinner)findViewById(R.id.spin_farmer_nf_pr_ni);
        ed_farmer_Acarage = (EditText)findViewById(R.id.ed_farmer_acarege);
        ed_farmer_Date = (EditText)findViewById(R.id.ed_farmer_date);
        ed_farmer_Remark = (EditText)findViewById(R.id.ed_farmer_remark);
        // TYPE_NULL keeps the soft keyboard from opening, so this field changes only through the
        // follow-up status picker.
        ed_farmer_followupstatus.setInputType(InputType.TYPE_NULL);
        dbhandle.openToRead();
        // The loop copies every returned row into the same views and id fields, so with several
        // rows the last one wins. With no rows the form stays empty and the four id fields stay
        // null.
        ArrayList<FarmerReport> customer_list = dbhandle.retrieveAll_Single_FarmerReport(Id);
        for (int i5 = 0; i5 < customer_list.size(); i5++) {
            String Name = customer_list.get(i5).getName();
            System.out.println("####FarmerName===" + Name);
            String contactno = customer_list.get(i5).getContactno();
            String district = customer_list.get(i5).getDistrict();
            String taluka = customer_list.get(i5).getTaluka();
            String place = customer_list.get(i5).getPlace();
            String crop = customer_list.get(i5).getCrop();
            String ace = customer_list.get(i5).getAce();
            String date = customer_list.get(i5).getDate();
            String remark = customer_list.get(i5).getRemark();
            String nf = customer_list.get(i5).getNf();

            String product_Used = customer_list.get(i5).getProduct_Used();
            String quantity_Used = customer_list.get(i5).getQuantity_Used();
            String stage = customer_list.get(i5).getStage();
            String scheme = customer_list.get(i5).getScheme();
            String target = customer_list.get(i5).getTarget();
            String achievement = customer_list.get(i5).getAchievement();

            ed_Scheme.setText(scheme);
            ed_Target.setText(target);
            ed_Achievement.setText(achievement);
            // The stored ids are kept in fields so the update writes them back unchanged unless a
            // picker replaces them. Picking a new district empties sftalID and sfplaceID, picking a
            // new taluka empties sfplaceID.
            sfdistID = customer_list.get(i5).getDistrict_id();
            sftalID = customer_list.get(i5).getTaluka_id();
            sfplaceID = customer_list.get(i5).getPlace_id();
            scropID = customer_list.get(i5).getCrop_id();
            ed_farmer_Name.setText(Name);
            ed_farmer_followupstatus.setText(nf);
            ed_farmer_No.setText(contactno);
            ed_farmer_Dist.setText(district);
            ed_farmer_Tal.setText(taluka);
            ed_farmer_Place.setText(place);
            ed_farmer_Crop.setText(crop);
            ed_farmer_Acarage.setText(ace);
            ed_farmer_Date.setText(date);
            ed_farmer_Remark.setText(remark);
            ed_Product_used.setText(product_Used);
            ed_Qty_used.setText(quantity_Used);
            ed_Stage.setText(stage);
        }
        dbhandle.close();

        ed_farmer_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                // The picker always opens at today's date, not at the date already stored in the
                // report.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(Edit_Farmer_Report.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Display Selected date in textbox
                                Edit_Farmer_Report.this.year = year;
                                month = monthOfYear;
                                day = dayOfMonth;
                                // monthOfYear is zero-based, hence the +1. The day and the month are
                                // zero-padded. For example, monthOfYear 2 and dayOfMonth 5 give
                                // "<year>-03-05", and dayOfMonth 12 gives "<year>-03-12".
                                if (day > 9) {
                                    ed_farmer_Date.setText(year + "-" + (month < 9 ? "0" : "") + (month + 1) + "-" + (day));
                                } else {
                                    ed_farmer_Date.setText(year + "-" + (month < 9 ? "0" : "") + (month + 1) + "-" + ("0" + (day)));
                                }
                            }
                        }, mYear, mMonth, mDay);
                dpd.show();
            }
        });

        ed_farmer_Dist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The taluka and place are cleared before the dialog opens. If the user backs out
                // without choosing, the old district remains while the taluka, place and their ids
                // are left empty.
                ed_farmer_Tal.setText("");
                ed_farmer_Place.setText("");
                sftalID = "";
                sfplaceID = "";
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, dist_name_list);
                new AlertDialog.Builder(Edit_Farmer_Report.this)
                        .setTitle("Select District")
                        .setAdapter(dataAdapter, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ed_farmer_Dist.setText(dist_name_list.get(which));
                                // The district name and id come from the same index, which relies
                                // on the two lists being parallel.
                                sfdistID = dist_id_list.get(which);
                                dialog.dismiss();
                                dbhandle.openToRead();
                                // The lists are cleared and refilled in place, so names from the
                                // previously chosen district never remain. At start tal_name_list
                                // holds the talukas of the loaded report's district.
                                tal_id_list.clear();
                                tal_name_list.clear();
                                System.out.println("####distid===" + sfdistID);
                                ArrayList<Taluka> taluka_list = dbhandle.retrievePerticularTaluka(sfdistID);
                                System.out.println("####size" + taluka_list.size());
                                for (int i5 = 0; i5 < taluka_list.size(); i5++) {

                                    String taluka_id = taluka_list.get(i5).getTaluka_id();
                                    String taluka_name = taluka_list.get(i5).getTaluka_name();
                                    System.out.println("####customername" + taluka_name);
                                    tal_id_list.add(taluka_id);
                                    tal_name_list.add(taluka_name);
                                }
                                dbhandle.close();
                            }

                        }).create().show();
            }
        });
        ed_farmer_followupstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list dialog closes by itself when an item is tapped, so this picker sets the
                // text without an explicit dismiss.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, followup_status_list);
                new AlertDialog.Builder(Edit_Farmer_Report.this)
                        .setTitle("Select Followup Status")
                        .setAdapter(dataAdapter, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                ed_farmer_followupstatus.setText(followup_status_list.get(which));
                            }

                        }).create().show();
            }
        });

        ed_farmer_Tal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This checks only the district text, which the loaded report fills.
                if (ed_farmer_Dist.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "First Select District...!!!", Toast.LENGTH_LONG).show();

                } else {
                    // The adapter is built over whatever list object tal_name_list holds at tap
                    // time. A reload done by a district pick is therefore shown without rebuilding
                    // this listener.
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, tal_name_list);
                    new AlertDialog.Builder(Edit_Farmer_Report.this)
                            .setTitle("Select Taluka")
                            .setAdapter(dataAdapter, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    ed_farmer_Tal.setText(tal_name_list.get(which));
                                    // Picking a taluka empties the place, because the old place
                                    // may not belong to the new taluka.
                                    ed_farmer_Place.setText("");
                                    sfplaceID = "";
                                    sftalID = tal_id_list.get(which);
                                    dialog.dismiss();
                                    dbhandle.openToRead();
                                    place_id_list.clear();
                                    place_name_list.clear();
                                    System.out.println("####distid===" + sdtalID);
                                    // The places are looked up by the taluka id just picked, and
                                    // replace the previous contents of the two place lists.
                                    ArrayList<Place> place_list = dbhandle.retrievePerticularPlace(sftalID);
                                    System.out.println("####size" + place_list.size());
                                    for (int i5 = 0; i5 < place_list.size(); i5++) {

                                        String place_id = place_list.get(i5).getPlace_id();
                                        String place_name = place_list.get(i5).getPlace_name();
                                        System.out.println("####customername" + place_name);
                                        place_id_list.add(place_id);
                                        place_name_list.add(place_name);
                                    }
                                    dbhandle.close();

                                }

                            }).create().show();
                }
            }
        });
        ed_farmer_Place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with taluka, this checks only the text.
                if (ed_farmer_Tal.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "First Select Taluka...!!!", Toast.LENGTH_LONG).show();
                } else {
                    // The first time this runs, place_name_list holds the places of the loaded
                    // report's taluka, which onCreate filled near its end.
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, place_name_list);
                    new AlertDialog.Builder(Edit_Farmer_Report.this)
                            .setTitle("Select Place")
                            .setAdapter(dataAdapter, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // sfplaceID is replaced only when a place is actually chosen.
                                    // Otherwise the id from the loaded report stays, unless a
                                    // district or taluka pick emptied it.
                                    ed_farmer_Place.setText(place_name_list.get(which));
                                    sfplaceID = place_id_list.get(which);
                                    dialog.dismiss();
                                }

                            }).create().show();
                }
            }
        });

        ed_farmer_Crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, crop_name_list);
                new AlertDialog.Builder(Edit_Farmer_Report.this)
                        .setTitle("Select Crop")
                        .setAdapter(dataAdapter, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                ed_farmer_Crop.setText(crop_name_list.get(which));
                                // The crop id is taken from the same index as the name. Until a
                                // crop is picked, scropID keeps the id of the loaded report.
                                scropID = crop_id_list.get(which);
                                dialog.dismiss();
                            }

                        }).create().show();
            }
        });
        // The lists are filled after the listeners are registered. This is safe because the
        // listeners read the lists only when tapped.
        dbhandle.openToRead();
        dist_id_list.clear();
        dist_name_list.clear();
        ArrayList<District> district_list = dbhandle.retrieveAllDistrict();
        System.out.println("####size" + crop_list.size());
        for (int i5 = 0; i5 < district_list.size(); i5++) {

            String dist_id = district_list.get(i5).getDist_id();
            String dist_name = district_list.get(i5).getDist_name();
            System.out.println("####customername" + dist_name);
            dist_id_list.add(dist_id);
            dist_name_list.add(dist_name);
        }
        // This must run after the report loop above, because it needs sfdistID and sftalID from
        // that report. Without this step the taluka and place pickers would be empty until a
        // district or taluka was picked again.
        ArrayList<Taluka> talList = dbhandle.retrievePerticularTaluka(sfdistID);
        for (int i5 = 0; i5 < talList.size(); i5++) {
            tal_id_list.add(talList.get(i5).getTaluka_id());
            tal_name_list.add(talList.get(i5).getTaluka_name());
        }
        // The places are seeded from the stored taluka id, matching the existing comment on the
        // taluka list.
        ArrayList<Place> placeList = dbhandle.retrievePerticularPlace(sftalID);
        for (int i5 = 0; i5 < placeList.size(); i5++) {
            place_id_list.add(placeList.get(i5).getPlace_id());
            place_name_list.add(placeList.get(i5).getPlace_name());
        }
        dbhandle.close();


        Btn_Update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Update_Farmer_Report("Do you want to Update this record ?");
            }
        });
    }
    ///////////// POPUP DIALOG BOX  //////////////////////
    void Update_Farmer_Report(final String message) {
        // A local dialog is built here, separate from the dialog field. It uses the shared popup
        // layout, whose two buttons are relabelled Yes and No.
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        // Because the dialog cannot be cancelled, back and outside taps do nothing. Only Yes or No
        // closes it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text1 = (TextView) dialog.findViewById(R.id.tv_popup);
        text1.setText("" + message);
        Button close = (Button) dialog.findViewById(R.id.close);
        close.setText("Yes");
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setText("No");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every value is trimmed, and no field is checked. An empty view is written as an
                // empty string.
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
                farmer_Productused = ed_Product_used.getText().toString().trim();
                farmer_Quantityused = ed_Qty_used.getText().toString().trim();
                farmer_Stage = ed_Stage.getText().toString().trim();
                farmer_schemename = ed_Scheme.getText().toString().trim();
                farmer_target = ed_Target.getText().toString().trim();
                farmer_achievement = ed_Achievement.getText().toString().trim();
                dbhelper.openToRead();
                // Names are sent with their ids. The ids come from the fields that onCreate and
                // the pickers maintain, not from the edited text, so a typed name never changes an
                // id.
                dbhelper.UpdateFarmerReport(Id,farmer_Name,farmer_No,farmer_Remark,farmer_Dist,
                        sfdistID,farmer_Tal,sftalID,farmer_Place,sfplaceID,farmer_Crop,scropID,farmer_Acarage,farmer_Nf,
                        farmer_Date,farmer_Productused,farmer_Quantityused,farmer_Stage,farmer_schemename,farmer_target,farmer_achievement);
                dbhelper.close();
                // After saving, this screen starts Activity_Report with Status "2" and finishes
                // itself, so back will not return to this form.
                Intent ls = new Intent(Edit_Farmer_Report.this, Activity_Report.class);
                ls.putExtra("Status", "2");
                startActivity(ls);
                finish();
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick (
            View v){

                // No only closes the dialog and leaves the form and the store unchanged.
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
     * Back leads to the same Activity_Report launch with Status "2" as a completed update, and
     * this screen finishes without saving.
     */
    public void backButtonHandler() {
        Intent back = new Intent(Edit_Farmer_Report.this, Activity_Report.class);
        back.putExtra("Status", "2");
        startActivity(back);
        finish();
    }
    /////////////// JSON FOR Getting ALL Dist ///////////////////
    private class Get_District extends AsyncTask<Void, Void, Void> {
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... uri) {

            // Both lists are replaced by new empty objects rather than cleared, so adapters built
            // earlier keep showing the old lists.
            dist_id_list = new ArrayList<>();
            dist_name_list = new ArrayList<>();
            JSONParser jParser = new JSONParser();
            try {
                JObj1 = jParser.getJSONFromUrl("https://reports.example/web_services/district_list.php?");
                System.out.println("## hello");
                // call to json data
                JSONArray resultdataarray = JObj1.getJSONArray("district_table");
                System.out.println("## resultdataarray" + resultdataarray);
                for (int i = 0; i < resultdataarray.length(); i++) {
                    JSONObject obj = resultdataarray.getJSONObject(i);
                    // distID and distName are fields, so after the loop they hold the last
                    // district read.
                    distID = obj.getString("dt_id");
                    distName = obj.getString("dt_district");
                    System.out.println("## distID " + distID);
                    System.out.println("## distName " + distName);
                    dist_id_list.add(distID);
                    dist_name_list.add(distName);
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void jObj) {
            super.onPostExecute(jObj);
        }

    }

    /////////////// JSON FOR Getting ALL Taluka ///////////////////
    private class Get_farTaluka extends AsyncTask<Void, Void, Void> {
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // pDialog is one field shared by the taluka, place and crop tasks. It is shown here
            // and dismissed in onPostExecute.
            pDialog = ProgressDialog.show(Edit_Farmer_Report.this, "", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... uri) {

            tal_id_list = new ArrayList<>();
            tal_name_list = new ArrayList<>();
            JSONParser jParser = new JSONParser();
            try {
                // The request carries sfdistID as the district id, so this task depends on a
                // district having been set first. Entries come from "taluka_table", reading
                // "tt_id" and "tt_taluka".
                JObj2 = jParser.getJSONFromUrl("https://reports.example/web_services/taluka_list.php?dt_id="+sfdistID);
                System.out.println("## hello");
                // call to json data
                JSONArray resultdataarray = JObj2.getJSONArray("taluka_table");
                System.out.println("## resultdataarray" + resultdataarray);
                for (int i = 0; i < resultdataarray.length(); i++) {
                    JSONObject obj = resultdataarray.getJSONObject(i);
                    talID = obj.getString("tt_id");
                    talName = obj.getString("tt_taluka");
                    System.out.println("## talID " + talID);
                    System.out.println("## talName " + talName);
                    tal_id_list.add(talID);
                    tal_name_list.add(talName);
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void jObj) {
            super.onPostExecute(jObj);
            pDialog.dismiss();
        }

    }

    /////////////// JSON FOR Getting ALL Place ///////////////////
    private class Get_farPlace extends AsyncTask<Void, Void, Void> {
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = ProgressDialog.show(Edit_Farmer_Report.this, "", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... uri) {

            place_id_list = new ArrayList<>();
            place_name_list = new ArrayList<>();
            JSONParser jParser = new JSONParser();
            try {
                // The request carries sftalID as the taluka id. Entries come from "place_table",
                // reading "pt_id" and "pt_place" into the parallel place lists.
                JObj3 = jParser.getJSONFromUrl("https://reports.example/web_services/place_list.php?tt_id="+sftalID);
                System.out.println("## hello");
                // call to json data
                JSONArray resultdataarray = JObj3.getJSONArray("place_table");
                System.out.println("## resultdataarray" + resultdataarray);
                for (int i = 0; i < resultdataarray.length(); i++) {
                    JSONObject obj = resultdataarray.getJSONObject(i);
                    placeID = obj.getString("pt_id");
                    placeName = obj.getString("pt_place");
                    System.out.println("## placeID " + placeID);
                    System.out.println("## distName " + placeName);
                    place_id_list.add(placeID);
                    place_name_list.add(placeName);
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void jObj) {
            super.onPostExecute(jObj);
            pDialog.dismiss();
        }

    }

    /////////////// JSON FOR Getting ALL Crop ///////////////////
    private class Get_Crop extends AsyncTask<Void, Void, Void> {
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = ProgressDialog.show(Edit_Farmer_Report.this, "", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... uri) {

            // This replaces the crop lists that onCreate read from SQLite with new list objects
            // that hold only the entries parsed from the response.
            crop_id_list = new ArrayList<>();
            crop_name_list = new ArrayList<>();
            JSONParser jParser = new JSONParser();
            try {
                JObj4 = jParser.getJSONFromUrl("https://reports.example/web_services/crop_list.php?");
                System.out.println("## hello");
                // call to json data
                JSONArray resultdataarray = JObj4.getJSONArray("crop_list");
                System.out.println("## resultdataarray" + resultdataarray);
                for (int i = 0; i < resultdataarray.length(); i++) {
                    JSONObject obj = resultdataarray.getJSONObject(i);
                    cropID = obj.getString("crop_id");
                    cropName = obj.getString("crop_name");
                    System.out.println("## crop_id " + cropID);
                    System.out.println("## crop_name " + cropName);
                    crop_id_list.add(cropID);
                    crop_name_list.add(cropName);
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void jObj) {
            super.onPostExecute(jObj);
            pDialog.dismiss();
        }

    }
}
