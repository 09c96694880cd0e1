/*
 * Touch listener that moves a view with one finger and, with two fingers, also scales and rotates
 * it. Each event gathers up to two finger positions and maps them through the view's own transform
 * into a frame fixed to its layout box. It then compares them with the previous event's positions
 * in lastPoints. Only moves with an unchanged finger count change the view; a finger landing or
 * lifting just resets the reference, so the view does not jump.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

/**
 * Lets one finger drag a view and two fingers scale and turn it. The fingers are followed in the
 * parent's coordinates, so the view's own movement does not feed back into the gesture.
 */
public class MultiTouchListener implements View.OnTouchListener {
    /**
     * The previous event's points as x,y pairs, 2 or 4 values; null between gestures.
     */
    public float[] lastPoints;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // On a pointer lift that finger is left out, so lastPoints already holds only the fingers
        // that stay.
        int lifted = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float[] points = new float[4];
        int n = 0;
        for (int i = 0; i < event.getPointerCount() && n < 4; i++) {
            if (i != lifted) {
                points[n++] = event.getX(i);
                points[n++] = event.getY(i);
            }
        }
        points = Arrays.copyOf(points, n);
        // Mapping undoes the view's translation, scale and rotation, so moving the view does not
        // change where the fingers appear.
        view.getMatrix().mapPoints(points);
        if (action == MotionEvent.ACTION_MOVE && lastPoints != null && lastPoints.length == n) {
            view.setTranslationX(view.getTranslationX() + centre(points, 0) - centre(lastPoints, 0));
            view.setTranslationY(view.getTranslationY() + centre(points, 1) - centre(lastPoints, 1));
            if (n == 4) {
                // Example: fingers 100 px apart moving to 200 px apart double the scale, and a
                // line turning from 0 to 90 degrees rotates the view by 90.
                float scale = span(points) / span(lastPoints);
                view.setScaleX(view.getScaleX() * scale);
                view.setScaleY(view.getScaleY() * scale);
                view.setRotation(view.getRotation() + angle(points) - angle(lastPoints));
            }
        }
        lastPoints = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ? null : points;
        return true;
    }

    public static float centre(float[] points, int axis) {
        return points.length == 4 ? (points[axis] + points[axis + 2]) / 2 : points[axis];
    }

    public static float span(float[] points) {
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }

    public static float angle(float[] points) {
        return (float) Math.toDegrees(Math.atan2(points[3] - points[1], points[2] - points[0]));
    }
}
