/*
 * Shows a customer's past payments, one row each with a one-based serial number, amount, payment
 * date and status, and a header strip on the first row only. The payment id list sets the count.
 * Amount, date and status are read from their lists by position, so each must be at least as long
 * as the payment id list.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class Customerall_old_Payment_report_Adaptor extends BaseAdapter {
	private Activity activity;
	ArrayList<String> Payment_Id_List;
	ArrayList<String> Customer_Name_List;
	ArrayList<String> Employee_Id_List;
	ArrayList<String> Amount_List;
	ArrayList<String> Pay_Date_List;
	ArrayList<String> Status_List;
	private LayoutInflater inflater = null;

	/**
	 * The arguments are stored in order as payment ids, customer names, employee ids, amounts, pay
	 * dates and statuses; the parameter names say nothing of their content.
	 */
	public Customerall_old_Payment_report_Adaptor(Activity a,
												  ArrayList<String> payment_id_list,
												  ArrayList<String> string,
												  ArrayList<String> string2,
												  ArrayList<String> string3,
												  ArrayList<String> strings,
												  ArrayList<String> strings2) {
		activity = a;
		this.Payment_Id_List = payment_id_list;
		this.Customer_Name_List = string;
		this.Employee_Id_List =string2;
		this.Amount_List = string3;
		this.Pay_Date_List = strings;
		this.Status_List = strings2;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return Payment_Id_List.size();
	}

	public Object getItem(int arg0) {
		return arg0;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View rowView = convertView;

		if (rowView == null)
			rowView = inflater.inflate(R.layout.customer_all_old_payment_list_item, null);

		TextView txtsrno = (TextView) rowView.findViewById(R.id.TextView01);
		TextView txtproductname = (TextView) rowView.findViewById(R.id.TextView02);
		TextView txtqty = (TextView) rowView.findViewById(R.id.TextView03);
		TextView txtprice = (TextView) rowView.findViewById(R.id.TextView04);
		LinearLayout l7 = (LinearLayout) rowView.findViewById(R.id.r7);
		LinearLayout l5 = (LinearLayout) rowView.findViewById(R.id.r5);

		// Here the header is l5, not l7 as in the other report adapters. Both branches set it, so
		// a recycled row never keeps a header it showed at position 0.
		if (position == 0) {
			l5.setVisibility(View.VISIBLE);
		} else {
			l5.setVisibility(View.GONE);
		}

		txtsrno.setText("" + (position + 1));
		txtproductname.setText("" + Amount_List.get(position));
		txtqty.setText("" + Pay_Date_List.get(position));
		txtprice.setText("" + Status_List.get(position));
		return rowView;

	}
}
