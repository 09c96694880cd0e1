package unnamed;

/**
 * A frame: the thumbnail shown in the frame list and the background put behind the photo.
 */
public class FrameItem {
    public int thumbnailRes;
    public int backgroundRes;

    /**
     * Both values are drawable resource ids, stored as given.
     */
    public FrameItem(int thumbnailRes, int backgroundRes) {
        this.thumbnailRes = thumbnailRes;
        this.backgroundRes = backgroundRes;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }
}
