/*
 * Callback contract for a download's start length, integer progress and failure message.
 */
package com.pelnetro.platforms.http.download;

/**
 * 下载监听
 *
 */

public interface DownloadListener {
    void onProgress(int progress);

    void onStartDownload(long contentLength);

    void onFail(String errorInfo);
}
