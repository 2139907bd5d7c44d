/*
 * Shows leave records as list rows of from and to dates, each with an Edit button that opens
 * Edit_Leave_Application for that leave's id and then closes the current activity. Three parallel
 * lists are read at the same position, with the id list setting the row count. The view fields are
 * reassigned on every getView call, so they always point at the row bound most recently.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.Edit_Leave_Application;
import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class Employee_View_Leave_Report_Adapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater = null;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    private ArrayList<String> Leave_Id_List;
    private ArrayList<String> Leave_from_List;
    private ArrayList<String> Leave_to_List;
    /**
     * Overwritten by each getView call; they do not stay tied to any one position.
     */
    TextView Txt_Fromdate, Txt_todate;
    Button Btn_Edit;

    /**
     * Argument order is ids, then from dates, then to dates; the second and third lists must be at
     * least as long as the first.
     */
    public Employee_View_Leave_Report_Adapter(Activity a, ArrayList<String> id, ArrayList<String> name, ArrayList<String> age) {
        activity = a;
        this.Leave_Id_List = id;
        this.Leave_from_List = name;
        this.Leave_to_List = age;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The id list sets the count, so a shorter date list makes get(i) throw
        // IndexOutOfBoundsException.
        return Leave_Id_List.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the leave data.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        View vi = convertView;

        networkUtils = new NetworkUtils();

        // A recycled row is reused as is; its dates and listener are reset below.
        if (convertView == null)
            vi = inflater.inflate(R.layout.leave_demo, null);

        Txt_Fromdate = (TextView) vi.findViewById(R.id.txt_fromdate);
        Txt_todate = (TextView) vi.findViewById(R.id.txt_todate);
        Btn_Edit = (Button) vi.findViewById(R.id.BUTTON_Edt);

        Txt_Fromdate.setText(Leave_from_List.get(i));
        Txt_todate.setText(Leave_to_List.get(i));

        Btn_Edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity,Edit_Leave_Application.class);
                // Sends only the single id at this position, under the key "Leave_Id_List".
                intent.putExtra("Leave_Id_List",Leave_Id_List.get(i));
                activity.startActivity(intent);
                // Finishing after the start removes this list from the back stack, so leaving the
                // editor does not return here.
                activity.finish();
            }
        });

        return vi;

    }
}
