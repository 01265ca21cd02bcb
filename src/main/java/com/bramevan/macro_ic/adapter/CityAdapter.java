/*
 * Feeds a list view from an untyped List, inflating item_city only when no view is handed back for
 * reuse. The text view is looked up again on every bind.
 */
package com.bramevan.macro_ic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bramevan.macro_ic.R;

import java.util.List;

/**
 * One row per element of the list, showing the element's toString().
 */
public class CityAdapter extends BaseAdapter {

    private Context context;
    private List list;

    public CityAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives no rows rather than failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_city, null);
        }
        TextView textView = convertView.findViewById(R.id.tv);
        // String.valueOf shows a null element as the text "null" instead of throwing.
        textView.setText(String.valueOf(list.get(position)));
        return convertView;
    }
}
