package com.garrilix.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import unnamed.LogUtils2

/** The slot of the TuiA ad network's banner; that network's SDK is not in the build, so no ad fills it. */
class TuiAAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun loadAd(adId: String, type: Int) {
        LogUtils2.d("TuiAAdView", "loadAd $adId type $type: no ad network")
    }
}
