/*
 * Robolectric tests that run SceneInitTask, ComponentLoader and ComponentInitializer against a
 * local HttpServer. They check the code and info each one passes to the ResultCallback, and the
 * requests it sent. Every non-report request takes the next queued pair of HTTP status and body
 * code, so q() scripts failures ahead of a run, and seen records each path followed by its body.
 * Components A and B report through static fields, which setUp resets.
 */
package com.didi.greatwall.frame.component;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.didi.greatwall.appcontext.ResultCallback;
import com.didi.greatwall.frame.http.BaseData;
import com.didi.greatwall.frame.http.ComponentInitResponse;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.sun.net.httpserver.HttpServer;

import com.didichuxing.foundation.rpc.callback.RpcCallback;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.*;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GreatWallTest {
	/**
	 * Static so A and B, which hold no reference to the test, can reach them, and concurrent
	 * because they are written from other threads.
	 */
	static final Queue<int[]> replies = new ConcurrentLinkedQueue<>();
	static final List<String> seen = new CopyOnWriteArrayList<>();
	static final List<Integer> inits = new CopyOnWriteArrayList<>();
	/**
	 * endCode is what A and B return when ask is false. When ask is true they send a request
	 * through the initializer instead.
	 */
	static volatile int endCode, released;
	static volatile boolean ask;
	final BlockingQueue<Object[]> results = new LinkedBlockingQueue<>();
	/**
	 * Info is stored through String.valueOf, so a null info reads as "null".
	 */
	final ResultCallback cb = (code, info) -> results.add(new Object[] {code, String.valueOf(info)});
	final Bundle extras = new Bundle();
	final List<String> group = Arrays.asList("A", "B");
	HttpServer server;

	public static class A implements Component {
		public String getName() {
			return getClass().getSimpleName();
		}

		public JSONObject getPayload() {
			return new JSONObject(Collections.singletonMap("n", getName()));
		}

		public void start(Context context, ComponentInitializer initializer, ComponentInitResponse response,
				ResultCallback callback) {
			inits.add(response.code);
			if (!ask) {
				callback.onResult(endCode, getPayload());
				return;
			}
			initializer.request(new HashMap<>(), null, new RpcCallback<BaseData>() {
				public void onSuccess(BaseData data) {
					callback.onResult(0, getPayload());
				}

				public void onFailure(IOException ex) {
					callback.onResult(5, null);
				}
			});
		}

		public void release() {
			released++;
		}
	}

	public static class B extends A {
	}

	@Before
	public void setUp() throws Exception {
		replies.clear();
		seen.clear();
		inits.clear();
		endCode = released = 0;
		ask = false;
		// Port 0 picks a free port, and the base URL set below points the code under test at it.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath();
			seen.add(path + new String(ex.getRequestBody().readAllBytes(), UTF_8));
			// Reports never consume a queued reply, so queued pairs reach only the calls under
			// test. An empty queue yields status 200 with code 100000.
			int[] r = path.equals("/report") ? null : replies.poll();
			r = r == null ? new int[] {200, 100000} : r;
			// A negative code sends no body.
			byte[] b = r[1] < 0 ? new byte[0] : ("{\"code\":" + r[1] + ",\"msg\":\"m" + r[1] + "\"}").getBytes(UTF_8);
			ex.sendResponseHeaders(r[0], b.length == 0 ? -1 : b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		server.start();
		GreatWallHttp.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
		extras.putString("token", "t1");
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	static void q(int status, int code, int times) {
		for (int i = 0; i < times; i++) {
			replies.add(new int[] {status, code});
		}
	}

	static int count(String prefix) {
		return (int) seen.stream().filter(s -> s.startsWith(prefix)).count();
	}

	// Waits for the result and for the reports sent with it.
	String result(int code, int reports) throws Exception {
		Object[] r = results.poll(5, SECONDS);
		assertEquals(code, r[0]);
		// Reports may arrive after the result, so it waits up to 50 times 100 ms before checking
		// the exact count.
		for (int i = 0; i < 50 && count("/report") < reports; i++) {
			Thread.sleep(100);
		}
		assertEquals(reports, count("/report"));
		return (String) r[1];
	}

	@Test
	public void sceneStart() throws Exception {
		new SceneInitTask().start(extras, cb);
		// Code 100000 means success, which gives result 0 with null info and one report. The first
		// request is /scene/start, with the token from extras in its JSON body.
		assertEquals("null", result(0, 1));
		assertTrue(seen.get(0).startsWith("/scene/start{\"token\":\"t1\"}"));
		q(200, 100003, 1);
		seen.clear();
		new SceneInitTask().start(extras, cb);
		// Any other code gives 1 with the raw reply as info, and an empty body gives 4 with "{}".
		assertEquals("{\"code\":100003,\"msg\":\"m100003\"}", result(1, 1));
		q(200, -1, 1);
		seen.clear();
		new SceneInitTask().start(extras, cb);
		assertEquals("{}", result(4, 1));
		q(503, 0, 3);
		seen.clear();
		new SceneInitTask().start(extras, cb);
		// Three 503 replies produce three scene requests and three reports before the task gives
		// up with 4.
		result(4, 3);
		assertEquals(3, count("/scene"));
		// With the server stopped nothing reaches it, so the run ends with 4, null info and no
		// report.
		server.stop(0);
		seen.clear();
		new SceneInitTask().start(extras, cb);
		assertEquals("null", result(4, 0));
	}

	@Test
	public void groupLoad() throws Exception {
		new ComponentLoader().start("g1", extras, group, cb);
		// Success maps each component name to its payload, and some request carries both the
		// CITGRP tag and the group id.
		assertEquals("{\"A\":{\"n\":\"A\"},\"B\":{\"n\":\"B\"}}", result(0, 3));
		assertTrue(seen.stream().anyMatch(s -> s.contains("CITGRP") && s.contains("g1")));
		q(200, 100000, 1);
		q(200, 100003, 1);
		seen.clear();
		new ComponentLoader().start("g1", extras, group, cb);
		assertTrue(result(1, 3).contains("100003"));
		q(500, 0, 1);
		seen.clear();
		new ComponentLoader().start("g1", extras, group, cb);
		// A single 500 gives 4 with an info naming component A, and one report fewer than a full
		// run.
		assertTrue(result(4, 2).contains("component: A]"));
	}

	@Test
	public void componentInit() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		q(200, 100000, 4);
		q(503, 0, 3);
		new ComponentInitializer().start(context, extras, group, cb);
		assertEquals("{\"A\":{\"n\":\"A\"},\"B\":{\"n\":\"B\"}}", result(0, 0));
		// Each component's start receives the code of a successful reply, and each component is
		// released once.
		assertEquals(Arrays.asList(100000, 100000), inits);
		assertEquals(2, released);
		assertEquals(4, count("/component/sync"));
		// Replies left over from the first run stay queued, because only setUp clears the queue.
		// Only 503 replies lie ahead here, so this run ends with 4 and no info.
		q(503, 0, 3);
		new ComponentInitializer().start(context, extras, group, cb);
		assertEquals("null", result(4, 0));
		// A nonzero end code from A ends the run with that code and A's payload as info, and one
		// more component is released.
		endCode = 2;
		new ComponentInitializer().start(context, extras, group, cb);
		assertEquals("{\"n\":\"A\"}", result(2, 0));
		assertEquals(3, released);
		// With ask set, A sends its own request through the initializer. A 503 and a busy reply
		// queued before the default success still end in 0.
		ask = true;
		q(200, 100000, 1);
		q(503, 0, 1);
		q(200, GreatWallHttp.CODE_BUSY, 1);
		new ComponentInitializer().start(context, extras, group.subList(0, 1), cb);
		assertEquals("{\"A\":{\"n\":\"A\"}}", result(0, 0));
		q(200, 100000, 1);
		q(503, 0, 3);
		new ComponentInitializer().start(context, extras, group.subList(0, 1), cb);
		// Three 503 replies in a row reach onFailure, so A reports 5. Six request calls were made
		// across these last two runs.
		result(5, 0);
		assertEquals(6, count("/component/request"));
	}
}
