/*
 * Runs the farmer panel, which is reached from the login screen through LoginTest.farmerSubmits,
 * and opens its tiles one at a time. The tests cover the product catalogue and how it changes
 * language, a product's description and share, the forum list and a question posted to it, the
 * company profile, and the FAQ and nearest dealer screens. shareSheetOpens is also used by
 * InfoTest.
 */
package com.solnevo.flyct.agriInsta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The farmer panel: the product catalogue with a product's description, the farmer forum, contact us. */
public class FarmerTest extends AppTest {

    /** Enters the farmer panel from the login screen and taps one of its tiles. */
    static <T extends Activity> T tile(int id) {
        // Each call logs in again, so each test begins on a fresh dashboard.
        Farmer_Panel_Dashboard dashboard = (Farmer_Panel_Dashboard) LoginTest.farmerSubmits(StartTest.start());
        view(dashboard, id).performClick();
        return next(dashboard);
    }

    @Test
    public void productCatalogueInAChosenLanguageAndAProductsDescription() {
        Product_List products = tile(R.id.img_our_product);
        ListView list = view(products, R.id.mixlistview);
        assertTrue(text(InfoTest.row(list, 0)).contains("Bio Grow"));
        // The catalogue holds three products.
        assertEquals(3, list.getAdapter().getCount());

        view(products, R.id.Edt_Language).performClick();
        // Picks the second language entry by position. The null view is enough for the dialog's
        // item click listener.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        // The list reloads in the new language, so the test waits for the first row's text to
        // change.
        waitFor(() -> text(InfoTest.row(list, 0)).contains("बायो ग्रो"));
        InfoTest.row(list, 0).performClick();
        Activity_desc desc = next(products);
        waitFor(() -> AccountTest.shown(desc).contains("2 मिली प्रति लीटर पानी"));
        assertTrue(AccountTest.shown(desc).contains("500 ml, 1 ltr"));
        view(desc, R.id.txt_shareimage).performClick();
        shareSheetOpens(desc);
    }

    /** Waits for the share sheet that Share opens once the image has loaded. */
    static void shareSheetOpens(Activity screen) {
        waitFor(() -> {
            // getNextStartedActivity removes each intent it returns, so an intent that is not the
            // chooser is used up and the next poll looks at the one after it.
            Intent started = shadowOf(screen).getNextStartedActivity();
            return started != null && Intent.ACTION_CHOOSER.equals(started.getAction());
        });
    }

    @Test
    public void farmerForumListsAndTakesAQuestion() {
        Farmer_Forum forum = tile(R.id.img_farmer_forum);
        ListView list = view(forum, R.id.listView);
        assertTrue(text(InfoTest.row(list, 0)).contains("How often should Bio Grow be sprayed on grapes?"));

        view(forum, R.id.l_add).performClick();
        ((EditText) view(forum, R.id.edt_question)).setText("Which crops suit Root Star?");
        ((EditText) view(forum, R.id.edt_course)).setText("Onion and grapes.");
        // edt_name is still empty at this point, so the form refuses to send and shows a toast
        // instead.
        view(forum, R.id.btn_send).performClick();
        assertEquals("Enter City Name ", toast());
        ((EditText) view(forum, R.id.edt_name)).setText("Sakharam Jadhav");
        view(forum, R.id.btn_send).performClick();
        assertEquals("Record Inserted Successfully!", LoginTest.popup());
        clickDialog(R.id.close);
        view(forum, R.id.l_view).performClick();
        // After the new question is sent, the list holds two entries, and the newest one comes
        // first.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertTrue(text(InfoTest.row(list, 0)).contains("Which crops suit Root Star?"));
    }

    @Test
    public void contactUsTileShowsTheCompanyProfile() {
        Activity_About about = tile(R.id.img_contact_us);
        waitFor(() -> AccountTest.shown(about).contains("Example Agro makes plant nutrients"));
    }

    @Test
    public void faqAndNearestDealerTilesOpenTheirScreens() {
        // Two tiles are checked from one dashboard, with next giving the screen that each click
        // started.
        Farmer_Panel_Dashboard dashboard = (Farmer_Panel_Dashboard) LoginTest.farmerSubmits(StartTest.start());
        view(dashboard, R.id.img_faq).performClick();
        assertTrue(next(dashboard) instanceof Activity_FAQ);
        view(dashboard, R.id.img_nearest_dealer).performClick();
        assertTrue(next(dashboard) instanceof Farmer_Nearest_Dealer);
    }
}
