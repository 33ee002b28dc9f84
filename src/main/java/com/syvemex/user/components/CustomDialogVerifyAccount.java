/*
 * Builds a full-width dialog with no window title from one layout, holding a title text, an input
 * field and two buttons, and sends each tap to an abstract hook. The positive button passes the
 * input field so the subclass can read what was typed; the negative button and a tap on the title
 * text call their own hooks. Nothing here dismisses the dialog, so closing it after a tap is left
 * to the subclass.
 */
package com.syvemex.user.components;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.syvemex.user.R;

/**
 * A dialog with a title, one text field and two buttons. Subclasses decide what the buttons and a
 * tap on the title do; isCancelable lets Back or an outside tap close it.
 */
public abstract class CustomDialogVerifyAccount extends Dialog implements View.OnClickListener {

    private MyFontEdittextView etDialogInput;

    public CustomDialogVerifyAccount(Context context, String title, String positiveText, String negativeText,
                                     String hint, boolean isCancelable) {
        super(context);
        // Window features have to be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_verify_account);
        MyFontTextView tvDialogTitle = (MyFontTextView) findViewById(R.id.tvDialogTitle);
        MyFontButton btnDialogPositive = (MyFontButton) findViewById(R.id.btnDialogPositive);
        MyFontButton btnDialogNegative = (MyFontButton) findViewById(R.id.btnDialogNegative);
        etDialogInput = (MyFontEdittextView) findViewById(R.id.etDialogInput);
        tvDialogTitle.setText(title);
        btnDialogPositive.setText(positiveText);
        btnDialogNegative.setText(negativeText);
        etDialogInput.setHint(hint);
        tvDialogTitle.setOnClickListener(this);
        btnDialogPositive.setOnClickListener(this);
        btnDialogNegative.setOnClickListener(this);
        // Widens the window to the full screen width once the content is set.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        setCancelable(isCancelable);
    }

    public abstract void doWithEnable(EditText editText);

    public abstract void doWithDisable();

    public abstract void clickOnText();

    /**
     * Can be called any time after construction, because the input field is found in the
     * constructor.
     */
    public void setInputType(int inputType) {
        etDialogInput.setInputType(inputType);
    }

    @Override
    public void onClick(View v) {
        // Taps on any other view id are ignored.
        switch (v.getId()) {
            case R.id.btnDialogPositive:
                doWithEnable(etDialogInput);
                break;
            case R.id.btnDialogNegative:
                doWithDisable();
                break;
            case R.id.tvDialogTitle:
                clickOnText();
                break;
            default:
                break;
        }
    }
}
