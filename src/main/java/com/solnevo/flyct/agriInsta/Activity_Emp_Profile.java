/*
 * Shows one employee's details read from a web service. onCreate binds the toolbar, the logo link
 * to the home screen and the detail TextViews, then takes the employee id from the launching
 * intent. It then starts the empInfo task, which shows a blocking progress dialog and requests the
 * employee record on a worker thread. The task copies the record's fields into this activity's
 * strings, then on the main thread closes the dialog and writes those strings into the views. Up
 * and back both close the screen.
 */
package com.solnevo.flyct.agriInsta;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Emp_Profile extends AppCompatActivity {

    String Employee_Id;

    /**
     * These fields are shared between threads: doInBackground writes them and onPostExecute reads
     * them. AsyncTask orders the two calls, so values set in the background are seen on the main
     * thread.
     */
    String fullname,address,email,contactno,location,joiningdate,birthdate,designation,username,password,nationality,categoary,gender,bloodgroup,hight,weight,panno,passport,
        nearstation,nearairport,bank,accountno,accounttype,qualification,id;

    private ProgressDialog pDialog;

    NetworkUtils networkUtils;

    ImageView Img_Logo;
    /**
     * The views are bound in onCreate before the task starts, because onPostExecute writes into
     * them.
     */
    TextView Txt_fullname,Txt_address,Txt_email,Txt_contactno,Txt_location,Txt_joiningdate,Txt_birthdate,Txt_designation,Txt_username,Txt_password,Txt_nationality,Txt_categoary,Txt_gender,Txt_bloodgroup,
        Txt_hight,Txt_weight,Txt_panno,Txt_passport,Txt_nearstation,Txt_nearairport,Txt_bank,Txt_accountno,Txt_accounttype,Txt_qualification;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__emp__profile);

        Toolbar appbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(appbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true); // enables the Up Caret (<-)

        networkUtils=new NetworkUtils();

        Img_Logo = (ImageView)findViewById(R.id.imageView_appicon);


        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i5=new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(i5);
            }
        });

        // getStringExtra gives null when EMP_ID is absent; the value is sent unchanged as the
        // et_id parameter.
        Employee_Id=getIntent().getStringExtra("EMP_ID");
        System.out.println("###Empid===="+Employee_Id);

        Txt_fullname = (TextView)findViewById(R.id.Txt_fullname);
        Txt_address = (TextView)findViewById(R.id.Txt_address);
        Txt_email = (TextView)findViewById(R.id.Txt_email);
        Txt_contactno = (TextView)findViewById(R.id.Txt_contactno);
        Txt_location = (TextView)findViewById(R.id.Txt_location);
        Txt_joiningdate = (TextView)findViewById(R.id.Txt_joiningdate);
        Txt_birthdate = (TextView)findViewById(R.id.Txt_birthdate);
        // Some layout ids differ from the field names: Txt_designation is bound to
        // R.id.Txt_desination and Txt_passport to R.id.Txt_passportno.
        Txt_designation = (TextView)findViewById(R.id.Txt_desination);
        Txt_username = (TextView)findViewById(R.id.Txt_username);
        Txt_password = (TextView)findViewById(R.id.Txt_password);
        Txt_nationality = (TextView)findViewById(R.id.Txt_nationality);
        Txt_categoary = (TextView)findViewById(R.id.Txt_categoary);
        Txt_gender = (TextView)findViewById(R.id.Txt_gender);
        Txt_bloodgroup = (TextView)findViewById(R.id.Txt_bloodgroup);
        Txt_hight = (TextView)findViewById(R.id.Txt_hight);
        Txt_panno = (TextView)findViewById(R.id.Txt_panno);
        Txt_passport = (TextView)findViewById(R.id.Txt_passportno);
        Txt_nearstation = (TextView)findViewById(R.id.Txt_nearstation);
        Txt_nearairport = (TextView)findViewById(R.id.Txt_nearairport);
        Txt_bank = (TextView)findViewById(R.id.Txt_bankname);
        Txt_accountno = (TextView)findViewById(R.id.Txt_accountno);
        Txt_accounttype = (TextView)findViewById(R.id.Txt_accounttype);
        Txt_qualification = (TextView)findViewById(R.id.Txt_qualification);

        // Started after all views and networkUtils are set, because the task's callbacks use them.
        new empInfo().execute();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    public class empInfo extends AsyncTask<String,Void,Void> {
        JSONObject sendData;
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is stored in the activity field and is not cancelable, so it stays on
            // screen until onPostExecute dismisses it.
            pDialog = new ProgressDialog(Activity_Emp_Profile.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... strings) {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            try {
                nameValuePairs.add(new BasicNameValuePair("et_id", Employee_Id));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Sends et_id=<Employee_Id> to the employee_details endpoint and returns the
                // response body as text.
                String REQUEST_URL = "https://service.example/web_services/area_manager/employee_details.php?";
                String responnce = networkUtils.getNormalResponce(REQUEST_URL, nameValuePairs);

                // Expects {"data":[{...}]} with each "et_*" key plus "user" and "pass". getString
                // throws when a key is missing, which skips every later assignment in that
                // element.
                data=new JSONObject(responnce);
                JSONArray JA=data.getJSONArray("data");
                // Every element overwrites the same fields, so with several records the last one
                // is shown; an empty array leaves the fields as they were.
                for (int i = 0; i < JA.length(); i++) {
                    JSONObject jsonObject = JA.getJSONObject(i);
                    fullname=jsonObject.getString("et_name");
                    address=jsonObject.getString("et_add");
                    email=jsonObject.getString("et_email");
                    contactno=jsonObject.getString("et_contact");
                    location=jsonObject.getString("et_location");
                    joiningdate=jsonObject.getString("et_join_date");
                    birthdate=jsonObject.getString("et_birth_date");
                    designation=jsonObject.getString("et_desig");
                    username=jsonObject.getString("user");
                    // The password value itself is never kept: a missing or JSON-null "pass" shows
                    // as an empty string, and any other value shows as eight asterisks.
                    password=jsonObject.isNull("pass") ? "" : "********";
                    nationality=jsonObject.getString("et_nation");
                    categoary=jsonObject.getString("et_category");
                    gender=jsonObject.getString("et_gender");
                    bloodgroup=jsonObject.getString("et_bg");
                    hight=jsonObject.getString("et_height");
                    weight=jsonObject.getString("et_weight");
                    panno=jsonObject.getString("et_pan_no");
                    passport=jsonObject.getString("et_pass_no");
                    nearstation=jsonObject.getString("et_near_rail_stat");
                    nearairport=jsonObject.getString("et_near_airport");
                    bank=jsonObject.getString("et_bank_name");
                    accountno=jsonObject.getString("et_acc_no");
                    accounttype=jsonObject.getString("et_acc_type");
                    qualification=jsonObject.getString("et_qua");
                }
            } catch (Exception e) {
                // A failure is only printed; onPostExecute still runs and shows whatever fields
                // were set before the failure.
                System.out.println("Error in http connection " + e.toString());
            }
            return null;

        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread, so touching the views here is allowed; the dialog is closed
            // before the views are filled.
            pDialog.dismiss();
            // A field still null, as after a failed request on first load, gives that TextView
            // empty text.
            Txt_fullname.setText(fullname);
            Txt_address.setText(address);
            Txt_email.setText(email);
            Txt_contactno.setText(contactno);
            Txt_location.setText(location);
            Txt_joiningdate.setText(joiningdate);
            Txt_birthdate.setText(birthdate);
            Txt_designation.setText(designation);
            Txt_username.setText(username);
            Txt_password.setText(password);
            Txt_nationality.setText(nationality);
            Txt_categoary.setText(categoary);
            Txt_gender.setText(gender);
            Txt_bloodgroup.setText(bloodgroup);
            Txt_hight.setText(hight);
            Txt_panno.setText(panno);
            Txt_passport.setText(passport);
            Txt_nearstation.setText(nearstation);
            Txt_nearairport.setText(nearairport);
            Txt_bank.setText(bank);
            Txt_accountno.setText(accountno);
            Txt_accounttype.setText(accounttype);
            Txt_qualification.setText(qualification);
        }
    }
}
