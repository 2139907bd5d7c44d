/*
 * Adapts three parallel string lists into list view rows, one row per index. The first list
 * supplies the row count and the item, and each row shows the entries at that index from all three
 * lists in three text views. The lists are held by reference, so changes the caller makes appear
 * once the view refreshes.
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

public class Sales_Report_Adapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<String> prod_name_list;
    private ArrayList<String> prod_packing_list;
    private ArrayList<String> prod_qty_list;
    TextView data_Target;
    TextView data_Achieve;
    TextView data_Remark;
    private LayoutInflater inflater = null;

    public Sales_Report_Adapter(Activity a,
                          ArrayList<String> prod_name_list,
                          ArrayList<String> prod_packing_list,
                          ArrayList<String> prod_qty_list) {
        activity = a;
        this.prod_name_list = prod_name_list;
        this.prod_packing_list = prod_packing_list;
        this.prod_qty_list = prod_qty_list;



        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Count comes from the name list alone, so the packing and quantity lists must be at least as
     * long or getView throws IndexOutOfBoundsException.
     */
    public int getCount() {
        return prod_name_list.size();
    }

    public Object getItem(int position) {
        return prod_name_list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;

        // A new row is inflated on every call, replacing the recycled convertView, so each row
        // starts from the layout defaults.
        vi = inflater.inflate(R.layout.sales_report_item_row, null);


        data_Target = (TextView) vi.findViewById(R.id.tv_name);
        data_Target.setText("" + prod_name_list.get(position));

        data_Achieve = (TextView) vi.findViewById(R.id.tv_cnt_no);
        data_Achieve.setText("" + prod_packing_list.get(position));


        data_Remark = (TextView) vi.findViewById(R.id.tv_collection);
        data_Remark.setText("" + prod_qty_list.get(position));


        return vi;
    }


}
