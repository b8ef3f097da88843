/*
 * Carries what identifies one download: URL, display name, package name, version name and file
 * hash. It is assembled with a chained Builder whose build() passes itself to the public
 * constructor, which copies each field across.
 */
package com.ss.android.download.api.model;

public class DownloadInfo {

    public String url;

    /**
     * The constructor replaces this empty default with the Builder's name, which is null unless
     * setName was called.
     */
    public String name = "";

    public String packageName;

    public String versionName;

    public String fileHash;

    public DownloadInfo(Builder builder) {
        this.url = builder.url;
        this.name = builder.name;
        this.packageName = builder.packageName;
        this.versionName = builder.versionName;
        this.fileHash = builder.fileHash;
    }

    public static class Builder {

        private String url;

        private String name;

        private String packageName;

        private String versionName;

        private String fileHash;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public DownloadInfo build() {
            return new DownloadInfo(this);
        }
    }
}
