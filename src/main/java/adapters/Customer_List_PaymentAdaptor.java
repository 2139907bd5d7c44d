/*
 * Lists customers by serial number and name for payment work. Each row has two image actions: one
 * opens that customer's payment report and one opens all of that customer's past payments. Both
 * pass the customer id and name at the row's position as "cust_id" and "cust_name", so the id and
 * serial lists must be at least as long as the name list that sets the count. Rows are recycled,
 * but every view, listener and text is looked up and set again on each bind.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public class Customer_List_PaymentAdaptor extends BaseAdapter {
	private Activity activity;
	private ArrayList<String> Customer_Name_List;
	private ArrayList<String> Customer_Id_List;
	private ArrayList<String> srno;
	private LayoutInflater inflater = null;

	public Customer_List_PaymentAdaptor(Activity a,
			ArrayList<String> srnolist, ArrayList<String> customer_name_list,
			ArrayList<String> customer_id_list) {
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
			rowView = inflater.inflate(R.layout.customer_payment_report_list_item, null);
		LinearLayout l5 = (LinearLayout) rowView.findViewById(R.id.r5);

		LinearLayout l7 = (LinearLayout) rowView.findViewById(R.id.r7);

		TextView txtsrno = (TextView) rowView.findViewById(R.id.TextView01);
		TextView txt_customername = (TextView) rowView.findViewById(R.id.TextView02);

		ImageView invoice = (ImageView) rowView.findViewById(R.id.TextView03);
		// Each bind installs a new listener that captures this position, replacing the one from
		// the row's previous position.
		invoice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(activity,Activity_CustomerPayment_report.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.putExtra("cust_id",Customer_Id_List.get(position));
				i.putExtra("cust_name",Customer_Name_List.get(position));
				activity.startActivity(i);
			}

		});

		ImageView payment = (ImageView) rowView.findViewById(R.id.TextView04);
		payment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(activity,Activity_Customerall_old_Payment.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				i.putExtra("cust_id",Customer_Id_List.get(position));
				i.putExtra("cust_name",Customer_Name_List.get(position));
				activity.startActivity(i);
			}

		});

		// The serial text comes from the srno list rather than from position + 1.
		txtsrno.setText("" + srno.get(position));
		txt_customername.setText("" + Customer_Name_List.get(position));

		return rowView;

	}
}
