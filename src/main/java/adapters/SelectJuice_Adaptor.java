/*
 * Shows an order summary of juices as list rows, each with a one-based serial number, the name, a
 * "qty*price" line and their product. Count and item lookups come from a local list that
 * add(Juices) fills alongside the base ArrayAdapter storage. The first row shows a header section,
 * and the last row shows a footer with the total cost over every item. Both sections are set on
 * every bind so recycled rows display correctly.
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

import database.Juices;

import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

public class SelectJuice_Adaptor extends ArrayAdapter {

    public ImageLoader imageLoader;
    ProgressDialog progressDialog ;

    /**
     * Backing list for getCount and getItem. Only the Juices overload of add appends to it, so
     * items added through the base add(Object) are not counted.
     */
    private List noticeList = new ArrayList();
    private Context activity;

    public SelectJuice_Adaptor(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        imageLoader=new ImageLoader(context);


    }

    public void add(Juices object) {
        noticeList.add(object);
        super.add(object);

    }

    public int getCount() {
        return this.noticeList.size();
    }

    @Override
    public Juices getItem(int index) {
        return (Juices) this.noticeList.get(index);
    }

    public View getView(int position, View row, ViewGroup parent) {


        MessageViewHolder viewHolder;
        // Views are found once when a row is inflated and kept in a holder in the row's tag for
        // reuse.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.confirm_product_list_item, parent, false);
            viewHolder = new MessageViewHolder();
            viewHolder.txtsrno = (TextView) row.findViewById(R.id.TextView01);
            viewHolder.txtproductname = (TextView) row.findViewById(R.id.TextView02);
            viewHolder.txtqty = (TextView) row.findViewById(R.id.TextView03);
            viewHolder.txt_total= (TextView)row.findViewById(R.id.TextView04);

            viewHolder.TextViewTotal = (TextView) row.findViewById(R.id.TextViewTotal);
            viewHolder.l7 = (LinearLayout) row.findViewById(R.id.r7);
            viewHolder.l5 = (LinearLayout) row.findViewById(R.id.r5);
            viewHolder.l4 = (LinearLayout) row.findViewById(R.id.r4);
            row.setTag(viewHolder);
        } else {
            viewHolder = (MessageViewHolder) row.getTag();
        }

        if (position == 0) {
            viewHolder.l7.setVisibility(View.VISIBLE);

        } else {
            viewHolder.l7.setVisibility(View.GONE);
        }
        // Only the last position builds the footer. Each item's trimmed quantity and price are
        // parsed and multiplied, and an item that throws during parsing contributes nothing. For
        // items (1, 40) and (2, 25), the text is "Total Cost:90 Rs". Other rows hide the footer
        // and blank its text.
        if (position == (getCount() - 1)) {
            viewHolder.l4.setVisibility(View.VISIBLE);

            int totalcostvalue = 0;
            for (int i = 0; i < getCount(); i++) {
                Juices product_order = getItem(i);
                try {
                    int costpremlconvert = Integer.parseInt(product_order.getQty().trim());
                    int constpermlltrconvert = Integer.parseInt(product_order.getJ_prize().trim());


                    int totalintvalue = costpremlconvert * constpermlltrconvert;


                    totalcostvalue = totalcostvalue + totalintvalue;
                    System.out.println("");
                } catch (Exception e) {
                    totalcostvalue = totalcostvalue + 0;
                }

            }
            viewHolder.TextViewTotal.setText("Total Cost:" + totalcostvalue + " Rs");
        } else {
            viewHolder.l4.setVisibility(View.GONE);
            viewHolder.TextViewTotal.setText("");

        }
        Juices message = getItem(position);

        // Displayed numbering starts at 1, so position 4 reads "5".
        viewHolder.txtsrno.setText(""+(position+1));
        viewHolder.txtproductname.setText(""+message.getJ_name());
        viewHolder.txtqty.setText(message.getQty()+"*"+message.getJ_prize());


        // Row total is quantity times price: quantity "3" and price "20" give 60, while a
        // non-numeric value shows "0".
        try
        {
            int costpremlconvert=Integer.parseInt(message.getQty().trim());
            int constpermlltrconvert=Integer.parseInt(message.getJ_prize().trim());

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
