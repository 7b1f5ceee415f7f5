/*
 * Plain holder for one app row; icon is a drawable resource id that AppListAdapter passes to
 * setImageResource.
 */
package moreapp;

/**
 * One app in the more-apps list: icon resource, title, description and store link.
 */
public class AppEntry {
    public int icon;
    public String title;
    public String description;
    public String url;

    public AppEntry(int icon, String title, String description, String url) {
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.url = url;
    }
}
