/*
 * Lists MyNotification items as rows showing the notification text and its date, reusing rows
 * through a view holder kept in each row's tag. Items are kept in the adapter's own list, which
 * getCount and getItem read, so they must be added through the MyNotification overload of add.
 */
package adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.MyNotification;

import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;
import java.util.List;

public class Offer_Adaptor extends ArrayAdapter {
    /**
     * Mirrors the items added through add(MyNotification); items added through other ArrayAdapter
     * methods are not counted or shown.
     */
    private List noticeList = new ArrayList();
    ProgressDialog progressDialog;
    private Context activity;
    public Offer_Adaptor(Context context, int resource) {
        super(context, resource);
    }

    /**
     * Adds to the local list first, then to the superclass storage, which by default also tells
     * the list view that the data changed.
     */
    public void add(MyNotification object) {
        noticeList.add(object);
        super.add(object);
    }



    @Override
    public int getCount() {
        return noticeList.size();
    }

    @Override
    public MyNotification getItem(int position) {
        return (MyNotification) noticeList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Offer_Adaptor.MessageViewHolder viewholder;

        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating against the parent without attaching it lets the row's layout parameters
            // apply.
            convertView = inflater.inflate(R.layout.notification_row, parent, false);
            viewholder = new Offer_Adaptor.MessageViewHolder();
            viewholder.txtnotice = (TextView) convertView.findViewById(R.id.txtnotice);
            viewholder.txt_date = (TextView) convertView.findViewById(R.id.txt_date);
            // Storing the holder in the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(viewholder);
        } else {

            viewholder = (Offer_Adaptor.MessageViewHolder) convertView.getTag();
        }

        MyNotification message = (MyNotification) getItem(position);

        // A null notification or date shows as the text "null" because of the string
        // concatenation.
        viewholder.txtnotice.setText("" + message.getNotification());
        viewholder.txt_date.setText(""+message.getNoticeDate());



        return convertView;
    }

    /**
     * Static, so each holder keeps no reference to the adapter.
     */
    static class MessageViewHolder {

        TextView txtnotice, txt_date;
        RelativeLayout myLayout;
    }
}
