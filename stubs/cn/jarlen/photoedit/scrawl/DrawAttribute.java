// Small working stand-in for the photo-edit library's drawing board, written for this app.
package cn.jarlen.photoedit.scrawl;

public final class DrawAttribute {
    public enum DrawStatus {
        PEN_WATER,
        PEN_CRAYON,
        PEN_ERASER,
        PEN_STAMP
    }

    private DrawAttribute() {
    }
}
