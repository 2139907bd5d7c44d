/*
 * Shows rows of customer ids and names from two parallel lists, each row with an info icon. The id
 * list gives the row count and getItem's value. Tapping a row's icon opens
 * Activity_Customer_Profile and passes that row's id as the cust_id extra.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.Activity_Customer_Profile;
import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class Dealer_Details_Adapter  extends BaseAdapter {

    private Activity activity;
    /**
     * The name list must be at least as long as the id list, because getView indexes both by the
     * same position.
     */
    private ArrayList<String> detail_id_list,detail_name_list;

    private LayoutInflater inflater = null;

    TextView detail_ID,detail_Name;
    ImageView img_Info;

    public Dealer_Details_Adapter(Activity activity, ArrayList<String> detail_id_list,
                          ArrayList<String> detail_name_list){

        this.activity = activity;
        this.detail_id_list = detail_id_list;
        this.detail_name_list = detail_name_list;

        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return detail_id_list.size();
    }

    @Override
    public Object getItem(int position) {
        return detail_id_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A fresh dealer_details_item_row is inflated per call, and convertView is not reused.
        vi = inflater.inflate(R.layout.dealer_details_item_row, null);

        detail_ID = (TextView) vi.findViewById(R.id.tv_id);
        detail_Name = (TextView) vi.findViewById(R.id.tv_name);
        img_Info = (ImageView) vi.findViewById(R.id.img_info);


        detail_ID.setText("" + detail_id_list.get(position));
        detail_Name.setText("" + detail_name_list.get(position));

        // The listener captures this call's position, which is effectively final. Each icon
        // therefore sends the id of its own row, not of the row bound last.
        img_Info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(activity,Activity_Customer_Profile.class);
                i.putExtra("cust_id",detail_id_list.get(position));
                activity.startActivity(i);
            }
        });

        return vi;
    }

}
