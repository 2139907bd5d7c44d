/*
 * Lists employees by name with a 1-based serial number, reading ids and names from two parallel
 * lists at the same index. Tapping a row opens the dealer-information screen and passes that
 * employee's id.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.Dealer_Information;
import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class Assign_Employee_Adapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private Activity activity;
	private ArrayList<String> Employee_Id_List, Employee_Name_List;
	TextView Txt_Empname, Txt_Srno;
	String EmpID;
	private ProgressDialog pDialog;

	private Typeface tf;

	public Assign_Employee_Adapter(Activity activity,
			ArrayList<String> Employee_Id_List,
			ArrayList<String> Employee_Name_List) {
		this.activity = activity;
		this.Employee_Id_List = Employee_Id_List;
		this.Employee_Name_List = Employee_Name_List;

		tf = Typeface.createFromAsset(this.activity.getAssets(), "Calibri.ttf");
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		// The count comes from the name list, so the id list must be at least as long for the
		// click read to succeed.
		return Employee_Name_List.size();
	}

	@Override
	public Object getItem(int position) {
		return Employee_Name_List.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final View vi;
		// Inflates a fresh row on every call and ignores convertView, so each row gets its own
		// view and listener.
		vi = inflater.inflate(R.layout.emp, null);

		Txt_Empname = (TextView) vi.findViewById(R.id.Txt_Empname);
		Txt_Srno = (TextView) vi.findViewById(R.id.Txt_Srno);

		// Position is 0-based, so the first row shows "1".
		Txt_Srno.setText("" + (position + 1));
		Txt_Empname.setText(Employee_Name_List.get(position));

		vi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The id is read at click time from the captured position and sent as the
				// Employee_Id extra.
				EmpID = Employee_Id_List.get(position);
				Intent in = new Intent(activity, Dealer_Information.class);
				in.putExtra("Employee_Id", EmpID);
				activity.startActivity(in);

			}
		});

		return vi;

	}

}
