/*
 * Shows the app's home screen: a list of news items with a header holding a picture banner, a
 * paged grid of menu icons, shortcut buttons and an unread-count badge. The fragment builds a
 * HomeFragmentPresenterImp with itself in init, asks it for data in load and on pull-to-refresh,
 * and takes results through its public methods notifyView, notifyBanner, getRecommendMenu,
 * initTabLayout, setMsgNum and onErrorView, each of which sets the loading pager state. Paging
 * state (pageNo, isLoadMore, newsList) is shared by the refresh and load-more listeners and
 * notifyView, which replaces or appends list data depending on isLoadMore. The fragment also
 * starts location once, registers with EventBus, requests runtime permissions, stores the push
 * registration id and handles QR scan results.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import cn.jpush.android.api.JPushInterface;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.google.gson.Gson;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.GridViewAdapter;
import com.bramevan.macro_ic.base.BaseFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.HomeIconEntity;
import com.bramevan.macro_ic.bean.InfoDataBean;
import com.bramevan.macro_ic.bean.NewsList;
import com.bramevan.macro_ic.bean.TabMenuList;
import com.bramevan.macro_ic.bean.YuShangEntity;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.HomeFragmentPresenterImp;
import com.bramevan.macro_ic.ui.activity.ZCFGActivity;
import com.bramevan.macro_ic.ui.activity.ZCFGInfomationDelActivity;
import com.bramevan.macro_ic.ui.activity.circle.AreaActivity;
import com.bramevan.macro_ic.ui.activity.home.ConFerence.ConferenceActivity;
import com.bramevan.macro_ic.ui.activity.home.ConFerence.SigninHyActivity;
import com.bramevan.macro_ic.ui.activity.home.EnterpriseMineActivity;
import com.bramevan.macro_ic.ui.activity.home.EnterpriseSoundsActivity;
import com.bramevan.macro_ic.ui.activity.home.HdManger.HdListActivity;
import com.bramevan.macro_ic.ui.activity.home.InfomationDelActivity;
import com.bramevan.macro_ic.ui.activity.home.NoticeActivity;
import com.bramevan.macro_ic.ui.activity.home.OrganizationActivity;
import com.bramevan.macro_ic.ui.activity.home.SaoMaActivity;
import com.bramevan.macro_ic.ui.activity.home.SearchActivity;
import com.bramevan.macro_ic.ui.activity.home.ShareInfomationActivity;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.ui.activity.mine.rz.MyRzActivity;
import com.bramevan.macro_ic.ui.view.FlyBanner;
import com.bramevan.macro_ic.ui.view.MyOnClickListener;
import com.bramevan.macro_ic.ui.view.ViewPagerAdapter;
import com.bramevan.macro_ic.utils.DialogUtils;
import com.bramevan.macro_ic.utils.ImageUtils;
import com.bramevan.macro_ic.utils.IntentUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.bramevan.macro_ic.utils.WrapContentLinearLayoutManager;
import com.bramevan.macro_ic.utils.XPermissionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.uuzuche.lib_zxing.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds toolbar, refresh layout and list views via ButterKnife, and acts as the click listener for
 * the toolbar, header shortcuts and back-to-top button and as the location listener.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, AMapLocationListener {

    @BindView(R.id.tool_bar_iv)
    TextView toolBarleft;
    @BindView(R.id.m_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.fab_home_top)
    ImageView fab_home_top;
    @BindView(R.id.tool_bar_title_tv)
    TextView mTextView;
    @BindView(R.id.tool_bar_title_right_iv)
    TextView toolBarRight;
    @BindView(R.id.tool_bar_title_right_sys)
    TextView toolBarRightSys;
    /**
     * Next page number to ask the presenter for; reset to 1 on load and refresh and increased by
     * one only when load-more finds that fewer items are shown than the server total.
     */
    private int pageNo = 1;
    /**
     * Items per page passed with every hot news request; setTab uses its own local value of the
     * same size for icons per grid page.
     */
    private int pageSize = 10;
    /**
     * Created in init with this fragment; initRecycler and every load or refresh call need it, so
     * init has to have run before initEveryView and load.
     */
    private HomeFragmentPresenterImp presenter;
    private BaseQuickAdapter<InfoDataBean, BaseViewHolder> homeAdapter;
    private ArrayList<String> bannerImgList = new ArrayList<>();
    private FlyBanner homeBanner;
    /**
     * Set just before a load-more request and cleared by notifyView, which appends the page while
     * it is true and otherwise replaces the list.
     */
    private boolean isLoadMore = false;// 是否加载更多

    private boolean isrefresh = false;

    private AssetManager mgr;

    private ViewPager viewpagerLb;
    private LinearLayout llDot;
    /**
     * Last hot news response; its total is what load-more compares the shown item count against,
     * and while it is null load-more reports no more data.
     */
    private NewsList newsList;
    /**
     * Banner entries in the same order as bannerImgList, so a banner click position is used
     * directly as an index here.
     */
    private List<InfoDataBean> bannerList;
    /**
     * Badge in the list header; stays null until initBanner inflates the header, so setMsgNum
     * checks it first.
     */
    private MsgView mFansMsgTipView;

    /**
     * Created in initEveryView, stopped after the first successful fix in onLocationChanged and
     * destroyed in onDestroyView.
     */
    public AMapLocationClient mLocationClient = null;

    @Override
    protected int getSuccessView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void load() {
        // Requests run in this order: version check, banner, first page of hot news, the notice
        // menu and the recommended menu, each with a fixed key.
        mgr = getContext().getAssets();
        // 检测更新
        presenter.checkVersion();
        presenter.bannerLoading();
        // A fresh load always starts again from page 1.
        pageNo = 1;
        presenter.hotNewsLoading(pageNo, pageSize);
        presenter.loadNoticeMenu("noticeBulletin");
        presenter.getRecommendMenu("-1");
    }

    @Override
    protected void init() {
        initPersenter();
    }

    private void initPersenter() {
        presenter = new HomeFragmentPresenterImp(this);
    }

    @Override
    protected void initEveryView() {
        // Registers for bus events here; onDestroyView unregisters, so each view creation and
        // destruction stay paired.
        super.initEveryView();
        EventBus.getDefault().register(this);
        initTitle();
        initRecycler();
        initListener();
        initPermissions();
        getJpush();
        // Only when initPermission returns false and fine location is already granted is
        // isPermission called with the location permission; location starts in either case.
        if (!XPermissionUtil.initPermission(getActivity(), new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION})) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                XPermissionUtil.isPermission(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, "定位权限");
            }
        }
        // Location is requested on every view creation; the listener puts the district into the
        // left toolbar text.
        mLocationClient = new AMapLocationClient(getActivity());
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    // 保存极光推送注册ID
    private void getJpush() {

        // Runs when no id is stored yet or the push SDK has one. If the push SDK has no registration id, the user_id
        // is stored in its place, and the slot may end up holding null.
        if (UIUtils.isEmpty(PrefUtils.getprefUtils().getString("registrationid", null)) || !UIUtils.isEmpty(JPushInterface.getRegistrationID(mActivity))) {
            // No id from the push SDK means the stored user_id is saved in the registrationid slot
            // instead.
            if (UIUtils.isEmpty(JPushInterface.getRegistrationID(mActivity))){
                PrefUtils.getprefUtils().putString("registrationid",PrefUtils.getprefUtils().getString("user_id", null));
            }else{
                PrefUtils.getprefUtils().putString("registrationid", JPushInterface.getRegistrationID(mActivity));
            }
        }

    }

    private void initRecycler() {
        // Each row can show a video, a set of pictures or text only, and is rebound from scratch
        // because rows are reused.
        homeAdapter = new BaseQuickAdapter<InfoDataBean, BaseViewHolder>(R.layout.fragment_home_item) {
            @Override
            protected void convert(BaseViewHolder helper, InfoDataBean item) {
                TextView tv_news_zd = helper.getView(R.id.tv_news_zd);//置顶标识
                TextView tv_home_title = helper.getView(R.id.tv_home_title);//标题
                TextView tv_home_author = helper.getView(R.id.tv_home_author);//作者
                TextView tv_home_scan = helper.getView(R.id.tv_home_scan);//浏览量
                TextView tv_home_time = helper.getView(R.id.tv_home_time);//发布时间

                ImageView iv_home_icon = helper.getView(R.id.iv_home_icon);//③ icon
                TextView tv_home_info = helper.getView(R.id.tv_home_info);//⑦内容
                JzvdStd jzVideo = helper.getView(R.id.jz_video);//⑥视频

                ImageView iv_one = helper.getView(R.id.iv_one);//①  小图
                ImageView iv_two = helper.getView(R.id.iv_two);//② 小图
                ImageView iv_three = helper.getView(R.id.iv_three);//③  小图
                ImageView iv_pic = helper.getView(R.id.iv_pic);//④ 大图
                // Selection marks rows that were already opened; the click handler sets the same
                // flag on the bean so it survives rebinding.
                tv_home_title.setSelected(item.isSelect);

                tv_home_title.setText(item.getNewsName());
                // Black is set first so a reused row never keeps gray from an earlier item; gray
                // only when isView is present and true.
                tv_home_title.setTextColor(getResources().getColor(R.color.black));
                if(!UIUtils.isEmpty(item.isView())){
                    if(item.isView()){
                        tv_home_title.setTextColor(getResources().getColor(R.color.gray));
                    }else{
                        tv_home_title.setTextColor(getResources().getColor(R.color.black));//标题
                    }
                }
                // 首页标题、作者、浏览量等设置

                tv_home_author.setText(item.getInfoSource());//作者
                // Appending an empty string turns the count into text; setText with a plain int
                // would be looked up as a string resource id.
                tv_home_scan.setText(item.getViewNums() + "");//浏览量
                tv_home_time.setText(item.getReleaseTime());//发布时间
                if (!TextUtils.isEmpty(item.getRemark())) {
                    tv_home_info.setVisibility(View.VISIBLE);
                    tv_home_info.setText(item.getRemark());//推荐语
                } else {
                    tv_home_info.setVisibility(View.GONE);
                }

                // A newsType containing the letter z shows the pinned marker in place of the
                // release time; a missing type counts as not pinned.
                if (!UIUtils.isEmpty(item.getNewsType())) {
                    if (item.getNewsType().indexOf("z") < 0) {
                        tv_news_zd.setVisibility(View.GONE);
                        tv_home_time.setVisibility(View.VISIBLE);
                    } else {
                        tv_news_zd.setVisibility(View.VISIBLE);
                        tv_home_time.setVisibility(View.GONE);
                    }
                } else {
                    tv_news_zd.setVisibility(View.GONE);
                    tv_home_time.setVisibility(View.VISIBLE);
                }

                // 视频 or 文章
                // Rows are recycled: the video and pictures of an earlier item are hidden first.
                jzVideo.setVisibility(View.GONE);
                // Passing a null image with count and mode 0 is how the picture views are reset
                // before this row's content is chosen.
                ImageUtils.setImgShow(getActivity(), null, 0, 0, iv_pic, iv_one, iv_two, iv_three, iv_home_icon);
                if (!TextUtils.isEmpty(item.getVideoUrl())) {
                    jzVideo.setVisibility(View.VISIBLE);//视频
                    jzVideo.setUp(item.getVideoUrl(), "");
                    // An empty image string becomes null so Picasso falls back to the placeholder
                    // on the video poster.
                    Picasso.with(getActivity()).load(TextUtils.isEmpty(item.getNewsImg()) ? null : item.getNewsImg()).placeholder(R.mipmap.img_new_default).fit().into(jzVideo.posterImageView);
                } else if (!UIUtils.isEmpty(item.getNewsImg())) {
                    // Image count and display mode decide inside ImageUtils which of the small,
                    // large or icon views are used.
                    ImageUtils.setImgShow(getActivity(), item.getNewsImg(), item.getImgcount(), item.getDisplayMode(), iv_pic, iv_one, iv_two, iv_three, iv_home_icon);
                }
            }
        };
        // With isFirstOnly false the alpha animation plays every time a row appears, not only the
        // first time.
        homeAdapter.isFirstOnly(false);
        homeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The header is added here because addHeaderView needs the adapter just created.
        initBanner();
        rvList.setHasFixedSize(true);
        // Asks for the unread count now; onResume asks again each time the fragment comes back.
        presenter.getNewsNum();
        // 设置RecyclerView管理器
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvList.setLayoutManager(manager);
        rvList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        rvList.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position is taken from the adapter's data list, so the header row is not counted
                // in it.
                InfoDataBean infoDataBean = (InfoDataBean) adapter.getData().get(position);
                TextView tv_home_title = view.findViewById(R.id.tv_home_title);
                infoDataBean.setSelect(true);
                tv_home_title.setSelected(infoDataBean.isSelect());
                // resultType "2" opens the policy detail screen with the news id and the like
                // count as text; any other or missing type opens the general detail screen with a
                // fixed type label.
                if (!UIUtils.isEmpty(infoDataBean) && !UIUtils.isEmpty(infoDataBean.getResultType()) && infoDataBean.getResultType().equals("2")) {
                    Intent intent = new Intent(getActivity(), ZCFGInfomationDelActivity.class);
                    intent.putExtra("zcfg_id",infoDataBean.getNewsId());
                    intent.putExtra("zcfg_dz",infoDataBean.getLikeNums() + ""); //点赞次数
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), InfomationDelActivity.class);
                    intent.putExtra("type", "渝商视窗");
                    intent.putExtra("news_id", infoDataBean.getNewsId());
                    startActivity(intent);
                }
            }
        });

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 返回顶部
                if (dy > 50) {
                    fab_home_top.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the no-more-data mark lets load-more work again after the list reached
                // its end.
                refreshlayout.resetNoMoreData();
                presenter.checkVersion();
                pageNo = 1;
                if (!UIUtils.isEmpty(homeAdapter)) {
                    // Old rows are dropped right away so the list is empty until page 1 arrives;
                    // notifyView then replaces rather than appends because isLoadMore is false.
                    homeAdapter.getData().clear();
                    homeAdapter.notifyDataSetChanged();
                }
                presenter.bannerLoading();
                presenter.hotNewsLoading(pageNo, pageSize);
                // The refresh spinner is closed at once, without waiting for the presenter's
                // answer.
                refreshlayout.finishRefresh();
            }
        });
        //上拉加载更多
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Compares shown rows with the server total: with total 25, 10 rows ask for page
                // 2, 20 rows ask for page 3, and 25 rows mark no more data.
                int itemCount = homeAdapter.getData().size();
                if (!UIUtils.isEmpty(newsList)) {
                    if (itemCount < newsList.getTotal()) {
                        isLoadMore = true;
                        pageNo++;
                        presenter.hotNewsLoading(pageNo, pageSize);
                        // Load-more is finished as soon as the request is sent; the rows arrive
                        // later through notifyView.
                        refreshlayout.finishLoadmore();
                    } else {
                        refreshlayout.finishLoadmoreWithNoMoreData();//完成加载并标记没有更多数据
                    }
                } else {
                    refreshlayout.finishLoadmoreWithNoMoreData();//完成加载并标记没有更多数据
                }
            }
        });

        // 扫一扫
        toolBarRight.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onMyClick(View v) {
                shaoyishao();
            }
        });

        // Tapping the title opens the search screen.
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
        toolBarRight.setOnClickListener(this);
        toolBarRightSys.setOnClickListener(this);
    }

    private void initBanner() {
        ViewParent parent = rvList.getParent();
        // The parent is only used for layout parameters; with attach set to false the header is
        // attached by addHeaderView instead.
        View headView = getLayoutInflater().inflate(R.layout.fragment_home_add_head, (ViewGroup) parent, false);
        homeBanner = (FlyBanner) headView.findViewById(R.id.home_banner);
        viewpagerLb = headView.findViewById(R.id.mXSInnerViewPager);
        llDot = headView.findViewById(R.id.ll_dot);
        mFansMsgTipView = headView.findViewById(R.id.msg_home_notice);
        // All of these ids go to onClick, where home_more and the first menu item share one
        // branch.
        for (int id : new int[]{R.id.home_more, R.id.fr_home_head_menu_one, R.id.fr_home_head_menu_two, R.id.fr_home_head_menu_three,
                R.id.fr_home_head_menu_four, R.id.fr_home_head_menu_five, R.id.fr_home_head_menu_six, R.id.fr_home_head_menu_seven, R.id.fr_home_head_menu_eight}) {
            headView.findViewById(id).setOnClickListener(this);
        }
        headView.findViewById(R.id.tv_live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mActivity, "功能开发中", Toast.LENGTH_SHORT).show();
            }
        });
        headView.findViewById(R.id.tv_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mActivity, "功能开发中", Toast.LENGTH_SHORT).show();
            }
        });
        homeBanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() { //banner点击事件
            @Override
            public void onItemClick(int position) {
                // No lookup is made until notifyBanner has filled bannerList.
                if (!UIUtils.isEmpty(bannerList)) {
                    InfoDataBean infoDataBean = bannerList.get(position);
                    Log.i("lll", "onItemClick: "+new Gson().toJson(infoDataBean));
                    if (!UIUtils.isEmpty(infoDataBean)) {
                        // Same routing as a list row click, except that the general detail screen
                        // gets the item's own menu name as its type.
                        if (!UIUtils.isEmpty(infoDataBean) && !UIUtils.isEmpty(infoDataBean.getResultType()) && infoDataBean.getResultType().equals("2")) {
                            Intent intent = new Intent(getActivity(), ZCFGInfomationDelActivity.class);
                            intent.putExtra("zcfg_id",infoDataBean.getNewsId());
                            intent.putExtra("zcfg_dz",infoDataBean.getLikeNums() + ""); //点赞次数
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(getActivity(), InfomationDelActivity.class);
                            intent.putExtra("type", infoDataBean.getMenuName());
                            intent.putExtra("news_id", infoDataBean.getNewsId());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        homeAdapter.addHeaderView(headView);
    }

    /**
     * 设置Tab
     */

    private void setTab(List<YuShangEntity.DefaultListBean> dataEntities) {
        // 得到需要几页
        double pageNum = dataEntities.size();
        // With the "更多" entry that getRecommendMenu appends, 10 server entries give 11 icons and
        // ceil(11 / 10) = 2 grid pages.
        int pageSize = 10;
        int tag = (int) Math.ceil(pageNum * 1.0 / pageSize);
        // 数据源
        List<View> viewPagerData = new ArrayList<>();
        // 得到需要几个GridView
        for (int i = 0; i < tag; i++) {
            GridView mPager = (GridView) LayoutInflater.from(getActivity()).inflate(R.layout.gridview,
                    viewpagerLb, false);
            // dataEntities 数据源
            GridViewAdapter adapter = new GridViewAdapter(getActivity(), dataEntities, i, pageSize);
            mPager.setAdapter(adapter);// 绑定适配器
            viewPagerData.add(mPager);
        }

        ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(viewPagerData);
        viewpagerLb.setAdapter(mViewPagerAdapter);
        // One dot per grid page is built to match the pages just set.
        setOvalLayout(llDot, tag, viewpagerLb);
    }

    /**
     * 代码动态产生小圆点
     *
     * @param llHotNodeDot 代码动态产生的父容器
     * @param size         代码动态产生的数量
     */
    public void setOvalLayout(LinearLayout llHotNodeDot, int size, ViewPager viewPager) {
        llHotNodeDot.removeAllViews();// 移除所有的归属于ll的view
        // Restarts at the first dot because the pager is rebuilt at page 0.
        curIndex = 0;
        for (int i = 0; i < size; i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dot, null);
            llHotNodeDot.addView(view);
        }
        // 默认第一个点是选中的状态
        llHotNodeDot.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.line_red);
        // 监听页面切换，更新圆点
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Turns the previously selected dot gray and the new one red, then remembers the
                // new index; any exception here is swallowed.
                try {
                    // curIndex之前选中的点 , position当前选中的点
                    llHotNodeDot.getChildAt(curIndex).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.line_gray); // 之前的点设置为默认点
                    llHotNodeDot.getChildAt(position).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.line_red);  // 把当前选中的点设置为 selected
                    curIndex = position; // 把当前选中的点变成之前的
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

        });
    }

    /**
     * Index of the dot currently shown red; read and written by the page change listener built in
     * setOvalLayout.
     */
    private int curIndex = 0;

    /**
     * 设置消息数量圆点
     */
    public void setMsgNum(int num) {
        if (null != mFansMsgTipView) {
            // The count is passed to UnreadMsgUtils, which draws it on the header badge.
            UnreadMsgUtils.show(mFansMsgTipView, num);
        }
    }

    private void initTitle() {
        toolBarRight.setVisibility(View.VISIBLE);
        toolBarleft.setOnClickListener(this);
        fab_home_top.setOnClickListener(this);
    }

    private void shaoyishao() {
        Intent intent = new Intent(mActivity, SaoMaActivity.class);
        // 596 is the request code onActivityResult checks to handle the scan result.
        startActivityForResult(intent, 596);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 判断requestCode,resultCode
        if (resultCode != Activity.RESULT_OK && requestCode == 10086) {
            Toast.makeText(mActivity, "版本更新权限获取失败", Toast.LENGTH_SHORT).show();
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 596) {
            Bundle bundle = data.getExtras();
            if (UIUtils.isEmpty(bundle)) {
                return;
            }
            if (bundle.getInt("result_type") == SaoMaActivity.RESULT_SUCCESS) {
                // Concatenation turns a missing result into the text "null", so string is never
                // null; such a result matches no prefix or link and ends in the not-recognized
                // toast.
                String string = "" + bundle.getString("result_string");
                System.out.println("-------------->>" + string);

                // The length checks keep the substring calls in range: "meeting_id" has 10
                // characters and the id starts after one more, so "meeting_id:42" stores "42";
                // "activity_id" has 11 characters and the id starts at index 12.
                boolean meetingSaoma = string.startsWith("activity_id") && string.length() >= 12;
                boolean hySaoma = string.startsWith("meeting_id") && string.length() >= 11;

                // meeting_id is checked first.
                if (hySaoma) {
                    System.out.println("--------------hysaoma>>" + string.substring(11, string.length()));
                    // The sign-in screen gets its data from preferences, with sign_type "hy" for a
                    // meeting code and "hd" for an activity code and an empty sign_company.
                    PrefUtils.getprefUtils().putString("meeting_id", string.substring(11, string.length()));
                    PrefUtils.getprefUtils().putString("sign_company", "");
                    PrefUtils.getprefUtils().putString("sign_type", "hy");
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), SigninHyActivity.class);
                    startActivity(intent);
                } else if (meetingSaoma) {
                    System.out.println("--------------hdsaoma>>" + string.substring(12, string.length()));
                    PrefUtils.getprefUtils().putString("activity_id", string.substring(12, string.length()));
                    PrefUtils.getprefUtils().putString("sign_company", "");
                    PrefUtils.getprefUtils().putString("sign_type", "hd");
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), SigninHyActivity.class);
                    startActivity(intent);
                } else {
                    // 链接则交给浏览器打开
                    if (string.contains("http://") ||string.contains("https://")){
                        Uri uri = Uri.parse(string);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }else{
                        if (!UIUtils.isEmpty(string)){
                            ToastUtil.showToast("非智能工商联二维码");
                        }
                    }
                }
            } else if (bundle.getInt("result_type") == SaoMaActivity.RESULT_FAILED) {

                try {
                    // RESULT_FAILED comes back without a usable code. The camera driver is closed
                    // here, and any failure is only printed.
                    CameraManager.get().closeDriver();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }


    @Override
    public void onClick(View v) {
        // One intent is built up front and each branch sets its target before starting it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tool_bar_title_right_iv: // 创作
                DialogUtils.showChuangZuoDialog(getActivity());
                break;
            case R.id.tool_bar_iv: // 切换区域
                IntentUtil.redirectToNextActivity(getActivity(), AreaActivity.class);
                break;
            case R.id.tool_bar_title_right_sys: // 扫一扫
                shaoyishao();
                break;
            case R.id.fab_home_top: // 返回顶部
                rvList.smoothScrollToPosition(0);
                break;
            case R.id.home_more: //更多
            case R.id.fr_home_head_menu_one:
                // The menu key is both saved in preferences and put on the intent.
                PrefUtils.getprefUtils().putString("TABMENULIST", "newsInformation");
                intent.setClass(getActivity(), ShareInfomationActivity.class);
                intent.putExtra("TABMENULIST", "newsInformation");
                startActivity(intent);
                break;
            case R.id.fr_home_head_menu_two: // 政策法规
                intent.setClass(getActivity(), ZCFGActivity.class);
                startActivity(intent);
                break;
            case R.id.fr_home_head_menu_three: // 企业声音
                // Enterprise sounds needs a stored user_id; otherwise the login screen opens, and
                // if logged in the filter is set to type "0" before opening.
                if (UIUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id", null))) {
                    ToastUtil.showToast("您还未登录");
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    PrefUtils.getprefUtils().putString("homesound_type", "0");
                    PrefUtils.getprefUtils().putString("homesound_type_name", "全部");
                    intent.setClass(getActivity(), EnterpriseSoundsActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.fr_home_head_menu_four: // 我的企业
                intent.setClass(getActivity(), EnterpriseMineActivity.class);
                startActivity(intent);
                break;
            case R.id.fr_home_head_menu_five: // 公告
                intent.setClass(getActivity(), NoticeActivity.class);
                startActivity(intent);
                break;
            case R.id.fr_home_head_menu_six: // 会议
                //权限判断
                String roleType_hy = PrefUtils.getprefUtils().getString("userRoleType", "");
                // userRoleType is a comma separated list; an empty value splits into one empty
                // string that matches nothing, and for example "RYJSLX_01,RYJSLX_04" matches on
                // its second element.
                String[] roleTypes = roleType_hy.split(",");
                boolean is_state_hy = false;
                if (!UIUtils.isEmpty(roleTypes) && roleTypes.length > 0) {
                    for (int i = 0; i < roleTypes.length; i++) {
                        if (roleTypes[i].equals("RYJSLX_02") || roleTypes[i].equals("RYJSLX_04") || roleTypes[i].equals("RYJSLX_05")) {
                            is_state_hy = true;
                            break;
                        }
                    }
                }
                // A matching role opens the conference screen; otherwise a logged-out user goes to
                // login and a logged-in user to the certification screen.
                if (is_state_hy) {
                    intent.setClass(mActivity, ConferenceActivity.class);
                    startActivity(intent);
                } else {
                    if (UIUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id", null))) {
                        ToastUtil.showToast("您还未登录");
                        intent.setClass(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }else{
                        intent.setClass(mActivity, MyRzActivity.class);
                        startActivity(intent);
                    }
                }
                break;

            case R.id.fr_home_head_menu_seven: // 活动
                //权限判断
                String roleType_hd = PrefUtils.getprefUtils().getString("userRoleType", "");
                // Same role check as the meeting branch, leading to the activity list instead of
                // the conference screen.
                String[] roleTypes2 = roleType_hd.split(",");
                boolean is_state_hd = false;
                if (!UIUtils.isEmpty(roleTypes2) && roleTypes2.length > 0) {
                    for (int i = 0; i < roleTypes2.length; i++) {
                        if (roleTypes2[i].equals("RYJSLX_02") || roleTypes2[i].equals("RYJSLX_04") || roleTypes2[i].equals("RYJSLX_05")) {
                            is_state_hd = true;
                            break;
                        }
                    }
                }
                if (is_state_hd) {
                    intent.setClass(getActivity(), HdListActivity.class);
                    startActivity(intent);
                } else {
                    if (UIUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id", null))) {
                        ToastUtil.showToast("您还未登录");
                        intent.setClass(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }else{
                        intent.setClass(mActivity, MyRzActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.fr_home_head_menu_eight:
                intent.setClass(getActivity(), OrganizationActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void notifyView(NewsList transferBean) {
        // Data arrived, so the loading pager shows the content view even when the list is empty.
        setState(LoadingPager.LoadResult.success);
        newsList = transferBean;
        List<InfoDataBean> dataBeans = transferBean.getData();
        // An empty page shows the empty layout with the header still visible, and leaves the list
        // data and isLoadMore as they were.
        if (UIUtils.isEmpty(dataBeans)) {
            if (null != homeAdapter) {
                homeAdapter.setHeaderAndEmpty(true);
                homeAdapter.setEmptyView(getEmptyView(R.layout.home_hot_empty));
            }
        } else {
            if (null != homeAdapter) {
                System.out.println("----------------------------------------------");
                // A load-more page is appended after resetting the flag; any other page replaces
                // the current rows.
                if (isLoadMore) {
                    isLoadMore = false;
                } else {
                    if (!UIUtils.isEmpty(homeAdapter)) {
                        homeAdapter.getData().clear();
                    }
                }

                homeAdapter.addData(dataBeans);
                homeAdapter.loadMoreComplete();
            }
        }

    }

    public void notifyBanner(NewsList newsBannerData) {
        setState(LoadingPager.LoadResult.success);
        // A null response keeps the previous banner data.
        if (UIUtils.isEmpty(newsBannerData)) {
            return;
        }
        bannerList = newsBannerData.getData();
        // Image urls are rebuilt in the same order as bannerList so click positions and pictures
        // stay aligned.
        bannerImgList.clear();
        if (UIUtils.isEmpty(bannerList)) {
            return;
        }
        for (InfoDataBean infoDataBean : bannerList) {
            bannerImgList.add(infoDataBean.getNewsImg());
        }

        if (!UIUtils.isEmpty(bannerImgList) && null != homeBanner) {
            homeBanner.setImagesUrl(bannerImgList);
        }

    }

    public void getRecommendMenu(YuShangEntity yuShangEntity) {
        setState(LoadingPager.LoadResult.success);
        // Only a non-empty menu list is shown; a "更多" entry is appended to the entity's own list
        // before the grid pages are built.
        if (null != yuShangEntity.getDefaultList() && yuShangEntity.getDefaultList().size() > 0) {
            YuShangEntity.DefaultListBean moreBean = new YuShangEntity.DefaultListBean();
            moreBean.setMenuName("更多");
            // The sequence field carries the drawable resource id of the "更多" icon for this
            // synthetic entry.
            moreBean.setSequence(R.mipmap.icon_home_more);
            yuShangEntity.getDefaultList().add(moreBean);
            setTab(yuShangEntity.getDefaultList());
        }
    }

    public void onErrorView() {
        // Switches the loading pager to its error state.
        setState(LoadingPager.LoadResult.error);
        System.out.println("==============>>>homefragment数据有异常");
    }

    private View getEmptyView(int layout_id) {
        // 加载空数据布局
        View view = getLayoutInflater().inflate(layout_id, (ViewGroup) rvList.getParent(), false);
        return view;
    }

    // 动态申请
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initPermissions() {
        // Request code 98 ties this request to onRequestPermissionsResult; nothing is asked when
        // all four are already granted.
        String[] permissions = new String[]{
                Manifest.permission.CALL_PHONE,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,

        };
        if (!checkPermissionAllGranted(permissions)) {
            requestPermissions(permissions, 98);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 98) {
            // Only the first result, the phone permission, decides whether the failure toast
            // appears.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {
                Toast.makeText(mActivity, "权限申请失败", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean checkPermissionAllGranted(String[] permissions) {
        // Returns false at the first permission not granted; an empty array counts as all granted.
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // Opens the settings page for installing from unknown sources for this package; the answer
        // returns with request code 10086.
        Uri packageURI = Uri.parse("package:com.bramevan.macro_ic");
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 10086);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isrefresh) {
            isrefresh = false;
        }
        //刷新消息数量
        presenter.getNewsNum();
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void userEventBus(ChangeMessage changeMessage) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeIconEntity event) {
        // 这里更新UI
        if (null != event) {
            // Any icon change event reloads the recommended menu with the same key load uses,
            // which rebuilds the grid pages and dots.
            presenter.getRecommendMenu("-1");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventString(String str) {
        if (!TextUtils.isEmpty(str)) {
            // Any non-empty String posted on the bus replaces the left toolbar text, the same view
            // the location result writes.
            toolBarleft.setText(str);
        }
    }

    public void initTabLayout(List<TabMenuList.MenuTab> tabList) {
        setState(LoadingPager.LoadResult.success);
        if (null != tabList && tabList.size() > 0) {
            // Only the first tab's menu id is used, with the current pageNo and pageSize.
            presenter.loadNoticeList(tabList.get(0).getMenuId() + "", pageNo, pageSize);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // The location client built in initEveryView is released together with the view.
        mLocationClient.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // An error code of 0 is AMap's success code; any other result changes nothing.
            if (amapLocation.getErrorCode() == 0) {
                //解析定位结果
                toolBarleft.setText(amapLocation.getDistrict());
                // Stopped after the first good fix, so later location updates no longer overwrite
                // the toolbar text.
                mLocationClient.stopLocation();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases any video started in a list row when the fragment leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }
}
