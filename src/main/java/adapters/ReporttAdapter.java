/*
 * Lists saved dealer reports from parallel lists and lets each row be edited or deleted. getView
 * fills a report_item_row with a 1-based serial, a name and a number, caching the row's views in a
 * Holder tag. Edit copies every list's value at that position into extras for Edit_Dealer_Report
 * and finishes the current activity. Delete stores the row's uId in Dealer_Id and opens a yes/no
 * popup. Its Yes button deletes the matching empReport row from SQLite, then starts
 * Activity_Report with Status "1" and finishes.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solnevo.flyct.agriInsta.Activity_Report;
import com.solnevo.flyct.agriInsta.Edit_Dealer_Report;
import com.solnevo.flyct.agriInsta.R;

import database.SqlDbHelper;

import java.util.ArrayList;

public class ReporttAdapter extends BaseAdapter {

    private Context mContext;
    private Activity activity;
    private ArrayList<String> uId;
    private ArrayList<String> empName;
    private ArrayList<String> empNumber;
    private ArrayList<String> empCollection;
    private ArrayList<String> empRdate;
    private ArrayList<String> empSupply;
    private ArrayList<String> empNf;
    private ArrayList<String> empDist;
    private ArrayList<String> empTal;
    private ArrayList<String> empPlace;
    private ArrayList<String> empDist_id;
    private ArrayList<String> empTal_id;
    private ArrayList<String> empPlace_id;
    private ArrayList<String> empOrder;
    private ArrayList<String> empDate;
    private ArrayList<String> empremark;
    private ArrayList<String> Scheme_Name;
    private ArrayList<String> Target;
    private ArrayList<String> Achievement;
    private ArrayList<String> id;
    /**
     * Opened for writing only inside the delete confirmation, and closed right after the single
     * delete.
     */
    private SQLiteDatabase dataBase;
    private SqlDbHelper mHelper;
    /**
     * Set by the Delete button of the row tapped last. The popup reads it when Yes is pressed, so
     * it holds the uId of the row whose button opened that popup.
     */
    String Dealer_Id;
    private AlertDialog dialog;

    /**
     * Arguments bind by position, so callers must follow this parameter order, where empOrder and
     * empDate come before the three _id lists and SchemeName, Target1 and Achievement1 come last.
     */
    public ReporttAdapter(Activity a, ArrayList<String> uId, ArrayList<String> empName, ArrayList<String> empNumber, ArrayList<String> empCollection, ArrayList<String> empRdate, ArrayList<String> empSupply, ArrayList<String> empNf, ArrayList<String> empDist, ArrayList<String> empTal, ArrayList<String> empPlace, ArrayList<String> empOrder, ArrayList<String> empDate, ArrayList<String> empDist_id, ArrayList<String> empTal_id, ArrayList<String> empPlace_id, ArrayList<String> empremark, ArrayList<String> SchemeName,
                          ArrayList<String> Target1, ArrayList<String> Achievement1) {

        activity = a;
        this.uId = uId;
        this.empName = empName;
        this.empNumber = empNumber;
        this.empCollection = empCollection;
        this.empRdate = empRdate;
        this.empSupply = empSupply;
        this.empNf = empNf;
        this.empDist = empDist;
        this.empTal = empTal;
        this.empPlace = empPlace;
        this.empDist_id = empDist_id;
        this.empTal_id = empTal_id;
        this.empPlace_id = empPlace_id;
        this.empOrder = empOrder;
        this.empDate = empDate;
        this.empremark = empremark;
        this.Scheme_Name = SchemeName;
        this.Target = Target1;
        this.Achievement = Achievement1;

    }


    @Override
    public int getCount() {
        // Count comes from empName, but Edit reads every list at pos, so each must be at least as
        // long as empName.
        return empName.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Returns null here and 0 from getItemId for every row; rows are identified through uId at
        // the same position instead.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }


    /**
     * Caches a row's views in the view's tag, so a recycled row skips the findViewById lookups.
     */
    public class Holder {
        TextView tv_id;
        TextView tv_Name;
        TextView tv_phone;
        TextView tv_Collection;
        Button Btn_Delete, Btn_Edit;
    }


    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {
        Holder holder = null;
        // A new helper replaces mHelper on each row draw; the delete popup uses whichever instance
        // was set last.
        mHelper = new SqlDbHelper(activity);

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.report_item_row, null);
            holder = new Holder();
            holder.tv_id = (TextView) view.findViewById(R.id.tv_id);
            holder.tv_Name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_phone = (TextView) view.findViewById(R.id.tv_cnt_no);
            holder.Btn_Delete = view.findViewById(R.id.Btn_Delete);
            holder.Btn_Edit = view.findViewById(R.id.Btn_Edit);
            view.setTag(holder);


        } else
            holder = (Holder) view.getTag();


        // Serial is position plus one, e.g. position 0 shows "1". It is not taken from uId.
        holder.tv_id.setText("" + (pos + 1));
        holder.tv_Name.setText(empName.get(pos));
        holder.tv_phone.setText(empNumber.get(pos));
        // Listeners are set again on each draw, so a recycled row's buttons act on its current
        // pos.
        holder.Btn_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dealer_Id must be stored before the popup opens, because the Yes handler reads
                // it from the field.
                Dealer_Id = uId.get(pos);
                Delete_Farmer_Report("Do you want to delete this record ?");
            }
        });


        holder.Btn_Edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every per-row value travels as a string extra keyed by its field name; finish()
                // then closes this list screen.
                Intent i = new Intent(activity, Edit_Dealer_Report.class);
                i.putExtra("uId", uId.get(pos));
                i.putExtra("empName", empName.get(pos));
                i.putExtra("empNumber", empNumber.get(pos));
                i.putExtra("empCollection", empCollection.get(pos));
                i.putExtra("empRdate", empRdate.get(pos));
                i.putExtra("empSupply", empSupply.get(pos));
                i.putExtra("empNf", empNf.get(pos));
                i.putExtra("empDist", empDist.get(pos));
                i.putExtra("empTal", empTal.get(pos));
                i.putExtra("empPlace", empPlace.get(pos));
                i.putExtra("empDist_id", empDist_id.get(pos));
                i.putExtra("empTal_id", empTal_id.get(pos));
                i.putExtra("empPlace_id", empPlace_id.get(pos));
                i.putExtra("empOrder", empOrder.get(pos));
                i.putExtra("empDate", empDate.get(pos));
                i.putExtra("empremark", empremark.get(pos));
                i.putExtra("Scheme_Name", Scheme_Name.get(pos));
                i.putExtra("Target", Target.get(pos));
                i.putExtra("Achievement", Achievement.get(pos));
                activity.startActivity(i);
                activity.finish();
            }
        });


        return view;
    }


    /**
     * Builds a popup from popup_window, relabelling the close button as Yes and the cancel button
     * as No.
     */
    void Delete_Farmer_Report(String text) {
        final Dialog dialog1 = new Dialog(activity);
        dialog1.setTitle("Welcome");
        // Back presses and outside taps don't close it, so only Yes or No ends it.
        dialog1.setCancelable(false);
        dialog1.setContentView(R.layout.popup_window);
        TextView text_pop = (TextView) dialog1.findViewById(R.id.tv_popup);
        text_pop.setText("" + text);
        Button cancel = (Button) dialog1.findViewById(R.id.close);
        cancel.setText("Yes");
        Button cancel2 = (Button) dialog1.findViewById(R.id.cancel);
        cancel2.setText("No");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Deletes the empReport rows whose id column equals Dealer_Id, passed as a bound
                // argument.
                dataBase = mHelper.getWritableDatabase();
                dataBase.delete("empReport", "id=?", new String[]{String.valueOf(Dealer_Id)});
                dataBase.close();

                // This adapter's lists are not changed; instead the report screen is started anew
                // with Status "1" and the current activity finished.
                Intent i = new Intent(activity, Activity_Report.class);
                i.putExtra("Status", "1");
                activity.startActivity(i);
                activity.finish();
                dialog1.dismiss();
            }
        });
        cancel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No only closes the popup; nothing is deleted and Dealer_Id stays as set.
                dialog1.dismiss();
            }
        });
        dialog1.show();
    }
}
