/*
 * Shows one row per index of five parallel string lists. The constructor stores the lists and gets
 * the layout inflater. getCount and getItem read the id list, and getView fills the four text
 * views of a row2 layout from the other four lists at the same index.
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

public class Data_Demonstration_Adapter  extends BaseAdapter {

    private Activity activity;
    /**
     * The id list sets the row count. getView indexes the other four lists by the same position,
     * so any detail list shorter than the id list throws IndexOutOfBoundsException.
     */
    private ArrayList<String> promo_id_list,detail_name_list,detail_number_list,detail_nplace_list,detail_remark_list;

    /**
     * Inflater from this adapter's own activity, set by the constructor.
     */
    private LayoutInflater inflater = null;

    /**
     * These fields hold only the views of the row bound last, because each getView call overwrites
     * them.
     */
    TextView data_ID,data_Name,data_Number,data_Place,data_Remark;

    public Data_Demonstration_Adapter(Activity activity, ArrayList<String> promo_id_list,
                                   ArrayList<String> detail_name_list,ArrayList<String> detail_number_list,
                                   ArrayList<String> detail_nplace_list,ArrayList<String> detail_remark_list){


        this.activity = activity;
        this.promo_id_list = promo_id_list;
        this.detail_name_list = detail_name_list;
        this.detail_number_list = detail_number_list;
        this.detail_nplace_list = detail_nplace_list;
        this.detail_remark_list = detail_remark_list;

        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return promo_id_list.size();
    }

    @Override
    public Object getItem(int position) {
        return promo_id_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // The passed convertView is overwritten here, so every row is inflated fresh from row2 and
        // starts from the layout's defaults.
        vi = inflater.inflate(R.layout.row2, null);

        data_Name = (TextView) vi.findViewById(R.id.tv_id);
        // The empty-string prefix turns a null entry into the text "null". The name goes into the
        // view with id tv_id and the number into tv_name.
        data_Name.setText("" + detail_name_list.get(position));

        data_Number = (TextView) vi.findViewById(R.id.tv_name);
        data_Number.setText("" + detail_number_list.get(position));

        data_Place = (TextView) vi.findViewById(R.id.tv_cnt_no);
        data_Place.setText("" + detail_nplace_list.get(position));

        data_Remark = (TextView) vi.findViewById(R.id.tv_collection);
        data_Remark.setText("" + detail_remark_list.get(position));

        return vi;
    }

}
