package com.dallenor.core.entity.map;

import com.amap.api.maps2d.model.LatLng;

/**
 * A place on the photo map: where it is, and the photo posted there with its poster.
 */
public class MapInfoWindowEntity {
    private String placeId;
    private LatLng latLng;
    private String uid;
    private String pid;
    private Photo photo;
    private User user;

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public Photo getPhoto() {
        return photo;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public class Photo {
        private String description;
        private String photoRemoteUrl;
        private int category;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPhotoRemoteUrl() {
            return photoRemoteUrl;
        }

        public void setPhotoRemoteUrl(String photoRemoteUrl) {
            this.photoRemoteUrl = photoRemoteUrl;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }
    }

    public class User {
        private String avatar;
        private String displayName;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }
    }
}
