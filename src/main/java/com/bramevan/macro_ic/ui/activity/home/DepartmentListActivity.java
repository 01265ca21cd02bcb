/*
 * Shows a searchable list of department menu entries, each of which opens GeneralActivity. The
 * parcelable menu tab from the intent supplies the toolbar title, and DepartmentListPresenterImp
 * loads the list for "businessDept" on start and on pull-to-refresh, then calls back notifyView on
 * success or onErrorView on failure. notifyView gives the list to both the adapter and a MyFilter.
 * Each edit of the query box runs that filter, and its result replaces the adapter data. The
 * filter keeps the full list, so clearing the query brings every entry back.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.TabMenuList;
import com.bramevan.macro_ic.presenter.home.DepartmentListPresenterImp;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class DepartmentListActivity extends BaseActivity implements Filterable {
    @BindView(R.id.tool_bar_iv)
    ImageView toolBarleft;
    @BindView(R.id.tool_bar_tv_title)
    TextView toolBarTitle;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.edit_department_query)
    EditText mEditQuery;
    private BaseQuickAdapter<TabMenuList.MenuTab, BaseViewHolder> departAdapter;
    private DepartmentListPresenterImp presenterImp;
    /**
     * Tab passed in under "organizationmmenuid"; loadData sets it and initTilte reads its name for
     * the title.
     */
    private TabMenuList.MenuTab menuTab;
    /**
     * This is created lazily on the first getFilter call and rebuilt with each non-empty list the
     * presenter delivers.
     */
    private MyFilter filter = null;

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    /**
     * menuTab must already be set when this runs, because its name becomes the title and a null
     * tab throws here.
     */
    private void initTilte() {
        toolBarleft.setOnClickListener(this);
        toolBarTitle.setText(menuTab.getMenuName());
        mEditQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke: Filter runs performFiltering off the main thread and
                // then hands the result to publishResults on it.
                getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected void initEveryView() {
        super.initEveryView();
        initTilte();
        initRecycler();
        initListener();
    }

    private void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads the same list as loadData; the refresh indicator is closed right away
                // instead of when notifyView arrives.
                presenterImp.loadMenu("businessDept");
                refreshlayout.finishRefresh();
            }
        });
    }

    /**
     * isFirstOnly(false) plays the load animation each time a row comes into view, not just the
     * first time.
     */
    private void initRecycler() {
        (departAdapter = new BaseQuickAdapter<TabMenuList.MenuTab, BaseViewHolder>(R.layout.department_item) {
            @Override
            protected void convert(BaseViewHolder helper, TabMenuList.MenuTab item) {
                helper.setText(R.id.department_title, item.getMenuName());
            }
        }).isFirstOnly(false);
        // items slide in from the right
        departAdapter.openLoadAnimation(5);
        rvList.setHasFixedSize(true);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvList.setLayoutManager(manager);
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(departAdapter);
        departAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so while a query is active the position
                // points into the filtered list, not the full one.
                TabMenuList.MenuTab menu = (TabMenuList.MenuTab) adapter.getData().get(position);
                Intent intent = new Intent(DepartmentListActivity.this, GeneralActivity.class);
                // Reuses the same extra key this screen reads its own tab from in loadData.
                intent.putExtra("organizationmmenuid", menu);
                startActivity(intent);
                AppUtils.closeSoftInput(DepartmentListActivity.this);
            }
        });
    }


    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenterImp = new DepartmentListPresenterImp(this);
    }

    @Override
    protected void loadData() {
        menuTab = getIntent().getParcelableExtra("organizationmmenuid");
        presenterImp.loadMenu("businessDept");
    }

    /**
     * Only the toolbar back icon is handled here; initTilte registers this activity as its click
     * listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tool_bar_iv) {
            AppUtils.closeSoftInput(this);
            finish();
        }
    }

    /**
     * Called by the presenter with the loaded list. A non-empty list replaces the adapter data and
     * gets a new MyFilter over that same list, so later queries search it. An empty or null list
     * leaves the data and the filter as they were and only attaches the empty layout.
     */
    public void notifyView(List<TabMenuList.MenuTab> listData) {
        setState(LoadingPager.LoadResult.success);
        if (!UIUtils.isEmpty(listData)) {
            if (departAdapter != null) {
                departAdapter.setNewData(listData);
                departAdapter.loadMoreComplete();
            }
            filter = new MyFilter(listData);
        } else {
            departAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));

        }
    }

    /**
     * Inflates against the list's parent so the layout gets that parent's layout params, with
     * attachToRoot false so the adapter places the view itself.
     */
    private View getEmptyView(int layoutId) {
        return getLayoutInflater().inflate(layoutId, (ViewGroup) rvList.getParent(), false);
    }

    public void onErrorView() {
        setState(LoadingPager.LoadResult.error);
    }

    /**
     * Before any list has arrived, falls back to a filter over whatever the adapter holds.
     */
    @Override
    public Filter getFilter() {

        if (filter == null) {

            filter = new MyFilter(departAdapter.getData());
        }


        return filter;
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_department_list;
    }

    class MyFilter extends Filter {

        /**
         * Full, unfiltered list; the constructor argument replaces this empty initial list.
         */
        private List<TabMenuList.MenuTab> menuTabs = new ArrayList<>();

        public MyFilter(List<TabMenuList.MenuTab> data) {
            this.menuTabs = data;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults result = new FilterResults();

            // An empty query returns the full list itself, which restores every entry.
            if (UIUtils.isEmpty(constraint)) {
                result.values = menuTabs;
                result.count = menuTabs.size();
            } else {

                List<TabMenuList.MenuTab> resultData = new ArrayList<>();

                for (TabMenuList.MenuTab newInfo : menuTabs) {

                    // Case-insensitive substring match against the trimmed query: typing " Fin "
                    // gives "fin", which matches both "Finance" and "Refinery".
                    if (newInfo.getMenuName().toLowerCase().contains(constraint.toString().
                            trim().toLowerCase())) {

                        resultData.add(newInfo);

                    }
                }
                result.values = resultData;
                result.count = resultData.size();
            }
            return result;
        }

        /**
         * The filtered list becomes the adapter's data while menuTabs keeps the full one for the
         * next query.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            List<TabMenuList.MenuTab> list = (List<TabMenuList.MenuTab>) results.values;

            departAdapter.setNewData(list);
            departAdapter.loadMoreComplete();
        }
    }


}
