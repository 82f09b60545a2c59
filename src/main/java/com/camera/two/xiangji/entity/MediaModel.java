package com.camera.two.xiangji.entity;

/**
 * A picked media file: flag 0 is an image, 1 audio, any other value video; duration is shown as
 * text.
 */
public class MediaModel {
    private final String path;
    private final int flag;
    private final String duration;

    public MediaModel(String path, int flag, String duration) {
        this.path = path;
        this.flag = flag;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public int getFlag() {
        return flag;
    }

    public String getDuration() {
        return duration;
    }
}
