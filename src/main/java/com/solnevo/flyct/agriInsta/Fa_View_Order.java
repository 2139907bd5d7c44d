/*
 * Shows one order's details, received as intent extras, and lets the user verify it, add products
 * or move it to another godown. onCreate fills the header views, starts GetAll_Order to load the
 * order's product lines into the list adapter, and separately requests the godown list through
 * Volley into two parallel lists. The godown picker reads those lists when clicked. Change_Godown
 * sends the Godown_Id that the picker sets. All AsyncTask subclasses share the pDialog field,
 * creating it in onPreExecute and dismissing it in onPostExecute. The success popups leave this
 * screen for Activity_Todays_Order.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Director_Vieworder_Adapter1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.Packages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Fa_View_Order extends AppCompatActivity{

    /**
     * Parallel lists filled together by the godown success listener, so index k in one matches
     * index k in the other; the picker relies on this by using one position for both.
     */
    ArrayList<String> godwn_idlist = new ArrayList<>();
    ArrayList<String> godwn_namelist = new ArrayList<>();
    NetworkUtils networkUtils;
    TextView tv_Dealer,tv_Date,tv_Status,tv_tittle,tv_Empname,Txt_DelerverTo;
    ListView listview_mix ;
    ImageView imageView_appicon;
    EditText Edt_Godown;
    /**
     * Filled from intent extras in onCreate, except Godown_Id, which is assigned only when the
     * user picks an entry in the godown dialog.
     */
    String Order_id,Emp_Name,Cust_Name,Ord_Date,Ord_Status,DeleveredTo,Size,Godown,Verify_Id,Godown_Id;
    Button Btn_View_Order,Btn_Add_Product,Btn_Change_Godown;
    /**
     * Replaced with a new list in GetAll_Order.doInBackground and read back in its onPostExecute.
     */
    ArrayList<Packages> mixList = new ArrayList<Packages>();
    Director_Vieworder_Adapter1 selectMix_Adaptor;
    /**
     * Shared by every task below: each onPreExecute assigns a new dialog here, and the matching
     * onPostExecute dismisses whatever this field holds.
     */
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa__view__order);

        Toolbar toolbar = findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        networkUtils = new NetworkUtils();
        Intent intent = getIntent();
        tv_tittle = findViewById(R.id.tv_tittle);
        tv_tittle.setText("Order Details");
        // The "cust_name" extra goes into Emp_Name and "DealerName" into Cust_Name; Cust_Name is
        // what the screen shows, and both are forwarded to Add_Fa_Product.
        Order_id = intent.getStringExtra("id");
        Emp_Name = intent.getStringExtra("cust_name");
        Cust_Name = intent.getStringExtra("DealerName");
        Ord_Date = intent.getStringExtra("date");
        Ord_Status = intent.getStringExtra("status");
        Godown = intent.getStringExtra("godown");
        DeleveredTo = intent.getStringExtra("deliverto");
        Size = intent.getStringExtra("Size");
        Verify_Id = intent.getStringExtra("Verify_Id");

        Edt_Godown = findViewById(R.id.Edt_Godown);
        Btn_Change_Godown = (Button) findViewById(R.id.Btn_Change_Godown);

        Edt_Godown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field acts as a picker rather than a text input, so the keyboard is hidden
                // before the dialog opens.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Edt_Godown.getWindowToken(), 0);

                // The adapter is built on each click over the current name list, so the dialog
                // shows only godowns whose response has already arrived; before that, or after a
                // failed request, it is empty.
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext  , godwn_namelist);
                AlertDialog dialog = new AlertDialog.Builder(Fa_View_Order.this)
                        .setTitle("Select Godawon")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the tapped row position, used as an index into both
                                // lists; e.g. which = 2 shows the third name and stores the third
                                // dg_id.
                                Edt_Godown.setText(godwn_namelist.get(which));
                                Godown_Id = godwn_idlist.get(which);
                                System.out.print("GodID: " + Godown_Id);
                                dialog.dismiss();
                            }

                        })
                        .create();
                dialog.show();
            }
        });

        System.out.println("###Size===========" + Size);

        imageView_appicon = (ImageView)findViewById(R.id.logo);
        imageView_appicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The logo jumps to Activity_Home and finishes this screen, so back does not
                // return here.
                Intent intent   = new Intent(Fa_View_Order.this,Activity_Home.class);
                startActivity(intent);
                finish();
            }
        });

        Btn_View_Order = (Button) findViewById(R.id.Btn_View_Order);
        Btn_Add_Product= (Button) findViewById(R.id.Btn_Add_Product);

        System.out.println("###orderid===" + Order_id);

        tv_Empname = (TextView) findViewById(R.id.text1);
        tv_Dealer = (TextView) findViewById(R.id.text2);
        tv_Date = (TextView) findViewById(R.id.text3);
        tv_Status = (TextView) findViewById(R.id.text4);
        Txt_DelerverTo = (TextView) findViewById(R.id.Txt_DelerverTo);


        // The header views are reused: text1 shows the dealer name from Cust_Name and text2 shows
        // the order id.
        tv_Empname.setText(Cust_Name);
        tv_Dealer.setText(Order_id);
        tv_Date.setText(Ord_Date);
        tv_Status.setText(Ord_Status);
        Edt_Godown.setText(Godown);
        Txt_DelerverTo.setText(DeleveredTo);
        listview_mix = (ListView)findViewById(R.id.mixlistview);
        // The adapter starts empty; rows arrive later through addToMix once GetAll_Order finishes.
        selectMix_Adaptor = new Director_Vieworder_Adapter1(this, R.layout.notification_row);
        listview_mix.setAdapter(selectMix_Adaptor);
        selectMix_Adaptor.setNotifyOnChange(true);
        selectMix_Adaptor.notifyDataSetChanged();

        // Started after the adapter is attached, because its onPostExecute adds rows to
        // selectMix_Adaptor.
        new GetAll_Order().execute();

        Btn_Add_Product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Forwards every order field under new key names ("Order_id" rather than "id", and
                // so on) and finishes this activity, so returning needs a fresh launch.
                Intent i=new Intent(Fa_View_Order.this,Add_Fa_Product.class);
                i.putExtra("Order_id", Order_id);
                i.putExtra("Emp_Name", Emp_Name);
                i.putExtra("Cust_Name", Cust_Name);
                i.putExtra("Ord_Date", Ord_Date);
                i.putExtra("Ord_Status", Ord_Status);
                i.putExtra("Size", Size);
                i.putExtra("Godown",Godown);
                i.putExtra("DeleveredTo",DeleveredTo);
                i.putExtra("Verify_Id", Verify_Id);
                startActivity(i);
                finish();
            }
        });

        Btn_View_Order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Verification posts Verify_Id through verifyOrder1; the outcome is shown in its
                // onPostExecute.
                new verifyOrder1().execute();
            }
        });

        Btn_Change_Godown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the Godown_Id chosen in the picker; if the user has not picked a godown,
                // this field has never been assigned.
                new Change_Godown().execute();
            }
        });
        // The godown request runs alongside GetAll_Order, and the two responses can arrive in
        // either order.
        makeJsonGETGodown();
    }

    /**
     * Appends one row; because setNotifyOnChange(true) was set, the ListView refreshes on each
     * add.
     */
    private void addToMix(Packages mix) {
        selectMix_Adaptor.add(mix);

    }
    /**
     * Non-cancelable message popup with the cancel button hidden; its close button finishes the
     * activity, which makes it the exit path when an order has no products.
     */
    void NoRecrdFound(String str)
    {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView Txt_Text = (TextView) dialog.findViewById(R.id.tv_popup);
        Txt_Text.setText("" + str);
        Button button = (Button) dialog.findViewById(R.id.close);
        Button cancelBt=(Button) dialog.findViewById(R.id.cancel);
        cancelBt.setVisibility(View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is finished first, and the dialog is then dismissed explicitly as
                // well.
                Fa_View_Order.this.finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Shown after a successful verify or godown change; close opens Activity_Todays_Order and
     * finishes this screen, so the list there can be reloaded.
     */
    void alertFarmerLogin(String str)
    {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView Txt_Text = (TextView) dialog.findViewById(R.id.tv_popup);
        Txt_Text.setText("" + str);
        Button button = (Button) dialog.findViewById(R.id.close);
        Button cancelBt = (Button) dialog.findViewById(R.id.cancel);
        cancelBt.setVisibility(View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(Fa_View_Order.this,Activity_Todays_Order.class);
                startActivity(in);
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Failure popup whose close button only dismisses it, so the user stays on the order and can
     * retry.
     */
    void alertFarmerNotLogin(String str)
    {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView Txt_Text = (TextView) dialog.findViewById(R.id.tv_popup);
        Txt_Text.setText("" + str);
        Button button = (Button) dialog.findViewById(R.id.close);
        Button cancelBt = (Button) dialog.findViewById(R.id.cancel);
        cancelBt.setVisibility(View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Back always goes to Activity_Todays_Order and finishes, instead of popping to whatever
     * screen launched this one.
     */
    @Override
    public void onBackPressed(){

        Intent intent = new Intent(Fa_View_Order.this, Activity_Todays_Order.class);
        startActivity(intent);
        finish();

    }
    /**
     * Loads the order's product lines for Order_id off the main thread, then either fills the list
     * or shows the no-record popup.
     */
    public class GetAll_Order extends AsyncTask<String, Void, Void> {

        JSONObject data,sendData;
        String success = "";
        String status = "";
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Fa_View_Order.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected Void doInBackground(String... args) {
            // A fresh list on each run means results never pile up on top of an earlier run's
            // mixList.
            mixList = new ArrayList<>();
            final List<NameValuePair> params = new ArrayList<NameValuePair>();
            try
            {
                params.add(new BasicNameValuePair("ord_id", Order_id));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            try {
                Log.i("", "##" + params.toString());
                // The reply is parsed as a JSON object whose "report" array holds one object per
                // product line.
                String responce = networkUtils.getNormalResponce("https://orders-portal.example/new_web_services_portal/order_product.php?", params);
                Log.i("##", "##" + responce);
                data = new JSONObject(responce);
                JSONArray arrayObj = data.getJSONArray("report");
                for (int i = 0; i < arrayObj.length(); i++) {
                    final JSONObject jo = arrayObj.getJSONObject(i);

                    String produtName = jo.getString("product_title");
                    // JSONObject keys match exactly, so this lookup uses "ord_pro_id " as written,
                    // trailing space included.
                    String Prodct_Id = jo.getString("ord_pro_id ");
                    String Quantity = jo.getString("product_qty");
                    String Amount = jo.getString("product_rate");

                    // Each Packages gets the loop index and the activity's Verify_Id together with
                    // the parsed title, rate, line id and quantity.
                    mixList.add(new Packages(i,produtName,Verify_Id,Amount,Prodct_Id,Quantity));
                }
            } catch (Exception e) {
                // Any failure, whether network, JSON parse or a missing key, ends the loop; rows
                // parsed before it stay in mixList, and if there are none, onPostExecute shows the
                // no-record popup.
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void args) {
            super.onPostExecute(args);
            if (pDialog.isShowing())
                pDialog.dismiss();
            System.out.println("## mixList:" + mixList);
            // An empty result, including one caused by a failed request, opens NoRecrdFound, whose
            // close button finishes the activity.
            if (mixList.size() == 0) {
                NoRecrdFound("No Record Found.!");
            } else {
                for (int i = 0; i < mixList.size(); i++) {

                    addToMix(mixList.get(i));
                }
            }
        }
    }
    /**
     * Posts order_verify_id = Verify_Id; only a "result" of exactly "verify Order" counts as
     * success.
     */
    public class verifyOrder1 extends AsyncTask<String, Void,Void> {

        JSONObject data;
        String Result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Fa_View_Order.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected Void doInBackground(String... args) {
            final List<NameValuePair> params = new ArrayList<NameValuePair>();
            try {
                params.add(new BasicNameValuePair("order_verify_id",Verify_Id));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String responce = networkUtils.getNormalResponce("https://orders-portal.example/new_web_services_portal/area_manager/verify_order.php?", params);
                Log.i("##", "##" + responce);
                data = new JSONObject(responce);
                // If the request or parsing fails, Result stays null; "verify Order".equals(null)
                // is false, so the failure toast is shown.
                Result = data.getString("result");
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void args){
            super.onPostExecute(args);
            // Unlike GetAll_Order, this dismisses without an isShowing check.
            pDialog.dismiss();

            if("verify Order".equals(Result))
            {
                alertFarmerLogin("Order Verify Successfully!");
            }
            else{
                Toast.makeText(Fa_View_Order.this,"Can not Verify Order...",Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Verifies by ord_id against a separate endpoint and reads the reply's "Sucess" key; a failed
     * verify shows a popup that keeps the user on this screen.
     */
    public class Verify_Order  extends AsyncTask<String, Void,Void> {

        JSONObject data,sendData;
        String success = "";
        String status = "";

        @Override
        protected void onPreExecute ( ) {
            super.onPreExecute();
            pDialog = new ProgressDialog(Fa_View_Order.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected Void doInBackground(String... args) {
            final List<NameValuePair> params = new ArrayList<NameValuePair>();
            try {
                params.add(new BasicNameValuePair("ord_id",Order_id));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Log.i("", "##" + params.toString());
                String responce = networkUtils.getNormalResponce("https://orders-portal.example/new_web_services_portal/verify_fa_order.php?", params);
                Log.i("##", "##" + responce);
                data = new JSONObject(responce);
                // success starts as "", so a failed request leaves a non-null value and the equals
                // call below simply takes the failure branch.
                success = data.getString("Sucess");
                Log.i("##", "###" + success);
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }
        @Override
        protected void onPostExecute(final Void args) {
            super.onPostExecute(args);
            if (pDialog.isShowing())
                pDialog.dismiss();
            System.out.println("## status:" + status);
            // Only the exact text "Sucessfully Verify Order" is treated as success.
            if (success.equals("Sucessfully Verify Order")) {

                alertFarmerLogin("Order Verify Successfully!");
            }
            else
            {
                alertFarmerNotLogin("Order Is Not Verify");
            }
        }
    }

    /**
     * Moves the order to the picked godown by posting ord_id and fk_dg_id, and reads a "result"
     * string from the reply.
     */
    public class Change_Godown  extends AsyncTask<String, Void,Void> {

        JSONObject data;
        String Result;

        @Override
        protected void onPreExecute ( ) {
            super.onPreExecute();
            pDialog = new ProgressDialog(Fa_View_Order.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected Void doInBackground(String... args) {

            final List<NameValuePair> params = new ArrayList<NameValuePair>();
            try {
                params.add(new BasicNameValuePair("ord_id",Order_id));
                params.add(new BasicNameValuePair("fk_dg_id",Godown_Id));

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                String responce = networkUtils.getNormalResponce("https://orders-portal.example/new_web_services_portal/update_order_godown.php?", params);
                Log.i("##", "##" + responce);
                data = new JSONObject(responce);
                // Result remains null on any failure, which the "updated".equals check below
                // treats as a failed change.
                Result = data.getString("result");

            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }
        @Override
        protected void onPostExecute(final Void args) {
            super.onPostExecute(args);
            pDialog.dismiss();

            // On "updated" the success popup sends the user back to Activity_Todays_Order rather
            // than refreshing this screen.
            if ("updated".equals(Result))
            {

                alertFarmerLogin("Godown Change Successfully!");
            }
            else{
                Toast.makeText(Fa_View_Order.this,"Can not Change Godown...",Toast.LENGTH_LONG).show();

            }
        }
    }
    //-------------Get Godawon list from server---------------------
    private void makeJsonGETGodown() {

        // The godown list request carries no parameters, so dataMap stays empty.
        Map<String,String> dataMap = new HashMap<String,String>();
        // Uses the app-wide queue from AppController; Volley delivers the listeners' callbacks on
        // the main thread, so they can touch the lists the picker reads.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest req = new CustomRequest(Request.Method.POST,"https://orders-portal.example/new_web_services_portal/godown_list.php",
                dataMap,createRequestSuccessListenerGodown(), createRequestErrorListenerGodown());
        requestQueue.add(req);
    }
    private Response.Listener<JSONObject> createRequestSuccessListenerGodown() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {

                    // Both reads for an entry happen before either add, so an entry missing
                    // "dg_id" or "dg_name" throws before anything is appended and the two lists
                    // stay aligned.
                    JSONArray jarray = response.getJSONArray("dispatch_godown");
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject feedObj = jarray.getJSONObject(i);
                        String id = feedObj.getString("dg_id");
                        String name = feedObj.getString("dg_name");

                        godwn_idlist.add(id);
                        godwn_namelist.add(name);
                    }

                }catch (Exception e){
                    System.out.println("Error in http connection " + e.toString());
                }


                // The raw response is logged even when parsing above failed.
                Log.i("##", "##" + response.toString());

            }
        };
    }
    private Response.ErrorListener createRequestErrorListenerGodown() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the godown lists stay empty, so the picker opens with no entries and
                // Godown_Id cannot be set.
                Log.i("##", "##" + error.toString());
            }
        };
    }
}
