/*
 * Checks the frame picker on the meanings screen by comparing the pixel at (8, 8) of frame
 * bitmaps. The strip starts hidden and toggles with the bg view, and the shown frame starts as
 * frame1's. Clicking a thumbnail must make both the large frame and that thumbnail show its
 * background mipmap.
 */
package com.quabelio.nameandwordsmeaning;

import static org.junit.Assert.assertEquals;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FramesTest {

    private static int colour(SecondActivity second, int id) {
        // Assumes each view holds a BitmapDrawable at least 9 by 9 pixels. One pixel serves as the
        // fingerprint of the whole image.
        return ((BitmapDrawable) ((ImageView) second.findViewById(id)).getDrawable()).getBitmap().getPixel(8, 8);
    }

    @Test
    public void stripTogglesAndEachThumbnailSetsItsFrame() {
        SecondActivity second = NameMeaningTest.openMeanings("Anna");
        View strip = second.findViewById(R.id.listFrames);
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals(colour(second, R.id.frame1), colour(second, R.id.upperframe));
        second.findViewById(R.id.bg).performClick();
        assertEquals(View.VISIBLE, strip.getVisibility());
        second.findViewById(R.id.bg).performClick();
        assertEquals(View.GONE, strip.getVisibility());

        // frame13 also goes through the interstitial stand-in
        int[][] frames = {{R.id.frame2, R.mipmap.background2}, {R.id.frame13, R.mipmap.background13}};
        for (int[] frame : frames) {
            second.findViewById(frame[0]).performClick();
            int expected = BitmapFactory.decodeResource(second.getResources(), frame[1]).getPixel(8, 8);
            assertEquals(expected, colour(second, R.id.upperframe));
            assertEquals(expected, colour(second, frame[0]));
        }
    }
}
