package com.didi.speechsynthesizer.config;

import java.util.HashMap;
import java.util.Map;

public class AudioConfig {

    private final int streamType;
    // The player reads the data format under the key "": "3" is mp3, anything else PCM.
    private final Map<String, Object> extras = new HashMap<String, Object>();

    public AudioConfig(int streamType) {
        this.streamType = streamType;
    }

    public int getStreamType() {
        return streamType;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }
}
