/*
 * Shows one row per farmer follow-up and lets the user confirm a visit to it. A row's tap handler
 * copies that row's values from parallel lists into shared adapter fields, and a Yes/No dialog
 * starts Submit_Expenses. Submit_Expenses sends the row's id to a remote service and reads a JSON
 * reply. On a matching reply the copied fields are written as a farmer report to the local SQLite
 * store and the follow-up screen is reopened; otherwise a one-button notice is shown. The shared
 * fields hold only the most recently tapped row, so what is sent and saved comes from the last
 * tap.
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
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.Activity_Followup;
import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;

import database.SQLiteAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Farmer_Followup_Adapter extends BaseAdapter {

    
    /**
     * Created anew on every getView call; Submit_Expenses uses it to make the request.
     */
    NetworkUtils networkUtils;
    /**
     * Views of the row being built; reassigned in each getView, so they keep nothing per row
     * afterwards.
     */
    TextView dealer_collection, dealer_Name, dealer_number;
    TextView Action;
    private LayoutInflater inflater = null;
    private Activity activity;

    /**
     * Shown in onPreExecute and dismissed in onPostExecute of Submit_Expenses.
     */
    private ProgressDialog pDialog ;
    /**
     * Replaced on each getView call; the confirmed task opens, writes to and closes whichever
     * instance was set last.
     */
    SQLiteAdapter dbhelper ;
    /**
     * Written on the background thread from the reply's "sucess" key and read in onPostExecute to
     * choose which notice to show.
     */
    String Result ;

    /**
     * Parallel lists indexed by row position, so entry i of each list describes the same farmer.
     * getCount uses farmer_id_list, so every other list must be at least as long, or getView and
     * the tap handler throw IndexOutOfBoundsException.
     */
    private ArrayList<String> farmer_srno_list, farmer_id_list, farmer_name_list, farmer_number_list, farmer_district_list, farmer_taluka_list, farmer_place_list,
            farmer_crop_list, farmer_ace_list ,farmer_nf_list ,farmer_date_list , farmer_remark_list, farmer_district_id_list, farmer_taluka_id_list ,
    farmer_place_id_list  ,  farmer_crop_id_list ;

    public Farmer_Followup_Adapter(Activity activity1, ArrayList<String> list_srno,
                                   ArrayList<String> list_ID, ArrayList<String> list_name, ArrayList<String> list_no,
                                   ArrayList<String> list_district, ArrayList<String> list_taluka,
                                   ArrayList<String> list_place, ArrayList<String> list_crop,
                                   ArrayList<String> list_ace, ArrayList<String> list_nf,
                                   ArrayList<String> list_date, ArrayList<String> list_remark,
                                   ArrayList<String> list_district_id, ArrayList<String> list_taluka_id,
                                   ArrayList<String> list_place_id, ArrayList<String> list_crop_id) {

        activity = activity1;
        farmer_srno_list = list_srno ;
        farmer_id_list = list_ID;
        farmer_name_list = list_name;
        farmer_number_list = list_no;
        farmer_district_list = list_district;
        farmer_taluka_list = list_taluka;
        farmer_place_list = list_place;
        farmer_crop_list = list_crop;
        farmer_ace_list = list_ace;
        farmer_nf_list = list_nf;
        farmer_date_list = list_date ;
        farmer_remark_list = list_remark ;
        farmer_district_id_list = list_district_id ;
        farmer_taluka_id_list = list_taluka_id ;
        farmer_place_id_list = list_place_id ;
        farmer_crop_id_list = list_crop_id ;


        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        // The id list sets the row count; an empty list shows no rows.
        return farmer_id_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the farmer id string at that position, not a row object.
        return farmer_id_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

     /**
      * Snapshot of the tapped row, filled in the tap handler and passed unchanged to
      * insertFarmerReport after a matching reply.
      */
     String farmer_Name ,  farmer_No ,farmer_Remark ,farmer_Dist
            ,farmer_Tal ,farmer_Place ,farmer_Crop ,farmer_Acarage ,farmer_Nf ,farmer_Date ;

    /**
     * Ids for district, taluka, place and crop, saved next to their display names.
     */
    String sfdistID , sftalID , sfplaceID , scropID ;

    /**
     * Id of the tapped row, sent as the ptr_did request parameter.
     */
    String Ptr_Id ;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        dbhelper = new SQLiteAdapter(activity);

        networkUtils = new NetworkUtils();

        // A new row view is inflated on every call and convertView is ignored, so rows are never
        // reused.
        View vi = inflater.inflate(R.layout.farmer_follow_items, null);
        dealer_collection = (TextView) vi.findViewById(R.id.tv_name);
        // Concatenating with an empty string turns a null entry into the text "null" instead of
        // throwing.
        dealer_collection.setText("" +farmer_srno_list.get(position));



        dealer_Name = (TextView) vi.findViewById(R.id.tv_cnt_no);
        dealer_Name.setText("" + farmer_name_list.get(position));



        dealer_number = (TextView) vi.findViewById(R.id.tv_collection);
        dealer_number.setText("" + farmer_number_list.get(position));

        Action = (TextView) vi.findViewById(R.id.tv_visit_farmer);
        Action.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The dialog is shown before the fields below are set, but its Yes button can only
                // run after this handler returns, so by then the fields hold this row's values.
                Visit_Report("Do you visited this record ?");
               
                farmer_Name = farmer_name_list.get(position);

                farmer_No = farmer_number_list.get(position) ;

                farmer_Remark = farmer_remark_list .get(position);

                farmer_Dist = farmer_district_list.get(position) ;
                sfdistID = farmer_district_id_list .get(position);

                farmer_Tal = farmer_taluka_list.get(position);
                sftalID = farmer_taluka_id_list .get(position);

                farmer_Place = farmer_place_list .get(position) ;
                sfplaceID = farmer_place_id_list .get(position);

                farmer_Crop = farmer_crop_list.get(position) ;
                farmer_Acarage = farmer_ace_list.get(position);
                farmer_Nf = farmer_nf_list .get(position) ;
                farmer_Date = farmer_date_list .get(position);
                scropID = farmer_crop_id_list .get(position);


                Ptr_Id = farmer_id_list .get(position);






            }
        });

        return vi;
    }

    /**
     * Asks for confirmation: Yes starts the upload task and closes the dialog, No only closes it.
     * Because the dialog is not cancelable, the back key does not dismiss it.
     */
    void Visit_Report( String msg) {

        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        dialogButton.setText("Yes");
        Button Cnc = (Button) dialog.findViewById(R.id.cancel);
        Cnc.setText("No");

        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

               // An AsyncTask instance can execute only once, so each confirmation creates a new
               // one.
               new Submit_Expenses().execute() ;


                dialog.dismiss();
               
            
            }
        });

        Cnc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        dialog.show();

    }

    /**
     * Success notice with a single button; the cancel button is hidden.
     */
    void alertMessage( String msg) {

        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText(""+msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);

        Button cnc = (Button) dialog.findViewById(R.id.cancel);

        cnc.setVisibility(View.GONE);

        // if button is clicked, reopen the follow-up list and close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener()	{

            @Override
            public void onClick(View v) {

                // Opens the follow-up screen and finishes the current activity, so the list is
                // shown again in a new activity.
                Intent viw = new Intent(activity, Activity_Followup.class);
                activity.startActivity(viw);
                activity.finish();
                dialog.dismiss();


            }
        });

        dialog.show();


    }

    /**
     * Failure notice using the same layout as alertMessage, but its button only closes the dialog
     * and leaves the list as it was.
     */
    void alertMessage1( String msg) {

        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText(""+msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);

        Button cnc = (Button) dialog.findViewById(R.id.cancel);

        cnc.setVisibility(View.GONE);

        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener()	{

            @Override
            public void onClick(View v) {

                dialog.dismiss();


            }
        });

        dialog.show();


    }
    
    /**
     * Sends the confirmed row's id to the follow-up verification service off the UI thread. Then,
     * on the UI thread, it either saves the row locally or reports failure, depending on the
     * reply.
     */
    private class Submit_Expenses extends AsyncTask<Void, Void, Void> {

        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Indeterminate and not cancelable, so the user cannot use the screen until
            // onPostExecute dismisses it.
            pDialog = ProgressDialog.show(activity, "", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... params) {

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            try {
                // The only request parameter; the rest of the row is stored locally and not sent.
                nameValuePairs.add(new BasicNameValuePair("ptr_did", Ptr_Id));

            } catch (Exception err) {
                err.printStackTrace();
            }

            try {
                Log.i("","##"+nameValuePairs.toString()) ;
                String responce = networkUtils
                        .getNormalResponce(
								"https://farmapi.example/services/verify_today_followup_farmer.php?",
                                nameValuePairs);

                Log.i("##","##"+responce) ;

                // A reply that is not a JSON object, or one without the "sucess" key, throws here
                // and is caught below, leaving Result unchanged.
                data = new JSONObject(responce);
                // Example: a reply of {"sucess":"sucess"} sets Result to "sucess", which
                // onPostExecute treats as confirmed.
                Result = data.getString("sucess");

                Log.i("##","###"+Result) ;

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            pDialog.dismiss();

            // The constant comes first, so a null Result counts as failure instead of throwing.
            if ("sucess".equals(Result))
            {

                dbhelper.openToRead();
                // The six trailing empty strings fill the remaining parameters, for which this
                // screen has no values.
                dbhelper.insertFarmerReport(farmer_Name, farmer_No, farmer_Remark, farmer_Dist, sfdistID,
                        farmer_Tal, sftalID, farmer_Place, sfplaceID, farmer_Crop, scropID, farmer_Acarage,
                        farmer_Nf, farmer_Date,"", "", "", "", "", "") ;

                dbhelper.close();

                // Shown only after the database is closed; its button reopens the follow-up
                // screen.
                alertMessage("Farmer Data Is Added.");

            }
            else
            {
                alertMessage1("Farmer Data Is Not Added.");
            }

        }// end of method
    }// end of Async Task





}
