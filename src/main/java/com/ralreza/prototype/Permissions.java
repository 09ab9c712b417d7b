/*
 * Permission name strings for push delivery, each starting with the application id from
 * AppConfig.APPLICATION_ID, so changing that id means updating these too.
 */
package com.ralreza.prototype;

public final class Permissions {
    public static final class PushPermissions {

        public static final String MIPUSH_RECEIVE_PERMISSION = "com.ralreza.news.xiuyanniao.permission.MIPUSH_RECEIVE";
        public static final String C2D_MESSAGE_PERMISSION = "com.ralreza.news.xiuyanniao.permission.C2D_MESSAGE";
        public static final String MESSAGE_PERMISSION = "com.ralreza.news.xiuyanniao.push.permission.MESSAGE";
    }
}
