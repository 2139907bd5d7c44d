/*
 * Shows one product's details: the name, description and image come from the launching Intent, and
 * its pack sizes fill a grid. The pack sizes come from the product_detail web service when online,
 * or from the local SQLite copy when offline. onCreate reads the customer id, wires three cart
 * controls that lead to order confirmation, starts a thread that refreshes the cart count every
 * second, and calls mix() to load the data. mix() chooses the source, and either the offline
 * branch or the Volley success listener turns each row into a productdetails and feeds it to the
 * grid through addToMix(). The SQLiteAdapter is shared by all these paths, and each one opens it,
 * reads, and closes it again.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Productdetails_Adaptor;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import classes.productdetails;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.gms.maps.SupportMapFragment;

import config.CustomRequest;

import database.Packages;
import database.Product_Details;
import database.SQLiteAdapter;
import database.User;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.NetworkUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Productdetails extends AppCompatActivity {
    ArrayList<productdetails> mixList = new ArrayList<productdetails>();
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    /**
     * product_id and the other three are filled from Intent extras in onCreate; product_id is sent
     * to the web service and is also the key for the local lookup.
     */
    String product_id="",product_name, product_desc,product_url;
    ListView listview_mix;
    Handler mHandler = new Handler();
    GridView gridView;
    int selectid;
    String flag="";
    Productdetails_Adaptor productdetails_Adaptor;
    ImageView cartimage;
    TextView texttotalcount;
    ImageView text2;

    TextView txtName;
    TextView txtDesc;

    /**
     * Stays empty when the local user table has no rows; the cart count click uses that to send
     * the user to login instead.
     */
    String custid="";
    String address="";
    String mobilenumber="";
    String name="";
    SQLiteAdapter dbhandle;
    ImageView Img_Logo;
    LinearLayout layoutorder;
    SupportMapFragment fragment;
    Toolbar toolbar;
    /**
     * Polls the cart total; onDestroy interrupts it.
     */
    Thread cartThread;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.productdetails);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Img_Logo=(ImageView)findViewById(R.id.imageView_appicon);

        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(myIntent);
                finish();
            }
        });
        dbhandle=new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        // With several stored users the last one's id wins; with none, custid stays empty.
        for (User user : dbhandle.retrieveAllUser()) custid = user.getCust_id();
        dbhandle.close();
        Intent i=getIntent();
        // The Intent must carry all four extras; mix() calls toString() on the name and
        // description, so those two must be non-null.
        product_id=i.getExtras().getString("product_id");
        product_name=i.getExtras().getString("product_name");
        product_desc=i.getExtras().getString("product_desc");
        product_url=i.getExtras().getString("product_url");
        System.out.println("## product_id 1:"+ product_id);
        networkUtils=new NetworkUtils();
        layoutorder=(LinearLayout)findViewById(R.id.linearlayoutbottom);

        // Opens order confirmation only when the cart holds at least one item; a total of 0 shows
        // the popup instead.
        layoutorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dbhandle.openToRead();
                int i=dbhandle.Get_Total_Cart();
                dbhandle.close();
                if(i>0){
                    Intent i2=new Intent(getApplicationContext(),Activity_ConfirmOrder.class);
                    startActivity(i2);
                    finish();
                }
                else {
                    alertMessage("Please Select Product.");
                }

            }
        });

        cartimage = (ImageView)findViewById(R.id.imageView_search);
        cartimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dbhandle.openToRead();
                int i=dbhandle.Get_Total_Cart();
                dbhandle.close();
                if(i>0){
                    Intent i2=new Intent(getApplicationContext(),Activity_ConfirmOrder.class);
                    startActivity(i2);
                    finish();
                }
                else {
                    alertMessage("Please Select Product.");
                }
            }
        });
        texttotalcount = (TextView)findViewById(R.id.texttotalcount);
        texttotalcount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other two cart controls, this one first requires a stored customer
                // id; with none, the screen closes and login opens.
                if(!custid.equals("")){
                    dbhandle.openToRead();
                    int i=dbhandle.Get_Total_Cart();
                    dbhandle.close();
                    if(i>0){
                        Intent i2=new Intent(getApplicationContext(),Activity_ConfirmOrder.class);
                        startActivity(i2);
                        finish();
                    }
                    else {
                        alertMessage("Please Select Product.");
                    }
                }
                else {
                    finish();
                    Intent in = new Intent(getApplicationContext(), Activity_Login.class);
                    startActivity(in);
                }

            }
        });

        // Refresh the cart count once a second
        cartThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The thread only sleeps and posts; the database read and setText run on the main
                // thread through mHandler, the same thread the click handlers use dbhandle on, so
                // their open and close calls don't overlap.
                while (!Thread.currentThread().isInterrupted()) {
                    try {
                        Thread.sleep(1000);
                        mHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                dbhandle.openToRead();
                                int i=dbhandle.Get_Total_Cart();
                                dbhandle.close();
                                texttotalcount.setText(""+i);
                            }
                        });
                    } catch (InterruptedException e) {
                        // An interrupt during sleep lands here and ends the thread; the loop test
                        // catches one that arrives between sleeps.
                        return;
                    }
                }
            }
        });
        cartThread.start();
        // Shown until the first poll, about one second later.
        texttotalcount.setText("0");
        mix();

    }
    void mix() {
        // A fresh list on each call, so rows from an earlier load aren't added again.
        mixList = new ArrayList<productdetails>();
        text2=(ImageView)findViewById(R.id.text2);
        txtName=(TextView)findViewById(R.id.text3);

        // decode twice so escaped HTML entities render as text

        txtName.setText(Html.fromHtml(String.valueOf(Html.fromHtml(product_name.toString()))));

        txtDesc=(TextView)findViewById(R.id.text4);
        txtDesc.setText(Html.fromHtml(String.valueOf(Html.fromHtml(product_desc.toString()))));

        gridView = (GridView)findViewById(R.id.gridView);

        makeImageRequest(product_url,text2);

        // The grid starts empty; rows arrive later through addToMix(), once the offline read or
        // the network response finishes.
        productdetails_Adaptor = new Productdetails_Adaptor(Activity_Productdetails.this, R.layout.notification_row);
        gridView.setAdapter(productdetails_Adaptor);
        productdetails_Adaptor.setNotifyOnChange(true);
        productdetails_Adaptor.notifyDataSetChanged();


        if(mixList.size()>0){
            flag="Mix Fruits Juice";
        }

        // Offline is detected by an exact match on the status text from NetworkUtil; any other
        // text takes the network path.
        if(NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")){
            Toast.makeText(getApplicationContext(),"Please Check Internet Connection!!!",Toast.LENGTH_SHORT).show();
            mixList.clear();
            mixList = new ArrayList<productdetails>();
            dbhandle.openToRead();
            ArrayList<Product_Details> pdata = dbhandle.retrieveAllProduct_Details();
            System.out.println("####size123"+pdata.size());

            for (int i = 0; i < pdata.size(); i++) {
                // This local int shadows the product_id field only inside this loop; the lookup
                // below uses the String field again.
                int product_id=pdata.get(i).getproduct_id();
                System.out.println("####sizeqw2123=="+product_id);
            }
            // Only rows for the current product are shown. The product name is appended to each
            // packing, so packing "1 L" with product "Neem Oil" gives "1 L(Neem Oil)". The last
            // two constructor arguments are fixed at "0" and "5".
            ArrayList<Product_Details> data=dbhandle.retrieveProduct_Details(product_id);
            System.out.println("####size"+data.size());

            for (int i = 0; i < data.size(); i++) {
                int product_d_id=data.get(i).getproduct_d_id();
                String packing=data.get(i).getpacking();
                System.out.println("####123packing=="+packing);
                String no_of_units_in_a_case=data.get(i).getno_of_units_in_a_case();
                String ndp_per_ltr_kg=data.get(i).getndp_per_ltr_kg();
                String mrp_per_ltr_kg=data.get(i).getmrp_per_ltr_kg();
                String mrp_per_unit=data.get(i).getmrp_per_unit();
                mixList.add(new productdetails(product_d_id,packing+"("+product_name+")",no_of_units_in_a_case,ndp_per_ltr_kg,mrp_per_ltr_kg,mrp_per_unit,"0","5"));
            }
            dbhandle.close();

            for (int i = 0; i < mixList.size(); i++) {
                addToMix(mixList.get(i));
            }

        }
        else {
            makeJsonObjReqGetItem();

        }

    }
    /**
     * Adds one row to the grid's adapter; the offline branch, the Volley listener and allProduct
     * all use it.
     */
    private void addToMix(productdetails mylist) {
        productdetails_Adaptor.add(mylist);

    }
    private void removefromMix(Packages notify) {
        productdetails_Adaptor.remove(notify);
    }
    /**
     * Needs a focused view in the activity, since the window token is taken from
     * getCurrentFocus().
     */
    public static void hidekeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }
    /**
     * Loads the same rows as the Volley path, but with a blocking request on a background thread,
     * and it downloads the product image itself instead of using ImageLoader. Unlike the Volley
     * path, it takes vat from the response and keeps packing without the product name appended.
     */
    public class allProduct extends AsyncTask<String, Void, Void> {
        Bitmap mIcon11 = null;
        JSONObject data;
        String success;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // Showing progress dialog
            mixList.clear();
            pDialog = new ProgressDialog(Activity_Productdetails.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {

            mixList = new ArrayList<productdetails>();

            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            try {
                pairs.add(new BasicNameValuePair("product_id",product_id));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // A failure anywhere in the request or parsing ends the loop; rows parsed before it
            // stay in mixList and are still shown.
            try {
                String url="https://shop.example/web_services/product_detail.php?";
                String response = networkUtils.getNormalResponce(url,pairs);
                Log.i("##", "##" + response);
                data = new JSONObject(response);
                JSONArray urlsArray = data.getJSONArray("product_details");
                for (int i = 0; i < urlsArray.length(); i++) {
                    JSONObject c = urlsArray.getJSONObject(i);


                    int product_d_id = c.getInt("product_d_id");
                    String packing = c.getString("packing");
                    String no_of_units_in_a_case = c.getString("no_of_units_in_a_case");
                    String ndp_per_ltr_kg = c.getString("ndp_per_ltr_kg");
                    String mrp_per_ltr_kg = c.getString("mrp_per_ltr_kg");
                    String mrp_per_unit = c.getString("mrp_per_unit");
                    String vat = c.getString("vat");

                    mixList.add(new productdetails(product_d_id,packing,no_of_units_in_a_case,ndp_per_ltr_kg,mrp_per_ltr_kg,mrp_per_unit,"0",vat));

                }

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());


            }

            String url = product_url;
            try {
                // Fetches the image directly from product_url; on failure mIcon11 stays null, and
                // onPostExecute then sets a null bitmap.
                InputStream in = new URL(url).openStream();
                mIcon11 = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }




            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The dialog, the bitmap and the rows are all handled here on the main thread, after
            // the background work ends.
            if (pDialog.isShowing()){
                pDialog.dismiss();
            }
            text2.setImageBitmap(mIcon11);
            for (int i = 0; i < mixList.size(); i++) {
                addToMix(mixList.get(i));
            }
        }
    }


    private void makeJsonObjReqGetItem() {

        // Whichever listener Volley calls, success or error, dismisses this dialog.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        String url= "https://shop.example/web_services/product_detail.php?";
        Map<String, String> pairs = new HashMap<String, String>();

        pairs.put("product_id", product_id);



        // POSTs product_id as a parameter through the app-wide request queue; the success listener
        // receives the reply as a JSONObject.
        AppController.getInstance().getRequestQueue().add(new CustomRequest(Request.Method.POST,
                url, pairs, createRequestSuccessListenerItem(), createRequestErrorListenerItem()));
    }

    private Response.ErrorListener createRequestErrorListenerItem() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // No rows are added on error, so the grid stays empty and only the toast tells the
                // user.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##","##"+error.toString());
                Toast.makeText(getApplicationContext(),"Unable to load product details. Please try again.",Toast.LENGTH_SHORT).show();

            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerItem() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Process the json
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##","##"+response.toString());

                try {

                    // A missing product_details key or a bad field throws JSONException; rows
                    // built before it remain in mixList and are still added below.
                    JSONArray urlsArray = response.getJSONArray("product_details");


                    for (int i = 0; i < urlsArray.length(); i++) {
                        JSONObject c = urlsArray.getJSONObject(i);


                        int product_d_id = c.getInt("product_d_id");
                        String packing = c.getString("packing");
                        String no_of_units_in_a_case = c.getString("no_of_units_in_a_case");
                        String ndp_per_ltr_kg = c.getString("ndp_per_ltr_kg");
                        String mrp_per_ltr_kg = c.getString("mrp_per_ltr_kg");
                        String mrp_per_unit = c.getString("mrp_per_unit");

                        Html.fromHtml(String.valueOf(Html.fromHtml(product_name)));
                        System.out.println("######P_Name====" + txtName.getText().toString());
                        // The label uses the name as shown in txtName, already decoded by mix(),
                        // so packing "500 ml" shows as "500 ml(Neem Oil)". The last argument is
                        // fixed at "5" here, where allProduct passes the response's vat.
                        mixList.add(new productdetails(product_d_id,packing+"("+txtName.getText().toString()+ ")",no_of_units_in_a_case,ndp_per_ltr_kg,mrp_per_ltr_kg,mrp_per_unit,"0","5"));

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }



                // mix() replaced mixList with an empty list before sending the request, so after a
                // single call only this response's rows are added.
                for (int i = 0; i < mixList.size(); i++) {
                    addToMix(mixList.get(i));
                }



            }
        };
    }

    private void makeImageRequest(String url, final ImageView imgV) {


        // Loads the image asynchronously into imgV, showing ico_loading in the meantime and
        // ico_error if the request fails.
        AppController.getInstance().getImageLoader().get(url, ImageLoader.getImageListener(imgV, R.drawable.ico_loading, R.drawable.ico_error));



        Cache cache = AppController.getInstance().getRequestQueue().getCache();
        Cache.Entry entry = cache.get(url);
        if(entry != null){
            try {
                new String(entry.data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Not cancelable, so only the close button dismisses it; the title is "Welcome" whatever the
     * message is.
     */
    void alertMessage(String message){

        final Dialog alert = new Dialog(Activity_Productdetails.this);
        alert.setTitle("Welcome");
        alert.setCancelable(false);
        alert.setContentView(R.layout.popup_window);
        TextView txtnote = (TextView) alert.findViewById(R.id.tv_popup);
        txtnote.setText("" + message);
        Button btn_close = (Button) alert.findViewById(R.id.close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });
        alert.show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // the toolbar's up button opens the take-order screen
        if (item.getItemId() == android.R.id.home) {
            Intent i=new Intent(getApplicationContext(),Activity_Take_Order.class);
            startActivity(i);
            finish();


        }
        // Reached for every item, including home after the screen switch.
        return super.onOptionsItemSelected(item);


    }

    @Override
    protected void onDestroy() {
        // Interrupting ends the poll loop, and removing pending callbacks drops any refresh
        // already posted, so none of them runs against the destroyed screen.
        if (cartThread != null) cartThread.interrupt();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
