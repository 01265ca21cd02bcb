/*
 * Shows menu entries the user has not added yet, each with an add badge, and moves an entry into
 * the companion GridImgTextAllAdapter once the server accepts it. A tap while a user id is stored
 * builds one comma-separated id list from the companion's entries, any earlier taps still awaiting
 * a reply, and the tapped entry, then sends it through DataFactory.addMenu. On success each sent
 * entry still shown here is handed to the companion and removed locally, and an event is posted on
 * EventBus. Without a stored user id the tap opens the login screen instead.
 */
package com.bramevan.macro_ic.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.bean.HomeIconEntity;
import com.bramevan.macro_ic.bean.YuShangEntity;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.ui.view.XBaseViewHolder;
import com.bramevan.macro_ic.utils.DataFactory;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GridImgTextOptionAdapter extends BaseAdapter {
    private Context context;
    private List<YuShangEntity.DefaultListBean> mNewDatas;
    private GridImgTextAllAdapter mGridImgTextAllAdapter;
    /**
     * Entries tapped whose request has not yet succeeded; every new request resends them, so its
     * id list also carries earlier picks whose reply has not come back. Entries leave this list
     * only in the success callback.
     */
    private final List<YuShangEntity.DefaultListBean> mPendingDatas = new ArrayList<>();

    public GridImgTextOptionAdapter(Context context, List<YuShangEntity.DefaultListBean> mNewDatas, GridImgTextAllAdapter mGridImgTextAllAdapter) {
        this.context = context;
        this.mNewDatas = mNewDatas;
        this.mGridImgTextAllAdapter = mGridImgTextAllAdapter;
    }

    /**
     * Creates the list on first use so an adapter built with a null list can still take entries,
     * then refreshes the grid.
     */
    public void addDefaultListBean(YuShangEntity.DefaultListBean defaultListBean) {
        if (mNewDatas == null) {
            mNewDatas = new ArrayList<>();
        }
        mNewDatas.add(defaultListBean);

        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mNewDatas == null ? 0 : mNewDatas.size();
    }

    @Override
    public YuShangEntity.DefaultListBean getItem(int position) {
        return mNewDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_grid_reduce, null);
        }
        TextView textView = XBaseViewHolder.get(convertView, R.id.textView);
        RoundedImageView imageView = XBaseViewHolder.get(convertView, R.id.imageView);
        ImageView iv_del = XBaseViewHolder.get(convertView, R.id.iv_del);

        textView.setText(mNewDatas.get(position).getMenuName());
        // Relative image paths are prefixed with Api.BASEURL and scaled to fit the view; absolute
        // http(s) URLs are loaded as given, without fit.
        if(!mNewDatas.get(position).getFileImg().startsWith("http")){
            Picasso.with(context).load(Api.BASEURL + mNewDatas.get(position).getFileImg()).placeholder(R.mipmap.img_new_default).fit().into(imageView);
        }else{
            Picasso.with(context).load(mNewDatas.get(position).getFileImg()).placeholder(R.mipmap.img_new_default).into(imageView);
        }
        // Every cell in this grid shows the add badge, since its entries are all candidates to be
        // added.
        iv_del.setImageResource(R.mipmap.ic_add_blue);
        iv_del.setVisibility(View.VISIBLE);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                String all_menuId = "";
                // Being logged in is taken to mean a non-empty "user_id" in preferences.
                if (!TextUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id", ""))) {
                    // The request carries the full menu, not just the new entry: every id already
                    // in the companion adapter comes first, each followed by a comma.
                    List<YuShangEntity.DefaultListBean> listBeans = mGridImgTextAllAdapter.getDefaultListBean();
                    if (listBeans != null && listBeans.size() > 0) {
                        for (int i = 0; i < listBeans.size(); i++) {
                            all_menuId += listBeans.get(i).getMenuId() + ",";
                        }
                    }
                    final YuShangEntity.DefaultListBean bean = mNewDatas.get(position);
                    final List<YuShangEntity.DefaultListBean> sent = new ArrayList<>();
                    // Pending entries are compared by identity and the tapped one is skipped, so
                    // it appears only once, at the end. Example: the companion holds ids 1 and 2,
                    // entry A (id 5) is pending, and entry B (id 7) is tapped; the list becomes
                    // "1,2,5,7" and sent holds [A, B].
                    for (YuShangEntity.DefaultListBean pending : mPendingDatas) {
                        if (pending != bean) {
                            all_menuId += pending.getMenuId() + ",";
                            sent.add(pending);
                        }
                    }
                    all_menuId += bean.getMenuId();
                    sent.add(bean);
                    // Recorded as pending only once, even if tapped again, so a later tap resends
                    // it if this request has not succeeded yet.
                    if (!mPendingDatas.contains(bean)) {
                        mPendingDatas.add(bean);
                    }
                    DataFactory.addMenu(context, all_menuId, "-1", new DataFactory.OnResult() {
                        @Override
                        public void onSuccess() {
                            // Every entry sent with this request is now on the server: hand each one
                            // still here to the other adapter, then remove it here.
                            for (YuShangEntity.DefaultListBean sentBean : sent) {
                                // The contains check covers overlapping requests that both sent
                                // the same entry: the first success moves it to the companion, and
                                // the second finds it gone and does not add it twice.
                                mPendingDatas.remove(sentBean);
                                if (mNewDatas.contains(sentBean)) {
                                    mGridImgTextAllAdapter.addDefaultListBean(sentBean);
                                    mNewDatas.remove(sentBean);
                                }
                            }
                            notifyDataSetChanged();

                            // An empty HomeIconEntity is posted so subscribers elsewhere learn
                            // that the menu has changed.
                            EventBus.getDefault().post(new HomeIconEntity());
                        }
                    });

                } else {//跳转到登录
                    Intent intent = new Intent();
                    intent.setClass(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });

        return convertView;
    }


}
