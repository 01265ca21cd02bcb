/*
 * Shows a list of two evaluation categories, each with an institution count, for the institution
 * id saved in preferences. loadData asks the presenter to load, and the presenter reports back
 * through onSuccess, onEmpty or onError, which fill or clear the adapter and set the loading-pager
 * state. Pull-to-refresh and any ChangeMessage posted on EventBus both clear the rows and load
 * again. Tapping a row opens ImmediateEvaActivity with a 1-based category type that is also saved
 * in preferences. The EventBus registration made in initEveryView is undone in onDestroy.
 */
package com.bramevan.macro_ic.ui.activity.home.Evaluate;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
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
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.evaluatImp.ImmediaEvaluateClassifyPresenterinterImp;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImmediaEvaluateClassifyActivity extends BaseActivity {
    ImageView iv_back;
    TextView tv_title;
    TextView tv_right;
    SmartRefreshLayout mRefresh;
    RecyclerView mList;
    RelativeLayout emptyView;
    private BaseQuickAdapter<String,BaseViewHolder> evaAdapter;
    private int pageNo = 1,pageSize = 10;
    private int allnumber = 10;
    private String institution_id;
    /**
     * Counts shown in the rows. onSuccess writes them and convert reads them whenever a row is
     * bound.
     */
    private int streetNum = 0,districtNum = 0;
    /**
     * Reused label list. onSuccess clears it before adding, so each fill adds exactly the two
     * labels.
     */
    private List<String> claaifyName = new ArrayList<>();

    private ImmediaEvaluateClassifyPresenterinterImp present;

    @Override
    public void onClick(View view) {

    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_immediate_eva;
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        // Needed for userEventBus to receive ChangeMessage events. It is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();

    }

    private void initView(){
        emptyView.setVisibility(View.GONE);
        tv_title.setText("即时评价");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("历史");
        initRecycler();
        initListener();
    }

    private void initListener(){
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rows are cleared before reloading because onSuccess appends with addData.
                // Without this, each refresh would add the two rows again.
                refreshLayout.resetNoMoreData();
                pageNo = 1;
                evaAdapter.getData().clear();
                evaAdapter.notifyDataSetChanged();
                present.load(institution_id,"","","");
                // The indicator is finished right after the load is started, not in a presenter
                // callback.
                refreshLayout.finishRefresh();
            }
        });

        // No load-more handler is attached, because the list only ever holds the two category
        // rows.
        mRefresh.setOnLoadmoreListener(null);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new ImmediaEvaluateClassifyPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void loadData() {
        // Falls back to null when no id is stored. The value is kept so that refresh and event
        // reloads use the same id.
        institution_id = PrefUtils.getprefUtils().getString("institution_id",null);
        present.load(institution_id,"","","");
    }

    private void initRecycler() {
        (evaAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_evaluate_classify) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
            // Text is chosen by matching the label. A label other than the two known ones leaves
            // the views as they were.
            TextView tv_item_classify_name = (TextView)helper.getView(R.id.tv_item_classify_name);
            TextView tv_item_classify_number = (TextView)helper.getView(R.id.tv_item_classify_number);
            if (item.equals("区级部门")){
                tv_item_classify_name.setText("区级部门");
                // For example, districtNum 7 shows "(7家)".
                tv_item_classify_number.setText("("+districtNum+"家)");
            }
            if (item.equals("街镇")){
                tv_item_classify_name.setText("街镇");
                tv_item_classify_number.setText("("+streetNum+"家)");
            }
            }
        }).isFirstOnly(false);
        evaAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);

        mList.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        mList.setLayoutManager(mLayoutManager);
        mList.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        mList.setAdapter(evaAdapter);
        evaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mList.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                Intent intent = new Intent();
                intent.setClass(ImmediaEvaluateClassifyActivity.this, ImmediateEvaActivity.class);
                // Position 0 (the district row) gives type "1" and position 1 (the street row)
                // gives "2". This depends on onSuccess adding the labels in that order.
                PrefUtils.getprefUtils().putString("immedia_type", (position+1)+"");
                intent.putExtra("institution_type",(position+1)+"");
                startActivity(intent);
                AppUtils.closeSoftInput(ImmediaEvaluateClassifyActivity.this);
            }
        });
    }

    /**
     * Click target for the toolbar back icon and right-hand title. The binding class wires both
     * views to this method.
     */
    public void onViewClink(View v){
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.tool_bar_iv:
                AppUtils.closeSoftInput(this);
                finish();
                break;
            case R.id.tool_bar_title_right:
                intent.setClass(this, MyEvaluateActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Closes the soft keyboard before finishing and returns true, so the back key is consumed
        // here.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            AppUtils.closeSoftInput(this);
            finish();
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    public void onSuccess(int streetnum, int districtnnum, String flag) {
        // A search result replaces the current rows instead of adding to them.
        if (flag.equals("issearch")){
            if (evaAdapter != null){
                evaAdapter.getData().clear();
                evaAdapter.notifyDataSetChanged();
            }
        }
        setState(LoadingPager.LoadResult.success);
        // When both counts are empty according to UIUtils.isEmpty, the stored counts stay
        // unchanged and the adapter's own empty layout is shown.
        if (UIUtils.isEmpty(streetnum) && UIUtils.isEmpty(districtnnum)){
            if (evaAdapter != null){
                evaAdapter.setEmptyView(getEmptyView(R.layout.news_info_empty));
            }
        }else {
            streetNum = streetnum;
            districtNum = districtnnum;
            mList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            claaifyName.clear();
            claaifyName.add("区级部门");
            claaifyName.add("街镇");
            // addData appends, so any path that reloads must clear the adapter first, as refresh
            // and the event handler do.
            evaAdapter.addData(claaifyName);
            evaAdapter.loadMoreComplete();
        }
    }

    /**
     * Unlike onSuccess's empty case, this hides the list and shows the layout's emptyView instead
     * of setting an adapter empty view.
     */
    public void onEmpty() {
        if (evaAdapter != null){
            evaAdapter.getData().clear();
            evaAdapter.notifyDataSetChanged();
        }
        setState(LoadingPager.LoadResult.success);
        mList.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void onError() {
        ToastUtil.showToast("数据获取失败");
        if (evaAdapter != null){
            evaAdapter.getData().clear();
            evaAdapter.notifyDataSetChanged();
        }
        // Clears the rows before switching the pager to the error state, so stale counts are not
        // left behind it.
        setState(LoadingPager.LoadResult.error);
    }

    private View getEmptyView(int id){
        // The list's parent supplies layout params, and attachToRoot is false so the adapter can
        // place the view itself.
        return getLayoutInflater()
                .inflate(id, (ViewGroup) mList.getParent(), false);
    }

    /**
     * Runs on the main thread, so the adapter can be changed directly. Any ChangeMessage triggers
     * a full reload with the saved institution id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(ChangeMessage message) {
        evaAdapter.getData().clear();
        present.load(institution_id,"","","");
        evaAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
