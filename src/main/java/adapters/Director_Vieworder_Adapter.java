/*
 * Lists the product lines of one order as rows with serial number, name, packing, quantity, price
 * and line total. The first row also shows a header block, and the last row also shows order
 * totals. Items arrive through add(Packages), which stores each in this adapter's own list as well
 * as the ArrayAdapter's, and getCount and getItem read only the own list. getView recycles row
 * views through a MessageViewHolder kept in the view tag and recomputes the grand total over all
 * items each time the last row is bound.
 */
package adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.R;

import database.Packages;

import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

public class Director_Vieworder_Adapter extends ArrayAdapter {

    private List noticeList = new ArrayList();
    private Context activity;
    ProgressDialog progressDialog;
    public ImageLoader imageLoader;

    public Director_Vieworder_Adapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        imageLoader = new ImageLoader(context);
    }

    /**
     * Keeps noticeList in step with the base adapter, so only items passed through this method are
     * counted and shown.
     */
    public void add(Packages object) {
        noticeList.add(object);
        super.add(object);
    }

    @Override
    public int getCount() {
        return this.noticeList.size();
    }

    @Override
    public Packages getItem(int index) {
        return (Packages) this.noticeList.get(index);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MessageViewHolder viewHolder;
        View row = convertView;
        // Views are looked up only when a row is first inflated; later binds take them from the
        // holder in the tag.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) this.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.view_order, parent, false);
            viewHolder = new MessageViewHolder();
            viewHolder.txt_packing = (TextView) row.findViewById(R.id.txt_packing);
            viewHolder.txtsrno = (TextView) row.findViewById(R.id.TextView01);
            viewHolder.txtproductname = (TextView) row.findViewById(R.id.TextView02);
            viewHolder.txtqty = (TextView) row.findViewById(R.id.TextView03);
            viewHolder.txt_total = (TextView) row.findViewById(R.id.TextView04);
            viewHolder.TextViewTotal = (TextView) row.findViewById(R.id.TextViewTotal);
            viewHolder.TextViewTotalwithdelivery = (TextView) row.findViewById(R.id.TextViewTotalwithdelivary);
            viewHolder.TextViewwithdelivery = (TextView) row.findViewById(R.id.TextViewdelivarycharge);
            viewHolder.txt_prize = (TextView) row.findViewById(R.id.TextView05);


            viewHolder.l7 = (LinearLayout) row.findViewById(R.id.r7);
            viewHolder.l5 = (LinearLayout) row.findViewById(R.id.r5);
            viewHolder.l4 = (LinearLayout) row.findViewById(R.id.r4);
            viewHolder.l6 = (LinearLayout) row.findViewById(R.id.r6);
            viewHolder.l8 = (LinearLayout) row.findViewById(R.id.r8);

            row.setTag(viewHolder);
        } else {
            viewHolder = (MessageViewHolder) row.getTag();
        }

        //Head layout shown only on the first row
        if (position == 0) {
            viewHolder.l7.setVisibility(LinearLayout.VISIBLE);
        } else {
            // Hiding is needed because a recycled view may have been row 0 before.
            viewHolder.l7.setVisibility(LinearLayout.GONE);
        }

        Packages packages = getItem(position);


        //Totals shown only on the last row
        if (position == getCount() - 1) {
            viewHolder.l4.setVisibility(LinearLayout.VISIBLE);
            viewHolder.l6.setVisibility(LinearLayout.VISIBLE);
            viewHolder.l8.setVisibility(LinearLayout.VISIBLE);

            double total = 0;
            // Sums quantity times price over every item, e.g. 2 at 50 plus 1 at 100 gives 200.
            for (int i = 0; i < getCount(); i++) {
                Packages packages1 = getItem(i);
                try {
                    double p = Double.parseDouble(packages1.getQty().trim())
                            * Double.parseDouble(packages1.getPk_price().trim());
                    total += p;
                    System.out.println("");
                } catch (Exception e) {
                    // An item whose quantity or price is null or not a number adds 0 instead of
                    // stopping the sum.
                    double p = 0;
                    total += p;
                }
            }

            viewHolder.TextViewTotal.setText(total + " Rs.");

            //Delivery charge is 5% of the total
            double totalCalculated = (total / 100) * 5;
            // Continuing the example, a total of 200 gives a charge of 10.0 and a final total of
            // 210.0, as doubles print with ".0".
            viewHolder.TextViewwithdelivery.setText(String.valueOf(totalCalculated) + " Rs.");
            viewHolder.TextViewTotalwithdelivery.setText(String.valueOf(total + totalCalculated) + " Rs.");


        } else {
            // A recycled view that was last bound as the final row must have its totals hidden and
            // cleared here.
            viewHolder.l4.setVisibility(LinearLayout.GONE);
            viewHolder.l6.setVisibility(LinearLayout.GONE);
            viewHolder.l8.setVisibility(LinearLayout.GONE);
            viewHolder.TextViewTotal.setText("");

        }


        // Serial numbers are 1-based.
        viewHolder.txtsrno.setText(position + 1 + "");
        // The name is passed through Html.fromHtml twice, with the first result turned back into
        // plain text, so entities escaped twice are decoded fully and the styling is dropped.
        viewHolder.txtproductname.setText(
                Html.fromHtml(""+Html.fromHtml(packages.getPk_name() + "")));
        viewHolder.txtqty.setText(packages.getQty() + "");
        viewHolder.txt_prize.setText(packages.getPk_price() + "");
        viewHolder.txt_packing.setText(packages.getPk_image() + "");

        // The line total is computed the same way as the grand total and shows "0" when either
        // value cannot be parsed.
        try {
            double total = Double.parseDouble(packages.getQty().trim())
                    * Double.parseDouble(packages.getPk_price().trim());
            viewHolder.txt_total.setText("" + total);
        } catch (Exception e) {
            viewHolder.txt_total.setText("0");
        }


        return row;
    }

    /**
     * Holds one row's views so that recycled rows skip findViewById.
     */
    static class MessageViewHolder {
        RelativeLayout myLayout;
        TextView txt_packing, txtsrno, txtproductname, txtqty, txt_total, TextViewTotal, TextViewTotalwithdelivery, TextViewwithdelivery, txt_prize;
        LinearLayout l7, l5, l4, l6, l8;
    }

}
