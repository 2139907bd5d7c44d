/*
 * Lists employees with a serial value and a name per row. A View button opens
 * View_Employee_Leave_Report with that row's employee id, name and the Design value the adapter
 * was built with. The serial, name and id lists are read at the same position, and the name list
 * sets the row count.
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
import com.solnevo.flyct.agriInsta.View_Employee_Leave_Report;

import java.util.ArrayList;

public class GM_Employee_ListAdaptor extends BaseAdapter {

    private Activity activity;
    /**
     * Design is the same for every row and goes into each Intent under the "Design" key.
     */
    String Design = "";
    /**
     * Serial values come from the caller's list rather than from the position, so they show as
     * given.
     */
    private ArrayList< String > srno = new ArrayList<String>();
    private ArrayList< String > Employee_Name_List = new ArrayList<String>();
    private ArrayList< String > Employee_Id_List = new ArrayList<String>();


    public GM_Employee_ListAdaptor(Activity a, String Design,
                                ArrayList< String > srno,
                                ArrayList< String > Employee_Name_List,
                                ArrayList< String > Employee_Id_List) {

        activity = a;
        this.Design = Design;
        this.srno = srno;
        this.Employee_Name_List = Employee_Name_List;
        this.Employee_Id_List = Employee_Id_List;


        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private LayoutInflater inflater = null;

    public int getCount() {
        return Employee_Name_List.size();
    }

    /**
     * Returns the position rather than the employee data.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * A recycled view is reused, but the widgets are looked up and the click listener replaced on
     * every call, so the button always refers to the position now shown.
     */
    public View getView(final int position, View vi, ViewGroup parent) {

        View vit = vi;
        if (vi == null)
            vit = inflater.inflate(R.layout.ptr_emp_list, null);

        TextView srno1 = (TextView) vit.findViewById(R.id.txt_sr);
        TextView Txt_Empname = (TextView) vit.findViewById(R.id.txt_empname);

        Button btn = (Button) vit.findViewById(R.id.btn_view);

        // The "" + concatenation shows a null entry as the text "null" instead of throwing.
        srno1.setText("" + srno.get(position));
        Txt_Empname.setText("" + Employee_Name_List.get(position));


        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, View_Employee_Leave_Report.class);

                i.putExtra("Empid", Employee_Id_List.get(position));
                i.putExtra("Empname", Employee_Name_List.get(position));
                i.putExtra("Design", Design);
                System.out.println("####employeedesign===" + Design);

                activity.startActivity(i);
            }
        });

        return vit;
    }


}
