/*
 * Checks the 我的 tab against a seeded backend through the shared Mine helpers. A tab is opened with
 * Mine.meTab(), its rows are clicked through tap, and Mine.started() gives the activity class that
 * a click launched. Tests that rely on server data poll with Backend.waitFor, because the profile
 * and favourites arrive after the tab is built. Login happens either before the tab opens
 * (Mine.loggedIn) or on the open tab (Mine.logIn), and the last test checks that the second path
 * updates the rows without reopening the tab.
 */
package com.bramevan.macro_ic.ui.fragment.mine;

import android.view.View;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberAuditListActivity;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberDetailActivity;
import com.bramevan.macro_ic.ui.activity.mine.FeedBackActivity;
import com.bramevan.macro_ic.ui.activity.mine.GyptActivity;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.ui.activity.mine.Mine;
import com.bramevan.macro_ic.ui.activity.mine.MyFavoriteActivity;
import com.bramevan.macro_ic.ui.activity.mine.PersonalActivity;
import com.bramevan.macro_ic.ui.activity.mine.SetActivity;
import com.bramevan.macro_ic.utils.PrefUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The 我的 tab: what it shows logged out and logged in, and where its rows lead.
 */
@RunWith(RobolectricTestRunner.class)
public class MeNewFragmentTest {

    /**
     * The favourite rows mix users and types. User 1001 has type '2' rows for n1 and n2 plus a
     * type '4' row for n2, and user 1002 has a type '2' row for n1. The logged-in count of 2
     * therefore holds only when rows of other users and other types are left out.
     */
    @Rule
    public Backend backend = new Backend().add("users", Mine.USER)
            .add("news", "{newsId:'n1', newsName:'政策一'}", "{newsId:'n2', newsName:'新闻二'}")
            .add("newsOperating", "{userId:'1001', newsId:'n1', type:'2'}", "{userId:'1001', newsId:'n2', type:'2'}",
                    "{userId:'1001', newsId:'n2', type:'4'}", "{userId:'1002', newsId:'n1', type:'2'}");

    /**
     * Idles the backend after the click so that the started activity and any reply callbacks have
     * settled before the caller asserts.
     */
    private static void tap(MeNewFragment tab, int id) {
        tab.getView().findViewById(id).performClick();
        Backend.idle();
    }

    @Test
    public void loggedOutOffersLoginAndEveryRowLeadsToIt() {
        MeNewFragment tab = Mine.meTab();
        assertEquals("登录/注册", tab.tvMeName.getText().toString());
        assertEquals(View.GONE, tab.tvMeCompany.getVisibility());
        assertEquals("0", tab.tvMeWdsc.getText().toString());
        assertEquals(View.GONE, tab.rlMeHysh.getVisibility());
        assertEquals(View.GONE, tab.rlMeWdsh.getVisibility());
        // While logged out, all four of these rows redirect to the login screen instead of their
        // own targets.
        for (int id : new int[]{R.id.lin_user, R.id.iv_set, R.id.rl_me_wdsc, R.id.rl_me_yjfk}) {
            tap(tab, id);
            assertEquals(LoginActivity.class.getName(), Mine.started());
        }
        // The about row is the exception: it opens its own screen even while logged out.
        tap(tab, R.id.rl_me_gypt);
        GyptActivity about = Mine.next(GyptActivity.class);
        assertEquals("版本号：V1.6.9", ((TextView) about.findViewById(R.id.tv_me_gypt_bbh)).getText().toString());
    }

    @Test
    public void loggedInShowsTheUserAndTheFavouritesCount() {
        Mine.loggedIn();
        final MeNewFragment tab = Mine.meTab();
        // Polls because the name and the count are set from replies, and the null check covers a
        // view that is not yet bound.
        Backend.waitFor(() -> tab.tvMeName != null && "张三".equals(tab.tvMeName.getText().toString())
                && "2".equals(tab.tvMeWdsc.getText().toString()));
        assertEquals("明远科技", tab.tvMeCompany.getText().toString());
        assertEquals(View.VISIBLE, tab.tvMeCompany.getVisibility());
        assertEquals(View.VISIBLE, tab.ivAuth.getVisibility());
        // Loading the profile also stores the user's role type in preferences.
        assertEquals("RYJSLX_01", PrefUtils.getprefUtils().getString("userRoleType", ""));
    }

    @Test
    public void aUserWithoutANameShowsTheMaskedPhone() {
        // With a blank name the tab falls back to the phone, keeping its first three and last four
        // digits; for example 13800000001 becomes 138****0001.
        backend.store().find("users", "1001").addProperty("user_name", "");
        Mine.loggedIn();
        final MeNewFragment tab = Mine.meTab();
        Backend.waitFor(() -> tab.tvMeName != null && "138****0001".equals(tab.tvMeName.getText().toString()));
    }

    @Test
    public void loggedInRowsOpenTheirScreens() {
        Mine.loggedIn();
        final MeNewFragment tab = Mine.meTab();
        Backend.waitFor(() -> tab.tvMeName != null && "张三".equals(tab.tvMeName.getText().toString()));
        // Both the user block and the avatar lead to the personal screen, so both are checked.
        Object[][] rows = {{R.id.lin_user, PersonalActivity.class}, {R.id.civ_me_icon, PersonalActivity.class},
                {R.id.iv_set, SetActivity.class}, {R.id.rl_me_wdsc, MyFavoriteActivity.class},
                {R.id.rl_me_yjfk, FeedBackActivity.class}, {R.id.rl_me_gypt, GyptActivity.class}};
        for (Object[] row : rows) {
            tap(tab, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), Mine.started());
        }
        // the review rows are for reviewers (RYJSLX_03) and chamber officers (RYJSLX_02) alone
        assertEquals(View.GONE, tab.rlMeHysh.getVisibility());
        assertEquals(View.GONE, tab.rlMeWdsh.getVisibility());
    }

    @Test
    public void theReviewRowsShowRightAfterTheLoginOfTheirRoles() {
        // The two roles share one comma-separated value. The tab is opened logged out and the
        // login happens on it, so the rows must appear without rebuilding the tab.
        backend.store().find("users", "1001").addProperty("userRoleType", "RYJSLX_02,RYJSLX_03");
        final MeNewFragment tab = Mine.meTab();
        Mine.logIn(tab, "13800000001");
        Backend.waitFor(() -> tab.rlMeHysh.isShown() && tab.rlMeWdsh.isShown());
        tap(tab, R.id.rl_me_hysh);
        assertEquals(MemberAuditListActivity.class.getName(), Mine.started());
        tap(tab, R.id.rl_me_wdsh);
        assertEquals(MemberDetailActivity.class.getName(), Mine.started());
    }
}
