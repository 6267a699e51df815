/*
 * Offers tagged, levelled, warning, error and debug logging entry points whose bodies are all
 * empty, so every call, including the ones from JsonUtils, produces no output. The log, d and
 * debug overloads only forward to these empty methods.
 */
package com.ralvavia.rtb.util;

/**
 * 日志相关工具类
 *
 */
public class LogUtils {

    public static void logTagged(String tag, String msg) {
    }
    public static void logTaggedLevel(String tag, String msg, int level) {
    }
    public static void logWarn(String tag, String msg) {
    }
    public static void logError(String tag, String msg) {

    }

    public static void log(String msg) {
    }

    public static void log(String tag, String msg) {
        logTagged(tag, msg);
    }

    public static void log(String tag, String msg, int level) {
        logTaggedLevel(tag, msg, level);
    }

    public static void d(String msg) {
        log(msg);
    }

    public static void debug(String tag, String msg) {
        logTagged(tag, msg);
    }
    private static String lineSeparator = System.getProperty("line.separator");
}
