/*
 * Shows the line items of one order. The header values passed in the launching Intent fill the
 * text views, and the product rows fill a list adapter. When NetworkUtil reports no connection,
 * rows come from the local SQLite order table for the order id. Otherwise the GetAll_Order task
 * posts the id to a web service and parses its "report" array. Both paths gather Packages into
 * mixList and hand each one to addToMix, which appends it to the adapter that mix() attached to
 * the ListView.
 */
package com.solnevo.flyct.agriInsta;

import adapters.My_Order_Details_Adaptor1;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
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

import database.Allorder;
import database.Packages;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import network.NetworkUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Order_Details extends AppCompatActivity {
    ListView listview_mix;
    private ProgressDialog pDialog;
    classes.NetworkUtils networkUtils;
    Handler mHandler = new Handler();
    /**
     * co_id and ordnumber both come from the "id" extra; custid, address, mobilenumber and name
     * start as "" so they stay non-null when no local user row exists.
     */
    String co_id, Total_Discount, Discount, GST, orddate, ordstatus, ordnumber, custid = "", address = "", mobilenumber = "", name = "", M_Setting_Id, Dealer_Name, Customer_Name, GodownName, DeleveredTo;
    My_Order_Details_Adaptor1 selectMix_Adaptor;
    SQLiteAdapter dbhandle;
    TextView dealerName, ordNumber, ordDate, ordStatus, texttotalcount, texttype, text2_name, text3address, txtTotal, Txt_Deliveredto, Txt_Godownname;
    ImageView Img_Logo;
    int width, height;
    LinearLayout layoutorder;
    /**
     * Rows gathered before they reach the adapter; the offline path appends to this initial list,
     * while GetAll_Order replaces it with a new list on its background thread.
     */
    ArrayList<Packages> mixList = new ArrayList<>();
    String flag = "";
    Toolbar toolbar;
    public Order_Details() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order__details);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        Intent in = getIntent();
        // getExtras() must return a bundle, so the launching Intent has to carry extras; "id" is
        // the order id used both for the local lookup and the ord_id request parameter.
        co_id = in.getExtras().getString("id");
        System.out.println("#####Order_id===" + co_id);

        ordnumber = in.getExtras().getString("id");
        orddate = in.getExtras().getString("date");
        ordstatus = in.getExtras().getString("status");
        Customer_Name = in.getStringExtra("cust_name");
        Dealer_Name = in.getExtras().getString("DealerName");
        GodownName = in.getStringExtra("GodownName");
        DeleveredTo = in.getStringExtra("DeleveredTo");
        System.out.println("## Dealer Name:" + ordnumber);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> Notification_List = dbhandle.retrieveAllUser();
        System.out.println("## userdata size:" + Notification_List.size());
        // Each pass overwrites the four fields, so after the loop they hold the last user row
        // returned; with zero rows they keep their empty defaults.
        for (int showindex = 0; showindex < Notification_List.size(); showindex++) {
            custid = Notification_List.get(showindex).getCust_id();
            mobilenumber = Notification_List.get(showindex).getCust_contact();
            address = Notification_List.get(showindex).getCust_addr();
            name = Notification_List.get(showindex).getCust_name();
    }
        dbhandle.close();

        networkUtils = new classes.NetworkUtils();
        SharedPreferences pref = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // name is replaced by the "firm" preference, or "" when none is stored, so the value read
        // from the user table does not last past this line.
        name = pref.getString("firm", ""); // getting String

        dealerName = (TextView) findViewById(R.id.text1);
        dealerName.setText(Dealer_Name);
        ordNumber = (TextView) findViewById(R.id.text2);
        ordNumber.setText(ordnumber);
        ordDate = (TextView) findViewById(R.id.text3);
        ordDate.setText(orddate);
        ordStatus = (TextView) findViewById(R.id.text4);
        ordStatus.setText(ordstatus);
        Txt_Deliveredto = (TextView)findViewById(R.id.Txt_Deliveredto);
        // Concatenating with "" turns a missing extra into the text "null" instead of passing null
        // to setText.
        Txt_Deliveredto.setText(""+DeleveredTo);
        Txt_Godownname =(TextView)findViewById(R.id. Txt_Godownname);
        Txt_Godownname.setText(""+GodownName);
        txtTotal = (TextView) findViewById(R.id.text13);




        // Runs after co_id is read, since both the local query and the request depend on it.
        mix();
    }


    void mix() {

        listview_mix = (ListView) findViewById(R.id.mixlistview);
        // The adapter is attached empty and filled later through addToMix; with
        // setNotifyOnChange(true) each add refreshes the list.
        selectMix_Adaptor = new My_Order_Details_Adaptor1(this, R.layout.notification_row);
        listview_mix.setAdapter(selectMix_Adaptor);
        selectMix_Adaptor.setNotifyOnChange(true);
        selectMix_Adaptor.notifyDataSetChanged();

        // Offline: show the order's items stored in the local database
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals(
                "Not connected to Internet")) {
            // The condition matches the exact message NetworkUtil returns for no connection; any
            // other status string takes the network path.
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
            dbhandle.openToRead();
            // Only rows stored for this order id are returned; dbhandle is reopened here because
            // onCreate closed it.
            ArrayList<Allorder> Order_List = dbhandle.retrieveAllorder(co_id);
            System.out.println("####size"+Order_List.size());
            for (int showindex = 0; showindex < Order_List.size(); showindex++) {
                String product_title=Order_List.get(showindex).getproduct_title();
                System.out.println("## product_title1:"+product_title);
                String product_rate=Order_List.get(showindex).getproduct_rate();
                System.out.println("## product_title2:"+product_title);
                String product_qty=Order_List.get(showindex).getproduct_quantity();
                System.out.println("## product_title3:"+product_title);


                // Offline rows use the loop index as id and the type "Mix", while network rows use
                // 0 and "" for those two fields; rate and quantity keep their stored strings.
                mixList.add(new Packages(showindex, product_title, "Mix",product_rate,"",product_qty));
            }
            dbhandle.close();
            System.out.println("## mixList:"+mixList);
            // Rows are pushed to the adapter only after the database is closed.
            for (int i = 0; i < mixList.size(); i++) {
                addToMix(mixList.get(i));
            }

        } else {
            // doInBackground runs off the UI thread and onPostExecute back on it, so the adapter
            // is changed only once the request has finished.
            new GetAll_Order().execute();
        }

        listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, final int position, long arg3) {

            }
        });
    }

    /**
     * Shared by both paths; it must run on the UI thread because it changes the adapter bound to
     * the ListView.
     */
    private void addToMix(Packages mix) {
        selectMix_Adaptor.add(mix);
    }
    /**
     * Hides the soft keyboard through the window token of whichever view in the given activity has
     * focus.
     */
    public static void hidekeyboard(Activity activity) {
        InputMethodManager inputmanager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmanager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The up arrow enabled in onCreate closes this screen and consumes the event.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }
    /**
     * Shares the activity's pDialog field: onPreExecute creates and shows it, onPostExecute
     * dismisses it; status stays "" unless the request or parsing throws.
     */
    public class GetAll_Order extends AsyncTask<String, Void, Void> {
        String success = "", status = "";
        JSONObject data, sendData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Order_Details.this);
            pDialog.setMessage("Please wait...");
            // Not cancelable, so the user waits until onPostExecute dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {
            // A fresh list, so rows from any earlier load are not shown twice.
            mixList = new ArrayList<Packages>();
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            try {
                nameValuePairs.add(new BasicNameValuePair("ord_id", co_id));
                System.out.println("####orderid===" + co_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Log.i("", "##" + nameValuePairs.toString());
                String url = "https://shop-service.example/new_web_services_shop/order_product.php?";
                // The response is parsed as one JSON object whose "report" array holds one object
                // per line item.
                String result = networkUtils.getNormalResponce(url, nameValuePairs);
                Log.i("##", "##" + result);
                data = new JSONObject(result);
                System.out.println("######Totaldiscount=====" + Total_Discount);
                JSONArray jArray = data.getJSONArray("report");

                // Each item needs product_title, product_qty and product_rate; getString throws
                // when one is absent, ending the loop with status "error" while earlier items stay
                // in mixList.
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject json_data = jArray.getJSONObject(i);
                    String product_title = json_data.getString("product_title");
                    String product_qty = json_data.getString("product_qty");
                    String rate = json_data.getString("product_rate");
                    mixList.add(new Packages(0, product_title, "",rate,"",product_qty));

                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                status = "error";
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result1) {
            super.onPostExecute(result1);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // The toast does not stop the loop below, so rows parsed before a failure are still
            // shown.
            if (status.equals("error")) {
                Toast.makeText(getApplicationContext(), "Unable to load order details. Please try again.", Toast.LENGTH_SHORT).show();
            }
            System.out.println("## mixList:"+mixList);
            // Runs on the UI thread, where adding to the adapter is allowed.
            for (int i = 0; i < mixList.size(); i++) {
                addToMix(mixList.get(i));
            }
        }

    }



}
