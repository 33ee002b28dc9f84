/*
 * Robolectric tests that drive RegisterActivity, ReferralEnterActivity and PaymentActivity against
 * the RideBackend from BackendTest. register fills every form field and presses the button.
 * referralScreenOfNewRider waits until a fresh registration has started its next screen, then
 * opens the referral screen itself, because Robolectric records started intents without launching
 * them. Outcomes are read from the next started intent, the latest toast, and the backend's
 * request counts.
 */
package com.syvemex.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvemex.user.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registration, the referral code screen and the payment screen, against the stand-in.
 */
public class RegistrationTest extends BackendTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Every field but the email is fixed and valid, so the email alone decides between a new rider
     * and a duplicate.
     */
    private RegisterActivity register(String email) {
        RegisterActivity activity = Robolectric.setupActivity(RegisterActivity.class);
        type(activity, R.id.etRegisterFirstName, "Nora");
        type(activity, R.id.etRegisterLastName, "New");
        type(activity, R.id.etRegisterEmail, email);
        type(activity, R.id.etRegisterPassword, "secret1");
        type(activity, R.id.etRegisterPhone, "5550123");
        activity.findViewById(R.id.btnRegister).performClick();
        return activity;
    }

    private ReferralEnterActivity referralScreenOfNewRider() throws Exception {
        // Waiting for the next screen ensures the new user id is stored before the referral screen
        // sends requests.
        nextScreen(register("nora@rider.example"));
        return Robolectric.setupActivity(ReferralEnterActivity.class);
    }

    @Test
    public void registrationOpensTheReferralScreen() throws Exception {
        assertEquals(ReferralEnterActivity.class.getName(),
                nextScreen(register("nora@rider.example")).getComponent().getClassName());
        // The user id stored locally is the id that the backend assigned to the new rider.
        assertEquals(backend.rider("nora@rider.example").getString("_id"),
                PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).getUserId());
    }

    @Test
    public void emailAlreadyHeldStaysWithItsError() throws Exception {
        // The backend already holds a rider with this email, so registration must fail with error
        // code 409.
        RegisterActivity activity = register("demo@rider.example");
        waitUntil(() -> activity.getString(R.string.error_code_409).equals(ShadowToast.getTextOfLatestToast()));
        // After the error toast, no screen has been started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void validReferralCodeOpensPayment() throws Exception {
        ReferralEnterActivity activity = referralScreenOfNewRider();
        type(activity, R.id.etReferralCode, "DEMO42");
        activity.findViewById(R.id.btnReferralSubmit).performClick();
        Intent next = nextScreen(activity);
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        // getBooleanExtra defaults to true here, so false proves the referral screen set the extra
        // explicitly.
        assertFalse(next.getBooleanExtra("is_click_inside_drawer", true));
    }

    @Test
    public void wrongReferralCodeShowsTheNoticeAndStays() throws Exception {
        ReferralEnterActivity activity = referralScreenOfNewRider();
        View notice = activity.findViewById(R.id.llInvalidReferral);
        // The invalid-code notice starts hidden and only shows after the backend rejects a code.
        assertEquals(View.GONE, notice.getVisibility());
        type(activity, R.id.etReferralCode, "NOSUCHCODE");
        activity.findViewById(R.id.btnReferralSubmit).performClick();
        waitUntil(() -> notice.getVisibility() == View.VISIBLE);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void skipOpensPayment() throws Exception {
        ReferralEnterActivity activity = referralScreenOfNewRider();
        activity.findViewById(R.id.btnReferralSkip).performClick();
        assertEquals(PaymentActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
    }

    @Test
    public void emptyReferralCodeSendsNothing() throws Exception {
        ReferralEnterActivity activity = referralScreenOfNewRider();
        activity.findViewById(R.id.btnReferralSubmit).performClick();
        // The fixed pause gives any request the click might have started time to reach the backend
        // before the count of zero is checked.
        Thread.sleep(200);
        assertEquals(0, backend.requests("apply_referral_code"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void paymentListsWalletAndCardsAndDoneOpensMainDrawer() throws Exception {
        // u1 is the rider whose card and wallet the backend serves.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putUserId("u1");
        // The extra is false, as when the screen follows registration rather than the drawer.
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class,
                new Intent().putExtra("is_click_inside_drawer", false)).setup().get();
        LinearLayout cards = (LinearLayout) activity.findViewById(R.id.llCards);
        // Cards load asynchronously, so the test waits for exactly one row before reading it.
        waitUntil(() -> cards.getChildCount() == 1);
        // A card row shows the brand and the last four digits behind four asterisks.
        assertEquals("Visa **** 4242", ((TextView) cards.getChildAt(0)).getText().toString());
        assertEquals(activity.getString(R.string.text_wallet) + " : 25 USD",
                ((TextView) activity.findViewById(R.id.tvWalletAmount)).getText().toString());
        // With the extra false, the toolbar button moves on to MainDrawerActivity.
        activity.findViewById(R.id.btnToolbar).performClick();
        assertEquals(MainDrawerActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
    }
}
