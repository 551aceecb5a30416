package com.garrilix.lswifi.device

/**
 * A device on the local network: its IPv4 address, its hardware address (empty when unknown),
 * its kind (1 router, 2 this phone, 3 computer, 4 phone, anything else unknown) and the name shown.
 */
class DeviceInfo(val ip: String, val mac: String) : java.io.Serializable {
    var type: Int = 0
    var name: String = ""
}
