/*
 * Drives the app's upgrade flow under Robolectric against a local HTTP server that acts as both
 * the version-check service and the package host. setUp turns the upgrade toggle on and registers
 * four endpoints. Each test points UpgradeManager at one of them with setServerUrl, then polls
 * with await while idling the main looper so that background replies can reach the UI. The shared
 * hits counter lets a test prove that no request went out, and tearDown stops the server and
 * empties the toggle store.
 */
package com.peltelin.driver.util.upgrade;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.R;
import com.peltelin.driver.home.HomeActivity;
import com.peltelin.driver.util.ApolloUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class UpgradeManagerTest {
    /**
     * Bumped by every reply from any endpoint; the toggle-off check compares it before and after
     * start().
     */
    private final AtomicInteger hits = new AtomicInteger();
    /**
     * The served package: 50000 zero bytes, of which only the length is checked against what the
     * install intent's URI yields.
     */
    private final byte[] apk = new byte[50000];
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        Apollo.load("{\"" + ApolloUtils.UPDATE_APOLLO + "\":{\"allow\":true}}");
        // Port 0 lets the OS pick a free port; base is built from the real port so the check reply
        // can send the client back to this server's /apk.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/check", ex -> reply(ex, 200, ("{\"data\":{\"url\":\"" + base
                + "/apk\",\"title\":\"新版本\",\"message\":\"修复问题\"}}").getBytes("UTF-8")));
        // Local to setUp, so the count restarts for each test: its first /apk request gets 500 and
        // later ones get 200 with the package.
        AtomicInteger apkHits = new AtomicInteger();
        // The first download fails.
        server.createContext("/apk", ex -> reply(ex, apkHits.incrementAndGet() == 1 ? 500 : 200, apk));
        // /bad gives a server error and /junk a 200 whose body is not JSON; they should raise the
        // request-error and response-error toasts respectively.
        server.createContext("/bad", ex -> reply(ex, 500, new byte[0]));
        server.createContext("/junk", ex -> reply(ex, 200, "oops".getBytes()));
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        Apollo.load("{}");
    }

    private void reply(HttpExchange ex, int code, byte[] body) throws IOException {
        hits.incrementAndGet();
        // A length of -1 tells HttpServer there is no body, whereas 0 would mean a chunked body of
        // unknown length.
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /**
     * Fails after 500 checks taken 10 ms apart, about 5 seconds; idling the main looper each round
     * runs callbacks posted by background work.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(i < 500);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Returns the last matching view; with no match, get(-1) throws, so a missing text fails the
     * test here, not at assertNotNull.
     */
    private static View find(Dialog dialog, String text) {
        ArrayList<View> views = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views.get(views.size() - 1);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void updateIsOfferedDownloadedWithRetryAndInstalled() throws Exception {
        UpgradeManager.setServerUrl(base + "/check");
        // Launching HomeActivity is what starts the check, with no direct call from the test.
        Robolectric.buildActivity(HomeActivity.class).setup();
        await(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        UpgradeDialog dialog = (UpgradeDialog) ShadowDialog.getLatestDialog();
        assertEquals("新版本", text(dialog, R.id.update_dialog_title));
        assertEquals("修复问题", text(dialog, R.id.update_dialog_msgs_et));

        dialog.confirmButton.performClick();
        // The first download's 500 replaces the upgrade dialog as the latest one with the retry
        // dialog.
        await(() -> !(ShadowDialog.getLatestDialog() instanceof UpgradeDialog));
        Dialog error = ShadowDialog.getLatestDialog();
        assertNotNull(find(error, "安装包下载失败，是否重试？"));
        assertNotNull(find(error, "取消"));
        find(error, "重试").performClick();

        // A one-slot array lets the lambda store the intent it found, since a lambda cannot assign
        // a local.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertFalse(error.isShowing());
        assertEquals("100", text(dialog, R.id.update_dialog_progress_value));
        // The bar's progress is read through its field by reflection.
        assertEquals(100, (int) ReflectionHelpers.getField(dialog.findViewById(R.id.update_dialog_progress_bar), "progress"));
        assertEquals(View.VISIBLE, dialog.loadingButton.getVisibility());
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        assertEquals("application/vnd.android.package-archive", started[0].getType());
        assertEquals(apk.length, RuntimeEnvironment.getApplication().getContentResolver().openInputStream(started[0].getData()).readAllBytes().length);
    }

    @Test
    public void failedCheckShowsErrorAndToggleOffAsksNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UpgradeManager.setServerUrl(base + "/bad");
        new UpgradeManager(app).start();
        await(() -> app.getString(R.string.txt_upgrade_error_request_apk_upgrade_msg).equals(ShadowToast.getTextOfLatestToast()));
        UpgradeManager.setServerUrl(base + "/junk");
        new UpgradeManager(app).start();
        await(() -> app.getString(R.string.txt_upgrade_error_response_apk_upgrade_msg).equals(ShadowToast.getTextOfLatestToast()));

        // With the toggle gone from the store, start() should send no request and show no toast.
        Apollo.load("{}");
        ShadowToast.reset();
        int asked = hits.get();
        new UpgradeManager(app).start();
        ShadowLooper.idleMainLooper();
        assertEquals(asked, hits.get());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
