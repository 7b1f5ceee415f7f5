package com.norritec.act_mfg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import res.LayoutIds;
import res.ViewIds;

/**
 * Shows each manufacturer as a numbered name row; holds the caller's list, not a copy.
 */
public class MfgAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    List<MfgData> items;

    /**
     * Creates the adapter and stores the data source list reference.
     */
    public MfgAdapter(Context context, List<MfgData> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Returns the number of items in the data source list.
     */
    @Override
    public int getCount() {
        return items.size(); //returns total of items in your list
    }

    /**
     * Returns the data for the specified row.
     */
    @Override
    public Object getItem(int position) {
        int iSize = items.size();
        // Out-of-range positions give null rather than throwing; getView does not use this guard.
        if ( iSize <= 0 || position<0 || position >= iSize) {
            return null;
        }
        return items.get(position); //returns list item at the specified position
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are only stable while the list is unchanged.
        return position;
    }



    static class ViewHolder {
        TextView indexView;
        TextView nameView;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // Recycled rows reuse the ViewHolder stored in the tag; the tag must be set when a row is
        // first inflated.
        if(view == null){
            view = inflater.inflate(LayoutIds.adapter_mfg_layout, null);
            holder = new ViewHolder();
            holder.indexView = (TextView) view.findViewById(ViewIds.tv_index);
            holder.nameView = (TextView) view.findViewById(ViewIds.tv_name);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        // Get current item object
        MfgData cur = items.get(position);

        // Numbering is 1-based: position 0 shows "1.".
        holder.indexView.setText((position+1)+".");

        holder.nameView.setText(cur.name);
        return view;
    }
}
