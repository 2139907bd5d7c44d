/*
 * Shows a product report of name, packing and total. onCreate reads the stored user's id from the
 * local SQLite table, then makeJsonGETSalesReport posts a single "et_id" value through the shared
 * Volley queue. The success listener parses the "cust_details" array into three parallel lists and
 * binds them to Godown_Report_Adapter. A modal progress dialog covers the request until either
 * listener closes it.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Godown_Report_Adapter;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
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

public class Director_Factory_Report extends AppCompatActivity {
    ListView list;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    JSONObject jobj = null;
    /**
     * Parallel report columns where index i of each list is one product row; all three are
     * appended together.
     */
    ArrayList<String> prod_name_list = new ArrayList<>();
    ArrayList<String> prod_packing_list = new ArrayList<>();
    ArrayList<String> prod_qty_list = new ArrayList<>();
    Godown_Report_Adapter adapter;

    String emp_id;
    SQLiteAdapter dbhelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.director_factory_report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbhelper = new SQLiteAdapter(getApplicationContext());
        dbhelper.openToRead();

        // If there are several rows the loop leaves the last row's cust_id in emp_id, and if the
        // table is empty emp_id stays null.
        ArrayList<User> users = dbhelper.retrieveAllUser();
        for (int i = 0; i < users.size(); i++) {
            emp_id = users.get(i).getCust_id();
            Log.i("##EMPID",""+emp_id);
        }

        // The database is closed before the request because it is only read here at startup.
        dbhelper.close();

        list = (ListView) findViewById(R.id.lv_sales);

        makeJsonGETSalesReport();
    }

    /**
     * Starts with empty column lists so the listener appends into new instances, then queues the
     * POST.
     */
    private void makeJsonGETSalesReport() {
        pDialog = new ProgressDialog(Director_Factory_Report.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        prod_name_list = new ArrayList<>();
        prod_packing_list = new ArrayList<>();
        prod_qty_list = new ArrayList<>();

        Map<String, String> params = new HashMap<String, String>();
        params.put("et_id", "63");

        RequestQueue jsonObjectRequest = AppController.getInstance().getRequestQueue();
        jsonObjectRequest.add(new CustomRequest(Request.Method.POST, "https://portal.example/web_services/director/director_factory_report.php", params, createRequestSuccessListenerSales(), createRequestErrorListenerSales()));
    }

    /**
     * On failure the dialog closes and the error is logged; no adapter is set, so the list stays
     * blank.
     */
    private Response.ErrorListener createRequestErrorListenerSales() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + e.toString());
            }
        };
    }


    /**
     * Parses the rows and always binds the adapter afterwards, so after a parse error the toast
     * appears next to whatever rows were added.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerSales() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                try {
                    JSONArray cust_details = response.getJSONArray("cust_details");
                    for (int i = 0; i < cust_details.length(); i++) {
                        JSONObject c = cust_details.getJSONObject(i);

                        // All three fields are read before any list is appended, so a row missing
                        // one adds nothing and the columns stay aligned.
                        String product_name = c.getString("product_name");
                        String packing = c.getString("packing");
                        String total = c.getString("total");

                        prod_name_list.add(product_name);
                        prod_packing_list.add(packing);
                        prod_qty_list.add(total);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(Director_Factory_Report.this, "Unable to load report", Toast.LENGTH_SHORT).show();
                }
                // The whole response body is logged after parsing.
                Log.i("##", "##" + response.toString());
                adapter = new Godown_Report_Adapter(Director_Factory_Report.this,prod_name_list,prod_packing_list,prod_qty_list);
                list.setAdapter(adapter);
            }
        };

    }

}
