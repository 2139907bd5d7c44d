/*
 * Records dealer payments by cash, cheque or NEFT/RTGS transfer, either posting them to a web
 * service or saving them locally through insertCash. onCreate binds three tabbed form sections and
 * fills the employee, dealer and bank pickers from the local database or from network calls. It
 * also gives each submit button a chain of empty-field checks. When the chain passes, a
 * confirmation dialog opens, and its close button either sends a Volley POST or stores the row and
 * clears the form. Listeners, requests and replies share state through fields such as strEmployee,
 * the dealer ids and the single pDialog.
 */
package com.solnevo.flyct.agriInsta;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;

import database.Cash;
import database.CompanyBank;
import database.Customer;
import database.Delar_Bank;
import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import network.NetworkUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form fields are copied into the String fields below only when a submit button is pressed. The
 * request builders and the offline savers then read those String fields, so a submit handler must
 * always run before a confirmation dialog, a request or an insert uses them.
 */
public class Activity_payment_part extends AppCompatActivity {


    ImageView Img_Logo;
    Button btn_submit_cash_pay, btn_submit_cash_pay1, btn_submit_cheque_pay, btn_submit_cheque_pay1;
    Button btn_submit_netbanking_pay, btn_submit_netbanking_pay1;
    String id;
    /**
     * Holds the last pending_amount text received from total_paid_payment.php. It starts empty and
     * keeps its previous value when a reply lacks that key or fails.
     */
    String cust_point = "";

    String str_customername_cash, str_amount_cash, str_receptno, Str_cdate, str_thirdparty_cash,Str_ddate;
    String str_custno_cheeque, str_amount_cheque, str_chequeno, str_cheque_on_date, str_accountnumber,Str_Depositelocation,str_CompanyBankName,str_thirdparty_check;
    String str_bankname, str_branchname;
    String str_custno_netbanking, str__type_netbanking, str_amount_netbanking, str_thirdparty_netbanking;
    String Str_Companyname;
    String Str_Neftdate,Str_Nftrtgsno;

    EditText editTextcustomername_cash, editTextamount_cash, edit_paymentreceptno, edt_cdate;
    EditText editTextcustno_cheeque,edt_third_partycheck,editTextamount_cheque;
    EditText editTextbankname, editTextbranchname, editText_accountnumber,editText_cheque_on_date,ed_chequeNo,edt_ddate,editText_CompanyBankName,editdepositelocation;
    EditText editTextcustno_netbanking,edt_third_partybanking,editTexttype_netbanking, editTextamount_netbanking, edtCompanyname, edtNft_rtgsno;
    EditText edt_third_partycash;
    EditText ed_neftdate,Edt_Cash_CompanyBankName;
    EditText edtEmpcash, edtEmpcheque, edtEmpnet;
    EditText Edt_Deposite_Date,Edt_Deposite_Location ;

    /**
     * Each dealer picker writes its chosen id to cash. The net-banking picker also writes it to
     * netbanking, which becomes cust_id of net-banking requests and the first insertCash argument
     * of offline net-banking rows.
     */
    String cash,cheque,netbanking;
    /**
     * emp_id, cb_name and etid are taken from the last row returned by retrieveAllUser in
     * onCreate, and stay null if that table is empty. strEmployee is the employee every payment is
     * recorded for. One value serves all three sections.
     */
    String emp_id, cb_name, etid,strEmployee;

    ProgressDialog progressDialog;
    String strcomplaint = "", strfeedback = "";
    LinearLayout cash_tab, cheque_tab, netbanking_tab;
    /**
     * Created here. The connectivity tests in this class all go through the static NetworkUtil
     * helper instead.
     */
    NetworkUtils networkUtils ;
    RelativeLayout r_cash, r_cheque, r_netbanking;
    TextView txt_aviliblepoint;
    TextView c1,c2;
    /**
     * Parallel lists. The employee picker shows emp_namelist and takes the id at the same index
     * from emp_idlist, so the two must grow together. makeJsonGETEmployee appends to both without
     * clearing them.
     */
    ArrayList<String> emp_idlist = new ArrayList<String>();
    ArrayList<String> emp_namelist = new ArrayList<String>();

    /**
     * Dealer ids and names, kept parallel and indexed by the picker's which argument.
     * makeJsonGETCustomer and the offline branch of onCreate both rebuild them from the local
     * customer table.
     */
    ArrayList<String> cust_idlist = new ArrayList<String>();
    ArrayList<String> cust_namelist = new ArrayList<String>();
    /**
     * Dealer bank ids and names. They are refilled from the local table each time the cheque tab
     * is tapped, or appended to by the bank_list.php reply of makeJsonGETBANK.
     */
    ArrayList<String> bank_idlist = new ArrayList<String>();
    ArrayList<String> bank_namelist = new ArrayList<String>();
    /**
     * Company bank ids and names. Offline they are filled from the local table, online from
     * comp_bank_list.php. Every company-bank picker builds its adapter on cbank_namelist at click
     * time, so it shows whatever the list holds at that moment.
     */
    ArrayList<String> cbank_idlist = new ArrayList<String>();
    /**
     * Fixed choices for the three company-name pickers, added once in onCreate. The chosen text is
     * sent as comp_name and stored as the twentieth insertCash argument.
     */
    ArrayList<String> Company_Name_List = new ArrayList<String>();
    ArrayList<String> cbank_namelist = new ArrayList<String>();

    /**
     * Selectedcustid is only assigned for customers, from etid, in onCreate.
     */
    String Selectedcustid = "", Designation;
    SQLiteAdapter dbhandle;
    /**
     * Usertype is read once from the local database. The value "customer" hides the dealer
     * pickers, lets the cheque checks skip the dealer, and hides the cash tab. The three dealer-id
     * fields are what each section sends as cust_id.
     */
    String Usertype,Cheque_Dealer_Id,Cash_Dealer_Id,Net_Banking_Dealer_Id;
    SQLiteAdapter dbhelper;
    private Spinner cheque_Company,cash_Company,net_Company;
    String Cheque_Company,Cash_Company,Net_Company;
    EditText Edt_Netbanking_Companyname,Edt_Cash_Companyname,Edt_Cheque_Companyname;
    /**
     * Cash_Company_Bankname receives the company-bank id picked in the cash section. Cash_bank,
     * Cash_dlocation and Cash_ddate receive the cash field texts when either cash submit button is
     * pressed.
     */
    String Cash_Company_Bankname,Selectedcustid1,Cash_dlocation,Cash_bank,Cash_ddate;
    static final int DATE_PICKER_ID = 1111;
    static final int DATE_PICKER_ID1 = 2222;
    static final int DATE_PICKER_ID2 = 3333;
    /**
     * year, month and day are shared by all five date pickers. Each onDateSet writes them and then
     * formats its text from them, so they always hold the last date picked in any field.
     */
    private int year;
    private int month;
    private int day;
    int width, height;
    /**
     * Today's date. It is read again on every date-field click and passed to DatePickerDialog as
     * the starting selection, so a picker never opens on an earlier pick.
     */
    private int mYear, mMonth, mDay;
    /**
     * One progress-dialog reference shared by every request that shows a dialog. A new request
     * replaces the reference, so a reply dismisses whichever dialog the field holds when the reply
     * arrives, which need not be the one its own request opened.
     */
    private ProgressDialog pDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below. Until it is set, every lookup
        // returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymntpart);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        // Shows the Up arrow. onOptionsItemSelected handles it by finishing this activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // dbhandle serves the company-bank, dealer-bank, customer and payment tables. The separate
        // dbhelper below reads the user row and the user type.
        dbhandle = new SQLiteAdapter(getApplicationContext());
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the home screen on top of this one. This activity is not finished, so
                // Back returns to it with the form intact.
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });

        {
            // Seeds the shared date fields with today's date. Each date picker overwrites them
            // when a date is chosen.
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        }
        edtEmpcash = (EditText) findViewById(R.id.editemployee);
        edtEmpcheque = (EditText) findViewById(R.id.editemp1);
        edtEmpnet = (EditText) findViewById(R.id.editemp2);

        // Designation comes from the private preference file under key DESIG, and is an empty
        // string when the key is absent.
        SharedPreferences preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        Designation = preferences.getString("DESIG", "");

        c1 = (TextView) findViewById(R.id.c1);
        c2 = (TextView) findViewById(R.id.c2);
        dbhelper = new SQLiteAdapter(getApplicationContext());
        // The database is opened for reading once. The user rows and getUSerTYPE below are both
        // read before close, over that one open connection.
        dbhelper.openToRead();
        ArrayList<User> city = dbhelper.retrieveAllUser();
        // Each pass overwrites the three fields, so only the last user row counts. With two rows
        // stored, the second row's id, name and landline are the ones kept.
        for (int i = 0; i < city.size(); i++) {
            emp_id = city.get(i).getCust_id();
            cb_name = city.get(i).getCust_name();
            etid = city.get(i).getCust_landline();
        }
        // Payments are recorded for the user until an employee is picked in one of the sections.
        strEmployee = emp_id;
        // Read before dbhelper.close so it uses the same open connection as the user rows.
        Usertype = dbhelper.getUSerTYPE();
        dbhelper.close();
        networkUtils = new NetworkUtils();
        // The two company names offered by all three company-name pickers.
        Company_Name_List.add("FIRST SAMPLE COMPANY");
        Company_Name_List.add("SECOND SAMPLE COMPANY");
        // Connectivity is judged by comparing the helper's returned text with "Not connected to
        // Internet". Any other text counts as online. The same comparison recurs in the tab
        // handlers and in the online submit buttons.
        String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
        if (status.equals("Not connected to Internet")) {
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();

            dbhandle.openToRead();
            // The lists are cleared first, so the offline load replaces rather than extends them.
            // Ids and names are added in the same pass, which keeps index i aligned between the
            // two lists.
            cbank_idlist.clear();
            cbank_namelist.clear();
            ArrayList<CompanyBank> city1 = dbhandle.retrieveAllCompanyBank();
            System.out.println("####size" + city1.size());
            for (int i = 0; i < city1.size(); i++) {
                String custid = city1.get(i).getbank_id();
                String customername = city1.get(i).getbank_name();
                cbank_idlist.add(custid);
                cbank_namelist.add(customername);
            }
            dbhandle.close();

        } else {
            // Online, the company banks come from the server instead. The lists are empty until
            // the reply is parsed.
            makeJsonGETCBANK();

        }
        cash_Company = (Spinner) findViewById(R.id.spin_cash_comp_name);
        cheque_Company = (Spinner) findViewById(R.id.spin_cheque_comp_name);
        net_Company = (Spinner) findViewById(R.id.spin_netbank_comp_name);
        // The spinners stay hidden. Company names are chosen through the read-only text fields and
        // the dialogs attached to them below.
        cash_Company.setVisibility(View.GONE);
        cheque_Company.setVisibility(View.GONE);
        net_Company.setVisibility(View.GONE);
        Edt_Netbanking_Companyname = (EditText)findViewById(R.id.Edt_Netbanking_Companyname);

        Edt_Cash_Companyname = (EditText)findViewById(R.id.Edt_Cash_Companyname);
        Edt_Cheque_Companyname = (EditText)findViewById(R.id.Edt_Cheque_Companyname);
        // TYPE_NULL stops the soft keyboard from editing these fields. Their text changes only
        // through the pickers, the form resets after saving, and the success listeners.
        Edt_Netbanking_Companyname.setInputType(InputType.TYPE_NULL);

        Edt_Cash_Companyname.setInputType(InputType.TYPE_NULL);
        Edt_Cheque_Companyname.setInputType(InputType.TYPE_NULL);


        txt_aviliblepoint = (TextView) findViewById(R.id.text);
        ed_chequeNo = (EditText) findViewById(R.id.ed_chequeno);

        Edt_Deposite_Date= (EditText) findViewById(R.id.Edt_Deposite_Date);
        Edt_Deposite_Location= (EditText) findViewById(R.id.Edt_Deposite_Location);

        Edt_Cash_CompanyBankName =(EditText) findViewById(R.id.Edt_Cash_CompanyBankName);
        editText_CompanyBankName= (EditText) findViewById(R.id.editText_CompanyBankName);
        edt_third_partycash= (EditText) findViewById(R.id.et_thirdparty_cash);
        editText_cheque_on_date = (EditText) findViewById(R.id.editText_cheque_on_date);
        edt_ddate = (EditText) findViewById(R.id.editText_Ddate);
         edt_cdate = (EditText) findViewById(R.id.editText_cdate);
        ed_neftdate = (EditText) findViewById(R.id.editText_net_rtgs_date);
        editdepositelocation= (EditText) findViewById(R.id.editdepositelocation);

        // The cheque, deposit, receipt and NEFT/RTGS date fields become keyboard-free, so their
        // text comes from the date pickers.
        editText_cheque_on_date.setInputType(InputType.TYPE_NULL);
       edt_cdate.setInputType(InputType.TYPE_NULL);
       edt_ddate.setInputType(InputType.TYPE_NULL);
        ed_neftdate.setInputType(InputType.TYPE_NULL);


        // employee dailog box  cash

        edtEmpcash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edtEmpcash.getWindowToken(), 0);
                // The adapter wraps emp_namelist itself, so the dialog shows whatever
                // makeJsonGETEmployee has added by the time of the click. makeJsonGETEmployee is
                // only called for non-customers who are online, so in other cases the list is
                // empty.
                final ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, emp_namelist);
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(Activity_payment_part.this);
                builderSingle.setTitle("Select Employee");
                builderSingle.setAdapter(adp, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        edtEmpcash.setText(emp_namelist.get(which));
                        // The id is taken from the same index as the shown name. strEmployee is
                        // one shared field, so choosing an employee here also changes the employee
                        // used by cheque and net-banking submissions.
                        strEmployee = emp_idlist.get(which);
                        dialog.dismiss();
                        // Rebuilds the dealer lists from the local customer table. The chosen
                        // employee is not passed in, so the same rows come back.
                        makeJsonGETCustomer();

                    }
                });
                AlertDialog alertDialog = builderSingle.create();
                alertDialog.show();
            }
        });

        //Employee details cheque

        edtEmpcheque.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edtEmpcheque.getWindowToken(), 0);


                final ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, emp_namelist);
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(Activity_payment_part.this);
                builderSingle.setTitle("Select Employee");
                builderSingle.setAdapter(adp, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Same selection as in the cash section. The name appears only here, but
                        // strEmployee and the rebuilt dealer lists affect all three sections.
                        edtEmpcheque.setText(emp_namelist.get(which));
                        strEmployee = emp_idlist.get(which);
                        dialog.dismiss();
                        makeJsonGETCustomer();
                    }
                });
                AlertDialog alertDialog = builderSingle.create();
                alertDialog.show();
            }
        });


        //employee details in net banking

        edtEmpnet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edtEmpnet.getWindowToken(), 0);

                // The net-banking copy of the employee picker. It shares emp_namelist and
                // strEmployee with the cash and cheque copies.
                final ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, emp_namelist);
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(Activity_payment_part.this);
                builderSingle.setTitle("Select Employee");
                builderSingle.setAdapter(adp, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        edtEmpnet.setText(emp_namelist.get(which));
                        strEmployee = emp_idlist.get(which);
                        dialog.dismiss();
                        makeJsonGETCustomer();
                    }
                });
                AlertDialog alertDialog = builderSingle.create();
                alertDialog.show();
            }
        });



        // Company bank dialog box

      editText_CompanyBankName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only a gain of focus opens the picker. Losing focus does nothing.
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden using the window token of edtCompanyname, the
                    // net-banking company-bank field, not this field.
                    imm.hideSoftInputFromWindow(edtCompanyname.getWindowToken(), 0);

                    final ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, cbank_namelist);
                    AlertDialog.Builder builderSingle = new AlertDialog.Builder(Activity_payment_part.this);
                    builderSingle.setTitle("Select Comp Bank");
                    builderSingle.setAdapter(adp, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the name is kept for the cheque section. The matching
                            // cbank_idlist entry is not recorded, and the name is what goes out as
                            // comp_bank_name.
                            editText_CompanyBankName.setText(cbank_namelist.get(which));
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alertDialog = builderSingle.create();
                    alertDialog.show();

                }


            }
        });

        editText_CompanyBankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The click path opens the same company-bank dialog as the focus path above,
                // reading cbank_namelist at the moment of the click.
                final ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, cbank_namelist);
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(Activity_payment_part.this);
                builderSingle.setTitle("Select Comp Bank");
                builderSingle.setAdapter(adp, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editText_CompanyBankName.setText(cbank_namelist.get(which));
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = builderSingle.create();
                alertDialog.show();
            }
        });


        Edt_Cash_CompanyBankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, cbank_namelist);
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(Activity_payment_part.this);
                builderSingle.setTitle("Select Comp Bank");
                builderSingle.setAdapter(adp, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      Edt_Cash_CompanyBankName.setText(cbank_namelist.get(which));
                       // The id at the same index is kept in Cash_Company_Bankname. The cash
                       // request and the offline row take the field's name text through Cash_bank
                       // instead.
                       Cash_Company_Bankname = cbank_idlist.get(which);
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = builderSingle.create();
                alertDialog.show();
            }
        });



        Edt_Netbanking_Companyname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, Company_Name_List);
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(Activity_payment_part.this);
                builderSingle.setTitle("Select Company Name");
                builderSingle.setAdapter(adp, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen fixed string becomes Net_Company on submit. It is sent as
                        // comp_name and stored twentieth in the offline row.
                        Edt_Netbanking_Companyname.setText(Company_Name_List.get(which));

                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = builderSingle.create();
                alertDialog.show();
            }
        });
        Edt_Cash_Companyname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, Company_Name_List);
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(Activity_payment_part.this);
                builderSingle.setTitle("Select Company Name");
                builderSingle.setAdapter(adp, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Edt_Cash_Companyname.setText(Company_Name_List.get(which));

                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = builderSingle.create();
                alertDialog.show();
            }
        });
        Edt_Cheque_Companyname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, Company_Name_List);
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(Activity_payment_part.this);
                builderSingle.setTitle("Select Company Name");
                builderSingle.setAdapter(adp, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Edt_Cheque_Companyname.setText(Company_Name_List.get(which));

                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = builderSingle.create();
                alertDialog.show();
            }
        });

        // Date Picker
        editText_cheque_on_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mYear, mMonth and mDay are set to today, so the dialog opens on today's date
                // rather than on the last date picked. The chosen cheque date is stored twice in
                // the offline row, as the fourth and thirteenth insertCash arguments.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(Activity_payment_part.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                Activity_payment_part.this.year = year;
                                Activity_payment_part.this.month = monthOfYear;
                                Activity_payment_part.this.day = dayOfMonth;
                                // DatePicker months are zero-based, hence month + 1. The day and
                                // the month are zero-padded: monthOfYear 2 with dayOfMonth 5 gives
                                // "<year>-03-05", and monthOfYear 10 with dayOfMonth 15 gives
                                // "<year>-11-15". The test reads the day field assigned just
                                // above.
                                if (day > 9) {
                                    editText_cheque_on_date.setText(new StringBuilder()
                                            .append(Activity_payment_part.this.year).append("-").append(Activity_payment_part.this.month < 9 ? "0" : "").append(Activity_payment_part.this.month + 1).append("-")
                                            .append(Activity_payment_part.this.day));
                                } else {
                                    editText_cheque_on_date.setText(new StringBuilder()
                                            .append(Activity_payment_part.this.year).append("-").append(Activity_payment_part.this.month < 9 ? "0" : "").append(Activity_payment_part.this.month + 1).append("-")
                                            .append("0" + Activity_payment_part.this.day));
                                }


                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // Cheque deposit date. Its text is read into Str_ddate and goes out under both ddate and
        // deposit_date in the cheque request.
        edt_ddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                // Same text format as the cheque-date picker: year, month + 1, with the month and
                // the day zero-padded.
                DatePickerDialog datePickerDialog = new DatePickerDialog(Activity_payment_part.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                Activity_payment_part.this.year = year;
                                Activity_payment_part.this.month = monthOfYear;
                                Activity_payment_part.this.day = dayOfMonth;
                                if (day > 9) {
                                    edt_ddate.setText(new StringBuilder()
                                            .append(Activity_payment_part.this.year).append("-").append(Activity_payment_part.this.month < 9 ? "0" : "").append(Activity_payment_part.this.month + 1).append("-")
                                            .append(Activity_payment_part.this.day));
                                } else {
                                    edt_ddate.setText(new StringBuilder()
                                            .append(Activity_payment_part.this.year).append("-").append(Activity_payment_part.this.month < 9 ? "0" : "").append(Activity_payment_part.this.month + 1).append("-")
                                            .append("0" + Activity_payment_part.this.day));
                                }


                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

        // Cash deposit date. Both cash submit buttons read it into Cash_ddate, and it is sent as
        // deposit_date and stored as the last insertCash argument.
        Edt_Deposite_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                // Same text format as the cheque-date picker: year, month + 1, with the month and
                // the day zero-padded.
                DatePickerDialog datePickerDialog = new DatePickerDialog(Activity_payment_part.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                Activity_payment_part.this.year = year;
                                Activity_payment_part.this.month = monthOfYear;
                                Activity_payment_part.this.day = dayOfMonth;
                                if (day > 9) {
                                    Edt_Deposite_Date.setText(new StringBuilder()
                                            .append(Activity_payment_part.this.year).append("-").append(Activity_payment_part.this.month < 9 ? "0" : "").append(Activity_payment_part.this.month + 1).append("-")
                                            .append(Activity_payment_part.this.day));
                                } else {
                                    Edt_Deposite_Date.setText(new StringBuilder()
                                            .append(Activity_payment_part.this.year).append("-").append(Activity_payment_part.this.month < 9 ? "0" : "").append(Activity_payment_part.this.month + 1).append("-")
                                            .append("0" + Activity_payment_part.this.day));
                                }


                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });
        // Cash receipt date. It is read into Str_cdate, sent as cdate, and stored fourth in the
        // offline cash row.
        edt_cdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                // Same text format as the cheque-date picker: year, month + 1, with the month and
                // the day zero-padded.
                DatePickerDialog datePickerDialog = new DatePickerDialog(Activity_payment_part.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                Activity_payment_part.this.year = year;
                                Activity_payment_part.this.month = monthOfYear;
                                Activity_payment_part.this.day = dayOfMonth;
                                if (day > 9) {
                                    edt_cdate.setText(new StringBuilder()
                                            .append(Activity_payment_part.this.year).append("-").append(Activity_payment_part.this.month < 9 ? "0" : "").append(Activity_payment_part.this.month + 1).append("-")
                                            .append(Activity_payment_part.this.day));
                                } else {
                                    edt_cdate.setText(new StringBuilder()
                                            .append(Activity_payment_part.this.year).append("-").append(Activity_payment_part.this.month < 9 ? "0" : "").append(Activity_payment_part.this.month + 1).append("-")
                                            .append("0" + Activity_payment_part.this.day));
                                }


                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        // NEFT or RTGS date. It is read into Str_Neftdate, sent as neftrtgsdate, and stored fourth
        // in the offline net-banking row.
        ed_neftdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                // Same text format as the cheque-date picker: year, month + 1, with the month and
                // the day zero-padded.
                DatePickerDialog datePickerDialog = new DatePickerDialog(Activity_payment_part.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                Activity_payment_part.this.year = year;
                                Activity_payment_part.this.month = monthOfYear;
                                Activity_payment_part.this.day = dayOfMonth;
                                if (day > 9) {
                                    ed_neftdate.setText(new StringBuilder()
                                            .append(Activity_payment_part.this.year).append("-").append(Activity_payment_part.this.month < 9 ? "0" : "").append(Activity_payment_part.this.month + 1).append("-")
                                            .append(Activity_payment_part.this.day));
                                } else {
                                    ed_neftdate.setText(new StringBuilder()
                                            .append(Activity_payment_part.this.year).append("-").append(Activity_payment_part.this.month < 9 ? "0" : "").append(Activity_payment_part.this.month + 1).append("-")
                                            .append("0" + Activity_payment_part.this.day));
                                }


                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });


        /***********************************************CASH******************************************************/

        /******************************************Dealer Details cash payment**************************************/

        editTextcustomername_cash = (EditText) findViewById(R.id.editTextcustomername_cash);
        // Unlike the cheque and net-banking dealer fields, this one is not made non-focusable, so
        // both a focus listener and a click listener are attached.
        editTextcustomername_cash.setEnabled(true);
        editTextcustomername_cash.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editTextcustomername_cash.getWindowToken(), 0);

                    final ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, cust_namelist);
                    AlertDialog.Builder builderSingle = new AlertDialog.Builder(Activity_payment_part.this);
                    builderSingle.setTitle("Select Dealer");
                    builderSingle.setAdapter(adp, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Picking a dealer stores its id in Cash_Dealer_Id, which is sent as
                            // cust_id. It also fetches that dealer's outstanding amount into the
                            // shared text view. The request is queued before the dialog is
                            // dismissed.
                            editTextcustomername_cash.setText(cust_namelist.get(which));
                            Cash_Dealer_Id = cust_idlist.get(which);
                            cash = cust_idlist.get(which);
                            System.out.println("#####idhs"+cash);
                            makeJsonGETPOINT(Cash_Dealer_Id);
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alertDialog = builderSingle.create();
                    alertDialog.show();

                }

            }
        });

        editTextcustomername_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, cust_namelist);
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(Activity_payment_part.this);
                builderSingle.setTitle("Select Dealer");
                builderSingle.setAdapter(adp, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same effect as the focus path: the name is shown, the id is kept in
                        // Cash_Dealer_Id, and the outstanding amount is requested.
                        editTextcustomername_cash.setText(cust_namelist.get(which));
                        Cash_Dealer_Id = cust_idlist.get(which);
                        cash = cust_idlist.get(which);
                        System.out.println("#####idhs"+cash);
                        makeJsonGETPOINT(Cash_Dealer_Id);
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = builderSingle.create();
                alertDialog.show();
            }
        });

        editTextamount_cash = (EditText) findViewById(R.id.editTextamount_cash);
        edit_paymentreceptno = (EditText) findViewById(R.id.editpaymentreceptno);

        /******************************************************cheque******************************************/
        editTextcustno_cheeque = (EditText) findViewById(R.id.editTextcustno_cheeque);
        edt_third_partycheck= (EditText) findViewById(R.id.et_thirdparty_check);
        editTextamount_cheque = (EditText) findViewById(R.id.editTextamount_cheque);
        editTextbankname = (EditText) findViewById(R.id.editTextbankname);
        editTextbranchname = (EditText) findViewById(R.id.editTextbranchname);
        editText_accountnumber = (EditText) findViewById(R.id.editText_accountnumber);
        editTextcustno_cheeque.setEnabled(true);
        editTextcustno_cheeque.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, cust_namelist);
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(Activity_payment_part.this);
                builderSingle.setTitle("Select Dealer");
                builderSingle.setAdapter(adp, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editTextcustno_cheeque.setText(cust_namelist.get(which));
                        // The cheque dealer picker writes the id to Cheque_Dealer_Id, which the
                        // cheque request and offline row carry as cust_id. It also writes the id
                        // to the shared cash field.
                        Cheque_Dealer_Id = cust_idlist.get(which);
                        System.out.println("#####custid123123=" + Cheque_Dealer_Id);
                        cash = cust_idlist.get(which);
                        System.out.println("#####idhs"+cheque);
                        // The outstanding amount for the chosen dealer appears in the same text
                        // view the cash section uses. Whichever reply arrives last sets its text.
                        makeJsonGETPOINT(Cheque_Dealer_Id);
                        dialog.dismiss();
                    }
                });

                AlertDialog alertDialog = builderSingle.create();
                alertDialog.show();
            }

        });
        // TYPE_NULL plus non-focusable means a tap reaches only the click listener, which opens
        // the dealer dialog.
        editTextcustno_cheeque.setInputType(InputType.TYPE_NULL);
        editTextcustno_cheeque.setFocusable(false);


        editTextbankname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editTextbankname.getWindowToken(), 0);

                    final ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, bank_namelist);
                    AlertDialog.Builder builderSingle = new AlertDialog.Builder(Activity_payment_part.this);
                    builderSingle.setTitle("Select Dealer Bank");
                    builderSingle.setAdapter(adp, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Only the bank name is kept. The id in bank_idlist at the same index
                            // is not read, and the submit path sends the name as bank_name.
                            editTextbankname.setText(bank_namelist.get(which));
                            // Picking a bank reruns the outstanding lookup for whatever
                            // Cheque_Dealer_Id holds at that moment: the dealer picked above or,
                            // for customers, emp_id.
                            makeJsonGETPOINT(Cheque_Dealer_Id);
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alertDialog = builderSingle.create();
                    alertDialog.show();

                }


            }
        });
        editTextbankname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, bank_namelist);
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(Activity_payment_part.this);
                builderSingle.setTitle("Select Dealer Bank");
                builderSingle.setAdapter(adp, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        editTextbankname.setText(bank_namelist.get(which));
                        makeJsonGETPOINT(Cheque_Dealer_Id);
                        dialog.dismiss();
                    }
                });

                AlertDialog alertDialog = builderSingle.create();
                alertDialog.show();

            }
        });
        /*********************************************************netbanking*****************************************/

        editTextcustno_netbanking = (EditText) findViewById(R.id.editTextcustno_netbanking);
        editTextamount_netbanking = (EditText) findViewById(R.id.editTextamount_netbanking);
        edt_third_partybanking= (EditText) findViewById(R.id.et_thirdparty_netbanking);
        edtCompanyname = (EditText) findViewById(R.id.editcompanyname);
        edtNft_rtgsno = (EditText) findViewById(R.id.editnftrtgsno);


        // Enabled but keyboard-free. Together with setFocusable(false) below, this leaves the
        // dealer dialog as the only way to fill the field.
        editTextcustno_netbanking.setEnabled(true);
        editTextcustno_netbanking.setInputType(InputType.TYPE_NULL);

        /*************Dealer Details********************************/

        editTextcustno_netbanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext,cust_namelist);
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(Activity_payment_part.this);
                builderSingle.setTitle("Select Dealer");
                builderSingle.setAdapter(adp, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editTextcustno_netbanking.setText(cust_namelist.get(which));
                        // No outstanding lookup is made here, unlike in the cash and cheque dealer
                        // pickers. netbanking becomes cust_id of the request and the first
                        // argument of the offline row.
                        cash = cust_idlist.get(which);
                        netbanking = cust_idlist.get(which);
                        System.out.println("###netcust_id:" + netbanking);
                        dialog.dismiss();
                    }
                });

                AlertDialog alertDialog = builderSingle.create();
                alertDialog.show();
            }

        });
        editTextcustno_netbanking.setFocusable(false);

        /********Payment Type***********/

        editTexttype_netbanking = (EditText) findViewById(R.id.editTexttype_netbanking);
        // Keyboard-free and non-focusable, so only the click listener below reacts to a tap.
        editTexttype_netbanking.setInputType(InputType.TYPE_NULL);
        editTexttype_netbanking.setFocusable(false);
        editTexttype_netbanking.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    final List<String> city_name_list = new ArrayList<String>();
                    city_name_list.add("NEFT");
                    city_name_list.add("RTGS");
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editTexttype_netbanking.getWindowToken(), 0);
                    final ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, city_name_list);
                    AlertDialog.Builder builderSingle = new AlertDialog.Builder(Activity_payment_part.this);
                    builderSingle.setTitle("Select Payment Type");
                    builderSingle.setAdapter(adp, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            editTexttype_netbanking.setText(city_name_list.get(which));

                            dialog.dismiss();
                        }

                    });

                    AlertDialog alertDialog = builderSingle.create();
                    alertDialog.show();
                }


            }
        });
        editTexttype_netbanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The two choices are rebuilt on each click. The chosen text, NEFT or RTGS, sets
                // the neft and rtgs flags of the request and the label stored offline.
                final List<String> city_name_list = new ArrayList<String>();
                city_name_list.add("NEFT");
                city_name_list.add("RTGS");

                final ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, city_name_list);
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(Activity_payment_part.this);
                builderSingle.setTitle("Select Payment type");
                builderSingle.setAdapter(adp, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editTexttype_netbanking.setText(city_name_list.get(which));

                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = builderSingle.create();
                alertDialog.show();
            }
        });



        // Company bank dialog box

        edtCompanyname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edtCompanyname.getWindowToken(), 0);

                    final ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, cbank_namelist);
                    AlertDialog.Builder builderSingle = new AlertDialog.Builder(Activity_payment_part.this);
                    builderSingle.setTitle("Select Comp Bank");
                    builderSingle.setAdapter(adp, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Company bank for net banking, chosen by name. The text becomes
                            // Str_Companyname, sent as comp_bank_name and stored twelfth in the
                            // offline row.
                            edtCompanyname.setText(cbank_namelist.get(which));
                            dialog.dismiss();
                        }
                    });

                    AlertDialog alertDialog = builderSingle.create();
                    alertDialog.show();

                }


            }
        });

        edtCompanyname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, cbank_namelist);
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(Activity_payment_part.this);
                builderSingle.setTitle("Select Comp Bank");
                builderSingle.setAdapter(adp, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        edtCompanyname.setText(cbank_namelist.get(which));
                        dialog.dismiss();
                    }
                });

                AlertDialog alertDialog = builderSingle.create();
                alertDialog.show();
            }
        });


        /************************************************************************submit button *******************************************/

        /************************************************CASH**********************************************************************/


        btn_submit_cash_pay1 = (Button)findViewById(R.id.btn_submit_cash_pay1);
        // The offline cash button. After the checks it always asks to store locally, whatever the
        // connectivity.
        btn_submit_cash_pay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field text is copied into a field here. cashPermisionoffline reads these
                // copies, so they must be captured before the confirmation opens.
                Cash_ddate = Edt_Deposite_Date.getText().toString();
                Cash_dlocation = Edt_Deposite_Location.getText().toString();
                Cash_bank = Edt_Cash_CompanyBankName.getText().toString();
                str_thirdparty_cash = edt_third_partycash.getText().toString();
                str_customername_cash = editTextcustomername_cash.getText().toString();
                str_amount_cash = editTextamount_cash.getText().toString();
                str_receptno = edit_paymentreceptno.getText().toString();
                Str_cdate= edt_cdate.getText().toString();
                Cash_Company = Edt_Cash_Companyname.getText().toString();


                // Checks run from company name down to deposit date and stop at the first empty
                // value, showing its message through Cash. A filled form with only an empty
                // receipt number shows "Please Enter Payment Recept No." and nothing else. Only
                // emptiness is tested, so text of spaces passes. The third-party text is not
                // checked.
                if(!Cash_Company.equals("")){
                    if (!str_customername_cash.equals("")){
                        if (!str_amount_cash.equals("")) {
                            if (!str_receptno.equals("")) {
                                if (!Str_cdate.equals("")) {
                                    if (!Cash_bank.equals("")) {
                                        if (!Cash_dlocation.equals("")) {
                                            if (!Cash_ddate.equals("")) {
                                                cashPermisionoffline("Are you Sure to store payment offline.");

                                            } else {
                                                Cash("Please Enter The Deposite date.");
                                            }

                                        } else
                                        { Cash("Please Enter Deposite Location.");
                                        }
                                    }else
                                    {  Cash("Please Select Company Bank Name.");

                                    }
                                }else
                                {  Cash("Please Enter The Reciept date.");

                                }
                            }else
                            {  Cash("Please Enter Payment Recept No.");
                            }


                        }else
                        {  Cash("Please Enter Amount.");

                        }
                    }else
                    {  Cash("Please Enter Dealer Name.");

                    } }else
                {  Cash("Please Enter Company name.");

                }


            }
        });


        btn_submit_cash_pay = (Button)findViewById(R.id.btn_submit_cash_pay);
        // The online cash button. It goes straight to the online confirmation and, unlike the
        // cheque and net-banking buttons, does not test connectivity first.
        btn_submit_cash_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Cash_ddate = Edt_Deposite_Date.getText().toString();
                Cash_dlocation = Edt_Deposite_Location.getText().toString();
                Cash_bank = Edt_Cash_CompanyBankName.getText().toString();
                str_thirdparty_cash = edt_third_partycash.getText().toString();
                str_customername_cash = editTextcustomername_cash.getText().toString();
                str_amount_cash = editTextamount_cash.getText().toString();
                str_receptno = edit_paymentreceptno.getText().toString();
                Str_cdate= edt_cdate.getText().toString();
                Cash_Company = Edt_Cash_Companyname.getText().toString();




                // Same order and messages as the offline cash button. Only the confirmation dialog
                // reached at the end differs.
                if (!Cash_Company.equals("")){
                    if (!str_customername_cash.equals("")){
                        if (!str_amount_cash.equals("")) {
                            if (!str_receptno.equals("")) {
                                if (!Str_cdate.equals("")) {
                                    if (!Cash_bank.equals("")) {
                                        if (!Cash_dlocation.equals("")) {
                                            if (!Cash_ddate.equals("")) {
                                                    cashPermision("Are you Sure to Pay.");
                                            }else {
                                                Cash("Please Enter The Deposite date.");
                                            }
                                        } else
                                        { Cash("Please Enter Deposite Location.");
                                        }
                                    }else
                                    {  Cash("Please Select Company Bank Name.");

                                    }
                                }else
                                {  Cash("Please Enter The Reciept date.");

                                }
                            }else
                            {  Cash("Please Enter Payment Recept No.");
                            }


                        }else
                        {  Cash("Please Enter Amount.");

                        }
                    }else
                    {  Cash("Please Enter Dealer Name.");

                    }  }else
                {  Cash("Please Enter Company name.");

                }

            }
        });


        /*******************************************cheque*****************************************/

        btn_submit_cheque_pay1 = (Button)findViewById(R.id.btn_submit_cheque_pay1);
        // The offline cheque button. After the checks it always asks to store the cheque locally.
        btn_submit_cheque_pay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 str_thirdparty_check= edt_third_partycheck.getText().toString();
                str_CompanyBankName= editText_CompanyBankName.getText().toString();
                Str_ddate = edt_ddate.getText().toString();
                str_chequeno= ed_chequeNo.getText().toString();
                str_cheque_on_date=editText_cheque_on_date.getText().toString();
                Str_Depositelocation=editdepositelocation.getText().toString();
                str_custno_cheeque= editTextcustno_cheeque.getText().toString();
                str_amount_cheque= editTextamount_cheque.getText().toString();
                str_bankname= editTextbankname.getText().toString();
                str_branchname= editTextbranchname.getText().toString();
                str_accountnumber=editText_accountnumber.getText().toString();
                Cheque_Company= Edt_Cheque_Companyname.getText().toString();


                // The third-party field is not among these checks and is passed on as typed, even
                // when empty.
                if (!Cheque_Company.equals("")){
                    // A dealer is required unless the user is a customer. For a customer the
                    // dealer field is hidden, and Cheque_Dealer_Id was set to emp_id in onCreate.
                    if (!str_custno_cheeque.equals("") || Usertype.equals("customer")) {
                    // The amount check returns early instead of nesting, so its message is shown
                    // and no later field is examined.
                    if (str_amount_cheque.equals("")) {
                        Cash("Please Enter Amount.");
                        return;
                    }
                    // The order continues with bank, branch, account, company bank, cheque date,
                    // deposit location, deposit date and cheque number. A form missing both the
                    // bank name and the cheque number reports only the bank name.
                    if (!str_bankname.equals("")) {
                        if (!str_branchname.equals("")) {
                            if (!str_accountnumber.equals("")) {
                                if (!str_CompanyBankName.equals("")) {
                                    if (!str_cheque_on_date.equals("")) {
                                        if (!Str_Depositelocation.equals("")) {
                                            if (!Str_ddate.equals("")) {

                                                if (!str_chequeno.equals("")) {
                                                    checkPermisionoffline("Are you Sure to store cheque payment offline.");


                                                }
                                                else {
                                                    Cash("Please Enter Cheque Number.");
                                                }
                                            } else
                                            {
                                                Cash("Please Enter Deposit Date.");
                                            }
                                        }else {
                                                Cash("Please Enter Deposite Location.");
                                            }
                                    }else
                                    {
                                        Cash("Please Enter Cheque Date.");

                                    }
                                } else
                                {
                                    Cash("Please Enter Company Bank Name.");
                                }
                            }else
                            {
                                Cash("Please Enter Account Number.");
                            }
                        }else
                        {
                            Cash("Please Enter Branch Name.");
                        }

                    }else
                    { Cash("Please Enter Bank Name.");
                    }

                    }else
                    {
                        Cash("Please Enter Dealer Name.");
                    }
                }else
                {
                    Cash("Please Enter Company name.");
                }


            }
        });

        btn_submit_cheque_pay = (Button)findViewById(R.id.btn_submit_cheque_pay);
        // The online cheque button. It runs the same checks as the offline one before deciding
        // where to send the payment.
        btn_submit_cheque_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_thirdparty_check= edt_third_partycheck.getText().toString();
                str_CompanyBankName= editText_CompanyBankName.getText().toString();
                Str_ddate = edt_ddate.getText().toString();
                str_chequeno= ed_chequeNo.getText().toString();
                str_cheque_on_date=editText_cheque_on_date.getText().toString();
                Str_Depositelocation=editdepositelocation.getText().toString();
                str_custno_cheeque= editTextcustno_cheeque.getText().toString();
                str_amount_cheque= editTextamount_cheque.getText().toString();
                str_bankname= editTextbankname.getText().toString();
                str_branchname= editTextbranchname.getText().toString();
                str_accountnumber=editText_accountnumber.getText().toString();
                Cheque_Company= Edt_Cheque_Companyname.getText().toString();

                if (!Cheque_Company.equals("")) {
                    if (!str_custno_cheeque.equals("") || Usertype.equals("customer")) {
                        if (str_amount_cheque.equals("")) {
                            Cash("Please Enter Amount.");
                            return;
                        }
                        if (!str_bankname.equals("")) {
                            if (!str_branchname.equals("")) {
                                if (!str_accountnumber.equals("")) {
                                    if (!str_CompanyBankName.equals("")) {
                                        if (!str_cheque_on_date.equals("")) {
                                            if (!Str_Depositelocation.equals("")) {
                                                if (!Str_ddate.equals("")) {

                                                    if (!str_chequeno.equals("")) {
                                                        // Connectivity is tested only after every field
                                                        // passes. When offline, this button falls back to
                                                        // the same offline-save confirmation and message as
                                                        // the offline button.
                                                        String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                                                        if (status.equals("Not connected to Internet")) {
                                                            checkPermisionoffline("Are you Sure to store cheque payment offline.");

                                                        } else {
                                                            checkPermision("Are you Sure to Pay.");
                                                        }

                                                        }
                                                    else {
                                                        Cash("Please Enter Cheque Number.");
                                                    }
                                                } else
                                                {
                                                    Cash("Please Enter Deposit Date.");
                                                }
                                            }else {
                                                Cash("Please Enter Deposite Location.");
                                            }
                                        }else
                                        {
                                            Cash("Please Enter Cheque Date.");

                                        }
                                    } else
                                    {
                                        Cash("Please Enter Company Bank Name.");
                                    }
                                }else
                                {
                                    Cash("Please Enter Account Number.");
                                }
                            }else
                            {
                                Cash("Please Enter Branch Name.");
                            }

                        }else
                        { Cash("Please Enter Bank Name.");
                        }

                    }else
                    {
                        Cash("Please Enter Dealer Name.");
                    }
                }else
                {
                    Cash("Please Enter Company name.");
                }

            }
        });


        /*******************************************netbanking*****************************************/
        btn_submit_netbanking_pay = (Button)findViewById(R.id.btn_submit_netbanking_pay);
        // The online net-banking button. It checks the fields, then picks the online or offline
        // confirmation from the connectivity text.
        btn_submit_netbanking_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_thirdparty_netbanking= edt_third_partybanking.getText().toString();
                str_custno_netbanking= editTextcustno_netbanking.getText().toString();
                str__type_netbanking= editTexttype_netbanking.getText().toString();
                str_amount_netbanking= editTextamount_netbanking.getText().toString();
                Str_Companyname= edtCompanyname.getText().toString();
                Str_Nftrtgsno= edtNft_rtgsno.getText().toString();
                Str_Neftdate= ed_neftdate.getText().toString();
                Net_Company= Edt_Netbanking_Companyname.getText().toString();


                // The order is company, dealer, transaction type, amount, company bank, NEFT/RTGS
                // number, then date. There is no customer exception for the dealer, so an empty
                // dealer text always stops the chain here.
                if (!Net_Company.equals("")){
                    if (!str_custno_netbanking.equals("")) {
                    if (!str__type_netbanking.equals("")) {
                        if (!str_amount_netbanking.equals("")) {
                            if (!Str_Companyname.equals("")) {
                                if (!Str_Nftrtgsno.equals("")) {
                                    if (!Str_Neftdate.equals("")) {
                                        // Offline, the payment is offered for local storage.
                                        // Online, the POST confirmation is shown.
                                        String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                                        if (status.equals("Not connected to Internet")) {

                                            netBankingPermisionffline("Are you Sure to store netbanking payment offline.");


                                        } else {
                                            netBankingPermision("Are you Sure to Pay.");
                                        }


                                       }else
                                    { Cash("Please Enter NEFT RTGS Date.");
                                    }
                                }else
                                {  Cash("Please Enter NFT RTGS No.");


                                }
                            }else
                            {
                                Cash("Please Enter Company Name.");
                            }
                        }else
                        {
                            Cash("Please Enter Amount.");
                        }
                    }else
                    { Cash("Please Select Trasaction Type.");
                    }


                    }else
                    {
                        Cash("Please Enter Dealer Name.");
                    }  } else
                    {
                        Cash("Please Enter Company name.");


                    }
            }
        });

        // The offline net-banking button. It has the same checks as the online one but always ends
        // at the offline-save confirmation.
        btn_submit_netbanking_pay1 = (Button)findViewById(R.id.btn_submit_netbanking_pay1);
        btn_submit_netbanking_pay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                str_thirdparty_netbanking= edt_third_partybanking.getText().toString();
                str_custno_netbanking= editTextcustno_netbanking.getText().toString();
                str__type_netbanking= editTexttype_netbanking.getText().toString();
                str_amount_netbanking= editTextamount_netbanking.getText().toString();
                Str_Companyname= edtCompanyname.getText().toString();
                Str_Nftrtgsno= edtNft_rtgsno.getText().toString();
                Str_Neftdate= ed_neftdate.getText().toString();
                Net_Company= Edt_Netbanking_Companyname.getText().toString();


                // Same order and messages as the online net-banking checks.
                if (!Net_Company.equals("")){
                    if (!str_custno_netbanking.equals("")) {
                        if (!str__type_netbanking.equals("")) {
                            if (!str_amount_netbanking.equals("")) {
                                if (!Str_Companyname.equals("")) {
                                    if (!Str_Nftrtgsno.equals("")) {
                                        if (!Str_Neftdate.equals("")) {
                                            netBankingPermisionffline("Are you Sure to store netbanking payment offline.");
                                        }else
                                        { Cash("Please Enter NEFT RTGS Date.");
                                        }
                                    }else
                                    { Cash("Please Enter NFT RTGS No.");
                                    }
                                }else
                                {
                                    Cash("Please Enter Company Name.");
                                }
                            }else
                            {
                                Cash("Please Enter Amount.");
                            }
                        }else
                        { Cash("Please Select Trasaction Type.");
                        }


                    }else
                    {
                        Cash("Please Enter Dealer Name.");
                    }  } else
                {
                    Cash("Please Enter Company name.");


                }



            }
        });
        // Usertype must be non-null here, since equals is called on it. For customers,
        // Selectedcustid is seeded from etid. The outstanding is fetched for emp_id, and the
        // dealer pickers and their labels are hidden.
        if (Usertype.equals("customer")) {
            Selectedcustid = etid;
            // With Cheque_Dealer_Id set to emp_id, the cheque request and offline row carry the
            // customer's own id as cust_id without a dealer pick.
            Cheque_Dealer_Id = emp_id;
            makeJsonGETPOINT(emp_id);
            editTextcustomername_cash.setVisibility(View.GONE);
            editTextcustno_netbanking.setVisibility(View.GONE);
            editTextcustno_cheeque.setVisibility(View.GONE);
              c1.setVisibility(View.GONE);
        c2.setVisibility(View.GONE);


        } else {
            // The earlier status variable is reused but the status is read again, so a connection
            // change since the top of onCreate is noticed.
            status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
            if (status.equals("Not connected to Internet")) {
                Toast.makeText(getApplicationContext(), "Offline Data!!!", Toast.LENGTH_SHORT).show();

                // New list objects replace the old ones. Pickers build their adapter from the
                // field at click time, so they see the new lists.
                cust_idlist = new ArrayList<String>();
                cust_namelist = new ArrayList<String>();
                dbhandle.openToRead();
                ArrayList<Customer> city2 = dbhandle.retrieveAllCustomer();
                System.out.println("####size" + city2.size());
                for (int i = 0; i < city2.size(); i++) {
                    String custid = city2.get(i).getcustomer_id();
                    String customername = city2.get(i).getcustomer_name();
                    System.out.println("####customername" + customername);
                    cust_idlist.add(custid);
                    cust_namelist.add(customername);
                }
                dbhandle.close();
            }
             else {
               // Online, dealers still come from the local table. makeJsonGETEmployee fetches the
               // employees under emp_id and shows the progress dialog.
               makeJsonGETCustomer();
               makeJsonGETEmployee();
            }
        }

        /*********************************************/

        r_cash = (RelativeLayout) findViewById(R.id.relativelayout_mobile);
        // r_cash, r_cheque and r_netbanking are the three form sections. Each tab shows one
        // section and hides the other two.
        r_cheque = (RelativeLayout) findViewById(R.id.relativelayout_dht);
        r_netbanking = (RelativeLayout) findViewById(R.id.relativelayout_electricity);

        cash_tab = (LinearLayout) findViewById(R.id.l1_mobile);
        // The tab listeners use cheque_tab and netbanking_tab, which are assigned further down. This holds
        // because clicks only arrive after onCreate has returned.
        cash_tab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Selecting the cash tab only switches visibility and tab backgrounds. No list is
                // reloaded.
                r_cash.setVisibility(View.VISIBLE);
                r_cheque.setVisibility(View.GONE);
                r_netbanking.setVisibility(View.GONE);
                cash_tab.setBackgroundResource(R.drawable.layouttopselected);
                cheque_tab.setBackgroundResource(R.drawable.layouttop);
                netbanking_tab.setBackgroundResource(R.drawable.layouttop);


            }
        });


        cheque_tab = (LinearLayout) findViewById(R.id.l1_dth);
        cheque_tab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                r_cash.setVisibility(View.GONE);
                r_netbanking.setVisibility(View.GONE);
                r_cheque.setVisibility(View.VISIBLE);
                // Each cheque-tab tap reloads dealer banks from the local table, online or not.
                // Company banks come from the local table when offline and from the server when
                // online.
                String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                if (status.equals("Not connected to Internet")) {
                    Toast.makeText(getApplicationContext(), "Please Check Internet Connection!!!", Toast.LENGTH_SHORT).show();
                    // Offline, the dealer-bank and company-bank loads each open and close the
                    // database separately. Both lists are cleared before they are refilled, so
                    // repeated taps do not duplicate entries.
                    dbhandle.openToRead();
                    bank_idlist.clear();
                    bank_namelist.clear();
                    ArrayList<Delar_Bank> city = dbhandle.retrieveAllDelearBank();
                    System.out.println("####size" + city.size());
                    for (int i = 0; i < city.size(); i++) {
                        String custid = city.get(i).getbank_id();
                        String customername = city.get(i).getbank_name();
                        bank_idlist.add(custid);
                        bank_namelist.add(customername);
                    }
                    dbhandle.close();
                    dbhandle.openToRead();
                    cbank_idlist.clear();
                    cbank_namelist.clear();
                    ArrayList<CompanyBank> city1 = dbhandle.retrieveAllCompanyBank();
                    System.out.println("####size" + city1.size());
                    for (int i = 0; i < city1.size(); i++) {
                        String custid = city1.get(i).getbank_id();
                        String customername = city1.get(i).getbank_name();
                        cbank_idlist.add(custid);
                        cbank_namelist.add(customername);
                    }
                    dbhandle.close();

                }
                else {
                    dbhandle.openToRead();
                    bank_idlist.clear();
                    bank_namelist.clear();
                    ArrayList<Delar_Bank> city = dbhandle.retrieveAllDelearBank();
                    System.out.println("####size" + city.size());
                    for (int i = 0; i < city.size(); i++) {
                        String custid = city.get(i).getbank_id();
                        String customername = city.get(i).getbank_name();
                        bank_idlist.add(custid);
                        bank_namelist.add(customername);
                    }
                    dbhandle.close();
                    // Online, company banks are fetched again on every tap. The lists are emptied
                    // at once and refilled when the reply arrives.
                    makeJsonGETCBANK();

                }

                cash_tab.setBackgroundResource(R.drawable.layouttop);
                cheque_tab.setBackgroundResource(R.drawable.layouttopselected);
                netbanking_tab.setBackgroundResource(R.drawable.layouttop);

            }
        });

        netbanking_tab = (LinearLayout) findViewById(R.id.l1_electricity);
        netbanking_tab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                r_cash.setVisibility(View.GONE);
                r_netbanking.setVisibility(View.VISIBLE);
                r_cheque.setVisibility(View.GONE);
                // The net-banking tab refreshes only the company banks, which its company-bank
                // picker uses. Dealer banks are not touched.
                String status = NetworkUtil.getConnectivityStatusString(getApplicationContext());
                if (status.equals("Not connected to Internet")) {
                    dbhandle.openToRead();
                    cbank_idlist.clear();
                    cbank_namelist.clear();
                    ArrayList<CompanyBank> city = dbhandle.retrieveAllCompanyBank();
                    System.out.println("#####companybank" + city.size());
                    for (int i = 0; i < city.size(); i++) {
                        String custid = city.get(i).getbank_id();
                        String customername = city.get(i).getbank_name();
                        cbank_idlist.add(custid);
                        cbank_namelist.add(customername);
                    }
                    dbhandle.close();
                }
                else {
                    makeJsonGETCBANK();
                }

                cash_tab.setBackgroundResource(R.drawable.layouttop);
                cheque_tab.setBackgroundResource(R.drawable.layouttop);
                netbanking_tab.setBackgroundResource(R.drawable.layouttopselected);

            }
        });

            // customers only see the cheque section
            if (Usertype.equals("customer")) {
                // Making r_cheque visible here does not run its click handler. bank_namelist stays
                // empty until that tab is tapped, so the dealer-bank picker starts with no
                // entries.
                r_cash.setVisibility(View.GONE);
                r_netbanking.setVisibility(View.GONE);
                r_cheque.setVisibility(View.VISIBLE);
                cash_tab.setBackgroundResource(R.drawable.layouttop);
                // The cash tab itself is hidden for customers. The net-banking tab stays visible.
                cash_tab.setVisibility(View.GONE);
                cheque_tab.setBackgroundResource(R.drawable.layouttopselected);
                netbanking_tab.setBackgroundResource(R.drawable.layouttop);
            }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up button is handled. Every other item goes to the superclass unchanged.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up closes this activity rather than navigating to a declared parent.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity, and finish() is called after it as
        // well.
        super.onBackPressed();
        finish();
    }


    /**
     * One-button message dialog: it is non-cancelable, its cancel button is hidden, and close only
     * dismisses it. alertMessage654, alertMessage435, alertMessage32 and Cash build the same
     * dialog. This one shows the cash and net-banking success messages.
     */
    void alertMessage(String msg) {
        final Dialog dialog = new Dialog(Activity_payment_part.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        final TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button close = (Button) dialog.findViewById(R.id.close);
        Button cancel=(Button)dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


            }
        });
        dialog.show();

    }


    /**
     * Shows the net-banking failure messages.
     */
    void alertMessage654(String msg) {
        final Dialog dialog = new Dialog(Activity_payment_part.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        final TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button close = (Button) dialog.findViewById(R.id.close);
        Button cancel=(Button)dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


            }
        });
        dialog.show();

    }

    /**
     * Shows the cheque success message.
     */
    void alertMessage435(String msg) {
        final Dialog dialog = new Dialog(Activity_payment_part.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        final TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button close = (Button) dialog.findViewById(R.id.close);
        Button cancel=(Button)dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


            }
        });
        dialog.show();

    }

    /**
     * Shows the cash and cheque failure messages.
     */
    void alertMessage32(String msg) {
        final Dialog dialog = new Dialog(Activity_payment_part.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        final TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button close = (Button) dialog.findViewById(R.id.close);
        Button cancel=(Button)dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();


            }
        });
        dialog.show();

    }


    /**
     * Shows every validation message from the submit buttons in the same one-button dialog.
     */
    void Cash(String msg) {
        final Dialog dialog = new Dialog(Activity_payment_part.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        final TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button close = (Button) dialog.findViewById(R.id.close);
        Button cancel=(Button)dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();


            }
        });
        dialog.show();

    }


    /**
     * Confirmation before the online cash POST. The layout's close button confirms and starts
     * makeJsonObjReq_pay_by_cash, and cancel only dismisses. The request reads the fields captured
     * by the submit handler.
     */
    void cashPermision(String msg) {

        final Dialog dialog = new Dialog(Activity_payment_part.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        final TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button close = (Button) dialog.findViewById(R.id.close);
        Button cancel=(Button)dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The request is queued before dismissal, and its non-cancelable progress dialog
                // then stays up while waiting for the reply.
                makeJsonObjReq_pay_by_cash();
                dialog.dismiss();


            }
        });

        dialog.show();
    }

    /**
     * Confirmation before saving a cash payment locally. Nothing is sent to the server, and no
     * message confirms the save beyond the cleared form.
     */
    void cashPermisionoffline(String msg) {

        final Dialog dialog = new Dialog(Activity_payment_part.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        final TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button close = (Button) dialog.findViewById(R.id.close);
        Button cancel=(Button)dialog.findViewById(R.id.cancel);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The insert runs between openToRead and close on the same adapter.
                dbhandle.openToRead();
                // The three insertCash calls place the same kind of value in the same position.
                // The 5th argument is the mode label, the 12th the company bank, the 15th the
                // deposit location, the 17th the third party, the 20th the company name and the
                // 22nd the deposit date. In this cash row the receipt number is 14th. Keep the
                // positions aligned when changing any call.
                dbhandle.insertCash(Cash_Dealer_Id, strEmployee, str_amount_cash, Str_cdate, "cash", "", "", "", "", "","", Cash_bank,"",
                        str_receptno, Cash_dlocation,"",str_thirdparty_cash,"","",Cash_Company,"",Cash_ddate);
                dbhandle.close();

                // Clears the visible cash fields after saving. Cash_Dealer_Id keeps its value, but
                // the next submit rechecks the dealer text, so a new dealer must be picked.
                Edt_Cash_Companyname.setText("");
                editTextcustomername_cash.setText("");
                edt_third_partycash.setText("");
                editTextamount_cash.setText("");
                edit_paymentreceptno.setText("");
                edt_cdate.setText("");
                Edt_Cash_CompanyBankName.setText("");
                Edt_Deposite_Location.setText("");
                Edt_Deposite_Date.setText("");



                dialog.dismiss();


            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();


            }
        });
        dialog.show();
    }




    void checkPermisionoffline(String msg) {

        final Dialog dialog = new Dialog(Activity_payment_part.this);
        // requestWindowFeature must be called before setContentView. Unlike the cash dialogs, this
        // hides the title instead of setting it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        final TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button close = (Button) dialog.findViewById(R.id.close);
        Button cancel=(Button)dialog.findViewById(R.id.cancel);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("####cashsize123"+id);
                dbhandle.openToRead();
                       // The cheque date is passed both 4th and 13th. Bank, branch and account
                       // fill positions 6 to 8, which the cash row leaves empty, and the cheque
                       // number is 18th.
                       dbhandle.insertCash(Cheque_Dealer_Id, strEmployee, str_amount_cheque, str_cheque_on_date, "Cheque",str_bankname ,str_branchname , str_accountnumber, "", "","",str_CompanyBankName,str_cheque_on_date,"",
                        Str_Depositelocation,"",str_thirdparty_check,str_chequeno,"",Cheque_Company,"",Str_ddate);
                    dbhandle.close();
                // The table is read back only to print each stored row's customer id. Nothing here
                // depends on the result.
                dbhandle.openToRead();
                ArrayList<Cash> city1 = dbhandle.retrieveAllCash();
                System.out.println("####cashsize1" + city1.size());
                for (int i = 0; i < city1.size(); i++) {
                    String id = city1.get(i).getCust_id();
                    System.out.println("####customername" + id);
                }
                dbhandle.close();





                // Clears the cheque form after saving. Cheque_Dealer_Id is kept, and for customers
                // it stays emp_id, so their next cheque needs no dealer pick.
                edt_third_partycheck.setText("");
                editText_CompanyBankName.setText("");
                edt_ddate.setText("");
                ed_chequeNo.setText("");
                editText_cheque_on_date.setText("");
                editdepositelocation.setText("");
                editTextcustno_cheeque.setText("");
                editTextamount_cheque.setText("");
                editTextbankname.setText("");
                editTextbranchname.setText("");
                editText_accountnumber.setText("");
                Edt_Cheque_Companyname.setText("");


                dialog.dismiss();


            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();


            }
        });
        dialog.show();
    }

    /**
     * Confirmation before the online cheque POST. Close confirms and starts
     * makeJsonObjReq_pay_by_cheque, and cancel only dismisses.
     */
    void checkPermision(String msg) {

        final Dialog dialog = new Dialog(Activity_payment_part.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        final TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button close = (Button) dialog.findViewById(R.id.close);
        Button cancel=(Button)dialog.findViewById(R.id.cancel);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeJsonObjReq_pay_by_cheque();
                dialog.dismiss();


            }

        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();


            }
        });
        dialog.show();
    }


    /**
     * Confirmation before the online net-banking POST. As in the other confirmation dialogs, the
     * layout's close button is the confirm action.
     */
    void netBankingPermision(String msg) {

        final Dialog dialog = new Dialog(Activity_payment_part.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        final TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button close = (Button) dialog.findViewById(R.id.close);
        Button cancel=(Button)dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();


            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeJsonObjReq_pay_by_netbanking();
                dialog.dismiss();


            }
        });
        dialog.show();
    }

    /**
     * Confirmation before storing a net-banking payment in the local table.
     */
    void netBankingPermisionffline(String msg) {

        final Dialog dialog = new Dialog(Activity_payment_part.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        final TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText("" + msg);
        Button close = (Button) dialog.findViewById(R.id.close);
        Button cancel=(Button)dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();


            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dbhandle.openToRead();
                // The picker offers only NEFT and RTGS, so every type other than NEFT is stored
                // with the RTGS label. The two calls differ only in that 11th argument.
                if(str__type_netbanking.equals("NEFT")){
                    // The company bank name goes 12th and the NEFT/RTGS number 16th. The last
                    // argument, the deposit date in the other rows, is left empty.
                    dbhandle.insertCash(netbanking, strEmployee, str_amount_netbanking,Str_Neftdate, "Net Banking", "", "","","", "","NEFT",
                            Str_Companyname,"","","",Str_Nftrtgsno,str_thirdparty_netbanking,"","",Net_Company,"","");
                    System.out.println("####cashsizerwrr" + Net_Company);
                    System.out.println("####cashsizerwrr" + Str_Companyname);
                }
                else {
                    dbhandle.insertCash(netbanking, strEmployee, str_amount_netbanking,Str_Neftdate, "Net Banking", "", "","","", "","RTGS",
                            Str_Companyname,"","","",Str_Nftrtgsno,str_thirdparty_netbanking,"","",Net_Company,"","");

                }
                dbhandle.close();
                // The table is read back only to print its size.
                dbhandle.openToRead();
                ArrayList<Cash> city1 = dbhandle.retrieveAllCash();
                System.out.println("####cashsize1" + city1.size());
                for (int i = 0; i < city1.size(); i++) {
                }
                dbhandle.close();


                edt_third_partybanking.setText("");
                editTextcustno_netbanking.setText("");
                editTexttype_netbanking.setText("");
                editTextamount_netbanking.setText("");
                edtCompanyname.setText("");
                edtNft_rtgsno.setText("");
                ed_neftdate.setText("");
                Edt_Netbanking_Companyname.setText("");
                dialog.dismiss();


            }
        });
        dialog.show();
    }



    /**
     * Posts a cash payment. Cash_Dealer_Id and strEmployee come from the pickers, and every other
     * value from the texts captured by a cash submit button.
     */
    private void makeJsonObjReq_pay_by_cash()
    {
        // Non-cancelable, so the user waits until one of the two listeners dismisses it.
        pDialog = new ProgressDialog(Activity_payment_part.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        // Keys are the server's field names. The offline row stores the same values positionally
        // instead.
        Map<String, String> params = new HashMap<>();

        params.put("emp_id", strEmployee);
        params.put("cust_id", Cash_Dealer_Id);
        params.put("amt", str_amount_cash);
        params.put("receipt_no", str_receptno);
        params.put("cdate", Str_cdate);
        params.put("third_party", str_thirdparty_cash);
        params.put("comp_name", Cash_Company);
        params.put("deposit_date", Cash_ddate);
        params.put("deposit_location", Cash_dlocation);
        params.put("comp_bank_name", Cash_bank);

        RequestQueue queue = AppController.getInstance().getRequestQueue();

        String URL = "https://backend.example/services/pay_by_cash.php?";

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                URL, params, createRequestSuccessListener_pay_by_cash(), createRequestErrorListener_pay_by_cash());

        // The single attempt waits 50000 ms with no retry, so a silent server can hold the
        // non-cancelable progress dialog for about 50 s. The POST is never resent, so a late
        // answer cannot record the payment twice.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 0, 1.0f));
        queue.add(jsObjRequest);

    }

    /**
     * Shows a failure dialog, as the cheque and net-banking error listeners also do.
     */
    private Response.ErrorListener createRequestErrorListener_pay_by_cash()
    {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // Logs the error, closes the dialog if it is still showing, and reports failure.
                // The form keeps its values, so the user can submit again.
                Log.i("##", "##" + error.toString());
                if(pDialog.isShowing())
                    pDialog.dismiss();
                alertMessage32("Payment submit Failed,Try again!");



            }
        };

    }

    private Response.Listener<JSONObject> createRequestSuccessListener_pay_by_cash()
    {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Dismissed before parsing, so the dialog closes whether the reply parses or not.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + response.toString());
                try {
                    String status = (response.getString("Sucess"));
                    // The reply must carry the key "Sucess" with exactly this text, spelling
                    // included. Any other text takes the failure branch. A missing key throws
                    // JSONException, which is printed and reported as a failure.
                    if (status.equals("One Record sucessfully insereted.")) {
                        // Success clears the cash form texts, as the offline save does.
                        alertMessage("Payment Submit Successfully!");

                        Edt_Cash_Companyname.setText("");
                        editTextcustomername_cash.setText("");
                        edt_third_partycash.setText("");
                        editTextamount_cash.setText("");
                        edit_paymentreceptno.setText("");
                        edt_cdate.setText("");
                        Edt_Cash_CompanyBankName.setText("");
                        Edt_Deposite_Location.setText("");
                        Edt_Deposite_Date.setText("");


                    } else {
                        alertMessage32("Payment submit Failed,Try again!");

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    alertMessage32("Payment submit Failed,Try again!");
                }


            }

        };
    }



    //cheque pay
    private void makeJsonObjReq_pay_by_cheque()
    {
        pDialog = new ProgressDialog(Activity_payment_part.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<>();

        // cust_id is Cheque_Dealer_Id, which for customers is emp_id from onCreate.
        params.put("cust_id", Cheque_Dealer_Id);
        System.out.println("#####custid123123="+Cheque_Dealer_Id);
        params.put("emp_id", strEmployee);
        params.put("amt", str_amount_cheque);
        // pay_by is fixed to cheque here and to net_banking in the net-banking request. The cash
        // request sends no pay_by.
        params.put("pay_by","cheque");
        params.put("bank_name",str_bankname);
        params.put("branch_name", str_branchname);
        params.put("acc_no", str_accountnumber);
        params.put("cheque_no", str_chequeno);
        params.put("comp_bank_name", str_CompanyBankName);
        params.put("cheque_on_date", str_cheque_on_date);
        params.put("deposit_location", Str_Depositelocation);
        // The deposit date goes out twice, under ddate and under deposit_date.
        params.put("ddate", Str_ddate);
        params.put("deposit_date", Str_ddate);
        params.put("third_party", str_thirdparty_check);
        params.put("comp_name",Cheque_Company);
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        String URL = "https://backend.example/services/pay_by_cheque.php";
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                URL, params, createRequestSuccessListener_pay_by_cheque(), createRequestErrorListener_pay_by_cheque());

        // Same single 50000 ms attempt with no retry as the cash POST.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 0, 1.0f));
        queue.add(jsObjRequest);

    }

    private Response.ErrorListener createRequestErrorListener_pay_by_cheque()
    {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Log.i("##", "##" + error.toString());
                if(pDialog.isShowing())
                    pDialog.dismiss();
                alertMessage32("Payment submit Failed,Try again.!");

            }
        };

    }

    private Response.Listener<JSONObject> createRequestSuccessListener_pay_by_cheque()
    {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + response.toString());
                try {
                    String status = (response.getString("Sucess"));
                    // Same exact-text match on "Sucess" as the cash reply. A missing key throws,
                    // is printed, and is reported as a failure.
                    if (status.equals("One Record sucessfully insereted.")) {
                        // Success uses alertMessage435 and clears the cheque form.
                        // Cheque_Dealer_Id is kept.
                        alertMessage435("Payment submit Successfully.!");

                        edt_third_partycheck.setText("");
                        editText_CompanyBankName.setText("");
                        edt_ddate.setText("");
                        ed_chequeNo.setText("");
                        editText_cheque_on_date.setText("");
                        editdepositelocation.setText("");
                        editTextcustno_cheeque.setText("");
                        editTextamount_cheque.setText("");
                        editTextbankname.setText("");
                        editTextbranchname.setText("");
                        editText_accountnumber.setText("");
                        Edt_Cheque_Companyname.setText("");

                    } else {
                        alertMessage32("Payment submit Failed,Try again.!");

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    alertMessage32("Payment submit Failed,Try again.!");
                }


            }

        };
    }


    /**
     * Posts a net-banking payment using the texts captured by a net-banking submit button and the
     * ids set by the pickers.
     */
    private void makeJsonObjReq_pay_by_netbanking()
    {
        pDialog = new ProgressDialog(Activity_payment_part.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<>();

        // cust_id is the id chosen in the net-banking dealer picker.
        params.put("cust_id", netbanking);
        params.put("emp_id", strEmployee);
        params.put("amt", str_amount_netbanking);
        params.put("comp_bank_name",Str_Companyname);
        params.put("NFT_RTGS_no", Str_Nftrtgsno);
        params.put("third_party", str_thirdparty_netbanking);
        params.put("neftrtgsdate", Str_Neftdate);
        params.put("comp_name", Net_Company);
        params.put("pay_by", "net_banking");
        // Exactly one flag is Yes. NEFT gives neft=Yes and rtgs=No. Any other type, which from the
        // picker can only be RTGS, gives rtgs=Yes and neft=No.
        if(str__type_netbanking.equals("NEFT")){
            params.put("rtgs", "No");
            params.put("neft", "Yes");
        }
        else{
            params.put("rtgs", "Yes");
            params.put("neft", "No");
        }
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        String URL = "https://backend.example/services/pay_by_netbanking.php?";
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                URL, params, createRequestSuccessListener_pay_by_netbanking(), createRequestErrorListener_pay_by_netbanking());

        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 0, 1.0f));
        queue.add(jsObjRequest);

    }

    private Response.ErrorListener createRequestErrorListener_pay_by_netbanking()
    {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Log.i("##", "##" + error.toString());
                if(pDialog.isShowing())
                    pDialog.dismiss();
                // Net-banking failures use alertMessage654 and leave the form filled for another
                // attempt.
                alertMessage654("Payment Failed,Try again.!");

            }
        };

    }

    private Response.Listener<JSONObject> createRequestSuccessListener_pay_by_netbanking()
    {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + response.toString());

                try {
                    String status = (response.getString("Sucess"));
                    // Same exact-text match on "Sucess" as the cash reply. A missing key throws,
                    // is printed, and is reported as a failure.
                    if (status.equals("One Record sucessfully insereted.")) {
                        // Success clears the net-banking form, including the chosen type, so the
                        // next payment needs a new NEFT/RTGS pick.
                        alertMessage("Payment Submit Successfully.!");

                        edt_third_partybanking.setText("");
                        editTextcustno_netbanking.setText("");
                        editTexttype_netbanking.setText("");
                        editTextamount_netbanking.setText("");
                        edtCompanyname.setText("");
                        edtNft_rtgsno.setText("");
                        ed_neftdate.setText("");
                        Edt_Netbanking_Companyname.setText("");


                    }
                    else {
                        alertMessage654("Payment Failed,Try again.!");

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    alertMessage654("Payment Failed,Try again.!");
                }

            }
        };

    }

    /**
     * Returns true for a 9 to 11 character string that is not letters only. Pattern.matches must
     * match the whole string. "abc123defg" (10 characters, mixed) passes, "abcdefghij" fails as
     * letters only, "12345678" fails at 8 characters, and an empty string fails the length test.
     */
    private boolean isValidMobile(String phone)
    {
        boolean check=false;
        if(!Pattern.matches("[a-zA-Z]+", phone))
        {
            if(phone.length() < 9 || phone.length() > 11)
            {
                check=false;
            }
            else
            {
                check=true;
            }
        }
        else
        {
            check=false;
        }
        return check;
    }





    /**
     * Asks total_paid_payment.php for a dealer's pending amount and shows it through
     * createRequestSuccessListener. It is called by the cash and cheque dealer pickers and the
     * cheque bank picker, and for customers by onCreate with emp_id.
     */
    private void makeJsonGETPOINT(String selected) {
        pDialog = new ProgressDialog(Activity_payment_part.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("cust_id", selected);
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        String URL = "https://backend.example/services/total_paid_payment.php?";
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                URL, params, createRequestSuccessListener(), createRequestErrorListener());
        // One retry is allowed. Volley adds timeout times multiplier on each retry, so with 1.0
        // the second attempt waits 100000 ms. The non-cancelable dialog can therefore stay up for
        // about 50 s plus 100 s. A repeated read records nothing twice.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        queue.add(jsObjRequest);

    }

    private Response.ErrorListener createRequestErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the outstanding line keeps its last text, so it may still show an
                // earlier dealer's amount.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());

            }
        };

    }

    private Response.Listener<JSONObject> createRequestSuccessListener() {


        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + response.toString());
                try {
                    // pending_amount is shown as sent: a reply of {"pending_amount":"1500"} gives
                    // "Total Outstanding: 1500". Without the key, the JSONException leaves the
                    // text view unchanged.
                    cust_point = (response.getString("pending_amount"));
                    txt_aviliblepoint.setText("Total Outstanding: " + cust_point);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        };
    }
    /**
     * Empties the company-bank lists at once and refills them only when the response arrives. No
     * progress dialog is shown, so a picker opened meanwhile shows an empty or partial list, and
     * after an error the lists stay empty. Each response clears the lists again before appending,
     * so overlapping calls do not list a bank twice.
     */
    private void makeJsonGETCBANK() {
        cbank_idlist.clear();
        cbank_namelist.clear();
        Map<String, String> params = new HashMap<String, String>();

        // Company banks are requested for emp_id, the logged-in user's id, not for the employee
        // picked in the form.
        params.put("et_id", emp_id);

        System.out.println("## params:" + params.toString());
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        String URL = "https://backend.example/services/comp_bank_list.php";
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                URL, params, createRequestSuccessListenerCustomer2(), createRequestErrorListenerCustomer2());
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        queue.add(jsObjRequest);

    }

    private Response.ErrorListener createRequestErrorListenerCustomer2() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                Log.i("##", "##" + error.toString());

            }
        };

    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer2() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Reads comp_bank_table, where each entry must have cbt_id and cbt_name. A
                    // missing key stops the loop, and the entries added before it are kept.
                    JSONArray musics= response.getJSONArray("comp_bank_table");
                    cbank_idlist.clear();
                    cbank_namelist.clear();
                    for(int i=0;i<musics.length();i++)
                    {

                        // Both strings are read before either is added, so a throw leaves the two
                        // lists the same length.
                        JSONObject object=musics.getJSONObject(i);
                        String strid=object.getString("cbt_id");
                        String cust_name=object.getString("cbt_name");
                        cbank_idlist.add(strid);
                        cbank_namelist.add(cust_name);
                    }
                }
                catch (Exception e)
                {
                    // Any parse error is printed and otherwise ignored. The pickers simply show
                    // what was added.
                    System.out.println("Error in http connection "+e.toString());
                }
                Log.i("##", "##" + response.toString());

            }
        };

    }

    /**
     * Fetches dealer banks from bank_list.php for emp_id while showing the progress dialog. The
     * lists are cleared when the request is made, and the reply appends to them without clearing
     * again.
     */
    private void makeJsonGETBANK() {
        pDialog = new ProgressDialog(Activity_payment_part.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        bank_idlist.clear();
        bank_namelist.clear();
        Map<String, String> params = new HashMap<String, String>();


        params.put("et_id", emp_id);
        System.out.println("#####Employeeid"+emp_id);


        System.out.println("## params:" + params.toString());
        RequestQueue queue = AppController.getInstance().getRequestQueue();

        String URL = "https://backend.example/services/bank_list.php";
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                URL, params, createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1());
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        queue.add(jsObjRequest);

    }

    private Response.ErrorListener createRequestErrorListenerCustomer1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            { if(pDialog.isShowing())
                pDialog.dismiss();
                Log.i("##", "##" + error.toString());

            }
        };

    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // Each bank_table entry needs bt_id and bt_name. A missing key stops the loop,
                    // keeping earlier entries in both lists at equal length.
                    JSONArray musics= response.getJSONArray("bank_table");
                    for(int i=0;i<musics.length();i++)
                    {

                        JSONObject object=musics.getJSONObject(i);
                        String strid=object.getString("bt_id");
                        String cust_name=object.getString("bt_name");
                        bank_idlist.add(strid);
                        bank_namelist.add(cust_name);
                    }
                }
                catch (Exception e)
                {
                    System.out.println("Error in http connection "+e.toString());
                }
                Log.i("##", "##" + response.toString());

            }
        };

    }

    /**
     * Fetches the employees under emp_id. The reply carries them in a cust_details array of et_id
     * and et_name pairs, which fill the employee pickers.
     */
    private void makeJsonGETEmployee() {
        pDialog = new ProgressDialog(Activity_payment_part.this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("et_id", emp_id);

        RequestQueue queue = AppController.getInstance().getRequestQueue();
        String URL = "https://backend.example/services/area_manager/am_under_emp_list.php?";
        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
                URL, params, createRequestSuccessListenerEmployee(), createRequestErrorListenerEmployee());
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        queue.add(jsObjRequest);

    }

    private Response.ErrorListener createRequestErrorListenerEmployee() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Log.i("##", "##" + error.toString());

            }
        };

    }

    private Response.Listener<JSONObject> createRequestSuccessListenerEmployee() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response)
            {
                if(pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    JSONArray musics = response.getJSONArray("cust_details");
                    // Appends without clearing, so each call adds to what the lists already hold.
                    // In onCreate it is called once, for non-customers who are online.
                    for (int i = 0; i < musics.length(); i++) {

                        JSONObject object = musics.getJSONObject(i);
                        String strid = object.getString("et_id");
                        String cust_name = object.getString("et_name");

                        emp_idlist.add(strid);
                        emp_namelist.add(cust_name);
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                Log.i("##", "##" + response.toString());

            }
        };

    }

    /**
     * Rebuilds the dealer lists from the local customer table. No network request is made.
     */
    private void makeJsonGETCustomer() {

        // The lists are cleared first, so the repeated calls after each employee pick do not
        // duplicate dealers.
        cust_idlist.clear();
        cust_namelist.clear();


        dbhandle.openToRead();
        ArrayList<Customer> city = dbhandle.retrieveAllCustomer();
        System.out.println("####size" + city.size());
        for (int i = 0; i < city.size(); i++) {
            String custid = city.get(i).getcustomer_id();
            String customername = city.get(i).getcustomer_name();
            System.out.println("####customername" + customername);
            cust_idlist.add(custid);
            cust_namelist.add(customername);
        }
        dbhandle.close();
    }


}
