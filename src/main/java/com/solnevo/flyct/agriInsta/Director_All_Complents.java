/*
 * Shows a director the full list of complaints fetched from a web service. onCreate sets up the
 * toolbar and list view, then starts the allComplents task. The task shows a blocking progress
 * dialog, downloads and parses a JSON "report" array on a background thread into twelve parallel
 * string lists, then on the UI thread dismisses the dialog and binds those lists to an adapter.
 * The lists are activity fields shared by the task and the adapter, and a toast reports a failed
 * fetch or parse.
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

import org.json.JSONArray;
import org.json.JSONObject;

public class Director_All_Complents extends AppCompatActivity {

    NetworkUtils networkUtils;
    ListView listView;
    JSONObject jobj = null;

    /**
     * Parallel lists with one field per complaint each; index i in every list refers to the same
     * complaint, so they must always grow together.
     */
    ArrayList<String> Comp_Id_List ;
    ArrayList<String> Cust_Id_List;
    ArrayList<String> Cust_Name_List ;
    ArrayList<String> Emp_Name_List ;
    ArrayList<String> Comp_abt_List ;
    ArrayList<String> Comp_heading_List ;
    ArrayList<String> Comp_desc_List ;
    ArrayList<String> Comp_date_List ;
    ArrayList<String> Comp_time_List ;
    ArrayList<String> Comp_solve_List ;
    ArrayList<String> Comp_Status_List ;
    ArrayList<String> Comp_img_List ;


    Director_Allcomplents_Adapter adapter;

    /**
     * Creates the lists up front so the fields are never null, even before the background task
     * replaces them.
     */
    public Director_All_Complents() {
        Comp_Id_List=new ArrayList<String>();
        Cust_Id_List=new  ArrayList<String>();
        Cust_Name_List=new  ArrayList<String>();
        Emp_Name_List=new  ArrayList<String>();
        Comp_abt_List=new  ArrayList<String>();
        Comp_heading_List=new  ArrayList<String>();
        Comp_desc_List=new  ArrayList<String>();
        Comp_date_List=new  ArrayList<String>();
        Comp_time_List =new  ArrayList<String>();
        Comp_solve_List=new  ArrayList<String>();
        Comp_Status_List=new  ArrayList<String>();
        Comp_img_List =new  ArrayList<String>();
    }

    /**
     * Created in the task's onPreExecute and dismissed in its onPostExecute.
     */
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director_all_complents);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);

        // getSupportActionBar is not null here because setSupportActionBar was just given the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        networkUtils =new NetworkUtils();
        listView = (ListView) findViewById(R.id.mixlistview);
        // Starts the download off the main thread; the list stays empty until onPostExecute sets
        // the adapter.
        new allComplents().execute();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen and returns to the previous one.
        if (id == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public class allComplents extends AsyncTask<String, Void, Void>
    {
        JSONObject data;
        String success;
        /**
         * Set only in the catch block, so it stays false when every complaint parses;
         * onPostExecute reads it to decide on the toast.
         */
        boolean failed;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_All_Complents.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }
        @Override
        protected Void doInBackground(String... params)
        {
            // Fresh lists on each run, so running the task again does not append duplicate rows to
            // the old ones.
            Comp_Id_List=new ArrayList<String>();
            Cust_Id_List=new  ArrayList<String>();
            Cust_Name_List=new  ArrayList<String>();
            Emp_Name_List=new  ArrayList<String>();
            Comp_abt_List=new  ArrayList<String>();
            Comp_heading_List=new  ArrayList<String>();
            Comp_desc_List=new  ArrayList<String>();
            Comp_date_List=new  ArrayList<String>();
            Comp_time_List =new  ArrayList<String>();
            Comp_solve_List=new  ArrayList<String>();
            Comp_Status_List=new  ArrayList<String>();
            Comp_img_List =new  ArrayList<String>();

            JSONObject obj = null;
            try {

                String strResponse = networkUtils
                        .getResponce("https://portal.example/new_web_services/director/view_complaints.php");
                Log.i("##", "#strResponse#: " + strResponse);
                data = new JSONObject(strResponse);
                // getJSONArray throws if "report" is missing or is not an array, which lands in
                // the catch and marks the load as failed.
                JSONArray jsonArray = data.getJSONArray("report");
                for (int i = 0; i < jsonArray.length(); i++) {
                    obj = jsonArray.getJSONObject(i);

                    // All twelve getString calls run before any add, so a complaint missing a key
                    // throws before touching the lists and they stay equal in length. For example,
                    // if the third object lacks "com_img", the first two complaints remain in
                    // every list and the third is left out of all of them.
                    String comp_id = obj.getString("com_id");
                    String cust_id = obj.getString("cust_id");
                    String cust_name = obj.getString("cust_name");
                    String emp_name = obj.getString("emp_name");
                    String com_about = obj.getString("com_about");
                    String com_heading = obj.getString("com_heading");
                    String com_desc = obj.getString("com_desc");
                    String com_date = obj.getString("com_date");
                    String com_time = obj.getString("com_time");
                    String com_solve_date = obj.getString("com_solve_date");
                    String com_status = obj.getString("com_status");
                    String com_img = obj.getString("com_img");


                    Comp_Id_List.add(comp_id);
                    Cust_Id_List.add(cust_id);
                    Cust_Name_List.add(cust_name);
                    Emp_Name_List.add(emp_name);
                    Comp_abt_List.add(com_about);
                    Comp_heading_List.add(com_heading);
                    Comp_desc_List.add(com_desc);
                    Comp_date_List.add(com_date);
                    Comp_time_List.add(com_time);
                    Comp_solve_List.add(com_solve_date);
                    Comp_Status_List.add(com_status);
                    Comp_img_List.add(com_img);



                }
            } catch (Exception e) {
                // Catches network and JSON errors alike; rows parsed before the error are kept.
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            return null;
        }


        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            // Guarded because dismissing a dialog that is no longer showing is not needed.
            if (pDialog.isShowing())
                pDialog.dismiss();
            // Built even after a failure, so the list shows whatever rows were parsed, possibly
            // none.
            adapter = new Director_Allcomplents_Adapter(Director_All_Complents.this,Comp_Id_List,Cust_Id_List,Cust_Name_List,Emp_Name_List,Comp_abt_List,Comp_heading_List,Comp_desc_List,
                    Comp_date_List,Comp_time_List,Comp_solve_List,Comp_Status_List,Comp_img_List);
            listView.setAdapter(adapter);
            // Shown after the adapter is set, so a partial list and the error message appear
            // together.
            if (failed)
                Toast.makeText(Director_All_Complents.this, "Could not load complaints", Toast.LENGTH_LONG).show();

        }
    }

}
