/*
 * Downloads a new APK from the URL in the start intent into the public Downloads folder as
 * macro_ic.apk. When a download-complete broadcast arrives, it checks that the APK has this app's
 * package name and the same signer set, then opens the system installer for it. onStartCommand
 * registers the completion receiver once and starts the download; startDownload sets dm and
 * enqueue, which installApk reads on releases before N. The service stops itself after install, on
 * a signature mismatch, or when the download cannot be queued.
 */
package com.bramevan.macro_ic.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * 自动更新版本的服务
 *
 */
public class UpdateService extends Service {

    /**
     * Static, so it keeps the last URL passed in across service instances in the same process.
     */
    private static String down_url;//下载链接
	private DownloadManager dm;
	private long enqueue;
	private BroadcastReceiver receiver;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A missing extra leaves down_url null, and startDownload then fails inside its own try
        // and stops the service.
        try {
            down_url = intent.getStringExtra("Key_Down_Url");
        } catch (Exception e) {
        }

		// The null check keeps repeated start commands from registering a second receiver.
		if (receiver == null) {
		receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                Log.d("下载完成", "开始安装");
                installApk();
                stopSelf();
            }
        };
		registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		}

        startDownload(down_url);

        return super.onStartCommand(intent, flags, startId);
    }

    //安装新下载的app版本
    public void installApk() {
		File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "macro_ic.apk");
		// A failed or mismatching check stops the service without opening the installer.
		if (!isSignedLikeThisApp(apkFile)) {
			Log.d("下载完成", "安装包签名不匹配");
			stopSelf();
			return;
		}
		Intent intent = new Intent();
		// 执行动作
		intent.setAction(Intent.ACTION_VIEW);

		// From Android N a file URI cannot be handed to another app, so a FileProvider content URI
		// with a read grant is used. The authority string must match the provider declared for
		// this app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			//判断是否是AndroidN以及更高的版本
			File imagePath = apkFile;
			Log.d("imagePath",""+imagePath);
			Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.bramevan.macro_ic.fileprovider",
					imagePath);
			Log.d("下载完成","getUriForFile"+contentUri);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// 从服务中启动界面需要新的activity栈
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
		} else {
			// Older releases use the URI that DownloadManager reports for the id stored in
			// enqueue.
			Uri uri = dm.getUriForDownloadedFile(enqueue);
			// 为这个新apk开启一个新的activity栈
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(uri, "application/vnd.android.package-archive");

		}
		Log.d("下载完成", "startActivity");
		startActivity(intent);
                // 结束掉当前的服务
		stopSelf();
	}

    private boolean isSignedLikeThisApp(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            // The archive must parse, carry signatures and have exactly this app's package name.
            if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Sets are compared, so signer order does not matter but both sets must be equal; any
            // exception counts as a mismatch.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    private void startDownload(String url) {

        try {
            dm = (DownloadManager)getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType("application/vnd.android.package-archive");
            // Any earlier macro_ic.apk is deleted first so the destination name is free for this
            // request.
            new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "macro_ic.apk").delete();
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "macro_ic.apk");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setTitle("下载新版本");
            // The returned id is kept for the pre-N install path.
            enqueue = dm.enqueue(request);
        } catch (Exception e) {
            stopSelf();

        }
    }

    @Override
    public void onDestroy() {

		unregisterReceiver(receiver);

        super.onDestroy();
    }
}
