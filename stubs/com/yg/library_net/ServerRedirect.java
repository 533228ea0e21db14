// Part of the stand-in for the OkGo API (com.yg.library_net): the local-server setting, also used by the OkHttpUtils stand-in.
package com.yg.library_net;

import okhttp3.HttpUrl;

/**
 * When the system property gourd.server holds a base URL (e.g. http://127.0.0.1:8090), a URL whose host ends in
 * ".example" is sent to that base instead, with its path ("//" collapsed to "/") and query. Unset, URLs are used as given.
 */
public final class ServerRedirect {
    public static final String PROPERTY = "gourd.server";

    public static HttpUrl map(String url) {
        HttpUrl u = HttpUrl.get(url);
        String base = System.getProperty(PROPERTY);
        if (base == null || base.trim().isEmpty() || !u.host().endsWith(".example")) return u;
        base = base.trim().replaceAll("/+$", "");
        String query = u.encodedQuery();
        return HttpUrl.get(base + u.encodedPath().replaceAll("/{2,}", "/") + (query == null ? "" : "?" + query));
    }
}
