/*
 * Supplies a grid with one cell per title, inflating item_apps_grid for a new cell and keeping its
 * icon and label views in a ViewHolder stored as the view's tag. A recycled cell reuses that
 * holder, so findViewById runs only when a cell is first inflated. The icons array may be null or
 * shorter than titles.
 */
package com.bramevan.macro_ic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;

/**
 * Grid of app entries: cell i shows the label titles[i] over the icon icons[i].
 */
public class AppsGridViewAdapter extends BaseAdapter {

    private Context context;
    private String[] titles;
    private int[] icons;

    public AppsGridViewAdapter(Context context, String[] titles, int[] icons) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        // The count follows titles alone, so a null titles gives an empty grid and extra icons
        // never add cells.
        return titles == null ? 0 : titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view is inflated and its two views looked up once; a recycled view gives its
        // holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_apps_grid, null);
            holder = new ViewHolder();
            holder.iv_icon = convertView.findViewById(R.id.iv_apps_grid_icon);
            holder.tv_title = convertView.findViewById(R.id.tv_apps_grid_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_title.setText(titles[position]);
        // A label without an icon of its own shows no picture.
        if (icons != null && position < icons.length) {
            holder.iv_icon.setImageResource(icons[position]);
        } else {
            // Clearing is needed because a recycled cell still holds the picture of the title it
            // showed before; with 5 titles and 3 icons, cells 3 and 4 show none.
            holder.iv_icon.setImageDrawable(null);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView iv_icon;
        TextView tv_title;
    }
}
