// Stand-in for Umeng share's image media (share service stand-in): keeps the drawable it names.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
