package com.syvemex.user;

import android.view.View;

public class TripHistoryActivity extends BaseAppCompatActivity {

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
