/*
 * Binds three parallel string lists (serial numbers, employee names, employee ids) into list rows,
 * each showing a serial number and a name plus a button that opens View_Employee_Ptr_Report for
 * that employee. All three lists are read at the same position, and the row count comes from the
 * name list. The design string given to the constructor is the same for every row and is sent with
 * each launch.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.R;
import com.solnevo.flyct.agriInsta.View_Employee_Ptr_Report;

import java.util.ArrayList;

public class Employee_List_Adaptor extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater = null;
    private ArrayList<String> srno;
    private ArrayList<String> Employee_Name_List;
    private ArrayList<String> Employee_Id_List;
    /**
     * One value shared by every row; each button click passes it unchanged as the "Design" extra.
     */
    String Design;

    public Employee_List_Adaptor(Activity a, String design, ArrayList<String> srno, ArrayList<String> employee_name_list, ArrayList<String> employee_id_list  ) {

        activity = a;
        Design = design;
        this.srno = srno;
        this.Employee_Name_List = employee_name_list;
        this.Employee_Id_List = employee_id_list;

        // Obtained once from the activity and reused to inflate every new row.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The name list sets the count, so srno and Employee_Id_List need at least as many entries
        // or get(i) throws IndexOutOfBoundsException.
        return Employee_Name_List.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than a list entry, e.g. getItem(3) yields the Integer
        // 3.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {

        View vi=convertView;
        // Only new rows are inflated; a recycled row keeps its old text and listener until the
        // lines below overwrite them.
        if(convertView == null){vi = inflater.inflate(R.layout.ptr_emp_list1, null);}
        TextView txt_sr = (TextView)vi.findViewById(R.id.txt_sr);
        TextView txt_empname = (TextView)vi.findViewById(R.id.txt_empname);

        Button btn_view = (Button)vi.findViewById(R.id.btn_view);

        // Concatenating with "" turns a null entry into the text "null" instead of throwing.
        txt_sr.setText(""+srno.get(i));
        txt_empname.setText(""+Employee_Name_List.get(i));

        // A new listener replaces the old one on every bind, so a recycled button launches for the
        // position it now shows, captured through the final i.
        btn_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity,View_Employee_Ptr_Report.class);
                intent.putExtra("Empid",Employee_Id_List.get(i));
                intent.putExtra("Empname",Employee_Name_List.get(i));
                intent.putExtra("Design",Design);
                System.out.println("####employeedesign===" + Design);
                System.out.println("####employee_id===" + Employee_Id_List.get(i));
                activity.startActivity(intent);
            }
        });

        return vi;
    }
}
