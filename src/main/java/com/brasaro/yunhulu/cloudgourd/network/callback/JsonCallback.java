/*
 * Turns an OkHttp response into T through JsonConvert and routes the parsed result. A DataResult
 * whose code is "login0003" triggers a one-time logout and login prompt. Any other non-null body
 * goes to the subclass's onRequestSuccess, and errors go to onRequestError. onSuccess casts the
 * body to DataResult, so T has to be DataResult or a subtype.
 */
package com.brasaro.yunhulu.cloudgourd.network.callback;

import android.app.Activity;

import com.yg.library_net.core.callback.AbsCallback;
import com.yg.library_net.core.request.base.Request;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.utils.AppUtils;
import com.brasaro.yunhulu.framework.utils.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class JsonCallback<T> extends AbsCallback<T> {
    /**
     * The constructors set at most one of type or clazz; with neither, convertResponse reads T
     * from the subclass's generic superclass.
     */
    private Type type;
    private Class<T> clazz;

    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        if (type == null) {
            if (clazz == null) {
                // Needs a subclass that fixes T, as in new X<DataResult<Foo>>(){}, which yields
                // DataResult<Foo>; otherwise the superclass is not a ParameterizedType and the
                // cast throws. The result is kept in type, so later calls skip the reflection.
                ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
                type = parameterizedType.getActualTypeArguments()[0];
            } else {
                JsonConvert<T> convert = new JsonConvert<>(clazz);
                return convert.convertResponse(response);
            }
        }

        JsonConvert<T> convert = new JsonConvert<>(type);
        return convert.convertResponse(response);
    }

    @Override
    public void onSuccess(com.yg.library_net.core.model.Response<T> response) {
        DataResult dataResult = (DataResult) response.body();
        if (dataResult != null) {
            if (dataResult.getResCode() != null && dataResult.getResCode().equals("login0003")) {
                ToastUtil.shortToast("用户签名已失效，请重新登录");
                // NEED_RELOGIN lets only the first expired response clear the login data and open
                // the login flow; later ones still show the toast.
                if (!Constant.NEED_RELOGIN) {
                    Constant.NEED_RELOGIN = true;
                    LoginHelper.cleanNewLoginData();
                    Activity activity = AppUtils.getActivity();
                    if (activity != null) {
                        LoginHelper.onKeyLoginFirst(activity);
                    }
                }
            } else {
                // A null body reaches neither branch, so no success handler is called.
                onRequestSuccess(response.body());
            }
        }
    }

    protected boolean checkLogin() {
        return true;
    }

    @Override
    public void onError(com.yg.library_net.core.model.Response<T> response) {
        super.onError(response);
        onRequestError(response.body());
    }

    protected abstract void onRequestSuccess(T body);

    /**
     * Empty by default, so subclasses override it only when they handle failures.
     */
    protected void onRequestError(T body) {
    }
}
