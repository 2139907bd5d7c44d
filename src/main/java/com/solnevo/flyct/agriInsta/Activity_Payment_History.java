/*
 * Lets the user pick an employee from a server-supplied list and then shows that employee's
 * dealers in a list. onCreate reads the customer id from the local SQLite user table and starts
 * empDetails, which fetches employees for that id into two parallel id/name lists. Tapping the
 * employee field opens a dialog over those names. Choosing one sets empId, starts getDealerList
 * and saves the name in the "MyPrefs" preferences. getDealerList fills the parallel dealer lists
 * and binds them to the ListView through Dealer_List_Adapter1, and both tasks share the single
 * pDialog field.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Dealer_List_Adapter1;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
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

public class Activity_Payment_History extends AppCompatActivity {
    /**
     * Both async tasks assign a new ProgressDialog here in onPreExecute and dismiss it in
     * onPostExecute.
     */
    private ProgressDialog pDialog;
    SQLiteAdapter dbhandle;
    /**
     * emp_id_list and emp_name_list are parallel: index i of one belongs with index i of the
     * other, and empDetails replaces both instances before filling them.
     */
    ArrayList<String> emp_id_list = new ArrayList<>();
    ArrayList<String> emp_name_list = new ArrayList<>();
    /**
     * Parallel dealer id/name lists, rebuilt by getDealerList and passed together to
     * Dealer_List_Adapter1.
     */
    ArrayList<String> dealer_id_list = new ArrayList<>();
    ArrayList<String> dealer_name_list = new ArrayList<>();
    NetworkUtils networkUtils;
    String USERID, id;
    /**
     * empId is written twice: by the empDetails loop, where it ends as the last employee's id, and
     * by the dialog choice. getDealerList reads whichever value was written last.
     */
    String dealerId, dealerName,empId,empName;
    ImageView Img_Logo;
    private EditText ed_Employee;
    private TextView Error;
    private ListView lv_Dealerlist;
    Dealer_List_Adapter1 dealer_Adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_history);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);

        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });

        Error = (TextView) findViewById(R.id.tv_error);
        ed_Employee = (EditText) findViewById(R.id.ed_employee);
        lv_Dealerlist = (ListView) findViewById(R.id.lv_dealerlist);

        /***********************************************Get Cust_Id From the local database**********************************************************************************************/

        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        // The loop keeps only the last user row's cust_id. With an empty table, id stays null and
        // is sent that way as et_id.
        for (int k = 0; k < userdata.size(); k++) {
            id = userdata.get(k).getCust_id();
        }
        dbhandle.close();


        /*********************************************Calling Async Task*********************************************************************************************************************/

        new empDetails().execute();

        /***********************************************onclick*****************************************************************************************************************************/

        ed_Employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the error text and shows the dealer list before the employee is chosen.
                Error.setVisibility(View.GONE);
                lv_Dealerlist.setVisibility(View.VISIBLE);

                // The adapter holds whatever emp_name_list instance exists at tap time. If
                // empDetails has not finished, it may be the empty list that empDetails later
                // replaces, and the dialog then shows no names.
                final ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(),R.layout.dorpdowntext, emp_name_list);

                AlertDialog dialog = new AlertDialog.Builder(Activity_Payment_History.this)
                        .setTitle("Select Employee")
                        .setAdapter(adapter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the tapped row's index. It selects both the shown name
                                // and, on the next line, the matching id from the parallel list.
                                ed_Employee.setText(emp_name_list.get(which));
                                empId = emp_id_list.get(which);
                                dialog.dismiss();
                                // empId was set just above, so the dealer request is sent for the
                                // employee just chosen.
                                new getDealerList().execute();

                                /********************Add the selected Employee from the Employee list into the shared preference***************************************************************************************/

                                SharedPreferences settings = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                                SharedPreferences.Editor editor = settings.edit();
                                editor.putString("Employee", "" + emp_name_list.get(which));
                                editor.commit();

                            }
                        }).create();

                dialog.show();

            }
        });
    }

    /*******************************************************on option Selecet Listener**********************************************************************************************************************/

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar Up arrow simply closes this screen.
        if (id==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /*********************************************************Async Task For Employee Details*************************************************************************************************************************/

    public class empDetails extends AsyncTask<String, Void, Void> {

        /**
         * Set when the request or JSON parsing throws. onPostExecute reads it to decide whether to
         * show the error toast.
         */
        boolean failed;

        JSONObject data;
        JSONObject sendData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_Payment_History.this);
            pDialog.setMessage("Please wait...");
            // Non-cancelable, so the user cannot dismiss the spinner while the request runs.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... args) {

            // Fresh list instances, so an adapter built earlier keeps pointing at the old lists.
            emp_id_list = new ArrayList<>();
            emp_name_list = new ArrayList<>();

            List<NameValuePair> params = new ArrayList<NameValuePair>();

            // server url
            String new_network_url = "https://payments-api.example/web_services/area_manager/am_under_emp_list.php?";

            try {
                // The employee list is requested for the customer id read from the local database
                // in onCreate.
                params.add(new BasicNameValuePair("et_id", id));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The response must be a JSON object with a "cust_details" array. For example,
                // {"cust_details":[{"et_id":"7","et_name":"A"}]} leaves emp_id_list = ["7"] and
                // emp_name_list = ["A"].
                String networkresponse = networkUtils.getNormalResponce(new_network_url, params);
                Log.i("##","##"+networkresponse);
                data = new JSONObject(networkresponse);

                JSONArray jarray = data.getJSONArray("cust_details");
                for (int k = 0; k < jarray.length(); k++) {
                    JSONObject arraydetails = jarray.getJSONObject(k);
                    empId = arraydetails.getString("et_id");
                    empName = arraydetails.getString("et_name");

                    emp_id_list.add(empId);
                    emp_name_list.add(empName);
                }
            } catch (Exception e) {
                // Any failure, such as no response, bad JSON or a missing key, lands here. Entries
                // added before the failing element stay in the lists.
                failed = true;
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread after doInBackground, so the dialog and toast can be touched
            // here.
            pDialog.dismiss();
            if (failed) {
                Toast.makeText(Activity_Payment_History.this, "Unable to load employee list", Toast.LENGTH_LONG).show();
            }

        }
    }

    /*********************************************************Async Task For Dealer List*************************************************************************************************************************/

    public class getDealerList extends AsyncTask<String, Void, Void> {

        boolean failed;

        JSONObject data;
        JSONObject sendData;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_Payment_History.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... args) {

            // Recreated on each run, so a new employee choice never appends to the previous
            // employee's dealers.
            dealer_id_list = new ArrayList<>();
            dealer_name_list = new ArrayList<>();

            List<NameValuePair> params = new ArrayList<NameValuePair>();

            // server url
            String new_network_url = "https://payments-api.example/web_services/area_manager/customer_list.php?";

            try {
                 // et_id carries the employee chosen in the dialog, not the local customer id used
                 // by empDetails.
                 params.add(new BasicNameValuePair("et_id", empId));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String networkresponse = networkUtils.getNormalResponce(new_network_url, params);
                Log.i("##","##"+networkresponse);
                data = new JSONObject(networkresponse);

                // This response also uses the "cust_details" key, but its elements carry cust_id
                // and cust_name.
                JSONArray jarray = data.getJSONArray("cust_details");
                for (int k = 0; k < jarray.length(); k++) {
                    JSONObject arraydetails = jarray.getJSONObject(k);
                    dealerId = arraydetails.getString("cust_id");
                    dealerName = arraydetails.getString("cust_name");

                    dealer_id_list.add(dealerId);
                    dealer_name_list.add(dealerName);
                }
            } catch (Exception e) {
                failed = true;
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            if (failed) {
                Toast.makeText(Activity_Payment_History.this, "Unable to load dealer list", Toast.LENGTH_LONG).show();
            }
            // The adapter is rebuilt even after a failure. The ListView then shows whatever
            // loaded, possibly nothing, and replaces the previous employee's dealers.
            dealer_Adapter = new Dealer_List_Adapter1(Activity_Payment_History.this,dealer_id_list,dealer_name_list);
            lv_Dealerlist.setAdapter(dealer_Adapter);

        }
    }
}
