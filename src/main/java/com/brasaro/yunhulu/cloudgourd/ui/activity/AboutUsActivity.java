/*
 * Shows the app name and the installed version on a page with a back button.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.framework.utils.AppUtils;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        initView();
    }

    private void initView() {
        showBack();
        setMiddleTitle(R.string.about_page_title);
        tvAppName.setText(R.string.app_name);
        // E.g. a version name of "1.2.0" shows as "版本号：V1.2.0".
        tvVersion.setText("版本号：V" + AppUtils.getVersionName(this));
    }
}
