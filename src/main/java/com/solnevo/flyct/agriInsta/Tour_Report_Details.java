/*
 * Shows the points of one projected tour whose id arrives as extra "Tour_id". onCreate shows a
 * progress dialog and posts the id as pt_id on the shared Volley queue. The success listener turns
 * each item of project_tour_details into five parallel lists (serial number, id, date, place,
 * purpose) for Detail_Tour_Adapter; the error listener closes the dialog and logs, leaving the
 * list empty.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Detail_Tour_Adapter;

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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The points (date, place, purpose) of one of the user's own projected tours, opened from the "View" button of
 * Activity_View_Tour's rows with the tour id as "Tour_id".
 */
public class Tour_Report_Details extends AppCompatActivity {
    ListView list;
    private ProgressDialog pDialog;
    String Tour_Id;
    /**
     * Parallel lists: index i in all five describes the same tour point.
     */
    ArrayList<String> detail_srno_list = new ArrayList<String>();
    ArrayList<String> detail_id_list = new ArrayList<String>();
    ArrayList<String> detail_date_list = new ArrayList<String>();
    ArrayList<String> detail_place_list = new ArrayList<String>();
    ArrayList<String> detail_purpose_list = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour__report__details);
        setSupportActionBar((Toolbar) findViewById(R.id.app_action_bar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.txt_name)).setText("Tour Report Details");

        list = (ListView) findViewById(R.id.listView);
        // Without the extra Tour_Id is null, and that null goes into the request parameters.
        Tour_Id = getIntent().getStringExtra("Tour_id");

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        // Not cancellable; closed by whichever of the two listeners Volley calls.
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("pt_id", Tour_Id);
        AppController.getInstance().getRequestQueue().add(new CustomRequest(Request.Method.POST, ProjectConfig.TOUR_REPORT_DETAILS,
                params, createRequestSuccessListener(), createRequestErrorListener()));
    }

    private Response.ErrorListener createRequestErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                // The failure only reaches the log; the list gets no adapter and stays blank.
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
                    JSONArray array = response.getJSONArray("project_tour_details");
                    // Serial numbers count from 1, so the second point shows "2".
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        detail_srno_list.add("" + (i + 1));
                        detail_id_list.add(obj.getString("ptd_id"));
                        detail_date_list.add(obj.getString("ptd_date"));
                        detail_place_list.add(obj.getString("ptd_place"));
                        detail_purpose_list.add(obj.getString("ptd_purpose"));
                    }
                } catch (Exception e) {
                    // A missing key stops parsing; points read before it are kept and shown.
                    System.out.println("Error in http connection " + e.toString());
                }
                // Set after parsing even when it failed or the array was empty, showing whatever
                // was read.
                list.setAdapter(new Detail_Tour_Adapter(Tour_Report_Details.this, detail_srno_list, detail_id_list,
                        detail_date_list, detail_place_list, detail_purpose_list));
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen and returns to the one that opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
