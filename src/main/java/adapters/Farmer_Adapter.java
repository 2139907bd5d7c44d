/*
 * Shows farmers as rows with name, contact number and place. The constructor takes eleven parallel
 * lists indexed by the same position. getView reads only the name, number and place lists, and the
 * name list sets the row count.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class Farmer_Adapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<String> farmer_id_list;
    private ArrayList<String> farmer_name_list;
    private ArrayList<String> farmer_number_list;
    private ArrayList<String> farmer_place_list;
    private ArrayList<String> farmer_crop_list;
    private ArrayList<String> farmer_dist_list;
    private ArrayList<String> farmer_tal_list;
    private ArrayList<String> farmer_acarage_list;
    private ArrayList<String> farmer_nf_list;
    private ArrayList<String> farmer_date_list;
    private ArrayList<String> farmer_nplace_list;
    private LayoutInflater inflater = null;

    TextView farmer_Name,farmer_number,farmer_place;

    /**
     * The argument order differs from the field order: after place come crop, acreage, nfarmer and
     * date, and only then dist, tal and nplace. Swapping two lists of the same type compiles but
     * binds the wrong data.
     */
    public Farmer_Adapter(Activity a, ArrayList<String> id, ArrayList<String> name, ArrayList<String> number,
                          ArrayList<String> place, ArrayList<String> crop, ArrayList<String> acarage,
                          ArrayList<String> nfarmer, ArrayList<String> date, ArrayList<String> dist,
                          ArrayList<String> tal, ArrayList<String> nplace) {
        activity = a;
        farmer_id_list = id;
        farmer_name_list = name;
        farmer_number_list = number;
        farmer_place_list = place;
        farmer_crop_list = crop;
        farmer_acarage_list = acarage;
        farmer_nf_list = nfarmer;
        farmer_date_list = date;
        farmer_dist_list = dist;
        farmer_tal_list = tal;
        farmer_nplace_list = nplace;

        inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {

        // Row count comes from the name list, so the number and place lists need at least as many
        // entries or getView fails on the last rows.
        return farmer_name_list.size();
    }

    @Override
    public Object getItem(int i) {

        // Returns the farmer name at that position, not the id.
        return farmer_name_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup parent) {

        View vi = view;
        // Uses the shared report row layout and inflates a new row on each call.
        vi = inflater.inflate(R.layout.dealer_report_items, null);

        farmer_Name = (TextView) vi.findViewById(R.id.tv_name);
        farmer_Name.setText(""+farmer_name_list.get(i));

        farmer_number = (TextView) vi.findViewById(R.id.tv_cnt_no);
        farmer_number.setText(""+farmer_number_list.get(i));

        farmer_place = (TextView) vi.findViewById(R.id.tv_collection);
        // The place text goes into the view whose id is tv_collection, so that slot in this layout
        // holds the place for farmer rows.
        farmer_place.setText(""+farmer_place_list.get(i));
        return vi;
    }
}
