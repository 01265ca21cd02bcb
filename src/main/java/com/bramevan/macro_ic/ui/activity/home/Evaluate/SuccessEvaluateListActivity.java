/*
 * Lists institutions for one topic, fetched page by page through
 * EvaluateSuccessPresenterinterImp.getSuccessEvaluate into a BaseQuickAdapter inside a
 * SmartRefreshLayout. loadData reads topic_id and topic_name from the Intent and requests page 1.
 * onSuccess appends rows and records the reported total, while onEmpty and onError clear the rows
 * and switch the loading pager's state. Pull-to-refresh clears the rows and starts again at page
 * 1. Load-more asks for the next page until the row count reaches the last reported total, and
 * tapping a row opens EvaluateSuccessActivity with that row's institution details.
 */
package com.bramevan.macro_ic.ui.activity.home.Evaluate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.EvaluateStateInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.evaluatImp.EvaluateSuccessPresenterinterImp;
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

public class SuccessEvaluateListActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.et_search)
    EditText et_search;


    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    /**
     * Created in initPresenter; loadData, the refresh and load-more listeners, and the search
     * action all send requests through it.
     */
    private EvaluateSuccessPresenterinterImp present;

    /**
     * Page to request next; reset to 1 on refresh and increased by one on each load-more that
     * still has rows left.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Total row count used to stop load-more. It starts at 10, so until onSuccess records a total,
     * ten loaded rows already count as everything.
     */
    private int allnumber = 10;
    /**
     * Replaced by the adapter's data in onSuccess; item clicks read the tapped row from it by
     * position.
     */
    private List<EvaluateStateInfo.EvaluateBean> list = new ArrayList<>();
    private String topic_id, institution_id;
    private String topic_name;


    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new EvaluateSuccessPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void loadData() {
        topic_id = getIntent().getStringExtra("topic_id");
        topic_name = getIntent().getStringExtra("topic_name");
        // Sends the page number and size as strings, starting from page 1 and 10 rows per page.
        present.getSuccessEvaluate("1", "" + pageNo, "" + pageSize, topic_id);
    }


    @Override
    protected void initEveryView() {
        super.initEveryView();


        // topic_name is assigned only in loadData, so this shows whatever value it holds when this
        // method runs.
        tv_title.setText(topic_name);
        initRecycler();
        initListener();
        // The search box is hidden here, although its editor listener is still attached just
        // below.
        et_search.setVisibility(View.GONE);
        initSearch();
    }

    private void initSearch() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action sends a query; the keyboard is hidden first so
                // results are not covered.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    if (!UIUtils.isEmpty(et_search.getText())) {
                        // The institution id comes from preferences with a null fallback, not from
                        // this activity's Intent.
                        String institutionId = PrefUtils.getprefUtils().getString("institution_id", null);
                        present.evaluateSearch(topic_id, institutionId, et_search.getText().toString(), "1");

                    }
                }

                if (actionId == KeyEvent.KEYCODE_DEL) {//点击键盘上的删除键后UI处理
                    if (!UIUtils.isEmpty(et_search.getText())) {
                        if (et_search.getText().toString().length() > 0) {
                            et_search.setText(et_search.getText().toString().substring(0, et_search.getText().toString().length() - 1));
                            if (!UIUtils.isEmpty(et_search.getText())) {
                                et_search.setSelection(et_search.getText().toString().length());
                            }
                        }
                    }
                }
                // Returns true for every editor action, so the field never passes an action on to
                // default handling.
                return true;
            }
        });
    }


    private void initListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more-data flag, so load-more works again after an earlier run
                // reached the total.
                refreshlayout.resetNoMoreData();
                pageNo = 1;
                // Old rows are removed before page 1 is requested again, so the fresh page
                // replaces them instead of being added after them.
                evaAdapter.getData().clear();
                evaAdapter.notifyDataSetChanged();
                present.getSuccessEvaluate("1", "" + pageNo, "" + pageSize, topic_id);
                // Ends the refresh animation as soon as the request is sent, not when its result
                // arrives.
                refreshlayout.finishRefresh();
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // For example, with a total of 23: after 10 rows page 2 is requested, after 20
                // rows page 3, and at 23 rows no more data is reported.
                if (evaAdapter.getData().size() < allnumber) {
                    pageNo++;
                    present.getSuccessEvaluate("1", ""+pageNo, ""+pageSize, topic_id);
                    refreshlayout.finishLoadmore();
                } else {
                    // Marks the list as finished, so further load-more is disabled until the next
                    // refresh resets it.
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }
            }
        });
    }

    private BaseQuickAdapter<EvaluateStateInfo.EvaluateBean, BaseViewHolder> evaAdapter;

    private void initRecycler() {
        // Each row shows the institution's name, its description and a logo.
        evaAdapter = new BaseQuickAdapter<EvaluateStateInfo.EvaluateBean, BaseViewHolder>(R.layout.item_evaluate_lv) {
            @Override
            protected void convert(BaseViewHolder helper, EvaluateStateInfo.EvaluateBean item) {
                TextView textView = (TextView) helper.getView(R.id.tv__item_evaluate_lv_1);
                TextView textView1 = (TextView) helper.getView(R.id.tv__item_evaluate_lv_2);

                textView.setText(item.getInstitution_name());
                textView1.setText(item.getInstitution_describe());

                final ImageView companeyLogo = (ImageView) helper.getView(R.id.iv_item_evaluate_lv);
                if (!UIUtils.isEmpty(item.getHeadImg())) {
                    // The logo URL is Api.BASEURL followed by the row's image path. The same
                    // drawable is used while loading and when loading fails.
                    Picasso.with(SuccessEvaluateListActivity.this).load(Api.BASEURL + item.getHeadImg()).error(R.mipmap.img_znjb).placeholder(R.mipmap.img_znjb).into(companeyLogo);
                } else {
                    // Recycled rows may still have a pending image request from an earlier item,
                    // so it is cancelled before the drawable is cleared and the default background
                    // is set.
                    Picasso.with(SuccessEvaluateListActivity.this).cancelRequest(companeyLogo);
                    companeyLogo.setImageDrawable(null);
                    companeyLogo.setBackgroundResource(R.mipmap.img_znjb);
                }
            }
        };
        // With false, the scale-in animation plays each time a row comes into view, not only the
        // first time.
        evaAdapter.isFirstOnly(false);
        evaAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mList.setLayoutManager(layoutManager);
        mList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mList.setAdapter(evaAdapter);

        // Opens the detail screen for the tapped row. It passes the topic id plus that row's
        // description, institution id and name from list.
        evaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LinearLayoutManager layoutManager = ((LinearLayoutManager) mList.getLayoutManager());
                layoutManager.findLastVisibleItemPosition();
                layoutManager.findFirstVisibleItemPosition();


                Intent intent = new Intent();
                intent.setClass(SuccessEvaluateListActivity.this, EvaluateSuccessActivity.class);
                intent.putExtra("topic_id", topic_id);
                intent.putExtra("institution_describe", list.get(position).getInstitution_describe());
                intent.putExtra("institution_id", list.get(position).getInstitution_id());
                intent.putExtra("institution_name", list.get(position).getInstitution_name());
                SuccessEvaluateListActivity.this.startActivity(intent);

            }
        });


    }


    @OnClick({R.id.tool_bar_iv})
    public void onViewClink(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {

            case R.id.tool_bar_iv:
                finish();
                break;

        }
    }


    public void onSuccess(List<EvaluateStateInfo.EvaluateBean> success, int allparts, String issearch) {
// A search result replaces the current rows; any other result is added after the existing rows as
// the next page.
if (issearch.equals("issearch")){
    if (evaAdapter!=null){
        evaAdapter.getData().clear();
        evaAdapter.notifyDataSetChanged();
    }
}
        setState(LoadingPager.LoadResult.success);
        // The stored total changes only when UIUtils.isEmpty does not treat the reported count as
        // empty; otherwise the previous total stays in use for load-more.
        if (!UIUtils.isEmpty(allparts)) {
            allnumber = allparts;
        }
        // An empty batch adds no rows and only sets the empty view, so rows already shown stay in
        // place.
        if (UIUtils.isEmpty(success)) {
            if (evaAdapter != null) {
                evaAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
            }
        } else {
            // list is re-pointed at the adapter's data each time, so item clicks index the same
            // rows the adapter displays.
            list = evaAdapter.getData();
            evaAdapter.addData(success);
            // Tells the adapter the current load-more step has finished.
            evaAdapter.loadMoreComplete();
        }
    }

    /**
     * Clears any shown rows and switches the loading pager to its empty state.
     */
    public void onEmpty() {
        if (evaAdapter != null) {
            evaAdapter.getData().clear();
            evaAdapter.notifyDataSetChanged();
        }
        setState(LoadingPager.LoadResult.empty);
    }

    /**
     * Shows a toast saying the data could not be fetched, clears the rows and switches the pager
     * to its error state.
     */
    public void onError() {
        ToastUtil.showToast("数据获取失败");

        if (evaAdapter != null) {
            evaAdapter.getData().clear();
            evaAdapter.notifyDataSetChanged();
        }
        setState(LoadingPager.LoadResult.error);
    }


    private View getEmptyView(@LayoutRes int layoutId) {
        // The list's parent supplies the layout parameters, but attachToRoot is false, so the
        // adapter decides where the view goes.
        return getLayoutInflater().inflate(layoutId, (ViewGroup) mList.getParent(), false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//退出界面调软键盘退出方法
        // Back is consumed here: the soft keyboard is closed and the activity finishes, and other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtils.closeSoftInput(this);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getSuccessView() {
        // Layout shown once the loading pager reaches its success state, containing the list,
        // refresh layout and search box bound above.
        return R.layout.activity_evaluate_success;
    }

    @Override
    public void onClick(View v) {

    }
}
