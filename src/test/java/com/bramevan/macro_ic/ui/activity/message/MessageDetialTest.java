/*
 * Opens the message detail screen with the extras and the stored message id that the message list
 * supplies, and checks what it shows for each message type. The screen fetches its record from the
 * Backend rule and shows one page of its loading pager, so each test waits for a page index before
 * reading views. A found record gives the content page; an unknown id gives the empty or the error
 * page, depending on the type.
 */
package com.bramevan.macro_ic.ui.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.utils.PrefUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * A message's detail (MessageDetialActivity) with the extras the message list passes: the feedback
 * answer, the membership result and the project result from the server, and their missing cases.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageDetialTest {

    /**
     * One feedback record with its answer, and three messages: a failed membership check whose
     * fail info and reason are two parts, a passed one whose reason is the text "null", and a
     * project result.
     */
    @Rule
    public Backend backend = new Backend()
            .add("userSuggests", "{userSuggest_id:'9001', user_id:'1001', user_name:'张三', content:'希望增加夜间模式', create_time:'2019-05-10', answer_content:'已安排', answer_man_name:'客服', answer_time:'2019-05-12'}")
            .add("messages",
                    "{flowing_id:'6', message_id:'76', message_type:'入会认证', send_name:'工商联', send_time:'2019-05-06', message_content:'认证未通过', startTime:'2019-04-01', endTime:'2019-04-03', approve_fail_info:'资料不全：', approve_fail_reason:'缺少执照'}",
                    "{flowing_id:'7', message_id:'77', message_type:'入会认证', message_content:'认证通过', startTime:'2019-04-01', endTime:'2019-04-02', approve_fail_reason:'null'}",
                    "{flowing_id:'8', message_id:'78', message_type:'项目发布', message_content:'项目已发布', send_time:'2019-05-08', endTime:'2019-05-09'}");

    private static MessageDetialActivity open(String type, String userSuggestId, String messageId) {
        // The message id is read from preferences, not the intent, so it is stored before the
        // screen starts; feedback gets an empty id and uses userSuggest_id instead.
        PrefUtils.getprefUtils().putString("message_id", messageId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetialActivity.class)
                .putExtra("type", type).putExtra("from", "工商联").putExtra("time", "2019-05-06")
                .putExtra("userSuggest_id", userSuggestId);
        return Robolectric.buildActivity(MessageDetialActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Which page of the screen's LoadingPager shows: 0 loading, 1 error, 2 empty, 3 content. */
    private static int page(Activity activity) {
        // The pager is the first view in the activity's content frame, and its children are its
        // pages in the order listed above.
        ViewGroup pager = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return i;
            }
        }
        // -1 when no page is visible, which no wait condition accepts.
        return -1;
    }

    @Test
    public void feedbackReplyShowsTheQuestionAndTheAnswer() {
        MessageDetialActivity detail = open("意见回复", "9001", "");
        Backend.waitFor(() -> page(detail) == 3);
        assertEquals("希望增加夜间模式", text(detail, R.id.tv_wdfk));
        assertEquals("已安排", text(detail, R.id.tv_hf));
        assertEquals("客服", text(detail, R.id.tv_hf_from));

        MessageDetialActivity missing = open("意见回复", "404", "");
        // An unknown feedback id gives the empty page.
        Backend.waitFor(() -> page(missing) == 2);
    }

    /** The membership result joins the failure's parts; a "null" reason is not shown. */
    @Test
    public void membershipResultShowsItsReasonOnlyWhenThereIsOne() {
        MessageDetialActivity failed = open("入会认证", null, "76");
        Backend.waitFor(() -> page(failed) == 3);
        assertEquals("入会认证", text(failed, R.id.tool_bar_tv_title));
        assertEquals("认证未通过", text(failed, R.id.tv_message_detial_two));
        // The two failure parts are joined with nothing between them.
        assertEquals("资料不全：缺少执照", text(failed, R.id.tv_message_detial_faild));
        assertEquals("申请时间:2019-04-01", text(failed, R.id.tv_message_detial_start));
        assertEquals("审批时间:2019-04-03", text(failed, R.id.tv_message_detial_end));

        MessageDetialActivity passed = open("入会认证", null, "77");
        Backend.waitFor(() -> page(passed) == 3);
        // A reason of the text "null" hides the whole failure line rather than printing it.
        assertEquals(View.GONE, passed.findViewById(R.id.tv_message_detial_faild).getVisibility());
    }

    @Test
    public void projectResultIsShownAndAMissingOneIsAnError() {
        MessageDetialActivity project = open("项目发布", null, "78");
        Backend.waitFor(() -> page(project) == 3);
        assertEquals("项目发布", text(project, R.id.tool_bar_tv_title));
        assertEquals("项目已发布", text(project, R.id.tv_message_detial_two));
        // The project screen labels its endTime 审核时间, where the membership screen uses 审批时间.
        assertEquals("审核时间:2019-05-09", text(project, R.id.tv_message_detial_end));

        MessageDetialActivity missing = open("项目发布", null, "404");
        // An unknown project message gives the error page, not the empty page that an unknown
        // feedback id gives.
        Backend.waitFor(() -> page(missing) == 1);
    }
}
