/*
 * Shows a paged list of data-report templates for the user id kept in preferences, fetched through
 * UpDataListPresenterinterImp, whose results come back through the public onSuccess, onEmpty and
 * onError methods. The pageNo field is shared by loadData, the refresh and load-more listeners,
 * the EventBus handler and onSuccess. A request for page 1 makes onSuccess replace the rows, and
 * any later page is appended. Load-more stops once the adapter holds as many rows as the last
 * reported total. The activity registers with EventBus in initEveryView and unregisters in
 * onDestroy. Tapping a row opens its detail screen, and the row's own button opens a web page for
 * its template.
 */
package com.bramevan.macro_ic.ui.activity.home.UpData;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.UpDataListBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.updataImp.UpDataListPresenterinterImp;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.bramevan.macro_ic.webview.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe：数据上报
 */
public class UpDataListActivity extends BaseActivity {
    ImageView iv_back;
    TextView tv_title;
    RecyclerView rv_list;
    SmartRefreshLayout mRefresh;
    RelativeLayout emptyView;
    private BaseQuickAdapter<UpDataListBean.upDataBean, BaseViewHolder> evaAdapter;
    private UpDataListPresenterinterImp present;
    /**
     * Page to request next, starting at 1; refresh and ChangeMessage reset it to 1, load-more
     * increments it.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * Total row count reported by the server, starting at 10 until a non-empty page replaces it
     * with bean.getTotal().
     */
    private int allnumber = 10;

    private UpDataListBean upDataListBean;

    TextView tv_right;

    @Override
    protected int getSuccessView() {
        return R.layout.activity_updata_list;
    }

    @Override
    protected void loadData() {
        // An absent user_id preference is sent as an empty string.
        present.loadList(PrefUtils.getprefUtils().getString("user_id",""),pageNo,pageSize);
    }

    @Override
    protected void initEveryView() {
        // Registering here lets userEventBus receive ChangeMessage events until onDestroy
        // unregisters.
        super.initEveryView();
        EventBus.getDefault().register(this);
        initView();
    }

    /*****
     * 初始化监听
     */
    private void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more-data state set by finishLoadmoreWithNoMoreData, so load-more
                // works again after a refresh.
                refreshlayout.resetNoMoreData();
                pageNo = 1;
                // Rows are cleared at once rather than waiting for the reply, so the list is empty
                // until page 1 arrives.
                evaAdapter.getData().clear();
                evaAdapter.notifyDataSetChanged();
                present.loadList(PrefUtils.getprefUtils().getString("user_id",""),pageNo,pageSize);
                refreshlayout.finishRefresh();
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //累计数据小于总数
                if(evaAdapter.getData().size() < allnumber){
                    // Example: with a total of 23 and 10 rows per page, 10 and then 20 rows are
                    // below 23, so pages 2 and 3 are requested; at 23 rows the else branch ends
                    // paging.
                    pageNo = pageNo + 1;
                    present.loadList( PrefUtils.getprefUtils().getString("user_id",""),pageNo, pageSize);
                    refreshlayout.finishLoadmore();
                }else{
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }
            }
        });
    }

    private void initView(){
        emptyView.setVisibility(View.GONE);
        iv_back.setOnClickListener(this);
        tv_title.setText("数据上报");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
        tv_right.setText("历史记录");
        initRecycler();
        initListener();
    }

    private void initRecycler(){
        evaAdapter = new BaseQuickAdapter<UpDataListBean.upDataBean, BaseViewHolder>(R.layout.fragment_shsb_item) {
            @Override
            protected void convert(final BaseViewHolder helper, final UpDataListBean.upDataBean item) {
                TextView tv_title = (TextView) helper.getView(R.id.tv_shsb_title);
                TextView tv_start = (TextView) helper.getView(R.id.tv_shsb_start);
                TextView tv_end = (TextView) helper.getView(R.id.tv_shsb_end);
                TextView tv_state = (TextView) helper.getView(R.id.tv_shsb_state);
                TextView tv_js = (TextView) helper.getView(R.id.tv_shsb_js);
                if(!UIUtils.isEmpty(item)){
                    tv_title.setText(item.getTemplate_title());
                    tv_start.setText(item.getStart_time());
                    tv_end.setText(item.getEnd_time());
                    // Only a report_state of "1" counts as reported; any other value, or an empty
                    // one, shows the processing label.
                    if(!UIUtils.isEmpty(item.getReport_state()) && item.getReport_state().equals("1")){
                        tv_state.setText("已上报");
                    }else{
                        tv_state.setText("处理");
                    }

                    // Captured as a final string so the click listener below can build the URL
                    // from it later.
                    final String id = item.getTemplate_id() + "";

                    tv_js.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.setClass(UpDataListActivity.this, WebViewActivity.class);
                            // The page address is Api.UPDATAINFO with the template id added as the
                            // template_id query parameter.
                            intent.putExtra("weburl", Api.UPDATAINFO + "?template_id=" + id);
                            intent.putExtra("title",item.getTemplate_title() + "");
                            startActivity(intent);
                        }
                    });
                }
            }
        };
        // Passing false makes the load animation run each time a row is bound, not just the first
        // time.
        evaAdapter.isFirstOnly(false);
        evaAdapter.openLoadAnimation(2);
        rv_list.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setAdapter(evaAdapter);
        evaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are looked up in the adapter, which holds every page loaded. A position
                // outside that list is ignored, and no screen opens.
                if(!UIUtils.isEmpty(adapter.getData()) && position < adapter.getData().size()){
                    UpDataListBean.upDataBean item = (UpDataListBean.upDataBean) adapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.setClass(UpDataListActivity.this,UpDataDetailActivity.class);
                    intent.putExtra("id",item.getId());
                    intent.putExtra("qy_id",item.getQy_id());
                    intent.putExtra("template_id",item.getTemplate_id());
                    intent.putExtra("data_report_id",item.getData_report_id());
                    intent.putExtra("report_state",item.getReport_state());
                    intent.putExtra("tyshxydm",item.getTyshxydm());
                    intent.putExtra("qymc",item.getQymc());
                    intent.putExtra("hyfl",item.getHyfl());
                    // Every field the detail screen needs is passed as an extra, together with a
                    // fixed isEdit value of "0".
                    intent.putExtra("isEdit","0");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // loadData and all the listeners call present, so it must exist before any of them run.
        present = new UpDataListPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    public void onClick(View v) {
        // Both ids are bound to views in UpDataListActivity_ViewBinding, and initView sets this
        // activity as their click listener.
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.tool_bar_title_right:
                Intent intent = new Intent();
                intent.setClass(this,UpDataHistoryActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void onSuccess(UpDataListBean bean){
        this.upDataListBean = bean;
        setState(LoadingPager.LoadResult.success);
        // The first page replaces the rows shown; a later page (load more) is added after them.
        if(!UIUtils.isEmpty(evaAdapter) && pageNo == 1){
            evaAdapter.getData().clear();
            evaAdapter.notifyDataSetChanged();
        }
        // A null or empty page changes neither the rows nor allnumber, so the load-more check
        // keeps using the previous total.
        if(!UIUtils.isEmpty(bean) && !UIUtils.isEmpty(bean.getData())){
            allnumber = bean.getTotal();
            // addData appends, so load-more pages follow the rows already shown.
            evaAdapter.addData(bean.getData());
            evaAdapter.notifyDataSetChanged();
        }
    }

    public void onError(){
        setState(LoadingPager.LoadResult.error);
    }

    private View getEmptyView(int empty_view) {
        // The parent is passed only for layout parameters; with attachToRoot false, the adapter
        // decides where the view goes.
        return getLayoutInflater().inflate(empty_view, (ViewGroup) rv_list.getParent(), false);
    }

    public void onEmpty(){
        // Success state is set so the page content, including the adapter's empty view, is shown
        // instead of an error page.
        setState(LoadingPager.LoadResult.success);
        try {
            evaAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
        } catch (Exception e) {
            // A failure while setting the empty view is only printed, and the screen stays in the
            // success state.
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(ChangeMessage changeMessage) {
        // Reloads from the first page, so the rows are replaced.
        pageNo = 1;
        present.loadList(PrefUtils.getprefUtils().getString("user_id",""),pageNo,pageSize);
    }

    @Override
    protected void onDestroy() {
        // The check keeps unregister from being called when registration did not happen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}
