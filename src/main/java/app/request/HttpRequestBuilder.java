package app.request;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 云API网关请求：AK/SK（SDK-HMAC-SHA256）签名后生成OkHttp请求
 */
public class HttpRequestBuilder {
    public String appKey;
    public String appSecret;
    public String url;
    public String body = "";
    public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public String method = "GET";

    public void setMethod(String method) {
        this.method = method.toUpperCase(Locale.ROOT);
    }

    public Request build() throws Exception {
        HttpUrl httpUrl = HttpUrl.get(url);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        headers.put("X-Sdk-Date", format.format(new Date()));
        headers.put("host", httpUrl.host() + (httpUrl.port() == HttpUrl.defaultPort(httpUrl.scheme()) ? "" : ":" + httpUrl.port()));
        StringBuilder canonicalHeaders = new StringBuilder();
        StringBuilder signedHeaders = new StringBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            String name = header.getKey().toLowerCase(Locale.ROOT);
            canonicalHeaders.append(name).append(':').append(header.getValue().trim()).append('\n');
            signedHeaders.append(signedHeaders.length() == 0 ? "" : ";").append(name);
        }
        String path = httpUrl.encodedPath();
        // the canonical query string lists the parameters sorted by name, then by value
        String[] query = httpUrl.encodedQuery() == null ? new String[0] : httpUrl.encodedQuery().split("&");
        Arrays.sort(query, Comparator.comparing((String parameter) -> parameter.replaceFirst("=", "\0")));
        String canonical = method + "\n" + (path.endsWith("/") ? path : path + "/") + "\n"
                + String.join("&", query) + "\n"
                + canonicalHeaders + "\n" + signedHeaders + "\n" + hex(MessageDigest.getInstance("SHA-256").digest(body.getBytes(StandardCharsets.UTF_8)));
        String toSign = "SDK-HMAC-SHA256\n" + headers.get("X-Sdk-Date") + "\n"
                + hex(MessageDigest.getInstance("SHA-256").digest(canonical.getBytes(StandardCharsets.UTF_8)));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(appSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        Request.Builder builder = new Request.Builder().url(httpUrl);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (!header.getKey().equalsIgnoreCase("host")) builder.header(header.getKey(), header.getValue());
        }
        builder.header("Authorization", "SDK-HMAC-SHA256 Access=" + appKey + ", SignedHeaders=" + signedHeaders
                + ", Signature=" + hex(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8))));
        MediaType type = MediaType.parse(headers.containsKey("Content-Type") ? headers.get("Content-Type") : "application/json");
        return builder.method(method, "GET".equals(method) ? null : RequestBody.create(type, body)).build();
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) out.append(String.format("%02x", b));
        return out.toString();
    }
}
