/*
 * Sticker whose content is the ImageView handed to the parent constructor, so the casts in
 * setImageBitmap and setImageResource always hold; both replace the picture shown inside the
 * outline.
 */
package fantasy.naturephotoframe.TextStickerDemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A sticker whose content is a picture.
 */
public class StickerImageView extends DemoStickerView {

    public StickerImageView(Context context, ControlsListener controlsListener) {
        super(context, controlsListener, new ImageView(context));
    }

    public void setImageBitmap(Bitmap bitmap) {
        ((ImageView) content).setImageBitmap(bitmap);
    }

    public void setImageResource(int resId) {
        ((ImageView) content).setImageResource(resId);
    }
}
