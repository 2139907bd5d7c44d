/*
 * Lets a user edit a rejected tour report entry, identified by the "ptd" intent extra. On start,
 * the screen fills the district picker from the local SQLite store and posts that id to the
 * server, then writes the returned date, district, taluka, place and purpose into the form. The
 * district, taluka and place pickers form a cascade: choosing a district reloads the taluka lists,
 * and choosing a taluka reloads the place lists. The update button sends the entry id, the edited
 * purpose and the selected place id from a background task. The reply's "Sucess" string decides
 * which result dialog appears.
 */
package com.solnevo.flyct.agriInsta;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.District;
import database.Place;
import database.SQLiteAdapter;
import database.Taluka;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Edit_Rejected_Tour_Report extends AppCompatActivity
{
    /**
     * Form fields are clicked to open picker dialogs rather than typed into; only ed_Purpose's
     * text is read back when submitting.
     */
    private EditText ed_Date,ed_emp_Dist,ed_emp_Tal,ed_emp_Place,ed_Purpose;

    private int year, month, day, mYear, mMonth, mDay;
    String Ptd_Id,id,emp_Id,Edt_Purpose;
    String Date,District,Place,Purpose,Taluka;
    String  Result = "";
    /**
     * Hold the last entry parsed from the server reply; only some are pushed into the form.
     */
    String Pdt_Id,Pdt_Date,Pdt_Place,Pdt_Taluka,Pdt_Taluka_Id,Pdt_District,Pdt_District_Id,Pdt_Place_Id,Pdt_Purposr;

    private Button btn_Update;
    SQLiteAdapter dbhandle;

    /**
     * Paired lists where index i of an id list matches index i of its name list, so a dialog's
     * item position maps directly to the id.
     */
    ArrayList<String> dist_id_list = new ArrayList<String>();
    ArrayList<String> dist_name_list = new ArrayList<String>();
    ArrayList<String> tal_id_list = new ArrayList<String>();
    ArrayList<String> tal_name_list = new ArrayList<String>();
    ArrayList<String> place_id_list = new ArrayList<String>();
    ArrayList<String> place_name_list = new ArrayList<String>();
    List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
    /**
     * Ids of the current selections; sdplaceID is the place value sent on update and is cleared
     * whenever an upstream picker is touched.
     */
    String sddistID,sdplaceID,sdtalID;
    String USERID;
    ImageView Img_Logo;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit__rejected__tour__report);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.app_action_bar);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The adapter is opened and closed around each query below rather than held open for the
        // activity's life.
        dbhandle=new SQLiteAdapter(getApplicationContext());
        Img_Logo= (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(intent);
            }
        });

        // getStringExtra returns null when the extra is absent, and this value is both the fetch
        // key and the update key.
        Ptd_Id=getIntent().getStringExtra("ptd");
        System.out.println("######Pdt_Id===="+Ptd_Id);

        // District names never depend on other selections, so they are loaded once here, unlike
        // talukas and places.
        dbhandle.openToRead();
        dist_id_list.clear();
        dist_name_list.clear();

        ArrayList<District> information = dbhandle.retrieveAllDistrict();

        System.out.println("####size"+information.size());
        for(int i=0;i<information.size();i++) {
            String dist_id = information.get(i).getDist_id();
            String dist_name =information.get(i).getDist_name();
            System.out.println("####customername" + dist_name);
            dist_id_list.add(dist_id);
            dist_name_list.add(dist_name);

        }
        dbhandle.close();

        ed_Date  = (EditText) findViewById(R.id.ed_date);
        ed_emp_Dist= (EditText) findViewById(R.id.ed_emp_dist);
        ed_emp_Tal  =(EditText) findViewById(R.id.ed_emp_tal);
        ed_emp_Place =(EditText) findViewById(R.id.ed_emp_place);
        ed_Purpose  = (EditText) findViewById(R.id.ed_purpose);
        btn_Update  =(Button) findViewById(R.id.Butt_update);

        ed_emp_Dist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clear dependent fields first so a new district cannot leave a taluka or place
                // from a different district on screen or in sdplaceID.
                ed_emp_Tal.setText("");
                ed_emp_Place.setText("");
                sdplaceID = null;
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getApplicationContext(),R.layout.dorpdowntext, dist_name_list);
                AlertDialog.Builder builder = new AlertDialog.Builder(Edit_Rejected_Tour_Report.this);
                builder.setTitle("Select District").setAdapter(adapter1,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int item) {
                                ed_emp_Dist.setText(dist_name_list.get(item));
                                sddistID = dist_id_list.get(item);
                                dialog.dismiss();


                                // Rebuild the taluka lists for the chosen district, so the taluka
                                // picker is only meaningful after a district pick or after the
                                // server data sets sddistID.
                                dbhandle.openToRead();
                                tal_id_list.clear();
                                tal_name_list.clear();
                                System.out.println("####distid===" + sddistID);

                                ArrayList<Taluka> information1 = dbhandle.retrievePerticularTaluka(sddistID);

                                System.out.println("####size" + information1.size());
                                for (int i = 0; i < information1.size(); i++) {
                                    String Taluka_id = information1.get(i).getTaluka_id();
                                    String Taluka_name = information1.get(i).getTaluka_name();
                                    System.out.println("####customername" + Taluka_name);
                                    tal_id_list.add(Taluka_id);
                                    tal_name_list.add(Taluka_name);
                                }
                                dbhandle.close();

                            }
                        }).create().show();
            }
        });
        ed_emp_Tal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Place is cleared on every tap, even when the district check below rejects the
                // tap.
                ed_emp_Place.setText("");
                sdplaceID = null;
                // A check on the visible district text, not sddistID, guards against opening an
                // empty taluka list.
                if(ed_emp_Dist.getText().toString().equals(""))
                {
                    Toast.makeText(getApplicationContext(),"First Select District...!!!",Toast.LENGTH_LONG).show();
                }
                else
                {
                    ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getApplicationContext(),R.layout.dorpdowntext, tal_name_list);
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(Edit_Rejected_Tour_Report.this);
                    builder1.setTitle("Select Taluka").setAdapter(adapter2,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int item) {
                                    ed_emp_Tal.setText(tal_name_list.get(item));
                                    sdtalID = tal_id_list.get(item);
                                    dialog.dismiss();

                                    dbhandle.openToRead();
                                    place_id_list.clear();
                                    place_name_list.clear();
                                    System.out.println("####distid===" + sdtalID);

                                    ArrayList<Place> information2 = dbhandle.retrievePerticularPlace(sdtalID);

                                    System.out.println("####size" + information2.size());
                                    for (int i = 0; i < information2.size(); i++) {
                                        String Place_id = information2.get(i).getPlace_id();
                                        String Place_name = information2.get(i).getPlace_name();
                                        System.out.println("####customername" + Place_name);
                                        place_id_list.add(Place_id);
                                        place_name_list.add(Place_name);
                                    }
                                    dbhandle.close();


                                }
                            }).create().show();
                }
            }
        });
        // place_name_list is filled only by a taluka pick, so after the initial load it stays
        // empty and this dialog shows no entries until a taluka is chosen.
        ed_emp_Place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(ed_emp_Tal.getText().toString().equals(""))
                {
                    Toast.makeText(getApplicationContext(),"First Select Taluka...!!!",Toast.LENGTH_LONG).show();
                }
                else
                {
                    ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getApplicationContext(),R.layout.dorpdowntext, place_name_list);
                    AlertDialog.Builder builder3 = new AlertDialog.Builder(Edit_Rejected_Tour_Report.this);
                    builder3.setTitle("Select Place").setAdapter(adapter3,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int item) {
                                    // Only this handler sets sdplaceID from a user pick; the other
                                    // place it is set is the server reply.
                                    ed_emp_Place.setText(place_name_list.get(item));
                                    sdplaceID = place_id_list.get(item);
                                    dialog.dismiss();


                                }
                            }).create().show();
                }
            }
        });

        // Created before the update button can be pressed because the background task calls it.
        networkUtils= new NetworkUtils();
         dbhandle.openToRead();
        ArrayList<User> informationloginuser = dbhandle.retrieveAllUser();
        for(int i=0;i<informationloginuser.size();i++)
        {
            // Each iteration overwrites emp_Id, so it ends as the id of the last user row, or
            // stays null if the table is empty.
            emp_Id=informationloginuser.get(i).getCust_id();

        }
        dbhandle.close();

        btn_Update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                //JSON request for Submit Tour Report
                Edt_Purpose=ed_Purpose.getText().toString();
                // The purpose was captured on the UI thread just above, because doInBackground
                // runs off the main thread and reads only fields.
                new Submit_Expenses().execute();

            }
        });
        // Called last so every field and list it writes into already exists.
        makeJsonGETCustomer();

    }

    NetworkUtils networkUtils;
    /**
     * Shared by the load request and the submit task; each assigns a new dialog before showing it.
     */
    private ProgressDialog pDialog;

    /**
     * Shows a non-cancelable progress dialog and queues a Volley POST with the entry id as
     * "pt_id"; one of the two listeners below dismisses the dialog.
     */
    private void makeJsonGETCustomer()
    {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        String url = "https://tourservice.example/new_web_services/tour_report/edit_projected_tour_details.php?";
        Map<String, String> params = new HashMap<String, String>();
        params.put("pt_id", Ptd_Id);
        AppController.getInstance().getRequestQueue().add(new CustomRequest(Request.Method.POST, url, params, createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer()));
    }

    /**
     * On network or server failure, dismisses the progress dialog and shows a toast; the form
     * keeps whatever it held.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer()
    {
        return new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##","##"+error.toString());
                Toast.makeText(getApplicationContext(),"Unable To Load Tour Details....!!!",Toast.LENGTH_LONG).show();
            }
        };
    }

    /**
     * Volley delivers this on the main thread, so the views can be updated directly from the
     * parsed reply.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer()
    {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response)
            {
                if (pDialog.isShowing())
                    pDialog.dismiss();

                try
                {
                    // A missing array or key throws JSONException, which the catch below turns
                    // into the same toast as a network error.
                    JSONArray toursdetails = response.getJSONArray("project_tour_details");
                    // Each element overwrites the same fields and views, so with several entries
                    // the last one is what the form shows.
                    for (int i = 0; i < toursdetails.length(); i++) {

                        JSONObject tours_obj = toursdetails.getJSONObject(i);
                        Pdt_Id = tours_obj.getString("ptd_id");
                        Pdt_Date = tours_obj.getString("ptd_date");
                        Pdt_Place = tours_obj.getString("ptd_place");
                        // Seeds the place id from the reply, so pressing update without re-picking
                        // a place sends this value as ptd_place.
                        sdplaceID = tours_obj.getString("pt_id");

                        Pdt_Taluka = tours_obj.getString("tt_taluka");
                        Pdt_Taluka_Id = tours_obj.getString("tt_id");
                        Pdt_District= tours_obj.getString("dt_district");
                        Pdt_District_Id = tours_obj.getString("dt_id");

                        Pdt_Purposr= tours_obj.getString("ptd_purpose");

                        ed_Date.setText(Pdt_Date);
                        ed_emp_Dist.setText(Pdt_District);
                        // Setting the district id and reloading talukas here lets the user open
                        // the taluka picker without first re-picking the district.
                        sddistID = Pdt_District_Id;
                        dbhandle.openToRead();
                        tal_id_list.clear();
                        tal_name_list.clear();
                        ArrayList<Taluka> talukas = dbhandle.retrievePerticularTaluka(sddistID);
                        for (int j = 0; j < talukas.size(); j++) {
                            tal_id_list.add(talukas.get(j).getTaluka_id());
                            tal_name_list.add(talukas.get(j).getTaluka_name());
                        }
                        dbhandle.close();
                        // Taluka and place ids from the reply are not stored into sdtalID or the
                        // place lists; only names are shown.
                        ed_emp_Tal.setText(Pdt_Taluka);
                        ed_emp_Place.setText(Pdt_Place);
                        ed_Purpose.setText(Pdt_Purposr);

                    }

                }
                catch (Exception e)
                {
                    // Parsing errors are logged and toasted; fields set before the failing key
                    // keep their new values.
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(getApplicationContext(),"Unable To Load Tour Details....!!!",Toast.LENGTH_LONG).show();
                }

            }
        };
    }

    /**
     * Success dialog: it cannot be dismissed by back or outside taps, and OK opens the
     * rejected-report list and finishes this screen.
     */
    void Visit_Report(String msg)
    {
        final Dialog Alert=new Dialog(this);

        Alert.setTitle("Welcome");
        Alert.setCancelable(false);
        Alert.setContentView(R.layout.popup_window);
        TextView txt=(TextView)Alert.findViewById(R.id.tv_popup);
        txt.setText(""+msg);
        Button ok=(Button)Alert.findViewById(R.id.close);
        ok.setText("OK");
        Button cancel=(Button)Alert.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // finish() removes this editor so back from the list does not return to the
                // submitted form.
                Intent gotologin = new Intent(Edit_Rejected_Tour_Report.this, Rejected_Tour_Report_Employeelist.class);
                startActivity(gotologin);
                finish();
                Alert.dismiss();
            }
        });
        Alert.show();

    }

    /**
     * Failure dialog with the same layout; OK only dismisses it, leaving the form so the user can
     * retry.
     */
    void Visit_Report1(String msg)
    {
        final Dialog Alert=new Dialog(this);

        Alert.setTitle("Welcome");
        Alert.setCancelable(false);
        Alert.setContentView(R.layout.popup_window);
        TextView txt=(TextView)Alert.findViewById(R.id.tv_popup);
        txt.setText(""+msg);
        Button ok=(Button)Alert.findViewById(R.id.close);
        ok.setText("OK");
        Button cancel=(Button)Alert.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Alert.dismiss();
            }
        });
        Alert.show();

    }






    /**
     * The toolbar up arrow closes the screen; every item, including home, is then passed to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //Submit Expenses
    private class Submit_Expenses extends AsyncTask<Void, Void, Void>

    {
        /**
         * Parsed reply kept as a field, although only the Result string is read afterwards.
         */
        JSONObject data;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Indeterminate and non-cancelable, so the user cannot tap update again while the
            // request runs.
            pDialog =  ProgressDialog.show(Edit_Rejected_Tour_Report.this, "", "Please Wait", true, false);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Form-style name/value pairs: the entry id, the edited purpose and the chosen place
            // id; a null value is passed as is.
            List<NameValuePair> urlParameters = new ArrayList<NameValuePair>();
            try
            {
                urlParameters.add(new BasicNameValuePair("ptd_id",Ptd_Id));
                urlParameters.add(new BasicNameValuePair("ptd_purpose",Edt_Purpose));
                urlParameters.add(new BasicNameValuePair("ptd_place",sdplaceID));

                System.out.println("######Employeeupdate=="+Ptd_Id);
                System.out.println("######Employeeupdate=="+Edt_Purpose);
                System.out.println("######Employeeupdate=="+sdplaceID);

            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            try {
                Log.i("","##"+urlParameters.toString());
                String u = "https://tourservice.example/new_web_services/tour_report/update_fa_tour_report.php?";
                // Runs the blocking HTTP call on the AsyncTask worker thread; any exception here
                // or in parsing leaves Result unchanged.
                String data12 = networkUtils.getNormalResponce(u,urlParameters);
                Log.i("##","##"+data12);
                data=new JSONObject(data12);
                // The reply key is spelled "Sucess" and must match the server exactly, or
                // getString throws and the exception is only logged.
                Result=data.getString("Sucess");
                System.out.println("####ResultExpences=="+Result);

            }
            catch (Exception e)
            {
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);

            // onPostExecute runs on the UI thread, so the dialog and popups can be handled here.
            pDialog.dismiss();

            // Success requires this exact message text; an empty Result, a different message or a
            // failed request all lead to the failure popup.
            if(Result.equals("One Record sucessfully insereted."))
            {
                Visit_Report("Tour Report Updated Successfully....!!!");

            }
            else
            {
                Visit_Report1("Tour Report Is Not Updated....!!!");
            }
        }

    }
}
