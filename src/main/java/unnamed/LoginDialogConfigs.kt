/*
 * Builds the dialog-style UI configuration for the quick-login SDK's one-tap phone verification.
 * createDialogConfig reads the screen size in dp and sizes the dialog at 80% of the width and 60%
 * of the height. It splits the height below the navigation bar into ten verticalUnit steps. Those
 * steps position both the builder's number, slogan and button and the two custom TextViews, a
 * notice and a tappable alternative-number link. Every call creates new views bound to the given
 * context.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.utils.LoginUiHelper

//一键认证弹窗配置
object LoginDialogConfigs {
    /**
     * Every vertical position is a multiple of verticalUnit, so the layout scales with screen height.
     */
    fun createDialogConfig(
        context: Context,
        listener: LoginUiHelper.CustomViewListener
    ): UnifyUiConfig {
        // Both values are dp, because getScreenWidth and getScreenHeight convert raw pixels
        // through pxToDp.
        val screenWidth = getScreenWidth(context)
        val screenHeight = getScreenHeight(context)
        // Example: a 360 x 640 dp screen gives a 288 x 384 dp dialog; these dp values go straight
        // into setDialogMode below.
        val loginParentWidth = (0.8 * screenWidth).toInt()
        val loginParentHeight = (0.6 * screenHeight).toInt()
        // The same number goes to setNavigationHeight in dp and is subtracted first, so the ten
        // units span only the area under the navigation bar.
        val navigationHeight = 48
        // Integer division drops the remainder: (384 - 48) / 10 = 336 / 10 = 33, leaving 6 dp
        // unassigned. A dialog under 48 dp tall would make the unit zero or negative.
        val verticalUnit = (loginParentHeight - navigationHeight) / 10

        // Registered below under the tag tipsTv with a null listener, so it only displays text.
        val tipsTv = TextView(context)
        tipsTv.text = "为了保证您的资金安全性，现为您做如下手机真实性验证，以确保安全。如号码存在问题，请选择其他手机号验证"
        //设置文字行间距
        tipsTv.setLineSpacing(dpToPx(3f, context).toFloat(), 1.0f)
        tipsTv.setTextColor(Color.parseColor("#666666"))
        // SP sizes follow the user's font scale, unlike the dp-derived margins, so long text may
        // wrap to more lines on large font settings.
        tipsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // LinearLayout's WRAP_CONTENT is the shared ViewGroup constant, so it is valid for these
        // RelativeLayout params and the view wraps its text.
        val tipsLp = RelativeLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // LayoutParams margins are pixels, hence dpToPx: at density 2 the left, top and right
        // margins become 30, 10 and 30 px.
        tipsLp.setMargins(
            dpToPx(15f, context),
            dpToPx(5f, context), //顶部到手机号输入框间距
            dpToPx(15f, context),
            0
        )
        // Centers the view horizontally within the RelativeLayout parent that hosts the custom
        // views.
        tipsLp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        tipsTv.layoutParams = tipsLp

        //切换为其他方式
        val otherButton = TextView(context)
        otherButton.text = "其他手机认证"
        otherButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        otherButton.setTextColor(Color.parseColor("#3882FF"))
        val otherButtonLp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The dp value is computed first and converted once. With verticalUnit 33, 6 * 33 + 25 =
        // 223 dp, and at density 2 dpToPx gives 446 px. For comparison, the login button's offset
        // plus its height is 167 + 42 = 209 dp.
        otherButtonLp.setMargins(0, dpToPx((6 * verticalUnit + 25).toFloat(), context), 0, 0)
        // Horizontal centering keeps the link aligned with the centered privacy row and the
        // button, whatever the text width.
        otherButtonLp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        otherButton.layoutParams = otherButtonLp


        // Builder sizes and offsets are plain dp, unlike the custom view margins above. The
        // number, slogan and button sit at 2, 3 and 4 verticalUnit steps, giving 91, 134 and 167 dp in
        // the example. The privacy checkbox starts unchecked, and only other_btn gets the
        // listener.
        return UnifyUiConfig.Builder()
            .setStatusBarColor(Color.parseColor("#ffffff")) //状态栏背景色
            .setStatusBarDarkColor(true) //状态栏文字颜色
            .setNavigationHeight(navigationHeight) //导航栏高度，单位：dp
            .setNavTitleSize(19)
            .setNavigationTitle("温馨提示")
            .setNavigationIcon("yidun_dialog_close")
            .setNavigationIconGravity(Gravity.RIGHT)
            .setNavigationTitleColor(Color.parseColor("#333333"))
            .setNavTitleBold(false)
            .setNavigationIconMargin(dpToPx(16f, context)) //设置返回按钮到末尾的距离

            .setHideLogo(true) //隐藏logo

            .setMaskNumberColor(Color.parseColor("#333333")) //号码颜色
            .setMaskNumberSize(26) //号码大小
            .setMaskNumberTypeface(Typeface.SERIF)
            .setMaskNumberTopYOffset(verticalUnit * 2 + 25)

            .setSloganSize(12) //认证品牌
            .setSloganColor(Color.parseColor("#999999"))
            .setSloganTopYOffset(verticalUnit * 3 + 35)

            .setLoginBtnText("一键认证") //按钮文字
            .setLoginBtnTextColor(Color.WHITE) //按钮文字颜色
            .setLoginBtnBackgroundRes("yidun_dialog_auth_bt")
            .setLoginBtnWidth(200)
            .setLoginBtnHeight(42) //按钮高度
            .setLoginBtnTextSize(15) //文字大小
            .setLoginBtnTopYOffset(verticalUnit * 4 + 35) //按钮距离顶部高度

            .setPrivacyTextStart("我已阅读并同意")
            .setProtocolText("《用户协议》")
            .setProtocolLink("https://agreements.example/xieyi/sdyonghu/index.html?id=134") //协议1链接地址
            .setProtocol2Text("《隐私政策》")
            .setProtocol2Link("https://agreements.example/xieyi/yinsi/index.html?id=134") //协议2链接地址
            .setPrivacyTextEnd("")
            .setPrivacyTextColor(Color.parseColor("#999999")) //协议之前文字颜色
            .setPrivacyProtocolColor(Color.parseColor("#3882FF")) //协议文字颜色
            .setPrivacySize(13) //协议文字大小
            .setPrivacyBottomYOffset(24) //协议距离底更高度
            .setPrivacyMarginLeft(30) //文字左边距
            .setPrivacyMarginRight(30) //文字右边距
            .setPrivacyTextMarginLeft(3) //checkbox与文字之间的间距
            .setPrivacyTextGravityCenter(true) //文字相关内容均居中显示
            .setPrivacyTextLayoutGravity(Gravity.CENTER) //协议相关布局整体居中显示,需要居中即可如此设置
            .setPrivacyCheckBoxWidth(20) //勾选按钮大小
            .setPrivacyCheckBoxHeight(20) //勾选按钮大小
            .setCheckBoxGravity(Gravity.TOP) //当隐私条款有多行时，checkBox与条款文字起始位置显示
            .setPrivacyState(false)
            .setHidePrivacySmh(false)
            .setCheckedImageName("yidun_dialog_check_cus") //选择框勾选时的图片
            .setUnCheckedImageName("yidun_dialog_uncheck_cus") //选择框未勾选时的图片
            .setProtocolPageNavTitle("移动服务及隐私协议", "联通服务及隐私协议", "电信服务及隐私协议")
            .setProtocolPageNavColor(Color.parseColor("#FFFFFF"))

            .setDialogMode(
                true,
                loginParentWidth,
                loginParentHeight,
                0,
                0,
                false
            ) //是否支持dialog模式，dialog宽度,高度dp，偏移x，偏移y，是否底部显示
            .setProtocolDialogMode(
                true
            ) //设置协议dialog模式
            .setBackgroundImage("yidun_dialog_bg") //背景图片
            .setProtocolBackgroundImage("yidun_dialog_bg")
            .setActivityTranslateAnimation("yd_dialog_fade_in", "yd_dialog_fade_out")

            //添加自定义控件
            .addCustomView(
                tipsTv,
                "tipsTv",
                0,
                null
            )
            .addCustomView(otherButton, "other_btn", 0, listener)
            .build(context)
    }
}
