/*
 * Binds parallel lists of payment records to rows that show date, employee name, customer name and
 * amount. All lists are indexed by row position, and the payment id list alone decides how many
 * rows there are.
 */
package adapters;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class Fa_Payment_Adapter extends BaseAdapter{

	private Activity activity;
	private ArrayList<String> Pay_Id_List;
	private ArrayList<String> Employee_Name_List;
	private ArrayList<String> Customer_Name_List;
	private ArrayList<String> Customer_Id_List;
	private ArrayList<String> Pay_Date_List;
	private ArrayList<String> Amount_List;
	private ArrayList<String> Status_List;

	

	private LayoutInflater inflater = null;

	/**
	 * Callers pass customer names before employee names and status before amount. Each list must
	 * be at least as long as Pay_id, or getView fails on the missing index.
	 */
	public Fa_Payment_Adapter(Activity a, ArrayList<String> Pay_id, ArrayList<String> Customer_Name,
			ArrayList<String> Employee_Name, ArrayList<String> customerid, ArrayList<String> date,
			ArrayList<String> status, ArrayList<String> amount) {
		activity = a;
		Pay_Id_List=Pay_id;
		Customer_Name_List=Customer_Name;
		Employee_Name_List=Employee_Name;
		Customer_Id_List=customerid;
		Pay_Date_List=date;
		Status_List=status;
		Amount_List=amount;

		
		inflater = (LayoutInflater) activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		return Pay_Id_List.size();
	}


	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a record, so callers get an Integer equal to the
		// row index.
		return position;
	}


	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(final int position, View vi, ViewGroup parent) {
		View vi1 = vi;
		// A recycled row is reused as is and only its texts are overwritten, which works because
		// every field is set on every call.
		if (vi1 == null)
			vi1 = inflater.inflate(R.layout.fa_payment, null);

		TextView Txt_Date = (TextView) vi1.findViewById(R.id.Txt_Date);
		TextView Txt_Empname = (TextView) vi1.findViewById(R.id.Txt_Empname);
		TextView Txt_Customername = (TextView) vi1.findViewById(R.id.Txt_Customername);
		TextView Txt_View = (TextView) vi1.findViewById(R.id.Txt_View);
		
		SpannableString content = new SpannableString("View");
		content.setSpan(new UnderlineSpan(), 0, content.length(), 51);		
		Txt_Date.setText(Pay_Date_List.get(position));
		Txt_Empname.setText(Employee_Name_List.get(position));
		Txt_Customername.setText(Customer_Name_List.get(position));
		// The view-labelled field shows the payment amount.
		Txt_View.setText(Amount_List.get(position));
		return vi1;
	}
}
