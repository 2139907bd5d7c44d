/*
 * Shows a previously rejected farmer report for editing, prefilled from the launching Intent's
 * extras, and posts the edited report back to the server. District, taluka and place are picked in
 * a cascade: choosing a district reloads talukas from the local SQLite store, and choosing a
 * taluka reloads places. Each choice clears the fields below it. The chosen ids, not the shown
 * names, are kept in sfdistID, sftalID, sfplaceID and scropID, and those ids are what get sent.
 * The Update button needs a non-empty remark, asks for confirmation, then Daily_Farmer_Report
 * posts every field through Volley. Its listeners close the shared progress dialog and show a
 * result popup, and on success the user returns to the screen named by the "Back" extra.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Crop_Adapter;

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
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.Crop;
import database.District;
import database.Place;
import database.SQLiteAdapter;
import database.Taluka;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single screen that owns all form state in instance fields, so the click listeners, dialogs and
 * Volley callbacks read and write the same values without passing them around.
 */
public class Edit_Rejected_Farmer_Report extends AppCompatActivity {
	/**
	 * Name through Remark hold the display values from the Intent. Id is the farmer record id,
	 * later sent to the server as ptr_did.
	 */
	String Name,Number,District,Taluka,Place,Crop,Ace,Date,Remark,Id;
	EditText ed_Product_used,ed_Qty_used,ed_Stage;
	EditText ed_scheme, ed_target,ed_achievement;
	/**
	 * Seeded from Intent extras in onCreate, then overwritten from the edit fields when Update is
	 * pressed, so the fields' current text is what gets sent.
	 */
	String Farmer_pused,Farmer_qused,Farmer_stage,Farmer_schemename,Farmer_target,Farmer_acheivement;
	/**
	 * F_Scheme, F_Target and F_Acheivement are filled only in the Update handler and go out as
	 * scheme_name, target and acheivement.
	 */
	String F_Scheme,F_Target,F_Acheivement,FinalTotal;
	String exp_Bus,exp_Fuel,exp_Jeep,exp_Rail,exp_da,exp_other,exp_total;
	CheckBox Chk_Demostration,Chk_Field_Promotion;
	LinearLayout Linear_Demostration,Linear_Fieldpromotion;
	/**
	 * Last value of the server's Sucess field, set by the Volley success listener before it is
	 * compared with the success sentence.
	 */
	String Result="";
	ImageView Img_Logo;
	JSONObject JObj=null,JObj1=null,JObj2=null,JObj3=null,JObj4=null;
	NetworkUtils networkUtils;
	/**
	 * mYear, mMonth and mDay give the date picker's starting date (today); year, month and day
	 * hold the picked values.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	private int year,month,day;
	private EditText ed_farmer_Name, ed_farmer_Place,ed_farmer_No,ed_farmer_Dist,ed_farmer_Tal,ed_farmer_Crop,ed_farmer_Acarage,ed_farmer_Date,ed_farmer_Remark,ed_farmer_followupstatus;
	Button Btn_Update;
	private Spinner emp_NF,farmer_NF;
	String followupstatus;
	/**
	 * One progress dialog shared by the request code and its listeners; each listener checks
	 * isShowing before dismissing it.
	 */
	private ProgressDialog pDialog;
	/**
	 * The three follow-up codes offered by the status dialog; a pick writes the chosen code into
	 * the read-only status field.
	 */
	ArrayList<String> followup_status_list=new ArrayList<String>();
	/**
	 * Dwr_Id is the report id passed back to the "Back" activity on success. D_CURRENTDATE is
	 * today as yyyy-MM-dd, taken once in onCreate and sent as ptr_tdate.
	 */
	String id,Dwr_Id,emp_Id,D_CURRENTDATE;
	ListView listView;
	/**
	 * Each id list runs parallel to its name list: the dialog shows names, and the clicked index
	 * picks the id at the same position. Both lists must be cleared and filled together or the
	 * indexes drift apart.
	 */
	ArrayList<String> dist_id_list=new ArrayList<String>();
	ArrayList<String> dist_name_list=new ArrayList<String>();
	ArrayList<String> tal_id_list=new ArrayList<String>();
	ArrayList<String> tal_name_list=new ArrayList<String>();
	ArrayList<String> place_id_list=new ArrayList<String>();
	ArrayList<String> place_name_list=new ArrayList<String>();

	ArrayList<String> crop_id_list=new ArrayList<String>();
	ArrayList<String> crop_name_list=new ArrayList<String>();

	Dialog dialog;
	ArrayList<String> crop_id_list1=new ArrayList<String>();
	ArrayList<String> crop_name_list1=new ArrayList<String>();
	SQLiteAdapter dbhelper,dbhandle;
	Crop_Adapter crop_adapter;
	String farmer_Name,farmer_Place,farmer_No,farmer_Dist,farmer_Tal,farmer_Crop,farmer_Acarage,farmer_Date,farmer_Remark,farmer_Nf;
	/**
	 * Ids of the current district, taluka, place and crop. They start from the "*1" Intent extras
	 * and change only through the picker dialogs, or are nulled when a parent level changes.
	 */
	String sfdistID,sdtalID,sftalID,sfplaceID,scropID;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit__rejected__farmer__report);

		Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		// One SQLiteAdapter is reused for every lookup, and each query is wrapped in an
		// openToRead/close pair.
		dbhandle=new SQLiteAdapter(getApplicationContext());

		networkUtils=new NetworkUtils();

		// Today's date is formatted once here, so a screen left open past midnight still sends the
		// date it was opened on.
		Calendar c=Calendar.getInstance();
		SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
		D_CURRENTDATE = dfs.format(c.getTime());

		Img_Logo=(ImageView)findViewById(R.id.imageView_appicon);
		Img_Logo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in=new Intent(getApplicationContext(),Activity_Home.class);
				startActivity(in);

			}
		});

		System.out.println("####id======"+Id);


		// The crop list is loaded from the local database once, before the crop field's click
		// listener can use crop_id_list and crop_name_list.
		dbhandle.openToRead();

		crop_id_list.clear();
		crop_name_list.clear();

		ArrayList<Crop> list = dbhandle.retrieveAllCrop();
		System.out.println("####size"+list.size());
		for (int i = 0; i < list.size(); i++) {
			String crop_id=list.get(i).getCrop_id();
			String crop_name=list.get(i).getCrop_name();
			System.out.println("####customername"+crop_name);
			crop_id_list.add(crop_id);
			crop_name_list.add(crop_name);

		}
		dbhandle.close();



		followup_status_list.add("NF");
		followup_status_list.add("NI");
		followup_status_list.add("EC");

		Chk_Demostration=(CheckBox)findViewById(R.id.Chk_Demostration);
		Chk_Field_Promotion=(CheckBox)findViewById(R.id.Chk_Field_Promotion);
		Linear_Demostration=(LinearLayout)findViewById(R.id.Linear_Demostration);
		Linear_Fieldpromotion=(LinearLayout)findViewById(R.id.Linear_Fieldpromotion);
		ed_Product_used=(EditText)findViewById(R.id.ed_product_used);
		ed_Qty_used=(EditText)findViewById(R.id.ed_qty_used);
		ed_Stage=(EditText)findViewById(R.id.ed_stage);
		ed_scheme=(EditText)findViewById(R.id.ed_scheme);
		ed_target=(EditText)findViewById(R.id.ed_target);
		ed_achievement=(EditText)findViewById(R.id.ed_achievement);
		// Each checkbox only shows or hides its section; the section fields keep their text and
		// are still read and sent on Update whatever their visibility.
		Chk_Demostration.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Chk_Demostration.isChecked())
				{
					Linear_Demostration.setVisibility(View.VISIBLE);
				}
				else
				{
					Linear_Demostration.setVisibility(View.GONE);
				}
			}
		});
		Chk_Field_Promotion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Chk_Field_Promotion.isChecked())
				{
					Linear_Fieldpromotion.setVisibility(View.VISIBLE);
				}
				else
				{
					Linear_Fieldpromotion.setVisibility(View.GONE);
				}
			}
		});
		Btn_Update=(Button)findViewById(R.id.Btn_Update);
		ed_farmer_Name=(EditText)findViewById(R.id.ed_farmer_name);
		ed_farmer_followupstatus=(EditText)findViewById(R.id.ed_farmer_followupstatus);
		ed_farmer_No=(EditText)findViewById(R.id.ed_farmer_no);
		ed_farmer_Dist=(EditText)findViewById(R.id.ed_farmer_dist);
		ed_farmer_Tal=(EditText)findViewById(R.id.ed_farmer_tal);
		ed_farmer_Place=(EditText)findViewById(R.id.ed_farmer_place);
		ed_farmer_Crop=(EditText)findViewById(R.id.ed_farmer_crop);
		farmer_NF=(Spinner)findViewById(R.id.spin_farmer_nf_pr_ni);
		ed_farmer_Acarage=(EditText)findViewById(R.id.ed_farmer_acarege);
		ed_farmer_Date=(EditText)findViewById(R.id.ed_farmer_date);
		ed_farmer_Remark=(EditText)findViewById(R.id.ed_farmer_remark);
		// TYPE_NULL keeps the keyboard away from the status field, so its value can change only
		// through the follow-up status dialog.
		ed_farmer_followupstatus.setInputType(InputType.TYPE_NULL);
		// Extras ending in "1" carry ids (district, taluka, place, crop); the matching extras
		// without the suffix carry the names shown in the fields.
		Intent in=getIntent();
		Id=in.getStringExtra("Farmer_Id");
		Dwr_Id=in.getStringExtra("Id");
		sfdistID=in.getStringExtra("Farmer_district1");
		sftalID=in.getStringExtra("Farmer_taluka1");
		sfplaceID=in.getStringExtra("Farmer_place1");
		scropID=in.getStringExtra("Farmer_crop1");
		Name=in.getStringExtra("Farmer_name");
		followupstatus=in.getStringExtra("Farmer_nf");
		Number=in.getStringExtra("Farmer_mobileno");
		District=in.getStringExtra("Farmer_district");
		Taluka=in.getStringExtra("Farmer_taluka");
		Place=in.getStringExtra("Farmer_place");
		Crop=in.getStringExtra("Farmer_crop");
		Ace=in.getStringExtra("Farmer_ace");
		Date=in.getStringExtra("Farmer_date");
		Remark=in.getStringExtra("Farmer_remark");


		Farmer_pused=in.getStringExtra("Farmer_pused");
		Farmer_qused=in.getStringExtra("Farmer_qused");
		Farmer_stage=in.getStringExtra("Farmer_stage");
		Farmer_schemename=in.getStringExtra("Farmer_schemename");
		Farmer_target=in.getStringExtra("Farmer_target");
		Farmer_acheivement=in.getStringExtra("Farmer_acheivement");

		// The fields are prefilled with the Intent values so an unchanged form resubmits the
		// original report apart from what the user edits.
		ed_farmer_Name.setText(Name);
		ed_farmer_followupstatus.setText(followupstatus);
		ed_farmer_No.setText(Number);
		ed_farmer_Dist.setText(District);
		ed_farmer_Tal.setText(Taluka);
		ed_farmer_Place.setText(Place);
		ed_farmer_Crop.setText(Crop);
		ed_farmer_Acarage.setText(Ace);
		ed_farmer_Date.setText(Date);
		ed_farmer_Remark.setText(Remark);
		ed_Product_used.setText(Farmer_pused);
		ed_Qty_used.setText(Farmer_qused);
		ed_Stage.setText(Farmer_stage);
		ed_scheme.setText(Farmer_schemename);
		ed_target.setText(Farmer_target);
		ed_achievement.setText(Farmer_acheivement);

		ed_farmer_Date.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The picker always opens on today, not on the date already in the field.
				final Calendar c = Calendar.getInstance();
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH);
				mDay = c.get(Calendar.DAY_OF_MONTH);
				new DatePickerDialog(Edit_Rejected_Farmer_Report.this, new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int selectedYear,
										  int monthOfYear, int dayOfMonth) {

						year = selectedYear;
						month = monthOfYear;
						day = dayOfMonth;

						// pad single-digit days with a leading zero
						if (day > 9) {
							ed_farmer_Date.setText(new StringBuilder().append(year)
									.append("-").append(month < 9 ? "0" : "").append(month + 1)
									.append("-").append(day));
						} else {
							ed_farmer_Date.setText(new StringBuilder().append(year)
									.append("-").append(month < 9 ? "0" : "").append(month + 1)
									.append("-").append("0" + day));
						}

					}
				},mYear,  mMonth, mDay ).show();

			}
		});



		ed_farmer_Dist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taluka, place and their ids are cleared before the dialog even opens, so
				// dismissing the district dialog without a pick still leaves those fields empty.
				ed_farmer_Tal.setText("");
				ed_farmer_Place.setText("");
				sftalID=null;
				sfplaceID=null;

				ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
						getApplicationContext(), R.layout.dorpdowntext, dist_name_list );
				new android.app.AlertDialog.Builder(Edit_Rejected_Farmer_Report.this).setTitle("Select District").setAdapter(
						dataAdapter, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								ed_farmer_Dist.setText(dist_name_list.get(which));
								// The clicked index maps straight into dist_id_list, relying on
								// the two district lists being built in the same loop.
								sfdistID=dist_id_list.get(which);
								dialog.dismiss();
								// Talukas are reloaded for the new district right after the pick,
								// so the taluka dialog opened next shows only that district's
								// talukas.
								dbhandle.openToRead();

								tal_id_list.clear();
								tal_name_list.clear();
								System.out.println("####distid==="+sfdistID);

								ArrayList<Taluka> list = dbhandle.retrievePerticularTaluka(sfdistID);
								System.out.println("####size" + list.size());
								for (int i = 0; i < list.size(); i++) {
									String taluka_id = list.get(i).getTaluka_id();
									String taluka_name = list.get(i).getTaluka_name();
									System.out.println("####customername" + taluka_name);
									tal_id_list.add(taluka_id);
									tal_name_list.add(taluka_name);

								}
								dbhandle.close();


							}
						}).create().show();
			}
		});

		ed_farmer_followupstatus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
						getApplicationContext(), R.layout.dorpdowntext, followup_status_list );
				new android.app.AlertDialog.Builder(Edit_Rejected_Farmer_Report.this).setTitle("Select Followup Status").setAdapter(
						dataAdapter, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								ed_farmer_followupstatus.setText(followup_status_list.get(which));
							}
						}).create().show();
			}
		});


		ed_farmer_Tal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// An empty district text blocks the taluka dialog. A prefilled district passes
				// this check because its talukas were loaded in onCreate.
				if (ed_farmer_Dist.getText().toString().equals("")){
					Toast.makeText(getApplicationContext(), "First Select District...!!!", Toast.LENGTH_LONG).show();
				}

				else{
					ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
							getApplicationContext(), R.layout.dorpdowntext, tal_name_list );
					new android.app.AlertDialog.Builder(Edit_Rejected_Farmer_Report.this).setTitle("Select Taluka").setAdapter(
							dataAdapter, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									ed_farmer_Tal.setText(tal_name_list.get(which));
									// A new taluka invalidates the earlier place, so the place
									// text and sfplaceID are reset before the place list is
									// rebuilt for sftalID.
									ed_farmer_Place.setText("");
									sfplaceID=null;
									sftalID=tal_id_list.get(which);
									dialog.dismiss();
									dbhandle.openToRead();

									place_id_list.clear();
									place_name_list.clear();
									System.out.println("####distid==="+sdtalID);

									ArrayList<Place> list = dbhandle.retrievePerticularPlace(sftalID);
									System.out.println("####size" + list.size());
									for (int i = 0; i < list.size(); i++) {
										String place_id = list.get(i).getPlace_id();
										String place_name = list.get(i).getPlace_name();
										System.out.println("####customername" + place_name);
										place_id_list.add(place_id);
										place_name_list.add(place_name);
									}

									dbhandle.close();

								}
							}).create().show();
				}}
		});

		ed_farmer_Place.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The place dialog needs a taluka name in the field; the place lists come from the
				// last taluka pick or from the load in onCreate.
				if (ed_farmer_Tal.getText().toString().equals("")){
					Toast.makeText(getApplicationContext(), "First Select Taluka...!!!", Toast.LENGTH_LONG).show();
				}

				else{
					ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
							getApplicationContext(), R.layout.dorpdowntext, place_name_list );
					new android.app.AlertDialog.Builder(Edit_Rejected_Farmer_Report.this).setTitle("Select Place").setAdapter(
							dataAdapter, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									ed_farmer_Place.setText(place_name_list.get(which));
									sfplaceID=place_id_list.get(which);
									dialog.dismiss();
								}
							}).create().show();
				}}
		});

		ed_farmer_Crop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
						getApplicationContext(), R.layout.dorpdowntext, crop_name_list );
				new android.app.AlertDialog.Builder(Edit_Rejected_Farmer_Report.this).setTitle("Select Crop").setAdapter(
						dataAdapter, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								ed_farmer_Crop.setText(crop_name_list.get(which));
								// Only scropID is sent to the server as ptr_crop; the crop name in
								// the field is for display.
								scropID=crop_id_list.get(which);
								dialog.dismiss();
							}
						}).create().show();

			}
		});

		// Districts are loaded here, along with the talukas of the prefilled district and the
		// places of the prefilled taluka. This lets the taluka and place dialogs work straight
		// away without picking the district again.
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
		// These lists are filled from the "*1" id extras and were not cleared first; they are safe
		// only because nothing has filled them yet at this point in onCreate.
		ArrayList<Taluka> tList = dbhandle.retrievePerticularTaluka(sfdistID);
		for (int i = 0; i < tList.size(); i++) {
			tal_id_list.add(tList.get(i).getTaluka_id());
			tal_name_list.add(tList.get(i).getTaluka_name());
		}
		ArrayList<Place> pList = dbhandle.retrievePerticularPlace(sftalID);
		for (int i = 0; i < pList.size(); i++) {
			place_id_list.add(pList.get(i).getPlace_id());
			place_name_list.add(pList.get(i).getPlace_name());
		}
		dbhandle.close();



		Btn_Update.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Every value is trimmed, so a remark of only spaces counts as empty in the check
				// below.
				farmer_Name=ed_farmer_Name.getText().toString().trim();
				farmer_Place=ed_farmer_Place.getText().toString().trim();
				farmer_No=ed_farmer_No.getText().toString().trim();
				farmer_Dist=ed_farmer_Dist.getText().toString().trim();
				farmer_Tal=ed_farmer_Tal.getText().toString().trim();
				farmer_Crop=ed_farmer_Crop.getText().toString().trim();
				farmer_Acarage=ed_farmer_Acarage.getText().toString().trim();
				farmer_Nf=ed_farmer_followupstatus.getText().toString().trim();
				farmer_Date=ed_farmer_Date.getText().toString().trim();
				farmer_Remark=ed_farmer_Remark.getText().toString().trim();

				Farmer_pused=ed_Product_used.getText().toString().trim();
				Farmer_qused=ed_Qty_used.getText().toString().trim();
				Farmer_stage=ed_Stage.getText().toString().trim();

				F_Scheme=ed_scheme.getText().toString().trim();
				F_Target=ed_target.getText().toString().trim();
				F_Acheivement=ed_achievement.getText().toString().trim();





				// The remark is the only field checked before sending; a non-empty remark leads to
				// the confirmation popup, an empty one to a warning.
				if (!farmer_Remark.equals("")){

					Update_Farmer_Report("Do you want to Update this record ?");
				}

				else{
					alertMessage21("Enter Farmer Remark...!!!");
				}

			}
		});

	}

	/**
	 * Confirmation popup on the shared popup_window layout, with its two buttons relabelled Yes
	 * and No. Yes starts the Volley upload and then closes the popup; No only closes it.
	 */
	void Update_Farmer_Report(String msg) {
		final Dialog dialog = new Dialog(this);
		dialog.setTitle("Welcome");
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);

		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText("" + msg);




		Button dialogButton = (Button) dialog.findViewById(R.id.close);
		dialogButton.setText("Yes");

		Button dialogButton1 = (Button) dialog.findViewById(R.id.cancel);
		dialogButton1.setText("No");
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Daily_Farmer_Report();

				dialog.dismiss();
			}
		});

		dialogButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Success popup with one visible button. Its click builds an Intent from the class name in the
	 * "Back" extra of the Intent that opened this screen, hands over Dwr_Id as "Id", and finishes
	 * this activity.
	 */
	void alertFarmerLogin(String msg) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);

		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText("" + msg);
		Button dialogButton = (Button) dialog.findViewById(R.id.close);
		Button dialogButton1 = (Button) dialog.findViewById(R.id.cancel);
		dialogButton1.setVisibility(View.GONE);
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// setClassName takes the target as a string, so the "Back" extra must hold a fully
				// qualified activity class name.
				Intent in = new Intent().setClassName(Edit_Rejected_Farmer_Report.this, getIntent().getStringExtra("Back"));
				in.putExtra("Id", Dwr_Id);
				System.out.println("####id======="+Dwr_Id);
				startActivity(in);
				finish();
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Failure popup whose only visible button just closes it, leaving the form as it was so the
	 * user can retry.
	 */
	void alertFarmerNotLogin(String msg) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);

		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText("" + msg);
		Button dialogButton = (Button) dialog.findViewById(R.id.close);
		Button dialogButton1 = (Button) dialog.findViewById(R.id.cancel);
		dialogButton1.setVisibility(View.GONE);
		// if button is clicked, close the custom dialog
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}



	/**
	 * The toolbar's up arrow, enabled in onCreate, closes this screen; other items go to the
	 * default handling.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

			case android.R.id.home:
				finish();
		}

		return super.onOptionsItemSelected(item);
	}




	/**
	 * AsyncTask version of the upload, built on NetworkUtils and a name/value list. Unlike
	 * Daily_Farmer_Report it does not send scheme_name, target or acheivement.
	 */
	public class Update_Farmer_Record extends AsyncTask<String, Void, Void> {
		/**
		 * Stays empty unless the response parses and has a Sucess field, so any network or parse
		 * failure ends in the failure popup.
		 */
		String success ="";
		JSONObject data,sendData;

		String status = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog
			pDialog = new ProgressDialog(Edit_Rejected_Farmer_Report.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... args) {
			ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

			try {


				params.add(new BasicNameValuePair("ptr_fname", farmer_Name));
				params.add(new BasicNameValuePair("ptr_mob", farmer_No));
				params.add(new BasicNameValuePair("ptr_crop", scropID));
				params.add(new BasicNameValuePair("ptr_ace", farmer_Acarage));
				params.add(new BasicNameValuePair("ptr_nf", farmer_Nf));
				params.add(new BasicNameValuePair("follow_up_date", farmer_Date));
				params.add(new BasicNameValuePair("ptr_tdate", D_CURRENTDATE));
				params.add(new BasicNameValuePair("ptr_r", farmer_Remark));
				params.add(new BasicNameValuePair("ptr_fplace", sfplaceID));
				params.add(new BasicNameValuePair("ptr_ftaluka", sftalID));
				params.add(new BasicNameValuePair("ptr_fdis", sfdistID));
				params.add(new BasicNameValuePair("ptr_did", Id));


				params.add(new BasicNameValuePair("product_used", Farmer_pused));
				params.add(new BasicNameValuePair("quentity_used", Farmer_qused));
				params.add(new BasicNameValuePair("stage", Farmer_stage));

			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				Log.i("", "##"+params.toString());
				// The request blocks on the background thread; the response text is then parsed as
				// a JSON object.
				String responce = networkUtils.getNormalResponce(
						"https://farmservice.example/web_services/sale_officer/update_rejected_ptr_farmer.php?", params);
				Log.i("##", "##"+responce);
				data = new JSONObject(responce);

				// The key is read exactly as "Sucess"; a response without it throws, is caught
				// below, and leaves success empty.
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
			// Dismiss the progress dialog

			if (pDialog.isShowing())
				pDialog.dismiss();
			System.out.println("## status:" + status);

			// Success is matched against the server's exact sentence, so any change in its wording
			// or spelling counts as failure.
			if (success.equals("One Record sucessfully insereted.")) {
				alertFarmerLogin("Farmer Record Updated Successfully!");

			}
			else{
				alertFarmerNotLogin("Farmer Record Is Not Updated");
			}

		}
	}

	/**
	 * The upload used by the Yes button. It shows the progress dialog, sends all fields including
	 * scheme, target and achievement as a POST, and lets the two listeners below close the dialog
	 * and report the result.
	 */
	private void Daily_Farmer_Report() {

		pDialog = new ProgressDialog(Edit_Rejected_Farmer_Report.this);
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();
		// The keys must match the server's parameter names exactly, including their spelling. The
		// same keys and values are used by the AsyncTask path.
		Map<String, String> params = new HashMap<String, String>();

		params.put("ptr_fname", farmer_Name);
		params.put("ptr_mob", farmer_No);
		params.put("ptr_crop", scropID);
		params.put("ptr_ace", farmer_Acarage);
		params.put("ptr_nf", farmer_Nf);
		params.put("follow_up_date", farmer_Date);
		params.put("ptr_tdate", D_CURRENTDATE);
		params.put("ptr_r", farmer_Remark);
		params.put("ptr_fplace", sfplaceID);
		params.put("ptr_ftaluka", sftalID);
		params.put("ptr_fdis", sfdistID);
		params.put("ptr_did", Id);

		params.put("product_used", Farmer_pused);
		params.put("quentity_used", Farmer_qused);
		params.put("stage", Farmer_stage);
		params.put("scheme_name", F_Scheme);
		params.put("target", F_Target);
		params.put("acheivement", F_Acheivement);


		// The success listener is typed JSONObject, so CustomRequest hands it a parsed JSON object
		// rather than raw text.
		CustomRequest jr = new CustomRequest(Request.Method.POST,
				"https://farmservice.example/web_services/sale_officer/update_rejected_ptr_farmer.php?", params,
				createRequestSuccessListener_Daily_Expenses_Report(),
				createRequestErrorListener_Daily_Expenses_Report());

		// The request goes on the app-wide Volley queue from AppController; Volley delivers both
		// callbacks on the main thread, so they can touch the dialogs directly.
		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

		requestQueue.add(jr);
	}

	/**
	 * Any Volley error, network or HTTP, is logged, then the progress dialog is closed and the
	 * failure popup shown.
	 */
	private Response.ErrorListener createRequestErrorListener_Daily_Expenses_Report() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {



				Log.i("##", "##"+error.toString());


				if (pDialog.isShowing())
					pDialog.dismiss();
				alertFarmerNotLogin("Farmer Record Is Not Updated");
			}
		};
	}

	/**
	 * Success only means the server answered with JSON; the record counts as updated only when its
	 * Sucess field equals the expected sentence.
	 */
	private Response.Listener<JSONObject> createRequestSuccessListener_Daily_Expenses_Report() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				if (pDialog.isShowing())
					pDialog.dismiss();
				Log.i("##", "##"+response.toString());
				try {

					// getString throws JSONException when Sucess is missing, and the catch below
					// turns that into the failure popup.
					Result = response.getString("Sucess");

                    if (Result.equals("One Record sucessfully insereted.")) {
                        alertFarmerLogin("Farmer Record Updated Successfully!");
                    }
                    else{
                        alertFarmerNotLogin("Farmer Record Is Not Updated");
                    }

				} catch (JSONException e) {
					e.printStackTrace();
					alertFarmerNotLogin("Farmer Record Is Not Updated");



				}
			}
		};
	}


	/**
	 * Plain warning popup with one visible button, used when the remark is empty; closing it
	 * leaves the form unchanged.
	 */
	void alertMessage21(String msg) {
		final Dialog dialog = new Dialog(this);
		dialog.setTitle("Welcome");
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);

		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText("" + msg);
		Button dialogButton = (Button) dialog.findViewById(R.id.close);
		Button dialogButton1 = (Button) dialog.findViewById(R.id.cancel);
		dialogButton1.setVisibility(View.GONE);
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				dialog.dismiss();
			}
		});

		dialog.show();
	}


}
