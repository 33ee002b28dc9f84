/*
 * Shows a full-width, untitled, non-cancelable dialog with a driver's name and photo and a single
 * button whose click is handed to the abstract doWithOk. The constructor builds the layout, sets
 * the name and stores the photo URL; the photo itself is loaded in onCreate, which runs when the
 * dialog is first shown. notifyDataSetChange replaces the name and loads a new photo straight into
 * the view without changing the stored URL.
 */
package com.syvemex.user.components;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syvemex.user.R;

public abstract class CustomTripDialog extends Dialog implements android.view.View.OnClickListener {
    private Context context;
    private MyFontTextView tvDriverName;
    private MyFontButton btnTripCancel;
    private String profileUrl;
    private ImageView ivDriverPhotoDialog;

    public CustomTripDialog(Context context, String firstName, String lastName, String profileUrl) {
        super(context);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_driver_detail);
        this.context = context;
        tvDriverName = (MyFontTextView) findViewById(R.id.tvDriverNameDialog);
        ivDriverPhotoDialog = (ImageView) findViewById(R.id.ivDriverPhotoDialog);
        btnTripCancel = (MyFontButton) findViewById(R.id.btnTripCancel);
        btnTripCancel.setOnClickListener(this);
        tvDriverName.setText(firstName + " " + lastName);
        this.profileUrl = profileUrl;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        // A dim amount of zero leaves the screen behind the dialog undimmed.
        getWindow().setDimAmount(0.0f);
        // Back presses and touches outside the dialog do not close it.
        setCancelable(false);

    }

    public abstract void doWithOk();

    public void notifyDataSetChange( String first_name, String lastName, String profileUrl) {
        tvDriverName.setText(first_name + " " + lastName);
        Glide.with(context).load(profileUrl)
                .crossFade()
                .placeholder(R.drawable.ellipse)
                .override(200, 200)
                .fallback(R.drawable.ellipse)
                .dontAnimate()
                .into(ivDriverPhotoDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Glide.with(context).load(profileUrl)
                .crossFade()
                .placeholder(R.drawable.ellipse)
                .override(200, 200)
                .fallback(R.drawable.ellipse)
                .dontAnimate()
                .into(ivDriverPhotoDialog);
    }

    @Override
    public void onClick(View v) {
        // Only the button is registered with this listener, so every click handled here comes from
        // the button.
        doWithOk();

    }
}
