/*
 * Shows the current user's UpDataListBean rows as a paged list and opens either a detail screen or
 * a web page for a row. BaseActivity's hooks drive setup: initPresenter creates the presenter,
 * initEveryView wires the toolbar, list and refresh listeners, and loadData requests page pageNo
 * for the user_id stored in PrefUtils. onSuccess, onEmpty and onError are the public entry points
 * that set the loading state and fill the adapter. pageNo, allnumber and the adapter's rows form
 * the paging state that refresh, load more and onSuccess all read and change.
 */
package com.bramevan.macro_ic.ui.activity.home.UpData;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.UpDataListBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.updataImp.UpDataHistoryPresenterinterImp;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.bramevan.macro_ic.webview.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class UpDataHistoryActivity extends BaseActivity {
    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.tool_bar_title_right)
    TextView tv_right;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.sr_share_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    /**
     * Must be set by initPresenter before any loadList call, since every call site uses it without
     * a null check.
     */
    private UpDataHistoryPresenterinterImp present;
    /**
     * Page requested next, counted from 1; refresh resets it to 1 and load more raises it.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Total row count taken from a response. It starts equal to pageSize, so before any data
     * arrives, load more still asks for page 2 while fewer than 10 rows are shown.
     */
    private int allnumber = 10;
    private BaseQuickAdapter<UpDataListBean.upDataBean, BaseViewHolder> evaAdapter;
    private UpDataListBean upDataListBean;

    @Override
    protected void loadData() {
        // Sends whatever pageNo holds when this hook runs, so the page requested depends on the
        // paging fields at that moment.
        present.loadList(PrefUtils.getprefUtils().getString("user_id", ""), pageNo, pageSize);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        initView();
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_updata_list;
    }

    private void initView() {
        // The layout's own empty_view stays hidden; an empty result is shown through the adapter's
        // empty view set in onEmpty instead.
        emptyView.setVisibility(View.GONE);
        iv_back.setOnClickListener(this);
        tv_title.setText("历史记录");
        initRecycler();
        initListener();
    }

    private void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.resetNoMoreData();
                // Rows are dropped and paging restarts before the request. finishRefresh runs right
                // away, not when the response arrives.
                pageNo = 1;
                evaAdapter.getData().clear();
                evaAdapter.notifyDataSetChanged();
                present.loadList(PrefUtils.getprefUtils().getString("user_id", ""), pageNo, pageSize);
                refreshLayout.finishRefresh();
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // Load more continues while fewer rows are shown than allnumber. With a total of
                // 23: after page 1 there are 10 rows, so page 2 is requested; after page 2 there
                // are 20, so page 3; after page 3 there are 23, which is not below 23, so the
                // layout is told there is no more data.
                if (evaAdapter.getData().size() < allnumber) {
                    pageNo++;
                    present.loadList(PrefUtils.getprefUtils().getString("user_id", ""), pageNo, pageSize);
                    // Ends the load-more spinner at once, before the requested page has come back.
                    refreshLayout.finishLoadmore();
                } else {
                    refreshLayout.finishLoadmoreWithNoMoreData();
                }
            }
        });
    }

    private void initRecycler() {
        (evaAdapter = new BaseQuickAdapter<UpDataListBean.upDataBean, BaseViewHolder>(R.layout.fragment_shsb_item) {
            @Override
            protected void convert(BaseViewHolder viewHolder, final UpDataListBean.upDataBean item) {
                TextView tv_title = viewHolder.getView(R.id.tv_shsb_title);
                TextView tv_start = viewHolder.getView(R.id.tv_shsb_start);
                TextView tv_end = viewHolder.getView(R.id.tv_shsb_end);
                TextView tv_state = viewHolder.getView(R.id.tv_shsb_state);
                TextView tv_js = viewHolder.getView(R.id.tv_shsb_js);
                // Item views are recycled, so the first bind of each state view saves its layout
                // background and text colors in a tag keyed by its own ID; later binds read them
                // back from there.
                if (tv_state.getTag(R.id.tv_shsb_state) == null) {
                    tv_state.setTag(R.id.tv_shsb_state, new Object[]{tv_state.getBackground(), tv_state.getTextColors()});
                }
                Object[] stateDefaults = (Object[]) tv_state.getTag(R.id.tv_shsb_state);
                if (!UIUtils.isEmpty(item)) {
                    tv_title.setText(item.getTemplate_title());
                    tv_start.setText(item.getStart_time());
                    tv_end.setText(item.getEnd_time());
                    // Only a report_state of exactly "1" takes the first branch; null, empty or
                    // any other value gets the gray styling.
                    if (!UIUtils.isEmpty(item.getReport_state()) && item.getReport_state().equals("1")) {
                        tv_state.setText("已上报");
                        // Restores the saved defaults because a recycled view may still carry the
                        // gray styling from an earlier row. Without this, a row in the first
                        // branch could look like one in the second.
                        tv_state.setBackground((Drawable) stateDefaults[0]);
                        tv_state.setTextColor((ColorStateList) stateDefaults[1]);
                    } else {
                        tv_state.setText("未处理");
                        tv_state.setBackground(getResources().getDrawable(R.drawable.shape_corner_six));
                        tv_state.setTextColor(getResources().getColor(R.color.gray));
                    }
                    // Captured for the click listener below. A new listener is set on each bind,
                    // so the button always opens the page for the item currently in that row.
                    final String id = item.getTemplate_id()+"";
                    tv_js.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(UpDataHistoryActivity.this, WebViewActivity.class);
                            // The URL is Api.UPDATAINFO with the template id as its only query
                            // parameter.
                            intent.putExtra("weburl", Api.UPDATAINFO + "?template_id=" + id);
                            intent.putExtra("title", item.getTemplate_title() + "");
                            startActivity(intent);
                        }
                    });
                }

            }
        }).isFirstOnly(false);
        // Together with isFirstOnly(false) set on the adapter above, the scale-in animation plays
        // each time a row comes into view, not only the first time.
        evaAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        rv_list.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setAdapter(evaAdapter);
        evaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter, which holds every page loaded. The bounds check means a
                // position outside that list opens nothing.
                if (!UIUtils.isEmpty(adapter.getData()) && position < adapter.getData().size()) {
                    UpDataListBean.upDataBean item = (UpDataListBean.upDataBean) adapter.getData().get(position);
                    // The extras carry the row's ids, report state and company fields, plus isEdit
                    // set to "1".
                    Intent intent = new Intent();
                    intent.setClass(UpDataHistoryActivity.this, UpDataDetailActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("qy_id", item.getQy_id());
                    intent.putExtra("template_id", item.getTemplate_id());
                    intent.putExtra("data_report_id", item.getData_report_id());

                    intent.putExtra("report_state", item.getReport_state());
                    intent.putExtra("tyshxydm", item.getTyshxydm());
                    intent.putExtra("qymc", item.getQymc());
                    intent.putExtra("hyfl", item.getHyfl());
                    intent.putExtra("isEdit","1");

                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new UpDataHistoryPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }


    @Override
    public void onClick(View v) {
        // Only the toolbar back icon is handled; a click from any other view passed here does
        // nothing.
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
        }
    }


    /**
     * The first page replaces the rows shown; a later page (load more) is appended to them.
     * allnumber changes only when the response carries data.
     */
    public void onSuccess(UpDataListBean upDataListBean) {
        this.upDataListBean=upDataListBean;
        setState(LoadingPager.LoadResult.success);
        // A pageNo of 1 means a first load or a refresh, so the old rows are dropped before the
        // new page is added.
        if (!UIUtils.isEmpty(evaAdapter) && pageNo == 1) {
            evaAdapter.getData().clear();
        }
        // If the response or its list is empty, nothing is added, and the adapter stays as it was
        // apart from the clearing above.
        if (!UIUtils.isEmpty(upDataListBean) && !UIUtils.isEmpty(upDataListBean.getData())) {
            // Load more compares the number of rows shown against this total.
            allnumber=upDataListBean.getTotal();
            evaAdapter.addData(upDataListBean.getData());
            evaAdapter.notifyDataSetChanged();
        }
    }


    public void onError() {
        setState(LoadingPager.LoadResult.error);
    }

    private View getEmptyView(int layoutID) {
        // Inflated with rv_list's parent for layout parameters but not attached to it; the adapter
        // places the view itself.
        View view = getLayoutInflater().inflate(layoutID, (ViewGroup) rv_list.getParent(), false);
        return view;
    }

    public void onEmpty() {
        setState(LoadingPager.LoadResult.success);
        // Any exception from inflating or setting the empty view is printed and otherwise ignored,
        // and the success state set above remains.
        try {
            evaAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
