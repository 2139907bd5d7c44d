/*
 * Lets the stored user download reference data from web services into the local SQLite store for
 * offline use, and marks which data sets are already stored. onCreate reads the stored user's id,
 * counts the rows in each local table, wires one button per data set and turns a button green when
 * its table count is above zero. Most download buttons first check connectivity, then run an
 * AsyncTask that empties the target tables, fetches JSON lists and inserts one row per item. All
 * tasks share the activity's adapter, Emp_Id and progress dialog field. When a task ends, a popup
 * reports success or failure, and its close button restarts the activity so the counts and colours
 * are read again.
 */
package com.solnevo.flyct.agriInsta;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import config.JSONParser;

import database.ProductImformation;
import database.Product_Details;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import network.NetworkUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Offline_Database_Activity extends AppCompatActivity {

    Button Btn_Company_Bank_Details, Btn_Cropdata, Btn_Dealerdata, Btn_Addressdata, Btn_Companydetails, Btn_Company_Details, Btn_Dealerreport, Btn_Downloadofflinedatabase;
    String custid;
    TextView txt_name;
    String name;
    /**
     * Emp_Id is sent as et_id to the customer, dealer, crop and address services. It and the other
     * user fields are set in onCreate from the stored user rows, and they stay null when no user
     * row exists.
     */
    String Emp_Id, cust_id, flag_Amount, flag_name, address, mobilenumber;
    SQLiteAdapter dbhandle;
    JSONObject jobj5, jobj;
    /**
     * Each task's onPreExecute assigns this field and its onPostExecute dismisses it, so it always
     * refers to the dialog shown most recently.
     */
    private ProgressDialog pDialog;
    ArrayList<String> Customer_Id_List = new ArrayList<String>();
    /**
     * These row counts are read once in onCreate. They decide the button colours and whether crop
     * or dealer downloads are skipped, and they are reloaded only when the activity is recreated.
     */
    int Crop, Dealer, District, Taluka, Place, bank, company, customer, product, Product,companybank;
    /**
     * Performs the HTTP requests in the tasks. getResponce is called with only a URL, while
     * getNormalResponce also receives the et_id parameter list.
     */
    NetworkUtils networkUtils;

    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        jobj = null;


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_offline__database_);
        toolbar = (Toolbar)findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        // Shows the up arrow, which onOptionsItemSelected handles by finishing the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Offline Database");

        dbhandle = new SQLiteAdapter(getApplicationContext());

        networkUtils = new NetworkUtils();



        dbhandle.openToRead();
        // Each pass overwrites the user fields, so with several rows the last row's values are
        // kept. For example, rows for ids 7 then 9 leave Emp_Id as 9.
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        System.out.println("## userdata size:" + userdata.size());
        for (int i = 0; i < userdata.size(); i++) {
            Emp_Id = userdata.get(i).getCust_id();
            mobilenumber = userdata.get(i).getCust_contact();
            address = userdata.get(i).getCust_addr();
            name = userdata.get(i).getCust_name();
            System.out.println("## Emp_Id:" + Emp_Id);

        }
        dbhandle.close();


        // Counts are taken before any listener is set, so the listeners and the colouring at the
        // end both see the values as of this launch.
        dbhandle.openToRead();
        Crop = dbhandle.Get_Total_Crop();
        Dealer = dbhandle.Get_Total_Delear();
        District = dbhandle.Get_Total_District();
        Taluka = dbhandle.Get_Total_Taluka();
        Place = dbhandle.Get_Total_Place();
        bank = dbhandle.Get_Total_Bank();
        customer = dbhandle.Get_Total_Customer();
        product = dbhandle.Get_Total_Productinfo();
        company = dbhandle.Get_Total_Bank();
        companybank = dbhandle.Get_Total_CompanyBank();
        System.out.println("####Total===="+company);
        Product = dbhandle.Get_Total_Productinfo();
        dbhandle.close();

        Btn_Company_Bank_Details = (Button) findViewById(R.id.Btn_Company_Bank_Details);
        Btn_Cropdata = (Button) findViewById(R.id.Btn_cropdata);
        Btn_Dealerdata = (Button) findViewById(R.id.Btn_dealerdata);
        Btn_Addressdata = (Button) findViewById(R.id.Btn_addressdata);
        Btn_Downloadofflinedatabase = (Button) findViewById(R.id.Btn_Downloadofflinedatabase);


        // The bank download has no already-stored guard: every tap made while connected empties
        // and refetches both bank tables.
        Btn_Company_Bank_Details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Connectivity is decided by comparing NetworkUtil's status text with this exact
                // string, so any other status text counts as connected and the download starts.
                if ((NetworkUtil.getConnectivityStatusString(getApplicationContext())).equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection Offline data is not downloaded...! ", Toast.LENGTH_SHORT).show();
                }
                else {
                    new Get_Bank_Details().execute();
                }
            }
        });
        Btn_Downloadofflinedatabase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if ((NetworkUtil.getConnectivityStatusString(getApplicationContext())).equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection Offline data is not downloaded...! ", Toast.LENGTH_SHORT).show();
                }
                else {
                    // This button starts MyService instead of an AsyncTask, so this activity shows
                    // no progress dialog or result popup for it.
                    startService(new Intent(Offline_Database_Activity.this,MyService.class));
                }
            }
        });
        Btn_Company_Details = (Button) findViewById(R.id.Btn_Company_Details);
        Btn_Company_Details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if ((NetworkUtil.getConnectivityStatusString(getApplicationContext())).equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection Offline data is not downloaded...! ", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Refetches company details, bank names and product information each time it
                    // is tapped while connected.
                    new Get_Company_Details().execute();
                }
            }
        });
        Btn_Companydetails = (Button) findViewById(R.id.Btn_Companydetails);
        Btn_Companydetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if ((NetworkUtil.getConnectivityStatusString(getApplicationContext())).equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection Offline data is not downloaded...! ", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Refetches products, customers, product details and godowns each time it is
                    // tapped while connected.
                    new Get_Offline_Order().execute();
                }
            }
        });



        // Only logs each stored product detail row; nothing read here changes the screen.
        dbhandle.openToRead();
        ArrayList<Product_Details> list = dbhandle.retrieveAllProduct_Details();
        System.out.println("####size" + list.size());
        for (int j = 0; j < list.size(); j++) {
            String product_id = String.valueOf(list.get(j).getproduct_id());
            String Product_Name = list.get(j).getpacking();
            System.out.println("####productname" + Product_Name);
            String desc = list.get(j).getno_of_units_in_a_case();
            System.out.println("####desc" + desc);
            String img = list.get(j).getndp_per_ltr_kg();
            System.out.println("####img" + img);
        }
        dbhandle.close();

        Btn_Cropdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if ((NetworkUtil.getConnectivityStatusString(getApplicationContext())).equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection Offline data is not downloaded...! ", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Crop is the count read at launch, so after a successful download the
                    // "already stored" notice appears only once the result popup has restarted the
                    // activity. Until that restart, a second tap would download again.
                    if (Crop>0) {
                        alertData("Data Is Already Stored...!!!");
                    }
                    else {
                        new Get_Daily_Report_Cropdata().execute();
                    }
                }
            }
        });

        Btn_Dealerdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if ((NetworkUtil.getConnectivityStatusString(getApplicationContext())).equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection Offline data is not downloaded...! ", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Same guard as for crops, based on the dealer count read at launch.
                    if (Dealer>0) {
                        alertData("Data Is Already Stored...!!!");
                    }
                    else {
                        new Get_Daily_Report_Dealerdata().execute();
                    }
                }
            }
        });

        // Address data is not downloaded from this button; it opens District_List without checking
        // connectivity.
        Btn_Addressdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(Offline_Database_Activity.this, District_List.class);
                startActivity(intent);
            }
        });
        // Mark the buttons whose data is already stored offline
        if(companybank>0){
            Btn_Company_Bank_Details.setBackgroundColor(Color.parseColor("#00cc00"));
        }
        if (Crop > 0) {
            Btn_Cropdata.setBackgroundColor(Color.parseColor("#00cc00"));
        }
        // The address button turns green only when all three tables hold rows. For example, 12
        // districts, 40 talukas and 0 places leave it uncoloured.
        if (District > 0 && Taluka > 0 && Place > 0) {
            Btn_Addressdata.setBackgroundColor(Color.parseColor("#00cc00"));
        }
        if (Dealer > 0) {
            Btn_Dealerdata.setBackgroundColor(Color.parseColor("#00cc00"));
        }
        if(product>0){
            Btn_Companydetails.setBackgroundColor(Color.parseColor("#00cc00"));        }
        if(product>0){
            Btn_Downloadofflinedatabase.setBackgroundColor(Color.parseColor("#00cc00"));        }
        if (company > 0) {
            Btn_Company_Details.setBackgroundColor(Color.parseColor("#00cc00"));
        }
        if (Product > 0) {
            Btn_Companydetails.setBackgroundColor(Color.parseColor("#00cc00"));
        }

    }

    /**
     * Every download task uses this result popup. Back and outside touches cannot close it, and
     * its close button finishes this activity and starts a fresh instance, so onCreate recounts
     * the tables and recolours the buttons.
     */
    void alertNotLogin(String data) {


        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);


        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_alert.setText("" + data);
        Button close = (Button) dialog.findViewById(R.id.close);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        // The cancel button is hidden, so close is the only way out of the popup.
        cancel.setVisibility(View.GONE);

        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
                Intent i = new Intent(Offline_Database_Activity.this, Offline_Database_Activity.class);
                startActivity(i);
                dialog.dismiss();

            }
        });

        dialog.show();
    }
    /**
     * A plain notice that cannot be cancelled, with a single close button that only dismisses it.
     * It is shown when a crop or dealer download is skipped because rows already exist.
     */
    void alertData(String data) {


        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.data);


        TextView tv_alert = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_alert.setText("" + data);
        Button close = (Button) dialog.findViewById(R.id.close);


        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    /**
     * menu code
     * */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home (the up arrow) finishes the activity. The item is still passed to the superclass,
        // and its result is returned.
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Replaces the company bank and dealer bank tables. Both are emptied first, then the company
     * bank list and the bank list are fetched and inserted, in that order.
     */
    private class Get_Bank_Details extends AsyncTask<Void, Void, Void> {
        JSONObject data;
        boolean failed = false;

        protected void onPreExecute() {
            super.onPreExecute();
            // Indeterminate and not cancelable, so the user cannot back out while doInBackground
            // runs.
            pDialog = ProgressDialog.show(Offline_Database_Activity.this, "", "Please Wait  offline data is downloading...!!!", true, false);
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // Deletion happens before any network call, so if a fetch then fails the table stays
            // empty instead of keeping its old rows.
            dbhandle.openToWrite();
            dbhandle.delete_DelearBank();

            dbhandle.delete_CompanyBank();
            dbhandle.close();


            // Each service has its own try block. A failure sets failed but does not stop the next
            // fetch, and rows inserted before the failing item stay in the table. For example, if
            // the third of five company banks lacks cbt_name, two rows are kept, the bank list is
            // still fetched and the popup reports failure.
            try {
                String responce=networkUtils.getResponce("https://portal.example/new_web_services/comp_bank_list.php");
                Log.i("##", "##" + responce);
                data= new JSONObject(responce);
                JSONArray records = data.getJSONArray("comp_bank_table");

                for (int i = 0; i < records.length(); i++) {
                    JSONObject c = records.getJSONObject(i);

                    String cbt_id= c.getString("cbt_id");
                    String cbt_name = c.getString("cbt_name");

                    // The adapter is opened and closed around each single insert, so n records
                    // cost n open and close cycles.
                    dbhandle.openToWrite();
                    dbhandle.insertCompanybank(cbt_id, cbt_name);
                    dbhandle.close();
                }
            } catch (Exception e) {
                System.out.println("Error in http connection "+e.toString());
                failed = true;
            }
            try {
                String responce=networkUtils.getResponce("https://portal.example/new_web_services/bank_list.php");
                Log.i("##", "##" + responce);
                data= new JSONObject(responce);
                JSONArray records = data.getJSONArray("bank_table");

                for (int i = 0; i < records.length(); i++) {
                    JSONObject c = records.getJSONObject(i);

                    String bt_id= c.getString("bt_id");
                    String bt_name = c.getString("bt_name");

                    dbhandle.openToWrite();
                    dbhandle.insertDelearbank(bt_id, bt_name);
                    dbhandle.close();
                }
            } catch (Exception e) {
                System.out.println("Error in http connection "+e.toString());
                failed = true;
            }


            return null;
        }

        /**
         * Runs on the UI thread after doInBackground; failed is true if any section threw.
         */
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            alertNotLogin(failed ? "Offline Data Could Not Be Stored...!!!" : "Store Offline Data Successfully...!!!");

        }

    }
    /**
     * Replaces product, customer and godown data in one run. It empties five tables, then fetches
     * in order the product_master list through JSONParser, the customers for Emp_Id, product
     * details, godowns and product_master again, each in its own try so one failure does not skip
     * the rest.
     */
    private class Get_Offline_Order extends AsyncTask<Void, Void, Void> {
        JSONObject data;
        boolean failed = false;

        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = ProgressDialog.show(Offline_Database_Activity.this, "", "Please Wait  offline data is downloading...!!!", true, false);
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            dbhandle.openToWrite();
            dbhandle.delete_Product_Details();

            dbhandle.delete_Product_Details1();
            dbhandle.delete_Godown();
            dbhandle.delete_Customer();
            dbhandle.delete_Product();
            dbhandle.close();

            // Any exception in this section, including a missing product_master key, sets failed
            // without printing anything.
            JSONParser jParser = new JSONParser();
            try
            {

                jobj5 = jParser.getJSONFromUrl("https://catalog.example/web_services/product_list.php");


                System.out.println("## hello");


                JSONArray resultdataarray = jobj5.getJSONArray("product_master");
                Log.i("##resultArray: ", resultdataarray.toString());

                System.out.println("## resultdataarray424242" + resultdataarray);

                for (int i = 0; i < resultdataarray.length(); i++)
                {

                    JSONObject object = resultdataarray.getJSONObject(i);
                    String product_id= object.getString("product_id");
                    String product_title= object.getString("product_name");
                    String product_detail= object.getString("poduct_contain");
                    String product_url= object.getString("poduct_uses");
                    String product_price= object.getString("poduct_benefits");

                    dbhandle.openToWrite();
                    // The last two columns are stored as empty strings here. Get_Company_Details
                    // fills them with packing and product_desc from the same feed.
                    dbhandle.insertProductImformation(product_id,product_title,product_detail, product_url, product_price,"","");
                    dbhandle.close();


                }




            }
            catch(Exception e){
                failed = true;
            }



            // Builds the single et_id parameter from Emp_Id, which getNormalResponce sends with
            // the customer request.
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            try {

                params.add(new BasicNameValuePair("et_id",Emp_Id));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.i("", "##" + params.toString());
                String responce=networkUtils.getNormalResponce("https://portal.example/new_web_services/customer_list.php?",params);
                Log.i("##", "##" + responce);
                data= new JSONObject(responce);
                JSONArray records = data.getJSONArray("cust_details");

                for (int i = 0; i < records.length(); i++) {
                    JSONObject c = records.getJSONObject(i);

                    String cust_id = c.getString("cust_id");
                    String cust_name = c.getString("cust_name");

                    System.out.println("###Name===" + cust_id);
                    System.out.println("###Name===" + cust_name);

                    dbhandle.openToWrite();
                    dbhandle.insertCustomer(cust_id, cust_name);
                    dbhandle.close();


                }
            } catch (Exception e) {
                System.out.println("Error in http connection "+e.toString());
                failed = true;
            }

            try {
                String responce=networkUtils.getResponce("https://portal.example/new_web_services/off_product_detail.php");
                Log.i("##", "##" + responce);
                data= new JSONObject(responce);
                JSONArray resultarray = data.getJSONArray("product_details");

                for (int i = 0; i < resultarray.length(); i++) {
                    JSONObject c = resultarray.getJSONObject(i);

                    // getInt throws when the value is not numeric, which ends the whole product
                    // detail section at that item; the items before it stay inserted.
                    int product_d_id= c.getInt("product_d_id");
                    String product_Name = c.getString("product_name");
                    int product_id = c.getInt("product_id");
                    String packing = c.getString("packing");
                    String no_of_units_in_a_case = c.getString("no_of_units_in_a_case");
                    String ndp_per_ltr_kg= c.getString("ndp_per_ltr_kg");
                    String mrp_per_ltr_kg= c.getString("mrp_per_ltr_kg");
                    String mrp_per_unit= c.getString("mrp_per_unit");
                    String hsm_code= c.getString("hsm_code");
                    // Html.fromHtml turns markup and entities into text, for example "A &amp; B"
                    // becomes "A & B", and String.valueOf takes the plain string of the styled
                    // result.
                    String product_original_name = String.valueOf(Html.fromHtml(c.getString("product_original_name")));
                    System.out.println("####productpackingname1211" + product_id);
                    System.out.println("####productpackingname1211" + hsm_code);

                    dbhandle.openToWrite();
                    dbhandle.insertProduct_Details(product_d_id,product_id,packing,no_of_units_in_a_case,ndp_per_ltr_kg,mrp_per_ltr_kg,mrp_per_unit,product_Name,hsm_code,product_original_name);
                    dbhandle.close();

                }
            } catch (Exception e) {
                System.out.println("Error in http connection "+e.toString());
                failed = true;
            }

            try {
                String responce=networkUtils.getResponce("https://portal.example/new_web_services/godown_list.php");
                Log.i("##", "##" + responce);
                data= new JSONObject(responce);
                JSONArray records = data.getJSONArray("dispatch_godown");
                for (int i = 0; i < records.length(); i++) {
                    JSONObject c = records.getJSONObject(i);

                    String dg_id = c.getString("dg_id");
                    String dg_name = c.getString("dg_name");
                    System.out.println("####productpackingname" + dg_name);

                    dbhandle.openToWrite();
                    dbhandle.insertGodown(dg_id,dg_name);
                    dbhandle.close();



                }

            } catch (Exception e) {
                System.out.println("Error in http connection "+e.toString());
                failed = true;
            }

            try {
                // The second product_master fetch goes through networkUtils and is stored with
                // insertproduct, with the id read as an int.
                String responce=networkUtils.getResponce("https://portal.example/new_web_services/product_list.php?");
                Log.i("##", "##" + responce);
                data= new JSONObject(responce);
                JSONArray records = data.getJSONArray("product_master");

                for (int i = 0; i < records.length(); i++) {
                    JSONObject c = records.getJSONObject(i);

                    int product_id = c.getInt("product_id");
                    String product_name = c.getString("product_name");
                    System.out.println("####productname" + product_name);
                    String product_desc = c.getString("product_desc");
                    String product_img = c.getString("product_img");
                    String product_insert_date = c.getString("product_insert_date");
                    String product_original_name = c.getString("product_original_name");

                    // Only the display name is decoded from HTML; product_original_name is stored
                    // as received.
                    String product = String.valueOf(Html.fromHtml(product_name));

                    dbhandle.openToWrite();
                    dbhandle.insertproduct(product_id, product, product_desc,product_img,product_original_name);
                    dbhandle.close();

                }

            } catch (Exception e) {
                System.out.println("Error in http connection "+e.toString());
                failed = true;
            }


            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            alertNotLogin(failed ? "Offline Data Could Not Be Stored...!!!" : "Store Offline Data Successfully...!!!");

        }

    }
    /**
     * Replaces the dealer table with the dealers returned for Emp_Id, storing each one's id, name
     * and mobile number.
     */
    private class Get_Daily_Report_Dealerdata extends AsyncTask<Void, Void, Void> {
        JSONObject data;
        JSONObject data2;
        boolean failed = false;

        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = ProgressDialog.show(Offline_Database_Activity.this, "", "Please Wait  offline data is downloading...!!!", true, false);
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            dbhandle.openToWrite();
            dbhandle.delete_Dealer();
            dbhandle.close();


            List<NameValuePair> params = new ArrayList<NameValuePair>();
            try {

                params.add(new BasicNameValuePair("et_id", Emp_Id));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.i("", "##" + params.toString());
                // Any exception from the request, the parse or a single item sets failed. Dealers
                // inserted before that item remain stored.
                String responce=networkUtils.getNormalResponce("https://portal.example/new_web_services/daily_report_offline/offline_dealer_list.php?",params);
                Log.i("##", "##" + responce);
                data= new JSONObject(responce);
                JSONArray records = data.getJSONArray("delear");

                for (int i = 0; i < records.length(); i++) {
                    JSONObject c = records.getJSONObject(i);

                    String Id = c.getString("cust_id");
                    String Name = c.getString("cust_name");
                    String Mob_No = c.getString("cust_mob_no");

                    System.out.println("####talukaname56==" + Name);
                    System.out.println("####talukaname56==" + Mob_No);

                    dbhandle.openToWrite();
                    dbhandle.insertDealer(Id, Name,Mob_No);
                    dbhandle.close();


                }
            } catch (Exception e) {
                System.out.println("Error in http connection "+e.toString());
                failed = true;
            }

            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            alertNotLogin(failed ? "Offline Data Could Not Be Stored...!!!" : "Store Offline Data Successfully...!!!");

        }

    }
    /**
     * Replaces the crop table with the crops returned for Emp_Id, storing each one's id and name.
     */
    private class Get_Daily_Report_Cropdata extends AsyncTask<Void, Void, Void> {
        JSONObject data;
        JSONObject data2;
        boolean failed = false;

        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = ProgressDialog.show(Offline_Database_Activity.this, "", "Please Wait  offline data is downloading...!!!", true, false);
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            dbhandle.openToWrite();
            dbhandle.delete_Crop();
            dbhandle.close();


            List<NameValuePair> params = new ArrayList<NameValuePair>();
            try {

                params.add(new BasicNameValuePair("et_id", Emp_Id));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.i("", "##" + params.toString());
                // Any exception from the request, the parse or a single item sets failed. Crops
                // inserted before that item remain stored.
                String responce=networkUtils.getNormalResponce("https://portal.example/new_web_services/daily_report_offline/offline_crop_list.php",params);
                Log.i("##", "##" + responce);
                data= new JSONObject(responce);
                JSONArray records = data.getJSONArray("crop_list");

                for (int i = 0; i < records.length(); i++) {
                    JSONObject c = records.getJSONObject(i);

                    String Id = c.getString("crop_id");
                    String Name = c.getString("crop_name");

                    System.out.println("####talukaname12==" + Name);

                    dbhandle.openToWrite();
                    dbhandle.insertCrop(Id, Name);
                    dbhandle.close();


                }
            } catch (Exception e) {
                System.out.println("Error in http connection "+e.toString());
                failed = true;
            }

            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            alertNotLogin(failed ? "Offline Data Could Not Be Stored...!!!" : "Store Offline Data Successfully...!!!");

        }

    }
    /**
     * Replaces districts, talukas and places for Emp_Id. All three tables are emptied first, each
     * delete with its own open and close.
     */
    private class Get_Daily_Report_Addressdata extends AsyncTask<Void, Void, Void> {
        JSONObject data;
        JSONObject data2;
        /**
         * Taluka rows are parsed in one section but only inserted later, inside the place section.
         */
        JSONArray talukaRows;
        boolean failed = false;

        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = ProgressDialog.show(Offline_Database_Activity.this, "", "Please Wait  offline data is downloading...!!!", true, false);
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            dbhandle.openToWrite();
            dbhandle.delete_District();
            dbhandle.close();

            dbhandle.openToWrite();
            dbhandle.delete_Taluka();
            dbhandle.close();

            dbhandle.openToWrite();
            dbhandle.delete_Place();
            dbhandle.close();

            List<NameValuePair> params = new ArrayList<NameValuePair>();
            try {

                params.add(new BasicNameValuePair("et_id", Emp_Id));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.i("", "##" + params.toString());
                String responce=networkUtils.getNormalResponce("https://portal.example/new_web_services/daily_report_offline/offline_district_list.php",params);
                Log.i("##", "##" + responce);
                data= new JSONObject(responce);
                JSONArray records = data.getJSONArray("district_table");

                for (int i = 0; i < records.length(); i++) {
                    JSONObject c = records.getJSONObject(i);

                    String Id = c.getString("dt_id");
                    String Name = c.getString("dt_district");

                    System.out.println("###Distname==" + Name);

                    dbhandle.openToWrite();
                    dbhandle.insertDistrict(Id, Name);
                    dbhandle.close();


                }
            } catch (Exception e) {
                System.out.println("Error in http connection "+e.toString());
                failed = true;
            }

            List<NameValuePair> params1 = new ArrayList<NameValuePair>();
            try {

                params1.add(new BasicNameValuePair("et_id", Emp_Id));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.i("", "##" + params1.toString());
                String responce=networkUtils.getNormalResponce("https://portal.example/new_web_services/daily_report_offline/offline_taluka_list.php",params1);
                Log.i("##", "##" + responce);
                data= new JSONObject(responce);
                // Talukas are only kept at this point; nothing is written to the taluka table
                // until the places have been inserted.
                talukaRows = data.getJSONArray("taluka_table");
            } catch (Exception e) {
                System.out.println("Error in http connection "+e.toString());
                failed = true;
            }

            List<NameValuePair> params2 = new ArrayList<NameValuePair>();
            try {

                params2.add(new BasicNameValuePair("et_id", Emp_Id));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.i("", "##" + params2.toString());
                String responce=networkUtils.getNormalResponce("https://portal.example/new_web_services/daily_report_offline/offline_place_list.php",params2);
                Log.i("##", "##" + responce);
                data= new JSONObject(responce);
                JSONArray records = data.getJSONArray("place_table");

                for (int i = 0; i < records.length(); i++) {
                    JSONObject c = records.getJSONObject(i);

                    // insertPlace receives the parent taluka id fk_tt_id first, then the place id
                    // pt_id, then the name.
                    String Id = c.getString("fk_tt_id");
                    String T_Id = c.getString("pt_id");
                    String Name = c.getString("pt_place");

                    System.out.println("####talukaname==" + Name);

                    dbhandle.openToWrite();
                    dbhandle.insertPlace(Id, T_Id, Name);
                    dbhandle.close();


                }
                // Because talukas are inserted inside the place section's try, a failing place
                // request or place item also stops every taluka insert. If the taluka request
                // failed earlier, talukaRows is still null, so this loop throws after the places
                // are stored and failed is set again.
                for (int i = 0; i < talukaRows.length(); i++) {
                    JSONObject c = talukaRows.getJSONObject(i);

                    String Id = c.getString("fk_dt_id");
                    String T_Id = c.getString("tt_id");
                    String Name = c.getString("tt_taluka");

                    System.out.println("####talukaname==" + Name);

                    dbhandle.openToWrite();
                    dbhandle.insertTaluka(Id, T_Id, Name);
                    dbhandle.close();


                }
            } catch (Exception e) {
                System.out.println("Error in http connection "+e.toString());
                failed = true;
            }


            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            alertNotLogin(failed ? "Offline Data Could Not Be Stored...!!!" : "Store Offline Data Successfully...!!!");

        }

    }
    /**
     * Replaces the company, bank and product information tables. It fetches product_master with
     * packing and description, then the company details, then the company bank names, each in its
     * own try.
     */
    private class Get_Company_Details extends AsyncTask<Void, Void, Void> {
        JSONObject data;
        JSONObject data2;
        boolean failed = false;

        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = ProgressDialog.show(Offline_Database_Activity.this, "", "Please Wait  offline data is downloading...!!!", true, false);
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            dbhandle.openToWrite();
            dbhandle.deleteCompany();
            dbhandle.delete_Bank();
            dbhandle.delete_ProductImformation();
            dbhandle.close();


            JSONParser jParser = new JSONParser();
            try
            {

                jobj5 = jParser.getJSONFromUrl("https://catalog.example/web_services/product_list.php");


                System.out.println("## hello");


                JSONArray resultdataarray = jobj5.getJSONArray("product_master");
                Log.i("##resultArray: ", resultdataarray.toString());

                System.out.println("## resultdataarray424242" + resultdataarray);

                for (int i = 0; i < resultdataarray.length(); i++)
                {

                    JSONObject object = resultdataarray.getJSONObject(i);
                    String product_id= object.getString("product_id");
                    String product_title= object.getString("product_name");
                    String product_detail= object.getString("poduct_contain");
                    String product_url= object.getString("poduct_uses");
                    String product_price= object.getString("poduct_benefits");
                    String packing= object.getString("packing");
                    String product_desc= object.getString("product_desc");

                    dbhandle.openToWrite();
                    dbhandle.insertProductImformation(product_id,product_title,product_detail, product_url, product_price,packing,product_desc);
                    dbhandle.close();

                    // After every insert, the whole product information table is read back and its
                    // names are logged, so the reads add up. 100 items mean 100 reads totalling 1
                    // + 2 + … + 100 = 5,050 rows, since the table was emptied first.
                    dbhandle.openToRead();
                    ArrayList<ProductImformation> list = dbhandle.retrieveAllProductImformation();
                    System.out.println("####size" + list.size());
                    for (int j = 0; j < list.size(); j++) {
                        String Product_Name = list.get(j).getproduct_name();
                        System.out.println("## product_title24353:" + Product_Name);

                    }
                    dbhandle.close();


                }




            }
            catch(Exception e){
                failed = true;
            }

            try {
                String responce=networkUtils.getResponce("https://portal.example/new_web_services/company_detail.php");
                Log.i("##", "##" + responce);
                data= new JSONObject(responce);
                JSONArray records = data.getJSONArray("company_details");
                for (int i = 0; i < records.length(); i++) {
                    JSONObject c = records.getJSONObject(i);

                    String bank_name = c.getString("bank_name");
                    String comp_about = c.getString("comp_about");
                    String comp_name = c.getString("comp_name");
                    String comp_logo= c.getString("comp_logo");
                    String comp_addr= c.getString("comp_addr");
                    String comp_phone_no= c.getString("comp_phone_no");
                    String comp_email = c.getString("comp_email");
                    System.out.println("#####companyemail"+comp_email);
                    String comp_fax_no = c.getString("comp_fax_no");
                    String comp_tagline = c.getString("comp_tagline");
                    String factory_addr = c.getString("factory_addr");
                    String facebook_link= c.getString("facebook_link");
                    String linkedin_link= c.getString("linkedin_link");
                    String twitter_link= c.getString("twitter_link");
                    String godown_addr= c.getString("godown_addr");
                    String comp_head_office= c.getString("comp_head_office");
                    String comp_vision= c.getString("comp_vision");
                    String comp_mission = c.getString("comp_mission");
                    String core_purpose = c.getString("core_purpose");
                    String core_values= c.getString("core_values");
                    String website_link= c.getString("website_link");
                    System.out.println("#####Website_Link====="+website_link);
                    String youtube_link= c.getString("youtube_link");
                    System.out.println();

                    dbhandle.openToWrite();
                    // The loop index is used as the company id, so ids run 0, 1, 2 in response
                    // order rather than coming from the server.
                    dbhandle.insertCompany(i, comp_name,comp_addr,comp_phone_no,comp_email,comp_tagline,comp_about,bank_name,factory_addr,facebook_link,linkedin_link,twitter_link,godown_addr,comp_head_office,comp_vision,comp_mission,core_purpose,core_values,comp_fax_no,comp_logo,website_link,youtube_link);
                    dbhandle.close();



                }

            } catch (Exception e) {
                System.out.println("Error in http connection "+e.toString());
                failed = true;
            }

            try {
                String responce=networkUtils.getResponce("https://portal.example/new_web_services/company_bank_detail.php");
                Log.i("##", "##" + responce);
                data= new JSONObject(responce);
                // This response also carries a company_details array. Each bank name is stored
                // with its index as a string id, for example "0" for the first.
                JSONArray records = data.getJSONArray("company_details");

                for (int i = 0; i < records.length(); i++) {
                    JSONObject c = records.getJSONObject(i);

                    String bank_name = c.getString("bank_name");
                    System.out.println("####productpackingname111" + bank_name);

                    dbhandle.openToWrite();
                    dbhandle.insertbank(String.valueOf(i), bank_name);
                    dbhandle.close();



                }

            } catch (Exception e) {
                System.out.println("Error in http connection "+e.toString());
                failed = true;
            }


            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            // The popup's close button restarts the activity, so the company button's colour
            // reflects the new row counts only after it is pressed.
            alertNotLogin(failed ? "Offline Data Could Not Be Stored...!!!" : "Store Offline Data Successfully...!!!");

        }

    }
}
