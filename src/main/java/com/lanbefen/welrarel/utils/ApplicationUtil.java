/*
 * An Application subclass whose onCreate only calls MyApplication's onCreate.
 */
package com.lanbefen.welrarel.utils;

import com.lanbefen.welrarel.application.MyApplication;

public class ApplicationUtil extends MyApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
