/*
 * Shows one tab's paged news list: load reads the tab, type and child-type arguments and asks the
 * presenter for page 1, and notifyView appends each NewsList page it is given to a
 * BaseQuickAdapter. Pull-to-refresh restarts at page 1, and load-more advances pageNo until the
 * adapter holds newsList's total. For menu "18" both paths call loadType with chooset_id, a filter
 * that a matching ChangeMessage event reloads from preferences. The presenter must exist before
 * load runs, and initView reads type and menuTab, which load sets, so load must run before
 * initEveryView.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.InfoDataBean;
import com.bramevan.macro_ic.bean.NewsList;
import com.bramevan.macro_ic.bean.TabMenuList;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.ShareNewsFrgXwzxPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.home.InfomationDelActivity;
import com.bramevan.macro_ic.ui.activity.home.SearchActivity;
import com.bramevan.macro_ic.ui.activity.home.ShowChooseTypeActivity;
import com.bramevan.macro_ic.utils.ImageUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareNewsXwzxPageFragment extends BaseFragment {

  /**
   * Bundle key under which newInstance stores the MenuTab that load reads back.
   */
  private static final String KEYMENU = "tabMenu";

  private String choosetype = "全部";//当前选择的标题名称
  private String chooset_id = "0";//初始ID为0；就代表全部标签资讯

  private TabMenuList.MenuTab menuTab;
  private ShareNewsFrgXwzxPresenterinterImp presenter;
  private BaseQuickAdapter<InfoDataBean, BaseViewHolder>     shareAdapter;
  /**
   * Last page given to notifyView; its total caps load-more, and while it is null load-more
   * reports no more data.
   */
  private NewsList newsList;

  SmartRefreshLayout mRefresh;//刷新加载
  RecyclerView       mList;
  RelativeLayout     rl_search;
  EditText           et_search;
  TextView           tv_search_type;
  ImageView fab_home_top;

  /**
   * Page counter shared by refresh, load-more and the event handler; each reset to 1 starts a new
   * list, and load-more increments it before requesting.
   */
  private int pageNo = 1;
  private int pageSize = 20;
  private String typechild;
  private String type;


  @Override protected int getSuccessView() {
    return R.layout.fragment_sharenewspage;
  }

  /**
   * Packs the tab, type and typechild into the fragment arguments, which Android keeps across
   * fragment recreation; load reads all three back.
   */
  public static ShareNewsXwzxPageFragment newInstance(TabMenuList.MenuTab menuTab,String type,String typechild) {
    Bundle args = new Bundle();
    ShareNewsXwzxPageFragment fragment = new ShareNewsXwzxPageFragment();
    args.putParcelable(KEYMENU, menuTab);
    args.putString("type",type);
    args.putString("typechild",typechild);
    fragment.setArguments(args);
    return fragment;
  }


  @Override protected void load() {
    // Resets the stored filter id to "0" and its default name before the first request, so a later
    // ChangeMessage reads these defaults unless the prefs are rewritten in between.
    PrefUtils.getprefUtils().putString("homesound_type","0");
    PrefUtils.getprefUtils().putString("homesound_type_name", "全部");
    typechild = getArguments().getString("typechild");
    type = getArguments().getString("type");
    menuTab = (TabMenuList.MenuTab) getArguments().getParcelable(KEYMENU);
    // The first request uses loadMenuList with page 1 and size 20, whatever the menu id.
    presenter.loadMenuList(menuTab.getMenuId(),pageNo,pageSize);
  }

  @Override protected void init() {
    // The presenter is built with this fragment; load dereferences it, so init must run first.
    presenter = new ShareNewsFrgXwzxPresenterinterImp(this);
  }

  @Override protected void initEveryView() {
    // Paired with unregister in onDestroyView; EventBus throws if the same subscriber is
    // registered twice without unregistering.
    EventBus.getDefault().register(this);
    initView();
  }

  private void initView() {
    // The search bar appears for only one type value, and within it the type chooser appears only
    // for menu "18", labelled with the current filter name.
    if (type.equals("政策法规")){
      rl_search.setVisibility(View.VISIBLE);
      //只有菜单"18"显示分类筛选
      if (menuTab.getMenuId().equals("18")){
        tv_search_type.setVisibility(View.VISIBLE);
        tv_search_type.setText(choosetype);
      }else{
        tv_search_type.setVisibility(View.GONE);
      }
    }else{
      rl_search.setVisibility(View.GONE);
    }
    finishhideSoftBoard();
    initRecycler();
    initListener();
  }

  //刷新加载控件
  private void initListener() {
    mRefresh.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data state a previous load-more set, so paging works again after a
        // refresh.
        refreshLayout.resetNoMoreData();
        pageNo = 1;
        // Old items are dropped before page 1 is requested, because notifyView appends rather than
        // replaces.
        shareAdapter.getData().clear();
        shareAdapter.notifyDataSetChanged();
        if (menuTab.getMenuId().equals("18")){
          presenter.loadType(menuTab.getMenuId(), pageNo,pageSize,chooset_id);
          shareAdapter.notifyDataSetChanged();
        }else{
          presenter.loadMenuList(menuTab.getMenuId(), pageNo,pageSize);
          shareAdapter.notifyDataSetChanged();
        }
        // The refresh header closes as soon as the request is issued; the rows arrive later
        // through notifyView.
        refreshLayout.finishRefresh();
      }
    });
    mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
      @Override public void onLoadmore(RefreshLayout refreshLayout) {
        // Example: with pageSize 20 and a total of 45, after pages 1 and 2 size is 40, and since
        // 40 < 45 page 3 is requested; with a total of 40 the footer switches to no more data.
        int size = shareAdapter.getData().size();
        if (!UIUtils.isEmpty(newsList)) {
          if (size < newsList.getTotal()) {
            pageNo++;
            if (menuTab.getMenuId().equals("18")){
              presenter.loadType(menuTab.getMenuId(),pageNo,pageSize,chooset_id);
            }else{
              presenter.loadMenuList(menuTab.getMenuId(),pageNo,pageSize);
            }

            refreshLayout.finishLoadmore();
          } else {
            refreshLayout.finishLoadmoreWithNoMoreData();
          }
        } else {
          refreshLayout.finishLoadmoreWithNoMoreData();
        }
      }
    });
    mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy is the pixel distance of one scroll step; only a downward step over 50 shows the
        // button, and nothing here hides it again except a click on it.
        if (dy > 50) {
          fab_home_top.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  /**
   * Assigning shareAdapter inside the expression lets isFirstOnly(false) be called on the new
   * adapter, so the ALPHAIN animation replays each time a row appears, not only the first time.
   */
  private void initRecycler() {
    (shareAdapter = new BaseQuickAdapter<InfoDataBean, BaseViewHolder>(
        R.layout.fragment_home_item) {
      @Override protected void convert(BaseViewHolder helper, InfoDataBean item) {
        TextView tv_news_zd = (TextView) helper.getView(R.id.tv_news_zd);//置顶
        TextView tv_home_title = (TextView) helper.getView(R.id.tv_home_title);
        // The selected state comes from the item, so a title marked by a click stays marked when
        // its row is recycled and rebound.
        tv_home_title.setSelected(item.isSelect);
        TextView tv_home_author = (TextView) helper.getView(R.id.tv_home_author);
        TextView tv_home_scan = (TextView) helper.getView(R.id.tv_home_scan);
        TextView tv_home_time = (TextView) helper.getView(R.id.tv_home_time);
        ImageView iv_home_icon = (ImageView) helper.getView(R.id.iv_home_icon);
        TextView tv_home_info = (TextView) helper.getView(R.id.tv_home_info);
        ImageView iv_one = (ImageView) helper.getView(R.id.iv_one);
        ImageView iv_two = (ImageView) helper.getView(R.id.iv_two);
        ImageView iv_three = (ImageView) helper.getView(R.id.iv_three);
        ImageView iv_pic = (ImageView) helper.getView(R.id.iv_pic);

        if(!UIUtils.isEmpty(item.getNewsType())){
          // A newsType containing "z", such as "z" or "az", shows the tv_news_zd badge in place of
          // the time; an empty newsType shows the time.
          if (item.getNewsType().indexOf("z") < 0){
            tv_news_zd.setVisibility(View.GONE);
            tv_home_time.setVisibility(View.VISIBLE);
          }else{
            tv_news_zd.setVisibility(View.VISIBLE);
            tv_home_time.setVisibility(View.GONE);
          }
        }else{
          tv_news_zd.setVisibility(View.GONE);
          tv_home_time.setVisibility(View.VISIBLE);
        }

        //摘要
        tv_home_info.setText(item.getRemark());
        //标题
        tv_home_title.setText(item.getNewsName());
        //作者 --来源
        tv_home_author.setText(item.getInfoSource());
        //浏览数
        tv_home_scan.setText(item.getViewNums() + "");
        //设置时间
        tv_home_time.setText(item.getReleaseTime());

        //设置图片
        if (!UIUtils.isEmpty(item.getNewsImg())) {
          ImageUtils.setImgShow(getActivity(), item.getNewsImg(),
            item.getImgcount(), item.getDisplayMode(), iv_pic,
              iv_one, iv_two, iv_three, iv_home_icon);
        } else {
          // Items without an image call the same helper with a null path and a zero count and
          // mode.
          ImageUtils.setImgShow(getActivity(), null, 0, 0, iv_pic, iv_one, iv_two, iv_three, iv_home_icon);
        }
      }
    }).isFirstOnly(false);
    shareAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    mList.setHasFixedSize(true);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    linearLayoutManager.setSmoothScrollbarEnabled(true);
    linearLayoutManager.setAutoMeasureEnabled(true);
    mList.setLayoutManager(linearLayoutManager);
    mList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    mList.setAdapter(shareAdapter);
    shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against a click that arrives after a refresh or a filter change has cleared the
        // data.
        if (UIUtils.isEmpty(adapter.getData())) return;
        if (position >= adapter.getData().size()) return;
        TextView titleTv = (TextView) view.findViewById(R.id.tv_home_title);
        InfoDataBean entity = (InfoDataBean) adapter.getData().get(position);
        entity.setSelect(true);
        titleTv.setSelected(entity.isSelect);
        // The detail screen receives the news id, this tab's typechild and a fixed type string
        // rather than this fragment's type.
        Intent intent = new Intent(getActivity(), InfomationDelActivity.class);
        intent.putExtra("news_id",entity.getNewsId());
        intent.putExtra("typechild",typechild);
        intent.putExtra("type","渝商视窗");
        startActivity(intent);
      }
    });
  }

  /**
   * Click target for the three views bound by the view binding; the type chooser receives
   * "sharenews" and this menu id.
   */
  public void onViewClink(View view) {
    Intent intent = new Intent();
    switch (view.getId()) {
      case R.id.et_search:
        intent.setClass(mActivity, SearchActivity.class);
        startActivity(intent);
        break;
      case R.id.tv_search_type:
        intent.setClass(mActivity, ShowChooseTypeActivity.class);
        intent.putExtra("choosetype","sharenews");
        intent.putExtra("menuid",menuTab.getMenuId());
        startActivity(intent);
        break;
      case R.id.fab_home_top:
        // Scrolling back to the first row hides the button until a large downward scroll shows it
        // again.
        mList.smoothScrollToPosition(0);
        fab_home_top.setVisibility(View.GONE);
        break;
    }
  }

  public void notifyView(NewsList newsList) {
    // Any delivered page, even an empty one, moves the loading pager to success.
    setState(LoadingPager.LoadResult.success);
    this.newsList = newsList;
    List<InfoDataBean> data = newsList.getData();
    // An empty page only sets the empty view and keeps existing items; a non-empty page is
    // appended, so callers clear the adapter first when starting over.
    if (UIUtils.isEmpty(data)) {
      if (null != shareAdapter) {
        shareAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
      }
    } else {
      if (!UIUtils.isEmpty(shareAdapter)) {
        shareAdapter.addData(data);
        shareAdapter.loadMoreComplete();
      }
    }
  }

  public void onErrorView(){
    setState(LoadingPager.LoadResult.error);
  }

  private View getEmptyView(int emptyLay) {
    // Passing the list's parent supplies layout params, while attachToRoot false leaves attaching
    // the view to the adapter.
    return getLayoutInflater().inflate(emptyLay, (ViewGroup) mList.getParent(), false);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void userEventBus(ChangeMessage message){
    // Only the fragment whose menu id matches the message acts, so instances for other tabs ignore
    // the event.
    if(menuTab.getMenuId().equals(message.getIsChange())){
      shareAdapter.getData().clear();
      // Reads the same preference keys that load reset, falling back to the same defaults.
      choosetype = PrefUtils.getprefUtils().getString("homesound_type_name","全部");
      chooset_id = PrefUtils.getprefUtils().getString("homesound_type","0");
      pageNo = 1;
      presenter.loadType(menuTab.getMenuId(), pageNo,pageSize,chooset_id);
      tv_search_type.setText(choosetype);
      shareAdapter.notifyDataSetChanged();
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Unregistering here matches the register in initEveryView, so a recreated view can register
    // again.
    EventBus.getDefault().unregister(this);
  }
}
