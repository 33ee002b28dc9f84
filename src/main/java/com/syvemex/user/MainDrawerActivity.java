package com.syvemex.user;

import android.view.View;

import com.syvemex.user.models.CurrentTrip;

public class MainDrawerActivity extends BaseAppCompatActivity {

    public CurrentTrip currentTrip = CurrentTrip.getInstance();

    public void closedTripDialog() {
    }

    public void goToMapFragment() {
    }

    public void goToFeedBackFragment() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {

    }

    @Override
    protected boolean isValidate() {
        return false;
    }

    @Override
    public void goWithBackArrow() {

    }
}
