/*
 * Feeds a list view with preference rows, each reading its title and value from PreferenceData at
 * the row's position. getCount fixes the list at one row, so only position 0 ever reaches getItem
 * and getView. New rows are inflated and their two text views kept in a ViewHolder stored in the
 * view's tag. Both texts are set on every bind, so a recycled row never keeps old text.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norritec.act_preferences.PreferenceData;

import res.LayoutIds;
import res.ViewIds;

/**
 * Shows the preferences as title/value rows; row 0 is the language, the only one PreferenceData names.
 */
public class PreferenceAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    Context context;
    PreferenceData prefData;

    public PreferenceAdapter(Context context, PreferenceData prefData) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.prefData = prefData;
    }

    @Override
    public int getCount() {
        // Fixed at one row, so no position above 0 is ever passed on to PreferenceData.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // The item is the language name text, the same string the row shows as its value.
        return prefData.getLangName(context, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        TextView titleView;
        TextView valueView;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(LayoutIds.adapter_preference, viewGroup, false);
            holder = new ViewHolder();
            holder.titleView = (TextView) view.findViewById(ViewIds.tv_title);
            holder.valueView = (TextView) view.findViewById(ViewIds.tv_value);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.titleView.setText(prefData.getTitleText(context, position));
        holder.valueView.setText(prefData.getLangName(context, position));
        return view;
    }
}
