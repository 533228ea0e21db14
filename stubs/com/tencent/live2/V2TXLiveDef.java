// Stands in for Tencent live's V2TXLiveDef: the render rotation and fill-mode values the app sets.
package com.tencent.live2;

public class V2TXLiveDef {
    public enum V2TXLiveRotation { V2TXLiveRotation0 }

    public enum V2TXLiveFillMode { V2TXLiveFillModeFill }
}
