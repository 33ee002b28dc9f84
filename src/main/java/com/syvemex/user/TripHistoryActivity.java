/*
 * Fetches the rider's past trips and shows one inflated row per trip. onCreate sets up the toolbar
 * and posts the history request behind a progress dialog. onTaskCompleted hides the dialog,
 * refills tripHistories through the parser and rebuilds the rows. Each row carries its trip as its
 * tag, and a tap opens the detail screen with that trip's id, date, currency and unit.
 */
package com.syvemex.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.syvemex.user.components.MyFontTextView;
import com.syvemex.user.models.TripHistory;
import com.syvemex.user.parse.HttpRequester;
import com.syvemex.user.utils.AppLog;
import com.syvemex.user.utils.Const;
import com.syvemex.user.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The rider's trips, a row each; a tap opens the trip's detail.
 */
public class TripHistoryActivity extends BaseAppCompatActivity {

    private LinearLayout llTripHistory;
    private ArrayList<TripHistory> tripHistories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_history);
        initToolBar();
        setTitleOnToolbar(getResources().getString(R.string.text_trip_history));
        llTripHistory = (LinearLayout) findViewById(R.id.llTripHistory);
        getTripHistory();
    }

    private void getTripHistory() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate(Const.Params.USER_ID, preferenceHelper.getUserId());
            jsonObject.accumulate(Const.Params.TOKEN, preferenceHelper.getSessionToken());
            new HttpRequester(this, Const.WebService.USER_HISTORY, jsonObject, Const.ServiceCode.USER_HISTORY, this,
                    "POST");
            Utils.showCustomProgressDialog(this, getResources().getString(R.string.msg_loading), false, null);
        } catch (JSONException e) {
            AppLog.handleException(Const.Tag.TRIP_HISTORY_ACTIVITY, e);
        }
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        if (!TextUtils.isEmpty(response)) {
            switch (serviceCode) {
                case Const.ServiceCode.USER_HISTORY:
                    AppLog.Log("USER_HISTORY", response);
                    Utils.hideCustomProgressDialog();
                    // The list is cleared before parsing and the views are removed before adding,
                    // so a second reply replaces the list instead of doubling it.
                    tripHistories.clear();
                    parseContent.parseTripHistory(response, tripHistories);
                    llTripHistory.removeAllViews();
                    for (TripHistory trip : tripHistories) {
                        // Inflated against the list to get its layout params but not attached,
                        // because addView attaches it below.
                        View row = getLayoutInflater().inflate(R.layout.item_trip_history, llTripHistory, false);
                        ((MyFontTextView) row.findViewById(R.id.tvHistoryDate)).setText(trip.getTripCreateDate());
                        ((MyFontTextView) row.findViewById(R.id.tvHistoryDriverName)).setText(
                                trip.getProviderFirstName() + " " + trip.getProviderLastName());
                        ((MyFontTextView) row.findViewById(R.id.tvHistoryCost)).setText(
                                trip.getCurrency() + trip.getTripTotalCost());
                        // The cost text joins currency and total with no space, so "$" and "12.50"
                        // show as $12.50; the tag carries the trip on to onClick.
                        row.setTag(trip);
                        // Only these rows get this activity as their click listener, so every tap
                        // that reaches onClick comes from a row.
                        row.setOnClickListener(this);
                        llTripHistory.addView(row);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The tag set when the row was built gives back the tapped trip.
        TripHistory trip = (TripHistory) v.getTag();
        Intent intent = new Intent(this, TripHistoryDetailActivity.class);
        intent.putExtra(Const.Params.TRIP_ID, trip.getTripId());
        intent.putExtra(Const.Params.USER_CREATE_TIME, trip.getTripCreateDate());
        intent.putExtra(Const.Params.CURRENCY, trip.getCurrency());
        intent.putExtra(Const.Params.UNIT, trip.getUnit());
        startActivity(intent);
    }

    @Override
    protected boolean isValidate() {
        return false;
    }

    @Override
    public void goWithBackArrow() {
        // The arrow behaves like Back, returning to the screen that opened this one.
        onBackPressed();
    }
}
