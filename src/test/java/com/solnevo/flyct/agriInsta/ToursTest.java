/*
 * Exercises the projected tour and daily report screens end to end. Tours are planned and
 * submitted, listed with their points and checkers, rejected or edited by seniors, and corrected
 * and sent back by their owner; rejected daily reports are also reopened. Shared state is set up
 * in the local database through login and offlinePlaces, and on the backend replacement through
 * direct form posts that seed a submitted tour or a verification. The dialog helpers wait for the
 * latest shown dialog, so each helper must follow the click that opens that dialog. Districts,
 * talukas and places are picked by list position, in that order.
 */
package com.solnevo.flyct.agriInsta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import database.SQLiteAdapter;

/** Projected tours: planning, own tours, seniors' checks, correcting a rejected tour, rejected daily reports. */
public class ToursTest extends AppTest {

    /** Stores the logged-in employee as a login does, with the login's probation flag ("0" = on probation). */
    static void login(String etId, String name, String designation, String probation) {
        // Deletes any stored user and inserts this one, so screens opened afterwards see only this
        // employee. The designation and probation flag are stored exactly as passed.
        SQLiteAdapter db = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        db.openToWrite();
        db.deleteUser();
        db.insertUser(1, etId, etId, name, "9800000000", "", "", etId, "", "pass123", "employee", designation, "pass123", "0", probation);
        db.close();
    }

    /** Posts a form to the backend replacement, as another user of the app has done before the test. */
    static String post(String path, String... pairs) throws Exception {
        // Pairs alternate name and value. Values are URL-encoded but names are not, and an odd
        // count throws ArrayIndexOutOfBoundsException on the last name. For example, ("pt_id",
        // "1") gives the body pt_id=1.
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2)
            form.append(i > 0 ? "&" : "").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        // Only the path varies between calls. setDoOutput makes the connection send the form as a
        // POST body.
        HttpURLConnection c = (HttpURLConnection) new URL("https://backend.example" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Returns the reply body as text, so tests can assert on what the backend holds after a
        // screen has acted.
        return NetworkUtils.read(c);
    }

    /** fa1's tour of two points (Lasalgaon, Vani), checked by so1 (verify id 1), asm1 (2) and gm1 (3). */
    static void submittedTour() throws Exception {
        // Seeds one tour for employee 5 with two points, place ids 1 and 3 in that order. The
        // whole tour is JSON sent in the single jsondata field, whose value post() URL-encodes.
        post("/services/project_tour.php", "jsondata", "{\"et_id\":\"5\",\"orderdata\":[{\"ptd_date\":\"2026-3-05\","
                + "\"ptd_place\":\"1\",\"ptd_purpose\":\"Dealer meet\"},{\"ptd_date\":\"2026-10-12\",\"ptd_place\":\"3\","
                + "\"ptd_purpose\":\"Farmer demo\"}]}");
    }

    /**
     * Puts one district, two talukas and two places into the local database, so the district,
     * taluka and place pickers have rows without network. The positions that pickPlace uses depend
     * on these rows.
     */
    static void offlinePlaces() {
        SQLiteAdapter db = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        db.openToWrite();
        db.insertDistrict("1", "Nashik");
        db.insertTaluka("1", "1", "Niphad");
        db.insertTaluka("1", "2", "Dindori");
        db.insertPlace("1", "1", "Lasalgaon");
        db.insertPlace("2", "3", "Vani");
        db.close();
    }

    static Dialog dialog() {
        // Unlike a bare latest-dialog lookup, this waits until a dialog is showing, so it can
        // follow a click that opens its dialog asynchronously.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the item of the list dialog that the click opened. */
    static void pick(View field, int item) {
        field.performClick();
        Dialog d = dialog();
        // List dialogs come as either the platform or the AndroidX AlertDialog, so the list view
        // is taken from whichever type appears; any other dialog type fails the cast.
        ListView list = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView()
                : ((androidx.appcompat.app.AlertDialog) d).getListView();
        // Passes a null view, with the index as both position and id, to the list's item click
        // handling.
        list.performItemClick(null, item, item);
        waitFor(() -> true);
    }

    /** Picks the district Nashik, the taluka (0 Niphad, 1 Dindori) and its first place. */
    static void pickPlace(Activity screen, int taluka) {
        // Each pick fills the next picker's list, so district, taluka and place must be picked in
        // this order. For example, taluka 1 selects the second taluka and then the first place
        // under it.
        pick(screen.findViewById(R.id.ed_emp_dist), 0);
        pick(screen.findViewById(R.id.ed_emp_tal), taluka);
        pick(screen.findViewById(R.id.ed_emp_place), 0);
    }

    static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        // updateDate takes a zero-based month, so Calendar.OCTOBER, which is 9, means the tenth
        // month. Pressing the positive button writes the date into the field, and the wait lets
        // the dialog close before the next step.
        DatePickerDialog d = (DatePickerDialog) dialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !d.isShowing());
    }

    /** The row view of a list, as the list shows it. */
    static View row(Activity screen, int listId, int position) {
        ListView list = screen.findViewById(listId);
        // Waits until the adapter has more than position rows, so position 1 needs at least two.
        // The view returned is built fresh from the adapter, not taken from the screen.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        return list.getAdapter().getView(position, null, list);
    }

    static String popup() {
        Dialog d = dialog();
        // Returns all text in the dialog's window; callers match the message with contains.
        return text(d.getWindow().getDecorView());
    }

    /** The text of every row of a list in the dialog that shows last. */
    static String dialogRows(int listId, int count) {
        ListView list = dialog().findViewById(listId);
        // Waits for exactly count rows, so a list with more rows never satisfies the wait. The
        // rows' texts are joined in order.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < count; i++) rows.append(text(list.getAdapter().getView(i, null, list)));
        return rows.toString();
    }

    static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    @Test
    public void plannedTourIsStoredAsDraftThenSubmittedAndListed() throws Exception {
        login("5", "Farid Ansari", "Field Assistant", "1");
        offlinePlaces();
        Activity_Projected_Tour plan = openFromHome(home(), "Projected Tour");
        // The picker takes a zero-based month, yet the field shows a one-based, zero-padded month;
        // the assertion pins down that written format.
        pickDate(plan.findViewById(R.id.ed_date), 2026, Calendar.OCTOBER, 12);
        assertEquals("2026-10-12", ((EditText) plan.findViewById(R.id.ed_date)).getText().toString());
        pickPlace(plan, 1);
        type(plan, R.id.ed_purpose, "Farmer demo");
        plan.findViewById(R.id.btn_tour_add).performClick();
        // The first point is stored offline as a draft. Its popup must be closed before the next
        // pick, because the pickers act on the latest dialog.
        assertTrue(popup().contains("Offline tour record stored"));
        clickDialog(R.id.close);
        pickPlace(plan, 0);
        type(plan, R.id.ed_purpose, "Dealer meet");
        plan.findViewById(R.id.btn_tour_add).performClick();
        clickDialog(R.id.close);
        plan.findViewById(R.id.btn_tour_viewall).performClick();
        // View all lists both draft points before they are submitted together.
        waitFor(() -> ((ListView) plan.findViewById(R.id.lv_tour_report)).getAdapter().getCount() == 2);
        plan.findViewById(R.id.btn__submit_tour).performClick();
        waitFor(() -> popup().contains("Projected Tour program Submited Successfully..."));
        clickDialog(R.id.close);
        // A successful submit closes the planning screen.
        assertTrue(plan.isFinishing());

        Activity_View_Tour tours = openFromHome(home(), "View Tour");
        // Called only to wait until the tour list has a row before that row is clicked.
        row(tours, R.id.lv_view_tour, 0);
        ((ListView) tours.findViewById(R.id.lv_view_tour)).performItemClick(null, 0, 0);
        // The detail list keeps the order in which points were added: the place planned first is
        // row 0.
        View point = row(tours, R.id.lv_detail_tour, 1);
        assertTrue(text(row(tours, R.id.lv_detail_tour, 0)).contains("Vani"));
        assertTrue(text(point).contains("Lasalgaon") && text(point).contains("Dealer meet"));
    }

    @Test
    public void ownTourShowsItsPointsAndCheckers() throws Exception {
        submittedTour();
        // The first verifier approves with a remark before the owner looks. The status dialog then
        // lists that remark among the three checkers' rows.
        post("/web_services/tour_report/tour_report_verify.php", "tour_report_verify_status", "1",
                "tour_report_verify_remark", "Fine", "tour_report_verify_id", "1");
        login("5", "Farid Ansari", "Field Assistant", "1");
        Activity_View_Tour tours = openFromHome(home(), "View Tour");
        View tour = row(tours, R.id.lv_view_tour, 0);
        tour.findViewById(R.id.tv_status).performClick();
        String checkers = dialogRows(R.id.list, 3);
        assertTrue(checkers.contains("Sunil Otari") && checkers.contains("Fine") && checkers.contains("Ganesh Mehta"));
        ShadowDialog.getLatestDialog().dismiss();
        tour.findViewById(R.id.tv_view).performClick();
        // The details activity is captured now but read only at the end. Meanwhile, the search
        // steps keep using the tour list screen.
        Tour_Report_Details details = next(tours);
        ListView found = tours.findViewById(R.id.lv_view_tour);
        // A search date before the tour was seeded finds nothing, while today's date finds the
        // single seeded tour.
        pickDate(tours.findViewById(R.id.Edt_Search), 2026, Calendar.JANUARY, 1);
        tours.findViewById(R.id.Btn_Search).performClick();
        waitFor(() -> found.getAdapter().getCount() == 0);
        Calendar today = Calendar.getInstance();
        pickDate(tours.findViewById(R.id.Edt_Search), today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH));
        tours.findViewById(R.id.Btn_Search).performClick();
        waitFor(() -> found.getAdapter().getCount() == 1);
        assertTrue(text(row(details, R.id.listView, 0)).contains("2026-03-05"));
        assertTrue(text(row(details, R.id.listView, 1)).contains("Farmer demo"));
    }

    @Test
    public void seniorRejectsSubordinatesTourWithRemark() throws Exception {
        submittedTour();
        login("4", "Sunil Otari", "Sales Officer", "1");
        // The check menu is built directly instead of being opened from home.
        Check_Report menu = Robolectric.buildActivity(Check_Report.class).setup().get();
        menu.findViewById(R.id.Btn_Check_Tour_Report).performClick();
        Check_Tour_Report_Employeelist staff = next(menu);
        // The staff list has at least two rows, and the first row is the owner of the seeded tour.
        assertTrue(text(row(staff, R.id.listView, 1)).contains("Pooja Kale"));
        row(staff, R.id.listView, 0).findViewById(R.id.btn_view).performClick();
        View_Employee_Tour_Report tours = next(staff);
        assertEquals("Farid Ansari", ((android.widget.TextView) tours.findViewById(R.id.txt_employeename)).getText().toString());
        View tour = row(tours, R.id.listView, 0);
        // A tour this senior has not checked shows the pending marker.
        assertEquals(View.VISIBLE, tour.findViewById(R.id.Img_Pending).getVisibility());
        tour.findViewById(R.id.Btn_view).performClick();
        View_Tour_Report_Details details = next(tours);
        assertTrue(text(row(details, R.id.listdealer, 1)).contains("Vani"));
        details.findViewById(R.id.Btn_Reject).performClick();
        // Pressing the button with no remark only shows a toast, and the dialog stays open so that
        // a remark can be typed into it.
        clickDialog(R.id.btnsearch);
        assertEquals("Enter Remark First..!!!", toast());
        ((EditText) dialog().findViewById(R.id.etsearch)).setText("Visit Niphad first");
        clickDialog(R.id.btnsearch);
        waitFor(() -> popup().contains("Tour Report Is Rejected Sucessfully"));

        // The backend's verification record is read back to confirm the rejection stored status 2
        // together with the remark.
        String checks = post("/web_services/tour_report/view_tour_report_verify_status_by_senior.php", "tour_fk_pt_id", "1");
        assertTrue(checks.contains("\"tour_report_verify_remark\":\"Visit Niphad first\",\"tour_report_verify_status\":\"2\""));
    }

    @Test
    public void seniorEditsAndDeletesTourPoints() throws Exception {
        submittedTour();
        offlinePlaces();
        login("4", "Sunil Otari", "Sales Officer", "1");
        // The details screen is started with its extras directly, and with this Design extra the
        // accept button is gone.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), View_Tour_Report_Details.class).putExtra("Id", "1").putExtra("Design", "1");
        View_Tour_Report_Details details = Robolectric.buildActivity(View_Tour_Report_Details.class, start).setup().get();
        assertEquals(View.GONE, details.findViewById(R.id.Btn_Accept).getVisibility());
        row(details, R.id.listdealer, 1).findViewById(R.id.Btn_action2).performClick();
        Edit_Rejected_Tour_Report1 edit = next(details);
        // The edit form fills its place fields asynchronously, so the taluka is checked only after
        // the place has appeared.
        waitFor(() -> "Vani".equals(((EditText) edit.findViewById(R.id.ed_emp_place)).getText().toString()));
        assertEquals("Dindori", ((EditText) edit.findViewById(R.id.ed_emp_tal)).getText().toString());
        // The taluka is picked first, then pickPlace repicks district, first taluka and first
        // place, which replaces the point's place.
        pick(edit.findViewById(R.id.ed_emp_tal), 0);
        pickPlace(edit, 0);
        type(edit, R.id.ed_purpose, "Dealer training");
        edit.findViewById(R.id.Butt_update).performClick();
        waitFor(() -> popup().contains("Tour Report Updated Successfully"));

        // A fresh details activity reloads the points from the backend and shows the edited second
        // point.
        details = Robolectric.buildActivity(View_Tour_Report_Details.class, start).setup().get();
        assertTrue(text(row(details, R.id.listdealer, 1)).contains("Lasalgaon"));
        // Deleting the first point needs a confirmation, given through the dialog's close button,
        // before the success popup appears.
        row(details, R.id.listdealer, 0).findViewById(R.id.Btn_action1).performClick();
        clickDialog(R.id.close);
        waitFor(() -> popup().contains("Tour Report Is Deleted Sucessfully"));
        // The backend's point list confirms both changes: the deleted purpose is gone, and the
        // edited point holds the new place and purpose.
        String points = post("/new_web_services/view_project_tour_detail.php", "pt_id", "1");
        assertFalse(points.contains("Dealer meet"));
        assertTrue(points.contains("\"ptd_place\":\"Lasalgaon\",\"ptd_purpose\":\"Dealer training\""));
    }

    @Test
    public void ownerAddsPointToRejectedTourAndSendsItBack() throws Exception {
        submittedTour();
        offlinePlaces();
        // Status 2 marks the seeded tour as rejected with a remark, so it shows up in the owner's
        // rejected list.
        post("/web_services/tour_report/tour_report_verify.php", "tour_report_verify_status", "2",
                "tour_report_verify_remark", "Add Vani", "tour_report_verify_id", "1");
        login("5", "Farid Ansari", "Field Assistant", "1");
        Check_Report menu = Robolectric.buildActivity(Check_Report.class).setup().get();
        menu.findViewById(R.id.Btn_Rejected_Tour_Report).performClick();
        Rejected_Tour_Report_Employeelist rejected = next(menu);
        row(rejected, R.id.listView, 0).findViewById(R.id.txt_view).performClick();
        View_Rejected_Tour_Report tour = next(rejected);
        // Waits until both existing points are loaded before adding a third.
        row(tour, R.id.listdealer, 1);
        tour.findViewById(R.id.Btton_Add).performClick();
        Add_Rejected_Tour_Report add = next(tour);
        pickDate(add.findViewById(R.id.ed_date), 2026, Calendar.MARCH, 6);
        pickPlace(add, 1);
        type(add, R.id.ed_purpose, "Vani dealers");
        add.findViewById(R.id.Butt_update).performClick();
        waitFor(() -> popup().contains("Tour Report Added Successfully"));

        Intent again = new Intent(RuntimeEnvironment.getApplication(), View_Rejected_Tour_Report.class).putExtra("Id", "1");
        View_Rejected_Tour_Report corrected = Robolectric.buildActivity(View_Rejected_Tour_Report.class, again).setup().get();
        // Reopening the rejected tour shows the added point as the third row.
        assertTrue(text(row(corrected, R.id.listdealer, 2)).contains("2026-03-06"));
        corrected.findViewById(R.id.Btton_submit).performClick();
        clickDialog(R.id.close);
        waitFor(() -> popup().contains("Report Is Submitted Successfully"));
        // After resubmission, the backend holds no rejected tours for this owner.
        assertEquals("{\"tour_report\":[]}", post("/web_services/tour_report/tour_rejected_report.php", "et_id", "5"));
    }

    /** so1 rejects fa1's report of 15 Dec; fa1 finds it with the remark and adds a dealer visit to it. */
    @Test
    public void rejectedDailyReportsListWithSeniorsRemarks() {
        // The helper from the checks tests opens the senior's review of the field assistant's
        // daily report for the given day, so this test starts as that reviewer.
        Employee_View_Report check = ChecksTest.openReportOfFa1("2026-12-15");
        check.findViewById(R.id.btn_reject).performClick();
        ((EditText) dialog().findViewById(R.id.etsearch)).setText("Fuel bill missing");
        clickDialog(R.id.btnsearch);
        waitFor(() -> popup().contains("Expences Record Is Rejected"));
        // The user is switched to the report's owner only after the rejection is confirmed.
        login("5", "Farid Ansari", "Field Assistant", "1");
        Field_Assistance_Tour_Rejected_List list = openFromHome(home(), "Rejected Daily Reports");
        ListView days = view(list, R.id.listView);
        // The day's row is located by its date text, so its position in the list does not matter.
        View day = ChecksTest.row(days, ChecksTest.rowWith(days, "2026-12-15"));
        day.findViewById(R.id.btn_remark).performClick();
        assertTrue(popup().contains("Fuel bill missing"));
        day.findViewById(R.id.btn_view).performClick();
        Emp_Edit_Rejected_Report report = next(list);
        report.findViewById(R.id.Btn_Add_Dealer).performClick();
        Add_Dealer dealer = next(report);
        type(dealer, R.id.ed_emp_name, "Om Agro");
        type(dealer, R.id.ed_emp_no, "9123400000");
        type(dealer, R.id.ed_emp_remark, "Missed entry");
        dealer.findViewById(R.id.Btn_update).performClick();
        clickDialog(R.id.close);
        waitFor(() -> popup().contains("Dealer Record Added Successfully!"));
        clickDialog(R.id.close);
        // Finding a row with the new dealer's name in the screen reached after saving is the
        // test's final check.
        ChecksTest.rowWith(ChecksTest.loaded(next(dealer), R.id.listdealer, 2), "Om Agro");
    }

    @Test
    public void gmChecksToursOfManagersAndSalesOfficers() {
        // The general manager's list first shows the managers. The click switches it to sales
        // officers, which is awaited through the name in the first row before that officer's tours
        // are opened.
        login("1", "Ganesh Mehta", "General Manager", "1");
        Ptr_Tour_Gm_Employee_List staff = openFromHome(home(), "Check Tour Report (GM)");
        assertTrue(text(row(staff, R.id.listView, 1)).contains("Arun Shinde"));
        staff.findViewById(R.id.tv_farmer).performClick();
        waitFor(() -> text(row(staff, R.id.listView, 0)).contains("Sunil Otari"));
        row(staff, R.id.listView, 0).findViewById(R.id.btn_view).performClick();
        View_Employee_Tour_Report tours = next(staff);
        assertEquals("Sunil Otari", ((android.widget.TextView) tours.findViewById(R.id.txt_employeename)).getText().toString());
    }
}
