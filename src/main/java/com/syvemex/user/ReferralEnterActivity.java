/*
 * Lets the user submit a referral code or skip, sending one request either way, and opens the
 * payment screen when the server reports success. Both buttons route through onClick to
 * applyReferral, which builds a JSON body, starts an HttpRequester with this activity as listener
 * and shows a blocking progress dialog. The reply comes back to onTaskCompleted, keyed by service
 * code, and getReferralCodeResponse closes the dialog and then either navigates or reveals the
 * invalid-referral panel. intViews must run after setContentView so that its view lookups find the
 * layout's views.
 */
package com.syvemex.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.syvemex.user.components.MyFontButton;
import com.syvemex.user.components.MyFontEdittextView;
import com.syvemex.user.parse.HttpRequester;
import com.syvemex.user.utils.AppLog;
import com.syvemex.user.utils.Const;
import com.syvemex.user.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferralEnterActivity extends BaseAppCompatActivity {

    /**
     * Hidden at start by intViews and shown only when the server rejects a code; nothing in this
     * class hides it again once shown.
     */
    private LinearLayout llInvalidReferral;
    private MyFontEdittextView etReferralCode;
    private MyFontButton btnReferralSkip, btnReferralSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_enter);
        intViews();
    }

    @Override
    public void goWithBackArrow() {

    }

    @Override
    protected boolean isValidate() {
        // Only emptiness is checked, so whitespace such as " " passes and is sent unchanged; on
        // false no message is shown here and a Submit tap does nothing.
        if (!TextUtils.isEmpty(etReferralCode.getText().toString())) {
            return true;
        }
        return false;
    }

    private void intViews() {

        llInvalidReferral = (LinearLayout) findViewById(R.id.llInvalidReferral);
        etReferralCode = (MyFontEdittextView) findViewById(R.id.etReferralCode);
        btnReferralSkip = (MyFontButton) findViewById(R.id.btnReferralSkip);
        btnReferralSubmit = (MyFontButton) findViewById(R.id.btnReferralSubmit);
        // The activity is the listener for both buttons, and onClick tells them apart by view id.
        btnReferralSkip.setOnClickListener(this);
        btnReferralSubmit.setOnClickListener(this);
        updateUi(false);

    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {

        if (!TextUtils.isEmpty(response)) {
            switch (serviceCode) {

                case Const.ServiceCode.APPLY_REFERRAL_COD:
                    AppLog.Log("APPLY_REFERRAL_COD", response);
                    getReferralCodeResponse(response);
                    break;

            }
        }
    }

    private void getReferralCodeResponse(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            // getBoolean throws JSONException when "success" is missing or not a boolean, which
            // lands in the catch below.
            if (jsonObject.getBoolean("success")) {
                Utils.hideCustomProgressDialog();
                String messageCode = jsonObject.getString("message");
                // The server's "message" text is shown before leaving, so the user sees it as the
                // payment screen opens.
                Utils.showMessageToast(messageCode, this);
                goToAddPaymentActivity();
            } else {
                Utils.hideCustomProgressDialog();
                // On rejection the user stays here with the panel visible and can correct the code
                // or skip.
                updateUi(true);
            }
        } catch (JSONException e) {
            AppLog.handleException("ReferralEnterActivity", e);
            // Hiding the dialog here keeps a malformed reply from leaving the screen blocked.
            Utils.hideCustomProgressDialog();
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnReferralSkip:
                // Skip needs no validation because it sends the stored code, not the text field.
                applyReferral(Const.ProviderStatus.IS_REFERRAL_SKIP);
                break;
            case R.id.btnReferralSubmit:
                if (isValidate()) {
                    applyReferral(Const.ProviderStatus.IS_REFERRAL_APPLY);
                }
                break;
            default:
                break;
        }

    }

    private void goToAddPaymentActivity() {
        Intent addPaymentIntent = new Intent(this, PaymentActivity.class);
        addPaymentIntent.putExtra("is_click_inside_drawer", false);
        // CLEAR_TOP finishes any activities above an existing PaymentActivity in the task, and
        // NEW_TASK is needed for the task-level launch behaviour this intent asks for.
        addPaymentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        addPaymentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(addPaymentIntent);
    }

    // a skip sends the stored referral code, an apply sends the entered one
    private void applyReferral(int status) {
        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.accumulate("user_id", preferenceHelper.getUserId());

            if (status == Const.ProviderStatus.IS_REFERRAL_SKIP) {
                jsonObject.accumulate("referral_code", preferenceHelper.getReferralCode());
            } else {
                jsonObject.accumulate("referral_code", etReferralCode.getText().toString());
            }

            // The status constant itself is sent as "is_skip", so skip and apply differ on the
            // server only by this value and the code source.
            jsonObject.accumulate("is_skip", status);

            // The reply returns to onTaskCompleted under APPLY_REFERRAL_COD; if building the JSON
            // throws, neither the request nor the dialog is started.
            new HttpRequester(this, "https://api.service.example/apply_referral_code", jsonObject, Const.ServiceCode.APPLY_REFERRAL_COD, this, "POST");

            Utils.showCustomProgressDialog(this, getResources().getString(R.string.msg_waiting_for_apply_referral), false, null);
        } catch (JSONException e) {
            AppLog.handleException("ReferralEnterActivity", e);
        }
    }

    private void updateUi(boolean isUpdate) {
        if (isUpdate) {
            llInvalidReferral.setVisibility(View.VISIBLE);
        } else {
            llInvalidReferral.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back opens the exit dialog instead of closing this
        // screen.
        openExitDialog(this);
    }
}
