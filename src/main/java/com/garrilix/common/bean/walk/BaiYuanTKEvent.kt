package com.garrilix.common.bean.walk

/** Hands the home page the bai yuan red packet offer to show. */
class BaiYuanTKEvent(val data: BaiYuanListBean?)
