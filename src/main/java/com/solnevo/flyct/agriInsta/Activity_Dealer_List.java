/*
 * Shows a list of customers for one employee. onCreate reads the employee id from the launching
 * intent and starts the dealerDetails task. That task shows a blocking progress dialog, fetches
 * the customer list over HTTP on a worker thread and fills two parallel id and name lists. It then
 * hands both lists to Dealer_Details_Adapter for the ListView. The logo opens the home screen, and
 * the toolbar's Up arrow and the back key close this screen.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Dealer_Details_Adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.SQLiteAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Dealer_List extends AppCompatActivity {

    ListView lv_Dealer;
    /**
     * Parallel to dealer_name_list: index i of each list holds the id and name of the same
     * customer, so both must be added to together and in the same order.
     */
    ArrayList<String> dealer_id_list=new ArrayList<String>();
    ArrayList<String> dealer_name_list=new ArrayList<String>();

    ImageView Img_Logo;

    Dealer_Details_Adapter dealer_Adapter;
    String empID,dealerId,dealerName;
    NetworkUtils networkUtils;
    SQLiteAdapter dbhandle;
    String USERID;
    private ProgressDialog pDialog;
    JSONObject JObj1=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_list);

        Toolbar appbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(appbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true); // enables the Up Caret (<-)

        Img_Logo = (ImageView)findViewById(R.id.imageView_appicon);

        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i5=new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(i5);
            }
        });

        // The launching intent must carry extras; the EMP_ID string read here becomes the et_id
        // parameter of the customer request.
        empID=getIntent().getExtras().getString("EMP_ID");

        networkUtils=new NetworkUtils();
        lv_Dealer=(ListView)findViewById(R.id.lv_view_dealer);

        // Started last so that empID, networkUtils and lv_Dealer are all set before the task's
        // callbacks use them.
        new dealerDetails().execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen and returns to whatever launched it.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // A list still loading must not leave its progress window behind the closed screen.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
        super.onDestroy();
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground runs on a worker
     * thread, in that order.
     */
    public class dealerDetails extends AsyncTask<String, Void, Void> {

        JSONObject sendData;
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_Dealer_List.this);
            pDialog.setMessage("Please wait...");
            // The dialog is not cancelable, so the user cannot dismiss it while the request runs;
            // only onPostExecute or onDestroy closes it.
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected Void doInBackground(String... params) {

            // Fresh lists are made on each run, so a repeated execution does not append to the
            // previous result.
            dealer_id_list= new ArrayList<String>();
            dealer_name_list= new ArrayList<String>();

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            try {
                nameValuePairs.add(new BasicNameValuePair("et_id", empID));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String REQUEST_URL1="https://service.example/web_services/area_manager/customer_list.php?";
                // Sends et_id=<empID> to the customer_list endpoint and returns the response body
                // as text.
                String responnce = networkUtils.getNormalResponce(REQUEST_URL1, nameValuePairs);
                Log.i("##","##"+responnce);

                // Expects {"cust_details":[{"cust_id":..,"cust_name":..},...]}; a missing key or a
                // non-JSON body throws and is caught below.
                data = new JSONObject(responnce);
                JSONArray JA1=data.getJSONArray("cust_details");
                // Items added before a failing element stay in the lists, so a partly parsed
                // response still shows its first rows.
                for (int i = 0; i < JA1.length(); i++) {
                    JSONObject jsonObject = JA1.getJSONObject(i);
                    dealerId=jsonObject.getString("cust_id");
                    dealerName=jsonObject.getString("cust_name");
                    dealer_id_list.add(dealerId);
                    dealer_name_list.add(dealerName);
                }
            } catch (Exception e) {
                System.out.println("Error in http connection "+e.toString());
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pDialog.dismiss();

            // A new adapter is built even when the request failed; empty lists then give an empty
            // ListView.
            dealer_Adapter=new Dealer_Details_Adapter(Activity_Dealer_List.this,dealer_id_list,dealer_name_list);
            lv_Dealer.setAdapter(dealer_Adapter);
        }
    }
}
