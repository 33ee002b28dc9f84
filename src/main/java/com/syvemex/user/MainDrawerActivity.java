/*
 * Drives the signed-in home from the server's view of the rider's trip. onCreate asks for the trip
 * status; a valid session with a trip leads to a provider info request, otherwise the map fragment
 * is shown. The provider reply shows either the invoice, when the trip has ended and the driver is
 * unrated, or the driver dialog, whose OK sends a cancel request that returns to the map on
 * success. Every request uses this activity as listener, and all replies meet in onTaskCompleted,
 * told apart by service code.
 */
package com.syvemex.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;

import com.syvemex.user.components.CustomTripDialog;
import com.syvemex.user.fragments.FeedbackFragment;
import com.syvemex.user.fragments.InvoiceFragment;
import com.syvemex.user.fragments.MapFragment;
import com.syvemex.user.models.CurrentTrip;
import com.syvemex.user.parse.HttpRequester;
import com.syvemex.user.utils.AppLog;
import com.syvemex.user.utils.Const;
import com.syvemex.user.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in home: follows the rider's trip and shows the map, the driver dialog, the invoice
 * or the rating screen; its drawer opens the trip history and the payments.
 */
public class MainDrawerActivity extends BaseAppCompatActivity {

    /**
     * Read after parseProvider succeeds, both to choose between invoice and driver dialog and to
     * fill the dialog's name and picture.
     */
    public CurrentTrip currentTrip = CurrentTrip.getInstance();
    private DrawerLayout drawerLayout;
    /**
     * The driver dialog currently on screen; openTripDialog closes the old one before replacing
     * it.
     */
    private CustomTripDialog tripDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawer);
        initToolBar();
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        findViewById(R.id.tvDrawerTripHistory).setOnClickListener(this);
        findViewById(R.id.tvDrawerPayments).setOnClickListener(this);
        // Starts the status, provider and fragment chain; initToolBar runs before it because
        // addFragment touches btnToolbar.
        getTripStatus();
    }

    private void getTripStatus() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate(Const.Params.USER_ID, preferenceHelper.getUserId());
            jsonObject.accumulate(Const.Params.TOKEN, preferenceHelper.getSessionToken());
            new HttpRequester(this, Const.WebService.USER_GET_TRIP_STATUS, jsonObject,
                    Const.ServiceCode.USER_GET_TRIP_STATUS, this, "POST");
        } catch (JSONException e) {
            AppLog.handleException(Const.Tag.MAIN_DRAWER_ACTIVITY, e);
        }
    }

    private void getProviderInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate(Const.Params.PROVIDER_ID, currentTrip.getProviderId());
            new HttpRequester(this, Const.WebService.GET_PROVIDER_INFO, jsonObject,
                    Const.ServiceCode.GET_PROVIDER_INFO, this, "POST");
        } catch (JSONException e) {
            AppLog.handleException(Const.Tag.MAIN_DRAWER_ACTIVITY, e);
        }
    }

    private void cancelTrip() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate(Const.Params.USER_ID, preferenceHelper.getUserId());
            jsonObject.accumulate(Const.Params.TOKEN, preferenceHelper.getSessionToken());
            jsonObject.accumulate(Const.Params.TRIP_ID, preferenceHelper.getTripId());
            new HttpRequester(this, Const.WebService.CANCEL_TRIP, jsonObject, Const.ServiceCode.CANCEL_TRIP, this,
                    "POST");
        } catch (JSONException e) {
            AppLog.handleException(Const.Tag.MAIN_DRAWER_ACTIVITY, e);
        }
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        // An empty or null reply is dropped for every service code, so nothing on screen changes.
        if (TextUtils.isEmpty(response)) {
            return;
        }
        switch (serviceCode) {
            case Const.ServiceCode.USER_GET_TRIP_STATUS:
                AppLog.Log("USER_GET_TRIP_STATUS", response);
                // The session check comes first; when it fails neither branch runs, so no fragment
                // or dialog is shown.
                if (parseContent.parseSessionToken(response)) {
                    if (parseContent.parseTripStatus(response)) {
                        getProviderInfo();
                    } else {
                        goToMapFragment();
                    }
                }
                break;
            case Const.ServiceCode.GET_PROVIDER_INFO:
                AppLog.Log("GET_PROVIDER_INFO", response);
                if (parseContent.parseProvider(response)) {
                    // Example: a trip whose isTripEnd equals TRUE and whose provider is not yet
                    // rated goes to the invoice; an ended, rated trip or one still running opens
                    // the driver dialog.
                    if (currentTrip.getisTripEnd() == Const.TRUE
                            && currentTrip.getIsProviderRated() != Const.ProviderStatus.IS_PROVIDER_RATED) {
                        goToInvoiceFragment();
                    } else {
                        openTripDialog();
                    }
                }
                break;
            case Const.ServiceCode.CANCEL_TRIP:
                AppLog.Log("CANCEL_TRIP", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws JSONException when SUCCESS is missing or not a boolean,
                    // which the catch logs; on success the dialog closes before the map replaces
                    // the content.
                    if (jsonObject.getBoolean(Const.Params.SUCCESS)) {
                        Utils.showMessageToast(jsonObject.getString(Const.Params.MESSAGE), this);
                        closedTripDialog();
                        goToMapFragment();
                    } else {
                        Utils.showErrorToast(jsonObject.getString(Const.Params.ERROR_CODE), this);
                    }
                } catch (JSONException e) {
                    AppLog.handleException(Const.Tag.MAIN_DRAWER_ACTIVITY, e);
                }
                break;
            default:
                break;
        }
    }

    private void openTripDialog() {
        // Dismisses any dialog still showing, so repeated provider replies leave one dialog rather
        // than a stack of them.
        closedTripDialog();
        tripDialog = new CustomTripDialog(this, currentTrip.getProviderFirstName(), currentTrip.getProviderLastName(),
                currentTrip.getProviderProfileImage()) {
            @Override
            public void doWithOk() {
                // The dialog's OK button sends the cancel request; the CANCEL_TRIP reply then
                // closes the dialog on success.
                cancelTrip();
            }
        };
        tripDialog.show();
    }

    public void closedTripDialog() {
        // tripDialog is null before the first dialog, and a dismissed one is skipped, so this can
        // be called at any time.
        if (tripDialog != null && tripDialog.isShowing()) {
            tripDialog.dismiss();
        }
    }

    private void addFragment(Fragment fragment, String tag) {
        // Each fragment change hides the right-side toolbar button; a fragment that needs it has
        // to show it again through setToolbarRightSideButton.
        btnToolbar.setVisibility(View.GONE);
        // replace keeps a single fragment in contentFrame; commitAllowingStateLoss lets a reply
        // that lands after the state was saved still switch fragments instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, fragment, tag)
                .commitAllowingStateLoss();
    }

    public void goToMapFragment() {
        addFragment(new MapFragment(), Const.Tag.MAP_FRAGMENT);
    }

    public void goToInvoiceFragment() {
        addFragment(new InvoiceFragment(), Const.Tag.INVOICE_FRAGMENT);
    }

    public void goToFeedBackFragment() {
        addFragment(new FeedbackFragment(), Const.Tag.FEEDBACK_FRAGMENT);
    }

    @Override
    public void onClick(View v) {
        // Closes the drawer first, so returning from the opened screen finds it shut.
        drawerLayout.closeDrawer(GravityCompat.START);
        switch (v.getId()) {
            case R.id.tvDrawerTripHistory:
                startActivity(new Intent(this, TripHistoryActivity.class));
                break;
            case R.id.tvDrawerPayments:
                // The extra tells PaymentActivity that Done should go back here rather than start
                // a new drawer screen.
                startActivity(new Intent(this, PaymentActivity.class).putExtra(Const.IS_CLICK_INSIDE_DRAWER, true));
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isValidate() {
        return false;
    }

    @Override
    public void goWithBackArrow() {
        // On this screen the toolbar arrow opens the drawer instead of leaving.
        drawerLayout.openDrawer(GravityCompat.START);
    }
}
