/*
 * Lists offline orders saved in the local database, each with a serial number, dealer name, godown
 * name, deliver-to text and date. onCreate reads all orders and looks up each order's dealer id in
 * the customer table and its godown id in the godown table. It fills six parallel lists and hands
 * them to Offline_Adapter. An empty result shows a popup whose only button finishes the activity.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Offline_Adapter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.Customer;
import database.Godown;
import database.Order;
import database.SQLiteAdapter;

import java.util.ArrayList;

public class Offline_Take_Order_Activity extends AppCompatActivity {
    ListView list;
    SQLiteAdapter dbhandle;
    Offline_Adapter offline_adapter;
    TextView Header;
    ArrayList<Integer> order_id_list=new ArrayList<Integer>();
    ArrayList<String> order_date_list =new ArrayList<String>();
    ArrayList<String> delar_namelist =new ArrayList<String>();
    ArrayList<String> godown_namelist =new ArrayList<String>();
    ArrayList<String> sr_id_list =new ArrayList<String>();
    ArrayList<String> delever_to_list =new ArrayList<String>();
    /**
     * Scratch fields overwritten for each order in the loop; after onCreate they hold the last
     * order's values.
     */
    int order_id;
    String delar_id, godown_id,date,deleverto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline__take__order_);
        Toolbar toolbar=(Toolbar)findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        list=(ListView)findViewById(R.id.listView);
        Header=(TextView)findViewById(R.id.txt_name);
        Header.setText("Offline Order");

        dbhandle=new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<Order> all_Order_details = dbhandle.retrieveAllOrder();
        System.out.println("####size" + all_Order_details.size());
        // The six lists are parallel by index, one entry per order; the two name lists take the
        // first matching row, or a blank name when an id has no matching row.
        for (int i = 0; i < all_Order_details.size(); i++) {
            order_id = all_Order_details.get(i).getorder_id();
            delar_id = all_Order_details.get(i).getdeler_id();
            godown_id = all_Order_details.get(i).getgodown_id();
            date = all_Order_details.get(i).getdate();
            deleverto = all_Order_details.get(i).getdeler_to();
            System.out.println("#####idlist==" + order_id);
            System.out.println("#####idlist1==" + delar_id);
            System.out.println("#####idlist2==" + godown_id);
            System.out.println("#####idlist3==" + date);
            System.out.println("#####idlist4==" + deleverto);

            dbhandle.openToRead();
            ArrayList<Customer> all_User_details = dbhandle.retrieveAllCustomer();
            for (int j = 0; j < all_User_details.size(); j++) {
                String cust_id = all_User_details.get(j).getcustomer_id();
                String cust_name = all_User_details.get(j).getcustomer_name();

                // Exact string match; the first customer whose id matches supplies the name.
                if (delar_id.equals(cust_id)) {
                    delar_namelist.add(cust_name);
                    System.out.println("#####idlist5==" + cust_name);
                    break;
                }

            }
            // Keeps the index invariant that after order i the list holds exactly i+1 names. For
            // example, if order 0 has dealer "D7" and no customer has that id, the size stays 0, 0
            // <= 0 holds, and "" is added, so the size becomes 1.
            if (delar_namelist.size() <= i) {
                delar_namelist.add("");
            }
            dbhandle.close();
            dbhandle.openToRead();

            ArrayList<Godown> all_Godown_details = dbhandle.retrieveAllGodown();
            System.out.println("###%%%%godownlist==" + all_Godown_details.size());
            // Same first-match lookup as for dealers, done against the godown table.
            for (int j = 0; j < all_Godown_details.size(); j++) {
                String godownid = all_Godown_details.get(j).getgodown_id();
                String godownname = all_Godown_details.get(j).getgodown_name();

                if (godownid.equals(godown_id)) {
                    godown_namelist.add(godownname);
                    System.out.println("#####idlist6==" + godownname);
                    break;
                }

            }
            if (godown_namelist.size() <= i) {
                godown_namelist.add("");
            }
            dbhandle.close();
            // Serial numbers start at 1, so the third order (i = 2) gets "3".
            int j=i+1;
            sr_id_list.add(j+"");
            order_id_list.add(order_id);
            order_date_list.add(date);
            delever_to_list.add(deleverto);
            System.out.println("####Emp_id==" + j);
            System.out.println("####Emp_id1==" + order_id);
            System.out.println("####Emp_id2==" + date);
            System.out.println("####Emp_id3==" + deleverto);

        }
        dbhandle.close();
        offline_adapter=new Offline_Adapter(this,order_id_list,sr_id_list,delar_namelist,godown_namelist,delever_to_list,order_date_list);
        list.setAdapter(offline_adapter);

        // Zero orders means all six lists are empty and the adapter has no rows.
        if((list.getAdapter().getCount())<1)
        {
            alertMessage("No Record Found.!");
        }
    }
    public boolean onOptionsItemSelected(MenuItem menuitem) {
        if (menuitem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuitem);
    }
    void alertMessage(String msg) {
        final Dialog dialog = new Dialog(Offline_Take_Order_Activity.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv_custName = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_custName.setText(""+msg);
        // The popup_window layout has two buttons; hiding cancel leaves close as the only way out,
        // and close also finishes the activity.
        final Button btn_close = (Button) dialog.findViewById(R.id.cancel);
        btn_close.setVisibility(View.GONE);
        final Button button = (Button) dialog.findViewById(R.id.close);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Finishing before dismissing leaves the screen along with the popup.
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
