/*
 * Runs a screen where an employee applies for leave and views earlier applications, with two tabs
 * that swap between a form panel and a list panel. On creation it reads the stored user's id and
 * probation flag from the local SQLite store. It then requests the leave types through a Volley
 * request, filling parallel id and name lists that back the leave-type picker dialog. Submitting
 * checks the form, asks for confirmation, then posts it in an AsyncTask and acts on the returned
 * message. The view tab runs another AsyncTask that fetches this employee's applications and binds
 * them through View_Leave_Adapter. All three network paths share the single pDialog field, and
 * each replaces it before showing.
 */
package com.solnevo.flyct.agriInsta;

import adapters.View_Leave_Adapter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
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

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Leave extends AppCompatActivity
{
    private LinearLayout ll_leave_List, ll_Leave;
    private TextView tv_Leave, tv_View;
    private EditText ed_From, ed_To, ed_Reason, Edt_Leave_Type;
    private ListView lv_Leave_list;
    private Button btn_Submit;

    /**
     * Parallel lists describing fetched leave applications, where index i in every list refers to
     * the same row. View_Total_Leave swaps in fresh lists on each fetch and passes them to the
     * adapter.
     */
    ArrayList<String> leave_id_list = new ArrayList<String>();
    ArrayList<String> leave_srno_list = new ArrayList<String>();
    ArrayList<String> leave_from_list = new ArrayList<String>();
    ArrayList<String> leave_to_list = new ArrayList<String>();
    ArrayList<String> leave_days_list = new ArrayList<String>();
    ArrayList<String> leave_status_list = new ArrayList<String>();
    /**
     * Parallel leave-type lists filled by the type-list response. The picker shows the names and
     * maps the tapped position back to the id at the same index, so all three are appended
     * together, one entry per type.
     */
    ArrayList<String> Leave_Type_Id_List = new ArrayList<String>();
    ArrayList<String> Leave_Type_Name_List = new ArrayList<String>();
    ArrayList<String> Leave_Type_Noofdays_List = new ArrayList<String>();

    private ProgressDialog pDialog;

    NetworkUtils networkUtils;
    JSONObject JObj1 = null;

    /**
     * Today's date, refreshed each time either picker opens and used as the picker's starting
     * date.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Date most recently chosen in either picker; the From and To pickers both write to these same
     * fields.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Form values are copied from the inputs when Submit is pressed. Submit_Leave_Application
     * later reads id, From, To and Reason from these fields on its background thread, not from the
     * views.
     */
    String From, To, Reason, id, USERID,leave_From,leave_To,Days,Status,Result="",leave_ID;
    /**
     * Leave_Id stays null until a type is picked in the dialog, and the submit check relies on
     * that. Probation_Period comes from the stored user record.
     */
    String Leave_Id, Probation_Period;

    SQLiteAdapter dbhandle;

    ImageView Img_Logo;

    View_Leave_Adapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbhandle=new SQLiteAdapter(getApplicationContext());

        Img_Logo=(ImageView)findViewById(R.id.imageView_appicon);

        Img_Logo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Tapping the toolbar logo opens the home screen on top of this one without
                // finishing it.
                Intent i=new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(i);
            }
        });


        networkUtils = new NetworkUtils();

        // The store is opened and closed around each read, so every query runs on its own
        // open/close pair.
        dbhandle.openToRead();
        USERID=dbhandle.getUSerID();

        dbhandle.close();

        dbhandle.openToRead();
         ArrayList<User> retrieve = dbhandle.retrieveAllUser();
        // If several user rows exist, id and Probation_Period end up holding the last row's
        // values. With no rows they stay null.
        for (int i = 0; i < retrieve.size(); i++)
        {
            id=(retrieve.get(i).getCust_id());
            Probation_Period=(retrieve.get(i).getProbation_Period());
        }
        dbhandle.close();

        ll_Leave = (LinearLayout) findViewById(R.id.ll_leave);
        ll_leave_List = (LinearLayout) findViewById(R.id.ll_leave_list);

        tv_Leave = (TextView) findViewById(R.id.tv_leave);
        tv_View = (TextView) findViewById(R.id.tv_view);

        ed_From = (EditText) findViewById(R.id.ed_period_from);
        ed_To = (EditText) findViewById(R.id.ed_period_to);
        ed_Reason = (EditText) findViewById(R.id.ed_reason);

        btn_Submit = (Button) findViewById(R.id.btn_add);

        lv_Leave_list = (ListView) findViewById(R.id.lv_view_leave);

        Edt_Leave_Type=(EditText)findViewById(R.id.Edt_Leave_Type);

        Edt_Leave_Type.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // The leave-type field acts as a button, so the soft keyboard is hidden before the
                // choice dialog opens.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Edt_Leave_Type.getWindowToken(), 0);

                // The adapter wraps the live name list. If the type request has not finished or
                // failed, the dialog opens with no entries.
                ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(getApplicationContext(),R.layout.dorpdowntext,Leave_Type_Name_List);
                AlertDialog.Builder builder=new AlertDialog.Builder(Activity_Leave.this);
                builder.setTitle("Select Leave Type");
                builder.setAdapter(arrayAdapter,new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        Edt_Leave_Type.setText(Leave_Type_Name_List.get(which));
                        // The same position indexes the id list, so a chosen name and its id
                        // always come from the same response entry.
                        Leave_Id=Leave_Type_Id_List.get(which);

                        dialog.dismiss();
                    }
                });
                android.app.AlertDialog alertDialog=builder.create();
                alertDialog.show();


            }
        });

        /* Leave & View */
        tv_Leave.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The selected tab gets the highlighted background and the other gets the plain
                // one; the panel visibility below follows the same choice.
                tv_Leave.setBackgroundResource(R.drawable.layouttopselected);
                tv_View.setBackgroundResource(R.drawable.layouttop);

                ll_Leave.setVisibility(v.VISIBLE);
                ll_leave_List.setVisibility(v.GONE);
            }
        });

        tv_View.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tv_Leave.setBackgroundResource(R.drawable.layouttop);
                tv_View.setBackgroundResource(R.drawable.layouttopselected);

                ll_Leave.setVisibility(v.GONE);
                ll_leave_List.setVisibility(v.VISIBLE);



                // The applications are fetched again each time this tab is tapped, not cached from
                // an earlier tap.
                new View_Total_Leave().execute();
            }
        });

        /* from leave date open */
        ed_From.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                // DatePickerDialog expects a zero-based month, which Calendar.MONTH already
                // provides, so the values pass through unchanged.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(Activity_Leave.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth)
                            {
                                Activity_Leave.this.year = year;
                                Activity_Leave.this.month = monthOfYear;
                                Activity_Leave.this.day = dayOfMonth;
                                // Display Selected date in textbox
                                if (dayOfMonth < 10 && monthOfYear < 9)
                                {
                                    ed_From.setText(Activity_Leave.this.year + "-0"
                                            + (monthOfYear + 1) + "-0" + dayOfMonth);
                                }
                                else if (dayOfMonth < 10)
                                {
                                    ed_From.setText(Activity_Leave.this.year + "-"
                                            + (monthOfYear + 1) + "-0" + dayOfMonth);
                                } else if (monthOfYear < 9)
                                {
                                    ed_From.setText(Activity_Leave.this.year + "-0"
                                            + (monthOfYear + 1) + "-" + dayOfMonth);
                                } else
                                {
                                    ed_From.setText(Activity_Leave.this.year + "-"
                                            + (monthOfYear + 1) + "-" + dayOfMonth);
                                }

                            }
                        }, mYear, mMonth, mDay);
                // Launch
                dpd.show();
            }
        });

        /* to leave date open */
        ed_To.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(Activity_Leave.this,
                        new DatePickerDialog.OnDateSetListener()
                        {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth)
                            {
                                Activity_Leave.this.year = year;
                                Activity_Leave.this.month = monthOfYear;
                                Activity_Leave.this.day = dayOfMonth;
                                // Display Selected date in textbox
                                if (dayOfMonth < 10 && monthOfYear < 9)
                                {
                                    ed_To.setText(Activity_Leave.this.year + "-0"
                                            + (monthOfYear + 1) + "-0" + dayOfMonth);
                                }
                                else if (dayOfMonth < 10)
                                {
                                    ed_To.setText(Activity_Leave.this.year + "-"
                                            + (monthOfYear + 1) + "-0" + dayOfMonth);
                                }
                                else if (monthOfYear < 9)
                                {
                                    ed_To.setText(Activity_Leave.this.year + "-0"
                                            + (monthOfYear + 1) + "-" + dayOfMonth);
                                }
                                else
                                {
                                    ed_To.setText(Activity_Leave.this.year + "-"
                                            + (monthOfYear + 1) + "-" + dayOfMonth);
                                }
                            }
                        }, mYear, mMonth, mDay);
                // Launch
                dpd.show();
            }
        });

        /* Add Leave Application */
        btn_Submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A probation value of "0" blocks submission with a plain alert, and the form is
                // not read at all.
                if(Probation_Period.equals("0"))
                {
                    alertMessage_Leave("You Are In Probation Period.!!!");
                }
                else
                {
                    From = ed_From.getText().toString();
                    To = ed_To.getText().toString();
                    Reason = ed_Reason.getText().toString();
                    // Check Validation
                    if (From.equals(""))
                    {
                        alertMessage1("Please Enter Leave Start Date.");
                    }
                    else if (To.equals(""))
                    {
                        alertMessage1("Please Enter Leave End Date.");
                    }
                    else if (Reason.equals(""))
                    {
                        alertMessage1("Please give Proper Reason.");
                    }
                    else if (Leave_Id == null)
                    {
                        alertMessage1("Please Select Leave Type.");
                    }

                    else
                    {
                        // Only a fully filled form reaches the confirmation dialog.
                        submitLeaveApplication("Are You Sure To Submit Leave Application..???");
                    }
                }

            }
        });


        makeJsonGETCustomer();
    }
    /**
     * Shows a non-cancelable Yes/No popup. Only YES starts the upload, and NO simply closes the
     * popup.
     */
    void submitLeaveApplication(String msg)
    {
        final Dialog dialog = new Dialog(Activity_Leave.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView textView = (TextView) dialog.findViewById(R.id.tv_popup);

        textView.setText("" + msg);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        Button close = (Button) dialog.findViewById(R.id.close);
        // The shared popup layout's buttons are relabelled here, so this dialog reads YES/NO while
        // the alert variants keep the layout's default close text.
        close.setText("YES");
        cancel.setText("NO");

        close.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {
                // The task is started before the popup is dismissed. It takes its values from the
                // fields filled by the submit handler, so nothing is passed in.
                new Submit_Leave_Application().execute();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /* alert message; closes the activity on OK */
    void alertMessage(String msg)
    {
        final Dialog dialog = new Dialog(Activity_Leave.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView textView = (TextView) dialog.findViewById(R.id.tv_popup);

        textView.setText("" + msg);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        Button close = (Button) dialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // finish() ends the activity, and the popup attached to it is dismissed right
                // after.
                finish();
                dialog.dismiss();

            }
        });
        dialog.show();

    }

    /* alert message; only dismisses the dialog on OK */
    void alertMessage1(String msg)
    {
        final Dialog dialog = new Dialog(Activity_Leave.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView textView = (TextView) dialog.findViewById(R.id.tv_popup);

        textView.setText("" + msg);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        Button close = (Button) dialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                dialog.dismiss();

            }
        });
        dialog.show();
    }


    /**
     * Called once from onCreate. Each successful response appends to the type lists, so repeated
     * calls would add duplicate entries.
     */
    private void makeJsonGETCustomer() {

        pDialog = new ProgressDialog(Activity_Leave.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        HashMap<String, String> hashmapParams = new HashMap<String, String>();

        // The request is a POST with an empty parameter map. The success and error listeners built
        // below both close the progress dialog.
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://leave-portal.example/web_services/leave_type.php?", hashmapParams, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        requestQueue.add(jsObjRequest);

    }

    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the error is only logged. The type lists stay empty, so the picker
                // shows nothing and Leave_Id can never be set.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // Expects a "type" array whose objects carry leave_type_id, leave_type and
                    // no_of_leave. A missing key throws and lands in the catch below.
                    JSONArray jsonMainNode = response.getJSONArray("type");
                    for (int i = 0; i < jsonMainNode.length(); i++) {
                        JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);
                        String owner = jsonChildNode.getString("leave_type_id");
                        String propname = jsonChildNode.getString("leave_type");
                        String noofdays = jsonChildNode.getString("no_of_leave");

                        Leave_Type_Id_List.add(owner);
                        Leave_Type_Name_List.add(propname);
                        Leave_Type_Noofdays_List.add(noofdays);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    alertMessage1("Unable to load leave types.");

                }
                Log.i("##", "##" + response.toString());
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen instead of navigating to a parent.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    void alertMessage_Leave(String msg)
    {

        android.app.AlertDialog.Builder builder=new android.app.AlertDialog.Builder(Activity_Leave.this);
        builder.setMessage(""+msg);
        // The Ok button has an empty handler. The AlertDialog button dismisses the dialog itself,
        // so no code is needed here.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

            }
        });
        builder.show();
    }


    /* async task to load the submitted leave applications from service */
    public class View_Total_Leave extends AsyncTask<String, Void, Void>
    {
        JSONObject data, sendData;

        String success;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

            // Replaces the shared pDialog field, so onPostExecute dismisses this one and not an
            // earlier one.
            pDialog = new ProgressDialog(Activity_Leave.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected Void doInBackground(String... sUrl)
        {
            // Fresh lists are made on every run so repeated fetches do not stack rows onto the
            // previous result.
            leave_id_list = new ArrayList<String>();
            leave_from_list = new ArrayList<String>();
            leave_to_list = new ArrayList<String>();
            leave_days_list = new ArrayList<String>();
            leave_status_list = new ArrayList<String>();
            leave_srno_list = new ArrayList<String>();

            List<NameValuePair> params = new ArrayList<NameValuePair>();
            try
            {
                // The employee is identified only by the stored id, sent as et_id.
                params.add(new BasicNameValuePair("et_id", id));


                System.out.println("###customerid:=" +id);

            } catch (Exception e)
            {
                e.printStackTrace();
            }
            try
            {
                String jsonStr = networkUtils.getNormalResponce("https://leave-portal.example/web_services/view_leave_appli.php?", params);
                Log.i("##", "##" + jsonStr);
                data = new JSONObject(jsonStr);
                // Expects a "leave_table" array. Each object's lt_id, lt_from_date, lt_to_date,
                // Total_days and lt_status fill one row across the parallel lists.
                JSONArray customer = data.getJSONArray("leave_table");
                int i;

                for (i = 0; i < customer.length(); i++)
                {
                    JSONObject jsonObjectProp = customer.getJSONObject(i);
                    leave_ID = jsonObjectProp.getString("lt_id");
                    leave_From = jsonObjectProp.getString("lt_from_date");
                    leave_To = jsonObjectProp.getString("lt_to_date");
                    Days = jsonObjectProp.getString("Total_days");
                    Status = jsonObjectProp.getString("lt_status");

                    Log.d("demo", "" + leave_ID);

                    System.out.println("## leave_ID " + leave_ID);
                    System.out.println("## leave_From " + leave_From);
                    System.out.println("## leave_To " + leave_To);
                    System.out.println("## Days " + Days);
                    System.out.println("## Status " + Status);

                    leave_id_list.add(leave_ID);
                    leave_from_list.add(leave_From);
                    leave_to_list.add(leave_To);
                    leave_days_list.add(Days);
                    leave_status_list.add(Status);
                    // The serial number is 1-based and follows response order. The first row gets
                    // "1" and the third gets "3".
                    leave_srno_list.add("" + (i + 1));

                }
            } catch (Exception e)
            {
                System.out.println("Error in http connection " + e.toString());
                // Any network or parse failure marks success as "0". On a full success it stays
                // null, which suppresses the alert in onPostExecute.
                success = "0";
            }

            return null;
        }
        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();

            // The adapter is rebuilt even after a failure, so the list shows whatever rows were
            // parsed before the error, possibly none.
            adapter = new View_Leave_Adapter(Activity_Leave.this, leave_id_list,leave_from_list,leave_to_list,leave_days_list,leave_status_list,leave_srno_list);
            lv_Leave_list.setAdapter(adapter);
            if ("0".equals(success))
                alertMessage1("Please check your network connection.");

        }
    }

    private class Submit_Leave_Application extends AsyncTask<Void, Void, Void>
    {
        JSONObject data;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // This indeterminate, non-cancelable dialog replaces the shared pDialog field and is
            // dismissed in onPostExecute.
            pDialog = ProgressDialog.show(Activity_Leave.this, "Connecting Server...", "Please Wait", true, false);
        }
        @Override
        protected Void doInBackground(Void... params)
        {

            List<NameValuePair> params1 = new ArrayList<NameValuePair>();
            try
            {
                params1.add(new BasicNameValuePair("et_id", id));
                params1.add(new BasicNameValuePair("lt_from_date", From));
                params1.add(new BasicNameValuePair("lt_to_date", To));
                params1.add(new BasicNameValuePair("lt_reason", Reason));
                params1.add(new BasicNameValuePair("fk_leave_type_id", Leave_Id));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // Result is reset before each upload so a message from an earlier submission cannot be
            // matched again when this one fails.
            Result = "";
            try
            {
                Log.i("", "##" + params1.toString());

                String jsonStr = networkUtils.getNormalResponce("https://leave-portal.example/web_services/leave_appli.php?", params1);
                Log.i("##", "##" + jsonStr);
                data = new JSONObject(jsonStr);

                // The server's message is read from the "Sucess" key exactly as spelled, and
                // onPostExecute compares the text against fixed strings.
                Result = data.getString("Sucess");

                Log.i("##", "###" + Result);
            }
            catch (Exception e)
            {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result)
        {

            super.onPostExecute(result);
            pDialog.dismiss();

            // Only these exact response strings are recognised. The success text clears the date
            // and reason inputs and shows the alert that finishes the activity.
            if(Result.equals("One Record sucessfully insereted."))
            {

                alertMessage("Leave application Submited.");
                ed_From.setText("");
                ed_To.setText("");
                ed_Reason.setText("");
            }
            else if(Result.equals("You Have Allready Submitted Leave On Date"))
            {
                alertMessage1("You Have Allready Submitted Leave On Date");
            }
            else
            {
                // Any other text falls through to here, including the empty Result left by a
                // failed request, and is reported as a network problem.
                alertMessage1("Please check your network connection.");
            }
        }
    }
}
