package com.garrilix.answer.mvvm.ui.dialog.base

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

/** The base of the app's centred popups. */
abstract class BaseCenterPopupView(context: Context?) : CenterPopupView(context)
