/*
 * Presents a form for adding one farmer record to a daily work report and sends it to a web
 * service. District, taluka, place and crop are chosen from pickers filled from the local SQLite
 * database. Each district choice reloads its talukas and each taluka choice reloads its places, so
 * they must be picked in that order. Each picker stores the chosen row's id in a field, and the
 * background upload later sends that id instead of the displayed name. The update button checks
 * every field for text, then runs the upload task, whose reply picks either a success dialog that
 * moves on to the report screen or a failure dialog.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Crop_Adapter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.Crop;
import database.District;
import database.Place;
import database.SQLiteAdapter;
import database.Taluka;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Add_Farmer extends AppCompatActivity {
	ImageView Img_Logo;
	String Result = "";
	NetworkUtils networkUtils;
	private ProgressDialog pDialog;
	JSONObject JObj = null, JObj1 = null, JObj2 = null, JObj3 = null, JObj4 = null;
	String farmer_Name, farmer_No, farmer_Crop, farmer_Acarage, farmer_Nf,
			farmer_Date, farmer_Remark, farmer_Place, farmer_Tal, farmer_Dist;
	private EditText ed_farmer_Name, ed_farmer_No, ed_farmer_Crop,
			ed_farmer_Acarage, ed_farmer_Date, ed_farmer_Remark,
			ed_farmer_Dist, ed_farmer_Tal, ed_farmer_Place, ed_farmer_followupstatus;
	String exp_total, exp_da, exp_Bus, exp_Rail, exp_Jeep, exp_Fuel,
			exp_other, Number, followupstatus, Date, Crop, Place;
	/**
	 * sfdistID, sftalID and sfplaceID hold the ids of the district, taluka and place last picked;
	 * each stays null until its picker is used and is sent as ptr_dis, ptr_taluka and ptr_place.
	 */
	String District, Taluka, sfdistID, sftalID, sfplaceID, id, Id;
	private Spinner emp_NF, farmer_NF;
	Button Btn_Update;
	/**
	 * scropID is the id of the picked crop, sent as ptr_crop; Dwr_Id comes from the launching
	 * intent's "Id" extra and is sent as dwr_id.
	 */
	String Ace, FinalTotal, Remark, Name, emp_Id, scropID, sdtalID,Dwr_Id;
	/**
	 * D_CURRENTDATE holds today's date as yyyy-MM-dd; DATE comes from the launching intent and is
	 * sent as ptr_date.
	 */
	String D_CURRENTDATE, DATE;
	SQLiteAdapter dbhandle, dbhelper;
	Crop_Adapter crop_adapter;
	Dialog dialog;
	ListView listView;
	private int year;
	private int month;
	private int day;
	private int mYear, mMonth, mDay;

	/**
	 * Fixed choices for the followup status picker, filled once in onCreate.
	 */
	ArrayList<String> followup_status_list = new ArrayList<String>();

	/**
	 * Each id/name list pair is kept parallel: the name at index i is shown in a picker, and the
	 * id at the same index is stored when that row is chosen.
	 */
	ArrayList<String> dist_id_list = new ArrayList<String>();
	ArrayList<String> dist_name_list = new ArrayList<String>();

	/**
	 * Refilled each time a district is picked, so they hold only that district's talukas.
	 */
	ArrayList<String> tal_id_list = new ArrayList<String>();
	ArrayList<String> tal_name_list = new ArrayList<String>();

	/**
	 * Refilled each time a taluka is picked, so they hold only that taluka's places.
	 */
	ArrayList<String> place_id_list = new ArrayList<String>();
	ArrayList<String> place_name_list = new ArrayList<String>();

	ArrayList<String> crop_id_list = new ArrayList<String>();
	ArrayList<String> crop_name_list = new ArrayList<String>();

	ArrayList<String> crop_id_list1 = new ArrayList<String>();
	ArrayList<String> crop_name_list1 = new ArrayList<String>();
	EditText Edt_searchcrop;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add__farmer);
		setSupportActionBar((Toolbar) findViewById(R.id.app_action_bar));
		// Shows the up arrow, which onOptionsItemSelected handles by finishing the activity.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);		
		
		dbhandle = new SQLiteAdapter(getApplicationContext());
		networkUtils = new NetworkUtils();
		
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		D_CURRENTDATE = df.format(c.getTime());
		
		Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
		// The logo opens the home screen on top of this one without finishing the form.
		Img_Logo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent ii = new Intent(getApplicationContext(),
						Activity_Home.class);
				startActivity(ii);
			}
		});

		System.out.println("####id======" + Id);

		// Crops are loaded once at start; the database is opened for reading and closed again
		// around each query in this class.
		dbhandle.openToRead();
		crop_id_list.clear();
		crop_name_list.clear();
		ArrayList<Crop> list = dbhandle.retrieveAllCrop();
		System.out.println("####size" + list.size());
		for (int i = 0; i < list.size(); i++) {
			String crop_id = list.get(i).getCrop_id();
			String crop_name = list.get(i).getCrop_name();
			System.out.println("####customername" + crop_name);
			crop_id_list.add(crop_id);
			crop_name_list.add(crop_name);
		}
		dbhandle.close();
		
		followup_status_list.add("NF");
		followup_status_list.add("NI");
		followup_status_list.add("EC");
		
		Btn_Update = (Button) findViewById(R.id.Btn_Update);
		ed_farmer_Name = (EditText) findViewById(R.id.ed_farmer_name);	
		ed_farmer_followupstatus = (EditText) findViewById(R.id.ed_farmer_followupstatus);
		
		ed_farmer_No = (EditText) findViewById(R.id.ed_farmer_no);
		ed_farmer_Dist = (EditText) findViewById(R.id.ed_farmer_dist);
		ed_farmer_Tal = (EditText) findViewById(R.id.ed_farmer_tal);
		ed_farmer_Place = (EditText) findViewById(R.id.ed_farmer_place);
		
		ed_farmer_Crop = (EditText) findViewById(R.id.ed_farmer_crop);
		farmer_NF = (Spinner) findViewById(R.id.spin_farmer_nf_pr_ni);
		ed_farmer_Acarage = (EditText) findViewById(R.id.ed_farmer_acarege);
		ed_farmer_Date = (EditText) findViewById(R.id.ed_farmer_date);
		ed_farmer_Remark = (EditText) findViewById(R.id.ed_farmer_remark);
		
		// TYPE_NULL keeps the soft keyboard from opening, so the status is set through the picker
		// dialog.
		ed_farmer_followupstatus.setInputType(InputType.TYPE_NULL);
		
		
		Intent intent = getIntent();
		// Both extras are read once here and reused by the upload and by the success dialog's
		// navigation.
		DATE = intent.getStringExtra("DATE");
		Dwr_Id = intent.getStringExtra("Id");
		System.out.println("#####DWR_ID====="+Dwr_Id);
		
		ed_farmer_Date.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The picker opens on today's date each time, not on the date picked before.
				final Calendar c = Calendar.getInstance();
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH);
				mDay = c.get(Calendar.DAY_OF_MONTH);

				DatePickerDialog datePickerDialog = new DatePickerDialog(
						Add_Farmer.this,
						new DatePickerDialog.OnDateSetListener() {

							@Override
							public void onDateSet(DatePicker view, int year,
									int monthOfYear, int dayOfMonth) {

								// DatePicker months start at 0, so month + 1 is written and a zero
								// is prepended for months 0 to 8; for example monthOfYear 2 and
								// dayOfMonth 5 give year-03-05.
								Add_Farmer.this.year = year;
								month = monthOfYear;
								day = dayOfMonth;

								// day of month and month are zero-padded
								if (day > 9) {
									ed_farmer_Date.setText(new StringBuilder()
											.append(Add_Farmer.this.year)
											.append("-").append(month < 9 ? "0" : "").append(month + 1)
											.append("-").append(day));
								} else {
									ed_farmer_Date
											.setText(new StringBuilder()
													.append(Add_Farmer.this.year)
													.append("-")
													.append(month < 9 ? "0" : "").append(month + 1)
													.append("-").append("0" + day));
								}

							}

						}, mYear, mMonth, mDay);

				datePickerDialog.show();
			}

		});

		
		ed_farmer_Dist.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Taluka and place depend on the district, so their text is cleared before a new
				// district is chosen.
				ed_farmer_Tal.setText("");
				ed_farmer_Place.setText("");
				ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(
						getApplicationContext(),
						R.layout.dorpdowntext, dist_name_list);

				new AlertDialog.Builder(Add_Farmer.this)
						.setTitle("Select District")
						.setAdapter(adapter1,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										ed_farmer_Dist
												.setText(dist_name_list
														.get(which));
										sfdistID = dist_id_list
												.get(which);
										dialog.dismiss();

										// reload talukas of the chosen district
										dbhandle.openToRead();
										tal_id_list.clear();
										tal_name_list.clear();
										System.out.println("####distid==="
												+ sfdistID);
										// The query filters by the district id just stored above,
										// so sfdistID has to be set before this call.
										ArrayList<Taluka> list = dbhandle
												.retrievePerticularTaluka(sfdistID);
										System.out.println("####size"
												+ list.size());
										for (int i = 0; i < list.size(); i++) {
											String taluka_id = list.get(i)
													.getTaluka_id();
											String taluka_name = list.get(i)
													.getTaluka_name();
											System.out.println("####customername"
													+ taluka_name);
											tal_id_list.add(taluka_id);
											tal_name_list.add(taluka_name);
										}
										dbhandle.close();
									}

								}).create().show();

			}
		});
		
		ed_farmer_followupstatus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				
				ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(
						getApplicationContext(),
						R.layout.dorpdowntext, followup_status_list);

				new AlertDialog.Builder(Add_Farmer.this)
						.setTitle("Select Followup Status")
						.setAdapter(adapter1,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										// No id is kept for the status; its text is sent as
										// ptr_nf.
										ed_farmer_followupstatus
												.setText(followup_status_list
														.get(which));
										
									}

								}).create().show();

			}
		});

		
		
		ed_farmer_Tal.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// A taluka can only be picked after a district, because tal_name_list is filled
				// only when a district is chosen.
				if (ed_farmer_Dist.getText().toString().equals("")) {
					Toast.makeText(
							getApplicationContext(),
							"First Select District...!!!",
							Toast.LENGTH_LONG).show();
				} else {

					ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(
							getApplicationContext(),
							R.layout.dorpdowntext, tal_name_list);

					new AlertDialog.Builder(Add_Farmer.this)
							.setTitle("Select Taluka")
							.setAdapter(adapter1,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											ed_farmer_Tal
													.setText(tal_name_list
															.get(which));
											sftalID = tal_id_list
													.get(which);
											// A new taluka makes the shown place stale, so its
											// text is cleared; sfplaceID keeps its old value until
											// a place is picked again.
											ed_farmer_Place.setText("");
											dialog.dismiss();

											// reload places of the chosen taluka
											dbhandle.openToRead();
											place_id_list.clear();
											place_name_list.clear();
											System.out
													.println("####distid==="
															+ sdtalID);
											ArrayList<Place> list = dbhandle
													.retrievePerticularPlace(sftalID);
											System.out.println("####size"
													+ list.size());
											for (int i = 0; i < list.size(); i++) {
												String place_id = list
														.get(i)
														.getPlace_id();
												String place_name = list
														.get(i)
														.getPlace_name();
												System.out
														.println("####customername"
																+ place_name);
												place_id_list
														.add(place_id);
												place_name_list
														.add(place_name);
											}
											dbhandle.close();
										}

									}).create().show();

				}

			}
		});

		ed_farmer_Place.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Place picking needs a taluka first, since place_name_list is filled only when a
				// taluka is chosen.
				if (ed_farmer_Tal.getText().toString().equals("")) {
					Toast.makeText(
							getApplicationContext(),
							"First Select Taluka...!!!", Toast.LENGTH_LONG)
							.show();
				} else {

					ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(
							getApplicationContext(),
							R.layout.dorpdowntext, place_name_list);

					new AlertDialog.Builder(Add_Farmer.this)
							.setTitle("Select Place")
							.setAdapter(adapter1,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											ed_farmer_Place
													.setText(place_name_list
															.get(which));
											sfplaceID = place_id_list
													.get(which);
											dialog.dismiss();
										}
									}).create().show();
				}

			}
		});

		
		// The crop list does not depend on the location pickers and was loaded once at the start
		// of onCreate.
		ed_farmer_Crop.setOnClickListener(new OnClickListener() {
			
				@Override
					public void onClick(View v) {

					ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(
							getApplicationContext(),
							R.layout.dorpdowntext, crop_name_list);

					new AlertDialog.Builder(Add_Farmer.this)
							.setTitle("Select Crop")
							.setAdapter(adapter1,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int which) {
											ed_farmer_Crop.setText(crop_name_list
													.get(which));
											scropID = crop_id_list.get(which);
											dialog.dismiss();
										}

									}).create().show();
				}
			});

		// Districts are loaded before onCreate returns, so the list is full before any click can
		// reach the district picker.
		dbhandle.openToRead();
		dist_id_list.clear();
		dist_name_list.clear();
		ArrayList<District> list1 = dbhandle.retrieveAllDistrict();
		System.out.println("####size" + list.size());
		for (int i = 0; i < list1.size(); i++) {
			String dist_id = list1.get(i).getDist_id();
			String dist_name = list1.get(i).getDist_name();
			System.out.println("####customername" + dist_name);
			dist_id_list.add(dist_id);
			dist_name_list.add(dist_name);
		}
		dbhandle.close();

		Btn_Update.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Every value is trimmed, so a field holding only spaces counts as empty in the
				// checks below.
				farmer_Name = ed_farmer_Name.getText().toString().trim();
				farmer_Place = ed_farmer_Place.getText().toString().trim();
				farmer_No = ed_farmer_No.getText().toString().trim();
				farmer_Dist = ed_farmer_Dist.getText().toString().trim();
				farmer_Tal = ed_farmer_Tal.getText().toString().trim();
				farmer_Crop = ed_farmer_Crop.getText().toString().trim();
				farmer_Acarage = ed_farmer_Acarage.getText().toString().trim();
				farmer_Nf = ed_farmer_followupstatus.getText().toString().trim();
				farmer_Date = ed_farmer_Date.getText().toString().trim();
				farmer_Remark = ed_farmer_Remark.getText().toString().trim();

				// The checks run in form order and only the first empty field gets a toast; the
				// task starts only when all ten fields have text. For crop, place, taluka and
				// district the upload sends the ids stored by the pickers, not these texts.
				if (!farmer_Name.equals("")) {
					if (!farmer_No.equals("")) {
						if (!farmer_Dist.equals("")) {
							if (!farmer_Tal.equals("")) {
								if (!farmer_Place.equals("")) {
									if (!farmer_Crop.equals("")) {										
										if (!farmer_Acarage.equals("")) {
											if (!farmer_Nf.equals("")) {
												if (!farmer_Date.equals("")) {
													if (!farmer_Remark.equals("")) {
														new Update_Farmer_Record().execute();
													} else {
														Toast.makeText(
																Add_Farmer.this,
																"Enter Farmer Remark",
																Toast.LENGTH_LONG)
																.show();
													}
												} else {
													Toast.makeText(
															Add_Farmer.this,
															"Enter Farmer Followup Date",
															Toast.LENGTH_LONG)
															.show();
												}
											} else {
												Toast.makeText(
														Add_Farmer.this,
														"Enter Farmer Followup Status",
														Toast.LENGTH_LONG)
														.show();
											}
										} else {
											Toast.makeText(Add_Farmer.this,
													"Enter Farmer Acerage",
													Toast.LENGTH_LONG).show();
										}
									} else {
										Toast.makeText(Add_Farmer.this,
												"Enter Farmer Crop",
												Toast.LENGTH_LONG).show();
									}

								} else {
									Toast.makeText(Add_Farmer.this,
											"Enter Farmer Place",
											Toast.LENGTH_LONG).show();
								}
							} else {
								Toast.makeText(Add_Farmer.this,
										"Enter Farmer Taluka",
										Toast.LENGTH_LONG).show();
							}
						} else {
							Toast.makeText(Add_Farmer.this,
									"Enter Farmer District", Toast.LENGTH_LONG)
									.show();
						}
					} else {
						Toast.makeText(Add_Farmer.this,
								"Enter farmer Contact", Toast.LENGTH_LONG)
								.show();
					}
				} else {
					Toast.makeText(Add_Farmer.this, "Enter Farmer Name",
							Toast.LENGTH_LONG).show();
				}

			}
		});

	}

	/**
	 * Uploads the form in the background and reports the outcome. It reads the activity's fields
	 * directly, so the update button must fill them before execute is called.
	 */
	public class Update_Farmer_Record extends AsyncTask<String, Void, Void> {
		JSONObject sendData;
		String success = "", status = "";
		JSONObject data;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The dialog cannot be cancelled, so the form stays blocked while the request runs;
			// onPostExecute dismisses it.
			pDialog = new ProgressDialog(Add_Farmer.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected Void doInBackground(String... params) {
			// The parameter names are the keys the web service reads.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			try {
				nameValuePairs.add(new BasicNameValuePair("ptr_fname",
						farmer_Name));
				nameValuePairs.add(new BasicNameValuePair("ptr_mob",
						farmer_No));
				nameValuePairs.add(new BasicNameValuePair("ptr_crop",
						scropID));
				nameValuePairs.add(new BasicNameValuePair("ptr_ace",
						farmer_Acarage));
				nameValuePairs.add(new BasicNameValuePair("ptr_nf",
						farmer_Nf));
				nameValuePairs.add(new BasicNameValuePair("ptr_fdate",
						farmer_Date));
				nameValuePairs.add(new BasicNameValuePair("dwr_id",
						Dwr_Id));
				nameValuePairs.add(new BasicNameValuePair("ptr_date",
						DATE));
				nameValuePairs.add(new BasicNameValuePair("ptr_r",
						farmer_Remark));
				
				nameValuePairs.add(new BasicNameValuePair("ptr_place",
						sfplaceID));
				nameValuePairs.add(new BasicNameValuePair("ptr_taluka",
						sftalID));
				nameValuePairs.add(new BasicNameValuePair("ptr_dis",
						sfdistID));
			

			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// The reply must be a JSON object with a "Sucess" key. Any network or parse
				// failure is caught here and leaves success as the empty string, which
				// onPostExecute treats as failure.
				Log.i("", "##" + nameValuePairs.toString());
				String response = networkUtils
						.getNormalResponce(
								"https://farmapp.example/web_services/add_single_farmer_record.php?",
								nameValuePairs);
				Log.i("##", "##" + response);
				data = new JSONObject(response);
				success = data.getString("Sucess");
				Log.i("##", "###" + success);

			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
			}

			return null;

		}

		@Override
		protected void onPostExecute(Void unused) {
			super.onPostExecute(unused);
			// The isShowing check keeps dismiss from running on a dialog that is already closed.
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}
			System.out.println("## status:" + status);

			// Only this exact server text counts as success; any other reply, including an empty
			// one, shows the failure dialog.
			if (success.equals("One Record sucessfully insereted.")) {
				alertFarmerLogin("Farmer Record Added Successfully!");
			} else {
				alertFarmerNotLogin("Farmer Record Is Not Added");
			}
		}
	}

	/**
	 * Confirmation popup with two buttons: Yes starts a new upload with the current field values
	 * and closes the popup, while No only closes it.
	 */
	void Update_Farmer_Report(String msg) {
		final Dialog dialog = new Dialog(Add_Farmer.this);
		dialog.setTitle("Welcome");
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);
		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText("" + msg);
		Button dialogbtnleft = (Button) dialog.findViewById(R.id.close);
		dialogbtnleft.setText("Yes");
		final Button dialogbtn_right = (Button) dialog.findViewById(R.id.cancel);
		dialogbtn_right.setText("No");
		dialogbtnleft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new Update_Farmer_Record().execute();
				dialog.dismiss();
			}
		});
		dialogbtn_right.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Success popup with one button. Pressing it opens the report screen for the same report id
	 * and date, then finishes this activity so Back does not return to the filled form.
	 */
	void alertFarmerLogin(String msg) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);
		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText("" + msg);
		Button dialogbtnleft = (Button) dialog.findViewById(R.id.close);
		Button dialogbtn_right = (Button) dialog.findViewById(R.id.cancel);
		dialogbtn_right.setVisibility(View.GONE);
		dialogbtnleft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent ii = new Intent(Add_Farmer.this,Emp_Edit_Rejected_Report.class);
				// The report id is passed under "Id" and the date under "Date".
				ii.putExtra("Id", Dwr_Id);
				ii.putExtra("Date", DATE);
				System.out.println("####id======="+Dwr_Id);
				startActivity(ii);
				finish();
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
	/**
	 * Failure popup with one button that only closes it. The form stays as filled so the user can
	 * correct it and send again.
	 */
	void alertFarmerNotLogin(String msg) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);
		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText("" + msg);
		Button dialogbtnleft = (Button) dialog.findViewById(R.id.close);
		Button dialogbtn_right = (Button) dialog.findViewById(R.id.cancel);
		dialogbtn_right.setVisibility(View.GONE);
		dialogbtnleft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up arrow finishes this activity instead of starting a parent screen.
		case android.R.id.home:
			this.finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	
}
