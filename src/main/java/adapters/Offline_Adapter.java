/*
 * Shows the locally stored offline orders as list rows, one per entry in the parallel lists passed
 * to the constructor, and lets the user view, edit, delete or upload each order. getView fills a
 * row from the lists at its position and wires its click handlers. View and edit start activities
 * with the row's order fields as extras, while delete and sync each open a Yes/No dialog. Delete
 * removes the order through SQLiteAdapter and restarts Offline_Take_Order_Activity. Sync checks
 * connectivity, reads the user's customer id and runs SubmitOrder, which builds a JSON payload
 * from the order's stored items, posts it and deletes the local order on the expected success
 * reply. Steps hand state to each other through fields such as Order_id, OrderId and Emp_Id, so a
 * row click must set them before the dialog's Yes button reads them.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solnevo.flyct.agriInsta.Edit_Offline_Order;
import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.Offline_Take_Order_Activity;
import com.solnevo.flyct.agriInsta.Offline_Vieworder;
import com.solnevo.flyct.agriInsta.R;

import database.Order;
import database.OrderDetails;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import network.NetworkUtil;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Offline_Adapter extends BaseAdapter {
	private Activity activity;
	/**
	 * Parallel lists indexed by row position; getCount uses sr_id_list's size, so each other list
	 * needs at least as many entries or getView and the click handlers throw
	 * IndexOutOfBoundsException.
	 */
	private ArrayList<Integer> order_id_list;
	private ArrayList<String> sr_id_list;
	private ArrayList<String>delar_namelist;
	private ArrayList<String>godown_namelist;
	LinearLayout Linear_View,Linear_Synchronization,Linear_Delete;
	/**
	 * Inflater from this adapter's own activity, set by the constructor.
	 */
	private LayoutInflater inflater;
	ImageView Img_Edit;
	private ProgressDialog pDialog;
	/**
	 * Shared handle used by the dialogs and SubmitOrder, each of which opens and closes it around
	 * its own reads or writes.
	 */
	SQLiteAdapter dbhandler;
	/**
	 * Recreated on every getView call to read the user table.
	 */
	SQLiteAdapter dbhandle;
	private ArrayList<String> delever_to_list;
	private ArrayList<String> order_date_list;
	/**
	 * Emp_Id is set by the sync Yes handler, and OrderId by the sync row click; SubmitOrder reads
	 * both.
	 */
	String Emp_Id,OrderId,Designation;
	String Customer_Id;
	String Godown_Id;
	String Deliver_To;
	String Order_Id;
	/**
	 * Set by the delete row click and read later by the Yes handler in Clear_Order_Data.
	 */
	String Order_id;
	NetworkUtils networkUtils;
	/**
	 * jsonArrayMix and jsonObjectMix are reassigned at the start of each SubmitOrder run and carry
	 * the order's items into the payload.
	 */
	JSONArray jsonArrayMix = new JSONArray();
	JSONArray jsonArrayfruits = new JSONArray();
	JSONArray jsonArrayjuice = new JSONArray();

	JSONObject jsonObjectMix = new JSONObject();
	JSONObject jsonObjectFruitsList = new JSONObject();
	JSONObject jsonObjectjuiceList = new JSONObject();
	
	public Offline_Adapter(Activity a,ArrayList<Integer>order_id_list,ArrayList<String>sr_id_list,ArrayList<String>delar_namelist,
			ArrayList<String>godown_namelist,ArrayList<String>delever_to_list,ArrayList<String>order_date_list) 
	{
		activity = a;
		this.order_id_list=order_id_list;
		this.sr_id_list=sr_id_list;
		this.delar_namelist=delar_namelist;
		this.godown_namelist=godown_namelist;
		this.delever_to_list=delever_to_list;
		this.order_date_list=order_date_list;
		dbhandler = new SQLiteAdapter(activity);
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Row count comes from sr_id_list alone.
	 */
	public int getCount() {
		return sr_id_list.size();
	}

	/**
	 * Returns the position itself rather than any order data.
	 */
	public Object getItem(int i) {
		return i;
	}

	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A recycled row view is reused as is; only a missing one is inflated.
		if (convertView == null)
			vi = inflater.inflate(R.layout.offline_list, null);
		// Every row bind reads all users, leaving Designation set to the last user's value, or
		// unchanged when the table is empty.
		dbhandle = new SQLiteAdapter(activity);
		dbhandle.openToRead();
		ArrayList<User> userdata = dbhandle.retrieveAllUser();
		for (int i = 0; i < userdata.size(); i++) {
			Designation = userdata.get(i).getDesignation();
			System.out.println("####Designation121212345===" + Designation);
		}
		dbhandle.close();
		System.out.println("#####Designation" + Designation);
		networkUtils = new NetworkUtils();
		// Underlined labels are rebuilt for each row; the whole text length is covered by the
		// span.
		SpannableString content = new SpannableString("View");
		content.setSpan(new UnderlineSpan(), 0, content.length(),
				Spannable.SPAN_POINT_MARK_MASK);
		SpannableString content1 = new SpannableString("Sync");
		content1.setSpan(new UnderlineSpan(), 0, content1.length(),
				Spannable.SPAN_POINT_MARK_MASK);
		SpannableString content2 = new SpannableString("Delete");
		content2.setSpan(new UnderlineSpan(), 0, content2.length(),
				Spannable.SPAN_POINT_MARK_MASK);
		
		TextView Txt_srno = (TextView)vi.findViewById(R.id.Txt_srno);
		TextView  Txt_delarname= (TextView)vi.findViewById(R.id.Txt_delarname);
		TextView Txt_godownname = (TextView)vi.findViewById(R.id.Txt_godownname);
		TextView Btn_Vieworder = (TextView) vi.findViewById(R.id.Btn_Vieworder);  // view
		TextView Btn_Syn = (TextView) vi.findViewById(R.id.Btn_Syn);
		TextView Btn_delete = (TextView) vi.findViewById(R.id.Btn_delete);
		Img_Edit = (ImageView) vi.findViewById(R.id.Img_Edit);
		
		Linear_View = (LinearLayout) vi.findViewById(R.id.Linear_View);
		Linear_Synchronization = (LinearLayout) vi.findViewById(R.id.Linear_Synchronization);
		Linear_Delete = (LinearLayout) vi.findViewById(R.id.Linear_Delete);
		
		
		// Handlers are rebound on every bind and capture the final position, so a recycled view
		// acts on the row it currently shows.
		Linear_Delete.setOnClickListener(new OnClickListener() 
          {
			@Override
			public void onClick(View v) 
			{
               // Stored in a field so the dialog's Yes handler, which runs later, knows which
               // order to delete.
               Order_id = Integer.toString(order_id_list.get(position));
               System.out.println("####Orderid==="+Order_id);
               
               Clear_Order_Data("Do you want to delete this order ???");
			}
		});
		Linear_View.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The receiving activity gets the order id as a String, plus the customer, godown,
				// date and deliver-to values from the same position.
				Intent i = new Intent(activity, Offline_Vieworder.class);
				
				String Order_Id = Integer.toString(order_id_list.get(position));  // get order_id
				String customername = delar_namelist.get(position);
				String godownname = godown_namelist.get(position);
				String Date = order_date_list.get(position);
				String deliverto = delever_to_list.get(position);
				
				i.putExtra("orderid", Order_Id);
				i.putExtra("customername", customername);
				i.putExtra("godownname", godownname);
				i.putExtra("date", Date);
				i.putExtra("deliverto", deliverto);
				
				activity.startActivity(i);
			}
		});
		
		// Same extras as the view handler, but opens the edit screen.
		Img_Edit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(activity, Edit_Offline_Order.class);
				
				String Order_Id = Integer.toString(order_id_list.get(position));  // get order_id
				String customername = delar_namelist.get(position);
				String godownname = godown_namelist.get(position);
				String Date = order_date_list.get(position);
				String deliverto = delever_to_list.get(position);
				
				i.putExtra("orderid", Order_Id);
				i.putExtra("customername", customername);
				i.putExtra("godownname", godownname);
				i.putExtra("date", Date);
				i.putExtra("deliverto", deliverto);
				
				activity.startActivity(i);
			}
		});
		
		Linear_Synchronization.setOnClickListener(new OnClickListener() 
		 {
			@Override
			public void onClick(View v) 
			{
				// The dialog only appears here; OrderId is assigned on the next line, before the
				// user can tap Yes, so SubmitOrder still sees this row's id.
				Sychronization_Order_Data("Do you want to Place this order ???");
			   OrderId = Integer.toString(order_id_list.get(position));
			}
		});
		
		// Concatenating with "" turns each value into a String; a null entry shows as the text
		// null.
		Txt_srno.setText(""+sr_id_list.get(position));
		Txt_delarname.setText(""+delar_namelist.get(position));
		Txt_godownname.setText(""+godown_namelist.get(position));
		Btn_Vieworder.setText(content);
		Btn_Syn.setText(content1);
		Btn_delete.setText(content2);
		

		return vi;
	}
	

	/**
	 * One-button message dialog whose close button only dismisses it.
	 */
	void alertMessage(String message) {
		final Dialog dialog = new Dialog(activity);
		dialog.setTitle("Welcome");
		dialog.setContentView(R.layout.popup_window);
		TextView txt = (TextView) dialog.findViewById(R.id.tv_popup);
		txt.setText("" + message);
		Button btn = (Button) dialog.findViewById(R.id.close);
		btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Success dialog with the cancel button hidden; closing it replaces the current activity with
	 * a fresh Offline_Take_Order_Activity.
	 */
	void orderSubmit(String message) {
		final Dialog dialog = new Dialog(activity);
		dialog.setTitle("Welcome");
		dialog.setContentView(R.layout.popup_window);
		TextView txt = (TextView) dialog.findViewById(R.id.tv_popup);
		txt.setText("" + message);
		Button btn = (Button) dialog.findViewById(R.id.close);
		Button btn1 = (Button) dialog.findViewById(R.id.cancel);
		btn1.setVisibility(View.GONE);
		btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(activity, Offline_Take_Order_Activity.class);
				activity.startActivity(i);
				activity.finish();
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
	
	/**
	 * Non-cancelable confirmation, so the user must answer with Yes or No.
	 */
	void Clear_Order_Data(String message) {
		final Dialog dialog = new Dialog(activity);
		dialog.setTitle("Welcome");
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);
		TextView txt = (TextView) dialog.findViewById(R.id.tv_popup);
		txt.setText("" + message);
		Button btn = (Button) dialog.findViewById(R.id.close);
		btn.setText("Yes");
		Button btn1 = (Button) dialog.findViewById(R.id.cancel);
		btn1.setText("No");
		btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				System.out.println("####Orderid===" + Order_id);
				dbhandler.openToWrite();
				// Deletes using whichever Order_id the last delete row click stored.
				dbhandler.delete_OrderDetails(Order_id);
				dbhandler.close();
				Intent i = new Intent(activity,Offline_Take_Order_Activity.class);
				activity.startActivity(i);
				activity.finish();
				dialog.dismiss();
			}
		});
		btn1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
	
	void Sychronization_Order_Data(String message) {
		final Dialog dialog = new Dialog(activity);
		dialog.setTitle("Welcome");
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);
		TextView txt = (TextView) dialog.findViewById(R.id.tv_popup);
		txt.setText("" + message);
		Button btn = (Button) dialog.findViewById(R.id.close);
		btn.setText("Yes");
		Button btn1 = (Button) dialog.findViewById(R.id.cancel);
		btn1.setText("No");
		btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Only this exact status string blocks the upload; any other status is treated as
				// connected.
				String status = NetworkUtil.getConnectivityStatusString(activity);
				if (status.equals("Not connected to Internet")) {
					Toast.makeText(activity,
							"No internet connection Order is not submitted.",
							Toast.LENGTH_SHORT).show();
				} else {
					dbhandler.openToRead();
					ArrayList<User> userdata = dbhandler
							.retrieveAllUser();
					
					System.out.println("## userdata size:"+userdata.size());
					// Keeps the last user's customer id; with no users, Emp_Id keeps its earlier
					// value, which is null before any assignment.
					for (int i = 0; i < userdata.size(); i++) {
						Emp_Id = userdata.get(i).getCust_id();	
						System.out.println("## custid:"+Emp_Id);
					}
					dbhandler.close();
					
					// Runs in the background; onPreExecute first shows a progress dialog on the UI
					// thread.
					new SubmitOrder().execute(); // submit
				}
				 dialog.dismiss();
			}
		});
		btn1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
	
	/**
	 * Builds and posts the order, storing the reply text in success and statement for
	 * onPostExecute to pick the dialog to show.
	 */
	public class SubmitOrder extends AsyncTask<String, Void, Void> {
		 String success = "", status = "", statement = "";
	    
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
	        //This block sends data and downloads data:

	    			jsonArrayMix = new JSONArray();
	    			jsonArrayfruits = new JSONArray();
	    			jsonArrayjuice = new JSONArray();
	    			try {
	    				dbhandler.openToRead();
	    				ArrayList<OrderDetails> userdata1 = dbhandler
	    						.retrieveOrder_Details(OrderId);
	    				System.out.println("####size" + userdata1.size());
	    				int mixcount = 0;

	    				// Each stored item becomes an object with item_id, qty and rate at index
	    				// mixcount, which always equals i; for example two rows with item ids 7
	    				// and 9 give item_id values "7" and "9" at indexes 0 and 1.
	    				for (int i = 0; i < userdata1.size(); i++) {
	    					int getitem_id = userdata1.get(i).getitem_id();
	    					
	    					String getitem_qty = userdata1.get(i).getquantity();
	    					String getitem_rate = userdata1.get(i).getrate();

	    					jsonObjectMix = new JSONObject();
	    					try {

	    						jsonObjectMix.put("item_id", "" + getitem_id);
	    						jsonObjectMix.put("qty", getitem_qty);
	    						jsonObjectMix.put("rate", getitem_rate);

	    						System.out.println("## mix list id :" + getitem_id);
	    						System.out.println("## mix list Qty:" + getitem_qty);
	    						jsonArrayMix.put(mixcount, jsonObjectMix);
	    					} catch (Exception e) {
	    						System.out.println("## ee:" + e);
	    					}
	    					mixcount++;
	    				}

	    				dbhandler.close();
	    			} catch (Exception ei) {
	    				System.out.println("## e:" + ei);
	    			}

	    			String usertype = "";
	    			dbhandler.openToRead();
	    			// The user type picks which ids the payload carries.
	    			usertype = dbhandler.getUSerTYPE();
	    			dbhandler.close();

	    			sendData = new JSONObject();
	    			try {
	    				sendData.put("result", "success");
	    				// For employees, customer, godown and deliver-to come from the last Order
	    				// row stored for OrderId, and et_id is Emp_Id; for anyone else, Emp_Id is
	    				// sent as cust_id and et_id is read from the database.
	    				if (usertype.equals("employee")) {
	    					dbhandler.openToWrite();
	    					ArrayList<Order> userdata = dbhandler.retrieveOrder(OrderId);
	    					for (int i = 0; i < userdata.size(); i++) {
	    						Customer_Id = userdata.get(i).getdeler_id();
	    						Godown_Id = userdata.get(i).getgodown_id();
	    						Deliver_To = userdata.get(i).getdeler_to();
	    					}
	    					dbhandler.close();

	    					sendData.put("cust_id", Customer_Id);
	    					sendData.put("deliver_to", Deliver_To);
	    					sendData.put("dg_id", Godown_Id);
	    					sendData.put("et_id", Emp_Id);
	    				} else {
	    					dbhandler.openToRead();
	    					String employee_id = dbhandler.getUSer_et_id();
	    					dbhandler.close();

	    					sendData.put("cust_id", Emp_Id);
	    					sendData.put("et_id", employee_id);
	    				}

	    				// Any exception while filling sendData is swallowed, so the request can go
	    				// out with fields missing.
	    				sendData.put("orderdata", jsonArrayMix);
	    			} catch (Exception e) {

	    			}

	    			List<NameValuePair> params = new ArrayList<NameValuePair>();
	    			try {
	    				// The whole JSON object is sent as one form field named jsondata.
	    				params.add(new BasicNameValuePair("jsondata", sendData
	    						.toString()));
	    			} catch (Exception e) {
	    				e.printStackTrace();
	    			}
	    			try {
	    				Log.i("", "##" + params.toString());

	    				System.out.println("####Areamanager===Sale Officer");
	    				System.out.println("## employee jsondata:" + sendData.toString());
	    				String responce = networkUtils
	    						.getNormalResponce(
	    								"https://orders.example/web_services/emp_order_place.php",
	    								params);
	    				Log.i("##", "##" + responce);

	    				// The reply must be JSON with a key spelled Sucess; if the request or the
	    				// parsing fails, success stays empty and the user later sees the generic
	    				// failure message.
	    				data = new JSONObject(responce);
	    				success = data.getString("Sucess");
	    				Log.i("##", "The value of success is" + success);
	    				// statement is read only for this reply, so the server's reason can be
	    				// shown to the user.
	    				if (success.equals("Record Not insereted.")) {
	    					statement = data.getString("statement");
	    				}

	    			} catch (Exception e) {
	    				System.out.println("Error in http connection " + e.toString());
	    			}

	        return null;
	    }

	    @Override
	    protected void onPostExecute(Void result) {
	    	super.onPostExecute(result);
			// Closes the progress dialog before any result dialog is shown.
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}
			// Only this exact reply text counts as a placed order, and only then is the local copy
			// of the order deleted.
			if (success.equals("One Record sucessfully insereted.")) {
				orderSubmit("Order Place sucessfully.");
				
				dbhandler.openToWrite();
				dbhandler.delete_OrderDetails(OrderId);
				dbhandler.close();

			} else {
				// A rejected insert shows the server's statement; any other reply, including an
				// empty one, shows a fixed failure message.
				if (success.equals("Record Not insereted.")) {
					alertMessage(""+statement);
				} else {
					alertMessage(""+"Order Place Failed.");
				}
			}
	    }
	    
		}
}
