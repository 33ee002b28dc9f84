package com.syvemex.user.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's button; it keeps the platform font.
 */
public class MyFontButton extends Button {

    public MyFontButton(Context context) {
        super(context);
    }

    public MyFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
