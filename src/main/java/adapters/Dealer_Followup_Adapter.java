/*
 * Shows dealer follow-up rows built from parallel string lists, where one index picks a row's
 * value from every list. Tapping a row's action text copies that row's values into adapter fields
 * and asks for a Yes/No confirmation. Yes starts Submit_Expenses, which sends the row's dealer id
 * to a web service through NetworkUtils and reads the "sucess" key of the JSON reply. On a
 * matching reply, onPostExecute writes the copied fields into the empReport table through
 * SqlDbHelper and offers a dialog that restarts Activity_Followup; otherwise a dialog that only
 * closes is shown. The copied fields are shared between the click and the task, so a second tap
 * before the task finishes overwrites what the first one will write.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.Activity_Followup;
import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;

import database.SqlDbHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Dealer_Followup_Adapter extends BaseAdapter {
    String id;
    /**
     * Every list is read at the row position, so each must hold at least as many entries as
     * dealer_id_list, which sets the row count.
     */
    private ArrayList<String> dealer_id_list, dealer_name_list, dealer_number_list,dealer_order_list,dealer_supply_list,dealer_collection_list,
            dealer_district_list,dealer_taluka_list,dealer_place_list,dealer_nf_list,dealer_date_list,dealer_srno_list,dealer_district_id_list
            , dealer_taluka_id_list , dealer_place_id_list, dealer_remark_list;
    private Activity activity;
    String Ptr_Id;
    String Remark;
    /**
     * Inflater from this adapter's own activity, set by the constructor.
     */
    private LayoutInflater inflater = null;
    TextView dealer_number, dealer_Name , dealer_collection;
    TextView Action;
    /**
     * These fields and the ones below carry the tapped row from the click handler to
     * onPostExecute; they hold only the most recently tapped row.
     */
    String emp_Rdate, emp_Name, emp_No, emp_Collection, emp_Dist,emp_Tal,emp_Place,emp_Order,emp_Supply,emp_Nf,emp_Date;
    private SQLiteDatabase dataBase;
    private SqlDbHelper mHelper;
    /**
     * Starts true and is not changed in this class, so onPostExecute always takes the update
     * branch after its insert.
     */
    private boolean isUpdate = true;
    NetworkUtils networkUtils;
    String sddistID,sdtalID,sdplaceID;
    private ProgressDialog pDialog;
    /**
     * Holds the reply's "sucess" value between doInBackground and onPostExecute; a failed request
     * leaves it as it was.
     */
    String Result;

    /**
     * Only references to the caller's lists are stored, so later changes to those lists show up
     * here once the list view redraws.
     */
    public Dealer_Followup_Adapter(Activity activity, ArrayList<String> dealer_srno_list, ArrayList<String> dealer_id_list, ArrayList<String> dealer_name_list
            , ArrayList<String> dealer_number_list, ArrayList<String> dealer_order_list, ArrayList<String> dealer_supply_list
            , ArrayList<String> dealer_collection_list
            , ArrayList<String> dealer_district_list, ArrayList<String> dealer_taluka_list, ArrayList<String> dealer_place_list
            , ArrayList<String> dealer_nf_list, ArrayList<String> dealer_date_list, ArrayList<String> dealer_district_id_list,
                                   ArrayList<String> dealer_taluka_id_list , ArrayList<String> dealer_place_id_list, ArrayList<String> dealer_remark_list) {
        this.activity = activity;
        this.dealer_srno_list = dealer_srno_list;
        this.dealer_id_list = dealer_id_list;
        this.dealer_name_list = dealer_name_list;
        this.dealer_number_list = dealer_number_list;
        this.dealer_order_list = dealer_order_list;
        this.dealer_supply_list = dealer_supply_list;
        this.dealer_collection_list = dealer_collection_list;
        this.dealer_district_list = dealer_district_list;
        this.dealer_taluka_list = dealer_taluka_list;
        this.dealer_place_list = dealer_place_list;
        this.dealer_nf_list = dealer_nf_list;
        this.dealer_date_list = dealer_date_list;
        this.dealer_district_id_list = dealer_district_id_list;
        this.dealer_taluka_id_list = dealer_taluka_id_list;
        this.dealer_place_id_list = dealer_place_id_list;
        this.dealer_remark_list = dealer_remark_list;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return dealer_id_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the dealer id string for the row rather than the position.
        return dealer_id_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new helper and NetworkUtils replace the fields on every getView call; Submit_Expenses
        // uses whichever instances the latest call created.
        mHelper = new SqlDbHelper(activity);
        networkUtils = new NetworkUtils();
        View vi = convertView;
        // A fresh view is inflated each time and convertView is not reused, so each row gets new
        // widgets and a new listener.
        vi = inflater.inflate(R.layout.dealer_follow_items, null);

        // The view ids do not match what they show: tv_name gets the serial number, tv_cnt_no the
        // dealer name and tv_collection the phone number.
        dealer_collection = (TextView) vi.findViewById(R.id.tv_name);
        dealer_collection.setText("" + dealer_srno_list.get(position));

        dealer_Name = (TextView) vi.findViewById(R.id.tv_cnt_no);
        dealer_Name.setText("" + dealer_name_list.get(position));

        dealer_number = (TextView) vi.findViewById(R.id.tv_collection);
        dealer_number.setText("" + dealer_number_list.get(position));

        Action = (TextView) vi.findViewById(R.id.tv_visit_dealer);

        Action.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Showing the dialog first is harmless, because this handler finishes filling
                // every field before the user can press Yes on the dialog.
                Visit_Report("Do you visited this record ?");
                emp_Name = dealer_name_list.get(position);
                emp_No = dealer_number_list .get(position);
                emp_Collection = dealer_collection_list.get(position);
                emp_Dist = dealer_district_list.get(position);
                sddistID = dealer_district_id_list .get(position);
                emp_Tal = dealer_taluka_list.get(position);
                sdtalID = dealer_taluka_id_list.get(position);
                emp_Place = dealer_place_list.get(position);
                sdplaceID = dealer_place_id_list.get(position);
                emp_Order = dealer_order_list.get(position);
                emp_Supply = dealer_supply_list.get(position);
                emp_Nf = dealer_nf_list.get(position);
                emp_Date = dealer_date_list.get(position);
                // Ptr_Id is the value sent to the server as ptr_did.
                Ptr_Id = dealer_id_list .get(position);
                Remark = dealer_remark_list.get(position);
            }
        });

        return vi;
    }


    /**
     * Non-cancelable confirmation that reuses the popup_window layout, relabelling its close
     * button Yes and its cancel button No.
     */
    void Visit_Report(String A) {

        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + A);
        Button Submit = (Button) dialog.findViewById(R.id.close);
        Submit.setText("Yes");
        Button Cancel = (Button) dialog.findViewById(R.id.cancel);
        Cancel.setText("No");

        Submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // The verification request runs in the background. The local write happens on the
                // UI thread only after the server reply confirms the visit.
                new Submit_Expenses().execute();

                // Dismissing right after execute is fine, because onPreExecute has already put up
                // the progress dialog on this thread.
                dialog.dismiss();

            }
        });
        Cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Single-button message whose button starts Activity_Followup and finishes the current
     * activity, so the follow-up list is rebuilt from scratch.
     */
    void alertMessage(String A) {

        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + A);
        Button btnclose = (Button) dialog.findViewById(R.id.close);
        Button Cancel = (Button) dialog.findViewById(R.id.cancel);
        Cancel.setVisibility(View.GONE);

        btnclose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent next = new Intent(activity, Activity_Followup.class);
                activity.startActivity(next);
                activity.finish();

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Same single-button message as alertMessage, but its button only closes the dialog and stays
     * on the current screen.
     */
    void alertMessage1(String A) {
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + A);
        Button btnclose = (Button) dialog.findViewById(R.id.close);
        Button Cancel = (Button) dialog.findViewById(R.id.cancel);
        Cancel.setVisibility(View.GONE);

        btnclose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Takes no parameters and returns nothing; its input comes from Ptr_Id and its outcome goes
     * back through the Result field.
     */
    private class Submit_Expenses extends AsyncTask<Void, Void, Void> {
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Indeterminate, non-cancelable progress dialog, dismissed at the start of
            // onPostExecute whatever the outcome.
            pDialog = ProgressDialog.show(activity, "", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Raw list of name-value pairs; the request carries only the single ptr_did pair.
            List values = new ArrayList();
            try {
                String URL = "https://fieldservice.example/new_web_services/verify_today_followup.php?";


                try {
                    values.add(new BasicNameValuePair("ptr_did", Ptr_Id));

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                Log.i("", "##" + values.toString());
                // A blocking network call, which is why it runs in doInBackground off the UI
                // thread.
                String responce = networkUtils.getNormalResponce(URL, values);
                Log.i("##", "##" + responce);
                // A failed request, a reply that is not JSON or a missing key all land in the
                // outer catch, leaving Result unchanged.
                data = new JSONObject(responce);

                // Reads the key "sucess" with that spelling, and onPostExecute compares it against
                // the same spelling.
                Result = data.getString("sucess");
                Log.i("##", "###" + Result);

            } catch (Exception ex) {
                System.out.println("Error in http connection " + ex.toString());
            }

            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            // The literal is on the left, so a null Result simply fails the test and leads to the
            // failure dialog.
            if ("sucess".equals(Result)) {

                dataBase = mHelper.getWritableDatabase();

                ContentValues values = new ContentValues();

                // Each column of empReport takes one copied field; for example, dist_id, tal_id
                // and place_id take the ids stored next to the district, taluka and place names.
                values.put("rdate", emp_Rdate);
                values.put("custname", emp_Name);
                values.put("custphone", emp_No);
                values.put("collection", emp_Collection);
                values.put("custdist", emp_Dist);
                values.put("dist_id", sddistID);
                values.put("custtal", emp_Tal);
                values.put("tal_id", sdtalID);
                values.put("custplace", emp_Place);
                values.put("place_id", sdplaceID);
                values.put("custorder", emp_Order);
                values.put("supply", emp_Supply);
                values.put("nf", emp_Nf);
                values.put("reportdate", emp_Date);
                values.put("empremark", Remark);
                System.out.println("###date===" +emp_Date );
                dataBase.insert("empReport", null, values);

                if (isUpdate) {
                    dataBase.update("empReport", values, "id"
                            + "=" + id, null);

                } else {
                    dataBase.insert("empReport", null, values);
                }
                // Releases the writable handle opened at the start of this branch before any
                // dialog is shown.
                dataBase.close();

                // On this path the confirmation's button reloads Activity_Followup; the failure
                // path below stays on the current screen.
                alertMessage("Dealer Data Is Added.");
            } else {
                alertMessage1("Dealer Data Is Not Added.");
            }

        }


    }
}
