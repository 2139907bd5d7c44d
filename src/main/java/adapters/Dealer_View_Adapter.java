/*
 * Displays dealers as rows of name, mobile number and place, each taken by position from twelve
 * parallel lists passed to the constructor. Only the name, mobile and place lists are read. The
 * row count comes from the name list, so the mobile and place lists need at least as many entries.
 * Rows are display only and set no click handlers.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class Dealer_View_Adapter extends BaseAdapter 
{
	
	private Activity activity;
	private ArrayList<String> Dealer_Id_List,Dealer_name_List,Dealer_mobileno_List,Dealer_order_List,Dealer_supply_List,Dealer_collection_List,
	Dealer_nf_List,Dealer_date_List,Dealer_Time_List,Dealer_place_List,Dealer_taluka_List,Dealer_district_List;
	
	NetworkUtils networkUtils;
	private LayoutInflater inflater = null;
	TextView Txt_Name,Txt_Pleace,Txt_Mobileno;
	private ProgressDialog pDialog;

	public Dealer_View_Adapter(Activity a,ArrayList<String> Id,ArrayList<String> Name,ArrayList<String> Mobileno,ArrayList<String> Order,
	ArrayList<String> Supply,ArrayList<String> Collection,ArrayList<String> Nf,ArrayList<String> Date,ArrayList<String> Time,ArrayList<String> Pleace,
	ArrayList<String> Taluka,ArrayList<String> Dist) {
	
		activity = a;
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
		
		

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() 
	{
		// Row count follows the name list; an empty name list shows nothing.
		return Dealer_name_List.size();
	}

	@Override
	public Object getItem(int position) 
	{
		// The item is the position itself, boxed as an Integer, not any dealer data.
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
		
		networkUtils = new NetworkUtils();
		View vi = convertView;
		// A recycled row from the list is reused as is; only when none is offered is view_dealer
		// inflated.
		if (vi == null)
		{
			vi = inflater.inflate(R.layout.view_dealer, null);
		}
		Txt_Name     = (TextView) vi.findViewById(R.id.txt_name);
		Txt_Mobileno = (TextView) vi.findViewById(R.id.txt_mobileno);
		Txt_Pleace   = (TextView) vi.findViewById(R.id.txt_please);
		
		// The same position indexes the name, mobile and place lists, which keeps each row's three
		// values from one dealer.
		Txt_Name.setText(Dealer_name_List.get(position));
		Txt_Mobileno.setText(Dealer_mobileno_List.get(position));
		Txt_Pleace.setText(Dealer_place_List.get(position));

		return vi;
	}
 }
