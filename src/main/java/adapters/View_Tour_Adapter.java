/*
 * Binds parallel lists of tour rows to list items, each showing a serial number and date. Each row
 * also has a button that opens the tour's details screen, and underlined Status and Remark labels
 * that both open one verification dialog. Opening that dialog stores the row's tour id in
 * fk_dwr_id and then calls makeJsonGETCustomer, which posts that id through the application-wide
 * Volley queue. The success listener parses the reply into five parallel lists and hands them to a
 * Remark_Adapter1 bound to the dialog's ListView. The dialog, the ListView and the progress dialog
 * live in fields, so the listeners act on whichever dialog was opened last.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solnevo.flyct.agriInsta.AppController;
import com.solnevo.flyct.agriInsta.R;
import com.solnevo.flyct.agriInsta.Tour_Report_Details;

import config.CustomRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class View_Tour_Adapter extends BaseAdapter {
   /**
    * Parallel lists indexed by row position. getCount uses tour_id_list alone, so the other lists
    * must be at least as long or getView throws for the extra rows.
    */
   private ArrayList<String> Sr_no_list,tour_id_list,tour_date_list,tour_remark_list,tour_status_list;
    private LayoutInflater inflater = null;
    private Activity activity;
    /**
     * Parallel per-verifier lists filled by the success listener, where index k in each belongs to
     * element k of the reply array. makeJsonGETCustomer replaces them with new lists on every
     * request.
     */
    ArrayList<String> Verify_id_list3 = new ArrayList<String>();
    ArrayList<String> Emp_id_list3 = new ArrayList<String>();
    ArrayList<String> Emp_name_list3= new ArrayList<String>();
    ArrayList<String> Emp_remark_list3 = new ArrayList<String>();
    ArrayList<String> Verify_Status_list3 = new ArrayList<String>();
    Remark_Adapter1 adapter;
    /**
     * These view references are reassigned on each getView and each dialog opening, so they point
     * at the last row or dialog built; the click listeners rely on the captured position instead
     * of these fields to pick a row.
     */
    TextView tour_ID,tour_Date,tour_remark,tour_status,tv,Txt_date,Txt_time;
    Dialog dialog;
    Button Btn_Ok,tv_view;
    ListView list;
    /**
     * Tour id of the row whose dialog was opened last; it must be set before makeJsonGETCustomer
     * runs, because that method reads it as the request parameter.
     */
    String fk_dwr_id;
    private ProgressDialog pDialog;
    /**
     * Keeps the caller's lists as given, so changes the caller makes to them show up the next time
     * rows are drawn.
     */
    public View_Tour_Adapter(Activity activity, ArrayList<String> sno, ArrayList<String> tour_id_list, ArrayList<String> tour_date_list, ArrayList<String> tour_remark_list, ArrayList<String> tour_status_list) {
        this.activity = activity;
        this.Sr_no_list =sno;
        this.tour_id_list =tour_id_list;
        this.tour_date_list =tour_date_list;
        this.tour_remark_list =tour_remark_list;
        this.tour_status_list =tour_status_list;


        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    @Override
    public int getCount() {
        // Row count follows tour_id_list alone; for example, 3 ids give 3 rows even if another
        // list holds more entries.
        return tour_id_list.size();
    }
    @Override
    public Object getItem(int position) {
        return tour_id_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no state from an
        // earlier row carries over.
        View vi = inflater.inflate(R.layout.tour_report_item_row, null);
        // The Status and Remark cells show fixed underlined labels rather than row data; the row's
        // actual verification status and remarks appear only in the dialog.
        SpannableString content = new SpannableString("Status");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 51);
        SpannableString content1 = new SpannableString("Remark");
        content1.setSpan(new UnderlineSpan(), 0, content1.length(), 51);
        tour_ID = (TextView)vi.findViewById(R.id.tv_id);
        tour_remark = (TextView)vi.findViewById(R.id.tv_remark);
        tv_view = (Button)vi.findViewById(R.id.tv_view);
        tour_status = (TextView)vi.findViewById(R.id.tv_status);
        tour_status.setText(content);
        // Concatenating with an empty string turns a null entry into the text null instead of
        // throwing.
        tour_ID.setText(""+Sr_no_list.get(position));
        tour_Date = (TextView)vi.findViewById(R.id.tv_date);
        tour_Date.setText(""+tour_date_list.get(position));
        tour_remark.setText(content1);
        // position is final, so each listener keeps its own row; the details screen receives the
        // tour id under the key Tour_id.
        tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, Tour_Report_Details.class);
                i.putExtra("Tour_id", tour_id_list.get(position));
                activity.startActivity(i);
            }
        });

        // Both the remark and the status label open the same verification dialog
        tour_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is stored before makeJsonGETCustomer is called, since the request reads
                // the field rather than taking a parameter.
                fk_dwr_id = tour_id_list.get(position);
                AlertDialog.Builder alert= new AlertDialog.Builder(activity);
                alert.setView(R.layout.show_remark1);
                dialog=alert.create();
                // The dialog is shown before the findViewById calls below, because an AlertDialog
                // given a layout through setView only has its content views once it has been
                // shown.
                dialog.show();
                Txt_date=(TextView)dialog.findViewById(R.id.Txt_Date);
                Txt_time=(TextView)dialog.findViewById(R.id.Txt_Time);
                TextView Time12=(TextView)dialog.findViewById(R.id.Time12);
                // Only the date is shown in this dialog; both time views are hidden.
                Time12.setVisibility(View.GONE);

                list= (ListView)dialog.findViewById(R.id.list);
                Txt_date.setText(tour_date_list.get(position));
                Txt_time.setVisibility(View.GONE);

                // Starts the request; the list is filled later, when the reply arrives, through
                // the list field assigned above.
                makeJsonGETCustomer();

                Button close=(Button)dialog.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        tour_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the Remark handler: the row's tour id is stored first, then the
                // dialog is built and the request is sent.
                fk_dwr_id = tour_id_list.get(position);
                AlertDialog.Builder alert= new AlertDialog.Builder(activity);
                alert.setView(R.layout.show_remark1);
                dialog=alert.create();
                dialog.show();
                Txt_date=(TextView)dialog.findViewById(R.id.Txt_Date);
                Txt_time=(TextView)dialog.findViewById(R.id.Txt_Time);
                TextView Time12=(TextView)dialog.findViewById(R.id.Time12);
                Time12.setVisibility(View.GONE);

                list= (ListView)dialog.findViewById(R.id.list);
                Txt_date.setText(tour_date_list.get(position));
                Txt_time.setVisibility(View.GONE);

                makeJsonGETCustomer();

                Button close=(Button)dialog.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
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


    private void makeJsonGETCustomer() {
        // A new progress dialog is created for each request and kept in pDialog so either listener
        // can dismiss it; the user cannot cancel it while waiting.
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        String url="https://tourservice.example/web_services/tour_report/view_tour_report_verify_status_by_senior.php?";
        // Fresh lists on each request mean an adapter from an earlier dialog keeps its own data;
        // the clear calls below then run on these empty lists.
        Verify_id_list3 = new ArrayList<String>();
        Emp_id_list3 = new ArrayList<String>();
        Emp_name_list3 = new ArrayList<String>();
        Verify_Status_list3 = new ArrayList<String>();
        Emp_remark_list3 = new ArrayList<String>();

        Map<String, String> params = new HashMap<String, String>();
        // The row's tour id is sent as the POST parameter tour_fk_pt_id.
        params.put("tour_fk_pt_id",fk_dwr_id);

        System.out.println("########fk_dwr_id======" + fk_dwr_id);
        Verify_id_list3.clear();
        Emp_id_list3.clear();
        Emp_name_list3.clear();
        Verify_Status_list3.clear();
        Emp_remark_list3.clear();

        // Volley delivers the listener callbacks on the main thread, which lets them dismiss
        // dialogs and set the adapter directly.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        CustomRequest res=new CustomRequest(Request.Method.POST,url,params,
                createRequestSuccessListenerCustomer(),
                createRequestErrorListenerCustomer());

        requestQueue.add(res);
    }

    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The isShowing check avoids dismissing a dialog that is already gone; on error
                // the ListView gets no new adapter.
                if(pDialog.isShowing())
                    pDialog.dismiss();
                Toast.makeText(activity, "Unable to load verification status", Toast.LENGTH_SHORT).show();
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();

                try {
                    // Expects the reply object to hold a check_person_array array; a missing key
                    // throws into the catch block below.
                    JSONArray new_emp_list=response.getJSONArray("check_person_array");

                    for(int k=0;k<new_emp_list.length();k++)
                    {
                        JSONObject jsonc = new_emp_list.getJSONObject(k);

                        // Read only so that an element lacking tour_fk_pt_id throws; the value
                        // itself is discarded.
                        jsonc.getString("tour_fk_pt_id");
                        String Verify_id = jsonc.getString("tour_report_verify_id");
                        String Emp_id = jsonc.getString("et_id");

                        String Emp_name = jsonc.getString("et_name");
                        String Emp_remark = jsonc.getString("tour_report_verify_remark");
                        String Verify_ststus = jsonc.getString("tour_report_verify_status");

                        // All five adds come after every getString has succeeded, so an element
                        // with a missing field stops the loop without leaving the lists at uneven
                        // lengths. Elements read before it stay in the lists.
                        Verify_id_list3.add(Verify_id);
                        Emp_id_list3.add(Emp_id);
                        Emp_name_list3.add(Emp_name);
                        Verify_Status_list3.add(Verify_ststus);
                        Emp_remark_list3.add(Emp_remark);
                        System.out.println("######Name====" + Emp_name);

                    }

                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(activity, "Unable to read verification status", Toast.LENGTH_SHORT).show();
                }
                // This runs after the try as well, so even after a parse error the dialog's list
                // shows whatever elements were read before the failure, possibly none.
                adapter = new Remark_Adapter1(activity,Verify_id_list3,
                        Emp_id_list3,Emp_name_list3,Verify_Status_list3,Emp_remark_list3);
                list.setAdapter(adapter);
            }
        };
    }
}
