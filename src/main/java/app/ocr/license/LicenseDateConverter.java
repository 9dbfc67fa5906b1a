package app.ocr.license;

import android.text.TextUtils;

import app.android.util.AndroidUtils;
import app.android.util.ValidateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 有效期转换器
 * 处理日期的格式转换和长期有效日期的处理
 */
public class LicenseDateConverter {

    /**
     * 将日期转成yyyy-MM-dd，处理长期有效情况
     * 
     * @param issuedDate 发证日期
     * @param endDate 失效日期
     * @param driverscoredates 年份
     * @return 格式化后的失效日期
     */
    public String convertExpiryDate(String issuedDate, String endDate, String driverscoredates) {
        // Declared outside the first try so the second block's catch can still return it.
        String longTermDate;
        try {
            // An empty or null end date yields "" without looking at the other arguments.
            if (TextUtils.isEmpty(endDate))
                return "";

            // Without "长期" the end date must reduce to yyyyMMdd digits; anything else yields "",
            // never the long-term default.
            if (!endDate.contains("长期")) {
                // 提取纯数字
                String raw = AndroidUtils.extractDigits(endDate);
                // 判断格式后转换
                if (ValidateUtils.isDate(raw)) {
                    return AndroidUtils.reformatDate(raw, "yyyyMMdd", "yyyy-MM-dd");
                }
                return "";
            }
            // "长期"有效时，计算失败则使用的默认日期
            longTermDate = "2099-12-31";
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while reading a concrete end date also yields "".
            return "";
        }
        // Any failure here falls back to the long-term default. That covers a null issuedDate, a
        // non-numeric driverscoredates, or an issued date with fewer than three "-" parts.
        try {
            // 按60年计算：超过60年取明年今日，否则取当前年份加上剩余年数
            String[] issuedParts = issuedDate.split("-");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // Pinned to GMT+08 so "today" does not change with the device time zone.
            format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
            String[] todayParts = format.format(new Date(System.currentTimeMillis())).split("-");
            int currentYear = Integer.valueOf(todayParts[0]);
            int years = currentYear - Integer.valueOf(driverscoredates).intValue();
            // If years is 40, the result is the current year plus 20, with the issued month and
            // day. If years is 61, it is next year with today's month and day. Exactly 60 keeps
            // the current year.
            return 60 < years ? currentYear + 1 + "-" + todayParts[1] + "-" + todayParts[2]
                    : currentYear + (60 - years) + "-" + issuedParts[1] + "-" + issuedParts[2];
        } catch (Exception e) {
            return longTermDate;
        }
    }
}
