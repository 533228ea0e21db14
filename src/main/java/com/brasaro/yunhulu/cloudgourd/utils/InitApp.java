/*
 * Runs one-time application startup in a fixed order: WebView data-directory isolation for
 * secondary processes, two HTTP stacks, analytics, pull-to-refresh defaults, suppression of the
 * hidden-API warning, a Glide cache clear, the cache manager, the Mob SDK, the chat client and the
 * one-key login SDK. Most steps read the shared GourdApp.mContext, so that field must be set
 * before initApp is called. The WebView step comes first because WebView.setDataDirectorySuffix
 * must run before any WebView is created in the process.
 */
package com.brasaro.yunhulu.cloudgourd.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.mob.MobSDK;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yg.library_net.OkGo;
import com.yg.library_net.core.cache.CacheMode;
import com.yg.library_net.core.interceptor.HttpLoggingInterceptor;
import com.yg.library_net.core.model.HttpHeaders;
import com.yg.library_net.core.model.HttpParams;
import com.brasaro.yunhulu.business.utils.ContextUtil;
import com.brasaro.yunhulu.business.utils.LogUtils;
import com.brasaro.yunhulu.cloudgourd.GourdApp;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.helper.UMengHelper;
import com.brasaro.yunhulu.framework.utils.AppCenter;
import com.brasaro.yunhulu.framework.utils.CacheManager;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class InitApp {

    public static void initApp(Application application) {
        handleWebMultiProcess();
        initOkGo(application);
        UMengHelper.init(ContextUtil.getContext());
        initSmartRefresh();
        disableAPIDialog();
        initLibrary();
        CacheManager.init(GourdApp.mContext);

        // Policy consent is reported as granted unconditionally, ahead of MobSDK.init.
        MobSDK.submitPolicyGrantResult(true);
        MobSDK.init(application);

        HuanXinUtils.initKF(GourdApp.mContext);

        initShanYun(GourdApp.mContext);

        LoginHelper.initAndroidId(application);

    }

    private static  void initLibrary() {
        // Every launch clears Glide's cache through GlideUtils before other libraries start.
        GlideUtils.clearCache(GourdApp.mContext);
    }

    /**
     * 解决调用隐藏API弹窗提示的问题
     */
    private static void disableAPIDialog() {
        // Each reflective step has its own try block, so a failure in the first one does not skip
        // the second; exceptions are only printed.
        try {
            Class clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor constructor = clazz.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            Method method = clazz.getDeclaredMethod("currentActivityThread");
            method.setAccessible(true);
            // currentActivityThread is static, so invoke takes null and returns this process's
            // ActivityThread, whose mHiddenApiWarningShown flag is then set to true.
            Object activityThread = method.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void initSmartRefresh() {
        //开启矢量图兼容
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // 设置全局的刷新布局初始化器
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
            // Applies to every SmartRefreshLayout created afterwards: auto load-more, no
            // over-scroll drag but bounce enabled, load-more even when the list is shorter than a
            // page, and content scrolling after a refresh.
            layout.setEnableAutoLoadMore(true);
            layout.setEnableOverScrollDrag(false);
            //是否启用越界回弹
            layout.setEnableOverScrollBounce(true);
            //是否在列表不满一页时候开启上拉加载功能
            layout.setEnableLoadMoreWhenContentNotFull(true);
            layout.setEnableScrollContentWhenRefreshed(true);

            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
        });
        // 设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            ClassicsFooter footer = new ClassicsFooter(context);
            // A finish duration of 0 makes the footer drop its completed state with no delay after
            // loading ends.
            footer.setFinishDuration(0);
            return footer;
        });
    }

    /**
     * 初始化okGo
     */
    private static void initOkGo(Application application) {
        // Two independent clients are configured. This one serves OkHttpUtils with 20 s timeouts.
        // The one built below serves OkGo with 30 s timeouts, and it logs full bodies when
        // LogUtils.debugEnable is set.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .build();
        //使用OkHttpUtils进行全局的配置
        OkHttpUtils.initClient(client);

        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        if (LogUtils.debugEnable) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("TS");
            loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
            loggingInterceptor.setColorLevel(Level.INFO);
            okHttpClient.addInterceptor(loggingInterceptor);
        }
        okHttpClient.readTimeout(30000, TimeUnit.MILLISECONDS);
        okHttpClient.writeTimeout(30000, TimeUnit.MILLISECONDS);
        okHttpClient.connectTimeout(30000, TimeUnit.MILLISECONDS);

        HttpHeaders headers = new HttpHeaders();
        String userAgent = com.brasaro.yunhulu.cloudgourd.network.NetworkUtils.getUserAgent(application);
        HttpHeaders.setUserAgent(userAgent);
        headers.put("User-Agent", userAgent);

        HttpParams params = new HttpParams();
        params.put("platform", "Android");
        params.put("frameworkVersion", AppCenter.INSTANCE.runtimeVersion());
        params.put("appVersion", AppCenter.INSTANCE.appVersion());

        final String imei = LoginHelper.initIMEI(application);
        if (!TextUtils.isEmpty(imei)) params.put("imei", imei);
        // The token and timestamp are read once, when this method runs, so these common params
        // hold startup values; e.g. a token saved after a later login is not added by this code.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        if (!TextUtils.isEmpty(token)) params.put("token", token);
        long timestamp = Calendar.getInstance().getTimeInMillis() / 1000;
        params.put("timestamp", timestamp);

        // NO_CACHE with cache time -1 turns off response caching for OkGo, and the retry count is
        // set to 3.
        OkGo.getInstance().init(application)
                .setOkHttpClient(okHttpClient.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)
                .setRetryCount(3)
                .addCommonHeaders(headers)
                .addCommonParams(params);
    }


    private static void handleWebMultiProcess() {

        // WebView.setDataDirectorySuffix exists only from API 28, so older releases skip all of
        // this, including the lock-file check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                String suffix = "";
                String processNmae = getProcessName(GourdApp.mContext);
                // A null process name also differs from the package name, so it enters this branch
                // and the package name becomes the suffix. E.g. a process named "app:push" gets
                // the suffix "_app:push", matching the directory checked below.
                if (!TextUtils.equals(GourdApp.mContext.getPackageName(), processNmae)) {//判断不等于默认进程名称
                    if (TextUtils.isEmpty(processNmae))
                        processNmae = GourdApp.mContext.getPackageName();
                    WebView.setDataDirectorySuffix(processNmae);
                    suffix = "_" + processNmae;
                }
                //webview数据目录锁文件被占用时重建
                tryLockOrRecreateFile(GourdApp.mContext, suffix);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finds this process's name by matching its pid against the running app processes; it returns
     * null for a null context or when no entry matches.
     */
    public static String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }


    private static void tryLockOrRecreateFile(Context context, String processName) {
        // For the main process the suffix is empty, giving dataDir/app_webview/webview_data.lock;
        // a secondary process uses dataDir/app_webview_name/webview_data.lock. Nothing is done
        // when the file is absent.
        String path = context.getDataDir().getAbsolutePath() + "/app_webview" + processName + "/webview_data.lock";

        boolean deleteRet = false;
        File testFile = new File(path);
        if (testFile.exists()) {
            try {
                RandomAccessFile randomAccessFile = new RandomAccessFile(testFile, "rw");
                FileChannel fileChannel = randomAccessFile.getChannel();
                // tryLock returns null when another process holds the lock; then the file is
                // deleted and recreated. A free lock is released at once and the file is kept.
                FileLock fileLock = fileChannel.tryLock();
                if (fileLock != null) {
                    fileLock.close();
                } else {
                    deleteRet = testFile.delete();
                    createFile(testFile, deleteRet);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Exceptions, such as the lock already being held inside this JVM, take the same
                // delete-and-recreate path, but only if the file still exists.
                deleteRet = testFile.exists() ? testFile.delete() : false;
                createFile(testFile, deleteRet);
            }
        }
    }

    private static void createFile(File testFile, boolean deleteRet) {
        try {
            // The file is recreated only if the delete succeeded and nothing is at the path now;
            // creation errors are printed and ignored.
            if (deleteRet && !testFile.exists()) {
                testFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void initShanYun(Context context) {
        //调试模式开关,有调试log输出
        OneKeyLoginManager.getInstance().setDebug(true);

        //初始化sdk
        OneKeyLoginManager.getInstance().init(context, "YOUR_SHANYAN_APP_ID", new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
            }
        });

        // Phone info is requested right after init without waiting for the init callback, and both
        // callbacks ignore their results.
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
            }
        });
    }
}
