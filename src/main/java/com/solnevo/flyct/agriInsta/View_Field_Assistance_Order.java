/*
 * Lists the orders fetched from a web service for the employee whose id is stored in the local
 * SQLite user table. onCreate reads that id, wires the toolbar and logo, then starts allComplents.
 * The task shows a non-cancelable progress dialog, posts the id as "et_id" on a background thread,
 * parses the "report" array into index-aligned string lists, and on the UI thread hands seven of
 * those lists to View_Field_Assistance_Order_Adapter. The logo opens Activity_Home, Back opens
 * Offline_Order, and the toolbar home arrow only finishes the screen.
 */
package com.solnevo.flyct.agriInsta;

import adapters.View_Field_Assistance_Order_Adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class View_Field_Assistance_Order extends AppCompatActivity {

    TextView tv_tittle;
    SQLiteAdapter dbhandle;
    JSONObject jobj = null;
    String Employee_Id;
    Toolbar toolbar;
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;
    View_Field_Assistance_Order_Adapter adapter;
    /**
     * Parallel lists: entry i of each list belongs to the same order, so every add in the parse
     * loop must go to all of them together. The task replaces each list with a new instance on
     * every run.
     */
    ArrayList<String> Order_Id_List = new ArrayList<>(), Order_Date_List = new ArrayList<>(), Cust_name_List = new ArrayList<>(),
            Emp_name_List = new ArrayList<>(), Order_Status_List = new ArrayList<>(), Godown_Name_List = new ArrayList<>(),
            Delivered_To_List = new ArrayList<>(), Order_vat_List = new ArrayList<>(), Order_Discount_List = new ArrayList<>();
    private int mYear;
    private int mMonth;
    String Date;
    private int mDay;
    Button Btn_Search;

    private int year;

    private int month;

    private int day;

    ImageView imageView_appicon;



    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view__field__assistance__order);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        imageView_appicon=(ImageView)findViewById(R.id.logo);


        imageView_appicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(View_Field_Assistance_Order.this, Activity_Home.class);
                startActivity(intent);
                finish();


            }
        });

        // The loop keeps the cust id of the last stored user; with an empty user table Employee_Id
        // stays null and that null is what the task sends as "et_id".
        ArrayList<User> user_list = dbhandle.retrieveAllUser();
        for (int i = 0; i < user_list.size(); i++) {
            Employee_Id = user_list.get(i).getCust_id();
            System.out.println("######Employee_Id==" + Employee_Id);
        }
        // The database is closed here because nothing else on this screen reads it.
        dbhandle.close();
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is stored as 0.
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        listView = (ListView) findViewById(R.id.mixlistview);

        tv_tittle = (TextView) findViewById(R.id.tv_tittle);
        tv_tittle.setText("Order List");

        // Started after listView is assigned, because onPostExecute sets the adapter on it.
        new allComplents().execute();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    { int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Back opens Offline_Order and finishes this screen, so it is not left on the back stack.
     */
    public void onBackPressed() {

        startActivity(new Intent(this, Offline_Order.class));
        finish();
    }
    public class allComplents extends AsyncTask<String, Void, Void> {
        JSONObject data;
        String success;
        boolean failed = false;
        protected void onPreExecute() {
            super.onPreExecute();
            // pDialog is an activity field so onPostExecute can dismiss it; it is non-cancelable,
            // so the list cannot be touched until the load ends.
            pDialog = new ProgressDialog(View_Field_Assistance_Order.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        protected Void doInBackground(String... args) {
            // Fresh lists per run keep a repeated load from appending to earlier results.
            Order_Id_List = new ArrayList<>();
            Order_Date_List = new ArrayList<>();
            Cust_name_List = new ArrayList<>();
            Emp_name_List= new ArrayList<>();
            Order_Status_List= new ArrayList<>();
            Godown_Name_List= new ArrayList<>();
            Delivered_To_List= new ArrayList<>();
            Order_vat_List= new ArrayList<>();
            Order_Discount_List= new ArrayList<>();

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("et_id", Employee_Id));

            try {
                // A blocking network call, which is why it runs in doInBackground rather than on
                // the UI thread.
                String strResponse = networkUtils.getNormalResponce("https://orders.example/web_services/fa_order_list.php?", nameValuePairs);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                JSONArray jarr = data.getJSONArray("report");
                for (int i = 0; i < jarr.length(); i++) {
                    JSONObject json1 = jarr.getJSONObject(i);
                    String Order_Id = json1.getString("ord_id");
                    // The JSON "cust_name" value goes to Cust_name_List and "et_name" to
                    // Emp_name_List; follow the list each value is added to, not the local
                    // variable names.
                    String cust_mob_no = json1.getString("cust_name");
                    String cust_name = json1.getString("et_name");
                    String Order_Date= json1.getString("ord_date");
                    String Order_Status = json1.getString("ord_status");
                    String Godown_Name = json1.getString("godown_name");
                    String Delivered_To = json1.getString("deliver_to");
                    Order_Id_List.add(Order_Id);
                    Cust_name_List.add(cust_mob_no);
                    Order_Date_List.add(Order_Date);
                    Order_Status_List.add(Order_Status);
                    Emp_name_List.add(cust_name);
                    Godown_Name_List.add(Godown_Name);
                    Delivered_To_List.add(Delivered_To);

                }
            } catch (Exception e) {
                // Any exception, whether network, non-JSON body or a missing key, lands here; rows
                // parsed before it stay in the lists, so a partial list can still be shown.
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }
            return null;
        }

        protected void onPostExecute(Void result) {

            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();

            // The adapter is built whether or not the load failed, so the list shows whatever rows
            // were parsed, possibly none, before the toast reports the failure.
            adapter = new View_Field_Assistance_Order_Adapter(View_Field_Assistance_Order.this, Order_Id_List, Order_Date_List, Cust_name_List, Emp_name_List, Order_Status_List, Godown_Name_List, Delivered_To_List);
            listView.setAdapter(adapter);
            if (failed) {
                Toast.makeText(View_Field_Assistance_Order.this, "Unable to load orders. Please try again.", Toast.LENGTH_LONG).show();
            }


        }


    }


}
