package com.belnomex.indianbollywoodzombie;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean(null);
}
