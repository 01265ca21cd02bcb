/*
 * Shows one meeting's detail screen and lets the user open voting, receipt, materials and summary
 * screens, sign in when near the venue, and launch an external map app for directions. Data
 * arrives on one of two paths chosen in loadData: with the "hy" extra it asks the presenter for
 * the detail, and onSuccess fills the fields and preferences; otherwise it reads extras and
 * preferences directly. Both paths then ask for navigation data, whose result getAddressSuccess
 * parses into the destination before calling getAddress. Sign-in and navigation share one location
 * flow: openGPSSettings checks GPS, getLocation reads a last known fix, and fromGpsToAmap converts
 * it into latitude and longitude, which are compared with latitude_end and longitude_end.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.ConferenceItem;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.conferenceImp.ConferenceDetailPresenterinterImp;
import com.bramevan.macro_ic.ui.view.ButtomDialogView;
import com.bramevan.macro_ic.utils.ClipboardCopyUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.bramevan.macro_ic.webview.MyJavaScriptInterface;
import com.bramevan.macro_ic.webview.MywebView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 会议详情
 */
public class DetailConference extends BaseActivity {

    /**
     * initEveryView calls methods on each of these views, so all of them must be bound before it
     * runs.
     */
    ImageView iv_back;
    TextView tv_title;
    RelativeLayout rl_detailcof_xctp, rl_detailcof_cyhz, rl_detailcof_hyzl;
    ImageView iv_conf_zltx, iv_conf_hztx, iv_conf_tptx, iv_hy_jy;
    TextView tv_conf_title, tv_conf_time, tv_conf_ckdh, tv_conf_qd, tv_conf_address, tv_conf_hyjy;
    MywebView web_conf_content;
    FrameLayout fl_conf_web;
    LinearLayout ll_hyjy;
    /**
     * Created in initPresenter, and loadData calls it at once, so initPresenter has to run before
     * loadData.
     */
    private ConferenceDetailPresenterinterImp present;
    /**
     * The value "hy" selects the path that fetches the detail from the presenter; any other value,
     * or none, uses the extras path.
     */
    private String message;

    @Override
    protected void loadData() {
        try {
            message = getIntent().getStringExtra("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // UIUtils.isEmpty is checked first so a missing extra takes the else branch instead of
        // calling equals on null.
        if (!UIUtils.isEmpty(message) && message.equals("hy")) {
            String user_id = PrefUtils.getprefUtils().getString("user_id", "");
            String meeting_id = PrefUtils.getprefUtils().getString("meeting_id", "");
            // Only the request is sent here; hyTiele, sing_id and the other fields stay unset
            // until onSuccess runs with the result.
            present.getDetail(user_id, meeting_id);
        } else {
            try {
                isvote = getIntent().getStringExtra("isvote");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Appending "" turns a missing extra into the text "null", which matches neither "0"
            // nor "1" in initEveryView, so the sign-in button keeps its layout defaults.
            sing_id = getIntent().getStringExtra("sing_id") + "";
            hyTiele = getIntent().getStringExtra("hyTiele");
            hyTime = getIntent().getStringExtra("hyTime");
            //开会回执
            receipt_id = PrefUtils.getprefUtils().getString("receipt_id", "") + "";
            //投票选项标题
            vote_options = PrefUtils.getprefUtils().getString("vote_options", "") + "";
            meeting_id = PrefUtils.getprefUtils().getString("meeting_id", "");
            // Uses the meeting_id from preferences, the same value initWebView later puts in the
            // page URL.
            present.getNavigation(meeting_id);
        }
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_detailconference;
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        iv_back.setOnClickListener(this);
        rl_detailcof_xctp.setOnClickListener(this);
        rl_detailcof_cyhz.setOnClickListener(this);
        rl_detailcof_hyzl.setOnClickListener(this);
        tv_conf_address.setOnClickListener(this);
        tv_conf_hyjy.setOnClickListener(this);
        tv_title.setText("会议详情");
        tv_conf_ckdh.setOnClickListener(this);
        // hyTiele and hyTime may still be null here; the comparisons below call equals on sing_id,
        // receipt_id and vote_options, so those three must already be set by loadData or
        // onSuccess.
        tv_conf_title.setText(hyTiele);
        tv_conf_time.setText(hyTime);
        tv_conf_qd.setOnClickListener(this);
        // "0" shows an active sign-in button and "1" shows a disabled one; the two checks are
        // independent, so any other value leaves the button untouched.
        if (sing_id.equals("0")) {
            tv_conf_qd.setText("签到");
            tv_conf_qd.setBackground(getResources().getDrawable(R.drawable.btn_login_buttton_bg));
        }
        if (sing_id.equals("1")) {
            tv_conf_qd.setText("已签到");
            tv_conf_qd.setBackground(getResources().getDrawable(R.drawable.btn_login_buttton_bg_out));
            tv_conf_qd.setClickable(false);
            tv_conf_qd.setFocusable(false);
        }

        // Each badge is hidden only when its flag is exactly "1", so empty or "null" flags keep
        // the reminder visible.
        if (receipt_id.equals("1")) {
            iv_conf_hztx.setVisibility(View.GONE);
        } else {
            iv_conf_hztx.setVisibility(View.VISIBLE);
        }

        if (vote_options.equals("1")) {
            iv_conf_tptx.setVisibility(View.GONE);
        } else {
            iv_conf_tptx.setVisibility(View.VISIBLE);
        }

        if (!UIUtils.isEmpty(is_read) && is_read.equals("1")) {
            iv_conf_zltx.setVisibility(View.GONE);
        } else {
            iv_conf_zltx.setVisibility(View.VISIBLE);
        }

        // Runs last because the page URL depends on meeting_id, which the load path has already
        // set.
        initWebView();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new ConferenceDetailPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    /**
     * Starts at "0" so the materials badge shows until onSuccess copies the server value in.
     */
    private String is_read = "0";

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // 点击返回按钮
            case R.id.tool_bar_iv:
                // The back button posts an empty ChangeMessage before finishing, the same event
                // the materials, sign-in and web-back paths post.
                EventBus.getDefault().post(new ChangeMessage(""));
                finish();
                break;
            //投票
            case R.id.rl_detailcof_xctp:
                // Voting opens only when isvote is exactly "0"; an empty value or any other value
                // shows the no-vote toast.
                if (!UIUtils.isEmpty(isvote) && isvote.equals("0")) {
                    //查看投票
                    intent.setClass(this, ConferenceTouPiao.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("暂无投票");
                }
                break;
            //反馈回执
            case R.id.rl_detailcof_cyhz:
                // Re-read from preferences on each click, so the latest stored "0"/"1" flag is
                // used.
                receipt_id = PrefUtils.getprefUtils().getString("receipt_id", "") + "";
                if (receipt_id.equals("1")) {
                    intent.setClass(this, ConferenceHzDetail.class);
                    startActivity(intent);
                } else {
                    intent.setClass(this, EditHZConference.class);
                    startActivity(intent);
                }
                break;
            //会议资料
            case R.id.rl_detailcof_hyzl:
                // The materials badge is hidden here locally; nothing in this class writes the
                // read state back.
                EventBus.getDefault().post(new ChangeMessage(""));
                iv_conf_zltx.setVisibility(View.GONE);
                intent.setClass(this, ConferenceHyzl.class);
                startActivity(intent);
                break;
            case R.id.tv_conf_address:
                //地址复制到剪切板
                boolean isCopy = false;
                // The copy is tried only for non-empty text, and the toast appears only when
                // copyUrl reports success.
                if (!UIUtils.isEmpty(tv_conf_address.getText())) {
                    isCopy = ClipboardCopyUtils.copyUrl(tv_conf_address.getText().toString());
                }
                if (isCopy) {
                    ToastUtil.showToast("地址已复制到粘贴板");
                }
                break;
            case R.id.tv_conf_qd:
                // When GPS is on, this refreshes latitude and longitude synchronously through
                // getLocation. When it is off, it clears isOpenGps and opens the settings screen.
                openGPSSettings();
                if (isOpenGps) {
                    // A coordinate still at its 0.0 default was never filled, so any zero among
                    // the four values blocks sign-in before a distance is computed.
                    if (UIUtils.isEmpty(latitude_end) ||
                            latitude_end == 0.0 ||
                            UIUtils.isEmpty(longitude_end) ||
                            longitude_end == 0.0 ||
                            UIUtils.isEmpty(longitude) ||
                            longitude == 0.0 ||
                            UIUtils.isEmpty(latitude) ||
                            latitude == 0.0) {
                        ToastUtil.showToast("地址信息有误，请扫码签到");
                        return;
                    } else {
                        // getDistance returns nothing and writes distence, which is read on the
                        // next line. Example: two points 0.001 degrees of latitude apart on one
                        // meridian give about 111 m, below 500, so the sign-in request is sent.
                        getDistance(latitude, longitude, latitude_end, longitude_end);
                        if (distence < 500) {
                            present.sigIn(meeting_id, PrefUtils.getprefUtils().getString("user_id", ""));
                        } else {
                            ToastUtil.showToast("请到会场地址附近签到");
                        }
                    }
                } else {
                    ToastUtil.showToast("GPS定位未开启");
                }

                break;
            case R.id.tv_conf_hyjy:
                // Uses the same length rule as getJyPth, so a path such as "a.pdf" (5 characters)
                // opens the viewer with the name and path that getJyPth stored.
                if (!UIUtils.isEmpty(hzjypath) && hzjypath.length() > 4) {
                    //查看会议纪要
                    intent.setClass(this, ConferenceHyzlOnline.class);
                    intent.putExtra("name", hzjyname);
                    intent.putExtra("path", hzjypath);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("暂无会议纪要");
                }
                break;
            case R.id.tv_conf_ckdh:
                // Repeats the sign-in checks: GPS must be on and all four coordinates nonzero
                // before the map chooser is shown.
                openGPSSettings();
                if (isOpenGps) {
                    if (UIUtils.isEmpty(latitude_end) ||
                            latitude_end == 0.0 ||
                            UIUtils.isEmpty(longitude_end) ||
                            longitude_end == 0.0 ||
                            UIUtils.isEmpty(longitude) ||
                            longitude == 0.0 ||
                            UIUtils.isEmpty(latitude) ||
                            latitude == 0.0) {
                        ToastUtil.showToast("地址信息有误，导航失败");
                    } else {
                        chooseMap();
                    }
                } else {
                    ToastUtil.showToast("GPS开启失败");
                }

                break;

            default:
                break;
        }
    }

    /**
     * These request codes must match the cases in onRequestPermissionsResult. Coarse and fine
     * permission are requested together under the coarse code, or fine alone under its own code.
     */
    private static final int MY_PERMISSION_ACCESS_COARSE_LOCATION = 11;
    private static final int MY_PERMISSION_ACCESS_FINE_LOCATION = 12;
    /**
     * mLocationManager and mProviderName are set on every call to getLocation and not read
     * elsewhere in this class.
     */
    private LocationManager mLocationManager;

    private LocationListener mLocationListener;
    private String mProviderName;

    /**
     * Reads the device's last known fix and stores it through updateToNewLocation, requesting
     * location permission when neither coarse nor fine is held. It runs synchronously from
     * openGPSSettings and onActivityResult, so the coordinates the click handlers check are those
     * of the last known fix at tap time.
     */
    private void getLocation() {
        //获取地理位置管理器
        LocationManager locationManager = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);//高精度
        criteria.setAltitudeRequired(false);//无海拔要求
        criteria.setBearingRequired(false);//无方位要求
        criteria.setCostAllowed(true);//允许产生资费
        criteria.setPowerRequirement(Criteria.POWER_LOW);//低功耗
        //从可用的位置提供器中，匹配以上标准的最佳提供器
        String provider = locationManager.getBestProvider(criteria, true);
        //得到位置控制器
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        mProviderName = mLocationManager.getBestProvider(criteria, true);
        // 6.0以后需要动态请求权限
        if (ContextCompat.checkSelfPermission(DetailConference.this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(DetailConference.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //判断权限
            if (ContextCompat.checkSelfPermission(DetailConference.this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                // Asking for permission does not wait for the answer; the method goes on to the
                // check below, which then fails and shows the toast.
                ActivityCompat.requestPermissions(DetailConference.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSION_ACCESS_COARSE_LOCATION);
            } else if (ContextCompat.checkSelfPermission(DetailConference.this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(DetailConference.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSION_ACCESS_FINE_LOCATION);
            }

        } else {//有权限直接获取

            // With no enabled provider the location settings screen opens through startActivity,
            // not startActivityForResult, so onActivityResult is not called on return.
            if (mProviderName != null && !mProviderName.equals("")) {

                // Registers for updates at most every 100000 ms or 500 m of movement; the listener
                // ignores them, and the fix is read only through getLastKnownLocation.
                locationManager.requestLocationUpdates(provider, 100000, 500,
                        locationListener);

                Location location = mLocationManager.getLastKnownLocation(mProviderName);

                updateToNewLocation(location);

            } else {

                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

                startActivity(intent);
            }
        }
        //这注意无论是否有权限，均要调用这个方法
        if (ActivityCompat.checkSelfPermission(DetailConference.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(DetailConference.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.showToast("定位权限开启失败");
            return;
        }
        Location location = locationManager.getLastKnownLocation(provider);
        //初始化定位
        updateToNewLocation(location);
    }

    /**
     * A null fix shows a weak-signal toast and falls back to the network provider, which may leave
     * latitude and longitude unchanged if it also has no fix.
     */
    private void updateToNewLocation(Location location) {
        if (location != null) {
            AMapLocation amapLocation = new AMapLocation(location);
            AMapLocation amLo = fromGpsToAmap(location);
            // Stores coordinates after GPS-to-AMap conversion, so distances are measured in the
            // same system as the converted values.
            latitude = amLo.getLatitude();
            longitude = amLo.getLongitude();
        } else {
            ToastUtil.showToast("gps信号较弱");
            getLngAndLatWithNetwork();
        }
    }

    /**
     * The user's position; 0.0 means no fix has been stored yet, which the click handlers treat as
     * missing.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;

    /*
     * 从GPS设置页返回后的回调，GPS已开启则开始定位
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 887 is the request code openGPSSettings uses; resultCode is ignored and GPS is checked
        // again directly, since the settings screen gives no result to trust.
        if (requestCode == 887) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean open =
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!open) {
                ToastUtil.showToast("GPS定位未开启");
            } else {
                isOpenGps = true;
                getLocation();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The venue position parsed from meeting_ll by getAddressSuccess; 0.0 means it was not parsed.
     */
    private double latitude_end = 0.0;
    private double longitude_end = 0.0;
    private double distence = 0.0;

    /*
    两点之间的距离
     */
    private void getDistance(double geoLat1, double geoLng1, double geoLat2, double geoLng2) {
        double EARTH_RADIUS = 6378137.0;
        double radLat1 = (geoLat1 * Math.PI / 180.0);
        double radLat2 = (geoLat2 * Math.PI / 180.0);
        double a = radLat1 - radLat2;
        double b = (geoLng1 * Math.PI / 180.0) - (geoLng2 * Math.PI / 180.0);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000) / 10000;
        distence = s;
    }

    /**
     * Set by getJyPth; the summary click handler reads both.
     */
    private String hzjypath = "";
    private String hzjyname = "";

    /*
    下载路径
     */
    public void getJyPth(String path) {
        hzjypath = path;
        if (!UIUtils.isEmpty(hzjypath) && hzjypath.length() > 4) {
            // The extension match is case-sensitive, so "PDF" or an unlisted type falls to the
            // word icon in the final else.
            String pathType = getFileType(hzjypath);
            if (pathType.equals("xlsx")) {
                iv_hy_jy.setBackgroundResource(R.mipmap.img_conf_excel);
            } else if (pathType.equals("docx")) {
                iv_hy_jy.setBackgroundResource(R.mipmap.img_conf_word);
            } else if (pathType.equals("jpg") || pathType.equals("png")) {
                iv_hy_jy.setBackgroundResource(R.mipmap.img_conf_jpg);
            } else if (pathType.equals("pdf")) {
                iv_hy_jy.setBackgroundResource(R.mipmap.img_conf_pdf);
            } else {
                iv_hy_jy.setBackgroundResource(R.mipmap.img_conf_word);
            }
            String[] array = hzjypath.split("/");
            if (!UIUtils.isEmpty(array)) {
                tv_conf_hyjy.setText(array[array.length - 1]);
                hzjyname = array[array.length - 1];
            }
        } else {
            // A path that is empty or at most four characters hides the summary row entirely.
            ll_hyjy.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both branches leave granted and denied results unhandled; a grant does not restart
        // getLocation, so the next tap on sign-in or navigation reads the location again.
        switch (requestCode) {
            case MY_PERMISSION_ACCESS_COARSE_LOCATION: {
                if (grantResults.length > 0) {
                    //一次请求权限  PERMISSION_GRANTED：允许 PERMISSION_DENIED:拒绝
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    } else {
                        //被禁止授权
                    }
                }
                break;
            }

            case MY_PERMISSION_ACCESS_FINE_LOCATION: {
                if (grantResults.length > 0) {
                    //二次请求权限
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    } else {
                        //被禁止授权
                    }
                }
                break;
            }
        }
    }

    private static LocationManager getLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /*
    网络定位
     */

    public String getLngAndLatWithNetwork() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.showToast("未获取权限");
            return null;
        }

        Location location = null;
        LocationManager locationManager2 = getLocationManager(this);
        if (locationManager2.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) { //从基站定位网络定位获取
            location = locationManager2.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        // When the network provider is off or has no fix, this registers for updates every 1000 ms
        // with no distance threshold and reads the last known fix again.
        if (UIUtils.isEmpty(location)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        if (location != null) {
            this.latitude = fromGpsToAmap(location).getLatitude();
            this.longitude = fromGpsToAmap(location).getLongitude();
        }
        return longitude + "," + latitude;
    }

    /**
     * Every callback is empty; fixes are read only through getLastKnownLocation, and onDestroy
     * unregisters this listener.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onLocationChanged(Location location) {

        }
    };
    /**
     * meeting_ll holds "longitude,latitude" text; meeting_navigation is the destination name
     * placed in the map intents.
     */
    private String meeting_address, meeting_navigation, meeting_ll;
    private String sing_id;
    private String meeting_id;
    private String vote_options;
    private String receipt_id;
    private String hyTiele, hyTime;

    /**
     * Marks the page as loaded, asks the presenter for the summary file, and shows the address
     * that getAddressSuccess stored.
     */
    public void getAddress() {
        setState(LoadingPager.LoadResult.success);
        present.getHyjy(meeting_id);
        tv_conf_address.setText(meeting_address);
    }

    /**
     * Set only by openGPSSettings and onActivityResult; the click handlers read it right after
     * calling openGPSSettings.
     */
    private boolean isOpenGps = false;

    /**
     * When GPS is on this fetches the location before returning; when it is off it opens the
     * location settings for result 887, and onActivityResult checks again on return.
     */
    private void openGPSSettings() {
        LocationManager alm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if (alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            //已经打开了GPS，做相关处理
            isOpenGps = true;
            //获取当前位置
            getLocation();// 定位
        } else {
            //没有打开GPS，提示用户打开GPS
            isOpenGps = false;
            ToastUtil.showToast("请开启GPS");
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 887);
        }
    }


    /**
     * Only "0" lets the vote screen open; any other value, including the default "", counts as no
     * vote.
     */
    private String isvote = "";

    public void onError() {
        setState(LoadingPager.LoadResult.error);
    }

    /**
     * Turns the fetched detail into the fields and preferences the extras path would have read,
     * then asks for navigation data. A null item sets the error state instead.
     */
    public void onSuccess(ConferenceItem item) {
        if (!UIUtils.isEmpty(item)) {
            // Receipt and vote flags are saved as "0" or "1" in preferences, so the receipt click
            // handler and a later extras-path load read the same normalized value.
            if (UIUtils.isEmpty(item.getData().getReceipt_id())) {
                PrefUtils.getprefUtils().putString("receipt_id", "0");
            } else {
                PrefUtils.getprefUtils().putString("receipt_id", "1");
            }
            if (UIUtils.isEmpty(item.getData().getVote_options())) {
                PrefUtils.getprefUtils().putString("vote_options", "0");
            } else {
                PrefUtils.getprefUtils().putString("vote_options", "1");
            }
            // The server may send the literal text "null", so it is treated like an empty sign id
            // and leaves sign-in open.
            if (!UIUtils.isEmpty(item.getData().getSign_id()) &&
                    !item.getData().getSign_id().equals("null")) {
                sing_id = "1";
            } else {
                sing_id = "0";
            }

            PrefUtils.getprefUtils().putString("meeting_id", item.getData().getMeeting_id());


            hyTiele = item.getData().getMeeting_theme();

            isvote = item.getData().getIs_vote();
            //会议时间
            hyTime = item.getData().getMeeting_starttime() + " 至 " + item.getData().getMeeting_endtime();
            // Appending "" turns a null value into "null", which is not "1", so the materials
            // badge stays visible.
            is_read = item.getData().getIs_read() + "";
            //开会回执
            receipt_id = PrefUtils.getprefUtils().getString("receipt_id", "") + "";
            //投票选项标题
            vote_options = PrefUtils.getprefUtils().getString("vote_options", "") + "";

            // Reads back the id just stored at the step above, so the navigation request, the page
            // URL and the sign-in call all use the server's value.
            meeting_id = PrefUtils.getprefUtils().getString("meeting_id", "");
            present.getNavigation(meeting_id);

        } else {
            setState(LoadingPager.LoadResult.error);
        }
    }

    /**
     * Keeps the three strings and parses meeting_ll into the destination before calling
     * getAddress.
     */
    public void getAddressSuccess(String meeting_address, String meeting_navigation, String meeting_ll) {
        this.meeting_address = meeting_address;
        this.meeting_navigation = meeting_navigation;
        this.meeting_ll = meeting_ll;
        if (!UIUtils.isEmpty(meeting_ll)) {
            String[] split = meeting_ll.split(",");
            // Only the first two parts are read. Example: "116.40,39.90" gives longitude_end
            // 116.40 and latitude_end 39.90; a part that fails to parse keeps its earlier value,
            // 0.0 at first, which later blocks sign-in and navigation.
            for (int i = 0; i < split.length; i++) {
                try {
                    if (i == 0) {
                        longitude_end = Double.valueOf(split[i].toString());
                    }
                    if (i == 1) {
                        latitude_end = Double.valueOf(split[i].toString());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        getAddress();
    }

    public void sigInSuccess(String sign_status, String msg) {
        // Only status "1" locks the button as signed in; any other status shows the message and
        // restores the active look.
        if (!UIUtils.isEmpty(sign_status) && sign_status.equals("1")) {
            EventBus.getDefault().post(new ChangeMessage(""));
            ToastUtil.showToast(msg);
            tv_conf_qd.setBackground(getResources().getDrawable(R.drawable.btn_login_buttton_bg_out));
            tv_conf_qd.setText("已签到");
            tv_conf_qd.setFocusable(false);
            tv_conf_qd.setClickable(false);
        } else {
            ToastUtil.showToast(msg);
            tv_conf_qd.setBackground(getResources().getDrawable(R.drawable.btn_login_buttton_bg));
            tv_conf_qd.setText("签到");
        }
    }

    /*GPS坐标转高德坐标*/
    public AMapLocation fromGpsToAmap(Location location) {
        AMapLocation amapLocation = new AMapLocation(location);
//获取坐标转换对象
        CoordinateConverter converter = new CoordinateConverter(this);
//设置需要转换的坐标类型为gps
        converter.from(CoordinateConverter.CoordType.GPS);
//设置需要转换的坐标
        try {
            converter.coord(new DPoint(location.getLatitude(), location.getLongitude()));
            DPoint point = converter.convert();
            amapLocation.setLatitude(point.getLatitude());
            amapLocation.setLongitude(point.getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return amapLocation;
    }

    /**
     * 底部弹出选择地图
     */
    private void chooseMap() {

        LayoutInflater inflater = LayoutInflater.from(DetailConference.this);
        final ButtomDialogView buttomDialogView = new ButtomDialogView(DetailConference.this, inflater.inflate(R.layout.item_address_popupwindow, null), true, true);
        buttomDialogView.show();

        //百度
        Button baiduBtn = (Button) buttomDialogView.findViewById(R.id.baidu_btn);
        //高德
        Button gaodeBtn = (Button) buttomDialogView.findViewById(R.id.gaode_btn);
        //腾讯
        Button tencentBtn = (Button) buttomDialogView.findViewById(R.id.tencent_btn);
        //取消
        Button cancleBtn = (Button) buttomDialogView.findViewById(R.id.cancle_btn);


        //高德跳转
        gaodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked by package name; when missing, the app store page opens only if some app
                // can handle the market link.
                boolean b2 = isAvilible(DetailConference.this, "com.autonavi.minimap");
                if (b2) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.DEFAULT");
                    // Passes the destination as parsed from meeting_ll, with no conversion.
                    intent.setData(Uri.parse("androidamap://navi?sourceApplication=appname" + "&poiname=" + meeting_navigation + "&lat=" + latitude_end + "&lon=" + longitude_end));
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("您尚未安装高德地图");
                    Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    if (it.resolveActivity(getPackageManager()) != null) {
                        startActivity(it);
                    }
                }
                buttomDialogView.dismiss();
            }
        });

        //百度跳转
        baiduBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean b1 = isAvilible(DetailConference.this, "com.baidu.BaiduMap");
                if (b1) {
                    try {
                        // gaoDeToBaidu writes the converted values back into longitude_end and
                        // latitude_end instead of returning them. The converted pair is copied out
                        // for the intent and the fields are set back to the AMap values.
                        double gdLon = longitude_end, gdLat = latitude_end;
                        gaoDeToBaidu(longitude_end, latitude_end);
                        double bdLon = longitude_end, bdLat = latitude_end;
                        longitude_end = gdLon;
                        latitude_end = gdLat;
                        // Intent.getIntent parses the intent URI and can throw URISyntaxException,
                        // caught below with a failure toast.
                        Intent intent = Intent.getIntent("intent://map/direction?" + "destination=latlng:" + bdLat + "," + bdLon + "|name:" + Uri.encode(meeting_navigation) +        //终点
                                "&mode=driving&" +          //导航路线方式
                                "&src=appname#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        startActivity(intent); //启动调用
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                        ToastUtil.showToast("导航开启失败");
                    }
                } else {
                    ToastUtil.showToast("您尚未安装百度地图");
                    Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    if (it.resolveActivity(getPackageManager()) != null) {
                        startActivity(it);
                    }
                }

                buttomDialogView.dismiss();
            }
        });

        //腾讯地图跳转
        tencentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Not checked by package name; resolveActivity decides whether any installed app
                // handles the qqmap link.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&to=" + meeting_navigation + "&tocoord=" + latitude_end + "," + longitude_end));
                if (intent.resolveActivity(getPackageManager()) != null) {//可以接收
                    startActivity(intent);//启动应用程序
                } else {//没有应用程序接收
                    ToastUtil.showToast("您尚未安装腾讯地图");
                }
                buttomDialogView.dismiss();
            }
        });

        //取消
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttomDialogView.dismiss();
            }
        });
    }

    /**
     * 判断是否安装目标应用
     *
     * @param context
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    private boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有true，没有false
        return packageNames.contains(packageName);
    }

    //火星坐标系转百度坐标系（高德地图用的就是火星坐标系）
    private void gaoDeToBaidu(double gd_lon, double gd_lat) {
        double x_pi = Math.PI * 3000.0 / 180.0;
        double x = gd_lon, y = gd_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        longitude_end = z * Math.cos(theta) + 0.0065;
        latitude_end = z * Math.sin(theta) + 0.006;
    }

    /**
     * 设置浏览器
     */
    private void initWebView() {
        // The page's JavaScript can reach MyJavaScriptInterface under the name "initTask".
        MyJavaScriptInterface myJavaScriptInterface = new MyJavaScriptInterface(this);
        web_conf_content.addJavascriptInterface(myJavaScriptInterface, "initTask");
        web_conf_content.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from API 21, so older versions keep the WebView
            // default.
            web_conf_content.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置开启javascript脚本
        web_conf_content.getSettings().setJavaScriptEnabled(true);
        //ipv图片是否加载
        web_conf_content.getSettings().setBlockNetworkImage(false);

        // meeting_id must already be set here, or the query string carries "null".
        web_conf_content.loadUrl(Api.CONFERENCECONTENT + "?meeting_id=" + meeting_id);

    }

    //监听键盘按键退出按键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page's history first and posts a ChangeMessage; only with no
        // history left does the activity handle back.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web_conf_content.canGoBack()) {
            web_conf_content.goBack();
            EventBus.getDefault().post(new ChangeMessage(""));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
        if (web_conf_content != null) {
            web_conf_content.clearHistory();
            web_conf_content.clearCache(true);
            web_conf_content.removeAllViews();
            // The WebView is detached from its container before destroy and the field is then
            // nulled, so later code sees it is gone.
            fl_conf_web.removeView(web_conf_content);
            web_conf_content.destroy();
            web_conf_content = null;
        }
    }

    /**
     * 文件路径获取文件的类型
     *
     * @param path 完整的文件路径名称
     */
    private String getFileType(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int lastPosi = path.lastIndexOf('.');
        if (lastPosi <= -1) {
            return "";
        }
        int firstPosi = lastPosi + 1;
        return path.substring(firstPosi);
    }
}
