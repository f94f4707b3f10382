/*
 * Stand-in for the Crashlytics crash-report service (not served by Maven Central): it sends
 * nothing and keeps the user it is told about, which its getters give back.
 */
package com.crashlytics.android;

public final class Crashlytics {
    private static String userIdentifier;
    private static String userEmail;

    private Crashlytics() {
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static void setUserEmail(String email) {
        userEmail = email;
    }

    public static String getUserIdentifier() {
        return userIdentifier;
    }

    public static String getUserEmail() {
        return userEmail;
    }
}
