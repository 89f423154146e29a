// Stand-in for the Alipay SDK's AlipayApi (payment is a billing service that can't be had here).
// It only remembers the app id that the app registers.
package com.alipay.sdk.app;

import android.content.Context;

public final class AlipayApi {
    static String appId;

    private AlipayApi() {
    }

    public static void registerApp(Context context, String appId) {
        AlipayApi.appId = appId;
    }
}
