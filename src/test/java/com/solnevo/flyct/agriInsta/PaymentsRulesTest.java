/*
 * Drives the payment screens through Robolectric to pin down edge rules: which section's dealer a
 * cheque or transfer belongs to, refusals, a second verification, and behaviour with no network.
 * Each test starts from the dealers and banks stored by the PaymentsTest setup, and uses the
 * static helpers of PaymentsTest to pick, type and close popups. offline() affects only the steps
 * after it. offlineChequeAndRtgsAreStoredForTheirDealers opens its screen online and runs only the
 * submits offline, while offlineStatementHistoryAndDetailShowStoredRows cuts the network before
 * any screen opens.
 */
package com.solnevo.flyct.agriInsta;

import static com.solnevo.flyct.agriInsta.PaymentsTest.clickRow;
import static com.solnevo.flyct.agriInsta.PaymentsTest.fillCash;
import static com.solnevo.flyct.agriInsta.PaymentsTest.fillCheque;
import static com.solnevo.flyct.agriInsta.PaymentsTest.paymentScreen;
import static com.solnevo.flyct.agriInsta.PaymentsTest.pick;
import static com.solnevo.flyct.agriInsta.PaymentsTest.popup;
import static com.solnevo.flyct.agriInsta.PaymentsTest.row;
import static com.solnevo.flyct.agriInsta.PaymentsTest.rows;
import static com.solnevo.flyct.agriInsta.PaymentsTest.shown;
import static com.solnevo.flyct.agriInsta.PaymentsTest.storedOffline;
import static com.solnevo.flyct.agriInsta.PaymentsTest.today;
import static com.solnevo.flyct.agriInsta.PaymentsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import database.Cash;
import database.SQLiteAdapter;

/** The rules the payment jobs rest on: the dealer checks and ids per section, refusals, the offline branch. */
public class PaymentsRulesTest extends AppTest {

    @Before
    public void storeDealersAndBanks() {
        // The setup is an instance method of PaymentsTest, so a throwaway instance runs it. Its
        // rows go to the application's database, which this test's screens then read.
        new PaymentsTest().storeDealersAndBanks();
    }

    /**
     * Clears the shadowed active network info, so ConnectivityManager.getActiveNetworkInfo()
     * returns null for the rest of the test; nothing here restores it.
     */
    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** A company bank is no dealer: the cheque check asks for the dealer, and the outstanding stays the dealer's. */
    @Test
    public void chequeNeedsItsOwnDealerAndBankPickKeepsTheOutstanding() {
        Activity_payment_part p = paymentScreen();
        pick(p, R.id.editTextcustomername_cash, "Ramesh Patil");
        // The outstanding of the dealer picked in the cash section, 38000.00, is the baseline that
        // must survive the failed cheque submit.
        waitFor(() -> shown(p, R.id.text).equals("Total Outstanding: 38000.00"));
        // Opens the cheque section. Its own dealer picker is left untouched, so the only dealer
        // chosen is the one in the cash section.
        p.findViewById(R.id.l1_dth).performClick();
        pick(p, R.id.Edt_Cheque_Companyname, "FIRST SAMPLE COMPANY");
        pick(p, R.id.editText_CompanyBankName, "State Bank of India - 00001111222");
        p.findViewById(R.id.btn_submit_cheque_pay).performClick();
        popup("Please Enter Dealer Name.");
        // The text still shows 38000.00, so picking the bank neither cleared nor replaced the
        // dealer's outstanding.
        assertEquals("Total Outstanding: 38000.00", shown(p, R.id.text));
    }

    /** A customer sees only the cheque section, with no dealer picker: its cheque is its own payment. */
    @Test
    public void customerPaysByChequeForItself() {
        SQLiteAdapter db = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        db.openToWrite();
        // Replaces the stored user with one whose role field is customer, so the home screen
        // opened next runs as that customer rather than as a field assistant.
        db.deleteUser();
        db.insertUser(1, "1", "1", "Ramesh Patil", "9100000001", "dealer1", "Market Yard,Lasalgaon,Niphad", "1",
                "patil@example.com", "pass123", "customer", null, "pass123", "0", "0");
        db.close();
        Activity_payment_part p = openFromHome(home(), "Payment");
        // No dealer is picked anywhere in this test; the outstanding of 38000.00 appears for the
        // logged-in customer itself.
        waitFor(() -> shown(p, R.id.text).equals("Total Outstanding: 38000.00"));
        p.findViewById(R.id.l1_dth).performClick();
        pick(p, R.id.Edt_Cheque_Companyname, "FIRST SAMPLE COMPANY");
        fillCheque(p, "2000", "Lasalgaon", "55667788", "000999");
        p.findViewById(R.id.btn_submit_cheque_pay).performClick();
        // clickDialog closes the dialog the submit raises; only after that is the success popup
        // matched.
        clickDialog(R.id.close);
        popup("Payment submit Successfully.!");
        Activity_payment_part again = openFromHome(home(), "Payment");
        // A fresh screen reads the outstanding again: 38000.00 − 2000 = 36000.00, so the cheque
        // was booked against the customer.
        waitFor(() -> shown(again, R.id.text).equals("Total Outstanding: 36000.00"));
    }

    /** The backend refuses a payment for a dealer it does not know: the cash screen says it failed. */
    @Test
    public void refusedCashPaymentShowsFailure() {
        SQLiteAdapter db = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        db.openToWrite();
        // Dealer id 99 exists only in the phone's list, so the picker offers it while the backend
        // has no such dealer.
        db.insertCustomer("99", "Unknown Traders");
        db.close();
        Activity_payment_part p = paymentScreen();
        fillCash(p, "100");
        // fillCash picks the first stored dealer; picking again afterwards replaces it with the
        // unknown one before the submit.
        pick(p, R.id.editTextcustomername_cash, "Unknown Traders");
        p.findViewById(R.id.btn_submit_cash_pay).performClick();
        clickDialog(R.id.close);
        popup("Payment submit Failed,Try again!");
    }

    /** Offline, the cheque and RTGS buttons store rows for their own section's dealer, with the type in nft. */
    @Test
    public void offlineChequeAndRtgsAreStoredForTheirDealers() {
        Activity_payment_part p = paymentScreen();
        // The network is cut after the screen has loaded, so only the two submits below run
        // without a network.
        offline();
        // The cash section's dealer is id 1. The cheque row must still end up with id 2, the
        // cheque section's own pick.
        pick(p, R.id.editTextcustomername_cash, "Ramesh Patil");
        p.findViewById(R.id.l1_dth).performClick();
        pick(p, R.id.Edt_Cheque_Companyname, "FIRST SAMPLE COMPANY");
        pick(p, R.id.editTextcustno_cheeque, "Suresh Jadhav");
        fillCheque(p, "900", "Pimpalgaon", "11223344", "000888");
        p.findViewById(R.id.btn_submit_cheque_pay).performClick();
        clickDialog(R.id.close);

        // Switches to the net banking section, whose dealer is picked separately below.
        p.findViewById(R.id.l1_electricity).performClick();
        pick(p, R.id.Edt_Netbanking_Companyname, "FIRST SAMPLE COMPANY");
        pick(p, R.id.editTextcustno_netbanking, "Ramesh Patil");
        // The transfer type picked here is what the stored row keeps in its nft column.
        pick(p, R.id.editTexttype_netbanking, "RTGS");
        type(p, R.id.editTextamount_netbanking, "60000");
        pick(p, R.id.editcompanyname, "State Bank of India - 00001111222");
        type(p, R.id.editnftrtgsno, "RTGS9");
        today(p, R.id.editText_net_rtgs_date);
        p.findViewById(R.id.btn_submit_netbanking_pay).performClick();
        clickDialog(R.id.close);

        ArrayList<Cash> rows = storedOffline();
        // Exactly two rows, in submit order: index 0 is the cheque and index 1 the RTGS transfer.
        assertEquals(2, rows.size());
        assertEquals("2", rows.get(0).getCust_id());
        assertEquals("Cheque", rows.get(0).getpay_by());
        assertEquals("000888", rows.get(0).getcheque_no());
        assertEquals("1", rows.get(1).getCust_id());
        assertEquals("Net Banking", rows.get(1).getpay_by());
        assertEquals("RTGS", rows.get(1).getnft());
    }

    /** Offline, the statement, the payment history and the payment's detail show the rows stored on the phone. */
    @Test
    public void offlineStatementHistoryAndDetailShowStoredRows() {
        SQLiteAdapter db = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        db.openToWrite();
        // These local rows are all the offline screens can read: a flag, an account summary and
        // two payments, one for each stored dealer.
        db.insertflag("1", "cheque", "7000");
        db.insertAccount("1", "", "Ramesh Patil", "7000", "30000", "7000", "38000", "15000");
        // Takes the year of the date three months back. On a run from January to March this is the
        // previous year; otherwise it is the current one.
        String year = String.valueOf(java.time.LocalDate.now().minusMonths(3).getYear());
        db.insertPayment("2", "1", "FIRST SAMPLE COMPANY", "Ramesh Patil", "5", "7000", year + "-06-10", "", "cheque",
                "Bank of Maharashtra", "Lasalgaon", "1234567890", "Pending");
        db.insertPayment("3", "2", "FIRST SAMPLE COMPANY", "Suresh Jadhav", "5", "900", year + "-06-11", "", "cash",
                "", "", "", "Pending");
        db.close();
        // The network is cut before the user is stored and before any screen opens, so all three
        // screens below read from these rows.
        offline();
        storeUser("5", "Farid Ansari", "Field Assistant");
        CustomerList_PaymentDetail dealers = openFromHome(home(), "Customer Payments");
        row(dealers, R.id.listView, "Ramesh Patil").findViewById(R.id.TextView03).performClick();
        Activity_CustomerPayment_report statement = next(dealers);
        // Offline, the total shows the stored string 30000 as is, without the two decimals the
        // online statement shows.
        assertEquals("Total : 30000 Rs.", shown(statement, R.id.flagtotal));
        assertTrue(rows(statement, R.id.mixlistview).contains("38000"));
        assertTrue(rows(statement, R.id.flaglistview).contains("cheque"));

        // The other link of the same dealer row opens the payment history instead of the
        // statement.
        row(dealers, R.id.listView, "Ramesh Patil").findViewById(R.id.TextView04).performClick();
        Activity_Customerall_old_Payment history = next(dealers);
        // Only the 7000 cheque payment belongs to dealer 1; clicking it opens its detail.
        clickRow(history, R.id.mixlistview, "7000");
        Activity_Payment_customer_detailpage detail = next(history);
        assertEquals("Ramesh Patil", shown(detail, R.id.txtname));
        assertEquals("Bank of Maharashtra", shown(detail, R.id.txtbankname));
    }

    /** A payment already verified cannot be verified again from a list opened before. */
    @Test
    public void verifyingTwiceIsRefused() {
        storeUser("3", "Arun Shinde", "Area Sale Manager");
        Activity_Todays_Payment screen = openFromHome(home(), "Today's Payment");
        // The verify icon of the row for the field assistant's payment; confirming with yes sends
        // the verification.
        row(screen, R.id.lv_orderlist, "Farid Ansari").findViewById(R.id.img_dealer).performClick();
        clickDialog(R.id.yes);
        // Takes the screen started after the first verification. The original list, which still
        // shows the row, stays in use.
        next(screen);
        // A fresh row view built from the old list's adapter, which still holds the payment that
        // is now verified.
        row(screen, R.id.lv_orderlist, "Farid Ansari").findViewById(R.id.img_dealer).performClick();
        clickDialog(R.id.yes);
        // The refusal shows only as a toast, so the test waits for its text rather than for a
        // popup.
        waitFor(() -> "Can not Verify Payment...".equals(toast()));
    }
}
