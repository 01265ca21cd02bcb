/*
 * Wraps one private SharedPreferences file named config behind a lazily created shared instance
 * that opens it with the application context. Each put method writes a single typed value, and
 * each get method returns the stored value or the caller's default.
 */
package com.bramevan.macro_ic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bramevan.macro_ic.app.BaseApplication;

public class PrefUtils {
    /**
     * 保存配置信息的文件
     */
    private String SHARE_PREFS_NAME = "config";
    private SharedPreferences pref;
    private static PrefUtils prefUtils;
    private Context context;

    public PrefUtils() {
        context = BaseApplication.getContext();
        pref = context.getSharedPreferences(SHARE_PREFS_NAME, Context.MODE_PRIVATE);

    }

    //单例模式(懒汉式)获得PrefUtils类的实例，第一次检查是为了不必要的同步
    public static PrefUtils getprefUtils() {
        // The outer null check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (prefUtils == null)
            synchronized (PrefUtils.class) {
                if (prefUtils == null)
                    prefUtils = new PrefUtils();
                return prefUtils;
            }
        return prefUtils;
    }

    public  void putBoolean(String key,boolean value){
        // commit() writes to disk synchronously on the calling thread, as every put method and
        // clear do.
        pref.edit().putBoolean(key,value).commit();
    }
    public  boolean getBoolean(String key,boolean value){
        return pref.getBoolean(key,value);
    }
    public void  putString(String key,String value){
        pref.edit().putString(key,value).commit();
    }
    public String getString(String key,String value){
        return pref.getString(key,value);
    }
    public void  putInt(String key,int value){
        pref.edit().putInt(key,value).commit();
    }
    public  int getInt(String key,int value){
        return pref.getInt(key,value);
    }
    public void putLong(String key,long value){
        pref.edit().putLong(key,value).commit();
    }
    public Long getLong(String key,long value){
        return pref.getLong(key,value);
    }


    /*
    清除所有数据
     */
    public void clear(){
        pref.edit().clear().commit();
    }

}
