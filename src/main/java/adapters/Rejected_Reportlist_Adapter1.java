/*
 * Backs a list of rejected reports with parallel string lists, where position i in every list
 * describes the same row. getCount takes the row count from the id list, and getView fills a
 * reject_list row with the serial, date and status values at that position. Each row has two
 * buttons. The view button starts Emp_Edit_Rejected_Report with the row's id as the "Id" extra.
 * The remark button opens a dialog showing that row's two remark strings.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.Emp_Edit_Rejected_Report;
import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class Rejected_Reportlist_Adapter1 extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater = null;
    /**
     * Parallel lists, all read at the same position i. The fields hold the caller's own list
     * references, so later changes the caller makes are seen by later getView calls.
     */
    private ArrayList<String> Dwr_Id_List,Dwr_Date_List,Dwr_Time_List,Dwr_Status_List,
            Dwr_Amstatus_List,Dwr_Sostatus_List,Dwr_Soremark_List,Dwr_amremark_List,sr_id_list
          ;

    public Rejected_Reportlist_Adapter1(Activity a,
                                        ArrayList<String> sr_number_list, ArrayList<String> drId_List,
                                        ArrayList<String> drDate_List, ArrayList<String> drTime_List,
                                        ArrayList<String> drStatus_List,ArrayList<String> dramStatus_List,
                                        ArrayList<String> drsoStatus_List, ArrayList<String> drsoRemark_List,
                                        ArrayList<String> dramRemark_List){
        activity=a;
        sr_id_list=sr_number_list;
        Dwr_Id_List=drId_List;
        Dwr_Date_List=drDate_List;
        Dwr_Time_List=drTime_List;
        Dwr_Status_List=drStatus_List;
        Dwr_Amstatus_List=dramStatus_List;
        Dwr_Sostatus_List=drsoStatus_List;
        Dwr_Soremark_List=drsoRemark_List;
        Dwr_amremark_List=dramRemark_List;

        // Each adapter keeps its own inflater, from its own activity.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        // Row count comes from the id list alone. The serial, date, status and both remark lists
        // are read with get(i), so each must hold at least this many entries or
        // IndexOutOfBoundsException is thrown.
        return Dwr_Id_List.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than a row object, e.g. 3 for the fourth row.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {
        View vi = view;
        // A recycled view is reused as is, and only its texts and listeners are rewritten below.
        // Every widget this row shows must therefore be set on every call.
        if (view == null) {
            vi = inflater.inflate(R.layout.reject_list, null);
        }

        TextView txt_sr = (TextView) vi.findViewById(R.id.txt_sr);
        TextView txt_empname = (TextView) vi.findViewById(R.id.txt_empname);
        TextView txt_status = vi.findViewById(R.id.txt_status);
        Button btn_view = vi.findViewById(R.id.btn_view);
        Button btn_remark = vi.findViewById(R.id.btn_remark);

        // Prefixing "" turns a null entry into the text "null" instead of passing null to setText.
        txt_sr.setText("" + sr_id_list.get(i));
        txt_empname.setText("" + Dwr_Date_List.get(i));
        txt_status.setText("" + Dwr_Status_List.get(i));
        // The listener captures the final position i, so a recycled row gets a fresh listener
        // bound to its new position each time it is drawn.
        btn_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i1 = new Intent(activity, Emp_Edit_Rejected_Report.class);
                i1.putExtra("Id", Dwr_Id_List.get(i));
                System.out.println("####id=======" + Dwr_Id_List.get(i));
                activity.startActivity(i1);
            }
        });

        btn_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap and filled with the two remarks at position i;
                // its OK button only dismisses it.
                final Dialog dialog=new Dialog(activity);
                dialog.setContentView(R.layout.show_remark);
                dialog.setTitle("Show Remark");

                TextView Txt_Soremark=dialog.findViewById(R.id.txt_soremark);
                Txt_Soremark.setText(Dwr_Soremark_List.get(i));
                TextView Txt_AMRemark=dialog.findViewById(R.id.txt_amremark);
                Txt_AMRemark.setText(Dwr_amremark_List.get(i));

                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        return vi;
    }
}
