/*
 * Checks strings against a mainland mobile number pattern.
 */
package com.zennedor.library.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * matches() needs the whole string to fit, so spaces or a country prefix fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * An 11-digit mainland mobile number: 1, then 3-9, then nine digits.
     */
    public static boolean isMobileNum(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }
}
