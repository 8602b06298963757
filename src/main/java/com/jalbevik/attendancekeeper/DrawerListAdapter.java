/*
 * Supplies the rows of a drawer list: each row reuses the recycled view or inflates
 * drawer_list_item, then fills its icon and title from the DrawerItem at that position.
 */
package com.jalbevik.attendancekeeper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blanyal.attendancejournal.R;

import java.util.ArrayList;

public class DrawerListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList items;

    public DrawerListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes whenever items before it are added or
        // removed.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup convertViewParent) {
        View view = convertView;
        if (view == null) {
            // The inflate happens only when no recycled view is passed in; with a null parent the
            // inflated root gets no layout params from the list.
            view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.drawer_list_item, null);
        }
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        TextView title = (TextView) view.findViewById(R.id.title);
        // Every element must be a DrawerItem, or this cast throws ClassCastException.
        icon.setImageResource(((DrawerItem) this.items.get(position)).getIcon());
        title.setText(((DrawerItem) this.items.get(position)).getTitle());
        return view;
    }
}
