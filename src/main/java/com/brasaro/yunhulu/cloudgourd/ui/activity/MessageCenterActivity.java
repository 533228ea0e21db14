/*
 * Hosts a MsgCenterFragment in the fl_container view, with a back button, a title and a text
 * button that asks the fragment to clear unread messages. initView builds the bar, then
 * beginTransaction creates the fragment, stores it in a field and commits it into the container.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.MsgCenterFragment;

public class MessageCenterActivity extends BaseActivity {
    private MsgCenterFragment msgCenterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        initView();
    }

    private void initView() {
        showBack();
        setMiddleTitle(R.string.msg_center);

        showEndBtnText("清除未读", 13, getResources().getColor(R.color.gray), view ->{
            // This null check protects the button, because the field is only set in
            // beginTransaction, which runs after the button is added.
            if(msgCenterFragment != null){
                msgCenterFragment.clearUnreadMsg();
            }
        });

        beginTransaction();
    }

    private void beginTransaction() {
        msgCenterFragment = new MsgCenterFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction t = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container, so a re-created activity shows
        // only this new instance.
        t.replace(R.id.fl_container, msgCenterFragment);
        t.commit();
    }
}
