/*
 * Backs a list of orders with five parallel string lists, one row per order, and lets the user
 * open a dialog listing that order's products. getView fills a row and wires its view-order text.
 * A click builds the dialog and its Director_Vieworder_Adapter, stores the row's order id in
 * Order_id, then runs GetAll_Order. The task reads Order_id and networkUtils from the outer
 * adapter, fetches products off the UI thread into mixList, and in onPostExecute hands each one to
 * the dialog's adapter through addToMix. The selectMix_Adaptor, Order_id, mixList and pDialog
 * fields are shared by every row and task, so they hold whatever the latest click set.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;

import database.Packages;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Director_Allorder_Adapter  extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater = null;
     private Typeface tf;
     TextView Txt_OrderId,Txt_date,Txt_Empname,Txt_Dealername,Txt_vieworder,Txt_orderstatus,Txt_Empname1,Txt_Dealername1;
     /**
      * The five lists are parallel: index i of each describes the same order. Every list must have
      * at least as many entries as Order_Date_List, which sets the row count.
      */
     private ArrayList<String> Order_Id_List,Order_Date_List,Cust_name_List,Emp_name_List,Order_Status_List;
     NetworkUtils networkUtils;
     private ProgressDialog pDialog;
     String Order_id;
     ListView listview_mix;
     Director_Vieworder_Adapter selectMix_Adaptor;
     ArrayList<Packages> mixList = new ArrayList<Packages>();
    public Director_Allorder_Adapter(Activity activity, ArrayList<String> OrderId_List, ArrayList<String> Date_List, ArrayList<String> cust_name_List, ArrayList<String> Empname_List, ArrayList<String> OrderStatus_list) {
        this.activity = activity;
        Order_Id_List=OrderId_List;
        Order_Date_List=Date_List;
        Cust_name_List=cust_name_List;
        Emp_name_List=Empname_List;
        Order_Status_List=OrderStatus_list;
        tf = Typeface.createFromAsset(activity.getAssets(), "Calibri.ttf");
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return Order_Date_List.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than order data, so callers of getItem get an Integer
        // equal to i.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row is reused as is; only when none is offered is a fresh director_allorder
        // layout inflated, and the same findViewById lookups run either way.
        if (convertView == null)
            vi = inflater.inflate(R.layout.director_allorder, null);
        // A new NetworkUtils replaces the field on every getView. GetAll_Order uses whichever
        // instance was set last, and one exists because a click can only come from a row that
        // getView already built.
        networkUtils=new NetworkUtils();
        Txt_OrderId=(TextView)vi.findViewById(R.id.Txt_Orderid);
        Txt_date=(TextView)vi.findViewById(R.id.txt_date);
        Txt_Empname=(TextView)vi.findViewById(R.id.txt_employeename);
        Txt_Dealername=(TextView)vi.findViewById(R.id.txt_dealername1);
        Txt_vieworder=(TextView)vi.findViewById(R.id.txt_vieworder);
        Txt_orderstatus=(TextView)vi.findViewById(R.id.txt_status);
        Txt_Empname1=(TextView)vi.findViewById(R.id.txt_Empname);
        Txt_Dealername1=(TextView)vi.findViewById(R.id.txt_dealername);

        Txt_OrderId.setText(Order_Id_List.get(position));
        Txt_date.setText(Order_Date_List.get(position));
        Txt_orderstatus.setText(Order_Status_List.get(position));
        Txt_Empname.setText(Emp_name_List.get(position));
        Txt_Dealername.setText(Cust_name_List.get(position));


        // The listener captures the final position, so the click reads the lists at that row's
        // index even though the Txt_ fields have since been reassigned to other rows.
        Txt_vieworder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.director_vieworder);

                listview_mix=(ListView)dialog.findViewById(R.id.mixlistview);
                // Each click creates a new adapter and stores it in the shared field. addToMix
                // later adds to whatever adapter that field holds when the task finishes, so
                // products land in the dialog opened by the most recent click.
                selectMix_Adaptor=new Director_Vieworder_Adapter(activity, R.layout.notification_row);
                listview_mix.setAdapter(selectMix_Adaptor);
                selectMix_Adaptor.setNotifyOnChange(true);
                selectMix_Adaptor.notifyDataSetChanged();
                dialog.show();

                final TextView editText1 = (TextView) dialog.findViewById(R.id.text1);
                final TextView editText2 = (TextView) dialog.findViewById(R.id.text2);
                final TextView editText3 = (TextView) dialog.findViewById(R.id.text3);
                final TextView editText4 = (TextView) dialog.findViewById(R.id.text4);
                editText1.setText(Emp_name_List.get(position));
                editText2.setText(Cust_name_List.get(position));
                editText3.setText(Order_Date_List.get(position));
                editText4.setText(Order_Status_List.get(position));
                final Button dialogButton = (Button) dialog.findViewById(R.id.btn_ok);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // doInBackground reads Order_id from this field instead of from execute
                // parameters, so it must be set before execute is called.
                Order_id= Order_Id_List.get(position);
                new GetAll_Order().execute();
            }
        });
        return vi;
    }

    private void addToMix(Packages mix){
        selectMix_Adaptor.add(mix);
    }


    /**
     * Fetches the products of the order in Order_id and appends them to the dialog list, with a
     * non-cancelable progress dialog shown from onPreExecute until onPostExecute.
     */
    public class GetAll_Order extends AsyncTask<String,Void,Void> {

        String success="",status="";
        boolean loadFailed=false;
        JSONObject sendData,data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(activity);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... params) {
            // A fresh list per run, so entries from an earlier order are not carried into this
            // one.
            mixList = new ArrayList<Packages>();
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            try {
                nameValuePairs.add(new BasicNameValuePair("ord_id", Order_id));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Log.i("","##"+nameValuePairs.toString());
                String text = networkUtils.getNormalResponce("https://orders.example/web_services/order_product.php?", nameValuePairs);
                Log.i("##","##"+text);
                data =new JSONObject(text);

                // A missing "report" key, or a missing field in any entry, throws a JSONException.
                // That ends the loop, and the load is reported as failed.
                JSONArray jsArray1=data.getJSONArray("report");
                for(int i=0;i<jsArray1.length();i++) {
                    JSONObject jsonObject = jsArray1.getJSONObject(i);
                    // The entry's index in the report array is stored as its position, so the
                    // third product gets 2; the type is fixed as Mix.
                    int pos=i;
                    String pktName=jsonObject.getString("product_title");
                    String quantity=jsonObject.getString("product_qty");
                    String price=jsonObject.getString("product_rate");

                    mixList.add(new Packages(pos, pktName,"Mix", price,"",quantity));
                }

            } catch (Exception e) {
                // Any network or parse failure is printed and flagged, so onPostExecute reports it
                // instead of showing an empty or partial list.
                System.out.println("Error in http connection "+e.toString());
                loadFailed=true;
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The progress dialog is closed before either branch, so it also goes away on failure.
            if(pDialog.isShowing())
            {pDialog.dismiss();}
            System.out.println("## mixList:"+mixList);
            if(loadFailed){
                Toast.makeText(activity, "Unable to load order products", Toast.LENGTH_LONG).show();
                // On failure the dialog's product list stays empty, since nothing is added.
                return;
            }
            // Adding runs here on the UI thread, one Packages at a time, in the order the server
            // returned them.
            for(int k=0;k<mixList.size();k++){
                addToMix(mixList.get(k));
            }

        }
    }
}
