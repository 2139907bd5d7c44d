/*
 * A ListView adapter for the product lines of one locally stored order, passed in as parallel
 * string lists plus the order id. Each row shows name, quantity, rate and line amount, and the
 * last row also shows a footer with the total over all rows. Tapping a row's edit area copies that
 * row's name, quantity and packing id into fields and offers Edit or Delete. Edit opens a quantity
 * dialog that updates the SQLite order detail; Delete removes the product at once. Both then call
 * Add() on the host activity when it is an Edit_Offline_Order.
 */
package com.solnevo.flyct.agriInsta;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import database.SQLiteAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class View_Offline_Adapter1 extends BaseAdapter {
    String Order_Id;
    private ArrayList<String> product_srno_list;
    private ArrayList<String> product_name_list;
    private ArrayList<String> product_quantity_list;
    private ArrayList<String> product_rate_list;
    private ArrayList<String> product_packingid_list;
    private Activity activity;
    private LayoutInflater inflater = null;
    LinearLayout Linear_Edit;
    SQLiteAdapter dbhandle;
    /**
     * Hold the row picked by the most recent tap; the dialogs read these fields, not a position,
     * so they always act on the last row tapped.
     */
    String Packing_Id, Product_Name, Product_Quantity;

    public View_Offline_Adapter1(Activity a,ArrayList<String> product_srnolist, ArrayList<String> product_namelist,
                                 ArrayList<String> product_quantitylist, ArrayList<String> product_ratelist, ArrayList<String> product_packingidlist
            ,String string) {
        this.activity = a;
        this.product_srno_list = product_srnolist;
        this.product_name_list = product_namelist;
        this.product_quantity_list = product_quantitylist;
        this.product_rate_list = product_ratelist;
        this.product_packingid_list = product_packingidlist;
        Order_Id= string;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        // The row count comes from the serial-number list, so every other list must be at least
        // this long or getView fails with an index error.
        return product_srno_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the row's data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        // The SQLiteAdapter is recreated whenever no recycled view is passed in; the click
        // handlers use whichever instance was assigned last.
        if (convertView == null) {
            dbhandle = new SQLiteAdapter(activity);
        }

        // A new row view is inflated on every call, and convertView is not reused.
        vi = inflater.inflate(R.layout.list1, null);
        LinearLayout update = (LinearLayout) vi
                .findViewById(R.id.r10);
        TextView Txt_total = (TextView) vi.findViewById(R.id.Texttotal);
        TextView text1 = (TextView) vi.findViewById(R.id.TextView02);
        TextView text2 = (TextView) vi.findViewById(R.id.TextView03);
        TextView txtamount = (TextView) vi.findViewById(R.id.TextView05);
        TextView txtamount1 = (TextView) vi.findViewById(R.id.TextView04);
        Linear_Edit = (LinearLayout) vi.findViewById(R.id.Linear_Edit);

        text1.setText("" + product_name_list.get(position));
        text2.setText("" + product_quantity_list.get(position));
        txtamount.setText("" + product_rate_list.get(position));
        // Line amount is rate times quantity, e.g. "12.5" and "4" give 50.0. A non-numeric value
        // throws NumberFormatException here, while the total loop below catches it and adds
        // nothing.
        txtamount1.setText("" + (Double.parseDouble(product_rate_list.get(position)) * Double.parseDouble(product_quantity_list.get(position))));

        // the order total footer is shown only under the last row
        if (position == getCount() - 1) {
            update.setVisibility(View.VISIBLE);
        } else {
            update.setVisibility(View.GONE);

        }
        // The order total is recomputed over all rows on every getView call, e.g. lines of 50.0
        // and 20.0 give 70.0; a row that fails to parse contributes 0.
        Double Totalamount = 0.0;
        for (int i = 0; i < product_srno_list.size(); i++) {
            double totalvalue = 0.0;
            try {
                totalvalue = Double.parseDouble(product_rate_list.get(i)) * Double.parseDouble(product_quantity_list.get(i));
                Totalamount = Totalamount + totalvalue;
                System.out.println("Totalamount" + Totalamount);
                System.out.println("");
            } catch (Exception e) {
                Totalamount = Totalamount + 0.0;
            }
        }

        // The ".##" pattern keeps at most two decimals and no forced leading zero: 70.0 becomes
        // "70 Rs.", 70.256 becomes "70.26 Rs.", and 0.5 becomes ".5 Rs.".
        Txt_total.setText(new DecimalFormat(".##").format(Totalamount) + " Rs.");

        Linear_Edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are copied at tap time because the dialogs open later and read only these
                // fields.
                Product_Name = product_name_list.get(position);
                Product_Quantity = product_quantity_list.get(position);
                Packing_Id = product_packingid_list.get(position);
                alertMessage1234("Do You Want Edit Or Delete This Product");

            }
        });

        return vi;
    }

    /**
     * Shows a quantity editor prefilled from Product_Name and Product_Quantity; on submit it saves
     * against Order_Id and Packing_Id.
     */
    void alert(String itemid) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.otp_layout);
        final EditText otpcode = (EditText) dialog.findViewById(R.id.editTextotp);
        TextView name = (TextView) dialog.findViewById(R.id.Txt_Pname);
        name.setText(Product_Name);
        otpcode.setText(Product_Quantity);
        // Puts the cursor after the prefilled quantity so the user can edit it directly.
        otpcode.setSelection(otpcode.getText().length());
        Button btn_submit = (Button) dialog.findViewById(R.id.btn11);
        Button cancel = (Button) dialog.findViewById(R.id.btn111);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String QTY = otpcode.getText().toString();
                if (QTY.equals("")) {
                    Toast.makeText(activity, "Please Enter Qty", Toast.LENGTH_SHORT).show();
                } else {
                    // The text is parsed only for validation, and anything that parses to zero or
                    // below is rejected. The raw QTY text, not the parsed number, is what gets
                    // written to the database.
                    int qty = Activity_Report.parseQuantity(QTY);
                    if (qty <= 0) {
                        Toast.makeText(activity, "Please Enter Qty > 0", Toast.LENGTH_SHORT).show();
                    } else {

                        // The database is opened just for this update and closed right after. The
                        // row is matched by both the order id and the packing id.
                        dbhandle.openToRead();
                        dbhandle.UpdateOrderdetails(QTY,Order_Id,Packing_Id);
                        dbhandle.close();
                        // Only an Edit_Offline_Order host is asked to refresh; with any other host
                        // this adapter does not update the list itself.
                        if (activity instanceof Edit_Offline_Order) {
                            ((Edit_Offline_Order) activity).Add();
                        }
                        dialog.dismiss();
                    }
                }




            }

        });

        dialog.show();


    }  void alertMessage1234(String messge) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(""+messge);
        builder.setPositiveButton("Edit Product", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                            alert(Packing_Id);
            }
        });

        // Delete runs as soon as this button is pressed, with no second confirmation, and removes
        // the product matching Order_Id and Packing_Id.
        builder.setNegativeButton("Delete Product", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                        dbhandle.openToRead();
                        dbhandle.Delete_Product(Order_Id, Packing_Id);
                        dbhandle.close();
                System.out.println("###Item_Id======" + Packing_Id);
                if (activity instanceof Edit_Offline_Order) {
                    ((Edit_Offline_Order) activity).Add();
                }

            }
        });
        // create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();


    }


}
