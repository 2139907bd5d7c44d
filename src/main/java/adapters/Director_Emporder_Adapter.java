/*
 * Binds a list of orders, held as parallel string lists indexed by row, into rows that show the
 * order id, date, status, customer id and one employee name. Tapping a row's view-order text opens
 * View_Order_Details with that row's values. The nested GetOrderDetails task fetches one order's
 * product lines from a web service, turns each into a Packages entry, and hands them to a
 * Director_Vieworder_Adapter on the UI thread. The task reads the networkUtils and Order_id fields
 * that getView sets, so a row must be bound before it runs, and it sends the id of whichever row
 * was bound or clicked last.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;
import com.solnevo.flyct.agriInsta.View_Order_Details;

import database.Packages;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Director_Emporder_Adapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private Activity activity;
    private ArrayList<String> Order_Id_List, Order_Title_List, Order_Date_List, Order_Status_List, Order_vat_List, Order_Discount_List, Cust_Id_List;
    TextView Txt_Dealername, Txt_vieworder, Txt_orderstatus, Txt_date, Txt_OrderId, Txt_Empname, Txt_Dealername1, Txt_Empname1;
    private ProgressDialog pDialog;
    private Typeface tf;
    ListView listview_mix;
    NetworkUtils networkUtils;
    /**
     * Filled by GetOrderDetails in the background and passed to the detail adapter in
     * onPostExecute; each run of doInBackground replaces it with a new list.
     */
    ArrayList<Packages> mixList = new ArrayList();
    Director_Vieworder_Adapter selectMix_Adaptor;
    /**
     * Order_id is overwritten on every getView call and every click, so it holds the id of the
     * most recently bound or clicked row.
     */
    String Order_id, Emp_Name;


    public Director_Emporder_Adapter(Activity a,
                                     ArrayList<String> Order_Id_List,
                                     ArrayList<String> Order_Title_List,
                                     ArrayList<String> Order_Date_List,
                                     ArrayList<String> Order_Status_List,
                                     ArrayList<String> Order_vat_List,
                                     ArrayList<String> Order_Discount_List,
                                     ArrayList<String> Cust_Id_List,
                                     String Emp_Name) {

        this.activity = a;
        this.Order_Id_List = Order_Id_List;
        this.Order_Title_List = Order_Title_List;
        this.Order_Date_List = Order_Date_List;
        this.Order_Status_List = Order_Status_List;
        this.Order_vat_List = Order_vat_List;
        this.Order_Discount_List = Order_Discount_List;
        this.Cust_Id_List = Cust_Id_List;
        this.Emp_Name = Emp_Name;
        tf = Typeface.createFromAsset(activity.getAssets(), "Calibri.ttf");
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        // Row count comes from the date list, so the id, status and customer-id lists must hold at
        // least as many entries or getView throws IndexOutOfBoundsException.
        return Order_Date_List.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than order data; row values are read straight from
        // the lists.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row is reused as is; every text below is set again, so no value from its
        // previous position remains.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.director_emporder, null);
        }
        // A new NetworkUtils is made on each bind, and GetOrderDetails uses whichever instance was
        // set last.
        networkUtils = new NetworkUtils();
        // The TextView fields are shared by all rows and are pointed at this row's views before
        // being filled.
        Txt_OrderId = (TextView) vi.findViewById(R.id.Txt_Orderid);
        Txt_date = (TextView) vi.findViewById(R.id.txt_date);
        Txt_Empname = (TextView) vi.findViewById(R.id.txt_employeename);
        Txt_Dealername = (TextView) vi.findViewById(R.id.txt_dealername1);
        Txt_vieworder = (TextView) vi.findViewById(R.id.txt_vieworder);
        Txt_orderstatus = (TextView) vi.findViewById(R.id.txt_status);
        Txt_Empname1 = (TextView) vi.findViewById(R.id.txt_Empname);
        Txt_Dealername1 = (TextView) vi.findViewById(R.id.txt_dealername);
        Txt_OrderId.setText(Order_Id_List.get(position));
        Txt_date.setText(Order_Date_List.get(position));
        Txt_orderstatus.setText(Order_Status_List.get(position));
        Txt_Dealername.setText(Cust_Id_List.get(position));
        // Every row shows the same employee name given to the constructor.
        Txt_Empname.setText(Emp_Name);
        Order_id = Order_Id_List.get(position);
        // The final position is captured by the listener, so each click reads its own row's index
        // even after the shared fields have moved on to other rows.
        Txt_vieworder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Order_id = Order_Id_List.get(position);

                Intent in = new Intent(activity, View_Order_Details.class);
                // "Id" and "Order_Id" carry the same value.
                in.putExtra("Id", Order_id);
                in.putExtra("Cust_Id", Cust_Id_List.get(position));
                in.putExtra("Order_Id", Order_Id_List.get(position));
                in.putExtra("Order_Date", Order_Date_List.get(position));
                in.putExtra("Order_Status", Order_Status_List.get(position));
                activity.startActivity(in);

            }
        });

        return vi;
    }

    private void addToMix(Packages prPackages) {
        selectMix_Adaptor.add(prPackages);
    }

    public class GetOrderDetails extends AsyncTask<String, Void, Void> {

        JSONObject sendData;
        JSONObject data;
        boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
            pDialog = new ProgressDialog(activity);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(String... arg0) {

            mixList = new ArrayList<Packages>();
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            try {

                nameValuePairs.add(new BasicNameValuePair("ord_id", Order_id));


            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                Log.i("", "##" + nameValuePairs.toString());
                String responseStr = networkUtils.getNormalResponce("https://orders.example/web_services/director/director_view_order_detail.php?", nameValuePairs);
                Log.i("##", "##" + responseStr);

                // The response must be an object whose "report" array holds objects with string
                // fields product_name, product_qty and product_rate; the loop index becomes each
                // Packages id.
                data = new JSONObject(responseStr);
                JSONArray jArray = data.getJSONArray("report");

                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jb = jArray.getJSONObject(i);
                    String Pk_name = jb.getString("product_name");
                    String Qty = jb.getString("product_qty");
                    String Rate = jb.getString("product_rate");
                    Packages packages = new Packages(i, Pk_name, "Mix", Rate, "", Qty);
                    mixList.add(packages);
                }

            } catch (Exception e) {
                // Any network or JSON error ends up here and sets failed; entries parsed before
                // the error remain in mixList.
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

            // After the failure toast the method still goes on, so any partly parsed entries are
            // still added.
            if (failed) {
                Toast.makeText(activity, "Unable to load order details", Toast.LENGTH_SHORT).show();
            }

            System.out.println("## mixList:" + mixList);

            // Items are added here because onPostExecute runs on the UI thread, where the adapter
            // can be changed.
            for (int i = 0; i < mixList.size(); i++) {
                addToMix(mixList.get(i));
            }

        }
    }


}
