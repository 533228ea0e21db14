// Stand-in for the OkHttpUtils API (com.zhy.http.okhttp): a built request, sent through OkHttpUtils' client.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /** parseNetworkResponse on OkHttp's thread; onResponse, or onError (network failure, non-2xx, parse error), on the main looper. */
    public <T> void execute(final Callback<T> callback) {
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMain(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + response.message());
                    T result = callback.parseNetworkResponse(response, 0);
                    onMain(() -> callback.onResponse(result, 0));
                } catch (Exception e) {
                    onMain(() -> callback.onError(call, e, 0));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
