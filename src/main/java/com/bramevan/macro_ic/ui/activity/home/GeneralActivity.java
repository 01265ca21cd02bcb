/*
 * Shows the first news item of a menu section in an embedded AgentWeb page. loadData reads a
 * MenuTab from the intent under TABMENUID and asks the presenter for that menu's list with
 * arguments 1, 1. Pull-to-refresh repeats the same request. notifyView turns the first item into a
 * detail URL and loads it into the page created once in initEveryView, while onErrorView switches
 * to the error state. initTitle reads menuTab, so loadData must have run before initEveryView.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.InfoDataBean;
import com.bramevan.macro_ic.bean.NewsList;
import com.bramevan.macro_ic.bean.TabMenuList;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.GeneralActivityPresenterinterImp;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import butterknife.BindView;

public class GeneralActivity extends BaseActivity {
    /**
     * Key of the Parcelable extra that callers must fill with the TabMenuList.MenuTab to show.
     */
    public static final String TABMENUID = "organizationmmenuid";
    @BindView(R.id.tool_bar_iv)
    ImageView toolBarleft;                  //返回按钮
    @BindView(R.id.tool_bar_tv_title)
    TextView toolBarTitle;                     //显示的名称
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.general_webview)
    LinearLayout mWebLinearLayout;//利用它来装载Webview
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;                 //webview展示数据为空时的空视图
    private GeneralActivityPresenterinterImp presenter;
    private TabMenuList.MenuTab menuTab;
    /**
     * Created once in initEveryView and reused by every notifyView call to load a new URL.
     */
    private AgentWeb.PreAgentWeb preAgentWeb;

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new GeneralActivityPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_general;
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        initTitle();
        initListener();
        preAgentWeb = initAgentWebView();
    }

    /**
     * 初始化标题数据
     */
    private void initTitle() {
        // The back button is routed to this activity's onClick, where tool_bar_iv finishes the
        // screen.
        toolBarleft.setOnClickListener(this);
        toolBarTitle.setText(menuTab.getMenuName());
    }

    /**
     * 初始化AgentWeb的控制器
     */
    private AgentWeb.PreAgentWeb initAgentWebView() {
        AgentWeb.PreAgentWeb preAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(mWebLinearLayout, new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator(-1, 3)//设置进度条颜色与高度
                .createAgentWeb()
                .ready();
        return preAgentWeb;
    }

    /**
     * 监听事件
     */
    private void initListener() {
        // Only pull-down refresh is offered; there is no paging.
        mRefresh.setEnableLoadmore(false);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新，重新请求数据
                presenter.loadMenuList(menuTab.getMenuId(), 1, 1);
                // The refresh indicator is closed at once, without waiting for the request to
                // finish.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void loadData() {
        //接收页面传入的二级模块
        menuTab = getIntent().getParcelableExtra(TABMENUID);
        //请求页面数据
        presenter.loadMenuList(menuTab.getMenuId(), 1, 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
        }
    }

    /**
     * 返回数据展示页面
     */
    public void notifyView(NewsList newsList) {
        // The state is success even for an empty list; emptiness is shown by mEmptyView inside the
        // success view.
        setState(LoadingPager.LoadResult.success);
        List<InfoDataBean> infoData = newsList.getData();
        if (!UIUtils.isEmpty(infoData)) {
            mEmptyView.setVisibility(View.GONE);
            //获取第一条
            InfoDataBean infoDataBean = infoData.get(0);
            // Only the first item is shown; the rest of the list is ignored.
            if (!UIUtils.isEmpty(infoDataBean)) {
                //新闻Url拼接规则，新闻ID ：newsId    用户ID：userId——用户已登录时加上该参数，没有就不加
                String url;
                // For news id 12 and no stored user, the URL is DETAIL?newsId=12; for stored user
                // 7 it becomes DETAIL?newsId=12&userId=7.
                if (UIUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id", null))) {
                    url = Api.HOME_MENU_NEWS_LIST_DETAIL + "?newsId=" + infoDataBean.getNewsId();
                } else {
                    url = Api.HOME_MENU_NEWS_LIST_DETAIL + "?newsId=" + infoDataBean.getNewsId() + "&userId=" + PrefUtils.getprefUtils().getString("user_id", "");
                }
                preAgentWeb.go(url);
            }
        } else {
            // The web page is not cleared here, so whatever it last loaded stays behind the empty
            // view.
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 错误页面
     */
    public void onErrorView() {
        setState(LoadingPager.LoadResult.error);
    }

}
