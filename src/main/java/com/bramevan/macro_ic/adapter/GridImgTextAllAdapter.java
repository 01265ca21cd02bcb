/*
 * Feeds a grid of menu icons, each showing a name and an image loaded with Picasso. In edit mode,
 * tapping any item whose permanent flag is not "2" sends the ids of every other menu to
 * DataFactory.addMenu. Only after success is the item removed locally, the operation listener
 * notified and a HomeIconEntity posted on EventBus. Without a stored user_id the tap opens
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

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GridImgTextAllAdapter extends BaseAdapter {
    List<YuShangEntity.DefaultListBean>mDatas;
    private Context context;
    private boolean isEdit;

    /**
     * Switching mode redraws every cell, because the delete badge and tap behaviour are decided in
     * getView.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public GridImgTextAllAdapter(Context context,List<YuShangEntity.DefaultListBean>list){
        this.context=context;
        mDatas=list;
    }
    OnOperationListener onOperationListener;

    @Override
    public int getCount() {
        // A null list is treated as empty, so the grid shows nothing rather than failing.
        return mDatas==null?0:mDatas.size();
    }

    @Override
    public YuShangEntity.DefaultListBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycles the cell view when the grid passes one back and inflates a new one only when it
        // doesn't.
        if(convertView==null) {
            convertView= LayoutInflater.from(context).inflate(R.layout.item_shop_grid_reduce, null);
        }
        TextView textView= XBaseViewHolder.get(convertView,R.id.textView);
        RoundedImageView imageView= XBaseViewHolder.get(convertView,R.id.imageView);
        ImageView ivDel= XBaseViewHolder.get(convertView,R.id.iv_del);
        final YuShangEntity.DefaultListBean bean=mDatas.get(position);
        textView.setText(bean.getMenuName());
        // Image paths not starting with "http" are treated as relative to Api.BASEURL. Only those
        // are loaded with fit(), which resizes to the view.
        if (!bean.getFileImg().startsWith("http")) {
            Picasso.with(context).load(Api.BASEURL + bean.getFileImg()).placeholder(R.mipmap.img_new_default).fit().into(imageView);

        } else {
            Picasso.with(context).load(bean.getFileImg()).placeholder(R.mipmap.img_new_default).into(imageView);
        }
        if(isEdit){//编辑状态，并且当前可以操作
            if (!mDatas.get(position).getPermanent().equals("2")){
                ivDel.setVisibility(View.VISIBLE);
                convertView.setOnClickListener((View v) -> {
                    String menuId = "";
                    PrefUtils prefUtils = PrefUtils.getprefUtils();
                    if (!TextUtils.isEmpty(prefUtils.getString("user_id", ""))) {
                        // keep every menu except the one being removed
                        for (YuShangEntity.DefaultListBean subDataBean : mDatas) {
                            if (subDataBean != bean) {
                                // Builds a comma list of the remaining menu ids. Removing 7 from
                                // 3, 7, 9 gives "3,9," and the trailing comma is then cut to
                                // "3,9"; removing the only menu leaves "".
                                menuId += subDataBean.getMenuId() + ",";
                            }
                        }
                        menuId = menuId.substring(0, Math.max(0, menuId.length() - 1));
                        DataFactory.addMenu(context, menuId, "-1", new DataFactory.OnResult() {
                            @Override
                            public void onSuccess() {
                                // The contains check stops a second success callback for the same
                                // bean from notifying or removing twice. The listener is only
                                // called when one is set.
                                if(onOperationListener!=null&&mDatas.contains(bean)){
                                    onOperationListener.onOperation(  bean);
                                    mDatas.remove(bean);
                                    notifyDataSetChanged();
                                    EventBus.getDefault().post(new HomeIconEntity());
                                }
                            }
                        });
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                });
            }else{
                convertView.setClickable(false);
                ivDel.setVisibility(View.GONE);
            }
        }else{
            convertView.setClickable(false);
            ivDel.setVisibility(View.GONE);
        }
        return convertView;
    }
    /**
     * Returns the live list, so callers' changes affect the grid directly.
     */
    public List<YuShangEntity.DefaultListBean>getDefaultListBean(){
        return mDatas;
    }
    /**
     * Creates the list on the first add when the constructor was given null.
     */
    public void addDefaultListBean(YuShangEntity.DefaultListBean bean){
        if(mDatas==null){
            mDatas=new ArrayList<>();
        }
        mDatas.add(bean);
        notifyDataSetChanged();
    }
    public void setOnOperationListener(OnOperationListener onOperationListener){
        this.onOperationListener=onOperationListener;
    }
    public interface OnOperationListener{
        void onOperation(Object object);
    }
}
