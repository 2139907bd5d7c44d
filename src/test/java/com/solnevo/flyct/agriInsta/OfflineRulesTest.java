/*
 * Robolectric tests for the rules behind the offline screens: what the offline-data screen
 * refuses, which order and payment screens need downloaded data, and what deleting or sending a
 * stored order or payment removes from the local SQLite tables. The setup and row helpers come
 * from OfflineDataTest and AppTest, and each test reads the outcome back through SQLiteAdapter
 * counts and line lists. Each test that checks a refusal runs its online steps first and then
 * calls offline(), because later steps must take the no-network branch.
 */
package com.solnevo.flyct.agriInsta;

import static com.solnevo.flyct.agriInsta.OfflineDataTest.count;
import static com.solnevo.flyct.agriInsta.OfflineDataTest.download;
import static com.solnevo.flyct.agriInsta.OfflineDataTest.drawer;
import static com.solnevo.flyct.agriInsta.OfflineDataTest.fa;
import static com.solnevo.flyct.agriInsta.OfflineDataTest.faWithOrderData;
import static com.solnevo.flyct.agriInsta.OfflineDataTest.lines;
import static com.solnevo.flyct.agriInsta.OfflineDataTest.orderList;
import static com.solnevo.flyct.agriInsta.OfflineDataTest.paymentReport;
import static com.solnevo.flyct.agriInsta.OfflineDataTest.paymentsOnServer;
import static com.solnevo.flyct.agriInsta.OfflineDataTest.storeOrder;
import static com.solnevo.flyct.agriInsta.OfflineDataTest.tapRow;
import static com.solnevo.flyct.agriInsta.OfflineDataTest.waitForPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import database.SQLiteAdapter;

/** The rules the offline jobs rest on: what a sync or delete removes, the refusals, and the no-network branch. */
public class OfflineRulesTest extends AppTest {

    /**
     * Clears the active network on the shadowed ConnectivityManager, so code that asks for the
     * active network gets null and takes its no-connection branch for the rest of the test.
     */
    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void downloadsAreRefusedWhenStoredAlreadyOrOffline() {
        Activity_Home home = fa();
        // Opens the offline-data screen from drawer entry 1 and downloads the crop data, so the
        // next click on the same button meets the already-stored check.
        Offline_Database_Activity screen = download(drawer(home, 1), R.id.Btn_cropdata);
        screen.findViewById(R.id.Btn_cropdata).performClick();
        waitForPopup("Data Is Already Stored...!!!");
        // The dealer click comes after the network is cleared, so its refusal is the no-internet
        // one, and a dealer count of zero shows that nothing was written.
        offline();
        screen.findViewById(R.id.Btn_dealerdata).performClick();
        assertEquals("No Internet Connection Offline data is not downloaded...! ", toast());
        assertEquals(0, count(SQLiteAdapter::Get_Total_Delear));
    }

    @Test
    public void orderScreensNeedDownloadedDataAndOnlySalesOfficersSeeFieldAssistantOrders() {
        Offline_Order menu = openFromHome(fa(), "Offline Order");
        // A field assistant's menu hides the button for field-assistant orders.
        assertEquals(View.GONE, menu.findViewById(R.id.Btn_Fa_Order).getVisibility());
        menu.findViewById(R.id.Btn_viewoffline_order).performClick();
        assertEquals("First Download Offline Data...!", toast());
        // No activity was started, so the refusal stopped the screen before any navigation.
        assertNull(shadowOf(menu).getNextStartedActivity());
        // Opens the payment screen under AppTest's default login, which also has no downloaded
        // data: the alert shows the refusal while the list view is still built.
        Offline_Payment_Report payments = openFromHome(home(), "Offline Payment");
        assertTrue(text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("First Download Offline Data...!!!"));
        assertTrue(payments.findViewById(R.id.listView) != null);
    }

    @Test
    public void deletingAnOrderOrAnItemTouchesOnlyThatOrder() {
        Activity_Home home = faWithOrderData();
        // The first stored order gets two lines and the second gets one, so every later count
        // shows which order a delete touched.
        String first = storeOrder("1", "1", "1,400,2,500 ml(Bio Grow)", "3,160,5,1 kg(Root Star)");
        String second = storeOrder("2", "2", "1,400,1,500 ml(Bio Grow)");
        Offline_Take_Order_Activity list = orderList(home);
        tapRow(list, 0, R.id.Img_Edit);
        Edit_Offline_Order edit = next(list);
        ListView items = view(edit, R.id.mixlistview);
        items.getAdapter().getView(0, null, items).findViewById(R.id.Linear_Edit).performClick();
        // The negative button of the line's dialog removes that line, leaving the first order with
        // one line while the second keeps its own.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> lines(first).size() == 1);
        assertEquals(1, lines(second).size());

        // Row 1 is the second order, and the close button confirms the delete; its lines go with
        // it, and the first order's remaining line stays.
        tapRow(list, 1, R.id.Linear_Delete);
        clickDialog(R.id.close);
        assertEquals(1, count(SQLiteAdapter::Get_Total_Order));
        assertEquals(0, lines(second).size());
        assertEquals(1, lines(first).size());
    }

    @Test
    public void aSentOrderLeavesTheOtherOrdersAndTheCart() {
        Activity_Home home = faWithOrderData();
        storeOrder("1", "1", "1,400,2,500 ml(Bio Grow)");
        String kept = storeOrder("2", "2", "3,160,5,1 kg(Root Star)");
        SQLiteAdapter db = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        db.openToWrite();
        // This cart row has no link to any stored order, so the test can check that sending an
        // order does not empty the cart.
        db.insertCart(2, "1 ltr(Bio Grow)", "1", "380", "Mix");
        db.close();
        tapRow(orderList(home), 0, R.id.Linear_Synchronization);
        clickDialog(R.id.close);
        waitForPopup("Order Place sucessfully.");
        assertEquals(1, count(SQLiteAdapter::Get_Total_Order));
        assertEquals(1, lines(kept).size());
        // One detail row is left, the kept order's line, so the sent order's lines were deleted
        // together with its header row.
        assertEquals(1, count(SQLiteAdapter::Get_Total_OrderDetails));
        assertEquals(1, count(SQLiteAdapter::Get_Total_Cart));
    }

    @Test
    public void anOrderStaysStoredWhenRefusedOrOffline() {
        Activity_Home home = faWithOrderData();
        // An order with no lines, which the server refuses with its dealer-and-product message.
        storeOrder("1", "1");
        Offline_Take_Order_Activity list = orderList(home);
        tapRow(list, 0, R.id.Linear_Synchronization);
        clickDialog(R.id.close);
        waitForPopup("Select a dealer and add at least one product.");
        offline();
        tapRow(list, 0, R.id.Linear_Synchronization);
        clickDialog(R.id.close);
        assertEquals("No internet connection Order is not submitted.", toast());
        assertEquals(1, count(SQLiteAdapter::Get_Total_Order));
    }

    @Test
    public void aPaymentStaysStoredWhenRefusedOrOffline() {
        Activity_Home home = faWithOrderData();
        SQLiteAdapter db = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        db.openToWrite();
        // One stored cash payment, which the server answers with a failure in this test.
        db.insertCash("1", "5", "5,000", "2026-12-10", "cash", "", "", "", "", "", "", "State Bank of India - Pune Main", "",
                "R-102", "Lasalgaon", "", "", "", "", "Example Agro", "", "2026-12-11");
        db.close();
        Offline_Payment_Report report = openFromHome(home, "Offline Payment");
        tapRow(report, 0, R.id.Linear_Synchronization);
        waitForPopup("Payment submit Failed,Try again!");
        offline();
        tapRow(report, 0, R.id.Linear_Synchronization);
        assertEquals("No internet connection Order is not submitted.", toast());
        // Neither the server's refusal nor the offline attempt removes the stored payment.
        assertEquals(1, count(SQLiteAdapter::Get_Total_Cash));
    }

    @Test
    public void cashAndNetBankingPaymentsAreSentByTheirType() {
        Offline_Payment_Report report = paymentReport();
        tapRow(report, 0, R.id.Linear_Synchronization);
        // The two success texts differ only in punctuation, which tells apart the send paths for
        // the two payment types.
        waitForPopup("Payment Submit Successfully!");
        tapRow(report, 2, R.id.Linear_Synchronization);
        waitForPopup("Payment Submit Successfully.!");
        // After two of the report's rows were sent, one cash row is still stored.
        assertEquals(1, count(SQLiteAdapter::Get_Total_Cash));
        String stored = "";
        // Joins pay type, amount and date of the first two payments the server holds, in the order
        // the server lists them.
        for (database.Payment p : paymentsOnServer().subList(0, 2)) stored += p.getpayby() + " " + p.getamount() + " " + p.getpaydate() + ";";
        assertEquals("net_banking 8000.00 2026-12-15;cash 5000.00 2026-12-10;", stored);
    }
}
