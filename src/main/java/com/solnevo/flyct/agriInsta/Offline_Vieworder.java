/*
 * Shows one offline order. The header fields come from the launching Intent, and the product lines
 * are read from the local database. The "orderid" extra selects rows through
 * retrieveOrder_Details, and each row becomes a numbered line of name, quantity and rate in
 * View_Offline_Adapter.
 */
package com.solnevo.flyct.agriInsta;

import adapters.View_Offline_Adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.OrderDetails;
import database.SQLiteAdapter;

import java.util.ArrayList;

public class Offline_Vieworder extends AppCompatActivity {
    View_Offline_Adapter adapter;
    SQLiteAdapter dbhandle;
    View_Offline_Adapter view_offline_adapter;
    TextView txt_name, Txt_customername, Txt_godownname, Txt_deleverto, Txt_date;
    /**
     * Name, Quantity and Rate are overwritten for each product row; after onCreate they hold the
     * last row's values.
     */
    String Order_Id,Name,Customer_Name,Deliver_To,Godown_Name,Date,Quantity,Rate;
    ListView mixlistview;
    ArrayList<String> product_srno_list = new ArrayList<String>();
    ArrayList<String> product_name_list = new ArrayList<String>();
    ArrayList<String> product_quantity_list = new ArrayList<String>();
    ArrayList<String> product_rate_list = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline__vieworder);
        Toolbar toolbar =(Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent=getIntent();
        // All extras are read as strings; getStringExtra returns null for any extra the caller did
        // not put.
        Order_Id=intent.getStringExtra("orderid");
        Customer_Name=intent.getStringExtra("customername");
        Deliver_To=intent.getStringExtra("deliverto");
        Godown_Name=intent.getStringExtra("godownname");
        Date=intent.getStringExtra("date");

        Txt_customername=(TextView)findViewById(R.id.customername);
        txt_name=(TextView)findViewById(R.id.txt_name);
        txt_name.setText("View Offline Order");
        Txt_godownname=(TextView)findViewById(R.id.godownname);
        Txt_deleverto=(TextView)findViewById(R.id.deliverto);
        Txt_date=(TextView)findViewById(R.id.date);


        Txt_customername.setText(Customer_Name);
        Txt_godownname.setText(Godown_Name);
        Txt_deleverto.setText(Deliver_To);
        Txt_date.setText(Date);
        System.out.println("####orderid"+Order_Id);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        // Order_Id is passed as the string from the Intent; which rows come back is decided by
        // retrieveOrder_Details.
        ArrayList<OrderDetails> all_Order_details = dbhandle.retrieveOrder_Details(Order_Id);
        System.out.println("####size"+all_Order_details.size());
        for (int i = 0; i< all_Order_details.size(); i++) {
            Name=all_Order_details.get(i).getname();
            Quantity=all_Order_details.get(i).getquantity();
            Rate=all_Order_details.get(i).getrate();
            // Serial numbers start at 1, so the second product row gets "2".
            int j=i+1;
            product_srno_list.add(j+"");
            product_name_list.add(Name);
            product_quantity_list.add(Quantity);
            product_rate_list.add(Rate);
        }
        dbhandle.close();
        mixlistview = (ListView) findViewById(R.id.mixlistview);
        // Four parallel lists; position i in each belongs to product row i.
        adapter = new View_Offline_Adapter(this, product_srno_list, product_name_list, product_quantity_list,product_rate_list);
        mixlistview.setAdapter(adapter);
    }
    public boolean onOptionsItemSelected(MenuItem menuitem) {
        // The toolbar up arrow ends this activity and returns to the screen that started it.
        if (menuitem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuitem);
    }
}
