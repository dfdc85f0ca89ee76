package com.km.voice.talkingelephant;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
