/*
 * Shows rejected farmer report rows from many parallel string lists. Each row displays a name, a
 * mobile number and a place. Edit copies every column of the tapped row into an Intent for
 * Edit_Rejected_Farmer_Report. Delete first asks for confirmation, then a Delete_Product task
 * sends that row's farmer id to a web service and shows a result popup. The click handler, the
 * task and its callbacks share the F_Id and pDialog fields. A confirmed deletion relaunches the
 * host activity with the same Id.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.Edit_Rejected_Farmer_Report;
import com.solnevo.flyct.agriInsta.Emp_Edit_Rejected_Report;
import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * All lists are read at the same position, so every list must be at least as long as
 * Farmer_name_List, which sets the row count; a shorter list throws IndexOutOfBoundsException when
 * a row is bound or Edit is tapped.
 */
public class Farmer_View_Adapter1 extends BaseAdapter {

    private Activity activity;
    /**
     * Id is passed to the edit screen and to the relaunched activity after a delete; this adapter
     * never reads it otherwise.
     */
    String Id;

    private ArrayList<String> Farmer_Id_List;
    private ArrayList<String> Farmer_name_List;
    private ArrayList<String> Farmer_mobileno_List;
    private ArrayList<String> Farmer_crop_List;
    private ArrayList<String> Farmer_ace_List;
    private ArrayList<String> Farmer_nf_List;
    private ArrayList<String> Farmer_date_List;
    private ArrayList<String> Farmer_Time_List;
    private ArrayList<String> Farmer_place_List;
    private ArrayList<String> Farmer_taluka_List;
    private ArrayList<String> Farmer_district_List;

    /**
     * These id lists go into the edit Intent under the "1"-suffixed keys, next to the matching
     * display names.
     */
    private ArrayList<String> Farmer_place_Id_List;
    private ArrayList<String> Farmer_taluka_Id_List;
    private ArrayList<String> Farmer_district_Id_List;

    private ArrayList<String> Farmer_crop_id_List;

    private ArrayList<String> Farmer_remark_List;

    private ArrayList<String> Farmer_productused_List;

    private ArrayList<String> Farmer_quantityused_List;

    private ArrayList<String> Farmer_stage_List;


    private ArrayList<String> Farmer_schemename_List;
    private ArrayList<String> Farmer_target_List;
    private ArrayList<String> Farmer_acheivement_List;


    /**
     * These widget fields are overwritten on every getView call, so after binding they point at
     * the last row bound; the click listeners use the captured position, not these fields.
     */
    TextView Txt_Name, Txt_Mobileno, Txt_Pleace;
    /**
     * F_Id is the farmer id the Delete task sends; it is set by the Delete click and read later in
     * doInBackground.
     */
    String F_Id;
    Button Btn_Edit, Btn_Delete;


    NetworkUtils networkUtils;
    /**
     * Created in onPreExecute and dismissed in onPostExecute; one field is shared by every
     * Delete_Product task.
     */
    private ProgressDialog pDialog;


    /**
     * The lists are stored by reference, not copied, so changes the caller makes later show up
     * here after a notifyDataSetChanged.
     */
    public Farmer_View_Adapter1(Activity a, String Id, ArrayList<String> Farmer_Id_List,
                                ArrayList<String> Farmer_name_List,
                                ArrayList<String> Farmer_mobileno_List,
                                ArrayList<String> Farmer_crop_List,
                                ArrayList<String> Farmer_ace_List,
                                ArrayList<String> Farmer_nf_List,
                                ArrayList<String> Farmer_date_List,
                                ArrayList<String> Farmer_Time_List,
                                ArrayList<String> Farmer_place_List,
                                ArrayList<String> Farmer_taluka_List,
                                ArrayList<String> Farmer_district_List,
                                ArrayList<String> Farmer_place_Id_List,
                                ArrayList<String> Farmer_taluka_Id_List,
                                ArrayList<String> Farmer_district_Id_List,
                                ArrayList<String> Farmer_crop_id_List,
                                ArrayList<String> Farmer_remark_List,
                                ArrayList<String> Farmer_productused_List,
                                ArrayList<String> Farmer_quantityused_List,
                                ArrayList<String> Farmer_stage_List,
                                ArrayList<String> Farmer_schemename_List,
                                ArrayList<String> Farmer_target_List,
                                ArrayList<String> Farmer_acheivement_List) {
        activity = a;
        this.Id = Id;
        this.Farmer_schemename_List = Farmer_schemename_List;
        this.Farmer_target_List = Farmer_target_List;
        this.Farmer_acheivement_List = Farmer_acheivement_List;
        this.Farmer_Id_List = Farmer_Id_List;
        this.Farmer_name_List = Farmer_name_List;
        this.Farmer_mobileno_List = Farmer_mobileno_List;
        this.Farmer_crop_List = Farmer_crop_List;
        this.Farmer_ace_List = Farmer_ace_List;
        this.Farmer_nf_List = Farmer_nf_List;
        this.Farmer_date_List = Farmer_date_List;
        this.Farmer_Time_List = Farmer_Time_List;
        this.Farmer_place_List = Farmer_place_List;
        this.Farmer_taluka_List = Farmer_taluka_List;
        this.Farmer_district_List = Farmer_district_List;
        this.Farmer_place_Id_List = Farmer_place_Id_List;
        this.Farmer_taluka_Id_List = Farmer_taluka_Id_List;
        this.Farmer_district_Id_List = Farmer_district_Id_List;
        this.Farmer_crop_id_List = Farmer_crop_id_List;
        this.Farmer_remark_List = Farmer_remark_List;
        this.Farmer_productused_List = Farmer_productused_List;
        this.Farmer_quantityused_List = Farmer_quantityused_List;
        this.Farmer_stage_List = Farmer_stage_List;



        // The inflater is looked up once here and reused by getView for every row.
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private LayoutInflater inflater = null;

    public int getCount() {
        return Farmer_name_List.size();
    }


    /**
     * Returns the position itself, not the row data; callers get data by indexing the lists.
     */
    public Object getItem(int position) {
        return position;
    }


    public long getItemId(int position) {
        return position;
    }


    /**
     * A recycled row view is reused, but its widgets are looked up and its listeners replaced on
     * every call, so each listener captures the position now being bound.
     */
    public View getView(final int position, View vi, ViewGroup parent) {

        networkUtils = new NetworkUtils();

        View vit = vi;
        // With a null parent the inflated row ignores the layout parameters of its root element.
        if (vi == null)
            vit = inflater.inflate(R.layout.view_farmer1, null);

        Txt_Name = vit.findViewById(R.id.txt_name);
        Txt_Mobileno = vit.findViewById(R.id.txt_mobileno);
        Txt_Pleace = vit.findViewById(R.id.txt_please);

        Btn_Edit = vit.findViewById(R.id.Btn_Edit);
        Btn_Delete = vit.findViewById(R.id.Btn_Delete);


        Txt_Name.setText(Farmer_name_List.get(position));
        Txt_Mobileno.setText(Farmer_mobileno_List.get(position));
        Txt_Pleace.setText(Farmer_place_List.get(position));


        Btn_Edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, Edit_Rejected_Farmer_Report.class);

                // Keys ending in "1" carry ids and the others carry display text; for example
                // "Farmer_place" gets the place name and "Farmer_place1" the place id at the same
                // index.
                intent.putExtra("Farmer_Id", Farmer_Id_List.get(position));
                intent.putExtra("Id", Id);
                // Sends the caller's fully qualified class name so the edit screen knows which
                // activity opened it.
                intent.putExtra("Back", activity.getClass().getName());

                intent.putExtra("Farmer_name", Farmer_name_List.get(position));
                intent.putExtra("Farmer_mobileno", Farmer_mobileno_List.get(position));
                intent.putExtra("Farmer_crop", Farmer_crop_List.get(position));

                intent.putExtra("Farmer_ace", Farmer_ace_List.get(position));

                intent.putExtra("Farmer_nf", Farmer_nf_List.get(position));

                intent.putExtra("Farmer_date", Farmer_date_List.get(position));
                intent.putExtra("Farmer_Time", Farmer_Time_List.get(position));

                intent.putExtra("Farmer_place", Farmer_place_List.get(position));
                intent.putExtra("Farmer_taluka", Farmer_taluka_List.get(position));
                intent.putExtra("Farmer_district", Farmer_district_List.get(position));


                intent.putExtra("Farmer_place1", Farmer_place_Id_List.get(position));
                intent.putExtra("Farmer_taluka1", Farmer_taluka_Id_List.get(position));
                intent.putExtra("Farmer_crop1", Farmer_crop_id_List.get(position));
                intent.putExtra("Farmer_district1", Farmer_district_Id_List.get(position));

                intent.putExtra("Farmer_remark", Farmer_remark_List.get(position));

                intent.putExtra("Farmer_pused", Farmer_productused_List.get(position));

                intent.putExtra("Farmer_qused", Farmer_quantityused_List.get(position));

                intent.putExtra("Farmer_stage", Farmer_stage_List.get(position));


                intent.putExtra("Farmer_schemename", Farmer_schemename_List.get(position));
                intent.putExtra("Farmer_target", Farmer_target_List.get(position));
                intent.putExtra("Farmer_acheivement", Farmer_acheivement_List.get(position));




                // The edit screen starts on top of the current activity, which is not finished
                // here.
                activity.startActivity(intent);
            }
        });


        Btn_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // show() returns at once, so F_Id is assigned below before the user can tap Yes;
                // the task reads it only after that tap.
                Delete_Farmer_Report("Do you want to delete this record ?");

                F_Id = Farmer_Id_List.get(position);

            }
        });


        return vit;
    }


    /**
     * The dialog cannot be dismissed with the back key; only Yes or No closes it. Yes starts the
     * delete task, then dismisses the dialog.
     */
    void Delete_Farmer_Report(String Message) {
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText("" + Message);

        Button close = (Button) dialog.findViewById(R.id.close);
        close.setText("Yes");
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setText("No");

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new task is needed for each deletion because an AsyncTask can be executed only
                // once.
                new Delete_Product().execute();

                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();

    }


    /**
     * Runs on a background thread between the progress dialog and the result popup. success stays
     * "" if the request or JSON parsing fails, which leads to the failure popup.
     */
    public class Delete_Product extends AsyncTask<String, Void, Void> {


        String success = "";
        JSONObject data, sendData;
        String status = "";

        @Override
        protected void onPreExecute() {

            super.onPreExecute();

            // Runs on the UI thread before doInBackground, so the dialog blocks input while the
            // request is in flight.
            pDialog = new ProgressDialog(activity);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }


        @Override
        protected Void doInBackground(String... arg0) {

            List<NameValuePair> params = new ArrayList<NameValuePair>();
            try {
                // F_Id is sent as the "ptr_did" parameter.
                params.add(new BasicNameValuePair("ptr_did", F_Id));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.i("", "##" + params.toString());
                String url = "https://backend.example/web_services/sale_officer/delete_rejected_ptr_farmer.php?";

                // Any network, parse or missing-key error is caught below and only printed,
                // leaving success as "".
                String res = networkUtils.getNormalResponce(url, params);
                Log.i("##", "##" + res);
                data = new JSONObject(res);
                // The reply key is spelled "Sucess" exactly; a reply without that key throws and
                // lands in the catch.
                success = data.getString("Sucess");
                Log.i("##", "###" + success);


            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);


            // Only dismisses the dialog if it is still shown, so a dialog already closed is left
            // as is.
            if (pDialog.isShowing()) {

                pDialog.dismiss();
            }
            // status is never assigned in this task, so this always prints an empty value.
            System.out.println("## status:" + status);

            // Success must equal "deleted." exactly, period included; any other reply, or none,
            // shows the failure popup.
            if (success.equals("deleted.")) {
                alertFarmerLogin("Farmer Record Is Delete!");
            } else {
                alertFarmerNotLogin("Farmer Record Is Not Delete");
            }

        }


    }

    /**
     * Single-button popup with the second button hidden. Its button relaunches the same activity
     * class with Id and finishes this instance, so the list is built again by a fresh screen.
     */
    void alertFarmerLogin(String Message) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText("" + Message);
        Button b1 = (Button) dialog.findViewById(R.id.close);
        Button b2 = (Button) dialog.findViewById(R.id.cancel);
        b2.setVisibility(View.GONE);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, activity.getClass());
                intent.putExtra("Id", Id);

                System.out.println("####id=======" + Id);
                activity.startActivity(intent);
                // finish() removes the current copy so the back stack does not keep the old list
                // under the new one.
                activity.finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same popup layout as the success case, but its button only closes the dialog and the list is
     * left unchanged.
     */
    void alertFarmerNotLogin(String Message) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText("" + Message);
        Button b1 = (Button) dialog.findViewById(R.id.close);
        Button b2 = (Button) dialog.findViewById(R.id.cancel);
        b2.setVisibility(View.GONE);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
