/*
 * Shows SharedData.finalBitmap and, when the button is pressed, shares the file at
 * SharedData.savedImagePath. Both must be set before this screen starts, as the editor's save
 * does.
 */
package fantasy.naturephotoframe.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import fantasy.naturephotoframe.Adapter.GallaryAdapter;
import fantasy.naturephotoframe.R;

import java.util.ArrayList;

import unnamed.SharedData;

/**
 * Shows the picture just saved, with a button that shares its file.
 */
public class Share_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.img_final)).setImageBitmap(SharedData.finalBitmap);
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A throwaway, empty GallaryAdapter is made only to reach its shareImage method.
                new GallaryAdapter(Share_Activity.this, new ArrayList<String>()).shareImage("", SharedData.savedImagePath);
            }
        });
    }
}
