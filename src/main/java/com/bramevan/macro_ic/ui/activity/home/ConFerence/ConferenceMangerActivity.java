package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.AppsGridViewAdapter;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.ConferenceDetalBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.conferenceImp.ConferenceManagerPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.home.InfomationDelActivity;
import com.bramevan.macro_ic.ui.activity.home.PhotoBrowserActivity;
import com.bramevan.macro_ic.ui.view.MyGridView;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 会议管理: the meeting stored in the pref meeting_id, its details and a grid of the menus the
 * server lists for it (menu_map). Opened from a meeting list row (extra state, the
 * meeting_state 1/2/3) or from a 会议通知 message (extra message "hy"). Each menu opens by its
 * name: 会议详情, 签到, 资料, 投票, 回执, 请假, 纪要, 心得, 座位, 导航, 新闻, 联系/会务.
 */
public class ConferenceMangerActivity extends BaseActivity {

    /**
     * Distance to the meeting place, in metres, within which 签到 may sign in.
     */
    private static final float SIGN_DISTANCE = 500;

    TextView tv_title;
    ImageView iv_back;
    MyGridView myGridView;
    TextView tv_cf_title;
    TextView tv_cf_address;
    TextView tv_cf_time;
    TextView tv_coflxr;
    TextView tv_cofphone;
    TextView tv_cf_hzrs;
    TextView tv_cf_lx;

    private ConferenceManagerPresenterinterImp present;
    private String user_id;
    private String meeting_id;
    private String state;
    private ConferenceDetalBean bean;
    private ArrayList<String> menu_type = new ArrayList<>();
    private ArrayList<String> menu_name = new ArrayList<>();

    private String meeting_ll;
    private String meeting_navigation;
    /**
     * What the next getAddressSuccess is for: a sign-in (then the system time is asked) or the
     * map.
     */
    private boolean pendingSign = false;
    private boolean pendingNavigation = false;

    @Override
    protected int getSuccessView() {
        return R.layout.activity_conference_manger;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new ConferenceManagerPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void loadData() {
        user_id = PrefUtils.getprefUtils().getString("user_id", "");
        meeting_id = PrefUtils.getprefUtils().getString("meeting_id", "");
        state = getIntent().getStringExtra("state");
        if ("hy".equals(getIntent().getStringExtra("message"))) {
            // From a message only the meeting id is known: its details bring the menus.
            present.getDetail(user_id, meeting_id);
        } else {
            present.getFunction(user_id, meeting_id, state);
        }
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        tv_title.setText("会议管理");
        iv_back.setOnClickListener(this);
        tv_cofphone.setOnClickListener(this);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < menu_type.size()) {
                    // Tells the server the menu has been looked at.
                    present.modifystate(user_id, meeting_id, menu_type.get(position));
                    openMenu(menu_name.get(position));
                }
            }
        });
    }

    /**
     * The meeting and its menus (menu_type[i] is the key of menu_name[i]).
     */
    public void onSuccess(ConferenceDetalBean bean, ArrayList<String> menu_type, ArrayList<String> menu_name) {
        this.bean = bean;
        this.menu_type = menu_type;
        this.menu_name = menu_name;
        // The flag 回执 reads, as DetailConference.onSuccess stores it: "1" once a receipt was sent.
        PrefUtils.getprefUtils().putString("receipt_id", UIUtils.isEmpty(bean.getReceipt_id()) ? "0" : "1");
        setState(LoadingPager.LoadResult.success);
        tv_cf_title.setText(bean.getMeeting_theme());
        tv_cf_address.setText(bean.getMeeting_address());
        tv_cf_time.setText(bean.getMeeting_starttime() + " 至 " + bean.getMeeting_endtime());
        tv_coflxr.setText(bean.getMeeting_contacts());
        tv_cofphone.setText(bean.getMeeting_contacts_phone());
        tv_cf_hzrs.setText(UIUtils.isEmpty(bean.getYhzrs()) ? "0" : bean.getYhzrs());
        tv_cf_lx.setText(bean.getMeeting_type_name());
        int[] icons = new int[menu_name.size()];
        for (int i = 0; i < icons.length; i++) {
            icons[i] = R.mipmap.img_message_hytz;
        }
        myGridView.setAdapter(new AppsGridViewAdapter(this, menu_name.toArray(new String[0]), icons));
    }

    public void onError() {
        setState(LoadingPager.LoadResult.error);
    }

    private void openMenu(String name) {
        Intent intent = new Intent();
        if (name.contains("详情")) {
            intent.setClass(this, DetailConference.class);
            intent.putExtra("message", "hy");
            startActivity(intent);
        } else if (name.contains("签到")) {
            pendingSign = true;
            pendingNavigation = false;
            present.getNavigation(meeting_id);
        } else if (name.contains("资料")) {
            intent.setClass(this, ConferenceHyzl.class);
            startActivity(intent);
        } else if (name.contains("投票")) {
            // A meeting that is over only shows how the votes went.
            intent.setClass(this, "3".equals(state) ? ConferenceTouPiacoDetail.class : ConferenceTouPiacoNew.class);
            startActivity(intent);
        } else if (name.contains("回执")) {
            if ("1".equals(PrefUtils.getprefUtils().getString("receipt_id", ""))) {
                intent.setClass(this, ConferenceHzDetail.class);
            } else {
                intent.setClass(this, EditHZConference.class);
            }
            startActivity(intent);
        } else if (name.contains("请假")) {
            intent.setClass(this, ConferenceLeave.class);
            startActivity(intent);
        } else if (name.contains("纪要")) {
            intent.setClass(this, ConferenceJyActivity.class);
            startActivity(intent);
        } else if (name.contains("心得")) {
            present.getCdxx(user_id, meeting_id);
        } else if (name.contains("座位")) {
            present.getHyzw(meeting_id);
        } else if (name.contains("导航") || name.contains("地址")) {
            pendingNavigation = true;
            pendingSign = false;
            present.getNavigation(meeting_id);
        } else if (name.contains("新闻")) {
            present.getNews(meeting_id);
        } else if (name.contains("联系") || name.contains("会务")) {
            callContacts();
        } else {
            ToastUtil.showToast("正在拼命建设中...");
        }
    }

    private void callContacts() {
        if (bean == null) {
            return;
        }
        Intent intent = new Intent(this, ConfsCallPhoneActivity.class);
        intent.putExtra("phone", bean.getMeeting_contacts_phone());
        intent.putExtra("name", bean.getMeeting_contacts());
        startActivity(intent);
    }

    /**
     * The meeting place; meeting_ll is "longitude,latitude".
     */
    public void getAddressSuccess(String meeting_address, String meeting_navigation, String meeting_ll) {
        this.meeting_navigation = UIUtils.isEmpty(meeting_navigation) ? meeting_address : meeting_navigation;
        this.meeting_ll = meeting_ll;
        if (pendingSign) {
            present.getsysTime();
        }
        if (pendingNavigation) {
            pendingNavigation = false;
            openMap();
        }
    }

    /**
     * The server's time: the sign-in screen counts down from it to the meeting's end, and may
     * sign in ("1") near the meeting place, asks to come closer ("2") farther away, or asks for
     * the QR code (other) when either place is unknown.
     */
    public void getTime(String time) {
        if (!pendingSign) {
            return;
        }
        pendingSign = false;
        long now = parseTime(time);
        long end = bean == null ? -1 : parseTime(bean.getMeeting_endtime());
        long seconds = now < 0 || end < 0 ? 0 : Math.max(0, (end - now) / 1000);

        String sigin = "3";
        double[] place = parseLongitudeLatitude(meeting_ll);
        Location location = lastLocation();
        if (place != null && location != null) {
            // meeting_ll is in AMap coordinates, so the fix is converted to them first, as the
            // detail's 签到 does; a failed conversion keeps the raw fix.
            DPoint fix = new DPoint(location.getLatitude(), location.getLongitude());
            try {
                fix = new CoordinateConverter(this).from(CoordinateConverter.CoordType.GPS).coord(fix).convert();
            } catch (Exception e) {
                e.printStackTrace();
            }
            float[] distance = new float[1];
            Location.distanceBetween(fix.getLatitude(), fix.getLongitude(), place[1], place[0], distance);
            sigin = distance[0] < SIGN_DISTANCE ? "1" : "2";
        }
        Intent intent = new Intent(this, ConferenceSignin.class);
        intent.putExtra("sigin", sigin);
        intent.putExtra("time", String.valueOf(seconds));
        startActivity(intent);
    }

    /**
     * The seat plan's picture path; "" when there is none.
     */
    public void getZwPth(String path) {
        if (UIUtils.isEmpty(path)) {
            ToastUtil.showToast("暂无座位安排");
            return;
        }
        String url = path.startsWith("http") ? path : Api.BASEURL + path;
        Intent intent = new Intent(this, PhotoBrowserActivity.class);
        intent.putExtra("imageUrls", new String[]{url});
        intent.putExtra("curImageUrl", url);
        intent.putExtra("picIndex", 0);
        startActivity(intent);
    }

    /**
     * The user's 学习心得: type "1" a text, "0" a file path, "" none yet (then it is written).
     */
    public void getCdxx(String content, String type) {
        Intent intent = new Intent();
        if ("1".equals(type)) {
            intent.setClass(this, ShowContent.class);
            intent.putExtra("title", "学习心得");
            intent.putExtra("content", content);
        } else if ("0".equals(type) && !UIUtils.isEmpty(content)) {
            intent.setClass(this, ConferenceHyzlOnline.class);
            String[] parts = content.split("/");
            intent.putExtra("name", parts[parts.length - 1]);
            intent.putExtra("path", content);
        } else {
            intent.setClass(this, ConferenceCDXX.class);
        }
        startActivity(intent);
    }

    /**
     * The id of the meeting's news article.
     */
    public void getNewsId(String newsId) {
        Intent intent = new Intent(this, InfomationDelActivity.class);
        intent.putExtra("news_id", newsId);
        intent.putExtra("type", "新闻详情");
        startActivity(intent);
    }

    private void openMap() {
        double[] place = parseLongitudeLatitude(meeting_ll);
        if (place == null) {
            ToastUtil.showToast("地址信息有误，导航失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + place[1] + "," + place[0]
                + "?q=" + place[1] + "," + place[0] + "(" + Uri.encode(meeting_navigation + "") + ")"));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            ToastUtil.showToast("未安装地图应用");
        }
    }

    /**
     * {longitude, latitude} of "longitude,latitude", or null when it is missing, malformed or 0.
     */
    private static double[] parseLongitudeLatitude(String ll) {
        if (UIUtils.isEmpty(ll)) {
            return null;
        }
        String[] parts = ll.split(",");
        if (parts.length < 2) {
            return null;
        }
        try {
            double longitude = Double.parseDouble(parts[0].trim());
            double latitude = Double.parseDouble(parts[1].trim());
            if (longitude == 0 || latitude == 0) {
                return null;
            }
            return new double[]{longitude, latitude};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Milliseconds of a time given as digits (seconds or milliseconds) or as
     * "yyyy-MM-dd HH:mm[:ss]"; -1 when it cannot be read.
     */
    private static long parseTime(String time) {
        if (UIUtils.isEmpty(time)) {
            return -1;
        }
        String text = time.trim();
        if (text.matches("\\d+")) {
            long value = Long.parseLong(text);
            return text.length() <= 10 ? value * 1000 : value;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
            } catch (ParseException e) {
                // Try the next form.
            }
        }
        return -1;
    }

    /**
     * The newest last known position of the GPS or network provider, or null without one or
     * without the location permission.
     */
    private Location lastLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return best;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.tv_cofphone:
                callContacts();
                break;
            default:
                break;
        }
    }
}
