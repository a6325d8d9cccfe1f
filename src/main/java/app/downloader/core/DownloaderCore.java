/*
 * A lazily created singleton whose getInstance is synchronized, so concurrent first calls share
 * one instance and one thread pool.
 */
package app.downloader.core;

/**
 * Holds the downloader's executors for the whole process.
 */
public class DownloaderCore {

    private static DownloaderCore instance;

    public final ExecutorProvider executors = new ExecutorProvider();

    public static synchronized DownloaderCore getInstance() {
        if (instance == null) {
            instance = new DownloaderCore();
        }
        return instance;
    }
}
