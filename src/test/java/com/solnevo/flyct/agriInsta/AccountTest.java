/*
 * Drives the profile and password screens through Robolectric the way a user does. Each test
 * either logs in through Activity_Login or first seeds the local user table with storeUser or
 * SQLiteAdapter. It then opens screens from Activity_Home's drawer by row position and picks up
 * each started activity with next. Fetched text is asserted behind waitFor because the screens
 * fill it in the background.
 */
package com.solnevo.flyct.agriInsta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import database.SQLiteAdapter;

/** Profiles and password: own profile, a subordinate's, a customer's with its edit form, change password. */
public class AccountTest extends AppTest {

    /**
     * Collects the visible text under the activity's decor view only, so dialogs, which draw in
     * their own windows, are not included.
     */
    static String shown(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    @Test
    public void employeeSeesOwnProfileFromTheDrawer() {
        // Logs in as so1 through the real login screen and closes its popup; drawer row 0 then
        // opens this employee's own profile.
        Activity_Login login = StartTest.start();
        LoginTest.login(login, R.id.radiocustomer1, "so1", "pass123");
        clickDialog(R.id.close);
        Activity_Home home = next(login);
        HomeTest.clickDrawerRow(home, 0);
        Activity_Profile_EMP profile = next(home);
        waitFor(() -> shown(profile).contains("Sunil Otari"));
        assertTrue(shown(profile).contains("Main Road, Niphad"));
    }

    @Test
    public void managerSeesASubordinatesProfile() {
        // Stores a manager as the logged-in user so the screen opens with no login; EMP_ID 5 picks
        // the profile expected to be Farid Ansari's.
        storeUser("3", "Arun Shinde", "Area Sale Manager");
        Intent intent = new Intent().putExtra("EMP_ID", "5");
        Activity_Emp_Profile profile = Robolectric.buildActivity(Activity_Emp_Profile.class,
                intent.setClassName("com.solnevo.flyct.agriInsta", Activity_Emp_Profile.class.getName())).setup().get();
        waitFor(() -> shown(profile).contains("Farid Ansari"));
        assertTrue(shown(profile).contains("fa1@example.com"));
    }

    @Test
    public void customerSeesProfileAndEditForm() {
        SQLiteAdapter db = HomeTest.db();
        db.deleteUser();
        // Writes a customer row directly; the address holds three comma-separated parts, and the
        // edit form is expected to show the second, Lasalgaon, in its first address field.
        db.insertUser(1, "1", "5", "Ramesh Patil", "9100000001", "dealer1", "Market Yard,Lasalgaon,Niphad", "5",
                "patil@example.com", "pass123", "customer", null, "pass123", "0", "0");
        db.close();
        Activity_Home home = home();
        HomeTest.clickDrawerRow(home, 0);
        Activity_Profile profile = next(home);
        String shown = shown(profile);
        assertTrue(shown, shown.contains("9100000001") && shown.contains("Ramesh Patil") && shown.contains("Market Yard")
                && shown.contains("dealer1"));
        view(profile, R.id.btn_submit).performClick();
        Activity_EditProfile edit = next(profile);
        assertEquals("Lasalgaon", ((EditText) view(edit, R.id.editTextaddress1)).getText().toString());
        ((EditText) view(edit, R.id.editTextemailid)).setText("not-an-email");
        view(edit, R.id.buttonRegister).performClick();
        assertEquals("Please Enter valid Emailid", ((EditText) view(edit, R.id.editTextemailid)).getHint().toString());
    }

    /**
     * Builds a fresh home screen on each call, opens drawer row 4 and submits the three fields,
     * returning the screen so callers can follow what it starts.
     */
    static Change_Password changePassword(String old, String next, String confirm) {
        Activity_Home home = home();
        HomeTest.clickDrawerRow(home, 4);
        Change_Password screen = next(home);
        ((EditText) view(screen, R.id.Edt_Oldpassword)).setText(old);
        ((EditText) view(screen, R.id.Edt_Password)).setText(next);
        ((EditText) view(screen, R.id.Edt_Comfirmedpassword)).setText(confirm);
        view(screen, R.id.Btn_Add).performClick();
        return screen;
    }

    @Test
    public void passwordChangeLogsOutAndTheNewPasswordLogsIn() {
        storeUser("5", "Farid Ansari", "Field Assistant");
        Change_Password screen = changePassword("pass123", "newpass9", "newpass9");
        assertEquals("Password Change Sucessfully!", LoginTest.popup());
        clickDialog(R.id.close);
        // A successful change returns to login with no stored user left, and fa1 must then sign in
        // with newpass9.
        Activity_Login login = next(screen);
        assertEquals(0, LoginTest.storedUsers(login).size());
        LoginTest.login(login, R.id.radiocustomer1, "fa1", "newpass9");
        assertEquals("Login Successfull.", LoginTest.popup());
    }

    @Test
    public void passwordRulesRefuseBeforeSending() {
        storeUser("5", "Farid Ansari", "Field Assistant");
        // Each call checks one rule in turn: mismatch, new equal to old, "short" at 5 characters
        // under the 7 minimum, then an empty old password; each refusal shows as a toast.
        changePassword("pass123", "newpass9", "newpass8");
        assertEquals("Password and Confirmed password are not match...!!!", toast());
        changePassword("pass123", "pass123", "pass123");
        assertEquals("old Password and New password are same please enter different password...!!!", toast());
        changePassword("pass123", "short", "short");
        assertEquals("Enter Password atleast 7 character...!!!", toast());
        changePassword("", "newpass9", "newpass9");
        assertEquals("Please enter password...!!!", toast());
    }
}
