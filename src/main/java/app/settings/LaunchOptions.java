package app.settings;

/**
 * Extra settings for a SafeIntents launcher; the launchers take it and start plainly when it is
 * null.
 */
public final class LaunchOptions {
}
