/*
 * Collects free-text feedback and posts it, together with the local customer id, to a backend
 * service. onCreate reads the stored users to pick the id and wires the submit button, which
 * rejects empty text with a popup or else starts FeedbackToServer. The task posts c_id and f_data
 * in the background and keeps the server's Sucess string in result1. On the UI thread it then
 * clears the field and thanks the user on an exact match, or asks for a retry otherwise.
 * alertMessage shows each message in the same popup, and closing the thank-you popup leaves for
 * the home screen.
 */
package com.solnevo.flyct.agriInsta;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Activity_Feedback extends AppCompatActivity {
    private ProgressDialog pDialog;
    Toolbar toolbar;
    Button btnsubmit;
    EditText editTextfeedback;
    SQLiteAdapter dbhelper;
    NetworkUtils networkUtils;
    /**
     * str_feeback is set by the click handler before the task starts and is read later in
     * doInBackground.
     */
    String userid,str_feeback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        // Calling a custom Toolbar which we have created!
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbhelper = new SQLiteAdapter(getApplicationContext());
        networkUtils = new NetworkUtils();
        dbhelper.openToRead();
        ArrayList<User> userData = dbhelper.retrieveAllUser();
        System.out.println("## userdata size:"+userData.size());
        // As the loop overwrites userid, the last stored user's id wins; with no users userid
        // stays null.
        for(int i=0;i<userData.size();i++){
            userid= userData.get(i).getCust_id();
            System.out.println("## custid:" + userid);

        }
        dbhelper.close();

        editTextfeedback = (EditText) findViewById(R.id.p_e22);
        btnsubmit = (Button) findViewById(R.id.f_feedback);
        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_feeback = editTextfeedback.getText().toString();
                // Only the empty string is rejected, so whitespace-only text is still sent.
                if (str_feeback.equals("")){
                    alertMessage("Please Enter Feedback.");
                } else {
                    new FeedbackToServer().execute();
                }

            }
        });
    }
                /**
                 * Builds a non-cancelable popup from popup_window; what the close button does
                 * depends on the exact message text, so the thank-you string here must match the
                 * one passed from onPostExecute.
                 */
                void alertMessage(String message) {
                final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView title = (TextView) dialog.findViewById(R.id.tv_popup);
        title.setText(""+message);
        Button close = (Button) dialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                    dialog.dismiss();
                    // Only the thank-you message finishes this screen and opens the home screen;
                    // every other message just closes the popup.
                    if (message.equals("Thank you for your Feedback")) {
                        finish();
                        Intent intent = new Intent(getApplicationContext(),Activity_Home.class);
                        startActivity(intent);
                    }
        }});
        dialog.show();
        }

    private class FeedbackToServer extends AsyncTask<Void, Void, Void> {
        /**
         * Starts empty, so any failure before the reply is read leads to the retry message.
         */
        String result1 = "";

        protected void onPreExecute() {
            super.onPreExecute();
            // Indeterminate and not cancelable, so it stays up until onPostExecute dismisses it.
            pDialog = ProgressDialog.show(Activity_Feedback.this, "","Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... strings) {
            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            try {
                pairs.add(new BasicNameValuePair("c_id", userid));
                pairs.add(new BasicNameValuePair("f_data", str_feeback));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Log.i("","##"+pairs.toString());
                String result = networkUtils
                        .getNormalResponce(
                                "https://backend.example/services/feedback.php?",
                                pairs);
                    Log.i("##", "##" + result);

                    JSONObject data = new JSONObject(result);
                    // The key is spelled as the service returns it; a missing key or a non-JSON
                    // reply throws and leaves result1 empty.
                    result1 = data.getString("Sucess");
                    Log.i("##", "###"+result1);

                    if (result1.equals("One Record sucessfully insereted.")) {

                    }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void sResponse) {
            super.onPostExecute(sResponse);
            pDialog.dismiss();
            // Success is recognised only by this exact string; any other reply, including
            // different wording, shows the retry message.
            if (result1.equals("One Record sucessfully insereted.")) {
                // Resets the field to empty with the Feedback hint showing.
                editTextfeedback.setText("");
                editTextfeedback.setHint("Feedback");
                alertMessage("Thank you for your Feedback");
            } else {
                alertMessage("Feedback not submitted,please try again.!");
            }
        }
    }
    }
