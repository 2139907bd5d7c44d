/*
 * Drives the check and correction screens for expense reports through Robolectric, using
 * navigation and list helpers shared from ChecksTest. Most tests start from openReportOfFa1 or
 * openOwnRejected, act on one day's report and answer the popups that follow. They then reopen the
 * same day to confirm the backend kept the change. Totals are read from ed_total as text and
 * awaited with startsWith, because the amounts load after the expenses tab is clicked.
 */
package com.solnevo.flyct.agriInsta;

import static com.solnevo.flyct.agriInsta.ChecksTest.answer;
import static com.solnevo.flyct.agriInsta.ChecksTest.dialogText;
import static com.solnevo.flyct.agriInsta.ChecksTest.listed;
import static com.solnevo.flyct.agriInsta.ChecksTest.loaded;
import static com.solnevo.flyct.agriInsta.ChecksTest.openOwnRejected;
import static com.solnevo.flyct.agriInsta.ChecksTest.openReportOfFa1;
import static com.solnevo.flyct.agriInsta.ChecksTest.row;
import static com.solnevo.flyct.agriInsta.ChecksTest.rowWith;
import static com.solnevo.flyct.agriInsta.ChecksTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The rules the check and correction jobs rest on: verdict states, expense totals, required remarks, roles. */
public class ChecksRulesTest extends AppTest {

    /**
     * Reads the total field as shown, so callers compare strings such as "300.0" rather than
     * numbers.
     */
    static String total(android.app.Activity activity) {
        return ((EditText) activity.findViewById(R.id.ed_total)).getText().toString();
    }

    /** A rejection needs a remark, reaches the junior's rejected list and leaves the senior a view-only report. */
    @Test
    public void rejectionNeedsARemarkAndGoesBackToTheJunior() {
        Employee_View_Report report = openReportOfFa1("2026-12-15");
        // The first submit in the remark dialog is made with the field empty and must be refused
        // by a toast before the remark is typed into that same dialog.
        report.findViewById(R.id.btn_reject).performClick();
        clickDialog(R.id.btnsearch);
        assertEquals("Enter Remark First..!!!", toast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etsearch)).setText("Fuel bill missing");
        clickDialog(R.id.btnsearch);
        waitFor(() -> dialogText().contains("Expences Record Is Rejected"));

        // Reopening the rejected day shows neither Accept nor Reject, so a second verdict cannot
        // be given.
        Employee_View_Report again = openReportOfFa1("2026-12-15");
        assertEquals(View.GONE, again.findViewById(R.id.btn_Accept).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.btn_reject).getVisibility());

        assertTrue(ChecksTest.ownRejected("2026-12-15").contains("Fuel bill missing"));
    }

    /** The senior's corrected amounts are stored with their new total; the fuel history lists the junior's days. */
    @Test
    public void seniorCorrectsAmountsAndSeesTheJuniorsFuelHistory() {
        Employee_View_Report report = openReportOfFa1("2026-12-14");
        // tv_expenses switches to the expenses tab; its amounts load in the background, hence the
        // wait for 270.
        report.findViewById(R.id.tv_expenses).performClick();
        waitFor(() -> total(report).startsWith("270"));
        type(report, R.id.ed_other, "50");
        // Setting other to 50 moves the total from 270 to 300.0; as a plain sum, that means the
        // earlier other amount was 20 and is replaced, not added to.
        assertEquals("300.0", total(report));
        report.findViewById(R.id.btn_update).performClick();
        answer("Expences Record Is Updated Sucessfully", R.id.close);
        report.findViewById(R.id.btn_history).performClick();
        ListView history = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // The 2026-12-15 row of the history must show both 20 and 50.
        String days = listed(history), day = text(row(history, rowWith(history, "2026-12-15")));
        assertTrue(days, days.contains("2026-12-14") && days.contains("2026-12-10"));
        assertTrue(day, day.contains("20") && day.contains("50"));

        // Reopening the same day shows whether the corrected total of 300 was stored and not just
        // displayed.
        Employee_View_Report again = openReportOfFa1("2026-12-14");
        again.findViewById(R.id.tv_expenses).performClick();
        waitFor(() -> total(again).startsWith("300"));
    }

    /** An amount that the senior clears counts as none: the junior's fuel history still lists the days. */
    @Test
    public void seniorClearsAnAmountAndTheFuelHistoryStillLists() {
        Employee_View_Report report = openReportOfFa1("2026-12-14");
        report.findViewById(R.id.tv_expenses).performClick();
        waitFor(() -> total(report).startsWith("270"));
        // Clearing jeep drops the total from 270 to 170, so the cleared 100 counts as zero instead
        // of blocking the update.
        type(report, R.id.ed_jeep, "");
        report.findViewById(R.id.btn_update).performClick();
        answer("Expences Record Is Updated Sucessfully", R.id.close);
        Employee_View_Report again = openReportOfFa1("2026-12-14");
        again.findViewById(R.id.tv_expenses).performClick();
        waitFor(() -> total(again).startsWith("170"));
        again.findViewById(R.id.btn_history).performClick();
        ListView history = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // Waited for, since the dialog's list fills after it opens.
        waitFor(() -> listed(history).contains("2026-12-14"));
    }

    /** Corrections refuse a dealer entry without a remark and expenses that total nothing. */
    @Test
    public void correctionsNeedARemarkAndSomeExpense() {
        Emp_Edit_Rejected_Report report = openOwnRejected();
        // Loads the dealer list with two rows; the first row's edit button opens its correction
        // form.
        row(loaded(report, R.id.listdealer, 2), 0).findViewById(R.id.Btn_Edit).performClick();
        Edit_Dealer_Rejected_Record dealer = next(report);
        type(dealer, R.id.ed_emp_remark, "");
        dealer.findViewById(R.id.Btn_update).performClick();
        assertTrue(dialogText().contains("Enter Dealer Remark"));

        Emp_Edit_Rejected_Report expenses = openOwnRejected();
        expenses.findViewById(R.id.tv_expenses).performClick();
        // Lodging showing 300 marks the expenses as loaded before they are overwritten.
        waitFor(() -> "300".equals(((EditText) expenses.findViewById(R.id.ed_lodging)).getText().toString()));
        // Setting jeep, lodging and da to 0 leaves a zero total, which the submission must refuse.
        for (int id : new int[]{R.id.ed_jeep, R.id.ed_lodging, R.id.ed_da}) type(expenses, id, "0");
        expenses.findViewById(R.id.btn_exp_submit).performClick();
        assertTrue(dialogText().contains("Please enter all fields."));
    }

    /** A sales officer's corrections come back to the SO's own screens and resubmit through the SO's path. */
    @Test
    public void salesOfficerCorrectsOwnRejectedReportOnOwnScreens() {
        // With a sales officer stored as the user, the Reports menu entry opens Check_Report and
        // its rejected-report button.
        storeUser("4", "Sunil Otari", "Sales Officer");
        Check_Report check = openFromHome(home(), "Reports");
        check.findViewById(R.id.Btn_rejectreport).performClick();
        Sales_Officers_Rejected_Report rejected = next(check);
        ListView list = view(rejected, R.id.listView);
        row(list, rowWith(list, "2026-12-11")).findViewById(R.id.txt_view).performClick();
        Edit_Saleofficers_Rejected_List report = next(rejected);
        report.findViewById(R.id.tv_farmer).performClick();
        // Deleting the only farmer row asks for confirmation, then restarts the same screen, which
        // must now list no farmers.
        row(loaded(report, R.id.listfarmer, 1), 0).findViewById(R.id.Btn_Delete).performClick();
        clickDialog(R.id.close);
        answer("Farmer Record Is Delete!", R.id.close);
        Edit_Saleofficers_Rejected_List back = next(report);
        back.findViewById(R.id.tv_farmer).performClick();
        loaded(back, R.id.listfarmer, 0);
        back.findViewById(R.id.tv_expenses).performClick();
        // The expenses of 2026-12-11 total 1230 before resubmission.
        waitFor(() -> total(back).startsWith("1230"));
        back.findViewById(R.id.radiobustrain).performClick();
        // Switching to bus/train and back to jeep must re-enable the start km field.
        back.findViewById(R.id.radiojeep).performClick();
        assertTrue(back.findViewById(R.id.ed_startkm).isEnabled());
        back.findViewById(R.id.btn_exp_submit).performClick();
        answer("Total Expenses", R.id.close);
        answer("Your Expenses Updated", R.id.close);
        // Resubmission returns to Check_Report, and the rejected list opened from it no longer
        // holds 2026-12-11.
        assertEquals(Check_Report.class.getName(), Shadows.shadowOf(back).getNextStartedActivity().getComponent().getClassName());
        check.findViewById(R.id.Btn_rejectreport).performClick();
        assertFalse(listed(view(next(check), R.id.listView)).contains("2026-12-11"));
    }

    /** Staff other than field assistants resubmit through the area manager's path, and the report leaves their list. */
    @Test
    public void areaManagerResubmitsThroughTheAreaManagerPath() {
        // Stores an area manager as the user, who opens the field assistant rejected list from the
        // home menu by its title.
        storeUser("3", "Arun Shinde", "Area Sale Manager");
        Field_Assistance_Rejected_List rejected = openFromHome(home(), "Field Assistant Rejected Report");
        ListView list = view(rejected, R.id.listView);
        row(list, rowWith(list, "2026-12-09")).findViewById(R.id.btn_view).performClick();
        Emp_Edit_Rejected_Report report = next(rejected);
        report.findViewById(R.id.tv_expenses).performClick();
        waitFor(() -> total(report).startsWith("1530"));
        // The stored travel mode comes back with the expenses, so bus/train is already checked.
        assertTrue(((android.widget.RadioButton) report.findViewById(R.id.radiobustrain)).isChecked());
        // Setting the rail fare to 290 takes the total from 1530 to 1510.0; as a plain sum, that
        // means the earlier fare was 310.
        type(report, R.id.ed_railfair, "290");
        report.findViewById(R.id.btn_exp_submit).performClick();
        answer("Total Expenses : Rs.1510.0/-", R.id.close);
        answer("Your Expenses Updated", R.id.close);
        // A fresh home screen and list show whether the backend dropped 2026-12-09 from the
        // rejected reports.
        assertFalse(listed(view(openFromHome(home(), "Field Assistant Rejected Report"), R.id.listView)).contains("2026-12-09"));
    }
}
