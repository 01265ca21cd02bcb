/*
 * Pages through a prebuilt list of vote views, pairing view i of views with data entry i of
 * viewList. instantiateItem fills the page's text fields from the data entry. It wires three
 * buttons to report codes "1", "2" or "3" with the page position, then adds the view to the
 * container. destroyItem removes that same view, and isViewFromObject matches pages by identity
 * because the view itself is the page key.
 */
package com.bramevan.macro_ic.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.bean.ConferenceTPNewBean;

import java.util.List;

//投票适配器
public class MyPagerAdapter extends PagerAdapter {

    /**
     * views and viewList must have the same length: the page count comes from views, while each
     * page's text is read from viewList at the same index.
     */
    private List<View> views;
    private List<ConferenceTPNewBean.DataList> viewList;
    public MyPagerAdapter(List<View> views,List<ConferenceTPNewBean.DataList> viewList) {
        this.views = views;
        this.viewList = viewList;
    }

    //页面数量
    @Override
    public int getCount() {
        return views.size();
    }

    //设置每个item视图
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view =views.get(position);
        final TextView tv_name = view.findViewById(R.id.tv_tp_name);
        final TextView tv_zw = view.findViewById(R.id.tv_tp_zw);
        final TextView tv_title = view.findViewById(R.id.tv_tp_title);
        final TextView tv_number = view.findViewById(R.id.tv_tp_number);
        final TextView tv_ty = view.findViewById(R.id.tv_tp_ty);
        final TextView tv_fd = view.findViewById(R.id.tv_tp_fd);
        final TextView tv_giveup = view.findViewById(R.id.tv_tp_giveup);

        //点击事件处理
        tv_ty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClickListener("1",position);
            }
        });
        tv_fd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClickListener("2",position);
            }
        });
        tv_giveup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClickListener("3",position);
            }
        });

        //设置相关显示
        tv_zw.setText(viewList.get(position).getVote_dwzw());
        tv_title.setText(viewList.get(position).getVote_tmzw());
        tv_name.setText(viewList.get(position).getVote_xm());
        // The int addition runs before the string concatenation, so position 0 in a list of 5
        // shows "1/5".
        tv_number.setText(position+1 + "/" + viewList.size());

        container.addView(view);
        return view;
    }
    //销毁视图
    @Override
    public void destroyItem(ViewGroup container, int position,  Object object) {
        // The view is removed by position rather than through object; this matches because
        // instantiateItem returned views.get(position) for that page.
        container.removeView(views.get(position));
    }
    //判断当前视图是否从属于这个对象
    @Override
    public boolean isViewFromObject(View view,  Object object) {
        return view == object;
    }
    //获取当前视图标题
    @Override
    public CharSequence getPageTitle(int position) {
        // The title is a fixed prefix followed by the zero-based position, e.g. position 2 ends in
        // "2".
        return "标题" + position;
    }

    public interface OnItemClickListener {
        void onItemClickListener(String string, int position);
    }

    private MyPagerAdapter.OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(MyPagerAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
