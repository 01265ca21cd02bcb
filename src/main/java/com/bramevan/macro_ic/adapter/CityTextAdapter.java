package com.bramevan.macro_ic.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;

import java.util.ArrayList;

/**
 * One item_city_text row per name (a city or a district), in list order.
 */
public class CityTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CityTextAdapter(ArrayList<String> data) {
        super(R.layout.item_city_text, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        ((TextView) baseViewHolder.getView(R.id.tv_title)).setText(s);
    }
}
