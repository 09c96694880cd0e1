package unnamed;

import android.graphics.Bitmap;

/**
 * What the screens hand on to each other: the picked photo, the saved picture and its path.
 */
public class SharedData {
    public static Bitmap galleryBitmap;
    public static Bitmap finalBitmap;
    /**
     * Subfolder of the public DCIM directory that the start screen lists.
     */
    public static String folderName = "Nature Photo Frame";
    public static String savedImagePath;
}
