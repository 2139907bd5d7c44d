/*
 * Binds parallel string lists of demonstration records to list rows that show the record id,
 * farmer and number, with Edit and Delete buttons. The row count comes from Demo_id_list, and
 * every other list is read at the same position, so each must be at least as long. Delete stores
 * the row's id in the shared field Dealer_Id and opens a Yes/No dialog. Its Yes handler removes
 * that id from the demonstration table through the SqlDbHelper made in getView. Edit and a
 * confirmed delete both start another activity and finish the current one.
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

import com.solnevo.flyct.agriInsta.Activity_Demonstration;
import com.solnevo.flyct.agriInsta.Edit_Demostration;
import com.solnevo.flyct.agriInsta.R;

import database.SqlDbHelper;

import java.util.ArrayList;

public class Demonstration_Adapter extends BaseAdapter {

    private Context mContext;
    private Activity activity;

    private ArrayList<String> Demo_id_list,Demo_number_list,Demo_remark_list,Demo_from_list,Demo_periodto_list,Demo_farmer_list,
            Demo_product_list,Demo_qtyused_list,Demo_stage_list,dist_id_list,dist_name_list,tal_id_list,tal_name_list,place_id_list,
            place_name_list,crop_id_list,crop_name_list,prod_id_list,prod_name_list;
    private SQLiteDatabase dataBase;
    /**
     * Row id chosen for deletion. A Delete button writes it just before the dialog opens, and the
     * dialog's Yes handler reads it later; one field serves all rows, so it holds whichever Delete
     * was tapped last.
     */
    String Dealer_Id;
    private SqlDbHelper mHelper;

    /**
     * Keeps the caller's list references, so later changes to those lists appear on the next
     * getView. All parameters are ArrayList<String>, so a swapped argument compiles silently and
     * shows the wrong column.
     */
    public Demonstration_Adapter(Activity activity,
                                  ArrayList<String> Demo_id_list,ArrayList<String> Demo_number_list,ArrayList<String> Demo_remark_list,
                                 ArrayList<String> Demo_from_list,ArrayList<String> Demo_periodto_list,ArrayList<String> Demo_farmer_list,
                                 ArrayList<String> Demo_product_list,ArrayList<String> Demo_qtyused_list,ArrayList<String> Demo_stage_list,
                                 ArrayList<String> dist_id_list,ArrayList<String> dist_name_list,ArrayList<String> tal_id_list,
                                 ArrayList<String> tal_name_list,ArrayList<String> place_id_list,ArrayList<String> place_name_list,
                                 ArrayList<String> crop_id_list,ArrayList<String> crop_name_list) {
        this.activity = activity;
        this.Demo_id_list = Demo_id_list;
        this.Demo_number_list = Demo_number_list;
        this.Demo_remark_list = Demo_remark_list;
        this.Demo_from_list = Demo_from_list;
        this.Demo_periodto_list = Demo_periodto_list;
        this.Demo_farmer_list = Demo_farmer_list;
        this.Demo_product_list = Demo_product_list;
        this.Demo_qtyused_list = Demo_qtyused_list;
        this.Demo_stage_list = Demo_stage_list;
        this.dist_id_list = dist_id_list;
        this.dist_name_list = dist_name_list;
        this.tal_id_list = tal_id_list;
        this.tal_name_list = tal_name_list;
        this.place_id_list = place_id_list;
        this.place_name_list = place_name_list;
        this.crop_id_list = crop_id_list;
        this.crop_name_list = crop_name_list;
    }

    public int getCount() {
        return Demo_id_list.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {
        Holder holder;
        // The Yes handler in Delete_Farmer_Report reads mHelper, so at least one getView must run
        // before a delete can happen. Each call replaces the helper with a new one.
        mHelper = new SqlDbHelper(activity);
        // Child views are inflated and looked up only for a new row. A recycled row brings its
        // Holder back through the view tag, which skips the findViewById calls.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.report_item_row, null);
            holder = new Holder();

            holder.tv_id = (TextView) view.findViewById(R.id.tv_id);
            holder.tv_Name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_Number = (TextView) view.findViewById(R.id.tv_cnt_no);

            holder.Btn_Delete = (Button)view.findViewById(R.id.Btn_Delete);
            holder.Btn_Edit = (Button)view.findViewById(R.id.Btn_Edit);

            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        // Texts are set on every call, new or recycled, because a recycled row still shows the
        // previous record.
        holder.tv_id.setText(Demo_id_list.get(pos));
        holder.tv_Name.setText(Demo_farmer_list.get(pos));
        holder.tv_Number.setText(Demo_number_list.get(pos));

        // Listeners are replaced on each bind so that the captured pos matches the record now
        // shown; otherwise a recycled row would act on its old position.
        holder.Btn_Delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Dealer_Id = Demo_id_list.get(pos);
                Delete_Farmer_Report("Do you want to delete this record ?");

            }

        });

        holder.Btn_Edit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Each extra key is the list's field name and carries only this row's value; for
                // example, Demo_id_list at pos 2 sends the third id string.
                Intent new_intent = new Intent(activity,Edit_Demostration.class);
                new_intent.putExtra("Demo_id_list",Demo_id_list.get(pos));
                new_intent.putExtra("Demo_number_list",Demo_number_list.get(pos));
                new_intent.putExtra("Demo_remark_list",Demo_remark_list.get(pos));
                new_intent.putExtra("Demo_from_list",Demo_from_list.get(pos));
                new_intent.putExtra("Demo_periodto_list",Demo_periodto_list.get(pos));
                new_intent.putExtra("Demo_farmer_list",Demo_farmer_list.get(pos));
                new_intent.putExtra("Demo_product_list",Demo_product_list.get(pos));
                new_intent.putExtra("Demo_qtyused_list",Demo_qtyused_list.get(pos));
                new_intent.putExtra("Demo_stage_list",Demo_stage_list.get(pos));
                new_intent.putExtra("dist_id_list",dist_id_list.get(pos));
                new_intent.putExtra("dist_name_list",dist_name_list.get(pos));
                new_intent.putExtra("tal_id_list",tal_id_list.get(pos));
                new_intent.putExtra("tal_name_list",tal_name_list.get(pos));
                new_intent.putExtra("place_id_list",place_id_list.get(pos));
                new_intent.putExtra("place_name_list",place_name_list.get(pos));
                new_intent.putExtra("crop_id_list",crop_id_list.get(pos));
                new_intent.putExtra("crop_name_list",crop_name_list.get(pos));

                activity.startActivity(new_intent);
                activity.finish();

            }

        });

        return view;
    }

    /**
     * Shows str in a dialog built from the popup_window layout, with its close and cancel buttons
     * relabelled Yes and No.
     */
    void Delete_Farmer_Report(String str) {
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Welcome");
        // Back presses and outside taps cannot dismiss the dialog, so only Yes or No closes it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        final TextView tv_popup = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_popup.setText("" + str);
        final Button btn_popup = (Button) dialog.findViewById(R.id.close);
        btn_popup.setText("Yes");
        final Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setText("No");

        btn_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes the rows whose _id equals Dealer_Id, then closes the database. If no row
                // matches, nothing is removed, but the screen still reloads.
                dataBase = mHelper.getWritableDatabase();
                dataBase.delete("demonstration", "_id=?", new String[]{Dealer_Id});
                dataBase.close();
                // The adapter's lists still hold the deleted record, so a fresh
                // Activity_Demonstration is started and this one finished to rebuild the list.
                Intent new_intent = new Intent(activity,Activity_Demonstration.class);
                activity.startActivity(new_intent);
                activity.finish();
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public class Holder {
        TextView tv_id;
        TextView tv_Name;
        TextView tv_Number;
        Button Btn_Delete,Btn_Edit;
    }

}
