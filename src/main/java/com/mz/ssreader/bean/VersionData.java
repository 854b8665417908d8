package com.mz.ssreader.bean;

/**
 * The newest app version on the update server. versionCode is sent as text.
 */
public class VersionData {
    private String versionCode;
    private String versionName;
    private String releaseDate;
    private String downloadUrl;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
