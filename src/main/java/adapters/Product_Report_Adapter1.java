/*
 * Shows the same product report list as the four-list adapter, but from three parallel lists:
 * name, packing and one quantity. Row count and getItem come from the name list, so the packing
 * and quantity lists must be at least as long. Each getView inflates the shared row layout anew,
 * fills three text views with HTML-decoded text and hides the fourth.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class Product_Report_Adapter1 extends BaseAdapter {
	private Activity activity;
	private ArrayList<String> prod_name_list;
	private ArrayList<String> prod_packing_list;
	private LayoutInflater inflater = null;
	TextView data_Target, data_Achieve, data_Remark;
	private ArrayList<String> prod_qty_list;
	TextView data_Remark1;

	public Product_Report_Adapter1(Activity act, ArrayList<String> prod_name,ArrayList<String> prod_packing ,ArrayList<String> prod_qty) {
		activity = act;		
		prod_name_list = prod_name;
		prod_packing_list = prod_packing;
		prod_qty_list = prod_qty;
		
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return prod_name_list.size();
	}

	@Override
	public Object getItem(int position) {
		return prod_name_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = inflater.inflate(R.layout.product_report_item_row, null);
		data_Target = (TextView)vi.findViewById(R.id.tv_name);		
		// As in the four-list adapter, the name is decoded twice and flattened to plain text, so
		// "&amp;amp;" shows as "&".
		data_Target.setText(""+Html.fromHtml(String.valueOf(Html.fromHtml(prod_name_list.get(position)))));
		data_Achieve = (TextView)vi.findViewById(R.id.tv_cnt_no);
		data_Achieve.setText(""+Html.fromHtml(prod_packing_list.get(position)));
		data_Remark = (TextView)vi.findViewById(R.id.tv_collection);
		data_Remark.setText(""+Html.fromHtml(prod_qty_list.get(position)));
		data_Remark1 = (TextView)vi.findViewById(R.id.tv_collection1);
		// The shared row layout has a second quantity column that this adapter has no list for;
		// GONE also removes the space it would take.
		data_Remark1.setVisibility(View.GONE);
		
		return vi;
	}
}
