/*
 * Shows a paged, pull-to-refresh list of institutions to evaluate, in one of two forms chosen by
 * the institution_type string. Type "1" uses evaAdapter with ImmediaEvaluateInfo rows, and type
 * "2" uses evaAdaptertwo with ImmediaEvaluateTwoInfo rows; both draw the same row layout on one
 * RecyclerView. Requests go to the presenter's load and evaluateSearch methods, with the
 * institution id from preferences and pageNo and pageSize passed as strings. Replies come back
 * through onSuccess, onSuccessTwo, onEmpty or onError, which append to or clear the matching
 * adapter. pageNo, allnumber and the adapter data are shared by the refresh, load-more and event
 * handlers, which reset or advance them together. A ChangeMessage on EventBus reloads page 1, and
 * tapping a row opens StartImmediateEvaluateActivity for that institution.
 */
package com.bramevan.macro_ic.ui.activity.home.Evaluate;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.ImmediaEvaluateInfo;
import com.bramevan.macro_ic.bean.ImmediaEvaluateTwoInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.evaluatImp.ImmediaEvaluateActivityPresenterinterImp;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImmediateEvaActivity extends BaseActivity {
    RecyclerView mList;
    ImageView iv_back;
    TextView tv_title;
    EditText et_search;
    RelativeLayout emptyView;
    SmartRefreshLayout mRefresh;
    TextView tv_right;
    /**
     * Selects the form: only "1" and "2" build an adapter and set a title, and any other value or
     * null leaves both adapters null.
     */
    private String institution_type;
    private String institution_id;


    private BaseQuickAdapter<ImmediaEvaluateInfo.ImmediaEvaluateBean, BaseViewHolder> evaAdapter;
    private BaseQuickAdapter<ImmediaEvaluateTwoInfo.ImmediaEvaluateBean, BaseViewHolder> evaAdaptertwo;
    private ImmediaEvaluateActivityPresenterinterImp present;
    /**
     * The 1-based page to request next. Refresh and userEventBus reset it to 1, and each accepted
     * load-more adds one.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Total row count reported with a reply, used as the load-more limit. It stays at 10, one full
     * page, until a reply supplies a count.
     */
    private int allnumber = 10;
    /**
     * After the first non-empty onSuccess this refers to evaAdapter's own data list, so click
     * positions index exactly the rows on screen. Before that it is a separate empty list.
     */
    private List<ImmediaEvaluateInfo.ImmediaEvaluateBean> list = new ArrayList<>();
    /**
     * Plays the same role as list for the type "2" adapter and is re-pointed in onSuccessTwo.
     */
    private List<ImmediaEvaluateTwoInfo.ImmediaEvaluateBean> listtwo = new ArrayList<>();


    @Override
    protected int getSuccessView() {
        return R.layout.activity_immediate_eva;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new ImmediaEvaluateActivityPresenterinterImp(this);
    }

    @Override
    protected void loadData() {
        // The type is read from the starting intent here, but userEventBus later replaces it with
        // the value from preferences.
        institution_type = getIntent().getStringExtra("institution_type");
        institution_id = PrefUtils.getprefUtils().getString("institution_id", null);
        // The reply arrives later through one of the public callbacks below, not as a return
        // value.
        present.load(institution_id, institution_type, pageNo + "", pageSize + "");
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        // Paired with the unregister in onDestroy. Without this call, userEventBus never receives
        // a ChangeMessage.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        emptyView.setVisibility(View.GONE);
        tv_title.setText("即时评价");
        // An adapter is built only if institution_type is already set at this point; it is
        // assigned in loadData. If it is unset, the generic title stays and neither list is
        // configured.
        if (!UIUtils.isEmpty(institution_type)) {
            if (institution_type.equals("1")) {
                tv_title.setText("区级部门");
                initRecycler();
            }
            if (institution_type.equals("2")) {
                tv_title.setText("街镇");
                initRecyclerTwo();
            }
        }
        initListener();
        // The search box starts hidden, and a hidden view takes no input, so the listener from
        // initSearch stays idle while the box stays hidden.
        et_search.setVisibility(View.GONE);
        initSearch();
    }

    /**
     * 搜索操作
     */

    private void initSearch() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The search action hides the keyboard and sends a search only for non-empty text.
                // onSuccess and onSuccessTwo clear the current rows when the reply's marker is
                // "issearch".
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    if (!UIUtils.isEmpty(et_search.getText())) {
                        // This local shadows the field and is read again from preferences for each
                        // search.
                        String institution_id = PrefUtils.getprefUtils().getString("institution_id", null);
                        present.evaluateSearch(institution_id, et_search.getText().toString(), institution_type);
                    }
                }
                //监听退格键，点击一次，删除一位数
                if (actionId == 67) {
                    if (!UIUtils.isEmpty(et_search.getText()) && et_search.getText().toString().length() > 0) {
                        et_search.setText(et_search.getText().toString().substring(0, et_search.getText().toString().length() - 1));
                        if (!UIUtils.isEmpty(et_search.getText())) {
                            et_search.setSelection(et_search.getText().toString().length());//将光标移至文字末尾
                        }
                    }
                }
                // Returning true consumes every editor action, including actions that neither
                // branch handles.
                return true;
            }
        });
    }

    private void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears any earlier no-more-data state, so load-more can fire again after a
                // refresh.
                refreshLayout.resetNoMoreData();//恢复上拉状态
                pageNo = 1;
                if (!UIUtils.isEmpty(institution_type)) {
                    if (institution_type.equals("1")) {
                        // Rows are cleared before the request, so the page-1 reply replaces the
                        // list instead of being appended to stale rows.
                        evaAdapter.getData().clear();
                        evaAdapter.notifyDataSetChanged();
                    }
                    if (institution_type.equals("2")) {
                        evaAdaptertwo.getData().clear();
                        evaAdaptertwo.notifyDataSetChanged();
                    }
                }
                present.load(institution_id, institution_type, pageNo + "", pageSize + "");
                // The refresh indicator closes right after the request is sent, not when the reply
                // arrives.
                refreshLayout.finishRefresh();
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (!UIUtils.isEmpty(institution_type)) {
                    if (institution_type.equals("1")) {
                        // Load-more continues while fewer rows than allnumber are shown. For
                        // example, with allnumber 25 and pageSize 10: 10 rows gives page 2, 20
                        // rows gives page 3, and at 25 rows the footer switches to no-more-data
                        // and stops firing.
                        if (evaAdapter.getData().size() < allnumber) {
                            pageNo = pageNo + 1;
                            present.load(institution_id, institution_type, pageNo + "", pageSize + "");
                            // The footer closes before the page arrives; onSuccess appends the
                            // rows later.
                            refreshLayout.finishLoadmore();
                        } else {
                            refreshLayout.finishLoadmoreWithNoMoreData();//将不会再次触发加载更多事件
                        }
                    }
                    if (institution_type.equals("2")) {
                        // Follows the same rule for type "2", using the shared pageNo and
                        // allnumber.
                        if (evaAdaptertwo.getData().size() < allnumber) {
                            pageNo = pageNo + 1;
                            present.load(institution_id, institution_type, pageNo + "", pageSize + "");
                            refreshLayout.finishLoadmore();
                        } else {
                            refreshLayout.finishLoadmoreWithNoMoreData();//将不会再次触发加载更多事件
                        }
                    }
                }
            }
        });
    }


    /**
     * Builds the type "1" adapter. Each row shows the name, the plain description and a head image
     * loaded from Api.BASEURL joined with the item's path. isFirstOnly(false) replays the scale-in
     * animation every time a row is bound, not only on its first appearance.
     */
    private void initRecycler() {
        (evaAdapter = new BaseQuickAdapter<ImmediaEvaluateInfo.ImmediaEvaluateBean, BaseViewHolder>(R.layout.item_evaluate_lv
        ) {
            @Override
            protected void convert(BaseViewHolder helper, ImmediaEvaluateInfo.ImmediaEvaluateBean item) {
                TextView tv__item_evaluate_lv_1 = (TextView) helper.getView(R.id.tv__item_evaluate_lv_1);
                TextView tv__item_evaluate_lv_2 = (TextView) helper.getView(R.id.tv__item_evaluate_lv_2);
                tv__item_evaluate_lv_1.setText(item.getInstitution_name());
                tv__item_evaluate_lv_2.setText(item.getInstitution_describe());
                ImageView iv_item_evaluate_lv = (ImageView) helper.getView(R.id.iv_item_evaluate_lv);
                // Rows are recycled, so an empty path cancels any pending Picasso request for this
                // ImageView. This stops an earlier row's image from landing here, and the default
                // image is then shown as the background.
                if (!UIUtils.isEmpty(item.getHeadImg())) {
                    Picasso.with(ImmediateEvaActivity.this)
                            .load(Api.BASEURL + item.getHeadImg())
                            .error(R.mipmap.img_znjb)
                            .placeholder(R.mipmap.img_znjb)
                            .into(iv_item_evaluate_lv);
                } else {
                    Picasso.with(ImmediateEvaActivity.this).cancelRequest(iv_item_evaluate_lv);
                    iv_item_evaluate_lv.setImageDrawable(null);
                    iv_item_evaluate_lv.setBackgroundResource(R.mipmap.img_znjb);
                }
            }
        }).isFirstOnly(false);
        evaAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Tells RecyclerView that adapter changes do not alter the list view's own size, so it can
        // skip a relayout of itself.
        mList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mList.setLayoutManager(linearLayoutManager);
        mList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mList.setAdapter(evaAdapter);
        evaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mList.getLayoutManager();
                layoutManager.findLastVisibleItemPosition();
                layoutManager.findFirstVisibleItemPosition();
                // Reads from list, which aliases the adapter data, so position is the tapped row.
                // A tap before the first onSuccess would index the separate empty list instead.
                if (!UIUtils.isEmpty(list.get(position))) {
                    // The chosen institution is written to preferences and also passed as intent
                    // extras. The description passed on is the HTML one, not the plain text shown
                    // in the row.
                    PrefUtils.getprefUtils().putString("childinstitution_id", list.get(position).getInstitution_id());
                    PrefUtils.getprefUtils().putString("institution_name", list.get(position).getInstitution_name());
                    PrefUtils.getprefUtils().putString("institution_describe", list.get(position).getHtml_describe());
                    Intent intent = new Intent();
                    PrefUtils.getprefUtils().putString("childinstitution_id", list.get(position).getInstitution_id());
                    intent.setClass(ImmediateEvaActivity.this, StartImmediateEvaluateActivity.class);
                    intent.putExtra("institution_name",list.get(position).getInstitution_name());
                    intent.putExtra("institution_id",list.get(position).getInstitution_id());
                    intent.putExtra("institution_describe",list.get(position).getHtml_describe());
                    startActivity(intent);
                    AppUtils.closeSoftInput(ImmediateEvaActivity.this);


                }

            }
        });
    }

    /**
     * Builds the type "2" adapter the same way as initRecycler, for ImmediaEvaluateTwoInfo rows on
     * the same RecyclerView.
     */
    private void initRecyclerTwo() {
        (evaAdaptertwo = new BaseQuickAdapter<ImmediaEvaluateTwoInfo.ImmediaEvaluateBean, BaseViewHolder>(R.layout.item_evaluate_lv
        ) {
            @Override
            protected void convert(BaseViewHolder helper, ImmediaEvaluateTwoInfo.ImmediaEvaluateBean item) {
                TextView tv__item_evaluate_lv_1 = (TextView) helper.getView(R.id.tv__item_evaluate_lv_1);
                TextView tv__item_evaluate_lv_2 = (TextView) helper.getView(R.id.tv__item_evaluate_lv_2);
                tv__item_evaluate_lv_1.setText(item.getInstitution_name());
                tv__item_evaluate_lv_2.setText(item.getInstitution_describe());
                ImageView iv_item_evaluate_lv = (ImageView) helper.getView(R.id.iv_item_evaluate_lv);
                if (!UIUtils.isEmpty(item.getHeadImg())) {
                    Picasso.with(ImmediateEvaActivity.this)
                            .load(Api.BASEURL + item.getHeadImg())
                            .error(R.mipmap.img_znjb)
                            .placeholder(R.mipmap.img_znjb)
                            .into(iv_item_evaluate_lv);
                } else {
                    Picasso.with(ImmediateEvaActivity.this).cancelRequest(iv_item_evaluate_lv);
                    iv_item_evaluate_lv.setImageDrawable(null);
                    iv_item_evaluate_lv.setBackgroundResource(R.mipmap.img_znjb);
                }
            }
        }).isFirstOnly(false);
        evaAdaptertwo.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mList.setLayoutManager(linearLayoutManager);
        mList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mList.setAdapter(evaAdaptertwo);
        evaAdaptertwo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mList.getLayoutManager();
                layoutManager.findLastVisibleItemPosition();
                layoutManager.findFirstVisibleItemPosition();
                // Unlike type "1", only childinstitution_id goes to preferences. The name, id and
                // HTML description travel only as extras.
                if (!UIUtils.isEmpty(listtwo.get(position))) {
                    Intent intent=new Intent();
                    PrefUtils.getprefUtils().putString("childinstitution_id", listtwo.get(position).getInstitution_id());
                    intent.setClass(ImmediateEvaActivity.this, StartImmediateEvaluateActivity.class);
                    intent.putExtra("institution_name",listtwo.get(position).getInstitution_name());
                    intent.putExtra("institution_id",listtwo.get(position).getInstitution_id());
                    intent.putExtra("institution_describe",listtwo.get(position).getHtml_describe());
                    startActivity(intent);
                    AppUtils.closeSoftInput(ImmediateEvaActivity.this);


                }

            }
        });
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    /**
     * Handles toolbar clicks. The back icon closes the keyboard before finishing, the right title
     * opens MyEvaluateActivity, and any other id does nothing.
     */
    public void onViewClink(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                AppUtils.closeSoftInput(this);
                finish();
                break;
            case R.id.tool_bar_title_right:
                intent.setClass(ImmediateEvaActivity.this, MyEvaluateActivity.class);
                startActivity(intent);
                break;
        }

    }

    /**
     * The back key is consumed so the keyboard closes before the activity finishes. Every other
     * key falls through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键或者返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtils.closeSoftInput(this);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Handles a type "1" reply. The marker "issearch" clears the existing rows first, so results
     * replace the list. Otherwise rows are appended, so page N follows pages 1 to N-1. An empty
     * reply only sets the adapter's empty view and leaves any earlier rows in place.
     */
    public void onSuccess(List<ImmediaEvaluateInfo.ImmediaEvaluateBean> list, int allnumber, String is) {
        if (is.equals("issearch")) {
            if (evaAdapter != null) {
                evaAdapter.getData().clear();
                evaAdapter.notifyDataSetChanged();
            }
        }
        setState(LoadingPager.LoadResult.success);
        // allnumber changes only when UIUtils.isEmpty does not flag the count. Otherwise the last
        // known total remains the load-more limit.
        if (!UIUtils.isEmpty(allnumber)) {
            this.allnumber = allnumber;
        }
        if (UIUtils.isEmpty(list)) {
            if (evaAdapter != null) {
                evaAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
            }
        } else if (!UIUtils.isEmpty(list)) {

            // Points list at the adapter's data before adding, so clicks and later pages share one
            // list.
            this.list = evaAdapter.getData();
            evaAdapter.addData(list);
            evaAdapter.loadMoreComplete();
            evaAdapter.notifyDataSetChanged();
            evaAdapter.loadMoreComplete();
            mList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same flow as onSuccess for type "2" replies, using evaAdaptertwo and listtwo.
     */
    public void onSuccessTwo(List<ImmediaEvaluateTwoInfo.ImmediaEvaluateBean> list, int allnumber, String is) {
        if (is.equals("issearch")) {
            if (evaAdaptertwo != null) {
                evaAdaptertwo.getData().clear();
                evaAdaptertwo.notifyDataSetChanged();
            }
        }
        setState(LoadingPager.LoadResult.success);
        if (!UIUtils.isEmpty(allnumber)) {
            this.allnumber = allnumber;
        }
        if (UIUtils.isEmpty(list)) {
            if (evaAdaptertwo != null) {
                evaAdaptertwo.setEmptyView(getEmptyView(R.layout.news_info_empty));
            }
        } else if (!UIUtils.isEmpty(list)) {

            listtwo = evaAdaptertwo.getData();
            evaAdaptertwo.addData(list);
            evaAdaptertwo.loadMoreComplete();
            evaAdaptertwo.notifyDataSetChanged();
            evaAdaptertwo.loadMoreComplete();
            mList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a request with no rows. It clears the active adapter, hides the list and shows
     * emptyView, and unlike onError it leaves the page in the success state.
     */
    public void onEmpty() {
        if (!UIUtils.isEmpty(institution_type)) {
            if (institution_type.equals("1")) {
                if (evaAdapter != null) {
                    evaAdapter.getData().clear();
                    evaAdapter.notifyDataSetChanged();
                }
            }
            if (institution_type.equals("2")) {
                if (evaAdaptertwo != null) {
                    evaAdaptertwo.getData().clear();
                    evaAdaptertwo.notifyDataSetChanged();
                }
            }
        }
        setState(LoadingPager.LoadResult.success);
        mList.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);

    }

    /**
     * Shows a toast, clears the active adapter's rows and puts the page in the error state. pageNo
     * and allnumber keep their values.
     */
    public void onError() {
        ToastUtil.showToast("数据获取失败");
        if (!UIUtils.isEmpty(institution_type)) {
            if (institution_type.equals("1")) {
                if (evaAdapter != null) {
                    evaAdapter.getData().clear();
                    evaAdapter.notifyDataSetChanged();
                }
            }
            if (institution_type.equals("2")) {
                if (evaAdaptertwo != null) {
                    evaAdaptertwo.getData().clear();
                    evaAdaptertwo.notifyDataSetChanged();
                }
            }
        }
        setState(LoadingPager.LoadResult.error);
    }


    /**
     * Inflates against mList's parent so the layout params resolve, but attachToRoot is false, so
     * setEmptyView decides where the view goes.
     */
    private View getEmptyView(int resid) {
        return getLayoutInflater().inflate(resid, (ViewGroup) mList.getParent(), false);
    }

    /**
     * Re-reads the type from the "immedia_type" preference, not from the intent. It then clears
     * the rows and requests page 1 again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(ChangeMessage changeMessage) {
        // ThreadMode.MAIN delivers the event on the main thread, which the adapter calls below
        // require.
        institution_type = PrefUtils.getprefUtils().getString("immedia_type", null);
        pageNo = 1;
        if (!UIUtils.isEmpty(institution_type)) {
            if (institution_type.equals("1")) {
                // Rows are cleared before the request, so the page-1 reply does not append to old
                // rows. The notify runs right away because the reply arrives later.
                evaAdapter.getData().clear();
                present.load(institution_id, institution_type, pageNo + "", pageSize + "");
                evaAdapter.notifyDataSetChanged();
            }
            if (institution_type.equals("2")) {
                evaAdaptertwo.getData().clear();
                present.load(institution_id, institution_type, pageNo + "", pageSize + "");
                evaAdaptertwo.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops delivery of ChangeMessage to the finished activity and removes EventBus's
        // reference to it.
        super.onDestroy();
        //EventBus 取消注冊
        EventBus.getDefault().unregister(this);

    }
}
