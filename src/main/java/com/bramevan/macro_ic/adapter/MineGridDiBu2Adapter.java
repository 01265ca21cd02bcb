/*
 * Fills a four-cell grid in which each cell shows a label and either an icon or a text counter.
 * getView reuses convertView when it is given one and rebinds every child on each call. A zero in
 * imgRes is the signal to show the counter instead of an icon.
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
import com.bramevan.macro_ic.ui.view.XBaseViewHolder;

public class MineGridDiBu2Adapter extends BaseAdapter {

    private Context context;
    public MineGridDiBu2Adapter(Context context){
        this.context =context;
    }
    private String[] mDatas = new String[]{"满意豆", "优惠券", "礼品卡","钱包"};
    /**
     * Only the last entry carries an icon; the first three are 0, which getView treats as "no
     * icon" and shows the counter for.
     */
    private int[] imgRes = new int[]{0,0,0,R.mipmap.ic_qian_bao};

    @Override
    public int getCount() {
        return mDatas.length;
    }

    @Override
    public Object getItem(int position) {
        return mDatas[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_grdi_text_img_db, parent, false);
        }
        TextView tv_name = XBaseViewHolder.get(view, R.id.item_homefragment_menu1_tv);
        ImageView img = XBaseViewHolder.get(view, R.id.item_homefragment_menu1_civ);
        TextView tv_title = XBaseViewHolder.get(view, R.id.tv_title);
        tv_name.setText(mDatas[position]);

            // Both branches set the visibility of both views because a recycled cell may arrive in
            // the other branch's state. For position 0 the counter reads "0" and the icon is
            // hidden; for position 3 the ic_qian_bao icon shows and the counter is hidden.
            if (imgRes[position] == 0){
                tv_title.setText("0");
                tv_title.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
            }else {
                img.setImageResource(imgRes[position]);
                tv_title.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
            }

        return view;
    }
}
