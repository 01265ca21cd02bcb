/*
 * Robolectric tests of the member's activities (活动): HdListActivity with three counted tabs, its
 * card pager and paged lists, HdDetailActivity with its attachment, location sign-in and
 * navigation, HdEnrollActivity, a message notice that opens a detail, and the QR sign-in form
 * SigninHyActivity. The rule seeds two ongoing activities, a1 and a2, and setUp adds twelve ended
 * ones, one entry for user 1001 and the user's preferences, all before any screen is built. The
 * helpers build a screen, wait until the backend's data has arrived, switch pager pages and lay
 * views out so rows can be clicked. Screens are then opened one by one from the intents that the
 * previous screen started.
 */
package com.bramevan.macro_ic.ui.activity.home.HdManger;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.MessageLVAdapter;
import com.bramevan.macro_ic.bean.MessageInfo;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.MainActivity;
import com.bramevan.macro_ic.ui.activity.home.ConFerence.ChooseCompany;
import com.bramevan.macro_ic.ui.activity.home.ConFerence.ConferenceHyzlOnline;
import com.bramevan.macro_ic.ui.activity.home.ConFerence.SigninHyActivity;
import com.bramevan.macro_ic.ui.fragment.home.HdPageFragment;
import com.bramevan.macro_ic.ui.fragment.home.HdPageingFragment;
import com.bramevan.macro_ic.ui.fragment.home.HomeScreens;
import com.bramevan.macro_ic.ui.view.XViewPager;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My activities (活动): the tabs with their counts, the card pager and the paged list, the detail
 * with its attachment and sign-in by location, and the enrol form.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    /**
     * A template for ongoing activities; the %d fills in the start day, so a1 and a2 differ there
     * and in their other fields.
     */
    private static final String ONGOING = "activity_state:'2', activity_start_time:'2030-05-0%d 09:00:00',"
            + " activity_end_time:'2030-05-09 18:00:00', activity_entry_end_time:'2030-05-01',"
            + " activity_address:'江北区会展中心', activity_link_man:'刘青', activity_link_phone:'023-6000001'";

    /**
     * a1 has is_sign '1', a location and an attachment, which the detail, sign-in and notice tests
     * rely on; a2 has is_sign '0'.
     */
    @Rule
    public Backend backend = new Backend()
            .add("activities", "{activity_id:'a1', activity_name:'企业家沙龙', is_sign:'1', longitude_latitude:'106.5,29.6',"
                    + " activity_file:'/files/guide.pdf', " + String.format(ONGOING, 2) + "}",
                    "{activity_id:'a2', activity_name:'公益植树', is_sign:'0', " + String.format(ONGOING, 1) + "}");

    @Before
    public void setUp() {
        // Adds e10 to e21, twelve activities in state '3', which gives 已结束(12) and one full page
        // of 10 plus a second page of 2.
        for (int i = 10; i < 22; i++) {
            backend.add("activities", "{activity_id:'e" + i + "', activity_name:'往期活动" + i + "', activity_state:'3',"
                    + " activity_start_time:'2020-01-" + i + " 09:00:00'}");
        }
        // An entry for e10 by user 1001 makes 已参加 count 1 and gives the joined tab its one row.
        backend.add("activityEntries", "{activity_id:'e10', user_id:'1001', member_linkman_name:'张三'}");
        // The screens read the user id and role from the preferences, so both are stored before
        // any screen is built.
        PrefUtils.getprefUtils().putString("user_id", "1001");
        PrefUtils.getprefUtils().putString("userRoleType", "RYJSLX_02");
    }

    /**
     * The tab titles carry counts from the backend, so the helper waits until all three tabs exist
     * before returning.
     */
    private static HdListActivity open(Intent intent) {
        final HdListActivity list = Robolectric.buildActivity(HdListActivity.class, intent).setup().get();
        Backend.waitFor(() -> list.cf_table.getTabCount() == 3);
        return list;
    }

    /** HdListActivity as the home tile 活动 opens it for a member (HomeFragment.onClick). */
    private static HdListActivity myActivities() {
        return open(new Intent(RuntimeEnvironment.getApplication(), HdListActivity.class));
    }

    /**
     * Switches without smooth scrolling and idles the loopers so the page's fragment is created
     * with its view before it is returned.
     */
    private static Fragment page(HdListActivity list, int index) {
        XViewPager pager = list.findViewById(R.id.cf_vpger);
        pager.setCurrentItem(index, false);
        Backend.idle();
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /**
     * A fixed 480 x 800 layout makes the RecyclerView bind its child views, so getChildAt and
     * findViewHolderForAdapterPosition have rows to return.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /**
     * Takes the next intent recorded by the shadow application and checks that it names the
     * expected class.
     */
    private static Intent started(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The card pager of the 进行中 tab, laid out once its cards have arrived. */
    private static RecyclerView cards(HdListActivity list) {
        // Waits for both the card view and its adapter, because the cards come from an
        // asynchronous load, and only then lays the view out.
        final Fragment ongoing = page(list, 0);
        Backend.waitFor(() -> ongoing.getView().findViewById(R.id.cusom_swipe_view) != null
                && ((RecyclerView) ongoing.getView().findViewById(R.id.cusom_swipe_view)).getAdapter() != null);
        RecyclerView cards = ongoing.getView().findViewById(R.id.cusom_swipe_view);
        layout(cards);
        return cards;
    }

    /** The detail of a1, opened from its card on the 进行中 tab. */
    private HdDetailActivity ongoingDetail() {
        // The first card is a1, as the tab test confirms through the intent's activity_name.
        cards(myActivities()).getChildAt(0).performClick();
        Intent intent = started(HdDetailActivity.class);
        return Robolectric.buildActivity(HdDetailActivity.class, intent).setup().get();
    }

    @Test
    public void tabsCountTheActivitiesAndACardOpensItsDetail() {
        // A member taps the home tab's tile 活动.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until MainActivity's home fragment has built its list and the list has an adapter,
        // so the tile can be found.
        Backend.waitFor(() -> main.getSupportFragmentManager().getFragments().size() > 0
                && HomeScreens.home(main).getView() != null
                && HomeScreens.home(main).getView().findViewById(R.id.rv_home_list) != null
                && HomeScreens.list(HomeScreens.home(main).getView(), R.id.rv_home_list).getAdapter() != null);
        // Drains the intents started during MainActivity's setup, so the next started() reads the
        // one from the tile click.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            Backend.idle();
        }
        View home = HomeScreens.layout(HomeScreens.list(HomeScreens.home(main).getView(), R.id.rv_home_list));
        home.findViewById(R.id.fr_home_head_menu_seven).performClick();
        HdListActivity list = open(started(HdListActivity.class));
        TabLayout tabs = list.cf_table;
        // The counts follow the seeds: 2 ongoing, 12 ended and 1 joined.
        assertEquals("进行中(2)", tabs.getTabAt(0).getText().toString());
        assertEquals("已结束(12)", tabs.getTabAt(1).getText().toString());
        assertEquals("已参加(1)", tabs.getTabAt(2).getText().toString());

        // Two ongoing activities fit the card pager (four or fewer); a card opens its detail.
        RecyclerView cards = cards(list);
        // Two cards is at most four, so the card pager is used and lin_page is shown.
        assertEquals(View.VISIBLE, page(list, 0).getView().findViewById(R.id.lin_page).getVisibility());
        assertEquals(2, cards.getAdapter().getItemCount());
        cards.getChildAt(0).performClick();
        Intent intent = started(HdDetailActivity.class);
        assertEquals("企业家沙龙", intent.getStringExtra("activity_name"));
        assertEquals("进行中", intent.getStringExtra("state"));
        assertEquals("a1", PrefUtils.getprefUtils().getString("activity_id", ""));
        // The card click leaves a1 as activity_id, and entry_id "0" because 1001 has no entry for
        // a1.
        assertEquals("0", PrefUtils.getprefUtils().getString("entry_id", ""));
    }

    @Test
    public void theEndedListLoadsMorePagesAfterTheFirstAndTheJoinedTabHasTheEntry() {
        HdListActivity list = myActivities();
        final HdPageFragment ended = (HdPageFragment) page(list, 1);
        // Page one shows 10 rows; one load-more adds the last 2; a second load-more finds nothing
        // and leaves 12.
        Backend.waitFor(() -> rows(ended) == 10);
        SmartRefreshLayout refresh = ended.getView().findViewById(R.id.sr_refresh);
        refresh.autoLoadmore();
        Backend.waitFor(() -> rows(ended) == 12);
        refresh.autoLoadmore();
        Backend.idle();
        assertEquals(12, rows(ended));
        // A pull starts again from the first page.
        refresh.autoRefresh();
        // A refresh drops the extra page and loads page one again, so the count falls back to 10.
        Backend.waitFor(() -> rows(ended) == 10);

        final HdPageFragment joined = (HdPageFragment) page(list, 2);
        Backend.waitFor(() -> rows(joined) == 1);
    }

    /** How many rows a tab's list shows (-1 before it has its list). */
    private static int rows(Fragment tab) {
        // -1 keeps the waits' count checks from matching before the tab has built its list; page()
        // has already idled, so getView() has a view by then.
        RecyclerView list = tab.getView().findViewById(R.id.rv_list);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void aTabWithoutActivitiesSaysSo() {
        // Clearing the store before the screen is built makes every count 0 and puts the
        // empty-state text on the 进行中 tab.
        backend.store().all("activities").clear();
        HdListActivity list = myActivities();
        assertEquals("进行中(0)", list.cf_table.getTabAt(0).getText().toString());
        final HdPageingFragment ongoing = (HdPageingFragment) page(list, 0);
        Backend.waitFor(() -> hasText(ongoing.getView(), "当前没有您要出席的活动"));
    }

    /**
     * Depth-first search that counts only TextViews whose text matches exactly and which are
     * shown, and returns at the first match.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Puts the device where the activity is (or 0.1° of longitude east of it, about 10 km). */
    private static void standAt(double longitude, double latitude) {
        // Grants the location permissions and gives the GPS, network and passive providers the
        // same fix, so whichever one the app asks returns this place.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager shadow = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                LocationManager.PASSIVE_PROVIDER}) {
            shadow.setProviderEnabled(provider, true);
            Location location = new Location(provider);
            location.setLongitude(longitude);
            location.setLatitude(latitude);
            location.setTime(System.currentTimeMillis());
            shadow.setLastKnownLocation(provider, location);
        }
    }

    @Test
    public void theDetailOpensItsAttachmentAndSignsInOnlyNearTheActivity() throws Exception {
        // The app compares AMap coordinates: the activity is stored where the device's fix lands.
        CoordinateConverter converter = new CoordinateConverter(RuntimeEnvironment.getApplication());
        converter.from(CoordinateConverter.CoordType.GPS);
        DPoint here = new DPoint(29.6, 106.5);
        try {
            converter.coord(here);
            here = converter.convert();
        } catch (Exception e) {
            // no conversion: the raw fix is compared
        }
        // Stored as "longitude,latitude", the same order as the seeded '106.5,29.6'.
        backend.store().find("activities", "a1").addProperty("longitude_latitude", here.getLongitude() + "," + here.getLatitude());

        final HdDetailActivity detail = ongoingDetail();
        assertEquals("企业家沙龙", detail.tv_hd_name.getText().toString());
        // The attachment label is the last part of activity_file, and the test waits because the
        // detail fills it in asynchronously.
        Backend.waitFor(() -> "guide.pdf".equals(detail.tv_hd_fj.getText().toString()));
        detail.tv_hd_fj.performClick();
        assertEquals("/files/guide.pdf", started(ConferenceHyzlOnline.class).getStringExtra("path"));

        // About 10 km away the tap only toasts, and no sign record reaches the backend.
        standAt(106.6, 29.6);
        assertEquals(View.VISIBLE, detail.tv_hd_ljqd.getVisibility());
        detail.tv_hd_ljqd.performClick();
        assertEquals("请到活动地址附近签到", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.records("activitySigns").isEmpty());

        // At the activity's point the sign-in is saved for 1001, sign_id becomes "1", and the
        // button stays visible.
        standAt(106.5, 29.6);
        detail.tv_hd_ljqd.performClick();
        Backend.waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1001", backend.records("activitySigns").get(0).get("user_id").getAsString());
        assertEquals("1", PrefUtils.getprefUtils().getString("sign_id", ""));
        assertEquals(View.VISIBLE, detail.tv_hd_ljqd.getVisibility());

        // Navigation offers the map apps; none is installed here.
        detail.iv_hd_dh.performClick();
        // Tapping the Tencent map button toasts that the app is not installed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tencent_btn).performClick();
        assertEquals("您尚未安装腾讯地图", ShadowToast.getTextOfLatestToast());

        // A second sign-in is refused by the server; the button goes.
        detail.tv_hd_ljqd.performClick();
        // The third tap reaches the server, which refuses it; the button is hidden and the backend
        // still holds one record.
        Backend.waitFor(() -> "您已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, detail.tv_hd_ljqd.getVisibility());
        assertEquals(1, backend.records("activitySigns").size());
    }

    @Test
    public void enrolFromTheDetailChecksTheFormAndTheServerRefusesASecondEntry() {
        HdDetailActivity detail = ongoingDetail();
        // Not yet entered: 立即报名 stays after the screen resumes.
        assertEquals(View.VISIBLE, detail.tv_hd_ljbm.getVisibility());
        detail.tv_hd_ljbm.performClick();
        Intent form = started(HdEnrollActivity.class);

        final HdEnrollActivity enrol = Robolectric.buildActivity(HdEnrollActivity.class, form).setup().get();
        // Each step sets one field (none the first time), submits, and expects the toast that
        // names the next empty field, in order: name, phone, number of people.
        String[][] steps = {{null, "请填写联系人姓名"}, {"王五", "请填写联系人手机号"}, {"13800000003", "请输入报名人数"}};
        EditText[] fields = {null, enrol.et_hd_name, enrol.et_hd_phone};
        for (int i = 0; i < steps.length; i++) {
            if (fields[i] != null) {
                fields[i].setText(steps[i][0]);
            }
            enrol.tv_right.performClick();
            assertEquals(steps[i][1], ShadowToast.getTextOfLatestToast());
        }
        // With all fields filled, the woman radio saves member_linkman_sex as XB-02, the form
        // closes, and entry_id becomes "1".
        enrol.et_hd_rs.setText("3");
        enrol.rb_hd_bm_woman.performClick();
        enrol.tv_right.performClick();
        Backend.waitFor(enrol::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", PrefUtils.getprefUtils().getString("entry_id", ""));
        List<JsonObject> entries = backend.records("activityEntries");
        // The last record is the new one, because setUp already stored the e10 entry.
        JsonObject entry = entries.get(entries.size() - 1);
        assertEquals("a1", entry.get("activity_id").getAsString());
        assertEquals("XB-02", entry.get("member_linkman_sex").getAsString());
        assertEquals("3", entry.get("entry_num").getAsString());

        // A second form from the same intent is refused by the server with 您已报名, stays open, and
        // sets entry_id back to "0".
        final HdEnrollActivity again = Robolectric.buildActivity(HdEnrollActivity.class, form).setup().get();
        again.et_hd_name.setText("王五");
        again.et_hd_phone.setText("13800000003");
        again.et_hd_rs.setText("1");
        again.tv_right.performClick();
        Backend.waitFor(() -> "您已报名".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertEquals("0", PrefUtils.getprefUtils().getString("entry_id", ""));
    }

    @Test
    public void anActivityNoticeOpensTheDetailFromTheServer() {
        // A stored sign by 1001 for a1 is why sign_id is non-empty after this detail loads.
        backend.add("activitySigns", "{activity_id:'a1', user_id:'1001'}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The notice's type 活动通知 and its bzid naming a1 make the row click start HdDetailActivity
        // with message "hd".
        MessageLVAdapter adapter = new MessageLVAdapter(host, null);
        MessageInfo.MessageBean notice = new Gson().fromJson("{flowing_id:'f1', message_type:'活动通知',"
                + " message_title:'沙龙通知', bzid:'activity:a1', is_read:'0'}", MessageInfo.MessageBean.class);
        adapter.setDataList(Collections.singletonList(notice), 0);
        View row = adapter.getView(0, null, new FrameLayout(host));
        row.findViewById(R.id.ll_message).performClick();
        Intent intent = started(HdDetailActivity.class);
        assertEquals("hd", intent.getStringExtra("message"));

        final HdDetailActivity detail = Robolectric.buildActivity(HdDetailActivity.class, intent).setup().get();
        // Opened from a notice, the detail loads a1 from the server, so the test waits for both
        // the name and the attachment label.
        Backend.waitFor(() -> "企业家沙龙".equals(detail.tv_hd_name.getText().toString())
                && "guide.pdf".equals(detail.tv_hd_fj.getText().toString()));
        assertEquals("江北区会展中心", detail.tv_hd_address.getText().toString());
        assertEquals("a1", PrefUtils.getprefUtils().getString("activity_id", ""));
        assertTrue(PrefUtils.getprefUtils().getString("sign_id", "").length() > 0);
    }

    /** Fills the rest of the form with the code sent to its phone and signs in. */
    private void signIn(SigninHyActivity form, String name) {
        ((EditText) form.findViewById(R.id.et_signin_hy_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_signin_hy_zw)).setText("会长");
        // The phone comes from the form, and the backend must already hold an SMS code for it, so
        // the code request has to come before this call.
        String phone = ((EditText) form.findViewById(R.id.et_signin_hy_phone)).getText().toString();
        ((EditText) form.findViewById(R.id.et_signin_hy_yzm)).setText(backend.smsCode(phone));
        form.findViewById(R.id.tv_signig_qd).performClick();
    }

    /** The form a scan of an activity's code opens: an entrant's company, then one sign-in per phone. */
    @Test
    public void qrFormPicksAnEntrantsCompanyAndSignsInOncePerPhone() {
        // Both users entered a1, so the company chooser starts with two rows and the search for 商会
        // leaves one.
        backend.add("users", "{user_id:'1002', company_name:'重庆江北商会'}", "{user_id:'1003', company_name:'明远科技'}");
        backend.add("activityEntries", "{activity_id:'a1', user_id:'1002'}", "{activity_id:'a1', user_id:'1003'}");
        // What the scan of "activity_id:a1" leaves (HomeFragment.onActivityResult).
        PrefUtils.getprefUtils().putString("activity_id", "a1");
        // These preferences stand for what a scan of a1's code leaves; SigninHyActivity reads them
        // when it is built.
        PrefUtils.getprefUtils().putString("sign_company", "");
        PrefUtils.getprefUtils().putString("sign_type", "hd");
        SigninHyActivity form = Robolectric.buildActivity(SigninHyActivity.class).setup().get();
        form.findViewById(R.id.et_signin_hy_company).performClick();
        Intent pick = started(ChooseCompany.class);
        ChooseCompany choose = Robolectric.buildActivity(ChooseCompany.class, pick).setup().get();
        RecyclerView list = choose.findViewById(R.id.rv_list);
        Backend.waitFor(() -> list.getChildCount() == 2);
        EditText search = choose.findViewById(R.id.et_search);
        // The chooser gets a focused view before the search action is sent to the field.
        shadowOf(choose).setCurrentFocus(search);
        search.setText("商会");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Returns the chooser's result to the form under request code 111, which fills in the
        // company field.
        shadowOf(form).receiveResult(pick, 111, shadowOf(choose).getResultIntent());
        assertEquals("重庆江北商会", ((TextView) form.findViewById(R.id.et_signin_hy_company)).getText().toString());

        ((EditText) form.findViewById(R.id.et_signin_hy_phone)).setText("13900000009");
        form.findViewById(R.id.tv_signin_hy_hqyzm).performClick();
        // The code request is asynchronous, so the test waits until the backend has a code for the
        // phone.
        Backend.waitFor(() -> backend.smsCode("13900000009") != null);
        signIn(form, "赵六");
        Backend.waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        // The sign record carries the chosen company as group_name and the title 会长 as sign_title.
        assertTrue(form.isFinishing());
        JsonObject sign = backend.records("activitySigns").get(0);
        assertEquals("a1", sign.get("activity_id").getAsString());
        assertEquals("重庆江北商会", sign.get("group_name").getAsString());
        assertEquals("会长", sign.get("sign_title").getAsString());

        // The second form reuses the same phone with another company and name, and signIn reuses
        // the code already sent to that phone.
        SigninHyActivity again = Robolectric.buildActivity(SigninHyActivity.class).setup().get();
        ((TextView) again.findViewById(R.id.et_signin_hy_company)).setText("明远科技");
        ((EditText) again.findViewById(R.id.et_signin_hy_phone)).setText("13900000009");
        signIn(again, "钱七");
        Backend.waitFor(() -> "该手机号已签到".equals(ShadowToast.getTextOfLatestToast()));
        // The server refuses the phone with 该手机号已签到, so the backend still holds only one sign
        // record.
        assertEquals(1, backend.records("activitySigns").size());
    }
}
