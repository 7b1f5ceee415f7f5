/*
 * The result of AppSection.findPosition, with both indexes counted from 0.
 */
package moreapp;

/**
 * A list row as a section index and an item index within that section.
 */
public class AppPosition {
    public int section;
    public int item;

    public AppPosition(int section, int item) {
        this.section = section;
        this.item = item;
    }
}
