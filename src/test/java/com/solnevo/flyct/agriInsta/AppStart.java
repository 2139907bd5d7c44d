package com.solnevo.flyct.agriInsta;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;

/**
 * The README's start command: launches the app under Robolectric against the backend replacement,
 * logs in as the seeded field assistant and prints what each screen that comes up shows.
 */
public class AppStart extends AppTest {

    static void show(Activity screen) {
        System.out.println("==== " + screen.getClass().getSimpleName() + "\n" + text(screen.getWindow().getDecorView()));
    }

    @Test
    public void start() {
        Activity_Login login = StartTest.start();
        show(login);
        ((EditText) login.findViewById(R.id.editTextUserName)).setText("fa1");
        ((EditText) login.findViewById(R.id.editTextPassword)).setText("pass123");
        ((Button) login.findViewById(R.id.buttonLogin)).performClick();
        clickDialog(R.id.close);
        Activity_Home home = next(login);
        show(home);
    }
}
