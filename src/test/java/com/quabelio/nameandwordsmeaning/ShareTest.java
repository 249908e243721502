/*
 * Follows share from the meanings screen. The picture must be saved once as Word<digits>.jpg in a
 * Wordmeaning folder on external storage, and must match Glob.shareimage. It then opens
 * ShareActivity, whose button must start a chooser around an ACTION_SEND whose stream Uri decodes
 * to an image. The second test forces the save to fail and expects neither the success toast nor
 * any broadcast.
 */
package com.quabelio.nameandwordsmeaning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void shareSavesThePictureAndOffersIt() throws Exception {
        SecondActivity second = NameMeaningTest.openMeanings("Anna");
        second.findViewById(R.id.share).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Wordmeaning").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName(), saved[0].getName().matches("Word\\d+\\.jpg"));
        Bitmap picture = Glob.shareimage;
        assertTrue(BitmapFactory.decodeFile(saved[0].getPath()).sameAs(picture));

        Intent open = shadowOf(second).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), open.getComponent().getClassName());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, open).setup().get();
        // assertSame requires ShareActivity to show the very Bitmap object in Glob.shareimage, not
        // a copy.
        assertSame(picture, ((BitmapDrawable) ((ImageView) share.findViewById(R.id.shareimage)).getDrawable()).getBitmap());

        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Helper.share_string + "\n" + Helper.app_link, send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading through the content resolver checks that the provider Uri leads to the cache
        // copy ShareActivity wrote.
        assertTrue(BitmapFactory.decodeStream(share.getContentResolver().openInputStream(stream)) != null);
    }

    @Test
    public void aFailedSaveIsNotAnnouncedNorScanned() throws Exception {
        SecondActivity second = NameMeaningTest.openMeanings("Anna");
        // a plain file where the folder should be makes the save fail
        Environment.getExternalStorageDirectory().mkdirs();
        new File(Environment.getExternalStorageDirectory(), "Wordmeaning").createNewFile();
        second.findViewById(R.id.share).performClick();
        assertNotEquals("Save Successfully", ShadowToast.getTextOfLatestToast());
        // An empty broadcast list means nothing, a media scan included, was sent for the failed
        // save.
        assertTrue(shadowOf(second).getBroadcastIntents().isEmpty());
    }
}
