package chen.you.wheel;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Projects the visible items onto a rotating cylinder and records which item is in the center
 * during each draw.
 */
abstract class BaseWheelDecoration extends RecyclerView.ItemDecoration {
    final Matrix matrix;
    final Camera camera;
    final int itemOffset;
    final float radius, anglePerItem;
    final int gravity, itemSize;
    /**
     * Set only by onDraw. It stays -1 until an item falls within half an item of the center, and
     * it is a real-item index, not an adapter position.
     */
    int centerItemPosition = -1;
    boolean centerFound;
    float halfItemSize;

    BaseWheelDecoration(int itemOffset, float anglePerItem, int itemSize, int gravity) {
        this.itemOffset = itemOffset;
        this.itemSize = itemSize;
        halfItemSize = itemSize / 2f;
        this.anglePerItem = anglePerItem;
        this.gravity = gravity;
        radius = (float) WheelUtils.getRadius(itemSize, anglePerItem);
        camera = new Camera();
        matrix = new Matrix();
    }

    private float getGravityCenter(Rect rect) {
        float centerX = rect.exactCenterX();
        switch (gravity) {
            case 1:
                // Scales from the wheel's own center X in parent coordinates, so the shift depends
                // on where the wheel sits.
                return centerX * 1.75f;
            case 3:
                return centerX * 0.25f;
        }
        return centerX;
    }

    @Override
    public final void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent,
                             @NonNull RecyclerView.State state) {
        // Reset on every frame, so a frame with no centered item leaves it at -1.
        centerItemPosition = -1;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
        boolean vertical = layoutManager.getOrientation() == LinearLayoutManager.VERTICAL;
        Rect wheelRect = new Rect(parent.getLeft(), parent.getTop(),
                parent.getRight(), parent.getBottom());
        int start = layoutManager.findFirstVisibleItemPosition();
        if (start < 0) {
            return;
        }
        int end = layoutManager.findLastVisibleItemPosition();
        centerFound = false;
        for (int i = start; i <= end; i++) {
            View child = layoutManager.findViewByPosition(i);
            if (child == null) {
                continue;
            }
            int position = parent.getChildAdapterPosition(child);
            // Padding items at either end are skipped and never drawn.
            if (position >= itemOffset) {
                if (position >= layoutManager.getItemCount() - itemOffset) {
                    break;
                }
                Rect rect = new Rect(child.getLeft(), child.getTop(),
                        child.getRight(), child.getBottom());
                if (vertical) {
                    drawItemVertical(c, rect, position,
                            getGravityCenter(wheelRect), wheelRect.exactCenterY());
                } else {
                    drawItemHorizontal(c, rect, position,
                            wheelRect.exactCenterX(), wheelRect.exactCenterY());
                }
            }
        }
        // Dividers are drawn last, so they sit on top of the items.
        drawDividers(c, wheelRect, vertical);
    }

    abstract void drawDividers(Canvas canvas, Rect rect, boolean vertical);

    /**
     * Fades linearly with the angle from the center. For example, 0 degrees gives 255, 45 degrees
     * gives 127, and 90 degrees or more gives 0, which is not drawn.
     */
    int getAlphaForAngle(float angle) {
        float absoluteAngle = Math.abs(angle);
        if (absoluteAngle >= 90) {
            return 0;
        }
        return (int) ((90f - absoluteAngle) / 90f * 255f);
    }

    void drawItemHorizontal(Canvas canvas, Rect rect, int position,
                            float rWheelCenterX, float rWheelCenterY) {
        int index = position - itemOffset;
        float centerX = rect.exactCenterX();//item center
        float delta = centerX - rWheelCenterX;
        // One item of distance equals anglePerItem, so the angle grows linearly with the pixel
        // offset.
        float angle = anglePerItem * delta / itemSize;//item angle
        int alpha = getAlphaForAngle(angle);
        if (alpha <= 0) {
            return;
        }
        // Moves the item from its flat scroll position to the point where it lies on the
        // cylinder's arc.
        float rDeltaX = delta - radius * (float) Math.sin(Math.toRadians(angle));
        // Only the first item within half an item of the center counts as the center.
        boolean isCenter = !centerFound && Math.abs(delta) <= halfItemSize;
        if (!centerFound && isCenter) {
            centerItemPosition = index;
            centerFound = true;
        }
        canvas.save();
        canvas.translate(-rDeltaX, 0);
        camera.save();
        // Pushes the item back in depth by the cylinder's sag at this angle, which is 0 at the
        // center.
        camera.translate(0, 0, (float) (radius *
                (1 - Math.abs(Math.cos(Math.toRadians(angle))))));
        camera.rotateY(angle);
        camera.getMatrix(matrix);
        camera.restore();
        // Rotates about the item's own center instead of the canvas origin.
        matrix.preTranslate(-centerX, -rWheelCenterY);
        matrix.postTranslate(centerX, rWheelCenterY);
        canvas.concat(matrix);
        drawItem(canvas, rect, index, alpha, isCenter, false);
        canvas.restore();
    }

    void drawItemVertical(Canvas canvas, Rect rect, int position,
                          float rWheelCenterX, float rWheelCenterY) {
        int index = position - itemOffset;
        float centerY = rect.exactCenterY();//item center
        float delta = centerY - rWheelCenterY;
        float angle = anglePerItem * delta / itemSize;//item angle
        int alpha = getAlphaForAngle(angle);
        if (alpha <= 0) {
            return;
        }
        float rDeltaY = delta - radius * (float) Math.sin(Math.toRadians(angle));
        boolean isCenter = !centerFound && Math.abs(delta) <= halfItemSize;
        if (!centerFound && isCenter) {
            centerItemPosition = index;
            centerFound = true;
        }
        canvas.save();
        canvas.translate(0, -rDeltaY);
        camera.save();
        camera.translate(0, 0, (float) (radius *
                (1 - Math.abs(Math.cos(Math.toRadians(angle))))));
        // The angle is negated so items below the center tilt away from the viewer.
        camera.rotateX(-angle);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-rWheelCenterX, -centerY);
        matrix.postTranslate(rWheelCenterX, centerY);
        canvas.concat(matrix);
        drawItem(canvas, rect, index, alpha, isCenter, true);
        canvas.restore();
    }

    abstract void drawItem(Canvas canvas, Rect rect, int position, int alpha,
                           boolean isCenter, boolean vertical);

}
