/*
 * An exit screen with two ways out. "Yes" sends an "ACTION_CLOSE" broadcast and finishes. "No"
 * goes back to StartActivity. The back key asks the same question in a dialog. Three "more" labels
 * all open the same store account link from Helper.account_string. Three horizontal RecyclerViews
 * show the photo, video and entertainment catalogs that Helper builds, each through its own
 * MoreAppViewAdapter. Helper.txtface is shared static state, and onCreate overwrites it with a
 * typeface loaded from the asset named by Helper.FontStyle.
 */
package com.quabelio.nameandwordsmeaning;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.List;

public class ExitActivity extends Activity {
		LinearLayout Btn_Yes, Btn_No;
	AdRequest adRequest;
	MetaFont EditPhotoMore;
	MetaFont VideoMore;
	MetaFont EnterainmentMore;
	NativeExpressAdView adView;
	private InterstitialAd interstitial;
@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exitactivity);

		// This runs after setContentView, so any view the layout inflates has already been created
		// when the typeface is assigned.
		Helper.txtface = Typeface.createFromAsset(getApplicationContext()
				.getAssets(), Helper.FontStyle);
		Btn_Yes = (LinearLayout) findViewById(R.id.btn_yes);
		Btn_Yes.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// This sends a plain intent whose action string is "ACTION_CLOSE". Any receiver
				// registered for that action gets it, while finish() on its own removes only this
				// screen.
				sendBroadcast(new Intent("ACTION_CLOSE"));
				finish();
			}
		});

		Btn_No = (LinearLayout) findViewById(R.id.btn_no);
		Btn_No.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Intent startIntent = new Intent(ExitActivity.this, StartActivity.class);
				// With CLEAR_TOP, if StartActivity is already in the task, the activities above it
				// are finished and it comes to the front. Otherwise a new instance starts.
				startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(startIntent);
				finish();
			}
		});
		EditPhotoMore=(MetaFont)findViewById(R.id.EditPhotoMore);
		VideoMore=(MetaFont)findViewById(R.id.VideoMore);
		EnterainmentMore=(MetaFont)findViewById(R.id.EnterainmentMore);

		EditPhotoMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_VIEW on this Uri lets the system choose a handler. When none exists,
				// startActivity throws ActivityNotFoundException, which is caught and shown as a
				// long toast so the screen stays open. The next two labels repeat this exactly.
				Uri uri = Uri.parse(Helper.account_string);
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW,
						uri);
				try {
					startActivity(myAppLinkToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getApplicationContext(),
							" unable to find market app",
							Toast.LENGTH_LONG).show();
				}

			}
		});
		VideoMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse(Helper.account_string);
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW,
						uri);
				try {
					startActivity(myAppLinkToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getApplicationContext(),
							" unable to find market app",
							Toast.LENGTH_LONG).show();
				}

			}
		});
		EnterainmentMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse(Helper.account_string);
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW,
						uri);
				try {
					startActivity(myAppLinkToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getApplicationContext(),
							" unable to find market app",
							Toast.LENGTH_LONG).show();
				}

			}
		});
		// Each call returns a new list, so the three adapters never share item lists.
		List<MoreAppItemObject> EditPhotoListItem = Helper.GetPhotoItemList();
		final RecyclerView EditPhotoView = (RecyclerView) findViewById(R.id.EditPhotorecycler_view);
		// The row's size does not depend on the adapter's contents, so setHasFixedSize lets
		// RecyclerView skip re-measuring itself when the data changes.
		EditPhotoView.setHasFixedSize(true);
		// The third argument, reverseLayout = true, lays the items out from the end side. The
		// first catalog entry therefore sits at the far edge and the row fills backwards.
		final LinearLayoutManager EditPhotoManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
		EditPhotoView.setLayoutManager(EditPhotoManager);
		MoreAppViewAdapter EditPhotoAdapter = new MoreAppViewAdapter(this, EditPhotoListItem);
		EditPhotoView.setAdapter(EditPhotoAdapter);

		List<MoreAppItemObject> VideoAppListItem = Helper.GetVideoItemList();
		final RecyclerView VideoAppView = (RecyclerView) findViewById(R.id.Videorecycler_view);
		VideoAppView.setHasFixedSize(true);
		final LinearLayoutManager VideoAppManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
		VideoAppView.setLayoutManager(VideoAppManager);
		MoreAppViewAdapter VideoAppAdapter = new MoreAppViewAdapter(this, VideoAppListItem);
		VideoAppView.setAdapter(VideoAppAdapter);

		List<MoreAppItemObject> EnterainmentAppListItem = Helper.GetEntertainmentItemList();
		final RecyclerView EnterainmentAppView = (RecyclerView) findViewById(R.id.Enterainmentrecycler_view);
		EnterainmentAppView.setHasFixedSize(true);
		final LinearLayoutManager EnterainmentAppManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
		EnterainmentAppView.setLayoutManager(EnterainmentAppManager);
		MoreAppViewAdapter EnterainmentAppAdapter = new MoreAppViewAdapter(this, EnterainmentAppListItem);
		EnterainmentAppView.setAdapter(EnterainmentAppAdapter);
	}

	@Override
	public void onBackPressed() {
		
		// This replaces the default back behavior. The dialog's YES and NO buttons mirror the Yes
		// and No buttons in onCreate and then dismiss the dialog.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		 
        // Setting Dialog Message
        alertDialog.setMessage("Do You Want to Exit ?");
        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
            	
                
                	sendBroadcast(new Intent("ACTION_CLOSE"));
        			finish();
                   dialog.cancel();
                   }
        });
        // Setting Negative "NO" Btn
        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	
            	Intent startIntent = new Intent(ExitActivity.this,StartActivity.class);
				startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(startIntent);
            	finish();
            dialog.cancel();
                    }
        });
        // Showing Alert Message
        alertDialog.show();
	}

	/**
	 * This builds a fresh AdRequest into the adRequest field. Any exception raised while building
	 * it is printed and swallowed, so the caller never sees a failure and the field keeps its
	 * previous value.
	 */
	public void AdsCall() {
		try {
			adRequest = new AdRequest.Builder().build();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (NoSuchMethodError e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, so the null test
		// comes first and short-circuits. A network that is only connecting still counts as
		// online.
		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}
}
