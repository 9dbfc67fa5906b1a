// Stand-in for Baidu map's SDKInitializer: keeps the privacy consent; initializing without it fails
// as the SDK does.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreePrivacy;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        if (!agreePrivacy) throw new IllegalStateException("SDKInitializer.setAgreePrivacy(context, true) must be called first");
    }

    public static void setCoordType(CoordType type) {
    }
}
