/*
 * Shows one activity's details and lets the user enrol, sign in on site, navigate there in an
 * external map app and open its minutes file. loadData fills the shared string fields either from
 * Intent extras or, when the extra "message" is "hd", from the presenter's detail result in
 * onSuccess; initEveryView then copies them into the views. Both paths ask the presenter for the
 * minutes, and getJyPth shows the returned file. A tap on navigation or sign-in checks GPS, reads
 * the last known device position into latitude/longitude, and parses the destination from
 * longitude_latitude into latitude_end/longitude_end. Sign-in is sent only within 800 metres, and
 * navigation opens a map-choice dialog.
 */
package com.bramevan.macro_ic.ui.activity.home.HdManger;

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
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.HdItem;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.hdimp.HdDetailPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.MainActivity;
import com.bramevan.macro_ic.ui.activity.home.ConFerence.ConferenceHyzlOnline;
import com.bramevan.macro_ic.ui.view.ButtomDialogView;
import com.bramevan.macro_ic.utils.AppActivityManager;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;
import com.bramevan.macro_ic.webview.MyJavaScriptInterface;
import com.bramevan.macro_ic.webview.MywebView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class HdDetailActivity extends BaseActivity {

    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;

    @BindView(R.id.tv_hd_ljbm)
    TextView tv_hd_ljbm;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.fl_conf_web)
    FrameLayout fl_conf_web;

    @BindView(R.id.web_conf_content)
    MywebView web_conf_content;


    @BindView(R.id.tv_hd_name)
    TextView tv_hd_name;

    @BindView(R.id.tv_hd_bm_time)
    TextView tv_hd_bm_time;

    @BindView(R.id.tv_hd_starttime)
    TextView tv_hd_starttime;

    @BindView(R.id.tv_hd_endtime)
    TextView tv_hd_endtime;

    @BindView(R.id.tv_hd_lxr)
    TextView tv_hd_lxr;

    @BindView(R.id.tv_hd_lxdh)
    TextView tv_hd_lxdh;

    @BindView(R.id.tv_hd_address)
    TextView tv_hd_address;

    @BindView(R.id.iv_hd_dh)
    ImageView iv_hd_dh;

    @BindView(R.id.iv_hd_jy)
    ImageView iv_hd_jy;

    @BindView(R.id.tv_hd_ljqd)
    TextView tv_hd_ljqd;

    /**
     * Bound to the attachment-name text; its click opens the minutes file whose path getJyPth
     * stored.
     */
    @BindView(R.id.tv_hd_hdfjmz)
    TextView tv_hd_fj;

    @BindView(R.id.tv_hd_hdjy)
    TextView tv_hd_hdjy;

    @BindView(R.id.ll_hdfj_layout)
    LinearLayout ll_hd_fj_layout;

    @BindView(R.id.ll_hdjy)
    LinearLayout ll_hdjy;

    /**
     * Location state: mLocationManager and mProviderName are set by getLocation; isOpenGps keeps
     * the GPS result of the latest check; the _end pair is the destination parsed from
     * longitude_latitude, where 0.0 means not yet known.
     */
    private LocationManager mLocationManager;
    private String mProviderName;
    private boolean isOpenGps = false;
    private double latitude_end = 0.0;
    private double longitude_end = 0.0;


    /**
     * Distance in metres from the device to the destination, written only by getDistance and read
     * right after it by the sign-in branch of onClick.
     */
    private double distence = 0.0;

    /**
     * Activity fields, filled either from Intent extras in loadData or from the detail result in
     * onSuccess; state is always read from the "state" extra and decides which buttons may show.
     */
    private String activity_name, activity_start_time, activity_end_time, activity_entry_end_time, activity_address,
            activity_navigation, longitude_latitude, activity_link_man, activity_link_phone, activity_content, is_sign,state;


    //获取活动详情信息
    private HdDetailPresenterinterImp present;

    /** 定位权限请求码 */
    private static final int  MY_PERMISSION_ACCESS_COARSE_LOCATION =  11 ;
    private static final int MY_PERMISSION_ACCESS_FINE_LOCATION = 12;
    /**
     * sign_id and entry_id mirror the prefs keys of the same names; meeting_navigation is the
     * destination label put into the map-app URIs; message selects the loading path in loadData.
     */
    private String sign_id,entry_id,meeting_navigation,message;



    @Override
    protected int getSuccessView() {
        // The layout that the base class shows once the loading state is set to success.
        return R.layout.activity_hd_detail;
    }


    /**
     * Chooses one of two loading paths: fetch the details from the server, or take them from the
     * launching Intent.
     */
    @Override
    protected void loadData() {
        // getIntent() is never null inside an Activity, and getStringExtra returns null for a
        // missing key, so the catch only logs.
        try {
            state = getIntent().getStringExtra("state");
            message = getIntent().getStringExtra("message");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With message "hd", only state comes from the Intent; the fields stay null until
        // onSuccess fills them and calls initEveryView again. User and activity ids come from
        // prefs, so they must have been stored before this screen opens.
        if (!UIUtils.isEmpty(message)&&message.equals("hd")){
            setState(LoadingPager.LoadResult.success);
            //刷新活动详情
            present.getDetail(PrefUtils.getprefUtils().getString("user_id",""),PrefUtils.getprefUtils().getString("activity_id",""));
        }else {
            // Intent path: every field comes from extras, so a missing extra leaves that field
            // null and its TextView empty.
            sign_id = PrefUtils.getprefUtils().getString("sign_id", "");
            entry_id = PrefUtils.getprefUtils().getString("entry_id", "");

            activity_name = getIntent().getStringExtra("activity_name");
            activity_start_time = getIntent().getStringExtra("activity_start_time");
            activity_end_time = getIntent().getStringExtra("activity_end_time");
            activity_entry_end_time = getIntent().getStringExtra("activity_entry_end_time");
            activity_address = getIntent().getStringExtra("activity_address");
            activity_navigation = getIntent().getStringExtra("activity_navigation");
            longitude_latitude = getIntent().getStringExtra("longitude_latitude");
            activity_link_man = getIntent().getStringExtra("activity_link_man");
            activity_link_phone = getIntent().getStringExtra("activity_link_phone");
            activity_content = getIntent().getStringExtra("activity_content");
            is_sign = getIntent().getStringExtra("is_sign");

            // Keeps the navigation label in its own field, because the chooseMap URIs read
            // meeting_navigation and not activity_navigation.
            meeting_navigation = activity_navigation;
            setState(LoadingPager.LoadResult.success);
            // On this path the minutes are requested at once; on the "hd" path the request waits
            // until onSuccess, after the details have arrived.
            present.getHdjy(PrefUtils.getprefUtils().getString("activity_id", ""));
        }

    }

    /**
     * Runs once from the base setup and again from onSuccess, so every setter here has to be safe
     * to repeat; the listeners are only set to the same object again.
     */
    @Override
    protected void initEveryView() {
        super.initEveryView();
        initWebView();
        tv_title.setText("活动详情");
        iv_back.setOnClickListener(this);
        tv_hd_ljbm.setOnClickListener(this);
        tv_hd_name.setText(activity_name);
        tv_hd_bm_time.setText(activity_entry_end_time);
        tv_hd_starttime.setText(activity_start_time);
        tv_hd_endtime.setText(activity_end_time);
        tv_hd_lxr.setText(activity_link_man);
        tv_hd_lxdh.setText(activity_link_phone);
        tv_hd_address.setText(activity_address);
        iv_hd_dh.setOnClickListener(this);
        tv_hd_ljqd.setOnClickListener(this);
        tv_hd_fj.setOnClickListener(this);

        // The sign-in button shows only when is_sign is "1" and state is "进行中"; when is_sign is
        // "1" but state is empty or any other value, its visibility is left as it was.
        if (!UIUtils.isEmpty(is_sign)&&is_sign.equals("1")){
            if (!UIUtils.isEmpty(state)){
                if (state.equals("进行中")){
                    tv_hd_ljqd.setVisibility(View.VISIBLE);
                }
                if (state.equals("已结束")){
                    tv_hd_ljqd.setVisibility(View.GONE);
                }
                if (state.equals("已参加")){
                    tv_hd_ljqd.setVisibility(View.GONE);
                }
            }
        }else {
            tv_hd_ljqd.setVisibility(View.GONE);
        }

        // The enrol button works the other way round: any entry_id other than "1", empty included,
        // makes it visible; with "1", only state "进行中" shows it and the two end states hide it.
        if (!UIUtils.isEmpty(entry_id)&&entry_id.equals("1")){
            if (!UIUtils.isEmpty(state)){
                if (state.equals("进行中")){
                    tv_hd_ljbm.setVisibility(View.VISIBLE);
                }
                if (state.equals("已结束")){
                    tv_hd_ljbm.setVisibility(View.GONE);
                }
                if (state.equals("已参加")){
                    tv_hd_ljbm.setVisibility(View.GONE);
                }
            }
        }else {
            tv_hd_ljbm.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // entry_id is read from prefs again on every resume, so a value written while another
        // screen was on top (the enrol form) is reflected in the enrol button, as in initEveryView.
        entry_id = PrefUtils.getprefUtils().getString("entry_id", "");
        if (!UIUtils.isEmpty(entry_id)&&entry_id.equals("1")){
            if (!UIUtils.isEmpty(state)){
                if (state.equals("进行中")){
                    tv_hd_ljbm.setVisibility(View.VISIBLE);
                }
                if (state.equals("已结束")){
                    tv_hd_ljbm.setVisibility(View.GONE);
                }
                if (state.equals("已参加")){
                    tv_hd_ljbm.setVisibility(View.GONE);
                }
            }
        }else {
            tv_hd_ljbm.setVisibility(View.VISIBLE);
        }



    }

    /**
     * Sets up the WebView that shows the activity body as an HTML page served by
     * Api.ACTIVITYCONTENT.
     */
    private void initWebView() {
        MyJavaScriptInterface mjsi=new MyJavaScriptInterface(this);
        // The page can call methods of MyJavaScriptInterface through the JavaScript name
        // "initTask"; this only works because JavaScript is switched on a few lines below.
        web_conf_content.addJavascriptInterface(mjsi,"initTask");
        web_conf_content.getSettings().setDomStorageEnabled(true);//使用localStorge则必须设置为true
        // Mixed-content mode exists only from API 21, hence the version guard; on older versions
        // the WebView default applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            web_conf_content.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        web_conf_content.getSettings().setJavaScriptEnabled(true);// 设置H5界面可与java类交互
        web_conf_content.getSettings().setBlockNetworkImage(false);//解决图片不显示出来
        // Builds the URL as base plus "?activity_id=" plus the stored id; with no id in prefs the
        // query value is empty.
        String conference_id = Api.ACTIVITYCONTENT+"?activity_id="+ PrefUtils.getprefUtils().getString("activity_id","");
        web_conf_content.loadUrl(conference_id);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 重写此方法是为了使用户在置后页面WebView回退而不是退出整个Activity
        // Back is taken by the WebView only while it has history; on the first page it falls
        // through to the base handling, which closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && web_conf_content.canGoBack()) {
            web_conf_content.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // Unregisters locationListener, the same object that getLocation and
        // getLngAndLatWithNetwork register, so updates stop with the screen.
        super.onDestroy();
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            lm.removeUpdates(locationListener);
        }
        // The WebView is cleared and detached from fl_conf_web before destroy(); it is then set to
        // null, and the null check keeps a second pass from touching a destroyed view.
        if (web_conf_content != null) {
            web_conf_content.clearHistory();
            web_conf_content.clearCache(true);
            web_conf_content.removeAllViews();
            fl_conf_web.removeView(web_conf_content);
            web_conf_content.destroy();
            web_conf_content = null;
        }

    }


    @Override
    protected void initPresenter() {
        super.initPresenter();
        // loadData dereferences present, so it has to be created before loadData runs.
        present = new HdDetailPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    /**
     * Switches the base loading pager to its error view.
     */
    public void onError() {
        setState(LoadingPager.LoadResult.error);
    }

    /**
     * Handles the detail result for the "hd" path: it saves the sign and enrol flags, overwrites
     * every field and redraws the views.
     */
    public void onSuccess(HdItem item) {
        if (!UIUtils.isEmpty(item)){
            setState(LoadingPager.LoadResult.success);
            // The flags are also written to prefs, so that onResume reads them again as entry_id
            // after the enrol screen returns.
            PrefUtils.getprefUtils().putString("sign_id",item.getData().getSign_id());
            PrefUtils.getprefUtils().putString("entry_id",item.getData().getEntry_id());

            // The +"" turns a null getter result into the text "null", so for example a missing
            // contact name shows as "null" and not as an empty view.
            sign_id = item.getData().getSign_id()+"";
            entry_id = item.getData().getEntry_id()+"";

            activity_name =  item.getData().getActivity_name()+"";
            activity_start_time =  item.getData().getActivity_start_time()+"";
            activity_end_time =  item.getData().getActivity_end_time()+"";
            activity_entry_end_time =  item.getData().getActivity_entry_end_time()+"";
            activity_address =  item.getData().getActivity_address()+"";
            activity_navigation =  item.getData().getActivity_navigation()+"";
            longitude_latitude =  item.getData().getLongitude_latitude()+"";
            activity_link_man =  item.getData().getActivity_link_man()+"";
            activity_link_phone =  item.getData().getActivity_link_phone()+"";
            activity_content =  item.getData().getActivity_content()+"";
            is_sign =  item.getData().getIs_sign()+"";
            meeting_navigation = activity_navigation;
            initEveryView();

            if (!UIUtils.isEmpty(message)&&message.equals("hd")){
                //开始获取会议纪要信息
                present.getHdjy(PrefUtils.getprefUtils().getString("activity_id", ""));
            }

        }else {
            // A null result still leaves the loading state and shows the views with whatever the
            // fields held.
            setState(LoadingPager.LoadResult.success);
        }
    }

    /**
     * Handles back, navigation, sign-in, enrol and minutes taps; the soft keyboard is closed first
     * for each of them.
     */
    @Override
    public void onClick(View v) {
        AppUtils.closeSoftInput(HdDetailActivity.this);
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.tool_bar_iv:
                // When this screen was opened with the "isjpush" extra, back clears the activity
                // stack and starts MainActivity instead of finishing, so the user lands on the
                // main screen.
                String isjpush = getIntent().getStringExtra("isjpush");
                if (!UIUtils.isEmpty(isjpush)&&isjpush.equals("isjpush")){
                    AppActivityManager.getInstance().killAllActivity();
                    Intent in = new Intent();
                    in.setClass(this, MainActivity.class);
                    startActivity(in);
                }else {
                    finish();
                }
                break;
            case R.id.iv_hd_dh:
                // openGPSSettings sets isOpenGps and, when GPS is on, reads the device position
                // into latitude/longitude right away, before the checks below.
                openGPSSettings();
                if (isOpenGps){
                    if (!UIUtils.isEmpty(longitude_latitude)){
                        // longitude_latitude is "longitude,latitude": "120.1,30.2" gives
                        // longitude_end 120.1 and latitude_end 30.2. Parts after the second are
                        // ignored, and a part that does not parse keeps the value from before.
                        String[] split = longitude_latitude.split(",");
                        for(int i = 0;i<split.length;i++){
                            try {
                                if(i==0){
                                    longitude_end = Double.valueOf(split[i].toString());
                                }
                                if(i==1){
                                    latitude_end = Double.valueOf(split[i].toString());
                                }

                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }else{
                        ToastUtil.showToast("活动地址信息获取有误");
                    }
                    // Any coordinate still at 0.0 stops navigation with a toast; with GPS on, this
                    // also covers the case where no device fix could be read.
                    if (UIUtils.isEmpty(latitude_end)||latitude_end==0.0
                            ||UIUtils.isEmpty(longitude_end)||longitude_end==0.0
                            ||UIUtils.isEmpty(longitude)||longitude==0.0
                            ||UIUtils.isEmpty(latitude)||latitude==0.0){
                        ToastUtil.showToast("地址信息获取有误，导航开启失败");
                        return;
                    }
                    chooseMap();
                }
                break;
            case R.id.tv_hd_ljqd:
                // Same GPS check and destination parsing as for navigation, but with no toast when
                // longitude_latitude is empty; the zero check below covers that case.
                openGPSSettings();
                if (isOpenGps){
                    if (!UIUtils.isEmpty(longitude_latitude)){
                        String[] split = longitude_latitude.split(",");
                        for(int i = 0;i<split.length;i++){
                            try {
                                if(i==0){
                                    longitude_end = Double.valueOf(split[i].toString());
                                }
                                if(i==1){
                                    latitude_end = Double.valueOf(split[i].toString());
                                }

                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                if (isOpenGps){
                    if (UIUtils.isEmpty(latitude_end)||latitude_end==0.0
                            ||UIUtils.isEmpty(longitude_end)||longitude_end==0.0
                            ||UIUtils.isEmpty(longitude)||longitude==0.0
                            ||UIUtils.isEmpty(latitude)||latitude==0.0){
                        ToastUtil.showToast("地址信息获取有误，请扫码签到");
                        return;
                    }
                    // getDistance writes its result into distence instead of returning it, so it
                    // must be called before distence is read.
                    getDistance(latitude,longitude,latitude_end,longitude_end);
                    // The sign-in request goes out only when the device is within 800 metres of
                    // the destination, for example 0.005 degrees of latitude, about 557 metres.
                    if (distence<800){
                        present.sigIn(PrefUtils.getprefUtils().getString("activity_id", ""),PrefUtils.getprefUtils().getString("user_id", ""));
                    }else {
                        ToastUtil.showToast("请到活动地址附近签到");
                    }
                }else {
                    ToastUtil.showToast("GPS定位未开启");
                }
                break;
            case R.id.tv_hd_ljbm:
                intent.setClass(this,HdEnrollActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_hd_hdfjmz:
                // A path of four characters or fewer counts as no minutes, the same threshold
                // getJyPth uses.
                if (!UIUtils.isEmpty(hzjypath) && hzjypath.length()>4){
                    intent.setClass(this, ConferenceHyzlOnline.class);
                    intent.putExtra("name", hdjyname);
                    intent.putExtra("path",hzjypath);
                    startActivity(intent);
                }else {
                    ToastUtil.showToast("暂无会议纪要");
                }
                break;
        }
    }




    /**
     * 计算经纬度之间的距离
     * @param lat1 纬度1
     * @param lng1  经度1
     * @param lat2  纬度2
     * @param lng2  经度2
     */
    private  void getDistance(double lat1, double lng1, double lat2, double lng2) {
        // 地球半径
        double EARTH_RADIUS = 6378137;
        double radLat1 = (lat1 * Math.PI / 180.0);
        double radLat2 = (lat2 * Math.PI / 180.0);
        double a = radLat1 - radLat2;
        double b = (lng1 * Math.PI / 180.0) - (lng2 * Math.PI / 180.0);
        distence = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        distence = distence * EARTH_RADIUS;
        // Math.round returns a long, so dividing by the integer 10000 truncates: 1113.19 m becomes
        // 11131949, which becomes 1113, a whole number of metres.
        distence = Math.round(distence * 10000) / 10000;
    }


    /**
     * 通过检测Gps是否打开
     */
    private void openGPSSettings() {
        LocationManager locationManager
                = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //通过GPS卫星定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps) {
            // isOpenGps follows the GPS state seen at the latest check, so a tap after GPS has
            // been turned off again takes the "GPS定位未开启" branch.
            isOpenGps = true;
            getLocation();
        } else {
            isOpenGps = false;
            ToastUtil.showToast("请开启GPS");
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 887);
        }
    }


    /**
     * Only code 887 is handled here; when GPS is still off the method returns before calling
     * super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 887) {
            //校对Gps是否开启
            LocationManager locationManager
                    = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!gpsStatus) {
                ToastUtil.showToast("GPS定位未开启");
                return;
            } else {
                //开启状态
                isOpenGps = true;
                getLocation();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the device's last known position into latitude/longitude, asking for location
     * permission first when neither fine nor coarse is granted.
     */
    private void getLocation() {
        // 获取位置管理服务
        LocationManager locationManager;
        String serviceName = Context.LOCATION_SERVICE;
        locationManager = (LocationManager) getSystemService(serviceName);
        // 查找到服务信息
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE); // 高精度
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW); // 低功耗
        // The same criteria are queried twice: provider drives the update registration and the
        // last read below, and mProviderName drives the first read.
        String provider = locationManager.getBestProvider(criteria, true); // 获取位置提供器

        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        mProviderName = mLocationManager.getBestProvider(criteria, true);    // 获取位置提供器，GPS或是NetWork
        // 判断位置权限是否开启
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Asks for both permissions under code 11. The grant arrives later through
                // onRequestPermissionsResult, so nothing is read on this tap, and the check
                // further down ends it with a toast.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSION_ACCESS_COARSE_LOCATION);
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSION_ACCESS_FINE_LOCATION);
            }
        } else {
            if (mProviderName != null && !mProviderName.equals("")) {
                // Registers the empty listener for updates every 100 seconds or 500 metres; the
                // position is still taken only from getLastKnownLocation.
                locationManager.requestLocationUpdates(
                        provider, 100*1000, 500, locationListener
                );
                Location location = mLocationManager.getLastKnownLocation(mProviderName);
                updateToNewLocation(location);
            }else{
                // With no enabled provider the location settings screen opens, without a request
                // code, so nothing checks its result.
                Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(i);
            }
        }
        // Permission is checked again because the request above is asynchronous; without a grant,
        // getLastKnownLocation below is never reached.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.showToast("定位权限开启失败");
            return;
        }
        // A second read through provider; it runs after the branch above, so its result overwrites
        // what updateToNewLocation stored from mProviderName.
        Location location = locationManager.getLastKnownLocation(provider); // 获取最后已知位置
        updateToNewLocation(location);
    }


    /**
     * Converts a fix to AMap coordinates and stores them in latitude/longitude; with no fix it
     * falls back to the cached network position.
     */
    private void updateToNewLocation(Location location) {
        if (location!=null){
            AMapLocation aMapLocation =new AMapLocation(location);
            AMapLocation cLocation = fromGpsToAmap(location);
            latitude = cLocation.getLatitude();
            longitude = cLocation.getLongitude();
        }else{
            ToastUtil.showToast("gps信号较弱");
            getLngAndLatWithNetwork();
        }
    }

    /**
     * 位置监听，各回调均为空实现
     */
    LocationListener locationListener = new LocationListener() {
        // Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        // Provider被enable时触发此函数，比如GPS被打开
        @Override
        public void onProviderEnabled(String provider) {

        }

        // Provider被disable时触发此函数，比如GPS被关闭
        @Override
        public void onProviderDisabled(String provider) {

        }

        //当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发
        @Override
        public void onLocationChanged(Location location) {

        }
    };

    /**
     * A shorthand for the LOCATION_SERVICE system service of the given context.
     */
    private static LocationManager getLocationManager(Context ctx) {
        LocationManager locationMgr = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        return locationMgr;
    }


    //Get the longitude and latitude by network
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * Fills latitude/longitude from the network provider and returns "longitude,latitude", for
     * example "120.1,30.2". It returns null without location permission, and when no fix exists it
     * returns the values from before, "0.0,0.0" at first.
     */
    public String getLngAndLatWithNetwork() {
        Location lastLocation = null;
        // 获取位置管理服务
        LocationManager locationManager;
        String serviceName = Context.LOCATION_SERVICE;
        locationManager = (LocationManager) getSystemService(serviceName);
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            ToastUtil.showToast("未获取权限");
            return null;
        }
        LocationManager locationMgr = getLocationManager(this);
        if (locationMgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            lastLocation = locationMgr.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        // When no cached network fix exists, it registers for updates every second and reads the
        // cache once more, so on this first call it can still find nothing.
        if (UIUtils.isEmpty(lastLocation)){
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    1000L, 0.0f, locationListener);

            lastLocation =  locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        if (lastLocation!=null){
            AMapLocation aMapLocation =new AMapLocation(lastLocation);
            AMapLocation cLocation = fromGpsToAmap(lastLocation);
            latitude = cLocation.getLatitude();
            longitude = cLocation.getLongitude();
        }
        return longitude + "," + latitude;
    }



    /**
     * 选择地图弹框
     */
    private void chooseMap() {
        View popView = LayoutInflater.from(this).inflate(R.layout.item_address_popupwindow, null);
        ButtomDialogView buttomDialogView = new ButtomDialogView(this, popView, true, true);
        buttomDialogView.show();

        Button baidu_btn = (Button) buttomDialogView.findViewById(R.id.baidu_btn);
        Button gaode_btn = (Button) buttomDialogView.findViewById(R.id.gaode_btn);
        Button tencent_btn = (Button) buttomDialogView.findViewById(R.id.tencent_btn);
        Button cancle_btn = (Button) buttomDialogView.findViewById(R.id.cancle_btn);

        gaode_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //高德
                if (isAvilible(HdDetailActivity.this, "com.autonavi.minimap")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse("androidamap://navi?sourceApplication=appname&poiname=" + meeting_navigation + "&lat=" + latitude_end
                            + "&lon=" + longitude_end + "&dev=1&style=2"));
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("您尚未安装高德地图");
                    Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
                buttomDialogView.dismiss();
            }
        });

        baidu_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //百度
                if (isAvilible(HdDetailActivity.this, "com.baidu.BaiduMap")) {
                    try {
                        // gaoDeToBaidu rewrites longitude_end/latitude_end in place before the URI
                        // is built. The next navigation tap parses longitude_latitude again before
                        // they are used.
                        gaoDeToBaidu(longitude_end,latitude_end);
                        // Intent.getIntent parses the intent: URI, the target package included,
                        // and throws URISyntaxException on a malformed string, which is reported
                        // with a toast.
                        Intent intent = Intent.getIntent("intent://map/direction?" +
                                "destination=latlng:" + latitude_end + "," + longitude_end + "|name:" + Uri.encode(meeting_navigation) +        //终点
                                "&mode=driving&" +          //导航路线方式
                                "&src=appname#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        startActivity(intent); //启动调用
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                        ToastUtil.showToast("导航开启失败");
                    }
                } else {//未安装
                    //market为路径，id为包名
                    //显示手机上所有的market商店
                    ToastUtil.showToast("您尚未安装百度地图");
                    Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
                buttomDialogView.dismiss();
            }
        });

        // Instead of scanning the package list, this button relies on resolveActivity: if no
        // installed app handles the qqmap scheme, it only shows a toast.
        tencent_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //腾讯

                //导航
                Intent i=new Intent();
                i.setAction("android.intent.action.VIEW");
                i.addCategory("android.intent.category.DEFAULT");
                i.setData(Uri.parse("qqmap://map/routeplan?type=drive&to="+meeting_navigation+"&tocoord="+latitude_end+","+longitude_end));
                if (i.resolveActivity(getPackageManager()) != null) {
                    startActivity(i);
                }else{
                    ToastUtil.showToast("您尚未安装腾讯地图");
                }
                buttomDialogView.dismiss();
            }
        });

        cancle_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                buttomDialogView.dismiss();
            }
        });
    }


    /**
     * 判断PackageManager中是否有packageName这个APP
     * @param context
     * @param packageName
     * @return
     */
    private boolean isAvilible(Context context, String packageName)//传入的是包名
    {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> packageNames = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);//判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
    }


    /**
     * Shows the minutes file from its path: the icon is picked by extension and the name is the
     * last path segment. For example, "/files/plan.pdf" gives "pdf", the pdf icon and the name
     * "plan.pdf".
     */
    public void getJyPth(String hzjypath) {
        // ll_hdjy is hidden in every branch, so the file always appears in the ll_hd_fj_layout
        // attachment row.
        ll_hdjy.setVisibility(View.GONE);
        // The path is stored before it is validated, so the minutes click handler always checks
        // the latest value.
        this.hzjypath = hzjypath;
        if (!UIUtils.isEmpty(hzjypath) && hzjypath.length()>4){
            ll_hdjy.setVisibility(View.GONE);
            String fileType = getFileType(hzjypath);
            // Extension matching is case-sensitive, so "PDF" or any unlisted type gets the word
            // icon.
            if (fileType.equals("xlsx")){
                iv_hd_jy.setBackgroundResource(R.mipmap.img_conf_excel);
            }else if (fileType.equals("docx") || fileType.equals("doc")){
                iv_hd_jy.setBackgroundResource(R.mipmap.img_conf_word);

            }else if (fileType.equals("jpg") || fileType.equals("png")){
                iv_hd_jy.setBackgroundResource(R.mipmap.img_conf_jpg);

            }else if (fileType.equals("pdf")){
                iv_hd_jy.setBackgroundResource(R.mipmap.img_conf_pdf);
            }else{
                iv_hd_jy.setBackgroundResource(R.mipmap.img_conf_word);
            }

            String[] split = hzjypath.split("/");
            if (!UIUtils.isEmpty(split)){
                tv_hd_hdjy.setText(split[split.length - 1]);
                hdjyname = split[split.length - 1];
                ll_hd_fj_layout.setVisibility(View.VISIBLE);
                tv_hd_fj.setText(hdjyname);
            }
        }else {
            ll_hdjy.setVisibility(View.GONE);
        }
    }

    /**
     * Set by getJyPth and read by the minutes branch of onClick; both start empty, which that
     * branch treats as no minutes.
     */
    private String hdjyname = "";
    private String hzjypath = "";

    /**
     * Handles the sign-in reply: result_state "1" stores sign_id "1", and anything else stores "0"
     * and hides the sign-in button. On success the button stays visible when state is "进行中".
     */
    public void sigInSuccess(String result_state, String result_msg) {
        if (!UIUtils.isEmpty(result_state)&&result_state.equals("1")){
            PrefUtils.getprefUtils().putString("sign_id","1");
            ToastUtil.showToast(result_msg);
            if (!UIUtils.isEmpty(state)){
                if (state.equals("进行中")){
                    tv_hd_ljqd.setVisibility(View.VISIBLE);
                }
                if (state.equals("已结束")){
                    tv_hd_ljqd.setVisibility(View.GONE);
                }
                if (state.equals("已参加")){
                    tv_hd_ljqd.setVisibility(View.GONE);
                }
            }

        }else {
            PrefUtils.getprefUtils().putString("sign_id","0");
            ToastUtil.showToast(result_msg);
            tv_hd_ljqd.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing is done when access is granted; the location is read only on the user's next
     * navigation or sign-in tap.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case MY_PERMISSION_ACCESS_COARSE_LOCATION:
                if (grantResults.length > 0) {
                    int locationResult = grantResults[0];
                    if (locationResult == PackageManager.PERMISSION_GRANTED){
                        //用户同意使用location
                    }else{
                        return;
                    }
                }
                break;
            case MY_PERMISSION_ACCESS_FINE_LOCATION:
                if (grantResults.length > 0) {
                    int networkResult = grantResults[0];
                }
                break;

            default:
                break;
        }
    }


    /**
     * Turns a platform GPS fix into AMap coordinates with the AMap CoordinateConverter. If the
     * conversion throws, the returned location keeps the original GPS latitude and longitude.
     */
    public AMapLocation fromGpsToAmap( Location gpsLocation ) {
        AMapLocation aMapLocation = new AMapLocation( gpsLocation );
        CoordinateConverter converter  = new  CoordinateConverter(this);
        converter.from(CoordinateConverter.CoordType.GPS);
        try {
            converter.coord(new DPoint(gpsLocation.getLatitude(), gpsLocation.getLongitude()));
            DPoint desLatLng = converter.convert();
            aMapLocation.setLatitude(desLatLng.getLatitude());
            aMapLocation.setLongitude(desLatLng.getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aMapLocation;
    }

    /**
     * π scaled by 3000/180, used only in the small sine and cosine offsets of gaoDeToBaidu.
     */
    private static double pi = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * 纬度、经度
     * 高德地图给我们提供的经度和纬度不是百度地图的经度和纬度，
     * 但是我们可以通过一个简单的算法计算出百度地图上的经纬度。
     * 注意：此算法只能算大致坐标，经纬度度数可能相差在0.000001
     *
     * @param z y轴    纬度
     * @param y x轴    经度
     */

    private void gaoDeToBaidu(double y, double z) {
        // Treats the point as a polar radius and angle, shifts each by a small term, then adds
        // 0.0065 to the longitude and 0.006 to the latitude. The results replace longitude_end and
        // latitude_end.
        double x = y, y2 = z;
        double z2 = Math.sqrt(x * x + y2 * y2) + 0.00002 * Math.sin(y2 * pi);
        double theta = Math.atan2(y2, x) + 0.000003 * Math.cos(x * pi);
        y =  z2 * Math.cos(theta) + 0.0065;
        z =  z2 * Math.sin(theta) + 0.006;
        longitude_end = y;//字符y是百度的经度
        latitude_end = z ;//字符z是百度的纬度
    }


    /**
     * Returns the text after the last '.', or "" when the name is empty or has no dot. For
     * example, "a.tar.gz" gives "gz", and "dir.v2/file" gives "v2/file", because slashes are not
     * checked.
     */
    private static String getFileType(String fileName) {

        if (TextUtils.isEmpty(fileName)) {
            return "";
        }

        int lastIndexOf = fileName.lastIndexOf('.');

        if (lastIndexOf <=  -1) {
            return "";
        }
        return fileName.substring(lastIndexOf+1);//不包含小数点
    }
}
