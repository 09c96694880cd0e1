package fantasy.naturephotoframe;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device's parts that Robolectric 4.18.1 skips or can't load on SDK 35.
 */
public class Device {

    // The media scanner: it reports each file's Uri at once.
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        public static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
            // Calls back on the spot, for paths[0] only, with a file Uri.
            callback.onScanCompleted(paths[0], Uri.fromFile(new File(paths[0])));
        }
    }

    // The wallpaper service, whose Robolectric shadow names an SDK 36 class.
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        public static Bitmap wallpaper;

        @Implementation
        public static WallpaperManager getInstance(Context context) {
            // Built by reflection, with no system service behind it.
            return ReflectionHelpers.callConstructor(WallpaperManager.class);
        }

        @Implementation
        public void setBitmap(Bitmap bitmap) {
            // Kept in a static field so a test can read what was set.
            wallpaper = bitmap;
        }

        @Implementation
        public void suggestDesiredDimensions(int width, int height) {
        }
    }
}
