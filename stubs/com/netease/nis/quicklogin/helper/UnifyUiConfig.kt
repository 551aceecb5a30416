/*
 * Stand-in for NetEase one-key login's UI configuration (com.netease.nis.quicklogin.helper.UnifyUiConfig,
 * not served on Maven Central): the Builder keeps each option it is given, by name, and the custom
 * views with their click listeners, for the one-key login page to read.
 */
package com.netease.nis.quicklogin.helper

import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.netease.nis.quicklogin.utils.LoginUiHelper

class UnifyUiConfig private constructor(val options: Map<String, List<Any>>, val customViews: List<CustomView>) {
    class CustomView(val view: View, val viewId: String, val positionType: Int, val listener: LoginUiHelper.CustomViewListener?)

    class Builder {
        private val options = LinkedHashMap<String, List<Any>>()
        private val customViews = ArrayList<CustomView>()

        fun setActivityTranslateAnimation(v0: String, v1: String) = apply { options["activityTranslateAnimation"] = listOf(v0, v1) }
        fun setBackgroundImage(v0: String) = apply { options["backgroundImage"] = listOf(v0) }
        fun setCheckBoxGravity(v0: Int) = apply { options["checkBoxGravity"] = listOf(v0) }
        fun setCheckedImageName(v0: String) = apply { options["checkedImageName"] = listOf(v0) }
        fun setDialogMode(v0: Boolean, v1: Int, v2: Int, v3: Int, v4: Int, v5: Boolean) = apply { options["dialogMode"] = listOf(v0, v1, v2, v3, v4, v5) }
        fun setHideLogo(v0: Boolean) = apply { options["hideLogo"] = listOf(v0) }
        fun setHidePrivacySmh(v0: Boolean) = apply { options["hidePrivacySmh"] = listOf(v0) }
        fun setLoginBtnBackgroundRes(v0: String) = apply { options["loginBtnBackgroundRes"] = listOf(v0) }
        fun setLoginBtnHeight(v0: Int) = apply { options["loginBtnHeight"] = listOf(v0) }
        fun setLoginBtnText(v0: String) = apply { options["loginBtnText"] = listOf(v0) }
        fun setLoginBtnTextColor(v0: Int) = apply { options["loginBtnTextColor"] = listOf(v0) }
        fun setLoginBtnTextSize(v0: Int) = apply { options["loginBtnTextSize"] = listOf(v0) }
        fun setLoginBtnTopYOffset(v0: Int) = apply { options["loginBtnTopYOffset"] = listOf(v0) }
        fun setLoginBtnWidth(v0: Int) = apply { options["loginBtnWidth"] = listOf(v0) }
        fun setMaskNumberColor(v0: Int) = apply { options["maskNumberColor"] = listOf(v0) }
        fun setMaskNumberSize(v0: Int) = apply { options["maskNumberSize"] = listOf(v0) }
        fun setMaskNumberTopYOffset(v0: Int) = apply { options["maskNumberTopYOffset"] = listOf(v0) }
        fun setMaskNumberTypeface(v0: Typeface) = apply { options["maskNumberTypeface"] = listOf(v0) }
        fun setNavTitleBold(v0: Boolean) = apply { options["navTitleBold"] = listOf(v0) }
        fun setNavTitleSize(v0: Int) = apply { options["navTitleSize"] = listOf(v0) }
        fun setNavigationHeight(v0: Int) = apply { options["navigationHeight"] = listOf(v0) }
        fun setNavigationIcon(v0: String) = apply { options["navigationIcon"] = listOf(v0) }
        fun setNavigationIconGravity(v0: Int) = apply { options["navigationIconGravity"] = listOf(v0) }
        fun setNavigationIconMargin(v0: Int) = apply { options["navigationIconMargin"] = listOf(v0) }
        fun setNavigationTitle(v0: String) = apply { options["navigationTitle"] = listOf(v0) }
        fun setNavigationTitleColor(v0: Int) = apply { options["navigationTitleColor"] = listOf(v0) }
        fun setPrivacyBottomYOffset(v0: Int) = apply { options["privacyBottomYOffset"] = listOf(v0) }
        fun setPrivacyCheckBoxHeight(v0: Int) = apply { options["privacyCheckBoxHeight"] = listOf(v0) }
        fun setPrivacyCheckBoxWidth(v0: Int) = apply { options["privacyCheckBoxWidth"] = listOf(v0) }
        fun setPrivacyMarginLeft(v0: Int) = apply { options["privacyMarginLeft"] = listOf(v0) }
        fun setPrivacyMarginRight(v0: Int) = apply { options["privacyMarginRight"] = listOf(v0) }
        fun setPrivacyProtocolColor(v0: Int) = apply { options["privacyProtocolColor"] = listOf(v0) }
        fun setPrivacySize(v0: Int) = apply { options["privacySize"] = listOf(v0) }
        fun setPrivacyState(v0: Boolean) = apply { options["privacyState"] = listOf(v0) }
        fun setPrivacyTextColor(v0: Int) = apply { options["privacyTextColor"] = listOf(v0) }
        fun setPrivacyTextEnd(v0: String) = apply { options["privacyTextEnd"] = listOf(v0) }
        fun setPrivacyTextGravityCenter(v0: Boolean) = apply { options["privacyTextGravityCenter"] = listOf(v0) }
        fun setPrivacyTextLayoutGravity(v0: Int) = apply { options["privacyTextLayoutGravity"] = listOf(v0) }
        fun setPrivacyTextMarginLeft(v0: Int) = apply { options["privacyTextMarginLeft"] = listOf(v0) }
        fun setPrivacyTextStart(v0: String) = apply { options["privacyTextStart"] = listOf(v0) }
        fun setProtocol2Link(v0: String) = apply { options["protocol2Link"] = listOf(v0) }
        fun setProtocol2Text(v0: String) = apply { options["protocol2Text"] = listOf(v0) }
        fun setProtocolBackgroundImage(v0: String) = apply { options["protocolBackgroundImage"] = listOf(v0) }
        fun setProtocolDialogMode(v0: Boolean) = apply { options["protocolDialogMode"] = listOf(v0) }
        fun setProtocolLink(v0: String) = apply { options["protocolLink"] = listOf(v0) }
        fun setProtocolPageNavColor(v0: Int) = apply { options["protocolPageNavColor"] = listOf(v0) }
        fun setProtocolPageNavTitle(v0: String, v1: String, v2: String) = apply { options["protocolPageNavTitle"] = listOf(v0, v1, v2) }
        fun setProtocolText(v0: String) = apply { options["protocolText"] = listOf(v0) }
        fun setSloganColor(v0: Int) = apply { options["sloganColor"] = listOf(v0) }
        fun setSloganSize(v0: Int) = apply { options["sloganSize"] = listOf(v0) }
        fun setSloganTopYOffset(v0: Int) = apply { options["sloganTopYOffset"] = listOf(v0) }
        fun setStatusBarColor(v0: Int) = apply { options["statusBarColor"] = listOf(v0) }
        fun setStatusBarDarkColor(v0: Boolean) = apply { options["statusBarDarkColor"] = listOf(v0) }
        fun setUnCheckedImageName(v0: String) = apply { options["unCheckedImageName"] = listOf(v0) }

        fun addCustomView(view: View, viewId: String, positionType: Int, listener: LoginUiHelper.CustomViewListener?) =
            apply { customViews.add(CustomView(view, viewId, positionType, listener)) }

        fun build(context: Context) = UnifyUiConfig(options, customViews)
    }
}
