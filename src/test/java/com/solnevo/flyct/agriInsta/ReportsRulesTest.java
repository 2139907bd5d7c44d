/*
 * Checks the rules behind the daily report screens, each test driving a real screen through the
 * static helpers of ReportsTest and reading the result back from form fields, popups, the local
 * tables or the next started screen. The expense tests first rewrite the stored user with a chosen
 * direct-bill value, then wait for the km rate to load before any km are typed, so every charge
 * they assert is at that loaded rate. Popups are answered in the order they open, so each run of
 * answer calls also pins the order in which the screen makes its checks.
 */
package com.solnevo.flyct.agriInsta;

import static com.solnevo.flyct.agriInsta.ReportsTest.addDealer;
import static com.solnevo.flyct.agriInsta.ReportsTest.answer;
import static com.solnevo.flyct.agriInsta.ReportsTest.dailyReport;
import static com.solnevo.flyct.agriInsta.ReportsTest.fieldAssistant;
import static com.solnevo.flyct.agriInsta.ReportsTest.fieldAssistantsReport;
import static com.solnevo.flyct.agriInsta.ReportsTest.local;
import static com.solnevo.flyct.agriInsta.ReportsTest.pick;
import static com.solnevo.flyct.agriInsta.ReportsTest.pickAddress;
import static com.solnevo.flyct.agriInsta.ReportsTest.submit;
import static com.solnevo.flyct.agriInsta.ReportsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import database.SQLiteAdapter;

/** The rules the daily report jobs rest on: expense and km arithmetic, the form checks and the server's refusals. */
public class ReportsRulesTest extends AppTest {

    /**
     * Reads a field's current text; computed expense fields are read this way straight after a
     * type call, because the screen refreshes them as their inputs change.
     */
    static String field(Activity_Report report, int id) {
        return ((EditText) report.findViewById(id)).getText().toString();
    }

    /**
     * Deletes the stored user and inserts a Field Assistant whose direct-bill value is the
     * argument, then opens the daily report's expenses tab. It returns only once Final_Cost1 reads
     * "6.00", the car's km rate. With "0" the km are charged into ed_fuel; with "YES" they are
     * not.
     */
    static Activity_Report expensesTab(String directBill) {
        SQLiteAdapter db = new SQLiteAdapter(org.robolectric.RuntimeEnvironment.getApplication());
        db.openToWrite();
        db.deleteUser();
        db.insertUser(1, "5", "5", "Farid Ansari", "9800000000", "", "", "5", "", "pass123", "employee",
                "Field Assistant", "pass123", directBill, "0");
        db.close();
        Activity_Report report = dailyReport();
        report.findViewById(R.id.tv_expenses).performClick();
        waitFor(() -> report.Final_Cost1.equals("6.00"));
        return report;
    }

    @Test
    public void kmAreChargedAtTheRateOfTheVehicle() {
        Activity_Report report = expensesTab("0");
        // End km goes in before start km, and the charge still comes out once both are set: 130 −
        // 100 = 30 km, 30 × 6.00 = 180.0 in ed_fuel. ed_jeep stays 0, and ed_fuel has no key
        // listener, so it cannot be typed into.
        type(report, R.id.ed_endkm, "130");
        type(report, R.id.ed_startkm, "100");
        assertEquals("30.0", field(report, R.id.ed_totalkm));
        assertEquals("180.0", field(report, R.id.ed_fuel));
        assertEquals("0", field(report, R.id.ed_jeep));
        assertEquals(null, ((EditText) report.findViewById(R.id.ed_fuel)).getKeyListener());

        // Once the bike is chosen, end km is cleared before the new start goes in. 120 − 100 = 20
        // km is then charged to ed_jeep at the bike rate of 2.50: 20 × 2.50 = 50.0, and ed_fuel
        // drops back to 0.
        report.findViewById(R.id.radiobike).performClick();
        type(report, R.id.ed_endkm, "");
        type(report, R.id.ed_startkm, "100");
        type(report, R.id.ed_endkm, "120");
        assertEquals("50.0", field(report, R.id.ed_jeep));
        assertEquals("0", field(report, R.id.ed_fuel));
        // A start above the end gives a total of "0", not a negative distance.
        type(report, R.id.ed_startkm, "130");
        assertEquals("0", field(report, R.id.ed_totalkm));
        // Start 110 gives 10 km, which is 25.0 on the bike. The total adds lodging and bus fare to
        // it: 25 + 300 + 20 = 345.0.
        type(report, R.id.ed_startkm, "110");
        type(report, R.id.ed_lodging, "300");
        type(report, R.id.ed_busfair, "20");
        assertEquals("345.0", field(report, R.id.ed_total));
        // A lone "." is typed into bus fare on the way to ".5"; the total then counts it as 0.5:
        // 25 + 300 + 0.5 = 325.5.
        type(report, R.id.ed_busfair, ".");
        type(report, R.id.ed_busfair, ".5");
        assertEquals("325.5", field(report, R.id.ed_total));
    }

    @Test
    public void directBillKeepsTheCarFuelOutOfTheKmCharge() {
        // With direct bill "YES" the 50 km are not charged. ed_fuel stays 0 but accepts typing,
        // and the total is just the typed fuel, 420.0.
        Activity_Report report = expensesTab("YES");
        type(report, R.id.ed_startkm, "100");
        type(report, R.id.ed_endkm, "150");
        assertEquals("50.0", field(report, R.id.ed_totalkm));
        assertEquals("0", field(report, R.id.ed_fuel));
        assertTrue(((EditText) report.findViewById(R.id.ed_fuel)).getKeyListener() != null);
        type(report, R.id.ed_fuel, "420");
        assertEquals("420.0", field(report, R.id.ed_total));
    }

    @Test
    public void expensesNeedADateAndGoInOnceADay() {
        Activity_Report report = expensesTab("0");
        // A missing report date is refused before any amount is looked at.
        report.findViewById(R.id.btn_exp_submit).performClick();
        answer("Please Select Date First.");
        // The backend already holds a report for 2026-03-02 (the own-report test in ReportsTest
        // reads its expenses). So after the total popup, which shows DA 150 alone, the submit is
        // refused.
        type(report, R.id.ed_exp_rdate, "2026-03-02");
        type(report, R.id.ed_da, "150");
        report.findViewById(R.id.btn_exp_submit).performClick();
        answer("Total Expenses : Rs.150.0/-");
        answer("Report Allready Submitted.");
    }

    @Test
    public void dealerEntryChecksRemarkContactAndPromotion() {
        Activity_Report report = fieldAssistantsReport();
        // Remark is checked first, then contact. A five-digit number is refused, while an empty
        // one lets the form go on to the promotion checks.
        report.findViewById(R.id.btn_emp_add).performClick();
        answer("Enter Dealer Remark....!!!");
        type(report, R.id.ed_dealer_remark, "Visit");
        type(report, R.id.ed_emp_no, "91234");
        report.findViewById(R.id.btn_emp_add).performClick();
        answer("Invalid Contact No");
        type(report, R.id.ed_emp_no, "");
        // Ticking field promotion shows its block and makes scheme, then achievement, required; a
        // target alone is not enough. After all three refusals, no row has reached empReport.
        report.findViewById(R.id.Chk_Field_Promotion).performClick();
        assertEquals(View.VISIBLE, report.findViewById(R.id.Linear_Fieldpromotion).getVisibility());
        report.findViewById(R.id.btn_emp_add).performClick();
        answer("Enter Scheme Name...!!!");
        type(report, R.id.ed_scheme, "Winter scheme");
        type(report, R.id.ed_target, "20");
        report.findViewById(R.id.btn_emp_add).performClick();
        answer("Enter Achievement...!!!");
        assertEquals(0, local("SELECT * FROM empReport").size());
    }

    @Test
    public void farmerEntryNeedsEveryFieldAndTheDemonstrationDetails() {
        Activity_Report report = fieldAssistantsReport();
        // The farmer checks come in this order: name, contact, follow-up status, then the
        // demonstration's product once its box is ticked. Status position 2 is EXISTING CUSTOMER,
        // the third word of the day report's list.
        report.findViewById(R.id.tv_farmer).performClick();
        report.findViewById(R.id.btn_farmer_add).performClick();
        answer("Please Enter Name.");
        type(report, R.id.ed_farmer_name, "Kisan Ahire");
        pickAddress(report, R.id.ed_farmer_dist, R.id.ed_farmer_tal, R.id.ed_farmer_place, 0);
        pick(report, R.id.ed_farmer_crop, 0);
        type(report, R.id.ed_farmer_acarege, "2");
        type(report, R.id.ed_farmer_no, "92000");
        report.findViewById(R.id.btn_farmer_add).performClick();
        answer("invalid Contact No");
        type(report, R.id.ed_farmer_no, "9200000009");
        report.findViewById(R.id.btn_farmer_add).performClick();
        answer("Select Follow Up Status...!!");
        pick(report, R.id.ed_farmer_followupstatus, 2);
        assertEquals("EXISTING CUSTOMER", ((EditText) report.findViewById(R.id.ed_farmer_followupstatus)).getText().toString());
        type(report, R.id.ed_farmer_date, "2026-12-30");
        type(report, R.id.ed_farmer_remark, "Demo");
        report.findViewById(R.id.Chk_Demostration).performClick();
        report.findViewById(R.id.btn_farmer_add).performClick();
        answer("Enter Product Used");
    }

    @Test
    public void followUpStatusWordsDifferBetweenTheDayReportAndARejectedReport() {
        Activity_Report report = fieldAssistantsReport();
        // The day report's follow-up picker shows whole words, while Add_Dealer, opened for
        // rejected report 2 on 2026-03-04, offers the short codes.
        report.findViewById(R.id.ed_dealer_followupstatus).performClick();
        assertEquals("NEED FOLLOWUP|NOT INTERESTED|EXISTING CUSTOMER", items());
        Add_Dealer dealer = Robolectric.buildActivity(Add_Dealer.class,
                new Intent().putExtra("DATE", "2026-03-04").putExtra("Id", "2")).setup().get();
        dealer.findViewById(R.id.follow_up_status).performClick();
        assertEquals("NF|NI|EC", items());
    }

    /**
     * Joins the items of the latest showing list dialog with "|", then dismisses it so that a
     * later call's wait cannot pass on this same dialog.
     */
    static String items() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter list = dialog.getListView().getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) out.append(i > 0 ? "|" : "").append(list.getItem(i));
        dialog.dismiss();
        return out.toString();
    }

    @Test
    public void aCheckedDayTakesNoMoreVisitsAndRowsStay() {
        Activity_Report report = fieldAssistantsReport();
        // The visit is stored with no follow-up status and submitted under 2026-03-05, a day the
        // backend refuses; the refused row stays in empReport.
        addDealer(report, "Anand Traders", "9123456789", null, "Late entry");
        report.findViewById(R.id.btn_emp_viewall).performClick();
        Employee_Report list = next(report);
        submit(list, R.id.btn_emp_submit_report, "2026-03-05");
        answer("Can Not submit daily report on date.");
        assertEquals(1, local("SELECT * FROM empReport").size());
    }

    @Test
    public void emptyVisitListSendsBackToTheForm() {
        Activity_Report report = fieldAssistantsReport();
        // With no stored visits, the list screen shows the no-record popup and starts the daily
        // report again with Status "1", the same extra the Reports menu sends.
        report.findViewById(R.id.btn_emp_viewall).performClick();
        Employee_Report list = next(report);
        answer("No Record Found.!");
        Intent back = shadowOf(list).getNextStartedActivity();
        assertEquals(Activity_Report.class.getName(), back.getComponent().getClassName());
        assertEquals("1", back.getStringExtra("Status"));
    }

    @Test
    public void aDayWithoutReportShowsNoRecord() {
        fieldAssistant();
        Check_Report reports = openFromHome(home(), "Reports");
        reports.findViewById(R.id.img_view_daily_report).performClick();
        Activity_View_Daily_Report view = next(reports);
        // The date is typed unpadded, as the picker writes it. A date with no report gives a toast
        // and leaves the View button hidden.
        type(view, R.id.ed_date, "2026-3-07");
        view.findViewById(R.id.img_search).performClick();
        waitFor(() -> "No Record Found On This Date...!!!!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.INVISIBLE, view.findViewById(R.id.Btn_View).getVisibility());

    }

    @Test
    public void viewOpensNoReportOfAnEarlierSearchedDate() {
        fieldAssistant();
        Check_Report reports = openFromHome(home(), "Reports");
        reports.findViewById(R.id.img_view_daily_report).performClick();
        Activity_View_Daily_Report view = next(reports);
        // The search for 2026-3-02 finds a report and fills txt_time. The date text is then
        // changed with no new search, and View starts no screen.
        type(view, R.id.ed_date, "2026-3-02");
        view.findViewById(R.id.img_search).performClick();
        waitFor(() -> ((TextView) view.findViewById(R.id.txt_time)).length() > 0);
        type(view, R.id.ed_date, "2026-3-07");
        view.findViewById(R.id.Btn_View).performClick();
        assertEquals(null, shadowOf(view).getNextStartedActivity());
    }

    /** A dealer report kept in the local store reads back with each value in its own field. */
    @Test
    public void aStoredDealerReportReadsBackFieldByField() {
        SQLiteAdapter db = HomeTest.db();
        // insertDealer_Report takes two dates; getDate returns the last one, 2026-12-17, not the
        // first. Order and supply come back as 4 and 3.
        db.insertDealer_Report("2026-12-18", "Ramesh Patil", "9100000001", "500", "Nashik", "Niphad", "Lasalgaon", "4", "3",
                "", "2026-12-17");
        java.util.ArrayList<database.Report> stored = db.retrieveAllDealerReport();
        db.close();
        assertEquals(1, stored.size());
        assertEquals("Ramesh Patil|4|3|2026-12-17", stored.get(0).getCust_name() + "|" + stored.get(0).getOrder() + "|"
                + stored.get(0).getSupply() + "|" + stored.get(0).getDate());
    }
}
