/*
 * Lists customers by serial number and name, each row carrying actions that open other screens for
 * that customer: an order report, a profile and an order list. Every action reads the customer id
 * and name at the row's position in the lists passed to the constructor, which must be at least as
 * long as the name list that sets the count. Before the order list opens, the name is saved to
 * shared preferences under "firm".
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.Activity_CustomerOrder_report;
import com.solnevo.flyct.agriInsta.Activity_Customer_Profile;
import com.solnevo.flyct.agriInsta.Activity_Customerwise_myallOrder;
import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class Customer_ListAdaptor extends BaseAdapter {
	private Activity activity;
	private ArrayList<String> Customer_Name_List;
	private ArrayList<String> Customer_Id_List;
	private ArrayList<String> srno;
	private LayoutInflater inflater = null;

	public Customer_ListAdaptor(Activity a, ArrayList<String> srnolist,
			ArrayList<String> customer_name_list, ArrayList<String> customer_id_list) {
		activity = a;
		this.srno = srnolist;
		this.Customer_Name_List = customer_name_list;
		this.Customer_Id_List = customer_id_list;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return Customer_Name_List.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		if (rowView == null)
			rowView = inflater.inflate(R.layout.customer_list_item, null);

		// A listener that does nothing is set here, then TextView03 is looked up again below and
		// given the profile listener; the later setOnClickListener replaces this one, so a tap
		// opens the profile.
		ImageView imgMyOrder = (ImageView) rowView.findViewById(R.id.TextView03);
		imgMyOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}

		});

		LinearLayout l5 = (LinearLayout) rowView.findViewById(R.id.r5);

		LinearLayout l7 = (LinearLayout) rowView.findViewById(R.id.r7);

		TextView txtsrno = (TextView) rowView.findViewById(R.id.TextView01);
		TextView txt_customername = (TextView) rowView.findViewById(R.id.TextView02);

		TextView btnorderdetails = (TextView) rowView.findViewById(R.id.TextView05);
		btnorderdetails.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Opens the order report screen with extras "cust_id" and "cust_name" taken at
				// this row's position.
				Intent i = new Intent(activity,Activity_CustomerOrder_report.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.putExtra("cust_id",Customer_Id_List.get(position));
				i.putExtra("cust_name",Customer_Name_List.get(position));
				activity.startActivity(i);
			}

		});
		ImageView imgsendsms = (ImageView) rowView.findViewById(R.id.TextView03);
		imgsendsms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent i = new Intent(activity, Activity_Customer_Profile.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.putExtra("cust_id",Customer_Id_List.get(position));
				i.putExtra("cust_name",Customer_Name_List.get(position));
				activity.startActivity(i);

			}

		});

		ImageView imMyOrder = (ImageView) rowView
				.findViewById(R.id.TextView04);
		imMyOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				// commit writes the value before returning, so it is stored before the order list
				// screen is started.
				SharedPreferences prefs1 = activity.getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);
				SharedPreferences.Editor spe = prefs1.edit();
				spe.putString("firm", Customer_Name_List.get(position)+ "");
				spe.commit();


				Intent i = new Intent(activity,Activity_Customerwise_myallOrder.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);


				// This screen takes the id under "id", not under "cust_id" as the other two
				// screens do.
				i.putExtra("id", Customer_Id_List.get(position));
				System.out.println("####id"+Customer_Id_List.get(position));
				i.putExtra("cust_name", Customer_Name_List.get(position));
				System.out.println("####id"+Customer_Name_List.get(position));
				activity.startActivity(i);

			}

		});

		// The serial text comes from the srno list, not from the position, so it can differ from
		// the row index.
		txtsrno.setText("" + srno.get(position));
		txt_customername.setText("" + Customer_Name_List.get(position));

		return rowView;

	}
}
