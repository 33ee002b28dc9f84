/*
 * Stores and reads the rider's session, profile, company status, payment and app settings as
 * key-value pairs in one private shared preferences file. Each put opens its own editor and
 * applies one key, and each get reads one key with a fixed default. getInstance builds a new
 * wrapper on every call, but every wrapper points at the same named file, so they all see the same
 * values.
 */
package com.syvemex.user.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The rider's session, profile and app settings, kept in the app's shared preferences.
 */
public class PreferenceHelper {

    /**
     * All instances open this one file name; changing it would leave values saved under the old
     * name unreachable.
     */
    private static final String PREF_NAME = "syvemex_user";
    private final SharedPreferences app_prefs;

    private PreferenceHelper(Context context) {
        // The application context keeps the wrapper from holding on to an activity, and
        // MODE_PRIVATE keeps the file to this app.
        app_prefs = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance(Context context) {
        // Not cached: two calls give two objects, but both read the same preferences file, so a
        // value put through one is read through the other.
        return new PreferenceHelper(context);
    }

    public void putUserId(String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get sees the new value before the write ends; passing null removes the key.
        app_prefs.edit().putString("user_id", value).apply();
    }

    public String getUserId() {
        // With this default, a missing id and an id stored as empty text read the same.
        return app_prefs.getString("user_id", "");
    }

    /**
     * Each put commits alone, so a reader running between putUserId and this call can see the new
     * user id with the old token.
     */
    public void putSessionToken(String value) {
        app_prefs.edit().putString("session_token", value).apply();
    }

    public String getSessionToken() {
        return app_prefs.getString("session_token", "");
    }

    public String getDeviceToken() {
        // No method in this class writes device_token, so this returns empty text until that key
        // is stored.
        return app_prefs.getString("device_token", "");
    }

    public void putContact(String value) {
        app_prefs.edit().putString("contact", value).apply();
    }

    public void putAddress(String value) {
        app_prefs.edit().putString("address", value).apply();
    }

    public void putZipCode(String value) {
        app_prefs.edit().putString("zip_code", value).apply();
    }

    public void putCompanyId(String value) {
        app_prefs.edit().putString("company_id", value).apply();
    }

    /**
     * Reads the same company_id key that putCompanyId writes.
     */
    public String getCOMPANY_ID() {
        return app_prefs.getString("company_id", "");
    }

    public void putFirstName(String value) {
        app_prefs.edit().putString("first_name", value).apply();
    }

    public void putLastName(String value) {
        app_prefs.edit().putString("last_name", value).apply();
    }

    public void putProfilePic(String value) {
        app_prefs.edit().putString("profile_pic", value).apply();
    }

    public void putCountryPhoneCode(String value) {
        app_prefs.edit().putString("country_phone_code", value).apply();
    }

    public void putIsUserApprovedByCompany(boolean value) {
        app_prefs.edit().putBoolean("is_user_approved_by_company", value).apply();
    }

    public boolean getIsUserApprovedByCompany() {
        // Boolean getters default to false, so an absent key reads the same as a stored false.
        return app_prefs.getBoolean("is_user_approved_by_company", false);
    }

    public void putIsCompanyApproved(boolean value) {
        app_prefs.edit().putBoolean("is_company_approved", value).apply();
    }

    public boolean getIsCompanyApproved() {
        return app_prefs.getBoolean("is_company_approved", false);
    }

    public void putIsCompanyTripAvailable(boolean value) {
        app_prefs.edit().putBoolean("is_company_trip_available", value).apply();
    }

    public boolean getIsCompanyTripAvailable() {
        return app_prefs.getBoolean("is_company_trip_available", false);
    }

    public void putSocialId(String value) {
        app_prefs.edit().putString("social_id", value).apply();
    }

    public void putEmail(String value) {
        app_prefs.edit().putString("email", value).apply();
    }

    public void putLoginBy(String value) {
        app_prefs.edit().putString("login_by", value).apply();
    }

    public void putReferralCode(String value) {
        app_prefs.edit().putString("referral_code", value).apply();
    }

    public String getReferralCode() {
        return app_prefs.getString("referral_code", "");
    }

    public void putIsApproved(int value) {
        app_prefs.edit().putInt("is_approved", value).apply();
    }

    public void putTripId(String value) {
        app_prefs.edit().putString("trip_id", value).apply();
    }

    public String getTripId() {
        return app_prefs.getString("trip_id", "");
    }

    public void putPaymentCardAvailable(int value) {
        app_prefs.edit().putInt("payment_card_available", value).apply();
    }

    public int getPaymentCardAvailable() {
        // Int getters default to 0, so an absent key and a stored 0 cannot be told apart.
        return app_prefs.getInt("payment_card_available", 0);
    }

    public void putPaymentCashAvailable(int value) {
        app_prefs.edit().putInt("payment_cash_available", value).apply();
    }

    public int getPaymentCashAvailable() {
        return app_prefs.getInt("payment_cash_available", 0);
    }

    public void putPromoApplyForCard(int value) {
        app_prefs.edit().putInt("promo_apply_for_card", value).apply();
    }

    public void putPromoApplyForCash(int value) {
        app_prefs.edit().putInt("promo_apply_for_cash", value).apply();
    }

    public void putGoogleServerKey(String value) {
        app_prefs.edit().putString("google_server_key", value).apply();
    }

    public void putStripePublicKey(String value) {
        app_prefs.edit().putString("stripe_public_key", value).apply();
    }

    public void putHotLineAppId(String value) {
        app_prefs.edit().putString("hot_line_app_id", value).apply();
    }

    public void putHotLineAppKey(String value) {
        app_prefs.edit().putString("hot_line_app_key", value).apply();
    }

    public void putIsUserEmailVerification(boolean value) {
        app_prefs.edit().putBoolean("is_user_email_verification", value).apply();
    }

    public void putIsUserSMSVerification(boolean value) {
        app_prefs.edit().putBoolean("is_user_sms_verification", value).apply();
    }

    public void putContactUsEmail(String value) {
        app_prefs.edit().putString("contact_us_email", value).apply();
    }

    public void putScheduledMinute(int value) {
        // Stored as given with no range check, so a negative or zero minute is kept too.
        app_prefs.edit().putInt("scheduled_minute", value).apply();
    }

    public void putIsPathDraw(boolean value) {
        app_prefs.edit().putBoolean("is_path_draw", value).apply();
    }

    public void putIsShowInvoice(boolean value) {
        app_prefs.edit().putBoolean("is_show_invoice", value).apply();
    }
}
