/*
 * Checks Activity_Home's navigation drawer for different stored users, logout, and its menu. The
 * stored user's role decides which drawer rows appear, and row positions depend on that list. When
 * no user is stored the drawer shows the customer rows. Logout stays blocked while offline rows
 * remain in the local database, and once they are gone it returns to login. The db helper opens
 * that database for writing, and each caller closes it.
 */
package com.solnevo.flyct.agriInsta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import database.SQLiteAdapter;

/** Activity_Home: its drawer for the stored user, logout, and its menu. */
public class HomeTest extends AppTest {

    /** Opens the drawer as a user does and reads its rows. */
    static String drawer(Activity_Home home) {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // The condition is met at once. The wait is only there so the opened drawer is in place
        // before the fragment's view is read.
        waitFor(() -> true);
        // The drawer's rows are read from its fragment's view.
        return text(home.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer).getView());
    }

    static void clickDrawerRow(Activity_Home home, int position) {
        RecyclerView rows = view(home, R.id.drawerListView);
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // the position must be one that is visible.
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static SQLiteAdapter db() {
        // Opened for writing, so a test can add or remove offline rows. The caller has to close
        // it.
        return new SQLiteAdapter(RuntimeEnvironment.getApplication()).openToWrite();
    }

    @Test
    public void drawerRowsFollowTheStoredUser() {
        storeUser("5", "Farid Ansari", "Field Assistant");
        assertEquals("Welcome: Farid Ansari\nMy Profile\nDownload Offline Data\nClear Offline Data\nContact Us\n"
                + "Change Password\nLogout\n", drawer(home()));

        storeUser("2", "Anita More", "Asst.Marketing Manager");
        Activity_Home home = home();
        // For this role the drawer has only the Logout row, so position 0 below is Logout.
        assertEquals("Welcome: Anita More\nLogout\n", drawer(home));
        clickDrawerRow(home, 0);
        assertTrue(next(home) instanceof Activity_Login);
        // Logout removes the stored user.
        assertEquals(0, LoginTest.storedUsers(home).size());

        // No stored user, as when the farmer panel returns home: the customer rows.
        home = home();
        String rows = drawer(home);
        // The welcome line is not a recycler row. Position 0 is My Profile, so 2 is New Offers and
        // 3 is New Alert.
        assertTrue(rows, rows.startsWith("Welcome: \nMy Profile\nMy Orders\nNew Offers\nNew Alert\n"));
        clickDrawerRow(home, 2);
        assertTrue(next(home) instanceof Offer_Activity);
        clickDrawerRow(home, 3);
        assertTrue(next(home) instanceof Show_Notification);
    }

    @Test
    public void logoutWaitsForOfflineDataThenReturnsToLogin() {
        storeUser("5", "Farid Ansari", "Field Assistant");
        SQLiteAdapter db = db();
        // A stored cash row counts as offline data, and while it is there logout is refused.
        db.insertCash("1", "5", "500", "2026/12/17", "cash", "", "", "", "0", "", "", "", "", "R1", "", "", "", "", "", "", "", "");
        db.close();
        Activity_Home home = home();
        // For a field assistant the rows are My Profile, Download, Clear, Contact Us, Change
        // Password and Logout, so position 5 is Logout.
        clickDrawerRow(home, 5);
        assertEquals("Delete Or Synchronized Offline data first and then logout", LoginTest.popup());
        // The refused logout leaves the stored user in place.
        assertEquals(1, LoginTest.storedUsers(home).size());
        clickDialog(R.id.close);

        db = db();
        // Once the cash rows are gone, the same row logs out.
        db.delete_Cash();
        db.close();
        clickDrawerRow(home, 5);
        assertTrue(next(home) instanceof Activity_Login);
        assertEquals(0, LoginTest.storedUsers(home).size());
        assertTrue(home.isFinishing());
    }

    @Test
    public void menuEntryOpensItsScreen() {
        storeUser("5", "Farid Ansari", "Field Assistant");
        assertTrue(openFromHome(home(), "Daily Report") instanceof Activity_PTR);
    }
}
