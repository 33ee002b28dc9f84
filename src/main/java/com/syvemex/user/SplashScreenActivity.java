/*
 * Shows the splash layout and, on each resume, loads server settings and then API keys before
 * routing the user onward. getSettingDetailFromWeb posts an empty JSON body; a GET_SETTING_DETAIL
 * reply that parseSettingDetail accepts triggers getAPIKeys, and a GET_APP_KEYS reply that
 * parseApiKey accepts picks the next screen. A stored session token leads to the main drawer, none
 * leads to the main screen. If either parse fails the chain stops and the splash stays up.
 */
package com.syvemex.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.syvemex.user.parse.HttpRequester;
import com.syvemex.user.utils.AppLog;
import com.syvemex.user.utils.Const;

import org.json.JSONObject;

public class SplashScreenActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running this in onResume restarts the settings-then-keys chain each time the screen
        // returns to the foreground.
        getSettingDetailFromWeb();
    }

    @Override
    protected boolean isValidate() {
        return false;
    }

    @Override
    public void goWithBackArrow() {

    }

    private void getSettingDetailFromWeb() {

        JSONObject jsonObject = new JSONObject();

        new HttpRequester(this, "https://api.service.example/getsettingdetail", jsonObject, Const.ServiceCode.GET_SETTING_DETAIL, this, "POST");
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        if (!TextUtils.isEmpty(response)) {

            switch (serviceCode) {

                case Const.ServiceCode.GET_SETTING_DETAIL:
                    AppLog.Log("GET_SETTING_DETAIL", response);
                    if (parseContent.parseSettingDetail(response)) {
                        // Keys are requested only after settings parse successfully, which keeps
                        // the two calls in order.
                        getAPIKeys(this);
                    }
                    break;

                case Const.ServiceCode.GET_APP_KEYS:
                    AppLog.Log("GET_APP_KEYS", response);
                    if (parseContent.parseApiKey(response)) {
                        // A non-empty session token counts as already signed in; null or empty
                        // sends the user to the main screen.
                        if (!TextUtils.isEmpty(preferenceHelper.getSessionToken())) {
                            goToMainDrawerActivity();
                        } else {
                            goToMainActivity();
                        }
                    }
                    break;

            }
        }
    }

    @Override
    public void onClick(View v) {

    }

}
