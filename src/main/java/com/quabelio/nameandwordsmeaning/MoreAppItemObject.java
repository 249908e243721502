/*
 * Immutable value for one listed app: an icon resource id, its title text, and the link that
 * MoreAppViewAdapter opens with ACTION_VIEW when its row is tapped.
 */
package com.quabelio.nameandwordsmeaning;

/**
 * One app of the exit screen's rows: its mipmap icon, title and store link.
 */
public class MoreAppItemObject {

    private final int icon;
    private final String title;
    private final String link;

    public MoreAppItemObject(int icon, String title, String link) {
        this.icon = icon;
        this.title = title;
        this.link = link;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
