/*
 * Shows the details of one payment, identified by the "PayId" intent extra. When the connectivity
 * status string reads "Not connected to Internet", it fills nine TextViews from the matching row
 * of the local Payment table. Otherwise it POSTs pay_id through Volley and fills the same views
 * from the server's "payment_details" array. In both paths, bank name, branch name and account
 * number fall back to "-" when reading them throws. The Up arrow opens
 * Activity_Customerall_old_Payment rather than just closing the screen.
 */
package com.solnevo.flyct.agriInsta;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.Payment;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Payment_customer_detailpage extends AppCompatActivity {
    ImageView Img_Logo;
    String USERID, PayId;
    SQLiteAdapter dbhandle;
    private ProgressDialog pDialog;
    Toolbar toolbar;
    TextView txt_paydate;

    TextView txtname, txtpayby, txtamount, txtremark, txtcompname;
    TextView txtbankname, txtbranchname, txtaccountnumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_customer_detailpage);
        dbhandle = new SQLiteAdapter(getApplicationContext());

        // The launching intent must carry extras containing "PayId". getExtras() returns null when
        // there are none, and this line would then throw.
        PayId = getIntent().getExtras().getString("PayId");
        System.out.println("#####payid:" + PayId);
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);

        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });

        /*******************************************Get Cust_Id From the local database**********************************************************************************/


        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        System.out.println("## userdata size:" + userdata.size());
        for (int k = 0; k < userdata.size(); k++) {
            // Overwrites the value from getUSerID(), so USERID ends as the cust_id of the last
            // user row.
            USERID = userdata.get(k).getCust_id();
        }
        dbhandle.close();


        /*******************************************linking with xml ID**********************************************************************************/
        txtname = (TextView) findViewById(R.id.txtname);
        txtamount = (TextView) findViewById(R.id.txtamount);
        txtcompname = (TextView) findViewById(R.id.txtcompname);
        txt_paydate = (TextView) findViewById(R.id.txt_paydate);
        txtpayby = (TextView) findViewById(R.id.txtpayby);
        txtbankname = (TextView) findViewById(R.id.txtbankname);
        txtbranchname = (TextView) findViewById(R.id.txtbranchname);
        txtaccountnumber = (TextView) findViewById(R.id.txtaccountnumber);
        txtremark = (TextView) findViewById(R.id.txtremark);

        // Only this exact status string selects the offline path; any other status takes the
        // network request.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
            dbhandle.openToRead();

            ArrayList<Payment> payment = dbhandle.retrieveAllPayment();
            System.out.println("####size" + payment.size());
            for (int i = 0; i < payment.size(); i++) {
                // Rows whose payid differs are skipped. If several rows match, the last one's
                // values remain on screen; if none match, the views keep their layout text.
                if (!payment.get(i).getpayid().equals(PayId)) continue;

                String name1 = payment.get(i).getcustomername();
                String amount1 = payment.get(i).getamount();
                String paydate1 = payment.get(i).getpaydate();
                String payby1 = payment.get(i).getpayby();
                String remark1 = payment.get(i).getremark();
                String compname1 = payment.get(i).getcompanyname();
                // "-" stays on screen if the getter throws, so one bad optional field does not
                // stop the rest from showing.
                String bname = "-";
                try {
                    bname = payment.get(i).getbankname();
                } catch (Exception fee) {
                }
                String brname = "-";
                try {
                    brname = payment.get(i).getbranchname();
                } catch (Exception fee) {
                }

                String acoount = "-";
                try {
                    acoount = payment.get(i).getaccountno();
                } catch (Exception fee) {
                }


                txtname.setText(name1);
                txtamount.setText(amount1);
                txtcompname.setText(compname1);
                txt_paydate.setText(paydate1);
                txtpayby.setText(payby1);
                txtbankname.setText(bname);
                txtbranchname.setText(brname);
                txtaccountnumber.setText(acoount);
                txtremark.setText(remark1);


            }
            // Closed only after the loop, because every iteration reads from the open database.
            dbhandle.close();
        } else {

            makeJsonGETCustomer();


        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up opens the old-payment list screen; the super call below still runs and supplies
            // the return value.
            Intent intent = new Intent(getApplicationContext(), Activity_Customerall_old_Payment.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
    }


    /***************************************************************Json request for getcustomer******************************************************/
    private void makeJsonGETCustomer() {
        // The dialog stays up until the success or error listener dismisses it.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<>();
        // pay_id is the only request parameter; it is the id taken from the intent extras.
        params.put("pay_id", PayId);


        RequestQueue requestQueue;
        // Uses the shared queue from the AppController singleton.
        requestQueue = AppController.getInstance().getRequestQueue();

        // The listener types show the success path receives a JSONObject. Both listeners are
        // created per request by the helper methods below.
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                "https://payments-api.example/web_services/old_payment_customer_detail.php", params, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());

        requestQueue.add(jsObjRequest);

    }

    private com.android.volley.Response.ErrorListener createRequestErrorListenerCustomer() {
        return new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                // Errors are only logged: no message reaches the user and the fields keep their
                // layout text.
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private com.android.volley.Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                try {
                    // Every element rewrites all nine views, so when the array holds several
                    // entries, the last one is what stays visible.
                    JSONArray jarray = response.getJSONArray("payment_details");

                    for (int k = 0; k < jarray.length(); k++) {
                        JSONObject arraydetails = jarray.getJSONObject(k);


                        String name = arraydetails.getString("cust_name");
                        String amount = arraydetails.getString("amt");
                        String paydate = arraydetails.getString("pay_date");
                        String payby = arraydetails.getString("pay_by");
                        String remark = arraydetails.getString("pay_remark");
                        String compname = arraydetails.getString("comp_name");
                        String bname = "-";
                        try {
                            // org.json getString throws JSONException for a missing key, so a
                            // response without bank_name leaves "-" shown.
                            bname = arraydetails.getString("bank_name");
                        } catch (Exception fee) {
                        }
                        String brname = "-";
                        try {
                            brname = arraydetails.getString("branch_name");
                        } catch (Exception fee) {
                        }

                        String acoount = "-";
                        try {
                            acoount = arraydetails.getString("acc_no");
                        } catch (Exception fee) {
                        }

                        txtname.setText(name);
                        txtamount.setText(amount);
                        txtcompname.setText(compname);
                        txt_paydate.setText(paydate);
                        txtpayby.setText(payby);
                        txtbankname.setText(bname);
                        txtbranchname.setText(brname);
                        txtaccountnumber.setText(acoount);
                        txtremark.setText(remark);


                    }

                } catch (Exception e) {
                    // A missing required key such as cust_name aborts the loop here. Views filled
                    // by earlier elements remain.
                    System.out.println("Error in http connection " + e.toString());
                }

                // The raw response is logged after parsing, whether or not parsing succeeded.
                Log.i("##", "##" + response.toString());

            }
        };
    }

}
