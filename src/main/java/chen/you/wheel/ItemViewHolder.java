package chen.you.wheel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain holder, since the item views carry no data of their own.
 */
class ItemViewHolder extends RecyclerView.ViewHolder {

    ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
