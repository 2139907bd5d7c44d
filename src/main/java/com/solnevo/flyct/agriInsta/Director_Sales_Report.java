/*
 * Shows a product-and-packing sales report in a list. onCreate reads the stored user and then
 * starts a POST through the app-wide Volley queue. The success listener fills three parallel
 * lists, and those lists back the adapter. A blocking progress dialog is shown before the request
 * and dismissed by whichever listener runs, so both listeners depend on makeJsonGETSalesReport
 * having set pDialog first.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Sales_Report_Adapter;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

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

public class Director_Sales_Report  extends AppCompatActivity{

    String emp_id;

    SQLiteAdapter dbhelper;

    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    Sales_Report_Adapter adapter;

    ListView list;
/**
 * These are parallel lists: entry i of the name, packing and quantity lists all come from the same
 * report row, so they grow together and stay equal in length.
 */
ArrayList<String> prod_name_list=new ArrayList<>();
    ArrayList<String> prod_packing_list=new ArrayList<>();
    ArrayList<String> prod_qty_list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sales_report);

        Toolbar toolbar=(Toolbar)findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbhelper = new SQLiteAdapter(getApplicationContext());
        dbhelper.openToRead();
        ArrayList<User> uf = dbhelper.retrieveAllUser();
        // Each user row overwrites emp_id, so the last row returned wins; with no rows emp_id
        // stays null.
        for (int u = 0; u < uf.size(); u++) {

            emp_id = uf.get(u).getCust_id();
            Log.i("##EMPID" ,""+ emp_id);

        }
        dbhelper.close();


       list=(ListView)findViewById(R.id.lv_sales);
       // Runs only after list is bound, since the success listener sets the adapter on it.
       makeJsonGETSalesReport();
    }

    private void makeJsonGETSalesReport() {

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Each request gets fresh lists, so rows from an earlier response are not shown again; the
        // success listener reads these fields when it runs, after this reset.
        prod_name_list=new ArrayList<>();
        prod_packing_list=new ArrayList<>();
        prod_qty_list=new ArrayList<>();


        Map<String, String> params = new HashMap<String, String>();


        params.put("et_id", "63");

        RequestQueue queue = AppController.getInstance().getRequestQueue();
        CustomRequest jsRequest = new CustomRequest(Request.Method.POST,
                "https://reports.example/web_services/director/director_product_packing_wise_report.php?",
                params, createRequestSuccessListenerSales(),
                createRequestErrorListenerSales());
        queue.add(jsRequest);
    }

    private Response.ErrorListener createRequestErrorListenerSales() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only dismisses the dialog; no adapter is set, so the list stays as it was and
                // the failure is only logged.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }

    JSONObject jobj = null;

    private Response.Listener<JSONObject> createRequestSuccessListenerSales(){
        return new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // A missing array or key throws into the catch below, but rows added before
                    // the failing one stay, so a failure at index 2 leaves rows 0 and 1.
                    JSONArray jArray = response.getJSONArray("cust_details");


                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jsonObject = jArray.getJSONObject(i);

                        String product_name = jsonObject.getString("product_name");
                        String packing = jsonObject.getString("packing");
                        String total = jsonObject.getString("total");

                        prod_name_list.add(product_name);
                        prod_packing_list.add(packing);
                        prod_qty_list.add(total);

                    }

                } catch (Exception e) {


                    System.out.println("Error in http connection " + e.toString());

                }


                Log.i("##", "##" + response.toString());

                // Built even after a parse failure, so the list then shows the partial or empty
                // result rather than nothing.
                adapter=new Sales_Report_Adapter(Director_Sales_Report.this,prod_name_list,
                        prod_packing_list,prod_qty_list
                          );

                list.setAdapter(adapter);
            }
        };
    }

}
