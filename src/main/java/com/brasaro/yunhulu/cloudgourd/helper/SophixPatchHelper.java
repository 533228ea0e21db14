// Stands in for the hot-fix patch service (Sophix): no patch service exists here, so a query only logs its scene.
package com.brasaro.yunhulu.cloudgourd.helper;

import com.brasaro.yunhulu.business.utils.LogUtils;

/**
 * 热修复补丁查询的触发点。本构建不带热修复服务，查询只记录触发场景，没有补丁可加载
 */
public class SophixPatchHelper {
    /**
     * Log tag for the patch query messages.
     */
    private static final String TAG = "SophixPatchHelper";

    /**
     * The three launch methods differ only in the scene text they pass.
     */
    public static void launchAPLoginQuery() {
        queryPatch("password login");
    }

    public static void launchSMSLoginQuery() {
        queryPatch("sms login");
    }

    public static void launchCacheQuery() {
        queryPatch("clear cache");
    }

    /**
     * Writes one debug line naming the scene and returns; it loads nothing and reports nothing
     * back.
     */
    private static void queryPatch(String scene) {
        LogUtils.d(TAG, "query patch after " + scene + ": no patch service");
    }
}
