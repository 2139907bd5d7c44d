/*
 * Shows the cart stored in the local SQLite tables as a list and places it as an order, either by
 * posting it to a web service in a background task or by writing it into local order tables.
 * onCreate reads the user type and designation, sets up pick-from-list dialogs for dealer, godown
 * and employee, loads the cart rows into mixList, and fills the list through mix(). It then starts
 * Volley requests that fill the id/name list pairs the dialogs read from. Each id list is kept
 * index-aligned with its name list, so a picked row's position also gives its id. SubmitOrder and
 * the offline button read fields that the pickers and click handlers set earlier, such as
 * deliverTo, the selected ids and custid.
 */
package com.solnevo.flyct.agriInsta;

import adapters.SelectMix_Adaptor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.maps.SupportMapFragment;

import config.CustomRequest;

import database.Cart;
import database.Customer;
import database.Fruits;
import database.Godown;
import database.Juices;
import database.Order;
import database.Packages;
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
import org.json.JSONObject;

public class Activity_ConfirmOrder extends AppCompatActivity {

    /**
     * ed_deliverto is free text. The other three are pickers: their visible text is the chosen
     * name, and the matching id is held in a separate string field.
     */
    EditText ed_deliverto, ed_Godown, editTextoutlet, edtEmployee;
    SupportMapFragment fragment;
    ListView listview_mix;
    Toolbar toolbar;
    /**
     * Replaced with a new object for every cart row in SubmitOrder, so each entry placed in
     * jsonArrayMix is its own object.
     */
    JSONObject jsonObjectMix = new JSONObject();
    LinearLayout layoutorder, linearlayoutbottom_reset,offlinelayoutorder;

    SelectMix_Adaptor selectMix_Adaptor;

    JSONArray jsonArrayMix = new JSONArray(), jsonArrayfruits = new JSONArray(), jsonArrayjuice = new JSONArray();

    /**
     * Position of the last tapped list row, set by mix()'s item listener. alert() uses it as an
     * index into mixList, which works because the adapter was filled from mixList in the same
     * order.
     */
    int selectid;
    /**
     * Index-aligned with emp_namelist; both are filled from the employee response and read by the
     * employee picker.
     */
    ArrayList<String> emp_idlist = new ArrayList<String>();
    ArrayList<String> emp_namelist = new ArrayList<String>();
    /**
     * Captured from the form when an order button is tapped and read later by SubmitOrder on its
     * background thread.
     */
    String deliverTo, godown;


    /**
     * strEmployee holds the id of the picked employee. It is sent as et_id by an area sale manager
     * and is also the et_id for makeJsonGETCustomer in that role.
     */
    String strEmployee, strgodown, strdeliverto;
    /**
     * Cart rows converted to Packages. onCreate gives every row the description "Mix", which is
     * the value SubmitOrder filters on.
     */
    ArrayList<Packages> mixList = new ArrayList<Packages>();
    /**
     * Ids of the picked godown and dealer. They stay empty until a dialog row is chosen, and the
     * order buttons check the visible text rather than these ids.
     */
    String streditTextgodownid = "";
    String streditTextoutletid = "";

    int width;
    int height;

    /**
     * Label shown in texttype. mix() sets it only when the cart has at least one row.
     */
    String flag="";

    TextView text2_name,text3address,texttotalcount,text5,Text05;

    ImageView Img_Logo;

    /**
     * Taken from the last row of the local User table in onCreate. custid stays empty when that
     * table has no rows, and the customer branches treat that as not logged in.
     */
    String custid="";
    String address="";
    String mobilenumber="";
    String name="";

    /**
     * Shared by SubmitOrder and makeJsonGETEmployee; whichever started most recently owns the
     * field.
     */
    private ProgressDialog pDialog;

    TextView txtTotal;

    SQLiteAdapter dbhandle;

    /**
     * Posts the order form in SubmitOrder.doInBackground.
     */
    NetworkUtils networkUtils;

    /**
     * Formatted as dd-MM-yyyy in onCreate and stored with each locally saved order.
     */
    String Todays_Date;

    String Userid;
    String Designation;

    /**
     * Scratch values overwritten for each cart row in onCreate's loading loop; after the loop they
     * hold the last row.
     */
    int pk_id;
    String pk_name;
    String pk_qty;
    String pk_price;
     String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_order);

        dbhandle=new SQLiteAdapter(getApplicationContext());

        Img_Logo=(ImageView)findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(i);
            }
        });

        // For onclickHome Icon
        setSupportActionBar((Toolbar)findViewById(R.id.app_action_bar));
        // Not null here, because the toolbar was installed as the action bar on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Date dt=new Date();
        Calendar c=Calendar.getInstance();
        dt=c.getTime();

        // Day-month-year with a four-digit year, for example 05-03-2024. This is the value
        // insertOrder stores.
        SimpleDateFormat Sim_Format=new SimpleDateFormat("dd-MM-yyyy");

        Todays_Date=Sim_Format.format(dt);

        System.out.println("#####Date"+Todays_Date);

        // The "" default keeps every later Designation.equals(...) call from hitting null when the
        // preference was never saved.
        SharedPreferences sprefs=getSharedPreferences("MyPrefs", MODE_PRIVATE);
        Designation=sprefs.getString("DESIG","");
        System.out.println("#####Designation"+Designation);

        dbhandle.openToRead();
        // Declared final so the button listeners below can capture it.
        final String USerTYPE=dbhandle.getUSerTYPE();
        dbhandle.close();

        dbhandle.openToRead();
        Userid=dbhandle.getUSerID();
        dbhandle.close();

        text5=(TextView)findViewById(R.id.text5);
        Text05=(TextView)findViewById(R.id.text05);

        ed_deliverto = (EditText) findViewById(R.id.ed_deliverto);
        ed_Godown = (EditText) findViewById(R.id.editTextgodown);
        editTextoutlet = (EditText) findViewById(R.id.editTextoutlet);
        edtEmployee = (EditText) findViewById(R.id.editemployee);

        offlinelayoutorder = (LinearLayout) findViewById(R.id.linearlayoutbottom1);

        // Employees who are area sale managers see the dealer picker and the employee picker, and
        // the offline order button is hidden. Other employees see the dealer picker without the
        // employee picker. Non-employees see no dealer picker.
        if (USerTYPE.equals("employee")) {
            if (Designation.equals("Area Sale Manager")) {
                editTextoutlet.setVisibility(View.VISIBLE);
                text5.setVisibility(View.VISIBLE);
                Text05.setVisibility(View.VISIBLE);
                edtEmployee.setVisibility(View.VISIBLE);
                offlinelayoutorder.setVisibility(View.GONE);
            } else {
                editTextoutlet.setVisibility(View.VISIBLE);
                text5.setVisibility(View.VISIBLE);
                Text05.setVisibility(View.GONE);
                edtEmployee.setVisibility(View.GONE);
            }
        }else {
            editTextoutlet.setVisibility(View.GONE);
            text5.setVisibility(View.GONE);
        }

        // With no input type and no focus, tapping the field opens the dialog below instead of the
        // keyboard.
        editTextoutlet.setInputType(InputType.TYPE_NULL);
        editTextoutlet.setFocusable(false);
        editTextoutlet.requestFocus();

        editTextoutlet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editTextoutlet.getWindowToken(), 0);

                // The adapter is built over cust_namelist when the field is tapped, so it shows
                // whatever the latest customer response or offline load put there. The tapped
                // position `which` indexes both cust_namelist and cust_idlist.
                ArrayAdapter<String> districtAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, cust_namelist);
                AlertDialog.Builder ab = new AlertDialog.Builder(Activity_ConfirmOrder.this);
                ab.setTitle("Select Dealer");
                ab.setAdapter(districtAdapter, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editTextoutlet.setText(cust_namelist.get(which));
                        streditTextoutletid = cust_idlist.get(which);
                        dialog.dismiss();
                    }
                });
                AlertDialog al = ab.create();
                al.show();
            }
        });

        // Does the same as the click listener but only when focus arrives, with a different dialog
        // title.
        editTextoutlet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editTextoutlet.getWindowToken(), 0);
                    ArrayAdapter<String> districtAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, cust_namelist);
                    AlertDialog.Builder ab = new AlertDialog.Builder(Activity_ConfirmOrder.this);
                    ab.setTitle("Select Customer");
                    ab.setAdapter(districtAdapter, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            editTextoutlet.setText(cust_namelist.get(which));
                            streditTextoutletid = cust_idlist.get(which);
                            dialog.dismiss();
                        }
                    });
                    AlertDialog al = ab.create();
                    al.show();
                }
            }
        });

        // Picking an employee stores the id in strEmployee and then reloads the dealer list. For
        // an area sale manager, makeJsonGETCustomer sends strEmployee as et_id.
        edtEmployee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edtEmployee.getWindowToken(), 0);
                ArrayAdapter<String> districtAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, emp_namelist);
                AlertDialog.Builder ab = new AlertDialog.Builder(Activity_ConfirmOrder.this);
                ab.setTitle("Select Employee");
                ab.setAdapter(districtAdapter, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        edtEmployee.setText(emp_namelist.get(which));
                        strEmployee = emp_idlist.get(which);
                        dialog.dismiss();

                        makeJsonGETCustomer();

                    }
                });
                AlertDialog al = ab.create();
                al.show();
            }
        });

        edtEmployee.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edtEmployee.getWindowToken(), 0);
                    ArrayAdapter<String> districtAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, emp_namelist);
                    AlertDialog.Builder ab = new AlertDialog.Builder(Activity_ConfirmOrder.this);
                    ab.setTitle("Select Employee");
                    ab.setAdapter(districtAdapter, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            edtEmployee.setText(emp_namelist.get(which));
                            strEmployee = emp_idlist.get(which);
                            dialog.dismiss();

                            makeJsonGETCustomer();

                        }
                    });
                    AlertDialog al = ab.create();
                    al.show();
                }
            }
        });

        // Compares against the exact message NetworkUtil returns when there is no connection. The
        // lists are then rebuilt from the local Godown and Customer tables. The Volley requests at
        // the end of onCreate are still queued, and if they succeed they clear and refill these
        // lists.
        String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
        if (status.equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Offline Data!!!", Toast.LENGTH_SHORT).show();

            cust_idlist = new ArrayList<String>();
            cust_namelist = new ArrayList<String>();
            godwn_idlist = new ArrayList<String>();
            godwn_namelist = new ArrayList<String>();

            dbhandle.openToRead();
            ArrayList<Godown> stuArray = dbhandle.retrieveAllGodown();
            System.out.println("####size" + stuArray.size());
            String godownid = "";
            String godownname = "";
            // Adds ids and names together so that position i in both lists describes the same
            // godown.
            for (int i = 0; i < stuArray.size(); i++) {
                godownid = stuArray.get(i).getgodown_id();
                godownname = stuArray.get(i).getgodown_name();
                System.out.println("####productname" + godownname);

                godwn_idlist.add(godownid);
                godwn_namelist.add(godownname);
            }
            dbhandle.close();
            // Select customer
            dbhandle.openToRead();
            ArrayList<Customer> stuArray1 = dbhandle.retrieveAllCustomer();
            System.out.println("####size" + stuArray1.size());
            String custid = "";
            String custname = "";
            for (int i = 0; i < stuArray1.size(); i++) {
                custid = stuArray1.get(i).getcustomer_id();
                custname = stuArray1.get(i).getcustomer_name();
                System.out.println("####customername" + custname);

                cust_idlist.add(custid);
                cust_namelist.add(custname);
            }
            dbhandle.close();
        }

        ed_Godown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editTextoutlet.getWindowToken(), 0);

                ArrayAdapter<String> districtAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, godwn_namelist);
                AlertDialog.Builder ab = new AlertDialog.Builder(Activity_ConfirmOrder.this);
                ab.setTitle("Select Godawon");
                ab.setAdapter(districtAdapter, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ed_Godown.setText(godwn_namelist.get(which));
                        streditTextgodownid = godwn_idlist.get(which);
                        System.out.print("GodID: " + streditTextgodownid);
                        dialog.dismiss();
                    }
                });
                AlertDialog al = ab.create();
                al.show();
            }
        });

        ed_Godown.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editTextoutlet.getWindowToken(), 0);
                    ArrayAdapter<String> districtAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, godwn_namelist);
                    AlertDialog.Builder ab = new AlertDialog.Builder(Activity_ConfirmOrder.this);
                    ab.setTitle("Select Godawon");
                    ab.setAdapter(districtAdapter, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ed_Godown.setText(godwn_namelist.get(which));
                            streditTextgodownid = godwn_idlist.get(which);
                            System.out.print("GodID: " + streditTextgodownid);
                            dialog.dismiss();
                        }
                    });
                    AlertDialog al = ab.create();
                    al.show();
                }
            }

        });

        strdeliverto = ed_deliverto.getText().toString();
        strgodown = ed_Godown.getText().toString();


        // Loads the cart. Integer.parseInt throws NumberFormatException if a stored product id is
        // not numeric. The value read into type is only printed; every row is given the
        // description "Mix".
        mixList = new ArrayList<Packages>();

        // Replaces the adapter created at the top of onCreate; later code uses this one.
        dbhandle = new SQLiteAdapter(getApplication());
        dbhandle.openToRead();
        ArrayList<Cart> packageList = dbhandle.retrieveAllCart();
        // retrieve each table and populate ArrayList
        for (int i = 0; i < packageList.size(); i++) {
            pk_id = Integer.parseInt(packageList.get(i).getP_id());
            pk_name = packageList.get(i).getPname();
            pk_price = packageList.get(i).getPprize();
            pk_qty = packageList.get(i).getPqty();
            type = packageList.get(i).getPtotal();

            System.out.println("### type :"+type);

            mixList.add(new Packages(pk_id, pk_name,"Mix", pk_price,"",pk_qty));

        }
        dbhandle.close();

        // Stores the order locally: insert one header row, then take the order_id of the last row
        // retrieveAllOrder returns as the key for the detail rows. Then insert one detail row per
        // cart item and empty the cart. A cart of 3 items gives 1 insertOrder call and 3
        // insertOrderDetails calls.
        offlinelayoutorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (USerTYPE.equals("employee")) {

                    String outlet = editTextoutlet.getText().toString();
                    deliverTo = ed_deliverto.getText().toString();
                    godown = ed_Godown.getText().toString();

                    // Checks the visible dealer name first and the godown second, and shows only
                    // the first problem found.
                    if (outlet.equals("")) {
                        Toast.makeText(getApplicationContext(), "Please Select Dealer Name...!!!", Toast.LENGTH_SHORT).show();
                    } else if (godown.equals("")) {
                        Toast.makeText(getApplicationContext(), "Please Select Godown...!!!", Toast.LENGTH_SHORT).show();
                    } else {

                        dbhandle.openToWrite();
                        System.out.println("#####offline====="+streditTextgodownid);
                        dbhandle.insertOrder(streditTextoutletid,streditTextgodownid, deliverTo,Todays_Date);
                        dbhandle.close();

                        dbhandle.openToRead();
                        ArrayList<Order> stuArray = dbhandle.retrieveAllOrder();
                        System.out.println("####ordersize" + stuArray.size());
                        // The loop keeps overwriting Order_Id, so it ends holding the id from the
                        // last order row.
                        for (int k = 0; k < stuArray.size(); k++) {
                            Order_Id = stuArray.get(k).getorder_id();
                            System.out.println("####orderid" + Order_Id);

                        }
                        dbhandle.close();


                        for (int i = 0; i < mixList.size(); i++) {

                            int id=mixList.get(i).getPk_id();
                            System.out.println("####orderid:" + Order_Id);

                            System.out.println("####orderid1:" + id);
                            String typ = mixList.get(i).getPk_name();
                            String Qty = mixList.get(i).getQty();
                            System.out.println("####orderid2:" + Qty);
                            String prize = mixList.get(i).getPk_price();
                            System.out.println("####orderid3:" + prize);

                            dbhandle.openToWrite();
                            dbhandle.insertOrderDetails(Order_Id, id, prize, Qty,typ);
                            dbhandle.close();

                        }
                        dbhandle.openToWrite();
                        dbhandle.deleteCart();
                        dbhandle.close();
                        alertMessage1("Order store sucessfully.");
                    }

                }else {
                    // Customers need a user row. Their dealer and godown ids are stored as they
                    // are, which may be empty because their pickers can be hidden.
                    if (custid.equals("")) {
                        Toast.makeText(getApplicationContext(), "Login First", Toast.LENGTH_SHORT).show();
                    }else {
                        deliverTo = ed_deliverto.getText().toString();
                        dbhandle.openToWrite();
                        dbhandle.insertOrder(streditTextoutletid,streditTextgodownid, deliverTo,Todays_Date);
                        dbhandle.close();

                        dbhandle.openToRead();
                        ArrayList<Order> stuArray = dbhandle.retrieveAllOrder();
                        System.out.println("####size" + stuArray.size());
                        for (int k = 0; k < stuArray.size(); k++) {
                            Order_Id = stuArray.get(k).getorder_id();
                            System.out.println("####orderid12" + Order_Id);
                        }
                        dbhandle.close();

                        for (int i = 0; i < mixList.size(); i++) {

                            int id=mixList.get(i).getPk_id();
                            System.out.println("####orderid12" + id);
                            String Qty = mixList.get(i).getQty();
                            System.out.println("####orderid12" + Qty);
                            String prize = mixList.get(i).getPk_price();
                            System.out.println("####orderid12"+prize);

                            dbhandle.openToWrite();
                            dbhandle.insertOrderDetails(Order_Id, id,prize, Qty,mixList.get(i).getPk_name());
                            dbhandle.close();

                        }
                        dbhandle.openToWrite();
                        dbhandle.deleteCart();
                        dbhandle.close();
                        orderSubmited("Order store sucessfully.");

                    }
                }
            }
        });

        // Sends the order online. An area sale manager must have picked an employee and a godown,
        // other employees a dealer and a godown, and customers only need custid. Every accepted
        // case starts a new SubmitOrder.
        layoutorder = (LinearLayout) findViewById(R.id.linearlayoutbottom);
        layoutorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (USerTYPE.equals("employee")) {
                    if (Designation.equals("Area Sale Manager")) {
                        String outlet = edtEmployee.getText().toString();
                        deliverTo = ed_deliverto.getText().toString();
                        godown = ed_Godown.getText().toString();

                        if (outlet.equals("")) {
                            Toast.makeText(getApplicationContext(), "Select Employee", Toast.LENGTH_SHORT).show();
                        } else if (godown.equals("")) {
                            Toast.makeText(getApplicationContext(), "Please Select Godown", Toast.LENGTH_SHORT).show();
                        } else {
                            new SubmitOrder().execute();
                        }
                    } else {
                        String outlet = editTextoutlet.getText().toString();
                        deliverTo = ed_deliverto.getText().toString();
                        godown = ed_Godown.getText().toString();

                        if (outlet.equals("")) {
                            Toast.makeText(getApplicationContext(), "Select Dealer", Toast.LENGTH_SHORT).show();
                        } else if (godown.equals("")) {
                            Toast.makeText(getApplicationContext(), "Please Select Godown", Toast.LENGTH_SHORT).show();
                        } else {
                            new SubmitOrder().execute();
                        }
                    }

                }else {
                    if (custid.equals("")) {
                        Toast.makeText(getApplicationContext(), "Login First", Toast.LENGTH_SHORT).show();
                    }else {
                        new SubmitOrder().execute();
                    }
                }
            }
        });

        // Empties the cart and opens the home screen. This activity is not finished here.
        linearlayoutbottom_reset = (LinearLayout) findViewById(R.id.linearlayoutbottom_reset);
        linearlayoutbottom_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbhandle.openToWrite();
                dbhandle.deleteCart();
                dbhandle.close();

                Intent i=new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(i);

            }
        });



        // Every row overwrites the four fields, so the last User row wins. With no rows, custid
        // keeps its initial "".
        dbhandle=new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> stuArray = dbhandle.retrieveAllUser();
        System.out.println("## userdata size:" + stuArray.size());

        for (int i = 0; i < stuArray.size(); i++) {
            custid = stuArray.get(i).getCust_id();
            mobilenumber = stuArray.get(i).getCust_contact();
            address = stuArray.get(i).getCust_addr();
            name = stuArray.get(i).getCust_name();
            System.out.println("## custid:"+custid);
        }
        dbhandle.close();

        networkUtils=new NetworkUtils();

        // Uses name and address just read from the User table, so it must come after that loop.
        text2_name = (TextView) findViewById(R.id.text2);
        text2_name.setText("Welcome: "+name);

        text3address = (TextView) findViewById(R.id.text3);
        text3address.setText(""+address);

        texttype = (TextView) findViewById(R.id.text4);

        txtTotal = (TextView) findViewById(R.id.text13);


        // mix() sets flag, so texttype has to be filled after it runs.
        mix();
        texttype.setText(" "+flag);

        // An area sale manager loads employees first, and dealers arrive only after an employee is
        // picked. Everyone else loads dealers straight away using custid. Both paths load godowns.
        if (Designation.equals("Area Sale Manager")) {
            makeJsonGETEmployee();
            makeJsonGETGodown();
        } else {
            makeJsonGETCustomer();
            makeJsonGETGodown();
        }

    }

    TextView texttype;

    /**
     * Popup whose close button only dismisses it. The cancel button is hidden, so close is the
     * only way out.
     */
    void alertMessage(String Msg) {
        final Dialog dialog = new Dialog(this);

        dialog.setTitle("Welcome");
        dialog.setContentView(R.layout.popup_window);

        TextView tv_popup = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_popup.setText("" + Msg);

        Button cancelButton = (Button) dialog.findViewById(R.id.close);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog.dismiss();
            }

        });

        dialog.show();
    }

    /**
     * Shown after a successful online order. Closing it empties the cart and finishes the
     * activity, so the cart is cleared only once the user acknowledges.
     */
    void alertMessage5(String Msg) {
        final Dialog dialog = new Dialog(this);

        dialog.setTitle("Welcome");
        dialog.setContentView(R.layout.popup_window);

        TextView tv_popup = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_popup.setText("" + Msg);

        Button cancelButton = (Button) dialog.findViewById(R.id.close);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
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
     * Closing finishes the activity. The offline caller has already emptied the cart before
     * showing it.
     */
    void alertMessage1(String Msg) {
        final Dialog dialog = new Dialog(this);

        dialog.setTitle("Welcome");
        dialog.setContentView(R.layout.popup_window);

        TextView tv_popup = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_popup.setText("" + Msg);

        Button cancelButton = (Button) dialog.findViewById(R.id.close);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                finish();
                dialog.dismiss();
            }

        });

        dialog.show();
    }

    /**
     * Behaves the same as alertMessage1, and is used by the customer branch of the offline button.
     */
    void orderSubmited(String Msg) {
        final Dialog dialog = new Dialog(this);

        dialog.setTitle("Welcome");
        dialog.setContentView(R.layout.popup_window);

        TextView tv_popup = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_popup.setText("" + Msg);

        Button cancelButton = (Button) dialog.findViewById(R.id.close);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                finish();
                dialog.dismiss();
            }

        });

        dialog.show();
    }

    /**
     * Creates a fresh adapter on the list and adds every mixList entry in order. This keeps
     * adapter position i equal to mixList index i, which alert() relies on through selectid.
     */
    void mix() {
        listview_mix = (ListView) findViewById(R.id.mixlistview);

        selectMix_Adaptor = new SelectMix_Adaptor(this, R.layout.notification_row);
        listview_mix.setAdapter(selectMix_Adaptor);
        selectMix_Adaptor.setNotifyOnChange(true);
        selectMix_Adaptor.notifyDataSetChanged();

        // With an empty cart the list stays empty and flag keeps "".
        if (mixList.size() > 0) {

            flag="Mix Fruits Juice";

            for (int i = 0; i < mixList.size(); i++) {
                addToMix(mixList.get(i));
            }
        }

        listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectid = position;
            }
        });
    }

    /**
     * Adds to the adapter only; mixList is left as it is.
     */
    private void addToMix(Packages product) {
        selectMix_Adaptor.add(product);

    }

    private void removefromMix(Packages product) {
        selectMix_Adaptor.remove(product);

    }

    /**
     * onPreExecute shows a non-cancelable progress dialog on the UI thread. doInBackground builds
     * and posts the JSON, and onPostExecute turns the service reply into a dialog. success starts
     * as "", so any network or parse failure ends in "Order Place Failed.".
     */
    public class SubmitOrder extends AsyncTask<String, Void, Void> {
        String success = "", status = "";
        JSONObject data, sendData;
        String statement = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(Activity_ConfirmOrder.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // its own adapter: the screen's one is opened and closed meanwhile as the dealer list arrives
            SQLiteAdapter dbhandle = new SQLiteAdapter(getApplicationContext());

            // Fresh arrays each time the task runs, so a repeated tap does not send items twice.
            jsonArrayMix = new JSONArray();
            jsonArrayfruits = new JSONArray();
            jsonArrayjuice = new JSONArray();
            try {
                System.out.println("## mix list size:" + mixList.size());
                int cnt = 0;
                for (int x = 0; x < mixList.size(); x++) {

                    String type=mixList.get(x).getPk_desc();
                    System.out.println("## type:"+type);

                    // Only rows described as "Mix" are sent. cnt advances only for those rows, so
                    // the array has no gaps. For example, three cart rows become indices 0, 1 and
                    // 2, each holding item_id, qty and rate as strings.
                    if (type.equals("Mix")) {
                        int id = mixList.get(x).getPk_id();
                        String Qty = mixList.get(x).getQty();
                        String prize = mixList.get(x).getPk_price();
                        System.out.println("## id:"+id);
                        System.out.println("## qty:"+Qty);
                        System.out.println("## prize:"+prize);

                        jsonObjectMix = new JSONObject();
                        try {
                            jsonObjectMix.put("item_id", "" + id);
                            jsonObjectMix.put("qty", Qty);
                            jsonObjectMix.put("rate", prize);

                            System.out.println("## mix list id :" + id);
                            System.out.println("## mix list Qty:" + Qty);
                            jsonArrayMix.put(cnt, jsonObjectMix);
                        } catch (Exception e) {

                            System.out.println("## ee:" + e);
                        }
                        cnt++;
                    }
                }
            } catch (Exception e) {
                System.out.println("## e:" + e);
            }

            // The user type is read again here, through this task's own adapter.
            dbhandle.openToRead();
            String USerTYPE = dbhandle.getUSerTYPE();
            dbhandle.close();

            sendData = new JSONObject();
            try {
                sendData.put("result", "success");

                // Payload by role. An area sale manager sends the picked employee as et_id. Other
                // employees send their own custid as et_id. Both also send cust_id, dg_id and
                // deliver_to. Customers send only cust_id and the et_id from their user row.
                // orderdata is added for all roles.
                if (USerTYPE.equals("employee")) {
                    if (Designation.equals("Area Sale Manager")) {
                        sendData.put("et_id", strEmployee);
                        sendData.put("cust_id", streditTextoutletid);
                        sendData.put("dg_id", streditTextgodownid);
                        sendData.put("deliver_to", deliverTo);
                    } else {
                        sendData.put("et_id", custid);
                        sendData.put("cust_id", streditTextoutletid);
                        sendData.put("dg_id", streditTextgodownid);
                        sendData.put("deliver_to", deliverTo);
                    }
                }else {
                    dbhandle.openToRead();
                    String USer_et_id = dbhandle.getUSer_et_id();
                    dbhandle.close();
                    sendData.put("cust_id", custid);
                    sendData.put("et_id",USer_et_id);
                }
                sendData.put("orderdata", jsonArrayMix);

            } catch (Exception e) {
            }


            // The whole JSON document travels as the single form field "jsondata".
            List<NameValuePair> params1 = new ArrayList<NameValuePair>();

            try {
                params1.add(new BasicNameValuePair("jsondata", sendData.toString()));
            } catch (Exception e2) {

                e2.printStackTrace();
            }
            try {

                Log.i("", "##" + params1.toString());

                String response = "";

                // The endpoint is chosen by role and designation. Field Assistant and every other
                // non-manager designation post to the same employee endpoint.
                if (USerTYPE.equals("employee")) {
                    if (Designation.equals("Area Sale Manager")) {
                        System.out.println("####Areamanager===Areamanager");
                        System.out.println("## Area Sale Manager jsondata:" + sendData.toString());
                        response = networkUtils.getNormalResponce("https://orders.example/web_services/area_manager/am_order_place.php", params1);
                    }else if (Designation.equals("Field Assistant")) {
                        System.out.println("####Areamanager===Field Assistant");
                        System.out.println("## employee jsondata:" + sendData.toString());
                        response = networkUtils.getNormalResponce("https://orders.example/web_services/emp_order_place.php", params1);
                    }else {
                        System.out.println("####Areamanager===Sale Officer");
                        System.out.println("## employee jsondata:" + sendData.toString());
                        response = networkUtils.getNormalResponce("https://orders.example/web_services/emp_order_place.php", params1);
                    }
                } else {

                    System.out.println("## cust jsondata:" + sendData.toString());
                    response = networkUtils
                            .getNormalResponce("https://orders.example/web_services/order_place.php?",
                                    params1);
                }

                Log.i("##", "##" + response);

                // Throws if the reply is not JSON or has no "Sucess" key. The catch below then
                // leaves success empty.
                data = new JSONObject(response);

                success = data.getString("Sucess");
                Log.i("##", "The value of success is" + success);
                // Only these two exact strings are recognised. The "not inserted" reply also
                // carries a "statement" message, which is shown to the user.
                if (success.equals("One Record sucessfully insereted.")) {

                } else if (success.equals("Record Not insereted.")) {
                    statement = data.getString("statement");
                }

            }

            catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }

            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Dismisses only the dialog this task created in onPreExecute, as long as no other
            // loader has replaced pDialog since.
            if (pDialog.isShowing())
                pDialog.dismiss();

            if (success.equals("One Record sucessfully insereted.")) {
                alertMessage5("Order Place sucessfully.");
            } else if (success.equals("Record Not insereted.")) {
                alertMessage("" + statement);
            } else {
                alertMessage("Order Place Failed.");
            }
        }
    }

    /**
     * The caller must make sure some view has focus, because the window token comes from
     * getCurrentFocus().
     */
    public static void hidekeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = activity.getCurrentFocus();
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Juices and fruits go into the same adapter as the cart packages.
     */
    private void addToJuice(Juices juices) {
        selectMix_Adaptor.add(juices);
    }

    private void addToFruits(Fruits fruits) {
        selectMix_Adaptor.add(fruits);
    }

    /**
     * Asks before removing the row at selectid. On Yes, the cart row is deleted by id and
     * description, with the cart total counted before and after (logged only). The row is taken
     * from the adapter before mixList, because removefromMix needs the object that
     * mixList.get(selectid) still returns. When the adapter becomes empty, the screen closes and
     * the home screen opens.
     */
    private void alert() {
        AlertDialog.Builder alert = new AlertDialog.Builder(Activity_ConfirmOrder.this);

        alert.setTitle("Delete");
        alert.setMessage("Do you want to Delete Item from Cart?");
        alert.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                        System.out.println("### selectid:" + selectid);
                        System.out.println("### mixList.get(selectid).getPk_id():" + mixList.get(selectid).getPk_id());
                        System.out.println("### mixList:" + mixList.size());
                        System.out.println("### mixList.get(selectid).getPk_desc():" + mixList.get(selectid).getPk_desc());
                        int before = 0;
                        dbhandle.openToRead();
                        before = dbhandle.Get_Total_Cart();
                        dbhandle.close();
                        System.out.println("### before carttotal:" + before);
                        dbhandle.openToWrite();
                        dbhandle.deleteCart("" + mixList.get(selectid).getPk_id(), mixList.get(selectid).getPk_desc());
                        dbhandle.close();
                        int after = 0;
                        dbhandle.openToRead();
                        after = dbhandle.Get_Total_Cart();
                        dbhandle.close();
                        System.out.println("### after carttotal:" + after);

                        removefromMix(mixList.get(selectid));
                        mixList.remove(selectid);
                        System.out.println("### mixList:" + mixList.size());
                        if (selectMix_Adaptor.getCount() == 0) {
                            finish();
                            Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                            startActivity(i);
                        }

                    }
                });
        alert.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                    }
                });

        alert.show();
    }

    /**
     * Index-aligned dealer ids and names. They are filled by the customer response, or from the
     * local table when offline.
     */
    ArrayList<String> cust_idlist = new ArrayList<>();
    ArrayList<String> cust_namelist = new ArrayList<>();

    /**
     * Posts et_id to the customer-list service. For an area sale manager this is strEmployee,
     * which is set before every call in that role. Otherwise it is custid.
     */
    private void makeJsonGETCustomer() {

        Map<String, String> userParams = new HashMap<String, String>();
        if (Designation.equals("Area Sale Manager")) {
            userParams.put("et_id", strEmployee);
        } else {
            userParams.put("et_id", custid);
        }

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest stringrequest = new CustomRequest(Request.Method.POST, "https://orders.example/web_services/customer_list.php?",
                userParams, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());

        requestQueue.add(stringrequest);
    }

    /**
     * Failures are only logged, so the lists keep their previous contents.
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
     * Empties the local Customer table and both lists, then refills them entry by entry, so the
     * offline path later reads the latest list. Every entry must have all five keys. A missing key
     * throws and stops the loop, keeping only the entries before it.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                dbhandle.openToWrite();
                dbhandle.delete_Customer();
                dbhandle.close();
                cust_idlist.clear();
                cust_namelist.clear();

                try {
                    JSONArray cat_name = response.getJSONArray("cust_details");
                    for (int i = 0; i < cat_name.length(); i++) {
                        JSONObject c = cat_name.getJSONObject(i);
                        String custId = c.getString("cust_id");
                        String custName = c.getString("cust_name");
                        String custAddr = c.getString("cust_addr");
                        String custNo = c.getString("cust_mob_no");
                        String custMail = c.getString("cust_email");

                        cust_idlist.add(custId);
                        cust_namelist.add(custName);

                        dbhandle.openToWrite();
                        dbhandle.insertCustomer(custId, custName);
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
     * Shows a blocking progress dialog that either listener closes. The employees under this
     * manager are requested with custid as et_id.
     */
    private void makeJsonGETEmployee() {

        pDialog = new ProgressDialog(Activity_ConfirmOrder.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> userParams = new HashMap<String, String>();
        userParams.put("et_id", custid);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest stringrequest = new CustomRequest(Request.Method.POST, "https://orders.example/web_services/area_manager/am_under_emp_list.php?",
                userParams, createRequestSuccessListenerEmployee(), createRequestErrorListenerEmployee());

        requestQueue.add(stringrequest);
    }

    private Response.ErrorListener createRequestErrorListenerEmployee() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
                // Dismissing here matters: the dialog cannot be cancelled, so without this call a
                // failed request would leave the screen blocked.
                pDialog.dismiss();
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerEmployee() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();

                try {
                    // Employees also arrive under the "cust_details" key, with et_id and et_name
                    // in each entry.
                    JSONArray cat_name = response.getJSONArray("cust_details");
                    for (int i = 0; i < cat_name.length(); i++) {
                        JSONObject c = cat_name.getJSONObject(i);
                        String empId = c.getString("et_id");
                        String empName = c.getString("et_name");

                        emp_idlist.add(empId);
                        emp_namelist.add(empName);

                    }
                } catch (Exception e) {

                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
            }
        };
    }

    ArrayList<String> godwn_idlist = new ArrayList<>();
    ArrayList<String> godwn_namelist = new ArrayList<>();

    /**
     * The godown list takes no parameters, so the same request serves every role.
     */
    private void makeJsonGETGodown() {

        Map<String, String> userParams = new HashMap<String, String>();

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest stringrequest = new CustomRequest(Request.Method.POST, "https://orders.example/web_services/godown_list.php", userParams, createRequestSuccessListenerGodown(), createRequestErrorListenerGodown());

        requestQueue.add(stringrequest);
    }

    private Response.ErrorListener createRequestErrorListenerGodown() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerGodown() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // Cleared before refilling so the positions stay aligned with the new reply.
                // Unlike customers, godowns are not written to the local table here.
                godwn_idlist.clear();
                godwn_namelist.clear();

                try {
                    JSONArray cat_name = response.getJSONArray("dispatch_godown");
                    for (int i = 0; i < cat_name.length(); i++) {
                        JSONObject c = cat_name.getJSONObject(i);
                        String godownid = c.getString("dg_id");
                        String godownname = c.getString("dg_name");

                        godwn_idlist.add(godownid);
                        godwn_namelist.add(godownname);

                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }

                Log.i("##", "##" + response.toString());

            }
        };
    }


    /**
     * Key for the detail rows in the offline order. The offline button sets it from the last
     * stored order row.
     */
    int Order_Id;


}
