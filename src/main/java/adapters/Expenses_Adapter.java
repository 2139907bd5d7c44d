/*
 * Shows a list of expense entries with a labelled id and a date on each row, reading both lists at
 * the same index.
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

public class Expenses_Adapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<String> exp_id_list;
    private ArrayList<String> exp_date_list;
    private LayoutInflater inflater = null;

    TextView exp_ID,exp_Date;

    /**
     * The second list is stored as the date list despite its parameter name, and it must be at
     * least as long as the id list, which sets the row count.
     */
    public Expenses_Adapter(Activity a, ArrayList<String> id,ArrayList<String> name) {
        activity = a;
        exp_id_list = id;
        exp_date_list = name;

        inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {

        return exp_id_list.size();
    }

    @Override
    public Object getItem(int i) {

        return exp_id_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {

        View vi = view;
        vi = inflater.inflate(R.layout.expenses_report_items, null);

        exp_ID = (TextView) vi.findViewById(R.id.tv_name);
        // Prefixes the id with a label, so an id of 12 appears as "Exp-12".
        exp_ID.setText("Exp-"+exp_id_list.get(i));

        exp_Date = (TextView) vi.findViewById(R.id.tv_cnt_no);
        exp_Date.setText(""+exp_date_list.get(i));

        return vi;
    }
}
