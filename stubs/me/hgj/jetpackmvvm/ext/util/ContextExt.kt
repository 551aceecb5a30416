/* Stand-in for JetpackMvvm's context extensions (not served on Maven Central). */
package me.hgj.jetpackmvvm.ext.util

import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater

val Context.connectivityManager: ConnectivityManager?
    get() = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)
