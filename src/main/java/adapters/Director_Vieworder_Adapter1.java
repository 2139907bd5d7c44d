/*
 * Shows the order's product lines in a list, one row per item, and lets the user change a line's
 * quantity or delete the line through a web service. getView fills each row and puts the grand
 * total, a 5% delivery charge and the final amount on the last row. Row clicks store the line's id
 * in P_Id, and the quantity dialog stores its input in strotpcode. Delete_Product or
 * Update_Product then send those values. On success they fill the order fields from the reply, and
 * a result dialog passes those fields to Fa_View_Order and finishes the current Activity.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solnevo.flyct.agriInsta.Activity_Report;
import com.solnevo.flyct.agriInsta.Fa_View_Order;
import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;

import database.Packages;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A raw ArrayAdapter whose items are Packages. Rows are read from its own list, not from the
 * superclass storage.
 */
@SuppressWarnings("rawtypes")
public class Director_Vieworder_Adapter1 extends ArrayAdapter {
    /**
     * Backing list for getCount and getItem. Only add(Packages) appends to it, so items added
     * through other ArrayAdapter methods are not counted or shown.
     */
    private List noticeList = new ArrayList();
    ProgressDialog progressDialog;
    NetworkUtils networkUtils;
    private Context activity;
    public ImageLoader imageLoader;
    /**
     * Shared by both background tasks: onPreExecute creates and shows it, and onPostExecute
     * dismisses it.
     */
    private ProgressDialog pDialog;

    /**
     * Order details are filled from the last element of a successful delete or update reply. The
     * result dialogs then send them to Fa_View_Order as extras.
     */
    String Order_Id;
    String Emp_Name;
    String Cust_Name;
    String Ord_Date;
    String P_Id;
    String Ord_Status;
    String Size;
    String P_Quantity;
    String Verify_Id;
    String Godown;
    String DeleveredTo;

    /**
     * Quantity typed in the dialog opened by alert(). Update_Product reads it in the background,
     * so the dialog must set it before the task starts.
     */
    String strotpcode;

    /**
     * The resource id goes to the superclass, but getView always inflates view_order1 instead.
     */
    public Director_Vieworder_Adapter1(Context context, int textViewResourceId) {
        super(context, textViewResourceId);

        imageLoader = new ImageLoader(context);

    }

    /**
     * Appends to both noticeList and the superclass. getCount and getItem use only noticeList.
     */
    public void add(Packages object) {
        noticeList.add(object);
        super.add(object);
    }

    /**
     * The row count equals the number of items added through add(Packages). An empty list shows no
     * rows, so no totals are shown.
     */
    public int getCount() {

        return this.noticeList.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getCount()-1.
     */
    public Packages getItem(int index) {
        return (Packages) ((List) this.noticeList).get(index);
    }

    /**
     * Reuses the row view when one is passed in. Otherwise it inflates a new row and caches its
     * child views in a MessageViewHolder. Then it binds the item, shows the totals only on the
     * last row, and attaches the edit and delete handlers for this item.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new NetworkUtils replaces the field on every bind. The tasks use whichever instance
        // was created last.
        networkUtils = new NetworkUtils();
        MessageViewHolder viewHolder;
        // Child views are looked up only when a new row is inflated. Recycled rows take them from
        // the tag set below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.view_order1, parent, false);

            // The underline covers the whole word "Edit", from index 0 to its length.
            SpannableString content = new SpannableString("Edit");
            content.setSpan(new UnderlineSpan(), 0, content.length(), Spannable.SPAN_POINT_MARK_MASK);
            viewHolder = new MessageViewHolder();
            viewHolder.Txt_Update = (TextView) convertView.findViewById(R.id.Txt_Update);
            viewHolder.Txt_Update.setText(content);


            viewHolder.L_Edt = (LinearLayout) convertView.findViewById(R.id.L_Edt);
            viewHolder.L_Delet = (LinearLayout) convertView.findViewById(R.id.L_Delet);
            viewHolder.txtsrno = (TextView) convertView.findViewById(R.id.TextView01);
            viewHolder.txtproductname = (TextView) convertView.findViewById(R.id.TextView02);
            viewHolder.txtqty = (TextView) convertView.findViewById(R.id.TextView03);
            viewHolder.txt_total = (TextView) convertView.findViewById(R.id.TextView04);
            viewHolder.TextViewTotal = (TextView) convertView.findViewById(R.id.TextViewTotal);
            viewHolder.TextViewTotalwithdelivery = (TextView) convertView.findViewById(R.id.TextViewTotalwithdelivary);
            viewHolder.TextViewwithdelivery = (TextView) convertView.findViewById(R.id.TextViewdelivarycharge);
            viewHolder.txt_prize = (TextView) convertView.findViewById(R.id.TextView05);
            viewHolder.l7 = (LinearLayout) convertView.findViewById(R.id.r7);
            viewHolder.l5 = (LinearLayout) convertView.findViewById(R.id.r5);
            viewHolder.l4 = (LinearLayout) convertView.findViewById(R.id.r4);
            viewHolder.l6 = (LinearLayout) convertView.findViewById(R.id.r6);
            viewHolder.l8 = (LinearLayout) convertView.findViewById(R.id.r8);

            // Stores the holder on the row so later calls with this convertView skip the
            // findViewById lookups.
            convertView.setTag(viewHolder);
        } else
            viewHolder = (MessageViewHolder) convertView.getTag();

        // Rows are recycled, so l7 must be set on every bind. Otherwise a reused first row would
        // leave it visible elsewhere. With a single item, that row shows both l7 and the totals.
        if (position == 0) {
            viewHolder.l7.setVisibility(View.VISIBLE);
        } else {
            viewHolder.l7.setVisibility(View.GONE);
        }

        final Packages notification = (Packages) getItem(position);
        // The last row shows the totals of all rows
        if (position == getCount() - 1) {
            viewHolder.l4.setVisibility(View.VISIBLE);
            viewHolder.l6.setVisibility(View.VISIBLE);
            viewHolder.l8.setVisibility(View.VISIBLE);
            // Sums quantity times price over every item, not just the rows on screen. For example,
            // items (2, 10.5) and (3, 4) give 21 + 12 = 33.
            double c = 0.00;
            for (int i = 0; i < getCount(); i++) {
                Packages not = (Packages) getItem(i);
                try {

                    // Both values are trimmed before parsing, so surrounding spaces do not make a
                    // row fail.
                    double a = Double.parseDouble(not.getQty().trim());
                    double b = Double.parseDouble(not.getPk_price().trim());

                    c = c + a * b;
                    // Overwritten for each row that parses, so it ends up holding the pk_desc of
                    // the last parsable item. It is later sent as the Verify_Id extra.
                    Verify_Id = not.getPk_desc().trim();
                    System.out.println("");
                } catch (Exception e) {
                    // A row whose quantity or price is missing or not numeric adds nothing to the
                    // sum.
                    c = c + 0.00;
                }
            }

            DecimalFormat df = new DecimalFormat("#.00");
            String angleFormated = df.format(c);
            DecimalFormat f = new DecimalFormat("##.##");


            // "##.##" keeps at most two decimals and drops trailing zeros. For example, 33.0 shows
            // as "33" and 12.345 as "12.35".
            viewHolder.TextViewTotal.setText(f.format(c) + "");

            // The delivery charge is 5% of the sum, shown with String.valueOf, so it is not
            // rounded. A sum of 100 gives "5.0 Rs.", and the next line gives "105.0 Rs.".
            viewHolder.TextViewwithdelivery.setText(String.valueOf((c / 100.00 * 5.0))+" Rs.");
            viewHolder.TextViewTotalwithdelivery.setText(String.valueOf(c + (c / 100.00 * 5.0))+" Rs.");



        } else {
            // Hides the totals sections on every other row and clears the old total text, because
            // a recycled view may have been the last row before.
            viewHolder.l4.setVisibility(View.GONE);
            viewHolder.l6.setVisibility(View.GONE);
            viewHolder.l8.setVisibility(View.GONE);
            viewHolder.TextViewTotal.setText("");
        }
        // Serial numbers start at 1, so position 0 shows "1".
        viewHolder.txtsrno.setText(position + 1 + "");


        // The name is parsed as HTML twice. The text produced by the first pass is parsed again,
        // so an entity escaped twice (such as &amp;amp;) shows as its plain character.
        viewHolder.txtproductname.setText(Html.fromHtml(Html.fromHtml(notification.getPk_name() + "") + ""));

        viewHolder.txtqty.setText(notification.getQty() + "");

        viewHolder.txt_prize.setText(notification.getPk_price() + "");
        // Overwritten on every bind, so it holds the pk_desc of the row bound most recently, not
        // of the row that was clicked.
        Size = notification.getPk_desc() + "";
        System.out.println("######Size========================" + Size);
        // Per-row amount uses the same "##.##" formatting as the total. For example, quantity 2
        // and price 10.5 show "21".
        try {

            double a = Double.parseDouble(notification.getQty().trim());
            double b = Double.parseDouble(notification.getPk_price().trim());
            DecimalFormat df = new DecimalFormat("#.00");
            String angleFormated = df.format(a * b);
            DecimalFormat f = new DecimalFormat("##.##");
            viewHolder.txt_total.setText(f.format(a * b) + "");
        } catch (Exception e) {
            // Any parse failure, including a null quantity or price, shows 0 for this row.
            viewHolder.txt_total.setText("0");
        }
        // The "Edit" link opens a small chooser dialog. One button leads to the quantity dialog
        // and the other to the delete confirmation, both for this row's item.
        viewHolder.Txt_Update.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                // The item's pk_image value is the order line id that the tasks send as
                // ord_pro_id. It is stored in the shared field, so the click that happened last
                // decides which line a task changes.
                P_Id = notification.getPk_image();
                System.out.println("####ID===" + P_Id);

                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.layout);

                Button btn11 = (Button) dialog.findViewById(R.id.btn111);
                Button btn12 = (Button) dialog.findViewById(R.id.btn112);
                // Opens the quantity dialog and then closes the chooser, so only one dialog stays
                // on screen.
                btn11.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        alert();

                        dialog.dismiss();

                    }
                });
                // Opens the Yes/No confirmation. The delete only runs if the user confirms there.
                btn12.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Delete_Farmer_Report("Do you want to delete this order ?");
                        dialog.dismiss();

                    }
                });


                dialog.show();


            }

        });
        // Same as the chooser's edit button, but it skips the chooser step.
        viewHolder.L_Edt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                P_Id = notification.getPk_image();
                System.out.println("####ID===" + P_Id);
                alert();


            }
        });
        // Same as the chooser's delete button: it sets the line id, then asks for confirmation.
        viewHolder.L_Delet.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                P_Id = notification.getPk_image();
                System.out.println("####ID===" + P_Id);
                Delete_Farmer_Report("Do you want to delete this order ?");
            }
        });


        return convertView;
    }


    /**
     * Confirmation dialog that cannot be cancelled by tapping outside it. "Yes" starts
     * Delete_Product with the current P_Id, and "No" only closes the dialog.
     */
    void Delete_Farmer_Report(String text) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText(text + "");
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("Yes");

        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setText("No");
        // The task starts before this dialog closes. The progress dialog it shows in onPreExecute
        // therefore appears on top.
        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new Delete_Product().execute();

                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Same Yes/No layout as the delete confirmation, but both buttons only close the dialog. No
     * request is sent.
     */
    void Edit_Farmer_Report(String text) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText(text + "");
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("Yes");
        // if button is clicked, close the custom dialog

        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setText("No");
        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Success dialog after an update. Its single button opens Fa_View_Order with the order fields
     * that Update_Product filled. The No button is hidden.
     */
    void alertFarmerLogin(String alertFarmerLogin) {

        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText(alertFarmerLogin + "");
        Button dialogButton = (Button) dialog.findViewById(R.id.close);

        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);


        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If the reply's report array was empty, these extras keep the values from an
                // earlier reply, or null if no reply has set them yet.
                Intent intent = new Intent(getContext(), Fa_View_Order.class);
                intent.putExtra("id", Order_Id);
                intent.putExtra("cust_name", Emp_Name);
                intent.putExtra("DealerName", Cust_Name);
                intent.putExtra("date", Ord_Date);
                intent.putExtra("status", Ord_Status);
                intent.putExtra("Size", Size);
                intent.putExtra("godown", Godown);
                intent.putExtra("deliverto", DeleveredTo);
                intent.putExtra("Verify_Id", Verify_Id);


                // The context must be an Activity because it is cast and finished right after. Any
                // other Context type throws ClassCastException here.
                getContext().startActivity(intent);
                ((Activity) getContext()).finish();
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Failure dialog after an update. Its button only closes the dialog, and the list stays as it
     * is.
     */
    void alertFarmerNotLogin(String alertFarmerLogin) {

        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText(alertFarmerLogin + "");
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        // if button is clicked, close the custom dialog

        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);


        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Quantity dialog. The value is read only when the button is pressed, and the dialog closes
     * whether or not the input was accepted.
     */
    void alert() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.otp_layout);

        final EditText otpcode = (EditText) dialog.findViewById(R.id.editTextotp);
        Button btn = (Button) dialog.findViewById(R.id.btn11);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                strotpcode = otpcode.getText().toString();
                // An empty field shows "Please Enter Qty", and no request is sent.
                if (!(strotpcode.equals(""))) {
                    // Only a value that parseQuantity turns into a number above zero starts
                    // Update_Product. Zero or a negative result shows the "> 0" message.
                    int qty = Activity_Report.parseQuantity(strotpcode);
                    if (qty > 0) {
                        // The raw text in strotpcode is sent as product_qty, not the parsed qty.
                        new Update_Product().execute();
                    } else {
                        Toast.makeText(getContext(), "Please Enter Qty > 0", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getContext(), "Please Enter Qty", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });


        dialog.show();
    }



    /**
     * Success dialog after a delete. It works like alertFarmerLogin: it opens Fa_View_Order with
     * the order fields from the delete reply and finishes the current Activity.
     */
    void alertFarmerLogin2(String alertFarmerLogin) {

        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText(alertFarmerLogin + "");
        Button dialogButton = (Button) dialog.findViewById(R.id.close);

        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);


        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Fa_View_Order.class);
                intent.putExtra("id", Order_Id);
                intent.putExtra("cust_name", Emp_Name);
                intent.putExtra("DealerName", Cust_Name);
                intent.putExtra("date", Ord_Date);
                intent.putExtra("status", Ord_Status);
                intent.putExtra("Size", Size);
                intent.putExtra("godown", Godown);
                intent.putExtra("deliverto", DeleveredTo);
                intent.putExtra("Verify_Id", Verify_Id);


                getContext().startActivity(intent);
                ((Activity) getContext()).finish();

                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Failure dialog after a delete. It only closes itself.
     */
    void alertFarmerNotLogin2(String alertFarmerLogin) {

        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText(alertFarmerLogin + "");
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        // if button is clicked, close the custom dialog

        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);


        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Caches a row's child views so recycled rows can skip the findViewById lookups. Fields that
     * getView never sets stay null.
     */
    static class MessageViewHolder {

        TextView txtsrno;
        TextView txtproductname;

        TextView txt_total;
        TextView txtqty;
        TextView txt_prize;
        TextView TextViewTotal;
        TextView TextViewTotalwithdelivery;
        TextView TextViewwithdelivery;
        LinearLayout l4, l5, l6, l7, l8;
        RelativeLayout myLayout;
        TextView Txt_Update;
        LinearLayout L_Edt;
        LinearLayout L_Delet;

    }




    /**
     * Sends a delete request for the line in P_Id. onPreExecute and onPostExecute run on the UI
     * thread, and doInBackground runs on a worker thread.
     */
    public class Delete_Product extends AsyncTask<String, Void, Void> {

        JSONObject sendData;
        JSONObject data;
        String success = "";
        String status = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new progress dialog replaces the shared field. If both tasks run at once, the
            // later one overwrites it.
            pDialog = new ProgressDialog(getContext());
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }


        @Override
        protected Void doInBackground(String... params) {

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            try {
                // P_Id is read when the task runs, so a row click after the task starts but before
                // this line would change which line is deleted.
                nameValuePairs.add(new BasicNameValuePair("ord_pro_id", P_Id));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String responsestring = "";


                Log.i("", "##" + nameValuePairs.toString());
                // The request URL ends in "?", and the ord_pro_id pair is passed separately to
                // NetworkUtils.getNormalResponce.
                responsestring = networkUtils.getNormalResponce("https://orders.example/web_services/delete_order_item.php?", nameValuePairs);
                Log.i("##", "##" + responsestring);


                data = new JSONObject(responsestring);


                // The reply must have the key "Sucess", spelled exactly that way. A missing key, a
                // network error or a reply that is not JSON throws, and the catch below leaves
                // success as "".
                success = data.getString("Sucess");

                Log.i("##", "###" + success);
                if (success.equals("Sucessfully deleted")) {

                    JSONArray jsnAry = data.getJSONArray("report");
                    // Each element overwrites the order fields, so only the last element's values
                    // are kept. An empty array leaves the earlier values in place.
                    for (int i = 0; i < jsnAry.length(); i++) {
                        JSONObject json = jsnAry.getJSONObject(i);
                        Order_Id = json.getString("ord_id");

                        Emp_Name = json.getString("et_name");
                        Cust_Name = json.getString("cust_name");
                        Ord_Date = json.getString("ord_date");
                        Ord_Status = json.getString("ord_status");
                        Godown = json.getString("godown_name");
                        DeleveredTo = json.getString("deliver_to");


                    }

                }

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog may already be gone, so it is dismissed only if still showing.
            if (pDialog.isShowing())
                pDialog.dismiss();

            System.out.println("## status:" + status);
            // Success is decided only by an exact match with this message. Any other reply,
            // including "", is treated as a failure.
            if (success.equals("Sucessfully deleted")) {
                alertFarmerLogin2("Product Delete!");
            } else {
                alertFarmerNotLogin2("Product Is Not Delete");

            }

        }
    }




    /**
     * Sends the new quantity for the line in P_Id, with the same threading, dialogs and reply
     * parsing as Delete_Product but with a different success message.
     */
    public class Update_Product extends AsyncTask<String, Void, Void> {

        JSONObject sendData;
        JSONObject data;
        String success = "";
        String status = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(getContext());
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }


        @Override
        protected Void doInBackground(String... params) {

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            try {
                nameValuePairs.add(new BasicNameValuePair("ord_pro_id", P_Id));
                // strotpcode was checked by alert() before the task started. The server gets
                // exactly the text that was typed.
                nameValuePairs.add(new BasicNameValuePair("product_qty", strotpcode));
                System.out.println("#####Edit===" + P_Id);
                System.out.println("#####Edit===" + strotpcode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String responsestring = "";


                Log.i("", "##" + nameValuePairs.toString());
                responsestring = networkUtils.getNormalResponce("https://orders.example/web_services/update_order_item.php?", nameValuePairs);
                Log.i("##", "##" + responsestring);


                data = new JSONObject(responsestring);


                success = data.getString("Sucess");

                Log.i("##", "###" + success);
                // The update counts as successful only if "Sucess" equals this exact string,
                // spelled as shown.
                if (success.equals("Sucessfully Update Product Quentaty")) {

                    JSONArray jsnAry = data.getJSONArray("report");
                    for (int i = 0; i < jsnAry.length(); i++) {
                        JSONObject json = jsnAry.getJSONObject(i);
                        Order_Id = json.getString("ord_id");

                        Emp_Name = json.getString("et_name");
                        Cust_Name = json.getString("cust_name");
                        Ord_Date = json.getString("ord_date");
                        Ord_Status = json.getString("ord_status");
                        Godown = json.getString("godown_name");
                        DeleveredTo = json.getString("deliver_to");


                    }

                }

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing())
                pDialog.dismiss();

            System.out.println("## status:" + status);
            // Uses the same exact message as the check in doInBackground, so the order fields are
            // updated only when the success dialog is shown.
            if (success.equals("Sucessfully Update Product Quentaty")) {
                alertFarmerLogin("Product Updated Successfully!");
            } else {
                alertFarmerNotLogin("Product Is Not Updated");

            }

        }
    }





}
