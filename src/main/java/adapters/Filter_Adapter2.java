/*
 * Shows a list of Status1 items, each as a row with its date and time. The first getView for a row
 * view inflates check_view, hides its three linear sections, sets underlined "View" and "Status"
 * labels and keeps the lookups in a ViewHolder tag. Recycled views reuse that holder and only get
 * new date and time text.
 */
package adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solnevo.flyct.agriInsta.R;

import database.Status1;

import java.util.ArrayList;

public class Filter_Adapter2 extends ArrayAdapter<Status1> {
    private ArrayList<Status1> dataSet;
    Context mContext;
    private static class ViewHolder {
        TextView Txt_Date ;
        TextView Txt_Time;
        TextView Txt_Status ;
        TextView Btn_View;

        LinearLayout LINEAR_LAYOUT1;
        LinearLayout LINEAR_LAYOUT2;
        LinearLayout LINEAR_LAYOUT3;

        ListView List;

    }

    /**
     * The same list goes to the superclass and to dataSet, so ArrayAdapter and the overridden
     * getCount and getItem read one list.
     */
    public Filter_Adapter2(ArrayList<Status1> data, Context context) {
        super(context, R.layout.row_item, data);

        this.dataSet = data;
        this.mContext=context;

    }
    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public Status1 getItem(int pos) {
        return dataSet.get(pos);
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull final ViewGroup parent) {
        final ViewHolder view;
        View result;
        LayoutInflater inflater;
        // Only a new row view hides the sections and sets the labels; a recycled view keeps
        // whatever state it had from earlier.
        if (convertView == null) {
            view = new ViewHolder();
            inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.check_view, parent, false);

            SpannableString content = new SpannableString("View");
            // The underline covers the whole word, from index 0 to its length, with span flag
            // value 51.
            content.setSpan(new UnderlineSpan(), 0, content.length(), 51);

            SpannableString content1 = new SpannableString("Status");
            content1.setSpan(new UnderlineSpan(), 0, content1.length(), 51);

            view.LINEAR_LAYOUT1 = convertView.findViewById(R.id.LINEAR_LAYOUT1);
            view.LINEAR_LAYOUT2 = convertView.findViewById(R.id.LINEAR_LAYOUT2);
            view.LINEAR_LAYOUT3 = convertView.findViewById(R.id.LINEAR_LAYOUT3);

            view.LINEAR_LAYOUT1.setVisibility(View.GONE);
            view.LINEAR_LAYOUT2.setVisibility(View.GONE);
            view.LINEAR_LAYOUT3.setVisibility(View.GONE);


            view.Txt_Date = (TextView) convertView.findViewById(R.id.txtdate);
            view.Txt_Time = (TextView) convertView.findViewById(R.id.txttime);

            view.Txt_Status = (TextView) convertView.findViewById(R.id.txtstatus);
            view.Txt_Status.setText(content1);

            view.Btn_View = (TextView) convertView.findViewById(R.id.Btn_view);
            view.Btn_View.setText(content);

            view.List = (ListView) convertView.findViewById(R.id.List);


            result = convertView;
            // The tag stores the holder so later calls skip findViewById.
            convertView.setTag(view);

        } else {
            view = (ViewHolder) convertView.getTag();
            result = convertView;
        }

        // Only the date and time change per position; the status and view labels are fixed.
        Status1 item = getItem(position);

        view.Txt_Date.setText(item.getDate());
        view.Txt_Time.setText(item.getTime());

        return result;
    }
}
