/*
 * Reacts to network broadcasts by logging Wi-Fi on/off state, Wi-Fi link state and connectivity
 * changes, then shows a "network not connected" toast when no network is connected or when the
 * mobile-data check reports false. The three action checks are separate ifs on distinct action
 * strings, so an intent matches at most one of them. The final toast check runs for every
 * broadcast received. isNetworkAvailable and isMobileEnabled are static and take any Context.
 */
package com.bramevan.macro_ic.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Parcelable;
import android.util.Log;

import com.bramevan.macro_ic.utils.ToastUtil;

import java.lang.reflect.Method;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        if(WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())){
            //这个监听wifi的打开与关闭，与wifi的连接无关
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            System.out.println("====>>>wifiState"+wifiState);
            Log.e("TAG", "wifiState:" + wifiState);
        }
//监听wifi的连接状态即是否连上了一个有效无线路由
        if(WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())){
            Parcelable parcelableExtra = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();
                boolean isConnected = state == NetworkInfo.State.CONNECTED;
                Log.e("TAG", "isConnected:" + isConnected);
            }
        }

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo info = intent
                    .getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (info != null) {
                // A state other than CONNECTED, or an unavailable network, takes the disconnect
                // branch for any connection type.
                if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                    if (ConnectivityManager.TYPE_WIFI == info.getType() || ConnectivityManager.TYPE_MOBILE == info.getType()) {
                        Log.i("TAG", getConnectionType(info.getType()) + "连上");
                    }
                } else {
                    Log.i("TAG", getConnectionType(info.getType()) + "断开");
                }
            }
        }

        // The toast shows in two cases: nothing is connected, or something is connected while
        // isMobileEnabled returns false. Because isMobileEnabled returns true when its reflection
        // fails, that failure suppresses the second case.
        if(isNetworkAvailable(context)){//网络可用
            if(!isMobileEnabled(context))
            {
                ToastUtil.showToast("网络未连接");
            }
        }
        else {
            ToastUtil.showToast("网络未连接");
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context counts as no network.
        if (context == null) {
            return false;
        } else {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // From API 21 each Network is checked, and the first one whose NetworkInfo is
            // CONNECTED gives true; if none is, the method falls through to false.
            if (Build.VERSION.SDK_INT >= 21) {
                Network[] networks = cm.getAllNetworks();  //获取多个网络连接状态
                for (Network mNetwork : networks) {        //逐个判断是否联网
                    NetworkInfo networkInfo = cm.getNetworkInfo(mNetwork);
                    if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED))
                        return true;
                }
            } else {


                if (cm != null) {
                    // Before API 21 the same first-CONNECTED rule is applied to the NetworkInfo
                    // array, and the type name of the match is logged.
                    NetworkInfo[] info = cm.getAllNetworkInfo();
                    if (info != null) {
                        for (int i = 0; i < info.length; i++) {
                            NetworkInfo networkInfo = info[i];
                            if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                                Log.d("Network", "NETWORKNAME: " + networkInfo.getTypeName());
                                return true;
                            }
                        }
                    }
                }
            }

            return false;
        }
    }

    public static boolean isMobileEnabled(Context context)
    {
        try
        {
            // Reads the mobile-data state by calling getMobileDataEnabled on ConnectivityManager
            // through reflection, after setAccessible so a non-public declaration can still be
            // invoked.
            Class c = ConnectivityManager.class;
            Method m = c.getDeclaredMethod("getMobileDataEnabled");
            m.setAccessible(true);
            return (Boolean)m.invoke(context.getSystemService(Context.CONNECTIVITY_SERVICE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception lands here and gives true, such as a missing method, refused access or a
        // null result failing to unbox.
        return true;
    }

    private String getConnectionType(int type) {
        String connType = "";
        // Only TYPE_MOBILE and TYPE_WIFI get a log label; any other type keeps the empty string.
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "3G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }
}
