/*
 * Collects a new rider's details and registers them. onCreate fills the country spinner from the
 * parser's country code list, which keeps countryCodes and the spinner entries at the same
 * positions. Tapping Register runs isValidate, and only a fully valid form builds the JSON body
 * and posts it behind a progress dialog. A reply that isSuccessWithStoreId accepts opens the
 * referral code screen and finishes this one; otherwise the form stays as it was.
 */
package com.syvemex.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.syvemex.user.components.MyFontButton;
import com.syvemex.user.components.MyFontEdittextView;
import com.syvemex.user.models.CountryCode;
import com.syvemex.user.parse.HttpRequester;
import com.syvemex.user.utils.AppLog;
import com.syvemex.user.utils.Const;
import com.syvemex.user.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Registration form. A registered rider goes on to the referral code screen.
 */
public class RegisterActivity extends BaseAppCompatActivity {

    private MyFontEdittextView etRegisterFirstName, etRegisterLastName, etRegisterEmail, etRegisterPassword,
            etRegisterPhone;
    private Spinner spinnerCountryCode;
    /**
     * Spinner positions index straight into this list, so its order must match the order the
     * adapter labels were built in.
     */
    private ArrayList<CountryCode> countryCodes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        etRegisterFirstName = (MyFontEdittextView) findViewById(R.id.etRegisterFirstName);
        etRegisterLastName = (MyFontEdittextView) findViewById(R.id.etRegisterLastName);
        etRegisterEmail = (MyFontEdittextView) findViewById(R.id.etRegisterEmail);
        etRegisterPassword = (MyFontEdittextView) findViewById(R.id.etRegisterPassword);
        etRegisterPhone = (MyFontEdittextView) findViewById(R.id.etRegisterPhone);
        spinnerCountryCode = (Spinner) findViewById(R.id.spinnerCountryCode);
        MyFontButton btnRegister = (MyFontButton) findViewById(R.id.btnRegister);
        btnRegister.setOnClickListener(this);

        // Fills countryCodes in place; each entry then becomes one spinner label at the same
        // index.
        parseContent.parseCountryCodes(countryCodes);
        ArrayList<String> countries = new ArrayList<>();
        for (CountryCode countryCode : countryCodes) {
            // Example label: phone code +91 and name India give "+91 India".
            countries.add(countryCode.getCountryPoneCode() + " " + countryCode.getCountryName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, countries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCountryCode.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRegister:
                if (isValidate()) {
                    register();
                }
                break;
            default:
                break;
        }
    }

    private void register() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Reads the country at the spinner's selected position, the same index as its label.
            CountryCode countryCode = countryCodes.get(spinnerCountryCode.getSelectedItemPosition());
            jsonObject.accumulate(Const.Params.FIRST_NAME, etRegisterFirstName.getText().toString());
            jsonObject.accumulate(Const.Params.LAST_NAME, etRegisterLastName.getText().toString());
            jsonObject.accumulate(Const.Params.EMAIL, etRegisterEmail.getText().toString());
            jsonObject.accumulate(Const.Params.PASSWORD, etRegisterPassword.getText().toString());
            jsonObject.accumulate(Const.Params.PHONE, etRegisterPhone.getText().toString());
            jsonObject.accumulate(Const.Params.COUNTRY_PHONE_CODE, countryCode.getCountryPoneCode());
            jsonObject.accumulate(Const.Params.COUNTRY, countryCode.getCountryName());
            jsonObject.accumulate(Const.Params.DEVICE_TYPE, Const.DEVICE_TYPE_ANDROID);
            jsonObject.accumulate(Const.Params.DEVICE_TOKEN, preferenceHelper.getDeviceToken());
            jsonObject.accumulate(Const.Params.LOGIN_BY, Const.MANUAL);

            // The dialog goes up before the request starts; onTaskCompleted hides it when a
            // non-empty REGISTER reply arrives.
            Utils.showCustomProgressDialog(this, getResources().getString(R.string.msg_waiting_for_register), false, null);
            new HttpRequester(this, Const.WebService.REGISTER, jsonObject, Const.ServiceCode.REGISTER, this, "POST");
        } catch (JSONException e) {
            AppLog.handleException(Const.Tag.REGISTER_ACTIVITY, e);
        }
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {
        if (!TextUtils.isEmpty(response)) {
            switch (serviceCode) {
                case Const.ServiceCode.REGISTER:
                    AppLog.Log("REGISTER", response);
                    Utils.hideCustomProgressDialog();
                    // When the check fails nothing more happens here, so the filled form stays for
                    // another attempt.
                    if (parseContent.isSuccessWithStoreId(response, Const.ServiceCode.REGISTER)) {
                        startActivity(new Intent(this, ReferralEnterActivity.class));
                        // Finishing keeps Back on the referral screen from returning to the filled
                        // form.
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected boolean isValidate() {
        // Checks run in form order and stop at the first failure, so only that message shows and
        // only that field gets focus.
        String msg = null;
        MyFontEdittextView field = null;

        if (TextUtils.isEmpty(etRegisterFirstName.getText().toString())) {
            msg = getString(R.string.msg_enter_first_name);
            field = etRegisterFirstName;
        } else if (TextUtils.isEmpty(etRegisterLastName.getText().toString())) {
            msg = getString(R.string.msg_enter_last_name);
            field = etRegisterLastName;
        } else if (TextUtils.isEmpty(etRegisterEmail.getText().toString())) {
            msg = getString(R.string.msg_enter_email);
            field = etRegisterEmail;
        } else if (!Utils.eMailValidation(etRegisterEmail.getText().toString())) {
            msg = getString(R.string.msg_enter_valid_email);
            field = etRegisterEmail;
        } else if (TextUtils.isEmpty(etRegisterPassword.getText().toString())) {
            msg = getString(R.string.msg_enter_password);
            field = etRegisterPassword;
        } else if (etRegisterPassword.getText().toString().length() < 6) {
            msg = getString(R.string.msg_enter_valid_password);
            field = etRegisterPassword;
        } else if (TextUtils.isEmpty(etRegisterPhone.getText().toString())) {
            msg = getString(R.string.msg_enter_phone);
            field = etRegisterPhone;
        }

        // Every branch that sets msg also sets field, so a message always has a field to focus.
        if (msg != null) {
            field.requestFocus();
            Utils.showToast(msg, this);
            return false;
        }
        return true;
    }

    @Override
    public void goWithBackArrow() {

    }
}
