/*
 * Pairs a left-side label with its result text, both empty by default.
 */
package com.garrilix.common.bean

data class ToolHomeItemBean(var left_text:String? = "",var result_text:String? = "")
