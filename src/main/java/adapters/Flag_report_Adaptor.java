/*
 * Shows one row per flag, filling two text views from two parallel lists at the same position. The
 * row count comes from Flag_Name_List, so Flag_Total_List must be at least as long. Rows have no
 * click handling.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class Flag_report_Adaptor extends BaseAdapter {

    private Activity activity;

    /**
     * These initial empty lists are replaced by the constructor's arguments, which are stored by
     * reference.
     */
    ArrayList< String > Flag_Name_List = new ArrayList<String>();
    ArrayList< String > Flag_Total_List = new ArrayList<String>();

    TextView txtsrno,txtopenbal;

    LinearLayout l5,l7;
    RelativeLayout myLayout;
    NetworkUtils networkUtils;
    private ProgressDialog pDialog;

    public Flag_report_Adaptor(Activity a, ArrayList< String > Flag_Name_List, ArrayList< String > Flag_Total_List) {

        activity = a;

        this.Flag_Name_List = Flag_Name_List;
        this.Flag_Total_List = Flag_Total_List;


        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private LayoutInflater inflater = null;

    public int getCount() {
        return Flag_Name_List.size();
    }

    /**
     * Returns the position, not the flag name.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * A recycled view is reused, but its text views are looked up again on every call.
     */
    public View getView(final int position, View vi, ViewGroup parent){

        networkUtils = new NetworkUtils();

        View vit = vi;
        if (vi == null)
            vit = inflater.inflate(R.layout.flag_report_list_item, null);

        txtopenbal = (TextView) vit.findViewById(R.id.TextView015);
        txtsrno = (TextView) vit.findViewById(R.id.TextView01);



        l7=(LinearLayout)vit.findViewById(R.id.r7);



        // TextView015 gets the flag name and TextView01 the total; the "" + concatenation turns a
        // null entry into the text "null".
        txtopenbal.setText("" + Flag_Name_List.get(position));
        txtsrno.setText("" + Flag_Total_List.get(position));



        return vit;
    }

}
