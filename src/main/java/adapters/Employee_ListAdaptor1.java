/*
 * Shows a numbered employee list from R.layout.ptr with an underlined "View" text in each row.
 * Tapping that text opens View_Employee_Tour_Report for the row's employee, passing the id, the
 * name and an adapter-wide designation, then finishes the host activity. Rows are recycled and
 * rebound on every call.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.R;
import com.solnevo.flyct.agriInsta.View_Employee_Tour_Report;

import java.util.ArrayList;

public class Employee_ListAdaptor1 extends BaseAdapter {
    private Activity activity;
    private ArrayList<String> srno;
    /**
     * srno, names and ids are parallel lists; the name list sets the count, so the other two must
     * be at least as long.
     */
    private ArrayList<String> Employee_Name_List,Employee_Id_List;
    String Design;
    private LayoutInflater inflater = null;

    public Employee_ListAdaptor1(Activity a,String design,ArrayList<String> srno, ArrayList<String> employee_name_list,ArrayList<String> employee_id_list) {
        activity = a;
        Design=design;
        this.srno = srno;
        this.Employee_Name_List = employee_name_list;
        this.Employee_Id_List=employee_id_list;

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

        // A reused row gets its text, its underline and a new listener below, so the old
        // position's data is replaced.
        if (convertView == null)
            vi = inflater.inflate(R.layout.ptr, null);

        // The underline span covers the whole four-character word, from index 0 to its length, and
        // is rebuilt on each bind.
        SpannableString content = new SpannableString("View");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 51);
        TextView TxtSrno = (TextView) vi.findViewById(R.id.txt_sr);
        final TextView TxtEmployeeName = (TextView) vi.findViewById(R.id.txt_empname);
        // The "View" control is a plain TextView made to look like a link, not a Button.
        TextView btn_View = (TextView) vi.findViewById(R.id.btn_view);
        btn_View.setText(content);


        TxtSrno.setText("" +srno.get(position));
        TxtEmployeeName.setText("" + Employee_Name_List.get(position));

        btn_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent1 = new Intent(activity,View_Employee_Tour_Report.class);
                intent1.putExtra("Empid",Employee_Id_List.get(position));
                intent1.putExtra("Empname",Employee_Name_List.get(position));
                intent1.putExtra("Design", Design);
                System.out.println("####employeedesign==="+Design);
                activity.startActivity(intent1);
                // Finishing the host activity removes it from the back stack, so going back from
                // the report does not return to this list.
                activity.finish();
            }

        });


        return vi;
    }
}
