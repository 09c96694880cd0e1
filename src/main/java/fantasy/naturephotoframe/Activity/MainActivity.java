/*
 * Start screen that lists every file in the app's DCIM folder and lets the user pick a photo to
 * edit. onResume rebuilds the list on each return, so pictures saved by the editor appear without
 * a restart. The start button sends a get-content request tagged PICK_IMAGE. onActivityResult
 * decodes the chosen photo into SharedData.galleryBitmap and only then opens the editor, which
 * reads the photo from there.
 */
package fantasy.naturephotoframe.Activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import fantasy.naturephotoframe.Adapter.GallaryAdapter;
import fantasy.naturephotoframe.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import unnamed.SharedData;

/**
 * Start screen: a button that picks a photo for the editor, and the list of saved pictures.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Request code that onActivityResult matches to recognise the picker's answer.
     */
    public static final int PICK_IMAGE = 1;
    public ListView savedList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        savedList = findViewById(R.id.list_saved);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ArrayList<String> imagePaths = new ArrayList<>();
        // listFiles returns null when the folder does not exist yet, as before the first save, and
        // the list is then empty.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), SharedData.folderName).listFiles();
        if (files != null) {
            for (File file : files) {
                imagePaths.add(file.getAbsolutePath());
            }
        }
        savedList.setAdapter(new GallaryAdapter(this, imagePaths));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            try {
                // Sampled down while the photo stays at least screen size.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // This bounds-only pass fills outWidth and outHeight without keeping pixels. It
                // reads the stream through, so a second stream is opened for the real decode.
                BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()), null, options);
                DisplayMetrics screen = getResources().getDisplayMetrics();
                // Integer division picks the smaller whole ratio, and max keeps 1 for photos
                // smaller than the screen. Example: 4320x7680 on a 1080x1920 screen gives min(4,
                // 4) = 4, and 4000x3000 gives min(3, 1) = 1. BitmapFactory rounds the value down
                // to a power of two.
                options.inSampleSize = Math.max(1, Math.min(options.outWidth / screen.widthPixels, options.outHeight / screen.heightPixels));
                options.inJustDecodeBounds = false;
                SharedData.galleryBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()), null, options);
                startActivity(new Intent(this, Image_Edit_Activity.class));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
