package ru.pandao.client;

/**
 * Build facts of the app, as the Android build would generate them. This Maven build makes the
 * development (debug) variant, so release-only reporting stays off.
 */
public final class BuildConfig {

    public static final String BUILD_TYPE = "debug";

    private BuildConfig() {
    }
}
