package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * List adapter over frames; each row shows the frame's thumbnail.
 */
public class FrameAdapter extends StickerAdapter {

    public FrameAdapter(Context context, ArrayList<FrameItem> frames) {
        super(context, new ArrayList<Integer>());
        // Thumbnails in the order given, so row i is frames.get(i).
        for (FrameItem frame : frames) {
            imageIds.add(frame.thumbnailRes);
        }
    }
}
