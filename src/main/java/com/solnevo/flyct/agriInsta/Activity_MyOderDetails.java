/*
 * Shows the details of one order: the header fields come from the starting intent's extras, and
 * the order's product lines fill a list. The customer row is read from the local SQLite database
 * first. Then mix() picks a source for the lines: when the connectivity check reports no internet,
 * the lines stored locally for the order id load at once; otherwise GetAll_Order fetches them from
 * the server off the main thread. Both paths turn each line into a Packages row and pass it to the
 * adapter through addToMix on the main thread. The progress dialog field is shared between the
 * task's start and end callbacks.
 */
package com.solnevo.flyct.agriInsta;

import adapters.My_Order_Details_Adaptor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.SupportMapFragment;

import database.Allorder;
import database.Packages;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import network.NetworkUtil;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_MyOderDetails extends AppCompatActivity {
    
    /**
     * Rows waiting to be handed to the adapter. The offline path appends to this instance, while
     * the download task swaps in a new list before filling it.
     */
    ArrayList<Packages> mixList = new ArrayList<Packages>();
    My_Order_Details_Adaptor selectMix_Adaptor;
    TextView texttype, texttotalcount, txtTotal, text2_name, text3address;
    TextView ordNumber, ordDate, ordStatus, dealerName;
    TextView Txt_Deliveredto, Txt_Godownname;
    Toolbar toolbar;
    ImageView Img_Logo;
    int width;
    int height;
    ListView listview_mix;
    Handler mHandler = new Handler();
    NetworkUtils networkUtils;
    String ordnumber, orddate, ordstatus, Customer_Name, Dealer_Name, Godownname, Deliverto;
    SupportMapFragment fragment;
    String flag = "";
    LinearLayout layoutorder;
    String custid = "", address = "", mobilenumber = "", name = "";
    SQLiteAdapter dbhandle;
    // Progress Dialog
    private ProgressDialog pDialog;
    /**
     * Order id taken from the intent's "id" extra. It selects the locally stored lines and is sent
     * to the server as ord_id.
     */
    String co_id;

    /**
     * Closes the soft keyboard for the given activity. The window token comes from the currently
     * focused view, so a view must hold focus when this is called.
     */
    public static void hidekeyboard(Activity activityInstance) {
        InputMethodManager inputManager = (InputMethodManager) activityInstance.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(activityInstance.getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_order_details);
        toolbar = findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Img_Logo = findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });
        Intent mIntent = getIntent();
        // getExtras() is dereferenced for each value, so the activity must be started with an
        // extras bundle. The "id" extra fills both the order id used for lookups and the displayed
        // order number.
        co_id = mIntent.getExtras().getString("id");

        ordnumber = mIntent.getExtras().getString("id");
        orddate = mIntent.getExtras().getString("date");
        ordstatus = mIntent.getExtras().getString("status");
        Customer_Name = mIntent.getStringExtra("cust_name");
        Dealer_Name = mIntent.getExtras().getString("DealerName");
        Godownname = mIntent.getExtras().getString("godown");
        Deliverto = mIntent.getExtras().getString("deliverto");
        System.out.println("## Dealer Name:" + ordnumber);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        System.out.println("## userdata size:" + userdata.size());
        // With several stored users, each pass overwrites these fields, so the last row's values
        // are kept. With no rows they stay empty strings.
        for (int i = 0; i < userdata.size(); i++) {
            custid = userdata.get(i).getCust_id();
            mobilenumber = userdata.get(i).getCust_contact();
            address = userdata.get(i).getCust_addr();
            name = userdata.get(i).getCust_name();
            System.out.println("## custid:" + custid);
        }
        dbhandle.close();
        networkUtils = new NetworkUtils();
        SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // Replaces the name read from the database with the saved "firm" preference, or with an
        // empty string when none is stored.
        name = prefs.getString("firm", "");
        Txt_Godownname = findViewById(R.id.Txt_Godownname);
        Txt_Deliveredto = findViewById(R.id.Txt_Deliveredto);
        // A missing extra prints as "null" after its label, because Java string concatenation
        // turns a null into that text.
        Txt_Godownname.setText("Godown Name: " + Godownname);
        Txt_Deliveredto.setText("Delivered To: " + Deliverto);

        dealerName = findViewById(R.id.text1);
        dealerName.setText("Dealer Name: " + Dealer_Name);

        ordNumber = findViewById(R.id.text2);
        ordNumber.setText("Order Number: " + ordnumber);

        ordDate = findViewById(R.id.text3);
        ordDate.setText("Order Date: " + orddate);

        ordStatus = findViewById(R.id.text4);
        ordStatus.setText("Order Status: " + ordstatus);

        txtTotal = findViewById(R.id.text13);

        mix();
    }

    /**
     * Attaches the adapter before any data exists and turns on notify-on-change, so each later add
     * refreshes the list. It then loads rows from the local store or the server.
     */
    void mix() {
        listview_mix = findViewById(R.id.mixlistview);
        selectMix_Adaptor = new My_Order_Details_Adaptor(Activity_MyOderDetails.this, R.layout.notification_row);

        listview_mix.setAdapter(selectMix_Adaptor);
        selectMix_Adaptor.setNotifyOnChange(true);
        selectMix_Adaptor.notifyDataSetChanged();
        // Offline: show the order lines stored locally
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).
                equals("Not connected to Internet")) {
            // Only this exact status text selects the offline path. Any other value returned by
            // the check leads to the server request.
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!",
                    Toast.LENGTH_SHORT).show();
            dbhandle.openToRead();
            // Each saved line for this order id becomes a Packages row with its list index as id,
            // "Mix", the rate, an empty field and the quantity. This is the same layout the server
            // path builds.
            ArrayList<Allorder> userdata = dbhandle.retrieveAllorder(co_id);
            System.out.println("####size" + userdata.size());
            for (int i = 0; i < userdata.size(); i++) {
                String product_title1 = userdata.get(i).getproduct_title();
                System.out.println("## product_title1:" + product_title1);
                String product_title2 = userdata.get(i).getproduct_rate();
                System.out.println("## product_title2:" + product_title1);
                String product_title3 = userdata.get(i).getproduct_quantity();
                System.out.println("## product_title3:" + product_title1);
                mixList.add(new Packages(i, product_title1, "Mix", product_title2, "", product_title3));

            }
            dbhandle.close();
            System.out.println("## mixList:" + mixList);
            // Rows are added only after the database is closed. When nothing is stored for the
            // order, no rows are added and the list stays blank.
            for (int i = 0; i < mixList.size(); i++) {
                addToMix(mixList.get(i));
            }
        } else {
            // In the online case the task's callbacks, not this method, fill the adapter. The
            // click listener below is attached before that data arrives.
            new GetAll_Order().execute();
        }
        listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    private void addToMix(Packages product) {
        selectMix_Adaptor.add(product);

    }

    /**
     * Downloads the order's product lines. onPreExecute shows a blocking dialog, doInBackground
     * fetches and parses the JSON into mixList on a worker thread, and onPostExecute, back on the
     * main thread, closes the dialog and moves the rows into the adapter.
     */
    public class GetAll_Order extends AsyncTask<String, Void, Void> {
        JSONObject data, sendData;
        String success = "", status = "";
        /**
         * Set when the request or the parsing throws, so the main-thread callback can warn the
         * user.
         */
        boolean loadFailed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_MyOderDetails.this);
            pDialog.setMessage("Please wait...");
            // The dialog is not cancelable, so it stays up until onPostExecute dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {

            // A fresh list is built here and read back only in onPostExecute, which runs after
            // this method returns.
            mixList = new ArrayList<Packages>();
            List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
            try {
                nameValuePairs.add(new BasicNameValuePair("ord_id", co_id));

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Log.i("", "##" + nameValuePairs.toString());
                String res = networkUtils.getNormalResponce("https://orders.example/services/order_product.php?",
                        nameValuePairs);

                Log.i("##", "##" + res);
                data = new JSONObject(res);

                // The reply must be an object holding a "report" array whose entries each carry
                // product_title, product_qty and product_rate. A missing key throws into the catch
                // below.
                JSONArray jArray = data.getJSONArray("report");

                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject json_data = jArray.getJSONObject(i);
                    String product_title = json_data.getString("product_title");
                    String product_qty = json_data.getString("product_qty");
                    String product_rate = json_data.getString("product_rate");
                    mixList.add(new Packages(i, product_title, "Mix", product_rate, "", product_qty));
                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                // Rows parsed before the failure stay in mixList. For example, if the third of
                // five entries lacks product_rate, two rows still appear along with the error
                // toast.
                loadFailed = true;
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog is closed before the rows are added, whether or not the load failed.
            if(pDialog.isShowing()){
                pDialog.dismiss();
            }
            System.out.println("## mixList:" + mixList);
            for (int i = 0; i < mixList.size(); i++) {
                addToMix(mixList.get(i));
            }
            if (loadFailed) {
                Toast.makeText(getApplicationContext(), "Unable to load order details. Please try again.",
                        Toast.LENGTH_SHORT).show();
            }

        }
    }
}
