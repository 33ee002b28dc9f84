/*
 * Loads the rider's saved cards and wallet balance and lists them. onCreate sets up the toolbar
 * with a Done button and reads whether the screen was opened from the drawer. It then posts the
 * cards request behind a progress dialog. onTaskCompleted hides the dialog, writes the wallet line
 * and rebuilds the card rows. Done either returns to the drawer that opened it or starts the
 * drawer home and finishes.
 */
package com.syvemex.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.syvemex.user.components.MyFontTextView;
import com.syvemex.user.models.Card;
import com.syvemex.user.models.PaymentGateway;
import com.syvemex.user.parse.HttpRequester;
import com.syvemex.user.utils.AppLog;
import com.syvemex.user.utils.Const;
import com.syvemex.user.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The rider's wallet and saved cards. Done opens the main drawer after registration, and goes
 * back when opened from the drawer.
 */
public class PaymentActivity extends BaseAppCompatActivity {

    private MyFontTextView tvWalletAmount;
    private LinearLayout llCards;
    /**
     * True only when the intent carries IS_CLICK_INSIDE_DRAWER set to true; a missing extra reads
     * as false.
     */
    private boolean isClickInsideDrawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        initToolBar();
        setTitleOnToolbar(getResources().getString(R.string.text_payments));
        // This activity is the Done button's listener, so its onClick handles the btnToolbar id.
        setToolbarRightSideButton(getResources().getString(R.string.text_done), this);
        tvWalletAmount = (MyFontTextView) findViewById(R.id.tvWalletAmount);
        llCards = (LinearLayout) findViewById(R.id.llCards);
        isClickInsideDrawer = getIntent().getBooleanExtra(Const.IS_CLICK_INSIDE_DRAWER, false);
        getCards();
    }

    private void getCards() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate(Const.Params.USER_ID, preferenceHelper.getUserId());
            jsonObject.accumulate(Const.Params.TOKEN, preferenceHelper.getSessionToken());
            new HttpRequester(this, Const.WebService.GET_CARDS, jsonObject, Const.ServiceCode.GET_CARDS, this, "POST");
            // The progress dialog goes up once the request is built and is hidden in the GET_CARDS
            // branch of onTaskCompleted.
            Utils.showCustomProgressDialog(this, getResources().getString(R.string.msg_loading), false, null);
        } catch (JSONException e) {
            AppLog.handleException(Const.Tag.VIEW_AND_ADD_PAYMENT_ACTIVITY, e);
        }
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        if (!TextUtils.isEmpty(response)) {
            switch (serviceCode) {
                case Const.ServiceCode.GET_CARDS:
                    AppLog.Log("GET_CARDS", response);
                    Utils.hideCustomProgressDialog();
                    ArrayList<Card> cards = new ArrayList<>();
                    HashMap<String, String> wallet = new HashMap<>();
                    // The parser fills cards and wallet in place; the gateway list is passed fresh
                    // and not read afterwards.
                    if (parseContent.parseCardList(response, cards, wallet, new ArrayList<PaymentGateway>())) {
                        // Example: wallet 25 with currency code USD gives the text_wallet string
                        // followed by " : 25 USD"; a key the parser did not put shows as null.
                        tvWalletAmount.setText(getResources().getString(R.string.text_wallet) + " : "
                                + wallet.get(Const.Params.WALLET) + " " + wallet.get(Const.Params.WALLET_CURRENCY_CODE));
                        // Cleared first so that a repeated reply replaces the rows rather than
                        // adding to them.
                        llCards.removeAllViews();
                        for (Card card : cards) {
                            MyFontTextView tvCard = new MyFontTextView(this);
                            // Example: type VISA with last four 4242 shows as VISA **** 4242.
                            tvCard.setText(card.getCardType() + " **** " + card.getLastFour());
                            llCards.addView(tvCard);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnToolbar:
                // Opened from the drawer, Done goes back to it; otherwise it starts the drawer
                // home and finishes this screen.
                if (isClickInsideDrawer) {
                    onBackPressed();
                } else {
                    goToMainDrawerActivity();
                }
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
        onBackPressed();
    }
}
