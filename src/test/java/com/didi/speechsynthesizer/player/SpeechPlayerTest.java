/*
 * Tests TempFilePlayer, which writes each audio chunk to a temporary file and plays it with
 * MediaPlayer, and AudioTrackPlayer, which writes PCM straight to an AudioTrack. Shadow
 * MediaPlayer hooks keep the newest shadow player and copy the temp file's bytes each time media
 * info is looked up, so tests can see exactly what was written for each chunk. Callbacks append
 * one letter per event to events (S start, P pause, R resume, E stop), or the error code's digits.
 * await polls, idling the main looper, until a condition holds.
 */
package com.didi.speechsynthesizer.player;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowMediaPlayer.State.*;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.media.AudioTrack;
import com.didi.speechsynthesizer.config.AudioConfig;
import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.data.PlayerParams;
import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SpeechPlayerTest {
    /**
     * Written from the player's thread as well as the test thread, hence StringBuffer and
     * CopyOnWriteArrayList.
     */
    final StringBuffer events = new StringBuffer();
    final List<byte[]> files = new CopyOnWriteArrayList<>();
    final byte[] a = {1, 2}, b = {3, 4, 5, 6};
    TempFilePlayer player;
    ShadowMediaPlayer media;
    final PlayerCallback cb = new PlayerCallback() {
        public void onPlayStart(BasePlayer p) { events.append('S'); }
        public void onPause(BasePlayer p) { events.append('P'); }
        public void onResume(BasePlayer p) { events.append('R'); }
        public void onStop(BasePlayer p) { events.append('E'); }
        public void onError(BasePlayer p, int code) { events.append(code); }
    };

    @Before
    public void setUp() {
        ShadowMediaPlayer.setCreateListener((m, s) -> media = s);
        // The temp file is read at lookup time, so each entry holds that chunk's file contents;
        // every source reports 100 ms of duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            try {
                files.add(Files.readAllBytes(player.tempFile.toPath()));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
    }

    /**
     * Each chunk is added with half its byte length, and markAllEnqueued marks the list as
     * complete.
     */
    PlayerParams params(byte[]... chunks) {
        PlayerParams p = new PlayerParams();
        for (byte[] c : chunks) p.addChunk(new AudioChunk(c, c.length / 2));
        p.markAllEnqueued();
        return p;
    }

    /**
     * Up to 300 rounds of a 10 ms sleep. Each round moves the main looper's clock by ms: 0 runs
     * only due tasks, while 100 lets 100 ms clips finish. The final assert fails if the condition
     * never held.
     */
    void await(BooleanSupplier done, long ms) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    // start() reports R on the caller's thread while the player's thread may report S before it.
    void assertEvents(String expected) {
        // For example, "RSPRE" becomes the pattern "(RS|SR)PRE".
        assertTrue(events.toString(), events.toString().matches(expected.replace("RS", "(RS|SR)")));
    }

    void play(String format, byte[]... chunks) {
        // Format "1" is used where PCM chunks get a header; "3" is used where bytes are written
        // unchanged.
        AudioConfig config = new AudioConfig(3);
        config.getExtras().put("", format);
        player = new TempFilePlayer(RuntimeEnvironment.getApplication(), params(chunks), config, cb);
        player.start();
    }

    @Test
    public void tempFilePlayerPlaysPcmChunksInTurn() throws Exception {
        play("1", a, b);
        await(() -> media.getState() == STARTED, 0);
        player.pause();
        assertEquals(PAUSED, media.getState());
        player.resume();
        assertEquals(STARTED, media.getState());
        // Advancing 100 ms per round lets both 100 ms clips finish.
        await(() -> events.indexOf("E") >= 0, 100);
        assertEvents("RSPRE");
        // END is the shadow's released state, reached after stop.
        assertEquals(END, media.getState());
        assertEquals(2, files.size());
        // CAF: file header, 'desc' (16 kHz lpcm little-endian, 2 bytes a frame, mono, 16 bits), 'data' with edit count.
        assertEquals("6361666600010000" + "646573630000000000000020" + "40cf4000000000006c70636d"
                + "0000000200000002000000010000000100000010" + "64617461000000000000000600000000" + "0102",
                HexFormat.of().formatHex(files.get(0)));
        // The first file's header is 136 hex digits (68 bytes), so skipping that many digits in
        // the second file leaves only its samples.
        assertEquals("03040506", HexFormat.of().formatHex(files.get(1)).substring(136));
    }

    @Test
    public void tempFilePlayerWritesMp3Unchanged() throws Exception {
        play("3", b);
        await(() -> player.playing, 0);
        await(() -> events.indexOf("E") >= 0, 100);
        assertEvents("RSE");
        assertArrayEquals(b, files.get(0));
    }

    @Test
    public void tempFilePlayerGoesOnAfterPlaybackError() throws Exception {
        play("1", a, b);
        await(() -> player.playing, 0);
        // From here, any call in an invalid state fails the test, so the player must not misuse
        // the failed MediaPlayer after the error.
        media.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        media.invokeErrorListener(1, 0);
        await(() -> events.indexOf("E") >= 0, 100);
        // After the error, the player moves on to the second chunk and reports resume and start
        // again before its final stop.
        assertEvents("RSRSE");
        assertEquals(2, files.size());
    }

    @Test
    public void tempFilePlayerStopsWithErrorWhenPrepareFails() throws Exception {
        // With no media info, preparing fails; error 4001 is reported between start and stop.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> null);
        play("3", b);
        await(() -> events.indexOf("E") >= 0, 0);
        assertEvents("RS4001E");
    }

    @Test
    public void audioTrackPlayerWritesPcmAndStopsAtMarker() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ShadowAudioTrack.addAudioDataListener((t, d, f) -> out.write(d, 0, d.length));
        // The empty middle chunk adds no bytes, so the track receives 1 to 6 in a row.
        AudioTrackPlayer p = new AudioTrackPlayer(params(a, new byte[0], b), new AudioConfig(3), cb);
        p.start();
        await(() -> p.finishing, 0);
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6}, out.toByteArray());
        AudioTrack track = p.audioTrack;
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.getPlayState());
        // Delivers a native event to the track through AudioTrack's hidden static entry, so its
        // listener runs when the main looper idles.
        ReflectionHelpers.callStaticMethod(AudioTrack.class, "postEventFromNative",
                from(Object.class, new WeakReference<>(track)), from(int.class, 3),
                from(int.class, 0), from(int.class, 0), from(Object.class, null));
        ShadowLooper.idleMainLooper();
        p.stop();
        assertEquals("SE", events.toString());
        assertNull(p.audioTrack);
        // Stopping releases the track and clears the player's reference to it.
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
    }
}
