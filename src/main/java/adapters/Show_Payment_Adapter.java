/*
 * Shows payments as numbered rows built from two parallel string lists, payment text and date,
 * that the caller passes in and this adapter holds by reference. The row count follows the payment
 * list, and each row reads both lists at the same position.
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

public class Show_Payment_Adapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<String> Payment_List;
    private ArrayList<String> Date_List;
    private LayoutInflater inflater=null;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    TextView Txt_No,Txt_Payment,Txt_Date;

    public Show_Payment_Adapter(Activity a, ArrayList<String> Payment_List_New,
                                ArrayList<String> Date_List_New) {

        activity = a;
        Payment_List = Payment_List_New;
        Date_List = Date_List_New;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        // Only the payment list sets the count, so the date list must be at least as long or
        // getView throws IndexOutOfBoundsException for the last rows.
        return Payment_List.size();
    }

    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the payment string.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        View vi = v;

        networkUtils = new NetworkUtils();

        // A recycled view is reused as is; only a missing one is inflated.
        if (v == null)

            vi = inflater.inflate(R.layout.payment_list1, null);

        // Views are looked up on every bind, and these fields end up holding the views of
        // whichever row was bound last.
        Txt_No = (TextView)vi.findViewById(R.id.Txt_No);
        Txt_Payment = (TextView)vi.findViewById(R.id.Txt_Payment);
        Txt_Date= (TextView)vi.findViewById(R.id.Txt_Date);

        // Serial numbers are one-based: position 0 shows "1".
        Txt_No.setText(""+(position+1));
        Txt_Payment.setText(Payment_List.get(position));
        Txt_Date.setText(Date_List.get(position));

        return vi;
    }
}
