/*
 * Shows one person's orders for a financial year running 1 April to 31 March, fetched page by page
 * from a web service, with Total, Dispatch and Pending tabs over the same rows. onCreate reads the
 * starting intent, sets the default year text and calls makeJsonGETCustomer_datewise1 for page 1.
 * Scrolling to the last row calls one of the two load-more methods, which append the next page.
 * Picking a year calls makeJsonGETCustomer_datewise, which reloads page 1. The methods share the
 * main Order_* lists, PAGE, ROWCOUNT, flag_loading and pDialog, and the underlined tab label
 * records which tab is selected.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Director_Emporder_Adapter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.Packages;
import database.SQLiteAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Director_Employee_Order  extends AppCompatActivity {
    ListView listView;
    Toolbar toolbar;
    /**
     * Set to true before each load-more request and cleared on a load-more error, after a page
     * whose page number is not above rowCnt, or when a year is picked; while true, onScroll sends
     * nothing.
     */
    boolean flag_loading = false;
    Director_Emporder_Adapter adapter;
    TextView tv_tittle,Txt_pendingorder,Txt_totalorder,Txt_dispatch,tv_SaleReport;
    /**
     * Current_Year and Next_Year are four-digit year strings used to build the request dates;
     * Privious_Year is used only by the month-based range in the datewise1 loaders. PAGE and
     * ROWCOUNT are copied as strings from the latest response. Status picks the endpoint and
     * whether Emp_Id is sent as et_id or cust_id, and it must not be null because every loader
     * calls Status.equals on it.
     */
    String ROWCOUNT,Status,Privious_Year,Next_Year,Current_Year,PAGE,Emp_Id,Emp_Name,Emp_design;
    /**
     * The _more lists hold just the rows of one load-more page until its success listener appends
     * them to the main lists.
     */
    ArrayList<String> Order_Id_List_more = new ArrayList<>();
    ArrayList<String> Order_Title_List_more = new ArrayList<>();
    ArrayList<String> Order_Date_List_more = new ArrayList<>();
    ArrayList<String> Order_Status_List_more = new ArrayList<>();
    ArrayList<String> Order_vat_List_more = new ArrayList<>();
    ArrayList<String> Order_Discount_List_more = new ArrayList<>();
    ArrayList<String> Cust_Id_List_more = new ArrayList<>();

    private ProgressDialog pDialog;
    JSONObject jobj = null;
    /**
     * Number of rows in the main lists just before a load-more request, used afterwards to scroll
     * to the first appended row.
     */
    int SIZE;

    ArrayList<String> Order_Id_List11=new ArrayList<>();
    ArrayList<String> Cust_Id_List11=new ArrayList<>();
    ArrayList<String> Order_Title_List11=new ArrayList<>();
    ArrayList<String> Order_Date_List11=new ArrayList<>();
    ArrayList<String> Order_Status_List11=new ArrayList<>();

    /**
     * Main lists holding every row loaded so far for the selected year; index i in each of the
     * seven lists describes the same order, and the parse loops keep that true by adding to all
     * seven together.
     */
    ArrayList<String> Order_Id_List=new ArrayList<>();
    ArrayList<String> Cust_Id_List=new ArrayList<>();
    ArrayList<String> Order_Title_List=new ArrayList<>();
    ArrayList<String> Order_Date_List=new ArrayList<>();
    ArrayList<String> Order_Status_List=new ArrayList<>();
    ArrayList<String> Order_vat_List=new ArrayList<>();
    ArrayList<String> Order_Discount_List=new ArrayList<>();

    /**
     * Rows of the Dispatch tab, rebuilt by fillStatus from the main lists each time that tab is
     * shown.
     */
    ArrayList<String> Order_Id_List1=new ArrayList<>();
    ArrayList<String> Cust_Id_List1=new ArrayList<>();
    ArrayList<String> Order_Title_List1=new ArrayList<>();
    ArrayList<String> Order_Date_List1=new ArrayList<>();
    ArrayList<String> Order_Status_List1=new ArrayList<>();
    ArrayList<String> Order_vat_List1=new ArrayList<>();
    ArrayList<String> Order_Discount_List1=new ArrayList<>();
    /**
     * Rows of the Pending tab, rebuilt the same way with the status "Pending".
     */
    ArrayList<String> Order_Id_List2=new ArrayList<>();
    ArrayList<String> Cust_Id_List2=new ArrayList<>();
    ArrayList<String> Order_Title_List2=new ArrayList<>();
    ArrayList<String> Order_Date_List2=new ArrayList<>();
    ArrayList<String> Order_Status_List2=new ArrayList<>();
    ArrayList<String> Order_vat_List2=new ArrayList<>();
    ArrayList<String> Order_Discount_List2=new ArrayList<>();
    ArrayList<String> prod_name_list=new ArrayList<>();
    ArrayList<String> prod_packing_list=new ArrayList<>();
    ArrayList<String> prod_qty_list=new ArrayList<>();
    /**
     * Choices for the year dialog; each entry must be two years joined by a single "-", because
     * the dialog splits it into Current_Year and Next_Year.
     */
    ArrayList<String> Year_List=new ArrayList<>();
    ArrayList<Packages> mixList=new ArrayList<>();
    Button Btn_Search;
    EditText Edt_Year,Edt_Search;
    /**
     * year, month and day hold the last date picked for Edt_Search, with month zero-based as
     * DatePicker gives it; mDay, mMonth and mYear only seed the picker with today.
     */
    private int year;
    private int month;
    boolean loadingMore = false;
    private int day,mDay,mMonth,mYear;
    /**
     * Captured once here; the datewise1 loaders test its month again, so they keep using the month
     * the screen was opened in.
     */
    Calendar now;
    SQLiteAdapter dbhandle;
    NetworkUtils networkUtils;
    /**
     * Calibri font from the app assets, applied to the tab labels, the title and the search field.
     */
    private Typeface tf;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director_emp_order);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        tf=Typeface.createFromAsset(getAssets(), "Calibri.ttf");

        // The first date offered in the picker is today.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        // For example, in 2024 this yields Current_Year "2024", Next_Year "2025" and Privious_Year
        // "2023".
        Calendar c1 = Calendar.getInstance();
        int cyear=  c1.get(Calendar.YEAR);
        Current_Year=String.valueOf(cyear);

        int nyear=  c1.get(Calendar.YEAR);
        ++nyear;
        Next_Year=String.valueOf(nyear);

        int pyear=  c1.get(Calendar.YEAR);
        --pyear;
        Privious_Year=String.valueOf(pyear);
        System.out.println("#####Next_Year====="+Next_Year);

        // Fixed list of financial years shown in the year dialog, independent of the current date.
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
        // The intent must carry extras with the keys id, name, design and STATUS; getExtras() is
        // dereferenced directly.
        Intent intent = getIntent();
        Emp_Id = intent.getExtras().getString("id");
        Emp_Name = intent.getExtras().getString("name");
        Emp_design = intent.getExtras().getString("design");
        Status = intent.getExtras().getString("STATUS");
        System.out.println("##STATUS"+Status);
        Btn_Search=(Button)findViewById(R.id.Btn_Search);
        Edt_Year=(EditText)findViewById(R.id.Edt_Year);
        listView = (ListView) findViewById(R.id.mixlistview);
        Edt_Search=(EditText)findViewById(R.id.Edt_Search);
        tv_SaleReport=(TextView)findViewById(R.id.tv_salereport);
        Txt_totalorder=(TextView)findViewById(R.id.Txt_totalorder);
        Txt_dispatch=(TextView)findViewById(R.id.Txt_dispatch);
        Txt_pendingorder=(TextView)findViewById(R.id.Txt_pendingorder);
        tv_tittle=(TextView) findViewById(R.id.tv_tittle);
        tv_tittle.setText("Order List");
        SpannableString content11 = new SpannableString("Total Order");
        // Total starts as the selected tab; the underline is what the load-more listeners read
        // back through isUnderlined to reapply the tab.
        content11.setSpan(new UnderlineSpan(), 0, content11.length(),
                51);
        Txt_totalorder.setText(content11);
        Txt_dispatch.setTypeface(tf);
        Txt_totalorder.setTypeface(tf);
        Txt_pendingorder.setTypeface(tf);
        Edt_Search.setTypeface(tf);
        tv_tittle.setTypeface(tf);
        // Opens the sales report screen without passing any extras.
        tv_SaleReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent (Director_Employee_Order.this,Director_Sales_Report.class);
                startActivity(intent);
            }
        });
        now = Calendar.getInstance();
        System.out.println("Current Month is : " + (now.get(Calendar.MONTH)+1));
        System.out.println("Current Month is : " + (now.get(Calendar.MONTH)+2));
        System.out.println("Current Month is : " + (now.get(Calendar.MONTH)+3));
        // January to March still belongs to the financial year that started last April
        if((now.get(Calendar.MONTH)+1)==1||(now.get(Calendar.MONTH)+1)==2||(now.get(Calendar.MONTH)+1)==3){
            // For example, in February 2025 the field shows "2024-2025", and in May 2025 it shows
            // "2025-2026".
            Edt_Year.setText(Privious_Year+"-"+Current_Year);
        }
        else {
            Edt_Year.setText(Current_Year + "-" + Next_Year);
        }
        // Total tab: underlines its own label, restores the plain labels on the other two and
        // shows the main lists unfiltered through a new adapter.
        Txt_totalorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpannableString content11 = new SpannableString("Total Order");
                content11.setSpan(new UnderlineSpan(), 0, content11.length(),
                        51);
                Txt_dispatch.setText("Dispatch Order");
                Txt_pendingorder.setText("Pending Order");
                Txt_totalorder.setText(content11);
                adapter = new Director_Emporder_Adapter(Director_Employee_Order.this,Order_Id_List,Order_Title_List,Order_Date_List,
                        Order_Status_List,Order_vat_List,Order_Discount_List,Cust_Id_List,Emp_Name);
                listView.setAdapter(adapter);
            }
        });
        // Dispatch tab: underlines its label, then keeps only rows whose status is exactly
        // "Dispatch", compared with equals and so case-sensitive.
        Txt_dispatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpannableString content11 = new SpannableString("Dispatch Order");
                content11.setSpan(new UnderlineSpan(), 0, content11.length(),
                        51);
                Txt_totalorder.setText("Total Order");
                Txt_pendingorder.setText("Pending Order");
                Txt_dispatch.setText(content11);
                fillStatus("Dispatch", Order_Id_List1, Order_Title_List1, Order_Date_List1, Order_Status_List1,
                        Order_vat_List1, Order_Discount_List1, Cust_Id_List1);
                adapter = new Director_Emporder_Adapter(Director_Employee_Order.this,Order_Id_List1,Order_Title_List1,Order_Date_List1,
                        Order_Status_List1,Order_vat_List1,Order_Discount_List1,Cust_Id_List1,Emp_Name);
                listView.setAdapter(adapter);
            }
        });
        // Pending tab: same steps as Dispatch, filtering on the status "Pending" into the List2
        // set.
        Txt_pendingorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SpannableString content11 = new SpannableString("Pending Order");
                content11.setSpan(new UnderlineSpan(), 0, content11.length(),
                        51);
                Txt_totalorder.setText("Total Order");
                Txt_dispatch.setText("Dispatch Order");
                Txt_pendingorder.setText(content11);
                fillStatus("Pending", Order_Id_List2, Order_Title_List2, Order_Date_List2, Order_Status_List2,
                        Order_vat_List2, Order_Discount_List2, Cust_Id_List2);
                adapter = new Director_Emporder_Adapter(Director_Employee_Order.this,Order_Id_List2,Order_Title_List2,Order_Date_List2,
                        Order_Status_List2,Order_vat_List2,Order_Discount_List2,Cust_Id_List2,Emp_Name);
                listView.setAdapter(adapter);
            }
        });
        Edt_Year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard so the tap opens only the year dialog.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Edt_Year.getWindowToken(), 0);
                // Each dialog row is laid out with the dorpdowntext layout and shows one Year_List
                // entry.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.dorpdowntext, Year_List);
                new AlertDialog.Builder(Director_Employee_Order.this)
                        .setTitle("Select Year")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Edt_Year.setText(Year_List.get(which));
                                String sds =Year_List.get(which);
                                // For example, "2019-2020" gives Current_Year "2019" and Next_Year
                                // "2020"; Edt_Year then equals Current_Year-Next_Year, so later
                                // scrolls page through makeJsonGETCustomer_more_datewise.
                                String[] sp=sds.split("-");
                                Current_Year=sp[0];
                                Next_Year=sp[1];
                                dialog.dismiss();
                                // Cleared so paging works again for the new year, even if the
                                // previous year had already hit its last page.
                                flag_loading = false;
                                // Reloads page 1 for the chosen year; its success listener
                                // switches the view back to the Total tab.
                                makeJsonGETCustomer_datewise();
                            }
                        }).create().show();
            }
        });
        // The date picker only writes the chosen date into Edt_Search and the year, month and day
        // fields.
        Edt_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(Director_Employee_Order.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The activity field is named explicitly because the year parameter hides
                        // it.
                        Director_Employee_Order.this.year = year;
                        month = monthOfYear;
                        day = dayOfMonth;
                        // Day and month are zero-padded to two digits; month is zero-based
                        if (day > 9 && month >= 9) {
                            Edt_Search.setText(new StringBuilder().append(day).append("-")
                                    .append(month + 1).append("-").append(year));
                        } else if (day <= 9 && month >= 9) {
                            Edt_Search.setText(new StringBuilder().append("0" + day).append("-")
                                    .append(month + 1).append("-").append(year));
                        } else if (month < 9 && day > 9) {
                            Edt_Search.setText(new StringBuilder().append(day).append("-")
                                    .append("0" + (month + 1)).append("-").append(year));
                        } else if (day <= 9 && month < 9) {
                            Edt_Search.setText(new StringBuilder().append("0" + day).append("-")
                                    .append("0" + (month + 1)).append("-").append(year));
                        }
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        // The first load goes through the datewise1 path, which chooses its date range from the
        // current month.
        makeJsonGETCustomer_datewise1();
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Load the next page once the last row becomes visible
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0)
                {
                    // flag_loading is set before the request goes out, so the onScroll calls that
                    // keep arriving while a page is in flight do not send it again. The load-more
                    // listeners and a year change clear it.
                    if (flag_loading == false) {
                        // Until a year is picked, January to March shows the year that started last
                        // April and pages by the month-based range; otherwise by Current_Year and Next_Year.
                        if (!Edt_Year.getText().toString().equals(Current_Year + "-" + Next_Year)) {
                            // For example, in February 2025 before any pick, Edt_Year reads
                            // "2024-2025" while Current_Year-Next_Year is "2025-2026", so the
                            // month-based loader is used; from April to December the two match, so
                            // the other loader runs and sends the same range.
                            flag_loading = true;
                            makeJsonGETCustomer_more_datewise1();
                        } else {
                            flag_loading = true;
                            makeJsonGETCustomer_more_datewise();
                        }
                    }
                }
            }
        });
    }
    /**
     * Refills a tab's lists with the loaded rows whose ord_status equals status.
     */
    private void fillStatus(String status, ArrayList<String> id, ArrayList<String> title, ArrayList<String> date,
            ArrayList<String> state, ArrayList<String> vat, ArrayList<String> discount, ArrayList<String> cust) {
        // The target lists are cleared first so that showing a tab again does not duplicate rows.
        id.clear(); title.clear(); date.clear(); state.clear(); vat.clear(); discount.clear(); cust.clear();
        // The loop walks the main lists by index and so relies on all seven having the same
        // length.
        for (int i = 0; i < Order_Id_List.size(); i++) {
            if (Order_Status_List.get(i).equals(status)) {
                id.add(Order_Id_List.get(i));
                title.add(Order_Title_List.get(i));
                date.add(Order_Date_List.get(i));
                state.add(Order_Status_List.get(i));
                vat.add(Order_vat_List.get(i));
                discount.add(Order_Discount_List.get(i));
                cust.add(Cust_Id_List.get(i));
            }
        }
    }
    private boolean isUnderlined(TextView tv) {
        CharSequence text = tv.getText();
        // True only when the label's text carries at least one UnderlineSpan, which the tab
        // listeners put only on the selected tab.
        return text instanceof Spanned
                && ((Spanned) text).getSpans(0, text.length(), UnderlineSpan.class).length > 0;
    }
    /**
     * Loads page 1 for the year picked in the dialog, always from Current_Year-04-01 to
     * Next_Year-03-31, for example 2019-04-01 to 2019... to 2020-03-31 for "2019-2020".
     */
    private void makeJsonGETCustomer_datewise() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // New list objects replace the old ones, so any adapter built earlier keeps the previous
        // rows until a new adapter is set; the clear calls that follow act on lists that are
        // already empty.
        Order_Id_List = new ArrayList<>();
        Order_Title_List = new ArrayList<>();
        Order_Date_List = new ArrayList<>();
        Order_Status_List = new ArrayList<>();
        Order_vat_List = new ArrayList<>();
        Order_Discount_List = new ArrayList<>();
        Cust_Id_List = new ArrayList<>();
        Order_Id_List.clear();
        Order_Title_List.clear();
        Order_Date_List.clear();
        Order_Status_List.clear();
        Order_vat_List.clear();
        Order_Discount_List.clear();
        Cust_Id_List.clear();
        // Parameters are sent as form fields through CustomRequest; the two branches differ only
        // in the key used for Emp_Id.
        Map<String, String> loginParams = new HashMap<String, String>();
        if(Status.equals("Employee")) {
            loginParams.put("et_id", Emp_Id);
            loginParams.put("type","ALL1");
            loginParams.put("page","1");
            loginParams.put("from_date", Current_Year+"-04-01");
            loginParams.put("to_date",Next_Year+"-03-31");
        }else {
            loginParams.put("cust_id", Emp_Id);
            loginParams.put("type","ALL1");
            loginParams.put("page","1");
            loginParams.put("from_date", Current_Year+"-04-01");
            loginParams.put("to_date",Next_Year+"-03-31");
        }
        // Volley hands the response or the error to the listeners on the main thread, so they can
        // touch the views directly.
        RequestQueue requestqueue = AppController.getInstance().getRequestQueue();
        if(Status.equals("Employee")) {
            requestqueue.add(new CustomRequest(Request.Method.POST,"https://orders.example/web_services/director/director_emp_order.php?", loginParams, createRequestSuccessListenerCustomer_datewise(), createRequestErrorListenerCustomer_datewise()));
        }else {
            requestqueue.add(new CustomRequest(Request.Method.POST,"https://orders.example/web_services/director/myorder.php?", loginParams, createRequestSuccessListenerCustomer_datewise(), createRequestErrorListenerCustomer_datewise()));
        }
    }
    /**
     * Dismisses the dialog and logs; no lists or flags change, so the screen keeps whatever it
     * showed before.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer_datewise() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(pDialog.isShowing())
                {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
            }
        };
    }
    /**
     * Fills the main lists from the "report" array and shows them under the Total tab.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer_datewise() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The dialog is dismissed before parsing so it closes even when the body cannot be
                // parsed.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    // This value is sent back unchanged as the page parameter of the next
                    // load-more request.
                    PAGE=response.getString("page");
                    ROWCOUNT= response.getString("rowCnt");
                    JSONArray jsonArray = response.getJSONArray("report");
                    // All seven fields are read before anything is added, so a missing field
                    // throws before the row is stored; the lists stay the same length, but the
                    // rows after it in this response are skipped.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jo = jsonArray.getJSONObject(i);
                        String rid = jo.getString("ord_id");
                        String stname = jo.getString("cust_name");
                        String disname = jo.getString("report_title");
                        String ldate = jo.getString("ord_date");
                        String ltime = jo.getString("ord_status");
                        String imieno = jo.getString("vat");
                        String dname = jo.getString("discount");
                        // check_date is read and discarded; a row without it still throws and
                        // stops the loop.
                        jo.getString("check_date");
                        System.out.println("#####date======" + ldate);
                        Order_Id_List.add(rid);
                        Order_Title_List.add(disname);
                        Order_Date_List.add(ldate);
                        Order_Status_List.add(ltime);
                        Order_vat_List.add(imieno);
                        Order_Discount_List.add(dname);
                        // Cust_Id_List receives the customer name, and the adapter gets it in that
                        // position.
                        Cust_Id_List.add(stname);
                    }
                }
                catch (Exception e)
                {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
                // Runs even when parsing failed: it rebuilds the adapter from the main lists and
                // makes Total the selected tab.
                Txt_totalorder.callOnClick();
            }
        };
    }
    /**
     * Requests the next page for the picked year using the PAGE from the last response, with the
     * same fixed April to March range as makeJsonGETCustomer_datewise.
     */
    private void makeJsonGETCustomer_more_datewise() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // Taken before the request so the success listener knows where the appended rows begin.
        SIZE=Order_Id_List.size();
        // Fresh lists so this page's rows are kept apart from the rows already shown until the
        // merge.
        Order_Id_List_more = new ArrayList<>();
        Order_Title_List_more = new ArrayList<>();
        Order_Date_List_more = new ArrayList<>();
        Order_Status_List_more = new ArrayList<>();
        Order_vat_List_more = new ArrayList<>();
        Order_Discount_List_more = new ArrayList<>();
        Cust_Id_List_more = new ArrayList<>();
        Order_Id_List_more.clear();
        Order_Title_List_more.clear();
        Order_Date_List_more.clear();
        Order_Status_List_more.clear();
        Order_vat_List_more.clear();
        Order_Discount_List_more.clear();
        Cust_Id_List_more.clear();
        Map<String, String> loginParams = new HashMap<String, String>();
        if(Status.equals("Employee")) {
            loginParams.put("et_id", Emp_Id);
            loginParams.put("type","ALL1");
            // If no earlier response has set PAGE, null is put here.
            loginParams.put("page",PAGE);
            loginParams.put("from_date", Current_Year+"-04-01");
            loginParams.put("to_date",Next_Year+"-03-31");
        }else {
            loginParams.put("cust_id", Emp_Id);
            loginParams.put("type","ALL1");
            loginParams.put("page",PAGE);
            loginParams.put("from_date", Current_Year+"-04-01");
            loginParams.put("to_date",Next_Year+"-03-31");
        }
        RequestQueue requestqueue = AppController.getInstance().getRequestQueue();
        if(Status.equals("Employee")) {
            requestqueue.add(new CustomRequest(Request.Method.POST,"https://orders.example/web_services/director/director_emp_order.php?", loginParams, createRequestSuccessListenerCustomer_more_datewise(), createRequestErrorListenerCustomer_more_datewise()));
        }else {
            requestqueue.add(new CustomRequest(Request.Method.POST,"https://orders.example/web_services/director/myorder.php?", loginParams, createRequestSuccessListenerCustomer_more_datewise(), createRequestErrorListenerCustomer_more_datewise()));
        }
    }
    /**
     * Dismisses the dialog, logs the error and clears flag_loading so a later scroll can retry.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer_more_datewise() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Cleared before anything else so that a failed page can be requested again by the
                // next scroll to the bottom.
                flag_loading = false;
                if(pDialog.isShowing())
                {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
            }
        };
    }
    /**
     * Parses one page into the _more lists, appends them to the main lists, redraws, reapplies the
     * selected tab and decides whether paging may continue.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer_more_datewise() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    // PAGE is replaced even when parsing of the rows fails later in the block.
                    PAGE=response.getString("page");
                    ROWCOUNT= response.getString("rowCnt");
                    JSONArray jsonArray = response.getJSONArray("report");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jo = jsonArray.getJSONObject(i);
                        String rid = jo.getString("ord_id");
                        String stname = jo.getString("cust_name");
                        String disname = jo.getString("report_title");
                        String ldate = jo.getString("ord_date");
                        String ltime = jo.getString("ord_status");
                        String imieno = jo.getString("vat");
                        String dname = jo.getString("discount");
                        jo.getString("check_date");
                        System.out.println("#####date======" + ldate);
                        // Rows of this page go only to the _more lists; the main lists change only
                        // in the merge below.
                        Order_Id_List_more.add(rid);
                        Order_Title_List_more.add(disname);
                        Order_Date_List_more.add(ldate);
                        Order_Status_List_more.add(ltime);
                        Order_vat_List_more.add(imieno);
                        Order_Discount_List_more.add(dname);
                        Cust_Id_List_more.add(stname);
                    }
                }
                catch (Exception e)
                {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
                // The merge runs even after a parse error, appending whatever rows were read
                // before it.
                Order_Id_List.addAll(Order_Id_List_more);
                Order_Title_List.addAll(Order_Title_List_more);
                Order_Date_List.addAll(Order_Date_List_more);
                Order_Status_List.addAll(Order_Status_List_more);
                Order_vat_List.addAll(Order_vat_List_more);
                Order_Discount_List.addAll(Order_Discount_List_more);
                Cust_Id_List.addAll(Cust_Id_List_more);
                // The unfiltered adapter is set first; if a filtered tab is selected, the calls
                // below replace it.
                adapter = new Director_Emporder_Adapter(Director_Employee_Order.this,Order_Id_List,Order_Title_List,Order_Date_List,Order_Status_List,Order_vat_List
                        ,Order_Discount_List,Cust_Id_List,Emp_Name);
                listView.setAdapter(adapter);
                // Reapplies the selected tab so Dispatch or Pending also shows matching rows from
                // the new page; with Total selected the main adapter stays.
                if (isUnderlined(Txt_dispatch)) {
                    Txt_dispatch.callOnClick();
                } else if (isUnderlined(Txt_pendingorder)) {
                    Txt_pendingorder.callOnClick();
                }
                // Parsed outside the try, so a page or rowCnt that is not a number throws here
                // after the rows are already on screen.
                int pageno=Integer.parseInt(PAGE);
                int rowcount=Integer.parseInt(ROWCOUNT);
                // Scroll back to the first newly loaded row
                listView.setSelectionFromTop(SIZE, 0);
                // For example, page "3" with rowCnt "5" clears the flag and allows another page;
                // page "6" with rowCnt "5" leaves it true, so scrolling sends nothing more until a
                // year is picked.
                if (pageno<=rowcount) {
                    flag_loading = false;
                }
            }
        };
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen.
        if (id == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Loads page 1 for the opening screen, with a range based on the month stored in now: in
     * February 2025 it asks for 2024-04-01 to 2025-03-31, and in May 2025 for 2025-04-01 to
     * 2026-03-31.
     */
    private void makeJsonGETCustomer_datewise1() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // As in makeJsonGETCustomer_datewise, new lists replace the old ones, and the clear calls
        // act on lists that are already empty.
        Order_Id_List = new ArrayList<>();
        Order_Title_List = new ArrayList<>();
        Order_Date_List = new ArrayList<>();
        Order_Status_List = new ArrayList<>();
        Order_vat_List = new ArrayList<>();
        Order_Discount_List = new ArrayList<>();
        Cust_Id_List = new ArrayList<>();
        Order_Id_List.clear();
        Order_Title_List.clear();
        Order_Date_List.clear();
        Order_Status_List.clear();
        Order_vat_List.clear();
        Order_Discount_List.clear();
        Cust_Id_List.clear();
        Map<String, String> loginParams = new HashMap<String, String>();
        if(Status.equals("Employee")) {
            loginParams.put("et_id", Emp_Id);
            loginParams.put("type","ALL1");
            loginParams.put("page","1");
            // January to March falls in the year that began the April before, the same rule that
            // set Edt_Year in onCreate.
            if((now.get(Calendar.MONTH)+1)==1||(now.get(Calendar.MONTH)+1)==2||(now.get(Calendar.MONTH)+1)==3){
                loginParams.put("from_date", Privious_Year+"-04-01");
                loginParams.put("to_date",Current_Year+"-03-31");
            }else {
                loginParams.put("from_date", Current_Year+"-04-01");
                loginParams.put("to_date",Next_Year+"-03-31");
            }
        }else {
            loginParams.put("cust_id", Emp_Id);
            loginParams.put("type","ALL1");
            loginParams.put("page","1");
            // These two entries are overwritten by whichever branch below runs, because
            // HashMap.put replaces the value for an existing key.
            loginParams.put("from_date", Current_Year+"-04-01");
            loginParams.put("to_date",Next_Year+"-03-31");
            if((now.get(Calendar.MONTH)+1)==1||(now.get(Calendar.MONTH)+1)==2||(now.get(Calendar.MONTH)+1)==3){
                loginParams.put("from_date", Privious_Year+"-04-01");
                loginParams.put("to_date",Current_Year+"-03-31");
            }else {
                loginParams.put("from_date", Current_Year+"-04-01");
                loginParams.put("to_date",Next_Year+"-03-31");
            }
        }
        // The endpoint follows Status in the same way as in the other loaders.
        RequestQueue requestqueue = AppController.getInstance().getRequestQueue();
        if(Status.equals("Employee")) {
            requestqueue.add(new CustomRequest(Request.Method.POST,"https://orders.example/web_services/director/director_emp_order.php?", loginParams, createRequestSuccessListenerCustomer_datewise1(), createRequestErrorListenerCustomer_datewise1()));
        }else {
            requestqueue.add(new CustomRequest(Request.Method.POST,"https://orders.example/web_services/director/myorder.php?", loginParams, createRequestSuccessListenerCustomer_datewise1(), createRequestErrorListenerCustomer_datewise1()));
        }
    }
    /**
     * Dismisses the dialog and logs; the lists stay empty because they were replaced before the
     * request was sent.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer_datewise1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(pDialog.isShowing())
                {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
            }
        };
    }
    /**
     * Parses page 1 into the main lists in the same way as the picked-year listener, but sets the
     * adapter directly instead of clicking the Total tab, which is already the underlined one when
     * the screen opens.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer_datewise1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    // Stored so the first scroll to the bottom requests the page named by the
                    // server.
                    PAGE=response.getString("page");
                    ROWCOUNT= response.getString("rowCnt");
                    JSONArray jsonArray = response.getJSONArray("report");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jo = jsonArray.getJSONObject(i);
                        String rid = jo.getString("ord_id");
                        String stname = jo.getString("cust_name");
                        String disname = jo.getString("report_title");
                        String ldate = jo.getString("ord_date");
                        String ltime = jo.getString("ord_status");
                        String imieno = jo.getString("vat");
                        String dname = jo.getString("discount");
                        jo.getString("check_date");
                        System.out.println("#####date======" + ldate);
                        Order_Id_List.add(rid);
                        Order_Title_List.add(disname);
                        Order_Date_List.add(ldate);
                        Order_Status_List.add(ltime);
                        Order_vat_List.add(imieno);
                        Order_Discount_List.add(dname);
                        Cust_Id_List.add(stname);
                    }
                }
                catch (Exception e)
                {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
                // Runs even when parsing failed, showing whatever rows were read.
                adapter = new Director_Emporder_Adapter(Director_Employee_Order.this,Order_Id_List,Order_Title_List,Order_Date_List,Order_Status_List,Order_vat_List
                        ,Order_Discount_List,Cust_Id_List,Emp_Name);
                listView.setAdapter(adapter);
            }
        };
    }
    /**
     * Load-more for the month-based range; it is chosen while Edt_Year differs from
     * Current_Year-Next_Year, which happens from January to March before a year is picked.
     */
    private void makeJsonGETCustomer_more_datewise1() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // Recorded before the request so the success listener can scroll to the first new row.
        SIZE=Order_Id_List.size();
        Order_Id_List_more = new ArrayList<>();
        Order_Title_List_more = new ArrayList<>();
        Order_Date_List_more = new ArrayList<>();
        Order_Status_List_more = new ArrayList<>();
        Order_vat_List_more = new ArrayList<>();
        Order_Discount_List_more = new ArrayList<>();
        Cust_Id_List_more = new ArrayList<>();
        Order_Id_List_more.clear();
        Order_Title_List_more.clear();
        Order_Date_List_more.clear();
        Order_Status_List_more.clear();
        Order_vat_List_more.clear();
        Order_Discount_List_more.clear();
        Cust_Id_List_more.clear();
        Map<String, String> loginParams = new HashMap<String, String>();
        if(Status.equals("Employee")) {
            loginParams.put("et_id", Emp_Id);
            loginParams.put("type","ALL1");
            // The page number comes from the previous response, as in
            // makeJsonGETCustomer_more_datewise.
            loginParams.put("page",PAGE);
            // Same month test as makeJsonGETCustomer_datewise1, so later pages use the same range
            // as page 1.
            if((now.get(Calendar.MONTH)+1)==1||(now.get(Calendar.MONTH)+1)==2||(now.get(Calendar.MONTH)+1)==3){
                loginParams.put("from_date", Privious_Year+"-04-01");
                loginParams.put("to_date",Current_Year+"-03-31");
            }else {
                loginParams.put("from_date", Current_Year+"-04-01");
                loginParams.put("to_date",Next_Year+"-03-31");
            }
        }else {
            loginParams.put("cust_id", Emp_Id);
            loginParams.put("type","ALL1");
            loginParams.put("page",PAGE);
            if((now.get(Calendar.MONTH)+1)==1||(now.get(Calendar.MONTH)+1)==2||(now.get(Calendar.MONTH)+1)==3){
                loginParams.put("from_date", Privious_Year+"-04-01");
                loginParams.put("to_date",Current_Year+"-03-31");
            }else {
                loginParams.put("from_date", Current_Year+"-04-01");
                loginParams.put("to_date",Next_Year+"-03-31");
            }
        }
        // The endpoint follows Status in the same way as in the other loaders.
        RequestQueue requestqueue = AppController.getInstance().getRequestQueue();
        if(Status.equals("Employee")) {
            requestqueue.add(new CustomRequest(Request.Method.POST,"https://orders.example/web_services/director/director_emp_order.php?", loginParams, createRequestSuccessListenerCustomer_more_datewise1(), createRequestErrorListenerCustomer_more_datewise1()));
        }else {
            requestqueue.add(new CustomRequest(Request.Method.POST,"https://orders.example/web_services/director/myorder.php?", loginParams, createRequestSuccessListenerCustomer_more_datewise1(), createRequestErrorListenerCustomer_more_datewise1()));
        }
    }
    /**
     * Dismisses the dialog, logs the error and clears flag_loading so a later scroll can retry.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer_more_datewise1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Cleared before anything else so that a failed page can be requested again by the
                // next scroll to the bottom.
                flag_loading = false;
                if(pDialog.isShowing())
                {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
            }
        };
    }
    /**
     * Same steps as the other load-more listener: parse into the _more lists, append, redraw,
     * reapply the tab, scroll to SIZE and decide whether paging may continue.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer_more_datewise1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    // PAGE and ROWCOUNT are replaced before the rows are read, so later pages use
                    // these values even if a row fails to parse.
                    PAGE=response.getString("page");
                    ROWCOUNT= response.getString("rowCnt");
                    JSONArray jsonArray = response.getJSONArray("report");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jo = jsonArray.getJSONObject(i);
                        String rid = jo.getString("ord_id");
                        String stname = jo.getString("cust_name");
                        String disname = jo.getString("report_title");
                        String ldate = jo.getString("ord_date");
                        String ltime = jo.getString("ord_status");
                        String imieno = jo.getString("vat");
                        String dname = jo.getString("discount");
                        jo.getString("check_date");
                        System.out.println("#####date======" + ldate);
                        // As in the other parse loops, a row is stored only after all of its
                        // fields were read.
                        Order_Id_List_more.add(rid);
                        Order_Title_List_more.add(disname);
                        Order_Date_List_more.add(ldate);
                        Order_Status_List_more.add(ltime);
                        Order_vat_List_more.add(imieno);
                        Order_Discount_List_more.add(dname);
                        Cust_Id_List_more.add(stname);
                    }
                }
                catch (Exception e)
                {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());
                // The merge keeps the seven main lists equal in length because each _more list got
                // the same number of rows.
                Order_Id_List.addAll(Order_Id_List_more);
                Order_Title_List.addAll(Order_Title_List_more);
                Order_Date_List.addAll(Order_Date_List_more);
                Order_Status_List.addAll(Order_Status_List_more);
                Order_vat_List.addAll(Order_vat_List_more);
                Order_Discount_List.addAll(Order_Discount_List_more);
                Cust_Id_List.addAll(Cust_Id_List_more);
                adapter = new Director_Emporder_Adapter(Director_Employee_Order.this,Order_Id_List,Order_Title_List,Order_Date_List,Order_Status_List,Order_vat_List
                        ,Order_Discount_List,Cust_Id_List,Emp_Name);
                listView.setAdapter(adapter);
                // Reapplies Dispatch or Pending so the filtered tab includes the new rows; with
                // Total selected nothing more happens.
                if (isUnderlined(Txt_dispatch)) {
                    Txt_dispatch.callOnClick();
                } else if (isUnderlined(Txt_pendingorder)) {
                    Txt_pendingorder.callOnClick();
                }
                // Parsed outside the try, so a page or rowCnt that is not a number throws here
                // after the rows are already on screen.
                int pageno=Integer.parseInt(PAGE);
                int rowcount=Integer.parseInt(ROWCOUNT);
                // Scroll back to the first newly loaded row
                listView.setSelectionFromTop(SIZE, 0);
                // Paging stays allowed only while the returned page number is not above rowCnt;
                // otherwise flag_loading stays true until a year is picked.
                if (pageno<=rowcount) {
                    flag_loading = false;
                }
            }
        };
    }
}
