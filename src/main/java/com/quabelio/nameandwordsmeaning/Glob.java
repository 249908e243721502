/*
 * Static fields shared across the app: two preset name strings and two bitmaps that stay null
 * until assigned.
 */
package com.quabelio.nameandwordsmeaning;

import android.graphics.Bitmap;

public class Glob {

	public static String app_name = "Wordmeaning";
	public static String savename = "Word";
	public static Bitmap namelable;
	public static Bitmap shareimage;
}
