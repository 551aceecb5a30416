package com.garrilix.common.bean

/** Why a request failed: the server's code and message, or -1 and the network error. */
data class RequestFailModel(val code: Int, val errMsg: String)
