/*
 * Shows a user's project tours, loaded from a web service, in one list and the detail rows of a
 * tapped tour in a second list. onCreate reads the customer id from the local SQLite store and
 * starts View_Tour_Reports, which loads all tours. The search button instead runs
 * View_Tour_Reports1, which keeps only the tours whose date string equals the date picked in the
 * search box. Tapping a tour hides the date list, shows the detail list and runs View_Tour_Detail
 * with that tour's id. The three tasks share the progress dialog field and the parallel list
 * fields: each task refills the lists in the background and binds them to an adapter when it
 * finishes.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Detail_Tour_Adapter;
import adapters.View_Tour_Adapter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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

public class Activity_View_Tour extends AppCompatActivity {
	EditText Edt_Search;
	Button Btn_Search;
	/**
	 * Only one of these two containers is meant to be visible at a time; a tap on a tour switches
	 * from ll_Date to ll_Detail.
	 */
	private LinearLayout ll_Date, ll_Detail;
	/**
	 * One field shared by all three tasks: each onPreExecute overwrites it and each onPostExecute
	 * dismisses whatever dialog it holds at that moment.
	 */
	private ProgressDialog pDialog;
	private ListView lv_View_tour, lv_Data_tour;
	String USERID;
	/**
	 * tour_ID is overwritten with each pt_id while the tour lists load, then set again from the
	 * tapped row before View_Tour_Detail sends it. DATE holds the search text that
	 * View_Tour_Reports1 matches against.
	 */
	String id, tour_ID, detail_Id, tour_Date, detail_NDate, detail_Place,
			detail_Purpose, DATE, tID, tDate, tPlace, tPurpose;
	SQLiteAdapter dbhandle;
	/**
	 * These five lists run in parallel: index i in each describes the same tour, and a list
	 * position from lv_View_tour indexes tour_id_list directly.
	 */
	ArrayList<String> Sr_no_list = new ArrayList<String>();
	ArrayList<String> tour_id_list = new ArrayList<String>();
	ArrayList<String> tour_date_list = new ArrayList<String>();
	ArrayList<String> tour_remark_list = new ArrayList<String>();
	ArrayList<String> tour_status_list = new ArrayList<String>();
	/**
	 * Parallel lists for the detail rows of one tour, rebuilt by each View_Tour_Detail run.
	 */
	ArrayList<String> detail_id_list = new ArrayList<String>();
	ArrayList<String> detail_srno_list = new ArrayList<String>();
	ArrayList<String> detail_date_list = new ArrayList<String>();
	ArrayList<String> detail_place_list = new ArrayList<String>();
	ArrayList<String> detail_purpose_list = new ArrayList<String>();
	View_Tour_Adapter tAdapter;
	Detail_Tour_Adapter dAdapter;
	JSONObject JObj1 = null;
	NetworkUtils networkUtils;


	/**
	 * Last date chosen in the picker. month is zero-based as DatePicker reports it.
	 */
	private int month;
	private int year;
	private int day;

	// this variable are used to get the current date
	private int mYear;
	private int mMonth;
	private int mDay;
	ImageView Img_Logo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity___view__tour);
		setSupportActionBar((Toolbar) findViewById(R.id.app_action_bar));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		Edt_Search = (EditText) findViewById(R.id.Edt_Search);
		Btn_Search = (Button) findViewById(R.id.Btn_Search);
		lv_View_tour = (ListView) findViewById(R.id.lv_view_tour);
		lv_Data_tour = (ListView) findViewById(R.id.lv_detail_tour);
		ll_Date = (LinearLayout) findViewById(R.id.date_list);
		ll_Detail = (LinearLayout) findViewById(R.id.detail_list);
		dbhandle = new SQLiteAdapter(getApplicationContext());
		networkUtils = new NetworkUtils();
		Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
		Img_Logo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						Activity_Home.class);
				startActivity(i);
			}
		});

		// The database is opened and closed around each read, so the two queries below use
		// separate sessions.
		dbhandle.openToRead();
		USERID = dbhandle.getUSerID();
		dbhandle.close();

		dbhandle.openToRead();
		ArrayList<User> list = dbhandle.retrieveAllUser();
		// If several users are stored, id ends up as the last one's cust_id. If none are stored,
		// id stays null and is sent as et_id that way.
		for (int i = 0; i < list.size(); i++) {
			id = list.get(i).getCust_id();
		}
		dbhandle.close();

		new View_Tour_Reports().execute();

		lv_View_tour.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The detail list is shown at once, before the detail task has filled it, and
				// stays visible until the activity is recreated.
				ll_Date.setVisibility(View.GONE);
				ll_Detail.setVisibility(View.VISIBLE);

				tour_ID = tour_id_list.get(position);
				System.out.println("####tour_id====" + tour_ID);

				new View_Tour_Detail().execute();
			}
		});

		lv_Data_tour.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				// Keeps the tapped detail row's values in fields; they are taken from the same
				// position in each parallel list.
				tID = detail_id_list.get(position);
				tDate = detail_date_list.get(position);
				tPlace = detail_place_list.get(position);
				tPurpose = detail_purpose_list.get(position);

			}
		});

		// OnClick event for date box by which date dialog will open and select
		// that time
		Edt_Search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Calendar c = Calendar.getInstance();
				mYear = c.get(Calendar.YEAR); // current year
				mMonth = c.get(Calendar.MONTH); // current month
				mDay = c.get(Calendar.DAY_OF_MONTH); // current day

				DatePickerDialog dd = new DatePickerDialog(
						Activity_View_Tour.this,
						new DatePickerDialog.OnDateSetListener() {

							@Override
							public void onDateSet(DatePicker view, int year,
												  int monthOfYear, int dayOfMonth) {

								Activity_View_Tour.this.year = year;
								month = monthOfYear;
								day = dayOfMonth;
								// set selected date into edittext as yyyy-MM-dd
								if(day < 10 && month < 9){
									Edt_Search.setText(year+"-"+0+(month+1)+"-"+0+day);
								}
								else if (day < 10){
									Edt_Search.setText(year+"-"+(month+1)+"-"+0+day);
								}
								else if (month < 9){
									Edt_Search.setText(year+"-"+0+(month+1)+"-"+day);
								}
								else{
									Edt_Search.setText(year+"-"+(month+1)+"-"+day);
								}

							}
						}, mYear, mMonth, mDay);
				dd.show();
			}
		});

		Btn_Search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DATE = Edt_Search.getText().toString();

				// The box is only filled through the picker, so empty means no date has been
				// chosen yet.
				if (DATE.equals("")) {
					Toast.makeText(Activity_View_Tour.this,
							"First Select Date....!!!!!", Toast.LENGTH_LONG)
							.show();
				} else {
					new View_Tour_Reports1().execute();
				}

			}
		});

	}

	/**
	 * Loads the detail rows of the tour in tour_ID from the detail service and binds them to
	 * lv_Data_tour.
	 */
	public class View_Tour_Detail extends AsyncTask<String, Void, Void> {
		String success;
		JSONObject data, sendData;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Activity_View_Tour.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {
			// New list objects are created on the background thread. The old adapter keeps the
			// previous lists until onPostExecute binds the new ones.
			detail_srno_list = new ArrayList<String>();
			detail_id_list = new ArrayList<String>();
			detail_date_list = new ArrayList<String>();
			detail_place_list = new ArrayList<String>();
			detail_purpose_list = new ArrayList<String>();

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

			// Adding to a fresh list does not throw even if tour_ID is null, so this catch only
			// guards the pair construction.
			try {
				nameValuePairs.add(new BasicNameValuePair("pt_id", tour_ID));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				String responce = networkUtils
						.getNormalResponce(
								"https://tours.example/new_web_services_agrisearch/view_project_tour_detail.php?",
								nameValuePairs);
				Log.i("##", "##" + responce);
				data = new JSONObject(responce);

				JSONArray array = data.getJSONArray("project_tour_details");
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.getJSONObject(i);

					detail_Id = obj.getString("ptd_id");
					detail_NDate = obj.getString("ptd_date");
					detail_Place = obj.getString("ptd_place");
					detail_Purpose = obj.getString("ptd_purpose");

					// Serial numbers count from 1 in response order.
					detail_srno_list.add("" + (i + 1));
					detail_id_list.add(detail_Id);
					detail_date_list.add(detail_NDate);
					detail_place_list.add(detail_Place);
					detail_purpose_list.add(detail_Purpose);
				}
			} catch (Exception e) {
				e.printStackTrace();
				success = "error";
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pDialog.dismiss();

			dAdapter = new Detail_Tour_Adapter(Activity_View_Tour.this,
					detail_srno_list, detail_id_list, detail_date_list,
					detail_place_list, detail_purpose_list);
			lv_Data_tour.setAdapter(dAdapter);
			// success is non-null only after the catch above, so the toast appears only on
			// failure, after the list has been bound.
			if (success != null) {
				Toast.makeText(Activity_View_Tour.this,
						"Unable to load tour details. Please try again.",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Same request as View_Tour_Reports, but keeps only the tours whose pt_date equals DATE.
	 */
	public class View_Tour_Reports1 extends AsyncTask<String, Void, Void> {
		String success;
		JSONObject data, sendData;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Activity_View_Tour.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {
			// Sr_no_list is replaced here too, so the numbering of a filtered search starts over.
			Sr_no_list = new ArrayList<String>();
			tour_id_list = new ArrayList<String>();
			tour_date_list = new ArrayList<String>();
			tour_remark_list = new ArrayList<String>();
			tour_status_list = new ArrayList<String>();

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

			try {
				nameValuePairs.add(new BasicNameValuePair("et_id", id));
				System.out.println("###customerid:=" + id);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				String responce = networkUtils
						.getNormalResponce(
								"https://tours.example/new_web_services_agrisearch/view_project_tour.php?",
								nameValuePairs);
				Log.i("##", "##" + responce);
				data = new JSONObject(responce);

				JSONArray array = data.getJSONArray("project_tour");
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.getJSONObject(i);

					tour_ID = obj.getString("pt_id");
					tour_Date = obj.getString("pt_date");
					String tour_Remark = obj
							.getString("tour_report_verify_remark");
					String tour_Status = obj
							.getString("tour_report_verify_status");

					System.out.println("## tour_Date "+tour_Date);
					System.out.println("## tour_Date1 "+DATE);

					// keep only the tours of the selected date
					if (DATE.equals(tour_Date)) {
						Sr_no_list.add("" + (Sr_no_list.size() + 1));
						tour_id_list.add(tour_ID);
						tour_date_list.add(tour_Date);
						tour_remark_list.add(tour_Remark);
						tour_status_list.add(tour_Status);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				success = "error";
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pDialog.dismiss();

			tAdapter = new View_Tour_Adapter(Activity_View_Tour.this,
					Sr_no_list, tour_id_list, tour_date_list,
					tour_remark_list, tour_status_list);
			lv_View_tour.setAdapter(tAdapter);
			if (success != null) {
				Toast.makeText(Activity_View_Tour.this,
						"Unable to load tours. Please try again.",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Loads every tour for customer id with no date filter. It runs once from onCreate.
	 */
	public class View_Tour_Reports extends AsyncTask<String, Void, Void> {
		String success;
		JSONObject data, sendData;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Activity_View_Tour.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {
			// The id, date, remark and status lists are replaced here, but Sr_no_list keeps its
			// existing list object.
			tour_id_list = new ArrayList<String>();
			tour_date_list = new ArrayList<String>();
			tour_remark_list = new ArrayList<String>();
			tour_status_list = new ArrayList<String>();

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

			try {
				nameValuePairs.add(new BasicNameValuePair("et_id", id));
				System.out.println("###customerid:=" + id);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				String responce = networkUtils
						.getNormalResponce(
								"https://tours.example/new_web_services_agrisearch/view_project_tour.php?",
								nameValuePairs);
				Log.i("##", "##" + responce);
				data = new JSONObject(responce);

				JSONArray array = data.getJSONArray("project_tour");
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.getJSONObject(i);

					tour_ID = obj.getString("pt_id");
					tour_Date = obj.getString("pt_date");
					String tour_Remark = obj
							.getString("tour_report_verify_remark");
					String tour_Status = obj
							.getString("tour_report_verify_status");

					// Numbered by position in the response, so the numbers follow the server's
					// order, starting from 1.
					Sr_no_list.add("" + (i + 1));
					tour_id_list.add(tour_ID);
					tour_date_list.add(tour_Date);
					tour_remark_list.add(tour_Remark);
					tour_status_list.add(tour_Status);
				}
			} catch (Exception e) {
				e.printStackTrace();
				success = "error";
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pDialog.dismiss();

			// The list is bound even on failure, showing whatever was parsed, and is followed by
			// the toast below.
			tAdapter = new View_Tour_Adapter(Activity_View_Tour.this,
					Sr_no_list, tour_id_list, tour_date_list,
					tour_remark_list, tour_status_list);
			lv_View_tour.setAdapter(tAdapter);
			if (success != null) {
				Toast.makeText(Activity_View_Tour.this,
						"Unable to load tours. Please try again.",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	// Popup Window....
	void alertMessage(String msg) {
		// Modal popup showing msg; because it is not cancelable, the close button is the only way
		// out.
		final Dialog dialog = new Dialog(this);
		dialog.setTitle("Welcome");
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);
		TextView technologyName = (TextView) dialog.findViewById(R.id.tv_popup);
		technologyName.setText("" + msg);
		Button close = (Button) dialog.findViewById(R.id.close);
		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closing the popup also ends this activity, not just the dialog.
				finish();
				dialog.dismiss();
			}
		});

		dialog.show();
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The toolbar's up arrow, enabled in onCreate, ends this screen instead of going to a
		// parent activity.
		if (id == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

}
