/*
 * Lets the signed-in user change their password. onCreate loads the stored password and user id
 * from the local SQLite user table. The button handler checks the three fields against that stored
 * password and local rules, then starts Change_password. The task sends the id and new password to
 * the server and reads a status string, and onPostExecute picks one of two popups from it. On
 * success the popup's OK wipes the local user rows and restarts at Activity_Login with a cleared
 * task, so the user must sign in again; on failure the popup only closes.
 */
package com.solnevo.flyct.agriInsta;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import org.json.JSONObject;

public class Change_Password extends AppCompatActivity {

    private ProgressDialog pDialog;
    TextView txt_name;
    ImageView imageView_appicon;
    Button Btn_Add;
    EditText Edt_Oldpassword,Edt_Password,Edt_Comfirmedpassword;
    /**
     * Pass and Emp_Id come from the local user table. The other three are read from the fields on
     * each button press, and New_Password is what the task sends.
     */
    String Pass,Old_Password,New_Password,Confirmed_Password,Emp_Id;

    NetworkUtils networkUtils;
    SQLiteAdapter dbhandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change__password);

        Toolbar toolbar=(Toolbar) findViewById(R.id.app_action_bar);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        networkUtils = new NetworkUtils();
        dbhandle= new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        ArrayList<User> arrlevel = dbhandle.retrieveAllUser();
        // Each row overwrites both values, so the last stored user wins. With no rows Pass stays
        // null; any non-empty old password then fails the equals check and shows the "incorrect"
        // toast.
        for (int k = 0; k < arrlevel.size(); k++) {
            Pass = arrlevel.get(k).getPassword();
            Emp_Id = arrlevel.get(k).getCust_id();
        }
        dbhandle.close();

        Btn_Add=(Button)findViewById(R.id.Btn_Add);
        txt_name=(TextView)findViewById(R.id.txt_name);
        imageView_appicon=(ImageView)findViewById(R.id.imageView_appicon);
        Edt_Oldpassword = (EditText)findViewById(R.id.Edt_Oldpassword);
        Edt_Password = (EditText)findViewById(R.id.Edt_Password);
        Edt_Comfirmedpassword = (EditText)findViewById(R.id.Edt_Comfirmedpassword);

        // The app icon goes back to Activity_Home and finishes this screen.
        imageView_appicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent go= new Intent(Change_Password.this, Activity_Home.class);
                startActivity(go);
                finish();

            }
        });
        txt_name.setText("Change Password");

        Btn_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Old_Password = Edt_Oldpassword.getText().toString();
                New_Password = Edt_Password.getText().toString();
                Confirmed_Password = Edt_Comfirmedpassword.getText().toString();

                // Checks run in order and stop at the first failure, so only one toast shows.
                // Example: old password correct, new and confirm both "abc123" and different from
                // the old one passes every check until length, and 6 < 7 shows the length toast.
                if (Old_Password.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please enter password...!!!", Toast.LENGTH_LONG).show();

                } else if (!Old_Password.equals(Pass)) {
                    Toast.makeText(getApplicationContext(), "Old password is incorrect...!!!", Toast.LENGTH_LONG).show();

                } else if (New_Password.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please enter New password...!!!", Toast.LENGTH_LONG).show();

                } else if (Confirmed_Password.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please enter Confirmed password...!!!", Toast.LENGTH_LONG).show();

                } else if (!New_Password.equals(Confirmed_Password)) {
                    Toast.makeText(getApplicationContext(), "Password and Confirmed password are not match...!!!", Toast.LENGTH_LONG).show();

                } else if (Pass.equals(New_Password)) {
                    Toast.makeText(getApplicationContext(), "old Password and New password are same please enter different password...!!!", Toast.LENGTH_LONG).show();

                }else if (New_Password.length()<7){
                    Toast.makeText(getApplicationContext(), "Enter Password atleast 7 character...!!!", Toast.LENGTH_LONG).show();

                }else {

                    new Change_password().execute();
                }
            }
        });

    }
    /**
     * Success popup: no title, not cancelable and with the cancel button hidden, so OK is the only
     * way out. OK deletes the local user rows and opens Activity_Login with NEW_TASK | CLEAR_TASK,
     * which drops earlier screens from the back stack.
     */
    void alertFarmerLogin2(String Message)
    {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView tv_Popup=(TextView)dialog.findViewById(R.id.tv_popup);
        tv_Popup.setText(""+Message);

        Button btn_ok=(Button)dialog.findViewById(R.id.close);
        Button btn_cancel=(Button)dialog.findViewById(R.id.cancel);
        btn_cancel.setVisibility(View.GONE);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbhandle.openToWrite();
                dbhandle.deleteUser();
                dbhandle.close();

                Intent go= new Intent(Change_Password.this, Activity_Login.class);
                go.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(go);
                finish();
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Failure popup built the same way. Its OK only dismisses it and leaves the user on this
     * screen with the fields unchanged.
     */
    void alertFarmerNotLogin2(String Message)
    {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv_Popup=(TextView)dialog.findViewById(R.id.tv_popup);
        tv_Popup.setText(""+Message);
        Button btn_ok=(Button)dialog.findViewById(R.id.close);
        Button btn_cancel=(Button)dialog.findViewById(R.id.cancel);
        btn_cancel.setVisibility(View.GONE);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Runs the password update off the UI thread. pDialog, shared with the activity, blocks input
     * until onPostExecute.
     */
    public class Change_password extends AsyncTask<String, Void, Void> {
        JSONObject data;
        JSONObject sendData;
        /**
         * success starts empty, so a failed request leaves a value that does not match and leads
         * to the failure popup.
         */
        String success="",status="";
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Change_Password.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        protected Void doInBackground(String... arg0) {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            try {
                // et_id and pass are the request fields. New_Password was read on the UI thread
                // before execute and is not re-read here.
                nameValuePairs.add(new BasicNameValuePair("et_id",Emp_Id));
                nameValuePairs.add(new BasicNameValuePair( "pass",New_Password));
                System.out.println("###pass1=="+Emp_Id);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                String urlMain = "https://farmservice.example/web_services/update_pass.php?";
                String strResponse = networkUtils.getNormalResponce(urlMain, nameValuePairs);
                Log.i("##", "##" + strResponse);
                data = new JSONObject(strResponse);
                // The reply must be a JSON object whose status key is spelled "Sucess". Any
                // exception leaves success empty.
                success = data.getString("Sucess");
                Log.i("##", "###" + success);

            } catch (Exception ex) {
                System.out.println("Error in http connection " + ex.toString());
            }

            return null;
        }
        @Override
        protected void onPostExecute(Void protocolFamily) {
            super.onPostExecute(protocolFamily);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            System.out.println("## status:" + status);
            // Only this exact message counts as success; any other text, including an error reply,
            // shows the failure popup.
            if (success.equals("One Record sucessfully updated.")) {
                alertFarmerLogin2("Password Change Sucessfully!");
            } else {
                alertFarmerNotLogin2("Password Not Changed");
            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; every item, handled or not, is still passed
        // to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
