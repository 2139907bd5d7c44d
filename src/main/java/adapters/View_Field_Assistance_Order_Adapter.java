/*
 * Shows one row per order from parallel string lists and lets the user either open that order's
 * detail screen or delete the order through a remote service. Tapping a row's status text saves
 * that row's order id in a shared field and asks for confirmation. A Yes starts Delete_Product,
 * which posts the id in the background, reads the reply and then shows one of two result dialogs.
 * A successful delete relaunches the order list screen and finishes the current activity, and
 * opening an order's details also finishes it. The pending order id, network helper and progress
 * dialog are adapter fields, so they hold whatever the last tap or drawn row set.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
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

import com.solnevo.flyct.agriInsta.Fa_View_Order;
import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;
import com.solnevo.flyct.agriInsta.View_Field_Assistance_Order;

import database.Packages;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class View_Field_Assistance_Order_Adapter extends BaseAdapter {
    private Activity activity;

    ArrayList<Packages> mixList = new ArrayList<Packages>();
    Director_Vieworder_Adapter1 selectMix_Adaptor;
    ListView listview_mix;
    /**
     * Order_Id holds the id chosen by the last status tap; Delete_Product reads this field instead
     * of taking the id as a parameter.
     */
    String Order_id,Order_Id;
    private LayoutInflater inflater = null;
    /**
     * Parallel lists read at the same index in getView, so each must hold at least as many entries
     * as the date list that sets the row count.
     */
    private ArrayList<String> Order_Id_List,Order_Date_List,Cust_name_List,Emp_name_List,Order_Status_List,Godown_Name_List,Delivered_To_List;
    private Typeface tf;
    TextView Txt_OrderId,Txt_date,Txt_Empname,Txt_Dealername,Txt_vieworder,Txt_orderstatus,Txt_Empname1,Txt_Dealername1;
    /**
     * Replaced with a new instance on every getView call; Delete_Product uses whichever instance
     * was created last, and one always exists because a delete can only start from a drawn row.
     */
    NetworkUtils networkUtils;

    /**
     * Created in Delete_Product's onPreExecute and dismissed in its onPostExecute.
     */
    private ProgressDialog pDialog;


    public View_Field_Assistance_Order_Adapter(Activity a, ArrayList<String> order_Id_List,
            ArrayList<String> order_Date_List,
            ArrayList<String> cust_name_List, ArrayList<String> emp_name_List, ArrayList<String> order_Status_List,ArrayList<String> godown_Name_List, ArrayList<String> delivered_To_List) {

        activity = a;
        Order_Id_List=order_Id_List;
        Order_Date_List = order_Date_List;
        Cust_name_List = cust_name_List;
        Emp_name_List = emp_name_List;
        Order_Status_List = order_Status_List;
        Godown_Name_List = godown_Name_List;
        Delivered_To_List = delivered_To_List;


        tf = Typeface.createFromAsset(activity.getAssets(), "Calibri.ttf");

        inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The row count comes from the date list alone; the other lists are indexed up to this count.
     */
    public int getCount() {
        return Order_Date_List.size();
    }

    /**
     * Returns the position itself, not the order data at that position.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses convertView when the list offers one, otherwise inflates the row layout; in both
     * cases every text and click listener is set again, so a recycled row shows only the new
     * position's data.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null)
            vi = inflater.inflate(R.layout.fa_order, null);
        networkUtils = new NetworkUtils();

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
        Txt_Empname.setText(Emp_name_List.get(position));
        Txt_Dealername.setText(Cust_name_List.get(position));

        // The status text is the delete trigger: the row's id goes into Order_Id before the
        // confirmation opens, because the task reads that field once it runs.
        Txt_orderstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Order_Id=Order_Id_List.get(position);
                Delete_Farmer_Report("Do you want to delete this order ?");

            }
        });

        // Sends every column of the row to the detail screen, then finishes this activity, so Back
        // from the detail screen does not return to this list.
        Txt_vieworder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, Fa_View_Order.class);
                intent.putExtra("id", Order_Id_List.get(position));
                intent.putExtra("cust_name", Emp_name_List.get(position));
                intent.putExtra("DealerName", Cust_name_List.get(position));
                intent.putExtra("date", Order_Date_List.get(position));
                intent.putExtra("status", Order_Status_List.get(position));
                intent.putExtra("godown", Godown_Name_List.get(position));
                intent.putExtra("deliverto", Delivered_To_List.get(position));
                // The list size travels as a string, e.g. "12" for twelve orders.
                intent.putExtra("Size","" + Order_Date_List.size());
                activity.startActivity(intent);
                activity.finish();
            }
        });
        return vi;
    }

    /**
     * Confirmation dialog that Back cannot close; Yes starts the delete task and No only closes
     * the dialog.
     */
    void Delete_Farmer_Report(String Error){

        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv_content = (TextView)dialog.findViewById(R.id.tv_popup);
        tv_content.setText("" +Error);

        final Button Close = (Button) dialog.findViewById(R.id.close);
        // The shared popup layout's two buttons are relabelled here as Yes and No.
        Close.setText("Yes");
        final Button Cancel = (Button) dialog.findViewById(R.id.cancel);
        Cancel.setText("No");

        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // execute runs onPreExecute at once on this thread, so the progress dialog is
                // already showing when the confirmation is dismissed.
                new Delete_Product().execute();
                dialog.dismiss();
            }
        });

        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Success dialog with its second button hidden; closing it relaunches
     * View_Field_Assistance_Order and finishes this activity, so the order list is loaded again.
     */
    void alertFarmerLogin2(String Error){

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv_content = (TextView)dialog.findViewById(R.id.tv_popup);
        tv_content.setText("" +Error);

        final Button Close = (Button) dialog.findViewById(R.id.close);
        final Button Cancel = (Button) dialog.findViewById(R.id.cancel);
        Cancel.setVisibility(View.GONE);

        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, View_Field_Assistance_Order.class);
                activity.startActivity(intent);
                activity.finish();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Failure dialog using the same popup with one button, which only closes it and leaves the
     * current screen unchanged.
     */
    void alertFarmerNotLogin2(String Error){

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv_content = (TextView)dialog.findViewById(R.id.tv_popup);
        tv_content.setText("" +Error);

        final Button Close = (Button) dialog.findViewById(R.id.close);
        final Button Cancel = (Button) dialog.findViewById(R.id.cancel);
        Cancel.setVisibility(View.GONE);

        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Sends the delete request off the UI thread; the outcome reaches onPostExecute only through
     * the success field.
     */
    public class Delete_Product extends AsyncTask<String, Void, Void> {

        // to hold the parsed json

        JSONObject data, sendData;
        /**
         * Starts empty, so any failure before the reply is parsed leads to the failure dialog.
         */
        String success = "";
        String status = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(activity);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {

            List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
            try {
                // The only form parameter is ord_id, set from Order_Id by the last status tap.
                postParams.add(new BasicNameValuePair("ord_id", Order_Id));
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            // send the order id to the delete service
            try {
                Log.i("", "##" + postParams.toString());
                String url = "https://orders.example/web_services/delete_order.php?";
                // Any exception from the network call, JSON parsing or a missing "Sucess" key is
                // caught below and only printed, which leaves success empty.
                String datas = networkUtils.getNormalResponce(url, postParams);
                Log.i("##", "##" + datas);
                data = new JSONObject(datas);
                success = data.getString("Sucess");
                Log.i("##", "###" + success);

            } catch (Exception e) {
                System.out
                        .println("Error in http connection "+e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();

            System.out.println("## status:" + status);
            // Only the exact reply text "Sucessfully deleted" counts as success; any other text,
            // including the empty value left by a failed request, shows the failure dialog.
            if (success.equals("Sucessfully deleted")){
                alertFarmerLogin2("Order Delete Sucessfully....!!!");
            }
            else{
                alertFarmerNotLogin2("Order Is Not Delete...!!!!");
            }
        }

    }



}
