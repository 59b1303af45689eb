/*
 * Checks the settings screen hosted in SettingsActivity: the fields and view lists bound from its
 * layout, rows that start a view intent, signing out, and how destroying the activity unbinds
 * everything. Each test drives its own ActivityController and finds the fragment in
 * fragment_container.
 */
package co.tallato.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import co.tallato.R;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.common.User;

import butterknife.Unbinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The static settings screen, bound by the kept SettingsActivityFragment_ViewBinding. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityFragmentTest {

    /**
     * Built but not yet created; start() runs the lifecycle through setup.
     */
    private final ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class);

    private SettingsActivityFragment start() {
        controller.setup();
        return (SettingsActivityFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void rowsAreBoundAndOpenTheirItemsOncePerTap() {
        // Signing in before start lets the bound email row show the user's address.
        TallatoSDK.signIn(new User("Ann Lee", "ann@example.com"), Long.MAX_VALUE);
        SettingsActivityFragment fragment = start();
        assertEquals("ann@example.com", fragment.textViewUserEmail.getText().toString());
        // The lists follow layout order, so index 3 of textViews is the payment methods text and
        // index 0 of imageViews the change password icon.
        assertSame(fragment.textViewPaymentMethods, fragment.textViews.get(3));
        assertEquals(R.id.iv_change_password, fragment.imageViews.get(0).getId());
        ShadowActivity activity = shadowOf(controller.get());
        // One url per entry of linearLayoutList, in the same order; null marks index 7, a row that
        // starts no activity and is skipped.
        String[] urls = {"profile", "password", "tickets", "purchases", "payment-methods", "notifications", "sign-in",
                null, "terms", "acknowledgments", "social"};
        for (int i = 0; i < urls.length; i++) {
            View row = fragment.linearLayoutList.get(i);
            if (urls[i] != null) {
                // Two taps before the main looper runs must start just one activity.
                // getNextStartedActivity removes the intent it returns, so the assertNull after it
                // sees no second start. Idling afterwards lets the next row's first tap through.
                row.performClick();
                row.performClick();
                assertEquals("https://example.com/" + urls[i], activity.getNextStartedActivity().getDataString());
                assertNull(activity.getNextStartedActivity());
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertSame(fragment.linearLayoutYourProfile, fragment.linearLayoutList.get(0));
        // After sign-out and an idle, the SDK reports no user and the sign-in row replaces the
        // user info.
        fragment.linearLayoutSignOut.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(TallatoSDK.isLoggedIn());
        assertEquals(View.VISIBLE, fragment.linearLayoutSignIn.getVisibility());
        assertEquals(View.GONE, fragment.linearLayoutUserInfo.getVisibility());
    }

    @Test
    public void destroyUnbindsAndSecondUnbindThrows() {
        SettingsActivityFragment fragment = start();
        View root = fragment.getView();
        // The row is found from the kept root view because the fragment's fields are nulled once
        // the activity is destroyed.
        View contactUs = root.findViewById(R.id.ll_contact_us);
        contactUs.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.com/contact", shadowOf(controller.get()).getNextStartedActivity().getDataString());
        // Destroying the activity must null the bound fields and drop the row's click listener.
        controller.destroy();
        assertNull(fragment.linearLayoutList);
        assertNull(fragment.textViewAppVersion);
        assertFalse(contactUs.hasOnClickListeners());
        // A fresh binding on the same fragment and root unbinds once; a second unbind on it throws
        // IllegalStateException with that message.
        Unbinder binding = new SettingsActivityFragment_ViewBinding(fragment, root);
        binding.unbind();
        assertEquals("Bindings already cleared.", assertThrows(IllegalStateException.class, binding::unbind).getMessage());
    }
}
