/*
 * Backs a dealer list with two parallel lists, ids and names, held by reference rather than
 * copied. The row count comes from the id list and names are read by the same position, so the
 * name list must be at least as long. Each row shows a 1-based serial number and the name. Both
 * image buttons save the name under "firm" in "MyPrefs", then open a payment screen for that
 * dealer with the id under "cust_id" and the name under "cust_name".
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.Activity_CustomerPayment_report;
import com.solnevo.flyct.agriInsta.Activity_Customerall_old_Payment;
import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class Dealer_List_Adapter1 extends BaseAdapter {

    private Activity activity;
    private ArrayList<String> detail_id_list, detail_name_list;

    private LayoutInflater inflater = null;

    TextView detail_ID, detail_Name;
    ImageView img_Info;
    ImageView img_Dealer;

    public Dealer_List_Adapter1(Activity a, ArrayList<String> d,
                                    ArrayList<String> i ) {
        activity = a;
        detail_id_list = d;
        detail_name_list = i;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The id list sets the row count; an empty id list shows no rows.
        return detail_id_list.size();
    }

    @Override
    public Object getItem(int position) {
        // The item for a row is its dealer id string.
        return detail_id_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Inflates emp1_list_item_row fresh on each call instead of reusing convertView, and
        // rebinds the view fields to this new row.
        vi = inflater.inflate(R.layout.emp1_list_item_row, null);

        detail_ID = (TextView) vi.findViewById(R.id.tv_id);
        detail_Name = (TextView) vi.findViewById(R.id.tv_name);
        img_Info = (ImageView) vi.findViewById(R.id.img_info);
        img_Dealer = (ImageView) vi.findViewById(R.id.img_dealer);

        // Serial number is position+1, so the third row (position 2) shows 3.
        detail_ID.setText("" + (position+1));
        detail_Name.setText("" + detail_name_list.get(position));

        img_Info.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Saved synchronously with commit before the payment screen is started, so "firm"
                // is already written when it opens.
                SharedPreferences.Editor editor = activity.getSharedPreferences("MyPrefs",Context.MODE_PRIVATE).edit();
                editor.putString("firm",""+ detail_name_list.get(position));
                editor.commit();

                // The info icon leads to the payment report for this dealer.
                Intent i = new Intent(activity, Activity_CustomerPayment_report.class);
                i.putExtra("cust_id", detail_id_list.get(position));
                i.putExtra("cust_name", detail_name_list.get(position));
                activity.startActivity(i);
            }
        });

        img_Dealer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                SharedPreferences.Editor editor = activity.getSharedPreferences("MyPrefs",Context.MODE_PRIVATE).edit();
                editor.putString("firm",""+ detail_name_list.get(position));
                editor.commit();

                // The dealer icon leads to the older payments for the same dealer, with the same
                // extras as the info icon.
                Intent i = new Intent(activity, Activity_Customerall_old_Payment.class);
                i.putExtra("cust_id", detail_id_list.get(position));
                i.putExtra("cust_name", detail_name_list.get(position));
                activity.startActivity(i);
            }
        });
        return vi;
    }
}
