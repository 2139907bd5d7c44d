/*
 * A list adapter that renders one row per employee from a set of parallel string lists, all
 * indexed by row position. Each row shows the name with a designation abbreviation, the order and
 * dealer counts, and payment and expense amounts in rupees. Tapping a row label either opens
 * another screen through an intent carrying that employee's id, or opens the phone dialer. The
 * info label copies the row's id into the shared EmpID field and posts a profile request while a
 * blocking progress dialog shows. The response listener parses the fields into adapter state and
 * then shows them in a profile dialog.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solnevo.flyct.agriInsta.AppController;
import com.solnevo.flyct.agriInsta.Director_Employee_Expences;
import com.solnevo.flyct.agriInsta.Director_Employee_Order;
import com.solnevo.flyct.agriInsta.Director_Employee_Payment;
import com.solnevo.flyct.agriInsta.Director_Employeewise_Customerlist;
import com.solnevo.flyct.agriInsta.Location;
import com.solnevo.flyct.agriInsta.R;

import config.CustomRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds references to the caller's lists rather than copies, so entries the caller changes later
 * appear on the next redraw once the adapter is notified.
 */
public class Director_Employee_Report_Adapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private Activity activity;

	/**
	 * Font loaded from the app's assets once per adapter; no row view applies it here.
	 */
	private Typeface tf;
	/**
	 * The progress dialog created by makeJsonGETCustomer and dismissed by whichever Volley
	 * listener runs, on success or on error.
	 */
	private ProgressDialog pDialog;
	/**
	 * Id of the row whose info label was tapped last; set just before makeJsonGETCustomer, which
	 * reads it into the request body.
	 */
	String EmpID;
	/**
	 * Parallel lists: index i in every list describes the same employee. getCount uses only the
	 * name list, so each other list read in getView must have at least as many entries or
	 * get(position) throws IndexOutOfBoundsException.
	 */
	private ArrayList<String> Employee_Id_List, Employee_Address_List,
			Employee_Email_List, Employee_Contact_List,
			Employee_Location_List, Employee_Headquator_List;;
	private ArrayList<String> Employee_Name_List;

	private ArrayList<String> Employee_Designation_List;
	private ArrayList<String> Employee_order_List;
	private ArrayList<String> Employee_payment_List;
	private ArrayList<String> Employee_expences_List, Employee_dealer_List;

	/**
	 * Views of the profile dialog, looked up again on every successful response.
	 */
	TextView et_user, txtet_et_par_add, txtet_et_nation, txtet_et_relig,
			txtet_et_caste;

	TextView et_name, et_add, et_email, et_contact, et_location, et_join_date,
			et_birth_date, et_desig, et_category, et_gender, et_bg, et_height,
			et_weight, et_pan_no, et_mat_st, et_pass_no, et_hobbies,
			et_dr_lice_no, et_near_rail_stat, et_near_police, et_home_detail,
			et_Lang, et_agri_land, et_agri_land_area,
			et_non_irr, et_non_irr_area, et_insurance,
			et_bank_name, et_branch_name, et_acc_no, et_acc_type, et_micr_code,
			et_qua, et_pass_year, et_school_name, et_per, et_gra,
			et_univer, et_fam, et_nomi, et_joining_date, et_dept,
			et_head_quar, et_name_imme;

	TextView et_home_lone, et_pre_emp_detail, et_disease;

	/**
	 * Strings parsed from the latest profile response; they keep their values between requests
	 * until a later response overwrites them.
	 */
	String et_name1, et_add1, et_email1, et_contact1, et_location1,
			et_join_date1, et_birth_date1, et_desig1, et_status1, user1, pass1,
			et_par_add1, et_nation1, et_relig1, et_caste1, et_category1,
			et_gender1, et_bg1, et_height1, et_weight1, et_pan_no1, et_mat_st1,
			et_pass_no1, et_hobbies1, et_iden1, et_tw1, et_fw1, et_ctw1,
			et_cfw1, et_dr_lice_no1, et_near_rail_stat1, et_near_airport1,
			et_near_police1, et_home_detail1, et_home_lone1, et_aller1, et_lang,
			et_agri_land1, et_agri_land_area1, et_non_irr1, et_non_irr_area1,
			et_insurance1, et_bank_name1, et_branch_name1, et_acc_no1,
			et_acc_type1, et_micr_code1, et_qua1, et_pass_year1,
			et_school_name1, et_univer1, et_per1, et_gra1, et_fam1, et_nomi1,
			et_joining_date1, et_designation1, et_emp_id1, et_dept1,
			et_head_quar1, et_name_imme1, et_pre_emp_detail1, et_Disease,
			et_major_dise;

	/**
	 * Row views, rebound on every getView call, so they always point at the most recently built
	 * row; the click handlers read the lists through the captured position instead.
	 */
	TextView Txt_Empname, Txt_info, Txt_Location, tv_Call, Txt_order,
			Txt_payment, Txt_expenses, Txt_dealer;

	TextView txt_call, tv_orderno, tv_paymentno, tv_expno, tv_dealerno;

	/**
	 * Takes the twelve lists in one fixed order; passing two of them swapped would show one
	 * column's values under another's label with no error.
	 */
	public Director_Employee_Report_Adapter(Activity activity, ArrayList<String> idList,
			ArrayList<String> nameList, ArrayList<String> designationList, ArrayList<String> addressList,
			ArrayList<String> emailList, ArrayList<String> contactList, ArrayList<String> locationList,
			ArrayList<String> headquarterList, ArrayList<String> orderList, ArrayList<String> paymentList,
			ArrayList<String> expencesList, ArrayList<String> dealerList) {

		this.activity = activity;

		Employee_Id_List = idList;
		Employee_Address_List = addressList;
		Employee_Email_List = emailList;
		Employee_Contact_List = contactList;
		Employee_Location_List = locationList;
		Employee_Headquator_List = headquarterList;
		Employee_Name_List = nameList;
		Employee_Designation_List = designationList;
		Employee_order_List = orderList;
		Employee_payment_List = paymentList;
		Employee_expences_List = expencesList;
		Employee_dealer_List = dealerList;

		// Throws a RuntimeException if the font asset is missing, so the adapter cannot be built
		// without it.
		tf = Typeface.createFromAsset(this.activity.getAssets(), "Calibri.ttf");
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Row count comes from the name list alone, for example three names give three rows.
	 */
	public int getCount() {
		return Employee_Name_List.size();
	}

	public Object getItem(int position) {
		return Employee_Name_List.get(position);
	}

	/**
	 * Rows have no separate key, so the position doubles as the id.
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * position is final so every anonymous click listener below can capture it and read the same
	 * employee's entries when tapped.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;

		// A new row is inflated on every call and the passed convertView is replaced, so no row
		// state carries over between positions.
		vi = inflater.inflate(R.layout.director, null);

		// 51 = Spanned.SPAN_POINT_MARK_MASK
		SpannableString Dealer = new SpannableString("Dealer");
		// The underline covers the whole word, from index 0 to its length.
		Dealer.setSpan(new UnderlineSpan(), 0, Dealer.length(), 51);

		SpannableString Expences = new SpannableString("Expenses");
		Expences.setSpan(new UnderlineSpan(), 0, Expences.length(), 51);

		SpannableString Payment = new SpannableString("Payment");
		Payment.setSpan(new UnderlineSpan(), 0, Payment.length(), 51);

		SpannableString Order = new SpannableString("Order");
		Order.setSpan(new UnderlineSpan(), 0, Order.length(), 51);
		
		
		// Logs the id for each row as it is drawn.
		Log.i("#GETVIEW#", "#EMPID# " + Employee_Id_List.get(position));

		tv_Call = (TextView) vi.findViewById(R.id.tv_call);

		Txt_Empname = (TextView) vi.findViewById(R.id.Txt_Employeename);
		Txt_info = (TextView) vi.findViewById(R.id.txt_info);
		Txt_Location = (TextView) vi.findViewById(R.id.txt_call);
		Txt_order = (TextView) vi.findViewById(R.id.txt_order);
		Txt_payment = (TextView) vi.findViewById(R.id.txt_payment);
		Txt_expenses = (TextView) vi.findViewById(R.id.txt_expenses);
		Txt_dealer = (TextView) vi.findViewById(R.id.txt_dealer);

		tv_orderno = (TextView) vi.findViewById(R.id.txt_orderno);
		tv_paymentno = (TextView) vi.findViewById(R.id.txt_paymentno);
		tv_expno = (TextView) vi.findViewById(R.id.txt_expno);
		tv_dealerno = (TextView) vi.findViewById(R.id.txt_dealerno);

		Txt_dealer.setText(Dealer);
		Txt_expenses.setText(Expences);
		Txt_payment.setText(Payment);
		Txt_order.setText(Order);

		// Order and dealer values are shown as given, while payment and expenses get a " Rs."
		// suffix, so a payment of "1500" appears as "1500 Rs.".
		tv_orderno.setText(Employee_order_List.get(position));
		tv_paymentno.setText(Employee_payment_List.get(position) + " Rs.");
		tv_expno.setText(Employee_expences_List.get(position) + " Rs.");
		tv_dealerno.setText(Employee_dealer_List.get(position));

		// Matching is exact and case-sensitive: "Sales Officer" turns "Ravi" into "Ravi(S.O.)",
		// while "sales officer" or any other title shows the plain name.
		if (Employee_Designation_List.get(position).equals("Sales Officer")) {
			Txt_Empname.setText(Employee_Name_List.get(position) + "(S.O.)");
		} else if (Employee_Designation_List.get(position).equals(
				"Area Sale Manager")) {
			Txt_Empname.setText(Employee_Name_List.get(position) + "(A.M.)");
		} else if (Employee_Designation_List.get(position).equals(
				"Sales Representative")) {
			Txt_Empname.setText(Employee_Name_List.get(position) + "(S.R.)");
		} else if (Employee_Designation_List.get(position).equals(
				"Field Assistant")) {
			Txt_Empname.setText(Employee_Name_List.get(position) + "(F.A.)");
		} else if (Employee_Designation_List.get(position).equals(
				"Godown Keeper")) {
			Txt_Empname.setText(Employee_Name_List.get(position) + "(G.K.)");
		} else {
			Txt_Empname.setText(Employee_Name_List.get(position));
		}

		// Read once while the row is built and captured for the dial listener, so the dialer gets
		// the number as it was when the row was drawn.
		final String Number = Employee_Contact_List.get(position).toString();

		System.out.print("##Number: " + Number);

		// ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
		// no call permission is needed.
		tv_Call.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Uri number = Uri.parse("tel:" + Number);
				System.out.print("###Number: " + Number);
				Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
				activity.startActivity(callIntent);
			}
		});

		 // Order screen gets id, name, designation and the fixed STATUS value "Employee".
		 Txt_order.setOnClickListener(new OnClickListener() {

			
			 @Override 
			 public void onClick(View v) {
			 Intent Employee_Tour = new Intent(activity,
			 Director_Employee_Order.class);
			 Employee_Tour.putExtra("id", Employee_Id_List.get(position));
			 Employee_Tour.putExtra("name",Employee_Name_List.get(position));
			 Employee_Tour.putExtra("design",Employee_Designation_List
			 .get(position));
			 Employee_Tour.putExtra("STATUS", "Employee");
			 activity.startActivity(Employee_Tour);
			 
			 Log.i("##", "#EMPID# " + Employee_Id_List.get(position));
			 } });
		
		
		// Payment screen receives the same four extras as the order screen.
		Txt_payment.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent Employee_Tour = new Intent(activity,
						Director_Employee_Payment.class);

				
				 Employee_Tour.putExtra("id",Employee_Id_List.get(position));
				 Employee_Tour.putExtra("name",Employee_Name_List.get(position));
				 Employee_Tour.putExtra("design",Employee_Designation_List
				 .get(position));
				 Employee_Tour.putExtra("STATUS", "Employee");
				 activity.startActivity(Employee_Tour);

				Log.i("##", "#EMPID# " + Employee_Id_List.get(position));
			}
		});

		// Expenses screen gets only id and name, with no designation or STATUS extra.
		Txt_expenses.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent Employee_Tour = new Intent(activity,
						Director_Employee_Expences.class);

				Employee_Tour.putExtra("id", Employee_Id_List.get(position));
				 Employee_Tour.putExtra("name",Employee_Name_List.get(position));

				activity.startActivity(Employee_Tour);

			}
		});

		// Customer list screen gets id, name and designation but no STATUS extra.
		Txt_dealer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent Employee_Tour = new Intent(activity,
						Director_Employeewise_Customerlist.class);

				Employee_Tour.putExtra("id", Employee_Id_List.get(position));
				Employee_Tour.putExtra("name", Employee_Name_List.get(position));
				Employee_Tour.putExtra("design",
						Employee_Designation_List.get(position));
				activity.startActivity(Employee_Tour);

				Log.i("##", "#EMPID #" + Employee_Id_List.get(position));
			}
		});

		// EmpID must be set before the request is built, because makeJsonGETCustomer reads the
		// field rather than taking a parameter.
		Txt_info.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				EmpID = Employee_Id_List.get(position);

				makeJsonGETCustomer();

			}
		});

		// Location screen gets only the employee id.
		Txt_Location.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, Location.class);
				intent.putExtra("id", Employee_Id_List.get(position));
				activity.startActivity(intent);

			}
		});

		return vi;
	}

	/**
	 * Shows a non-cancelable progress dialog, which also blocks further taps until a listener
	 * dismisses it. It then posts et_id as a form parameter through CustomRequest on the app-wide
	 * Volley queue. Control returns at once, and the outcome arrives later in one of the two
	 * listeners below.
	 */
	private void makeJsonGETCustomer() {

		pDialog = new ProgressDialog(activity);
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();

		Map<String, String> postParam = new HashMap<String, String>();
		// Carries the id stored by the info-label tap; the request has no other parameters.
		postParam.put("et_id", EmpID);

		String url = "https://farm-reports.example/web_services/director/employee_details.php?";

		// Both listeners are created fresh for each request and share pDialog with this method.
		AppController.getInstance().getRequestQueue().add(
				new CustomRequest(Method.POST, url, postParam,
						createRequestSuccessListenerCustomer(),
						createRequestErrorListenerCustomer()));

	}

	/**
	 * On failure the progress dialog is closed and only the error text is logged; no profile
	 * dialog appears.
	 */
	private Response.ErrorListener createRequestErrorListenerCustomer() {

		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (pDialog.isShowing())
					pDialog.dismiss();
				Log.i("##", "##" + error.toString());
			}
		};
	}

	/**
	 * On success this listener copies each field of the "data" entries into adapter fields, then
	 * builds and shows the profile dialog from them.
	 */
	private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {

		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// The isShowing check keeps dismiss from running on a dialog that is already
				// closed.
				if (pDialog.isShowing())
					pDialog.dismiss();

				try {

					// getJSONArray throws JSONException if "data" is missing, which the catch
					// below turns into a log line and an early return.
					JSONArray obj = response.getJSONArray("data");
					for (int i = 0; i < obj.length(); i++) {

						JSONObject data = obj.getJSONObject(i);

						// Each array entry overwrites the same fields, so with two entries only
						// the second is shown. With an empty array the fields keep values from an
						// earlier response, or null, and the dialog still opens.
						et_name1 = data.getString("et_name");
						et_add1 = data.getString("et_add");
						et_email1 = data.getString("et_email");
						et_contact1 = data.getString("et_contact");
						et_location1 = data.getString("et_location");
						et_join_date1 = data.getString("et_join_date");
						et_birth_date1 = data.getString("et_birth_date");
						et_status1 = data.getString("et_status");
						et_desig1 = data.getString("et_desig");
						user1 = data.getString("user");
						pass1 = data.getString("pass");

						et_par_add1 = data.getString("et_par_add");
						et_nation1 = data.getString("et_nation");
						et_relig1 = data.getString("et_relig");
						et_caste1 = data.getString("et_caste");
						et_category1 = data.getString("et_category");
						et_gender1 = data.getString("et_gender");
						et_bg1 = data.getString("et_bg");
						et_height1 = data.getString("et_height");
						et_weight1 = data.getString("et_weight");
						et_pan_no1 = data.getString("et_pan_no");
						et_mat_st1 = data.getString("et_mat_st");
						et_pass_no1 = data.getString("et_pass_no");
						et_hobbies1 = data.getString("et_hobbies");
						et_iden1 = data.getString("et_iden");
						et_tw1 = data.getString("et_tw");
						et_fw1 = data.getString("et_fw");
						et_ctw1 = data.getString("et_ctw");
						et_cfw1 = data.getString("et_cfw");
						et_dr_lice_no1 = data.getString("et_dr_lice_no");
						et_near_rail_stat1 = data
								.getString("et_near_rail_stat");
						et_near_airport1 = data.getString("et_near_airport");
						et_near_police1 = data.getString("et_near_police");
						et_home_detail1 = data.getString("et_home_detail");
						et_home_lone1 = data.getString("et_home_lone");

						// "et_major_dise" is read twice, into et_major_dise and et_Disease; only
						// et_Disease is shown in the dialog.
						et_major_dise = data.getString("et_major_dise");
						et_aller1 = data.getString("et_aller");
						et_lang = data.getString("et_lan_known");
						et_agri_land1 = data.getString("et_agri_land");
						et_agri_land_area1 = data
								.getString("et_agri_land_area");

						et_non_irr1 = data.getString("et_non_irr");
						et_non_irr_area1 = data.getString("et_non_irr_area");
						et_insurance1 = data.getString("et_insurance");
						et_bank_name1 = data.getString("et_bank_name");

						et_branch_name1 = data.getString("et_branch_name");
						et_acc_no1 = data.getString("et_acc_no");
						et_acc_type1 = data.getString("et_acc_type");
						et_micr_code1 = data.getString("et_micr_code");

						et_qua1 = data.getString("et_qua");
						et_pass_year1 = data.getString("et_pass_year");
						et_school_name1 = data.getString("et_school_name");
						et_univer1 = data.getString("et_univer");

						et_per1 = data.getString("et_per");
						et_gra1 = data.getString("et_gra");
						et_fam1 = data.getString("et_fam");
						et_nomi1 = data.getString("et_nomi");
						et_joining_date1 = data.getString("et_joining_date");
						et_designation1 = data.getString("et_designation");
						et_emp_id1 = data.getString("et_emp_id");
						et_dept1 = data.getString("et_dept");
						et_head_quar1 = data.getString("et_head_quar");
						et_name_imme1 = data.getString("et_name_imme");
						et_pre_emp_detail1 = data.getString("et_pre_emp_detail");
						et_Disease = data.getString("et_major_dise");

					}
				} catch (Exception e) {
					// A missing key in any entry stops parsing here, so no dialog appears, though
					// fields set before the failing key already hold the new values.
					System.out.println("Error in http connection " + e.toString());
					return;
				}

				// Built only after parsing succeeds, so every setText below reads values from this
				// response, or from an earlier one if the array was empty.
				final Dialog dialog = new Dialog(activity);
				// Must run before setContentView, because Android rejects window feature requests
				// once content is set.
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.emp_profile);

				// These lookups depend on the emp_profile layout; a missing id gives null and the
				// matching setText throws a NullPointerException.
				et_name = (TextView) dialog.findViewById(R.id.et_name);
				et_add = (TextView) dialog.findViewById(R.id.et_add);
				et_email = (TextView) dialog.findViewById(R.id.et_email);
				et_contact = (TextView) dialog.findViewById(R.id.et_contact);
				et_location = (TextView) dialog.findViewById(R.id.et_location);
				et_join_date = (TextView) dialog
						.findViewById(R.id.et_join_date);
				et_birth_date = (TextView) dialog
						.findViewById(R.id.et_birth_date);
				et_desig = (TextView) dialog.findViewById(R.id.et_desig);
				et_user = (TextView) dialog.findViewById(R.id.et_user);

				txtet_et_par_add = (TextView) dialog
						.findViewById(R.id.txtet_et_par_add);
				txtet_et_nation = (TextView) dialog
						.findViewById(R.id.txtet_et_nation);
				txtet_et_relig = (TextView) dialog
						.findViewById(R.id.txtet_et_relig);
				txtet_et_caste = (TextView) dialog
						.findViewById(R.id.txtet_et_caste);

				et_category = (TextView) dialog.findViewById(R.id.et_category);
				et_gender = (TextView) dialog.findViewById(R.id.et_gender);
				et_bg = (TextView) dialog.findViewById(R.id.et_bg);
				et_height = (TextView) dialog.findViewById(R.id.et_height);
				et_weight = (TextView) dialog.findViewById(R.id.et_weight);
				et_pan_no = (TextView) dialog.findViewById(R.id.et_pan_no);
				et_mat_st = (TextView) dialog.findViewById(R.id.et_mat_st);
				et_pass_no = (TextView) dialog.findViewById(R.id.et_pass_no);
				et_hobbies = (TextView) dialog.findViewById(R.id.et_hobbies);

				et_dr_lice_no = (TextView) dialog
						.findViewById(R.id.et_dr_lice_no);
				et_near_rail_stat = (TextView) dialog
						.findViewById(R.id.et_near_rail_stat);
				et_near_police = (TextView) dialog
						.findViewById(R.id.et_near_police);
				et_home_detail = (TextView) dialog
						.findViewById(R.id.et_home_detail);
				et_home_lone = (TextView) dialog.findViewById(R.id.et_home_lone);
				et_Lang = (TextView) dialog.findViewById(R.id.et_lang_knwn);
				et_agri_land = (TextView) dialog.findViewById(R.id.et_agri_land);
				et_agri_land_area = (TextView) dialog
						.findViewById(R.id.et_agri_land_area);
				et_non_irr = (TextView) dialog.findViewById(R.id.et_non_irr);

				et_non_irr_area = (TextView) dialog
						.findViewById(R.id.et_non_irr_area);
				et_insurance = (TextView) dialog.findViewById(R.id.et_insurance);
				et_bank_name = (TextView) dialog.findViewById(R.id.et_bank_name);
				et_branch_name = (TextView) dialog
						.findViewById(R.id.et_branch_name);

				et_acc_no = (TextView) dialog.findViewById(R.id.et_acc_no);
				et_acc_type = (TextView) dialog.findViewById(R.id.et_acc_type);
				et_micr_code = (TextView) dialog.findViewById(R.id.et_micr_code);
				et_qua = (TextView) dialog.findViewById(R.id.et_qua);

				et_pass_year = (TextView) dialog.findViewById(R.id.et_pass_year);
				et_school_name = (TextView) dialog
						.findViewById(R.id.et_school_name);
				et_univer = (TextView) dialog.findViewById(R.id.et_univer);
				et_per = (TextView) dialog.findViewById(R.id.et_per);

				et_gra = (TextView) dialog.findViewById(R.id.et_gra);
				et_fam = (TextView) dialog.findViewById(R.id.et_fam);
				et_nomi = (TextView) dialog.findViewById(R.id.et_nomi);
				et_joining_date = (TextView) dialog
						.findViewById(R.id.et_joining_date);

				et_dept = (TextView) dialog.findViewById(R.id.et_dept);
				et_head_quar = (TextView) dialog.findViewById(R.id.et_head_quar);
				et_name_imme = (TextView) dialog.findViewById(R.id.et_name_imme);

				et_pre_emp_detail = (TextView) dialog
						.findViewById(R.id.et_pre_emp_detail);

				 et_disease=(TextView)dialog.findViewById(R.id.et_major_disease);
				 

				// Each view gets its parsed string; a null field simply shows as empty text.
				et_name.setText(et_name1);
				et_add.setText(et_add1);
				et_email.setText(et_email1);
				et_contact.setText(et_contact1);
				et_location.setText(et_location1);
				et_join_date.setText(et_join_date1);
				et_birth_date.setText(et_birth_date1);
				et_desig.setText(et_desig1);
				et_user.setText(user1);

				txtet_et_par_add.setText(et_par_add1);
				txtet_et_nation.setText(et_nation1);
				txtet_et_relig.setText(et_relig1);
				txtet_et_caste.setText(et_caste1);

				et_category.setText(et_category1);
				et_gender.setText(et_gender1);
				et_bg.setText(et_bg1);
				et_height.setText(et_height1);
				et_weight.setText(et_weight1);
				et_pan_no.setText(et_pan_no1);
				et_mat_st.setText(et_mat_st1);
				et_pass_no.setText(et_pass_no1);
				et_hobbies.setText(et_hobbies1);
				et_dr_lice_no.setText(et_dr_lice_no1);
				et_near_rail_stat.setText(et_near_rail_stat1);
				et_near_police.setText(et_near_police1);
				et_home_detail.setText(et_home_detail1);
				et_home_lone.setText(et_home_lone1);
				et_Lang.setText(et_lang);
				et_agri_land.setText(et_agri_land1);
				et_agri_land_area.setText(et_agri_land_area1);
				et_non_irr.setText(et_non_irr1);
				et_non_irr_area.setText(et_non_irr_area1);
				et_insurance.setText(et_insurance1);
				et_bank_name.setText(et_bank_name1);
				et_branch_name.setText(et_branch_name1);
				et_acc_no.setText(et_acc_no1);
				et_acc_type.setText(et_acc_type1);
				et_micr_code.setText(et_micr_code1);
				et_qua.setText(et_qua1);

				et_pass_year.setText(et_pass_year1);
				et_school_name.setText(et_school_name1);
				et_univer.setText(et_univer1);
				et_per.setText(et_per1);
				et_gra.setText(et_gra1);
				et_fam.setText(et_fam1);

				et_nomi.setText(et_nomi1);
				et_joining_date.setText(et_joining_date1);

				et_dept.setText(et_dept1);
				et_head_quar.setText(et_head_quar1);
				et_name_imme.setText(et_name_imme1);

				et_pre_emp_detail.setText(et_pre_emp_detail1);

				et_disease.setText(et_Disease);
				

				// The dialog is shown before the OK button's listener is attached; the content
				// view is already set, so findViewById still finds the button.
				dialog.show();

				// dialog is final so this listener can dismiss it; OK only closes the dialog and
				// changes no adapter state.
				Button bt_ok = (Button) dialog.findViewById(R.id.btn_ok);
				bt_ok.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			}

		};
	}

}
