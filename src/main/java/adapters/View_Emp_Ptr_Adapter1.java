/*
 * A list adapter that turns parallel tour-report lists into rows, each showing a date and one of
 * three status icons. Every list is read at the same row position, and the row count comes from
 * Tour_id_list. Tapping a row's underlined "View" text opens View_Tour_Report_Details with that
 * row's id and verify status, then finishes the current activity. Each getView call also reads
 * every stored user from the local SQLite database and keeps the last one's id and designation in
 * fields.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;
import com.solnevo.flyct.agriInsta.View_Tour_Report_Details;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

public class View_Emp_Ptr_Adapter1 extends BaseAdapter {
    private Activity activity;
    /**
     * Inflater from this adapter's own activity, set by the constructor.
     */
    private LayoutInflater inflater = null;
    String emp_ID, Designation, Design;
    /**
     * These lists are parallel: index i of each describes the same tour. Tour_date_list and
     * Tour_verifystatus_list must be at least as long as Tour_id_list, or getView throws for the
     * extra positions.
     */
    private ArrayList<String> Tour_id_list;
    private ArrayList<String> Tour_date_list;
    private ArrayList<String> Tour_verifyid_list;
    private ArrayList<String> Tour_loginid_list;
    private ArrayList<String> Tour_verifystatus_list;
    private ArrayList<String> Tour_remarkstatus_list;
    private ArrayList<String> Tour_verifydate_list;
    private ArrayList<String> Tour_mapto_list;
    TextView Txt_Date, Txt_Status, Btn_view;
    ImageView Img_Pending, Img_Reject, Img_Check;
    SQLiteAdapter dbhandle;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;

    public View_Emp_Ptr_Adapter1(Activity a, String Design,
                                 ArrayList<String> Tour_id_list,
                                 ArrayList<String> Tour_date_list,
                                 ArrayList<String> Tour_verifyid_list,
                                 ArrayList<String> Tour_loginid_list,
                                 ArrayList<String> Tour_verifystatus_list,
                                 ArrayList<String> Tour_remarkstatus_list,
                                 ArrayList<String> Tour_verifydate_list,
                                 ArrayList<String> Tour_mapto_list) {
        activity = a;
        this.Design = Design;
        this.Tour_id_list = Tour_id_list;
        this.Tour_date_list = Tour_date_list;
        this.Tour_verifyid_list = Tour_verifyid_list;
        this.Tour_loginid_list = Tour_loginid_list;
        this.Tour_verifystatus_list = Tour_verifystatus_list;
        this.Tour_remarkstatus_list = Tour_remarkstatus_list;
        this.Tour_verifydate_list = Tour_verifydate_list;
        this.Tour_mapto_list = Tour_mapto_list;
        inflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The row count follows Tour_id_list alone, so an empty id list shows no rows even if the
     * other lists hold data.
     */
    public int getCount() {
        return Tour_id_list.size();
    }

    /**
     * Returns the position itself rather than list data, so callers get back the Integer they
     * passed in.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        networkUtils = new NetworkUtils();
        System.out.println("#####Status===" + Design);
        dbhandle = new SQLiteAdapter(activity);
        dbhandle.openToRead();
        ArrayList<User> getCat_ra_user_list2 = dbhandle.retrieveAllUser();

        // The last stored user supplies the employee id and designation
        for (int count2 = 0; count2 < getCat_ra_user_list2.size(); count2++) {
            // With no stored users the loop does not run, and emp_ID and Designation keep their
            // previous values (null on the first call).
            emp_ID = getCat_ra_user_list2.get(count2).getCust_id();
            Designation = getCat_ra_user_list2.get(count2).getDesignation();
            System.out.println("####Designation===" + Designation);
        }
        dbhandle.close();

        View vi = convertView;
        // A recycled row is reused as is, but its child views are looked up again on every bind,
        // because no holder is kept.
        if (convertView == null)
            vi = inflater.inflate(R.layout.view_ptr1, null);
        Img_Pending = (ImageView) vi.findViewById(R.id.Img_Pending);
        Img_Check = (ImageView) vi.findViewById(R.id.Img_Check);
        Img_Reject = (ImageView) vi.findViewById(R.id.Img_Reject);
        Txt_Date = (TextView) vi.findViewById(R.id.Txt_Date);
        Btn_view = (TextView) vi.findViewById(R.id.Btn_view);

        SpannableString content1 = new SpannableString("View");
        content1.setSpan(new UnderlineSpan(), 0, content1.length(), Spanned.SPAN_PARAGRAPH);
        Btn_view.setText(content1);

        // Exactly one icon is visible per row. "0" shows pending and "1" shows check. Any other
        // value, for example "2" or "", falls to the reject icon. A null entry throws here.
        if (Tour_verifystatus_list.get(position).equals("0")) {
            Img_Pending.setVisibility(View.VISIBLE);
            Img_Check.setVisibility(View.GONE);
            Img_Reject.setVisibility(View.GONE);
        } else if (Tour_verifystatus_list.get(position).equals("1")) {
            Img_Pending.setVisibility(View.GONE);
            Img_Check.setVisibility(View.VISIBLE);
            Img_Reject.setVisibility(View.GONE);
        } else {
            Img_Pending.setVisibility(View.GONE);
            Img_Check.setVisibility(View.GONE);
            Img_Reject.setVisibility(View.VISIBLE);
        }

        Txt_Date.setText(Tour_date_list.get(position));

        // The listener is set again on every bind, so a recycled row's click uses the position it
        // was last bound to, not the one it was created for.
        Btn_view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(activity, View_Tour_Report_Details.class);
                intent.putExtra("Id", Tour_id_list.get(position));
                // The "Design" extra is filled from the row's verify status, not from the Design
                // field.
                intent.putExtra("Design", Tour_verifystatus_list.get(position));
                activity.startActivity(intent);
                activity.finish();
            }
        });
        return vi;
    }
}
