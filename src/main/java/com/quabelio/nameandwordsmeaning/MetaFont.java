/*
 * Only the two-argument constructor exists, so instances come from XML inflation. The first
 * instance fills the shared Helper.txtface from the application context's assets, and each later
 * one reuses it.
 */
package com.quabelio.nameandwordsmeaning;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn in the font that Helper.FontStyle names.
 */
public class MetaFont extends TextView {

    public MetaFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read from the assets once: every row of the meanings list is a new MetaFont.
        if (Helper.txtface == null) {
            Helper.txtface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), Helper.FontStyle);
        }
        setTypeface(Helper.txtface);
    }
}
