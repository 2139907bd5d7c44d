/*
 * Shows a numbered employee list with each employee's checking status coloured by its value and an
 * underlined "View" text. Tapping that text opens View_Employee_Ptr_Report for the row's employee,
 * passing the id, the name and an adapter-wide designation. Rows are recycled, and every bind
 * resets the status text, its colour, the labels and the listener.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.R;
import com.solnevo.flyct.agriInsta.View_Employee_Ptr_Report;

import java.util.ArrayList;

public class Employee_ListAdaptor5 extends BaseAdapter {

    private Activity activity;
    private ArrayList<String> srno;
    /**
     * srno, names, ids and statuses are parallel lists; the name list sets the count, so the other
     * three must be at least as long.
     */
    private ArrayList<String> Employee_Name_List,Employee_Id_List;
    /**
     * Status entries must be non-null, because equals is called on each one to pick the colour.
     */
    private ArrayList<String> Employee_Checkingstatus_List;
    String Design;
    private LayoutInflater inflater = null;

    public Employee_ListAdaptor5(Activity a, String design, ArrayList<String> srno, ArrayList<String> employee_name_list, ArrayList<String> employee_id_list, ArrayList<String> employee_checkingstatus_list) {
        activity = a;
        Design=design;
        this.srno = srno;
        this.Employee_Name_List = employee_name_list;
        this.Employee_Id_List=employee_id_list;
        this.Employee_Checkingstatus_List = employee_checkingstatus_list;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public int getCount() {
        return Employee_Name_List.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;

        if (convertView == null)
            vi = inflater.inflate(R.layout.stat, null);

        SpannableString content = new SpannableString("View");
        // The underline span covers the whole four-character word, from index 0 to its length, and
        // is rebuilt on every bind.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 51);
        TextView TxtSrno = (TextView) vi.findViewById(R.id.txt_sr);
        final TextView TxtEmployeeName = (TextView) vi.findViewById(R.id.txt_empname);
        TextView btn_View = (TextView) vi.findViewById(R.id.btn_view);
        TextView Txt_Status = (TextView) vi.findViewById(R.id.Txt_Status);
        Txt_Status.setText(Employee_Checkingstatus_List.get(position));
        // The matches are exact and case-sensitive: "Pending" and "Verify" each get their own
        // colour, and any other value, including "pending", gets #FF0000. Example: "Rejected"
        // falls to the last branch.
        if (Employee_Checkingstatus_List.get(position).equals("Pending")){

            Txt_Status.setTextColor(Color.parseColor("#FFFFE100"));

        } else if (Employee_Checkingstatus_List.get(position).equals("Verify")){

            Txt_Status.setTextColor(Color.parseColor("#FF107041"));

        }else {

            Txt_Status.setTextColor(Color.parseColor("#FF0000"));

        }
        btn_View.setText(content);


        TxtSrno.setText("" +srno.get(position));
        TxtEmployeeName.setText("" + Employee_Name_List.get(position));

        // The listener is replaced on each bind so that a recycled row opens the report for its
        // current position, not the position it showed before.
        btn_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent1 = new Intent(activity, View_Employee_Ptr_Report.class);
                intent1.putExtra("Empid",Employee_Id_List.get(position));
                intent1.putExtra("Empname",Employee_Name_List.get(position));
                intent1.putExtra("Design", Design);
                System.out.println("####employeedesign==="+Design);
                System.out.println("####employee_id==="+Employee_Id_List.get(position));
                activity.startActivity(intent1);
            }

        });


        return vi;
    }

}
