/*
 * Builds a dealer order on one screen. The user picks a dealer, a godown and product packings with
 * quantities, and each added line is kept in a local SQLite cart table. The cart is then either
 * sent to a server as JSON or saved locally as an order with one detail row per line. Picker data
 * sits in parallel id/name lists filled from the local database in onCreate, and each picker
 * dialog sets both the visible text and the matching id field. mixList is rebuilt from the cart
 * table and shown through mix(), so the cart table is what both submit paths rely on.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Select_Stock_AdaptorReturnStock1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.Cart;
import database.Dealer;
import database.Godown;
import database.Order;
import database.Packages;
import database.Product;
import database.Product_Details;
import database.SQLiteAdapter;
import database.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.NetworkUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds every picker list, selected id and cart snapshot as plain fields, so the click listeners
 * set up in onCreate, the background tasks and the response listeners all read and write the same
 * state.
 */
public class New_Order extends AppCompatActivity {

    EditText Edt_Fromdealer, Edt_Packing, Edt_Todealer;

    TextView tv_tittle, selectproduct;

    SQLiteAdapter dbhandle;

    EditText Edt_Productname, Edt_Quantity, ed_Godown, ed_deliverto;

    Button Btn_Add;

    /**
     * Raw text read from the product, packing and quantity fields when Add is pressed. They are
     * only checked for being empty, so the quantity goes into the cart as whatever string was
     * typed.
     */
    String P_Name, P_packing, P_Quantity;

    /**
     * Designation is filled from the User rows in onCreate.
     */
    String Userid, Designation;

    NetworkUtils networkUtils;

    /**
     * Shared by SubmitOrder, allProduct and makeJsonObjReqGetItem. Each of them puts a new dialog
     * in this field before showing it, and their completion handlers dismiss whichever dialog the
     * field holds at that moment.
     */
    private ProgressDialog pDialog;

    LinearLayout layoutorder, linearlayoutbottom_reset, Linear_Offline;

    ListView listview_mix;

    /**
     * Replaced with a new adapter on every mix() call, so the list view always shows a fresh copy
     * of mixList.
     */
    Select_Stock_AdaptorReturnStock1 selectMix_Adaptor;

    /**
     * Set to a fixed label in mix() when the cart has at least one line.
     */
    String flag= "";

    /**
     * Index of the cart row the user last tapped, set by the item listener that mix() installs.
     */
    int selectid;

    ArrayList<String> emp_idlist = new ArrayList<>();
    ArrayList<String> emp_namelist = new ArrayList<>();

    /**
     * Reset at the start of each SubmitOrder run and filled with one object per cart line, then
     * sent as the orderdata value.
     */
    JSONArray jsonArrayMix = new JSONArray();

    String strEmployee, Todays_Date;

    /**
     * Parallel godown lists: the name at index i belongs to the id at index i, and the godown
     * picker relies on that pairing.
     */
    ArrayList<String> godwn_idlist = new ArrayList<>();
    ArrayList<String> godwn_namelist = new ArrayList<>();

    ArrayList<Integer> Selected_Items = new ArrayList<>();
    JSONArray jsonArrayfruits = new JSONArray();
    JSONArray jsonArrayjuice = new JSONArray();

    JSONObject jsonObjectMix = new JSONObject();

    /**
     * streditTextoutletid and streditTextgodownid start as empty strings and hold the ids chosen
     * in the dealer and godown dialogs. They are sent as cust_id and dg_id and passed to
     * insertOrder. godown and deliverTo are read from their fields again on each submit.
     */
    String strgodown, strdeliverto, streditTextgodownid = "", streditTextoutletid = "", godown, deliverTo, address = "", mobilenumber = "";
    /**
     * Parallel dealer lists for the dealer picker. They are filled from the local Dealer table in
     * onCreate, or from the server by the customer request.
     */
    ArrayList<String> cust_idlist = new ArrayList<>();
    ArrayList<String> cust_namelist = new ArrayList<>();

    Handler mHandler = new Handler();

    /**
     * In-memory copy of the cart table. Every row is wrapped as a Packages with the type "Mix",
     * and both submit paths read it.
     */
    ArrayList<Packages> mixList = new ArrayList<>();

    /**
     * Parallel product lists for the product picker, indexed together in the same way as the
     * godown lists.
     */
    ArrayList<String> Product_Id_List = new ArrayList<>();
    ArrayList<String> Product_Name_List = new ArrayList<>();
    /**
     * Packing id, name and rate lists, indexed together. The packing picker reads all three with
     * one index, so they must stay equal in length and order.
     */
    ArrayList<String> Packing_Id_List = new ArrayList<>();
    ArrayList<String> Packing_Name_List = new ArrayList<>();

    ArrayList<String> Packing_Rate_List = new ArrayList<>();
    ArrayList<String> Product_Gst_List = new ArrayList<>();

    /**
     * Set by the pickers. Packing_Id comes from an integer packing id and is parsed back to int
     * when a line is added to the cart.
     */
    String Product_Id, Packing_Id,P_Rate,GST1,GST,From_Dealer_Id,To_Dealer_Id;

    /**
     * Ends up as the cust_id of the last User row read in onCreate. It is sent as et_id, and stays
     * "" when there are no User rows.
     */
    String custid = "";

    String name = "";

    String M_Setting_Id;

    /**
     * Local id of the order being saved offline. It is used as the foreign key for every detail
     * row written after it.
     */
    int Order_Id;

    String Status;

    /**
     * Wires the pickers and buttons, shows the current cart, then fills the picker lists from the
     * local database. The listeners are attached before the lists are filled, but they only read
     * the lists when tapped, so that order is harmless.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__order);

        Toolbar toolbar = findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Current date find
        Date c = new Date();
        Calendar cal = Calendar.getInstance();
        cal.getTime();

        // Todays_Date is stored with an offline order. The pattern gives a two-digit day, a
        // two-digit month and a four-digit year, joined by hyphens.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Todays_Date = sdf.format(c);
        System.out.println("#####Date" + Todays_Date);

        listview_mix = findViewById(R.id.mixlistview);
        tv_tittle = findViewById(R.id.tv_tittle);
        selectproduct = findViewById(R.id.selectproduct);

        tv_tittle.setText("New Order");

        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> list_user = dbhandle.retrieveAllUser();
        // Each pass overwrites custid and Designation, so with several User rows the last one
        // returned wins.
        for (int i = 0; i < list_user.size(); i++) {
            custid = list_user.get(i).getCust_id();
            Designation = list_user.get(i).getDesignation();
            System.out.println("####Employee_Id=="+custid);
        }
        dbhandle.close();


        dbhandle.openToRead();
        dbhandle.getUSerTYPE();

        dbhandle.close();

        networkUtils = new NetworkUtils();

        Btn_Add = findViewById(R.id.btnadd);

        Linear_Offline = findViewById(R.id.Linear_Offline);

        Edt_Productname = findViewById(R.id.edtproductname);
        linearlayoutbottom_reset = findViewById(R.id.linearlayoutbottom_reset);
        Edt_Packing = findViewById(R.id.edtpacking);
        Edt_Quantity = findViewById(R.id.edtqty);
        ed_Godown = findViewById(R.id.editTextgodown);

        Edt_Fromdealer = findViewById(R.id.edtdealer1);
        Edt_Todealer = findViewById(R.id.edtdealer2);

        layoutorder = findViewById(R.id.linearlayoutbottom);
        ed_deliverto = findViewById(R.id.ed_deliverto);


        // Dealer picker. The index the user taps selects both the name shown in the field and the
        // id at the same index of cust_idlist.
        Edt_Fromdealer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(New_Order.this, R.layout.dorpdowntext, cust_namelist);
                AlertDialog.Builder builder = new AlertDialog.Builder(New_Order.this)
                        .setTitle("Select Dealer")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                Edt_Fromdealer.setText(cust_namelist.get(which));
                                // This id, not the visible name, is what the order carries as
                                // cust_id.
                                streditTextoutletid = cust_idlist.get(which);
                                dialog.dismiss();

                            }
                        });
                builder.create().show();
            }
        });


        // Clears the packing field as soon as the product picker opens, so a packing chosen for an
        // earlier product cannot be added with a new one.
        Edt_Productname.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                  Edt_Packing.setText("");

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(New_Order.this, R.layout.dorpdowntext, Product_Name_List);
                AlertDialog.Builder builder = new AlertDialog.Builder(New_Order.this)
                        .setTitle("Select Product")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Decodes HTML twice, so a name escaped twice is fully decoded:
                                // "&amp;amp;" becomes "&amp;" after the first pass and "&" after
                                // the second.
                                Edt_Productname.setText(Html.fromHtml(String.valueOf(Html.fromHtml(Product_Name_List.get(which)))));
                                Product_Id = Product_Id_List.get(which);
                                dialog.dismiss();

                                // The packing lists are emptied and refilled, so they only hold
                                // packings of the product just chosen. Packing_Id and P_Rate keep
                                // their old values until a packing is picked again, but Add first
                                // requires the cleared packing field to be filled.
                                Packing_Id_List.clear();
                                Packing_Name_List.clear();
                                Packing_Rate_List.clear();
                                dbhandle.openToRead();
                                ArrayList<Product_Details> list_employee = dbhandle.retrieveProduct_Details(Product_Id);
                                System.out.println("####size" + list_employee.size());
                                for (int i = 0; i < list_employee.size(); i++) {

                                    int pd_id = list_employee.get(i).getproduct_d_id();
                                    String packing = list_employee.get(i).getpacking();
                                    System.out.println("####123packing==" + packing);
                                    list_employee.get(i).getno_of_units_in_a_case();
                                    list_employee.get(i).getndp_per_ltr_kg();
                                    String mrp_rate = list_employee.get(i).getmrp_per_ltr_kg();
                                    list_employee.get(i).getmrp_per_unit();

                                    // The integer detail id becomes the packing id, and the value
                                    // from getmrp_per_ltr_kg becomes the rate stored with the cart
                                    // line.
                                    Packing_Id_List.add(String.valueOf(pd_id));
                                    Packing_Name_List.add(packing);
                                    Packing_Rate_List.add(mrp_rate);
                                }
                                dbhandle.close();
                            }
                        });
                builder.create().show();
            }
        });


        // Godown picker. The soft keyboard is hidden first, because tapping this EditText would
        // otherwise bring it up behind the dialog.
        ed_Godown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm =
                        (InputMethodManager) getSystemService( Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        ed_Godown.getWindowToken(), 0);

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, godwn_namelist);
                AlertDialog.Builder builder = new AlertDialog.Builder(New_Order.this)
                        .setTitle("Select Godawon")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                ed_Godown.setText(godwn_namelist.get(which));
                                // Only this id goes to the server and the local order; the field
                                // text is only checked for being non-empty.
                                streditTextgodownid = godwn_idlist.get(which);


                                System.out.print("GodID: " + streditTextgodownid);
                                dialog.dismiss();

                            }
                        });
                builder.create().show();
            }
        });


        Edt_Packing.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The packing list only makes sense once a product has been chosen and its
                // packings loaded, so an empty product field stops the picker with a hint.
                if (Edt_Productname.getText().toString().equals("")) {
                    Toast.makeText(New_Order.this, "please First Select Product", Toast.LENGTH_SHORT).show();
                } else {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(New_Order.this, R.layout.dorpdowntext, Packing_Name_List);
                    AlertDialog.Builder builder = new AlertDialog.Builder(New_Order.this)
                            .setTitle("Select Packing")
                            .setAdapter(adapter, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    Edt_Packing.setText(Packing_Name_List.get(which));
                                    // The same index picks the packing id and its rate, so the
                                    // cart line gets the rate of exactly the packing shown.
                                    Packing_Id = Packing_Id_List.get(which);
                                    P_Rate = Packing_Rate_List.get(which);
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();

                }
            }
        });


        // Online submit. Checks run in a fixed order: dealer, then godown, then cart count, then
        // connectivity. Only the first failing check shows a message; with dealer and godown both
        // empty, only "Select Dealer Name" appears. The delivery text is not checked and may be
        // empty.
        layoutorder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                deliverTo = ed_deliverto.getText().toString();
                godown = ed_Godown.getText().toString();

                // The cart count is read from the table rather than from mixList, so a line
                // removed with quantity 0 does not count.
                dbhandle.openToRead();
                int cartcount = dbhandle.Get_Total_Cart();
                dbhandle.close();

                        if (!Edt_Fromdealer.getText().toString().equals("")) {

                            if (!godown.equals("")) {

                                if (cartcount > 0) {

                                    // Connectivity is judged by comparing the status text from
                                    // NetworkUtil with this exact sentence.
                                    if (NetworkUtil.getConnectivityStatusString(New_Order.this).equals("Not connected to Internet")) {
                                        Toast.makeText(New_Order.this, "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The task reads mixList, the chosen ids and deliverTo as
                                        // they are at the moment it runs.
                                        new SubmitOrder().execute();
                                    }

                                } else {

                                    Toast.makeText(New_Order.this, "Select Product", Toast.LENGTH_SHORT).show();
                                }

                            } else {

                                Toast.makeText(New_Order.this, "Select Godown", Toast.LENGTH_SHORT).show();
                            }

                        } else {

                            Toast.makeText(New_Order.this, "Select Dealer Name", Toast.LENGTH_SHORT).show();
                        }


            }

        });


        // Adds or changes one cart line. Product, packing and quantity must each be non-empty,
        // checked in that order.
        Btn_Add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                P_Name = Edt_Productname.getText().toString();
                P_packing = Edt_Packing.getText().toString();
                P_Quantity = Edt_Quantity.getText().toString();


                if (!P_Name.equals("")) {

                    if (!P_packing.equals("")) {

                        if (!P_Quantity.equals("")) {



                            dbhandle.openToRead();
                            // Cart lines are keyed by packing id plus the type "Mix", and the
                            // lookup result "-1" is treated as no existing line.
                            String cartid = dbhandle.getp_id_From_Cart(Packing_Id + "", "Mix");
                            dbhandle.close();

                            if (cartid.equals("-1")) {

                                dbhandle.openToWrite();
                                // The display name is stored as packing followed by the product in
                                // brackets: packing "Box" of product "P1" is stored as "Box(P1)".
                                // Packing_Id must be numeric here, because it is parsed with
                                // Integer.parseInt.
                                dbhandle.insertCart(Integer.parseInt(Packing_Id), P_packing + "(" + P_Name + ")", P_Quantity, P_Rate, "Mix");
                                dbhandle.close();

                                System.out.println("## add  qty");


                            } else {

                                dbhandle.openToWrite();
                                // An existing line for the same packing is updated with the new
                                // quantity string, so adding the same packing twice keeps a single
                                // row.
                                dbhandle.update_qty(Packing_Id + "", P_Quantity, "Mix");
                                dbhandle.close();
                                System.out.println("## update qty");

                            }

                            // A quantity of "0" removes the line just inserted or updated, so
                            // entering 0 takes that packing out of the cart. This is a string
                            // comparison, so only the exact text "0" has this effect.
                            if (P_Quantity.equals("0")) {

                                dbhandle.openToWrite();
                                dbhandle.deleteCart(Packing_Id + "", "Mix");
                                dbhandle.close();

                            }


                            System.out.println("######Add_Data=====");

                            // Re-reads the cart table so the list and the empty-cart hint reflect
                            // the change.
                            Add();

                            // The product field is kept, so another packing of the same product
                            // can be added without picking the product again.
                            Edt_Packing.setText("");
                            Edt_Quantity.setText("");

                        } else {

                            Toast.makeText(New_Order.this, "please Enter Product Quantity", Toast.LENGTH_SHORT).show();
                        }


                    } else {

                        Toast.makeText(New_Order.this, "please Select Packing", Toast.LENGTH_SHORT).show();
                    }


                } else {

                    Toast.makeText(New_Order.this, "please Select Product", Toast.LENGTH_SHORT).show();
                }


            }
        });


        // Cart rows are stored in SQLite, so lines left from an earlier visit are loaded and shown
        // on start, the same way Add() does.
        mixList = new ArrayList<>();
        dbhandle = new SQLiteAdapter(this);
        dbhandle.openToRead();

        ArrayList<Cart> cartlist = dbhandle.retrieveAllCart();
        for (int i = 0; i < cartlist.size(); i++) {

            // The cart keeps p_id as text. It is parsed back to the integer packing id that
            // SubmitOrder sends as item_id.
            int p_id = Integer.parseInt(cartlist.get(i).getP_id());
            String p_name = cartlist.get(i).getPname();
            String p_prize = cartlist.get(i).getPprize();
            String p_qty = cartlist.get(i).getPqty();
            cartlist.get(i).getPtotal();

            System.out.println("####### type :" + p_id);

            // Every line gets the type "Mix", which is the only type SubmitOrder puts into the
            // request.
            mixList.add(new Packages(p_id, p_name, "Mix", p_prize, "", p_qty));

        }

        // show the hint only while the cart is empty
        if (cartlist.size() == 0) {
            selectproduct.setVisibility(View.VISIBLE);
        } else {
            selectproduct.setVisibility(View.GONE);
        }


        dbhandle.close();

        // Builds a new list adapter and adds one row per mixList entry.
        mix();


        // Reset deletes every cart row, closes this screen and opens a new instance, so all
        // fields, ids and lists start empty.
        linearlayoutbottom_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dbhandle.openToWrite();
                dbhandle.deleteCart();
                dbhandle.close();

                finish();


                Intent i =new Intent(New_Order.this,New_Order.class);
                startActivity(i);
            }
        });




        //===========================Internet Status===============================================================================

        String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());

        // When offline, a toast is shown and the dealer and godown lists are replaced with new
        // empty lists before loading. Both branches read the same three local tables, only in a
        // different order.
        if (status.equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();

            dbhandle.openToRead();
            ArrayList<Product> list_employee = dbhandle.retrieveAllProduct();
            System.out.println("####size" + list_employee.size());
            for (int i = 0; i < list_employee.size(); i++) {
                int product_id = list_employee.get(i).getproduct_id();
                String product_name = list_employee.get(i).getproduct_name();


                Product_Id_List.add(String.valueOf(product_id));

                Product_Name_List.add(product_name);

            }
            dbhandle.close();


            cust_idlist = new ArrayList<>();
            cust_namelist = new ArrayList<>();
            godwn_idlist = new ArrayList<>();
            godwn_namelist = new ArrayList<>();

            dbhandle.openToRead();
            ArrayList<Godown> list_employee2 = dbhandle.retrieveAllGodown();
            System.out.println("####size" + list_employee.size());
            for (int i = 0; i < list_employee2.size(); i++) {
                String state_id = list_employee2.get(i).getgodown_id();
                String state_name = list_employee2.get(i).getgodown_name();

                System.out.println("####productname" + state_name);
                godwn_idlist.add(state_id);
                godwn_namelist.add(state_name);

            }
            dbhandle.close();

            dbhandle.openToRead();
            ArrayList<Dealer> list_employee1 = dbhandle.retrieveAllDealer();
            System.out.println("####size1234" + list_employee1.size());
            for (int i = 0; i < list_employee1.size(); i++) {
                String cust_id = list_employee1.get(i).getDealer_id();
                String cust_name = list_employee1.get(i).getDealer_name();
                System.out.println("####customername" + cust_name);
                cust_idlist.add(cust_id);
                cust_namelist.add(cust_name);
            }
            dbhandle.close();

        } else {
            // The online branch appends to the lists as they already are, using the same local
            // Product, Godown and Dealer tables rather than a network call.
            dbhandle.openToRead();
            ArrayList<Dealer> list_employee1 = dbhandle.retrieveAllDealer();
            System.out.println("####size" + list_employee1.size());
            for (int i = 0; i < list_employee1.size(); i++) {
                String cust_id = list_employee1.get(i).getDealer_id();
                String cust_name = list_employee1.get(i).getDealer_name();
                System.out.println("####customername" + cust_name);
                cust_idlist.add(cust_id);
                cust_namelist.add(cust_name);
            }
            dbhandle.close();

            dbhandle.openToRead();
            ArrayList<Product> list_employee = dbhandle.retrieveAllProduct();
            System.out.println("####size" + list_employee.size());
            for (int i = 0; i < list_employee.size(); i++) {
                int product_id = list_employee.get(i).getproduct_id();
                String product_name = list_employee.get(i).getproduct_name();


                Product_Id_List.add(String.valueOf(product_id));

                Product_Name_List.add(product_name);

            }
            dbhandle.close();

            dbhandle.openToRead();
            ArrayList<Godown> list_employee2 = dbhandle.retrieveAllGodown();
            System.out.println("####size" + list_employee.size());
            for (int i = 0; i < list_employee2.size(); i++) {
                String state_id = list_employee2.get(i).getgodown_id();
                String state_name = list_employee2.get(i).getgodown_name();

                System.out.println("####productname" + state_name);
                godwn_idlist.add(state_id);
                godwn_namelist.add(state_name);

            }
            dbhandle.close();
        }

        // Offline save. It uses the same dealer, godown and cart checks as the online path, but
        // has no connectivity check.
        Linear_Offline.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String fromdealer = Edt_Fromdealer.getText().toString();
                deliverTo = ed_deliverto.getText().toString();
                godown = ed_Godown.getText().toString();

                dbhandle.openToRead();
                int cartcount = dbhandle.Get_Total_Cart();
                dbhandle.close();

                if(!fromdealer.equals("")){

                    if(!godown.equals("")){

                        if (cartcount > 0) {


                            dbhandle.openToWrite();
                            System.out.println("#####offline=====" + streditTextgodownid);
                            // Creates the order header from the chosen dealer id, godown id,
                            // delivery text and today's date.
                            dbhandle.insertOrder(streditTextoutletid, streditTextgodownid, deliverTo, Todays_Date);
                            dbhandle.close();


                            dbhandle.openToRead();
                            // The loop leaves Order_Id holding the id of the last row
                            // retrieveAllOrder returns. Every detail row below is written against
                            // that id.
                            ArrayList<Order> list_employee = dbhandle.retrieveAllOrder();
                            System.out.println("####ordersize" + list_employee.size());
                            for (int i = 0; i < list_employee.size(); i++) {

                                Order_Id = list_employee.get(i).getorder_id();
                                System.out.println("####orderid" + Order_Id);
                            }
                            dbhandle.close();


                            // Writes one detail row per cart line, with packing id, rate, quantity
                            // and display name.
                            for (int i = 0; i < mixList.size(); i++) {

                                int id = mixList.get(i).getPk_id();
                                String name = mixList.get(i).getPk_name();
                                String qty = mixList.get(i).getQty();
                                String prize = mixList.get(i).getPk_price();


                                dbhandle.openToWrite();
                                dbhandle.insertOrderDetails(Order_Id, id, prize, qty, name);
                                dbhandle.close();
                            }

                            // The cart is cleared only after all detail rows are written.
                            // alertMessage1 then closes the screen when its button is pressed.
                            dbhandle.openToWrite();
                            dbhandle.deleteCart();
                            dbhandle.close();

                            alertMessage1("Order store sucessfully.");


                        } else {

                        Toast.makeText(New_Order.this, "Select Product", Toast.LENGTH_SHORT).show();

                    }

                    } else {

                    Toast.makeText(getApplicationContext(), "Please Select Godown...!!!", Toast.LENGTH_SHORT).show();
                }

                }else {

                    Toast.makeText(getApplicationContext(), "Please Select Dealer Name...!!!", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * Sends the cart to the server. onPreExecute shows a non-cancelable wait dialog,
     * doInBackground builds the JSON and reads the reply, and onPostExecute picks the result
     * dialog from the reply text.
     */
    public class SubmitOrder extends AsyncTask<String, Void, Void> {

        /**
         * Stays "" unless a reply is parsed, and onPostExecute treats "" as a failure.
         */
        String success = "";
        JSONObject data, sendData;
        String status = "";
        String statement = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(New_Order.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            // The arrays are recreated, so a second submit in the same screen does not resend
            // items from an earlier run.
            jsonArrayMix = new JSONArray();
            jsonArrayfruits = new JSONArray();
            jsonArrayjuice = new JSONArray();


            try {

                System.out.println("## mix list size:" + mixList.size());
                // ct counts only the items that are added, so array indices stay dense. For types
                // Mix, Other, Mix, the two Mix items land at indices 0 and 1.
                int ct = 0;
                for (int i = 0; i < mixList.size(); i++) {

                    String pk_type = mixList.get(i).getPk_desc();

                    System.out.println("## type:" + pk_type);

                    if (pk_type.equals("Mix")) {
                        int id = mixList.get(i).getPk_id();
                        String qty = mixList.get(i).getQty();
                        String prize = mixList.get(i).getPk_price();


                        System.out.println("## id:" + id);
                        System.out.println("## qty:" + qty);
                        System.out.println("## prize:" + prize);

                        // Each cart line becomes one object. For example, packing 12 with quantity
                        // "3" and rate "450" becomes {"item_id":"12","qty":"3","rate":"450"}, with
                        // every value sent as a string.
                        jsonObjectMix = new JSONObject();
                        try {

                            jsonObjectMix.put("item_id", id + "");
                            jsonObjectMix.put("qty", qty);
                            jsonObjectMix.put("rate", prize);


                            System.out.println("## mix list id :" + id);
                            System.out.println("## mix list Qty:" + qty);


                            jsonArrayMix.put(ct, jsonObjectMix);

                        } catch (Exception ee) {

                            System.out.println("## ee:" + ee);
                        }
                        ct++;

                    }
                }

            } catch (Exception e) {

                System.out.println("## e:" + e);
            }


            dbhandle.openToRead();
            dbhandle.getUSerTYPE();
            dbhandle.close();

            // Maps the screen state onto the request: et_id is the user's custid, cust_id is the
            // chosen dealer id, dg_id is the godown id, deliver_to is the typed text, and
            // orderdata holds the item array.
            sendData = new JSONObject();
            try {
                sendData.put("result","success");
                sendData.put("et_id", custid);
                sendData.put("cust_id",streditTextoutletid);
                sendData.put("dg_id", streditTextgodownid);
                sendData.put("deliver_to", deliverTo);
                sendData.put("orderdata",jsonArrayMix);
                System.out.println("#######orderdata====="+jsonArrayMix);
            } catch (Exception je) {
            }

            List<NameValuePair> params1 = new ArrayList<NameValuePair>();

            try {
                // The whole JSON object travels as a string in one form field named jsondata.
                params1.add(new BasicNameValuePair("jsondata", sendData.toString()));

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Log.i("", "##" + params1.toString());
                System.out.println("####Areamanager===Sale Officer");
                System.out.println("## employee jsondata:" + sendData.toString());
                // Sends the form to the order-placement endpoint through networkUtils and parses
                // the returned text as JSON. The key "Sucess" is read with that exact spelling.
                // Any failure here, including a non-JSON reply, is caught and leaves success as
                // "".
                String responcestring1 = networkUtils.getNormalResponce("https://orders.example/web_services/emp_order_place.php", params1);
                Log.i("##", "##" + responcestring1);
                data = new JSONObject(responcestring1);
                success = data.getString("Sucess");

                Log.i("##", "The value of success is" + success);
                // Only the "not inserted" reply carries a statement, which is read here and shown
                // to the user later.
                if (success.equals("One Record sucessfully insereted.")) {

                } else if (success.equals("Record Not insereted.")) {
                    statement = data.getString("statement");
                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }
        /**
         * Runs on the UI thread after the request. It closes the wait dialog and chooses one of
         * three dialogs by exact text match.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (pDialog.isShowing())
                pDialog.dismiss();

            if (success.equals("One Record sucessfully insereted.")) {

                // Closing this dialog clears the cart and finishes the screen, so the cart is
                // emptied only after the server confirmed the insert.
                alertMessage5("Order Place sucessfully.");

            } else if (success.equals("Record Not insereted.")) {
                // The server's statement text is shown as the message. The cart is left intact so
                // the order can be sent again.
                alertMessage("" + statement);
            } else
                alertMessage("Order Place Failed.");
        }
    }


    // Loads the product list for ordering
    public class allProduct extends AsyncTask<String, Void, Void> {


        String success;
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(New_Order.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        /**
         * Reads the product_master array and appends each id and HTML-decoded name to the product
         * lists without clearing them first. Errors are only logged, and the entries read before
         * the error are kept.
         */
        @Override
        protected Void doInBackground(String... params) {
            try {
                String responcestring = networkUtils.getResponce("https://orders.example/web_services/product_list_for_order.php");
                Log.i("##", "##" + responcestring);

                data = new JSONObject(responcestring);
                JSONArray jData = data.getJSONArray("product_master");
                for (int i = 0; i < jData.length(); i++) {
                    JSONObject sData = jData.getJSONObject(i);
                    int product_id = sData.getInt("product_id");
                    String product_name = sData.getString("product_name");

                    Product_Id_List.add(String.valueOf(product_id));
                    Product_Name_List.add(String.valueOf(Html.fromHtml(product_name)));
                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        /**
         * Only closes the wait dialog; the picker reads the lists the next time it opens.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();
        }
    }


    /**
     * Rebuilds mixList and the empty-cart hint from the cart table, then redraws the list. It also
     * creates a new SQLiteAdapter and stores it in dbhandle, which every later database call uses.
     */
    void Add() {

        mixList = new ArrayList<>();
        dbhandle = new SQLiteAdapter(this);
        dbhandle.openToRead();

        ArrayList<Cart> cartlist = dbhandle.retrieveAllCart();
        System.out.println("#####Cartsize12321========" + cartlist.size());
        for (int i = 0; i < cartlist.size(); i++) {

            int p_id = Integer.parseInt(cartlist.get(i).getP_id());
            String p_name = cartlist.get(i).getPname();
            String p_prize = cartlist.get(i).getPprize();
            String p_qty = cartlist.get(i).getPqty();
            // p_total is only logged; the line total is not carried into mixList.
            String p_total = cartlist.get(i).getPtotal();

            System.out.println("### type :" + p_total);

            mixList.add(new Packages(p_id, p_name, "Mix", p_prize, "", p_qty));
        }

        // show the hint only while the cart is empty
        if (cartlist.size() == 0) {
            selectproduct.setVisibility(View.VISIBLE);
        } else {
            selectproduct.setVisibility(View.GONE);
        }


        dbhandle.close();
        mix();
    }


    /**
     * Each call starts with an empty adapter, so each cart line is added exactly once no matter
     * how often the list is rebuilt. The item listener set here replaces the one set by the
     * previous call.
     */
    void mix() {
        selectMix_Adaptor = new Select_Stock_AdaptorReturnStock1(this, R.layout.notification_row);
        listview_mix.setAdapter(selectMix_Adaptor);
        selectMix_Adaptor.setNotifyOnChange(true);
        selectMix_Adaptor.notifyDataSetChanged();

        // The flag changes only when there is at least one line; with an empty cart it keeps its
        // previous value.
        if (mixList.size() > 0) {

            flag = "Mix Fruits Juice";

            for (int i = 0; i < mixList.size(); i++) {
                addToMix(mixList.get(i));
            }
        }

        listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectid = i;
            }

        });
    }


    /**
     * Adding through the adapter updates the list view because notifications on change were
     * switched on in mix().
     */
    private void addToMix(Packages param) {

        selectMix_Adaptor.add(param);
    }


    /**
     * Loads the user's dealers from the server with a Volley POST carrying et_id. Both lists are
     * cleared before sending, so afterwards they hold only the server's answer.
     */
    private void makeJsonGETCustomer() {
        cust_idlist.clear();
        cust_namelist.clear();

        String urlJsonObj = "https://orders.example/web_services/order_customer_list.php?";

        Map<String, String> params = new HashMap();
        params.put("et_id", custid);
        System.out.print("#####Employee_Id===="+ custid);

        AppController.getInstance().getRequestQueue().add(new CustomRequest(Request.Method.POST,
                urlJsonObj, params,
                createRequestSuccessListenerCustomer()
                , createRequestErrorListenerCustomer()));
    }

    /**
     * Only logs the error, so after a failed request the dealer lists stay empty.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {

        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
            }
        };
    }

    /**
     * Deletes every local customer row, then adds and stores each entry of cust_details. If
     * parsing fails partway, the entries read so far remain in both the lists and the table. For
     * example, with three entries where the second lacks cust_name, only the first is kept.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                dbhandle.openToWrite();
                dbhandle.delete_Customer();
                dbhandle.close();

                try {
                    JSONArray array = response.getJSONArray("cust_details");
                    System.out.print("#####Director_Data1===="+array);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        String cust_id = obj.getString("cust_id");
                        String cust_name = obj.getString("cust_name");

                        cust_idlist.add(cust_id);
                        cust_namelist.add(cust_name);
                        System.out.print("#####Director_Data===="+cust_name);

                        dbhandle.openToWrite();
                        dbhandle.insertCustomer(cust_id, cust_name);
                        dbhandle.close();
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
            }

        };
    }

    /**
     * Local godown rows are deleted before the request is sent. If the request then fails, the
     * table stays empty until a later request succeeds.
     */
    private void makeJsonGETGodown() {

        dbhandle.openToRead();
        dbhandle.delete_Godown();
        dbhandle.close();


        String urlJsonObj = "https://orders.example/web_services/godown_list.php";

        Map<String, String> params = new HashMap();


        AppController.getInstance().getRequestQueue().add(new CustomRequest(Request.Method.POST,
                urlJsonObj, params,
                createRequestSuccessListenerGodown()
                , createRequestErrorListenerGodown()));
    }

    private Response.ErrorListener createRequestErrorListenerGodown() {

        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
            }
        };
    }

    /**
     * Appends each godown from dispatch_godown to the lists without clearing them, and stores it
     * locally. The raw response is logged after parsing.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerGodown() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    JSONArray array = response.getJSONArray("dispatch_godown");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        String dg_id = obj.getString("dg_id");
                        String dg_name = obj.getString("dg_name");


                        godwn_idlist.add(dg_id);
                        godwn_namelist.add(dg_name);

                        dbhandle.openToWrite();
                        dbhandle.insertGodown(dg_id, dg_name);
                        dbhandle.close();
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
            }

        };
    }


    /**
     * Fetches packings for Product_Id from the server. A wait dialog is shown, and the packing id
     * and name lists are cleared before the POST.
     */
    private void makeJsonObjReqGetItem() {


        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Packing_Id_List.clear();
        Packing_Name_List.clear();


        String urlJsonObj = "https://orders.example/web_services/product_detail.php?";

        Map<String, String> params = new HashMap();
        params.put("product_id", Product_Id);

        AppController.getInstance().getRequestQueue().add(new CustomRequest(Request.Method.POST,
                urlJsonObj, params,
                createRequestSuccessListenerItem()
                , createRequestErrorListenerItem()));
    }

    /**
     * Closes the wait dialog so the screen is not left blocked, then logs the error.
     */
    private Response.ErrorListener createRequestErrorListenerItem() {

        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                Log.i("##", "##" + error.toString());
            }
        };
    }

    /**
     * Closes the dialog first, then fills the three packing lists from product_details. A JSON
     * error stops at the failing entry and keeps the ones before it.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerItem() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                Log.i("##", "##" + response.toString());
                try {
                    JSONArray jData = response.getJSONArray("product_details");
                    for (int i = 0; i < jData.length(); i++) {
                        JSONObject sData = jData.getJSONObject(i);
                        int pd_id = sData.getInt("product_d_id");
                        String packing = sData.getString("packing");
                        String mrp_rate = sData.getString("mrp_per_ltr_kg");
                        Packing_Id_List.add(String.valueOf(pd_id));
                        Packing_Name_List.add(packing);
                        Packing_Rate_List.add(mrp_rate);

                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }
        };
    }


    /**
     * Single-button result popup with the cancel button hidden. Closing it clears the whole cart
     * and finishes the screen.
     */
    void alertMessage5(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setContentView(R.layout.popup_window);
        TextView popupText = dialog.findViewById(R.id.tv_popup);

        popupText.setText("" + msg);
        Button dialogButton = dialog.findViewById(R.id.close);
        Button cancelButton = dialog.findViewById(R.id.cancel);
        cancelButton.setVisibility(View.GONE);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                dbhandle.openToWrite();
                dbhandle.deleteCart();
                dbhandle.close();

                finish();
                dialog.dismiss();

            }
        });
        dialog.show();
    }


    /**
     * Plain message popup. Closing it only dismisses it, so the screen and cart stay as they were.
     */
    void alertMessage(String msg) {
        final Dialog d = new Dialog(this);
        d.setTitle("Welcome");
        d.setContentView(R.layout.popup_window);
        TextView popupText = d.findViewById(R.id.tv_popup);
        popupText.setText("" + msg);
        Button dialogButton = d.findViewById(R.id.close);
        Button dialogButton1 = d.findViewById(R.id.cancel);
        dialogButton1.setVisibility(View.GONE);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.show();
    }

    /**
     * Used after an offline save, which has already cleared the cart. Closing it finishes the
     * screen.
     */
    void alertMessage1(String msg) {
        final Dialog d = new Dialog(this);
        d.setTitle("Welcome");
        d.setContentView(R.layout.popup_window);
        TextView popupText = d.findViewById(R.id.tv_popup);
        popupText.setText("" + msg);
        Button dialogButton = d.findViewById(R.id.close);
        Button dialogButton1 = d.findViewById(R.id.cancel);
        dialogButton1.setVisibility(View.GONE);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                d.dismiss();
            }
        });
        d.show();
    }


    /**
     * The toolbar's up arrow just finishes the screen without touching the cart, so any lines
     * remain and are shown on the next visit.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
