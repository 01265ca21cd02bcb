/*
 * One int, the selected position, decides which cell is highlighted. getView sets both text and
 * background colors on every bind, so a recycled view never keeps the colors of the cell it showed
 * before.
 */
package com.bramevan.macro_ic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bramevan.macro_ic.R;

import java.util.List;

/**
 * Grid of category names with one selected cell (the first until setSeclection), drawn
 * highlighted.
 */
public class EcoViewAdapter extends BaseAdapter {

    private Context context;
    private List<String> titles;
    /**
     * Starts at 0 so the first cell is highlighted; a position outside the list highlights no
     * cell.
     */
    private int selection = 0;

    public EcoViewAdapter(Context context, List<String> titles) {
        this.context = context;
        this.titles = titles;
    }

    /**
     * Marks the cell at position as selected; the caller redraws with notifyDataSetChanged.
     */
    public void setSeclection(int position) {
        // No range check and no redraw here.
        selection = position;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_eco_view, null);
        }
        textView = convertView.findViewById(R.id.tv_eco_view);
        textView.setText(titles.get(position));
        // With selection 2, cell 2 is white text on #1E6FD9 and every other cell #333333 on
        // #F2F2F2; both branches set both colors because convertView may come from the highlighted
        // cell.
        if (position == selection) {
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundColor(Color.parseColor("#1E6FD9"));
        } else {
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setBackgroundColor(Color.parseColor("#F2F2F2"));
        }
        return convertView;
    }
}
