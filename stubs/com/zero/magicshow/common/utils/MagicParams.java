// Stand-in for com.zero.magicshow.common.utils.MagicParams (MagicShow camera library): shared library state.
package com.zero.magicshow.common.utils;

import android.content.Context;

public final class MagicParams {

    /** Set by the app's Application.onCreate. */
    public static Context context;

    private MagicParams() {
    }
}
