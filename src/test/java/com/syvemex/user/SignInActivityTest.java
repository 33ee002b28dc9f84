/*
 * Drives SignInActivity through its email and password fields, sign-in button and forgot-password
 * link under Robolectric, then checks what each outcome leaves behind. A correct sign-in must open
 * MainDrawerActivity and store the session token, user id and referral code in PreferenceHelper. A
 * wrong password must keep the screen open with its error toast and an empty token. Invalid fields
 * must show their message without any login request. The forgot-password dialog must close for a
 * known email and stay open for an unknown one.
 */
package com.syvemex.user;

import android.app.Dialog;
import android.widget.EditText;

import com.syvemex.user.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInActivityTest extends BackendTest {

    private SignInActivity activity;

    @Before
    public void openSignIn() {
        // setupActivity runs the activity through create, start and resume, so each test starts
        // from a visible sign-in screen.
        activity = Robolectric.setupActivity(SignInActivity.class);
    }

    /**
     * Both fields are set before the click so the button's handler reads the new values.
     */
    private void signIn(String email, String password) {
        ((EditText) activity.findViewById(R.id.etSignInEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.etSignInPassword)).setText(password);
        activity.findViewById(R.id.btnSignIn).performClick();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void demoRiderIsSignedInAndOpensMainDrawer() throws Exception {
        signIn("demo@rider.example", "demo123");
        // Only the class name is compared, so extras on the intent are not checked.
        assertEquals(MainDrawerActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
        PreferenceHelper preferences = PreferenceHelper.getInstance(activity);
        assertEquals(backend.rider("demo@rider.example").getString("token"), preferences.getSessionToken());
        // These are the fixed id and referral code the test expects for the demo rider.
        assertEquals("u1", preferences.getUserId());
        assertEquals("DEMO42", preferences.getReferralCode());
    }

    @Test
    public void wrongPasswordStaysWithItsError() throws Exception {
        signIn("demo@rider.example", "wrong-password");
        // The toast must carry the text of the error_code_412 string.
        waitUntil(() -> activity.getString(R.string.error_code_412).equals(toast()));
        // A null next intent means the activity started no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // The stored token must still be the empty string, so a failed sign-in writes no session.
        assertEquals("", PreferenceHelper.getInstance(activity).getSessionToken());
    }

    @Test
    public void invalidFieldsShowTheirMessageAndSendNothing() throws Exception {
        // Each row holds an email, a password and the toast expected for it; the third row expects
        // a five-character password to be rejected.
        String[][] cases = {
                {"", "demo123", activity.getString(R.string.msg_enter_email)},
                {"not-an-email", "demo123", activity.getString(R.string.msg_enter_valid_email)},
                {"demo@rider.example", "12345", activity.getString(R.string.msg_enter_valid_password)},
        };
        // All cases reuse one activity, and each is checked against the latest toast, which is the
        // one its own click produced.
        for (String[] c : cases) {
            signIn(c[0], c[1]);
            assertEquals(c[2], toast());
        }
        // The pause gives any request sent by the clicks time to arrive before the count is read.
        Thread.sleep(200);
        assertEquals(0, backend.requests("userslogin"));
    }

    /**
     * Opens the dialog from the link, takes it as the latest dialog, types the email and presses
     * the positive button, then returns the dialog so callers can check isShowing once the reply
     * is in.
     */
    private Dialog forgotPassword(String email) {
        activity.findViewById(R.id.tvForgotPassword).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etDialogInput)).setText(email);
        dialog.findViewById(R.id.btnDialogPositive).performClick();
        return dialog;
    }

    @Test
    public void forgotPasswordForKnownEmailClosesTheDialog() throws Exception {
        Dialog dialog = forgotPassword("demo@rider.example");
        // The message_code_420 toast marks the accepted request, and the test then expects the
        // dialog to be dismissed.
        waitUntil(() -> activity.getString(R.string.message_code_420).equals(toast()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forgotPasswordForUnknownEmailKeepsTheDialog() throws Exception {
        Dialog dialog = forgotPassword("nobody@rider.example");
        waitUntil(() -> activity.getString(R.string.error_code_411).equals(toast()));
        assertTrue(dialog.isShowing());
    }
}
