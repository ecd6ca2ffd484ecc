package com.tordenix.ipkomenu;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
