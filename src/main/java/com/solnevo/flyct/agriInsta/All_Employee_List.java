/*
 * Shows a paged list of employees with per-employee totals (orders, payments, expenses, dealers,
 * farmer and dealer visits, follow-ups, demonstrations) for a date range, which defaults to the
 * April 1 to March 31 financial year containing today. onCreate reads the user id from local
 * SQLite, wires the date pickers, the year picker and the submit button, then starts
 * General_Manager. General_Manager fetches page 1 and replaces the parallel per-column lists.
 * Scrolling to the end starts General_Manager1, which fetches the page named by the last response
 * and appends it. FLAG, From, To, PAGE, ROWCOUNT, flag_loading and Employee_Id_List3 are shared
 * between the listeners and both tasks, and every parallel list must stay aligned by index.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Director_Adaptor1;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class All_Employee_List extends AppCompatActivity {

	LinearLayout Linear_Cancel,Linear_Filter;
	EditText Edt_Search;
	ListView listView;
	Toolbar toolbar;
	Director_Adaptor1 adapter;
	private Typeface tf;
	TextView Txt_Payment,Txt_Order,Txt_Dealer,Txt_Expenses,tv_tittle;
	LinearLayout Linear_Territory,Linear_Ownexpenses;
	/**
	 * FLAG "0" makes both tasks send the default financial-year range computed from now; "1" makes
	 * them send From and To. Employee_Id and Employee_Name hold the values from the last stored
	 * user row and stay null if the table is empty.
	 */
	String Employee_Id,Employee_Name,Current_Year,Next_Year,Privious_Year,FLAG = "0";
	NetworkUtils networkUtils;
	ArrayList<String> Year_List = new ArrayList<String>();
	SQLiteAdapter dbhandle;
	Double order = 0.0,expenses = 0.0,payment = 0.0,dealer = 0.0;
	// banner
	RelativeLayout r_mobile, r_dth, r_electricity;
	LinearLayout electricity, mobile, dth, mobile1;
	/**
	 * True while a page load is pending or paging has ended; the scroll listener starts
	 * General_Manager1 only while it is false.
	 */
	boolean flag_loading = false;
	// progress dialog
	JSONObject jobj = null;
	/**
	 * Shared by both tasks; each onPreExecute replaces it with a new dialog, and the matching
	 * onPostExecute dismisses it.
	 */
	private ProgressDialog pDialog;
	/**
	 * The unsuffixed lists are the displayed data: index i in every one of them describes the same
	 * employee, and they are handed together to Director_Adaptor1.
	 */
	ArrayList<String> Farmer_Visited_List = new ArrayList<String>();
	ArrayList<String> Dealer_Visited_List = new ArrayList<String>();
	ArrayList<String> Followup_Attends_List = new ArrayList<String>();
	ArrayList<String> Total_Followup_List = new ArrayList<String>();
	ArrayList<String> Employee_Id_List = new ArrayList<String>();
	ArrayList<String> Employee_Name_List = new ArrayList<String>();
	ArrayList<String> Employee_Designation_List = new ArrayList<String>();
	ArrayList<String> Employee_Address_List = new ArrayList<String>();
	ArrayList<String> Employee_Email_List = new ArrayList<String>();
	ArrayList<String> Employee_Contact_List = new ArrayList<String>();
	ArrayList<String> Employee_Location_List = new ArrayList<String>();
	ArrayList<String> Employee_Headquator_List = new ArrayList<String>();

	ArrayList<String> Employee_Demonstration_List = new ArrayList<String>();
	/**
	 * The lists suffixed 2 hold only the page most recently fetched by General_Manager1, before it
	 * is appended to the unsuffixed lists.
	 */
	ArrayList<String> Employee_Id_List2 = new ArrayList<String>();
	/**
	 * Holds the ids of the latest batch only, whether that was the first page or a later one; its
	 * size decides whether scrolling may request another page.
	 */
	ArrayList<String> Employee_Id_List3 = new ArrayList<String>();
	ArrayList<String> Employee_Name_List2 = new ArrayList<String>();
	ArrayList<String> Employee_Designation_List2 = new ArrayList<String>();
	ArrayList<String> Employee_Address_List2 = new ArrayList<String>();
	ArrayList<String> Employee_Email_List2 = new ArrayList<String>();
	ArrayList<String> Employee_Contact_List2 = new ArrayList<String>();
	ArrayList<String> Employee_Location_List2 = new ArrayList<String>();
	ArrayList<String> Employee_Headquator_List2 = new ArrayList<String>();

	ArrayList<String> Employee_order_List2 = new ArrayList<String>();
	ArrayList<String> Employee_payment_List2 = new ArrayList<String>();
	ArrayList<String> Employee_expences_List2 = new ArrayList<String>();
	ArrayList<String> Employee_dealer_List2 = new ArrayList<String>();

	ArrayList<String> Farmer_Visited_List2 = new ArrayList<String>();
	ArrayList<String> Dealer_Visited_List2 = new ArrayList<String>();
	ArrayList<String> Followup_Attends_List2 = new ArrayList<String>();
	ArrayList<String> Total_Followup_List2 = new ArrayList<String>();
	ArrayList<String> Employee_Demonstration_List2 = new ArrayList<String>();
	ArrayList<String> Employee_order_List = new ArrayList<String>();
	ArrayList<String> Employee_payment_List = new ArrayList<String>();
	ArrayList<String> Employee_expences_List = new ArrayList<String>();
	ArrayList<String> Employee_dealer_List = new ArrayList<String>();
	ArrayList<String> Employee_Id_List1 = new ArrayList<String>();
	ArrayList<String> Employee_Name_List1 = new ArrayList<String>();
	ArrayList<String> Employee_order_List1 = new ArrayList<String>();
	ArrayList<String> Employee_payment_List1 = new ArrayList<String>();
	ArrayList<String> Employee_expences_List1 = new ArrayList<String>();
	ArrayList<String> Employee_dealer_List1 = new ArrayList<String>();
	ArrayList<String> Employee_Contact_List1 = new ArrayList<String>();
	ArrayList<String> Farmer_Visited_List1 = new ArrayList<String>();
	ArrayList<String> Dealer_Visited_List1 = new ArrayList<String>();
	ArrayList<String> Followup_Attends_List1 = new ArrayList<String>();
	ArrayList<String> Total_Followup_List1 = new ArrayList<String>();
	ArrayList<String> Employee_Demonstration_List1 = new ArrayList<String>();
	/**
	 * Set only by the submit button or the year picker, and read by the tasks only once FLAG is
	 * "1".
	 */
	String From, To;
	/**
	 * Number of rows shown before a page is appended; used afterwards to put the list back at the
	 * first new row.
	 */
	int SIZE;
	/**
	 * Both are copied as strings from each response; PAGE is sent unchanged as the page parameter
	 * of the next General_Manager1 request.
	 */
	String PAGE, ROWCOUNT;
	EditText Edt_Year;
	TextView Count;
	EditText ed_From, ed_To;
	Button btn_Submit;
	/**
	 * Captured once in onCreate, so the default range keeps using this moment even if the screen
	 * stays open into a new month.
	 */
	Calendar now;
	private int mYear, mMonth, mDay, year, month, day;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.employee);

		toolbar = findViewById(R.id.app_action_bar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		networkUtils = new NetworkUtils();
		dbhandle = new SQLiteAdapter(getApplicationContext());
		tf = Typeface.createFromAsset(getAssets(), "Calibri.ttf");
		// The loop overwrites the id and name on every row, so with several stored users only the
		// last one is used.
		dbhandle.openToRead();
		ArrayList<User> allUser = dbhandle.retrieveAllUser();
		for (int i = 0; i < allUser.size(); i++) {
			Employee_Id = allUser.get(i).getCust_id();
			System.out.println("###Employee_Id====" + Employee_Id);
			Employee_Name = allUser.get(i).getCust_name();
			System.out.println("###Employee_Name====" + Employee_Name);
		}
		dbhandle.close();


		ed_From = findViewById(R.id.ed_period_from);
		ed_To = (EditText) findViewById(R.id.ed_period_to);
		Linear_Territory = findViewById(R.id.Linear_Territory);
		Linear_Ownexpenses = findViewById(R.id.Linear_Ownexpenses);
		Txt_Payment = findViewById(R.id.Txt_Payment);
		Txt_Order = findViewById(R.id.Txt_Order);
		Txt_Dealer = findViewById(R.id.Txt_Dealer);
		Txt_Expenses = findViewById(R.id.Txt_Expenses);
		Linear_Filter = findViewById(R.id.Linear_Filter);
		Linear_Cancel = findViewById(R.id.Linear_Cancel);
		// The filter, cancel and count views are hidden and are not shown again anywhere in this
		// class.
		Linear_Cancel.setVisibility(View.GONE);
		Linear_Filter.setVisibility(View.GONE);
		listView = findViewById(R.id.mixlistview);
		Edt_Search = (EditText) findViewById(R.id.Edt_Search);
		tv_tittle = findViewById(R.id.tv_tittle);
		Count = findViewById(R.id.tv_count);
		Count.setVisibility(View.GONE);
		tv_tittle.setText("Employee List");
		// Font set
		Edt_Search.setTypeface(tf);
		tv_tittle.setTypeface(tf);

		// If the current year is 2024, Current_Year is "2024", Next_Year "2025" and Privious_Year
		// "2023".
		Calendar c = Calendar.getInstance();
		int yer = c.get(Calendar.YEAR);
		Current_Year = String.valueOf(yer);
		Next_Year = String.valueOf(yer + 1);
		Privious_Year = String.valueOf(yer - 1);

		// The From picker always opens on today's date, not on the date already in the field.
		ed_From.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Calendar c = Calendar.getInstance();
				mYear = c.get(Calendar.YEAR); // current year
				mMonth = c.get(Calendar.MONTH); // current month
				mDay = c.get(Calendar.DAY_OF_MONTH); // current day
				// date picker dialog
				DatePickerDialog datePickerDialog = new DatePickerDialog(
						All_Employee_List.this,
						new DatePickerDialog.OnDateSetListener() {

							@Override
							public void onDateSet(DatePicker view,
												  int year, int monthOfYear,
												  int dayOfMonth) {

								All_Employee_List.this.year = year;
								month = monthOfYear;
								day = dayOfMonth;

								// monthOfYear is zero-based, so a value below 9 means months 1 to
								// 9, which need a leading zero. Picking 5 March 2024 gives
								// monthOfYear 2 and dayOfMonth 5, so this branch writes
								// "2024-03-05".
								if (dayOfMonth < 10 && monthOfYear < 9) {

									// Each branch empties To so that an end date picked earlier is
									// not kept alongside a new start date.
									ed_To.setText("");
									ed_From.setText(year + "-0"
											+ (monthOfYear + 1) + "-0"
											+ dayOfMonth);
								} else if (dayOfMonth < 10) {
									ed_To.setText("");
									ed_From.setText(year + "-"
											+ (monthOfYear + 1) + "-0"
											+ dayOfMonth);

								} else if (monthOfYear < 9) {
									ed_To.setText("");
									ed_From.setText(year + "-0"
											+ (monthOfYear + 1) + "-"
											+ dayOfMonth);

								} else {
									ed_To.setText("");
									ed_From.setText(year + "-"
											+ (monthOfYear + 1) + "-"
											+ dayOfMonth);
								}

							}
						}, mYear, mMonth, mDay);
				datePickerDialog.show();
			}
		});

		// Unlike the From picker, this one leaves From untouched, and nothing checks that To falls
		// after From.
		ed_To.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Get Current Date
				final Calendar c = Calendar.getInstance();
				mYear = c.get(Calendar.YEAR); // current year
				mMonth = c.get(Calendar.MONTH); // current month
				mDay = c.get(Calendar.DAY_OF_MONTH); // current day
				// date picker dialog
				DatePickerDialog datePickerDialog = new DatePickerDialog(
						All_Employee_List.this,
						new DatePickerDialog.OnDateSetListener() {

							@Override
							public void onDateSet(DatePicker view,
												  int year, int monthOfYear,
												  int dayOfMonth) {

								All_Employee_List.this.year = year;
								month = monthOfYear;
								day = dayOfMonth;

								// Uses the same zero-padding rules as the From picker, so both
								// fields stay in yyyy-MM-dd form.
								if (dayOfMonth < 10 && monthOfYear < 9) {
									ed_To.setText(year + "-0"
											+ (monthOfYear + 1) + "-0"
											+ dayOfMonth);
								} else if (dayOfMonth < 10) {
									ed_To.setText(year + "-"
											+ (monthOfYear + 1) + "-0"
											+ dayOfMonth);

								} else if (monthOfYear < 9) {
									ed_To.setText(year + "-0"
											+ (monthOfYear + 1) + "-"
											+ dayOfMonth);

								} else {
									ed_To.setText(year + "-"
											+ (monthOfYear + 1) + "-"
											+ dayOfMonth);
								}

							}
						}, mYear, mMonth, mDay);
				datePickerDialog.show();
			}
		});

		Edt_Year = (EditText) findViewById(R.id.Edt_Year);
		// Each entry must be two years joined by a single hyphen, because the year picker splits
		// it on "-" into Current_Year and Next_Year.
		Year_List.add("2014-2015");
		Year_List.add("2015-2016");
		Year_List.add("2016-2017");
		Year_List.add("2017-2018");
		Year_List.add("2018-2019");
		Year_List.add("2019-2020");
		Year_List.add("2020-2021");
		Year_List.add("2021-2022");
		Year_List.add("2022-2023");
		Year_List.add("2023-2024");
		Year_List.add("2024-2025");
		Year_List.add("2025-2026");


		now = Calendar.getInstance();

		System.out.println("Current Month is : " + (now.get(Calendar.MONTH) + 1));

		System.out.println("Current Month is : " + (now.get(Calendar.MONTH) + 2));

		System.out.println("Current Month is : " + (now.get(Calendar.MONTH) + 3));


		// January to March belong to the financial year that started the previous April
		if (now.get(Calendar.MONTH) + 1 == 1 || now.get(Calendar.MONTH) + 1 == 2 || now.get(Calendar.MONTH) + 1 == 3) {
			Edt_Year.setText(Privious_Year + "-" + Current_Year);
			ed_From.setText(Privious_Year + "-04-01");
			ed_To.setText(Current_Year + "-03-31");
		} else {
			Edt_Year.setText(Current_Year + "-" + Next_Year);

			ed_From.setText(Current_Year + "-04-01");
			ed_To.setText(Next_Year + "-03-31");
		}

		btn_Submit = findViewById(R.id.btn_Submit);

		btn_Submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only emptiness is checked; the text of both fields is sent as typed or picked.
				From = ed_From.getText().toString();
				To = ed_To.getText().toString();
				// An empty From is reported before To is looked at, so only one alert appears at a
				// time.
				if (!From.equals("")) {
					if (!To.equals("")) {
						// Once set, FLAG stays "1" for the life of this screen, so every later
						// load, including scroll paging, sends the From and To captured here
						// (or by the year picker).
						FLAG = "1";
						new General_Manager().execute();
					} else {
						alertMessage("Please Enter To Date.");
					}
				} else {
					alertMessage("Please Enter From Date.");
				}

			}
		});


		Edt_Year.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hide keyboard
				InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(Edt_Year.getWindowToken(),
						0);

				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						getApplicationContext(), R.layout.dorpdowntext,
						Year_List);
				new AlertDialog.Builder(All_Employee_List.this).setTitle("Select Year")
						.setAdapter(adapter, new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								Edt_Year.setText(Year_List.get(which));

								// A picked entry such as "2019-2020" sets Current_Year to "2019"
								// and Next_Year to "2020", and the range 2019-04-01 to 2020-03-31
								// that this and later loads send.
								String str = Year_List.get(which);
								String[] splited = str.split("-");

								// Current_Year and Next_Year are overwritten here, but FLAG is set
								// to "1" at the same time, so the default-range branch that reads
								// them is not used afterwards.
								Current_Year = splited[0];
								Next_Year = splited[1];
								From = Current_Year + "-04-01";
								To = Next_Year + "-03-31";
								ed_From.setText(From);
								ed_To.setText(To);
								FLAG = "1";

								// The load starts before the dialog closes; its progress dialog
								// appears over this one.
								new General_Manager().execute();

								dialog.dismiss();

							}
						}).create().show();

			}
		});

		r_mobile = findViewById(R.id.relativelayout_mobile);
		r_dth = findViewById(R.id.relativelayout_dht);
		r_electricity = findViewById(R.id.relativelayout_electricity);
			/* Layout Selection */

		mobile1 = findViewById(R.id.l1_mobile1);
		// This listener touches mobile, dth and electricity, which are assigned further down; that
		// works because clicks can only arrive after onCreate has finished.
		mobile1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each tab listener gives the tapped view the selected background and the other
				// three the plain one; in this class they change only appearance.
				mobile1.setBackgroundResource(R.drawable.layouttopselected);
				mobile.setBackgroundResource(R.drawable.layouttop);
				dth.setBackgroundResource(R.drawable.layouttop);
				electricity.setBackgroundResource(R.drawable.layouttop);
			}
		});

		mobile = (LinearLayout) findViewById(R.id.l1_mobile);
		mobile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mobile.setBackgroundResource(R.drawable.layouttopselected);
				mobile1.setBackgroundResource(R.drawable.layouttop);
				dth.setBackgroundResource(R.drawable.layouttop);
				electricity.setBackgroundResource(R.drawable.layouttop);
			}
		});
		dth = (LinearLayout) findViewById(R.id.l1_dth);
		dth.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mobile.setBackgroundResource(R.drawable.layouttop);
				mobile1.setBackgroundResource(R.drawable.layouttop);
				dth.setBackgroundResource(R.drawable.layouttopselected);
				electricity.setBackgroundResource(R.drawable.layouttop);
			}
		});
		electricity = (LinearLayout) findViewById(R.id.l1_electricity);
		electricity.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mobile.setBackgroundResource(R.drawable.layouttop);
				mobile1.setBackgroundResource(R.drawable.layouttop);
				dth.setBackgroundResource(R.drawable.layouttop);
				electricity.setBackgroundResource(R.drawable.layouttopselected);
			}
		});


		// Initial load with FLAG still "0", so it uses the default financial-year range.
		new General_Manager().execute();

		// @@@@@@@@@@@@@@@@@@@@@@@@ TERRITORY MAPPING @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@

		Linear_Territory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the territory screen without extras.
				Intent i = new Intent(All_Employee_List.this, Director_Employee_Expences1.class);
				startActivity(i);
			}
		});

		Linear_Ownexpenses.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the logged-in user's own id and name rather than a selected employee's.
				Intent i = new Intent(All_Employee_List.this, Director_Employee_Expences.class);
				i.putExtra("id", Employee_Id);
				i.putExtra("name", Employee_Name);
				startActivity(i);

			}
		});

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				// Load the next page when the end of the list is reached
				if (Employee_Id_List3.size() > 4 && (firstVisibleItem + visibleItemCount) == totalItemCount && totalItemCount != 0) {
					// onScroll fires repeatedly while the bottom stays visible, so the flag is set
					// before the task starts to keep a second request from being sent. The
					// condition above needs more than 4 rows in the latest batch; a page that
					// returned 3 rows stops further paging.
					if (flag_loading == false) {
						flag_loading = true;
						new General_Manager1().execute();
					}
				}

			}
		});
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's up arrow closes the screen; other items fall through to the superclass.
		switch (item.getItemId()) {

			case android.R.id.home:

				finish();
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	/***** AlertBox with Message *****/
	void alertMessage(String msg) {

		// Shows a one-button alert; pressing Ok only closes it.
		AlertDialog.Builder builder = new AlertDialog.Builder(All_Employee_List.this);
		builder.setMessage("" + msg);
		builder.setPositiveButton("Ok",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});

		builder.show();

	}

	/**
	 * Loads page 1 for the current range and replaces every displayed list. It is started on first
	 * open, on submit and on year selection.
	 */
	public class General_Manager extends AsyncTask<String, Void, Void> {
		String success;
		JSONObject data;
		boolean failed;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(All_Employee_List.this);
			pDialog.setMessage("Please wait...");
			// The progress dialog cannot be cancelled, so it stays until onPostExecute dismisses
			// it.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@SuppressWarnings("null")
		@Override
		protected Void doInBackground(String... params) {

			// New list objects are created, not cleared in place, so the adapter currently on
			// screen keeps its old lists until onPostExecute installs a new adapter.
			Employee_Id_List = new ArrayList<String>();
			Employee_Name_List = new ArrayList<String>();
			Employee_Designation_List = new ArrayList<String>();
			Employee_Address_List = new ArrayList<String>();
			Employee_Email_List = new ArrayList<String>();
			Employee_Contact_List = new ArrayList<String>();
			Employee_Location_List = new ArrayList<String>();
			Employee_Headquator_List = new ArrayList<String>();
			Employee_order_List = new ArrayList<String>();
			Employee_payment_List = new ArrayList<String>();
			Employee_expences_List = new ArrayList<String>();
			Employee_dealer_List = new ArrayList<String>();
			Farmer_Visited_List = new ArrayList<String>();
			Dealer_Visited_List = new ArrayList<String>();
			Followup_Attends_List = new ArrayList<String>();
			Total_Followup_List = new ArrayList<String>();
			Employee_Demonstration_List = new ArrayList<String>();
			// Reset so that the paging check reflects only the rows of this response.
			Employee_Id_List3 = new ArrayList<String>();

			Employee_Id_List.clear();
			Employee_Name_List.clear();
			Employee_Designation_List.clear();
			Employee_Address_List.clear();
			Employee_Email_List.clear();
			Employee_Contact_List.clear();
			Employee_Location_List.clear();
			Employee_Headquator_List.clear();
			Employee_order_List.clear();
			Employee_payment_List.clear();
			Employee_expences_List.clear();
			Employee_dealer_List.clear();
			Farmer_Visited_List.clear();
			Dealer_Visited_List.clear();
			Followup_Attends_List.clear();
			Total_Followup_List.clear();
			Employee_Demonstration_List.clear();
			Employee_Id_List3.clear();

			List<NameValuePair> list = new ArrayList<NameValuePair>();
			// The request carries the user's id, page "1" and a date range.
			list.add(new BasicNameValuePair("et_id", Employee_Id));
			list.add(new BasicNameValuePair("page", "1"));

			if (FLAG.equals("0")) {
				// Same rule as onCreate: January to March use the previous April to this March,
				// any other month uses this April to next March.
				if (now.get(Calendar.MONTH) + 1 == 1 || now.get(Calendar.MONTH) + 1 == 2 || now.get(Calendar.MONTH) + 1 == 3) {
					list.add(new BasicNameValuePair("fromdate", Privious_Year + "-04-01"));
					list.add(new BasicNameValuePair("todate", Current_Year + "-03-31"));
				} else {
					list.add(new BasicNameValuePair("fromdate", Current_Year + "-04-01"));
					list.add(new BasicNameValuePair("todate", Next_Year + "-03-31"));
				}
			} else {
				list.add(new BasicNameValuePair("fromdate", From));
				list.add(new BasicNameValuePair("todate", To));
			}

			// Any exception, whether from the network call, from JSON parsing or from a missing
			// key, lands in the catch and sets failed. Rows fully read before the error stay in
			// the lists.
			try {
				String strResponse = networkUtils
						.getNormalResponce(
								"https://fieldsales.example/web_services/director/director_employee_list_financial_year_wise.php",
								list);

				Log.i("##", "#strResponse: " + strResponse);

				data = new JSONObject(strResponse);

				// PAGE and ROWCOUNT are read before the rows, so a response whose rows fail to
				// parse still updates them.
				PAGE = data.getString("page");
				ROWCOUNT = data.getString("rowCnt");

				org.json.JSONArray Employeearray = data.getJSONArray("employee_table");
				System.out.println("####Employeearray==" + Employeearray);

				// Each row appends to every list only after all of its keys have been read, so a
				// row with a missing key adds nothing and the lists stay aligned.
				for (int i = 0; i < Employeearray.length(); i++) {

					JSONObject dataobj = Employeearray.getJSONObject(i);

					String et_id = dataobj.getString("et_id");

					String et_name = dataobj.getString("et_name");

					String et_designation = dataobj.getString("et_designation");
					String et_add = dataobj.getString("et_add");

					String et_email = dataobj.getString("et_email");

					String et_contact = dataobj.getString("et_contact");

					String et_location = dataobj.getString("et_location");

					String et_head_quar = dataobj.getString("et_head_quar");

					String total_order_count = dataobj.getString("total_order_count");
					String total_payment_count = dataobj.getString("total_payment_count");
					String total_expance_count = dataobj.getString("total_expance_count");
					// "num_dealer" fills the dealer list while "no_of_dealer" fills the
					// dealer-visit list; the two keys are different columns.
					String no_of_dealer = dataobj.getString("num_dealer");

					String no_of_farmer = dataobj.getString("no_of_farmer");

					String no_of_Dealer_visit = dataobj.getString("no_of_dealer");

					String total_followup_attended = dataobj.getString("total_followup_attented");

					String toatal_followup = dataobj.getString("toatal_followup");

					String total_demo = dataobj.getString("total_number_demo");

					System.out.println("####design" + et_designation);

					Employee_Id_List3.add(et_id);
					Employee_Id_List.add(et_id);
					Employee_Name_List.add(et_name);

					Employee_Designation_List.add(et_designation);

					Employee_Address_List.add(et_add);

					Employee_Email_List.add(et_email);

					Employee_Contact_List.add(et_contact);

					Employee_Location_List.add(et_location);

					Employee_Headquator_List.add(et_head_quar);

					Employee_order_List.add(total_order_count);
					Employee_payment_List.add(total_payment_count);
					Employee_expences_List.add(total_expance_count);
					Employee_dealer_List.add(no_of_dealer);

					Farmer_Visited_List.add(no_of_farmer);

					Dealer_Visited_List.add(no_of_Dealer_visit);

					Followup_Attends_List.add(total_followup_attended);

					Total_Followup_List.add(toatal_followup);

					Employee_Demonstration_List.add(total_demo);

				}

			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
				failed = true;
			}
			return null;

		}

		/**
		 * Runs on the UI thread after the fetch and dismisses the shared progress dialog before
		 * changing the screen.
		 */
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}

			// With no rows, the territory link is hidden and the list emptied, and failed decides
			// whether the alert reports an error or an empty result.
			if (Employee_Id_List.size() == 0) {
				Linear_Ownexpenses.setVisibility(View.VISIBLE);
				Linear_Territory.setVisibility(View.GONE);
				listView.setAdapter(null);
				alertMessage(failed ? "Unable to load employees. Please try again." : "No Employee Map To You...!!!");
			} else {
				Linear_Ownexpenses.setVisibility(View.VISIBLE);
				Linear_Territory.setVisibility(View.VISIBLE);
				// Re-enables scroll paging after a successful reload. The empty branch leaves the
				// flag as it was.
				flag_loading = false;
				// The last two arguments pass demonstrations before total follow-ups;
				// General_Manager1 uses the same order, and both must match the adapter's
				// parameter order.
				adapter = new Director_Adaptor1(
						All_Employee_List.this,
						Employee_Id_List,
						Employee_Name_List,
						Employee_Designation_List,
						Employee_Address_List,
						Employee_Email_List,
						Employee_Contact_List,
						Employee_Location_List,
						Employee_Headquator_List,
						Employee_order_List,
						Employee_payment_List,
						Employee_expences_List,
						Employee_dealer_List,
						Farmer_Visited_List,
						Dealer_Visited_List,
						Followup_Attends_List,
						Employee_Demonstration_List,
						Total_Followup_List
				);

				listView.setAdapter(adapter);
				// Rows parsed before a failure are still shown, together with a warning.
				if (failed) {
					alertMessage("Unable to load all employees. Please try again.");
				}

			}

		}
	}


	/**
	 * Loads the next page and appends it to the displayed lists. It is started only by the scroll
	 * listener, with flag_loading already true.
	 */
	public class General_Manager1 extends AsyncTask<String, Void, Void> {
		String success;
		JSONObject data;
		boolean failed;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(All_Employee_List.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@SuppressWarnings("null")
		@Override
		protected Void doInBackground(String... params) {

			// Taken before anything is appended, so it is the index of the first new row.
			SIZE = Employee_Id_List.size();

			Employee_Id_List2 = new ArrayList<String>();
			Employee_Name_List2 = new ArrayList<String>();
			Employee_Designation_List2 = new ArrayList<String>();
			Employee_Address_List2 = new ArrayList<String>();
			Employee_Email_List2 = new ArrayList<String>();
			Employee_Contact_List2 = new ArrayList<String>();
			Employee_Location_List2 = new ArrayList<String>();
			Employee_Headquator_List2 = new ArrayList<String>();

			Employee_order_List2 = new ArrayList<String>();
			Employee_payment_List2 = new ArrayList<String>();
			Employee_expences_List2 = new ArrayList<String>();
			Employee_dealer_List2 = new ArrayList<String>();
			Farmer_Visited_List2 = new ArrayList<String>();
			Dealer_Visited_List2 = new ArrayList<String>();
			Followup_Attends_List2 = new ArrayList<String>();
			Total_Followup_List2 = new ArrayList<String>();
			Employee_Demonstration_List2 = new ArrayList<String>();
			// Replaced with this page's ids, so a page with 4 or fewer rows ends scroll paging.
			Employee_Id_List3 = new ArrayList<String>();

			Employee_Id_List2.clear();
			Employee_Name_List2.clear();
			Employee_Designation_List2.clear();
			Employee_Address_List2.clear();
			Employee_Email_List2.clear();
			Employee_Contact_List2.clear();
			Employee_Location_List2.clear();
			Employee_Headquator_List2.clear();
			Employee_order_List2.clear();
			Employee_payment_List2.clear();
			Employee_expences_List2.clear();
			Employee_dealer_List2.clear();

			Farmer_Visited_List2.clear();
			Dealer_Visited_List2.clear();
			Followup_Attends_List2.clear();
			Total_Followup_List2.clear();
			Employee_Demonstration_List2.clear();
			Employee_Id_List3.clear();

			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("et_id", Employee_Id));
			// Sends the page value returned by the previous response, not a counter kept by this
			// class.
			list.add(new BasicNameValuePair("page", PAGE));

			// The range is chosen the same way as in General_Manager, so every page of one listing
			// uses the same dates.
			if (FLAG.equals("0")) {
				if (now.get(Calendar.MONTH) + 1 == 1 || now.get(Calendar.MONTH) + 1 == 2 || now.get(Calendar.MONTH) + 1 == 3) {
					list.add(new BasicNameValuePair("fromdate", Privious_Year + "-04-01"));
					list.add(new BasicNameValuePair("todate", Current_Year + "-03-31"));
				} else {
					list.add(new BasicNameValuePair("fromdate", Current_Year + "-04-01"));
					list.add(new BasicNameValuePair("todate", Next_Year + "-03-31"));
				}
			} else {
				list.add(new BasicNameValuePair("fromdate", From));
				list.add(new BasicNameValuePair("todate", To));
			}

			try {
				String strResponse = networkUtils
						.getNormalResponce(
								"https://fieldsales.example/web_services/director/director_employee_list_financial_year_wise.php",
								list);

				Log.i("##", "#strResponse: " + strResponse);

				data = new JSONObject(strResponse);

				// Overwritten here, so the next request and the check in onPostExecute both use
				// this response's values.
				PAGE = data.getString("page");
				ROWCOUNT = data.getString("rowCnt");

				org.json.JSONArray Employeearray = data.getJSONArray("employee_table");
				System.out.println("####Employeearray==" + Employeearray);

				for (int i = 0; i < Employeearray.length(); i++) {

					JSONObject dataobj = Employeearray.getJSONObject(i);

					String et_id = dataobj.getString("et_id");

					String et_name = dataobj.getString("et_name");

					String et_designation = dataobj.getString("et_designation");
					String et_add = dataobj.getString("et_add");

					String et_email = dataobj.getString("et_email");

					String et_contact = dataobj.getString("et_contact");

					String et_location = dataobj.getString("et_location");

					String et_head_quar = dataobj.getString("et_head_quar");

					String total_order_count = dataobj.getString("total_order_count");
					String total_payment_count = dataobj.getString("total_payment_count");
					String total_expance_count = dataobj.getString("total_expance_count");
					String no_of_dealer = dataobj.getString("num_dealer");

					String no_of_farmer = dataobj.getString("no_of_farmer");

					String no_of_Dealer_visit = dataobj.getString("no_of_dealer");

					String total_followup_attended = dataobj.getString("total_followup_attented");

					String toatal_followup = dataobj.getString("toatal_followup");

					String total_demo = dataobj.getString("total_number_demo");

					Log.i("#First#", "#emp_name# " + et_name);
					Log.i("#First#", "#emp_design# " + et_designation);
					System.out.println("####design" + et_designation);

					// As in the first-page task, a row is added to the batch lists only after all
					// its keys have been read.
					Employee_Id_List3.add(et_id);
					Employee_Id_List2.add(et_id);
					Employee_Name_List2.add(et_name);

					Employee_Designation_List2.add(et_designation);

					Employee_Address_List2.add(et_add);

					Employee_Email_List2.add(et_email);

					Employee_Contact_List2.add(et_contact);

					Employee_Location_List2.add(et_location);

					Employee_Headquator_List2.add(et_head_quar);

					Employee_order_List2.add(total_order_count);
					Employee_payment_List2.add(total_payment_count);
					Employee_expences_List2.add(total_expance_count);
					Employee_dealer_List2.add(no_of_dealer);

					Farmer_Visited_List2.add(no_of_farmer);

					Dealer_Visited_List2.add(no_of_Dealer_visit);

					Followup_Attends_List2.add(total_followup_attended);

					Total_Followup_List2.add(toatal_followup);

					Employee_Demonstration_List2.add(total_demo);

				}

			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
				failed = true;
			}
			return null;

		}

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}
			// The warning does not stop the append below: rows parsed before the failure are still
			// added.
			if (failed) {
				alertMessage("Unable to load more employees. Please try again.");
			}

			// Every batch list is appended to its matching displayed list in one step, keeping
			// indexes aligned across all columns.
			Employee_Id_List.addAll(Employee_Id_List2);
			Employee_Name_List.addAll(Employee_Name_List2);
			Employee_Designation_List.addAll(Employee_Designation_List2);
			Employee_Address_List.addAll(Employee_Address_List2);
			Employee_Email_List.addAll(Employee_Email_List2);
			Employee_Contact_List.addAll(Employee_Contact_List2);
			Employee_Location_List.addAll(Employee_Location_List2);
			Employee_Headquator_List.addAll(Employee_Headquator_List2);

			Employee_order_List.addAll(Employee_order_List2);
			Employee_payment_List.addAll(Employee_payment_List2);
			Employee_expences_List.addAll(Employee_expences_List2);
			Employee_dealer_List.addAll(Employee_dealer_List2);
			Farmer_Visited_List.addAll(Farmer_Visited_List2);
			Dealer_Visited_List.addAll(Dealer_Visited_List2);
			Followup_Attends_List.addAll(Followup_Attends_List2);
			Employee_Demonstration_List.addAll(Employee_Demonstration_List2);
			Total_Followup_List.addAll(Total_Followup_List2);

			// A new adapter over the combined lists replaces the old one, which resets the scroll
			// position, so the next lines move it back.
			adapter = new Director_Adaptor1(
					All_Employee_List.this,
					Employee_Id_List,
					Employee_Name_List,
					Employee_Designation_List,
					Employee_Address_List,
					Employee_Email_List,
					Employee_Contact_List,
					Employee_Location_List,
					Employee_Headquator_List,
					Employee_order_List,
					Employee_payment_List,
					Employee_expences_List,
					Employee_dealer_List,
					Farmer_Visited_List,
					Dealer_Visited_List,
					Followup_Attends_List,
					Employee_Demonstration_List,
					Total_Followup_List
			);

			listView.setAdapter(adapter);
			int page = Integer.parseInt(PAGE);
			int rowcount = Integer.parseInt(ROWCOUNT);

			System.out.println("######Count=====" + PAGE);
			System.out.println("######Count=====" + ROWCOUNT);

			// Scrolls so the first appended row is at the top. With 10 rows before the load, SIZE
			// is 10 and row index 10 becomes the first visible row.
			listView.setSelectionFromTop(SIZE, 0);
			// flag_loading goes back to false only while page is at most rowcount. With page "3"
			// and rowCnt "2" it stays true, so scrolling no longer requests pages until a new
			// first-page load resets it.
			if (page <= rowcount) {
				flag_loading = false;
			}

		}
	}

}
