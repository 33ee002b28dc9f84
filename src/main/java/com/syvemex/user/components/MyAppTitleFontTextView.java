package com.syvemex.user.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's title text; it keeps the platform font.
 */
public class MyAppTitleFontTextView extends TextView {

    public MyAppTitleFontTextView(Context context) {
        super(context);
    }

    public MyAppTitleFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
