/*
 * Model contract for downloading list configuration, list data, and configuration for a given url,
 * each reporting through a ReadJsDownloader.DownloadCallback.
 */
package app.read.list;

import app.read.task.ReadJsDownloader;

import app.client.core.base.mvp.BaseModel;

public interface ReadListModel extends BaseModel {
    void loadConf(ReadJsDownloader.DownloadCallback callback);

    void loadData(ReadJsDownloader.DownloadCallback callback);
    void loadConfFor(String url, ReadJsDownloader.DownloadCallback downloadCallback);
}
