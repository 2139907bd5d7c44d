/*
 * Shows one list row per payment from seven parallel string lists, and when a row's info view is
 * tapped it fetches that payment's full record from a web service and shows it in a dialog. The
 * adapter's fields carry data through each stage. getView binds a row and stores the tapped
 * payment ID in payID. The inner AsyncTask posts payID as pay_id, parses the reply into the
 * adapter's string fields, and then fills a dialog layout that has separate sections for cash,
 * cheque and net banking. Only one section is left visible, chosen by the payment method in the
 * reply.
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
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Director_Allpayment_Adapter extends BaseAdapter {

    /**
     * Context for loading fonts, inflating rows, building the progress and detail dialogs, and
     * showing toasts.
     */
    private Activity activity;

    private Typeface tf;

    /**
     * Holds the detail dialog built in onPostExecute; the OK button's listener dismisses it
     * through this field, so each new detail load replaces the reference.
     */
    Dialog dialog;

    private LayoutInflater inflater = null;

    /**
     * Row views that getView looks up again on every bind, so these fields only ever point at the
     * most recently bound row.
     */
    TextView Txt_date, txt_amt, Txt_payid, Txt_empname, Txt_dealername,
            txtpayby, txtamount, txtname, txtcompname, txtremark, txtbankname,
            txtbranchname, txtaccountnumber, txt_paydate, Txt_nft,
            Txt_Payby, Txt_viewpaymemt;

    /**
     * Detail values written by the background task and read in onPostExecute; payID and Pay_by are
     * first set by the row click, and Pay_by is then overwritten with the pay_by value from the
     * response.
     */
    String payID, Amount, Pay_date, Pay_by, Company_Name, Dealer_name, Emp_Id,
            Status, Pay_Remark, Bank_Name, Branch_name, Account_No, Rtgs,
            Nft, Nft_Rtgs_On, Payment_Type, Third_Party, Cheque_No,
            Pay_Collected_By, Cheque_Date, Receipto_No, Deposite_Date,
            Company_Bank_Name, Deposite_Location, cust_name;

    /**
     * Dialog views that are looked up afresh each time a detail dialog opens.
     */
    TextView Txt_Dealer_Branchname,
            Txt_Dealer_Bankaccount_no, Txt_Paymenttype, Txt_netbank_Bankname,
            Txt_payid1, Txt_date1, Txt_dealername1, Txt_empname1, Txt_Payment_Receipt_No,
            Txt_Receipt_Date, Txt_Company_Bank_name, Txt_Deposite_Location,
            Txt_Deposite_Date, Txt_Cheque_Date, Txt_Cheque_Deposite_Date,
            Txt_Cheque_Deposite_Location, Txt_Cheque_Companyname,
            Txt_Pay_By_cheque, Txt_Cheque_Dealername,
            Txt_Cheque_Thirdpartydealername, Dealer_Branch_Name;

    TextView Txt_Dealer_Bankname, Txt_Cheque_No, Txt_Company_Bankname, Txt_neftrtgs_no;
    TextView Txt_Cheque_Amount, Txt_Netbak_Thirdparty, Txt_Net_Amount, Txt_Net_Companyname;
    TextView Txt_Pay_By_net, Txt_Net_Dealername, Txt_Pay_By, Txt_Dealername, Txt_Amount;
    TextView Txt_Companyname, Txt_Thirdpartydealername, Txt_NEFT_RTGS_Date;

    /**
     * The three payment-method sections of the detail dialog; onPostExecute leaves exactly one of
     * them visible.
     */
    LinearLayout Linear_Netbanking, Linear_Cash, Linear_Cheque;

    /**
     * Replaced with a new instance on every getView call; the task uses whichever instance was
     * created last.
     */
    NetworkUtils networkUtils;

    /**
     * Shared progress dialog, created in onPreExecute and dismissed in onPostExecute.
     */
    private ProgressDialog pDialog;

    /**
     * Parallel lists: index i of each list describes the same payment, so all seven must stay
     * aligned and at least as long as the pay-date list.
     */
    private ArrayList<String> Payment_Id_List;
    private ArrayList<String> Customer_Name_List;
    private ArrayList<String> Employee_Name_List;
    private ArrayList<String> Payment_paydate_List;
    private ArrayList<String> Payment_payby_List;
    private ArrayList<String> Payment_status_List;
    private ArrayList<String> Payment_Amount_List;

    /**
     * Keeps the caller's list references as given rather than copying them.
     */
    public Director_Allpayment_Adapter(Activity a,
                                       ArrayList<String> Payment_Id_List1,
                                       ArrayList<String> Customer_Name_List1,
                                       ArrayList<String> Employee_Name_List1,
                                       ArrayList<String> Payment_paydate_List1,
                                       ArrayList<String> Payment_payby_List1,
                                       ArrayList<String> Payment_status_List1,
                                       ArrayList<String> Payment_Amount_List1) {

        this.activity = a;

        this.Payment_Id_List = Payment_Id_List1;
        this.Customer_Name_List = Customer_Name_List1;
        this.Employee_Name_List = Employee_Name_List1;
        this.Payment_paydate_List = Payment_paydate_List1;
        this.Payment_payby_List = Payment_payby_List1;
        this.Payment_status_List = Payment_status_List1;
        this.Payment_Amount_List = Payment_Amount_List1;

        // Loads Calibri.ttf from the app's assets once per adapter; createFromAsset throws if that
        // asset cannot be found, so construction would fail.
        tf = Typeface.createFromAsset(activity.getAssets(), "Calibri.ttf");

        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The row count comes only from the pay-date list; if any other list is shorter, getView
        // throws IndexOutOfBoundsException for the rows past its end.
        return Payment_paydate_List.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the row's data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View vi, ViewGroup parent) {

        View view = vi;
        // Reuses a recycled row when one is offered; inflating with a null parent means the root's
        // layout params from the XML are not applied.
        if (view == null)
            view = inflater.inflate(R.layout.director_all_payment, null);

        networkUtils = new NetworkUtils();

        Txt_payid = (TextView) view.findViewById(R.id.Txt_payid1);
        Txt_date = (TextView) view.findViewById(R.id.txt_date);
        Txt_dealername = (TextView) view.findViewById(R.id.Txt_delarname1);
        Txt_empname = (TextView) view.findViewById(R.id.txt_employeename);
        Txt_nft = (TextView) view.findViewById(R.id.txt_status);
        Txt_Payby = (TextView) view.findViewById(R.id.txt_payby);
        Txt_viewpaymemt = (TextView) view.findViewById(R.id.txt_info);
        txt_amt = (TextView) view.findViewById(R.id.txt_amt);

        // Each text comes from the same index of its list, so row 3 shows element 3 of every list.
        Txt_payid.setText(Payment_Id_List.get(position));
        Txt_date.setText(Payment_paydate_List.get(position));

        Txt_dealername.setText(Customer_Name_List.get(position));

        Txt_empname.setText(Employee_Name_List.get(position));

        Txt_Payby.setText(Payment_payby_List.get(position));

        Txt_nft.setText(Payment_status_List.get(position));

        txt_amt.setText(Payment_Amount_List.get(position));

        // The listener captures this bind's final position, and each bind replaces the listener,
        // so a recycled row opens the payment it currently shows.
        Txt_viewpaymemt.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // These are stored in fields before the task runs because doInBackground reads
                // payID from the adapter instead of taking it as an argument.
                payID = Payment_Id_List.get(position).toString();
                Pay_by = Payment_payby_List.get(position);
                System.out.println("########Pay_Id====" + payID);
                System.out.println("########Pay_Id====" + Pay_by);

                // A fresh task is needed on every tap, since an AsyncTask instance can be executed
                // only once.
                new allComplents().execute();

            }
        });
        return view;
    }

    /**
     * A non-static inner class, so its callbacks read and write the adapter's fields directly.
     */
    public class allComplents extends AsyncTask<String, Void, Void> {

        JSONObject data;

        String success;

        /**
         * Set when any step of the background load throws; onPostExecute checks it before building
         * the dialog.
         */
        boolean failed;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the network call and blocks interaction, because it is
            // not cancelable, until onPostExecute dismisses it.
            pDialog = new ProgressDialog(activity);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {

            List<NameValuePair> params = new ArrayList<NameValuePair>();

            // The request's only parameter is the payment ID captured at click time.
            params.add(new BasicNameValuePair("pay_id", payID));

            try {
                String strResponse = networkUtils
                        .getNormalResponce(
                                "https://payments.example/new_web_services/director/old_payment_customer_detail.php?",
                                params);
                Log.i("##", "#strResponse: " + strResponse);
                data = new JSONObject(strResponse);
                // Every element overwrites the same fields, so if the array has several entries
                // the last one wins, and an empty array leaves the fields as they were.
                JSONArray Details = data.getJSONArray("payment_details");
                for (int i = 0; i < Details.length(); i++) {
                    JSONObject details = Details.getJSONObject(i);
                    // getString throws JSONException when a key is missing, which sends control to
                    // the catch block and marks the load as failed.
                    Company_Name = details.getString("comp_name");
                    Dealer_name = details.getString("cust_name");
                    Emp_Id = details.getString("emp_id");
                    Amount = details.getString("amt");
                    Pay_date = details.getString("pay_date");
                    Pay_Remark = details.getString("pay_remark");
                    Bank_Name = details.getString("bank_name");
                    Branch_name = details.getString("branch_name");
                    Account_No = details.getString("acc_no");
                    Rtgs = details.getString("rtgs");
                    Nft = details.getString("neft");
                    Pay_by = details.getString("pay_by");
                    Company_Bank_Name = details.getString("comp_bank_name");
                    Cheque_Date = details.getString("cheque_on_date");
                    Receipto_No = details.getString("receipt_no");
                    Deposite_Location = details.getString("deposit_location");
                    Nft_Rtgs_On = details.getString("NFT_RTGS_no");
                    Third_Party = details.getString("third_party");
                    Cheque_No = details.getString("check_no");
                    Pay_Collected_By = details.getString("pay_collect_by");
                    Deposite_Date = details.getString("deposit_date");

                }
            } catch (Exception e) {
                // Network errors, unparsable JSON and missing keys all end up here; fields
                // assigned before the failing key keep their new values.
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }
            // Void task, so nothing is returned; results travel through the adapter's fields.
            return null;
        }

        /**
         * Runs on the UI thread after doInBackground, so it may touch views.
         */
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Dismisses the progress dialog before either outcome is handled, so it never stays on
            // screen.
            if (pDialog.isShowing())
                pDialog.dismiss();

            // On failure only a toast is shown and no dialog is built.
            if (failed) {
                Toast.makeText(activity, "Unable to load payment details", Toast.LENGTH_SHORT).show();
                return;
            }

            // Only the exact string "Yes" selects RTGS; any other value, including null or "yes",
            // gives NEFT, because equals is called on the literal.
            if ("Yes".equals(Rtgs)) {
                Payment_Type = "RTGS";
            } else {
                Payment_Type = "NEFT";
            }

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    activity);
            // setView with a layout ID defers inflation until the dialog is created and shown.
            alertDialogBuilder.setView(R.layout.show_payment);

            dialog = (Dialog) alertDialogBuilder.create();
            // The dialog is shown before the lookups below because an AlertDialog installs its
            // content view only when it is shown; findViewById called earlier would return null.
            dialog.show();

            Linear_Cheque = (LinearLayout) dialog
                    .findViewById(R.id.Linear_Cheque);
            Linear_Cash = (LinearLayout) dialog.findViewById(R.id.Linear_Cash);
            Linear_Netbanking = (LinearLayout) dialog
                    .findViewById(R.id.Linear_Netbanking);

            Txt_Thirdpartydealername = (TextView) dialog
                    .findViewById(R.id.Txt_Thirdpartydealername);
            Txt_Pay_By = (TextView) dialog.findViewById(R.id.Txt_Pay_By);
            Txt_Companyname = (TextView) dialog.findViewById(R.id.Txt_Companyname);
            Txt_Dealername = (TextView) dialog
                    .findViewById(R.id.Txt_Dealername);
            Txt_Amount = (TextView) dialog.findViewById(R.id.Txt_Amount);
            Txt_Payment_Receipt_No = (TextView) dialog
                    .findViewById(R.id.Txt_Payment_Receipt_No);
            Txt_Receipt_Date = (TextView) dialog
                    .findViewById(R.id.Txt_Receipt_Date);
            Txt_Company_Bank_name = (TextView) dialog
                    .findViewById(R.id.Txt_Company_Bank_name);
            Txt_Deposite_Location = (TextView) dialog
                    .findViewById(R.id.Txt_Deposite_Location);
            Txt_Deposite_Date = (TextView) dialog
                    .findViewById(R.id.Txt_Deposite_Date);
            Txt_Cheque_Companyname = (TextView) dialog
                    .findViewById(R.id.Txt_Cheque_Companyname);
            Txt_Pay_By_cheque = (TextView) dialog
                    .findViewById(R.id.Txt_Pay_By_cheque);
            Txt_Cheque_Dealername = (TextView) dialog
                    .findViewById(R.id.Txt_Cheque_Dealername);
            Txt_Cheque_Thirdpartydealername = (TextView) dialog
                    .findViewById(R.id.Txt_Cheque_Thirdpartydealername);
            Txt_Cheque_Amount = (TextView) dialog
                    .findViewById(R.id.Txt_Cheque_Amount);
            Txt_Cheque_No = (TextView) dialog.findViewById(R.id.Txt_Cheque_No);

            Txt_Dealer_Bankname = (TextView) dialog
                    .findViewById(R.id.Txt_Dealer_Bankname);

            Txt_Dealer_Branchname = (TextView) dialog
                    .findViewById(R.id.Txt_Dealer_Branchname);

            Txt_Dealer_Bankaccount_no = (TextView) dialog
                    .findViewById(R.id.Txt_Dealer_Bankaccount_no);

            Txt_Company_Bankname = (TextView) dialog
                    .findViewById(R.id.Txt_Company_Bankname);

            Txt_Cheque_Date = (TextView) dialog
                    .findViewById(R.id.Txt_Cheque_Date);
            Txt_Cheque_Deposite_Date = (TextView) dialog
                    .findViewById(R.id.Txt_Cheque_Deposite_Date);
            Txt_Cheque_Deposite_Location = (TextView) dialog
                    .findViewById(R.id.Txt_Cheque_Deposite_Location);

            Txt_Net_Companyname = (TextView) dialog
                    .findViewById(R.id.Txt_Net_Companyname);
            Txt_Pay_By_net = (TextView) dialog.findViewById(R.id.Txt_Pay_By_net);
            Txt_Net_Dealername = (TextView) dialog
                    .findViewById(R.id.Txt_Net_Dealername);
            Txt_Netbak_Thirdparty = (TextView) dialog
                    .findViewById(R.id.Txt_Netbak_Thirdparty);
            Txt_Net_Amount = (TextView) dialog.findViewById(R.id.Txt_Net_Amount);
            Txt_Paymenttype = (TextView) dialog.findViewById(R.id.Txt_Paymenttype);
            Txt_netbank_Bankname = (TextView) dialog
                    .findViewById(R.id.Txt_netbank_Bankname);

            Txt_neftrtgs_no = (TextView) dialog.findViewById(R.id.Txt_neftrtgs_no);

            Txt_NEFT_RTGS_Date = (TextView) dialog
                    .findViewById(R.id.Txt_NEFT_RTGS_Date);

            System.out.println("######Payby======" + Pay_by);

            // Show only the section matching the payment method
            if (Pay_by.equals("cash")) {
                // The matching is exact and case-sensitive: "cash" shows the cash section,
                // "cheque" shows the cheque section, and any other value, such as "Cash" or
                // "neft", falls through to net banking.
                Linear_Cheque.setVisibility(View.GONE);
                Linear_Netbanking.setVisibility(View.GONE);
                Linear_Cash.setVisibility(View.VISIBLE);
            } else if (Pay_by.equals("cheque")) {
                Linear_Cheque.setVisibility(View.VISIBLE);
                Linear_Netbanking.setVisibility(View.GONE);
                Linear_Cash.setVisibility(View.GONE);
            } else {
                Linear_Netbanking.setVisibility(View.VISIBLE);
                Linear_Cheque.setVisibility(View.GONE);
                Linear_Cash.setVisibility(View.GONE);
            }

            // All three sections are filled whatever the method, so the hidden sections also hold
            // the current payment's values.
            Txt_Pay_By.setText(Pay_by);
            Txt_Companyname.setText(Company_Name);
            Txt_Amount.setText(Amount);
            Txt_Payment_Receipt_No.setText(Receipto_No);
            // Pay_date is reused here and again as the NEFT/RTGS date.
            Txt_Receipt_Date.setText(Pay_date);
            Txt_Company_Bank_name.setText(Company_Bank_Name);
            Txt_Deposite_Location.setText(Deposite_Location);
            Txt_Deposite_Date.setText(Deposite_Date);
            Txt_Thirdpartydealername.setText(Third_Party);

            Txt_Cheque_Dealername.setText(Dealer_name);
            Txt_Cheque_Companyname.setText(Company_Name);
            Txt_Pay_By_cheque.setText(Pay_by);
            Txt_Cheque_Thirdpartydealername.setText(Third_Party);
            Txt_Cheque_Amount.setText(Amount);
            Txt_Cheque_No.setText(Cheque_No);

            Txt_Dealer_Bankname.setText(Bank_Name);
            Txt_Dealer_Branchname.setText(Branch_name);
            Txt_Dealer_Bankaccount_no.setText(Account_No);
            Txt_Company_Bankname.setText(Company_Bank_Name);
            Txt_Cheque_Date.setText(Cheque_Date);
            Txt_Cheque_Deposite_Date.setText(Deposite_Date);
            Txt_Cheque_Deposite_Location.setText(Deposite_Location);

            Txt_Net_Companyname.setText(Company_Name);
            Txt_Net_Dealername.setText(Dealer_name);
            Txt_Pay_By_net.setText(Pay_by);
            Txt_Netbak_Thirdparty.setText(Third_Party);
            Txt_Net_Amount.setText(Amount);
            // Shows "RTGS" or "NEFT" as chosen above from the rtgs flag.
            Txt_Paymenttype.setText(Payment_Type);
            // The net-banking bank name field shows the company bank name, not the dealer's bank.
            Txt_netbank_Bankname.setText(Company_Bank_Name);
            Txt_neftrtgs_no.setText(Nft_Rtgs_On);
            Txt_NEFT_RTGS_Date.setText(Pay_date);

            Txt_Dealername.setText(Dealer_name);

            dialog.show();

            // The OK button is part of the inflated layout; it is forced visible and dismisses the
            // dialog through the shared field.
            Button Btn_Ok = (Button) dialog.findViewById(R.id.Btn_Ok);

            Btn_Ok.setVisibility(View.VISIBLE);
            Btn_Ok.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        }

    }

}
