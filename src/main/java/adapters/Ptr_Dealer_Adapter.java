/*
 * Fills a list with one dealer row for each index of three parallel string lists: name, number and
 * collection.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class Ptr_Dealer_Adapter extends BaseAdapter {

    /**
     * These fields hold the views of the row built most recently, and each getView call overwrites
     * them.
     */
    TextView dealer_Name ;
    TextView dealer_number ;
    TextView dealer_collection ;



    private ArrayList<String> dealer_name_list ;
    private ArrayList<String> dealer_number_list ;
    private ArrayList<String> dealer_Collection_list ;
    private   Activity activity ;


    /**
     * Inflater from this adapter's own activity, set by the constructor.
     */
    private LayoutInflater inflater = null;
    /**
     * The three lists are read at the same index, so the number and collection lists must be at
     * least as long as the name list, which sets the row count.
     */
    public Ptr_Dealer_Adapter(Activity appActivity, ArrayList<String> name_list, ArrayList<String> number_list,
                              ArrayList<String> collection_list )
    {
        this.activity=appActivity;
        this.dealer_name_list = name_list;
        this.dealer_number_list = number_list;
        this.dealer_Collection_list = collection_list;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    @Override
    public int getCount() {
        return dealer_name_list.size();
    }

    @Override
    public Object getItem(int position) {
        return dealer_name_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       // A new row is inflated on every call without using convertView, so each row's views are
       // looked up directly and no holder is kept.
       View  vi = inflater.inflate(R.layout.dealer_report_items, null);

        dealer_Name = (TextView) vi.findViewById(R.id.tv_name);
        // Concatenating with an empty string shows a null list entry as the text null instead of
        // throwing.
        dealer_Name.setText(""+dealer_name_list.get(position));

        dealer_number = (TextView) vi.findViewById(R.id.tv_cnt_no);
        dealer_number.setText(""+dealer_number_list.get(position));

        dealer_collection = (TextView) vi.findViewById(R.id.tv_collection);
        dealer_collection.setText(""+dealer_Collection_list.get(position));

        return vi;
    }
}
