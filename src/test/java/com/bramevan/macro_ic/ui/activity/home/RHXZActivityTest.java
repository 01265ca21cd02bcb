/*
 * Opens the joining-notes screen through the Mine helpers and checks that its WebView loads a page
 * whose body contains the seeded tip title. It then taps the join button in three states: logged
 * out, logged in with no join record, and logged in after a memberJoins record for createUserId
 * 1001 has been added to the Backend. After each tap the test waits until a start is recorded, and
 * Mine.started reports which class was started.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.webkit.WebView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.ui.activity.mine.Mine;
import com.bramevan.macro_ic.ui.activity.mine.rz.RzFgrsActivity;
import com.bramevan.macro_ic.ui.activity.mine.rz.RzSuccessActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The joining-notes page 加入商会, as the 应用 tab's 申请入会 label opens it: its page, and its button
 * routing by login and by the user's applications.
 */
@RunWith(RobolectricTestRunner.class)
public class RHXZActivityTest {

    @Rule
    public Backend backend = new Backend().add("users", Mine.USER)
            .add("memberTips", "{title:'入会条件', content:'<p>在本市登记的非公有制企业</p>'}");

    /**
     * Waits for the start to be recorded rather than checking at once, because after login the
     * target depends on backend data.
     */
    private static void join(RHXZActivity notes) {
        notes.findViewById(R.id.tv_jrsh).performClick();
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    @Test
    public void theNotesPageAndTheJoinButton() throws IOException {
        Mine.tapApp("申请入会");
        RHXZActivity notes = Mine.next(RHXZActivity.class);
        // what the main screen started at its start is not the button's
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Reads the loaded URL from the WebView's shadow and fetches it directly, to confirm the
        // Backend serves the seeded memberTips content.
        String url = shadowOf((WebView) notes.findViewById(R.id.activity_web_mywv)).getLastLoadedUrl();
        assertEquals("http://backend.example:9900/app/v1/commonMember/toMemberTipMobilePage", url);
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("入会条件"));
        }
        join(notes);
        assertEquals(LoginActivity.class.getName(), Mine.started());

        Mine.loggedIn();
        join(notes);
        assertEquals(RzFgrsActivity.class.getName(), Mine.started());
        // Adding a join record makes the same tap start RzSuccessActivity instead of
        // RzFgrsActivity.
        backend.add("memberJoins", "{createUserId:'1001', memberType:'HYLX-04', joinObjId:'2', state:'HYSP-02'}");
        join(notes);
        assertEquals(RzSuccessActivity.class.getName(), Mine.started());
    }
}
