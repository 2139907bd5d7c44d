/*
 * Records one dealer visit against the report named by the launching intent's "Id" and "DATE"
 * extras, and posts it to a web service. District, taluka and place are chosen from the local
 * SQLite store through SQLiteAdapter as a cascade. Districts load once in onCreate. Picking a
 * district fills the taluka lists, and picking a taluka fills the place lists. Each pick keeps its
 * ID in sddistID, sdtalID or sdplaceID. The update button copies the form into the D_* fields and
 * asks for a Yes/No confirmation. Yes starts Update_Dealer_Record, which sends those fields off
 * the UI thread and shows a success or failure popup based on the reply.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Crop_Adapter;
import adapters.ReporttAdapter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.Dealer;
import database.District;
import database.Place;
import database.SQLiteAdapter;
import database.Taluka;

import java.text.SimpleDateFormat;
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
 * Screen that holds the whole form state in fields, because the dialog listeners and the
 * background task all read and write the same lists and strings instead of passing values to each
 * other.
 */
public class Add_Dealer1 extends AppCompatActivity {

	/**
	 * Hold the last date picked in the follow-up date picker; month is zero-based, as the picker
	 * reports it.
	 */
	private int year;
	private int month;
	private int day;
	private EditText ed_emp_Rdate, ed_emp_Name, ed_emp_Dist, ed_emp_Tal,
			ed_emp_Place, ed_emp_No, ed_emp_Order, ed_emp_Supply, ed_emp_Collection, ed_emp_Date,ed_emp_Name1, ed_emp_remark;
	EditText follow_up_status;

	/**
	 * Snapshot of the form taken when the update button is pressed; Update_Dealer_Record reads
	 * these strings, not the views, so they must be set before the task starts. The sd*ID fields
	 * hold the IDs of the current district, taluka and place picks and are nulled whenever a
	 * higher level changes.
	 */
	String D_FOLLOW_STATUS, D_FOLLOW_DATE, D_NANE, D_CONTACT, D_ORDER,
			D_SUPPLY, D_COLLECTION, sdtalID, sdplaceID,
			sddistID, D_CURRENTDATE, D_REMARK;
	String sfdistID, sfplaceID, sftalID;

	RadioGroup radio_emp;
	RadioButton radio_customer,radio_olddealer,radio_newdealer;
	private ProgressDialog pDialog;

	/**
	 * Parallel lists for the stored-dealer picker: the same index in each list refers to one
	 * dealer, so they are always cleared and filled together.
	 */
	ArrayList<String> cust_concactlist = new ArrayList<String>();
	ArrayList<String> followup_status_list = new ArrayList<String>();
	ArrayList<String> cust_idlist = new ArrayList<String>();
	ArrayList<String> cust_namelist = new ArrayList<String>();

	JSONObject JObj = null;
	JSONObject JObj1 = null;
	JSONObject JObj2 = null;
	JSONObject JObj3 = null;
	JSONObject JObj4 = null;

	/**
	 * Each id/name pair below is a parallel list, where the name shown at position n in a picker
	 * maps to the id at position n.
	 */
	ArrayList<String> dist_id_list = new ArrayList<String>();
	ArrayList<String> dist_name_list = new ArrayList<String>();

	ArrayList<String> tal_id_list = new ArrayList<String>();
	ArrayList<String> tal_name_list = new ArrayList<String>();

	ArrayList<String> place_id_list = new ArrayList<String>();
	ArrayList<String> place_name_list = new ArrayList<String>();

	String Number, distID, distName, talID, talName,
			placeID, placeName, Dist, Taluka, Place, Date, Nf, Supply,
			cropID, cropName, scropID, id,Id, FinalTotal,Collection;

	int selectedId;
	String Result ="";
	double Bus = 0.0, Rail = 0.0, Jeep = 0.0, Fuel = 0.0, Lodge = 0.0,
			DA = 0.0, Postage = 0.0, Other = 0.0, Total = 0.0;
	Button Btn_update;
	LinearLayout ll_Farmer, ll_Employee, ll_Expenses;
	EditText Edt_searchcrop;
	ReporttAdapter adapter;
	Crop_Adapter crop_adapter;
	NetworkUtils networkUtils;
	private SQLiteDatabase dataBase;
	String Emp_Id, Dealer_Contact_No;
	String emp_Id;
	String Dist_id,Taluka_id,Place_id;
	Dialog dialog;
	TextView tv_Expenses, tv_Employee, tv_Farmer;
	private boolean isUpdate = true;
	String DATE,Dwr_Id,empDate,empOrder,empremark,Name;
	SQLiteAdapter dbhelper;
	SQLiteAdapter dbhandle;

	ListView listView;
	private int mYear, mMonth, mDay;
	ImageView Img_Logo;

	/**
	 * Wires every picker and button to its listener, then loads the district list, so district
	 * choices exist before the user can open that picker.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add__dealer1);
		Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		networkUtils = new NetworkUtils();

		// Get Current Date
		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		D_CURRENTDATE = sdf.format(c.getTime());
		System.out.println("###date===" + D_CURRENTDATE);

		// One SQLiteAdapter is shared by all listeners; each use opens it with openToRead and
		// closes it once the lists are filled.
		dbhandle = new SQLiteAdapter(getApplicationContext());

		radio_emp = (RadioGroup) findViewById(R.id.radiousertype);
		radio_olddealer = (RadioButton)findViewById(R.id.radioolddealer);
		radio_newdealer = (RadioButton)findViewById(R.id.radionewdealer);
		Btn_update = (Button) findViewById(R.id.Btn_update);

		// DATE and Id come from the caller; both are sent with the record and passed on to the
		// next screen after a successful save.
		Intent intent = getIntent();
		DATE = intent.getStringExtra("DATE");
		Dwr_Id = intent.getStringExtra("Id");
		System.out.println("#####DWR_ID====="+Dwr_Id);

		follow_up_status = (EditText) findViewById(R.id.follow_up_status);
		// TYPE_NULL stops the keyboard from opening, so this field only acts as a button that
		// opens the status list.
		follow_up_status.setInputType(InputType.TYPE_NULL);
		ed_emp_Rdate = (EditText) findViewById(R.id.ed_emp_rdate);
		ed_emp_Name = (EditText) findViewById(R.id.ed_emp_name);
		ed_emp_Name1 = (EditText) findViewById(R.id.ed_emp_name1);
		ed_emp_Name1.setInputType(InputType.TYPE_NULL);

		// The three follow-up status codes offered in the picker, stored in the order they are
		// shown.
		followup_status_list.add("NF");
		followup_status_list.add("NI");
		followup_status_list.add("EC");

		follow_up_status.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				ArrayAdapter<String> adapter_list = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext,
						followup_status_list);
				AlertDialog.Builder builder = new AlertDialog.Builder(Add_Dealer1.this);
				// The dialog's which argument is the row index, which maps straight into
				// followup_status_list.
				builder.setTitle("Select Followup Status").setAdapter(adapter_list, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						follow_up_status.setText(followup_status_list.get(which));

					}
				});
				builder.create().show();

			}
		});




			// Reloads the stored dealers on every click; the lists are cleared first so repeated
			// clicks do not duplicate entries, and id, name and contact are added in one loop so
			// their indexes stay aligned.
			radio_olddealer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dbhandle.openToRead();
					cust_idlist.clear();
					cust_namelist.clear();
					cust_concactlist.clear();
					ArrayList<Dealer> Itemlist = dbhandle.retrieveAllDealer();

					System.out.println("####size" + Itemlist.size());

					for (int i = 0; i < Itemlist.size(); i++) {
						String cust_id = Itemlist.get(i).getDealer_id();
						String cust_name = Itemlist.get(i).getDealer_name();
						String dealer_contact = Itemlist.get(i).getContact();

						System.out.println("####customername" + cust_name);

						cust_idlist.add(cust_id);
						cust_namelist.add(cust_name);
						cust_concactlist.add(dealer_contact);

					}

					dbhandle.close();

					// Old dealer mode shows the read-only picker field and hides the free-text
					// name field; the update button decides which of the two to read.
					ed_emp_Name1.setVisibility(View.VISIBLE);
					ed_emp_Name.setVisibility(View.GONE);
				}
			});

		// New dealer mode shows the free-text name and clears the contact number, which may still
		// hold the number filled in by an earlier stored-dealer pick.
		radio_newdealer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				ed_emp_Name.setVisibility(View.VISIBLE);
				ed_emp_Name1.setVisibility(View.GONE);
				ed_emp_No.setText("");

			}
		});

		ed_emp_Dist = (EditText) findViewById(R.id.ed_emp_dist);
		ed_emp_Tal = (EditText) findViewById(R.id.ed_emp_tal);
		ed_emp_Place = (EditText) findViewById(R.id.ed_emp_place);

		ed_emp_No = (EditText) findViewById(R.id.ed_emp_no);
		ed_emp_Order = (EditText) findViewById(R.id.ed_emp_order);
		ed_emp_Supply = (EditText) findViewById(R.id.ed_emp_supply);
		ed_emp_Collection = (EditText) findViewById(R.id.ed_emp_collection);
		ed_emp_Date = (EditText) findViewById(R.id.ed_emp_date);
		ed_emp_remark = (EditText) findViewById(R.id.ed_emp_remark);

		// Hides any open keyboard, then lists the loaded dealer names; the chosen index also
		// selects the matching contact from cust_concactlist.
		ed_emp_Name1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				InputMethodManager imm = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(ed_emp_Name1.getWindowToken(), 0);

				ArrayAdapter<String> adapter_list = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext,
						cust_namelist);
				AlertDialog.Builder builder = new AlertDialog.Builder(Add_Dealer1.this);
				builder.setTitle("Select Dealer").setAdapter(adapter_list, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						ed_emp_Name1.setText(cust_namelist.get(which));
						Dealer_Contact_No =cust_concactlist.get(which);
						// The contact is written into the number field, which is what the update
						// button reads into D_CONTACT.
						ed_emp_No.setText(cust_concactlist.get(which));
						dialog.dismiss();

					}
				});
				builder.create().show();
			}
		});

		// Opens a date picker that starts on today's date and writes the chosen date back as
		// year-month-day text.
		ed_emp_Date.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Get Current Date
				final Calendar c = Calendar.getInstance();
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH);
				mDay = c.get(Calendar.DAY_OF_MONTH);

				// Launch Date Picker Dialog
				DatePickerDialog dpd = new DatePickerDialog(Add_Dealer1.this,
						new DatePickerDialog.OnDateSetListener() {

							@Override
							public void onDateSet(DatePicker view, int year,
												  int monthOfYear, int dayOfMonth) {

								Add_Dealer1.this.year = year;
								month = monthOfYear;
								day = dayOfMonth;

								// monthOfYear is zero-based, so the displayed month is monthOfYear + 1
								if(dayOfMonth<10 && monthOfYear<9) {

									ed_emp_Date.setText(Add_Dealer1.this.year + "-"

											+ "0" + (month + 1) + "-0" + dayOfMonth);
								}else if(dayOfMonth<10) {

									ed_emp_Date.setText(Add_Dealer1.this.year + "-"

											+ (month + 1) + "-0" + dayOfMonth);


								}else if(monthOfYear<9) {

									ed_emp_Date.setText(Add_Dealer1.this.year + "-"

											+ "0" + (month + 1) + "-" + dayOfMonth);

								}else{

									ed_emp_Date.setText(Add_Dealer1.this.year + "-"

											+ (month + 1) + "-" + dayOfMonth);
								}

							}

						}, mYear, mMonth, mDay);
				dpd.show();

			}
		});

		// Picking a district invalidates any earlier taluka and place, so their text and IDs are
		// cleared before the list opens; otherwise an old taluka ID could be sent with the new
		// district.
		ed_emp_Dist.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ed_emp_Tal.setText("");
				ed_emp_Place.setText("");
				sdplaceID = null;
				sdtalID = null;

				ArrayAdapter<String> adapter_list = new ArrayAdapter<String>(
						getApplicationContext(), R.layout.dorpdowntext,
						dist_name_list);
				AlertDialog.Builder builder = new AlertDialog.Builder(
						Add_Dealer1.this);
				builder.setTitle("Select District")
						.setAdapter(adapter_list,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
														int which) {
										// The 'which' argument contains the
										// index position
										// of the selected item
										ed_emp_Dist.setText(dist_name_list
												.get(which));
										// The ID is taken from the same index as the shown name.
										sddistID = dist_id_list.get(which);

										dialog.dismiss();

										// Rebuilds the taluka lists for the chosen district from
										// the local store; the lists are cleared first so talukas
										// of an earlier district do not remain.
										dbhandle.openToRead();
										tal_id_list.clear();
										tal_name_list.clear();


										System.out.println("####distid===" + sddistID);
										ArrayList<Taluka> Itemlist = dbhandle
												.retrievePerticularTaluka(sddistID);
										System.out
												.println("####size" + Itemlist
														.size());

										for (int i = 0; i < Itemlist.size(); i++) {
											String taluka_id = Itemlist.get(i)
													.getTaluka_id();
											String taluka_name = Itemlist
													.get(i).getTaluka_name();

											System.out
													.println("####customername"
															+ taluka_name);

											tal_id_list.add(taluka_id);
											tal_name_list.add(taluka_name);
										}

										dbhandle.close();

									}
								});
				builder.create().show();
			}
		});

		ed_emp_Tal.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The taluka lists are only filled after a district is picked, so an empty
				// district field stops the picker from opening on an empty list.
				if (ed_emp_Dist.getText().toString().equals("")) {
					Toast.makeText(getApplicationContext(),
							"First Select District...!!!", Toast.LENGTH_LONG)
							.show();
				} else {
					ArrayAdapter<String> adapter_list = new ArrayAdapter<String>(
							getApplicationContext(), R.layout.dorpdowntext,
							tal_name_list);
					AlertDialog.Builder builder = new AlertDialog.Builder(
							Add_Dealer1.this);
					builder.setTitle("Select Taluka").setAdapter(adapter_list,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
													int which) {
									// The 'which' argument contains the
									// index
									// position
									// of the selected item
									ed_emp_Tal.setText(tal_name_list
											.get(which));
									// A new taluka makes the earlier place stale, so place text
									// and ID are reset before the place lists are rebuilt for
									// sdtalID.
									ed_emp_Place.setText("");
									sdplaceID = null;
									sdtalID = tal_id_list.get(which);
									dialog.dismiss();

									dbhandle.openToRead();
									place_id_list.clear();
									place_name_list.clear();


									System.out.println("####distid===" + sdtalID);
									ArrayList<Place> Itemlist = dbhandle
											.retrievePerticularPlace(sdtalID);
									System.out
											.println("####size" + Itemlist
													.size());

									for (int i = 0; i < Itemlist.size(); i++) {
										String place_id = Itemlist.get(i)
												.getPlace_id();
										String place_name = Itemlist
												.get(i).getPlace_name();

										System.out
												.println("####customername"
														+ place_name);

										place_id_list.add(place_id);
										place_name_list.add(place_name);
									}

									dbhandle.close();


								}
							});
					builder.create().show();
				}
			}
		});

		ed_emp_Place.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same guard one level down: places are only loaded after a taluka is chosen.
				if (ed_emp_Tal.getText().toString().equals("")) {
					Toast.makeText(getApplicationContext(),
							"First Select Taluka...!!!", Toast.LENGTH_LONG)
							.show();
				} else {
					ArrayAdapter<String> adapter_list = new ArrayAdapter<String>(
							getApplicationContext(), R.layout.dorpdowntext,
							place_name_list);
					AlertDialog.Builder builder = new AlertDialog.Builder(
							Add_Dealer1.this);
					builder.setTitle("Select Place").setAdapter(adapter_list,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
													int which) {
									// The 'which' argument contains the
									// index
									// position
									// of the selected item
									ed_emp_Place.setText(place_name_list
											.get(which));
									// sdplaceID is the last ID in the cascade and is sent as
									// ptr_place.
									sdplaceID = place_id_list.get(which);
									dialog.dismiss();

								}
							});
					builder.create().show();
				}
			}
		});

		// Collects the form into the D_* fields and then asks for confirmation. Nothing is sent
		// until the user presses Yes in that popup.
		Btn_update.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// get selected radio button from radioGroup
				selectedId = radio_emp.getCheckedRadioButtonId();

				// get selected radiobutton from radioGroup
				radio_customer = (RadioButton) findViewById(selectedId);

				// The mode is decided by the checked button's label text: "New Dealer" reads the
				// typed name, and any other checked button reads the picked dealer name.
				if(radio_customer.getText().equals("New Dealer")){

					D_NANE = ed_emp_Name.getText().toString().trim();

				}else{

					D_NANE = ed_emp_Name1.getText().toString().trim();
				}
				D_CONTACT = ed_emp_No.getText().toString();
				D_ORDER = ed_emp_Order.getText().toString();
				D_SUPPLY = ed_emp_Supply.getText().toString();
				D_COLLECTION = ed_emp_Collection.getText().toString();
				D_FOLLOW_STATUS = follow_up_status.getText().toString();
				D_FOLLOW_DATE = ed_emp_Date.getText().toString();
				D_REMARK = ed_emp_remark.getText().toString();

				Update_Farmer_Report("Do you want to Add Dealer record ?");

			}
		});

		// Load districts from the local database
		dbhandle.openToRead();
		// Lists are cleared before filling so the id and name lists stay the same length and
		// index-aligned for the district picker.
		dist_id_list.clear();
		dist_name_list.clear();


		ArrayList<District> Itemlist = dbhandle.retrieveAllDistrict();
		System.out.println("####size" + Itemlist.size());

		for (int i = 0; i < Itemlist.size(); i++) {
			String dist_ID = Itemlist.get(i).getDist_id();
			String dist_Name = Itemlist.get(i).getDist_name();

			System.out.println("####customername" + dist_Name);

			dist_id_list.add(dist_ID);
			dist_name_list.add(dist_Name);

		}

		dbhandle.close();


	}

	/**
	 * Shows a non-cancelable Yes/No popup with the given text. Yes starts the upload, and No only
	 * closes the popup, leaving the form as it was.
	 */
	void Update_Farmer_Report(String str){

		final Dialog dialog = new Dialog(this);
		dialog.setTitle("Welcome");
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);
		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText(""+str);
		Button close = (Button) dialog.findViewById(R.id.close);
		close.setText("Yes");
		Button cencel = (Button) dialog.findViewById(R.id.cancel);
		cencel.setText("No");
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// A new task object is created on every Yes, because an AsyncTask instance can be
				// executed only once.
				new Update_Dealer_Record().execute();

				dialog.dismiss();
			}
		});
		cencel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				dialog.dismiss();
			}
		});

		dialog.show();
	}

	// Create Volley Request Customer Data
	private void makeJsonGETCustomer() {

		// The progress dialog is stored in pDialog so that both Volley listeners can dismiss it
		// when the request ends.
		pDialog = new ProgressDialog(this);
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();

		// Posts et_id, taken from emp_Id, through the shared Volley queue; the reply goes to one
		// of the two listeners built below.
		Map<String, String> params = new HashMap<String, String>();
		params.put("et_id", emp_Id);
		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
		requestQueue.add(new CustomRequest(Request.Method.POST,
				"https://api.example/new_web_services/customer_list.php?",
				params,
				createRequestSuccessListenerCustomer(),
				createRequestErrorListenerCustomer()));
	}

	/**
	 * On a network or server error, dismisses the progress dialog and logs the error; the customer
	 * lists stay as they were.
	 */
	private Response.ErrorListener createRequestErrorListenerCustomer() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}
				Log.i("##", "##" + error.toString());
			}
		};
	}

	/**
	 * Reads the cust_details array and appends each cust_id and cust_name to the customer lists
	 * without clearing them first. A parse failure is caught and printed, and entries added before
	 * the failure remain.
	 */
	private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}

				try {

					JSONArray jArray = response.getJSONArray("cust_details");

					for (int i = 0; i < jArray.length(); i++) {
						JSONObject jsonObject = jArray.getJSONObject(i);

						String cust_id = jsonObject.getString("cust_id");
						String cust_name = jsonObject.getString("cust_name");

						// Store JSON data into ArrayList

						cust_idlist.add(cust_id);
						cust_namelist.add(cust_name);
					}
				} catch (Exception e) {
					System.out.println("Error in http connection "
							+ e.toString());

				}

				Log.i("##", "##" + response.toString());
			}
		};
	}



	/**
	 * Upload task: onPreExecute shows the progress dialog on the UI thread, doInBackground sends
	 * the form and reads the reply, and onPostExecute chooses the result popup from success.
	 */
	public class Update_Dealer_Record extends AsyncTask<String, Void, Void> {
		/**
		 * Stays empty when the request or JSON parsing fails, which makes onPostExecute show the
		 * failure popup.
		 */
		String success = "";
		JSONObject data, sendData;
		String status = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Add_Dealer1.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... strNotice) {

			// Sending Data to Server Array List
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			try {

				// Parameter names expected by the receiving script, filled from the D_* snapshot,
				// the cascade IDs and the intent extras.
				nameValuePairs.add(new BasicNameValuePair("ptr_dname",D_NANE));
				nameValuePairs.add(new BasicNameValuePair("ptr_dmob",D_CONTACT));
				nameValuePairs.add(new BasicNameValuePair("ptr_dorder",D_ORDER));
				nameValuePairs.add(new BasicNameValuePair("ptr_dsupply",D_SUPPLY));
				nameValuePairs.add(new BasicNameValuePair("ptr_dcolle",D_COLLECTION));
				nameValuePairs.add(new BasicNameValuePair("ptr_nf",D_FOLLOW_STATUS));
				nameValuePairs.add(new BasicNameValuePair("ptr_ddate",D_FOLLOW_DATE));
				nameValuePairs.add(new BasicNameValuePair("ptr_date",DATE));
				nameValuePairs.add(new BasicNameValuePair("remark",D_REMARK));
				nameValuePairs.add(new BasicNameValuePair("ptr_taluka",sdtalID));
				nameValuePairs.add(new BasicNameValuePair("ptr_place",sdplaceID));
				nameValuePairs.add(new BasicNameValuePair("ptr_dis",sddistID));
				nameValuePairs.add(new BasicNameValuePair("dwr_id",Dwr_Id));

				System.out.println("####Dwr_Id====" + Dwr_Id);



			} catch (Exception ex) {
				ex.printStackTrace();
			}

			try {

				Log.i("", "##" + nameValuePairs.toString());
				// The reply text is parsed as a JSON object, and its "Sucess" key, spelled that
				// way, becomes success. Any exception here leaves success empty.
				String Result = networkUtils
						.getNormalResponce(
								"https://api.example/new_web_services/add_single_dealer_record.php?",
								nameValuePairs);
				Log.i("##", "##" + Result);
				data = new JSONObject(Result);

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

			// The progress dialog is closed first, so the result popup is not hidden behind it.
			if (pDialog.isShowing())
				pDialog.dismiss();
			System.out.println("## status:" + status);

			// Success needs an exact match with this reply text; any other text, including an
			// empty one, shows the failure popup.
			if (success.equals("One Record sucessfully insereted.")) {

				alertFarmerLogin("Dealer Record Added Successfully!");

			} else {

				alertFarmerNotLogin("Dealer Record Is Not Added");

			}

		}

	}

	/**
	 * Success popup with only an OK button. OK opens Edit_Saleofficers_Rejected_List with the same
	 * Id and Date, then finishes this screen so Back does not return to the submitted form.
	 */
	void alertFarmerLogin(String str) {

		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);
		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText("" + str);
		Button cencel = (Button) dialog.findViewById(R.id.cancel);
		cencel.setVisibility(View.GONE);

		Button editCompose = (Button) dialog.findViewById(R.id.close);
		editCompose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Add_Dealer1.this, Edit_Saleofficers_Rejected_List.class);
				i.putExtra("Id", Dwr_Id);
				i.putExtra("Date", DATE);
				System.out.println("####id=======" + Dwr_Id);
				startActivity(i);
				finish();

				dialog.dismiss();

			}
		});
		dialog.show();
	}

	/**
	 * Failure popup that only closes itself, leaving the form filled so the user can correct it
	 * and submit again.
	 */
	void alertFarmerNotLogin(String str) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);
		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText("" + str);
		Button cencel = (Button) dialog.findViewById(R.id.cancel);
		cencel.setVisibility(View.GONE);
		Button editCompose = (Button) dialog.findViewById(R.id.close);
		editCompose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();

			}
		});
		dialog.show();
	}

	/**
	 * The toolbar's home arrow closes this screen; all other items are passed to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected (MenuItem item) {
		switch (item.getItemId()) {

			case android.R.id.home:

				finish();

				break;
		}
		return super.onOptionsItemSelected(item);
	}
}
