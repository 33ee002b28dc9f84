/*
 * Signs rider u1 in through PreferenceHelper before each test, then checks the trip history list,
 * the detail screen a row opens and that screen's invoice dialog. The list must hold two rows
 * before it is read. A row click only records an intent, so detailOfRow builds the detail activity
 * from that intent and waits for its cost to appear. The last test feeds the detail a reply that
 * is not JSON and expects its progress dialog to be closed.
 */
package com.syvemex.user;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.syvemex.user.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trip history list, the trip detail it opens and the detail's invoice dialog.
 */
public class TripHistoryTest extends BackendTest {

    @Before
    public void signedIn() {
        // The user id and token are stored on the application context, so every activity built
        // later reads them.
        PreferenceHelper preferences = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        preferences.putUserId("u1");
        preferences.putSessionToken("session");
    }

    private static LinearLayout listedTrips(TripHistoryActivity activity) throws Exception {
        LinearLayout trips = (LinearLayout) activity.findViewById(R.id.llTripHistory);
        // Rider u1 is expected to have exactly two trips, and the rows are read only once both are
        // there.
        waitUntil(() -> trips.getChildCount() == 2);
        return trips;
    }

    /**
     * The row index is 0 for the first listed trip and 1 for the second.
     */
    private TripHistoryDetailActivity detailOfRow(int row) throws Exception {
        TripHistoryActivity list = Robolectric.setupActivity(TripHistoryActivity.class);
        listedTrips(list).getChildAt(row).performClick();
        // Robolectric records the started intent instead of launching it, so the detail is built
        // from that intent to receive its extras.
        Intent next = shadowOf(list).getNextStartedActivity();
        TripHistoryDetailActivity detail = Robolectric.buildActivity(TripHistoryDetailActivity.class, next).setup().get();
        // A non-empty cost marks the detail reply as shown, and the field checks run only after
        // that.
        waitUntil(() -> !text(detail.getWindow().getDecorView(), R.id.tvHistoryDetailCost).isEmpty());
        return detail;
    }

    @Test
    public void listShowsTheRidersTrips() throws Exception {
        LinearLayout trips = listedTrips(Robolectric.setupActivity(TripHistoryActivity.class));
        assertEquals("Dana Driver", text(trips.getChildAt(0), R.id.tvHistoryDriverName));
        // The expected amounts show the format in use, for example "$26.5" with one decimal where
        // the value has no second digit.
        assertEquals("$26.5", text(trips.getChildAt(0), R.id.tvHistoryCost));
        assertEquals("$42.55", text(trips.getChildAt(1), R.id.tvHistoryCost));
    }

    @Test
    public void tapOpensTheTripsDetail() throws Exception {
        TripHistoryDetailActivity detail = detailOfRow(0);
        assertEquals("t1", detail.getIntent().getStringExtra("trip_id"));
        assertEquals("$26.5", text(detail.getWindow().getDecorView(), R.id.tvHistoryDetailCost));
        assertEquals("8 km", text(detail.getWindow().getDecorView(), R.id.tvHistoryDetailDistance));
        assertEquals("20 mins", text(detail.getWindow().getDecorView(), R.id.tvHistoryDetailTripTime));
        assertEquals("5th Avenue 10", text(detail.getWindow().getDecorView(), R.id.tvFareSrc));
        assertEquals("Central Station", text(detail.getWindow().getDecorView(), R.id.tvFareDest));
        assertEquals("Dana Driver", text(detail.getWindow().getDecorView(), R.id.tvHistoryDetailDriverName));
        assertEquals("Trip no. 1001", text(detail.getWindow().getDecorView(), R.id.tvHistoryTripNumber));
        // The map must be the backend's "/map/" page for trip t1, read as the WebView's last
        // loaded URL.
        assertEquals(backend.url() + "/map/t1", shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void invoiceLinkShowsThatTripsAmounts() throws Exception {
        TripHistoryDetailActivity detail = detailOfRow(1);
        detail.findViewById(R.id.tvHistoryInvoice).performClick();
        // The invoice is the dialog opened by the tvHistoryInvoice click.
        Dialog invoice = ShadowDialog.getLatestDialog();
        // Views are looked up under the dialog's content view rather than under the activity.
        assertEquals("$42.55", text(invoice.findViewById(android.R.id.content), R.id.tvTotalCost));
        assertEquals("INV1000", text(invoice.findViewById(android.R.id.content), R.id.tvInvoiceNumber));
        assertEquals("$18.0", text(invoice.findViewById(android.R.id.content), R.id.tvDistanceCostValue));
    }

    @Test
    public void detailReplyThatIsNotJsonClosesTheProgressDialog() {
        // The backend is stopped first, so the reply the test hands in directly is the one the
        // screen must deal with.
        backend.stop();
        TripHistoryDetailActivity detail = Robolectric.buildActivity(TripHistoryDetailActivity.class,
                new Intent().putExtra("trip_id", "t1")).setup().get();
        // The progress dialog shown during setup is captured before the reply is delivered.
        Dialog progress = ShadowDialog.getLatestDialog();
        // An HTML body is passed with 19 as the second argument.
        detail.onTaskCompleted("<html>Bad Gateway</html>", 19);
        assertFalse(progress.isShowing());
    }
}
