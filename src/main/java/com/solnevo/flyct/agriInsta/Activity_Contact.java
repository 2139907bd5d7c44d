/*
 * Loads a company's contact details from a web service, shows them on this screen, and lets the
 * user dial the company's phone number. onCreate binds the text views, sets a tap handler on the
 * phone view, then sends one POST request through the app-wide Volley queue while a progress
 * dialog blocks the screen. The success listener reads the "company_details" array, stores some
 * values in fields and writes address, phone, email and link texts into the views. The error
 * listener only closes the dialog and logs. The dial handler reads the comp_phone_no field at tap
 * time, so what it dials depends on whether a response has already arrived.
 */
package com.solnevo.flyct.agriInsta;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Contact extends AppCompatActivity {
    Toolbar toolbar;
    TextView Txt_Address,Txt_Email,Txt_Website,Txt_Twitter,Txt_Linkedin,Txt_Facebook,Txt_youtube;
    ImageView Img_Logo;
    /**
     * These stay null until a successful response sets them; comp_phone_no is the only one read
     * outside the success listener.
     */
    String comp_name,url,comp_addr,comp_phone_no,comp_email,comp_fax_no;
    String facebook_link,linkedin_link,website,youtube,twitter_link,comp_head_office,bank_name,factory_addr;
    String godown_addr,comp_vision,comp_mission,comp_about;
    private ProgressDialog pDialog;
    TextView textViewcall;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        toolbar=(Toolbar)findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed on the line before, so the call must
        // stay after setSupportActionBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        Txt_Address=(TextView)findViewById(R.id.Txt_Address);
        Txt_Email=(TextView)findViewById(R.id.Txt_Email);
        Txt_Website=(TextView)findViewById(R.id.Txt_Website);
        Txt_Twitter=(TextView)findViewById(R.id.Txt_Twitter);
        Txt_Linkedin=(TextView)findViewById(R.id.Txt_Linkedin);
        Txt_Facebook=(TextView)findViewById(R.id.Txt_Facebook);
        Txt_youtube=(TextView)findViewById(R.id.Txt_youtube);
        textViewcall=(TextView) findViewById(R.id.textView5);
        textViewcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before a response arrives comp_phone_no is null and the fixed fallback URI is
                // used. Afterwards the stored value is turned into plain text with Html.fromHtml
                // and trimmed, so markup or surrounding whitespace from the server does not reach
                // the tel URI.
                Intent intent = comp_phone_no != null
                        ? new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", Html.fromHtml(comp_phone_no).toString().trim(), null))
                        : new Intent(Intent.ACTION_DIAL, Uri.parse("tel: +91 9000000000"));
                startActivity(intent);
            }
        });

        // The request starts only after every view is bound, because the success listener writes
        // into those views.
        makeJsonObjReqGetItem();
    }

    private void makeJsonObjReqGetItem() {
        pDialog = new ProgressDialog(Activity_Contact.this);
        pDialog.setMessage("Please wait...");
        // A non-cancelable dialog keeps the user waiting until one of the two listeners dismisses
        // it.
        pDialog.setCancelable(false);
        pDialog.show();
        // The map is empty, so the POST carries no parameters.
        HashMap<String, String> map = new HashMap();
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        requestQueue.add(new CustomRequest(Request.Method.POST, "https://contact-service.example/api/company_detail.php", map, createRequestSuccessListenerItem(), createRequestErrorListenerItem()));
    }
    private Response. ErrorListener createRequestErrorListenerItem() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismissing before anything else means a failed request still unblocks the
                // screen.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
            }
        };
    }
    private Response.Listener<JSONObject> createRequestSuccessListenerItem() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The dialog is closed before parsing, so a JSONException below still leaves the
                // screen usable.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + response.toString());
                try {
                    // If the key is missing, getJSONArray throws, and the views keep their layout
                    // text.
                    JSONArray array = response.getJSONArray("company_details");
                    // Each element overwrites the same fields and views, so with several entries
                    // the last one is shown. An empty array changes nothing, and the phone tap
                    // keeps using the fallback number.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        comp_about=jsonObject.getString("comp_about");
                        comp_name=jsonObject.getString("comp_name");
                        url=jsonObject.getString("comp_logo");
                        comp_addr=jsonObject.getString("comp_addr");
                        comp_phone_no=jsonObject.getString("comp_phone_no");
                        comp_email=jsonObject.getString("comp_email");
                        comp_fax_no=jsonObject.getString("comp_fax_no");

                        // values are not used, but a missing key still aborts parsing
                        jsonObject.getString("comp_tagline");
                        jsonObject.getString("bank_name");
                        jsonObject.getString("factory_addr");
                       // These links are read into local variables, so the like-named fields are
                       // not set by this method.
                       String facebook_link=jsonObject.getString("facebook_link");
                       String linkedin_link=jsonObject.getString("linkedin_link");
                       String twitter_link=jsonObject.getString("twitter_link");
                        jsonObject.getString("godown_addr");
                        jsonObject.getString("comp_head_office");
                       jsonObject.getString("comp_vision");
                       jsonObject.getString("comp_mission");
                       jsonObject.getString("core_purpose");
                       jsonObject.getString("core_values");
                       String youtube=jsonObject.getString("youtube_link");
                       String website=jsonObject.getString("website_link");

                        // Html.fromHtml renders any markup the server puts in these values, such
                        // as line breaks in an address.
                        Txt_youtube.setText(Html.fromHtml(youtube));
                        Txt_Website.setText(Html.fromHtml(website));
                        Txt_Address.setText(Html.fromHtml(comp_addr));
                        textViewcall.setText(Html.fromHtml(comp_phone_no));
                        Txt_Email.setText(Html.fromHtml(comp_email));
                        Txt_Facebook.setText(Html.fromHtml(facebook_link));
                        Txt_Linkedin.setText(Html.fromHtml(linkedin_link));
                        Txt_Twitter.setText(Html.fromHtml(twitter_link));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    System.out.println("## e:" + e);
                }
            }
        };
    }
}
