/*
 * Home-screen presenter: it sends OkGo requests for the version check, the banner and hot-news
 * lists, the notice count, the notice menu and the recommended menu, parses each JSON reply and
 * hands the result to whichever view it was built with. checkVersion copies the server's version
 * fields into instance fields, which the update dialogs, DownloadInstall and the browser fallback
 * read later. Those fields hold server values only after a version reply has been parsed. An
 * accepted update goes through a storage-permission check, a download with a progress dialog, a
 * signature comparison against the installed app and then the system install intent. Each request
 * first clears the params map inherited from BasePresenter and is tagged with this presenter.
 */
package com.bramevan.macro_ic.presenter.home;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.app.BaseApplication;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.HomeHotBanner;
import com.bramevan.macro_ic.bean.NewsList;
import com.bramevan.macro_ic.bean.TabMenuList;
import com.bramevan.macro_ic.bean.YuShangEntity;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.HomeFragmentPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.HomeIconMagActivity;
import com.bramevan.macro_ic.ui.fragment.home.HomeFragment;
import com.bramevan.macro_ic.utils.DeviceUuidUtils;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragmentPresenterImp extends BasePresenter implements HomeFragmentPresenterinter {

    /**
     * View set by the fragment constructor and null when the activity constructor is used;
     * getRecommendMenu is the only reply handler that checks it for null before use.
     */
    private HomeFragment homeFragment;
    /**
     * Version string from the last parsed checkVersion reply.
     */
    private String nownum = "";
    /**
     * "1" gives the forced-update dialog and "0" the optional one; it only matters once state is
     * "1".
     */
    private String is_force = "1";
    /**
     * Full download address, Api.BASEURL followed by the server's relative path; also opened in a
     * browser when the download fails.
     */
    private String url = "";
    /**
     * Update dialogs appear only when this is "1"; the default "0" keeps them hidden if the reply
     * never sets it.
     */
    private String state = "0";
    /**
     * Release notes shown as the message of either update dialog.
     */
    private String introduce = "";
    private DownloadManager dm;
    private long enqueue;
    /**
     * Second possible view, set only by its own constructor; getRecommendMenu is the only reply
     * that reaches it.
     */
    private HomeIconMagActivity homeIconMagActivity;

    /**
     * Binds the presenter to the home fragment; homeIconMagActivity stays null.
     */
    public HomeFragmentPresenterImp(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * Binds the presenter to the icon-management activity; homeFragment stays null, so any handler
     * that uses it without a null check would throw for this instance.
     */
    public HomeFragmentPresenterImp(HomeIconMagActivity homeIconMagActivity) {
        this.homeIconMagActivity = homeIconMagActivity;
    }

    /**
     * Asks the server whether a newer build exists, after putting channel "2" and the running
     * version from BaseApplication into params; the reply decides which update dialog, if any, is
     * shown.
     */
    @Override
    public void checkVersion() {
        params.clear();
        params.put("channal", "2", new boolean[0]);
        params.put("version", BaseApplication.getAppVersion(), new boolean[0]);
        PostRequest<String> request = OkGo.<String>post(Api.VERSIONONE).tag(this).params(OkGoHelper.getOkGoHelper().initParams());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String json = response.body();
                    System.out.println("===============" + json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // optString yields "" when "state" is absent, so no dialog appears.
                        // getJSONObject throws when "data" is missing, and the catch keeps
                        // whatever fields were already set: if "url" is missing, nownum and
                        // is_force are updated but url keeps its earlier value.
                        state = jsonObject.optString("state") + "";
                        JSONObject jsObject = jsonObject.getJSONObject("data");
                        if (jsObject != null) {
                            nownum = jsObject.getString("version") + "";
                            is_force = jsObject.getString("is_force");
                            url = Api.BASEURL + jsObject.getString("url");
                            introduce = jsObject.getString("introduce");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The forced and optional branches share the layout and the confirm logic;
                    // they differ only in the visible cancel button, touches outside the dialog
                    // and key handling.
                    if (state.equals("1")) {
                        if (is_force.equals("1")) {
                            //强更 弹一个dialog
                            final AlertDialog builder = new AlertDialog.Builder(homeFragment.getContext()).create();
                            builder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            // The custom layout is set after show() because AlertDialog installs
                            // its own content when first shown. The findViewById calls below
                            // depend on that layout being in place.
                            builder.show();
                            if (builder.getWindow() == null) {
                                return;
                            }
                            builder.setCanceledOnTouchOutside(false);
                            builder.getWindow().setContentView(R.layout.pop_version_item);
                            TextView tv_msg = builder.findViewById(R.id.tv_msg);
                            Button btn_cancle = builder.findViewById(R.id.btn_cancle);
                            // A forced update has no way to decline, so the cancel button is
                            // hidden.
                            btn_cancle.setVisibility(View.GONE);
                            Button btn_sure = builder.findViewById(R.id.btn_sure);
                            if (tv_msg != null && btn_cancle != null && btn_sure != null) {
                                tv_msg.setText(introduce);
                                btn_sure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // If both storage permissions are granted the download
                                        // starts now. Otherwise request code 50 goes to the
                                        // activity's permission callback. The dialog is dismissed
                                        // in both cases, so a user who lacked permission gets no
                                        // download from this click.
                                        boolean b = checkPermissionAllGranted(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                                        if (b) {
                                            //下载更新包
                                            DownloadInstall(url);
                                        } else {
                                            ActivityCompat.requestPermissions(homeFragment.getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 50);
                                        }
                                        builder.dismiss();
                                    }
                                });
                                btn_cancle.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        builder.dismiss();
                                    }
                                });
                                // Returning true consumes every key, Back included. With no cancel
                                // button and outside touches disabled, the confirm button is the
                                // only way to close the forced dialog.
                                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                    @Override
                                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                        return true;
                                    }
                                });
                            }

                        }
                        // The optional dialog keeps the default Back and outside-touch behaviour,
                        // and its cancel button simply dismisses it.
                        if (is_force.equals("0")) {
                            //弹一个dialog
                            final AlertDialog builder = new AlertDialog.Builder(homeFragment.getContext()).create();
                            builder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            builder.show();
                            if (builder.getWindow() == null) {
                                return;
                            }
                            builder.getWindow().setContentView(R.layout.pop_version_item);
                            TextView tv_msg = builder.findViewById(R.id.tv_msg);
                            Button btn_cancle = builder.findViewById(R.id.btn_cancle);
                            Button btn_sure = builder.findViewById(R.id.btn_sure);
                            if (tv_msg != null && btn_cancle != null && btn_sure != null) {
                                tv_msg.setText(introduce);
                                btn_sure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        boolean b = checkPermissionAllGranted(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                                        if (b) {
                                            //下载更新包
                                            DownloadInstall(url);
                                        } else {
                                            ActivityCompat.requestPermissions(homeFragment.getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 50);
                                        }
                                        builder.dismiss();
                                    }
                                });
                                btn_cancle.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        builder.dismiss();
                                    }
                                });
                            }
                        }
                    }
                }
            }

            // A failed version request shows nothing, and the fields keep their previous values.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Shows a progress dialog that cannot be dismissed, downloads the APK under the file name
     * macro_ic.apk, then passes it to installApk; on failure it offers to open url in a browser
     * instead.
     */
    private void DownloadInstall(String downloaduUrl) {
        final ProgressDialog mProgressDialog = new ProgressDialog(homeFragment.getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setTitle("正在更新");
        mProgressDialog.setMessage("请稍候...");
        mProgressDialog.setProgress(0);
        // Both numbers are whole megabytes, matching the divided values set in downloadProgress.
        mProgressDialog.setProgressNumberFormat("%1d Mb /%2d Mb");
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
        // Consuming every key keeps Back from closing the progress dialog while the file
        // downloads.
        mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        OkGo.<File>get(downloaduUrl)
                .tag(this)
                .execute(new FileCallback("macro_ic.apk") {

                    @Override
                    public void onSuccess(Response<File> response) {
                        mProgressDialog.dismiss();
                        File file = response.body();
                        // The progress dialog is already gone here. installApk returns without any
                        // message if the file is missing or fails the signature check.
                        installApk(homeFragment.getContext(), file.getPath());
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        mProgressDialog.dismiss();
                        ToastUtil.showToast("下载新版本失败,请切换其他下载渠道");
                        // The fallback dialog is not cancelable and blocks every key, so the user
                        // must press confirm, which leaves the app for a browser.
                        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(homeFragment.getContext());
                        builder.setMessage("请更新新版本");
                        builder.setCancelable(false);
                        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                return true;
                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri url = Uri.parse(HomeFragmentPresenterImp.this.url);
                                intent.setData(url);
                                // The stock browser component is preferred. If no such activity
                                // resolves, the component is cleared so the plain ACTION_VIEW
                                // intent goes to any app that handles the URL.
                                intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                                if (intent.resolveActivity(homeFragment.getContext().getPackageManager()) == null) {
                                    intent.setComponent(null);
                                }
                                homeFragment.startActivity(intent);
                            }
                        });
                        builder.show();
                    }

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {

                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // Integer division turns bytes into whole MB. For example, a total of
                        // 15,728,640 bytes gives a max of 15, and 5,000,000 bytes received gives 4
                        // (4.77 truncated). Files under 1 MB show a max of 0.
                        mProgressDialog.setMax((int) (progress.totalSize / 1024 / 1024));
                        mProgressDialog.setProgress((int) (progress.currentSize / 1024 / 1024));
                    }
                });

    }

    /**
     * Requests page 1 with five items of news type "t" for the stored user id, or "" when there is
     * none, serialized as one JSON string under "dataJson". State 0 delivers the list to the
     * banner, other replies deliver null, and a network error shows the fragment's error view.
     */
    @Override
    public void bannerLoading() {
        params.clear();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("newsType", "t");
        hashMap.put("pageNo", "1");
        hashMap.put("pageSize", "5");
        hashMap.put("userId", PrefUtils.getprefUtils().getString("user_id", ""));
        Gson gson = new Gson();
        String s = gson.toJson(hashMap);
        params.put("dataJson", s, new boolean[0]);
        PostRequest<String> request = OkGo.<String>post(Api.HOME_HOT_BANNER).tag(this).params(OkGoHelper.getOkGoHelper().initParams());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    Gson gson = new Gson();
                    // A blank body makes Gson return null, which the isEmpty check then routes to
                    // notifyBanner(null).
                    HomeHotBanner homeHotBanner = gson.fromJson(body, HomeHotBanner.class);
                    if (!UIUtils.isEmpty(homeHotBanner) && homeHotBanner.getState() == 0) {
                        NewsList data = homeHotBanner.getData();
                        homeFragment.notifyBanner(data);
                    } else {
                        homeFragment.notifyBanner(null);
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                homeFragment.onErrorView();
            }
        });
    }

    /**
     * Uses the same endpoint and JSON wrapper as bannerLoading, but with news type "c" and the
     * caller's page and page size; a state-0 result goes to notifyView for the news list.
     */
    @Override
    public void hotNewsLoading(int page, int pageSize) {
        params.clear();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("newsType", "c");
        hashMap.put("pageNo", "" + page);
        hashMap.put("pageSize", "" + pageSize);
        hashMap.put("userId", PrefUtils.getprefUtils().getString("user_id", ""));
        Gson gson = new Gson();
        String s = gson.toJson(hashMap);
        params.put("dataJson", s, new boolean[0]);
        PostRequest<String> request = OkGo.<String>post(Api.HOME_HOT_BANNER).tag(this).params(OkGoHelper.getOkGoHelper().initParams());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    Gson gson = new Gson();
                    HomeHotBanner homeHotBanner = gson.fromJson(body, HomeHotBanner.class);
                    if (!UIUtils.isEmpty(homeHotBanner) && homeHotBanner.getState() == 0) {
                        NewsList data = homeHotBanner.getData();
                        homeFragment.notifyView(data);
                    } else {
                        homeFragment.notifyBanner(null);
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                homeFragment.onErrorView();
            }
        });
    }

    /**
     * GET request with menu id 14 and the device id. With state 0 the unread count is read with
     * optInt, so a missing "data" shows 0. Any other state, parse failure or network error leaves
     * the badge untouched.
     */
    @Override
    public void getNewsNum() {
        params.clear();
        params.put("menuId", 14, new boolean[0]);
        params.put("phoneId", DeviceUuidUtils.getInstent().getID(), new boolean[0]);
        GetRequest<String> request = OkGo.<String>get(Api.GET_NOTICE_NUM).tag(this).params(OkGoHelper.getOkGoHelper().initParams());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String json = response.body();
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int state = jsonObject.optInt("state");
                        if (state == 0) {
                            homeFragment.setMsgNum(jsonObject.optInt("data"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Fetches the notice-bulletin menu under the key "noticeBulletin". With state 0 the tab layout
     * is built from the returned menu list; other states and errors change nothing.
     */
    @Override
    public void loadNoticeMenu(String TAG_MENU) {
        params.clear();
        params.put("key", "noticeBulletin", new boolean[0]);
        PostRequest<String> request = OkGo.<String>post(Api.HOME_MENU_LIST).tag(this).params(OkGoHelper.getOkGoHelper().initParams());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    if (!UIUtils.isEmpty(body)) {
                        TabMenuList tabMenuList = new Gson().fromJson(body, TabMenuList.class);
                        if (tabMenuList.getState() == 0) {
                            homeFragment.initTabLayout(tabMenuList.getData());
                        }
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void loadNoticeList(String menuId, int page, int pagesize) {
        params.clear();
    }

    /**
     * Posts the menu id. With state 0 the "data" array is parsed into menu entries; any other
     * state shows the server's message as a toast.
     */
    @Override
    public void getAppMenuList(String id) {
        params.clear();
        params.put("id", id, new boolean[0]);
        PostRequest<String> request = OkGo.<String>post(Api.YU_SHANG_MENU).tag(this).params(OkGoHelper.getOkGoHelper().initParams());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    if (!UIUtils.isEmpty(body)) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int state = jsonObject.optInt("state");
                            String message = jsonObject.optString("message");
                            if (state == 0) {
                                //请求数据成功
                                List<YuShangEntity.DefaultListBean> yuShangEntities = JsonUtil.parseJsonToList(jsonObject.optString("data"), new TypeToken<List<YuShangEntity.DefaultListBean>>() {
                                }.getType());
                                if (yuShangEntities != null) {
                                    int size = yuShangEntities.size();
                                }
                            } else {
                                ToastUtil.showToast(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * The user id is sent only when one is stored, so anonymous users send just the menu id. The
     * result goes to whichever of the two views is non-null, which makes this method work with
     * either constructor.
     */
    @Override
    public void getRecommendMenu(String id) {
        params.clear();
        if (!TextUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id", ""))) {
            params.put("userid", PrefUtils.getprefUtils().getString("user_id", ""), new boolean[0]);
        }
        params.put("id", id, new boolean[0]);
        PostRequest<String> request = OkGo.<String>post(Api.YU_SHANG_MENU_CLASS).tag(this).params(OkGoHelper.getOkGoHelper().initParams());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    if (!UIUtils.isEmpty(body)) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int state = jsonObject.optInt("state");
                            String message = jsonObject.optString("message");
                            // A non-zero state shows the server's message; a JSON parse failure is
                            // only logged.
                            if (state == 0) {
                                //请求数据成功
                                YuShangEntity yuShangEntity = JsonUtil.parseJsonToBean(jsonObject.optString("data"), YuShangEntity.class);
                                if (yuShangEntity != null) {
                                    if (homeFragment != null) {
                                        homeFragment.getRecommendMenu(yuShangEntity);
                                    }
                                    if (homeIconMagActivity != null) {
                                        homeIconMagActivity.getRecommendMenu(yuShangEntity);
                                    }
                                }
                            } else {
                                ToastUtil.showToast(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    //安装
    public void installApk(Context context, String downloadApk) {
        // A null context, a null path or a missing file ends the method quietly, without any
        // user-visible message.
        if (context == null || downloadApk == null) {
            return;
        }
        File apkFile = new File(downloadApk);
        if (!apkFile.exists()) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            String pkRs = "macro_ic.apk";
            File path = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);
            File file = new File(path, pkRs);
            // The installer opens only for an archive that has the same package name and
            // signatures as this app; a mismatch returns silently.
            if (!isSignedLikeThisApp(context, file)) {
                return;
            }
            // This authority must match the FileProvider declared in the manifest, or
            // getUriForFile throws IllegalArgumentException.
            Uri apkUri = FileProvider.getUriForFile(context.getApplicationContext(), "com.bramevan.macro_ic.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            if (!isSignedLikeThisApp(context, apkFile)) {
                return;
            }
            // NEW_TASK lets startActivity work when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);

    }

    /**
     * Returns false when the archive cannot be parsed, carries no signatures or declares another
     * package name. Otherwise it compares its signatures with the installed app's. For example, an
     * APK with this package name but signed with a different key returns false.
     */
    private boolean isSignedLikeThisApp(Context context, File apk) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals requires the same count and order of signatures, each matched through
            // Signature.equals on its bytes.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns true only when every listed permission is granted, and true for an empty array. It
     * checks against homeFragment's activity, so it needs the fragment constructor and an attached
     * fragment.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(homeFragment.getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
