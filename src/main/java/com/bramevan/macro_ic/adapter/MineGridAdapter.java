/*
 * Fills a grid with a fixed set of five cells, each pairing a text label from mDatas with the icon
 * at the same index in imgRes. The grid asks getCount for the size and then calls getView for each
 * position. getView reuses the recycled cell when one is passed in and inflates a new one
 * otherwise. It then sets both the label and the icon on every call, so a reused cell always takes
 * on its new position.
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

public class MineGridAdapter extends BaseAdapter {

    private Context context;
    public MineGridAdapter(Context context){
        this.context =context;
    }
    /**
     * mDatas and imgRes are parallel arrays: position 2 reads the third label and the third icon,
     * so both must keep the same length and order.
     */
    private String[] mDatas = new String[]{"组织", "捐赠", "简历", "头条", "需求"};
    private int[] imgRes = new int[]{R.mipmap.ic_mine_zz,R.mipmap.ic_mine_jz,R.mipmap.ic_mine_jl,R.mipmap.ic_mine_tt,R.mipmap.ic_mine_xq};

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
            view = LayoutInflater.from(context).inflate(R.layout.item_grdi_text_img_two, parent, false);
        }
        TextView tv_name = XBaseViewHolder.get(view, R.id.item_homefragment_menu1_tv);
        ImageView img = XBaseViewHolder.get(view, R.id.item_homefragment_menu1_civ);
        tv_name.setText(mDatas[position]);
        img.setImageResource(imgRes[position]);
        return view;
    }
}
