/*
 * Lists the field promotions for the customer stored on the device and, when one is tapped, shows
 * its detail rows. onCreate reads the user id and the customer id from the local SQLite store,
 * then starts View_Promo_Reports. That task posts the customer id as et_id, fills four parallel
 * lists and binds them to View_Promotion_Adapter. A row click swaps the date layout for the detail
 * layout, stores the tapped fp_id in promo_ID and runs View_Promo_Data, which fetches that
 * promotion's rows into five parallel lists for Data_Promotion_Adapter. Both tasks share the
 * single pDialog field.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Data_Promotion_Adapter;
import adapters.View_Promotion_Adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_View_Promotion extends AppCompatActivity {
    private ListView lv_View_promo;
    private ListView lv_Data_promo;
    private LinearLayout ll_Date;
    private LinearLayout ll_Detail;
    ImageView Img_Logo;
    String USERID;
    SQLiteAdapter dbhandle;
    NetworkUtils networkUtils;
    String pID,pFrom,pTo,pDate;
    /**
     * promo_ID is written by the report loop for every row and again by the row click handler, and
     * View_Promo_Data reads it as the fp_id to post.
     */
    String promo_ID,promo_From,promo_To,promo_Date; // for view field promotion
    String data_ID,data_Scheme,data_Target,data_Achieve,data_Remark; // for view field promotion details
    String id;
    View_Promotion_Adapter adapter;
    Data_Promotion_Adapter data_adapter;
    /**
     * Parallel lists: index i in each of the four lists describes the same promotion. All four get
     * their add in the same loop pass, so their lengths stay equal.
     */
    ArrayList<String> promo_id_list = new ArrayList<String>();
    ArrayList<String> promo_from_list = new ArrayList<String>();
    ArrayList<String> promo_to_list = new ArrayList<String>();
    ArrayList<String> promo_date_list = new ArrayList<String>();

    /**
     * The same index rule holds for these five detail lists, which are filled together by
     * View_Promo_Data.
     */
    ArrayList<String> detail_id_list = new ArrayList<String>();
    ArrayList<String> detail_scheme_list = new ArrayList<String>();
    ArrayList<String> detail_target_list = new ArrayList<String>();
    ArrayList<String> detail_achieve_list = new ArrayList<String>();
    ArrayList<String> detail_remark_list = new ArrayList<String>();
    JSONObject JObj1 = null;
    /**
     * Each task's onPreExecute replaces this field with a new dialog, and its onPostExecute
     * dismisses whichever dialog the field holds at that moment.
     */
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__view__promotion);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed as the action bar
        // on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts Activity_Home without calling finish, so this screen stays on the back
                // stack beneath it.
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);

            }
        });

        lv_View_promo = (ListView) findViewById(R.id.lv_view_promo);
        lv_Data_promo = (ListView) findViewById(R.id.lv_detail_promo);

        ll_Date = (LinearLayout) findViewById(R.id.date_list);
        ll_Detail = (LinearLayout) findViewById(R.id.detail_list);


        dbhandle = new SQLiteAdapter(getApplicationContext());
        networkUtils = new NetworkUtils();

        // The store is opened and closed around each read rather than held open for the activity's
        // lifetime.
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();
        ArrayList<User> records = dbhandle.retrieveAllUser();
        // Each pass overwrites id, so id ends as the cust id of the last record returned. With no
        // records, id stays null when it is posted as et_id.
        for(int i=0;i<records.size();i++){
            id = records.get(i).getCust_id();
        }
        dbhandle.close();

        // The promotion list is fetched once per onCreate, so it reloads whenever the activity is
        // recreated.
        new View_Promo_Reports().execute();

        lv_View_promo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                ll_Date.setVisibility(View.GONE);
                ll_Detail.setVisibility(View.VISIBLE);

                // The position i indexes promo_id_list, which is the same list the adapter was
                // built from, so it yields the tapped row's fp_id.
                promo_ID = promo_id_list.get(i);
                new View_Promo_Data().execute();

            }
        });



    }


    /**
     * Loads the detail rows of the promotion whose id is in promo_ID. It must run after promo_ID
     * is set, as the click handler does.
     */
    public class  View_Promo_Data extends AsyncTask<String, Void, Void> {
        JSONObject data ;
        Exception loadError;
        String success ;
        JSONObject sendData ;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(Activity_View_Promotion.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }


        @Override
        protected Void doInBackground(String... params) {
            // New lists are made on each run, so an earlier promotion's rows are dropped. The
            // adapter already on screen keeps its old lists until onPostExecute binds a new one.
            detail_id_list = new ArrayList<String>();
            detail_scheme_list = new ArrayList<String>();
            detail_target_list = new ArrayList<String>();
            detail_achieve_list = new ArrayList<String>();
            detail_remark_list = new ArrayList<String>();

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            try {
                // Adding the pair cannot fail in practice. A null promo_ID is simply stored as the
                // value.
                nameValuePairs.add(new BasicNameValuePair("fp_id", promo_ID));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The response body is parsed as JSON. It is expected to hold a
                // field_promotion_detail array.
                String response = networkUtils.getNormalResponce("https://services.example/web_services/view_field_promotion_data.php?", nameValuePairs);
                Log.i("##", "##"+response);
                // A non-JSON response, a missing array or a missing key throws into the catch,
                // which logs it. The loop stops, and onPostExecute still runs with whatever rows were
                // added before the failure, possibly none.
                data = new JSONObject(response);

                JSONArray jsondata = data.getJSONArray("field_promotion_detail");

                for(int i=0;i<jsondata.length();i++){
                    // All five getString calls run before any add, so a row with a missing key is
                    // dropped whole and the lists never get out of step.
                    JSONObject obj = jsondata.getJSONObject(i);
                    data_ID = obj.getString("fpd_id");
                    data_Scheme = obj.getString("fpd_name_scheme");
                    data_Target = obj.getString("fpd_target");
                    data_Achieve = obj.getString("fpd_achiv");
                    data_Remark = obj.getString("fpd_remark");
                    Log.d("demo",""+data_ID);
                    System.out.println("## name "+data_Scheme);
                    System.out.println("## number "+data_Target);
                    System.out.println("## place "+data_Achieve);
                    System.out.println("## crop "+data_Remark);

                    detail_id_list.add(data_ID);
                    detail_scheme_list.add(data_Scheme);
                    detail_target_list.add(data_Target);
                    detail_achieve_list.add(data_Achieve);
                    detail_remark_list.add(data_Remark);
                }




            }catch (Exception ex){
                Log.e("##", "Failed to load promotion details", ex);
                loadError = ex;
            }

            return null;
        }



        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog is dismissed before binding, so it closes whether or not the fetch
            // succeeded.
            pDialog.dismiss();
            // Runs even after a failed fetch. The list then shows an empty or partial result
            // and an error message is shown.
            data_adapter = new Data_Promotion_Adapter(Activity_View_Promotion.this,detail_id_list,detail_scheme_list,
                    detail_target_list,detail_achieve_list,detail_remark_list);
            lv_Data_promo.setAdapter(data_adapter);
            if (loadError != null) {
                Toast.makeText(Activity_View_Promotion.this, "Could not load promotion details", Toast.LENGTH_LONG).show();
            }



        }
    }

    /**
     * Fetches the promotion headers for the customer id in id and fills the four promo lists used
     * by the first list view.
     */
    public class View_Promo_Reports extends AsyncTask<String, Void, Void> {
        JSONObject data ;
        Exception loadError;
        String success ;
        JSONObject sendData ;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(Activity_View_Promotion.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }


        @Override
        protected Void doInBackground(String... params) {
            // Fresh lists per run. The adapter made in onPostExecute always gets this run's lists.
            promo_id_list = new ArrayList<String>();
            promo_from_list = new ArrayList<String>();
            promo_to_list = new ArrayList<String>();
            promo_date_list = new ArrayList<String>();

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            try {
                // The customer id read in onCreate is sent under the key et_id.
                nameValuePairs.add(new BasicNameValuePair("et_id", id));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String response = networkUtils.getNormalResponce("https://services.example/web_services/view_field_promotion.php?", nameValuePairs);
                Log.i("##", "##"+response);
                // A parse failure or a missing field_promotion array throws into the catch below
                // and leaves the lists empty.
                data = new JSONObject(response);

                JSONArray jsondata = data.getJSONArray("field_promotion");

                for(int i=0;i<jsondata.length();i++){
                    JSONObject obj = jsondata.getJSONObject(i);
                    // This overwrites the shared promo_ID on each row, leaving the last row's
                    // fp_id afterwards. The click handler sets it again before the detail fetch,
                    // so the detail query is unaffected.
                    promo_ID = obj.getString("fp_id");
                    promo_From = obj.getString("fp_fr_date");
                    promo_To = obj.getString("fp_to_date");
                    promo_Date = obj.getString("fp_tdate");
                    Log.d("demo",""+promo_ID);
                    System.out.println("## name "+promo_ID);
                    System.out.println("## number "+promo_From);
                    System.out.println("## place "+promo_To);
                    System.out.println("## crop "+promo_Date);

                    // The adds come after all four reads succeed, which keeps the lists equal in
                    // length; for example, a failure on row 3 leaves exactly two entries in each.
                    promo_id_list.add(promo_ID);
                    promo_from_list.add(promo_From);
                    promo_to_list.add(promo_To);
                    promo_date_list.add(promo_Date);
                }




            }catch (Exception ex){
                Log.e("##", "Failed to load promotions", ex);
                loadError = ex;
            }

            return null;
        }



        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            // A new adapter is built on every run instead of notifying the old one, because
            // doInBackground swapped in new list objects.
            adapter = new View_Promotion_Adapter(Activity_View_Promotion.this,promo_id_list,promo_from_list,
                    promo_to_list,promo_date_list);
            lv_View_promo.setAdapter(adapter);
            // The Toast comes after setAdapter, so any rows parsed before the failure still
            // appear.
            if (loadError != null) {
                Toast.makeText(Activity_View_Promotion.this, "Could not load promotions", Toast.LENGTH_LONG).show();
            }



        }
    }




    /**
     * Shows a non-cancelable popup with msg. Its close button ends the activity, not only the
     * dialog.
     */
    void alertMessage(String msg){
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        // Concatenating with "" turns a null msg into the text "null" instead of throwing.
        tv.setText(""+msg);
        Button close = (Button) dialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish is called first, then dismiss removes the dialog in the same click.
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }



}
