/*
 * Drives the leave screens end to end in Robolectric against the web services. Applicants fill the
 * leave form, and seniors and the general manager open leaves from their staff lists to accept,
 * reject or change them, while applicants correct rejected ones. Setup goes through appliedLeave,
 * which posts a leave straight to the service, and leaveForm, which logs in and opens the form;
 * firstLeaveOfFirst then walks a senior's list to that posted leave. Results are checked on screen
 * and in the raw JSON that the view services return. Tests that switch user call login again
 * before opening the next screen.
 */
package com.solnevo.flyct.agriInsta;

import static com.solnevo.flyct.agriInsta.ToursTest.dialog;
import static com.solnevo.flyct.agriInsta.ToursTest.login;
import static com.solnevo.flyct.agriInsta.ToursTest.pick;
import static com.solnevo.flyct.agriInsta.ToursTest.pickDate;
import static com.solnevo.flyct.agriInsta.ToursTest.popup;
import static com.solnevo.flyct.agriInsta.ToursTest.post;
import static com.solnevo.flyct.agriInsta.ToursTest.row;
import static com.solnevo.flyct.agriInsta.ToursTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

/** Leave: applying, the holiday list, seniors' checks, correcting a rejected leave, the GM's lists. */
public class LeaveTest extends AppTest {

    /**
     * Creates a leave through the web service without the form, always with leave type 1 and the
     * same reason, so a test can start from an already applied leave.
     */
    static void appliedLeave(String etId, String from, String to) throws Exception {
        post("/web_services/leave_appli.php", "et_id", etId, "lt_from_date", from, "lt_to_date", to,
                "lt_reason", "Family function", "fk_leave_type_id", "1");
    }

    /** A senior opens the leaves of the first employee of his list, then the first leave for checking. */
    static Employee_View_Leave_Report firstLeaveOfFirst(android.app.Activity staff) {
        // Expects the first staff row to lead to the leave of 21 to 23 December 2026, so callers
        // must first post that leave with appliedLeave or the assertion two lines down fails.
        row(staff, R.id.listView, 0).findViewById(R.id.btn_view).performClick();
        View_Employee_Leave_Report leaves = next(staff);
        assertTrue(text(row(leaves, R.id.listView, 0)).contains("2026-12-21 to 2026-12-23"));
        row(leaves, R.id.listView, 0).findViewById(R.id.btn_view).performClick();
        Employee_View_Leave_Report leave = next(leaves);
        // The detail screen fills its fields after it opens; waiting for a non-empty from date
        // keeps callers from reading fields or pressing buttons on an empty screen.
        waitFor(() -> ((TextView) leave.findViewById(R.id.Txt_Fromdate)).getText().length() > 0);
        return leave;
    }

    static Activity_Leave leaveForm(String etId, String name, String probation) {
        login(etId, name, "Field Assistant", probation);
        Activity_Leave_Record menu = openFromHome(home(), "Leave Report");
        menu.findViewById(R.id.Btn_add_leave_application).performClick();
        Activity_Leave form = next(menu);
        // The form is ready only once its three leave types have loaded; picking a type before
        // that would find an empty list.
        waitFor(() -> form.Leave_Type_Name_List.size() == 3);
        return form;
    }

    @Test
    public void employeeAppliesForLeaveAndSeesItPending() {
        Activity_Leave form = leaveForm("5", "Farid Ansari", "1");
        pick(form.findViewById(R.id.Edt_Leave_Type), 1);
        pickDate(form.findViewById(R.id.ed_period_from), 2026, Calendar.NOVEMBER, 21);
        pickDate(form.findViewById(R.id.ed_period_to), 2026, Calendar.NOVEMBER, 23);
        type(form, R.id.ed_reason, "Sister's wedding");
        form.findViewById(R.id.btn_add).performClick();
        assertTrue(popup().contains("Are You Sure To Submit Leave Application"));
        // The confirmation popup uses the same close id as the result popups, so this press
        // submits the application rather than cancelling it.
        clickDialog(R.id.close);
        waitFor(() -> popup().contains("Leave application Submited."));
        clickDialog(R.id.close);
        assertTrue(form.isFinishing());

        Activity_Leave again = leaveForm("5", "Farid Ansari", "1");
        again.findViewById(R.id.tv_view).performClick();
        String shown = text(row(again, R.id.lv_view_leave, 0));
        // 21 to 23 November counted inclusively gives 3 days, which is why "3" is expected beside
        // the two dates and the Pending status.
        assertTrue(shown.contains("2026-11-21") && shown.contains("2026-11-23") && shown.contains("3") && shown.contains("Pending"));
    }

    @Test
    public void leaveIsRefusedOnProbationAndOverAnAppliedLeave() throws Exception {
        Activity_Leave probation = leaveForm("6", "Pooja Kale", "0");
        probation.findViewById(R.id.btn_add).performClick();
        assertEquals("You Are In Probation Period.!!!", alertMessage());

        appliedLeave("5", "2026-12-21", "2026-12-23");
        Activity_Leave form = leaveForm("5", "Farid Ansari", "1");
        pick(form.findViewById(R.id.Edt_Leave_Type), 0);
        // 23 to 24 December shares the 23rd with the posted leave of 21 to 23 December, which is
        // what brings the already-submitted popup.
        pickDate(form.findViewById(R.id.ed_period_from), 2026, Calendar.DECEMBER, 23);
        pickDate(form.findViewById(R.id.ed_period_to), 2026, Calendar.DECEMBER, 24);
        type(form, R.id.ed_reason, "Trip");
        form.findViewById(R.id.btn_add).performClick();
        clickDialog(R.id.close);
        waitFor(() -> popup().contains("You Have Allready Submitted Leave On Date"));
        // Splitting the JSON on "lt_id" gives 2 parts only when the key appears once, so exactly
        // one leave is stored and the overlapping one was not saved.
        assertTrue(post("/web_services/view_leave_appli.php", "et_id", "5").split("lt_id").length == 2);
    }

    static String alertMessage() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void holidayListShowsTheCompanysHolidays() {
        login("5", "Farid Ansari", "Field Assistant", "1");
        Activity_Leave_Record menu = openFromHome(home(), "Leave Report");
        menu.findViewById(R.id.Btn_Holiday_List).performClick();
        Holiday_List holidays = next(menu);
        // Index 3 is the fourth row, so the list must hold at least four holidays, and the
        // expected "4" is that row's serial.
        String last = text(row(holidays, R.id.listView, 3));
        assertTrue(last.contains("4") && last.contains("Gandhi Jayanti") && last.contains("2026-10-02"));
    }

    @Test
    public void seniorRejectsLeaveAndApplicantCorrectsAndResubmits() throws Exception {
        appliedLeave("5", "2026-12-21", "2026-12-23");
        login("4", "Sunil Otari", "Sales Officer", "1");
        Activity_Leave_Record menu = openFromHome(home(), "Leave Report");
        menu.findViewById(R.id.Btn_Check_Leave_Application).performClick();
        Check_Leave_Report_Employee_List staff = next(menu);
        Employee_View_Leave_Report leave = firstLeaveOfFirst(staff);
        assertEquals(View.VISIBLE, leave.findViewById(R.id.btn_reject).getVisibility());
        leave.findViewById(R.id.btn_reject).performClick();
        // The remark dialog reuses the search field and button ids: the field takes the rejection
        // remark and the button sends it.
        typeIn(dialog(), R.id.etsearch, "Busy season");
        clickDialog(R.id.btnsearch);
        waitFor(() -> popup().contains("Is Rejected Sucessfully"));

        login("5", "Farid Ansari", "Field Assistant", "1");
        menu = openFromHome(home(), "Leave Report");
        menu.findViewById(R.id.Btn_reject_leave_application).performClick();
        // A second, pending leave is posted after the rejected list was asked for but before it is
        // read, so the single row counted below shows that only rejected leaves are listed.
        appliedLeave("5", "2027-01-04", "2027-01-05");
        Rejected_Leave_Application_List rejected = next(menu);
        View rejectedRow = row(rejected, R.id.listView, 0);
        assertEquals(1, ((ListView) rejected.findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals("1", ((TextView) rejectedRow.findViewById(R.id.txt_sr)).getText().toString());
        rejectedRow.findViewById(R.id.btn_remark).performClick();
        assertTrue(ToursTest.dialogRows(R.id.list, 3).contains("Busy season"));
        dialog().dismiss();
        rejectedRow.findViewById(R.id.btn_view).performClick();
        Dialog edit = dialog();
        ListView dates = edit.findViewById(R.id.listView);
        // The date list loads after the dialog opens; the edit button is reached through a row
        // view built from the adapter once its single row exists.
        waitFor(() -> dates.getAdapter() != null && dates.getAdapter().getCount() == 1);
        dates.getAdapter().getView(0, null, dates).findViewById(R.id.BUTTON_Edt).performClick();
        Edit_Leave_Application1 correct = next(rejected);
        // The correction form fills with the rejected leave's dates; picking new dates before that
        // fill could let it overwrite them.
        waitFor(() -> "2026-12-21".equals(((TextView) correct.findViewById(R.id.ed_period_from)).getText().toString()));
        pickDate(correct.findViewById(R.id.ed_period_from), 2026, Calendar.DECEMBER, 28);
        pickDate(correct.findViewById(R.id.ed_period_to), 2026, Calendar.DECEMBER, 29);
        correct.findViewById(R.id.btn_add).performClick();
        clickDialog(R.id.close);
        waitFor(() -> popup().contains("Leave Application Is Updated & Submitted Successfully"));
        // 28 to 29 December counted inclusively gives 2 days, and the corrected leave goes back to
        // Pending.
        assertTrue(post("/web_services/view_leave_appli.php", "et_id", "5")
                .contains("\"lt_from_date\":\"2026-12-28\",\"lt_to_date\":\"2026-12-29\",\"Total_days\":\"2\",\"lt_status\":\"Pending\""));
    }

    static void typeIn(Dialog dialog, int id, String value) {
        ((TextView) dialog.findViewById(id)).setText(value);
    }

    @Test
    public void gmChangesLeaveDatesToOctoberAndAccepts() throws Exception {
        login("1", "Ganesh Mehta", "General Manager", "1");
        // The leave posted here belongs to employee 4, a sales officer, so it appears in the
        // general manager's list.
        appliedLeave("4", "2026-12-21", "2026-12-23");
        Gm_Leave_Employee_List staff = openFromHome(home(), "Check Leave Application (GM)");
        waitFor(() -> text(row(staff, R.id.listView, 1)).contains("Arun Shinde"));
        // This tab switch changes the staff list so that employee 4 is in row 0, where
        // firstLeaveOfFirst looks.
        staff.findViewById(R.id.tv_farmer).performClick();
        waitFor(() -> text(row(staff, R.id.listView, 0)).contains("Sunil Otari"));
        Employee_View_Leave_Report leave = firstLeaveOfFirst(staff);
        leave.findViewById(R.id.Btn_Edit).performClick();
        Dialog edit = dialog();
        waitFor(() -> "2026-12-21".equals(((TextView) edit.findViewById(R.id.Edt_Fromdate)).getText().toString()));
        // The dates move to 5 to 7 October before acceptance, and the JSON check at the end shows
        // the stored leave took them.
        pickDate(edit.findViewById(R.id.Edt_Fromdate), 2026, Calendar.OCTOBER, 5);
        pickDate(edit.findViewById(R.id.Edt_Todate), 2026, Calendar.OCTOBER, 7);
        edit.findViewById(R.id.btn11).performClick();
        waitFor(() -> popup().contains("Leave Updated Successfully"));
        leave.findViewById(R.id.btn_Accept).performClick();
        typeIn(dialog(), R.id.etsearch, "Approved by GM");
        clickDialog(R.id.btnsearch);
        waitFor(() -> popup().contains("Is Accepted Sucessfully"));
        // A fresh copy of the detail screen, built from the same intent, shows the state after
        // acceptance, in which Accept is hidden.
        Employee_View_Leave_Report checked = org.robolectric.Robolectric.buildActivity(Employee_View_Leave_Report.class,
                leave.getIntent()).setup().get();
        waitFor(() -> ((TextView) checked.findViewById(R.id.Txt_Fromdate)).getText().length() > 0);
        assertEquals(View.GONE, checked.findViewById(R.id.btn_Accept).getVisibility());
        assertTrue(post("/web_services/view_leave_appli.php", "et_id", "4")
                .contains("\"lt_from_date\":\"2026-10-05\",\"lt_to_date\":\"2026-10-07\""));
        // The verification list for leave id 1 must carry the general manager's name, the remark
        // typed at acceptance and status "1".
        assertTrue(post("/web_services/sale_officer/view_leave_verify_employee_list.php", "fk_leave_id", "1")
                .contains("\"et_name\":\"Ganesh Mehta\",\"report_verify_remark\":\"Approved by GM\",\"report_verify_status\":\"1\""));
    }

    @Test
    public void gmLeaveReportListsAndCountsEmployeesByTab() {
        login("1", "Ganesh Mehta", "General Manager", "1");
        Gm_Leave_Report report = openFromHome(home(), "Employee Leave List (GM)");
        View first = row(report, R.id.mixlistview, 0);
        assertTrue(text(first).contains("Anita More"));
        assertEquals("(2)", ((TextView) report.findViewById(R.id.tv_count)).getText().toString());
        // The first tab counts two employees; after this tap the count is reloaded, hence the wait
        // for "(1)".
        report.findViewById(R.id.l1_dth).performClick();
        waitFor(() -> "(1)".equals(((TextView) report.findViewById(R.id.tv_count)).getText().toString()));
        row(report, R.id.mixlistview, 0).findViewById(R.id.Btn_view).performClick();
        View_Employee_Leave_Report leaves = next(report);
        assertEquals("Sunil Otari", ((TextView) leaves.findViewById(R.id.txt_employeename)).getText().toString());
    }
}
