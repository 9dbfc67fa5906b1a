package app.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Format checks for phone numbers, bank cards, dates and passwords.
 */
public class ValidateUtils {

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobile(String text) {
        return text != null && text.matches("1[3-9]\\d{9}");
    }

    /** 15 to 19 digits whose last one is the Luhn check digit. */
    public static boolean isBankCard(String number) {
        if (number == null || !number.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = number.length() - 1, n = 0; i >= 0; i--, n++) {
            int digit = number.charAt(i) - '0';
            if (n % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** A real calendar day written as yyyyMMdd. */
    public static boolean isDate(String text) {
        if (text == null || !text.matches("\\d{8}")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            format.parse(text);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /** Only letters and digits, with at least one of each. */
    public static boolean isLetterDigit(String text) {
        return text != null && text.matches("[A-Za-z0-9]+") && text.matches(".*[A-Za-z].*") && text.matches(".*\\d.*");
    }
}
