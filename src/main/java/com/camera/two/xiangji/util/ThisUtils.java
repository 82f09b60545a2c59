/*
 * Holds static values shared across screens: the bitmap handed from camera to photo screen, and
 * fixed lists of head drawables, sticker drawables and text colours.
 */
package com.camera.two.xiangji.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.camera.two.xiangji.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ThisUtils {

    /** The last picture taken, handed from the camera to the photo screen. */
    public static Bitmap currentPhoto;

    /**
     * Each call builds a new mutable list, so a caller that edits its list does not change what
     * later calls return.
     */
    public static List<Integer> getHead() {
        return new ArrayList<>(Arrays.asList(R.drawable.head0, R.drawable.head1, R.drawable.head2, R.drawable.head3));
    }

    public static List<Integer> getSticker() {
        return new ArrayList<>(Arrays.asList(R.drawable.sticker0, R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3));
    }

    /**
     * Six colour ints in a fixed order, so a position picked from this list always maps to the
     * same colour.
     */
    public static List<Integer> getTxtColor() {
        return new ArrayList<>(Arrays.asList(Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE));
    }
}
