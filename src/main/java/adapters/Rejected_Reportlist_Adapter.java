/*
 * Binds rejected report rows to the reject_list layout, showing the serial number, the date and
 * the status. The View button opens Emp_Edit_Rejected_Report for that row and finishes the current
 * activity. The Remark button shows a dialog with the two remarks stored for the row. The adapter
 * only reads the lists it is given and sends no requests.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.Emp_Edit_Rejected_Report;
import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class Rejected_Reportlist_Adapter extends BaseAdapter {
	private Activity activity;
	/**
	 * Parallel lists indexed by position; getCount uses the size of Dwr_Id_List, so sr_id_list,
	 * Dwr_Date_List, Dwr_Status_List and both remark lists must be at least as long.
	 */
	private ArrayList<String> sr_id_list;
	private ArrayList<String> Dwr_Id_List;
	private ArrayList<String> Dwr_Date_List;
	private ArrayList<String> Dwr_Time_List;
	private ArrayList<String> Dwr_Status_List;
	private ArrayList<String> Dwr_Amstatus_List;
	private ArrayList<String> Dwr_Sostatus_List;
	private ArrayList<String> Dwr_Soremark_List;
	private ArrayList<String> Dwr_amremark_List;
	private LayoutInflater inflater = null;

	public Rejected_Reportlist_Adapter(Activity activity,
			ArrayList<String> sr_id_list, ArrayList<String> Dwr_Id_List,
			ArrayList<String> Dwr_Date_List, ArrayList<String> Dwr_Time_List,
			ArrayList<String> Dwr_Status_List,
			ArrayList<String> Dwr_Amstatus_List,
			ArrayList<String> Dwr_Sostatus_List,
			ArrayList<String> Dwr_Soremark_List,
			ArrayList<String> Dwr_amremark_List) {
		this.activity = activity;
		this.sr_id_list = sr_id_list;
		this.Dwr_Id_List = Dwr_Id_List;
		this.Dwr_Date_List = Dwr_Date_List;
		this.Dwr_Time_List = Dwr_Time_List;
		this.Dwr_Status_List = Dwr_Status_List;
		this.Dwr_Amstatus_List = Dwr_Amstatus_List;
		this.Dwr_Sostatus_List = Dwr_Sostatus_List;
		this.Dwr_Soremark_List = Dwr_Soremark_List;
		this.Dwr_amremark_List = Dwr_amremark_List;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		return Dwr_Id_List.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses convertView when present, then rebinds the text and both click listeners for this
	 * position.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.reject_list, null);
		}
		TextView txt_sr = (TextView) vi.findViewById(R.id.txt_sr);
		TextView txt_empname = (TextView) vi.findViewById(R.id.txt_empname);
		TextView txt_status = (TextView) vi.findViewById(R.id.txt_status);
		Button btn_view = (Button) vi.findViewById(R.id.btn_view);
		Button btn_remark = (Button) vi.findViewById(R.id.btn_remark);

		txt_sr.setText(""+sr_id_list.get(position));
		// The date is written into the view whose id is txt_empname.
		txt_empname.setText("" + Dwr_Date_List.get(position));
		txt_status.setText("" + Dwr_Status_List.get(position));

		btn_view.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Passes the row's id and date under the extras "Id" and "Date".
				Intent view = new Intent(activity, Emp_Edit_Rejected_Report.class);
				view.putExtra("Id", Dwr_Id_List.get(position));
				view.putExtra("Date", Dwr_Date_List.get(position));
				System.out.println("####id======="+Dwr_Id_List.get(position));
				activity.startActivity(view);
				// Finishing after starting the editor removes this list from the back stack, so
				// Back from the editor does not return here.
				activity.finish();

			}
		});

		btn_remark.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Shows the remarks at this position from the two remark lists, one in each text
				// field; OK dismisses the dialog.
				final Dialog dialog = new Dialog(activity);
				dialog.setContentView(R.layout.show_remark);
				dialog.setTitle("Show Remark");

				TextView soremark = (TextView) dialog
						.findViewById(R.id.txt_soremark);
				soremark.setText(Dwr_Soremark_List.get(position));
				TextView amremark = (TextView) dialog
						.findViewById(R.id.txt_amremark);
				amremark.setText(Dwr_amremark_List.get(position));

				Button dialogButtonOK = (Button) dialog
						.findViewById(R.id.dialogButtonOK);
				// if button is clicked, close the custom dialog
				dialogButtonOK.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				dialog.show();

			}
		});

		return vi;
	}
}
