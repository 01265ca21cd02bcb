/*
 * Fills a four-cell grid of labelled icons using the same cell layout as the counter grid, so each
 * cell holds a label, an icon and a counter text view. getView reuses convertView when available
 * and rebinds all three children on each call. A zero in imgRes would show a "0" counter in place
 * of the icon. All four entries here are nonzero, so with this data every cell takes the icon
 * branch.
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

//我的页面tab
public class MineGridDiBuAdapter extends BaseAdapter {

    private Context context;
    public MineGridDiBuAdapter(Context context){
        this.context =context;
    }
    private String[] mDatas = new String[]{"打广告", "开网店", "邀请奖励","兼职业务员"};
    /**
     * Index i of imgRes is the icon for label i of mDatas, so the two arrays must stay the same
     * length.
     */
    private int[] imgRes = new int[]{R.mipmap.ic_me_ggfw,R.mipmap.ic_me_wykdd,R.mipmap.ic_me_yqjli,R.mipmap.ic_me_ywyuan};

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
        // Both branches set both visibilities so a recycled cell cannot keep the previous
        // position's icon or counter state.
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
