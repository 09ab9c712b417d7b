/*
 * Compile-time constants describing this app build: its identity, version and channel, a retry
 * limit, local notification channel text, an API endpoint and a byte array.
 */
package com.ralreza.prototype;

public final class AppConfig {

    /**
     * Primitive and String fields here are compile-time constants, so javac copies their values
     * into calling classes; the int array is not, and callers share one mutable array.
     */
    public static final boolean  DEBUG                  = false;
    public static final String   APPLICATION_ID         = "com.ralreza.news.xiuyanniao";
    public static final String   BUILD_TYPE             = "release";
    public static final String   FLAVOR                 = "xiuyanniao";
    public static final int      VERSION_CODE           = 1;
    public static final String   VERSION_NAME           = "1.0.0";
    public static final String   CHANNEL                = "main";
    public static final int      MAX_RETRY              = 3;
    /**
     * The local notification channel's name and description hold identical text.
     */
    public static final String   CHANNEL_NAME_LOCAL     = "本地通知";
    public static final String   CHANNEL_DESC_LOCAL     = "本地通知";
    public static final String   API_URL                = "http://api.example/APIAppGeneraliz/App";
    public static final int[]    SCRAMBLED_BYTES        = {97,112,112,205,198,185,227,207,238,196};

}
