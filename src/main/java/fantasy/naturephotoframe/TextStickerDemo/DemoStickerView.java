/*
 * Sticker that wraps any content view in a 150 dp square centred in its FrameLayout parent, with a
 * white outline over the content and a delete button in the top-right corner. Every touch down
 * first calls ControlsListener.onHideControls. A drag then moves the sticker by the finger's raw
 * screen movement, and a release within touch slop calls performClick. setControlItemsHidden
 * switches the outline and the delete button together, and the delete button removes the sticker
 * from its parent.
 */
package fantasy.naturephotoframe.TextStickerDemo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import fantasy.naturephotoframe.R;

/**
 * A movable sticker: its content inside a border, with a delete control at the top right corner.
 * A touch first asks the listener to hide the controls of every sticker; a drag moves the sticker
 * and a tap reaches its OnClickListener.
 */
public class DemoStickerView extends FrameLayout {
    public ControlsListener controlsListener;
    public View content, border;
    public ImageView deleteControl;
    /**
     * Raw screen positions of the touch start, used for the tap test, and of the previous event,
     * used for each move step.
     */
    public float downX, downY, lastX, lastY;

    public DemoStickerView(Context context, ControlsListener controlsListener, View content) {
        super(context);
        this.controlsListener = controlsListener;
        this.content = content;
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (150 * density), control = (int) (30 * density);
        setLayoutParams(new LayoutParams(size, size, Gravity.CENTER));

        LayoutParams inside = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Insetting the content by half the control height, 15 dp, leaves room for the delete
        // button to overlap the corner.
        inside.setMargins(control / 2, control / 2, control / 2, control / 2);
        addView(content, inside);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke((int) (2 * density), Color.WHITE);
        border = new View(context);
        border.setBackground(frame);
        // The outline is added after the content so it draws over it, and the copied params give
        // it the same insets.
        addView(border, new LayoutParams(inside));

        deleteControl = new ImageView(context);
        deleteControl.setImageResource(R.drawable.ic_delete);
        deleteControl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(DemoStickerView.this);
            }
        });
        // The delete button is 60 dp wide and 30 dp tall, anchored to the top end corner.
        addView(deleteControl, new LayoutParams(control * 2, control, Gravity.TOP | Gravity.END));
    }

    public void setControlItemsHidden(boolean hidden) {
        // INVISIBLE, not GONE, so hiding the controls never changes the layout.
        int visibility = hidden ? View.INVISIBLE : View.VISIBLE;
        border.setVisibility(visibility);
        deleteControl.setVisibility(visibility);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates do not shift when the sticker itself moves, so each move step stays
        // true; local coordinates would change with every setX.
        float x = event.getRawX(), y = event.getRawY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            controlsListener.onHideControls();
            downX = x;
            downY = y;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            setX(getX() + x - lastX);
            setY(getY() + y - lastY);
        } else if (event.getAction() == MotionEvent.ACTION_UP
                && Math.hypot(x - downX, y - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            performClick();
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /**
     * Called at the start of every touch on a sticker, before it moves or clicks.
     */
    public interface ControlsListener {
        void onHideControls();
    }
}
