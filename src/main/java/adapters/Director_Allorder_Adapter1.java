/*
 * Backs a striped list of orders from eight parallel string lists, showing id, date, status,
 * employee, dealer, amount and delivery name per row, and opens Order_Details when a row is
 * tapped. getView colors the status and row background on each call and passes the row's order
 * fields to the next screen as intent extras. An inner GetAll_Order task fetches an order's
 * products and appends them through addToMix to selectMix_Adaptor. It uses the shared Order_id,
 * networkUtils, mixList and pDialog fields as its inputs and outputs.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import classes.NetworkUtils;

import com.solnevo.flyct.agriInsta.Order_Details;
import com.solnevo.flyct.agriInsta.R;

import database.Packages;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Director_Allorder_Adapter1 extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater = null;
     private Typeface tf;
     TextView Txt_OrderId,Txt_date,Txt_Empname,Txt_Dealername,Txt_vieworder,Txt_orderstatus,Txt_Empname1,Txt_Dealername1,Txt_Amount,Txt_Status,Txt_Deliverto;
     /**
      * Parallel lists indexed by row. getCount uses Order_Date_List, so each of the others must be
      * at least that long, including godown names, which are only read when a row is tapped.
      */
     private ArrayList<String> Order_Id_List,Order_Date_List,Cust_name_List,Emp_name_List,Order_Status_List,Order_Amount_List,Order_Godownname_List,Order_Delevername_List;
     NetworkUtils networkUtils;
     private ProgressDialog pDialog;
     String Order_id;
     LinearLayout Top_Linear;
     ListView listview_mix;
     Director_Vieworder_Adapter selectMix_Adaptor;
     ArrayList<Packages> mixList = new ArrayList<Packages>();
    public Director_Allorder_Adapter1(Activity activity, ArrayList<String> OrderId_List, ArrayList<String> Date_List, ArrayList<String> cust_name_List, ArrayList<String> Empname_List, ArrayList<String> OrderStatus_list, ArrayList<String> OrderAmount_list, ArrayList<String> godownname_list, ArrayList<String> delevername_list) {
        this.activity = activity;
        Order_Amount_List=OrderAmount_list;
        Order_Id_List=OrderId_List;
        Order_Date_List=Date_List;
        Cust_name_List=cust_name_List;
        Emp_name_List=Empname_List;
        Order_Status_List=OrderStatus_list;
        Order_Godownname_List=godownname_list;
        Order_Delevername_List=delevername_list;
        tf = Typeface.createFromAsset(activity.getAssets(), "Calibri.ttf");
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return Order_Date_List.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the order's data.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null)
            vi = inflater.inflate(R.layout.director_allorder1, null);
        // Recreated on each getView call; the inner task's network call goes through whichever
        // instance was assigned last.
        networkUtils=new NetworkUtils();
        Txt_OrderId=(TextView)vi.findViewById(R.id.Txt_Orderid);
        Txt_date=(TextView)vi.findViewById(R.id.txt_date);
        Txt_Empname=(TextView)vi.findViewById(R.id.txt_employeename);
        Txt_Dealername=(TextView)vi.findViewById(R.id.txt_dealername1);
        Txt_vieworder=(TextView)vi.findViewById(R.id.txt_vieworder);
        Txt_orderstatus=(TextView)vi.findViewById(R.id.txt_status);
        Txt_Empname1=(TextView)vi.findViewById(R.id.txt_Empname);
        Txt_Dealername1=(TextView)vi.findViewById(R.id.txt_dealername);
        Top_Linear=(LinearLayout)vi.findViewById(R.id.Top_Linear);
        Txt_Amount=(TextView)vi.findViewById(R.id.Txt_Amount);
        Txt_Status=(TextView)vi.findViewById(R.id.Txt_Status);
        Txt_Deliverto=(TextView)vi.findViewById(R.id.Txt_Deliverto);

        Txt_OrderId.setText(Order_Id_List.get(position));
        Txt_date.setText(Order_Date_List.get(position));
        Txt_Status.setText(Order_Status_List.get(position));
        Txt_Empname.setText(Emp_name_List.get(position));
        Txt_Dealername.setText(Cust_name_List.get(position));
        Txt_Amount.setText(Order_Amount_List.get(position));
        Txt_Deliverto.setText(Order_Delevername_List.get(position));
        // Only an exact, case-sensitive "Pending" turns the status red; any other value, including
        // "pending", is shown in green.
        if (Order_Status_List.get(position).equals("Pending")){
            Txt_Status.setTextColor(Color.parseColor("#ff0000"));
        }else {
            Txt_Status.setTextColor(Color.parseColor("#11681e"));
        }

        // Both colors are set on every call because a recycled row keeps the background of the
        // position it last showed. For example, rows 0 and 2 get the light grey and row 1 gets
        // white.
        if (position % 2 == 0) {
            vi.setBackgroundColor(Color.parseColor("#ecf0f1"));
        } else {
            vi.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // The whole row is the click target, and the listener reads the lists at the captured
        // position when tapped, not at bind time.
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity,Order_Details.class);
                // The order id is sent twice, under "id" and "ordid", and the godown name travels
                // only through this extra because the row does not show it.
                intent.putExtra("id",Order_Id_List.get(position));
                intent.putExtra("ordid",Order_Id_List.get(position));
                intent.putExtra("date",Order_Date_List.get(position));
                intent.putExtra("status",Order_Status_List.get(position));
                intent.putExtra("DealerName",Cust_name_List.get(position));
                intent.putExtra("GodownName",Order_Godownname_List.get(position));
                intent.putExtra("DeleveredTo",Order_Delevername_List.get(position));
                activity.startActivity(intent);
            }
        });
        return vi;
    }

    private void addToMix(Packages mix){
        selectMix_Adaptor.add(mix);
    }


    /**
     * Fetches the products of the order held in Order_id and appends them via addToMix. Unlike the
     * other order adapter's task it records no failure, so an error leaves whatever entries were
     * parsed before it.
     */
    public class GetAll_Order extends AsyncTask<String,Void,Void> {

        String success="",status="";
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
            // Reset on the background thread each run; onPostExecute reads the field after this
            // assignment has finished.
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

                JSONArray jsArray1=data.getJSONArray("report");
                for(int i=0;i<jsArray1.length();i++) {
                    JSONObject jsonObject = jsArray1.getJSONObject(i);
                    // The position comes from the entry's tvalue string parsed as int, so "3"
                    // gives 3. A non-numeric value throws NumberFormatException, which the catch
                    // below turns into a printed message, ending the loop.
                    int pos=Integer.parseInt(jsonObject.getString("tvalue"));
                    String pktName=jsonObject.getString("product_title");
                    String quantity=jsonObject.getString("product_qty");
                    String price=jsonObject.getString("product_rate");
                    // The product type comes from tname instead of a fixed label.
                    String ProdType=jsonObject.getString("tname");

                    mixList.add(new Packages(pos, pktName,ProdType, price,"",quantity));
                }

            } catch (Exception e) {
                // Errors are only printed; mixList keeps the entries added before the failure, and
                // onPostExecute still adds them.
                System.out.println("Error in http connection "+e.toString());
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The progress dialog is dismissed whether or not the fetch succeeded.
            if(pDialog.isShowing())
            {pDialog.dismiss();}
            System.out.println("## mixList:"+mixList);
            for(int k=0;k<mixList.size();k++){
                addToMix(mixList.get(k));
            }

        }
    }
}
