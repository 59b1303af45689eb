/*
 * Runs the settings screen inside the launcher against the in-memory SDK stub and checks branding,
 * the menu as sign-in state changes, offline handling, sign-out confirmation and SDK error
 * dialogs. start() must come first, since it sets controller, which every other helper reads. The
 * stub posts each reply to the main looper, so resume() idles that looper and then looks the
 * fragment up again, which also picks up the new fragment after a recreate. Results are read
 * through started intents, the latest dialog and log lines under the Analytics tag.
 */
package co.tallato.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import co.tallato.MainActivity;
import co.tallato.R;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.common.User;
import co.tallato.sdk.model.config.Domain;
import co.tallato.sdk.model.menu.MenuItem;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The settings jobs, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private static final User ANN = new User("Ann Lee", "ann@example.com");

    /**
     * Set by start(); null until then.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // Clears the stub's static user so every test starts signed out unless it signs in itself.
        TallatoSDK.logout(null);
    }

    /**
     * Builds the launcher through setup; the settings fragment is read from its
     * fragment_container.
     */
    private SettingsFragment start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return resume();
    }

    private SettingsFragment resume() {
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Pausing and resuming the same activity runs the fragment's resume work again after the SDK
     * state has changed.
     */
    private SettingsFragment resumeAgain() {
        controller.pause().resume();
        return resume();
    }

    private RecyclerView list() {
        return controller.get().findViewById(R.id.settingsMenuGroupRecyclerView);
    }

    /**
     * Collects the text of each child currently laid out in the list; every child must be a
     * TextView or the cast fails.
     */
    private List<String> menu() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            titles.add(((TextView) list().getChildAt(i)).getText().toString());
        }
        return titles;
    }

    /** Clicks a menu row and returns the url that it opened, if any. */
    private String click(String title) {
        // A title missing from the menu gives index -1; getChildAt then returns null and the click
        // throws NullPointerException.
        list().getChildAt(menu().indexOf(title)).performClick();
        resume();
        return opened();
    }

    private String opened() {
        android.content.Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        return intent == null ? null : intent.getAction() + " " + intent.getDataString();
    }

    /**
     * Null when no dialog was shown or the latest one was dismissed; the cast assumes the latest
     * dialog is a MaterialDialog.
     */
    private static String dialogText() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.getContentView().getText().toString();
    }

    private static void tapDialog(DialogAction action) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
    }

    /**
     * Counts log lines under the Analytics tag whose message matches exactly, so a test can check
     * an event fired once.
     */
    private static long analyticsEvents(String message) {
        return ShadowLog.getLogsForTag("Analytics").stream().filter(log -> log.msg.equals(message)).count();
    }

    /**
     * Removing the active network makes the device look offline to code that reads the
     * ConnectivityManager.
     */
    private static void goOffline(Context context) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void launcherShowsBrandingVersionAndTheme() {
        SettingsFragment fragment = start();
        // The three texts joined with spaces: branding name, app name and version label.
        assertEquals("Tallato Tallato Mobile App V 4.22.3", fragment.tvBrandingName.getText() + " " + fragment.tvAppName.getText()
                + " " + fragment.tvAppVersion.getText());
        assertEquals("App version is 4.22.3", fragment.tvAppVersion.getContentDescription());
        assertEquals(0xFFF5F5F5, ((ColorDrawable) fragment.scrollView.getBackground()).getColor());
        assertEquals(0xFF212121, fragment.tvAppName.getCurrentTextColor());
        // Showing the screen logs its analytics event exactly once.
        assertEquals(1, analyticsEvents("settings screen displayed"));
    }

    @Test
    public void brandingNameIsByteTokenOnlyForExactlyEu() throws Exception {
        SettingsFragment fragment = start();
        // Domain has no setter, so the region is written by reflection on the instance the
        // fragment's confHelper returns, and the activity is recreated so the branding is read
        // again.
        Field region = Domain.class.getDeclaredField("region");
        region.setAccessible(true);
        // Only the exact string EU gives ByteToken; lowercase eu and null both fall back to
        // Tallato, so the match is case-sensitive and accepts a missing region.
        for (String[] regionAndName : new String[][] {{"EU", "ByteToken"}, {"eu", "Tallato"}, {null, "Tallato"}}) {
            region.set(fragment.confHelper.getDomain(), regionAndName[0]);
            controller.recreate();
            fragment = resume();
            assertEquals(regionAndName[1], fragment.tvBrandingName.getText().toString());
        }
    }

    @Test
    public void menuFollowsSignInStateOnEveryResume() {
        start();
        assertTrue(menu().containsAll(List.of("Personal", "Sign in", "More information", "Help")));
        assertFalse(menu().contains("Sign out"));
        TallatoSDK.signIn(ANN, Long.MAX_VALUE);
        // The menu is expected to be rebuilt on resume, so the test resumes again after signing
        // in.
        resumeAgain();
        assertTrue(menu().contains("Sign out"));
        assertFalse(menu().contains("Sign in"));
    }

    @Test
    public void offlineBlocksItemsThatNeedConnectionExceptExemptScreens() {
        SettingsFragment fragment = start();
        goOffline(fragment.getActivity());
        assertNull(click("Payment methods"));
        assertEquals("This needs an internet connection. Please try again when you are online.", dialogText());
        // Resetting forgets the payment methods dialog, so the next check sees only a dialog shown
        // for Help.
        ShadowDialog.reset();
        assertNull(click("Help"));
        assertTrue(dialogText() != null);
        // Acknowledgments still opens its url while offline.
        assertEquals("android.intent.action.VIEW https://example.com/acknowledgments", click("Acknowledgments"));
        Gson gson = new Gson();
        // Gson's fromJson reads these unquoted names and values leniently. Offline, the result is
        // false for NOTIFICATIONS and account_photo and true for sign_in.
        assertFalse(fragment.onMenuItemClicked(gson.fromJson("{action: {screen: NOTIFICATIONS}}", MenuItem.class)));
        assertFalse(fragment.onMenuItemClicked(gson.fromJson("{action: {screen: account_photo}}", MenuItem.class)));
        assertTrue(fragment.onMenuItemClicked(gson.fromJson("{action: {screen: sign_in}}", MenuItem.class)));
    }

    @Test
    public void onlineItemOpensItsUrl() {
        start();
        assertEquals("android.intent.action.VIEW https://example.com/payment-methods", click("Payment methods"));
    }

    @Test
    public void signInLogsEventThenOpensSignInPage() {
        start();
        assertEquals("android.intent.action.VIEW https://example.com/sign-in", click("Sign in"));
        assertEquals(1, analyticsEvents("authenticate button pressed: Settings"));
    }

    @Test
    public void signOutAsksFirstThenSignsOut() {
        TallatoSDK.signIn(ANN, Long.MAX_VALUE);
        start();
        // The first sign-out is declined and must keep the session; the second is confirmed, and
        // resume() lets the stub's posted replies run before the checks.
        click("Sign out");
        tapDialog(DialogAction.NEGATIVE);
        assertTrue(TallatoSDK.isLoggedIn());
        click("Sign out");
        tapDialog(DialogAction.POSITIVE);
        resume();
        assertFalse(TallatoSDK.isLoggedIn());
        assertEquals(1, analyticsEvents("sign out: ann@example.com"));
        assertTrue(menu().contains("Sign in"));
    }

    @Test
    public void sdkErrorsShowTheirDialogs() {
        // A second presenter, made and attached by the test, lets it call loadUser directly.
        Settings.Presenter presenter = new Settings.Presenter();
        presenter.attachView(start());
        // While signed out, the stub fails the call with "No user is signed in.", delivered when
        // resume() idles the looper.
        presenter.loadUser();
        resume();
        assertEquals("No user is signed in.", dialogText());
        // An expiry of 0 is already in the past, so the stub reports SESSION_EXPIRED.
        TallatoSDK.signIn(ANN, 0);
        resumeAgain();
        assertEquals("Your session has expired. Please sign in again.", dialogText());
        TallatoSDK.signIn(ANN, Long.MAX_VALUE);
        // The stub clears its user as soon as it answers with DEVICE_LOST_OR_STOLEN, so the menu
        // falls back to Sign in. The expected text differs from the stub's own message, so the
        // dialog does not just repeat the message for this error type.
        TallatoSDK.markDeviceLostOrStolen();
        resumeAgain();
        assertEquals("This device was reported lost or stolen and has been signed out.", dialogText());
        assertTrue(menu().contains("Sign in"));
    }

    @Test
    public void lateAnswerAfterCleanUpReachesNoView() {
        Settings.Presenter presenter = new Settings.Presenter();
        presenter.attachView(start());
        presenter.loadUser();
        // cleanUp runs before the looper is idled, so the reply to loadUser arrives afterwards and
        // must show no dialog.
        presenter.cleanUp();
        resume();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
