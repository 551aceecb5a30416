package com.garrilix.walk.home.model

import unnamed.HomeLifecycleCallback

/** Doubles the zero-threshold red packet [did]. */
class DeviceModel(private val callback: HomeLifecycleCallback) {
    /**
     * The gold answer is handed back with [did] as its task id.
     */
    fun bind(uid: String, did: String) = request.lmkDouble(uid, did, callback.goldObserver(did))
}
