package com.dallenor.core.entity;

/**
 * A tag (category) of the photo wall; -1 is the "select" row of the upload screen.
 */
public class PhotoTagEntity {
    private static final int HOME_TAG_ID = 0;

    private final int tagId;
    private String name;

    public PhotoTagEntity(int tagId) {
        this.tagId = tagId;
    }

    public int getTagId() {
        return tagId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // the wall's home tab, which is no category a photo is posted to
    public boolean isHome() {
        return HOME_TAG_ID == tagId;
    }
}
