/*
 * Loads the signed-in customer's stored profile from the local SQLite database and shows it in an
 * editable form. It checks the form when the register button is pressed. onCreate opens the
 * database to read the user id and closes it. It then reopens the database to read every stored
 * user row and copies the row fields into strings. The views are then bound and filled from those
 * strings, with the address split across three fields. The click handler reads every field back
 * and runs a fixed chain of checks that stops at the first failing field.
 */
package com.solnevo.flyct.agriInsta;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import config.validation;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

public class Activity_EditProfile extends AppCompatActivity {

    EditText edtEmailid,edtPassword,edtName,edtMobile;

    EditText editTextUsername,editTextbirthdate,editTextAddress,editTextAddress1,editTextAddress2,editTextLandmark;

    Button buttonRegister;

    String USERID,str_username,str_emailid,strPassword;

    String str_cname,str_contactnumber,str_landlinenumber,str_address;

    /**
     * strEmailid starts as an empty string; every other string here starts null until onCreate or
     * a click sets it.
     */
    String strName,strUsername,strMobile,strEmailid = "",strTextAddress,strTextAddress1,strTextAddress2,strbirthdate;

    NetworkUtils networkUtils;
    SQLiteAdapter dbhelper;

    private ProgressDialog pDialog;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editprofile);

        // The adapter is opened for reading around each query and closed right after, so each read
        // is its own open and close pair.
        dbhelper=new SQLiteAdapter(getApplicationContext());
        dbhelper.openToRead();
        // This id is replaced by the loop below whenever at least one user row exists.
        USERID=dbhelper.getUSerID();
        dbhelper.close();

        dbhelper.openToRead();
        ArrayList<User> userdata=dbhelper.retrieveAllUser();
        System.out.println("## userdata size:"+userdata.size());
        // Each pass overwrites the same strings, so with several rows the last row's values are
        // shown; with no rows they all stay null.
        for(int i=0;i<userdata.size();i++)
        {
            USERID=userdata.get(i).getCust_id();
            str_cname=userdata.get(i).getCust_name();
            str_contactnumber=userdata.get(i).getCust_contact();
            str_address=userdata.get(i).getCust_addr();
            strPassword=userdata.get(i).getCust_reg_date();
            str_emailid=userdata.get(i).getCust_email();
            str_username=userdata.get(i).getCust_landline();
        }
        dbhelper.close();

        networkUtils=new NetworkUtils();

        toolbar = (Toolbar) findViewById(R.id.signup_action_bar_id);
        setSupportActionBar(toolbar);


        edtName=(EditText)findViewById(R.id.editTextName);
        edtName.setText(str_cname);
        editTextUsername=(EditText)findViewById(R.id.editTextUsername);
        editTextUsername.setText(str_username);
        edtMobile=(EditText)findViewById(R.id.editTextMobile);
        edtMobile.setText(str_contactnumber);
        edtEmailid=(EditText)findViewById(R.id.editTextemailid);
        edtEmailid.setText(str_emailid);
        edtPassword=(EditText)findViewById(R.id.editTextPassword);
        edtPassword.setText(strPassword);

        // The stored address is one comma-separated string and needs at least three parts. For
        // example, "a,b,c,d" fills the three address fields with "a", "b" and "c" and never shows
        // "d".
        String[] temp = str_address.split(",");
        strTextAddress = temp[0];
        strTextAddress1 = temp[1];
        strTextAddress2 = temp[2];

        editTextAddress=(EditText)findViewById(R.id.editTextaddress);
        editTextAddress.setText(strTextAddress);

        editTextAddress1=(EditText)findViewById(R.id.editTextaddress1);
        editTextAddress1.setText(strTextAddress1);

        editTextAddress2=(EditText)findViewById(R.id.editTextaddress2);
        editTextAddress2.setText(strTextAddress2);

        buttonRegister=(Button)findViewById(R.id.buttonRegister);
        buttonRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Values are read fresh on each click, so the checks see what the user has typed
                // rather than the loaded profile.
                strEmailid=edtEmailid.getText().toString();
                strPassword=edtPassword.getText().toString();

                strName=edtName.getText().toString();
                strUsername=editTextUsername.getText().toString();
                strMobile=edtMobile.getText().toString();
                strTextAddress=editTextAddress.getText().toString();
                strTextAddress1=editTextAddress1.getText().toString();
                strTextAddress2=editTextAddress2.getText().toString();
                // the birthdate field is never bound to a view
                strbirthdate=editTextbirthdate != null ? editTextbirthdate.getText().toString() : "";

                // Checks run in this order: name, username, password, email present, email format,
                // mobile present, mobile format, then the three address lines. Only the first
                // failing field is handled, and later fields are not checked on that click.
                if(!strName.equals("")) {
                    if(!strUsername.equals("")) {
                        if(!strPassword.equals("")) {
                            if(!strEmailid.equals("")) {
                                // validation.isValidEmail decides the format; a badly formed email
                                // clears the field just like an empty one and differs only in the
                                // hint.
                                if(validation.isValidEmail(strEmailid)) {
                                    if(!strMobile.equals("")) {
                                        // isMobNo checks the mobile number's format only after the
                                        // empty check above has passed.
                                        if(validation.isMobNo(strMobile)) {
                                            if(!strTextAddress.equals("")) {
                                                if(!strTextAddress1.equals("")) {
                                                    if(!strTextAddress2.equals("")) {
                                                        // all fields are filled in
                                                    }else {
                                                        // Each failure branch empties its field so the hint
                                                        // shows in place of the rejected text, then moves
                                                        // focus there for re-entry.
                                                        editTextAddress2.setText("");
                                                        editTextAddress2.setHint("Please Enter Address");
                                                        editTextAddress2.requestFocus();
                                                    }


                                                }else {
                                                    editTextAddress1.setText("");
                                                    editTextAddress1.setHint("Please Enter Address");
                                                    editTextAddress1.requestFocus();
                                                }

                                            }else {
                                                editTextAddress.setText("");
                                                editTextAddress.setHint("Please Enter Address");
                                                editTextAddress.requestFocus();
                                            }

                                        }else {
                                            edtMobile.setText("");
                                            edtMobile.setHint("Please Enter valid Mobile");
                                            edtMobile.requestFocus();
                                        }

                                    }else {
                                        edtMobile.setText("");
                                        edtMobile.setHint("Please Enter Mobile");
                                        edtMobile.requestFocus();
                                    }

                                }
                                else {
                                    edtEmailid.setText("");
                                    edtEmailid.setHint("Please Enter valid Emailid");
                                    edtEmailid.requestFocus();
                                }

                            }
                            else {
                                edtEmailid.setText("");
                                edtEmailid.setHint("Please Enter Emailid");
                                edtEmailid.requestFocus();
                            }

                        }else {
                            edtPassword.setText("");
                            edtPassword.setHint("Please Enter Password");
                            edtPassword.requestFocus();
                        }

                    }else {
                        editTextUsername.setText("");
                        editTextUsername.setHint("Please Enter UserName");
                        editTextUsername.requestFocus();
                    }

                }else {
                    edtName.setText("");
                    edtName.setHint("Please Enter Name");
                    edtName.requestFocus();
                }

            }
        });
    }
}
