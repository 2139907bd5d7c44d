/*
 * Shows tour detail rows, one per index of the parallel lists, with serial number, date, place and
 * purpose. The row count comes from detail_id_list, so the other lists must be at least as long.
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

public class Detail_Tour_Adapter extends BaseAdapter{
    private Activity activity;
    /**
     * Inflater from this adapter's own activity, set by the constructor.
     */
    private LayoutInflater inflater = null ;
    /**
     * Shared fields that every getView overwrites; they only hold the views of the row bound last.
     */
    TextView detail_ID , detail_Date ,detail_Place ,detail_Purpose ;
    private ArrayList<String> detail_id_list,detail_srno_list,detail_date_list,detail_place_list,detail_purpose_list;

    /**
     * Here the serial-number list comes before the id list, unlike the field order. Both are
     * ArrayList<String>, so a swap still compiles but shows ids as serial numbers.
     */
    public Detail_Tour_Adapter(Activity activity ,
                                ArrayList<String> detail_srno_list,
                               ArrayList<String> detail_id_list ,
                               ArrayList<String> detail_date_list ,
                               ArrayList<String> detail_place_list ,
                               ArrayList<String> detail_purpose_list  ){
        this.activity                               = activity;
        this.detail_srno_list                       = detail_srno_list;
        this.detail_id_list                         = detail_id_list;
        this.detail_date_list                       = detail_date_list;
        this.detail_place_list                      = detail_place_list;
        this.detail_purpose_list                    = detail_purpose_list;

        inflater = (LayoutInflater) this.activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {return detail_id_list.size();}

    @Override
    public Object getItem(int i) {return detail_id_list.get(i);}

    @Override
    public long getItemId(int i) {return i ;}

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the recycled view argument is ignored.
        View vi=inflater.inflate(R.layout.tour_item_row, null);
        detail_ID = (TextView) vi.findViewById(R.id.tv_id);
        // The tv_id view shows the serial number, not the id. The "" + prefix turns a null entry
        // into the text "null".
        detail_ID.setText("" + detail_srno_list.get(i));

        detail_Date= (TextView) vi.findViewById(R.id.tv_name);
        detail_Date.setText("" + detail_date_list.get(i));

        detail_Place= (TextView) vi.findViewById(R.id.tv_cnt_no);
        detail_Place.setText("" + detail_place_list.get(i));


        detail_Purpose = (TextView) vi.findViewById(R.id.tv_collection);
        detail_Purpose.setText("" + detail_purpose_list.get(i));

        return vi;
    }
}
