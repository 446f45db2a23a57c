package com.didi.speechsynthesizer.publicutility;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class ServerCommonUtility {

    private static final double SAMPLE_RATE = 16000;
    private static final int CHANNELS = 1;
    private static final int BITS_PER_CHANNEL = 16;
    // kCAFLinearPCMFormatFlagIsLittleEndian: the PCM keeps Android's little-endian samples.
    private static final int FORMAT_FLAG_LITTLE_ENDIAN = 2;
    // File header 8, 'desc' chunk 12 + 32, 'data' chunk header 12 + edit count 4.
    private static final int HEADER_SIZE = 68;

    /**
     * Puts a CAF (Core Audio Format) header in front of 16 kHz mono 16-bit PCM. CAF fields are big-endian.
     */
    public static byte[] addCAFHeaderForPCMData(byte[] pcmData) {
        int bytesPerFrame = CHANNELS * BITS_PER_CHANNEL / 8;
        ByteBuffer buffer = ByteBuffer.allocate(HEADER_SIZE + pcmData.length);
        buffer.put("caff".getBytes(StandardCharsets.US_ASCII));
        buffer.putShort((short) 1);
        buffer.putShort((short) 0);

        buffer.put("desc".getBytes(StandardCharsets.US_ASCII));
        buffer.putLong(32);
        buffer.putDouble(SAMPLE_RATE);
        buffer.put("lpcm".getBytes(StandardCharsets.US_ASCII));
        buffer.putInt(FORMAT_FLAG_LITTLE_ENDIAN);
        buffer.putInt(bytesPerFrame);
        buffer.putInt(1);
        buffer.putInt(CHANNELS);
        buffer.putInt(BITS_PER_CHANNEL);

        // The data chunk's size counts its edit count as well as the samples.
        buffer.put("data".getBytes(StandardCharsets.US_ASCII));
        buffer.putLong(4 + pcmData.length);
        buffer.putInt(0);
        buffer.put(pcmData);
        return buffer.array();
    }
}
