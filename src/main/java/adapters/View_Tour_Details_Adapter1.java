/*
 * Shows tour report rows, each with serial number, date and place, plus an edit button and a
 * delete button. The five lists are parallel and indexed by row position. Edit opens the edit
 * screen with the row's tour id and closes this one. Delete asks for confirmation, checks
 * connectivity, then runs a background request. That request sends the shared Pt_Id field and
 * stores the returned "status" in Result. A popup then reports the outcome, and the success popup
 * leads on to the report screen.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.solnevo.flyct.agriInsta.Check_Report;
import com.solnevo.flyct.agriInsta.Edit_Rejected_Tour_Report;
import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import network.NetworkUtil;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class View_Tour_Details_Adapter1 extends BaseAdapter {
	private Activity activity;
	private LayoutInflater inflater = null;
	TextView Txt_Srno,Txt_Date,Txt_Purpose,Txt_Place;
	Button Btn_Delete,Btn_Edit,Btn_Ok;
	Dialog dialog;
	private ProgressDialog pDialog;
	String emp_ID,Designation;
	SQLiteAdapter dbhandle;	
	/**
	 * All five lists must hold at least as many entries as Tour_id_list, because getView reads
	 * each of them at the same position.
	 */
	private ArrayList<String> Sr_No_list;
	private ArrayList<String> Tour_id_list;
	private ArrayList<String> Tour_date_list;
	private ArrayList<String> Tour_place_list;
	private ArrayList<String> Tour_purpose_list;
	NetworkUtils networkUtils;
	/**
	 * Result holds the status of the latest delete request. Pt_Id is the tour id the next delete
	 * request will send.
	 */
	String Result,Pt_Id;
	/**
	 * The caller's lists are stored as given, and the inflater is fetched once here for use in
	 * every getView call.
	 */
	public View_Tour_Details_Adapter1(Activity a,ArrayList<String> Sr_No_list,ArrayList<String> Tour_id_list,ArrayList<String> Tour_date_list,
			ArrayList<String> Tour_place_list,ArrayList<String> Tour_purpose_list) {
			activity = a;
			this.Sr_No_list = Sr_No_list;
			this.Tour_id_list = Tour_id_list;
			this.Tour_date_list = Tour_date_list;
			this.Tour_place_list = Tour_place_list;
			this.Tour_purpose_list = Tour_purpose_list;
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		// The row count comes from Tour_id_list alone, so a shorter companion list makes getView
		// throw IndexOutOfBoundsException for the missing positions.
		return Tour_id_list.size();
		
	}
	@Override
	public Object getItem(int arg0) {
		return Tour_id_list.get(arg0);	
		
	}
	@Override
	public long getItemId(int position) {
		return position;
		
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The stored users are read again on every row. The loop leaves emp_ID and Designation
		// holding the last user's values, and an empty table leaves their previous values
		// unchanged.
		networkUtils = new NetworkUtils();
		dbhandle = new SQLiteAdapter(activity);
		dbhandle.openToRead();
		ArrayList<User> temp = dbhandle.retrieveAllUser(); // retrieveAllUser() is defined in the SQLiteAdapter class
		for (int i = 0; i < temp.size(); i++) { // read the stored user details
			emp_ID = temp.get(i).getCust_id();	
			Designation = temp.get(i).getDesignation();
			System.out.println("####Designation==="+Designation);
		}
		dbhandle.close();
		
		View vi = convertView;
			// A new row view is inflated on each call, whatever convertView holds.
			vi = inflater.inflate(R.layout.tour_details1, null);
			
			SpannableString content = new SpannableString("Purpose");
			content.setSpan(new UnderlineSpan(), 0, content.length(), 51);
			
			Txt_Srno = (TextView)vi.findViewById(R.id.txt_srno);
			Txt_Date = (TextView)vi.findViewById(R.id.txt_date);
			Txt_Place = (TextView)vi.findViewById(R.id.txt_place);
			Btn_Edit = (Button)vi.findViewById(R.id.Btn_edt);
			Btn_Delete = (Button)vi.findViewById(R.id.Btn_action1);
			
			
			Txt_Srno.setText(Sr_No_list.get(position));
			Txt_Date.setText(Tour_date_list.get(position));
			Txt_Place.setText(Tour_place_list.get(position));
			// Pt_Id is overwritten on every row rendered, so it ends up holding the last rendered
			// row's id.
			Pt_Id = Tour_id_list.get(position);
			
			Btn_Delete.setOnClickListener(new View.OnClickListener() { // Set onClick Listener on Button
				
				@Override
				public void onClick(View v) { // Override onClick Method
					// The id is read again at click time because later getView calls have since
					// replaced Pt_Id; for example, clicking row 0 after rows 0 to 5 were drawn
					// would otherwise delete row 5's id.
					Pt_Id = Tour_id_list.get(position); // delete the record of the clicked row
					alertMessage("Are You Delete This Tour Report Record ?");	
					System.out.println("######====Are You Delete This Tour Report Record ?");
				}
			});
			Btn_Edit.setOnClickListener(new View.OnClickListener() { // Set onClick Listener on Button
				
				@Override
				public void onClick(View v) { // Override onClick Method
					
					Intent ijk = new Intent(activity, Edit_Rejected_Tour_Report.class);
					ijk.putExtra("ptd", Tour_id_list.get(position)); // call edit page and send the tour id
					activity.startActivity(ijk);
					// The list screen is finished once the edit screen is launched, so no new row
					// callbacks run against the old data.
					activity.finish();
					
				}
			});
			
			
		
		return vi;
	
		
	}
	/**
	 * The dialog cannot be cancelled, so the user must press one of its buttons. The close button
	 * confirms the delete and the cancel button only dismisses.
	 */
	void alertMessage(String msg) { // Alert Message Function
		final Dialog dialog = new Dialog(activity);
		dialog.setTitle("Welcome");
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);
		TextView txt = (TextView) dialog.findViewById(R.id.tv_popup);
		txt.setText("" + msg);
		Button Txt_yes = (Button) dialog.findViewById(R.id.close);
		Button Txt_ok = (Button) dialog.findViewById(R.id.cancel);
		Txt_ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Txt_yes.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				String internet_tracker = NetworkUtil.getConnectivityStatusString(activity);
				// Only this exact status string blocks the request; any other connectivity string
				// is treated as online.
				if (internet_tracker.equals("Not connected to Internet")) {
					Toast.makeText(activity, "Please Turn On Your Internet Connection...! ", Toast.LENGTH_SHORT).show();
					
				} else {
					
					new Delete_Tour_Report().execute();
					
					
				}
				// The dialog is dismissed whether or not the request was started.
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
	/**
	 * The task reads Pt_Id and networkUtils when it runs, and networkUtils is only created in
	 * getView. The progress dialog is not cancelable, so the screen stays blocked until
	 * onPostExecute runs.
	 */
	private class Delete_Tour_Report extends AsyncTask<Void, Void, Void> {
		JSONObject data;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog
			pDialog = ProgressDialog.show(activity, "", "Please Wait", true, false);

		}

		@Override
		protected Void doInBackground(Void... params) {
			
			List<BasicNameValuePair> myList = new ArrayList<BasicNameValuePair>();

			try {

				// Pt_Id is sent under the key ptd_id and may be null if no row has been drawn.
				myList.add(new BasicNameValuePair("ptd_id", Pt_Id)); // Pass value into the url
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			try 
			{
				String URL = "";
				Log.i("","##"+myList.toString());
				
					 URL = "https://tour-service.example/new_web_services/tour_report/delete_report_point.php?"; // delete tour report by Pt_id
				String response = networkUtils.getNormalResponce(URL, myList);

				Log.i("##", "##" + response);
				// Any failure here, such as a network error, a non-JSON body or a missing status,
				// is only printed. In that case Result keeps whatever value it held before.
				data = new JSONObject(response);
				Result = data.getString("status"); // status
				Log.i("##", "###"+Result);
				
				
				
			} catch (Exception e) {
				System.out.println("Error in http connection " + e.toString());
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Dismiss the progress dialog
			pDialog.dismiss();

			// Only the exact status "Remove Sucessfully" counts as success. Any other value,
			// including null, leads to the failure popup.
			if("Remove Sucessfully".equals(Result)) {
				alertMessage2("Tour Report Is Deleted Sucessfully....!!!!"); // msg display 
			}	
			else{
				
				alertMessage3("Tour Report Is Not Deleted....!!!!"); // msg display 
			}

		}
	}
	/**
	 * This success popup hides the cancel button, so the close button is its only action. That
	 * button opens Check_Report and finishes the current activity.
	 */
	void alertMessage2(String msg) { // Alert Message Function
		final Dialog dialog = new Dialog(activity);
		dialog.setTitle("Welcome");
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);
		TextView txt = (TextView) dialog.findViewById(R.id.tv_popup);
		txt.setText("" + msg);
		Button Txt_yes = (Button) dialog.findViewById(R.id.close);
		Button Txt_ok = (Button) dialog.findViewById(R.id.cancel);
		Txt_ok.setVisibility(View.GONE);
		Txt_ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Txt_yes.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
	
				
Intent i = new Intent(activity, Check_Report.class);
				
				
				activity.startActivity(i); // call report page
				activity.finish();

				dialog.dismiss();
			}
		});
		dialog.show();
	}
	/**
	 * This failure popup also shows only the close button, which just dismisses it and leaves the
	 * list and activity as they are.
	 */
	void alertMessage3(String msg) { // Alert Message Function
		final Dialog dialog = new Dialog(activity);
		dialog.setTitle("Welcome");
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);
		TextView txt = (TextView) dialog.findViewById(R.id.tv_popup);
		txt.setText("" + msg);
		Button Txt_yes = (Button) dialog.findViewById(R.id.close);
		Button Txt_ok = (Button) dialog.findViewById(R.id.cancel);
		Txt_ok.setVisibility(View.GONE);
		Txt_ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Txt_yes.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
	
				
				

				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
}
