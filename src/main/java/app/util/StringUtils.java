package app.util;

import android.widget.TextView;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.detailItem.OrderDetailItemInfo;

import app.common.util.GsonUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Text, request-parameter and response helpers, and the terms of the GCJ-02 offset formula.
 */
public class StringUtils {

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** The trimmed text of a view. */
    public static String getText(TextView view) {
        return view.getText().toString().trim();
    }

    /** A parameter map from alternating keys and values. */
    public static HashMap<String, String> createMap(String... keyValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** The response's data read as the given class. */
    public static <T> T parseData(CommonResponse response, Class<T> type) {
        return GsonUtil.fromJson(GsonUtil.toJson(response.getData()), type);
    }

    /** Adds the filled item to the list and returns a new one to fill. */
    public static OrderDetailItemInfo addItem(List<Object> items, OrderDetailItemInfo item) {
        items.add(item);
        return new OrderDetailItemInfo();
    }

    public static double multiplyAdd(double a, double b, double c, double sum) {
        return a * b * c + sum;
    }

    public static double sqrtAbsTerm(double x, double factor, double sum) {
        return Math.sqrt(Math.abs(x)) * factor + sum;
    }

    public static double sinTerm(double a, double b, double amplitude) {
        return Math.sin(a * b) * amplitude;
    }

    public static double sinTermSum(double a, double b, double amplitude, double term, double numerator, double denominator, double sum) {
        return (Math.sin(a * b) * amplitude + term) * numerator / denominator + sum;
    }
}
