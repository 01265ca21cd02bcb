/*
 * Drives the policy item screen and its comment thread under Robolectric, against the local server
 * that the Backend rule starts and fills. Each test opens the item with open(), then calls
 * pageLoaded(), which plays the WebView's page load so the comment list fills. It then taps views
 * and waits with Backend.waitFor until the screen or the server's records show the answer. Saved
 * state is read back through backend.records and backend.record, so the tests check what was
 * stored as well as what is drawn. A test that wants a logged-in user sets the user_id preference
 * before opening the item.
 */
package com.bramevan.macro_ic.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.ui.fragment.home.HomeScreens;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.next;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.row;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reading a policy item (ZCFGInfomationDelActivity) and its comment thread
 * (ZCFGCommentDetailActivity): page, comments, recommendations and share texts from the server;
 * like once; collect and uncollect; comments checked by the server first; replies, comment likes.
 */
@RunWith(RobolectricTestRunner.class)
public class PolicyItemTest {

    /**
     * Item 3001 has one top-level comment (id 1, by 1002) and three replies in its thread: ids 2
     * and 4 answer it, and id 3 answers id 2, so its row reads 共计3条回复>. The two commentWords rows
     * drive the server's check: a comment containing 广告 gets state 3 and is refused with its
     * message, while one containing 建议 gets state 1 and passes with its message.
     */
    @Rule
    public Backend backend = new Backend()
            .add("users", "{user_id:'1001', user_name:'张三'}", "{user_id:'1002', user_name:'李四'}")
            .add("news", "{newsId:'3001', newsName:'关于支持民营企业发展的意见', menuId:'102', resultType:'2', remark:'支持民营经济',"
                            + " newsImg:'/files/zc.png', likeNums:6, releaseTime:'2019-06-02'}",
                    "{newsId:'3002', newsName:'减税降费实施办法', menuId:'102', resultType:'2', commentNums:'0', releaseTime:'2019-06-01'}")
            .add("newsOperating", "{id:'1', type:'1', newsId:'3001', userId:'1002', userName:'李四', content:'很好', commentState:'2', createTime:'2019-06-03 10:00:00'}",
                    "{id:'2', type:'1', newsId:'3001', userId:'1001', userName:'张三', content:'同意', superior_id:'1', commentState:'2', createTime:'2019-06-03 11:00:00'}",
                    "{id:'3', type:'1', newsId:'3001', userId:'1002', userName:'李四', content:'谢谢', superior_id:'2', commentState:'2', createTime:'2019-06-03 12:00:00'}",
                    "{id:'4', type:'1', newsId:'3001', userId:'1001', userName:'张三', content:'再议', superior_id:'1', commentState:'2', createTime:'2019-06-03 13:00:00'}")
            .add("commentWords", "{word:'广告', commentState:'3', message:'评论含有不当内容'}", "{word:'建议', commentState:'1', message:'感谢您的建议'}");

    /** The item as the policy lists open it. */
    private static ZCFGInfomationDelActivity open() {
        // zcfg_dz carries the like count as text: "6" matches likeNums on record 3001, as a list
        // row would pass it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZCFGInfomationDelActivity.class)
                .putExtra("zcfg_id", "3001").putExtra("zcfg_name", "关于支持民营企业发展的意见").putExtra("zcfg_dz", "6");
        ZCFGInfomationDelActivity item = Robolectric.buildActivity(ZCFGInfomationDelActivity.class, intent).setup().get();
        // The wait runs the main looper until the comment box can be found, which send() relies
        // on.
        Backend.waitFor(() -> item.findViewById(R.id.bottom_pl_edit) != null);
        return item;
    }

    /** The device's WebView has loaded the item's page: the comments are shown under it (one header). */
    private static RecyclerView pageLoaded(ZCFGInfomationDelActivity item, int comments) {
        WebView page;
        try {
            // The WebView is read from the activity's private webView field by reflection; a
            // missing field fails the test as an AssertionError.
            java.lang.reflect.Field field = ZCFGInfomationDelActivity.class.getDeclaredField("webView");
            field.setAccessible(true);
            page = (WebView) field.get(item);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Robolectric's WebView loads nothing, so the test checks the URL that was asked for and
        // then calls the client's onPageFinished itself, in place of a real load finishing.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/zcfg/appZcfg/getZcfgDetailsPage?zcfg_id=3001"));
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        RecyclerView list = item.findViewById(R.id.rv_list);
        // Position 0 is the header, so one comment makes a count of 2, and row(list, 1) is that
        // comment.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1 + comments);
        return list;
    }

    /**
     * Types into the comment box and taps send; the item screen and the thread screen use the same
     * view ids, so either can be passed.
     */
    private static void send(android.app.Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.bottom_pl_edit)).setText(text);
        screen.findViewById(R.id.bottom_pl_send).performClick();
    }

    private static String more(RecyclerView list) {
        return ((TextView) row(list, 1).findViewById(R.id.pl_more)).getText().toString();
    }

    /**
     * A collect is a newsOperating record of type '2' for this user on item 3001, while comments
     * have type '1'; the collected state is read from the server's store, not from the screen.
     */
    private boolean collected(String userId) {
        return backend.records("newsOperating").stream().anyMatch(op -> "2".equals(op.get("type").getAsString())
                && userId.equals(op.get("userId").getAsString()) && "3001".equals(op.get("newsId").getAsString()));
    }

    @Test
    public void readTheItemAndReplyInItsThread() {
        // User 1002 (李四) is logged in, who is also the author of the only top-level comment.
        PrefUtils.getprefUtils().putString("user_id", "1002");
        ZCFGInfomationDelActivity item = open();
        RecyclerView list = pageLoaded(item, 1);
        assertEquals("李四", ((TextView) row(list, 1).findViewById(R.id.pl_name)).getText().toString());
        // Three replies: ids 2, 3 and 4 all count in comment 1's thread, including id 3, which
        // answers a reply rather than the comment.
        assertEquals("共计3条回复>", more(list));
        RecyclerView recommended = item.findViewById(R.id.mRecycleView_tj);
        // The recommendation list gets its adapter only after its own request, so the wait also
        // allows for a null adapter.
        Backend.waitFor(() -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() == 1);
        // The share texts land in preferences: the title from newsName, the head from remark, and
        // the image from newsImg with the server's address in front, which is why only the :9900
        // ending is checked.
        Backend.waitFor(() -> "关于支持民营企业发展的意见".equals(PrefUtils.getprefUtils().getString("urltitle", "")));
        assertEquals("支持民营经济", PrefUtils.getprefUtils().getString("urlhead", ""));
        assertTrue(PrefUtils.getprefUtils().getString("urlimg", "").endsWith(":9900/files/zc.png"));

        // the thread: a reply there is saved under the reply answered, told to its author, and the
        // item's own list shows it once saved
        row(list, 1).findViewById(R.id.pl_more).performClick();
        ZCFGCommentDetailActivity thread = next(ZCFGCommentDetailActivity.class);
        // the thread is drawn with the first reply
        Backend.waitFor(() -> thread.findViewById(R.id.rv_pldetail) != null
                && ((RecyclerView) thread.findViewById(R.id.rv_pldetail)).getAdapter().getItemCount() == 3);
        // The three rows are replies 2, 3 and 4; the top-level comment 很好 is drawn on its own in
        // pl_content, not as a row.
        RecyclerView replies = thread.findViewById(R.id.rv_pldetail);
        assertEquals("很好", ((TextView) thread.findViewById(R.id.pl_content)).getText().toString());
        // Row 0 is by user 1001, as replies 2 and 4 both are, so the note for the answer sent here
        // must go to 1001.
        row(replies, 0).findViewById(R.id.iv_pl_hf).performClick();
        send(thread, "收到");
        Backend.waitFor(() -> replies.getAdapter().getItemCount() == 4);
        // commentReplies has no start data, so index 0 is the note created for this reply.
        JsonObject note = backend.records("commentReplies").get(0);
        assertEquals("1001", note.get("receiveUserId").getAsString());
        assertEquals("2", note.get("type").getAsString());
        // The item screen underneath shows the new count, 3 + 1 = 4, only once the reply is saved,
        // so this is a wait rather than an assert.
        Backend.waitFor(() -> "共计4条回复>".equals(more(list)));

        // a liked reply drawn again, as after a scroll, keeps its count
        View reply = row(replies, 0);
        reply.findViewById(R.id.iv_hf_dz).performClick();
        // Binding the holder again at position 0 acts like a redraw after a scroll: the like count
        // must come from the adapter's data, not only from the tapped view's text.
        replies.getAdapter().onBindViewHolder(replies.getChildViewHolder(reply), 0);
        assertEquals("1", ((TextView) reply.findViewById(R.id.pl_hf_dz_number)).getText().toString());
    }

    @Test
    public void likeOnceAndCollectWhenLoggedIn() {
        // No user_id is set in this test, so the collect tap leads to LoginActivity, while liking
        // still reaches the server.
        ZCFGInfomationDelActivity item = open();
        pageLoaded(item, 1);
        item.findViewById(R.id.bottom_sc_click).performClick();
        started(LoginActivity.class);
        item.findViewById(R.id.bottom_dz_click).performClick();
        // One like moves likeNums from 6 to 7 on the server.
        Backend.waitFor(() -> backend.record("news", "3001").get("likeNums").getAsInt() == 7);
        item.findViewById(R.id.bottom_dz_click).performClick();
        // The second tap is refused on the device with a toast; after HomeScreens.settle() lets
        // anything pending run, the stored count must still be 7.
        assertEquals("您已经点过赞了！", ShadowToast.getTextOfLatestToast());
        HomeScreens.settle();
        assertEquals(7, backend.record("news", "3001").get("likeNums").getAsInt());

        // Now logged in as 1001, a fresh screen for the same item can collect it.
        PrefUtils.getprefUtils().putString("user_id", "1001");
        ZCFGInfomationDelActivity mine = open();
        pageLoaded(mine, 1);
        mine.findViewById(R.id.bottom_sc_click).performClick();
        Backend.waitFor(() -> collected("1001"));
        // opened again, the item knows from the server that it is collected: a tap uncollects
        ZCFGInfomationDelActivity again = open();
        // This third screen asks the server whether the item is collected; settle() lets that
        // answer land before the tap, so the tap sees the collected state and uncollects.
        pageLoaded(again, 1);
        HomeScreens.settle();
        again.findViewById(R.id.bottom_sc_click).performClick();
        Backend.waitFor(() -> !collected("1001"));
    }

    /** The server checks each comment: refused (stored unseen, kept in the box), passed with a word, passed quietly. */
    @Test
    public void commentsAreCheckedRepliedAndLiked() {
        // Logged in as 1001, whose name 张三 must head the comment that passes.
        PrefUtils.getprefUtils().putString("user_id", "1001");
        ZCFGInfomationDelActivity item = open();
        RecyclerView list = pageLoaded(item, 1);
        EditText box = item.findViewById(R.id.bottom_pl_edit);

        // Text made only of spaces counts as empty, and the toast appears without any wait.
        send(item, "   ");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // 广告 matches the state-3 word: the server refuses with that word's message and the text
        // stays in the box, yet the comment is still stored, making 4 + 1 = 5 newsOperating
        // records.
        send(item, "这是广告");
        Backend.waitFor(() -> "评论含有不当内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("这是广告", box.getText().toString());
        Backend.waitFor(() -> backend.records("newsOperating").size() == 5);
        // 建议 matches the state-1 word: the comment passes with its message and the box is emptied.
        // The list grows to header + 2 comments = 3, and the refused comment is not among them.
        send(item, "我的建议");
        Backend.waitFor(() -> "感谢您的建议".equals(ShadowToast.getTextOfLatestToast()));
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("", box.getText().toString());
        assertEquals("张三", ((TextView) row(list, 2).findViewById(R.id.pl_name)).getText().toString());

        // a reply to the first comment, and a like of it
        row(list, 1).findViewById(R.id.iv_pl_hf).performClick();
        // The reply tap on row 1 points the box at comment 1, so the text sent becomes its fourth
        // reply.
        send(item, "回复李四");
        Backend.waitFor(() -> "共计4条回复>".equals(more(list)));
        View first = row(list, 1);
        // The count on the row changes at once on the tap, before the server's commentLikeNums on
        // record 1 reaches 1.
        first.findViewById(R.id.iv_hf_dz).performClick();
        assertEquals("1", ((TextView) first.findViewById(R.id.pl_hf_dz_number)).getText().toString());
        Backend.waitFor(() -> backend.record("newsOperating", "1").get("commentLikeNums").getAsInt() == 1);
        // drawn again, as after a scroll, the row keeps the count
        list.getAdapter().onBindViewHolder(list.getChildViewHolder(first), 1);
        // As in the thread, rebinding position 1 must leave the count at 1.
        assertEquals("1", ((TextView) first.findViewById(R.id.pl_hf_dz_number)).getText().toString());
    }
}
