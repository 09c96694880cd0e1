/*
 * Horizontal strip that builds a child for every adapter item at once, lays them end to end from
 * the left and scrolls them with a finger drag. onMeasure lets each child take its natural width,
 * and onLayout places them by adding up those widths. onTouchEvent either scrolls within the
 * content's range or, for a tap, finds the child under the finger and fires performItemClick.
 * There is no view recycling and no selection.
 */
package fantasy.naturephotoframe.Subfile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list laid out left to right: all of the adapter's views side by side, scrolled by a drag. A
 * tap that did not drag calls the OnItemClickListener with the tapped position.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    /**
     * downX marks where the gesture began, for the tap test. lastX is the previous event's x, so
     * each move scrolls by the step since then.
     */
    public float downX, lastX;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // Views are added with addViewInLayout, which skips a layout request per child; the single
        // requestLayout at the end lays them all out.
        removeAllViewsInLayout();
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            addViewInLayout(child, i, params == null ? generateDefaultLayoutParams() : params, true);
        }
        // A new adapter starts at the left edge.
        scrollTo(0, 0);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An UNSPECIFIED width lets each child report its own width, such as a 64 dp adapter row,
        // however narrow the strip is.
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Example: three 64 px children sit at 0-64, 64-128 and 128-192.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = x;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && getChildCount() > 0) {
            // The furthest scroll is the last child's right edge minus the visible width. If the
            // content is narrower than the strip, this is negative and max pins the scroll to 0.
            int end = getChildAt(getChildCount() - 1).getRight() - getWidth();
            // Dragging left (x falling) adds to scrollX. Example: lastX 200 and x 170 move the
            // content 30 px left.
            scrollTo(Math.max(0, Math.min(getScrollX() + (int) (lastX - x), end)), 0);
        } else if (event.getAction() == MotionEvent.ACTION_UP
                && Math.abs(x - downX) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // The touch x is in view coordinates, so scrollX is added to compare it with the
                // children's content positions.
                if (x + getScrollX() >= child.getLeft() && x + getScrollX() < child.getRight()) {
                    performItemClick(child, i, adapter.getItemId(i));
                }
            }
        }
        lastX = x;
        // Consuming every event keeps the whole gesture, from DOWN to UP, coming to this view.
        return true;
    }
}
