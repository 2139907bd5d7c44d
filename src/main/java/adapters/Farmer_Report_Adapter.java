/*
 * Lists saved farmer reports with a 1-based serial number, name and phone, plus Edit and Delete
 * buttons on each row. Rows are recycled through a Holder kept in the view's tag. Edit hands the
 * row's id to Edit_Farmer_Report and finishes the current screen. Delete stores the id in a field
 * and asks for confirmation; on Yes it removes the report from the local SQLite store and replaces
 * the screen with Activity_Report.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.Activity_Report;
import com.solnevo.flyct.agriInsta.Edit_Farmer_Report;
import com.solnevo.flyct.agriInsta.R;

import database.SQLiteAdapter;

import java.util.ArrayList;

public class Farmer_Report_Adapter extends BaseAdapter {

	private Activity activity;
	/**
	 * Parallel lists where index i of each describes one report; only the id, name and contact
	 * lists are read here.
	 */
	private ArrayList<String> Farmer_Id_List;
	private ArrayList<String> Farmer_Name_List;
	private ArrayList<String> Farmer_Contactno_List;
	private ArrayList<String> Farmer_Remark_List ;
	private ArrayList<String> Farmer_District_List ;
	private ArrayList<String> Farmer_Taluka_List ;
	private ArrayList<String> Farmer_Place_List ;
	private ArrayList<String> Farmer_Crop_List ;
	private ArrayList<String> Farmer_Ace_List ;
	private ArrayList<String> Farmer_Nf_List ;
	private ArrayList<String> Farmer_Dateist ;

	/**
	 * Recreated on every getView; the delete confirmation uses whichever instance was set last.
	 */
	SQLiteAdapter dbhleper ;

	/**
	 * Id chosen by the last Delete tap, read when Yes is pressed.
	 */
	String Farmer_Id ;
	public Farmer_Report_Adapter(Activity activity,ArrayList<String> Farmer_Id_List,ArrayList<String> Farmer_Name_List,ArrayList<String> Farmer_Contactno_List,ArrayList<String> Farmer_Remark_List,ArrayList<String> Farmer_District_List,ArrayList<String> Farmer_Taluka_List,ArrayList<String> Farmer_Place_List,ArrayList<String> Farmer_Crop_List,ArrayList<String> Farmer_Ace_List,ArrayList<String> Farmer_Nf_List,ArrayList<String> Farmer_Dateist) {
		this.activity = activity;
		this.Farmer_Id_List = Farmer_Id_List;
		this.Farmer_Name_List = Farmer_Name_List;
		this.Farmer_Contactno_List = Farmer_Contactno_List;
		this.Farmer_Remark_List = Farmer_Remark_List;
		this.Farmer_District_List = Farmer_District_List;
		this.Farmer_Taluka_List = Farmer_Taluka_List;
		this.Farmer_Place_List = Farmer_Place_List;
		this.Farmer_Crop_List = Farmer_Crop_List;
		this.Farmer_Ace_List = Farmer_Ace_List;
		this.Farmer_Nf_List = Farmer_Nf_List;
		this.Farmer_Dateist = Farmer_Dateist;

	}

	@Override
	public int getCount() {
		// The name list sets the row count; the id and contact lists must be at least as long.
		return Farmer_Name_List.size();
	}

	@Override
	public Object getItem(int pos) {
		return null;
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}

	@Override
	public View getView(final int pos, View view, ViewGroup group) {

		dbhleper = new SQLiteAdapter(activity) ;

		Holder holder =null;
		// The view and holder are built only once per row view; later calls get the holder back
		// from the tag.
		if (view==null)
		{
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.report_item_row, null);
			holder = new Holder();
			holder.tv_id = (TextView) view.findViewById(R.id.tv_id);
			holder.tv_Name =(TextView) view.findViewById(R.id.tv_name);
			holder.tv_phone =(TextView) view.findViewById(R.id.tv_cnt_no);
			holder.Btn_Delete = (Button) view.findViewById(R.id.Btn_Delete);
			holder.Btn_Edit = (Button) view.findViewById(R.id.Btn_Edit);

			view.setTag(holder);

		}else
		{
			holder=(Holder) view.getTag();
		}
		// Shows the 1-based position, not the stored id; for example, pos 0 shows "1".
		holder.tv_id.setText(pos+ 1 +"");
		holder.tv_Name.setText(Farmer_Name_List.get(pos));
		holder.tv_phone.setText(Farmer_Contactno_List.get(pos));
		// Listeners are set on every call because a recycled row's buttons would otherwise keep
		// the handler for their previous position.
		holder.Btn_Delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Saved before the dialog opens, because the dialog's handler has no position of
				// its own.
				Farmer_Id =Farmer_Id_List.get(pos) ;
				Delete_Farmer_Report("Do you want to delete this record ?");

			}
		});

		holder.Btn_Edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent it = new Intent(activity, Edit_Farmer_Report.class);
				// The report id travels under the "Id" extra key.
				it.putExtra("Id", Farmer_Id_List.get(pos));
				activity.startActivity(it);
				activity.finish();
			}
		});
		return view;
	}

	void Delete_Farmer_Report( String msg) {

		final Dialog dialog = new Dialog(activity);
		dialog.setTitle("Welcome");
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.popup_window);

		// set the custom dialog components - text and buttons
		TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
		text.setText("" + msg);

		Button dialogButton = (Button) dialog.findViewById(R.id.close);
		dialogButton.setText("Yes");

		// Click cancel to dismiss android custom dialog box
		Button Cnc = (Button) dialog.findViewById(R.id.cancel);
		Cnc.setText("No");

		// if button is clicked, delete the record and reopen the report list
		dialogButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dbhleper.openToRead();
				dbhleper.delete_One_Farmer_Report(Farmer_Id);
				dbhleper.close();

				// Finishing the activity and then starting Activity_Report with Status "2"
				// replaces the current screen, so the deleted row is no longer shown.
				activity.finish();

				Intent viw = new Intent(activity, Activity_Report.class);
				viw.putExtra("Status", "2");

				activity.startActivity(viw);

				dialog.dismiss();


			}
		});
		Cnc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();

			}
		});

		dialog.show();

	}
	/**
	 * Caches a row's child views, so findViewById runs only when the row is first inflated.
	 */
	public class Holder
	{
		TextView tv_id, tv_Name, tv_Collection, tv_phone;
		Button Btn_Delete ,Btn_Edit;
	}
}
