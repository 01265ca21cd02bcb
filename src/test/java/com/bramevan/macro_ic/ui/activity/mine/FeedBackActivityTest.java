/*
 * Opens 意见反馈 from the 我的 tab as a logged-in user and submits through it. Whitespace-only text must
 * be refused while the screen stays open, and the counter must show the typed length out of 200. A
 * valid submit must finish the screen and store exactly one userSuggests record with the content,
 * the user's id and phone, and a create_time. Before submitting, a leftover dataJson is planted in
 * OkGoHelper's shared params to show that its fields do not reach the record.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.testutil.Backend;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 意见反馈 (我的 tab, logged in): blank text refused, the counter, and the text saved on the server
 * with only the feedback's own params.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    /**
     * USER supplies the phone 13800000001 that the suggestion must carry.
     */
    @Rule
    public Backend backend = new Backend().add("users", Mine.USER);

    @Test
    public void sendFeedbackFromTheTab() {
        Mine.loggedIn();
        Mine.meTab().getView().findViewById(R.id.rl_me_yjfk).performClick();
        FeedBackActivity feedBack = Mine.next(FeedBackActivity.class);
        // what an earlier request (a favourites page) left in the shared params
        OkGoHelper.getOkGoHelper().initParams().put("dataJson", "{\"userId\":\"1001\",\"pageNo\":\"2\"}");
        // Three spaces count as blank.
        Mine.type(feedBack, R.id.feed_back_content, "   ");
        Mine.click(feedBack, R.id.bt_commoit);
        assertEquals("请输入您的意见和建议!", ShadowToast.getTextOfLatestToast());
        assertFalse(feedBack.isFinishing());

        Mine.type(feedBack, R.id.feed_back_content, "建议增加夜间模式");
        // 建议增加夜间模式 has eight characters.
        assertEquals("8/200", ((TextView) feedBack.findViewById(R.id.tv_content_number)).getText().toString());
        Mine.click(feedBack, R.id.bt_commoit);
        Backend.waitFor(feedBack::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> saved = backend.records("userSuggests");
        assertEquals(1, saved.size());
        JsonObject suggestion = saved.get(0);
        assertEquals("建议增加夜间模式", suggestion.get("content").getAsString());
        assertEquals("1001", suggestion.get("user_id").getAsString());
        assertEquals("13800000001", suggestion.get("user_phone").getAsString());
        // pageNo existed only in the planted dataJson, so its absence shows that the leftover
        // params stayed out of the saved record.
        assertFalse(suggestion.has("pageNo"));
        assertTrue(suggestion.has("create_time"));
    }
}
