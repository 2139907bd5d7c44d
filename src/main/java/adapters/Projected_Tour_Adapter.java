/*
 * Lists projected tour entries from parallel lists and lets each be deleted after a Yes/No
 * confirmation. The row count comes from uId, whose entries are the record ids used for deletion.
 * The serial number, date, place and purpose lists supply the shown text and must be at least as
 * long. Tapping a row's delete button saves that row's id in Dealer_Id and opens the confirmation;
 * Yes removes the matching row from the tourReport table and asks a hosting
 * Activity_Projected_Tour to reload. The adapter's own lists stay unchanged, so the list on screen
 * changes only through that reload.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.Activity_Projected_Tour;
import com.solnevo.flyct.agriInsta.R;

import database.SqlDbHelper;

import java.util.ArrayList;

public class Projected_Tour_Adapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<String> uId;
	private ArrayList<String> tourDate; 
	private ArrayList<String> tourPlace;
	private ArrayList<String> tourPlace_id;
	private ArrayList<String> tourPurpose;
	private Context mContext;
	/**
	 * Id of the row whose delete button was tapped last; it is read when Yes is pressed.
	 */
	String Dealer_Id;
	private SqlDbHelper mHelper;
	private SQLiteDatabase dataBase;
	private ArrayList<String> Sr_No_List;

	public Projected_Tour_Adapter(Activity activ, ArrayList<String> dealerId,
                                  ArrayList<String> Date, ArrayList<String> Place,
                                  ArrayList<String> Place_Id, ArrayList<String> tourPurpose,
                                  ArrayList<String> srnonoList) {
		activity = activ;
		uId = dealerId;
		tourDate = Date;
		tourPlace = Place;
		tourPlace_id = Place_Id;
		this.tourPurpose = tourPurpose;
		Sr_No_List = srnonoList;
	}

	@Override
	public int getCount() {
		return uId.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	public class Holder {
		TextView tv_id,tv_Name, tv_Target, tv_Achievement;
		Button Btn_Delete;
	}

	@Override
	public View getView(final int pos, View convertview, ViewGroup arg2) {

		// A new helper is made on every bind, and the delete dialog uses whichever was made last;
		// getView has always run before a delete, since the button exists only in a bound row.
		mHelper = new SqlDbHelper(activity);

		Holder holder;
		View view = convertview;
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.proj_tour_report_item_row,null);

			holder = new Holder();
			holder.tv_id =  (TextView)view.findViewById(R.id.tv_id);
			holder.tv_Name = (TextView)view.findViewById(R.id.tv_name);
			holder.tv_Target = (TextView)view.findViewById(R.id.tv_cnt_no);
			holder.Btn_Delete = (Button)view.findViewById(R.id.Btn_Delete);
			holder.tv_Achievement = (TextView)view.findViewById(R.id.tv_collection);
			view.setTag(holder);
		}
		else {
			holder = (Holder) view.getTag();
		}
		
		holder.tv_id.setText(""+Sr_No_List.get(pos));	
		holder.tv_Name.setText(tourDate.get(pos));	
		holder.tv_Target.setText(tourPlace.get(pos));		
		holder.tv_Achievement.setText(tourPurpose.get(pos));
		
		
		// Set again on every bind, so a recycled row deletes the item at its current position.
		holder.Btn_Delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Dealer_Id = uId.get(pos);
				Delete_Farmer_Report("Do you want to delete this record ?");
			}
		});	
				
		return view;
	}
	
	void Delete_Farmer_Report(String msg) {
		final Dialog dialog = new Dialog(activity);
		dialog.setTitle("Welcome");
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);
		TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
		tv.setText("" + msg);
		final Button closeBtn = (Button) dialog.findViewById(R.id.close);
		closeBtn.setText("Yes");
		final Button cancel = (Button) dialog.findViewById(R.id.cancel);
		cancel.setText("No");
		closeBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				dataBase = mHelper.getWritableDatabase();
				// Deletes every tourReport row whose id column equals Dealer_Id; if no row
				// matches, nothing is removed.
				dataBase.delete("tourReport", "id=?", new String[] { Dealer_Id });
				dataBase.close();
				
				// Refresh the list shown by the hosting screen
				if (activity instanceof Activity_Projected_Tour) {					
					((Activity_Projected_Tour) activity).displayTourReports();
				} 
				
				dialog.dismiss();
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
}
