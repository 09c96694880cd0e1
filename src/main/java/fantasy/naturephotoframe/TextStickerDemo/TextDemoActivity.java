/*
 * Text entry screen. Done turns the typed text into a white, shadowed bitmap in the static
 * textBitmap, returns RESULT_OK and closes, while blank text only shows a toast. Leaving by back
 * returns the default cancelled result, so no sticker is added.
 */
package fantasy.naturephotoframe.TextStickerDemo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import fantasy.naturephotoframe.R;

/**
 * Text screen: the typed text is drawn into textBitmap, which the editor adds as a sticker when
 * this screen returns RESULT_OK.
 */
public class TextDemoActivity extends AppCompatActivity {
    /**
     * Static so the editor can read it after this activity finishes; each Done replaces it.
     */
    public static Bitmap textBitmap;
    public EditText editText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_demo);
        editText = findViewById(R.id.edit_text);
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();
                if (text.trim().isEmpty()) {
                    Toast.makeText(TextDemoActivity.this, "Enter some text", Toast.LENGTH_SHORT).show();
                    return;
                }
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // The size is 64 px regardless of screen density.
                paint.setTextSize(64);
                paint.setColor(Color.WHITE);
                paint.setShadowLayer(4, 2, 2, Color.BLACK);
                Paint.FontMetrics metrics = paint.getFontMetrics();
                // The bitmap is the text's extent plus 4 px on each side for the shadow. descent -
                // ascent is the line height, since ascent is negative: ascent -59 and descent 15
                // give a height of 74 + 8 = 82 px.
                textBitmap = Bitmap.createBitmap((int) paint.measureText(text) + 8,
                        (int) (metrics.descent - metrics.ascent) + 8, Bitmap.Config.ARGB_8888);
                // A baseline at 4 - ascent puts the top of the tallest glyph 4 px below the edge;
                // with ascent -59 the baseline is at y 63.
                new Canvas(textBitmap).drawText(text, 4, 4 - metrics.ascent, paint);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
