// Stand-in for com.zero.magicshow.common.utils.FilterTypeHelper (MagicShow camera library): filter thumbnails and names.
package com.zero.magicshow.common.utils;

import com.camera.two.xiangji.R;
import com.zero.magicshow.core.filter.utils.MagicFilterType;

/** Maps a filter to the app's placeholder thumbnail drawable and name string. */
public final class FilterTypeHelper {

    private FilterTypeHelper() {
    }

    public static int FilterType2Thumb(MagicFilterType type) {
        switch (type) {
            case WARM: return R.drawable.filter_warm;
            case COOL: return R.drawable.filter_cool;
            case SEPIA: return R.drawable.filter_sepia;
            case GRAY: return R.drawable.filter_gray;
            default: return R.drawable.filter_none;
        }
    }

    public static int FilterType2Name(MagicFilterType type) {
        switch (type) {
            case WARM: return R.string.filter_warm;
            case COOL: return R.string.filter_cool;
            case SEPIA: return R.string.filter_sepia;
            case GRAY: return R.string.filter_gray;
            default: return R.string.filter_none;
        }
    }
}
