package com.brasaro.yunhulu.cloudgourd.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 意见反馈页的数据：反馈内容与反馈类型 id
 */
public class FeedbackViewModel extends ViewModel {
    public final MutableLiveData<String> content = new MutableLiveData<>();
    public final MutableLiveData<String> typeId = new MutableLiveData<>();
}
