/*
 * Builds the app's navigation drawer: it reads the stored user from the local SQLite database,
 * fills a RecyclerView menu whose entries depend on the user type and designation, and turns a
 * tapped row position into the matching screen. The position handling in itemClicked relies on the
 * exact order of the title arrays built in getData, so both must change together. setUp attaches
 * the drawer toggle to the host activity's DrawerLayout and Toolbar. Logout entries call
 * deleteUser, and for regular employees the local tables are deleted too, but only when no order
 * or cash rows remain. The nested AsyncTask fetches product details as JSON while a progress
 * dialog is shown.
 */
package com.solnevo.flyct.agriInsta;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Drawer fragment that also acts as the adapter's click listener, so every row tap lands in
 * itemClicked with the row's position.
 */
public class AppNavigationDrawer extends Fragment implements RecyclerViewAdapter.ClickListener {

    private RecyclerView drawerListView;
    private View containerView;
    DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    RecyclerViewAdapter adapter;
    /**
     * Customer id of the last user row loaded in onCreateView, passed as the "cust_id" extra to
     * the report screens.
     */
    String userid;
    private Context activity;
    TextView textDrawerView;
    SQLiteAdapter dbhandle;
    /**
     * User type read from the database; only the exact value "employee" selects the employee
     * menus.
     */
    String USerTYPE;
    String strname = "";
    /**
     * Order and cash row counts used in the employee logout check.
     */
    int total1, total2;
    /**
     * Designation of the loaded user; for employees it picks between the one-entry logout menu and
     * the full six-entry menu.
     */
    String Designation;
    NetworkUtils networkUtils = new NetworkUtils();
    /**
     * Progress dialog shared by the allProduct task's onPreExecute and onPostExecute.
     */
    private ProgressDialog pDialog;

    /**
     * Loads the user details before building the list, because getData reads USerTYPE and
     * Designation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.i("##", "## In App");
        View view = inflater.inflate(R.layout.fragment_app_navigation_drawer, container, false);
        drawerListView = (RecyclerView) view.findViewById(R.id.drawerListView);
        textDrawerView = (TextView) view.findViewById(R.id.textDrawerView);
        dbhandle = new SQLiteAdapter(getActivity());
        // The user type and the user rows are read in two separate open/close rounds on the same
        // adapter.
        dbhandle.openToRead();
        USerTYPE = dbhandle.getUSerTYPE();
        dbhandle.close();
        dbhandle.openToRead();
        ArrayList<User> user = dbhandle.retrieveAllUser();
        // Each row overwrites the same fields, so with several rows the last one wins; with no
        // rows, userid and Designation stay null and strname stays empty.
        for (int i = 0; i < user.size(); i++) {
            strname = user.get(i).getCust_name();
            userid = user.get(i).getCust_id();
            Designation = user.get(i).getDesignation();
        }
        dbhandle.close();
        textDrawerView.setText("Welcome: " + strname);
        // getData runs here, after USerTYPE and Designation have been set.
        adapter = new RecyclerViewAdapter(getActivity(), getData());
        adapter.setClickListener(this);
        drawerListView.setAdapter(adapter);
        drawerListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    /**
     * Returns the drawer entries in display order; a row's index in this list is the position
     * itemClicked later receives.
     */
    public List<DrawerListItem> getData() {
        List<DrawerListItem> data = new ArrayList<>();
        dbhandle.openToRead();
        // Called with the database open for reading; its return value is not kept.
        dbhandle.Get_Total_User();
        if (USerTYPE.equals("employee")) {
            // The two management designations get a single Logout entry, so only position 0 can be
            // tapped.
            if (Designation.equals("Asst.Marketing Manager")) {
                int[] icons = {R.drawable.logout};
                String[] titles = {"Logout"};
                // The loop stops at the shorter of the two arrays, so an icon without a title, or
                // a title without an icon, is dropped.
                for (int i = 0; i < icons.length && i < titles.length; i++) {
                    DrawerListItem current = new DrawerListItem();
                    current.iconId = icons[i];
                    current.name = titles[i];
                    data.add(current);
                }
            } else if (Designation.equals("Director")) {
                int[] icons = {R.drawable.logout};
                String[] titles = {"Logout"};
                for (int i = 0; i < icons.length && i < titles.length; i++) {
                    DrawerListItem current = new DrawerListItem();
                    current.iconId = icons[i];
                    current.name = titles[i];
                    data.add(current);
                }
            } else {
                // Regular employees get six entries, positions 0 to 5; position 5 is Logout, which
                // runs the pending-data check in itemClicked.
                int[] icons = {R.drawable.profile, R.drawable.database,
                        R.drawable.database, R.drawable.contact64, R.drawable.passwo,
                        R.drawable.logout};
                String[] titles = {"My Profile", "Download Offline Data",
                        "Clear Offline Data", "Contact Us",
                        "Change Password", "Logout"};

                for (int i = 0; i < icons.length && i < titles.length; i++) {
                    DrawerListItem current = new DrawerListItem();
                    current.iconId = icons[i];
                    current.name = titles[i];
                    data.add(current);
                }
            }
        } else {
            // Any non-employee gets thirteen entries, positions 0 to 12, for example "Payment
            // Report" at index 6 and "Logout" at index 12.
            int[] icons = {R.drawable.profile, R.drawable.orders64,
                    R.drawable.offer, R.drawable.newalert,
                    R.drawable.orderreport, R.drawable.payment,
                    R.drawable.paymentreport,
                    R.drawable.contact64, R.drawable.companyprofile,
                    R.drawable.feedback, R.drawable.showprice,
                    R.drawable.bankdetails, R.drawable.logout};
            String[] titles = {"My Profile", "My Orders", "New Offers", "New Alert",
                    "Order Report",
                    "Payment", "Payment Report", "Contact Us",
                    "Company Profile", "Complaint",
                    "Show Price", "Company Bank Details", "Logout"};
            for (int i = 0; i < icons.length && i < titles.length; i++) {
                DrawerListItem current = new DrawerListItem();
                current.iconId = icons[i];
                current.name = titles[i];
                data.add(current);
            }
        }
        dbhandle.close();
        return data;
    }

    /**
     * Must be called once the fragment is attached to an activity, since it looks up the drawer
     * container view through getActivity().
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        // The overridden open and close callbacks only defer to the base toggle.
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // syncState is posted so that it runs after the drawer layout has restored its open or
        // closed state, keeping the toolbar indicator in step with it.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });
    }

    /**
     * Picks the screen from the position and the user type; the same position means different
     * entries for employees and for others, matching the arrays in getData.
     */
    @Override
    public void itemClicked(View view, final int position) {

        switch (position) {
            case 0:
                // Position 0 is Logout for the two management designations, My Profile for other
                // employees, and My Profile for non-employees.
                if (USerTYPE.equals("employee")) {
                    if (Designation.equals("Asst.Marketing Manager")) {
                        dbhandle.openToWrite();
                        dbhandle.deleteUser();
                        dbhandle.close();
                        // The login screen is started before this activity is finished, so the
                        // user lands on login after logout.
                        startActivity(new Intent(getActivity(), Activity_Login.class));
                        getActivity().finish();
                    } else if (Designation.equals("Director")) {
                        dbhandle.openToWrite();
                        dbhandle.deleteUser();
                        dbhandle.close();
                        startActivity(new Intent(getActivity(), Activity_Login.class));
                        getActivity().finish();
                    } else {
                        startActivity(new Intent(getActivity(), Activity_Profile_EMP.class));
                    }
                } else {
                    startActivity(new Intent(getActivity(), Activity_Profile.class));
                }
                break;
            case 1:
                // Position 1 is Download Offline Data for employees and My Orders for everyone
                // else.
                if (USerTYPE.equals("employee")) {
                    startActivity(new Intent(getActivity(), Offline_Database_Activity.class));
                } else {
                    Intent intnt = new Intent(getActivity(), Activity_CustomerOrder_report.class);
                    // The order report receives the loaded user's id and name as extras.
                    intnt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intnt.putExtra("cust_id", userid);
                    intnt.putExtra("cust_name", strname);
                    getActivity().startActivity(intnt);
                }
                break;
            case 2:
                // Employees: Clear Offline Data. Everyone else: New Offers.
                if (USerTYPE.equals("employee")) {
                    startActivity(new Intent(getActivity(), Clear_Offline_Data.class));
                } else {
                    startActivity(new Intent(getActivity(), Offer_Activity.class));
                }
                break;
            case 3:
                // Employees: Contact Us. Everyone else: New Alert.
                if (USerTYPE.equals("employee")) {
                    startActivity(new Intent(getActivity(), Activity_Contact.class));
                } else {
                    startActivity(new Intent(getActivity(), Show_Notification.class));
                }
                break;
            case 4:
                // Employees: Change Password. Everyone else: the order report for the loaded user.
                if (USerTYPE.equals("employee")) {
                    startActivity(new Intent(getActivity(), Change_Password.class));
                } else {
                    Intent intnt = new Intent(getActivity(), Activity_CustomerOrder_report.class);
                    intnt.putExtra("cust_id", userid);
                    intnt.putExtra("cust_name", strname);
                    startActivity(intnt);
                }
                break;
            case 5:
                // Position 5 is Logout for employees. Management designations never reach it
                // because their list has only one entry.
                if (USerTYPE.equals("employee")) {
                    dbhandle.openToRead();
                    // Both counts are read in one read session before the logout decision; for
                    // example, total1 = 2 and total2 = 0 blocks the logout and shows the warning
                    // popup.
                    total1 = dbhandle.Get_Total_Order();
                    System.out.println("####total1=" + total1);
                    total2 = dbhandle.Get_Total_Cash();
                    System.out.println("####total2=" + total2);
                    dbhandle.close();
                    // Logout is only allowed once no unsynchronized orders or cash entries remain
                    if ((total1 > 0) || (total2 > 0)) {
                        alertNotLogin("Delete Or Synchronized Offline data first and then logout");
                    } else {
                        // Deletes the user and then each local data table before returning to
                        // login, so the next login starts without stored data.
                        dbhandle.openToWrite();
                        dbhandle.deleteUser();
                        dbhandle.openToWrite();
                        dbhandle.delete_DelearBank();
                        dbhandle.delete_CompanyBank();
                        dbhandle.deleteCompany();
                        dbhandle.delete_Bank();
                        dbhandle.delete_ProductImformation();
                        dbhandle.delete_Product_Details();
                        dbhandle.delete_Godown();
                        dbhandle.delete_Customer();
                        dbhandle.delete_Product();
                        dbhandle.delete_Dealer();
                        dbhandle.delete_Crop();
                        dbhandle.delete_District();
                        dbhandle.delete_Taluka();
                        dbhandle.delete_Place();
                        dbhandle.close();
                        dbhandle.close();
                        startActivity(new Intent(getActivity(), Activity_Login.class));
                        getActivity().finish();
                    }
                } else {
                    // Everyone else: Payment.
                    startActivity(new Intent(getActivity(), Activity_payment_part.class));
                }
                break;
            case 6:
                // Everyone else: Payment Report, for the loaded user.
                if (!USerTYPE.equals("employee")) {
                    Intent intnt = new Intent(getActivity(), Activity_CustomerPayment_report.class);
                    intnt.putExtra("cust_id", userid);
                    intnt.putExtra("cust_name", strname);
                    startActivity(intnt);
                }
                break;
            case 7:
                // Everyone else: Contact Us.
                if (!USerTYPE.equals("employee")) {
                    startActivity(new Intent(getActivity(), Activity_Contact.class));
                }
                break;
            case 8:
                // Everyone else: Company Profile.
                if (!USerTYPE.equals("employee")) {
                    startActivity(new Intent(getActivity(), Activity_About.class));
                }
                break;
            case 9:
                // Everyone else: Complaint.
                if (!USerTYPE.equals("employee")) {
                    startActivity(new Intent(getActivity(), Activity_complaint_part.class));
                }
                break;
            case 10:
                // Everyone else: Show Price.
                if (!USerTYPE.equals("employee")) {
                    startActivity(new Intent(getActivity(), Activity_ShowPrice1.class));
                }
                break;
            case 11:
                // Everyone else: Company Bank Details.
                if (!USerTYPE.equals("employee")) {
                    startActivity(new Intent(getActivity(), Activity_Company_details.class));
                }
                break;
            case 12:
                // Everyone else: Logout. It clears the stored user and returns to the login screen.
                if (!USerTYPE.equals("employee")) {
                    dbhandle.openToWrite();
                    dbhandle.deleteUser();
                    dbhandle.close();
                    startActivity(new Intent(getActivity(), Activity_Login.class));
                    getActivity().finish();
                }
                break;
        }

    }

    /**
     * Shows a modal popup with the given message and a single close button.
     */
    void alertNotLogin(String message) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps do not dismiss it; only the close button does.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_popup);
        tv.setText("" + message);
        Button closeButton = (Button) dialog.findViewById(R.id.close);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancel);
        // The layout's cancel button is hidden, leaving close as the only action.
        cancelButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Background fetch of product details: onPreExecute shows the shared progress dialog,
     * doInBackground downloads and parses the JSON, and onPostExecute dismisses the dialog.
     */
    public class allProduct extends AsyncTask<String, Void, Void> {
        String success;
        JSONObject data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the blocking dialog is visible
            // during the request.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(String... arg0) {

            try {
                // The response text is parsed as a JSON object that must contain a
                // "product_details" array.
                String resultjson11 = networkUtils.getResponce("https://shop.example/new_web_services_portal/off_product_detail.php");
                Log.i("##", "##" + resultjson11);
                data = new JSONObject(resultjson11);

                // Getting JSON Array node
                JSONArray details = data.getJSONArray("product_details");

                // looping through all product details
                for (int i = 0; i < details.length(); i++) {

                    // Each entry must have integer "product_d_id" and "product_id" and string
                    // fields for packing and prices; a missing or mistyped key throws and ends the
                    // loop.
                    JSONObject d = details.getJSONObject(i);
                    int product_d_id = d.getInt("product_d_id");

                    int product_id = d.getInt("product_id");

                    String packing = d.getString("packing");
                    String no_of_units_in_a_case = d.getString("no_of_units_in_a_case");
                    String ndp_per_ltr_kg = d.getString("ndp_per_ltr_kg");
                    String mrp_per_ltr_kg = d.getString("mrp_per_ltr_kg");
                    String mrp_per_unit = d.getString("mrp_per_unit");
                    String mrp_per_unit1 = d.getString("mrp_per_unit");

                    // Each entry's packing value is printed to standard output.
                    System.out.println("####productpackingname" + packing);

                }

            } catch (Exception e) {
                // Network, parsing and missing-key errors all end up here; entries read before the
                // failure have already been printed, and the task still returns normally.
                System.out.println("Error in http connection " + e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            super.onPostExecute(args);

            // Runs on the UI thread whether the fetch succeeded or failed, so the progress dialog
            // is always closed.
            pDialog.dismiss();
        }
    }
}
