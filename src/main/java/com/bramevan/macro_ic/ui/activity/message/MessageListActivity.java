/*
 * Lists messages, taken either from one cached notice in preferences or from the presenter.
 * loadData picks the source: with no "type" Intent extra it parses the JSON stored under
 * "systemmessage" into a single MessageBean, otherwise it asks MessageListPresenterinterImp using
 * the type and userId extras. Results reach onSuccess, which hands them to MessageLVAdapter, or
 * noMessage, which shows the empty view; both mark the pager loaded. initLayout creates the
 * adapter and a pull-to-refresh hook that runs loadData again.
 */
package com.bramevan.macro_ic.ui.activity.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.MessageLVAdapter;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.MessageInfo;
import com.bramevan.macro_ic.presenter.message.MessageListPresenterinterImp;
import com.bramevan.macro_ic.ui.view.MySclListView;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity implements MessageLVAdapter.Callback{
    ImageView iv_back;
    TextView tv_title;
    MySclListView lv_message_me;
    SmartRefreshLayout mRefresh;
    RelativeLayout emptyView;
    /**
     * Created in initLayout; onSuccess uses it without a null check, so it must exist before any
     * result arrives.
     */
    private MessageLVAdapter adapter;
    private MessageListPresenterinterImp present;

    @Override
    protected int getSuccessView() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }
    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new MessageListPresenterinterImp(this);
    }

    @Override
    protected void loadData() {
        //请求网络数据
        if (TextUtils.isEmpty(getIntent().getStringExtra("type"))){
            // Without a type only the cached notice is shown: one JSON string from preferences
            // becomes a one-item list passed with from = 0.
            if (!UIUtils.isEmpty(PrefUtils.getprefUtils().getString("systemmessage",""))){
                 MessageInfo.MessageBean mBean= JsonUtil.parseJsonToBean(PrefUtils.getprefUtils().getString("systemmessage",""), MessageInfo.MessageBean.class);
                List<MessageInfo.MessageBean> mList=new ArrayList<>();
                mList.add(mBean);
                // Called directly, in the same way the presenter reports results; 0 is the from
                // value handed on to the adapter.
                onSuccess(mList,0);

            }else {
                noMessage();
            }

         }else {
            // Both extras are passed on unchanged.
            present.getMessage(getIntent().getStringExtra("type"),getIntent().getStringExtra("userId"));
        }

    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        initLayout();

    }

    /**
     * 初始化页面
     */
    private void initLayout() {
        // The activity handles the back icon itself; onClick finishes the screen for tool_bar_iv.
        iv_back.setOnClickListener(this);
        tv_title.setText("消息列表");
        // This activity fills both constructor arguments; it implements MessageLVAdapter.Callback.
        adapter = new MessageLVAdapter(this,this);
        lv_message_me.setAdapter(adapter);
        // A pull loads the list again, e.g. after a row was deleted.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData();
                // finishRefresh runs as soon as loadData returns, so the spinner stops without
                // waiting for any presenter request.
                refreshlayout.finishRefresh();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tool_bar_iv:
                finish();
                break;
        }
    }

    /**
     * The list is shown and the empty view hidden on every call, even when data is an empty list;
     * from goes to the adapter together with the data.
     */
    public void onSuccess(List<MessageInfo.MessageBean> data, int from){
        setState(LoadingPager.LoadResult.success);
        adapter.setDataList(data,from);
        adapter.notifyDataSetChanged();
        lv_message_me.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }
    /**
     * Marks the pager loaded rather than empty, so the activity's own empty view is the one shown.
     */
    public void noMessage(){
        setState(LoadingPager.LoadResult.success);
        lv_message_me.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * MessageLVAdapter callback, left empty, so adapter clicks have no effect here.
     */
    @Override
    public void click(View v) {

    }
}
