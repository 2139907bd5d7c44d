/*
 * Fills the same price-row layout used by ShowPricelist_Adaptor, but from seven parallel string
 * lists passed to the constructor. The count follows the id list, and each row reads the name,
 * packing, HSN, NDP and two MRP lists at the same position. getView looks up its views on every
 * call instead of caching them, shows the r5 block on the first row only, and HTML-decodes each
 * value twice before showing it.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class Show_Price_Adapter extends BaseAdapter {
	private Activity activity;
	ArrayList<String> Product_Id_List = new ArrayList<String>();
	ArrayList<String> Product_Name_List = new ArrayList<String>();
	ArrayList<String> Product_Packing_List = new ArrayList<String>();
	ArrayList<String> Product_Ndp_List = new ArrayList<String>();
	ArrayList<String> Product_Hsn_List = new ArrayList<String>();
	ArrayList<String> Product_Mrplit_List = new ArrayList<String>();
	ArrayList<String> Product_Mrpunit_List = new ArrayList<String>();

	private LayoutInflater inflater = null;
	private ProgressDialog pDialog;
	NetworkUtils networkUtils;
	TextView txtproductname, txtqty, txt_total, TextView04, TextView05,
			TextView06, TextView07,Txt_CropName;
	LinearLayout l7, l5;
	RelativeLayout myLayout;

	/**
	 * Parameters map to fields by order, not by name: Crop_Name_list becomes the product names,
	 * Midlit_List the MRP per litre and Midunit_List the MRP per unit; the empty lists made at the
	 * field declarations are replaced here.
	 */
	public Show_Price_Adapter(Activity a, ArrayList<String> Product_List,
			ArrayList<String> Crop_Name_list, ArrayList<String> Packing_List,
			ArrayList<String> Ndp_List, ArrayList<String> Hsn_List,
			ArrayList<String> Midlit_List, ArrayList<String> Midunit_List) {
		activity = a;
		Product_Id_List = Product_List;
		Product_Name_List = Crop_Name_list;
		Product_Packing_List = Packing_List;
		Product_Ndp_List = Ndp_List;
		Product_Hsn_List = Hsn_List;
		Product_Mrplit_List = Midlit_List;
		Product_Mrpunit_List = Midunit_List;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		// Only the id list sets the count, so each other list must be at least as long or binding
		// a row throws IndexOutOfBoundsException.
		return Product_Id_List.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View v, ViewGroup parent) {
		View vi = v;

		networkUtils = new NetworkUtils();

		if (v == null)

			vi = inflater.inflate(R.layout.showpricelist_item, null);

		// With no holder, each bind runs eight findViewById calls, and the fields keep the views
		// of the last row bound.
		txtproductname = (TextView) vi.findViewById(R.id.TextView02);
		txtqty = (TextView) vi.findViewById(R.id.TextView03);
		TextView04 = (TextView) vi.findViewById(R.id.TextView05);
		TextView05 = (TextView) vi.findViewById(R.id.TextView04);
		TextView06 = (TextView) vi.findViewById(R.id.TextView07);
		TextView07 = (TextView) vi.findViewById(R.id.TextView06);
		l7 = (LinearLayout) vi.findViewById(R.id.r7);
		l5 = (LinearLayout) vi.findViewById(R.id.r5);

		// Both branches are needed because a recycled row may already have shown r5 at position 0.
		if (position == 0) {
			l5.setVisibility(View.VISIBLE);
		} else {
			l5.setVisibility(View.GONE);
		}

		txtproductname
				.setText(Html.fromHtml(String.valueOf(Html
						.fromHtml("" + Product_Name_List.get(position)))));
		txtqty.setText(Html.fromHtml(String.valueOf(Html
				.fromHtml("" + Product_Packing_List.get(position)))));

		// The HSN list goes to field TextView05, which holds id TextView04, and the NDP list to
		// field TextView04, which holds id TextView05; so these ids show different data than in
		// ShowPricelist_Adaptor.
		TextView05.setText(Html.fromHtml(String.valueOf(Html
				.fromHtml(Product_Hsn_List.get(position)))));
		TextView04.setText(Html.fromHtml(String.valueOf(Html
				.fromHtml(Product_Ndp_List.get(position)))));
		TextView06.setText(Html.fromHtml(String.valueOf(Html
				.fromHtml(Product_Mrplit_List.get(position)))));
		TextView07.setText(Html.fromHtml(String.valueOf(Html
				.fromHtml(Product_Mrpunit_List.get(position)))));

		return vi;
	}
}
