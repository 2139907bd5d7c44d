/*
 * Shows an order summary of fruits as list rows, each with a one-based serial number, the name, a
 * "qty*price" line and the product of the two. The adapter keeps its own list beside the base
 * ArrayAdapter storage and answers count and item lookups from it, so items must be added through
 * the Fruits overload of add. The first row also shows a header section, and the last row shows a
 * footer with the total cost of every item. Both sections are reset on each bind because rows are
 * recycled.
 */
package adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.R;

import database.Fruits;

import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

public class SelectFruits_Adaptor extends ArrayAdapter {

    public ImageLoader imageLoader;
    ProgressDialog progressDialog ;

    /**
     * Source for getCount and getItem; only add(Fruits) fills it.
     */
    private List noticeList = new ArrayList();
    private Context activity;

    public SelectFruits_Adaptor(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        imageLoader=new ImageLoader(context);


    }

    /**
     * Appends to both the local list and the base adapter, keeping the two in the same order.
     */
    public void add(Fruits object) {
        noticeList.add(object);
        super.add(object);

    }

    public int getCount() {
        return this.noticeList.size();
    }

    @Override
    public Fruits getItem(int index) {
        return (Fruits) this.noticeList.get(index);
    }

    public View getView(int position, View row, ViewGroup parent) {


        MessageViewHolder viewHolder;
        // Holder pattern: views are looked up once per inflated row, cached in the row's tag, and
        // reused when the row is recycled.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.confirm_product_list_item, parent, false);
            viewHolder = new MessageViewHolder();
            viewHolder.txtsrno = (TextView)row.findViewById(R.id.TextView01);
            viewHolder.txtproductname= (TextView)row.findViewById(R.id.TextView02);
            viewHolder.txtqty= (TextView)row.findViewById(R.id.TextView03);
            viewHolder.txt_total= (TextView)row.findViewById(R.id.TextView04);

            viewHolder.TextViewTotal= (TextView)row.findViewById(R.id.TextViewTotal);
            viewHolder.l7= (LinearLayout)row.findViewById(R.id.r7);
            viewHolder.l5= (LinearLayout)row.findViewById(R.id.r5);
            viewHolder.l4= (LinearLayout)row.findViewById(R.id.r4);
            row.setTag(viewHolder);
        } else {
            viewHolder = (MessageViewHolder)row.getTag();
        }

        // Both branches set visibility because a recycled row may previously have been the first
        // row.
        if (position == 0) {
            viewHolder.l7.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolder.l7.setVisibility(View.GONE);
        }
        // The total is computed only on the last row, by summing quantity times price over all
        // items. An item whose strings fail to parse, such as a blank price, adds 0. With items
        // (2, 30) and (3, 10), the footer reads "Total Cost:90 Rs.".
        if (position == (getCount()-1) ) {
            viewHolder.l4.setVisibility(View.VISIBLE);
            int totalcostvalue=0;
            for (int i = 0; i<getCount(); i++) {
                Fruits product_order = getItem(i);
                try
                {
                    int costpremlconvert=Integer.parseInt(product_order.getQty().trim());
                    int constpermlltrconvert=Integer.parseInt(product_order.getFruit_prize().trim());


                    int totalintvalue=costpremlconvert*constpermlltrconvert;


                    totalcostvalue=totalcostvalue+totalintvalue;
                    System.out.println("");
                }
                catch(Exception e)
                {
                    totalcostvalue=totalcostvalue+0;
                }

            }
            viewHolder.TextViewTotal.setText("Total Cost:" + totalcostvalue+" Rs.");
        }
        else
        {
            viewHolder.l4.setVisibility(View.GONE);
            viewHolder.TextViewTotal.setText("");

        }
        Fruits message = getItem(position);
        viewHolder.txtsrno.setText(""+(position+1));
        viewHolder.txtproductname.setText(""+message.getFruit_name());
        viewHolder.txtqty.setText(message.getQty()+"*"+message.getFruit_prize());

        // Per-row total: quantity "2" and price "30" show 60, and any parse failure shows "0".
        try
        {
            int costpremlconvert=Integer.parseInt(message.getQty().trim());
            int constpermlltrconvert=Integer.parseInt(message.getFruit_prize().trim());

            int totalintvalue=costpremlconvert*constpermlltrconvert;
            viewHolder.txt_total.setText(""+totalintvalue);
        }
        catch(Exception e)
        {
            viewHolder.txt_total.setText("0");
        }

        return row;
    }

    static class MessageViewHolder {
        TextView txtsrno;
        TextView txtproductname;
        TextView txtqty;
        TextView txt_total;

        TextView TextViewTotal;
        LinearLayout l7;

        LinearLayout l5;
        LinearLayout l4;
        RelativeLayout myLayout;
    }
}
