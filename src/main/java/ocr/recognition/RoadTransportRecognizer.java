package ocr.recognition;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.lanbefen.welrarel.mvp.model.enty.RecognitionInfo;
import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;
import com.lanbefen.welrarel.mvp.model.enty.ocrResult.roadTransport.RoadTransportResult;

import app.android.util.AndroidUtils;
import app.driver.photoselect.callback.RecognitionCallback;
import app.prefs.UserInfoStore;
import app.ui.dialog.ProgressDialog;
import app.media.helper.image.util.ImageUtils;
import app.request.HttpRequestBuilder;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Recognizes a road transport licence by posting the photo, encoded as Base64 JPEG inside JSON, to
 * a cloud OCR endpoint over OkHttp instead of the SDK. It returns with no callback when context or
 * callback is null, calls onCancel when the file cannot be decoded, and posts an empty result when
 * scanning is switched off. Otherwise it picks one of two key pairs, validates the configuration,
 * fills an HttpRequestBuilder and enqueues the call, and RoadTransportCallback reports the
 * outcome.
 */
public class RoadTransportRecognizer implements Recognizer<RoadTransportResult> {

    @Override
    public void recognize(final Context context, SelectPhotoInfo photo, final RecognitionCallback<RoadTransportResult> callback) {
        // With no callback or context there is nobody to notify and no dialog host, so nothing is
        // done.
        if (context == null || callback == null) {
            return;
        }
        // decodeFile returns null for a missing or unreadable image, which is reported to the
        // caller as onCancel.
        Bitmap bitmap = BitmapFactory.decodeFile(photo.filePath);
        if (bitmap == null) {
            callback.onCancel();
            return;
        }
        // The scan_road flag defaults to true. When it is false, an empty RecognitionInfo is
        // posted to the UI thread and no request is made.
        if (!UserInfoStore.Holder.INSTANCE.preferences.getBoolean("scan_road", true)) {
            final RecognitionInfo<RoadTransportResult> info = new RecognitionInfo<>();
            ((Activity) context).runOnUiThread(new ResultDispatcher(this, callback, info));
            return;
        }
        List<String> akList = new ArrayList<>();

        // 随机选用一组密钥
        int type = new Random().nextInt(2);
        AndroidUtils.logLongInfo("random", type + "");
        // nextInt(2) yields 0 or 1, so each of the two fixed key pairs is chosen with equal odds.
        if (type == 0) {
            akList.add("ACCESS_KEY_PLACEHOLDER_1");
            akList.add("SECRET_KEY_PLACEHOLDER_1");
        } else {
            akList.add("ACCESS_KEY_PLACEHOLDER_2");
            akList.add("SECRET_KEY_PLACEHOLDER_2");
        }
        // akList holds the access key at index 0 and the secret at index 1.
        String ak = akList.get(0);
        String sk = akList.get(1);
        String region = "cn-north-4";
        String uri = "/v1.0/ocr/transportation-license";
        String domain = "ocr.cn-north-4.myhuaweicloud.com";
        Context toastContext = context;
        // configValid becomes true only when ak, sk and region are all non-empty, and the first
        // empty value shows its own toast.
        boolean configValid = false;
        if (TextUtils.isEmpty(ak)) {
            Toast.makeText(context, "appKey cannot be empty", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(sk)) {
            Toast.makeText(context, "appSecret cannot be empty", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(region)) {
            Toast.makeText(context, "region cannot be empty", Toast.LENGTH_LONG).show();
        } else {
            configValid = true;
        }
        // 配置无效时清空密钥、域名和提示用的上下文
        if (!configValid) {
            // With ak null, the appKey check below throws, so no request is enqueued.
            ak = null;
            sk = null;
            domain = null;
            toastContext = null;
        }

        JSONObject para = new JSONObject();
        // The dialog is shown before the remaining checks, and RoadTransportCallback dismisses it
        // when an enqueued call finishes.
        final ProgressDialog dialog = new ProgressDialog(context);

        dialog.show();
        okhttp3.Callback httpCallback = new RoadTransportCallback(this, dialog, context, callback);
        HttpRequestBuilder hrb = new HttpRequestBuilder();
        String image_base64 = null;
        try {
            if (TextUtils.isEmpty(uri)) {
                Toast.makeText(toastContext, "uri cannot be empty", Toast.LENGTH_LONG).show();
            } else {
                // para was just created empty, so image_url is null here and the bitmap is the
                // only image source.
                String image_url = para.getString("url");
                // With image_url null, the request proceeds only when the bitmap is not empty; the
                // second branch needs a URL and so cannot match.
                if (AndroidUtils.isBitmapEmpty(bitmap) && image_url == null) {
                    Toast.makeText(toastContext, "Bitmap or image url cannot be all empty", Toast.LENGTH_LONG).show();
                } else if (!AndroidUtils.isBitmapEmpty(bitmap) && image_url != null) {
                    Toast.makeText(toastContext, "Bitmap or image url could be choose one", Toast.LENGTH_LONG).show();
                } else {
                    // Each failed check throws, and the catch at the end only prints the
                    // exception.
                    if (ak == null || ak.trim().isEmpty()) {
                        throw new Exception("appKey can not be empty");
                    }
                    hrb.appKey = ak;
                    if (sk == null || sk.trim().isEmpty()) {
                        throw new Exception("appSecrect can not be empty");
                    }
                    hrb.appSecret = sk;
                    hrb.setMethod("POST");// http method eg. POST
                    // The road.ocr.url system property can override the scheme and host, and the
                    // uri path is always appended to it.
                    String url = System.getProperty("road.ocr.url", "https://" + domain) + uri;
                    if (url == null || url.trim().isEmpty()) {
                        throw new Exception("url can not be empty");
                    }
                    // Any fragment is cut off: for example a/b#c becomes a/b, and a url without
                    // '#' is kept whole.
                    int j = url.indexOf('#');
                    if (j >= 0) {
                        hrb.url = url.substring(0, j);
                    } else {
                        hrb.url = url;
                    }
                    if (("Content-Type").trim().isEmpty()) {
                        throw new Exception("header name can not be empty");
                    }
                    hrb.headers.put("Content-Type", "application/json");// header content-type

                    if (!AndroidUtils.isBitmapEmpty(bitmap)) {
                        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
                        // The bitmap is encoded as JPEG at quality 80. Base64.DEFAULT then wraps
                        // the encoded text with line breaks.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bStream);
                        byte[] bytes = bStream.toByteArray();
                        image_base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                    }

                    // Because image_url is null, the body always carries the image field with the
                    // Base64 string.
                    if (image_url == null) {
                        para.put("image", image_base64);
                    }
                    hrb.body = para.toJSONString();
                    okhttp3.Request request = ImageUtils.buildRequest(hrb);

                    // A new client is built for each call. enqueue runs the request asynchronously
                    // and hands the result to RoadTransportCallback.
                    OkHttpClient httpClient = new OkHttpClient.Builder().build();
                    Call call = httpClient.newCall(request);
                    call.enqueue(httpCallback);
                }
            }
        } catch (Exception e) {
            // Exceptions from the checks and request building end here, and no callback method is
            // invoked.
            e.printStackTrace();
        }

    }

}
