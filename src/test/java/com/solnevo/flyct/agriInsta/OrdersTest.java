/*
 * Robolectric tests that walk through each orders job, starting either at Activity_Home's menu or
 * at a screen opened directly with intent extras, and then check the local cart and order tables
 * or what the backend answers at its URLs. loggedIn stores the user and the designation before
 * home() is built, because the screens choose their menus and buttons from those two values. The
 * helpers row, rows, pick and dialogText wait on lists and dialogs that fill in later, and
 * offlineData, inCart and offline set the local tables and the network state before a screen is
 * opened. OrdersRulesTest uses these helpers too.
 */
package com.solnevo.flyct.agriInsta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import database.SQLiteAdapter;

/** The orders jobs, each from Activity_Home's menu against the backend replacement. */
public class OrdersTest extends AppTest {

    /** An employee logged in as Activity_Login leaves it: the User row and the designation. */
    static Activity_Home loggedIn(String etId, String name, String designation) {
        // The user row goes in first; the designation is committed synchronously, so home() reads
        // it when it is created.
        storeUser(etId, name, designation);
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .edit().putString("DESIG", designation).commit();
        return home();
    }

    /** What the backend replacement answers at this URL, to see what a screen stored. */
    static String backend(String url) {
        // Reads the backend's whole answer as UTF-8 text; any I/O failure becomes an
        // AssertionError with the cause, so the test fails at this call.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the list to hold row i and returns it as the list's adapter draws it. */
    static View row(AdapterView<?> list, int i) {
        // Waits until the adapter exists and has more than i rows; getView with a null convertView
        // builds a new row view on each call.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > i);
        return list.getAdapter().getView(i, null, list);
    }

    /** All the text of the list's rows. */
    static String rows(AdapterView<?> list) {
        StringBuilder out = new StringBuilder();
        // The condition checks the adapter again on each pass, so a list without an adapter gives
        // an empty string.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            out.append(text(list.getAdapter().getView(i, null, list)));
        }
        return out.toString();
    }

    /** Picks entry i of the picker dialog that the field opens. */
    static void pick(EditText field, int i) {
        field.performClick();
        // Waits until the latest dialog is a showing AlertDialog, the picker that the field's
        // click opens.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ListView list = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The picker's entries may arrive after it is shown, so it waits until entry i exists.
        waitFor(() -> list.getAdapter().getCount() > i);
        // Clicks entry i with no row view, passing i both as position and as id.
        list.performItemClick(null, i, i);
    }

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Gives an empty string when no dialog has been shown yet, so contains checks inside
        // waitFor return false and do not throw.
        return d == null ? "" : text(d.getWindow().getDecorView());
    }

    static int cartRows() {
        SQLiteAdapter db = new SQLiteAdapter(org.robolectric.RuntimeEnvironment.getApplication());
        db.openToRead();
        int n = db.retrieveAllCart().size();
        db.close();
        return n;
    }

    @Test
    public void takeOrderFromCatalogueAndConfirmOnline() {
        Activity_Take_Order catalogue = openFromHome(loggedIn("5", "Farid Ansari", "Field Assistant"), "Take Order");
        ListView products = view(catalogue, R.id.mixlistview);
        // Tapping the first product's title opens its packings.
        row(products, 0).findViewById(R.id.txttitle).performClick();
        Activity_Productdetails packings = next(catalogue);
        android.widget.GridView grid = view(packings, R.id.gridView);
        // Plus twice on the first packing and once on the second makes two cart rows.
        View first = row(grid, 0), second = row(grid, 1);
        first.findViewById(R.id.imageViewplus).performClick();
        first.findViewById(R.id.imageViewplus).performClick();
        second.findViewById(R.id.imageViewplus).performClick();
        assertEquals(2, cartRows());
        view(packings, R.id.linearlayoutbottom).performClick();
        Activity_ConfirmOrder confirm = next(packings);
        // 2 units at 400 plus 1 unit at 380 give 1180.
        assertTrue(rows(view(confirm, R.id.mixlistview)).contains("1180"));
        pick(view(confirm, R.id.editTextoutlet), 1);
        pick(view(confirm, R.id.editTextgodown), 0);
        ((EditText) view(confirm, R.id.ed_deliverto)).setText("Jadhav shop");
        view(confirm, R.id.linearlayoutbottom).performClick();
        waitFor(() -> dialogText().contains("Order Place sucessfully."));
        // The new order is listed for employee 5 with the dealer picked above.
        String stored = backend("https://orders.example/services/new_order.php?et_id=5");
        assertTrue(stored, stored.contains("Suresh Jadhav"));
        String lines = backend("https://app-one.example/new_web_services/new_order_detail.php?ord_id=100");
        assertTrue(lines, lines.contains("\"product_qty\":\"2\",\"product_rate\":\"400\"") && lines.contains("1 ltr"));
    }

    /** The tables the offline download fills: products, packings, godowns, dealers and customers. */
    static void offlineData() {
        SQLiteAdapter db = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        db.openToWrite();
        // Both products use the same ids as the packings' product column.
        db.insertproduct(1, "Bio Grow", "", "", "Bio Grow");
        db.insertproduct(2, "Root Star", "", "", "Root Star");
        // Packings 1 and 2 belong to product 1, and packing 3 belongs to product 2.
        db.insertProduct_Details(1, 1, "500 ml", "20", "300", "400", "200", "Bio Grow", "3101", "Bio Grow");
        db.insertProduct_Details(2, 1, "1 ltr", "10", "290", "380", "380", "Bio Grow", "3101", "Bio Grow");
        db.insertProduct_Details(3, 2, "1 kg", "25", "120", "160", "160", "Root Star", "3101", "Root Star");
        // Godowns and dealers are inserted in id order, so picker entry 0 gives id 1 and entry 1
        // gives id 2, as long as the pickers list them in insertion order.
        db.insertGodown("1", "Nashik Godown");
        db.insertGodown("2", "Pune Godown");
        db.insertDealer("1", "Ramesh Patil", "9100000001");
        db.insertDealer("2", "Suresh Jadhav", "9100000002");
        db.insertCustomer("1", "Ramesh Patil");
        db.insertCustomer("2", "Suresh Jadhav");
        db.close();
    }

    /** Puts a packing into the cart as the catalogue's + button does. */
    static void inCart(int packingId, String name, String qty, String rate) {
        SQLiteAdapter db = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        db.openToWrite();
        // Writes type "Mix", the type that the cart lookups read.
        db.insertCart(packingId, name, qty, rate, "Mix");
        db.close();
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * Extras come as alternating keys and values, so an odd count makes extras[i + 1] throw;
     * setup() runs the screen through create, start and resume before it is returned.
     */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String screen(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    @Test
    public void takeOrderAndSaveItOffline() {
        loggedIn("5", "Farid Ansari", "Field Assistant");
        offlineData();
        inCart(1, "500 ml(Bio Grow)", "2", "400");
        inCart(3, "1 kg(Root Star)", "5", "160");
        // The network is cleared before the screen opens, and the offline-save button is used.
        offline();
        Activity_ConfirmOrder confirm = open(Activity_ConfirmOrder.class);
        pick(view(confirm, R.id.editTextoutlet), 0);
        pick(view(confirm, R.id.editTextgodown), 1);
        // linearlayoutbottom1 is the button that stores the order locally.
        view(confirm, R.id.linearlayoutbottom1).performClick();
        waitFor(() -> dialogText().contains("Order store sucessfully."));
        SQLiteAdapter db = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        db.openToRead();
        // Dealer entry 0 gives id 1 and godown entry 1 gives id 2, matching the offlineData insert
        // order.
        assertEquals("1", db.retrieveAllOrder().get(0).getdeler_id());
        assertEquals("2", db.retrieveAllOrder().get(0).getgodown_id());
        assertEquals(2, db.retrieveAllOrderDetails().size());
        // The second stored line is the 1 kg packing at 5 units, the second cart row.
        assertEquals("5", db.retrieveAllOrderDetails().get(1).getquantity());
        db.close();
        // Storing the order offline empties the cart.
        assertEquals(0, cartRows());
    }

    /** A dealer logged in as a customer stores the cart offline: each line keeps its product, the order its delivery place. */
    @Test
    public void customerSavesOrderOffline() {
        SQLiteAdapter db = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        db.openToWrite();
        // Replaces the stored user with one of type customer, so no dealer is picked on the
        // confirm screen.
        db.deleteUser();
        db.insertUser(1, "1", "5", "Ramesh Patil", "9100000001", "dealer1", "Market Yard,Lasalgaon,Niphad", "5",
                "patil@example.com", "pass123", "customer", null, "pass123", "0", "0");
        db.close();
        inCart(1, "500 ml(Bio Grow)", "2", "400");
        inCart(3, "1 kg(Root Star)", "5", "160");
        offline();
        Activity_ConfirmOrder confirm = open(Activity_ConfirmOrder.class);
        ((EditText) view(confirm, R.id.ed_deliverto)).setText("Lasalgaon shop");
        view(confirm, R.id.linearlayoutbottom1).performClick();
        waitFor(() -> dialogText().contains("Order store sucessfully."));
        db.openToRead();
        // The typed delivery place is stored on the order.
        assertEquals("Lasalgaon shop", db.retrieveAllOrder().get(0).getdeler_to());
        assertEquals("1 kg(Root Star)", db.retrieveAllOrderDetails().get(1).getname());
        db.close();
    }

    @Test
    public void quickNewOrderForm() {
        Activity_Home home = loggedIn("5", "Farid Ansari", "Field Assistant");
        offlineData();
        New_Order form = openFromHome(home, "New Order");
        // Dealer entry 1, then product 0 with packing entry 1, which is the 1 ltr packing at 380,
        // for 3 units.
        pick(view(form, R.id.edtdealer1), 1);
        pick(view(form, R.id.edtproductname), 0);
        pick(view(form, R.id.edtpacking), 1);
        ((EditText) view(form, R.id.edtqty)).setText("3");
        view(form, R.id.btnadd).performClick();
        // Product 1 with packing entry 0, which is its 1 kg packing, for 4 units.
        pick(view(form, R.id.edtproductname), 1);
        pick(view(form, R.id.edtpacking), 0);
        ((EditText) view(form, R.id.edtqty)).setText("4");
        view(form, R.id.btnadd).performClick();
        // Each Add writes one cart row.
        assertEquals(2, cartRows());
        pick(view(form, R.id.editTextgodown), 0);
        view(form, R.id.linearlayoutbottom).performClick();
        waitFor(() -> dialogText().contains("Order Place sucessfully."));
        String lines = backend("https://app-one.example/new_web_services/new_order_detail.php?ord_id=100");
        assertTrue(lines, lines.contains("\"product_qty\":\"3\",\"product_rate\":\"380\"") && lines.contains("Root Star"));
        assertTrue(backend("https://orders.example/services/new_order.php?et_id=5").contains("Suresh Jadhav"));
    }

    @Test
    public void olderConfirmScreenSendsTheCart() {
        Activity_Home home = loggedIn("5", "Farid Ansari", "Field Assistant");
        inCart(2, "1 ltr(Bio Grow)", "3", "380");
        // Packing 5 is not among the offlineData packings, and the list still shows it, so this
        // screen lists the cart rows it reads.
        inCart(5, "250 ml(Crop Shield)", "1", "800");
        Activity_MyConfirmOrder confirm = openFromHome(home, "Confirm Order");
        assertTrue(rows(view(confirm, R.id.mixlistview)).contains("Crop Shield"));
        // Waits until at least three customers have loaded, so that index 2 exists.
        waitFor(() -> confirm.cust_namelist.size() > 2);
        pick(view(confirm, R.id.editTextoutlet), 2);
        view(confirm, R.id.linearlayoutbottom).performClick();
        waitFor(() -> dialogText().contains("Order Place Sucessfully."));
        String orders = backend("https://farm-services.example/web_services/myorder.php?cust_id=3");
        assertTrue(orders, orders.contains("\"ord_id\":\"100\""));
        String lines = backend("https://app-one.example/new_web_services/new_order_detail.php?ord_id=100");
        assertTrue(lines, lines.contains("\"product_qty\":\"3\",\"product_rate\":\"380\"") && lines.contains("Crop Shield"));
        // A successful send empties the cart.
        assertEquals(0, cartRows());
    }

    @Test
    public void newOrderEditLineAndSetGodown() {
        Activity_New_order list = openFromHome(loggedIn("5", "Farid Ansari", "Field Assistant"), "New Orders");
        // Opening a new order leads to the set-godown screen.
        row(view(list, R.id.mixlistview), 0).findViewById(R.id.TextView04).performClick();
        Activity_SetGodawon order = next(list);
        View line = row(view(order, R.id.mixlistview), 1);
        assertTrue(text(line).contains("Root Star"));
        line.findViewById(R.id.TextView04).performClick();
        ((EditText) line.findViewById(R.id.TextView05)).setText("7");
        line.findViewById(R.id.TextView06).performClick();
        Activity_SetGodawon again = next(order);
        // The restarted screen has to show the saved 7 before a godown is picked.
        waitFor(() -> "7".equals(((EditText) row(view(again, R.id.mixlistview), 1).findViewById(R.id.TextView05)).getText().toString()));
        pick(view(again, R.id.editTextoutlet), 1);
        // Submitting verifies the order, which shows as status 2 for employee 5, and sets the
        // godown that the field-assistant list shows.
        view(again, R.id.btn_submit).performClick();
        waitFor(() -> "Sucessfully Verify and set Godown".equals(toast()));
        assertFalse(dialogText().contains("Not Verify"));
        assertTrue(backend("https://orders.example/services/new_order.php?et_id=5").contains("\"ord_emp_staus\":\"2\""));
        assertTrue(backend("https://orders.example/web_services/fa_order_list.php?et_id=4").contains("Pune Godown"));
    }

    @Test
    public void seniorAddsProductAndVerifiesFaOrder() {
        Activity_Todays_Order list = openFromHome(loggedIn("4", "Sunil Otari", "Sales Officer"), "FA Order");
        row(view(list, R.id.lv_orderlist), 0).findViewById(R.id.img_info).performClick();
        Fa_View_Order order = next(list);
        waitFor(() -> rows(view(order, R.id.mixlistview)).contains("Root Star"));
        assertTrue(screen(order).contains("Ramesh Patil"));
        view(order, R.id.Btn_Add_Product).performClick();
        Add_Fa_Product add = next(order);
        pick(view(add, R.id.Edt_Selectproduct), 1);
        pick(view(add, R.id.Edt_Packing), 1);
        // Choosing another product after the packing clears the packing choice, so the next Add is
        // refused with a toast.
        pick(view(add, R.id.Edt_Selectproduct), 2);
        ((EditText) view(add, R.id.Edt_Quantity)).setText("6");
        view(add, R.id.Btn_Add).performClick();
        assertEquals("Please Packing Godown...!!!", toast());
        // With the packing chosen again for the new product, the add succeeds and the order screen
        // restarts.
        pick(view(add, R.id.Edt_Packing), 1);
        view(add, R.id.Btn_Add).performClick();
        waitFor(() -> dialogText().contains("Product Added Successfully!"));
        clickDialog(R.id.close);
        Fa_View_Order added = next(add);
        waitFor(() -> rows(view(added, R.id.mixlistview)).contains("Crop Shield"));
        view(added, R.id.Btn_View_Order).performClick();
        waitFor(() -> dialogText().contains("Order Verify Successfully!"));
        // Once verified, order 1 no longer appears in the area manager's new-order list.
        assertFalse(backend("https://portal.example/new_web_services/area_manager/new_order.php?et_id=4").contains("\"ord_id\":\"1\""));
    }

    @Test
    public void salesOfficerOpensAndDeletesFaOrders() {
        loggedIn("4", "Sunil Otari", "Sales Officer");
        Offline_Order menu = open(Offline_Order.class);
        // A sales officer's menu shows the field-assistant orders button.
        view(menu, R.id.Btn_Fa_Order).performClick();
        View_Field_Assistance_Order list = next(menu);
        ListView orders = view(list, R.id.mixlistview);
        waitFor(() -> rows(orders).contains("Suresh Jadhav"));
        // Row 1 opens its order's lines and header.
        row(orders, 1).findViewById(R.id.txt_vieworder).performClick();
        Fa_View_Order order = next(list);
        waitFor(() -> rows(view(order, R.id.mixlistview)).contains("Bio Grow"));
        assertTrue(screen(order).contains("Ramesh Patil"));
        // The status text on row 0 deletes that order, which is order 2, after the close-button
        // confirmation.
        row(orders, 0).findViewById(R.id.txt_status).performClick();
        clickDialog(R.id.close);
        waitFor(() -> !backend("https://orders.example/web_services/fa_order_list.php?et_id=4").contains("\"ord_id\":\"2\""));
    }

    @Test
    public void orderHistoryOfStaffAndSelfTodayAndDetail() {
        Activity_Order_History history = openFromHome(loggedIn("4", "Sunil Otari", "Sales Officer"), "Order History");
        ListView staff = view(history, R.id.mixlistview1);
        // The staff list shows orders of both employees under this sales officer.
        waitFor(() -> rows(staff).contains("Suresh Jadhav"));
        assertTrue(rows(staff).contains("Farid Ansari"));
        // The own-orders tab shows only the logged-in officer's own customers.
        view(history, R.id.Txt_Selforder).performClick();
        ListView self = view(history, R.id.mixlistview);
        waitFor(() -> rows(self).contains("Vijay Pawar"));
        assertFalse(rows(self).contains("Ramesh Patil"));
        row(self, 0).performClick();
        Order_Details detail = next(history);
        waitFor(() -> rows(view(detail, R.id.mixlistview)).contains("Crop Shield"));
        // 1600 is the line value shown for the detail's product.
        assertTrue(rows(view(detail, R.id.mixlistview)).contains("1600"));
        view(history, R.id.logo1).performClick();
        // The logo opens today's orders, which show a customer who is absent from the own-orders
        // tab.
        Todays_My_Order today = next(history);
        waitFor(() -> rows(view(today, R.id.mixlistview1)).contains("Ramesh Patil"));
        assertFalse(rows(view(today, R.id.mixlistview1)).contains("Vijay Pawar"));
    }

    @Test
    public void oneCustomersOrdersAndReport() {
        loggedIn("5", "Farid Ansari", "Field Assistant");
        // The extras pick customer 1, and the row's TextView06 opens the order's lines and
        // delivery address.
        Activity_Customerwise_myallOrder orders = open(Activity_Customerwise_myallOrder.class, "id", "1", "cust_name", "Ramesh Patil");
        ListView list = view(orders, R.id.mixlistview);
        row(list, 0).findViewById(R.id.TextView06).performClick();
        Activity_MyOderDetails detail = next(orders);
        waitFor(() -> rows(view(detail, R.id.mixlistview)).contains("Root Star"));
        assertTrue(screen(detail).contains("Patil shop, Lasalgaon"));
        Activity_CustomerOrder_report report = open(Activity_CustomerOrder_report.class, "cust_id", "2", "cust_name", "Suresh Jadhav");
        // The report for customer 2 totals 1520.
        waitFor(() -> screen(report).contains("1520"));
    }

    @Test
    public void myAllOrders() {
        Activity_myallOrder mine = openFromHome(loggedIn("5", "Farid Ansari", "Field Assistant"), "My Orders");
        ListView list = view(mine, R.id.mixlistview);
        // The list shows order 2 with its dispatch status and leaves out order 3.
        waitFor(() -> rows(list).contains("Order 2"));
        assertTrue(rows(list).contains("Dispatch"));
        assertFalse(rows(list).contains("Order 3"));
    }

    @Test
    public void priceList() {
        Activity_ShowPrice1 prices = openFromHome(loggedIn("5", "Farid Ansari", "Field Assistant"), "Show Price");
        ListView list = view(prices, R.id.mixlistview);
        waitFor(() -> rows(list).contains("Crop Shield"));
        // The price list shows each packing size and its price.
        assertTrue(rows(list).contains("250 ml"));
        assertTrue(rows(list).contains("750"));
    }

    @Test
    public void employeeOrderLines() {
        // The extras are the order's key/value pairs the line screen reads.
        View_Order_Details lines = open(View_Order_Details.class, "Id", "1", "Cust_Id", "Ramesh Patil", "Order_Id", "1",
                "Order_Date", "2026-01-10", "Order_Status", "Pending");
        waitFor(() -> rows(view(lines, R.id.mixlistview)).contains("Root Star"));
        assertTrue(rows(view(lines, R.id.mixlistview)).contains("4800"));
        // The total with delivery is 4800 plus 240, shown as a double with the currency suffix.
        assertTrue(rows(view(lines, R.id.mixlistview)).contains("Total with delivery\n5040.0 Rs."));
    }
}
