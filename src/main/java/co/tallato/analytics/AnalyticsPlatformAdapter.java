package co.tallato.analytics;

import android.util.Log;

import co.tallato.sdk.model.common.User;

/** Hands each analytics event to the platform; here the platform is Android's log, tag "Analytics". */
public class AnalyticsPlatformAdapter {

    private static final String TAG = "Analytics";

    public void settingsScreenDisplayed() {
        Log.i(TAG, "settings screen displayed");
    }

    public void authenticateButtonPressed(String source) {
        Log.i(TAG, "authenticate button pressed: " + source);
    }

    public void signOut(User user) {
        Log.i(TAG, "sign out: " + user.getEmail());
    }
}
