/*
 * Shows stored offers in a list backed by a static adapter. onCreate marks the offer screen active
 * in ProjectConfig and calls update_offerflag("1") on the database. It then reads all offers by
 * date and passes each through addToMessage into the adapter, and shows a closing popup when
 * nothing was loaded. The static UIHandler is bound to the main looper when the class loads, so
 * runOnUI can post work to the UI thread. onDestroy clears the activity flag and drops the static
 * adapter.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Offer_Adaptor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import classes.MyOffer;

import config.ProjectConfig;

import database.OfferTable;
import database.SQLiteAdapter;

import java.util.ArrayList;

public class Offer_Activity extends AppCompatActivity{


     ImageView Img_Logo,back_button;
    SQLiteAdapter dbhelper;
    Toolbar toolbar;
    NetworkUtils networkUtils;
    MyOffer myNotification;
    ListView listView1;

    /**
     * Static so code outside this activity can reach the current adapter; it becomes null when the
     * activity that set it is destroyed.
     */
    public static Offer_Adaptor OfferAdapter;
    public static Handler UIHandler;


    static {
        System.out.println("in Ui Handler");
        // Bound to the main looper at class load, so runnables posted through runOnUI run on the
        // UI thread whichever thread calls it.
        UIHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_offer);
        // Stays "YES" while this screen exists and goes back to "NO" in onDestroy.
        ProjectConfig.ActivOfferTab="YES";
        toolbar =(Toolbar) findViewById(R.id.app_action_bar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener()  {

            @Override
            public void onClick(View arg0) {
                Intent intent =new Intent(getApplicationContext(),Activity_Home.class);
                startActivity(intent);
            }
        });

        listView1 = (ListView) findViewById(R.id.listView1);
        // ALWAYS_SCROLL keeps the list scrolled to the bottom as rows are added.
        listView1.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        OfferAdapter = new Offer_Adaptor(this, R.layout.notification_row);
        listView1.setAdapter(OfferAdapter);
        // With notify-on-change on, each add in addToMessage refreshes the list by itself.
        OfferAdapter.setNotifyOnChange(true);
        this.OfferAdapter.notifyDataSetChanged();

        dbhelper = new SQLiteAdapter(getApplicationContext());
        // The write session is closed before the read session opens, so the two never overlap on
        // this helper.
        dbhelper.openToWrite();
        dbhelper.update_offerflag("1");
        dbhelper.close();
        dbhelper.openToRead();
        // Rows keep the order retrieveAllOfferbydate returns, and each becomes one list row.
        ArrayList<OfferTable> offerList = dbhelper.retrieveAllOfferbydate();
        for (int i = 0; i < offerList.size(); i++) {
            String offer_msg = offerList.get(i).getNotice();
            String offer_date = offerList.get(i).getDate();
            long id = offerList.get(i).getId();
            System.out.println("### notice:" + offer_msg);
            addToMessage(id,offer_msg,offer_date);
        }
        dbhelper.close();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OfferAdapter.notifyDataSetChanged();
            }
        });
        // Selecting position getCount(), one past the last index, moves the view to the last
        // offer.
        listView1.setSelection(OfferAdapter.getCount());

        if((listView1.getAdapter().getCount())<1)
        {
            // Zero offers ends in a popup whose close button also finishes the activity.
            alertMessage("No Record Found.!");
        }
    }

    private void addToMessage(long id, String offer_msg,String offer_date ) {
        // The field is replaced on every call; only the adapter keeps all rows.
        myNotification = new MyOffer( id,offer_msg,offer_date);
        OfferAdapter.add(myNotification);
    }
    void alertMessage(String msg) {
        final Dialog dialog = new Dialog(Offer_Activity.this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup);
        TextView tv_custName = (TextView) dialog.findViewById(R.id.tv_popup);
        tv_custName.setText(""+msg);
        final Button btn_close = (Button) dialog.findViewById(R.id.close);

        btn_close.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Finishing before dismissing means closing the popup leaves the screen as well.
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    public static void runOnUI(Runnable runnable) {
        UIHandler.post(runnable);
    }
    @Override
    public void onDestroy() {
        ProjectConfig.ActivOfferTab="NO";
        // The adapter is only cleared when this list still uses it, so an adapter set by a newer
        // instance of the screen is left in place.
        if (listView1 != null && listView1.getAdapter() == OfferAdapter) {
            OfferAdapter = null;
        }
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
