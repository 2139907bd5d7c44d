/*
 * Drives each daily report job end to end through the app's screens under Robolectric. Forms are
 * filled with type and pick, popups are awaited and closed by their text, and results are read
 * from the local SQLite tables, the list adapters or the next started intent. The static helpers
 * here are shared with ReportsRulesTest. The form tests call fieldAssistant first, so that fixed
 * picker positions map to known values: district and taluka 0 are Nashik and Niphad, place 1 is
 * Pimpalgaon, and crop 1 is Onion. Submitted reports are checked by reopening them through View
 * daily report for the same date.
 */
package com.solnevo.flyct.agriInsta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import database.FarmerReport;
import database.SQLiteAdapter;
import database.SqlDbHelper;
import database.Taluka;

/**
 * The daily work report part: dealer and farmer visits, expenses, follow-ups, the report views and checks,
 * the offline district lists and the dealer lists, each job from its entry screen to its result.
 */
public class ReportsTest extends AppTest {

    /** Field assistant fa1 logged in, with the district/taluka/place, crop and dealer lists kept offline. */
    static void fieldAssistant() {
        storeUser("5", "Farid Ansari", "Field Assistant");
        // Writes one district, one taluka, two places, two crops and two dealers straight into the
        // local store. Pickers then list them by position: place 1 is Pimpalgaon with place_id 2,
        // crop 1 is Onion with crop id 2, and dealer 1 is the one with phone 9100000002.
        SQLiteAdapter db = new SQLiteAdapter(org.robolectric.RuntimeEnvironment.getApplication());
        db.openToWrite();
        db.insertDistrict("1", "Nashik");
        db.insertTaluka("1", "1", "Niphad");
        db.insertPlace("1", "1", "Lasalgaon");
        db.insertPlace("1", "2", "Pimpalgaon");
        db.insertCrop("1", "Grapes");
        db.insertCrop("2", "Onion");
        db.insertDealer("1", "Ramesh Patil", "9100000001");
        db.insertDealer("2", "Suresh Jadhav", "9100000002");
        db.close();
    }

    /** fa1 logged in, on the daily work report screen. */
    static Activity_Report fieldAssistantsReport() {
        // The offline lists must be stored before the report screen opens, since its pickers read
        // them.
        fieldAssistant();
        return dailyReport();
    }

    /** Home → Reports → Daily report: the daily work report screen. */
    static Activity_Report dailyReport() {
        Check_Report reports = openFromHome(home(), "Reports");
        reports.findViewById(R.id.img_daily_report).performClick();
        return next(reports);
    }

    /**
     * setText goes through the field's text watchers just as typing would, so computed fields such
     * as total km update before the next call.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps a picker field and picks the item at this position from its list dialog. */
    static void pick(Activity a, int id, int position) {
        a.findViewById(id).performClick();
        // Waits until a list dialog is showing, so a tap whose list opens later is still handled.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        // Clicks the item through the dialog's shadow, then dismisses the dialog so the next
        // pick's wait cannot match it again.
        shadowOf(list).clickOnItem(position);
        list.dismiss();
    }

    /** Picks Nashik and Niphad, then the place at this position, in a form's district/taluka/place pickers. */
    static void pickAddress(Activity a, int district, int taluka, int place, int position) {
        // District and taluka are always position 0, the single entry of each that fieldAssistant
        // stores; only the place position varies.
        pick(a, district, 0);
        pick(a, taluka, 0);
        pick(a, place, position);
    }

    /** Waits for the popup with this text and answers it with its first button. */
    static void answer(String popupText) {
        // Matches with contains, so a caller may pass part of a popup's text, and a dialog without
        // that text is not answered. Successive calls therefore answer popups in the order the
        // screen opens them.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && popup().contains(popupText));
        clickDialog(R.id.close);
    }

    static String popup() {
        TextView tv = ShadowDialog.getLatestDialog().findViewById(R.id.tv_popup);
        // A dialog without tv_popup gives "", which contains no non-empty text, so answer and
        // addFarmer never act on it.
        return tv == null ? "" : tv.getText().toString();
    }

    static View row(Activity a, int listId, int position) {
        ListView list = a.findViewById(listId);
        // Builds the row straight from the adapter, with no recycled view, so rows that a laid-out
        // list would not show can be read too.
        return list.getAdapter().getView(position, null, list);
    }

    static int rows(Activity a, int listId) {
        ListView list = a.findViewById(listId);
        // Returns -1 while the list has no adapter and 0 once it has one with no rows; the waits
        // use ">= 0" to mean "loaded".
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    /** The position of the first list row of a Date_List showing this text, or -1. */
    static int rowOf(Activity a, String shown) {
        // rows is evaluated again on each pass, so a list that reloads meanwhile is read at its
        // current size.
        for (int i = 0; i < rows(a, R.id.listView); i++) if (text(row(a, R.id.listView, i)).contains(shown)) return i;
        return -1;
    }

    static List<String> local(String sql) {
        List<String> out = new ArrayList<>();
        // Reads through a fresh SqlDbHelper, outside any screen, and joins each row's columns with
        // "|". A NULL column would print as "null", so the empty gaps expected in
        // dealerVisitsAreRecordedOffline show that those columns hold empty strings.
        try (Cursor c = new SqlDbHelper(org.robolectric.RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) row.append(i > 0 ? "|" : "").append(c.getString(i));
                out.add(row.toString());
            }
        }
        return out;
    }

    static void addDealer(Activity_Report report, String name, String phone, String status, String remark) {
        // Fills the new-dealer form with fixed amounts and place 1, Pimpalgaon. Any non-null
        // status picks position 0, NEED FOLLOWUP, whatever text is passed; null leaves the status
        // unpicked. The follow-up date is always 2026-12-24, and the call returns only after the
        // stored popup is closed.
        type(report, R.id.ed_emp_name, name);
        type(report, R.id.ed_emp_no, phone);
        pickAddress(report, R.id.ed_emp_dist, R.id.ed_emp_tal, R.id.ed_emp_place, 1);
        type(report, R.id.ed_emp_order, "5000");
        type(report, R.id.ed_emp_supply, "3000");
        type(report, R.id.ed_emp_collection, "1500");
        if (status != null) pick(report, R.id.ed_dealer_followupstatus, 0);
        type(report, R.id.ed_emp_date, "2026-12-24");
        type(report, R.id.ed_dealer_remark, remark);
        report.findViewById(R.id.btn_emp_add).performClick();
        answer("Offline Dealer Record Stored.");
    }

    static void addFarmer(Activity_Report report, String name, int box, String... extra) {
        type(report, R.id.ed_farmer_name, name);
        pickAddress(report, R.id.ed_farmer_dist, R.id.ed_farmer_tal, R.id.ed_farmer_place, 0);
        // Crop position 1 is Onion, which is stored with crop id 2.
        pick(report, R.id.ed_farmer_crop, 1);
        type(report, R.id.ed_farmer_acarege, "2");
        type(report, R.id.ed_farmer_no, "9200000009");
        pick(report, R.id.ed_farmer_followupstatus, 0);
        type(report, R.id.ed_farmer_date, "2026-12-28");
        type(report, R.id.ed_farmer_remark, "Onion nursery");
        report.findViewById(box).performClick();
        // The ticked box decides which three fields take the extra values, in order: product,
        // quantity and stage for demonstration, or scheme, target and achievement otherwise. Fewer
        // than three extras throws ArrayIndexOutOfBoundsException.
        int[] fields = box == R.id.Chk_Demostration ? new int[]{R.id.ed_product_used, R.id.ed_qty_used, R.id.ed_stage}
                : new int[]{R.id.ed_scheme1, R.id.ed_target1, R.id.ed_achievement1};
        for (int i = 0; i < fields.length; i++) type(report, fields[i], extra[i]);
        report.findViewById(R.id.btn_farmer_add).performClick();
        // Waits for any popup starting with "Offline", not one exact text, then closes it.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && popup().startsWith("Offline"));
        clickDialog(R.id.close);
    }

    /** Submits a list screen's rows under the report date picked in its date dialog. */
    static void submit(Activity list, int buttonId, String date) {
        list.findViewById(buttonId).performClick();
        // The date dialog is recognised by its etsearch field; the date is typed there and
        // btnsearch confirms it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.etsearch) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etsearch)).setText(date);
        clickDialog(R.id.btnsearch);
    }

    /** Reports → View daily report for a date (as its picker writes it) → the report's visits and expenses. */
    static String submittedReport(String date) {
        return listed(dailyReportOf(date));
    }

    /** The rows of a daily report's dealer, farmer and expense lists. */
    static String listed(Show_Daily_Report shown) {
        StringBuilder out = new StringBuilder();
        // A list with no adapter yet counts -1 rows and adds nothing to the text.
        for (int list : REPORT_LISTS) for (int i = 0; i < rows(shown, list); i++) out.append(text(row(shown, list, i)));
        return out.toString();
    }

    /**
     * The order is dealer, farmer, expenses; ownReportOfADayShowsItsVisitsAndExpenses pairs its
     * expected values with these lists by index.
     */
    static final int[] REPORT_LISTS = {R.id.lv_view_dealer, R.id.lv_view_farmer, R.id.lv_view_expenses};

    /** The screen that View daily report opens for a date, its three lists loaded. */
    static Show_Daily_Report dailyReportOf(String date) {
        Check_Report reports = openFromHome(home(), "Reports");
        reports.findViewById(R.id.img_view_daily_report).performClick();
        Activity_View_Daily_Report view = next(reports);
        type(view, R.id.ed_date, date);
        view.findViewById(R.id.img_search).performClick();
        // A filled txt_time shows that the search found a report, and only then is View tapped.
        // The last wait needs all three lists to have adapters, empty ones included.
        waitFor(() -> ((TextView) view.findViewById(R.id.txt_time)).length() > 0);
        view.findViewById(R.id.Btn_View).performClick();
        Show_Daily_Report shown = next(view);
        waitFor(() -> rows(shown, REPORT_LISTS[0]) >= 0 && rows(shown, REPORT_LISTS[1]) >= 0 && rows(shown, REPORT_LISTS[2]) >= 0);
        return shown;
    }

    @Test
    public void dealerVisitsAreRecordedOffline() {
        Activity_Report report = fieldAssistantsReport();
        // The report date is typed once, before the adds, and both stored rows carry it as rdate.
        type(report, R.id.ed_emp_rdate, "2026-12-20");
        addDealer(report, "Anand Traders", "9123456789", "NEED FOLLOWUP", "New shop near market");

        // In the old-dealer branch, picking dealer 1 fills its phone. The stored row keeps only
        // name, phone and remark, with no district, status or follow-up date.
        report.findViewById(R.id.radioolddealer).performClick();
        pick(report, R.id.ed_emp_name1, 1);
        assertEquals("9100000002", ((EditText) report.findViewById(R.id.ed_emp_no)).getText().toString());
        type(report, R.id.ed_dealer_remark, "Collected dues");
        report.findViewById(R.id.btn_emp_add).performClick();
        answer("Offline Dealer Record Stored.");

        assertEquals(List.of("Anand Traders|9123456789|Nashik|NEED FOLLOWUP|2026-12-24|New shop near market",
                        "Suresh Jadhav|9100000002||||Collected dues"),
                local("SELECT custname, custphone, custdist, nf, reportdate, empremark FROM empReport"));
        // Nashik, Niphad and place position 1 are stored as ids 1, 1 and 2.
        assertEquals("1|1|2", local("SELECT dist_id, tal_id, place_id FROM empReport").get(0));
        assertEquals(List.of("2026-12-20", "2026-12-20"), local("SELECT rdate FROM empReport"));
        // Only the first visit adds a tour row: date 2026-12-24, place Pimpalgaon with id 2, and
        // the remark as its purpose.
        assertEquals(List.of("2026-12-24|Pimpalgaon|2|New shop near market"),
                local("SELECT tourdate, tourplace, tourplace_id, tourpurpose FROM tourReport"));
    }

    @Test
    public void dealerVisitsAreReviewedDeletedAndSubmitted() {
        Activity_Report report = fieldAssistantsReport();
        addDealer(report, "Anand Traders", "9123456789", "NEED FOLLOWUP", "New shop");
        addDealer(report, "Balaji Agro", "9123456780", null, "Wants credit");
        addDealer(report, "Chavan Seeds", "", null, "Closed today");
        report.findViewById(R.id.btn_emp_viewall).performClick();
        Employee_Report list = next(report);
        // The third visit, stored with an empty phone, is still listed.
        assertEquals(3, rows(list, R.id.lv_emp_report));

        // Row 2, the third dealer, is deleted. Confirming returns to the daily report screen, and
        // the reopened list still shows the second dealer at row 1.
        row(list, R.id.lv_emp_report, 2).findViewById(R.id.Btn_Delete).performClick();
        answer("Do you want to delete this record ?");
        Activity_Report back = next(list);
        back.findViewById(R.id.btn_emp_viewall).performClick();
        list = next(back);
        assertTrue(text(row(list, R.id.lv_emp_report, 1)).contains("Balaji Agro"));

        // A successful submit empties empReport. The report then shows both kept dealers and
        // Pimpalgaon from their address, but not the deleted dealer.
        submit(list, R.id.btn_emp_submit_report, "2026-11-16");
        answer("Dealer Report Submited Successfully...");
        assertEquals(List.of(), local("SELECT * FROM empReport"));
        String shown = submittedReport("2026-11-16");
        assertTrue(shown, shown.contains("Anand Traders") && shown.contains("Balaji Agro") && shown.contains("Pimpalgaon"));
        assertFalse(shown.contains("Chavan Seeds"));
    }

    @Test
    public void remarksOverTwoLinesAreSubmittedAsTyped() {
        Activity_Report report = fieldAssistantsReport();
        // Line breaks in a dealer remark and in a farmer's stage survive storage and submission;
        // they are read from the shown report's dealer_remark_list and farmer_stage_list.
        addDealer(report, "Anand Traders", "9123456789", null, "Paid half\nrest on Monday");
        report.findViewById(R.id.tv_farmer).performClick();
        addFarmer(report, "Kisan Ahire", R.id.Chk_Demostration, "Root Star", "10 kg", "Sowing\nsecond week");
        report.findViewById(R.id.btn_emp_viewall).performClick();
        Employee_Report dealers = next(report);
        submit(dealers, R.id.btn_emp_submit_report, "2026-11-17");
        answer("Dealer Report Submited Successfully...");
        // The dealer submit leads back to the daily report screen, where the farmer list is opened
        // and submitted under the same date.
        Activity_Report again = next(dealers);
        again.findViewById(R.id.btn_farmer_viewall).performClick();
        Farmer_Report farmers = next(again);
        submit(farmers, R.id.btn_farmer_submit_report, "2026-11-17");
        answer("Farmer Report Submited Successfully...");
        Show_Daily_Report shown = dailyReportOf("2026-11-17");
        assertEquals(List.of("Paid half\nrest on Monday"), shown.dealer_remark_list);
        assertEquals(List.of("Sowing\nsecond week"), shown.farmer_stage_list);
    }

    @Test
    public void farmerVisitsWithDemonstrationOrPromotionAreRecordedOffline() {
        Activity_Report report = fieldAssistantsReport();
        report.findViewById(R.id.tv_farmer).performClick();
        assertEquals(View.VISIBLE, report.findViewById(R.id.ll_farmer).getVisibility());
        addFarmer(report, "Kisan Ahire", R.id.Chk_Demostration, "Root Star", "10 kg", "Sowing");
        // The demonstration block stays shown after the add. The product is then cleared and the
        // box tapped again to untick it before the promotion entry, whose add leaves the block
        // gone.
        assertEquals(View.VISIBLE, report.findViewById(R.id.Linear_Demostration).getVisibility());
        type(report, R.id.ed_product_used, "");
        report.findViewById(R.id.Chk_Demostration).performClick();
        addFarmer(report, "Ganpat Wagh", R.id.Chk_Demostration1, "Winter scheme", "10", "4");
        assertEquals(View.GONE, report.findViewById(R.id.Linear_Demostration).getVisibility());

        SQLiteAdapter db = new SQLiteAdapter(report);
        db.openToRead();
        ArrayList<FarmerReport> farmers = db.retrieveAllFarmerReport();
        db.close();
        assertEquals(2, farmers.size());
        // The first farmer's crop is Onion with id 2, from crop position 1 in addFarmer; each of
        // the two visits also wrote one tour row.
        assertEquals("Kisan Ahire|2|Onion|Root Star|10 kg|Sowing", farmers.get(0).getName() + "|" + farmers.get(0).getCrop_id()
                + "|" + farmers.get(0).getCrop() + "|" + farmers.get(0).getProduct_Used() + "|"
                + farmers.get(0).getQuantity_Used() + "|" + farmers.get(0).getStage());
        assertEquals("Ganpat Wagh|Winter scheme|10|4", farmers.get(1).getName() + "|" + farmers.get(1).getScheme() + "|"
                + farmers.get(1).getTarget() + "|" + farmers.get(1).getAchievement());
        assertEquals(2, local("SELECT * FROM tourReport").size());
    }

    @Test
    public void farmerVisitsAreReviewedAndSubmitted() {
        Activity_Report report = fieldAssistantsReport();
        report.findViewById(R.id.tv_farmer).performClick();
        addFarmer(report, "Kisan Ahire", R.id.Chk_Demostration, "Root Star", "10 kg", "Sowing");
        addFarmer(report, "Ganpat Wagh", R.id.Chk_Demostration1, "Winter scheme", "10", "4");
        report.findViewById(R.id.btn_farmer_viewall).performClick();
        Farmer_Report list = next(report);
        assertEquals(2, rows(list, R.id.lv_farmer_report));

        // Submitting empties the local farmer table, and the report shows both farmers with
        // Lasalgaon, the place addFarmer picks at position 0.
        submit(list, R.id.btn_farmer_submit_report, "2026-11-15");
        answer("Farmer Report Submited Successfully...");
        SQLiteAdapter db = new SQLiteAdapter(list);
        db.openToRead();
        assertEquals(0, db.retrieveAllFarmerReport().size());
        db.close();
        String shown = submittedReport("2026-11-15");
        assertTrue(shown, shown.contains("Kisan Ahire") && shown.contains("Ganpat Wagh") && shown.contains("Lasalgaon"));
    }

    @Test
    public void daysExpensesAreSubmittedWithTheKmRate() {
        Activity_Report report = fieldAssistantsReport();
        report.findViewById(R.id.tv_expenses).performClick();
        // The bike rate 2.50 must be loaded before km are typed. 1240 − 1200 = 40 km, and 40 ×
        // 2.50 = 100.0; adding DA 150 makes the total popup read 250.0. A second popup then
        // confirms, and Check_Report is started.
        waitFor(() -> report.Final_Cost.equals("2.50"));
        type(report, R.id.ed_exp_rdate, "2026-11-14");
        report.findViewById(R.id.radiobike).performClick();
        type(report, R.id.ed_startplace, "Lasalgaon");
        type(report, R.id.ed_endplace, "Niphad");
        type(report, R.id.ed_startkm, "1200");
        type(report, R.id.ed_endkm, "1240");
        type(report, R.id.ed_da, "150");
        assertEquals("40.0", ((EditText) report.findViewById(R.id.ed_totalkm)).getText().toString());
        assertEquals("100.0", ((EditText) report.findViewById(R.id.ed_jeep)).getText().toString());
        report.findViewById(R.id.btn_exp_submit).performClick();
        answer("Total Expenses : Rs.250.0/-");
        answer("Your Expenses Added.");
        assertEquals(Check_Report.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());

        String shown = submittedReport("2026-11-14");
        assertTrue(shown, shown.contains("Exp-"));
    }

    @Test
    public void followUpsDueOnADayAreVisitedIntoTheReport() {
        fieldAssistant();
        Activity_Followup followup = openFromHome(home(), "Follow Up");
        // The date is typed and the lists are given adapters before the search. The backend has
        // one dealer and one farmer follow-up due on 2026-03-09.
        type(followup, R.id.ed_date, "2026-03-09");
        waitFor(() -> rows(followup, R.id.lv_view_dealer) >= 0);
        followup.findViewById(R.id.img_search).performClick();
        waitFor(() -> rows(followup, R.id.lv_view_dealer) == 1 && rows(followup, R.id.lv_view_farmer) == 1);
        assertTrue(text(row(followup, R.id.lv_view_dealer, 0)).contains("Ramesh Patil"));

        // Visiting asks for confirmation, stores the visit and starts the screen again as again;
        // the farmer row is still taken from the first screen's list.
        row(followup, R.id.lv_view_dealer, 0).findViewById(R.id.tv_visit_dealer).performClick();
        answer("Do you visited this record ?");
        answer("Dealer Data Is Added.");
        Activity_Followup again = next(followup);
        row(followup, R.id.lv_view_farmer, 0).findViewById(R.id.tv_visit_farmer).performClick();
        answer("Do you visited this record ?");
        answer("Farmer Data Is Added.");

        // The visited dealer is stored with place id 1, Lasalgaon, NEED FOLLOWUP, the searched day
        // as report date and its remark; the farmer is stored with Grapes, crop id 1.
        assertEquals(List.of("Ramesh Patil|1|Lasalgaon|NEED FOLLOWUP|2026-03-09|Wants new stock"),
                local("SELECT custname, place_id, custplace, nf, reportdate, empremark FROM empReport"));
        SQLiteAdapter db = new SQLiteAdapter(again);
        db.openToRead();
        assertEquals("Dnyanesh Shinde|Grapes|1", db.retrieveAllFarmerReport().get(0).getName() + "|"
                + db.retrieveAllFarmerReport().get(0).getCrop() + "|" + db.retrieveAllFarmerReport().get(0).getCrop_id());
        db.close();
        type(again, R.id.ed_date, "2026-03-09");
        waitFor(() -> rows(again, R.id.lv_view_dealer) >= 0);
        again.findViewById(R.id.img_search).performClick();
        // The progress dialog is captured right after the search tap, and the wait needs it
        // closed. Empty lists then mean no follow-up is still due, not that the search has not yet
        // run.
        Dialog searching = ShadowDialog.getLatestDialog();
        waitFor(() -> !searching.isShowing() && rows(again, R.id.lv_view_dealer) == 0 && rows(again, R.id.lv_view_farmer) == 0);
    }

    @Test
    public void aFollowUpDeletedFromItsReportIsNotVisitedIntoTheReport() {
        fieldAssistant();
        Activity_Followup followup = openFromHome(home(), "Follow Up");
        type(followup, R.id.ed_date, "2026-12-13");
        waitFor(() -> rows(followup, R.id.lv_view_dealer) >= 0);
        followup.findViewById(R.id.img_search).performClick();
        waitFor(() -> rows(followup, R.id.lv_view_dealer) == 1);
        assertTrue(text(row(followup, R.id.lv_view_dealer, 0)).contains("Suresh Jadhav"));

        // Meanwhile the visit that set this follow-up is deleted from its rejected report.
        Emp_Edit_Rejected_Report rejected = ChecksTest.openOwnRejected();
        ListView visits = ChecksTest.loaded(rejected, R.id.listdealer, 2);
        ChecksTest.row(visits, ChecksTest.rowWith(visits, "Suresh Jadhav")).findViewById(R.id.Btn_Delete).performClick();
        clickDialog(R.id.close);
        answer("Dealer Record Is Delete!");

        // The follow-up row was loaded before the delete, so visiting it now is refused and
        // empReport stays empty.
        row(followup, R.id.lv_view_dealer, 0).findViewById(R.id.tv_visit_dealer).performClick();
        answer("Do you visited this record ?");
        answer("Dealer Data Is Not Added.");
        assertEquals(List.of(), local("SELECT * FROM empReport"));
    }

    @Test
    public void ownReportOfADayShowsItsVisitsAndExpenses() {
        fieldAssistant();
        // The backend holds a report for 2026-3-02 with dealer, farmer and expense rows.
        Show_Daily_Report report = dailyReportOf("2026-3-02");
        String shown = listed(report);
        assertTrue(shown, shown.contains("Ramesh Patil") && shown.contains("Kisan Agro") && shown.contains("Dnyanesh Shinde")
                && shown.contains("Exp-1"));

        // A row of each list opens its entry's popup with that entry's stored values.
        String[] stored = {"Wants new stock", "Flowering", "Market visits"};
        // stored[i] pairs with REPORT_LISTS[i]. Row 0 of each list is clicked, and the whole text
        // of its popup window is searched for the stored value.
        for (int i = 0; i < REPORT_LISTS.length; i++) {
            ListView list = report.findViewById(REPORT_LISTS[i]);
            list.performItemClick(row(report, REPORT_LISTS[i], 0), 0, 0);
            String popup = text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            assertTrue(popup, popup.contains(stored[i]));
            clickDialog(R.id.close);
        }
    }

    @Test
    public void seniorAcceptsAndRejectsAJuniorsReportDates() {
        // A Sales Officer, id 4, opens employee 5's date list; waiting for the 2026-03-04 row
        // means the list has loaded.
        storeUser("4", "Sunil Otari", "Sales Officer");
        Date_List dates = Robolectric.buildActivity(Date_List.class,
                new Intent().putExtra("EmployeeId", "5")).setup().get();
        waitFor(() -> rowOf(dates, "2026-03-04") >= 0);
        // Each row is found by its date right before its tap, not by a fixed position; accepting
        // also starts Ptr_Employee_List.
        row(dates, R.id.listView, rowOf(dates, "2026-03-02")).findViewById(R.id.btn_accept).performClick();
        answer("Report Verified Successfully...!!!!");
        assertEquals(Ptr_Employee_List.class.getName(), shadowOf(dates).getNextStartedActivity().getComponent().getClassName());
        row(dates, R.id.listView, rowOf(dates, "2026-03-04")).findViewById(R.id.btn_reject).performClick();
        answer("Report Are Rejected...!!!!");

        // A new Date_List for the same employee shows neither the accepted date nor the rejected
        // one.
        Date_List after = Robolectric.buildActivity(Date_List.class, new Intent().putExtra("EmployeeId", "5")).setup().get();
        waitFor(() -> rows(after, R.id.listView) >= 0);
        assertEquals(List.of(-1, -1), List.of(rowOf(after, "2026-03-02"), rowOf(after, "2026-03-04")));
    }

    @Test
    public void entriesAreAddedToARejectedReport() {
        fieldAssistant();
        // Add_Dealer is opened for report 2 on 2026-03-04. After its two popups, it returns to
        // Emp_Edit_Rejected_Report carrying Id and Date back.
        Add_Dealer dealer = Robolectric.buildActivity(Add_Dealer.class,
                new Intent().putExtra("DATE", "2026-03-04").putExtra("Id", "2")).setup().get();
        type(dealer, R.id.ed_emp_name, "Om Agro");
        type(dealer, R.id.ed_emp_no, "9123400000");
        pickAddress(dealer, R.id.ed_emp_dist, R.id.ed_emp_tal, R.id.ed_emp_place, 0);
        pick(dealer, R.id.follow_up_status, 0);
        type(dealer, R.id.ed_emp_remark, "Missed entry");
        dealer.findViewById(R.id.Btn_update).performClick();
        answer("Do you want to Add Dealer record ?");
        answer("Dealer Record Added Successfully!");
        Intent back = shadowOf(dealer).getNextStartedActivity();
        assertEquals(Emp_Edit_Rejected_Report.class.getName(), back.getComponent().getClassName());
        assertEquals("2", back.getStringExtra("Id"));
        assertEquals("2026-03-04", back.getStringExtra("Date"));

        // Add_Farmer1 shows one popup and returns to Edit_Saleofficers_Rejected_List with the
        // Date. Both added entries then appear in that day's report.
        Add_Farmer1 farmer = Robolectric.buildActivity(Add_Farmer1.class,
                new Intent().putExtra("DATE", "2026-03-04").putExtra("Id", "2")).setup().get();
        type(farmer, R.id.ed_farmer_name, "Vitthal More");
        type(farmer, R.id.ed_farmer_no, "9200000044");
        pickAddress(farmer, R.id.ed_farmer_dist, R.id.ed_farmer_tal, R.id.ed_farmer_place, 1);
        pick(farmer, R.id.ed_farmer_crop, 0);
        type(farmer, R.id.ed_farmer_acarege, "1");
        pick(farmer, R.id.ed_farmer_followupstatus, 1);
        type(farmer, R.id.ed_farmer_date, "2026-3-20");
        type(farmer, R.id.ed_farmer_remark, "Missed entry");
        farmer.findViewById(R.id.Btn_Update).performClick();
        answer("Farmer Record Added Successfully!");
        Intent back1 = shadowOf(farmer).getNextStartedActivity();
        assertEquals(Edit_Saleofficers_Rejected_List.class.getName(), back1.getComponent().getClassName());
        assertEquals("2026-03-04", back1.getStringExtra("Date"));

        String shown = submittedReport("2026-3-04");
        assertTrue(shown, shown.contains("Om Agro") && shown.contains("Vitthal More"));
    }

    @Test
    public void districtTalukaAndPlaceListsAreDownloaded() {
        storeUser("5", "Farid Ansari", "Field Assistant");
        // fieldAssistant is not called here, so the two district rows come from the backend. Row
        // 0, Nashik, is drawn in one text color before its data is stored and in another after.
        District_List districts = Robolectric.buildActivity(District_List.class).setup().get();
        waitFor(() -> rows(districts, R.id.mixlistview) == 2);
        View nashik = row(districts, R.id.mixlistview, 0);
        assertEquals(0xffff0000, ((TextView) nashik.findViewById(R.id.txt_cropname)).getCurrentTextColor());
        nashik.performClick();
        answer("Store Offline Data Successfully...!!!");

        // Storing Nashik wrote two talukas for district 1, and two places are read back.
        SQLiteAdapter db = new SQLiteAdapter(districts);
        db.openToRead();
        ArrayList<Taluka> talukas = db.retrievePerticularTaluka("1");
        int places = db.retrievePerticularPlace("1").size();
        db.close();
        assertEquals(2, talukas.size());
        assertEquals(2, places);
        // After storing, the district list is started again. A second tap on Nashik shows an alert
        // that its data is already stored.
        District_List again = next(districts);
        waitFor(() -> rows(again, R.id.mixlistview) == 2);
        assertEquals(0xff00cc00, ((TextView) row(again, R.id.mixlistview, 0).findViewById(R.id.txt_cropname)).getCurrentTextColor());
        row(again, R.id.mixlistview, 0).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Nashik District Data Is Already Stored...!!!!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void anEmployeesDealersAndADealersProfile() {
        storeUser("3", "Arun Shinde", "Area Sale Manager");
        // An Area Sale Manager views employee 5's three dealers; the info icon of row 0 opens that
        // dealer's profile, which is checked by firm and user name.
        Activity_Dealer_List dealers = Robolectric.buildActivity(Activity_Dealer_List.class,
                new Intent().putExtra("EMP_ID", "5")).setup().get();
        waitFor(() -> rows(dealers, R.id.lv_view_dealer) == 3);
        row(dealers, R.id.lv_view_dealer, 0).findViewById(R.id.img_info).performClick();
        Activity_Customer_Profile profile = next(dealers);
        waitFor(() -> ((TextView) profile.findViewById(R.id.txtfirmname)).getText().toString().equals("Patil Krishi Kendra"));
        assertEquals("dealer1", ((TextView) profile.findViewById(R.id.txtusername)).getText().toString());
    }

    @Test
    public void myCustomerList() {
        storeUser("4", "Sunil Otari", "Sales Officer");
        // The Sales Officer's list has two customers, and TextView03 in row 1 opens that
        // customer's profile.
        CustomerList customers = openFromHome(home(), "Customer List");
        waitFor(() -> rows(customers, R.id.listView) == 2);
        assertTrue(text(row(customers, R.id.listView, 1)).contains("Sachin Deshmukh"));
        row(customers, R.id.listView, 1).findViewById(R.id.TextView03).performClick();
        Activity_Customer_Profile profile = next(customers);
        waitFor(() -> ((TextView) profile.findViewById(R.id.txtfirmname)).getText().toString().equals("Deshmukh Krushi Seva"));
    }

    @Test
    public void areaManagersDealersWithOrderAndPaymentFigures() {
        storeUser("3", "Arun Shinde", "Area Sale Manager");
        Area_Manager_Dealer_List dealers = openFromHome(home(), "Area Manager Dealers");
        waitFor(() -> rows(dealers, R.id.mixlistview) == 5);
        // tv_count shows the row count in brackets. Typing "Vi" in Edt_Search narrows the five
        // dealers to one.
        assertEquals("(5)", ((TextView) dealers.findViewById(R.id.tv_count)).getText().toString());
        String first = text(row(dealers, R.id.mixlistview, 0));
        assertTrue(first, first.contains("Mahesh Gaikwad") && first.contains("Farid Ansari") && first.contains("0 Rs."));
        type(dealers, R.id.Edt_Search, "Vi");
        waitFor(() -> rows(dealers, R.id.mixlistview) == 1);
        assertTrue(text(row(dealers, R.id.mixlistview, 0)).contains("Vijay Pawar"));
    }

    @Test
    public void dealerInformationPerFinancialYear() {
        storeUser("4", "Sunil Otari", "Sales Officer");
        Dealer_Information info = Robolectric.buildActivity(Dealer_Information.class,
                new Intent().putExtra("Employee_Id", "4")).setup().get();
        waitFor(() -> rows(info, R.id.mixlistview) == 5);
        String shown = text(row(info, R.id.mixlistview, 4)), all = "";
        assertTrue(shown, shown.contains("Vijay Pawar") && shown.contains("Sunil Otari"));
        for (int i = 0; i < 5; i++) all += text(row(info, R.id.mixlistview, i));
        // Order and credit figures appear as a count in brackets followed by an amount, for
        // example "Order:(1) 4800 Rs.".
        assertTrue(all, all.contains("Ramesh Patil") && all.contains("Order:(1) 4800 Rs.") && all.contains("Credit:(1) 4000 Rs."));
        // Picking year position 0, 2014-2015, reloads the list. The wait needs the loading dialog
        // captured after the pick to be closed and five rows to be back.
        pick(info, R.id.Edt_Year, 0);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> "2014-2015".equals(((EditText) info.findViewById(R.id.Edt_Year)).getText().toString())
                && !loading.isShowing() && rows(info, R.id.mixlistview) == 5);
    }

    @Test
    public void reportsMenuOpensEachReportScreen() {
        storeUser("5", "Farid Ansari", "Field Assistant");
        Check_Report reports = openFromHome(home(), "Reports");
        int[] buttons = {R.id.img_daily_report, R.id.img_field_promotion, R.id.img_field_demostration,
                R.id.img_view_daily_report, R.id.img_view_field_promotion, R.id.img_view_field_demostration,
                R.id.img_project_tour, R.id.img_view_tour, R.id.Btn_viewreport, R.id.Btn_rejectreport,
                R.id.Btn_Check_Tour_Report, R.id.Btn_Rejected_Tour_Report};
        Class<?>[] screens = {Activity_Report.class, Activity_Field_Promotion.class, Activity_Demonstration.class,
                Activity_View_Daily_Report.class, Activity_View_Promotion.class, Activity_View_Demonstration.class,
                Activity_Projected_Tour.class, Activity_View_Tour.class, Ptr_Employee_List.class,
                Sales_Officers_Rejected_Report.class, Check_Tour_Report_Employeelist.class,
                Rejected_Tour_Report_Employeelist.class};
        // buttons[i] must start screens[i]. getNextStartedActivity removes each intent from the
        // queue, so every pass reads the one its own tap started. Only the daily report, at i ==
        // 0, is checked for Status "1".
        for (int i = 0; i < buttons.length; i++) {
            reports.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(reports).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (i == 0) assertEquals("1", started.getStringExtra("Status"));
        }
    }
}
