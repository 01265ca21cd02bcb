/*
 * Shows the user's own evaluations as a refreshable list, using one of two row types picked by the
 * stored "immedia_type" preference. Only the adapter matching that value is built; onRefresh,
 * onEmpty and onErrorView test the same value to choose which adapter to touch. loadData and
 * pull-to-refresh ask the presenter for a page, and the public callbacks onSuccessMyEvaluate,
 * onSuccessMyEvaluateTwo, onEmpty and onErrorView take results. Tapping a row opens
 * MyEvaluateDetialActivity with that row's ids. present must be set in initPresenter before
 * loadData or a refresh runs, because both call it directly.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.MyEvaluateInfo;
import com.bramevan.macro_ic.bean.MyEvaluateTwoInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.evaluatImp.MyEvaluateListPresenterinterImp;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen content comes from getSuccessView; the load state is switched with setState from each
 * result callback.
 */
public  class  MyEvaluateListActivity extends BaseActivity  {

    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.sr_share_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rv_share_list)
    RecyclerView mList;
    @BindView(R.id.et_immediate_search)
    EditText et_search;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    /**
     * Exactly one of these two adapters is created in initView, and the other stays null; every
     * use outside initView tests institution_type or checks for null first.
     */
    private BaseQuickAdapter<MyEvaluateInfo.EvaluateBean, BaseViewHolder> myevaAdapter;
    private BaseQuickAdapter<MyEvaluateTwoInfo.EvaluateBean, BaseViewHolder> myevaAdapterTwo;
    /**
     * Page number sent to the presenter as a string; a refresh sets it back to 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Overwritten by the success callbacks with the count they pass in.
     */
    private int allnumber = 10;
    /**
     * Starts empty and is replaced by the adapter's data in onSuccessMyEvaluate; the row click
     * reads rows from it by adapter position.
     */
    private List<MyEvaluateInfo.EvaluateBean>listmy=new ArrayList<>();
    private List<MyEvaluateTwoInfo.EvaluateBean>listmytwo=new ArrayList<>();
    private String topic_name;
    private MyEvaluateListPresenterinterImp present;
    private String institution_type;
    private String institution_id;
    @Override
    protected void initEveryView() {
        super.initEveryView();
        initView();

    }

    private void initView() {
         // Must be stored before this screen opens, since the branch below calls equals on it.
         institution_type = PrefUtils.getprefUtils().getString("immedia_type",null);
        topic_name = getIntent().getStringExtra("topic_name");
        emptyView.setVisibility(View.GONE);
        tv_title.setText(topic_name);
        // "1" builds the MyEvaluateInfo list; any other value builds the MyEvaluateTwoInfo list.
        if (institution_type.equals("1")){
            initRecycler();
        }else {
            initRecyclerTwo();
        }
        initListener();
        initSearch();
        // The listener is attached, but the field is hidden, so the user cannot type into it.
        et_search.setVisibility(View.GONE);
    }

    private void initSearch() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener(){

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId== EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    if (!UIUtils.isEmpty(et_search.getText())) {
                        PrefUtils.getprefUtils().getString("institution_id", null);
                    }
                }
                // On this branch the last character is dropped and the cursor is moved to the end,
                // e.g. "abc" becomes "ab" with the selection at 2. Empty text returns at once, so
                // substring never sees length 0.
                if (actionId == KeyEvent.KEYCODE_DEL){
                    if (UIUtils.isEmpty(et_search.getText())) {
                        return true;
                    }
                    if (et_search.getText().toString().length() > 0) {
                        String substring = et_search.getText().toString().substring(0, et_search.getText().toString().length() - 1);
                        et_search.setText(substring);
                        if (!UIUtils.isEmpty(et_search.getText())){
                            et_search.setSelection(et_search.getText().toString().length());
                        }
                        return true;
                    }
                }
                return true;
            }
        });
    }

    private void initListener() {
        // Refresh restarts at page 1 and empties the current adapter first, because the success
        // callbacks append rows instead of replacing them; without the clear, page 1 would show up
        // twice.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.resetNoMoreData();//恢复上拉状态
                pageNo = 1;
                if (institution_type.equals("1")) {
                    myevaAdapter.getData().clear();
                    myevaAdapter.notifyDataSetChanged();
                }else {
                    myevaAdapterTwo.getData().clear();
                    myevaAdapterTwo.notifyDataSetChanged();
                }
                present.load(institution_id,institution_type,pageNo+"",pageSize+"");
                // Called straight after present.load returns, not from a result callback.
                refreshLayout.finishRefresh();
            }
        });
        // No load-more listener is set, so only pull-to-refresh asks for data again.
        mRefresh.setOnLoadmoreListener(null);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter is given this activity.
        present = new MyEvaluateListPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void loadData() {
        // Both values are read again here; institution_id is only set in this method, and
        // refreshes reuse it.
        institution_type = PrefUtils.getprefUtils().getString("immedia_type",null);
        institution_id = PrefUtils.getprefUtils().getString("institution_id", null);
        // With the defaults this asks for page "1" with size "10".
        present.load(institution_id,institution_type,pageNo+"",pageSize+"");
    }

    private void initRecycler(){
        (myevaAdapter = new BaseQuickAdapter<MyEvaluateInfo.EvaluateBean, BaseViewHolder>(R.layout.item_evaluate_lv) {
            @Override
            protected void convert(BaseViewHolder helper, MyEvaluateInfo.EvaluateBean item) {
                TextView tv_i = helper.getView(R.id.tv__item_evaluate_lv_1);
                TextView tv_name = helper.getView(R.id.tv__item_evaluate_lv_2);
                ((TextView) helper.getView(R.id.tv__item_evaluate_lv_2)).setMaxEms(12);
                TextView tv_state = helper.getView(R.id.tv_item_evaluate_lv_state);
                TextView tv_time = helper.getView(R.id.tv_item_evaluate_lv_time);
                // Made visible before the checks because rows are recycled, and an earlier item
                // may have hidden the label.
                tv_state.setVisibility(View.VISIBLE);
                if (!UIUtils.isEmpty(item.getIs_answer())){
                    if (item.getIs_answer().equals("1")){
                        tv_state.setVisibility(View.VISIBLE);
                        tv_state.setText("已处理");
                        tv_state.setTextColor(getResources().getColor(R.color.color_2795f4));
                    }else {
                        tv_state.setText("未处理");
                        tv_state.setTextColor(getResources().getColor(R.color.gray));
                    }
                }else {
                    tv_state.setVisibility(View.GONE);
                }
                tv_time.setText(item.getCreate_time());
                tv_time.setVisibility(View.VISIBLE);


                ImageView iv_head = helper.getView(R.id.iv_item_evaluate_lv);


                // A relative image path is appended to Api.BASEURL; the same drawable is shown
                // while loading and on failure.
                if (!UIUtils.isEmpty(item.getHeadImg())){
                    Picasso.with(MyEvaluateListActivity.this).load(Api.BASEURL+item.getHeadImg()).
                            error(R.mipmap.img_znjb).placeholder(R.mipmap.img_znjb).into(iv_head);
                }else {
                    // Without a path, any pending Picasso load into this recycled view is
                    // cancelled so an earlier row's image cannot land here later, and the image is
                    // cleared before the background is set.
                    Picasso.with(MyEvaluateListActivity.this).cancelRequest(iv_head);
                    iv_head.setImageDrawable(null);
                    iv_head.setBackgroundResource(R.mipmap.img_znjb);
                }
                tv_i.setText(item.getEvaluate_passive_name());
                tv_name.setText(item.getDescribe());
            }
        }).isFirstOnly(false);

        myevaAdapter.openLoadAnimation(2);
        mList.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager =  new LinearLayoutManager(MyEvaluateListActivity.this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//垂直还是水平
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        mList.setLayoutManager(mLayoutManager);
        // Vertical dividers are drawn between rows.
        mList.addItemDecoration(new DividerItemDecoration(MyEvaluateListActivity.this, DividerItemDecoration.VERTICAL));
        mList.setAdapter(myevaAdapter);
        myevaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LinearLayoutManager manager = (LinearLayoutManager) mList.getLayoutManager();
                int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                Intent intent = new Intent();
                // The detail screen gets a fixed "我的评价" state and this row's ids; passive_id is
                // sent under both "passive_id" and "beevaluate_institution_id".
                intent.setClass(MyEvaluateListActivity.this, MyEvaluateDetialActivity.class);
                intent.putExtra("state","我的评价");
                intent.putExtra("passive_id",listmy.get(position).getPassive_id());
                intent.putExtra("forthwith_id",listmy.get(position).getForthwith_id());
                // The detail screen gets the evaluated (passive) unit's name and id, as the row
                // shows it.
                intent.putExtra("institution_name",listmy.get(position).getEvaluate_passive_name());
                intent.putExtra("beevaluate_institution_id",listmy.get(position).getPassive_id());
                intent.putExtra("standard_id",listmy.get(position).getStandard_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Same list setup as initRecycler, but for MyEvaluateTwoInfo rows, with listmytwo as the list
     * the click handler reads from.
     */
    private void initRecyclerTwo(){
        (myevaAdapterTwo = new BaseQuickAdapter<MyEvaluateTwoInfo.EvaluateBean, BaseViewHolder>(R.layout.item_evaluate_lv) {
            @Override
            protected void convert(BaseViewHolder helper, MyEvaluateTwoInfo.EvaluateBean item) {
                TextView tv_i = helper.getView(R.id.tv__item_evaluate_lv_1);
                TextView tv_name = helper.getView(R.id.tv__item_evaluate_lv_2);
                ((TextView) helper.getView(R.id.tv__item_evaluate_lv_2)).setMaxEms(12);
                TextView tv_state = helper.getView(R.id.tv_item_evaluate_lv_state);
                TextView tv_time = helper.getView(R.id.tv_item_evaluate_lv_time);
                tv_state.setVisibility(View.VISIBLE);
                if (!UIUtils.isEmpty(item.getIs_answer())){
                    if (item.getIs_answer().equals("1")){
                        tv_state.setVisibility(View.VISIBLE);
                        tv_state.setText("已处理");
                        tv_state.setTextColor(getResources().getColor(R.color.color_2795f4));
                    }else {
                        tv_state.setText("未处理");
                        tv_state.setTextColor(getResources().getColor(R.color.gray));
                    }
                }else {
                    tv_state.setVisibility(View.GONE);
                }
                tv_time.setText(item.getCreate_time());
                tv_time.setVisibility(View.VISIBLE);
                ImageView iv_head = helper.getView(R.id.iv_item_evaluate_lv);
                if (!UIUtils.isEmpty(item.getHeadImg())){
                    Picasso.with(MyEvaluateListActivity.this).load(Api.BASEURL+item.getHeadImg()).error(R.mipmap.img_znjb).placeholder(R.mipmap.img_znjb).into(iv_head);
                }else {
                    Picasso.with(MyEvaluateListActivity.this).cancelRequest(iv_head);
                    iv_head.setImageDrawable(null);
                    iv_head.setBackgroundResource(R.mipmap.img_znjb);
                }
                tv_i.setText(item.getEvaluate_passive_name());
                tv_name.setText(item.getDescribe());
            }
        }).isFirstOnly(false);

        myevaAdapterTwo.openLoadAnimation(2);
        mList.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager =  new LinearLayoutManager(MyEvaluateListActivity.this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//垂直还是水平
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        mList.setLayoutManager(mLayoutManager);
        mList.addItemDecoration(new DividerItemDecoration(MyEvaluateListActivity.this, DividerItemDecoration.VERTICAL));
        mList.setAdapter(myevaAdapterTwo);
        // Builds the same detail intent as the first adapter, reading from listmytwo.
        myevaAdapterTwo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LinearLayoutManager manager = (LinearLayoutManager) mList.getLayoutManager();
                int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                Intent intent = new Intent();
                intent.setClass(MyEvaluateListActivity.this, MyEvaluateDetialActivity.class);
                intent.putExtra("state","我的评价");
                intent.putExtra("passive_id",listmytwo.get(position).getPassive_id());
                intent.putExtra("forthwith_id",listmytwo.get(position).getForthwith_id());
                intent.putExtra("institution_name",listmytwo.get(position).getEvaluate_passive_name());
                intent.putExtra("beevaluate_institution_id",listmytwo.get(position).getPassive_id());
                intent.putExtra("standard_id",listmytwo.get(position).getStandard_id());
                startActivity(intent);
            }
        });
    }



    /**
     * Only the toolbar back icon is bound here; it closes the soft keyboard before finishing.
     */
    @OnClick({R.id.tool_bar_iv})
    public void onViewClink(View v) {
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.tool_bar_iv:
                AppUtils.closeSoftInput(this);
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Result for the "1" type. An empty list sets an empty layout on the adapter and adds nothing;
     * otherwise listmy is taken from the adapter's data and the new rows are appended to the
     * adapter.
     */
    public void onSuccessMyEvaluate(List<MyEvaluateInfo.EvaluateBean> list, int allnumber) {
        //展示
        setState(LoadingPager.LoadResult.success);
        // The count is kept only when UIUtils.isEmpty does not flag it.
        if (!UIUtils.isEmpty(allnumber)){
            this.allnumber = allnumber;
        }

        if(UIUtils.isEmpty(list)){
            if (myevaAdapter != null){
                myevaAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
            }
        }else{
            listmy = myevaAdapter.getData();
            myevaAdapter.addData(list);
            myevaAdapter.loadMoreComplete();
        }
    }

    /**
     * Result for every other type; same handling as onSuccessMyEvaluate, using myevaAdapterTwo and
     * listmytwo.
     */
    public void onSuccessMyEvaluateTwo(List<MyEvaluateTwoInfo.EvaluateBean> list, int allnumber) {
        //展示
        setState(LoadingPager.LoadResult.success);
        if (!UIUtils.isEmpty(allnumber)){
            this.allnumber = allnumber;
        }

        if(UIUtils.isEmpty(list)){
            if (myevaAdapterTwo != null){
                myevaAdapterTwo.setEmptyView(getEmptyView(R.layout.news_info_empty));
            }
        }else{
            listmytwo = myevaAdapterTwo.getData();
            myevaAdapterTwo.addData(list);
            myevaAdapterTwo.loadMoreComplete();
        }
    }
    /**
     * 空视图
     */
    public void onEmpty() {
        // Only the adapter for the current type is cleared; the null check covers calls that
        // arrive before it exists.
        if (institution_type.equals("1")) {
            if (myevaAdapter != null){
                myevaAdapter.getData().clear();
                myevaAdapter.notifyDataSetChanged();
            }
        }else {
            if ( myevaAdapterTwo != null){
                myevaAdapterTwo.getData().clear();
                myevaAdapterTwo.notifyDataSetChanged();
            }
        }
            setState(LoadingPager.LoadResult.empty);
    }
    /**
     * 错误视图
     */
    public void onErrorView() {
        // Shows a toast, clears the current rows, then switches the page to the error state.
        ToastUtil.showToast("数据有误！");
        if (institution_type.equals("1")) {
            if (myevaAdapter != null){
                myevaAdapter.getData().clear();
                myevaAdapter.notifyDataSetChanged();
            }
        }else {
            if ( myevaAdapterTwo != null){
                myevaAdapterTwo.getData().clear();
                myevaAdapterTwo.notifyDataSetChanged();
            }
        }
        setState(LoadingPager.LoadResult.error);
    }



    /**
     * The list's parent is passed only for layout parameters; attachToRoot is false, so the
     * adapter places the view itself.
     */
    private View getEmptyView(int id){
        return getLayoutInflater().inflate(id, (ViewGroup) mList.getParent(), false);
    }

    @Override
    protected int getSuccessView() {
        // The layout shown once the load state is success.
        return R.layout.activity_evaluate_state;
    }

    @Override
    public void onClick(View v) {

    }
}
