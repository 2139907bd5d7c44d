package com.solnevo.flyct.agriInsta;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.function.BooleanSupplier;

import database.SQLiteAdapter;

/**
 * Base of the app's tests: the backend replacement (started by mvn test) is waited for and reset
 * before each test, and the helpers below drive the screens as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static {
        // the app sends nothing in cleartext: a plain http request fails as an unreachable server does
        try {
            URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    throw new IOException("cleartext request: " + url);
                }
            });
        } catch (Error alreadySet) {
        }
    }

    @Before
    public void resetBackend() throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            try (Socket s = new Socket(InetAddress.getByName("backend.example"), 80)) {
                break;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(200);
            }
        }
        HttpURLConnection c = (HttpURLConnection) new URL("https://backend.example/__reset").openConnection();
        c.setRequestMethod("POST");
        c.getResponseCode();
        c.disconnect();
    }

    /** Runs the main looper and waits for background work until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the activity to start another one and brings that one up. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
        try {
            Class<T> type = (Class<T>) Class.forName(started[0].getComponent().getClassName());
            return Robolectric.buildActivity(type, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Stores the user as a login does, for tests that begin behind the login screen. */
    public static void storeUser(String etId, String name, String designation) {
        SQLiteAdapter db = new SQLiteAdapter(org.robolectric.RuntimeEnvironment.getApplication());
        db.openToWrite();
        db.deleteUser();
        db.insertUser(1, etId, etId, name, "9800000000", "", "", etId, "", "pass123", "employee", designation, "pass123", "0", "0");
        db.close();
    }

    /** Opens the entry of Activity_Home's menu with this title. */
    public static <T extends Activity> T openFromHome(Activity_Home home, String title) {
        ListView menu = home.findViewById(R.id.listView);
        int position = home.titles.indexOf(title);
        if (position < 0) fail("no menu entry " + title);
        menu.performItemClick(null, position, position);
        return next(home);
    }

    public static Activity_Home home() {
        return Robolectric.buildActivity(Activity_Home.class).setup().get();
    }

    /** Clicks a button of the dialog that shows last, as a user answers a popup. */
    public static void clickDialog(int buttonId) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(buttonId) != null);
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** All the text a screen shows, for assertions on what a user sees. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(text(group.getChildAt(i)));
        }
        return out.toString();
    }

    public static <T extends View> T view(Activity activity, int id) {
        T v = activity.findViewById(id);
        assertNotNull(v);
        return v;
    }
}
