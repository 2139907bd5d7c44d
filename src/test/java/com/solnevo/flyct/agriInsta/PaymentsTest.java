/*
 * Runs the payment jobs end to end through Robolectric: recording cash, cheque and net banking
 * payments, viewing statements and histories, and an area manager's team checks. The setup stores
 * two dealers and one bank of each kind in the phone's database, and the pickers list these. The
 * static helpers drive the UI the way a user does: pick() clicks a field and chooses from its list
 * dialog, today() accepts a date picker, type() sets text, and popup() closes a result popup.
 * row(), rows() and clickRow() read and click list rows through their adapters. PaymentsRulesTest
 * imports these helpers, so any change to them affects both classes.
 */
package com.solnevo.flyct.agriInsta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import database.Cash;
import database.SQLiteAdapter;

/** Jobs of the payments part: recording payments, statements and histories, the area manager's checks. */
public class PaymentsTest extends AppTest {

    /** The dealers and banks that the offline download stores on the phone, as the payment screen reads them. */
    @Before
    public void storeDealersAndBanks() {
        // The dealers get ids 1 and 2; the dealer bank and the company bank both get id 1.
        SQLiteAdapter db = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        db.openToWrite();
        db.insertCustomer("1", "Ramesh Patil");
        db.insertCustomer("2", "Suresh Jadhav");
        db.insertDelearbank("1", "Bank of Maharashtra");
        db.insertCompanybank("1", "State Bank of India - 00001111222");
        db.close();
    }

    /** Picks the item of the list dialog that shows last, as a user does. */
    static void choose(String item) {
        // list() returns null until a showing dialog has a non-empty list, so this waits out
        // dialogs whose items arrive later.
        waitFor(() -> list() != null);
        ListView list = list();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Matches the item's toString() exactly; a near match falls through to the failure
            // below.
            if (list.getAdapter().getItem(i).toString().equals(item)) {
                // No row view is passed; the position and the id are both the index.
                list.performItemClick(null, i, i);
                return;
            }
        }
        fail("no " + item + " in the list");
    }

    static ListView list() {
        // Only the most recent dialog is checked; an older dialog still on screen is ignored.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        // Both the platform AlertDialog and the AppCompat one are handled; any other dialog type
        // yields null.
        ListView list = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView()
                : d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getListView() : null;
        // An empty or missing adapter counts as no list yet, so callers keep waiting.
        return list == null || list.getAdapter() == null || list.getAdapter().getCount() == 0 ? null : list;
    }

    /** Clicks a picker field and picks the item. */
    static void pick(Activity a, int field, String item) {
        a.findViewById(field).performClick();
        choose(item);
    }

    /** Clicks a date field and accepts today's date. */
    static void today(Activity a, int field) {
        a.findViewById(field).performClick();
        // The date field must open a DatePickerDialog. Its positive button accepts whatever date
        // the dialog is set to.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the date callback has written text into the field, so the next step sees the
        // field filled.
        waitFor(() -> !shown(a, field).isEmpty());
    }

    /**
     * Sets the text directly, without focus or key events; text watchers on the field still fire
     * on setText.
     */
    static void type(Activity a, int field, String value) {
        ((EditText) a.findViewById(field)).setText(value);
    }

    /** Waits for the popup with this message and closes it. */
    static void popup(String message) {
        // Matches on a substring of all the text in the dialog's window, so the message may sit
        // among other text; the dialog must also be showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
        // The popup must contain a view with id close; without one, findViewById returns null and
        // the click throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
    }

    static String shown(Activity a, int id) {
        // Also works for EditText fields, since EditText extends TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Activity_payment_part paymentScreen() {
        // Every caller starts as the same field assistant; tests for other roles call storeUser
        // themselves.
        storeUser("5", "Farid Ansari", "Field Assistant");
        return openFromHome(home(), "Payment");
    }

    static void fillCash(Activity_payment_part p, String amount) {
        // Always picks dealer 1 here. Callers that want another dealer pick again after this call,
        // as cashPaymentIsSentOrStoredOffline does.
        pick(p, R.id.Edt_Cash_Companyname, "FIRST SAMPLE COMPANY");
        pick(p, R.id.editTextcustomername_cash, "Ramesh Patil");
        type(p, R.id.editTextamount_cash, amount);
        // The receipt number is fixed, so the row stored offline can be checked for it.
        type(p, R.id.editpaymentreceptno, "R-7");
        today(p, R.id.editText_cdate);
        pick(p, R.id.Edt_Cash_CompanyBankName, "State Bank of India - 00001111222");
        type(p, R.id.Edt_Deposite_Location, "Lasalgaon");
        today(p, R.id.Edt_Deposite_Date);
    }

    /** Fills the cheque section after its company and dealer are picked. */
    static void fillCheque(Activity_payment_part p, String amount, String branch, String account, String chequeNo) {
        // Precondition: the cheque section is open and its company and dealer are already picked.
        type(p, R.id.editTextamount_cheque, amount);
        pick(p, R.id.editTextbankname, "Bank of Maharashtra");
        type(p, R.id.editTextbranchname, branch);
        type(p, R.id.editText_accountnumber, account);
        pick(p, R.id.editText_CompanyBankName, "State Bank of India - 00001111222");
        today(p, R.id.editText_cheque_on_date);
        type(p, R.id.editdepositelocation, "Niphad");
        today(p, R.id.editText_Ddate);
        type(p, R.id.ed_chequeno, chequeNo);
    }

    static ArrayList<Cash> storedOffline() {
        SQLiteAdapter db = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        db.openToRead();
        // Copies the returned rows into a new list before the database is closed.
        ArrayList<Cash> rows = new ArrayList<>(db.retrieveAllCash());
        db.close();
        return rows;
    }

    /** A cash payment sent now lowers the dealer's outstanding; one stored offline keeps its dealer. */
    @Test
    public void cashPaymentIsSentOrStoredOffline() {
        Activity_payment_part p = paymentScreen();
        fillCash(p, "2500");
        waitFor(() -> shown(p, R.id.text).equals("Total Outstanding: 38000.00"));
        p.findViewById(R.id.btn_submit_cash_pay).performClick();
        clickDialog(R.id.close);
        popup("Payment Submit Successfully!");
        // A successful submit clears the amount field.
        assertEquals("", shown(p, R.id.editTextamount_cash));
        // Picking the dealer again reloads the outstanding: 38000.00 − 2500 = 35500.00.
        pick(p, R.id.editTextcustomername_cash, "Ramesh Patil");
        waitFor(() -> shown(p, R.id.text).equals("Total Outstanding: 35500.00"));

        // The second payment refills every field, then switches the dealer to id 2.
        fillCash(p, "1200");
        pick(p, R.id.editTextcustomername_cash, "Suresh Jadhav");
        // This second submit button stores the payment on the phone without any offline() call.
        p.findViewById(R.id.btn_submit_cash_pay1).performClick();
        clickDialog(R.id.close);
        ArrayList<Cash> rows = storedOffline();
        // Only the 1200 payment is local; the 2500 payment that was sent added no row.
        assertEquals(1, rows.size());
        assertEquals("2", rows.get(0).getCust_id());
        assertEquals("cash", rows.get(0).getpay_by());
        assertEquals("1200", rows.get(0).getamt());
        assertEquals("R-7", rows.get(0).getreceiptno());
    }

    /** A payment that an area manager records for an employee he picks is that employee's. */
    @Test
    public void aManagersPaymentIsRecordedForThePickedEmployee() {
        storeUser("3", "Arun Shinde", "Area Sale Manager");
        Activity_payment_part p = openFromHome(home(), "Payment");
        // The employee picked here, not the logged-in manager, owns the payment.
        pick(p, R.id.editemployee, "Pooja Kale");
        fillCash(p, "1750");
        p.findViewById(R.id.btn_submit_cash_pay).performClick();
        clickDialog(R.id.close);
        popup("Payment Submit Successfully!");
        // Reads the backend's old-payment list for dealer 1 and looks for the exact JSON pair:
        // emp_id 6 with amt 1750.00, the amount now carried with two decimals.
        assertTrue(OrdersTest.backend("https://backend.example/web_services/old_payment_customer.php?cust_id=1")
                .contains("\"emp_id\":\"6\",\"amt\":\"1750.00\""));
    }

    /** A cheque and a NEFT transfer are sent for the dealers picked in their own sections. */
    @Test
    public void chequeAndNeftPaymentsAreSentForTheirDealers() {
        Activity_payment_part p = paymentScreen();
        p.findViewById(R.id.l1_dth).performClick();
        assertEquals(View.VISIBLE, p.findViewById(R.id.relativelayout_dht).getVisibility());
        pick(p, R.id.Edt_Cheque_Companyname, "SECOND SAMPLE COMPANY");
        pick(p, R.id.editTextcustno_cheeque, "Suresh Jadhav");
        // Dealer 2, picked in the cheque section, shows 15000.00 before any payment.
        waitFor(() -> shown(p, R.id.text).equals("Total Outstanding: 15000.00"));
        fillCheque(p, "4000", "Pimpalgaon", "99887766", "000777");
        p.findViewById(R.id.btn_submit_cheque_pay).performClick();
        clickDialog(R.id.close);
        popup("Payment submit Successfully.!");

        // The net banking section opens on the same screen; its dealer is picked separately.
        p.findViewById(R.id.l1_electricity).performClick();
        pick(p, R.id.Edt_Netbanking_Companyname, "FIRST SAMPLE COMPANY");
        pick(p, R.id.editTextcustno_netbanking, "Ramesh Patil");
        pick(p, R.id.editTexttype_netbanking, "NEFT");
        type(p, R.id.editTextamount_netbanking, "3000");
        pick(p, R.id.editcompanyname, "State Bank of India - 00001111222");
        type(p, R.id.editnftrtgsno, "NEFT123");
        today(p, R.id.editText_net_rtgs_date);
        p.findViewById(R.id.btn_submit_netbanking_pay).performClick();
        clickDialog(R.id.close);
        popup("Payment Submit Successfully.!");

        // Reopening the cheque section and re-picking each dealer reloads both outstandings:
        // 15000.00 − 4000 = 11000.00 for dealer 2, and 38000.00 − 3000 = 35000.00 for dealer 1.
        p.findViewById(R.id.l1_dth).performClick();
        pick(p, R.id.editTextcustno_cheeque, "Suresh Jadhav");
        waitFor(() -> shown(p, R.id.text).equals("Total Outstanding: 11000.00"));
        pick(p, R.id.editTextcustno_cheeque, "Ramesh Patil");
        waitFor(() -> shown(p, R.id.text).equals("Total Outstanding: 35000.00"));
    }

    /** The row of a list as its adapter makes it. */
    static View row(Activity a, int list, String containing) {
        ListView view = a.findViewById(list);
        // Waits for at least one row, so an empty list never reaches the error below.
        waitFor(() -> view.getAdapter() != null && view.getAdapter().getCount() > 0);
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            // Asks the adapter for a new view with no recycled view, so the row returned is not
            // the one on screen. Clicking its children runs the listeners the adapter binds.
            View row = view.getAdapter().getView(i, null, view);
            // The first row whose text contains the string wins, so a short string may match an
            // earlier row.
            if (text(row).contains(containing)) return row;
        }
        // The failure message lists the text of every row, to show what was there.
        throw new AssertionError("no row with " + containing + " in " + rows(a, list));
    }

    static String rows(Activity a, int list) {
        ListView view = a.findViewById(list);
        // Needs only an adapter, not rows, so an empty list yields the empty string.
        waitFor(() -> view.getAdapter() != null);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            // Row texts are joined with no separator, so a contains() check can match across two
            // rows.
            out.append(text(view.getAdapter().getView(i, null, view)));
        }
        return out.toString();
    }

    static void clickRow(Activity a, int list, String containing) {
        ListView view = a.findViewById(list);
        // row() finds the first matching row; the loop below then finds its position by comparing
        // full texts.
        View row = row(a, list, containing);
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            if (text(view.getAdapter().getView(i, null, view)).equals(text(row))) {
                // Clicks the first position whose text equals the found row; rows with equal text
                // always resolve to the first.
                view.performItemClick(row, i, i);
                return;
            }
        }
    }

    /** My dealers, one dealer's statement for this fiscal year, its payments and one payment's detail. */
    @Test
    public void myDealersStatementAndPaymentHistory() {
        storeUser("5", "Farid Ansari", "Field Assistant");
        CustomerList_PaymentDetail dealers = openFromHome(home(), "Customer Payments");
        // The list includes a dealer that the setup never stored.
        assertTrue(rows(dealers, R.id.listView).contains("Mahesh Gaikwad"));
        row(dealers, R.id.listView, "Ramesh Patil").findViewById(R.id.TextView03).performClick();
        Activity_CustomerPayment_report statement = next(dealers);
        // Online, the total shows two decimals: 30000.00.
        waitFor(() -> shown(statement, R.id.flagtotal).equals("Total : 30000.00 Rs."));
        String report = rows(statement, R.id.mixlistview);
        assertTrue(report, report.contains("15000.00") && report.contains("7000.00") && report.contains("38000.00"));
        assertTrue(rows(statement, R.id.flaglistview).contains("cheque"));

        row(dealers, R.id.listView, "Ramesh Patil").findViewById(R.id.TextView04).performClick();
        Activity_Customerall_old_Payment history = next(dealers);
        String payments = rows(history, R.id.mixlistview);
        assertTrue(payments, payments.contains("7000.00") && !payments.contains("5000.00"));
        clickRow(history, R.id.mixlistview, "7000.00");
        Activity_Payment_customer_detailpage detail = next(history);
        waitFor(() -> shown(detail, R.id.txtpayby).equals("cheque"));
        assertEquals("Bank of Maharashtra", shown(detail, R.id.txtbankname));
        assertEquals("Ramesh Patil", shown(detail, R.id.txtname));

        // The Account Summary screen reaches the same history through its own row link.
        Employee_Account_Summary summary = openFromHome(home(), "Account Summary");
        row(summary, R.id.listView, "Ramesh Patil").findViewById(R.id.TextView04).performClick();
        Activity_Customerall_old_Payment again = next(summary);
        assertTrue(rows(again, R.id.mixlistview).contains("7000.00"));
    }

    /** The area manager picks a team member and opens the payment history of one of that member's dealers. */
    @Test
    public void areaManagerOpensTeamMembersDealerHistory() {
        storeUser("3", "Arun Shinde", "Area Sale Manager");
        Activity_Payment_History screen = openFromHome(home(), "Payment History");
        // Waiting on the activity's emp_name_list first ensures the picker has the member to
        // offer.
        waitFor(() -> screen.emp_name_list.contains("Farid Ansari"));
        pick(screen, R.id.ed_employee, "Farid Ansari");
        String dealers = rows(screen, R.id.lv_dealerlist);
        // The dealer list is filtered to the picked member: one dealer must appear and another
        // must not.
        assertTrue(dealers, dealers.contains("Suresh Jadhav") && !dealers.contains("Vijay Pawar"));
        row(screen, R.id.lv_dealerlist, "Ramesh Patil").findViewById(R.id.img_dealer).performClick();
        Activity_Customerall_old_Payment history = next(screen);
        assertTrue(rows(history, R.id.mixlistview).contains("7000.00"));
        // img_info on the same row opens the statement, whereas img_dealer opened the history.
        row(screen, R.id.lv_dealerlist, "Ramesh Patil").findViewById(R.id.img_info).performClick();
        Activity_CustomerPayment_report statement = next(screen);
        waitFor(() -> shown(statement, R.id.flagtotal).equals("Total : 30000.00 Rs."));
    }

    /** The area manager sees the team's new payment, opens it and verifies it; it then leaves the list. */
    @Test
    public void areaManagerVerifiesNewPayment() {
        storeUser("3", "Arun Shinde", "Area Sale Manager");
        Activity_Todays_Payment screen = openFromHome(home(), "Today's Payment");
        // On this screen, img_info opens the payment's detail and img_dealer verifies the payment.
        row(screen, R.id.lv_orderlist, "Farid Ansari").findViewById(R.id.img_info).performClick();
        Activity_Payment_customer_detailpage detail = next(screen);
        waitFor(() -> shown(detail, R.id.txtamount).equals("7000.00"));
        row(screen, R.id.lv_orderlist, "Farid Ansari").findViewById(R.id.img_dealer).performClick();
        clickDialog(R.id.yes);
        // Verifying restarts the list. The new screen has no rows left, so rows() returns "".
        Activity_Todays_Payment reloaded = next(screen);
        assertEquals("", rows(reloaded, R.id.lv_orderlist));
    }

    /** The sales officer sees today's payments of the field assistants below and opens one. */
    @Test
    public void todaysFieldAssistantPayments() {
        storeUser("4", "Sunil Otari", "Sales Officer");
        Fa_Payment_Details screen = openFromHome(home(), "Today's Fa Payment");
        // The list must show the assistant, the dealer and the amount of today's payment.
        String today = rows(screen, R.id.listView);
        assertTrue(today, today.contains("Farid Ansari") && today.contains("Ramesh Patil") && today.contains("7000.00"));
        // Clicking the row opens that payment's detail, which was paid by cheque.
        clickRow(screen, R.id.listView, "Ramesh Patil");
        Activity_Payment_customer_detailpage detail = next(screen);
        waitFor(() -> shown(detail, R.id.txtpayby).equals("cheque"));
    }
}
