/*
 * Shows one past trip for the signed-in user and, on request, its fare breakdown. onCreate reads
 * the trip id, currency and distance unit from the launching intent, binds the views and the map
 * WebView, then posts the trip id with the stored user id and session token to the server. The
 * reply comes back through onTaskCompleted to goWithTripDetailResponse, which fills the summary,
 * loads the driver photo and the map page, shows the invoice link only for completed trips, and
 * labels the date as today, yesterday or a formatted day. Tapping the invoice link builds a dialog
 * from the shared Invoice instance.
 */
package com.syvemex.user;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvemex.user.components.MyFontTextView;
import com.syvemex.user.models.Invoice;
import com.syvemex.user.models.TripHistory;
import com.syvemex.user.parse.HttpRequester;
import com.syvemex.user.utils.AppLog;
import com.syvemex.user.utils.Const;
import com.syvemex.user.utils.Utils;

import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity is used to display trip details
 *
 */
public class TripHistoryDetailActivity extends BaseAppCompatActivity {

    private ImageView ivHistoryDetailPhotoDialog;
    private MyFontTextView tvHistoryTripCreateTime, tvHistoryDetailCost, tvHistoryDetailDest, tvHistoryDetailTripTime,
            tvHistoryDetailDistance, tvHistoryDetailSrc,tvHistoryTripDate,
            tvHistoryDetailDriverName, tvHistoryTripNumber;
    /**
     * currency starts as the intent extra and is replaced by the invoice currency once the invoice
     * dialog opens.
     */
    private String tripId,tripDate, currency, strUnit;
    private TextView tvHistoryInvoice;
    /**
     * setTripDate declares locals with these same names, so it reads its own locals rather than
     * these fields.
     */
    private Date currentDate, returnDate;
    private WebView webView;
    /**
     * Read with Bundle.getInt, so it is 0 when the extra is absent; it is passed to Utils.showUnit
     * to pick the distance label.
     */
    private int unit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_history_detail);

        currentDate = new Date();
        returnDate = new Date();

        initToolBar();
        this.setTitleOnToolbar(getResources().getString(R.string.text_trip_history_detail));
        Bundle extras = getIntent().getExtras();
        // Without extras the fields keep their defaults (null strings, unit 0) and the request
        // below is still sent with a null trip id.
        if (extras != null) {
            tripId = extras.getString("trip_id");
            tripDate = extras.getString("user_create_time");
            currency = extras.getString("currency");
            unit = extras.getInt("unit");
        }
        tvHistoryDetailCost = (MyFontTextView) findViewById(R.id.tvHistoryDetailCost);
        tvHistoryDetailDest = (MyFontTextView) findViewById(R.id.tvFareDest);
        tvHistoryDetailTripTime = (MyFontTextView) findViewById(R.id.tvHistoryDetailTripTime);
        tvHistoryDetailDistance = (MyFontTextView) findViewById(R.id.tvHistoryDetailDistance);
        tvHistoryTripCreateTime = (MyFontTextView) findViewById(R.id.tvHistoryTripCreateTime);
        tvHistoryDetailSrc = (MyFontTextView) findViewById(R.id.tvFareSrc);
        tvHistoryTripDate = (MyFontTextView) findViewById(R.id.tvHistoryDetailDate);
        tvHistoryInvoice = (MyFontTextView) findViewById(R.id.tvHistoryInvoice);
        tvHistoryDetailDriverName = (MyFontTextView) findViewById(R.id.tvHistoryDetailDriverName);
        ivHistoryDetailPhotoDialog = (ImageView) findViewById(R.id.ivHistoryDetailPhotoDialog);
        tvHistoryTripNumber = (MyFontTextView) findViewById(R.id.tvHistoryTripNumber);

        tvHistoryTripNumber.setOnClickListener(this);
        tvHistoryInvoice.setOnClickListener(this);

        // Must run before the request starts, because the response handler calls webView.loadUrl
        // and needs the field already set.
        initWebView();
        getUserTripDetail(tripId);

    }


    /**
     * getting trip detail from server
     * @param tripId is a id of trip which we will use to get details
     */
    private void getUserTripDetail(String tripId) {
        JSONObject objectJson = new JSONObject();
        try {
            // Each key is added once to a fresh object, so accumulate stores plain values here
            // rather than building arrays.
            objectJson.accumulate("user_id", preferenceHelper.getUserId());
            objectJson.accumulate("token", preferenceHelper.getSessionToken());
            objectJson.accumulate("trip_id", tripId);
            // onTaskCompleted sends the reply to goWithTripDetailResponse; the progress dialog shown
            // next is hidden there on both branches of the success check.
            new HttpRequester(this, "https://www.ridehost.example/usertripdetail", objectJson, Const.ServiceCode.USER_TRIP_DETAIL,
                    this, "POST");
            Utils.showCustomProgressDialog(this, getResources().getString(R.string.msg_waiting_for_detail_history), false, null);
        } catch (JSONException e) {
            AppLog.handleException("HistoryDetailActivity", e);
        }
    }


    @Override
    protected boolean isValidate() {
        return false;
    }

    @Override
    public void goWithBackArrow() {
        onBackPressed();
    }


    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        // TextUtils.isEmpty is true for both null and "", so such a reply never reaches the
        // handler.
        if (!TextUtils.isEmpty(response)) {
            // Only the trip-detail service code is handled; any other code is ignored.
            switch (serviceCode) {
                case Const.ServiceCode.USER_TRIP_DETAIL:
                    AppLog.Log("USER_TRIP_DETAIL", response);
                    goWithTripDetailResponse(response);
                    break;
                default:
                    break;
            }
        }
    }

    private void goWithTripDetailResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);

            // getBoolean throws JSONException when "success" is missing or not a boolean; the
            // catch below logs it and hides the progress dialog.
            boolean success = json.getBoolean("success");
            if (success) {
                // The raw reply is parsed a second time by parseContent into a TripHistory model;
                // the JSONObject above serves only the success check.
                TripHistory detail = parseContent.parseTripDetailHistory(response);
                // The currency text is joined to the cost with no space, so "$" and 12.5 give
                // "$12.5".
                tvHistoryDetailCost.setText(currency + detail.getTripTotalCost());
                tvHistoryDetailDest.setText(detail.getDestAddress());
                tvHistoryDetailSrc.setText(detail.getSrcAddress());
                tvHistoryDetailTripTime.setText(detail.getTripTime() + " " + getResources().getString(R.string.text_unit_mins));
                // The unit label comes from the intent's unit, not from the reply.
                tvHistoryDetailDistance.setText(detail.getTripDistance() + " " + Utils.showUnit(this, unit));
                tvHistoryTripCreateTime.setText(detail.getTripCreateTime());
                tvHistoryDetailDriverName.setText(detail.getProviderFirstName() + " " + detail.getProviderLastName());
                // The trip number is appended straight after the label string with no separator.
                tvHistoryTripNumber.setText(getResources().getString(R.string.text_trip_number) + detail.getTripNumber());

                // Glide loads asynchronously and resizes to 200 by 200 pixels; the ellipse
                // drawable shows while loading and also when the image URL is null.
                Glide.with(this)
                        .load(detail.getProviderImage())
                        .crossFade()
                        .override(200, 200)
                        .placeholder(R.drawable.ellipse)
                        .fallback(R.drawable.ellipse)
                        .into(ivHistoryDetailPhotoDialog);

                // The map is shown as a web page from the URL the server returned, rendered by the
                // client set in initWebView.
                webView.loadUrl(detail.getMap());
                // Only the value 1 shows the invoice link; every other value hides it and takes it
                // out of the layout.
                if (detail.getIsTripCompleted() == 1) {
                    tvHistoryInvoice.setVisibility(View.VISIBLE);
                } else {
                    tvHistoryInvoice.setVisibility(View.GONE);
                }

                // Called last in the success branch; a parse failure inside it is caught there and
                // does not stop the progress dialog being hidden.
                setTripDate(detail.getTripCreateDate());

                Utils.hideCustomProgressDialog();
            } else {
                Utils.hideCustomProgressDialog();
            }

        } catch (JSONException e) {
            AppLog.handleException("HistoryDetailActivity", e);
            Utils.hideCustomProgressDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the invoice link is handled here; other clicked views fall to the default branch.
        switch (v.getId()) {
            case R.id.tvHistoryInvoice:
                openInvoiceDialog();
                break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the slide animation applies to this activity's
        // finish.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    /**
     * Subtracts one calendar day, so month and year boundaries roll over (1 March gives the last
     * day of February) and formats with the same pattern setTripDate compares against.
     */
    private String getYesterdayDateString() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return parseContent.dateFormat.format(cal.getTime());
    }


    /**
     * Precondition: tripDate is non-null and written in parseContent.dateFormat's pattern, because
     * the today and yesterday checks are plain string equality against that format. A date in
     * another pattern matches neither, then fails to parse, and the label is left unchanged with
     * only a log entry.
     */
    private void setTripDate(String tripDate) {

        Date currentDate = new Date();
        String date = parseContent.dateFormat.format(currentDate);
        AppLog.Log("DATE", date);
        if (tripDate.equals(date)) {
            tvHistoryTripDate.setText(getResources().getString(R.string.text_today));
        } else if (tripDate.equals(getYesterdayDateString())) {
            tvHistoryTripDate.setText(getResources().getString(R.string.text_yesterday));
        } else {
            try {
                Date returnDate = parseContent.dateFormat.parse(tripDate);
                // Older dates show a day part and a month part from two separate formatters,
                // joined by one space.
                tvHistoryTripDate.setText(parseContent.day.format(returnDate) + " " + parseContent.dateFormatMonth.format(returnDate));
            } catch (ParseException e) {
                AppLog.handleException("HistoryDetailActivity", e);
            }
        }

    }

    /**
     * Opening Invoice dialog
     */
    private void openInvoiceDialog() {
        // A new dialog is built on every tap, so nothing from an earlier invoice view is reused.
        final Dialog invoiceDialog = new Dialog(this);
        // Android requires window features to be requested before setContentView, so this order
        // cannot be swapped.
        invoiceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        invoiceDialog.setContentView(R.layout.fragment_invoice);

        final MyFontTextView tvBasePriceValue = (MyFontTextView) invoiceDialog.findViewById(R.id.tvBasePriceValue);
        final MyFontTextView tvDistanceCostValue = (MyFontTextView) invoiceDialog.findViewById(R.id.tvDistanceCostValue);
        final MyFontTextView tvTimeCostValue = (MyFontTextView) invoiceDialog.findViewById(R.id.tvTimeCostValue);
        final MyFontTextView tvReferralBonusValue = (MyFontTextView) invoiceDialog.findViewById(R.id.tvReferralBonusValue);
        final LinearLayout layoutNormalCostToSurge = (LinearLayout) invoiceDialog.findViewById(R.id.layoutNormalCostToSurge);
        final MyFontTextView txBasePrice = (MyFontTextView) invoiceDialog.findViewById(R.id.txBasePrice);
        final MyFontTextView tvAirportTrip = (MyFontTextView) invoiceDialog.findViewById(R.id.tvAirportTrip);
        final MyFontTextView tvNormalCostValue = (MyFontTextView) invoiceDialog.findViewById(R.id.tvNormalCostValue);
        final MyFontTextView tvOutOfCItyCostValue = (MyFontTextView) invoiceDialog.findViewById(R.id.tvOutOfCItyCostValue);

        final MyFontTextView tvPromoBonusValue = (MyFontTextView) invoiceDialog.findViewById(R.id.tvPromoBonusValue);
        final MyFontTextView tvTotalCost = (MyFontTextView) invoiceDialog.findViewById(R.id.tvTotalCost);
        final MyFontTextView tvInvoiceDistance = (MyFontTextView) invoiceDialog.findViewById(R.id.tvInvoiceDistance);
        final MyFontTextView tvInvoiceTripTime = (MyFontTextView) invoiceDialog.findViewById(R.id.tvInvoiceTripTime);
        final MyFontTextView tvTimePerCost = (MyFontTextView) invoiceDialog.findViewById(R.id.tvTimePerCost);
        final MyFontTextView tvDistancePerCost = (MyFontTextView) invoiceDialog.findViewById(R.id.tvDistancePerCost);

        final MyFontTextView tvTexValue = (MyFontTextView) invoiceDialog.findViewById(R.id.tvTexValue);
        final MyFontTextView tvTexPriceValue = (MyFontTextView) invoiceDialog.findViewById(R.id.tvTexPriceValue);
        final MyFontTextView tvBasePriceDistance = (MyFontTextView) invoiceDialog.findViewById(R.id.tvBasePriceDistance);


        final MyFontTextView tvPriceperWaitingTime = (MyFontTextView) invoiceDialog.findViewById(R.id.tvPriceperWaitingTime);
        final MyFontTextView tvWaitingTimeFeeValue = (MyFontTextView) invoiceDialog.findViewById(R.id.tvWaitingTimeFeeValue);

        final MyFontTextView tvSurgePriceValue = (MyFontTextView) invoiceDialog.findViewById(R.id.tvSurgePriceValue);
        final MyFontTextView tvSurgeMultiplier = (MyFontTextView) invoiceDialog.findViewById(R.id.tvSurgeMultiplier);

        final ImageView ivPaymentImage = (ImageView) invoiceDialog.findViewById(R.id.ivPaymentImage);
        final MyFontTextView tvPaymentWith = (MyFontTextView) invoiceDialog.findViewById(R.id.tvPaymentWith);
        final MyFontTextView tvInvoiceNumber = (MyFontTextView) invoiceDialog.findViewById(R.id.tvInvoiceNumber);
        final MyFontTextView tvInvoiceWalletAmount = (MyFontTextView) invoiceDialog.findViewById(R.id.tvInvoiceWalletAmount);
        final MyFontTextView tvInvoiceRemainAmount = (MyFontTextView) invoiceDialog.findViewById(R.id.tvInvoiceRemainAmount);

        // Every value below comes from this shared instance, not from the trip-detail reply
        // handled above.
        Invoice invoice = Invoice.getInstance();

        // Overwrites the activity field, so the invoice currency replaces the one passed in the
        // intent.
        currency = invoice.getCurrency();
        strUnit = Utils.showUnit(this, invoice.getUnit());

        tvPromoBonusValue.setText(currency + String.valueOf(invoice.getPromoBonus()));
        tvReferralBonusValue.setText(currency + String.valueOf(invoice.getReferralBonus()));
        // Tax appears twice: here as a percentage, and in tvTexPriceValue as a currency amount.
        tvTexValue.setText(invoice.getTax() + "%");
        tvBasePriceValue.setText(currency + String.valueOf(invoice.getBasePrice()));
        // validSuffix gives the base-price distance a count only when it is above 1.
        tvBasePriceDistance.setText(validSuffix(invoice.getBasePriceDistance(), Utils.showUnit(this, invoice.getUnit())));
        tvDistanceCostValue.setText(currency + String.valueOf(invoice.getDistanceCost()));
        tvTimeCostValue.setText(currency + String.valueOf(invoice.getTimeCost()));
        tvTotalCost.setText(currency + String.valueOf(invoice.getTotal()));
        tvInvoiceDistance.setText(invoice.getDistance() + " "  + strUnit);
        tvInvoiceTripTime.setText(invoice.getTime() + " " + getResources().getString(R.string.text_unit_mins));
        tvDistancePerCost.setText(currency + invoice.getDistancePerCost() + "/" + strUnit);
        tvTimePerCost.setText(currency + invoice.getTimePerCost() + getResources().getString(R.string.text_unit_per_time));
        tvTexPriceValue.setText(currency + invoice.getTaxPrice());
        tvPriceperWaitingTime.setText(invoice.getPricePerWaitingTime()+" "+ getResources().getString(R.string.text_unit_mins));
        tvWaitingTimeFeeValue.setText(currency + invoice.getWaitingTimeCost());

        tvSurgePriceValue.setText(currency + invoice.getSurgeTimeFee());
        // The multiplier is shown with an "x" prefix, so 1.5 becomes "x1.5".
        tvSurgeMultiplier.setText("x" + invoice.getSurgeMultiplier());
        tvNormalCostValue.setText(currency + invoice.getNormalCost());
        tvOutOfCItyCostValue.setText(currency + String.valueOf(invoice.getOutOfCityCost()));

        // An airport trip relabels the base price row, shows the airport amount in it, and hides
        // the normal-to-surge row and the base distance; no else branch restores them, which is
        // not needed since each dialog is new.
        if (invoice.getAirportTrip() == 1) {
            tvAirportTrip.setVisibility(View.VISIBLE);
            txBasePrice.setText(getString(R.string.text_transfer_airport));
            layoutNormalCostToSurge.setVisibility(View.GONE);
            tvBasePriceDistance.setVisibility(View.GONE);
            tvBasePriceValue.setText(currency + String.valueOf(invoice.getAirportAmount()));
        }

        // Cash gets the cash icon and label; every other mode gets the card ones.
        if (invoice.getPaymentMode() == Const.CASH) {
            ivPaymentImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.cash, null));
            tvPaymentWith.setText(getResources().getString(R.string.text_payment_with_cash));
        } else {
            ivPaymentImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.card, null));
            tvPaymentWith.setText(getResources().getString(R.string.text_payment_with_card));
        }

        tvInvoiceNumber.setText(invoice.getInvoiceNumber());
        tvInvoiceWalletAmount.setText(getResources().getString(R.string.text_wallet) + " : " + invoice.getWalletAmount());
        // The remainder line has its own payment-mode rule: card shows the amount still to pay
        // when it is above zero and the card remainder otherwise, and every other mode shows
        // the cash remainder.
        if (invoice.getPaymentMode() == Const.CARD) {
            if (invoice.getRemainPayAmount() > 0) {
                tvInvoiceRemainAmount.setText(getResources().getString(R.string.text_remain) + " : " + invoice.getRemainPayAmount());
            } else {
                tvInvoiceRemainAmount.setText(getResources().getString(R.string.text_card) + " : " + invoice.getCardPaymentRemain());
            }
        } else {
            tvInvoiceRemainAmount.setText(getResources().getString(R.string.text_cash) + " : " + invoice.getCashPaymentRemain());
        }

        // Widening the window after setContentView and before show makes the dialog span the
        // screen width instead of wrapping its content.
        WindowManager.LayoutParams params = invoiceDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        invoiceDialog.getWindow().setAttributes(params);

        invoiceDialog.show();
    }

    /**
     * Returns a count and unit only for counts above 1: 3 with label L gives "3/L", while 1, 0 or
     * a negative value gives just "L".
     */
    public String validSuffix(int value, String strUnit) {
        if (value>1)
            return value+"/"+strUnit;
        else
            return strUnit;
    }



    /**
     * Enables pinch zoom but hides the on-screen zoom buttons, and starts the page at 100 percent
     * scale.
     */
    private void initWebView() {

        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setInitialScale(100);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Utils.showToast("" + error, TripHistoryDetailActivity.this);
            }
        });
    }


    /**
     * Fetches a bitmap from a URL on a background thread and sets it on the given ImageView when
     * done.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            // Only the first URL passed to execute is used.
            String urldisplay = urls[0];
            Bitmap bitmap = null;
            // Any failure, network or decoding, is caught here and leaves bitmap null.
            try {
                InputStream in = new URL(urldisplay).openStream();
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // onPostExecute runs on the main thread, so touching the view is allowed here; a null
            // result clears the image.
            bmImage.setImageBitmap(result);
        }
    }
}
