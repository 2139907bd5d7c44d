/*
 * Static checks that return false for null: an email must match Android's email pattern, and a
 * mobile number exactly ten digits.
 */
package config;

import android.util.Patterns;

/**
 * Checks of the sign-up and profile forms.
 */
public class validation {

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isMobNo(String mobile) {
        return mobile != null && mobile.matches("[0-9]{10}");
    }
}
