/*
 * Draws one row per employee in check_adapter, with the employee's name and one of three icons for
 * their verification status. getView reads Emp_name_list and Verify_Status_list at the row
 * position, while the row count comes from Emp_id_list. Status "0" shows the unchecked icon, "1"
 * the checked icon, and any other value the rejected icon.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import classes.NetworkUtils;

import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class Report_Check_Adapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater = null;
    /**
     * Row views are held in fields and reassigned on every getView call, so after drawing they
     * point into the row drawn last.
     */
    TextView Txt_Empname;

    ImageView Img_gmunchecked, Img_gmrejectchecked, Img_gmchecked;

    private ArrayList<String>  Emp_name_list, Verify_id_list, Emp_id_list, Verify_Status_list;

    private ProgressDialog pDialog;
    NetworkUtils networkUtils;

    public Report_Check_Adapter(Activity a, ArrayList<String> Verify_id_list, ArrayList<String> Emp_id_list,
                                ArrayList<String> Emp_name_list, ArrayList<String> Verify_Status_list) {

        activity = a;
        this.Verify_id_list = Verify_id_list;
        this.Emp_id_list = Emp_id_list;
        this.Emp_name_list = Emp_name_list;
        this.Verify_Status_list = Verify_Status_list;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    @Override
    public int getCount() {
        // Count comes from the id list even though getView reads the name and status lists. A
        // shorter name or status list makes get(i) throw.
        return Emp_id_list.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {
        networkUtils = new NetworkUtils();

        View vi = view;
        // A recycled view is reused as is, and its views are looked up again on every call.
        if (view == null) {
            vi = inflater.inflate(R.layout.check_adapter, null);
        }

        Txt_Empname = (TextView) vi.findViewById(R.id.Txt_Empname);
        Img_gmunchecked = (ImageView) vi.findViewById(R.id.Img_gmunchecked);
        Img_gmchecked = (ImageView) vi.findViewById(R.id.Img_gmchecked);
        Img_gmrejectchecked = (ImageView) vi.findViewById(R.id.Img_gmrejectchecked);
        Txt_Empname.setText(Emp_name_list.get(i));
        // Each branch sets all three icons, so exactly one stays visible and a recycled row drops
        // the previous row's state.
        if (Verify_Status_list.get(i).equals("0")) { ///uncheked mode
            Img_gmunchecked.setVisibility(View.VISIBLE);
            Img_gmchecked.setVisibility(View.GONE);
            Img_gmrejectchecked.setVisibility(View.GONE);
        } else if (Verify_Status_list.get(i).equals("1")) { //checked
            Img_gmunchecked.setVisibility(View.GONE);
            Img_gmchecked.setVisibility(View.VISIBLE);
            Img_gmrejectchecked.setVisibility(View.GONE);
        } else { //rejected
            Img_gmunchecked.setVisibility(View.GONE);
            Img_gmchecked.setVisibility(View.GONE);
            Img_gmrejectchecked.setVisibility(View.VISIBLE);
        }
        // Prints the id list size to standard output on every row draw.
        System.out.println("#####Size1212112=====" + Emp_id_list.size());

        return vi;
    }
}
