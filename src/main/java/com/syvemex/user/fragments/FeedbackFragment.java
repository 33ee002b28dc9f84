/*
 * Shows the after-trip feedback screen and sends the user's rating of the driver. As soon as the
 * views are bound it asks the server for the user's favourite providers for the trip's service
 * type; the reply ticks the favourite box and presets five stars when the current trip's provider
 * is in that list. The Done button submits the rating, review text and favourite flag for the
 * stored trip id. A successful reply marks the trip's provider state as 2 and returns to the map.
 * Both server replies come back through onTaskCompleted, keyed by service code.
 */
package com.syvemex.user.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.syvemex.user.R;
import com.syvemex.user.components.MyFontButton;
import com.syvemex.user.components.MyFontEdittextView;
import com.syvemex.user.components.MyFontTextView;
import com.syvemex.user.models.FavouriteDriver;
import com.syvemex.user.models.Invoice;
import com.syvemex.user.parse.HttpRequester;
import com.syvemex.user.utils.AppLog;
import com.syvemex.user.utils.Const;
import com.syvemex.user.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackFragment extends BaseFragments {

    private MyFontTextView tvTripDistance, tvTripTime, tvDriverFullName;
    private MyFontEdittextView etComment;
    private MyFontButton btnFeedBackDone;
    private ImageView ivDriverImage;
    private RatingBar ratingBar;
    private CheckBox chFavourite;
    /**
     * Recomputed on every favourite-provider reply; true only when some returned driver id equals
     * the current trip's provider id.
     */
    private boolean isFavourite;
    /**
     * Created in onActivityCreated and emptied, then refilled, by each favourite-provider reply.
     */
    private ArrayList<FavouriteDriver> favouriteDrivers;

    public FeedbackFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View feedFrag = inflater.inflate(R.layout.fragment_feedback, container, false);
        tvTripDistance = (MyFontTextView) feedFrag.findViewById(R.id.tvTripDistance);
        tvTripTime = (MyFontTextView) feedFrag.findViewById(R.id.tvTripTime);
        ivDriverImage = (ImageView) feedFrag.findViewById(R.id.ivDriverImage);
        etComment = (MyFontEdittextView) feedFrag.findViewById(R.id.etComment);
        ratingBar = (RatingBar) feedFrag.findViewById(R.id.ratingBar);
        tvDriverFullName = (MyFontTextView) feedFrag.findViewById(R.id.tvDriverFullName);
        btnFeedBackDone = (MyFontButton) feedFrag.findViewById(R.id.btnFeedBackDone);
        chFavourite = (CheckBox) feedFrag.findViewById(R.id.chFavourite);
        // Starts the favourite lookup right after the views are found; its reply arrives in
        // onTaskCompleted under GET_FAVOURITE_PROVIDER.
        getNearByFavouriteProvider();
        return feedFrag;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        drawerActivity.closedTripDialog();
        drawerActivity.preferenceHelper.putIsShowInvoice(true);
        drawerActivity.setTitleOnToolbar(drawerActivity.getResources().getString(R.string.text_feed_back));

        Invoice invoice = Invoice.getInstance();
        // Time and distance come from the shared Invoice instance filled on the invoice screen;
        // for example a time of 14 shows "14" followed by the minutes unit string.
        tvTripTime.setText(invoice.getTime() + " " + getResources().getString(R.string.text_unit_mins));
        tvTripDistance.setText(invoice.getDistance() + " " + Utils.showUnit(drawerActivity, invoice.getUnit()));
        btnFeedBackDone.setOnClickListener(this);
        // Loads the provider photo at 200x200; the ellipse drawable shows while it loads and, as
        // Glide's fallback, when the image URL is null.
        Glide.with(drawerActivity).load(drawerActivity.currentTrip.getProviderProfileImage()).crossFade().override(200, 200).placeholder(R.drawable.ellipse).fallback(R.drawable.ellipse).dontAnimate().into(ivDriverImage);
        tvDriverFullName.setText(drawerActivity.currentTrip.getProviderFirstName() + " " + drawerActivity.currentTrip.getProviderLastName());

        favouriteDrivers = new ArrayList<>();
        // Checkbox clicks reach onClick but match no case there; the box's checked state is read
        // only when giveFeedBack builds the request.
        chFavourite.setOnClickListener(this);
    }


    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        if (!TextUtils.isEmpty(response)) {
            // Empty responses are dropped.
            switch (serviceCode) {
                case Const.ServiceCode.USER_GIVE_RATING:
                    getUserRattingResponse(response);
                    break;
                case Const.ServiceCode.GET_FAVOURITE_PROVIDER:
                    AppLog.Log("GET_FAVOURITE_PROVIDER", response);
                    getNearByFavouriteProviderRsponse(response);
                    break;
                default:
                    break;
            }
        }
    }

    private void getNearByFavouriteProviderRsponse(String response) {
        // Cleared first because the parser adds into the given list, so drivers from an earlier
        // reply cannot cause a false match.
        favouriteDrivers.clear();
        Utils.hideCustomProgressDialog();
        drawerActivity.parseContent.parseFavouriteDrivers(response, favouriteDrivers);
        // Reset before the scan, so a reply that drops this provider turns the flag off again.
        isFavourite = false;
        for (int index = 0; index < favouriteDrivers.size(); index++) {
            // Stops at the first match; for example provider id "a1" found at index 2 sets the
            // flag and skips the remaining entries.
            if (TextUtils.equals(favouriteDrivers.get(index).getId(), drawerActivity.currentTrip.getProviderId())) {
                isFavourite = true;
                break;
            }
        }

        if (isFavourite) {
            Utils.showToast(drawerActivity.getResources().getString(R.string.text_fav_driver), drawerActivity);
            // A favourite driver gets five stars preset; the user can still change the rating
            // before submitting.
            ratingBar.setRating(5);
        } else {
            Utils.showToast(drawerActivity.getResources().getString(R.string.text_fav_no_driver), drawerActivity);
        }
        // The box mirrors the server's answer, but the user may toggle it, and giveFeedBack sends
        // whatever it shows then.
        chFavourite.setChecked(isFavourite);
    }

    private void getUserRattingResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing "success" key throws JSONException, which takes the catch branch below and
            // only hides the progress dialog.
            if (jsonObject.getBoolean("success")) {
                // The provider state is set to 2 before navigating, so the map screen sees the
                // trip as rated.
                drawerActivity.currentTrip.setIsProviderAccepted(2);
                drawerActivity.goToMapFragment();
                Utils.hideCustomProgressDialog();
            } else {
                // On failure the user stays on this screen with the rating intact and can press
                // Done again.
                String errorCode = jsonObject.getString("error_code");
                Utils.showErrorToast(errorCode, drawerActivity);
                Utils.hideCustomProgressDialog();
            }
        } catch (JSONException e) {
            AppLog.handleException("FeedbackFragment", e);
            Utils.hideCustomProgressDialog();
        }
    }

    private void getNearByFavouriteProvider() {
        JSONObject jsonObject = new JSONObject();
        try {
            // accumulate on a fresh object behaves like put, since no key repeats.
            jsonObject.accumulate("user_id", drawerActivity.preferenceHelper.getUserId());
            jsonObject.accumulate("service_type", drawerActivity.currentTrip.getService_type_id());
            new HttpRequester(drawerActivity, "https://www.ride-app.example/getfavouriteid", jsonObject, Const.ServiceCode.GET_FAVOURITE_PROVIDER, this, "POST");
            // The spinner is hidden again in getNearByFavouriteProviderRsponse.
            Utils.showCustomProgressDialog(drawerActivity, null, true, null);
        } catch (JSONException e) {
            AppLog.Log("tag", "Favourite providerr - " + e);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnFeedBackDone:
                // A rating of 0 means no star was chosen; submission is blocked and a prompt is
                // shown instead.
                if (ratingBar.getRating() != 0) {
                    giveFeedBack();
                } else {
                    Utils.showToast(drawerActivity.getResources().getString(R.string.msg_give_ratting), drawerActivity);
                }
                break;
            default:
                break;
        }
    }

    public void giveFeedBack() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("user_id", drawerActivity.preferenceHelper.getUserId());
            jsonObject.accumulate("trip_id", drawerActivity.preferenceHelper.getTripId());
            jsonObject.accumulate("review", etComment.getText().toString());
            // The rating is sent as the RatingBar float, for example 4.5 for four and a half
            // stars.
            jsonObject.accumulate("rating", ratingBar.getRating());
            if (chFavourite.isChecked()) {
                // The favourite flag is sent as the string "1" or "0", not as a boolean.
                jsonObject.put("is_favourite", String.valueOf(1));
            } else {
                jsonObject.put("is_favourite", String.valueOf(0));
            }
            AppLog.Log("tag", "Favourite driver log-" + jsonObject.toString());
            // The trip id goes both in the body and at the end of the request path.
            new HttpRequester(drawerActivity, "https://www.ride-app.example/usergiverating/" + drawerActivity.preferenceHelper.getTripId(), jsonObject, Const.ServiceCode.USER_GIVE_RATING, this, "PUT");
            // getUserRattingResponse hides this dialog on success, on error and on a parse
            // failure.
            Utils.showCustomProgressDialog(drawerActivity, drawerActivity.getResources().getString(R.string.msg_waiting_for_ratting), false, null);
        } catch (JSONException e) {
            AppLog.handleException("FeedbackFragment", e);
        }
    }
}
