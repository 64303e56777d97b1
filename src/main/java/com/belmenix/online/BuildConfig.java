package com.belmenix.online;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
