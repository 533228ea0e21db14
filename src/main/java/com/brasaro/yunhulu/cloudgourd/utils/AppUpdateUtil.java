package com.brasaro.yunhulu.cloudgourd.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.text.format.Formatter;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.yg.library_net.OkGo;
import com.yg.library_net.core.model.Progress;
import com.yg.library_net.core.request.GetRequest;
import com.yg.library_net.server.OkDownload;
import com.yg.library_net.server.download.DownloadListener;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.cloudgourd.helper.ChannelHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class AppUpdateUtil {
    private String yingyongbao = "com.tencent.android.qqdownloader";
    private String qh360 = "com.qihoo.appstore";
    private String baidu = "com.baidu.appsearch";
    private String xiaomi = "com.xiaomi.market";

    private String huawei = "com.huawei.appmarket";
    private String googleplay = "com.android.vending";
    private String meizu = "com.meizu.mstore";
    private String wandoujia = "com.wandoujia.phoenix2";
    private String zhushou91 = "com.dragon.android.pandaspace";
    private String ppzhushou = "com.pp.assistant";
    private String oppo = "com.oppo.market";
    private String vivo = "com.bbk.appstore";
    private String sougou = "com.sogou.androidtool";
    private String sangsung = "com.sec.android.app.samsungapps";
    private String lianxiang = "com.lenovo.leos.appstore";
    private String zhongxing = "zte.com.market";
    private String anzhi = "com.hiapk.marketpho";
    private String yingyonghui = "com.yingyonghui.market";
    private String jifeng = "com.mappn.gfan";


    /**
     * 应用更新统一入口
     */
    public static void appUpdate(Activity context) {
        // The literal is on the left, so a null channel safely takes the generic market path; the
        // comparison is case-sensitive.
        String channel = ChannelHelper.getChannel(context);
        if ("Samsung".equals(channel)) {
            goToSamsungappsMarket(context);
        } else {
            goToMarket(context);
        }
    }


    /**
     * 通过包名，直接前往market
     */
    public static void goToMarket(Activity context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            backgroundUpdate(context);
        }
    }

    // 检查储存权限
    private void checkRWStoragePerms(Activity activity) {
        // Requests both storage permissions on API 23 and above when write access is missing, with
        // request code 0. The result arrives in the activity's permission callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        }
    }

    /**
     * 跳转到三星软件商店
     */
    private static void goToSamsungappsMarket(Activity context) {

        Uri uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + context.getPackageName());
        Intent goToMarket = new Intent();
        // setClassName makes the intent explicit. If that store is not installed, startActivity
        // throws and the download fallback runs.
        goToMarket.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main");
        goToMarket.setData(uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            backgroundUpdate(context);
        }
    }

    /**
     * 跳转到oppo应用商店
     */
    private static void gonToOppoAppsMarket(Activity context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName() + "&caller=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        final int OPPO_TYPE_EMPTY = 0;
        final int OPPO_TYPE_OLD = 1;
        final int OPPO_TYPE_NEW = 2;
        // The older store package is checked first and the newer one only if it is missing. When
        // neither exists, the background download starts and oppoTypeFlag stays EMPTY, so neither
        // branch below starts an intent.
        PackageManager packageManager = context.getPackageManager();
        int oppoTypeFlag = OPPO_TYPE_EMPTY;
        try {
            packageManager.getApplicationInfo("com.oppo.market", 0);
            oppoTypeFlag = OPPO_TYPE_OLD;
        } catch (PackageManager.NameNotFoundException e) {
            try {
                packageManager.getApplicationInfo("com.heytap.market", 0);
                oppoTypeFlag = OPPO_TYPE_NEW;
            } catch (PackageManager.NameNotFoundException f) {
                backgroundUpdate(context);
            }
        }
        if (OPPO_TYPE_NEW == oppoTypeFlag) {
            intent.setPackage("com.heytap.market");
            context.startActivity(intent);
        } else if (OPPO_TYPE_OLD == oppoTypeFlag) {
            intent.setPackage("com.oppo.market");
            context.startActivity(intent);
        }
    }

    /**
     * 后台下载
     *
     * @param context context
     */
    private static void backgroundUpdate(Activity context) {
        //传统方式 后台下载
        GetRequest<File> getRequest = OkGo.<File>get(Constant.DownLoadUrl)   // 请求方式和请求url
                .headers("aaa", "111")
                .params("bbb", "222");

        // The download task is keyed by the URL and gets priority 0 and the listener tag "apk".
        // save and register come before start, so the listener is attached before any callback can
        // fire.
        OkDownload.request(Constant.DownLoadUrl, getRequest)
                .priority(0)
                .save()
                .register(new DownloadListener("apk") {
                    @Override
                    public void onStart(Progress progress) {
                        ToastUtil.shortToast("后台下载中...");
                    }

                    @Override
                    public void onProgress(Progress progress) {
                        Formatter.formatFileSize(context, progress.currentSize);
                        Formatter.formatFileSize(context, progress.totalSize);
                    }

                    @Override
                    public void onError(Progress progress) {
                        // A failed download falls back to opening the URL in a browser.
                        ToastUtil.shortToast("下载失败，将从浏览器更新");
                        browserUpdate(context);
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        // The installer starts only when a file exists and its signatures match
                        // the running app's; anything else falls back to the browser.
                        if (file != null && hasSameSignatures(context, file)) {
                            installApk(context, file.getAbsolutePath());
                        } else {
                            ToastUtil.shortToast("下载失败，将从浏览器更新");
                            browserUpdate(context);
                        }
                    }

                    @Override
                    public void onRemove(Progress progress) {
                    }


                })

                .start();
    }

    /**
     * 下载的apk与本应用签名一致时返回true
     */
    private static boolean hasSameSignatures(Context context, File file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // An archive that can't be parsed or that carries no signatures is rejected.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // The signatures are compared as sets, so order and duplicates don't matter. For
            // example, installed {A} against archive {A, B} returns false.
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 浏览器更新
     *
     * @param context context
     */
    private static void browserUpdate(Context context) {
        Uri uri = Uri.parse(Constant.DownLoadUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets this start from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 安装apk
     *
     * @param context context
     */
    public static void installApk(Activity context, String href) {
        Intent it = new Intent(Intent.ACTION_VIEW);
        File file = new File(href);
        // 执行动作
        if(Build.VERSION.SDK_INT >= 24){
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);//在AndroidManifest中的android:authorities值
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            it.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(it);
    }


    /**
     * 通过应用宝打开指定应用的市场页面
     */
    public static void goToMarket(Activity context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // The intent is made explicit to one store activity. If that activity is absent, the
            // exception is printed and nothing else happens.
            goToMarket.setClassName("com.tencent.android.qqdownloader", "com.tencent.pangu.link.LinkProxyActivity");
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过市场包名，查看本机是否安装
     */
    public static boolean isAvilible(Activity context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        // Every installed package name is collected and then searched linearly. A null list gives
        // false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判读pName中是否有目标程序的包名，有TRUE，没有FALSE

    }


    /**
     * 检查应用版本号
     * @param localCode 要比较的版本号，本机版本号小于它时需要更新
     */
    public static boolean needUpdate(Activity from, int localCode) {
        PackageManager packageManager = from.getPackageManager();
        PackageInfo packageInfo;
        boolean a = false;
        try {
            packageInfo = packageManager.getPackageInfo(from.getPackageName(), 0);
            // Returns true when the installed versionCode is below localCode: installed 12 with
            // localCode 13 gives true, and 13 gives false. A failed lookup returns false.
            a =  packageInfo.versionCode < localCode;
        } catch (PackageManager.NameNotFoundException e) {
            a = false;
            e.printStackTrace();
        }
        return a;
    }

}
