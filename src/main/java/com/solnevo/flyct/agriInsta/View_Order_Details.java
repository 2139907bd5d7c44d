/*
 * Shows one order's header and its product lines. The header texts come straight from Intent
 * extras, and the "Id" extra is sent as "ord_id" to a web service that returns the lines.
 * GetOrderDetails builds Packages objects into mixList off the UI thread. onPostExecute then adds
 * each one, through addToMix, to the Director_Vieworder_Adapter already attached to the list.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Director_Vieworder_Adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import database.Packages;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class View_Order_Details extends AppCompatActivity {
    TextView txt_name;
    ListView listview_mix;
    Director_Vieworder_Adapter selectMix_Adaptor;
    NetworkUtils networkUtils;
    ArrayList<Packages> mixList = new ArrayList<Packages>();
    private ProgressDialog pDialog;
    String Id, Cust_Id, Order_Id, Order_Date, Order_Status;
    TextView Dealer, Number, Date, Status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view__order__details);
        networkUtils = new NetworkUtils();
        mixList = new ArrayList<Packages>();
        Intent intent = getIntent();
        // Id is the key sent to the server, while Order_Id is only displayed; a missing extra
        // leaves the field null.
        Id = intent.getStringExtra("Id");
        Cust_Id = intent.getStringExtra("Cust_Id");
        Order_Id = intent.getStringExtra("Order_Id");
        Order_Date = intent.getStringExtra("Order_Date");
        Order_Status = intent.getStringExtra("Order_Status");
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Order Details");

        listview_mix = (ListView) findViewById(R.id.mixlistview);

        // The adapter is attached empty here, and rows arrive later through addToMix once the task
        // finishes.
        selectMix_Adaptor = new Director_Vieworder_Adapter(this, R.layout.notification_row);
        listview_mix.setAdapter(selectMix_Adaptor);
        selectMix_Adaptor.setNotifyOnChange(true);
        selectMix_Adaptor.notifyDataSetChanged();
        Dealer = (TextView) findViewById(R.id.text1);
        Number = (TextView) findViewById(R.id.text2);
        Date = (TextView) findViewById(R.id.text3);
        Status = (TextView) findViewById(R.id.text4);

        Dealer.setText(Cust_Id);
        Number.setText(Order_Id);
        Date.setText(Order_Date);
        Status.setText(Order_Status);

        new GetOrderDetails().execute();

    }

    /**
     * Called only from onPostExecute, so the adapter is changed on the UI thread.
     */
    private void addToMix(Packages packages) {
        selectMix_Adaptor.add(packages);
    }

    public class GetOrderDetails extends AsyncTask<String, Void, Void> {
        JSONObject data;
        JSONObject sendData;
        boolean loadFailed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(View_Order_Details.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... arg0) {
            // mixList is rebuilt in the background and handed to the adapter only after the task
            // completes.
            mixList = new ArrayList<Packages>();
            List<NameValuePair> param = new ArrayList<NameValuePair>();
            try {
                param.add(new BasicNameValuePair("ord_id", Id));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.i("", "##" + param.toString());
                String strResponse = networkUtils.getNormalResponce("https://orders.example/web_services/director/director_view_order_detail.php?", param);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                JSONArray jarr = data.getJSONArray("report");
                for (int i = 0; i < jarr.length(); i++) {
                    JSONObject jOBJ = jarr.getJSONObject(i);
                    String product_name = jOBJ.getString("product_name");
                    String product_qty = jOBJ.getString("product_qty");
                    String product_rate = jOBJ.getString("product_rate");
                    String packing = jOBJ.getString("packing");
                    // The argument order differs from the read order: the loop index comes first,
                    // then the name, a fixed "Mix", rate, packing and quantity.
                    mixList.add(new Packages(i, product_name, "Mix", product_rate, packing, product_qty));
                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                // Any network, JSON or missing-key error sets loadFailed, and items parsed before
                // the error stay in mixList.
                loadFailed = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();
            if (loadFailed)
                Toast.makeText(View_Order_Details.this, "Unable to load order details", Toast.LENGTH_LONG).show();
            System.out.println("## mixList:" + mixList);
            // Runs even after a failure, so a partial list is still added after the error toast.
            for (int i = 0; i < mixList.size(); i++) {
                addToMix(mixList.get(i));
            }
        }
    }
}
