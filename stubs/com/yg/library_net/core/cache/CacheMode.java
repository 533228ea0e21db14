// Stand-in for the OkGo API (com.yg.library_net): cache modes (the app only uses NO_CACHE).
package com.yg.library_net.core.cache;

public enum CacheMode {
    NO_CACHE
}
