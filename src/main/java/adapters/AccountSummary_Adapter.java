/*
 * Shows one list row per customer from three parallel string lists (serial numbers, names and
 * ids). The constructor keeps the caller's lists and gets an inflater; getView then fills each row
 * with its serial and name and shades alternate rows. Two image buttons on every row open either
 * Activity_CustomerPayment_report or Activity_Customerall_old_Payment for that row's customer.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.Activity_CustomerPayment_report;
import com.solnevo.flyct.agriInsta.Activity_Customerall_old_Payment;
import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class AccountSummary_Adapter extends BaseAdapter {

	private Activity activity;
	/**
	 * The three lists are read by the same row index, so entry i of each must describe the same
	 * customer. The constructor stores the caller's list objects themselves.
	 */
	private ArrayList<String> srno, Customer_Name_List,Customer_Id_List;
	private LayoutInflater inflater = null;

	public AccountSummary_Adapter(Activity activity, ArrayList<String> serialNumbers,
			ArrayList<String> names, ArrayList<String> ids) {
		this.activity = activity;
		srno = serialNumbers;
		Customer_Name_List = names;
		Customer_Id_List = ids;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// srno and Customer_Id_List must hold at least as many entries as Customer_Name_List, or get(position)
		// throws IndexOutOfBoundsException.
		return Customer_Name_List.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a list entry, so getItem(3) yields 3.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A new row is inflated only when there is no recycled view. Everything below is reset on
		// each call, so a recycled row shows nothing from its earlier position.
		if (convertView == null)
			vi = inflater.inflate(R.layout.paymentreport, null);


		LinearLayout r5 = (LinearLayout) vi.findViewById(R.id.r5);
		LinearLayout r7 = (LinearLayout) vi.findViewById(R.id.r7);
		TextView txt1 = (TextView) vi.findViewById(R.id.TextView01);
		TextView txt2 = (TextView) vi.findViewById(R.id.TextView02);
		ImageView indentid = (ImageView) vi.findViewById(R.id.TextView03);
		ImageView outwardid = (ImageView) vi.findViewById(R.id.TextView04);


		// Listeners are replaced on every getView call, so a recycled row's buttons capture the
		// current final position and not the one the view was first built for.
		indentid.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(activity,
						Activity_CustomerPayment_report.class);
				// setFlags replaces any flags already on the intent with this single flag.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				// Both target screens receive the same two extras, keyed "cust_id" and
				// "cust_name", taken from the same index.
				intent.putExtra("cust_id", Customer_Id_List.get(position));
				intent.putExtra("cust_name", Customer_Name_List.get(position));
				activity.startActivity(intent);
			}
		});

		outwardid.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(activity,
						Activity_Customerall_old_Payment.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.putExtra("cust_id", Customer_Id_List.get(position));
				intent.putExtra("cust_name", Customer_Name_List.get(position));
				activity.startActivity(intent);
			}
		});

		// Both branches are needed because a recycled view keeps its old color. Positions 0, 2, 4
		// get #ecf0f1 and positions 1, 3 get white.
		if ((position % 2) == 0) {
			vi.setBackgroundColor(Color.parseColor("#ecf0f1"));
		} else {
			vi.setBackgroundColor(Color.parseColor("#ffffff"));
		}

		// The "" + concatenation turns a null entry into the text "null".
		txt1.setText("" + srno.get(position));
		txt2.setText("" + Customer_Name_List.get(position));
		return vi;
	}
}
