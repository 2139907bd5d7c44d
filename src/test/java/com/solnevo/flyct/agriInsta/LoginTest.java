/*
 * Runs the login screen from app start through its three kinds of login and through the sign-up
 * screen, checking each outcome on screen and in the local database. The login and farmerSubmits
 * helpers fill the fields and press the button. popup then waits for the app's message dialog, and
 * next follows the screen opened afterwards. Starting again from a fresh splash screen shows which
 * screen a stored user or farmer leads to.
 */
package com.solnevo.flyct.agriInsta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import database.Farmer;
import database.SQLiteAdapter;
import database.User;

/** Login (employee, director, farmer) and customer sign-up, from the app's start. */
public class LoginTest extends AppTest {

    /**
     * The radio id picks the kind of login; the result is read afterwards through popup, toast or
     * next.
     */
    static void login(Activity_Login login, int radio, String user, String pass) {
        view(login, radio).performClick();
        ((EditText) view(login, R.id.editTextUserName)).setText(user);
        ((EditText) view(login, R.id.editTextPassword)).setText(pass);
        view(login, R.id.buttonLogin).performClick();
    }

    static String popup() {
        // Waits until the newest dialog is showing and holds the popup text view, so a dialog with
        // another layout is never read.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_popup) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_popup)).getText().toString();
    }

    static ArrayList<User> storedUsers(Activity activity) {
        // Opens the local database for reading and closes it after copying out the user rows; an
        // empty list means no user was kept.
        SQLiteAdapter db = new SQLiteAdapter(activity);
        db.openToRead();
        ArrayList<User> users = db.retrieveAllUser();
        db.close();
        return users;
    }

    @Test
    public void employeeLogsInAndTheNextStartGoesHome() {
        Activity_Login login = StartTest.start();
        login(login, R.id.radiocustomer1, "fa1", "pass123");
        assertEquals("Login Successfull.", popup());
        User user = storedUsers(login).get(0);
        assertEquals("5", user.getCust_id());
        assertEquals("Field Assistant", user.getDesignation());
        // Closing the success popup is what opens the home screen.
        clickDialog(R.id.close);
        Activity home = next(login);
        assertTrue(home instanceof Activity_Home);
        assertTrue(text(home.getWindow().getDecorView()).contains("Farid Ansari"));

        // A fresh splash screen, followed two screens on, now reaches home because the user row
        // stays stored.
        Activity again = next(next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        assertTrue(again instanceof Activity_Home);
    }

    @Test
    public void wrongPasswordFailsAndEmptyFieldsAreAskedFor() {
        Activity_Login login = StartTest.start();
        login(login, R.id.radiocustomer1, "fa1", "wrong");
        assertEquals("Login Failed,Try again.!", popup());
        // A failed login also clears the user name field.
        assertEquals("", ((EditText) view(login, R.id.editTextUserName)).getText().toString());
        assertTrue(storedUsers(login).isEmpty());
        clickDialog(R.id.close);

        // Empty fields bring no popup: the prompt is written into the field's hint and the screen
        // stays open.
        login(login, R.id.radiocustomer1, "", "pass123");
        assertEquals("Please Enter UserName", ((EditText) view(login, R.id.editTextUserName)).getHint().toString());
        login(login, R.id.radiocustomer1, "fa1", "");
        assertEquals("Please Enter Password", ((EditText) view(login, R.id.editTextPassword)).getHint().toString());
        assertFalse(login.isFinishing());
    }

    @Test
    public void directorLogsInWithTheFixedCredentialsOnly() {
        Activity_Login login = StartTest.start();
        // With the director radio, employee credentials give a toast instead of a popup.
        login(login, R.id.radioemployee1, "fa1", "pass123");
        assertEquals("Invalid login details..!!", toast());

        login(login, R.id.radioemployee1, "DIRECTOR_USERNAME", "DIRECTOR_PASSWORD");
        assertTrue(next(login) instanceof Director_Dashbord_Activity);
        // The director login keeps no user row locally.
        assertTrue(storedUsers(login).isEmpty());
    }

    /** The farmer's form: name, phone, location, Submit; the popup's close opens what comes next. */
    static Activity farmerSubmits(Activity_Login login) {
        view(login, R.id.radiofarmer).performClick();
        ((EditText) view(login, R.id.editTextFarmerName)).setText("Sakharam Jadhav");
        ((EditText) view(login, R.id.editTextFarmerphone)).setText("9200000001");
        ((EditText) view(login, R.id.editTextFarmerlocation)).setText("Niphad");
        view(login, R.id.buttonSubmit).performClick();
        assertEquals("Record Inserted Successfully!", popup());
        clickDialog(R.id.close);
        return next(login);
    }

    @Test
    public void farmerIsStoredAndSentAndTheNextStartGoesToTheFarmerPanel() {
        Activity_Login login = StartTest.start();
        assertTrue(farmerSubmits(login) instanceof Farmer_Panel_Dashboard);
        SQLiteAdapter db = new SQLiteAdapter(login);
        db.openToRead();
        Farmer farmer = db.retrieveAllFarmer().get(0);
        db.close();
        assertEquals("Sakharam Jadhav 9200000001 Niphad",
                farmer.getFarmer_name() + " " + farmer.getFarmer_Mobileno() + " " + farmer.getFarmer_Location());

        Activity again = next(next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        assertTrue(again instanceof Farmer_Panel_Dashboard);
    }

    /**
     * ids and values are paired by index, so both arrays must keep the same length and order.
     */
    static Activity_SignUp signUp(Activity_Login login, String name, String user) {
        view(login, R.id.radioemployee1).performClick();
        view(login, R.id.textViewSignup).performClick();
        Activity_SignUp signUp = next(login);
        int[] ids = {R.id.editTextShopName, R.id.editTextUsername, R.id.editTextPassword, R.id.editTextemailid,
                R.id.editTextMobile, R.id.editTextaddress, R.id.editTextvatin_no};
        String[] values = {name, user, "secret1", "kale@example.com", "9100000009", "Bus Stand, Ozar", "VAT2001"};
        for (int i = 0; i < ids.length; i++) ((EditText) view(signUp, ids[i])).setText(values[i]);
        view(signUp, R.id.buttonRegister).performClick();
        return signUp;
    }

    @Test
    public void customerSignsUpOnceThenTheNameIsTaken() {
        Activity_SignUp first = signUp(StartTest.start(), "Kale Agro", "kale");
        // The registration reply comes later, so the toast is waited for.
        waitFor(() -> "Succefully Registered.".equals(toast()));
        // The second sign-up starts from the screen the first one led to, and the same name and
        // user name give "Failed."
        Activity_SignUp second = signUp(next(first), "Kale Agro", "kale");
        assertEquals("Failed.", popup());
        assertFalse(second.isFinishing());
    }

    /** A reply the screen cannot read (the replacement refuses a name longer than its column with an error page)
     *  takes the same branch as a replacement that does not answer: the sign-up fails and stays. */
    @Test
    public void signUpFailsOnAReplyItCannotRead() {
        // Builds a name of 250 'x' characters by replacing every null character of a 250-character
        // string.
        Activity_SignUp signUp = signUp(StartTest.start(), new String(new char[250]).replace('\0', 'x'), "longname");
        assertEquals("Failed.", popup());
        assertFalse(signUp.isFinishing());
    }
}
