/*
 * Groups AppEntry items under a name. findPosition walks the sections in order, subtracting each
 * section's size from the row until the row falls inside one.
 */
package moreapp;

import java.util.ArrayList;

/**
 * A named group of apps; the list shows the sections' apps one after another.
 */
public class AppSection {
    String name;
    ArrayList<AppEntry> items = new ArrayList<>();

    public AppSection(String name) {
        this.name = name;
    }

    public void setItems(ArrayList<AppEntry> items) {
        // Keeps the caller's list, not a copy, so later edits to that list show in the adapter.
        this.items = items;
    }

    public ArrayList<AppEntry> getItems() {
        return items;
    }

    /**
     * Maps a flat row number to its section and item; null when the row is past the last app.
     */
    public static AppPosition findPosition(ArrayList<AppSection> sections, int row) {
        for (int s = 0; s < sections.size(); s++) {
            int size = sections.get(s).getItems().size();
            // For sizes 2 and 3, row 4 becomes 2 after the first section and lands at item 2 of
            // section 1; row 5 returns null.
            if (row < size) {
                return new AppPosition(s, row);
            }
            row -= size;
        }
        return null;
    }
}
