/*
 * Displays the bitmap held in the static Glob.shareimage, which is expected to be set before this
 * activity starts. On the share button it writes that bitmap as a JPEG at quality 100 into the
 * cache directory under Glob.savename. It then starts a chooser around an ACTION_SEND carrying the
 * file's content Uri and the text Helper.share_string and Helper.app_link on two lines.
 */
package com.quabelio.nameandwordsmeaning;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the picture just saved (Glob.shareimage) and offers it to other apps.
 */
public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.shareimage)).setImageBitmap(Glob.shareimage);
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Other apps read the picture through the file provider, from a copy in the cache.
                File file = new File(getCacheDir(), Glob.savename + ".jpg");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    Glob.shareimage.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed write returns before any intent is built, so no chooser opens with
                    // a missing or partial file.
                    return;
                }
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                // getUriForFile needs a provider registered under this authority that shares the
                // cache directory, and throws IllegalArgumentException otherwise.
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ShareActivity.this, getPackageName() + ".fileprovider", file));
                share.putExtra(Intent.EXTRA_TEXT, Helper.share_string + "\n" + Helper.app_link);
                // Lets the receiving app read that content Uri without holding a permission of its
                // own.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });
    }
}
