/*
 * Exposes the app's custom push-message permission name as a compile-time string constant.
 */
package com.lanvaria.pdaojapp;

public final class Manifest {
    public static final class permission {
        /**
         * 极光推送内容权限
         */
        public static final String JPUSH_MESSAGE="com.lanvaria.pdaojapp.permission.JPUSH_MESSAGE";
    }
}
