/*
 * Gson model for a response with a code, a message and a result whose ip_rs object gives country,
 * province, city, district and ISP.
 */
package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin generates a no-argument constructor and absent JSON
 * fields keep these values.
 */
data class ToolIPAddressModel(

	@field:SerializedName("code")
	var code: Int = 0,

	@field:SerializedName("msg")
	var msg: String = "",

	@field:SerializedName("result")
	var result: Result = Result()
) {
	data class Result(

		@field:SerializedName("ip_rs")
		var ipRs: IpRs = IpRs()
	) {
		data class IpRs(

			@field:SerializedName("City")
			var city: String = "",

			@field:SerializedName("Country")
			var country: String = "",

			@field:SerializedName("District")
			var district: String = "",

			@field:SerializedName("Isp")
			var isp: String = "",

			@field:SerializedName("Province")
			var province: String = ""
		)
	}
}
