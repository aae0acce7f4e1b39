package app.network;

/**
 * The backend address, read in this one place: system property {@code bsm.server}, default the
 * local stand-in. Retrofit needs the trailing slash.
 */
public final class ServerConfig {

    public static final String DEFAULT_URL = "http://127.0.0.1:8080/";

    private ServerConfig() {
    }

    public static String baseUrl() {
        String url = System.getProperty("bsm.server", DEFAULT_URL);
        return url.endsWith("/") ? url : url + "/";
    }
}
