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
        setTypeface(Typeface.createFromAsset(context.getAssets(), Helper.FontStyle));
    }
}
