/*
 * Lists employees under the signed-in user in two tabs and opens Date_List for the tapped
 * employee. onCreate reads the stored user id, employee id and designation from SQLite, wires the
 * two tab headers and loads the first tab. Each tab's request method resets three parallel lists,
 * sets Design to "3" or "4" and posts emp_id to its own service. The matching success listener
 * parses cust_details into the lists and rebuilds GM_Employee_ListAdaptor. Design and
 * Employee_Id_List are shared by both tabs, so the tab loaded last decides what a row tap sends.
 */
package com.solnevo.flyct.agriInsta;

import adapters.GM_Employee_ListAdaptor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Gm_Leave_Employee_List extends AppCompatActivity
{

    JSONObject jobj = null;
    SQLiteAdapter dbhandle;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    TextView txt_name,tv_Employee,tv_Farmer,tv_Expenses;
    InputStream inputStream;
    LinearLayout ll_category, ll_Employee,ll_Farmer;
    ListView list;
    /**
     * Design is the tab code handed to the adapter: "3" for the first tab, "4" for the second. It
     * is set before the request goes out, so it already holds the new tab's value while the old
     * rows are still displayed.
     */
    String USERID,emp_id,Designation,Design;
    GM_Employee_ListAdaptor adapter;
    /**
     * Parallel lists: index i in each describes the same employee, and sr_id_list holds the
     * 1-based serial as text. Each request replaces them with new lists instead of clearing them,
     * so the attached adapter keeps its own lists.
     */
    ArrayList<String> Employee_Name_List= new ArrayList<String>();
    ArrayList<String> Employee_Id_List= new ArrayList<String>();
    ArrayList<String> sr_id_list= new ArrayList<String>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gm__leave__employee__list);

        Toolbar toolbar = findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txt_name=(TextView)findViewById(R.id.txt_name);
        txt_name.setText("Check Report");


        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();



        tv_Employee=(TextView)findViewById(R.id.tv_employee);
        tv_Farmer=(TextView)findViewById(R.id.tv_farmer);

        ll_Employee=(LinearLayout)findViewById(R.id.ll_employee);
        ll_category=(LinearLayout)findViewById(R.id.ll_category);
        ll_Farmer=(LinearLayout)findViewById(R.id.ll_farmer);
        // Selecting a tab swaps the two header backgrounds and fetches from the server every time;
        // nothing is cached between tabs.
        tv_Employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tv_Employee.setBackgroundResource(R.drawable.layouttopselected);
                tv_Farmer.setBackgroundResource(R.drawable.layouttop);
                makeJsonGETCustomer1();
            }
        });
        tv_Farmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tv_Employee.setBackgroundResource(R.drawable.layouttop);
                tv_Farmer.setBackgroundResource(R.drawable.layouttopselected);
                makeJsonGETCustomer2();
            }
        });


        // The last stored user supplies the employee id and designation
        dbhandle.openToRead();
        ArrayList<User> region = dbhandle.retrieveAllUser();
        // emp_id and Designation are overwritten for each stored user and stay null if none is
        // stored; only emp_id is sent.
        for(int i=0;i<region.size();i++) {
            String reg_id = region.get(i).getCust_id();
            emp_id = reg_id;
            System.out.println("####Employee_Id==" + emp_id);

            String reg_id2 = region.get(i).getDesignation();
            Designation = reg_id2;
            System.out.println("####Designation===" + Designation);
        }
        dbhandle.close();

        list=(ListView)findViewById(R.id.listView);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
            {

                // position indexes Employee_Id_List directly, which matches only while the adapter
                // shows rows in list order. Date_List receives the id under the key EmployeeId.
                Intent i=new Intent(Gm_Leave_Employee_List.this, Date_List.class);
                i.putExtra("EmployeeId",Employee_Id_List.get(position));
                startActivity(i);

            }
        });

        networkUtils=new NetworkUtils();
        // The initial load uses the first tab's request without changing either header background.
        makeJsonGETCustomer1();

    }



    /**
     * Loads the first tab: a non-cancelable wait dialog, fresh lists and a POST of emp_id to this
     * tab's service.
     */
    private void makeJsonGETCustomer1() {
        Design="3";
        pDialog=new ProgressDialog(Gm_Leave_Employee_List.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Employee_Name_List= new ArrayList<String>();
        Employee_Id_List= new ArrayList<String>();
        sr_id_list= new ArrayList<String>();

        Map<String, String> postParam= new HashMap<String, String>();
        postParam.put("et_id",emp_id);
        AppController.getInstance().getRequestQueue().add(new CustomRequest(Request.Method.POST, "https://reports.example/web_services/gm/area_manager_emp_list.php?",postParam, createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1()));
    }


    /**
     * Only dismisses the dialog and logs the error; the user gets no message and the previous
     * adapter stays in place.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer1()
    {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                if (pDialog.isShowing())
                {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1()
    {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                if (pDialog.isShowing())
                {
                    pDialog.dismiss();
                }
                try {

                    // First-tab entries carry the id under fk_et_id, while second-tab entries use
                    // et_id. Both end up in Employee_Id_List.
                    JSONArray array = response.getJSONArray("cust_details");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);

                        // Both fields are read before any append, so an entry missing either key
                        // throws before touching the lists. The lists keep equal length, and
                        // earlier entries are kept.
                        String employee_id = object.getString("fk_et_id");
                        String employeename = object.getString("et_name");

                        System.out.println("###Employee_Name=="+employeename);
                        System.out.println("###Employee_id=="+employee_id);

                        // Serial example: the fifth entry (i = 4) becomes "5".
                        sr_id_list.add(""+(i+1));
                        Employee_Name_List.add(employeename);
                        Employee_Id_List.add(employee_id);
                    }
                }
                catch (Exception ex)
                {
                    System.out.println("Error in http connection " + ex.toString());
                    Toast.makeText(Gm_Leave_Employee_List.this, "Unable to load the complete employee list", Toast.LENGTH_SHORT).show();
                }
                Log.i("##", "##"+response.toString());


                // Rebuilt after the catch as well, so a partial or empty list is still shown along
                // with the toast.
                adapter = new GM_Employee_ListAdaptor(Gm_Leave_Employee_List.this,Design, sr_id_list,Employee_Name_List,Employee_Id_List);
                list.setAdapter(adapter);

            }
        };
    }


    /**
     * Loads the second tab like makeJsonGETCustomer1, but with Design "4", a different service and
     * listeners that read et_id.
     */
    private void makeJsonGETCustomer2() {
        Design="4";
        pDialog=new ProgressDialog(Gm_Leave_Employee_List.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Employee_Name_List= new ArrayList<String>();
        Employee_Id_List= new ArrayList<String>();
        sr_id_list= new ArrayList<String>();

        Map<String, String> postParam= new HashMap<String, String>();
        postParam.put("et_id",emp_id);
        AppController.getInstance().getRequestQueue().add(new CustomRequest(Request.Method.POST, "https://reports.example/web_services/gm/all_so_under_gm.php?",postParam, createRequestSuccessListenerCustomer2(), createRequestErrorListenerCustomer2()));
    }


    /**
     * Same as the first tab's error listener: dismiss, log, no user message.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer2()
    {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                if (pDialog.isShowing())
                {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer2()
    {
        return new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                if (pDialog.isShowing())
                {
                    pDialog.dismiss();
                }
                try {

                    // A response without cust_details throws immediately, so the list is rebuilt
                    // empty and the toast is shown.
                    JSONArray array = response.getJSONArray("cust_details");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);

                        String employee_id = object.getString("et_id");
                        String employeename = object.getString("et_name");

                        System.out.println("###Employee_Name=="+employeename);
                        System.out.println("###Employee_id=="+employee_id);

                        sr_id_list.add(""+(i+1));
                        Employee_Name_List.add(employeename);
                        Employee_Id_List.add(employee_id);
                    }
                }
                catch (Exception ex)
                {
                    System.out.println("Error in http connection " + ex.toString());
                    Toast.makeText(Gm_Leave_Employee_List.this, "Unable to load the complete employee list", Toast.LENGTH_SHORT).show();
                }
                Log.i("##", "##"+response.toString());


                // Design is passed as "4" here, because makeJsonGETCustomer2 set it before
                // sending.
                adapter = new GM_Employee_ListAdaptor(Gm_Leave_Employee_List.this,Design, sr_id_list,Employee_Name_List,Employee_Id_List);
                list.setAdapter(adapter);

            }
        };
    }
}
