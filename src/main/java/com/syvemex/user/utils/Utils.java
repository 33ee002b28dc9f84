package com.syvemex.user.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.syvemex.user.R;

/**
 * Shared helpers: the progress dialog, toasts for the server's message and error codes, units and
 * dates.
 */
public class Utils {

    private static Dialog customProgressDialog;

    /**
     * Shows one progress dialog at a time with the given message; isCancel lets the user close it.
     */
    public static void showCustomProgressDialog(Context context, String message, boolean isCancel,
                                                DialogInterface.OnCancelListener cancelListener) {
        hideCustomProgressDialog();
        customProgressDialog = new Dialog(context);
        customProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customProgressDialog.setContentView(R.layout.dialog_progress);
        TextView tvProgressMessage = (TextView) customProgressDialog.findViewById(R.id.tvProgressMessage);
        tvProgressMessage.setText(TextUtils.isEmpty(message) ? context.getString(R.string.msg_loading) : message);
        customProgressDialog.setCancelable(isCancel);
        customProgressDialog.setOnCancelListener(cancelListener);
        customProgressDialog.show();
    }

    public static void hideCustomProgressDialog() {
        if (customProgressDialog != null && customProgressDialog.isShowing()) {
            customProgressDialog.dismiss();
        }
        customProgressDialog = null;
    }

    public static boolean eMailValidation(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showErrorToast(String code, Context context) {
        showToast(codeString(Const.ERROR_CODE_PREFIX + code, context), context);
    }

    public static void showMessageToast(String code, Context context) {
        showToast(codeString(Const.MESSAGE_CODE_PREFIX + code, context), context);
    }

    public static String showUnit(Context context, int unit) {
        return codeString(Const.UNIT_PREFIX + unit, context);
    }

    /**
     * The string resource of that name; the name itself when the app has none.
     */
    private static String codeString(String name, Context context) {
        int id = context.getResources().getIdentifier(name, Const.STRING, context.getPackageName());
        return id == 0 ? name : context.getString(id);
    }

    /**
     * The day with its English suffix: 1st, 2nd, 3rd, 4th, 11th, 12th, 13th, 21st, 22nd, 23rd.
     */
    public static String getDayOfMonthSuffix(int day) {
        if (day >= 11 && day <= 13) {
            return day + "th";
        }
        switch (day % 10) {
            case 1:
                return day + "st";
            case 2:
                return day + "nd";
            case 3:
                return day + "rd";
            default:
                return day + "th";
        }
    }
}
