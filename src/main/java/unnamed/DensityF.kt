package unnamed

import me.hgj.jetpackmvvm.base.Ktx

/** This many dp in pixels, as a Float, at the application's density. */
val Int.dpF: Float
    get() = this * Ktx.app.resources.displayMetrics.density
