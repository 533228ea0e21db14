package com.brasaro.yunhulu.cloudgourd.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * 意见反馈页（FeedbckActivity）的 ViewModel
 */
public class FeedbackViewModel extends ViewModel {
}
