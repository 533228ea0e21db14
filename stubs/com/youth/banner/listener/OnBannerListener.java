// Stands in for banner 1.4 listener.OnBannerListener: a click on page position (0-based index into the images list).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
