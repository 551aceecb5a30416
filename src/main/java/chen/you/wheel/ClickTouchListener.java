package chen.you.wheel;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a single tap on a child of the RecyclerView as that child's adapter position.
 */
abstract class ClickTouchListener extends RecyclerView.SimpleOnItemTouchListener {
    private GestureDetectorCompat gestureDetector;

    public ClickTouchListener(Context context) {
        gestureDetector = new GestureDetectorCompat(context,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        // Returning true makes onTouchEvent report true on the up event of a tap,
                        // which is how a tap is detected.
                        return true;
                    }
                });
        gestureDetector.setIsLongpressEnabled(false);
    }

    @Override
    public boolean onInterceptTouchEvent(
            @NonNull RecyclerView rv, @NonNull MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // When there is no child under the touch, the event is not passed to the detector at all.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            onTapItem(rv.getChildAdapterPosition(child));
            // Consuming the tap keeps the RecyclerView from also handling it as the start of a
            // scroll.
            return true;
        }
        return false;
    }

    abstract void onTapItem(int position);
}
