/*
 * Lists ordered products with quantity, rate and line price, and shows a grand total in a row that
 * only the last item displays. Every getView call recomputes the total over all products, so the
 * figure matches the lists as they are when the last row is drawn.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class View_Offline_Adapter extends BaseAdapter {
    private Activity activity;
    /**
     * Parallel lists; the serial list sets the row count, and rate and quantity entries are parsed
     * as numbers.
     */
    private ArrayList<String> product_srno_list,product_name_list,product_quantity_list,product_rate_list;
    
    private LayoutInflater inflater=null;
    
    public View_Offline_Adapter(Activity a, ArrayList<String> product_srno_list, ArrayList<String> product_name_list, ArrayList<String> product_quantity_list, ArrayList<String> product_rate_list) {
        activity = a;
        this.product_srno_list=product_srno_list;
        this.product_name_list=product_name_list;
        this.product_quantity_list=product_quantity_list;
        this.product_rate_list=product_rate_list;
        

        inflater = (LayoutInflater)activity.
                getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return product_srno_list.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Recycled views are accepted, so the total row's visibility below is set in both branches
     * rather than only for the last row.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        if(convertView==null)
            vi = inflater.inflate(R.layout.list, null);
       
        LinearLayout r10=(LinearLayout) vi.findViewById(R.id.r10);
        
        TextView INo = (TextView)vi.findViewById(R.id.TextView01);
        TextView Texttotal = (TextView)vi.findViewById(R.id.Texttotal);
        TextView IName = (TextView)vi.findViewById(R.id.TextView02);
        TextView IQuantity = (TextView)vi.findViewById(R.id.TextView03);
        TextView IRate = (TextView)vi.findViewById(R.id.TextView05);
        TextView IPrice = (TextView)vi.findViewById(R.id.TextView04);
        
        INo.setText(""+product_srno_list.get(position));
        IName.setText(""+product_name_list.get(position));
        IQuantity.setText(""+product_quantity_list.get(position));
        IRate.setText(""+product_rate_list.get(position));
        // Line price is rate times quantity parsed as doubles, e.g. rate "12.5" and quantity "4"
        // show 50.0; no try surrounds this line, so a value that does not parse throws
        // NumberFormatException out of getView.
        IPrice.setText(""+Double.parseDouble(product_rate_list.get(position))*Double.parseDouble(product_quantity_list.get(position)));
        
        // With three products only position 2 shows the r10 total row and positions 0 and 1 hide
        // it.
        int totalPOrder=getCount();
        
        // the total row is shown only under the last item
        if(position==(totalPOrder-1)){
        	r10.setVisibility(View.VISIBLE);
        }else{
        	r10.setVisibility(View.GONE);
        }
        // Sums rate times quantity over every product, and a pair that fails to parse adds
        // nothing: rates "10" and "x" with quantities "2" and "3" give 20.
        double Totalamount=0;
        for(int i=0;i<product_srno_list.size();i++)
        {
    		try {
    			Totalamount = Totalamount+(Double.parseDouble(product_rate_list.get(i))*Double.parseDouble(product_quantity_list.get(i)));
    			System.out.println("Totalamount"+Totalamount);
    			System.out.println("");
    		} catch (Exception e) {
    			Totalamount=Totalamount+0;
    		}
        }
		// Pattern ".##" keeps at most two decimals and needs no integer digit, e.g. 20 shows "20",
		// 0.5 shows ".5" and 12.346 shows "12.35".
		DecimalFormat f = new DecimalFormat(".##");
        
        Texttotal.setText(""+f.format(Totalamount)+" Rs.");
        return vi;
    }
}
