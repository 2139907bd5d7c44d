/*
 * Lists orders as rows showing a 1-based number and a customer name, each with an info button and
 * a DELETE button. Info stores the row's verify id in Verify_Id and opens Fa_View_Order with every
 * field of that order as extras. DELETE stores the row's order id in Order_Id and asks for
 * confirmation; Yes runs Delete_Product, which posts the id and, on the exact success text,
 * reopens Activity_Todays_Order, otherwise it shows a one-button notice. The tasks read Order_Id,
 * Verify_Id and networkUtils from the adapter at run time, so a row click must set them first, and
 * both tasks share the pDialog field.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.solnevo.flyct.agriInsta.Activity_Todays_Order;
import com.solnevo.flyct.agriInsta.Fa_View_Order;
import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Emporder_List_Adapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater = null;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    private ArrayList<String> detail_id_list;
    private ArrayList<String> detail_name_list;
    /**
     * Every list is parallel to detail_id_list and read at the same row position.
     */
    private ArrayList<String> verify_id_list,emp_orderdate_list,emp_orderstatus_list,dealer_name_list,godown_list,deliverto_list;

    /**
     * Verify_Id is written by the info click and read later by verifyOrder.
     */
    String ordID,Verify_Id;

    TextView detail_ID, detail_Name;

    Button img_Info,img_Dealer;

    /**
     * Holds the id from the last row whose DELETE button was pressed; Delete_Product reads it when
     * it runs.
     */
    String Order_Id;

    /**
     * Lists arrive as ids, names, order dates, statuses, dealer names, godowns, deliver-to values
     * and verify ids; each needs an entry at every position of the id list.
     */
    public Emporder_List_Adapter(Activity a, ArrayList<String> id, ArrayList<String> name, ArrayList<String> orderdate, ArrayList<String> orderstatus, ArrayList<String> dealername, ArrayList<String> gdwon, ArrayList<String> todeliver, ArrayList<String> vid) {
        activity = a;
        this.verify_id_list = vid;
        this.detail_id_list = id;
        this.detail_name_list = name;
        this.emp_orderdate_list = orderdate;
        this.emp_orderstatus_list = orderstatus;
        this.dealer_name_list = dealername;
        this.godown_list = gdwon;
        this.deliverto_list = todeliver;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return detail_id_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Unlike getItemId, this returns the order id string stored at that position.
        return detail_id_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and convertView is ignored, so no text or listener
        // carries over from another row.
        View vi = inflater.inflate(R.layout.emporder_list_item_row, null);

        // Each bind replaces this instance, and the AsyncTasks below use whichever instance was
        // set last.
        networkUtils = new NetworkUtils();

        detail_ID = (TextView) vi.findViewById(R.id.tv_id);
        detail_Name = (TextView) vi.findViewById(R.id.tv_name);
        img_Info = (Button) vi.findViewById(R.id.img_info);
        img_Dealer = (Button) vi.findViewById(R.id.img_dealer);

        // Shows position plus one, so the first row reads "1"; it is not the order id.
        detail_ID.setText("" + (i + 1));
        detail_Name.setText("" + detail_name_list.get(i));

        img_Info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stored in the field for verifyOrder and also sent below as the "Verify_Id"
                // extra.
                Verify_Id = verify_id_list.get(i);

                Intent intent = new Intent(activity, Fa_View_Order.class);
                intent.putExtra("id", detail_id_list.get(i));
                intent.putExtra("cust_name", detail_name_list.get(i));
                intent.putExtra("date", emp_orderdate_list.get(i));
                intent.putExtra("status", emp_orderstatus_list.get(i));
                intent.putExtra("DealerName", dealer_name_list.get(i));
                intent.putExtra("godown", godown_list.get(i));
                intent.putExtra("deliverto", deliverto_list.get(i));
                intent.putExtra("Verify_Id", Verify_Id);
                activity.startActivity(intent);
                // Finishing removes the list from the back stack after Fa_View_Order starts.
                activity.finish();
            }
        });

        // This label is set in code and replaces any text from the layout.
        img_Dealer.setText("DELETE");
        img_Dealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id is captured at click time; nothing is deleted unless Yes is pressed in
                // the dialog that follows.
                Order_Id = detail_id_list.get(i);
                Delete_Farmer_Report("Do you want to delete this order ?");

            }
        });
        return vi;
    }


    /**
     * Reuses popup_window as a confirmation, relabelling its buttons Yes and No; it cannot be
     * cancelled, so the user must press one of them.
     */
    void Delete_Farmer_Report(String kk) {

        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Welcome");

        dialog.setCancelable(false);

        dialog.setContentView(R.layout.popup_window);
        TextView tv_popup = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_popup.setText("" + kk);
        Button close = (Button) dialog.findViewById(R.id.close);
        close.setText("Yes");
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setText("No");

        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // The request runs in the background and its own progress dialog appears, while
                // this confirmation closes right away.
                new Delete_Product().execute();

                dialog.dismiss();

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                dialog.dismiss();

            }
        });


        dialog.show();
    }

    /**
     * Same popup with the cancel button hidden; its button opens Activity_Todays_Order, finishes
     * this activity and closes the popup.
     */
    void alertFarmerLogin2(String kk) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCancelable(false);

        dialog.setContentView(R.layout.popup_window);
        TextView tv_popup = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_popup.setText("" + kk);
        Button close = (Button) dialog.findViewById(R.id.close);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);

        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent intent = new Intent(activity, Activity_Todays_Order.class);
                activity.startActivity(intent);
                activity.finish();

                dialog.dismiss();

            }
        });
    }

    /**
     * One-button notice whose button only dismisses; Delete_Product uses it to report a failed
     * delete.
     */
    void alertFarmerNotLogin2(String kk) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCancelable(false);

        dialog.setContentView(R.layout.popup_window);
        TextView tv_popup = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_popup.setText("" + kk);
        Button close = (Button) dialog.findViewById(R.id.close);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);

        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                dialog.dismiss();

            }
        });


        dialog.show();
    }

    /**
     * Sends Verify_Id as order_verify_id and reopens Activity_Todays_Order only if the response's
     * "result" field is exactly "verify Order".
     */
    public class verifyOrder extends AsyncTask<String, Void, Void> {

        JSONObject data;
        String Result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Writes the shared pDialog field, which Delete_Product also creates in its own
            // onPreExecute.
            pDialog = new ProgressDialog(activity);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            try {
                nameValuePairs.add(new BasicNameValuePair("order_verify_id", Verify_Id));

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {

                // Any network, JSON parsing or missing-key exception is caught just below and
                // leaves Result null.
                String jsn = networkUtils.getNormalResponce("https://api.example/web_services/area_manager/verify_order.php?", nameValuePairs);

                Log.i("##", "##" + jsn);

                data = new JSONObject(jsn);

                Result = data.getString("result");

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result2) {
            super.onPostExecute(result2);
            pDialog.dismiss();

            // Result stays null when the request failed
            if ("verify Order".equals(Result)) {
                Intent intent = new Intent(activity, Activity_Todays_Order.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                Toast.makeText(activity, "Can not Verify Order...", Toast.LENGTH_LONG).show();
            }

        }
    }


    public class Delete_Product extends AsyncTask<String, Void, Void> {

        JSONObject data, sendData;
        /**
         * Starting at "" lets the equals check in onPostExecute run safely when the request throws
         * before success is assigned.
         */
        String success = "", status = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(activity);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            try {
                nameValuePairs.add(new BasicNameValuePair("ord_id", Order_Id));

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                Log.i("", "##" + nameValuePairs.toString());

                // A failed request, a response that is not a JSON object, or a missing key all
                // reach the catch below, leaving success as "".
                String jsn = networkUtils.getNormalResponce("https://api.example/web_services/delete_order.php?", nameValuePairs);

                Log.i("##", "##" + jsn);

                data = new JSONObject(jsn);

                // The key is spelled "Sucess", and the lookup is case-sensitive, so it must match
                // the response exactly.
                success = data.getString("Sucess");

                System.out.println("#####success=======" + success);
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result2) {
            super.onPostExecute(result2);

            // Dismisses only if the dialog is still on screen.
            if (pDialog.isShowing())
                pDialog.dismiss();

            System.out.println("## status:" + status);

            // Needs the exact text "Sucessfully deleted"; any other value, including "" after a
            // failure, shows the notice instead.
            if (success.equals("Sucessfully deleted")) {
                Intent intent = new Intent(activity, Activity_Todays_Order.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                alertFarmerNotLogin2("Order Is Not Delete...!!!!");
            }
        }
    }

}
