/*
 * A list adapter for leave reports: each row shows a date and two underlined labels, "View" and
 * "Status". "View" passes the row's reason, id, Design and two status values to
 * Employee_View_Leave_Report, then finishes the current activity. "Status" opens a dialog, stores
 * the row's leave id in fk_dwr_id, and calls makeJsonGETCustomer. That method posts the id with
 * Volley. The success listener fills five parallel lists from "check_person_array" and shows them
 * through a Remark_Adapter1 in the dialog's ListView. The request depends on fk_dwr_id, and the
 * response on the list field, both being set before the call.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.solnevo.flyct.agriInsta.AppController;
import com.solnevo.flyct.agriInsta.Employee_View_Leave_Report;
import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;

import config.CustomRequest;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class View_Employee_Leave_Report_Adapter extends BaseAdapter {
    private Activity activity;
    /**
     * Inflater from this adapter's own activity, set by the constructor.
     */
    private LayoutInflater inflater = null;
    /**
     * fk_dwr_id holds the leave id of the row whose "Status" label was last tapped;
     * makeJsonGETCustomer reads it as the request parameter.
     */
    String emp_ID, Designation, Design, fk_dwr_id;
    private ArrayList<String> Leave_id_list;
    private ArrayList<String> Leave_date_list;
    private ArrayList<String> Leave_reason_list;
    private ArrayList<String> Leave_status_list1;
    private ArrayList<String> Leave_status_list2;
    TextView Txt_Date, Txt_Status, Btn_View, Txt_date, Txt_Time;
    SQLiteAdapter dbhandle;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    Dialog dialog;
    ListView list;
    /**
     * One entry per verifier from the last response, kept in the same order across all five lists.
     * Each request replaces them, so a new response never mixes with an earlier one.
     */
    ArrayList<String> Verify_id_list3 = new ArrayList<String>();
    ArrayList<String> Emp_id_list3 = new ArrayList<String>();
    ArrayList<String> Emp_name_list3 = new ArrayList<String>();
    ArrayList<String> Verify_Status_list3 = new ArrayList<String>();
    ArrayList<String> Emp_remark_list3 = new ArrayList<String>();
    Remark_Adapter1 adapter;

    public View_Employee_Leave_Report_Adapter(Activity a, String Design,
                                              ArrayList<String> Leave_id_list,
                                              ArrayList<String> Leave_date_list,
                                              ArrayList<String> Leave_reason_list,
                                              ArrayList<String> Leave_status_list1,
                                              ArrayList<String> Leave_status_list2) {
        activity = a;
        this.Design = Design;
        this.Leave_id_list = Leave_id_list;
        this.Leave_date_list = Leave_date_list;
        this.Leave_reason_list = Leave_reason_list;
        this.Leave_status_list1 = Leave_status_list1;
        this.Leave_status_list2 = Leave_status_list2;
        inflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        // Leave_id_list sets the row count. The date, reason and both status lists must be at
        // least as long, or a bind or tap at a later position throws.
        return Leave_id_list.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        SpannableString content1 = new SpannableString("View");
        content1.setSpan(new UnderlineSpan(), 0, content1.length(), Spanned.SPAN_PARAGRAPH);
        SpannableString content2 = new SpannableString("Status");
        content2.setSpan(new UnderlineSpan(), 0, content2.length(), Spanned.SPAN_PARAGRAPH);
        networkUtils = new NetworkUtils();
        System.out.println("#####Status===" + Design);
        dbhandle = new SQLiteAdapter(activity);
        dbhandle.openToRead();
        ArrayList<User> getCat_ra_user_list2 = dbhandle.retrieveAllUser();

        // The last stored user supplies the employee id and designation
        for (int count2 = 0; count2 < getCat_ra_user_list2.size(); count2++) {
            emp_ID = getCat_ra_user_list2.get(count2).getCust_id();
            Designation = getCat_ra_user_list2.get(count2).getDesignation();
            System.out.println("####Designation===" + Designation);
        }
        dbhandle.close();

        View vi = convertView;
        // Recycled rows are reused, but their child views are looked up and their text reset on
        // every bind.
        if (convertView == null)
            vi = inflater.inflate(R.layout.view_leave, null);

        Txt_Date = (TextView) vi.findViewById(R.id.txtdate);
        Txt_Status = (TextView) vi.findViewById(R.id.txtstatus);
        Btn_View = (TextView) vi.findViewById(R.id.btn_view);
        Txt_Date.setText(Leave_date_list.get(position));
        Txt_Status.setText(content2);
        Btn_View.setText(content1);

        Btn_View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(activity, Employee_View_Leave_Report.class);
                intent.putExtra("Reason", Leave_reason_list.get(position));
                intent.putExtra("dwrid", Leave_id_list.get(position));
                intent.putExtra("Design", Design);
                intent.putExtra("Dwr_status_list1", Leave_status_list1.get(position));
                intent.putExtra("Dwr_status_list2", Leave_status_list2.get(position));
                activity.startActivity(intent);
                activity.finish();
            }
        });

        // The dialog is shown before its views are looked up, because an AlertDialog built with
        // setView(int) inflates that layout only when it is created by show; looking the views up
        // earlier would return null.
        Txt_Status.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                fk_dwr_id = Leave_id_list.get(position);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(R.layout.show_leave);
                dialog = builder.create();
                dialog.show();

                TextView tvremark = (TextView) dialog.findViewById(R.id.tv_remark);
                Txt_date = (TextView) dialog.findViewById(R.id.Txt_Date);
                Txt_Time = (TextView) dialog.findViewById(R.id.Txt_Time);
                // The ListView is kept in a field so the asynchronous response can reach it. A
                // later tap on another row replaces it, so a slow earlier response fills the
                // newest dialog.
                list = (ListView) dialog.findViewById(R.id.list);

                Txt_Time.setText(Leave_date_list.get(position));
                System.out.println("#######Leave_date_list=====" + Leave_date_list.get(position));
                // Called only after fk_dwr_id and list are assigned, since the request and its
                // response read both fields.
                makeJsonGETCustomer();

                Button btnOk = (Button) dialog.findViewById(R.id.close);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        return vi;
    }

    /**
     * Shows a progress dialog that cannot be cancelled, resets the five result lists, and queues a
     * POST with "fk_leave_id" set to fk_dwr_id. Each listener dismisses the progress dialog, so it
     * stays up until the request succeeds or fails.
     */
    private void makeJsonGETCustomer() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Verify_id_list3 = new ArrayList<String>();
        Emp_id_list3 = new ArrayList<String>();
        Emp_name_list3 = new ArrayList<String>();
        Verify_Status_list3 = new ArrayList<String>();
        Emp_remark_list3 = new ArrayList<String>();
        Map<String, String> params = new HashMap<String, String>();
        params.put("fk_leave_id", fk_dwr_id);
        System.out.println("###Design==" + fk_dwr_id);

        Verify_id_list3.clear();
        Emp_id_list3.clear();
        Emp_name_list3.clear();
        Verify_Status_list3.clear();
        Emp_remark_list3.clear();

        // The request goes into the application-wide Volley queue, which delivers both listeners
        // on the main thread, so they may touch views directly.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest request = new CustomRequest(Request.Method.POST, "https://app.example/web_services/sale_officer/view_leave_verify_employee_list.php?",
                params,
                createRequestSuccessListenerCustomer(),
                createRequestErrorListenerCustomer());
        requestQueue.add(request);
    }

    private com.android.volley.Response.ErrorListener createRequestErrorListenerCustomer() {
        return new com.android.volley.Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog's list keeps whatever adapter it had, which is none for a
                // newly opened dialog, and only a short toast is shown.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Toast.makeText(activity, "Unable to load remarks", Toast.LENGTH_SHORT).show();

            }
        };
    }

    private com.android.volley.Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new com.android.volley.Response.Listener<JSONObject>() {
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    // A missing array or key throws a JSONException, which is caught below. Rows
                    // parsed before it stay. For example, if the third object lacks "et_name", two
                    // rows are shown.
                    JSONArray comment_array = response.getJSONArray("check_person_array");
                    for (int i = 0; i < comment_array.length(); i++) {
                        JSONObject commentObj = comment_array.getJSONObject(i);
                        // The value is discarded, but getString still throws when the key is
                        // absent, so such an object stops the loop.
                        commentObj.getString("fk_dwr_id");
                        String report_verify_id = commentObj.getString("report_verify_id");
                        String et_id = commentObj.getString("et_id");
                        String et_name = commentObj.getString("et_name");
                        String report_verify_remark = commentObj.getString("report_verify_remark");
                        String report_verify_status = commentObj.getString("report_verify_status");

                        Verify_id_list3.add(report_verify_id);
                        Emp_id_list3.add(et_id);
                        Emp_name_list3.add(et_name);
                        Verify_Status_list3.add(report_verify_status);
                        Emp_remark_list3.add(report_verify_remark);

                        System.out.println("######Name====" + et_name);

                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }

                // Runs even after a parse error, so the dialog always gets an adapter, possibly
                // with partial or no rows.
                adapter = new Remark_Adapter1(activity, Verify_id_list3, Emp_id_list3, Emp_name_list3, Verify_Status_list3, Emp_remark_list3);
                list.setAdapter(adapter);
            }

        };
    }
}
