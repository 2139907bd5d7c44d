/*
 * Loads the district list, saves each district into the local SQLite table and shows the list on
 * screen. onCreate reads the stored user and then starts Get_Daily_Report_Addressdata, which
 * fetches and stores districts off the UI thread and binds the adapter when done.
 * makeJsonGETCollection does the same work through Volley, with different request parameters and a
 * different clearing order. Both paths share pDialog and the district lists, and each replaces the
 * lists before filling them, so whichever path runs later replaces the other's lists.
 */
package com.solnevo.flyct.agriInsta;

import adapters.District_Adapter;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class District_List extends AppCompatActivity{
    Toolbar toolbar;
    ListView listView;
    SQLiteAdapter dbhandle;
    District_Adapter district_adapter;
    EditText Edt_Search;
    TextView tv_tittle, Count;
    int SIZE;
    String PAGE, ROWCOUNT;
    String Employee_Id, Employee_Name;
    Double order = 0.0, expenses = 0.0, payment = 0.0, dealer = 0.0;
    TextView Txt_Order, Txt_Expenses, Txt_Payment, Txt_Dealer;
    String tDealer;
    private Typeface tf;

    boolean flag_loading = false;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    SQLiteAdapter sqLiteAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_district__list);


        toolbar=(Toolbar)findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(getApplicationContext());
        tf = Typeface.createFromAsset(getAssets(), "Calibri.ttf");

        dbhandle.openToRead();

        ArrayList<User> uf = dbhandle.retrieveAllUser();
        // The last user row wins for both id and name; with no rows both stay null.
        for (int u = 0; u < uf.size(); u++) {

            Employee_Id = uf.get(u).getCust_id();
            System.out.println("###Employee_Id====" + Employee_Id);

            Employee_Name = uf.get(u).getCust_name();
            System.out.println("###Employee_Name====" + Employee_Name);

        }

        dbhandle.close();

        listView = (ListView) findViewById(R.id.mixlistview);
        Edt_Search = (EditText)findViewById(R.id.Edt_Search);
        tv_tittle = (TextView)findViewById(R.id.tv_tittle);
        Count = (TextView)findViewById(R.id.tv_count);
        Count.setVisibility(View.GONE);
        tv_tittle.setText("District List");
        Edt_Search.setTypeface(tf);
        tv_tittle.setTypeface(tf);

        // Started only after the views are bound, since onPostExecute sets the adapter on
        // listView.
        new Get_Daily_Report_Addressdata().execute();

    }

    public void makeJsonGETCollection() {

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Clears stored districts before the request is sent, so a failed request leaves the table
        // empty. The AsyncTask path differs: it clears only after a district table arrives.
        dbhandle.openToWrite();
        dbhandle.delete_District();
        dbhandle.close();

        District_Id_List = new ArrayList<String>();
        District_Name_List = new ArrayList<String>();
        District_Download_Status_List = new ArrayList<String>();


        Map<String, String> params = new HashMap<String, String>();


        params.put("lang_type", "1");

        RequestQueue queue = AppController.getInstance().getRequestQueue();
        CustomRequest jsRequest = new CustomRequest(Request.Method.POST,
                "https://reports.example/web_services/daily_report_offline/offline_district_list.php",
                params, createRequestSuccessListenerCollection(),
                createRequestErrorListenerCollection());
        // Each attempt allows 25000 ms. DefaultRetryPolicy grows the timeout by the backoff
        // multiplier on each retry, so with the default single retry and multiplier 1 the second
        // attempt waits 25000 + 25000 × 1 = 50000 ms.
        int socketTimeout = 25000;//25 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsRequest.setRetryPolicy(policy);
        queue.add(jsRequest);
    }

    private Response.ErrorListener createRequestErrorListenerCollection() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the dialog is dismissed; the table was already cleared and no adapter is
                // set.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }

    JSONObject jobj = null;
    /**
     * These are parallel lists: index i of the id and name lists come from the same district row,
     * and both are replaced at the start of each load.
     */
    ArrayList<String> District_Id_List = new ArrayList<String>();
    ArrayList<String> District_Name_List = new ArrayList<String>();
    ArrayList<String> District_Download_Status_List = new ArrayList<String>();

    private Response.Listener<JSONObject> createRequestSuccessListenerCollection() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // A missing array or key throws to the catch; districts inserted before then
                    // stay in the table, and no adapter is set for that response.
                    JSONArray jArray = response.getJSONArray("district_table");


                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jsonObject = jArray.getJSONObject(i);

                        String dt_id = jsonObject.getString("dt_id");
                        String dt_district = jsonObject.getString("dt_district");


                        System.out.println("######Customer name=====" + dt_district);


                        System.out.println("###Distname==" + dt_district);
                        // The database is opened and closed around each single insert, so every
                        // row is written on its own.
                        dbhandle.openToWrite();
                        dbhandle.insertDistrict(dt_id, dt_district);
                        dbhandle.close();

                        District_Id_List.add(dt_id);
                        District_Name_List.add(dt_district);

                    }

                    district_adapter = new District_Adapter(District_List.this, District_Id_List,District_Name_List);

                    listView.setAdapter(district_adapter);

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
            }
        };
    }






    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // finish closes the screen, and the item still goes on to the superclass handler.
        if(id == android.R.id.home){
            finish();


        }


        return super.onOptionsItemSelected(item);
    }













    /**
     * onPreExecute shows the dialog on the UI thread, and doInBackground does the network and
     * database work on a background thread and fills the shared lists. onPostExecute then binds
     * those lists on the UI thread, after the background step has finished.
     */
    private class Get_Daily_Report_Addressdata extends AsyncTask<Void, Void, Void> {

        JSONObject data, data2;
        /**
         * Set when any step in doInBackground throws, so onPostExecute can warn while still
         * showing the partial list.
         */
        boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog is indeterminate and not cancelable, so the screen stays blocked until
            // onPostExecute dismisses it.
            pDialog = ProgressDialog.show(District_List.this, "", "Please Wait  offline data is downloading...!!!", true, false);

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // Reset here so a repeated run does not append to districts from an earlier load.
            District_Id_List = new ArrayList<String>();
            District_Name_List = new ArrayList<String>();
            District_Download_Status_List = new ArrayList<String>();



            List<NameValuePair> params = new ArrayList<NameValuePair>();

            try {

                params.add(new BasicNameValuePair("et_id", Employee_Id));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.i("", "##" + params.toString());
                // A blocking call, allowed here because doInBackground runs off the UI thread. The
                // returned text must parse as a JSON object, or the catch sets failed.
                String json = networkUtils.getNormalResponce("https://reports.example/web_services/daily_report_offline/offline_district_list.php", params);
                Log.i("##", "##" + json);

                data = new JSONObject(json);

                JSONArray jArray = data.getJSONArray("district_table");

                // Cleared only once the response holds a district table; if parsing a row fails,
                // the table holds only rows parsed before the failure.
                dbhandle.openToWrite();
                dbhandle.delete_District();
                dbhandle.close();


                // The lists and the table grow together, so after a failure at index 3 both hold
                // rows 0 to 2.
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject = jArray.getJSONObject(i);

                    String dt_id = jsonObject.getString("dt_id");
                    String dt_district = jsonObject.getString("dt_district");



                    System.out.println("###Distname==" + dt_district);
                    dbhandle.openToWrite();
                    dbhandle.insertDistrict(dt_id, dt_district);
                    dbhandle.close();

                    District_Id_List.add(dt_id);
                    District_Name_List.add(dt_district);



                }

            } catch (Exception e) {
                // Any exception lands here, including one from the request before the table is
                // cleared, in which case the stored districts are left untouched.
                failed = true;
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The adapter is set even on failure and shows whatever rows were parsed, possibly
            // none.
            pDialog.dismiss();

            district_adapter = new District_Adapter(District_List.this, District_Id_List, District_Name_List);

            listView.setAdapter(district_adapter);
            if (failed) {
                Toast.makeText(District_List.this, "Unable to download district list", Toast.LENGTH_LONG).show();
            }
        }


    }
}
