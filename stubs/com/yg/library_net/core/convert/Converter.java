// Stand-in for the OkGo API (com.yg.library_net): turns an OkHttp response into the callback's type.
package com.yg.library_net.core.convert;

public interface Converter<T> {
    /** Runs on OkHttp's thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
