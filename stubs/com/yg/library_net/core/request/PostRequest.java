// Stand-in for the OkGo API (com.yg.library_net): POST request with a form body, multipart when a param is a File, or a JSON body.
package com.yg.library_net.core.request;

import com.yg.library_net.core.model.HttpParams;
import com.yg.library_net.core.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> params(String key, File file) {
        params.put(key, file, null);
        return this;
    }

    public PostRequest<T> params(String key, File file, String fileName) {
        params.put(key, file, fileName);
        return this;
    }

    /** The body becomes this JSON text; params are then not sent. */
    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected okhttp3.Request.Builder generateRequest(HttpUrl httpUrl) {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        } else if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) form.add(e.getKey(), v);
            }
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) multi.addFormDataPart(e.getKey(), v);
            }
            for (Map.Entry<String, HttpParams.FileWrapper> e : params.fileParamsMap.entrySet()) {
                HttpParams.FileWrapper f = e.getValue();
                String type = URLConnection.guessContentTypeFromName(f.fileName);
                multi.addFormDataPart(e.getKey(), f.fileName,
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), f.file));
            }
            body = multi.build();
        }
        return new okhttp3.Request.Builder().url(httpUrl).post(body);
    }
}
