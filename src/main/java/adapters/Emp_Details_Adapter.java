/*
 * Builds one row per employee showing the employee's id and name, with two icons that open that
 * employee's profile or dealer list. Both screens receive the row's id under the "EMP_ID" extra.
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

import com.solnevo.flyct.agriInsta.Activity_Dealer_List;
import com.solnevo.flyct.agriInsta.Activity_Emp_Profile;
import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class Emp_Details_Adapter extends BaseAdapter {
    private Activity activity;
    /**
     * The lists are parallel and the id list sets the count, so the name list must be at least as
     * long.
     */
    private ArrayList<String> detail_id_list, detail_name_list;
    private LayoutInflater inflater = null;

    TextView detail_ID, detail_Name;
    ImageView img_Info, img_Ddealer;

    public Emp_Details_Adapter(Activity a, ArrayList<String> detail_id_list,
                               ArrayList<String> detail_name_list) {
        activity = a;
        this.detail_id_list = detail_id_list;
        this.detail_name_list = detail_name_list;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public int getCount() {
        return detail_id_list.size();
    }

    public Object getItem(int position) {
        // Returns the id string at this position, not the position itself.
        return detail_id_list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so no state carries
        // over from a previously shown row.
        View vi = inflater.inflate(R.layout.emp_details_item_row, null);

        detail_ID = (TextView) vi.findViewById(R.id.tv_id);
        detail_Name = (TextView) vi.findViewById(R.id.tv_name);
        img_Info = (ImageView) vi.findViewById(R.id.img_info);
        img_Ddealer = (ImageView) vi.findViewById(R.id.img_dealer);

        detail_ID.setText("" + detail_id_list.get(position));
        detail_Name.setText("" + detail_name_list.get(position));

        // The listeners capture the final position, so each icon acts on its own row even though
        // every call overwrites the view fields.
        img_Info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, Activity_Emp_Profile.class);
                intent.putExtra("EMP_ID", detail_id_list.get(position));
                activity.startActivity(intent);
            }
        });

        img_Ddealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, Activity_Dealer_List.class);
                intent.putExtra("EMP_ID", detail_id_list.get(position));
                activity.startActivity(intent);
            }
        });


        return vi;
    }
}
