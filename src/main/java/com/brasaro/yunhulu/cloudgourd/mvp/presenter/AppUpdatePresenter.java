/*
 * Asks the server for the latest Android version record and compares it with the installed app.
 * When the server's version is newer, it walks the user through one or two confirmation dialogs
 * before starting the download. A caller can pass tips to have a message toasted when no update is
 * needed, and an empty tips keeps the check silent.
 */
package com.brasaro.yunhulu.cloudgourd.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.yg.library_net.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.utils.NetUtils;
import com.brasaro.yunhulu.business.utils.ToastUtil;
import com.brasaro.yunhulu.business.widget.dialog.AppUpdateDialog;
import com.brasaro.yunhulu.cloudgourd.bean.AppUpdate;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.utils.AppUpdateUtil;

public class AppUpdatePresenter {
    
    public void update(final Activity context,final String tips) {
        OkGo.<DataResult<AppUpdate>>post(Constant.UpDate)
                .params("key", "sbzrjyb_android_version")
                .execute(new JsonCallback<DataResult<AppUpdate>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<AppUpdate> response) {
                        // A failed reply or an empty payload ends the check without any message,
                        // even when tips is set.
                        if (response == null || !response.isSucc() || response.getData() ==null) return;
                        String content = "发现新版本:" + response.getData().getFieldDesc() + "\n是否下载更新?";
                        // The field value must be a decimal integer string, because
                        // Integer.valueOf throws NumberFormatException otherwise.
                        if(AppUpdateUtil.needUpdate(context,Integer.valueOf(response.getData().getFieldValue()))) {
                            AppUpdatePresenter.this.showUpdate(context, content);
                        }else {
                            if(!TextUtils.isEmpty(tips)){
                                ToastUtil.shortToast(tips);
                            }
                        }
                    }
                });
    }
    
    private void showUpdate(Activity activity, String content) {
        AppUpdateDialog dialog = new AppUpdateDialog(activity);
        dialog.setContent(content);
        dialog.setAppUpdateClickListener(which -> {
            // Only choice 1 does anything. Any other button value just leaves the dialog.
            if (which == 1) {
                // When the phone is off WiFi, a second dialog asks again, so the download starts
                // only after two confirmations. On WiFi, one confirmation is enough.
                if (!NetUtils.isWifiConnected(activity)) {
                    AppUpdateDialog appUpdateDialog = new AppUpdateDialog(activity);
                    appUpdateDialog.setContent("目前手机不是WiFi状态\n确认是否继续下载更新？");
                    appUpdateDialog.setAppUpdateClickListener(which1 -> {
                        if (which1 == 1) {
                            AppUpdateUtil.appUpdate(activity);
                        }
                    });
                    appUpdateDialog.show();
                } else {
                    AppUpdateUtil.appUpdate(activity);
                }
            }
        });
        dialog.show();
    }

}
