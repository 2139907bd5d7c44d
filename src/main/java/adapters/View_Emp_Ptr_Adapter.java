/*
 * Fills each row of a list with one daily report's date and time and two underlined labels, Status
 * and View. The row position indexes five parallel lists given to the constructor. Tapping Status
 * stores that report's id in fk_dwr_id, opens a remark dialog and posts the id; the success
 * listener parses the reply into five fresh lists and binds them to the dialog's list. Tapping
 * View starts the report screen with the row's ids.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solnevo.flyct.agriInsta.AppController;
import com.solnevo.flyct.agriInsta.Employee_View_Report;
import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;

import config.CustomRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class View_Emp_Ptr_Adapter extends BaseAdapter {

    Dialog dialog;
    /**
     * Id of the report whose Status label was tapped last; the click listener sets it just before
     * makeJsonGETCustomer reads it for the request.
     */
    String fk_dwr_id;
    /**
     * Made anew for each request and dismissed by whichever listener runs for it.
     */
    private ProgressDialog pDialog;
    TextView Txt_Date, Txt_Status;
    ListView list,List_View;
    private Activity activity;
    /**
     * Parallel lists read at the row position; each must hold at least as many entries as
     * Dwr_id_list, whose size is the row count.
     */
    private ArrayList<String> Dwr_id_list, Check_Status_list, Dwr_date_list,Dwr_time_list,Verify_Id_list;
    private LayoutInflater inflater = null;
    LinearLayout LINEAR_LAYOUT1, LINEAR_LAYOUT2, LINEAR_LAYOUT3;
    String Employee_Id, Employee_Name;
    String Verify_Id;
    TextView Btn_View;
    Report_Check_Adapter report_check_adapter;
    Remark_Adapter1 adapter;
    TextView Txt_Time;
    NetworkUtils networkUtils;

    public View_Emp_Ptr_Adapter(Activity a, ArrayList<String> Dwr_id_list, ArrayList<String> Dwr_date_list, ArrayList<String> Dwr_time_list, ArrayList<String>  Check_Status_list, ArrayList<String>  Verify_Id_list) {
        activity = a;
        this.Dwr_id_list = Dwr_id_list;
        this.Dwr_date_list = Dwr_date_list;
        this.Dwr_time_list = Dwr_time_list;
        this.Check_Status_list = Check_Status_list;
        this.Verify_Id_list = Verify_Id_list;
        // Each adapter keeps its own inflater, from its own activity.
        inflater = (LayoutInflater) activity
                .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The row count comes from the id list alone, so the other lists are read at the same
        // positions.
        return Dwr_id_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position rather than row data; getView reads the row's data by
        // position itself.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Reuses convertView when given and sets each visibility and listener again on every call, so
     * a recycled row shows only the current position.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        networkUtils = new NetworkUtils();


        if (convertView == null) {
            // Rows here use the check_view layout, which must contain every id looked up below.
            convertView = inflater.inflate(R.layout.check_view, null);
        }

        // Both labels are underlined across their full length so they read as links.
        SpannableString content = new SpannableString("View");
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spannable.SPAN_PARAGRAPH);
        SpannableString content3 = new SpannableString("Status");
        content3.setSpan(new UnderlineSpan(), 0, content3.length(), Spannable.SPAN_PARAGRAPH);

        LINEAR_LAYOUT1 = convertView.findViewById(R.id.LINEAR_LAYOUT1);
        LINEAR_LAYOUT2 = convertView.findViewById(R.id.LINEAR_LAYOUT2);
        LINEAR_LAYOUT3 = convertView.findViewById(R.id.LINEAR_LAYOUT3);

        LINEAR_LAYOUT1.setVisibility(View.GONE);
        LINEAR_LAYOUT2.setVisibility(View.GONE);
        LINEAR_LAYOUT3.setVisibility(View.GONE);

        Txt_Date = convertView.findViewById(R.id.txtdate);
        Txt_Time = convertView.findViewById(R.id.txttime);
        Txt_Status = convertView.findViewById(R.id.txtstatus);
        // Unlike the other rows' adapter, the Status label stays visible and is the tap target
        // that opens the remarks.
        Txt_Status.setText(content3);

        Btn_View = convertView.findViewById(R.id.Btn_view);
        Btn_View.setText(content);

        Txt_Date.setText(Dwr_date_list.get(position));
        Txt_Time.setText(Dwr_time_list.get(position));

        // position is final, so each listener keeps the row it was made for; a recycled view gets
        // a new listener on its next bind.
        Txt_Status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before makeJsonGETCustomer runs, because that method reads this
                // field for the request.
                fk_dwr_id = Dwr_id_list.get(position);

                System.out.println("########fk_dwr_id=====" + fk_dwr_id);

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                builder.setView(R.layout.show_remark1);
                // Create the AlertDialog
                dialog = builder.create();
                // Shown before its views are looked up, since an AlertDialog built with setView
                // inflates that layout only when it is first shown.
                dialog.show();

                TextView tv_remark = (TextView)  dialog.findViewById(R.id.tv_remark);
                tv_remark.setVisibility(View.GONE);

                Txt_Date = dialog.findViewById(R.id.Txt_Date);
                Txt_Time = dialog.findViewById(R.id.Txt_Time);
                // Assigned before the request is sent, so the success listener binds its result to
                // this dialog's list.
                list = dialog.findViewById(R.id.list);


                Txt_Date.setText(Dwr_date_list.get(position));
                Txt_Time.setText(Dwr_time_list.get(position));

                // Creating volley request obj
                makeJsonGETCustomer();
                // The close button only dismisses the dialog; a request already queued still
                // completes and sets the adapter on list.
                Button btnClose = (Button) dialog.findViewById(R.id.close);

                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        Btn_View.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                System.out.println("####Size===" + position);

                // Row data goes under the keys dwrid, Verify_Id and Design next to the two
                // employee fields.
                Intent intent = new Intent(activity, Employee_View_Report.class);
                intent.putExtra("Employee_Id", Employee_Id);
                intent.putExtra("Employee_Name", Employee_Name);

                intent.putExtra("dwrid", Dwr_id_list.get(position));
                intent.putExtra("Verify_Id", Verify_Id_list.get(position));
                intent.putExtra("Design",Check_Status_list.get(position));


                activity.startActivity(intent);
            }
        });


        return convertView;


    }

    /**
     * Parallel result lists holding one entry per reply element at the same index;
     * makeJsonGETCustomer replaces all five on each request.
     */
    ArrayList<String> Verify_id_list3 = new ArrayList<>();
    ArrayList<String> Emp_id_list3 = new ArrayList<>();
    ArrayList<String> Emp_name_list3 = new ArrayList<>();
    ArrayList<String> Emp_remark_list3 = new ArrayList<>();
    ArrayList<String> Verify_Status_list3 = new ArrayList<>();


    /**
     * Posts the current fk_dwr_id behind a progress dialog the user cannot cancel; one of the two
     * listeners dismisses it. Fresh lists are made for each request, so an earlier adapter keeps
     * its own lists. The app's shared request queue is used.
     */
    private void makeJsonGETCustomer() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Verify_id_list3 = new ArrayList<>();
        Emp_id_list3 = new ArrayList<>();
        Emp_name_list3 = new ArrayList<>();
        Verify_Status_list3 = new ArrayList<>();
        Emp_remark_list3 = new ArrayList<>();

        Map<String, String> params = new HashMap<>();

        params.put("fk_dwr_id", fk_dwr_id);
        System.out.println("###Design==" + fk_dwr_id);

        Verify_id_list3.clear();
        Emp_id_list3.clear();
        Emp_name_list3.clear();
        Verify_Status_list3.clear();
        Emp_remark_list3.clear();

        CustomRequest jsonReq = new CustomRequest(Request.Method.POST, "https://services.example/new_web_services/sale_officer/view_verify_employee_list.php?",
                params, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        requestQueue.add(jsonReq);
    }

    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the progress dialog is closed; no message is shown and the remark list
                // keeps whatever adapter it had.
                if (pDialog.isShowing())
                    pDialog.dismiss();
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(final JSONObject response) {

                // Dismissed first so the progress dialog closes even when parsing below fails.
                if (pDialog.isShowing())
                    pDialog.dismiss();

                try {

                    // A missing array or field throws into the catch below; rows added before the
                    // failure stay in the lists and are still shown. An empty array gives an empty
                    // remark list.
                    JSONArray jsonarray1 = response.getJSONArray("check_person_array");

                    for (int i = 0; i < jsonarray1.length(); i++) {

                        JSONObject jsonObject = jsonarray1.getJSONObject(i);
                        String Emp_id = jsonObject.getString("fk_dwr_id");

                        String Verify_id = jsonObject.getString("report_verify_id");
                        String Emp_id1 = jsonObject.getString("et_id");
                        String Emp_name = jsonObject.getString("et_name");
                        String Emp_remark = jsonObject.getString("report_verify_remark");
                        String Status = jsonObject.getString("report_verify_status");

                        // Each value is added in the same order to every list, so index i in all
                        // five lists describes element i of the reply.
                        Verify_id_list3.add(Verify_id);
                        Emp_id_list3.add(Emp_id1);
                        Emp_name_list3.add(Emp_name);
                        Verify_Status_list3.add(Status);
                        Emp_remark_list3.add(Emp_remark);
                        System.out.println("######Name====" + Emp_name);

                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }

                // Remark_Adapter1 takes the lists in this order: verify id, employee id, name,
                // status, remark. It is built after the try, so it runs on full parse, partial
                // parse and parse failure alike.
                adapter = new Remark_Adapter1(activity, Verify_id_list3, Emp_id_list3, Emp_name_list3, Verify_Status_list3, Emp_remark_list3);
                list.setAdapter(adapter);
            }
        };
    }


}
