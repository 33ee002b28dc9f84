/*
 * Signs the user in by email and password and sends forgot-password requests, with the activity
 * acting as click, editor-action and network listener at once. A Sign In tap or the keyboard Done
 * key on the password field runs isValidate and then signIn, which builds a JSON login body, shows
 * a progress dialog and posts it. Replies return to onTaskCompleted and are dispatched by service
 * code to getLoginResponse or getForgetPasswordResponse, each of which closes the progress dialog.
 * The forgot-password dialog is kept in a field so the success reply can dismiss it.
 */
package com.syvemex.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvemex.user.components.CustomDialogVerifyAccount;
import com.syvemex.user.components.MyAppTitleFontTextView;
import com.syvemex.user.components.MyFontButton;
import com.syvemex.user.components.MyFontEdittextView;
import com.syvemex.user.parse.HttpRequester;
import com.syvemex.user.utils.AppLog;
import com.syvemex.user.utils.Const;
import com.syvemex.user.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInActivity extends BaseAppCompatActivity implements TextView.OnEditorActionListener {

    private MyFontButton btnSignIn;
    private MyFontEdittextView etSignInEmail, etSignInPassword;
    private MyAppTitleFontTextView tvForgotPassword, tvGotoRegister;
    private ImageView btnSignInGoogle, btnSignInFacebook;
    /**
     * Replaced with a new instance each time the dialog is opened; read by
     * getForgetPasswordResponse to dismiss it.
     */
    private CustomDialogVerifyAccount dialogForgotPassword;
    /**
     * Read only by the non-manual branch of signIn as the social identity and email to send.
     */
    private String socialId, email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);

        btnSignIn = (MyFontButton) findViewById(R.id.btnSignIn);
        btnSignIn.setOnClickListener(this);

        tvForgotPassword = (MyAppTitleFontTextView) findViewById(R.id.tvForgotPassword);
        tvForgotPassword.setOnClickListener(this);

        etSignInEmail = (MyFontEdittextView) findViewById(R.id.etSignInEmail);
        etSignInPassword = (MyFontEdittextView) findViewById(R.id.etSignInPassword);
        // Lets the Done key on the password field submit the form, handled in onEditorAction.
        etSignInPassword.setOnEditorActionListener(this);

        btnSignInGoogle = (ImageView) findViewById(R.id.btnSignInGoogle);
        btnSignInGoogle.setOnClickListener(this);

        btnSignInFacebook = (ImageView) findViewById(R.id.btnSignInFacebook);
        btnSignInFacebook.setOnClickListener(this);

        tvGotoRegister = (MyAppTitleFontTextView) findViewById(R.id.tvGoRegister);
        tvGotoRegister.setOnClickListener(this);
    }

    private void signIn(String loginType) {
        AppLog.Log("SignInActivity", "SingIn valid");

        JSONObject jsonObject = new JSONObject();

        // equalsIgnoreCase means "Manual" or "MANUAL" also take this branch; any other login type
        // goes to the social branch.
        if (loginType.equalsIgnoreCase("manual")) {
            try {
                jsonObject.accumulate("email", etSignInEmail.getText().toString());
                jsonObject.accumulate("password", etSignInPassword.getText().toString());
                // Device type and push token are sent in both branches, so the server receives
                // them whichever way the user signs in.
                jsonObject.accumulate("device_type", "android");
                jsonObject.accumulate("device_token", preferenceHelper.getDeviceToken());
                jsonObject.accumulate("login_by", loginType);

                Utils.showCustomProgressDialog(this, getResources().getString(R.string.msg_waiting_for_sing_in), false, null);

                // The reply routes to getLoginResponse. The progress dialog stays up until that
                // reply is handled.
                new HttpRequester(this, "https://api.service.example/userslogin", jsonObject, Const.ServiceCode.LOGIN, this, "POST");

            } catch (JSONException e) {
                AppLog.handleException("SignInActivity", e);
            }
        } else {
            try {
                // The social branch sends the stored social id and email instead of a password, to
                // the same endpoint and service code.
                jsonObject.accumulate("social_unique_id", socialId);
                jsonObject.accumulate("device_type", "android");
                jsonObject.accumulate("device_token", preferenceHelper.getDeviceToken());
                jsonObject.accumulate("email", email);
                jsonObject.accumulate("login_by", loginType);

                Utils.showCustomProgressDialog(this, getResources().getString(R.string.msg_waiting_for_sing_in), false, null);
                new HttpRequester(this, "https://api.service.example/userslogin", jsonObject, Const.ServiceCode.LOGIN, this, "POST");

            } catch (JSONException e) {
                AppLog.handleException("SignInActivity", e);
            }
        }

    }

    @Override
    public void onClick(View v) {

        // Views are told apart by id; any view without a case here, including the social icons,
        // falls to default and does nothing.
        switch (v.getId()) {

            case R.id.tvForgotPassword:
                openForgotPasswordDialog();
                break;
            case R.id.btnSignIn:
                if (isValidate()) {
                    signIn("manual");
                }
                break;
            case R.id.tvGoRegister:
                goToRegisterActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        // Null or empty replies are dropped, because TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(response)) {
            switch (serviceCode) {
                case Const.ServiceCode.LOGIN:
                    AppLog.Log("LOGIN", response);
                    getLoginResponse(response, serviceCode);
                    break;
                case Const.ServiceCode.FORGOT_PASSWORD:
                    AppLog.Log("FORGOT_PASSWORD", response);
                    getForgetPasswordResponse(response);
                    break;
            }
        }
    }

    private void getLoginResponse(String response, int serviceCode) {

        // Success is decided by parseContent.isSuccessWithStoreId, which receives the service code
        // as well as the reply body.
        if (parseContent.isSuccessWithStoreId(response, serviceCode)) {
            AppLog.Log("RegisterActivity", "LogIn Success");
            Utils.hideCustomProgressDialog();
            // finishAffinity finishes this activity and those below it in the task with the same
            // affinity before the main screen opens, so back from there does not return to
            // sign-in.
            finishAffinity();
            goToMainDrawerActivity();
        } else {
            Utils.hideCustomProgressDialog();
            // On failure only the dialog closes and the screen stays for another attempt.
            AppLog.Log("RegisterActivity", "LogIn Failed");
        }
    }

    private void getForgetPasswordResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("success")) {
                // The user may have cancelled the dialog while the request was out, so it is
                // dismissed only if it exists and is still showing.
                if (dialogForgotPassword != null && dialogForgotPassword.isShowing()) {
                    dialogForgotPassword.dismiss();
                }
                String messageCode = jsonObject.getString("message");
                Utils.showMessageToast(messageCode, this);
                Utils.hideCustomProgressDialog();
            } else {
                Utils.hideCustomProgressDialog();
                // On failure the server's "error_code" string is passed to showErrorToast instead
                // of a message text.
                String errorCode = jsonObject.getString("error_code");
                Utils.showErrorToast(errorCode, this);
            }
        } catch (JSONException e) {
            AppLog.handleException("SignInActivity", e);
            Utils.hideCustomProgressDialog();
        }
    }

    @Override
    protected boolean isValidate() {

        String msg = null;

        if (TextUtils.isEmpty(etSignInEmail.getText().toString())) {
            msg = getString(R.string.msg_enter_email);
            etSignInEmail.requestFocus();
        } else if (!Utils.eMailValidation(etSignInEmail.getText().toString())) {
            msg = getString(R.string.msg_enter_valid_email);
            etSignInEmail.requestFocus();
        } else if (TextUtils.isEmpty(etSignInPassword.getText().toString())) {
            msg = getString(R.string.msg_enter_password);
            etSignInPassword.requestFocus();
        } else if (etSignInPassword.getText().toString().length() < 6) {
            msg = getString(R.string.msg_enter_valid_password);
            etSignInPassword.requestFocus();
        }

        // Only one message is shown per attempt, the one from the first failing check.
        if (msg != null) {
            Utils.showToast(msg, this);
            return false;
        }

        return true;
    }

    @Override
    public void goWithBackArrow() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the slide animations apply to the closing transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void openForgotPasswordDialog() {

        // Replaced on every open so the field always holds the dialog now on screen.
        dialogForgotPassword = new CustomDialogVerifyAccount(this, getResources().getString(R.string.text_forgot_password), getResources().getString(R.string.text_send), getResources().getString(R.string.text_cancel), getResources().getString(R.string.text_email), true) {

            @Override
            public void doWithEnable(EditText editText) {
                // Only an address that passes eMailValidation is sent; otherwise a toast asks
                // again and the dialog stays open for correction.
                if (Utils.eMailValidation(editText.getText().toString())) {
                    forgotPassword(editText.getText().toString());
                } else {
                    // SignInActivity.this is needed because inside this anonymous subclass plain
                    // this refers to the dialog.
                    Utils.showToast(SignInActivity.this.getResources().getString(R.string.msg_enter_valid_email), SignInActivity.this);
                }
            }

            @Override
            public void doWithDisable() {
                dismiss();
            }

            @Override
            public void clickOnText() {

            }
        };

        dialogForgotPassword.show();

    }

    private void forgotPassword(String email) {

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.accumulate("email", email);
            jsonObject.accumulate("type", 1);

            // The reply arrives as FORGOT_PASSWORD; the dialog stays open until a success reply
            // dismisses it.
            new HttpRequester(this, "https://api.service.example/forgotpassword", jsonObject, Const.ServiceCode.FORGOT_PASSWORD, this, "POST");

            Utils.showCustomProgressDialog(this, getResources().getString(R.string.msg_loading), false, null);

        } catch (JSONException e) {
            AppLog.handleException("SignInActivity", e);
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (v.getId()) {

            case R.id.etSignInPassword:
                // Only the Done action submits; returning true consumes it so the keyboard does
                // not apply its default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (isValidate()) {
                        signIn("manual");
                    }
                    return true;
                }
                break;
        }
        // Returning false for other views and actions leaves them to the default editor handling.
        return false;
    }
}
