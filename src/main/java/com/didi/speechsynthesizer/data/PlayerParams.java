package com.didi.speechsynthesizer.data;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The chunks the synthesizer hands to a player, in order; it marks the queue complete after the last one.
 */
public class PlayerParams {

    private final Queue<AudioChunk> chunks = new ConcurrentLinkedQueue<AudioChunk>();
    private volatile boolean allEnqueued;

    public void addChunk(AudioChunk chunk) {
        chunks.add(chunk);
    }

    public void markAllEnqueued() {
        allEnqueued = true;
    }

    public boolean hasNext() {
        return !chunks.isEmpty();
    }

    public AudioChunk nextChunk() {
        return chunks.poll();
    }

    public boolean isAllEnqueued() {
        return allEnqueued;
    }
}
