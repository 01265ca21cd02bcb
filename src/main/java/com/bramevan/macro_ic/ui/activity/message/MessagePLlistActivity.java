/*
 * Shows a paged list of comment messages for the stored user and opens the related article when a
 * row's news area is tapped. loadData and both refresh listeners ask the presenter for a page. The
 * presenter answers through onSuccess, onEmpty or onError. pageNo and messagePlBean are shared
 * between the listeners and onSuccess: refresh sets pageNo back to 1, load-more raises it, and
 * onSuccess replaces rather than appends rows only on page 1. The present field is created in
 * initPresenter, and every data request goes through it.
 */
package com.bramevan.macro_ic.ui.activity.message;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.basemodule.utils.UIUtils;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.InfoDataBean;
import com.bramevan.macro_ic.bean.MessagePlBean;
import com.bramevan.macro_ic.presenter.message.MessagePLPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.ZCFGInfomationDelActivity;
import com.bramevan.macro_ic.ui.activity.home.InfomationDelActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.StringUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;

/**
 * 评论消息列表
 */
public class MessagePLlistActivity extends BaseActivity {

    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;//空白页面
    @BindView(R.id.sr_layout)
    SmartRefreshLayout sr_layout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    private BaseQuickAdapter<MessagePlBean.DataList, BaseViewHolder> adapter;
    private MessagePLPresenterinterImp present;
    /**
     * One-based page index sent with every request; onSuccess treats the value 1 as a fresh list
     * rather than an added page.
     */
    private int pageNo =1;
    private int pageSize=10;
    /**
     * Set in loadData and reused by the refresh and load-more requests.
     */
    private String user_id;
    /**
     * Last response received; load-more compares its total with the rows shown, and while it is
     * null load-more reports no more data.
     */
    private MessagePlBean messagePlBean;


    @Override
    protected void loadData() {
        // Falls back to an empty string when no user_id has been stored.
        user_id = PrefUtils.getprefUtils().getString("user_id", "");
        present.getDateList(user_id,pageNo,pageSize);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        tv_title.setText("评论消息");
        iv_back.setOnClickListener(this);
        initRecycler();
        initListener();
    }

    private void initListener() {
        sr_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears any earlier no-more-data state so load-more can page again after a
                // refresh.
                refreshLayout.resetNoMoreData();
                pageNo=1;
                //清除数据
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                //请求数据
                present.getDateList(user_id,pageNo,pageSize);
                // Ends the refresh animation as soon as the request is issued, before any data
                // arrives.
                refreshLayout.finishRefresh();
            }
        });

        sr_layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                //得到控件上显示的数据
                int adapterNum = adapter.getData().size();
                // With a total of 25 and pageSize 10, rows go 10, 20, 25; at 20 < 25 pageNo
                // becomes 3, and at 25 the footer switches to no more data.
                if (!UIUtils.isEmpty(messagePlBean)) {
                    //判断当前加载的数目是否达到总数
                    if (adapterNum < messagePlBean.getTotal()) {
                        //未达到总数，进行分页查询
                        pageNo++;
                        present.getDateList(user_id, pageNo, pageSize);
                        refreshLayout.finishLoadmore();
                    } else {
                        //达到总数，显示没有更多数据
                        refreshLayout.finishLoadmoreWithNoMoreData();

                    }
                } else {
                    // No response has arrived yet, so there is no total to page against.
                    refreshLayout.finishLoadmoreWithNoMoreData();
                }
            }
        });
    }

    private void initRecycler() {
        (adapter = new BaseQuickAdapter<MessagePlBean.DataList, BaseViewHolder>(R.layout.item_message_pl_list) {
            @Override
            protected void convert(BaseViewHolder helper, MessagePlBean.DataList data) {
                helper.getAdapterPosition();
                ImageView iv_img = helper.getView(R.id.iv_pl_imgnews);
                TextView tv_my_dis = helper.getView(R.id.tv_my_pl);
                TextView tv_other_dis = helper.getView(R.id.tv_other_pl);
                TextView tv_username = helper.getView(R.id.tv_username);
                TextView tv_other_name = helper.getView(R.id.tv_other_name);
                TextView pl_title = helper.getView(R.id.tv_pl_titel);
                RelativeLayout rl_pl_news = helper.getView(R.id.rl_pl_news);

                // Shows "我" (me) when the receiver name matches the stored user_name; an empty
                // name falls through to the else branch and is shown as it is.
                if(!UIUtils.isEmpty(data.getReceiveUserName1())&&data.getReceiveUserName1().equals(PrefUtils.getprefUtils().getString("user_name", ""))){
                    tv_username.setText("我");
                }else{
                    tv_username.setText(data.getReceiveUserName1());
                }

                tv_other_name.setText(data.getSendUserName());
                // Both comment bodies pass through StringUtils.utf8ToString and are prefixed with
                // a colon that follows the name views.
                tv_my_dis.setText(":"+StringUtils.utf8ToString(data.getReceiveContent1()));
                tv_other_dis.setText(":"+StringUtils.utf8ToString(data.getSendContent()));
                pl_title.setText(data.getNewsName());
                //加载图片
                if (!UIUtils.isEmpty(data.getNewsImg())) {
                    iv_img.setVisibility(View.VISIBLE);
                    Picasso.with(MessagePLlistActivity.this).load(Api.BASEURL + data.getNewsImg())
                            .placeholder(R.mipmap.img_new_default)
                            .fit()
                            .into(iv_img);
                }else{
                    iv_img.setVisibility(View.GONE);
                }

                // The listener is set again on every bind because rows are recycled, and each
                // listener captures the data of the row it was bound with.
                rl_pl_news.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type "1" needs a network lookup before opening the article, type "2"
                        // opens the policy page directly with zcfg_dz "0", and any other value
                        // only shows a toast.
                        if(!UIUtils.isEmpty(data.getType())&&data.getType().equals("1")){
                            getNewsId(data.getNewsId());
                        }else if(!UIUtils.isEmpty(data.getType())&&data.getType().equals("2")){
                            Intent intent = new Intent();
                            intent.setClass(MessagePLlistActivity.this, ZCFGInfomationDelActivity.class);
                            intent.putExtra("zcfg_id", data.getNewsId());
                            intent.putExtra("zcfg_dz", "0");
                            startActivity(intent);
                        }else{
                            ToastUtil.showToast("类型有误");
                        }

                    }
                });
            }
        }).isFirstOnly(false);
        // With isFirstOnly(false) set above, the scale-in animation plays each time a row is
        // bound, not only on its first appearance.
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        rv_list.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        //设置平滑滑动
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    MessagePlBean.DataList resultBean = (MessagePlBean.DataList) adapter.getData().get(position);
                    if (!UIUtils.isEmpty(resultBean)) {

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new MessagePLPresenterinterImp(this);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_message_pl_list;
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_iv://返回
                finish();
                break;
        }
    }

    /**
     * 获取数据
     * @param bean
     */
    public void onSuccess(MessagePlBean bean) {
        // Kept so the load-more listener can read getTotal.
        messagePlBean = bean;
        setState(LoadingPager.LoadResult.success);
        empty_view.setVisibility(View.GONE);
        if (!UIUtils.isEmpty(adapter)) {
            // On the first page the new rows replace the old ones; later pages append.
            if (pageNo == 1) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
        }
        if (!UIUtils.isEmpty(bean) && !UIUtils.isEmpty(bean.getData())) {
            adapter.addData(bean.getData());
            adapter.notifyDataSetChanged();
        } else {
            // A response without rows clears everything already shown and reveals the empty view,
            // whatever the current page.
            if (adapter != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                empty_view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the empty view without touching rows already in the adapter.
     */
    public void onEmpty() {
        setState(LoadingPager.LoadResult.success);
        empty_view.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the loading pager to its error state.
     */
    public void onError() {
        setState(LoadingPager.LoadResult.error);
    }


    /**
     * 获取资讯详情
     */
    public void getNewsId(String id) {
        HttpParams params = new HttpParams();
        params.put("newsId", id, new boolean[0]);
        // Posts newsId to Api.CHECKNEWS, with the request tagged with this activity.
        PostRequest<String> request = OkGo.<String>post(com.bramevan.macro_ic.config.Api.CHECKNEWS)
                .tag(this)
                .params(params);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Responses that are not successful are ignored. The body's "data" field is read
                // as a string and parsed into InfoDataBean. If the JSON cannot be read, data stays
                // null and a toast is shown.
                if (response.isSuccessful()) {
                    String result = response.body();
                    System.out.println("news_detail>>>" + result);
                    String data = null;
                    try {
                        JSONObject object = new JSONObject(result);
                        data = object.optString("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    InfoDataBean dataBean=null;
                    if (!UIUtils.isEmpty(data)) {
                        dataBean = JsonUtil.parseJsonToBean(data, InfoDataBean.class);
                    }
                    if (!UIUtils.isEmpty(dataBean)) {
                        Intent intent = new Intent(MessagePLlistActivity.this, InfomationDelActivity.class);
                        // The detail screen receives the news id from the lookup response rather
                        // than the id stored in the row.
                        intent.putExtra("news_id", dataBean.getNewsId());
                        MessagePLlistActivity.this.startActivity(intent);
                    } else {
                        ToastUtil.showToast("数据异常");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network or parse errors show the same toast as an empty result.
                ToastUtil.showToast("数据异常");
            }
        });
    }
}
