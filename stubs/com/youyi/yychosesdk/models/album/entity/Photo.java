// Stand-in for the maker's photo chooser library (not served by any registry): a chosen photo.
package com.youyi.yychosesdk.models.album.entity;

public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
