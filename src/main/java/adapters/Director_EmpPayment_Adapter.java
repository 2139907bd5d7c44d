/*
 * Shows a list of payment records and, when a row's view-order text is tapped, fetches that
 * payment's details from a web service and shows them in a dialog. Each row is filled from
 * parallel string lists passed to the constructor, all read at the same position. A tap stores the
 * row's id in Order_id and then starts the allComplents task, which reads that field, parses the
 * reply into adapter fields, and fills a dialog that shows only its cash, cheque or net-banking
 * section. makeJsonGETCustomer is a second path that sends the same id through the Volley queue
 * and fills a simpler detail dialog from its own set of fields. pDialog is shared by both paths;
 * each path creates it before its request and dismisses it when the reply arrives.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solnevo.flyct.agriInsta.AppController;
import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;

import config.CustomRequest;

import database.Packages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adapter over parallel lists in which index i of every list describes the same payment row.
 */
public class Director_EmpPayment_Adapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater = null;
    /**
     * Row data lists. Each is read at the row position, so each must hold at least as many entries
     * as Order_Date_List.
     */
    private ArrayList<String> Order_Id_List;
    private ArrayList<String> Order_Title_List;
    private ArrayList<String> Order_Date_List;
    private ArrayList<String> Order_Status_List;
    private ArrayList<String> Order_Payby_List;
    private ArrayList<String> Order_Payamount_List;
    private ArrayList<String> Order_Discount_List;
    private ArrayList<String> Cust_Id_List;
    Director_Vieworder_Adapter selectMix_Adaptor;
    ListView listview_mix;
    TextView Dealer_Branch_Name;
    TextView Txt_Companyname,Txt_Cheque_Companyname,Txt_Pay_By_cheque,Txt_Cheque_Dealername,Txt_Cheque_Thirdpartydealername,Txt_Cheque_Date,Txt_Cheque_Deposite_Date,Txt_Cheque_Deposite_Location,
            Txt_Cheque_No,Txt_Dealer_Bankname,Txt_Dealer_Branchname,Txt_Dealer_Bankaccount_no,Txt_Cheque_Amount,Txt_Company_Bankname,Txt_Net_Companyname,Txt_Pay_By_net,Txt_Net_Dealername,
            Txt_Netbak_Thirdparty,Txt_Net_Amount,Txt_Paymenttype,Txt_netbank_Bankname,Txt_neftrtgs_no,Txt_NEFT_RTGS_Date,Txt_Payment_Receipt_No,
            Txt_Pay_By,Txt_Amount,Txt_Dealername,Txt_Thirdpartydealername,Txt_Deposite_Location,Txt_Employee1,Txt_Dealername1,Txt_Receipt_Date,Txt_Deposite_Date,Txt_Company_Bank_name;
    LinearLayout Linear_Cheque,Linear_Cash,Linear_Netbanking;
    /**
     * Detail values that doInBackground writes on the worker thread and onPostExecute reads on the
     * UI thread. They keep their values between taps, so a reply with an empty array leaves the
     * previous payment's values in place.
     */
    String Third_Party,Pay_by,Company_Name,Dealer_name,Pay_Remark,Rtgs,Nft,Pay_date,Amount,Bank_Name,Branch_name,Account_No,Deposite_Location,Cheque_Date,
            Company_Bank_Name,Cheque_No,Deposite_Date,Receipto_No,Pay_Collected_By,Nft_Rtgs_On,Pay_Type,Emp_Id,Status;
    /**
     * Payment detail dialog from the latest allComplents run, replaced on each tap.
     */
    Dialog dialog;
    TextView Txt_Employee,Txt_Paymemt_Amount;
    ArrayList<Packages> mixList = new ArrayList<>();
    NetworkUtils networkUtils;
    String Emp_Name;
    /**
     * Payment id of the last tapped row. It is set before a request starts and is read as the
     * pay_id parameter by both request paths.
     */
    String Order_id;
    /**
     * Progress dialog shared by both request paths. Each path creates a new one before its request
     * and dismisses it in its callback.
     */
    private ProgressDialog pDialog;
    private Typeface tf;
    TextView Txt_date,txt_paydate;
    /**
     * The arguments are not in field order: the pay-amount list comes last, after the employee
     * name, so callers must pass it in that position.
     */
    public Director_EmpPayment_Adapter(Activity a, ArrayList<String> order_Id_List, ArrayList<String> order_Title_List,
                                       ArrayList<String> order_Date_List, ArrayList<String> order_Status_List,
                                       ArrayList<String> order_Payby_List, ArrayList<String> order_Discount_List,
                                       ArrayList<String> cust_Id_List, String Emp_Name,
                                       ArrayList<String> order_Payamount_List) {
        this.activity = a;
        this.Order_Id_List = order_Id_List;
        this.Order_Title_List = order_Title_List;
        this.Order_Date_List = order_Date_List;
        this.Order_Status_List = order_Status_List;
        this.Order_Payby_List = order_Payby_List;
        this.Order_Discount_List = order_Discount_List;
        this.Cust_Id_List = cust_Id_List;
        this.Emp_Name = Emp_Name;
        this.Order_Payamount_List = order_Payamount_List;

        tf = Typeface.createFromAsset(activity.getAssets(), "Calibri.ttf");
        // The inflater is taken once here and reused by getView for every new row.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        // The row count comes from the date list alone. If any other list is shorter, getView
        // throws IndexOutOfBoundsException for the missing positions.
        return Order_Date_List.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the row's data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused and only rebound. A new one is inflated with no parent, so
        // layout params from the ListView are not applied to its root.
        View vi = convertView;
        if (vi == null)
            vi = inflater.inflate(R.layout.director_emppayment, null);

        // A fresh NetworkUtils replaces the field on every bind, and the background task uses
        // whichever instance was set last.
        networkUtils = new NetworkUtils();
        // These view references are stored in adapter fields, so after each call they point at the
        // row bound most recently. They are only used inside this call.
        Txt_OrderId = (TextView) vi.findViewById(R.id.Txt_Orderid);
        Txt_date = (TextView) vi.findViewById(R.id.txt_date);

        Txt_Empname = (TextView) vi.findViewById(R.id.txt_employeename);
        Txt_vieworder = (TextView) vi.findViewById(R.id.txt_vieworder);
        Txt_orderstatus = (TextView) vi.findViewById(R.id.txt_status);

        Txt_Empname1 = (TextView) vi.findViewById(R.id.txt_Empname);
        Txt_Dealername5 = (TextView) vi.findViewById(R.id.txt_dealername1);
        Txt_Employee1 = (TextView) vi.findViewById(R.id.txt_empname1);
        Txt_Employee = (TextView) vi.findViewById(R.id.txt_empname);
        Txt_Dealername1 = (TextView) vi.findViewById(R.id.txt_dealername);
        Txt_Paymemt_Amount = (TextView) vi.findViewById(R.id.txt_payamt1);

        // Txt_Empname shows the pay-by value and Txt_Dealername5 shows the customer id, both taken
        // at this position. The employee name is the same on every row.
        Txt_OrderId.setText(Order_Id_List.get(position));
        Txt_date.setText(Order_Date_List.get(position));
        Txt_orderstatus.setText(Order_Status_List.get(position));
        Txt_Empname.setText(Order_Payby_List.get(position));
        Txt_Dealername5.setText(Cust_Id_List.get(position));
        Txt_Employee.setText(Emp_Name);
        Txt_Paymemt_Amount.setText(Order_Payamount_List.get(position));

        // The listener captures the final position, so a recycled view rebinds it with its new
        // row's index on the next getView.
        Txt_vieworder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order_id must be set before execute(), because doInBackground reads it from the
                // adapter field. A second tap before the first task finishes overwrites it.
                Order_id = Order_Id_List.get(position);
                System.out.println("####Order_Id======" + Order_Id_List.get(position));
                new allComplents().execute();
            }
        });

        return vi;
    }

    /**
     * Volley variant of the detail fetch. It shows the progress dialog, then posts pay_id to the
     * queue. One of the two listeners below later runs on the main thread and dismisses the
     * dialog.
     */
    private void makeJsonGETCustomer() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("pay_id", Order_id);
        Log.i("###Order_id", "" + Order_id);

        // Requests go through the app-wide queue from AppController instead of a queue created
        // here.
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                "https://farmportal.example/new_web_services_portal/director/director_emp_pay_detail.php?", params,
                createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        queue.add(jsObjRequest);
    }

    /**
     * On failure it only dismisses the progress dialog and logs the error. No detail dialog or
     * message is shown to the user.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                Log.i("##", "##" + error.toString());
            }
        };
    }
    /**
     * Views and values for the Volley detail dialog. They are kept as fields and overwritten on
     * each response.
     */
    TextView txtname,txtamount,txtcompname,txtpayby,txtbankname,txtbranchname,txtaccountnumber,txtremark;
    String cust_name,amount,accountno,paydate,payby,bankname,branchname,status,payremark,companyname,emp_id,pay_id;
    /**
     * Parses the payment_details array and then always builds and shows the detail dialog, even
     * when parsing failed.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject job) {
                pDialog.dismiss();
                try {
                    JSONArray jobArray = job.getJSONArray("payment_details");
                    // Each element overwrites the same fields, so with several entries the last
                    // one is shown. With an empty array the fields keep their earlier values, or
                    // null if none were ever set.
                    for (int i = 0; i < jobArray.length(); i++) {
                        JSONObject obj = jobArray.getJSONObject(i);
                        pay_id = obj.getString("pay_id");
                        cust_name = obj.getString("cust_name");
                        emp_id = obj.getString("emp_id");
                        amount = obj.getString("amt");
                        paydate = obj.getString("pay_date");
                        payby = obj.getString("pay_by");
                        bankname = obj.getString("bank_name");
                        branchname = obj.getString("branch_name");
                        accountno = obj.getString("acc_no");
                        companyname = obj.getString("comp_name");
                        payremark = obj.getString("pay_remark");

                        Log.i("##pay_id#", "" + pay_id);
                        Log.i("##cust_name#", "" + cust_name);
                        Log.i("##amount#", "" + amount);
                        Log.i("##companyname#", "" + companyname);
                        Log.i("##payremark#", "" + payremark);
                        Log.i("##bankname#", "" + bankname);
                        Log.i("##branchname#", "" + branchname);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }

                // This local dialog shadows the adapter's dialog field, so the OK handler closes
                // this one only.
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The content is set on the plain Dialog first, so the findViewById calls below
                // can find the layout's views before show().
                dialog.setContentView(R.layout.director_emppaymentdetails);

                txtname = (TextView) dialog.findViewById(R.id.txtname);
                txtamount = (TextView) dialog.findViewById(R.id.txtamount);
                txtcompname = (TextView) dialog.findViewById(R.id.txtcompname);
                txt_paydate = (TextView) dialog.findViewById(R.id.txt_paydate);
                txtpayby = (TextView) dialog.findViewById(R.id.txtpayby);
                txtbankname = (TextView) dialog.findViewById(R.id.txtbankname);
                txtbranchname = (TextView) dialog.findViewById(R.id.txtbranchname);
                txtaccountnumber = (TextView) dialog.findViewById(R.id.txtaccountnumber);
                txtremark = (TextView) dialog.findViewById(R.id.txtremark);

                txtname.setText(cust_name);
                txtcompname.setText(companyname);
                txtamount.setText(amount);
                txt_paydate.setText(paydate);
                txtpayby.setText(payby);
                txtbankname.setText(bankname);
                txtbranchname.setText(branchname);
                txtaccountnumber.setText(accountno);
                txtremark.setText(payremark);

                dialog.show();

                // The button is looked up after show(), which works here because setContentView
                // already installed the layout.
                Button Btn_ok = (Button) dialog.findViewById(R.id.Btn_ok);
                Btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        };

    }





    // Loads the payment details of the selected order and shows them in a dialog.
    public class allComplents extends AsyncTask<String, Void, Void> {
        String success;
        /**
         * Holds the parsed reply. It is set to null on any failure and acts as the success flag
         * for onPostExecute.
         */
        JSONObject data;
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
            nameValuePairs.add(new BasicNameValuePair("pay_id", Order_id));
            try {
                String strResponse = networkUtils.getNormalResponce("https://farmportal.example/new_web_services_portal/director/old_payment_customer_detail.php?", nameValuePairs);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                JSONArray jobArray = data.getJSONArray("payment_details");
                // As in the Volley path, each array element overwrites the same fields, so the
                // last entry wins. An empty array leaves data non-null, and the old field values
                // are then shown.
                for (int i = 0; i < jobArray.length(); i++) {
                    JSONObject obj = jobArray.getJSONObject(i);
                    Company_Name = obj.getString("comp_name");
                    Dealer_name = obj.getString("cust_name");
                    Emp_Id = obj.getString("emp_id");
                    Amount = obj.getString("amt");
                    Pay_date = obj.getString("pay_date");
                    Pay_Remark = obj.getString("pay_remark");
                    Bank_Name = obj.getString("bank_name");
                    Branch_name = obj.getString("branch_name");
                    Account_No = obj.getString("acc_no");
                    Rtgs = obj.getString("rtgs");
                    Nft = obj.getString("neft");
                    Pay_by = obj.getString("pay_by");
                    Company_Bank_Name = obj.getString("comp_bank_name");
                    Cheque_Date = obj.getString("cheque_on_date");
                    Receipto_No = obj.getString("receipt_no");
                    Deposite_Location = obj.getString("deposit_location");
                    Nft_Rtgs_On = obj.getString("NFT_RTGS_no");
                    Third_Party = obj.getString("third_party");
                    Cheque_No = obj.getString("check_no");
                    Pay_Collected_By = obj.getString("pay_collect_by");
                    Deposite_Date = obj.getString("deposit_date");

                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                data = null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The check avoids dismissing a progress dialog that is already closed.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // A null data means the request or parsing failed. The user gets a short toast and no
            // dialog opens.
            if (data == null) {
                Toast.makeText(activity, "Unable to load payment details", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the exact string "Yes" gives RTGS. Any other value, including "yes", "No" or
            // null, gives NEFT; for example, rtgs="yes" is shown as NEFT.
            if("Yes".equals(Rtgs)){
                Pay_Type = "RTGS";
            }else{
                Pay_Type = "NEFT";
            }
            // The dialog is shown before the findViewById calls because an AlertDialog installs
            // its view only when it is first shown. Looking the views up before show() would
            // return null.
            AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
            builder2.setView(R.layout.show_payment);
            dialog = builder2.create();
            dialog.show();

            // The three section containers. Only one of them is made visible below, based on
            // Pay_by.
            Linear_Cheque = (LinearLayout) dialog.findViewById(R.id.Linear_Cheque);
            Linear_Cash = (LinearLayout) dialog.findViewById(R.id.Linear_Cash);
            Linear_Netbanking = (LinearLayout) dialog.findViewById(R.id.Linear_Netbanking);

            Txt_Thirdpartydealername = (TextView) dialog.findViewById(R.id.Txt_Thirdpartydealername);
            Txt_Pay_By = (TextView) dialog.findViewById(R.id.Txt_Pay_By);
            Txt_Companyname = (TextView) dialog.findViewById(R.id.Txt_Companyname);
            Txt_Dealername = (TextView) dialog.findViewById(R.id.Txt_Dealername);
            Txt_Amount = (TextView) dialog.findViewById(R.id.Txt_Amount);
            Txt_Payment_Receipt_No = (TextView) dialog.findViewById(R.id.Txt_Payment_Receipt_No);
            Txt_Receipt_Date = (TextView) dialog.findViewById(R.id.Txt_Receipt_Date);
            Txt_Company_Bank_name = (TextView) dialog.findViewById(R.id.Txt_Company_Bank_name);
            Txt_Deposite_Location = (TextView) dialog.findViewById(R.id.Txt_Deposite_Location);
            Txt_Deposite_Date = (TextView) dialog.findViewById(R.id.Txt_Deposite_Date);

            Txt_Cheque_Companyname=(TextView)dialog.findViewById(R.id.Txt_Cheque_Companyname);
            Txt_Pay_By_cheque=(TextView)dialog.findViewById(R.id.Txt_Pay_By_cheque);
            Txt_Cheque_Dealername=(TextView)dialog.findViewById(R.id.Txt_Cheque_Dealername);
            Txt_Cheque_Thirdpartydealername=(TextView)dialog.findViewById(R.id.Txt_Cheque_Thirdpartydealername);
            Txt_Cheque_Amount=(TextView)dialog.findViewById(R.id.Txt_Cheque_Amount);
            Txt_Cheque_No=(TextView)dialog.findViewById(R.id.Txt_Cheque_No);
            Txt_Dealer_Bankname=(TextView)dialog.findViewById(R.id.Txt_Dealer_Bankname);
            Txt_Dealer_Branchname=(TextView)dialog.findViewById(R.id.Txt_Dealer_Branchname);
            Txt_Dealer_Bankaccount_no=(TextView)dialog.findViewById(R.id.Txt_Dealer_Bankaccount_no);
            Txt_Company_Bankname=(TextView)dialog.findViewById(R.id.Txt_Company_Bankname);
            Txt_Cheque_Date=(TextView)dialog.findViewById(R.id.Txt_Cheque_Date);
            Txt_Cheque_Deposite_Date=(TextView)dialog.findViewById(R.id.Txt_Cheque_Deposite_Date);
            Txt_Cheque_Deposite_Location=(TextView)dialog.findViewById(R.id.Txt_Cheque_Deposite_Location);

            Txt_Net_Companyname=(TextView)dialog.findViewById(R.id.Txt_Net_Companyname);
            Txt_Pay_By_net=(TextView)dialog.findViewById(R.id.Txt_Pay_By_net);
            Txt_Net_Dealername=(TextView)dialog.findViewById(R.id.Txt_Net_Dealername);
            Txt_Netbak_Thirdparty=(TextView)dialog.findViewById(R.id.Txt_Netbak_Thirdparty);
            Txt_Net_Amount=(TextView)dialog.findViewById(R.id.Txt_Net_Amount);
            Txt_Paymenttype=(TextView)dialog.findViewById(R.id.Txt_Paymenttype);
            Txt_netbank_Bankname=(TextView)dialog.findViewById(R.id.Txt_netbank_Bankname);
            Txt_neftrtgs_no=(TextView)dialog.findViewById(R.id.Txt_neftrtgs_no);
            Txt_NEFT_RTGS_Date=(TextView)dialog.findViewById(R.id.Txt_NEFT_RTGS_Date);

                System.out.println("######Payby======" +Pay_by);


            // The match is exact and case-sensitive. "cash" shows the cash section and "cheque"
            // shows the cheque section. Anything else, such as "Cash", "neft" or null, falls
            // through to net banking.
            if("cash".equals(Pay_by)){
                Linear_Cheque.setVisibility(View.GONE);
                Linear_Netbanking.setVisibility(View.GONE);
                Linear_Cash.setVisibility(View.VISIBLE);
            }else if("cheque".equals(Pay_by)){
                Linear_Cheque.setVisibility(View.VISIBLE);
                Linear_Netbanking.setVisibility(View.GONE);
                Linear_Cash.setVisibility(View.GONE);
            }else{
                Linear_Netbanking.setVisibility(View.VISIBLE);
                Linear_Cheque.setVisibility(View.GONE);
                Linear_Cash.setVisibility(View.GONE);
            }
            // Every section is filled whatever the payment type, so the visible one is complete
            // and the hidden ones just hold unused copies.
            Txt_Pay_By.setText(Pay_by);
            Txt_Companyname.setText(Company_Name);
            Txt_Amount.setText(Amount);
            Txt_Payment_Receipt_No.setText(Receipto_No);
            Txt_Receipt_Date.setText(Pay_date);
            Txt_Company_Bank_name.setText(Company_Bank_Name);
            Txt_Deposite_Location.setText(Deposite_Location);
            Txt_Deposite_Date.setText(Deposite_Date);
            Txt_Thirdpartydealername.setText(Third_Party);
            Txt_Dealername.setText(Dealer_name);

            // The cheque section repeats the shared values and adds the dealer's bank, branch and
            // account along with the cheque number and date.
            Txt_Cheque_Companyname.setText(Company_Name);
            Txt_Pay_By_cheque.setText(Pay_by);
            Txt_Cheque_Thirdpartydealername.setText(Third_Party);
            Txt_Cheque_Amount.setText(Amount);
            Txt_Cheque_No.setText(Cheque_No);
            Txt_Dealer_Bankname.setText(Bank_Name);
            Txt_Cheque_Dealername.setText(Dealer_name);

            Txt_Dealer_Branchname.setText(Branch_name);
            Txt_Dealer_Bankaccount_no.setText(Account_No);
            Txt_Company_Bankname.setText(Company_Bank_Name);
            Txt_Cheque_Date.setText(Cheque_Date);
            Txt_Cheque_Deposite_Date.setText(Deposite_Date);
            Txt_Cheque_Deposite_Location.setText(Deposite_Location);

            Txt_Net_Companyname.setText(Company_Name);
            Txt_Pay_By_net.setText(Pay_by);
            Txt_Netbak_Thirdparty.setText(Third_Party);
            Txt_Net_Amount.setText(Amount);
            // The net-banking section shows the RTGS/NEFT label worked out above and the
            // NFT_RTGS_no value.
            Txt_Paymenttype.setText(Pay_Type);
            Txt_netbank_Bankname.setText(Company_Bank_Name);
            Txt_neftrtgs_no.setText(Nft_Rtgs_On);
            // The NEFT/RTGS date reuses pay_date, because the reply has no separate transfer date.
            Txt_NEFT_RTGS_Date.setText(Pay_date);
            Txt_Net_Dealername.setText(Dealer_name);


            dialog.show();
                // The OK button is looked up in the dialog's own view tree and made visible before
                // its handler is attached.
                Button btn_ok = (Button) dialog.findViewById(R.id.Btn_Ok);
            btn_ok.setVisibility(View.VISIBLE);
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the dialog held in the adapter field, which is the one created in
                    // this same onPostExecute.
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Row views bound in getView, rewritten on every bind. They hold no state that lasts between
     * rows.
     */
    TextView Txt_Empname,Txt_vieworder,Txt_Dealername5;
    TextView Txt_orderstatus,Txt_OrderId;
    TextView Txt_Empname1;
}
