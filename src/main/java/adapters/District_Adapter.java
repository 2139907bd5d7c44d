/*
 * Lists districts and lets the user download one district's talukas and places into the local
 * SQLite store for offline use. getView draws each row and colours its name by whether any stored
 * taluka belongs to that district. A click re-runs the same check, then either starts
 * Get_Daily_Report_Addressdata or shows offlinedata's notice. The click writes District_Id and
 * Dist_Name into adapter fields that the background task and both dialogs read later, and pDialog
 * is shared between the task's pre- and post-execute steps. After a download, alertNotLogin
 * reports the result and relaunches District_List.
 */
package adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.District_List;
import com.solnevo.flyct.agriInsta.NetworkUtils;
import com.solnevo.flyct.agriInsta.R;

import database.SQLiteAdapter;
import database.Taluka;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class District_Adapter extends BaseAdapter {
    private Activity activity;
    /**
     * The two lists are parallel, so entry i of one matches entry i of the other; getCount uses
     * the id list's size, so the name list must be at least as long.
     */
    private ArrayList<String> District_Id_List;
    private ArrayList<String> District_Name_List;
    private LayoutInflater inflater = null;
    /**
     * District_Id and Dist_Name hold the most recently clicked row: the click handler sets them
     * before the task starts, and the task and dialogs read them afterwards. Flag becomes "1" when
     * a stored taluka matches the clicked district.
     */
    String Dist_Name, District_Id, Flag = "0";
    NetworkUtils networkUtils;
    String Employee_Id,Dist_Id;
    TextView  Txt_CropName;
    SQLiteAdapter dbhandle;
    private ProgressDialog pDialog;


    public District_Adapter(Activity a, ArrayList<String> district_Id_List,  ArrayList<String> district_List) {
        activity = a;
        District_Id_List = district_Id_List;
        District_Name_List = district_List;


        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public int getCount() {
        return District_Id_List.size();
    }

    /**
     * Returns the position itself, not the district id or name.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Both helpers are re-created on every bind, and the click handler and download task use
        // whichever instances the latest getView call left in the fields.
        networkUtils = new NetworkUtils();
        dbhandle = new SQLiteAdapter(activity);
        String  status = "0";
        /**************Find EMPLOYEE ID*********************/
        dbhandle.openToRead();
        ArrayList<User> user = dbhandle.retrieveAllUser();
        // The loop leaves Employee_Id holding the customer id of the last user returned; with no
        // users it keeps its previous value.
        for (int i = 0; i < user.size(); i++) {
            Employee_Id = user.get(i).getCust_id();
            System.out.println("###Employee_Id====" + Employee_Id);
        }
        dbhandle.close();

        // A recycled row is reused as it is; its text, colour and click listener are all reset
        // below, so nothing from its previous district carries over.
        if (convertView == null)
            vi = inflater.inflate(R.layout.district, null);

        Txt_CropName = (TextView) vi.findViewById(R.id.txt_cropname);
        Txt_CropName.setText(District_Name_List.get(position));

        // Green when the district's talukas are already stored offline, red otherwise
        dbhandle.openToRead();
        ArrayList<Taluka> taluka = dbhandle.retrieveAllTaluka();
        System.out.println("####size" + taluka.size());
        // Stops at the first taluka whose district id matches. Example: stored talukas for
        // districts "4" and "7" and a row id of "7" give status "1" and green text; with no stored
        // talukas status stays "0" and the text is red.
        for (int i = 0; i < taluka.size(); i++) {
            Dist_Id = taluka.get(i).getDist_id();
            System.out.println("#######Dist========" + District_Id);
            System.out.println("#######Dist========" + Dist_Id);

            if (Dist_Id.equals(District_Id_List.get(position))) {
                status = "1";
                break;
            }
        }
        dbhandle.close();
        if(status.equals("1")){
            Txt_CropName.setTextColor(Color.parseColor("#00cc00"));
        }else{
            Txt_CropName.setTextColor(Color.parseColor("#ff0000"));
        }

        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flag is reset and the store is read again at click time rather than reusing the
                // colour from getView, because a download may have finished since the row was
                // drawn.
                Flag="0";
                District_Id = District_Id_List.get(position);
                Dist_Name=District_Name_List.get(position);

                dbhandle.openToRead();
                ArrayList<Taluka> taluka = dbhandle.retrieveAllTaluka();
                System.out.println("####size" + taluka.size());
                for (int i = 0; i < taluka.size(); i++) {
                    Dist_Id = taluka.get(i).getDist_id();
                    System.out.println("#######Dist========" + District_Id);
                    System.out.println("#######Dist========" + Dist_Id);

                    if (District_Id.equals(Dist_Id)) {
                        Flag = "1";
                        break;
                    }
                }
                dbhandle.close();

                // Only a district with no stored taluka starts a download; a district whose
                // talukas are stored is not downloaded again and just gets the "already stored"
                // message.
                if (!Flag.equals("1")){
                    new Get_Daily_Report_Addressdata().execute();
                }else {
                    offlinedata();
                }

            }
        });


        return vi;
    }

    /**
     * Shows an untitled, non-cancelable popup with message s and only its close button visible;
     * closing it starts District_List, finishes the host activity and dismisses the dialog.
     */
    void alertNotLogin(String s) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView tv_popup = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_popup.setText("" + s);

        Button close = (Button) dialog.findViewById(R.id.close);
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity,District_List.class);
                activity.startActivity(intent);
                activity.finish();
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * The Ok handler is empty because an AlertDialog dismisses itself when one of its buttons is
     * pressed.
     */
    private void offlinedata() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(Dist_Name+" District Data Is Already Stored...!!!!");
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.show();

    }


    /**
     * Fetches the taluka list and the place list for District_Id in two requests on a background
     * thread and writes both to SQLite; failed records whether either step threw, so onPostExecute
     * can choose its message.
     */
    private class Get_Daily_Report_Addressdata extends AsyncTask<Void, Void, Void> {
        JSONObject data2, data;
        JSONArray talukaRows;
        boolean failed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = ProgressDialog.show(activity, "", "Please Wait "+Dist_Name+" data is downloading...!!!" , true,
                    false);
        }

        @Override
        protected Void doInBackground(Void... params) {

            /**************** Retrieving Taluka List **************************/

            List<NameValuePair> et_entry = new ArrayList<NameValuePair>();
            try {
                et_entry.add(new BasicNameValuePair("et_id",
                        District_Id));
            } catch (Exception e) {
                e.printStackTrace();
            }

            List<NameValuePair> params1 = new ArrayList<NameValuePair>();
            try {
                // The request sends district_id with the value the adapter field holds when the
                // task runs.
                params1.add(new BasicNameValuePair("district_id",
                        District_Id));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.i("", "##" + params1.toString());
                String responce = networkUtils
                        .getNormalResponce(
                                "https://backend.example/web_services/daily_report_offline/new_offline_talukalist.php?",
                                params1);
                Log.i("##", "##" + responce);

                // A response that is not JSON, or has no "taluka_table", throws into the catch
                // below. The rows are kept here and stored only after the places are stored.
                data = new JSONObject(responce);
                talukaRows = data.getJSONArray("taluka_table");
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                // After a failure here talukaRows stays null; the place step still runs, and its
                // talukaRows.length() call then throws, which that step's catch also turns into
                // failed.
                failed = true;
            }

            /************* Retrieving PLACE LIST *****************/
            List<NameValuePair> plstparam = new ArrayList<NameValuePair>();
            try {
                plstparam.add(new BasicNameValuePair("district_id",
                        District_Id));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Log.i("", "##" + plstparam.toString());
                String responce = networkUtils
                        .getNormalResponce(
                                "https://backend.example/web_services/daily_report_offline/new_offline_place_list.php?",
                                plstparam);
                Log.i("##", "##" + responce);

                data = new JSONObject(responce);
                JSONArray jdatanew = data.getJSONArray("place_table");
                // Each place row opens the store for writing, inserts one row and closes it again,
                // so rows written before an exception stay stored.
                for (int i = 0; i < jdatanew.length(); i++) {
                    JSONObject obj = jdatanew.getJSONObject(i);
                    String Taluka_Id = obj.getString("fk_tt_id");
                    String Place_Id = obj.getString("pt_id");
                    String Place_Name = obj.getString("pt_place");
                    System.out.println("####talukaname==" + Place_Name);

                    dbhandle.openToWrite();
                    dbhandle.insertPlace(Taluka_Id, Place_Id, Place_Name);
                    dbhandle.close();

                }
                // Talukas are written only after every place row is stored, because a stored
                // taluka is what getView and the click handler read as "district already
                // downloaded". If the place step throws, no taluka is written, the row stays red
                // and a new click retries. Example: 12 places and 3 talukas give 12 insertPlace
                // calls followed by 3 insertTaluka calls.
                for (int i = 0; i < talukaRows.length(); i++) {
                    JSONObject obj = talukaRows.getJSONObject(i);
                    String Dist_Id = obj.getString("fk_dt_id");
                    String Taluka_Id = obj.getString("tt_id");
                    String Taluka_Name = obj.getString("tt_taluka");
                    System.out.println("####talukaname==" + Taluka_Name);

                    dbhandle.openToWrite();
                    dbhandle.insertTaluka(Dist_Id, Taluka_Id, Taluka_Name);
                    dbhandle.close();

                }
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
                failed = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Dismiss the progress dialog
            pDialog.dismiss();
            // If the taluka request fails, failed is true and the "Could Not Be Stored" text is
            // shown; if both steps succeed, the success text is shown. Either way, closing the
            // popup relaunches District_List.
            alertNotLogin(failed ? "Offline Data Could Not Be Stored...!!!" : "Store Offline Data Successfully...!!!");
        }
    }


}
