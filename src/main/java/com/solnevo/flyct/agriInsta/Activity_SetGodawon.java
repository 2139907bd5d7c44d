/*
 * Shows the products of one order in a list and lets the user pick a godown for that order, then
 * sends the choice to a web service. onCreate reads the order id from the launching intent, sets
 * up an empty list adapter and starts the godown-list request. Its success callback fills two
 * parallel name/id lists and then chains the order-detail request, whose rows are added to the
 * adapter. A picker dialog over the name list sets the chosen godown id, and the submit button
 * runs a background GET that returns the user to the home screen on an exact success reply. The
 * single pDialog field is shared: the godown load shows it and the detail callbacks dismiss it.
 */
package com.solnevo.flyct.agriInsta;

import adapters.NewOrderdetails_Adaptor;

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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import classes.NewOrderDetails;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.maps.SupportMapFragment;

import config.CustomRequest;
import config.JSONParser;

import database.SQLiteAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_SetGodawon extends AppCompatActivity {

    ListView listview_mix;
    NewOrderdetails_Adaptor selectMix_Adaptor;
    Toolbar toolbar;
    int selectid;

    /**
     * Progress dialog shared by the requests; each show replaces the previous instance, and later
     * callbacks dismiss whichever instance is current.
     */
    private ProgressDialog pDialog;
    ArrayList<NewOrderDetails> Order_reportlist;
    NetworkUtils networkUtils;
    Button btnsubmit;
    String id, Userid;
    EditText editTextoutlet;
    String streditTextoutlet;
    int height, width;
    JSONObject JObj = null;
    /**
     * Parallel lists filled from the same response entry, so index k in one matches index k in the
     * other.
     */
    ArrayList<String> cust_idlist = new ArrayList<>();
    ArrayList<String> cust_namelist = new ArrayList<>();
    /**
     * Id of the godown picked in the dialog; stays empty until a row is chosen.
     */
    String streditTextoutletid = "";
    SQLiteAdapter dbhandle;
    /**
     * Result holds the "Sucess" value read in the background task and is checked in onPostExecute.
     */
    String Result, flag = "";
    SupportMapFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_godawon);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras with "id"; that value is the order id used for
        // the detail request, the submit request and the adapter.
        id = extras.getString("id");


        // The database is opened and closed around each read.
        dbhandle.openToRead();
        dbhandle.getUSerTYPE();
        dbhandle.close();
        dbhandle.openToRead();
        Userid = dbhandle.getUSerID();
        dbhandle.close();

        editTextoutlet = (EditText) findViewById(R.id.editTextoutlet);
        // With no input type and no focus, no keyboard opens, so the field only serves as a
        // trigger for the picker dialog.
        editTextoutlet.setInputType(InputType.TYPE_NULL);
        editTextoutlet.setFocusable(false);
        editTextoutlet
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(editTextoutlet.getWindowToken(), 0);

                        // The adapter wraps the live name list, so godowns loaded after onCreate
                        // still appear; if the load failed, the dialog shows no rows and the field
                        // stays empty.
                        ArrayAdapter<String> data1 = new ArrayAdapter<String>(
                                getApplicationContext(),
                                R.layout.dorpdowntext, cust_namelist);

                        AlertDialog.Builder builderSingle = new AlertDialog.Builder(
                                Activity_SetGodawon.this);
                        builderSingle.setTitle("Select Godawon");

                        builderSingle
                                .setAdapter(
                                        data1,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                // Both lists share the row index: picking the third
                                                // row (which = 2) shows cust_namelist.get(2) and
                                                // stores cust_idlist.get(2) as the id to submit.
                                                editTextoutlet.setText(cust_namelist.get(which));
                                                streditTextoutletid = cust_idlist.get(which);
                                                dialog.dismiss();

                                            }
                                        });
                        builderSingle.create().show();
                    }
                });

        editTextoutlet
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(editTextoutlet.getWindowToken(), 0);

                            ArrayAdapter<String> data1 = new ArrayAdapter<String>(
                                    getApplicationContext(),
                                    R.layout.dorpdowntext, cust_namelist);

                            AlertDialog.Builder builderSingle = new AlertDialog.Builder(
                                    Activity_SetGodawon.this);
                            builderSingle.setTitle("Select Godawon");

                            builderSingle
                                    .setAdapter(
                                            data1,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    editTextoutlet.setText(cust_namelist.get(which));
                                                    streditTextoutletid = cust_idlist.get(which);
                                                    dialog.dismiss();

                                                }
                                            });
                            builderSingle.create().show();
                        }
                    }
                });

        networkUtils = new NetworkUtils();
        btnsubmit = (Button) findViewById(R.id.btn_submit);
        btnsubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                streditTextoutlet = editTextoutlet.getText().toString();

                // The field text is set only by a pick from the dialog, so non-empty text means
                // streditTextoutletid holds the matching godown id.
                if (!streditTextoutlet.equals("")) {


                    new makeJsonSubmit1().execute();
                } else {
                    alertMessage("Please Select Godawon.");

                }

            }
        });

        listview_mix = (ListView) findViewById(R.id.mixlistview);
        // The adapter starts empty with the order id; rows arrive later through addToMix.
        selectMix_Adaptor = new NewOrderdetails_Adaptor(Activity_SetGodawon.this, R.layout.notification_row, id);
        listview_mix.setAdapter(selectMix_Adaptor);
        selectMix_Adaptor.setNotifyOnChange(true);
        selectMix_Adaptor.notifyDataSetChanged();

        // Starts the request chain: godown list first, then the order details from its success
        // callback.
        makeJsonGETCustomer();



    }

    /**
     * Shows the progress dialog that stays up through both the godown request and the detail
     * request that follows it.
     */
    private void makeJsonGETCustomer() {

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        // POST with no parameters; Volley delivers the reply to the listeners on the main thread.
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://app-one.example/new_web_services/godown_list.php", params, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        requestQueue.add(jsObjRequest);

    }

    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Failures close the progress dialog. The godown lists stay empty, and the order
                // details are never requested.
                Log.i("##", "##" + volleyError.toString());
                pDialog.dismiss();
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {

        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                //handle the response
                try {
                    // A missing key or bad entry jumps to the catch, keeping godowns already
                    // added: if the third entry lacks dg_name, the first two stay and the third is
                    // skipped entirely.
                    JSONArray hobbies = response.getJSONArray("dispatch_godown");
                    // looping through all godowns
                    for (int i = 0; i < hobbies.length(); i++) {
                        JSONObject c = hobbies.getJSONObject(i);

                        String ssid = c.getString("dg_id");
                        String sfname = c.getString("dg_name");

                        cust_idlist.add(ssid);
                        cust_namelist.add(sfname);

                    }
                } catch (Exception ex) {
                    System.out.println("Error in http connection " + ex.toString());
                    alertMessage("Unable to load godown list.");
                }

                Log.i("##", "##" + response.toString());
                // Runs after the catch as well, so the order details are requested even when the
                // godown list could not be parsed.
                makeJsonGET();
            }
        };
    }

    private void makeJsonSubmit() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("dg_id", id);
        params.put("ord_id", streditTextoutletid);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://app-one.example/new_web_services/set_godown.php", params, createRequestSuccessListenerSubmit(), createRequestErrorListenerSubmit());
        Log.i("##", "##" + streditTextoutletid);
        Log.i("##", "##" + id);


        requestQueue.add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListenerSubmit() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + volleyError.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerSubmit() {

        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                //handle the response
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    String success = response.getString("Sucess");
                    if (success.equals("Sucessfully Verify and set Godown")) {
                        alertMessage(""+success);

                    } else {
                        alertMessage("Not Verify.");

                    }

                } catch (Exception ex) {
                    System.out.println("Error in http connection " + ex.toString());
                }

                Log.i("##", "##" + response.toString());
            }
        };
    }

    /**
     * Creates no progress dialog of its own; its callbacks dismiss the one shown by
     * makeJsonGETCustomer.
     */
    private void makeJsonGET() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("ord_id", id);

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, "https://app-one.example/new_web_services/new_order_detail.php", params, createRequestSuccessListener(), createRequestErrorListener());

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        requestQueue.add(jsObjRequest);

    }

    private Response.ErrorListener createRequestErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only logs and closes the dialog; the list stays empty.
                Log.i("##", "##" + volleyError.toString());
                pDialog.dismiss();
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListener() {

        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                //handle the response
                Order_reportlist = new ArrayList<>();
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    JSONArray hobbies = response.getJSONArray("report");
                    // looping through all order products
                    for (int i = 0; i < hobbies.length(); i++) {
                        JSONObject c = hobbies.getJSONObject(i);

                        String order_pro_id = c.getString("ord_pro_id ");
                        String product_name = c.getString("product_name");
                        String packing = c.getString("packing");
                        String product_qty = c.getString("product_qty");
                        String product_rate = c.getString("product_rate");
                        String op_status = c.getString("op_status");
                        // The loop index i is stored as the row's position.
                        Order_reportlist.add(new NewOrderDetails(i, order_pro_id,product_name, packing, product_qty, product_rate,op_status));

                    }


                } catch (Exception ex) {
                    System.out.println("Error in http connection " + ex.toString());
                }

                Log.i("##", "##" + response.toString());
                // Adding after the catch means rows parsed before a failing entry are still shown.
                for (int i = 0; i < Order_reportlist.size(); i++) {
                    addToMix(Order_reportlist.get(i));
                }

            }
        };
    }

    /**
     * Shows a modal message that cannot be cancelled by back or outside touch; only the close
     * button in the popup layout dismisses it.
     */
    void alertMessage(String msg) {
        final Dialog dialog = new Dialog(Activity_SetGodawon.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText("" + msg);
        Button b = (Button) dialog.findViewById(R.id.close);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Removes the given row from the adapter; notify-on-change was enabled in onCreate.
     */
    public void removefromMix(NewOrderDetails item1) {
        selectMix_Adaptor.remove(item1);
    }

    private void addToMix(NewOrderDetails item) {

        selectMix_Adaptor.add(item);

    }

    /**
     * Sends the godown choice off the main thread with a GET, then handles the reply on the main
     * thread.
     */
    private class makeJsonSubmit1 extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Replaces the shared dialog, so onPostExecute dismisses this instance.
            pDialog = new ProgressDialog(Activity_SetGodawon.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            JSONParser jsonParser = new JSONParser();

            try {

                // Each value is URL-encoded, so characters such as & or spaces cannot split or
                // break the query parameters.
                JObj = jsonParser
                        .getJSONFromUrl("https://app-two.example/web_services/set_godown.php?ord_id="+encodeParam(id)+"&dg_id="+encodeParam(streditTextoutletid));

                // getString throws when the key is missing; the empty catch then leaves Result at
                // its earlier value.
                Result = JObj.getString("Sucess");
                System.out.println("## hello");
            } catch (Exception E) {

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            // Result stays null when the request or parsing failed
            if ("Sucessfully Verify and set Godown".equals(Result)) {
                Toast.makeText(getApplicationContext(), Result, Toast.LENGTH_LONG).show();

                // finish only schedules this activity's end, so the following startActivity still
                // runs from this context.
                finish();
                Intent ioutlet = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(ioutlet);
            } else
                alertMessage("Not Verify.");

        }

    }

    /**
     * String.valueOf turns null into the text "null" before encoding; UTF-8 encoding turns "a b&c"
     * into "a+b%26c".
     */
    private static String encodeParam(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }
}
