/*
 * Shows a list of favorite entries in a RecyclerView, with an edit mode that reveals a checkbox on
 * each row. Callers feed data through notifyAdapter, either replacing or appending, and switch
 * modes with setEditMode; both trigger a full rebind. onBindViewHolder fills each row from an
 * InfoDataBean, loads its image with Picasso and forwards taps to the registered
 * OnItemClickListener together with the whole backing list. Each checkbox only mirrors the bean's
 * isSelect flag, which this class reads but never sets.
 */
package com.bramevan.macro_ic.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.bean.InfoDataBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.utils.UIUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyFavoriteLVAdapter extends RecyclerView.Adapter<MyFavoriteLVAdapter.ViewHolder> {

    /**
     * Mode 0 hides the checkboxes; any other value passed to setEditMode shows them.
     */
    private static final int MYLIVE_MODE_CHECK = 0x0000;

    /**
     * Starts null: getItemCount treats null as an empty list, and getMyLiveList creates an empty
     * list on demand.
     */
    private List<InfoDataBean> mMyLiveList;

    int mEditMode = MYLIVE_MODE_CHECK;

    private Context context;
    public MyFavoriteLVAdapter(Context context){
        this.context =context;
    }

    /**
     * With isAdd false the caller's list becomes the backing list itself, with no copy made here.
     * With isAdd true the items are appended to the current list, which must already exist.
     */
    public void notifyAdapter(List<InfoDataBean> DataBeanList, boolean isAdd) {
        if (!isAdd) {
            mMyLiveList = DataBeanList;
        } else {
            mMyLiveList.addAll(DataBeanList);
        }
        notifyDataSetChanged();
    }

    //获取当前数据
    public List<InfoDataBean> getMyLiveList() {
        // Returns the backing list itself, so callers that change selections or remove items alter
        // what the next rebind shows.
        if (mMyLiveList == null) {
            mMyLiveList = new ArrayList<>();
        }
        return mMyLiveList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myfavorite_lv, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public int getItemCount() {
        return mMyLiveList == null ? 0 : mMyLiveList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The bean is read at the holder's adapter position, the same index the click handler
        // below uses.
        final InfoDataBean dataBean = mMyLiveList.get(holder.getAdapterPosition());

        holder.mTvTitle.setText(dataBean.getNewsName());//资讯的标题加载
        holder.mTvSource.setText(dataBean.getInfoSource());//资讯来源加载
        holder.mTvlll.setText(""+dataBean.getViewNums());//资讯的被点击数据
        // A release time longer than 10 characters keeps only its first 10. A 19-character value
        // is cut to characters 0 to 9, while empty or shorter values are shown unchanged.
        String time = dataBean.getReleaseTime();
        if (!UIUtils.isEmpty(dataBean.getReleaseTime()) && dataBean.getReleaseTime().length()>10){
            time = dataBean.getReleaseTime().substring(0,10);
        }
        holder.mTvTimer.setText(time);//资讯的发布时间
        // Both image views are hidden first so a recycled row that showed a picture does not keep
        // it when the new bean has no image; mTvPicVideo stays hidden in every case here.
        holder.mTvPic.setVisibility(View.GONE);
        holder.mTvPicVideo.setVisibility(View.GONE);
        //判断是否为空
        if (!UIUtils.isEmpty(dataBean.getNewsImg())){
            holder.mTvPic.setVisibility(View.VISIBLE);//显示图片
            // Paths without "http" anywhere in them are treated as relative and prefixed with
            // Api.BASEURL; others load as given. The placeholder shows while loading, and fit()
            // scales the image to the view.
            if (!dataBean.getNewsImg().contains("http")){
                Picasso.with(context).load(Api.BASEURL + dataBean.getNewsImg()).placeholder(R.mipmap.img_new_default).fit().into(holder.mTvPic);
            }else {
                Picasso.with(context).load(dataBean.getNewsImg()).placeholder(R.mipmap.img_new_default).fit().into(holder.mTvPic);
            }
        }
        //设置编辑状态下checkbox的选中状态
        if (mEditMode ==MYLIVE_MODE_CHECK){
            holder.mCheckBox.setVisibility(View.GONE);
        }else {
            //修改checkbox的值
            holder.mCheckBox.setVisibility(View.VISIBLE);
            // The checkbox state is set on every bind in edit mode so a recycled row shows this
            // bean's selection, not the previous one's.
            if (dataBean.isSelect()){
                holder.mCheckBox.setChecked(true);//checkbox选中
            }else {
                holder.mCheckBox.setChecked(false);//checkbox未选中
            }
        }
        //item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(),mMyLiveList);
            }
        });

    }


    /**
     * The fields are package-private so MyFavoriteLVAdapter$ViewHolder_ViewBinding in the same
     * package can assign them when ButterKnife.bind runs.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;//资讯标题
        TextView mTvSource;//来源
        TextView mTvlll;//点击
        TextView mTvTimer;
        ImageView mTvPic;//图片资源
        ImageView mTvPicVideo;//视频icon
        CheckBox mCheckBox;//编辑状态下的checkbox

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * item的点击事件
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, List<InfoDataBean> dataBeanList);
    }

    private MyFavoriteLVAdapter.OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(MyFavoriteLVAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Any value other than MYLIVE_MODE_CHECK shows the checkboxes, and notifyDataSetChanged
     * rebinds every visible row so they all switch together.
     */
    public void setEditMode(int editModeAdd) {
        mEditMode = editModeAdd;
        notifyDataSetChanged();

    }
}
