package com.garrilix.common.bean.qcjb

/** Where a bottom (feed) ad goes: in a dialog or not, the page it is on, the task id. */
class BottomADParam(val isDialog: Boolean, val module_type: String, val did: String)
