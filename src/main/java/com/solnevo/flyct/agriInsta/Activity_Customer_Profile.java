/*
 * Loads one customer's details, chosen by the "cust_id" intent extra, and shows them in a screen
 * of read-only text views. onCreate binds the views and then checks connectivity: offline, it
 * reads stored Profile rows from SQLiteAdapter and fills the views at once; online, it starts
 * GetProfile. GetProfile posts the id to a web service, parses the "cust_details" JSON array in
 * the background and fills the views in onPostExecute. Both paths write the same activity String
 * fields, which carry values from the background thread to the UI thread before being copied into
 * the matching text views.
 */
package com.solnevo.flyct.agriInsta;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.Profile;
import database.SQLiteAdapter;

import java.util.ArrayList;
import java.util.List;

import network.NetworkUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Customer_Profile extends AppCompatActivity {
    Toolbar toolbar;
    ImageView Img_Logo;
    ImageView imgEdit;

    /**
     * Display views; most of them pair with a String field below of the same name plus a trailing
     * "1" that holds the value to show.
     */
    TextView txt_username,txt_email,txt_password,txtname,txtnumber,txtaddress1,txtaddress2,txtaddress3,
            FirmName,UserName,Panno,Bankaccountno,Bankaddress,Accounttype,Ifccode,Creditlimit,Creaditdays,
            Securitycheque,Securitydesposite,Postaladdress,Statename,Pincode,Telephoneno,
            Birthdate,Partnername,Partnerbirthdate,Parementaddress,Dateofestablished,Csttinno,Vattinno,Fertilizerno;

    Button btn_submit;
    ImageView img_profilepic,back_button;
    String custid;
    /**
     * Created in GetProfile.onPreExecute and dismissed in onPostExecute, so it only exists while
     * an online load is running.
     */
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    /**
     * These start as empty strings, so if a load finds no row or array element these four views
     * show blank text; the fields on the next line start as null.
     */
    String str_cname = "", str_contactnumber = "",str_address="",str_emailid="",str_username="";
    /**
     * Staging values written by either load path and copied into the views afterwards; each load
     * overwrites them in place.
     */
    String USERID, str_landlinenumber,Bankaccountno1,Vattinno1,Csttinno1,Bankaddress1,
    FirmName1,Panno1,UserName1,Accounttype1,Ifccode1,Creditlimit1,Creaditdays1,Securitycheque1,Securitydesposite1,Postaladdress1,Pincode1,
            Statename1,Telephoneno1,Birthdate1,Partnername1,Partnerbirthdate1,Parementaddress1,Dateofestablished1,Fertilizerno1;
    SQLiteAdapter dbhandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_profile);

        toolbar = (Toolbar) findViewById(R.id.app_action_bar);

        // The toolbar must be installed as the support action bar before getSupportActionBar() is
        // called, since the up-button setting is applied to it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        networkUtils = new NetworkUtils();
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        // Tapping the app logo opens the home screen as a new activity on top of this one.
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activity_Customer_Profile.this.getApplicationContext(),Activity_Home.class);
                Activity_Customer_Profile.this.startActivity(i);
            }
        });
        // The adapter is opened for reading only around the single query and closed straight
        // after, the same pattern used for the offline profile read.
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        // The customer id is the key for both paths: the local retrieveProfile lookup and the
        // "cust_id" POST parameter.
        custid = getIntent().getExtras().getString("cust_id");
        System.out.println("####Custid" + custid);

        txtname = findViewById(R.id.txtname);
        txtnumber = findViewById(R.id.txtnumber);
        txtaddress1 = findViewById(R.id.txtaddress1);
        txt_email = findViewById(R.id.txt_email);
        FirmName = findViewById(R.id.txtfirmname);
        UserName = findViewById(R.id.txtusername);
        Panno = findViewById(R.id.txtpanno);
        Bankaccountno = findViewById(R.id.txtbankaccountno);
        Bankaddress = findViewById(R.id.txtbankaddress);
        Accounttype = findViewById(R.id.txtaccounttype);
        Ifccode = findViewById(R.id.txtifccode);
        Creditlimit = findViewById(R.id.txtcreaditlimit);
        Creaditdays = findViewById(R.id.txtcreaditdays);
        Securitycheque = findViewById(R.id.txtsecuritycheque);
        Securitydesposite = findViewById(R.id.txtsecuritydeposite);
        Postaladdress =findViewById(R.id.txtpostaladdress);
        Pincode = findViewById(R.id.txtpincode);
        Statename = findViewById(R.id.txtstatename);
        Telephoneno = findViewById(R.id.txttelephoneno);
        Birthdate = findViewById(R.id.txtbirthdate);
        Partnername = findViewById(R.id.txtpartnername);
        Partnerbirthdate = findViewById(R.id.txtpartnerbirthdate);
        Parementaddress =findViewById(R.id.txtparmentaddress);
        Dateofestablished = findViewById(R.id.txtestablisheddate);
        Bankaddress = findViewById(R.id.txtbankaddress);
        Vattinno = findViewById(R.id.txtvattinno);
        Csttinno = findViewById(R.id.txtcsttinno);
        Fertilizerno = findViewById(R.id.txtfertilizerno);



        // Only an exact match with this status text takes the offline path; any other string
        // returned by NetworkUtil goes online.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
            dbhandle.openToRead();
            // Fetches the stored profile rows for this customer id from the local database.
            ArrayList<Profile> questionBank = dbhandle.retrieveProfile(custid);
            System.out.println("####size" + questionBank.size());
            // Each row overwrites every field, so with several rows the last one wins; with zero
            // rows the fields keep their initial values (blank for the first four, null for the
            // rest).
            for (int i = 0; i < questionBank.size(); i++) {
                str_cname = ((Profile) questionBank.get(i)).getname();
                str_contactnumber = ((Profile) questionBank.get(i)).getmobileno();
                str_address = ((Profile) questionBank.get(i)).getaddress();
                str_emailid = ((Profile) questionBank.get(i)).getemail();
                UserName1 = ((Profile) questionBank.get(i)).getusername();
                FirmName1 = ((Profile) questionBank.get(i)).getfirmname();
                Panno1  = ((Profile) questionBank.get(i)).getpanno();
                Bankaccountno1 = ((Profile) questionBank.get(i)).getbankaccountno();
                Accounttype1 = ((Profile) questionBank.get(i)).getaccounttype();
                Ifccode1 = ((Profile) questionBank.get(i)).getrtgsifsccode();
                Creditlimit1 = ((Profile) questionBank.get(i)).getcreditlimit();
                Creaditdays1 = ((Profile) questionBank.get(i)).getcreditdays();
                Securitydesposite1 = ((Profile) questionBank.get(i)).getsecuritydeposite();
                Securitycheque1 = ((Profile) questionBank.get(i)).getsecuritychique();
                Postaladdress1 = ((Profile) questionBank.get(i)).getpostaladdress();
                Pincode1 = ((Profile) questionBank.get(i)).getpincode();
                Statename1 = ((Profile) questionBank.get(i)).getstatename();
                Telephoneno1 = ((Profile) questionBank.get(i)).gettelephone();
                Birthdate1 = ((Profile) questionBank.get(i)).getbirthdate();
                Partnername1 = ((Profile) questionBank.get(i)).getpartname();
                Partnerbirthdate1 = ((Profile) questionBank.get(i)).getpartbirthdate();
                Parementaddress1 = ((Profile) questionBank.get(i)).getparmentaddress();
                Dateofestablished1 = ((Profile) questionBank.get(i)).getdateofestablished();
                Bankaddress1 = ((Profile) questionBank.get(i)).getbankaddress();
                Vattinno1 = ((Profile) questionBank.get(i)).getvattinno();
                Csttinno1 = ((Profile) questionBank.get(i)).getcsttinno();
                Fertilizerno1 = ((Profile) questionBank.get(i)).getfertilizerno();
            }
            dbhandle.close();

            // The offline branch runs on the UI thread, so the views can be filled directly
            // without a background task.
            txtname.setText(str_cname);
            txtaddress1.setText(str_address);
            txtnumber.setText(str_contactnumber);
            txt_email.setText(str_emailid);
            UserName.setText(UserName1);
            Panno.setText(Panno1);
            Accounttype.setText(Accounttype1);
            Bankaccountno.setText(Bankaccountno1);
            Ifccode.setText(Ifccode1);
            Creditlimit.setText(Creditlimit1);
            Creaditdays.setText(Creaditdays1);
            Securitycheque.setText(Securitycheque1);
            Securitydesposite.setText(Securitydesposite1);
            Postaladdress.setText(Postaladdress1);
            Pincode.setText(Pincode1);
            Statename.setText(Statename1);
            Telephoneno.setText(Telephoneno1);
            Birthdate.setText(Birthdate1);
            Partnername.setText(Partnername1);
            Partnerbirthdate.setText(Partnerbirthdate1);
            Parementaddress.setText(Parementaddress1);
            Dateofestablished.setText(Dateofestablished1);
            Bankaddress.setText(Bankaddress1);
            Vattinno.setText(Vattinno1);
            Csttinno.setText(Csttinno1);
            Fertilizerno.setText(Fertilizerno1);
            FirmName.setText(FirmName1);
            } else {
                // Online path: the network call runs off the UI thread and the views are filled
                // later in GetProfile.onPostExecute.
                new GetProfile().execute();
            }

    }

    /**
     * Background loader for the online path; it reads custid and networkUtils from the activity
     * and writes the activity's staging fields.
     */
    public class GetProfile extends AsyncTask<String, Void, Void> {
        /**
         * Holds the parsed response object while doInBackground walks its "cust_details" array.
         */
        JSONObject data, sendData;
        String   success;
        /**
         * Set only in the catch block of doInBackground and read in onPostExecute to decide
         * whether to show the failure toast; it defaults to false.
         */
        boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is not cancelable, so the user cannot dismiss it until onPostExecute
            // runs.
            pDialog = new ProgressDialog(Activity_Customer_Profile.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... param) {
            // The request carries a single name/value pair, cust_id, taken from the intent extra.
            List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
            try {
                postParameters.add(new BasicNameValuePair("cust_id", custid));
                System.out.println("#####Customer_Id===" + custid);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Log.i("", "##" + postParameters.toString());
                // Sends the parameters to the customer endpoint and receives the response body as
                // text to be parsed as JSON below.
                String res = networkUtils.getNormalResponce("https://backend.example/new_web_services/customer_specific.php?", postParameters);
                Log.i("##", "##" + res);
                data = new JSONObject(res.toString());
                // A missing "cust_details" key, or a response that is not a JSON object, throws
                // here and is handled by the catch block, which sets failed.
                JSONArray dmArray = data.getJSONArray("cust_details");
                // As in the offline loop, each element overwrites all fields, so the last element
                // wins. Because getString throws on a missing key, one absent key stops the parse
                // part-way: for example, if "pincode" were missing, the fields up to
                // Postaladdress1 would hold new values and the later ones would keep their
                // previous values.
                for (int i = 0; i < dmArray.length(); i++) {
                    JSONObject object = dmArray.getJSONObject(i);
                    str_cname = object.getString("cust_name");
                    str_contactnumber = object.getString("cust_mob_no");
                    str_address = object.getString("cust_addr");
                    str_emailid = object.getString("cust_email");
                    UserName1 = object.getString("user");
                    FirmName1 = object.getString("firm_name");
                    Panno1 = object.getString("cust_pan_no");
                    Bankaccountno1 = object.getString("cust_bank_acc_no");
                    Accounttype1 = object.getString("cust_acc_type");
                    Ifccode1 = object.getString("cust_rtgs_ifsc_code");
                    Creditlimit1 = object.getString("credit_limit");
                    Creaditdays1 = object.getString("credit_days");
                    Securitydesposite1 = object.getString("seq_deposit");
                    Securitycheque1 = object.getString("seq_cheque");
                    Postaladdress1 = object.getString("postal_addr");
                    Pincode1 = object.getString("pincode");
                    Statename1 = object.getString("state_name");
                    Telephoneno1 = object.getString("telephone_no");
                    Birthdate1 = object.getString("cust_dob");
                    Partnername1 = object.getString("partner_name");
                    Partnerbirthdate1 = object.getString("partner_dob");
                    Parementaddress1 = object.getString("parmanent_addr");
                    Dateofestablished1 = object.getString("establish_date");
                    Bankaddress1 = object.getString("cust_bank_addr");
                    Vattinno1 = object.getString("cust_vat_tin");
                    Csttinno1 =object.getString("cust_c_s_t_tin");
                    Fertilizerno1 = object.getString("fertilizer_no");
                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void voids) {
            super.onPostExecute(voids);
            // Dismisses the dialog only if it is still showing, so a dialog that is already gone
            // is not dismissed a second time.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // On failure a toast is shown, but the views below are still filled from the staging
            // fields, which may hold partial, blank or null values.
            if (failed) {
                Toast.makeText(getApplicationContext(), "Unable to load profile. Please try again.", Toast.LENGTH_SHORT).show();
            }

            // onPostExecute runs on the UI thread, which is why the views are set here and not in
            // doInBackground; this block is the same field-to-view copy used by the offline
            // branch.
            txtname.setText(str_cname);
            txtaddress1.setText(str_address);
            txtnumber.setText(str_contactnumber);
            txt_email.setText(str_emailid);
            UserName.setText(UserName1);
            Panno.setText(Panno1);
            Accounttype.setText(Accounttype1);
            Bankaccountno.setText(Bankaccountno1);
            Ifccode.setText(Ifccode1);
            Creditlimit.setText(Creditlimit1);
            Creaditdays.setText(Creaditdays1);
            Securitycheque.setText(Securitycheque1);
            Securitydesposite.setText(Securitydesposite1);
            Postaladdress.setText(Postaladdress1);
            Pincode.setText(Pincode1);
            Statename.setText(Statename1);
            Telephoneno.setText(Telephoneno1);
            Birthdate.setText(Birthdate1);
            Partnername.setText(Partnername1);
            Partnerbirthdate.setText(Partnerbirthdate1);
            Parementaddress.setText(Parementaddress1);
            Dateofestablished.setText(Dateofestablished1);
            Bankaddress.setText(Bankaddress1);
            Vattinno.setText(Vattinno1);
            Csttinno.setText(Csttinno1);
            Fertilizerno.setText(Fertilizerno1);
            FirmName.setText(FirmName1);

        }

    }
}
