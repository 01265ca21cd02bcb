/*
 * Shows each JsonBean's name as one line of text in a BaseQuickAdapter list.
 */
package com.bramevan.macro_ic.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.bean.JsonBean;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<JsonBean,BaseViewHolder> {
    public ProductAdapter(List<JsonBean> data) {
        super(R.layout.item_city_text,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JsonBean s) {

        ((TextView) baseViewHolder.getView(R.id.tv_title)).setText(s.getName());

    }
}
