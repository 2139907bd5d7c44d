/*
 * Shows promotion records in a list, with one row for each index of seven parallel string lists
 * and the id, scheme and target shown on each row. A row's Edit button sends all seven values at
 * that index to Edit_Promotion_Activity as intent extras. A row's Delete button stores the row id
 * in Dealer_Id and opens a Yes/No dialog. On Yes, the matching row is removed from the promotion
 * table, and Activity_Field_Promotion is started in place of the current activity.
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

import com.solnevo.flyct.agriInsta.Activity_Field_Promotion;
import com.solnevo.flyct.agriInsta.Edit_Promotion_Activity;
import com.solnevo.flyct.agriInsta.R;

import database.SqlDbHelper;

import java.util.ArrayList;

public class Promotion_Adapter extends BaseAdapter {


    /**
     * All seven lists are read at the same position, so each must hold at least as many entries as
     * uId, since uId alone sets the row count.
     */
    private ArrayList<String> uId;
    private ArrayList<String> promoScheme;
    private ArrayList<String> promoTarget;
    private ArrayList<String> promoAchievement;
    private ArrayList<String> promoFromdate;
    private ArrayList<String> promoTodate;
    private ArrayList<String> promoRemark;

    private Activity activity;
    private Context mContext;
    /**
     * Holds the row id from the last Delete click, and the dialog's Yes handler reads it later, so
     * it must be set before Delete_Farmer_Report runs.
     */
    String Dealer_Id;
    private SqlDbHelper mHelper;
    private SQLiteDatabase dataBase;





    /**
     * Achievement comes before target in the parameter order, unlike the field order, so a caller
     * that passes them the other way round swaps the two values on screen and in the edit extras.
     */
    public Promotion_Adapter(Activity appActivity, ArrayList<String> idList, ArrayList<String> schemeList,
                               ArrayList<String> achievementList, ArrayList<String> targetList,
                               ArrayList<String> fromDateList, ArrayList<String> toDateList,
                               ArrayList<String> remarkList) {
        activity = appActivity;
        uId = idList;
        promoScheme = schemeList;
        promoTarget = targetList;
        promoAchievement = achievementList;
        promoFromdate = fromDateList;
        promoTodate = toDateList;
        promoRemark = remarkList;


    }

    public int getCount() {
        return uId.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        View v = convertView;
        Holder holder;
        // The helper is created here so that the delete dialog has one to open the writable
        // database with.
        mHelper=new SqlDbHelper(activity);
        // A row is inflated and its views are looked up only when there is no recycled view; a
        // recycled row already carries its Holder as its tag.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.report_item_row, null);
            holder = new Holder();

            holder.tv_id = (TextView) v.findViewById(R.id.tv_id);
            holder.tv_Name = (TextView) v.findViewById(R.id.tv_name);
            holder.tv_Target = (TextView) v.findViewById(R.id.tv_cnt_no);
            holder. Btn_Delete = (Button) v.findViewById(R.id.Btn_Delete);
            holder. Btn_Edit = (Button) v.findViewById(R.id.Btn_Edit);


            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();


       }
        // Text is set on every call, for new and recycled rows alike, so a reused row never shows
        // the previous position's values.
        holder.tv_id.setText(uId.get(pos));
        holder.tv_Name.setText(promoScheme.get(pos));
        holder.tv_Target.setText(promoTarget.get(pos));



    // Listeners are attached again on each call so that a recycled row's buttons act on the
    // current pos rather than on the position they were first bound to.
    holder.Btn_Delete.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View clicked) {
            Dealer_Id = uId.get(pos);
            Delete_Farmer_Report("Do you want to delete this record ?");
        }
    });
    holder.Btn_Edit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View clicked) {
            Intent i = new Intent(activity,Edit_Promotion_Activity.class);
            i.putExtra("uId", uId.get(pos));
            i.putExtra("promoScheme", promoScheme.get(pos));
            i.putExtra("promoTarget", promoTarget.get(pos));
            i.putExtra("promoAchievement", promoAchievement.get(pos));
            i.putExtra("promoFromdate", promoFromdate.get(pos));
            i.putExtra("promoTodate", promoTodate.get(pos));
            i.putExtra("promoRemark", promoRemark.get(pos));
            activity.startActivity(i);

        }
    });

        return v;
    }
    public class Holder{

        TextView tv_id,tv_Name,tv_Target,tv_Achievement;
        Button   Btn_Delete, Btn_Edit;

    }

    void Delete_Farmer_Report( String Message){

        // custom dialog
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Welcome");
        // Because the dialog can't be cancelled, it closes only through the Yes or No button.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView txtmsg=  (TextView) dialog.findViewById(R.id.tv_popup);
        txtmsg.setText(""+Message);
        final Button close_btn=(Button) dialog.findViewById(R.id.close);
        close_btn.setText("Yes");
        final Button btn_cancelled=(Button) dialog.findViewById(R.id.cancel);
        btn_cancelled.setText("No");
        // on confirm, delete the record and reload the promotion list
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBase=mHelper.getWritableDatabase();
                // The where clause matches the _id column exactly, so an id with no matching row
                // deletes nothing.
                dataBase.delete("promotion", "_id=?", new String[]{String.valueOf(Dealer_Id)});
                dataBase.close();
                // Starting the list activity again and finishing this one makes the list reload
                // from the database, rather than the adapter's in-memory lists being updated.
                Intent i = new Intent(activity,Activity_Field_Promotion.class);
                activity.startActivity(i);
                activity.finish();

                dialog.dismiss();

            }
        });
        btn_cancelled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
