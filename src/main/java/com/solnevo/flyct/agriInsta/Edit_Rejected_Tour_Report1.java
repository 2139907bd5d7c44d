/*
 * Loads one tour detail record from a web service, fills an edit form with its date, district,
 * taluka, place and purpose, and posts the edited purpose and place back. District, taluka and
 * place are re-picked through cascading dialogs whose lists come from the local SQLite store:
 * choosing a district loads its talukas, and choosing a taluka loads its places. The dialog
 * handlers and the fetch response both write the selected ids and parallel lists held as fields,
 * and the background submit task reads them. onCreate loads districts, wires the listeners and
 * reads the employee id before it starts the fetch. The Update button starts the submit, whose
 * result string picks one of two popups.
 */
package com.solnevo.flyct.agriInsta;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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
import com.android.volley.RequestQueue;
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

/**
 * Screen for editing one tour detail. The record key arrives as the "ptd" intent extra.
 */
public class Edit_Rejected_Tour_Report1 extends AppCompatActivity {

    private EditText ed_Date, ed_emp_Dist, ed_emp_Tal, ed_emp_Place, ed_Purpose;
    private Button btn_Update;
    private int mYear, mMonth, mDay, month, year, day;
    NetworkUtils networkUtils;
    String USERID, emp_Id, Edt_Purpose;
    /**
     * Starts as an empty string so the equals check in onPostExecute never meets null, even when
     * the update request fails before assigning it.
     */
    String Result = "";
    List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
    ImageView Img_Logo;
    String Ptd_Id;
    SQLiteAdapter dbhandle;
    /**
     * Each id list is parallel to the name list beside it: index i of a name list and index i of
     * its id list describe the same row, so a dialog's selected position reads both.
     */
    ArrayList<String> dist_id_list = new ArrayList<String>();
    ArrayList<String> dist_name_list = new ArrayList<String>();
    ArrayList<String> tal_id_list = new ArrayList<String>();
    ArrayList<String> tal_name_list = new ArrayList<String>();
    ArrayList<String> place_id_list = new ArrayList<String>();
    ArrayList<String> place_name_list = new ArrayList<String>();
    /**
     * Ids of the current district, taluka and place choices. sdplaceID is the value sent as
     * ptd_place when updating.
     */
    String sddistID, sdtalID, sdplaceID;
    String District, Taluka, Place, Purpose, Date;
    String Pdt_Id, Pdt_Date, Pdt_Place, Pdt_Taluka, Pdt_Taluka_Id, Pdt_District, Pdt_District_Id,
            Pdt_Purposr, Pdt_Place_Id;
    private ProgressDialog pDialog;

    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit__rejected__tour__report1);
        Toolbar toolbarActionBar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbarActionBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbhandle = new SQLiteAdapter(getApplicationContext());
//Image Icon //
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);

        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(intent);
            }
        });

        Intent intent = getIntent();
        // Used as pt_id when fetching and as ptd_id when updating. It is null if the extra is
        // absent.
        Ptd_Id = intent.getStringExtra("ptd");
        System.out.println("######Pdt_Id====" + Ptd_Id);
        // Every database read in this class is bracketed by openToRead and close, and the lists
        // are cleared first so repeated loads do not append duplicates.
        dbhandle.openToRead();
        dist_id_list.clear();
        dist_name_list.clear();
        ArrayList<District> districts = dbhandle.retrieveAllDistrict();
        System.out.println("####size" + districts.size());
        for (int i = 0; i < districts.size(); i++) {
            String dist_id = districts.get(i).getDist_id();
            String dist_name = districts.get(i).getDist_name();
            System.out.println("####customername" + dist_name);
            dist_id_list.add(dist_id);
            dist_name_list.add(dist_name);
        }
        dbhandle.close();

        ed_Date = (EditText) findViewById(R.id.ed_date);
        ed_emp_Dist = (EditText) findViewById(R.id.ed_emp_dist);
        ed_emp_Tal = (EditText) findViewById(R.id.ed_emp_tal);
        ed_emp_Place = (EditText) findViewById(R.id.ed_emp_place);
        ed_Purpose = (EditText) findViewById(R.id.ed_purpose);
        btn_Update = (Button) findViewById(R.id.Butt_update);

        // Picking a new district clears the taluka and place text and the place id, because they
        // belonged to the old district.
        ed_emp_Dist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ed_emp_Tal.setText("");
                ed_emp_Place.setText("");
                sdplaceID = null;
                ArrayAdapter<String> simple_dropdown = new ArrayAdapter<String>(
                        getApplicationContext(), R.layout.dorpdowntext,
                        dist_name_list);
                new android.app.AlertDialog.Builder(Edit_Rejected_Tour_Report1.this)
                        .setTitle("Select District")
                        .setAdapter(simple_dropdown,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog, int which) {
                                        ed_emp_Dist.setText(dist_name_list
                                                .get(which));
                                        // which is the clicked row, so it indexes both parallel
                                        // lists. For example, position 2 takes
                                        // dist_name_list.get(2) as the text and
                                        // dist_id_list.get(2) as the id.
                                        sddistID = dist_id_list.get(which);
                                        dialog.dismiss();

                                        // Reloads the talukas for the chosen district, so the
                                        // taluka dialog offers only that district's entries.
                                        dbhandle.openToRead();
                                        tal_id_list.clear();
                                        tal_name_list.clear();
                                        System.out.println("####distid===" + sddistID);
                                        ArrayList<Taluka> towns = dbhandle
                                                .retrievePerticularTaluka(sddistID);
                                        System.out.println("####size" + towns.size());
                                        for (int i = 0; i < towns.size(); i++) {

                                            String taluka_id = towns.get(i)
                                                    .getTaluka_id();
                                            String taluka_name = towns.get(i)
                                                    .getTaluka_name();
                                            System.out.println("####customername"
                                                    + taluka_name);
                                            tal_id_list.add(taluka_id);
                                            tal_name_list.add(taluka_name);
                                        }
                                        dbhandle.close();

                                    }
                                }).create().show();
            }
        });
        // Re-picking a taluka clears the place text and id, since places depend on the taluka.
        ed_emp_Tal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ed_emp_Place.setText("");
                sdplaceID = null;
                // The guard checks the district text rather than sddistID. Text filled from the
                // fetch response therefore also counts as a selection.
                if (ed_emp_Dist.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(),
                            "First Select District...!!!", Toast.LENGTH_LONG)
                            .show();
                } else {
                    ArrayAdapter<String> simple_dropdown = new ArrayAdapter<String>(
                            getApplicationContext(), R.layout.dorpdowntext,
                            tal_name_list);
                    new android.app.AlertDialog.Builder(Edit_Rejected_Tour_Report1.this)
                            .setTitle("Select Taluka")
                            .setAdapter(simple_dropdown,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            ed_emp_Tal.setText(tal_name_list
                                                    .get(which));
                                            sdtalID = tal_id_list.get(which);

                                            dialog.dismiss();

                                            // place_name_list is filled only here, so the place
                                            // dialog shows this taluka's places. Until a taluka is
                                            // picked it shows whatever list was last loaded, which
                                            // is empty when the screen opens.
                                            dbhandle.openToRead();
                                            place_id_list.clear();
                                            place_name_list.clear();
                                            System.out.println("####distid===" + sdtalID);
                                            ArrayList<Place> towns = dbhandle
                                                    .retrievePerticularPlace(sdtalID);
                                            System.out.println("####size" + towns.size());
                                            for (int i = 0; i < towns.size(); i++) {

                                                String place_id = towns.get(i)
                                                        .getPlace_id();
                                                String place_name = towns.get(i)
                                                        .getPlace_name();
                                                System.out
                                                        .println("####customername"
                                                                + place_name);
                                                place_id_list.add(place_id);
                                                place_name_list.add(place_name);
                                            }
                                            dbhandle.close();
                                        }
                                    }).create().show();
                }
            }
        });
        ed_emp_Place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The place dialog opens only when taluka text is present, whether picked or
                // prefilled.
                if (ed_emp_Tal.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(),
                            "First Select Taluka...!!!", Toast.LENGTH_LONG)
                            .show();
                } else {
                    ArrayAdapter<String> simple_dropdown = new ArrayAdapter<String>(
                            getApplicationContext(), R.layout.dorpdowntext,
                            place_name_list);
                    new android.app.AlertDialog.Builder(Edit_Rejected_Tour_Report1.this)
                            .setTitle("Select Place")
                            .setAdapter(simple_dropdown,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            ed_emp_Place.setText(place_name_list
                                                    .get(which));
                                            // This id, not the visible text, is what the update
                                            // sends as the place.
                                            sdplaceID = place_id_list.get(which);
                                            dialog.dismiss();

                                        }
                                    }).create().show();
                }
            }
        });
        networkUtils = new NetworkUtils();
        dbhandle.openToRead();
        ArrayList<User> stList = dbhandle.retrieveAllUser();
        // Each iteration overwrites emp_Id, so it ends as the cust id of the last user row. It
        // stays null if the table is empty.
        for (int j = 0; j < stList.size(); j++) {
            emp_Id = stList.get(j).getCust_id();
        }
        dbhandle.close();
        btn_Update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The purpose text is read here on the UI thread before the task starts, because
                // doInBackground runs off the main thread and uses only this copied string.
                Edt_Purpose = ed_Purpose.getText().toString();
                new Submit_Expenses().execute();
            }
        });
        // Runs after all views are bound, because the success listener writes into them.
        makeJsonGETCustomer();
    }

    /**
     * Sends a POST via Volley with pt_id and shows a non-cancelable progress dialog. Both
     * listeners below dismiss that dialog, so whichever one fires unblocks the screen.
     */
    private void makeJsonGETCustomer() {
        // making fresh volley request and getting json
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> customerReqParam = new HashMap<String, String>();
        customerReqParam.put("pt_id", Ptd_Id);
        RequestQueue rq = AppController.getInstance().getRequestQueue();
        CustomRequest cr = new CustomRequest(Request.Method.POST,
                "https://tours.example/new_web_services/tour_report/edit_projected_tour_details.php?",
                customerReqParam, createRequestSuccessListenerCustomer(),
                createRequestErrorListenerCustomer());
        rq.add(cr);
    }

    /**
     * On a network or server error the dialog is closed and the error only logged. The form stays
     * empty, and the user gets no message.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + error.toString());
            }
        };
    }

    /**
     * Runs on the main thread with the parsed JSON and expects an array "project_tour_details".
     * Each element overwrites the same fields and views, so with several elements the last one is
     * what stays on screen.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    JSONArray jsonArray = response
                            .getJSONArray("project_tour_details");
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Pdt_Id = jsonObject.getString("ptd_id");
                        Pdt_Date = jsonObject.getString("ptd_date");
                        Pdt_Place = jsonObject.getString("ptd_place");
                        // The place id used for the update is taken from the response's "pt_id"
                        // field. Submitting without re-picking a place therefore sends that value.
                        sdplaceID = jsonObject.getString("pt_id");
                        Pdt_Taluka = jsonObject.getString("tt_taluka");
                        Pdt_Taluka_Id = jsonObject.getString("tt_id");
                        Pdt_District = jsonObject.getString("dt_district");
                        Pdt_District_Id = jsonObject.getString("dt_id");
                        Pdt_Purposr = jsonObject.getString("ptd_purpose");

                        ed_Date.setText(Pdt_Date);
                        ed_emp_Dist.setText(Pdt_District);
                        // The district id and the taluka list are set from the response, so the
                        // taluka dialog works immediately without the user first re-picking the
                        // district.
                        sddistID = Pdt_District_Id;
                        dbhandle.openToRead();
                        tal_id_list.clear();
                        tal_name_list.clear();
                        ArrayList<Taluka> towns = dbhandle.retrievePerticularTaluka(sddistID);
                        for (int j = 0; j < towns.size(); j++) {
                            tal_id_list.add(towns.get(j).getTaluka_id());
                            tal_name_list.add(towns.get(j).getTaluka_name());
                        }
                        dbhandle.close();
                        ed_emp_Tal.setText(Pdt_Taluka);
                        ed_emp_Place.setText(Pdt_Place);
                        ed_Purpose.setText(Pdt_Purposr);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
            }
        };
    }
    /**
     * Success popup. It is non-cancelable, so only OK closes it; OK opens Check_Report and
     * finishes this screen so Back does not return to the edited form.
     */
    void Visit_Report(String MSG) {

        final Dialog dialog = new Dialog(Edit_Rejected_Tour_Report1.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView value = (TextView) dialog.findViewById(R.id.tv_popup);
        value.setText("" + MSG);
        Button btnclose = (Button) dialog.findViewById(R.id.close);
        btnclose.setText("OK");
        Button btncancel = (Button) dialog.findViewById(R.id.cancel);
        // The shared popup layout has a second button. Hiding it leaves OK as the only choice.
        btncancel.setVisibility(View.GONE);
        btnclose.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Edit_Rejected_Tour_Report1.this, Check_Report.class);
                startActivity(intent);
                // finish comes before the dismiss, so the popup is dismissed while its activity is
                // finishing.
                finish();
                dialog.dismiss();

            }

        });

        dialog.show();

    }


    /**
     * Failure popup. OK only dismisses it, leaving the form filled so the user can change values
     * and press Update again.
     */
    void Visit_Report1(String MSG) {

        final Dialog dialog = new Dialog(Edit_Rejected_Tour_Report1.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView value = (TextView) dialog.findViewById(R.id.tv_popup);
        value.setText("" + MSG);
        Button btnclose = (Button) dialog.findViewById(R.id.close);
        btnclose.setText("OK");
        Button btncancel = (Button) dialog.findViewById(R.id.cancel);
        btncancel.setVisibility(View.GONE);
        btnclose.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }

        });

        dialog.show();

    }


    /**
     * Posts the update off the UI thread. The progress dialog is shown in onPreExecute and
     * dismissed in onPostExecute, both on the main thread, and it reuses the pDialog field.
     */
    private class Submit_Expenses extends AsyncTask<Void, Void, Void> {
        JSONObject data;

        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = ProgressDialog.show(Edit_Rejected_Tour_Report1.this, "",
                    "Please Wait", true, false);
        }

        protected Void doInBackground(Void... params) {

            // This local list shadows the field of the same name, so each run builds a fresh
            // parameter list.
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            try {
                nameValuePair.add(new BasicNameValuePair("ptd_id", Ptd_Id));
                nameValuePair.add(new BasicNameValuePair("ptd_purpose", Edt_Purpose));
                // sdplaceID is null if a district or taluka was re-picked without then choosing a
                // place, so the pair is then sent with a null value.
                nameValuePair.add(new BasicNameValuePair("ptd_place", sdplaceID));
                System.out.println("######Employeeupdate==" + Ptd_Id);
                System.out.println("######Employeeupdate==" + Edt_Purpose);
                System.out.println("######Employeeupdate==" + sdplaceID);

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.i("","##" + nameValuePair.toString());
                String json1 = networkUtils
                        .getNormalResponce(
                                "https://tours.example/new_web_services/tour_report/update_fa_tour_report.php?",
                                nameValuePair);
                Log.i("##","##" + json1);
                // The body must be a JSON object with a "Sucess" key, spelled as here. Otherwise
                // an exception is logged and Result keeps its previous value.
                data = new JSONObject(json1);
                Result = data.getString("Sucess");
                System.out.println("####ResultExpences==" + Result);
            } catch (Exception e) {
                System.out.println("Error in http connection " + e.toString());
            }
            return null;

        }

        protected void onPostExecute(Void result) {

            super.onPostExecute(result);
            pDialog.dismiss();
            // Success requires this exact server text. Any other text, an empty Result or a failed
            // request all lead to the failure popup.
            if (Result.equals("One Record sucessfully insereted.")) {
                Visit_Report("Tour Report Updated Successfully....!!!");
            } else {
                Visit_Report1("Tour Report Is Not Updated....!!!");
            }
        }
    }
}
