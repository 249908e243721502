/*
 * Fills a grid with the mipmap ids in stickers through an inline BaseAdapter. A tap sets the
 * activity result and finishes, so the caller receives the id in onActivityResult. Leaving by back
 * sets no result, which the caller sees as RESULT_CANCELED with no data.
 */
package com.quabelio.nameandwordsmeaning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Sticker picker. A chosen sticker ends it with RESULT_OK and its resource id in the extra "res".
 */
public class StickerSelectorListActivity extends Activity {

    /**
     * The grid's adapter and click handler index this same array, so a grid position maps directly
     * to an entry: position 1 gives sticker2.
     */
    static final int[] stickers = {R.mipmap.sticker1, R.mipmap.sticker2, R.mipmap.sticker3, R.mipmap.sticker4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_selector);
        GridView grid = (GridView) findViewById(R.id.sticker_grid);
        grid.setAdapter(new BaseAdapter() {
            public int getCount() {
                return stickers.length;
            }

            public Object getItem(int position) {
                return stickers[position];
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                // Each call builds a fresh ImageView rather than reusing convertView.
                ImageView image = new ImageView(StickerSelectorListActivity.this);
                image.setImageResource(stickers[position]);
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra("res", stickers[position]));
                finish();
            }
        });
    }
}
