package com.mz.ssreader.bean;

/**
 * Answer of the update server: status 1 carries versionData, any other status a message.
 */
public class UpdateBean {
    private int status;
    private String message;
    private VersionData versionData;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public VersionData getVersionData() {
        return versionData;
    }
}
