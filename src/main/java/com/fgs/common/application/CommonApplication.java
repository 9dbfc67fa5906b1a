package com.fgs.common.application;

import android.app.Application;
import android.content.Context;

import com.hjq.toast.ToastUtils;

/**
 * 公共Application：保存全局Context
 */
public class CommonApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ToastUtils.init(this);
    }
}
