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

        fun setActivityTranslateAnimation(enterAnimation: String, exitAnimation: String) = apply { options["activityTranslateAnimation"] = listOf(enterAnimation, exitAnimation) }
        fun setBackgroundImage(value: String) = apply { options["backgroundImage"] = listOf(value) }
        fun setCheckBoxGravity(value: Int) = apply { options["checkBoxGravity"] = listOf(value) }
        fun setCheckedImageName(value: String) = apply { options["checkedImageName"] = listOf(value) }
        fun setDialogMode(isDialogMode: Boolean, width: Int, height: Int, offsetX: Int, offsetY: Int, isBottom: Boolean) = apply { options["dialogMode"] = listOf(isDialogMode, width, height, offsetX, offsetY, isBottom) }
        fun setHideLogo(value: Boolean) = apply { options["hideLogo"] = listOf(value) }
        fun setHidePrivacySmh(value: Boolean) = apply { options["hidePrivacySmh"] = listOf(value) }
        fun setLoginBtnBackgroundRes(value: String) = apply { options["loginBtnBackgroundRes"] = listOf(value) }
        fun setLoginBtnHeight(value: Int) = apply { options["loginBtnHeight"] = listOf(value) }
        fun setLoginBtnText(value: String) = apply { options["loginBtnText"] = listOf(value) }
        fun setLoginBtnTextColor(value: Int) = apply { options["loginBtnTextColor"] = listOf(value) }
        fun setLoginBtnTextSize(value: Int) = apply { options["loginBtnTextSize"] = listOf(value) }
        fun setLoginBtnTopYOffset(value: Int) = apply { options["loginBtnTopYOffset"] = listOf(value) }
        fun setLoginBtnWidth(value: Int) = apply { options["loginBtnWidth"] = listOf(value) }
        fun setMaskNumberColor(value: Int) = apply { options["maskNumberColor"] = listOf(value) }
        fun setMaskNumberSize(value: Int) = apply { options["maskNumberSize"] = listOf(value) }
        fun setMaskNumberTopYOffset(value: Int) = apply { options["maskNumberTopYOffset"] = listOf(value) }
        fun setMaskNumberTypeface(value: Typeface) = apply { options["maskNumberTypeface"] = listOf(value) }
        fun setNavTitleBold(value: Boolean) = apply { options["navTitleBold"] = listOf(value) }
        fun setNavTitleSize(value: Int) = apply { options["navTitleSize"] = listOf(value) }
        fun setNavigationHeight(value: Int) = apply { options["navigationHeight"] = listOf(value) }
        fun setNavigationIcon(value: String) = apply { options["navigationIcon"] = listOf(value) }
        fun setNavigationIconGravity(value: Int) = apply { options["navigationIconGravity"] = listOf(value) }
        fun setNavigationIconMargin(value: Int) = apply { options["navigationIconMargin"] = listOf(value) }
        fun setNavigationTitle(value: String) = apply { options["navigationTitle"] = listOf(value) }
        fun setNavigationTitleColor(value: Int) = apply { options["navigationTitleColor"] = listOf(value) }
        fun setPrivacyBottomYOffset(value: Int) = apply { options["privacyBottomYOffset"] = listOf(value) }
        fun setPrivacyCheckBoxHeight(value: Int) = apply { options["privacyCheckBoxHeight"] = listOf(value) }
        fun setPrivacyCheckBoxWidth(value: Int) = apply { options["privacyCheckBoxWidth"] = listOf(value) }
        fun setPrivacyMarginLeft(value: Int) = apply { options["privacyMarginLeft"] = listOf(value) }
        fun setPrivacyMarginRight(value: Int) = apply { options["privacyMarginRight"] = listOf(value) }
        fun setPrivacyProtocolColor(value: Int) = apply { options["privacyProtocolColor"] = listOf(value) }
        fun setPrivacySize(value: Int) = apply { options["privacySize"] = listOf(value) }
        fun setPrivacyState(value: Boolean) = apply { options["privacyState"] = listOf(value) }
        fun setPrivacyTextColor(value: Int) = apply { options["privacyTextColor"] = listOf(value) }
        fun setPrivacyTextEnd(value: String) = apply { options["privacyTextEnd"] = listOf(value) }
        fun setPrivacyTextGravityCenter(value: Boolean) = apply { options["privacyTextGravityCenter"] = listOf(value) }
        fun setPrivacyTextLayoutGravity(value: Int) = apply { options["privacyTextLayoutGravity"] = listOf(value) }
        fun setPrivacyTextMarginLeft(value: Int) = apply { options["privacyTextMarginLeft"] = listOf(value) }
        fun setPrivacyTextStart(value: String) = apply { options["privacyTextStart"] = listOf(value) }
        fun setProtocol2Link(value: String) = apply { options["protocol2Link"] = listOf(value) }
        fun setProtocol2Text(value: String) = apply { options["protocol2Text"] = listOf(value) }
        fun setProtocolBackgroundImage(value: String) = apply { options["protocolBackgroundImage"] = listOf(value) }
        fun setProtocolDialogMode(value: Boolean) = apply { options["protocolDialogMode"] = listOf(value) }
        fun setProtocolLink(value: String) = apply { options["protocolLink"] = listOf(value) }
        fun setProtocolPageNavColor(value: Int) = apply { options["protocolPageNavColor"] = listOf(value) }
        fun setProtocolPageNavTitle(mobileTitle: String, unicomTitle: String, telecomTitle: String) = apply { options["protocolPageNavTitle"] = listOf(mobileTitle, unicomTitle, telecomTitle) }
        fun setProtocolText(value: String) = apply { options["protocolText"] = listOf(value) }
        fun setSloganColor(value: Int) = apply { options["sloganColor"] = listOf(value) }
        fun setSloganSize(value: Int) = apply { options["sloganSize"] = listOf(value) }
        fun setSloganTopYOffset(value: Int) = apply { options["sloganTopYOffset"] = listOf(value) }
        fun setStatusBarColor(value: Int) = apply { options["statusBarColor"] = listOf(value) }
        fun setStatusBarDarkColor(value: Boolean) = apply { options["statusBarDarkColor"] = listOf(value) }
        fun setUnCheckedImageName(value: String) = apply { options["unCheckedImageName"] = listOf(value) }

        fun addCustomView(view: View, viewId: String, positionType: Int, listener: LoginUiHelper.CustomViewListener?) =
            apply { customViews.add(CustomView(view, viewId, positionType, listener)) }

        fun build(context: Context) = UnifyUiConfig(options, customViews)
    }
}
