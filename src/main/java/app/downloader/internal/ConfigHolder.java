/*
 * One shared instance hands out fixed timeouts of 20000 ms for connecting and for reading, that is
 * 20 seconds each.
 */
package app.downloader.internal;

/**
 * Default timeouts, in milliseconds, for requests that set none.
 */
public class ConfigHolder {

    public static final ConfigHolder instance = new ConfigHolder();

    private final int connectTimeout = 20000;
    private final int readTimeout = 20000;

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }
}
