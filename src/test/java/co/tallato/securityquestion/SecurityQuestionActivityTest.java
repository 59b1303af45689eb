/*
 * Drives the launcher and the security question screen against the in-memory SDK stub. A user is
 * signed in, the launcher's started intent opens the question screen, and an answer is typed and
 * saved there. The stub posts its replies to the main looper, so each step that waits on it idles
 * that looper before asserting. Saved answers sit in the stub's static map keyed by email, so each
 * test signs in its own email.
 */
package co.tallato.securityquestion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import co.tallato.MainActivity;
import co.tallato.R;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.common.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Security questions, asked by the launcher for a signed-in user who has not answered them. */
@RunWith(RobolectricTestRunner.class)
public class SecurityQuestionActivityTest {

    /**
     * Returns the intent a fresh launcher started once its SDK callbacks have run, or null when it
     * started nothing.
     */
    private static Intent launcherAsks() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(launcher).getNextStartedActivity();
    }

    private static SecurityQuestionActivity answer(String email, String answer) {
        // An expiry of Long.MAX_VALUE means the stub never reports an expired session, since the
        // current time cannot exceed it.
        TallatoSDK.signIn(new User("Cy Park", email), Long.MAX_VALUE);
        SecurityQuestionActivity activity = Robolectric.buildActivity(SecurityQuestionActivity.class, launcherAsks()).setup().get();
        // The shown question must be the stub's fixed one.
        assertEquals("What was the name of your first school?", ((TextView) activity.findViewById(R.id.securityQuestion)).getText().toString());
        ((EditText) activity.findViewById(R.id.securityAnswer)).setText(answer);
        activity.findViewById(R.id.saveAnswer).performClick();
        // Idling delivers the stub's posted reply to the save, so the returned activity already
        // reflects it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A signed-in user is asked on the launcher's online resume, and once answered, no more. */
    @Test
    public void savedAnswerClosesAndIsNotAskedAgain() {
        assertTrue(answer("cy@example.com", "Elm Street").isFinishing());
        assertNull(launcherAsks());
    }

    @Test
    public void emptyAnswerIsRefused() {
        // Two spaces count as empty, so a blank answer is refused like a missing one.
        SecurityQuestionActivity activity = answer("dee@example.com", "  ");
        assertFalse(activity.isFinishing());
        assertEquals("Please enter an answer.", ((EditText) activity.findViewById(R.id.securityAnswer)).getError().toString());
        // The launcher still asks, showing that the refused answer was not saved.
        assertEquals(SecurityQuestionActivity.class.getName(), launcherAsks().getComponent().getClassName());
        // With no active network the launcher stops asking, even though the answer is still
        // missing.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(launcherAsks());
    }
}
