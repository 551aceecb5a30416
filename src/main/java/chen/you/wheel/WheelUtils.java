package chen.you.wheel;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

final class WheelUtils {

    static double getRadius(int itemSize, float anglePerItem) {
        // Distance from the wheel's axis at which a chord of one item spans anglePerItem:
        // (itemSize / 2) / tan(angle / 2).
        return itemSize / 2f / Math.tan(Math.toRadians(anglePerItem / 2));
    }

    /**
     * Uses the full cross size and the given length along the scroll direction.
     */
    static FrameLayout.LayoutParams createLayoutParams(int orientation, int size) {
        return orientation == RecyclerView.VERTICAL
                ? new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, size)
                : new FrameLayout.LayoutParams(
                size, FrameLayout.LayoutParams.MATCH_PARENT);
    }
}
