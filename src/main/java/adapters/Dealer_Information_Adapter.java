/*
 * Shows one row per dealer from parallel lists: dealer name, employee name, and lines giving
 * order, payment and credit counts with amounts in rupees. Row controls start other screens. The
 * call text opens the dialer with the dealer's mobile number. The order and payment areas open the
 * director order and payment screens with the customer id, the employee name and STATUS "Dealer".
 * The statement text or its area opens the customer payment report. Every getView call also opens
 * the SQLiteAdapter, reads all users and closes it again before binding the row.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import classes.NetworkUtils;

import com.solnevo.flyct.agriInsta.Activity_CustomerPayment_report;
import com.solnevo.flyct.agriInsta.Director_Employee_Order;
import com.solnevo.flyct.agriInsta.Director_Employee_Payment;
import com.solnevo.flyct.agriInsta.R;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

public class Dealer_Information_Adapter extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater = null;
	/**
	 * Parallel lists indexed by row position; each must hold at least as many entries as
	 * Customer_Name_List, which sets the row count.
	 */
	private ArrayList<String> Order_Value_List, Order_No_List, Customer_Id_List, Customer_Name_List, Customer_Address_List,
			Customer_Mobileno_List, Customer_Email_List, Payment_Value_List, Payment_No_List, Employee_Name_List,
			Customer_Cncredit_List, Customer_Cnvalue_List;

	TextView Txt_DealerName, Txt_EmpName, Txt_EmpName1, Txt_Info, Txt_Location, Txt_Order, Txt_ACstatement, Txt_Payment, 
	Txt_Call, Txt_Ordno, Txt_Payment1, Txt_Paymentno, Txt_CN;
	NetworkUtils networkUtils;
	private Typeface tf;
	private ProgressDialog pDialog;
	LinearLayout Linear_Order, Linear_Payment, Linear_CN, Linear_Acstatement;
	SQLiteAdapter dbhandle;

	public Dealer_Information_Adapter(Activity activity, ArrayList<String> Customer_Id_List,
									  ArrayList<String> Customer_Name_List, ArrayList<String> Customer_Address_List,
									  ArrayList<String> Customer_Mobileno_List,
									  ArrayList<String> Customer_Email_List, ArrayList<String> Order_Value_List,
									  ArrayList<String> Order_No_List,
									  ArrayList<String> Payment_Value_List, ArrayList<String> Payment_No_List,
									  ArrayList<String> Employee_Name_List,
									  ArrayList<String> Customer_Cncredit_List , ArrayList<String> Customer_Cnvalue_List) {

		this.activity = activity;
		this.Order_Value_List = Order_Value_List;
		this.Order_No_List = Order_No_List;
		this.Customer_Id_List = Customer_Id_List;
		this.Customer_Name_List = Customer_Name_List;
		this.Customer_Address_List = Customer_Address_List;
		this.Customer_Mobileno_List = Customer_Mobileno_List;
		this.Customer_Email_List = Customer_Email_List;
		this.Payment_Value_List = Payment_Value_List;
		this.Payment_No_List = Payment_No_List;
		this.Employee_Name_List = Employee_Name_List;
		this.Customer_Cncredit_List = Customer_Cncredit_List;
		this.Customer_Cnvalue_List = Customer_Cnvalue_List;
		// The font is loaded once per adapter from the app's assets rather than once per row.
		tf = Typeface.createFromAsset(activity.getAssets(), "Calibri.ttf");
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return Customer_Name_List.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not any dealer data, so callers get no row content from
		// getItem.
		return position;
	}

	@Override
	public View getView(final int position, View vi, ViewGroup parent) {

		// A recycled view is reused as is; every lookup, text and listener below is set again, so
		// a recycled row shows only the new position's data.
		if (vi == null) {
			vi = inflater.inflate(R.layout.dealer, null);
		}

		networkUtils = new NetworkUtils();
		
		// The database handle is opened and closed within this call, so none is held between row
		// bindings.
		dbhandle = new SQLiteAdapter(activity);
		dbhandle.openToRead();
		ArrayList<User> activityList = dbhandle.retrieveAllUser();
		for (int j = 0; j < activityList.size(); j++) {
		}
		dbhandle.close();

		// Underlined labels are rebuilt for every row, each span covering the whole string from
		// index 0 to its length.
		SpannableString content = new SpannableString("A/c statement");
		content.setSpan(new UnderlineSpan(), 0, content.length(), 51);

		SpannableString content1 = new SpannableString("Payment");
		content1.setSpan(new UnderlineSpan(), 0, content1.length(), 51);

		SpannableString content2 = new SpannableString("Order");
		content2.setSpan(new UnderlineSpan(), 0, content2.length(), 51);

		// These widget fields are overwritten for every row, so the listeners below capture
		// position and Number rather than reading these fields.
		Txt_DealerName = (TextView) vi.findViewById(R.id.Txt_delarname);
		Txt_CN = (TextView) vi.findViewById(R.id.Txt_CN);
		Txt_Call = (TextView) vi.findViewById(R.id.txt_cal);
		Txt_EmpName = (TextView) vi.findViewById(R.id.txt_employeename);
		Txt_EmpName1 = (TextView) vi.findViewById(R.id.txt_Empname);
		Txt_Info = (TextView) vi.findViewById(R.id.txt_info);
		Txt_Location = (TextView) vi.findViewById(R.id.txt_call);
		Txt_Order = (TextView) vi.findViewById(R.id.txt_order);
		Txt_Payment = (TextView) vi.findViewById(R.id.txt_payment);
		Txt_ACstatement = (TextView) vi.findViewById(R.id.txt_acstatement);
		Txt_Payment1 = (TextView) vi.findViewById(R.id.Txt_Payment);
		Txt_Ordno = (TextView) vi.findViewById(R.id.txt_orderno);
		Txt_Paymentno = (TextView) vi.findViewById(R.id.txt_paymentno);

		Linear_Order = (LinearLayout) vi.findViewById(R.id.Linear_Order);
		Linear_Payment = (LinearLayout) vi.findViewById(R.id.Linear_Payment);
		Linear_CN = (LinearLayout) vi.findViewById(R.id.Linear_CN);
		Linear_Acstatement = (LinearLayout) vi.findViewById(R.id.Linear_Acstatement);
		
		Txt_ACstatement.setText(content);
		Txt_Payment.setText(content1);
		Txt_Order.setText(content2);

		Txt_DealerName.setText(Customer_Name_List.get(position));
		Txt_EmpName.setText(Employee_Name_List.get(position));

		// Captured as a final local so the click listener dials this row's number even after later
		// rows reuse the fields.
		final String Number = Customer_Mobileno_List.get(position).toString();
		System.out.print("##Number: " + Number);

		Txt_Call.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// ACTION_DIAL with a tel: URI only opens the dialer with the number filled in; the
				// user still places the call.
				Uri number = Uri.parse("tel:" + Number);
				System.out.print("###Number: " + Number);
				Intent dial = new Intent(Intent.ACTION_DIAL, number);
				activity.startActivity(dial);

			}
		});

		// The order and payment areas send the same three extras to different screens, with STATUS
		// fixed to "Dealer" for both.
		Linear_Order.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent next = new Intent(activity, Director_Employee_Order.class);
				next.putExtra("id", Customer_Id_List.get(position));
				next.putExtra("name", Employee_Name_List.get(position));
				next.putExtra("STATUS", "Dealer");
				activity.startActivity(next);

			}
		});

		Linear_CN.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		// The statement text and the statement area start the same report with the same customer
		// id and name.
		Txt_ACstatement.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent next = new Intent(activity, Activity_CustomerPayment_report.class);
				// setFlags replaces any flags the intent already had with this single one.
				next.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				next.putExtra("cust_id", Customer_Id_List.get(position));
				next.putExtra("cust_name", Customer_Name_List.get(position));
				activity.startActivity(next);

			}
		});

		Linear_Acstatement.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent next = new Intent(activity, Activity_CustomerPayment_report.class);
				next.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				next.putExtra("cust_id", Customer_Id_List.get(position));
				next.putExtra("cust_name", Customer_Name_List.get(position));
				activity.startActivity(next);

			}
		});

		Linear_Payment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent next = new Intent(activity, Director_Employee_Payment.class);
				next.putExtra("id", Customer_Id_List.get(position));
				next.putExtra("name", Employee_Name_List.get(position));
				next.putExtra("STATUS", "Dealer");
				activity.startActivity(next);

			}
		});

		// With an order count of "3" and a value of "1500", this line reads "Order:(3) 1500 Rs.";
		// the strings are joined as given, with no number formatting.
		Txt_Info.setText("Order:(" + Order_No_List.get(position) + ") " + Order_Value_List.get(position) + " Rs.");

		Txt_Payment1.setText(
				"Payment:(" + Payment_No_List.get(position) + ") " + Payment_Value_List.get(position) + " Rs.");

		// Uses the same layout as the order and payment lines, so a credit count of "2" and a
		// value of "400" give "Credit:(2) 400 Rs."
		Txt_CN.setText("Credit:(" + Customer_Cncredit_List.get(position) + ") " + Customer_Cnvalue_List.get(position) + " Rs.");

		return vi;
	}
}
