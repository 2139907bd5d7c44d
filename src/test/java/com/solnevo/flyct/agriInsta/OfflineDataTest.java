/*
 * Tests a field assistant's offline data: downloading master data into the local SQLite database,
 * clearing it, and storing, editing, deleting and sending offline orders and payments. storeOrder
 * and storePayments write rows straight through SQLiteAdapter. The screens opened through
 * openFromHome, drawer or orderList are then driven, and count reads table sizes back. Many
 * actions restart their screen, so the tests carry on with the instance next returns. The download
 * service is run by hand, and the rows it brings back show what the server kept after a send.
 */
package com.solnevo.flyct.agriInsta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.function.ToIntFunction;

import database.OrderDetails;
import database.SQLiteAdapter;

/** The offline-data jobs: downloads for offline use, clearing them, and the stored orders and payments. */
public class OfflineDataTest extends AppTest {

    /** Field assistant fa1 (et_id 5), whose dealers are Ramesh Patil, Suresh Jadhav and Mahesh Gaikwad. */
    static Activity_Home fa() {
        storeUser("5", "Farid Ansari", "Field Assistant");
        return home();
    }

    /** Taps the drawer row at this position (employees: 1 Download Offline Data, 2 Clear Offline Data). */
    static <T extends Activity> T drawer(Activity_Home home, int position) {
        ((AppNavigationDrawer) home.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer))
                .itemClicked(null, position);
        // The click handler above is called with a null view instead of a row; next then follows
        // the screen that handler opened.
        return next(home);
    }

    static int count(ToIntFunction<SQLiteAdapter> counter) {
        // Opens a fresh read connection on the application context for each count and closes it
        // after the one query, so each count sees rows written by the screens in between.
        SQLiteAdapter db = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        db.openToRead();
        int n = counter.applyAsInt(db);
        db.close();
        return n;
    }

    /** Waits for the popup that shows this message. */
    static void waitForPopup(String message) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
    }

    /** Runs the download service as the Download Offline Database button starts it; returns the payments it stored. */
    static ArrayList<database.Payment> paymentsOnServer() {
        // Flags 0 and start id 1 give a single start; the wait takes two dealer-bank rows as the
        // sign that the service has stored its downloads, so the payments read after it are
        // complete.
        Robolectric.buildService(MyService.class).create().startCommand(0, 1);
        waitFor(() -> count(SQLiteAdapter::Get_Total_DelearBank) == 2);
        SQLiteAdapter db = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        db.openToRead();
        ArrayList<database.Payment> stored = db.retrieveAllPayment();
        db.close();
        return stored;
    }

    /** Presses a download button, closes the "stored" popup and returns the restarted screen. */
    static Offline_Database_Activity download(Offline_Database_Activity screen, int button) {
        screen.findViewById(button).performClick();
        // Every download ends in the same popup; closing it restarts the screen, so the returned
        // instance is the one to use next.
        waitForPopup("Store Offline Data Successfully");
        clickDialog(R.id.close);
        return next(screen);
    }

    /** The order data (customers, godowns, products and packings) downloaded as the user does. */
    static Activity_Home faWithOrderData() {
        Activity_Home home = fa();
        download(drawer(home, 1), R.id.Btn_Companydetails);
        return home;
    }

    /** Stores an offline order as New_Order does: the header, then one line per packing (id, rate, qty, name). */
    static String storeOrder(String dealer, String godown, String... lines) {
        SQLiteAdapter db = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        db.openToWrite();
        db.insertOrder(dealer, godown, "Farm gate", "17-12-2026");
        // The new order's id is taken from the last row returned, so this relies on
        // retrieveAllOrder listing the newest order last.
        int id = db.retrieveAllOrder().get(db.retrieveAllOrder().size() - 1).getorder_id();
        for (String line : lines) {
            // "1,400,2,Bio Grow" splits into item 1, rate "400", quantity "2" and name "Bio Grow";
            // a name must hold no comma, or only the part before it is stored.
            String[] f = line.split(",");
            db.insertOrderDetails(id, Integer.parseInt(f[0]), f[1], f[2], f[3]);
        }
        db.close();
        return String.valueOf(id);
    }

    static ArrayList<OrderDetails> lines(String order) {
        SQLiteAdapter db = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        db.openToRead();
        ArrayList<OrderDetails> list = db.retrieveOrder_Details(order);
        db.close();
        return list;
    }

    /** Clicks a part of one row of the screen's list, as a user taps it. */
    static void tapRow(Activity screen, int position, int part) {
        ListView list = view(screen, R.id.listView);
        // Builds the row view straight from the adapter, so the row need not be on screen to be
        // clicked.
        list.getAdapter().getView(position, null, list).findViewById(part).performClick();
    }

    static Offline_Take_Order_Activity orderList(Activity_Home home) {
        Offline_Order menu = openFromHome(home, "Offline Order");
        menu.findViewById(R.id.Btn_viewoffline_order).performClick();
        return next(menu);
    }

    static boolean green(View button) {
        // True only for a plain ColorDrawable whose color equals this one value; any other kind of
        // background returns false without a failed cast.
        return button.getBackground() instanceof ColorDrawable && ((ColorDrawable) button.getBackground()).getColor() == 0xFF00CC00;
    }

    @Test
    public void downloadsEachGroupOfMasterData() {
        Activity_Home home = fa();
        Offline_Database_Activity screen = drawer(home, 1);
        screen = download(screen, R.id.Btn_Company_Bank_Details);
        screen = download(screen, R.id.Btn_cropdata);
        screen = download(screen, R.id.Btn_dealerdata);
        screen = download(screen, R.id.Btn_Companydetails);
        screen = download(screen, R.id.Btn_Company_Details);
        assertEquals(2, count(SQLiteAdapter::Get_Total_CompanyBank));
        assertEquals(2, count(SQLiteAdapter::Get_Total_DelearBank));
        assertEquals(3, count(SQLiteAdapter::Get_Total_Crop));
        assertEquals(3, count(SQLiteAdapter::Get_Total_Delear));
        assertEquals(3, count(SQLiteAdapter::Get_Total_Customer));
        assertEquals(2, count(SQLiteAdapter::Get_Total_Godown));
        assertEquals(3, count(SQLiteAdapter::Get_Total_Productinfo));
        assertEquals(3, count(SQLiteAdapter::Get_Total_ProductImformation));
        assertEquals(6, count(SQLiteAdapter::Get_Total_Product_Details));
        assertEquals(3, count(SQLiteAdapter::Get_Total_ProductImformation));
        assertEquals(1, count(SQLiteAdapter::Get_Total_Company));
        assertEquals(1, count(SQLiteAdapter::Get_Total_Bank));
        // Every button pressed above must have turned green, marking its group as downloaded.
        for (int id : new int[] {R.id.Btn_Company_Bank_Details, R.id.Btn_cropdata, R.id.Btn_dealerdata,
                R.id.Btn_Companydetails, R.id.Btn_Company_Details}) {
            assertTrue(green(screen.findViewById(id)));
        }
        // The address button opens the district list instead of downloading.
        screen.findViewById(R.id.Btn_addressdata).performClick();
        assertTrue(next(screen) instanceof District_List);
    }

    @Test
    public void downloadsEverythingThroughTheService() {
        Offline_Database_Activity screen = drawer(fa(), 1);
        screen.findViewById(R.id.Btn_Downloadofflinedatabase).performClick();
        // The button only starts the service; Robolectric records the intent without running it,
        // so the test builds the service from that intent and starts it itself.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(MyService.class, started).create().startCommand(0, 1);
        waitFor(() -> count(SQLiteAdapter::Get_Total_DelearBank) == 2);
        assertEquals("Service Started", toast());
        assertEquals(3, count(SQLiteAdapter::Get_Total_Customer));
        assertEquals(2, count(SQLiteAdapter::Get_Total_Godown));
        assertEquals(3, count(SQLiteAdapter::Get_Total_Productinfo));
        assertEquals(6, count(SQLiteAdapter::Get_Total_Product_Details));
        assertEquals(3, count(SQLiteAdapter::Get_Total_Profile));
        assertEquals(3, count(SQLiteAdapter::Get_Total_Account));
        assertEquals(1, count(SQLiteAdapter::Get_Total_Company));
        assertEquals(2, count(SQLiteAdapter::Get_Total_CompanyBank));
    }

    @Test
    public void clearsGroupsOfOfflineDataButKeepsStoredOrders() {
        Activity_Home home = faWithOrderData();
        download(drawer(home, 1), R.id.Btn_cropdata);
        // The order stored here must outlive both clears below.
        storeOrder("1", "1", "1,400,2,Bio Grow");
        Clear_Offline_Data screen = drawer(home, 2);
        assertTrue(green(screen.findViewById(R.id.Btn_clear_crop_data)));
        screen.findViewById(R.id.Btn_clear_crop_data).performClick();
        // Confirms the clear; the screen then restarts, hence next.
        clickDialog(R.id.close);
        screen = next(screen);
        assertEquals(0, count(SQLiteAdapter::Get_Total_Crop));
        assertEquals(3, count(SQLiteAdapter::Get_Total_Customer));
        screen.findViewById(R.id.Btn_clear_order_data).performClick();
        clickDialog(R.id.close);
        next(screen);
        assertEquals(0, count(SQLiteAdapter::Get_Total_Customer));
        assertEquals(0, count(SQLiteAdapter::Get_Total_Godown));
        assertEquals(0, count(SQLiteAdapter::Get_Total_Productinfo));
        assertEquals(0, count(SQLiteAdapter::Get_Total_Product_Details));
        // Clearing order data empties the customer, godown and product tables but keeps the one
        // stored order and its one line.
        assertEquals(1, count(SQLiteAdapter::Get_Total_Order));
        assertEquals(1, count(SQLiteAdapter::Get_Total_OrderDetails));
    }

    @Test
    public void orderMenuCountsStoredOrdersAndFieldAssistantOrders() {
        storeUser("4", "Sunil Otari", "Sales Officer");
        download(drawer(home(), 1), R.id.Btn_Companydetails);
        storeOrder("4", "1", "1,400,2,500 ml(Bio Grow)");
        storeOrder("5", "2", "3,160,5,1 kg(Root Star)");
        Offline_Order menu = openFromHome(home(), "Offline Order");
        // fa1 booked two orders in the orders seed (stubs/schema/13-orders.sql)
        waitFor(() -> text(menu.getWindow().getDecorView()).contains("Field Assistance Order = (2)"));
        // The two orders stored above give the offline count of 2.
        assertTrue(text(menu.getWindow().getDecorView()).contains("Offline Order = (2)"));
        menu.findViewById(R.id.Btn_viewoffline_order).performClick();
        Offline_Take_Order_Activity list = next(menu);
        String rows = text(list.getWindow().getDecorView());
        assertTrue(rows, rows.contains("Vijay Pawar") && rows.contains("Nashik Godown"));
        assertTrue(rows, rows.contains("Sachin Deshmukh") && rows.contains("Pune Godown"));
    }

    @Test
    public void reviewsViewsAndEditsStoredOrders() {
        Activity_Home home = faWithOrderData();
        String order = storeOrder("1", "1", "1,400,2,500 ml(Bio Grow)", "3,160,5,1 kg(Root Star)");
        storeOrder("2", "2", "1,400,1,500 ml(Bio Grow)");
        Offline_Take_Order_Activity list = orderList(home);
        tapRow(list, 0, R.id.Linear_View);
        Offline_Vieworder view = next(list);
        // 2 × 400 plus 5 × 160 gives 800 + 800 = 1600, the total of the first stored order's two
        // lines.
        waitFor(() -> text(view.getWindow().getDecorView()).contains("Total: \n1600"));
        String shown = text(view.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Ramesh Patil") && shown.contains("Nashik Godown") && shown.contains("1 kg(Root Star)"));

        // The order list is still open under the view screen, so its first row can be tapped
        // again.
        tapRow(list, 0, R.id.Img_Edit);
        Edit_Offline_Order edit = next(list);
        edit.findViewById(R.id.edtproductname).performClick();
        // Item 1 is the second entry of the product chooser; the packing chooser below is answered
        // the same way.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Crop Shield", ((EditText) edit.findViewById(R.id.edtproductname)).getText().toString());
        edit.findViewById(R.id.edtpacking).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ((EditText) edit.findViewById(R.id.edtqty)).setText("3");
        edit.findViewById(R.id.btnadd).performClick();
        // Adding a line to the two-line order makes three, and the new line's rate and item id
        // come from the chosen packing.
        assertEquals(3, lines(order).size());
        assertEquals("750", lines(order).get(2).getrate());
        assertEquals(6, lines(order).get(2).getitem_id());

        ListView items = view(edit, R.id.mixlistview);
        // Editing a line asks for confirmation first, then opens a quantity dialog whose button
        // saves the new value to the first line.
        items.getAdapter().getView(0, null, items).findViewById(R.id.Linear_Edit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.editTextotp) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editTextotp)).setText("4");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn11).performClick();
        assertEquals("4", lines(order).get(0).getquantity());
    }

    @Test
    public void storedOrderOfADealerNoLongerListedKeepsTheOtherRowsNames() {
        Activity_Home home = faWithOrderData();
        storeOrder("9", "1", "1,400,2,500 ml(Bio Grow)");
        storeOrder("1", "2", "1,400,1,500 ml(Bio Grow)");
        ListView list = view(orderList(home), R.id.listView);
        // Row 0 is the order of dealer 9, who is not among the downloaded dealers; row 1 must
        // still show its own dealer's name.
        assertTrue(text(list.getAdapter().getView(1, null, list)).contains("Ramesh Patil"));
    }

    @Test
    public void sendsOneStoredOrder() {
        Activity_Home home = faWithOrderData();
        storeOrder("1", "1", "1,400,2,500 ml(Bio Grow)", "3,160,5,1 kg(Root Star)");
        Offline_Take_Order_Activity list = orderList(home);
        // Sending asks for confirmation, which close answers; the sent order and its lines are
        // then removed from the local tables.
        tapRow(list, 0, R.id.Linear_Synchronization);
        clickDialog(R.id.close);
        waitForPopup("Order Place sucessfully.");
        assertEquals(0, count(SQLiteAdapter::Get_Total_Order));
        assertEquals(0, count(SQLiteAdapter::Get_Total_OrderDetails));

        // the stored order comes back first, with its lines and total, through the download service (after the two
        // orders and three lines of the orders seed)
        paymentsOnServer();
        // The seed's two orders and three lines plus the sent order and its two lines give 3
        // orders and 5 lines.
        assertEquals(3, count(SQLiteAdapter::Get_Total_Dealerorder));
        assertEquals(5, count(SQLiteAdapter::Get_Total_AllOrder));
        SQLiteAdapter db = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        db.openToRead();
        // The report total of the sent order for customer "1" is again 400 × 2 + 160 × 5 = 1600.
        assertEquals(1600, Double.parseDouble(db.retrieveOrderreport("1").get(0).gettotal()), 0.001);
        db.close();

        storeUser("4", "Sunil Otari", "Sales Officer");
        Offline_Order menu = openFromHome(home(), "Offline Order");
        // The seed's two orders plus the one just sent give the count of 3.
        waitFor(() -> text(menu.getWindow().getDecorView()).contains("Field Assistance Order = (3)"));
    }

    /** Stores the three kinds of offline payment as Activity_payment_part does. */
    static void storePayments() {
        SQLiteAdapter db = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        db.openToWrite();
        // The three rows are for dealers 1, 2 and 3 under employee 5: cash 5000, cheque 12000 and
        // net banking 8000; the tests take list row 0 as the cash payment and row 1 as the cheque.
        db.insertCash("1", "5", "5000", "2026-12-10", "cash", "", "", "", "", "", "", "State Bank of India - Pune Main", "",
                "R-101", "Lasalgaon", "", "", "", "", "Example Agro", "", "2026-12-11");
        db.insertCash("2", "5", "12000", "2026-12-12", "Cheque", "Bank of Maharashtra", "Pimpalgaon", "60012345", "", "", "",
                "HDFC Bank - Nashik Road", "2026-12-12", "", "Nashik", "", "", "000123", "", "Example Agro", "", "2026-12-14");
        db.insertCash("3", "5", "8000", "2026-12-15", "Net Banking", "", "", "", "", "", "NEFT", "State Bank of India - Pune Main",
                "", "", "", "UTR998877", "", "", "", "Example Agro", "", "");
        db.close();
    }

    /** The payment report of a field assistant with the dealers downloaded and three payments stored. */
    static Offline_Payment_Report paymentReport() {
        Activity_Home home = faWithOrderData();
        storePayments();
        return openFromHome(home, "Offline Payment");
    }

    @Test
    public void reviewsViewsAndDeletesStoredPayments() {
        Offline_Payment_Report report = paymentReport();
        ListView list = view(report, R.id.listView);
        // Row 1 is the cheque payment, whose dealer, date and pay mode are shown on the row
        // itself.
        View cheque = list.getAdapter().getView(1, null, list);
        assertEquals("Suresh Jadhav", ((android.widget.TextView) cheque.findViewById(R.id.txt_dealername)).getText().toString());
        assertEquals("2026-12-12", ((android.widget.TextView) cheque.findViewById(R.id.txt_date)).getText().toString());
        assertEquals("Cheque", ((android.widget.TextView) cheque.findViewById(R.id.txt_payby)).getText().toString());
        cheque.findViewById(R.id.Linear_View).performClick();
        View_offline_payment view = next(report);
        // The view screen shows only the section for the payment's mode: the cheque section is
        // visible and the cash section hidden.
        assertEquals(View.VISIBLE, view.findViewById(R.id.Linear_Cheque).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.Linear_Cash).getVisibility());
        String shown = text(view.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Suresh Jadhav") && shown.contains("000123") && shown.contains("2026-12-14"));

        // Deleting row 0, the cash payment of 5000, restarts the list; two payments remain and the
        // cheque of 12000 is still listed.
        tapRow(report, 0, R.id.Linear_Delete);
        Offline_Payment_Report again = next(report);
        assertEquals(2, count(SQLiteAdapter::Get_Total_Cash));
        assertTrue(text(again.getWindow().getDecorView()).contains(" Rs 12000"));
    }

    @Test
    public void sendsOneStoredPayment() {
        Offline_Payment_Report report = paymentReport();
        // Once sent, the cheque payment leaves the local table, leaving two rows, and the list
        // reopened after close still shows the net banking payment of 8000.
        tapRow(report, 1, R.id.Linear_Synchronization);
        waitForPopup("Payment submit Successfully.!");
        assertEquals(2, count(SQLiteAdapter::Get_Total_Cash));
        clickDialog(R.id.close);
        Offline_Payment_Report again = next(report);
        assertTrue(text(again.getWindow().getDecorView()).contains(" Rs 8000"));

        // what the server stored comes back with the employee's payments through the service
        database.Payment stored = paymentsOnServer().get(0);
        // The server returns the amount with two decimals and the pay mode in lower case, where
        // the local row held "12000" and "Cheque".
        assertEquals("12000.00", stored.getamount());
        assertEquals("cheque", stored.getpayby());
        assertEquals("2026-12-12", stored.getpaydate());
    }

    @Test
    public void aSentPaymentIsNotSentAgainFromTheOldList() {
        Offline_Payment_Report report = paymentReport();
        tapRow(report, 0, R.id.Linear_Synchronization);
        waitForPopup("Payment Submit Successfully!");
        // Cancel, unlike close, leaves this list instance open, so its row 0 still refers to the
        // cash payment just sent.
        clickDialog(R.id.cancel);
        tapRow(report, 0, R.id.Linear_Synchronization);
        waitForPopup("Payment record not found!");
        // Exactly one payment dated 2026-12-10 on the server shows that the second tap sent
        // nothing.
        assertEquals(1, paymentsOnServer().stream().filter(p -> p.getpaydate().equals("2026-12-10")).count());
    }
}
