/*
 * Exercises meeting sign-in under Robolectric: by location from the detail screen and from
 * ConferenceSignin, and through the QR form with its company picker and SMS code. deviceAt() feeds
 * a GPS location to Robolectric's location manager, and venueAt() moves m1 to a converted point
 * near a chosen spot, so each test sets the distance between device and venue before tapping sign
 * in. Outcomes are read from toasts, from whether an activity is finishing, and from the
 * meetingSigns and smsCodes records the Backend keeps.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.utils.PrefUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in to a meeting: by place from the detail (DetailConference) or the hub's countdown
 * (ConferenceSignin), and with the QR form (SigninHyActivity, ChooseCompany) a scan opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingSignInTest {

    /**
     * The two companies ChooseCompany lists for m1; only 重庆江北商会 contains 商会, which the QR test's
     * second search relies on.
     */
    @Rule
    public Backend backend = Meetings.backend()
            .add("meetingCompanies", "{meeting_id:'m1', group_name:'重庆江北商会'}", "{meeting_id:'m1', group_name:'重庆明远科技有限公司'}");

    /** The device is at latitude, longitude (m1 is at 35.0, -89.9), GPS on and allowed. */
    private static void deviceAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted and the GPS provider enabled before the location is simulated,
        // so the app can read a location at all.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The location is stamped with the current time, as a live reading would be.
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }

    /**
     * m1 held where a GPS fix of latitude, longitude lies, given as AMap (GCJ-02) coordinates as
     * meeting_ll is; in China the two differ by some hundred metres.
     */
    private void venueAt(double latitude, double longitude) throws Exception {
        // Converts the GPS point to AMap's GCJ-02 so the stored venue matches a device at that GPS
        // point in the form meeting_ll uses.
        DPoint venue = new CoordinateConverter(RuntimeEnvironment.getApplication()).from(CoordinateConverter.CoordType.GPS)
                .coord(new DPoint(latitude, longitude)).convert();
        // Written as longitude,latitude, the same order as m1's seeded meeting_ll "-89.9,35.0".
        backend.store().find("meetings", "m1").addProperty("meeting_ll", venue.getLongitude() + "," + venue.getLatitude());
    }

    private static void waitForToast(String text) {
        // Some toasts follow a server reply, so the latest toast text is polled until it matches.
        Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void detailCopiesTheAddressAndSignsInOnlyWithin500m() {
        Meetings.login();
        // 会议详情 is menu "1" of m1.
        Meetings.tapMenu(Meetings.hub(), "会议详情");
        DetailConference detail = Meetings.next(DetailConference.class);
        Meetings.waitForText(detail, R.id.tv_conf_address, "江北区会议中心");
        assertEquals("年度工作会议", Meetings.text(detail, R.id.tv_conf_title));

        detail.findViewById(R.id.tv_conf_address).performClick();
        assertEquals("地址已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is m1's meeting_address exactly.
        assertEquals("江北区会议中心", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // 2.2 km north: at this longitude the old formula (cos of the longitude) made it 4 m.
        deviceAt(35.02, -89.9);
        // At 2.2 km the refusal comes at once, without a server call, so the toast is read
        // directly.
        detail.findViewById(R.id.tv_conf_qd).performClick();
        assertEquals("请到会场地址附近签到", ShadowToast.getTextOfLatestToast());

        // 0.002 degrees of latitude is about 0.002 × 111 km ≈ 222 m north, inside 500 m; sign-in
        // then goes to the server, so the toast is awaited.
        deviceAt(35.002, -89.9);
        detail.findViewById(R.id.tv_conf_qd).performClick();
        waitForToast("签到成功");
        assertEquals("已签到", Meetings.text(detail, R.id.tv_conf_qd));
        // Exactly one sign record, made for the logged-in user 1002.
        assertEquals(1, backend.records("meetingSigns").size());
        assertEquals("1002", backend.records("meetingSigns").get(0).get("user_id").getAsString());
    }

    @Test
    public void hubSignInCountsDownToTheEndAndSignsInNearby() throws Exception {
        Meetings.login();
        // The device location stays in GPS coordinates while the venue is stored converted, as it
        // would be for a real venue.
        venueAt(29.5758, 106.5313);
        // 45 m north of the venue
        deviceAt(29.5762, 106.5313);
        Meetings.tapMenu(Meetings.hub(), "会议签到");
        Intent intent = Meetings.started(ConferenceSignin.class);
        // The hub passes sigin "1" and, in time, the seconds left until m1 ends.
        assertEquals("1", intent.getStringExtra("sigin"));
        long seconds = Long.parseLong(intent.getStringExtra("time"));
        // m1 ends at(120), 7200 seconds after the backend was built; the seconds used while the
        // test runs bring the value just under that, and if more than 200 seconds passed the check
        // would fail.
        assertTrue(seconds > 7000 && seconds <= 7200);

        ConferenceSignin signin = Robolectric.buildActivity(ConferenceSignin.class, intent).setup().get();
        // The countdown shows minutes:seconds; 7200 s would read 120:00, which the pattern
        // rejects, so the wait lasts until the countdown has ticked lower, for example 7150 s as
        // 119:10.
        Backend.waitFor(() -> Meetings.text(signin, R.id.tv_cf_qdtime).matches("1[01]\\d:\\d+"));
        signin.findViewById(R.id.tv_cf_qd).performClick();
        waitForToast("签到成功");
        // A successful sign-in closes the screen.
        assertTrue(signin.isFinishing());

        // Signed in already: the server refuses a second time.
        ConferenceSignin again = Robolectric.buildActivity(ConferenceSignin.class, intent).setup().get();
        again.findViewById(R.id.tv_cf_qd).performClick();
        waitForToast("签到失败");
        // On refusal the screen stays open.
        assertFalse(again.isFinishing());
    }

    @Test
    public void signInFarAwayOrAfterTheCountdownIsRefused() throws Exception {
        Meetings.login();
        venueAt(29.5758, 106.5313);
        // 4 km north of the venue
        deviceAt(29.6118, 106.5313);
        Meetings.tapMenu(Meetings.hub(), "会议签到");
        ConferenceSignin far = Meetings.next(ConferenceSignin.class);
        far.findViewById(R.id.tv_cf_qd).performClick();
        // As in the detail screen, the distance refusal is shown at once.
        assertEquals("请到会场地址附近签到", ShadowToast.getTextOfLatestToast());

        // A time of "0" means the countdown is over as soon as the screen opens.
        Intent over = new Intent(RuntimeEnvironment.getApplication(), ConferenceSignin.class).putExtra("sigin", "1").putExtra("time", "0");
        ConferenceSignin late = Robolectric.buildActivity(ConferenceSignin.class, over).setup().get();
        Meetings.waitForText(late, R.id.tv_cf_qdtime, "签到时间结束");
        // With time up, the button is disabled, so no sign-in can be tried.
        assertFalse(late.findViewById(R.id.tv_cf_qd).isEnabled());
    }

    @Test
    public void qrFormPicksTheCompanyChecksTheCodeAndSignsIn() {
        // What the scan of "meeting_id:m1" leaves (HomeFragment.onActivityResult).
        PrefUtils.getprefUtils().putString("meeting_id", "m1");
        // An empty sign_company leaves the company field for the picker to fill.
        PrefUtils.getprefUtils().putString("sign_company", "");
        PrefUtils.getprefUtils().putString("sign_type", "hy");
        SigninHyActivity form = Robolectric.buildActivity(SigninHyActivity.class).setup().get();

        form.findViewById(R.id.et_signin_hy_company).performClick();
        Intent pick = Meetings.started(ChooseCompany.class);
        ChooseCompany choose = Robolectric.buildActivity(ChooseCompany.class, pick).setup().get();
        RecyclerView list = choose.findViewById(R.id.rv_list);
        Backend.waitFor(() -> list.getChildCount() == 2);
        EditText search = choose.findViewById(R.id.et_search);
        // The search field gets focus as a user's tap would give it.
        shadowOf(choose).setCurrentFocus(search);
        search.setText("无此单位");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Neither of m1's companies contains 无此单位.
        waitForToast("未查到数据");
        // The shown rows go too, so none of the earlier companies can be picked.
        Backend.idle();
        assertEquals(0, list.getChildCount());
        search.setText("商会");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // 重庆江北商会 contains 商会 and 重庆明远科技有限公司 does not, so one row remains.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Laid out so the row's view holder exists to be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The picker finishes with result code 111 and the chosen name in its result intent, which
        // receiveResult hands to the form as onActivityResult would.
        assertEquals(111, shadowOf(choose).getResultCode());
        shadowOf(form).receiveResult(pick, 111, shadowOf(choose).getResultIntent());
        assertEquals("重庆江北商会", Meetings.text(form, R.id.et_signin_hy_company));

        form.findViewById(R.id.tv_signin_hy_hqyzm).performClick();
        // The phone number is checked before any code is requested.
        assertEquals("请先填写手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_signin_hy_name)).setText("赵六");
        ((EditText) form.findViewById(R.id.et_signin_hy_zw)).setText("会长");
        ((EditText) form.findViewById(R.id.et_signin_hy_phone)).setText("13900000009");
        form.findViewById(R.id.tv_signin_hy_hqyzm).performClick();
        // The code is sent once the backend holds one for the phone, and the button stays disabled
        // while its countdown runs.
        Backend.waitFor(() -> backend.smsCode("13900000009") != null && !form.findViewById(R.id.tv_signin_hy_hqyzm).isEnabled());
        // The code request records valiCodeType "4".
        assertEquals("4", backend.records("smsCodes").get(0).get("valiCodeType").getAsString());

        ((EditText) form.findViewById(R.id.et_signin_hy_yzm)).setText("000000".equals(backend.smsCode("13900000009")) ? "111111" : "000000");
        form.findViewById(R.id.tv_signig_qd).performClick();
        waitForToast("验证码错误");
        ((EditText) form.findViewById(R.id.et_signin_hy_yzm)).setText(backend.smsCode("13900000009"));
        form.findViewById(R.id.tv_signig_qd).performClick();
        waitForToast("签到成功");
        assertTrue(form.isFinishing());
        // The sign record carries the picked company and the text typed into et_signin_hy_zw.
        assertEquals("重庆江北商会", backend.records("meetingSigns").get(0).get("group_name").getAsString());
        assertEquals("会长", backend.records("meetingSigns").get(0).get("company_title").getAsString());
    }
}
