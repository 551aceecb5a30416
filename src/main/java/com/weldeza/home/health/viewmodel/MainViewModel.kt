package com.weldeza.home.health.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The tool main screen's view model: the pages hold their own state. */
class MainViewModel : BaseViewModel()
