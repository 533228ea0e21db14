/*
 * Adds nothing to ImgVerifyPop except a constructor that passes the activity on.
 */
package com.brasaro.yunhulu.cloudgourd.widget.pop;

import android.app.Activity;

/**
 * Image captcha pop under the name its callers use; all behaviour comes from ImgVerifyPop.
 */
public class ImgVerifyHelper extends ImgVerifyPop {

    public ImgVerifyHelper(Activity activity) {
        super(activity);
    }
}
