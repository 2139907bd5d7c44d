/*
 * Fills a history list from five parallel string lists, one row per entry, showing serial number,
 * date, km and amount. getCount reads the id list, while getView reads the other four at the same
 * index, so those four must be at least as long as the id list. Rows are inflated only when the
 * list gives no recycled view and are rebound on every call.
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

public class History_Adapter extends BaseAdapter {
	
	private Activity activity;
	/**
	 * Only its size is used: it sets the row count, and its values are never shown.
	 */
	private ArrayList<String> History_Exid_List;
	private ArrayList<String> History_Exsrno_List;
	private ArrayList<String> History_Exdate_List;
	private ArrayList<String> History_Exkm_List;   
	private ArrayList<String> History_Examount_List; 
	
	TextView Txt_srno,Txt_date,Txt_km,Txt_amount;
	private ProgressDialog pDialog;
	NetworkUtils networkUtils;
	 
	private LayoutInflater inflater = null;

	@Override
	public int getCount() {
		return History_Exid_List.size();
	}

	public Object getItem(int arg0) {

		// Returns the position itself, not the row's data.
		return arg0;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	// class for set data to fill in list
	public History_Adapter(Activity user, ArrayList<String> Exid, ArrayList<String> Exsrno, ArrayList<String> Exdate, 
			ArrayList<String> Exkm, ArrayList<String> Examount) {
		this.activity = user;

		this.History_Exid_List = Exid;
		this.History_Exsrno_List = Exsrno;
		this.History_Exdate_List = Exdate;
		this.History_Exkm_List = Exkm;
		this.History_Examount_List = Examount;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int i, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A new NetworkUtils instance replaces the field on every row bind.
		networkUtils = new NetworkUtils();
		
		// A recycled row is reused as is, and every text view is then rewritten, so no stale
		// values from the earlier row remain.
		if (convertView == null)
			vi = inflater.inflate(R.layout.history, null);

		Txt_srno = (TextView) vi.findViewById(R.id.tv_srno);
		Txt_date = (TextView) vi.findViewById(R.id.tv_date);
		Txt_km = (TextView) vi.findViewById(R.id.tv_km);
		Txt_amount = (TextView) vi.findViewById(R.id.tv_amount);
		
		

		// Unlike the other adapters, entries are set directly with no "" prefix, so the text is
		// exactly the list element.
		Txt_srno.setText(History_Exsrno_List.get(i));
		Txt_date.setText(History_Exdate_List.get(i));
		Txt_km.setText(History_Exkm_List.get(i));	
		// The amount gets a currency suffix, so "250" shows as "250  Rs.", with two spaces.
		Txt_amount.setText(History_Examount_List.get(i) + "  Rs.");		

		return vi;
	}

}
