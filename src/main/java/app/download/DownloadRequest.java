/*
 * Mutable holder for one download's settings, which the DownloadTask constructor copies. A timeout
 * left at its default of zero makes the task use the global timeout, and priority starts at
 * MEDIUM.
 */
package app.download;

import app.downloader.Priority;

import java.util.HashMap;
import java.util.List;

public class DownloadRequest {

    public String url;
    public String fileName;
    public String directory;
    public HashMap<String, List<String>> headers;
    public Object extra;

    public int connectTimeout;
    public int readTimeout;

    public String destination;

    public Priority priority = Priority.MEDIUM;

    public DownloadRequest(String url, String fileName, String directory) {
        this.url = url;
        this.fileName = fileName;
        this.directory = directory;
    }

}
