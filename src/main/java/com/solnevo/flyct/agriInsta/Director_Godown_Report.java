/*
 * Shows a per-godown product report. On creation it reads the user id from the local SQLite store
 * and posts a request for the godown list, whose success listener fills parallel id and name
 * lists. Tapping the godown field opens a picker built from those names. Picking one stores the
 * matching id, reveals the header and list, and posts a second request for that godown's report.
 * Its success listener fills three parallel product lists and binds them to the list view through
 * the adapter. Both requests share the single pDialog field, so each listener dismisses whichever
 * dialog the field holds at that moment.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Godown_Report_Adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Director_Godown_Report extends AppCompatActivity {
    NetworkUtils networkUtils;
    SQLiteAdapter dbhelper;
    private ProgressDialog pDialog;
    JSONObject jobj = null;
    Godown_Report_Adapter adapter;
    /**
     * The id and name lists are kept parallel: the godown listener appends to both in the same
     * iteration, and the picker reads both with the same index.
     */
    ArrayList<String> godwn_idlist = new ArrayList<String>();
    ArrayList<String> godwn_namelist = new ArrayList<String>();
    /**
     * The three product lists are parallel, one entry per report row; each report request replaces
     * them with fresh lists before it runs.
     */
    ArrayList<String> prod_name_list = new ArrayList<String>();
    ArrayList<String> prod_packing_list = new ArrayList<String>();
    ArrayList<String> prod_qty_list = new ArrayList<String>();
    /**
     * Sent as dg_id with the report request; it stays empty until a godown has been picked.
     */
    String streditTextgodownid = "";
    String  emp_id;

    EditText ed_Godown;
    ListView list;
    LinearLayout Head;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.director_godown_report);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbhelper = new SQLiteAdapter(getApplicationContext());
        dbhelper.openToRead();
        // After the loop emp_id holds the id of the last user returned, or stays null when the
        // table has no rows.
        ArrayList<User> list = dbhelper.retrieveAllUser();
        for (int i = 0; i < list.size(); i++) {
            emp_id = list.get(i).getCust_id();
            Log.i("##EMPID", "" + emp_id);
        }
        dbhelper.close();

        ed_Godown = (EditText) findViewById(R.id.editTextgodown);
        Head = (LinearLayout)findViewById(R.id.head);
        this.list = (ListView) findViewById(R.id.lv_sales);

        ed_Godown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker shows only the names collected so far; if the godown request is still
                // pending or has failed, the dialog opens with no choices.
                ArrayAdapter<String> Adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, godwn_namelist);
                AlertDialog.Builder ad = new AlertDialog.Builder(Director_Godown_Report.this);
                ad.setTitle("Select Godawon");
                ad.setAdapter(Adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {
                        ed_Godown.setText(godwn_namelist.get(i));
                        // The same index i selects the id, which works because the id and name
                        // lists are appended together.
                        streditTextgodownid = godwn_idlist.get(i);
                        Head.setVisibility(View.VISIBLE);
                        Director_Godown_Report.this.list.setVisibility(View.VISIBLE);
                        // The report is requested on every pick, so choosing the same godown again
                        // reloads it.
                        makeJsonGETSalesReport();

                        dialog.dismiss();
                    }
                });

                AlertDialog a = ad.create();
                a.show();
            }

        });
        // Called after the click listener is attached, so the godown names can arrive while the
        // screen is already usable.
        makeJsonGETGodown();
    }

    private void makeJsonGETGodown() {

        // Stored in the shared field so the listeners can dismiss it; the report request later
        // overwrites this field with its own dialog.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        String URL = "https://api.example/web_services/godown_list.php";
        // The godown list request carries no parameters.
        Map<String, String> postParam = new HashMap<String, String>();
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, URL, postParam,
                createRequestSuccessListenerGodown(), createRequestErrorListenerGodown());

        requestQueue.add(jsObjRequest);
    }

    /**
     * Creates an error listener that dismisses the progress dialog and logs the error.
     *
     * @return ErrorListener object.
     */
    private Response.ErrorListener createRequestErrorListenerGodown() {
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
     * Creates a success listener that fills the godown id and name lists.
     *
     * @return Listener object.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerGodown() {

        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    // Expects an array of objects with dg_id and dg_name. A missing key throws
                    // into the catch below, but entries appended before the throw stay in the
                    // lists.
                    JSONArray jsonarray = response.getJSONArray("dispatch_godown");
                    for (int  i = 0; i < jsonarray.length(); i++)
                    {
                        JSONObject obj = jsonarray.getJSONObject(i);
                        String dgId = obj.getString("dg_id");
                        String dgName = obj.getString("dg_name");

                        // Appends without clearing, so the lists grow with each successful call.
                        godwn_idlist.add(dgId);
                        godwn_namelist.add(dgName);
                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection "+e.toString());
                    Toast.makeText(getApplicationContext(), "Unable to load godown list", Toast.LENGTH_LONG).show();
                }

                Log.i("##", "##" + response.toString());

            }
        };
    }
    private void makeJsonGETSalesReport() {

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // Fresh lists rather than clear(), so the adapter bound to the previous report keeps its
        // own lists until it is replaced.
        prod_name_list = new ArrayList<String>();
        prod_packing_list = new ArrayList<String>();
        prod_qty_list = new ArrayList<String>();

        String URL = "https://api.example/web_services/director/director_godown_report.php?";
        Map<String, String> postParam = new HashMap<String, String>();
        // Uses the id saved by the most recent pick in the godown dialog.
        postParam.put("dg_id", streditTextgodownid);

        System.out.print("GodID: "+streditTextgodownid);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST, URL, postParam,
                createRequestSuccessListenerSales(), createRequestErrorListenerSales());

        requestQueue.add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListenerSales() {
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
    private Response.Listener<JSONObject> createRequestSuccessListenerSales() {

        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {

                    // Each cust_details entry supplies product_name, packing, and total; total
                    // fills the quantity column.
                    JSONArray jsonarray = response.getJSONArray("cust_details");
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject obj = jsonarray.getJSONObject(i);
                        String pName = obj.getString("product_name");
                        String packing = obj.getString("packing");
                        String qty = obj.getString("total");

                        prod_name_list.add(pName);
                        prod_packing_list.add(packing);
                        prod_qty_list.add(qty);
                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(getApplicationContext(), "Unable to load complete report", Toast.LENGTH_LONG).show();
                }

                Log.i("##", "##" + response.toString());
                // The adapter is rebuilt even after an exception, so the list shows whatever rows
                // were parsed, possibly none, alongside the toast.
                adapter = new Godown_Report_Adapter(Director_Godown_Report.this, prod_name_list, prod_packing_list, prod_qty_list);
                list.setAdapter(adapter);

            }

        };
    }
}
