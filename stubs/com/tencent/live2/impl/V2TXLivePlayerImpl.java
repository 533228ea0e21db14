// Stands in for Tencent live's V2TXLivePlayerImpl: keeps the player's state (url, playing, volume, view) and renders nothing.
package com.tencent.live2.impl;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl {
    private static final int OK = 0;
    private static final int ERROR_INVALID_PARAMETER = -2;

    private float minCache;
    private float maxCache;
    private TXCloudVideoView renderView;
    private V2TXLiveDef.V2TXLiveRotation rotation = V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0;
    private V2TXLiveDef.V2TXLiveFillMode fillMode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill;
    private String url;
    private boolean playing;
    private int volume = 100;

    public V2TXLivePlayerImpl(Context context) {
    }

    public int setCacheParams(float minTime, float maxTime) {
        if (minTime < 0 || maxTime < minTime) {
            return ERROR_INVALID_PARAMETER;
        }
        minCache = minTime;
        maxCache = maxTime;
        return OK;
    }

    public int setRenderView(TXCloudVideoView view) {
        renderView = view;
        return OK;
    }

    public int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) {
        this.rotation = rotation;
        return OK;
    }

    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        fillMode = mode;
        return OK;
    }

    /**
     * This stub only stores the URL and sets the playing flag, unlike the Tencent SDK, which
     * fetches the stream and renders it into the view given to setRenderView.
     */
    public int startPlay(String url) {
        if (TextUtils.isEmpty(url)) {
            return ERROR_INVALID_PARAMETER;
        }
        this.url = url;
        playing = true;
        return OK;
    }

    public int setPlayoutVolume(int volume) {
        if (volume < 0 || volume > 100) {
            return ERROR_INVALID_PARAMETER;
        }
        this.volume = volume;
        return OK;
    }

    public int stopPlay() {
        playing = false;
        return OK;
    }
}
