// Stand-in for Baidu OCR's client: reads the text file beside the picture (its path plus ".txt",
// key=value lines, keys named as the service names its fields) and answers on the main looper; a
// picture without one, or a call before the access token, gets the service's error.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

public class OCR {
    private static OCR instance;
    private AccessToken accessToken;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) instance = new OCR();
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        accessToken = new AccessToken("24." + Integer.toHexString((context.getPackageName() + System.nanoTime()).hashCode()) + ".2592000");
        answer(listener, accessToken, null);
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        try {
            answer(listener, new IDCardResult(read(params.imageFile)), null);
        } catch (OCRError e) {
            answer(listener, null, e);
        }
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        try {
            answer(listener, new BankCardResult(read(params.imageFile)), null);
        } catch (OCRError e) {
            answer(listener, null, e);
        }
    }

    /** Answers the service's JSON: {"log_id":..,"words_result_num":n,"words_result":{key:{"words":value}}}. */
    public void recognizeDrivingLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        try {
            Map<String, String> fields = read(params.imageFile);
            JSONObject words = new JSONObject();
            for (Map.Entry<String, String> field : fields.entrySet()) words.put(field.getKey(), new JSONObject().put("words", field.getValue()));
            JSONObject json = new JSONObject().put("log_id", System.currentTimeMillis()).put("words_result_num", fields.size()).put("words_result", words);
            answer(listener, new OcrResponseResult(json.toString()), null);
        } catch (OCRError e) {
            answer(listener, null, e);
        } catch (JSONException e) {
            answer(listener, null, new OCRError(283505, "Server illegal response", e));
        }
    }

    private Map<String, String> read(File picture) throws OCRError {
        if (accessToken == null) throw new OCRError(110, "Access token invalid or no longer valid");
        if (picture == null || !picture.isFile()) throw new OCRError(216200, "empty image");
        File text = new File(picture.getPath() + ".txt");
        if (!text.isFile()) throw new OCRError(216630, "recognize error");
        Map<String, String> fields = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(text), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                int eq = line.indexOf('=');
                if (eq > 0) fields.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        } catch (IOException e) {
            throw new OCRError(216630, "recognize error", e);
        }
        return fields;
    }

    private <T> void answer(final OnResultListener<T> listener, final T result, final OCRError error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(error);
                } else {
                    listener.onResult(result);
                }
            }
        });
    }
}
