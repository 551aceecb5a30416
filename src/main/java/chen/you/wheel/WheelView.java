package chen.you.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wheel-style picker built on a RecyclerView whose items are drawn by a decoration rather than by
 * child views. Attributes are read in the constructor, so the style is fixed once the view exists.
 */
public class WheelView extends FrameLayout {

    private int textColor = Color.BLACK;
    private int textColorCenter = Color.RED;
    private int dividerColor = Color.BLACK;
    private float textSize = 36f;
    private int itemCount = 3, sideItemCount;
    private int itemSize = 90, dividerSize = 90;
    private int orientation = RecyclerView.VERTICAL;
    // 1 and 3 shift the wheel's x center, any other value keeps it centered
    private int gravity = 2;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private WheelItemAdapter itemAdapter;
    private WheelDecoration decoration;
    private ClickTouchListener clickListener;
    private AdapterDataObserver adapterObserver;
    private OnItemSelectedListener selectedListener;
    private OnItemClickListener itemClickListener;
    private WheelAdapter adapter;
    private int lastNotifiedItem = -1;
    private int currentItem = -1;

    public WheelView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void initRecyclerView(Context context) {
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(orientation == RecyclerView.VERTICAL ?
                RecyclerView.VERTICAL : RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        // With more than two items a side, one of them is given up; with two or fewer, all of them
        // are kept. For example, itemCount 3 leaves sideItemCount 2.
        boolean divider = itemCount > 2;
        sideItemCount = divider ? itemCount - 1 : itemCount;
        // Room for the padding items on both sides plus the center one. For example, sideItemCount
        // 2 and itemSize 90 give 5 * 90 = 450 pixels.
        int size = (sideItemCount * 2 + 1) * itemSize;
        if (divider) {
            // Two extra pixels of room for the wheel
            size += 2;
        }
        // The angle counts the full itemCount, not sideItemCount. For example, itemCount 3 gives
        // 180 / 7, about 25.7 degrees per item.
        float anglePerItem = 180f / (itemCount * 2 + 1);
        LayoutParams params = WheelUtils.createLayoutParams(orientation, size);
        // The super call is needed because the RecyclerView must be added as a child of this
        // FrameLayout itself.
        super.addView(recyclerView, params);
        itemAdapter = new WheelItemAdapter(orientation, itemSize, sideItemCount);
        decoration = new WheelDecoration(
                itemAdapter, sideItemCount, anglePerItem,
                gravity, textColor, textColorCenter,
                textSize, dividerColor, dividerSize);
        recyclerView.addItemDecoration(decoration);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView unused, int newState) {
                // The center position is set only while drawing. The listener fires once the
                // scroll settles, and not again for the same item.
                if (selectedListener != null && decoration != null
                        && decoration.centerItemPosition != -1
                        && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    currentItem = decoration.centerItemPosition;
                    if (currentItem != lastNotifiedItem) {
                        selectedListener.onItemSelected(WheelView.this, currentItem);
                        lastNotifiedItem = currentItem;
                    }
                }
            }
        });
        recyclerView.setAdapter(itemAdapter);
    }

    private void refreshItems() {
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * initRecyclerView must run after the attributes are read, because it uses itemCount,
     * itemSize, orientation and the colors.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(
                    attrs, R.styleable.WheelView);
            itemCount = array.getInt(
                    R.styleable.WheelView_wheelItemCount, itemCount);
            textColor = array.getColor(
                    R.styleable.WheelView_wheelTextColor, textColor);
            textColorCenter = array.getColor(
                    R.styleable.WheelView_wheelTextColorCenter, textColorCenter);
            dividerColor = array.getColor(
                    R.styleable.WheelView_wheelDividerColor, dividerColor);
            textSize = array.getDimension(
                    R.styleable.WheelView_wheelTextSize, textSize);
            itemSize = array.getDimensionPixelOffset(
                    R.styleable.WheelView_wheelItemSize, itemSize);
            dividerSize = array.getDimensionPixelOffset(
                    R.styleable.WheelView_wheelDividerSize, dividerSize);
            orientation = array.getInt(R.styleable.WheelView_wheelOrientation, orientation);
            gravity = array.getInt(R.styleable.WheelView_wheelGravity, gravity);
            array.recycle();
        }
        initRecyclerView(context);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns -1 when there are no items, even though the annotation says otherwise. A center
     * position past the range is clamped to 0 or to the last real item.
     */
    @IntRange(from = 0)
    public int getCurrentItem() {
        int count = layoutManager.getItemCount();
        if (count == 0) {
            return -1;
        }
        int centerItem = decoration.centerItemPosition;
        if (centerItem >= count) {
            return 0;
        }
        // Number of real items, found by taking the padding on both ends off the total.
        int itemCount = count - sideItemCount * 2;
        if (centerItem >= itemCount) {
            return itemCount - 1;
        }
        return centerItem;
    }

    public void setAdapter(@NonNull WheelAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.setDataSetObserver(null);
        }
        this.adapter = adapter;
        // Resetting both positions lets the first settled scroll on a new adapter report a
        // selection again.
        if (adapter != null) {
            if (adapterObserver == null) {
                adapterObserver = new AdapterDataObserver();
            }
            this.adapter.setDataSetObserver(adapterObserver);
            currentItem = -1;
            lastNotifiedItem = -1;
            itemAdapter.wheelAdapter = adapter;
            itemAdapter.notifyDataSetChanged();
        }
    }

    public void setCurrentItem(@IntRange(from = 0) final int item) {
        // The item index is passed straight to the layout manager. Because sideItemCount padding
        // items come first, index 0 sits at the top edge rather than in the center.
        layoutManager.scrollToPositionWithOffset(item, 0);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        // The touch listener is created and added only once. Later calls just swap the callback,
        // and passing null stops the reports.
        if (clickListener == null) {
            clickListener = new ClickTouchListener(getContext()) {
                @Override
                void onTapItem(int position) {
                    // Removes the leading padding so the position matches the one getCurrentItem
                    // returns.
                    int itemPosition = position - sideItemCount;
                    // Only a tap on the current item is reported
                    if (WheelView.this.itemClickListener != null && itemPosition == getCurrentItem()) {
                        WheelView.this.itemClickListener.onItemClick(WheelView.this, itemPosition);
                    }
                }
            };
            recyclerView.addOnItemTouchListener(clickListener);
        }
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    private class AdapterDataObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            refreshItems();
        }

        @Override
        public void onInvalidated() {
            refreshItems();
        }
    }

    /**
     * Data source for the wheel. Positions are zero-based and do not count the padding items.
     */
    public abstract static class WheelAdapter {

        protected abstract int getItemCount();

        protected abstract String getItemText(@IntRange(from = 0) int position);

        void setDataSetObserver(@Nullable DataSetObserver observer) {
            synchronized (this) {
            }
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelView view, @IntRange(from = 0) int position);
    }

    public interface OnItemClickListener {
        void onItemClick(WheelView view, @IntRange(from = 0) int position);
    }
}
