/*
 * Shows dealers as rows built from three parallel lists of names, numbers and places. The name
 * list sets the row count and is what getItem returns. getView inflates a dealer_report_items
 * layout and fills its three text views from the same index.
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

public class Dealer_Adapter  extends BaseAdapter {

    private Activity activity;
    /**
     * These lists are read by position. The number and place lists need at least as many entries
     * as the name list, or getView throws IndexOutOfBoundsException.
     */
    private ArrayList<String> dealer_name_list,dealer_number_list,dealer_place_list;

    private LayoutInflater inflater = null;

    TextView dealer_Name,dealer_number,dealer_collection;

    public Dealer_Adapter(Activity activity, ArrayList<String> dealer_name_list,
                          ArrayList<String> dealer_number_list,ArrayList<String> dealer_place_list){

        this.activity = activity;
        this.dealer_name_list = dealer_name_list;
        this.dealer_number_list = dealer_number_list;
        this.dealer_place_list = dealer_place_list;


        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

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
        View vi = convertView;
        // Each call inflates a new row, and the incoming convertView is overwritten.
        vi = inflater.inflate(R.layout.dealer_report_items, null);

        dealer_Name = (TextView) vi.findViewById(R.id.tv_name);
        dealer_Name.setText("" + dealer_name_list.get(position));

        dealer_number = (TextView) vi.findViewById(R.id.tv_cnt_no);
        dealer_number.setText("" + dealer_number_list.get(position));

        dealer_collection = (TextView) vi.findViewById(R.id.tv_collection);
        // The place text goes into the view with id tv_collection. The "" prefix shows a null
        // entry as "null".
        dealer_collection.setText("" + dealer_place_list.get(position));

        return vi;
    }

}
