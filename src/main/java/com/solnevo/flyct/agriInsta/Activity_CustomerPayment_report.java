/*
 * Shows a dealer's payment report for one April-to-March year as two lists: per-flag totals, and
 * account rows with transit, total billing, paid, closing and opening amounts. onCreate reads the
 * dealer id and name from the launching intent, picks the default year from today's month, then
 * calls mix(), which binds the two list views and fills them either from the local SQLite tables
 * when there is no connection or from a POST request for the default year. Picking another year
 * from the dialog clears both lists and posts the same request with that year's dates. Results
 * travel through parallel string lists handed to two adapters, and listview_flag and listview_mix
 * are assigned only in mix(), so it must run before any response or year pick touches them.
 */
package com.solnevo.flyct.agriInsta;

import adapters.CustomerPayment_report_Adaptor;
import adapters.Flag_report_Adaptor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import classes.Flag_report;
import classes.Payment_report;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.Account;
import database.Flag;
import database.SQLiteAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_CustomerPayment_report extends AppCompatActivity {
    Toolbar toolbar;
    /**
     * Dealer id taken from the "cust_id" intent extra; it is the key for the offline SQLite
     * lookups and the cust_id parameter of both requests.
     */
    String custid ="";
    String address ="";
    private ProgressDialog pDialog;
    int selectid;
    String name = "";
    SQLiteAdapter dbhandle;
    NetworkUtils networkUtils;
    TextView text3,flagTotal;
    ImageView Img_Logo;
    CustomerPayment_report_Adaptor selectMix_Adaptor;
    /**
     * Filled with row objects only by the offline path; the online listeners clear this list and
     * the flag one but display the parallel string lists instead.
     */
    ArrayList<Payment_report> Order_reportlist;
    Flag_report_Adaptor flag_Adaptor;
    ArrayList<Flag_report> Flag_reportlist;
    EditText Edt_Year;
    ListView listview_flag,listview_mix;
    /**
     * Fixed "start-end" labels offered by the year picker; the picker splits each one on '-' and
     * reads exactly two parts, so any new label must keep that shape.
     */
    ArrayList<String> Year_List = new ArrayList<String>();
    Calendar now;
    /**
     * Four-digit year strings set in onCreate from the calendar year and overwritten by the year
     * picker with the halves of the chosen label, so makeJsonGETCustomer1 always sends the last
     * picked range.
     */
    String  Current_Year,Privious_Year,Next_Year;
    /**
     * Parallel flag lists: entry i of the name list and entry i of the total list form one row of
     * Flag_report_Adaptor.
     */
    ArrayList<String> Flag_Name_List =new ArrayList<String>();
    ArrayList<String> Flag_Total_List =new ArrayList<String>();
    /**
     * Six parallel lists where entry i of each holds one payment row; they are passed together to
     * CustomerPayment_report_Adaptor, so every add must touch all six to keep the indexes aligned.
     */
    ArrayList<String> Customer_Name_List =new ArrayList<String>();
    ArrayList<String> Tansit_Amount_List =new ArrayList<String>();
    ArrayList<String> Total_Billing_List =new ArrayList<String>();
    ArrayList<String> Paid_List =new ArrayList<String>();
    ArrayList<String> Closing_Amount_List =new ArrayList<String>();
    ArrayList<String> Opening_Amount_List =new ArrayList<String>();
    String mobilenumber ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_order_report);
        toolbar = (Toolbar)findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),
                        Activity_Home.class);
                startActivity(i);

            }
        });
        // getExtras() is dereferenced directly, so the launching intent must carry both cust_id
        // and cust_name extras.
        Intent in =getIntent();
        custid = in.getExtras().getString("cust_id");
        name = in.getExtras().getString("cust_name");
        text3 = (TextView) findViewById(R.id.text3);
        text3.setText("Dealer Name : "+name);
        Order_reportlist = new ArrayList<Payment_report>();
        Flag_reportlist = new ArrayList<Flag_report>();
        networkUtils = new NetworkUtils();
        flagTotal = (TextView) findViewById(R.id.flagtotal);
        Edt_Year = (EditText) findViewById(R.id.Edt_Year);
        // The previous, current and next calendar years are derived once here and used to build
        // the default April-to-March range.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        Current_Year = String.valueOf(year);
        Next_Year = String.valueOf(year+1);
        Privious_Year = String.valueOf(year-1);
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
        // Captured once here and read again by makeJsonGETCustomer, so the default label and the
        // first request's dates come from the same month.
        now = Calendar.getInstance();
        System.out.println("Current Month is : " + (now.get(Calendar.MONTH) + 1));
        System.out.println("Current Month is : " + (now.get(Calendar.MONTH) + 2));
        System.out.println("Current Month is : " + (now.get(Calendar.MONTH) + 3));
        // Calendar.MONTH is zero-based, so +1 gives 1 to 12; January to March belong to the year
        // that started the previous April. In February 2024 the field shows "2023-2024", in July
        // 2024 it shows "2024-2025".
        if ((now.get(Calendar.MONTH) + 1) == 1 || (now.get(Calendar.MONTH) + 1) == 2 || (now.get(Calendar.MONTH) + 1) == 3)
        {
            Edt_Year.setText(Privious_Year+"-"+Current_Year);
        }
        else
        {
            Edt_Year.setText(Current_Year+"-"+Next_Year);
        }
        Edt_Year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field works as a picker rather than a text input, so the soft keyboard is
                // hidden before the dialog opens.
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(Edt_Year.getWindowToken(), 0);
                final ArrayAdapter adapter1 = new ArrayAdapter(getApplicationContext(), R.layout.dorpdowntext, Year_List);
                new AlertDialog.Builder(Activity_CustomerPayment_report.this)
                                .setTitle("Select Year")
                                .setAdapter(adapter1, new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        Edt_Year.setText(Year_List.get(which));
                                        String Year[];
                                        // Picking "2019-2020" gives Current_Year "2019" and
                                        // Next_Year "2020", which makeJsonGETCustomer1 turns into
                                        // 2019-04-01 to 2020-03-31.
                                        Year = Year_List.get(which).split("-");
                                        Current_Year = Year[0];
                                        Next_Year=Year[1];
                                        System.out.println("#######Year======="+Current_Year);
                                        System.out.println("#######Year======="+Next_Year);
                                        // Removing the adapters and the total first keeps the
                                        // previous year's figures off screen while the new request
                                        // is pending, and leaves the lists empty if it fails.
                                        listview_mix.setAdapter(null);
                                        listview_flag.setAdapter(null);
                                        flagTotal.setText("");
                                        makeJsonGETCustomer1();
                                        dialog.dismiss();
                                    }
                                }).create().show();
            }
        });
        // Runs last because the offline path writes flagTotal and the online path reads now,
        // custid and the year fields set above.
        mix();
    }



    void mix() {
        listview_flag = (ListView) findViewById(R.id.flaglistview);
        listview_mix = (ListView) findViewById(R.id.mixlistview);

        // Connectivity is detected by comparing NetworkUtil's status text; only this exact string
        // selects the cached SQLite data instead of a request.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "No Internet Connection Offline data is not downloaded...! ", Toast.LENGTH_SHORT).show();
            // The database is opened for reading around each retrieve and closed after its loop,
            // so both queries run on a freshly opened connection.
            dbhandle.openToRead();
            ArrayList<Flag> FlagReport = new ArrayList<Flag>();
            FlagReport = dbhandle.retrieveFlag(custid);
            System.out.println("## userdata size:" + FlagReport.size());
            for (int j = 0; j < FlagReport.size(); j++) {
                String CustomerId = FlagReport.get(j).getcust_id();
                String Flagname = FlagReport.get(j).getflag_name();
                String FlagTotal = FlagReport.get(j).getflag_total();
                System.out.println("## flag total:" + FlagTotal);
                System.out.println("## flag total1:" + CustomerId);
                // Row numbers start at 1, so the first cached flag gets number 1.
                Flag_reportlist.add(new Flag_report(j + 1, Flagname, FlagTotal));
                Flag_Name_List.add(Flagname);
                Flag_Total_List.add(FlagTotal);

            }
            dbhandle.close();

            dbhandle.openToRead();
            ArrayList<Account> AccountReport = new ArrayList<Account>();
            AccountReport = dbhandle.retrieveAccount(custid);
            for (int k = 0; k < AccountReport.size(); k++) {
                String CustomerName = AccountReport.get(k).getcust_name();
                System.out.println("## userdata size123:" + CustomerName);
                String Transitamount = AccountReport.get(k).gettrans_amount();
                String TotalBilling = AccountReport.get(k).gettotalbilling();
                String Paid = AccountReport.get(k).getpaid();
                String ClosingAmount = AccountReport.get(k).getclosingamount();
                String OpeningAmount = AccountReport.get(k).getopeningamount();
                // Overwritten on every row, so the label ends up showing the last account row's
                // total billing; with no rows it keeps its earlier text.
                flagTotal.setText("Total : "+TotalBilling+" Rs.");

                Order_reportlist.add(new Payment_report(k + 1, CustomerName,Transitamount,TotalBilling,Paid,ClosingAmount,OpeningAmount));
                Customer_Name_List.add(CustomerName);
                Tansit_Amount_List.add(Transitamount);
                Total_Billing_List.add(TotalBilling);
                Paid_List.add(Paid);
                Closing_Amount_List.add(ClosingAmount);
                Opening_Amount_List.add(OpeningAmount);
            }
            dbhandle.close();
            // The adapters receive the same list objects filled above, so the offline lists are
            // shown exactly as read from the tables.
            listview_flag.setAdapter(new Flag_report_Adaptor(this, Flag_Name_List, Flag_Total_List));
            listview_mix.setAdapter(new CustomerPayment_report_Adaptor(this, Customer_Name_List,Tansit_Amount_List,Total_Billing_List,Paid_List,Closing_Amount_List,Opening_Amount_List));
        }
        else {
            makeJsonGETCustomer();
        }

        // Row taps on the payment list are accepted but trigger no action.
        listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {



            }
        });


    }

    private void makeJsonGETCustomer() {
        // Non-cancelable so the back key cannot close it while loading; it is kept in a field
        // because both listeners dismiss it when the response or error arrives.
        pDialog = new ProgressDialog(Activity_CustomerPayment_report.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Fresh list objects replace the old ones, so any adapter already on screen keeps its
        // previous lists untouched until the response installs new adapters built on these.
        Flag_Name_List =new ArrayList<String>();
        Flag_Total_List =new ArrayList<String>();
        Flag_Name_List.clear();
        Flag_Total_List.clear();
        Customer_Name_List =new ArrayList<String>();
        Tansit_Amount_List =new ArrayList<String>();
        Total_Billing_List =new ArrayList<String>();
        Paid_List =new ArrayList<String>();
        Closing_Amount_List =new ArrayList<String>();
        Opening_Amount_List =new ArrayList<String>();
        Customer_Name_List.clear();
        Tansit_Amount_List.clear();
        Total_Billing_List.clear();
        Paid_List.clear();
        Closing_Amount_List.clear();
        Opening_Amount_List.clear();

        Map<String, String> params = new HashMap<String, String>();
        params.put("cust_id", custid);
        System.out.println("######Customer_Id===========" + custid);
        // The range always runs from April 1 to March 31; in February 2024 it is 2023-04-01 to
        // 2024-03-31, in July 2024 it is 2024-04-01 to 2025-03-31.
        if ((now.get(Calendar.MONTH) + 1) == 1 || (now.get(Calendar.MONTH) + 1) == 2 || (now.get(Calendar.MONTH) + 1) == 3)
        {
            params.put("from_date", Privious_Year+"-04-01");
            params.put("to_date", Current_Year+"-03-31");
        }
        else
        {
            params.put("from_date", Current_Year+"-04-01");
            params.put("to_date", Next_Year+"-03-31");
        }
        // The request is queued asynchronously on the app-wide Volley queue, and exactly one of
        // the two listeners below runs when it completes.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsonObjectRequest = new CustomRequest(Request.Method.POST, "https://reports.example/web_services/payment_report.php", params,
                createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        requestQueue.add(jsonObjectRequest);
    }

    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the dialog is closed and the error logged; the lists stay empty
                // and the screen keeps whatever adapters it had.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    // The flag and report arrays are parsed in separate try blocks, so a missing
                    // or bad "payment_flag" array does not stop the report rows from loading;
                    // entries parsed before an exception stay in the lists.
                    Flag_reportlist.clear();
                    JSONArray myjason0 = response.getJSONArray("payment_flag");
                    for (int m = 0; m < myjason0.length(); m++) {
                        JSONObject jsonobject0 = myjason0.getJSONObject(m);
                        String FlagName = jsonobject0.getString("flag_name");
                        String FlagTotal = jsonobject0.getString("flag_total");
                        Flag_Name_List.add(FlagName);
                        Flag_Total_List.add(FlagTotal);

                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }

                //// Filling aaray
                try {
                    Order_reportlist.clear();
                    JSONArray myjason = response.getJSONArray("payment_report");
                    for (int j = 0; j < myjason.length(); j++) {
                        JSONObject jsonobject = myjason.getJSONObject(j);
                        // Keys are read exactly as the server names them; getString throws when a
                        // key is absent, ending this loop and keeping only the rows already added.
                        String CustomerName = jsonobject.getString("custor_name");
                        String TransitAmount = jsonobject.getString("transit_Amount");
                        String TotalBilling = jsonobject.getString("Total_Billing");
                        String Paid = jsonobject.getString("paid");
                        String ClosingAmount = jsonobject.getString("closing_amount");
                        String OpeningAmount = jsonobject.getString("opening_amount");
                        // Set on every row, so the label shows the last row's Total_Billing; an
                        // empty array leaves it unchanged.
                        flagTotal.setText("Total : "+TotalBilling+" Rs.");
                        Customer_Name_List.add(CustomerName);
                        Tansit_Amount_List.add(TransitAmount);
                        Total_Billing_List.add(TotalBilling);
                        Paid_List.add(Paid);
                        Closing_Amount_List.add(ClosingAmount);
                        Opening_Amount_List.add(OpeningAmount);

                    }


                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                // Adapters are rebuilt even when parsing failed, so the lists show whatever rows
                // were collected, possibly none.
                flag_Adaptor = new Flag_report_Adaptor(Activity_CustomerPayment_report.this, Flag_Name_List,Flag_Total_List);
                listview_flag.setAdapter(flag_Adaptor);


                selectMix_Adaptor = new CustomerPayment_report_Adaptor(Activity_CustomerPayment_report.this, Customer_Name_List,Tansit_Amount_List,Total_Billing_List,Paid_List,Closing_Amount_List,Opening_Amount_List);
                listview_mix.setAdapter(selectMix_Adaptor);

            }
        };

    }

    /**
     * Same flow as makeJsonGETCustomer, except that the dates come from the year chosen in the
     * picker instead of from today's month.
     */
    private void makeJsonGETCustomer1() {
        pDialog = new ProgressDialog(Activity_CustomerPayment_report.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Flag_Name_List =new ArrayList<String>();
        Flag_Total_List =new ArrayList<String>();
        Flag_Name_List.clear();
        Flag_Total_List.clear();
        Customer_Name_List =new ArrayList<String>();
        Tansit_Amount_List =new ArrayList<String>();
        Total_Billing_List =new ArrayList<String>();
        Paid_List =new ArrayList<String>();
        Closing_Amount_List =new ArrayList<String>();
        Opening_Amount_List =new ArrayList<String>();
        Customer_Name_List.clear();
        Tansit_Amount_List.clear();
        Total_Billing_List.clear();
        Paid_List.clear();
        Closing_Amount_List.clear();
        Opening_Amount_List.clear();

        Map<String, String> params = new HashMap<String, String>();
        params.put("cust_id", custid);
        System.out.println("######Customer_Id===========" + custid);

        // Uses the fields the picker just wrote, so "2021-2022" is sent as 2021-04-01 to
        // 2022-03-31.
        params.put("from_date", Current_Year+"-04-01");
        params.put("to_date", Next_Year+"-03-31");


        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsonObjectRequest = new CustomRequest(Request.Method.POST, "https://reports.example/web_services/payment_report.php", params,
                createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1());
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Same handling as createRequestErrorListenerCustomer: the dialog is closed and the error
     * logged, leaving the lists empty after the picker cleared them.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer1() {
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
     * Parses the same "payment_flag" and "payment_report" arrays as
     * createRequestSuccessListenerCustomer, so a change to keys or parsing has to be made in both
     * listeners.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    Flag_reportlist.clear();
                    JSONArray myjason0 = response.getJSONArray("payment_flag");
                    for (int m = 0; m < myjason0.length(); m++) {
                        JSONObject jsonobject0 = myjason0.getJSONObject(m);
                        String FlagName = jsonobject0.getString("flag_name");
                        String FlagTotal = jsonobject0.getString("flag_total");
                        Flag_Name_List.add(FlagName);
                        Flag_Total_List.add(FlagTotal);

                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }

                //// Filling aaray
                try {
                    Order_reportlist.clear();
                    JSONArray myjason = response.getJSONArray("payment_report");
                    for (int j = 0; j < myjason.length(); j++) {
                        JSONObject jsonobject = myjason.getJSONObject(j);
                        String CustomerName = jsonobject.getString("custor_name");
                        String TransitAmount = jsonobject.getString("transit_Amount");
                        String TotalBilling = jsonobject.getString("Total_Billing");
                        String Paid = jsonobject.getString("paid");
                        String ClosingAmount = jsonobject.getString("closing_amount");
                        String OpeningAmount = jsonobject.getString("opening_amount");
                        // As in the default-year listener, the total label ends on the last row's
                        // Total_Billing.
                        flagTotal.setText("Total : "+TotalBilling+" Rs.");
                        Customer_Name_List.add(CustomerName);
                        Tansit_Amount_List.add(TransitAmount);
                        Total_Billing_List.add(TotalBilling);
                        Paid_List.add(Paid);
                        Closing_Amount_List.add(ClosingAmount);
                        Opening_Amount_List.add(OpeningAmount);

                    }


                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                // New adapters wrap the lists created by makeJsonGETCustomer1, replacing the null
                // adapters the picker set before the request.
                flag_Adaptor = new Flag_report_Adaptor(Activity_CustomerPayment_report.this, Flag_Name_List,Flag_Total_List);
                listview_flag.setAdapter(flag_Adaptor);


                selectMix_Adaptor = new CustomerPayment_report_Adaptor(Activity_CustomerPayment_report.this, Customer_Name_List,Tansit_Amount_List,Total_Billing_List,Paid_List,Closing_Amount_List,Opening_Amount_List);
                listview_mix.setAdapter(selectMix_Adaptor);

            }
        };

    }

}
