/*
 * Hosts a login screen that swaps between a password form and an SMS-code form, held as two
 * fragments in one container. Views are bound in onCreate, after which initView registers on the
 * event bus, styles the policy text and makes sure both fragments exist, with the password form
 * shown first. Taps on the two tabs go through onViewClicked to updateLoginChannel, which changes
 * fragment visibility and tab styling together. The activity posts an event on every pause, closes
 * itself on event code 53, and exposes checkUserAgree to report whether the agreement box is
 * ticked.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasaro.yunhulu.business.widget.alpha.AlphaTextView;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.helper.UserPolicy;
import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.PwdLoginFragment;
import com.brasaro.yunhulu.cloudgourd.ui.fragment.SmsLoginFragment;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity{
    @BindView(R.id.tv_pwd_login)
    TextView tvPwdLogin;
    @BindView(R.id.v_pwd_indi)
    View vPwdIndi;
    @BindView(R.id.tv_sms_login)
    TextView tvSmsLogin;
    @BindView(R.id.v_sms_indi)
    View vSmsIndi;
    @BindView(R.id.tv_privacy_policy)
    AlphaTextView tvPrivacyPolicy;
    @BindView(R.id.cb_choice)
    CheckBox cbChoice;

    /**
     * Held so updateLoginChannel can show or hide them; set in initView, either reused from the
     * fragment manager or newly created.
     */
    private PwdLoginFragment pwdFragment;
    private SmsLoginFragment smsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_word_login);
        setStatusBarColor(getResources().getColor(R.color.white));
        // Binding has to follow setContentView because the bound views are looked up in the
        // inflated layout, and initView then relies on them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        EventBusHelper.register(this);
        UserPolicy.setUserWithPrivatePolicy(this,tvPrivacyPolicy,tvPrivacyPolicy.getText().toString());
        // Looking up by tag reuses fragments the fragment manager restored after the activity was
        // recreated, so a second pair is not stacked in the container.
        pwdFragment=(PwdLoginFragment) getSupportFragmentManager().findFragmentByTag("pwd");
        smsFragment=(SmsLoginFragment) getSupportFragmentManager().findFragmentByTag("sms");
        // Unless both tags are found, a fresh pair is added in one transaction, with password
        // visible and SMS hidden to match the default tab styling.
        if (pwdFragment == null || smsFragment == null) {
            pwdFragment=new PwdLoginFragment();
            smsFragment=new SmsLoginFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_container, pwdFragment, "pwd").show(pwdFragment);
            transaction.add(R.id.fl_container, smsFragment, "sms").hide(smsFragment);
            transaction.commit();
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_pwd_login, R.id.ll_sms_login, R.id.tv_head_title})
    public void onViewClicked(View view) {
        // The header title only finishes this screen, while the back arrow starts MainActivity
        // with FLAG_ACTIVITY_CLEAR_TOP and the given enter and exit animations.
        switch (view.getId()) {
            case R.id.tv_head_title:
                finish();
                break;
            case R.id.iv_back:
                ActivityUtils.launchActivity(this,MainActivity.class,Intent.FLAG_ACTIVITY_CLEAR_TOP,R.anim.in_left, R.anim.out_right);
                break;
            case R.id.ll_pwd_login:
                updateLoginChannel(0);
                break;
            case R.id.ll_sms_login:
                updateLoginChannel(1);
                break;
        }
    }

    /**
     * Channel 0 selects the password form and any other value selects SMS. The two branches mirror
     * each other: the selected tab gets a visible indicator and black bold text at 27 sp, and the
     * other tab gets an invisible indicator and normal gray text at 22 sp. Using INVISIBLE rather
     * than GONE keeps the indicator's space, so the tabs do not shift.
     */
    public void updateLoginChannel(int channelTag) {
        if(channelTag==0){
            getSupportFragmentManager().beginTransaction().show(pwdFragment).hide(smsFragment).commit();
            vPwdIndi.setVisibility(View.VISIBLE);
            vSmsIndi.setVisibility(View.INVISIBLE);
            tvPwdLogin.setTextColor(getResources().getColor(R.color.black));
            tvPwdLogin.setTextSize(27);
            tvPwdLogin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvSmsLogin.setTextColor(getResources().getColor(R.color.gray_1));
            tvSmsLogin.setTextSize(22);
            tvSmsLogin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }else{
            getSupportFragmentManager().beginTransaction().show(smsFragment).hide(pwdFragment).commit();
            vPwdIndi.setVisibility(View.INVISIBLE);
            vSmsIndi.setVisibility(View.VISIBLE);
            tvSmsLogin.setTextColor(getResources().getColor(R.color.black));
            tvSmsLogin.setTextSize(27);
            tvSmsLogin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvPwdLogin.setTextColor(getResources().getColor(R.color.gray_1));
            tvPwdLogin.setTextSize(22);
            tvPwdLogin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posted on every pause, not only when leaving, so subscribers also hear of it whenever
        // another screen comes on top.
        EventBusHelper.post(new Event(1));
    }

    /**
     * Delivered on the main thread because finish() touches the activity; only code 53 is handled
     * and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        switch (event.getEventCode()) {
            case 53:
                finish();
                break;
        }
    }

    /**
     * Returns true only when the checkbox is bound and ticked. An unticked box also shows a toast
     * asking the user to tick it, and an unbound box returns false without a toast.
     */
    public boolean checkUserAgree() {
        if (cbChoice!=null) {
            if (!cbChoice.isChecked()) {
                showToast("请仔细阅读并勾选《隐私政策》与《用户协议》");
            }
            return cbChoice.isChecked();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView so the bus no longer holds this finished
        // activity.
        EventBusHelper.unRegister(this);
    }
}
