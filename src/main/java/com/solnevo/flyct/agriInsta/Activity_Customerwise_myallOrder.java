/*
 * Lists one customer's orders. onCreate reads every stored user record, then takes the customer id
 * and name from the launching intent and calls mix, which sets up an adapter that refreshes on
 * each add. With no connection, the rows come from the local dealer order table. Otherwise the
 * GetAll_Order task fetches them from the order service on a background thread and adds them on
 * the main thread when it finishes. MyOrderList is the buffer between loading and display, and a
 * load that never reaches the report array shows a popup whose button closes the screen.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Myall_Order_Adaptor;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.Dealerorder;
import database.MyOrder1;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import network.NetworkUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Customerwise_myallOrder extends AppCompatActivity
{
    Toolbar toolbar;
    ImageView Img_Logo;
    NetworkUtils networkUtils;
    SQLiteAdapter dbhandle;
    Myall_Order_Adaptor myall_order_adaptor;
    private ProgressDialog pDialog;
    ArrayList<MyOrder1> MyOrderList=new ArrayList<MyOrder1>();
    String custid="";
    String address="";
    String mobilenumber="";
    String name="";
    ListView listview_mix;

    @Override

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myall_order);
        toolbar=(Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbhandle=new SQLiteAdapter(getApplicationContext());
        Img_Logo=(ImageView)findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent in= new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(in);
            }
        });

        dbhandle.openToRead();
        ArrayList<User> Userlist=dbhandle.retrieveAllUser();
        System.out.println("## userdata size:"+Userlist.size());
        // The loop keeps the last stored user's values. custid and name are replaced from the
        // intent below, so only the mobile number and address from this record remain.
        for(int i=0;i<Userlist.size();i++)
        {
            custid=Userlist.get(i).getCust_id();
            mobilenumber=Userlist.get(i).getCust_contact();
            address=Userlist.get(i).getCust_addr();
            name=Userlist.get(i).getCust_name();
            System.out.println("## custid:"+custid);
        }

        dbhandle.close();

        networkUtils=new NetworkUtils();
        Intent intent=getIntent();
        // The intent must carry extras. The id extra is the customer key for both the local lookup
        // and the request.
        custid= intent.getExtras().getString("id");
        System.out.println("####custid"+custid);
        name= intent.getExtras().getString("cust_name");
        TextView text3=(TextView) findViewById(R.id.text3);
        text3.setText(name);
        mix();
    }

    void mix()
    {
        listview_mix=(ListView)findViewById(R.id.mixlistview);
        // The adapter is attached empty, and setNotifyOnChange(true) makes each add refresh the
        // list, so rows appear as addToMix is called.
        myall_order_adaptor = new Myall_Order_Adaptor(this,R.layout.notification_row);
        listview_mix.setAdapter(myall_order_adaptor);
        myall_order_adaptor.setNotifyOnChange(true);
        myall_order_adaptor.notifyDataSetChanged();

        if( NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Not connected to Internet") )//not connected
        {
            Toast.makeText(getApplicationContext(),"Please Check Internet Connection!!!",Toast.LENGTH_SHORT).show();
            dbhandle.openToRead();
            ArrayList<Dealerorder> jrList=dbhandle.retrieveDealerorder(custid);
            System.out.println("####size"+jrList.size());
            for(int i=0;i<jrList.size();i++)
            {
                String orderid=jrList.get(i).getorder_id();
                String title=jrList.get(i).getreport_title();
                String status=jrList.get(i).getstatus();
                String orderdate=jrList.get(i).getdate();
                // Local rows carry only id, title, status and date. The loop index becomes the
                // first argument and the other fields are empty strings.
                MyOrderList.add(new MyOrder1(i,title,orderdate,"",status,orderid,"",""));
            }
            dbhandle.close();
            for (int i=0;i<MyOrderList.size();i++)
            {
                addToMix(MyOrderList.get(i));
            }

        }
        else
        {
            new GetAll_Order().execute();
        }
        listview_mix.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {

            }
        });
    }
    private void addToMix(MyOrder1 row)
    {
        myall_order_adaptor.add(row);
    }
    /**
     * Hides the soft keyboard for whichever view currently has focus in the given activity.
     */
    public static void hidekeyboard(Activity act)
    {
        InputMethodManager inputManager = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(),
                0);
    }
    /**
     * Shows a popup with the message that cannot be cancelled. Its Close button finishes this
     * activity, so the user goes back to the previous screen.
     */
    void alertMessage(String message)
    {
        final Dialog dialog = new Dialog(Activity_Customerwise_myallOrder.this);
        dialog.requestWindowFeature(getWindow().FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv=(TextView)dialog.findViewById(R.id.tv_popup);

        tv.setText(""+message);
        Button btnClose = (Button)dialog.findViewById(R.id.close);
        btnClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Loads orders off the main thread. onPreExecute and onPostExecute run on the main thread
     * around doInBackground, so only they touch the dialog and the adapter.
     */
    public class GetAll_Order extends AsyncTask<String, Void, Void>
    {
        /**
         * success becomes "1" only once the response parses as JSON with a report array.
         * onPostExecute uses it as the only signal for the error popup.
         */
        String success="";
        String status="";
        JSONObject data,sendData;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_Customerwise_myallOrder.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... data1)
        {
            // A fresh list is assigned so the background load does not append to rows added
            // earlier.
            MyOrderList=new ArrayList<MyOrder1>();
            List<NameValuePair> list = new ArrayList<NameValuePair>();
            try
            {
                list.add(new BasicNameValuePair("cust_id", custid));
                System.out.println("#####Customer_Id===" + custid);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            try
            {
                Log.i("", "##" + list.toString());
                // A blocking network call, which is why it runs inside doInBackground.
                String res = networkUtils.getNormalResponce("https://farm-services.example/web_services/myorder.php?", list);
                Log.i("##", "##" + res);
                data = new JSONObject(res);

                JSONArray report=data.getJSONArray("report");
                // success is set before the loop, so a bad entry later in the array still counts
                // as success, and the rows parsed before it are shown.
                success="1";
                for (int i = 0; i < report.length(); i++)
                {
                    JSONObject object=report.getJSONObject(i);
                    String ord_title=object.getString("report_title");
                    String ord_id=object.getString("ord_id");
                    String status=object.getString("ord_status");
                    String ord_date=object.getString("ord_date");
                    String dis=object.getString("godown_name");
                    String diliver_to=object.getString("diliver_to");

                    // Every row stores the customer name from the intent, along with the godown
                    // name and deliver-to values from the response.
                    MyOrderList.add(new MyOrder1(i,ord_title,ord_date,name,status,ord_id,dis,diliver_to));

                }
            }
            catch (Exception e)
            {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);

            if (pDialog.isShowing())
                pDialog.dismiss();

            System.out.println("## status:"+status);

            // Any failure before the report array was read, such as no response or invalid JSON,
            // leaves success empty and brings up the popup.
            if (!success.equals("1"))
            {
                alertMessage("Unable to load orders. Please try again.");
            }

            // After such a failure, MyOrderList is still the empty list assigned in
            // doInBackground, so nothing is added.
            for (int i=0;i<MyOrderList.size();i++)
            {
                addToMix(MyOrderList.get(i));
            }

        }
    }
}
