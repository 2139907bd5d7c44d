/*
 * Shows demonstrations as rows built from four parallel string lists: id, from, to and date. The
 * count follows the id list, and getView inflates a fresh row for every position and fills its
 * four text views from the lists at that position.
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

public class View_Demonstration_Adapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<String> demo_id_list,demo_from_list,demo_to_list,demo_date_list;
    private LayoutInflater inflater=null;
    TextView demo_ID,demo_From,demo_To,demo_Date;

    public View_Demonstration_Adapter(Activity a, ArrayList<String> d_id_list, ArrayList<String> d_from_list,
                                      ArrayList<String> d_to_list,ArrayList<String> d_date_list) {
        activity = a;
        demo_id_list = d_id_list;
        demo_from_list = d_from_list;
        demo_to_list = d_to_list;
        demo_date_list = d_date_list;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return demo_id_list.size();
    }

    public Object getItem(int position) {
        // Returns the id string at the position, unlike the other adapters here, which return the
        // position.
        return demo_id_list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View v, ViewGroup parent) {
        View vil;
        // A new row is inflated on every call; the passed-in v is not reused.
        vil = inflater.inflate(R.layout.report_item_row1, null);
        // These fields are overwritten on each call and keep the views of the last row built.
        demo_ID = (TextView)vil.findViewById(R.id.tv_id);
        // The "" + prefix shows a null entry as "null"; any list shorter than the id list throws
        // IndexOutOfBoundsException.
        demo_ID.setText(""+demo_id_list.get(position));
        demo_From = (TextView)vil.findViewById(R.id.tv_name);
        demo_From.setText(""+demo_from_list.get(position));
        demo_To = (TextView)vil.findViewById(R.id.tv_cnt_no);
        demo_To.setText(""+demo_to_list.get(position));
        demo_Date = (TextView)vil.findViewById(R.id.tv_collection);
        demo_Date.setText(""+demo_date_list.get(position));
        return vil;
    }
}
