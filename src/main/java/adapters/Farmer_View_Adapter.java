/*
 * Binds farmer entries from parallel lists into rows showing name, mobile number and place. Rows
 * are recycled: a new view is inflated only when none is offered, and every shown field is
 * overwritten on each call. Only the name, mobile and place lists are read when binding.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class Farmer_View_Adapter extends BaseAdapter {

    
    NetworkUtils networkUtils;

    /**
     * Views of the row being bound; reassigned on each getView, so they hold nothing between rows.
     */
    TextView Txt_Name, Txt_Mobileno, Txt_Pleace ;

    private LayoutInflater inflater = null;
    private Activity activity;

    private ProgressDialog pDialog;

    private ArrayList<String> Farmer_Id_List, Farmer_name_List, Farmer_mobileno_List,
            Farmer_crop_List, Farmer_ace_List, Farmer_nf_List, Farmer_date_List, Farmer_Time_List,
            Farmer_place_List, Farmer_taluka_List, Farmer_district_List;

    /**
     * Keeps references to the caller's lists rather than copies, so later changes to them appear
     * the next time rows are bound.
     */
    public Farmer_View_Adapter(Activity activity1, ArrayList<String> list_id,
                               ArrayList<String> name, ArrayList<String> list_mobileno,
                               ArrayList<String> list_crop, ArrayList<String> list_ace,
                               ArrayList<String> list_nf, ArrayList<String> list_date,
                               ArrayList<String> time, ArrayList<String> list_place,
                               ArrayList<String> list_taluka, ArrayList<String> list_dist) {

        activity = activity1;

        Farmer_Id_List = list_id;
        Farmer_name_List = name;
        Farmer_mobileno_List = list_mobileno;
        Farmer_crop_List = list_crop;
        Farmer_ace_List = list_ace;
        Farmer_nf_List = list_nf;
        Farmer_date_List = list_date;
        Farmer_Time_List = time;
        Farmer_place_List = list_place;
        Farmer_taluka_List = list_taluka;
        Farmer_district_List = list_dist;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        // The name list sets the row count; the mobile and place lists must be at least as long,
        // or getView throws IndexOutOfBoundsException.
        return Farmer_name_List.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the farmer's data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int id, View convertview, ViewGroup parent) {
        View vi = convertview;

        networkUtils = new NetworkUtils();


        // A new view is inflated only when no recycled view is passed in.
        if (convertview == null) {
            vi = inflater.inflate(R.layout.view_dealer, null);
        }


        Txt_Name = (TextView) vi.findViewById(R.id.txt_name);
        Txt_Mobileno = (TextView) vi.findViewById(R.id.txt_mobileno);
        Txt_Pleace = (TextView) vi.findViewById(R.id.txt_please);


        // Entry id of each list belongs to the same farmer, so all three texts describe one row.
        Txt_Name.setText(Farmer_name_List.get(id));
        Txt_Mobileno.setText(Farmer_mobileno_List.get(id));
        Txt_Pleace.setText(Farmer_place_List.get(id));


        return vi;
    }

}
