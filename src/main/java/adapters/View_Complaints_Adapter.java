/*
 * Lists complaints from twelve parallel string lists that the caller passes in and this adapter
 * holds by reference. The row count follows the serial id list, and getView reads four lists at
 * the same position: serial id, heading, date and status. The status text gets one colour when it
 * equals "Solved" and another for any other value.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class View_Complaints_Adapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<String> sr_id_list;
    private ArrayList<String> Complaints_id_list;
    private ArrayList<String> Complaints_about_list;
    private ArrayList<String> Complaints_customername_list;
    private ArrayList<String> Complaints_employeename_list;
    private ArrayList<String> Complaints_heading_list;
    private ArrayList<String> Complaints_description_list;
    private ArrayList<String> Complaints_date_list;
    private ArrayList<String> Complaints_time_list;
    private ArrayList<String> Complaints_slovedate_list;
    private ArrayList<String> Complaints_image_list;
    private ArrayList<String> Complaints_status_list;
    private LayoutInflater inflater=null;

    /**
     * Parameters are stored in the order given; every list must be at least as long as sr_id_list,
     * since rows are indexed by the same position.
     */
    public View_Complaints_Adapter(Activity a, ArrayList<String> sr_id_list_new,ArrayList<String> Complaints_id_list_new,ArrayList<String> Complaints_about_list_new,
                                   ArrayList<String> Complaints_customername_list_new,ArrayList<String> Complaints_employeename_list_new, ArrayList<String> Complaints_heading_list_new,
                                   ArrayList<String> Complaints_description_list_new,ArrayList<String> Complaints_date_list_new,ArrayList<String> Complaints_time_list_new,
                                   ArrayList<String> Complaints_slovedate_list_new,ArrayList<String> Complaints_image_list_new,ArrayList<String> Complaints_status_list_new) {

        activity = a;
        sr_id_list = sr_id_list_new;
        Complaints_id_list = Complaints_id_list_new;
        Complaints_about_list = Complaints_about_list_new;
        Complaints_customername_list = Complaints_customername_list_new;
        Complaints_employeename_list = Complaints_employeename_list_new;
        Complaints_heading_list = Complaints_heading_list_new;
        Complaints_description_list = Complaints_description_list_new;
        Complaints_date_list = Complaints_date_list_new;
        Complaints_time_list = Complaints_time_list_new;
        Complaints_slovedate_list = Complaints_slovedate_list_new;
        Complaints_image_list = Complaints_image_list_new;
        Complaints_status_list = Complaints_status_list_new;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        // Only sr_id_list sets the count; a shorter heading, date or status list throws
        // IndexOutOfBoundsException for the last rows.
        return sr_id_list.size();
    }

    public Object getItem(int position) {
        // Returns the position itself as an Integer, not a complaint field.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View v, ViewGroup parent) {
        View vi = v;
        // A recycled row is reused; a new one is inflated only when none is passed in.
        if(v==null)
            vi = inflater.inflate(R.layout.view_complaints, null);
        TextView txt_srid = (TextView)vi.findViewById(R.id.Txt_Srno);
        TextView txt_heading = (TextView)vi.findViewById(R.id.Txt_Title);
        TextView txt_date = (TextView)vi.findViewById(R.id.Txt_Date);
        TextView txt_status = (TextView)vi.findViewById(R.id.Txt_Status);

        // The "" + prefix shows a null entry as the text "null".
        txt_srid.setText(""+sr_id_list.get(position));
        txt_heading.setText(""+Complaints_heading_list.get(position));
        txt_date.setText(""+Complaints_date_list.get(position));
        txt_status.setText(""+Complaints_status_list.get(position));

        // The check is exact and case-sensitive, so "solved" or "Solved " take the else colour;
        // status entries must not be null, since equals is called on the entry itself.
        if(Complaints_status_list.get(position).equals("Solved")){
            txt_status.setTextColor(Color.parseColor("#FF3E612B"));
        }
        else{
            // Both branches set a colour because a recycled row keeps the colour of the complaint
            // it showed before.
            txt_status.setTextColor(Color.parseColor("#FF0000"));
        }

        return vi;
    }
}
