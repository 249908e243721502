package com.quabelio.nameandwordsmeaning;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn in the font that Helper.FontStyle names.
 */
public class MetaFont extends TextView {

    /** Read from the assets once: every row of the meanings list is a new MetaFont. */
    private static Typeface face;

    public MetaFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (face == null) {
            face = Typeface.createFromAsset(context.getApplicationContext().getAssets(), Helper.FontStyle);
        }
        setTypeface(face);
    }
}
