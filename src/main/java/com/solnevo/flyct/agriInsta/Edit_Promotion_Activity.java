/*
 * Edits one stored promotion record. onCreate fills six text fields from Intent extras, the two
 * period fields open date pickers that write the chosen date back as text, and the update button
 * asks for confirmation in a custom dialog. Confirming writes all six fields into the promotion
 * table row whose _id matches the uId extra, then closes this screen and opens the field promotion
 * screen.
 */
package com.solnevo.flyct.agriInsta;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.SQLiteAdapter;
import database.SqlDbHelper;

import java.util.Calendar;

public class Edit_Promotion_Activity extends AppCompatActivity {
    /**
     * mHelper supplies the writable database used by the update, and dataBase is opened and closed
     * inside the confirm handler.
     */
    private SqlDbHelper mHelper;
    private SQLiteDatabase dataBase;

    SQLiteAdapter dbhandle;
    ImageView Img_Logo;
    private EditText ed_Scheme, ed_Target, ed_Achievement, ed_period_To,ed_period_From, ed_Remark;
    private Button Btn_Update;
    /**
     * mYear, mMonth and mDay hold today's date as the picker's starting value; year, month and day
     * hold the last date picked in either picker.
     */
    private int mYear,mMonth,mDay;
    private int year;
    private int month;
    private int day;
    String Record_Id;

    /**
     * These hold the Intent extras. uId is the row key for the update, and the rest only fill the
     * fields at start.
     */
    String promoTodate,promoScheme,promoTarget,promoAchievement,promoFromdate,promoRemark,uId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit__promotion_);

        Toolbar toolbar = findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        mHelper = new SqlDbHelper(this);

        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);

        // Tapping the logo starts the home screen without finishing this one, so this screen stays
        // on the back stack.
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent iv = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(iv);
            }
        });

        ed_period_From = (EditText)findViewById(R.id.ed_period_from);
        ed_period_To = (EditText)findViewById(R.id.ed_period_to);
        ed_Scheme = (EditText)findViewById(R.id.ed_scheme);
        ed_Target = (EditText)findViewById(R.id.ed_target);
        ed_Achievement = (EditText)findViewById(R.id.ed_achievement);
        ed_Remark = (EditText)findViewById(R.id.ed_remark);
        Btn_Update = (Button)findViewById(R.id.Btn_Update);

        // A missing extra comes back as null, and setText(null) then leaves that field empty.
        Intent intent = getIntent();
        uId = intent.getStringExtra("uId");
        promoScheme = intent.getStringExtra("promoScheme");
        promoTarget = intent.getStringExtra("promoTarget");
        promoAchievement = intent.getStringExtra("promoAchievement");
        promoFromdate = intent.getStringExtra("promoFromdate");
        promoTodate = intent.getStringExtra("promoTodate");
        promoRemark = intent.getStringExtra("promoRemark");

        ed_period_From.setText(promoFromdate);
        ed_period_To.setText(promoTodate);
        ed_Scheme.setText(promoScheme);
        ed_Target.setText(promoTarget);
        ed_Achievement.setText(promoAchievement);
        ed_Remark.setText(promoRemark);


        ed_period_From.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker always opens on today's date, not on the date already in the field.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(Edit_Promotion_Activity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // The qualified this.year is needed because the parameter named
                                // year hides the activity field.
                                Edit_Promotion_Activity.this.year=year;
                                month=monthOfYear;
                                day=dayOfMonth;

                                // The day and the month are padded to two digits.
                                // monthOfYear counts from 0, so picking index 2, day 5 gives
                                // "year-03-05", and day 12 gives "year-03-12".
                                if(day>9)
                                {
                                    ed_period_From.setText(new StringBuilder()
                                            .append(Edit_Promotion_Activity.this.year).append("-").append(month<9 ? "0" : "").append(month+1).append("-")
                                            .append(day));

                                }
                                else
                                {
                                    ed_period_From.setText(new StringBuilder()
                                            .append(Edit_Promotion_Activity.this.year).append("-").append(month<9 ? "0" : "").append(month+1).append("-")
                                            .append("0"+day));

                                }


                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        ed_period_To.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(Edit_Promotion_Activity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // Same format as the from date: month index 10 with day 3 gives
                                // "year-11-03", since 10 is not below 9 and 3 is at most 9.
                                Edit_Promotion_Activity.this.year=year;
                                month=monthOfYear;
                                day=dayOfMonth;



                                if(day>9)
                                {
                                    ed_period_To.setText(new StringBuilder()
                                            .append(Edit_Promotion_Activity.this.year).append("-").append(month<9 ? "0" : "").append(month+1).append("-")
                                            .append(day));

                                }
                                else
                                {
                                    ed_period_To.setText(new StringBuilder()
                                            .append(Edit_Promotion_Activity.this.year).append("-").append(month<9 ? "0" : "").append(month+1).append("-")
                                            .append("0"+day));

                                }


                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // The button never writes directly; it only opens the confirmation dialog.
        Btn_Update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Update_Farmer_Report("Do you want to Update this record ?");
            }
        });

    }

    /**
     * Builds a dialog from popup_window, using its close button as Yes and its cancel button as
     * No. Because setCancelable(false) blocks the back key and outside taps, the user must press
     * one of the two buttons.
     */
    void Update_Farmer_Report(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + message);
        Button btnclose = (Button) dialog.findViewById(R.id.close);
        btnclose.setText("Yes");
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setText("No");
        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The six values are taken from the fields as typed, so an empty field stores an
                // empty string.
                dataBase = mHelper.getWritableDatabase();

                ContentValues values = new ContentValues();
                values.put("achievement", ed_Achievement.getText().toString());
                values.put("periodfrom", ed_period_From.getText().toString());
                values.put("remark", ed_Remark.getText().toString());
                values.put("scheme", ed_Scheme.getText().toString());
                values.put("target", ed_Target.getText().toString());
                values.put("periodto", ed_period_To.getText().toString());

                // The where argument is uId; if uId is null, String.valueOf turns it into the text
                // "null".
                dataBase.update("promotion", values, "_id=?", new String[]{String.valueOf(uId)});
                dataBase.close();

                // finish() only marks this screen to close after the handler returns, so starting
                // the next screen and dismissing the dialog afterwards still work.
                finish();
                Intent iv = new Intent(Edit_Promotion_Activity.this, Activity_Field_Promotion.class);
                startActivity(iv);

                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // No only closes the dialog: nothing is written, and the fields keep their edited
                // text.
                dialog.dismiss();

            }
        });
        dialog.show();
    }
}
