/*
 * Shows holidays as a list, one row per holiday, with a serial id, reason and date taken from
 * parallel string lists given to the constructor. getCount uses the holiday id list, and getView
 * reads the serial, reason and date lists at the same index. A row is inflated from holiday_list
 * only when the list view gives no recycled one.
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

import database.SQLiteAdapter;

import java.util.ArrayList;

public class Leave_Holiday_Adapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<String> sr_id_list;
	/**
	 * Only its size is read, to set the row count; the ids are not displayed.
	 */
	private ArrayList<String> Holiday_Id_List;
	private ArrayList<String> Holiday_Date_List;
	private ArrayList<String> Holiday_Reason_List;

	private LayoutInflater inflater = null;

	SQLiteAdapter dbhandle;
	String Designation, emp_id;

	@Override
	public int getCount() {
		// The serial, date and reason lists must be at least as long as this one, or getView
		// throws IndexOutOfBoundsException.
		return Holiday_Id_List.size();

	}

	public Object getItem(int i) {
		// Returns the position, not a holiday.
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	// class for set data to fill in list
	public Leave_Holiday_Adapter(Activity user, ArrayList<String> sr_id_list,
			ArrayList<String> Holidayid, ArrayList<String> Holidaydate,
			ArrayList<String> holiday_reason) {
		this.activity = user;

		this.sr_id_list = sr_id_list;

		this.Holiday_Id_List = Holidayid;
		this.Holiday_Date_List = Holidaydate;
		this.Holiday_Reason_List = holiday_reason;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// function for set values in list row
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		// Each of the three text fields is rewritten below, so a recycled row shows only the
		// current holiday.
		if (convertView == null)
			vi = inflater.inflate(R.layout.holiday_list, null);

		TextView txt_holiday_srid = (TextView) vi
				.findViewById(R.id.txt_holiday_srid);
		TextView txt_holiday_reason = (TextView) vi
				.findViewById(R.id.txt_holiday_reason);
		TextView txt_holiday_date = (TextView) vi
				.findViewById(R.id.txt_holiday_date);

		// The "" prefix shows a null entry as "null" instead of throwing.
		txt_holiday_srid.setText("" + sr_id_list.get(position));
		txt_holiday_reason.setText("" + Holiday_Reason_List.get(position));
		txt_holiday_date.setText("" + Holiday_Date_List.get(position));

		return vi;
	}

}
