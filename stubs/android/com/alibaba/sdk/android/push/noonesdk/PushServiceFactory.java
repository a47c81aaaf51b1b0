/*
 * Stand-in for the Aliyun push SDK: creates the process-wide CloudPushService in init() and
 * hands it out.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static CloudPushService service;

    private PushServiceFactory() {
    }

    /** appSecret and the last flag (debug) are accepted; there is no server to authenticate with. */
    public static synchronized void init(Context context, String appKey, String appSecret, boolean debug) {
        if (service == null) {
            service = new CloudPushService(context, appKey);
        }
    }

    /** The service created by init(); throws when init() has not run. */
    public static synchronized CloudPushService getCloudPushService() {
        if (service == null) {
            throw new IllegalStateException("PushServiceFactory.init() must be called first");
        }
        return service;
    }
}
