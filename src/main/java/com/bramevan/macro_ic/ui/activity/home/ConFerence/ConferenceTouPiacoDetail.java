/*
 * Voting screen that asks a presenter for the meeting's vote list and shows one page per list
 * entry in a ViewPager. loadData passes the stored user and meeting ids with page 1 and size 1000
 * to the presenter, which is built with this activity. onSuccess, onError and onEmpty each set the
 * matching loading state. initEveryView builds the pages from the bean that onSuccess saved, so it
 * has entries to show only when it runs after onSuccess.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.TopPiaoDetailPagerAdapter;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.ConferenceTPNewBean;
import com.bramevan.macro_ic.presenter.home.conferenceImp.ConferenceTouPiaoDetailInterImp;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/***
 *
 * @describe 会议投票 的Activity
 */


public class ConferenceTouPiacoDetail extends BaseActivity implements TopPiaoDetailPagerAdapter.OnItemClickListener {


    //返回
    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    //标题
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    //viewPager
    @BindView(R.id.vp_viewpager)
    ViewPager viewpager;

    private int index = 0;
    private String user_id;
    private String meeting_id;
    private List<View> views = new ArrayList<>();
    private List<ConferenceTPNewBean.DataList> viewList;
    private ConferenceTPNewBean conferenceTPNewBean;
    /**
     * Created in initPresenter and used by loadData, so initPresenter must run before loadData or
     * the call fails on null.
     */
    private ConferenceTouPiaoDetailInterImp present;
    private String tpstate = "";
    /**
     * Paging values are sent as strings; page "1" with size "1000" requests up to 1000 entries in
     * one call.
     */
    private String pageNo = "1";
    private String pageSize = "1000";

    @Override
    protected int getSuccessView() {
        return R.layout.activity_toupiao_detail;
    }

    @Override
    protected void loadData() {

        user_id = PrefUtils.getprefUtils().getString("user_id", "");
        meeting_id = PrefUtils.getprefUtils().getString("meeting_id", "");

        present.getListDate(meeting_id,user_id,pageNo ,pageSize);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();

        tv_title.setText("现场投票");
        iv_back.setOnClickListener(this);

        // With no bean yet, or an empty list, views stays empty and viewList stays null, so the
        // adapter receives no pages.
        if (!UIUtils.isEmpty(conferenceTPNewBean)) {
            if (!UIUtils.isEmpty(conferenceTPNewBean.getDataList())) {
                viewList = conferenceTPNewBean.getDataList();
                LayoutInflater inflater = getLayoutInflater();
                for (int i = 0; i < conferenceTPNewBean.getDataList().size(); i++) {
                    // Each entry gets its own freshly inflated page with no parent, so views ends
                    // up the same size as the data list.
                    View view = View.inflate(this, R.layout.activity_toupiao_page_detail, null);
                    views.add(view);
                }
            }
        }

        TopPiaoDetailPagerAdapter adapter = new TopPiaoDetailPagerAdapter(views,viewList);
        viewpager.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();

        present = new ConferenceTouPiaoDetailInterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
        }
    }

    public void onSuccess(ConferenceTPNewBean bean) {
        // The bean is saved before the state changes, so initEveryView can read it whenever it
        // runs after this point.
        conferenceTPNewBean = bean;
        setState(LoadingPager.LoadResult.success);
    }

    public void onError() {
        setState(LoadingPager.LoadResult.error);
    }

    public void onEmpty() {
        setState(LoadingPager.LoadResult.empty);
    }

    @Override
    public void onItemClickListener(String oad, int i) {
    }
}
