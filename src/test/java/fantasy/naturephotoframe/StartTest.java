/*
 * Launches the app through its manifest launcher, checks that MyApplication is the running
 * application, then draws the start screen into target/screen.png and checks that the start button
 * is shown.
 */
package fantasy.naturephotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import fantasy.naturephotoframe.Activity.MainActivity;
import fantasy.naturephotoframe.Ad.MyApplication;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: launches it and writes a picture of the start screen to target/screen.png.
 */
public class StartTest extends Launch {

    @Test
    public void start() throws Exception {
        // The package's launch intent must resolve to MainActivity.
        assertEquals(MainActivity.class.getName(), launcher().getComponent().getClassName());
        MainActivity activity = launch().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        View screen = activity.getWindow().getDecorView();
        // The decor view has a size because setup laid it out, and native graphics mode draws real
        // pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The relative path resolves against the test's working directory.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(activity.findViewById(R.id.btn_start).isShown());
    }
}
