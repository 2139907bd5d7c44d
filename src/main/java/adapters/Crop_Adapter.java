/*
 * Shows a list of crop names, one text row each, from the name list passed in by the calling
 * activity. The row count and the row text both come from that list, while the id list passed
 * beside it is only held. Rows that the list view hands back for reuse keep their inflated layout
 * and only get new text.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class Crop_Adapter extends BaseAdapter {
	private Activity activity;

	TextView Txt_CropName;
	private ProgressDialog pDialog;
	private ArrayList<String> crop_id_list;
	private ArrayList<String> crop_name_list;
	/**
	 * Inflater from this adapter's own activity, set by the constructor.
	 */
	private LayoutInflater inflater = null;
	NetworkUtils networkUtils;

	public Crop_Adapter(Activity a, ArrayList<String> croplistid,
			ArrayList<String> cropname) {
		activity = a;
		this.crop_id_list = croplistid;
		this.crop_name_list = cropname;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		return crop_name_list.size();
	}

	/**
	 * Returns the position itself, boxed as an Integer, rather than an element of either list.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		networkUtils = new NetworkUtils();
		// Inflates with a null parent only when there is no recycled row to reuse.
		if (rowView == null) {

			rowView = inflater.inflate(R.layout.croplist, null);

		}

		Txt_CropName = (TextView) rowView.findViewById(R.id.txt_cropname);

		Txt_CropName.setText(crop_name_list.get(position));
		return rowView;

	}
}
