/*
 * Shows the order report for one customer whose id and name arrive as intent extras. After setting
 * up the toolbar and header, mix() binds an adapter to the list and picks a data source. When the
 * connectivity status reads as offline it copies cached rows from the local database; otherwise it
 * posts the customer id with Volley and parses the JSON reply in a success listener. Both paths
 * collect Order_report objects in Order_reportlist and then hand each one to the adapter through
 * addToMix. The progress dialog shown before the request is dismissed by whichever listener fires.
 */
package com.solnevo.flyct.agriInsta;

import adapters.CustomerOrder_report_Adaptor;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import classes.Order_report;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.Orderreport;
import database.SQLiteAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_CustomerOrder_report extends AppCompatActivity 
{
    ListView listview_mix;
    SQLiteAdapter dbhandle;
    CustomerOrder_report_Adaptor selectMix_Adaptor;
    private ProgressDialog pDialog;
    /**
     * Collects rows from either source before they are copied into the adapter.
     */
    ArrayList<Order_report> Order_reportlist;


TextView text2_name,texttype,txtTotal,text3,text3address;
    ImageView Img_Logo;
    Toolbar toolbar;
    NetworkUtils networkUtils;
    /**
     * custid is both the database lookup key and the request parameter; name is only shown in the
     * header.
     */
    String flag = "", custid = "", address = "", mobilenumber = "", name = "";
    int selectid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_order_report);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        // =============== To Enable toolbar ===================
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent loogo = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(loogo);
            }
        });
        Intent intent = getIntent();
        // Both extras come from the launching intent and are read once here; mix() relies on
        // custid being set first.
        custid = intent.getExtras().getString("cust_id");
        name = intent.getExtras().getString("cust_name");

        text3=(TextView)findViewById(R.id.text3);
        text3.setText("Firm Name :" +name);
        System.out.println("Customer NAme "+text3 );
        // The list must exist before mix() runs, because both branches append to it.
        Order_reportlist = new ArrayList<Order_report>();
        networkUtils = new NetworkUtils();
        mix();
    }

    void mix() {
        listview_mix = (ListView) findViewById(R.id.mixlistview);
        selectMix_Adaptor = new CustomerOrder_report_Adaptor(this, R.layout.notification_row);
        listview_mix.setAdapter(selectMix_Adaptor);
        // With notify-on-change enabled, each add() in addToMix refreshes the list view, so the
        // fill loops need no explicit notify afterward.
        selectMix_Adaptor.setNotifyOnChange(true);
        selectMix_Adaptor.notifyDataSetChanged();

        // Offline: show the order report cached in the local database
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "No Internet Connection ...! ", Toast.LENGTH_SHORT).show();
            // The database is opened only on this branch and closed again once the rows are
            // copied.
            dbhandle.openToRead();
            ArrayList<Orderreport> cartlist = dbhandle.retrieveOrderreport(custid);
            System.out.println("####size" + cartlist.size());
            for (int i = 0; i < cartlist.size(); i++) {

                String ordId = ((Orderreport) cartlist.get(i)).getord_id();
                String cust_Name = ((Orderreport) cartlist.get(i)).getcust_name();
                String cust_id = ((Orderreport) cartlist.get(i)).getcust_id();
                String ord_date = ((Orderreport) cartlist.get(i)).getord_date();
                String ord_status = ((Orderreport) cartlist.get(i)).getord_status();
                String total = ((Orderreport) cartlist.get(i)).gettotal();


                // The cached id is parsed with Integer.parseInt, and this branch has no try, so a
                // non-numeric id would throw out of mix().
                Order_reportlist.add(new Order_report(Integer.parseInt(ordId), cust_Name, cust_id,ord_date,ord_status,total));
            }
            dbhandle.close();
            // The adapter is filled only after the database is closed, using the copies already in
            // the list.
            for (int i = 0; i < Order_reportlist.size(); i++)
                addToMix(Order_reportlist.get(i));
        } else {
            makeJsonGETCustomer();
        }

        listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, int position,
                                    long id) {

            }

        });
    }

    /**
     * Order_report is a different type from the database's Orderreport, so cached rows must be
     * converted before they reach this method.
     */
    private void addToMix(Order_report order) {
        selectMix_Adaptor.add(order);
    }

    private void removefromMix(Order_report order) {
        selectMix_Adaptor.remove(order);
    }



   

    /**
     * Sends cust_id as a POST parameter on the app-wide request queue; results arrive later on one
     * of the two listeners below.
     */
    private void makeJsonGETCustomer() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        // The dialog cannot be cancelled, so it stays up until a listener dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("cust_id", custid);

        RequestQueue cust = AppController.getInstance().getRequestQueue();
        cust.add(new CustomRequest(Request.Method.POST, "https://orders.example/web_services/order_report.php", params,
                createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer()));
    }

    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Checking isShowing keeps the dismiss call conditional on the dialog still being
                // visible.
                if (pDialog.isShowing())
                    pDialog.dismiss();

                // A failed request is only logged, so the list stays empty.
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response)
            {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // The reply must hold a "report" array, and getString throws when any of the
                    // six keys is missing from an entry.
                    JSONArray jsonMainNode = response.getJSONArray("report");
                    int lengthJsonArr = jsonMainNode.length();
                    for (int i = 0; i < lengthJsonArr; i++) {
                        JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);
                        String ord_id = jsonChildNode.getString("ord_id");
                        String name = jsonChildNode.getString("customer_name");
                        String cust_id = jsonChildNode.getString("cust_id");
                        String ord_date = jsonChildNode.getString("ord_date");
                        String ord_status = jsonChildNode.getString("ord_status");
                        String total = jsonChildNode.getString("total");

                        Order_reportlist.add(new Order_report(Integer.parseInt(ord_id),name,cust_id,ord_date,ord_status,total));
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(getApplicationContext(), "Could not load the full order report", Toast.LENGTH_SHORT).show();
                }
                Log.i("##", "##" + response.toString());
                // The fill loop sits after the try/catch, so partial results from a failed parse
                // are still displayed.
                for (int i = 0; i < Order_reportlist.size(); i++)
                    addToMix(Order_reportlist.get(i));
            }
        };
    }



    /**
     * Shows a non-cancellable popup with msg. Its close button finishes the activity as well as
     * dismissing the dialog.
     */
    void alertMessage(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button declineButton = (Button) dialog.findViewById(R.id.close);
        declineButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                dialog.dismiss();

            }
        });
        dialog.show();
    }


  

}
