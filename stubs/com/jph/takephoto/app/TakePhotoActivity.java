// Stand-in for TakePhoto's base screen (no camera or gallery here): "shooting" or "picking" hands back the image file named by system property qcl.photo (default: a small PNG written to the cache dir), copied to the crop output, through takeSuccess.
package com.jph.takephoto.app;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoActivity extends Activity {
    /** A 64x64 PNG (blue with a white band), used when qcl.photo is not set. */
    private static final String DEFAULT_PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAIAAAAlC+aJAAAAV0lEQVR42u3XMREAMAgEQUQhDolxFTzQMezPGdjyI+utLgAAAAAAAAAAAAAAAAAAAAAARoC/fAAAAAAAAAAAAAAAc4BHBgAAAAAAAAAAAAAAAAAAAHAS0E4BZbSr/z5WAAAAAElFTkSuQmCC";

    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto() {
                @Override
                public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
                }

                @Override
                public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
                    handBack(outPutUri);
                }

                @Override
                public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
                    handBack(outPutUri);
                }
            };
        }
        return takePhoto;
    }

    public void takeSuccess(TResult result) {
    }

    /** Copies the image to the crop output (when given) and reports it on the main looper. */
    private void handBack(final Uri outPutUri) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    File source = sourceImage();
                    String path = source.getPath();
                    if (outPutUri != null) {
                        try (InputStream in = new FileInputStream(source);
                             OutputStream out = "file".equals(outPutUri.getScheme())
                                     ? new FileOutputStream(outPutUri.getPath())
                                     : getContentResolver().openOutputStream(outPutUri)) {
                            byte[] buf = new byte[8192];
                            for (int n; (n = in.read(buf)) > 0; ) {
                                out.write(buf, 0, n);
                            }
                        }
                        if ("file".equals(outPutUri.getScheme())) {
                            path = outPutUri.getPath();
                        }
                    }
                    takeSuccess(new TResult(new TImage(path)));
                } catch (IOException e) {
                    Log.w("TakePhoto", "no image to hand back", e);
                }
            }
        });
    }

    private File sourceImage() throws IOException {
        String named = System.getProperty("qcl.photo");
        if (named != null && !named.isEmpty()) {
            return new File(named);
        }
        File file = new File(getCacheDir(), "qcl-photo.png");
        if (!file.exists()) {
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(Base64.decode(DEFAULT_PNG, Base64.DEFAULT));
            }
        }
        return file;
    }
}
