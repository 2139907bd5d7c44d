/*
 * Drives the scheme booking, booking history and complaint screens end to end under Robolectric.
 * Each test stores a logged-in user, opens a screen from home and then types, picks and clicks as
 * a user would. Many lists are filled in the background, so the tests wait for the expected
 * entries before acting on them. Outcomes are checked through success popups, reopened screens,
 * the stub upload folder or a direct backend query. The small helpers here act on the most recent
 * dialog, so each must follow the click that opened the dialog it is meant for.
 */
package com.solnevo.flyct.agriInsta;

import static com.solnevo.flyct.agriInsta.OrdersTest.backend;
import static com.solnevo.flyct.agriInsta.PaymentsTest.choose;
import static com.solnevo.flyct.agriInsta.PaymentsTest.clickRow;
import static com.solnevo.flyct.agriInsta.PaymentsTest.pick;
import static com.solnevo.flyct.agriInsta.PaymentsTest.popup;
import static com.solnevo.flyct.agriInsta.PaymentsTest.row;
import static com.solnevo.flyct.agriInsta.PaymentsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

/** Jobs of the schemes and complaints screens. */
public class SchemesComplaintsTest extends AppTest {

    /**
     * Writes into an EditText of the given dialog. A missing id gives a null view and a
     * NullPointerException, and a view of another type fails the cast, so either one ends the
     * test.
     */
    static void type(Dialog d, int field, String value) {
        ((EditText) d.findViewById(field)).setText(value);
    }

    /** Waits for the alert with this message and presses its button. */
    static void answer(String message) {
        // Polls until the newest dialog is a showing platform AlertDialog whose visible text
        // includes the message, so a progress dialog or an older alert on top is never pressed.
        // Only the positive button is clicked.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Returns the latest dialog without waiting, so it can be one already dismissed; callers that
     * need it shown check isShowing themselves.
     */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The employees that a booking list's edit form offers as sales officer, once they are loaded. */
    static List<?> officers(Object bookings) {
        // The names live in a private field of the adapter and are read by reflection.
        // getDeclaredField only searches the adapter's own class, not its superclasses. A missing
        // field is rethrown as an AssertionError, so the test is reported as failed rather than
        // errored.
        try {
            Field names = bookings.getClass().getDeclaredField("Employee_Name_List");
            names.setAccessible(true);
            return (List<?>) names.get(bookings);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A free coupon of a scheme is booked for a customer with a first payment; it then leaves the free list. */
    @Test
    public void bookSchemeCoupon() {
        // Stores the field assistant as the logged-in user before home is built, because the later
        // steps expect that role's view of the schemes screen.
        storeUser("5", "Farid Ansari", "Field Assistant");
        Company_Schem screen = openFromHome(home(), "Company Schemes");
        // Scheme names arrive asynchronously, and picking before they are in the list would find
        // no entry to choose.
        waitFor(() -> screen.Scheme_Name_List.contains("Diwali Dhamaka"));
        pick(screen, R.id.ed_employee, "Diwali Dhamaka");
        // Choosing a scheme fills the coupon list with its free coupons and shows the summary
        // button.
        assertTrue(rows(screen, R.id.lv_dealerlist).contains("DD-003"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.Btn_BookScheme_Summary).getVisibility());
        clickRow(screen, R.id.lv_dealerlist, "DD-002");
        Dialog book = dialog();
        type(book, R.id.Edt_FirmName, "Pawar Krushi");
        type(book, R.id.Edt_DealerName, "Nilesh Pawar");
        type(book, R.id.Edt_Place, "Vani");
        type(book, R.id.Edt_Taluka, "Dindori");
        type(book, R.id.Edt_District, "Nashik");
        type(book, R.id.Edt_Contactno_Landline, "02557222111");
        type(book, R.id.Edt_Onaccountof, "Rabi sales");
        type(book, R.id.Edt_Payments_Details, "500");
        // The sales officer field offers names only once the screen's employee list has loaded, so
        // the click waits for that list first.
        waitFor(() -> screen.Employee_Name_List.contains("Sunil Otari"));
        book.findViewById(R.id.Edt_Saleofficer).performClick();
        choose("Sunil Otari");
        book.findViewById(R.id.Btn_BookScheme).performClick();
        popup("Scheme Book Successfully..!!");
        // A successful booking starts a fresh schemes screen. next() returns that instance, and
        // the scheme is picked again so the coupon list is read anew: the booked coupon must be
        // gone and another free one must remain.
        Company_Schem again = next(screen);
        waitFor(() -> again.Scheme_Name_List.contains("Diwali Dhamaka"));
        pick(again, R.id.ed_employee, "Diwali Dhamaka");
        String free = rows(again, R.id.lv_dealerlist);
        assertTrue(free, free.contains("DD-001") && !free.contains("DD-002"));
    }

    /** A coupon booked after its gallery photo is picked again and the gallery left: the photo shown goes with it. */
    @Test
    public void bookSchemeCouponKeepsThePhotoWhenARepickIsCancelled() throws Exception {
        storeUser("5", "Farid Ansari", "Field Assistant");
        Company_Schem screen = openFromHome(home(), "Company Schemes");
        waitFor(() -> screen.Scheme_Name_List.contains("Diwali Dhamaka"));
        pick(screen, R.id.ed_employee, "Diwali Dhamaka");
        clickRow(screen, R.id.lv_dealerlist, "DD-002");
        Dialog book = dialog();
        type(book, R.id.Edt_FirmName, "Pawar Krushi");
        type(book, R.id.Edt_Place, "Vani");
        type(book, R.id.Edt_Taluka, "Dindori");
        type(book, R.id.Edt_District, "Nashik");
        type(book, R.id.Edt_Contactno_Landline, "02557222111");
        type(book, R.id.Edt_Onaccountof, "Rabi sales");
        // A real media store entry is inserted so that the screen's own getRealPathFromURI can
        // turn the picked URI into a path. The file is then created at that path, so the booking
        // has bytes to upload.
        ContentValues gallery = new ContentValues();
        gallery.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "shop" + System.nanoTime() + ".jpg");
        Uri picked = screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery);
        File photo = new File(screen.getRealPathFromURI(picked));
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), "photo".getBytes());
        book.findViewById(R.id.Btn_Browser).performClick();
        choose("Gallery");
        // The first gallery pick returns the image with RESULT_OK, which sets the photo for the
        // booking.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        // A second pick is cancelled with no data; the booking must still carry the photo from the
        // first pick.
        book.findViewById(R.id.Btn_Browser).performClick();
        choose("Gallery");
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        book.findViewById(R.id.Btn_BookScheme).performClick();
        popup("Scheme Book Successfully..!!");
        // Uploads are looked for in the stub folder by the photo's file-name suffix. A count of
        // exactly one shows that the kept photo was sent, and sent once.
        String[] uploads = new File("target/stub-uploads").list((dir, name) -> name.endsWith(photo.getName()));
        assertEquals(1, uploads.length);
    }

    /** From the booked coupons, a coupon payment is added, the payments listed and the booking edited. */
    @Test
    public void reviewBookingsAddPaymentAndEdit() {
        storeUser("5", "Farid Ansari", "Field Assistant");
        Company_Schem schemes = openFromHome(home(), "Company Schemes");
        waitFor(() -> schemes.Scheme_Name_List.contains("Diwali Dhamaka"));
        pick(schemes, R.id.ed_employee, "Diwali Dhamaka");
        // Waits for the summary button to become visible after the scheme loads, since the test
        // only clicks what a user could reach.
        waitFor(() -> schemes.findViewById(R.id.Btn_BookScheme_Summary).getVisibility() == View.VISIBLE);
        schemes.findViewById(R.id.Btn_BookScheme_Summary).performClick();
        Sheme_History history = next(schemes);
        // Both the scheme names and the end of the loading dialog are awaited, so that the next
        // dialog() call finds the payment dialog and not a leftover progress dialog.
        waitFor(() -> history.Scheme_Name_List.contains("Kharif Bonanza") && !dialog().isShowing());
        pick(history, R.id.ed_employee, "Kharif Bonanza");
        // Adds a payment of 750 to a booking that already holds one payment; the later check
        // expects the earlier 1000 and this one together.
        row(history, R.id.lv_dealerlist, "Shinde Agro").findViewById(R.id.Txt_Addpayment).performClick();
        type(dialog(), R.id.Edt_Payments_Details, "750");
        dialog().findViewById(R.id.Btn_Close).performClick();
        popup("Scheme Amount Added Sucessfully....!");
        // After the amount is added, the history screen starts again, and its rows are taken from
        // the new instance from here on.
        Sheme_History reloaded = next(history);

        row(reloaded, R.id.lv_dealerlist, "Shinde Agro").findViewById(R.id.Txt_PaymentDetails).performClick();
        Dialog payments = dialog();
        ListView list = payments.findViewById(R.id.lv_paymentlist);
        // Waits for exactly two payments: the existing one and the new one. Both row views are
        // built from the adapter and their texts joined, so the order of the two rows does not
        // affect the check.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        String paid = text(list.getAdapter().getView(0, null, list)) + text(list.getAdapter().getView(1, null, list));
        assertTrue(paid, paid.contains("1000.00") && paid.contains("750.00"));
        payments.dismiss();

        row(reloaded, R.id.lv_dealerlist, "Shinde Agro").findViewById(R.id.Txt_Edit).performClick();
        Dialog edit = dialog();
        assertEquals("Shinde Agro", ((EditText) edit.findViewById(R.id.Edt_FirmName)).getText().toString());
        type(edit, R.id.Edt_FirmName, "Shinde Agro Services");
        // The edit form's sales officer names are held by the list adapter, not the activity, so
        // the wait reads them from the adapter through officers().
        Object bookings = ((ListView) reloaded.findViewById(R.id.lv_dealerlist)).getAdapter();
        waitFor(() -> officers(bookings).contains("Arun Shinde"));
        edit.findViewById(R.id.Edt_Saleofficer).performClick();
        choose("Arun Shinde");
        edit.findViewById(R.id.Btn_BookScheme).performClick();
        popup("Scheme Updated Successfully!");
        Sheme_History edited = next(reloaded);
        assertTrue(rows(edited, R.id.lv_dealerlist).contains("Shinde Agro Services"));
        // Queries the backend directly for this scheme and employee, which shows the rename
        // reached the server and not only the reloaded list.
        assertTrue(backend("https://service.example/new_web_services/scheme_webservice/booked_scheame_list_emp_wise.php"
                + "?sch_id=2&fk_et_id=3").contains("Shinde Agro Services"));
    }

    /** A complaint with a camera photo, transferred to the sales officer, shows in my complaints. */
    @Test
    public void raiseComplaintWithPhotoAndTransfer() throws Exception {
        storeUser("5", "Farid Ansari", "Field Assistant");
        Activity_complaint_part screen = openFromHome(home(), "Complaint");
        // The test device has no camera app, so one is registered for the image-capture intent;
        // this lets the intent resolve when Camera is chosen.
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "camera.example";
        app.activityInfo.name = "Camera";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(camera, app);

        ((EditText) screen.findViewById(R.id.editText_heading)).setText("Damaged bags");
        ((EditText) screen.findViewById(R.id.editText_decription)).setText("Five bags of Root Star arrived torn.");
        // Employee names load in the background; the transfer target can be picked only once they
        // are in the list.
        waitFor(() -> screen.Employee_Name_List.contains("Sunil Otari"));
        pick(screen, R.id.Edt_Select_Employee, "Sunil Otari");
        screen.findViewById(R.id.btn_uploadfile).performClick();
        choose("Camera");
        Intent shot = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // The screen creates the photo file in the app's pictures folder before starting the
        // camera, and the test writes bytes into it as a camera app would. Taking index 0 assumes
        // that folder holds only this one file.
        File[] photos = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        Files.write(photos[0].toPath(), "photo".getBytes());
        // The capture result comes back as RESULT_OK with no data intent, so the screen has to use
        // the file it created and not a returned URI.
        shadowOf(screen).receiveResult(shot, Activity.RESULT_OK, null);

        screen.findViewById(R.id.btn_submit).performClick();
        answer("Complaint Submitted Successfully..!!");
        clickRow(screen, R.id.Complaints_list, "Damaged bags");
        String shown = text(dialog().getWindow().getDecorView());
        // A transferred complaint shows the officer it went to and the not-solved status, and the
        // solve section stays hidden for the employee who raised it.
        assertTrue(shown, shown.contains("Sunil Otari") && shown.contains("Complaint Not Solved."));
        assertEquals(View.GONE, dialog().findViewById(R.id.Linear_Slove).getVisibility());
        // The same suffix search as in the booking test confirms that the camera file was uploaded
        // exactly once.
        String[] uploads = new File("target/stub-uploads").list((dir, name) -> name.endsWith(photos[0].getName()));
        assertEquals(1, uploads.length);
    }

    /** A gallery pick whose address gives no file path leaves the complaint to be sent without a photo. */
    @Test
    public void complaintGoesOutAfterAGalleryPickWithoutAPath() {
        storeUser("5", "Farid Ansari", "Field Assistant");
        Activity_complaint_part screen = openFromHome(home(), "Complaint");
        ((EditText) screen.findViewById(R.id.editText_heading)).setText("Short supply");
        ((EditText) screen.findViewById(R.id.editText_decription)).setText("Two cartons of Bio Grow missing.");
        screen.findViewById(R.id.btn_uploadfile).performClick();
        choose("Gallery");
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The returned URI uses the file scheme and has no media store row, so no path is
        // resolved. The test only requires that submitting still succeeds and that the complaint
        // gets listed.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/DCIM/bags.jpg")));

        screen.findViewById(R.id.btn_submit).performClick();
        answer("Complaint Submitted Successfully..!!");
        waitFor(() -> rows(screen, R.id.Complaints_list).contains("Short supply"));
    }

    /** The sales officer solves a complaint transferred to him; the area manager sees it among the juniors'. */
    @Test
    public void solveTransferredComplaintAndSeeJuniors() {
        storeUser("4", "Sunil Otari", "Sales Officer");
        Activity_complaint_part screen = openFromHome(home(), "Complaint");
        screen.findViewById(R.id.l1_dth).performClick();
        clickRow(screen, R.id.Complaints_list, "Late delivery");
        Dialog details = dialog();
        // For the officer the complaint was transferred to, the solve section is visible.
        assertEquals(View.VISIBLE, details.findViewById(R.id.Linear_Slove).getVisibility());
        details.findViewById(R.id.Btn_Slove).performClick();
        // The remark typed into the solve dialog is the text the manager later finds in the
        // details.
        type(dialog(), R.id.editTextotp, "Delivered with discount");
        dialog().findViewById(R.id.btn11).performClick();
        answer("Complaint Sloved Successfully...!!!");
        // Waiting for the Solved status in the reloaded list confirms that the change was stored
        // before the user is switched.
        waitFor(() -> rows(screen, R.id.Complaints_list).contains("Solved"));

        // Replacing the stored user and opening home again shows the same complaint from the area
        // manager's side, in the second list.
        storeUser("3", "Arun Shinde", "Area Sale Manager");
        Activity_complaint_part manager = openFromHome(home(), "Complaint");
        manager.findViewById(R.id.l1_dth1).performClick();
        clickRow(manager, R.id.Complaints_list1, "Late delivery");
        String shown = text(dialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("Delivered with discount") && shown.contains("Farid Ansari"));
    }

    /** The Asst.Marketing Manager picks an area manager, then one of his employees, and reviews that employee's bookings. */
    @Test
    public void marketingManagerReviewsAnEmployeesBookings() {
        storeUser("2", "Anita More", "Asst.Marketing Manager");
        Company_Schem schemes = openFromHome(home(), "Company Schemes");
        schemes.findViewById(R.id.Btn_BookScheme_Summary).performClick();
        Sheme_History history = next(schemes);
        history.findViewById(R.id.ed_employee1).performClick();
        // Choosing an employee before an area manager only shows a toast. The wait then ensures
        // that the area manager names are loaded and no loading dialog is on top.
        assertEquals("First Select Area Manager...!!!!", toast());
        waitFor(() -> !history.Employee_Name_List.isEmpty() && !dialog().isShowing());
        pick(history, R.id.Edt_Areamanager, "Arun Shinde");
        waitFor(() -> history.emp_name_list.contains("Farid Ansari") && !dialog().isShowing());
        pick(history, R.id.ed_employee1, "Farid Ansari");
        // The loading dialog that follows the employee pick is captured and awaited by reference,
        // because a later dialog could replace it as the latest one.
        Dialog schemesLoading = dialog();
        waitFor(() -> !schemesLoading.isShowing());
        pick(history, R.id.ed_employee, "Kharif Bonanza");
        View booking = row(history, R.id.lv_dealerlist, "Shinde Agro");
        // When one employee's bookings are reviewed by another, the add-payment link is INVISIBLE,
        // while viewing the details stays available.
        assertEquals(View.INVISIBLE, booking.findViewById(R.id.Txt_Addpayment).getVisibility());
        booking.findViewById(R.id.Txt_Viewdetails).performClick();
        String details = text(dialog().getWindow().getDecorView());
        assertTrue(details, details.contains("Kharif Bonanza") && details.contains("1000.00"));
    }
}
