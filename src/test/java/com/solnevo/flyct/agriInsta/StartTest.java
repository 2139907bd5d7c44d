/*
 * Starts the app from its splash activity under Robolectric and answers the runtime permission
 * request the splash makes. The request is either granted, which leads to the login screen, or
 * denied, which should give a toast and close the splash.
 */
package com.solnevo.flyct.agriInsta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

public class StartTest extends AppTest {

    /** Launcher to login: the permission request is granted as a user does, then the login form shows. */
    public static Activity_Login start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // The grant is applied twice: to the shadow application, so that later permission checks
        // pass, and through onRequestPermissionsResult with all-granted results, so that the
        // splash reacts as it would after a real dialog.
        shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        // next() returns the login activity that the splash started after the grant.
        return next(splash);
    }

    @Test
    public void launcherShowsTheLoginScreen() {
        Activity_Login login = start();
        assertEquals("Employee", ((RadioButton) view(login, R.id.radiocustomer1)).getText().toString());
        assertTrue(text(login.getWindow().getDecorView()).contains("Login"));
    }

    @Test
    public void deniedPermissionSaysWhyAndCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // The denial goes only through the callback, and nothing is granted in the shadow
        // application.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertEquals("Without allow permission the app is unable to start this application.", toast());
        assertTrue(splash.isFinishing());
    }
}
