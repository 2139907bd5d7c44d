/*
 * Fetches the company holiday list once when the screen opens and shows it as rows of serial
 * number, id, date and reason. onCreate shows a progress dialog and posts an empty parameter map
 * on the shared Volley queue; the success listener fills four parallel lists from holiday_list for
 * Leave_Holiday_Adapter, while the error listener only closes the dialog and logs.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Leave_Holiday_Adapter;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;
import config.ProjectConfig;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The company's holidays (date and occasion), opened from the leave menu (Activity_Leave_Record).
 */
public class Holiday_List extends AppCompatActivity {
    ListView list;
    private ProgressDialog pDialog;
    /**
     * The four lists stay parallel: index i of each describes the same holiday.
     */
    ArrayList<String> sr_id_list = new ArrayList<String>();
    ArrayList<String> Holiday_Id_List = new ArrayList<String>();
    ArrayList<String> Holiday_Date_List = new ArrayList<String>();
    ArrayList<String> Holiday_Reason_List = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday__list);
        setSupportActionBar((Toolbar) findViewById(R.id.app_action_bar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.txt_name)).setText("Holiday List");

        list = (ListView) findViewById(R.id.listView);

        // Offline, the request ends in the error listener, which closes this dialog and leaves the
        // list without an adapter.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // The endpoint is sent no parameters, so an empty map goes with the POST.
        AppController.getInstance().getRequestQueue().add(new CustomRequest(Request.Method.POST, ProjectConfig.HOLIDAY_LIST,
                new HashMap<String, String>(), createRequestSuccessListener(), createRequestErrorListener()));
    }

    private Response.ErrorListener createRequestErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    JSONArray array = response.getJSONArray("holiday_list");
                    // Serial numbers count from 1: the first holiday gets "1", the second "2".
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        sr_id_list.add("" + (i + 1));
                        Holiday_Id_List.add(obj.getString("holiday_id"));
                        Holiday_Date_List.add(obj.getString("holiday_date"));
                        Holiday_Reason_List.add(obj.getString("holiday_reason"));
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                // Runs even when parsing failed, so an empty or partial list is shown.
                list.setAdapter(new Leave_Holiday_Adapter(Holiday_List.this, sr_id_list, Holiday_Id_List,
                        Holiday_Date_List, Holiday_Reason_List));
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
