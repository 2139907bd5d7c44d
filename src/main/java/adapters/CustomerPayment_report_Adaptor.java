/*
 * Shows one payment summary row per customer from six parallel string lists given to the
 * constructor, with a header strip on the first row only. The first list sets the row count; the
 * other five supply the column texts by position, so each must be at least as long as the first or
 * getView throws IndexOutOfBoundsException.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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

public class CustomerPayment_report_Adaptor extends BaseAdapter {
	private Activity activity;
	/**
	 * Shared view fields that every getView call overwrites; they only ever hold the views of the
	 * row bound last.
	 */
	TextView txtsrno, txt_total, txtproductname,
			txtqty, txt_prize, txtopenbal;
	RelativeLayout myLayout;
	LinearLayout l7, l5;
	private ProgressDialog pDialog;
	private ArrayList<String> Total_Billing_List;
	private ArrayList<String> Paid_List;
	private ArrayList<String> Closing_Amount_List;
	private ArrayList<String> Tansit_Amount_List;
	private ArrayList<String> Customer_Name_List;
	private ArrayList<String> Opening_Amount_List;
	private LayoutInflater inflater = null;
	NetworkUtils networkUtils;

	public CustomerPayment_report_Adaptor(Activity a,
			ArrayList<String> list_srno, ArrayList<String> list_cusname,
			ArrayList<String> Totalbill, ArrayList<String> list_closbal,
			ArrayList<String> list_paid, ArrayList<String> list_openbal) {
		// Arguments are stored in this order: first to Customer_Name_List, second to
		// Tansit_Amount_List, third to Total_Billing_List, fourth to Paid_List, fifth to
		// Closing_Amount_List, sixth to Opening_Amount_List.
		activity = a;
		this.Customer_Name_List = list_srno;
		this.Tansit_Amount_List = list_cusname;
		this.Total_Billing_List = Totalbill;
		this.Paid_List = list_closbal;
		this.Closing_Amount_List = list_paid;
		this.Opening_Amount_List = list_openbal;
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
		networkUtils = new NetworkUtils();
		if (rowView == null)

			rowView = inflater.inflate(R.layout.customer_payment_list_item,
					null);

		txtsrno = (TextView) rowView.findViewById(R.id.TextView01);
		txtproductname = (TextView) rowView.findViewById(R.id.TextView02);
		txtqty = (TextView) rowView.findViewById(R.id.TextView03);
		txtopenbal = (TextView) rowView.findViewById(R.id.TextView015);

		txt_prize = (TextView) rowView.findViewById(R.id.TextView04);

		l7 = (LinearLayout) rowView.findViewById(R.id.r7);
		l5 = (LinearLayout) rowView.findViewById(R.id.r5);

		// Both branches set visibility so a recycled row that was once the header does not keep
		// showing it.
		if (position == 0) {
			l7.setVisibility(View.VISIBLE);
		} else {
			l7.setVisibility(View.GONE);
		}

		// Columns by view id: TextView01 from the third argument's list, TextView02 from the
		// fourth, TextView03 from the fifth, TextView04 from the second and TextView015 from the
		// sixth.
		txtsrno.setText("" + Total_Billing_List.get(position));
		txtproductname.setText("" + Paid_List.get(position));
		txtqty.setText("" + Closing_Amount_List.get(position));
		txt_prize.setText("" + Tansit_Amount_List.get(position));
		txtopenbal.setText("" + Opening_Amount_List.get(position));

		return rowView;

	}
}
