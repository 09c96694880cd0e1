/*
 * Robolectric tests that drive the photo editor through its real controls: frame and sticker
 * strips, colour effects, drag and pinch on the photo, text stickers, saving, the interstitial ad
 * and the back button. open reaches the editor the way a user does, through the start screen's
 * photo pick. The helpers build multi-finger touch events, tap at a point and read an ImageView's
 * colour matrix.
 */
package fantasy.naturephotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import fantasy.naturephotoframe.Activity.Image_Edit_Activity;
import fantasy.naturephotoframe.Activity.MainActivity;
import fantasy.naturephotoframe.Activity.Share_Activity;
import fantasy.naturephotoframe.TextStickerDemo.StickerImageView;
import fantasy.naturephotoframe.TextStickerDemo.TextDemoActivity;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.SharedData;

/**
 * Device.Scanner replaces the media scanner, so the save's scan callback runs immediately with the
 * file's Uri.
 */
@Config(shadows = Device.Scanner.class)
public class EditorTest extends Launch {

    // The editor as the app opens it: launched, then a photo picked.
    public static Image_Edit_Activity open() throws Exception {
        // The pick helper returns the Intent that a successful pick uses to start the editor.
        Intent editor = MainActivityTest.pick(launch().get(), Activity.RESULT_OK, 40);
        return Robolectric.buildActivity(Image_Edit_Activity.class, editor).setup().get();
    }

    public static void idle() {
        // Runs the main-looper work due in the next 100 ms, letting posted layout and click
        // handling happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static MotionEvent touch(int action, float... xy) {
        // xy holds x,y pairs, one per finger, and each pointer id equals its index.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The action may carry a pointer index in its upper bits, as for POINTER_DOWN.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    public static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
        // DOWN and UP at the same point is zero movement, which is always inside the touch slop,
        // so the view treats it as a tap.
        idle();
    }

    public static String look(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        return Arrays.toString(matrix.getArray());
    }

    @Test
    public void frameTapChangesTheFrame() throws Exception {
        Image_Edit_Activity editor = open();
        editor.findViewById(R.id.btn_frm).performClick();
        idle();
        // One child per frame, all built at once by HorizontalListView.
        assertEquals(15, editor.frmListView.getChildCount());
        // x 160 falls in the third 64 px row, index 2, taking rows as 64 px wide at density 1.
        tap(editor.frmListView, 64 * 2 + 32, 10);
        // Comparing constant states checks that both come from the same drawable resource.
        assertEquals(editor.getDrawable(R.drawable.b3).getConstantState(), editor.bg_img.getDrawable().getConstantState());
    }

    @Test
    public void effectsPreviewApplyAndReset() throws Exception {
        Image_Edit_Activity editor = open();
        editor.findViewById(R.id.btn_effect).performClick();
        assertTrue(editor.HL_Effect.isShown());
        Set<String> looks = new HashSet<>();
        for (int i = 1; i <= 22; i++) {
            looks.add(look(editor.findViewById(editor.getResources().getIdentifier("ef" + i, "id", editor.getPackageName()))));
        }
        // A set of 22 means no two effect previews share a matrix.
        assertEquals(22, looks.size());
        editor.ef7.performClick();
        // Applying an effect puts the same matrix on the photo and on the frame background.
        assertEquals(look(editor.ef7), look(editor.gallery_img));
        assertEquals(look(editor.ef7), look(editor.bg_img));
        editor.ef_original.performClick();
        assertNull(editor.gallery_img.getColorFilter());
        assertNull(editor.bg_img.getColorFilter());
    }

    @Test
    public void photoFollowsDragAndPinch() throws Exception {
        Image_Edit_Activity editor = open();
        View photo = editor.gallery_img;
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 25));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 30, 25));
        // A drag from 10,10 to 30,25 moves the photo by 20, 15.
        assertEquals(20, photo.getTranslationX(), 0.01);
        assertEquals(15, photo.getTranslationY(), 0.01);
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 50));
        // The second finger lands at 150,50, which only resets the reference. The move then turns
        // the 100 px horizontal pair into a 200 px vertical one.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 50, 50, 150, 50));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 50, 50, 250));
        // 200 / 100 gives a scale of 2, and the line's angle goes from 0 to 90 degrees.
        assertEquals(2, photo.getScaleX(), 0.01);
        assertEquals(90, photo.getRotation(), 0.01);
        // The background is untouched, so the gesture reaches the photo alone.
        assertEquals(1, editor.bg_img.getScaleX(), 0.01);
        assertEquals(0, editor.bg_img.getTranslationX(), 0.01);
    }

    @Test
    public void stickersAddShowTheirControlsAndDelete() throws Exception {
        Image_Edit_Activity editor = open();
        editor.findViewById(R.id.btn_sticker).performClick();
        idle();
        assertEquals(20, editor.stickerListView.getChildCount());
        // Taps at 32 and 96 hit the first and second sticker rows, and each tap adds a sticker to
        // main_frm after its first two children.
        tap(editor.stickerListView, 32, 10);
        tap(editor.stickerListView, 96, 10);
        StickerImageView first = (StickerImageView) editor.main_frm.getChildAt(2);
        StickerImageView second = (StickerImageView) editor.main_frm.getChildAt(3);
        // Tapping one sticker leaves only that sticker's outline visible.
        tap(first, 75, 100);
        assertEquals(View.VISIBLE, first.border.getVisibility());
        assertEquals(View.INVISIBLE, second.border.getVisibility());
        // A click on the frame itself hides every sticker's controls.
        editor.main_frm.performClick();
        assertEquals(View.INVISIBLE, first.deleteControl.getVisibility());
        first.deleteControl.performClick();
        // Deleting the first sticker drops the count to 3 and moves the second sticker up to index
        // 2.
        assertEquals(3, editor.main_frm.getChildCount());
        assertSame(second, editor.main_frm.getChildAt(2));
    }

    @Test
    public void typedTextComesBackAsASticker() throws Exception {
        Image_Edit_Activity editor = open();
        editor.findViewById(R.id.btn_txt).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        // The text screen is started for a result with request code 12.
        assertEquals(12, request.requestCode);
        TextDemoActivity text = Robolectric.buildActivity(TextDemoActivity.class, request.intent).setup().get();
        text.editText.setText("Hello");
        text.findViewById(R.id.btn_done).performClick();
        assertTrue(text.isFinishing());
        // Delivering the text screen's own result code stands for its return to the editor.
        shadowOf(editor).receiveResult(request.intent, shadowOf(text).getResultCode(), null);
        ImageView content = (ImageView) ((StickerImageView) editor.main_frm.getChildAt(2)).content;
        // The new sticker shows the very bitmap the text screen drew, not a copy.
        assertSame(TextDemoActivity.textBitmap, ((BitmapDrawable) content.getDrawable()).getBitmap());
    }

    @Test
    public void emptyTextOrBackAddsNothing() throws Exception {
        Image_Edit_Activity editor = open();
        editor.findViewById(R.id.btn_txt).performClick();
        Intent request = shadowOf(editor).getNextStartedActivity();
        TextDemoActivity text = Robolectric.buildActivity(TextDemoActivity.class, request).setup().get();
        text.findViewById(R.id.btn_done).performClick();
        // Pressing Done with empty text keeps the screen open and only shows a toast.
        assertFalse(text.isFinishing());
        assertEquals("Enter some text", ShadowToast.getTextOfLatestToast());
        text.onBackPressed();
        assertTrue(text.isFinishing());
        shadowOf(editor).receiveResult(request, shadowOf(text).getResultCode(), null);
        // A back press returns no OK result, so only the two original children remain.
        assertEquals(2, editor.main_frm.getChildCount());
    }

    @Test
    public void saveWritesTheFrameAndOpensTheShareScreen() throws Exception {
        Image_Edit_Activity editor = open();
        editor.findViewById(R.id.btn_sticker).performClick();
        idle();
        tap(editor.stickerListView, 32, 10);
        StickerImageView sticker = (StickerImageView) editor.main_frm.getChildAt(2);
        editor.findViewById(R.id.btn_save).performClick();
        // After the save, the sticker's outline is hidden.
        assertEquals(View.INVISIBLE, sticker.border.getVisibility());
        File saved = new File(SharedData.savedImagePath);
        assertEquals(MainActivityTest.savedFolder(), saved.getParentFile());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The saved picture is as wide as main_frm, so it captures the whole editing area.
        assertEquals(editor.main_frm.getWidth(), picture.getWidth());
        int corner = picture.getPixel(2, 2);
        // The corner pixel must be clearly red, so the capture holds drawn content rather than a
        // blank.
        assertTrue(Color.red(corner) > Color.green(corner) + 50);
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        // A successful save shows a toast, finishes the editor and opens the share screen.
        assertTrue(editor.isFinishing());
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(Share_Activity.class.getName(), next.getComponent().getClassName());

        Share_Activity share = Robolectric.buildActivity(Share_Activity.class, next).setup().get();
        ImageView shown = share.findViewById(R.id.img_final);
        assertSame(SharedData.finalBitmap, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        share.findViewById(R.id.btn_share).performClick();
        // The share button starts an intent whose wrapped EXTRA_INTENT carries the saved file's
        // Uri as its stream.
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(saved), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void saveThatCannotWriteStaysInTheEditor() throws Exception {
        // A plain file is put where the save folder goes, so the folder cannot be created and the
        // save must fail.
        MainActivityTest.savedFolder().getParentFile().mkdirs();
        MainActivityTest.savedFolder().createNewFile();
        Image_Edit_Activity editor = open();
        editor.findViewById(R.id.btn_save).performClick();
        assertEquals("Image Not Saved", ShadowToast.getTextOfLatestToast());
        // A failed save keeps the user in the editor: it shows a toast, opens no share screen and
        // does not finish.
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void interstitialShowsOnFrameAndIsCleared() throws Exception {
        Image_Edit_Activity editor = open();
        // An interstitial is loaded by the time the editor is set up; opening the frame strip
        // shows it and clears the field.
        assertNotNull(editor.mInterstitialAd);
        editor.findViewById(R.id.btn_frm).performClick();
        idle();
        assertNull(editor.mInterstitialAd);
    }

    @Test
    public void backOpensTheStartScreen() throws Exception {
        Image_Edit_Activity editor = open();
        editor.onBackPressed();
        // Back goes to the start screen and closes the editor.
        assertEquals(MainActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }
}
