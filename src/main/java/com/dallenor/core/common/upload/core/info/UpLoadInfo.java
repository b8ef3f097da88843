package com.dallenor.core.common.upload.core.info;

public class UpLoadInfo {
    private String path;
    private String url;

    public UpLoadInfo() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
