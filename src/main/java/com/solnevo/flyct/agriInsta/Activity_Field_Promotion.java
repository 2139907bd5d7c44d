/*
 * Records field promotion reports (scheme, target, achievement, remark and a from/to period) in a
 * local SQLite table named promotion, lists them, and uploads them as one JSON payload. onCreate
 * wires the views: Add checks the six inputs, copies them into activity fields, and shows a popup
 * whose close button writes the row. View reloads the table into ReportList and parallel string
 * lists for Promotion_Adapter. Submit_Reports serializes ReportList off the UI thread and posts
 * it; on the expected reply, Report_Submited empties the table. ReportList is filled only by
 * displayPromoReports, so a submit sends the rows loaded by the last View.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Promotion_Adapter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.Promotion;
import database.SQLiteAdapter;
import database.SqlDbHelper;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Field_Promotion extends AppCompatActivity {

    /**
     * Two screen states are switched by visibility: the entry form with ll_Buttons, or the record
     * list with the submit footer; every handler that switches sets all four layouts together.
     */
    private LinearLayout ll_Promotion,ll_Promo_List,ll_Footer_Button,ll_Buttons;
    private EditText ed_period_From,ed_period_To,ed_Scheme,ed_Target,ed_Achievement,ed_Remark;
    private Button btn_Add,btn_View,btn_Add_Promo,btn_Submit;
    private boolean isUpdate = true;
    String id;
    /////////// For date ///////////
    private int year;
    private int month;
    private int day;
    /**
     * Today's date, refreshed on each tap of a date field and used only as the picker's initial
     * selection; year, month and day above hold the date last picked.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private SqlDbHelper mHelper;
    private SQLiteDatabase dataBase;
    /**
     * Rows as loaded by the last displayPromoReports; Submit_Reports serializes exactly this list,
     * so it stays empty until View has been pressed.
     */
    private ArrayList<Promotion> ReportList;
    ImageView Img_Logo;
    Promotion_Adapter adapter;
    private ListView lv_Promo_report;
    String  Period_from,Period_to,Scheme,Target,Achievement,Remark;
    /**
     * Column-wise copies of the same rows, where index i in each list describes row i, handed to
     * Promotion_Adapter.
     */
    private ArrayList<String> uId, promoScheme,promoTarget,promoAchievement,promoFromdate,promoTodate,promoRemark;
    private ProgressDialog pDialog;
    JSONArray jsonArrayReports;
    JSONObject jsonObjectReport;
    List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
    /**
     * emp_Id is sent to the server as et_id.
     */
    String USERID,emp_Id;
    SQLiteAdapter dbhandle;
    NetworkUtils networkUtils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__field__promotion);

        ReportList = new ArrayList<Promotion>();
        uId = new ArrayList<String>();
        promoScheme = new ArrayList<String>();
        promoTarget = new ArrayList<String>();
        promoAchievement = new ArrayList<String>();
        promoFromdate = new ArrayList<String>();
        promoTodate = new ArrayList<String>();
        promoRemark = new ArrayList<String>();
        jsonArrayReports = new JSONArray();
        jsonObjectReport = new JSONObject();
        Toolbar ToolBar = (Toolbar)findViewById(R.id.app_action_bar);

        setSupportActionBar(ToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);

        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(intent);
            }
        });

        ll_Promotion = (LinearLayout)findViewById(R.id.ll_field_promo);
        ll_Promo_List = (LinearLayout)findViewById(R.id.ll_Promo_list);
        ll_Footer_Button = (LinearLayout)findViewById(R.id.ll_btn_submit);
        ll_Buttons = (LinearLayout)findViewById(R.id.ll_buttons);

        ed_period_From = (EditText)findViewById(R.id.ed_period_from);
        ed_period_To = (EditText)findViewById(R.id.ed_period_to);
        ed_Scheme = (EditText)findViewById(R.id.ed_scheme);
        ed_Target = (EditText)findViewById(R.id.ed_target);
        ed_Achievement = (EditText)findViewById(R.id.ed_achievement);
        ed_Remark = (EditText)findViewById(R.id.ed_remark);

        btn_Add = (Button)findViewById(R.id.btn_promotion_add);
        btn_View = (Button)findViewById(R.id.btn_promotion_viewall);

        btn_Add_Promo = (Button)findViewById(R.id.btn_add_promo);
        btn_Submit = (Button)findViewById(R.id.btn__submit_promo);

        lv_Promo_report = (ListView)findViewById(R.id.lv_promo_report);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        mHelper = new SqlDbHelper(this);

        // Each read opens and closes the adapter around a single query.
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        networkUtils = new NetworkUtils();

        dbhandle.openToRead();
        ArrayList<User> listUser= dbhandle.retrieveAllUser();
        // Each pass overwrites emp_Id, so with several stored users the last one wins; with none,
        // emp_Id stays null.
        for(int i=0;i<listUser.size();i++){
            emp_Id=listUser.get(i).getCust_id();
        }
        dbhandle.close();



        ed_period_From.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens on today's date each time, not on the date chosen before.
                Calendar calendar = Calendar.getInstance();
                mYear = calendar.get(Calendar.YEAR);
                mMonth = calendar.get(Calendar.MONTH);
                mDay = calendar.get(Calendar.DAY_OF_MONTH);

                new DatePickerDialog(Activity_Field_Promotion.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Activity_Field_Promotion.this.year = year;
                        Activity_Field_Promotion.this.month = month;
                        Activity_Field_Promotion.this.day = dayOfMonth;

                        // DatePicker months are zero-based, so month+1 is shown and a zero is
                        // prefixed while month < 9; the day is padded the same way, so month index
                        // 8 and day 5 give YYYY-09-05.
                        if (day > 9) {
                            ed_period_From.setText(year+ "-" + (month < 9 ? "0" : "") + (month+1) + "-" + day);
                        } else{
                            ed_period_From.setText(year+ "-" + (month < 9 ? "0" : "") + (month+1) + "-" + "0"+day);
                        }
                    }
                }, mYear, mMonth, mDay).show();
            }
        });

        ed_period_To.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar calendar = Calendar.getInstance();
                mYear = calendar.get(Calendar.YEAR);
                mMonth = calendar.get(Calendar.MONTH);
                mDay = calendar.get(Calendar.DAY_OF_MONTH);

                new DatePickerDialog(Activity_Field_Promotion.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Activity_Field_Promotion.this.year = year;
                        Activity_Field_Promotion.this.month = month;
                        Activity_Field_Promotion.this.day = dayOfMonth;

                        // Same zero-padded year-month-day formatting as the start field.
                        if (day > 9) {
                            ed_period_To.setText(year+ "-" + (month < 9 ? "0" : "") + (month+1) + "-" + day);
                        } else{
                            ed_period_To.setText(year+ "-" + (month < 9 ? "0" : "") + (month+1) + "-" + "0"+day);
                        }
                    }
                }, mYear, mMonth, mDay).show();

            }
        });



        ////////// Add /////////////
        btn_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Values go into activity fields rather than locals because addFieldPromotion
                // reads them later, when the confirmation popup is closed.
                Period_from = ed_period_From.getText().toString().trim();
                Period_to = ed_period_To.getText().toString().trim();
                Scheme = ed_Scheme.getText().toString().trim();
                Target = ed_Target.getText().toString().trim();
                Achievement = ed_Achievement.getText().toString().trim();
                Remark = ed_Remark.getText().toString().trim();

                // Checks run in field order and stop at the first empty value, so one tap shows at
                // most one message.
                if(Period_from.equals("")){
                    alertMessage("Please Select Start Date.");
                }
                 else if(Period_to.equals("")){
                    alertMessage("Please Select End Date.");
                }
                else if(Scheme.equals("")){
                    alertMessage("Please Enter Scheme.");
                }
                else if(Target.equals("")){
                    alertMessage("Please Select Target.");
                }
                else if(Achievement.equals("")){
                    alertMessage("Please Select Achievement.");
                }
                else if(Remark.equals("")){
                    alertMessage("Please Enter Remark.");
                }
                else {

                    // Nothing is written yet; the row is stored only when the popup's close button
                    // is pressed.
                    AddFieldPromotion("Offline Field Promotion Record Stored.");
                }

            }

        });

        ////// View ////////
        btn_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Switch to the list state: hide the form and its buttons, show the list and the
                // submit footer.
                ll_Promotion.setVisibility(View.GONE);
                ll_Promo_List.setVisibility(View.VISIBLE);
                ll_Footer_Button.setVisibility(View.VISIBLE);
                ll_Buttons.setVisibility(View.GONE);

                // displayPromoReports installs a new adapter, so the count below reflects the
                // table just read.
                displayPromoReports();

                // An empty table shows a popup whose close button switches back to the form.
                if(lv_Promo_report.getAdapter().getCount() < 1){
                    NoRecordFound("No Record Found.!");
                }

            }
        });

        /////// Add button ////////
        btn_Add_Promo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_Promotion.setVisibility(View.VISIBLE);
                ll_Promo_List.setVisibility(View.GONE);
                ll_Footer_Button.setVisibility(View.GONE);
                ll_Buttons.setVisibility(View.VISIBLE);
            }

        });

        btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // A new task instance per tap, since an AsyncTask instance can be executed
                    // only once.
                    new Submit_Reports().execute();
            }
        });




    } ////// End OncreateMethod  ////


        /**
         * Notice for an empty list; closing it restores the form state, undoing the switch made by
         * the View handler.
         */
        void NoRecordFound(String msg) {


        final Dialog dialog = new Dialog(Activity_Field_Promotion.this);
        dialog.setTitle("Welcome");
            dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText("" + msg);
        Button but = (Button) dialog.findViewById(R.id.close);
        but.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                ll_Promotion.setVisibility(View.VISIBLE);
                ll_Promo_List.setVisibility(View.GONE);
                ll_Footer_Button.setVisibility(View.GONE);
                ll_Buttons.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    ///////////////////// alert Message /////////////////
    void alertMessage(String msg) {

        // Shared notice popup; it is not cancelable, so only its close button dismisses it.
        final Dialog dialog = new Dialog(Activity_Field_Promotion.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText("" + msg);
        Button but = (Button) dialog.findViewById(R.id.close);
        but.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }



    /**
     * Confirmation popup whose close button performs the save, then clears scheme, target,
     * achievement and remark while leaving both dates filled for the next entry.
     */
    void AddFieldPromotion(String msg) {

        final Dialog dialog = new Dialog(Activity_Field_Promotion.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText("" + msg);
        Button but = (Button) dialog.findViewById(R.id.close);
        but.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                addFieldPromotion();
                ed_Scheme.setText("");
                ed_Target.setText("");
                ed_Achievement.setText("");
                ed_Remark.setText("");

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Writes the six values captured by the Add handler into the promotion table, opening and
     * closing its own writable connection.
     */
    private void addFieldPromotion() {
        dataBase = mHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("scheme", Scheme);
        values.put("target", Target);
        values.put("achievement", Achievement);
        values.put("periodfrom", Period_from);
        values.put("periodto", Period_to);
        values.put("remark", Remark);

        dataBase.insert("promotion",null,values);

        if (isUpdate) {
            dataBase.update("promotion", values, "_id=" + id, null);
        }
        else {

            dataBase.insert("promotion", null, values);
        }
        dataBase.close();
    }


    /////////////////// Load stored promotions into the list ////////////////
    public void displayPromoReports() {

        // A fresh list on each call keeps rows from an earlier load out of the next submit.
        ReportList = new ArrayList<Promotion>();

        // Each call runs the same query against the promotion table and rebuilds the list from its
        // result.
        dataBase = mHelper.getWritableDatabase();

        String selectQuery = "SELECT * FROM promotion";
        Cursor cursor = dataBase.rawQuery(selectQuery, null);

        uId.clear();
        promoScheme.clear();
        promoTarget.clear();
        promoAchievement.clear();
        promoFromdate.clear();
        promoTodate.clear();
        promoRemark.clear();

        // moveToFirst returns false on an empty table, leaving every list empty and the adapter
        // with zero items.
        if (cursor.moveToFirst()) {
            do {
                Promotion promotion = new Promotion();

                // Promotion objects are filled by column position (_id, scheme, target,
                // achievement, periodfrom, periodto, remark), while the lists below look columns
                // up by name; _id must parse as an integer.
                promotion.setId(Integer.parseInt(cursor.getString(0)));
                promotion.setScheme(cursor.getString(1));
                promotion.setCust_target(cursor.getString(2));
                promotion.setCust_achievment(cursor.getString(3));
                promotion.setFrom(cursor.getString(4));
                promotion.setPeriodto(cursor.getString(5));
                promotion.setRemark(cursor.getString(6));

                ReportList.add(promotion);

                uId.add(cursor.getString(cursor.getColumnIndex("_id")));
                promoScheme.add(cursor.getString(cursor.getColumnIndex("scheme")));
                promoTarget.add(cursor.getString(cursor.getColumnIndex("target")));
                promoAchievement.add(cursor.getString(cursor.getColumnIndex("achievement")));
                promoFromdate.add(cursor.getString(cursor.getColumnIndex("periodfrom")));
                promoTodate.add(cursor.getString(cursor.getColumnIndex("periodto")));
                promoRemark.add(cursor.getString(cursor.getColumnIndex("remark")));

            } while (cursor.moveToNext());
        }

        // The adapter receives the parallel lists filled above, so their indices must stay
        // aligned.
        adapter = new Promotion_Adapter(this, uId, promoScheme, promoAchievement, promoTarget,promoFromdate,promoTodate,promoRemark);

        lv_Promo_report.setAdapter(adapter);

        cursor.close();
    }


    /**
     * Shown after a confirmed upload; closing it removes every local promotion row and returns to
     * the form state.
     */
    void Report_Submited(String msg) {

        final Dialog dialog = new Dialog(Activity_Field_Promotion.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText("" + msg);
        Button but = (Button) dialog.findViewById(R.id.close);
        but.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Delete records
                dataBase = mHelper.getWritableDatabase();

                // A null where clause matches every row, so the whole table is cleared.
                dataBase.delete("promotion",null,null);

                dataBase.close();

                ll_Promotion.setVisibility(View.VISIBLE);
                ll_Promo_List.setVisibility(View.GONE);
                ll_Footer_Button.setVisibility(View.GONE);
                ll_Buttons.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        dialog.show();


    }
//////////////////////  submit to Online Data base ///////////
    private class Submit_Reports extends AsyncTask<String, Void, Void> {
        /**
         * Scheme through Remark shadow the activity fields of the same names; after the loop they
         * hold the last record's values.
         */
        JSONObject data;
        String success = "";
        String Scheme,Target,Achievement,fromPeriod,toPeriod,Remark;
        JSONObject sendData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Kept in an activity field so onPostExecute can dismiss it.
            pDialog = new ProgressDialog(Activity_Field_Promotion.this);
            pDialog.setMessage("Please wait...");
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // A new array per run, so a repeated submit does not resend items from the previous
            // one.
            jsonArrayReports = new JSONArray();
            int j=0;

            for(int i=0;i<ReportList.size();i++){

                Scheme = ReportList.get(i).getScheme();
                Target = ReportList.get(i).getCust_target();
                Achievement = ReportList.get(i).getCust_achievment();
                fromPeriod = ReportList.get(i).getFrom();
                toPeriod = ReportList.get(i).getPeriodto();
                Remark = ReportList.get(i).getRemark();



                // Each item carries scheme, target, achievement and remark; the period dates go
                // only at the top level.
                jsonObjectReport = new JSONObject();
                try {
                    jsonObjectReport.put("fpd_name_scheme",Scheme );
                    jsonObjectReport.put("fpd_target", Target);
                    jsonObjectReport.put("fpd_achiv",Achievement);
                    jsonObjectReport.put("fpd_remark", Remark);

                    // j advances together with i, so each array index matches the record's
                    // position in ReportList.
                    jsonArrayReports.put(j, jsonObjectReport);

                    Log.i("## Scheme ", Scheme);
                } catch (Exception e) {

                }
                j++;
            }



            // fr_date and to_date come from the last record only, because the loop overwrote
            // fromPeriod and toPeriod; with an empty ReportList both are null.
            sendData = new JSONObject();
            try {
                sendData.put("result", "success");
                sendData.put("et_id", emp_Id);
                sendData.put("fr_date", fromPeriod);
                sendData.put("to_date", toPeriod);
                sendData.put("orderdata", jsonArrayReports);
            } catch (Exception e) {
            }

            System.out.println("## Scheme "+Scheme);
            System.out.println("## Remark "+ Remark);
            System.out.println("## jsondata:" + sendData.toString());
            List<NameValuePair> list = new ArrayList<NameValuePair>();

            // The whole payload is sent as a single form field named jsondata.
            try { list.add(new BasicNameValuePair("jsondata", sendData.toString()));
            } catch (Exception e)
            { e.printStackTrace();}
            Log.i("","##" + list.toString());

            try {
                // Any failure here, in the request or in parsing, is caught and leaves success
                // empty; the reply must be JSON with a key spelled Sucess.
                String Responce = networkUtils.getNormalResponce("https://farm-services.example/services/field_promotion.php", list);

                data = new JSONObject(Responce);
                success = data.getString("Sucess");
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void dataJsonObj) {
            super.onPostExecute(dataJsonObj);
            pDialog.dismiss();

            // Only this exact server message counts as success; any other reply, including an
            // empty one after an error, shows the network alert and keeps the local rows.
            if (success.equals("One Record sucessfully insereted.")) {
                Report_Submited("Field Promotion Submited Successfully...");

            } else {
                alertMessage("Check your Network Connection...");
            }

        }
    }
}
