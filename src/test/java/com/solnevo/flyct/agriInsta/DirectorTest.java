/*
 * Runs the director panel's reports from end to end in Robolectric, starting at a fresh login and
 * finishing at each report's rows, dialogs or follow-on screens. The static helpers are the way
 * in. dashboard logs in, tile opens a dashboard tile, and areaManagers, fieldAssistants,
 * employeeExpenses and territoryExpenses each go one step further and wait until known data is
 * showing. Loaded content is read by walking the list adapters, the showing dialogs or a whole
 * window's views, and the waits poll these until the expected text appears. DirectorRulesTest
 * reuses these helpers.
 */
package com.solnevo.flyct.agriInsta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;
import org.robolectric.shadows.ShadowDialog;

/** The director panel's jobs, each from the director login (or Activity_Home's menu) to its result. */
public class DirectorTest extends AppTest {

    /** Director login with the fixed credentials, as the code holds them. */
    public static Director_Dashbord_Activity dashboard() {
        // Each call starts a new login, so every helper that builds on dashboard gets a fresh
        // dashboard.
        Activity_Login login = StartTest.start();
        ((RadioButton) view(login, R.id.radioemployee1)).setChecked(true);
        ((EditText) view(login, R.id.editTextUserName)).setText("DIRECTOR_USERNAME");
        ((EditText) view(login, R.id.editTextPassword)).setText("DIRECTOR_PASSWORD");
        view(login, R.id.buttonLogin).performClick();
        return next(login);
    }

    /** Opens the dashboard tile and brings up its screen. */
    public static <T extends Activity> T tile(int id) {
        // A new dashboard is opened for each call, so the tile is clicked on a screen with nothing
        // left over from earlier steps.
        Director_Dashbord_Activity board = dashboard();
        view(board, id).performClick();
        return next(board);
    }

    /** The text of every row of a list, laid out or not. */
    public static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        ListAdapter adapter = list.getAdapter();
        // getView with a null convertView builds a fresh row for every position, so rows that have
        // not been laid out are read too. The texts are joined with no separator, and a missing
        // adapter gives an empty string.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) out.append(text(adapter.getView(i, null, list)));
        return out.toString();
    }

    /** Waits until the list shows this text. */
    public static String waitRows(Activity screen, int listId, String expected) {
        ListView list = view(screen, listId);
        // Polling gets past the time the list is still empty or loading.
        waitFor(() -> rows(list).contains(expected));
        // The rows are read again after the wait, so the caller gets the whole text rather than
        // only a check that it contains the expected part.
        return rows(list);
    }

    /** Clicks a view of one row of a list. */
    public static void clickRow(Activity screen, int listId, int position, int viewId) {
        ListView list = view(screen, listId);
        // The click goes to a freshly built row rather than the one on screen. It reaches only
        // listeners that the adapter attaches in getView, and getAdapter must not be null.
        list.getAdapter().getView(position, null, list).findViewById(viewId).performClick();
    }

    /** Waits until a showing dialog shows this text; returns what the showing dialogs show. */
    public static String waitDialog(String expected) {
        StringBuilder shown = new StringBuilder();
        waitFor(() -> {
            // The text is rebuilt on every poll, so only what is showing at the last poll is
            // returned.
            shown.setLength(0);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Dialogs that were shown and then dismissed are skipped.
                if (dialog.isShowing()) shown.append(text(dialog.getWindow().getDecorView()));
            }
            return shown.toString().contains(expected);
        });
        return shown.toString();
    }

    /** Picks an entry of the list dialog that shows last. */
    public static void pick(int position) {
        // Waits until a dialog has been created and is showing, because the tap that opens it may
        // lead to a load first.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both the platform AlertDialog and the AppCompat one are handled. A dialog of any other
        // type fails the cast.
        ListView list = dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getListView()
                : ((androidx.appcompat.app.AlertDialog) dialog).getListView();
        // The row view, position and id are passed as the list itself would pass them for a tap on
        // that row.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The first year of the current financial year (April to March). */
    public static int fy() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from January as 0, so April and every later month count toward
        // this year. For example, in March of year Y the result is Y-1, and in April of year Y it
        // is Y.
        return now.get(Calendar.MONTH) >= Calendar.APRIL ? now.get(Calendar.YEAR) : now.get(Calendar.YEAR) - 1;
    }

    /** The employee report's first list, the area managers, with Arun Shinde (et_id 3, who booked the seed orders). */
    public static Director_Home_Activity areaManagers() {
        Director_Home_Activity home = tile(R.id.img_Employrrreport);
        // Waiting for a known name shows that the first list has loaded before anyone switches
        // lists or clicks rows.
        waitRows(home, R.id.mixlistview, "Arun Shinde");
        return home;
    }

    /** The field assistants' list of the employee report, with Farid Ansari (et_id 5) first. */
    public static Director_Home_Activity fieldAssistants() {
        Director_Home_Activity home = tile(R.id.img_Employrrreport);
        // The area managers' list has to load before the switch to the field assistants.
        waitRows(home, R.id.mixlistview, "Arun Shinde");
        // This view switches the report over to the field assistants' list.
        view(home, R.id.l1_electricity).performClick();
        waitRows(home, R.id.mixlistview, "Farid Ansari");
        return home;
    }

    /** Farid Ansari's expense screen from the field assistants' list, once it shows his totals. */
    public static Director_Employee_Expences employeeExpenses() {
        Director_Home_Activity home = fieldAssistants();
        // Row 0 holds Farid Ansari once fieldAssistants has returned.
        clickRow(home, R.id.mixlistview, 0, R.id.txt_expenses);
        Director_Employee_Expences expenses = next(home);
        // Returns only once the figure 3119 is on screen, so callers can compare against it later.
        waitFor(() -> screen(expenses).contains("3119"));
        return expenses;
    }

    /** The area sale manager's territory expenses from his team list, once they show. */
    public static Director_Employee_Expences1 territoryExpenses(All_Employee_List team) {
        // The territory view opens from the team list, so the caller must already have opened that
        // list as an area sale manager.
        view(team, R.id.Linear_Territory).performClick();
        Director_Employee_Expences1 territory = next(team);
        waitFor(() -> screen(territory).contains("6429"));
        return territory;
    }

    public static String screen(Activity activity) {
        // Reads every view in the window, so labels and totals outside the lists count too.
        return text(activity.getWindow().getDecorView());
    }

    @Test
    public void directorLoginOpensTheDashboard() {
        Director_Dashbord_Activity board = dashboard();
        String shown = screen(board);
        assertTrue(shown, shown.contains("Director") && shown.contains("Godown Stock"));
    }

    @Test
    public void employeeReportListsStaffByLevelWithTheirWork() {
        Director_Home_Activity home = tile(R.id.img_Employrrreport);
        assertTrue(waitRows(home, R.id.mixlistview, "Arun Shinde").contains("Arun Shinde"));
        view(home, R.id.l1_electricity).performClick();
        String fa = waitRows(home, R.id.mixlistview, "Farid Ansari");
        assertTrue(fa, fa.contains("Farid Ansari(F.A.)") && fa.contains("12000 Rs.") && fa.contains("3119 Rs."));
        // The expected string has the count wrapped in brackets and ends with a newline, which the
        // assertion expects in what text returns for this view.
        assertEquals("(" + ((ListView) view(home, R.id.mixlistview)).getAdapter().getCount() + ")\n", text(view(home, R.id.tv_count)));
        clickRow(home, R.id.mixlistview, 0, R.id.txt_info);
        waitDialog("fa1@example.com");
        clickRow(home, R.id.mixlistview, 0, R.id.txt_call);
        Location location = next(home);
        // The employee's location screen loads its details before the battery level is checked.
        waitFor(() -> screen(location).contains("Latitude: 20.1609"));
        assertTrue(screen(location).contains("Battery: 64%"));
    }

    @Test
    public void oneEmployeesOrdersWithTheirStatusTabsAndLines() {
        Director_Home_Activity home = areaManagers();
        clickRow(home, R.id.mixlistview, 0, R.id.txt_order);
        Director_Employee_Order orders = next(home);
        String all = waitRows(orders, R.id.mixlistview, "Kiran Bhosale");
        // The default tab holds the current financial year only, so it starts at fy()-04-01 and
        // leaves out the March before it.
        assertTrue(all, all.contains(fy() + "-04-01") && !all.contains(fy() + "-03-31"));
        view(orders, R.id.Txt_dispatch).performClick();
        // The rows are read straight after the tab click, with no wait, so the tab change has to
        // refill the list at once.
        String dispatched = rows(view(orders, R.id.mixlistview));
        assertTrue(dispatched, dispatched.contains("Dispatch") && !dispatched.contains("Pending"));
        view(orders, R.id.Txt_pendingorder).performClick();
        String pending = rows(view(orders, R.id.mixlistview));
        assertTrue(pending, pending.contains("Pending") && !pending.contains("Dispatch"));
        clickRow(orders, R.id.mixlistview, 0, R.id.txt_vieworder);
        View_Order_Details details = next(orders);
        waitRows(details, R.id.mixlistview, "Crop Shield");
    }

    @Test
    public void oneEmployeesPaymentsAndAPaymentsDetail() {
        Director_Home_Activity home = areaManagers();
        clickRow(home, R.id.mixlistview, 0, R.id.txt_payment);
        Director_Employee_Payment payments = next(home);
        String shown = waitRows(payments, R.id.mixlistview, "Kiran Bhosale");
        // The amounts 5000 and 3000 are expected in the list, while 2500 must not be there.
        assertTrue(shown, shown.contains("5000") && shown.contains("3000") && !shown.contains("2500"));
        clickRow(payments, R.id.mixlistview, 2, R.id.txt_vieworder);
        String cash = waitDialog("R-111");
        assertTrue(cash, cash.contains("Dindori") && !cash.contains("NEFT"));
        // Dismissing the first detail dialog keeps its text out of the next waitDialog, which
        // reads every dialog that is showing.
        ShadowDialog.getLatestDialog().dismiss();
        clickRow(payments, R.id.mixlistview, 1, R.id.txt_vieworder);
        waitDialog("CHQ-556");
    }

    @Test
    public void oneEmployeesExpenseTotals() {
        assertTrue(screen(employeeExpenses()).contains("Farid Ansari"));
    }

    @Test
    public void oneEmployeesDealersLeadToTheDealersOrders() {
        Director_Home_Activity home = fieldAssistants();
        clickRow(home, R.id.mixlistview, 0, R.id.txt_dealer);
        Director_Employeewise_Customerlist dealers = next(home);
        String shown = waitRows(dealers, R.id.listView, "Mahesh Gaikwad");
        // The list holds only the dealers of the chosen field assistant, so a dealer from
        // elsewhere must not appear.
        assertTrue(shown, shown.contains("Ramesh Patil") && !shown.contains("Vijay Pawar"));
        // Row 1 is Ramesh Patil, and the orders screen that opens must show his orders only.
        clickRow(dealers, R.id.listView, 1, R.id.txt_order);
        Director_Employee_Order orders = next(dealers);
        String dealerOrders = waitRows(orders, R.id.mixlistview, "Ramesh Patil");
        assertFalse(dealerOrders, dealerOrders.contains("Suresh Jadhav"));
        assertEquals(1, ((ListView) view(orders, R.id.mixlistview)).getAdapter().getCount());
    }

    @Test
    public void allDealersWithCountsAndAProfile() {
        Director_All_Dealer dealers = tile(R.id.img_Dealerreport);
        String shown = waitRows(dealers, R.id.mixlistview, "Vijay Pawar");
        assertTrue(shown, shown.contains("15000 Rs.") && shown.contains("7500 Rs."));
        // The total count that the dealer report shows.
        assertTrue(screen(dealers).contains("(8)"));
        clickRow(dealers, R.id.mixlistview, 1, R.id.txt_info);
        waitDialog("Bhosale Agro Centre");
    }

    @Test
    public void allOrdersWithCountsAndADateSearch() {
        Director_All_Order orders = tile(R.id.img_Orderreport);
        waitFor(() -> screen(orders).contains("Total Order: 7"));
        String counts = screen(orders);
        assertTrue(counts, counts.contains("Dispatch Order: 4") && counts.contains("Pending Order: 3"));
        ((EditText) view(orders, R.id.Edt_Search)).setText(fy() + "-06-20");
        view(orders, R.id.Btn_Search).performClick();
        // Both conditions are checked in one poll, so the wait ends only once the search results
        // have replaced the full list.
        waitFor(() -> rows(view(orders, R.id.mixlistview)).contains("Deepak Sawant")
                && !rows(view(orders, R.id.mixlistview)).contains("Ramesh Patil"));
        // The heading count has to match the two orders found on that date.
        assertTrue(screen(orders).contains("Order List (2)"));
        clickRow(orders, R.id.mixlistview, 0, R.id.txt_vieworder);
        waitDialog("Crop Shield");
    }

    @Test
    public void allPaymentsOwnAndStaffTabs() {
        Director_All_Payment payments = tile(R.id.img_Paymentreport);
        String self = waitRows(payments, R.id.mixlistview, "Deepak Sawant");
        assertFalse(self, self.contains("Nitin Kulkarni"));
        view(payments, R.id.Txt_Stafforder).performClick();
        // The staff tab fills a second list, mixlistview1, rather than the one used by the own
        // tab.
        String staff = waitRows(payments, R.id.mixlistview1, "Nitin Kulkarni");
        assertTrue(staff, staff.contains("Kiran Bhosale") && !staff.contains("Deepak Sawant"));
    }

    @Test
    public void allEmployeesExpenseTotals() {
        Director_All_Expences expenses = tile(R.id.img_Expensesreport);
        waitFor(() -> screen(expenses).contains("7959"));
        ((EditText) view(expenses, R.id.ed_fdate)).setText(fy() + "-06-01");
        ((EditText) view(expenses, R.id.ed_tdate)).setText(fy() + "-12-31");
        view(expenses, R.id.img_search).performClick();
        // Narrowing the range changes the total from 7959 to 6555.
        waitFor(() -> screen(expenses).contains("6555"));
    }

    @Test
    public void productSalesByPacking() {
        Director_Product_Report report = tile(R.id.img_Productreport);
        // Waits until the product names have loaded, because the picker below shows them and
        // pick(0) needs at least one entry.
        waitFor(() -> !report.Product_Name_List.isEmpty());
        view(report, R.id.Edt_Product).performClick();
        pick(0);
        view(report, R.id.Linear_Search).performClick();
        String shown = waitRows(report, R.id.lv_sales, "500 ml");
        assertTrue(shown, shown.contains("20") && shown.contains("1 ltr"));
    }

    @Test
    public void godownFactoryAndPackingWiseStock() {
        Director_Dashbord_Activity board = dashboard();
        view(board, R.id.img_Godownstock).performClick();
        Director_Godown_Report godown = next(board);
        waitFor(() -> !godown.godwn_namelist.isEmpty());
        view(godown, R.id.editTextgodown).performClick();
        pick(0);
        assertTrue(waitRows(godown, R.id.lv_sales, "Crop Shield").contains("120"));
        // The same dashboard stays in place, so later tiles are clicked on it directly, without a
        // new login.
        view(board, R.id.img_factorystock).performClick();
        Director_Factory_Report factory = next(board);
        assertTrue(waitRows(factory, R.id.lv_sales, "5 kg").contains("900"));
        view(board, R.id.img_Employrrreport).performClick();
        Director_Home_Activity home = next(board);
        view(home, R.id.l1_electricity).performClick();
        waitRows(home, R.id.mixlistview, "Farid Ansari");
        clickRow(home, R.id.mixlistview, 0, R.id.txt_order);
        Director_Employee_Order orders = next(home);
        // The sales report opens from this employee's orders screen.
        view(orders, R.id.tv_salereport).performClick();
        Director_Sales_Report sales = next(orders);
        assertTrue(waitRows(sales, R.id.lv_sales, "Crop Shield").contains("22"));
    }

    @Test
    public void complaintsWithTheirDetail() {
        Director_All_Complents complaints = tile(R.id.img_complents);
        String shown = waitRows(complaints, R.id.mixlistview, "Leaking cans");
        assertTrue(shown, shown.contains("Short supply"));
        clickRow(complaints, R.id.mixlistview, 1, R.id.txt_vieworder);
        waitDialog("Two cans of Bio Grow");
    }

    @Test
    public void teamListWithActivityCountsForTheYear() {
        // Stores the user as the area sale manager with et_id 3, whose team the list shows.
        storeUser("3", "Arun Shinde", "Area Sale Manager");
        All_Employee_List team = openFromHome(home(), "Team List");
        String shown = waitRows(team, R.id.mixlistview, "Farid Ansari");
        // Ganesh Mehta must not appear, because the list holds only people below this manager.
        assertTrue(shown, shown.contains("Sunil Otari") && shown.contains("7000 Rs.") && !shown.contains("Ganesh Mehta"));
        territoryExpenses(team);
    }

    @Test
    public void employeesUnderTheManager() {
        storeUser("4", "Sunil Otari", "Sales Officer");
        Activity_Employee_Details under = openFromHome(home(), "Employees Under Me");
        String shown = waitRows(under, R.id.lv_view_dealer, "Pooja Kale");
        assertTrue(shown, shown.contains("Farid Ansari") && !shown.contains("Arun Shinde"));
    }

    @Test
    public void pickedEmployeeReachesDealerInformation() {
        storeUser("4", "Sunil Otari", "Sales Officer");
        Assign_Employee pickList = openFromHome(home(), "Dealer Information");
        String shown = waitRows(pickList, R.id.mixlistview, "Farid Ansari");
        // Row 0 is the manager's own "Self Dealer" entry, so Farid Ansari is row 1.
        assertTrue(shown, shown.startsWith("1\nSelf Dealer\n2\nFarid Ansari"));
        ListView list = view(pickList, R.id.mixlistview);
        list.getAdapter().getView(1, null, list).performClick();
        Dealer_Information info = next(pickList);
        // Tapping row 1 hands Farid Ansari's et_id, 5, on to the dealer information screen.
        assertEquals("5", info.Employee_Id);
    }

    @Test
    public void returnOrdersWithTheirStatusTabs() {
        storeUser("4", "Sunil Otari", "Sales Officer");
        Activity_Credit_Note returns = openFromHome(home(), "Return Orders");
        assertTrue(waitRows(returns, R.id.mixlistview, "Ramesh Patil").contains("Dispatch"));
        clickRow(returns, R.id.mixlistview, 0, R.id.txt_vieworder);
        // The order lines screen opened from row 0 shows some products and not others.
        String lines = waitRows(next(returns), R.id.mixlistview, "Crop Shield");
        assertTrue(lines, lines.contains("Bio Grow") && !lines.contains("Root Star"));
        view(returns, R.id.Txt_pendingorder).performClick();
        // The pending tab has no return orders, so its adapter is empty.
        assertEquals(0, ((ListView) view(returns, R.id.mixlistview)).getAdapter().getCount());
    }

    @Test
    public void reportVariantsFromTheHomeMenu() {
        // A General Manager's menu has the "All ..." report entries, and this test opens each of
        // them from the same home screen.
        storeUser("1", "Ganesh Mehta", "General Manager");
        Activity_Home menu = home();
        assertTrue(waitRows(openFromHome(menu, "All Employee Report"), R.id.mixlistview, "Ganesh Mehta").length() > 0);
        assertTrue(waitRows(openFromHome(menu, "All Dealer List"), R.id.mixlistview, "Deepak Sawant").contains("7000 Rs."));
        Director_AllOrder_Report orders = openFromHome(menu, "All Order List");
        waitFor(() -> screen(orders).contains("Dispatch Order: 4"));
        ((EditText) view(orders, R.id.Edt_Search)).setText(fy() + "-06-20");
        view(orders, R.id.Btn_Search).performClick();
        waitFor(() -> screen(orders).contains("Order List (2)"));
        assertTrue(waitRows(openFromHome(menu, "All Payment List"), R.id.mixlistview, "Nitin Kulkarni").contains("12000"));
        Director_All_Expences_Report expenses = openFromHome(menu, "All Expenses Report");
        waitFor(() -> screen(expenses).contains("7959"));
        Director_All_Product_Report products = openFromHome(menu, "All Product Report");
        waitFor(() -> screen(products).contains("30540"));
        assertTrue(waitRows(openFromHome(menu, "All Complaints Report"), R.id.mixlistview, "Short supply").length() > 0);
    }
}
