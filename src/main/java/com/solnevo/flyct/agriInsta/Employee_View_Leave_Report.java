/*
 * Shows one leave application to a reviewer and lets them accept it, reject it or change its
 * dates. On start, onCreate reads the leave id and reason from the launching Intent and takes the
 * login id from the local user table, then makeJsonGETCustomer fetches the leave row. Its success
 * listener fills the date views and shows the three action buttons only when the row's status is
 * "1". Accept and reject each collect a remark in a dialog and POST it with status "1" or "2".
 * Edit loads the current dates into a second dialog and sends the new ones through the
 * Submit_Expenses background task.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Employee_View_Leave_Report_Adapter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.NetworkUtil;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Much of the state lives in fields shared between callbacks, so each action depends on the values
 * that earlier responses left behind.
 */
public class Employee_View_Leave_Report extends AppCompatActivity {

    /**
     * Shared by every request: each request method replaces it with a new dialog, and that
     * request's listeners dismiss whichever dialog the field holds when they run.
     */
    private ProgressDialog pDialog;
    TextView txt_name;

    SQLiteAdapter dbhandle;
    /**
     * dwrid is the leave id from the Intent and is sent by the fetch, accept and reject requests.
     * Id is filled from the server response and is used by the edit calls. Result is written by
     * Submit_Expenses on its worker thread.
     */
    String emp_id,Id,STATUS,From_date,To_date,From,To,str_fromdate,str_todate,Reason,Result,dwrid,
            Remark,Design,Designation,Status1,Status2;
    String Flag = "0";

    Employee_View_Leave_Report_Adapter dealer_view_adapter;

    Button Btn_Accept,Btn_Reject,Btn_Edit;
    EditText etSearch,Edt_Fromdate,Edt_Todate;
    Button btnSubmit,btnCancel;
    Dialog dialog;
    TextView Txt_Fromdate,Txt_Todate,Txt_Reason;


    /**
     * Instance helper used only by Submit_Expenses for its blocking POST. The static NetworkUtil
     * class is separate and is used for connectivity checks.
     */
    NetworkUtils networkUtils;

    /**
     * One entry per row of the fetched leave table. makeJsonGETCustomer replaces all three lists
     * before each request, so rows from an earlier fetch are not carried over.
     */
    ArrayList<String> Leave_Id_List = new ArrayList<>();
    ArrayList<String> Leave_from_List = new ArrayList<>();
    ArrayList<String> Leave_to_List = new ArrayList<>();

    /**
     * mYear, mMonth and mDay seed each date picker with today's date. year, month and day record
     * the last date the user picked.
     */
    private int mDay;
    private int mMonth;
    private int mYear;
    private int day;
    private int month;
    private int year;


    /**
     * The listeners are wired before the first fetch. The buttons can only be used after the fetch
     * response has run, because that response sets Id and decides whether the buttons are visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee__view__leave__report);

        Toolbar my_toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(my_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(getApplicationContext());

        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Leave Report");

        Txt_Fromdate = (TextView)findViewById(R.id.Txt_Fromdate);
        Txt_Todate = (TextView)findViewById(R.id.Txt_Todate);
        Txt_Reason = (TextView)findViewById(R.id.Txt_Reason);


        // These extras are forwarded unchanged by Visit_Report3 when it relaunches this screen to
        // refresh it.
        Intent intent = getIntent();
        dwrid = intent.getStringExtra("dwrid");
        Reason = intent.getStringExtra("Reason");
        System.out.println("#####dwrid====="+dwrid);
        Design = intent.getStringExtra("Design");
        Status1 = intent.getStringExtra("Dwr_status_list1");
        Status2 = intent.getStringExtra("Dwr_status_list2");


        System.out.println("####dwer=="+dwrid);
        System.out.println("####dwer=="+Status1);
        System.out.println("####dwer=="+Status2);


        // The user table is read once, here. The adapter is closed straight after the read, so the
        // later network callbacks only use the copied strings.
        dbhandle.openToRead();

        ArrayList<User> pass = dbhandle.retrieveAllUser();

        // When there are several rows, the last row's id and designation win. An empty table
        // leaves emp_id null, and that null is then sent as login_id.
        for (int i = 0; i < pass.size(); i++) {
            emp_id = pass.get(i).getCust_id();
            System.out.println("####Employee_Id=="+emp_id);

            Designation = pass.get(i).getDesignation();
            System.out.println("####Designation==="+Designation);
        }

        dbhandle.close();


        Btn_Accept = (Button)findViewById(R.id.btn_Accept);

        Btn_Reject = (Button)findViewById(R.id.btn_reject);

        Btn_Edit = (Button)findViewById(R.id.Btn_Edit);



        // Accept opens a full-screen translucent remark dialog. Its instance is stored in the
        // dialog field so that Visit_Report can dismiss it after a successful reply.
        Btn_Accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new Dialog(Employee_View_Leave_Report.this, android.R.style.Theme_Translucent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.add_remark);


                etSearch = (EditText)dialog.findViewById(R.id.etsearch);
                btnSubmit = (Button)dialog.findViewById(R.id.btnsearch);
                btnCancel = (Button)dialog.findViewById(R.id.btncancel);


                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // A blank remark stops the submit with a toast. A remark of spaces only is not
                // blank by this test and is sent.
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Remark = etSearch.getText().toString();
                        if(!Remark.equals(""))
                        {
                            // The connectivity helper's result is compared as text, so only this
                            // exact message counts as offline.
                            if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                                Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                            }

                            else
                            {
                                Accept_Expences();
                            }
                        }

                        else
                        {
                            Toast.makeText(getApplicationContext(), "Enter Remark First..!!!", Toast.LENGTH_LONG).show();

                        }
                    }
                });

                dialog.show();


            }
        });

        // Builds the same remark dialog as Accept. The only difference is that submit calls
        // Accept_Expences1, which sends status "2" instead of "1".
        Btn_Reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new Dialog(Employee_View_Leave_Report.this, android.R.style.Theme_Translucent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.add_remark);


                etSearch = (EditText)dialog.findViewById(R.id.etsearch);
                btnSubmit = (Button)dialog.findViewById(R.id.btnsearch);
                btnCancel = (Button)dialog.findViewById(R.id.btncancel);


                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Remark = etSearch.getText().toString();
                        if(!Remark.equals(""))
                        {
                            if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
                                Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                            }

                            else
                            {
                                Accept_Expences1();
                            }
                        }

                        else
                        {
                            Toast.makeText(getApplicationContext(), "Enter Remark First..!!!", Toast.LENGTH_LONG).show();

                        }
                    }
                });

                dialog.show();


            }
        });

        // With no connection, no fetch is made. The date and reason views then keep their layout
        // text, and Id stays null.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
        }

        else
        {
            makeJsonGETCustomer();
        }

        // This dialog is a local variable that shadows the dialog field. Visit_Report's dismissal
        // of the field therefore does not touch the edit dialog.
        Btn_Edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(Employee_View_Leave_Report.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.edit_leave);

                Edt_Fromdate = (EditText)dialog.findViewById(R.id.Edt_Fromdate);
                Edt_Todate = (EditText)dialog.findViewById(R.id.Edt_Todate);


                // Prefills the two date fields from the server, using the Id set by the first
                // fetch. The fields are overwritten when the response arrives, even if the user
                // has already typed in them.
                makeJsonGETCustomer5();


                Button btnsubmit2 = (Button)dialog.findViewById(R.id.btn11);
                Button btncancel2 = (Button)dialog.findViewById(R.id.btn111);

                btncancel2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                btnsubmit2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The two fields' text is read as it stands and handed to the task; no
                        // format or order check is made on the dates here.
                        str_fromdate = Edt_Fromdate.getText().toString();
                        str_todate = Edt_Todate.getText().toString();
                        new Submit_Expenses().execute();
                    }
                });


                Edt_Fromdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The picker opens on today's date, not on the date already in the field.
                        final Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);

                        DatePickerDialog datePickerDialog = new DatePickerDialog(Employee_View_Leave_Report.this,new DatePickerDialog.OnDateSetListener()
                        {

                            @Override
                            public void onDateSet(DatePicker datePicker, int i,
                                                  int i2, int i3) {
                                year = i;
                                month = i2;
                                day = i3;

                                // DatePicker months are zero-based, so i2 < 9 means the shown
                                // month i2+1 is a single digit. For example, i2 = 2 and i3 = 5
                                // take the first branch and give year-03-05, while i2 = 10 and i3
                                // = 5 take the second and give year-11-05, so the text always has
                                // the form yyyy-MM-dd.
                                if(i3<10 && (i2)<9)
                                {
                                    Edt_Fromdate.setText(year+"-"+"0"+(i2+1)+"-"+"0"+i3);
                                }

                                else if(i3<10)
                                {
                                    Edt_Fromdate.setText(year+"-"+(i2+1)+"-"+"0"+i3);
                                }

                                else if((i2) <9)
                                {
                                    Edt_Fromdate.setText(year+"-"+"0"+(i2+1)+"-"+i3);
                                }
                                else
                                {
                                    Edt_Fromdate.setText(year+"-"+(i2+1)+"-"+i3);
                                }
                            }

                        }, mYear, mMonth, mDay);
                        datePickerDialog.show();
                    }
                });




                Edt_Todate.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        final Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);



                        // Same formatting rules as the from-date picker, applied to the to-date
                        // field.
                        DatePickerDialog datePickerDialog = new DatePickerDialog(Employee_View_Leave_Report.this,new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker datePicker, int i,
                                                  int i2, int i3) {
                                year = i;
                                month = i2;
                                day = i3;
                                if(i3<10 && (i2)<9)
                                {
                                    Edt_Todate.setText(year+"-"+"0"+(i2+1)+"-"+"0"+i3);
                                }

                                else if(i3<10)
                                {
                                    Edt_Todate.setText(year+"-"+(i2+1)+"-"+"0"+i3);
                                }

                                else if((i2) <9)
                                {
                                    Edt_Todate.setText(year+"-"+"0"+(i2+1)+"-"+i3);
                                }
                                else
                                {
                                    Edt_Todate.setText(year+"-"+(i2+1)+"-"+i3);
                                }
                            }

                        }, mYear, mMonth, mDay);
                        datePickerDialog.show();
                    }
                });

                dialog.show();


            }
        });


    }

    /**
     * Loads the leave row for dwrid as seen by emp_id. The progress dialog cannot be cancelled and
     * is dismissed by whichever listener runs.
     */
    private void makeJsonGETCustomer() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Replaced rather than cleared, so the success listener always appends to empty lists.
        Leave_Id_List = new ArrayList<String>();
        Leave_from_List = new ArrayList<String>();
        Leave_to_List = new ArrayList<String>();



        Map<String, String> params = new HashMap<String, String>();
        params.put("lt_id", dwrid);
        params.put("login_id", emp_id);




        RequestQueue rq = AppController.getInstance().getRequestQueue();
        String url = "https://leaveapp.example/web_services/leave_report/edit_leave_application_data.php?";

        // CustomRequest posts the map as form parameters and delivers the reply to the listeners
        // as a JSONObject on the main thread.
        CustomRequest jr = new CustomRequest(
                com.android.volley.Request.Method.POST,
                url, params, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());

        rq.add(jr);

    }


    /**
     * A failed request only closes the spinner and logs the error. The buttons keep their layout
     * visibility and Id stays null.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer()
    {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());

            }
        };
    }


    /**
     * Reads the check_leave_table array. All rows go into the lists, but the scalar fields keep
     * only the last row's values, so the views and the Edit calls use that last row.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer()
    {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                {
                    pDialog.dismiss();
                }

                // A missing array or a missing key jumps to the catch. The scalar fields then keep
                // the values already assigned, and the view updates below still run.
                try
                {
                    JSONArray array = response.getJSONArray("check_leave_table");

                    for (int i = 0; i < array.length(); i++)
                    {
                        JSONObject obj = array.getJSONObject(i);
                        Id = obj.getString("lt_id");
                        From_date = obj.getString("lt_from_date");
                        To_date = obj.getString("lt_to_date");
                        STATUS = obj.getString("status");

                        Leave_Id_List.add(Id);
                        Leave_from_List.add(From_date);
                        Leave_to_List.add(To_date);

                    }


                }
                catch (Exception ex)
                {
                    System.out.println("Error in http connection " + ex.toString());
                    Toast.makeText(getApplicationContext(), "Unable to load leave details, please try again", Toast.LENGTH_LONG).show();

                }


                // Reason comes from the Intent, not from the response.
                Txt_Fromdate.setText(From_date);
                Txt_Todate.setText(To_date);
                Txt_Reason.setText(Reason);

                System.out.println("#####STATUS======="+STATUS);

                // "1".equals also copes with a null STATUS. Any value other than exactly "1",
                // including an empty reply, hides Accept, Reject and Edit together.
                if("1".equals(STATUS))
                {
                    Btn_Accept.setVisibility(View.VISIBLE);
                    Btn_Reject.setVisibility(View.VISIBLE);
                    Btn_Edit.setVisibility(View.VISIBLE);

                }
                else
                {
                    Btn_Accept.setVisibility(View.GONE);
                    Btn_Reject.setVisibility(View.GONE);
                    Btn_Edit.setVisibility(View.GONE);
                }


            }
        };
    }

    /**
     * Success popup: OK closes the remark dialog held in the dialog field, finishes this activity
     * and then closes the popup itself.
     */
    void Visit_Report(String value)
    {

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv_popup = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_popup.setText("" + value);
        Button close = (Button) dialog.findViewById(R.id.close);
        close.setText("OK");
        Button cancel = (Button) dialog.findViewById(R.id.cancel);

        cancel.setVisibility(View.GONE);

        close.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {
                Employee_View_Leave_Report.this.dialog.dismiss();
                finish();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Failure popup: OK closes only the popup, so the remark dialog stays open and the user can
     * submit again.
     */
    void Visit_Report1(String value)
    {

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv_popup = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_popup.setText("" + value);
        Button close = (Button) dialog.findViewById(R.id.close);
        close.setText("OK");
        Button cancel = (Button) dialog.findViewById(R.id.cancel);

        cancel.setVisibility(View.GONE);

        close.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Sends the accept decision for dwrid with the typed remark. This request and the reject
     * request differ only in status "1" here versus "2".
     */
    private void Accept_Expences()
    {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("lt_id", dwrid);
        params.put("so_remark", Remark);
        params.put("login_id", emp_id);
        params.put("status", "1");

        RequestQueue rq = AppController.getInstance().getRequestQueue();
        String url = "https://leaveapp.example/web_services/leave_report/sale_officer_accept_fa_leave_application.php?";

        CustomRequest jr = new CustomRequest(
                com.android.volley.Request.Method.POST,
                url, params, createRequestSuccessListener_pay_by_cash1(), createRequestErrorListener_pay_by_cash1());

        rq.add(jr);

    }


    /**
     * On a transport error only the spinner is closed. No message is shown, and the remark dialog
     * stays open.
     */
    private Response.ErrorListener createRequestErrorListener_pay_by_cash1()
    {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error)
            {
                Log.i("##", "##" + error.toString());
                if (pDialog.isShowing())
                {
                    pDialog.dismiss();
                }

            }
        };
    }

    /**
     * A reply status of exactly "Verify" counts as success and leads to Visit_Report, which closes
     * the screen. Any other string leads to Visit_Report1, which keeps the screen open.
     */
    private Response.Listener<JSONObject> createRequestSuccessListener_pay_by_cash1() {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                if (pDialog.isShowing())
                {
                    pDialog.dismiss();
                }

                Log.i("##", "##" + response.toString());

                try {
                    // This local Result hides the field of the same name, so Submit_Expenses never
                    // sees the value.
                    String Result = response.getString("status");
                    System.out.println("####updateresult=="+Result);

                    if(Result.equals("Verify"))
                    {
                        Visit_Report("Expences Record Is Accepted Sucessfully....!!");
                    }

                    else
                    {
                        Visit_Report1("Expences Record Is Not Accepted ....!!!");
                    }
                } catch (JSONException e) {
                    // A reply without a status key shows a toast and leaves both the spinner and
                    // the remark dialog closed or open as they already were.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Unable to confirm leave status, please check again", Toast.LENGTH_LONG).show();
                }



            }
        };
    }

    /**
     * Sends the reject decision to the same endpoint as accept, with status "2".
     */
    private void Accept_Expences1()
    {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("lt_id", dwrid);
        params.put("so_remark", Remark);
        params.put("login_id", emp_id);
        params.put("status", "2");

        RequestQueue rq = AppController.getInstance().getRequestQueue();
        String url = "https://leaveapp.example/web_services/leave_report/sale_officer_accept_fa_leave_application.php?";

        CustomRequest jr = new CustomRequest(
                com.android.volley.Request.Method.POST,
                url, params, createRequestSuccessListener_pay_by_cash2(), createRequestErrorListener_pay_by_cash2());

        rq.add(jr);

    }


    private Response.ErrorListener createRequestErrorListener_pay_by_cash2()
    {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error)
            {
                Log.i("##", "##" + error.toString());
                if (pDialog.isShowing())
                {
                    pDialog.dismiss();
                }

            }
        };
    }

    /**
     * Uses the same "Verify" test as the accept listener; only the popup texts differ.
     */
    private Response.Listener<JSONObject> createRequestSuccessListener_pay_by_cash2() {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                if (pDialog.isShowing())
                {
                    pDialog.dismiss();
                }

                Log.i("##", "##" + response.toString());

                try {
                    String Result = response.getString("status");
                    System.out.println("####updateresult=="+Result);

                    if(Result.equals("Verify"))
                    {
                        Visit_Report("Expences Record Is Rejected Sucessfully....!!");
                    }

                    else
                    {
                        Visit_Report1("Expences Record Is Not Rejected ....!!!");
                    }
                } catch (JSONException e) {
                    // Unlike the accept listener, a reply without a status key only prints the
                    // stack trace, with no message to the user.
                    e.printStackTrace();
                }



            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's up arrow closes this activity.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Unlike makeJsonGETCustomer, this call sends only lt_id, and it sends Id from the response
     * rather than dwrid from the Intent.
     */
    private void makeJsonGETCustomer5() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("lt_id", Id);


        RequestQueue rq = AppController.getInstance().getRequestQueue();
        String url = "https://leaveapp.example/web_services/leave_report/edit_leave_application_data.php?";

        CustomRequest jr = new CustomRequest(
                com.android.volley.Request.Method.POST,
                url, params, createRequestSuccessListenerCustomer5(), createRequestErrorListenerCustomer5());

        rq.add(jr);

    }


    /**
     * On error the edit dialog stays open with empty date fields.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer5()
    {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());

            }
        };
    }


    /**
     * Writes the dates straight into the edit dialog's fields. When several rows are returned, the
     * last row's dates remain.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer5()
    {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                {
                    pDialog.dismiss();
                }

                try
                {
                    JSONArray array = response.getJSONArray("check_leave_table");

                    for (int i = 0; i < array.length(); i++)
                    {
                        JSONObject obj = array.getJSONObject(i);
                        From = obj.getString("lt_from_date");
                        To = obj.getString("lt_to_date");

                        Edt_Fromdate.setText(From);
                        Edt_Todate.setText(To);
                    }


                }
                catch (Exception ex)
                {
                    System.out.println("Error in http connection " + ex.toString());

                }


            }
        };
    }

    /**
     * OK restarts this activity with the same extras and finishes the current one, so the next
     * fetch shows the updated dates.
     */
    void Visit_Report3(String value)
    {

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv_popup = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_popup.setText("" + value);
        Button close = (Button) dialog.findViewById(R.id.close);
        close.setText("OK");
        Button cancel = (Button) dialog.findViewById(R.id.cancel);

        cancel.setVisibility(View.GONE);

        close.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(Employee_View_Leave_Report.this,Employee_View_Leave_Report.class);
                i.putExtra("Reason",Reason);
                i.putExtra("dwrid",dwrid);
                i.putExtra("Design",Design);
                i.putExtra("Dwr_status_list1",Status1);
                i.putExtra("Dwr_status_list2",Status2);
                startActivity(i);
                finish();



                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * OK just finishes the activity after a failed update, without restarting it.
     */
    void Visit_Report4(String value)
    {

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv_popup = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_popup.setText("" + value);
        Button close = (Button) dialog.findViewById(R.id.close);
        close.setText("OK");
        Button cancel = (Button) dialog.findViewById(R.id.cancel);

        cancel.setVisibility(View.GONE);

        close.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {

                finish();

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Posts the edited dates on a worker thread and picks the popup on the main thread from the
     * Result field.
     */
    private class Submit_Expenses extends AsyncTask<Void, Void, Void> {
        JSONObject data;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            // The spinner is indeterminate and cannot be cancelled, so the user cannot use the
            // screen until onPostExecute dismisses it.
            pDialog = ProgressDialog.show(Employee_View_Leave_Report.this, "", "Please Wait", true, false);

        }
        @Override
        protected Void doInBackground(Void... params) {

            // A raw list of name-value pairs. The type value "other" is fixed and is sent on every
            // submit.
            List dataToSend = new ArrayList<>();

            try {

                dataToSend.add(new BasicNameValuePair("lt_id", Id));
                dataToSend.add(new BasicNameValuePair("lt_from_date", str_fromdate));
                dataToSend.add(new BasicNameValuePair("lt_to_date", str_todate));
                dataToSend.add(new BasicNameValuePair("type", "other"));


            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try
            {
                Log.i("","##"+dataToSend.toString());
                // The network helper is called here, off the main thread, and returns the reply
                // body as text, which is then parsed as JSON.
                String res = networkUtils.getNormalResponce("https://leaveapp.example/web_services/leave_report/update_leave_application_by_senior.php?",
                        dataToSend);
                Log.i("##","##"+res);
                data=new JSONObject(res);

                Result = data.getString("status");
                System.out.println("####ResultExpences=="+Result);

            }

            catch (Exception ex) {
                // Any network or parse failure lands here, and Result keeps whatever value it held
                // before this run.
                System.out.println("Error in http connection " + ex.toString());
            }

            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            pDialog.dismiss();

            // onPostExecute runs on the main thread after doInBackground returns. "Verify".equals
            // copes with a null Result, so no reply and any other status both lead to
            // Visit_Report4.
            if("Verify".equals(Result))
            {
                Visit_Report3("Leave Updated Successfully....!!!");
            }

            else
            {
               Visit_Report4("Leave Is Not Updated....!!!");
            }



        }
    }



}
