/*
 * Static checks for form input: blank tests, a mobile-number pattern, a Chinese ID number check
 * with its check character, a password pattern and an exact decimal sum. Every check returns false
 * on null input instead of throwing.
 */
package com.evvaro.util;

import java.math.BigDecimal;

/**
 * Input checks for the forms. Two name families exist (isBlank/isPhoneNumber/isValidCode and
 * isEmpty/isPhone/isIdCard); both are kept.
 */
public class CheckUtils {
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /** null, empty or only whitespace */
    public static boolean isBlank(String str) {
        // Because of the trim, a string of spaces counts as blank here, while isEmpty reports it
        // as not empty.
        return str == null || str.trim().length() == 0;
    }

    /** null or empty */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** Chinese 11-digit mobile number */
    public static boolean isPhoneNumber(String phone) {
        // Eleven digits, starting with 1 and a second digit from 3 to 9; a number starting with 12
        // fails on the second digit.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isPhone(String phone) {
        return isPhoneNumber(phone);
    }

    /**
     * Chinese ID card number: 15 digits, or 17 digits and a check character (digit or X) that
     * must match the weighted sum of the first 17.
     */
    public static boolean isValidCode(String code) {
        if (code == null) {
            return false;
        }
        // Fifteen-digit numbers are accepted on length alone, because they carry no check
        // character.
        if (code.matches("^\\d{15}$")) {
            return true;
        }
        if (!code.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each digit at position i is multiplied by ID_WEIGHTS[i]; a sum of 90 gives 90 % 11 =
            // 2, so the last character must be ID_CHECK_CODES.charAt(2), which is X. A lower-case
            // x also passes, because of the toUpperCase.
            sum += (code.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(code.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }

    public static boolean isIdCard(String code) {
        return isValidCode(code);
    }

    /** The password rule: 6 to 14 letters, digits or underscores. */
    public static boolean isValidUsername(String str) {
        return str != null && str.matches("^\\w{6,14}$");
    }

    /** a + b without binary rounding (0.1 + 0.2 gives 0.3) */
    public static double preciseSum(double a, double b) {
        return new BigDecimal(Double.toString(a)).add(new BigDecimal(Double.toString(b))).doubleValue();
    }
}
