/*
 * Lists employees by name for a leave view, numbering rows by position. The constructor loads a
 * Calibri font from assets once, and every row's name uses it. Tapping a row's View button opens
 * View_Employee_Leave_Report with that row's employee id and name. The id and name lists are
 * indexed together, and the name list sets the row count.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.R;
import com.solnevo.flyct.agriInsta.View_Employee_Leave_Report;

import java.util.ArrayList;

public class Gm_Leave_Adapter extends BaseAdapter {
    
    private Activity activity;

    private ArrayList<String> Employee_Id_List;
    private ArrayList<String> Employee_Name_List;

    TextView Txt_sr_no,Txt_Employee_name;
    Button Btn_view;

    private ProgressDialog pDialog;

    private Typeface tf;

    public Gm_Leave_Adapter(Activity a, ArrayList <String> Employee_Id_List,
                               ArrayList <String> Employee_Name_List) {
        
        activity = a;
        this.Employee_Id_List = Employee_Id_List;
        this.Employee_Name_List = Employee_Name_List;


        // Loaded once here instead of per row; this throws at construction if the Calibri.ttf
        // asset cannot be read.
        tf = Typeface.createFromAsset(activity.getAssets(), "Calibri.ttf");

        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private LayoutInflater inflater = null;

    public int getCount() {

        return Employee_Name_List.size();
    }

    /**
     * Unlike the other adapters here, this returns the employee name at the position.
     */
    public Object getItem(int position) {
        return Employee_Name_List.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * The convertView argument is ignored and a new row view is inflated on every call, so rows
     * are never recycled.
     */
    public View getView(final int position, View vi, ViewGroup parent) {

        View vit = null;
        vit = inflater.inflate(R.layout.gm_leave_employee_list, null);
        // Reading the id list here throws at bind time if it is shorter than the name list.
        Log.i("#GETVIEW#", "#EMPID# " + Employee_Id_List.get(position));
        Txt_sr_no = (TextView)vit.findViewById(R.id.srno);
        Txt_Employee_name = (TextView)vit.findViewById(R.id.empname);
        Btn_view = (Button)vit.findViewById(R.id.Btn_view);
        // The serial number is one-based: position 0 shows "1" and position 4 shows "5".
        Txt_sr_no.setText("" + (position + 1));
        Txt_Employee_name.setText(Employee_Name_List.get(position));
        Txt_Employee_name.setTypeface(tf);
        Btn_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No designation extra is sent here, unlike GM_Employee_ListAdaptor, which opens
                // the same screen.
                Intent intent = new Intent(activity, View_Employee_Leave_Report.class);
                intent.putExtra("Empid", Employee_Id_List.get(position));
                intent.putExtra("Empname", Employee_Name_List.get(position));
                activity.startActivity(intent);
            }
        });

        return vit;
    }
}
