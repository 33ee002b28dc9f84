/*
 * Fetches the invoice for the stored trip id and lays out its fare breakdown, payment mode and
 * remaining amounts. The request starts at the top of onCreateView; the reply is parsed into the
 * shared Invoice instance, and the text views are filled from it. The toolbar button starts blank
 * and only becomes "submit" after a successful parse, and its click handler goes to the feedback
 * screen only when the text matches that string. So feedback is reachable from here only once an
 * invoice has loaded. A tip dialog flow is also present: a confirmed amount is posted for the
 * trip, and a success reply, or declining the tip, also leads to feedback.
 */
package com.syvemex.user.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syvemex.user.R;
import com.syvemex.user.components.CustomDialogVerifyAccount;
import com.syvemex.user.components.MyFontTextView;
import com.syvemex.user.models.Invoice;
import com.syvemex.user.parse.HttpRequester;
import com.syvemex.user.utils.AppLog;
import com.syvemex.user.utils.Const;
import com.syvemex.user.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is Invoice fragment class
 * It Have Function to get Invoice details
 */

public class InvoiceFragment extends BaseFragments {

    /**
     * Cached from the last parsed invoice; unit is the display string returned by Utils.showUnit,
     * not the raw unit code.
     */
    private String currency, unit;

    private MyFontTextView
            tvBasePriceValue, tvNormalCostValue, tvInvoiceRemainAmount,
            tvDistanceCostValue, tvTimeCostValue, tvReferralBonusValue,
            tvPromoBonusValue, tvTotalCost, tvInvoiceDistance,
            tvInvoiceTripTime, tvTimePerCost, tvDistancePerCost, tvSurgePriceValue, tvSurgeMultiplier,
            tvTexValue, tvTexPriceValue, tvBasePriceDistance, tvPriceperWaitingTime, tvWaitingTimeFeeValue, tvInvoiceNumber, tvPaymentWith, tvInvoiceWalletAmount, txBasePrice,
            tvOutOfCItyCostValue, tvAirportTrip;
    private ImageView ivPaymentImage;
    private LinearLayout layoutNormalCostToSurge;
    /**
     * Kept in a field so a successful tip reply can dismiss it.
     */
    private CustomDialogVerifyAccount tipDialog;

    public InvoiceFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The invoice request and its progress dialog are started before the layout is inflated.
        getUserInvoice();

        View invoiceFrag = inflater.inflate(R.layout.fragment_invoice, container, false);
        tvBasePriceValue = (MyFontTextView) invoiceFrag.findViewById(R.id.tvBasePriceValue);
        layoutNormalCostToSurge = (LinearLayout)invoiceFrag.findViewById(R.id.layoutNormalCostToSurge);
        tvNormalCostValue = (MyFontTextView) invoiceFrag.findViewById(R.id.tvNormalCostValue);
        tvOutOfCItyCostValue = (MyFontTextView)invoiceFrag.findViewById(R.id.tvOutOfCItyCostValue);
        txBasePrice = (MyFontTextView)invoiceFrag.findViewById(R.id.txBasePrice);
        tvDistanceCostValue = (MyFontTextView) invoiceFrag.findViewById(R.id.tvDistanceCostValue);
        tvTimeCostValue = (MyFontTextView) invoiceFrag.findViewById(R.id.tvTimeCostValue);
        tvReferralBonusValue = (MyFontTextView) invoiceFrag.findViewById(R.id.tvReferralBonusValue);
        tvPromoBonusValue = (MyFontTextView) invoiceFrag.findViewById(R.id.tvPromoBonusValue);
        tvTotalCost = (MyFontTextView) invoiceFrag.findViewById(R.id.tvTotalCost);
        tvInvoiceDistance = (MyFontTextView) invoiceFrag.findViewById(R.id.tvInvoiceDistance);
        tvInvoiceTripTime = (MyFontTextView) invoiceFrag.findViewById(R.id.tvInvoiceTripTime);
        tvTimePerCost = (MyFontTextView) invoiceFrag.findViewById(R.id.tvTimePerCost);
        tvDistancePerCost = (MyFontTextView) invoiceFrag.findViewById(R.id.tvDistancePerCost);
        tvTexValue = (MyFontTextView) invoiceFrag.findViewById(R.id.tvTexValue);
        tvTexPriceValue = (MyFontTextView) invoiceFrag.findViewById(R.id.tvTexPriceValue);
        tvBasePriceDistance = (MyFontTextView) invoiceFrag.findViewById(R.id.tvBasePriceDistance);
        tvPriceperWaitingTime = (MyFontTextView) invoiceFrag.findViewById(R.id.tvPriceperWaitingTime);
        tvWaitingTimeFeeValue = (MyFontTextView) invoiceFrag.findViewById(R.id.tvWaitingTimeFeeValue);
        tvSurgePriceValue = (MyFontTextView) invoiceFrag.findViewById(R.id.tvSurgePriceValue);
        tvSurgeMultiplier =  (MyFontTextView) invoiceFrag.findViewById(R.id.tvSurgeMultiplier);
        ivPaymentImage = (ImageView) invoiceFrag.findViewById(R.id.ivPaymentImage);
        tvPaymentWith = (MyFontTextView) invoiceFrag.findViewById(R.id.tvPaymentWith);
        tvInvoiceNumber = (MyFontTextView) invoiceFrag.findViewById(R.id.tvInvoiceNumber);
        tvInvoiceWalletAmount = (MyFontTextView) invoiceFrag.findViewById(R.id.tvInvoiceWalletAmount);
        tvInvoiceRemainAmount = (MyFontTextView) invoiceFrag.findViewById(R.id.tvInvoiceRemainAmount);
        tvAirportTrip = (MyFontTextView) invoiceFrag.findViewById(R.id.tvAirportTrip);
        return invoiceFrag;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        drawerActivity.closedTripDialog();
        drawerActivity.setTitleOnToolbar(drawerActivity.getResources().getString(R.string.text_invoice));
        // The button gets empty text here, so its clicks do nothing until getUserInvoiceResponse
        // sets it to the submit string.
        drawerActivity.setToolbarRightSideButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(drawerActivity.btnToolbar.getText(), drawerActivity.getResources().getString(R.string.text_submit))) {
                    drawerActivity.goToFeedBackFragment();
                }
            }
        });

        drawerActivity.btnToolbar.setBackground(ResourcesCompat.getDrawable(drawerActivity.getResources(), R.drawable.selector_round_rect_shape_blue, null));

    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        if (!TextUtils.isEmpty(response)) {
            switch (serviceCode) {
                case Const.ServiceCode.GET_USER_INVOICE:
                    AppLog.Log("GET_USER_INVOICE", response);
                    getUserInvoiceResponse(response);
                    break;
                case Const.ServiceCode.APPLY_TRIP_TIP:
                    AppLog.Log("APPLY_TRIP_TIP", response);
                    getTipApplyResponse(response);
                    break;
                default:
                    break;
            }
        }
    }

    private void getUserInvoiceResponse(String response) {
        // parseInvoice fills the shared Invoice instance and reports whether parsing worked; the
        // false branch only hides the spinner.
        if (drawerActivity.parseContent.parseInvoice(response)) {
            Invoice invoice = Invoice.getInstance();

            currency = invoice.getCurrency();
            unit = Utils.showUnit(drawerActivity, invoice.getUnit());

            // The currency is prepended with no space; for example "$" and 2.0 show as "$2.0".
            tvPromoBonusValue.setText(currency + String.valueOf(invoice.getPromoBonus()));
            tvReferralBonusValue.setText(currency + String.valueOf(invoice.getReferralBonus()));
            // The tax is shown as a percentage, for example 5 becomes "5%"; the computed tax
            // amount goes to tvTexPriceValue below.
            tvTexValue.setText(invoice.getTax() + "%");
            tvBasePriceValue.setText(currency + String.valueOf(invoice.getBasePrice()));
            // validSuffix gives "3/km" for a base distance of 3 and plain "km" for 1 or less,
            // assuming the unit string is "km".
            tvBasePriceDistance.setText(validSuffix(invoice.getBasePriceDistance(), unit));
            tvDistanceCostValue.setText(currency + String.valueOf(invoice.getDistanceCost()));
            tvOutOfCItyCostValue.setText(currency + String.valueOf(invoice.getOutOfCityCost()));
            tvTimeCostValue.setText(currency + String.valueOf(invoice.getTimeCost()));
            tvTotalCost.setText(currency + String.valueOf(invoice.getTotal()));
            tvInvoiceDistance.setText(invoice.getDistance() + " " + unit);
            tvInvoiceTripTime.setText(invoice.getTime() + " " + drawerActivity.getResources().getString(R.string.text_unit_mins));

            // Per-distance rate, for example "$", 1.2 and "km" give "$1.2/km".
            tvDistancePerCost.setText(currency + invoice.getDistancePerCost() + "/" + unit);
            tvNormalCostValue.setText(currency + invoice.getNormalCost());
            tvTimePerCost.setText(currency + invoice.getTimePerCost() + drawerActivity.getResources().getString(R.string.text_unit_per_time));

            tvTexPriceValue.setText(currency + invoice.getTaxPrice());
            tvPriceperWaitingTime.setText(invoice.getPricePerWaitingTime() + " " + drawerActivity.getResources().getString(R.string.text_unit_per_time));
            tvWaitingTimeFeeValue.setText(currency + invoice.getWaitingTimeCost());

            tvSurgePriceValue.setText(currency + invoice.getSurgeTimeFee());
            // The multiplier is prefixed with "x", so 1.5 shows as "x1.5".
            tvSurgeMultiplier.setText("x"+ invoice.getSurgeMultiplier());

            // An airport trip overrides the earlier base-price text with the airport amount,
            // relabels that row, and hides the normal-to-surge row and the base distance.
            if (invoice.getAirportTrip() == 1){
                tvAirportTrip.setVisibility(View.VISIBLE);
                txBasePrice.setText(getString(R.string.text_transfer_airport));
                layoutNormalCostToSurge.setVisibility(View.GONE);
                tvBasePriceDistance.setVisibility(View.GONE);
                tvBasePriceValue.setText(currency + String.valueOf(invoice.getAirportAmount()));
            }
            // Cash shows the cash icon and text. Every other mode shows the card icon and text.
            if (invoice.getPaymentMode() == Const.CASH) {
                ivPaymentImage.setImageDrawable(ResourcesCompat.getDrawable(drawerActivity.getResources(), R.drawable.cash, null));
                tvPaymentWith.setText(drawerActivity.getResources().getString(R.string.text_payment_with_cash));
            } else {
                ivPaymentImage.setImageDrawable(ResourcesCompat.getDrawable(drawerActivity.getResources(), R.drawable.card, null));
                tvPaymentWith.setText(drawerActivity.getResources().getString(R.string.text_payment_with_card));
            }

            tvInvoiceNumber.setText(invoice.getInvoiceNumber());
            // The wallet amount is shown without the currency prefix.
            tvInvoiceWalletAmount.setText(drawerActivity.getResources().getString(R.string.text_wallet) + " : " + invoice.getWalletAmount());
            // Only card takes this branch. It shows the remaining amount if it is positive,
            // otherwise the card remainder. Every other mode, not just cash, shows the cash
            // remainder.
            if (invoice.getPaymentMode() == Const.CARD) {
                if (invoice.getRemainPayAmount() > 0) {
                    tvInvoiceRemainAmount.setText(drawerActivity.getResources().getString(R.string.text_remain) + " : " + invoice.getRemainPayAmount());
                } else {
                    tvInvoiceRemainAmount.setText(drawerActivity.getResources().getString(R.string.text_card) + " : " + invoice.getCardPaymentRemain());
                }
            } else {
                tvInvoiceRemainAmount.setText(drawerActivity.getResources().getString(R.string.text_cash) + " : " + invoice.getCashPaymentRemain());
            }
            // Setting this text is what lets the toolbar click handler move on to feedback.
            drawerActivity.btnToolbar.setText(drawerActivity.getResources().getString(R.string.text_submit));
            Utils.hideCustomProgressDialog();
        } else {
            // On a parse failure the toolbar button stays blank, so this screen offers no way
            // forward.
            Utils.hideCustomProgressDialog();
        }
    }

    private void openTipApplyDialog() {
        tipDialog = new CustomDialogVerifyAccount(drawerActivity, drawerActivity.getResources().getString(R.string.text_tip_apply), drawerActivity.getResources().getString(R.string.text_yes), drawerActivity.getResources().getString(R.string.text_no), drawerActivity.getResources().getString(R.string.text_enter_tip_hint), false) {
            @Override
            public void clickOnText() {
            }

            @Override
            public void doWithEnable(EditText editText) {
                // Blank input is replaced with "0", so parseDouble gets a number and a blank entry
                // sends a tip of 0.
                if (editText.getText().toString().equals("")) {
                    editText.setText("0");
                }
                Double tipAmount=Double.parseDouble(editText.getText().toString());
                if (tipAmount.isNaN() && tipAmount == null && tipAmount.equals("")) {
                    Utils.showToast(drawerActivity.getResources().getString(R.string.text_enter_tip_amount), drawerActivity);
                } else {
                    // The dialog stays open until getTipApplyResponse sees a success reply.
                    tripTipApply(tipAmount);
                }
            }

            @Override
            public void doWithDisable() {
                // Declining closes the dialog and goes to feedback without sending a tip.
                dismiss();
                drawerActivity.goToFeedBackFragment();
            }
        };
        // Sets the dialog's input type to a numeric class with no decimal flag, so its keyboard
        // offers whole numbers.
        tipDialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        tipDialog.show();
    }

    @Override
    public void onClick(View v) {

    }

    private void getUserInvoice() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the trip id is sent; the reply arrives as GET_USER_INVOICE.
            jsonObject.accumulate("trip_id", drawerActivity.preferenceHelper.getTripId());
            new HttpRequester(drawerActivity, "https://www.ride-app.example/getuserinvoice", jsonObject, Const.ServiceCode.GET_USER_INVOICE, this, "POST");
            Utils.showCustomProgressDialog(drawerActivity, getResources().getString(R.string.msg_waiting_for_invoice), false, null);
        } catch (JSONException e) {
            AppLog.handleException("InvoiceFragment", e);
        }
    }

    /**
     * Returns "distance/unit" only when distance is above 1; for 0 or 1 it returns the unit alone,
     * for example 1 and "km" give "km".
     */
    public String validSuffix(int distance, String unit) {
        if (distance > 1) {
            return distance + "/" + unit;
        } else {
            return unit;
        }
    }

    private void getTipApplyResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("success")) {
                // The null check is needed because tipDialog is only created in
                // openTipApplyDialog.
                if (tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
                String messageCode = jsonObject.getString("message");
                Utils.showMessageToast(messageCode, drawerActivity);
                Utils.hideCustomProgressDialog();
                // A successful tip shows the server's message code as a toast, then moves to
                // feedback.
                drawerActivity.goToFeedBackFragment();
            } else {
                // On failure the tip dialog is left open, so the amount can be changed and sent
                // again.
                String errorCode = jsonObject.getString("error_code");
                Utils.showErrorToast(errorCode, drawerActivity);
                Utils.hideCustomProgressDialog();
            }
        } catch (JSONException e) {
            // A malformed reply is logged and the spinner hidden; the user stays on the invoice.
            AppLog.handleException("InvoiceFragment", e);
            Utils.hideCustomProgressDialog();
        }
    }

    private void tripTipApply(Double tipAmount) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The tip goes as a number, for example 10.0, together with the session token, trip id
            // and user id.
            jsonObject.accumulate("tip_amount", tipAmount);
            jsonObject.accumulate("token", drawerActivity.preferenceHelper.getSessionToken());
            jsonObject.accumulate("trip_id", drawerActivity.preferenceHelper.getTripId());
            jsonObject.accumulate("user_id", drawerActivity.preferenceHelper.getUserId());
            new HttpRequester(drawerActivity, "https://www.ride-app.example/trip_tip", jsonObject, Const.ServiceCode.APPLY_TRIP_TIP, this, "POST");
            // getTipApplyResponse hides this dialog in every branch.
            Utils.showCustomProgressDialog(drawerActivity, drawerActivity.getResources().getString(R.string.msg_waiting_for_apply_tip), false, null);
        } catch (JSONException e) {
            AppLog.handleException("InvoiceFragment", e);
        }
    }
}
