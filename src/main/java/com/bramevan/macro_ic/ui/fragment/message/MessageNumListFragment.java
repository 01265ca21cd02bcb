/*
 * Loads the per-type message counts through the presenter, which answers with onSuccessNumList or
 * noMessage. The first load happens in load, and later ones come from pull-to-refresh and from
 * ActivityIsOk events received on the main thread. A row opens MessageListActivity with the stored
 * user id and with its type unless it is the 系统通知 row. Registration with the event bus is tied to
 * the view's lifetime.
 */
package com.bramevan.macro_ic.ui.fragment.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.MessageNumListdapter;
import com.bramevan.macro_ic.base.BaseFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.MessageNumListBean;
import com.bramevan.macro_ic.eventbus.ActivityIsOk;
import com.bramevan.macro_ic.presenter.message.MessageNumListPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.message.MessageListActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The 消息 page of the 讯聊 tab: one row per message type with its unread count. A row opens
 * MessageListActivity for that type; the 系统通知 row goes without a type, so that screen shows
 * the cached system notice. Pull-to-refresh and each ActivityIsOk event load the counts again.
 */
public class MessageNumListFragment extends BaseFragment {

    @BindView(R.id.sr_message_num_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.lv_message_num)
    ListView lv_message_num;
    @BindView(R.id.tv_message_num_empty)
    TextView tv_empty;

    private MessageNumListPresenterinterImp present;
    private MessageNumListdapter adapter;

    @Override
    protected void init() {
        super.init();
        present = new MessageNumListPresenterinterImp(this);
    }

    @Override
    protected void load() {
        // The first load; refresh and events call the same method.
        present.getCountListNum();
    }

    @Override
    protected int getSuccessView() {
        return R.layout.fragment_message_num_list;
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        // Unregistered in onDestroyView, so a new view registers once again.
        EventBus.getDefault().register(this);
        // Created with each new view and filled only by the presenter callbacks.
        adapter = new MessageNumListdapter(mActivity);
        lv_message_num.setAdapter(adapter);
        lv_message_num.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's items are cast to DataBean; the adapter holds whatever list
                // onSuccessNumList last passed it.
                MessageNumListBean.DataBean item = (MessageNumListBean.DataBean) adapter.getItem(position);
                Intent intent = new Intent(mActivity, MessageListActivity.class);
                if (!"系统通知".equals(item.getType_title())) {
                    // MessageListActivity receives the type as its type_title text.
                    intent.putExtra("type", item.getType_title());
                }
                // The user id comes from prefs and is "" when unset.
                intent.putExtra("userId", PrefUtils.getprefUtils().getString("user_id", ""));
                startActivity(intent);
            }
        });
        // No paging; a pull loads the whole list again.
        mRefresh.setEnableLoadmore(false);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                present.getCountListNum();
                // The refresh spinner stops at once, before the counts arrive.
                refreshlayout.finishRefresh();
            }
        });
    }

    public void onSuccessNumList(List<MessageNumListBean.DataBean> list) {
        setState(LoadingPager.LoadResult.success);
        // Visibility is switched back each time, so a list emptied by noMessage reappears once
        // counts come back.
        adapter.setDataList(list);
        lv_message_num.setVisibility(View.VISIBLE);
        tv_empty.setVisibility(View.GONE);
    }

    /**
     * No counts: the page stays up with its own empty text, so a pull can load again.
     */
    public void noMessage() {
        setState(LoadingPager.LoadResult.success);
        // The list is given null and hidden, and tv_empty shows in its place.
        adapter.setDataList(null);
        lv_message_num.setVisibility(View.GONE);
        tv_empty.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityIsOk event) {
        // Reloads the counts on the main thread whenever any ActivityIsOk event is posted while
        // the view exists.
        present.getCountListNum();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in initEveryView, so each view registers and unregisters once.
        EventBus.getDefault().unregister(this);
    }
}
