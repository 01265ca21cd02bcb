package com.bramevan.macro_ic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.bean.MessageNumListBean;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.List;

//消息详细+消息列表使用的adapter
public class MessageNumListdapter extends BaseAdapter {

    /**
     * Kept for inflating rows; View.inflate is called with a null parent, so the row's root layout
     * params are not applied.
     */
    private Context context;

    public MessageNumListdapter(Context context){
        this.context =context;
    }


    /**
     * Stays null until setDataList runs; getCount then reports 0 rows, so getView is not called.
     */
    private List<MessageNumListBean.DataBean> info;
    /**
     * Keeps the caller's list reference as is and redraws every row.
     */
    public void setDataList(List<MessageNumListBean.DataBean> info) {
        this.info = info;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {//返回listview数据条数
        return info == null ? 0 : info.size();
    }

    @Override
    public Object getItem(int position) {
        return info.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHoder viewHoder;
        // Rows are recycled; the holder lives in the view's tag so the three lookups run only once
        // per inflated row.
        if (convertView==null){
            viewHoder = new ViewHoder();
            convertView = View.inflate(context, R.layout.item_message_num_list,null);
            viewHoder.iv_img_tongzhi =convertView.findViewById(R.id.iv_img_tongzhi);
            viewHoder.iv_message_red =convertView.findViewById(R.id.rtv_msg_tip);
            viewHoder.tv_name =convertView.findViewById(R.id.tv_title);

            convertView.setTag(viewHoder);
        }else {
            viewHoder = (ViewHoder) convertView.getTag();
        }
        if (!UIUtils.isEmpty(info)){
            //设置图标
            if (!UIUtils.isEmpty(info.get(position).getType_title())){
                // The icon is chosen by exact match on the title text; a title not listed here
                // sets no icon on this row.
                switch (info.get(position).getType_title()){
                    case "系统通知":
                        viewHoder.iv_img_tongzhi.setBackgroundResource(R.mipmap.img_message_xttz);
                        break;
                    case "广播通知":
                        viewHoder.iv_img_tongzhi.setBackgroundResource(R.mipmap.img_message_gbtz);
                        break;
                    case "工作任务":
                        viewHoder.iv_img_tongzhi.setBackgroundResource(R.mipmap.img_message_gzrw);
                        break;
                    case "意见回复":
                        viewHoder.iv_img_tongzhi.setBackgroundResource(R.mipmap.img_message_yjhf);
                        break;
                    case "入会认证":
                        viewHoder.iv_img_tongzhi.setBackgroundResource(R.mipmap.img_message_rhrz);
                        break;
                    case "会议通知":
                        viewHoder.iv_img_tongzhi.setBackgroundResource(R.mipmap.img_message_hytz);
                        break;
                    case "活动通知":
                        viewHoder.iv_img_tongzhi.setBackgroundResource(R.mipmap.img_home_menu_two);
                        break;
                    case "数据上报":
                        viewHoder.iv_img_tongzhi.setBackgroundResource(R.mipmap.img_home_ywgz);
                        break;
                    case "双向评价":
                        viewHoder.iv_img_tongzhi.setBackgroundResource(R.mipmap.img_home_menu_five);
                        break;
                    case "政策法规":
                        viewHoder.iv_img_tongzhi.setBackgroundResource(R.mipmap.img_message_flfg);
                        break;
                    case "项目发布":
                        viewHoder.iv_img_tongzhi.setBackgroundResource(R.mipmap.img_message_xmfb);
                        break;
                    case "评论通知":
                        viewHoder.iv_img_tongzhi.setBackgroundResource(R.mipmap.img_message_pl);
                        break;
                }
            }

            //设置角标
            if (info.get(position).getNum()<=0){
                viewHoder.iv_message_red.setVisibility(View.GONE);
            }else {
                viewHoder.iv_message_red.setVisibility(View.VISIBLE);
                UnreadMsgUtils.show(viewHoder.iv_message_red,info.get(position).getNum());
            }
            //设置标题
            viewHoder.tv_name.setText(info.get(position).getType_title());
        }


        return convertView;
    }
    /**
     * Holds one row's views so a recycled convertView does not need findViewById again.
     */
    class ViewHoder{
        ImageView iv_img_tongzhi;
        MsgView iv_message_red;//未读消息条数小红点
        TextView tv_name;//消息列表标题
    }
}
