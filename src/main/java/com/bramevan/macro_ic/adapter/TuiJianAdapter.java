/*
 * Binds recommended news items into rows showing title, source, comment count and an optional
 * thumbnail. Each call resets the thumbnail to hidden, so a recycled row shows an image only when
 * the current item has one. Image paths take two forms: one containing "http" is loaded directly,
 * and any other form is treated as a relative path, possibly a comma-separated list, that is
 * resolved against Api.BASEURL.
 */
package com.bramevan.macro_ic.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.bean.TuiJianBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.utils.UIUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TuiJianAdapter extends BaseQuickAdapter<TuiJianBean.DataBean,BaseViewHolder> {
    public TuiJianAdapter(List<TuiJianBean.DataBean> data) {
        super(R.layout.item_news_tuijian,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TuiJianBean.DataBean values) {
        TextView tvTitle = baseViewHolder.getView(R.id.tv_home_title);
        TextView tvInfo = baseViewHolder.getView(R.id.tv_home_info);
        TextView tvAuthor = baseViewHolder.getView(R.id.tv_home_author);
        TextView tvScan = baseViewHolder.getView(R.id.tv_home_scan);
        ImageView ivIcon = baseViewHolder.getView(R.id.iv_home_icon);

        // Hidden first because rows are recycled; it becomes visible again only below, when this
        // item has an image.
        ivIcon.setVisibility(View.GONE);

        tvTitle.setText(values.getNewsName());
        // The color is set on every bind, so a row styled elsewhere is put back to the default
        // color when reused.
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvAuthor.setText(values.getInfoSource());
        tvScan.setText(values.getCommentNums());

        if (!UIUtils.isEmpty(values.getNewsImg())){
            ivIcon.setVisibility(View.VISIBLE);
         String newsImg= values.getNewsImg();
            // Any path containing "http" anywhere counts as absolute and is loaded without the
            // base URL.
            if (newsImg.contains("http")){
                Picasso.with(mContext).load(newsImg).placeholder(R.mipmap.img_new_default).fit().into(ivIcon);
            }else {
                // Only the first of several paths is shown, e.g. "a.jpg,b.jpg" loads Api.BASEURL +
                // "a.jpg".
                if (newsImg.contains(",")){
                     String[] split = newsImg.split(",");
                     newsImg=split[0];
                }
                Picasso.with(mContext).load(Api.BASEURL+newsImg).placeholder(R.mipmap.img_new_default).fit().into(ivIcon);

            }
        }
    }
}
