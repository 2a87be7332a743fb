/*
 * Drives the account screens under Robolectric against the in-process backend from AppTest,
 * tapping real views. Each test checks what the screens show, what the backend stored (read back
 * over HTTP through post) and what reached the push side as broadcasts. Activities are started by
 * hand from the intents they record, so a test follows a user's path screen by screen. Shared
 * state lives in the stored token, the default EventBus, the static AliasOperatorHelper sequence
 * and Robolectric's toast and broadcast records. The main looper is idled after each tap, and
 * waitFor covers replies from network threads.
 */
package com.user.quchelian.qcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.user.quchelian.qcl.base.MyApp;
import com.user.quchelian.qcl.bean.EtBean;
import com.user.quchelian.qcl.receiver.AliasOperatorHelper;
import com.user.quchelian.qcl.ui.activity.ErWeiMaActivity;
import com.user.quchelian.qcl.ui.activity.GeRenZiLiaoActivity;
import com.user.quchelian.qcl.ui.activity.GuanYuWoMenActivity;
import com.user.quchelian.qcl.ui.activity.liuchengye.DengLuActivity;
import com.user.quchelian.qcl.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import stubserver.BackendServer;

/** Login by SMS code, the 我的 header, profile changes, logout, about us, invitation QR, push. */
public class AccountJobsTest extends AppTest {

    // ---- helpers ----
    private static JsonObject info(String token) {
        // Asks the backend itself, not the app, so assertions check what the server stored for
        // that token.
        return post("user/user_info", "token", token).getAsJsonObject("data");
    }

    private static String token() {
        // Empty after logout, as the logout and refused-login tests expect.
        return MyApp.getToken();
    }

    /** MainActivity with the 我的 tab shown. */
    private static MainActivity openMine() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        click(a.findViewById(R.id.mine_layout));
        return a;
    }

    /** Clicks the view and starts the activity it asked for, as the system would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from, int viewId) {
        click(from.findViewById(viewId));
        // Robolectric records started activities instead of launching them. This takes the latest
        // one, and building from that intent passes its extras on; if the tap started nothing,
        // next is null and this fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Object glideModel(ImageView v) throws Exception {
        Object request = v.getTag();
        // Reads the private model field of the request object kept in the view's tag, which is
        // what Glide was asked to load. It fails if the tag is empty or has no such field.
        Field f = request.getClass().getDeclaredField("model");
        f.setAccessible(true);
        return f.get(request);
    }

    private static List<Intent> broadcasts() {
        // Every broadcast sent through the application, oldest first, so the last element is the
        // newest.
        return shadowOf(MyApp.myApplication).getBroadcastIntents();
    }

    private static DengLuActivity openLoginFromMine() {
        MainActivity main = openMine();
        waitFor(AppTest::repliesDone);                   // the tab's 请先登录 toast comes before the login screen's own
        return follow(main, R.id.WoDe_nicheng);
    }

    private static void askCode(DengLuActivity login, String phone) {
        ((EditText) login.findViewById(R.id.shoujihao)).setText(phone);
        click(login.findViewById(R.id.huoquyanzheng));
    }

    // ---- SMS code ----
    @Test
    public void smsCodeIsSentAndCountdownRuns() {
        DengLuActivity login = openLoginFromMine();
        askCode(login, "13700000041");
        TextView button = login.findViewById(R.id.huoquyanzheng);
        // The button is disabled at the tap itself, before any reply arrives.
        assertFalse(button.isClickable());
        waitFor(() -> server.lastCode("13700000041") != null);
        // Advancing the fake clock one second moves the countdown one step, which the test expects
        // to read 59s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", button.getText().toString());
    }

    @Test
    public void smsCodeRulesEmptyPhoneAndServerRefusal() {
        DengLuActivity login = openLoginFromMine();
        askCode(login, "");
        // An empty phone is refused at once, with no request, and the button stays usable.
        assertEquals("手机号不能为空", lastToast());
        assertTrue(login.findViewById(R.id.huoquyanzheng).isClickable());

        askCode(login, "12345");
        // The format refusal is awaited rather than asserted at once, since it comes with the
        // server's reply.
        waitFor(() -> "手机号格式不正确".equals(lastToast()));
    }

    // ---- login (sets the push alias) ----
    @Test
    public void loginStoresTokenAndAliasAndReturnsLoggedIn() {
        String phone = "13700000051";
        MainActivity mine = openMine();
        DengLuActivity login = follow(mine, R.id.WoDe_nicheng);
        askCode(login, phone);
        waitFor(() -> server.lastCode(phone) != null);
        ((EditText) login.findViewById(R.id.yanzhengma)).setText(server.lastCode(phone));
        click(login.findViewById(R.id.denglu));
        // A successful login finishes the login screen.
        waitFor(login::isFinishing);

        assertEquals(phone, info(token()).get("phone").getAsString());
        String alias = (String) SPUtils.get(login, "sp_alias", "");
        // The alias kept under sp_alias is prefixed qcl_, and the newest broadcast carries the
        // same alias to the push side.
        assertTrue(alias.startsWith("qcl_"));
        Intent pushed = broadcasts().get(broadcasts().size() - 1);
        assertEquals(alias, pushed.getStringExtra("cn.jpush.android.ALIAS"));
        assertNull(AliasOperatorHelper.getInstance().get(AliasOperatorHelper.sequence));   // result came back

        Intent next = shadowOf(login).getNextStartedActivity();
        // The login asked for a new MainActivity. It is built from that intent, and its 我的 tab
        // must show the logged-in ID.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        click(main.findViewById(R.id.mine_layout));
        waitFor(() -> ("ID:" + phone).equals(text(main, R.id.WoDe_id)));

        // the 我的 the login was opened from, shown again, knows the login too
        click(mine.findViewById(R.id.WoDe_shezhi_img));
        // With a token stored, the settings icon now opens the profile rather than the
        // not-logged-in toast.
        assertEquals(GeRenZiLiaoActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        // The XG_ZL event on the shared EventBus makes the earlier MainActivity reload its header.
        EventBus.getDefault().post(new EtBean("XG_ZL"));
        waitFor(() -> ("ID:" + phone).equals(text(mine, R.id.WoDe_id)));
    }

    @Test
    public void loginRulesWrongCodeAndUnknownInvitation() {
        String phone = "13700000052";
        DengLuActivity login = openLoginFromMine();
        askCode(login, phone);
        waitFor(() -> server.lastCode(phone) != null);
        ((EditText) login.findViewById(R.id.yanzhengma)).setText("000000".equals(server.lastCode(phone)) ? "111111" : "000000");
        click(login.findViewById(R.id.denglu));
        waitFor(() -> "验证码错误".equals(lastToast()));

        ((EditText) login.findViewById(R.id.yanzhengma)).setText(server.lastCode(phone));
        ((EditText) login.findViewById(R.id.zhucema)).setText("NOSUCH");
        // With the right code, an unknown invitation code still refuses the login: the screen
        // stays open and no token is stored.
        click(login.findViewById(R.id.denglu));
        waitFor(() -> "邀请码不存在".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertEquals("", token());
    }

    // ---- the 我的 header ----
    @Test
    public void mineHeaderShowsUserAndReloadsOnXgZl() throws Exception {
        // Stores a server-issued token directly, skipping the login screens.
        String token = login("13700000061");
        MainActivity main = openMine();
        waitFor(() -> "ID:13700000061".equals(text(main, R.id.WoDe_id)));
        // The default nickname is 车主 plus the last four digits of the phone, so 13700000061 gives
        // 车主0061.
        assertEquals("车主0061", text(main, R.id.WoDe_nicheng));
        // The avatar view must have been asked to load the server's headimg URL.
        assertEquals(info(token).get("headimg").getAsString(), glideModel(main.findViewById(R.id.WoDe_touxiang_img)));

        // The name is changed on the server without the app's knowledge, so only the XG_ZL event
        // makes the header fetch it again.
        post("user/set_user_info", "token", token, "name", "Reloaded");
        EventBus.getDefault().post(new EtBean("XG_ZL"));
        waitFor(() -> "Reloaded".equals(text(main, R.id.WoDe_nicheng)));
    }

    // ---- avatar ----
    @Test
    public void avatarFromCameraAndGalleryIsUploadedAndShown() throws Exception {
        String token = login("13700000071");
        MainActivity main = openMine();
        waitFor(() -> "车主0071".equals(text(main, R.id.WoDe_nicheng)));
        GeRenZiLiaoActivity profile = follow(main, R.id.WoDe_shezhi_img);

        // The same upload path is checked for the camera choice and then the gallery choice.
        for (int pick : new int[]{R.id.camera, R.id.photo}) {
            String old = info(token).get("headimg").getAsString();
            click(profile.findViewById(R.id.layout_head));
            click(ShadowDialog.getLatestDialog().findViewById(pick));
            // The upload is done once the server's headimg differs from the value before the pick.
            waitFor(() -> !old.equals(info(token).get("headimg").getAsString()));
            String now = info(token).get("headimg").getAsString();
            assertTrue(now, now.contains("/static/uploads/"));
            // Changing the avatar must leave the stored name as it was.
            assertEquals("车主0071", info(token).get("name").getAsString());
            ImageView header = main.findViewById(R.id.WoDe_touxiang_img);
            // Reading the model may fail while Glide has not yet tagged the view; that counts as
            // not ready yet.
            waitFor(() -> { try { return now.equals(glideModel(header)); } catch (Exception e) { return false; } });
        }
    }

    // ---- nickname ----
    @Test
    public void nicknameIsSentAndShownOnProfileAndMine() {
        String token = login("13700000081");
        MainActivity main = openMine();
        waitFor(() -> "车主0081".equals(text(main, R.id.WoDe_nicheng)));
        GeRenZiLiaoActivity profile = follow(main, R.id.WoDe_shezhi_img);
        assertEquals("昵称：车主0081", text(profile, R.id.tV_NiCheng));

        click(profile.findViewById(R.id.lV_NiCheng));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(" 新昵称 ");
        click(((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));

        // The padded input is trimmed, and the profile line changes at once: " 新昵称 " shows as
        // 昵称：新昵称.
        assertEquals("昵称：新昵称", text(profile, R.id.tV_NiCheng));
        // The 我的 header and the server both receive the new name.
        waitFor(() -> "新昵称".equals(text(main, R.id.WoDe_nicheng)));
        assertEquals("新昵称", info(token).get("name").getAsString());
    }

    // ---- logout (deletes the push alias) ----
    @Test
    public void logoutClearsTokenAndAliasAndMineShowsLoggedOut() {
        login("13700000091");
        MainActivity main = openMine();
        waitFor(() -> "车主0091".equals(text(main, R.id.WoDe_nicheng)));
        GeRenZiLiaoActivity profile = follow(main, R.id.WoDe_shezhi_img);

        click(profile.findViewById(R.id.exit));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Logout first asks for confirmation in an AlertDialog.
        assertEquals("是否退出登录？", shadowOf(confirm).getMessage().toString());
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        // Confirming clears the token at once and closes the profile.
        assertEquals("", token());
        assertTrue(profile.isFinishing());
        Intent pushed = broadcasts().get(broadcasts().size() - 1);
        // The newest broadcast is a push message with no alias extra, unlike the one sent at
        // login.
        assertEquals("cn.jpush.android.intent.RECEIVE_MESSAGE", pushed.getAction());
        assertNull(pushed.getStringExtra("cn.jpush.android.ALIAS"));
        assertNull(AliasOperatorHelper.getInstance().get(AliasOperatorHelper.sequence));

        Intent next = shadowOf(profile).getNextStartedActivity();
        // The flags are exactly NEW_TASK and CLEAR_TASK, so the old task's screens are dropped.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        MainActivity fresh = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        click(fresh.findViewById(R.id.mine_layout));
        // A fresh main screen shows the logged-out header.
        assertEquals("点击登录", text(fresh, R.id.WoDe_nicheng));
        assertEquals("", text(fresh, R.id.WoDe_id));
        click(fresh.findViewById(R.id.WoDe_shezhi_img));
        // the fresh tab's own requests may answer 请先登录 in a toast after this one
        assertTrue(ShadowToast.showedToast("您还未登录！"));
    }

    @Test
    public void logoutCancelledKeepsTheSession() {
        String token = login("13700000092");
        GeRenZiLiaoActivity profile = Robolectric.setupActivity(GeRenZiLiaoActivity.class);
        click(profile.findViewById(R.id.exit));
        // Cancelling leaves the same token and keeps the profile open.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(token, token());
        assertFalse(profile.isFinishing());
    }

    // ---- about us ----
    @Test
    public void aboutUsShowsServicePhoneFromUserInfo() {
        // SEEDED_PHONE is a user the backend already holds.
        String token = login(BackendServer.SEEDED_PHONE);
        MainActivity main = openMine();
        waitFor(() -> ("ID:" + BackendServer.SEEDED_PHONE).equals(text(main, R.id.WoDe_id)));
        GuanYuWoMenActivity about = follow(main, R.id.WoDe_guanyuwomen_view);
        // The about page shows the service_phone field of user_info.
        assertEquals(info(token).get("service_phone").getAsString(), text(about, R.id.kefudianhua));
    }

    // ---- invitation QR ----
    @Test
    public void invitationQrShowsAndSharingReportsOutcome() throws Exception {
        String token = login(BackendServer.SEEDED_PHONE);
        MainActivity main = openMine();
        ErWeiMaActivity qr = follow(main, R.id.WoDe_erweima_view);
        // The expected invitation code and URL come straight from the share endpoint.
        JsonObject share = post("home/share", "token", token).getAsJsonObject("data");
        waitFor(() -> text(qr, R.id.yaoqingma).equals("邀请码为：" + share.get("invitation_code").getAsString()));

        // The QR image must encode exactly the share URL.
        assertEquals(share.get("url").getAsString(), decodeQr(qr.findViewById(R.id.img_qr)));

        click(qr.findViewById(R.id.tv_share));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Opening the share dialog alone starts no share.
        assertFalse(ShadowToast.showedToast("开始分享"));
        for (int platform : new int[]{R.id.wechat, R.id.wxcircle, R.id.qq, R.id.qzone}) {
            int before = ShadowToast.shownToastCount();
            click(dialog.findViewById(platform));
            // Each platform tap shows exactly two toasts, ending with 分享失败, and 开始分享 is among
            // those shown.
            assertEquals(before + 2, ShadowToast.shownToastCount());
            assertEquals("分享失败", lastToast());
            assertTrue(ShadowToast.showedToast("开始分享"));
        }
    }

    @Test
    public void invitationQrNeedsLogin() {
        ErWeiMaActivity qr = Robolectric.setupActivity(ErWeiMaActivity.class);
        // Without a token, the QR screen reports 请先登录 and never sets an image.
        waitFor(() -> "请先登录".equals(lastToast()));
        assertNull(((ImageView) qr.findViewById(R.id.img_qr)).getDrawable());
    }

    // ---- push alias ----
    @Test
    public void failedAliasResultIsRetriedAfterAMinute() {
        AliasOperatorHelper.TagAliasBean bean = new AliasOperatorHelper.TagAliasBean();
        bean.action = AliasOperatorHelper.ACTION_SET;
        bean.alias = "qcl_retry";
        int seq = AliasOperatorHelper.sequence;
        // Registers a pending set-alias request under the current sequence, as if a call were
        // waiting for its result.
        AliasOperatorHelper.getInstance().put(seq, bean);
        // A result broadcast for that sequence, carrying error code 6002 and addressed to the
        // app's own package.
        Intent failed = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(MyApp.myApplication.getPackageName())
                .putExtra("cn.jpush.android.SEQUENCE", seq).putExtra("cn.jpush.android.ERROR_CODE", 6002);
        MyApp.myApplication.sendBroadcast(failed.setPackage(MyApp.myApplication.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        // After this failure the request is still pending.
        assertEquals(bean, AliasOperatorHelper.getInstance().get(seq));

        // Sixty seconds of fake time trigger a retry under the next sequence number: the alias is
        // broadcast again, and that new entry is already cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(seq + 1, AliasOperatorHelper.sequence);
        assertEquals("qcl_retry", broadcasts().get(broadcasts().size() - 1).getStringExtra("cn.jpush.android.ALIAS"));
        assertNull(AliasOperatorHelper.getInstance().get(seq + 1));
    }

    // ---- push message ----
    @Test
    public void customPushMessageRefreshesUnreadCount() {
        String token = login("13700000021");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The test expects this user to start with one unread message.
        waitFor(() -> "1".equals(text(main, R.id.xiaoxishu)));
        int msgId = post("user/msg_list", "token", token, "page", "0", "pageSize", "15").getAsJsonArray("data").get(0).getAsJsonObject().get("msg_id").getAsInt();
        // Marks the message read on the server only; the screen still shows 1 until something
        // makes it reload.
        post("user/read_msg", "token", token, "msg_id", "" + msgId);

        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(main.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "您有一条新消息");
        // After a custom push message is broadcast to the app, the main screen fetches the count
        // again and shows 0.
        main.sendBroadcast(push.setPackage(main.getPackageName()));
        waitFor(() -> "0".equals(text(main, R.id.xiaoxishu)));
    }
}
