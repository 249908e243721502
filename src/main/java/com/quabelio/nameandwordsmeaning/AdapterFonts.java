/*
 * An adapter that shows each entry of the shared SecondActivity.final_meaning array as one row.
 * The row's first character is bold, enlarged and colored, and the rest follows as plain text.
 * Positions serve as both item and id.
 */
package com.quabelio.nameandwordsmeaning;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class AdapterFonts extends BaseAdapter {
	private Context mcontext;
		MetaFont tv;
	LayoutInflater inflater;
	Typeface typeface;
	public AdapterFonts(Context c)
	{
		mcontext = c;
	}

	public int getCount() {
		// The count is read live from the static array, so the list follows whatever array
		// SecondActivity holds when the list is laid out.
		return SecondActivity.final_meaning.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	
	public View getView(final int i, View convertView, final ViewGroup parent) {
		inflater = (LayoutInflater) mcontext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.row_word, null);
		tv=(MetaFont)v.findViewById(R.id.text);
		// Each entry must be at least one character long, because substring(0, 1) throws
		// StringIndexOutOfBoundsException on an empty string. For "Arun", "A" gets the styled tags
		// and "run" follows after two spaces.
		String name= SecondActivity.final_meaning [i];
		// Highlight the first letter of the entry
		String final_name="<b><big><font color =\"#e4405f\">"+name.substring(0, 1)+ "</big></b>  "+ name.substring(1);
		
		tv.setText(Html.fromHtml(final_name));
		return v;
		
	}
}
