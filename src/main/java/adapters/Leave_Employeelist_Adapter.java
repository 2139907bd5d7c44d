package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.R;
import com.solnevo.flyct.agriInsta.View_Employee_Leave_Report;

import java.util.ArrayList;

/**
 * Same rows as Leave_Employee_List_Adapter, but uses layout ptr_emp_list with a Button. The count
 * comes from Patient_name.
 */
public class Leave_Employeelist_Adapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<String> srno;
	private ArrayList<String> Patientid;
	private ArrayList<String> Patient_name;

	private LayoutInflater inflater = null;
	String Design;

	@Override
	public int getCount() {
		return Patient_name.size();

	}

	public Object getItem(int i) {
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	// class for set data to fill in list
	public Leave_Employeelist_Adapter(Activity user, String designation,
			ArrayList<String> a, ArrayList<String> b, ArrayList<String> c) {
		this.activity = user;

		this.Design = designation;

		// Argument order differs from field order: b is the name list and c the id list.
		this.srno = a;
		this.Patient_name = b;
		this.Patientid = c;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// function for set values in list row
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.ptr_emp_list, null);

		TextView tv_sr = (TextView) vi.findViewById(R.id.txt_sr);
		TextView txt_empnamne = (TextView) vi.findViewById(R.id.txt_empname);
		Button btn_view = (Button) vi.findViewById(R.id.btn_view);

		tv_sr.setText("" + srno.get(position));
		txt_empnamne.setText("" + Patient_name.get(position));

		// Rebound on every call, so a recycled row's button opens the employee now shown at that
		// position.
		btn_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in_empupdate = new Intent(activity,
						View_Employee_Leave_Report.class);

				// Change these extra keys together with View_Employee_Leave_Report.
				in_empupdate.putExtra("Empid", Patientid.get(position));
				in_empupdate.putExtra("Empname", Patient_name.get(position));
				in_empupdate.putExtra("Design", Design);

				System.out.println("####employeedesign===" + Design);

				activity.startActivity(in_empupdate);
			}
		});

		return vi;
	}
}
