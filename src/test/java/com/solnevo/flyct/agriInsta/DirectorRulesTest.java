/*
 * Checks the date rules and empty results that the director's reports depend on, plus how they
 * behave when the backend cannot be reached. Each test reaches its screen through DirectorTest's
 * static helpers and then reads rows, dialogs or toasts. Two tests cut the network by setting
 * JVM-wide HTTPS proxy properties through serverDown, and the @After method clears them again. The
 * last test holds back background loads until the activity has been destroyed.
 */
package com.solnevo.flyct.agriInsta;

import static com.solnevo.flyct.agriInsta.DirectorTest.areaManagers;
import static com.solnevo.flyct.agriInsta.DirectorTest.clickRow;
import static com.solnevo.flyct.agriInsta.DirectorTest.employeeExpenses;
import static com.solnevo.flyct.agriInsta.DirectorTest.fieldAssistants;
import static com.solnevo.flyct.agriInsta.DirectorTest.fy;
import static com.solnevo.flyct.agriInsta.DirectorTest.pick;
import static com.solnevo.flyct.agriInsta.DirectorTest.rows;
import static com.solnevo.flyct.agriInsta.DirectorTest.screen;
import static com.solnevo.flyct.agriInsta.DirectorTest.territoryExpenses;
import static com.solnevo.flyct.agriInsta.DirectorTest.tile;
import static com.solnevo.flyct.agriInsta.DirectorTest.waitDialog;
import static com.solnevo.flyct.agriInsta.DirectorTest.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The rules the director's reports rest on: financial years, empty results. */
public class DirectorRulesTest extends AppTest {

    @Test
    public void aPickedFinancialYearRunsFromAprilToMarch() {
        Director_Home_Activity home = areaManagers();
        clickRow(home, R.id.mixlistview, 0, R.id.txt_order);
        Director_Employee_Order orders = next(home);
        waitRows(orders, R.id.mixlistview, "Kiran Bhosale");
        view(orders, R.id.Edt_Year).performClick();
        // indexOf gives the label's position in Year_List, and pick uses that number as the dialog
        // row. This works only if the dialog lists its years in Year_List's order. With fy() = Y
        // the label is "(Y-1)-Y", which is the year that has just ended.
        pick(orders.Year_List.indexOf((fy() - 1) + "-" + fy()));
        ListView list = view(orders, R.id.mixlistview);
        // The last day of the picked year is fy()-03-31, so waiting for it shows that the reload
        // has happened.
        waitFor(() -> rows(list).contains(fy() + "-03-31"));
        assertEquals(1, list.getAdapter().getCount());
        // fy()-04-01 opens the current financial year, so it must fall outside the picked one.
        assertFalse(rows(list).contains(fy() + "-04-01"));
    }

    @Test
    public void anEmployeeWithoutWorkShowsEmptyLists() {
        Director_Home_Activity home = fieldAssistants();
        // Row 1 of the field assistants' list is an employee with no orders, unlike Farid Ansari
        // in row 0.
        clickRow(home, R.id.mixlistview, 1, R.id.txt_order);
        Director_Employee_Order orders = next(home);
        // The adapter is only set once the load finishes, so an adapter that is not null marks the
        // end of the load.
        waitFor(() -> ((ListView) view(orders, R.id.mixlistview)).getAdapter() != null);
        assertEquals(0, ((ListView) view(orders, R.id.mixlistview)).getAdapter().getCount());
        view(orders, R.id.Txt_dispatch).performClick();
        assertEquals(0, ((ListView) view(orders, R.id.mixlistview)).getAdapter().getCount());
    }

    @Test
    public void aPaymentRangeWithoutPaymentsSaysSo() {
        Director_All_Payment payments = tile(R.id.img_Paymentreport);
        waitRows(payments, R.id.mixlistview, "Deepak Sawant");
        ((EditText) view(payments, R.id.ed_fdate)).setText((fy() - 5) + "-04-01");
        ((EditText) view(payments, R.id.ed_tdate)).setText((fy() - 4) + "-03-31");
        view(payments, R.id.img_search).performClick();
        waitDialog("No Payment Are Available...!!!");
        assertTrue(rows(view(payments, R.id.mixlistview)).isEmpty());
    }

    /** The backend becomes unreachable for the rest of the test, as when the network drops. */
    static void serverDown() {
        // These are system properties, so they reach every later HTTPS connection in the JVM that
        // reads them until serverUp clears them.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
    }

    @After
    public void serverUp() {
        // Runs after every test, so a test that called serverDown does not leave later tests
        // without the backend.
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    /** An expense search that cannot reach the server says so, and the totals shown stay. */
    @Test
    public void anExpenseSearchThatCannotReachTheServerSaysSo() {
        // Both expense screens are opened and loaded before serverDown, because opening them needs
        // the server.
        Director_Employee_Expences expenses = employeeExpenses();
        storeUser("3", "Arun Shinde", "Area Sale Manager");
        All_Employee_List team = openFromHome(home(), "Team List");
        waitRows(team, R.id.mixlistview, "Farid Ansari");
        Director_Employee_Expences1 territory = territoryExpenses(team);
        serverDown();
        for (Activity screen : new Activity[] {expenses, territory}) {
            // The count is taken before the click, so the wait below needs a new toast rather than
            // one shown earlier.
            int shown = ShadowToast.shownToastCount();
            view(screen, R.id.img_search).performClick();
            waitFor(() -> ShadowToast.shownToastCount() > shown);
            assertEquals("Unable to load expenses", toast());
        }
        // These figures were loaded before the failure, and a failed search must not clear them.
        assertTrue(screen(expenses).contains("3119") && screen(territory).contains("6429"));
    }

    @Test
    public void anOrderSearchThatCannotReachTheServerSaysSo() {
        Director_All_Order orders = tile(R.id.img_Orderreport);
        waitFor(() -> screen(orders).contains("Total Order: 7"));
        serverDown();
        ((EditText) view(orders, R.id.Edt_Search)).setText(fy() + "-06-20");
        view(orders, R.id.Btn_Search).performClick();
        waitFor(() -> "Unable to load orders".equals(toast()));
    }

    /** An order list closed while it still loads leaves no progress window open once the load ends. */
    @Test
    public void anOrderListClosedWhileLoadingLeavesNoProgressWindow() {
        List<Runnable> loads = new ArrayList<>();
        // Background loads are collected into the list instead of being run, so each one finishes
        // only when the test runs it.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        // The activity goes through its whole lifecycle, up to destroy, while its load is still
        // pending.
        Robolectric.buildActivity(Director_All_Order.class).setup().pause().stop().destroy();
        loads.forEach(Runnable::run);
        // Running the main looper lets the load's main-thread steps run after the activity has
        // gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
