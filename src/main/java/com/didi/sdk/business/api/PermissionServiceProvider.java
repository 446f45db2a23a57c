package com.didi.sdk.business.api;

/**
 * 权限服务
 */
public interface PermissionServiceProvider {

    interface Permission {
        /**
         * Whether the page cannot go on without it.
         */
        boolean isCompulsive();

        /**
         * The Android permission name, e.g. android.permission.CAMERA.
         */
        String getString();

        boolean checkOnPageStarted();

        String getDesc();

        int getRequestCode();

        /**
         * The class that tells whether this permission is granted.
         */
        Class<?> getCheckerClz();

        int getScene();
    }

    interface Callback {
        /**
         * Called once the permission is granted or denied.
         */
        void onPermissionResult(Permission permission);
    }
}
