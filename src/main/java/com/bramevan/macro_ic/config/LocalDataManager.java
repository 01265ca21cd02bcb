/*
 * Lazily built process-wide singleton that hands out one shared LocalDataStroage. On first request
 * it creates that storage under the name "loginlunch" with the context from
 * BaseApplication.getContext(), which therefore must already be set up.
 */
package com.bramevan.macro_ic.config;

import com.bramevan.macro_ic.app.BaseApplication;

public class LocalDataManager {
    /**
     * Volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile LocalDataManager _instance = null;
    private static LocalDataStroage mConfigStorage;

    private LocalDataManager() {

    }

    public static LocalDataManager getInstance() {

        if (_instance == null) {
            synchronized (LocalDataManager.class) {
                if (_instance == null) {

                    _instance = new LocalDataManager();

                }
            }

        }
        return _instance;
    }

    public LocalDataStroage getConfigStorage() {


        // The storage is created on the first call and reused after that. It is static, so it is
        // shared even though access goes through the instance.
        if (mConfigStorage == null)
            mConfigStorage = new LocalDataStroage("loginlunch", BaseApplication.getContext());

        return mConfigStorage;
    }
}
