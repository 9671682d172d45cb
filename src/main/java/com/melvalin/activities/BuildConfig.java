package com.melvalin.activities;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
