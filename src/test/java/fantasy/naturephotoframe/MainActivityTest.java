/*
 * Tests MainActivity under Robolectric in two flows: picking a photo from the start button, and
 * the list of saved pictures with its share, wallpaper and delete buttons. The helpers write real
 * JPEG files, launch the activity through Launch, press buttons and dialog answers, and then run
 * the main looper's pending work. Results are read from the SharedData bitmap, the next intent the
 * activity started, the latest toast, the Device.Wallpaper shadow's field and the files left in
 * the folder.
 */
package fantasy.naturephotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import fantasy.naturephotoframe.Activity.Image_Edit_Activity;
import fantasy.naturephotoframe.Activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ShareText;
import unnamed.SharedData;

/**
 * The two Device shadows replace the media scanner and the wallpaper service for every test here.
 */
@Config(shadows = {Device.Scanner.class, Device.Wallpaper.class})
public class MainActivityTest extends Launch {

    public static File picture(File dir, String name, int width) throws Exception {
        // The result is ignored because the folder may already exist from an earlier call.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The height keeps a 4:3 shape, so a width of 40 gives 40×30 and a width of 2000 gives
            // 2000×1500, saved as JPEG at quality 90.
            Bitmap.createBitmap(width, width * 3 / 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    public static File savedFolder() {
        // Pictures written here before a launch are the ones the launched activity lists.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), SharedData.folderName);
    }

    // Taps the start button and answers the picker; returns what MainActivity started next.
    public static Intent pick(MainActivity main, int resultCode, int width) throws Exception {
        main.findViewById(R.id.btn_start).performClick();
        // Each call takes the next started intent off the queue, so the call below returns what
        // came after the picker, or null if nothing did.
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals("image/*", picker.getType());
        Uri photo = Uri.fromFile(picture(main.getCacheDir(), "photo.jpg", width));
        // Delivers the picker's answer to the activity with the new file's Uri as the data.
        shadowOf(main).receiveResult(picker, resultCode, new Intent().setData(photo));
        return shadowOf(main).getNextStartedActivity();
    }

    public static ListView savedList(int pictures) throws Exception {
        for (int i = 0; i < pictures; i++) {
            picture(savedFolder(), "saved" + i + ".jpeg", 40);
        }
        // The files must exist before the launch because the list is filled when the activity
        // starts.
        return launch().get().savedList;
    }

    public static void answer(ListView list, int button, int dialogButton) {
        // Uses the first row, which exists only because setup laid the list out.
        list.getChildAt(0).findViewById(button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(dialogButton).performClick();
        // Runs the work the dialog answer posted, so its file, toast and wallpaper effects land
        // before any assert.
        shadowOf(Looper.getMainLooper()).idle();
        // Lays the list out again so its children match the adapter after a row is removed.
        list.layout(0, 0, list.getWidth(), list.getHeight());
    }

    // A large photo is decoded smaller, but still no narrower than the screen.
    public static void assertFitsTheScreen(Bitmap bitmap, int width) {
        // With a 2000-wide photo, the width must fall below 2000 but stay at least the display
        // width.
        assertTrue(bitmap.getWidth() < width);
        assertTrue(bitmap.getWidth() >= RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels);
    }

    @Test
    public void pickOpensTheEditorWithThePhoto() throws Exception {
        // A 40-pixel photo is already narrower than the screen, so it keeps its width.
        Intent editor = pick(launch().get(), Activity.RESULT_OK, 40);
        assertEquals(Image_Edit_Activity.class.getName(), editor.getComponent().getClassName());
        assertEquals(40, SharedData.galleryBitmap.getWidth());
        pick(launch().get(), Activity.RESULT_OK, 2000);
        assertFitsTheScreen(SharedData.galleryBitmap, 2000);
    }

    @Test
    public void cancelledPickChangesNothing() throws Exception {
        // The static field can still hold a bitmap from an earlier pick, which would make the null
        // check below meaningless.
        SharedData.galleryBitmap = null;
        assertNull(pick(launch().get(), Activity.RESULT_CANCELED, 40));
        assertNull(SharedData.galleryBitmap);
    }

    @Test
    public void listsTheSavedPictures() throws Exception {
        ListView list = savedList(2);
        assertEquals(2, list.getAdapter().getCount());
        ImageView row = list.getChildAt(0).findViewById(R.id.Iv_details_img);
        // The row's image arrives later, so this polls up to 100 times at 50 ms, about 5 seconds,
        // and runs the looper each time.
        for (int i = 0; i < 100 && row.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(row.getDrawable());
    }

    @Test
    public void rowShareSendsTheFileWithTheText() throws Exception {
        ListView list = savedList(1);
        answer(list, R.id.Iv_share_img_list, AlertDialog.BUTTON_POSITIVE);
        Intent chooser = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(new File(savedFolder(), "saved0.jpeg")), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(ShareText.message, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("image/*", share.getType());
    }

    @Test
    public void rowSetsTheWallpaper() throws Exception {
        ListView list = savedList(1);
        answer(list, R.id.Iv_set_as_img_list, AlertDialog.BUTTON_POSITIVE);
        assertEquals(40, Device.Wallpaper.wallpaper.getWidth());
        assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());
        // Replaces the same file with a 2000-wide picture, and the relaunch below lists it again.
        picture(savedFolder(), "saved0.jpeg", 2000);
        list = launch().get().savedList;
        answer(list, R.id.Iv_set_as_img_list, AlertDialog.BUTTON_POSITIVE);
        assertFitsTheScreen(Device.Wallpaper.wallpaper, 2000);
    }

    @Test
    public void rowDeleteRemovesFileAndRowOnlyOnYes() throws Exception {
        ListView list = savedList(2);
        // The negative answer must leave both the row and the file in place.
        answer(list, R.id.Iv_deledt_img_list, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(2, savedFolder().list().length);
        answer(list, R.id.Iv_deledt_img_list, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, savedFolder().list().length);
        answer(list, R.id.Iv_deledt_img_list, AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, savedFolder().list().length);
        // Deleting the last picture ends with this toast.
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }
}
