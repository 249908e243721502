/*
 * RecyclerView adapter over a list of MoreAppItemObject, read on every bind and count. Each row is
 * inflated from moreapp_item and gets its icon and title. Its click listener starts ACTION_VIEW on
 * the item's link, parsed as a Uri. When no installed app handles that link, the
 * ActivityNotFoundException is caught and a long toast is shown instead, so a device without a
 * store app does not crash.
 */
package com.quabelio.nameandwordsmeaning;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

/**
 * Shows each app's icon and title; a tap opens its store link.
 */
public class MoreAppViewAdapter extends RecyclerView.Adapter<MoreAppViewAdapter.Holder> {

    private final Context context;
    private final List<MoreAppItemObject> items;

    public MoreAppViewAdapter(Context context, List<MoreAppItemObject> items) {
        this.context = context;
        this.items = items;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        Holder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.app_icon);
            title = (TextView) view.findViewById(R.id.app_title);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.moreapp_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The item is final so the anonymous listener captures the item bound at this position. A
        // recycled holder gets a new listener on each rebind, so it never opens a stale link.
        final MoreAppItemObject item = items.get(position);
        holder.icon.setImageResource(item.getIcon());
        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
