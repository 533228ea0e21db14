/*
 * Provides a text-entry popup with a send button that is enabled only while the input is
 * non-empty. The constructor binds the views, asks the popup library to adjust for the soft
 * keyboard and open it on the input, and starts watching text changes. A send tap hands the
 * EditText and the popup itself to the ICallBack, which decides what to do with the text and
 * whether to dismiss.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brasaro.yunhulu.cloudgourd.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 键盘弹窗
 */
public class PopupInput extends BasePopupWindow implements TextWatcher {
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.tv_send)
    TextView mTvSend;

    private ICallBack mCallBack;

    public PopupInput(Context context, ICallBack callBack) {
        super(context);
        this.mCallBack = callBack;
        // Binding has to come before the next lines, which use mEtInput.
        ButterKnife.bind(this, getContentView());
        setAdjustInputMethod(true);
        setAutoShowInputMethod(mEtInput, true);
        mEtInput.addTextChangedListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_input);
    }

    @OnClick(R.id.tv_send)
    public void onClick() {
        if (mCallBack != null) {
            mCallBack.onSendClick(mEtInput, this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This checks the field's current text rather than s. Until the first edit, the button
        // keeps whatever enabled state the layout gives it.
        mTvSend.setEnabled(!TextUtils.isEmpty(mEtInput.getText()));
    }

    public interface ICallBack{
        void onSendClick(EditText etInput, PopupInput popupInput);
    }
}
