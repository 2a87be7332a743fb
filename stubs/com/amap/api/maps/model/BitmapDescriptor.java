// Stand-in for AMap's BitmapDescriptor (a marker icon): keeps the bitmap, drawable resource or view it was made from.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resId;
    private final View view;

    BitmapDescriptor(Bitmap bitmap, int resId, View view) {
        this.bitmap = bitmap;
        this.resId = resId;
        this.view = view;
    }

    /**
     * Stand-in internal (used by MapView): the icon as a view. A view given to fromView is used as it
     * is, so its texts stay readable on screen; if it is already shown elsewhere, a snapshot of it.
     */
    public View newView(Context context) {
        if (view != null && view.getParent() == null) return view;
        ImageView image = new ImageView(context);
        if (view != null) image.setImageBitmap(snapshot(view));
        else if (bitmap != null) image.setImageBitmap(bitmap);
        else image.setImageResource(resId);
        return image;
    }

    private static Bitmap snapshot(View v) {
        int w = Math.max(1, v.getWidth()), h = Math.max(1, v.getHeight());
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }
}
