/*
 * Runs the screen for booking company scheme coupons. onCreate reads the logged-in user from
 * SQLite, then starts Scheme_Details and General_Manager to load the scheme and employee lists.
 * Picking a scheme calls makeJsonGETCustomer, which fills the booked-coupon ListView. Tapping a
 * row opens a booking form dialog, and its Book button runs submitproblem to post a multipart
 * form, with an optional camera or gallery image. Listeners, tasks and callbacks share state
 * through activity fields (pDialog, empId, id, the index-aligned lists and the form values), so
 * each field must be set before the step that reads it.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Scheme_Adapter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;
import config.MultipartUtility;

import database.District;
import database.SQLiteAdapter;
import database.User;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Company_Schem  extends AppCompatActivity {

	/**
	 * Performs the blocking HTTP calls made from the doInBackground methods of Scheme_Details and
	 * General_Manager.
	 */
	NetworkUtils networkUtils;
	/**
	 * Holds one progress dialog, shared by every step. Scheme_Details, makeJsonGETCustomer and
	 * submitproblem each assign a new one here, and each dismiss call acts on whichever dialog the
	 * field holds at that moment.
	 */
	private ProgressDialog pDialog;
	SQLiteAdapter dbhandle;

	private ListView lv_Dealerlist;
	Scheme_Adapter scheme_adapter;

	private EditText ed_Employee,ed_Employee1;
	/**
	 * Holds the cust_id of the last user row read in onCreate. It is sent as fk_et_id when loading
	 * schemes and as campian_emp_id when booking.
	 */
	String id;
	/**
	 * Holds the designation of the last user row, and onCreate compares it against two exact
	 * strings to decide whether the summary button is shown.
	 */
	String Designation;
   String USERID;
	Button Btn_BookScheme_Summary;
	String DealerName;



	/**
	 * empId holds the scheme id sent as sch_id and fk_sch_id. Scheme_Details also writes each
	 * row's sch_id into it, so after loading it holds the last row's id until a scheme is picked
	 * from the chooser.
	 */
	String empId, empName;

	/**
	 * Set by submitproblem off the main thread and read in its onPostExecute. It becomes "true"
	 * only when the server reply matches the expected success text exactly.
	 */
	String flag = "false";
	String dealerId,dealerName;
	String sddistID,sdtalID;
	private TextView Error;


	TextView txt_name;
	ImageView Img_Logo;
	String FirmName;
	String Scheme_Year;
	String Place;
	String Taluka;
	String District;
	String Contactno_Landline;
	String Mobileno;
	String EmContact_No;
	String Address_Shop;
	String Email;
	String Address_Residential;
	String Dateofbirth;
	String Bloodgroup;
	String Favoritedish;
	String Onaccountof;
	String Participated;
	String Payments_Details;
	String Saleofficer;
	String Payments_Remark;
	String Employee_Id;
	EditText Edt_FirmName;
	EditText Edt_DealerName;
	String Scheme_Name;
	String Cupon_Id;
	EditText Edt_Place;
	EditText Edt_Taluka;
	EditText Edt_District;
	EditText Edt_Mobileno;
	EditText Edt_Contactno_Landline;
	EditText Edt_EmContact_No;
	EditText Edt_Email;
	EditText Edt_Address_Shop;
	EditText Edt_Address_Residential;
	EditText Edt_Dateofbirth;
	EditText Edt_Bloodgroup;
	EditText Edt_Favoritedish;
	EditText Edt_Onaccountof;
	EditText Edt_Participated;
	EditText Edt_Payments_Details;
	EditText Edt_Saleofficer;
	EditText Edt_Payments_Remark;
	EditText Edt_Year;

	String Date;
	TextView Txt_Schemename;
	Button Btn_Selectphoto;
	Button Btn_BookScheme;

	/**
	 * Fixed choices for the blood group picker in the booking form.
	 */
	ArrayList<String> Blood_Group_List = new ArrayList<String>();
	/**
	 * Employee_Id_List and Employee_Name_List share indexes. General_Manager replaces both in
	 * onPostExecute, and the sales officer chooser maps the picked name index to the same index
	 * here.
	 */
	ArrayList<String> Employee_Id_List = new ArrayList<String>();
	ArrayList<String> Employee_Name_List = new ArrayList<String>();
	ArrayList<String> dist_id_list = new ArrayList<String>();
	ArrayList<String> dist_name_list = new ArrayList<String>();
	ArrayList<String> tal_id_list = new ArrayList<String>();
	ArrayList<String> tal_name_list = new ArrayList<String>();
	ArrayList<String> place_id_list = new ArrayList<String>();
	ArrayList<String> place_name_list = new ArrayList<String>();
	ArrayList<String> emp_id_list = new ArrayList<String>();
	ArrayList<String> Year_List = new ArrayList<String>();
	/**
	 * Scheme_Id_List and Scheme_Name_List are filled in the same loop iteration, so the index of a
	 * name picked in the chooser also selects its sch_id.
	 */
	ArrayList<String> Scheme_Id_List = new ArrayList<String>();
	ArrayList<String> Scheme_Name_List = new ArrayList<String>();
	ArrayList<String> Scheme_Date_List = new ArrayList<String>();
	ArrayList<String> dealer_id_list = new ArrayList<String>();
	ArrayList<String> dealer_name_list = new ArrayList<String>();


	/**
	 * Each booked-coupon list holds one entry per row of the book_scheme_coupan reply, at the same
	 * index. The ListView position of a row therefore indexes Scheme_Bsc_Id_List directly.
	 */
	ArrayList<String> Scheme_Bsc_Id_List = new ArrayList<String>();
	ArrayList<String> Sr_No_List= new ArrayList<String>();
	ArrayList<String> Scheme_name_List = new ArrayList<String>();
	ArrayList<String> Scheme_FirmName_List = new ArrayList<String>();
	ArrayList<String> Scheme_EmployeeName_List = new ArrayList<String>();
	ArrayList<String> Scheme_Coupan_Id_List = new ArrayList<String>();
	ArrayList<String> Scheme_Bsc_Date_List = new ArrayList<String>();
    private Dialog dialog1;

	/**
	 * Request code for camera capture. openCameraIntent passes the same value 100 as a literal,
	 * while gallery picks use request code 2.
	 */
	private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
	private Uri fileUri; // file url to store image/video

	/**
	 * Path of the image chosen for the current booking. An empty string means none has been chosen
	 * since the last reset.
	 */
	String str_imageurl = "";
	/**
	 * Records every path created for a camera shot or picked from the gallery. submitproblem falls
	 * back to the last entry when str_imageurl is empty.
	 */
	ArrayList<String> fileurllist = new ArrayList<String>();


	ImageView Img_Photo;
	/**
	 * Subfolder under the public Pictures directory used by getOutputMediaFile, and also the tag
	 * for its log message.
	 */
	private static final String IMAGE_DIRECTORY_NAME = "agriinsta";
	/**
	 * mYear, mMonth and mDay hold the picker's starting date (today). year, month and day hold the
	 * date picked. Months follow Calendar and are zero-based.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	private int year;
	private int month;
	private int day;


	/**
	 * Setup runs in a fixed order: the user row is read before Designation is tested, districts
	 * are read, the two loading tasks start, and only then are the listeners attached. Each
	 * SQLiteAdapter read is wrapped in its own openToRead and close.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company__schem);
		Toolbar mActionBarToolbar = (Toolbar) findViewById(R.id.app_action_bar);
		setSupportActionBar(mActionBarToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		networkUtils = new NetworkUtils();

		// set title
		txt_name = (TextView)findViewById(R.id.txt_name);
		txt_name.setText("Company Schemes");

		// icon
		Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
		Btn_BookScheme_Summary = (Button)findViewById(R.id.Btn_BookScheme_Summary);
		Img_Logo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent=new Intent(getApplicationContext(),Activity_Home.class);
				startActivity(intent);
			}
		});
		Error = (TextView) findViewById(R.id.tv_error);
		ed_Employee = (EditText) findViewById(R.id.ed_employee);
		ed_Employee1 = (EditText) findViewById(R.id.ed_employee1);
		lv_Dealerlist = (ListView) findViewById(R.id.lv_dealerlist);

		//get databbase
		dbhandle = new SQLiteAdapter(getApplicationContext());
		dbhandle.openToRead();
		USERID = dbhandle.getUSerID();

		dbhandle.close();

		dbhandle.openToRead();
		ArrayList<User> cat_list = dbhandle.retrieveAllUser();
		// Every row overwrites id and Designation, so with several user rows the last one wins.
		for (int i = 0; i < cat_list.size(); i++) {

			id = cat_list.get(i).getCust_id();
			Designation = cat_list.get(i).getDesignation();

		}
		dbhandle.close();

		// These comparisons are case-sensitive exact matches. makeJsonGETCustomer later hides or
		// shows the same button based on the booked rows, whatever the designation.
		if(Designation.equals("Area Sale Manager")){
			Btn_BookScheme_Summary.setVisibility(View.VISIBLE);
		}

		if(Designation.equals("Asst.Marketing Manager")){
			Btn_BookScheme_Summary.setVisibility(View.VISIBLE);
		}


			//////////////// get District///////////////////////

			dbhandle.openToRead();

			// Clearing before the refill keeps a repeated load from appending the same districts
			// twice.
			dist_id_list.clear();
			dist_name_list.clear();

			ArrayList<District> dist_list = dbhandle.retrieveAllDistrict();
			System.out.println("####size" + dist_list.size());

			for (int i = 0; i < dist_list.size(); i++) {
				String dist_id = dist_list.get(i).getDist_id();
				String dist_name = dist_list.get(i).getDist_name();
				System.out.println("####customername" + dist_name);
				dist_id_list.add(dist_id);
				dist_name_list.add(dist_name);

			}
			dbhandle.close();

		      // execute() runs AsyncTasks one at a time on the default serial executor, so the
		      // employee list starts loading only after the scheme list task finishes.
		      new Scheme_Details().execute();
               new General_Manager().execute();



          ///////////////////scheme name////////////////
          ed_Employee.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                 Error.setVisibility(View.GONE);
                 lv_Dealerlist.setVisibility(View.VISIBLE);

				ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, Scheme_Name_List);
				AlertDialog.Builder build = new AlertDialog.Builder(Company_Schem.this);
				build.setTitle("Select Scheme").setAdapter(adp, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						ed_Employee.setText(Scheme_Name_List.get(which));
						empId = Scheme_Id_List.get(which);
						System.out.println("####Scheme_Id======="+empId);
						Scheme_Name = Scheme_Name_List.get(which);
						 // Must come after empId is set, because makeJsonGETCustomer sends empId
						 // as sch_id.
						 makeJsonGETCustomer();
						dialog.dismiss();
					}
				}).create().show();
			}
		});
		// Opens Sheme_History with STATUS "1" and finishes this activity, so pressing back from
		// there does not return here.
		Btn_BookScheme_Summary.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent=new Intent(Company_Schem.this,Sheme_History.class);
				intent.putExtra("STATUS", "1");
				startActivity(intent);
				finish();
			}
		});


		Blood_Group_List.add("A");
		Blood_Group_List.add("A+");
		Blood_Group_List.add("B");
		Blood_Group_List.add("B+");
		Blood_Group_List.add("AB");
		Blood_Group_List.add("AB+");
		Blood_Group_List.add("O");
		Blood_Group_List.add("O+");

         // Choices for the Edt_Year picker. The chosen value is sent as scheme_year.
         Year_List.add("2017");
		 Year_List.add("2018");
		 Year_List.add("2020");
		 Year_List.add("2021");
		Year_List.add("2022");
		Year_List.add("2023");
		Year_List.add("2024");
		Year_List.add("2025");
		Year_List.add("2026");
		Year_List.add("2027");

		// Tapping a booked-coupon row opens the booking form. The row position indexes
		// Scheme_Bsc_Id_List, and that bsc_id is later sent as bsc_id.
		lv_Dealerlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
									final int position, long id) {
				Cupon_Id = Scheme_Bsc_Id_List.get(position);
				// A new Dialog is built on every tap, and all the Edt_ fields are rebound to its
				// views, so Btn_BookScheme always reads the form currently shown.
				dialog1 = new Dialog(Company_Schem.this);
				dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog1.setCancelable(true);

				dialog1.setContentView(R.layout.book_scheme);

				Txt_Schemename = (TextView)dialog1.findViewById(R.id.Txt_Schemename);
				Txt_Schemename.setText(Scheme_Name);


				Btn_Selectphoto = (Button)dialog1.findViewById(R.id.Btn_Browser);
				Btn_BookScheme = (Button)dialog1.findViewById(R.id.Btn_BookScheme);
				Img_Photo = (ImageView)dialog1.findViewById(R.id.Img_Photo);
				Edt_Payments_Remark = (EditText)dialog1.findViewById(R.id.Edt_Payments_Remark);
				Edt_Payments_Details = (EditText)dialog1.findViewById(R.id.Edt_Payments_Details);

				Edt_FirmName = (EditText)dialog1.findViewById(R.id.Edt_FirmName);
				Edt_Year = (EditText)dialog1.findViewById(R.id.Edt_Year);
				Edt_DealerName = (EditText)dialog1.findViewById(R.id.Edt_DealerName);
				Edt_Place = (EditText)dialog1.findViewById(R.id.Edt_Place);
				Edt_Taluka= (EditText)dialog1.findViewById(R.id.Edt_Taluka);
				Edt_District= (EditText)dialog1.findViewById(R.id.Edt_District);
				Edt_Contactno_Landline= (EditText)dialog1.findViewById(R.id.Edt_Contactno_Landline);
				Edt_Mobileno= (EditText)dialog1.findViewById(R.id.Edt_Mobileno);
				Edt_EmContact_No= (EditText)dialog1.findViewById(R.id.Edt_EmContact_No);
				Edt_Address_Shop= (EditText)dialog1.findViewById(R.id.Edt_Address_Shop);
				Edt_Email= (EditText)dialog1.findViewById(R.id.Edt_Email);
				Edt_Address_Residential= (EditText)dialog1.findViewById(R.id.Edt_Address_Residential);
				Edt_Dateofbirth= (EditText)dialog1.findViewById(R.id.Edt_Dateofbirth);
				Edt_Bloodgroup= (EditText)dialog1.findViewById(R.id.Edt_Bloodgroup);
				Edt_Favoritedish= (EditText)dialog1.findViewById(R.id.Edt_Favoritedish);
				Edt_Onaccountof= (EditText)dialog1.findViewById(R.id.Edt_Onaccountof);
				Edt_Participated= (EditText)dialog1.findViewById(R.id.Edt_Participated);
				Edt_Saleofficer= (EditText)dialog1.findViewById(R.id.Edt_Saleofficer);


				SpannableString summery_text = new SpannableString("Summery");
				summery_text.setSpan(new UnderlineSpan(), 0,
						summery_text.length(),
						Spanned.SPAN_POINT_MARK_MASK);



				// Fills the blood group field from the fixed list. No dismiss call is made here,
				// because an AlertDialog list closes itself when an item is picked.
				Edt_Bloodgroup.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, Blood_Group_List);
						AlertDialog.Builder build = new AlertDialog.Builder(Company_Schem.this);
						build.setTitle("Select Blood Group").setAdapter(adp, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {

								Edt_Bloodgroup.setText(Blood_Group_List.get(which));

							}
						}).create().show();
					}
				});

				Edt_Year.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, Year_List);
						AlertDialog.Builder build = new AlertDialog.Builder(Company_Schem.this);
						build.setTitle("Select Year").setAdapter(adp, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {

								Edt_Year.setText(Year_List.get(which));

							}
						}).create().show();
					}
				});



				// Employee_Id is set only when a name is picked here. Otherwise it keeps its
				// earlier value, which is null at first, and that value is sent as fk_et_id.
				Edt_Saleofficer.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, Employee_Name_List);
						AlertDialog.Builder build = new AlertDialog.Builder(Company_Schem.this);
						build.setTitle("Select Employee").setAdapter(adp, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {

								Edt_Saleofficer.setText(Employee_Name_List.get(which));

								Employee_Id = Employee_Id_List.get(which);
								dialog.dismiss();
							}
						}).create().show();
					}
				});

				// The picker opens on today's date. The result is written back as year-month-day,
				// with the month and day padded to two digits.
				Edt_Dateofbirth.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						final Calendar c = Calendar.getInstance();
						mYear = c.get(Calendar.YEAR);
						mMonth = c.get(Calendar.MONTH);
						mDay = c.get(Calendar.DAY_OF_MONTH);
						DatePickerDialog dialog = new DatePickerDialog(Company_Schem.this, new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
								// i1 is the zero-based month, hence the +1 below. Picking 5 March
								// 2001 gives year 2001, month 2 and day 5, which takes the first
								// branch and produces "2001-03-05".
								year = i;
								month = i1;
								day = i2;

								if (day < 10 && month + 1 < 10) {
									Edt_Dateofbirth.setText(year + "-" + "0" + (month + 1) + "-" + "0" + day);
								} else if (day < 10) {
									Edt_Dateofbirth.setText(year + "-" + (month + 1) + "-" + "0" + day);
								} else if (month + 1 < 10) {
									Edt_Dateofbirth.setText(year + "-" + "0" + (month + 1) + "-" + day);
								} else {
									Edt_Dateofbirth.setText(year + "-" + (month + 1) + "-" + day);
								}

								;
							}
						}, mYear, mMonth, mDay);
						dialog.show();


					}
				});

				// Clears the current path so that only the coming camera shot or gallery pick sets
				// it. If nothing sets it, submitproblem uses the last path in fileurllist.
				Btn_Selectphoto.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						str_imageurl = "";
						selectProfileImage();
					}
				});

				Btn_BookScheme.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						// Copies every form value into activity fields, because submitproblem
						// reads these fields on its background thread rather than reading the
						// views.
						FirmName = Edt_FirmName.getText().toString();
						Scheme_Year = Edt_Year.getText().toString();
						DealerName = Edt_DealerName.getText().toString();
						Place = Edt_Place.getText().toString();
						Taluka = Edt_Taluka.getText().toString();
						District = Edt_District.getText().toString();
						Contactno_Landline= Edt_Contactno_Landline.getText().toString();
						Mobileno= Edt_Mobileno.getText().toString();
						EmContact_No= Edt_EmContact_No.getText().toString();
						Address_Shop= Edt_Address_Shop.getText().toString();
						Email= Edt_Email.getText().toString();
						Address_Residential= Edt_Address_Residential.getText().toString();
						Dateofbirth= Edt_Dateofbirth.getText().toString();
						Bloodgroup= Edt_Bloodgroup.getText().toString();
						Favoritedish= Edt_Favoritedish.getText().toString();
						Onaccountof= Edt_Onaccountof.getText().toString();
						Participated= Edt_Participated.getText().toString();
						Payments_Details= Edt_Payments_Details.getText().toString();
						Saleofficer= Edt_Saleofficer.getText().toString();
						Payments_Remark= Edt_Payments_Remark.getText().toString();


						// Only firm name, place, taluka, district, landline and "on account of"
						// are required. The first empty one, checked in that order, decides the
						// toast: with the firm name filled and the place empty, the user sees
						// "Please Enter Place Name". All other fields may be blank.
						if (!FirmName.equals("")) {
							if (!Place.equals("")) {
								if (!Taluka.equals("")) {
									if (!District.equals("")) {
										if (!Contactno_Landline.equals("")) {
											if (!Onaccountof.equals("")) {

											// A new task instance is created on each click,
											// because one AsyncTask instance can be executed only
											// once.
											new submitproblem().execute();
											



											} else {

												Toast.makeText(Company_Schem.this, "Please Enter On account...!!!", Toast.LENGTH_LONG).show();


											}
										} else {
											Toast.makeText(Company_Schem.this, "Please Enter Contact Landline No...!!!", Toast.LENGTH_LONG).show();
										}
									} else {
										Toast.makeText(Company_Schem.this, "Please Select District...!!!", Toast.LENGTH_LONG).show();
									}
								} else {

									Toast.makeText(Company_Schem.this, "Please Select Taluka...!!!", Toast.LENGTH_LONG).show();

								}
							} else {

								Toast.makeText(Company_Schem.this, "Please Enter Place Name...!!!", Toast.LENGTH_LONG).show();

							}
						} else {
							Toast.makeText(Company_Schem.this, "Please Enter Firm Name...!!!", Toast.LENGTH_LONG).show();

						}
					}
					});

				dialog1.show();

			}
		});
	}


/////////////////scheme list/////////////////
public class Scheme_Details extends AsyncTask<String, Void, Void> {
	/**
	 * Scheme_Details posts the user id as fk_et_id and turns each scheme_table row into entries in
	 * the scheme id, name and date lists. loadFailed records any exception so that onPostExecute
	 * can report it on the main thread.
	 */
	JSONObject sendData;
	JSONObject data;
	boolean loadFailed = false;


	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		// The non-cancelable progress dialog blocks the screen until onPostExecute dismisses it.
		pDialog = new ProgressDialog(Company_Schem.this);
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();



	}
	@Override
	protected Void doInBackground(String... params) {

		// Fresh list objects replace the old ones, so reloading does not append to earlier
		// results.
		Scheme_Id_List = new ArrayList<String>();
		Scheme_Name_List = new ArrayList<String>();

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		try {
			nameValuePairs.add(new BasicNameValuePair("fk_et_id", id));


		} catch (Exception e) {
			e.printStackTrace();

		}
		try {
			// Blocking POST with the fk_et_id parameter. The reply must be a JSON object holding a
			// scheme_table array.
			String strResponse = networkUtils.getNormalResponce("https://portal.example/web_services/scheme_webservice/scheme_list.php", nameValuePairs);

			Log.i("##", "##" + strResponse);
			data = new JSONObject(strResponse);
			JSONArray arr = data.getJSONArray("scheme_table");
			// A missing key in any row throws out of the loop. The rows parsed before it stay in
			// the lists, and loadFailed is set.
			for (int i = 0; i < arr.length(); i++) {
				JSONObject rec = arr.getJSONObject(i);

				 empId = rec.getString("sch_id");
				 empName = rec.getString("sch_name");
				 Date = rec.getString("sch_date");

				Scheme_Id_List.add(empId);
				Scheme_Name_List.add(empName);
				Scheme_Date_List.add(Date);

			}
		} catch (Exception e) {
			System.out.println("Error in http connection "+e.toString());
			loadFailed = true;
		}

		return null;
	}
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		pDialog.dismiss();
		if (loadFailed) {
			Toast.makeText(Company_Schem.this, "Unable to load schemes. Please try again.", Toast.LENGTH_LONG).show();
		}
	}
}
	public class General_Manager extends AsyncTask<String, Void, Void> {
		/**
		 * The task parses into its own idList and nameList and publishes them only in
		 * onPostExecute, so the chooser on the main thread never sees a half-filled list.
		 */
		JSONObject data;
		String success;
		ArrayList<String> idList;
		ArrayList<String> nameList;
		boolean loadFailed = false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... params) {
			idList = new ArrayList<String>();
			nameList = new ArrayList<String>();

			idList.clear();
			nameList.clear();


			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

			try {

				// Plain GET with no parameters. The reply must contain an employee_table array of
				// et_id and et_name pairs.
				String strResponse = networkUtils.getResponce("https://portal.example/web_services/director/all_employee_list.php");

				Log.i("##", "#strResponse: " + strResponse);
				data = new JSONObject(strResponse);
				JSONArray arr = data.getJSONArray("employee_table");
				for (int i = 0; i < arr.length(); i++) {
					JSONObject rec = arr.getJSONObject(i);

					String et_id = rec.getString("et_id");
					String et_name = rec.getString("et_name");

					idList.add(et_id);
					nameList.add(et_name);
				}

			}
			catch (Exception e)
			{

				System.out.println("Error in http connection "+e.toString());
				loadFailed = true;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The lists are published even when loading failed, so the chooser then shows whatever
			// rows parsed before the error, possibly none.
			Employee_Id_List = idList;
			Employee_Name_List = nameList;
			if (loadFailed) {
				Toast.makeText(Company_Schem.this, "Unable to load employee list. Please try again.", Toast.LENGTH_LONG).show();
			}
		}
	}
////////////////get booked coupons of the selected scheme//////////////
	private void makeJsonGETCustomer() {
		// Shows a progress dialog, resets the booked-coupon lists and the ListView, hides the
		// summary button, and posts the chosen scheme id through Volley. The two listener
		// factories below handle the reply.
		pDialog = new ProgressDialog(this);
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();

		// New list objects are created here, and the adapter is detached below, so nothing on
		// screen keeps showing the previous scheme's rows while the request is in flight.
		Scheme_Bsc_Id_List = new ArrayList<String>();
		Scheme_name_List = new ArrayList<String>();
		Scheme_FirmName_List = new ArrayList<String>();
		Scheme_EmployeeName_List = new ArrayList<String>();
		Scheme_Coupan_Id_List = new ArrayList<String>();
		Scheme_Bsc_Date_List = new ArrayList<String>();
		Sr_No_List = new ArrayList<String>();


	 Scheme_Bsc_Id_List.clear();
		Scheme_name_List.clear();
		Scheme_FirmName_List.clear();
		Scheme_EmployeeName_List.clear();
		Scheme_Coupan_Id_List.clear();
		Scheme_Bsc_Date_List.clear();
		Sr_No_List.clear();
		lv_Dealerlist.setAdapter(null);
		// The button stays hidden until the success listener finds at least one booked row.
		Btn_BookScheme_Summary.setVisibility(View.GONE);

		Map<String, String> params = new HashMap<String, String>();
	    params.put("sch_id", empId);

		CustomRequest jsonObjReq = new CustomRequest(Request.Method.POST,
				"https://portal.example/web_services/scheme_webservice/book_scheme_coupan.php?", params,
				createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());

		// Added to the app-wide Volley queue. Volley calls the success and error listeners on the
		// main thread, so they may touch views directly.
		AppController.getInstance().getRequestQueue().add(jsonObjReq);
	}
	/**
	 * On a network or server error, only the progress dialog is dismissed and the failure is
	 * logged. The list stays empty and the summary button stays hidden.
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
	 * Parses book_scheme_coupan rows into the six lists, then binds a new Scheme_Adapter. The
	 * summary button is shown only when at least one row was parsed.
	 */
	private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				if (pDialog.isShowing())
					pDialog.dismiss();

				try {
					// If this key is missing or a row lacks a field, the catch below shows a
					// toast, and the rows parsed before the error are still displayed.
					JSONArray jsonarray = response.getJSONArray("book_scheme_coupan");
					for (int i = 0; i < jsonarray.length(); i++)

					{

						JSONObject jsonobject = jsonarray.getJSONObject(i);

						String bsc_id = jsonobject.getString("bsc_id");
						String sch_name = jsonobject.getString("sch_name");
						String firm_name = jsonobject.getString("firm_name");
						String et_name = jsonobject.getString("et_name");
						String bsc_coupan_id = jsonobject.getString("bsc_coupan_id");
						String bsc_date = jsonobject.getString("bsc_date");



						Scheme_Bsc_Id_List.add(bsc_id);
						Scheme_name_List.add(sch_name);
						System.out.println("###Scheme Name==="+sch_name);
						Scheme_FirmName_List.add(firm_name);
						Scheme_EmployeeName_List.add(et_name);
						Scheme_Coupan_Id_List.add(bsc_coupan_id);
						Scheme_Bsc_Date_List.add(bsc_date);


					}


				}


				catch (Exception e) {

					System.out.println("Error in http connection " + e.toString());
					Toast.makeText(Company_Schem.this, "Unable to load booked coupons. Please try again.", Toast.LENGTH_LONG).show();
				}

				// The adapter is built even after an exception, so the list shows whatever rows
				// were parsed.
				scheme_adapter = new Scheme_Adapter(Company_Schem.this,Sr_No_List,Scheme_Bsc_Id_List,Scheme_name_List,Scheme_FirmName_List,Scheme_EmployeeName_List,Scheme_Coupan_Id_List,Scheme_Bsc_Date_List);
				lv_Dealerlist.setAdapter(scheme_adapter);

				// An empty result hides the button. Any row shows it, even for designations that
				// onCreate left it hidden for.
				if(Scheme_EmployeeName_List.size()==0)
				{
					Btn_BookScheme_Summary.setVisibility(View.GONE);
				}else{
					Btn_BookScheme_Summary.setVisibility(View.VISIBLE);
				}


			}
		};
	}

	////////////submitComplaint///////////////
	void submitComplent(String msg)
	{
		// Success popup. It cannot be cancelled, so only its close button dismisses it. That
		// button also closes the booking form, finishes this activity and starts a fresh copy,
		// which reloads the schemes from scratch.
		final Dialog d = new Dialog(Company_Schem.this);
		d.setTitle("Welcome");
		d.setCancelable(false);
		d.setContentView(R.layout.popup);
		TextView tv = (TextView) d.findViewById(R.id.tv_popup);
		tv.setText("" + msg);
		Button b = (Button) d.findViewById(R.id.close);
		b.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				d.dismiss();
				dialog1.dismiss();
				finish();
				Intent i = new Intent(Company_Schem.this, Company_Schem.class);
				startActivity(i);
			}
		});
		d.show();
	}

	void alertMessage(String msg)
	{
		// Failure popup. Closing it dismisses only itself, leaving the booking form open so the
		// user can correct the entries and retry.
		final Dialog d = new Dialog(Company_Schem.this);
		d.setTitle("Welcome");
		d.setCancelable(false);
		d.setContentView(R.layout.popup);
		TextView tv = (TextView) d.findViewById(R.id.tv_popup);
		tv.setText("" + msg);
		Button b = (Button) d.findViewById(R.id.close);
		b.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				d.dismiss();
			}
		});
		d.show();
	}

	/**
	 * Posts the booking form as multipart data off the main thread. With an image path it also
	 * attaches the file as c_file; otherwise it sends the same fields without one. Both paths set
	 * flag from the server's reply.
	 */
	private class submitproblem extends AsyncTask<Void, Void, Void>
	{

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			
			pDialog = new ProgressDialog(Company_Schem.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			// Any earlier camera or gallery path selects the image branch, even if the user
			// cleared str_imageurl and then cancelled the pick.
			if (!fileurllist.isEmpty()) {
				// An empty str_imageurl falls back to the most recently recorded path.
				if (str_imageurl.equals(""))
					str_imageurl = fileurllist.get(fileurllist.size() - 1);

				File sourceFile = new File(str_imageurl);

				System.out.println("## File: "+ sourceFile);

				str_imageurl = str_imageurl.replace("file://", "");

				ImageCompressionUtils compreImage = new ImageCompressionUtils(Company_Schem.this);
				// Compression runs on the path before the file is attached to the upload.
				compreImage.compressImage(str_imageurl);
				try {
					MultipartUtility multipart = new MultipartUtility("https://portal.example/web_services/scheme_webservice/add_complaint.php?", "UTF-8");
					multipart.addHeaderField("Content-Type", "multipart/form-data");
					multipart.addFormField("scm_cust_first_name", FirmName);
					multipart.addFormField("scm_cust_dealar_name", DealerName);
					multipart.addFormField("scheme_year", Scheme_Year);
					multipart.addFormField("scm_cust_place", Place);
					multipart.addFormField("scm_cust_taluka", Taluka);
					multipart.addFormField("scm_cust_district", District);
					multipart.addFormField("scm_cust_mobile", Mobileno);
					multipart.addFormField("scm_cust_email", Email);
					multipart.addFormField("scm_cust_emergecy_no", EmContact_No);
					multipart.addFormField("scm_cust_address_shop", Address_Shop);
					multipart.addFormField("scm_cust_address_residential", Address_Residential);
					multipart.addFormField("scm_cust_birth_date", Dateofbirth);
					multipart.addFormField("scm_cust_blood_group", Bloodgroup);
					multipart.addFormField("scm_cust_participated_inschem", Participated);
					multipart.addFormField("scm_cust_on_account_of", Onaccountof);
					multipart.addFormField("scm_cust_favorite_dish", Favoritedish);
					// bsc_id is the coupon row that was tapped. fk_et_id is the sales officer
					// picked in the form, campian_emp_id is the logged-in user's id, and fk_sch_id
					// is the scheme chosen in the chooser.
					multipart.addFormField("bsc_id", Cupon_Id);
					System.out.println("###Bsc Copan Id===="+Cupon_Id);
					multipart.addFormField("fk_et_id", Employee_Id);
			        multipart.addFormField("campian_emp_id", id);
					multipart.addFormField("cp_amount", Payments_Details);
					multipart.addFormField("cp_remark", Payments_Remark);
					multipart.addFormField("fk_sch_id", empId);
					multipart.addFormField("scm_cust_landline", Contactno_Landline);
					multipart.addFilePart("c_file", sourceFile);
					// The reply is expected to be JSON. A body that is not JSON, or that lacks the
					// key, lands in the inner catch and sets flag to "false".
					String response = multipart.finish();
					System.out.println("## SERVER REPLIED:"+ response);
					try {
						JSONObject obj;
						obj = new JSONObject(response);

						Log.i("## Responce Json", "##"+ obj.toString());
						String strdata = null;

						// The key is read under the spelling "Sucess". Only the exact text
						// compared below counts as a successful insert.
						strdata = obj.getString("Sucess");
						Log.i("### strdata", "##" + strdata);

						if (strdata.equals("One Record sucessfully insereted.")) {
							flag = "true";
						}
					} catch (Exception e) {

						flag = "false";
					}

				} catch (IOException ex) {
					// A connection or stream failure from MultipartUtility is printed to stderr
					// and reported as a failed booking.
					System.err.println(ex);
					flag = "false";
				}
			} else {

				// With no recorded image the path is cleared, and the request is sent without a
				// file part.
				str_imageurl = "";
				try {
					MultipartUtility multipart = new MultipartUtility("https://portal.example/web_services/scheme_webservice/add_complaint.php?", "UTF-8");
					multipart.addHeaderField("Content-Type", "multipart/form-data");

					multipart.addFormField("scm_cust_first_name", FirmName);
					multipart.addFormField("scm_cust_dealar_name", DealerName);
					multipart.addFormField("scm_cust_place", Place);
					multipart.addFormField("scm_cust_taluka", Taluka);
					multipart.addFormField("scm_cust_district", District);
					multipart.addFormField("scm_cust_mobile", Mobileno);
					multipart.addFormField("scheme_year", Scheme_Year);
					multipart.addFormField("scm_cust_email", Email);
					multipart.addFormField("scm_cust_emergecy_no", EmContact_No);
					multipart.addFormField("scm_cust_address_shop", Address_Shop);
					multipart.addFormField("scm_cust_address_residential", Address_Residential);
					multipart.addFormField("scm_cust_birth_date", Dateofbirth);
					multipart.addFormField("scm_cust_blood_group", Bloodgroup);
					multipart.addFormField("scm_cust_participated_inschem", Participated);
					multipart.addFormField("scm_cust_on_account_of", Onaccountof);
					multipart.addFormField("scm_cust_favorite_dish", Favoritedish);
					 multipart.addFormField("bsc_id", Cupon_Id);
					System.out.println("###Bsc Copan Id===="+Cupon_Id);
					multipart.addFormField("fk_et_id", Employee_Id);
					multipart.addFormField("campian_emp_id", id);
					multipart.addFormField("cp_amount", Payments_Details);
					multipart.addFormField("cp_remark", Payments_Remark);
					multipart.addFormField("fk_sch_id", empId);
					multipart.addFormField("scm_cust_landline", Contactno_Landline);
					String response = multipart.finish();

					System.out.println("## SERVER REPLIED:" + response);
					try {
						JSONObject obj;
						obj = new JSONObject(response);

						Log.i("## Responce Json", "##" + obj.toString());
						String strdata = null;

						strdata = obj.getString("Sucess");
						Log.i("### strdata", "##" + strdata);
						if (strdata.equals("One Record sucessfully insereted.")) {
							flag = "true";
						}
					} catch (Exception e) {

						flag = "false";
					}

				} catch (IOException ex) {
					System.err.println(ex);
					flag = "false";
				}

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			// Runs on the main thread, so the progress dialog is dismissed before one of the two
			// popups is shown.
			pDialog.dismiss();
			 if (flag.equals("true")) {

				submitComplent("Scheme Book Successfully..!!");

			} else {

				alertMessage("Scheme is not Book! Please Try Again..!!");
			}
		}
	}

	///////////////////image Upload/////////////////////
	private void selectProfileImage() {
		// "Camera" calls openCameraIntent, which uses request code 100. "Gallery" starts
		// ACTION_PICK with request code 2. "Cancel" only closes the menu. The choice is matched by
		// label text, so changing a label here needs the same change in the comparisons.
		final CharSequence[] options = { "Camera", "Gallery", "Cancel" };
		AlertDialog.Builder builder = new AlertDialog.Builder(Company_Schem.this);
		builder.setTitle("Add Image");
		builder.setItems(options, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {

				if (options[item].equals("Camera")) {
					openCameraIntent();
				}
				if (options[item].equals("Gallery")) {
					Intent intent = new Intent(Intent.ACTION_PICK);
					intent.setType("image/*");
					// A file URI is passed as EXTRA_OUTPUT, but the gallery result is read from
					// data.getData() in onActivityResult.
					fileUri = getOutputMediaFileUri(MEDIA_TYPE_IMAGE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
					startActivityForResult(intent, 2);
				} else if (options[item].equals("Cancel")) {
					dialog.dismiss();
				}
			}
		});
		builder.show();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);


		if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {

			if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
				if (resultCode == -1)
				{

					Img_Photo.setImageURI(Uri.parse(str_imageurl));



				} else if (resultCode == RESULT_CANCELED) {
					fileurllist.remove(str_imageurl);
					Toast.makeText(this, "You cancelled the operation", Toast.LENGTH_SHORT).show();

				}
			}

		} else if (requestCode == 2 && resultCode ==-1) {



			// Runs only when request code 2 returns RESULT_OK, so data is the picker's reply
			// carrying the chosen content URI.
			fileUri = data.getData();


			str_imageurl = getRealPathFromURI(fileUri);
			// A URI with no readable file path resets the selection and stops here, so nothing is
			// added to fileurllist.
			if (str_imageurl == null) {
				str_imageurl = "";
				Toast.makeText(this, "Unable to load the selected image", Toast.LENGTH_SHORT).show();
				return;
			}
			bitmap = BitmapFactory.decodeFile(str_imageurl);

			Img_Photo.setImageBitmap(bitmap);

			// Recording the path lets submitproblem fall back to it after str_imageurl has been
			// cleared.
			fileurllist.add(str_imageurl.toString());



		}

	}

	private Bitmap bitmap;


	/**
	 * Compresses the bitmap to JPEG at quality 100 into a memory buffer, then inserts the bitmap
	 * into MediaStore with the title "Title" and returns the URI of the inserted image.
	 */
	public Uri getImageUri(Context inContext, Bitmap inImage) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
		return Uri.parse(path);
	}
	/**
	 * Looks up the MediaStore DATA column for the URI. It returns null when the query yields no
	 * cursor, no first row or no such column. The finally block closes the cursor on every path
	 * out of the try.
	 */
	public String getRealPathFromURI(Uri uri) {
		Cursor cursor = getContentResolver().query(uri, null, null, null, null);
		if (cursor == null) return null;
		try {
			int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
			if (!cursor.moveToFirst() || idx < 0) return null;
			return cursor.getString(idx);
		} finally {
			cursor.close();
		}
	}
	/**
	 * The only type value for which getOutputMediaFile returns a file.
	 */
	public static final int MEDIA_TYPE_IMAGE = 1;


	/**
	 * Returns null whenever getOutputMediaFile does: when the folder cannot be created, or when
	 * the type is not MEDIA_TYPE_IMAGE.
	 */
	public Uri getOutputMediaFileUri(int type) {
		File file = getOutputMediaFile(type);
		return file == null ? null : Uri.fromFile(file);
	}

	/**
	 * Builds, but does not create, a file named IMG_ plus a yyyyMMdd_HHmmss timestamp and .jpg
	 * inside Pictures/agriinsta. A call at 14:30:05 gives a name ending in _143005.jpg, so two
	 * calls within the same second produce the same name.
	 */
	private static File getOutputMediaFile(int type) {

		// External sdcard location
		File mediaStorageDir = new File( Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), IMAGE_DIRECTORY_NAME);

		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				Log.d(IMAGE_DIRECTORY_NAME, "Oops! Failed create "
						+ IMAGE_DIRECTORY_NAME + " directory");
				return null;
			}
		}

		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
				Locale.getDefault()).format(new Date());
		File mediaFile;
		if (type == MEDIA_TYPE_IMAGE) {
			mediaFile = new File(mediaStorageDir.getPath() + File.separator
					+ "IMG_" + timeStamp + ".jpg");
		} else {
			return null;
		}

		return mediaFile;
	}


	/**
	 * Launches capture only when some app can handle ACTION_IMAGE_CAPTURE and the target file was
	 * created. The FileProvider authority is the package name plus ".provider", and it must match
	 * a provider declared in the manifest.
	 */
	private void openCameraIntent() {
		Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if(pictureIntent.resolveActivity(getPackageManager()) != null){
			//Create a file to store the image
			File photoFile = null;
			try {
				photoFile = createImageFile();
			} catch (IOException ex) {
				// Error occurred while creating the File
				ex.printStackTrace();
			}
			if (photoFile != null) {

				Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);

				pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
						photoURI);
				// The literal 100 equals CAMERA_CAPTURE_IMAGE_REQUEST_CODE, which onActivityResult
				// tests.
				startActivityForResult(pictureIntent,
						100);
			}
		}
	}


	/**
	 * Creates an empty temp file in the app-specific external Pictures folder. createTempFile
	 * inserts random characters between the prefix and the .jpg suffix. As a side effect, the path
	 * goes into str_imageurl and fileurllist so that onActivityResult can show the shot.
	 */
	private File createImageFile() throws IOException {
		// Create an image file name

		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

		String imageFileName = "IMG_" + timeStamp + "_";

		File image = File.createTempFile(imageFileName,  /* prefix */
				".jpg",         /* suffix */getExternalFilesDir(Environment.DIRECTORY_PICTURES)  /* directory */ );

		str_imageurl = image.getAbsolutePath();
		System.out.println("######Image_Path========" + timeStamp);
		fileurllist.add(str_imageurl);
		return image;

	}

	/*
	* Validating Mobile Number
	*/
	private boolean isValidMobile(String phone) {
		// Returns true only when the input is not made up entirely of letters and its length is 9
		// to 11. "9876543210" gives true, "12345678" gives false for length, "abc" gives false,
		// and an empty string fails the length test.
		if (!Pattern.matches("[a-zA-Z]+", phone)) {
			if (phone.length() < 9 || phone.length() > 11) {

				return false;
			}  else {

				return true;
			}
		}  else {

			return false;
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's up arrow finishes this activity, returning to whatever screen lies below
		// it in the back stack.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	};

}
