/*
 * Lists employees and lets the user open one employee's leave report. The constructor stores the
 * designation and three parallel lists; getView binds serial and name by position and sets a click
 * listener on the "View" text. The listener starts View_Employee_Leave_Report, passing the
 * employee's id, name and the adapter-wide designation as intent extras.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.R;
import com.solnevo.flyct.agriInsta.View_Employee_Leave_Report;

import java.util.ArrayList;

/**
 * Rows show a serial and a name with an underlined "View" link. The count comes from Employee_Name_List,
 * so srno and Employee_Id_List must be at least as long.
 */
public class Leave_Employee_List_Adapter extends BaseAdapter {

   	private Activity activity;
   	private ArrayList<String> srno;
   	private ArrayList<String> Employee_Id_List;
   	private ArrayList<String> Employee_Name_List;
   	
   	private LayoutInflater inflater = null;
   	/**
   	 * Set once in the constructor and sent unchanged with every row's click, so all rows share one
   	 * designation.
   	 */
   	String Design;
   	
   	@Override
   	public int getCount() {
   		return Employee_Name_List.size();
   		
   	}
   	
   	public Object getItem(int i) {
   		// Returns the position, not the employee name or id.
   		return i;
   	}
   	
   	@Override
   	public long getItemId(int i) {
   		return i;
   	}
   	
   	// class for set data to fill in list
   	public Leave_Employee_List_Adapter(Activity user,String designation,ArrayList<String> srno_list, ArrayList<String> employee_name_list,ArrayList<String> employee_id_list) {
   		this.activity = user;
   	
   		this.Design=designation;
   		
   		this.srno=srno_list;
   		this.Employee_Name_List=employee_name_list;
   		this.Employee_Id_List=employee_id_list;
   		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   	}
   	
   	// function for set values in list row
   	@Override
   	public View getView(final int position, View convertView, ViewGroup parent) {
   		

   		
   		View vi = convertView;
   		// Recycled rows are reused; the text and listener below are reset each time, so a reused
   		// row never keeps an earlier employee.
   		if (convertView == null)
   			vi = inflater.inflate(R.layout.ptr, null);
   		
   		SpannableString ss = new SpannableString("View");
   		// The underline spans the whole string, from 0 to its length of 4, to make the plain
   		// TextView look like a link.
   		ss.setSpan(new UnderlineSpan(), 0, ss.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);

   		TextView tv_sr = (TextView) vi.findViewById(R.id.txt_sr);
   		TextView txt_empnamne			= (TextView) vi.findViewById(R.id.txt_empname);
   		
   		TextView btn_view	=	(TextView) vi.findViewById(R.id.btn_view);
   		btn_view.setText(ss);
   		
   		tv_sr.setText(""+srno.get(position));
   		txt_empnamne.setText(""+Employee_Name_List.get(position));
   		
   		// A new listener is set on every bind and replaces the one from the recycled row; it
   		// captures the final position, so a click opens the employee shown in this row.
   		btn_view.setOnClickListener(new View.OnClickListener() {
   			
   			@Override
   			public void onClick(View v) {
   			
   				Intent in_empupdate=new Intent(activity,View_Employee_Leave_Report.class);
   				
   				// The extra keys "Empid", "Empname" and "Design" must match what
   				// View_Employee_Leave_Report reads; the id comes from Employee_Id_List at the same
   				// index as the name shown.
   				in_empupdate.putExtra("Empid", Employee_Id_List.get(position));
   				in_empupdate.putExtra("Empname", Employee_Name_List.get(position));
   				in_empupdate.putExtra("Design", Design);
   				
   				// Writes the designation to standard output on every click.
   				System.out.println("####employeedesign==="+Design);
   				
   				
   				activity.startActivity(in_empupdate);
   			}
   		});
   		
   		return vi;
   	}
   }
