/*
 * Shows the apps of several AppSections as one flat list. getCount adds up every section's size on
 * each call. getItem and getView turn a row number into a section and item through
 * AppSection.findPosition, so the sections list is read live and no index is cached. Recycled rows
 * keep their four views in a ViewHolder stored in the view's tag.
 */
package moreapp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import res.LayoutIds;
import res.ViewIds;

/**
 * One row per app, in section order; a section's name is shown above its first app.
 */
public class AppListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    ArrayList<AppSection> sections;

    public AppListAdapter(Activity activity, ArrayList<AppSection> sections) {
        this.inflater = LayoutInflater.from(activity);
        this.sections = sections;
    }

    @Override
    public int getCount() {
        // For sections of 2 and 3 apps the count is 5; a section with no apps adds nothing.
        int count = 0;
        for (AppSection section : sections) {
            count += section.getItems().size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        AppPosition pos = AppSection.findPosition(sections, position);
        // The item is the AppEntry itself, not its title.
        return sections.get(pos.section).getItems().get(pos.item);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        TextView sectionView;
        ImageView iconView;
        TextView titleView;
        TextView descView;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            view = inflater.inflate(LayoutIds.adapter_moreapp, null);
            holder = new ViewHolder();
            holder.sectionView = (TextView) view.findViewById(ViewIds.tv_section);
            holder.iconView = (ImageView) view.findViewById(ViewIds.iv_icon);
            holder.titleView = (TextView) view.findViewById(ViewIds.tv_title);
            holder.descView = (TextView) view.findViewById(ViewIds.tv_desc);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // For sections of 2 and 3 apps, row 3 maps to section 1, item 1, which is the second app
        // of the second section.
        AppPosition pos = AppSection.findPosition(sections, position);
        AppSection section = sections.get(pos.section);
        AppEntry cur = section.getItems().get(pos.item);

        // Recycled rows may come from any position, so the header is set both ways.
        if (pos.item == 0) {
            holder.sectionView.setText(section.name);
            holder.sectionView.setVisibility(View.VISIBLE);
        } else {
            holder.sectionView.setVisibility(View.GONE);
        }
        holder.iconView.setImageResource(cur.icon);
        holder.titleView.setText(cur.title);
        holder.descView.setText(cur.description);
        return view;
    }
}
