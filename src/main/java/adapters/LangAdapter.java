/*
 * Feeds a list view with one row per LangItem, showing its label and a radio button checked from
 * the item's selected flag. Every call reads the list again, so changing the items and then
 * notifying the adapter redraws the marks. Which row is selected is decided by whoever edits the
 * items, not here. Recycled rows keep their views in a ViewHolder stored in the view's tag.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norritec.act_lang.LangItem;

import java.util.ArrayList;

import res.LayoutIds;
import res.ViewIds;

/**
 * Shows each language label with a radio mark on the selected row; holds the caller's list, not a copy.
 */
public class LangAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    ArrayList<LangItem> list;

    public LangAdapter(Context context, ArrayList<LangItem> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        TextView nameView;
        RadioButton selectedView;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(LayoutIds.adapter_lang, viewGroup, false);
            holder = new ViewHolder();
            holder.nameView = (TextView) view.findViewById(ViewIds.tv_name);
            holder.selectedView = (RadioButton) view.findViewById(ViewIds.rb_selected);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        LangItem item = list.get(position);
        holder.nameView.setText(item.label);
        // Set on every bind, true or false, so a recycled row never keeps the mark of the row it
        // showed before.
        holder.selectedView.setChecked(item.selected);
        return view;
    }
}
