package ir.miromex.talebinia;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
