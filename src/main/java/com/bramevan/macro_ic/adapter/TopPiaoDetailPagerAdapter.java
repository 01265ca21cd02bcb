/*
 * Pages through prebuilt views, each paired by index with one vote result record. When a page is
 * instantiated it fills in the voter's name, the two title fields, the agree, against and waiver
 * counts with their percentages, and three progress bars, then attaches the view to the container.
 * destroyItem detaches the same view by position. Because instantiateItem returns the view itself,
 * isViewFromObject compares by identity. views and viewList must line up index for index, and
 * viewList must be at least as long as views.
 */
package com.bramevan.macro_ic.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.bean.ConferenceTPNewBean;

import java.text.DecimalFormat;
import java.util.List;

public class TopPiaoDetailPagerAdapter extends PagerAdapter {

    private List<View> views;
    private OnItemClickListener mOnItemClickListener;
    private int index = 1;
    private List<ConferenceTPNewBean.DataList> viewList;

    /**
     * Both lists are kept by reference; getCount follows views only.
     */
    public TopPiaoDetailPagerAdapter(List<View> views, List<ConferenceTPNewBean.DataList> viewList) {
        this.views = views;
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * Looks up every child view inside the page's root view, so each page layout must contain all
     * these ids.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);

        TextView name = (TextView) view.findViewById(R.id.tv_tp_name);
        //职务：
        TextView zw = (TextView) view.findViewById(R.id.tv_tp_zw);
        TextView title = (TextView) view.findViewById(R.id.tv_tp_title);
        //通过数量
        TextView tyNumber = (TextView) view.findViewById(R.id.tv_tp_ty_number);
        //否定数量
        TextView fdNumber = (TextView) view.findViewById(R.id.tv_tp_fd_number);
        //弃权数量
        TextView giveupNumber = (TextView) view.findViewById(R.id.tv_tp_giveup_number);
        //通过的百分占
        TextView tyBfs = (TextView) view.findViewById(R.id.tv_tp_ty_bfs);
        //否定的百分占
        TextView fdBfs = (TextView) view.findViewById(R.id.tv_tp_fd_bfs);
        //弃权的百分占
        TextView giveupBfs = (TextView) view.findViewById(R.id.tv_tp_giveup_bfs);

        ProgressBar progressDegree = (ProgressBar) view.findViewById(R.id.progressbar_degree);
        ProgressBar progressDegreeFd = (ProgressBar) view.findViewById(R.id.progressbar_degree_fd);

        ProgressBar progressDegreeGiveup = (ProgressBar) view.findViewById(R.id.progressbar_degree_giveup);

        // The counts arrive as strings; a non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        int ztNumber = Integer.parseInt(viewList.get(position).getTotal_sum());
        int tyNumberItems = Integer.parseInt(viewList.get(position).getAgree_sum());
        int fdNumberItems = Integer.parseInt(viewList.get(position).getAgainst_sum());
        int giveupNumberItems = Integer.parseInt(viewList.get(position).getWaiver_sum());

        DecimalFormat df = new DecimalFormat("0");

        // The float cast avoids integer division. The "0" pattern rounds to a whole percent, e.g.
        // 2 of 3 gives 66.67 and shows "67%". A zero total shows "0%" rather than NaN or
        // Infinity.
        String tytyBfs = df.format(ztNumber == 0 ? 0 : (float) tyNumberItems / ztNumber * 100);
        tyNumber.setText(tyNumberItems + "票");
        tyBfs.setText(tytyBfs + "%");

        fdNumber.setText(fdNumberItems + "票");
        String fdBfs4 = df.format(ztNumber == 0 ? 0 : (float) fdNumberItems / ztNumber * 100);
        fdBfs.setText(fdBfs4 + "%");

        giveupNumber.setText(giveupNumberItems + "票");
        String giveupBfs4 = df.format(ztNumber == 0 ? 0 : (float) giveupNumberItems / ztNumber * 100);
        giveupBfs.setText(giveupBfs4 + "%");
        //进度条设置
        progressDegree.setProgress((int) ((float) tyNumberItems / ztNumber * 100));
        progressDegreeFd.setProgress((int) ((float) fdNumberItems / ztNumber * 100));
        progressDegreeGiveup.setProgress((int) ((float) giveupNumberItems / ztNumber * 100));

        zw.setText(viewList.get(position).getVote_dwzw());
        title.setText(viewList.get(position).getVote_tmzw());
        name.setText(viewList.get(position).getVote_xm());

        // The same View instance is added each time its page is created, so it must have been
        // removed by destroyItem before this page is instantiated again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns the fixed label followed by the position, e.g. page 2 gives "标题2".
        return "标题" + position;
    }


    public interface OnItemClickListener {
        void onItemClickListener(String path, int index);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
