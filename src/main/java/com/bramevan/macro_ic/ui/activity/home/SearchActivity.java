/*
 * Search screen that waits for typing to pause, asks the presenter for paged results, and switches
 * between a stored-history list and a result list. Each edit of the box cancels the pending
 * delayRun and schedules it again 900 ms later, so only the last text is sent to imp.searching.
 * The presenter answers through insertHistory with the page and the text it was for. That method
 * shows the result list, records the text in history through DBManager and appends the rows.
 * Pull-to-refresh restarts at page 1, and load-more asks for the next page until the adapter holds
 * searchList.getTotal() rows. Emptying the box returns to history mode, and history is reread from
 * DBManager each time.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.SearchHistory;
import com.bramevan.macro_ic.bean.SearchInfoList;
import com.bramevan.macro_ic.config.C;
import com.bramevan.macro_ic.dbhelper.DBManager;
import com.bramevan.macro_ic.presenter.home.SearchActivityPresenterinterImp;
import com.bramevan.macro_ic.ui.view.ClearEditText;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.bramevan.macro_ic.utils.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SearchActivity extends BaseActivity {

    /**
     * These views are package-private so that SearchActivity_ViewBinding can assign them by id
     * before initEveryView uses them.
     */
    ClearEditText searchView;
    SmartRefreshLayout mRefresh;
    RecyclerView mlist;
    LinearLayout mHistoryContainer;
    RecyclerView mHistory;

    /**
     * Result rows. They are appended page by page and cleared whenever a search or refresh starts
     * again at page 1.
     */
    private BaseQuickAdapter<SearchInfoList.Search.DataBean, BaseViewHolder> newsIdList;
    private BaseQuickAdapter<SearchHistory, BaseViewHolder> historyList;
    /**
     * A 1-based page index sent to the presenter. delayRun and refresh reset it to 1, and
     * load-more increments it.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * The last page received. Its total limits load-more. It stays null until the first response,
     * so until then load-more ends with no more data.
     */
    private SearchInfoList.Search searchList;
    private SearchActivityPresenterinterImp imp;

    @Override
    protected void initPresenter() {
        super.initPresenter();
        imp = new SearchActivityPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void loadData() {
        // No request is made on open. The pager is set to success at once, so the layout shows and
        // results only come after the user types.
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        initRecycler();
        initListener();
        searchView.setHint("请输入标题或内容");
    }

    private void initRecycler() {
        // Starts in history mode, with results hidden and history shown.
        mlist.setVisibility(View.GONE);
        mHistoryContainer.setVisibility(View.VISIBLE);
        newsIdList = new BaseQuickAdapter<SearchInfoList.Search.DataBean, BaseViewHolder>(R.layout.item_search_lv) {
            @Override
            protected void convert(BaseViewHolder helper, final SearchInfoList.Search.DataBean item) {
                TextView icon = helper.getView(R.id.serach_icon);
                TextView tv = helper.getView(R.id.tv_item_search_name);
                ImageView iv = helper.getView(R.id.iv_item_search_clear);
                // Both adapters share item_search_lv. Result rows show the search icon and hide
                // the delete button, and history rows do the opposite.
                iv.setVisibility(View.GONE);
                icon.setVisibility(View.VISIBLE);
                tv.setText(item.getName());
            }
        };
        // With isFirstOnly(false) the fade-in plays each time a row is bound, not only the first
        // time.
        newsIdList.isFirstOnly(false);
        newsIdList.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mlist.setHasFixedSize(true);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mlist.setLayoutManager(linearLayoutManager);
        mlist.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mlist.setAdapter(newsIdList);
        historyList = new BaseQuickAdapter<SearchHistory, BaseViewHolder>(R.layout.item_search_lv) {
            @Override
            protected void convert(BaseViewHolder helper, final SearchHistory item) {
                TextView icon = helper.getView(R.id.serach_icon);
                TextView tv = helper.getView(R.id.tv_item_search_name);
                ImageView iv = helper.getView(R.id.iv_item_search_clear);
                icon.setVisibility(View.GONE);
                iv.setVisibility(View.VISIBLE);
                tv.setText(item.getSearchName());
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After one entry is deleted, the whole history is reread so the list
                        // matches the database instead of dropping the row locally.
                        DBManager.getInstance(SearchActivity.this).deleteSearchHistory(item);
                        List<SearchHistory> hisList = DBManager.getInstance(SearchActivity.this).querySearchHistoryList();
                        historyList.setNewData(hisList);
                        historyList.notifyDataSetChanged();
                    }
                });
            }
        };
        mHistory.setHasFixedSize(true);
        WrapContentLinearLayoutManager linearLayoutManager2 = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager2.setSmoothScrollbarEnabled(true);
        linearLayoutManager2.setAutoMeasureEnabled(true);
        mHistory.setLayoutManager(linearLayoutManager2);
        mHistory.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mHistory.setAdapter(historyList);
        List<SearchHistory> list = DBManager.getInstance(SearchActivity.this).querySearchHistoryList();
        historyList.setNewData(list);
        // Marks the history list as having no further pages to load.
        historyList.loadMoreEnd();
    }

    /**
     * Delays delayRun. The same Handler must be used in removeCallbacks, or the pending run would
     * not be cancelled.
     */
    private Handler handler = new Handler();

    private void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads only in result mode. In history mode it just stops the spinner.
                if (mlist.getVisibility() == View.VISIBLE) {
                    refreshLayout.resetNoMoreData();
                    pageNo = 1;
                    // Rows are cleared first so that the new page 1 replaces the old results
                    // instead of adding to them.
                    newsIdList.getData().clear();
                    newsIdList.notifyDataSetChanged();
                    if (!UIUtils.isEmpty(curSearch)) {
                        imp.searching(curSearch, pageSize, pageNo);
                    }
                }
                // The spinner stops right away, not when the response arrives.
                refreshLayout.finishRefresh();
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (mlist.getVisibility() == View.VISIBLE) {
                    // c counts the rows already shown. Example with total 25 and pageSize 10: c=10
                    // asks for page 2, c=20 asks for page 3, and c=25 ends with no more data.
                    int c = newsIdList.getData().size();
                    if (!UIUtils.isEmpty(searchList)) {
                        if (c < searchList.getTotal()) {
                            pageNo++;
                            imp.searching(curSearch, pageSize, pageNo);
                            refreshLayout.finishLoadmore();
                        } else {
                            refreshLayout.finishLoadmoreWithNoMoreData();
                        }
                    } else {
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }
                } else {
                    refreshLayout.finishLoadmoreWithNoMoreData();
                }
            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                if (!UIUtils.isEmpty(s.toString())) {
                    //延迟900ms，如果不再输入字符，则执行该线程的run方法
                    curSearch = s.toString().trim();
                    handler.postDelayed(delayRun, 900);
                } else {
                    // An empty box goes back to history mode. History is reloaded so that entries
                    // added by searches appear. Result rows stay in their adapter.
                    mlist.setVisibility(View.GONE);
                    mHistoryContainer.setVisibility(View.VISIBLE);
                    List<SearchHistory> hisList = DBManager.getInstance(SearchActivity.this).querySearchHistoryList();
                    historyList.getData().clear();
                    historyList.setNewData(hisList);
                    historyList.loadMoreEnd();
                }
            }
        });
        newsIdList.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchInfoList.Search.DataBean bean = (SearchInfoList.Search.DataBean) adapter.getData().get(position);
                // The match on "menu" ignores case. Such a row opens SearchListActivity with the
                // whole bean as a parcelable extra under NEWSMENUID, and any other type is passed
                // by id to the presenter.
                if (bean.getType().equalsIgnoreCase("menu")) {
                    Intent i = new Intent(SearchActivity.this, SearchListActivity.class);
                    i.putExtra(SearchListActivity.NEWSMENUID, bean);
                    startActivity(i);
                } else {
                    imp.intentInfoDel(bean.getId());
                }
            }
        });
        historyList.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchHistory his = (SearchHistory) adapter.getData().get(position);
                // Setting the text fires afterTextChanged, so tapping a history entry runs the
                // same delayed search as typing.
                searchView.setText(his.getSearchName());
            }
        });
    }

    /**
     * The latest trimmed, non-empty query. delayRun, refresh, load-more and insertHistory all
     * share it. It starts empty.
     */
    private String curSearch = "";
    //延迟线程，看是否还有下一个字符输入
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            //在这里调用服务器的接口，获取数据
            if (!UIUtils.isEmpty(curSearch)) {
                // A new query starts at page 1, and the old rows are cleared so its results
                // replace them.
                pageNo = 1;
                newsIdList.getData().clear();
                imp.searching(curSearch, pageSize, pageNo);

            }
        }
    };

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_quxiao:
                // Any pending delayed search is removed before finishing, so no request fires
                // after the screen closes.
                handler.removeCallbacks(delayRun);
                AppUtils.closeSoftInput(SearchActivity.this);
                finish();
                break;
            case R.id.rl_clear:
                // Deletes every stored history entry, then empties the history list.
                DBManager.getInstance(SearchActivity.this).deleteAllSearchHistory();
                historyList.getData().clear();
                historyList.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Presenter callback for one page of results of the text searched. A page for any text but
     * curSearch is dropped, as the box has changed since. Otherwise it switches to result mode and
     * stores curSearch in history only if no entry with that text exists. Then it appends the
     * page. An empty page sets the empty view and leaves earlier rows in place.
     */
    public void insertHistory(SearchInfoList.Search mSearch, String searched) {
        if (!searched.equals(curSearch)) {
            return;
        }
        searchList = mSearch;
        mlist.setVisibility(View.VISIBLE);
        mHistoryContainer.setVisibility(View.GONE);
        if (UIUtils.isEmpty(DBManager.getInstance(SearchActivity.this).querySearchHistoryList(curSearch))) {
            SearchHistory sh = new SearchHistory();
            sh.setSearchName(curSearch);
            sh.setCreateTime(C.SYSTIME);
            DBManager.getInstance(SearchActivity.this).insertSearch(sh);
        }
        // insertHistory also runs for load-more pages. The history lookup above repeats each time,
        // but only the first page of a new text adds an entry.
        List<SearchInfoList.Search.DataBean> list = searchList.getData();
        if (UIUtils.isEmpty(list)) {
            if (newsIdList != null)
                newsIdList.setEmptyView(getEmptyView(R.layout.news_info_empty));
        } else {
            newsIdList.addData(list);
            newsIdList.loadMoreComplete();
        }
    }

    private View getEmptyView(int layout) {
        // The parent supplies layout params, but attachToRoot is false because the adapter places
        // the empty view itself.
        return this.getLayoutInflater().inflate(layout, (ViewGroup) mlist.getParent(), false);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_search;
    }

    /**
     * Left empty. The clicks on this screen reach onViewClick through SearchActivity_ViewBinding.
     */
    @Override
    public void onClick(View v) {

    }
}
