/*
 * Shows one list row per dealer and links each row to calls, screens and a profile popup. Every
 * row reads the caller's parallel lists at the same position. Tapping a row can open the dialer,
 * the order screen, the payment screen or the account statement screen. The info tap builds a
 * profile dialog and stores its views and the dealer id in shared fields, then runs GetProfile.
 * GetProfile fetches the dealer's details as JSON in the background and writes them into those
 * fields. The views must be bound and custid set before the task starts, because the task reads
 * custid and its last step writes into whichever dialog views were bound most recently.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.solnevo.flyct.agriInsta.Activity_CustomerPayment_report;
import com.solnevo.flyct.agriInsta.Director_Employee_Order;
import com.solnevo.flyct.agriInsta.Director_Employee_Payment;
import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All parallel lists are indexed by the same row position. Every list that getView or a click
 * handler reads must be at least as long as the name list, whose size sets the row count. A
 * shorter list throws IndexOutOfBoundsException when that row is drawn or tapped.
 */
public class Director_Alldealer_Adapter extends BaseAdapter {
    private Typeface tf;
    private Activity activity;
    /**
     * Inflater from this adapter's own activity, set by the constructor.
     */
    private LayoutInflater inflater = null;
    /**
     * The lists are stored by reference in the constructor rather than copied. After the caller
     * changes them and calls notifyDataSetChanged, the adapter reads their current contents.
     */
    private ArrayList<String> Customer_Id_List;
    private ArrayList<String> Customer_Name_List;
    private ArrayList<String> Customer_Address_List;
    private ArrayList<String> Customer_Mobileno_List;
    private ArrayList<String> Customer_Email_List;
    private ArrayList<String> Employee_Name_List;
    private ArrayList<String> Employee_Designation_List;
    private ArrayList<String> Customer_ct_List;
    private ArrayList<String> Customer_Username_List;
    private ArrayList<String> Customer_Password_List;
    private ArrayList<String> Customer_order_List;
    private ArrayList<String> Customer_payment_List;
    /**
     * These are the views of the open profile dialog. Each info tap rebinds them to its own new
     * dialog, and GetProfile's onPostExecute writes into whichever dialog was bound last.
     */
    TextView txtname, txtnumber, txtaddress1, txt_email;
    /**
     * These row views are reassigned on every getView call. The click listeners do not use them;
     * they rely only on the position captured in that call.
     */
    TextView Txt_DealerName, Txt_Call, Txt_EmpName, Txt_EmpName1, Txt_Info, Txt_Location, Txt_Order, Txt_Payment, Txt_ACstatement, Txt_Ordno, Txt_Paymentno;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    /**
     * GetProfile writes these profile results on its background thread and reads them back in
     * onPostExecute on the main thread.
     */
    String str_cname, str_contactnumber, str_address, str_emailid;
    /**
     * Holds the id of the dealer whose info was tapped most recently. It is set just before
     * GetProfile starts and sent as the cust_id request parameter.
     */
    String custid;
    /**
     * Holds one string per profile field. doInBackground clears and refills these on every fetch,
     * and onPostExecute copies them into the matching dialog views.
     */
    String UserName1, FirmName1, Panno1, Bankaccountno1, Accounttype1, Ifccode1, Creditlimit1, Creaditdays1, Securitydesposite1, Securitycheque1, Postaladdress1, Pincode1, Statename1, Telephoneno1, Birthdate1, Partnername1, Partnerbirthdate1, Parementaddress1, Dateofestablished1, Bankaddress1, Vattinno1, Csttinno1, Fertilizerno1;
    TextView UserName, FirmName, Panno, Bankaccountno, Accounttype, Ifccode, Creditlimit, Creaditdays, Securitydesposite, Securitycheque, Postaladdress, Pincode, Statename, Telephoneno, Birthdate, Partnername, Partnerbirthdate, Parementaddress, Dateofestablished, Bankaddress, Vattinno, Csttinno, Fertilizerno;

    public Director_Alldealer_Adapter(Activity a, ArrayList<String> customer_dealer_id_list,
                                      ArrayList<String> customer_dealer_name_list,
                                      ArrayList<String> customer_address_list,
                                      ArrayList<String> customer_mobileno_list,
                                      ArrayList<String> customer_email_list,
                                      ArrayList<String> employee_name_list,
                                      ArrayList<String> employee_designation_list,
                                      ArrayList<String> customer_ct_list,
                                      ArrayList<String> customer_username_list,
                                      ArrayList<String> customer_password_list,
                                      ArrayList<String> customer_orderno_list,
                                      ArrayList<String> customer_paymentno_list) {
        activity = a;
        Customer_Id_List = customer_dealer_id_list;
        Customer_Name_List = customer_dealer_name_list;
        Customer_Address_List = customer_address_list;
        Customer_Mobileno_List = customer_mobileno_list;
        Customer_Email_List = customer_email_list;
        Employee_Name_List = employee_name_list;
        Employee_Designation_List = employee_designation_list;
        Customer_ct_List = customer_ct_list;
        Customer_Username_List = customer_username_list;
        Customer_Password_List = customer_password_list;
        Customer_order_List = customer_orderno_list;
        Customer_payment_List = customer_paymentno_list;
        // The font is loaded once from the app's assets when the adapter is built, not once per
        // row.
        tf = Typeface.createFromAsset(this.activity.getAssets(), "Calibri.ttf");

        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The row count comes from the name list alone. An empty name list shows no rows even if
        // the other lists hold data.
        return Customer_Name_List.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed as an Integer, so callers of getItem get the index
        // rather than any dealer data.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row is reused and only refilled below. A new row is inflated without a
        // parent, so the list's layout params are not applied to it.
        if (convertView == null)
            vi = inflater.inflate(R.layout.director_alldealer, null);
        // A fresh NetworkUtils is created on every getView call. GetProfile uses whichever
        // instance was assigned last.
        networkUtils = new NetworkUtils();
        // The three action labels are styled as links by underlining each fixed text over its full
        // length.
        SpannableString content1 = new SpannableString("A/c statement");
        content1.setSpan(new UnderlineSpan(), 0, content1.length(), Spannable.SPAN_PARAGRAPH);
        SpannableString content2 = new SpannableString("Payment");
        content2.setSpan(new UnderlineSpan(), 0, content2.length(), Spannable.SPAN_PARAGRAPH);
        SpannableString content3 = new SpannableString("Order");
        content3.setSpan(new UnderlineSpan(), 0, content3.length(), Spannable.SPAN_PARAGRAPH);

        this.Txt_DealerName = (TextView) vi.findViewById(R.id.Txt_delarname);
        this.Txt_Call = (TextView) vi.findViewById(R.id.txt_cal);
        this.Txt_EmpName = (TextView) vi.findViewById(R.id.txt_employeename);
        this.Txt_EmpName1 = (TextView) vi.findViewById(R.id.txt_Empname);
        this.Txt_Info = (TextView) vi.findViewById(R.id.txt_info);
        this.Txt_Location = (TextView) vi.findViewById(R.id.txt_call);
        this.Txt_Order = (TextView) vi.findViewById(R.id.txt_order);
        this.Txt_Payment = (TextView) vi.findViewById(R.id.txt_payment);
        this.Txt_ACstatement = (TextView) vi.findViewById(R.id.txt_acstatement);
        this.Txt_Ordno = (TextView) vi.findViewById(R.id.txt_orderno);
        this.Txt_Paymentno = (TextView) vi.findViewById(R.id.txt_paymentno);

        Txt_ACstatement.setText(content1);
        Txt_Payment.setText(content2);
        Txt_Order.setText(content3);
        // Row text comes from the lists at this position. The payment total gets a suffix, so
        // "1500" is shown as "1500 Rs.".
        Txt_DealerName.setText(Customer_Name_List.get(position));
        Txt_EmpName.setText(Employee_Name_List.get(position));
        Txt_Ordno.setText(Customer_order_List.get(position));
        Txt_Paymentno.setText(Customer_payment_List.get(position) + " Rs.");


        // Captured as final so the dial listener set below keeps this row's number.
        final String Number = Customer_Mobileno_List.get(position).toString();

        System.out.print("##Number: " + Number);

        // Opens the dialer with the number filled in but not yet called. ACTION_DIAL needs no call
        // permission, unlike placing the call directly.
        Txt_Call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri uri = Uri.parse("tel:" + (Number));
                System.out.print("###Number: " + Number);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                activity.startActivity(intent);
            }
        });

        // The order and payment screens receive the same three extras: the dealer id, this row's
        // employee name and STATUS "Dealer".
        Txt_Order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(activity, Director_Employee_Order.class);
                i.putExtra("id", Customer_Id_List.get(position));
                i.putExtra("name", Employee_Name_List.get(position));
                i.putExtra("STATUS", "Dealer");
                activity.startActivity(i);
            }
        });

        // The statement screen receives the dealer id and the dealer's own name under cust_ keys,
        // not the employee name.
        Txt_ACstatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(activity, Activity_CustomerPayment_report.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.putExtra("cust_id", Customer_Id_List.get(position));
                i.putExtra("cust_name", Customer_Name_List.get(position));
                activity.startActivity(i);
            }
        });

        Txt_Payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(activity, Director_Employee_Payment.class);
                i.putExtra("id", Customer_Id_List.get(position));
                i.putExtra("name", Employee_Name_List.get(position));
                i.putExtra("STATUS", "Dealer");
                activity.startActivity(i);
            }
        });

        // Each tap builds a new profile dialog and binds its views into the shared fields. It then
        // shows the dialog empty and starts GetProfile to fill it.
        Txt_Info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dealer_profile);

                txtname = (TextView) dialog.findViewById(R.id.txtname);
                txtnumber = (TextView) dialog.findViewById(R.id.txtnumber);
                txtaddress1 = (TextView) dialog.findViewById(R.id.txtaddress1);
                txt_email = (TextView) dialog.findViewById(R.id.txt_email);
                FirmName = (TextView) dialog.findViewById(R.id.txtfirmname);
                UserName = (TextView) dialog.findViewById(R.id.txtusername);
                Panno = (TextView) dialog.findViewById(R.id.txtpanno);
                Bankaccountno = (TextView) dialog.findViewById(R.id.txtbankaccountno);
                Bankaddress = (TextView) dialog.findViewById(R.id.txtbankaddress);
                Accounttype = (TextView) dialog.findViewById(R.id.txtaccounttype);
                Ifccode = (TextView) dialog.findViewById(R.id.txtifccode);
                Creditlimit = (TextView) dialog.findViewById(R.id.txtcreaditlimit);
                Creaditdays = (TextView) dialog.findViewById(R.id.txtcreaditdays);
                Securitycheque = (TextView) dialog.findViewById(R.id.txtsecuritycheque);
                Securitydesposite = (TextView) dialog.findViewById(R.id.txtsecuritydeposite);
                Postaladdress = (TextView) dialog.findViewById(R.id.txtpostaladdress);
                Pincode = (TextView) dialog.findViewById(R.id.txtpincode);
                Statename = (TextView) dialog.findViewById(R.id.txtstatename);
                Telephoneno = (TextView) dialog.findViewById(R.id.txttelephoneno);
                Birthdate = (TextView) dialog.findViewById(R.id.txtbirthdate);
                Partnername = (TextView) dialog.findViewById(R.id.txtpartnername);
                Partnerbirthdate = (TextView) dialog.findViewById(R.id.txtpartnerbirthdate);
                Parementaddress = (TextView) dialog.findViewById(R.id.txtparmentaddress);
                Dateofestablished = (TextView) dialog.findViewById(R.id.txtestablisheddate);
                Bankaddress = (TextView) dialog.findViewById(R.id.txtbankaddress);
                Vattinno = (TextView) dialog.findViewById(R.id.txtvattinno);
                Csttinno = (TextView) dialog.findViewById(R.id.txtcsttinno);
                Fertilizerno = (TextView) dialog.findViewById(R.id.txtfertilizerno);


                // The dialog appears before any data arrives. Its fields stay blank until
                // onPostExecute sets them, or stay blank for good if the fetch fails.
                dialog.show();

                // OK only dismisses the dialog. A GetProfile run already in progress still
                // finishes and writes into the dismissed dialog's views.
                Button txt_dimiss=(Button) dialog.findViewById(R.id.btn_ok);

                txt_dimiss.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // Set before execute so that doInBackground sends this row's id and not one from
                // an earlier tap.
                custid = Customer_Id_List.get(position);


                // Each tap starts a new task instance, because an AsyncTask can be executed only
                // once.
                new GetProfile().execute();
            }

        });
        return vi;
    }

    /**
     * Fetches one dealer's profile in three steps. A progress dialog is shown on the main thread,
     * the HTTP request and JSON parsing run in the background, and the results are written into
     * the dialog views back on the main thread.
     */
    public class GetProfile extends AsyncTask<String, Void, Void> {

        String success;
        /**
         * Set when the request or the parsing throws, and never reset. Each tap creates a new
         * task, so every fetch starts with false.
         */
        boolean failed;
        JSONObject sendData, data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The progress dialog cannot be cancelled, so the user waits until onPostExecute
            // dismisses it.
            pDialog = new ProgressDialog(activity);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();


        }

        @Override
        protected Void doInBackground(String... params) {

            List<NameValuePair> nameValuePairs = new ArrayList<>();
            // Clear values from any earlier fetch, so a failed or empty fetch leaves the fields blank.
            str_cname = str_contactnumber = str_address = str_emailid = null;
            UserName1 = FirmName1 = Panno1 = Bankaccountno1 = Bankaddress1 = Accounttype1 = null;
            Ifccode1 = Creditlimit1 = Creaditdays1 = Securitycheque1 = Securitydesposite1 = null;
            Postaladdress1 = Pincode1 = Statename1 = Telephoneno1 = Birthdate1 = null;
            Partnername1 = Partnerbirthdate1 = Parementaddress1 = Dateofestablished1 = Csttinno1 = null;
            Vattinno1 = Fertilizerno1 = null;
            try {
                nameValuePairs.add(new BasicNameValuePair("cust_id", custid));
                System.out.println("###customerid:="+custid);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // This blocking request runs off the main thread. Any exception from here to the
                // end of the loop goes to the catch below and marks the fetch failed. That
                // includes a reply that is not JSON, a missing cust_details key, or any entry that
                // lacks one of the keys read, since getString throws for a missing key.
                String response = networkUtils.getNormalResponce("https://dealer-portal.example/new_web_services/customer_specific.php?", nameValuePairs);
                Log.i("##", "##" + response);
                data = new JSONObject(response);
                JSONArray array = data.getJSONArray("cust_details");

                // Every entry overwrites the same fields, so only the last entry in cust_details
                // is shown. An empty array leaves the fields null.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject subdata = array.getJSONObject(i);
                    str_cname = subdata.getString("cust_name");
                    str_contactnumber = subdata.getString("cust_mob_no");
                    str_address = subdata.getString("cust_addr");
                    str_emailid = subdata.getString("cust_email");
                    UserName1 = subdata.getString("user");
                    FirmName1 = subdata.getString("firm_name");
                    Panno1 = subdata.getString("cust_pan_no");
                    Bankaccountno1 = subdata.getString("cust_bank_acc_no");
                    Accounttype1 = subdata.getString("cust_acc_type");
                    Ifccode1 = subdata.getString("cust_rtgs_ifsc_code");
                    Creditlimit1 = subdata.getString("credit_limit");
                    Creaditdays1 = subdata.getString("credit_days");
                    Securitydesposite1 = subdata.getString("seq_deposit");
                    Securitycheque1 = subdata.getString("seq_cheque");
                    Postaladdress1 = subdata.getString("postal_addr");
                    Pincode1 = subdata.getString("pincode");
                    Statename1 = subdata.getString("state_name");
                    Telephoneno1 = subdata.getString("telephone_no");
                    Birthdate1 = subdata.getString("cust_dob");
                    Partnername1 = subdata.getString("partner_name");
                    Partnerbirthdate1 = subdata.getString("partner_dob");
                    Parementaddress1 = subdata.getString("parmanent_addr");
                    Dateofestablished1 = subdata.getString("establish_date");
                    Bankaddress1 = subdata.getString("cust_bank_addr");
                    Vattinno1 = subdata.getString("cust_vat_tin");
                    Csttinno1 = subdata.getString("cust_c_s_t_tin");
                    Fertilizerno1 = subdata.getString("fertilizer_no");
                }
            } catch (Exception e) {
                // Fields already filled from earlier entries keep their values, but onPostExecute
                // shows none of them once failed is true.
                failed = true;
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismissed first so that a failed fetch still releases the non-cancelable progress
            // dialog.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // On failure the profile dialog keeps its empty fields and only a short toast explains
            // why.
            if (failed) {
                Toast.makeText(activity, "Unable to load profile", Toast.LENGTH_SHORT).show();
                return;
            }
            // Null strings left by an empty cust_details array show as empty text, because
            // TextView.setText treats null as an empty string.
            txtname.setText(str_cname);
            txtaddress1.setText(str_address);
            txtnumber.setText(str_contactnumber);
            txt_email.setText(str_emailid);
            UserName.setText(UserName1);
            Panno.setText(Panno1);
            Accounttype.setText(Accounttype1);
            Bankaccountno.setText(Bankaccountno1);
            Ifccode.setText(Ifccode1);
            Creditlimit.setText(Creditlimit1);
            Creaditdays.setText(Creaditdays1);
            Securitycheque.setText(Securitycheque1);
            Securitydesposite.setText(Securitydesposite1);
            Postaladdress.setText(Postaladdress1);
            Pincode.setText(Pincode1);
            Statename.setText(Statename1);
            Telephoneno.setText(Telephoneno1);
            Birthdate.setText(Birthdate1);
            Partnername.setText(Partnername1);
            Partnerbirthdate.setText(Partnerbirthdate1);
            Parementaddress.setText(Parementaddress1);
            Dateofestablished.setText(Dateofestablished1);
            Bankaddress.setText(Bankaddress1);
            Vattinno.setText(Vattinno1);
            Csttinno.setText(Csttinno1);
            Fertilizerno.setText(Fertilizerno1);
            FirmName.setText(FirmName1);

        }

    }

}
