package com.garrilix.common.bean;

/**
 * The server's latest release: its version code and name, the release note, whether the update is
 * forced (is_force 1) and where its APK is downloaded from.
 */
public class UpdateInfoBean {
    private int version;
    private String versionname;
    private String message;
    private int is_force;
    private String url;

    /**
     * Fields the answer leaves out stay null or 0, so is_force then means not forced.
     */
    public int getVersion() {
        return version;
    }

    public String getVersionname() {
        return versionname;
    }

    public String getMessage() {
        return message;
    }

    public int getIs_force() {
        return is_force;
    }

    public String getUrl() {
        return url;
    }
}
