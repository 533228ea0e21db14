/*
 * Static helpers that build an explicit Intent for a target Activity class, add optional extras
 * and flags, start it from the given Activity, and optionally apply a transition. Most overloads
 * lead to one of two workers. The extra-based worker puts one key/value pair and animates only
 * when both animation ids differ from -1. The Bundle worker copies a Bundle and animates whenever
 * isExit is true. The ForResult variants start with a request code, and exitActivity finishes with
 * a reverse slide.
 */
package com.brasaro.yunhulu.cloudgourd.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brasaro.yunhulu.cloudgourd.R;

import java.io.Serializable;

/**
 * 跳转到指定页面
 */
public class ActivityUtils {

    /**
     * Sentinel meaning "no intent flag" or "no animation"; the workers compare against it before
     * using a value.
     */
    private static final int DISABLE = -1;


    /**
     * Activity -> Activity
     */
    public static void launchActivity(Activity from, Class<?> to) {
        // Resolves to the int-flag overload with -1, which reaches the Bundle worker with isExit
        // false: no flags, no extras, no transition.
        launchActivity(from, to, DISABLE);
    }

    /**
     * Activity -> Activity
     */
    public static void launchActivity(Activity from, Class<?> to, String key, String value) {
        // Goes through the five-argument overload to the extra-based worker with both animation
        // ids at -1, so no transition runs.
        launchActivity(from, to, DISABLE, key, value);
    }

    /**
     * Activity -> Activity
     */
    public static void launchActivity(Activity from,
                                      Class<?> to,
                                      int flag,
                                      String key,
                                      String value) {
        launchActivity(from, to, flag, key, value, DISABLE, DISABLE);
    }


    /**
     * Activity： -> Activity
     */
    public static void launchActivity(Activity from, Class<?> to,
                                      boolean isExit, String key, Object value) {
        // Goes to the extra-based worker with both slide animation ids set, so the slide always
        // runs.
        launchActivity(from, to, DISABLE, key, value, R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * Activity -> Activity
     *
     * @param from           源
     * @param to             目标
     * @param key            键
     * @param value          值
     * @param enterAnim 进入动画
     * @param exitAnim  退出动画
     */
    public static void launchActivity(Activity from,
                                      Class<?> to,
                                      int intentFlag,
                                      String key,
                                      Object value,
                                      int enterAnim,
                                      int exitAnim) {
        Intent intent = new Intent(from, to);
        // An extra is added only when both key and value are non-null. The type checks run in
        // order, so an Integer 5 is stored as an int and the receiver can read it with
        // getIntExtra. A value that is none of the four types is dropped without an error.
        if (key != null && value != null) {
            if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, ((Integer) value).intValue());
            } else if (value instanceof Boolean) {
                intent.putExtra(key, ((Boolean) value).booleanValue());
            } else if (value instanceof Serializable) {
                intent.putExtra(key, (Serializable) value);
            }
        }
        if (intentFlag != -1) {
            intent.addFlags(intentFlag);
        }
        from.startActivity(intent);
        // The transition is applied only when both ids are set. Passing one real id with -1 gives
        // no animation.
        if (enterAnim != -1 && exitAnim != -1) {
            from.overridePendingTransition(enterAnim, exitAnim);
        }
    }

    /**
     * Activity -> Activity
     *
     * @param from 源
     * @param to   目标
     * @param bundle bundle
     */
    public static void launchActivity(Activity from, Class<?> to, Bundle bundle) {
        // No flag and isExit false, so the bundle is delivered with no transition.
        launchActivity(from, to, DISABLE, false, DISABLE, DISABLE, bundle);
    }

    /**
     * Activity -> Activity
     *
     * @param from      源
     * @param to        目标
     * @param isExit    是否使用切换动画
     * @param bundle    bundle
     */
    public static void launchActivity(Activity from,
                                      Class<?> to,
                                      boolean isExit,
                                      Bundle bundle) {
        // The slide animations are passed along but only take effect when isExit is true.
        launchActivity(from, to, DISABLE, isExit, R.anim.in_from_right, R.anim.out_to_left, bundle);
    }


    /**
     * Activity -> Activity
     */
    public static void launchActivity(Activity from, Class<?> to, int intentFlag) {
        // Passes isExit false, so only the flag differs from a plain start.
        launchActivity(from, to, intentFlag, false);
    }

    /**
     * Activity -> Activity
     */
    public static void launchActivity(Activity from, Class<?> to, boolean isExit) {
        launchActivity(from, to, DISABLE, isExit);
    }

    /**
     * Activity -> Activity
     */
    public static void launchActivity(Activity from, Class<?> to, int intentFlag, boolean isExit) {
        launchActivity(from, to, intentFlag, isExit, R.anim.in_from_right, R.anim.out_to_left, null);
    }

    /**
     * Activity -> Activity
     *
     * @param from      源
     * @param to        目标
     * @param intentFlag     flag with intent
     * @param enterAnim 进入动画
     * @param exitAnim  退出动画
     */
    public static void launchActivity(Activity from,
                                      Class<?> to,
                                      int intentFlag,
                                      int enterAnim,
                                      int exitAnim) {
        // isExit is fixed at true, so the given enter and exit animations are always applied.
        launchActivity(from, to, intentFlag, true, enterAnim, exitAnim, null);
    }


    /**
     * Activity -> Activity
     *
     * @param from       源
     * @param to         目标
     * @param intentFlag Intent flag
     * @param isExit     是否使用切换动画
     * @param enterAnim  进入动画
     * @param exitAnim   退出动画
     * @param bundle     bundle
     */
    public static void launchActivity(Activity from,
                                       Class<?> to,
                                       int intentFlag,
                                       boolean isExit,
                                       int enterAnim,
                                       int exitAnim,
                                       Bundle bundle) {
        Intent intent = new Intent(from, to);
        // All entries of a non-null bundle are copied into the intent's extras; a null bundle adds
        // nothing.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (intentFlag != DISABLE) {
            intent.addFlags(intentFlag);
        }
        from.startActivity(intent);
        // overridePendingTransition has to follow startActivity to affect this transition.
        if (isExit) {
            from.overridePendingTransition(enterAnim, exitAnim);
        }
    }

    /**
     * Activity -> Activity for results
     *
     * @param from        源 Activity
     * @param to          目标 Activity
     * @param requestCode 请求码
     */
    public static void launchActivityForResult(Activity from,
                                               Class<?> to,
                                               int requestCode) {
        Intent intent = new Intent(from, to);
        from.startActivityForResult(intent, requestCode);
    }

    /**
     * Activity -> Activity for results，设置 key - value
     * <p>
     * 暂只支持 String Integer Boolean Serializable 4中类型
     */
    public static void launchActivityForResult(Activity from,
                                               Class<?> to,
                                               int requestCode,
                                               String key,
                                               Object value) {
        // Uses the same four-way type dispatch as the extra-based worker; values of other types
        // are dropped.
        Intent intent = new Intent(from, to);
        if (key != null && value != null) {
            if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, ((Integer) value).intValue());
            } else if (value instanceof Boolean) {
                intent.putExtra(key, ((Boolean) value).booleanValue());
            } else if (value instanceof Serializable) {
                intent.putExtra(key, (Serializable) value);
            }
        }
        from.startActivityForResult(intent, requestCode);
    }

    /**
     * Activity -> Activity for results ，设置 key-value (只支持 String)
     */
    public static void launchActivityForResult(Activity from,
                                               Class<?> to,
                                               String key,
                                               String value,
                                               int requestCode) {
        Intent intent = new Intent(from, to);
        // Accepts String values only, and skips the extra when either key or value is null.
        if (key != null && value != null) {
            intent.putExtra(key, value);
        }
        from.startActivityForResult(intent, requestCode);
    }

    /**
     * @param keys   键
     * @param values 值
     *               Activity -> Activity for results ，key - value (只支持 String)
     */
    public static void launchActivityForResult(Activity from,
                                               Class<?> to,
                                               String[] keys,
                                               String[] values,
                                               int resultCode) {
        Intent intent = new Intent(from, to);
        // Null or empty arrays start the activity with no extras. Arrays of different lengths
        // throw before anything starts, and equal-length arrays are paired by index. The slide
        // transition is always applied afterwards.
        if (keys != null && values != null && keys.length > 0 && keys.length > 0) {
            if (keys.length != values.length) {
                throw new RuntimeException("Intent key-value pairs not equals");
            }
            for (int i = 0; i < keys.length; i++) {
                intent.putExtra(keys[i], values[i]);
            }
        }
        from.startActivityForResult(intent, resultCode);
        from.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }


    /**
     * 结束当前 Activity
     */
    public static void exitActivity(Activity activity) {
        // The transition is overridden right after finish, so the closing screen uses the reverse
        // slide.
        activity.finish();
        activity.overridePendingTransition(R.anim.in_left, R.anim.out_right);
    }
}
