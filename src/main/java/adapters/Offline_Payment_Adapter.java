/*
 * Lists payments saved on the device and lets the user view, delete or upload each one. getView
 * binds one row per entry of the parallel lists passed to the constructor and wires three click
 * handlers for each row. The sync handler loads the employee id and the row's payment id into
 * fields. One of three request builders then reads the stored record for that id and posts it with
 * Volley, and on the recognised success reply it shows a dialog and deletes the local row. The
 * builders and their listeners share payid, Emp_Id, pDialog and the per-type string fields, so
 * payid must be set before a builder runs and must still hold the same id when the reply arrives.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solnevo.flyct.agriInsta.AppController;
import com.solnevo.flyct.agriInsta.Offline_Payment_Report;
import com.solnevo.flyct.agriInsta.R;
import com.solnevo.flyct.agriInsta.View_offline_payment;

import config.CustomRequest;

import database.Cash;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row data comes from six parallel lists indexed by position. pay_id_list alone decides the row
 * count, so each other list must be at least as long or getView goes out of range.
 */
public class Offline_Payment_Adapter extends BaseAdapter {

    private Activity activity;
    /**
     * Inflater from this adapter's own activity, set by the constructor.
     */
    private LayoutInflater inflater = null;

    /**
     * These are found again in every getView call, so they refer to the most recently bound row.
     * The click listeners depend on the captured position, not on these fields.
     */
    LinearLayout Linear_View, Linear_Synchronization, Linear_Delete;

    private ArrayList<String> customer_name_list;

    private ArrayList<Integer> pay_id_list;
    private ArrayList<String> delear_name_list, amount_list, date_list, payby_list;
    SQLiteAdapter dbhandle;

    Typeface tf;
    String fontPath = "fonts/akruti.TTF";

    /**
     * Shared by all three upload paths. Each builder replaces it, and the listeners dismiss
     * whichever dialog is current when the reply arrives.
     */
    private ProgressDialog pDialog;

    /******
     * All variable Declaration   ******************/

    //  PAY BY CASH

    String Selectedcustid, amount, str_receptno, Str_cdate, str_thirdparty_cash, Cash_Company, Cash_bank, Cash_dlocation, Cash_ddate;

    String cust_id;

    //   PAY BY CHEQUE

    String cheque_custid, cheque_amount, cheque_payby, cheque_bankname, cheque_branchname, cheque_accountno, cheque_chequeno, cheque_Companybankname, cheque_ondate, cheque_depositelocation, cheque_thirdparty, cheque_chequecompany, cheque_ddate;

    // PAY BY NETBANKING

    String net_amount, net_custid, net_companybankname, net_nftrtgson, net_thirdparty, net_neftdate, net_netbank, NEFT, RTGS, net_typeofnetbanking;

    //  PAYMENT ODERD ID

    String payid;

    /**
     * Set by the sync click from the stored users. With several users the last one read wins, and
     * with none the field keeps its earlier value, which is null on a first sync.
     */
    String Emp_Id;


    /**
     * Keeps references to the caller's lists rather than copying them. The database helper is
     * created here but is opened and closed around each use.
     */
    public Offline_Payment_Adapter(Activity a, ArrayList<Integer> pay_idlist, ArrayList<String> delearnamelist, ArrayList<String> datelist, ArrayList<String> paybylist, ArrayList<String> cust_namelist, ArrayList<String> amountlist) {
        activity = a;

        customer_name_list = cust_namelist;
        pay_id_list = pay_idlist;
        delear_name_list = delearnamelist;
        date_list = datelist;
        payby_list = paybylist;
        amount_list = amountlist;
        dbhandle = new SQLiteAdapter(activity);


        inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * The row count follows pay_id_list only.
     */
    public int getCount() {
        return pay_id_list.size();
    }

    /**
     * Returns the position itself, not the row data, and getItemId does the same.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }


    /**
     * Reuses convertView when one is given and inflates a new row otherwise. The text and all
     * three listeners are set again on every call, so a recycled view never keeps an old row's
     * handlers.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null) {
            vi = inflater.inflate(R.layout.offlinepaymentlist, null);

        }

        TextView txtbuttonView = (TextView) vi.findViewById(R.id.Btn_view);
        TextView txtbuttonSync = (TextView) vi.findViewById(R.id.Btn_sync);
        TextView txtbuttonremove = (TextView) vi.findViewById(R.id.Btn_delete);
        TextView txt_payamt = (TextView) vi.findViewById(R.id.txt_payamt);

        SpannableString viewbutton = new SpannableString("View Payment");
        viewbutton.setSpan(new UnderlineSpan(), 0, viewbutton.length(), Spanned.SPAN_PARAGRAPH);
        SpannableString syncbutton = new SpannableString("Sync Payment");
        syncbutton.setSpan(new UnderlineSpan(), 0, syncbutton.length(), Spanned.SPAN_PARAGRAPH);
        SpannableString removebutton = new SpannableString("Delete Payment");
        removebutton.setSpan(new UnderlineSpan(), 0, removebutton.length(), Spanned.SPAN_PARAGRAPH);


        Linear_View = (LinearLayout) vi.findViewById(R.id.Linear_View);
        Linear_Synchronization = (LinearLayout) vi.findViewById(R.id.Linear_Synchronization);
        Linear_Delete = (LinearLayout) vi.findViewById(R.id.Linear_Delete);

        TextView txt_payid = (TextView) vi.findViewById(R.id.txt_payid);


        TextView txt_dealername = (TextView) vi.findViewById(R.id.txt_dealername);
        TextView txt_date = (TextView) vi.findViewById(R.id.txt_date);
        TextView txt_payby = (TextView) vi.findViewById(R.id.txt_payby);

        // Shows a 1-based serial number rather than the stored payment id, e.g. position 0 shows
        // as "1".
        txt_payid.setText("" + (position + 1));
        txt_dealername.setText(customer_name_list.get(position));
        txt_date.setText(date_list.get(position));
        txt_payby.setText(payby_list.get(position));
        // The amount is shown as stored after a " Rs " prefix, e.g. "500" becomes " Rs 500".
        txt_payamt.setText(" Rs " + amount_list.get(position));

        Linear_Delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Sets the shared payid before removing the stored row. It then restarts the
                // report screen so the list is rebuilt from the database rather than updated in
                // place.
                payid = Integer.toString(pay_id_list.get(position));

                dbhandle.openToWrite();
                dbhandle.delete_cashrow(payid);
                dbhandle.close();

                Intent reg = new Intent(activity, Offline_Payment_Report.class);
                activity.startActivity(reg);
                activity.finish();


            }
        });

        Linear_View.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // payby_list is passed as the "PayBy" extra, the same list the sync click uses to
                // pick the payment type.
                activity.startActivity(new Intent(activity, View_offline_payment.class).putExtra("PayId", pay_id_list.get(position)).putExtra("PayBy", payby_list.get(position)));
            }
        });


        Linear_Synchronization.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Only the exact status string "Not connected to Internet" blocks the upload; any
                // other status goes ahead.
                String status = NetworkUtil.getConnectivityStatusString(activity);

                if (status.equals("Not connected to Internet")) {
                    Toast.makeText(activity, "No internet connection Order is not submitted.", Toast.LENGTH_SHORT).show();

                } else {

                    // The database is opened for reading only for the user lookup and is closed
                    // before the upload builder opens it again.
                    dbhandle.openToRead();
                    ArrayList<User> userdata = dbhandle.retrieveAllUser();
                    System.out.println("## userdata size:" + userdata.size());

                    for (int i = 0; i < userdata.size(); i++) {
                        Emp_Id = (userdata.get(i).getCust_id());
                        System.out.println("## custid:" + Emp_Id);
                    }
                    dbhandle.close();


                    // payid must be set here, before the builder below, because the builder looks
                    // up the stored record by it.
                    payid = Integer.toString(pay_id_list.get(position));
                    System.out.println("#####" + payid);

                    // The payment type comes from payby_list and is compared case-sensitively with
                    // "cash", "Cheque" and "Net Banking". Any other value sends no request.
                    if (payby_list.get(position).equals("cash")) {
                        makeJsonObjReq_pay_by_cash();

                    } else if (payby_list.get(position).equals("Cheque")) {
                        makeJsonObjReq_pay_by_cheque();

                    } else if (payby_list.get(position).equals("Net Banking")) {
                        makeJsonObjReq_pay_by_netbanking();
                    }
                }


            }
        });


        return vi;
    }


    // {"Sucess":"One Record sucessfully insereted."}

    private void makeJsonObjReq_pay_by_cash() {

        // Builds the cash upload. It shows a progress dialog, loads the stored record for payid
        // and posts its fields. The dialog cannot be cancelled, so every exit path below has to
        // dismiss it.
        pDialog = new ProgressDialog(activity);
        // Showing progress dialog before making http request
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();

        dbhandle.openToRead();
        // Only the last matching record's values are kept. With no match, nothing is sent.
        ArrayList<database.Cash> cashdata = dbhandle.retrievecash(payid);
        System.out.println("####size" + cashdata.size());

        for (int i = 0; i < cashdata.size(); i++) {

            Selectedcustid = (cashdata.get(i).getCust_id());
            amount = (cashdata.get(i).getamt());
            str_receptno = (cashdata.get(i).getreceiptno());
            Str_cdate = (cashdata.get(i).getpay_date());
            str_thirdparty_cash = (cashdata.get(i).getthirdparty());
            Cash_Company = (cashdata.get(i).getcompany_name());
            Cash_bank = (cashdata.get(i).getcompany_bank_name());
            Cash_dlocation = (cashdata.get(i).getdeposite_location());
            Cash_ddate = (cashdata.get(i).getdeposite_date());


        }
        dbhandle.close();

        // The empty check runs after close, so the database is released on both paths. Returning
        // here also keeps the request from being sent with unset fields.
        if (cashdata.isEmpty()) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            alertMessage("Payment record not found!");
            return;
        }

        // Emp_Id comes from the sync click, not from the cash record.
        params.put("emp_id", Emp_Id);
        params.put("cust_id", Selectedcustid);
        params.put("amt", amount);
        params.put("receipt_no", str_receptno);
        params.put("cdate", Str_cdate);
        params.put("third_party", str_thirdparty_cash);
        params.put("comp_name", Cash_Company);
        params.put("deposit_date", Cash_ddate);
        params.put("deposit_location", Cash_dlocation);
        params.put("comp_bank_name", Cash_bank);

        // Uses the shared Volley queue. The retry policy sets a 50000 ms timeout with 0 retries,
        // so a slow or failed post is reported once and never resent automatically.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        requestQueue.add(new CustomRequest(Request.Method.POST,
                "https://api.example/new_web_services/pay_by_cash.php?", params, createRequestSuccessListener_pay_by_cash(), createRequestErrorListener_pay_by_cash())
                .setRetryPolicy(new DefaultRetryPolicy(50000, 0, 1.0f)));

    }


    /**
     * On any network or server error, logs it, dismisses the progress dialog and shows the failure
     * message. The local row stays for a later sync.
     */
    private Response.ErrorListener createRequestErrorListener_pay_by_cash() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                alertMessage("Payment submit Failed,Try again!");
            }
        };
    }


    private Response.Listener<JSONObject> createRequestSuccessListener_pay_by_cash() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                // A reply without "Sucess" throws JSONException, which is logged and reported as a
                // failure. The dialog is already dismissed and the local row is kept.
                try {

                    Log.i("##", "##" + response.toString());
                    String s = response.getString("Sucess");
                    // Success is recognised only by this exact text under the "Sucess" key. Any
                    // other text keeps the row and reports a failure.
                    if (s.equals("One Record sucessfully insereted.")) {
                        // The dialog is shown before the local delete runs. By the time its close
                        // button restarts the report, the database no longer holds this row.
                        submitPayment("Payment Submit Successfully!");


                        dbhandle.openToWrite();
                        // payid is read when the reply arrives, so it must still hold this row's
                        // id at that point.
                        dbhandle.delete_cashrow(payid);
                        dbhandle.close();

                    } else {
                        alertMessage("Payment submit Failed,Try again!");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    alertMessage("Payment submit Failed,Try again!");
                }
            }
        };
    }


    //  ******************* PAY BY CHEQUE
    // {"Sucess":"One Record sucessfully insereted."}

    private void makeJsonObjReq_pay_by_cheque() {

        // Same flow as the cash upload but with the cheque fields. pay_by is always sent as the
        // literal "cheque", not the stored value.
        pDialog = new ProgressDialog(activity);
        // Showing progress dialog before making http request
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();

        dbhandle.openToRead();
        ArrayList<database.Cash> cashdata1 = dbhandle.retrievecash(payid);
        System.out.println("####size" + cashdata1.size());

        for (int i = 0; i < cashdata1.size(); i++) {

            cheque_custid = (cashdata1.get(i).getCust_id());
            cheque_amount = (cashdata1.get(i).getamt());
            cheque_payby = (cashdata1.get(i).getpay_by());
            cheque_bankname = (cashdata1.get(i).getbank_name());
            cheque_branchname = (cashdata1.get(i).getbranch_name());
            cheque_accountno = (cashdata1.get(i).getaccount_no());
            cheque_chequeno = (cashdata1.get(i).getcheque_no());
            cheque_Companybankname = (cashdata1.get(i).getcompany_bank_name());
            cheque_ondate = (cashdata1.get(i).getcheque_date());
            cheque_depositelocation = (cashdata1.get(i).getdeposite_location());
            cheque_thirdparty = (cashdata1.get(i).getthirdparty());
            cheque_chequecompany = (cashdata1.get(i).getcompany_name());
            cheque_ddate = (cashdata1.get(i).getdeposite_date());


        }
        dbhandle.close();

        if (cashdata1.isEmpty()) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            alertMessage("Payment record not found!");
            return;
        }

        params.put("cust_id", cheque_custid);
        System.out.println("#####custid123123=" + cheque_custid);
        params.put("emp_id", Emp_Id);
        params.put("amt", cheque_amount);
        params.put("pay_by", "cheque");
        params.put("bank_name", cheque_bankname);
        params.put("branch_name", cheque_branchname);
        params.put("acc_no", cheque_accountno);
        params.put("cheque_no", cheque_chequeno);
        params.put("comp_bank_name", cheque_Companybankname);
        params.put("cheque_on_date", cheque_ondate);
        params.put("deposit_location", cheque_depositelocation);
        // The deposit date is sent under both "ddate" and "deposit_date".
        params.put("ddate", cheque_ddate);
        params.put("deposit_date", cheque_ddate);
        params.put("third_party", cheque_thirdparty);
        params.put("comp_name", cheque_chequecompany);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        requestQueue.add(new CustomRequest(Request.Method.POST,
                "https://api.example/new_web_services/pay_by_cheque.php", params, createRequestSuccessListener_pay_by_cheque(), createRequestErrorListener_pay_by_cheque())
                .setRetryPolicy(new DefaultRetryPolicy(50000, 0, 1.0f)));

    }


    /**
     * Only logs and dismisses the progress dialog. No message is shown and the local row is kept.
     */
    private Response.ErrorListener createRequestErrorListener_pay_by_cheque() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        };
    }


    private Response.Listener<JSONObject> createRequestSuccessListener_pay_by_cheque() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {

                    Log.i("##", "##" + response.toString());
                    String s = response.getString("Sucess");
                    if (s.equals("One Record sucessfully insereted.")) {
                        // On the exact success text, shows the success dialog and deletes the row
                        // for the current payid. Any other text, or a missing key, reports a
                        // failure instead.
                        submitPayment("Payment submit Successfully.!");


                        dbhandle.openToWrite();
                        dbhandle.delete_cashrow(payid);
                        dbhandle.close();

                    } else {
                        alertMessage("Payment submit Failed,Try again.!");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    alertMessage("Payment submit Failed,Try again.!");
                }
            }
        };
    }


    //   ******************** PAY BY NETBANKING

    private void makeJsonObjReq_pay_by_netbanking() {

        // Same flow for net banking. The stored pay date is sent as the NEFT/RTGS date, and
        // company_name is sent as comp_name.
        pDialog = new ProgressDialog(activity);
        // Showing progress dialog before making http request
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();

        dbhandle.openToRead();
        ArrayList<database.Cash> cashdata2 = dbhandle.retrievecash(payid);
        System.out.println("####size" + cashdata2.size());

        for (int i = 0; i < cashdata2.size(); i++) {

            net_custid = (cashdata2.get(i).getCust_id());
            net_amount = (cashdata2.get(i).getamt());
            net_companybankname = (cashdata2.get(i).getcompany_bank_name());
            net_nftrtgson = (cashdata2.get(i).getnft_rtgs_on());
            net_thirdparty = (cashdata2.get(i).getthirdparty());
            net_neftdate = (cashdata2.get(i).getpay_date());
            net_netbank = (cashdata2.get(i).getcompany_name());
            NEFT = (cashdata2.get(i).getnft());
            RTGS = (cashdata2.get(i).getrtgs());


        }
        dbhandle.close();

        if (cashdata2.isEmpty()) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            alertMessage("Payment record not found!");
            return;
        }

        params.put("cust_id", net_custid);
        params.put("emp_id", Emp_Id);
        params.put("amt", net_amount);

        params.put("comp_bank_name", net_companybankname);       // BANK
        params.put("NFT_RTGS_no", net_nftrtgson);
        params.put("third_party", net_thirdparty);
        params.put("neftrtgsdate", net_neftdate);
        params.put("comp_name", net_netbank);

        params.put("pay_by", "net_banking");    // For Netbanking type RTGS OR NEFT

        // Exactly one of rtgs and neft is sent as "Yes". A stored nft value of "NEFT" selects
        // NEFT, and any other value, e.g. "RTGS" or "", selects RTGS.
        if (NEFT.equals("NEFT")) {
            params.put("rtgs", "No");
            params.put("neft", "Yes");
        } else {
            params.put("rtgs", "Yes");
            params.put("neft", "No");
        }

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        requestQueue.add(new CustomRequest(Request.Method.POST,
                "https://api.example/new_web_services/pay_by_netbanking.php?", params, createRequestSuccessListener_pay_by_netbanking(), createRequestErrorListener_pay_by_netbanking())
                .setRetryPolicy(new DefaultRetryPolicy(50000, 0, 1.0f)));

    }


    /**
     * Logs the error and dismisses the dialog only; no message is shown and the stored row
     * remains.
     */
    private Response.ErrorListener createRequestErrorListener_pay_by_netbanking() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("##", "##" + error.toString());
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListener_pay_by_netbanking() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {

                    Log.i("##", "##" + response.toString());
                    String s = response.getString("Sucess");
                    // Uses the same success check as the other two paths, but the failure text
                    // here is "Payment Failed,Try again.!".
                    if (s.equals("One Record sucessfully insereted.")) {

                        submitPayment("Payment Submit Successfully.!");


                        dbhandle.openToWrite();
                        dbhandle.delete_cashrow(payid);
                        dbhandle.close();


                    } else {
                        alertMessage("Payment Failed,Try again.!");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    alertMessage("Payment Failed,Try again.!");
                }
            }
        };
    }

    /**
     * Shows a non-cancelable popup with the message. It is used for every shown failure and for
     * the missing-record case.
     */
    void alertMessage(String msg) {

        final Dialog dialog1 = new Dialog(activity);
        dialog1.setTitle("Welcome");
        dialog1.setCancelable(false);

        dialog1.setContentView(R.layout.popup_window);

        TextView text2 = (TextView) dialog1.findViewById(R.id.tv_popup);
        Button dialogButton = (Button) dialog1.findViewById(R.id.close);
        Button cancelButton = (Button) dialog1.findViewById(R.id.cancel);

        // Hiding cancel leaves close as the only way to leave this non-cancelable dialog, and
        // close just dismisses it.
        cancelButton.setVisibility(View.GONE);
        text2.setText("" + msg);

        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();

            }
        });

        dialog1.show();

    }

    /**
     * Success popup with both buttons visible. Cancel only dismisses it, so the list still shows
     * the synced row. Close finishes the activity and starts the report again so the list reloads.
     */
    void submitPayment(String msg) {

        final Dialog dialog1 = new Dialog(activity);
        dialog1.setTitle("Welcome");
        dialog1.setCancelable(false);

        dialog1.setContentView(R.layout.popup_window);
        TextView text2 = (TextView) dialog1.findViewById(R.id.tv_popup);
        Button close = (Button) dialog1.findViewById(R.id.close);
        Button cancel = (Button) dialog1.findViewById(R.id.cancel);
        text2.setText("" + msg);

        // if button is clicked, close the custom dialog

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();

            }
        });


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing and then starting the report replaces the current screen, so the
                // deleted row no longer appears.
                activity.finish();

                activity.startActivity(new Intent(activity, Offline_Payment_Report.class));
                dialog1.dismiss();

            }
        });

        dialog1.show();


    }

}
