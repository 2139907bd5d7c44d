/*
 * Shows the signed-in employee's profile. On creation it reads the cached user row from the local
 * SQLite store and binds the text views. It then posts that row's credentials, with status
 * "employee", to the login web service through the app-wide Volley queue. The success listener
 * copies the fields of the reply's "data" array into the views, and the error listener only logs.
 * Both listeners first close the blocking progress dialog. The credential strings must be set in
 * onCreate before makeJsonGETCustomer builds its parameters, and the views must be bound before
 * any reply is handled.
 */
package com.solnevo.flyct.agriInsta;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen that fetches one employee record from the server and writes each field into a matching
 * TextView; nothing here sends edits back.
 */
public class Activity_Profile_EMP extends AppCompatActivity {

    Toolbar toolbar;
    SQLiteAdapter dbhandle;
    ImageView img_profilepic, back_button;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    /**
     * Display targets for the server record, bound by id in onCreate. Each is written with setText
     * only inside the success listener, so they show layout defaults until a reply is parsed.
     */
    TextView et_name,et_add,et_email,et_contact,et_location,et_join_date,et_birth_date,et_desig,
            et_user, txtet_et_par_add, txtet_et_nation, txtet_et_relig, txtet_et_caste, et_category,
            et_gender, et_bg, et_height, et_weight, et_pan_no, et_mat_st, et_pass_no, et_hobbies, et_dr_lice_no,
            et_near_rail_stat, et_near_police, et_home_detail, et_home_lone, et_Lang, et_agri_land, et_agri_land_area,
            et_non_irr, et_non_irr_area, et_insurance, et_bank_name, et_branch_name, et_acc_no, et_acc_type,
            et_micr_code, et_qua, et_pass_year, et_school_name, et_univer, et_per, et_gra, et_fam, et_nomi, et_joining_date,
            et_dept, et_head_quar, et_name_imme, et_pre_emp_detail, et_disease, et_Major_dise, et_Purpose, et_Values;

    Button btn_submit;

    /**
     * Values copied from the last cached user row. Only str_username and strpassword reach the
     * request; the others are kept but not read in this class.
     */
    String USERID,str_cname,str_address,str_emailid,str_contactnumber,str_landlinenumber,strpassword,str_username;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile_emp);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // One adapter is opened and closed twice in sequence, so each read has its own open/close
        // pair and the handle is never left open.
        dbhandle=new SQLiteAdapter(getApplicationContext());
        networkUtils=new NetworkUtils();
        dbhandle.openToRead();
        // USERID is set here first and then overwritten by the loop below whenever at least one
        // cached row exists. With an empty table this value is kept and the credential strings
        // stay null.
        USERID=dbhandle.getUSerID();
        dbhandle.close();

        dbhandle.openToRead();
        ArrayList<User> userdata=dbhandle.retrieveAllUser();
        System.out.println("## userdata size:"+userdata.size());
        // With several rows, each pass overwrites the same fields, so the last row in list order
        // supplies every value sent later.
        for(int i=0;i<userdata.size();i++){
            USERID=userdata.get(i).getCust_id();
            str_cname = userdata.get(i).getCust_name();
            str_contactnumber =userdata.get(i).getCust_contact();
            str_address = userdata.get(i).getCust_addr();
            // The value sent as "pass" comes from getCust_reg_date and the value sent as "user"
            // comes from getCust_landline, as these two assignments stand.
            strpassword = userdata.get(i).getCust_reg_date();
            str_emailid = userdata.get(i).getCust_email();
            str_username = userdata.get(i).getCust_landline();
        }
        dbhandle.close();

        // Binding happens before the request starts, so the response callback always finds these
        // fields assigned.
        et_name = findViewById(R.id.et_name);
        et_add = findViewById(R.id.et_add);
        et_email = findViewById(R.id.et_email);
        et_contact = findViewById(R.id.et_contact);
        et_location = findViewById(R.id.et_location);
        et_join_date = findViewById(R.id.et_join_date);
        et_birth_date = findViewById(R.id.et_birth_date);
        et_desig = findViewById(R.id.et_desig);
        et_user = findViewById(R.id.et_user);
        txtet_et_par_add = findViewById(R.id.txtet_et_par_add);
        txtet_et_nation = findViewById(R.id.txtet_et_nation);
        txtet_et_relig = findViewById(R.id.txtet_et_relig);
        txtet_et_caste = findViewById(R.id.txtet_et_caste);
        et_category = findViewById(R.id.et_category);
        et_gender = findViewById(R.id.et_gender);
        et_bg = findViewById(R.id.et_bg);
        et_height = findViewById(R.id.et_height);
        et_weight = findViewById(R.id.et_weight);
        et_pan_no = findViewById(R.id.et_pan_no);
        et_mat_st = findViewById(R.id.et_mat_st);
        et_pass_no = findViewById(R.id.et_pass_no);
        et_hobbies = findViewById(R.id.et_hobbies);
        et_dr_lice_no = findViewById(R.id.et_dr_lice_no);
        et_near_rail_stat = findViewById(R.id.et_near_rail_stat);
        et_near_police = findViewById(R.id.et_near_police);
        et_home_detail = findViewById(R.id.et_home_detail);
        et_home_lone = findViewById(R.id.et_home_lone);
        et_Lang = findViewById(R.id.et_lang_knwn);
        et_agri_land = findViewById(R.id.et_agri_land);
        et_agri_land_area = findViewById(R.id.et_agri_land_area);
        et_non_irr = findViewById(R.id.et_non_irr);
        et_non_irr_area = findViewById(R.id.et_non_irr_area);
        et_insurance = findViewById(R.id.et_insurance);
        et_bank_name = findViewById(R.id.et_bank_name);
        et_branch_name = findViewById(R.id.et_branch_name);
        et_acc_no = findViewById(R.id.et_acc_no);
        et_acc_type = findViewById(R.id.et_acc_type);
        et_micr_code = findViewById(R.id.et_micr_code);
        et_qua = findViewById(R.id.et_qua);
        et_pass_year = findViewById(R.id.et_pass_year);
        et_school_name = findViewById(R.id.et_school_name);
        et_univer = findViewById(R.id.et_univer);
        et_per = findViewById(R.id.et_per);
        et_gra = findViewById(R.id.et_gra);
        et_fam = findViewById(R.id.et_fam);
        et_nomi = findViewById(R.id.et_nomi);
        et_joining_date = findViewById(R.id.et_joining_date);
        et_dept = findViewById(R.id.et_dept);
        et_head_quar = findViewById(R.id.et_head_quar);
        et_name_imme = findViewById(R.id.et_name_imme);
        et_pre_emp_detail = findViewById(R.id.et_pre_emp_detail);
        et_disease = findViewById(R.id.et_major_disease);

        // Issued last, after the credentials and views are ready; the reply arrives asynchronously
        // through the listeners built below.
        makeJsonGETCustomer();


    }

    /**
     * Builds a POST with user, pass and status form parameters and queues it. Control returns
     * immediately, and the result reaches exactly one of the two listeners.
     */
    private void makeJsonGETCustomer() {
        pDialog = new ProgressDialog(Activity_Profile_EMP.this);
        pDialog.setMessage("Please wait...");
        // The dialog cannot be dismissed by the user, so it stays up until a listener closes it.
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        // These values are the fields set in onCreate. If no cached row existed they are null when
        // placed in the map.
        params.put("user", str_username);
        params.put("pass", strpassword);
        params.put("status","employee");

        // The shared queue comes from the application singleton, so this request runs alongside
        // others the app has queued.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        String uri = "https://portal.example/web_services/login.php?";

        // CustomRequest takes the parameter map and delivers the parsed reply to a
        // Response.Listener of JSONObject, which is why the success listener below is typed that
        // way.
        CustomRequest stringRequest = new CustomRequest(Request.Method.POST,uri,
                params,createRequestSuccessListenerCustomer(),createRequestErrorListenerCustomer());
        requestQueue.add(stringRequest);
    }

    /**
     * Builds the failure path: it closes the dialog and logs the Volley error. The views keep
     * their layout defaults and no message is shown to the user.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The isShowing check keeps dismiss from running on a dialog that is already
                // closed.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                // The log is the only trace of a failure such as a timeout or a non-success HTTP
                // status.
                Log.i("##","##"+error.toString());

            }
        };
    }

    /**
     * Builds the success path, which maps the first-level "data" array of the reply onto the
     * TextViews one key at a time.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>(){
            @Override
            public void onResponse(JSONObject response) {
                // Closing the dialog before parsing means a parse failure below still leaves the
                // screen usable.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // getJSONArray throws when "data" is missing or is not an array. The catch
                    // below then swallows it, so the views stay unchanged.
                    JSONArray array = response.getJSONArray("data");
                    // Every element writes to the same views, so with two records the second one's
                    // values are what remain visible. An empty array leaves the views untouched.
                    for (int i = 0; i < array.length(); i++) {
                        //Create an object for getting single row
                        JSONObject c = array.getJSONObject(i);
                        // Each getString throws JSONException when its key is absent. All reads
                        // for an element come before any setText, so one missing key skips that
                        // element's updates entirely and ends the loop.
                        String et_name = c.getString("et_name");
                        String et_add = c.getString("et_add");
                        String et_email = c.getString("et_email");
                        String et_contact = c.getString("et_contact");
                        String et_location = c.getString("et_location");
                        String et_join_date = c.getString("et_join_date");
                        String et_birth_date = c.getString("et_birth_date");
                        // Bare calls such as this one discard their result, but they still throw
                        // for a missing key, so the element must carry these keys too for its
                        // values to be displayed.
                        c.getString("et_status");
                        String et_desig = c.getString("et_desig");
                        String user = c.getString("user");
                        c.getString("pass");
                        String et_par_add = c.getString("et_par_add");
                        String et_nation = c.getString("et_nation");
                        String et_relig = c.getString("et_relig");
                        String et_caste = c.getString("et_caste");
                        String et_category = c.getString("et_category");
                        String et_gender = c.getString("et_gender");
                        String et_bg = c.getString("et_bg");
                        String et_height = c.getString("et_height");
                        String et_weight = c.getString("et_weight");
                        String et_pan_no = c.getString("et_pan_no");
                        String et_mat_st = c.getString("et_mat_st");
                        String et_pass_no = c.getString("et_pass_no");
                        String et_hobbies = c.getString("et_hobbies");
                        c.getString("et_iden");
                        c.getString("et_tw");
                        c.getString("et_fw");
                        c.getString("et_ctw");
                        c.getString("et_cfw");
                        String et_dr_lice_no = c.getString("et_dr_lice_no");
                        String et_near_rail_stat = c.getString("et_near_rail_stat");
                        c.getString("et_near_airport");
                        String et_near_police = c.getString("et_near_police");
                        String et_home_detail = c.getString("et_home_detail");
                        String et_home_lone = c.getString("et_home_lone");
                        c.getString("et_major_dise");
                        c.getString("et_aller");
                        String et_lan_known = c.getString("et_lan_known");
                        String et_agri_land = c.getString("et_agri_land");
                        String et_agri_land_area = c.getString("et_agri_land_area");
                        String et_non_irr = c.getString("et_non_irr");
                        String et_non_irr_area = c.getString("et_non_irr_area");
                        String et_insurance = c.getString("et_insurance");
                        String et_bank_name = c.getString("et_bank_name");
                        String et_branch_name = c.getString("et_branch_name");
                        String et_acc_no = c.getString("et_acc_no");
                        String et_acc_type = c.getString("et_acc_type");
                        String et_micr_code = c.getString("et_micr_code");
                        String et_qua = c.getString("et_qua");
                        String et_pass_year = c.getString("et_pass_year");
                        String et_school_name = c.getString("et_school_name");
                        String et_univer = c.getString("et_univer");
                        String et_per = c.getString("et_per");
                        String et_gra = c.getString("et_gra");
                        String et_fam = c.getString("et_fam");
                        String et_nomi = c.getString("et_nomi");
                        String et_joining_date = c.getString("et_joining_date");
                        c.getString("et_designation");
                        c.getString("et_emp_id");
                        String et_dept = c.getString("et_dept");
                        String et_head_quar = c.getString("et_head_quar");
                        String et_name_imme = c.getString("et_name_imme");
                        String et_pre_emp_detail = c.getString("et_pre_emp_detail");
                        // The "et_major_dise" key was already read once above without keeping the
                        // result; this second read is the one that feeds the disease view.
                        String et_major_dise = c.getString("et_major_dise");

                        // The locals declared above share names with the fields, so the
                        // Activity_Profile_EMP.this qualifier is needed to reach the views; an
                        // unqualified name here would refer to the String.
                        Activity_Profile_EMP.this.et_name.setText(et_name);
                        Activity_Profile_EMP.this.et_add.setText(et_add);
                        Activity_Profile_EMP.this.et_email.setText(et_email);
                        Activity_Profile_EMP.this.et_contact.setText(et_contact);
                        Activity_Profile_EMP.this.et_location.setText(et_location);
                        Activity_Profile_EMP.this.et_join_date.setText(et_join_date);
                        Activity_Profile_EMP.this.et_birth_date.setText(et_birth_date);
                        Activity_Profile_EMP.this.et_desig.setText(et_desig);
                        Activity_Profile_EMP.this.et_user.setText(user);
                        Activity_Profile_EMP.this.txtet_et_par_add.setText(et_par_add);
                        Activity_Profile_EMP.this.txtet_et_nation.setText(et_nation);
                        Activity_Profile_EMP.this.txtet_et_relig.setText(et_relig);
                        Activity_Profile_EMP.this.txtet_et_caste.setText(et_caste);
                        Activity_Profile_EMP.this.et_category.setText(et_category);
                        Activity_Profile_EMP.this.et_gender.setText(et_gender);
                        Activity_Profile_EMP.this.et_bg.setText(et_bg);
                        Activity_Profile_EMP.this.et_height.setText(et_height);
                        Activity_Profile_EMP.this.et_weight.setText(et_weight);
                        Activity_Profile_EMP.this.et_pan_no.setText(et_pan_no);
                        Activity_Profile_EMP.this.et_mat_st.setText(et_mat_st);
                        Activity_Profile_EMP.this.et_pass_no.setText(et_pass_no);
                        Activity_Profile_EMP.this.et_hobbies.setText(et_hobbies);
                        Activity_Profile_EMP.this.et_dr_lice_no.setText(et_dr_lice_no);
                        Activity_Profile_EMP.this.et_near_rail_stat.setText(et_near_rail_stat);
                        Activity_Profile_EMP.this.et_near_police.setText(et_near_police);
                        Activity_Profile_EMP.this.et_home_detail.setText(et_home_detail);
                        Activity_Profile_EMP.this.et_home_lone.setText(et_home_lone);
                        // The local names don't always match the view names: "et_lan_known" goes
                        // to et_Lang, "user" goes to et_user, and the "et_par_add", "et_nation",
                        // "et_relig" and "et_caste" values go to the txtet_ views.
                        Activity_Profile_EMP.this.et_Lang.setText(et_lan_known);
                        Activity_Profile_EMP.this.et_agri_land.setText(et_agri_land);
                        Activity_Profile_EMP.this.et_agri_land_area.setText(et_agri_land_area);
                        Activity_Profile_EMP.this.et_non_irr.setText(et_non_irr);
                        Activity_Profile_EMP.this.et_non_irr_area.setText(et_non_irr_area);
                        Activity_Profile_EMP.this.et_insurance.setText(et_insurance);
                        Activity_Profile_EMP.this.et_bank_name.setText(et_bank_name);
                        Activity_Profile_EMP.this.et_branch_name.setText(et_branch_name);
                        Activity_Profile_EMP.this.et_acc_no.setText(et_acc_no);
                        Activity_Profile_EMP.this.et_acc_type.setText(et_acc_type);
                        Activity_Profile_EMP.this.et_micr_code.setText(et_micr_code);
                        Activity_Profile_EMP.this.et_qua.setText(et_qua);
                        Activity_Profile_EMP.this.et_pass_year.setText(et_pass_year);
                        Activity_Profile_EMP.this.et_school_name.setText(et_school_name);
                        Activity_Profile_EMP.this.et_univer.setText(et_univer);
                        Activity_Profile_EMP.this.et_per.setText(et_per);
                        Activity_Profile_EMP.this.et_gra.setText(et_gra);
                        Activity_Profile_EMP.this.et_fam.setText(et_fam);
                        Activity_Profile_EMP.this.et_nomi.setText( et_nomi);
                        Activity_Profile_EMP.this.et_joining_date.setText(et_joining_date);
                        Activity_Profile_EMP.this.et_dept.setText(et_dept);
                        Activity_Profile_EMP.this.et_head_quar.setText(et_head_quar);
                        Activity_Profile_EMP.this.et_name_imme.setText(et_name_imme);
                        Activity_Profile_EMP.this.et_pre_emp_detail.setText(et_pre_emp_detail);
                        // et_disease was bound to the et_major_disease layout id, and it receives
                        // the "et_major_dise" value.
                        Activity_Profile_EMP.this.et_disease.setText(et_major_dise);
                    }
                } catch (Exception ex) {
                    // Any JSON error, or any other exception, ends parsing for the remaining
                    // elements and is only printed. Views already set by earlier elements keep
                    // those values.
                    System.out.println("Error in http connection " + ex.toString());
                }
            }
        };
    }
}
