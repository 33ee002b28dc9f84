/*
 * Robolectric tests that bind each adapter in a real RecyclerView and inspect the rows it lays
 * out. openScreen starts a MainDrawerActivity before each test to act as the context. bind
 * attaches an adapter, measures and lays out a 480 by 800 pixel list, checks that every item got a
 * child, and returns the chosen row. text, inherited from BackendTest, then reads one TextView
 * from that row.
 */
package com.syvemex.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvemex.user.adapter.BookingAdapter;
import com.syvemex.user.adapter.FavouriteDriverAdapter;
import com.syvemex.user.adapter.NearPlaceAdapter;
import com.syvemex.user.models.FavouriteDriver;
import com.syvemex.user.models.NearPlace;
import com.syvemex.user.models.TripHistory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/**
 * Each adapter bound in a RecyclerView through its own row layout.
 */
public class AdaptersTest extends BackendTest {

    /**
     * Recreated before every test, so no adapter or view state carries from one test to the next.
     */
    private MainDrawerActivity activity;

    @Before
    public void openScreen() {
        activity = Robolectric.setupActivity(MainDrawerActivity.class);
    }

    private View bind(RecyclerView.Adapter<?> adapter, int row) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // Without an exact measure and a layout pass, the RecyclerView creates no children and
        // getChildCount stays 0.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
        // LinearLayoutManager only creates rows that fit the 800 pixel height, so this check also
        // fails if a list grows past the screen.
        assertEquals(adapter.getItemCount(), recyclerView.getChildCount());
        // The list is not scrolled, so the child index equals the adapter position.
        return recyclerView.getChildAt(row);
    }

    @Test
    public void bookingAdapterShowsDateTimeAndAddress() {
        // Both trips share a date and time but differ in address, so row 1 showing the second
        // address proves binding goes by position.
        ArrayList<TripHistory> trips = new ArrayList<>();
        for (String address : new String[]{"5th Avenue 10", "Harbour Road 3"}) {
            TripHistory trip = new TripHistory();
            trip.setTripStartDate("3rd March 2026");
            trip.setTripStartTime("2:05 PM");
            trip.setSrcAddress(address);
            trips.add(trip);
        }
        View row = bind(new BookingAdapter(trips), 1);
        // The date cell joins the start date and start time with a comma and a space.
        assertEquals("3rd March 2026, 2:05 PM", text(row, R.id.tvBookingDate));
        assertEquals("Harbour Road 3", text(row, R.id.tvBookingAddress));
    }

    @Test
    public void nearPlaceAdapterShowsNames() {
        ArrayList<NearPlace> places = new ArrayList<>();
        NearPlace place = new NearPlace();
        place.setPlaceName("Central Station");
        places.add(place);
        assertEquals("Central Station", text(bind(new NearPlaceAdapter(activity, places), 0), R.id.tvNearPlaceName));
    }

    @Test
    public void favouriteDriverAdapterRoutesTapsWithTheRowsPosition() {
        ArrayList<FavouriteDriver> drivers = new ArrayList<>();
        for (String name : new String[]{"Dana", "Eli"}) {
            FavouriteDriver driver = new FavouriteDriver();
            driver.setFirst_name(name);
            driver.setLast_name("Driver");
            drivers.add(driver);
        }
        // Each callback appends its name and position followed by a space, so the final string
        // checks both the order and the count of calls.
        final StringBuilder taps = new StringBuilder();
        // The anonymous subclass replaces the two callbacks that the row's click listeners call.
        View row = bind(new FavouriteDriverAdapter(activity, drivers) {
            @Override
            public void onClickView(int position) {
                taps.append("view").append(position).append(' ');
            }

            @Override
            public void onClickRemove(int position) {
                taps.append("remove").append(position).append(' ');
            }
        }, 1);
        assertEquals("Eli Driver", text(row, R.id.tvDriverNameDialog));
        // The photo and the name both route to onClickView and the delete icon to onClickRemove,
        // each carrying position 1, which gives the expected string.
        row.findViewById(R.id.ivDriverPhotoDialog).performClick();
        row.findViewById(R.id.tvDriverNameDialog).performClick();
        row.findViewById(R.id.ivDeleteDriver).performClick();
        assertEquals("view1 view1 remove1 ", taps.toString());
    }
}
