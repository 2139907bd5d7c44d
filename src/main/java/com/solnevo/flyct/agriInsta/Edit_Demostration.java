/*
 * Lets the user edit one stored demonstration record. onCreate fills the form from intent extras
 * and loads the crop list, the district list, and the talukas and places that belong to the
 * incoming district and taluka ids. It then sets up tap handlers. District, taluka, place and crop
 * are chosen from dialogs backed by parallel id and name lists. Choosing a district reloads the
 * talukas and blanks taluka and place, and choosing a taluka reloads the places and blanks place.
 * On Update a yes/no dialog asks for confirmation, then the form text and the selected ids
 * overwrite the row whose _id came in the intent, and the list screen is started.
 */
package com.solnevo.flyct.agriInsta;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.Crop;
import database.Demonstration;
import database.District;
import database.Place;
import database.SQLiteAdapter;
import database.SqlDbHelper;
import database.Taluka;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * All listeners share the screen state held in fields: the EditTexts show names, while the
 * sdistID, stalID, splaceID and scropID strings carry the ids that are written to the *_id
 * columns.
 */
public class Edit_Demostration extends AppCompatActivity {
	ImageView   Img_Logo;
	private SQLiteDatabase dataBase;
	private SqlDbHelper mHelper;

	private boolean isUpdate= true;
	private EditText ed_farmer_Name,ed_Contact,ed_Remark,ed_Product_used,ed_Qty_used,ed_Stage;
	private EditText ed_Dist,ed_Tal,ed_Place,ed_Crop;
	private EditText ed_period_From,ed_period_To;

	private Button btn_Update;

	SQLiteAdapter dbhandle;
	/**
	 * Last date chosen in either picker; both the From and the To listener overwrite these before
	 * formatting, so they hold only the most recent pick.
	 */
	private  int day,month,year;
	/**
	 * Today's date, used only as the starting position of the date picker dialog.
	 */
	private int mDay,mMonth,mYear;

	String fName,Contact,Period_from,Period_to,Dist,Tal,Place,Crop,Product,Qty,Stage,Remark,Record_Id;
	/**
	 * Ids of the current selection. They start as the intent's ids and change only when a picker
	 * entry is chosen, so a field left untouched keeps its incoming id.
	 */
	String sdistID,stalID,splaceID,scropID;
	String distName,talName,placeName,cropName;
	String distID,talID,placeID,cropID,prodID,prodName;
	String id;
	private ArrayList<Demonstration> ReportList = new ArrayList<Demonstration>();
	/**
	 * Each id list is filled in the same loop as its name list, so index i in one matches index i
	 * in the other, and a dialog's which position indexes both.
	 */
	ArrayList<String> dist_id_list = new ArrayList<String>();
	ArrayList<String> dist_name_list = new ArrayList<String>();
	ArrayList<String> tal_id_list = new ArrayList<String>();
	ArrayList<String> tal_name_list = new ArrayList<String>();
	ArrayList<String> place_id_list = new ArrayList<String>();
	ArrayList<String> place_name_list = new ArrayList<String>();
	ArrayList<String> crop_id_list = new ArrayList<String>();
	ArrayList<String> crop_name_list = new ArrayList<String>();



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit__demostration);
		Toolbar my_toolbar = (Toolbar) findViewById(R.id.app_action_bar);
		setSupportActionBar(my_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
		// Starts the home screen without finishing this one, so this edit screen stays on the back
		// stack.
		Img_Logo.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),Activity_Home.class);
				startActivity(intent);
			}

		});
		ed_period_From = (EditText) findViewById(R.id.ed_period_from);
		ed_period_To = (EditText) findViewById(R.id.ed_period_to);
		ed_farmer_Name= (EditText) findViewById(R.id.ed_far_name);
		ed_Contact = (EditText) findViewById(R.id.ed_contact);
		ed_Dist = (EditText) findViewById(R.id.ed_dist);
		ed_Tal = (EditText) findViewById(R.id.ed_tal);
		ed_Place = (EditText)findViewById(R.id.ed_place);
		ed_Crop = (EditText)findViewById(R.id.ed_crop);
		ed_Product_used = (EditText)findViewById(R.id.ed_product_used);
		ed_Qty_used = (EditText)findViewById(R.id.ed_qty_used);
		ed_Stage = (EditText)findViewById(R.id.ed_stage);
		ed_Remark = (EditText)findViewById(R.id.ed_remark);

		btn_Update = (Button) findViewById(R.id.btn_update);
		// Two database paths: dbhandle reads the lookup tables, with each use wrapped in
		// openToRead and close, while mHelper supplies the writable database used by the update.
		dbhandle = new SQLiteAdapter(getApplicationContext());
		mHelper = new SqlDbHelper(Edit_Demostration.this);


		final Intent intent = getIntent();
		// Concatenating with an empty string turns a missing extra into the four-character text
		// null instead of a null value.
		ed_period_From.setText("" + intent.getStringExtra("Demo_from_list"));
		ed_period_To.setText("" + intent.getStringExtra("Demo_periodto_list"));
		ed_farmer_Name.setText("" + intent.getStringExtra("Demo_farmer_list"));
		ed_Contact.setText("" + intent.getStringExtra("Demo_number_list"));
		ed_Dist.setText("" + intent.getStringExtra("dist_name_list"));
		ed_Tal.setText("" + intent.getStringExtra("tal_name_list"));
		ed_Place.setText("" + intent.getStringExtra("place_name_list"));
		ed_Crop.setText("" + intent.getStringExtra("crop_name_list"));
		ed_Product_used.setText("" + intent.getStringExtra("Demo_product_list"));
		ed_Qty_used.setText("" + intent.getStringExtra("Demo_qtyused_list"));
		ed_Stage.setText("" + intent.getStringExtra("Demo_stage_list"));
		ed_Remark.setText("" + intent.getStringExtra("Demo_remark_list"));

		// Ids arrive separately from the display names above. Only the ids feed the *_id columns,
		// so a name and its id stay paired only if both extras describe the same row.
		sdistID = intent.getStringExtra("dist_id_list");
		stalID = intent.getStringExtra("tal_id_list");
		splaceID = intent.getStringExtra("place_id_list");
		scropID =intent.getStringExtra("crop_id_list");

		Record_Id= intent.getStringExtra("Demo_id_list");

		// Crops do not depend on any other selection, so they are loaded once here and never
		// reloaded.
		dbhandle.openToRead();
		crop_id_list.clear();
		crop_name_list .clear();
		ArrayList<Crop> crop_list = dbhandle.retrieveAllCrop();
		System.out.println("####size" + crop_list.size());
		for (int i = 0; i < crop_list.size(); i++) {
			String name_id = crop_list.get(i).getCrop_id();
			String name = crop_list.get(i).getCrop_name();
			System.out.println("####customername" + name);
			crop_id_list.add(name_id);
			crop_name_list.add(name);
		}
		dbhandle.close();


		// One open connection serves the district, taluka and place queries before the single
		// close below.
		dbhandle.openToRead();
		dist_id_list.clear();
		dist_name_list.clear();
		ArrayList<District> dist_list = dbhandle.retrieveAllDistrict();
		System.out.println("####size" + dist_list.size());
		for (int i = 0; i < dist_list.size(); i++) {
			String name_id = dist_list.get(i).getDist_id();
			String name = dist_list.get(i).getDist_name();
			System.out.println("####customername" + name);
			dist_id_list.add(name_id);
			dist_name_list.add(name);
		}
		ArrayList<Taluka> talList = dbhandle.retrievePerticularTaluka(sdistID);
		for (int i = 0; i < talList.size(); i++) {
			tal_id_list.add(talList.get(i).getTaluka_id());
			tal_name_list.add(talList.get(i).getTaluka_name());
		}
		ArrayList<Place> placeList = dbhandle.retrievePerticularPlace(stalID);
		for (int i = 0; i < placeList.size(); i++) {
			place_id_list.add(placeList.get(i).getPlace_id());
			place_name_list.add(placeList.get(i).getPlace_name());
		}
		dbhandle.close();


		ed_period_From.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker always opens on today's date rather than on the date already in the
				// field.
				final Calendar c = Calendar.getInstance();
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH);
				mDay = c.get(Calendar.DAY_OF_MONTH);

				DatePickerDialog dpd = new DatePickerDialog(Edit_Demostration.this,
						new DatePickerDialog.OnDateSetListener() {

							@Override
							public void onDateSet(DatePicker view, int year,
												  int monthOfYear, int dayOfMonth) {

								Edit_Demostration.this.year= year;
								// DatePicker months are zero-based, hence the month + 1 below.
								// Month index 2 and day 5 give year-03-05.
								month = monthOfYear;
								day = dayOfMonth;
								// Day and month are zero-padded to two digits
								if (day > 9) {
									// Month is tested before the +1, so monthOfYear 8 gives "0"
									// then 9, which is 09, while monthOfYear 9 gives 10 with no
									// pad. Day 12 takes this branch, so a September 12 pick reads
									// year-09-12.
									ed_period_From.setText(new StringBuilder().append(Edit_Demostration.this.year).append("-").append(month < 9 ? "0" : "").append(month + 1)
											.append("-").append(day));

								} else {
									// Single-digit days take this branch: day 5 becomes 05.
									ed_period_From.setText(new StringBuilder().append(Edit_Demostration.this.year).append("-").append(month < 9 ? "0" : "").append(month + 1)
											.append("-").append("0" + day));

								}

							}
						}, mYear, mMonth, mDay);
				dpd.show();
			}
		});

		// Writes the same yyyy-MM-dd format into the To field, reusing the shared day, month and
		// year fields.
		ed_period_To.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				final Calendar c = Calendar.getInstance();
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH);
				mDay = c.get(Calendar.DAY_OF_MONTH);

				DatePickerDialog dpd = new DatePickerDialog(Edit_Demostration.this,
						new DatePickerDialog.OnDateSetListener() {

							@Override
							public void onDateSet(DatePicker view, int year,
												  int monthOfYear, int dayOfMonth) {

								Edit_Demostration.this.year= year;
								month = monthOfYear;
								day = dayOfMonth;
								if (day > 9) {
									ed_period_To.setText(new StringBuilder().append(Edit_Demostration.this.year).append("-").append(month < 9 ? "0" : "").append(month + 1)
											.append("-").append(day));

								} else {
									ed_period_To.setText(new StringBuilder().append(Edit_Demostration.this.year).append("-").append(month < 9 ? "0" : "").append(month + 1)
											.append("-").append("0" + day));

								}

							}
						}, mYear, mMonth, mDay);
				dpd.show();
			}
		});



		ed_Dist.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Clearing happens on the tap, before any choice is made. Closing the dialog
				// without choosing therefore leaves taluka and place blank with null ids, and
				// those nulls are what a later update stores.
				ed_Tal.setText("");
				ed_Place.setText("");
				stalID = null;
				splaceID = null;

				// The adapter wraps the live dist_name_list, and which is then used to index
				// dist_id_list in the same order.
				final ArrayAdapter<String> adapter = new ArrayAdapter<String>((getApplicationContext()), R.layout.dorpdowntext,
						dist_name_list);
				new AlertDialog.Builder(Edit_Demostration.this)
						.setTitle("Select District")
						.setAdapter(adapter,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
														final int which) {
										ed_Dist.setText(dist_name_list.get(which));
										sdistID = dist_id_list.get(which);

										dialog.dismiss();
										// Reload the talukas of the chosen district
										dbhandle.openToRead();
										// Cleared before the refill, because otherwise the new
										// district's talukas would be appended after the old ones
										// and the index pairing would still hold but the list
										// would mix districts.
										tal_id_list.clear();
										tal_name_list.clear();
										System.out.println("####distid===" + sdistID);
										ArrayList<Taluka> taluka_list = dbhandle.retrievePerticularTaluka(sdistID);
										System.out.println("####size" + taluka_list.size());
										for (int i = 0; i < taluka_list.size(); i++) {
											String name_id = taluka_list.get(i).getTaluka_id();
											String name = taluka_list.get(i).getTaluka_name();
											System.out.println("####customername" + name);
											tal_id_list.add(name_id);
											tal_name_list.add(name);
										}
										dbhandle.close();

									}
								}).create().show();
			}
		});

		ed_Tal.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String name = ed_Dist.getText().toString();
				// Only the district text is checked. The list shown is whatever the last district
				// load left in tal_name_list.
				if (name.equals("")) {
					Toast.makeText(getApplicationContext(),"First Select District...!!!", Toast.LENGTH_LONG).show();
			} else {
					// At start the taluka list holds the talukas of the district from the intent.
					final ArrayAdapter<String> adapter = new ArrayAdapter<String>((getApplicationContext()), R.layout.dorpdowntext,
							tal_name_list);
					new AlertDialog.Builder(Edit_Demostration.this)
							.setTitle("Select Taluka")
							.setAdapter(adapter,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												final int which) {

											ed_Tal.setText(tal_name_list.get(which));
											// A new taluka makes any chosen place invalid, so the
											// place text and id are reset before the places are
											// reloaded.
											ed_Place.setText("");
											splaceID = null;
											stalID = tal_id_list.get(which);

											dialog.dismiss();
											// Reload the places of the chosen taluka
											dbhandle.openToRead();
											place_id_list.clear();
											place_name_list.clear();
											System.out.println("####distid===" + stalID);
											ArrayList<Place> place_list = dbhandle.retrievePerticularPlace(stalID);
											System.out.println("####size" + place_list.size());
											for (int i = 0; i < place_list.size(); i++) {
												String name_id = place_list.get(i).getPlace_id();
												String name = place_list.get(i).getPlace_name();
												System.out.println("####customername" + name);
												place_id_list.add(name_id);
												place_name_list.add(name);
											}
											dbhandle.close();

										}
									}).create().show();
				}
			}
		});

		ed_Place.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same guard applies on the taluka text, which a district tap blanks, so after
				// re-picking a district a taluka must be chosen before places can open.
				String name = ed_Tal.getText().toString();
				if (name.equals("")) {
					Toast.makeText(getApplicationContext(),"First Select Taluka...!!!", Toast.LENGTH_LONG).show();
				} else {
					// At start the place list holds the places of the taluka from the intent.
					final ArrayAdapter<String> adapter = new ArrayAdapter<String>((getApplicationContext()), R.layout.dorpdowntext,
							place_name_list);
					new AlertDialog.Builder(Edit_Demostration.this)
							.setTitle("Select Place")
							.setAdapter(adapter,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												final int which) {
											ed_Place.setText(place_name_list.get(which));
											splaceID = place_id_list.get(which);
											dialog.dismiss();

										}
									}).create().show();
				}
			}
		});

		// Crop choice is independent, so no other field or id is reset here.
		ed_Crop.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				final ArrayAdapter<String> adapter = new ArrayAdapter<String>((getApplicationContext()), R.layout.dorpdowntext,
						crop_name_list);
				new AlertDialog.Builder(Edit_Demostration.this)
						.setTitle("Select Crop")
						.setAdapter(adapter,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											final int which) {
										ed_Crop.setText(crop_name_list.get(which));
										scropID = crop_id_list.get(which);
										dialog.dismiss();

									}
								}).create().show();

			}
		});


		// Saving always goes through the confirmation dialog below and never writes directly from
		// this click.
		btn_Update.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Update_Farmer_Report("Do you want to Update this record ?");
			}
		});

	}


	/**
	 * Shows a modal yes/no popup with Msg as its text. Only the Yes handler touches the database,
	 * reading every form field and selected id at the moment Yes is pressed.
	 */
	void Update_Farmer_Report(String Msg) {
		final Dialog dialog = new Dialog(Edit_Demostration.this);
		dialog.setTitle("Welcome");
		// Not cancelable, so back and outside taps do nothing and only Yes or No closes it.
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);
		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText(Msg + "");

		// The popup layout's close and cancel buttons are relabelled to act as Yes and No.
		Button mYesButton = (Button) dialog.findViewById(R.id.close);
		mYesButton.setText("Yes");
		Button mNoButton = (Button) dialog.findViewById(R.id.cancel);
		mNoButton.setText("No");
		mYesButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// A writable handle is opened on each confirmation and closed right after the
				// single update.
				dataBase = mHelper.getWritableDatabase();
				ContentValues values = new ContentValues();

				// The keys must match the demonstration table's column names. Display names are
				// stored as text next to their ids in the *_id columns.
				values.put("farmername", ed_farmer_Name.getText().toString());
				values.put("mobile", ed_Contact.getText().toString());
				values.put("remark", ed_Remark.getText().toString());
				values.put("periodfrom", ed_period_From.getText().toString());
				values.put("periodto", ed_period_To.getText().toString());
				values.put("farmerdist", ed_Dist.getText().toString());
				values.put("farmertal", ed_Tal.getText().toString());
				values.put("place", ed_Place.getText().toString());
				values.put("crop", ed_Crop.getText().toString());
				// These ids can be null after a district or taluka re-pick with no later choice;
				// ContentValues stores a null as SQL NULL in that column.
				values.put("farmerdist_id", sdistID);
				values.put("farmertal_id", stalID);
				values.put("place_id", splaceID);
				values.put("crop_id", scropID);
				values.put("prodused", ed_Product_used.getText().toString());
				values.put("qtyused", ed_Qty_used.getText().toString());
				values.put("stage", ed_Stage.getText().toString());


				System.out.println("");

				// Only the row whose _id equals the intent's record id changes. If no row matches,
				// SQLite writes nothing and the flow below continues the same way.
				dataBase.update("demonstration",values ,"_id=?",new String[]{String.valueOf(Record_Id)});
				dataBase.close();

				// finish does not stop this handler, so the list screen is still started and the
				// dialog still dismissed after it.
				finish();

				startActivity(new Intent(Edit_Demostration.this, Activity_Demonstration.class));


				// The dialog is dismissed while the finishing activity's window still exists.
				dialog.dismiss();

			}
		});

		// Closes the popup only, so the form keeps its edits and can be saved later.
		mNoButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();

			}
		});
		dialog.show();
	}






}
