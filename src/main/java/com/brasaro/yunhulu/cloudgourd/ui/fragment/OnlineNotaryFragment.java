/*
 * Online notary entry screen. Its single tv_handle view opens OnlineNotaryHolderSeleActivity, but
 * only once the user is logged in. onCreateView inflates and binds the layout and keeps the
 * Unbinder, which onDestroy releases later.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OnlineNotaryHolderSeleActivity;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseLazyFragment;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;

public class OnlineNotaryFragment extends BaseLazyFragment {
    Unbinder unbinder;

    /**
     * Empty lazy-load hook: this screen shows only its static layout and fetches nothing.
     */
    @Override
    protected void loadData() {

    }

    public OnlineNotaryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_notary, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @OnClick({R.id.tv_handle})
    public void onViewClicked(View view) {
        // LoginHelper.checkLogin decides whether to continue; when it returns false, the click
        // does nothing more here.
        if (!LoginHelper.checkLogin(getActivity())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_handle:
                ActivityUtils.launchActivity(getActivity(), OnlineNotaryHolderSeleActivity.class, true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unRegister(this);
        // unbinder stays null if onCreateView never ran, so this guard lets the fragment be
        // destroyed without a view.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
