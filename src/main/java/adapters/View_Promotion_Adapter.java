/*
 * Fills a list of promotion records, inflating one new row per position, from four parallel string
 * lists of id, from, to and date.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class View_Promotion_Adapter extends BaseAdapter{
	private Activity activity;
	/**
	 * Parallel lists; promo_id_list sets the row count and is what getItem returns, so the others
	 * must be at least as long.
	 */
	private ArrayList<String> promo_id_list;
	private ArrayList<String> promo_from_list;
	private ArrayList<String> promo_to_list;
	private ArrayList<String> promo_date_list;
	private LayoutInflater inflater=null;
	TextView promo_ID,promo_From,promo_To,promo_Date;
	
	public View_Promotion_Adapter(Activity a, ArrayList<String> promo_id_list1, ArrayList<String> promo_from_list1, ArrayList<String> promo_to_list1, ArrayList<String> promo_date_list1) {
		activity = a;
		promo_id_list=promo_id_list1;
		promo_from_list = promo_from_list1;
		promo_to_list = promo_to_list1;
		promo_date_list = promo_date_list1;

	    	inflater = (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount()
	  {
		return promo_id_list.size();
	  }

	  public Object getItem(int position)
	  {
	    return promo_id_list.get(position);
	  }

	  public long getItemId(int position)
	  {
	    return position;
	  }

	  public View getView(int position, View convertView, ViewGroup parent)
	  {
	    // convertView is ignored, so each call costs a layout inflation but never shows data left
	    // from another position.
	    View vi=inflater.inflate(R.layout.report_item_row1, null);
	    
	    promo_ID = (TextView) vi.findViewById(R.id.tv_id);
	    // Concatenating with "" turns a null entry into the text "null" instead of throwing.
	    promo_ID.setText(""+promo_id_list.get(position));
	    
	    promo_From = (TextView) vi.findViewById(R.id.tv_name);
	    promo_From.setText(""+promo_from_list.get(position));
	   
	    promo_To = (TextView) vi.findViewById(R.id.tv_cnt_no);
	    promo_To.setText(""+promo_to_list.get(position));
	    
	    promo_Date = (TextView) vi.findViewById(R.id.tv_collection);
	    promo_Date.setText(""+promo_date_list.get(position));
	    
	    

	    return vi;
	  }
}
