package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView

/** Binding adapter: an image from a URL, with a drawable shown until it loads. */
object ImageBindingAdapter {
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?) {
        // Setting the placeholder first means a reused view never keeps its old image; with no
        // URL, the placeholder stays.
        view.setImageDrawable(placeholder)
        if (!url.isNullOrEmpty()) ImageLoader.load(view.context, url, view)
    }
}
