package com.garrilix.lswifi.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The ideal-weight page's model; it exposes no data. */
class ToolHealthQAModel : BaseViewModel()
