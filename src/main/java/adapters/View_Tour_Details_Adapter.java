/*
 * Binds parallel lists of tour report points to rows showing a serial number, date and place, with
 * buttons to view the purpose, edit the point or delete it. Each getView reads the stored users
 * from the local SQLite store and keeps the last user's id and designation in fields. Delete first
 * stores the row's id in Pt_Id and asks for confirmation through alertMessage. Confirming runs
 * Delete_Tour_Report, which posts that id off the main thread and keeps the reply's status in
 * Result, then shows alertMessage2 when the status is the success text and alertMessage3
 * otherwise. Edit opens the edit screen with the row's id and finishes the current activity.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.Check_Report;
import com.solnevo.flyct.agriInsta.Edit_Rejected_Tour_Report1;
import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class View_Tour_Details_Adapter extends BaseAdapter {
    /**
     * Parallel lists indexed by row position. getCount follows Tour_id_list, so the other lists
     * must be at least as long.
     */
    private ArrayList<String> Sr_No_list,Tour_date_list,Tour_id_list,Tour_place_list,Tour_purpose_list;
    TextView Txt_Srno,Txt_Date,Txt_Place,Txt_Purpose;
    Button Btn_Ok,Btn_purpose,Btn_Delete,Btn_Edit;
    Dialog dialog;
    /**
     * Pt_Id holds the id of the row chosen for deletion and must be set before Delete_Tour_Report
     * runs. Result holds the status string read from the delete reply, and onPostExecute compares
     * it with the success text.
     */
    String Result,emp_ID,Pt_Id,Designation;
    private ProgressDialog pDialog;
    SQLiteAdapter dbhandle;
    NetworkUtils networkUtils;
    private LayoutInflater inflater = null;
    private Activity activity;
    public View_Tour_Details_Adapter(Activity activity, ArrayList<String> sr_No_list, ArrayList<String> tour_id_list
            , ArrayList<String> tour_date_list, ArrayList<String> tour_place_list,ArrayList<String> tour_purpose_list) {
        this.activity = activity;
        this.Sr_No_list =sr_No_list;
        this.Tour_id_list =tour_id_list;
        this.Tour_date_list =tour_date_list;
        this.Tour_place_list =tour_place_list;
        this.Tour_purpose_list =tour_purpose_list;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    @Override
    public int getCount() {
        return Tour_id_list.size();
    }
    @Override
    public Object getItem(int position) {
        return Tour_id_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // This setup runs for every row drawn: a new NetworkUtils and a database read each time.
        // networkUtils is the instance Delete_Tour_Report later uses for its request.
        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(activity);
        dbhandle.openToRead();
        ArrayList<User> data2 = dbhandle.retrieveAllUser();
        // Each pass overwrites the fields, so emp_ID and Designation end up holding the last user
        // returned; with no users they keep their earlier values, which start as null.
        for (int i = 0; i < data2.size(); i++) {
            emp_ID = data2.get(i).getCust_id();
            Designation = data2.get(i).getDesignation();
            System.out.println("####Designation===" + Designation);
        }
        dbhandle.close();
        // A new row view is inflated on each call; convertView is not reused.
        View vi = inflater.inflate(R.layout.tour_details, null);
        SpannableString content = new SpannableString("Purpose");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 51);
        Txt_Srno =(TextView)vi.findViewById(R.id.txt_srno);
        Txt_Date =(TextView)vi.findViewById(R.id.txt_date);
        Txt_Place =(TextView)vi.findViewById(R.id.txt_place);
        Btn_purpose =(Button)vi.findViewById(R.id.Btn_purpose);
        Btn_Delete =(Button) vi.findViewById(R.id.Btn_action1);
        Btn_Edit =(Button) vi.findViewById(R.id.Btn_action2);

        // Strings are passed to setText directly, so the cells show the list entries exactly as
        // given.
        Txt_Srno.setText(Sr_No_list.get(position));
        Txt_Date.setText(Tour_date_list.get(position));

        Txt_Place.setText(Tour_place_list.get(position));

        Btn_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's id goes into the field before the confirmation is shown, because
                // Delete_Tour_Report reads Pt_Id rather than a parameter; opening another row's
                // confirmation changes it.
                Pt_Id = Tour_id_list.get(position);
                alertMessage("Are You Delete This Tour Report Record ?");
                System.out.println("######====Are You Delete This Tour Report Record ?");
            }
        });

        Btn_purpose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A translucent, untitled dialog holding the row's purpose text; the user may
                // close it with back, and Ok only dismisses it.
                dialog=new Dialog(activity, android.R.style.Theme_Translucent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog1);
                Txt_Purpose=(TextView)dialog.findViewById(R.id.txt_purpose);
                Txt_Purpose.setText(Tour_purpose_list.get(position));
                Btn_Ok=(Button) dialog.findViewById(R.id.Btn_Ok);
                Btn_Ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        Btn_Edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit screen receives the id under the key ptd. Finishing this activity means
                // that leaving the edit screen does not return to this list.
                Intent i = new Intent(activity,Edit_Rejected_Tour_Report1.class);
                i.putExtra("ptd",Tour_id_list.get(position));
                activity.startActivity(i);
                activity.finish();
            }
        });


        return vi;
    }

    /**
     * Confirmation dialog: cancel just closes it, while close starts the delete task and then
     * closes it; setCancelable(false) means one of the two buttons must be used.
     */
    void alertMessage(String mmm){
        final Dialog dialog1 = new Dialog(activity);
        dialog1.setTitle("Welcome");
        dialog1.setCancelable(false);
        dialog1.setContentView(R.layout.popup_window);
        TextView popup = (TextView) dialog1.findViewById(R.id.tv_popup);
        popup.setText(""+mmm);
        Button close = (Button) dialog1.findViewById(R.id.close);
        Button b3 = (Button) dialog1.findViewById(R.id.cancel);
        b3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Delete_Tour_Report().execute();
                dialog1.dismiss();
            }
        });

        dialog1.show();
    }

    /**
     * Success notice with the cancel button hidden; its only action opens Check_Report and
     * finishes the current activity.
     */
    void alertMessage2(String mmm){
        final Dialog dialog1 = new Dialog(activity);
        dialog1.setTitle("Welcome");
        dialog1.setCancelable(false);
        dialog1.setContentView(R.layout.popup_window);
        TextView popup = (TextView) dialog1.findViewById(R.id.tv_popup);
        popup.setText(""+mmm);
        Button close = (Button) dialog1.findViewById(R.id.close);
        Button b3 = (Button) dialog1.findViewById(R.id.cancel);
        b3.setVisibility(View.GONE);
        b3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity,Check_Report.class);
                activity.startActivity(i);
                activity.finish();
                dialog1.dismiss();
            }
        });

        dialog1.show();
    }

    /**
     * Failure notice with cancel hidden; close only dismisses it and leaves the list as it was.
     */
    void alertMessage3(String mmm){
        final Dialog dialog1 = new Dialog(activity);
        dialog1.setTitle("Welcome");
        dialog1.setCancelable(false);
        dialog1.setContentView(R.layout.popup_window);
        TextView popup = (TextView) dialog1.findViewById(R.id.tv_popup);
        popup.setText(""+mmm);
        Button close = (Button) dialog1.findViewById(R.id.close);
        Button b3 = (Button) dialog1.findViewById(R.id.cancel);
        b3.setVisibility(View.GONE);
        b3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        dialog1.show();
    }

    /**
     * Runs the delete request in three steps. onPreExecute shows a modal progress dialog on the
     * main thread, doInBackground makes the network call off it, and onPostExecute picks which
     * notice to show.
     */
    private class Delete_Tour_Report extends AsyncTask<Void, Void, Void> {
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Indeterminate and not cancelable, so the user waits until onPostExecute dismisses
            // it.
            pDialog = ProgressDialog.show(activity, "", "Please Wait", true, false);

        }

        @Override
        protected Void doInBackground(Void... params) {

            String createTour = null;
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            try {

                // The row id chosen in the Delete handler is sent as ptd_id.
                nameValuePairs.add(new BasicNameValuePair("ptd_id", Pt_Id));

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Log.i("", "##" + nameValuePairs.toString());
                // Any failure in the request or in parsing the JSON is caught below and only
                // printed, leaving Result unchanged for onPostExecute.
                createTour =networkUtils.getNormalResponce("https://tourservice.example/web_services/tour_report/delete_report_point.php?"
                        ,nameValuePairs);
                Log.i("##", "##" + createTour);
                data = new JSONObject(createTour);
                Result = data.getString("status");
                Log.i("##", "###" + Result);
            }
            catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            pDialog.dismiss();

            // equals is called on the constant, so a null Result does not throw and falls to the
            // failure branch; any status other than this exact text also counts as failure.
            if ("Remove Sucessfully".equals(Result)){
                alertMessage2("Tour Report Is Deleted Sucessfully....!!!!");
            }
            else {
                alertMessage3("Tour Report Is Not Deleted....!!!!");
            }
        }
    }

}
