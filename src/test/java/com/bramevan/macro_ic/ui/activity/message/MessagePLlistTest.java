/*
 * Drives MessagePLlistActivity under Robolectric against the Backend rule's stored data. It checks
 * that replies to the logged-in user come in pages of ten, newest first, with the user's own name
 * shown as 我. It also checks that tapping a row's news area opens a policy or news detail, and
 * that an empty result shows the empty view. Each test seeds commentReplies, opens the screen, and
 * waits for the adapter to hold an exact count before it reads any rows.
 */
package com.bramevan.macro_ic.ui.activity.message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.ZCFGInfomationDelActivity;
import com.bramevan.macro_ic.ui.activity.home.InfomationDelActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Replies to my comments (MessagePLlistActivity): paged by ten, my own name shown as 我, and a row
 * opening the news or policy item it belongs to.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagePLlistTest {

    /**
     * Seeds news 301 so that a type 1 reply pointing at 301 is found when its row is opened.
     */
    @Rule
    public Backend backend = new Backend()
            .add("news", "{newsId:'301', newsName:'江北新闻', newsType:'c'}");

    @Before
    public void login() {
        // Seeded replies go to receiveUserId 1001, so they match this session; the one reply for
        // 1002 must never be listed.
        PrefUtils.getprefUtils().putString("user_id", "1001");
        PrefUtils.getprefUtils().putString("user_name", "张三");
    }

    /**
     * Reply i gets title 标题i and the date 2019-05-(10+i), so for n = 12 reply 12 (05-22) is newest
     * and reply 1 (05-11) oldest. Only reply 1 names the receiver 张三; the rest name 张三丰.
     */
    private void replies(int n, String type, String newsId) {
        for (int i = 1; i <= n; i++) {
            backend.add("commentReplies", "{receiveUserId:'1001', receiveUserName1:'" + (i == 1 ? "张三" : "张三丰")
                    + "', receiveContent1:'好文', sendUserName:'李四', sendContent:'同意', newsName:'标题" + i
                    + "', type:'" + type + "', newsId:'" + newsId + "', createTime:'2019-05-" + (10 + i) + "'}");
        }
    }

    /**
     * Waits for an exact count, so a call also confirms that no extra rows arrived.
     */
    private static RecyclerView list(MessagePLlistActivity screen, int n) {
        Backend.waitFor(() -> screen.findViewById(R.id.rv_list) != null
                && ((RecyclerView) screen.findViewById(R.id.rv_list)).getAdapter().getItemCount() == n);
        return screen.findViewById(R.id.rv_list);
    }

    /** The row view of position i, bound by the screen's own adapter. */
    private static View row(RecyclerView list, int i) {
        // Creates and binds a fresh holder instead of looking for an attached child, so a row can
        // be read and clicked without laying out the RecyclerView.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static MessagePLlistActivity open() {
        return Robolectric.buildActivity(MessagePLlistActivity.class).setup().get();
    }

    @Test
    public void repliesArePagedAndMyNameIsMe() {
        // Twelve replies for 1001 plus one for 1002; the first page must hold ten, led by 标题12.
        replies(12, "2", "501");
        backend.add("commentReplies", "{receiveUserId:'1002', newsName:'别人的'}");
        MessagePLlistActivity screen = open();
        RecyclerView list = list(screen, 10);
        assertEquals("标题12", ((TextView) row(list, 0).findViewById(R.id.tv_pl_titel)).getText().toString());
        // 张三丰 differs from the session's 张三, so it is kept as is.
        assertEquals("张三丰", ((TextView) row(list, 0).findViewById(R.id.tv_username)).getText().toString());

        SmartRefreshLayout refresh = screen.findViewById(R.id.sr_layout);
        // The second page adds the last two replies; reply 1 lands at position 11 and, because it
        // names 张三, shows as 我.
        refresh.autoLoadmore();
        list(screen, 12);
        assertEquals("我", ((TextView) row(list, 11).findViewById(R.id.tv_username)).getText().toString());
        // A third load must add nothing.
        refresh.autoLoadmore();
        Backend.idle();
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /** A policy item opens directly, a news item after the server finds it; others are refused. */
    @Test
    public void aRowOpensItsNewsOrPolicyItem() {
        // A type 2 reply counts as policy; it opens without a lookup and passes newsId as zcfg_id
        // and 0 as zcfg_dz.
        replies(1, "2", "501");
        MessagePLlistActivity screen = open();
        row(list(screen, 1), 0).findViewById(R.id.rl_pl_news).performClick();
        Intent policy = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZCFGInfomationDelActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("501", policy.getStringExtra("zcfg_id"));
        assertEquals("0", policy.getStringExtra("zcfg_dz"));

        // Empties the stored replies, then seeds a type 1 reply to 301 (05-11), a type 1 reply to
        // 999 (06-02) and a type 3 reply (06-01). Newest first, the rows are ordered 999, type 3,
        // 301.
        backend.store().all("commentReplies").clear();
        replies(1, "1", "301");
        backend.add("commentReplies", "{receiveUserId:'1001', type:'1', newsId:'999', createTime:'2019-06-02'}",
                "{receiveUserId:'1001', type:'3', newsId:'301', createTime:'2019-06-01'}");
        ((SmartRefreshLayout) screen.findViewById(R.id.sr_layout)).autoRefresh();
        RecyclerView list = list(screen, 3);
        // Row 1 is the type 3 reply, which is refused at once.
        row(list, 1).findViewById(R.id.rl_pl_news).performClick();
        assertEquals("类型有误", ShadowToast.getTextOfLatestToast());
        // Row 0 points at 999, which the news store lacks, so the lookup ends in 数据异常.
        row(list, 0).findViewById(R.id.rl_pl_news).performClick();
        Backend.waitFor(() -> "数据异常".equals(ShadowToast.getTextOfLatestToast()));
        // Row 2 opens only after the lookup of 301 answers, which is why the test waits before
        // reading the intent.
        row(list, 2).findViewById(R.id.rl_pl_news).performClick();
        Backend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent news = shadowOf(screen).getNextStartedActivity();
        assertEquals(InfomationDelActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("301", news.getStringExtra("news_id"));
    }

    @Test
    public void noRepliesShowTheEmptyView() {
        MessagePLlistActivity screen = open();
        Backend.waitFor(() -> screen.findViewById(R.id.empty_view) != null
                && screen.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }
}
