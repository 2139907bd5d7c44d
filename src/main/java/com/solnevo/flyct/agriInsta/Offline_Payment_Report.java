/*
 * Lists payments stored offline together with each payment's customer name. onCreate first checks
 * that the customer table has rows and otherwise asks the user to download offline data. For each
 * cash row it searches a fresh read of the customer table by id, then fills parallel lists that go
 * to Offline_Payment_Adapter. Both empty cases end in a dialog whose Ok button finishes the
 * activity.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Offline_Payment_Adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.Cash;
import database.Customer;
import database.SQLiteAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

public class Offline_Payment_Report extends AppCompatActivity {
    TextView txt_name;
    SQLiteAdapter dbhandle;
    ListView list;
    Toolbar toolbar;
    JSONObject jobj = null;
    /**
     * Parallel lists indexed by payment row; the adapter reads position i from each one.
     */
    ArrayList<Integer> pay_id_list = new ArrayList<Integer>();
    ArrayList<String> delear_name_list = new ArrayList<String>();
    ArrayList<String> customer_name_list = new ArrayList<String>();
    ArrayList<String> date_list=new ArrayList<>();
    ArrayList<String> payby_list=new ArrayList<>();
    ArrayList<String> amount_list=new ArrayList<>();
    NetworkUtils networkUtils;
    Offline_Payment_Adapter adapter;
    /**
     * Overwritten during the customer scan, so they hold the last customer examined, not
     * necessarily the matched one.
     */
    String Cust_name,cust_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline__payment__report);

        toolbar =(Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txt_name=(TextView)findViewById(R.id.txt_name);
        txt_name.setText("Offline Payment");
        dbhandle=new SQLiteAdapter(getApplicationContext());
        list= (ListView)findViewById(R.id.listView);
        networkUtils=new NetworkUtils();

        dbhandle.openToRead();
        int count=dbhandle.Get_Total_Customer();
        dbhandle.close();
        // A zero customer count is treated as offline data not yet downloaded, before payments are
        // even read.
        if(count>0) {
            dbhandle.openToRead();
            ArrayList<Cash> cash_details = dbhandle.retrieveAllCash();
            System.out.println("####size" + cash_details.size());
            // The adapter lists are parallel by index. customer_name_list gets one entry per
            // payment: the first matching customer's name, or an empty string when none matches.
            for (int i = 0; i < cash_details.size(); i++) {
                int PayId=cash_details.get(i).getpay_id();
                String cust_id = cash_details.get(i).getCust_id();
                String Date=cash_details.get(i).getpay_date();
                System.out.println("####size"+Date);
                String Payby=cash_details.get(i).getpay_by();
                System.out.println("####size"+Payby);
                 String Amount = cash_details.get(i).getamt();
                dbhandle.openToRead();
                // The whole customer table is read again for every payment, so the work grows with
                // payments times customers.
                ArrayList<Customer> all_User_details = dbhandle.retrieveAllCustomer();
                String matched_name = "";
                for (int j = 0; j < all_User_details.size(); j++) {
                     this.cust_id = all_User_details.get(j).getcustomer_id();
                    Cust_name = all_User_details.get(j).getcustomer_name();

                    // String equals, so ids must match exactly: "12" does not match "012".
                    if (this.cust_id.equals(cust_id)) {
                        matched_name = Cust_name;
                        break;
                    }

                }
                dbhandle.close();
                customer_name_list.add(matched_name);
                // Despite the list's name, this holds the payment's customer id, not a name.
                delear_name_list.add(cust_id);
                pay_id_list.add(PayId);
                date_list.add(Date);
                payby_list.add(Payby);
                amount_list.add(Amount);
            }
            dbhandle.close();
            adapter=new Offline_Payment_Adapter(this,pay_id_list,delear_name_list,date_list,payby_list,customer_name_list,amount_list);
            list.setAdapter(adapter);
            // Reached when customers exist but there are no cash rows.
            if((list.getAdapter().getCount())<1)
            {
                alertMessage("No Record Found.!");
            }
        }
        else
        {
            alertMessage("First Download Offline Data...!!!");

        }

    }
    void alertMessage(String msg) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(Offline_Payment_Report.this);
        // Concatenating with "" turns a null msg into the text "null".
        builder.setMessage(""+msg);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which)
            {
                // Ok is the dialog's only button, and pressing it closes the report.
                finish();
            }
        });
        builder.show();
    }
    public boolean onOptionsItemSelected(MenuItem menuitem) {
        if (menuitem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuitem);
    }
}
