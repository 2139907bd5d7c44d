/*
 * Runs the login screen for three kinds of user: employees, whom a web service checks; a director,
 * checked against fixed values in the app; and farmers, who register with a name, phone and
 * location. Radio buttons choose which form panel is visible. The login button copies the fields
 * into activity fields, and LoginTask sends them to the service, copies the JSON reply back into
 * more fields and saves a user row in local SQLite. The farmer button instead posts through a
 * shared Volley queue, and a matching reply text saves a farmer row. On start, a stored user or
 * farmer row sends the app straight to the home or farmer dashboard.
 */
package com.solnevo.flyct.agriInsta;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import database.SQLiteAdapter;
import database.SqlDbHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All form state lives in instance fields so the click handlers, the background task, the Volley
 * listeners and the dialogs can share it without passing arguments.
 */
public class Activity_Login extends AppCompatActivity {

    EditText edtUserName, edtPassword,Edt_Farmername,Edt_Farmernumber,Edt_Farmerlocation;
    TextView textSignup;
    Button btnLogin,Btn_farmerlogin;
    ProgressDialog progressDialog;
    /**
     * Shared by LoginTask and the farmer request: each creates a new dialog here, and its
     * completion callback dismisses whichever one is current.
     */
    private ProgressDialog pDialog;
    Activity context;
    SQLiteAdapter dbhelper;
    NetworkUtils networkUtils;
    /**
     * selectedId is read again on each login click, because the user may change the type after
     * onCreate.
     */
    int height, width, selectedId;
    ImageView imageView, logo1;
    LinearLayout ll_emp, ll_farmer;
    RadioGroup radio_emp;
    RadioButton radio_customer,rd_director,rd_emp,rd_farmer;
    private SqlDbHelper mHelper;
    private SQLiteDatabase dataBase;
    private boolean isUpdate = true;
    Toolbar toolbar;
    String id;
    /**
     * Written by the click handlers and by LoginTask.doInBackground, then read in onPostExecute;
     * cust_landline and cust_landmark hold values from different JSON keys depending on the role
     * branch taken.
     */
    String strUserName, strPassword, cust_name, status1, cust_contact, cust_addr, cust_landmark, cust_email, et_id, cust_reg_date,cust_id,cust_landline,desgMD,desgDitector,desgGM,desgTM, desgAM,desgRG,desgSO,desgSM,desgFA,designation,desgDealer,Password,Direct_Bill; String Farmer_Name,Farmer_Mobileno,Farmer_Location; String Cust_Firmname,Cust_Partnername,Cust_establisheddate,Cust_dateofbirth,Cust_partnerbirthdate,Cust_Vattin,Cust_Csttin,Cust_Panno,Cust_paremanentaddress,Cust_Postaladdress,Cust_Pinaddress,Cust_telephoneno,Cust_faxno,Cust_bankno,Cust_bankaddress, Cust_statename,Cust_ifccode,Cust_bankaccounttype,Cust_Securitycheque,Cust_securitydespoite,Cust_creaditdays,Cust_Creditlimit,Cust_Pincode,Post,Probation_Period;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Adapter over the local user and farmer tables; each use below opens it and closes it
        // again.
        dbhelper = new SQLiteAdapter(getApplicationContext());

        imageView = (ImageView) findViewById(R.id.imageView);
        logo1 = (ImageView) findViewById(R.id.logo1);
        logo1.setVisibility(View.GONE);
        networkUtils = new NetworkUtils();

        Edt_Farmername = (EditText) findViewById(R.id.editTextFarmerName);
        Edt_Farmernumber = (EditText) findViewById(R.id.editTextFarmerphone);
        Edt_Farmerlocation = (EditText) findViewById(R.id.editTextFarmerlocation);
        Btn_farmerlogin = (Button)findViewById(R.id.buttonSubmit);

        radio_emp = (RadioGroup) findViewById(R.id.radiousertype);
        rd_director = (RadioButton) findViewById(R.id.radioemployee1);
        rd_emp = (RadioButton) findViewById(R.id.radiocustomer1);
        rd_farmer = (RadioButton) findViewById(R.id.radiofarmer);

        ll_emp = (LinearLayout) findViewById(R.id.ll_employee);
        ll_farmer = (LinearLayout) findViewById(R.id.ll_farmer);
        // Initial read only; the login handler reads the checked button again before it uses it.
        selectedId = radio_emp.getCheckedRadioButtonId();

        edtUserName = (EditText) findViewById(R.id.editTextUserName);
        edtPassword = (EditText) findViewById(R.id.editTextPassword);
        textSignup = (TextView) findViewById(R.id.textViewSignup);

        btnLogin = (Button) findViewById(R.id.buttonLogin);

        // Each type button swaps the two panels; only the director button shows the signup link,
        // and the other two hide it.
        rd_farmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_emp.setVisibility(View.GONE);
                ll_farmer.setVisibility(View.VISIBLE);
                textSignup.setVisibility(View.GONE);
            }
        });

        rd_director.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_emp.setVisibility(View.VISIBLE);
                ll_farmer.setVisibility(View.GONE);
                textSignup.setVisibility(View.VISIBLE);
            }
        });

        rd_emp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textSignup.setVisibility(View.GONE);
                ll_emp.setVisibility(View.VISIBLE);
                ll_farmer.setVisibility(View.GONE);
            }
        });

        // The three values are copied into fields because the request builder and its success
        // listener read those fields, not the views; they are sent as typed, including empty text.
        Btn_farmerlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Farmer_Name = Edt_Farmername.getText().toString();
                Farmer_Mobileno = Edt_Farmernumber.getText().toString();
                Farmer_Location = Edt_Farmerlocation.getText().toString();
                makeJsonObjReq_pay_by_cash();
            }
        });



        btnLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Thread th = new Thread() {

                    public void run() {

                    }

                };
                th.start();

                // Copied into fields because LoginTask reads them off the UI thread.
                strUserName = edtUserName.getText().toString();
                strPassword = edtPassword.getText().toString();

                selectedId = radio_emp.getCheckedRadioButtonId();
                // The code relies on one type button being checked; that button's label decides
                // the role.
                radio_customer = (RadioButton) findViewById(selectedId);

                // if UserName and Password is valid, then go to login

                if (!strUserName.equals("")) {
                    if (!strPassword.equals("")) {
                        // Exact, case-sensitive label match: a button labelled "Employee" gives
                        // status1 "employee" and a server check, and any other label gives
                        // "Director", which is checked locally.
                        if (radio_customer.getText().equals("Employee")) {
                            status1 = "employee";
                        }
                        else
                        {
                            status1 = "Director";
                        }


                        if(status1.equals("Director"))
                        {

                            // director credentials are fixed in the app

                            if (strUserName.equals("DIRECTOR_USERNAME") && (strPassword.equals("DIRECTOR_PASSWORD"))) {
                                // A match opens the director dashboard with no network call;
                                // finish is not called, so Back returns to this screen.
                                Intent in = new Intent(Activity_Login.this, Director_Dashbord_Activity.class);
                                startActivity(in);
                            }
                            else
                            {
                                // On a mismatch both fields are cleared and focus goes back to the
                                // username.
                                edtUserName.requestFocus();
                                edtUserName.setText("");
                                edtPassword.setText("");
                                Toast.makeText(getApplicationContext(), "Invalid login details..!!", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            // The employee path sends the credentials to the server in the
                            // background.
                            new LoginTask().execute();
                        }
                    }
                    else
                    {
                        // Empty password: the field shows a prompt as its hint and no request is
                        // sent.
                        edtPassword.setText("");
                        edtPassword.setHint("Please Enter Password");
                        edtPassword.requestFocus();
                    }
                } else {
                    // The username is checked first, so an empty username stops the login before
                    // the password is looked at.
                    edtUserName.setText("");
                    edtUserName.setHint("Please Enter UserName");
                    edtUserName.requestFocus();
                }
            }
        });

        textSignup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(),
                        Activity_SignUp.class);
                startActivity(intent);

            }
        });


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

        // checking user table in database

        dbhelper.openToRead();
        // A stored user row means an earlier login succeeded; finish comes before startActivity so
        // Back from Home does not return to this screen.
        int count = dbhelper.Get_Total_User();
        dbhelper.close();
        if (count > 0) {
            finish();
            Intent ii = new Intent(getApplicationContext(), Activity_Home.class);
            startActivity(ii);
        }

        // checking farmer table in database
        dbhelper.openToRead();
        // The farmer table is checked the same way whatever the user check found, opening the
        // farmer dashboard if it has rows.
        int farmer = dbhelper.Get_Total_Farmer();
        dbhelper.close();
        if (farmer > 0) {
            finish();
            Intent iii = new Intent(getApplicationContext(), Farmer_Panel_Dashboard.class);
            startActivity(iii);
        }


    }


    // login dialog

    void alertLogin(String msg) {

        // The popup cannot be cancelled, so pressing close is the only way on to Home.
        final Dialog dialog = new Dialog(Activity_Login.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText("" + msg);
        Button bt_close = (Button) dialog.findViewById(R.id.close);
        Button bt_cancel = (Button) dialog.findViewById(R.id.cancel);
        // Only one button is used; cancel is hidden.
        bt_cancel.setVisibility(View.GONE);


        bt_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Finishing before starting Home takes the login screen off the back stack.
                finish();
                Intent ii = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(ii);
                dialog.dismiss();

            }
        });

        dialog.show();
    }


    // login failed dialog

    void alertNotLogin(String msg) {

        final Dialog dialog = new Dialog(Activity_Login.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText("" + msg);
        Button bt_close = (Button) dialog.findViewById(R.id.close);
        Button bt_cancel = (Button) dialog.findViewById(R.id.cancel);
        bt_cancel.setVisibility(View.GONE);


        bt_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only dismisses, leaving the form in place so the user can try again.
                dialog.dismiss();

            }
        });

        dialog.show();
    }



// ##########  user details    ########## //


    public class LoginTask extends AsyncTask<String, Void, Void> {

        /**
         * data holds the parsed service reply.
         */
        JSONObject data, sendData;
        /**
         * success starts empty, so a failed request or parse leaves it unequal to the success text
         * and onPostExecute takes the failure branch.
         */
        String success = "",status = "";


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new dialog is made on each run and stored in the shared pDialog field, which
            // onPostExecute dismisses.
            pDialog = new ProgressDialog(Activity_Login.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            // Three form fields are sent: user, pass and status, with status holding "employee" or
            // "Director" from the click handler.
            List<NameValuePair> paramsvideo = new ArrayList<NameValuePair>();
            try {
                paramsvideo.add(new BasicNameValuePair("user", strUserName));
                paramsvideo.add(new BasicNameValuePair("pass", strPassword));
                paramsvideo.add(new BasicNameValuePair("status", status1));

                System.out.println("####status===" +status1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String url="https://service.example/web_services/login.php?";
                String urlString = networkUtils.getNormalResponce(url, paramsvideo);
                // Any exception here, from the request, the JSON parse or a missing key, goes to
                // the catch below; success is set before the array is read, so a later exception
                // keeps the reply's result.
                data = new JSONObject(urlString);
                success = data.getString("result").toString();
                Log.i("##", "###" + success);

                // The comparison uses the exact spelling "Sucessfull"; any other result leaves the
                // role fields as they were.
                if (success .equals("Sucessfull")) {

                    // The reply layout depends on the role: employee rows use et_ keys, and any
                    // other status reads customer keys.
                    if (status1.equals("employee")) {
                        JSONArray type = data.getJSONArray("data");

                        // Each pass overwrites the same fields, so with several rows in "data" the
                        // last row's values are the ones saved.
                        for (int j = 0; j < type.length(); j++) {
                            JSONObject c = type.getJSONObject(j);

                            et_id = c.getString("et_id").toString();
                            System.out.println("###Empid===" + et_id);
                            cust_name = c.getString("et_name").toString();
                            cust_contact = c.getString("et_contact").toString();
                            // The et_desig value goes into cust_landline, and Post keeps a
                            // lower-case copy; designation comes from the separate et_designation
                            // key.
                            cust_landline = c.getString("et_desig").toString();
                            cust_addr = c.getString("et_add").toString();
                            cust_landmark = c.getString("et_location").toString();
                            cust_email = c.getString("et_email").toString();
                            cust_reg_date = c.getString("et_join_date").toString();
                            designation = c.getString("et_designation").toString();
                            // The service's "pass" value is kept apart from the typed strPassword,
                            // and both are later stored.
                            Password = c.getString("pass").toString();
                            Direct_Bill = c.getString("direct_billing").toString();
                            Post = cust_landline.toLowerCase().toString();
                            Probation_Period = c.getString("et_probation_status").toString();



                            System.out.println("####design==" + designation);

                            int duration = Toast.LENGTH_LONG;
                            Toast toast = Toast.makeText(getApplicationContext(), (et_id + " " + designation), duration);
                            toast.show();
                        }
                    }
                    else {
                        JSONArray type1 = data.getJSONArray("data");

                        for (int z = 0; z < type1.length(); z++) {
                            JSONObject cd = type1.getJSONObject(z);

                            // In this branch cust_landline takes user_name and cust_landmark
                            // repeats et_id; designation is not assigned, so it keeps any earlier
                            // value.
                            cust_id = cd.getString("cust_id").toString();
                            et_id = cd.getString("et_id").toString();
                            cust_name = cd.getString("cust_name").toString();
                            cust_contact = cd.getString("cust_mob_no").toString();
                            cust_landline = cd.getString("user_name").toString();
                            cust_addr = cd.getString("cust_addr").toString();
                            cust_landmark = cd.getString("et_id").toString();
                            cust_email = cd.getString("cust_email").toString();
                            cust_reg_date = cd.getString("registration_date").toString();
                            Password = cd.getString("pass").toString();
                            Direct_Bill = cd.getString("direct_billing").toString();
                            Probation_Period = cd.getString("et_probation_status").toString();

                            System.out.println("## cust_id:" + cust_id);
                        }
                    }
                }
            } catch (Exception e) {
                // Errors are only printed; the task still returns normally and onPostExecute
                // decides from success alone.
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            super.onPostExecute(args);
            // Guarded because the dialog may already be gone.
            if (pDialog.isShowing())
                pDialog.dismiss();
            System.out.println("## status:" + status);

            if (success.equals("Sucessfull")) {

                // The stored user is cleared first so this login replaces it; the row inserted
                // next is what onCreate's count check finds on the next launch.
                dbhelper.openToRead();
                dbhelper.deleteUser();
                dbhelper.close();

                dbhelper.openToWrite();
                // The first argument is 1; the typed username and password are stored next to the
                // server's pass, plus status1 as the role.
                dbhelper.insertUser(1, cust_id,et_id, cust_name, cust_contact, strUserName, cust_addr, cust_landmark, cust_email,strPassword, status1, designation, Password, Direct_Bill,Probation_Period);
                dbhelper.close();

                // The dialog does not block, so the preference write below runs at once, before
                // the user presses close.
                alertLogin("Login Successfull.");

                // The designation is saved under DESIG in MyPrefs; commit writes it synchronously.
                SharedPreferences prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("DESIG",designation);
                editor.commit();

                Log.i("## emp_id: ", et_id);
                Log.i("##designation: ", designation);

            }
            else {
                // On failure the popup is shown and both fields are cleared, with their hints set
                // as prompts.
                alertNotLogin("Login Failed,Try again.!");
                // clear text fields
                edtPassword.setText("");
                edtPassword.setHint("Please Enter Password");
                edtUserName.setText("");
                edtUserName.setHint("Please Enter UserName");

            }
        }


    }

    // ############ FARMER ######################//



    private void makeJsonObjReq_pay_by_cash() {
        // Same shared pDialog field as LoginTask; the success and error listeners below dismiss
        // it.
        pDialog = new ProgressDialog(Activity_Login.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // The location text goes in fd_city_id as typed; the keys must match what the farmer
        // service expects.
        Map<String, String> params = new HashMap<String, String>();
        params.put("fd_name", Farmer_Name);
        params.put("fd_mob", Farmer_Mobileno);
        params.put("fd_city_id", Farmer_Location);



        // Uses the app-wide Volley queue from AppController; the call returns at once, and the
        // listeners run later on the main thread.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest request = new CustomRequest(Request.Method.POST,"https://service.example/web_farmer/farmer_data.php?", params, createRequestSuccessListener_pay_by_cash(), createRequestErrorListener_pay_by_cash());
        requestQueue.add(request);
    }

    private Response.ErrorListener createRequestErrorListener_pay_by_cash() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An error is only logged and the dialog closed; no popup appears and the form
                // keeps its values.
                Log.i("##", "##" + error.toString());

                if (pDialog.isShowing())
                    pDialog.dismiss();

            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListener_pay_by_cash() {
        return new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing())
                    pDialog.dismiss();

                Log.i("##", "##" + response.toString());

                try {
                    // A reply without a "Sucess" key throws JSONException, which is only printed,
                    // so no popup appears.
                    String Sucess = response.getString("Sucess");

                    System.out.println("####Result==" +Sucess);

                    // Exact text match: for example, {"Sucess":"One Record sucessfully
                    // insereted."} shows the success popup and saves the farmer, while any other
                    // text shows the failure popup.
                    if(Sucess.equals("One Record sucessfully insereted.")) {
                        // The popup shows first, but the insert below runs synchronously in the
                        // same callback, so the row is saved before the user can tap close.
                        alertFarmerLogin("Record Inserted Successfully!");
                        dbhelper.openToRead();
                        // This stored row is what makes onCreate go straight to the farmer
                        // dashboard on the next launch.
                        dbhelper.insertFarmer(Farmer_Name, Farmer_Mobileno,Farmer_Location);
                        dbhelper.close();
                    }
                    else{
                        alertFarmerNotLogin("Record Is Not Inserted");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
    }





    // farmer login dialog

    void alertFarmerLogin(String msg) {

        // The popup cannot be cancelled; its close button is the only way on to the farmer
        // dashboard.
        final Dialog dialog = new Dialog(Activity_Login.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText("" + msg);
        Button bt_close = (Button) dialog.findViewById(R.id.close);
        Button bt_cancel = (Button) dialog.findViewById(R.id.cancel);
        bt_cancel.setVisibility(View.GONE);


        bt_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Finishing first keeps this screen off the back stack behind the dashboard.
                finish();
                Intent ii = new Intent(getApplicationContext(), Farmer_Panel_Dashboard.class);
                startActivity(ii);
                dialog.dismiss();

            }
        });

        dialog.show();
    }



    // farmer login failed dialog

    void alertFarmerNotLogin(String msg) {

        final Dialog dialog = new Dialog(Activity_Login.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText("" + msg);
        Button bt_close = (Button) dialog.findViewById(R.id.close);
        Button bt_cancel = (Button) dialog.findViewById(R.id.cancel);
        bt_cancel.setVisibility(View.GONE);


        bt_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only dismisses, so the farmer can change the fields and submit again.
                dialog.dismiss();

            }
        });

        dialog.show();
    }

}
