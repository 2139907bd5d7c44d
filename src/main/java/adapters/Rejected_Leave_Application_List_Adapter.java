/*
 * Binds rejected leave applications to list rows that show a serial number and a leave date, each
 * with underlined View and Remark links. View stores the row's leave id in dwrid, opens a dialog
 * and posts that id to load the leave's date ranges into the dialog's ListView through
 * Employee_View_Leave_Report_Adapter1. Remark stores the id in fk_dwr_id, opens an AlertDialog and
 * posts it to load verifier rows through Remark_Adapter1. Each request method reads fields that
 * its click handler assigns first. All requests share one pDialog field. A resubmit path posts
 * dwrid and reopens the list screen when the server answers with the status "Verify".
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solnevo.flyct.agriInsta.AppController;
import com.solnevo.flyct.agriInsta.R;
import com.solnevo.flyct.agriInsta.Rejected_Leave_Application_List;

import config.CustomRequest;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Rejected_Leave_Application_List_Adapter extends BaseAdapter {
	private Activity activity;
	SQLiteAdapter dbhandle;
	/**
	 * Parallel lists indexed by row position; getCount uses the size of sr_Id_list, so
	 * Leave_Id_List and Leave_Date_List must be at least that long or getView throws on the last
	 * rows.
	 */
	private ArrayList<String> sr_Id_list;
	private ArrayList<String> Leave_Id_List;
	private ArrayList<String> Leave_Date_List;
	private ArrayList<String> Leave_Reason_List;
	private ArrayList<String> Leave_amstatus_List;
	private ArrayList<String> Leave_sostatus_List;
	private ArrayList<String> Leave_Status_List;
	private LayoutInflater inflater = null;
	ListView list, listView;
	/**
	 * Rewritten on every getView call from the local user table; they hold the last stored user's
	 * values.
	 */
	String emp_id, Designation;
	Employee_View_Leave_Report_Adapter1 dealer_view_adapter;
	/**
	 * Row data for the remark dialog, replaced with new lists on every remark request.
	 */
	ArrayList<String> Verify_id_list3 = new ArrayList<String>();
	ArrayList<String> Emp_id_list3 = new ArrayList<String>();
	ArrayList<String> Emp_name_list3 = new ArrayList<String>();
	ArrayList<String> Emp_remark_list3 = new ArrayList<String>();
	ArrayList<String> Verify_Status_list3 = new ArrayList<String>();
	Remark_Adapter1 adapter;
	Dialog dialog;
	TextView Txt_date,Txt_Time,txt;

	/**
	 * Date ranges for the View dialog, replaced with new lists on every View request.
	 */
	ArrayList<String> Leave_Id_List1 = new ArrayList<String>();
	ArrayList<String> Leave_from_List = new ArrayList<String>();
	ArrayList<String> Leave_to_List = new ArrayList<String>();
	Button Btn_ok,Btn_submit;
	/**
	 * Shared by every request; each request replaces it, and every listener dismisses whatever
	 * dialog it refers to when the response arrives.
	 */
	private ProgressDialog pDialog;
	/**
	 * Leave ids captured by the View and Remark clicks, read later by the request builders.
	 */
	String dwrid,fk_dwr_id;

	public Rejected_Leave_Application_List_Adapter(Activity activity,
			ArrayList<String> sr_Id_list, ArrayList<String> Leave_Id_List,
			ArrayList<String> Leave_Date_List,
			ArrayList<String> Leave_Reason_List,
			ArrayList<String> Leave_amstatus_List,
			ArrayList<String> Leave_sostatus_List,
			ArrayList<String> Leave_Status_List) {
		this.activity = activity;
		this.sr_Id_list = sr_Id_list;
		this.Leave_Id_List = Leave_Id_List;
		this.Leave_Date_List = Leave_Date_List;
		this.Leave_Reason_List = Leave_Reason_List;
		this.Leave_amstatus_List = Leave_amstatus_List;
		this.Leave_sostatus_List = Leave_sostatus_List;
		this.Leave_Status_List = Leave_Status_List;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		return sr_Id_list.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Queries every stored user on each row bind; with no users, emp_id and Designation keep their
	 * earlier values, which start as null.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		dbhandle = new SQLiteAdapter(activity);
		dbhandle.openToRead();
		ArrayList<User> data2 = dbhandle.retrieveAllUser();

		for (int i = 0; i < data2.size(); i++) {
			emp_id = data2.get(i).getCust_id();
			System.out.println("####Employee_Id==" + emp_id);
			Designation = data2.get(i).getDesignation();
			System.out.println("####Designation===" + Designation);
		}
		dbhandle.close();

		// Recycled rows keep their inflated layout; only a null convertView is inflated anew.
		View vi = convertView;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.rejected_leave_list, null);

		}
		SpannableString ed = new SpannableString("Remark");
		ed.setSpan(new UnderlineSpan(), 0, ed.length(), 51);

		SpannableString k = new SpannableString("View");
		k.setSpan(new UnderlineSpan(), 0, k.length(), 51);
		TextView txt_sr = (TextView) vi.findViewById(R.id.txt_sr);
		TextView txt_fromdt = (TextView) vi.findViewById(R.id.txt_fromdate);
		TextView txt_todt = (TextView) vi.findViewById(R.id.txt_todate);
		// Only one date per row is shown, taken from Leave_Date_List.
		txt_todt.setVisibility(View.GONE);
		TextView btn_view = (TextView) vi.findViewById(R.id.btn_view);
		TextView btn_remark = (TextView) vi.findViewById(R.id.btn_remark);
		btn_remark.setText(ed);
		btn_view.setText(k);

		txt_sr.setText(""+sr_Id_list.get(position));
		txt_fromdt.setText("" + Leave_Date_List.get(position));
		btn_view.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Must be set before makeJsonGETCustomer, which sends dwrid as lt_id.
				dwrid = Leave_Id_List.get(position);
				final Dialog dialog = new Dialog(activity);
				dialog.setContentView(R.layout.popup_submit_rejected_leave);
				dialog.setTitle("");

				txt= (TextView) dialog.findViewById(R.id.txt);
				// Assigned to the field so the asynchronous success listener can attach its
				// adapter to this dialog's list.
				listView = (ListView) dialog.findViewById(R.id.listView);
				Btn_ok = (Button) dialog.findViewById(R.id.Btn_ok);
				Btn_submit = (Button) dialog.findViewById(R.id.Btn_submit);
				// The button is hidden, but its listener resubmits the leave with the current
				// dwrid.
				Btn_submit.setVisibility(View.GONE);
				Btn_submit.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						Submit_Rejected_Leave_Report();
					}
				});
				// The request is queued before the dialog is shown; its response is delivered
				// later, after the dialog is visible.
				makeJsonGETCustomer();

				Btn_ok.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						dialog.dismiss();
					}
				});

				dialog.show();

			}
		});

		btn_remark.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Must be set before makeJsonGETCustomer3, which sends it as fk_leave_id.
				fk_dwr_id = Leave_Id_List.get(position);
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setView(R.layout.show_leave);
				dialog = builder.create();
				// An AlertDialog built with setView(layout) creates its content only when shown,
				// so the findViewById calls below need this call to come first.
				dialog.show();

				TextView remark345 = (TextView) dialog
						.findViewById(R.id.tv_remark);
				Txt_date = (TextView) dialog.findViewById(R.id.Txt_Date);
				Txt_Time = (TextView) dialog.findViewById(R.id.Txt_Time);
				// Kept in a field so the remark success listener can fill this dialog's list.
				list = (ListView) dialog.findViewById(R.id.list);

				Txt_Time.setText(Leave_Date_List.get(position));
				makeJsonGETCustomer3();

				Button ok345 = (Button) dialog.findViewById(R.id.close);
				// Dismisses the dialog field, which refers to the most recently opened remark
				// dialog.
				ok345.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});
		return vi;
	}
	/**
	 * Shows a progress dialog that cannot be cancelled, makes new lists so an earlier dialog's
	 * adapter keeps its own data, and posts lt_id=dwrid; exactly one of the two listeners below
	 * runs and dismisses the progress dialog.
	 */
	private void makeJsonGETCustomer() {
		pDialog = new ProgressDialog(activity);
		// Showing progress dialog before making http request
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();

		Leave_Id_List1 = new ArrayList<String>();
		Leave_from_List = new ArrayList<String>();
		Leave_to_List = new ArrayList<String>();

		String GET_CUSTOMER_URL = "https://hr-portal.example/web_services/leave_report/edit_leave_application_data.php?";
		Map<String, String> params=new HashMap<String,String>();
		params.put("lt_id",dwrid);

		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
		CustomRequest jsonOblect = new CustomRequest(Request.Method.POST, GET_CUSTOMER_URL,
				params,createRequestSuccessListenerCustomer(),
				createRequestErrorListenerCustomer());
		requestQueue.add(jsonOblect);
	}
	private Response.ErrorListener createRequestErrorListenerCustomer() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Hiding the progress dialog after all task complete.
				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}
				Log.i("##", "##" + error.toString());
			}
		};
	}

	/**
	 * Reads the "check_leave_table" array and appends lt_id, lt_from_date and lt_to_date from each
	 * element to three parallel lists, so two elements yield three lists of size two.
	 */
	private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// Hiding the progress dialog after all task complete.
				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}
				try {
					JSONArray result = response.getJSONArray("check_leave_table");
					for (int i = 0; i < result.length(); i++) {
						JSONObject row = result.getJSONObject(i);
						String id = row.getString("lt_id");
						String from_date = row.getString("lt_from_date");
						String todate = row.getString("lt_to_date");
						Leave_Id_List1.add(id);
						Leave_from_List.add(from_date);
						Leave_to_List.add(todate);
					}
				} catch (Exception e) {
					System.out.println("Error in http connection "
							+ e.toString());
				}
				Log.i("##", "##" + response.toString());

				dealer_view_adapter = new Employee_View_Leave_Report_Adapter1(activity,
						Leave_Id_List1, Leave_from_List,Leave_to_List);

				// Targets the ListView of the most recently opened View dialog.
				listView.setAdapter(dealer_view_adapter);

			}
		};
	}
	/**
	 * Posts lt_id=dwrid to resubmit the leave; the result is reported by one of two popups.
	 */
	private void Submit_Rejected_Leave_Report() {

		pDialog = new ProgressDialog(activity);
		// Showing progress dialog before making http request
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();
		// making fresh volley request and getting json
		String GET_URL_gm = "https://hr-portal.example/web_services/leave_report/submit_again_report.php?";

		Map<String, String> params = new HashMap<String, String>();
		params.put("lt_id",dwrid);
		System.out.println("#####Lt_Id===="+dwrid);

		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
		CustomRequest jsonOblect = new CustomRequest(Request.Method.POST, GET_URL_gm,
				params, createRequestSuccessListener_gm_reject(),
				createRequestErrorListener_gm_reject());
		requestQueue.add(jsonOblect);

	}

	private Response.ErrorListener createRequestErrorListener_gm_reject() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.i("##", "##" + error.toString());
				// Hiding the progress dialog after all task complete.

				if (pDialog.isShowing()) {
					pDialog.dismiss();

				}

			}
		};
	}
	/**
	 * A status of "Verify" shows the success popup that reloads the list screen; any other value
	 * shows a popup that only closes; a missing status is printed and no popup appears.
	 */
	private Response.Listener<JSONObject> createRequestSuccessListener_gm_reject() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// Hiding the progress dialog after all task complete.

				if (pDialog.isShowing()) {
					pDialog.dismiss();

				}

				Log.i("##", "##" + response.toString());

				try {
					String result = response.getString("status");
					System.out.println("####updateresult==" + result);
					if (result.equals("Verify")) {

						Visit_Report("Leave Application Is Submitted....!!!");

					} else {

						Visit_Report1("Leave Application Is Not Submitted ....!!!");
					}

				} catch (JSONException e) {
					e.printStackTrace();

				}

			}
		};
	}
	/**
	 * Popup that cannot be cancelled, with its cancel button hidden; OK only dismisses it.
	 */
	void Visit_Report1(String message) {
		final Dialog MyDialog = new Dialog(activity);
		MyDialog.setTitle("Welcome");
		MyDialog.setCancelable(false);
		MyDialog.setContentView(R.layout.popup_window);
		TextView text = (TextView) MyDialog.findViewById(R.id.tv_popup);
		text.setText("" + message);
		Button close = (Button) MyDialog.findViewById(R.id.close);
		close.setText("OK");
		Button cancel = (Button) MyDialog.findViewById(R.id.cancel);
		cancel.setVisibility(View.GONE);

		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MyDialog.dismiss();
			}
		});
		MyDialog.show();
	}

	/**
	 * Same popup as Visit_Report1, but OK finishes this activity and starts a new
	 * Rejected_Leave_Application_List so the list is loaded again.
	 */
	void Visit_Report(String message) {
		final Dialog MyDialog = new Dialog(activity);
		MyDialog.setTitle("Welcome");
		MyDialog.setCancelable(false);
		MyDialog.setContentView(R.layout.popup_window);
		TextView text = (TextView) MyDialog.findViewById(R.id.tv_popup);
		text.setText("" + message);
		Button close = (Button) MyDialog.findViewById(R.id.close);
		close.setText("OK");
		Button cancel = (Button) MyDialog.findViewById(R.id.cancel);
		cancel.setVisibility(View.GONE);

		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				activity.finish();
				Intent view = new Intent(activity,Rejected_Leave_Application_List.class);
				activity.startActivity(view);
				MyDialog.dismiss();
			}
		});
		MyDialog.show();
	}
	/**
	 * Shows a progress dialog and posts fk_leave_id=fk_dwr_id to load the people who handled this
	 * leave and their remarks.
	 */
	private void makeJsonGETCustomer3() {
		pDialog = new ProgressDialog(activity);
		// Showing progress dialog before making http request
		pDialog.setMessage("Please wait...");
		pDialog.setCancelable(false);
		pDialog.show();


		Verify_id_list3 = new ArrayList<String>();
		Emp_id_list3 = new ArrayList<String>();
		Emp_name_list3 = new ArrayList<String>();
		Verify_Status_list3 = new ArrayList<String>();
		Emp_remark_list3 = new ArrayList<String>();

		String GET_CUSTOMER_URL ="https://hr-portal.example/web_services/sale_officer/view_leave_verify_employee_list.php?";

		Map<String, String> params = new HashMap<String, String>();
		params.put("fk_leave_id", fk_dwr_id);
		System.out.println("###Design=="+fk_dwr_id);

		Verify_id_list3.clear();
		Emp_id_list3.clear();
		Emp_name_list3.clear();
		Verify_Status_list3.clear();
		Emp_remark_list3.clear();
		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
		CustomRequest jsonOblect = new CustomRequest(Request.Method.POST, GET_CUSTOMER_URL,
				params,
				createRequestSuccessListenerCustomer3(),
				createRequestErrorListenerCustomer3());
		requestQueue.add(jsonOblect);
	}
	private Response.ErrorListener createRequestErrorListenerCustomer3() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Hiding the progress dialog after all task complete.
				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}

			}
		};
	}

	/**
	 * Reads the "check_person_array" array into five parallel lists, one entry per element, then
	 * attaches Remark_Adapter1 to the remark dialog's list.
	 */
	private Response.Listener<JSONObject> createRequestSuccessListenerCustomer3() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// Hiding the progress dialog after all task complete.
				if (pDialog.isShowing()) {
					pDialog.dismiss();
				}

				try {
					JSONArray result = response.getJSONArray("check_person_array");
					for (int i = 0; i < result.length(); i++) {
						JSONObject row = result.getJSONObject(i);
						// The value is discarded, but getString throws when the key is absent, so
						// each element must carry fk_dwr_id or parsing stops at that element.
						row.getString("fk_dwr_id");
						String Verify_id = row.getString("report_verify_id");
						String Emp_id = row.getString("et_id");
						String Emp_Name = row.getString("et_name");
						String Remark = row.getString("report_verify_remark");
						String Status = row.getString("report_verify_status");

						Verify_id_list3.add(Verify_id);
						Emp_id_list3.add(Emp_id);
						Emp_name_list3.add(Emp_Name);
						Verify_Status_list3.add(Status);
						Emp_remark_list3.add(Remark);

						System.out.println("######Name===="+Emp_Name);


					}
				} catch (Exception e) {
					System.out.println("Error in http connection "
							+ e.toString());
				}

				// Lists are passed in this order: verify id, employee id, name, status, remark.
				adapter = new Remark_Adapter1(activity, Verify_id_list3, Emp_id_list3,
						Emp_name_list3, Verify_Status_list3,Emp_remark_list3);
				list.setAdapter(adapter);

			}
		};
	}
	
	
}
