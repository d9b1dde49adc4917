/*
 * Logging helpers whose bodies are all empty, so every call here does nothing; log forwards to
 * logV.
 */
package net.fensatro.designer.util;

public class LogUtil {
    /**
     * log 資訊：等級 - V
     */
    public static void log(String message) {
        logV(message);
    }

    public static void logV(String message) {
    }

    public static void logD(String message) {
    }

    public static void logI(String message) {
    }

    public static void logW(String message) {
    }

    public static void logException(Exception exception) {
    }
}
