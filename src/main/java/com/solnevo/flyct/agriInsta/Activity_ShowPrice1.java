/*
 * Shows a product price list in a ListView, filled either from the local SQLite product table when
 * the device reports no internet, or from a POST to the price-list web service. onCreate reads the
 * stored user and then calls mix, which picks the source. Both paths fill seven parallel string
 * lists (id, name, packing, ndp, hsn and two mrp values), where one index across all seven is one
 * row, and hand them to Show_Price_Adapter. makeJsonGETCustomer1 sends back the page value from
 * the last response and appends its rows to those lists, so it relies on PAGE having been set by
 * an earlier response.
 */
package com.solnevo.flyct.agriInsta;

import adapters.ShowPricelist_Adaptor;
import adapters.Show_Price_Adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import classes.ShowPrice;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.Product_Details;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_ShowPrice1 extends AppCompatActivity{

    ListView listview_mix;
    ShowPricelist_Adaptor selectMix_Adaptor;
    /**
     * Only ever set back to false, when an appended page's number is within the reported row
     * count.
     */
    boolean flag_loading = false;
    SQLiteAdapter dbhandle;
    /**
     * Holds the customer id of the last user row read in onCreate, and stays null if the user
     * table is empty.
     */
    String Userid;
    int selectid;
    ArrayList<ShowPrice> Order_reportlist;
    /**
     * Row count before a page is appended, used to scroll to the first new row.
     */
    int SIZE;
    NetworkUtils networkUtils;
    Toolbar toolbar;

    private ProgressDialog pDialog;
    Show_Price_Adapter adapter;
    /**
     * PAGE and ROWCOUNT are the raw strings from the last response, and PAGE is posted back by the
     * follow-up request. prev_n and pn track names for the offline blank-name grouping.
     */
    String PAGE,ROWCOUNT,prev_n="",pn="";
    ImageView Img_Logo;
    /**
     * These seven lists are parallel and are always added to together, so the same index in each
     * describes one row of the adapter.
     */
    ArrayList<String> Product_Id_List = new ArrayList<String>();
    ArrayList<String> Product_Name_List = new ArrayList<String>();
    ArrayList<String> Product_Packing_List = new ArrayList<String>();
    ArrayList<String> Product_Ndp_List = new ArrayList<String>();
    ArrayList<String> Product_Hsn_List = new ArrayList<String>();
    ArrayList<String> Product_Mrplit_List = new ArrayList<String>();
    ArrayList<String> Product_Mrpunit_List = new ArrayList<String>();
    /**
     * Staging lists for one fetched page, which are appended to the main lists only after parsing
     * ends.
     */
    ArrayList<String> Product_Id_List1 = new ArrayList<String>();
    ArrayList<String> Product_Name_List1 = new ArrayList<String>();
    ArrayList<String> Product_Packing_List1 = new ArrayList<String>();
    ArrayList<String> Product_Ndp_List1 = new ArrayList<String>();
    ArrayList<String> Product_Hsn_List1 = new ArrayList<String>();
    ArrayList<String> Product_Mrplit_List1 = new ArrayList<String>();
    ArrayList<String> Product_Mrpunit_List1 = new ArrayList<String>();

    String flag ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_price);

        toolbar = findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        // Shows the up arrow, which onOptionsItemSelected handles as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Img_Logo = (ImageView)findViewById(R.id.imageView_appicon);

        Img_Logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Starts a new home activity on top of the current stack, because no intent flags
                // are set.
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });

        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> userdata =dbhandle.retrieveAllUser();
        System.out.println("## userdata size:"+userdata.size());
        // When several users are stored, each iteration overwrites Userid, so the last row wins.
        for (int i=0;i<userdata.size();i++){
            Userid = userdata.get(i).getCust_id();
        }
        dbhandle.close();

        Order_reportlist = new ArrayList<ShowPrice>();
        networkUtils = new NetworkUtils();
        mix();
    }



    /**
     * shows the items in mix
     */
    void mix() {
        listview_mix= findViewById(R.id.mixlistview);
        // Offline is detected by matching the exact text NetworkUtil returns for no connection.
        // Any other status string takes the server path.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
            dbhandle.openToRead();
            ArrayList<Product_Details> p_d = dbhandle.retrieveAllProduct_Details();
            System.out.println("####size" + p_d.size());


            // With consecutive names A, A, B, B, C the rows show A, blank, B, blank, C. A later A
            // after a B is shown again, because only runs of neighbouring equal names are blanked.
            // pn and prev_n are fields, so their values carry over if mix runs again.
            boolean blank=false;

            for (int i = 0; i <p_d.size() ; i++) {
                String id = String.valueOf(p_d.get(i).getproduct_d_id());
                String packing = p_d.get(i).getpacking();
                String hsmcode = p_d.get(i).getHSMcode();
                String ndp_per_ltr_kg = p_d.get(i).getndp_per_ltr_kg();
                String mrp_per_ltr_kg = p_d.get(i).getmrp_per_ltr_kg();
                String mrp_per_unit = p_d.get(i).getmrp_per_unit();
                String name = p_d.get(i).getname();
                System.out.println("#####name1111====     "+p_d.get(i).getO_name());
                // repeated product names are shown blank so only the first row of a group carries the name
                if (blank == false) {
                    pn=name;
                    if(prev_n.equals(name)){
                        name="";

                    }
                    blank = true;
                }else{
                    if(name.equals(pn)){
                        name="";
                    }else{
                        prev_n=name;
                        blank=false;
                    }

                }


                // The id is already a String here, and all seven lists get one entry per product
                // so the indexes stay aligned.
                Product_Id_List.add(String.valueOf(id));
                Product_Name_List.add(name);
                Product_Packing_List.add(packing);
                Product_Ndp_List.add(ndp_per_ltr_kg);
                Product_Hsn_List.add(hsmcode);
                Product_Mrplit_List.add(mrp_per_ltr_kg);
                Product_Mrpunit_List.add(mrp_per_unit);

            }

            dbhandle.close();
            // The adapter is built from the same list objects, so it shows exactly the rows
            // gathered above.
            adapter = new Show_Price_Adapter(Activity_ShowPrice1.this, Product_Id_List, Product_Name_List, Product_Packing_List, Product_Ndp_List, Product_Hsn_List, Product_Mrplit_List, Product_Mrpunit_List);
            listview_mix.setAdapter(adapter);
        }else{
            makeJsonGETCustomer();
        }


        listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private void addToMix(ShowPrice item) {
        selectMix_Adaptor.add(item);

    }

    private void removefromMix(ShowPrice item) {
        selectMix_Adaptor.remove(item);
    }

    /**
     * Replaces the seven main lists with fresh empty ones before the request, so a response never
     * adds to rows from an earlier load. It always asks for page 1.
     */
    private void makeJsonGETCustomer() {
        pDialog = new ProgressDialog(Activity_ShowPrice1.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);

        // The dialog is not cancelable, so the screen stays blocked until one of the two listeners
        // dismisses it.
        pDialog.show();
        Product_Id_List = new ArrayList<String>();
        Product_Name_List = new ArrayList<String>();
        Product_Packing_List = new ArrayList<String>();
        Product_Ndp_List = new ArrayList<String>();
        Product_Hsn_List = new ArrayList<String>();
        Product_Mrplit_List = new ArrayList<String>();
        Product_Mrpunit_List = new ArrayList<String>();
        Product_Id_List.clear();
        Product_Name_List.clear();
        Product_Packing_List.clear();
        Product_Ndp_List.clear();
        Product_Hsn_List.clear();
        Product_Mrplit_List.clear();
        Product_Mrpunit_List.clear();


        Map<String, String> postParams = new HashMap<>();
        postParams.put("page","1");


        RequestQueue rq = AppController.getInstance().getRequestQueue();
        rq.add(new CustomRequest(Request.Method.POST,
                "https://pricelist.example/web_services/prize_list.php",
                postParams,
                createRequestSuccessListenerCustomer(),
                createRequestErrorListenerCustomer())) ;
    }

    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog was created before the request was queued, so it is non-null here. On
                // failure the list view gets no new adapter.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##","##"+error.toString());

            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The dialog is dismissed before parsing, so a parse error still unblocks the
                // screen.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    System.out.println("## response:" + response);
                    // page, rowCnt and product_details are read with getString and getJSONArray,
                    // so a missing key throws into the catch below.
                    PAGE= (response.getString("page"));
                     ROWCOUNT = (response.getString("rowCnt"));

                    JSONArray pro_deatils = (JSONArray) response.getJSONArray("product_details");

                    // If an item lacks a key, the loop stops there. Items added before it stay in
                    // the lists, and the adapter below is still set with them.
                    for (int i = 0; i < pro_deatils.length(); i++) {
                        JSONObject arrv = pro_deatils.getJSONObject(i);
                        String id = arrv.getString("product_d_id");
                        String name = arrv.getString("product_name");
                        String ndp_fixdollers = arrv.getString("ndp_per_ltr_kg");
                        String packing = arrv.getString("packing");
                        String hsm_code = arrv.getString("hsm_code");
                        String mrp_liter = arrv.getString("mrp_per_ltr_kg");
                        String mrp_unit = arrv.getString("mrp_per_unit");


                        Product_Id_List.add(id);
                        Product_Name_List.add(name);
                        Product_Packing_List.add(packing);
                        Product_Ndp_List.add(ndp_fixdollers);
                        Product_Hsn_List.add(hsm_code);
                        Product_Mrplit_List.add(mrp_liter);
                        Product_Mrpunit_List.add(mrp_unit);

                    }
                } catch (Exception e) {
                    System.out.println("## Error in http connection " + e.toString());
                }

                // This runs after the try, so the list is rebound even when parsing failed, and
                // then shows whatever rows were collected.
                adapter = new Show_Price_Adapter(Activity_ShowPrice1.this, Product_Id_List, Product_Name_List, Product_Packing_List, Product_Ndp_List, Product_Hsn_List, Product_Mrplit_List, Product_Mrpunit_List);
                listview_mix.setAdapter(adapter);
            }
        };
    }


    /**
     * Requests the page named by the last response and appends it. PAGE must already hold a value
     * from an earlier response, since it is posted as is.
     */
    private void makeJsonGETCustomer1() {
        pDialog = new ProgressDialog(Activity_ShowPrice1.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);

        pDialog.show();
        // Taken before the staging lists are filled, so it equals the index of the first appended
        // row. For example, 20 loaded rows give SIZE 20.
        SIZE = Product_Id_List.size();
        Product_Id_List1 = new ArrayList<String>();
        Product_Name_List1 = new ArrayList<String>();
        Product_Packing_List1 = new ArrayList<String>();
        Product_Ndp_List1 = new ArrayList<String>();
        Product_Hsn_List1 = new ArrayList<String>();
        Product_Mrplit_List1 = new ArrayList<String>();
        Product_Mrpunit_List1 = new ArrayList<String>();
        Product_Id_List1.clear();
        Product_Name_List1.clear();
        Product_Packing_List1.clear();
        Product_Ndp_List1.clear();
        Product_Hsn_List1.clear();
        Product_Mrplit_List1.clear();
        Product_Mrpunit_List1.clear();


        Map<String, String> postParams = new HashMap<>();
        // Sends the page string from the previous response unchanged.
        postParams.put("page",PAGE);


        RequestQueue rq = AppController.getInstance().getRequestQueue();
        rq.add(new CustomRequest(Request.Method.POST,
                "https://pricelist.example/web_services/prize_list.php",
                postParams,
                createRequestSuccessListenerCustomer1(),
                createRequestErrorListenerCustomer1())) ;
    }

    private Response.ErrorListener createRequestErrorListenerCustomer1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##","##"+error.toString());

            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    System.out.println("## response:" + response);
                    // PAGE is overwritten with this response's page, which the next call to
                    // makeJsonGETCustomer1 will post.
                    PAGE= (response.getString("page"));
                     ROWCOUNT = (response.getString("rowCnt"));
                    System.out.println("#####Page===="+PAGE);

                    JSONArray pro_deatils = (JSONArray) response.getJSONArray("product_details");

                    for (int i = 0; i < pro_deatils.length(); i++) {
                        JSONObject arrv = pro_deatils.getJSONObject(i);
                        String id = arrv.getString("product_d_id");
                        String name = arrv.getString("product_name");
                        String ndp_fixdollers = arrv.getString("ndp_per_ltr_kg");
                        String packing = arrv.getString("packing");
                        String hsm_code = arrv.getString("hsm_code");
                        String mrp_liter = arrv.getString("mrp_per_ltr_kg");
                        String mrp_unit = arrv.getString("mrp_per_unit");


                        Product_Id_List1.add(id);
                        Product_Name_List1.add(name);
                        Product_Packing_List1.add(packing);
                        Product_Ndp_List1.add(ndp_fixdollers);
                        Product_Hsn_List1.add(hsm_code);
                        Product_Mrplit_List1.add(mrp_liter);
                        Product_Mrpunit_List1.add(mrp_unit);

                    }
                } catch (Exception e) {
                    System.out.println("## Error in http connection " + e.toString());
                }
              // Appending only after parsing keeps the main lists aligned. Every staging list got
              // the same number of entries before any exception stopped the loop.
              Product_Id_List.addAll(Product_Id_List1);
                Product_Name_List.addAll(Product_Name_List1);
                Product_Packing_List.addAll(Product_Packing_List1);
                Product_Ndp_List.addAll(Product_Ndp_List1);
                Product_Hsn_List.addAll(Product_Hsn_List1);
                Product_Mrplit_List.addAll(Product_Mrplit_List1);
                Product_Mrpunit_List.addAll(Product_Mrpunit_List1);

                // A new adapter resets the scroll position, which is why the scroll below is
                // needed.
                adapter = new Show_Price_Adapter(Activity_ShowPrice1.this, Product_Id_List, Product_Name_List, Product_Packing_List, Product_Ndp_List, Product_Hsn_List, Product_Mrplit_List, Product_Mrpunit_List);
                listview_mix.setAdapter(adapter);
                // parseInt is outside the try, so a non-numeric or missing page or rowCnt throws
                // from this callback.
                int page = Integer.parseInt(PAGE);
                int rowcount = Integer.parseInt(ROWCOUNT);
                // Puts the first appended row at the top. With SIZE 20, row 20, the first new one,
                // becomes the top item.
                listview_mix.setSelectionFromTop(SIZE, 0);
                if(page<=rowcount){
                    flag_loading = false;
                }




            }
        };
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home case returns to the previous screen. Other items go to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
