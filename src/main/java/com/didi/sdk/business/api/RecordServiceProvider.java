/*
 * Defines the contract a recording service exposes: the provider hands out a controller to start,
 * stop or cancel recording and register listeners and error callbacks, a worker with prepare,
 * execute, release and finish steps, a reporter for error codes, an attacher that places a red dot
 * on an Activity, and the audio config. AudioRecordConfig comes either from JSON parsed off the
 * main thread or from built-in defaults, and its timing getters turn stored seconds into
 * milliseconds. Attacher.Position can only be made through PositionBuilder, which needs an active
 * region set before build.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import com.didi.sdk.business.api.serving.appcontext.ServingStateProvider;
import com.didichuxing.foundation.proguard.annotation.Keep;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.IntDef;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

/**
 * 对外提供录音服务的接口
 */
@Keep
public interface RecordServiceProvider {

    /**
     * Is the recording task running
     *
     * @return isRunning.
     */
    boolean isRunning();

    /**
     * Registers the callback whose onAttach receives a RecordServiceProvider; the argument must
     * not be null.
     */
    void setAttachCallback(@NonNull AttachCallback provider);

    /**
     * May return null, so callers must check it before calling start, stop or cancel on it.
     */
    @Nullable
    RecordController getController();

    @NonNull
    AudioRecordConfig getConfig();

    Attacher getAttacher();

    /**
     * Nullable like the controller and worker, so every report call needs a null check first.
     */
    @Nullable
    Reporter getReporter();

    @Nullable
    RecordWorker getWorker();

    @NonNull
    ServingStateProvider getServingState();

    void reset();

    public interface RecordController {

        /**
         * 开启录音
         */
        void start();

        void stop();

        void cancel();

        boolean isRunning();

        // 所有监听回调
        void addListener(@NonNull RecordStateListener listener);

        // 独享监听回调
        void setListener(@NonNull RecordStateListener listener);

        /**
         * Error callbacks receive one int code through IntCallback.onError; as with listeners,
         * there is an additive form here and an exclusive form below.
         */
        void addErrorCallback(@NonNull IntCallback errCallback);

        // 独享监听回调
        void setErrorCallback(@NonNull IntCallback errCallback);
    }

    /**
     * Plain int constants named only by their value; CODE_18 is declared first, but the set covers
     * every value from 1 to 20.
     */
    public interface RecordCodes {

        int CODE_18 = 18;

        int CODE_1 = 1;

        int CODE_2 = 2;

        int CODE_3 = 3;

        int CODE_4 = 4;

        int CODE_5 = 5;

        int CODE_6 = 6;

        int CODE_7 = 7;

        int CODE_8 = 8;

        int CODE_9 = 9;

        int CODE_10 = 10;

        int CODE_11 = 11;

        int CODE_12 = 12;

        int CODE_13 = 13;

        int CODE_14 = 14;

        int CODE_15 = 15;

        int CODE_16 = 16;

        int CODE_17 = 17;

        int CODE_19 = 19;

        int CODE_20 = 20;

        /**
         * Several groups reuse the same numbers, so ENABLED, PRIORITY_1 and STEP_1 are all 1, and
         * a value alone does not tell which group it came from.
         */
        interface ReportCodes {

            int INVALID = -1;

            int ENABLED = 1;

            int PRIORITY_1 = 1;

            int PRIORITY_2 = 2;

            int PRIORITY_3 = 3;

            int PRIORITY_4 = 4;

            int STEP_0 = 0;

            int STEP_1 = 1;

            int STEP_2 = 2;

            int STEP_3 = 3;

            int STEP_4 = 4;

            int STEP_5 = 5;

            int STEP_6 = 6;

            int STEP_7 = 7;

            /**
             * The String constants hold their values as decimal text; groups such as STATUS, TYPE
             * and SOURCE overlap in value just as the int groups do.
             */
            String STATUS_1 = "1";

            String ACTION_1 = "1";

            String STAGE_1 = "1";

            String SCENE_2 = "2";

            String CHANNEL_1 = "1";

            String STATUS_0 = "0";

            String STAGE_2 = "2";

            String TYPE_3 = "3";

            String STATE_1 = "1";

            String SOURCE_3 = "3";

            String TYPE_0 = "0";

            String SCENE_3 = "3";

            String SOURCE_1 = "1";

            String MODE_3 = "3";

            String ACTION_0 = "0";

            String TYPE_2 = "2";

            String STATUS_11 = "11";

            String SCENE_4 = "4";

            String SOURCE_2 = "2";

            String LEVEL_1 = "1";

            String STATUS_3 = "3";

            String MODE_1 = "1";

            String STATUS_8 = "8";

            String MODE_4 = "4";

            String SCENE_0 = "0";

            String STATUS_5 = "5";

            String ROLE_1 = "1";

            String TYPE_6 = "6";

            String MODE_2 = "2";

            String ACTION_3 = "3";

            String STATUS_6 = "6";

            String SOURCE_4 = "4";

            String TYPE_1 = "1";

            String SOURCE_6 = "6";

            String TYPE_5 = "5";

            String SCENE_1 = "1";

            String STATUS_9 = "9";

            String ACTION_2 = "2";

            String MODE_0 = "0";

            String SOURCE_0 = "0";

            String STATUS_10 = "10";

            String STATUS_7 = "7";

            String TYPE_4 = "4";

            String SOURCE_5 = "5";

            String RESULT_0 = "0";

            String STATUS_2 = "2";

            String TYPE_7 = "7";

            String RESULT_1 = "1";

            String STATUS_4 = "4";

            String RESULT_2 = "2";

            String REASON_1 = "1";
        }

    }


    interface RecordStateListener {
        /**
         * Called when started recorded.
         */
        void onStart();

        /**
         * Called when recording is finished.
         */
        void onStop();

        /**
         * Called when the recording is paused.
         */
        void onPause();

        /**
         * Called when resuming recording.
         */
        void onResume();
    }

    /**
     * Declares no methods yet, so any implementation is also a plain RecordStateListener and can
     * be passed to addListener or setListener.
     */
    interface RecordStateExtListener extends RecordStateListener {
        // 扩展方法放在该接口中。
    }

    /**
     * The base class holds only the error callback given at construction; prepare, isPrepared,
     * execute, release, finish and isCancelled are all left to subclasses.
     */
    abstract class RecordWorker {
        /**
         * Stays null when the no-argument constructor is used, so getErrorCallback can return null
         * and subclasses must check before calling onError.
         */
        protected IntCallback errorCallback;

        public RecordWorker() {
        }

        public RecordWorker(IntCallback errorCallback) {
            this.errorCallback = errorCallback;
        }

        public IntCallback getErrorCallback() {
            return errorCallback;
        }

        /**
         * 预处理
         */
        public abstract void prepare();

        /**
         * 是否已经预处理结束
         *
         * @return isPrepared
         */
        public abstract boolean isPrepared();

        /**
         * 主任务体
         */
        public abstract void execute();

        /**
         * 释放资源
         */
        public abstract void release();

        public abstract void finish();

        public abstract boolean isCancelled();
    }

    interface IntCallback {
        void onError(int errorCode);
    }

    interface AttachCallback {
        void onAttach(RecordServiceProvider recordService);
    }

    /**
     * Four overloads of growing detail; only the second and third message arguments are marked
     * non-null, while the first message may be null.
     */
    interface Reporter {
        /**
         * 上报调用。
         *
         * @param errorCode 错误码
         */
        void report(int errorCode);

        /**
         * 上报调用。
         *
         * @param errorCode 错误码
         * @param errorMsg  错误信息
         */
        void reportMessage(int errorCode, String errorMsg);

        /**
         * 上报调用。
         *
         * @param errorCode 错误码
         * @param errorMsg  错误信息
         * @param errorMsg2 错误信息
         */
        void reportDetail(int errorCode, String errorMsg, @NonNull String errorMsg2);

        /**
         * 上报调用。
         *
         * @param errorCode 错误码
         * @param errorMsg  错误信息
         * @param errorMsg2 错误信息
         * @param errorMsg3 错误信息
         */
        void reportExtra(int errorCode, String errorMsg, @NonNull String errorMsg2, @NonNull String errorMsg3);

    }

    /**
     * attach has a one-argument form and a form that also takes a Position, which only
     * PositionBuilder can create because the Position constructor is private.
     */
    interface Attacher {

        void detach(Activity activity);

        void attach(Activity activity);

        void attach(Activity activity, Position position);

        /**
         * 展示红点的位置，对外接口
         *
         * @see Attacher#attach(Activity, Position)
         */
        final class Position {

            /**
             * setPosition always stores MODE_DEFAULT; MODE_IGNORE can only be chosen through
             * setPositionWithMode.
             */
            public static final int MODE_DEFAULT = -1;

            public static final int MODE_IGNORE = -2;

            /**
             * The IntDef has source retention, so lint can flag other ints passed as a mode, but
             * nothing checks it at runtime; a builder whose position is never set keeps mode 0,
             * which is neither value.
             */
            @Retention(RetentionPolicy.SOURCE)
            @IntDef(value = {MODE_DEFAULT, MODE_IGNORE})
            public @interface Mode {
            }

            private final int gravity;
            private final int x;
            private final int y;
            private int mode;
            private final Rect activeRegion;

            public int getGravity() {
                return gravity;
            }

            public int getX() {
                return x;
            }

            public int getY() {
                return y;
            }

            public int getMode() {
                return mode;
            }

            public Rect getActiveRegion() {
                return activeRegion;
            }

            @Override
            public String toString() {
                return "LocationProvider{" +
                        "mGravity=" + gravity +
                        ", mX=" + x +
                        ", mY=" + y +
                        ", mMode=" + mode +
                        ", mActiveRegion=" + activeRegion +
                        '}';
            }

            /**
             * Called only from PositionBuilder.build, so every Position comes from a builder.
             */
            private Position(int mGravity, int mX, int mY, int mMode, Rect mActiveRegion) {
                this.gravity = mGravity;
                this.x = mX;
                this.y = mY;
                this.mode = mMode;
                this.activeRegion = mActiveRegion;
            }

            public static class PositionBuilder {

                /**
                 * A single Rect shared by every builder, used by resetActiveRegion to mean the
                 * whole screen.
                 */
                private static final Rect SCREEN_RECT;

                static {
                    // Read once when the builder class first loads: a 1080 by 2340 pixel display
                    // gives Rect(0, 0, 1080, 2340), and later changes to the display size are not
                    // picked up.
                    DisplayMetrics mDisplayMetrics = Resources.getSystem().getDisplayMetrics();
                    SCREEN_RECT = new Rect(0, 0, mDisplayMetrics.widthPixels, mDisplayMetrics.heightPixels);
                }

                /**
                 * Starts at the bottom-end corner; because setGravity is deprecated, placement
                 * keeps this default unless that setter is still called.
                 */
                private int gravity = Gravity.END|Gravity.BOTTOM;
                private int x;
                private int y;
                private int mode;
                private Rect activeRegion;

                /**
                 * 标记位置
                 */
                @Deprecated
                public PositionBuilder setGravity(int gravity) {
                    this.gravity = gravity;
                    return this;
                }

                /**
                 * 设置自定义位置后，请通过{@link #resetActiveRegion()} or {@link #setActiveRegion(Rect)} 设置区域内生效
                 *
                 * @param x 像素
                 * @param y 像素
                 * @return instance for build chain.
                 */
                public PositionBuilder setPosition(@IntRange(from = 0, to = Integer.MAX_VALUE) int x,
                                                   @IntRange(from = 0, to = Integer.MAX_VALUE) int y) {
                    // Delegates with MODE_DEFAULT; per the doc above, an active region must still
                    // be set before build.
                    return setPositionWithMode(x, y, MODE_DEFAULT);
                }

                /**
                 * Stores the coordinates without clamping; the IntRange annotations only guide
                 * lint, so a negative x or y reaches the Position unchanged.
                 */
                public PositionBuilder setPositionWithMode(@IntRange(from = 0, to = Integer.MAX_VALUE) int x,
                                                           @IntRange(from = 0, to = Integer.MAX_VALUE) int y,
                                                           @Mode int mode) {
                    this.x = x;
                    this.y = y;
                    this.mode = mode;
                    return this;
                }

                /**
                 * 设置生效区域
                 *
                 * @param activeRegion 生效区域
                 * @return instance for build chain.
                 */
                public PositionBuilder setActiveRegion(@Nullable Rect activeRegion) {
                    this.activeRegion = activeRegion;
                    return this;
                }

                /**
                 * 设置生效区域为整个屏幕
                 *
                 * @return instance for build chain.
                 */
                public PositionBuilder resetActiveRegion() {
                    // Passes the shared SCREEN_RECT instance itself, so every Position built this
                    // way refers to the same Rect object.
                    return setActiveRegion(SCREEN_RECT);
                }

                public Position build() {
                    // build requires setActiveRegion with a non-null Rect or resetActiveRegion
                    // first; the assert only runs when assertions are enabled, and otherwise a
                    // null region goes into the Position.
                    assert activeRegion != null;
                    return new Position(gravity, x, y, mode, activeRegion);
                }
            }
        }
    }

    /**
     * Gson-mapped settings whose JSON keys come from SerializedName; durations are stored in
     * seconds and their getters return milliseconds, while day count, retry count and segment
     * length are returned as stored.
     */
    class AudioRecordConfig {

        /**
         * 单位：秒
         */
        public static final int DEFAULT_AUDIO_SEGMENT_LEN = 5;
        /**
         * 单位：天
         */
        private static final int DEFAULT_AUDIO_EXPIRED_DAY = 14;
        /**
         * 重试次数
         */
        private static final int DEFAULT_MAX_UPLOAD_RETRY = 5;
        /**
         * 授权超时时间 3分钟
         */
        public static final int DEFAULT_GRANT_PERMIS_TIMEOUT = 180;
        /**
         * 限时录音时间 10分钟
         */
        public static final int DEFAULT_PROLONGED_RECORD_TIME = 600;
        /**
         * 限时录音时间2 30分钟
         */
        public static final int DEFAULT_PROLONGED_RECORD_TIME2 = 1800;

        /**
         * Multiplier for the time getters: 180 s gives 180000 ms, 600 gives 600000 and 1800 gives
         * 1800000; any stored value above 2147483 overflows int.
         */
        public static final int MILLIS_PER_SECOND = 1000;

        @SerializedName("upload_url")
        private String mUploadUrl;
        @SerializedName("sensitive_words_upload_url")
        private String mSensitiveWordsUploadUrl;
        @SerializedName("max_retry")
        private int mMaxUploadRetry;
        @SerializedName("auto_split_length")
        private int mAudioSegmentLen;
        @SerializedName("microphone_block")
        private MicrophoneBlock mMicrophoneBlock;
        @SerializedName("max_save_day")
        private int mAudioExpiredDay;
        /**
         * (s) 授权超时时间
         */
        @SerializedName("microphone_no_response_time")
        private int mGrantPermisTimeout;
        /**
         * (s) 限时录音时间
         */
        @SerializedName("prolonged_duration")
        private int mProlongedRecordTime;

        /**
         * (s) 限时录音时间2
         */
        @SerializedName("prolonged_duration2")
        private int mProlongedRecordTime2;

        /**
         * Returns a parsed config, or null when Gson fails; the two guards below throw before any
         * parsing, so callers must handle both exceptions and a null result.
         */
        public static AudioRecordConfig fromJson(String jsonStr) throws NullPointerException, JsonParseException {
            // Throws IllegalStateException on the main thread, so callers must parse on a
            // background thread.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw new IllegalStateException("Failed to create AudioRecordConfig instance, shouldn't be invoke in main-thread.");
            }
            // TextUtils.isEmpty is true for both null and "", so either input ends in this
            // NullPointerException.
            if (TextUtils.isEmpty(jsonStr)) {
                throw new NullPointerException("Failed to create AudioRecordConfig instance, because of empty jsonStr.");
            }
            AudioRecordConfig config = null;
            try {
                // Fields have no initializers, so keys missing from the JSON leave ints at 0 and
                // strings null rather than the DEFAULT_* values; the JSON literal null also makes
                // Gson return null.
                config = new Gson().fromJson(jsonStr, AudioRecordConfig.class);
            } catch (JsonParseException e) {
                // The parse error is logged, not rethrown, so config stays null and null is
                // returned.
                Log.w("AudioRecordConfig", "Failed to parse AudioRecordConfig.", e);
            }
            return config;
        }

        /**
         * Sets five numbers from the DEFAULT_* constants and clears both URLs;
         * mProlongedRecordTime2 stays 0 and mMicrophoneBlock stays null.
         */
        public static AudioRecordConfig createDefault() {
            AudioRecordConfig config = new AudioRecordConfig();
            config.setAudioSegmentLen(DEFAULT_AUDIO_SEGMENT_LEN);
            config.setAudioExpiredDay(DEFAULT_AUDIO_EXPIRED_DAY);
            config.setMaxUploadRetry(DEFAULT_MAX_UPLOAD_RETRY);
            config.setGrantPermisTimeout(DEFAULT_GRANT_PERMIS_TIMEOUT);
            config.setProlongedRecordTime(DEFAULT_PROLONGED_RECORD_TIME);
            config.setUploadUrl(null);
            config.setSensitiveWordsUploadUrl(null);

            return config;
        }

        public String getUploadUrl() {
            return mUploadUrl;
        }

        public void setUploadUrl(String mUploadUrl) {
            this.mUploadUrl = mUploadUrl;
        }

        public int getMaxUploadRetry() {
            return mMaxUploadRetry;
        }

        public void setMaxUploadRetry(int mMaxUploadRetry) {
            this.mMaxUploadRetry = mMaxUploadRetry;
        }

        public int getAudioExpiredDay() {
            return mAudioExpiredDay;
        }

        public void setAudioExpiredDay(int mAudioExpiredDay) {
            this.mAudioExpiredDay = mAudioExpiredDay;
        }

        public int getAudioSegmentLen() {
            return mAudioSegmentLen;
        }

        public void setAudioSegmentLen(int mAudioSegmentLen) {
            this.mAudioSegmentLen = mAudioSegmentLen;
        }

        public String getSensitiveWordsUploadUrl() {
            return mSensitiveWordsUploadUrl;
        }

        public void setSensitiveWordsUploadUrl(String mSensitiveWordsUploadUrl) {
            this.mSensitiveWordsUploadUrl = mSensitiveWordsUploadUrl;
        }

        /**
         * Returns milliseconds while the setter takes seconds: setGrantPermisTimeout(180) makes
         * this return 180000.
         */
        public int getGrantPermisTimeout() {
            return MILLIS_PER_SECOND * mGrantPermisTimeout;
        }

        public void setGrantPermisTimeout(int mGrantPermisTimeout) {
            this.mGrantPermisTimeout = mGrantPermisTimeout;
        }

        /**
         * Same seconds-to-milliseconds conversion: the default 600 returns 600000.
         */
        public int getProlongedRecordTime() {
            return MILLIS_PER_SECOND * mProlongedRecordTime;
        }

        /**
         * Returns 0 on a createDefault config or when prolonged_duration2 is absent from the JSON.
         */
        public int getProlongedRecordTime2() {
            return MILLIS_PER_SECOND * mProlongedRecordTime2;
        }

        public void setProlongedRecordTime(int mProlongedRecordTime) {
            this.mProlongedRecordTime = mProlongedRecordTime;
        }

        public void setProlongedRecordTime2(int mProlongedRecordTime2) {
            this.mProlongedRecordTime2 = mProlongedRecordTime2;
        }

        public MicrophoneBlock getMicrophoneBlock() {
            return mMicrophoneBlock;
        }

        public void setMicrophoneBlock(MicrophoneBlock mMicrophoneBlock) {
            this.mMicrophoneBlock = mMicrophoneBlock;
        }

        @Override
        public String toString() {
            return "AudioRecordConfig{" +
                    "mUploadUrl='" + mUploadUrl + '\'' +
                    ", mMaxUploadRetry=" + mMaxUploadRetry +
                    ", mAudioExpiredDay=" + mAudioExpiredDay +
                    ", mAudioSegmentLen=" + mAudioSegmentLen +
                    ", mSensitiveWordsUploadUrl=" + mSensitiveWordsUploadUrl +
                    ", mGrantPermisTimeout=" + mGrantPermisTimeout +
                    ", mProlongedRecordTime=" + mProlongedRecordTime +
                    ", mMicrophoneBlock=" + mMicrophoneBlock +
                    '}';
        }

        /**
         * 用于控制展示话术的配置类实体类
         */
        public static class MicrophoneBlock implements Serializable {
            @SerializedName("text")
            private String mText;
            @SerializedName("tts")
            private String mTts;
            @SerializedName("time_arr")
            private int[] mTimeArr;
            @SerializedName("flag")
            private int mFlag;

            public String getText() {
                return mText;
            }

            public void setText(String text) {
                this.mText = text;
            }

            public String getTts() {
                return mTts;
            }

            public void setTts(String tts) {
                this.mTts = tts;
            }

            /**
             * Returns the stored array itself and the setter keeps the caller's array, so changes
             * to it are seen through this block.
             */
            public int[] getTimeArr() {
                return mTimeArr;
            }

            public void setTimeArr(int[] timeArr) {
                this.mTimeArr = timeArr;
            }

            public int getFlag() {
                return mFlag;
            }

            public void setFlag(int flag) {
                this.mFlag = flag;
            }

            @Override
            public String toString() {
                // Arrays.toString prints the array's elements, or "null" when time_arr was absent.
                return "MicrophoneBlock{" +
                        "mText=" + mText +
                        ", mTts=" + mTts +
                        ", mTitmeArr=" + Arrays.toString(mTimeArr) +
                        ", mFlag=" + mFlag +
                        '}';
            }
        }
    }

}
