/*
 * Director's home menu: each of nine image tiles opens a separate report or stock screen through a
 * plain Intent, and the back key asks for confirmation before closing. No extras or flags are put
 * on the Intents, and this activity is not finished when a tile opens another screen, so the
 * dashboard stays under the opened screen. Closing happens only through the YES button of the
 * back-press dialog.
 */
package com.solnevo.flyct.agriInsta;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class Director_Dashbord_Activity extends AppCompatActivity {

    Toolbar toolbar;
    TextView tv_tittle;
    ImageView Img_Employee_Report;
    ImageView Img_Dealer_Report;
    ImageView Img_Order_Report;
    ImageView Img_Payment_Report;
    ImageView Img_Expenses_Report;
    ImageView Img_Product_Report;
    ImageView Img_Godown_Stock;
    ImageView Img_Factory_Stock;
    ImageView Img_Complaints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director__dashbord_);

        toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        tv_tittle = (TextView) findViewById(R.id.tv_tittle);
        tv_tittle.setText("Director");

        Img_Employee_Report = (ImageView) findViewById(R.id.img_Employrrreport);
        Img_Dealer_Report = (ImageView) findViewById(R.id.img_Dealerreport);
        Img_Order_Report = (ImageView) findViewById(R.id.img_Orderreport);
        Img_Payment_Report = (ImageView) findViewById(R.id.img_Paymentreport);
        Img_Expenses_Report = (ImageView) findViewById(R.id.img_Expensesreport);
        Img_Product_Report = (ImageView) findViewById(R.id.img_Productreport);
        Img_Godown_Stock = (ImageView) findViewById(R.id.img_Godownstock);
        Img_Factory_Stock = (ImageView) findViewById(R.id.img_factorystock);
        Img_Complaints = (ImageView) findViewById(R.id.img_complents);

        // Each listener opens one activity and passes no data; the class named in the Intent, not
        // the tile's id, decides which screen appears.
        Img_Employee_Report.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                Intent intent=new Intent(Director_Dashbord_Activity.this,Director_Home_Activity.class);
                startActivity(intent);
            }
        });

        Img_Dealer_Report.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                Intent intent=new Intent(Director_Dashbord_Activity.this,Director_All_Dealer.class);
                startActivity(intent);
            }
        });

        Img_Order_Report.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                Intent intent=new Intent(Director_Dashbord_Activity.this,Director_All_Order.class);
                startActivity(intent);
            }
        });

        Img_Payment_Report.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                Intent intent=new Intent(Director_Dashbord_Activity.this,Director_All_Payment.class);
                startActivity(intent);
            }
        });

        Img_Expenses_Report.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                Intent intent=new Intent(Director_Dashbord_Activity.this,Director_All_Expences.class);
                startActivity(intent);
            }
        });

        // This tile opens Director_Product_Report.
        Img_Product_Report.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                Intent intent=new Intent(Director_Dashbord_Activity.this,Director_Product_Report.class);
                startActivity(intent);
            }
        });

        Img_Godown_Stock.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                Intent intent=new Intent(Director_Dashbord_Activity.this,Director_Godown_Report.class);
                startActivity(intent);
            }
        });

        Img_Factory_Stock.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                Intent intent=new Intent(Director_Dashbord_Activity.this,Director_Factory_Report.class);
                startActivity(intent);
            }
        });

        Img_Complaints.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                Intent intent=new Intent(Director_Dashbord_Activity.this,Director_All_Complents.class);
                startActivity(intent);
            }
        });
    }

    /**
     * super.onBackPressed is never called, so the back key closes the dashboard only through the
     * dialog's YES button.
     */
    @Override
    public void onBackPressed() {
        backButtonHandler();
        return;
    }
    /**
     * Builds a new two-button dialog on every back press.
     */
    public void backButtonHandler() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage("Are you sure, You want to leave AgriInsta.?");
        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                finish();           // close the dashboard

            }
        });
        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // cancel dismisses the dialog and leaves the dashboard open.
                dialog.cancel();

            }
        });
        alertDialog.show();
    }
}
