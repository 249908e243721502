/*
 * Static settings and catalogs shared by the screens. The settings are a font asset name, the
 * typeface built from it, share text, two store links and a name slot. Each catalog method builds
 * a new ArrayList on every call, with MoreAppItemObject entries made from an icon resource, a
 * title and a store link. ExitActivity feeds these lists to MoreAppViewAdapter. Callers may
 * therefore change their list freely without affecting later calls. The photo list has nine
 * entries, the video list eight and the entertainment list five.
 */
package com.quabelio.nameandwordsmeaning;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public class Helper {
	
	/**
	 * ExitActivity passes this file name to Typeface.createFromAsset, so it must name a font file
	 * present in the app's assets folder.
	 */
	public static String FontStyle = "FallingSky.otf";
	/**
	 * Starts as null. The first MetaFont, or ExitActivity.onCreate, assigns it.
	 */
	public static Typeface txtface;
	/**
	 * This text is kept verbatim, including the semicolon between its two sentences.
	 */
	protected static String share_string="Hey! Check Out My Name Meaning;My Name meaning Application help you to check what is behind your name and make a picture with your name meaning.";
	/**
	 * ExitActivity parses this into a Uri for ACTION_VIEW, so it must stay a full URL with a
	 * scheme that some installed app can handle.
	 */
	protected static String account_string = "https://play.google.com/store/apps/developer?id=Example+Developer";
	protected static String app_link = "https://play.google.com/store/apps/details?id=com.example.appcatalog";
	/**
	 * There is no initializer, so this reads null until some code assigns it. Readers must be
	 * ready for that.
	 */
	public static String name;

	/**
	 * List order is display order within the adapter. Because ExitActivity uses a reversed layout,
	 * the first entry here appears at the end side of the row.
	 */
	public static List<MoreAppItemObject> GetPhotoItemList() {
		List<MoreAppItemObject> allItems = new ArrayList<MoreAppItemObject>();
		allItems.add(new MoreAppItemObject(R.mipmap.logo_bridalmackupphoto,"Bridal Mackup Photo Editor","https://play.google.com/store/apps/details?id=com.example.bridalmackupphotoeditor"));
		allItems.add(new MoreAppItemObject(R.mipmap.logo_birthdaycakephoto,"Birthday Cake Photo Frame","https://play.google.com/store/apps/details?id=com.example.birthdaycakephoto"));
		allItems.add(new MoreAppItemObject(R.mipmap.logo_firetext,"Fire Text Photo Frame","https://play.google.com/store/apps/details?id=com.example.foreontext"));
		allItems.add(new MoreAppItemObject(R.mipmap.logo_marrigephotoframe,"Marriage Photo Frame","https://play.google.com/store/apps/details?id=com.example.marriegephotoframe"));
		allItems.add(new MoreAppItemObject(R.mipmap.logo_missyouphotoeditor,"Miss You Photo Frame","https://play.google.com/store/apps/details?id=com.example.missyouphotoframe"));
		allItems.add(new MoreAppItemObject(R.mipmap.logo_namephotooncake,"Name On Birthday Cake","https://play.google.com/store/apps/details?id=com.example.nameonbirthdaycake"));
		allItems.add(new MoreAppItemObject(R.mipmap.logo_newyearprofilepic,"New Year Photo Frame","https://play.google.com/store/apps/details?id=com.example.newyearphotoframe"));
		allItems.add(new MoreAppItemObject(R.mipmap.logo_ultimatephoto,"Ultimate Photo Mixer","https://play.google.com/store/apps/details?id=com.example.ultraphotomixer"));
		allItems.add(new MoreAppItemObject(R.mipmap.logo_writenameonphoto,"Write Name On Photo","https://play.google.com/store/apps/details?id=com.example.nameonpoerty"));
		return allItems;
	}
	/**
	 * This follows the same pattern as the photo list: a new list on each call, holding eight
	 * entries in display order.
	 */
	public static List<MoreAppItemObject> GetVideoItemList() {
		List<MoreAppItemObject> allItems = new ArrayList<MoreAppItemObject>();
		allItems.add(new MoreAppItemObject(R.mipmap.logo_audiovideomixer,"Audio Video Mixer","https://play.google.com/store/apps/details?id=com.example.audiovideomixer"));
		allItems.add(new MoreAppItemObject(R.mipmap.logo_fastmotionvideo,"Fast Motion Video","https://play.google.com/store/apps/details?id=com.example.fastmotionvideo"));
		allItems.add(new MoreAppItemObject(R.mipmap.logo_slowmotionvideo,"Slow Motion Video","https://play.google.com/store/apps/details?id=com.example.slowmotionvideo"));
		allItems.add(new MoreAppItemObject(R.mipmap.logo_videocompressor,"Video Compressor","https://play.google.com/store/apps/details?id=com.example.videocompressor"));
		allItems.add(new MoreAppItemObject(R.mipmap.logo_videocutter,"Video Cutter","https://play.google.com/store/apps/details?id=com.example.videocutter"));
		allItems.add(new MoreAppItemObject(R.mipmap.logo_videojoiner,"Video Joiner","https://play.google.com/store/apps/details?id=com.example.videojoiner"));
		allItems.add(new MoreAppItemObject(R.mipmap.logo_videotoimage,"Video Ti Image","https://play.google.com/store/apps/details?id=com.example.videotoimage"));
		allItems.add(new MoreAppItemObject(R.mipmap.logo_videoeditor,"Video Editor With Music","https://play.google.com/store/apps/details?id=com.example.videophotomusiceditor"));
		return allItems;
	}
	/**
	 * This builds the shortest catalog, five entries, again as a new list on each call.
	 */
	public static List<MoreAppItemObject> GetEntertainmentItemList() {
		List<MoreAppItemObject> allItems = new ArrayList<MoreAppItemObject>();
		allItems.add(new MoreAppItemObject(R.mipmap.logo_snakeandladder,"Snake And Ladders","https://play.google.com/store/apps/details?id=com.example.snakladdersgame"));
		allItems.add(new MoreAppItemObject(R.mipmap.logo_radhakrishnalivewall,"Radha Krishna Live Wallpaper","https://play.google.com/store/apps/details?id=com.example.radhakrishnalivewall"));
		allItems.add(new MoreAppItemObject(R.mipmap.logo_gstcalculator,"GST Calculator","https://play.google.com/store/apps/details?id=com.example.gstcalculator"));
		allItems.add(new MoreAppItemObject(R.mipmap.logo_videotomp3,"Video To MP3","https://play.google.com/store/apps/details?id=com.example.videotoimage"));
		allItems.add(new MoreAppItemObject(R.mipmap.logo_videovoicedebugging,"Video Voice Dubbing","https://play.google.com/store/apps/details?id=videovoicedebugging"));
		return allItems;
	}
}
