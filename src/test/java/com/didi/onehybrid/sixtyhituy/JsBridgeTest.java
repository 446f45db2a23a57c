/*
 * Robolectric tests of three parts of the JS bridge. MethodRegistry maps JS names to annotated
 * methods, CallbackMessage renders its data as a JSON array, and CallbackDispatcher turns a
 * callback into evaluateJavascript on the page.
 */
package com.didi.onehybrid.sixtyhituy;

import static org.junit.Assert.*;

import android.webkit.ValueCallback;
import android.webkit.WebView;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    public static class Page {
        @JsMethod(names = {"a", "b"}) public void one() {}
        @JsMethod(names = "c") public void two() {}
        @JsMethod(names = "c") public void three() {}
        public void plain() {}
    }

    @Test
    public void registryFindsEachName() throws Exception {
        MethodRegistry r = new MethodRegistry("page", Page.class);
        assertEquals("one", r.findMethod("a").getName());
        assertEquals("one", r.findMethod("b").getName());
        // Two methods claim c, so either may be returned, since reflection gives no fixed method
        // order.
        assertTrue(r.findMethod("c").getName().matches("two|three"));
        // Only @JsMethod names count, so an unannotated method is not found by its own name.
        assertNull(r.findMethod("plain"));
        JSONArray names = r.getMethodNames();
        TreeSet<String> set = new TreeSet<>();
        for (int i = 0; i < names.length(); i++) set.add(names.getString(i));
        assertEquals("[a, b, c]", set.toString());
        // There are three names for four methods, because a name claimed twice is listed once.
        assertEquals(3, names.length());
    }

    @Test
    public void messageJsonFollowsData() {
        CallbackMessage m = new CallbackMessage();
        m.setCallbackId("7");
        assertEquals("[]", m.toJsonArray().toString());
        assertEquals("CallbackId:7; Data:[]", m.toString());
        Object[] data = {1, "x"};
        m.setData(data);
        assertEquals("CallbackId:7; Data:[1,\"x\"]", m.toString());
        // Changing the array after setData shows in both outputs, so the message reads the
        // caller's array rather than a copy.
        data[0] = true;
        assertEquals("[true,\"x\"]", m.toJsonArray().toString());
        assertEquals("CallbackId:7; Data:[true,\"x\"]", m.toString());
    }

    @Test
    public void callbackReachesPageOnce() {
        List<String> scripts = new ArrayList<>();
        // Records each script instead of running it.
        WebView web = new WebView(RuntimeEnvironment.getApplication()) {
            @Override
            public void evaluateJavascript(String s, ValueCallback<String> c) {
                scripts.add(s);
            }
        };
        CallbackDispatcher d = new CallbackDispatcher(web);
        d.getCallback("cb1").call("ok", 2);
        // Nothing reaches the page until the main looper runs what call posted.
        assertTrue(scripts.isEmpty());
        ShadowLooper.idleMainLooper();
        d.invokeCallback("cb1");
        // After the looper runs and invokeCallback is called for the same id, exactly one script
        // has been sent, with the arguments as a JSON array.
        assertEquals(List.of("OneHybrid.invokeCallback(\"cb1\", [\"ok\",2])"), scripts);
        // Must accept a call without throwing.
        new EmptyJsCallback().call("ignored");
    }
}
