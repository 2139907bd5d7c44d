/*
 * An order menu screen that shows how many orders are stored offline. For users whose designation
 * is "Sales Officer" it also shows a field assistance order count fetched from a web service.
 * onCreate reads the user table for the designation and employee id, wires the two buttons and
 * fills the offline count from the local database. The Add_Product task posts Emp_Id in the
 * background and writes the returned count into the button label afterwards. onResume repeats the
 * local count and the task, and because it also runs right after onCreate, both happen twice when
 * the screen first opens.
 */
package com.solnevo.flyct.agriInsta;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.Godown;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Offline_Order extends AppCompatActivity {
    TextView txt_name,Btn_viewoffline_order,Btn_Fa_Order;
    NetworkUtils networkUtils;
    /**
     * Two adapters on the same database: dbhelper is used only for the user lookup, and dbhandle
     * for order counts and the godown check.
     */
    SQLiteAdapter dbhandle,dbhelper;
    private ProgressDialog pDialog;
    int Total_offline_order,Count;
    String Emp_Id,Designation;

    ImageView imageView_appicon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline__order);

        Toolbar toolbar =(Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbhelper=new SQLiteAdapter(getApplicationContext());
        dbhandle = new SQLiteAdapter(getApplicationContext());

        // Count is still 0 here; only Add_Product sets it.
        System.out.println("####Count===" + Count);
        networkUtils=new NetworkUtils();

        dbhelper.openToRead();
        ArrayList<User> all_user_details1 = dbhelper.retrieveAllUser();
        dbhelper.close();
        // Each user row overwrites both fields, so the last row's designation and id are the ones
        // kept.
        for (int i = 0; i < all_user_details1.size(); i++) {
            Designation = all_user_details1.get(i).getDesignation();
            Emp_Id = all_user_details1.get(i).getCust_id();
            System.out.println("####Designation===" + Designation);
        }

        imageView_appicon=(ImageView)findViewById(R.id.imageView_appicon) ;
        imageView_appicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Offline_Order.this,Activity_Home.class);
                startActivity(intent);
                finish();
            }
        });
        txt_name=(TextView)findViewById(R.id.txt_name);
        txt_name.setText("Order");

        Btn_viewoffline_order = (TextView)findViewById(R.id.Btn_viewoffline_order);
        Btn_Fa_Order = (TextView)findViewById(R.id.Btn_Fa_Order);

        // An exact, case-sensitive match on "Sales Officer" decides whether the field assistance
        // button shows.
        if(Designation.equals("Sales Officer"))
        {
            Btn_Fa_Order.setVisibility(View.VISIBLE);
        }
        else
        {
            Btn_Fa_Order.setVisibility(View.GONE);
        }
        Btn_viewoffline_order.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                dbhandle.openToRead();
                ArrayList<Godown> all_Godown_details = dbhandle.retrieveAllGodown();
                dbhandle.close();
                // An empty godown table means offline data has not been downloaded, so the user is
                // told to do that instead of opening the order list.
                if(all_Godown_details.size()>0)
                {
                    Intent intent = new Intent(Offline_Order.this, Offline_Take_Order_Activity.class);
                    startActivity(intent);
                }
                else
                {
                    Toast.makeText(Offline_Order.this,"First Download Offline Data...!",Toast.LENGTH_LONG).show();
                }

            }
        });

        Btn_Fa_Order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Offline_Order.this,View_Field_Assistance_Order.class);
                startActivity(intent);
                // This button finishes the menu screen, unlike the offline order button, which
                // leaves it on the back stack.
                finish();
            }
        });

        dbhandle.openToRead();
        Total_offline_order=dbhandle.Get_Total_Order();
        dbhandle.close();

        // A count of 3, for example, shows "Offline Order = (3)"; a zero or negative count shows
        // "(0)".
        if(Total_offline_order>0)
        {
            Btn_viewoffline_order.setText("Offline Order = ("+Total_offline_order+")");
        }
        else
        {
            Btn_viewoffline_order.setText("Offline Order = (0)");
        }

        new Add_Product().execute();
    }

    public boolean onOptionsItemSelected(MenuItem menuitem) {
        if (menuitem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuitem);
    }

    @Override
    public void onResume() {
        // The local count is recomputed on return, so the label reflects orders changed while
        // another screen was on top.
        super.onResume();
        dbhandle.openToRead();
        Total_offline_order=dbhandle.Get_Total_Order();
        dbhandle.close();

        if(Total_offline_order>0)
        {
            Btn_viewoffline_order.setText("Offline Order = ("+Total_offline_order+")");
        }
        else
        {
            Btn_viewoffline_order.setText("Offline Order = (0)");
        }
        new Add_Product().execute();
    }

    /**
     * Only fetches the field assistance order count, and hands it back through the activity's
     * Count field rather than the task's result.
     */
    public class Add_Product extends AsyncTask<String, Void, Void> {
        JSONObject data, sendData;
        String success = "";
        String status = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(String... arg0) {
            List<NameValuePair> methodParams = new ArrayList<NameValuePair>();
            try {
                // Emp_Id is the customer id of the last user row read in onCreate, sent as
                // "et_id".
                methodParams.add(new BasicNameValuePair("et_id", Emp_Id));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.i("", "##" + methodParams.toString());

                // The reply must be a JSON object with an integer "order_counter". Any request or
                // parse failure is only logged and leaves Count at its previous value, which is 0
                // at first.
                String result = networkUtils.getNormalResponce("https://orders.example/web_services/fa_order_counter.php?", methodParams);

                Log.i("##", "##" + result);
                data = new JSONObject(result);
                 Count = data.getInt("order_counter");
                System.out.println("#####Count====" + Count);


            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread after doInBackground, so the label can be set here; it shows
            // the old Count when the fetch failed.
            Btn_Fa_Order.setText("Field Assistance Order = ("+Count+")");
        }
    }

}
