/*
 * Lists strings in a dialog, marking at most one row with iv_dialog and hiding the ll_view
 * separator on the last row. getView reuses rows through a ViewHolder kept in the row's tag. On
 * each call it shows the mark only when the position equals index, then sets the text and the
 * separator's visibility from the list size. setSelect and cancleSelect change index and redraw
 * every row.
 */
package com.bramevan.macro_ic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.List;

public class OhterDialogAdapter extends BaseAdapter {

    /**
     * A single holder field is overwritten on every getView call, so it is valid only within that
     * call.
     */
    ViewHolder holder;
    Context context;

    /**
     * -1 means nothing is selected, since no position can equal it.
     */
    int index = -1;

    List<String> list;

    public OhterDialogAdapter(Context context, List<String> list) {
        this.list = list;
        this.context = context;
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row stores its holder with setTag, so a recycled row skips the three findViewById
        // lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_city, null);
            holder.tv = convertView.findViewById(R.id.tv);
            holder.ll_view = convertView.findViewById(R.id.view_dialog);
            holder.iv_dialog = convertView.findViewById(R.id.iv_dialog);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Visibility is set on every call so a recycled row does not keep the previous row's mark.
        holder.iv_dialog.setVisibility(position == index ? View.VISIBLE : View.GONE);

        holder.tv.setText(list.get(position));

        // With exactly two items the separator is hidden on position 1, and with more than two it
        // is hidden on the last position, e.g. position 3 of 4. With one item neither block runs,
        // so the separator keeps whatever state the layout or a recycled row left.
        if (!UIUtils.isEmpty(list)){
            if (list.size() == 2){
                if (position ==1){
                    holder.ll_view.setVisibility(View.GONE);
                }else {
                    holder.ll_view.setVisibility(View.VISIBLE);
                }
            }
        }

        if (!UIUtils.isEmpty(list)){
            if (list.size()>2){
                if (position ==list.size()-1){
                    holder.ll_view.setVisibility(View.GONE);
                }else {
                    holder.ll_view.setVisibility(View.VISIBLE);
                }
            }
        }
        return convertView;
    }

    /**
     * Marks row i and rebinds; passing a position outside the list marks nothing.
     */
    public void setSelect(int i) {
        index = i;
        notifyDataSetChanged();
    }

    public void cancleSelect() {
        index = -1;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView tv;
        View ll_view;
        ImageView iv_dialog;
    }

}
