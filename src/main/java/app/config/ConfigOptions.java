package app.config;

/**
 * Options handed to an app.attach.SetupCallback; the callback only receives them.
 */
public interface ConfigOptions {
}
