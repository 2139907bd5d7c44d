/*
 * Robolectric tests for the rules behind ordering online: how plus, minus and typed quantities
 * change the cart and its totals, what the confirm screens refuse, how a senior edits, verifies
 * and deletes a field assistant's order, and how order history filters and pages. Screens are
 * opened directly with OrdersTest.open and intent extras, or reached through next(), after
 * OrdersTest.loggedIn has stored the user and the designation that the screens read. Results are
 * read back from the local cart through cartQty and cartRows, or from the backend's answers
 * through OrdersTest.backend.
 */
package com.solnevo.flyct.agriInsta;

import static com.solnevo.flyct.agriInsta.OrdersTest.backend;
import static com.solnevo.flyct.agriInsta.OrdersTest.cartRows;
import static com.solnevo.flyct.agriInsta.OrdersTest.dialogText;
import static com.solnevo.flyct.agriInsta.OrdersTest.loggedIn;
import static com.solnevo.flyct.agriInsta.OrdersTest.open;
import static com.solnevo.flyct.agriInsta.OrdersTest.pick;
import static com.solnevo.flyct.agriInsta.OrdersTest.row;
import static com.solnevo.flyct.agriInsta.OrdersTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import database.SQLiteAdapter;

/** The rules the orders jobs rest on: cart quantities and totals, refused orders, verification states, filters. */
public class OrdersRulesTest extends AppTest {

    /**
     * Reads the stored quantity of one packing among the cart rows of type "Mix", the type that
     * inCart and the catalogue buttons write.
     */
    static String cartQty(int packingId) {
        SQLiteAdapter db = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        db.openToRead();
        // The packing id is turned into a string because the cart lookup takes its id as a string.
        String qty = db.qty_From_Cart(packingId + "", "Mix");
        db.close();
        return qty;
    }

    /** Opens order 1 of fa1 as the senior's FA order list does. */
    static Fa_View_Order faOrder() {
        // The login has to come first because the order screen reads the stored user and
        // designation when it is created.
        loggedIn("4", "Sunil Otari", "Sales Officer");
        // The extras are key/value pairs for OrdersTest.open; the Verify_Id and status values
        // decide which buttons the order screen shows.
        Fa_View_Order order = open(Fa_View_Order.class, "id", "1", "cust_name", "Farid Ansari", "DealerName", "Ramesh Patil",
                "date", "2026-01-10", "status", "1", "godown", "Nashik Godown", "deliverto", "Patil shop", "Verify_Id", "1");
        // Waits until the lines have loaded from the backend, so later calls to row() find the
        // rows to click.
        waitFor(() -> rows(view(order, R.id.mixlistview)).contains("Root Star"));
        return order;
    }

    @Test
    public void cartQuantitiesFollowPlusMinusAndTypedEntries() {
        loggedIn("5", "Farid Ansari", "Field Assistant");
        Activity_Productdetails packings = open(Activity_Productdetails.class, "product_id", "1", "product_name", "Bio Grow",
                "product_desc", "", "product_url", "");
        GridView grid = view(packings, R.id.gridView);
        View first = row(grid, 0);
        // Plus, plus, minus gives 2 - 1 = 1.
        first.findViewById(R.id.imageViewplus).performClick();
        first.findViewById(R.id.imageViewplus).performClick();
        first.findViewById(R.id.imageViewminus).performClick();
        assertEquals("1", cartQty(1));
        // A minus at quantity 1 deletes the cart row and does not store a zero.
        first.findViewById(R.id.imageViewminus).performClick();
        assertEquals(0, cartRows());
        View second = row(grid, 1);
        second.findViewById(R.id.edt_total).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editTextotp)).setText("0");
        // A typed 0 is refused in a dialog and no row is written.
        clickDialog(R.id.btn11);
        assertTrue(dialogText().contains("Please Enter Qty > 0."));
        assertEquals(0, cartRows());
        second.findViewById(R.id.edt_total).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editTextotp)).setText("-2");
        clickDialog(R.id.btn11);
        // The plus after a typed -2 yields 1, so the negative entry left no quantity in the cart.
        second.findViewById(R.id.imageViewplus).performClick();
        assertEquals("1", cartQty(2));
        EditText typed = second.findViewById(R.id.edt_total);
        // The field is cleared before each button press; plus and then minus still leave 1, so an
        // empty field does not reset the stored quantity.
        typed.setText("");
        second.findViewById(R.id.imageViewplus).performClick();
        typed.setText("");
        second.findViewById(R.id.imageViewminus).performClick();
        assertEquals("1", cartQty(2));
        second.findViewById(R.id.edt_total).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editTextotp)).setText("4");
        clickDialog(R.id.btn11);
        // The cart now holds only packing 2 at 4 units, because packing 1 was removed by the
        // second minus.
        assertEquals("4", cartQty(2));
        view(packings, R.id.texttotalcount).performClick();
        Activity_ConfirmOrder confirm = next(packings);
        // 4 units at a rate of 380 give 1520.
        assertTrue(rows(view(confirm, R.id.mixlistview)).contains("1520"));
        row(view(confirm, R.id.mixlistview), 0).findViewById(R.id.TextView07).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editTextotp)).setText("3");
        clickDialog(R.id.btn11);
        // Editing a quantity restarts the confirm screen, so the new list is read from the screen
        // that next() returns.
        Activity_ConfirmOrder edited = next(confirm);
        // 3 units at 380 give 1140.
        assertTrue(rows(view(edited, R.id.mixlistview)).contains("1140"));
        row(view(edited, R.id.mixlistview), 0).findViewById(R.id.TextView06).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> cartRows() == 0);
    }

    @Test
    public void aConfirmedLineRefusesAQuantityTooLongForANumber() {
        OrdersTest.inCart(1, "500 ml(Bio Grow)", "2", "400");
        loggedIn("5", "Farid Ansari", "Field Assistant");
        Activity_ConfirmOrder confirm = open(Activity_ConfirmOrder.class);
        row(view(confirm, R.id.mixlistview), 0).findViewById(R.id.TextView07).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editTextotp)).setText("99999999999");
        clickDialog(R.id.btn11);
        assertEquals("Please Enter Qty > 0", toast());
        assertEquals("2", cartQty(1));
    }

    @Test
    public void confirmNeedsDealerAndGodownAndTheServerRefusesAnOrderWithoutDealer() {
        OrdersTest.inCart(1, "500 ml(Bio Grow)", "2", "400");
        loggedIn("5", "Farid Ansari", "Field Assistant");
        Activity_ConfirmOrder fa = open(Activity_ConfirmOrder.class);
        // Without a dealer the confirm button only shows a toast; after a dealer is picked the
        // godown is the next check.
        view(fa, R.id.linearlayoutbottom).performClick();
        assertEquals("Select Dealer", toast());
        pick(view(fa, R.id.editTextoutlet), 0);
        view(fa, R.id.linearlayoutbottom).performClick();
        assertEquals("Please Select Godown", toast());

        // An area sales manager gets the same screen without the offline-save button and picks the
        // employee the order is placed for.
        loggedIn("3", "Arun Shinde", "Area Sale Manager");
        Activity_ConfirmOrder asm = open(Activity_ConfirmOrder.class);
        assertEquals(View.GONE, view(asm, R.id.linearlayoutbottom1).getVisibility());
        pick(view(asm, R.id.editemployee), 0);
        pick(view(asm, R.id.editTextgodown), 0);
        view(asm, R.id.linearlayoutbottom).performClick();
        // With no dealer picked the request still reaches the server, which refuses it.
        waitFor(() -> dialogText().contains("Select a dealer and add at least one product."));
        pick(view(asm, R.id.editTextoutlet), 1);
        view(asm, R.id.linearlayoutbottom).performClick();
        waitFor(() -> dialogText().contains("Order Place sucessfully."));
        // The order is listed under employee 4, the employee picked above, and not under the
        // manager's login.
        String orders = backend("https://orders.example/services/new_order.php?et_id=4");
        assertTrue(orders, orders.contains("\"ord_id\":\"100\",\"cust_name\":\"Sachin Deshmukh\""));
    }

    @Test
    public void seniorEditsAndDeletesLinesAndChangesTheGodown() {
        Fa_View_Order order = faOrder();
        ListView lines = view(order, R.id.mixlistview);
        row(lines, 0).findViewById(R.id.L_Edt).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editTextotp)).setText("12");
        clickDialog(R.id.btn11);
        waitFor(() -> dialogText().contains("Product Updated Successfully!"));
        assertTrue(backend("https://orders.example/services/order_product.php?ord_id=1").contains("\"product_qty\":\"12\""));
        row(lines, 1).findViewById(R.id.L_Delet).performClick();
        clickDialog(R.id.close);
        waitFor(() -> dialogText().contains("Product Delete!"));
        assertFalse(backend("https://orders.example/services/order_product.php?ord_id=1").contains("Root Star"));
        // Godown entry 1 is chosen, and the new godown then appears in the field-assistant order
        // list for employee 4.
        pick(view(order, R.id.Edt_Godown), 1);
        view(order, R.id.Btn_Change_Godown).performClick();
        waitFor(() -> dialogText().contains("Godown Change Successfully!"));
        assertTrue(backend("https://orders.example/web_services/fa_order_list.php?et_id=4").contains("Pune Godown"));
    }

    @Test
    public void anOrderIsVerifiedOnlyOnce() {
        // Each faOrder() call opens a fresh screen for the same order; the first verify succeeds.
        view(faOrder(), R.id.Btn_View_Order).performClick();
        waitFor(() -> dialogText().contains("Order Verify Successfully!"));
        // The second verify of the same order is refused with a toast.
        view(faOrder(), R.id.Btn_View_Order).performClick();
        waitFor(() -> "Can not Verify Order...".equals(toast()));
    }

    @Test
    public void seniorDeletesAWholeOrder() {
        loggedIn("4", "Sunil Otari", "Sales Officer");
        Activity_Todays_Order list = open(Activity_Todays_Order.class);
        // The dealer image on a row deletes the whole order once the close button confirms it.
        row(view(list, R.id.lv_orderlist), 0).findViewById(R.id.img_dealer).performClick();
        clickDialog(R.id.close);
        // The screen restarts itself after the delete, so the reloaded list is read from the
        // screen that next() returns.
        Activity_Todays_Order reloaded = next(list);
        waitFor(() -> ((ListView) view(reloaded, R.id.lv_orderlist)).getAdapter() != null);
        assertEquals(0, ((ListView) view(reloaded, R.id.lv_orderlist)).getCount());
        // The server keeps no lines for the deleted order.
        assertEquals("{\"report\":[]}", backend("https://orders.example/services/order_product.php?ord_id=1"));
    }

    @Test
    public void historyFilterByDatesAndStatus() {
        Activity_Order_History history = open(loggedInHistory());
        ListView staff = view(history, R.id.mixlistview1);
        waitFor(() -> rows(staff).contains("Suresh Jadhav"));
        // Delivered keeps one staff entry and drops the other, and Pending turns the result
        // around.
        filter(history, "Delivered");
        waitFor(() -> rows(staff).contains("Suresh Jadhav") && !rows(staff).contains("Ramesh Patil"));
        filter(history, "Pending");
        waitFor(() -> rows(staff).contains("Ramesh Patil") && !rows(staff).contains("Suresh Jadhav"));
    }

    @Test
    public void ownHistoryLoadsTheNextPageAtTheBottom() throws Exception {
        // Places 21 own orders for employee 4 through the order service, so the own list has more
        // than one page.
        for (int i = 0; i < 21; i++) {
            backend("https://orders.example/web_services/emp_order_place.php?jsondata=" + java.net.URLEncoder.encode(
                    "{\"et_id\":\"4\",\"cust_id\":\"4\",\"orderdata\":[{\"item_id\":\"1\",\"qty\":\"1\",\"rate\":\"400\"}]}", "UTF-8"));
        }
        Activity_Order_History history = open(loggedInHistory());
        view(history, R.id.Txt_Selforder).performClick();
        ListView self = view(history, R.id.mixlistview);
        // The first page holds 20 rows; selecting row 19, the last one, makes the screen fetch the
        // next page.
        waitFor(() -> self.getAdapter() != null && self.getAdapter().getCount() == 20);
        self.setSelection(19);
        // 22 is one more than the 21 placed here, so the backend held one own order before the
        // loop.
        waitFor(() -> self.getAdapter().getCount() == 22);
    }

    @Test
    public void staffHistoryLoadsTheNextPageAtTheBottom() throws Exception {
        // Places 21 orders for employee 5, who is one of the logged-in sales officer's staff.
        for (int i = 0; i < 21; i++) {
            backend("https://orders.example/web_services/emp_order_place.php?jsondata=" + java.net.URLEncoder.encode(
                    "{\"et_id\":\"5\",\"cust_id\":\"1\",\"orderdata\":[{\"item_id\":\"1\",\"qty\":\"1\",\"rate\":\"400\"}]}", "UTF-8"));
        }
        ListView staff = view(open(loggedInHistory()), R.id.mixlistview1);
        waitFor(() -> staff.getAdapter() != null && staff.getAdapter().getCount() == 20);
        staff.setSelection(19);
        // The staff list ends at 23 rows, because the orders the backend already held are counted
        // with the 21 placed here.
        waitFor(() -> staff.getAdapter().getCount() == 23);
    }

    @Test
    public void aConfirmedOrderIsNotSentAgain() {
        Activity_Home home = loggedIn("5", "Farid Ansari", "Field Assistant");
        OrdersTest.inCart(2, "1 ltr(Bio Grow)", "3", "380");
        Activity_MyConfirmOrder confirm = openFromHome(home, "Confirm Order");
        // Waits for a third customer entry, so that picking index 2 finds it.
        waitFor(() -> confirm.cust_namelist.size() > 2);
        pick(view(confirm, R.id.editTextoutlet), 2);
        view(confirm, R.id.linearlayoutbottom).performClick();
        waitFor(() -> dialogText().contains("Order Place Sucessfully."));
        clickDialog(R.id.close);
        // Pressing confirm again after a successful send fails, and the backend gets no second
        // order numbered 101.
        view(confirm, R.id.linearlayoutbottom).performClick();
        waitFor(() -> dialogText().contains("Order Place Failed."));
        assertFalse(backend("https://farm-services.example/web_services/myorder.php?cust_id=3").contains("\"ord_id\":\"101\""));
    }

    static Class<Activity_Order_History> loggedInHistory() {
        // The login is a side effect that must happen before open() creates the screen, which is
        // why this runs inside the open(...) argument.
        loggedIn("4", "Sunil Otari", "Sales Officer");
        return Activity_Order_History.class;
    }

    /** The filter dialog: from 2026-01-01 to today, and the status. */
    static void filter(Activity_Order_History history, String status) {
        view(history, R.id.Linear_Filter).performClick();
        // Waits until the latest dialog is the filter dialog, recognised by its from-date field,
        // because it is not shown at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.Edt_Fromdate) != null);
        // Keeps a reference to the filter dialog, because each date picker becomes the latest
        // dialog in its turn.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.Edt_Fromdate).performClick();
        DatePickerDialog from = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months start at 0, so JANUARY sets the first month.
        from.updateDate(2026, Calendar.JANUARY, 1);
        from.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialog.findViewById(R.id.Edt_Todate).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pending is entry 0 of the status picker; any other status picks entry 1.
        pick((EditText) dialog.findViewById(R.id.Edt_Status), "Pending".equals(status) ? 0 : 1);
        dialog.findViewById(R.id.Btn_Search).performClick();
    }

    @Test
    public void setGodownNeedsAGodownAndALineCanBeDeleted() {
        loggedIn("5", "Farid Ansari", "Field Assistant");
        Activity_SetGodawon order = open(Activity_SetGodawon.class, "id", "1");
        ListView lines = view(order, R.id.mixlistview);
        waitFor(() -> rows(lines).contains("Root Star"));
        // Submitting before a godown is picked is refused in a dialog.
        view(order, R.id.btn_submit).performClick();
        assertTrue(dialogText().contains("Please Select Godawon."));
        row(lines, 0).findViewById(R.id.TextView07).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity_SetGodawon again = next(order);
        waitFor(() -> rows(view(again, R.id.mixlistview)).contains("Root Star"));
        assertFalse(rows(view(again, R.id.mixlistview)).contains("Bio Grow"));
    }
}
