package com.bramevan.macro_ic.ui.fragment.message;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseFragment;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.MessageInfo;
import com.bramevan.macro_ic.dbhelper.DBManager;
import com.bramevan.macro_ic.eventbus.ActivityIsOk;
import com.bramevan.macro_ic.inter.SendMessageCommunitor;
import com.bramevan.macro_ic.presenter.message.MessagePresenterinterImp;
import com.bramevan.macro_ic.ui.fragment.circle.CircleFragment;
import com.bramevan.macro_ic.utils.PrefUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The 讯聊 tab: two pages, 消息 (the per-type message counts, MessageNumListFragment) and 商友
 * (the contacts, CircleFragment). It loads the messages to count the unread ones (as MainActivity
 * does: is_read "0", plus an unread stored system message), keeps that count in the pref "0" where
 * MainActivity reads it, and tells MainActivity to redraw its badge. Each ActivityIsOk event loads
 * the messages again.
 */
public class MessageFragment extends BaseFragment {

    @BindView(R.id.tv_message_tab_msg)
    TextView tv_tab_msg;
    @BindView(R.id.tv_message_tab_contacts)
    TextView tv_tab_contacts;
    @BindView(R.id.vp_message)
    ViewPager viewPager;

    private MessagePresenterinterImp present;

    @Override
    protected void init() {
        super.init();
        present = new MessagePresenterinterImp(this);
    }

    @Override
    protected void load() {
        // getSystemMessage caches the system notice that getMessage and the count list add.
        present.getSystemMessage();
        present.getMessage();
    }

    @Override
    protected int getSuccessView() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        // Unregistered in onDestroyView, so a new view registers once again.
        EventBus.getDefault().register(this);
        // Both pages fit in the pager's default offscreen limit, so neither is destroyed.
        viewPager.setAdapter(new PageAdapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        tv_tab_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        tv_tab_contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        selectTab(0);
    }

    private void selectTab(int position) {
        tv_tab_msg.setTextColor(position == 0 ? Color.WHITE : Color.parseColor("#1E6FD9"));
        tv_tab_msg.setBackgroundColor(position == 0 ? Color.parseColor("#1E6FD9") : Color.WHITE);
        tv_tab_contacts.setTextColor(position == 1 ? Color.WHITE : Color.parseColor("#1E6FD9"));
        tv_tab_contacts.setBackgroundColor(position == 1 ? Color.parseColor("#1E6FD9") : Color.WHITE);
    }

    /**
     * The messages (the cached system notice last). unread is the server's count of unread
     * comment replies, which only the comment row of a message list shows.
     */
    public void onSuccess(List<MessageInfo.MessageBean> list, int unread) {
        setState(LoadingPager.LoadResult.success);
        int count = 0;
        for (MessageInfo.MessageBean message : list) {
            if ("0".equals(message.getIs_read())) {
                count++;
            }
        }
        saveUnread(count);
    }

    public void noMessage() {
        setState(LoadingPager.LoadResult.success);
        saveUnread(0);
    }

    /**
     * The system notice is known (cached already, none, or not reachable); the next getMessage
     * picks up whatever getSystemMessage cached, so nothing is redrawn here.
     */
    public void systemMessage() {
    }

    private void saveUnread(int unread) {
        if (DBManager.getInstance(mActivity).querySystemMessageList("0") != null) {
            unread++;
        }
        PrefUtils.getprefUtils().putString("0", String.valueOf(unread));
        if (mActivity instanceof SendMessageCommunitor) {
            ((SendMessageCommunitor) mActivity).sendMessage(String.valueOf(unread));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityIsOk event) {
        present.getMessage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 消息 and 商友.
     */
    class PageAdapter extends FragmentPagerAdapter {

        PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new MessageNumListFragment();
            }
            return new CircleFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
