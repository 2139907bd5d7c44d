/*
 * Lists the orders of the customer stored in the local user table. onCreate reads the customer id
 * from the database, then mix attaches an adapter to the list view and starts GetAll_Order. The
 * task posts the id on a background thread and parses the report array into MyOrder objects in
 * MyOrderList, then adds them to the adapter on the main thread. The adapter must be set before
 * the task starts because onPostExecute adds to it.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Myall_Order_Adaptor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.MyOrder;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_myallOrder extends AppCompatActivity {

    Toolbar toolbar;
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
    ListView listview_mix;
    Myall_Order_Adaptor myall_order_adaptor;
    ArrayList<MyOrder> MyOrderList = new ArrayList<>();
   SQLiteAdapter dbhandle;
    /**
     * Defaults to empty strings, so with no stored user the request sends an empty cust_id.
     */
    String custid="",address="",mobilenumber="",name="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myall_order);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> userData = dbhandle.retrieveAllUser();
        System.out.println("## userdata size:" + userData.size());
        // Each user row overwrites the previous, so the last row's values are used.
        for (int i = 0; i < userData.size(); i++) {
            custid = userData.get(i).getCust_id();
            mobilenumber = userData.get(i).getCust_contact();
            address = userData.get(i).getCust_addr();
            name = userData.get(i).getCust_name();
            System.out.println("## custid:" + custid);
        }
        dbhandle.close();
        networkUtils = new NetworkUtils();
        mix();
    }

    void mix() {
        listview_mix = (ListView) findViewById(R.id.mixlistview);
        myall_order_adaptor = new Myall_Order_Adaptor(this, R.layout.notification_row);
        listview_mix.setAdapter(myall_order_adaptor);
        // With notify-on-change on, every add from onPostExecute refreshes the list.
        myall_order_adaptor.setNotifyOnChange(true);
        myall_order_adaptor.notifyDataSetChanged();
        new GetAll_Order().execute();
        listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });
    }

    private void addToMix(MyOrder resData) {

        myall_order_adaptor.add(resData);
    }


    /**
     * Takes the window token from the currently focused view, so a view must have focus when this
     * is called.
     */
    public static void hidekeyboard(Activity context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        View view = context.getCurrentFocus();
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public class GetAll_Order extends AsyncTask<String, Void, Void> {
        JSONObject data;
        String success = "", status = "";
        boolean loadFailed = false;


        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(Activity_myallOrder.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();


        }

        JSONObject sendData;

        protected Void doInBackground(String... arg0) {

            // Replaced on the worker thread; onPostExecute reads it only after this method
            // returns.
            MyOrderList = new ArrayList<>();
            List<NameValuePair> parameters = new ArrayList<NameValuePair>();

            try {

                parameters.add(new BasicNameValuePair("cust_id", custid));


            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Log.i("", "##" + parameters.toString());
                // Blocking network call, allowed here because doInBackground runs off the main
                // thread.
                String json = networkUtils.getNormalResponce("https://shop-api.example/services/myorder.php?", parameters);

                Log.i("##", "##" + json);

                data = new JSONObject(json);




                JSONArray jArray = data.getJSONArray("report");
                // The array index i is passed as the first MyOrder argument, and the fourth
                // argument is always empty.
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jObject = jArray.getJSONObject(i);
                    String report_title = jObject.getString("report_title");
                    String ord_id = jObject.getString("ord_id");
                    String ord_status = jObject.getString("ord_status");
                    String ord_date = jObject.getString("ord_date");

                    MyOrderList.add(new MyOrder(i, report_title, ord_date, "", ord_status, ord_id));


                }

            } catch (Exception e) {
                // Any failure, network or JSON, sets loadFailed; orders parsed before it stay in
                // MyOrderList and are still shown.
                System.out.println("Error in http connection " + e.toString());
                loadFailed = true;


            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            System.out.println("## status:" + status);
            // Shows the failure message only; the list keeps any orders parsed before the failure.
            if (loadFailed) {
                Toast.makeText(Activity_myallOrder.this, "Unable to load orders. Please try again.", Toast.LENGTH_LONG).show();
            }
            // Adds orders in server order; existing adapter items are not cleared first.
            for (int i = 0; i < MyOrderList.size(); i++) {
                addToMix(MyOrderList.get(i));
            }

        }

    }

}
