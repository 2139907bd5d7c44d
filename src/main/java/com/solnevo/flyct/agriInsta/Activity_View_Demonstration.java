/*
 * Shows field demonstrations for the stored user in two stages. One background task fetches the
 * demonstration list from a web service and fills the first ListView. Tapping a row hides that
 * list, shows the detail list, and starts a second task that fetches that demonstration's detail
 * rows by its id. Tapping a detail row copies its values into the d* fields and opens a popup that
 * shows them. Both tasks assign and dismiss the one shared progress dialog field, and each
 * rebuilds a set of parallel lists in which index i of every list describes the same row.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Data_Demonstration_Adapter;
import adapters.View_Demonstration_Adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_View_Demonstration extends AppCompatActivity {
    String USERID;
    SQLiteAdapter dbhandle;
    View_Demonstration_Adapter adapter;
    ImageView Img_Logo;
    /**
     * The four demo_* lists are parallel, so index i of each belongs to one demonstration.
     * View_Demo_Reports replaces them, and the item click reads demo_id_list at the clicked
     * position.
     */
    ArrayList<String> demo_id_list = new ArrayList<String>();
    ArrayList<String> demo_from_list = new ArrayList<String>();
    ArrayList<String> demo_to_list = new ArrayList<String>();
    ArrayList<String> demo_date_list = new ArrayList<String>();
    private LinearLayout ll_Date,ll_Detail;
    private ListView lv_View_demo,lv_Data_demo;

    /**
     * Both tasks write this field in onPreExecute and dismiss it in onPostExecute.
     */
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;

    /**
     * demo_ID is overwritten for every row parsed by View_Demo_Reports, so afterwards it holds the
     * last row's id. The item click then sets it to the tapped row's id, and that value is the one
     * View_Demo_Data sends.
     */
    String demo_From,demo_To,demo_Date,id,demo_ID;

    JSONObject JObj1 = null;

    /**
     * The twelve detail_* lists are filled in step by View_Demo_Data, one entry per detail row, so
     * they always have equal length and share indexes.
     */
    ArrayList<String> detail_id_list = new ArrayList<String>();
    ArrayList<String> detail_name_list = new ArrayList<String>();
    ArrayList<String> detail_number_list = new ArrayList<String>();
    ArrayList<String> detail_place_list = new ArrayList<String>();
    ArrayList<String> detail_crop_list = new ArrayList<String>();
    ArrayList<String> detail_pused_list = new ArrayList<String>();
    ArrayList<String> detail_qused_list = new ArrayList<String>();
    ArrayList<String> detail_stage_list = new ArrayList<String>();
    ArrayList<String> detail_remark_list = new ArrayList<String>();
    ArrayList<String> detail_dist_list = new ArrayList<String>();
    ArrayList<String> detail_tal_list = new ArrayList<String>();
    ArrayList<String> detail_nplace_list = new ArrayList<String>();

    /**
     * Scratch values for the detail row being parsed; each loop pass overwrites them before they
     * are appended to the lists.
     */
    String data_ID,data_Name, data_Number,data_Place,data_Crop,data_Remark,data_prodUsed,data_qtyUsed,
                data_stage,data_Dist,data_Tal,data_nPlace;

    Data_Demonstration_Adapter data_adapter;

    /**
     * Values of the tapped detail row; ViewDemoReport reads only these, so they must be set before
     * it is called.
     */
    String dID,dName,dNumber,dPlace,dCrop,dPUsed,dQUsed,dStage,dRemark,dDist,dTal,dnPlace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity__view__demonstration);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        lv_View_demo=(ListView)findViewById(R.id.lv_view_demo);
        lv_Data_demo = (ListView)findViewById(R.id.lv_detail_promo);
        ll_Date = (LinearLayout)findViewById(R.id.date_list);
        ll_Detail = (LinearLayout)findViewById(R.id.detail_list);

        dbhandle=new SQLiteAdapter(getApplicationContext());

        networkUtils=new NetworkUtils();
        Img_Logo=(ImageView)findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(intent);
            }
        });

        dbhandle.openToRead();
        USERID=dbhandle.getUSerID();
        dbhandle.close();

        // Walks every stored user and keeps only the last one's customer id, which is sent as
        // et_id. With no stored users, id stays null.
        dbhandle.openToRead();
        ArrayList<User> user = dbhandle.retrieveAllUser();
        for (int i=0;i<user.size();i++){
            id = user.get(i).getCust_id();
        }
        dbhandle.close();

        // Started after id is set, because doInBackground reads that field when it builds the
        // request.
        new View_Demo_Reports().execute();

                lv_View_demo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Switches the screen from the demonstration list to the detail list;
                        // nothing in this class switches it back.
                        ll_Date.setVisibility(View.GONE);
                        ll_Detail.setVisibility(View.VISIBLE);

                        // The adapter was built from demo_id_list itself, so list position i maps
                        // to the id at index i.
                        demo_ID = demo_id_list.get(position);

                        // A fresh task is created on each tap because an AsyncTask instance can
                        // only be executed once.
                        new View_Demo_Data().execute();

                    }
                });

        lv_Data_demo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // All twelve lists are read at the same position; they have equal length because
                // they are filled together.
                dID = detail_id_list.get(position);
                dName = detail_name_list.get(position);
                dNumber = detail_number_list.get(position);
                dPlace = detail_place_list.get(position);
                dCrop = detail_crop_list.get(position);
                dPUsed = detail_pused_list.get(position);
                dQUsed = detail_qused_list.get(position);
                dStage = detail_stage_list.get(position);
                dRemark = detail_remark_list.get(position);
                dDist = detail_dist_list.get(position);
                dTal = detail_tal_list.get(position);
                dnPlace = detail_nplace_list.get(position);

                // The argument is not read by ViewDemoReport; the popup takes its values from the
                // d* fields set just above.
                ViewDemoReport("");
            }
        });
    }

    /**
     * Fetches the demonstration list. success stays null unless parsing or the request throws, and
     * onPostExecute uses it to decide whether to show the error toast.
     */
    public class View_Demo_Reports extends AsyncTask<String,Void,Void> {
        String success;
        JSONObject data;
        JSONObject sendData;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Created on the UI thread before the request starts; it cannot be cancelled, so it
            // stays until onPostExecute dismisses it.
            pDialog = new ProgressDialog(Activity_View_Demonstration.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected Void doInBackground(String... params) {

            // Fresh lists replace the old ones instead of clearing them; onPostExecute builds the
            // adapter from these new references.
            demo_id_list = new ArrayList<String>();
            demo_from_list = new ArrayList<String>();
            demo_to_list = new ArrayList<String>();
            demo_date_list = new ArrayList<String>();


            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            try {
                // et_id carries the customer id found in onCreate.
                nameValuePairs.add(new BasicNameValuePair("et_id", id));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try{

                    String url="https://fieldapp.example/web_services/view_field_demonstration.php?";
                    String nvps = networkUtils.getNormalResponce(url, nameValuePairs);
                    Log.i("##", "##" + nvps);

                    // The response must be a JSON object holding a "field_demonstration" array;
                    // otherwise an exception jumps straight to the catch block.
                    data = new JSONObject(nvps);

                    JSONArray jArray = data.getJSONArray("field_demonstration");

                    // getString throws when a key is missing. Rows appended before that point stay
                    // in the lists, so a failure on row 3 of 5 leaves rows 1 and 2 listed.
                    for (int i = 0; i < jArray.length(); i++) {

                        JSONObject json_data = jArray.getJSONObject(i);

                        demo_ID = json_data.getString("fd_id");
                        demo_From = json_data.getString("fd_fr_date");
                        demo_To = json_data.getString("fd_to_date");
                        demo_Date = json_data.getString("fd_tdate");

                        Log.d("demo", ""+demo_ID);
                        System.out.println("## name " + demo_ID);
                        System.out.println("## demo_From " + demo_From);
                        System.out.println("## demo_To " + demo_To);
                        System.out.println("## crop " + demo_Date);

                        demo_id_list.add(demo_ID);
                        demo_from_list.add(demo_From);
                        demo_to_list.add(demo_To);
                        demo_date_list.add(demo_Date);

                    }
                }catch(Exception e){
                    // Any failure, from the network or the JSON, only marks success as "error";
                    // the partial lists are kept.
                    Log.e("##", "view demonstration load failed", e);
                    success = "error";
                }
                return null;
            }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The adapter is set even after an error, so the screen shows whatever rows were
            // parsed, possibly none, along with the toast.
            pDialog.dismiss();
            adapter = new View_Demonstration_Adapter(Activity_View_Demonstration.this, demo_id_list,demo_from_list,demo_to_list,demo_date_list);
            lv_View_demo.setAdapter(adapter);
            if (success != null) {
                Toast.makeText(Activity_View_Demonstration.this, "Unable to load demonstrations. Please try again.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Fetches the detail rows of the demonstration whose id is in demo_ID and fills the twelve
     * parallel detail lists.
     */
    public class View_Demo_Data extends AsyncTask<String,Void,Void> {
        String success;
        JSONObject data;
        JSONObject sendData;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_View_Demonstration.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected Void doInBackground(String... params) {

            detail_id_list = new ArrayList<String>();
            detail_name_list = new ArrayList<String>();
            detail_number_list = new ArrayList<String>();
            detail_place_list = new ArrayList<String>();
            detail_crop_list = new ArrayList<String>();
            detail_pused_list = new ArrayList<String>();
            detail_qused_list = new ArrayList<String>();
            detail_stage_list = new ArrayList<String>();
            detail_remark_list = new ArrayList<String>();
            detail_dist_list = new ArrayList<String>();
            detail_tal_list = new ArrayList<String>();
            detail_nplace_list = new ArrayList<String>();


            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            try {
                // demo_ID was set by the item click just before this task was executed.
                nameValuePairs.add(new BasicNameValuePair("fd_id",demo_ID));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try{

                String url="https://fieldapp.example/web_services/view_field_demonstration_data.php?";
                String nvps = networkUtils.getNormalResponce(url, nameValuePairs);
                Log.i("##", "##" + nvps);

                data = new JSONObject(nvps);

                // Expects a "field_demonstration_detail" array; a missing array throws and is
                // handled by the catch below.
                JSONArray jAraay = data.getJSONArray("field_demonstration_detail");

                for(int i=0;i<jAraay.length();i++){

                    JSONObject json_data = jAraay.getJSONObject(i);

                    data_ID = json_data.getString("fdd_id");
                    data_Name = json_data.getString("fdd_name");
                    data_Number = json_data.getString("fdd_contact");
                    data_Place = json_data.getString("fdd_place");
                    data_Crop = json_data.getString("fdd_crop");
                    data_prodUsed = json_data.getString("fdd_product_use");
                    data_qtyUsed = json_data.getString("fdd_qty_use");
                    data_stage = json_data.getString("fdd_stage");
                    data_Remark = json_data.getString("fdd_remark");
                    // District and taluka come from keys with a different prefix than the other
                    // detail fields.
                    data_Dist = json_data.getString("ptr_dis");
                    data_Tal = json_data.getString("ptr_taluka");
                    // Reads the same key as data_Place, so detail_nplace_list ends up holding the
                    // same values as detail_place_list.
                    data_nPlace = json_data.getString("fdd_place");

                    Log.d("demo", ""+data_ID);
                    System.out.println("## name " + data_Name);
                    System.out.println("## number " + data_Number);
                    System.out.println("## place " + data_Place);
                    System.out.println("## crop " + data_Remark);

                    detail_id_list.add(data_ID);
                    detail_name_list.add(data_Name);
                    detail_number_list.add(data_Number);
                    detail_place_list.add(data_Place);
                    detail_crop_list.add(data_Crop);
                    detail_pused_list.add(data_prodUsed);
                    detail_qused_list.add(data_qtyUsed);
                    detail_stage_list.add(data_stage);
                    detail_remark_list.add(data_Remark);
                    detail_dist_list.add(data_Dist);
                    detail_tal_list.add(data_Tal);
                    detail_nplace_list.add(data_nPlace);
            }
            }catch(Exception e){
                Log.e("##", "demonstration detail load failed", e);
                success = "error";
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pDialog.dismiss();
            // The list adapter receives only five of the twelve lists: id, name, number, place and
            // remark. The other lists are used only by the popup.
            data_adapter = new Data_Demonstration_Adapter(Activity_View_Demonstration.this, detail_id_list,detail_name_list,detail_number_list,detail_nplace_list,detail_remark_list);
            lv_Data_demo.setAdapter(data_adapter);
            if (success != null) {
                Toast.makeText(Activity_View_Demonstration.this, "Unable to load demonstration details. Please try again.", Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // This local id shadows the customer id field inside this method.
        int id = item.getItemId();

        // The toolbar's up arrow finishes the activity, which returns to the previous screen.
        if (id == android.R.id.home) {

            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows message m in a popup that cannot be cancelled. Its close button finishes the activity
     * first and then dismisses the dialog.
     */
    void alertMessage(String m){
        final Dialog dialog = new Dialog(Activity_View_Demonstration.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText(""+m);

        Button btn = (Button) dialog.findViewById(R.id.close);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Fills the report popup from the d* fields. The view ids come from the popup layout and do
     * not match the values placed in them, so the order of the setText calls below decides which
     * value appears where.
     */
    void ViewDemoReport(String m){

        final Dialog dialog = new Dialog(Activity_View_Demonstration.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_demo_report);

        TextView tv_demID = (TextView) dialog.findViewById(R.id.tv_dealer_name);
        TextView tv_demName = (TextView) dialog.findViewById(R.id.tv_number);
        TextView tv_demNo = (TextView) dialog.findViewById(R.id.tv_total);
        TextView tv_demPlace = (TextView) dialog.findViewById(R.id.tv_order);
        TextView tv_demCrop = (TextView) dialog.findViewById(R.id.tv_supply);
        TextView tv_demPUse = (TextView) dialog.findViewById(R.id.tv_collection);
        TextView tv_demQUse = (TextView) dialog.findViewById(R.id.tv_nf);
        TextView tv_demStage = (TextView) dialog.findViewById(R.id.tv_date);
        TextView tv_demRemark = (TextView) dialog.findViewById(R.id.tv_other);
        TextView tv_demDist = (TextView) dialog.findViewById(R.id.tv_last);
        TextView tv_demTal = (TextView) dialog.findViewById(R.id.tv_last1);

        // Concatenating with "" turns a null value into the text "null" instead of throwing.
        tv_demID.setText(""+dID);
        tv_demName.setText(""+dName);
        tv_demNo.setText(""+dNumber);
        // From here the order is district, taluka, place, crop, product used, quantity used,
        // stage, remark; dnPlace is not shown.
        tv_demPlace.setText(""+dDist);
        tv_demCrop.setText(""+dTal);
        tv_demPUse.setText(""+dPlace);
        tv_demQUse.setText(""+dCrop);
        tv_demStage.setText(""+dPUsed);
        tv_demRemark.setText(""+dQUsed);
        tv_demDist.setText(""+dStage);
        tv_demTal.setText(""+dRemark);

        Button btn = (Button) dialog.findViewById(R.id.close);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
