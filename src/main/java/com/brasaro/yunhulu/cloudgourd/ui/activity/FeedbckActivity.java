/*
 * Declares an activity holding a FeedbackViewModel field and an inner ClickProxy whose submit
 * method does nothing.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import com.brasaro.yunhulu.cloudgourd.ui.base.BaseActivity;
import com.brasaro.yunhulu.cloudgourd.viewmodel.FeedbackViewModel;

public class FeedbckActivity extends BaseActivity {
    private FeedbackViewModel viewModel;

    public class ClickProxy {
        public void submit() {

        }


    }

}
