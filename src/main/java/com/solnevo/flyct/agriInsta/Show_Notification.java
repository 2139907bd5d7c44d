/*
 * Shows a list of company alerts fetched from a remote service. onCreate reads the stored user
 * details from the local SQLite database, then, if the device reports a connection,
 * makeJsonGETCustomer1 queues a POST request on the shared Volley queue from AppController. The
 * success listener fills four parallel string lists from the response's alert array and hands them
 * to Notification_Adapter for the ListView, while the error listener dismisses the progress dialog
 * and logs. Both listeners dismiss the dialog that makeJsonGETCustomer1 shows, so that method must
 * run before either callback.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Notification_Adapter;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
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

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class Show_Notification extends AppCompatActivity {
    ListView list;
    Notification_Adapter adapter;
    SQLiteAdapter dbhandle;
    /**
     * Filled from the local database in onCreate; when several users are stored, the last row read
     * supplies emp_id and Designation.
     */
    String USERID, emp_id, Designation;
    TextView txt_name;
    NetworkUtils networkUtils;
    JSONObject jobj = null;
    private ProgressDialog pDialog;
    /**
     * The four lists are parallel: index i of each holds one field of the same alert, in the order
     * the server returned them.
     */
    ArrayList<String> Id_List = new ArrayList<String>();
    ArrayList<String> Desc_List = new ArrayList<String>();
    ArrayList<String> Image_List = new ArrayList<String>();
    ArrayList<String> Date_List = new ArrayList<String>();
    InputStream inputStream;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show__notification);
        setSupportActionBar((Toolbar) findViewById(R.id.app_action_bar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Company Alert");
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        // USERID comes from its own open/close cycle before the database is reopened for the full
        // user list.
        USERID = dbhandle.getUSerID();
        dbhandle.close();
        dbhandle.openToRead();
        ArrayList<User> list = dbhandle.retrieveAllUser();
        // Each pass overwrites emp_id and Designation, so with rows A then B both end up holding
        // B's values; with no rows they stay null.
        for (int i = 0; i < list.size(); i++) {
            emp_id = list.get(i).getCust_id();
            System.out.println("####Employee_Id==" + emp_id);
            Designation = list.get(i).getDesignation();
            System.out.println("####Designation===" + Designation);
        }
        dbhandle.close();
        this.list = (ListView) findViewById(R.id.listView);
        this.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            }
        });

        networkUtils = new NetworkUtils();
        pDialog = new ProgressDialog(getApplicationContext());
        // The check is an exact match against the text NetworkUtil returns; when it matches, no
        // request is sent and the ListView gets no adapter from this screen.
        if (NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
        } else {
            makeJsonGETCustomer1();
        }
    }

    private void makeJsonGETCustomer1() {
        // The dialog is not cancelable, so it stays up until one of the two listeners dismisses
        // it.
        pDialog = new ProgressDialog(Show_Notification.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // New list instances make each request start empty, so a repeated load does not append to
        // the previous alerts.
        Id_List = new ArrayList<String>();
        Desc_List = new ArrayList<String>();
        Image_List = new ArrayList<String>();
        Date_List = new ArrayList<String>();
        Id_List.clear();
        Desc_List.clear();
        Image_List.clear();
        Date_List.clear();

        // Handle POST param
        HashMap<String, String> postParam = new HashMap<String, String>();
        // The request carries an empty parameter map; the two listeners are built here and run
        // later with the parsed JSON object or the error.
        AppController.getInstance().getRequestQueue().add(new CustomRequest(
                Request.Method.POST,
                "https://services.example/web_services/comp_alert.php?",
                postParam,
                createRequestSuccessListenerCustomer1(),
                createRequestErrorListenerCustomer1()));
    }

    private Response.ErrorListener createRequestErrorListenerCustomer1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the ListView is left as it was, with no adapter set on this path, and
                // only the log records the error.
                if (pDialog.isShowing())
                    pDialog.dismiss();

                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Dismiss the progress dialog
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {

                    JSONArray jsonArray = response.getJSONArray("alert");
                    System.out.println("#####Array=====" + jsonArray);
                    for (int i = 0; i < jsonArray.length(); i++) {

                        // All four getString calls run before any add, so an entry missing a key
                        // throws before touching the lists and they stay equal in length.
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String Id = jsonObject.getString("ca_id");
                        String Desc = jsonObject.getString("ca_desc");
                        String Image = jsonObject.getString("ca_img");
                        String Date = jsonObject.getString("ca_date");

                        Id_List.add(Id);
                        Desc_List.add(Desc);
                        Image_List.add(Image);
                        Date_List.add(Date);

                    }
                } catch (Exception e) {
                    // If parsing stops partway, the entries read before the failure are kept and
                    // still shown below, along with this message.
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(getApplicationContext(), "Unable to load alerts, please try again", Toast.LENGTH_SHORT).show();

                }
                Log.i("##", "##" + response.toString());
                // The adapter is built even after a parse error, so the ListView shows whatever
                // was collected, which may be nothing.
                adapter = new Notification_Adapter(Show_Notification.this, Id_List,
                        Desc_List,
                        Image_List, Date_List);
                list.setAdapter(adapter);

            }


        };
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }
}
