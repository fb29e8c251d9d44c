package cn.torlanex.Dezico.uc;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
