/*
 * Shows the recommended menu items that the user has not yet chosen, each marked "+". A tap
 * appends the item's menu id to the ids already held by the linked YuGridMyAdapter and sends the
 * combined list with superiorId to DataFactory.addMenu. On success the item moves from this
 * adapter to the linked one, and both grids refresh. A user with no stored user_id is sent to
 * LoginActivity instead.
 */
package com.bramevan.macro_ic.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.bean.YuShangEntity;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.ui.view.XBaseViewHolder;
import com.bramevan.macro_ic.utils.DataFactory;
import com.bramevan.macro_ic.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class YuGridTuiAdapter extends BaseAdapter {
    private Context context;
    /**
     * The grid that receives items added here; it is also the source of the current selection when
     * the id list is built.
     */
    private YuGridMyAdapter mYuGridMyAdapter;
    private List<YuShangEntity.DefaultListBean> mDatas;
    private String superiorId="";

    /**
     * superiorId is sent unchanged with every addMenu call from this adapter.
     */
    public YuGridTuiAdapter(Context context, List<YuShangEntity.DefaultListBean> mData, YuGridMyAdapter mYuGridMyAdapter, String id) {
        this.context = context;
        this.mDatas=mData;
        this.mYuGridMyAdapter = mYuGridMyAdapter;
        this.superiorId=id;
    }

    @Override
    public int getCount() {
        return mDatas==null?0:mDatas.size();
    }

    @Override
    public YuShangEntity.DefaultListBean getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_yu_class, null);
        }
        TextView tvEdit = (TextView) XBaseViewHolder.get(view, R.id.tv_edit);
        TextView tvName = (TextView) XBaseViewHolder.get(view, R.id.tv_title);

        tvName.setText(mDatas.get(pos).getMenuName());

        // Every row here is addable, so the marker is set unconditionally and the click handler is
        // attached on every bind.
        tvEdit.setText("+");

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefUtils prefUtils = PrefUtils.getprefUtils();
                String str = prefUtils.getString("user_id", "");
                if (!TextUtils.isEmpty(str) ) {
                    String items="";
                    // Reads the linked adapter's live list, so the string reflects its state at
                    // the moment of the tap.
                    List<YuShangEntity.DefaultListBean> defaultListBean = mYuGridMyAdapter.getDefaultListBean();
                    if (defaultListBean!=null&&defaultListBean.size()>0){
                        for (int i=0;i<defaultListBean.size();i++){
                            YuShangEntity.DefaultListBean bean = defaultListBean.get(i);
                            items=items+bean.getMenuId()+",";
                        }
                    }
                    final YuShangEntity.DefaultListBean tapped = mDatas.get(pos);
                    // The tapped id always comes last, e.g. chosen ids 3 and 5 with 9 tapped give
                    // "3,5,9"; with nothing chosen it is just "9".
                    items=items+tapped.getMenuId();
                    DataFactory.addMenu(context, items,superiorId, new DataFactory.OnResult() {
                        @Override
                        public void onSuccess() {
                            // Moving only when the item is still present stops a repeated success
                            // from adding the same item to the chosen grid twice.
                            if (mDatas.contains(tapped)) {
                                // addDefaultListBean on the linked adapter also refreshes that
                                // grid, while notifyDataSetChanged below refreshes this one.
                                YuGridTuiAdapter.this.mYuGridMyAdapter.addDefaultListBean(tapped);
                                mDatas.remove(tapped);
                                notifyDataSetChanged();
                            }
                        }
                    });
                }else {
                    Intent intent = new Intent();
                    intent.setClass(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });


        return view;
    }

    /**
     * Creates the list lazily when null, so an item can be added back to an adapter that started
     * with no data.
     */
    public void addDefaultListBean(YuShangEntity.DefaultListBean defaultListBean){
        if (mDatas==null){
            mDatas=new ArrayList<>();
        }

        mDatas.add(defaultListBean);

        notifyDataSetChanged();
    }
}
