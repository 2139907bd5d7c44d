/*
 * Goes through Activity_Home's information screens as a field assistant: company contact, profile
 * and bank details, alerts, offers, feedback and the daily report hub. Most tests fill the screen
 * and then poll its text, using row to wait for list rows. One test turns off the network and
 * expects the company profile to be read from a row it has written to the local database. The
 * offers test compares the screen with no stored offers against one with an offer written to the
 * database.
 */
package com.solnevo.flyct.agriInsta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import database.SQLiteAdapter;

/** Company information, alerts, offers, feedback and the other screens of Activity_Home's menu. */
public class InfoTest extends AppTest {

    static String shown(Activity activity) {
        return AccountTest.shown(activity);
    }

    static Activity_Home fieldAssistantHome() {
        storeUser("5", "Farid Ansari", "Field Assistant");
        return home();
    }

    /** The row at this position of a list once the screen has filled it. */
    static View row(ListView list, int position) {
        // Waits until the adapter is set and has a row at this position, so reading position n
        // needs at least n+1 rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        // Builds a fresh row view, so it works whether or not the row has been laid out.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void companyContactProfileAndBank() {
        Activity_Home home = fieldAssistantHome();
        // Position 3 of the field assistant's drawer is Contact Us.
        HomeTest.clickDrawerRow(home, 3);
        Activity_Contact contact = next(home);
        waitFor(() -> shown(contact).contains("+91 9000000000"));
        assertTrue(shown(contact).contains("info@example.com"));

        Activity_About about = openFromHome(home, "Company Profile");
        waitFor(() -> shown(about).contains("Example Agro makes plant nutrients"));
        assertTrue(shown(about).contains("Growing together"));

        Activity_Company_details bank = openFromHome(home, "Company Bank Details");
        waitFor(() -> shown(bank).contains("State Bank of India, Pune Main Branch"));
    }

    /** Without a network the company screens read what Download Offline Data stored. */
    @Test
    public void companyProfileOfflineReadsTheStoredCompany() {
        storeUser("5", "Farid Ansari", "Field Assistant");
        SQLiteAdapter db = HomeTest.db();
        // stored as Offline_Database_Activity stores company_detail.php's row
        db.insertCompany(1, "Example Agro Pvt. Ltd.", "Head Office, Pune", "+91 9000000000", "info@example.com",
                "Growing together", "About us offline", "SBI", "MIDC Ambad", "fb", "in", "tw", "Hadapsar", "Pune",
                "vision", "mission", "purpose", "values", "fax", "http://portal.example/images/logo.png",
                "http://www.example.com", "http://youtube.example/agro");
        db.close();
        // With no active network reported, the screen has to take its data from the stored company
        // row.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(
                android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity_About about = openFromHome(home(), "Company Profile");
        // No wait is needed here, because the data comes from the local database.
        assertTrue(shown(about).contains("About us offline"));
        assertTrue(shown(about).contains("MIDC Ambad"));
        assertTrue(shown(about).contains("http://youtube.example/agro"));
        // The logo's address is stored in the row but must not appear as text.
        assertFalse(shown(about).contains("logo.png"));
    }

    @Test
    public void companyAlertsOfThisYearAndOneAlertsDetail() {
        Activity_Home home = fieldAssistantHome();
        Notification_Activity alerts = openFromHome(home, "Company Alerts");
        ListView list = view(alerts, R.id.listView1);
        assertTrue(text(row(list, 0)).contains("Nashik depot closed on Sunday"));
        assertEquals(2, list.getAdapter().getCount());
        // Each alert row has its own image and share views, and both are clicked on row 1.
        row(list, 1).findViewById(R.id.img_notify).performClick();
        Activity_View_Image image = next(alerts);
        assertTrue(shown(image).contains("New scheme: 5% extra"));
        row(list, 1).findViewById(R.id.img_share).performClick();
        FarmerTest.shareSheetOpens(alerts);

        Show_Notification all = openFromHome(home, "New Alert");
        ListView allList = view(all, R.id.listView);
        // The call is only there to wait until three rows have loaded before the count is checked.
        row(allList, 2);
        assertEquals(3, allList.getAdapter().getCount());
        row(allList, 0).performClick();
        Notification_Description detail = next(all);
        assertTrue(shown(detail).contains("Nashik depot closed on Sunday"));
    }

    @Test
    public void offersListStoredOffersOrSayNone() {
        Activity_Home home = fieldAssistantHome();
        Offer_Activity none = openFromHome(home, "New Offers");
        assertEquals("No Record Found.!", LoginTest.popup());
        clickDialog(R.id.close);
        // With no stored offers, closing the popup also closes the screen.
        assertTrue(none.isFinishing());

        SQLiteAdapter db = HomeTest.db();
        // Once an offer is stored, a fresh visit lists it.
        db.insertOfferTable("Diwali offer: 10% off Root Star", "2026/11/01", "0");
        db.close();
        Offer_Activity offers = openFromHome(home, "New Offers");
        assertTrue(text(row(view(offers, R.id.listView1), 0)).contains("Diwali offer: 10% off Root Star"));
    }

    @Test
    public void feedbackIsSentAndReturnsHome() {
        Activity_Feedback feedback = openFromHome(fieldAssistantHome(), "Feedback");
        view(feedback, R.id.f_feedback).performClick();
        assertEquals("Please Enter Feedback.", LoginTest.popup());
        clickDialog(R.id.close);
        ((EditText) view(feedback, R.id.p_e22)).setText("Please send the new price list");
        view(feedback, R.id.f_feedback).performClick();
        assertEquals("Thank you for your Feedback", LoginTest.popup());
        // The screen stays open while the thank-you popup shows, and it goes back home only once
        // the popup is closed.
        assertFalse(feedback.isFinishing());
        clickDialog(R.id.close);
        assertTrue(next(feedback) instanceof Activity_Home);
    }

    @Test
    public void dailyReportHubAndTheLayoutOnlyScreensOpen() {
        Activity_Home home = fieldAssistantHome();
        Activity_PTR hub = openFromHome(home, "Daily Report");
        view(hub, R.id.img_daily_report).performClick();
        // The hub's tile is checked by the class of the screen it started, without that screen
        // being built.
        assertEquals(Activity_Report.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertTrue(openFromHome(home, "Area Manager") instanceof Activity_Area_Manager);
        assertTrue(openFromHome(home, "Territory Manager") instanceof Activity_Teritory_Manager);
    }
}
