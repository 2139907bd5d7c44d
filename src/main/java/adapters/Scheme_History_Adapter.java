/*
 * Backs a list of scheme coupon bookings held as parallel string lists, with one entry per row,
 * and gives each row actions that open dialogs. getView reads the user's designation from the
 * local SQLite table and hides the add-payment and edit links for two designations. It wires View
 * Details, Edit, Add Payment and Payment Details to dialogs filled from the same position in every
 * list. Edits and new payments go out through AsyncTasks that read adapter fields set just before
 * execute(), and payment history arrives through a Volley POST into a nested ListView. On success,
 * the popups restart the Sheme_History activity with STATUS "2" and the employee extras.
 */
package adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solnevo.flyct.agriInsta.AppController;
import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;
import com.solnevo.flyct.agriInsta.Sheme_History;

import config.CustomRequest;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List adapter whose rows come from many parallel lists rather than one object per row, so a row's
 * data is the entry at the same index in each list.
 */
public class Scheme_History_Adapter extends BaseAdapter {

	/**
	 * One progress dialog is shared by every task and request. Each starter puts a new dialog in
	 * this field, and the matching callback dismisses whatever the field holds at that moment.
	 */
	private ProgressDialog pDialog;
	private Activity activity;
	/**
	 * Contact numbers for each row, indexed by row position like the lists below.
	 */
	private ArrayList<String> Mobileno_List, Landline_List;
	/**
	 * Parallel per-row lists supplied by the caller and never modified here. getCount takes the
	 * row count from Scheme_Bsc_Id_List, so every list read with a position must have at least
	 * that many entries, or get() throws IndexOutOfBoundsException.
	 */
	private ArrayList<String> Sr_No_List, Scheme_Bsc_Id_List, Scheme_Bsc_Coupanid_List,
			Scheme_Bsc_Date_List, Scheme_Bsc_Custname_List,
			Scheme_Bsc_Custdealername_List, Scheme_Bsc_Place_List,
			Scheme_Bsc_Taluka_List, Scheme_Bsc_District_List,
			Scheme_Bsc_Image_List, Scheme_Bsc_Email_List,
			Scheme_Cust_Addressshop_List, Scheme_Cust_Addressres_List,
			Scheme_Cust_Birthdate_List, Scheme_Cust_Bloodgr_List,
			Scheme_Cust_Participated_List, Scheme_Cust_Onaccounof_List,
			Scheme_Fave_Dish_List, Scheme_Cust_Emerno_List,
			Scheme_Payment_List, Emp_Name_List;
	private LayoutInflater inflater = null;

	/**
	 * Scratch values copied out of the edit and payment dialogs on the UI thread just before a
	 * task starts. The tasks' doInBackground then reads them from a background thread.
	 */
	String FirmName, DealerName, Place, Taluka, District, Contactno_Landline,
			Mobileno, EmContact_No, Address_Shop, Email, Address_Residential,
			Dateofbirth, Bloodgroup, Favoritedish, Onaccountof,
			Participated, Payments_Details,
			Amount, Bsc_Id, BSC_ID,
			Amount_Remark, Employee_Id, Bsc_Id1, Saleofficer, ed_Employee, empId = "";

	/**
	 * Row and dialog views found again on every bind or dialog open. Each field points at the most
	 * recently found view, not at a fixed row.
	 */
	TextView Txt_Coupon_Id, Txt_Srno, Txt_Paynent, Txt_Viewdetails,
			Txt_Addpayment, Txt_Payment, Txt_PaymentDetails,
			Txt_Mobileno, Txt_Landlineno, Txt_Shemename,
			Txt_Schemedate, Txt_Customername, Txt_Dealername,
			Txt_Place, Txt_Taluka, Txt_District, Txt_Residentialaddress,
			Txt_Bloodgroup, Txt_Birthdate,
			Txt_Participatedinscheme, Txt_Onaccountof, Txt_FavoriteDish,
			Txt_Emergencyno, Txt_Email, Txt_Addressshop, Txt_Empname, Txt_Edit;
	/**
	 * Inputs of the edit dialog (dialog3) and the add-payment dialog. Edt_Payments_Details1
	 * belongs to the edit form and Edt_Payments_Details to the payment form.
	 */
	EditText Edt_Mobileno, Edt_Contactno_Landline, Edt_FirmName,
			Edt_DealerName, Edt_Place, Edt_Taluka, Edt_District,
			Edt_Email, Edt_Address_Shop, Edt_Address_Residential, Edt_Dateofbirth,
			Edt_Bloodgroup, Edt_Favoritedish, Edt_Onaccountof,
			Edt_Participated, Edt_EmContact_No, Edt_Payments_Details1,
			Edt_Saleofficer, Edt_Payments_Remark, Edt_Payments_Details;
	Button close, Btn_Close1, Btn_Close, Btn_Selectphoto, Btn_BookScheme;
	/**
	 * dialog is the add-payment form, dialog1 the details view, dialog2 the payment history and
	 * dialog3 the edit form. dialog3 stays in a field so that alertFarmerLogin can close it after
	 * an update.
	 */
	private Dialog dialog, dialog1, dialog2, dialog3;
	ListView lv_paymentlist;
	Show_Payment_Adapter show_payment_adapter;
	/**
	 * Opened and closed within each getView call just to read the stored user.
	 */
	SQLiteAdapter dbhandle;
	/**
	 * Emp_Am_Name, Emp_So_Name, Emp_So_Id and STATUS are stored by the constructor but read
	 * nowhere else in this class.
	 */
	String Emp_Am_Name, Emp_So_Name, Emp_So_Id, STATUS = "";
	/**
	 * mYear, mMonth and mDay seed the date picker with today; year, month and day keep the last
	 * picked birth date.
	 */
	private int mYear, mMonth, mDay, year, month, day;
	ImageView Img_Photo;
	LinearLayout Linear_Ok;

	/**
	 * Choices for the blood group picker, rebuilt each time the edit dialog opens.
	 */
	ArrayList<String> Blood_Group_List = new ArrayList<String>();
	/**
	 * Employee ids and names at matching indexes. General_Manager replaces both lists together
	 * when it finishes, so a picked name's index also selects its id.
	 */
	ArrayList<String> Employee_Id_List =new ArrayList<String>();
	ArrayList<String> Employee_Name_List =new ArrayList<String>();
	/**
	 * Rows for the payment history list. makeJsonGETCustomer replaces these lists before each
	 * fetch.
	 */
	ArrayList<String> Payment_List = new ArrayList<String>();
	ArrayList<String> Date_List = new ArrayList<String>();

	/**
	 * Designation of the last user row read from SQLite; it decides which row links are hidden.
	 */
	String Designation;
	NetworkUtils networkUtils;
	TextView Txt_Schemename;

	/**
	 * Stores references to the caller's lists and values without copying, so later changes the
	 * caller makes to those lists show up here.
	 */
	@SuppressWarnings("unchecked")
	public Scheme_History_Adapter(Activity a, ArrayList<String> sr_No_List,
			ArrayList<String> scheme_Bsc_Id_List,ArrayList<String> scheme_Bsc_Coupanid_List,
			ArrayList<String> scheme_Bsc_Date_List,ArrayList<String> scheme_Bsc_Custname_List,
			ArrayList<String> scheme_Bsc_Custdealername_List,ArrayList<String> scheme_Bsc_Place_List,
			ArrayList<String> scheme_Bsc_Taluka_List,ArrayList<String> scheme_Bsc_District_List,
			ArrayList<String> scheme_Bsc_Image_List,ArrayList<String> scheme_Bsc_Email_List,
			ArrayList<String> scheme_Cust_Addressshop_List,ArrayList<String> scheme_Cust_Addressres_List,
			ArrayList<String> scheme_Cust_Birthdate_List,ArrayList<String> scheme_Cust_Bloodgr_List,
			ArrayList<String> scheme_Cust_Participated_List,ArrayList<String> scheme_Cust_Onaccounof_List,
			ArrayList<String> scheme_Fave_Dish_List,ArrayList<String> scheme_Cust_Emerno_List,
			ArrayList<String> scheme_Payment_List,ArrayList<String> landline_List,
			ArrayList<String> mobileno_List,String ed_Employee,String empId,String status,
			String Emp_So_Name,String Emp_So_Id,String Emp_Am_Name,ArrayList<String> Emp_Name_List) {

		this.activity = a;
		this.Emp_Am_Name = Emp_Am_Name;
		this.Emp_So_Name = Emp_So_Name;
		this.Emp_So_Id = Emp_So_Id;
		this.STATUS = status;
		this.Mobileno_List = mobileno_List;
		this.Landline_List = landline_List;
		this.Sr_No_List = sr_No_List;
		Scheme_Bsc_Id_List = scheme_Bsc_Id_List;
		Scheme_Bsc_Coupanid_List = scheme_Bsc_Coupanid_List;
		Scheme_Bsc_Date_List = scheme_Bsc_Date_List;
		Scheme_Bsc_Custname_List = scheme_Bsc_Custname_List;
		Scheme_Bsc_Custdealername_List = scheme_Bsc_Custdealername_List;
		Scheme_Bsc_Place_List = scheme_Bsc_Place_List;
		Scheme_Bsc_Taluka_List = scheme_Bsc_Taluka_List;
		Scheme_Bsc_District_List = scheme_Bsc_District_List;
		Scheme_Bsc_Image_List = scheme_Bsc_Image_List;
		Scheme_Bsc_Email_List = scheme_Bsc_Email_List;
		Scheme_Cust_Addressshop_List = scheme_Cust_Addressshop_List;
		Scheme_Cust_Addressres_List = scheme_Cust_Addressres_List;
		Scheme_Cust_Birthdate_List = scheme_Cust_Birthdate_List;
		Scheme_Cust_Bloodgr_List = scheme_Cust_Bloodgr_List;
		Scheme_Cust_Participated_List = scheme_Cust_Participated_List;
		Scheme_Cust_Onaccounof_List = scheme_Cust_Onaccounof_List;
		Scheme_Fave_Dish_List = scheme_Fave_Dish_List;
		Scheme_Cust_Emerno_List = scheme_Cust_Emerno_List;
		Scheme_Payment_List = scheme_Payment_List;
		this.ed_Employee = ed_Employee;
		this.empId = empId;
		this.Emp_Name_List = Emp_Name_List;

		// Inflater used by getView to create row views when none can be recycled.
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * The row count comes from the id list only; the other lists are assumed to be the same
	 * length.
	 */
	public int getCount() {
		return Scheme_Bsc_Id_List.size();
	}

	/**
	 * Returns the position itself, boxed, rather than a data object, so callers get no row data
	 * from this.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Binds one row and installs click handlers that capture this position. Every call rereads the
	 * designation and recreates networkUtils, so the tasks use whichever instance was made by the
	 * most recent bind.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {

		networkUtils = new NetworkUtils();

		View vi = convertView;

		// Reuses a recycled row view when the ListView offers one and inflates scheme_history only
		// when none is given.
		if (convertView == null)
			vi = inflater.inflate(R.layout.scheme_history, null);

		// Get User from SQlite
		dbhandle = new SQLiteAdapter(activity);
		// The database is opened for reading and closed again on every bind, so the designation
		// always reflects the stored user at bind time.
		dbhandle.openToRead();
		ArrayList<User> arrUser = dbhandle.retrieveAllUser();
		// With several stored users, each pass overwrites Designation, so the value left is the
		// last user's.
		for (int i = 0; i < arrUser.size(); i++) {
			Designation = arrUser.get(i).getDesignation();
			System.out.println("######Designation===="+ Designation);
		}
		dbhandle.close();


		// Underlined labels are set on the link TextViews so they read as tappable text.
		SpannableString content = new SpannableString("View Details");
		content.setSpan(new UnderlineSpan(), 0, content.length(),
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		SpannableString content1 = new SpannableString("Add Payment");
		content1.setSpan(new UnderlineSpan(), 0, content1.length(),
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		SpannableString content2 = new SpannableString("Payment Details");
		content2.setSpan(new UnderlineSpan(), 0, content2.length(),
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		SpannableString contentupdate = new SpannableString("Edit");
		contentupdate.setSpan(new UnderlineSpan(), 0, contentupdate.length(),
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		Txt_Srno = (TextView) vi.findViewById(R.id.Txt_Srno);
		Txt_Edit = (TextView) vi.findViewById(R.id.Txt_Edit);
		Txt_Paynent = (TextView) vi.findViewById(R.id.Txt_Paynent);
		Txt_Coupon_Id = (TextView) vi.findViewById(R.id.Txt_Coupon_Id);
		Txt_Viewdetails = (TextView) vi.findViewById(R.id.Txt_Viewdetails);
		Txt_Addpayment = (TextView) vi.findViewById(R.id.Txt_Addpayment);
		Txt_PaymentDetails = (TextView) vi.findViewById(R.id.Txt_PaymentDetails);
		Txt_Empname = (TextView) vi.findViewById(R.id.Txt_Empname);

		// The serial number shown is one-based: position 0 displays "1".
		Txt_Empname.setText(Emp_Name_List.get(position));
		Txt_Srno.setText("" + (position + 1));
		Txt_Paynent.setText(Scheme_Bsc_Custname_List.get(position));
		Txt_Coupon_Id.setText(Scheme_Bsc_Coupanid_List.get(position));
		
		// These two designations get a read-only row, with add-payment and edit hidden but still
		// taking up space. For any other designation the links keep whatever visibility the layout
		// or recycled view has.
		if (Designation.equals("Area Sale Manager")) {
			Txt_Addpayment.setVisibility(View.INVISIBLE);
			Txt_Edit.setVisibility(View.INVISIBLE);
		}else if (Designation.equals("Asst.Marketing Manager")) {
			Txt_Addpayment.setVisibility(View.INVISIBLE);
			Txt_Edit.setVisibility(View.INVISIBLE);
		}

		Txt_Viewdetails.setText(content);
		Txt_Addpayment.setText(content1);
		Txt_PaymentDetails.setText(content2);
		Txt_Edit.setText(contentupdate);

		// Opens the edit form for this row, prefilled from the parallel lists, and submits changes
		// through Update_Scheme.
		Txt_Edit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// Clearing first keeps repeated taps from adding duplicate entries to the picker.
				Blood_Group_List.clear();
				Blood_Group_List.add("A");
				Blood_Group_List.add("A+");
				Blood_Group_List.add("B");
				Blood_Group_List.add("B+");
				Blood_Group_List.add("AB");
				Blood_Group_List.add("AB+");
				Blood_Group_List.add("O");
				Blood_Group_List.add("O+");

				// The row's id is captured now because Update_Scheme later sends it as bsc_id.
				Bsc_Id1 = Scheme_Bsc_Id_List.get(position);
				// Reset on each open, so unless an employee is picked in this dialog, fk_et_id is
				// sent as an empty string.
				Employee_Id = "";

				// Starts loading the employee list in the background while the dialog is built.
				// The sales-officer picker only sees the new names after this task's onPostExecute
				// runs.
				new General_Manager().execute();

				dialog3 = new Dialog(activity);
				dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog3.setCancelable(true);
				dialog3.setContentView(R.layout.edit_scheme);

				Txt_Schemename = (TextView) dialog3.findViewById(R.id.Txt_Schemename);
				Btn_Selectphoto = (Button) dialog3.findViewById(R.id.Btn_Browser);
				Btn_BookScheme = (Button) dialog3.findViewById(R.id.Btn_BookScheme);
				Img_Photo = (ImageView) dialog3.findViewById(R.id.Img_Photo);

				Edt_Payments_Details1 = (EditText) dialog3.findViewById(R.id.Edt_Payments_Details);
				Edt_FirmName = (EditText) dialog3.findViewById(R.id.Edt_FirmName);
				Edt_DealerName = (EditText) dialog3.findViewById(R.id.Edt_DealerName);
				Edt_Place = (EditText) dialog3.findViewById(R.id.Edt_Place);
				Edt_Taluka = (EditText) dialog3.findViewById(R.id.Edt_Taluka);
				Edt_District = (EditText) dialog3.findViewById(R.id.Edt_District);
				Edt_Contactno_Landline = (EditText) dialog3.findViewById(R.id.Edt_Contactno_Landline);
				Edt_Mobileno = (EditText) dialog3.findViewById(R.id.Edt_Mobileno);
				Edt_EmContact_No = (EditText) dialog3.findViewById(R.id.Edt_EmContact_No);
				Edt_Address_Shop = (EditText) dialog3.findViewById(R.id.Edt_Address_Shop);
				Edt_Email = (EditText) dialog3.findViewById(R.id.Edt_Email);
				Edt_Address_Residential = (EditText) dialog3.findViewById(R.id.Edt_Address_Residential);
				Edt_Dateofbirth = (EditText) dialog3.findViewById(R.id.Edt_Dateofbirth);
				Edt_Bloodgroup = (EditText) dialog3.findViewById(R.id.Edt_Bloodgroup);
				Edt_Favoritedish = (EditText) dialog3.findViewById(R.id.Edt_Favoritedish);
				Edt_Onaccountof = (EditText) dialog3.findViewById(R.id.Edt_Onaccountof);
				Edt_Participated = (EditText) dialog3.findViewById(R.id.Edt_Participated);
				Edt_Saleofficer = (EditText) dialog3.findViewById(R.id.Edt_Saleofficer);

				// Tapping the blood group field shows a list dialog, and the chosen entry replaces
				// the field's text.
				Edt_Bloodgroup.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.dorpdowntext,Blood_Group_List);
						new AlertDialog.Builder(activity)
							.setTitle("Select Blood Group")
							.setAdapter(adapter,new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									Edt_Bloodgroup.setText(Blood_Group_List.get(which));
								}
							})
						.create().show();
					}
				});

				// Prefills every field from this row's entries so an update resends unchanged
				// values as they were.
				Edt_DealerName.setText(Scheme_Bsc_Custdealername_List.get(position));
				Edt_Place.setText(Scheme_Bsc_Place_List.get(position));
				Edt_Taluka.setText(Scheme_Bsc_Taluka_List.get(position));
				Edt_District.setText(Scheme_Bsc_District_List.get(position));
				Edt_Email.setText(Scheme_Bsc_Email_List.get(position));
				Edt_Address_Shop.setText(Scheme_Cust_Addressshop_List.get(position));
				Edt_Address_Residential.setText(Scheme_Cust_Addressres_List.get(position));
				Edt_Dateofbirth.setText(Scheme_Cust_Birthdate_List.get(position));
				Edt_Bloodgroup.setText(Scheme_Cust_Bloodgr_List.get(position));
				Edt_Participated.setText(Scheme_Cust_Participated_List.get(position));
				Edt_Onaccountof.setText(Scheme_Cust_Onaccounof_List.get(position));
				Edt_Favoritedish.setText(Scheme_Fave_Dish_List.get(position));
				Edt_EmContact_No.setText(Scheme_Cust_Emerno_List.get(position));
				Edt_Payments_Details1.setText(Scheme_Payment_List.get(position));
				// The firm field is filled from the customer name list and is sent back as
				// scm_cust_first_name.
				Edt_FirmName.setText(Scheme_Bsc_Custname_List.get(position));
				Edt_Mobileno.setText(Mobileno_List.get(position));
				Edt_Contactno_Landline.setText(Landline_List.get(position));

				// Tapping the sales-officer field offers the employee names loaded by
				// General_Manager.
				Edt_Saleofficer.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The adapter wraps whatever list is in Employee_Name_List at tap time.
						// Before the first General_Manager run completes, that is the empty list
						// created with the field.
						ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,R.layout.dorpdowntext,Employee_Name_List);
						new AlertDialog.Builder(activity)
						.setTitle("Select Employee")
						.setAdapter(adapter,new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								Edt_Saleofficer.setText(Employee_Name_List.get(which));
								// Takes the id at the same index, which pairs it with the chosen
								// name because both lists were filled in one loop.
								Employee_Id = Employee_Id_List.get(which);
								dialog.dismiss();
							}
						}).create().show();
					}
						});

				Edt_Dateofbirth.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The picker opens on today's date rather than on the date already in the
						// field.
						final Calendar c = Calendar.getInstance();
						mYear = c.get(Calendar.YEAR);
						mMonth = c.get(Calendar.MONTH);
						mDay = c.get(Calendar.DAY_OF_MONTH);

						DatePickerDialog dpd = new DatePickerDialog(activity,new OnDateSetListener() {

							@Override
							public void onDateSet(DatePicker view, int year, int month, int day) {
							// The picked values are also kept in the adapter's fields, although
							// only the text written below is submitted.
							Scheme_History_Adapter.this.year = year;
							Scheme_History_Adapter.this.month = month;
							Scheme_History_Adapter.this.day = day;
							// DatePicker months are zero-based, so month < 9 means a displayed
							// month below 10, which gets a leading zero just as days below 10 do.
							// For example, month 2 and day 5 give year-03-05, and month 10 and day
							// 15 give year-11-15.
							if(day<10 && month < 9){
								Edt_Dateofbirth.setText(Scheme_History_Adapter.this.year + "-0"+ (month + 1) + "-0" + day);
							}else if(day<10){
								Edt_Dateofbirth.setText(Scheme_History_Adapter.this.year+"-"+(month + 1)+"-0"+day);
							}else if(month < 9){
								Edt_Dateofbirth.setText(Scheme_History_Adapter.this.year+"-0"+(month + 1)+"-"+day);
							}else{
								Edt_Dateofbirth.setText(Scheme_History_Adapter.this.year+"-"+(month + 1)+"-"+day);
							}
							}
						}, mYear, mMonth, mDay);
					dpd.show();
					}
				});

				// The photo button's handler does nothing when tapped.
				Btn_Selectphoto.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					}
				});

				// Submit button of the edit form: reads the fields and starts the update.
				Btn_BookScheme.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						// All inputs are copied into fields on the UI thread first because
						// Update_Scheme's doInBackground reads these fields rather than the views.
						FirmName = Edt_FirmName.getText().toString();
						DealerName = Edt_DealerName.getText().toString();
						Place = Edt_Place.getText().toString();
						Taluka = Edt_Taluka.getText().toString();
						District = Edt_District.getText().toString();
						Contactno_Landline = Edt_Contactno_Landline.getText().toString();
						Mobileno = Edt_Mobileno.getText().toString();
						EmContact_No = Edt_EmContact_No.getText().toString();
						Address_Shop = Edt_Address_Shop.getText().toString();
						Email = Edt_Email.getText().toString();
						Address_Residential = Edt_Address_Residential.getText().toString();
						Dateofbirth = Edt_Dateofbirth.getText().toString();
						Bloodgroup = Edt_Bloodgroup.getText().toString();
						Favoritedish = Edt_Favoritedish.getText().toString();
						Onaccountof = Edt_Onaccountof.getText().toString();
						Participated = Edt_Participated.getText().toString();
						Payments_Details = Edt_Payments_Details1.getText().toString();
						Saleofficer = Edt_Saleofficer.getText().toString();
						new Update_Scheme().execute();
					}
				});

				dialog3.show();
			}

		});

		// A view keeps only one click listener, so this empty handler is replaced by the
		// payment-details listener set further down.
		Txt_PaymentDetails.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

			}
		});

		// Opens the add-payment form for this row and submits it through Add_Payment.
		Txt_Addpayment.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// Captured into Bsc_Id, which Add_Payment sends as bsc_id.
				Bsc_Id = Scheme_Bsc_Id_List.get(position);
				System.out.println("#####Bsc_Id===="+ Bsc_Id);

				dialog = new Dialog(activity);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setCancelable(true);
				dialog.setContentView(R.layout.scheme_add_payment);

				Edt_Payments_Details = (EditText) dialog.findViewById(R.id.Edt_Payments_Details);
				Edt_Payments_Remark = (EditText) dialog.findViewById(R.id.Edt_Payments_Remark);
				Btn_Close = (Button) dialog.findViewById(R.id.Btn_Close);
				Btn_Close1 = (Button) dialog.findViewById(R.id.Btn_Close1);

				// Btn_Close1 only closes the form without sending anything.
				Btn_Close1.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				// Btn_Close submits the payment despite its name.
				Btn_Close.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						Amount = Edt_Payments_Details.getText().toString();
						Amount_Remark = Edt_Payments_Remark.getText().toString();

						// Only the amount must be non-empty; the remark may be blank.
						if (!Amount.equals("")) {
							new Add_Payment().execute();
						} else {
							// A duration of 1 is Toast.LENGTH_LONG.
							Toast.makeText(activity,
									"Please First Enter Your Payment...!!!!",1).show();
						}
					}
				});

				dialog.show();
			}
		});

		// Opens a read-only view of every stored field for this row.
		Txt_Viewdetails.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				dialog1 = new Dialog(activity);
				dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog1.setCancelable(true);
				dialog1.setContentView(R.layout.show_scheme_history);

				close = (Button) dialog1.findViewById(R.id.close);
				Txt_Mobileno = (TextView) dialog1.findViewById(R.id.Txt_Mobileno);
				Txt_Landlineno = (TextView) dialog1.findViewById(R.id.Txt_Landlineno);
				Txt_Shemename = (TextView) dialog1.findViewById(R.id.Txt_Shemename);
				Txt_Schemedate = (TextView) dialog1.findViewById(R.id.Txt_Schemedate);
				Txt_Customername = (TextView) dialog1.findViewById(R.id.Txt_Customername);
				Txt_Dealername = (TextView) dialog1.findViewById(R.id.Txt_Dealername);
				Txt_Place = (TextView) dialog1.findViewById(R.id.Txt_Place);
				Txt_Taluka = (TextView) dialog1.findViewById(R.id.Txt_Taluka);
				Txt_District = (TextView) dialog1.findViewById(R.id.Txt_District);
				Txt_Email = (TextView) dialog1.findViewById(R.id.Txt_Email);
				Txt_Addressshop = (TextView) dialog1.findViewById(R.id.Txt_Addressshop);
				Txt_Residentialaddress = (TextView) dialog1.findViewById(R.id.Txt_Residentialaddress);
				Txt_Birthdate = (TextView) dialog1.findViewById(R.id.Txt_Birthdate);
				Txt_Bloodgroup = (TextView) dialog1.findViewById(R.id.Txt_Bloodgroup);
				Txt_Participatedinscheme = (TextView) dialog1.findViewById(R.id.Txt_Participatedinscheme);
				Txt_Onaccountof = (TextView) dialog1.findViewById(R.id.Txt_Onaccountof);
				Txt_FavoriteDish = (TextView) dialog1.findViewById(R.id.Txt_FavoriteDish);
				Txt_Emergencyno = (TextView) dialog1.findViewById(R.id.Txt_Emergencyno);
				Txt_Payment = (TextView) dialog1.findViewById(R.id.Txt_Payment);

				Txt_Mobileno.setText(Mobileno_List.get(position));
				Txt_Landlineno.setText(Landline_List.get(position));
				// The scheme name shown is ed_Employee from the constructor, so every row shows
				// the same value.
				Txt_Shemename.setText(ed_Employee);
				Txt_Schemedate.setText(Scheme_Bsc_Date_List.get(position));
				Txt_Customername.setText(Scheme_Bsc_Custname_List.get(position));
				Txt_Dealername.setText(Scheme_Bsc_Custdealername_List.get(position));
				Txt_Place.setText(Scheme_Bsc_Place_List.get(position));
				Txt_Taluka.setText(Scheme_Bsc_Taluka_List.get(position));
				Txt_District.setText(Scheme_Bsc_District_List.get(position));
				Txt_Email.setText(Scheme_Bsc_Email_List.get(position));
				Txt_Addressshop.setText(Scheme_Cust_Addressshop_List.get(position));
				Txt_Residentialaddress.setText(Scheme_Cust_Addressres_List.get(position));
				Txt_Birthdate.setText(Scheme_Cust_Birthdate_List.get(position));
				Txt_Bloodgroup.setText(Scheme_Cust_Bloodgr_List.get(position));
				Txt_Participatedinscheme.setText(Scheme_Cust_Participated_List.get(position));
				Txt_Onaccountof.setText(Scheme_Cust_Onaccounof_List.get(position));
				Txt_FavoriteDish.setText(Scheme_Fave_Dish_List.get(position));
				Txt_Emergencyno.setText(Scheme_Cust_Emerno_List.get(position));
				Txt_Payment.setText(Scheme_Payment_List.get(position));

				close.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog1.dismiss();
					}
				});
				dialog1.show();
			}
		});

		/*  Dialog2.... */
		Txt_PaymentDetails.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// BSC_ID must be set before makeJsonGETCustomer runs, because that method reads it
				// to build the request.
				BSC_ID = Scheme_Bsc_Id_List.get(position);

				dialog2 = new Dialog(activity);
				dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog2.setCancelable(true);
				dialog2.setContentView(R.layout.scheme_payment_show);

				lv_paymentlist = (ListView) dialog2.findViewById(R.id.lv_paymentlist);
				Linear_Ok = (LinearLayout) dialog2.findViewById(R.id.Linear_Ok);

				// OK closes the dialog, finishes the current activity and starts Sheme_History
				// again with the same employee extras.
				Linear_Ok.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						dialog2.dismiss();
						activity.finish();
						Intent intent = new Intent(activity, Sheme_History.class);
						intent.putExtra("STATUS", "2");
						intent.putExtra("ed_Employee", ed_Employee);
						intent.putExtra("empId", empId);
						activity.startActivity(intent);
					}
				});

				// Clears the list before the fetch so an earlier row's payments are not shown
				// while loading.
				lv_paymentlist.setAdapter(null);
				makeJsonGETCustomer();

				dialog2.show();
			}
		});
		return vi;
	}

	 /**
	  * Result popup for a successful payment. Its only button restarts Sheme_History and finishes
	  * the current activity. It cannot be dismissed any other way because it is not cancelable and
	  * its cancel button is hidden.
	  */
	 void alertFarmerLogin2(String message) {
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.popup_window);
			TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
			tv.setText("" + message);
			Button close = (Button) dialog.findViewById(R.id.close);
			Button cancel = (Button) dialog.findViewById(R.id.cancel);
			cancel.setVisibility(View.GONE);
			close.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
				
					Intent intent = new Intent(activity, Sheme_History.class);
					intent.putExtra("STATUS", "2");
					intent.putExtra("ed_Employee", ed_Employee);
					intent.putExtra("empId", empId);
					activity.startActivity(intent);
					activity.finish();
					dialog.dismiss();
				}
			});
			dialog.show();
		}	

	/**
	 * Result popup for a failed payment; its button just closes it, leaving the add-payment form
	 * open for another try.
	 */
	void alertFarmerNotLogin2(String message) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);
		TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
		tv.setText("" + message);
		Button close = (Button) dialog.findViewById(R.id.close);
		Button cancel = (Button) dialog.findViewById(R.id.cancel);
		cancel.setVisibility(View.GONE);
		close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Result popup for a failed update; closing it leaves the edit dialog open.
	 */
	void alertFarmerNotLogin(String message) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);
		TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
		tv.setText("" + message);
		Button close = (Button) dialog.findViewById(R.id.close);
		Button cancel = (Button) dialog.findViewById(R.id.cancel);
		cancel.setVisibility(View.GONE);
		close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();

	}

	/**
	 * Result popup for a successful update. Its button restarts Sheme_History, finishes this
	 * activity and also closes the edit dialog.
	 */
	void alertFarmerLogin(String message) {

		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);
		TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
		tv.setText("" + message);
		Button close = (Button) dialog.findViewById(R.id.close);
		Button cancel = (Button) dialog.findViewById(R.id.cancel);
		cancel.setVisibility(View.GONE);
		close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(activity, Sheme_History.class);
				intent.putExtra("STATUS", "2");
				intent.putExtra("ed_Employee", ed_Employee);
				intent.putExtra("empId", empId);
				activity.startActivity(intent);
				activity.finish();
				// dialog3 is dismissed here, which relies on the edit dialog having been created;
				// this popup is shown only after Update_Scheme, which starts from that dialog's
				// button.
				dialog3.dismiss();
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	
	/*************************Volley JSOn Web Services*********************/

	/*  Json Get Data Show.... */
	private void makeJsonGETCustomer() {

		{
			// Fetches the payment history for BSC_ID with a Volley POST, blocking input with a
			// non-cancelable progress dialog until one of the two listeners below runs.
			pDialog = new ProgressDialog(activity);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();

			// New list objects are made for each fetch, so an adapter already bound to the old
			// lists is not changed by the new results.
			Payment_List = new ArrayList<String>();
			Date_List = new ArrayList<String>();
			Payment_List.clear();
			Date_List.clear();
			lv_paymentlist.setAdapter(null);

			Map<String, String> params = new HashMap<String, String>();

			// The only parameter sent is bsc_id, taken from the row whose Payment Details link was
			// tapped.
			params.put("bsc_id", BSC_ID);
			System.out.println("#####Scheme_Id===" + empId);

			// Uses the app-wide Volley queue; Volley delivers both listeners on the main thread,
			// so they can touch views directly.
			RequestQueue rQueue = AppController.getInstance().getRequestQueue();
			rQueue.add(new CustomRequest(Method.POST,

					"https://service.example/web_services/scheme_webservice/coupan_payment_details.php?",

					params, createRequestSuccessListenerCustomer(),
					createRequestErrorListenerCustomer()));

		}

	}

	/**
	 * On a network or server error, only the progress dialog is closed and the error is logged,
	 * which leaves the payment list empty.
	 */
	private Response.ErrorListener createRequestErrorListenerCustomer() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				/*** Dismiss Progress Bar ***/

				if (pDialog.isShowing())
					pDialog.dismiss();

				Log.i("##", "##" + error.toString());

			}
		};
	}

	/**
	 * Parses the coupan_payment array into amount and date lists at matching indexes and binds
	 * them to lv_paymentlist.
	 */
	private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
		return new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {

				/*** Dismiss Progress Bar ***/
				if (pDialog.isShowing())
					pDialog.dismiss();

				try {
					// Expects a coupan_payment array whose objects carry cp_amount and cp_date. A
					// missing key throws and lands in the catch below.
					JSONArray jsonArray = response
							.getJSONArray("coupan_payment");

					for (int i = 0; i < jsonArray.length(); i++) {

						JSONObject jsonObj = jsonArray.getJSONObject(i);

						String cp_amount = jsonObj
								.getString("cp_amount");
						String cp_date = jsonObj
								.getString("cp_date");

						Payment_List.add(cp_amount);
						Date_List.add(cp_date);

					} // End of For Loop

				} catch (Exception e) {
					System.out.println("Error in http connection "
							+ e.toString());
					// Rows parsed before the failure stay in the lists and are still shown below.
					Toast.makeText(activity, "Unable to load payment details", Toast.LENGTH_SHORT).show();
				}

				// The adapter is bound whether or not parsing succeeded, so a failed fetch shows
				// an empty or partial list.
				show_payment_adapter = new Show_Payment_Adapter(activity, Payment_List,
						Date_List);
				lv_paymentlist.setAdapter(show_payment_adapter);

			}
		};
	}


	/*  AsynTask 0-update set...*/
	public class Update_Scheme extends AsyncTask<String, Void, Void> {
		/**
		 * Update_Scheme sends the edited fields of dialog3 and shows a popup that depends on the
		 * server's reply. success stays "" unless a reply is parsed.
		 */
		JSONObject data;
		String success = "";
		String status = "";
		JSONObject sendData;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			/*** Start Progress Bar ***/
			pDialog = new ProgressDialog(activity);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... arg0) {

			// Each form field is sent under its server key, with bsc_id naming the record and
			// fk_et_id naming the picked employee.
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			try {
				pairs.add(new BasicNameValuePair("bsc_id",Bsc_Id1));
				pairs.add(new BasicNameValuePair("scm_cust_landline",Contactno_Landline));
				pairs.add(new BasicNameValuePair("scm_cust_mobile",Mobileno));
				pairs.add(new BasicNameValuePair("scm_cust_first_name",FirmName));
				pairs.add(new BasicNameValuePair("scm_cust_dealar_name",DealerName));
				pairs.add(new BasicNameValuePair("scm_cust_place",Place));
				pairs.add(new BasicNameValuePair("scm_cust_taluka",Taluka));
				pairs.add(new BasicNameValuePair("scm_cust_district",District));
				pairs.add(new BasicNameValuePair("scm_cust_email",Email));
				pairs.add(new BasicNameValuePair("scm_cust_emergecy_no",EmContact_No));
				pairs.add(new BasicNameValuePair("scm_cust_address_shop",Address_Shop));
				pairs.add(new BasicNameValuePair("scm_cust_address_residential",Address_Residential));
				pairs.add(new BasicNameValuePair("scm_cust_birth_date",Dateofbirth));
				pairs.add(new BasicNameValuePair("scm_cust_blood_group",Bloodgroup));
				pairs.add(new BasicNameValuePair("scm_cust_participated_inschem",Participated));
				pairs.add(new BasicNameValuePair("scm_cust_on_account_of",Onaccountof));
				pairs.add(new BasicNameValuePair("scm_cust_favorite_dish",Favoritedish));
				pairs.add(new BasicNameValuePair("fk_et_id",Employee_Id));

			} catch (Exception e) {
				e.printStackTrace();
			}

			try {

				Log.i("", "##" + pairs.toString());
				
				// Sends the pairs through NetworkUtils.getNormalResponce and parses the reply text
				// as JSON.
				String strResponse = networkUtils.getNormalResponce("https://service.example/web_services/scheme_webservice/update_scheme_coupan_data.php?",pairs);

				Log.i("##", "##" + strResponse);

				data = new JSONObject(strResponse);

				// The reply key is read as "Sucess". A missing key, bad JSON or a network error
				// all leave success empty.
				success = data.getString("Sucess");

				Log.i("##", "###" + success);

			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			/*** Dismiss Progress Bar ***/
			if (pDialog.isShowing())
				pDialog.dismiss();

			System.out.println("## status:" + status);

			// Only this exact server text counts as success; any other reply, including an empty
			// one, shows the failure popup.
			if (success.equals("One Record sucessfully insereted.")) {
				alertFarmerLogin("Scheme Updated Successfully!");
			} else {

				alertFarmerNotLogin("Scheme Is Not Updated");
			}

		}

	}

	  /*  AsynTask 0-Employee Name ...*/
	public class General_Manager extends AsyncTask<String, Void, Void> {
		/**
		 * General_Manager loads the employee id and name lists for the sales-officer picker.
		 * failed records whether the fetch or parse threw.
		 */
		JSONObject data;
		ArrayList<String> idList, nameList;
		boolean failed = false;
		String success;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(String... arg0) {


			// Fresh lists for each run, so a run never mixes entries with an earlier one.
			idList = new ArrayList<String>();
			nameList = new ArrayList<String>();

			idList.clear();
			nameList.clear();
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();

			try {

				// Fetches the employee list with a plain NetworkUtils.getResponce call that sends
				// no parameters.
				String strResponse = networkUtils.getResponce("https://service.example/web_services/director/director_employee_list.php");

				Log.i("##", "#strResponse: " + strResponse);

				data = new JSONObject(strResponse);

				JSONArray jsonArray = data
						.getJSONArray("employee_table");

				// Ids and names are appended in the same pass, which keeps their indexes aligned
				// for the picker.
				for (int i = 0; i < jsonArray.length(); i++) {

					JSONObject jsonObj = jsonArray.getJSONObject(i);
					
					String Employee_id = jsonObj.getString("et_id");
					String Employee_Name = jsonObj.getString("et_name");

					idList.add(Employee_id);
					nameList.add(Employee_Name);

				} // End of For Loop

			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
				// failed is checked on the UI thread once the background work ends.
				failed = true;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			// The lists are swapped in on the UI thread even after a failure, so a failed run
			// leaves the picker with whatever entries were added before the error.
			Employee_Id_List = idList;
			Employee_Name_List = nameList;
			if (failed)
				Toast.makeText(activity, "Unable to load employee list", Toast.LENGTH_SHORT).show();

		}

	}


	  /*  AsynTask 0-GET PAYMENT DATA...*/
	public class View_Dealer_Report extends AsyncTask<String, Void, Void> {
		/**
		 * View_Dealer_Report fetches a coupon's payment rows for BSC_ID through NetworkUtils
		 * instead of Volley, with the shared progress dialog shown meanwhile.
		 */
		JSONObject data;
		String success;
		JSONObject sendData;
		

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			/*** Start Progress Bar ***/
			pDialog = new ProgressDialog(activity);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... arg0) {
			
			ArrayList<String> paymentList = new ArrayList<String>();
			ArrayList<String> dateList = new ArrayList<String>();
			paymentList.clear();
			dateList.clear();
			
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			try {
				// The request carries only bsc_id, the same parameter the Volley fetch sends.
				pairs.add(new BasicNameValuePair("bsc_id", BSC_ID));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				String strResponse = networkUtils.getNormalResponce("https://service.example/web_services/scheme_webservice/coupan_payment_details.php?", pairs);
				
				
				Log.i("##", "##" + strResponse);
				data = new JSONObject(strResponse);

				// Reads the same coupan_payment, cp_amount and cp_date keys as the Volley success
				// listener.
				JSONArray jsonArray = data.getJSONArray("coupan_payment");
				for (int i = 0; i < jsonArray.length(); i++) {

					JSONObject jsonObj = jsonArray.getJSONObject(i);
					String Payment = jsonObj.getString("cp_amount");
					String Date = jsonObj.getString("cp_date");

					System.out.println("####Payment===" + Payment);
					System.out.println("####Payment===" + Date);

					paymentList.add(Payment);
					dateList.add(Date);
				}

			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			
			/*** Dismiss Progress Bar ***/
			if (pDialog.isShowing())
				pDialog.dismiss();

			// Binds the Payment_List and Date_List fields; lv_paymentlist must already have been
			// found in the payment history dialog, or this line throws.
			show_payment_adapter = new Show_Payment_Adapter(activity, Payment_List,
					Date_List);
			lv_paymentlist.setAdapter(show_payment_adapter);

		}

	}

	 /*  AsynTask 0-Add Payment...*/
	public class Add_Payment extends AsyncTask<String, Void, Void> {
		/**
		 * Add_Payment posts one payment for the row whose Add Payment link was tapped. success
		 * stays "" unless a reply is parsed.
		 */
		JSONObject data;
		String success = "";
		String status = "";
		JSONObject sendData;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			/*** Start Progress Bar ***/
			pDialog = new ProgressDialog(activity);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... arg0) {

			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			try {
				// Bsc_Id, Amount and Amount_Remark were set by the add-payment handlers just
				// before execute().
				pairs.add(new BasicNameValuePair("bsc_id", Bsc_Id));
				pairs.add(new BasicNameValuePair("cp_amount", Amount));
				pairs.add(new BasicNameValuePair("cp_remark", Amount_Remark));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				Log.i("", "##" + pairs.toString());
				
				String strResponse = networkUtils.getNormalResponce("https://service.example/web_services/scheme_webservice/add_payment.php?",pairs);

				Log.i("##", "##" + strResponse);

				data = new JSONObject(strResponse);

				// The same "Sucess" key and empty-on-failure behaviour as in Update_Scheme.
				success = data.getString("Sucess");

				Log.i("##", "###" + success);

			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			/*** Dismiss Progress Bar ***/
			if (pDialog.isShowing())
				pDialog.dismiss();

			System.out.println("## status:" + status);

			// Only this exact server text counts as success; the success popup restarts the
			// history screen, while any other reply leaves the form open.
			if (success.equals("One Record sucessfully insereted.")) {
				alertFarmerLogin2("Scheme Amount Added Sucessfully....!");
			} else {
				alertFarmerNotLogin2("Scheme Amount Is Not Added ....!");
			}

		}

	}
}
