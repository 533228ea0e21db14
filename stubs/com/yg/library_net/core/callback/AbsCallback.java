// Stand-in for the OkGo API (com.yg.library_net): request callback; everything but convertResponse runs on the main looper.
package com.yg.library_net.core.callback;

import com.yg.library_net.core.convert.Converter;
import com.yg.library_net.core.model.Response;
import com.yg.library_net.core.request.base.Request;

public abstract class AbsCallback<T> implements Converter<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    /** Network failure, HTTP 404 or >= 500, or an exception in convertResponse; body() is null. */
    public void onError(Response<T> response) {
    }

    /** After onSuccess or onError. */
    public void onFinish() {
    }
}
