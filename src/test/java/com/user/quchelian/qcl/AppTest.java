package com.user.quchelian.qcl;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.http.BuildApi;
import com.user.quchelian.qcl.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stubserver.BackendServer;

/** Base of the app's tests: the backend replacement runs in-process and BuildApi is pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("qcl.base_url", server.baseUrl());
        }
    }

    /**
     * Each test is a new start of the app: its replies land first (a late one would reach the next test
     * while its app is set up), then subscribers left by its screens are let go.
     */
    @After
    public void releaseSubscribers() throws Exception {
        waitFor(AppTest::repliesDone);
        Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Logs the phone's user in as DengLuActivity stores it. */
    protected static String login(String phone) {
        String token = server.issueToken(phone);
        SPUtils.put(MyApp.myApplication, "sp_token", token);
        return token;
    }

    /** Posts the form fields (name, value, …) to the server as the app does and returns its reply. */
    protected static JsonObject post(String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            return new JsonParser().parse(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting (last toast: " + lastToast() + ")");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** True once no app request is in flight and every reply has reached its screen (a tap may send two). */
    protected static boolean repliesDone() {
        try {
            Field f = BuildApi.class.getDeclaredField("retrofit");
            f.setAccessible(true);
            Retrofit retrofit = (Retrofit) f.get(null);
            if (retrofit == null) return true;   // no request made yet
            Dispatcher d = ((OkHttpClient) retrofit.callFactory()).dispatcher();
            if (d.runningCallsCount() + d.queuedCallsCount() > 0) return false;
            shadowOf(Looper.getMainLooper()).idle();
            return d.runningCallsCount() + d.queuedCallsCount() == 0;   // a reply may have sent another request
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the QR code that the image view shows; the app draws the bare code, so it is read as such. */
    protected static String decodeQr(ImageView v) throws Exception {
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text shown under the view, in layout order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
