/*
 * Shows the order-confirmation screen. It reads the local cart and user tables, lists the cart's
 * "Mix" items, and lets the user pick a customer and submit the order to a web service. onCreate
 * loads cart rows into mixList before calling mix(), which copies that list into the single list
 * adapter, so the order of those steps matters. GetallCustomer fills the parallel cust_idlist and
 * cust_namelist in the background for the customer picker, and SubmitOrder turns mixList into a
 * JSON order. Both tasks assign the shared pDialog field, and a successful submit clears the cart
 * table and mixList before opening the home screen.
 */
package com.solnevo.flyct.agriInsta;

import adapters.SelectFruits_Adaptor;
import adapters.SelectJuice_Adaptor;
import adapters.SelectMix_Adaptor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.SupportMapFragment;

import database.Cart;
import database.Fruits;
import database.Juices;
import database.Packages;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_MyConfirmOrder extends AppCompatActivity {
    Toolbar toolbar;
    TextView text2_name, text3address, texttype, texttotalcount, txtTotal;
    SupportMapFragment fragment;
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
    SelectMix_Adaptor selectMix_Adaptor;
    SelectJuice_Adaptor selectjuice_Adaptor;
    SelectFruits_Adaptor selectfruits_Adaptor;
    ListView listview_mix;
    SQLiteAdapter dbhandle;
    EditText editTextoutlet;
    LinearLayout layoutorder;
    String streditTextoutlet;
    int height;
    int width;
    /**
     * SubmitOrder rebuilds these arrays from scratch on each run, so the JSON objects and arrays
     * set here only matter until the first submit.
     */
    JSONArray jsonArrayMix = new JSONArray();
    JSONArray jsonArrayfruits = new JSONArray();
    JSONArray jsonArrayjuice = new JSONArray();
    JSONObject jsonObjectMix = new JSONObject();
    JSONObject jsonObjectFruitsList = new JSONObject();
    JSONObject jsonObjectjuiceList = new JSONObject();

    /**
     * Holds the cart items used for both display and submission; it is filled only in onCreate and
     * emptied after a successful order.
     */
    ArrayList<Packages> mixList = new ArrayList<>();
    ArrayList<Juices> JuiceList = new ArrayList<>();
    ArrayList<Fruits> FruitsList = new ArrayList<>();
    String flag = "";
    /**
     * These two lists run in parallel: the name at index n in cust_namelist belongs to the id at
     * the same index in cust_idlist, which is how the picker maps a chosen row back to an id.
     * GetallCustomer replaces both with new list objects rather than clearing them.
     */
    ArrayList<String> cust_idlist = new ArrayList<String>();
    ArrayList<String> cust_namelist = new ArrayList<String>();
    /**
     * custid ends up as the id of the last row in the user table, or stays "" when that table is
     * empty, which the order button treats as not logged in. streditTextoutletid stays "" until a
     * customer is picked.
     */
    String streditTextoutletid = "", custid = "", address = "", mobilenumber = "", name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myconfirm_order);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);

        editTextoutlet = (EditText) findViewById(R.id.editTextoutlet);
        // With no input type and no focus, the field never brings up a keyboard; taps go to the
        // click listener, which shows a customer picker instead.
        editTextoutlet.setInputType(InputType.TYPE_NULL);
        editTextoutlet.setFocusable(false);

        editTextoutlet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.hideSoftInputFromWindow(
                        editTextoutlet.getWindowToken(), 0);
                // The adapter wraps whichever cust_namelist object the field holds at tap time, so
                // after GetallCustomer finishes it shows the downloaded names rather than the
                // empty list from construction.
                final ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(
                        getApplicationContext(),
                        R.layout.dorpdowntext, cust_namelist);
                AlertDialog.Builder builderDialog = new AlertDialog.Builder(Activity_MyConfirmOrder.this);
                builderDialog.setTitle("Select Customer");

                builderDialog.setAdapter(stringArrayAdapter,
                        new DialogInterface.OnClickListener() {
                            @Override

                            public void onClick(DialogInterface dialog, int which) {
                                // which indexes both parallel lists, so the shown name and the
                                // saved id stay paired; for example, picking row 2 shows
                                // cust_namelist[2] and stores cust_idlist[2].
                                editTextoutlet.setText(cust_namelist.get(which));
                                streditTextoutletid = cust_idlist.get(which);

                                dialog.dismiss();
                            }
                        });

                AlertDialog alert = builderDialog.create();
                alert.show();
            }
        });

        // Repeats the click path for the case where the field does gain focus, so either route
        // ends in the same picker and the same id assignment.
        editTextoutlet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);

                    inputManager.hideSoftInputFromWindow(
                            editTextoutlet.getWindowToken(), 0);
                    final ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(
                            getApplicationContext(),
                            R.layout.dorpdowntext, cust_namelist);
                    AlertDialog.Builder builderDialog = new AlertDialog.Builder(
                            Activity_MyConfirmOrder.this);
                    builderDialog.setTitle("Select Customer");
                    builderDialog.setAdapter(stringArrayAdapter,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    editTextoutlet.setText(cust_namelist
                                            .get(which));
                                    streditTextoutletid = cust_idlist
                                            .get(which);
                                    dialog.dismiss();
                                }
                            });

                    AlertDialog alert = builderDialog.create();
                    alert.show();
                }
            }
        });
        // Cart rows become Packages entries here. mix() reads mixList only once, so this load must
        // finish before mix() is called below.
        dbhandle = new SQLiteAdapter(getApplication());
        dbhandle.openToRead();
        ArrayList<Cart> cartlist = dbhandle.retrieveAllCart();
        for (int i = 0; i < cartlist.size(); i++) {
            // The product id must be a numeric string; any other value throws
            // NumberFormatException and stops onCreate.
            int imagepath = Integer.parseInt(cartlist.get(i).getP_id());
            String header = cartlist.get(i).getPname();
            String prize = cartlist.get(i).getPprize();
            String qty = cartlist.get(i).getPqty();

            String type = cartlist.get(i).getPtotal();
            System.out.println("### type :" + type);
            // The cart row keeps its item type in getPtotal(), and only "Mix" rows are loaded. A
            // null type throws, because switching on a null String raises NullPointerException.
            switch (type) {

                case "Mix":
                    mixList.add(new Packages(imagepath, header, "Mix", prize, "", qty));
                    break;
            }
        }
        dbhandle.close();
        layoutorder = (LinearLayout) findViewById(R.id.linearlayoutbottom);
        // The listener reads custid when tapped, not now, so it sees the value set by the
        // user-table loop further down.
        layoutorder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!custid.equals("")) {
                    new SubmitOrder().execute();
                } else {
                    alertMessage("Login First.");
                }
            }
        });

        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();

        ArrayList<User> userdetaillist = dbhandle.retrieveAllUser();
        System.out.println("## userdata size:" + userdetaillist.size());
        // Each row overwrites the previous values, so with several user rows only the last one
        // counts; with none, custid stays "" and ordering is refused.
        for (int i = 0; i < userdetaillist.size(); i++) {
            custid = userdetaillist.get(i).getCust_id();
            mobilenumber = userdetaillist.get(i).getCust_contact();
            address = userdetaillist.get(i).getCust_addr();
            name = userdetaillist.get(i).getCust_name();
            System.out.println("## custid:" + custid);


        }
        dbhandle.close();

        networkUtils = new NetworkUtils();
        // Runs in the background; until it finishes the customer lists are empty, and its
        // non-cancelable progress dialog is shown meanwhile.
        new GetallCustomer().execute();

        text2_name = (TextView) findViewById(R.id.text2);
        text2_name.setText("Welcome: " + name);

        text3address = (TextView) findViewById(R.id.text3);
        text3address.setText("" + address);

        texttype = (TextView) findViewById(R.id.text4);
        txtTotal = (TextView) findViewById(R.id.text13);

        // flag is set inside mix(), so the type label must be filled after this call; for a cart
        // with any Mix row it reads " Mix Fruits Juice".
        mix();
        texttype.setText(" " + flag);

    }

    /**
     * Binds a fresh adapter to the list view and adds every collected item to it. flag becomes
     * "Mix Fruits Juice" only when mixList has items and then gains suffixes for fruit and juice
     * items; with an empty cart it stays "". The item click handler does nothing.
     */
    void mix() {
        listview_mix = (ListView) findViewById(R.id.mixlistview);
        selectMix_Adaptor = new SelectMix_Adaptor(this, R.layout.notification_row);
        listview_mix.setAdapter(selectMix_Adaptor);
        selectMix_Adaptor.setNotifyOnChange(true);
        selectMix_Adaptor.notifyDataSetChanged();
        if (mixList.size() > 0) {
            flag = "Mix Fruits Juice";
            for (int i = 0; i < mixList.size(); i++) {
                addToMix(mixList.get(i));
            }
        }
        if (FruitsList.size() > 0) {
            flag = flag + "And fruits";
            for (int i = 0; i < FruitsList.size(); i++) {

                addToFruits(FruitsList.get(i));
            }
        }

        if (JuiceList.size() > 0) {
            flag = flag + " And juice";
            for (int i = 0; i < JuiceList.size(); i++) {
                addToJuice(JuiceList.get(i));
            }
        }
        listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });

    }


    /**
     * Each of the add helpers feeds the same mix adapter, so fruit and juice entries would appear
     * in the one list alongside mix packages.
     */
    private void addToMix(Packages object) {
        selectMix_Adaptor.add(object);

    }

    /**
     * Needs an activity whose current focus is a view; getCurrentFocus() returns null otherwise,
     * and the call then throws.
     */
    public static void hidekeyboard(Activity v) {

        InputMethodManager inputManager = (InputMethodManager) v
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.hideSoftInputFromWindow(
                v.getCurrentFocus().getWindowToken(), 0);
    }


    private void addToJuice(Juices object) {
        selectMix_Adaptor.add(object);

    }

    private void addToFruits(Fruits object) {
        selectMix_Adaptor.add(object);

    }

    /**
     * Shows message s in a custom popup that back presses can't dismiss; only its close button
     * closes it.
     */
    void alertMessage(String s) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.popup_window);

        TextView textname = (TextView) dialog.findViewById(R.id.tv_popup);
        textname.setText("" + s);
        Button closebutton = (Button) dialog.findViewById(R.id.close);
        closebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();

    }

    /**
     * Sends the order. onPreExecute shows the shared progress dialog on the UI thread,
     * doInBackground builds and posts the JSON, and onPostExecute reads success to choose between
     * clearing the cart and reporting failure.
     */
    public class SubmitOrder extends AsyncTask<String, Void, Void> {
        JSONObject data, sendData;
        String success = "", status = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_MyConfirmOrder.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {
            // Starting from empty arrays keeps items from an earlier submit out of this one.
            jsonArrayMix = new JSONArray();
            jsonArrayfruits = new JSONArray();
            jsonArrayjuice = new JSONArray();

            try {
                System.out.println("## mix list size:" + mixList.size());

                int count = 0;
                for (int i = 0; i < mixList.size(); i++) {
                    String type = mixList.get(i).getPk_desc();
                    System.out.println("## type:" + type);
                    // Only Mix packages are sent, and count advances for each Mix row, so entries
                    // take indexes 0, 1, 2 in order. For two rows with ids 5 and 9, the array
                    // becomes [{"item_id":"5",...},{"item_id":"9",...}], with qty and rate kept as
                    // the cart's strings.
                    if (type.equals("Mix")) {
                        int id = mixList.get(i).getPk_id();
                        String qtydata = mixList.get(i).getQty();

                        String prize = mixList.get(i).getPk_price();
                        System.out.println("## id:" + id);
                        System.out.println("## qty:" + qtydata);
                        System.out.println("## prize:" + prize);
                        jsonObjectMix = new JSONObject();
                        try {
                            jsonObjectMix.put("item_id", "" + id);
                            jsonObjectMix.put("qty", qtydata);
                            jsonObjectMix.put("rate", prize);
                            System.out.println("## mix list id :" + id);
                            System.out.println("## mix list Qty:" + qtydata);
                            jsonArrayMix.put(count, jsonObjectMix);
                        } catch (Exception e) {
                            System.out.println("## ee:" + e);

                        }

                        count++;

                    }

                }
            } catch (Exception e) {
                System.out.println("## e:" + e);
            }

            // Reopens the database because onCreate closed it. The user type decides both which
            // ids are sent and which endpoint is called below.
            dbhandle.openToRead();
            String type = dbhandle.getUSerTYPE();
            dbhandle.close();
            sendData = new JSONObject();
            try {
                sendData.put("result", "success");
                // Employees send the customer picked in the dialog, which is "" if nothing
                // was chosen. Other users send the et_id stored with their own user record.
                if (type.equals("employee")) {

                    sendData.put("cust_id", streditTextoutletid);
                    sendData.put("et_id", custid);
                } else {
                    dbhandle.openToRead();
                    String et_id = dbhandle.getUSer_et_id();
                    dbhandle.close();
                    sendData.put("cust_id", custid);
                    sendData.put("et_id", et_id);
                }

                // The resulting payload looks like
                // {"result":"success","cust_id":"12","et_id":"3","orderdata":[...]}.
                sendData.put("orderdata", jsonArrayMix);

            } catch (Exception e) {

            }

            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {


                // The whole order travels as one form field named jsondata holding the JSON text.
                nameValuePair.add(new BasicNameValuePair("jsondata", sendData
                        .toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {

                String url="";
                String responce="";
                Log.i("", "##" + nameValuePair.toString());
                // Employees and other users post the same payload to different endpoints.
                if (type.equals("employee")) {
                    url = "https://orders.example/services/emp_order_place.php";
                    responce = networkUtils.getNormalResponce(url, nameValuePair);
                } else {
                    url = "https://orders.example/services/order_place.php?";
                     responce = networkUtils.getNormalResponce(url, nameValuePair);
                }


                Log.i("##", "##" + responce);

                // The reply must be a JSON object with a "Sucess" key spelled as shown. A missing
                // key or a non-JSON reply throws into the catch below and leaves success as "",
                // which counts as failure.
                data = new JSONObject(responce);
                success = data.getString("Sucess");
                Log.i("##", "###" + success);
                if (success.equals("One Record sucessfully insereted.")) {

                } else {

                }
            } catch (Exception e) {
                System.out.println("Error in http connection "
                        + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Dismiss the progress dialog
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

            // Only this exact server text counts as success; any other text, including the empty
            // one left by a failed request, shows the failure popup and keeps the cart.
            if (success.equals("One Record sucessfully insereted.")) {
                // The cart table and mixList are both cleared so the placed items aren't submitted
                // again, then the home screen starts.
                dbhandle.openToWrite();
                dbhandle.deleteCart();
                dbhandle.close();
                mixList.clear();
                alertMessage("Order Place Sucessfully.");
                Intent intent = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(intent);
            } else {
                alertMessage("Order Place Failed.");
            }


        }


    }

    /**
     * Downloads the customer list for the picker. It replaces both lists at the start of
     * doInBackground, so a repeat run starts empty instead of appending duplicates.
     */
    public class GetallCustomer extends AsyncTask<String, Void, Void> {
        JSONObject data, sendData;
        String success = "", status = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_MyConfirmOrder.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {
            cust_idlist = new ArrayList<String>();
            cust_namelist = new ArrayList<String>();


            try {

                String url = "https://orders.example/services/customer_list.php?";

                // getResponce takes only the URL, unlike the order post, which also passes form
                // pairs.
                String responce = networkUtils.getResponce(url);
                Log.i("##", "##" + responce);

                data = new JSONObject(responce);
                JSONArray postarray = data.getJSONArray("cust_details");
                for (int i = 0; i < postarray.length(); i++) {
                    JSONObject obj = postarray.getJSONObject(i);

                    // Every field is read with getString, so an entry missing any of these five
                    // keys throws. The loop stops there and keeps the customers added so far, and
                    // only the id and name are stored.
                    String custid = obj.getString("cust_id");
                    String custname = obj.getString("cust_name");
                    String custaddress = obj.getString("cust_addr");
                    String custmob = obj.getString("cust_mob_no");
                    String custemail = obj.getString("cust_email");
                    cust_idlist.add(custid);
                    cust_namelist.add(custname);

                }
            } catch (Exception e) {
                System.out.println("Error in http connection "
                        + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Dismiss the progress dialog
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

        }


    }
}
