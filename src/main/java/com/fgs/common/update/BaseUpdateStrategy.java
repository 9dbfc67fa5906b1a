package com.fgs.common.update;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.common.core.update.UpdateDialog;
import app.common.update.UpdateCallback;

/**
 * 检查更新策略：页面销毁时关闭更新弹窗
 */
public abstract class BaseUpdateStrategy<T> implements LifecycleObserver {

    public UpdateDialog updateDialog;

    public abstract void checkUpdate(Context context, UpdateCallback callback);

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
    }
}
