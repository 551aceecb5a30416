/* Stand-in for JetpackMvvm's Ktx (not served on Maven Central): holds the application, which AppContext sets at start. */
package me.hgj.jetpackmvvm.base

import android.app.Application

class Ktx {
    companion object {
        lateinit var app: Application
    }
}
