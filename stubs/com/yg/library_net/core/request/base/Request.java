// Stand-in for the OkGo API (com.yg.library_net): a request built from its URL, headers and params, sent through OkGo's OkHttpClient.
package com.yg.library_net.core.request.base;

import android.util.Log;

import com.yg.library_net.OkGo;
import com.yg.library_net.ServerRedirect;
import com.yg.library_net.core.callback.AbsCallback;
import com.yg.library_net.core.model.HttpHeaders;
import com.yg.library_net.core.model.HttpParams;
import com.yg.library_net.core.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();
    private Object tag;

    public Request(String url) {
        this.url = url;
        headers.put(OkGo.getInstance().getCommonHeaders());
        params.put(OkGo.getInstance().getCommonParams());
    }

    /** Calls with this tag are cancelled by OkGo.cancelTag(tag). */
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    /** Method, URL with query and body for the (already redirected) URL. */
    protected abstract okhttp3.Request.Builder generateRequest(HttpUrl httpUrl);

    /** A new OkHttp call for this request. */
    public Call getRawCall() {
        okhttp3.Request.Builder builder = generateRequest(ServerRedirect.map(url)).tag(tag);
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) builder.header(e.getKey(), e.getValue());
        if (!headers.headersMap.containsKey("User-Agent") && HttpHeaders.getUserAgent() != null) {
            builder.header("User-Agent", HttpHeaders.getUserAgent());
        }
        return OkGo.getInstance().getOkHttpClient().newCall(builder.build());
    }

    /** onStart on the main thread, convertResponse on OkHttp's thread, then onSuccess or onError and onFinish on the main looper. */
    public void execute(final AbsCallback<T> callback) {
        OkGo.getInstance().runOnUiThread(() -> {
            callback.onStart(this);
            Call call;
            try {
                call = getRawCall();
            } catch (RuntimeException e) {
                fail(null, callback, e);
                return;
            }
            call.enqueue(new Callback() {
                private int retried;

                @Override
                public void onFailure(Call c, IOException e) {
                    if (c.isCanceled()) return;
                    if (retried++ < OkGo.getInstance().getRetryCount()) {
                        c.clone().enqueue(this);
                    } else {
                        fail(c, callback, e);
                    }
                }

                @Override
                public void onResponse(Call c, okhttp3.Response response) {
                    try {
                        int code = response.code();
                        if (code == 404 || code >= 500) throw new IOException("HTTP " + code + " " + response.message());
                        T body = callback.convertResponse(response);
                        deliver(c, () -> {
                            callback.onSuccess(new Response<>(body));
                            callback.onFinish();
                        });
                    } catch (Throwable t) {
                        fail(c, callback, t);
                    } finally {
                        response.close();
                    }
                }
            });
        });
    }

    private void fail(Call call, AbsCallback<T> callback, Throwable t) {
        Log.w("OkGo", "request failed: " + url, t);
        deliver(call, () -> {
            // The Throwable is only logged, not handed on; OkGo puts it into the error Response
            // given to onError.
            callback.onError(new Response<>(null));
            callback.onFinish();
        });
    }

    /** Posts to the main looper; a call cancelled by then delivers nothing. */
    private static void deliver(Call call, Runnable r) {
        OkGo.getInstance().runOnUiThread(() -> {
            if (call == null || !call.isCanceled()) r.run();
        });
    }
}
