/*
 * Shows one account summary row per customer from six parallel lists of ready-made strings.
 * getCount takes the row count from the opening balance list. getView writes the six values found
 * at the same index into six text views.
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

public class Account_Summary_Adapter extends BaseAdapter {

	private Activity activity;
	/**
	 * All six lists are indexed by the same position. Each must be at least as long as
	 * Opening_Balance_List, or getView throws IndexOutOfBoundsException for the later rows.
	 */
	private ArrayList<String> Opening_Balance_List, Total_Billing_List,
			Paid_Creadit_List, Closing_Balance_List, Tansit_Amount_List,Customer_Name_List;
	private LayoutInflater inflater = null;

	public Account_Summary_Adapter(Activity activity, ArrayList<String> openingBalances,
			ArrayList<String> totalBillings, ArrayList<String> paidCredits, ArrayList<String> closingBalances,
			ArrayList<String> transitAmounts,ArrayList<String> customerNames) {
		this.activity = activity;
		Opening_Balance_List = openingBalances;
		Total_Billing_List = totalBillings;
		Paid_Creadit_List = paidCredits;
		Closing_Balance_List = closingBalances;
		Tansit_Amount_List = transitAmounts;
		Customer_Name_List=customerNames;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return Opening_Balance_List.size();
	}

	/**
	 * Unlike getItemId, which returns the position, this returns the opening balance string at
	 * that position.
	 */
	public Object getItem(int position) {
		return Opening_Balance_List.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * These view references are adapter fields and not locals. Each getView call overwrites them,
	 * so they only ever hold the widgets of the most recently built row.
	 */
	TextView Txt_Name, Txt_Openingbalance, Txt_Totalbil, Txt_Paidcredit,
			Txt_Closing, Txt_Transamount;
	LinearLayout r5, r7;

	public View getView(int position, View convertView, ViewGroup parent) {
		// Each row is inflated anew; convertView is not reused
		View vi = inflater.inflate(R.layout.summary, null);

		Txt_Name = (TextView) vi.findViewById(R.id.Txt_Name);
		Txt_Openingbalance = (TextView) vi.findViewById(R.id.Txt_Openingbalance);
		Txt_Totalbil = (TextView) vi.findViewById(R.id.Txt_Totalbil);
		Txt_Paidcredit = (TextView) vi.findViewById(R.id.Txt_Paidcredit);
		Txt_Closing = (TextView) vi.findViewById(R.id.Txt_Closing);
		Txt_Transamount = (TextView) vi.findViewById(R.id.Txt_Transamount);
		r5 = (LinearLayout) vi.findViewById(R.id.r5);
		r7 = (LinearLayout) vi.findViewById(R.id.r7);


		// The strings are shown exactly as stored, with no number formatting, so any currency or
		// decimal formatting must already be in the lists.
		Txt_Openingbalance.setText(Opening_Balance_List.get(position));
		Txt_Totalbil.setText(Total_Billing_List.get(position));
		Txt_Paidcredit.setText( Paid_Creadit_List.get(position));
		Txt_Closing.setText(  Closing_Balance_List.get(position));
		Txt_Transamount.setText(Tansit_Amount_List.get(position));
		Txt_Name.setText(Customer_Name_List.get(position));

		return vi;
	}
}
