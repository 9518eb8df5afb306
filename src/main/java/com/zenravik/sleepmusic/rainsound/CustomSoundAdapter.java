package com.zenravik.sleepmusic.rainsound;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The names of the saved mixes, read from the comma-separated list of PrefsHelper.getLastPlaylist.
 */
class CustomSoundAdapter extends BaseAdapter {
    final Context context;

    CustomSoundAdapter(Context context) {
        this.context = context;
    }

    String[] names() {
        String names = PrefsHelper.getLastPlaylist(context);
        return names.isEmpty() ? new String[0] : names.split(",");
    }

    @Override
    public int getCount() {
        return names().length;
    }

    @Override
    public Object getItem(int position) {
        return names()[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(names()[position]);
        return view;
    }
}
