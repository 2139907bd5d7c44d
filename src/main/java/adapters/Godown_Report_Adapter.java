/*
 * Shows a godown report as a list with one row per product, showing name, packing and quantity
 * from three parallel string lists passed to the constructor. The adapter keeps those lists as
 * given rather than copying them, and getView reads index position from each of them. A fresh row
 * is inflated on every call, so recycled views are never reused.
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

public class Godown_Report_Adapter extends BaseAdapter {

	private Activity activity;
	/**
	 * Parallel to prod_name_list: index i in each list describes the same product, and both lists
	 * must be at least as long as the name list.
	 */
	private ArrayList<String> prod_name_list;
	private ArrayList<String> prod_packing_list;
	private ArrayList<String> prod_qty_list;

	/**
	 * Shared fields that each getView call overwrites; they hold only the last row bound.
	 */
	TextView data_Target, data_Achieve, data_Remark;
	private LayoutInflater inflater = null;


	@Override
	public int getCount() {
		// The row count comes from the name list alone, so a shorter packing or quantity list
		// throws IndexOutOfBoundsException in getView.
		return prod_name_list.size();
	}

	public Object getItem(int arg0) {
		// Returns the product name rather than the position, unlike the other adapters in this
		// package.
		return prod_name_list.get(arg0);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	// class for set data to fill in list
	public Godown_Report_Adapter(Activity user, ArrayList<String> prodname, ArrayList<String> prodpack,ArrayList<String> prodqty) {

		this.activity = user;
		this.prod_name_list = prodname;
		this.prod_packing_list = prodpack;
		this.prod_qty_list = prodqty;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every scroll step inflates a new row.
		View vi = inflater.inflate(R.layout.godown_report_item_row, null);

		data_Target = (TextView) vi.findViewById(R.id.tv_name);
		// Prefixing with "" turns a null entry into the text "null" instead of failing.
		data_Target.setText("" + prod_name_list.get(position));

		data_Achieve = (TextView) vi.findViewById(R.id.tv_cnt_no);
		data_Achieve.setText("" + prod_packing_list.get(position));

		data_Remark = (TextView) vi.findViewById(R.id.tv_collection);
		data_Remark.setText("" + prod_qty_list.get(position));

		return vi;
	}
}
