/*
 * Holds one download's URL, file name, save path and package name. Getters cover every field
 * except fileName, and since the fields are public and mutable, a getter returns whatever was last
 * assigned.
 */
package app.download.task.info;

/**
 * 下载任务信息
 */
public class DownloadTaskInfo {
    //下载地址
    public String url;
    //文件名称
    public String fileName;
    //下载路径
    public String savePath;
    //应用包名
    public String packageName;

    /**
     * No argument is checked, so any field may be null.
     */
    public DownloadTaskInfo(String url, String fileName, String savePath, String packageName) {
        this.url = url;
        this.fileName = fileName;
        this.savePath = savePath;
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }
}
