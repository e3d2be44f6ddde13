/*
 * Plain stand-in for iFlytek's SpeechConstant (com.iflytek.cloud): the parameter keys and values
 * the speech engines take.
 */
package com.iflytek.cloud;

public class SpeechConstant {

    /** Set to null, it clears every parameter set before. */
    public static final String PARAMS = "params";
    public static final String ENGINE_TYPE = "engine_type";
    public static final String TYPE_CLOUD = "cloud";
    public static final String VOICE_NAME = "voice_name";
    public static final String SPEED = "speed";
    public static final String PITCH = "pitch";
    public static final String VOLUME = "volume";

    private SpeechConstant() {
    }
}
