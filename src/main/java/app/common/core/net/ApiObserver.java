package app.common.core.net;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import app.callback.ApiCallback;
import app.ui.dialog.ProgressDialog;
import base.callback.error.ApiError;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 把请求结果交给ApiCallback，showDialog时显示加载框，cancel时加载框可取消（取消即中止请求）
 */
public class ApiObserver<T> implements Observer<T> {

    public final Context context;
    public final ApiCallback<T> callback;
    public final boolean showDialog;
    public final boolean cancel;
    public ProgressDialog dialog;

    public ApiObserver(Context context, ApiCallback<T> callback, boolean showDialog, boolean cancel) {
        this.context = context;
        this.callback = callback;
        this.showDialog = showDialog;
        this.cancel = cancel;
    }

    @Override
    public void onSubscribe(final Disposable d) {
        if (showDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(cancel);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    d.dispose();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        callback.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        String message;
        if (e instanceof HttpException) {
            message = "网络错误：" + ((HttpException) e).code();
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            message = "网络连接失败，请检查网络";
        } else if (e instanceof SocketTimeoutException) {
            message = "网络连接超时";
        } else if (e instanceof JsonParseException) {
            message = "数据解析错误";
        } else {
            message = e.getMessage() == null ? "请求失败" : e.getMessage();
        }
        callback.onError(new ApiError(message));
    }

    @Override
    public void onComplete() {
        dismissDialog();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
