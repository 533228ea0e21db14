// Stand-in for the OkHttpUtils API (com.zhy.http.okhttp): GET, params in the query string.
package com.zhy.http.okhttp.builder;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    protected Request.Builder request(HttpUrl httpUrl) {
        HttpUrl.Builder b = httpUrl.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) b.addQueryParameter(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(b.build()).get();
    }
}
