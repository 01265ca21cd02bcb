/*
 * Checks the meeting hub's functions against the Meetings fixture backend. Each test signs in with
 * Meetings.login, opens ConferenceMangerActivity through Meetings.hub, taps a menu entry and
 * follows the started activity. It then reads what was stored from backend records. Form checks
 * read the latest toast, and server replies are awaited with Backend.waitFor on a visible result.
 * Local helpers lay out lists and pager pages so their rows can be clicked, pick a sex from a
 * dialog's list and type into fields. The signed-in user is 1002, 李四, and the meeting is m1 with
 * member record p1.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.home.PhotoBrowserActivity;
import com.bramevan.macro_ic.utils.Md5Tool;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;

import static com.bramevan.macro_ic.ui.activity.home.ConFerence.Meetings.at;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the hub's menus open: minutes with comments and likes, learning notes, materials, the
 * receipt and leave, the option poll and the live votes, and the call to the meeting's contact.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingFunctionsTest {

    @Rule
    public Backend backend = Meetings.backend();

    /**
     * Waits until the most recent toast has exactly this text; an earlier toast with the same text
     * would satisfy it at once.
     */
    private static void waitForToast(String text) {
        Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The drawn view at an adapter position of the list (laid out tall enough). */
    private static View row(RecyclerView list, int position) {
        // An exact 1080 by 20000 size is tall enough for every row in these tests to be bound, so
        // findViewHolderForAdapterPosition finds a holder. An unbound position would return null
        // and the itemView access would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void minutesShowCommentsAndTakeLikesAndComments() {
        // The server's like count of 5 is what the screen starts from.
        backend.store().find("meetings", "m1").addProperty("link_num", 5);
        // c1 (state '2', two likes) is the comment that gets listed; c2 (state '3') is the one
        // refused.
        backend.add("meetingComments", "{operatingId:'c1', meeting_id:'m1', userName:'王五', content:'赞同', commentLikeNums:'2',"
                + " createTime:'2019-06-01 10:00:00', type:'0', commentState:'2'}",
                "{operatingId:'c2', meeting_id:'m1', content:'违规内容', createTime:'2019-06-01 11:00:00', type:'0', commentState:'3'}");
        Meetings.login();
        Meetings.tapMenu(Meetings.hub(), "会议纪要");
        ConferenceJyActivity minutes = Meetings.next(ConferenceJyActivity.class);
        Backend.waitFor(() -> ReflectionHelpers.<Integer>getField(minutes, "likeNums") == 5);
        // The comments show once the minutes page has loaded in its WebView.
        WebView page = ReflectionHelpers.getField(minutes, "webView");
        // Robolectric's WebView loads no page, so the finished callback is fired by hand.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        RecyclerView list = minutes.findViewById(R.id.rv_list);
        // One header (the page, the notes entry and the title) and the comment not refused.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("赞同", ((TextView) row(list, 1).findViewById(R.id.pl_content)).getText().toString());

        // A like counts on from the server's number.
        minutes.findViewById(R.id.bottom_dz_click).performClick();
        // 5 plus 1 shows on the badge at once, before the server record reaches 6.
        assertEquals("6", ReflectionHelpers.getField(ReflectionHelpers.getField(minutes, "badgeDZ"), "badgeText"));
        Backend.waitFor(() -> "6".equals(backend.record("meetings", "m1").get("link_num").getAsString()));
        // Liking comment c1 raises its stored count from 2 to 3.
        row(list, 1).findViewById(R.id.iv_hf_dz).performClick();
        Backend.waitFor(() -> "3".equals(backend.record("meetingComments", "c1").get("commentLikeNums").getAsString()));

        // Whitespace alone counts as empty and is refused.
        type(minutes, R.id.bottom_pl_edit, "   ");
        minutes.findViewById(R.id.bottom_pl_send).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        type(minutes, R.id.bottom_pl_edit, "会议很成功");
        minutes.findViewById(R.id.bottom_pl_send).performClick();
        // The sent comment adds a third row and the field is cleared. The stored record, third
        // after c1 and c2, carries the signed-in user.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("", ((EditText) minutes.findViewById(R.id.bottom_pl_edit)).getText().toString());
        JsonObject saved = backend.records("meetingComments").get(2);
        assertEquals("1002", saved.get("userId").getAsString());
        assertEquals("李四", saved.get("userName").getAsString());
    }

    @Test
    public void notesAreWrittenOnceThenShown() {
        Meetings.login();
        ConferenceMangerActivity hub = Meetings.hub();
        Meetings.tapMenu(hub, "学习心得");
        ConferenceCDXX write = Meetings.next(ConferenceCDXX.class);
        // Sending before anything is written is refused with a toast.
        write.findViewById(R.id.tool_bar_title_right).performClick();
        assertEquals("请填写心得", ShadowToast.getTextOfLatestToast());
        type(write, R.id.et_conf_xdth, "收获很多");
        // The hint row gives way to the text.
        assertEquals(View.GONE, write.findViewById(R.id.ll_conf_fs1).getVisibility());
        write.findViewById(R.id.tool_bar_title_right).performClick();
        waitForToast("提交成功");
        // A successful send closes the form.
        assertTrue(write.isFinishing());

        // Once notes exist, the same menu opens the read-only view instead of the form.
        Meetings.tapMenu(hub, "学习心得");
        ShowContent shown = Meetings.next(ShowContent.class);
        assertEquals("收获很多", Meetings.text(shown, R.id.tv_showcontent));
        assertEquals("学习心得", Meetings.text(shown, R.id.tool_bar_tv_title));
    }

    @Test
    public void materialsOpenPicturesInTheBrowserAndFilesInTheViewer() throws Exception {
        // Stores a .docx file and lists it, together with a picture path, as the meeting's
        // comma-separated materials.
        String file = "/files/" + backend.store().putFile(".docx", "议程".getBytes(StandardCharsets.UTF_8));
        backend.store().find("meetings", "m1").addProperty("meeting_data", file + ",/files/map.jpg");
        Meetings.login();
        Meetings.tapMenu(Meetings.hub(), "会议资料");
        ConferenceHyzl materials = Meetings.next(ConferenceHyzl.class);
        // Two materials fill the first two rows; the third row stays hidden.
        Backend.waitFor(() -> materials.findViewById(R.id.rl_conf_zl2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, materials.findViewById(R.id.rl_conf_zl3).getVisibility());
        // Opening the materials marks member p1 as having read them.
        assertEquals("1", backend.record("meetingMembers", "p1").get("is_read").getAsString());

        materials.findViewById(R.id.rl_conf_zl2).performClick();
        // Picture paths are opened with the backend's base URL in front.
        assertArrayEquals(new String[]{"http://backend.example:9900/files/map.jpg"},
                Meetings.started(PhotoBrowserActivity.class).getStringArrayExtra("imageUrls"));

        // A cache file left empty by a broken download is replaced, and the file shown.
        String url = "http://backend.example:9900" + file;
        // The cache path is the external storage folder 007, plus Md5Tool.hashKey of the full URL,
        // plus the file's extension. Creating the file empty mimics a broken download.
        File cache = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/" + Md5Tool.hashKey(url) + ".docx");
        cache.getParentFile().mkdirs();
        assertTrue(cache.createNewFile());
        materials.findViewById(R.id.rl_conf_zl1).performClick();
        ConferenceHyzlOnline viewer = Meetings.next(ConferenceHyzlOnline.class);
        // The title is the stored file name: the path after its seven-character /files/ prefix.
        assertEquals(file.substring(7), Meetings.text(viewer, R.id.tool_bar_tv_title));
        // Done once the cache holds the 6 bytes of the two-character UTF-8 body.
        Backend.waitFor(() -> cache.length() == "议程".getBytes(StandardCharsets.UTF_8).length);

        // 下载 writes to storage: with only the camera granted, it is refused
        viewer.findViewById(R.id.tool_bar_title_right).performClick();
        // Takes the request made by the 下载 tap, so the answer below matches its code and
        // permission list.
        ShadowActivity.PermissionsRequest asked = shadowOf(viewer).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The first permission is answered as granted and the other two as denied, which the
        // viewer reports as a failed request.
        viewer.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("权限申请失败", ShadowToast.getTextOfLatestToast());
    }

    /** Picks 男 in the sex list of the attendee block. */
    private static void pickSex(android.app.Activity form, int row) {
        // Opens the sex dialog of that attendee row and clicks list position 0, with no view
        // passed.
        form.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView choices = findList(dialog.getWindow().getDecorView());
        choices.performItemClick(null, 0, 0);
    }

    /**
     * Depth-first search for the first ListView in child order; returns null when the tree has
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void receiptSendsEveryAttendeeThenLeaveShowsInItsDetail() {
        Meetings.login();
        Meetings.tapMenu(Meetings.hub(), "参会回执");
        EditHZConference form = Meetings.next(EditHZConference.class);
        form.findViewById(R.id.rl_editcof_cj).performClick();
        // Submitting without a car number is refused first.
        form.findViewById(R.id.tool_bar_title_right).performClick();
        assertEquals("请填写车牌号，如若没有请填写无", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_editcon_car, "渝A12345");
        type(form, R.id.et_editcon_name, "李四");
        type(form, R.id.et_editcon_zw, "秘书长");
        type(form, R.id.et_editcon_phone, "13800000002");
        pickSex(form, R.id.ll_editcon_sex1);
        // Adding a second attendee block means that block must be complete too.
        form.findViewById(R.id.tv_mem_add).performClick();
        form.findViewById(R.id.tool_bar_title_right).performClick();
        assertEquals("参会人员2，信息未填写完整", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_editcon_name2, "赵六");
        type(form, R.id.et_editcon_zw2, "会员");
        type(form, R.id.et_editcon_phone2, "13900000009");
        pickSex(form, R.id.ll_editcon_sex2);
        form.findViewById(R.id.tool_bar_title_right).performClick();
        waitForToast("回执成功");
        // Each attendee is sent as name, position, phone and sex joined by commas, and attendees
        // are joined by '-'.
        assertEquals("李四,秘书长,13800000002,男-赵六,会员,13900000009,男",
                backend.records("meetingReceipts").get(0).get("person_content").getAsString());

        ConferenceMangerActivity hub = Meetings.hub();
        // With a receipt stored, the same menu now opens its detail view.
        Meetings.tapMenu(hub, "参会回执");
        ConferenceHzDetail detail = Meetings.next(ConferenceHzDetail.class);
        Meetings.waitForText(detail, R.id.tv_joinconf_name2, "赵六");
        assertEquals("渝A12345", Meetings.text(detail, R.id.tv_joinconf_car));

        Meetings.tapMenu(hub, "会议请假");
        ConferenceLeave leave = Meetings.next(ConferenceLeave.class);
        leave.findViewById(R.id.tv_conf_qj_tijiao).performClick();
        // An empty reason is refused.
        assertEquals("请填写请假原因", ShadowToast.getTextOfLatestToast());
        type(leave, R.id.et_conf_qj_reason, "出差");
        leave.findViewById(R.id.tv_conf_qj_tijiao).performClick();
        waitForToast("请假成功");
        assertTrue(leave.isFinishing());
        Meetings.tapMenu(hub, "参会回执");
        ConferenceHzDetail onLeave = Meetings.next(ConferenceHzDetail.class);
        // After leave is taken, the receipt detail shows the reason under its label.
        Meetings.waitForText(onLeave, R.id.tv_conf_qj_yy, "请假原因：\n出差");
    }

    @Test
    public void pollSendsTheChosenOptionsAndThenShowsThem() {
        backend.add("meetingOptions", "{options_id:'o7', meeting_id:'m1', options:'学习', sequence:1}",
                "{options_id:'o9', meeting_id:'m1', options:'创新', sequence:2}");
        Meetings.login();
        Meetings.tapMenu(Meetings.hub(), "会议详情");
        DetailConference detail = Meetings.next(DetailConference.class);
        Backend.waitFor(() -> detail.findViewById(R.id.rl_detailcof_xctp) != null);
        detail.findViewById(R.id.rl_detailcof_xctp).performClick();
        ConferenceTouPiao poll = Meetings.next(ConferenceTouPiao.class);
        Meetings.waitForText(poll, R.id.tv_conf_tp_title, "评选议题");
        assertEquals("最多可选:1项", Meetings.text(poll, R.id.tv_conf_tp_state));
        RecyclerView list = poll.findViewById(R.id.rv_list);
        // Lays the list out; row 1 is then clicked to choose 创新, the second option.
        row(list, 0);
        row(list, 1).findViewById(R.id.rl_conf_item_tp).performClick();
        poll.findViewById(R.id.tool_bar_title_right).performClick();
        waitForToast("投票成功");
        // The chosen option's text is stored on member p1.
        assertEquals("创新", backend.record("meetingMembers", "p1").get("vote_options").getAsString());

        // A fresh poll screen for the same user shows the vote as cast and hides the submit
        // button.
        ConferenceTouPiao voted = Robolectric.buildActivity(ConferenceTouPiao.class).setup().get();
        Meetings.waitForText(voted, R.id.tv_conf_tp_state, "已投票选择");
        assertEquals(View.GONE, voted.findViewById(R.id.tool_bar_title_right).getVisibility());
    }

    @Test
    public void aLongPollTakesAChoiceWhileMostOptionsAreOffScreen() {
        // Fifteen options, far more than fit in 300 pixels.
        String[] options = new String[15];
        for (int i = 0; i < options.length; i++) {
            options[i] = "{options_id:'o" + i + "', meeting_id:'m1', options:'选项" + i + "', sequence:" + i + "}";
        }
        backend.add("meetingOptions", options);
        Meetings.login();
        // The poll is started directly, without the hub, so the meeting id is put in PrefUtils
        // first.
        PrefUtils.getprefUtils().putString("meeting_id", "m1");
        ConferenceTouPiao poll = Robolectric.buildActivity(ConferenceTouPiao.class).setup().get();
        Meetings.waitForText(poll, R.id.tv_conf_tp_title, "评选议题");
        // A phone screen: only the first options are drawn, the rest wait below.
        RecyclerView list = poll.findViewById(R.id.rv_list);
        // At only 300 pixels tall, position 14 has no bound holder while position 0 does.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        assertEquals(null, list.findViewHolderForAdapterPosition(14));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_conf_item_tp).performClick();
        poll.findViewById(R.id.tool_bar_title_right).performClick();
        waitForToast("投票成功");
        // The first option is saved even though most rows were never drawn.
        assertEquals("选项0", backend.record("meetingMembers", "p1").get("vote_options").getAsString());
    }

    /** The pager page whose counter reads number (e.g. "1/2"). */
    private static View page(ViewPager pager, String number) {
        // Only pages the pager has created are its children, so a page beyond its offscreen limit
        // is not found.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView counter = pager.getChildAt(i).findViewById(R.id.tv_tp_number);
            if (counter != null && number.equals(counter.getText().toString())) {
                return pager.getChildAt(i);
            }
        }
        // Fails the test when no created page shows that counter.
        throw new AssertionError("no page " + number);
    }

    @Test
    public void liveVotesGoPageByPageAndTheResultCountsThem() {
        // Two candidates whose voting windows are open: each started at at(-10) and ends at
        // at(30).
        backend.add("meetingVotes", "{vote_id:'v1', meeting_id:'m1', vote_xm:'张三', vote_dwzw:'明远科技 总经理', vote_tmzw:'理事',"
                + " vote_starttime:'" + at(-10) + "', vote_endtime:'" + at(30) + "'}",
                "{vote_id:'v2', meeting_id:'m1', vote_xm:'王五', vote_dwzw:'江北商会 秘书', vote_tmzw:'理事',"
                        + " vote_starttime:'" + at(-10) + "', vote_endtime:'" + at(30) + "'}");
        Meetings.login();
        Meetings.tapMenu(Meetings.hub(), "会议投票");
        ConferenceTouPiacoNew votes = Meetings.next(ConferenceTouPiacoNew.class);
        Backend.waitFor(() -> votes.findViewById(R.id.viewpager) != null
                && ((ViewPager) votes.findViewById(R.id.viewpager)).getChildCount() > 0);
        ViewPager pager = votes.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // The countdown's minute field reads a two-digit number beginning with 2.
        assertTrue(Meetings.text(votes, R.id.tv_time_minute).matches("2\\d"));
        // Voting on page 1 moves the pager to page 2. The looper idle lets the move finish before
        // page 2 is looked up.
        page(pager, "1/2").findViewById(R.id.tv_tp_ty).performClick();
        Backend.waitFor(() -> pager.getCurrentItem() == 1);
        Backend.idle();
        page(pager, "2/2").findViewById(R.id.tv_tp_fd).performClick();
        // After the last candidate, the result panel shows and two vote records are stored, one
        // per candidate.
        Backend.waitFor(() -> votes.findViewById(R.id.rl_confs_tp).getVisibility() == View.VISIBLE);
        assertEquals(2, backend.records("meetingVoteRecords").size());

        // A vote cast twice is refused.
        page(pager, "2/2").findViewById(R.id.tv_tp_giveup).performClick();
        waitForToast("数据异常");

        // The result screen's first page shows 张三 with the single vote cast for him through
        // tv_tp_ty, hence 1票 and 100%.
        ConferenceTouPiacoDetail result = Robolectric.buildActivity(ConferenceTouPiacoDetail.class).setup().get();
        Backend.waitFor(() -> result.findViewById(R.id.viewpager) != null
                && ((ViewPager) result.findViewById(R.id.viewpager)).getChildCount() > 0);
        ViewPager results = result.findViewById(R.id.viewpager);
        View first = results.getChildAt(0);
        assertEquals("张三", ((TextView) first.findViewById(R.id.tv_tp_name)).getText().toString());
        assertEquals("1票", ((TextView) first.findViewById(R.id.tv_tp_ty_number)).getText().toString());
        assertEquals("100%", ((TextView) first.findViewById(R.id.tv_tp_ty_bfs)).getText().toString());
    }

    @Test
    public void callingTheContactAsksForThePhonePermissionFirst() {
        Meetings.login();
        Meetings.tapMenu(Meetings.hub(), "联系会务");
        ConfsCallPhoneActivity call = Meetings.next(ConfsCallPhoneActivity.class);
        assertEquals("王五", ((TextView) call.findViewById(R.id.tv_callphone_name)).getText().toString());
        call.findViewById(R.id.tv_callphone_bd).performClick();
        // The first tap only asks for CALL_PHONE.
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadowOf(call).getLastRequestedPermission().requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        call.findViewById(R.id.tv_callphone_bd).performClick();
        // Once the permission is granted, a tap starts an ACTION_CALL to the contact's number and
        // closes the screen.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals(Uri.parse("tel:13800000003"), dial.getData());
        assertTrue(call.isFinishing());
    }
}
