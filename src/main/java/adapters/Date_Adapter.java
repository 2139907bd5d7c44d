/*
 * Lists dates as rows, each with view, accept and reject buttons. View opens Ptr_Datewise_Record
 * with the row's date and employee id. Accept and reject first copy the clicked row into the
 * shared Employee_Id and Date fields and then start an AsyncTask. The task snapshots those fields
 * when it is constructed, posts them as et_id and tdate through NetworkUtils, and reads "status"
 * from the JSON reply. It then shows a popup, and on success closing the popup opens
 * Ptr_Employee_List and finishes the activity. The shared fields must be set before each task is
 * created.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.Ptr_Datewise_Record;
import com.solnevo.flyct.agriInsta.Ptr_Employee_List;
import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Date_Adapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	Button Btn_View, Btn_Accept, Btn_Reject;
	NetworkUtils networkUtils;
	TextView Txt_date;
	private ProgressDialog pDialog;
	private Activity activity;
	/**
	 * These lists are read by row position. getCount uses the date list, so the employee-id list
	 * must be at least as long.
	 */
	private ArrayList<String> Ptr_Did_List, Ptr_Date_List, Ptr_Employeeid_list, Ptr_Seniourverifystatus_list,
			Ptr_Superseniourverifystatus_list;
	/**
	 * getView leaves these fields holding the row bound last. Each task copies them once, when it
	 * is constructed.
	 */
	String Employee_Id, Date;

	public Date_Adapter(Activity a, ArrayList<String> ptr_date_list, ArrayList<String> ptr_did_list,
			ArrayList<String> ptr_employeeid_list, ArrayList<String> ptr_seniourverifystatus_list,
			ArrayList<String> ptr_superseniourverifystatus_list) {
		activity = a;
		this.Ptr_Date_List = ptr_date_list;
		this.Ptr_Did_List = ptr_did_list;
		this.Ptr_Employeeid_list = ptr_employeeid_list;
		this.Ptr_Seniourverifystatus_list = ptr_seniourverifystatus_list;
		this.Ptr_Superseniourverifystatus_list = ptr_superseniourverifystatus_list;

		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		return Ptr_Date_List.size();
	}

	@Override
	public Object getItem(int position) {
		// This returns the position itself, boxed as an Integer, not a list entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// This field is replaced on every bind. Both tasks read it from doInBackground, so they
		// use whichever instance was created last.
		networkUtils = new NetworkUtils();

		View vi = convertView;
		// A recycled row is reused as it is. The listeners are set again below, so its buttons act
		// on the new position and not the one they were first bound to.
		if (vi == null)
			vi = inflater.inflate(R.layout.date_list_item_row, null);

		Txt_date = (TextView) vi.findViewById(R.id.txt_date);

		Btn_View = (Button) vi.findViewById(R.id.btn_view);
		Btn_Accept = (Button) vi.findViewById(R.id.btn_accept);
		Btn_Reject = (Button) vi.findViewById(R.id.btn_reject);
		Txt_date.setText(Ptr_Date_List.get(position));
		Employee_Id = Ptr_Employeeid_list.get(position);
		Date = Ptr_Date_List.get(position);

		Btn_View.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(activity, Ptr_Datewise_Record.class);
				// The final position is captured by the listener, so the intent carries the
				// clicked row's values rather than the shared fields.
				i.putExtra("date", Ptr_Date_List.get(position));
				i.putExtra("employeeid", Ptr_Employeeid_list.get(position));
				System.out.println("####emp_id==" + Ptr_Employeeid_list.get(position));
				System.out.println("####emp_id==" + Ptr_Date_List.get(position));
				activity.startActivity(i);

			}
		});
		Btn_Accept.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// the tasks read the shared fields, so point them at the clicked row
				Employee_Id = Ptr_Employeeid_list.get(position);
				Date = Ptr_Date_List.get(position);
				new Verify_Ptr_Report().execute();
			}
		});
		Btn_Reject.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Employee_Id = Ptr_Employeeid_list.get(position);
				Date = Ptr_Date_List.get(position);
				// The constructor on the next line copies Employee_Id and Date into the task's
				// final fields.
				new Reject_Ptr_Report().execute();
			}
		});

		return vi;
	}

	public class Verify_Ptr_Report extends AsyncTask<String, Void, Void> {

		String success = "";
		/**
		 * Field initializers run at construction on the UI thread and freeze the row's id and
		 * date. A later click that changes the shared fields cannot alter this request.
		 */
		final String etId = Employee_Id, tDate = Date;
		String status = "";
		JSONObject data, sendData;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The dialog is kept in the adapter field that onPostExecute dismisses. It is not
			// cancelable, so the user waits for the reply.
			pDialog = new ProgressDialog(activity);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... arg0) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			try {
				params.add(new BasicNameValuePair("et_id", etId));
				params.add(new BasicNameValuePair("tdate", tDate));

			} catch (Exception e) {
				e.printStackTrace();
			}
			// Any network or parsing failure is caught here and leaves success as "". For example,
			// a reply that is not a JSON object, or one with no status key, leads to the
			// not-verified popup.
			try {
				Log.i("", "##" + params.toString());
				String uurl = "https://service.example/web_services/sale_officer/sale_officer_verify_report.php?";

				String response = networkUtils.getNormalResponce(uurl, params);
				Log.i("##", "##" + response);
				data = new JSONObject(response);

				success = data.getString("status");

				System.out.println("#####sucess" + success);

			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());

			}

			return null;

		}

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			if (pDialog.isShowing())
				pDialog.dismiss();
			System.out.println("## status:" + status);
			// Only this exact status string counts as success. Any other value, including the
			// empty default, shows the failure popup.
			if (success.equals("sucessfully verified")) {

				alertLogin("Report Verified Successfully...!!!!");
			} else {
				alertNotLogin("Report Not Verified...!!!!");
			}
		}

		/**
		 * The success popup hides its cancel button. Close opens Ptr_Employee_List and finishes
		 * the current activity, so back does not return to this list.
		 */
		void alertLogin(String message) {
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.popup_window);

			TextView Message = (TextView) dialog.findViewById(R.id.tv_popup);
			Message.setText("" + message);

			Button close = (Button) dialog.findViewById(R.id.close);
			Button cancel = (Button) dialog.findViewById(R.id.cancel);
			cancel.setVisibility(View.GONE);

			close.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(activity, Ptr_Employee_List.class);
					activity.startActivity(i);
					activity.finish();

					dialog.dismiss();
				}
			});
			dialog.show();
		}

		/**
		 * The failure popup's close button only dismisses it. The list and activity stay as they
		 * are, so the row can be acted on again.
		 */
		void alertNotLogin(String message) {
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.popup_window);

			TextView Message = (TextView) dialog.findViewById(R.id.tv_popup);
			Message.setText("" + message);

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

	}

	public class Reject_Ptr_Report extends AsyncTask<String, Void, Void> {

		String success = "";
		/**
		 * This snapshots the row chosen by the reject click, the same way the verify task does.
		 */
		final String etId = Employee_Id, tDate = Date;
		String status = "";
		JSONObject data, sendData;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			pDialog = new ProgressDialog(activity);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(String... arg0) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			try {
				params.add(new BasicNameValuePair("et_id", etId));
				params.add(new BasicNameValuePair("tdate", tDate));

			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				Log.i("", "##" + params.toString());
				// The same et_id and tdate pair is posted to the reject endpoint, and failures are
				// handled as in the verify task.
				String uurl = "https://service.example/web_services/sale_officer/sale_officer_verify_report_reject.php";

				String response = networkUtils.getNormalResponce(uurl, params);
				Log.i("##", "##" + response);
				data = new JSONObject(response);

				success = data.getString("status");

				System.out.println("#####sucess" + success);

			} catch (Exception e) {

				System.out.println("Error in http connection " + e.toString());

			}

			return null;

		}

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			if (pDialog.isShowing())
				pDialog.dismiss();
			System.out.println("## status:" + status);
			// The reject outcome is judged by the same status string the verify task checks. Any
			// other reply shows the not-rejected popup.
			if (success.equals("sucessfully verified")) {
				alertLogin("Report Are Rejected...!!!!");
			} else {

				alertNotLogin("Report Not Rejected...!!!!");
			}
		}

		/**
		 * Closing this popup leaves for the employee list and finishes the activity, as after a
		 * verify.
		 */
		void alertLogin(String message) {
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.popup_window);

			TextView Message = (TextView) dialog.findViewById(R.id.tv_popup);
			Message.setText("" + message);

			Button close = (Button) dialog.findViewById(R.id.close);
			Button cancel = (Button) dialog.findViewById(R.id.cancel);
			cancel.setVisibility(View.GONE);

			close.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(activity, Ptr_Employee_List.class);
					activity.startActivity(i);
					activity.finish();

					dialog.dismiss();
				}
			});
			dialog.show();
		}

		void alertNotLogin(String message) {
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.popup_window);

			TextView Message = (TextView) dialog.findViewById(R.id.tv_popup);
			Message.setText("" + message);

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

	}

}
