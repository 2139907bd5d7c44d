/*
 * Shows the company's bank name and lets the user share it as plain text. When offline it reads
 * every cached bank row from the local database; when online it queues a POST on the shared Volley
 * queue and sets the name in the success listener. Both paths write the latest name into
 * Bank_name, which the share click handler reads only when tapped, so a tap before the response
 * arrives shares the value held at that moment.
 */
package com.solnevo.flyct.agriInsta;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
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

import database.SQLiteAdapter;
import database.bank;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Company_details extends AppCompatActivity {
    ImageView Img_Logo;
    Toolbar toolbar;
    private ProgressDialog pDialog;
    TextView txt_shareimage;
    TextView txtbankname, txtaccountnumber, txt_ifsc;
    /**
     * Bank_name is written by the offline loop or the success listener and read by the share
     * handler.
     */
    String USERID, Bank_name;
    String PayId;

    SQLiteAdapter dbhandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_details);
        toolbar = findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(intent);
            }
        });
        txt_shareimage = (TextView) findViewById(R.id.txt_shareimage);
        txtbankname = (TextView) findViewById(R.id.txtbankname);
        // Lets the user select and copy the bank name directly from the screen.
        txtbankname.setTextIsSelectable(true);
        txtaccountnumber = (TextView) findViewById(R.id.txtaccountnumber);
        txt_ifsc = (TextView) findViewById(R.id.txt_ifsc);

        // Offline: show the bank details cached in the local database
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();

            dbhandle.openToRead();
            // Each row overwrites Bank_name and the view, so the last row's name is the one shown
            // and shared; with zero rows Bank_name stays null.
            ArrayList<bank> countries = dbhandle.retrieveAllBank();

            System.out.println("####size" + String.valueOf(countries.size()));
            for (int i = 0; i < countries.size(); i++) {

                Bank_name = countries.get(i).getbank_name();

                // fromHtml renders markup in the stored name, e.g. "<b>X Bank</b>" displays as
                // bold "X Bank".
                txtbankname.setText(Html.fromHtml(Bank_name));

            }
            // Closed right after the loop, since nothing else in this screen reads the database.
            dbhandle.close();

        }else {
            // Returns as soon as the request is queued; Bank_name is set later by the success
            // listener.
            makeJsonGETCustomer();
        }
        // Set in both paths. If Bank_name is still null (no cached rows, or the response has not
        // arrived yet), an empty bank name is shared in its place.
        txt_shareimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Concatenating the Spanned result converts it to plain text, so a name "<b>X
                // Bank</b>" is shared as "Example Company", a blank line, "Bank Details:" and then
                // "X Bank".
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Example Company\n\n" + "Bank Details:\n" + Html.fromHtml(Bank_name == null ? "" : Bank_name));
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });

    }
    /**
     * Sends a POST with an empty parameter map on the shared queue. The dialog cannot be cancelled by
     * the user, so it stays up until either listener dismisses it.
     */
    private void makeJsonGETCustomer() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        String urllink = "https://company.example/web_services/company_bank_detail.php";


        // Empty, so the request sends no parameters.
        Map<String, String> jsonParams = new HashMap<String, String>();


        RequestQueue queue = AppController.getInstance().getRequestQueue();

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, urllink, jsonParams, createRequestSuccessListenerCustomer(),
                createRequestErrorListenerCustomer());
        queue.add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismissed only if still visible; the error is then logged and the bank name view
                // keeps its current text.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // A missing or non-array "company_details" throws here and lands in the catch,
                    // leaving Bank_name unchanged.
                    JSONArray jsonArray = response.getJSONArray("company_details");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // Each element overwrites Bank_name and the view, so the last element's
                        // name wins.
                        Bank_name = jsonObject.getString("bank_name");
                        txtbankname.setText(Html.fromHtml(Bank_name));
                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
            }
        };
    }
}
