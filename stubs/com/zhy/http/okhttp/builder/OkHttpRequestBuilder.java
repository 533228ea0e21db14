// Stand-in for the OkHttpUtils API (com.zhy.http.okhttp): what GET and POST builders share (URL, headers, params); null values are not sent.
package com.zhy.http.okhttp.builder;

import com.yg.library_net.ServerRedirect;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * There are no id or tag setters here, although the library's builder has id(int) and tag(Object).
 */
@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<B extends OkHttpRequestBuilder<B>> {
    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();

    public B url(String url) {
        this.url = url;
        return (B) this;
    }

    /** Replaces the headers; null clears them. */
    public B headers(Map<String, String> headers) {
        this.headers.clear();
        if (headers != null) this.headers.putAll(headers);
        return (B) this;
    }

    public B addHeader(String key, String value) {
        headers.put(key, value);
        return (B) this;
    }

    /** Replaces the params; null clears them. */
    public B params(Map<String, String> params) {
        this.params.clear();
        if (params != null) this.params.putAll(params);
        return (B) this;
    }

    /** Method, URL with query and body for the (already redirected) URL. */
    protected abstract Request.Builder request(HttpUrl httpUrl);

    public RequestCall build() {
        Request.Builder builder = request(ServerRedirect.map(url));
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) builder.header(e.getKey(), e.getValue());
        }
        return new RequestCall(builder.build());
    }
}
