/*
 * Shows a paged list of company alerts for one April-to-March financial year, fetched as JSON from
 * a web service. onCreate works out the financial year that holds today, fills the year field and
 * starts allNotification2 to load page 1. Picking another year in the dialog runs allNotification,
 * which reloads page 1 for that range. Scrolling to the bottom runs allNotification1, which
 * requests the page held in PAGE and appends its rows. All three tasks share the four parallel
 * Notification_*_List lists, PAGE, ROW_COUNT and pDialog, and each one rebuilds the list adapter
 * when it finishes.
 */
package com.solnevo.flyct.agriInsta;

import adapters.Notification_Adaptor1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import classes.myAllNotification;

import database.SQLiteAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Notification_Activity extends AppCompatActivity{

    NetworkUtils networkUtils;
    SQLiteAdapter dbhelper;
    private ProgressDialog pDialog;
    ListView listView1;

    public static Notification_Adaptor1 NotificationAdapter;
    ImageView Img_Logo;


    /**
     * Fixed choices for the year dialog; each entry is two years joined by '-', which the dialog's
     * click handler splits into Current_Year and Next_Year.
     */
    ArrayList<String> Year_List = new ArrayList<String>();
    EditText Edt_Year;

    /**
     * Copied from the server's page and rowCnt fields after each response; PAGE is sent back as
     * the page parameter of the next load-more request.
     */
    String PAGE;
    String ROW_COUNT;

    /**
     * Start and end years of the selected financial year; every request asks for
     * Current_Year-04-01 to Next_Year-03-31.
     */
    String Current_Year,Next_Year,Privious_Year;
    String Date;
    Calendar now;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_notification);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Img_Logo = (ImageView)findViewById(R.id.imageView_appicon);
        
        Img_Logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent=new Intent(getApplicationContext(),Activity_Home.class);

                startActivity(intent);

            }
        });

        // Derive the neighbouring years as strings: for year Y, Current_Year is Y, Next_Year is
        // Y+1 and Privious_Year is Y-1.
        Calendar c = Calendar.getInstance();
        int thisYear = c.get(Calendar.YEAR);
        Current_Year = String.valueOf(thisYear);
        int llastYear = thisYear + 1;
        Next_Year = String.valueOf(llastYear);
        int llastYear1 = thisYear - 1;
        Privious_Year = String.valueOf(llastYear1);


        listView1 = (ListView)findViewById(R.id.listView1);

        Edt_Year=(EditText)findViewById(R.id.Edt_Year);

        networkUtils = new NetworkUtils();

        Year_List.add("2014-2015");
        Year_List.add("2015-2016");
        Year_List.add("2016-2017");
        Year_List.add("2017-2018");
        Year_List.add("2018-2019");
        Year_List.add("2019-2020");
        Year_List.add("2020-2021");
        Year_List.add("2021-2022");
        Year_List.add("2022-2023");
        Year_List.add("2023-2024");
        Year_List.add("2024-2025");
        Year_List.add("2025-2026");

        // Kept as a field because allNotification2 checks the month again when it builds its
        // request.
        now = Calendar.getInstance();
        System.out.println("Current Month is : " + (now.get(Calendar.MONTH) + 1));
        System.out.println("Current Month is : " + (now.get(Calendar.MONTH) + 2));
        System.out.println("Current Month is : " + (now.get(Calendar.MONTH) + 3));

        // January to March still belong to the financial year that started last April
        if(now.get(Calendar.MONTH) + 1 == 1 || now.get(Calendar.MONTH) + 1 == 2 || now.get(Calendar.MONTH) + 1 == 3)
        {
            // For February of year Y the field shows (Y-1)-Y, and the requests span (Y-1)-04-01 to
            // Y-03-31; Next_Year must take the old Current_Year before Current_Year is
            // overwritten.
            Edt_Year.setText(Privious_Year+"-"+Current_Year);
            Next_Year = Current_Year;
            Current_Year = Privious_Year;
        }
        else
        {
            // From April on, the financial year starts this year, so the derived Current_Year and
            // Next_Year are used as they are.
            Edt_Year.setText(Current_Year+"-"+Next_Year);
        }

        Edt_Year.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Hides any soft keyboard the EditText raised, since the year is chosen from the
                // dialog rather than typed.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Edt_Year.getWindowToken(), 0);

                ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(getApplicationContext(), R.layout.dorpdowntext, Year_List);

                AlertDialog.Builder ab = new AlertDialog.Builder(Notification_Activity.this);
                ab.setTitle("Select Year").setAdapter(dataAdapter2,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Edt_Year.setText(Year_List.get(which));


                        // Split the chosen entry on '-': an entry A-B gives Current_Year A and
                        // Next_Year B.
                        String s = Year_List.get(which);
                        String[] s1 = s.split("-");
                        String st1 = s1[0];
                        Current_Year = st1;
                        String st2 = s1[1];
                        Next_Year = st2;
                        // Reset so that scrolling can load more pages of the new range, even if
                        // paging had stopped for the old one.
                        flag_loading = false;

                        // Reloads from page 1 with fresh lists, so rows from the previous year are
                        // not kept.
                        new allNotification().execute();

                        dialog.dismiss();
                    }
                });

                AlertDialog alert = ab.create();
                alert.show();

            }
        });

        listView1.setOnScrollListener(new AbsListView.OnScrollListener() {


            public void onScrollStateChanged(final AbsListView view,
                                             final int scrollState) {

            }

            public void onScroll(final AbsListView view,
                                 final int firstVisibleItem, final int visibleItemCount,
                                 final int totalItemCount) {
                // lastItem equals totalItemCount once the last row is on screen; for example, rows
                // 10 to 19 of 20 visible gives 10+10=20.
                final int lastItem = firstVisibleItem + visibleItemCount;
                if (lastItem == totalItemCount) {
                    // Skips the empty list, which also meets lastItem == totalItemCount (0 == 0)
                    // before any rows have loaded.
                    if (totalItemCount != 0) {
                        if (flag_loading == false) {
                            // Set before execute so that the repeated onScroll callbacks do not
                            // start duplicate requests; it is cleared in
                            // allNotification1.onPostExecute or when a new year is picked.
                            flag_loading = true;
                            new allNotification1()
                                    .execute();
                        }
                    }

                }

            }
        });

        // First load of page 1 for the financial year worked out above.
        new allNotification2().execute();


    }

    // Alert Message Show
    void alertMessage(String res) {

        // Non-cancelable dialog that shows res with only the Close button visible; Close finishes
        // the activity as well as dismissing the dialog.
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv_popup=(TextView)dialog.findViewById(R.id.tv_popup);
        tv_popup.setText(""+res);
        Button Btn_cancel=(Button)dialog.findViewById(R.id.cancel);
        Btn_cancel.setVisibility(View.GONE);
        Button Btn_Close = (Button) dialog.findViewById(R.id.close);
        Btn_Close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                dialog.dismiss();

            }
        });

        dialog.show();

    }

    public static Handler UIHandler;

    static {
        // Bound to the main looper when the class loads, so runOnUI runs the runnables it posts on
        // the UI thread, whichever thread calls it.
        UIHandler = new Handler(Looper.getMainLooper());
        System.out.println("in Ui Handler");
    }

    public static void runOnUI(Runnable runnable) {
        UIHandler.post(runnable);
    }

    /**
     * Reloads page 1 for the range in Current_Year and Next_Year after a year is picked in the
     * dialog.
     */
    public class allNotification extends AsyncTask<String, Void, Void> {

        JSONObject data;
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            mixList.clear();
            pDialog = new ProgressDialog(Notification_Activity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
            // Fresh empty lists replace the old ones, so the loop below fills them with this
            // year's rows only.
            Notification_Id_List = new ArrayList<String>();
            Notification_Name_List = new ArrayList<String>();
            Notification_Date_List = new ArrayList<String>();
            Notification_Image_List = new ArrayList<String>();

        }

        @Override
        protected Void doInBackground(String... arg0) {
            List<NameValuePair> nameValuePairs1;
            String parNameStr = null;

            nameValuePairs1 = new ArrayList<NameValuePair>();
            // Always page 1 here; the page value in the response then sets PAGE for the next
            // scroll load.
            nameValuePairs1.add(new BasicNameValuePair("page", 1+""));
            nameValuePairs1.add(new BasicNameValuePair("from_date", Current_Year+"-04-01"));
            nameValuePairs1.add(new BasicNameValuePair("to_date", Next_Year+"-03-31"));


            try {

                parNameStr = networkUtils.getNormalResponce(
                        "https://portal.example/web_services/comp_alert.php?", nameValuePairs1);
                Log.i("##", "##" + parNameStr);
                data = new JSONObject(parNameStr);
                PAGE = data.getString("page");
                ROW_COUNT = data.getString("rowCnt");
                JSONArray jsonArray = data.getJSONArray("alert");
                // Each alert fills the same index in all four lists, which keeps id, description,
                // date and image aligned row by row.
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    long Notification_Id = jsonObject.getInt("ca_id");
                    String Notification_Name =jsonObject.getString("ca_desc");
                    String Notification_Date =jsonObject.getString("ca_date");
                    String Notification_Image =jsonObject.getString("ca_img");

                    String Notification_Id1 = String.valueOf(Notification_Id);

                    Notification_Id_List.add(Notification_Id1);
                    Notification_Name_List.add(Notification_Name);
                    Notification_Date_List.add(Notification_Date);
                    Notification_Image_List.add(Notification_Image);
                }

            } catch (Exception e) {

                // Any network or JSON failure is only logged; rows parsed before the failure stay
                // in the lists, and onPostExecute still builds the adapter from them.
                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (pDialog.isShowing())
                pDialog.dismiss();

            // A new adapter is built over the shared lists each time, rather than notifying the
            // old one.
            NotificationAdapter = new Notification_Adaptor1(Notification_Activity.this,Notification_Id_List,Notification_Name_List,Notification_Date_List,Notification_Image_List);
            listView1.setAdapter(NotificationAdapter);

        }
    }

    ArrayList<myAllNotification> mixList = new ArrayList<myAllNotification>();
    ArrayList<String> Notification_Id_List = new ArrayList<String>();
    ArrayList<String> Notification_Name_List = new ArrayList<String>();
    ArrayList<String> Notification_Date_List = new ArrayList<String>();
    ArrayList<String> Notification_Image_List = new ArrayList<String>();

    ArrayList<String> Notification_Id_List1 = new ArrayList<String>();
    ArrayList<String> Notification_Name_List1 = new ArrayList<String>();
    ArrayList<String> Notification_Date_List1 = new ArrayList<String>();
    ArrayList<String> Notification_Image_List1 = new ArrayList<String>();

    int SIZE;

    boolean flag_loading = false;


    // Load more when scrolled to the end of the list
    public class allNotification1 extends AsyncTask<String, Void, Void> {

        JSONObject data;
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            mixList.clear();
            pDialog = new ProgressDialog(Notification_Activity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
            // SIZE records how many rows were shown before this page, so onPostExecute can scroll
            // to the first appended row; the *1 lists are cleared so they hold this page only.
            SIZE = Notification_Id_List.size();
            Notification_Id_List1.clear();
            Notification_Name_List1.clear();
            Notification_Date_List1.clear();
            Notification_Image_List1.clear();


        }

        @Override
        protected Void doInBackground(String... arg0) {

            List<NameValuePair> nameValuePairs1;
            String parNameStr = null;

            nameValuePairs1 = new ArrayList<NameValuePair>();
            // PAGE holds whatever the previous response returned as its page field.
            nameValuePairs1.add(new BasicNameValuePair("page", PAGE));
            nameValuePairs1.add(new BasicNameValuePair("from_date", Current_Year+"-04-01"));
            nameValuePairs1.add(new BasicNameValuePair("to_date", Next_Year+"-03-31"));

            System.out.println("####PAGE====="+PAGE);
            System.out.println("####PAGE====="+Current_Year+"-04-01");
            System.out.println("####PAGE====="+Next_Year+"-03-31");




            try {

                parNameStr = networkUtils.getNormalResponce(
                        "https://portal.example/web_services/comp_alert.php?", nameValuePairs1);
                Log.i("##", "##" + parNameStr);
                data = new JSONObject(parNameStr);
                PAGE = data.getString("page");
                ROW_COUNT = data.getString("rowCnt");
                JSONArray jsonArray = data.getJSONArray("alert");
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    long Notification_Id = jsonObject.getInt("ca_id");
                    String Notification_Name =jsonObject.getString("ca_desc");
                    String Notification_Date =jsonObject.getString("ca_date");
                    String Notification_Image =jsonObject.getString("ca_img");

                    String Notification_Id1 = String.valueOf(Notification_Id);

                    // Rows go into the *1 lists on the background thread; the shown lists are
                    // extended only in onPostExecute, on the UI thread.
                    Notification_Id_List1.add(Notification_Id1);
                    Notification_Name_List1.add(Notification_Name);
                    Notification_Date_List1.add(Notification_Date);
                    Notification_Image_List1.add(Notification_Image);
                }

            } catch (Exception e) {

                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (pDialog.isShowing())
                pDialog.dismiss();

            // Append this page after the existing rows, keeping the four lists aligned by index.
            Notification_Id_List.addAll(Notification_Id_List1);
            Notification_Name_List.addAll(Notification_Name_List1);
            Notification_Date_List.addAll(Notification_Date_List1);
            Notification_Image_List.addAll(Notification_Image_List1);

            NotificationAdapter = new Notification_Adaptor1(Notification_Activity.this,Notification_Id_List,Notification_Name_List,Notification_Date_List,Notification_Image_List);
            listView1.setAdapter(NotificationAdapter);

            Integer.parseInt(PAGE);
            Integer.parseInt(ROW_COUNT);

            // A is the page value and B the row count returned by this response.
            int A = Integer.parseInt(PAGE);
            int B= Integer.parseInt(ROW_COUNT);




            System.out.println("######Count====="+PAGE);
            System.out.println("######Count====="+ROW_COUNT);


            // Scrolls so that the first new row, at index SIZE, sits at the top; with 20 rows
            // before and 10 appended, row 20 is shown first.
            listView1.setSelectionFromTop(SIZE, 0);
            // Loading is re-enabled only while A <= B; otherwise flag_loading stays true, and
            // scrolling starts no more requests until a new year is picked.
            if (A <= B) {
                flag_loading = false;
            }

        }
    }

    /**
     * Initial page-1 load started from onCreate; it clears the shared lists in place instead of
     * replacing them.
     */
    public class allNotification2 extends AsyncTask<String, Void, Void> {

        JSONObject data;
        String success;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            mixList.clear();
            pDialog = new ProgressDialog(Notification_Activity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
            Notification_Id_List.clear();
            Notification_Name_List.clear();
            Notification_Date_List.clear();
            Notification_Image_List.clear();

        }

        @Override
        protected Void doInBackground(String... arg0) {
            List<NameValuePair> nameValuePairs1;
            String parNameStr = null;

            nameValuePairs1 = new ArrayList<NameValuePair>();
            nameValuePairs1.add(new BasicNameValuePair("page", 1+""));

            // Both branches send the same range, because onCreate has already shifted Current_Year
            // and Next_Year for January to March.
            if(now.get(Calendar.MONTH) + 1 == 1 || now.get(Calendar.MONTH) + 1 == 2 || now.get(Calendar.MONTH) + 1 == 3)
            {
                nameValuePairs1.add(new BasicNameValuePair("from_date", Current_Year+"-04-01"));
                nameValuePairs1.add(new BasicNameValuePair("to_date", Next_Year+"-03-31"));
            }
            else
            {
                nameValuePairs1.add(new BasicNameValuePair("from_date", Current_Year+"-04-01"));
                nameValuePairs1.add(new BasicNameValuePair("to_date", Next_Year+"-03-31"));
            }

            try {

                parNameStr = networkUtils.getNormalResponce(
                        "https://portal.example/web_services/comp_alert.php?", nameValuePairs1);
                Log.i("##", "##" + parNameStr);
                data = new JSONObject(parNameStr);
                PAGE = data.getString("page");
                ROW_COUNT = data.getString("rowCnt");
                JSONArray jsonArray = data.getJSONArray("alert");
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    long Notification_Id = jsonObject.getInt("ca_id");
                    String Notification_Name =jsonObject.getString("ca_desc");
                    String Notification_Date =jsonObject.getString("ca_date");
                    String Notification_Image =jsonObject.getString("ca_img");

                    String Notification_Id1 = String.valueOf(Notification_Id);

                    Notification_Id_List.add(Notification_Id1);
                    Notification_Name_List.add(Notification_Name);
                    Notification_Date_List.add(Notification_Date);
                    Notification_Image_List.add(Notification_Image);
                }

            } catch (Exception e) {

                System.out.println("Error in http connection " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (pDialog.isShowing())
                pDialog.dismiss();

            NotificationAdapter = new Notification_Adaptor1(Notification_Activity.this,Notification_Id_List,Notification_Name_List,Notification_Date_List,Notification_Image_List);
            listView1.setAdapter(NotificationAdapter);

        }
    }

    // Share Image
    public Uri getLocalBitmapUri(ImageView imageView) {
        // Extract Bitmap from ImageView drawable
        Drawable drawable = imageView.getDrawable();
        Bitmap bmp = null;
        // Only a BitmapDrawable yields a Bitmap here; any other drawable, or none at all, returns
        // null.
        if (drawable instanceof BitmapDrawable){
            bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        } else {
            return null;
        }
        // Store image in the public Downloads directory
        Uri bmpUri = null;
        try {
            // The millisecond timestamp in the name gives each share its own file in the public
            // Downloads directory, and mkdirs makes sure that directory exists.
            File file =  new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), "share_image_" + System.currentTimeMillis() + ".png");
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the compressor ignores the quality argument of 90.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            // A file Uri to the written image; on IOException bmpUri stays null and null is
            // returned.
            bmpUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }
}
