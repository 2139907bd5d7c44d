/*
 * Displays product names in a list, one take_order_row per entry, with each name rendered from
 * HTML. The row count comes from the description list but the text comes from the name list. The
 * name list must therefore be at least as long as the description list, or getView fails on the
 * missing index.
 */
package adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class Offline_TakeOrder extends BaseAdapter {

    private Activity activity;
    /**
     * Inflater from this adapter's own activity, set by the constructor.
     */
    private LayoutInflater inflater = null;

    ArrayList<String> Product_description_list;
    private ArrayList<String> Product_name_list;

    Typeface tf;
    String fontPath = "fonts/akruti.TTF";

    /**
     * Keeps the caller's lists by reference and takes the inflater from the given activity once.
     */
    public Offline_TakeOrder(Activity a, ArrayList<String> productlist, ArrayList<String> producedesclist) {
        activity = a;
        Product_name_list = productlist;
        Product_description_list = producedesclist;
        inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

    }

    public int getCount() {
        return Product_description_list.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses convertView when one is given. Html.fromHtml turns markup in a name, e.g.
     * "<b>Urea</b>", into styled text.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null) {
            vi = inflater.inflate(R.layout.take_order_row, null);
        }

        TextView txttitle = (TextView) vi.findViewById(R.id.txttitle);
        ImageView img = (ImageView) vi.findViewById(R.id.imageView2);
        // set the data in Textviews from the arraylist
        txttitle.setText(Html.fromHtml(Product_name_list.get(position)));
        return vi;
    }
}
