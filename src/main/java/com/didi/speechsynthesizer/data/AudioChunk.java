/*
 * Pairs one block of audio bytes with its sample count, both fixed at construction.
 */
package com.didi.speechsynthesizer.data;

public class AudioChunk {

    public final byte[] data;
    public final int sampleCount;

    public AudioChunk(byte[] data, int sampleCount) {
        this.data = data;
        this.sampleCount = sampleCount;
    }
}
