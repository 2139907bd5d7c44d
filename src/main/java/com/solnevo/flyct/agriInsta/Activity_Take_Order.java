/*
 * Shows the product catalogue for placing an order and keeps a live cart count. onCreate reads the
 * stored customer id and wires three controls that open Activity_ConfirmOrder only when the local
 * cart is non-empty. It also starts a background thread that posts a cart-count refresh to the UI
 * thread every second until onDestroy interrupts it. Products reach the TakeOrder adapter through
 * mixList and addToallproduct. Offline, they come from the local product table with zero price and
 * count; online, the allProduct task fetches them from the server's product list. Each cart-count
 * read opens the SQLiteAdapter, queries it and closes it again.
 */
package com.solnevo.flyct.agriInsta;

import adapters.TakeOrder;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.Packages;
import database.Product;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Take_Order extends AppCompatActivity {
    Toolbar toolbar;
    SQLiteAdapter dbhandle;
    ImageView cartimage, Img_Logo;
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
    /**
     * Staging list, filled either from the local database or by allProduct and then copied item by
     * item into takeOrder_adapter; the ListView shows the adapter, not this list.
     */
    ArrayList<Packages> mixList;
    TakeOrder takeOrder_adapter;
    ListView listview_mix;
    LinearLayout layoutorder;
    /**
     * Created when the activity is constructed on the main thread, so runnables posted to it from
     * the refresh thread run on the UI thread, where updating texttotalcount is allowed.
     */
    Handler mHandler = new Handler();
    /**
     * Stays empty unless onCreate finds a stored user; the texttotalcount click treats empty as
     * not logged in.
     */
    String custid = "";
    String address = "";
    String mobilenumber = "";
    String name = "";
    TextView texttotalcount;
    Thread thread;


    public Activity_Take_Order() {

        mixList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__take__order);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        // If several users are stored, the loop keeps the id of the last one returned; with none,
        // custid stays empty.
        for (User user : dbhandle.retrieveAllUser()) custid = user.getCust_id();
        dbhandle.close();

        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent nextActivity = new Intent(Activity_Take_Order.this, Activity_Home.class);
                startActivity(nextActivity);

            }
        });
        listview_mix = (ListView) findViewById(R.id.mixlistview);
        networkUtils = new NetworkUtils();

        cartimage = (ImageView) findViewById(R.id.imageView_search);
        cartimage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dbhandle.openToRead();
                int count = dbhandle.Get_Total_Cart();
                dbhandle.close();
                // Unlike the count label, this control and the bottom layout do not check custid;
                // they only require at least one cart entry.
                if (count > 0) {
                    Intent nextActivity = new Intent(Activity_Take_Order.this, Activity_ConfirmOrder.class);
                    startActivity(nextActivity);
                } else {
                    alertMessage("Please Select Product.");
                }
            }
        });

        texttotalcount = (TextView) findViewById(R.id.texttotalcount);
        texttotalcount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing customer id closes this screen and opens Activity_Login instead of
                // checking the cart.
                if (!custid.equals("")) {
                    dbhandle.openToRead();
                    int count = dbhandle.Get_Total_Cart();
                    dbhandle.close();
                    if (count > 0) {

                        Intent nextActivity = new Intent(Activity_Take_Order.this, Activity_ConfirmOrder.class);
                        startActivity(nextActivity);

                    } else {
                        alertMessage("Please Select Product.");
                    }
                } else {
                    finish();
                    Intent loginActivity = new Intent(getApplicationContext(), Activity_Login.class);
                    startActivity(loginActivity);
                }
            }
        });

        // Refreshes the cart count once a second
        thread = new Thread(new Runnable() {

            @Override
            public void run() {
                // Loops until interrupted: an interrupt during sleep throws InterruptedException
                // and ends the thread, which onDestroy relies on. An interrupt arriving outside
                // sleep leaves the flag set, so the next sleep throws at once. Any other exception
                // caught here is ignored and the loop continues.
                while (true) {
                    try {
                        Thread.sleep(1000);
                        mHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                dbhandle.openToRead();
                                int count = dbhandle.Get_Total_Cart();
                                dbhandle.close();
                                texttotalcount.setText("" + count);

                            }
                        });
                    } catch (InterruptedException e) {
                        return;
                    } catch (Exception e) {
                    }
                }
            }
        });

        thread.start();

        // Shows 0 until the first refresh lands, about a second after the thread starts.
        texttotalcount.setText("0");

        layoutorder = (LinearLayout) findViewById(R.id.linearlayoutbottom);
        layoutorder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dbhandle.openToRead();
                int count = dbhandle.Get_Total_Cart();
                dbhandle.close();
                if (count > 0) {

                    Intent nextActivity = new Intent(Activity_Take_Order.this, Activity_ConfirmOrder.class);
                    startActivity(nextActivity);

                } else {
                    alertMessage("Please Select Product.");
                }
            }

        });


        takeOrder_adapter = new TakeOrder(this, R.layout.notification_row);
        listview_mix.setAdapter(takeOrder_adapter);
        takeOrder_adapter.setNotifyOnChange(true);
        takeOrder_adapter.notifyDataSetChanged();

        String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());

        // Compared against this exact text from NetworkUtil; any other status string is treated as
        // connected and triggers the server fetch.
        if (status.equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
            mixList.clear();
            mixList = new ArrayList<>();
            dbhandle.openToRead();
            ArrayList<Product> productList = dbhandle.retrieveAllProduct();
            System.out.println("####size" + productList.size());
            for (int i = 0; i < productList.size(); i++) {

                int id = productList.get(i).getproduct_id();
                String productname = productList.get(i).getproduct_name();
                System.out.println("####productname"+productname);
                String desc = productList.get(i).getproduct_discription();
                System.out.println("####desc"+desc);
                String imagepath = productList.get(i).getproduct_img();
                System.out.println("####img"+imagepath);
                // The local product table supplies no price or cart count, so each offline item
                // gets "0" for both; the online path passes an empty price instead.
                String price = "0";
                String count = "0";
                Packages packagemodel = new Packages(id, productname, desc, price, imagepath, count);
                mixList.add(packagemodel);
            }
            dbhandle.close();
            for (int i = 0; i < mixList.size(); i++) {
                System.out.println("####list1" + String.valueOf(mixList.get(i)));
                addToallproduct(mixList.get(i));
            }
        } else {
            new allProduct().execute();
        }
    }

    /**
     * For the toolbar's up arrow, this finishes the screen and still passes the item on to the
     * superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();

                // app icon in action bar clicked; goto parent activity.

                break;
            default:

                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        if (thread != null) {
            thread.interrupt();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Non-cancelable popup whose close and cancel buttons both just dismiss it, so it only informs
     * and offers no choice.
     */
    void alertMessage(String msg) {

        final Dialog dialog = new Dialog(Activity_Take_Order.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView tv_popup = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_popup.setText("" + msg);
        Button btnCancel = (Button) dialog.findViewById(R.id.close);
        Button btnSubmit = (Button) dialog.findViewById(R.id.cancel);

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    private void addToallproduct(Packages proObj) {

        takeOrder_adapter.add(proObj);
    }

    /**
     * Fetches the server product list off the UI thread into mixList, then appends it to the
     * adapter in onPostExecute.
     */
    public class allProduct extends AsyncTask<String, Void, Void> {

        JSONObject data;
        String success;
        boolean failed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cleared on the UI thread before doInBackground starts filling it, so items left in
            // mixList by the offline path or an earlier run are not passed to the adapter again by
            // this task.
            mixList.clear();
            pDialog = new ProgressDialog(Activity_Take_Order.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            try {
                String url = "https://api.example/web_services/product_list.php?";
                String responce = "";
                responce = networkUtils.getResponce(url);
                Log.i("##", "##" + responce);

                data = new JSONObject(responce);
                JSONArray jsonarray = data.getJSONArray("product_master");

                // Each entry must have every key read below; a missing key or a non-numeric
                // product_id throws, stops the loop and sets failed, but entries parsed before it
                // stay in mixList.
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject c = jsonarray.getJSONObject(i);
                    int productid = c.getInt("product_id");
                    String product_name = c.getString("product_name");
                    System.out.println("####productname"+product_name);
                    String cfers_details = c.getString("product_desc");
                    String cfers_img = c.getString("product_img");
                    String cfers_date = c.getString("product_insert_date");
                    Packages packagemodel = new Packages(productid, product_name, cfers_details, "", cfers_img, "0");
                    mixList.add(packagemodel);
                }


            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // Runs even when failed is set, so a partial list is still shown alongside the error
            // toast; an empty product_master array adds nothing and shows no toast.
            for (int i = 0; i < mixList.size(); i++) {
                addToallproduct(mixList.get(i));
            }
            if (failed) {
                Toast.makeText(getApplicationContext(), "Unable to load products. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
