/*
 * Shows one stored offline payment read from the local SQLite database. onCreate takes a payment
 * id and a payment mode from the launching Intent. It shows only the cash, cheque or net-banking
 * panel that matches the mode. It then loads the payment rows for that id, and the customer list,
 * to fill the text views. Each row fills the fields of all three panels, while the dealer name
 * goes only to the panel for the mode. The adapter is opened before each read and closed after it.
 */
package com.solnevo.flyct.agriInsta;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import database.Cash;
import database.Customer;
import database.SQLiteAdapter;

import java.util.ArrayList;

/**
 * Read-only screen: all work happens once in onCreate, and nothing is written back to the
 * database.
 */
public class View_offline_payment extends AppCompatActivity {

    /**
     * Pay_by is the mode taken from the Intent, and Pay_id is the same id as PayId but as text for
     * the database lookup; the others are copied from the payment row.
     */
    String USERID,Company_Name,Pay_by,Pay_Collected_By,Pay_id,Amount,Pay_Remark;

    /**
     * Views with no prefix belong to the cash panel, the Cheque ones to the cheque panel, and the
     * Net or netbank ones to the net-banking panel.
     */
    TextView Txt_Thirdpartydealername,Txt_Pay_By,Txt_Companyname,Txt_Dealername,Txt_Amount,Txt_Payment_Receipt_No,Txt_Receipt_Date,Txt_Company_Bank_name,Txt_Deposite_Location,Txt_Deposite_Date,Txt_Cheque_Companyname,
            Txt_Pay_By_cheque,Txt_Cheque_Dealername, Txt_Cheque_Thirdpartydealername,Txt_Cheque_Amount, Txt_Cheque_No,Txt_Dealer_Bankname, Txt_Dealer_Branchname,Txt_Dealer_Bankaccount_no,
            Txt_Company_Bankname, Txt_Cheque_Date,  Txt_Cheque_Deposite_Date,Txt_Cheque_Deposite_Location,Txt_Net_Companyname,Txt_Pay_By_net,Txt_Net_Dealername,Txt_Netbak_Thirdparty,Txt_Net_Amount,
            Txt_Paymenttype,Txt_netbank_Bankname,Txt_neftrtgs_no,Txt_NEFT_RTGS_Date ;
    
    /**
     * Values of the current payment row, overwritten on each pass of the loop, so with several
     * rows the last one stays on screen.
     */
    String Receipto_No, Pay_date,Account_No,Deposite_Date, Deposite_Location, Cheque_Date, Third_Party, Cheque_No, Company_Bank_Name, Branch_name, 
    Bank_Name;

    String Status,Nft,Rtgs,Nft_Rtgs_On,Dealer_name;

    /**
     * Shared by every read in onCreate and reopened before each one.
     */
    SQLiteAdapter dbhandle;
    int PayId;
	
	private ProgressDialog pDialog;
    LinearLayout Linear_Netbanking,Linear_Cheque,Linear_Cash;
    TextView  Dealer_Branch_Name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_offline_payment);

        dbhandle = new SQLiteAdapter(getApplicationContext());

        Intent ii = this.getIntent();
        // Both extras are required: getExtras() and Pay_by are used without checks, so a missing
        // bundle or PayBy key throws before the screen is filled.
        PayId = ii.getExtras().getInt("PayId");
        Pay_by = ii.getExtras().getString("PayBy");
        System.out.println("#####payid:" +PayId);
        System.out.println("#####Pay_by=======" +Pay_by);

        // retrievecash takes the id as text, so an extra of 17 becomes "17".
        Pay_id = Integer.toString(PayId);

        /**get user id from local database************************/
        dbhandle.openToRead();
        // Read of the user id, with the adapter closed right after.
        USERID = dbhandle.getUSerID();
        dbhandle.close();

        /******************declare********************************/
        Linear_Cheque = (LinearLayout) findViewById(R.id.Linear_Cheque);
        Linear_Cash = (LinearLayout) findViewById(R.id.Linear_Cash);
        Linear_Netbanking = (LinearLayout) findViewById(R.id.Linear_Netbanking);

        // Comparisons are exact and case-sensitive: "cash" and "Cheque" pick their panels, and any
        // other value, "Cash" included, falls through to net banking.
        if(Pay_by.equals("cash")){

            Linear_Cheque.setVisibility(View.GONE);
            Linear_Netbanking.setVisibility(View.GONE);
            Linear_Cash.setVisibility(View.VISIBLE);

        }else if(Pay_by.equals("Cheque")){

            Linear_Cheque.setVisibility(View.VISIBLE);
            Linear_Netbanking.setVisibility(View.GONE);
            Linear_Cash.setVisibility(View.GONE);
        }else{
            Linear_Netbanking.setVisibility(View.VISIBLE);
            Linear_Cheque.setVisibility(View.GONE);
            Linear_Cash.setVisibility(View.GONE);
        }

        Txt_Thirdpartydealername = (TextView) findViewById(R.id.Txt_Thirdpartydealername);
        Txt_Pay_By = (TextView) findViewById(R.id.Txt_Pay_By);
        Txt_Companyname = (TextView) findViewById(R.id.Txt_Companyname);
        Txt_Dealername = (TextView) findViewById(R.id.Txt_Dealername);
        Txt_Amount= (TextView) findViewById(R.id.Txt_Amount);
        Txt_Payment_Receipt_No= (TextView) findViewById(R.id.Txt_Payment_Receipt_No);
        Txt_Receipt_Date= (TextView) findViewById(R.id.Txt_Receipt_Date);
        Txt_Company_Bank_name= (TextView) findViewById(R.id.Txt_Company_Bank_name);
        Txt_Deposite_Location= (TextView) findViewById(R.id.Txt_Deposite_Location);
        Txt_Deposite_Date= (TextView) findViewById(R.id.Txt_Deposite_Date);

        Txt_Cheque_Companyname= (TextView) findViewById(R.id.Txt_Cheque_Companyname);
        Txt_Pay_By_cheque= (TextView) findViewById(R.id.Txt_Pay_By_cheque);
        Txt_Cheque_Dealername= (TextView) findViewById(R.id.Txt_Cheque_Dealername);
        Txt_Cheque_Thirdpartydealername= (TextView) findViewById(R.id.Txt_Cheque_Thirdpartydealername);
        Txt_Cheque_Amount= (TextView) findViewById(R.id.Txt_Cheque_Amount);
        Txt_Cheque_No= (TextView) findViewById(R.id.Txt_Cheque_No);
        Txt_Dealer_Bankname= (TextView) findViewById(R.id.Txt_Dealer_Bankname);
        Txt_Dealer_Branchname= (TextView) findViewById(R.id.Txt_Dealer_Branchname);
        Txt_Dealer_Bankaccount_no= (TextView) findViewById(R.id.Txt_Dealer_Bankaccount_no);
        Txt_Company_Bankname = (TextView) findViewById(R.id.Txt_Company_Bankname);
        Txt_Cheque_Date= (TextView) findViewById(R.id.Txt_Cheque_Date);
        Txt_Cheque_Deposite_Date= (TextView) findViewById(R.id.Txt_Cheque_Deposite_Date);
        Txt_Cheque_Deposite_Location= (TextView) findViewById(R.id.Txt_Cheque_Deposite_Location);

        Txt_Net_Companyname= (TextView) findViewById(R.id.Txt_Net_Companyname);
        Txt_Pay_By_net= (TextView) findViewById(R.id.Txt_Pay_By_net);
        Txt_Net_Dealername= (TextView) findViewById(R.id.Txt_Net_Dealername);
        Txt_Netbak_Thirdparty= (TextView) findViewById(R.id.Txt_Netbak_Thirdparty);
        Txt_Net_Amount= (TextView) findViewById(R.id.Txt_Net_Amount);
        Txt_Paymenttype = (TextView) findViewById(R.id.Txt_Paymenttype);
        Txt_netbank_Bankname= (TextView) findViewById(R.id.Txt_netbank_Bankname);
        Txt_neftrtgs_no = (TextView) findViewById(R.id.Txt_neftrtgs_no);
        Txt_NEFT_RTGS_Date = (TextView) findViewById(R.id.Txt_NEFT_RTGS_Date);

        dbhandle.openToRead();
        // Rows for this payment id; if none come back, the loop is skipped and every view keeps
        // its layout text.
        ArrayList<Cash> list1 = dbhandle.retrievecash(Pay_id);
        System.out.println("####size"+list1.size());
        for(int i=0;i<list1.size();i++){

            // Customer id stored on the payment row, matched against every customer below to find
            // the dealer name.
            String dealer_ID = list1.get(i).getCust_id();

            //get Dealer name

            dbhandle.openToRead();
            ArrayList<Customer> list = dbhandle.retrieveAllCustomer();
            for (int j = 0; j < list.size(); j++) {
                        String Dealerid = list.get(j).getcustomer_id();
                        String DealerName = list.get(j).getcustomer_name();

                // Linear scan over all customers: if several share the id, the last match's name
                // wins, and with no match the dealer view keeps its layout text.
                if (Dealerid.equals(dealer_ID)) {
                    if(Pay_by.equals("cash")){

                        Txt_Dealername.setText(DealerName);
                    }else if(Pay_by.equals("Cheque")){

                        Txt_Cheque_Dealername.setText(DealerName);
                    }else{

                        Txt_Net_Dealername.setText(DealerName);
                    }
                        }
                    }
            dbhandle.close();

            // A later row overwrites these values.
            Pay_date = list1.get(i).getpay_date();
            Bank_Name =list1.get(i).getbank_name();
            Branch_name =list1.get(i).getbranch_name();
            Account_No =list1.get(i).getaccount_no();
            Status =list1.get(i).getstatus();
            Rtgs =list1.get(i).getrtgs();
            Nft =list1.get(i).getnft();
            Company_Bank_Name =list1.get(i).getcompany_bank_name();
            Cheque_Date =list1.get(i).getcheque_date();
            Receipto_No =list1.get(i).getreceiptno();
            Deposite_Location = list1.get(i).getdeposite_location();
            System.out.println("#####Location======"+Deposite_Location);
            Nft_Rtgs_On =list1.get(i).getnft_rtgs_on();
            Third_Party = list1.get(i).getthirdparty();
            Cheque_No = list1.get(i).getcheque_no();
            Pay_Remark = list1.get(i).getpay_remark();
            Company_Name = list1.get(i).getcompany_name();
            Pay_Collected_By = list1.get(i).getpay_collect_by();
            Amount =list1.get(i).getamt();
            Deposite_Date = list1.get(i).getdeposite_date();

            /*****************set data on widget*****************************/
            Txt_Pay_By.setText(Pay_by);
            // All three panels are filled whatever the mode; the two that do not match stay GONE,
            // so their text is never seen.
            Txt_Companyname.setText(Company_Name);
            Txt_Amount.setText(Amount);
            Txt_Payment_Receipt_No.setText(Receipto_No);
            Txt_Receipt_Date.setText(Pay_date);
            Txt_Company_Bank_name.setText(Company_Bank_Name);
            Txt_Deposite_Location.setText(Deposite_Location);
            Txt_Deposite_Date.setText(Deposite_Date);
            Txt_Thirdpartydealername.setText(Third_Party);

            Txt_Cheque_Companyname.setText(Company_Name);
            Txt_Pay_By_cheque.setText(Pay_by);
            Txt_Cheque_Thirdpartydealername.setText(Third_Party);
            Txt_Cheque_Amount.setText(Amount);
            Txt_Cheque_No.setText(Cheque_No);
            Txt_Dealer_Bankname.setText(Bank_Name);
            Txt_Dealer_Branchname.setText(Branch_name);
            Txt_Dealer_Bankaccount_no.setText(Account_No);
            Txt_Company_Bankname.setText(Company_Bank_Name);
            Txt_Cheque_Date.setText(Cheque_Date);
            Txt_Cheque_Deposite_Date.setText(Deposite_Date);
            Txt_Cheque_Deposite_Location.setText(Deposite_Location);

            Txt_Net_Companyname.setText(Company_Name);
            Txt_Pay_By_net.setText(Pay_by);
            Txt_Netbak_Thirdparty.setText(Third_Party);
            Txt_Net_Amount.setText(Amount);
            // The net-banking panel reuses row fields: the payment type shows the nft value, the
            // transfer number shows nft_rtgs_on, the bank shows the company bank, and the date
            // shows the pay date.
            Txt_Paymenttype.setText(Nft);
            Txt_netbank_Bankname.setText(Company_Bank_Name);
            Txt_neftrtgs_no.setText(Nft_Rtgs_On);
            Txt_NEFT_RTGS_Date.setText(Pay_date);
        }
        // Closes the adapter reopened inside the loop, or, when list1 is empty, the one opened
        // before retrievecash.
        dbhandle.close();
    }
}
