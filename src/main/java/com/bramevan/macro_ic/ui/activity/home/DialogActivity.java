/*
 * Shows a multiple-choice list of options parsed from the JSON string extra "hzfs" and returns the
 * picked options to the caller. Tapping a row toggles its check mark and records or clears that
 * option's key and value in two arrays indexed by position. The confirm button joins the picked
 * keys with "," and their values with "、", then finishes with result code 222 and the extras
 * "keys" and "values". The cancel button finishes without setting a result.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.bean.MemberZDBean;
import com.bramevan.macro_ic.utils.UIUtils;

public class DialogActivity extends Activity {

    private RecyclerView rv_dialog;
    private BaseQuickAdapter<MemberZDBean.Bean, BaseViewHolder> adapter;
    private TextView tv_falus, tv_sure;
    /**
     * Parallel arrays indexed by list position: a picked row holds its param key and value, a
     * deselected row holds empty strings, and an untouched row holds null.
     */
    private String[] keys, values;
    /**
     * Built by the confirm button and returned as the result extras.
     */
    private String keystring = "";
    private String textstring = "";
    private MemberZDBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_dialog_two);
        Intent intent = getIntent();
        final String hzfs;
        try {
            // Concatenating with "" turns a missing extra into the text "null" instead of a null
            // reference.
            hzfs = "" + intent.getStringExtra("hzfs");
            Gson gson = new Gson();
            bean = gson.fromJson(hzfs, MemberZDBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // A failed parse leaves bean null, and the dialog then closes without setting a result.
        if (bean == null) {
            finish();
            return;
        }

        // The arrays are sized before initRecycler runs, because convert reads keys by position.
        keys = new String[bean.getData().size()];
        values = new String[bean.getData().size()];
        rv_dialog = (RecyclerView) findViewById(R.id.rv_dialog);
        tv_sure = (TextView) findViewById(R.id.tv_dialog_true);
        tv_falus = (TextView) findViewById(R.id.tv_dialog_false);
        initClink();
        initRecycler();
        if (!UIUtils.isEmpty(adapter) && !UIUtils.isEmpty(bean)) {
            adapter.addData(bean.getData());
        }
    }

    private void initClink() {
        tv_falus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UIUtils.isEmpty(keys)) {
                    //判断是否单选
                    int dx = 0;
                    // dx counts rows with a non-empty key; deselected rows hold "" and are not
                    // counted.
                    for (int i = 0; i < keys.length; i++) {
                        if (!UIUtils.isEmpty(keys[i]) && keys[i].length() > 0) {
                            dx++;
                        }
                    }
                    // With exactly one pick, its key and value are returned unchanged.
                    if (dx == 1) {
                        for (int i = 0; i < keys.length; i++) {
                            if (!UIUtils.isEmpty(keys[i]) && keys[i].length() > 0) {
                                textstring = values[i];
                                keystring = keys[i];
                            }
                        }
                    }
                    //判断是否多选
                    if (dx > 1) {
                        // k counts the picks already written, and the last one (k == dx - 1) gets
                        // no separator. With keys "a" and "c" at positions 0 and 2, dx is 2, so
                        // position 0 writes "a," and raises k to 1, and position 2 writes "c".
                        // That gives "a,c", and the values are joined the same way with "、".
                        int k = 0;
                        for (int i = 0; i < keys.length; i++) {
                            if (!UIUtils.isEmpty(keys[i]) && keys[i].length() > 0) {
                                if (k == dx - 1) {
                                    keystring = keystring + keys[i];
                                    textstring = textstring + values[i];
                                } else {
                                    k++;
                                    keystring = keystring + keys[i] + ",";
                                    textstring = textstring + values[i] + "、";
                                }

                            }
                        }

                    }

                } else {
                    finish();
                }
                // With no pick, both extras are empty strings; the caller receives code 222 in
                // onActivityResult.
                Intent intent = new Intent();
                intent.putExtra("keys", keystring);
                intent.putExtra("values", textstring);
                setResult(222, intent);
                finish();
            }
        });
    }


    private void initRecycler() {
        (adapter = new BaseQuickAdapter<MemberZDBean.Bean, BaseViewHolder>(R.layout.item_city) {
            @Override
            protected void convert(BaseViewHolder helper, MemberZDBean.Bean item) {
                // The position indexes keys, so the rows must stay in the same order as
                // bean.getData().
                int layoutPosition = helper.getAdapterPosition();
                LinearLayout ll_view = (LinearLayout) helper.getView(R.id.ll_view);
                ImageView iv_dialog = (ImageView) helper.getView(R.id.iv_dialog);
                TextView textView = helper.getView(R.id.tv);
                textView.setText(item.getParam_value());
                // A recycled row shows the check mark of the option it holds now.
                iv_dialog.setVisibility(UIUtils.isEmpty(keys[layoutPosition]) ? View.GONE : View.VISIBLE);

            }
        }).isFirstOnly(false);
        rv_dialog.setHasFixedSize(true);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rv_dialog.setLayoutManager(manager);
        rv_dialog.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageView iv_dialog = (ImageView) view.findViewById(R.id.iv_dialog);
                boolean isVisible = iv_dialog.getVisibility() == View.VISIBLE;

                // The check mark's visibility is the selection state: a visible mark is cleared
                // and a hidden one is set.
                if (isVisible) {
                    iv_dialog.setVisibility(View.GONE);
                    // 清空该项已选的 key 和 value
                    keys[position] = "";
                    values[position] = "";

                } else {
                    // Keeps the index within bean data, which has the same size as both arrays.
                    if (position < bean.getData().size()) {
                        keys[position] = bean.getData().get(position).getParam_key().toString();
                        values[position] = bean.getData().get(position).getParam_value().toString();
                    }
                    iv_dialog.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
