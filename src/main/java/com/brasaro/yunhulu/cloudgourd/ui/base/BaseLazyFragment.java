/*
 * Delays the subclass's loadData until the view has been created and setUserVisibleHint has
 * reported the fragment visible, whichever of the two comes last.
 */
package com.brasaro.yunhulu.cloudgourd.ui.base;

import android.os.Bundle;
import android.view.View;

import com.brasaro.yunhulu.business.utils.StatusBarUtil;
import com.brasaro.yunhulu.cloudgourd.R;

/**
 * 懒加载Fragment
 */
public abstract class BaseLazyFragment extends BaseFragment {
    private boolean isViewCreated = false;
    private boolean isShow = false; //fragment是否显示

    protected abstract void loadData();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isShow = isVisibleToUser;
        lazyLoadData();
    }

    /**
     * Both flags are cleared after loading, so another load needs both a fresh onViewCreated and a
     * fresh visible hint. For example, view created and then hint true loads once; a later hint of
     * false and then true only sets isShow, and no load happens.
     */
    private void lazyLoadData() {
        if (isShow && isViewCreated) {
            loadData();
            // 完成数据加载处理 让fragment不能主动加载数据
            isShow = false;
            isViewCreated = false;
        }
    }

    protected void setStatusBarColor(int color) {
        StatusBarUtil.setLightMode(getActivity());
    }

    /**
     * Looks the view up in the host activity, not in the fragment, so the fragment must be
     * attached. A layout without that id leaves everything unchanged.
     */
    protected void hideBottomLine() {
        View bottomLine = getActivity().findViewById(R.id.v_bottom_line);
        if(bottomLine != null){
            bottomLine.setVisibility(View.GONE);
        }
    }
}
