/*
 * Lists dealer records with an edit and a delete button per row, backed by nineteen parallel lists
 * plus an id string given to the constructor. Edit packs the row's entry from the lists into an
 * intent, opens the edit screen and finishes the current activity. Delete first shows a yes/no
 * popup. Yes runs Delete_Product, which sends the row's dealer id in the background and, based on
 * the reply, shows one of two one-button popups. On success that popup restarts the host activity
 * with the same id, so the list is loaded again.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.Edit_Dealer_Rejected_Record;
import com.solnevo.flyct.agriInsta.Emp_Edit_Rejected_Report;
import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Dealer_View_Adapter1 extends BaseAdapter
{
	
	private Activity activity;
	private ArrayList<String> Dealer_Id_List,Dealer_name_List,Dealer_mobileno_List,Dealer_order_List,Dealer_supply_List,Dealer_collection_List,
	Dealer_nf_List,Dealer_date_List,Dealer_Time_List,Dealer_place_List,Dealer_taluka_List,Dealer_district_List,
	Dealer_district_Id_List,Dealer_taluka_Id_List,Dealer_place_Id_List,Dealer_Remark_List,Dealer_Schemename_List,Dealer_Target_List,Dealer_Achievement_List;
	
	NetworkUtils networkUtils;
	private LayoutInflater inflater = null;
	TextView Txt_Name,Txt_Pleace,Txt_Mobileno;
	Button Btn_Edit,Btn_Delete;
	/**
	 * Id is the constructor's id string, forwarded to the edit screen and to the restarted
	 * activity; D_Id is the dealer id of the row whose delete button was pressed last, read by
	 * Delete_Product.
	 */
	String Id,D_Id;
	
	/**
	 * Created in onPreExecute and dismissed in onPostExecute of Delete_Product, so it is shared
	 * across those two steps.
	 */
	private ProgressDialog pDialog;

	public Dealer_View_Adapter1(Activity a,String id,ArrayList<String> Id,ArrayList<String> Name,ArrayList<String> Mobileno,ArrayList<String> Order,
	ArrayList<String> Supply,ArrayList<String> Collection,ArrayList<String> Nf,ArrayList<String> Date,ArrayList<String> Time,ArrayList<String> Pleace,
	ArrayList<String> Taluka,ArrayList<String> Dist,ArrayList<String> Dist_id,ArrayList<String> Tal_id,ArrayList<String> Place_id,ArrayList<String> Remark,
	ArrayList<String> Schemename,ArrayList<String> Target,ArrayList<String> Achievement) {
	
		activity = a;
		this.Id             	= id;
		Dealer_Id_List      	= Id;
		Dealer_name_List    	= Name;
		Dealer_mobileno_List    = Mobileno;
		Dealer_order_List   	= Order;
		Dealer_supply_List  	= Supply;
		Dealer_collection_List  = Collection;
		Dealer_nf_List     		= Nf;
		Dealer_date_List    	= Date;
		Dealer_Time_List    	= Time;
		Dealer_place_List    	= Pleace;
		Dealer_taluka_List    	= Taluka;
		Dealer_district_List    = Dist;
		Dealer_district_Id_List = Dist_id;
		Dealer_taluka_Id_List   = Tal_id;
		Dealer_place_Id_List    = Place_id;
		Dealer_Remark_List      = Remark;
		Dealer_Schemename_List  = Schemename;
		Dealer_Target_List      = Target;
		Dealer_Achievement_List = Achievement;
		
		

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() 
	{
		// The name list sets the row count; every other list read by position must be at least
		// this long.
		return Dealer_name_List.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return position;
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		
		// Delete_Product sends its request through this field, which is set as soon as any row is
		// drawn, before a delete button can be pressed.
		networkUtils = new NetworkUtils();
		View vi = convertView;
		// A recycled row is reused and only a null convertView causes view_dealer1 to be inflated.
		if (vi == null)
		{
			vi = inflater.inflate(R.layout.view_dealer1, null);
		}
		Txt_Name     = (TextView) vi.findViewById(R.id.txt_name);
		Txt_Mobileno = (TextView) vi.findViewById(R.id.txt_mobileno);
		Txt_Pleace   = (TextView) vi.findViewById(R.id.txt_please);
		Btn_Delete   = (Button)   vi.findViewById(R.id.Btn_Delete);
		Btn_Edit     = (Button)   vi.findViewById(R.id.Btn_Edit);
		
		Txt_Name.setText(Dealer_name_List.get(position));
		Txt_Mobileno.setText(Dealer_mobileno_List.get(position));
		Txt_Pleace.setText(Dealer_place_List.get(position));
		
		// Listeners are attached again on every bind, so a recycled row acts on the position it
		// now shows rather than the one it was built for.
		Btn_Edit.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v)
			{
				Intent i = new Intent(activity,Edit_Dealer_Rejected_Record.class);
		        i.putExtra("uId", Dealer_Id_List.get(position));
		        i.putExtra("Id", Id);
		        // "Back" carries the fully qualified class name of the host activity.
		        i.putExtra("Back", activity.getClass().getName());
		        i.putExtra("empName", Dealer_name_List.get(position));
		        i.putExtra("empNumber", Dealer_mobileno_List.get(position));
		        i.putExtra("empCollection", Dealer_collection_List.get(position));
		        i.putExtra("empRdate", Dealer_Id_List.get(position));
		        i.putExtra("empSupply", Dealer_supply_List.get(position));
		        i.putExtra("empNf", Dealer_nf_List.get(position));
		        i.putExtra("empDist",Dealer_district_List.get(position));
		        i.putExtra("empTal",Dealer_taluka_List.get(position));
		        i.putExtra("empPlace", Dealer_place_List.get(position));
		        i.putExtra("empDist_id",Dealer_district_Id_List.get(position));
		        i.putExtra("empTal_id",Dealer_taluka_Id_List.get(position));
		        i.putExtra("empPlace_id", Dealer_place_Id_List.get(position));
		        i.putExtra("empOrder", Dealer_order_List.get(position));
		        i.putExtra("empDate", Dealer_date_List.get(position));
		        i.putExtra("empremark", Dealer_Remark_List.get(position));
		        i.putExtra("schemename", Dealer_Schemename_List.get(position));
		        i.putExtra("target", Dealer_Target_List.get(position));
		        i.putExtra("achievement", Dealer_Achievement_List.get(position));
		        activity.startActivity(i);
		        // The list activity is finished right after the editor starts, so it does not stay
		        // on the back stack.
		        activity.finish();
			}
		});
		Btn_Delete.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				  // The popup is only shown here; D_Id is set on the next line before the user can
				  // press Yes, so Delete_Product sends this row's id.
				  Delete_Farmer_Report("Do you want to delete this record ?");
				  D_Id = Dealer_Id_List.get(position);
			}
				       
	    });

		return vi;
	}
	/**
	 * Builds a non-cancelable popup from popup_window, relabels its close button "Yes" and its
	 * cancel button "No", and shows msg. Yes starts Delete_Product and dismisses the popup; No
	 * only dismisses it.
	 */
	void Delete_Farmer_Report(String msg)
    {
    	final Dialog managedialog = new Dialog(activity);
		managedialog.setTitle("Welcome");
		managedialog.setCancelable(false);
		managedialog.setContentView(R.layout.popup_window);
		
		TextView txt_msg = (TextView)managedialog.findViewById(R.id.tv_popup);
		txt_msg.setText(""+msg);
		
		Button btn_yes = (Button)managedialog.findViewById(R.id.close);
		btn_yes.setText("Yes");
		Button btn_cancel = (Button)managedialog.findViewById(R.id.cancel);
		btn_cancel.setText("No");
		
		btn_yes.setOnClickListener(new android.view.View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				new Delete_Product().execute();
				managedialog.dismiss();
			}
		});
		btn_cancel.setOnClickListener(new android.view.View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				managedialog.dismiss();
			}
		});
		managedialog.show();
	}
    /**
     * Success popup with a single button: cancel is hidden, and close starts a new instance of the
     * host activity carrying Id, then finishes the current one so the reloaded list replaces it.
     */
    void alertFarmerLogin(String msg)
	{
		final Dialog dailogDistributor = new Dialog(activity);
		dailogDistributor.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dailogDistributor.setCancelable(false);
		dailogDistributor.setContentView(R.layout.popup_window);
		
		TextView txt_msg = (TextView)dailogDistributor.findViewById(R.id.tv_popup);
		txt_msg.setText(""+msg);
		
		Button btn_close = (Button)dailogDistributor.findViewById(R.id.close);
		Button btn_cancel=(Button)dailogDistributor.findViewById(R.id.cancel);
		btn_cancel.setVisibility(View.GONE);
		
		btn_close.setOnClickListener(new android.view.View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				Intent i=new Intent(activity,activity.getClass());
				i.putExtra("Id",Id);
				System.out.println("####id======="+Id);
				activity.startActivity(i);
			    activity.finish();
			    dailogDistributor.dismiss();
			}
		});
		
		dailogDistributor.show();
	}
    /**
     * Failure popup whose only button dismisses it, leaving the list and activity as they were.
     */
    void alertFarmerNotLogin(String msg)
	{
		final Dialog dailogFarmer = new Dialog(activity);
		dailogFarmer.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dailogFarmer.setCancelable(false);
		dailogFarmer.setContentView(R.layout.popup_window);
		
		TextView txt_msg = (TextView)dailogFarmer.findViewById(R.id.tv_popup);
		txt_msg.setText(""+msg);
		
		Button btn_close = (Button)dailogFarmer.findViewById(R.id.close);
		Button btn_cancel=(Button)dailogFarmer.findViewById(R.id.cancel);
		btn_cancel.setVisibility(View.GONE);
		
		btn_close.setOnClickListener(new android.view.View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				
				dailogFarmer.dismiss();
			}
			
		});
		dailogFarmer.show();
	}
	/**
	 * Runs the delete request off the main thread; it takes no parameters and reads D_Id and
	 * networkUtils from the adapter instead.
	 */
	public class Delete_Product extends AsyncTask<String,Void,Void>
	{
		JSONObject data;
		String success = "";
		String status = "";
		JSONObject sendData;
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// The progress dialog cannot be cancelled, so the screen is held until onPostExecute
			// dismisses it.
			pDialog = new ProgressDialog(activity);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
		}
		@Override
		protected Void doInBackground(String... arg0) 
		{
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			try 
			{
				   // The row's dealer id is sent under the parameter name "ptr_did".
				   nameValuePairs.add(new BasicNameValuePair("ptr_did", D_Id));
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			try
			{
				
				Log.i("", "##"+nameValuePairs.toString());
				// Any network or JSON error is caught below and printed, which leaves success as
				// its empty starting value.
				String response = networkUtils.getNormalResponce("https://api.example/new_web_services/sale_officer/delete_rejected_ptr_dealer.php?", nameValuePairs);
				Log.i("##", "##"+response);
				data = new JSONObject(response);
				success = data.getString("Sucess");
				Log.i("##", "###"+success);
			}
			catch(Exception e)
			{
				System.out.println("Error in http connection "+e.toString());
			}

			return null;
		}
		@Override
		protected void onPostExecute(Void result)
		{
		
			super.onPostExecute(result);
			if (pDialog.isShowing())
			{
				pDialog.dismiss();
			}
			
			System.out.println("## status:"+status);
			// Only the exact reply text "deleted." counts as success. An empty success from a
			// failed request, or any other reply, shows the not-deleted popup.
			if(success.equals("deleted."))
			{
				alertFarmerLogin("Dealer Record Is Delete!");
				
			}
			else
			{
				alertFarmerNotLogin("Dealer Record Is Not Delete");	
			}
		}
	}
 }
