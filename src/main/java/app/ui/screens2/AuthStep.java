/*
 * The two steps an AuthState can hold: EMAIL and OTP.
 */
package app.ui.screens2;

public enum AuthStep {
    EMAIL,
    OTP
}
