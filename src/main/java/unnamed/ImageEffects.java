/*
 * Colour effects for the editor, built from Android ColorMatrix objects. Small factories make
 * greyscale, per-channel scale, hue rotation, inversion and contrast matrices, and concat chains
 * two of them. Each applyEffectN hands one matrix to apply, which installs it as a
 * ColorMatrixColorFilter on the ImageView. A new filter replaces the one set before, so effects
 * never stack, and applyOriginal removes the filter.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * Colour effects for the editor: each sets its own colour matrix on an ImageView's picture, and
 * applyOriginal takes it away.
 */
public class ImageEffects {

    public static void applyOriginal(ImageView imageView) {
        imageView.clearColorFilter();
    }

    public static void applyEffect1(ImageView imageView) {
        apply(imageView, saturation(0));
    }

    public static void applyEffect2(ImageView imageView) {
        // Greyscale comes first, then the tint: the grey value is kept at 1.07x in red and 0.43x
        // in blue, giving a warm monochrome.
        apply(imageView, concat(saturation(0), scale(1.07f, 0.74f, 0.43f)));
    }

    public static void applyEffect3(ImageView imageView) {
        apply(imageView, invert());
    }

    public static void applyEffect4(ImageView imageView) {
        apply(imageView, scale(1.2f, 1.05f, 0.8f));
    }

    public static void applyEffect5(ImageView imageView) {
        apply(imageView, scale(0.8f, 1f, 1.25f));
    }

    public static void applyEffect6(ImageView imageView) {
        apply(imageView, saturation(2));
    }

    public static void applyEffect7(ImageView imageView) {
        apply(imageView, saturation(0.4f));
    }

    public static void applyEffect8(ImageView imageView) {
        // Multiplying all channels by 1.4 brightens the picture; effect 9's 0.6 darkens it.
        apply(imageView, scale(1.4f, 1.4f, 1.4f));
    }

    public static void applyEffect9(ImageView imageView) {
        apply(imageView, scale(0.6f, 0.6f, 0.6f));
    }

    public static void applyEffect10(ImageView imageView) {
        // Hue rotation by 120 degrees around the red axis; effects 11 and 12 use the green and
        // blue axes.
        apply(imageView, rotate(0, 120));
    }

    public static void applyEffect11(ImageView imageView) {
        apply(imageView, rotate(1, 120));
    }

    public static void applyEffect12(ImageView imageView) {
        apply(imageView, rotate(2, 120));
    }

    public static void applyEffect13(ImageView imageView) {
        apply(imageView, contrast(1.5f));
    }

    public static void applyEffect14(ImageView imageView) {
        apply(imageView, contrast(0.6f));
    }

    public static void applyEffect15(ImageView imageView) {
        // Channel shuffle, read row by row: new red takes old blue, new green takes old red and
        // new blue takes old green; alpha is kept.
        apply(imageView, new ColorMatrix(new float[]{0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0}));
    }

    public static void applyEffect16(ImageView imageView) {
        // The opposite shuffle: red comes from green, green from blue and blue from red.
        apply(imageView, new ColorMatrix(new float[]{0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0}));
    }

    public static void applyEffect17(ImageView imageView) {
        apply(imageView, scale(1.5f, 0.7f, 0.7f));
    }

    public static void applyEffect18(ImageView imageView) {
        apply(imageView, scale(0.7f, 1.4f, 0.7f));
    }

    public static void applyEffect19(ImageView imageView) {
        apply(imageView, concat(saturation(0), scale(0.6f, 0.8f, 1.4f)));
    }

    public static void applyEffect20(ImageView imageView) {
        apply(imageView, concat(saturation(0), scale(1.4f, 1.1f, 0.4f)));
    }

    public static void applyEffect21(ImageView imageView) {
        apply(imageView, scale(1.3f, 0.8f, 1.2f));
    }

    public static void applyEffect22(ImageView imageView) {
        apply(imageView, concat(saturation(0), invert()));
    }

    public static void apply(ImageView imageView, ColorMatrix matrix) {
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /**
     * 0 gives greyscale, 1 leaves the colours as they are, and values above 1 strengthen them.
     */
    public static ColorMatrix saturation(float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        return matrix;
    }

    public static ColorMatrix scale(float red, float green, float blue) {
        ColorMatrix matrix = new ColorMatrix();
        // An alpha factor of 1 leaves transparency unchanged.
        matrix.setScale(red, green, blue, 1);
        return matrix;
    }

    /**
     * Axis 0, 1 or 2 picks red, green or blue as the axis for ColorMatrix.setRotate.
     */
    public static ColorMatrix rotate(int axis, float degrees) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setRotate(axis, degrees);
        return matrix;
    }

    public static ColorMatrix invert() {
        // Each colour channel becomes 255 minus itself, and alpha passes through.
        return new ColorMatrix(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
    }

    public static ColorMatrix concat(ColorMatrix first, ColorMatrix then) {
        // postConcat makes then act on the output of first. The first matrix is changed in place
        // and returned, so callers pass fresh matrices.
        first.postConcat(then);
        return first;
    }

    public static ColorMatrix contrast(float contrast) {
        // Scales the channels around mid-grey 128. Example: contrast 1.5 gives offset -64, so 128
        // stays 128 and 200 becomes 236. Contrast 0.6 gives offset 51.2, pulling values toward
        // 128.
        float offset = 128 * (1 - contrast);
        return new ColorMatrix(new float[]{contrast, 0, 0, 0, offset, 0, contrast, 0, 0, offset, 0, 0, contrast, 0, offset, 0, 0, 0, 1, 0});
    }
}
