/*
 * Signs every outgoing request. It gathers signing parameters: query parameters for GET, a body
 * length for POST. It adds terminal and appid both to that set and as headers. It then joins the
 * set as key followed by value in ascending key order, hashes the text with MessageDigest, and
 * sends the uppercase hex digest as the signature header. If signing fails, the request still goes
 * out, with a blank signature.
 */
package app.net;

import android.text.TextUtils;

import app.android.util.AndroidUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SignInterceptor implements Interceptor {

    public final RetrofitManager retrofitManager;
    public final String terminalName;

    public SignInterceptor(RetrofitManager retrofitManager, String terminalName) {
        this.retrofitManager = retrofitManager;
        this.terminalName = terminalName;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {  // 日志输出
        AndroidUtils.logLongInfo("CommonConfig----requestUrl", chain.request().url().toString());  // 输出请求路径

        String terminal = "android" + "(" + terminalName + "";
        Map<String, String> map = new HashMap<>(); // 用于签名的参数
        String method = chain.request().method();  // 区分请求方式

        // Each distinct query name is signed with its first value. A name given without a value
        // yields null, which StringBuilder later appends as the text "null".
        if (method.equals("GET")) {  // 获取参数
            Set<String> stringSet = chain.request().url().queryParameterNames();
            for (String key : stringSet) {
                String value = chain.request().url().queryParameter(key);
                map.put(key, value);
            }
        } else if (method.equals("POST")) {
            String url0 = chain.request().url().toString();
            String value;
            // 上传图片时 length=0
            if (!TextUtils.isEmpty(url0) && url0.contains("picture")) {
                value = "0";
            } else {
                // OkHttp reports -1 when the body length is unknown, and that value is signed as
                // the text "-1".
                value = chain.request().body().contentLength() + "";
            }
            map.put("length", value);
        }
        map.put("terminal", terminal);
        map.put("appid", "");
        Request.Builder request = chain.request().newBuilder();   // 构造新的请求头
        // addHeader appends, so a terminal or appid header already on the request is kept
        // alongside the new one.
        request = request.addHeader("terminal", terminal);
        request = request.addHeader("appid", "");

        // 参数排序
        StringBuilder builder = new StringBuilder();
        Set<String> keySet = map.keySet();
        // The TreeSet orders keys in natural String order, so terminal, length and appid are
        // joined as appid, length, terminal. For a 12-byte POST, "length12" sits in the middle.
        TreeSet<String> kk = new TreeSet<>();
        kk.addAll(keySet);
        for (String key : kk) {
            String str = map.get(key);
            builder.append(key);
            builder.append(str);
        }
        builder.append("");
        String signStr;
        // Only a failure to create or run the digest reaches this catch, because the inner block
        // wraps it as IOException.
        try {
            String plainText = builder + "";
            MessageDigest instance;
            byte[] digest;
            try {
                instance = MessageDigest.getInstance("");
                digest = instance.digest(plainText.getBytes(StandardCharsets.UTF_8));
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }

            StringBuilder formattedHex = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {  // 计算十六进制
                // Masking with 0xFF turns the signed byte into 0..255. A byte of 10 gives "a",
                // which is padded to "0A", so every byte yields exactly two hex digits.
                String tempStr = Integer.toHexString(0xFF & digest[i]);
                if (tempStr.length() == 1) {
                    formattedHex.append("0");
                }
                formattedHex.append(tempStr.toUpperCase());
            }
            signStr = formattedHex.toString();
        } catch (IOException e) {
            System.out.println("生成签名错误");
            signStr = "";
        }

        // These headers are added after signing, so neither the signature nor the Content-Type is
        // part of the signed text.
        request = request
                .addHeader("signature", signStr)
                .addHeader("Content-Type", "application/json;");

        return chain.proceed(request.build());
    }

}
