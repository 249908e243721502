/*
 * Shows a random meaning for each letter of the text this screen was started with. The user can
 * frame the screen with one of sixteen backgrounds, add stickers, and save and share the result as
 * an image. onCreate runs initialized() first, which stores the launching intent in it, then
 * matchingWord(), which reads that intent's "your" array, fills the static final_meaning and
 * attaches the list adapter. A banner ad loads only when isOnline() reports a network, while
 * frames 3, 7 and 13, the share button and the sticker button each request an interstitial that
 * shows itself once loaded. Stickers chosen in the picker come back through onActivityResult with
 * request code 200 and are added to the static stickerLayout.
 */
package com.quabelio.nameandwordsmeaning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import sticker.StickerLayout;

/**
 * Handles the next, check and sticker buttons itself through onClick. The other views get their
 * own anonymous listeners.
 */
public class SecondActivity extends Activity implements OnClickListener {

    ImageView share;
    TextView displayname;
    /**
     * Static, so the reference is shared by every instance and reassigned on each onCreate. The
     * share listener set up in initialized() uses it before this assignment appears in onCreate,
     * which works only because clicks arrive after onCreate has finished.
     */
    static StickerLayout stickerLayout;
    Button bg;
    HorizontalScrollView listFrames;
    RelativeLayout layout;
    Intent it;
    Typeface typeface;
    Button next, check;
    ListView list;
    /**
     * Filled from the "your" extra each time matchingWord() runs; final_meaning is built to the
     * same length.
     */
    String[] intent_words;
    /**
     * A slot stays null for any entry that is not a single letter A to Z.
     */
    public static String[] final_meaning;
    /**
     * Loop position for matchingWord(), kept as a field rather than a local.
     */
    int index;
    /**
     * Holds 0 or 1: with 0 the next bg press shows listFrames, with 1 it hides it.
     */
    int framesVisible = 0;

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    /**
     * Starts at 1 to match background1, which onCreate puts on upperframe before any thumbnail is
     * tapped.
     */
    private int frm = 1;
    ImageView upperframe;
    ImageView i1, i2, i3, i4, i5, i6, i7, i8, i9, i10, i11, i12, i13, i14, i15, i16;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView; Android throws if it is called
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_second);
        // initialized() must run before matchingWord(), because matchingWord() reads the field it
        // and the ListView list that initialized() assigns.
        initialized();
        matchingWord();

        mAdView = (AdView) findViewById(R.id.ad_view);

        // Without a network the banner is never requested. Any exception from ad setup is printed
        // and swallowed, so the rest of onCreate still runs.
        if (isOnline()) {
            try {
                setupBannerAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        stickerLayout = (StickerLayout) findViewById(R.id.sticker_layout);
        stickerLayout.setZoomRes(R.mipmap.ic_resize);
        stickerLayout.setRemoveRes(R.mipmap.ic_remove);
        stickerLayout.setRotateRes(R.mipmap.ic_rotate1);
        layout = (RelativeLayout) findViewById(R.id.layout);

        // Touching anywhere on the layout calls getPreview on the sticker layout. Returning false
        // leaves the touch unconsumed, so child views still receive it.
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                stickerLayout.getPreview();
                return false;
            }
        });


        upperframe = (ImageView) findViewById(R.id.upperframe);

        i1 = (ImageView) findViewById(R.id.frame1);
        // Sets the default background to match frm's starting value of 1.
        upperframe.setImageDrawable(getResources().getDrawable(R.mipmap.background1));
        // Each thumbnail listener follows the same pattern: it stores its number N in frm and puts
        // backgroundN on upperframe. Thumbnails 3, 7 and 13 also request an interstitial first.
        i1.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                frm = 1;
                upperframe.setImageDrawable(getResources().getDrawable(R.mipmap.background1));
            }
        });

        i2 = (ImageView) findViewById(R.id.frame2);
        i2.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                frm = 2;
                upperframe.setImageDrawable(getResources().getDrawable(R.mipmap.background2));
            }
        });


        i3 = (ImageView) findViewById(R.id.frame3);
        i3.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // A new interstitial is requested on every tap of this thumbnail, not just the
                // first.
                setupInterstialAd();
                frm = 3;
                upperframe.setImageDrawable(getResources().getDrawable(R.mipmap.background3));
            }
        });

        i4 = (ImageView) findViewById(R.id.frame4);
        i4.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                frm = 4;
                upperframe.setImageDrawable(getResources().getDrawable(R.mipmap.background4));
            }
        });


        i5 = (ImageView) findViewById(R.id.frame5);
        i5.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                frm = 5;
                upperframe.setImageDrawable(getResources().getDrawable(R.mipmap.background5));
            }
        });


        i6 = (ImageView) findViewById(R.id.frame6);
        i6.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                frm = 6;
                upperframe.setImageDrawable(getResources().getDrawable(R.mipmap.background6));
            }
        });


        i7 = (ImageView) findViewById(R.id.frame7);
        i7.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                setupInterstialAd();
                frm = 7;
                upperframe.setImageDrawable(getResources().getDrawable(R.mipmap.background7));
            }
        });


        i8 = (ImageView) findViewById(R.id.frame8);
        i8.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                frm = 8;
                upperframe.setImageDrawable(getResources().getDrawable(R.mipmap.background8));
            }
        });


        i9 = (ImageView) findViewById(R.id.frame9);
        i9.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                frm = 9;
                upperframe.setImageDrawable(getResources().getDrawable(R.mipmap.background9));
            }
        });


        // Thumbnails 10 to 16 are looked up together and get their listeners below, using the same
        // pattern as 1 to 9.
        i10 = (ImageView) findViewById(R.id.frame10);
        i11 = (ImageView) findViewById(R.id.frame11);
        i12 = (ImageView) findViewById(R.id.frame12);
        i13 = (ImageView) findViewById(R.id.frame13);

        i14 = (ImageView) findViewById(R.id.frame14);
        i15 = (ImageView) findViewById(R.id.frame15);
        i16 = (ImageView) findViewById(R.id.frame16);


        i10.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                frm = 10;
                upperframe.setImageDrawable(getResources().getDrawable(R.mipmap.background10));
            }
        });


        i11.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                frm = 11;
                upperframe.setImageDrawable(getResources().getDrawable(R.mipmap.background11));
            }
        });


        i12.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                frm = 12;
                upperframe.setImageDrawable(getResources().getDrawable(R.mipmap.background12));
            }
        });


        i13.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                setupInterstialAd();
                frm = 13;
                upperframe.setImageDrawable(getResources().getDrawable(R.mipmap.background13));
            }
        });

        i14.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                frm = 14;
                upperframe.setImageDrawable(getResources().getDrawable(R.mipmap.background14));
            }
        });


        i15.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                frm = 15;
                upperframe.setImageDrawable(getResources().getDrawable(R.mipmap.background15));
            }
        });


        i16.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                frm = 16;
                upperframe.setImageDrawable(getResources().getDrawable(R.mipmap.background16));
            }
        });



        listFrames = (HorizontalScrollView) findViewById(R.id.listFrames);
        bg = (Button) findViewById(R.id.bg);
        // Calls getPreview on the sticker layout, then shows or hides the horizontal frame picker,
        // flipping framesVisible between 0 and 1.
        bg.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {

                stickerLayout.getPreview();

                // toggles the frame picker
                if (framesVisible == 0) {
                    listFrames.setVisibility(View.VISIBLE);
                    framesVisible = 1;
                } else if (framesVisible == 1) {
                    listFrames.setVisibility(View.GONE);
                    framesVisible = 0;
                }

            }
        });
    }


    private void setupBannerAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build(); // Build the ad request and assign to a variable

        mAdView.loadAd(adRequest); // Load the ad from a request
    }


    /**
     * Each call creates a fresh InterstitialAd and replaces the field, dropping the previous one.
     * There is no isOnline() check here, unlike the banner. The listener shows the ad as soon as
     * onAdLoaded fires, so nothing else needs to call show().
     */
    private void setupInterstialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_id_interstitial));
        AdRequest adRequestFull = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequestFull);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mInterstitialAd.show();
            }
        });

    }


    /**
     * Returns true when the active network is connected or still connecting. It returns false when
     * there is no active network at all, in which case getActiveNetworkInfo returns null.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Looks up the buttons, list, share icon and name label, and wires next, check and the sticker
     * icon to this activity's onClick. It applies the bundled Roboto font to next and check, shows
     * the "EditTextValue" extra, and installs the share handler.
     */
    private void initialized() {

        next = (Button) findViewById(R.id.next);
        check = (Button) findViewById(R.id.check);
        list = (ListView) findViewById(R.id.listView1);
        share = (ImageView) findViewById(R.id.share);
        displayname = (TextView) findViewById(R.id.displayname);


        next.setOnClickListener(this);
        check.setOnClickListener(this);
        findViewById(R.id.iv_sticker).setOnClickListener(this);

        typeface = Typeface.createFromAsset(getAssets(), "FontRobotoRegular.ttf");

        next.setTypeface(typeface);
        check.setTypeface(typeface);

        // Kept so matchingWord() can read the "your" extra again each time check is pressed.
        it = getIntent();

        displayname.setText(getIntent().getStringExtra("EditTextValue"));


        // Runs these steps in order: getPreview, then an interstitial request. It then captures
        // the layout into a bitmap, hands it to Glob.shareimage and writes it to external storage.
        // Finally it opens ShareActivity.
        share.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {

                stickerLayout.getPreview();

                setupInterstialAd();

                // The drawing cache has to be enabled and built before getDrawingCache returns the
                // rendered layout used for the bitmap.
                layout.setDrawingCacheEnabled(true);
                layout.buildDrawingCache(true);
                Bitmap bitmap = Bitmap.createBitmap(layout.getDrawingCache());
                // Assigned before the file is written, so Glob.shareimage holds the capture even
                // when saving fails.
                Glob.shareimage = bitmap;
                String root = Environment.getExternalStorageDirectory().toString();
                // The folder is named after Glob.app_name under the external storage root. mkdirs
                // returns false when the folder already exists, and that result is not checked.
                File myDir = new File(root + "/" + Glob.app_name);
                myDir.mkdirs();
                // The millisecond timestamp in the name gives each save a new file, so earlier
                // saves are not overwritten.
                File file = new File(myDir, Glob.savename + System.currentTimeMillis() + ".jpg");

                if (file.exists()) {
                    file.delete();
                }

                try {
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    FileOutputStream ostream = new FileOutputStream(file);
                    // PNG is lossless, so Bitmap.compress ignores the quality value 10 here.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 10, ostream);
                    ostream.close();
                    Toast.makeText(getApplicationContext(), "Save Successfully", Toast.LENGTH_SHORT).show();
                    // Asks the media scanner to index the new file so gallery apps can list it.
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(Uri.fromFile(file));
                    sendBroadcast(mediaScanIntent);

                    // Reached only when the write succeeds; on an exception the drawing cache
                    // stays enabled.
                    layout.setDrawingCacheEnabled(false);

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Unable to save", Toast.LENGTH_SHORT).show();
                }
                // ShareActivity is started whether or not the save succeeded.
                Intent Ishare = new Intent(SecondActivity.this, ShareActivity.class);
                startActivity(Ishare);

            }
        });

    }

    /**
     * Looks up each entry of intent_words by its upper-cased form. A single letter A to Z picks
     * one random string from the string-array resource of that letter. For example, {"s", "A",
     * "m"} draws from arrays S, A and M into slots 0, 1 and 2. Entries such as "AB" or "7" match
     * no branch and leave their slot null, and an empty entry only logs.
     */
    private void matchingWord() {
        // The launching intent must carry a "your" string array, because intent_words.length is
        // read below outside any try block.
        intent_words = it.getStringArrayExtra("your");

        // Sized to the input, so final_meaning[i] always belongs to intent_words[i]. Each call
        // replaces the shared static array, and pressing check draws new random picks.
        final_meaning = new String[intent_words.length];

        index = 0;
        while (index < intent_words.length) {
            try {
                // Upper-casing lets "a" and "A" both select array A.
                String word = intent_words[index].toUpperCase();
                if (word.equals("A")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.A));
                    }catch (NullPointerException e){}

                } else if (word.equals("B")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.B));
                    }catch (NullPointerException e){}
                } else if (word.equals("C")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.C));
                    }catch (NullPointerException e){}
                } else if (word.equals("D")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.D));
                    }catch (NullPointerException e){}
                } else if (word.equals("E")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.E));
                    }catch (NullPointerException e){}
                } else if (word.equals("F")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.F));
                    }catch (NullPointerException e){}
                } else if (word.equals("G")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.G));
                    }catch (NullPointerException e){}
                } else if (word.equals("H")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.H));
                    }catch (NullPointerException e){}
                } else if (word.equals("I")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.I));
                    }catch (NullPointerException e){}
                } else if (word.equals("J")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.J));
                    }catch (NullPointerException e){}
                } else if (word.equals("K")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.K));
                    }catch (NullPointerException e){}
                } else if (word.equals("L")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.L));
                    }catch (NullPointerException e){}
                } else if (word.equals("M")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.M));
                    }catch (NullPointerException e){}
                } else if (word.equals("N")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.N));
                    }catch (NullPointerException e){}
                } else if (word.equals("O")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.O));
                    }catch (NullPointerException e){}
                } else if (word.equals("P")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.P));
                    }catch (NullPointerException e){}
                } else if (word.equals("Q")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.Q));
                    }catch (NullPointerException e){}
                } else if (word.equals("R")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.R));
                    }catch (NullPointerException e){}
                } else if (word.equals("S")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.S));
                    }catch (NullPointerException e){}
                } else if (word.equals("T")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.T));
                    }catch (NullPointerException e){}
                } else if (word.equals("U")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.U));
                    }catch (NullPointerException e){}
                } else if (word.equals("V")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.V));
                    }catch (NullPointerException e){}
                } else if (word.equals("W")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.W));
                    }catch (NullPointerException e){}
                } else if (word.equals("X")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.X));
                    }catch (NullPointerException e){}
                } else if (word.equals("Y")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.Y));
                    }catch (NullPointerException e){}
                } else if (word.equals("Z")) {
                    try {
                        final_meaning[index] = getDataForWord(getResources().getStringArray(R.array.Z));
                    }catch (NullPointerException e){}
                } else if ((word.equals(""))) {
                    try {
                        Log.d("TAG for empty", "Do nothing");
                    }catch (NullPointerException e){}
                }
                index++;

            }catch (NullPointerException e){}
        }

        // A new adapter is set on every call, so pressing check replaces what the list shows.
        list.setAdapter(new AdapterFonts(this));
    }

    @Override
    public void onClick(View v) {
        // Handles the three views registered with this activity in initialized(). Any other id
        // falls through to default and does nothing.
        switch (v.getId()) {

            case R.id.next:

                // getPreview is called before leaving for MainActivity, as it is before the share
                // capture and the frame toggle.
                stickerLayout.getPreview();
                // A new intent, so that the field it, which matchingWord() reads when check is
                // pressed, keeps this screen's extras.
                startActivity(new Intent(this, MainActivity.class));
                break;

            case R.id.check:
                // Rebuilds final_meaning from the stored intent with new random picks and
                // reattaches the adapter.
                matchingWord();
                break;

            // Requests an interstitial, then opens the sticker picker with request code 200, which
            // onActivityResult matches. Failures in either step are printed and ignored.
            case R.id.iv_sticker:
                try {

                    setupInterstialAd();

                    try {
                        Intent intent = new Intent(SecondActivity.this, StickerSelectorListActivity.class);
                        startActivityForResult(intent, 200);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 200:
                    try {
                        int resourceID = data.getIntExtra("res", 0);
                        stickerLayout.addSticker(resourceID);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    }

    /**
     * Picks one element uniformly at random from a new Random instance. For a four-entry array,
     * nextInt(4) returns 0 to 3. An empty array makes nextInt(0) throw IllegalArgumentException,
     * which the NullPointerException catches in matchingWord() do not handle.
     */
    private String getDataForWord(String[] data) {
        return data[new Random().nextInt(data.length)];
    }


    /**
     * The default back handling finishes this activity. StartActivity is then started with
     * FLAG_ACTIVITY_CLEAR_TOP, which removes any activities above an existing StartActivity in the
     * task.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent startIntent = new Intent(getApplicationContext(),StartActivity.class);
        startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startIntent);
        finish();
    }
}
