package com.camera.two.xiangji.entity;

/**
 * A watermark row: whether it is open, its title and its description.
 */
public class WatermarkModel {
    private final boolean open;
    private final String title;
    private final String des;

    public WatermarkModel(boolean open, String title, String des) {
        this.open = open;
        this.title = title;
        this.des = des;
    }

    public boolean isOpen() {
        return open;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }
}
