// Stand-in for the Banner 1.x view library (not served by a registry): click on the shown image.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
