/*
 * Shows a paged, pull-to-refresh list of institutions for one evaluation topic, limited to the
 * rows in either the "未评价" state or the other state. loadData reads the topic, institution, role,
 * position, flag and state from PrefUtils and asks the presenter for page 1. The public methods
 * onSuccess, onEmpty and onErrorView apply the fetched rows to the adapter and set the
 * LoadingPager state. Refresh clears the rows and starts again at page 1, while load-more asks for
 * the next page while fewer rows are shown than the reported total. Tapping a row stores that
 * institution in PrefUtils and opens the evaluation screen or the result screen.
 */
package com.bramevan.macro_ic.ui.activity.home.Evaluate;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.EvaluateStateInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.eventbus.MessageIntent;
import com.bramevan.macro_ic.presenter.home.evaluatImp.EvaluateStateActivityPresenterinterImp;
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

public class EvaluateStateActivity extends BaseActivity {
    @BindView(R.id.tool_bar_iv)
    ImageView        iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView         tv_title;
    @BindView(R.id.sr_share_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_share_list)
    RecyclerView       mList;
    @BindView(R.id.et_immediate_search)
    EditText et_search;
    @BindView(R.id.empty_view)
    RelativeLayout      emptyView;
    /**
     * Rows are only ever appended by onSuccess, so every path that starts again at page 1 must
     * clear this adapter's data first.
     */
    private BaseQuickAdapter<EvaluateStateInfo.EvaluateBean, BaseViewHolder> evaAdapter;
    private String topic_name;
    /**
     * Holds the "evaluatechildstate" preference; "未评价" is sent to the presenter as "0", and any
     * other value is sent as "1".
     */
    private String state;
    /**
     * "government" routes every fetch to evaluateGovernment (with industry_type); any other value
     * routes it to evaluatestate.
     */
    private String institutionType;
    private String            evaluatestate;
    private String            flag;
    private String myposition;
    private EvaluateStateActivityPresenterinterImp present;
    /**
     * Total row count from the last onSuccess. It starts at 10, so before any result the load-more
     * check treats the list as holding 10 rows in all.
     */
    private int allnumber = 10;
    /**
     * 1-based page index, sent to the presenter as a string together with the fixed pageSize of
     * 10.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private List<EvaluateStateInfo.EvaluateBean> list = new ArrayList<>();
    private String industry_type;
    private String topic_id;
    private String institution_id;

    @Override
    protected void initEveryView() {
        super.initEveryView();
        initView();
        EventBus.getDefault().register(this);//eventBus注册接收器
    }

    private void initView() {
        emptyView.setVisibility(View.GONE);
        tv_title.setText(topic_name);
        initRecycler();
        initListener();
        initSearch();
        // The search listener is attached, but the box starts hidden, so the search path below
        // runs only once the field is shown.
        et_search.setVisibility(View.GONE);
    }

    private void initSearch() {
        //edittext的键盘搜索按钮被监听

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the keyboard's search action, the keyboard is hidden and a non-empty query is
                // sent with code "0" or "1" for the state. The government role passes "3" and
                // flag, and other roles pass myposition and an empty flag.
                if (actionId ==EditorInfo.IME_ACTION_SEARCH) {
                    //收起键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    if (!UIUtils.isEmpty(et_search.getText())) {
                        // This local copy shadows the field and is read again from preferences
                        // with a null default.
                        String institution_id = PrefUtils.getprefUtils().getString("institution_id", null);
                        // The two state checks are separate ifs, so a state equal to neither value
                        // sends no search.
                        if (state.equals("未评价")) {
                            if (institutionType.equals("government")) {
                                present.evaluateSearch(topic_id, institution_id, et_search.getText().toString(), "0", "3", flag, myposition);
                            } else {
                                present.evaluateSearch(topic_id, institution_id, et_search.getText().toString(), "0", myposition, "", myposition);
                            }
                        }
                        if (state.equals("已评价")) {
                            if (institutionType.equals("government")) {
                                present.evaluateSearch(topic_id, institution_id, et_search.getText().toString(), "1", "3", flag, myposition);
                            } else {
                                present.evaluateSearch(topic_id, institution_id, et_search.getText().toString(), "1", myposition, "", "");
                            }
                        }
                    }
                }
                // Drops the last character and moves the cursor to the end, for example "abc"
                // becomes "ab" with the cursor at 2.
                if (actionId ==KeyEvent.KEYCODE_DEL) {
                    if (!UIUtils.isEmpty(et_search.getText())) {
                        if (et_search.getText().toString().length() > 0) {
                            et_search.setText(et_search.getText().toString().substring(0, et_search.getText().toString().length() - 1));
                            if (!UIUtils.isEmpty(et_search.getText())) {
                                et_search.setSelection(et_search.getText().toString().length());
                            }
                        }
                    }
                }
                // Returning true marks every editor action as handled, not only the search action.
                return true;
            }
        });
    }

    private void initListener() {

        mRefresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // resetNoMoreData turns load-more back on after an earlier
                // finishLoadmoreWithNoMoreData, and clearing the rows makes the fresh page 1
                // replace the list instead of being appended.
                refreshlayout.resetNoMoreData();
                pageNo = 1;
                evaAdapter.getData().clear();
                evaAdapter.notifyDataSetChanged();
                //如果是政府角色
                if (institutionType.equals("government")) {
                    if (state.equals("未评价")) {
                        present.evaluateGovernment(institution_id, topic_id, "0", industry_type, flag, myposition, pageNo + "", pageSize + "");
                    } else {
                        present.evaluateGovernment(institution_id, topic_id, "1", industry_type, flag, myposition, pageNo + "", pageSize + "");
                    }
                } else {
                    if (state.equals("未评价")) {
                        present.evaluatestate(institution_id, myposition, topic_id, "0", pageNo + "", pageSize + "", flag);
                    } else {
                        present.evaluatestate(institution_id, myposition, topic_id, "1", pageNo + "", pageSize + "", flag);
                    }
                }
                // The spinner is stopped as soon as the request is issued, not when its result
                // arrives.
                refreshlayout.finishRefresh();
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: allnumber 23 and pageSize 10. With 20 rows, 20 < 23, so page 3 is
                // requested. With 23 rows, the check fails and the footer shows that there is no
                // more data.
                if (evaAdapter.getData().size() < allnumber) {
                    pageNo += 1;
                    if (institutionType.equals("government")) {
                        if (state.equals("未评价")) {
                            present.evaluateGovernment(institution_id, topic_id, "0", industry_type, flag, myposition, pageNo + "", pageSize + "");
                        } else {
                            present.evaluateGovernment(institution_id, topic_id, "1", industry_type, flag, myposition, pageNo + "", pageSize + "");
                        }
                    } else {
                        if (state.equals("未评价")) {
                            present.evaluatestate(institution_id, myposition, topic_id, "0", pageNo + "", pageSize + "", flag);
                        } else {
                            present.evaluatestate(institution_id, myposition, topic_id, "1", pageNo + "", pageSize + "", flag);
                        }
                    }
                    refreshlayout.finishLoadmore();
                } else {
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter is constructed with this activity.
        present = new EvaluateStateActivityPresenterinterImp(EvaluateStateActivity.this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void loadData() {
        // Normalised to "" so that the evaluatestate.equals("已结束") checks in the item click never
        // run on null.
        try {
            evaluatestate = PrefUtils.getprefUtils().getString("evaluatestate", "");
            if (UIUtils.isEmpty(evaluatestate)) {
                evaluatestate = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            flag = PrefUtils.getprefUtils().getString("flag", "");
            institutionType = PrefUtils.getprefUtils().getString("institutionType", "");
            myposition = PrefUtils.getprefUtils().getString("typeposition", "");
            state = PrefUtils.getprefUtils().getString("evaluatechildstate", "");
            topic_name = PrefUtils.getprefUtils().getString("topic_name", "");
            topic_id = PrefUtils.getprefUtils().getString("topic_id", "");
            institution_id = PrefUtils.getprefUtils().getString("institution_id", "") + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a state or a role, no request is made, and the success page is shown with an
        // empty list.
        if(UIUtils.isEmpty(state)||UIUtils.isEmpty(institutionType)){
            setState(LoadingPager.LoadResult.success);
            return;
        }
        if (institutionType.equals("government")) {
            // industry_type is read only for the government role, and userEventBus reuses the
            // value read here.
            industry_type = PrefUtils.getprefUtils().getString("industry_type", "");
            if (state.equals("未评价")) {
                present.evaluateGovernment(institution_id, topic_id, "0", industry_type, flag, myposition, pageNo + "", pageSize + "");
            } else {
                present.evaluateGovernment(institution_id, topic_id, "1", industry_type, flag, myposition, pageNo + "", pageSize + "");
            }
        } else {
            if (state.equals("未评价")) {
                present.evaluatestate(institution_id, myposition, topic_id, "0", pageNo + "", pageSize + "", flag);
            } else {
                present.evaluatestate(institution_id, myposition, topic_id, "1", pageNo + "", pageSize + "", flag);
            }
        }
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_evaluate_state;
    }

    private void initRecycler() {
        // Each row shows the institution name and description. A non-empty head image path is
        // appended to Api.BASEURL and loaded with img_znjb as placeholder and error image.
        evaAdapter = new BaseQuickAdapter<EvaluateStateInfo.EvaluateBean, BaseViewHolder>(R.layout.item_evaluate_lv) {
            @Override
            protected void convert(BaseViewHolder helper, EvaluateStateInfo.EvaluateBean item) {
                TextView tv_name = helper.getView(R.id.tv__item_evaluate_lv_1);
                TextView tv_substance = helper.getView(R.id.tv__item_evaluate_lv_2);
                tv_name.setText(item.getInstitution_name());
                tv_substance.setText(item.getInstitution_describe());
                ImageView imageView = helper.getView(R.id.iv_item_evaluate_lv);
                if (!UIUtils.isEmpty(item.getHeadImg())) {
                    Picasso.with(EvaluateStateActivity.this).load(Api.BASEURL + item.getHeadImg()).error(R.mipmap.img_znjb).placeholder(R.mipmap.img_znjb).into(imageView);
                } else {
                    // A recycled view may still have a pending load from an earlier row.
                    // Cancelling it stops that image from landing on this row, and the row then
                    // shows the default image as its background.
                    Picasso.with(EvaluateStateActivity.this).cancelRequest(imageView);
                    imageView.setImageDrawable(null);
                    imageView.setBackgroundResource(R.mipmap.img_znjb);
                }
            }
        };
        // isFirstOnly(false) replays the item animation every time a row is bound, not only the
        // first time.
        evaAdapter.isFirstOnly(false);
        evaAdapter.openLoadAnimation(2);
        mList.setHasFixedSize(true);
        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mList.setLayoutManager(manager);
        mList.addItemDecoration(new DividerItemDecoration(EvaluateStateActivity.this, DividerItemDecoration.VERTICAL));
        mList.setAdapter(evaAdapter);
        evaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EvaluateStateInfo.EvaluateBean searchBean = evaAdapter.getData().get(position);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mList.getLayoutManager();
                layoutManager.findLastVisibleItemPosition();
                layoutManager.findFirstVisibleItemPosition();
                // The chosen institution's id, name, plain description and HTML description are
                // stored for the next screen to read.
                PrefUtils.getprefUtils().putString("childinstitution_id", searchBean.getInstitution_id());
                PrefUtils.getprefUtils().putString("institution_name", searchBean.getInstitution_name());
                PrefUtils.getprefUtils().putString("institution_describe", searchBean.getInstitution_describe());
                PrefUtils.getprefUtils().putString("html_describe", searchBean.getHtml_describe());
                String typeposition = PrefUtils.getprefUtils().getString("typeposition", "") + "";
                // For role "3" at position "2", a row opens only if its street_main_id equals this
                // screen's institution_id; otherwise a toast is shown.
                if (institutionType.equals("3") && typeposition.equals("2")) {
                    if (!UIUtils.isEmpty(searchBean.getStreet_main_id()) && searchBean.getStreet_main_id().equals(institution_id)) {
                        Intent intent = new Intent();
                        // Routing: "未评价" with the evaluation not "已结束" opens
                        // StartEvaluateActivity. "未评价" with it ended only shows a toast. Any other
                        // state opens EvaluateSuccessActivity.
                        if (state.equals("未评价")&&!evaluatestate.equals("已结束")) {
                            intent.setClass(EvaluateStateActivity.this, StartEvaluateActivity.class);
                            startActivity(intent);
                        } else{
                            if(evaluatestate.equals("已结束")&&state.equals("未评价")){
                                ToastUtil.showToast("评价已结束");
                            }else{
                                intent.setClass(EvaluateStateActivity.this, EvaluateSuccessActivity.class);
                                startActivity(intent);
                            }

                        }
                    } else {
                        ToastUtil.showToast("该机构暂未提供评价");
                    }
                } else {
                    // All other roles follow the same routing without the street_main_id ownership
                    // check.
                    Intent intent = new Intent();
                    if (state.equals("未评价")&&!evaluatestate.equals("已结束")) {
                        //走评价的手续
                        intent.setClass(EvaluateStateActivity.this, StartEvaluateActivity.class);
                        startActivity(intent);
                    } else {
                        if(evaluatestate.equals("已结束")&&state.equals("未评价")){
                            ToastUtil.showToast("评价已结束");
                        }else{
                            intent.setClass(EvaluateStateActivity.this, EvaluateSuccessActivity.class);
                            startActivity(intent);
                        }

                    }
                }
            }
        });
    }

    @OnClick({R.id.tool_bar_iv})
    public void onViewClink(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tool_bar_iv:
                // Both exits, the toolbar icon and the back key, post the same ChangeMessage and
                // close the keyboard before finishing.
                EventBus.getDefault().post(new ChangeMessage("ischange"));
                AppUtils.closeSoftInput(this);
                finish();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new ChangeMessage("ischange"));
            AppUtils.closeSoftInput(this);
            finish();
            // Returning true keeps the default back handling from running a second time.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onSuccess(List<EvaluateStateInfo.EvaluateBean> ccc, int allnumber,String issearch) {
        // A search result replaces the current rows, and any other result is appended to them.
        if(issearch.equals("issearch")){
            if (evaAdapter != null) {
                evaAdapter.getData().clear();
                evaAdapter.notifyDataSetChanged();
            }
        }
        setState(LoadingPager.LoadResult.success);
        // allnumber is updated only when UIUtils.isEmpty says the reported count is not empty;
        // otherwise the previous total stays.
        if (!UIUtils.isEmpty(allnumber)) {
            this.allnumber = allnumber;
        }
        if (UIUtils.isEmpty(ccc)) {
            if (evaAdapter != null) {
                // An empty page leaves the existing rows in place, so the empty view shows only
                // when the adapter already holds no rows.
                evaAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
            }
        } else {
            list = evaAdapter.getData();
            evaAdapter.addData(ccc);
            // loadMoreComplete resets the adapter's own load-more state after the rows are
            // appended.
            evaAdapter.loadMoreComplete();
        }
    }

    public void onEmpty() {
        if (evaAdapter != null) {
            // Clears the rows before switching to the empty page, so old rows don't remain behind
            // it.
            evaAdapter.getData().clear();
            evaAdapter.notifyDataSetChanged();
        }
        setState(LoadingPager.LoadResult.empty);
    }

    public void onErrorView() {
        ToastUtil.showToast("数据有误！");
        if (evaAdapter != null) {
            evaAdapter.getData().clear();
            evaAdapter.notifyDataSetChanged();
        }
        // The error path also clears the rows, so a refresh after an error starts from an empty
        // list.
        setState(LoadingPager.LoadResult.error);
    }

    private View getEmptyView(int id) {
        // The list's parent supplies the layout params, and false leaves attaching to the
        // adapter's setEmptyView.
        View emptyView = getLayoutInflater().inflate(id, (ViewGroup) mList.getParent(), false);
        return emptyView;
    }

    /**
     * Sticky and on the main thread, so a MessageIntent posted before this activity registered is
     * still delivered. It re-reads the preferences and reloads page 1 in place of the current
     * list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void userEventBus(MessageIntent messageIntent) {
        evaAdapter.getData().clear();
        pageNo = 1;
        flag = PrefUtils.getprefUtils().getString("flag", "");
        institutionType = PrefUtils.getprefUtils().getString("institutionType", "") + "";
        myposition = PrefUtils.getprefUtils().getString("typeposition", "");
        state = PrefUtils.getprefUtils().getString("evaluatechildstate", "");
        topic_name = PrefUtils.getprefUtils().getString("topic_name", "");
        topic_id = PrefUtils.getprefUtils().getString("topic_id", "");
        // Here the default is null, while loadData uses "".
        institution_id = PrefUtils.getprefUtils().getString("institution_id", null);
        if (institutionType.equals("government")) {
            if (state.equals("未评价")) {
                present.evaluateGovernment(institution_id, topic_id, "0", industry_type, flag, myposition, pageNo + "", pageSize + "");
            } else {
                present.evaluateGovernment(institution_id, topic_id, "1", industry_type, flag, myposition, pageNo + "", pageSize + "");
            }
        } else {
            if (state.equals("未评价")) {
                present.evaluatestate(institution_id, myposition, topic_id, "0", pageNo + "", pageSize + "", flag);
            } else {
                present.evaluatestate(institution_id, myposition, topic_id, "1", pageNo + "", pageSize + "", flag);
            }
        }
        // Redraws the cleared list at once, since the new page 1 arrives later through onSuccess.
        evaAdapter.notifyDataSetChanged();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEveryView, so this activity receives no events after
        // it is destroyed.
        EventBus.getDefault().unregister(this); //eventBus解注册
    }
}
