// Small replacement for QMUI's swipe-back activity manager (QMUI's arch module): the app only
// initialises it, and no screen here swipes back.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class QMUISwipeBackActivityManager {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
