/*
 * Activity that shows one remote file inside a SuperFileView2 and can also save it to external
 * storage. loadData reads the "name" and "path" extras, prefixes the path with Api.BASEURL, wires
 * the toolbar and then calls init. init stores that URL in filePath and registers a listener.
 * Through that listener, a path containing "http" is fetched with LoadFileModel into a cache file
 * and then displayed, while any other path is displayed as a local file. The download button
 * checks the camera and storage permissions, or requests them with code 98, before HttpDownloader
 * runs on a background thread.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.ui.view.LoadFileModel;
import com.bramevan.macro_ic.ui.view.SuperFileView2;
import com.bramevan.macro_ic.utils.HttpDownloader;
import com.bramevan.macro_ic.utils.Md5Tool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ConferenceHyzlOnline extends BaseActivity {
    /**
     * Built by concatenating with "", so a missing extra becomes the text "null". It is used both
     * as the title and as the saved file name.
     */
    private String name;

    @Override
    protected void initEveryView() {
        super.initEveryView();

    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_conf_hyzl_online;
    }


    private String TAG = "FileDisplayActivity";//日志标签


    private String filePath;//在线文件省的路径
    private String isExists;//下载文件的本地路径
    private String path;//服务器下载路径
    private Context context;


    @Override
    protected void initShow() {
        // The base step runs first, then show() starts this screen's display.
        super.initShow();
        show();
    }

    @Override
    protected void loadData() {
        name = "" + getIntent().getStringExtra("name");
        // The extra must be relative to Api.BASEURL; the result is the URL used for both viewing
        // and downloading.
        path = Api.BASEURL + getIntent().getStringExtra("path");
        setState(LoadingPager.LoadResult.success);
        ImageView leftIv = findViewById(R.id.tool_bar_iv);
        TextView title = findViewById(R.id.tool_bar_tv_title);
        TextView right_bt = findViewById(R.id.tool_bar_title_right);
        leftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText(name);
        right_bt.setVisibility(View.VISIBLE);
        right_bt.setText("下载");
        // Kept so the background download thread can hand a Context to HttpDownloader.
        context = this;
        right_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recomputed on each tap from the current name.
                isExists = "/storage/emulated/0/" + name;
                initSdCare();
            }
        });
        init();
    }

    //判断文件是否存在
    public boolean fileIsExists(String strFile) {
        // Returns false when the file is missing, and also when checking it throws.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    private void DownloadInstall() {
        // Runs on a new thread because Android does not allow network I/O on the main thread. The
        // file lands in the jbqgsl folder under the given name.
        new Thread(new Runnable() {
            @Override
            public void run() {//注意 这里是子线程
                HttpDownloader httpDownloader = new HttpDownloader();
                httpDownloader.downloadFile(context, path, "/storage/emulated/0/jbqgsl/", name);
            }
        }).start();
    }
/*---------------------------动态申请权限------------------------*/

    private void initSdCare() {
        // All three permissions must already be granted to download at once. Otherwise all three
        // are requested together.
        String[] checkPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

        if (checkPermissionAllGranted(checkPermissions)) {
            DownloadInstall();
        } else {
            // Request code 98 is the value the permission callback below matches on.
            ActivityCompat.requestPermissions(this, checkPermissions, 98);
        }
    }

    /**
     * 检查是否全部被允许
     *
     * @param permissions
     * @return
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请权限的回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The callback reads the live grant state instead of grantResults, so a camera refusal
        // alone does not block the download. An empty result, which happens when the request was
        // cancelled, is treated as failure.
        if (requestCode == 98) {
            // The download starts only when storage, which it writes to, was granted.
            if (grantResults.length > 0 && checkPermissionAllGranted(new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                DownloadInstall();
            } else {
                Toast.makeText(this, "权限申请失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /*---------------------------动态申请权限------------------------*/

    public void init() {
        //获取pdf文件路径
        if (!TextUtils.isEmpty(path)) {
            setFilePath(path);
        }
        //初始化加载控件
        mSuperFileView = (SuperFileView2) findViewById(R.id.superfileview_conf);

        // getFilePathAndShowFile runs each time the view calls this listener with itself.
        mSuperFileView.setOnGetFilePathListener(new SuperFileView2.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView2 superFileView2) {
                getFilePathAndShowFile(superFileView2);
            }
        });
        String fileurl = (String) getIntent().getSerializableExtra("path");
        //调用加载网络资源
        mSuperFileView.show();
    }

    /**
     * 获取文件路径，并显示文件
     *
     * @param mSuperFileView
     */
    private void getFilePathAndShowFile(SuperFileView2 mSuperFileView) {
        final String filePath = getFilePath();
        if (filePath.contains("http")) {
            downLoadFromNet(filePath, mSuperFileView);
        } else {
            mSuperFileView.displayFile(new File(filePath));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before init assigned the view.
        if (mSuperFileView != null) {
            mSuperFileView.onStopDisplay();
        }
    }


    /**
     * 打开文件显示页面
     *
     * @param path 传入解析的文件路径
     */
    public static void show(Context context, String path) {
        // Stores the path under the same "path" key that loadData and init read.
        Intent newIntent = new Intent(context, ConferenceHyzlOnline.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("path", path);
        newIntent.putExtras(bundle);
        context.startActivity(newIntent);
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    private String getFilePath() {
        return filePath;
    }

    private SuperFileView2 mSuperFileView;

    /**
     * 从网络上下载文件
     */

    private void downLoadFromNet(final String url, final SuperFileView2 mSuperFileView2) {


        // A zero-length file left by an earlier attempt is removed before fetching again.
        File cacheFile = getCacheFile(url);
        if (cacheFile.exists()) {
            if (cacheFile.length() <= 0) {
                cacheFile.delete();
            }
        }
        // The response body is copied in 2048-byte chunks into the cache file, replacing its
        // contents, and the view then displays that file. Any exception skips the display.
        LoadFileModel.loadPdfFile(url, new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                InputStream ips = null;
                try {
                    ips = response.body().byteStream();
                    long total = response.body().contentLength();
                    File file = getCacheDir(url);
                    if (!file.exists()) {//如果文件夹不存在
                        // The cache folder is created on first use, before the file inside it.
                        file.mkdirs();//创建文件夹
                    }
                    File file1 = getCacheFile(url);
                    boolean newFile;
                    if (!file1.exists()) {//如果文件不存在
                        newFile = file1.createNewFile();//创建文件
                    }
                    fos = new FileOutputStream(file1);
                    while ((len = ips.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // 下载完成后显示文件
                    mSuperFileView2.displayFile(file1);
                } catch (Exception e) {
                } finally {
                    // The two closes are tried separately, so a failure closing one stream still
                    // lets the other be closed.
                    try {
                        if (ips != null) {
                            ips.close();
                        }
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // On failure only the cache file is looked at; the view is not updated.
                File cacheFile = getCacheFile(url);
                if (!cacheFile.exists()) {
                    cacheFile.delete();
                }
            }
        });
    }


    private File getCacheDir(String url) {
        // A single fixed folder under external storage; the url argument does not affect it.
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "007" + "/");
    }

    private File getCacheFile(String url) {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "007" + "/" + getFileName(url));
    }

    private String getFileName(String url) {
        // The file name is Md5Tool.hashKey(url), a dot and the extension, so each URL keeps its
        // own cache file. A URL with no dot yields the hash followed by a bare dot.
        return Md5Tool.hashKey(url) + "." + getFileType(url);
    }

    private String getFileType(String paramString) {
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            return str;
        }
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            return str;
        }
        // Takes the text after the last dot of the whole URL, so "a.pdf?x=1" gives "pdf?x=1".
        str = paramString.substring(i + 1);
        return str;
    }

    @Override
    public void onClick(View v) {

    }
}
