/*
 * Stand-in for the SDK's number utilities, which can't be had here.
 */
package com.bytedance.ttgame.sdk.module.utils;

public final class NumberUtils {
    private NumberUtils() {
    }

    /**
     * The parsed value, or {@code defaultValue} for null or text that isn't a number.
     */
    public static int getInteger(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
