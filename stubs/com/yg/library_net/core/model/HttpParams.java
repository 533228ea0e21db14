// Stand-in for the OkGo API (com.yg.library_net): request parameters (form/query values and files); null values are not sent.
package com.yg.library_net.core.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, FileWrapper> fileParamsMap = new LinkedHashMap<>();

    /**
     * Holds only the file and its name; OkGo's FileWrapper also carries a content type and the
     * file size.
     */
    public static class FileWrapper {
        public final File file;
        public final String fileName;

        public FileWrapper(File file, String fileName) {
            this.file = file;
            this.fileName = fileName;
        }
    }

    public void put(HttpParams params) {
        if (params == null) return;
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            urlParamsMap.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        fileParamsMap.putAll(params.fileParamsMap);
    }

    /** isReplace (default true): replace the values already held under key, else add one more. */
    public void put(String key, String value, boolean... isReplace) {
        if (key == null || value == null) return;
        List<String> values = urlParamsMap.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, long value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, File file, String fileName) {
        if (key != null && file != null) fileParamsMap.put(key, new FileWrapper(file, fileName != null ? fileName : file.getName()));
    }
}
