package app.common.base.util;

/**
 * Names the issuing bank of a card number from its first six digits, as "bank·card·type".
 * Unknown numbers give "无法识别银行卡所属银行", which callers test for.
 */
public class BankCardUtils {

    private static final String[][] BINS = {
            {"622202", "中国工商银行·牡丹灵通卡·借记卡"},
            {"622700", "中国建设银行·龙卡储蓄卡·借记卡"},
            {"621700", "中国建设银行·龙卡储蓄卡·借记卡"},
            {"622848", "中国农业银行·金穗通宝卡·借记卡"},
            {"621661", "中国银行·借记卡·借记卡"},
            {"622262", "交通银行·太平洋借记卡·借记卡"},
            {"622588", "招商银行·一卡通·借记卡"},
            {"621799", "中国邮政储蓄银行·绿卡通·借记卡"},
            {"622908", "兴业银行·兴业自然人生理财卡·借记卡"},
            {"622622", "中国民生银行·借记卡·借记卡"},
    };

    public static String getBankName(String number) {
        if (number != null) {
            String digits = number.replace(" ", "");
            for (String[] bin : BINS) {
                if (digits.startsWith(bin[0])) {
                    return bin[1];
                }
            }
        }
        return "无法识别银行卡所属银行";
    }
}
