package com.garrilix.lswifi.device

/** Hears one scan round of [DeviceScanManager]; called on a background thread. */
interface DeviceScanListener {
    /** A device answered during the round. */
    fun deviceScanning(deviceInfo: DeviceInfo?)

    /** The round is over: every device it found, in address order. */
    fun deviceScanResult(deviceInfoList: MutableList<DeviceInfo>?)
}
