/*
 * Drives the news item screen and its comment thread with Robolectric against a Backend rule
 * seeded with users, three news items, four comments and two checked words. Each test builds an
 * activity, either from the home list or directly through open or thread. It then waits with
 * Backend.waitFor until the server's answer is drawn, taps views, and checks both the drawn rows
 * and the records Backend holds. The user is taken from the user_id and user_name preferences,
 * which the tests set before an activity is built. Tests call pageLoaded before counting comments.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.MainActivity;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.ui.fragment.home.HomeScreens;
import com.bramevan.macro_ic.utils.DeviceUuidUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;

import backend.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.next;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.row;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.started;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reading a news item (InfomationDelActivity) and its comment thread (CommentDetailActivity):
 * detail, page, recommendations and comments from the server; like once; collect and uncollect;
 * comments checked by the server first; replies, comment likes; share and 合作意向.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsItemTest {

    /**
     * Comments 2 and 4 answer comment 1, and comment 3 answers comment 2. Comment 1 is therefore
     * the only top comment of item 2001, and its thread holds three replies, which is where
     * '共计3条回复>' and the thread count of 3 come from. Item 2001 starts at viewNums 7 and likeNums
     * 3, so one view and one like make 8 and 4. Each commentWords record pairs a word with a
     * commentState and a message. Item 2003 sets isLike and isCollect to '0'.
     */
    @Rule
    public Backend backend = new Backend()
            .add("users", "{user_id:'1001', user_name:'张三'}", "{user_id:'1002', user_name:'李四'}")
            .add("news", "{newsId:'2001', newsName:'区工商联会议', newsType:'c', menuId:'58', infoSource:'江北区工商联', likeNums:3, viewNums:7, releaseTime:'2019-05-20'}",
                    "{newsId:'2002', newsName:'民营企业座谈会', menuId:'58', infoSource:'江北区工商联', releaseTime:'2019-05-18'}",
                    "{newsId:'2003', newsName:'只读通知', menuId:'14', isLike:'0', isCollect:'0', releaseTime:'2019-05-01'}")
            .add("newsOperating", "{id:'1', type:'1', newsId:'2001', userId:'1002', userName:'李四', content:'很好', commentState:'2', createTime:'2019-05-21 10:00:00'}",
                    "{id:'2', type:'1', newsId:'2001', userId:'1001', userName:'张三', content:'同意', superior_id:'1', commentState:'2', createTime:'2019-05-21 11:00:00'}",
                    "{id:'3', type:'1', newsId:'2001', userId:'1002', userName:'李四', content:'谢谢', superior_id:'2', commentState:'2', createTime:'2019-05-21 12:00:00'}",
                    "{id:'4', type:'1', newsId:'2001', userId:'1001', userName:'张三', content:'再议', superior_id:'1', commentState:'2', createTime:'2019-05-21 13:00:00'}")
            .add("commentWords", "{word:'广告', commentState:'3', message:'评论含有不当内容'}", "{word:'建议', commentState:'1', message:'感谢您的建议'}");

    /**
     * Runs the detail activity for one news id through its full lifecycle. It then waits for the
     * comment box, which may not be in the view tree right after setup; callers can use the bottom
     * bar as soon as this returns.
     */
    private static InfomationDelActivity open(String newsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfomationDelActivity.class).putExtra("news_id", newsId);
        InfomationDelActivity item = Robolectric.buildActivity(InfomationDelActivity.class, intent).setup().get();
        Backend.waitFor(() -> item.findViewById(R.id.bottom_pl_edit) != null);
        return item;
    }

    /** The device's WebView has loaded the item's page: the comments are shown under it. */
    private static RecyclerView pageLoaded(InfomationDelActivity item) {
        // The WebView sits in a private field named webView and is read by reflection. A renamed
        // field fails the test with an AssertionError instead of a null.
        WebView page;
        try {
            java.lang.reflect.Field field = InfomationDelActivity.class.getDeclaredField("webView");
            field.setAccessible(true);
            page = (WebView) field.get(item);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Robolectric loads no real page, so the test calls the client's onPageFinished itself
        // with the last URL it was given. Only then is the comment list read.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        return item.findViewById(R.id.rv_list);
    }

    /** Waits for n top comments (under the one header that holds the page and recommendations). */
    private static void comments(RecyclerView list, int n) {
        // The adapter holds one header row plus one row per top comment, so n top comments means n
        // + 1 items. Replies are counted inside their parent's row and add no rows.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1 + n);
    }

    /**
     * Fills the box and taps send without waiting. Callers then wait on a toast or on the comment
     * count.
     */
    private static void send(InfomationDelActivity item, String text) {
        EditText box = item.findViewById(R.id.bottom_pl_edit);
        box.setText(text);
        item.findViewById(R.id.bottom_pl_send).performClick();
    }

    /**
     * Gathers the content of every type '1' record of one news item, in the order Backend returns
     * them. Type '2' records come from collecting, as likeOnceAndCollectWhenLoggedIn shows.
     */
    private List<String> contents(String newsId) {
        List<String> contents = new ArrayList<>();
        for (JsonObject op : backend.records("newsOperating")) {
            if (newsId.equals(op.get("newsId").getAsString()) && "1".equals(op.get("type").getAsString())) {
                contents.add(op.get("content").getAsString());
            }
        }
        return contents;
    }

    @Test
    public void readAnItemFromTheHomeList() {
        MainActivity main = HomeScreens.main();
        RecyclerView home = HomeScreens.list(HomeScreens.home(main).getView(), R.id.rv_home_list);
        Backend.waitFor(() -> home.getAdapter().getItemCount() == 2);
        // The home list must hold two rows, and row 1 is taken as item 2001. Opening it raises
        // viewNums from 7 to 8 and writes one newsViews record carrying this device's id.
        row(home, 1).performClick();
        InfomationDelActivity item = next(InfomationDelActivity.class);
        Backend.waitFor(() -> item.findViewById(R.id.tool_bar_tv_title) != null);
        assertEquals("渝商视窗", ((TextView) item.findViewById(R.id.tool_bar_tv_title)).getText().toString());
        assertEquals("8", backend.record("news", "2001").get("viewNums").getAsString());
        assertEquals(DeviceUuidUtils.getInstent().getID(), backend.records("newsViews").get(0).get("phoneId").getAsString());

        RecyclerView list = pageLoaded(item);
        // Only comment 1 is a row. Replies 2, 3 and 4 show up in its '共计3条回复>' link instead.
        comments(list, 1);
        RecyclerView recommended = item.findViewById(R.id.mRecycleView_tj);
        // Recommendations fill a second list, which must end up with exactly one item.
        Backend.waitFor(() -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() == 1);
        View comment = row(list, 1);
        assertEquals("李四", ((TextView) comment.findViewById(R.id.pl_name)).getText().toString());
        TextView more = comment.findViewById(R.id.pl_more);
        assertEquals("共计3条回复>", more.getText().toString());

        // The link opens the thread of comment 1. Its head shows '很好', and rv_pldetail holds the
        // three replies.
        more.performClick();
        CommentDetailActivity thread = next(CommentDetailActivity.class);
        // the thread is drawn with the first reply
        Backend.waitFor(() -> thread.findViewById(R.id.pl_content) != null
                && ((TextView) thread.findViewById(R.id.pl_content)).getText().toString().equals("很好"));
        RecyclerView replies = thread.findViewById(R.id.rv_pldetail);
        assertEquals(3, replies.getAdapter().getItemCount());
    }

    @Test
    public void likeOnceAndCollectWhenLoggedIn() {
        InfomationDelActivity item = open("2001");
        // With no user_id set, collect opens the login screen, but the like still reaches the
        // server and likeNums goes from 3 to 4.
        item.findViewById(R.id.bottom_sc_click).performClick();
        started(LoginActivity.class);
        item.findViewById(R.id.bottom_dz_click).performClick();
        Backend.waitFor(() -> backend.record("news", "2001").get("likeNums").getAsInt() == 4);
        // The second like is refused on the device with a toast. Backend.idle lets any pending
        // request finish, so the unchanged 4 shows no second like was counted.
        item.findViewById(R.id.bottom_dz_click).performClick();
        assertEquals("您已经点过赞了！", ShadowToast.getTextOfLatestToast());
        Backend.idle();
        assertEquals(4, backend.record("news", "2001").get("likeNums").getAsInt());

        // The user is set before a fresh activity is built, so this one reads it. Collect writes a
        // type '2' record. settle lets the returned collected state be drawn before the second
        // tap, which must remove that record.
        PrefUtils.getprefUtils().putString("user_id", "1001");
        InfomationDelActivity mine = open("2001");
        comments(pageLoaded(mine), 1);
        mine.findViewById(R.id.bottom_sc_click).performClick();
        Backend.waitFor(() -> backend.records("newsOperating").stream().anyMatch(op -> "2".equals(op.get("type").getAsString())));
        // the state comes back collected: a second tap uncollects
        HomeScreens.settle();
        mine.findViewById(R.id.bottom_sc_click).performClick();
        Backend.waitFor(() -> backend.records("newsOperating").stream().noneMatch(op -> "2".equals(op.get("type").getAsString())));
    }

    /** The server checks each comment: refused (kept in the box), passed with a word, passed quietly. */
    @Test
    public void commentsAreCheckedRepliedAndLiked() {
        PrefUtils.getprefUtils().putString("user_id", "1001");
        PrefUtils.getprefUtils().putString("user_name", "张三");
        InfomationDelActivity item = open("2001");
        RecyclerView list = pageLoaded(item);
        comments(list, 1);
        EditText box = item.findViewById(R.id.bottom_pl_edit);

        // A box holding only spaces counts as empty and is refused with a toast.
        send(item, "   ");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // '这是广告' contains '广告', whose commentState '3' refuses it. The server's message is
        // toasted, and the text stays in the box for editing.
        send(item, "这是广告");
        Backend.waitFor(() -> "评论含有不当内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("这是广告", box.getText().toString());
        // '我的建议' contains '建议' with commentState '1', so it passes with its message. The box is
        // cleared, and a second top comment brings the list to 1 + 2 rows.
        send(item, "我的建议");
        Backend.waitFor(() -> "感谢您的建议".equals(ShadowToast.getTextOfLatestToast()));
        comments(list, 2);
        assertEquals("", box.getText().toString());
        // '好' matches no word and passes silently. New comments are appended, so it lands in row
        // 3, after the header, comment 1 and '我的建议'.
        send(item, "好");
        comments(list, 3);
        assertEquals("好", ((TextView) row(list, 3).findViewById(R.id.pl_content)).getText().toString());

        // a reply to the first comment, and a like of it
        row(list, 1).findViewById(R.id.iv_pl_hf).performClick();
        // The reply tap on row 1 aims this send at comment 1. Its count goes from 3 to 4, and no
        // top row is added.
        send(item, "回复李四");
        Backend.waitFor(() -> "共计4条回复>".equals(((TextView) row(list, 1).findViewById(R.id.pl_more)).getText().toString()));
        // The stored content is percent-encoded UTF-8, so the check compares against the encoded
        // form of '回复李四'.
        assertTrue(contents("2001").contains("%E5%9B%9E%E5%A4%8D%E6%9D%8E%E5%9B%9B"));
        View first = row(list, 1);
        // The count changes on the device at once, before the server answers.
        first.findViewById(R.id.iv_hf_dz).performClick();
        assertEquals("1", ((TextView) first.findViewById(R.id.pl_hf_dz_number)).getText().toString());
        // drawn again, as after a scroll, the row keeps the count
        list.getAdapter().onBindViewHolder(list.getChildViewHolder(first), 1);
        assertEquals("1", ((TextView) first.findViewById(R.id.pl_hf_dz_number)).getText().toString());
        // the like is counted once the server has it
        Backend.waitFor(() -> "1".equals(Store.str(backend.record("newsOperating", "1"), "commentLikeNums")));
    }

    /** 李四 opens the thread of comment 1, drawn with its replies. */
    private static CommentDetailActivity thread() {
        // Sets user 1002 (李四), the author of comment 1, and opens the thread of operatingId 1. It
        // waits until the three replies are drawn before returning.
        PrefUtils.getprefUtils().putString("user_id", "1002");
        PrefUtils.getprefUtils().putString("user_name", "李四");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity.class)
                .putExtra("newsId", "2001").putExtra("operatingId", "1").putExtra("newsName", "区工商联会议");
        CommentDetailActivity thread = Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
        Backend.waitFor(() -> thread.findViewById(R.id.rv_pldetail) != null
                && ((RecyclerView) thread.findViewById(R.id.rv_pldetail)).getAdapter().getItemCount() == 3);
        return thread;
    }

    /** A reply in the thread is saved under the reply answered, told to its author, and shown. */
    @Test
    public void threadReplyIsShownAfterSaving() {
        CommentDetailActivity thread = thread();
        RecyclerView replies = thread.findViewById(R.id.rv_pldetail);
        // Row 0 is comment 2, written by 张三. Replying to it stores a commentReplies note addressed
        // to user 1001 and adds the reply as the fourth row.
        row(replies, 0).findViewById(R.id.iv_pl_hf).performClick();
        ((EditText) thread.findViewById(R.id.bottom_pl_edit)).setText("收到");
        thread.findViewById(R.id.bottom_pl_send).performClick();
        Backend.waitFor(() -> replies.getAdapter().getItemCount() == 4);
        JsonObject note = backend.records("commentReplies").get(0);
        assertEquals("1001", note.get("receiveUserId").getAsString());
        assertEquals("收到", ((TextView) row(replies, 3).findViewById(R.id.pl_content)).getText().toString());
    }

    /** A reply liked in the thread stays liked when a new reply redraws the thread, and counts once. */
    @Test
    public void aLikedReplyIsCountedOnceAfterTheThreadIsRedrawn() {
        CommentDetailActivity thread = thread();
        RecyclerView replies = thread.findViewById(R.id.rv_pldetail);
        View liked = row(replies, 0);
        // Liking row 0 raises comment 2's commentLikeNums to '1'.
        liked.findViewById(R.id.iv_hf_dz).performClick();
        Backend.waitFor(() -> "1".equals(Store.str(backend.record("newsOperating", "2"), "commentLikeNums")));
        // drawn again, as after a scroll, the row keeps the count
        replies.getAdapter().onBindViewHolder(replies.getChildViewHolder(liked), 0);
        assertEquals("1", ((TextView) liked.findViewById(R.id.pl_hf_dz_number)).getText().toString());

        // Sending a reply redraws the whole thread, and the liked row must keep its state through
        // the redraw.
        row(replies, 1).findViewById(R.id.iv_pl_hf).performClick();
        ((EditText) thread.findViewById(R.id.bottom_pl_edit)).setText("收到");
        thread.findViewById(R.id.bottom_pl_send).performClick();
        Backend.waitFor(() -> replies.getAdapter().getItemCount() == 4);
        // the redrawn icon takes taps again
        View like = row(replies, 0).findViewById(R.id.iv_hf_dz);
        assertTrue(like.isClickable());
        like.performClick();
        // settle lets any request from the second tap finish. The count must still be '1', so the
        // redrawn icon does not like the reply again.
        HomeScreens.settle();
        assertEquals("1", Store.str(backend.record("newsOperating", "2"), "commentLikeNums"));
    }

    /** An item that allows no likes or collecting hides them; share and 合作意向 open their screens. */
    @Test
    public void itemFlagsShareAndCooperation() {
        InfomationDelActivity item = open("2003");
        // Item 2003's '0' flags hide like and collect, while the comment button stays visible.
        assertEquals(View.GONE, item.findViewById(R.id.bottom_dz_click).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.bottom_sc_click).getVisibility());
        assertEquals(View.VISIBLE, item.findViewById(R.id.bottom_pl_click).getVisibility());

        item.findViewById(R.id.tool_bar_title_right_iv).performClick();
        // The share dialog's '分享给微信好友' entry starts WXEntryActivity. It passes a share_url ending
        // in the item's newsId and the item's name as title.
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享给微信好友").performClick();
        Intent share = started(WXEntryActivity.class);
        assertTrue(share.getStringExtra("share_url").endsWith("newsId=2003"));
        assertEquals("只读通知", share.getStringExtra("title"));

        // tv_hz starts BusinessHZActivity with the item's id and name as extras.
        item.findViewById(R.id.tv_hz).performClick();
        Intent cooperation = started(BusinessHZActivity.class);
        assertEquals("2003", cooperation.getStringExtra("newsId"));
        assertEquals("只读通知", cooperation.getStringExtra("newsName"));
    }
}
