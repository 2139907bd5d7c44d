/*
 * Shows the last tracked position of the employee whose id arrives as extra "id". onCreate binds
 * four text views and starts CurrentLocation, which shows a progress dialog, posts et_id through
 * NetworkUtils off the main thread, keeps the last object of the returned location array, and back
 * on the main thread fills latitude, longitude, battery and date, or writes a message into the
 * latitude view.
 */
package com.solnevo.flyct.agriInsta;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import config.ProjectConfig;

/**
 * Shows the last tracked position of one employee. Started by the director's employee lists
 * (Director_Adaptor, Director_Employee_Report_Adapter) with the employee's et_id as extra "id".
 */
public class Location extends AppCompatActivity {

    String Emp_Id;
    TextView tv_Latitude, tv_Longitude, tv_Battery, tv_Date;
    ProgressDialog pDialog;
    NetworkUtils networkUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        Toolbar toolbar = findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);

        networkUtils = new NetworkUtils();
        // A missing extra leaves Emp_Id null, which the form encoder in NetworkUtils sends as an
        // empty et_id.
        Emp_Id = getIntent().getStringExtra("id");

        tv_Latitude = (TextView) findViewById(R.id.tv_latitude);
        tv_Longitude = (TextView) findViewById(R.id.tv_longitude);
        tv_Battery = (TextView) findViewById(R.id.tv_battery);
        tv_Date = (TextView) findViewById(R.id.tv_date);

        new CurrentLocation().execute();
    }

    /** Fetches the employee's last position; with none the screen says so. */
    class CurrentLocation extends AsyncTask<String, Void, Void> {

        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask runs these in that order.
         */
        JSONObject location;
        /**
         * Separates a network or parse error from an empty answer, so each gets its own message.
         */
        boolean failed;

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(Location.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("et_id", Emp_Id));
            try {
                JSONArray list = new JSONObject(networkUtils.getNormalResponce(ProjectConfig.EMPLOYEETRACK, nameValuePairs))
                        .getJSONArray("location");
                // The last element is the one shown; an empty array leaves location null and "No
                // Location Found" appears.
                if (list.length() > 0) {
                    location = list.getJSONObject(list.length() - 1);
                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // With no location only the latitude view gets the message; the other three keep their
            // layout text.
            if (location == null) {
                tv_Latitude.setText(failed ? "Unable to load location...!!!" : "No Location Found...!!!");
                return;
            }
            // optString gives an empty string for a missing key, so a partial record still shows
            // its labels, e.g. "Battery: %".
            tv_Latitude.setText("Latitude: " + location.optString("latitude"));
            tv_Longitude.setText("Longitude: " + location.optString("longitude"));
            tv_Battery.setText("Battery: " + location.optString("battery") + "%");
            tv_Date.setText("On: " + location.optString("date") + ", " + location.optString("time"));
        }
    }
}
