/*
 * Binds parallel per-employee lists to list rows. Each row shows the name with a designation
 * abbreviation, the order count, payment and expense totals with a Rs. suffix, the dealer count,
 * and follow-up, farmer, dealer and demonstration figures. The row count comes from
 * Employee_Name_List, and every other list read in getView is indexed by the same position, so
 * each must be at least that long. Tapping the call text opens the dialer with that row's contact.
 * Tapping the underlined Expenses text opens Director_Employee_Expences with the row's employee id
 * and name.
 */
package adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevo.flyct.agriInsta.Director_Employee_Expences;
import com.solnevo.flyct.agriInsta.R;

import java.util.ArrayList;

public class Director_Adaptor1 extends BaseAdapter {
    private Activity activity;
    /**
     * Parallel lists in which index i across all of them is one employee. getView reads that
     * position from each, so a shorter list throws IndexOutOfBoundsException for that row.
     */
    private ArrayList<String> Followup_Attends_List, Farmer_Visited_List, Dealer_Visited_List, Employee_Id_List, Employee_Address_List,
            Employee_Email_List, Employee_Contact_List, Employee_Location_List, Employee_Headquator_List, Employee_Name_List,Employee_Designation_List,
            Employee_order_List,Employee_payment_List,Employee_expences_List,Employee_dealer_List, Employee_Demonstration_List,Total_Followup_List;
    private LayoutInflater inflater = null;
    /**
     * View fields shared by all rows and overwritten on each getView, so after binding they refer
     * to the last row's views. The click listeners rely on locals captured per call instead of
     * these fields.
     */
    LinearLayout Linear_Payment ,Linear_Order ;
    TextView et_Values, et_Lang, et_Purpose,et_Major_dise,txt_call,et_disease;

     TextView Txt_expenses, Txt_call, tv_Call,
            Txt_order, Txt_payment, tv_orderno, tv_paymentno, tv_expno, tv_dealerno, Txt_dealer,
            Txt_Totalfollow,Txt_Demonstration1,
            Txt_Farmer1,Txt_Dealer1,Txt_Attended1,Txt_Totalfollow1;
    TextView et_acc_no, et_acc_type, et_add, et_agri_land, et_agri_land_area, et_bank_name, et_bg, et_birth_date,
            et_branch_name, et_category, et_contact, et_dept, et_desig, et_dr_lice_no, et_email, et_fam, et_gender,
            et_gra, et_head_quar, et_height, et_hobbies, et_home_detail, et_home_lone, et_insurance, et_join_date,
            et_joining_date, et_location, et_mat_st, et_micr_code, et_name, et_name_imme, et_near_police,
            et_near_rail_stat, et_nomi, et_non_irr, et_non_irr_area, et_pan_no, et_pass_no, et_pass_year, et_per,
            et_pre_emp_detail, et_qua, et_school_name, et_univer, et_user, et_weight,
            txtet_et_caste, txtet_et_nation, txtet_et_par_add, txtet_et_relig;
    String et_acc_no1, et_acc_type1, et_add1, et_agri_land1, et_agri_land_area1, et_aller1, et_bank_name1, et_bg1,
            et_birth_date1, et_branch_name1, et_caste1, et_category1, et_cfw1, et_contact1, et_ctw1, et_dept1,
            et_desig1, et_designation1, et_dr_lice_no1, et_email1, et_emp_id1, et_fam1, et_fw1, et_gender1, et_gra1,
            et_head_quar1, et_height1, et_hobbies1, et_home_detail1, et_home_lone1, et_iden1, et_insurance1,
            et_join_date1, et_joining_date1, et_location1, et_mat_st1, et_micr_code1, et_name1, et_name_imme1,
            et_nation1, et_near_airport1, et_near_police1, et_near_rail_stat1, et_nomi1, et_non_irr1,
            et_non_irr_area1, et_pan_no1, et_par_add1, et_pass_no1, et_pass_year1, et_per1, et_pre_emp_detail1,
            et_qua1, et_relig1, et_school_name1, et_status1, et_tw1, et_univer1, et_weight1;
     String user1,et_Disease ;
    String pass1;
    String et_major_dise,et_lang;
    String EmpID;
    private Typeface tf;
    TextView Txt_Empname;
    private ProgressDialog pDialog;

    /**
     * Parameter order differs from the field declaration order. All are ArrayList<String>, so
     * callers must follow this signature exactly, or values land in the wrong column without a
     * compile error.
     */
    public Director_Adaptor1(Activity activity, ArrayList<String> Employee_Id_List, ArrayList<String> Employee_Name_List,
                            ArrayList<String> Employee_Designation_List,
                            ArrayList<String> Employee_Address_List,
                            ArrayList<String> Employee_Email_List,
                            ArrayList<String> Employee_Contact_List,
                            ArrayList<String> Employee_Location_List,
                            ArrayList<String> Employee_Headquator_List,
                            ArrayList<String> Employee_order_List,
                            ArrayList<String> Employee_payment_List,
                            ArrayList<String> Employee_expences_List,
                            ArrayList<String> Employee_dealer_List,


                            ArrayList<String> Farmer_Visited_List,
                            ArrayList<String> Dealer_Visited_List,
                            ArrayList<String> Followup_Attends_List,
                            ArrayList<String> Employee_Demonstration_List,
                            ArrayList<String> Total_Followup_List

    ) {
        this.activity = activity;
        this.Followup_Attends_List = Followup_Attends_List;
        this.Farmer_Visited_List = Farmer_Visited_List;
        this.Dealer_Visited_List = Dealer_Visited_List;


        this.Employee_Id_List = Employee_Id_List;
        this.Employee_Address_List = Employee_Address_List;

        this.Employee_Email_List = Employee_Email_List;
        this.Employee_Contact_List = Employee_Contact_List;
        this.Employee_Location_List = Employee_Location_List;
        this.Employee_Headquator_List = Employee_Headquator_List;

        this.Employee_Name_List = Employee_Name_List;
        this.Employee_Designation_List = Employee_Designation_List;

        this.Employee_order_List = Employee_order_List;
        this.Employee_payment_List = Employee_payment_List;
        this.Employee_expences_List = Employee_expences_List;
        this.Employee_dealer_List = Employee_dealer_List;
        this.Employee_Demonstration_List = Employee_Demonstration_List;
        this.Total_Followup_List=Total_Followup_List;

        // The font is loaded from the app's assets once per adapter, not once per row.
        tf = Typeface.createFromAsset(this.activity.getAssets(),"Calibri.ttf");

        // Each adapter instance keeps its own inflater, taken from its activity.
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        // Only Employee_Name_List sets the row count; an empty list yields no rows.
        return Employee_Name_List.size();
    }

    @Override
    public Object getItem(int i) {
        return Employee_Name_List.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and the recycled view argument is ignored, so the
        // field lookups below always hit a new layout.
        View vi = inflater.inflate(R.layout.emp_dealer, null);
        // Each label is wrapped in an UnderlineSpan that covers index 0 to its full length, for
        // example 0 to 6 for "Dealer". The flag argument is passed as a raw int.
        SpannableString ss13=  new SpannableString("Dealer");
        ss13.setSpan(new UnderlineSpan(), 0, ss13.length(), 51);

        SpannableString ss5=  new SpannableString("Expenses");
        ss5.setSpan(new UnderlineSpan(), 0, ss5.length(), 51);

        SpannableString ss1=  new SpannableString("Payment");
        ss1.setSpan(new UnderlineSpan(), 0, ss1.length(), 51);

        SpannableString ss11=  new SpannableString("Order");
        ss11.setSpan(new UnderlineSpan(), 0, ss11.length(), 51);
        // Logs the row's employee id at info level on each bind.
        Log.i("#GETVIEW#", "#EMPID# " + Employee_Id_List.get(position));
        tv_Call = (TextView) vi.findViewById(R.id.tv_call);
        Txt_Empname = (TextView) vi.findViewById(R.id.Txt_Employeename);
        Txt_order = (TextView) vi.findViewById(R.id.txt_order);
        Txt_payment = (TextView) vi.findViewById(R.id.txt_payment);
        Txt_expenses = (TextView) vi.findViewById(R.id.txt_expenses);
        Txt_dealer = (TextView) vi.findViewById(R.id.txt_dealer);
        tv_orderno = (TextView) vi.findViewById(R.id.txt_orderno);
        tv_paymentno = (TextView) vi.findViewById(R.id.txt_paymentno);
        tv_expno = (TextView) vi.findViewById(R.id.txt_expno);
        tv_dealerno = (TextView) vi.findViewById(R.id.txt_dealerno);
        Linear_Payment=(LinearLayout) vi.findViewById(R.id.Linear_Payment);
        Linear_Order=(LinearLayout) vi.findViewById(R.id.Linear_Order);
        Txt_Demonstration1 = (TextView) vi.findViewById(R.id.Txt_Demonstration1);
        Txt_Farmer1 = (TextView) vi.findViewById(R.id.Txt_Farmer1);
        Txt_Dealer1 = (TextView) vi.findViewById(R.id.Txt_Dealer1);
        Txt_Attended1 = (TextView) vi.findViewById(R.id.Txt_Attended1);
       Txt_Totalfollow = (TextView) vi.findViewById(R.id.Txt_Totalfollow);
        Txt_Totalfollow1 = (TextView) vi.findViewById(R.id.Txt_Totalfollow1);
       // Counts are shown exactly as stored, without any number formatting.
       Txt_Totalfollow1.setText(Total_Followup_List.get(position));
        Txt_Farmer1.setText(Farmer_Visited_List.get(position));
        Txt_Dealer1.setText(Dealer_Visited_List.get(position));
        Txt_Attended1.setText(Followup_Attends_List.get(position));
        // The Expenses label gets the underlined text, marking it as the tappable entry wired
        // below.
        Txt_expenses.setText(ss5);
        tv_orderno.setText(Employee_order_List.get(position));
        // Payment and expense totals get a " Rs." suffix, so "1500" becomes "1500 Rs."; the order
        // and dealer counts stay bare.
        tv_paymentno.setText(Employee_payment_List.get(position) + " Rs.");
        tv_expno.setText(Employee_expences_List.get(position) + " Rs.");
        tv_dealerno.setText(Employee_dealer_List.get(position));
        Txt_Demonstration1.setText(Employee_Demonstration_List.get(position));

        // Maps exact, case-sensitive designation strings to an abbreviation appended to the name:
        // "Sales Officer" adds "(S.O.)" and "Area Sale Manager" adds "(A.M.)". Any other value,
        // including a different spelling or case, shows the name alone. A null designation throws
        // NullPointerException at equals.
        if (Employee_Designation_List.get(position).equals("Sales Officer")) {
            Txt_Empname.setText(Employee_Name_List.get(position) + "(S.O.)");

        }
        else if (Employee_Designation_List.get(position).equals("Area Sale Manager")) {
            Txt_Empname.setText(Employee_Name_List.get(position) + "(A.M.)");

        } else if (Employee_Designation_List.get(position).equals("Sales Representative")) {
            Txt_Empname.setText(Employee_Name_List.get(position) + "(S.R.)");

        } else if (Employee_Designation_List.get(position).equals("Field Assistant")) {
            Txt_Empname.setText(Employee_Name_List.get(position) + "(F.A.)");

        } else if (Employee_Designation_List.get(position).equals("Godown Keeper")) {
            Txt_Empname.setText(Employee_Name_List.get(position) + "(G.K.)");

        } else {
            Txt_Empname.setText(Employee_Name_List.get(position));

        }

        // Kept as a final local so the dial listener holds this row's number even after the shared
        // fields move on to other rows.
        final String Number = Employee_Contact_List.get(position).toString();
        // System.out.print adds no newline, so successive numbers run together in the output.
        System.out.print("##Number: " + Number);

        tv_Call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Uri number = Uri.parse("tel:" + Number);
                System.out.print("###Number: " + Number);
                Intent dial = new Intent(Intent.ACTION_DIAL, number);
                activity.startActivity(dial);
            }
        });

        // Opens the expense screen for this row, passing its employee id and name as "id" and
        // "name". This activity is not finished, so Back returns to the list.
        Txt_expenses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent new_intent = new Intent(activity, Director_Employee_Expences.class);
                new_intent.putExtra("id", Employee_Id_List.get(position));
                new_intent.putExtra("name", Employee_Name_List.get(position));
                activity.startActivity(new_intent);
            }

        });


        return vi;
    }
}
