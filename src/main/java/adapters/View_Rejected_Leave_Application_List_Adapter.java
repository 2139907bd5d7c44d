/*
 * Shows rejected leave applications as rows of serial number, from date and to date, each with a
 * view button. Before building each row, getView reads every stored user from the local SQLite
 * database and keeps the id and designation of the last one in adapter fields. Rows otherwise come
 * from parallel string lists indexed by position.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.R;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

public class View_Rejected_Leave_Application_List_Adapter extends BaseAdapter{
	private Activity activity;
	/**
	 * Nine parallel lists indexed by position; sr_id_list sets the row count, and only the serial,
	 * from-date and to-date lists appear in a row.
	 */
	private ArrayList<String> sr_id_list;
	private ArrayList<String> Leave_Id_List;
	private ArrayList<String> Leave_fromdate_List;
	private ArrayList<String> Leave_todate_Time_List;
	private ArrayList<String> Leave_amstatus_List;
	private ArrayList<String> Leave_sostatus_List;
	private ArrayList<String> Leave_amremark_List;
	private ArrayList<String> Leave_soremark_List;
	private ArrayList<String> Leave_gmremark_List;
	private LayoutInflater inflater=null;
	/**
	 * Opened and closed within each getView call rather than kept open between calls.
	 */
	SQLiteAdapter dbhandle;
	String emp_id,Designation;
	
	public View_Rejected_Leave_Application_List_Adapter(Activity a, ArrayList<String> sr_id_list1, ArrayList<String> leave_id_list1,
			ArrayList<String> leave_fromdate_list1, ArrayList<String> leave_todate_time_list1,
			ArrayList<String> leave_amstatus_list1, ArrayList<String> leave_sostatus_list1,
			ArrayList<String> leave_amremark_list1, ArrayList<String> leave_soremark_list1, ArrayList<String> leave_gmremark_list1) {
		activity = a;
		sr_id_list=sr_id_list1;
		Leave_Id_List = leave_id_list1;
		Leave_fromdate_List = leave_fromdate_list1;
		Leave_todate_Time_List = leave_todate_time_list1;
		Leave_amstatus_List = leave_amstatus_list1;
		Leave_sostatus_List = leave_sostatus_list1;
		Leave_amremark_List = leave_amremark_list1;
		Leave_soremark_List = leave_soremark_list1;
		Leave_gmremark_List = leave_gmremark_list1;

	    	inflater = (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount()
	  {
		return sr_id_list.size();
	  }

	  public Object getItem(int position)
	  {
	    return position;
	  }

	  public long getItemId(int position)
	  {
	    return position;
	  }

	  @SuppressWarnings("null")
	public View getView(final int position, View convertView, ViewGroup parent)
	  {
		  // A new handle is opened for reading on every row and closed before the view is built;
		  // with no stored users the loop does nothing, so emp_id and Designation keep their
		  // previous values, null on the first call.
		  dbhandle = new SQLiteAdapter(activity);
			dbhandle.openToRead();
			// keeps the id and designation of the last stored user
			ArrayList<User> user_details = dbhandle.retrieveAllUser();
			for (int i = 0; i < user_details.size(); i++) {
				 emp_id = user_details.get(i).getCust_id();
				System.out.println("####Employee_Id==" + emp_id);
				 Designation = user_details.get(i).getDesignation();
				System.out.println("####Designation===" + Designation);
			}
		dbhandle.close();
	    // Recycled rows are reused; all three texts and the button listener are reset each time,
	    // so no earlier position's data remains.
	    View rv=convertView;
	    if(convertView==null)
	        rv=inflater.inflate(R.layout.rejected_leave_list, null);
	    TextView txt_sr_id = (TextView) rv.findViewById(R.id.txt_sr);
	    TextView txt_from = (TextView) rv.findViewById(R.id.txt_fromdate);
	    TextView txt_to = (TextView) rv.findViewById(R.id.txt_todate);
		Button btn_view_rejected_leave = (Button) rv.findViewById(R.id.btn_view);
	    
	    // Concatenating with "" turns a null entry into the text "null" instead of throwing.
	    txt_sr_id.setText("" + sr_id_list.get(position));
	    
	    txt_from.setText(""+Leave_fromdate_List.get(position));
	    
	    txt_to.setText(""+Leave_todate_Time_List.get(position));

	    
		btn_view_rejected_leave.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			}
		});
		
		return rv;
	  } 
}
