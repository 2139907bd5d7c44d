/*
 * Builds the employee's home screen: toolbar and navigation drawer, a greeting for the user stored
 * in the local database, and one list of every entry from the arrays in MENUS. Each entry is split
 * at its first '|' into a title shown in the list and a screen name stored at the same index in
 * screens, so a tap at position n starts the activity named by screens[n] in the app's package.
 */
package com.solnevo.flyct.agriInsta;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

import database.SQLiteAdapter;
import database.User;

/**
 * The employee's home: the navigation drawer, and a menu of the screens that are opened from here.
 * Each menu_* array holds "title|screen class" entries, one array a part of the app.
 */
public class Activity_Home extends AppCompatActivity {
    /**
     * The order here sets the order of the list; the entries of all eight arrays are joined into
     * one flat list.
     */
    static final int[] MENUS = {R.array.menu_start, R.array.menu_orders, R.array.menu_payments, R.array.menu_reports,
            R.array.menu_tours, R.array.menu_checks, R.array.menu_offline, R.array.menu_director};
    /**
     * Parallel lists: index i of titles and of screens comes from the same array entry.
     */
    final ArrayList<String> titles = new ArrayList<>();
    final ArrayList<String> screens = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        AppNavigationDrawer drawerFragment = (AppNavigationDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar);

        String name = "", designation = "";
        SQLiteAdapter dbhandle = new SQLiteAdapter(this);
        dbhandle.openToRead();
        ArrayList<User> users = dbhandle.retrieveAllUser();
        // The loop keeps the last stored user; with no users the greeting reads just "Welcome ".
        for (int i = 0; i < users.size(); i++) {
            name = users.get(i).getCust_name();
            designation = users.get(i).getDesignation() == null ? "" : users.get(i).getDesignation();
        }
        dbhandle.close();
        ((TextView) findViewById(R.id.txt_welcome)).setText("Welcome " + name + (designation.isEmpty() ? "" : " (" + designation + ")"));

        for (int menu : MENUS) {
            for (String entry : getResources().getStringArray(menu)) {
                // An entry without '|' gives indexOf -1 and substring(0, -1) throws, so each entry
                // needs the separator; "A|B" yields title "A" and screen "B".
                titles.add(entry.substring(0, entry.indexOf('|')));
                screens.add(entry.substring(entry.indexOf('|') + 1));
            }
        }
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The screen part is a class name relative to the package, so "Holiday_List"
                // becomes getPackageName() + ".Holiday_List".
                startActivity(new Intent().setClassName(Activity_Home.this, getPackageName() + "." + screens.get(position)));
            }
        });
    }
}
