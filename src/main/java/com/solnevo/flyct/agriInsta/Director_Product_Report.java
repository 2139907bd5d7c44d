/*
 * Builds a product sales report for a financial year, optionally narrowed to one dealer. On
 * creation it reads the user id from SQLite and derives the default April-to-March year. It then
 * starts allProduct to download products on a background thread and loads dealers synchronously
 * from the local store. The product, dealer, and year fields open pickers that save the chosen id
 * or year bounds into fields. The search button requires a product, sets Flag from whether a
 * dealer name is present, and runs allComplents1. That task posts the user, product, date range,
 * and dealer, fills three parallel lists, and binds them, showing the header only when rows come
 * back. Both tasks share pDialog and report failures through the same popup.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Product_Report_Adapter1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.Dealer;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Director_Product_Report extends AppCompatActivity {

    java.util.Calendar now;
    ListView list;
    LinearLayout head,Linear_Search,Linear_Cancel,head1;
    Product_Report_Adapter1 adapter;
    /**
     * cust_idlist and cust_namelist are parallel lists filled from the local dealer table, and the
     * dealer picker reads both with one index.
     */
    ArrayList<String> cust_idlist = new ArrayList<>();
    ArrayList<String> cust_namelist = new ArrayList<>();
    /**
     * Parallel product id and name lists filled by allProduct; the product picker reads both with
     * the same index.
     */
    ArrayList<String> Product_Id_List = new ArrayList<>();
    ArrayList<String> Product_Name_List = new ArrayList<>();
    /**
     * Fixed choices in "YYYY-YYYY" form; the year picker splits the chosen entry into From_Date
     * and To_Date.
     */
    ArrayList<String> Year_List = new ArrayList<>();

    SQLiteAdapter dbhelper;
    String emp_id;
    NetworkUtils networkUtils;
    EditText Edt_Product,Edt_Dealer,Edt_Year;
    /**
     * From_Date and To_Date hold bare years, which allComplents1 turns into full dates. Flag is
     * "0" when the search runs without a dealer name and "1" when it has one.
     */
    String Dealer_Id, Dealer_Name,tAmount,Product_Id,Product_Name, Current_Year,Next_Year,Privious_Year,From_Date,To_Date,Flag;
    JSONObject jobj = null;

    ArrayList<String> prod_name_list = new ArrayList<String>();
    ArrayList<String> prod_packing_list = new ArrayList<String>();
    ArrayList<String> prod_qty_list = new ArrayList<String>();
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        networkUtils = new NetworkUtils();

        dbhelper = new SQLiteAdapter(getApplicationContext());
        dbhelper.openToRead();
        // After the loop emp_id holds the id of the last user returned, or stays null if the table
        // has no rows.
        ArrayList<User> list = dbhelper.retrieveAllUser();
        for (int i = 0; i < list.size(); i++) {
            emp_id = list.get(i).getCust_id();
            Log.i("##EMPID",""+emp_id);
        }
        dbhelper.close();

        // For example, in 2024 Current_Year is "2024", Next_Year "2025", and Privious_Year "2023".
        int Year= Calendar.getInstance().get(Calendar.YEAR);
        Current_Year=String.valueOf(Year);
        Next_Year=String.valueOf(Year+1);
        Privious_Year=String.valueOf(Year-1);


        Edt_Year = (EditText) findViewById(R.id.Edt_Year);
        head = (LinearLayout) findViewById(R.id.head);
        head1 = (LinearLayout) findViewById(R.id.head1);
        head1.setVisibility(View.GONE);
        Linear_Search = (LinearLayout) findViewById(R.id.Linear_Search);
        Linear_Cancel = (LinearLayout) findViewById(R.id.Linear_Cancel);
        Edt_Product = (EditText) findViewById(R.id.Edt_Product);
        Edt_Dealer = (EditText) findViewById(R.id.Edt_Dealer);
        this.list = (ListView) findViewById(R.id.lv_sales);

        Linear_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Product_Name=Edt_Product.getText().toString();
                Dealer_Name=Edt_Dealer.getText().toString();
                // Both branches require a product name and differ only in Flag, which later
                // chooses the stype sent to the service.
                if (Dealer_Name.equals(""))
                {
                    if (!(Product_Name.equals("")))
                    {
                        // The old adapter is dropped and the header hidden before the task starts,
                        // so rows from the previous search are not shown while the new one loads.
                        Director_Product_Report.this.list.setAdapter(null);
                        head1.setVisibility(View.GONE);
                        Flag = "0";
                        new allComplents1().execute();
                    }
                    else
                    {
                        alertMessage21("Please Select Product Name...!!!");
                    }
                }
                else
                {
                    if (!(Product_Name.equals("")))
                    {
                        Director_Product_Report.this.list.setAdapter(null);
                        head1.setVisibility(View.GONE);
                        Flag="1";
                        new allComplents1().execute();
                    }
                    else
                    {
                        alertMessage21("Please Select Product Name...!!!");
                    }
                }
            }
        });
        Linear_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel clears the field text and row lists, but leaves Product_Id, Dealer_Id,
                // and the chosen year as they were.
                Edt_Dealer.setText("");
                Edt_Product.setText("");
                prod_name_list.clear();
                prod_packing_list.clear();
                prod_qty_list.clear();
                Director_Product_Report.this.list.setAdapter(null);
                head1.setVisibility(View.GONE);
            }
        });
        Edt_Product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no products have arrived yet, the tap starts a new download instead of
                // opening an empty picker; the user taps again once it finishes.
                if (Product_Name_List.isEmpty()) {
                    new allProduct().execute();
                    return;
                }
                ArrayAdapter<String> Adapter = new ArrayAdapter<String>(Director_Product_Report.this, R.layout.dorpdowntext, Product_Name_List);

                android.app.AlertDialog.Builder ad = new android.app.AlertDialog.Builder(Director_Product_Report.this);
                ad.setTitle("Select Product");
                ad.setAdapter(Adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {
                        // The stored name already went through Html.fromHtml during download, and
                        // it is passed through fromHtml again before display.
                        Edt_Product.setText(Html.fromHtml(String.valueOf(Html.fromHtml(Product_Name_List.get(i)))));
                        // The same index i selects the id, because allProduct appends to the id
                        // and name lists together.
                        Product_Id = Product_Id_List.get(i);
                        dialog.dismiss();
                    }
                });

                AlertDialog a = ad.create();
                a.show();

            }
        });
        Edt_Dealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dealer lists are filled synchronously at the end of onCreate, before any tap
                // can reach this listener.
                ArrayAdapter<String> Adapter = new ArrayAdapter<String>(Director_Product_Report.this, R.layout.dorpdowntext, cust_namelist);

                android.app.AlertDialog.Builder ad = new android.app.AlertDialog.Builder(Director_Product_Report.this);
                ad.setTitle("Select Dealer");
                ad.setAdapter(Adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {
                        Edt_Dealer.setText(cust_namelist.get(i));
                        Dealer_Id = cust_idlist.get(i);
                        dialog.dismiss();
                    }
                });

                AlertDialog a = ad.create();
                a.show();
            }
        });

        Year_List.add("2014-2015");
        Year_List.add("2015-2016");
        Year_List.add("2016-2017");
        Year_List.add("2017-2018");
        Year_List.add("2018-2019");
        Year_List.add("2019-2020");
        Year_List.add("2020-2021");
        Year_List.add("2021-2022");
        Year_List.add("2022-2023");
        Year_List.add("2023-2024");
        Year_List.add("2024-2025");
        Year_List.add("2025-2026");

        now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is why one is added to get the calendar month
        // number.
        System.out.println("Current Month is : " + (now.get(java.util.Calendar.MONTH) + 1));
        System.out.println("Current Month is : " + (now.get(java.util.Calendar.MONTH) + 2));
        System.out.println("Current Month is : " + (now.get(java.util.Calendar.MONTH) + 3));

        // January to March still belong to the financial year that began last April
        if ((now.get(java.util.Calendar.MONTH) + 1)==1 || (now.get(java.util.Calendar.MONTH) + 1)==2 || (now.get(java.util.Calendar.MONTH) + 1)==3)
        {
            // Example: in February 2024 the month is 1 + 1 = 2, so the field shows 2023-2024 with
            // From_Date 2023 and To_Date 2024. In May 2024 the else branch shows 2024-2025
            // instead.
            Edt_Year.setText(Privious_Year+"-"+Current_Year);
            From_Date=Privious_Year;
            To_Date=Current_Year;
        }
        else
        {
            Edt_Year.setText(Current_Year+"-"+Next_Year);
            From_Date=Current_Year;
            To_Date=Next_Year;
        }

        Edt_Year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden so it does not cover the year dialog opened from this
                // field.
                InputMethodManager inputManager = (InputMethodManager)  getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(Edt_Year.getWindowToken(), 0);

                ArrayAdapter<String> MonthlyAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, Year_List);
                AlertDialog.Builder adYears = new AlertDialog.Builder(Director_Product_Report.this);
                adYears.setTitle("Select Year");
                adYears.setAdapter(MonthlyAdapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {
                        Edt_Year.setText(Year_List.get(i));
                        String Year=Year_List.get(i);
                        // For example, "2019-2020" splits into From_Date "2019" and To_Date
                        // "2020", which the report later sends as 2019-04-01 to 2020-03-31.
                        String textyear[]=Year.split("-");
                        From_Date=textyear[0];
                        To_Date=textyear[1];
                        dialog.dismiss();
                    }
                });

                AlertDialog a = adYears.create();
                a.show();
            }
        });



        // The product download runs on a background thread, while the dealer load below reads the
        // database on the UI thread.
        new allProduct().execute();
        makeJsonGETCustomer();
    }
    private void makeJsonGETCustomer() {

        // The database is reopened here because onCreate closed it after reading the user.
        dbhelper.openToRead();
        ArrayList<Dealer> list = dbhelper.retrieveAllDealer();
        System.out.println("####size1234" + list.size());
        for (int i = 0; i < list.size(); i++) {
            String cId = list.get(i).getDealer_id();
            String cName = list.get(i).getDealer_name();
            System.out.println("####customername" + cName);

            // Appends without clearing; it is called once, from onCreate.
            cust_idlist.add(cId);
            cust_namelist.add(cName);
        }
        dbhelper.close();
    }
    /**
     * Shows a non-cancelable popup with the given message; only the close button stays visible,
     * and it dismisses the popup.
     */
    void alertMessage21(String message) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText(""+message);
        Button declineButton = (Button) dialog.findViewById(R.id.close);
        Button declineButton1 = (Button) dialog.findViewById(R.id.cancel);
        declineButton1.setVisibility(View.GONE);
        declineButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in onCreate closes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Downloads the product master. The pre- and post-execute steps run on the UI thread and
     * manage the shared pDialog, while doInBackground fetches and parses on a worker thread. The
     * failed flag carries any error from the worker to onPostExecute.
     */
    public class allProduct extends AsyncTask<String, Void, Void> {
        String success;
        boolean failed;
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_Product_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }
        @Override
        protected Void doInBackground(String... params) {
            try {
                String SERVICE_URL = "https://api.example/web_services/product_list_for_order.php";
                String strResponse = networkUtils.getResponce(SERVICE_URL);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                // Each product_master entry supplies an integer product_id, stored as a string,
                // and a product_name.
                JSONArray prod = data.getJSONArray("product_master");
                for (int i = 0; i < prod.length(); i++) {
                    JSONObject c = prod.getJSONObject(i);
                    int Product_Id1 = c.getInt("product_id");
                    String Product_Name1 = c.getString("product_name");

                    Product_Id_List.add(String.valueOf(Product_Id1));
                    // The name is stored after HTML decoding so the picker shows plain text.
                    Product_Name_List.add(String.valueOf(Html.fromHtml(Product_Name1)));
                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                // Any exception ends parsing, but products appended before it stay in the lists,
                // and onPostExecute shows the retry popup.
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
            if (failed) {
                alertMessage21("Unable to load product list. Please check your connection and tap the product field to try again.");
            }
        }
    }
    /**
     * Runs one report search. It builds the request from the fields set by the pickers, fetches
     * and parses on a worker thread, and in onPostExecute binds the rows and shows a popup if
     * anything threw.
     */
    public class allComplents1 extends AsyncTask<String, Void, Void> {
        String success;
        boolean failed;
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Director_Product_Report.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // Fresh lists each run, so the adapter from the previous search keeps its own lists
            // until onPostExecute replaces it.
            prod_name_list = new ArrayList<String>();
            prod_packing_list = new ArrayList<String>();
            prod_qty_list = new ArrayList<String>();
            prod_name_list.clear();
            prod_packing_list.clear();
            prod_qty_list.clear();

            List<NameValuePair> params1 = new ArrayList<NameValuePair>();
            params1.add(new BasicNameValuePair("fk_et_id",emp_id));
            params1.add(new BasicNameValuePair("product_id", Product_Id));
            // Example: with From_Date 2024 and To_Date 2025 the request covers 2024-04-01 through
            // 2025-03-31, one April-to-March year.
            params1.add(new BasicNameValuePair("fromdate", From_Date+"-04-01"));
            params1.add(new BasicNameValuePair("todate",To_Date+"-03-31"));

            // Flag "0" sends stype dealer1 and Flag "1" sends dealer; cust_id is sent with
            // Dealer_Id in both cases.
            if (Flag.equals("0"))
            {
                params1.add(new BasicNameValuePair("stype", "dealer1"));
                params1.add(new BasicNameValuePair("cust_id",Dealer_Id));
            }
            else
            {
                params1.add(new BasicNameValuePair("stype", "dealer"));
                params1.add(new BasicNameValuePair("cust_id",Dealer_Id));
            }

            System.out.println("###Value1=====" + emp_id);
            System.out.println("###Value1=====" + Product_Id);
            System.out.println("###Value1=====" + Dealer_Id);
            System.out.println("###Value1=====" + Flag);
            try {
                String SERVICE_URL = "https://api.example/web_services/gm_panel/director_product_report_date_wise.php?";
                String strResponse = networkUtils.getNormalResponce(SERVICE_URL,params1);
                Log.i("##", "#strResponse: " + strResponse);

                data = new JSONObject(strResponse);
                // Each data entry supplies packing and qty only. The name column is filled with
                // the selected Product_Name for every row.
                JSONArray prod = data.getJSONArray("data");
                for (int i = 0; i < prod.length(); i++) {
                    JSONObject c = prod.getJSONObject(i);
                    String pName = c.getString("packing");
                    String qty = c.getString("qty");

                    prod_name_list.add(Product_Name);
                    prod_packing_list.add(pName);
                    prod_qty_list.add(qty);
                }

            } catch (Exception e) {
                // Rows parsed before the exception remain, and the failed flag triggers the popup
                // once the task returns to the UI thread.
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }
            return null;
        }

        /**
         * After completing background task Dismiss the progress dialog
         **/
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

            // The column header is shown only when at least one row came back.
            if (prod_packing_list.size() == 0) {
                head1.setVisibility(View.GONE);
            } else {
                head1.setVisibility(View.VISIBLE);
            }

            // The adapter is rebuilt even after a failure, so a failed search shows whatever rows
            // were parsed, possibly none, together with the popup.
            adapter = new Product_Report_Adapter1(Director_Product_Report.this, prod_name_list, prod_packing_list, prod_qty_list);
            list.setAdapter(adapter);
            if (failed) {
                alertMessage21("Unable to load report. Please check your connection and try again.");
            }

        }
    }
}
