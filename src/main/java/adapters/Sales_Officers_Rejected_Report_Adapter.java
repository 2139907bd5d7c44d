/*
 * Backs a list of rejected daily work reports. Each row shows a serial number, date and time from
 * parallel lists read at the row's position, plus two underlined cells that act as buttons.
 * Tapping View opens the edit screen with that report's id and date, then finishes the current
 * activity. Tapping Status stores the report id in fk_dwr_id, opens a remark dialog and calls
 * makeJsonGETCustomer, which posts that id and hands the parsed verifier rows to a Remark_Adapter1
 * on the dialog's list. The dialog, its list and the progress dialog are fields shared by the
 * click handler and the Volley callbacks, so they must be set before the request is queued.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solnevo.flyct.agriInsta.AppController;
import com.solnevo.flyct.agriInsta.Edit_Saleofficers_Rejected_List;
import com.solnevo.flyct.agriInsta.R;

import config.CustomRequest;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Sales_Officers_Rejected_Report_Adapter extends BaseAdapter {


    private Activity activity;
    private LayoutInflater inflater = null;
    /**
     * Parallel lists supplied by the caller, one index per row. Every list must be at least as
     * long as Dwr_Id_List, which sets the row count.
     */
    private ArrayList<String> sr_id_list, Dwr_Id_List, Dwr_Date_List, Dwr_Time_List, Dwr_Status_List, Dwr_Amstatus_List;

    SQLiteAdapter dbhandle;
    String emp_id, Designation, fk_dwr_id;
    private ProgressDialog pDialog;
    /**
     * Columns of the remark rows from the most recent status response, all at matching indexes.
     * They are replaced on each request.
     */
    ArrayList<String> Verify_id_list3 = new ArrayList<>();
    ArrayList<String> Emp_id_list3 = new ArrayList<>();
    ArrayList<String> Emp_name_list3 = new ArrayList<>();
    ArrayList<String> Emp_remark_list3 = new ArrayList<>();
    ArrayList<String> Verify_Status_list3 = new ArrayList<>();
    Dialog dialog;
    TextView Txt_date, Txt_time;
    ListView list;
    Remark_Adapter1 adapter;


    public Sales_Officers_Rejected_Report_Adapter(Activity act, ArrayList<String> sr_id_list2, ArrayList<String> dwr_id, ArrayList<String> date,
                                                  ArrayList<String> time, ArrayList<String> status, ArrayList<String> amstatus) {
        activity = act;
        sr_id_list = sr_id_list2;
        Dwr_Id_List = dwr_id;
        Dwr_Date_List = date;
        Dwr_Time_List = time;
        Dwr_Status_List = status;
        Dwr_Amstatus_List = amstatus;
        inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The row count comes from the id list alone. The serial, date and time lists are read at
        // the same position in getView.
        return Dwr_Id_List.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than a row object, so any caller needing row data
        // must index the lists.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View view, ViewGroup arg2) {

        // Reads every stored user each time a row is bound. The loop leaves the last user's id and
        // designation in the fields. With no users, the fields keep their earlier values, which
        // are null at first.
        dbhandle = new SQLiteAdapter(activity);
        dbhandle.openToRead();
        ArrayList<User> userList = dbhandle.retrieveAllUser();

        for (int i = 0; i < userList.size(); i++) {

            emp_id = userList.get(i).getCust_id();
            System.out.println("####Employee_Id==" + emp_id);

            Designation = userList.get(i).getDesignation();
            System.out.println("####Designation===" + Designation);

        }
        dbhandle.close();


        // Reuses a recycled row when the list supplies one, and otherwise inflates the reject
        // layout.
        if (view == null)
            view = inflater.inflate(R.layout.reject, null);


        // Underlined labels for the clickable cells

        SpannableString content = new SpannableString("View");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 51);

        SpannableString status = new SpannableString("Status");
        status.setSpan(new UnderlineSpan(), 0, status.length(), 51);

        TextView txt_date = (TextView) view.findViewById(R.id.txtdate);
        TextView txt_time = (TextView) view.findViewById(R.id.txttime);
        TextView txt_status = (TextView) view.findViewById(R.id.txtstatus);
        TextView txt_view = (TextView) view.findViewById(R.id.txt_view);
        TextView txt_sr = (TextView) view.findViewById(R.id.txt_sr);

        txt_status.setText(status);
        txt_view.setText(content);
        txt_sr.setText("" + sr_id_list.get(position));

        txt_date.setText("" + Dwr_Date_List.get(position));
        txt_time.setText("" + Dwr_Time_List.get(position));


        txt_view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent intent = new Intent(activity, Edit_Saleofficers_Rejected_List.class);

                // Only the report id and date are passed. The edit screen gets nothing else about
                // the row.
                intent.putExtra("Id", Dwr_Id_List.get(position));
                intent.putExtra("Date", Dwr_Date_List.get(position));

                System.out.println("#####Id123==" + Dwr_Id_List.get(position));

                activity.startActivity(intent);
                // The list screen is finished after the launch, so going back from the edit screen
                // does not return to it.
                activity.finish();
            }
        });

        txt_status.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Kept in a field because makeJsonGETCustomer takes no argument and reads the id
                // from here.
                fk_dwr_id = Dwr_Id_List.get(position);

                AlertDialog.Builder alertadd = new AlertDialog.Builder(activity);
                alertadd.setView(R.layout.show_remark1);
                dialog = alertadd.create();

                // The dialog is shown before its views are looked up, because the content set with
                // setView is installed only when the dialog is created on show.
                dialog.show();

                Txt_date = (TextView) dialog.findViewById(R.id.Txt_Date);
                Txt_time = (TextView) dialog.findViewById(R.id.Txt_Time);

                // Assigned before the request is sent, because the success callback sets its
                // adapter on this list.
                list = (ListView) dialog.findViewById(R.id.list);

                Txt_date.setText(Dwr_Date_List.get(position));
                Txt_time.setText(Dwr_Time_List.get(position));

                makeJsonGETCustomer();

                Button btn_ok = (Button) dialog.findViewById(R.id.close);

                btn_ok.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        return view;
    }


    /**
     * Shows a non-cancelable progress dialog, posts fk_dwr_id, and routes the reply to the two
     * listeners below, both of which dismiss the progress dialog.
     */
    private void makeJsonGETCustomer() {

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Fresh lists are created on each call, so the lists handed to an earlier adapter are not
        // the ones this response fills.
        Verify_id_list3 = new ArrayList<String>();
        Emp_id_list3 = new ArrayList<String>();
        Emp_name_list3 = new ArrayList<String>();
        Verify_Status_list3 = new ArrayList<String>();
        Emp_remark_list3 = new ArrayList<String>();


        Map<String, String> params = new HashMap<String, String>();
        params.put("fk_dwr_id",
                fk_dwr_id);

        System.out.println("########fk_dwr_id======" + fk_dwr_id);


        Verify_id_list3.clear();
        Emp_id_list3.clear();
        Emp_name_list3.clear();
        Verify_Status_list3.clear();
        Emp_remark_list3.clear();

        // Uses the app-wide Volley queue. Its callbacks run later, after the click handler has
        // returned. Since the targets are fields, the reply fills whichever dialog was opened
        // last.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        requestQueue.add(new CustomRequest(Method.POST,
                "https://reports.example/new_web_services/sale_officer/view_verify_employee_list.php?",
                params, createRequestSuccessListenerCustomer(),
                createRequestErrorListenerCustomer()));
    }

    /**
     * Creates the Response Error Listener
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {

        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the progress dialog is closed. The remark list gets no adapter, so the
                // dialog shows no rows.
                if (pDialog.isShowing())
                    pDialog.dismiss();

            }
        };
    }

    /**
     * Creates the Response Listener
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {

        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {

                    // A missing check_person_array throws at once and leaves all five lists empty.
                    JSONArray jsonMainNode = response
                            .getJSONArray("check_person_array");
                    // Each array element becomes one remark row, with its five values appended at
                    // the same index of the five lists.
                    for (int i = 0; i < jsonMainNode.length(); i++) {

                        JSONObject jsonChildNode = jsonMainNode
                                .getJSONObject(i);

                        // Value unused, but a missing key aborts parsing
                        jsonChildNode
                                .getString("fk_dwr_id");
                        String VerifyId = jsonChildNode
                                .getString("report_verify_id");
                        String Emp_Id3 = jsonChildNode
                                .getString("et_id");
                        String Emp_name3 = jsonChildNode
                                .getString("et_name");

                        String Emp_remark = jsonChildNode
                                .getString("report_verify_remark");
                        String Emp_Verify_Status = jsonChildNode
                                .getString("report_verify_status");


                        Verify_id_list3.add(VerifyId);
                        Emp_id_list3.add(Emp_Id3);
                        Emp_name_list3.add(Emp_name3);
                        Verify_Status_list3.add(Emp_Verify_Status);
                        Emp_remark_list3.add(Emp_remark);


                        System.out.println("######Name====" + Emp_name3);

                    }
                } catch (Exception exception) {
                    // A parse error stops the loop, but rows already appended are kept. For
                    // example, a bad third element still leaves the first two rows.
                    System.out.println("Error in http connection "
                            + exception.toString());

                }

                // Built even after a parse error, so the dialog shows whatever rows were read,
                // possibly none.
                adapter = new Remark_Adapter1(
                        activity, Verify_id_list3, Emp_id_list3, Emp_name_list3,
                        Verify_Status_list3, Emp_remark_list3);
                list.setAdapter(adapter);
            }
        };
    }

}
