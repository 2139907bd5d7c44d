/*
 * Builds one list row per employee for a director's screen from twelve parallel string lists that
 * share a row index. It connects each row's labels to the phone dialer, to per-employee order,
 * payment, expense, dealer and location screens, and to a profile popup. getView reads every list
 * at the same position, so each list must be at least as long as the name list, which sets the row
 * count. Tapping the info label stores the row's employee id in EmpID and calls
 * makeJsonGETCustomer, which shows a blocking progress dialog and queues a POST on the app-wide
 * Volley queue. The success listener closes that dialog, copies the profile values from the
 * response into string fields, then fills and shows a popup; the error listener only closes the
 * dialog and logs.
 */
package adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solnevo.flyct.agriInsta.AppController;
import com.solnevo.flyct.agriInsta.Director_Employee_Expences;
import com.solnevo.flyct.agriInsta.Director_Employee_Order;
import com.solnevo.flyct.agriInsta.Director_Employee_Payment;
import com.solnevo.flyct.agriInsta.Director_Employeewise_Customerlist;
import com.solnevo.flyct.agriInsta.Location;
import com.solnevo.flyct.agriInsta.R;

import config.CustomRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps references to the caller's lists rather than copies, so any change the caller makes to
 * them is what later getCount and getView calls read.
 */
public class Director_Adaptor extends BaseAdapter {

    private Typeface tf;
    private LayoutInflater inflater = null;
    private Activity activity;
    /**
     * Entry i in every list belongs to the same employee; the order, payment, expense and dealer
     * lists already hold display text and are shown without parsing.
     */
    private ArrayList<String> Employee_Id_List;
    private ArrayList<String> Employee_Address_List;
    private ArrayList<String> Employee_Email_List;
    private ArrayList<String> Employee_Contact_List;
    private ArrayList<String> Employee_Location_List;
    private ArrayList<String> Employee_Headquator_List;
    private ArrayList<String> Employee_Name_List;
    private ArrayList<String> Employee_Designation_List;
    private ArrayList<String> Employee_order_List;
    private ArrayList<String> Employee_payment_List;
    private ArrayList<String> Employee_expences_List;
    private ArrayList<String> Employee_dealer_List;

    /**
     * Row view fields are overwritten on every getView call, so they point at the most recently
     * built row; the row listeners do not read them but capture the final position and Number
     * instead.
     */
    TextView tv_Call;
    TextView Txt_call;
    TextView txt_call;
    TextView Txt_Empname;
    TextView Txt_info;
    TextView Txt_Location;
    TextView Txt_order;
    TextView Txt_payment;
    TextView Txt_expenses;
    TextView Txt_dealer;
    TextView tv_orderno;
    TextView tv_paymentno;
    TextView tv_expno;
    TextView tv_dealerno;
    /**
     * Profile popup views, looked up again for every successful response, because each popup is a
     * new Dialog with its own inflated layout.
     */
    TextView et_name;
    TextView et_add;
    TextView et_email;
    TextView et_contact;
    TextView et_location;
    TextView et_join_date;
    TextView et_birth_date;
    TextView et_desig;
    TextView et_user;
    TextView txtet_et_par_add;
    TextView txtet_et_nation;
    TextView txtet_et_relig;
    TextView txtet_et_caste;
    TextView et_category;
    TextView et_gender;
    TextView et_bg;
    TextView et_height;
    TextView et_weight;
    TextView et_pan_no;
    TextView et_mat_st;
    TextView et_pass_no;
    TextView et_hobbies;
    TextView et_dr_lice_no;
    TextView et_near_rail_stat;
    TextView et_near_police;
    TextView et_home_detail;
    TextView et_home_lone;
    TextView et_agri_land;
    TextView et_agri_land_area;
    TextView et_non_irr;
    TextView et_non_irr_area;
    TextView et_insurance;
    TextView et_bank_name;
    TextView et_branch_name;
    TextView et_acc_no;
    TextView et_acc_type;
    TextView et_micr_code;
    TextView et_qua;
    TextView et_pass_year;
    TextView et_school_name;
    TextView et_univer;
    TextView et_per;
    TextView et_gra;
    TextView et_fam;
    TextView et_nomi;
    TextView et_joining_date;
    TextView et_dept;
    TextView et_head_quar;
    TextView et_name_imme;
    TextView et_pre_emp_detail;
    TextView et_disease;
    TextView et_Purpose;
    TextView et_Values;
    TextView et_Major_dise;
    TextView et_Lang;

    /**
     * Profile values filled from the response before the popup is populated; they persist on the
     * adapter between fetches until the next response overwrites them.
     */
    String et_name1;
    String et_add1;
    String et_email1;
    String et_contact1;
    String et_location1;
    String et_join_date1;
    String et_birth_date1;
    String et_status1;
    String et_desig1;
    String user1;
    String pass1;
    String et_par_add1;
    String et_nation1;
    String et_relig1;
    String et_caste1;
    String et_category1;
    String et_gender1;
    String et_bg1;
    String et_height1;
    String et_weight1;
    String et_pan_no1;
    String et_mat_st1;
    String et_pass_no1;
    String et_hobbies1;
    String et_iden1;
    String et_tw1;
    String et_fw1;
    String et_ctw1;
    String et_cfw1;
    String et_dr_lice_no1;
    String et_near_rail_stat1;
    String et_near_airport1;
    String et_near_police1;
    String et_home_detail1;
    String et_home_lone1;
    String et_agri_land1;
    String et_agri_land_area1;
    String et_non_irr1;
    String et_non_irr_area1;
    String et_insurance1;
    String et_bank_name1;
    String et_branch_name1;
    String et_acc_no1;
    String et_acc_type1;
    String et_micr_code1;
    String et_qua1;
    String et_pass_year1;
    String et_school_name1;
    String et_univer1;
    String et_per1;
    String et_gra1;
    String et_fam1;
    String et_nomi1;
    String et_joining_date1;
    String et_dept1;
    String et_head_quar1;
    String et_name_imme1;
    String et_pre_emp_detail1;
    String et_Disease;
    /**
     * Shared by makeJsonGETCustomer and both listeners; each request replaces it with a new
     * dialog, and a listener dismisses whichever dialog the field holds when its response arrives.
     */
    private ProgressDialog pDialog;
    /**
     * Written by the info click just before makeJsonGETCustomer reads it as the et_id parameter,
     * so it holds the id of the last row whose info label was tapped.
     */
    String EmpID;
    String et_lang;
    String et_designation1,et_emp_id1,et_aller1,et_major_dise;


    /**
     * Parameter order differs from field order: e_d is the id list, e_nm names, e_dg designations,
     * e_as addresses, e_ar emails and e_lst contacts, followed by the location, headquarters,
     * order, payment, expense and dealer lists.
     */
    public Director_Adaptor(Activity a, ArrayList<String> e_d, ArrayList<String> e_nm, ArrayList<String> e_dg,
                            ArrayList<String> e_as, ArrayList<String> e_ar, ArrayList<String> e_lst,
                            ArrayList<String> employee_Location_List, ArrayList<String> employee_Headquator_List,
                            ArrayList<String> employee_order_List,ArrayList<String> employee_payment_List,ArrayList<String> employee_expences_List,
                            ArrayList<String> employee_dealer_List){
        activity = a;
        Employee_Id_List = e_d;
        Employee_Address_List = e_as;
        Employee_Email_List = e_ar;
        Employee_Contact_List = e_lst;
        Employee_Location_List = employee_Location_List;
        Employee_Headquator_List = employee_Headquator_List;
        Employee_Name_List = e_nm;
        Employee_Designation_List = e_dg;
        Employee_order_List = employee_order_List;
        Employee_payment_List = employee_payment_List;
        Employee_expences_List = employee_expences_List;
        Employee_dealer_List = employee_dealer_List;

        // The font is loaded from the app's assets once, when the adapter is constructed.
        tf = Typeface.createFromAsset(activity.getAssets(),
                "Calibri.ttf");

        // The inflater is obtained once here and reused for every row that getView builds.
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The row count comes from the name list alone; if any other list read in getView is shorter,
     * that row throws IndexOutOfBoundsException.
     */
    public int getCount() {
        return Employee_Name_List.size();
    }

    /**
     * The item is the employee's name string at that position, and getItemId below returns the
     * position itself as the id.
     */
    public Object getItem(int position) {
        return Employee_Name_List.get(position);
    }


    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds a row from R.layout.director, fills the name and the four counts from the lists at
     * position, and attaches six click listeners that each capture the final position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View vi = convertView;

        // A new layout is inflated on every call in place of convertView, so every row returned is
        // a newly created view.
        vi = inflater.inflate(R.layout.director, null);

        // Each action label is underlined across its full length, for example characters 0 to 6 of
        // "Dealer", so it reads as a link; the four spans are rebuilt for each row.
        SpannableString dealerContent = new SpannableString("Dealer");
        dealerContent.setSpan(new UnderlineSpan(), 0, dealerContent.length(), Spanned.SPAN_POINT_MARK_MASK);

        SpannableString expensesContent = new SpannableString("Expenses");
        expensesContent.setSpan(new UnderlineSpan(), 0, expensesContent.length(), Spanned.SPAN_POINT_MARK_MASK);

        SpannableString paymentContent = new SpannableString("Payment");
        paymentContent.setSpan(new UnderlineSpan(), 0, paymentContent.length(), Spanned.SPAN_POINT_MARK_MASK);

        SpannableString orderContent = new SpannableString("Order");
        orderContent.setSpan(new UnderlineSpan(), 0, orderContent.length(), Spanned.SPAN_POINT_MARK_MASK);

        // Logs the row's employee id each time the row is built, which happens again whenever the
        // list redraws it.
        Log.i("#GETVIEW#", "#EMPID# " + Employee_Id_List.get(position));
        tv_Call = (TextView) vi.findViewById(R.id.tv_call);
        Txt_Empname = (TextView) vi.findViewById(R.id.Txt_Employeename);
        Txt_info = (TextView) vi.findViewById(R.id.txt_info);
        Txt_Location = (TextView) vi.findViewById(R.id.txt_call);
        Txt_order = (TextView) vi.findViewById(R.id.txt_order);
        Txt_payment = (TextView) vi.findViewById(R.id.txt_payment);
        Txt_expenses = (TextView) vi.findViewById(R.id.txt_expenses);
        Txt_dealer = (TextView) vi.findViewById(R.id.txt_dealer);
        tv_orderno = (TextView) vi.findViewById(R.id.txt_orderno);
        tv_paymentno = (TextView) vi.findViewById(R.id.txt_paymentno);
        tv_expno = (TextView) vi.findViewById(R.id.txt_expno);
        tv_dealerno = (TextView) vi.findViewById(R.id.txt_dealerno);

        Txt_dealer.setText(dealerContent);
        Txt_expenses.setText(expensesContent);
        Txt_payment.setText(paymentContent);
        Txt_order.setText(orderContent);
        // Counts are shown exactly as given; payment and expense get a currency suffix, so "1500"
        // becomes "1500 Rs.".
        tv_orderno.setText(Employee_order_List.get(position));
        tv_paymentno.setText(Employee_payment_List.get(position) + " Rs.");
        tv_expno.setText(Employee_expences_List.get(position) + " Rs.");
        tv_dealerno.setText(Employee_dealer_List.get(position));

        // Append the designation abbreviation to the employee name
        if (Employee_Designation_List.get(position).equals("Sales Officer")) {
            // Matching is exact and case-sensitive: designation "Sales Officer" with name "Emp"
            // shows "Emp(S.O.)", while "sales officer" falls through to the plain name.
            Txt_Empname.setText(Employee_Name_List.get(position) + "(S.O.)");
        } else if (Employee_Designation_List.get(position).equals("Area Sale Manager")) {
            Txt_Empname.setText(Employee_Name_List.get(position) + "(A.M.)");
        }
        else if (Employee_Designation_List.get(position).equals("Sales Representative")) {
            Txt_Empname.setText(Employee_Name_List.get(position) + "(S.R.)");
        }
        else if (Employee_Designation_List.get(position).equals("Field Assistant")) {
            Txt_Empname.setText(Employee_Name_List.get(position) + "(F.A.)");
        }
        else if (Employee_Designation_List.get(position).equals("Godown Keeper")) {
            Txt_Empname.setText(Employee_Name_List.get(position) + "(G.K.)");
        }
        else {
            // Any designation not among the five listed, including an empty string, shows the name
            // without a suffix.
            Txt_Empname.setText(Employee_Name_List.get(position));
        }
        // Copied into a final local so this row's call listener dials this row's number, however
        // many rows are built afterwards.
        final String Number = Employee_Contact_List.get(position).toString();
        System.out.print("##Number: " + Number);

        tv_Call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // ACTION_DIAL opens the dialer with the number filled in from the tel: URI and
                // leaves placing the call to the user.
                Uri call = Uri.parse("tel:" + Number);
                System.out.print("###Number: " + Number);
                Intent surf = new Intent(Intent.ACTION_DIAL, call);
                activity.startActivity(surf);
            }
        });

        // The order screen gets extras under the keys id, name and design, plus STATUS with the
        // fixed value "Employee"; the payment listener below passes the same four.
        Txt_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, Director_Employee_Order.class);
                intent.putExtra("id", Employee_Id_List.get(position));
                intent.putExtra("name", Employee_Name_List.get(position));
                intent.putExtra("design", Employee_Designation_List.get(position));
                intent.putExtra("STATUS", "Employee");
                activity.startActivity(intent);
                Log.i("##", "#EMPID# " + Employee_Id_List.get(position));
            }
        });

        Txt_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, Director_Employee_Payment.class);
                intent.putExtra("id", Employee_Id_List.get(position));
                intent.putExtra("name", Employee_Name_List.get(position));
                intent.putExtra("design", Employee_Designation_List.get(position));
                intent.putExtra("STATUS", "Employee");
                activity.startActivity(intent);
                Log.i("##", "#EMPID# " + Employee_Id_List.get(position));
            }
        });

        // The expenses screen gets only id and name, without design or STATUS.
        Txt_expenses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, Director_Employee_Expences.class);
                intent.putExtra("id", Employee_Id_List.get(position));
                intent.putExtra("name", Employee_Name_List.get(position));
                activity.startActivity(intent);
            }
        });

        // The dealer list screen gets id, name and design but no STATUS.
        Txt_dealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, Director_Employeewise_Customerlist.class);
                intent.putExtra("id", Employee_Id_List.get(position));
                intent.putExtra("name", Employee_Name_List.get(position));
                intent.putExtra("design", Employee_Designation_List.get(position));
                activity.startActivity(intent);
                Log.i("##", "#EMPID #" + Employee_Id_List.get(position));
            }
        });

        // makeJsonGETCustomer takes no argument and reads EmpID, so the field must be set first,
        // as it is here.
        Txt_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EmpID = Employee_Id_List.get(position);
                makeJsonGETCustomer();
            }
        });

        // This listener is on the view with id txt_call, held in Txt_Location, and opens Location
        // with only the employee id as an extra.
        Txt_Location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               Intent intent =new Intent(activity,Location.class);
               intent.putExtra("id",Employee_Id_List.get(position));
               activity.startActivity(intent);
            }
        });

        return vi;
    }

    // Fetches the selected employee's profile; the result is shown in a dialog
    private void makeJsonGETCustomer() {
        // A new progress dialog is created for each request; because it cannot be cancelled, it
        // closes only when one of the two response listeners dismisses it.
        pDialog = new ProgressDialog(activity);
        // Showing progress dialog before making http request
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // The only request parameter is et_id, the id of the clicked row, taken from EmpID.
        Map<String, String> params = new HashMap<String, String>();
        params.put("et_id",EmpID);
        // The request goes on the shared queue from AppController; CustomRequest is given POST,
        // the endpoint, the parameter map and both listeners, and Volley delivers the result to
        // one of them on the main thread.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest request = new CustomRequest(
                Request.Method.POST, "https://fieldsales.example/new_web_services/director/employee_details.php?",
                params, createRequestSuccessListenerCustomer(),
                createRequestErrorListenerCustomer());
        requestQueue.add(request);
    }

    /**
     * On failure the progress dialog is closed if still visible and the error is logged; the user
     * sees no message and no popup opens.
     */
    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // isShowing keeps this from dismissing a dialog that is already closed.
                if (pDialog.isShowing())
                    pDialog.dismiss();

                Log.i("##", "##" + error.toString());
            }
        };
    }

    /**
     * On success the progress dialog is dismissed first, then the body is parsed, and the popup is
     * built only if parsing finishes without an exception.
     */
    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                if (pDialog.isShowing())
                    pDialog.dismiss();

                try {
                    // A missing "data" key, or a missing key in any element, makes getJSONArray or
                    // getString throw JSONException; the catch below turns that into a toast and
                    // an early return, so no popup appears.
                    JSONArray jsonArray = response.getJSONArray("data");

                    // Every element writes to the same fields, so with several elements the popup
                    // shows the last one; with an empty array the loop does not run and the fields
                    // keep the previous fetch's values, or null if there was none.
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        et_name1 = jsonObject.getString("et_name");
                        et_add1 = jsonObject.getString("et_add");
                        et_email1 = jsonObject.getString("et_email");
                        et_contact1 = jsonObject.getString("et_contact");
                        et_location1 = jsonObject.getString("et_location");
                        et_join_date1 = jsonObject.getString("et_join_date");
                        et_birth_date1 = jsonObject.getString("et_birth_date");
                        et_status1 = jsonObject.getString("et_status");
                        et_desig1 = jsonObject.getString("et_desig");
                        user1 = jsonObject.getString("user");
                        pass1 = jsonObject.getString("pass");
                        et_par_add1 = jsonObject.getString("et_par_add");
                        et_nation1 = jsonObject.getString("et_nation");
                        et_relig1 = jsonObject.getString("et_relig");
                        et_caste1 = jsonObject.getString("et_caste");
                        et_category1 = jsonObject.getString("et_category");
                        et_gender1 = jsonObject.getString("et_gender");
                        et_bg1 = jsonObject.getString("et_bg");
                        // getString turns non-string JSON values into text, so a numeric height of
                        // 170 is stored as "170".
                        et_height1 = jsonObject.getString("et_height");
                        et_weight1 = jsonObject.getString("et_weight");
                        et_pan_no1 = jsonObject.getString("et_pan_no");
                        et_mat_st1 = jsonObject.getString("et_mat_st");
                        et_pass_no1 = jsonObject.getString("et_pass_no");
                        et_hobbies1 = jsonObject.getString("et_hobbies");
                        et_iden1 = jsonObject.getString("et_iden");
                        et_tw1 = jsonObject.getString("et_tw");
                        et_fw1 = jsonObject.getString("et_fw");
                        et_ctw1 = jsonObject.getString("et_ctw");
                        et_cfw1 = jsonObject.getString("et_cfw");
                        et_dr_lice_no1 = jsonObject.getString("et_dr_lice_no");
                        et_near_rail_stat1 = jsonObject.getString("et_near_rail_stat");
                        et_near_airport1 = jsonObject.getString("et_near_airport");
                        et_near_police1 = jsonObject.getString("et_near_police");
                        et_home_detail1 = jsonObject.getString("et_home_detail");
                        et_home_lone1 = jsonObject.getString("et_home_lone");
                        et_major_dise = jsonObject.getString("et_major_dise");
                        et_aller1 = jsonObject.getString("et_aller");
                        et_lang = jsonObject.getString("et_lan_known");
                        et_agri_land1 = jsonObject.getString("et_agri_land");
                        et_agri_land_area1 = jsonObject.getString("et_agri_land_area");
                        et_non_irr1 = jsonObject.getString("et_non_irr");
                        et_non_irr_area1 = jsonObject.getString("et_non_irr_area");
                        et_insurance1 = jsonObject.getString("et_insurance");
                        et_bank_name1 = jsonObject.getString("et_bank_name");
                        et_branch_name1 = jsonObject.getString("et_branch_name");
                        et_acc_no1 = jsonObject.getString("et_acc_no");
                        et_acc_type1 = jsonObject.getString("et_acc_type");
                        et_micr_code1 = jsonObject.getString("et_micr_code");
                        et_qua1 = jsonObject.getString("et_qua");
                        et_pass_year1 = jsonObject.getString("et_pass_year");
                        et_school_name1 = jsonObject.getString("et_school_name");
                        et_univer1 = jsonObject.getString("et_univer");
                        et_per1 = jsonObject.getString("et_per");
                        et_gra1 = jsonObject.getString("et_gra");
                        et_fam1 = jsonObject.getString("et_fam");
                        et_nomi1 = jsonObject.getString("et_nomi");
                        et_joining_date1 = jsonObject.getString("et_joining_date");
                        et_designation1 = jsonObject.getString("et_designation");
                        et_emp_id1 = jsonObject.getString("et_emp_id");
                        et_dept1 = jsonObject.getString("et_dept");
                        et_head_quar1 = jsonObject.getString("et_head_quar");
                        et_name_imme1 = jsonObject.getString("et_name_imme");
                        et_pre_emp_detail1 = jsonObject.getString("et_pre_emp_detail");
                        // Reads the same key as et_major_dise above into et_Disease, which is the
                        // value the popup's disease view displays.
                        et_Disease = jsonObject.getString("et_major_dise");

                    }
                } catch (Exception e) {
                    // Catches any exception from parsing, logs it and shows a short toast; the
                    // return skips building the popup.
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(activity, "Unable to load profile", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A new popup is created for each response; FEATURE_NO_TITLE is requested before
                // setContentView because Android rejects window features requested after content
                // is set.
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.emp_profile);

                // Views are looked up on this dialog after setContentView; findViewById returns
                // null for any id not in R.layout.emp_profile.
                et_name = (TextView) dialog.findViewById(R.id.et_name);
                et_add = (TextView) dialog.findViewById(R.id.et_add);
                et_email = (TextView) dialog.findViewById(R.id.et_email);
                et_contact = (TextView) dialog.findViewById(R.id.et_contact);
                et_location = (TextView) dialog.findViewById(R.id.et_location);
                et_join_date = (TextView) dialog.findViewById(R.id.et_join_date);
                et_birth_date = (TextView) dialog.findViewById(R.id.et_birth_date);
                et_desig = (TextView) dialog.findViewById(R.id.et_desig);
                et_user = (TextView) dialog.findViewById(R.id.et_user);
                txtet_et_par_add = (TextView) dialog.findViewById(R.id.txtet_et_par_add);
                txtet_et_nation = (TextView) dialog.findViewById(R.id.txtet_et_nation);
                txtet_et_relig = (TextView) dialog.findViewById(R.id.txtet_et_relig);
                txtet_et_caste = (TextView) dialog.findViewById(R.id.txtet_et_caste);
                et_category = (TextView) dialog.findViewById(R.id.et_category);
                et_gender = (TextView) dialog.findViewById(R.id.et_gender);
                et_bg = (TextView) dialog.findViewById(R.id.et_bg);
                et_height = (TextView) dialog.findViewById(R.id.et_height);
                et_weight = (TextView) dialog.findViewById(R.id.et_weight);
                et_pan_no = (TextView) dialog.findViewById(R.id.et_pan_no);
                et_mat_st = (TextView) dialog.findViewById(R.id.et_mat_st);
                et_pass_no = (TextView) dialog.findViewById(R.id.et_pass_no);
                et_hobbies = (TextView) dialog.findViewById(R.id.et_hobbies);
                et_dr_lice_no = (TextView) dialog.findViewById(R.id.et_dr_lice_no);
                et_near_rail_stat = (TextView) dialog.findViewById(R.id.et_near_rail_stat);
                et_near_police = (TextView) dialog.findViewById(R.id.et_near_police);
                et_home_detail = (TextView) dialog.findViewById(R.id.et_home_detail);
                et_home_lone = (TextView) dialog.findViewById(R.id.et_home_lone);
                et_Lang = (TextView) dialog.findViewById(R.id.et_lang_knwn);
                et_agri_land = (TextView) dialog.findViewById(R.id.et_agri_land);
                et_agri_land_area = (TextView) dialog.findViewById(R.id.et_agri_land_area);
                et_non_irr = (TextView) dialog.findViewById(R.id.et_non_irr);
                et_non_irr_area = (TextView) dialog.findViewById(R.id.et_non_irr_area);
                et_insurance = (TextView) dialog.findViewById(R.id.et_insurance);
                et_bank_name = (TextView) dialog.findViewById(R.id.et_bank_name);
                et_branch_name = (TextView) dialog.findViewById(R.id.et_branch_name);
                et_acc_no = (TextView) dialog.findViewById(R.id.et_acc_no);
                et_acc_type = (TextView) dialog.findViewById(R.id.et_acc_type);
                et_micr_code = (TextView) dialog.findViewById(R.id.et_micr_code);
                et_qua = (TextView) dialog.findViewById(R.id.et_qua);
                et_pass_year = (TextView) dialog.findViewById(R.id.et_pass_year);
                et_school_name = (TextView) dialog.findViewById(R.id.et_school_name);
                et_univer = (TextView) dialog.findViewById(R.id.et_univer);
                et_per = (TextView) dialog.findViewById(R.id.et_per);
                et_gra = (TextView) dialog.findViewById(R.id.et_gra);
                et_fam = (TextView) dialog.findViewById(R.id.et_fam);
                et_nomi = (TextView) dialog.findViewById(R.id.et_nomi);
                et_joining_date = (TextView) dialog.findViewById(R.id.et_joining_date);
                et_dept = (TextView) dialog.findViewById(R.id.et_dept);
                et_head_quar = (TextView) dialog.findViewById(R.id.et_head_quar);
                et_name_imme = (TextView) dialog.findViewById(R.id.et_name_imme);
                et_pre_emp_detail = (TextView) dialog.findViewById(R.id.et_pre_emp_detail);

                // The disease view has the id et_major_disease and shows et_Disease.
                et_disease = (TextView) dialog.findViewById(R.id.et_major_disease);

                // Each view receives its matching string field in the same order as the lookups
                // above; the language view reads et_lang, which came from the et_lan_known key.
                et_name.setText(et_name1);
                et_add.setText(et_add1);
                et_email.setText(et_email1);
                et_contact.setText(et_contact1);
                et_location.setText(et_location1);
                et_join_date.setText(et_join_date1);
                et_birth_date.setText(et_birth_date1);
                et_desig.setText(et_desig1);
                et_user.setText(user1);
                txtet_et_par_add.setText(et_par_add1);
                txtet_et_nation.setText(et_nation1);
                txtet_et_relig.setText(et_relig1);
                txtet_et_caste.setText(et_caste1);
                et_category.setText(et_category1);
                et_gender.setText(et_gender1);
                et_bg.setText(et_bg1);
                et_height.setText(et_height1);
                et_weight.setText(et_weight1);
                et_pan_no.setText(et_pan_no1);
                et_mat_st.setText(et_mat_st1);
                et_pass_no.setText(et_pass_no1);
                et_hobbies.setText(et_hobbies1);
                et_dr_lice_no.setText(et_dr_lice_no1);
                et_near_rail_stat.setText(et_near_rail_stat1);
                et_near_police.setText(et_near_police1);
                et_home_detail.setText(et_home_detail1);
                et_home_lone.setText(et_home_lone1);
                et_Lang.setText(et_lang);

                et_agri_land.setText(et_agri_land1);
                et_agri_land_area.setText(et_agri_land_area1);
                et_non_irr.setText(et_non_irr1);
                et_non_irr_area.setText(et_non_irr_area1);
                et_insurance.setText(et_insurance1);
                et_bank_name.setText(et_bank_name1);
                et_branch_name.setText(et_branch_name1);
                et_acc_no.setText(et_acc_no1);
                et_acc_type.setText(et_acc_type1);
                et_micr_code.setText(et_micr_code1);
                et_qua.setText(et_qua1);
                et_pass_year.setText(et_pass_year1);
                et_school_name.setText(et_school_name1);
                et_univer.setText(et_univer1);
                et_per.setText(et_per1);
                et_gra.setText(et_gra1);
                et_fam.setText(et_fam1);
                et_nomi.setText(et_nomi1);
                et_joining_date.setText(et_joining_date1);
                et_dept.setText(et_dept1);
                et_head_quar.setText(et_head_quar1);
                et_name_imme.setText(et_name_imme1);
                et_pre_emp_detail.setText(et_pre_emp_detail1);
                et_disease.setText(et_Disease);

                // The OK button listener is attached after show and only dismisses this popup,
                // which it holds as a final local.
                dialog.show();
                Button dialogOkBtn = (Button) dialog.findViewById(R.id.btn_ok);
                dialogOkBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        };
    }
}
