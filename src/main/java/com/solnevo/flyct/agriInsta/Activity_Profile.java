/*
 * Shows the stored customer's profile. onCreate binds the profile TextViews, reads the local
 * SQLite user table, and fills in name, address, landline, mobile and email. Only those five views
 * are written here; the other bound views keep whatever the layout gives them. The submit button
 * closes this screen and opens the edit-profile screen.
 */
package com.solnevo.flyct.agriInsta;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

public class Activity_Profile extends AppCompatActivity {
    TextView txtname,txtnumber,txt_username,txt_email,txt_password,txtaddress1;
    Button btn_submit;
    String str_cname,str_emailid,strpassword,str_contactnumber,str_address,str_username,str_landlinenumber;
    ImageView back_button;
    SQLiteAdapter dbhandle;
    String USERID;
    private ProgressDialog pDialog;
    NetworkUtils networkUtils;
    ImageView img_profilepic;
    Toolbar toolbar;
    TextView Username,Address,Mobile,Email,FullName,FirmName,Telephoneno,Panno,Bankaccountno,Bankaddress,
    Accounttype,Ifccode,Creditlimit,Creaditdays,Securitycheque,Securitydesposite,Postaladdress,Pincode,Statename,Birthdate,
    Partnername,Partnerbirthdate,Parementaddress,Dateofestablished,Vattinno,Csttinno,Fertilizerno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FirmName =(TextView)findViewById(R.id.txtfirmname);
        FullName=(TextView)findViewById(R.id.txtname);
        Mobile=(TextView)findViewById(R.id.txtnumber);
        Email=(TextView)findViewById(R.id.txt_email);
        Address=(TextView)findViewById(R.id.txtaddress1);
        Username=(TextView)findViewById(R.id.txtusername);
        Panno=(TextView)findViewById(R.id.txtpanno);
        Bankaccountno=(TextView)findViewById(R.id.txtbankaccountno);
        Bankaddress=(TextView)findViewById(R.id.txtbankaddress);
        Accounttype=(TextView)findViewById(R.id.txtaccounttype);
        Ifccode=(TextView)findViewById(R.id.txtifccode);
        Creditlimit=(TextView)findViewById(R.id.txtcreaditlimit);
        Creaditdays=(TextView)findViewById(R.id.txtcreaditdays);
        Securitycheque=(TextView)findViewById(R.id.txtsecuritycheque);
        Securitydesposite=(TextView)findViewById(R.id.txtsecuritydeposite);
        Postaladdress=(TextView)findViewById(R.id.txtpostaladdress);
        Pincode=(TextView)findViewById(R.id.txtpincode);
        Statename=(TextView)findViewById(R.id.txtstatename);
        Telephoneno=(TextView)findViewById(R.id.txttelephoneno);
        Birthdate=(TextView)findViewById(R.id.txtbirthdate);
        Partnername=(TextView)findViewById(R.id.txtpartnername);
        Partnerbirthdate=(TextView)findViewById(R.id.txtpartnerbirthdate);
        Parementaddress=(TextView)findViewById(R.id.txtparmentaddress);
        Dateofestablished=(TextView)findViewById(R.id.txtestablisheddate);
        Bankaddress=(TextView)findViewById(R.id.txtbankaddress);
        Vattinno=(TextView)findViewById(R.id.txtvattinno);
        Csttinno=(TextView)findViewById(R.id.txtcsttinno);
        Fertilizerno=(TextView)findViewById(R.id.txtfertilizerno);


        dbhandle= new SQLiteAdapter(getApplicationContext());
        networkUtils=new NetworkUtils();
        dbhandle.openToRead();
        // The loop below overwrites this USERID whenever at least one user row exists.
        USERID = dbhandle.getUSerID();
        dbhandle.close();
        dbhandle.openToRead();
        ArrayList<User> userdata =dbhandle.retrieveAllUser();
        System.out.println("## userdata size:"+userdata.size());

        // Each row overwrites the previous one, so with several rows the last user's values are
        // shown; with none, all the strings stay null.
        for (int i=0;i<userdata.size();i++){
            USERID = userdata.get(i).getCust_id();
            str_cname = userdata.get(i).getCust_name();
            str_contactnumber = userdata.get(i).getCust_contact();
            str_address = userdata.get(i).getCust_addr();
            // strpassword receives the registration date value, and str_username below receives
            // the landline.
            strpassword = userdata.get(i).getCust_reg_date();
            str_emailid=userdata.get(i).getCust_email();
            str_username=userdata.get(i).getCust_landline();
        }
        dbhandle.close();

        img_profilepic =(ImageView)findViewById(R.id.img_profilepic);
        btn_submit=(Button)findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is finished before the edit screen starts, so going back from the
                // edit screen doesn't return here.
                finish();
                Intent in=new Intent(getApplicationContext(),Activity_EditProfile.class);
                startActivity(in);
            }
        });

        // A null value becomes empty text; Html.fromHtml also decodes any HTML entities stored in
        // the fields.
        FullName.setText(Html.fromHtml(str_cname == null ? "" : str_cname));
        Address.setText(Html.fromHtml(str_address == null ? "" : str_address));
        Username.setText(Html.fromHtml(str_username == null ? "" : str_username));
        Mobile.setText(Html.fromHtml(str_contactnumber == null ? "" : str_contactnumber));
        Email.setText(Html.fromHtml(str_emailid == null ? "" : str_emailid));



    }





}
