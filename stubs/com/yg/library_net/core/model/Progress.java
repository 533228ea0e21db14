// Stand-in for the OkGo API (com.yg.library_net): download progress (totalSize -1 when the length is unknown).
package com.yg.library_net.core.model;

/**
 * Only the two sizes here; OkGo's Progress also carries fraction, speed and status.
 */
public class Progress {
    public long currentSize;
    public long totalSize = -1;
}
