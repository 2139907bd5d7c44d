/*
 * Runs the report-checking and offline-entry screens under Robolectric, signed in as user 4 (a
 * sales officer) or user 5 (a field assistant), and checks what each list, popup and local table
 * shows afterwards. Rows are read by building them through the list's own adapter, and clicks go
 * to the buttons inside those built rows. Dialogs are reached through the latest dialog
 * Robolectric recorded, so a test must open a dialog before it reads or answers one. storeMasters
 * and local write and read the local SQLite store that the pickers and offline lists use. A user
 * must be stored before a screen is opened from home, and the screen a click starts is taken with
 * next.
 */
package com.solnevo.flyct.agriInsta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import database.SQLiteAdapter;
import database.SqlDbHelper;

/** The jobs of the report-check part, each from Activity_Home as its users run it. */
public class ChecksTest extends AppTest {

    /** Row position of a list, built as the list shows it. */
    static View row(ListView list, int position) {
        // Passing null as the convertView makes the adapter build a fresh row on each call.
        // Listeners bound inside getView therefore fire when a button of the returned row is
        // clicked, even though the row is never attached to the list.
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Waits until an adapter is attached and holds exactly this many rows. A list that settles on
     * more or fewer rows never satisfies the wait.
     */
    static ListView loaded(Activity activity, int listId, int rows) {
        ListView list = view(activity, listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    /** Waits for the row of the list that shows this text (other seeded rows may stand beside it); its position. */
    static int rowWith(ListView list, String shown) {
        // A one-element array lets the lambda write the found position, since a lambda may only
        // capture effectively final locals.
        int[] at = {-1};
        waitFor(() -> {
            // The loop does not break on a match, so the last matching row wins. The adapter check
            // in the loop condition ends the scan while no adapter is attached yet.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (text(row(list, i)).contains(shown)) at[0] = i;
            }
            return at[0] >= 0;
        });
        return at[0];
    }

    /** All rows of the list once it is loaded. */
    static String listed(ListView list) {
        waitFor(() -> list.getAdapter() != null);
        StringBuilder all = new StringBuilder();
        // Row texts are joined with no separator, so callers can only test whether the whole
        // string contains a value.
        for (int i = 0; i < list.getAdapter().getCount(); i++) all.append(text(row(list, i)));
        return all.toString();
    }

    static String dialogText() {
        // Waits for a showing dialog, so a dialog that was already dismissed cannot satisfy a
        // later read.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Opens a junior's report from Check_Report as the sales officer so1 (juniors fa1, fa2). */
    static View_Employee_Ptr_Report reportsOfFa1() {
        // The report part is reached from home as user 4. The juniors' list is expected to hold
        // exactly two rows, with fa1 first and still Pending.
        storeUser("4", "Sunil Otari", "Sales Officer");
        Check_Report check = openFromHome(home(), "Reports");
        check.findViewById(R.id.Btn_viewreport).performClick();
        Ptr_Employee_List juniors = next(check);
        ListView list = loaded(juniors, R.id.listView, 2);
        String first = text(row(list, 0));
        assertTrue(first, first.contains("Farid Ansari") && first.contains("Pending"));
        row(list, 0).findViewById(R.id.btn_view).performClick();
        return next(juniors);
    }

    /**
     * Signs in as user 4 again through reportsOfFa1, so it can follow steps taken as another user.
     * It opens the report row whose text holds the given date.
     */
    static Employee_View_Report openReportOfFa1(String date) {
        View_Employee_Ptr_Report reports = reportsOfFa1();
        ListView days = view(reports, R.id.listView);
        row(days, rowWith(days, date)).findViewById(R.id.Btn_view).performClick();
        return next(reports);
    }

    /**
     * Reads a day's checker remarks through the row's checking area, then accepts another day. The
     * dealer, farmer and expense tabs of that day must be loaded before Accept is clicked.
     */
    @Test
    public void seniorAcceptsAJuniorsReportWithARemark() {
        View_Employee_Ptr_Report reports = reportsOfFa1();
        ListView days = view(reports, R.id.listView);
        row(days, rowWith(days, "2026-12-10")).findViewById(R.id.Linear_Checking).performClick();
        ListView checkers = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        waitFor(() -> checkers.getAdapter() != null && checkers.getAdapter().getCount() == 2);
        assertTrue(text(row(checkers, 0)).contains("Collection of Suresh Jadhav is missing"));
        Employee_View_Report report = openReportOfFa1("2026-12-14");
        ListView dealers = loaded(report, R.id.listdealer, 2);
        assertTrue(text(row(dealers, 1)).contains("Suresh Jadhav"));
        report.findViewById(R.id.tv_farmer).performClick();
        loaded(report, R.id.listfarmer, 2);
        report.findViewById(R.id.tv_expenses).performClick();
        // The total field may show 270.0; stripping ".0" lets it compare equal to "270".
        waitFor(() -> "270".equals(((EditText) report.findViewById(R.id.ed_total)).getText().toString().replace(".0", "")));
        report.findViewById(R.id.btn_Accept).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etsearch)).setText("Visits checked");
        clickDialog(R.id.btnsearch);
        waitFor(() -> dialogText().contains("Accepted Sucessfully"));
    }

    public static void type(Activity activity, int id, String value) {
        ((EditText) view(activity, id)).setText(value);
    }

    /**
     * Waits until the latest dialog's text holds the popup text, then clicks the given button
     * inside that dialog.
     */
    public static void answer(String popupText, int buttonId) {
        waitFor(() -> dialogText().contains(popupText));
        clickDialog(buttonId);
    }

    /** Picks the item of the list dialog that a picker field opens. */
    static void pick(Activity activity, int fieldId, int item) {
        activity.findViewById(fieldId).performClick();
        // Relies on the field's click having made a list AlertDialog the latest one. The item
        // index counts from zero in the order the picker lists its entries.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    static org.robolectric.shadows.ShadowAlertDialog shadowOf(android.app.AlertDialog d) {
        return org.robolectric.Shadows.shadowOf(d);
    }

    /** The local pickers' master data, as the offline download stores it. */
    static void storeMasters() {
        // Crops go in as id 1 then id 2, so picker item 1 is expected to be "Onion" with id "2",
        // which later tests assert.
        SQLiteAdapter db = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        db.openToWrite();
        db.insertDistrict("1", "Nashik");
        db.insertDistrict("2", "Pune");
        db.insertTaluka("1", "1", "Niphad");
        db.insertPlace("1", "2", "Pimpalgaon");
        db.insertCrop("1", "Grapes");
        db.insertCrop("2", "Onion");
        db.close();
    }

    static String local(String sql) {
        SQLiteDatabase db = new SqlDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        // try-with-resources closes the cursor even when an append throws.
        try (Cursor c = db.rawQuery(sql, null)) {
            StringBuilder out = new StringBuilder();
            while (c.moveToNext()) for (int i = 0; i < c.getColumnCount(); i++) out.append(c.getString(i)).append('|');
            return out.toString();
        }
    }

    /** Opens the first submitted batch of a view screen and waits for its detail rows. */
    static ListView firstBatch(Activity viewed, int batchesId, int batches, int details) {
        ListView list = loaded(viewed, batchesId, batches);
        // Clicks the first batch with position 0 and id 0. The detail list has the same id on both
        // the promotion and the demonstration view screens.
        list.performItemClick(row(list, 0), 0, 0);
        return loaded(viewed, R.id.lv_detail_promo, details);
    }

    /**
     * Opens one day of employee 5 directly with the date and employeeid extras, then accepts and
     * rejects days through Date_Adapter rows built by hand.
     */
    @Test
    public void seniorVerifiesAndRejectsWholeDays() {
        storeUser("4", "Sunil Otari", "Sales Officer");
        Intent day = new Intent(RuntimeEnvironment.getApplication(), Ptr_Datewise_Record.class)
                .putExtra("date", "2026-12-14").putExtra("employeeid", "5");
        Ptr_Datewise_Record record = Robolectric.buildActivity(Ptr_Datewise_Record.class, day).setup().get();
        assertTrue(text(row(loaded(record, R.id.lv_view_dealer, 2), 0)).contains("Ramesh Patil"));
        record.findViewById(R.id.Btn_farmer).performClick();
        loaded(record, R.id.lv_view_farmer, 2);
        record.findViewById(R.id.Btn_expences).performClick();
        assertTrue(text(row(loaded(record, R.id.lv_view_expenses, 1), 0)).contains("2026-12-14"));

        // These are parallel lists, and each must have an entry at position 1 because getView(1)
        // is used below.
        java.util.ArrayList<String> dates = new java.util.ArrayList<>(java.util.Arrays.asList("2026-12-14", "2026-12-15"));
        java.util.ArrayList<String> five = new java.util.ArrayList<>(java.util.Arrays.asList("5", "5"));
        java.util.ArrayList<String> zero = new java.util.ArrayList<>(java.util.Arrays.asList("0", "0"));
        ListView list = view(record, R.id.lv_view_dealer);
        adapters.Date_Adapter days = new adapters.Date_Adapter(record, dates, five, five, zero, zero);
        days.getView(0, null, list).findViewById(R.id.btn_accept).performClick();
        answer("Report Verified Successfully", R.id.close);
        // An accept moves on to the juniors' list, and that move is read from the activity's next
        // started intent.
        assertEquals(Ptr_Employee_List.class.getName(), org.robolectric.Shadows.shadowOf(record).getNextStartedActivity().getComponent().getClassName());
        days.getView(1, null, list).findViewById(R.id.btn_reject).performClick();
        answer("Report Are Rejected", R.id.close);
        // Reloading the juniors' days as user 4 shows the check icon on the accepted day and the
        // reject icon on the rejected one.
        ListView checked = view(reportsOfFa1(), R.id.listView);
        assertEquals(View.VISIBLE, row(checked, rowWith(checked, "2026-12-14")).findViewById(R.id.Img_Check).getVisibility());
        assertEquals(View.VISIBLE, row(checked, rowWith(checked, "2026-12-15")).findViewById(R.id.Img_Reject).getVisibility());
        // Once no day of fa1 waits any more (the other seeded days too), fa1 shows "Verify" in the juniors' list.
        java.util.ArrayList<String> pending = new java.util.ArrayList<>(), fa1 = new java.util.ArrayList<>();
        for (int i = 0; i < checked.getAdapter().getCount(); i++) {
            View day1 = row(checked, i);
            // Only days that still show the pending icon are collected. Each collected day gets
            // "5" in all four parallel lists, so one accept can be made per row.
            if (day1.findViewById(R.id.Img_Pending).getVisibility() != View.VISIBLE) continue;
            pending.add(((android.widget.TextView) day1.findViewById(R.id.txtdate)).getText().toString());
            fa1.add("5");
        }
        adapters.Date_Adapter rest = new adapters.Date_Adapter(record, pending, fa1, fa1, fa1, fa1);
        for (int i = 0; i < pending.size(); i++) {
            rest.getView(i, null, list).findViewById(R.id.btn_accept).performClick();
            answer("Report Verified Successfully", R.id.close);
        }
        // With no pending day left, the first junior row is expected to read "Verify". The screen
        // is built directly and keeps the user stored by reportsOfFa1.
        Ptr_Employee_List juniors = Robolectric.buildActivity(Ptr_Employee_List.class).setup().get();
        assertTrue(text(row(loaded(juniors, R.id.listView, 2), 0)).contains("Verify"));
    }

    /** fa1's own rejected reports: the dates listed, then the seniors' remarks on the day given. */
    static String ownRejected(String date) {
        // The rejected list is opened as user 5. The remark dialog of the chosen day is appended
        // after the list text with " | " between them.
        storeUser("5", "Farid Ansari", "Field Assistant");
        Field_Assistance_Rejected_List rejected = openFromHome(home(), "Field Assistant Rejected Report");
        ListView list = view(rejected, R.id.listView);
        row(list, rowWith(list, date)).findViewById(R.id.btn_remark).performClick();
        return listed(list) + " | " + dialogText();
    }

    @Test
    public void fieldAssistantReadsTheRemarksOfRejectedReports() {
        // The rejected day's remark must appear, and the day that was only verified must not be
        // listed as rejected.
        String shown = ownRejected("2026-12-10");
        assertTrue(shown, shown.contains("Collection of Suresh Jadhav is missing") && !shown.contains("2026-12-14"));
    }

    @Test
    public void salesOfficerSeesWhoRejectedOwnReport() {
        storeUser("4", "Sunil Otari", "Sales Officer");
        Check_Report check = openFromHome(home(), "Reports");
        // Btn_rejectreport lists user 4's own rejected days. Clicking a row's status opens a
        // dialog with one row per checker.
        check.findViewById(R.id.Btn_rejectreport).performClick();
        Sales_Officers_Rejected_Report rejected = next(check);
        ListView list = view(rejected, R.id.listView);
        row(list, rowWith(list, "2026-12-11")).findViewById(R.id.txtstatus).performClick();
        // Waits until the dialog holding the checkers' list is the latest one, not merely some
        // dialog, before its adapter is read.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.list) != null);
        ListView checkers = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        waitFor(() -> checkers.getAdapter() != null && checkers.getAdapter().getCount() == 2);
        String first = text(row(checkers, 0)), second = text(row(checkers, 1));
        assertTrue(first, first.contains("Arun Shinde") && first.contains("Lodging bill is too high"));
        // A checker who left no remark is shown as "No Remark".
        assertTrue(second, second.contains("Ganesh Mehta") && second.contains("No Remark"));
    }

    /**
     * Opens the editable form of user 5's rejected day through the row's view button.
     */
    static Emp_Edit_Rejected_Report openOwnRejected() {
        storeUser("5", "Farid Ansari", "Field Assistant");
        Field_Assistance_Rejected_List rejected = openFromHome(home(), "Field Assistant Rejected Report");
        ListView list = view(rejected, R.id.listView);
        row(list, rowWith(list, "2026-12-10")).findViewById(R.id.btn_view).performClick();
        return next(rejected);
    }

    @Test
    public void fieldAssistantCorrectsDealerAndFarmerVisitsOfARejectedReport() {
        // The masters must be stored before the edit forms open their taluka and crop pickers.
        storeMasters();
        Emp_Edit_Rejected_Report report = openOwnRejected();
        row(loaded(report, R.id.listdealer, 2), 1).findViewById(R.id.Btn_Delete).performClick();
        // The delete first opens a dialog that is closed with its close button, and only then is
        // the result popup awaited.
        clickDialog(R.id.close);
        answer("Dealer Record Is Delete!", R.id.close);
        // The report screen is started again after the delete, so the following steps use the new
        // instance.
        report = next(report);
        ListView dealers = loaded(report, R.id.listdealer, 1);
        row(dealers, 0).findViewById(R.id.Btn_Edit).performClick();
        Edit_Dealer_Rejected_Record dealer = next(report);
        pick(dealer, R.id.ed_emp_tal, 0);
        type(dealer, R.id.ed_emp_collection, "4500");
        type(dealer, R.id.ed_emp_remark, "Collection added");
        dealer.findViewById(R.id.Btn_update).performClick();
        clickDialog(R.id.close);
        answer("Dealer Record Updated Successfully!", R.id.close);
        report = next(dealer);
        report.findViewById(R.id.tv_farmer).performClick();
        ListView farmers = loaded(report, R.id.listfarmer, 2);
        row(farmers, 0).findViewById(R.id.Btn_Edit).performClick();
        Edit_Rejected_Farmer_Report farmer = next(report);
        // Crop item 1 is "Onion" from storeMasters, and that value is read back from the senior's
        // view below.
        pick(farmer, R.id.ed_farmer_crop, 1);
        pick(farmer, R.id.ed_farmer_tal, 0);
        type(farmer, R.id.ed_target, "37");
        farmer.findViewById(R.id.Btn_Update).performClick();
        clickDialog(R.id.close);
        answer("Farmer Record Updated Successfully!", R.id.close);
        report = next(farmer);
        assertEquals(Emp_Edit_Rejected_Report.class, report.getClass());
        report.findViewById(R.id.tv_farmer).performClick();
        loaded(report, R.id.listfarmer, 2);
        // As user 4, the corrected day shows the one remaining dealer and the farmer's new crop
        // and target in the farmer's detail dialog.
        Employee_View_Report check = openReportOfFa1("2026-12-10");
        assertTrue(text(row(loaded(check, R.id.listdealer, 1), 0)).contains("Ramesh Patil"));
        check.findViewById(R.id.tv_farmer).performClick();
        ListView checked = loaded(check, R.id.listfarmer, 2);
        checked.performItemClick(row(checked, 0), 0, 0);
        // Called only to wait until the item's detail dialog is showing before its fields are
        // read.
        dialogText();
        assertEquals("Onion", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_crop)).getText().toString());
        assertEquals("37", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_target)).getText().toString());
    }

    @Test
    public void fieldAssistantResubmitsTheExpensesOfARejectedReport() {
        Emp_Edit_Rejected_Report report = openOwnRejected();
        report.findViewById(R.id.tv_expenses).performClick();
        // Waiting for the stored lodging value of 300 ensures the expense fields are loaded before
        // the new value is typed over them.
        waitFor(() -> "300".equals(((EditText) report.findViewById(R.id.ed_lodging)).getText().toString()));
        type(report, R.id.ed_lodging, "200");
        report.findViewById(R.id.btn_exp_submit).performClick();
        // The submit first shows the recalculated total with lodging at 200, and only after that
        // popup is closed does it confirm the update.
        answer("Total Expenses : Rs.425.0/-", R.id.close);
        answer("Your Expenses Updated", R.id.close);
        assertEquals(Reject_Field_Assistance_Report.class.getName(),
                org.robolectric.Shadows.shadowOf(report).getNextStartedActivity().getComponent().getClassName());
        Field_Assistance_Rejected_List rejected = openFromHome(home(), "Field Assistant Rejected Report");
        // A resubmitted day leaves user 5's rejected list.
        assertFalse(listed(view(rejected, R.id.listView)).contains("2026-12-10"));
        Employee_View_Report check = openReportOfFa1("2026-12-10");
        check.findViewById(R.id.tv_expenses).performClick();
        // startsWith lets "425" and "425.0" both pass.
        waitFor(() -> ((EditText) check.findViewById(R.id.ed_total)).getText().toString().startsWith("425"));
    }

    @Test
    public void offlineDealerEntryIsEditedWithAnExistingDealer() {
        storeUser("5", "Farid Ansari", "Field Assistant");
        SQLiteAdapter db = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        db.openToWrite();
        db.insertDealer("2", "Suresh Jadhav", "9100000002");
        db.close();
        ContentValues row = new ContentValues();
        row.put("custname", "Walk-in dealer");
        row.put("custphone", "9111111111");
        row.put("empremark", "First visit");
        // Only the name, phone and remark columns are set. The row is inserted through a separate
        // helper connection.
        new SqlDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("empReport", null, row);
        Activity_Report report = ReportsTest.dailyReport();
        report.findViewById(R.id.btn_emp_viewall).performClick();
        Employee_Report list = next(report);
        row(loaded(list, R.id.lv_emp_report, 1), 0).findViewById(R.id.Btn_Edit).performClick();
        Edit_Dealer_Report edit = next(list);
        edit.findViewById(R.id.radioolddealer).performClick();
        // The existing-dealer picker is expected to list the inserted dealer first.
        pick(edit, R.id.ed_emp_name1, 0);
        edit.findViewById(R.id.Btn_update).performClick();
        clickDialog(R.id.close);
        assertEquals(Activity_Report.class.getName(),
                org.robolectric.Shadows.shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        // Choosing an existing dealer overwrites the stored row's name and phone with that
        // dealer's. The query text is passed as the failure message.
        assertTrue(local("SELECT custname, custphone FROM empReport"), local("SELECT custname, custphone FROM empReport").startsWith("Suresh Jadhav|9100000002|"));
    }

    @Test
    public void offlineFarmerEntryIsEdited() {
        storeUser("5", "Farid Ansari", "Field Assistant");
        storeMasters();
        SQLiteAdapter db = new SQLiteAdapter(RuntimeEnvironment.getApplication());
        db.openToWrite();
        db.insertFarmerReport("Kisan Ahire", "9200000002", "Asked for price", "Nashik", "1", "Niphad", "1", "Pimpalgaon", "1",
                "Grapes", "1", "2", "NF", "2026-12-20", "", "", "", "", "", "");
        db.close();
        // An empty cropID extra is passed to open the list of offline farmer reports.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Farmer_Report.class).putExtra("cropID", "");
        Farmer_Report list = Robolectric.buildActivity(Farmer_Report.class, open).setup().get();
        row(loaded(list, R.id.lv_farmer_report, 1), 0).findViewById(R.id.Btn_Edit).performClick();
        Edit_Farmer_Report edit = next(list);
        type(edit, R.id.ed_farmer_acarege, "3.5");
        pick(edit, R.id.ed_farmer_crop, 1);
        edit.findViewById(R.id.Btn_Update).performClick();
        clickDialog(R.id.close);
        db.openToRead();
        // The report is read back through the adapter's own retrieval, and its first entry is
        // taken.
        database.FarmerReport saved = db.retrieveAllFarmerReport().get(0);
        db.close();
        assertEquals("3.5", saved.getAce());
        assertEquals("Onion", saved.getCrop());
    }

    @Test
    public void fieldPromotionsAreStoredEditedAndSubmitted() {
        storeUser("5", "Farid Ansari", "Field Assistant");
        Activity_Field_Promotion promo = openFromHome(home(), "Field Promotion");
        for (String scheme : new String[]{"Winter scheme", "Root Star offer"}) {
            type(promo, R.id.ed_period_from, "2026-12-14");
            type(promo, R.id.ed_period_to, "2026-12-20");
            type(promo, R.id.ed_scheme, scheme);
            type(promo, R.id.ed_target, "40");
            type(promo, R.id.ed_achievement, "25");
            type(promo, R.id.ed_remark, "Village meeting");
            promo.findViewById(R.id.btn_promotion_add).performClick();
            // Each add must show its stored popup before the form is filled again.
            answer("Offline Field Promotion Record Stored.", R.id.close);
        }
        promo.findViewById(R.id.btn_promotion_viewall).performClick();
        ListView list = loaded(promo, R.id.lv_promo_report, 2);
        assertTrue(text(row(list, 0)).contains("40"));
        row(list, 1).findViewById(R.id.Btn_Edit).performClick();
        Edit_Promotion_Activity edit = next(promo);
        assertEquals("40", ((EditText) view(edit, R.id.ed_target)).getText().toString());
        type(edit, R.id.ed_achievement, "30");
        edit.findViewById(R.id.Btn_Update).performClick();
        clickDialog(R.id.close);
        // The edit returns to the promotion screen, and that new screen is used from here on.
        promo = next(edit);
        promo.findViewById(R.id.btn_promotion_viewall).performClick();
        // After the edit the row stays at position 1.
        assertTrue(text(row(loaded(promo, R.id.lv_promo_report, 2), 1)).contains("Root Star offer"));
        promo.findViewById(R.id.btn__submit_promo).performClick();
        answer("Field Promotion Submited Successfully...", R.id.close);
        // After a successful submit the offline promotion table holds no rows.
        assertEquals("", local("SELECT * FROM promotion"));
        Activity_View_Promotion viewed = openFromHome(home(), "View Field Promotion");
        // The view screen lists two batches, and the first holds the two submitted schemes, with
        // the edited achievement of 30 on row 1.
        String details = text(row(firstBatch(viewed, R.id.lv_view_promo, 2, 2), 1));
        assertTrue(details, details.contains("Root Star offer") && details.contains("30"));
    }

    @Test
    public void submittedPromotionsShowTheirSchemes() {
        storeUser("5", "Farid Ansari", "Field Assistant");
        Activity_View_Promotion viewed = openFromHome(home(), "View Field Promotion");
        // The view screen's single batch holds two details, and the first shows its scheme
        // together with target and achievement.
        String details = text(row(firstBatch(viewed, R.id.lv_view_promo, 1, 2), 0));
        assertTrue(details, details.contains("Winter scheme") && details.contains("50") && details.contains("35"));
    }

    /** Fills the rest of the demonstration form (a farmer of Niphad, Pimpalgaon) and adds it. */
    static void addDemonstration(Activity_Demonstration demo, String farmer) {
        type(demo, R.id.ed_period_from, "2026-12-14");
        type(demo, R.id.ed_period_to, "2026-12-20");
        type(demo, R.id.ed_far_name, farmer);
        type(demo, R.id.ed_contact, "9200000002");
        pick(demo, R.id.ed_dist, 0);
        pick(demo, R.id.ed_tal, 0);
        pick(demo, R.id.ed_place, 0);
        type(demo, R.id.ed_product_used, "Root Star");
        type(demo, R.id.ed_qty_used, "10 kg");
        type(demo, R.id.ed_stage, "Sowing");
        type(demo, R.id.ed_remark, "Plot marked");
        demo.findViewById(R.id.btn_demo_add).performClick();
        answer("Report Genrated.", R.id.close);
    }

    /**
     * Two demonstrations are stored, one is edited and the other deleted, and the remaining one is
     * submitted and viewed.
     */
    @Test
    public void fieldDemonstrationsAreStoredEditedDeletedAndSubmitted() {
        storeUser("5", "Farid Ansari", "Field Assistant");
        storeMasters();
        Activity_Demonstration demo = openFromHome(home(), "Field Demonstration");
        for (String farmer : new String[]{"Kisan Ahire", "Ravi Kadam"}) {
            pick(demo, R.id.ed_crop, 1);
            addDemonstration(demo, farmer);
            demo.findViewById(R.id.btn_demo_viewall).performClick();
            // View all and then add return to an empty form for the next farmer.
            demo.findViewById(R.id.btn_add_demo).performClick();
        }
        demo.findViewById(R.id.ed_dist).performClick();
        // After the form is reset, the district picker still lists both stored districts, with
        // "Pune" at index 1.
        assertEquals("Pune", ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(1));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        demo.findViewById(R.id.btn_demo_viewall).performClick();
        row(loaded(demo, R.id.lv_demo_report, 2), 1).findViewById(R.id.Btn_Edit).performClick();
        Edit_Demostration edit = next(demo);
        assertEquals("Onion", ((EditText) view(edit, R.id.ed_crop)).getText().toString());
        type(edit, R.id.ed_stage, "Vegetative");
        edit.findViewById(R.id.btn_update).performClick();
        clickDialog(R.id.close);
        demo = next(edit);
        demo.findViewById(R.id.btn_demo_viewall).performClick();
        // Row 0 is deleted, so the edited second entry is the only row left and is the one
        // submitted.
        row(loaded(demo, R.id.lv_demo_report, 2), 0).findViewById(R.id.Btn_Delete).performClick();
        clickDialog(R.id.close);
        demo = next(demo);
        demo.findViewById(R.id.btn_demo_viewall).performClick();
        loaded(demo, R.id.lv_demo_report, 1);
        demo.findViewById(R.id.btn_submit_demo).performClick();
        answer("Field Demonstration Program Submited Successfully...", R.id.close);
        Activity_View_Demonstration viewed = openFromHome(home(), "View Field Demonstration");
        // The view screen has two batches, and the first is expected to hold the one just
        // submitted.
        ListView details = firstBatch(viewed, R.id.lv_view_demo, 2, 1);
        details.performItemClick(row(details, 0), 0, 0);
        String shown = dialogText();
        assertTrue(shown, shown.contains("Ravi Kadam") && shown.contains("Onion") && shown.contains("Pimpalgaon")
                && shown.contains("Niphad") && shown.contains("Vegetative"));
    }

    /** A crop picked before the stored demonstrations are submitted is kept with its own id. */
    @Test
    public void cropPickedBeforeASubmitIsStoredWithItsOwnId() {
        storeUser("5", "Farid Ansari", "Field Assistant");
        storeMasters();
        Activity_Demonstration demo = openFromHome(home(), "Field Demonstration");
        for (int crop = 0; crop < 2; crop++) {
            pick(demo, R.id.ed_crop, crop);
            if (crop == 1) {
                demo.findViewById(R.id.btn_demo_viewall).performClick();
                loaded(demo, R.id.lv_demo_report, 1);
                demo.findViewById(R.id.btn_submit_demo).performClick();
                answer("Field Demonstration Program Submited Successfully...", R.id.close);
            }
            addDemonstration(demo, "Kisan Ahire");
        }
        // Only the demonstration added after the submit stays in the local table, with "Onion" and
        // its id "2".
        assertEquals("Onion|2|", local("SELECT crop, crop_id FROM demonstration"));
    }

    /** A demonstration period picked in March is written as yyyy-MM-dd, month padded like the day. */
    @Test
    public void demonstrationPeriodIsPickedAsFullDates() {
        storeUser("5", "Farid Ansari", "Field Assistant");
        Activity_Demonstration demo = openFromHome(home(), "Field Demonstration");
        demo.findViewById(R.id.ed_period_from).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MARCH is month index 2 from zero. The field must show month 03 and day 05.
        picker.updateDate(2026, java.util.Calendar.MARCH, 5);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        EditText from = view(demo, R.id.ed_period_from);
        // Waits for the field to be filled before its text is compared.
        waitFor(() -> from.length() > 0);
        assertEquals("2026-03-05", from.getText().toString());
    }

    @Test
    public void submittedDemonstrationsShowTheirFarmers() {
        storeUser("5", "Farid Ansari", "Field Assistant");
        Activity_View_Demonstration viewed = openFromHome(home(), "View Field Demonstration");
        assertTrue(text(row(firstBatch(viewed, R.id.lv_view_demo, 1, 1), 0)).contains("Bhausaheb Shinde"));
    }
}
