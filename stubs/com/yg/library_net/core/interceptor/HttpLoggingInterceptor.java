// Stand-in for the OkGo API (com.yg.library_net): OkHttp interceptor logging requests and responses via java.util.logging.
package com.yg.library_net.core.interceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    /**
     * Only NONE and BODY exist here; OkGo's interceptor also has BASIC and HEADERS.
     */
    public enum Level { NONE, BODY }

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private volatile java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) return chain.proceed(request);
        StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        sb.append('\n').append(request.headers());
        RequestBody body = request.body();
        if (body != null && isText(body.contentType())) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            sb.append(buffer.readUtf8());
        }
        logger.log(colorLevel, sb.toString());
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log(colorLevel, "<-- HTTP FAILED: " + request.url() + " " + e);
            throw e;
        }
        sb = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.message()).append(' ')
                .append(request.url()).append(" (").append(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)).append("ms)");
        sb.append('\n').append(response.headers());
        if (response.body() != null && isText(response.body().contentType())) {
            sb.append(response.peekBody(1024 * 1024).string());
        }
        logger.log(colorLevel, sb.toString());
        return response;
    }

    private static boolean isText(MediaType type) {
        if (type == null) return false;
        String sub = type.subtype().toLowerCase();
        return "text".equals(type.type()) || sub.contains("json") || sub.contains("xml") || sub.contains("form-urlencoded");
    }
}
