// Stand-in for the OkGo API (com.yg.library_net): request headers, and the default User-Agent.
package com.yg.library_net.core.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    private static volatile String userAgent;

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    /** Sent as User-Agent by requests that set none. */
    public static void setUserAgent(String agent) {
        userAgent = agent;
    }

    /**
     * Null until setUserAgent is called; OkGo's HttpHeaders builds a default User-Agent from the
     * device instead.
     */
    public static String getUserAgent() {
        return userAgent;
    }

    public void put(String key, String value) {
        if (key != null && value != null) headersMap.put(key, value);
    }

    public void put(HttpHeaders headers) {
        if (headers != null) headersMap.putAll(headers.headersMap);
    }
}
