/*
 * Lists the juniors of the logged-in user with the state of each one's daily reports. onCreate
 * reads the user's id from the local database, makes a row tap open Date_List with that junior's
 * id, shows a progress dialog and posts et_id on the shared Volley queue. The response fills four
 * parallel lists from cust_details for Employee_ListAdaptor5; an empty result or a network error
 * is reported in the title text instead.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Employee_ListAdaptor5;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;
import config.ProjectConfig;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The juniors of the logged-in senior, each with the state of their daily reports ("Pending" while one waits
 * for this senior's check). "View" opens the junior's daily reports; a row tap opens the junior's report dates.
 * Opened with no extras (Check_Report, Date_Adapter).
 */
public class Ptr_Employee_List extends AppCompatActivity {
    TextView txt_name;
    ListView list;
    ProgressDialog pDialog;
    String emp_id;
    ArrayList<String> Employee_Name_List = new ArrayList<>(), Employee_Id_List = new ArrayList<>();
    ArrayList<String> sr_id_list = new ArrayList<>(), Status_List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptr__employee__list);

        Toolbar appToolBar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(appToolBar);
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText("Check Report");

        SQLiteAdapter dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        // The last stored user's id is used; with no user emp_id stays null in the request.
        for (User user : dbhandle.retrieveAllUser()) emp_id = user.getCust_id();
        dbhandle.close();

        list = (ListView) findViewById(R.id.listView);
        // Set before any data arrives; a tapped position indexes Employee_Id_List directly, so the
        // adapter must keep the lists' order.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                Intent i_daily = new Intent(Ptr_Employee_List.this, Date_List.class);
                i_daily.putExtra("EmployeeId", Employee_Id_List.get(i));
                startActivity(i_daily);
            }
        });

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("et_id", emp_id);
        AppController.getInstance().getRequestQueue().add(new CustomRequest(Request.Method.POST,
                ProjectConfig.SELEOFFICEREMPLOYEELIST, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                pDialog.dismiss();
                try {
                    JSONArray jr = response.getJSONArray("cust_details");
                    for (int i = 0; i < jr.length(); i++) {
                        JSONObject jsonObject = jr.getJSONObject(i);
                        Employee_Id_List.add(jsonObject.getString("fk_et_id"));
                        Employee_Name_List.add(jsonObject.getString("et_name"));
                        Status_List.add(jsonObject.getString("status"));
                        // Serial numbers start at 1: the fifth junior gets "5".
                        sr_id_list.add(i + 1 + "");
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                // Only the title signals an empty result; the adapter is still set with the empty
                // lists.
                if (Employee_Id_List.isEmpty()) txt_name.setText("No Record Found.!");
                // The four lists stay parallel: index i of each refers to the same junior, which
                // the tap listener relies on.
                list.setAdapter(new Employee_ListAdaptor5(Ptr_Employee_List.this, "1", sr_id_list, Employee_Name_List, Employee_Id_List, Status_List));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                // Any Volley error shows this message, including error statuses from the server.
                txt_name.setText("Please check your network connection.");
            }
        }));
    }
}
