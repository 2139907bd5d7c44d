/*
 * Shows the day-by-day entries of one projected tour, fetched from a web service, and lets the
 * user accept or reject the tour report with a remark. onCreate reads the login id from the local
 * SQLite store and the tour id and "Design" flag from the launching Intent, then requests the
 * detail list. The success listener fills five parallel lists and binds them to the list adapter.
 * Accept and Reject each open a remark dialog, then post status "1" or "2" with the remark and the
 * verify id captured while parsing the list, so they rely on that fetch having succeeded first. A
 * "Verify" reply shows a popup whose OK closes the screen.
 */
package com.solnevo.flyct.agriInsta;

import adapters.View_Tour_Details_Adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class View_Tour_Report_Details extends AppCompatActivity {
    /**
     * Local store handle; onCreate opens it for reading and closes it around each read instead of
     * keeping it open.
     */
    SQLiteAdapter dbhandle;
    JSONObject jobj = null;
    /**
     * Shared by every request: each request method replaces it with a new dialog, and the
     * listeners dismiss whichever one is current.
     */
    private ProgressDialog pDialog;

    /**
     * Tour_Id comes from the "Id" extra and is sent as pt_id; Design comes from the "Design" extra
     * and decides whether Accept and Reject are shown.
     */
    String USERID, Tour_Id, Design;
    String Employee_Id, Employee_Name;
    ListView listdealer;
    /**
     * These five lists are parallel, so index k in each holds row k of the response;
     * makeJsonGETCustomer replaces them before every fetch.
     */
    ArrayList<String> Sr_No_list = new ArrayList<String>();
    ArrayList<String> Tour_id_list = new ArrayList<String>();
    ArrayList<String> Tour_date_list = new ArrayList<String>();
    ArrayList<String> Tour_place_list = new ArrayList<String>();
    ArrayList<String> Tour_purpose_list = new ArrayList<String>();
    View_Tour_Details_Adapter adapter;
    NetworkUtils networkUtils;
    Button btn;
    TextView txt_name, txt_employeename;
    ImageView Img_Logo;
    /**
     * emp_id is sent as login_id, and Tour_Veriry_Id is sent with both accept and reject; each
     * keeps null until the code below assigns it.
     */
    String emp_id, Tour_Veriry_Id;
    /**
     * The remark dialog currently open; Visit_Report's OK button also dismisses it through this
     * field.
     */
    Dialog dialog;
    Button btnSubmit, btnCancel, Btn_Accept, Btn_Reject, Btn_Update;
    /**
     * Holds the text read when the remark is submitted; both verify requests send it as
     * tour_report_verify_remark.
     */
    String Remark;
    EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view__tour__report__details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_employeename = (TextView) findViewById(R.id.txt_employeename);
        txt_name.setText("Check Tour Report");


        dbhandle = new SQLiteAdapter(getApplicationContext());
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);

        Btn_Accept = (Button) findViewById(R.id.Btn_Accept);
        Btn_Reject = (Button) findViewById(R.id.Btn_Reject);
        Btn_Update = (Button) findViewById(R.id.Btn_Update);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(View_Tour_Report_Details.this.getApplicationContext(), Activity_Home.class);
                startActivity(in);
            }
        });


        // The user id is read in its own open/close cycle before the user table is read.
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();
        dbhandle.openToRead();
        ArrayList<User> arrcomp = dbhandle.retrieveAllUser();
        // Each pass overwrites emp_id, so only the last user's cust id is kept; with no users it
        // stays null.
        for (int k = 0; k < arrcomp.size(); k++) {
            emp_id = arrcomp.get(k).getCust_id();
        }
        dbhandle.close();

        Intent intent = getIntent();
        Tour_Id = intent.getStringExtra("Id");
        Design = intent.getStringExtra("Design");

        System.out.println("####status====" + Design);
        // The launching Intent must carry a "Design" extra; only the exact value "0" shows the
        // Accept and Reject buttons, and any other value hides them.
        if (Design.equals("0"))
        {
            Btn_Accept.setVisibility(View.VISIBLE);
            Btn_Reject.setVisibility(View.VISIBLE);
        } else
        {
            Btn_Accept.setVisibility(View.GONE);
            Btn_Reject.setVisibility(View.GONE);
        }


        listdealer = (ListView) findViewById(R.id.listdealer);
        String status1 = NetworkUtil.getConnectivityStatusString(getApplicationContext());
        // Only this exact status text counts as offline; any other text is treated as connected
        // and the fetch starts.
        if (status1.equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
        } else {
            makeJsonGETCustomer();
        }

        Btn_Accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new remark dialog into the shared field, so the latest one
                // is the dialog later dismissed by Visit_Report.
                dialog = new Dialog(View_Tour_Report_Details.this, android.R.style.Theme_Translucent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.add_remark);
                etSearch = (EditText) dialog.findViewById(R.id.etsearch);
                btnSubmit = (Button) dialog.findViewById(R.id.btnsearch);
                btnCancel = (Button) dialog.findViewById(R.id.btncancel);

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

                        // Only a completely empty remark is blocked; text made only of spaces
                        // passes because it is not trimmed.
                        if (!Remark.equals("")) {

                            String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                            if (status.equals("Not connected to Internet")) {
                                Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                            } else {

                                // Sends verify status "1" with the remark and Tour_Veriry_Id.
                                Accept_Expences1();
                            }

                        } else {
                            Toast.makeText(getApplicationContext(), "Enter Remark First..!!!", Toast.LENGTH_LONG).show();
                        }

                    }
                });

                dialog.show();


            }
        });

        Btn_Reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same remark dialog as Accept, but a valid submit calls Reject_Tour_Report, which
                // sends verify status "2".
                dialog = new Dialog(View_Tour_Report_Details.this, android.R.style.Theme_Translucent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.add_remark);
                etSearch = (EditText) dialog.findViewById(R.id.etsearch);
                btnSubmit = (Button) dialog.findViewById(R.id.btnsearch);
                btnCancel = (Button) dialog.findViewById(R.id.btncancel);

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

                        if (!Remark.equals("")) {

                            String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                            if (status.equals("Not connected to Internet")) {
                                Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
                            } else {

                                Reject_Tour_Report();

                            }

                        } else {
                            Toast.makeText(getApplicationContext(), "Enter Remark First..!!!", Toast.LENGTH_LONG).show();
                        }

                    }
                });

                dialog.show();


            }
        });
    }


    /**
     * Posts pt_id and login_id for the tour; the progress dialog cannot be cancelled, so it stays
     * up until one of the two listeners dismisses it.
     */
    private void makeJsonGETCustomer() {
        System.out.println("###Design==" + Design);

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // New lists are made before the request so the rows of an earlier fetch are not mixed into
        // the new adapter.
        Tour_id_list = new ArrayList<String>();
        Tour_date_list = new ArrayList<String>();
        Tour_place_list = new ArrayList<String>();
        Tour_purpose_list = new ArrayList<String>();
        Sr_No_list = new ArrayList<String>();
        Map<String, String> params = new HashMap<String, String>();

        params.put("pt_id", Tour_Id);
        params.put("login_id",emp_id);

        System.out.println("####Tour_Id====="+Tour_Id);
        // The request joins the app-wide Volley queue; its listeners run on completion and build
        // or skip the list.
        AppController.getInstance().getRequestQueue().add(new CustomRequest(Request.Method.POST, "https://fieldapp.example/web_services/tour_report/projected_tour_report_detail.php?", params, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer()));

    }

    /**
     * On failure the progress dialog closes and the error is only logged; no adapter is set and
     * Tour_Veriry_Id keeps its previous value.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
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

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {

                    // Parsing the json response
                    JSONArray tourdetail = response.getJSONArray("project_tour_details");

                    for (int k = 0; k < tourdetail.length(); k++) {
                        JSONObject object = tourdetail.getJSONObject(k);
                        // All five fields are read before anything is added, so a row missing any
                        // key adds nothing. For example, if the third row lacks "ptd_purpose",
                        // only rows 1 and 2 appear.
                        String ptd_id = object.getString("ptd_id");
                        String ptd_date = object.getString("ptd_date");
                        String ptd_place = object.getString("pt_place");
                        String ptd_purpose = object.getString("ptd_purpose");
                        // Overwritten on every row, so after the loop it holds the verify id of
                        // the last row, and both verify requests send that id.
                        Tour_Veriry_Id = object.getString("tour_report_verify_id");

                        System.out.println("####Tour_Veriry_Id====="+Tour_Veriry_Id);

                        // Serial numbers start at one: k = 0 gives "1", k = 1 gives "2".
                        Sr_No_list.add((k+1)+"");
                        Tour_id_list.add(ptd_id);
                        Tour_date_list.add(ptd_date);
                        Tour_place_list.add(ptd_place);
                        Tour_purpose_list.add(ptd_purpose);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }

                Log.i("##", "##" + response.toString());
                // Reached even after an exception or an empty array, so the list is always rebound
                // to whatever rows were collected.
                adapter = new View_Tour_Details_Adapter(View_Tour_Report_Details.this, Sr_No_list, Tour_id_list, Tour_date_list, Tour_place_list, Tour_purpose_list);
                listdealer.setAdapter(adapter);
            }
        };
    }

    /**
     * Success popup: it cannot be cancelled, so the user must press OK, and OK closes the remark
     * dialog, finishes the screen and then closes the popup itself.
     */
    void Visit_Report(String msg) {

        // This local dialog hides the field of the same name, so the click handler reaches the
        // remark dialog through View_Tour_Report_Details.this.dialog.
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.popup_window);

        TextView txt = (TextView) dialog.findViewById(R.id.tv_popup);
        txt.setText("" + msg);

        Button button = (Button) dialog.findViewById(R.id.close);
        button.setText("OK");

        Button button2 = (Button) dialog.findViewById(R.id.cancel);

        // The layout has a second button; it is hidden so OK is the only choice.
        button2.setVisibility(View.GONE);

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                View_Tour_Report_Details.this.dialog.dismiss();
                finish();

                dialog.dismiss();

            }
        });

        dialog.show();

    }

    /**
     * Failure popup with the same layout; OK closes only the popup, leaving the remark dialog and
     * the screen open so the user can submit again.
     */
    void Visit_Report1(String msg) {

        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.popup_window);

        TextView txt = (TextView) dialog.findViewById(R.id.tv_popup);
        txt.setText("" + msg);

        Button button = (Button) dialog.findViewById(R.id.close);
        button.setText("OK");

        Button button2 = (Button) dialog.findViewById(R.id.cancel);

        button2.setVisibility(View.GONE);

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        dialog.show();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the screen; the item is still passed to the superclass,
        // and its result is returned.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Accept request: status "1", the typed remark and the verify id from the last parsed row go
     * to the verify endpoint.
     */
    private void Accept_Expences1() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();

        params.put("tour_report_verify_status", "1");
        params.put("tour_report_verify_remark", Remark);
        params.put("tour_report_verify_id",Tour_Veriry_Id);



        System.out.println("####data1===="+Remark);

        AppController.getInstance().getRequestQueue().add(new CustomRequest(Request.Method.POST, "https://fieldapp.example/web_services/tour_report/tour_report_verify.php", params, createRequestSuccessListener_pay_by_cash1(), createRequestErrorListener_pay_by_cash1()));

    }

    /**
     * Any network or server error closes the progress dialog and is logged; the user sees no
     * message and the remark dialog stays open.
     */
    private Response.ErrorListener createRequestErrorListener_pay_by_cash1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.i("##", "##" + error.toString());
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        };
    }

    /**
     * A "status" of "Verify" shows the success popup that ends the screen; any other value shows
     * the failure popup. A reply without "status" throws, is printed, and shows nothing.
     */
    private Response.Listener<JSONObject> createRequestSuccessListener_pay_by_cash1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + response.toString());
                try {
                    String STATUS = response.getString("status");
                    System.out.println("####updateresult==" + STATUS);
                    if (STATUS.equals("Verify")) {

                        Visit_Report("Tour Report Is Accepted Sucessfully....!!");

                    } else {
                        Visit_Report1("Tour Report Is Not Accepted ....!!!");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    }


    /**
     * Reject request: same endpoint and fields as Accept, differing only in status "2".
     */
    private void Reject_Tour_Report() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();

        params.put("tour_report_verify_status", "2");
        params.put("tour_report_verify_remark", Remark);
        params.put("tour_report_verify_id",Tour_Veriry_Id);

        AppController.getInstance().getRequestQueue().add(new CustomRequest(Request.Method.POST, "https://fieldapp.example/web_services/tour_report/tour_report_verify.php", params, createRequestSuccessListener_Reject_Tour_Report(), createRequestErrorListener_Reject_Tour_Report()));

    }

    /**
     * Same handling as the accept error listener: the progress dialog closes, the error is logged
     * and nothing is shown.
     */
    private Response.ErrorListener createRequestErrorListener_Reject_Tour_Report() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.i("##", "##" + error.toString());
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        };
    }

    /**
     * Uses the same "Verify" check as the accept reply, so the server answers both actions with
     * that word on success.
     */
    private Response.Listener<JSONObject> createRequestSuccessListener_Reject_Tour_Report() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + response.toString());

                try {
                    String STATUS = response.getString("status");
                    System.out.println("####updateresult==" + STATUS);
                    if (STATUS.equals("Verify")) {

                        Visit_Report("Tour Report Is Rejected Sucessfully....!!");

                    } else {
                        Visit_Report1("Tour Report Is Not Rejected ....!!!");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    }

}
