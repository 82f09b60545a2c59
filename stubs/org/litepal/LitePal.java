// Small replacement for LitePal's entry point: the app only initialises it and keeps no tables.
package org.litepal;

import android.content.Context;

public class LitePal {

    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext;
    }
}
