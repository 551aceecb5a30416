package chen.you.wheel;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Supplies empty, fixed-size views that only reserve space. The decoration draws all the text.
 */
class WheelItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    final int orientation;
    final int itemSize;
    private final int paddingItemCount;
    WheelView.WheelAdapter wheelAdapter;

    WheelItemAdapter(int orientation, int itemSize, int sideItemCount) {
        this.orientation = orientation;
        this.itemSize = itemSize;
        // Padding count for both ends together, so the first and last real items can reach the
        // center.
        paddingItemCount = sideItemCount * 2;
    }

    @Override
    public int getItemCount() {
        return paddingItemCount + (wheelAdapter == null ? 0 : wheelAdapter.getItemCount());
    }

    String getItemText(int position) {
        // Positions here are real-item indexes with the padding already removed by the decoration.
        return wheelAdapter == null ? "" : wheelAdapter.getItemText(position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        view.setLayoutParams(WheelUtils.createLayoutParams(orientation, itemSize));
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

    }
}
