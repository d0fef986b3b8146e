// Stand-in for YImagePicker (com.ypx.imagepicker), which is not served.
package com.ypx.imagepicker.bean.selectconfig;

/**
 * How a picked image is cropped: to the ratio's shape, either filling it (the middle of the image
 * is kept) or fitting the whole image in with the gap colour around it, optionally as a circle.
 */
public class CropConfig {
    public static final int STYLE_FILL = 1;
    public static final int STYLE_GAP = 2;

    private int cropRatioX = 1;
    private int cropRatioY = 1;
    private boolean circle;
    private int cropStyle = STYLE_FILL;
    private int cropGapBackgroundColor;
    private boolean saveInDCIM;

    public void setCropRatio(int x, int y) {
        cropRatioX = x;
        cropRatioY = y;
    }

    /** The margin around the on-screen crop frame; the crop here is made without one. */
    public void setCropRectMargin(int margin) {
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    public void setCropStyle(int cropStyle) {
        this.cropStyle = cropStyle;
    }

    public void setCropGapBackgroundColor(int color) {
        cropGapBackgroundColor = color;
    }

    /** Keep the cropped file in the app's DCIM folder rather than its cache. */
    public void saveInDCIM(boolean saveInDCIM) {
        this.saveInDCIM = saveInDCIM;
    }

    public int getCropRatioX() {
        return cropRatioX;
    }

    public int getCropRatioY() {
        return cropRatioY;
    }

    public boolean isCircle() {
        return circle;
    }

    public int getCropStyle() {
        return cropStyle;
    }

    public int getCropGapBackgroundColor() {
        return cropGapBackgroundColor;
    }

    public boolean isSaveInDCIM() {
        return saveInDCIM;
    }
}
