package ocr.recognition;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.welrarel.mvp.model.enty.RecognitionInfo;
import com.lanbefen.welrarel.mvp.model.enty.ocrResult.roadTransport.RoadTransportResult;

import app.android.util.AndroidUtils;
import app.driver.photoselect.callback.RecognitionCallback;
import app.ui.dialog.ProgressDialog;
import app.common.util.GsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp callback for the road transport licence request. Both methods act only while the progress
 * dialog is still showing: they dismiss it and post onRecognized through the context cast to
 * Activity, so that context must be an Activity. A failure delivers an empty RecognitionInfo. A
 * response body is parsed with Gson into RoadTransportResult, which stays null if parsing fails.
 */
public class RoadTransportCallback implements Callback {
    public final RecognitionCallback callback;
    public final ProgressDialog dialog;
    public final Context context;

    public RoadTransportCallback(RoadTransportRecognizer recognizer, ProgressDialog dialog, Context context, RecognitionCallback callback) {

        this.dialog = dialog;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // If the dialog is already gone, the failure is ignored and no callback runs.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            AndroidUtils.logLongInfo("", e.toString());
            // No cancel path exists here, so the receiver sees a failure as an info whose result
            // field is unset.
            final RecognitionInfo info = new RecognitionInfo();
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onRecognized(info);
                }
            });
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // string() reads the whole body and consumes it, so the body cannot be read a second
            // time.
            String json = response.body().string();
            AndroidUtils.logLongInfo("", json);
            RoadTransportResult roadTransportResult = null;
            try {
                // The TypeToken gives Gson the target type. On a JsonParseException,
                // roadTransportResult stays null and the info is still delivered.
                roadTransportResult = (RoadTransportResult) GsonUtil.fromJson(json, new TypeToken<RoadTransportResult>() {
                }.getType());
            } catch (JsonParseException e) {
                AndroidUtils.logLongInfo("", e.toString());
            }
            final RecognitionInfo<RoadTransportResult> info = new RecognitionInfo<>();
            info.info = roadTransportResult;
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onRecognized(info);
                }
            });
            // An error_code in the body is only logged, after the info holding it has already been
            // posted to the callback.
            if (roadTransportResult != null && !TextUtils.isEmpty(roadTransportResult.error_code)) {
                AndroidUtils.logLongInfo("", roadTransportResult.error_code + "\n" + roadTransportResult.error_msg);
            }
        }
    }
}
