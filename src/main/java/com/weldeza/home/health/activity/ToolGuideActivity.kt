/*
 * Shows a three-page guide in a pager and leaves it for the main tool screen. initView fills the
 * pager with ToolGuideFragment pages of types 1, 2 and 3, and the back key opens the main screen
 * and closes this activity.
 */
package com.weldeza.home.health.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.mvvm.ext.setupFragmentPager
import com.weldeza.home.R
import com.weldeza.home.databinding.ActivityToolGuideBinding
import com.weldeza.home.health.fragment.ToolGuideFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RouteNavigator
import unnamed.StatusBarUtils

@Route(path = "/library_mvvm/ToolGuideActivity")
class ToolGuideActivity: BaseDbActivity<BaseViewModel, ActivityToolGuideBinding>() {

    /**
     * Page order here is the pager order, so index 0 holds type 1.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.fitStatusBar(this)
        fragments.add(ToolGuideFragment.newInstance(1))
        fragments.add(ToolGuideFragment.newInstance(2))
        fragments.add(ToolGuideFragment.newInstance(3))
        mDatabind.vpGuide.setupFragmentPager(this,fragments)
    }

    override fun layoutId(): Int = R.layout.activity_tool_guide

    /**
     * On back release this routes to the path that ToolHuaWeiMainActivity registers, finishes this
     * activity and returns false before super.onKeyUp, so the base class never sees this key.
     * Other keys go to super.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        when(keyCode){
            KeyEvent.KEYCODE_BACK->{
                if (event.action == KeyEvent.ACTION_UP) {
                    RouteNavigator.navigate("/library_mvvm/ToolMainActivity")
                    finish()
                    return false
                }
            }
        }
        return super.onKeyUp(keyCode, event)
    }
}
