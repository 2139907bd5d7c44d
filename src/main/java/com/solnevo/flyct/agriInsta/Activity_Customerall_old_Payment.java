/*
 * Shows one dealer's payments for a fiscal year running April to March. onCreate takes the dealer
 * id and name from the launching intent, sets the default span and calls mix. With no connection,
 * mix fills six parallel string lists from local SQLite Payment rows; otherwise it posts the
 * dealer id to the payment web service. Picking a year rewrites Current_Year and Next_Year and
 * sends a second request, whose listeners keep only rows dated inside the new span. The lists, the
 * span strings and the progress dialog are fields shared by these callbacks, and tapping a row
 * opens the detail screen for that row's payment id.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Customerall_old_Payment_report_Adaptor;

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

import classes.Old_payment_customer;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.Payment;
import database.SQLiteAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The six *_List fields are parallel, so index i in each one describes the same payment, and they
 * are filled and handed to the adapter together.
 */
public class Activity_Customerall_old_Payment extends AppCompatActivity
{
    Toolbar toolbar;
    ImageView Img_Logo;
    NetworkUtils networkUtils;
    SQLiteAdapter dbhandle;
    Customerall_old_Payment_report_Adaptor selectMix_Adaptor;
    private ProgressDialog pDialog;
    /**
     * The row click listener reads this field when the row is tapped. It therefore uses whichever
     * list the latest load assigned.
     */
    ArrayList<String> Payment_Id_List = new ArrayList<String>();
    ArrayList<String> Customer_Name_List = new ArrayList<String>();
    ArrayList<String> Employee_Id_List = new ArrayList<String>();
    ArrayList<String> Amount_List = new ArrayList<String>();
    ArrayList<String> Pay_Date_List = new ArrayList<String>();
    ArrayList<String> Status_List = new ArrayList<String>();
    /**
     * flag stays empty in the shown code, so the type label shows a single space.
     */
    String flag="";
    TextView text2_name,text3,text3address,texttype;
    String custid="";
    String address="";
    String mobilenumber="";
    String name="";
    int selectid;
    ListView listview_mix;

    TextView txtTotal;
    ArrayList<Old_payment_customer> Order_reportlist;

    EditText Edt_Year;
    /**
     * These hold the four-digit start and end years of the fiscal span that filters server rows;
     * onCreate sets them from the clock and the year dialog overwrites them.
     */
    String Current_Year,Next_Year;
    ArrayList<String> Year_List=new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_all_old_payment_report);
        toolbar=(Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Edt_Year=(EditText)findViewById(R.id.Edt_Year);

        // Until a year is picked, the span is the current fiscal year (April to March).
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based and APRIL is 3, so January to March belong to the span that
        // began the previous calendar year. A clock in February gives the previous year as the
        // start; a clock in May gives the current year.
        if (c.get(Calendar.MONTH) < Calendar.APRIL) year--;
        Current_Year=String.valueOf(year);
        Next_Year=String.valueOf(year+1);

        Img_Logo=(ImageView)findViewById(R.id.imageView_appicon);

        Img_Logo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent in= new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(in);
            }
        });

        dbhandle=new SQLiteAdapter(getApplicationContext());
        Intent intent=getIntent();
        // The launching intent must carry extras. cust_id becomes the request parameter and the
        // local lookup key, and cust_name is shown in both header lines.
        custid= intent.getExtras().getString("cust_id");
        name= intent.getExtras().getString("cust_name");

        text3=(TextView)findViewById(R.id.text3);
        text3.setText("Dealer Name : "+name);

        Order_reportlist=new ArrayList<Old_payment_customer>();

        networkUtils=new NetworkUtils();
        text2_name=(TextView)findViewById(R.id.text2);
        text2_name.setText("Welcome: "+name);

        texttype=(TextView)findViewById(R.id.text4);
        texttype.setText(" "+flag);

        txtTotal=(TextView) findViewById(R.id.text13);

        // These are the fixed choices for the year dialog. Each entry must be two years joined by
        // a hyphen, because the selection handler splits on that hyphen.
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

        Edt_Year.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The field only serves as a tap target for the dialog, so the soft keyboard is
                // hidden before the list appears.
                inputMethodManager.hideSoftInputFromWindow(Edt_Year.getWindowToken(), 0);

                ArrayAdapter arrayAdapter = new ArrayAdapter<String>(Activity_Customerall_old_Payment.this.getApplicationContext(), R.layout.dorpdowntext, Year_List);
                android.app.AlertDialog.Builder builderSingle = new android.app.AlertDialog.Builder(Activity_Customerall_old_Payment.this);
                builderSingle.setTitle("Select Year");
                builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener()
                {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                Edt_Year.setText(Year_List.get(which));

                                String Year = Year_List.get(which);

                                // For "2023-2024" the split gives "2023" and "2024", which become
                                // the span's start and end years.
                                String Curr[] = Year.split("-");
                                String Current_Year1 = Curr[0];
                                String Next_Year1 = Curr[1];

                                Current_Year = String.valueOf(Current_Year1);
                                Next_Year = String.valueOf(Next_Year1);

                                dialog.dismiss();

                                // A new request is sent instead of refiltering held data, because
                                // the online listeners drop rows outside the span while parsing
                                // and keep nothing else.
                                makeJsonGETCustomer2();
                            }
                        });

                AlertDialog dialog=builderSingle.create();
                dialog.show();
            }
        });

        // Loads the first report using the default span.
        mix();
    }

    /**
     * Chooses between the stored copy and the web service, then attaches the row click handler.
     * The handler is set in both cases, even though online rows arrive later.
     */
    void mix()
    {
        listview_mix=(ListView)findViewById(R.id.mixlistview);

        // The connectivity helper reports its state as text, and only this exact string selects
        // the offline path.
        if( NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet") )//not connected
        {
            Toast.makeText(getApplicationContext(),"Please Check Internet Connection!!!",Toast.LENGTH_SHORT).show();
            dbhandle.openToRead();
            // Offline rows come from SQLite by dealer id and, unlike online rows, are not filtered
            // by fiscal year.
            ArrayList<Payment> jrList=dbhandle.retrievePayment(custid);
            System.out.println("####size"+jrList.size());
            for(int i=0;i<jrList.size();i++)
            {
                String payid=jrList.get(i).getpayid();
                String customername=jrList.get(i).getcustomername();
                System.out.println("###payid"+customername);
                String empid=jrList.get(i).getempid();
                String amount=jrList.get(i).getamount();
                String paydate=jrList.get(i).getpaydate();
                String status=jrList.get(i).getstatus();

                // Order_reportlist is filled only on this path; the adapter below is built from
                // the six parallel lists instead.
                Order_reportlist.add(new Old_payment_customer(Integer.parseInt(payid),customername,empid,amount,paydate,status));
                Payment_Id_List.add(payid);
                Customer_Name_List.add(customername);
                Employee_Id_List.add(empid);
                Amount_List.add(amount);
                Pay_Date_List.add(paydate);
                Status_List.add(status);
            }
            // Closes the database opened by openToRead above, once all rows have been copied.
            dbhandle.close();
            listview_mix.setAdapter(new Customerall_old_Payment_report_Adaptor(this,Payment_Id_List,Customer_Name_List,Employee_Id_List,Amount_List,Pay_Date_List,Status_List));
        }
        else
        {
            makeJsonGETCustomer();
        }


        listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent in= new Intent(getApplicationContext(),Activity_Payment_customer_detailpage.class);
                // The detail page receives only the payment id at the clicked position. That
                // position indexes the same lists the adapter shows.
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                in.putExtra("PayId",Payment_Id_List.get(position));
                startActivity(in);
            }
        });
    }

    /**
     * The first online load, called from mix. Its error listener does not attach an adapter.
     */
    private void makeJsonGETCustomer()
    {
        // The dialog cannot be cancelled, so the screen stays blocked until one of the listeners
        // dismisses it.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> map1 = new HashMap<String, String>();
        map1.put("cust_id", custid);

        // Empty lists are assigned before sending, so the response fills them from nothing instead
        // of appending to rows from an earlier load.
        Payment_Id_List=new ArrayList<String>();
        Customer_Name_List = new ArrayList<String>();
        Employee_Id_List = new ArrayList<String>();
        Amount_List = new ArrayList<String>();
        Pay_Date_List = new ArrayList<String>();
        Status_List = new ArrayList<String>();

        Payment_Id_List.clear();
        Customer_Name_List.clear();
        Employee_Id_List.clear();
        Amount_List.clear();
        Pay_Date_List.clear();
        Status_List.clear();

        String url = "https://farm-services.example/web_services/old_payment_customer.php";
        CustomRequest req = new CustomRequest(Request.Method.POST,url , map1,
                createRequestSuccessListenerCustomer(),
                createRequestErrorListenerCustomer()) ;
        // The request goes through the shared Volley queue, so the listeners run later on the main
        // thread, after this method has returned.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        requestQueue.add(req);
    }
    /**
     * On failure only the dialog is dismissed and the error logged. The list keeps whatever
     * adapter it had, and after mix's online branch that is none.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer()
    {
        return new Response.ErrorListener()
        {

            @Override
            public void onErrorResponse(VolleyError error)
            {
                if (pDialog.isShowing())
                    pDialog.dismiss();

                Log.i("##", "##" + error.toString());
            }
        };
    }

    /**
     * Parses the payment_details array, keeps only payments dated inside the current span, then
     * shows them.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer()
    {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                if (pDialog.isShowing())
                    pDialog.dismiss();

                try
                {
                    JSONArray jarray = response.getJSONArray("payment_details");
                    for (int i = 0; i < jarray.length(); i++)
                    {
                        JSONObject object = jarray.getJSONObject(i);
                        String id=object.getString("pay_id");
                        String customername=object.getString("cust_name");
                        String empid=object.getString("emp_id");
                        String Amount=object.getString("amt");
                        String date_of_payment=object.getString("pay_date");
                        String status=object.getString("status");

                        // pay_date is expected as year-month-day joined by hyphens. A missing part
                        // or a non-numeric month throws and ends in the catch below.
                        String DatePay[]=date_of_payment.split("-");

                        String Year=DatePay[0];
                        int Months=Integer.parseInt(DatePay[1]);
                        String Days=DatePay[2];

                        // Keeps April to December of the start year and January to March of the
                        // end year. With span 2023-2024, a 2023 date in month 05 passes (5 > 3)
                        // and a 2024 date in month 02 passes (2 < 4). A 2024 date in month 04 and
                        // a 2023 date in month 03 are dropped.
                        if((Current_Year.equals(Year) && Months > 3) || (Next_Year.equals(Year) && Months < 4))
                        {
                            Payment_Id_List.add(id);
                            Customer_Name_List.add(customername);
                            Employee_Id_List.add(empid);
                            Amount_List.add(Amount);
                            Pay_Date_List.add(date_of_payment);
                            Status_List.add(status);
                        }
                    }
                }
                catch (Exception e)
                {
                    // A parse error stops the loop, but rows added before it stay in the lists and
                    // are still shown below.
                    System.out.println("Error in http connection " + e.toString());
                }
                // The adapter is rebuilt after every response, even one that parsed nothing, so
                // the list shows exactly what this response kept.
                selectMix_Adaptor=new Customerall_old_Payment_report_Adaptor(Activity_Customerall_old_Payment.this,Payment_Id_List,Customer_Name_List,Employee_Id_List,Amount_List,Pay_Date_List,Status_List);
                listview_mix.setAdapter(selectMix_Adaptor);
            }
        };
    }

    /**
     * Reload triggered by the year dialog. It sends the same request as makeJsonGETCustomer, but
     * its error listener also resets the list.
     */
    private void makeJsonGETCustomer2()
    {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> map1 = new HashMap<String, String>();
        map1.put("cust_id", custid);

        Payment_Id_List=new ArrayList<String>();
        Customer_Name_List = new ArrayList<String>();
        Employee_Id_List = new ArrayList<String>();
        Amount_List = new ArrayList<String>();
        Pay_Date_List = new ArrayList<String>();
        Status_List = new ArrayList<String>();

        Payment_Id_List.clear();
        Customer_Name_List.clear();
        Employee_Id_List.clear();
        Amount_List.clear();
        Pay_Date_List.clear();
        Status_List.clear();

        String url = "https://farm-services.example/web_services/old_payment_customer.php";
        CustomRequest req = new CustomRequest(Request.Method.POST,url , map1,
                createRequestSuccessListenerCustomer2(),
                createRequestErrorListenerCustomer2()) ;
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        requestQueue.add(req);
    }
    /**
     * Unlike the first error listener, this one attaches an adapter over the lists emptied before
     * sending. A failed reload therefore clears the previous year's rows from the screen.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer2()
    {
        return new Response.ErrorListener()
        {

            @Override
            public void onErrorResponse(VolleyError error)
            {
                if (pDialog.isShowing())
                    pDialog.dismiss();

                selectMix_Adaptor=new Customerall_old_Payment_report_Adaptor(Activity_Customerall_old_Payment.this,Payment_Id_List,Customer_Name_List,Employee_Id_List,Amount_List,Pay_Date_List,Status_List);
                listview_mix.setAdapter(selectMix_Adaptor);

                Log.i("##", "##" + error.toString());
            }
        };
    }

    /**
     * Applies the same parsing and span filter as the first success listener, using the span the
     * dialog just set.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer2()
    {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                if (pDialog.isShowing())
                    pDialog.dismiss();

                try
                {
                    JSONArray jarray = response.getJSONArray("payment_details");
                    for (int i = 0; i < jarray.length(); i++)
                    {
                        JSONObject object = jarray.getJSONObject(i);
                        String id=object.getString("pay_id");
                        String customername=object.getString("cust_name");
                        String empid=object.getString("emp_id");
                        String Amount=object.getString("amt");
                        String date_of_payment=object.getString("pay_date");
                        String status=object.getString("status");

                        String DatePay[]=date_of_payment.split("-");

                        String Year=DatePay[0];
                        int Months=Integer.parseInt(DatePay[1]);
                        String Days=DatePay[2];

                        // Current_Year and Next_Year were set from the dialog choice before the
                        // request was sent, so this filter matches the picked year.
                        if((Current_Year.equals(Year) && Months > 3) || (Next_Year.equals(Year) && Months < 4))
                        {
                            Payment_Id_List.add(id);
                            Customer_Name_List.add(customername);
                            Employee_Id_List.add(empid);
                            Amount_List.add(Amount);
                            Pay_Date_List.add(date_of_payment);
                            Status_List.add(status);
                        }
                    }
                }
                catch (Exception e)
                {
                    System.out.println("Error in http connection " + e.toString());
                }
                selectMix_Adaptor=new Customerall_old_Payment_report_Adaptor(Activity_Customerall_old_Payment.this,Payment_Id_List,Customer_Name_List,Employee_Id_List,Amount_List,Pay_Date_List,Status_List);
                listview_mix.setAdapter(selectMix_Adaptor);
            }
        };
    }

}
