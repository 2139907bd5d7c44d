/*
 * Shows one verification row per entry of parallel lists: an employee name, a remark line and one
 * of three status icons. getView inflates remark2 and hides all three LINEAR_LAYOUT groups and all
 * six Linear slots. It then makes only LINEAR_LAYOUT1 and Linear1 visible again, so each row shows
 * just the first name slot and its icon set. The remark falls back to "No Remark" when it is
 * missing or empty, and the status string picks which icon of slot 1 is shown.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import classes.NetworkUtils;

import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class Remark_Adapter1 extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater = null;
    /**
     * These view fields are reassigned on every getView call. Outside getView they point into
     * whichever row was drawn most recently, not into any particular row.
     */
    TextView Txt_Empname1, Txt_Empname2, Txt_Empname3, Txt_Empname4, Txt_Empname5, Txt_Empname6 , Txt_remark;
    LinearLayout LINEAR_LAYOUT3, LINEAR_LAYOUT1, LINEAR_LAYOUT2,Linear1,Linear2,Linear3,Linear4,Linear5,Linear6;

    /**
     * Three icons (unchecked, checked, rejected) for each of six slots. getView gives a state only
     * to slot 1's icons.
     */
    ImageView Img_gmunchecked1, Img_gmrejectchecked1, Img_gmchecked1, Img_gmunchecked2, Img_gmrejectchecked2,
            Img_gmchecked2, Img_gmunchecked3, Img_gmrejectchecked3, Img_gmchecked3, Img_gmunchecked4, Img_gmrejectchecked4,
            Img_gmchecked4, Img_gmunchecked5, Img_gmrejectchecked5, Img_gmchecked5, Img_gmunchecked6, Img_gmrejectchecked6,
            Img_gmchecked6;

    /**
     * Parallel lists read at the same position i, held as the caller's references. Emp_name_list3
     * sets the row count, so the remark and status lists must be at least as long.
     */
    private ArrayList<String> Emp_name_list3, Verify_id_list3, Emp_id_list3, Verify_Status_list3, Emp_remark_list3;

    private ProgressDialog pDialog;
    NetworkUtils networkUtils;

    public Remark_Adapter1(Activity a, ArrayList<String> Verify_id_list, ArrayList<String> Emp_id_list,
                           ArrayList<String> Emp_name_list, ArrayList<String> Verify_Status_list,
                           ArrayList<String> Emp_remark_list) {

        activity = a;
        Verify_id_list3 = Verify_id_list;
        Emp_id_list3 = Emp_id_list;
        Emp_name_list3 = Emp_name_list;
        Verify_Status_list3 = Verify_Status_list;
        Emp_remark_list3 = Emp_remark_list;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        // Row count comes from the name list; getView also reads Emp_remark_list3 and
        // Verify_Status_list3 at the same index.
        return Emp_name_list3.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than a row object.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {
        networkUtils = new NetworkUtils();

        View vi = view;
        // A recycled row is reused without a holder, so every view is looked up again with
        // findViewById on each call.
        if (view == null) {
            vi = inflater.inflate(R.layout.remark2, null);
        }

        Linear1 = (LinearLayout) vi.findViewById(R.id.Linear1);
        Linear2 = (LinearLayout) vi.findViewById(R.id.Linear2);
        Linear3 = (LinearLayout) vi.findViewById(R.id.Linear3);
        Linear4 = (LinearLayout) vi.findViewById(R.id.Linear4);
        Linear5 = (LinearLayout) vi.findViewById(R.id.Linear5);
        Linear6 = (LinearLayout) vi.findViewById(R.id.Linear6);
        Txt_remark = (TextView) vi.findViewById(R.id.Txt_remark);

        LINEAR_LAYOUT1 = (LinearLayout) vi.findViewById(R.id.LINEAR_LAYOUT1);
        LINEAR_LAYOUT2 = (LinearLayout) vi.findViewById(R.id.LINEAR_LAYOUT2);
        LINEAR_LAYOUT3 = (LinearLayout) vi.findViewById(R.id.LINEAR_LAYOUT3);
        // Everything is hidden first so that a recycled row starts from the same state whatever it
        // showed before. Only the first group and slot are shown again further down.
        LINEAR_LAYOUT1.setVisibility(View.GONE);
        LINEAR_LAYOUT2.setVisibility(View.GONE);
        LINEAR_LAYOUT3.setVisibility(View.GONE);
        Linear1.setVisibility(View.GONE);
        Linear2.setVisibility(View.GONE);
        Linear3.setVisibility(View.GONE);
        Linear4.setVisibility(View.GONE);
        Linear5.setVisibility(View.GONE);
        Linear6.setVisibility(View.GONE);

        Txt_Empname1 = (TextView) vi.findViewById(R.id.Txt_Empname1);
        Txt_Empname2 = (TextView) vi.findViewById(R.id.Txt_Empname2);
        Txt_Empname3 = (TextView) vi.findViewById(R.id.Txt_Empname3);
        Txt_Empname4 = (TextView) vi.findViewById(R.id.Txt_Empname4);
        Txt_Empname5 = (TextView) vi.findViewById(R.id.Txt_Empname5);
        Txt_Empname6 = (TextView) vi.findViewById(R.id.Txt_Empname6);


        Img_gmunchecked1 = (ImageView)vi.findViewById(R.id.Img_gmunchecked1);
        Img_gmchecked1 = (ImageView) vi.findViewById(R.id.Img_gmchecked1);
        Img_gmrejectchecked1 = (ImageView)vi.findViewById(R.id.Img_gmrejectchecked1);

        Img_gmunchecked2 = (ImageView)vi.findViewById(R.id.Img_gmunchecked2);
        Img_gmchecked2 = (ImageView) vi.findViewById(R.id.Img_gmchecked2);
        Img_gmrejectchecked2 = (ImageView)vi.findViewById(R.id.Img_gmrejectchecked2);

        Img_gmunchecked3 = (ImageView)vi.findViewById(R.id.Img_gmunchecked3);
        Img_gmchecked3 = (ImageView) vi.findViewById(R.id.Img_gmchecked3);
        Img_gmrejectchecked3 = (ImageView)vi.findViewById(R.id.Img_gmrejectchecked3);

        Img_gmunchecked4 = (ImageView)vi.findViewById(R.id.Img_gmunchecked4);
        Img_gmchecked4 = (ImageView) vi.findViewById(R.id.Img_gmchecked4);
        Img_gmrejectchecked4 = (ImageView)vi.findViewById(R.id.Img_gmrejectchecked4);

        Img_gmunchecked5 = (ImageView)vi.findViewById(R.id.Img_gmunchecked5);
        Img_gmchecked5 = (ImageView) vi.findViewById(R.id.Img_gmchecked5);
        Img_gmrejectchecked5 = (ImageView)vi.findViewById(R.id.Img_gmrejectchecked5);

        Img_gmunchecked6 = (ImageView)vi.findViewById(R.id.Img_gmunchecked6);
        Img_gmchecked6 = (ImageView) vi.findViewById(R.id.Img_gmchecked6);
        Img_gmrejectchecked6 = (ImageView)vi.findViewById(R.id.Img_gmrejectchecked6);

        // Only the first group and slot are made visible; slots 2 to 6 stay hidden for every row.
        LINEAR_LAYOUT1.setVisibility(View.VISIBLE);
        Linear1.setVisibility(View.VISIBLE);

        Txt_Empname1.setText(Emp_name_list3.get(i));
        // The null check comes first so isEmpty is never called on null. A null entry, an empty
        // string and the four-letter text "null" all show "No Remark"; a value such as "late
        // visit" is shown as is.
        if (Emp_remark_list3.get(i)!=null && !Emp_remark_list3.get(i).isEmpty() && !Emp_remark_list3.get(i).equals("null")){
            Txt_remark.setText(Emp_remark_list3.get(i));
        }else {
            Txt_remark.setText("No Remark"); }


        // Status "0" shows the unchecked icon and "1" the checked icon. Any other value, including
        // an empty string, shows the rejected icon. A null entry throws NullPointerException at
        // equals.
        if (Verify_Status_list3.get(i).equals("0")) { //un checked
            Img_gmunchecked1.setVisibility(View.VISIBLE);
            Img_gmchecked1.setVisibility(View.GONE);
            Img_gmrejectchecked1.setVisibility(View.GONE);
        } else if (Verify_Status_list3.get(i).equals("1")) { //checked
            Img_gmunchecked1.setVisibility(View.GONE);
            Img_gmchecked1.setVisibility(View.VISIBLE);
            Img_gmrejectchecked1.setVisibility(View.GONE);
        } else { //Rejected
            Img_gmunchecked1.setVisibility(View.GONE);
            Img_gmchecked1.setVisibility(View.GONE);
            Img_gmrejectchecked1.setVisibility(View.VISIBLE);
        }

        return vi;
    }
}
