/*
 * Lists the orders tied to the signed-in employee. onCreate takes the id from the last user row in
 * the local database. mix() then attaches an empty adapter, and makeJsonGETCustomer posts that id
 * through the app's shared Volley queue. The success listener parses the "report" array into
 * NewOrder rows and adds them to the adapter; the error listener closes the progress dialog and
 * shows a toast. The progress dialog field links the request's start to whichever listener
 * answers.
 */
package com.solnevo.flyct.agriInsta;

import adapters.NewOrder_Adaptor;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import classes.NewOrder;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_New_order extends AppCompatActivity {
    /**
     * Collects parsed orders. It is created once in onCreate and never cleared, so each successful
     * response appends to the rows already there.
     */
    ArrayList<NewOrder> Order_reportlist;
    NewOrder_Adaptor selectMix_Adaptor;
    ListView listview_mix;
    Toolbar toolbar;
    String flag = "";
    NetworkUtils networkUtils;
    String Userid;
    SQLiteAdapter dbhandle;
    // Progress Dialog
    private ProgressDialog pDialog;
    int selectid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_order);
        toolbar = findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        listview_mix = findViewById(R.id.mixlistview);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        System.out.println("## userdata size:" + userdata.size());
        // Each pass overwrites Userid, so the last stored user's id is the one sent. With no rows
        // the field stays null.
        for (int i = 0; i < userdata.size(); i++) {
            Userid = userdata.get(i).getCust_id();
        }
        dbhandle.close();

        Order_reportlist = new ArrayList<NewOrder>();
        networkUtils = new NetworkUtils();


        mix();
    }


    void mix() {

        selectMix_Adaptor = new NewOrder_Adaptor(Activity_New_order.this, R.layout.notification_row);
        listview_mix.setAdapter(selectMix_Adaptor);
        selectMix_Adaptor.setNotifyOnChange(true);
        selectMix_Adaptor.notifyDataSetChanged();
        // The request runs asynchronously, so the adapter stays empty until the success listener
        // adds rows.
        makeJsonGETCustomer();
        listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    private void addToMix(NewOrder product) {
        selectMix_Adaptor.add(product);

    }

    private void removefromMix(NewOrder product) {
        selectMix_Adaptor.remove(product);

    }

    private void makeJsonGETCustomer() {

        // The dialog is not cancelable, so only one of the two listeners closes it.
        pDialog = new ProgressDialog(Activity_New_order.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        final Map<String, String> params = new HashMap<String, String>();
        // The employee id found in onCreate is the only POST parameter, et_id.
        params.put("et_id", Userid);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsonReq = new CustomRequest(Request.Method.POST,
                "https://orders.example/services/new_order.php", params, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        // Add the request to the RequestQueue.
        requestQueue.add(jsonReq);

    }

    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
                Toast.makeText(Activity_New_order.this, "Unable to load orders. Please try again.", Toast.LENGTH_LONG).show();
            }
        };
    }

    /**
     * Volley delivers this callback on the main thread, so the adapter can be updated directly.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                try {
                    // Each entry needs ord_id, cust_name, ord_date and ord_emp_staus. The list
                    // index becomes the row id, and the fourth constructor argument is left empty.
                    JSONArray jArray = response.getJSONArray("report");

                    for (int i = 0; i < jArray.length(); i++) {

                        JSONObject json_data = jArray.getJSONObject(i);

                        String ord_id = json_data.getString("ord_id");
                        String cust_name = json_data.getString("cust_name");
                        String ord_date = json_data.getString("ord_date");
                        String ord_emp_staus = json_data.getString("ord_emp_staus");
                        Order_reportlist.add(new NewOrder(i, ord_id, cust_name, "", ord_date, ord_emp_staus));

                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    // Rows parsed before a bad entry are kept and still shown by the loop below,
                    // so a partial list can appear alongside this toast.
                    Toast.makeText(Activity_New_order.this, "Some orders could not be loaded.", Toast.LENGTH_LONG).show();
                }

                Log.i("##", "##" + response.toString());
                for (int i = 0; i < Order_reportlist.size(); i++) {
                    addToMix(Order_reportlist.get(i));
                }
            }
        };
    }


    /**
     * Shows a non-cancelable dialog with the given text. Its close button finishes this activity
     * as well as dismissing the dialog, so closing the message also leaves the screen.
     */
    void alertMessage(String str) {
        final Dialog dialog = new Dialog(Activity_New_order.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv = dialog.findViewById(R.id.tv_popup);
        tv.setText("" + str);
        Button btn_Close = dialog.findViewById(R.id.close);
        btn_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();

            }
        });

        dialog.show();
    }


}
