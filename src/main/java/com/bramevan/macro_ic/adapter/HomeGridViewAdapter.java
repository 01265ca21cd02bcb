/*
 * Renders a list of title strings as text cells, marking as selected the cell whose title equals
 * the name last given to setBMName. A divider line under each cell is shown or hidden from its
 * position alone, in a pattern that repeats every nine cells. Views are reused through a holder
 * kept in each view's tag.
 */
package com.bramevan.macro_ic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramevan.macro_ic.R;

import java.util.ArrayList;
import java.util.List;

public class HomeGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<String> titles = new ArrayList<String>();
    private int clickTemp = -1;
    private String name;

    public HomeGridViewAdapter(Context context, List<String> titles) {
        this.context = context;
        this.titles = titles;
    }

    //标识选择的Item
    public void setBMName(String name) {
        this.name = name;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setSeclection(int position) {
        clickTemp = position;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoder hoder;
        // New views get their child views looked up once and cached in a holder stored as the tag;
        // recycled views read them back from the tag.
        if (convertView == null) {
            hoder = new ViewHoder();
            convertView = View.inflate(context, R.layout.item_homegridview_adapter, null);
            hoder.ll_homegridview = convertView.findViewById(R.id.ll_homegridview);
            hoder.item_me_name = convertView.findViewById(R.id.tv_gridview_title);
            hoder.line = convertView.findViewById(R.id.v_gridview_line);
            convertView.setTag(hoder);
        } else {
            hoder = (ViewHoder) convertView.getTag();
        }

        // The divider shows when position mod 9 is 6, 7 or 8, that is, on the last three cells of
        // each group of nine. Example: position 6 matches because 6 + 3 = 9, while position 5
        // tests 6, 7 and 8, so none divides by 9.
        if ((position + 1) % (9) == 0 || (position + 2) % (9) == 0 || (position + 3) % (9) == 0) {
            hoder.line.setVisibility(View.VISIBLE);
        } else {
            hoder.line.setVisibility(View.GONE);
        }

        String title = titles.get(position);
        hoder.item_me_name.setText(title);
        // Selection is set both ways because a recycled view keeps its old state; a null name
        // matches no title, so no cell is selected.
        if (title.equals(name)) {
            hoder.item_me_name.setSelected(true);
        } else {
            hoder.item_me_name.setSelected(false);
        }

        return convertView;
    }

    class ViewHoder {

        LinearLayout ll_homegridview;
        TextView item_me_name;
        View line;

    }
}
