/*
 * Adapter that turns a list of drawable resource ids into 64 dp square ImageViews, one per id,
 * with the position as the item id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * List adapter whose rows are square images of drawable resources.
 */
public class StickerAdapter extends BaseAdapter {
    public Context context;
    /**
     * The caller's list is kept, not copied, so ids added later change getCount; FrameAdapter
     * fills it this way after construction.
     */
    public ArrayList<Integer> imageIds;

    public StickerAdapter(Context context, ArrayList<Integer> imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    @Override
    public int getCount() {
        return imageIds.size();
    }

    @Override
    public Object getItem(int position) {
        return imageIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is made on every call and convertView is ignored, which fits
        // HorizontalListView, whose setAdapter passes null.
        ImageView imageView = new ImageView(context);
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        // The padding is in raw pixels, not scaled by density.
        imageView.setPadding(4, 4, 4, 4);
        imageView.setImageResource(imageIds.get(position));
        return imageView;
    }
}
