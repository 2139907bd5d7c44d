/*
 * Lists every complaint for a director, fetched once when the screen opens. onCreate sets up the
 * toolbar and list and starts the allComplents task. That task shows a blocking progress dialog
 * and downloads the report array on a background thread. It splits each entry into twelve parallel
 * lists, one per field. Back on the main thread it dismisses the dialog, shows a toast if anything
 * failed, and attaches a new adapter over the lists in either case.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Director_Allcomplents_Adapter;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Director_All_Complaints_Report extends AppCompatActivity {
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
    JSONObject jobj = null;
    Director_Allcomplents_Adapter adapter;
    ListView listView;
    /**
     * Parallel lists: index i of each holds one field of the i-th complaint, in the order the
     * adapter constructor expects them.
     */
    ArrayList<String> Comp_Id_List = new ArrayList<>();
    ArrayList<String> Cust_Id_List = new ArrayList<>();
    ArrayList<String> Cust_Name_List = new ArrayList<>();
    ArrayList<String> Emp_Name_List = new ArrayList<>();
    ArrayList<String> Comp_abt_List = new ArrayList<>();
    ArrayList<String> Comp_heading_List = new ArrayList<>();
    ArrayList<String> Comp_desc_List = new ArrayList<>();
    ArrayList<String> Comp_date_List = new ArrayList<>();
    ArrayList<String> Comp_time_List = new ArrayList<>();
    ArrayList<String> Comp_solve_List = new ArrayList<>();
    ArrayList<String> Comp_Status_List = new ArrayList<>();
    ArrayList<String> Comp_img_List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__all__complaints__report);
        Toolbar toolbar = findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();
        listView = findViewById(R.id.mixlistview);

        // The only load point, so the list is fetched each time the activity is created and there
        // is no refresh control.
        new allComplents().execute();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Downloads and parses the complaint report off the main thread, then binds it to the list on
     * the main thread.
     */
    public class allComplents extends AsyncTask<String, Void, Void> {
        JSONObject data;
        String success;
        /**
         * Set only in the catch, so its default false means the whole report was read.
         */
        boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_All_Complaints_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // Fresh lists are assigned on every run, so no rows from an earlier run remain.
            Comp_Id_List = new ArrayList<>();
            Cust_Id_List = new ArrayList<>();
            Cust_Name_List = new ArrayList<>();
            Emp_Name_List = new ArrayList<>();
            Comp_abt_List = new ArrayList<>();
            Comp_heading_List = new ArrayList<>();
            Comp_desc_List = new ArrayList<>();
            Comp_date_List = new ArrayList<>();
            Comp_time_List = new ArrayList<>();
            Comp_solve_List = new ArrayList<>();
            Comp_Status_List = new ArrayList<>();
            Comp_img_List = new ArrayList<>();


            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();

            try {

                String strResponse = networkUtils.getResponce("https://reports.example/web_services/director/view_complaints.php");
                Log.i("##", "#strResponse#: " + strResponse);

                data = new JSONObject(strResponse);
                // A missing report key, or a missing field in any entry, throws and ends the loop.
                // Rows parsed before that point stay in the lists.
                JSONArray array = data.getJSONArray("report");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);

                    // The local names don't reflect their contents; the add calls below decide
                    // which list each value goes to, for example com_id into Comp_Id_List.
                    String Employee_Id = obj.getString("com_id");
                    String Company = obj.getString("cust_id");
                    String tc = obj.getString("cust_name");
                    String tcomplent = obj.getString("emp_name");
                    String ysoc = obj.getString("com_about");
                    String nsoc = obj.getString("com_heading");
                    String ts = obj.getString("com_desc");
                    String lc = obj.getString("com_date");
                    String nunsoc = obj.getString("com_time");
                    String ts3 = obj.getString("com_solve_date");
                    String ts4 = obj.getString("com_status");
                    String ts5 = obj.getString("com_img");

                    // All twelve adds run for each entry only after all twelve reads succeed, so
                    // the lists always stay the same length.
                    Comp_Id_List.add(Employee_Id);
                    Cust_Id_List.add(Company);
                    Cust_Name_List.add(tc);
                    Emp_Name_List.add(tcomplent);
                    Comp_abt_List.add(ysoc);
                    Comp_heading_List.add(nsoc);
                    Comp_desc_List.add(ts);
                    Comp_date_List.add(lc);
                    Comp_time_List.add(nunsoc);
                    Comp_solve_List.add(ts3);
                    Comp_Status_List.add(ts4);
                    Comp_img_List.add(ts5);

                }

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (pDialog.isShowing())
                pDialog.dismiss();
            // There is no early return here, so after a failure the adapter is still built over
            // the partly filled or empty lists.
            if (failed)
                Toast.makeText(Director_All_Complaints_Report.this, "Unable to load complaints", Toast.LENGTH_LONG).show();
            // The arguments follow the JSON field order: com_id, cust_id, cust_name, emp_name,
            // com_about, com_heading, com_desc, com_date, com_time, com_solve_date, com_status and
            // com_img.
            adapter = new Director_Allcomplents_Adapter(Director_All_Complaints_Report.this, Comp_Id_List, Cust_Id_List, Cust_Name_List, Emp_Name_List, Comp_abt_List, Comp_heading_List, Comp_desc_List, Comp_date_List, Comp_time_List, Comp_solve_List, Comp_Status_List, Comp_img_List);
            listView.setAdapter(adapter);
        }
    }
}
