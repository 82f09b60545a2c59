package com.camera.two.xiangji.util;

import com.camera.two.xiangji.App;
import com.camera.two.xiangji.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.RxHttp;

public class RxHttpManager {

    /**
     * Sets up the HTTP client and the config server's base URL from the config_base_url setting.
     */
    public static void init(App app) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttp.init(client, app.getString(R.string.config_base_url));
    }
}
