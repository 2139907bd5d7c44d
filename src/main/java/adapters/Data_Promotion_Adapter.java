/*
 * Shows one row per index of five parallel string lists. The id list gives both the row count and
 * the value getItem returns. getView inflates a row2 layout for each position and copies the
 * scheme, target, achieve and remark entries at that index into its four text views.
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

public class Data_Promotion_Adapter  extends BaseAdapter {

    private Activity activity;
    /**
     * These lists are read by position. getCount uses the id list, so each of the other four must
     * hold at least that many entries or getView throws IndexOutOfBoundsException.
     */
    private ArrayList<String> promo_id_list,detail_scheme_list,detail_target_list,detail_achieve_list,detail_remark_list;

    /**
     * Inflater from this adapter's own activity, set by the constructor.
     */
    private LayoutInflater inflater = null;

    /**
     * These fields are reassigned on every getView call and keep only the last row's views.
     */
    TextView data_ID,data_Scheme,data_Target,data_Achieve,data_Remark;

    public Data_Promotion_Adapter(Activity activity, ArrayList<String> promo_id_list,
                                   ArrayList<String> detail_scheme_list,ArrayList<String> detail_target_list,
                                   ArrayList<String> detail_achieve_list,ArrayList<String> detail_remark_list){

        this.activity = activity;
        this.promo_id_list = promo_id_list;
        this.detail_scheme_list = detail_scheme_list;
        this.detail_target_list = detail_target_list;
        this.detail_achieve_list = detail_achieve_list;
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
        // convertView is discarded here, so each call builds a new row from row2.
        vi = inflater.inflate(R.layout.row2, null);

        data_Scheme = (TextView) vi.findViewById(R.id.tv_id);
        // Concatenating with "" renders a null entry as "null". The scheme goes into tv_id, the
        // target into tv_name, the achievement into tv_cnt_no and the remark into tv_collection.
        data_Scheme.setText("" + detail_scheme_list.get(position));

        data_Target = (TextView) vi.findViewById(R.id.tv_name);
        data_Target.setText("" + detail_target_list.get(position));

        data_Achieve = (TextView) vi.findViewById(R.id.tv_cnt_no);
        data_Achieve.setText("" + detail_achieve_list.get(position));

        data_Remark = (TextView) vi.findViewById(R.id.tv_collection);
        data_Remark.setText("" + detail_remark_list.get(position));

        return vi;
    }

}
