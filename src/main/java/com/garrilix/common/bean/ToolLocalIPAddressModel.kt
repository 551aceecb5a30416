/*
 * Gson model for a response with a code, a message and a result holding a single ip string.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

data class ToolLocalIPAddressModel(

	@field:SerializedName("code")
	var code: Int = 0,

	@field:SerializedName("msg")
	var msg: String = "",

	@field:SerializedName("result")
	var result: Result = Result()
) {
	data class Result(

		@field:SerializedName("ip")
		var ip: String = ""
	)
}
