/*
 * Shows one page of a paged icon grid, with every page's instance sharing the same full menu list.
 * Each instance covers the slice that starts at curIndex * pageSize and holds at most pageSize
 * entries, turning in-page positions into absolute list indexes. The entry named "更多" uses a
 * drawable resource id kept in its sequence field. Other entries load an image from a relative or
 * absolute URL. Taps pass the absolute index, menu name and menu id to HomeJumpFactory.
 */
package com.bramevan.macro_ic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.bean.YuShangEntity;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.ui.view.XBaseViewHolder;
import com.bramevan.macro_ic.utils.HomeJumpFactory;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 类描述：(GrideView适配器)
 */
public class GridViewAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<YuShangEntity.DefaultListBean> mDatas;
    private int curIndex; //表示ViewPager 中的第几页（0，1，2，3，……）

    private int pageSize; //每页显示的最大的数量（每页有多少个Item项）

    public GridViewAdapter(Context mContext, List<YuShangEntity.DefaultListBean> list, int curIndex, int pageSize) {
        context = mContext;
        inflater = LayoutInflater.from(mContext);
        mDatas = list;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // A full page holds pageSize entries, and the last page holds whatever remains. Example:
        // 10 entries with pageSize 8 give page 0 a count of 8, because 10 > 8, and page 1 a count
        // of 2, because 10 is not above 16, so 10 - 8 = 2.
        if (mDatas.size() > (curIndex + 1) * pageSize) { //条目总数大于每页显示的数量
            return pageSize;
        } else {
            return (mDatas.size() - curIndex * pageSize);
        }
    }

    @Override
    public Object getItem(int position) {
        // Both the item and its id use the absolute index into the shared list, not the position
        // within the page.
        return mDatas.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_shop_grid, parent, false);
        }
        int pos = position + curIndex * pageSize; //根据position算出真实的position
        TextView textView = XBaseViewHolder.get(convertView, R.id.textView);
        RoundedImageView imageView = XBaseViewHolder.get(convertView, R.id.imageView);

        textView.setText(mDatas.get(pos).getMenuName());

        // "更多" is matched by name; for that entry the sequence field holds a drawable resource id,
        // which is set as the background instead of loading an image.
        if (!TextUtils.isEmpty(mDatas.get(pos).getMenuName()) && TextUtils.equals("更多", mDatas.get(pos).getMenuName())) {
            imageView.setBackgroundResource(mDatas.get(pos).getSequence());
        } else if(!mDatas.get(pos).getFileImg().startsWith("http")){
            Picasso.with(context).load(Api.BASEURL + mDatas.get(pos).getFileImg()).placeholder(R.mipmap.img_new_default).fit().into(imageView);
        } else{
            Picasso.with(context).load(mDatas.get(pos).getFileImg()).placeholder(R.mipmap.img_new_default).into(imageView);
        }

        // The lambda captures the absolute index pos, so the jump receives the entry's place in
        // the whole list rather than its place on this page.
        convertView.setOnClickListener(view ->
                HomeJumpFactory.jumpActivity(context, pos, mDatas.get(pos).getMenuName(), mDatas.get(pos).getMenuId()));

        return convertView;
    }
}
