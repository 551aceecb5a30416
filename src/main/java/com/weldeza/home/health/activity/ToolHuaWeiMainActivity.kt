/*
 * Hosts four main tabs as a pager of four fragments kept in step with a bottom navigation bar, and
 * binds a music service. A tab change comes from a tap on the bar or from the app-wide tabSelect
 * value, which selectTab turns into a pager move plus a bar selection. While connected, the
 * service binder is kept in MusicBinderHolder, where stopMusic reads it to pause playback whenever
 * a tab other than the third is chosen. The service is bound in initView and unbound in onDestroy.
 */
package com.weldeza.home.health.activity

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.navigation.NavigationBarView
import com.garrilix.common.app.getAppViewModel
import com.garrilix.lswifi.ui.fragment.ToolHealthCalcFragment
import com.garrilix.lswifi.ui.fragment.ToolUserFragment
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.mvvm.ext.setupBottomNavigation
import com.garrilix.mvvm.ext.setupFragmentPager
import com.garrilix.mvvm.music.MusicBinderHolder
import com.garrilix.mvvm.music.MusicService
import com.weldeza.home.R
import com.weldeza.home.databinding.ActivityToolHwMainBinding
import com.weldeza.home.health.fragment.ToolMainFragment
import com.weldeza.home.health.fragment.ToolTestSpeedFragment
import com.weldeza.home.health.viewmodel.MainViewModel

@Route(path = "/library_mvvm/ToolMainActivity")
class ToolHuaWeiMainActivity : BaseDbActivity<MainViewModel,ActivityToolHwMainBinding>(),
    NavigationBarView.OnItemSelectedListener {

    /**
     * Entry i pairs with pager page i, and onNavigationItemSelected relies on the same order.
     */
    private val navigationIds = listOf(R.id.navigation_main, R.id.navigation_second, R.id.navigation_third, R.id.navigation_four)

    /**
     * Indices at or past the list size are ignored. Setting selectedItemId acts like a tap, so
     * onNavigationItemSelected also runs and may pause music.
     */
    private fun selectTab(index: Int) {
        if (index < navigationIds.size) {
            mDatabind.viewPager.currentItem = index
            mDatabind.bottomNavigation.selectedItemId = navigationIds[index]
        }
    }


    /**
     * Does nothing before the service connects, because the holder is still null then, or when
     * nothing is playing.
     */
    private fun stopMusic() {
        MusicBinderHolder.musicBinder?.let {
            if (it.isPlaying) {
                it.pause()
            }
        }
    }

    private fun reserved() {}

    /**
     * The as? cast stores null in the holder when the bound IBinder is not a
     * MusicService.MusicBinder.
     */
    private val musicConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            MusicBinderHolder.musicBinder = service as? MusicService.MusicBinder
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            MusicBinderHolder.musicBinder = null
        }
    }

    override fun onDestroy() {
        unbindService(musicConnection)
        super.onDestroy()
    }

    override fun createObserver() {
        super.createObserver()
        getAppViewModel().tabSelect.observeInActivity(this) {
            selectTab(it)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.viewPager.setupFragmentPager(this, listOf(ToolMainFragment(), ToolTestSpeedFragment(), ToolHealthCalcFragment(), ToolUserFragment()))
        bindService(Intent(this, MusicService::class.java), musicConnection, BIND_AUTO_CREATE)
        // Clearing the tint lets the menu icons keep their own colors.
        mDatabind.bottomNavigation.itemIconTintList = null
        mDatabind.bottomNavigation.setOnItemSelectedListener(this)
        mDatabind.bottomNavigation.setupBottomNavigation(navigationIds)
        // Set again after setupBottomNavigation, so this activity stays the listener whatever that
        // helper installs.
        mDatabind.bottomNavigation.setOnItemSelectedListener(this)
        reserved()
    }

    @SuppressLint("ResourceAsColor")
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.navigation_third){
            stopMusic()
        }
        when (item.itemId) {
            R.id.navigation_main -> {
                mDatabind.viewPager.setCurrentItem(0, false)
                return true
            }

            R.id.navigation_second -> {
                mDatabind.viewPager.setCurrentItem(1, false)
                return true
            }

            R.id.navigation_third -> {
                mDatabind.viewPager.setCurrentItem(2, false)
                return true
            }

            R.id.navigation_four -> {
                mDatabind.viewPager.setCurrentItem(3, false)
                return true
            }
        }
        return false
    }
}
