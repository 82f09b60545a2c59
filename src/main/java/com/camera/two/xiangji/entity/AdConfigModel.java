package com.camera.two.xiangji.entity;

import java.util.Map;

/**
 * Reply of api/queryConfigByKey: a status code, the settings map and the closeAd switch.
 */
public class AdConfigModel {
    private int code;
    private Map<String, String> obj;
    private int closeAd;

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getCloseAd() {
        return closeAd;
    }
}
