/*
 * Binds one list row per dealer from parallel string lists, all read at the same index, and turns
 * each row's labels into actions. The actions dial the mobile number, open the order, payment or
 * account-statement screens for that customer, or open a profile dialog. The dialog's text views
 * are stored in adapter fields, and the nested GetProfile task then fetches that customer's
 * details off the UI thread into more adapter fields. When the task finishes, it copies those
 * strings into the views. Views, the selected customer id and the fetched strings are all
 * adapter-level state, so the most recently opened dialog and the most recent fetch decide what
 * they hold.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.Activity_CustomerPayment_report;
import com.solnevo.flyct.agriInsta.Director_Employee_Order;
import com.solnevo.flyct.agriInsta.Director_Employee_Payment;
import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Am_Alldealer_Adapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private Activity activity;
	/**
	 * Row views are kept in adapter fields and overwritten on each getView call, so they point at
	 * whichever row was bound last; the click handlers rely on captured locals and the position
	 * instead.
	 */
	TextView Txt_DealerName, Txt_Call;
	TextView Txt_ACstatement, Txt_Payment, Txt_Order, Txt_EmpName, Txt_Ordno, Txt_Paymentno,Txt_EmpName1;
	TextView Txt_Info, Txt_Location, Txt_accountstat;
	/**
	 * Parallel lists: index i in each list describes the same customer. getCount uses only the
	 * name list's size, so each list that getView or a click handler reads at that index must be
	 * at least as long, or the read throws IndexOutOfBoundsException.
	 */
	private ArrayList<String> Customer_Id_List, Customer_Name_List,
			Customer_Address_List, Customer_Mobileno_List,
			Customer_Email_List, Employee_Name_List,
			Employee_Designation_List, Customer_ct_List,
			Customer_Username_List, Customer_Password_List, Customer_order_List,
			Customer_payment_List;

	NetworkUtils networkUtils;
	/**
	 * Views of the open profile dialog, assigned in the info click handler and written by
	 * GetProfile.onPostExecute.
	 */
	TextView txtname, txtnumber, txtaddress1, txt_email;
	/**
	 * Progress dialog created in GetProfile.onPreExecute and dismissed in onPostExecute.
	 */
	private ProgressDialog pDialog;
	/**
	 * Customer id from the most recent info tap; GetProfile.doInBackground reads it to build the
	 * request.
	 */
	String custid;
	/**
	 * Profile strings filled by GetProfile.doInBackground on a worker thread and read by
	 * onPostExecute on the UI thread.
	 */
	String str_cname, str_contactnumber, str_address, str_emailid;
	TextView UserName, FirmName, Panno, Bankaccountno, Bankaddress, Accounttype,
			Ifccode, Creditlimit, Creaditdays, Securitycheque, Securitydesposite,
			Postaladdress, Pincode, Statename, Telephoneno, Birthdate,
			Partnername, Partnerbirthdate, Parementaddress, Dateofestablished,Csttinno,
			Vattinno,Fertilizerno;
	String UserName1, FirmName1, Panno1, Bankaccountno1, Bankaddress1, Accounttype1,
			Ifccode1, Creditlimit1, Creaditdays1, Securitycheque1, Securitydesposite1,
			Postaladdress1, Pincode1, Statename1, Telephoneno1, Birthdate1,
			Partnername1, Partnerbirthdate1, Parementaddress1, Dateofestablished1,Csttinno1,
			Vattinno1,Fertilizerno1;

	private Typeface tf;

	public Am_Alldealer_Adapter(Activity activity,
			ArrayList<String> Customer_Id_List,
			ArrayList<String> Customer_Name_List,
			ArrayList<String> Customer_Address_List,
			ArrayList<String> Customer_Mobileno_List,
			ArrayList<String> Customer_Email_List,
			ArrayList<String> Employee_Name_List,
			ArrayList<String> Employee_Designation_List,
			ArrayList<String> Customer_ct_List,
			ArrayList<String> Customer_Username_List,
			ArrayList<String> Customer_Password_List,
			ArrayList<String> Customer_order_List,
			ArrayList<String> Customer_payment_List) {

		this.activity = activity;
		this.Customer_Id_List = Customer_Id_List;
		this.Customer_Name_List = Customer_Name_List;
		this.Customer_Address_List = Customer_Address_List;
		this.Customer_Mobileno_List = Customer_Mobileno_List;
		this.Customer_Email_List = Customer_Email_List;
		this.Employee_Name_List = Employee_Name_List;
		this.Employee_Designation_List = Employee_Designation_List;
		this.Customer_ct_List = Customer_ct_List;
		this.Customer_Username_List = Customer_Username_List;
		this.Customer_Password_List = Customer_Password_List;
		this.Customer_order_List = Customer_order_List;
		this.Customer_payment_List = Customer_payment_List;
		tf = Typeface.createFromAsset(this.activity.getAssets(), "Calibri.ttf");
		// Each adapter keeps its own inflater, tied to its own Activity.
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {

		return Customer_Name_List.size();
	}

	/**
	 * Returns the position boxed as an Integer, not the customer's data, so position 3 yields 3.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when one is given; every label, text and listener below is set
		// again on each call, so a reused row never keeps an earlier row's text or position.
		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.am_alldealer, null);
		// A new NetworkUtils is made per bound row and kept in the shared field; GetProfile uses
		// whichever instance was set last.
		networkUtils = new NetworkUtils();
		
		// Underline the link labels
		SpannableString content = new SpannableString("A/c statement");
		// The span covers the whole label, from 0 to its length, e.g. 0 to 13 for "A/c statement".
		content.setSpan(new UnderlineSpan(), 0, content.length(),
				51);
		
		SpannableString content1 = new SpannableString("Payment");
		content1.setSpan(new UnderlineSpan(), 0, content1.length(),
				51);
		
		SpannableString content2 = new SpannableString("Order");
		content2.setSpan(new UnderlineSpan(), 0, content2.length(),
				51);
		
		Txt_DealerName = (TextView) vi.findViewById(R.id.Txt_delarname);
		Txt_Call = (TextView) vi.findViewById(R.id.txt_cal);
		
		Txt_EmpName = (TextView) vi.findViewById(R.id.txt_employeename);
		Txt_EmpName1 = (TextView) vi.findViewById(R.id.txt_Empname);
		Txt_Info = (TextView) vi.findViewById(R.id.txt_info);
		Txt_Location = (TextView) vi.findViewById(R.id.txt_call);
		Txt_Order = (TextView) vi.findViewById(R.id.txt_order);
		Txt_Payment = (TextView) vi.findViewById(R.id.txt_payment);
		Txt_ACstatement = (TextView) vi.findViewById(R.id.txt_acstatement);
		Txt_Ordno = (TextView) vi.findViewById(R.id.txt_orderno);
		Txt_Paymentno = (TextView) vi.findViewById(R.id.txt_paymentno);
		
		Txt_ACstatement.setText(content);
		Txt_Payment.setText(content1);
		Txt_Order.setText(content2);
		
		Txt_DealerName.setText(Customer_Name_List.get(position));
		Txt_EmpName.setText(Employee_Name_List.get(position));
		Txt_Ordno.setText(Customer_order_List.get(position));
		// The amount is shown with a suffix, so "2500" becomes "2500 Rs.".
		Txt_Paymentno.setText(Customer_payment_List.get(position) + " Rs.");

		// Captured as a final local so the dial listener keeps this row's number after the shared
		// fields move on to other rows.
		final String Number = Customer_Mobileno_List.get(position).toString();
		System.out.print("##Number: " + Number);
		
		Txt_Call.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL with a tel: URI opens the dialer with the number filled in; it does
				// not place the call.
				Uri number = Uri.parse("tel:" + Number);
				System.out.print("###Number: " + Number);
				Intent dial = new Intent(Intent.ACTION_DIAL, number);
				activity.startActivity(dial);

			}
		});
		
		Txt_Order.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(activity, Director_Employee_Order.class);
				// Order and payment screens get the customer id under "id" and the employee name
				// under "name", plus STATUS "Dealer"; the statement screen instead uses "cust_id"
				// and "cust_name". These keys must match what each receiving activity reads.
				in.putExtra("id", Customer_Id_List.get(position));
				in.putExtra("name", Employee_Name_List.get(position));
				in.putExtra("STATUS", "Dealer");
				activity.startActivity(in);
			}
		});
		
		Txt_ACstatement.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(activity,
						Activity_CustomerPayment_report.class);
				// setFlags replaces any flags on the intent with this one alone.
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				in.putExtra("cust_id", Customer_Id_List.get(position));
				in.putExtra("cust_name", Customer_Name_List.get(position));
				activity.startActivity(in);

			}
		});
		
		Txt_Payment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(activity, Director_Employee_Payment.class);
				in.putExtra("id", Customer_Id_List.get(position));
				in.putExtra("name", Employee_Name_List.get(position));
				in.putExtra("STATUS", "Dealer");
				activity.startActivity(in);
			}
		});
		
		Txt_Info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap builds a new dialog. Its views go into adapter fields that
				// GetProfile.onPostExecute writes to, so they must be assigned before execute is
				// called below.
				final Dialog dialog = new Dialog(activity);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dealer_profile);
				txtname = (TextView) dialog.findViewById(R.id.txtname);
				txtnumber = (TextView) dialog.findViewById(R.id.txtnumber);
				txtaddress1 = (TextView) dialog.findViewById(R.id.txtaddress1);
				txt_email = (TextView) dialog.findViewById(R.id.txt_email);
				FirmName = (TextView) dialog.findViewById(R.id.txtfirmname);
				UserName = (TextView) dialog.findViewById(R.id.txtusername);
				Panno = (TextView) dialog.findViewById(R.id.txtpanno);
				Bankaccountno = (TextView) dialog.findViewById(R.id.txtbankaccountno);
				Bankaddress = (TextView) dialog.findViewById(R.id.txtbankaddress);
				Accounttype = (TextView) dialog.findViewById(R.id.txtaccounttype);
				Ifccode = (TextView) dialog.findViewById(R.id.txtifccode);
				Creditlimit = (TextView) dialog.findViewById(R.id.txtcreaditlimit);
				Creaditdays = (TextView) dialog.findViewById(R.id.txtcreaditdays);
				Securitycheque = (TextView) dialog.findViewById(R.id.txtsecuritycheque);
				Securitydesposite = (TextView) dialog.findViewById(R.id.txtsecuritydeposite);
				Postaladdress = (TextView) dialog.findViewById(R.id.txtpostaladdress);
				Pincode = (TextView) dialog.findViewById(R.id.txtpincode);
				Statename = (TextView) dialog.findViewById(R.id.txtstatename);
				Telephoneno = (TextView) dialog.findViewById(R.id.txttelephoneno);
				Birthdate = (TextView) dialog.findViewById(R.id.txtbirthdate);
				Partnername = (TextView) dialog.findViewById(R.id.txtpartnername);
				Partnerbirthdate = (TextView) dialog.findViewById(R.id.txtpartnerbirthdate);
				Parementaddress = (TextView) dialog.findViewById(R.id.txtparmentaddress);
				Dateofestablished = (TextView) dialog.findViewById(R.id.txtestablisheddate);
				Bankaddress = (TextView) dialog.findViewById(R.id.txtbankaddress);
				Vattinno = (TextView) dialog.findViewById(R.id.txtvattinno);
				Csttinno = (TextView) dialog.findViewById(R.id.txtcsttinno);
				Fertilizerno = (TextView) dialog.findViewById(R.id.txtfertilizerno);

				// The dialog is shown before the fetch starts, so its fields stay empty until
				// onPostExecute fills them.
				dialog.show();
				Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
				btn_ok.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				// custid must be set before execute because doInBackground reads this shared field
				// rather than a task argument; execute gets no arguments, so params is empty.
				custid = Customer_Id_List.get(position);
				GetProfile getprofile = new GetProfile();
				getprofile.execute();
			}
		});
		return vi;
	}
	
	/**
	 * Fetches one customer's profile for the open dialog. Parsed values go into adapter fields, so
	 * they outlive the task; each fetch clears them before it starts.
	 */
	public class GetProfile extends AsyncTask<String, Void, Void> {
		String success;
		JSONObject data, sendData;

		public GetProfile() {
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the UI thread before doInBackground; setCancelable(false) stops the back key
			// from closing the spinner, so it stays up until onPostExecute.
			pDialog = new ProgressDialog(activity);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {
			// The request carries a single cust_id pair, taken from the shared custid field.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			// Clear values from any earlier fetch, so a failed or empty fetch leaves the fields blank.
			str_cname = str_contactnumber = str_address = str_emailid = null;
			UserName1 = FirmName1 = Panno1 = Bankaccountno1 = Bankaddress1 = Accounttype1 = null;
			Ifccode1 = Creditlimit1 = Creaditdays1 = Securitycheque1 = Securitydesposite1 = null;
			Postaladdress1 = Pincode1 = Statename1 = Telephoneno1 = Birthdate1 = null;
			Partnername1 = Partnerbirthdate1 = Parementaddress1 = Dateofestablished1 = Csttinno1 = null;
			Vattinno1 = Fertilizerno1 = null;
			try {
				nameValuePairs.add(new BasicNameValuePair("cust_id", custid));

				System.out.println("###customerid:=" + custid);

			} catch (Exception e) {
				e.printStackTrace();

			}
			try {
				// A response that is not a JSON object with a cust_details array throws here and
				// lands in the catch below, leaving the cleared fields null.
				String response = networkUtils
						.getNormalResponce(
								"https://api.example/web_services/customer_specific.php?",
								nameValuePairs);
				Log.i("##", "##" + response);

				data = new JSONObject(response);
				JSONArray jArray = data.getJSONArray("cust_details");

				// When there are several entries, the last one's values are kept. When the array
				// is empty, nothing is assigned, and the fields stay null.
				for (int i = 0; i < jArray.length(); i++) {
					JSONObject jsonObject = jArray.getJSONObject(i);
					// getString throws on any missing key. Keys read before the failing one keep
					// their new values, and later ones stay null.
					str_cname = jsonObject.getString("cust_name");
					str_contactnumber = jsonObject.getString("cust_mob_no");
					str_address = jsonObject.getString("cust_addr");
					str_emailid = jsonObject.getString("cust_email");
					UserName1 = jsonObject.getString("user");
					FirmName1 = jsonObject.getString("firm_name");
					Panno1 = jsonObject.getString("cust_pan_no");
					Bankaccountno1 = jsonObject.getString("cust_bank_acc_no");
					Accounttype1 = jsonObject.getString("cust_acc_type");
					Ifccode1 = jsonObject.getString("cust_rtgs_ifsc_code");
					Creditlimit1 = jsonObject.getString("credit_limit");
					Creaditdays1 = jsonObject.getString("credit_days");
					Securitydesposite1 = jsonObject.getString("seq_deposit");
					Securitycheque1 = jsonObject.getString("seq_cheque");
					Postaladdress1 = jsonObject.getString("postal_addr");
					Pincode1 = jsonObject.getString("pincode");
					Statename1 = jsonObject.getString("state_name");
					Telephoneno1 = jsonObject.getString("telephone_no");
					Birthdate1 = jsonObject.getString("cust_dob");
					Partnername1 = jsonObject.getString("partner_name");
					Partnerbirthdate1 = jsonObject.getString("partner_dob");
					Parementaddress1 = jsonObject.getString("parmanent_addr");
					Dateofestablished1 = jsonObject.getString("establish_date");
					Bankaddress1 = jsonObject.getString("cust_bank_addr");
					Vattinno1 = jsonObject.getString("cust_vat_tin");
					Csttinno1 = jsonObject.getString("cust_c_s_t_tin");
					Fertilizerno1 = jsonObject.getString("fertilizer_no");

				}

			} catch (Exception e) {
				// The error is only printed. doInBackground still returns normally, so
				// onPostExecute runs, dismisses the spinner and writes whatever values were set.
				System.out.println("Error in http connection " + e.toString());

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The dismiss happens only if the shared spinner is still showing.
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}

			// Null values leave a field blank. Otherwise the field shows the current adapter-level
			// string, set by this fetch.
			txtname.setText(str_cname);
			txtaddress1.setText(str_address);
			txtnumber.setText(str_contactnumber);
			txt_email.setText(str_emailid);
			UserName.setText(UserName1);
			Panno.setText(Panno1);
			Accounttype.setText(Accounttype1);
			Bankaccountno.setText(Bankaccountno1);
			Ifccode.setText(Ifccode1);
			Creditlimit.setText(Creditlimit1);
			Creaditdays.setText(Creaditdays1);
			Securitycheque.setText(Securitycheque1);
			Securitydesposite.setText(Securitydesposite1);
			Postaladdress.setText(Postaladdress1);
			Pincode.setText(Pincode1);
			Statename.setText(Statename1);
			Telephoneno.setText(Telephoneno1);
			Birthdate.setText(Birthdate1);
			Partnername.setText(Partnername1);
			Partnerbirthdate.setText(Partnerbirthdate1);
			Parementaddress.setText(Parementaddress1);
			Dateofestablished.setText(Dateofestablished1);
			Bankaddress.setText(Bankaddress1);
			Vattinno.setText(Vattinno1);
			Csttinno.setText(Csttinno1);
			Fertilizerno.setText(Fertilizerno1);
			FirmName.setText(FirmName1);

		}

	}
}
