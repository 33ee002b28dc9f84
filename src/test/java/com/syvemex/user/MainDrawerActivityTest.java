/*
 * Robolectric tests that drive MainDrawerActivity through a rider's trip flows against the
 * RideBackend from BackendTest. Before each test, signedIn gives the backend rider a token and
 * stores the same user id and token in PreferenceHelper, so the activity starts signed in.
 * feedbackOfEndedTrip moves from the invoice to the feedback screen, and the three rating tests
 * start from its result. shown polls the fragment manager by tag until that fragment has a view.
 */
package com.syvemex.user;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;

import com.syvemex.user.components.CustomTripDialog;
import com.syvemex.user.fragments.FeedbackFragment;
import com.syvemex.user.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The main drawer following the demo rider's trip against the stand-in.
 */
public class MainDrawerActivityTest extends BackendTest {

    private PreferenceHelper preferences;

    @Before
    public void signedIn() throws Exception {
        // The stored session token must match this one. expiredTokenOpensMainActivity changes only
        // the stored token to get the opposite outcome.
        backend.rider("demo@rider.example").put("token", "session");
        preferences = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        preferences.putUserId("u1");
        preferences.putSessionToken("session");
    }

    /**
     * A fragment can be found by its tag before onCreateView has run, so the wait also requires a
     * view that findViewById can search.
     */
    private static View shown(MainDrawerActivity activity, String tag) throws Exception {
        waitUntil(() -> {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return fragment != null && fragment.getView() != null;
        });
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private MainDrawerActivity feedbackOfEndedTrip() throws Exception {
        MainDrawerActivity activity = Robolectric.setupActivity(MainDrawerActivity.class);
        View invoice = shown(activity, "InvoiceFragment");
        // The total arrives from the backend asynchronously; waiting for it ensures the trip has
        // loaded before the toolbar button is pressed.
        waitUntil(() -> text(invoice, R.id.tvTotalCost).equals("$26.5"));
        activity.btnToolbar.performClick();
        View feedback = shown(activity, "FeedbackFragment");
        assertEquals("Dana Driver", text(feedback, R.id.tvDriverFullName));
        // Feedback loading ends with this toast. Later tests compare the latest toast text, so
        // waiting here keeps this toast from being mistaken for theirs.
        waitUntil(() -> activity.getString(R.string.text_fav_no_driver).equals(ShadowToast.getTextOfLatestToast()));
        return activity;
    }

    @Test
    public void endedTripShowsComputedInvoiceThenFeedback() throws Exception {
        MainDrawerActivity activity = feedbackOfEndedTrip();
        // On the feedback screen the toolbar button is hidden.
        assertEquals(View.GONE, activity.btnToolbar.getVisibility());
    }

    @Test
    public void ratingOfZeroShowsItsMessageAndSendsNothing() throws Exception {
        MainDrawerActivity activity = feedbackOfEndedTrip();
        // The rating bar is still at zero.
        activity.findViewById(R.id.btnFeedBackDone).performClick();
        assertEquals(activity.getString(R.string.msg_give_ratting), ShadowToast.getTextOfLatestToast());
        // The fixed pause gives any request that the click might have started time to reach the
        // backend before the count of zero is checked.
        Thread.sleep(200);
        assertEquals(0, backend.requests("usergiverating"));
    }

    @Test
    public void ratingWithFavouriteReachesMapAndDriverBecomesFavourite() throws Exception {
        // A rating of 4 with the favourite box checked must complete. Reaching the map, the
        // backend rider then lists the driver id p1 as a favourite.
        MainDrawerActivity activity = feedbackOfEndedTrip();
        ((RatingBar) activity.findViewById(R.id.ratingBar)).setRating(4);
        ((CheckBox) activity.findViewById(R.id.chFavourite)).setChecked(true);
        activity.findViewById(R.id.btnFeedBackDone).performClick();
        shown(activity, "MapFragment");
        assertEquals("p1", backend.rider("demo@rider.example").getJSONArray("favourite_providers").getString(0));

        // A second start with the same preferences opens the map directly, so the rated trip no
        // longer routes to the invoice.
        MainDrawerActivity again = Robolectric.setupActivity(MainDrawerActivity.class);
        shown(again, "MapFragment");
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("InvoiceFragment") == null);
    }

    @Test
    public void ratingReplyWithoutErrorCodeClosesTheProgressDialog() throws Exception {
        MainDrawerActivity activity = feedbackOfEndedTrip();
        // Stopping the backend means no real reply arrives; the test delivers the reply itself.
        backend.stop();
        ((RatingBar) activity.findViewById(R.id.ratingBar)).setRating(4);
        activity.findViewById(R.id.btnFeedBackDone).performClick();
        // The latest dialog is the progress dialog that the click opened. The hand-fed reply has
        // success false and no error_code, and it must still dismiss that dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        ((FeedbackFragment) activity.getSupportFragmentManager().findFragmentByTag("FeedbackFragment"))
                .onTaskCompleted("{\"success\":false}", 20);
        assertFalse(progress.isShowing());
    }

    @Test
    public void runningTripShowsDriverDialogAndCancelReachesMap() throws Exception {
        // With a running trip for u1, startup shows the driver dialog instead of the invoice.
        backend.addRunningTrip("u1");
        MainDrawerActivity activity = Robolectric.setupActivity(MainDrawerActivity.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomTripDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content root is searched because the driver name lives inside the dialog,
        // not in the activity's layout.
        assertEquals("Dana Driver", text(dialog.findViewById(android.R.id.content), R.id.tvDriverNameDialog));
        // Cancelling must close the dialog and return to the map.
        dialog.findViewById(R.id.btnTripCancel).performClick();
        shown(activity, "MapFragment");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void expiredTokenOpensMainActivity() throws Exception {
        // The stored token no longer matches the backend rider's token.
        preferences.putSessionToken("expired");
        MainDrawerActivity activity = Robolectric.setupActivity(MainDrawerActivity.class);
        assertEquals(MainActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
        // The redirect to MainActivity also clears the stored token to an empty string.
        assertEquals("", preferences.getSessionToken());
    }
}
