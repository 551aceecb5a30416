package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads an image (resource id, URL or file) into a view. */
object ImageLoader {
    @JvmStatic
    fun load(context: Context?, source: Any?, view: ImageView) {
        // A null context falls back to the view's own, so the load follows that view's host.
        Glide.with(context ?: view.context).load(source).into(view)
    }
}
