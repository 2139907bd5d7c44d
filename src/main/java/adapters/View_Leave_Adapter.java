/*
 * Builds a new row for each leave record from parallel string lists, showing its serial number,
 * from and to dates, day count and a status whose text color depends on its value.
 */
package adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class View_Leave_Adapter extends BaseAdapter{
	private Activity activity;
	/**
	 * Parallel lists indexed by position; leave_id_list sets the row count and supplies getItem's
	 * value, so the other lists must be at least as long.
	 */
	ArrayList<String> leave_id_list;
	ArrayList<String> leave_from_list;
	ArrayList<String> leave_to_list;
	ArrayList<String> leave_days_list;
	ArrayList<String> leave_status_list;
	ArrayList<String> leave_srno_list;
	private LayoutInflater inflater=null;
	TextView leave_ID,leave_From,leave_To,leave_Days,leave_Status;
	
	public View_Leave_Adapter(Activity a, ArrayList<String> leave_id_list1, ArrayList<String> leave_from_list1, ArrayList<String> leave_to_list1, ArrayList<String> leave_days_list1, ArrayList<String> leave_status_list1, ArrayList<String> leave_srno_list1) {
		activity = a;
		leave_id_list=leave_id_list1;
		leave_from_list = leave_from_list1;
		leave_to_list = leave_to_list1;
		leave_days_list = leave_days_list1;
		leave_status_list = leave_status_list1;
		leave_srno_list = leave_srno_list1;

	    	inflater = (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount()
	  {
		return leave_id_list.size();
	  }

	  public Object getItem(int position)
	  {
	    return leave_id_list.get(position);
	  }

	  public long getItemId(int position)
	  {
	    return position;
	  }

	  public View getView(int position, View convertView, ViewGroup parent)
	  {
	    // convertView is ignored and every row is inflated anew, so a status other than Pending or
	    // Approved keeps the layout's default color and never inherits one set on another row.
	    View vi=inflater.inflate(R.layout.leave_item_row, null);
	    
	    leave_ID = (TextView) vi.findViewById(R.id.tv_id);
	    // The first column shows the serial number list, not the leave id.
	    leave_ID.setText(""+leave_srno_list.get(position));
	    
	    leave_From = (TextView) vi.findViewById(R.id.tv_name);
	    leave_From.setText(""+leave_from_list.get(position));
	   
	    leave_To = (TextView) vi.findViewById(R.id.tv_cnt_no);
	    leave_To.setText(""+leave_to_list.get(position));
	    
	    leave_Days = (TextView) vi.findViewById(R.id.tv_collection);
	    leave_Days.setText(""+leave_days_list.get(position));
	    
	    leave_Status = (TextView) vi.findViewById(R.id.tv_status);
	    // The match is exact and case-sensitive: "Pending" is yellow and "Approved" dark green,
	    // while "approved" gets neither color.
	    if (leave_status_list.get(position).equals("Pending")){
		    leave_Status.setTextColor(Color.parseColor("#F7D358"));
	    }else if (leave_status_list.get(position).equals("Approved"))
	    {
	    	leave_Status.setTextColor(Color.parseColor("#0B610B"));
	    }
	    leave_Status.setText(""+leave_status_list.get(position));
	    

	    return vi;
	  }
}
