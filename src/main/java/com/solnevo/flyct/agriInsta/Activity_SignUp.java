/*
 * Registers a new customer account. The register button's click handler reads seven form fields
 * into activity fields and checks them in a fixed order, stopping at the first problem. Only when
 * every check passes does it start SignUpTask. That task shows a shared progress dialog, sends the
 * values plus today's date to the registration endpoint, and reads the "Sucess" field of the JSON
 * reply. On an exact text match it shows a toast, finishes this screen and opens Activity_Login;
 * otherwise alertMessage shows "Failed." in a popup.
 */
package com.solnevo.flyct.agriInsta;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import config.validation;

import database.SQLiteAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Activity_SignUp extends AppCompatActivity {

    SQLiteAdapter dbhelper;
    NetworkUtils networkUtils;
    Toolbar toolbar;
    /**
     * Shared between SignUpTask's onPreExecute, which creates and shows it, and onPostExecute,
     * which dismisses it; each run of the task replaces it with a new dialog.
     */
    private ProgressDialog pDialog;

    EditText edtName, editTextUsername, edtMobile, edtEmailid, edtPassword, editTextAddress, editTextvatin_no;
    Button buttonRegister;
    ArrayList<String> cityid_list = new ArrayList<>();
    /**
     * Filled from the form on the UI thread in the click handler before SignUpTask starts;
     * doInBackground reads these fields rather than the views, so they hold the values as they
     * were at the moment of the click.
     */
    String strName, strUsername, strMobile, strEmailid, strPassword, strTextAddress, str_vatin_no;

    ArrayList<String> city_name_list = new ArrayList<>();
    String city_id = "";
    String Area_id = "";

    ArrayList<String> Areaid_list = new ArrayList<>();
    ArrayList<String> Area_name_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);

        dbhelper = new SQLiteAdapter(getApplicationContext());
        networkUtils = new NetworkUtils();

        toolbar = (Toolbar) findViewById(R.id.signup_action_bar_id);
        setSupportActionBar(toolbar);
        // setSupportActionBar must run first so that getSupportActionBar returns this toolbar's
        // action bar for the up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        edtName = (EditText) findViewById(R.id.editTextShopName);
        editTextUsername = (EditText) findViewById(R.id.editTextUsername);
        edtMobile = (EditText) findViewById(R.id.editTextMobile);
        edtEmailid = (EditText) findViewById(R.id.editTextemailid);
        edtPassword = (EditText) findViewById(R.id.editTextPassword);
        editTextAddress = (EditText) findViewById(R.id.editTextaddress);
        editTextvatin_no = (EditText) findViewById(R.id.editTextvatin_no);

        buttonRegister = (Button) findViewById(R.id.buttonRegister);
        buttonRegister.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                strEmailid = edtEmailid.getText().toString();
                strPassword = edtPassword.getText().toString();
                strName = edtName.getText().toString();
                strUsername = editTextUsername.getText().toString();
                strMobile = edtMobile.getText().toString();
                strTextAddress = editTextAddress.getText().toString();
                str_vatin_no = editTextvatin_no.getText().toString();


                // Checks run in this order: name, username, password, email present, email well
                // formed, mobile present, mobile well formed, address, VAT/TIN number. The first
                // failure clears that field so its hint, replaced by the error text, becomes
                // visible, and moves focus there; later fields are not checked. Example: with a
                // name but an empty username, only the username field is reset and no request is
                // sent.
                if (!strName.equals("")) {
                    if (!strUsername.equals("")) {

                        if (!strPassword.equals("")) {

                            if (!strEmailid.equals("")) {

                                // Only reached with a non-empty email, so validation.isValidEmail
                                // never receives an empty string from here.
                                if ((validation.isValidEmail(strEmailid))) {

                                    if (!strMobile.equals("")) {

                                        if ((validation.isMobNo(strMobile))) {
                                            if (!strTextAddress.equals("")) {
                                                if (!str_vatin_no.equals("")) {
                                                    // A new task instance on each valid click, since a
                                                    // single AsyncTask instance can only be executed
                                                    // once.
                                                    new SignUpTask().execute();
                                                } else {
                                                    editTextvatin_no.setText("");
                                                    editTextvatin_no.setHint("Please Enter VAT / TIN No");
                                                    editTextvatin_no.requestFocus();
                                                }
                                            } else {
                                                editTextAddress.setText("");
                                                editTextAddress.setHint("Please Enter Address");
                                                editTextAddress.requestFocus();
                                            }
                                        } else {
                                            edtMobile.setText("");
                                            edtMobile.setHint("Please Enter valid Mobile");
                                            edtMobile.requestFocus();
                                        }

                                    } else {
                                        edtMobile.setText("");
                                        edtMobile.setHint("Please Enter Mobile");
                                        edtMobile.requestFocus();
                                    }

                                } else {
                                    edtEmailid.setText("");
                                    edtEmailid.setHint("Please Enter valid Emailid");
                                    edtEmailid.requestFocus();
                                }

                            } else {
                                edtEmailid.setText("");
                                edtEmailid.setHint("Please Enter Emailid");
                                edtEmailid.requestFocus();
                            }
                        } else {
                            edtPassword.setText("");
                            edtPassword.setHint("Please Enter Password");
                            edtPassword.requestFocus();
                        }
                    } else {
                        editTextUsername.setText("");
                        editTextUsername.setHint("Please Enter UserName");
                        editTextUsername.requestFocus();
                    }
                } else {
                    edtName.setText("");
                    edtName.setHint("Please Enter Name");
                    edtName.requestFocus();
                }

            }
        });
    }

    /**
     * Shows msg in the popup_window layout with no title bar; it is not cancelable, so back
     * presses and outside touches leave it open and only the close button dismisses it.
     */
    void alertMessage(String msg) {

        final Dialog dialog = new Dialog(Activity_SignUp.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView tv_popup = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_popup.setText("" + msg);
        Button btnCancel = (Button) dialog.findViewById(R.id.close);

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Runs the registration request off the UI thread; it takes no parameters and returns nothing,
     * handing its outcome to onPostExecute through the success field.
     */
    public class SignUpTask extends AsyncTask<String, Void, Void> {

        JSONObject data;
        JSONObject sendData;
        /**
         * Starts empty, so if the request or JSON parsing throws before the reply is read,
         * onPostExecute finds no match and reports failure.
         */
        String success = "";
        String status = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_SignUp.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            Date date = new java.util.Date();
            // Registration date as year, month and day separated by slashes, taken from the device
            // clock in the default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            String strDate = sdf.format(date);
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            try {
                nameValuePairs.add(new BasicNameValuePair("c_name", strName));
                nameValuePairs.add(new BasicNameValuePair("c_user", strUsername));
                nameValuePairs.add(new BasicNameValuePair("c_pass", strPassword));
                nameValuePairs.add(new BasicNameValuePair("c_email", strEmailid));
                nameValuePairs.add(new BasicNameValuePair("c_add", strTextAddress));
                nameValuePairs.add(new BasicNameValuePair("c_mob", strMobile));
                nameValuePairs.add(new BasicNameValuePair("c_reg_date", strDate));
                nameValuePairs.add(new BasicNameValuePair("vatin_no", str_vatin_no));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {

                String url = "https://api.example/web_services/reg_cust.php";
                String responce = "";
                // Exceptions from this call, from building the JSONObject or from a missing
                // "Sucess" key are caught below and only printed, leaving success empty.
                responce = networkUtils.getNormalResponce(url, nameValuePairs);
                Log.i("##", "##" + responce);
                data = new JSONObject(responce);

                success = data.getString("Sucess");
                Log.i("##", "###" + success);
                if (success.equals("One Record sucessfully insereted.")) {

                } else {

                }

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The progress dialog is removed before any result is shown, so neither the failure
            // popup nor the next screen appears behind it.
            if (pDialog.isShowing())
                pDialog.dismiss();

            // Only this exact server text counts as success; any other reply, including an error
            // message from the server, leads to the failure popup.
            if (success.equals("One Record sucessfully insereted.")) {

                Toast.makeText(getApplicationContext(), "Succefully Registered.", Toast.LENGTH_LONG).show();
                // finish removes the sign-up screen, so pressing back from Activity_Login does not
                // return to this form.
                finish();
                Intent nextActivity = new Intent(getApplicationContext(), Activity_Login.class);
                startActivity(nextActivity);


            } else {
                alertMessage("Failed.");
            }
        }
    }
}
